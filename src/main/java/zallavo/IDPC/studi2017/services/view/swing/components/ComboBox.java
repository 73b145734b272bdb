/*
 * A combo box that can be capped to a width measured in characters. styling reads the font and an
 * optional width in characters from the stylesheet and turns it into pixels, and the size
 * overrides apply that cap. The constructor also gives the popup list a horizontal scroll bar
 * shown as needed, and remembers the starting background so that hideErrors can put it back after
 * showErrors paints red.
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
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.Observable;
import java.util.Observer;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;

public class ComboBox extends JComboBox implements
													GericoViewComponent,
													Identifiable,
													Styled,
													Codified,
													Observer
{
	private String mCodice;
	private String mStyle;
	private String mStyleClass;
	
	/**
	 * The width fields start at -1, meaning no cap; 'm' is the default character whose pixel width
	 * gets multiplied.
	 */
	private char mFixedWidthChar = 'm';
	private int mFixedWidthCharsNumber = -1;
	private int mFixedWidth = -1;
	
	private Color mDefaultBackground;

	public ComboBox(String codice,
					String id,
					String style,
					String styleClass,
					Css css) {
		mCodice = codice;
		
		setName(id);
		
		mStyle = style;
		mStyleClass = styleClass;
		
		if (css != null) {
			styling(css);

			css.addObserver(this);
		}
		
		// The popup is reached as accessible child 0 of the UI. If that child is not a JPopupMenu,
		// the constructor returns here and skips both the scroll bar setup and the capture of the
		// default background.
		Object comp = getUI().getAccessibleChild(this, 0);
		if (!(comp instanceof JPopupMenu))
			return;
		
		JPopupMenu popup = (JPopupMenu)comp;
		JScrollPane scrollPane = (JScrollPane)popup.getComponent(0);
		scrollPane.setHorizontalScrollBar(new JScrollBar(JScrollBar.HORIZONTAL) );
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		
		mDefaultBackground = getBackground();
	}

	@Override
	public void styling(ICss iCss) {
		Css css = (Css)iCss;
		{
			Font currentFont = getFont();
			Font updatedFont = css.getFont(this, currentFont);
			setFont(updatedFont);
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

				// Metrics come from the font set just above, so the cap follows a font change; for
				// example, 10 characters of 'm' at 8 pixels each give mFixedWidth 80.
				FontMetrics fontMetrics = getFontMetrics(getFont());
				mFixedWidth = mFixedWidthCharsNumber*fontMetrics.charWidth(mFixedWidthChar);
			}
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
		return "combobox";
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
		return getMinimumSize();
	}

	@Override
	public Dimension  getMinimumSize() {
		// The cap only narrows. With mFixedWidth 80, a natural preferred width of 120 gives 80,
		// while 60 stays 60; the height always follows the natural preferred height, and
		// getPreferredSize returns this same value.
		if ( (mFixedWidth == -1) || (super.getPreferredSize().width <= mFixedWidth) )
			return super.getPreferredSize();
		else		
			return new Dimension(mFixedWidth,
					super.getPreferredSize().height);
	}

	@Override
	public void setModel(GericoModel gericoModel) {
		super.setModel((ComboBoxModel)gericoModel);
		
	}
	
	@Override
	public void showErrors() {
		setBackground(Color.red);
	}
	
	@Override
	public void hideErrors() {
		setBackground(mDefaultBackground);
	}
}
