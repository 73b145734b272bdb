/*
 * A check box bound to a button model that carries a code, an id, an inline style and a style
 * class. It subscribes to the stylesheet when one is given and flags validation errors by turning
 * its own caption into a red warning.
 */
package zallavo.IDPC.studi2017.services.view.swing.components;

import zallavo.IDPC.studi2017.services.css.Css;
import zallavo.IDPC.studi2017.services.css.ICss;
import zallavo.IDPC.studi2017.services.view.Codified;
import zallavo.IDPC.studi2017.services.view.GericoViewComponent;
import zallavo.IDPC.studi2017.services.view.Identifiable;
import zallavo.IDPC.studi2017.services.view.Styled;
import zallavo.IDTE.studi2017.beansModel.GericoModel;

import java.awt.Color;
import java.util.Observable;
import java.util.Observer;

import javax.swing.ButtonModel;
import javax.swing.JCheckBox;

public class CheckBox extends JCheckBox implements GericoViewComponent, Identifiable, Styled, Codified, Observer
{
	private String mCodice;
	private String mStyle;
	private String mStyleClass;
	
	public CheckBox(String codice,
					String id,
					String style,
					String styleClass,
					Css css) {
		
		mCodice = codice;
		
		setName(id);
		
		mStyle = style;
		mStyleClass = styleClass;
		
		// Without a stylesheet the box is neither styled nor registered, so update is never called
		// for it.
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
		Css css = (Css)o;
		
		styling(css);
	}

	@Override
	public String getId() {
		return getName();
	}
	
	@Override
	public String getCodice() {
		return mCodice;
	}
	
	@Override
	public String getBaseSelectorName() {
		return "checkbox";
	}
	
	@Override
	public String getStyle() {
		return mStyle;
	}

	@Override
	public String getStyleClass() {
		return mStyleClass;
	}

	@Override
	public void setModel(GericoModel gericoModel) {
		// The model passed in must also implement ButtonModel, otherwise the cast throws
		// ClassCastException.
		super.setModel((ButtonModel)gericoModel);
	}

	@Override
	public void showErrors() {
		// The warning is placed left of the box. hideErrors moves the caption back to the right,
		// sets it black and clears it, so any caption set before showErrors is not restored.
		setHorizontalTextPosition(CheckBox.LEFT);
		var fg = Color.red;
		setForeground(fg);
		setText("Verificare!");
	}

	@Override
	public void hideErrors() {
		setHorizontalTextPosition(CheckBox.RIGHT);
		var fg = Color.black;
		setForeground(fg);
		setText("");
	}
}
