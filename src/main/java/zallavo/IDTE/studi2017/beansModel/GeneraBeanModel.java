/*
 * Builds field models from a field descriptor held in a Vector<String>, one factory method per
 * kind of field, each returning the model as a GericoModel. All methods share one layout: position
 * 0 is the field code and position 1 the error description. Methods that take a length read it
 * from position 2 as decimal text, and some kinds read extra values from position 3 onward. Every
 * model is created with a null id and the given record type, and a malformed descriptor surfaces
 * as an out-of-range or NumberFormatException from the parsing calls.
 */
package zallavo.IDTE.studi2017.beansModel;

import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieRecord;

import java.io.IOException;
import java.util.Vector;

/**
 * GeneraBeanModel
 */
public class GeneraBeanModel implements GericoConstants
{
	/**
	 * Vector positions shared by every factory method; position 2 is parsed with Integer.parseInt
	 * wherever a length is taken from the descriptor.
	 */
	private final int MODEL_CODE = 0;
	private final int MODEL_ERRORDESCRIPTION = 1;
	private final int MODEL_LENGTH = 2;
	private final int MODEL_QUARTO_PARAMETRO = 3;
	private boolean batchComune;

	public GeneraBeanModel(boolean comune) {
		batchComune = comune;
	}

	/**
	 * Needs at least three elements: for example ["A1", "importo", "5"] yields a numeric model of
	 * length 5, while a length such as "5a" throws NumberFormatException.
	 */
	public GericoModel creaNumericModel(Vector<String> v, TipologieRecord tipoRecord) {
		String codiceCampo = v.elementAt(MODEL_CODE);
		String descrErrore = v.elementAt(MODEL_ERRORDESCRIPTION);
		int lunghezza = Integer.parseInt(v.elementAt(MODEL_LENGTH));
		return new DefaultNumericModel(null,codiceCampo,descrErrore,lunghezza, tipoRecord);
	}


	/**
	 * Crea un modello numerico con segno
	 */
	public GericoModel creaSegnoNumericModel(Vector<String> v, TipologieRecord tipoRecord) {
		String codiceCampo = v.elementAt(MODEL_CODE);
		String descrErrore = v.elementAt(MODEL_ERRORDESCRIPTION);
		int lunghezza = Integer.parseInt(v.elementAt(MODEL_LENGTH));
		return new ValutaNumericModelConSegno(null, codiceCampo,descrErrore,lunghezza, tipoRecord);
	}


	/**
	 * Positions 3 and 4 hold the minimum and maximum as long values, so the descriptor needs at
	 * least five elements; ["P1", "desc", "3", "1", "999"] gives bounds 1 and 999 with length 3.
	 */
	public GericoModel creaProgressivoModel(Vector<String> v, TipologieRecord tipoRecord) {
		final int MODEL_RDM_MINVALUE = 3;
		final int MODEL_RDM_MAXVALUE = 4;

		String codiceCampo = v.elementAt(MODEL_CODE);
		String descrErrore = v.elementAt(MODEL_ERRORDESCRIPTION);
		int lunghezza = Integer.parseInt(v.elementAt(MODEL_LENGTH));
		long valoreMinimo = Long.parseLong(v.elementAt(MODEL_RDM_MINVALUE));
		long valoreMassimo = Long.parseLong(v.elementAt(MODEL_RDM_MAXVALUE));
		return new ProgressivoStudioModel(null, codiceCampo,descrErrore,lunghezza,valoreMinimo,valoreMassimo, tipoRecord);
	}

	/**
	 * The file name comes from the separate parameter, not from the vector; the method declares
	 * IOException, passing it on to the caller.
	 */
	public GericoModel creaProvinciaModel(Vector<String> v, String file, TipologieRecord tipoRecord) throws IOException{
		String codiceCampo = v.elementAt(MODEL_CODE);
		String descrErrore = v.elementAt(MODEL_ERRORDESCRIPTION);
		int lunghezza = Integer.parseInt(v.elementAt(MODEL_LENGTH));
		return new ProvinciaModel(null, codiceCampo,descrErrore,file,lunghezza, tipoRecord);
	}

	/**
	 * Same five-element layout as creaProgressivoModel, with positions 3 and 4 parsed as the long
	 * bounds handed to the range model.
	 */
	public GericoModel creaRangeModel(Vector<String> v, TipologieRecord tipoRecord) {
		final int MODEL_RDM_MINVALUE = 3;
		final int MODEL_RDM_MAXVALUE = 4;

		String codiceCampo = v.elementAt(MODEL_CODE);
		String descrErrore = v.elementAt(MODEL_ERRORDESCRIPTION);
		int lunghezza = Integer.parseInt(v.elementAt(MODEL_LENGTH));
		long valoreMinimo = Long.parseLong(v.elementAt(MODEL_RDM_MINVALUE));
		long valoreMassimo = Long.parseLong(v.elementAt(MODEL_RDM_MAXVALUE));
		return new RangeNumericModel(null, codiceCampo,descrErrore,lunghezza,valoreMinimo,valoreMassimo, tipoRecord);
	}

	/**
	 * Position 2 is not read here: position 3 holds the file name and the length is fixed at 3
	 * whatever the descriptor says.
	 */
	public GericoModel creaComboBoxFile(Vector<String> v, TipologieRecord tipoRecord) throws IOException {

		String codiceCampo = v.elementAt(MODEL_CODE);
		String descrErrore = v.elementAt(MODEL_ERRORDESCRIPTION);

		String nomeFile = v.elementAt(3);
		int lunghezza = 3;

		return new ComboBoxFile(null, codiceCampo, descrErrore,lunghezza, nomeFile, tipoRecord);
	}



	/**
	 * Only positions 0 and 1 are read; no length is passed to this model.
	 */
	public GericoModel creaCodiceAttivitaModel(Vector<String> v, TipologieRecord tipoRecord) {
		String codiceCampo = v.elementAt(MODEL_CODE);
		String descrErrore = v.elementAt(MODEL_ERRORDESCRIPTION);
		return new CodAttModel(null,codiceCampo,descrErrore, tipoRecord);
	}

	public GericoModel creaCodiceStudioModel(Vector<String> v, TipologieRecord tipoRecord) {
		String codiceCampo = v.elementAt(MODEL_CODE);
		String descrErrore = v.elementAt(MODEL_ERRORDESCRIPTION);

		return new CodStudioModel(null, codiceCampo,descrErrore, tipoRecord);
	}

	/**
	 * Here position 2 holds a file name rather than a length, and the length passed is the
	 * constant 4.
	 */
	public GericoModel creaCodiceCatastaleModel(Vector<String> v, TipologieRecord tipoRecord) throws IOException {
		String codiceCampo = v.elementAt(MODEL_CODE);
		String descrErrore = v.elementAt(MODEL_ERRORDESCRIPTION);
		String fileTerritorialita = v.elementAt(2);
		// the catastal code is 4 characters long, as in CostruttoreBeanModelStandard
		return new CodiceCatastaleModel3(null, codiceCampo,descrErrore,4,fileTerritorialita, tipoRecord);
	}

	/**
	 * Position 2 is a flag rather than a length: "0" builds the model with false and "1" with
	 * true.
	 */
	public GericoModel creaCodiceFiscaleModel(Vector<String> v, TipologieRecord tipoRecord) {
		final int MODEL_CFM_FLAGOBB = 2;

		String codiceCampo = v.elementAt(MODEL_CODE);
		String descrErrore = v.elementAt(MODEL_ERRORDESCRIPTION);
		String flagobb = v.elementAt(MODEL_CFM_FLAGOBB);

		if (flagobb.equals("0")) {
			return new CodFiscModel(null,codiceCampo,descrErrore,false, tipoRecord);
		}
		else if (flagobb.equals("1")) {
			return new CodFiscModel(null,codiceCampo,descrErrore,true, tipoRecord);
		}

		// Any other flag value, including "true" or " 1", falls through to null, so callers must
		// check the result.
		return null;
	}

	/**
	 * Every element from position 3 to the end becomes an entry of the list; a six-element
	 * descriptor gives three entries, and a three-element one gives an empty list.
	 */
	public GericoModel creaComboBoxModelGerico(Vector<String> v, TipologieRecord tipoRecord) {
		final int MODEL_CBM_ELEMENT1 = 3;

		String codiceCampo = v.elementAt(MODEL_CODE);
		String descrErrore = v.elementAt(MODEL_ERRORDESCRIPTION);
		int lunghezza = Integer.parseInt(v.elementAt(MODEL_LENGTH));
		Vector lista = new Vector();
		for (int j = MODEL_CBM_ELEMENT1; j < v.size(); j++) {
			lista.addElement(v.elementAt(j));
		}
		return new ComboBoxModelGerico(null, codiceCampo, descrErrore, lunghezza, lista, tipoRecord);
	}
	/**
	 * Reads only positions 0 and 1; no length is passed to this model.
	 */
	public GericoModel creaDataModel(Vector<String> v, TipologieRecord tipoRecord) {
		String codiceCampo = v.elementAt(MODEL_CODE);
		String descrErrore = v.elementAt(MODEL_ERRORDESCRIPTION);
		return new DateModel(null, codiceCampo,descrErrore, tipoRecord);
	}
	public GericoModel creaDecimalModel(Vector<String> v, TipologieRecord tipoRecord) {
		String codiceCampo = v.elementAt(MODEL_CODE);
		String descrErrore = v.elementAt(MODEL_ERRORDESCRIPTION);
		int lunghezza = Integer.parseInt (v.elementAt(MODEL_LENGTH));
		return new DecimaleModel(null, codiceCampo,descrErrore,lunghezza , tipoRecord);
	}
	/**
	 * Position 3 carries the constant value given to the model, so the descriptor needs at least
	 * four elements.
	 */
	public GericoModel creaStringaKModel(Vector<String> v, TipologieRecord tipoRecord) {
		final int MODEL_SCM_VALUE = 3;

		String codiceCampo = v.elementAt(MODEL_CODE);
		String descrErrore = v.elementAt(MODEL_ERRORDESCRIPTION);
		int lunghezza = Integer.parseInt (v.elementAt(MODEL_LENGTH));
		String defValue = v.elementAt(MODEL_SCM_VALUE);
		return new StringConstantModel(null,codiceCampo,descrErrore,lunghezza,defValue, tipoRecord);
	}

	/**
	 * Builds the same model type with the same arguments as creaAlfaNumericModel.
	 */
	public GericoModel creaStringModel(Vector<String> v,TipologieRecord tipoRecord) {
		String codiceCampo = v.elementAt(MODEL_CODE);
		String descrErrore = v.elementAt(MODEL_ERRORDESCRIPTION);
		int lunghezza = Integer.parseInt (v.elementAt(MODEL_LENGTH));
		return new AlfaNumericModel(null, codiceCampo,descrErrore,lunghezza, tipoRecord);
	}
	/**
	 * Reads only positions 0 and 1; no length is passed to this model.
	 */
	public GericoModel creaToggleModel(Vector<String> v, TipologieRecord tipoRecord) {
		String codiceCampo = v.elementAt(MODEL_CODE);
		String descrErrore = v.elementAt(MODEL_ERRORDESCRIPTION);
		return new ToggleButtonModelGerico(null, codiceCampo, descrErrore, tipoRecord);
	}

	public GericoModel creaUpperCaseLettersModel(Vector<String> v, TipologieRecord tipoRecord) {
		String codiceCampo = v.elementAt(MODEL_CODE);
		String descrErrore = v.elementAt(MODEL_ERRORDESCRIPTION);
		int lunghezza = Integer.parseInt (v.elementAt(MODEL_LENGTH));
		return new UpperCaseLettersModel(null,codiceCampo,descrErrore,lunghezza, tipoRecord);
	}

	public GericoModel creaValutaModel(Vector<String> v, TipologieRecord tipoRecord) {
		String codiceCampo = v.elementAt(MODEL_CODE);
		String descrErrore = v.elementAt(MODEL_ERRORDESCRIPTION);
		int lunghezza = Integer.parseInt (v.elementAt(MODEL_LENGTH));
		return new ValutaNumericModel(null,codiceCampo,descrErrore,lunghezza, tipoRecord);
	}

	public GericoModel creaAlfaNumericModel(Vector<String> v, TipologieRecord tipoRecord) {

		String codiceCampo = v.elementAt(MODEL_CODE);
		String descrErrore = v.elementAt(MODEL_ERRORDESCRIPTION);
		int lunghezza = Integer.parseInt (v.elementAt(MODEL_LENGTH));

		return new AlfaNumericModel(null,codiceCampo,descrErrore,lunghezza, tipoRecord);
	}

	/**
	 * Same three-element layout as creaAlfaNumericModel, building the multi-line variant.
	 */
	public GericoModel creaAlfaNumericModelMultiLine(Vector<String> v, TipologieRecord tipoRecord) {

		String codiceCampo = v.elementAt(MODEL_CODE);
		String descrErrore = v.elementAt(MODEL_ERRORDESCRIPTION);
		int lunghezza = Integer.parseInt (v.elementAt(MODEL_LENGTH));

		return new AlfaNumericModelMultiLine(null,codiceCampo,descrErrore,lunghezza, tipoRecord);
	}
}
