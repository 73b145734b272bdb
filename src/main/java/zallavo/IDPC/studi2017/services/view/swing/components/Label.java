/*
 * A label whose font, colours, opacity, alignment, word wrap and an optional width in characters
 * come from the stylesheet. styling runs once from the constructor and again on every stylesheet
 * notification. It converts the character width into pixels for the size overrides, and when word
 * wrap is switched on it rewrites the text as HTML with an alignment div.
 */
package zallavo.IDPC.studi2017.services.view.swing.components;

import zallavo.IDPC.studi2017.services.css.Css;
import zallavo.IDPC.studi2017.services.css.ICss;
import zallavo.IDPC.studi2017.services.view.Identifiable;
import zallavo.IDPC.studi2017.services.view.Styled;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class Label extends JLabel implements Identifiable, Styled, Observer
{
	private String mStyle;
	private String mStyleClass;
	
	/**
	 * Word-wrap state from the last styling pass; it is compared with the new value to detect the
	 * switch from off to on.
	 */
	private boolean mWordWrap;
	
	private char mFixedWidthChar = 'm';
	private int mFixedWidthCharsNumber = -1;
	private int mFixedWidth = -1;
	
	public Label(String id,
					String text,
					String style,
					String styleClass,
					Css css)
	{
		setName(id);
		// The text is set before styling because a wrap request wraps whatever getText returns at
		// that moment.
		setText(text);
				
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
		Css css = (Css)iCss;
		{
			Font currentFont = getFont();
			Font updatedFont = css.getFont(this, currentFont);
			setFont(updatedFont);
		}

		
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

		{
			int currentFixedWidthCharsNumber = getFixedWidthCharsNumber();
			mFixedWidthCharsNumber = css.getGeometryFixedWidth(
					this,
					currentFixedWidthCharsNumber);
			
			if (mFixedWidthCharsNumber != -1) {
				char currentFixedWidthChar = getFixedWidthChar();
				mFixedWidthChar = css.getGeometryFixedWidthChar(
						this,
						currentFixedWidthChar);

				// Width is measured with the font set at the start of this method; for example, 12
				// characters of 'm' at 7 pixels each give 84.
				FontMetrics fontMetrics = getFontMetrics(getFont());
				mFixedWidth = mFixedWidthCharsNumber*fontMetrics.charWidth(mFixedWidthChar);
			}
		}

		{
			int currentHorizontalAlignment = getHorizontalAlignment();
			int updatedHorizontalAlignment = css.getTextAlign(this, currentHorizontalAlignment);
			setHorizontalAlignment(updatedHorizontalAlignment);

			boolean currentWordWrap = getWordWrap();
			mWordWrap = css.getWordWrap(this, currentWordWrap);
			// Wrapping happens only on the change from off to on, so later passes with wrap still
			// on leave the already wrapped text alone.
			if (mWordWrap && !currentWordWrap)
			{
				String text = insertInHtmlTag(getText(), updatedHorizontalAlignment);
				setText(text);
			}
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
		return "label";
	}
	
	@Override
	public String getStyle() {
		return mStyle;
	}

	@Override
	public String getStyleClass() {
		return mStyleClass;
	}
	
	public boolean getWordWrap() {
		return mWordWrap;
	}
	
	public char getFixedWidthChar() {
		return mFixedWidthChar;
	}
	
	public int getFixedWidthCharsNumber() {
		return mFixedWidthCharsNumber;
	}
	
	
	private String insertInHtmlTag(String testoLabel, int horizontalAlignment)
	{
		// For CENTER and the text Totale this builds <html><div
		// align="center">Totale</div></html>; any other alignment value, such as LEADING, gets the
		// html tags with no div.
		StringBuilder sbTestoLabel = new StringBuilder();
		sbTestoLabel.append("<html>");
		if (horizontalAlignment == SwingConstants.LEFT)
		{
			sbTestoLabel.append("<div align=\"");
			sbTestoLabel.append("left\">");
		}
		else if (horizontalAlignment == SwingConstants.CENTER)
		{
			sbTestoLabel.append("<div align=\"");
			sbTestoLabel.append("center\">");
		}
		else if (horizontalAlignment == SwingConstants.RIGHT)
		{
			sbTestoLabel.append("<div align=\"");
			sbTestoLabel.append("right\">");
		}
		sbTestoLabel.append(testoLabel);
		if ( (horizontalAlignment == SwingConstants.LEFT) ||
			 (horizontalAlignment == SwingConstants.CENTER) ||
			 (horizontalAlignment == SwingConstants.RIGHT) )
		{
			sbTestoLabel.append("</div>");
		}
		sbTestoLabel.append("</html>");
		return sbTestoLabel.toString();
	}
	
	@Override
	public Dimension  getPreferredSize() {
		// Unlike ComboBox, which only caps, a set fixed width replaces the natural width whether
		// that is wider or narrower; the height stays the natural one.
		if (mFixedWidth != -1)
			return new Dimension(mFixedWidth,
								super.getPreferredSize().height);
		else
			return super.getPreferredSize();
	}
	
	@Override
	public Dimension  getMinimumSize() {
		if (mFixedWidth != -1)
			return new Dimension(mFixedWidth,
								super.getMinimumSize().height);
		else
			return super.getMinimumSize();
	}
	
	/**
	 * Maximum size is left to JLabel, so only the preferred and minimum sizes honour the fixed
	 * width.
	 */
	@Override
	public Dimension  getMaximumSize() {
		return super.getMaximumSize();
	}
}
