/*
 * Builds the two numeric input vectors of the YK03U model for tax period 2016 from declaration
 * fields read by code through getDoubleValue: getAD returns eight values and getRegressione
 * returns a longer list of weighted regression terms. Both branch on isCodFisc, which separates
 * the individual case from the associated one and picks FattoreCorrettivoIndividuale or
 * FattoreCorrettivoAssociazioni to build a correction factor. getRegressione also combines
 * getPesoTotaleIncarichi and calcolaEtaProf from this class with cluster membership probabilities,
 * provincial minimum tariffs and territorial weights, term by term. The other overrides return
 * fixed settings: the ventile ranges, the matrix loader and the codes of the weekly-hours and
 * weeks-per-year fields.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.libreria.gerico.CodiceCampo;
import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.associazioni.FattoreCorrettivoAssociazioni;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.individuale.FattoreCorrettivoIndividuale;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPesoTotaleIncarichi;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConEtaProf;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2017.motore.calcolo.minimi.provinciali.MinimiProvinciali;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2017.motore.common.calcolo.discriminante.ProbabilitaAppartenenzaCluster;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoUnica;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Modello YK03U per il periodo d'imposta 2016
 *
 */
public class CalcoloYK03U extends CalcoloV2016
	implements IStudioConOreSettimane, IPesoTotaleIncarichi, IStudioConEtaProf {

	/**
	 * Label of the specification sheet these formulas follow; nothing in this class reads it.
	 */
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica YK03U 2015 - Versione 1_2.xls";

	/**
	 * Does no work beyond handing the position table to CalcoloV2016, from which every later
	 * getDoubleValue call reads its fields.
	 */
	public CalcoloYK03U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Returns eight values in a fixed order: DIPCOCO, EDURBAMB, ESTIATPE, GEOATCAT,
	 * INC_SOMME_TERZI, MODORG_ASS_PROF_SN, SOCI_NORM and W_QCD_RICAVI_COMMIT_PRINC_P. The vector
	 * carries no names, so a value's position is its only identity, and adding, dropping or
	 * swapping a line shifts every later entry.
	 */
	@Override
	public Vector getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();
		// Month weighting from the superclass; here it only scales A00401_PROF_NEW inside DIPCOCO.
		double POND = getPonderazioneMesi();

		// Fields come in pairs: a code ending in 02 holds a whole number and the matching 03 code
		// holds its hundredths, so D00102 = 12 and D00103 = 34 combine below as 12 + 34 / 100 =
		// 12.34.
		double D00102 = getDoubleValue("D00102");
		double D00103 = getDoubleValue("D00103");
		double D00202 = getDoubleValue("D00202");
		double D00203 = getDoubleValue("D00203");
		double D00302 = getDoubleValue("D00302");
		double D00303 = getDoubleValue("D00303");
		double D00402 = getDoubleValue("D00402");
		double D00403 = getDoubleValue("D00403");
		double D00502 = getDoubleValue("D00502");
		double D00503 = getDoubleValue("D00503");
		double D00602 = getDoubleValue("D00602");
		double D00603 = getDoubleValue("D00603");
		double D00702 = getDoubleValue("D00702");
		double D00703 = getDoubleValue("D00703");
		double D00802 = getDoubleValue("D00802");
		double D00803 = getDoubleValue("D00803");
		double D00902 = getDoubleValue("D00902");
		double D00903 = getDoubleValue("D00903");
		double D01002 = getDoubleValue("D01002");
		double D01003 = getDoubleValue("D01003");
		double D01102 = getDoubleValue("D01102");
		double D01103 = getDoubleValue("D01103");
		double D01102_NEW = getDoubleValue("D01102_NEW");
		double D01103_NEW = getDoubleValue("D01103_NEW");
		double D01402 = getDoubleValue("D01402");
		double D01403 = getDoubleValue("D01403");
		double D01502 = getDoubleValue("D01502");
		double D01503 = getDoubleValue("D01503");
		double D01603 = getDoubleValue("D01603");
		double D01604 = getDoubleValue("D01604");
		double D01703 = getDoubleValue("D01703");
		double D01704 = getDoubleValue("D01704");
		double D01802 = getDoubleValue("D01802");
		double D01803 = getDoubleValue("D01803");
		double D02302 = getDoubleValue("D02302");
		double D02303 = getDoubleValue("D02303");
		double D02402 = getDoubleValue("D02402");
		double D02403 = getDoubleValue("D02403");
		double D01902 = getDoubleValue("D01902");
		double D01903 = getDoubleValue("D01903");
		double D02002 = getDoubleValue("D02002");
		double D02003 = getDoubleValue("D02003");
		double D02102 = getDoubleValue("D02102");
		double D02103 = getDoubleValue("D02103");
		double D05501 = getDoubleValue("D05501");
		double D05701 = getDoubleValue("D05701");
		double D05801 = getDoubleValue("D05801");
		double D06601 = getDoubleValue("D06601");

		double G00501 = getDoubleValue("G00501");
		double G00601 = getDoubleValue("G00601");
		double G00701 = getDoubleValue("G00701");
		double G00801 = getDoubleValue("G00801");
		double G00901 = getDoubleValue("G00901");

		double A00101_PROF_NEW = getDoubleValue("A00101_PROF_NEW");
		double A00201_PROF_NEW = getDoubleValue("A00201_PROF_NEW");
		double A00301_PROF_NEW = getDoubleValue("A00301_PROF_NEW");
		double A00401_PROF_NEW = getDoubleValue("A00401_PROF_NEW");
		double A00601_PROF_NEW = getDoubleValue("A00601_PROF_NEW");

		// The association correction factor is computed only outside the isCodFisc case; for
		// individuals FAT_CORR stays 0, which agrees with SOCI_NORM being forced to 0 for them.
		double FAT_CORR = 0;
		if (!isCodFisc()) {
			FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
			FAT_CORR = fca.calcola(this, this, A00601_PROF_NEW);
		}

		// Three counts are divided by 312 and a fourth is weighted by POND; for example, counts
		// summing to 624 give 2, and A00401_PROF_NEW = 1 with POND = 0.5 adds 0.5, giving 2.5.
		double DIPCOCO = (A00101_PROF_NEW + A00201_PROF_NEW + A00301_PROF_NEW) / 312 + A00401_PROF_NEW * POND;
		variabiliAD.add(DIPCOCO);

		// Sums fourteen whole-plus-hundredths percentages (rows D001 to D010 and D019 to D021);
		// each pair is added as X02 + X03 / 100 before joining the total.
		double EDURBAMB = D00102 + D00103 / 100 + (D00202 + D00203 / 100) + (D00302 + D00303 / 100)
				+ (D00402 + D00403 / 100) + (D00502 + D00503 / 100) + (D00602 + D00603 / 100) + (D00702 + D00703 / 100)
				+ (D00802 + D00803 / 100) + (D00902 + D00903 / 100) + (D01002 + D01003 / 100)
				+ (D01902 + D01903 / 100) + (D02002 + D02003 / 100) + (D02102 + D02103 / 100);
		variabiliAD.add(EDURBAMB);

		// Same pairing rule over rows D014, D015, D016, D017, D018, D023 and D024; rows D016 and
		// D017 take their pair from the 03 and 04 columns instead of 02 and 03.
		double ESTIATPE = D01402 + D01403 / 100 + (D01502 + D01503 / 100) + (D01603 + D01604 / 100)
				+ (D01703 + D01704 / 100) + (D01802 + D01803 / 100) + (D02302 + D02303 / 100)
				+ (D02402 + D02403 / 100);
		variabiliAD.add(ESTIATPE);

		// Adds the two percentages of row D011 and of its _NEW counterpart.
		double GEOATCAT = D01102 + D01103 / 100 + (D01102_NEW + D01103_NEW / 100);
		variabiliAD.add(GEOATCAT);

		// The guard on the five cost fields keeps the ratio from dividing by zero, so with no
		// costs declared the value stays 0. Example: D05701 = 3000, D05801 = 1000 and costs
		// totalling 20000 give 100 * 4000 / 20000 = 20.
		double INC_SOMME_TERZI = 0;
		if ((G00501 + G00601 + G00701 + G00801 + G00901) > 0)
			INC_SOMME_TERZI = 100 * (D05701 + D05801) / (G00501 + G00601 + G00701 + G00801 + G00901);
		variabiliAD.add(INC_SOMME_TERZI);

		// D06601 equal to 1 or 2 sets the flag, and any other value leaves 0.
		double MODORG_ASS_PROF_SN = 0;
		if (D06601 == 1 || D06601 == 2)
			MODORG_ASS_PROF_SN = 1;
		// This override must run after the D06601 test: in the isCodFisc case the flag ends at 0
		// whatever D06601 holds.
		if (isCodFisc())
			MODORG_ASS_PROF_SN = 0;
		variabiliAD.add(MODORG_ASS_PROF_SN);

		// Multiplies the A00601_PROF_NEW count by the association factor; if A00601_PROF_NEW = 3
		// and FAT_CORR = 0.8, SOCI_NORM = 2.4.
		double SOCI_NORM = 0;
		if (!isCodFisc())
			SOCI_NORM = A00601_PROF_NEW * FAT_CORR;
		variabiliAD.add(SOCI_NORM);

		// The share is kept only when it is strictly above 50: 50 gives 0, while 50.5 passes
		// through unchanged.
		double W_QCD_RICAVI_COMMIT_PRINC_P = D05501;
		if (D05501 <= 50)
			W_QCD_RICAVI_COMMIT_PRINC_P = 0;
		variabiliAD.add(W_QCD_RICAVI_COMMIT_PRINC_P);

		return variabiliAD;
	}

	/**
	 * Produces the regression terms in the exact order they are added, so as with getAD a position
	 * is the term's only identity. It reads the declaration fields first, then derives TEMPO, the
	 * eleven cluster probabilities, FC, the provincial minima and the territorial weights, and
	 * only then builds the terms that use them. Most terms share one of two templates, a
	 * per-activity weight and the cluster-weighted cost or time products, which are described
	 * where each template first appears.
	 */
	@Override
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliReg = new Vector<Double>();

		double D00101 = getDoubleValue("D00101");
		double D00102 = getDoubleValue("D00102");
		double D00103 = getDoubleValue("D00103");
		double D00201 = getDoubleValue("D00201");
		double D00202 = getDoubleValue("D00202");
		double D00203 = getDoubleValue("D00203");
		double D00204 = getDoubleValue("D00204");
		double D00205 = getDoubleValue("D00205");
		double D00206 = getDoubleValue("D00206");
		double D00301 = getDoubleValue("D00301");
		double D00302 = getDoubleValue("D00302");
		double D00303 = getDoubleValue("D00303");
		double D00304 = getDoubleValue("D00304");
		double D00305 = getDoubleValue("D00305");
		double D00306 = getDoubleValue("D00306");
		double D00401 = getDoubleValue("D00401");
		double D00402 = getDoubleValue("D00402");
		double D00403 = getDoubleValue("D00403");
		double D00404 = getDoubleValue("D00404");
		double D00405 = getDoubleValue("D00405");
		double D00406 = getDoubleValue("D00406");
		double D00501 = getDoubleValue("D00501");
		double D00502 = getDoubleValue("D00502");
		double D00503 = getDoubleValue("D00503");
		double D00504 = getDoubleValue("D00504");
		double D00505 = getDoubleValue("D00505");
		double D00506 = getDoubleValue("D00506");
		double D00601 = getDoubleValue("D00601");
		double D00602 = getDoubleValue("D00602");
		double D00603 = getDoubleValue("D00603");
		double D00604 = getDoubleValue("D00604");
		double D00605 = getDoubleValue("D00605");
		double D00606 = getDoubleValue("D00606");
		double D00701 = getDoubleValue("D00701");
		double D00702 = getDoubleValue("D00702");
		double D00703 = getDoubleValue("D00703");
		double D00704 = getDoubleValue("D00704");
		double D00705 = getDoubleValue("D00705");
		double D00706 = getDoubleValue("D00706");
		double D00801 = getDoubleValue("D00801");
		double D00802 = getDoubleValue("D00802");
		double D00803 = getDoubleValue("D00803");
		double D00804 = getDoubleValue("D00804");
		double D00805 = getDoubleValue("D00805");
		double D00806 = getDoubleValue("D00806");
		double D00901 = getDoubleValue("D00901");
		double D00902 = getDoubleValue("D00902");
		double D00903 = getDoubleValue("D00903");
		double D01001 = getDoubleValue("D01001");
		double D01002 = getDoubleValue("D01002");
		double D01003 = getDoubleValue("D01003");
		double D01004 = getDoubleValue("D01004");
		double D01005 = getDoubleValue("D01005");
		double D01006 = getDoubleValue("D01006");
		double D01101 = getDoubleValue("D01101");
		double D01102 = getDoubleValue("D01102");
		double D01103 = getDoubleValue("D01103");
		double D01104 = getDoubleValue("D01104");
		double D01105 = getDoubleValue("D01105");
		double D01106 = getDoubleValue("D01106");
		double D01101_NEW = getDoubleValue("D01101_NEW");
		double D01102_NEW = getDoubleValue("D01102_NEW");
		double D01103_NEW = getDoubleValue("D01103_NEW");
		double D01104_NEW = getDoubleValue("D01104_NEW");
		double D01105_NEW = getDoubleValue("D01105_NEW");
		double D01106_NEW = getDoubleValue("D01106_NEW");
		double D01401 = getDoubleValue("D01401");
		double D01402 = getDoubleValue("D01402");
		double D01403 = getDoubleValue("D01403");
		double D01404 = getDoubleValue("D01404");
		double D01405 = getDoubleValue("D01405");
		double D01406 = getDoubleValue("D01406");
		double D01501 = getDoubleValue("D01501");
		double D01502 = getDoubleValue("D01502");
		double D01503 = getDoubleValue("D01503");
		double D01602 = getDoubleValue("D01602");
		double D01603 = getDoubleValue("D01603");
		double D01604 = getDoubleValue("D01604");
		double D01702 = getDoubleValue("D01702");
		double D01703 = getDoubleValue("D01703");
		double D01704 = getDoubleValue("D01704");
		double D01801 = getDoubleValue("D01801");
		double D01802 = getDoubleValue("D01802");
		double D01803 = getDoubleValue("D01803");
		double D01901 = getDoubleValue("D01901");
		double D01902 = getDoubleValue("D01902");
		double D01903 = getDoubleValue("D01903");
		double D02001 = getDoubleValue("D02001");
		double D02002 = getDoubleValue("D02002");
		double D02003 = getDoubleValue("D02003");
		double D02101 = getDoubleValue("D02101");
		double D02102 = getDoubleValue("D02102");
		double D02103 = getDoubleValue("D02103");
		double D02201 = getDoubleValue("D02201");
		double D02202 = getDoubleValue("D02202");
		double D02203 = getDoubleValue("D02203");
		double D02301 = getDoubleValue("D02301");
		double D02302 = getDoubleValue("D02302");
		double D02303 = getDoubleValue("D02303");
		double D02401 = getDoubleValue("D02401");
		double D02402 = getDoubleValue("D02402");
		double D02403 = getDoubleValue("D02403");
		double D02502 = getDoubleValue("D02502");
		double D02503 = getDoubleValue("D02503");
		double D06301 = getDoubleValue("D06301");
		double D06401 = getDoubleValue("D06401");
		double D06501 = getDoubleValue("D06501");
		double D06601 = getDoubleValue("D06601");

		double G00101 = getDoubleValue("G00101");
		double G00501 = getDoubleValue("G00501");
		double G00601 = getDoubleValue("G00601");
		double G00701 = getDoubleValue("G00701");
		double G00801 = getDoubleValue("G00801");
		double G00901 = getDoubleValue("G00901");

		double A00601_PROF_NEW = getDoubleValue("A00601_PROF_NEW");
		// PESO is the combined share of D025 and D026, as a fraction, and ETA_PROF is the years of
		// practice, never below 0; both come from methods of this class further down.
		double PESO = getPesoTotaleIncarichi();
		double ETA_PROF = calcolaEtaProf();

		// TEMPO is 2400 times the correction factor in the isCodFisc case, and in the associated
		// case also times A00601_PROF_NEW. Example: FAT_CORR = 0.9 and A00601_PROF_NEW = 2 give
		// 0.9 * 2400 * 2 = 4320.
		double TEMPO = 0;
		if (isCodFisc()) {

			FattoreCorrettivoIndividuale fci = new FattoreCorrettivoIndividuale();
			// The individual factor is called with 1 where the association factor gets the
			// A00601_PROF_NEW count.
			double FAT_CORR = fci.calcola(this, this, 1);

			TEMPO = FAT_CORR * 2400;
		} else {

			FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
			double FAT_CORR = fca.calcola(this, this, A00601_PROF_NEW);

			TEMPO = FAT_CORR * 2400 * A00601_PROF_NEW;

		}


		// The list must hold at least eleven values, because indexes 0 to 10 are read into P1 to
		// P11; a shorter list makes List.get throw IndexOutOfBoundsException before any term is
		// built.
		ProbabilitaAppartenenzaCluster probabilitaAppartenenzaCluster = new ProbabilitaAppartenenzaCluster();
		List<Double> valoriProbabilita = probabilitaAppartenenzaCluster.calcolaProbabilitaAppartenenzaCluster(this);
		double P1 = valoriProbabilita.get(0);
		double P2 = valoriProbabilita.get(1);
		double P3 = valoriProbabilita.get(2);
		double P4 = valoriProbabilita.get(3);
		double P5 = valoriProbabilita.get(4);
		double P6 = valoriProbabilita.get(5);
		double P7 = valoriProbabilita.get(6);
		double P8 = valoriProbabilita.get(7);
		double P9 = valoriProbabilita.get(8);
		double P10 = valoriProbabilita.get(9);
		double P11 = valoriProbabilita.get(10);

		// Regole per determinare il valore del fattore correttivo, una costante che modifica il
		// calcolo del cluster 6 a seconda di alcune condizioni che si verificano
		double FC = 0;
		// FC becomes 1 only when every condition holds together: the isCodFisc case, zero cost in
		// G005 to G007, a D025 share of at least 50 (for example 49 + 99 / 100 = 49.99 fails),
		// D06501 equal to 1, and D06301, D06401 and D06601 all 0. FC feeds only P6_TEMPO_SC06, so
		// when it is 0 that term is 0.
		if (isCodFisc() && (G00501 + G00601 + G00701) == 0 &&
				D02502 + D02503 / 100 >= 50 && D06501 == 1 &&
				D06301 == 0 && D06401 == 0 && D06601 == 0) {
			FC = 1;
		}

		MinimiProvinciali minimiProvinciali = new MinimiProvinciali();
		// Provincial minimum per-unit amounts are looked up from a tariff file by the province
		// field B00101 and returned as a map keyed by activity name.
		Map<String, Double> mappaMinimiProvinciali = minimiProvinciali.getMinimiProvinciali(this, "YK03U_MINIMI_PROV_V1.txt", "B00101", new String[] { "B00101" }, true, true);
		// Each of these keys must be in the map: Map.get yields null for a missing key, and
		// unboxing that null into a double throws NullPointerException.
		double CU_PROG_PUBBL_OPERA_MIN = mappaMinimiProvinciali.get("PROG_PUBBL_OPERA_PR");
		double CU_DIREZ_PUBBL_OPERA_MIN = mappaMinimiProvinciali.get("DIREZ_PUBBL_OPERA_PR");
		double CU_PROG_NUOVO_F51_MIN = mappaMinimiProvinciali.get("PROG_NUOVO_F51_PR");
		double CU_PROG_NUOVO_O51_MIN = mappaMinimiProvinciali.get("PROG_NUOVO_O51_PR");
		double CU_PROG_RESTAURO_F51_MIN = mappaMinimiProvinciali.get("PROG_RESTAURO_F51_PR");
		double CU_PROG_RESTAURO_O51_MIN = mappaMinimiProvinciali.get("PROG_RESTAURO_O51_PR");
		double CU_DIREZ_PRIV_F51_MIN = mappaMinimiProvinciali.get("DIREZ_PRIV_F51_PR");
		double CU_DIREZ_PRIV_O51_MIN = mappaMinimiProvinciali.get("DIREZ_PRIV_O51_PR");
		double CU_COLLAUDO_TZ_MIN = mappaMinimiProvinciali.get("COLLAUDO_TZ_PR");
		double CU_GEST_SICUREZZA_MIN = mappaMinimiProvinciali.get("GEST_SICUREZZA_PR");
		double CU_CATASTALE_MIN = mappaMinimiProvinciali.get("CATASTALE_PR");
		double CU_CONSUL_TECNICA_MIN = mappaMinimiProvinciali.get("CONSUL_TECNICA_PR");
		double CU_CONTENZIOSO_MIN = mappaMinimiProvinciali.get("CONTENZIOSO_PR");
		double CU_STIMA_IMM_GIORN_MIN = mappaMinimiProvinciali.get("STIMA_IMM_GIORN_PR");
		double CU_STIMA_DANNI_GIORN_MIN = mappaMinimiProvinciali.get("STIMA_DANNI_GIORN_PR");
		double CU_STIMA_ALTRO_MIN = mappaMinimiProvinciali.get("STIMA_ALTRO_PR");
		double CU_CERT_ENERG_MIN = mappaMinimiProvinciali.get("CERT_ENERG_PR");
		double CU_CERT_ACUST_MIN = mappaMinimiProvinciali.get("CERT_ACUST_PR");
		double CU_AMMINIS_BENI_MIN = mappaMinimiProvinciali.get("AMMINIS_BENI_PR");
		double CU_MODATT_DICHIARAZ_REDD_MIN = mappaMinimiProvinciali.get("MODATT_DICHIARAZ_REDD_PR");
		double CU_MODATT_DICHIARAZ_SUCC_MIN = mappaMinimiProvinciali.get("MODATT_DICHIARAZ_SUCC_PR");
		double CU_TAB_MILLES_MIN = mappaMinimiProvinciali.get("TAB_MILLES_PR");
		double CU_RILIEVO_MIN = mappaMinimiProvinciali.get("RILIEVO_PR");

		// Total of the five cost fields, used by the P2, P7 and P9 TOTCOSTI terms.
		double TOTCOSTI_EURO = G00501 + G00601 + G00701 + G00801 + G00901;

		String[] campiNecessariCompilazione = new String[]{
				"B00101"
		};

		// Territorial weights are computed from the same province field and passed to
		// impostaTerrPonderata before n is counted. n is then the number of filled-in local units,
		// raised from 0 to 1 so that the later division by n in the TEMPO25 terms never has a zero
		// denominator.
		double[] TERPOND = this.getClustersTerritoriali("sgprovtr.txt", "B00101", campiNecessariCompilazione, true, true);
		impostaTerrPonderata(TERPOND);
		double n = getUnitaLocaliCompilate(campiNecessariCompilazione);
		if (n == 0) {
			n = 1;
		}
		// Only the second and fifth territorial weights are used, so the array must have at least
		// five entries.
		double n2 = TERPOND[1];
		double n5 = TERPOND[4];

		// Per-activity template, repeated for each activity below: the activity's percentage of
		// G00101 (whole plus hundredths, divided by 100) is split over its count D02101 to give a
		// per-unit amount, MAX combines it with the provincial minimum, the result is divided by a
		// fixed per-activity constant (497 here) and multiplied back by the count. Example: G00101
		// = 100000, share 20.5 and count 5 give 100000 * 20.5 / 100 / 5 = 4100 per unit before
		// MAX. Both guards must hold; a zero or negative G00101 or count leaves the term at 0.
		double AMMINIS_BENI_W = 0;
		if (G00101 > 0 && D02101 > 0) {
			AMMINIS_BENI_W = D02101 * (MAX(G00101 * (D02102 + D02103 / 100) / 100 / D02101, CU_AMMINIS_BENI_MIN) / 497);
		}
		variabiliReg.add(AMMINIS_BENI_W);

		double CATASTALE_W = 0;
		if (G00101 > 0 && D01101 > 0) {
			CATASTALE_W = D01101 * ((MAX(G00101 * (D01102 + D01103 / 100) / 100 / D01101, CU_CATASTALE_MIN)) / 389);
		}
		variabiliReg.add(CATASTALE_W);

		// Second-column template, used wherever a _PZ term appears: it needs a positive count in
		// the 04 column (D01104 here) and both per-unit amounts, the one from the 02/03 pair over
		// D01101 and the one from the 05/06 pair over D01104, strictly below the minimum. The
		// value is then the 04 count times the first per-unit amount combined by MAX with the same
		// minimum, over the same constant as the matching _W term (389 here).
		double CATASTALE_W_PZ = 0;
		if (G00101 > 0 && D01104 > 0 &&
				G00101 * ((D01102 + D01103 / 100) / 100) / D01101 < CU_CATASTALE_MIN &&
				G00101 * ((D01105 + D01106 / 100) / 100) / D01104 < CU_CATASTALE_MIN) {
			CATASTALE_W_PZ = D01104 * (MAX(G00101 * ((D01102 + D01103 / 100) / 100) / D01101, CU_CATASTALE_MIN) / 389);
		}
		variabiliReg.add(CATASTALE_W_PZ);

		double CERT_ACUST_W = 0;
		if (G00101 > 0 && D02001 > 0) {
			CERT_ACUST_W = D02001 * (MAX(G00101 * (D02002 + D02003 / 100) / 100 / D02001, CU_CERT_ACUST_MIN) / 204);
		}
		variabiliReg.add(CERT_ACUST_W);

		double CERT_ENERG_W = 0;
		if (G00101 > 0 && D01901 > 0) {
			CERT_ENERG_W = D01901 * (MAX(G00101 * (D01902 + D01903 / 100) / 100 / D01901, CU_CERT_ENERG_MIN) / 120);
		}
		variabiliReg.add(CERT_ENERG_W);

		double COLLAUDO_TZ_W = 0;
		if (G00101 > 0 && D00901 > 0) {
			COLLAUDO_TZ_W = D00901 * (MAX(G00101 * (D00902 + D00903 / 100) / 100 / D00901, CU_COLLAUDO_TZ_MIN) / 402);
		}
		variabiliReg.add(COLLAUDO_TZ_W);

		// From here on every block follows the _W or _PZ template above; only the row codes and
		// the divisor change per activity.
		double CONSUL_TECNICA_W = 0;
		if (G00101 > 0 && D01401 > 0) {
			CONSUL_TECNICA_W = D01401 * (MAX(G00101 * (D01402 + D01403 / 100) / 100 / D01401, CU_CONSUL_TECNICA_MIN) / 506);
		}
		variabiliReg.add(CONSUL_TECNICA_W);

		double CONSUL_TECNICA_W_PZ = 0;
		if (G00101 > 0 && D01404 > 0 &&
				G00101 * ((D01402 + D01403 / 100) / 100) / D01401 < CU_CONSUL_TECNICA_MIN &&
				G00101 * ((D01405 + D01406 / 100) / 100) / D01404 < CU_CONSUL_TECNICA_MIN) {
			CONSUL_TECNICA_W_PZ = D01404 * (MAX(G00101 * ((D01402 + D01403 / 100) / 100) / D01401, CU_CONSUL_TECNICA_MIN) / 506);
		}
		variabiliReg.add(CONSUL_TECNICA_W_PZ);

		double CONTENZIOSO_W = 0;
		if (G00101 > 0 && D01501 > 0) {
			CONTENZIOSO_W = D01501 * (MAX(G00101 * (D01502 + D01503 / 100) / 100 / D01501, CU_CONTENZIOSO_MIN) / 409);
		}
		variabiliReg.add(CONTENZIOSO_W);

		double DIREZ_PRIV_F51_W = 0;
		if (G00101 > 0 && D00701 > 0) {
			DIREZ_PRIV_F51_W = D00701 * (MAX(G00101 * (D00702 + D00703 / 100) / 100 / D00701, CU_DIREZ_PRIV_F51_MIN) / 423);
		}
		variabiliReg.add(DIREZ_PRIV_F51_W);

		double DIREZ_PRIV_F51_W_PZ = 0;
		if (G00101 > 0 && D00704 > 0 &&
				G00101 * ((D00702 + D00703 / 100) / 100) / D00701 < CU_DIREZ_PRIV_F51_MIN &&
				G00101 * ((D00705 + D00706 / 100) / 100) / D00704 < CU_DIREZ_PRIV_F51_MIN) {
			DIREZ_PRIV_F51_W_PZ = D00704 * (MAX(G00101 * ((D00702 + D00703 / 100) / 100) / D00701, CU_DIREZ_PRIV_F51_MIN) / 423);
		}
		variabiliReg.add(DIREZ_PRIV_F51_W_PZ);

		double DIREZ_PRIV_O51_W = 0;
		if (G00101 > 0 && D00801 > 0) {
			DIREZ_PRIV_O51_W = D00801 * (MAX(G00101 * (D00802 + D00803 / 100) / 100 / D00801, CU_DIREZ_PRIV_O51_MIN) / 803);
		}
		variabiliReg.add(DIREZ_PRIV_O51_W);

		double DIREZ_PRIV_O51_W_PZ = 0;
		if (G00101 > 0 && D00804 > 0 &&
				G00101 * ((D00802 + D00803 / 100) / 100) / D00801 < CU_DIREZ_PRIV_O51_MIN &&
				G00101 * ((D00805 + D00806 / 100) / 100) / D00804 < CU_DIREZ_PRIV_O51_MIN) {
			DIREZ_PRIV_O51_W_PZ = D00804 * (MAX(G00101 * ((D00802 + D00803 / 100) / 100) / D00801, CU_DIREZ_PRIV_O51_MIN) / 803);
		}
		variabiliReg.add(DIREZ_PRIV_O51_W_PZ);

		double DIREZ_PUBBL_OPERA_W = 0;
		if (G00101 > 0 && D00201 > 0) {
			DIREZ_PUBBL_OPERA_W = D00201 * (MAX(G00101 * (D00202 + D00203 / 100) / 100 / D00201, CU_DIREZ_PUBBL_OPERA_MIN) / 909);
		}
		variabiliReg.add(DIREZ_PUBBL_OPERA_W);

		double DIREZ_PUBBL_OPERA_W_PZ = 0;
		if (G00101 > 0 && D00204 > 0 &&
				G00101 * ((D00202 + D00203 / 100) / 100) / D00201 < CU_DIREZ_PUBBL_OPERA_MIN &&
				G00101 * ((D00205 + D00206 / 100) / 100) / D00204 < CU_DIREZ_PUBBL_OPERA_MIN) {
			DIREZ_PUBBL_OPERA_W_PZ = D00204 * (MAX(G00101 * ((D00202 + D00203 / 100) / 100) / D00201, CU_DIREZ_PUBBL_OPERA_MIN) / 909);
		}
		variabiliReg.add(DIREZ_PUBBL_OPERA_W_PZ);

		double GEST_SICUREZZA_W = 0;
		if (G00101 > 0 && D01001 > 0) {
			GEST_SICUREZZA_W = D01001 * (MAX(G00101 * (D01002 + D01003 / 100) / 100 / D01001, CU_GEST_SICUREZZA_MIN) / 510);
		}
		variabiliReg.add(GEST_SICUREZZA_W);

		double GEST_SICUREZZA_W_PZ = 0;
		if (G00101 > 0 && D01004 > 0 &&
				G00101 * ((D01002 + D01003 / 100) / 100) / D01001 < CU_GEST_SICUREZZA_MIN &&
				G00101 * ((D01005 + D01006 / 100) / 100) / D01004 < CU_GEST_SICUREZZA_MIN) {
			GEST_SICUREZZA_W_PZ = D01004 * (MAX(G00101 * ((D01002 + D01003 / 100) / 100) / D01001, CU_GEST_SICUREZZA_MIN) / 510);
		}
		variabiliReg.add(GEST_SICUREZZA_W_PZ);

		double MODATT_DICHIARAZ_REDD_W = 0;
		if (G00101 > 0 && D02201 > 0) {
			MODATT_DICHIARAZ_REDD_W = D02201 * (MAX(G00101 * (D02202 + D02203 / 100) / 100 / D02201, CU_MODATT_DICHIARAZ_REDD_MIN) / 40);
		}
		variabiliReg.add(MODATT_DICHIARAZ_REDD_W);

		double MODATT_DICHIARAZ_SUCC_W = 0;
		if (G00101 > 0 && D02301 > 0) {
			MODATT_DICHIARAZ_SUCC_W = D02301 * (MAX(G00101 * (D02302 + D02303 / 100) / 100 / D02301, CU_MODATT_DICHIARAZ_SUCC_MIN) / 296);
		}
		variabiliReg.add(MODATT_DICHIARAZ_SUCC_W);

		// Cluster-weighted template: a cost or time base is multiplied by PESO and by one cluster
		// probability. CONS_ALTRO uses G008 + G009, SPS_DIP_COCO_TERZI uses G005 to G007, TEMPO
		// uses TEMPO, and TOTCOSTI uses the five-field total. Example: G00801 + G00901 = 5000,
		// PESO = 0.8 and P10 = 0.25 give 5000 * 0.8 * 0.25 = 1000.
		double P10_CONS_ALTRO_EURO = (G00801 + G00901) * PESO * P10;
		variabiliReg.add(P10_CONS_ALTRO_EURO);

		double P10_SPS_DIP_COCO_TERZI_EURO = (G00501 + G00601 + G00701) * PESO * P10;
		variabiliReg.add(P10_SPS_DIP_COCO_TERZI_EURO);

		// The TEFINOA terms equal the matching TEMPO term only when ETA_PROF lies in the inclusive
		// range given by the suffix (0 to 8 here) and are 0 otherwise; an ETA_PROF of 8 counts, 9
		// does not.
		double P10_TEFINOA8 = 0;
		if (ETA_PROF >= 0 && ETA_PROF <= 8)
			P10_TEFINOA8 = TEMPO * PESO * P10;
		variabiliReg.add(P10_TEFINOA8);

		double P10_TEMPO = TEMPO * PESO * P10;
		variabiliReg.add(P10_TEMPO);

		double P11_CONS_ALTRO_EURO = (G00801 + G00901) * PESO * P11;
		variabiliReg.add(P11_CONS_ALTRO_EURO);

		double P11_SPS_DIP_COCO_TERZI_EURO = (G00501 + G00601 + G00701) * PESO * P11;
		variabiliReg.add(P11_SPS_DIP_COCO_TERZI_EURO);

		double P11_TEFINOA7 = 0;
		if (ETA_PROF >= 0 && ETA_PROF <= 7)
			P11_TEFINOA7 = TEMPO * PESO * P11;
		variabiliReg.add(P11_TEFINOA7);

		double P11_TEMPO = TEMPO * PESO * P11;
		variabiliReg.add(P11_TEMPO);

		// TEMPO25 terms scale the TEMPO term by the share of the second and fifth territorial
		// weights over the unit count n. Example: n2 = 0.3, n5 = 0.2 and n = 1 give half of
		// P11_TEMPO.
		double P11_TEMPO25 = 0;
		P11_TEMPO25 = TEMPO * PESO * P11 * (n2 + n5) / n;
		variabiliReg.add(P11_TEMPO25);

		double P1_CONS_ALTRO_EURO = (G00801 + G00901) * PESO * P1;
		variabiliReg.add(P1_CONS_ALTRO_EURO);

		double P1_SPS_DIP_COCO_TERZI_EURO = (G00501 + G00601 + G00701) * PESO * P1;
		variabiliReg.add(P1_SPS_DIP_COCO_TERZI_EURO);

		// Same age gate as above, with an upper limit of 6 for cluster 1.
		double P1_TEFINOA6 = 0;
		if (ETA_PROF >= 0 && ETA_PROF <= 6)
			P1_TEFINOA6 = TEMPO * PESO * P1;
		variabiliReg.add(P1_TEFINOA6);

		double P1_TEMPO = TEMPO * PESO * P1;
		variabiliReg.add(P1_TEMPO);

		double P2_TEMPO = TEMPO * PESO * P2;
		variabiliReg.add(P2_TEMPO);

		double P2_TOTCOSTI_EURO = TOTCOSTI_EURO * PESO * P2;
		variabiliReg.add(P2_TOTCOSTI_EURO);

		double P3_CONS_ALTRO_EURO = (G00801 + G00901) * PESO * P3;
		variabiliReg.add(P3_CONS_ALTRO_EURO);

		double P3_SPS_DIP_COCO_TERZI_EURO = (G00501 + G00601 + G00701) * PESO * P3;
		variabiliReg.add(P3_SPS_DIP_COCO_TERZI_EURO);

		// The cluster 3 and cluster 5 gates both run up to 10 years.
		double P3_TEFINOA10 = 0;
		if (ETA_PROF >= 0 && ETA_PROF <= 10)
			P3_TEFINOA10 = TEMPO * PESO * P3;
		variabiliReg.add(P3_TEFINOA10);

		double P3_TEMPO = TEMPO * PESO * P3;
		variabiliReg.add(P3_TEMPO);

		double P3_TEMPO25 = 0;
		P3_TEMPO25 = TEMPO * PESO * P3 * (n2 + n5) / n;
		variabiliReg.add(P3_TEMPO25);

		double P4_CONS_ALTRO_EURO = (G00801 + G00901) * PESO * P4;
		variabiliReg.add(P4_CONS_ALTRO_EURO);

		double P4_SPS_DIP_COCO_TERZI_EURO = (G00501 + G00601 + G00701) * PESO * P4;
		variabiliReg.add(P4_SPS_DIP_COCO_TERZI_EURO);

		double P4_TEMPO = TEMPO * PESO * P4;
		variabiliReg.add(P4_TEMPO);

		double P5_CONS_ALTRO_EURO = (G00801 + G00901) * PESO * P5;
		variabiliReg.add(P5_CONS_ALTRO_EURO);

		double P5_SPS_DIP_COCO_TERZI_EURO = (G00501 + G00601 + G00701) * PESO * P5;
		variabiliReg.add(P5_SPS_DIP_COCO_TERZI_EURO);

		double P5_TEFINOA10 = 0;
		if (ETA_PROF >= 0 && ETA_PROF <= 10)
			P5_TEFINOA10 = TEMPO * PESO * P5;
		variabiliReg.add(P5_TEFINOA10);

		double P5_TEMPO = TEMPO * PESO * P5;
		variabiliReg.add(P5_TEMPO);

		double P5_TEMPO25 = 0;
		P5_TEMPO25 = TEMPO * PESO * P5 * (n2 + n5) / n;
		variabiliReg.add(P5_TEMPO25);

		double P6_CONS_ALTRO_EURO = (G00801 + G00901) * PESO * P6;
		variabiliReg.add(P6_CONS_ALTRO_EURO);

		double P6_SPS_DIP_COCO_TERZI_EURO = (G00501 + G00601 + G00701) * PESO * P6;
		variabiliReg.add(P6_SPS_DIP_COCO_TERZI_EURO);

		double P6_TEMPO = TEMPO * PESO * P6;
		variabiliReg.add(P6_TEMPO);

		// Unlike the other cluster terms, this one leaves out PESO and uses the D025 share alone,
		// divided by 100, together with FC. It is nonzero only when FC = 1 and ETA_PROF is at most
		// 6: TEMPO = 2400, P6 = 0.5 and a share of 60 give 2400 * 0.5 * 0.6 = 720.
		double P6_TEMPO_SC06 = 0;
		if (ETA_PROF >= 0 && ETA_PROF <= 6)
			P6_TEMPO_SC06 = TEMPO * P6 * FC * (D02502 + D02503 / 100) / 100;
		variabiliReg.add(P6_TEMPO_SC06);

		double P7_TEMPO = TEMPO * PESO * P7;
		variabiliReg.add(P7_TEMPO);

		double P7_TOTCOSTI_EURO = TOTCOSTI_EURO * PESO * P7;
		variabiliReg.add(P7_TOTCOSTI_EURO);

		double P8_CONS_ALTRO_EURO = (G00801 + G00901) * PESO * P8;
		variabiliReg.add(P8_CONS_ALTRO_EURO);

		double P8_SPS_DIP_COCO_TERZI_EURO = (G00501 + G00601 + G00701) * PESO * P8;
		variabiliReg.add(P8_SPS_DIP_COCO_TERZI_EURO);

		double P8_TEMPO = TEMPO * PESO * P8;
		variabiliReg.add(P8_TEMPO);

		double P9_TEMPO = TEMPO * PESO * P9;
		variabiliReg.add(P9_TEMPO);

		double P9_TOTCOSTI_EURO = TOTCOSTI_EURO * PESO * P9;
		variabiliReg.add(P9_TOTCOSTI_EURO);

		double PROG_NUOVO_F51_W = 0;
		if (G00101 > 0 && D00301 > 0) {
			PROG_NUOVO_F51_W = D00301 * (MAX(G00101 * (D00302 + D00303 / 100) / 100 / D00301, CU_PROG_NUOVO_F51_MIN) / 568);
		}
		variabiliReg.add(PROG_NUOVO_F51_W);

		double PROG_NUOVO_F51_W_PZ = 0;
		if (G00101 > 0 && D00304 > 0 &&
				G00101 * ((D00302 + D00303 / 100) / 100) / D00301 < CU_PROG_NUOVO_F51_MIN &&
				G00101 * ((D00305 + D00306 / 100) / 100) / D00304 < CU_PROG_NUOVO_F51_MIN) {
			PROG_NUOVO_F51_W_PZ = D00304 * (MAX(G00101 * ((D00302 + D00303 / 100) / 100) / D00301, CU_PROG_NUOVO_F51_MIN) / 568);
		}
		variabiliReg.add(PROG_NUOVO_F51_W_PZ);

		double PROG_NUOVO_O51_W = 0;
		if (G00101 > 0 && D00401 > 0) {
			PROG_NUOVO_O51_W = D00401 * (MAX(G00101 * (D00402 + D00403 / 100) / 100 / D00401, CU_PROG_NUOVO_O51_MIN) / 880);
		}
		variabiliReg.add(PROG_NUOVO_O51_W);

		double PROG_NUOVO_O51_W_PZ = 0;
		if (G00101 > 0 && D00404 > 0 &&
				G00101 * ((D00402 + D00403 / 100) / 100) / D00401 < CU_PROG_NUOVO_O51_MIN &&
				G00101 * ((D00405 + D00406 / 100) / 100) / D00404 < CU_PROG_NUOVO_O51_MIN) {
			PROG_NUOVO_O51_W_PZ = D00404 * (MAX(G00101 * ((D00402 + D00403 / 100) / 100) / D00401, CU_PROG_NUOVO_O51_MIN) / 880);
		}
		variabiliReg.add(PROG_NUOVO_O51_W_PZ);

		// Public-project design has a _W term only; no second-column _PZ term is added for row
		// D001.
		double PROG_PUBBL_OPERA_W = 0;
		if (G00101 > 0 && D00101 > 0) {
			PROG_PUBBL_OPERA_W = D00101 * (MAX(G00101 * (D00102 + D00103 / 100) / 100 / D00101, CU_PROG_PUBBL_OPERA_MIN) / 947);
		}
		variabiliReg.add(PROG_PUBBL_OPERA_W);

		double PROG_RESTAURO_F51_W = 0;
		if (G00101 > 0 && D00501 > 0) {
			PROG_RESTAURO_F51_W = D00501 * (MAX(G00101 * (D00502 + D00503 / 100) / 100 / D00501, CU_PROG_RESTAURO_F51_MIN) / 490);
		}
		variabiliReg.add(PROG_RESTAURO_F51_W);

		double PROG_RESTAURO_F51_W_PZ = 0;
		if (G00101 > 0 && D00504 > 0 &&
				G00101 * ((D00502 + D00503 / 100) / 100) / D00501 < CU_PROG_RESTAURO_F51_MIN &&
				G00101 * ((D00505 + D00506 / 100) / 100) / D00504 < CU_PROG_RESTAURO_F51_MIN) {
			PROG_RESTAURO_F51_W_PZ = D00504 * (MAX(G00101 * ((D00502 + D00503 / 100) / 100) / D00501, CU_PROG_RESTAURO_F51_MIN) / 490);
		}
		variabiliReg.add(PROG_RESTAURO_F51_W_PZ);

		double PROG_RESTAURO_O51_W = 0;
		if (G00101 > 0 && D00601 > 0) {
			PROG_RESTAURO_O51_W = D00601 * (MAX(G00101 * (D00602 + D00603 / 100) / 100 / D00601, CU_PROG_RESTAURO_O51_MIN) / 662);
		}
		variabiliReg.add(PROG_RESTAURO_O51_W);

		double PROG_RESTAURO_O51_W_PZ = 0;
		if (G00101 > 0 && D00604 > 0 &&
				G00101 * ((D00602 + D00603 / 100) / 100) / D00601 < CU_PROG_RESTAURO_O51_MIN &&
				G00101 * ((D00605 + D00606 / 100) / 100) / D00604 < CU_PROG_RESTAURO_O51_MIN) {
			PROG_RESTAURO_O51_W_PZ = D00604 * (MAX(G00101 * ((D00602 + D00603 / 100) / 100) / D00601, CU_PROG_RESTAURO_O51_MIN) / 662);
		}
		variabiliReg.add(PROG_RESTAURO_O51_W_PZ);

		// STIMA_ALTRO and TAB_MILLES, like the direction, certification and declaration activities
		// above, also have a _W term only.
		double STIMA_ALTRO_W = 0;
		if (G00101 > 0 && D01801 > 0) {
			STIMA_ALTRO_W = D01801 * (MAX(G00101 * (D01802 + D01803 / 100) / 100 / D01801, CU_STIMA_ALTRO_MIN) / 259);
		}
		variabiliReg.add(STIMA_ALTRO_W);

		double TAB_MILLES_W = 0;
		if (G00101 > 0 && D02401 > 0) {
			TAB_MILLES_W = D02401 * (MAX(G00101 * (D02402 + D02403 / 100) / 100 / D02401, CU_TAB_MILLES_MIN) / 254);
		}
		variabiliReg.add(TAB_MILLES_W);

		// The survey activity uses the _NEW variants of row D011 with the same _W and _PZ
		// templates and divisor 456.
		double WRILIEVO_W = 0;
		if (G00101 > 0 && D01101_NEW > 0) {
			WRILIEVO_W = D01101_NEW * (MAX(G00101 * (D01102_NEW + D01103_NEW / 100) / 100 / D01101_NEW, CU_RILIEVO_MIN) / 456);
		}
		variabiliReg.add(WRILIEVO_W);

		double WRILIEVO_W_PZ = 0;
		if (G00101 > 0 && D01104_NEW > 0 &&
				G00101 * ((D01102_NEW + D01103_NEW / 100) / 100) / D01101_NEW < CU_RILIEVO_MIN &&
				G00101 * ((D01105_NEW + D01106_NEW / 100) / 100) / D01104_NEW < CU_RILIEVO_MIN) {
			WRILIEVO_W_PZ = D01104_NEW * (MAX(G00101 * ((D01102_NEW + D01103_NEW / 100) / 100) / D01101_NEW, CU_RILIEVO_MIN) / 456);
		}
		variabiliReg.add(WRILIEVO_W_PZ);

		// The two estimate rows take their count from the 02 column and their
		// whole-plus-hundredths share from the 03 and 04 columns, one column to the right of the
		// other activities.
		double WSTIMA_DANNI_GIORN_W = 0;
		if (G00101 > 0 && D01702 > 0) {
			WSTIMA_DANNI_GIORN_W = D01702 * (MAX(G00101 * (D01703 + D01704 / 100) / 100 / D01702, CU_STIMA_DANNI_GIORN_MIN) / 252);
		}
		variabiliReg.add(WSTIMA_DANNI_GIORN_W);

		double WSTIMA_IMM_GIORN_W = 0;
		if (G00101 > 0 && D01602 > 0) {
			WSTIMA_IMM_GIORN_W = D01602 * (MAX(G00101 * (D01603 + D01604 / 100) / 100 / D01602, CU_STIMA_IMM_GIORN_MIN) / 171);
		}
		variabiliReg.add(WSTIMA_IMM_GIORN_W);

		// The vector is returned in the order the terms were added; that order is the only link
		// between each value and its position.
		return variabiliReg;
	}

	/**
	 * Both ventile range settings are identical and match the territorial call in getRegressione:
	 * same file, same province field, same flags. A new object is built on each call.
	 */
	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile015() {
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni("sgprovtr.txt", "B00101", new String[]{"B00101"}, true, true);
	}

	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile125() {
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni("sgprovtr.txt", "B00101", new String[]{"B00101"}, true, true);
	}

	/**
	 * A new regression matrix loader bound to this instance is created on every call.
	 */
	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		return new CaricatoreMatriciRegrDirettoUnica(this);
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return null;
	}

	/**
	 * Years of practice are counted back from the fixed period 2016, using MAX over the register
	 * year and the activity start year whenever either of them is positive. With both at 0 the
	 * result stays 0; a year after 2016 would give a negative difference, which the later check
	 * raises to 0. Example: 2016 - 2012 = 4 when MAX yields 2012.
	 */
	@Override
	public double calcolaEtaProf() throws Exception {
		double ETA_PROF = 0;

		double PERIODO_IMPOSTA_COD = 2016;
		double ANNO_ALBO_N = getDoubleValue(CodiceCampo.ANNO_ALBO_N.getCodice());
		double INIZIO_ANNO_N = getDoubleValue(CodiceCampo.INIZIO_ANNO_N.getCodice());

		if (ANNO_ALBO_N > 0 || INIZIO_ANNO_N > 0)
			ETA_PROF = PERIODO_IMPOSTA_COD - MAX(ANNO_ALBO_N, INIZIO_ANNO_N);

		if (ETA_PROF < 0)
			ETA_PROF = 0;

		return ETA_PROF;
	}


	/**
	 * Adds the two whole-plus-hundredths percentages of rows D025 and D026 and turns them into a
	 * fraction: 60 + 50 / 100 + 20 + 0 / 100 = 80.5, divided by 100 gives 0.805.
	 */
	@Override
	public double getPesoTotaleIncarichi() throws Exception {
		double D02502 = getDoubleValue("D02502");
		double D02503 = getDoubleValue("D02503");
		double D02602 = getDoubleValue("D02602");
		double D02603 = getDoubleValue("D02603");
		double PESO = (D02502 + D02503 / 100 + D02602 + D02603 / 100) / 100;
		return PESO;
	}

	/**
	 * The weekly-hours and weeks-per-year interface methods are answered with the fixed field
	 * codes D06001 and D06101.
	 */
	@Override
	public String getCodiceOldCampoOreSettimanali() {
		return "D06001";
	}

	@Override
	public String getCodiceOldCampoSettimaneNellAnno() {
		return "D06101";
	}
}
