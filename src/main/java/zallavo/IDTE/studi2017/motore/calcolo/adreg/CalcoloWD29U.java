package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.v2016.NumeroAddettiA19AlNettoCIG;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Computes the variable vectors for the WD29U study: the AD vector and the regression vector. Both
 * are positional, so the order of the add calls is part of the contract with whatever reads them.
 */
public class CalcoloWD29U extends CalcoloV2016 {
	
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WD29U 2015 - Versione 1_2.xls";
	
	public CalcoloWD29U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Builds the AD vector. Each value is read from a form field and appended in a fixed order,
	 * and the last two are the summed areas from the local units. Reordering, inserting or
	 * dropping an add shifts every later position.
	 */
	public Vector getAD() throws Exception {

		Vector<Double> variabiliAD = new Vector<Double>();

		/*
		 * C - RAPPORTI COMMERCIALI
		 */
		
		/*
		 * Rapporti commerciali con clienti
		 */

		// Clienti del Committente di tipo Impresa Edile (Valore %)
		double TIPCLI_IMPRESA_EDILE_P = this.getDoubleValue("C00601");
		variabiliAD.add(Double.valueOf(TIPCLI_IMPRESA_EDILE_P));

		// Clienti del Committente di tipo Impresa Manifatturiera (Valore %)
		double TIPCLI_IMPRESA_MANIFAT_P = this.getDoubleValue("C00701");
		variabiliAD.add(Double.valueOf(TIPCLI_IMPRESA_MANIFAT_P));

		/*
		 * D - MATERIALI LAVORATI DAL COMMITTENTE
		 */
		
		/*
		 * Composizione percentuale dei materiali lavorati
		 */

		// Percentuale gesso (Valore %)
		double MATPROD_GESSO_P = this.getDoubleValue("D00401");
		variabiliAD.add(Double.valueOf(MATPROD_GESSO_P));

		// Percentuale tondino (Valore %)
		double MATPROD_TONDINO_P = this.getDoubleValue("D00501");
		variabiliAD.add(Double.valueOf(MATPROD_TONDINO_P));

		/*
		 * Altre caratteristiche dei materiali lavorati
		 */

		// Realizza/detiene la fase di betonaggio? (S/N)
		double FASE_BETONAGGIO_SN = this.getDoubleValue("D00801");
		variabiliAD.add(Double.valueOf(FASE_BETONAGGIO_SN));
		
		// Realizza/detiene la fase di realizzaz. armature? (S/N)
		double FASE_REALIZZAZ_ARMATURE_SN = this.getDoubleValue("D00901");
		variabiliAD.add(Double.valueOf(FASE_REALIZZAZ_ARMATURE_SN));
		
		// Realizza/detiene la fase di installaz. di manufatti in cls con travi separate/acciaio/solai latero-cementizi? (S/N)
		double FASE_INSTALLAZ_SN = this.getDoubleValue("D01501");
		variabiliAD.add(Double.valueOf(FASE_INSTALLAZ_SN));

		/*
		 * Composizione percentuale merci prodotte
		 */

		// Percentuale calcestruzzo (Valore %)
		double MERCE_CALCESTRUZZO_P = this.getDoubleValue("D01901");
		variabiliAD.add(Double.valueOf(MERCE_CALCESTRUZZO_P));

		// Percentuale elementi prefabbricati portanti (Valore %)
		double MERCE_PREFAB_PORTANTE_P = this.getDoubleValue("D02001");
		variabiliAD.add(Double.valueOf(MERCE_PREFAB_PORTANTE_P));

		// Percentuale altri elementi prefabbricati (Valore %)
		double MERCE_PREFAB_ALTRO_P = this.getDoubleValue("D02101");
		variabiliAD.add(Double.valueOf(MERCE_PREFAB_ALTRO_P));

		// Percentuale elementi prefabbricati per pavimentaz. (Valore %)
		double MERCE_PREFAB_PAVIM_P = this.getDoubleValue("D02201");
		variabiliAD.add(Double.valueOf(MERCE_PREFAB_PAVIM_P));

		// Percentuale arredo urbano (Valore %)
		double MERCE_ARREDO_URBANO_P = this.getDoubleValue("D02301");
		variabiliAD.add(Double.valueOf(MERCE_ARREDO_URBANO_P));

		// Percentuale solai (Valore %)
		double MERCE_SOLAIO_P = this.getDoubleValue("D02401");
		variabiliAD.add(Double.valueOf(MERCE_SOLAIO_P));

		// Percentuale altro (Valore %)
		double MERCE_ALTRO_P = this.getDoubleValue("D02701");
		variabiliAD.add(Double.valueOf(MERCE_ALTRO_P));

		/*
		 * Altre caratteristiche delle merci prodotte
		 */

		//Calcestruzzo: effettua ulteriori trattamenti? (S/N)
		double MERCE_CALCESTRUZZO_SN = this.getDoubleValue("D03301");
		variabiliAD.add(Double.valueOf(MERCE_CALCESTRUZZO_SN));

		//Tubo: effettua ulteriori trattamenti? (S/N)
		double MERCE_TUBO_SN = this.getDoubleValue("D04201");
		variabiliAD.add(Double.valueOf(MERCE_TUBO_SN));

		//Piastra: effettua ulteriori trattamenti? (S/N)
		double MERCE_PIASTRA_SN = this.getDoubleValue("D04501");
		variabiliAD.add(Double.valueOf(MERCE_PIASTRA_SN));

		//Blocco: effettua ulteriori trattamenti? (S/N)
		double MERCE_BLOCCO_SN = this.getDoubleValue("D04601");
		variabiliAD.add(Double.valueOf(MERCE_BLOCCO_SN));

		//Decorativo: effettua ulteriori trattamenti? (S/N)
		double MERCE_DECORATIVO_SN = this.getDoubleValue("D05001");
		variabiliAD.add(Double.valueOf(MERCE_DECORATIVO_SN));
		
		/*
		 * E - ATTREZZATURE LOGISTICHE E DI TRATTAMENTO DELLE MATERIE
		 */
		
		// Quantità autobetonierie con pompa
		double QE_AUTOBET_POMPA_N = this.getDoubleValue("E00301");
		variabiliAD.add(Double.valueOf(QE_AUTOBET_POMPA_N));

		// Quantità autobetonierie senza pompa
		double QE_AUTOBET_NOPOMPA_N = this.getDoubleValue("E00401");
		variabiliAD.add(Double.valueOf(QE_AUTOBET_NOPOMPA_N));

		// Quantità Dumper
		double QE_DUMPER_N = this.getDoubleValue("E00801");
		variabiliAD.add(Double.valueOf(QE_DUMPER_N));

		// Quantità Piegtrici elettriche
		double QE_PIEGATRICE_ELETTR_N = this.getDoubleValue("E01501");
		variabiliAD.add(Double.valueOf(QE_PIEGATRICE_ELETTR_N));

		// Quantità Tubiere
		double QE_TUBIERE_N = this.getDoubleValue("E02001");
		variabiliAD.add(Double.valueOf(QE_TUBIERE_N));

		// Numero addetti
		INumeroAddetti numAddettiA19 = this.getNumeroAddetti();
		double ADD_N = numAddettiA19.getADD_N(this);
		variabiliAD.add(Double.valueOf(ADD_N));
 
		/*
		 * B - QUADRO ANAGRAFICA
		 */

		double CUM_MAG_EST_MQ = this.getSommaUnitaLocali("B00701");
		variabiliAD.add(Double.valueOf(CUM_MAG_EST_MQ));

		double CUM_PROD_MQ = this.getSommaUnitaLocali("B00401");
		variabiliAD.add(Double.valueOf(CUM_PROD_MQ));
		
		
		return variabiliAD;
	}

	/**
	 * Builds the regression vector in a fixed order. Positions 3 and 4 are listed in
	 * getElencoProgressiviVariabiliRegressioneDaScorporare, so any change here must keep that list
	 * in step.
	 */
	public Vector getRegressione() throws Exception {

		Vector<Double> variabiliReg = new Vector<Double>();

		ICosti formuleCosti = this.getCosti();  

		double POND = getPonderazioneMesi();
		
		double VBS_EURO = this.getVbs().getVBS_EURO();
		
		double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
		variabiliReg.add(Double.valueOf(AL_COSTI_SPS_EURO));
		
		double CVPROD_POS_EURO = this.getCvProd().getCVPROD_POS_EURO();
		// When KNNUCV is exactly "-1" (case ignored), KNMACV is added on top of the computed cost.
		// With a null or any other value, the computed cost stays as it is. The null check
		// prevents the cast and the call from failing when the key is absent.
		if (this.posizione.get("KNNUCV") != null && ((String)this.posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
			CVPROD_POS_EURO +=  getDoubleValue("KNMACV");
		}
		variabiliReg.add(Double.valueOf(CVPROD_POS_EURO));

		double SOCI_COL_N = this.getNumeroAddetti().getSOCI_COL_N(this);
		variabiliReg.add(Double.valueOf(SOCI_COL_N));
		
		double DF2RET = getSommaDifferenzialiComunali("diffsdcomp1.txt", 
				"B00101" , new String [] {"B00101"}, false);
		// Rounds to four decimals before multiplying. For example, 1.23456 becomes 1.2346, so
		// SOCI_COL_RETR with 2 partners is 2.4692.
		DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);
		double SOCI_COL_RETR = SOCI_COL_N * DF2RET; 
		variabiliReg.add(Double.valueOf(SOCI_COL_RETR));

		/******************************************************************************
		 * TRASFORMAZIONI
		 ******************************************************************************/

		double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
		variabiliReg.add(Double.valueOf(TOT_COSTI));

		// Capping before the power limits the term at large turnover. For example, 4,000,000 is
		// treated as 2,500,000, then raised to 0.1 and scaled by POND.
		double VBS_01_EURO_2500000 = potenza(MIN(VBS_EURO, 2500000), 0.1) * POND;
		variabiliReg.add(Double.valueOf(VBS_01_EURO_2500000));

		double VBS_03_EURO = potenza(VBS_EURO, 0.3) * POND;
		variabiliReg.add(Double.valueOf(VBS_03_EURO));

		double VBS_03_EURO_1500000 = potenza(MIN(VBS_EURO, 1500000), 0.3) * POND;
		variabiliReg.add(Double.valueOf(VBS_03_EURO_1500000));

		double VBS_04_EURO_2000000 = potenza(MIN(VBS_EURO, 2000000), 0.4) * POND;
		variabiliReg.add(Double.valueOf(VBS_04_EURO_2000000));

		double VBS_06_EURO_2000000 = potenza(MIN(VBS_EURO, 2000000), 0.6) * POND;
		variabiliReg.add(Double.valueOf(VBS_06_EURO_2000000));

		return variabiliReg;
	}
	/**
	 * These are progressive positions within the regression vector built by getRegressione. They
	 * must name the entries intended to be separated out whenever that vector's order changes.
	 */
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare()
	{
		//Preparo un array con la lista delle posizioni progressive di variabili 
		//che devono essere scorporate 
		int [] listaPosizioniAttributiDaScorporare = {3,4,};
		return listaPosizioniAttributiDaScorporare;
	}

	/**
	 * The range settings sum the listed B fields across local units. Unlike WD30U, B00801 is not
	 * in this list.
	 */
	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile061()
	{
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma(
				"gentr.txt",
				"B00101", 
				new String[]{"B00401","B00501", "B00601" , "B00701" , "B00901" },
				null,false, false);
	}
	
	public INumeroAddetti getNumeroAddetti(IPonderazione ponderazione) throws Exception
	{
		return new NumeroAddettiA19AlNettoCIG(this.getPosizione(),ponderazione);
	}

}
