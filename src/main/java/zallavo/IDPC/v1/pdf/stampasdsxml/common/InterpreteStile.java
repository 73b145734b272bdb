package zallavo.IDPC.v1.pdf.stampasdsxml.common;

import zallavo.IDTE.studi.libreria.xml.modello.v1.CheckboxType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ComboboxType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelCellType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.TagType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.TextareaType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.TextfieldType;

/**
 * Ricava la classe di stile PDF dallo style-class dell'XML dello studio o dal tipo di campo.
 */
public class InterpreteStile {

	/**
	 * Lo style-class si confronta col nome della costante senza "CLASSE_" e senza "_", ignorando
	 * le maiuscole: "codiceRigo" da' CLASSE_CODICE_RIGO. "codice" (codice di rigo),
	 * "destra"/"sinistra" (allineamenti) sono abbreviazioni; senza classe o con una classe
	 * sconosciuta il testo e' una dicitura di rigo.
	 */
	public static CLASSI_STILE getClasseStileDaStyleClass(String styleClass) {
		if (styleClass == null)
			return CLASSI_STILE.CLASSE_DICITURA_RIGO;
		// Hyphens and underscores are dropped, so 'codice-rigo', 'codice_rigo' and 'codiceRigo'
		// all give CLASSE_CODICE_RIGO.
		String nome = styleClass.trim().replace("-", "").replace("_", "");
		// Abbreviations are tested before the constants, so they take precedence over any constant
		// with the same reduced name.
		if (nome.equalsIgnoreCase("codice"))
			return CLASSI_STILE.CLASSE_CODICE_RIGO;
		if (nome.equalsIgnoreCase("destra"))
			return CLASSI_STILE.CLASSE_ALLINEAMENTO_DESTRA;
		if (nome.equalsIgnoreCase("sinistra"))
			return CLASSI_STILE.CLASSE_ALLINEAMENTO_SINISTRA;
		for (CLASSI_STILE classe : CLASSI_STILE.values()) {
			if (classe.name().substring("CLASSE_".length()).replace("_", "").equalsIgnoreCase(nome))
				return classe;
		}
		return CLASSI_STILE.CLASSE_DICITURA_RIGO;
	}

	/**
	 * Campi di testo: per formato (importi, decimali) o per lunghezza del model.
	 */
	public static CLASSI_STILE getClasseStileDaType(TagType tag) {
		if (tag instanceof CheckboxType)
			return CLASSI_STILE.CLASSE_CHECKBOX;
		if (tag instanceof ComboboxType)
			return CLASSI_STILE.CLASSE_COMBOBOX;
		if (tag instanceof TextareaType)
			return CLASSI_STILE.CLASSE_TEXTAREA;
		if (tag instanceof TextfieldType) {
			// Every textfield is cast to ModelCellType. Without a model it falls through to the
			// length default.
			ModelType model = ((ModelCellType) tag).getModel();
			String formato = model != null && model.getFormato() != null ? model.getFormato() : "";
			// Any format starting with 'Importo' is currency; 'Decimale' must match exactly.
			if (formato.startsWith("Importo"))
				return CLASSI_STILE.CLASSE_TEXTFIELD_11_VALUTA;
			if (formato.equals("Decimale"))
				return CLASSI_STILE.CLASSE_TEXTFIELD_DECIMALE;
			// A missing length counts as 30.
			int lunghezza = model != null && model.getLunghezza() != null ? model.getLunghezza().intValue() : 30;
			// Bands are up to 3, 4-5, 6, 7-30, and over 30. Example: length 16 gives
			// CLASSE_TEXTFIELD_30, and length 31 gives CLASSE_TEXTFIELD_60.
			if (lunghezza <= 3)
				return CLASSI_STILE.CLASSE_TEXTFIELD_3;
			if (lunghezza <= 5)
				return CLASSI_STILE.CLASSE_TEXTFIELD_5;
			if (lunghezza <= 6)
				return CLASSI_STILE.CLASSE_TEXTFIELD_6;
			if (lunghezza <= 30)
				return CLASSI_STILE.CLASSE_TEXTFIELD_30;
			return CLASSI_STILE.CLASSE_TEXTFIELD_60;
		}
		return CLASSI_STILE.CLASSE_DICITURA_RIGO;
	}
}
