/*
 * A split pane styled the way Panel is: foreground, background, opacity and an empty-border margin
 * and padding come from the stylesheet, once from the constructor and again on every notification.
 * Its add method takes the same grid arguments as Panel.add and asks the constraints factory for
 * GridBagConstraints.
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
import javax.swing.JSplitPane;
import javax.swing.border.Border;

public class SplitPane extends JSplitPane implements Identifiable, Styled, Observer
{
	/**
	 * Span used when no column or row span is given.
	 */
	public final static int NO_SPAN = 1;
	
	private String mStyle;
	private String mStyleClass;
	
	/**
	 * Title text held for callers; nothing in this class draws it.
	 */
	private String mTitle;
	
	public SplitPane(String id,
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
		
		// All eight side values are read with 0 passed in as the current value.
		int marginTop = css.getMarginTop(this, 0);
		int marginLeft = css.getMarginLeft(this, 0);
		int marginBottom = css.getMarginBottom(this, 0);
		int marginRight = css.getMarginRight(this, 0);

		int paddingTop = css.getPaddingTop(this, 0);
		int paddingLeft = css.getPaddingLeft(this, 0);
		int paddingBottom = css.getPaddingBottom(this, 0);
		int paddingRight = css.getPaddingRight(this, 0);
	
		// Each border exists only if its four sides sum to more than 0; for example, padding
		// 0,4,0,4 gives an empty border 4 pixels wide on the left and right.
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
		
		// The compound border puts margin outside padding; if neither exists, the split pane keeps
		// its current border.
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
	
	/**
	 * This add builds grid bag constraints, but a split pane only accepts string constraints, so
	 * the component goes into the next free side of the pane.
	 */
	public int add(JComponent component,
					int gridx, int gridy,
					BigInteger colSpanBi,
					BigInteger rowSpanBi,
					LayoutConstraintsFactory<Styled, GridBagConstraints, GridBagLayoutConstraintsFactory.GridBagConstraintsInfo> layoutConstraintsFactory,
					Css css)
	{
		// A null span becomes 1; BigInteger.intValue keeps only the low 32 bits of a larger value.
		int gridwidth = (colSpanBi != null ? colSpanBi.intValue() : NO_SPAN);
		int gridheight = (rowSpanBi != null ? rowSpanBi.intValue() : NO_SPAN);
		
		GridBagLayoutConstraintsFactory.GridBagConstraintsInfo info = new GridBagLayoutConstraintsFactory.GridBagConstraintsInfo(
				gridx, gridy, gridwidth, gridheight);
		// The cast requires the child to implement Styled, or it throws ClassCastException; the
		// factory receives the stylesheet and the grid info.
		GridBagConstraints layoutConstraints = layoutConstraintsFactory.getConstraints(
				(Styled)component,
				css,
				info);

		add(component);
	
		// The column span is returned whichever side the component went to, for example 2 for a
		// colSpanBi of 2.
		return gridwidth;
	}
}
