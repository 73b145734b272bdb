/*
 * Builds the two ordered input vectors of a scoring model for one photographer/filmmaker study
 * from the values held in the position table given to the constructor. getAD derives activity-mix
 * variables from Z and D fields. getRegressione picks an enterprise path or a professional path
 * from tipoReddito and fills a regression vector. The position of each value in a Vector is its
 * identity for whoever reads it, so adding, removing or reordering any add call shifts every later
 * variable.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.libreria.gerico.CodiceCampo;
import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.associazioni.FattoreCorrettivoAssociazioni;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.individuale.FattoreCorrettivoIndividuale;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConEtaProf;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloYG74U extends CalcoloV2016 implements IStudioConOreSettimane, IStudioConEtaProf {

	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica YG74U 2015 - Versione 1_4.xls";

	/**
	 * Only hands the position table to the base class; every later getDoubleValue and posizione
	 * lookup reads from it.
	 */
	public CalcoloYG74U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	public Vector getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();

		// SEZIONE FOGLI SPECIFICI
		// foto-filmografo

		double Z01901 = getDoubleValue("Z01901");
		double Z02001 = getDoubleValue("Z02001");
		double Z02101 = getDoubleValue("Z02101");
		double Z01101 = getDoubleValue("Z01101");
		double Z01201 = getDoubleValue("Z01201");
		double Z01301 = getDoubleValue("Z01301");
		double Z01401 = getDoubleValue("Z01401");
		double Z01501 = getDoubleValue("Z01501");
		double Z01601 = getDoubleValue("Z01601");
		double Z00101 = getDoubleValue("Z00101");
		double Z03101 = getDoubleValue("Z03101");
		double Z00201 = getDoubleValue("Z00201");
		double D02901 = getDoubleValue("D02901");
		double D03001 = getDoubleValue("D03001");
		double Z02301 = getDoubleValue("Z02301");

		// FREE_LANCE sums three percentage fields and drives several gates below.
		double FREE_LANCE = Z01901 + Z02001 + Z02101;
		double FOTOGRAFI_NOSPEC=0;
		// Z00101 is kept only when the six customer fields total at most 50 and FREE_LANCE is
		// strictly under 50, e.g. totals 40 and 30 keep it, while FREE_LANCE 50 gives 0.
		if( ((Z01101 + Z01201 + Z01301 + Z01401 + Z01501 + Z01601) <= 50)
				&& FREE_LANCE < 50)
			FOTOGRAFI_NOSPEC=Z00101;


		variabiliAD.add(FOTOGRAFI_NOSPEC);
		// QZ_FOTO_LUCI_CONT_P
		double LUCI_CONTINUE = Z00101 * Z03101 / 100;
		// Z03101 acts as a percentage of Z00101, e.g. 80 * 25 / 100 = 20.
		variabiliAD.add(LUCI_CONTINUE);

		// CUM_LAB_MQ
		double CUM_LAB_MQ = getSommaUnitaLocali("B00801");

		// QZ_TIPSPE_STUDIO_FOTO_P non presente

		// LAB_SVILUPPO
		double LAB_SVILUPPO = 0;
		// The threshold is strict, so Z00201 equal to 50 leaves LAB_SVILUPPO at 0 rather than the
		// summed B00801 area.
		if (Z00201 > 50)
			LAB_SVILUPPO = CUM_LAB_MQ;

		variabiliAD.add(LAB_SVILUPPO);
		// QZ_FOTO_REPORTAGE_P
		double REPORTAGE = 0;
		if (Z00101 > 50)
			REPORTAGE = Z01501;
		variabiliAD.add(REPORTAGE);
		// CUM_POSA_MQ
		double CUM_POSA_MQ = getSommaUnitaLocali("B00701");

		// QZ_TIPSPE_POSA_FOTO_P
		double SALA_POSA_FOTO = Z00101 * CUM_POSA_MQ / 100;
		// The B00701 area summed over local units is scaled by Z00101 as a percentage, e.g. 60 *
		// 200 / 100 = 120.
		variabiliAD.add(SALA_POSA_FOTO);
		// ADD_N
		INumeroAddetti numAdd = getNumeroAddetti();
		// ADD_N comes from the base class's INumeroAddetti helper, which receives this study as
		// context.
		double ADD_N = numAdd.getADD_N(this);
		// QZ_ADDETTI_SVILUPPO_FOTO_N
		double ADDETTI_SVILUPPO = (Z00201 * ADD_N) / 100;
		variabiliAD.add(ADDETTI_SVILUPPO);

		// QZ_ATTIVITA_MISTA
		double ATTIVITA_MISTA = Z00101 + Z00201;
		variabiliAD.add(ATTIVITA_MISTA);

		// QZ_ATTIVITA_MISTA_2
		double ATTIVITA_MISTA_MOLTIPLICATA = Z00101 * Z00201 / 100;
		// Product of the two shares scaled twice by 100, e.g. Z00101 60 and Z00201 40 give 24,
		// then 24 * 24 / 100 = 5.76.
		double ATTIVITA_MISTA_QUADRATICA = ATTIVITA_MISTA_MOLTIPLICATA * ATTIVITA_MISTA_MOLTIPLICATA / 100;
		variabiliAD.add(ATTIVITA_MISTA_QUADRATICA);

		// QZ_FREE_LANCE_2
		double FREE_LANCE2 = FREE_LANCE * FREE_LANCE / 100;
		variabiliAD.add(FREE_LANCE2);
		// QZ_FOR_PRIVA
		double PRIVATI = 0;
		// PRIVATI stays 0 unless Z00101 exceeds 50, and PRIVATI2 and RIPRESE_PRIVATI below reuse
		// that gated value.
		if (Z00101 > 50)
			PRIVATI = Z01101 + Z01601;
		double PRIVATI2 = PRIVATI * PRIVATI / 100;
		variabiliAD.add(PRIVATI2);
		// QZ_FOTO_PUBBL_P
		double PUBBL_ARTE_MODA = 0;
		if (Z00101 > 50)
			PUBBL_ARTE_MODA = Z01201 + Z01301 + Z01401;
		variabiliAD.add(PUBBL_ARTE_MODA);

		// QZ_RIPRESE_AGENZIA_IMM_P
		double RIPRESE_AGENZIA = (Z00101 * FREE_LANCE) / 100;
		variabiliAD.add(RIPRESE_AGENZIA);

		// QZ_RIPRESE_MODA_P
		double RIPRESE_MODA = 0;
		// Only an exact zero FREE_LANCE enables this variable; any freelance share, however small,
		// yields 0.
		if (FREE_LANCE == 0)
			RIPRESE_MODA = Z00101 * PUBBL_ARTE_MODA / 100;
		variabiliAD.add(RIPRESE_MODA);

		// QZ_RIPRESE_PRIVATI_P
		double RIPRESE_PRIVATI = 0;
		if(FREE_LANCE<50)
			RIPRESE_PRIVATI = (Z00101 * PRIVATI) / 100;
		variabiliAD.add(RIPRESE_PRIVATI);
		// QZ_RIPRESE_REPORTAGE_P
		double RIPRESE_REPORTAGE = 0;
		if (FREE_LANCE == 0)
			RIPRESE_REPORTAGE = Z00101 * Z01501 / 100;
		variabiliAD.add(RIPRESE_REPORTAGE);

		// QZ_SPESE_SVILUPPO_FOTO_P
		double SPESE_SVILUPPO = 0;
		// The three cost fields count only when Z00201 is strictly above 50.
		if (Z00201 > 50)
			SPESE_SVILUPPO = D02901 + D03001 + Z02301;

		variabiliAD.add(SPESE_SVILUPPO);

		// QZ_TIPSPE_SVILUPPO_FOTO_P
		double QZ_TIPSPE_SVILUPPO_FOTO_P = Z00201;
		variabiliAD.add(QZ_TIPSPE_SVILUPPO_FOTO_P);

		// QZ_FOTO_REPORTAGE_P
		double QZ_FOTO_REPORTAGE_P = Z01501;
		variabiliAD.add(QZ_FOTO_REPORTAGE_P);

		// Eighteen values, always in this order.
		return variabiliAD;
	}

	@Override
	public Vector getRegressione() throws Exception {
		// POND, the month weighting, is computed once and multiplies the euro variables built from
		// VBS, G01401 and stocks. Any tipoReddito other than 1 or 2 throws before a vector is
		// returned.
		Vector<Double> variabiliReg = new Vector<Double>();
		// ponderazione mesi
		double POND = getPonderazioneMesi();

		// SETTAGGIO DATI: 1 = imprese, 2 = professionisti
		if (tipoReddito == 1) {

			calcolaRegressioneImpresa(variabiliReg, POND);
		} else if (tipoReddito == 2) {
			calcolaRegressioneProfessionisti(variabiliReg, POND);
		} else
			throw new Exception("Valore tipo reddito non valido: " + tipoReddito + ", Studio : " + getCodiceStudio());
		return variabiliReg;
	}

	/**
	 * Appends eighteen values for enterprises. AL_COSTI_SPS_EURO and CVPROD_POS_EURO are added and
	 * then reused in later totals, so they must be read before those totals.
	 */
	private void calcolaRegressioneImpresa(Vector<Double> variabiliReg, double POND) throws Exception {
		// SEZIONE SPECIFICA
		// fogli COMUNI
		ICosti formuleCosti = getCosti();

		// fogli COMUNI

		double VBS_EURO = getVbs().getVBS_EURO();

		// SEZIONE FOGLI SPECIFICI
		// foto-filmografo

		double Z02301 = getDoubleValue("Z02301");
		double D03501 = getDoubleValue("D03501");
		double D03601 = getDoubleValue("D03601");

		double F02901 = getDoubleValue("F02901");
		double F02902 = getDoubleValue("F02902");
		double Z03801 = getDoubleValue("Z03801");
		double Z03901 = getDoubleValue("Z03901");
		double Z04001 = getDoubleValue("Z04001");

		double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
		variabiliReg.add(AL_COSTI_SPS_EURO);

		double CE_SPS_DIP_EURO = formuleCosti.getCE_SPS_DIP_EURO();

		variabiliReg.add(CE_SPS_DIP_EURO);

		// CVPROD_POS_EURO

		double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();

		// <KNMACV> Modifica CVPROD_POS_EURO e TOT_COSTI in <KNMACV>
		// KNNUCV = -1: si somma KNMACV, altrimenti si usa il valore di KNNUCV

		if (posizione.get("KNNUCV") != null
				&& ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
			// With KNNUCV equal to "-1" (any case) KNMACV is added to the computed value; when
			// KNNUCV is absent or holds anything else, the computed value is replaced by the
			// KNNUCV field.
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		} else {
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}
		variabiliReg.add(CVPROD_POS_EURO);

		// CVP_NO_SUPPORTI

		double SUPPORTI_STAMPA = 0;
		// Supports are subtracted only when they fit in CVPROD_POS_EURO, e.g. 1000 and 300 give
		// 700, while 1000 and 1200 leave 1000.
		if (Z02301 <= CVPROD_POS_EURO)
			SUPPORTI_STAMPA = Z02301;
		double CVP_NO_SUPPORTI = CVPROD_POS_EURO - SUPPORTI_STAMPA;
		variabiliReg.add(CVP_NO_SUPPORTI);

		// LOG_TOTCOSTI_REDD
		double DF2RED = getSommaDifferenzialiComunali("diffcomredd.txt", "B00101", new String[] { "B00101" }, true);
		// The municipal differential is rounded to four decimals before it multiplies the log.
		DF2RED = CalcoliUtili.roundSas8(DF2RED, 4);
		double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
		// MAX(1, ...) keeps the log at 0 or above, e.g. TOT_COSTI 0 gives 0 and 10000 gives 4.
		double TOT_COSTI_LOG = LOG10(MAX(1, TOT_COSTI));
		double LOG_TOTCOSTI_REDD = TOT_COSTI_LOG * DF2RED;
		variabiliReg.add(LOG_TOTCOSTI_REDD);

		// SOCI_COL_RETR
		INumeroAddetti numAdd = getNumeroAddetti();
		double SOCI_COL_N = numAdd.getSOCI_COL_N(this);
		double DF2RET = getSommaDifferenzialiComunali("diffsgcomp8.txt", "B00101", new String[] { "B00101" }, true);
		DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);
		// Partner and collaborator count weighted by a second municipal differential, rounded to
		// four decimals like DF2RED.
		double SOCI_COL_RETR = SOCI_COL_N * DF2RET;
		variabiliReg.add(SOCI_COL_RETR);

		// SPS_PRESTAZ
		double SPS_PRESTAZ = 0;
		if (D03501 <= CVPROD_POS_EURO)
			SPS_PRESTAZ = D03501;
		variabiliReg.add(SPS_PRESTAZ);

		// SPS_SERV_LAB
		double SPS_SERV_LAB = 0;
		// Compared against CVP_NO_SUPPORTI, not CVPROD_POS_EURO, so supports already taken off can
		// exclude D03601.
		if (D03601 <= CVP_NO_SUPPORTI)
			SPS_SERV_LAB = D03601;
		variabiliReg.add(SPS_SERV_LAB);

		// STOCK_O5_04_EURO=0 se non c'e' almeno uno stock

		double STOCK_O5_04_EURO = 0;
		// Requires a positive net F02901 - F02902 that covers all three Z fields, though Z04001
		// only gates, e.g. net 800 and fields 300, 200, 100 give 500 raised to 0.40 times POND.
		if (F02901 - F02902 > 0 && Z03801 + Z03901 + Z04001 <= F02901 - F02902)
			STOCK_O5_04_EURO = potenza(Z03801 + Z03901, 0.40) * POND;
		variabiliReg.add(STOCK_O5_04_EURO);

		// STOCK_O5_05_EURO=0 se non c'e' almeno uno stock

		double STOCK_O5_05_EURO = 0;
		if (F02901 - F02902 > 0 && Z03801 + Z03901 + Z04001 <= F02901 - F02902)
			STOCK_O5_05_EURO = potenza(Z03801 + Z03901, 0.50) * POND;

		variabiliReg.add(STOCK_O5_05_EURO);

		// STOCK_O5_EURO =0 se non c'e' almeno uno stock

		double STOCK_O9_EURO = 0;
		double STOCK_F9_EURO = 0;
		// Same gate as the two powers above, so all three stock variables are either all computed
		// or all 0.
		if (F02901 - F02902 > 0 && Z03801 + Z03901 + Z04001 <= F02901 - F02902) {
			STOCK_O9_EURO = Z03801 * POND;
			STOCK_F9_EURO = Z03901 * POND;
		}

		double STOCK_O5_EURO = STOCK_O9_EURO + STOCK_F9_EURO;

		variabiliReg.add(STOCK_O5_EURO);

		// QZ_SUPPORTI

		variabiliReg.add(SUPPORTI_STAMPA);

		// VARIABILI GENERICHE PER LA FUNZIONE LOGISTICA

		double TOTSER_CAN_OMAG_LIB_EURO = formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO();

		variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO);

		// TOT_COSTI_NOSPSDIP

		double TOT_COSTI_NOSPSDIP = CVPROD_POS_EURO + TOTSER_CAN_OMAG_LIB_EURO;
		variabiliReg.add(TOT_COSTI_NOSPSDIP);

		// VBS_04_EURO

		double VBS_04_EURO = potenza(VBS_EURO, 0.40) * POND;

		variabiliReg.add(VBS_04_EURO);

		// VBS_05_EURO

		double VBS_05_EURO = potenza(VBS_EURO, 0.50) * POND;

		// VBS_05_CC25_EURO=VBS_05_EURO*[(I(2)+I(5))/TOT_UL];
		double TOT_UL = getUnitaLocaliCompilate(new String[] { "B00101" });
		// Element 1 and element 4 of TERPOND feed the cluster 2 and cluster 5 shares; the array is
		// also passed to impostaTerrPonderata.
		double[] TERPOND = getClustersTerritoriali("gentr.txt", "B00101", new String[] { "B00101" }, true, false);
		impostaTerrPonderata(TERPOND);
		double FR_CLC2 = TERPOND[1];
		double FR_CLC5 = TERPOND[4];
		// LA TERRITORIALITA' RIMANE QUELLA AL COMUNE DI SEDE
		int cluster = getClusterAnagrafico("gentr.txt", "comunale");
		// Fallback used only when no local unit is filled in: 1 if the registry municipality falls
		// in cluster 2 or 5, else 0.
		double fr_clcana = 0;
		if (cluster == 2 || cluster == 5)
			fr_clcana = 1;
		double VBS_05_CC25 = 0;
		// With units present the share of units is used, e.g. four units of which two in those
		// clusters halve VBS_05_EURO.
		if (TOT_UL > 0)
			VBS_05_CC25 = VBS_05_EURO * ((FR_CLC2 + FR_CLC5) / TOT_UL);
		else
			VBS_05_CC25 = VBS_05_EURO * fr_clcana;

		// VBS_05_CC25 is added before VBS_05_EURO, the reverse of how they are computed.
		variabiliReg.add(VBS_05_CC25);

		variabiliReg.add(VBS_05_EURO);

		// VBS_POND_EURO

		double VBS_POND_EURO = VBS_EURO * POND;

		variabiliReg.add(VBS_POND_EURO);

	}

	/**
	 * Appends ten values for professionals, in the order they are added below.
	 */
	private void calcolaRegressioneProfessionisti(Vector<Double> variabiliReg, double POND) throws Exception {
		// SEZIONE VARIABILI COMUNI

		double[] TERPOND = getClustersTerritoriali("gentr.txt", "B00101", new String[] { "B00101" }, true, false);
		impostaTerrPonderata(TERPOND);

		// SEZIONE VARIABILI SPECIFICHE
		// foto-filmografo

		double G00801 = getDoubleValue("G00801");
		double G00901 = getDoubleValue("G00901");
		double G00501 = getDoubleValue("G00501");
		double G00601 = getDoubleValue("G00601");
		double G00701 = getDoubleValue("G00701");
		double G01401 = getDoubleValue("G01401");
		// TEMPO_A
		double FAT_CORR=0., TEMPO_A=0.;

		// With a tax code the individual correction factor gives TEMPO_A = factor * 2400, e.g. 0.5
		// gives 1200; otherwise the association factor is also multiplied by A00601_PROF_NEW, e.g.
		// 0.5 and 3 give 3600.
		if (isCodFisc()){
			FattoreCorrettivoIndividuale fci=new FattoreCorrettivoIndividuale();
			FAT_CORR=fci.calcola(this, this, 1);
			TEMPO_A= FAT_CORR*2400;
		}
		else{
			// I clienti di tipo ASSOCIAZIONE PROFESSIONALE hanno un fattore
			// correttivo diverso.

			double A00601_PROF_NEW=getDoubleValue("A00601_PROF_NEW");
			FattoreCorrettivoAssociazioni fca=new FattoreCorrettivoAssociazioni();
			FAT_CORR=fca.calcola(this, this, A00601_PROF_NEW);

			TEMPO_A= FAT_CORR*2400*A00601_PROF_NEW;
		}


		// ETA PROF
		double ETA_PROF = calcolaEtaProf();

		// SEZIONE POPOLAMENTO VARIABILI

		// QZ_CONS_ALSPE

		double CONS_ALSPE = G00801 + G00901;
		variabiliReg.add(CONS_ALSPE);

		// SPSLAVTERZ

		double SPSLAVTERZ = G00501 + G00601 + G00701;
		variabiliReg.add(SPSLAVTERZ);

		// TEFINOA2
		double TEFINOA2 = 0.;
		// The four thresholds nest, e.g. ETA_PROF 3 leaves TEFINOA2 at 0 and copies TEMPO_A into
		// TEFINOA3 to TEFINOA5; ETA_PROF 0, also returned when the start year is missing, fills
		// all four.
		if (ETA_PROF >= 0. && ETA_PROF <= 2.)
			TEFINOA2 = TEMPO_A;
		variabiliReg.add(TEFINOA2);

		// TEFINOA3
		double TEFINOA3 = 0.;
		if (ETA_PROF >= 0. && ETA_PROF <= 3.)
			TEFINOA3 = TEMPO_A;
		variabiliReg.add(TEFINOA3);

		// TEFINOA4
		double TEFINOA4 = 0.;
		if (ETA_PROF >= 0. && ETA_PROF <= 4.)
			TEFINOA4 = TEMPO_A;

		variabiliReg.add(TEFINOA4);

		// TEFINOA5

		double TEFINOA5 = 0.;
		if (ETA_PROF >= 0. && ETA_PROF <= 5.)
			TEFINOA5 = TEMPO_A;
		variabiliReg.add(TEFINOA5);

		// TEMPO_A

		variabiliReg.add(TEMPO_A);

		// TOT_SPE
		double TOT_SPE = CONS_ALSPE + SPSLAVTERZ;
		variabiliReg.add(TOT_SPE);

		// VBS_05_PROF_EURO = VBS_PROF_EURO**0.5

		double VBS_05_PROF = potenza(G01401, 0.5) * POND;
		// Square root of G01401 times POND, e.g. 40000 gives 200 before weighting.
		variabiliReg.add(VBS_05_PROF);

		// VBS_PROF_EURO

		double VBS_PROF = G01401 * POND;
		variabiliReg.add(VBS_PROF);
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Supplies the list of progressive numbers for the base class's separation step.
		return new int[] { 6 };
	}

	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile061() {
		// Range settings reuse the gentr.txt and B00101 arguments passed to
		// getClustersTerritoriali above.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("gentr.txt", "B00101",
				new String[] { "B00101" }, null, true, false);
	}

	@Override
	public String getCodiceOldCampoOreSettimanali() {
		// Field codes that the base class reads for weekly hours and for weeks in the year.
		return "D04001";
	}

	@Override
	public String getCodiceOldCampoSettimaneNellAnno() {
		return "D04101";
	}

	@Override
	public double calcolaEtaProf() throws Exception {
		// Years since INIZIO_ANNO_N counted from 2016, e.g. 2013 gives 3; a non-positive start
		// year, a negative result such as 2020, or more than 100 gives 0.
		double ETA_PROF = 0.;
		double PERIODO_IMPOSTA_COD = 2016.;
		double INIZIO_ANNO_N = getDoubleValue(CodiceCampo.INIZIO_ANNO_N.getCodice());
		if (INIZIO_ANNO_N > 0.)
			ETA_PROF = PERIODO_IMPOSTA_COD - INIZIO_ANNO_N;
		if (ETA_PROF < 0 || ETA_PROF > 100)
			ETA_PROF = 0;
		return ETA_PROF;
	}


}
