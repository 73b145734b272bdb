/*
 * A tabbed pane that carries an id, an inline style and a style class. When given a stylesheet, it
 * runs styling once and subscribes, so each stylesheet notification runs styling again.
 */
package zallavo.IDPC.studi2017.services.view.swing.components;

import zallavo.IDPC.studi2017.services.css.Css;
import zallavo.IDPC.studi2017.services.css.ICss;
import zallavo.IDPC.studi2017.services.view.Identifiable;
import zallavo.IDPC.studi2017.services.view.Styled;

import java.util.Observable;
import java.util.Observer;

import javax.swing.JTabbedPane;

public class TabbedPane extends JTabbedPane implements Identifiable, Styled, Observer
{
	private String mStyle;
	private String mStyleClass;
	
	public TabbedPane(String id,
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
		// TBD ...
	}

	@Override
	public void update(Observable o, Object arg) {
		// The observable must be the Css this pane registered with; any other Observable would
		// fail the cast.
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
