package zallavo.IDPC.studi2017.modelSession;

import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.beansModel.NumericModel;
import zallavo.IDTE.studi2017.beansModel.ToggleButtonModelGerico;
import zallavo.IDTE.studi2017.beansModel.ValutaNumericModel;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.libreria.io.LettoreRisorse;
import zallavo.IDTE.studi2017.modelSession.Posizione;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

@SuppressWarnings("rawtypes")
public final class Riduzioni implements GericoConstants {

	private Posizione posizione;
	private Hashtable componentiModelSconti;
	private String codiceStudio;
	private Vector vecMsgErrori;
	private Vector vecCampiErrati;
	private String nomeFile;

	// Messaggi degli errori SCONTI
	public final String E_SCONTI_X01_MAGG_F19 = "Il campo X01 non può risultare maggiore del campo F19 del quadro 'Elementi Contabili'";
	public final String E_SCONTI_X01_MAGG_G05 = "Il campo X01 non può risultare maggiore del campo G05 del quadro 'Elementi Contabili'";

	public final String E_SCONTI_X03_MAGG_F29 = "Il campo X03 non può risultare maggiore del campo F29 del quadro 'Elementi Contabili'.";

	public final String E_SCONTI_X06_MAGG_F15 = "Il campo X06 non può risultare maggiore del campo F15 del quadro 'Elementi Contabili'";

	public final String E_SCONTI_X07_MAGG_F15_OR_D35 = "Il campo X07 non può risultare maggiore del campo F15 del quadro 'Elementi Contabili' e del campo D35 del quadro 'Elementi Specifici.";

	public final String E_SCONTI_X06_DEFAULT = "In presenza del campo X07 ed X08 deve essere valorizzato il campo X06";

	/**
	 * Riduzioni: class constructor 
	 */
	public Riduzioni(Posizione model) {
		posizione = model;
		// posizione and its key must be non-null. The study code is copied once, so later changes
		// go through setCodiceStudio.
		codiceStudio = posizione.getChiave().getCodiceStudio();
		// Both error vectors must exist before any check runs, because the checks clear or append
		// to them.
		initialize();
	}

	/**
	 * This method calculates the apprentice reduction 
	 */
	public double calcolaApprendisti(int durata, int gg, int mm, int aaaa, double spese) {
		
		double TriTot = 0;
		double Tri1 = 0;
		double Tri12 = 0; 
		double perc = 0;
		double risultato = 0.0;
		int appo = 0;
		int annoRiferimento = 2016;

		
		TriTot = calcolaTrimestri(durata);
		
		// Se il numero Trimestri è zero => non ha diritto ad alcuna riduzione
		if (TriTot == 0.0) {
			risultato = spese;
			return risultato;
		}
		
		if (aaaa > annoRiferimento) {
			risultato = spese;
			return risultato;
		}
		
		// A contract starting on the 1st counts its starting month as a whole month.
		if (gg == 1) {
			appo = 1;  // se è primo del mese conteggio il mese intero
		}
		
		// Primo Trimestre che si viene a creare dal mese di assunzione seguente l'anno di riferimento
		Tri1 = calcolaTrimestri((((annoRiferimento - aaaa) * 12) + (1 - mm)));
		if (aaaa == (annoRiferimento)) {
			Tri1 = 0;
		}
		
		// Se i Trimestri in cui si costruisce la detrazione sono > dei Trimestri di attività => la detrazione spetta per l'intero importo
		if (Tri1 > TriTot) {
			Tri1 = TriTot;
		}
		
		// Ultimo Trimestre che si viene a creare dal mese di assunzione seguente l'anno di riferimento
		Tri12 = calcolaTrimestri((((annoRiferimento - aaaa) * 12) + (12 - mm) + appo));
		// Negative quarter counts from late starts are clamped to zero here.
		if (Tri12 < 1) {
			Tri12 = 0;
		}
		
		// Se i Trimestri in cui si costruisce la detrazione sono > dei Trimestri di attività => la detrazione spetta per l'intero importo
		if (Tri12 > TriTot) {
			Tri12 = TriTot;
		}
		
		// Percentuale di riduzione: media delle quote di trimestri residui, applicata al 30%
		perc = ((((TriTot - Tri1) / TriTot) + ((TriTot - Tri12) / TriTot)) / 2) * 30 / 100;
		
		// If perc exceeds 1, no reduction is applied and the full spese is returned.
		if (perc > 1) {
			perc = 0;
		}
		
		// Calcola l'importo delle spese al netto della riduzione
		risultato = spese * (1 - perc);
		
		return (risultato);
	}

	/**
	 * This method calculates the apprentice reduction 
	 */
	public double calcolaApprendisti(int durata, int gg, int mm, int aaaa, double spese, int mm2) {
		// Funziona sui due periodi d'imposta di riferimento 2016 e 2017 
		double TriTot = 0;
		double Tri1 = 0;
		double Tri12 = 0;
		double perc = 0;
		double risultato = 0.0;
		int appo = 0;
		int annoRiferimento = 2016;
		int mesi1 = 0;
		int mesi2 = 0;
		
		if ((TriTot = calcolaTrimestri(durata)) == 0.00) {
			risultato = spese;
			return risultato;
		}
		
		// Arguments go in as (year, mm2, mm). The second parameter of isAnnoRiferimento is
		// therefore mm2.
		Boolean[] anni = isAnnoRiferimento(aaaa, mm2, mm); 
		if (anni[2] == true) { // inizio oltre il periodo di riferimento
			risultato = spese;
			return risultato;
		}
		
		if (gg == 1) {
			appo = 1; // se è primo del mese conteggio il mese intero
		}
		
		// primo Trimestre che si viene a creare dal mese di assunzione seguente l'anno di riferimento
		mesi1 = (((annoRiferimento - aaaa) * 12) + (1 - mm));		
		// Both month counts are shifted by 12 - mm2 before conversion to quarters. With mm2 = 12
		// they match the counts of the five-argument overload.
		Tri1 = calcolaTrimestri((mesi1 + (12 - mm2)));
		
		if (anni[1] == true) {
			Tri1 = 0;
		}
		
		// se i Trimestri in cui si costruisce la detrazione sono > dei Trimestri di attività => la detrazione spetta per l'intero importo
		if (Tri1 > TriTot) {
			Tri1 = TriTot;
		}
		
		// ultimo Trimestre che si viene a creare dal mese di assunzione seguente l'anno di riferimento
		mesi2 = ((annoRiferimento - aaaa) * 12 + (12 - mm) + appo);
		Tri12 = calcolaTrimestri((mesi2 + (12 - mm2)));
		
		if (Tri12 < 1) {
			Tri12 = 0;
		}
		
		// se i Trimestri in cui si costruisce la detrazione sono > dei Trimestri di attività => la detrazione spetta per l'intero importo
		if (Tri12 > TriTot) {
			Tri12 = TriTot;
		}
		
		// percentuale di riduzione: media delle quote di trimestri residui, applicata al 30%
		perc = ((((TriTot - Tri1) / TriTot) + ((TriTot - Tri12) / TriTot)) / 2) * 30 / 100;
		if (perc > 1) {
			perc = 0;
		}
		
		// calcola l'importo delle spese al netto della riduzione
		risultato = spese * (1 - perc);
		
		return risultato;
	}

	/**
	 * calcolaTrimestri: numero di trimestri interi contenuti nei mesi indicati
	 */
	private int calcolaTrimestri(int mesi) {
		return (mesi / 3);
	}

	/**
	 * Calcolo la percentuale di un valore
	 */
	public double calcoloPercentuale(double valore, int perc) {
		return valore * perc / 100.00;
	}

	/**
	 * controlla la presenza di un certo campo 
	 */
	public boolean controllaEsistenzaCampo(String codiceCampo) {
		try {
			// A zero value counts as absent. A missing field or an unparsable value is logged and
			// also gives false.
			if (getDoubleValueSconti(codiceCampo) != 0.00) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		return false;
	}

	/**
	 * controlloData: relativo controllo data con mese and year 
	 */
	private boolean controlloData(int aaaa, int mm) {
		if (mm > 12 || mm < 1) {
			return false;
		}
		if (aaaa > 2100 || aaaa < 1900) {
			return false;
		}
		return true;
	}

	/**
	 * controlloData: relativo controllo data 
	 */
	private boolean controlloData(int aaaa, int mm, int gg) {
		if (gg > 31 || gg < 01) {
			return false;
		}
		if (mm > 12 || mm < 1) {
			return false;
		}
		if (aaaa > 2100 || aaaa < 1900) {
			return false;
		}
		int[] giorniMese = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
		// Gregorian leap rule: 1900 gets 28 days in February, 2000 and 2016 get 29.
		int resto = aaaa - (aaaa / 4) * 4;
		if (resto == 0) {
			resto = aaaa - (aaaa / 100) * 100;
			if (resto == 0) {
				resto = aaaa - (aaaa / 400) * 400;
				if (resto == 0) {
					giorniMese[1] = 29;
				} else {
					giorniMese[1] = 28;
				}
			} else {
				giorniMese[1] = 29;
			}
		} else {
			giorniMese[1] = 28;
		}
		// The mm range check above must run first, because mm - 1 indexes the month table.
		if (gg > giorniMese[mm - 1]) {
			return false;
		}
		return true;
	}

	/**
	 * controlloData: relativo 
	 */
	private boolean controlloData(int aaaa1, int mm1, int aaaa2, int mm2) {
		// Months are passed straight to the zero-based GregorianCalendar. Both dates are built the
		// same way, so the order comparison still holds. Equal dates count as valid.
		GregorianCalendar dtAcq = new GregorianCalendar(aaaa2, mm2, 1);
		GregorianCalendar dtImm = new GregorianCalendar(aaaa1, mm1, 1);
		if (dtAcq.before(dtImm)) {
			return false;
		}
		return true;
	}

	/**
	 * creaModel: relativo crea Model 
	 */
	public boolean creaModel() {
		// nomeFile must already be set through setNomeFile. A null spec list leaves
		// componentiModelSconti unchanged and returns false.
		Vector spec_model = new Vector();
		spec_model = getSpecificheRiduzioni(nomeFile);
		if (spec_model != null) {
			componentiModelSconti = posizione.creaModelRiduzioni(spec_model);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Controlla i campi S relativi agli apprendisti
	 */
	public boolean eseguiControlloApprCampiS() {
		int S02;
		int S03;
		int S04;
		String s01 = "S01";
		String s02 = "S02";
		String s03 = "S03";
		String s04 = "S04";
		String s05 = "S05";
		// Both vectors are cleared first, so after this call they hold only this check's errors.
		vecCampiErrati.removeAllElements();
		vecMsgErrori.removeAllElements();
		try {
			// When all five fields are at default, three messages are recorded against five fields
			// and false is returned.
			if ((getCampo("S01").isDefaultValue()) && (getCampo("S02").isDefaultValue()) && (getCampo("S03").isDefaultValue()) && (getCampo("S04").isDefaultValue()) && (getCampo("S05").isDefaultValue())) {
				vecCampiErrati.addElement(s01);
				vecCampiErrati.addElement(s02);
				vecCampiErrati.addElement(s03);
				vecCampiErrati.addElement(s04);
				vecCampiErrati.addElement(s05);
				vecMsgErrori.addElement(" - La Durata del contratto deve essere maggiore di 0 ");
				vecMsgErrori.addElement(" - La Data di inizio del contratto è errata  ");
				vecMsgErrori.addElement(" - La Spesa per gli apprendisti deve essere maggiore di 0   ");
				return vecCampiErrati.isEmpty();
			}
			// Day, month and year are truncated to int before the date check.
			S02 = new Double(getDoubleValueSconti(s02)).intValue();
			S03 = new Double(getDoubleValueSconti(s03)).intValue();
			S04 = new Double(getDoubleValueSconti(s04)).intValue();
			if (!controllaEsistenzaCampo(s01)) {
				vecCampiErrati.addElement(s01);
				vecMsgErrori.addElement(" - La Durata del contratto deve essere maggiore di 0 ");
			}
			// The year must be exactly four characters before the date is validated at all.
			if (getCampo(s04).getValue().length() == 4) {
				if (!controlloData(S04, S03, S02)) {
					vecCampiErrati.addElement(s02);
					vecCampiErrati.addElement(s03);
					vecCampiErrati.addElement(s04);
					vecMsgErrori.addElement(" - La Data di inizio del contratto è errata  ");
				} else {
					if (Long.parseLong(getCampo(s04).getValue()) > 2016) {
						vecCampiErrati.addElement(s02);
						vecCampiErrati.addElement(s03);
						vecCampiErrati.addElement(s04);
						vecMsgErrori.addElement(" - La Data di inizio del contratto è oltre il periodo di imposta ");
					}
				}
			} else {
				vecCampiErrati.addElement(s02);
				vecCampiErrati.addElement(s03);
				vecCampiErrati.addElement(s04);
				vecMsgErrori.addElement(" - La Data di inizio del contratto è errata  ");
			}
			if (!controllaEsistenzaCampo(s05)) {
				vecCampiErrati.addElement(s05);
				vecMsgErrori.addElement(" - La Spesa per gli apprendisti deve essere maggiore di 0   ");
			}
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
			vecCampiErrati.addElement(s02);
			vecCampiErrati.addElement(s03);
			vecCampiErrati.addElement(s04);
			vecMsgErrori.addElement(" - La Data di inizio del contratto è errata  ");
		}
		return vecCampiErrati.isEmpty();
	}

	/**
	 * Controlla che S05 + X01 non superi le spese per il lavoro dipendente;
	 * se il controllo e' superato riporta i campi S al valore di default
	 */
	public boolean eseguiControlloX01F12() {
		// vecMsgErrori is not cleared here, so the message is appended after any earlier ones.
		try {
			double S05 = getDoubleValueSconti("S05");
			double X01 = getDoubleValueSconti("X01");
			double X01Appoggio = S05 + X01;
			ValutaNumericModel SpesePers = null;
			String messaggio = "";
			// controllare i quadri in funzione del regime del contribuente
			if (posizione.getCampo("TipRedd") == null) {
				SpesePers = (ValutaNumericModel) posizione.getCampo(CalcoliUtili.getCodiceCampoDaMappatura("SPESE_LAV_DIP"));
				messaggio = E_SCONTI_X01_MAGG_F19;
			} else if (CodiciStudio.CodiciStudioService.isLavoroAutonomo(codiceStudio) || posizione.getCampo("TipRedd").getValue().equals("2")) {
				SpesePers = (ValutaNumericModel) posizione.getCampo(CalcoliUtili.getCodiceCampoDaMappatura("G_SPESE_PREST_LAV_DIP"));
				messaggio = E_SCONTI_X01_MAGG_G05;
			} else {
				SpesePers = (ValutaNumericModel) posizione.getCampo(CalcoliUtili.getCodiceCampoDaMappatura("SPESE_LAV_DIP"));
				messaggio = E_SCONTI_X01_MAGG_F19;
			}
			if (X01Appoggio > Double.valueOf(SpesePers.getValue()).doubleValue()) {
				vecMsgErrori.addElement(messaggio);
				return false;
			} else {
				// Once the sum fits, the apprentice fields S00 to S05 return to their defaults.
				setDefaultValueSconti("S00");
				setDefaultValueSconti("S01");
				setDefaultValueSconti("S02");
				setDefaultValueSconti("S03");
				setDefaultValueSconti("S04");
				setDefaultValueSconti("S05");
				return true;
			}
		} catch (Exception e) {
			// Any failure is logged and reported as a pass. S fields reset before the failure stay
			// reset.
			MetodiUtili.logEccezioni(e);
			return true;
		}
	}

	/**
	 * Getters
	 */
	public Hashtable getCampi() {
		return componentiModelSconti;
	}

	public GericoModel getCampo(String codice) {
		return (GericoModel) componentiModelSconti.get(codice);
	}

	public String getCampoPosizione(String codice) {
		return posizione.getCampo(codice).getValue();
	}

	public String getCodiceStudio() {
		return codiceStudio;
	}

	/**
	 * recupera un dato di tipo Double all'interno del componente Riduzioni
	 */
	public double getDoubleValueSconti(String code) throws Exception {
		// A missing code or a model that is neither NumericModel nor ToggleButtonModelGerico
		// throws. An unparsable value throws from the Double constructor.
		GericoModel gm = getCampo(code);
		if (gm == null) {
			throw new Exception();
		} else {
			String app = "";
			if (gm instanceof NumericModel) {
				app = ((NumericModel) gm).getValue();
				return new Double(app).doubleValue();
			} else if (gm instanceof ToggleButtonModelGerico) {
				app = ((ToggleButtonModelGerico) gm).getValue();
				return new Double(app).doubleValue();
			}
		}
		throw new Exception();
	}

	/**
	 * recupera un dato di tipo Double all'interno del componente generico
	 */
	public double getDoubleValueStudio(String code) throws Exception {
		GericoModel gm = posizione.getCampo(code);
		if (gm == null) {
			throw new Exception();
		} else {
			String app = "";
			if (gm instanceof NumericModel) {
				app = ((NumericModel) gm).getValue();
				return new Double(app).doubleValue();
			}
		}
		throw new Exception();
	}

	public Posizione getPosizione() {
		return posizione;
	}

	/**
	 * recupera un dato di tipo String all'interno del componente Riduzioni
	 */
	public String getStringValueSconti(String code) throws Exception {
		GericoModel gm = getCampo(code);
		if (gm == null) {
			throw new Exception();
		} else {
			String app = "";
			if (gm instanceof ValutaNumericModel) {
				app = ((ValutaNumericModel) gm).getPrintValue();
				return app;
			}
		}
		throw new Exception();
	}

	public Vector getVecCampiErrati() {
		return vecCampiErrati;
	}

	public Vector getVecMsgErrori() {
		return vecMsgErrori;
	}
	/**
	 * inizializza le componenti del bean
	 */
	private void initialize() {
		vecMsgErrori = new Vector();
		vecCampiErrati = new Vector();
	}

	/**
	 * recupera e verifica il periodo di impposta
	 */
	private Boolean[] isAnnoRiferimento(int anno, int mesi, int mm) {

		Boolean[] risultato = new Boolean[3];
		Boolean vero = new Boolean(true);
		Boolean falso = new Boolean(false);
		risultato[0] = falso;
		risultato[1] = falso;
		risultato[2] = falso;
		if (anno < 2016) {
			risultato[0] = vero;
			return risultato;
		}
		if (anno > 2017) {
			risultato[2] = vero;
			return risultato;
		}
		int mesi2 = 12 - mesi;
		int diff = mm - mesi2;
		if (diff <= 0) {
			if (anno == 2016) {
				risultato[0] = vero;
			} else if (anno == 2017) {
				risultato[1] = vero;
			}
		} else {
			if (anno == 2016) {
				risultato[1] = vero;
			} else if (anno == 2017) {
				risultato[2] = vero;
			}
		}

		return risultato;

	}

	/**
	 * presenzaCampi: relativo verifica 
	 */
	public boolean presenzaCampi(String[] campi) {
		try {
			for (int i = 0; i < campi.length; i++) {
				// Returns true at the first field not at its default. A code missing from
				// posizione is caught and logged, and the fields after it are not checked.
				if (!(posizione.getCampo(campi[i])).isDefaultValue()) {
					return true;
				}
			}
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		return false;
	}

	public void setCodiceStudio(String codice) {
		codiceStudio = codice;
	}

	/**
	 * Imposta il campo con valore di default
	 */
	public void setDefaultValueSconti(String code) throws Exception {
		GericoModel gm = getCampo(code);
		if (gm == null) {
			throw new Exception("Non esiste un componente GericoModel con codice " + code);
		}
		if (gm instanceof ValutaNumericModel) {
			((ValutaNumericModel) gm).setDefaultValue();
		} else if (gm instanceof ToggleButtonModelGerico) {
			((ToggleButtonModelGerico) gm).setDefaultValue();
		} else
			gm.setDefaultValue();
	}

	/**
	 * imposta un dato di tipo Double all'interno del componente generico
	 */
	public void setDoubleValueStudio(String code, double value) throws Exception {
		GericoModel gm = posizione.getCampo(code);
		if (gm == null) {
			throw new Exception("Non esiste un componente GericoModel con codice " + code);
		}
		if (gm instanceof ValutaNumericModel) {
			((ValutaNumericModel) gm).setValue(String.valueOf((long) value));
		} else if (gm instanceof ToggleButtonModelGerico) {
			((ToggleButtonModelGerico) gm).setValue(String.valueOf((long) value));
		} else
			gm.setValue(String.valueOf((long) value));
	}

	public void setNomeFile(String nome) {
		nomeFile = nome;
	}

	/**
	 * imposta un valore numerico all'interno del componente Riduzioni
	 */
	public void setStringValueSconti(String code, long value) throws Exception {
		GericoModel gm = getCampo(code);
		if (gm == null) {
			throw new Exception("Non esiste un componente GericoModel con codice " + code);
		}
		if (gm instanceof ValutaNumericModel) {
			((ValutaNumericModel) gm).setValue(String.valueOf(value));
		} else
			gm.setValue(String.valueOf(value));
	}

	public Vector getSpecificheRiduzioni(String nomeFile) {
		Vector infoSpecRid = null;
		try {
			// Legge il file delle specifiche delle riduzioni
			String[] spec = null;
			LettoreRisorse lettoreRisorse = new LettoreRisorse();
			BufferedReader reader = lettoreRisorse.leggiFileDaJar(nomeFile);
			StringTokenizer st = null;
			String linea = reader.readLine();
			infoSpecRid = new Vector();
			while (linea != null) {
				st = new StringTokenizer(linea, "*");
				spec = new String[2];
				// The first token is the text before the first '*'. The description is taken from
				// character 4 onward, regardless of where the '*' falls.
				spec[0] = st.nextToken();
				spec[1] = linea.substring(4);
				infoSpecRid.addElement(spec);
				linea = reader.readLine();
			}
			reader.close();
			return infoSpecRid;
		} catch (FileNotFoundException fnf) {
			// The "E" marker is added just before its message, so the two entries always come in
			// pairs.
			vecMsgErrori.addElement("E");
			vecMsgErrori.addElement("Base informativa danneggiata: la directory dati risulta essere vuota. Reinstallare il pacchetto.");
			return null;
		} catch (IOException io) {
			vecMsgErrori.addElement("E");
			vecMsgErrori.addElement("Base informativa danneggiata: la directory dati risulta essere vuota. Reinstallare il pacchetto.");
			return null;
		}
	}
}
