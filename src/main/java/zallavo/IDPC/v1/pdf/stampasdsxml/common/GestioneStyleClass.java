/*
 * Maps each CLASSI_STILE value to the settings of a PDF cell built with iText (com.lowagie): font
 * family, size and style, wrapping, horizontal and vertical alignment, chunk and cell background
 * colours, borders and left padding of field text. Each lookup is a static switch with no state of
 * its own, except getDefaultCellBorder, which reads the static StampaSdsSvc.stampaBordo flag at
 * call time. getLabelFont combines the three font lookups, while the other methods are independent
 * and can be called in any order. Every lookup that checks for null returns for it the same value
 * as its default branch.
 */
package zallavo.IDPC.v1.pdf.stampasdsxml.common;

import com.lowagie.text.Element;
import com.lowagie.text.Font;

import zallavo.IDPC.v1.pdf.stampasdsxml.StampaSdsSvc;

import java.awt.Color;

/**
 * Factory utilizzata per la generazione degli stili delle classi
 *
 */
public class GestioneStyleClass {

  /**
   * The Color(int) constructor reads only the low 24 bits as red, green and blue, so the top byte
   * is ignored and the colour is opaque; getCellColor returns it for the esito data and title
   * cells.
   */
  public static final Color AZZURRO_CHIARO = new Color(0x00D8EFF5);
  
  /**
   * Restituisce il font da utilizzare come label
   * 
   * @param classeCella
   */
	public static Font getLabelFont(CLASSI_STILE classeCella){
		
		// A new Font is built on each call, so a caller that changes the returned font does not
		// affect other cells; for null this gives Helvetica, size 10, normal.
		Font font = new Font(getLabelFontName(classeCella),getLabelFontSize(classeCella),getLabelFontStyle(classeCella));
		return font;
	}

	/**
	 * Restituisce il font family
	 * 
	 * @param classeCella
	 */
	public static int getLabelFontName(CLASSI_STILE classeCella) {

		// Every branch, null included, returns HELVETICA, so the family never varies with the
		// class.
		if (classeCella == null)
			return Font.HELVETICA;

		switch (classeCella) {
		case CLASSE_NOME_MODELLO_PRINCIPALE:
			return Font.HELVETICA;
		case CLASSE_NOME_STUDIO_PRINCIPALE:
			return Font.HELVETICA;
		default:
			return Font.HELVETICA;
		}

	}

	/**
	 * Restituisce il font size
	 * 
	 * @param classeCella
	 */
	public static int getLabelFontSize(CLASSI_STILE classeCella) {

		// Sizes are in points; for example CLASSE_UNITA gives 4, CLASSE_CELLA_COPERTINA_TITOLO
		// gives 16, and a class not listed, such as CLASSE_TEXTAREA, falls to the default of 10,
		// the same as null.
		if (classeCella == null)
			return 10;

		switch (classeCella) {
		case CLASSE_NOME_MODELLO_PRINCIPALE:
			return 20;
		case CLASSE_NOME_STUDIO_PRINCIPALE:
			return 20;
		case CLASSE_NOME_QUADRO:
			return 11;
		case CLASSE_DESCRIZIONE_QUADRO:
			return 6;
		case CLASSE_TITOLO_SEZIONE:
			return 8;
		case CLASSE_TITOLO_COLONNA:
			return 6;
		case CLASSE_CODICE_RIGO:
			return 8;
		case CLASSE_DICITURA_RIGO:
			return 8;
		case CLASSE_CHECKBOX:
			return 8;
		case CLASSE_COMBOBOX:
			return 8;
		case CLASSE_TEXTFIELD_3:
			return 8;
		case CLASSE_TEXTFIELD_5:
			return 8;
		case CLASSE_TEXTFIELD_6:
			return 8;
		case CLASSE_TEXTFIELD_11_VALUTA:
			return 8;
		case CLASSE_TEXTFIELD_30:
			return 8;
		case CLASSE_TEXTFIELD_60:
			return 8;
		case CLASSE_TEXTFIELD_DECIMALE:
			return 8;
		case CLASSE_UNITA:
			return 4;
		case CLASSE_UNITA_PERCENTO:
			return 6;
		case CLASSE_UNITA_IMPORTO:
			return 8;
			
		case CLASSE_TITOLO_SEZIONE_ESITO:
			return 8;
		case CLASSE_TITOLO_SEZIONE_ESITO_W:
			return 8;
		case CLASSE_CELLA_DATO_ESITO:
			return 8;
		case CLASSE_CELLA_TITOLO_ESITO_ALL_DX:
			return 8;
		case CLASSE_CELLA_TITOLO_ESITO_ALL_DX_BOLD:
			return 8;
		case CLASSE_CELLA_TITOLO_ESITO_ALL_SX:
			return 8;
		case CLASSE_CELLA_TITOLO_ESITO_BOLD_ALL_CENTRO:
			return 8;
		case CLASSE_CELLA_DATO_ESITO_ALL_DX:
			return 8;
		case CLASSE_CELLA_DATO_ESITO_ALL_SX:
			return 8;
		case CLASSE_CELLA_DATO_ESITO_CENTRATO_H:
			return 8;
		case CLASSE_CELLA_DATO_ESITO_BOLD:
			return 8;
		case CLASSE_CELLA_DATO_ESITO_BOLD_ALL_DX:
			return 8;
		case CLASSE_CELLA_DATO_ESITO_BOLD_CENTRATO_V:
			return 8;
		case CLASSE_CELLA_DATO_ESITO_BOLD_CENTRATO_H:
			return 8;
			
		case CLASSE_CELLA_COPERTINA:
			return 10;
		case CLASSE_CELLA_COPERTINA_BOLD:
			return 10;
		case CLASSE_CELLA_COPERTINA_BOLD_CENTRATO_V:
			return 10;
		case CLASSE_CELLA_COPERTINA_BOLD_BOTTOM_V:
			return 10;
		case CLASSE_CELLA_COPERTINA_TITOLO:
			return 16;
		default:
			return 10;
		}

	}
	
	/**
	 * Restituisce lo stile del font
	 * 
	 * @param classeCella
	 */
	public static int getLabelFontStyle(CLASSI_STILE classeCella) {

		if (classeCella == null)
			return Font.NORMAL;

		// Only the listed classes are bold; CLASSE_NOME_MODELLO_PRINCIPALE is listed but stays
		// NORMAL, like the default.
		switch (classeCella) {
		case CLASSE_NOME_MODELLO_PRINCIPALE:
			return Font.NORMAL;
		case CLASSE_NOME_STUDIO_PRINCIPALE:
			return Font.BOLD;
		case CLASSE_NOME_QUADRO:
			return Font.BOLD;
		case CLASSE_TITOLO_SEZIONE:
			return Font.BOLD;
		case CLASSE_CODICE_RIGO:
			return Font.BOLD;
		case CLASSE_TITOLO_SEZIONE_ESITO:
			return Font.BOLD;
		case CLASSE_TITOLO_SEZIONE_ESITO_W:
			return Font.BOLD;
		case CLASSE_CELLA_TITOLO_ESITO_ALL_DX_BOLD:
			return Font.BOLD;
		case CLASSE_CELLA_TITOLO_ESITO_BOLD_ALL_CENTRO:
			return Font.BOLD;
		case CLASSE_CELLA_DATO_ESITO_BOLD:
			return Font.BOLD;
		case CLASSE_CELLA_DATO_ESITO_BOLD_ALL_DX:
			return Font.BOLD;
		case CLASSE_CELLA_DATO_ESITO_BOLD_CENTRATO_V:
			return Font.BOLD;
		case CLASSE_CELLA_DATO_ESITO_BOLD_CENTRATO_H:
			return Font.BOLD;
			
		case CLASSE_CELLA_COPERTINA_BOLD:
			return Font.BOLD;
		case CLASSE_CELLA_COPERTINA_TITOLO:
			return Font.BOLD;
		case CLASSE_CELLA_COPERTINA_BOLD_CENTRATO_V:
			return Font.BOLD;
		case CLASSE_CELLA_COPERTINA_BOLD_BOTTOM_V:
			return Font.BOLD;
		default:
			return Font.NORMAL;
		}

	}
	
	/**
	 * Indica se il testo della cella deve andare a capo
	 * 
	 * @param classeCella
	 */
	public static boolean getWrapping(CLASSI_STILE classeCella) {

		if (classeCella == null)
			return false;

		// Wrapping is on only for CLASSE_CODICE_RIGO and the CLASSE_TEXTFIELD_* classes;
		// CLASSE_TEXTAREA is not listed, so it gets false.
		switch (classeCella) {
		case CLASSE_CODICE_RIGO:
			return true;
		case CLASSE_TEXTFIELD_3:
			return true;
		case CLASSE_TEXTFIELD_5:
			return true;
		case CLASSE_TEXTFIELD_6:
			return true;
		case CLASSE_TEXTFIELD_11_VALUTA:
			return true;
		case CLASSE_TEXTFIELD_30:
			return true;
		case CLASSE_TEXTFIELD_60:
			return true;
		case CLASSE_TEXTFIELD_DECIMALE:
			return true;
		default:
			return false;
		}
		
		
	}

	/**
	 * Restituisce l'align orizontal del dato all'interno della cella
	 * 
	 * @param classeCella
	 */
	public static int getHAlign(CLASSI_STILE classeCella) {

		if (classeCella == null)
			return Element.ALIGN_LEFT;

		// Input classes (checkbox, combobox, most text fields) are right-aligned, column titles
		// and the cover title are centred, and anything unlisted is left-aligned.
		switch (classeCella) {
		case CLASSE_CHECKBOX:
			return Element.ALIGN_RIGHT;
		case CLASSE_COMBOBOX:
			return Element.ALIGN_RIGHT;
		case CLASSE_TEXTAREA:
			return Element.ALIGN_LEFT;
		case CLASSE_TEXTFIELD_11_VALUTA:
			return Element.ALIGN_RIGHT;
		case CLASSE_TEXTFIELD_3:
			return Element.ALIGN_RIGHT;
		case CLASSE_TEXTFIELD_5:
			return Element.ALIGN_RIGHT;
		case CLASSE_TEXTFIELD_6:
			return Element.ALIGN_RIGHT;
		case CLASSE_TEXTFIELD_DECIMALE:
			return Element.ALIGN_RIGHT;
		case CLASSE_TITOLO_COLONNA:
			return Element.ALIGN_CENTER;
		case CLASSE_CELLA_TITOLO_ESITO_ALL_DX:
			return Element.ALIGN_RIGHT;
		case CLASSE_CELLA_TITOLO_ESITO_ALL_DX_BOLD:
			return Element.ALIGN_RIGHT;
		case CLASSE_CELLA_TITOLO_ESITO_ALL_SX:
			return Element.ALIGN_LEFT;
		case CLASSE_CELLA_TITOLO_ESITO_BOLD_ALL_CENTRO:
			return Element.ALIGN_CENTER;
		case CLASSE_CELLA_DATO_ESITO_ALL_DX:
			return Element.ALIGN_RIGHT;
		case CLASSE_CELLA_DATO_ESITO_ALL_SX:
			return Element.ALIGN_LEFT;
		case CLASSE_CELLA_DATO_ESITO_CENTRATO_H:
			return Element.ALIGN_CENTER;
		case CLASSE_TEXTFIELD_30:
			return Element.ALIGN_RIGHT;
		case CLASSE_TEXTFIELD_60:
			return Element.ALIGN_RIGHT;
		case CLASSE_ALLINEAMENTO_DESTRA:
			return Element.ALIGN_RIGHT;
		case CLASSE_ALLINEAMENTO_SINISTRA:
			return Element.ALIGN_LEFT;
		case CLASSE_CELLA_DATO_ESITO_BOLD_ALL_DX:
			return Element.ALIGN_RIGHT;
		case CLASSE_CELLA_COPERTINA_TITOLO:
			return Element.ALIGN_CENTER;
		default:
			return Element.ALIGN_LEFT;
		}

	}

	/**
	 * Restituisce l'align verticale del dato all'interno della cella
	 * 
	 * @param classeCella
	 */
	public static int getVAlign(CLASSI_STILE classeCella) {

		// Null and unlisted classes get the literal 0 rather than one of the Element constants
		// used by the other branches.
		if (classeCella == null)
			return 0;

		switch (classeCella) {
		case CLASSE_CHECKBOX:
			return Element.ALIGN_BOTTOM;
		case CLASSE_COMBOBOX:
			return Element.ALIGN_BOTTOM;
		case CLASSE_TEXTAREA:
			return Element.ALIGN_BOTTOM;
		case CLASSE_TEXTFIELD_11_VALUTA:
			return Element.ALIGN_BOTTOM;
		case CLASSE_TEXTFIELD_3:
			return Element.ALIGN_BOTTOM;
		case CLASSE_TEXTFIELD_DECIMALE:
			return Element.ALIGN_BOTTOM;
		case CLASSE_UNITA:
			return Element.ALIGN_BOTTOM;
		case CLASSE_UNITA_PERCENTO:
			return Element.ALIGN_BOTTOM;
		case CLASSE_UNITA_IMPORTO:
			return Element.ALIGN_BOTTOM;
		case CLASSE_CELLA_DATO_ESITO_BOLD_CENTRATO_V:
			return Element.ALIGN_MIDDLE;
		case CLASSE_CELLA_DATO_ESITO_BOLD_CENTRATO_H:
			return Element.ALIGN_MIDDLE;
		case CLASSE_CELLA_COPERTINA_BOLD_BOTTOM_V:
			return Element.ALIGN_BOTTOM;
		case CLASSE_CELLA_COPERTINA_BOLD_CENTRATO_V:
			return Element.ALIGN_MIDDLE;
		default:
			return 0;
		}

	}

	/**
	 * Restituisce il testo da cui viene generato il chunk
	 * 
	 * @param classeCella
	 */
	public static String formattaTesto(CLASSI_STILE classeCella, String testo) {
		// The target length is counted in characters of the original text; classes not in the
		// switch return testo unchanged before any padding.
		int lenght = -1;

		if (classeCella == null) {
			return testo;
		}

		switch (classeCella) {
		case CLASSE_CHECKBOX:
			lenght = 1;
			break;
		case CLASSE_COMBOBOX:
			lenght = 1;
			break;
		case CLASSE_TEXTFIELD_11_VALUTA:
			lenght = 12;
			break;
		case CLASSE_TEXTFIELD_3:
			lenght = 6;
			break;
		case CLASSE_TEXTFIELD_5:
			lenght = 6;
			break;
		case CLASSE_TEXTFIELD_6:
			lenght = 6;
			break;
		case CLASSE_TEXTFIELD_DECIMALE:
			lenght = 3;
			break;
		case CLASSE_TEXTFIELD_30:
			lenght = 31;
			break;
		case CLASSE_TEXTFIELD_60:
			lenght = 61;
			break;
		default:
			return testo;
		}

		// For a padded class testo must be non-null, because its length is read to compute the
		// padding.
		StringBuilder sbTesto = new StringBuilder();
		sbTesto.append(testo);

		// Two spaces are inserted at the front for each character missing up to lenght; for
		// CLASSE_TEXTFIELD_3 and "42", lenght is 6, so 4 passes add 8 spaces, and a text of 6 or
		// more characters gets none.
		for (int i = 0; i < lenght - testo.length(); i++) {
			sbTesto.insert(0, "  ");
		}

		return sbTesto.toString();

	}

	/**
	 * Restituisce il colore di background per il tipo di chunk
	 * 
	 * @param classeCella
	 */
	public static Color getChunkBGColor(CLASSI_STILE classeCella) {

		if (classeCella == null) {
			return null;
		}

		// The classes that get white are exactly those that formattaTesto pads, so the white
		// background spans the padding spaces inside the chunk; null means no chunk background.
		switch (classeCella) {
		case CLASSE_CHECKBOX:
			return Color.white;
		case CLASSE_COMBOBOX:
			return Color.white;
		case CLASSE_TEXTFIELD_11_VALUTA:
			return Color.white;
		case CLASSE_TEXTFIELD_3:
			return Color.white;
		case CLASSE_TEXTFIELD_5:
			return Color.white;
		case CLASSE_TEXTFIELD_6:
			return Color.white;
		case CLASSE_TEXTFIELD_DECIMALE:
			return Color.white;
		case CLASSE_TEXTFIELD_30:
			return Color.white;
		case CLASSE_TEXTFIELD_60:
			return Color.white;
		default:
			return null;
		}

	}

	/**
	 * Restituisce il colore di background della cella
	 * 
	 * @param classeCella
	 */
	public static Color getCellColor(CLASSI_STILE classeCella) {

		if (classeCella == null) {
			return null;
		}

		// This colours the whole cell rather than the chunk; null leaves the cell without a
		// background colour.
		switch (classeCella) {
		case CLASSE_TEXTAREA:
			return Color.white;
		case CLASSE_TITOLO_SEZIONE_ESITO:
			return Color.orange;
		case CLASSE_TITOLO_SEZIONE_ESITO_W:
			return Color.green;
		case CLASSE_CELLA_DATO_ESITO:
			return AZZURRO_CHIARO;
		case CLASSE_CELLA_TITOLO_ESITO_ALL_DX:
			return AZZURRO_CHIARO;
		case CLASSE_CELLA_TITOLO_ESITO_ALL_DX_BOLD:
			return AZZURRO_CHIARO;
		case CLASSE_CELLA_TITOLO_ESITO_ALL_SX:
			return AZZURRO_CHIARO;
		case CLASSE_CELLA_TITOLO_ESITO_BOLD_ALL_CENTRO:
			return AZZURRO_CHIARO;
		case CLASSE_CELLA_DATO_ESITO_ALL_DX:
			return AZZURRO_CHIARO;
		case CLASSE_CELLA_DATO_ESITO_ALL_SX:
			return AZZURRO_CHIARO;
		case CLASSE_CELLA_DATO_ESITO_CENTRATO_H:
			return AZZURRO_CHIARO;
		case CLASSE_CELLA_DATO_ESITO_BOLD:
			return AZZURRO_CHIARO;
		case CLASSE_CELLA_DATO_ESITO_BOLD_ALL_DX:
			return AZZURRO_CHIARO;
		case CLASSE_CELLA_DATO_ESITO_BOLD_CENTRATO_V:
			return AZZURRO_CHIARO;
		case CLASSE_CELLA_DATO_ESITO_BOLD_CENTRATO_H:
			return AZZURRO_CHIARO;
		default:
			return null;
		}

	}

	/**
	 * Restituisce la % di larghezza delle tabelle
	 */
	public static float getTablesWidthPercentage() {
		return 100f;
	}

	/**
	 * Restituisce il row border di default
	 */
	public static int getDefaultCellBorder() {
		// The result follows the current value of the static StampaSdsSvc.stampaBordo flag, so
		// changing that flag changes the border of later cells.
		if (StampaSdsSvc.stampaBordo) {
			return 1;
		} else {
			return 0;
		}
	}

	/**
	 * Restituisce il row border per la cella e classe stile indicate
	 * 
	 * @param classeCella
	 */
	public static int getCellBorder(CLASSI_STILE classeCella) {
		// classeCella must be non-null, since there is no null check and a switch on an enum
		// dereferences its value; only the two esito section titles get a border of 1.
		switch (classeCella) {
		case CLASSE_TITOLO_SEZIONE_ESITO: 
			return 1;
		case CLASSE_TITOLO_SEZIONE_ESITO_W:
			return 1;
		default:
			return 0;
		}
	}
	
}
