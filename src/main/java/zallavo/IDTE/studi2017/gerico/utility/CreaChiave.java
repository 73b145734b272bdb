/*
 * Slices fixed-width record strings into fields by character position and builds a ChiaveStudio
 * key from the tax code, year, activity code, progressive and a study code derived from the
 * activity code. For S records whose study has a double accounting section, the income type is
 * also set on the key. Each instance keeps a studi_x flag that persists across calls and decides
 * whether the study code comes from an X-prefixed activity code.
 */
package zallavo.IDTE.studi2017.gerico.utility;

import zallavo.IDTE.studi2017.beansModel.CodAttModel;
import zallavo.IDTE.studi2017.beansModel.ControlloFormaleException;
import zallavo.IDTE.studi2017.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieRecord;
import zallavo.IDTE.studi2017.libreria.gerico.UtilityGerico;
import zallavo.IDTE.studi2017.libreria.gerico.utility.studix.IsX;
import zallavo.IDTE.studi2017.modelSession.ChiaveStudio;

public class CreaChiave {

	private boolean studi_x = false;

	/**
	 * Five spaces, used as the study code when the activity code fails validation; this value also
	 * skips the income-type step.
	 */
	private static final String CODICE_STUDIO_VUOTO = "     ";

	public static String getEuro(String record) {
		return record.substring(284, 285);
	}

	public static String getTipoRecord(String record) {
		return record.substring(0, 1);
	}

	public static String getCodFisc(String record) {
		return record.substring(1, 17).trim().toUpperCase();
	}

	/**
	 * The substring end index is exclusive, so this returns characters 89 to 94, six in all; every
	 * accessor throws StringIndexOutOfBoundsException if the record is shorter than its end index.
	 */
	public static String getCodAtt(String record) {
		return record.substring(89, 95);
	}

	public static String getCodAtt93Parametri(String record) {
		return record.substring(1892, 1897);
	}

	public static String getAnno(String record) {
		return record.substring(95, 99);
	}

	public static String getProg(String record) {
		return record.substring(99, 101);
	}

	public static boolean getOmocodice(String record) {
		return record.substring(287, 288).equals("1");
	}

	public static String getModelloDichiarazione(String record) {
		return record.substring(101, 103);
	}

	public static String getModelloDichiarazioneParametri(String record) {
		return record.substring(100, 101);
	}

	public static String getTipoReddito(String record) {
		return record.substring(103, 104);
	}

	public static String getPercAtt2007Parametri(String record) {
		return record.substring(1889, 1892);
	}

	public static String getTipologiaContribuenteParametri(String record) {
		return record.substring(99, 100);
	}

	/**
	 * This method gets the record and creates a key object from it.
	 * @param recordChiave the record
	 * @return the chiave studio
	 */
	public ChiaveStudio getChiaveDoc(String recordChiave) {
		ChiaveStudio chiave = null;

		String tipoRecord = recordChiave.substring(0, 1);

		String szCodiceFiscaleDaRec = getCodFisc(recordChiave);
		String szAnnoModelloDaRec = getAnno(recordChiave);
		String szCodiceAttivitaDaRec = getCodAtt(recordChiave);
		String szProgressivoDaRec = getProg(recordChiave);

		String tipoRedditoDaRec = null;

		int annoModelloChiave = -1;
		String codiceAttivitaChiave = null;
		String codiceStudioChiave = null;
		int tipoRedditoChiave = -1;


		try {
			// A non-numeric year becomes 0 instead of failing the key.
			annoModelloChiave = Integer.parseInt(szAnnoModelloDaRec);
		} catch (NumberFormatException ne) {
			annoModelloChiave = 0;
		}

		CodAttModel codAttModel = new CodAttModel(null, "CodiceAttivita", "Codice attività", TipologieRecord.TIPO_RECORD_S);

		try {
			if (isStudi_x(recordChiave)) {
				// For a studi_x record the first character is replaced, so 123456 becomes X23456,
				// but only to derive the study code; the key still stores the unchanged activity
				// code.
				codAttModel.setValue("X" + szCodiceAttivitaDaRec.substring(1));
			} else {
				codAttModel.setValue(szCodiceAttivitaDaRec);
			}
			codiceStudioChiave = codAttModel.getCodiceStudio();
		} catch (ControlloFormaleException cfe) {
			codiceStudioChiave = CODICE_STUDIO_VUOTO;
			//CODICE STUDIO DA CODICE ATTIVITÀ NON VALIDO MA DA NON BLOCCARE
		}

		codiceAttivitaChiave = szCodiceAttivitaDaRec;

		chiave = new ChiaveStudio(szCodiceFiscaleDaRec, annoModelloChiave, codiceAttivitaChiave, szProgressivoDaRec, codiceStudioChiave);

		// The income type is set only for a valid study code with a double accounting section on
		// an S record; otherwise setTipoReddito is not called.
		if (!codiceStudioChiave.equals(CODICE_STUDIO_VUOTO)
				&&CodiciStudio.CodiciStudioService.hasDoppioQuadroContabile(codAttModel.getCodiceStudio())
				&&tipoRecord.equalsIgnoreCase(TipologieRecord.TIPO_RECORD_S.getTipoRecord())) {
			try {
				tipoRedditoDaRec = getTipoReddito(recordChiave);
				tipoRedditoChiave = Integer.parseInt(tipoRedditoDaRec);
			} catch (NumberFormatException e) {
				tipoRedditoChiave = 0;
			}
			chiave.setTipoReddito(tipoRedditoChiave);
		}

		return chiave;
	}

	/**
	 * This method verifies if the record is a studi_x record
	 * @param record the record
	 * @return the boolean
	 */
	private boolean isStudi_x(String record){
		String codiceAttivita = getCodAtt(record);
		// The flag is recomputed only for S records whose activity code may be an X code; for any
		// other record, the value from the previous call or from setStudiX is returned unchanged.
		if(record.startsWith("S") && IsX.isPotenzialmenteCodiceAttivitaDaStudioX(codiceAttivita)){
			String modelloDichiarazione = getModelloDichiarazione(record);
			int result = UtilityGerico.modelloDichiarazioneToTipologiaReddito( new Integer(modelloDichiarazione) );
			// A declaration model that maps to income type 2 marks the record as studi_x; any
			// other type clears the flag.
			if(result == 2){
				this.studi_x = true;
			} else {
				this.studi_x = false;
			}
		}
		return this.studi_x;
	}

	/**
	 * This method sets the variable feature that tells is studi_x false or not.
	 * @param studi_x the studi x
	 */
	public void setStudiX(boolean studi_x) {
		this.studi_x = studi_x;
	}
}
