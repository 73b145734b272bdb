/*
 * Builds the input variables of one study calculation from values read through the inherited
 * getDoubleValue. getAD returns six discriminant-analysis values, and getRegressione returns 27
 * regression values. For the regression, getRegressione combines per-task amounts floored by
 * provincial minima, cost items scaled by a percentage weight, and a working-time term. The
 * remaining overrides tell the Calcolo superclass which modules to use: a Fisher discriminant, a
 * per-cluster regression matrix loader and a ventile loader built on this object. Every
 * separation-related hook returns null or SCORPORO_ASSENTE. The order in which values are added to
 * each returned Vector fixes their indices.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.aggi.TipologiaScorporo;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.calcolabilita.IAggiCalcolabili;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.metodoscorporo.IMetodologiaScorporaValori;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.salvataggio.ISalvaCampiAggi;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.scorporo.ICoefficienteScorporo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2017.motore.calcolo.minimi.cluster.PresenzaAssenzaMinimi;
import zallavo.IDTE.studi2017.motore.calcolo.minimi.provinciali.MinimiProvinciali;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDirettoConCrisi;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * Holds no fields of its own; all inputs come from the position table handed to Calcolo and are
 * read on demand in each method.
 */
public class CalcoloVK29U extends Calcolo implements IStudioConOreSettimane {

	/**
	 * Public constant holding the technical specification workbook name for this study.
	 */
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica VK29U 2014 - Versione 1_2.xls";

	/**
	 * Passes the position table straight to the Calcolo constructor and adds no state.
	 */
	public CalcoloVK29U(Hashtable posizione) throws Exception {

		super(posizione);

	}

	@Override
	public Vector<Double> getAD() throws Exception {

		Vector<Double> variabiliAD = new Vector<Double>();

		double D02401 = getDoubleValue("D02401");
		double D02501 = getDoubleValue("D02501");

		double D02801 = getDoubleValue("D02801");
		double D03101 = getDoubleValue("D03101");

		double D02901 = getDoubleValue("D02901");
		double D03001 = getDoubleValue("D03001");
		double D03501 = getDoubleValue("D03501");

		double D02601 = getDoubleValue("D02601");
		double D03201 = getDoubleValue("D03201");

		// attivita' sul territorio
		double TERRITORIO_P = 0;

		TERRITORIO_P = D02901 + D03001 + D03501;

		// attivita' sui minerali
		double MINERALI_P = 0;

		MINERALI_P = D02601 + D03201;

		variabiliAD.addElement(new Double(D02401));
		variabiliAD.addElement(new Double(D02501));

		variabiliAD.addElement(new Double(D02801));
		variabiliAD.addElement(new Double(D03101));
		variabiliAD.addElement(new Double(MINERALI_P));
		variabiliAD.addElement(new Double(TERRITORIO_P));

		return variabiliAD;

	}

	@Override
	public Vector getRegressione() throws Exception {

		Vector<Double> variabiliREG = new Vector<Double>();

		double D00901 = getDoubleValue("D00901");
		double G00101 = getDoubleValue("G00101");

		double D00902 = getDoubleValue("D00902");
		double D01401 = getDoubleValue("D01401");
		double D01402 = getDoubleValue("D01402");
		double D01901 = getDoubleValue("D01901");
		double D01902 = getDoubleValue("D01902");
		double D01202 = getDoubleValue("D01202");
		double D01201 = getDoubleValue("D01201");
		double D01101 = getDoubleValue("D01101");
		double D01102 = getDoubleValue("D01102");
		double D00601 = getDoubleValue("D00601");
		double D00602 = getDoubleValue("D00602");
		double D01001 = getDoubleValue("D01001");
		double D01002 = getDoubleValue("D01002");
		double D00501 = getDoubleValue("D00501");
		double D00502 = getDoubleValue("D00502");
		double D00701 = getDoubleValue("D00701");
		double D00702 = getDoubleValue("D00702");

		double G00801 = getDoubleValue("G00801");
		double G00901 = getDoubleValue("G00901");

		double D02202 = getDoubleValue("D02202");
		double D02302 = getDoubleValue("D02302");

		// ORE SETTIMANALI ed SETTIMANE in un ANNO
		double D05201 = getDoubleValue("D05201");
		double D05301 = getDoubleValue("D05301");

		double G00501 = getDoubleValue("G00501");
		double G00601 = getDoubleValue("G00601");
		double G00701 = getDoubleValue("G00701");

		double A00601_PROF_NEW = getDoubleValue("A00601_PROF_NEW");

		// quadro Z
		double Z00101 = getDoubleValue("Z00101");
		double Z00102 = getDoubleValue("Z00102");
		double Z00401 = getDoubleValue("Z00401");
		double Z00402 = getDoubleValue("Z00402");
		double Z00501 = getDoubleValue("Z00501");
		double Z00502 = getDoubleValue("Z00502");
		double Z00601 = getDoubleValue("Z00601");
		double Z00602 = getDoubleValue("Z00602");
		double Z00701 = getDoubleValue("Z00701");
		double Z00702 = getDoubleValue("Z00702");

		// ponderazione sui mesi lavorati
		double pond = getPonderazioneMesi();

		double ALTRO_1 = 0;
		double ALTRO_2 = 0;
		double ALTRO_3 = 0;
		double ALTRO_4 = 0;
		double ALTRO_5 = 0;
		double ALTRO_6 = 0;
		double ALTRO_7 = 0;

		double MODATT_ALTRI_RILEV_W = 0;
		double MODATT_CONSULENZA_AMBIENT_W = 0;
		double MODATT_CONSULENZA_W = 0;
		double MODATT_GEORISORSA_W = 0;
		double MODATT_IMPATTO_AMBIENT_W = 0;
		double MODATT_INDAGIN_GEOGNO_W = 0;
		double MODATT_REDAZ_CARTE_W = 0;
		double MODATT_RELAZ_GEOL_W = 0;
		double MODATT_RILEV_GEO_W = 0;
		double P_CONS_ALTRO_EURO = 0;
		double P_QG_ALTRO_SPS_EURO = 0;
		double P_QG_CONS_EURO = 0;
		double P_SPS_DIP_COCO_TERZI_EURO = 0;
		double P_TEMPO_REDD = 0;
		double P_TOTCOSTI_EURO = 0;
		double WQZ01_W = 0;
		double WQZ04_W = 0;
		double WQZ05_W = 0;
		double WQZ06_W = 0;
		double WQZ07_W = 0;

		// percentuali espresse come frazione
		double PESO = (D02202 + D02302) / 100.0;

		// ------------------- MINIMI PROVINCIALI
		// --------------------------------
		// richiamata la routine che calcola i minimi provinciali
		MinimiProvinciali minimiProvinciali = new MinimiProvinciali();

		// Looks up the minima keyed by B00101; each get below is unboxed into a double, so a key
		// absent from the returned map throws NullPointerException.
		Map<String, Double> mappaMinimiProvinciali = minimiProvinciali.getMinimiProvinciali(this, "VK29U_MINIMI_PROV_V1.txt", "B00101",
				new String[] { "B00101" }, true, true);

		double CU_RELAZ_GEOL_MIN = mappaMinimiProvinciali.get("MODATT_RELAZ_GEOL_PR");

		double CU_INDAGIN_GEOGNO_MIN = mappaMinimiProvinciali.get("MODATT_INDAGIN_GEOGNO_PR");

		double CU_RILEV_GEOL_MIN = mappaMinimiProvinciali.get("MODATT_RILEV_GEO_PR");

		double CU_ALTRI_RILEV_MIN = mappaMinimiProvinciali.get("MODATT_ALTRI_RILEV_PR");

		double CU_REDAZ_CARTE_MIN = mappaMinimiProvinciali.get("MODATT_REDAZ_CARTE_PR");

		double CU_IMPATTO_AMBIENT_MIN = mappaMinimiProvinciali.get("MODATT_IMPATTO_AMBIENT_PR");

		double CU_GEORISORSA_MIN = mappaMinimiProvinciali.get("MODATT_GEORISORSA_PR");

		double CU_CONSULENZA_AMBIENT_MIN = mappaMinimiProvinciali.get("MODATT_CONSULENZA_AMBIENT_PR");

		double CU_CONSULENZA_MIN = mappaMinimiProvinciali.get("MODATT_CONSULENZA_PR");

		double CU_QZ_MODATT_PR_MAS_F51_MIN = mappaMinimiProvinciali.get("QZ_MODATT_PR_MAS_F51_PR");

		double CU_QZ_MODATT_ESEC_F51_MIN = mappaMinimiProvinciali.get("QZ_MODATT_ESEC_F51_PR");

		double CU_QZ_MODATT_ESEC_F258_MIN = mappaMinimiProvinciali.get("QZ_MODATT_ESEC_F258_PR");

		double CU_QZ_MODATT_ESEC_O258_MIN = mappaMinimiProvinciali.get("QZ_MODATT_ESEC_O258_PR");

		double CU_QZ_MODATT_DIRLAV_F51_MIN = mappaMinimiProvinciali.get("QZ_MODATT_DIRLAV_F51_PR");

		// -------------------------------- MINIMI PROVINCIALI BY CLUSTER
		// --------------------------------
		// corrispondenza nomi variabili/totali incarichi
		Map<String, String> mappaCorrispondenzaTotaliIncarichi = caricaMappaCorrispondenzaTotaliIncarichi();

		PresenzaAssenzaMinimi presenzaAssenzaMinimi = new PresenzaAssenzaMinimi();

		// The next lines read indices 0 to 6, so the returned array needs at least seven entries
		// or an ArrayIndexOutOfBoundsException follows.
		double[] ALTRO = presenzaAssenzaMinimi.getAltro(
				this,
				"VK29U_MINIMI_V1.txt",
				mappaCorrispondenzaTotaliIncarichi,
				mappaMinimiProvinciali,
				G00101);

		ALTRO_1 = ALTRO[0];

		ALTRO_2 = ALTRO[1];

		ALTRO_3 = ALTRO[2];

		ALTRO_4 = ALTRO[3];

		ALTRO_5 = ALTRO[4];

		ALTRO_6 = ALTRO[5];

		ALTRO_7 = ALTRO[6];

		// modalita di attivita
		if (G00101 > 0 && D00901 > 0) {

			// Example: G00101=100000, D00902=20, D00901=4 gives 20000/4=5000. With a minimum of
			// 6000, MAX returns 6000, and 6000/401*4 is about 59.85.
			MODATT_ALTRI_RILEV_W = D00901 * (MAX((G00101 * D00902 / 100.0) / D00901, CU_ALTRI_RILEV_MIN) / 401.0);

		}

		if (G00101 > 0 && D01401 > 0) {

			MODATT_CONSULENZA_AMBIENT_W = D01401 * (MAX((G00101 * D01402 / 100.0) / D01401,
					CU_CONSULENZA_AMBIENT_MIN) / 574.0);

		}

		if (G00101 > 0 && D01901 > 0) {

			MODATT_CONSULENZA_W = D01901 * (MAX(((G00101 * D01902) / 100.0) / D01901, CU_CONSULENZA_MIN) / 595.0);

		}

		if (G00101 > 0 && D01201 > 0) {

			MODATT_GEORISORSA_W = D01201 * (MAX(((G00101 * D01202) / 100.0) / D01201, CU_GEORISORSA_MIN) / 504.0);

		}

		if (G00101 > 0 && D01201 > 0) {

			MODATT_GEORISORSA_W = D01201 * (MAX(((G00101 * D01202) / 100.0) / D01201, CU_GEORISORSA_MIN) / 504.0);

		}

		if (G00101 > 0 && D01101 > 0) {

			// G00101 is a double, so dividing by the int 100 still gives a fractional result, the
			// same as 100.0 elsewhere.
			MODATT_IMPATTO_AMBIENT_W = D01101 * (MAX(((G00101 * D01102) / 100) / D01101, CU_IMPATTO_AMBIENT_MIN) / 757.0);

		}

		if (G00101 > 0 && D00601 > 0) {

			MODATT_INDAGIN_GEOGNO_W = D00601 * (MAX(((G00101 * D00602) / 100) / D00601, CU_INDAGIN_GEOGNO_MIN) / 402.0);

		}

		if (G00101 > 0 && D01001 > 0) {

			MODATT_REDAZ_CARTE_W = D01001 * (MAX(((G00101 * D01002) / 100.0) / D01001, CU_REDAZ_CARTE_MIN) / 591.0);

		}

		if (G00101 > 0 && D00501 > 0) {

			MODATT_RELAZ_GEOL_W = D00501 * (MAX(((G00101 * D00502) / 100) / D00501, CU_RELAZ_GEOL_MIN) / 486.0);

		}

		if (G00101 > 0 && D00701 > 0) {

			MODATT_RILEV_GEO_W = D00701 * (MAX(((G00101 * D00702) / 100) / D00701, CU_RILEV_GEOL_MIN) / 493.0);

		}

		// Equals P_QG_CONS_EURO plus P_QG_ALTRO_SPS_EURO, e.g. G00801=1000, G00901=600, PESO=0.5
		// gives 800.
		P_CONS_ALTRO_EURO = PESO * (G00801 + G00901);

		P_QG_ALTRO_SPS_EURO = G00901 * PESO;

		P_QG_CONS_EURO = G00801 * PESO;

		// Scales the sum of G00501, G00601 and G00701 by the same PESO fraction.
		P_SPS_DIP_COCO_TERZI_EURO = (G00501 + G00601 + G00701) * PESO;
		// differenziale provinciale del reddito
		double df2red = CalcoliUtili.roundSas8(getSommaDifferenzialiProvinciali("diffprovredd.txt", "B00101",
				new String[] { "B00101" }, false, true), 4);
		double TEMPO_A = 0, FAT_CORR = 0;

		// When isCodFisc() is true, the reported hours and weeks are used as they are. Otherwise
		// both are divided by A00601_PROF_NEW before capping, and the time is multiplied back by
		// it.
		if (isCodFisc()) {

			// Caps weekly hours at 50 and weeks at 48 scaled by the month weighting. Example:
			// D05201=40, D05301=44, pond=1 gives 0.8*(44/48), about 0.733, so TEMPO_A is about
			// 1760.
			FAT_CORR = min(50, D05201) / 50.0 * (min(48.0 * pond, D05301) / 48.0);

			// fattoreCorrettivo * tempoBaseFTE

			// fattore che mi fa parlare di 2400 ore/anno

			TEMPO_A = FAT_CORR * 2400.0;

		} else {

			// Example: A00601_PROF_NEW=2, D05201=80, D05301=96, pond=1 gives 40/50*48/48=0.8, and
			// TEMPO_A=0.8*2400*2=3840.
			FAT_CORR = (min(50, D05201 / A00601_PROF_NEW) / 50.0) * (min(48.0 * pond, D05301 / A00601_PROF_NEW) / 48.0);

			// fattore che mi fa parlare di 2400 ore/anno
			TEMPO_A = FAT_CORR * 2400.0 * A00601_PROF_NEW;

		}

		// Continuing the single-case example with PESO=0.5 and df2red=1.1, P_TEMPO_REDD is about
		// 1760*0.5*1.1=968.
		P_TEMPO_REDD = TEMPO_A * PESO * df2red;

		// Covers all five G cost items, so it equals P_SPS_DIP_COCO_TERZI_EURO plus
		// P_CONS_ALTRO_EURO.
		P_TOTCOSTI_EURO = (G00501 + G00601 + G00701 + G00801 + G00901) * PESO;

		// ------------------------------------------------------------------------------------
		// QZ
		// ------------------------------------------------------------------------------------

		if (G00101 > 0 && Z00101 > 0) {

			WQZ01_W = Z00101 * (MAX((G00101 * Z00102 / 100.0) / Z00101, CU_QZ_MODATT_PR_MAS_F51_MIN) / 330.0);

		}

		if (G00101 > 0 && Z00401 > 0) {

			WQZ04_W = Z00401 * (MAX((G00101 * Z00402 / 100.0) / Z00401, CU_QZ_MODATT_ESEC_F51_MIN) / 403.0);

		}

		if (G00101 > 0 && Z00501 > 0) {

			WQZ05_W = Z00501 * (MAX((G00101 * Z00502 / 100.0) / Z00501, CU_QZ_MODATT_ESEC_F258_MIN) / 561.0);

		}

		if (G00101 > 0 && Z00601 > 0) {

			WQZ06_W = Z00601 * (MAX((G00101 * Z00602 / 100.0) / Z00601, CU_QZ_MODATT_ESEC_O258_MIN) / 941.0);

		}

		if (G00101 > 0 && Z00701 > 0) {

			WQZ07_W = Z00701 * (MAX((G00101 * Z00702 / 100.0) / Z00701, CU_QZ_MODATT_DIRLAV_F51_MIN) / 354.0);

		}

		// Index order is the contract of the returned Vector: the seven ALTRO values first, then
		// the nine activity terms, the six cost and time terms, and the five Z terms. Inserting or
		// reordering shifts every later index.
		variabiliREG.addElement(new Double(ALTRO_1));
		variabiliREG.addElement(new Double(ALTRO_2));
		variabiliREG.addElement(new Double(ALTRO_3));
		variabiliREG.addElement(new Double(ALTRO_4));
		variabiliREG.addElement(new Double(ALTRO_5));
		variabiliREG.addElement(new Double(ALTRO_6));
		variabiliREG.addElement(new Double(ALTRO_7));
		variabiliREG.addElement(new Double(MODATT_ALTRI_RILEV_W));
		variabiliREG.addElement(new Double(MODATT_CONSULENZA_AMBIENT_W));
		variabiliREG.addElement(new Double(MODATT_CONSULENZA_W));
		variabiliREG.addElement(new Double(MODATT_GEORISORSA_W));
		variabiliREG.addElement(new Double(MODATT_IMPATTO_AMBIENT_W));
		variabiliREG.addElement(new Double(MODATT_INDAGIN_GEOGNO_W));
		variabiliREG.addElement(new Double(MODATT_REDAZ_CARTE_W));
		variabiliREG.addElement(new Double(MODATT_RELAZ_GEOL_W));
		variabiliREG.addElement(new Double(MODATT_RILEV_GEO_W));
		variabiliREG.addElement(new Double(P_CONS_ALTRO_EURO));
		variabiliREG.addElement(new Double(P_QG_ALTRO_SPS_EURO));
		variabiliREG.addElement(new Double(P_QG_CONS_EURO));
		variabiliREG.addElement(new Double(P_SPS_DIP_COCO_TERZI_EURO));
		variabiliREG.addElement(new Double(P_TEMPO_REDD));
		variabiliREG.addElement(new Double(P_TOTCOSTI_EURO));
		variabiliREG.addElement(new Double(WQZ01_W));
		variabiliREG.addElement(new Double(WQZ04_W));
		variabiliREG.addElement(new Double(WQZ05_W));
		variabiliREG.addElement(new Double(WQZ06_W));
		variabiliREG.addElement(new Double(WQZ07_W));

		return variabiliREG;

	}

	/**
	 * Creo una Map che mantiene la corrispondenza tra il nome della variabile
	 * e il relativo totale incarichi.
	 * 
	 * @return la mappa
	 */
	private Map<String, String> caricaMappaCorrispondenzaTotaliIncarichi() {

		Map<String, String> mappa = new HashMap<String, String>();

		// mettere le varie corrispondenze
		mappa.put("MODATT_ALTRI_RILEV_N", "D00901");
		mappa.put("MODATT_ANALISI_PETRO_N", "D00801");
		mappa.put("MODATT_ARBITRATO_N", "D02101");
		mappa.put("MODATT_CONSULENZA_AMBIENT_N", "D01401");
		mappa.put("MODATT_CONSULENZA_N", "D01901");
		mappa.put("MODATT_CONSUL_REFLUI_N", "D01501");
		mappa.put("MODATT_CONTENZIOSO_N", "D02001");
		mappa.put("MODATT_DIREZ_CAVE_N", "D01701");
		mappa.put("MODATT_DIREZ_LABORAT_N", "D01801");
		mappa.put("MODATT_DIR_DISCARICA_N", "D01601");
		mappa.put("MODATT_GEORISORSA_N", "D01201");
		mappa.put("MODATT_GESTIONE_SICUREZZA_N", "D01301");
		mappa.put("MODATT_IMPATTO_AMBIENT_N", "D01101");
		mappa.put("MODATT_INDAGIN_GEOGNO_N", "D00601");
		mappa.put("MODATT_REDAZ_CARTE_N", "D01001");
		mappa.put("MODATT_RELAZ_GEOL_N", "D00501");
		mappa.put("MODATT_RILEV_GEO_N", "D00701");
		mappa.put("QZ_MODATT_DIRLAV_F258_N", "Z00801");
		mappa.put("QZ_MODATT_DIRLAV_F51_N", "Z00701");
		mappa.put("QZ_MODATT_DIRLAV_O258_N", "Z00901");
		mappa.put("QZ_MODATT_ESEC_F258_N", "Z00501");
		mappa.put("QZ_MODATT_ESEC_F51_N", "Z00401");
		mappa.put("QZ_MODATT_ESEC_O258_N", "Z00601");
		mappa.put("QZ_MODATT_PR_MAS_F258_N", "Z00201");
		mappa.put("QZ_MODATT_PR_MAS_F51_N", "Z00101");
		mappa.put("QZ_MODATT_PR_MAS_O258_N", "Z00301");

		return mappa;
	}

	/**
	 * Names the weekly-hours field, the same D05201 read by getRegressione for the time term.
	 */
	@Override
	public String getCodiceOldCampoOreSettimanali() {

		return "D05201";

	}

	/**
	 * Names the weeks-per-year field, the same D05301 used for the time term.
	 */
	@Override
	public String getCodiceOldCampoSettimaneNellAnno() {

		return "D05301";

	}

	/**
	 * Returns a new Fisher discriminant module bound to this calculation on every call.
	 */
	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {

		return new CalcoloDiscriminanteFunzioneFisher(this);

	}

	/**
	 * Returns a new per-cluster regression matrix loader bound to this calculation on every call.
	 */
	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {

		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}

	/**
	 * Returns a new ventile loader bound to this calculation on every call.
	 */
	@Override
	public CaricatoreVentili getModuloCaricatoreVentili() {

		return new CaricatoreVentiliDirettoConCrisi(this);

	}

	/**
	 * Returns null, so this study supplies no module for saving these fields.
	 */
	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {

		return null;

	}

	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili() {

		// Non ce ne sono!

		return null;

	}

	@Override
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {

		// Non ce n'e'.

		return null;

	}

	@Override
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {

		return null;

	}

	@Override
	protected TipologiaScorporo getTipologiaScorporo() {

		// Questo studio non ha aggiunti di questo tipo, non li cerco nemmeno.

		return TipologiaScorporo.SCORPORO_ASSENTE;

	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		/*
		 * Non ho scorporo
		 */
		return null;
	}
}
