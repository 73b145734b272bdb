/*
 * An invisible Swing filler whose minimum, preferred and maximum sizes are all zero, yet whose
 * background and opacity still come from the stylesheet. The constructor stores the id, inline
 * style and style class, applies the stylesheet once and then subscribes to it. Each later
 * notification runs styling again.
 */
package zallavo.IDPC.studi2017.services.view.swing.components;

import zallavo.IDPC.studi2017.services.css.Css;
import zallavo.IDPC.studi2017.services.css.ICss;
import zallavo.IDPC.studi2017.services.view.Identifiable;
import zallavo.IDPC.studi2017.services.view.Styled;

import java.awt.Color;
import java.awt.Dimension;
import java.util.Observable;
import java.util.Observer;

import javax.swing.Box;

public class BoxFiller extends Box.Filler implements Identifiable, Styled, Observer
{
	private String mStyle;
	private String mStyleClass;
	
	public BoxFiller(String id,
					String style,
					String styleClass,
					Css css)
	{
		// All three sizes are 0 by 0, so the filler asks for no space of its own.
		super(	new Dimension(0, 0),
				new Dimension(0, 0),
				new Dimension(0, 0));
				
		setName(id);
		
		mStyle = style;
		mStyleClass = styleClass;
		
		if (css != null)
		{
			styling(css);

			css.addObserver(this);
		}
	}

	@Override
	public void styling(ICss iCss)
	{
		// Background and opacity are each looked up with this component and its current value
		// passed in, and the result is set back on the filler.
		Css css = (Css)iCss;
		{
			Color currentBackground = getBackground();
			Color updateBackground = css.getBackground(this, currentBackground);
			setBackground(updateBackground);
		}

		{
			boolean isOpaque = css.getOpacity(this, isOpaque());
			setOpaque(isOpaque);
		}
	}

	@Override
	public void update(Observable o, Object arg)
	{
		Css css = (Css)o;
		
		styling(css);
	}

	@Override
	public String getId()
	{
		return getName();
	}
	
	
	@Override
	public String getBaseSelectorName() {
		return "boxfiller";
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
