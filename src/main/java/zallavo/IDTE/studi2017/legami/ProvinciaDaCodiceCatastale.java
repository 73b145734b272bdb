package zallavo.IDTE.studi2017.legami;

import zallavo.IDTE.studi2017.beansModel.CodiceCatastaleModel3;
import zallavo.IDTE.studi2017.beansModel.ControlloFormaleException;
import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.beansModel.ModelEvent;
import zallavo.IDTE.studi2017.beansModel.ModelListener;
import zallavo.IDTE.studi2017.libreria.gerico.legami.Legame;
import zallavo.IDTE.studi2017.libreria.gerico.legami.LegameInfo;

import java.util.Map;

/**
 * Keeps the province model in step with the selected item of the municipality combo it listens to.
 */
public class ProvinciaDaCodiceCatastale implements Legame, ModelListener {

	private GericoModel mModelProvincia;

	// il metodo bind viene chiamato dal gestore dei legami.
	// Come risultato di questo l'oggetto si registra al model
	// del codice catastale per aggiornare la provincia (quando questo
	// cambia)
	public boolean bind(LegameInfo legame, Map<String, GericoModel> modelMap) {
		String codiceModel = legame.getCodiceModel();
		mModelProvincia = modelMap.get(codiceModel);
		// The "codice" parameter names the municipality model to listen to; if it is absent from
		// the map, the next call fails with a NullPointerException.
		String codiceModelComune = legame.getParametriMap().get("codice");
		// registra al model del comune
		GericoModel modelComune = modelMap.get(codiceModelComune);
		modelComune.addModelListener(this, false);
		return true;
	}

	/**
	 * The source must be a CodiceCatastaleModel3, or the cast throws ClassCastException.
	 */
	public void modelChanged(ModelEvent me) {
		// imposta la provincia relativa al codice catastale selezionato,
		// estraendola dal testo tra parentesi del valore della combo del comune
		CodiceCatastaleModel3 modelComune = (CodiceCatastaleModel3) me.getSource();
		String valoreCombo = (String) modelComune.getSelectedItem();
		// A blank selection clears the province instead of parsing.
		if (valoreCombo.trim().equals("")) {
			try {
				mModelProvincia.setValue("");
			} catch (ControlloFormaleException e) {
				e.printStackTrace();
			}
		} else {
			// Takes the text between the first "(" and the following ")", e.g. "ROMA (RM)" gives
			// "RM"; an item without "(" throws ArrayIndexOutOfBoundsException.
			String[] tokens = valoreCombo.split("\\(");
			String[] provinciaTokens = tokens[1].trim().split("\\)");
			String provincia = provinciaTokens[0].trim();
			try {
				mModelProvincia.setValue(provincia);
			} catch (ControlloFormaleException e) {
				e.printStackTrace();
			}
		}
	}

}
