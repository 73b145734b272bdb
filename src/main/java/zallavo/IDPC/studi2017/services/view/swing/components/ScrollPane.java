/*
 * A scroll pane that takes its colours and opacity from the stylesheet, once at construction and
 * again on each notification.
 */
package zallavo.IDPC.studi2017.services.view.swing.components;

import zallavo.IDPC.studi2017.services.css.Css;
import zallavo.IDPC.studi2017.services.css.ICss;
import zallavo.IDPC.studi2017.services.view.Identifiable;
import zallavo.IDPC.studi2017.services.view.Styled;

import java.awt.Color;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JScrollPane;

public class ScrollPane extends JScrollPane implements Identifiable, Styled, Observer
{
	private String mStyle;
	private String mStyleClass;
	
	public ScrollPane(String id,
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
			// Colours are read from the scroll pane itself but applied to its viewport, so the
			// value passed in as current is the scroll pane's own colour, not the one last
			// applied.
			Color currentColor = getForeground();
			Color updatedColor = css.getColor(this, currentColor);
			getViewport().setForeground(updatedColor);
		}

		{
			Color currentBackground = getBackground();
			Color updateBackground = css.getBackground(this, currentBackground);
			getViewport().setBackground(updateBackground);
		}

		{
			// Opacity, unlike the colours, is set on the scroll pane itself.
			boolean isOpaque = css.getOpacity(this, isOpaque());
			setOpaque(isOpaque);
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
		// Returns null, so no base selector name is defined for this component.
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
}
