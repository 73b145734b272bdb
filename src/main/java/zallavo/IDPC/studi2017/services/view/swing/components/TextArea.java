/*
 * Multi-line Swing text area that carries a code, an id held as the component name, an inline
 * style and a style class, and takes its font from a Css object. The constructor stores these
 * values, applies the Css once and registers as its observer, so each later notification from that
 * Css reruns styling. Errors are shown by colouring the text.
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
import java.awt.Font;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JTextArea;
import javax.swing.text.Document;

public class TextArea extends JTextArea
implements GericoViewComponent, Identifiable, Styled, Codified, Observer {
	
	
	private String mCodice;
	private String mStyle;
	private String mStyleClass;
	
	public TextArea(String codice, String id, String style, String styleClass,
			Css css) {
		mCodice = codice;
		// The id is kept as the Swing component name, which is what getId returns.
		setName(id);
		mStyle = style;
		mStyleClass = styleClass;
		// css needs to be set as the last one, otherwise if present, a styling
		// could be applied even before some properties have been initialized
		if (css != null) {
			styling(css);
			css.addObserver(this);
		}
	}
	
	@Override
	public void styling(ICss iCss) {
		// Any ICss passed here must be a Css, or the cast throws ClassCastException.
		Css css = (Css)iCss;
		Font currentFont = getFont();
		// The Css receives this component and its current font and returns the font to apply.
		Font updatedFont = css.getFont(this, currentFont);
		setFont(updatedFont);
	}
	
	@Override
	public void update(Observable o, Object arg) {
		// The argument is ignored, so every notification reruns the full styling.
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
		return "textarea";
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
		// The model must also be a Document, or the cast fails.
		super.setDocument((Document)gericoModel);
	}
	
	@Override
	public void showErrors() {
		setForeground(Color.red);
	}

	@Override
	public void hideErrors() {
		// This resets to black, not to whatever foreground was set before showErrors.
		setForeground(Color.black);
	}
	
}
