/*
 * A styled JPanel. styling takes foreground, background and opacity from the stylesheet and builds
 * margin and padding as empty borders; it runs from the constructor and again on every
 * notification after the panel subscribes. add places a child through a constraints factory that
 * turns a grid position and optional spans into GridBagConstraints, then hands the component to
 * the container with them.
 */
package zallavo.IDPC.studi2017.services.view.swing.components;

import zallavo.IDPC.studi2017.services.css.Css;
import zallavo.IDPC.studi2017.services.css.ICss;
import zallavo.IDPC.studi2017.services.view.Identifiable;
import zallavo.IDPC.studi2017.services.view.LayoutConstraintsFactory;
import zallavo.IDPC.studi2017.services.view.Styled;
import zallavo.IDPC.studi2017.view.swing.GridBagLayoutConstraintsFactory;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.math.BigInteger;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class Panel extends JPanel implements Identifiable, Styled, Observer
{
	/**
	 * Span used when the column or row span is missing.
	 */
	public final static int NO_SPAN = 1;
	
	private String mStyle;
	private String mStyleClass;
	
	private String mTitle;
	
	public Panel(String id,
			String style,
			String styleClass,
			Css css) {
	
		setName(id);

		mStyle = style;
		mStyleClass = styleClass;
		
		if (css != null) {
			styling(css);

			css.addObserver(this);
		}
	}

	@Override
	public void styling(ICss iCss) {
		Css css = (Css)iCss;

		{
			Color currentColor = getForeground();
			Color updatedColor = css.getColor(this, currentColor);
			setForeground(updatedColor);
		}

		{
			Color currentBackground = getBackground();
			Color updateBackground = css.getBackground(this, currentBackground);
			setBackground(updateBackground);
		}

		{
			boolean isOpaque = css.getOpacity(this, isOpaque());
			setOpaque(isOpaque);
		}
		
		stylingMarginPadding(css);
	}
	
	
	private void stylingMarginPadding(Css css) {
		Border margin = null, padding = null;
		
		// Each of the eight side values is read with 0 passed in as the current value.
		int marginTop = css.getMarginTop(this, 0);
		int marginLeft = css.getMarginLeft(this, 0);
		int marginBottom = css.getMarginBottom(this, 0);
		int marginRight = css.getMarginRight(this, 0);

		int paddingTop = css.getPaddingTop(this, 0);
		int paddingLeft = css.getPaddingLeft(this, 0);
		int paddingBottom = css.getPaddingBottom(this, 0);
		int paddingRight = css.getPaddingRight(this, 0);
	
		// A border is built only when its four sides add up to more than 0. For example, margin
		// 5,0,5,0 gives a 5-pixel top and bottom margin, while all-zero padding leaves padding
		// null.
		if (marginTop+marginLeft+marginBottom+marginRight > 0)
			margin = BorderFactory.createEmptyBorder(
					marginTop,
					marginLeft,
					marginBottom,
					marginRight);

		if (paddingTop+paddingLeft+paddingBottom+paddingRight > 0)
			padding = BorderFactory.createEmptyBorder(
					paddingTop,
					paddingLeft,
					paddingBottom,
					paddingRight);
		
		// Margin is the outer border of the compound and padding the inner one; when both are
		// null, the existing border is left as it is.
		if ((margin != null) || (padding != null)) {
			Border panelBorder = BorderFactory.createCompoundBorder(margin, padding);
			setBorder(panelBorder);
		}
	}

	@Override
	public void update(Observable o, Object arg) {
		Css css = (Css)o;
		
		styling(css);
	}

	@Override
	public String getId() {
		return getName();
	}
	
	@Override
	public String getBaseSelectorName()
	{
		return null;
	}
	
	@Override
	public String getStyle() {
		return mStyle;
	}

	@Override
	public String getStyleClass() {
		return mStyleClass;
	}
	
	public String getTitle() {
		return mTitle;
	}
	
	public void setTitle(String title) {
		mTitle = title;
	}
	
	public int add(JComponent component,
					int gridx, int gridy,
					BigInteger colSpanBi,
					BigInteger rowSpanBi,
					LayoutConstraintsFactory<Styled, GridBagConstraints, GridBagLayoutConstraintsFactory.GridBagConstraintsInfo> layoutConstraintsFactory,
					Css css)
	{
		// Spans arrive as BigInteger; null means a span of 1, and intValue keeps only the low 32
		// bits of a larger value.
		int gridwidth = (colSpanBi != null ? colSpanBi.intValue() : NO_SPAN);
		int gridheight = (rowSpanBi != null ? rowSpanBi.intValue() : NO_SPAN);
		
		GridBagLayoutConstraintsFactory.GridBagConstraintsInfo info = new GridBagLayoutConstraintsFactory.GridBagConstraintsInfo(
				gridx, gridy, gridwidth, gridheight);
		// The component must implement Styled, or the cast throws ClassCastException; the factory
		// gets the stylesheet along with the position and spans.
		GridBagConstraints layoutConstraints = layoutConstraintsFactory.getConstraints(
				(Styled)component,
				css,
				info);

		add(component, layoutConstraints);
	
		// The returned value is the column span, for example 1 when colSpanBi is null.
		return gridwidth;
	}
}
