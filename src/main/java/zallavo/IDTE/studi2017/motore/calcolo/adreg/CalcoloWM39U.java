/*
 * Computes the WM39U study vectors on CalcoloV2016. getAD collects single merchandise fields, a
 * storage count and the staff count, then appends two sums of fuel fields at the end.
 * getRegressione derives costs, production value, partner features and bounded VBS_EURO
 * transforms. The entry order in both vectors is fixed because
 * getElencoProgressiviVariabiliRegressioneDaScorporare names regression entries by position.
 * getImpostazioniRangeVentile082 supplies the range settings built on comtr.txt.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWM39U extends CalcoloV2016 {

	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WM39U 2015 - Versione 1_2.xls";

	public CalcoloWM39U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	public Vector getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();
		getPonderazioneMesi();

		// QS_GASOLIO_AGRIC_R
		double D00202 = getDoubleValue("D00202");// QC_GASOLIO_AGRIC_R
		// QS_BENZINA_R
		double D00402 = getDoubleValue("D00402");// QC_BENZINA_R
		// QS_HOMEHEAT_R
		double D00902 = getDoubleValue("D00902");// QC_HOMEHEAT_R
		// QS_GPLBOMBOLE_R
		double D01001 = getDoubleValue("D01001");// QC_GPLBOMBOLE_R
		// QS_STAZIONI_R
		double D01101 = getDoubleValue("D01101");// QC_STAZIONI_R

		// MERCE_LEGNA_P (QC_LEGNA_R)
		double MERCE_LEGNA_P = getDoubleValue("D00502");
		variabiliAD.add(MERCE_LEGNA_P);

		// MERCE_PELLET_P (QC_PELLET_R)
		double MERCE_PELLET_P = getDoubleValue("D00602");
		variabiliAD.add(MERCE_PELLET_P);

		// MERCE_ALTRO_COMBUSTIBILE_P (QC_HOMEFUEL_R)
		double MERCE_ALTRO_COMBUSTIBILE_P = getDoubleValue("D01301");
		variabiliAD.add(MERCE_ALTRO_COMBUSTIBILE_P);

		// QS_PREPARAZLEGNA_R (QC_PREPARAZLEGNA_R)
		double QCD_PREPARAZ_LEGNA_SN = getDoubleValue("D02901");
		variabiliAD.add(QCD_PREPARAZ_LEGNA_SN);

		// QS_TELECONTROLLO_R (QC_TELECONTROLLO_R)
		double MODACQ_PRODUT_LEGNO_P = getDoubleValue("D03601");
		variabiliAD.add(MODACQ_PRODUT_LEGNO_P);

		// QS_STOCCAGGIOSFUSO_R (QE_STOCCAGGIOSFUSO_R)
		double QE_CISTERNA_STOCCAG_SFUSO_N = getDoubleValue("E00101");
		variabiliAD.add(QE_CISTERNA_STOCCAG_SFUSO_N);

		// QS_INTOADD_R (QA_ADD_R)
		INumeroAddetti numAddettiA19 = getNumeroAddetti();
		double ADD_N = numAddettiA19.getADD_N(this);

		// ADD_N sits between the single readings and the two sums, and that order fixes its
		// position in the vector.
		variabiliAD.add(ADD_N);

		// MERCE_GASO_KER_GPL_SFUSO_P (QS_GASOLIO_AGRIC_R + QS_BENZINA_R +
		// QS_HOMEHEAT_R)
		double MERCE_GASO_KER_GPL_SFUSO_P = D00202 + D00402 + D00902;
		variabiliAD.add(MERCE_GASO_KER_GPL_SFUSO_P);

		// MERCE_GPL_BOMB_P (QS_GPLBOMBOLE_R + QS_STAZIONI_R)
		double MERCE_GPL_BOMB_P = D01001 + D01101;
		variabiliAD.add(MERCE_GPL_BOMB_P);

		return variabiliAD;
	}

	@Override
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliReg = new Vector<Double>();

		ICosti formuleCosti = getCosti();

		double POND = getPonderazioneMesi();
		double VBS_EURO = getVbs().getVBS_EURO();
		
		// AL_COSTI_SPS_EURO (QP_COSTI_R + QP_SPS_R + QP_DIP_R)
		double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
		variabiliReg.add(AL_COSTI_SPS_EURO);

		// CVPROD_POS_EURO QP_PRODUTTPUNT_R E QP_PRODUTTNETWORK_R
		double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
		// Uses the same KNNUCV rule as the other studies: "-1" adds KNMACV to the computed value,
		// and anything else, or a missing key, replaces it with KNNUCV.
		if (posizione.get("KNNUCV") != null && ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		} else {
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}
		variabiliReg.add(CVPROD_POS_EURO);

		// QP_SOCI_COL_R              SOCI_COL_N
		double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
		variabiliReg.add(SOCI_COL_N);

		// QP_SOCIETA_R
		// SOCIETA_RETR (DIFF2)
		double DF2RET = getSommaDifferenzialiComunali("diffsmcomp2.txt", "B00101", new String[] { "B00101" }, false);
		DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);
		
		double SOCI_COL_RETR = SOCI_COL_N * DF2RET;
		variabiliReg.add(SOCI_COL_RETR);

		// Sums the adjusted production value and the costs; e.g. 40000 + 25000 gives 65000.
		double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
		variabiliReg.add(TOT_COSTI);
		
		
		// Each VBS feature first bounds VBS_EURO with MIN against its own threshold, then applies
		// potenza and POND; e.g. a VBS_EURO of 300000 enters here as 250000 but reaches the 700000
		// line unchanged.
		double VBS_01_POND_EURO_250000 = potenza(MIN(VBS_EURO, 250000), 0.1) * POND;
		variabiliReg.add(VBS_01_POND_EURO_250000);

		// QS_VBSPOT_CMP_CP_03_R
		double VBS_03_POND_EURO_200000 = potenza(MIN(VBS_EURO, 200000), 0.3) * POND;
		variabiliReg.add(VBS_03_POND_EURO_200000);
		
		// QS_VBSPOT_CMP_CP_03_R
		double VBS_03_POND_EURO_250000 = potenza(MIN(VBS_EURO, 250000), 0.3) * POND;
		variabiliReg.add(VBS_03_POND_EURO_250000);

		double VBS_06_POND_EURO_700000 = potenza(MIN(VBS_EURO, 700000), 0.6) * POND;
		variabiliReg.add(VBS_06_POND_EURO_700000);

		return variabiliReg;
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Counted from one, these fall on SOCI_COL_N and SOCI_COL_RETR; counted from zero, on
		// SOCI_COL_RETR and TOT_COSTI.
		return new int[] { 3, 4 };
	}

	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile082() {
		// Lists only B00301 and B00401 with two false flags, whereas CalcoloWM40B lists four
		// fields and passes true for the first flag.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("comtr.txt", "B00101", new String[] { "B00301", "B00401" },
				null, false, false);
	}

	

}
