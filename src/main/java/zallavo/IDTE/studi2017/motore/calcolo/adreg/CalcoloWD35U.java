/*
 * Turns one declaration, held as a Hashtable of field codes, into the two ordered lists of numbers
 * that the inherited Calcolo machinery works on, and picks the helper objects used for
 * discriminant analysis, matrix and ventili loading, aggi handling and scorporo. getAD mostly
 * copies fields as they are, adding a few flags, sums and floor-clamped areas. getRegressione
 * builds cost, revenue and stock amounts and capped power terms scaled by the month weighting.
 * Both lists are positional Vectors, so a value's meaning depends only on its place: adding,
 * removing or reordering an append shifts every entry after it. The module getters create a new
 * helper on each call, and most of them receive this instance.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.aggi.TipologiaScorporo;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.calcolabilita.AggiCalcolabiliSpecificaTecnicaAggi2014;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.calcolabilita.IAggiCalcolabili;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.metodoscorporo.IMetodologiaScorporaValori;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.metodoscorporo.MetodologiaScorporaValoriNoApprox;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.salvataggio.ISalvaCampiAggi;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.salvataggio.SalvaCampiAggiSpecificaTecnicaAggi2013;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.scorporo.CoefficienteScorporoSpecificaTecnicaAggi2014;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.scorporo.ICoefficienteScorporo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDirettoConCrisi;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.AL_COSTI_SPS;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.ICVPROD;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.TOTSER_CAN_OMAG_LIB;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiA19;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiWD35U;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWD35U extends Calcolo {

	/*
	 * File della specifica tecnica usato per la lavorazione di questa classe. 
	 * */
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WD35U 2014 - Versione 1_2.xls";

	/**
	 * The table is handed to Calcolo unchanged; every later getDoubleValue and the posizione
	 * passed to the helper classes read from it.
	 */
	public CalcoloWD35U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	public Vector<Double> getAD() throws Exception {
		
		// Filled in a fixed order and returned with 90 entries: C00101 first, then the raw D and E
		// fields, then the derived values, then the five Z fields.
		Vector<Double> variabiliAD = new Vector<Double>();

		// No field read in this group is appended as it is; each one feeds only one of the flags
		// or sums computed below.
		double D04501 = getDoubleValue("D04501");
		double D04801 = getDoubleValue("D04801");
		double D04901 = getDoubleValue("D04901");

		double D05001 = getDoubleValue("D05001");
		double D05101 = getDoubleValue("D05101");
		double D05201 = getDoubleValue("D05201");
		double D05301 = getDoubleValue("D05301");
		double D05401 = getDoubleValue("D05401");
		double D05501 = getDoubleValue("D05501");
		double D05601 = getDoubleValue("D05601");

		double D05902 = getDoubleValue("D05902");
		double D06002 = getDoubleValue("D06002");
		double D06102 = getDoubleValue("D06102");

		double E01601 = getDoubleValue("E01601");
		double E01701 = getDoubleValue("E01701");
		double E01801 = getDoubleValue("E01801");
		double E01901 = getDoubleValue("E01901");
		double E02001 = getDoubleValue("E02001");

		double C00101 = getDoubleValue("C00101");

		// Most of these D and E fields are appended unchanged. D05901, D06001 and D06101 only feed
		// the MERCE_PRESTAMPA_SN flag, and D04601 is both appended and summed into
		// MERCE_MULTIM_ALT_SERV_EDIT.
		double D00101 = getDoubleValue("D00101");
		double D00501 = getDoubleValue("D00501");
		double D00601 = getDoubleValue("D00601");
		double D00701 = getDoubleValue("D00701");
		double D01001 = getDoubleValue("D01001");
		double D01101 = getDoubleValue("D01101");
		double D01201 = getDoubleValue("D01201");
		double D01301 = getDoubleValue("D01301");
		double D01401 = getDoubleValue("D01401");
		double D01601 = getDoubleValue("D01601");
		double D01801 = getDoubleValue("D01801");
		double D01901 = getDoubleValue("D01901");
		double D02001 = getDoubleValue("D02001");
		double D02101 = getDoubleValue("D02101");
		double D02501 = getDoubleValue("D02501");
		double D02601 = getDoubleValue("D02601");
		double D02701 = getDoubleValue("D02701");
		double D02801 = getDoubleValue("D02801");
		double D02802 = getDoubleValue("D02802");
		double D02901 = getDoubleValue("D02901");
		double D02902 = getDoubleValue("D02902");
		double D03001 = getDoubleValue("D03001");
		double D03601 = getDoubleValue("D03601");
		double D03801 = getDoubleValue("D03801");
		double D03901 = getDoubleValue("D03901");
		double D04001 = getDoubleValue("D04001");
		double D04101 = getDoubleValue("D04101");
		double D04301 = getDoubleValue("D04301");
		double D04401 = getDoubleValue("D04401");
		double D04601 = getDoubleValue("D04601");
		double D04701 = getDoubleValue("D04701");
		double D05901 = getDoubleValue("D05901");
		double D06001 = getDoubleValue("D06001");
		double D06101 = getDoubleValue("D06101");
		double D06201 = getDoubleValue("D06201");
		double D06202 = getDoubleValue("D06202");
		double D06301 = getDoubleValue("D06301");
		double D06302 = getDoubleValue("D06302");
		double D06401 = getDoubleValue("D06401");
		double D06402 = getDoubleValue("D06402");
		double D06601 = getDoubleValue("D06601");
		double D06701 = getDoubleValue("D06701");
		double D06801 = getDoubleValue("D06801");
		double D06901 = getDoubleValue("D06901");
		double D07101 = getDoubleValue("D07101");
		double D07201 = getDoubleValue("D07201");
		double D07401 = getDoubleValue("D07401");
		double D08001 = getDoubleValue("D08001");
		double D08501 = getDoubleValue("D08501");
		double D08601 = getDoubleValue("D08601");
		double D08701 = getDoubleValue("D08701");
		double D09001 = getDoubleValue("D09001");
		double D09601 = getDoubleValue("D09601");
		double D09701 = getDoubleValue("D09701");
		double D09801 = getDoubleValue("D09801");
		double D09901 = getDoubleValue("D09901");
		double D10001 = getDoubleValue("D10001");

		double E00401 = getDoubleValue("E00401");
		double E00501 = getDoubleValue("E00501");
		double E00701 = getDoubleValue("E00701");
		double E00901 = getDoubleValue("E00901");
		double E01001 = getDoubleValue("E01001");
		double E01101 = getDoubleValue("E01101");
		double E01201 = getDoubleValue("E01201");
		double E01501 = getDoubleValue("E01501");
		double E02201 = getDoubleValue("E02201");
		double E02301 = getDoubleValue("E02301");
		double E02501 = getDoubleValue("E02501");
		double E02601 = getDoubleValue("E02601");
		double E02701 = getDoubleValue("E02701");
		double E02801 = getDoubleValue("E02801");
		double E03001 = getDoubleValue("E03001");
		double E03101 = getDoubleValue("E03101");
		double E03301 = getDoubleValue("E03301");
		double E03401 = getDoubleValue("E03401");

		double Z00601 = getDoubleValue("Z00601");
		double Z00801 = getDoubleValue("Z00801");
		double Z01001 = getDoubleValue("Z01001");
		double Z01101 = getDoubleValue("Z01101");
		double Z01201 = getDoubleValue("Z01201");

		// In getAD the month weighting is used only for the staff count; getRegressione uses it
		// far more widely.
		double pond = getPonderazioneMesi();

		/*
		 * INIZIALIZZAZIONE VARIABILI
		 * */
		double ADD_N = 0d;
		// Each area is the sum of one local-unit field clamped at zero by MAX, so a summed value
		// of -5 becomes 0 and 120 stays 120.
		double CUM_MAG_MQ = 0d;
		double CUM_PRO_MQ = 0d;
		double CUM_UFF_MQ = 0d;

		// The SN variables are 0/1 flags that stay 0 unless one of their source fields equals
		// exactly 1. The P variables are plain sums of the matching fields.
		double MERCE_LIBRI_RIVISTE_SN = 0d;
		double MERCE_PRESTAMPA_SN = 0d;
		double MERCE_STAMPA_COMM_PUBBL_SN = 0d;
		// Later set to D04501 + D04601, so D04601 enters the vector twice: once raw and once
		// inside this sum.
		double MERCE_MULTIM_ALT_SERV_EDIT = 0d;
		double MERCE_PRESTAMPA_P = 0d;
		double MERCE_STAMPA_COMM_PUBBL_P = 0d;

		// The small group is E01601 + E01701 and the large group is E01801 + E01901 + E02001. They
		// are appended large first, then small.
		double QE_DIGITALE_GRANDE_N = 0d;
		double QE_DIGITALE_PICCOLO_N = 0d;
		// LETTURA VARIABILI AD DALLA SPECIFICA TECNICA

		/*
		 * NUMERO ADDETTI
		 */
		NumeroAddettiWD35U numAddettiWD35U = new NumeroAddettiWD35U(posizione);
		// The count comes from NumeroAddettiWD35U, using both the month weighting and whether the
		// position has a tax-code flag set.
		ADD_N = numAddettiWD35U.getADD_N(pond, isCodFisc());

		/*
		 * V_21 CUM_MAG
		 */
		CUM_MAG_MQ = MAX(0d, getSommaUnitaLocali("B00501"));

		/*
		 * V_8 CUM_PRO
		 */
		CUM_PRO_MQ = MAX(0d, getSommaUnitaLocali("B00401"));

		/*
		 * V_21 CUM_UFF
		 */
		CUM_UFF_MQ = MAX(0d, getSommaUnitaLocali("B00801"));

		/*
		 * V_6LRSN
		 */
		if (D04801 == 1d || D04901 == 1d) {
			// Reached only when D04801 or D04901 is exactly 1d. A value of 2 or 0.5 in both fields
			// leaves the flag at 0.
			MERCE_LIBRI_RIVISTE_SN = 1d;
		}

		/*
		 * V_6MISP
		 */
		MERCE_MULTIM_ALT_SERV_EDIT = D04501 + D04601;

		/*
		 * V_7PDP
		 */
		MERCE_PRESTAMPA_P = D05902 + D06002 + D06102;

		/*
		 * V_7SNP
		 */
		if (D05901 == 1d || D06001 == 1d || D06101 == 1d) {
			// Any one of D05901, D06001 or D06101 equal to 1d is enough. For example 0, 1, 0 sets
			// the flag, while 0, 2, 0 does not.
			MERCE_PRESTAMPA_SN = 1d;
		}

		/*
		 * V_6SGCP
		 */
		MERCE_STAMPA_COMM_PUBBL_P = D05001 + D05401;

		/*
		 * V_6SGCSN
		 */
		if (D05101 == 1d || D05201 == 1d || D05301 == 1d || D05501 == 1d || D05601 == 1d) {
			// The test covers five of the stamping fields and skips D05001 and D05401, which go
			// into the MERCE_STAMPA_COMM_PUBBL_P sum instead.
			MERCE_STAMPA_COMM_PUBBL_SN = 1d;
		}
		/*
		 * V_4QED1025
		 */
		QE_DIGITALE_PICCOLO_N = E01601 + E01701;
		/*
		 * V_4QED25
		 */
		QE_DIGITALE_GRANDE_N = E01801 + E01901 + E02001;

		/*
		 * Elenco variabili AD
		 */
		variabiliAD.addElement(new Double(C00101));
		// Raw fields are boxed with new Double while the derived locals further down are
		// autoboxed; both produce Double elements in the same Vector.
		variabiliAD.addElement(new Double(D00101));//CART_T
		variabiliAD.addElement(new Double(D00501));//AUTVEI_T
		variabiliAD.addElement(new Double(D00601));//MAT_T
		variabiliAD.addElement(new Double(D00701));//ATT_T
		variabiliAD.addElement(new Double(D01001));//VEL_CORT_T
		variabiliAD.addElement(new Double(D01101));//IMB_T
		variabiliAD.addElement(new Double(D01201));//STPU_T
		variabiliAD.addElement(new Double(D01301));//RISC_T
		variabiliAD.addElement(new Double(D01401));//PNEUM_T
		variabiliAD.addElement(new Double(D01601));//LAN_T
		variabiliAD.addElement(new Double(D01801));//XSAC_T
		variabiliAD.addElement(new Double(D01901));//XSFO_T
		variabiliAD.addElement(new Double(D02001));//XSME_T
		variabiliAD.addElement(new Double(D02101));//XSTM_T
		variabiliAD.addElement(new Double(D02501));//ATM_T
		variabiliAD.addElement(new Double(D02601));//PC_T
		variabiliAD.addElement(new Double(D02701));//PRINT_T
		variabiliAD.addElement(new Double(D02801));//POS_NEGB_T
		variabiliAD.addElement(new Double(D02802));//POS_NEGPRED_T
		variabiliAD.addElement(new Double(D02901));//CUCITR_T
		variabiliAD.addElement(new Double(D02902));//CUCPEG_T
		variabiliAD.addElement(new Double(D03001));//CUCTERM_T
		variabiliAD.addElement(new Double(D03601));//PENNA_T
		variabiliAD.addElement(new Double(D03801));//ELETER_T
		variabiliAD.addElement(new Double(D03901));//INCAND_T
		variabiliAD.addElement(new Double(D04001));//ECO_T
		variabiliAD.addElement(new Double(D04101));//ESOT_T
		variabiliAD.addElement(new Double(D04301));//ASC_T
		variabiliAD.addElement(new Double(D04401));//PSCL_T
		variabiliAD.addElement(new Double(D04601));//EXT_T
		variabiliAD.addElement(new Double(D04701));//ASP_T
		variabiliAD.addElement(new Double(D06201));//SELC_T
		variabiliAD.addElement(new Double(D06202));//SELCS_T
		variabiliAD.addElement(new Double(D06301));//TRITER_T
		variabiliAD.addElement(new Double(D06302));//TRITERS_T
		variabiliAD.addElement(new Double(D06401));//SPRMAN_T
		variabiliAD.addElement(new Double(D06402));//SPRMANS_T
		variabiliAD.addElement(new Double(D06601));//SPRAUT_T
		variabiliAD.addElement(new Double(D06701));//SPRE_T
		variabiliAD.addElement(new Double(D06801));//SELE_T
		variabiliAD.addElement(new Double(D06901));//IMB2_T
		variabiliAD.addElement(new Double(D07101));//RACCAS_T
		variabiliAD.addElement(new Double(D07201));//AIUT_T
		variabiliAD.addElement(new Double(D07401));//TAILOR_T
		variabiliAD.addElement(new Double(D08001));//CLIMA_T
		variabiliAD.addElement(new Double(D08501));//CASSAF_T
		variabiliAD.addElement(new Double(D08601));//TORETV_T
		variabiliAD.addElement(new Double(D08701));//TORTER_T
		variabiliAD.addElement(new Double(D09001));//POSAUT_T
		variabiliAD.addElement(new Double(D09601));//ROUT_T
		variabiliAD.addElement(new Double(D09701));//IMAC_T
		variabiliAD.addElement(new Double(D09801));//LAMP_T
		variabiliAD.addElement(new Double(D09901));//PROG_T
		variabiliAD.addElement(new Double(D10001));//TEL_T
		variabiliAD.addElement(new Double(E00401));//TE
		variabiliAD.addElement(new Double(E00501));//TE_<1988
		variabiliAD.addElement(new Double(E00701));//TE_1989-2006
		variabiliAD.addElement(new Double(E00901));//TE_2007_2011
		variabiliAD.addElement(new Double(E01001));//TE_CND
		variabiliAD.addElement(new Double(E01101));//TE_CND-TCR
		variabiliAD.addElement(new Double(E01201));//TE_LCD
		variabiliAD.addElement(new Double(E01501));//TE_PEN10
		variabiliAD.addElement(new Double(E02201));//TR
		variabiliAD.addElement(new Double(E02301));//TR_<1988
		variabiliAD.addElement(new Double(E02501));//TR_1989-2006
		variabiliAD.addElement(new Double(E02601));//TR_2007_2011
		variabiliAD.addElement(new Double(E02701));//TR_CND
		variabiliAD.addElement(new Double(E02801));//TR_CND-TCR
		variabiliAD.addElement(new Double(E03001));//TR_LCD
		variabiliAD.addElement(new Double(E03101));//TR_P-6000
		variabiliAD.addElement(new Double(E03301));//TR_V-8
		variabiliAD.addElement(new Double(E03401));//TR_V-8_1976
		// From here on come the values computed above, in an order that does not follow their
		// declaration order; each position must stay aligned with what the consumer of this vector
		// expects.
		variabiliAD.addElement(ADD_N);//ADD_N (Numero addetti)
		variabiliAD.addElement(CUM_MAG_MQ);//CUM_MAG
		variabiliAD.addElement(CUM_PRO_MQ);//CUM_PRO
		variabiliAD.addElement(CUM_UFF_MQ);//CUM_UFF
		variabiliAD.addElement(MERCE_LIBRI_RIVISTE_SN);//SN (1 se almeno una voce vale 1)
		variabiliAD.addElement(MERCE_MULTIM_ALT_SERV_EDIT);//MERCE_MISP
		variabiliAD.addElement(MERCE_PRESTAMPA_P);//MERCE_P
		variabiliAD.addElement(MERCE_PRESTAMPA_SN);//SN (1 se almeno una voce vale 1)
		variabiliAD.addElement(MERCE_STAMPA_COMM_PUBBL_P);//MERCE_P
		variabiliAD.addElement(MERCE_STAMPA_COMM_PUBBL_SN);//SN (1 se almeno una voce vale 1)
		variabiliAD.addElement(QE_DIGITALE_GRANDE_N);//N
		variabiliAD.addElement(QE_DIGITALE_PICCOLO_N);//N
		variabiliAD.addElement(new Double(Z00601));//SIAE (attr)
		variabiliAD.addElement(new Double(Z00801));//AUTOFC
		variabiliAD.addElement(new Double(Z01001));//AUTOFC2
		variabiliAD.addElement(new Double(Z01101));//AUTOFC3
		variabiliAD.addElement(new Double(Z01201));//AUTOFC4

		return variabiliAD;

	}

	@Override
	public Vector getRegressione() throws Exception {
		
		// Filled in a fixed order and returned with 29 entries. In that order STOCK_O9_POND_04 is
		// at zero-based index 10 and SOCI_COL_RETR at index 9.
		Vector<Double> variabiliREG = new Vector<Double>();

		/*
		 * dati dichiarazione iva
		 */
		double E03802 = getDoubleValue("E03802");

		// Kept as a local for the two TOT_COSTI subtractions; CVPROD_NOSIAE and the appended value
		// read the same field again through getDoubleValue.
		double D09701 = getDoubleValue("D09701");

		double pond = getPonderazioneMesi();

		/*
		 * INIZIALIZZAZIONE VARIABILI
		 * */
		double AL_COSTI_SPS_EURO = 0d;
		double CVPROD_POS_EURO = 0d;
		double SOCI_COL_N = 0d;
		double SOCI_COL_RETR = 0d;
		// Later set to TOT_COSTI capped by MIN at 1,000,000. For example 1,200,000 gives 1,000,000
		// and 300,000 stays 300,000.
		double COSTIMIN_1000000 = 0d;
		double TOT_COSTI = 0d;
		// Later set to CVPROD_POS_EURO capped at 90,000.
		double CVPMIN_90000 = 0d;
		// Later set to CVPROD_POS_EURO minus D09701, floored at 0. For example 10,000 - 15,000
		// gives 0 rather than -5,000.
		double CVPROD_NOSIAE = 0d;
		double CVP_CC25 = 0d;
		double VBS_EURO = 0d;
		double STOCK_O9_POND_04 = 0d;
		double STOCK_O9_POND_05 = 0d;
		// The three TOT_COSTI variants subtract the employee cost, the D09701 amount, or both from
		// TOT_COSTI, which is CVPROD_POS_EURO + AL_COSTI_SPS_EURO. None of the three is floored at
		// zero.
		double TOT_COSTI_NODIPSIAE = 0d;
		double TOT_COSTI_NOSIAE = 0d;
		double TOT_COSTI_NOSPSDIP = 0d;

		// LETTURA VARIABILI REGRESSIONE DALLA SPECIFICA TECNICA

		/*
		 * AL_COSTI_SPS_EURO
		 */
		AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione, true);
		// The cost amount comes entirely from AL_COSTI_SPS built on the same position table.
		AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(true);

		/*
		 * V_1CVPROD_POS
		 */
		ICVPROD cvprod = (new CVPRODService(this)).getCVPRODClass(posizione);
		// This computed value is only provisional, because the KNNUCV test below either adds to it
		// or replaces it.
		CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();

		// KNNUCV must be stored as a String, or the cast throws ClassCastException. Only the text
		// "-1", compared case-insensitively, keeps the computed amount.
		if (posizione.get("KNNUCV") != null && ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
			// The computed amount is kept and KNMACV is added to it. For example 50,000 computed
			// plus KNMACV 2,000 gives 52,000.
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		} else {
			// Whenever KNNUCV is missing or holds anything but "-1", the computed amount is
			// discarded and replaced by getDoubleValue("KNNUCV"). Every later CVPROD-based
			// variable then uses this value.
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}

		/*
		 * SOCI_COL_N
		 */
		NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
		// The partner and collaborator count comes from NumeroAddettiA19, not from the WD35U
		// counter used in getAD, and is weighted by months.
		SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);

		// Sums the municipal differentials read from diffsdcomp1.txt for the B00101 local units.
		double sommaDifferenzialiComunali = getSommaDifferenzialiComunali("diffsdcomp1.txt", "B00101", new String[] { "B00101" }, false);
		// Rounded with precision 4 before use, so the product below uses the rounded factor. For
		// example 2 partners times 1.2345 gives 2.469.
		double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);
		SOCI_COL_RETR = SOCI_COL_N * df2ret;

		/*
		 * CE_SPS_DIP_EURO
		 */
		CE_SPS_DIP ceSpsDip = new CE_SPS_DIP(posizione, true);
		// The maximum employee cost is used both as a regression variable and as the deduction in
		// the NODIPSIAE and NOSPSDIP totals.
		double CE_SPS_DIP_EURO = ceSpsDip.getMAX_CE_SPS_DIP_EURO(true);

		/*
		 * TOT_COSTI
		 */
		TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;

		/*
		 * COSTIMIN_1000000
		 */
		COSTIMIN_1000000 = MIN(TOT_COSTI, 1000000d);

		/*
		 * CVPMIN_90000
		 */
		CVPMIN_90000 = MIN(CVPROD_POS_EURO, 90000d);

		/*
		 * CVPROD_NOSIAE
		 */
		CVPROD_NOSIAE = MAX((CVPROD_POS_EURO - getDoubleValue("D09701")), 0d);

		/*
		 * CVP_CC25
		 */
		double[] TERPOND = getClustersTerritoriali("gentr.txt", new String[] { "B00101" }, false, false);
		// Of the territorial cluster shares from gentr.txt, only the second and fifth entries
		// (indices 1 and 4) are used here. The whole array is also passed on to
		// impostaTerrPonderata just below.
		double n2 = TERPOND[1];
		double n5 = TERPOND[4];

		// The divisor is the number of filled-in B00101 local units. If it is 0, the double
		// division below yields Infinity or NaN instead of throwing.
		double n = getUnitaLocaliCompilate(new String[] { "B00101" });

		// impostaTerritorialitaPonderata
		impostaTerrPonderata(TERPOND);

		// Revenue apportioned to the two selected clusters. For example CVPROD_POS_EURO 100,000
		// with n2 1, n5 0.5 and n 2 gives 100,000 × 1.5 / 2 = 75,000.
		CVP_CC25 = CVPROD_POS_EURO * (n2 + n5) / n;

		/*
		 * VBS_EURO
		 */
		VBS vbs = new VBS(posizione);
		// This single VBS amount is the base for the two stock terms and for every VBS power term
		// below.
		VBS_EURO = vbs.getVBS_EURO();

		/*
		 * STOCK_O9_POND_04: min(E03802, VBS_EURO) ^ 0.4, ponderato
		 */
		STOCK_O9_POND_04 = getSTOCK_AA_CC_BBBBBB(E03802, VBS_EURO, 0.4d, pond);

		/*
		 * STOCK_O9_POND_05: min(E03802, VBS_EURO) ^ 0.5, ponderato
		 */
		STOCK_O9_POND_05 = getSTOCK_AA_CC_BBBBBB(E03802, VBS_EURO, 0.5d, pond);

		// TOTSER_CAN_OMAG_LIB
		TOTSER_CAN_OMAG_LIB totserCanOmagLib = new TOTSER_CAN_OMAG_LIB(posizione);
		// Taken from the _2 variant of TOTSER_CAN_OMAG_LIB and appended as it is.
		double TOTSER_CAN_OMAG_LIB_EURO = totserCanOmagLib.getTOTSER_CAN_OMAG_LIB_2();

		/*
		 * TOT_COSTI_NODIPSIAE [V_1]
		 */
		TOT_COSTI_NODIPSIAE = TOT_COSTI - CE_SPS_DIP_EURO - D09701;

		/*
		 * C19 TOT_COSTI_NOSIAE [V_1]
		 */
		TOT_COSTI_NOSIAE = TOT_COSTI - D09701;

		/*
		 * C20 TOT_COSTI_NOSPSDIP
		 */
		TOT_COSTI_NOSPSDIP = TOT_COSTI - CE_SPS_DIP_EURO;

		/*
		 * DP_VBS_02 [V_6, ' ', 0.2]
		 */
		double VBS_02_EURO = Math.pow(VBS_EURO, 0.2d) * pond;

		/*
		 * DP_VBS_04 [V_6, ' ', 0.4]
		 */
		double VBS_04_EURO = Math.pow(VBS_EURO, 0.4d) * pond;

		/*
		 * DP_VBS_05 [V_6, ' ', 0.5]
		 */
		double VBS_05_EURO = Math.pow(VBS_EURO, 0.5d) * pond;

		/*
		 * DP_VBS_03_VBS_360000 [V_6, ' ', 0.3, V_360000]
		 */
		double VBS_03_EURO_360000 = getVBS_XX_EURO_YYYYYYY(VBS_EURO, 0.3d, 360000d, pond);

		/*
		 * DP_VBS_04_VBS_700000 [V_6, ' ', 0.4, V_700000]
		 */
		double VBS_04_EURO_700000 = getVBS_XX_EURO_YYYYYYY(VBS_EURO, 0.4d, 700000d, pond);

		/*
		 * DP_VBS_05_VBS_180000[V_6, ' ', 0.5, V_180000]
		 */
		double VBS_05_EURO_180000 = getVBS_XX_EURO_YYYYYYY(VBS_EURO, 0.5d, 180000d, pond);

		/*
		 * VBS_05_EURO_60000 [V_6, ' ', 0.5, V_60000]
		 */
		double VBS_05_EURO_60000 = getVBS_XX_EURO_YYYYYYY(VBS_EURO, 0.5d, 60000d, pond);

		/*
		 * VBS_05_EURO_600000 [V_6, ' ', 0.5, V_600000]
		 */
		double VBS_05_EURO_600000 = getVBS_XX_EURO_YYYYYYY(VBS_EURO, 0.5d, 600000d, pond);

		/*
		 * VBS_06_EURO_2400000 [V_6, ' ', 0.6, V_2400000]
		 */
		double VBS_06_EURO_2400000 = getVBS_XX_EURO_YYYYYYY(VBS_EURO, 0.6d, 2400000d, pond);

		/*
		 * VBS_07_EURO_600000 [V_6, ' ', 0.7, V_600000]
		 */
		double VBS_07_EURO_600000 = getVBS_XX_EURO_YYYYYYY(VBS_EURO, 0.7d, 600000d, pond);

		/*
		 * VBS_08_EURO_600000 [V_6, ' ', 0.8, V_600000]
		 */
		double VBS_08_EURO_600000 = getVBS_XX_EURO_YYYYYYY(VBS_EURO, 0.8d, 600000d, pond);

		/*
		 * VBS_09_EURO_30000 [V_6, ' ', 0.9, V_30000]
		 */
		double VBS_09_EURO_30000 = getVBS_XX_EURO_YYYYYYY(VBS_EURO, 0.9d, 30000d, pond);

		/*
		 * Elenco variabili REG
		 */
		variabiliREG.addElement(AL_COSTI_SPS_EURO);
		// The appends follow a mostly alphabetical order of variable names, so C00101 and D09701
		// come between CVP_CC25 and SOCI_COL_RETR.
		variabiliREG.addElement(CE_SPS_DIP_EURO);
		variabiliREG.addElement(COSTIMIN_1000000);
		variabiliREG.addElement(CVPMIN_90000);
		variabiliREG.addElement(CVPROD_NOSIAE);
		variabiliREG.addElement(CVPROD_POS_EURO);
		variabiliREG.addElement(CVP_CC25);
		variabiliREG.addElement(new Double(getDoubleValue("C00101")));
		variabiliREG.addElement(new Double(getDoubleValue("D09701")));
		variabiliREG.addElement(SOCI_COL_RETR);
		variabiliREG.addElement(STOCK_O9_POND_04);
		variabiliREG.addElement(STOCK_O9_POND_05);
		variabiliREG.addElement(TOTSER_CAN_OMAG_LIB_EURO);
		variabiliREG.addElement(TOT_COSTI);
		variabiliREG.addElement(TOT_COSTI_NODIPSIAE);
		variabiliREG.addElement(TOT_COSTI_NOSIAE);
		variabiliREG.addElement(TOT_COSTI_NOSPSDIP);
		variabiliREG.addElement(VBS_02_EURO);
		variabiliREG.addElement(VBS_03_EURO_360000);
		variabiliREG.addElement(VBS_04_EURO);
		variabiliREG.addElement(VBS_04_EURO_700000);
		variabiliREG.addElement(VBS_05_EURO);
		variabiliREG.addElement(VBS_05_EURO_180000);
		variabiliREG.addElement(VBS_05_EURO_60000);
		variabiliREG.addElement(VBS_05_EURO_600000);
		variabiliREG.addElement(VBS_06_EURO_2400000);
		variabiliREG.addElement(VBS_07_EURO_600000);
		variabiliREG.addElement(VBS_08_EURO_600000);
		variabiliREG.addElement(VBS_09_EURO_30000);

		return variabiliREG;

	}

	/**
	 * Raises the smaller of the two amounts to the power CC, then multiplies by the month
	 * weighting. For example E03802 40,000, VBS 10,000, CC 0.5 and weight 1 give sqrt(10,000) =
	 * 100. A negative minimum gives NaN with these fractional exponents.
	 */
	private double getSTOCK_AA_CC_BBBBBB(double AA, double BBBBBB, double CC, double PONDE) throws Exception {
		return Math.pow(MIN(AA, BBBBBB), CC) * PONDE;
	}

	/**
	 * Caps VBS at YYYYYYY before the power, then applies the weighting. For example VBS 250,000
	 * with cap 180,000, exponent 0.5 and weight 1 gives sqrt(180,000) ≈ 424.26, while VBS 10,000
	 * gives 100. The uncapped DP_VBS terms apply the same formula without MIN.
	 */
	private double getVBS_XX_EURO_YYYYYYY(double VBS_EURO, double XX, double YYYYYYY, double PONDE) throws Exception {
		return Math.pow(MIN(VBS_EURO, YYYYYYY), XX) * PONDE;
	}

	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		// The discriminant step uses the Fisher function module, built on this instance so it can
		// read the same data.
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		// The regression matrices are loaded directly, per cluster.
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}

	@Override
	public CaricatoreVentili getModuloCaricatoreVentili() {
		// The ventili loader used is the direct variant whose class name includes Crisi.
		return new CaricatoreVentiliDirettoConCrisi(this);
	}

	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		// Unlike the other aggi helpers, this one receives no reference to the calculation, and
		// its class name refers to the 2013 specification while the rest use 2014.
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}

	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili() {
		// The aggi-calculability rules follow the 2014 specification module and receive this
		// instance.
		AggiCalcolabiliSpecificaTecnicaAggi2014 aggiCalcolabili = new AggiCalcolabiliSpecificaTecnicaAggi2014(this);
		return aggiCalcolabili;
	}

	@Override
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
		// The scorporo coefficient also comes from the 2014 specification module.
		return new CoefficienteScorporoSpecificaTecnicaAggi2014(this);
	}

	@Override
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
		// The value-separation method used is the NoApprox variant.
		return new MetodologiaScorporaValoriNoApprox();
	}

	@Override
	protected TipologiaScorporo getTipologiaScorporo() {
		// Limits scorporo to the regression side, together with the list returned by the next
		// method.
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Returns one number, 10. If it is read as a position in getRegressione's list, adding or
		// moving entries ahead of STOCK_O9_POND_04 or SOCI_COL_RETR changes what it selects.
		return new int[] { 10 };
	}

}
