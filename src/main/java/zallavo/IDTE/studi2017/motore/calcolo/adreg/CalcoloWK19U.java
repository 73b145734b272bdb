package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.libreria.gerico.CodiceCampo;
import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.associazioni.FattoreCorrettivoAssociazioni;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.individuale.FattoreCorrettivoIndividuale;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPesoSSN;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConEtaProf;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConSconto;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.motore.common.calcolo.Ricalcolo;
import zallavo.IDTE.studi2017.v8e1moto.Esito;

import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * Cartella di lavoro WK19U 2015 - Versione 1_2
 *
 */
public class CalcoloWK19U extends CalcoloV2016 implements IStudioConOreSettimane, IPesoSSN, IStudioConSconto, IStudioConEtaProf {

	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WK19U 2015 - Versione 1_2.xlsx";
	
	public static final String CODICE_INCREMENTO_COEFFPRIV = "ricalcoloCOEFFPRIV";


	public CalcoloWK19U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Metodo di calcolo delle AD
	 * */
	@Override
	public Vector getAD() throws Exception {

		// creazione del vettore contenente tutte le variabili AD
		Vector<Double> variabiliAD = new Vector<Double>();

		// dichiarazione dei campi ND e SD necessari
		double D00101 = getDoubleValue("D00101");
		double D00201 = getDoubleValue("D00201");
		double D00301 = getDoubleValue("D00301");
		double D00701 = getDoubleValue("D00701");
		double D00801 = getDoubleValue("D00801");
		double D00901 = getDoubleValue("D00901");
		double D01001 = getDoubleValue("D01001");
		double D01201 = getDoubleValue("D01201");
		double D01701 = getDoubleValue("D01701");
		double D02901 = getDoubleValue("D02901");
		double D04201 = getDoubleValue("D04201");

		// dichiarazione dei campi ZD
		double Z00101 = getDoubleValue("Z00101");
		double Z00201 = getDoubleValue("Z00201");
		double Z00301 = getDoubleValue("Z00301");
		double Z00401 = getDoubleValue("Z00401");
		double Z00501 = getDoubleValue("Z00501");

		//inizializzo i campi utilizzati per il calcolo delle AD
		double QCD_ASSIST_FORF_P = D04201;
		// Variables are read back by position, so the order of the add calls must not change.
		// QCD_ASSIST_FORF_P comes first, then the MONO block, then the PLURI block.
		variabiliAD.add(QCD_ASSIST_FORF_P);

		double MONOCOMM = 0.00;
		// MONOCOMM and PLURICOM never both hold a value. Above 50 only MONOCOMM is set (60 gives
		// 60), and up to 50 inclusive only PLURICOM is set (30 gives 70, 50 gives 50). Keep the
		// two thresholds complementary.
		if(D02901 > 50) {
			MONOCOMM = D02901;	//MONOCOMM viene assegnato solo se --> supera il 50%
		}

		//settaggio della RIABILITAZ
		double RIABILITAZ = 0.00;
		if(Z00101 == 1 || 
				Z00201 == 1 ||
				Z00301 == 1 ||
				Z00401 == 1 ||
				Z00501 == 1 ||
				D00801 == 1 ||
				D00901 == 1 ||
				D01001 == 1 ||
				D01201 == 1 ||
				D01701 == 1 ) {
			RIABILITAZ = 1.00;
		}

		double NO_INFE_RIAB = 0.00;
		//NO_INFE_RIAB vale 1 se RIABILITAZ e D00701 sono entrambi nulli
		if(RIABILITAZ + D00701 == 0) {
			NO_INFE_RIAB = 1.00;
		}

		double MONO_ALTRA_ALTRO = (MONOCOMM * D00301 * NO_INFE_RIAB / 100);
		variabiliAD.add(MONO_ALTRA_ALTRO);

		double MONO_ALTRA_INFER = (MONOCOMM * D00301 * D00701 / 100);
		variabiliAD.add(MONO_ALTRA_INFER);

		double MONO_ALTRA_RIAB = (MONOCOMM * D00301 * RIABILITAZ / 100);
		variabiliAD.add(MONO_ALTRA_RIAB);

		double MONO_DOMIC_INFER = (MONOCOMM * D00101 * D00701 / 100);
		variabiliAD.add(MONO_DOMIC_INFER);

		// (1 - D00701) acts as the complement of D00701 when that field is 0 or 1.
		double MONO_DOMIC_NOINFER = (MONOCOMM * D00101 * (1-D00701) / 100);
		variabiliAD.add(MONO_DOMIC_NOINFER);

		double MONO_STUD_NORIAB = (MONOCOMM * D00201 * (1 - RIABILITAZ) / 100);
		variabiliAD.add(MONO_STUD_NORIAB);

		double MONO_STUD_RIAB = (MONOCOMM * D00201 * RIABILITAZ / 100);
		variabiliAD.add(MONO_STUD_RIAB);

		// PLURICOM is the complement of D02901, not D02901 itself. At exactly 50 the position
		// falls in the pluri branch.
		double PLURICOM = 0.00;
		if(D02901 <= 50) {
			PLURICOM = 100 - D02901;
		}

		double PLURI_ALTRA_ALTRO = (PLURICOM * D00301 * NO_INFE_RIAB / 100);
		variabiliAD.add(PLURI_ALTRA_ALTRO);

		double PLURI_ALTRA_INFER = (PLURICOM * D00301 * D00701 / 100);
		variabiliAD.add(PLURI_ALTRA_INFER);

		double PLURI_ALTRA_RIAB = (PLURICOM * D00301 * RIABILITAZ / 100);
		variabiliAD.add(PLURI_ALTRA_RIAB);

		double PLURI_DOMIC_ALTRO = (PLURICOM * D00101 * NO_INFE_RIAB / 100);
		variabiliAD.add(PLURI_DOMIC_ALTRO);

		double PLURI_DOMIC_INFER = (PLURICOM * D00101 * D00701 / 100);
		variabiliAD.add(PLURI_DOMIC_INFER);

		double PLURI_DOMIC_RIAB = (PLURICOM * D00101 * RIABILITAZ / 100);
		variabiliAD.add(PLURI_DOMIC_RIAB);

		double PLURI_STUDIO_NORIAB = (PLURICOM * D00201 * (1 - RIABILITAZ) / 100);
		variabiliAD.add(PLURI_STUDIO_NORIAB);

		double PLURI_STUDIO_RIAB = (PLURICOM * D00201 * RIABILITAZ / 100);
		variabiliAD.add(PLURI_STUDIO_RIAB);

		return variabiliAD;

	}

	/**
	 * Metodo di calcolo delle variabili Regressioni
	 * */
	@Override
	public Vector getRegressione() throws Exception {

		// creazione del vettore contenente tutte le variabili di regressione
		Vector<Double> variabiliReg = new Vector<Double>();

		//calcolo il POND
		double POND = getPonderazioneMesi();

		//per TERPOND devo richiamare il getClustersTerritoriali sempre ponderati
		String[] campiNecessariUnitaCompilata = new String [] {"B00101"};
		// The same file, field and flags are used by getImpostazioniRangeVentile015. Keep the two
		// calls aligned.
		double[] TERPOND = getClustersTerritoriali("sgprovtr.txt", "B00101",  campiNecessariUnitaCompilata, true, true);
		// impostare la variabile TERPOND con i valori calcolati
		impostaTerrPonderata(TERPOND);
		
		double unitaLocaliCompilate = getUnitaLocaliCompilate(campiNecessariUnitaCompilata);

		//creo i due campi TerPond01 TerPond04
		double terrPond1 = TERPOND[1];
		// TERPOND must have at least five elements. Only clusters 1 and 4 feed TEMPO_IA25.
		double terrPond4 = TERPOND[4];

		double DF2RED = getSommaDifferenzialiProvinciali("diffprovredd.txt", "B00101", new String [] {"B00101"}, false, true);
		// DF2RED is rounded to 4 decimals before every use in SSN_TEMPO_REDD_I and
		// SSN_TEMPO_REDD_A.
		DF2RED = CalcoliUtili.roundSas8(DF2RED, 4);

		if(tipoReddito == 1) {
			calcolaRegressioneImpresa(variabiliReg, POND, DF2RED, unitaLocaliCompilate, terrPond1, terrPond4);
		} else if(tipoReddito == 2){
			calcolaRegressioneProfessionisti(variabiliReg, POND, DF2RED, unitaLocaliCompilate, terrPond1, terrPond4);
		} else {
			// Only tipoReddito 1 (impresa) and 2 (professionisti) are supported; any other value
			// stops the calculation.
			throw new Exception("Valore tipo reddito non valido: " + tipoReddito + ", Studio : " + getCodiceStudio());
		}

		return variabiliReg;

	}

	/**
	 * Metodo di calcolo delle regressioni nel caso studio in impresa
	 * 
	 * @param variabiliReg vettore di double con le variabili Reg
	 * @param POND ponderazione dei mesi
	 * @param DF2RED differenziale provinciale
	 * @param unitaLocaliCompilate numero di unità locali
	 * @param terrPond1 
	 * @param terrPond4
	 * @throws Exception
	 */
	private void calcolaRegressioneImpresa(Vector<Double> variabiliReg, double POND, double DF2RED, double unitaLocaliCompilate, double terrPond1, double terrPond4) throws Exception {
		double TEMPO_I = 0;

		if(isCodFisc()) {	

			double A00601_NEW = getDoubleValue("A00601_NEW");
			double A00701_NEW = getDoubleValue("A00701_NEW");
			double A00801_NEW = getDoubleValue("A00801_NEW");

			// The 1 counts the holder alongside the fields A00601_NEW, A00701_NEW and A00801_NEW.
			// With those at 1, 0 and 0 the divisor is 2, and TEMPO_I = IFAT_CORR * 2400 * 2.
			double dividendo = 1 + A00601_NEW + A00701_NEW + A00801_NEW;

			//calcolo del FAT_CORR
			FattoreCorrettivoIndividuale fci = new FattoreCorrettivoIndividuale();
			double IFAT_CORR = 0;

			IFAT_CORR = fci.calcola(this, this, dividendo);

			TEMPO_I = IFAT_CORR * 2400 *  dividendo;

		} else {

			double A00701_NEW = getDoubleValue("A00701_NEW");
			double A00801_NEW = getDoubleValue("A00801_NEW");
			double A00901_NEW = getDoubleValue("A00901_NEW");
			double A01001_NEW = getDoubleValue("A01001_NEW");

			// Associations have no leading 1 here. If all four fields are zero, TEMPO_I is 0
			// whatever IFAT_CORR is.
			double familiariSociOAssociati = A00701_NEW + A00801_NEW + A00901_NEW + A01001_NEW;

			//calcolo del FAT_CORR
			FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
			double IFAT_CORR = 0;

			IFAT_CORR = fca.calcola(this, this, familiariSociOAssociati);
			TEMPO_I = IFAT_CORR * 2400 * familiariSociOAssociati;

		}

		//dichiaro i campi utili per calcolare il resto delle regressioni 
		double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
		double AL_COSTI_SPS_EURO = getCosti().getAL_COSTI_SPS_EURO();
		double VBS_EURO = getVbs().getVBS_EURO();

		//calcolo la variabile PESO_SSN_I
		double PESO_SSN_I = getPesoSSN();
		//definizione delle COEFFPRIV_PESO_SSN_I
		double COEFFPRIV_I = 1 - PESO_SSN_I;

		//se presente, COEFFPRIV_I assume il valore impostato per il ricalcolo
		if (posizione.containsKey(CODICE_INCREMENTO_COEFFPRIV)) {
			// The ricalcolo key, when present, replaces 1 - PESO_SSN entirely. applicaSconto sets
			// it to 1.0, so the recalculated estimate applies no SSN reduction to any SSN_
			// variable.
			COEFFPRIV_I= getDoubleValue(CODICE_INCREMENTO_COEFFPRIV);
		}

		double SSN_AL_COSTI_SPS = AL_COSTI_SPS_EURO * COEFFPRIV_I;
		variabiliReg.add(SSN_AL_COSTI_SPS);

		double SSN_CVPROD_POS = CVPROD_POS_EURO * COEFFPRIV_I;
		variabiliReg.add(SSN_CVPROD_POS);

		double TEMPO_I25 = calcolaTEMPO_IA25(TEMPO_I, unitaLocaliCompilate, terrPond1, terrPond4);

		double SSN_TEMPO_I25 = TEMPO_I25 * COEFFPRIV_I;
		variabiliReg.add(SSN_TEMPO_I25);

		double SSN_TEMPO_REDD_I = TEMPO_I * DF2RED * COEFFPRIV_I;
		variabiliReg.add(SSN_TEMPO_REDD_I);

		// calcolo la variabile d'appoggio TOT_COSTI
		double TOT_COSTI = AL_COSTI_SPS_EURO + CVPROD_POS_EURO;

		double SSN_TOT_COSTI = TOT_COSTI * COEFFPRIV_I;
		variabiliReg.add(SSN_TOT_COSTI);

		// The square root of VBS_EURO is scaled by the month weighting, like SSN_VBS_POND.
		double SSN_VBS_05_EURO = potenza(VBS_EURO, 0.5) * POND * COEFFPRIV_I;
		variabiliReg.add(SSN_VBS_05_EURO);

		double SSN_VBS_POND = VBS_EURO * POND * COEFFPRIV_I;
		variabiliReg.add(SSN_VBS_POND);
	}

	/**
	 * Metodo di calcolo delle regressioni nel caso studio con professionisti
	 * 
	 * @param variabiliReg vettore di double con le variabili Reg
	 * @param POND ponderazione dei mesi
	 * @param DF2RED differenziale provinciale
	 * @param unitaLocaliCompilate numero di unita locali compilate
	 * @param terrPond1 
	 * @param terrPond4
	 * @throws Exception
	 */
	private void calcolaRegressioneProfessionisti(Vector<Double> variabiliReg, double POND, double DF2RED, double unitaLocaliCompilate, double terrPond1, double terrPond4) throws Exception {

		//REGRESSIONI PROFESSIONISTI

		//dichiaro i campi utili per calcolare le regressioni PROF
		double G00501 = getDoubleValue("G00501");
		double G00601 = getDoubleValue("G00601");
		double G00701 = getDoubleValue("G00701");
		double G00801 = getDoubleValue("G00801");
		double G00901 = getDoubleValue("G00901");
		double G01401 = getDoubleValue("G01401");
		double A00601_PROF_NEW = getDoubleValue("A00601_PROF_NEW");

		//calcolo la variabile PESO_SSN
		double PESO_SSN_A = getPesoSSN();

		//definizione delle COEFFPRIV_PESO_SSN_A
		double COEFFPRIV_A = 1 - PESO_SSN_A;

		//se presente, COEFFPRIV_A assume il valore impostato per il ricalcolo
		if (posizione.containsKey(CODICE_INCREMENTO_COEFFPRIV)) {
			// The same override as in the impresa branch. A value of 1.0 removes the SSN weight
			// from every professional variable.
			COEFFPRIV_A= getDoubleValue(CODICE_INCREMENTO_COEFFPRIV);
		}

		//richiamo il metodo di calcolo per la determinazione del ETA_PROF
		double ETA_PROF = calcolaEtaProf();

		double TEMPO_A = 0;

		if(isCodFisc()) {	//soggetto individuale

			//calcolo del FAT_CORR per determinare TEMPO_A
			FattoreCorrettivoIndividuale fci = new FattoreCorrettivoIndividuale();
			// An individual professional counts as one person, so TEMPO_A = FAT_CORR * 2400.
			double FAT_CORR = fci.calcola(this, this, 1.0);
			TEMPO_A = FAT_CORR * 2400;

		} else {	//nel caso di associazione

			//calcolo del FAT_CORR per determinare TEMPO_A
			FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
			double FAT_CORR = fca.calcola(this, this, A00601_PROF_NEW);
			// For associations the time scales with A00601_PROF_NEW, and it is 0 when that field
			// is 0.
			TEMPO_A = FAT_CORR * 2400 * A00601_PROF_NEW;

		}


		double SSN_ALTRO_SPS2 = G00901 * COEFFPRIV_A;
		variabiliReg.add(SSN_ALTRO_SPS2);

		double SSN_CONS = G00801 * COEFFPRIV_A;
		variabiliReg.add(SSN_CONS);

		// This variable is the sum of SSN_CONS and SSN_ALTRO_SPS2.
		double SSN_CONS_ALSPE2 = (G00801 + G00901) * COEFFPRIV_A;
		variabiliReg.add(SSN_CONS_ALSPE2);

		double SSN_SPSLAVTERZ = (G00501 + G00601 + G00701) * COEFFPRIV_A;
		variabiliReg.add(SSN_SPSLAVTERZ);		

		double TEDA3A4 = 0;

		// The age bands overlap: TEFINOA2 and TEFINOA4 are both set for ages 0 to 2. A non-integer
		// age such as 2.5 falls only in TEFINOA4, and an age between 4 and 5 falls in none of the
		// bands.
		if((ETA_PROF >= 3) && (ETA_PROF <= 4)) {
			TEDA3A4 = TEMPO_A;
		}

		double SSN_TEDA3A4 = TEDA3A4 * COEFFPRIV_A;
		variabiliReg.add(SSN_TEDA3A4);

		double TEDA5A8 = 0;

		if((ETA_PROF >= 5) && (ETA_PROF <= 8)) {
			TEDA5A8 = TEMPO_A;
		}

		double SSN_TEDA5A8 = TEDA5A8 * COEFFPRIV_A;
		variabiliReg.add(SSN_TEDA5A8);

		double TEFINOA2 = 0;

		if((ETA_PROF >= 0) && (ETA_PROF <= 2)) {
			TEFINOA2 = TEMPO_A;
		}

		double SSN_TEFINOA2 = TEFINOA2 * COEFFPRIV_A;
		variabiliReg.add(SSN_TEFINOA2);

		double TEFINOA4 = 0;

		if((ETA_PROF >= 0) && (ETA_PROF <= 4)) {
			TEFINOA4 = TEMPO_A;
		}

		double SSN_TEFINOA4 = TEFINOA4 * COEFFPRIV_A;
		variabiliReg.add(SSN_TEFINOA4);

		double TEMPO_A25 = calcolaTEMPO_IA25(TEMPO_A, unitaLocaliCompilate, terrPond1, terrPond4);

		double SSN_TEMPO_A25 = TEMPO_A25 * COEFFPRIV_A;
		variabiliReg.add(SSN_TEMPO_A25);

		double SSN_TEMPO_REDD_A = TEMPO_A * DF2RED * COEFFPRIV_A;
		variabiliReg.add(SSN_TEMPO_REDD_A);
		
		// This total adds the third-party work fields to the two SSN_CONS_ALSPE2 fields.
		double SSN_TOT_SPE2 = (G00501 + G00601 + G00701 + G00801 + G00901) * COEFFPRIV_A;
		variabiliReg.add(SSN_TOT_SPE2);

		// G01401 takes the month weighting POND, the counterpart of SSN_VBS_POND for impresa.
		double SSN_VBS_PROF = G01401 * POND * COEFFPRIV_A;
		variabiliReg.add(SSN_VBS_PROF);
	}

	/**
	 * Calcolo di TEMPO_IA25
	 * 
	 * @param TEMPO_IA
	 * @param unitaLocaliCompilate
	 * @param terrPond1 
	 * @param terrPond4
	 * @return
	 */
	private double calcolaTEMPO_IA25(double TEMPO_IA, double unitaLocaliCompilate, double terrPond1, double terrPond4) {
		double TEMPO_IA25 = 0.00;
		if(unitaLocaliCompilate > 0) {
			// Each unit-local share is spread evenly. For example, TEMPO_IA 2400, terrPond1 0.3,
			// terrPond4 0.2 and 2 units give 2400 * 0.5 / 2 = 600.
			TEMPO_IA25 = TEMPO_IA * (terrPond1 + terrPond4) / unitaLocaliCompilate;
		} else {	//nessuna unita locale compilata
			// With no compiled unit, the whole time counts if either territorial share is
			// positive. A negative unit count, or zero units with no positive share, leaves the
			// result at 0.
			if((unitaLocaliCompilate == 0) && (terrPond1 + terrPond4 > 0)) {
				TEMPO_IA25 = TEMPO_IA;
			} //negli altri casi rimane a 0.00
		}
		
		return TEMPO_IA25;
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return null;
	}

	/* (non-Javadoc)
	 * @see zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPesoSSN#getPesoSSN()
	 */
	@Override
	public double getPesoSSN() throws Exception {
		double pesoSSN = 0;

		double D03901 = getDoubleValue("D03901");

		if(tipoReddito == 1) {
			double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
			// For impresa, the SSN weight also depends on CVPROD_POS_EURO. For professionisti it
			// depends on D03901 alone.
			pesoSSN = getPESO_SSN_I(D03901, CVPROD_POS_EURO);
		} else if(tipoReddito == 2){
			pesoSSN = getPESO_SSN_A(D03901);
		} else {
			// This check is repeated here because getPesoSSN is also part of the public IPesoSSN
			// interface.
			throw new Exception("Valore tipo reddito non valido: " + tipoReddito + ", Studio : " + getCodiceStudio());
		}

		return pesoSSN;
	}

	/* (non-Javadoc)
	 * @see zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConEtaProf#calcolaEtaProf()
	 */
	@Override
	public double calcolaEtaProf() throws Exception {
		double ETA_PROF = 0;

		double PERIODO_IMPOSTA_COD = 2016;
		double INIZIO_ANNO_N = getDoubleValue(CodiceCampo.INIZIO_ANNO_N.getCodice());
		double INTERR_ANNO_N = getDoubleValue(CodiceCampo.INTERR_ANNO_N.getCodice());

		if(INIZIO_ANNO_N>0) {
			// The age is counted from the 2016 tax period, minus the years of interruption. For
			// example, 2016 - 2010 - 1 = 5.
			ETA_PROF = PERIODO_IMPOSTA_COD - INIZIO_ANNO_N - INTERR_ANNO_N;
		}else {
			ETA_PROF = 0;
		}

		// Negative or implausible ages (over 100) fall back to 0, the same value used when
		// INIZIO_ANNO_N is missing.
		if(ETA_PROF <0 || ETA_PROF>100) {
			ETA_PROF = 0;
		}
		return ETA_PROF;
	}

	/* (non-Javadoc)
	 * @see zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConSconto#isApplicabile(java.util.Hashtable)
	 */
	@Override
	public boolean isApplicabile(Hashtable posizione) throws Exception {
		// verifica se lo sconto e' indisponibile per il soggetto:
		//se devo escluderlo restituisco un valore false perche non e applicabile
		if (posizione.containsKey("FLAG_SCONTO_DISATTIVO")){
			return false;
		}
		return true;
	}

	/* (non-Javadoc)
	 * @see zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConSconto#applicaSconto(java.util.Hashtable, zallavo.IDTE.studi2017.v8e1moto.Esito)
	 */
	@Override
	public void applicaSconto(Hashtable posizione, Esito esito) throws Exception {
		//genero la mappa degli incrementi da passare al metodo di ricalcolo
		Map mapValoriInc = new Hashtable();

		//il ricalcolo viene eseguito con COEFFPRIV pari a 1
		mapValoriInc.put(CODICE_INCREMENTO_COEFFPRIV, 1.0);

		//richiama il metodo di ricalcolo
		Ricalcolo ricalcolo = new Ricalcolo();
		// KGRIST and KGRIMI are read from the recalculated values. D03901 is read from the
		// original position.
		Hashtable hashValori = ricalcolo.ricalcolo(mapValoriInc, posizione, false);	//genera l'hash Table con i valori ricalcolati

		double D03901 = CalcoliUtili.getDoubleValue("D03901",posizione);
		double STIMA_TEORICO_TOTALE = CalcoliUtili.getDoubleValue("KGRIST",hashValori);

		//si determina il corrispettivo teorico
		double COMPENSO_TEORICO = Math.max(Math.min(STIMA_TEORICO_TOTALE,esito.getRicavoAtteso()+D03901), D03901);

		//si determina il corrispettivo minimo
		double STIMA_MINIMO_TOTALE = CalcoliUtili.getDoubleValue("KGRIMI",hashValori);
		// The minimum fee is clamped the same way, using the minimum revenue.
		double COMPENSO_MINIMO = Math.max(Math.min(STIMA_MINIMO_TOTALE,esito.getRicavoMinimo()+D03901), D03901);

		// Math.round rounds to the nearest whole unit, with halves rounded up.
		esito.setRicavoAtteso(Math.round(COMPENSO_TEORICO));
		esito.setRicavoMinimo(Math.round(COMPENSO_MINIMO));

	}

	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile015() {
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni("sgprovtr.txt", "B00101",  new String [] {"B00101"}, true, true);
	}

	@Override
	public String getCodiceOldCampoOreSettimanali() {
		return "D04001";
	}

	@Override
	public String getCodiceOldCampoSettimaneNellAnno() {
		return "D04101";
	}
}
