/*
 * Single-line Swing text field with the same code, id, style and Css-driven font handling as the
 * text area, plus an optional fixed width given as a number of characters. On each styling pass
 * the Css supplies the font and the character count. If the count is set, the width in pixels is
 * worked out from the new font and then used as both the preferred and minimum width. The
 * constructor sets the defaults before applying the Css, and update reruns styling.
 */
package zallavo.IDPC.studi2017.services.view.swing.components;

import zallavo.IDPC.studi2017.services.css.Css;
import zallavo.IDPC.studi2017.services.css.ICss;
import zallavo.IDPC.studi2017.services.view.Codified;
import zallavo.IDPC.studi2017.services.view.GericoViewComponent;
import zallavo.IDPC.studi2017.services.view.Identifiable;
import zallavo.IDPC.studi2017.services.view.Styled;
import zallavo.IDTE.studi2017.beansModel.DocumentModel;
import zallavo.IDTE.studi2017.beansModel.GericoModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JTextField;

public class TextField extends JTextField
implements GericoViewComponent, Identifiable, Styled, Codified, Observer {
	
	
	private String mCodice;
	private String mStyle;
	private String mStyleClass;
	/**
	 * This is the character whose width is measured for the fixed width. It defaults to 'm'.
	 */
	private char mFixedWidthChar;
	/**
	 * A value of -1 means no fixed width has been set. Any other value is a count of characters.
	 */
	private int mFixedWidthCharsNumber;
	/**
	 * Fixed width in pixels, or -1 until one has been computed.
	 */
	private int mFixedWidth;
	
	public TextField(String codice, String id, String style, String styleClass,
			Css css) {
		mFixedWidthChar = 'm';
		mFixedWidthCharsNumber = -1;
		mFixedWidth = -1;
		mCodice = codice;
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
		Css css = (Css)iCss;
		Font currentFont = getFont();
		Font updatedFont = css.getFont(this, currentFont);
		setFont(updatedFont);
		int currentFixedWidthCharsNumber = getFixedWidthCharsNumber();
		// The current count is passed to the Css, which returns the count to use from now on.
		mFixedWidthCharsNumber = css.getGeometryFixedWidth(this,
				currentFixedWidthCharsNumber);
		if (mFixedWidthCharsNumber != -1) {
			char currentFixedWidthChar = getFixedWidthChar();
			mFixedWidthChar = css.getGeometryFixedWidthChar(this,
					currentFixedWidthChar);
			// The metrics are taken after setFont, so the width is measured in the updated font.
			// For example, a count of 10 with 'm' 8 pixels wide gives 80.
			FontMetrics fontMetrics = getFontMetrics(getFont());
			mFixedWidth = mFixedWidthCharsNumber *
					fontMetrics.charWidth(mFixedWidthChar);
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
	public String getCodice() {
		return mCodice;
	}
	
	@Override
	public String getBaseSelectorName() {
		return "textfield";
	}
	
	@Override
	public String getStyle() {
		return mStyle;
	}
	
	@Override
	public String getStyleClass() {
		return mStyleClass;
	}
	
	public char getFixedWidthChar() {
		return mFixedWidthChar;
	}

	public int getFixedWidthCharsNumber() {
		return mFixedWidthCharsNumber;
	}
	
	@Override
	public Dimension getPreferredSize() {
		// The preferred size is always the same as the minimum size.
		return getMinimumSize();
	}
	
	@Override
	public Dimension getMinimumSize() {
		if (mFixedWidth != -1) {
			// The height still comes from the superclass preferred size. Only the width is fixed.
			return new Dimension(mFixedWidth, super.getPreferredSize().height);
		}
		// This calls super.getPreferredSize, not the override, which would call back into
		// getMinimumSize and recurse without end.
		return super.getPreferredSize();
	}
	
	@Override
	public void setModel(GericoModel gericoModel) {
		super.setDocument((DocumentModel)gericoModel);
	}
	
	@Override
	public void showErrors() {
		setForeground(Color.red);
	}

	@Override
	public void hideErrors() {
		setForeground(Color.black);
	}
	
	
}
