/*
 * Builds the two input vectors of a statistical estimate for one taxpayer position and hands the
 * first to a discriminant engine. getAD reads declared fields and derives eight discriminant
 * variables. getRegressione first calls getProbabilitaCluster, which loads matrices into a Motore,
 * feeds it getAD's vector and takes back one probability per homogeneous group. It then weights
 * activity amounts against provincial minimums, scales time and cost figures by the first seven
 * probabilities and returns the regression vector. calcolaEtaProf, getPesoTotaleIncarichi and the
 * territorial lookups supply shared factors, and all input values come through getDoubleValue on
 * the position given to the constructor.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.libreria.gerico.CodiceCampo;
import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.associazioni.FattoreCorrettivoAssociazioni;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.individuale.FattoreCorrettivoIndividuale;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPesoTotaleIncarichi;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConEtaProf;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2017.motore.calcolo.minimi.provinciali.MinimiProvinciali;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2017.v8e1moto.Motore;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoUnica;

import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * Besides the base calculation, the class meets three contracts: professional age
 * (calcolaEtaProf), total assignment weight (getPesoTotaleIncarichi) and the codes of the
 * hours-per-week and weeks-per-year fields.
 */
public class CalcoloYK02U extends CalcoloV2016 implements IStudioConOreSettimane, IPesoTotaleIncarichi, IStudioConEtaProf {

	/**
	 * Names the technical specification document whose formulas this class implements; nothing in
	 * this class reads the constant.
	 */
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica YK02U 2016 - Versione 1_1.xls";

	/**
	 * The position table goes to the superclass unchanged, and every later getDoubleValue read is
	 * resolved against it.
	 */
	public CalcoloYK02U(Hashtable posizione) throws Exception {
		super(posizione);
	} // fine metodo costruttore
	
	/**
	 * Produces the discriminant vector in a fixed order of eight entries: three specialisation
	 * shares, DIPCOCO, INC_SOMME_TERZI, MODORG_ASS_PROF_SN, MONO_PRESSO_TZ and SOCI_NORM.
	 * getProbabilitaCluster calls it each time probabilities are needed, so it reads fresh values
	 * on every call and keeps no state.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Vector getAD() throws Exception {
		
		Vector variabiliAD = new Vector();
       
        // Month weighting from the superclass; below it scales only the A00401_PROF_NEW count, not
        // the employee number.
        double POND = getPonderazioneMesi();	
       
		double G00501 = getDoubleValue("G00501");
		double G00601 = getDoubleValue("G00601");
		double G00701 = getDoubleValue("G00701");
		double G00801 = getDoubleValue("G00801");
		double G00901 = getDoubleValue("G00901");
		double D07801 = getDoubleValue("D07801");
		double D07901 = getDoubleValue("D07901");
		double D06801 = getDoubleValue("D06801");
		double D00301 = getDoubleValue("D00301");
		double D00101 = getDoubleValue("D00101");
		double D00201 = getDoubleValue("D00201");
		double A00401_PROF_NEW = getDoubleValue("A00401_PROF_NEW");
		double A00601_PROF_NEW = getDoubleValue("A00601_PROF_NEW");
		double D00301_NEW = getDoubleValue("D00301_NEW");
		// The three specialisation fields pass through unchanged and take the first three vector
		// positions, each added right after it is read.
		double TIPSPE_CIVILE_P = getDoubleValue("D04001");
		variabiliAD.add(new Double(TIPSPE_CIVILE_P));
		double TIPSPE_INDUSTRIALE_P = getDoubleValue("D04201");
		variabiliAD.add(new Double(TIPSPE_INDUSTRIALE_P));
		double TIPSPE_INFORMAZIONE_P = getDoubleValue("D04401");
		variabiliAD.add(new Double(TIPSPE_INFORMAZIONE_P));
		
		// The employee count comes from the superclass's INumeroAddetti helper, which receives
		// this object so it can read the same position.
		INumeroAddetti numDip = getNumeroAddetti();
		double DIP_N = numDip.getDIP_N(this);

		// Employees plus the weighted extra count. Example: DIP_N 2, A00401_PROF_NEW 1 and POND
		// 0.5 give DIPCOCO 2.5.
		double DIPCOCO = DIP_N + A00401_PROF_NEW * POND;
		variabiliAD.add(new Double(DIPCOCO));
		
		double INC_SOMME_TERZI = 0;
		// The denominator is the sum of the five G expense fields. When that sum is zero or
		// negative the share stays 0, so no division happens. Example: D07801+D07901 = 5,000 over
		// a G sum of 20,000 gives 25.
		if (G00501+G00601+G00701+G00801+G00901 > 0) {
			INC_SOMME_TERZI = 100 * (D07801+D07901)/ (G00501+G00601+G00701+G00801+G00901);		
		}
		variabiliAD.add(new Double(INC_SOMME_TERZI));
		
		// Becomes 1 when D00301_NEW is positive. The isCodFisc check comes after it and wins, so
		// an individual always gets 0 whatever D00301_NEW holds.
		double MODORG_ASS_PROF_SN = 0;
		if (D00301_NEW>0) {
			MODORG_ASS_PROF_SN = 1;
		}
		if (isCodFisc()) {
			MODORG_ASS_PROF_SN = 0;
		}
		variabiliAD.add(new Double(MODORG_ASS_PROF_SN));
		
		// COMMIT_PRINC_P keeps D06801 only when it is above 50. Example: 70 stays 70, while 50 or
		// less becomes 0.
		double MONO_PRESSO_TZ = 0;	
		double COMMIT_PRINC_P = D06801;
		double PRESSO_TZ = 0;
		if (D06801 <= 50) {
			COMMIT_PRINC_P = 0.0;
		}
		// PRESSO_TZ is set only when D00301 is exactly 1 and D00101, D00201 and D00301_NEW add to
		// zero. MONO_PRESSO_TZ then takes the filtered share, and in every other case it stays 0.
		if (D00301 == 1 && D00101+D00201+D00301_NEW == 0){
			PRESSO_TZ = 1;
		}
		if (PRESSO_TZ == 1) {
			MONO_PRESSO_TZ = COMMIT_PRINC_P;
		}
		variabiliAD.add(new Double(MONO_PRESSO_TZ));
		
		// For an individual both the factor and SOCI_NORM stay 0 and the associations factor is
		// never computed. Otherwise SOCI_NORM is A00601_PROF_NEW times the factor returned by
		// FattoreCorrettivoAssociazioni for that same count. Example: 3 and a factor of 0.9 give
		// 2.7.
		double SOCI_NORM = 0;
		double FAT_CORR = 0;
		if (isCodFisc()) {
			FAT_CORR = 0;
		} else {
			FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
			FAT_CORR = fca.calcola(this, this, A00601_PROF_NEW);
		}
	
		if (!isCodFisc()) {
			SOCI_NORM = A00601_PROF_NEW * FAT_CORR;
		}
		variabiliAD.add(new Double(SOCI_NORM));
		
		return variabiliAD;
		
	}	// fine metodo getAD
	
	/**
	 * Builds the regression vector. It first runs the whole discriminant step through
	 * getProbabilitaCluster, so any exception thrown while loading matrices or computing getAD
	 * propagates from here. Each add fixes the next position in the returned vector, so the order
	 * of the blocks below sets the order of the regression variables.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Vector getRegressione() throws Exception {
		
		Vector variabiliReg = new Vector();
		
		// Most activity blocks read three fields: a count (xx01), a whole percentage of G00101
		// (xx02) and its hundredths (xx03). Some blocks also read a second count with its
		// percentage (xx04 to xx06), which only the _PZ variables use.
		double G00101 = getDoubleValue("G00101");
		double D01701 = getDoubleValue("D01701");
		double D01702 = getDoubleValue("D01702");
		double D01703 = getDoubleValue("D01703");		
		double D02401 = getDoubleValue("D02401");
		double D02402 = getDoubleValue("D02402");
		double D02403 = getDoubleValue("D02403");		
		double D02801 = getDoubleValue("D02801");
		double D02802 = getDoubleValue("D02802");
		double D02803 = getDoubleValue("D02803");		
		double D02701 = getDoubleValue("D02701");
		double D02702 = getDoubleValue("D02702");
		double D02703 = getDoubleValue("D02703");		
		double D02101 = getDoubleValue("D02101");
		double D02102 = getDoubleValue("D02102");
		double D02103 = getDoubleValue("D02103");		
		double D01601 = getDoubleValue("D01601");
		double D01602 = getDoubleValue("D01602");
		double D01603 = getDoubleValue("D01603");		
		double D03601 = getDoubleValue("D03601");
		double D03602 = getDoubleValue("D03602");
		double D03603 = getDoubleValue("D03603");		
		double D03401 = getDoubleValue("D03401");
		double D03402 = getDoubleValue("D03402");
		double D03403 = getDoubleValue("D03403");		
		double D03501 = getDoubleValue("D03501");
		double D03502 = getDoubleValue("D03502");
		double D03503 = getDoubleValue("D03503");		
		double D03301 = getDoubleValue("D03301");
		double D03302 = getDoubleValue("D03302");
		double D03303 = getDoubleValue("D03303");		
		double D03101 = getDoubleValue("D03101");
		double D03102 = getDoubleValue("D03102");
		double D03103 = getDoubleValue("D03103");		
		double D03201 = getDoubleValue("D03201");
		double D03202 = getDoubleValue("D03202");
		double D03203 = getDoubleValue("D03203");		
		double D01901 = getDoubleValue("D01901");
		double D01902 = getDoubleValue("D01902");
		double D01903 = getDoubleValue("D01903");		
		double D01904 = getDoubleValue("D01904");
		double D01905 = getDoubleValue("D01905");
		double D01906 = getDoubleValue("D01906");		
		double D01801 = getDoubleValue("D01801");
		double D01802 = getDoubleValue("D01802");
		double D01803 = getDoubleValue("D01803");		
		double D02001 = getDoubleValue("D02001");
		double D02002 = getDoubleValue("D02002");
		double D02003 = getDoubleValue("D02003");		
		double D02004 = getDoubleValue("D02004");
		double D02005 = getDoubleValue("D02005");
		double D02006 = getDoubleValue("D02006");		
		double D00801 = getDoubleValue("D00801");
		double D00802 = getDoubleValue("D00802");
		double D00803 = getDoubleValue("D00803");		
		double D03001 = getDoubleValue("D03001");
		double D03002 = getDoubleValue("D03002");
		double D03003 = getDoubleValue("D03003");		
		double D01301 = getDoubleValue("D01301");
		double D01302 = getDoubleValue("D01302");
		double D01303 = getDoubleValue("D01303");		
		double D01304 = getDoubleValue("D01304");
		double D01305 = getDoubleValue("D01305");
		double D01306 = getDoubleValue("D01306");		
		double D01201 = getDoubleValue("D01201");
		double D01202 = getDoubleValue("D01202");
		double D01203 = getDoubleValue("D01203");		
		double D01401 = getDoubleValue("D01401");
		double D01402 = getDoubleValue("D01402");
		double D01403 = getDoubleValue("D01403");		
		double D01404 = getDoubleValue("D01404");
		double D01405 = getDoubleValue("D01405");
		double D01406 = getDoubleValue("D01406");		
		double D02601 = getDoubleValue("D02601");
		double D02602 = getDoubleValue("D02602");
		double D02603 = getDoubleValue("D02603");		
		double D02604 = getDoubleValue("D02604");
		double D02605 = getDoubleValue("D02605");
		double D02606 = getDoubleValue("D02606");		
		double D01501 = getDoubleValue("D01501");
		double D01502 = getDoubleValue("D01502");
		double D01503 = getDoubleValue("D01503");		
		double D02201 = getDoubleValue("D02201");
		double D02202 = getDoubleValue("D02202");
		double D02203 = getDoubleValue("D02203");		
		double G00801 = getDoubleValue("G00801");
		double G00901 = getDoubleValue("G00901");
		double D00301 = getDoubleValue("D00301");
		double D00101 = getDoubleValue("D00101");
		double D00201 = getDoubleValue("D00201");
		double D03802 = getDoubleValue("D03802");
		double D03803 = getDoubleValue("D03803");		
		double G00501 = getDoubleValue("G00501");
		double G00601 = getDoubleValue("G00601");
		double G00701 = getDoubleValue("G00701");
		double D03701 = getDoubleValue("D03701");
		double D03702 = getDoubleValue("D03702");
		double D03703 = getDoubleValue("D03703");
		double D02301 = getDoubleValue("D02301");
		double D02302 = getDoubleValue("D02302");		
		double D02303 = getDoubleValue("D02303");
		double D01001 = getDoubleValue("D01001");
		double D01002 = getDoubleValue("D01002");
		double D01003 = getDoubleValue("D01003");
		double D01004 = getDoubleValue("D01004");
		double D01005 = getDoubleValue("D01005");
		double D01006 = getDoubleValue("D01006");
		double D00901 = getDoubleValue("D00901");
		double D00902 = getDoubleValue("D00902");
		double D00903 = getDoubleValue("D00903");
		double D00904 = getDoubleValue("D00904");
		double D00905 = getDoubleValue("D00905");
		double D00906 = getDoubleValue("D00906");
		double D01101 = getDoubleValue("D01101");
		double D01102 = getDoubleValue("D01102");
		double D01103 = getDoubleValue("D01103");
		double D01104 = getDoubleValue("D01104");
		double D01105 = getDoubleValue("D01105");
		double D01106 = getDoubleValue("D01106");
		double D00701 = getDoubleValue("D00701");
		double D00702 = getDoubleValue("D00702");
		double D00703 = getDoubleValue("D00703");
		double D00704 = getDoubleValue("D00704");
		double D00705 = getDoubleValue("D00705");
		double D00706 = getDoubleValue("D00706");
		double D02501 = getDoubleValue("D02501");
		double D02502 = getDoubleValue("D02502");
		double D02503 = getDoubleValue("D02503");
		double D02901 = getDoubleValue("D02901");
		double D02902 = getDoubleValue("D02902");
		double D02903 = getDoubleValue("D02903");
		double D00601 = getDoubleValue("D00601");
		double D00602 = getDoubleValue("D00602");
		double D00603 = getDoubleValue("D00603");		
		double D00301_NEW = getDoubleValue("D00301_NEW");
		double A00601_PROF_NEW = getDoubleValue("A00601_PROF_NEW");		
		
		// Loads one minimum amount per activity from the provincial minimums table, keyed on field
		// B00101. The map keys end in _PR and each becomes a CU_..._MIN floor below.
		MinimiProvinciali minimiProvinciali = new MinimiProvinciali();
		Map<String, Double> mappaMinimiProvinciali = minimiProvinciali.getMinimiProvinciali(
				this, "YK02U_MINIMI_PROV_V1.txt",
				"B00101", new String [] { "B00101" }, true, true );
		// Map.get returns null for a key the table lacks, so doubleValue would then throw a
		// NullPointerException and abort the whole regression.
		double CU_STUDI_FATTIBILITA_MIN = mappaMinimiProvinciali.get("STUDI_FATTIBILITA_PR").doubleValue();
		double CU_PROG_PUBBL_OPERA_MIN = mappaMinimiProvinciali.get("PROG_PUBBL_OPERA_PR").doubleValue();
		double CU_DIREZ_PUBBL_OPERA_MIN = mappaMinimiProvinciali.get("DIREZ_PUBBL_OPERA_PR").doubleValue();
		double CU_PREL_PRIV_F51_MIN = mappaMinimiProvinciali.get("PREL_PRIV_F51_PR").doubleValue();
		double CU_PREL_PRIV_F258_MIN = mappaMinimiProvinciali.get("PREL_PRIV_F258_PR").doubleValue();
		double CU_PREL_PRIV_O258_MIN = mappaMinimiProvinciali.get("PREL_PRIV_O258_PR").doubleValue();
		double CU_ESEC_PRIV_F51_MIN = mappaMinimiProvinciali.get("ESEC_PRIV_F51_PR").doubleValue();
		double CU_ESEC_PRIV_F258_MIN = mappaMinimiProvinciali.get("ESEC_PRIV_F258_PR").doubleValue();
		double CU_ESEC_PRIV_O258_MIN = mappaMinimiProvinciali.get("ESEC_PRIV_O258_PR").doubleValue();
		double CU_INFRAS_SI_MIN = mappaMinimiProvinciali.get("INFRAS_SI_PR").doubleValue();
		double CU_COMP_TLC_MIN = mappaMinimiProvinciali.get("COMP_TLC_PR").doubleValue();
		double CU_ALTRA_INGEGN_INF_MIN = mappaMinimiProvinciali.get("ALTRA_INGEGN_INF_PR").doubleValue();
		double CU_DIREZ_PRIV_F51_MIN = mappaMinimiProvinciali.get("DIREZ_PRIV_F51_PR").doubleValue();
		double CU_DIREZ_PRIV_F258_MIN = mappaMinimiProvinciali.get("DIREZ_PRIV_F258_PR").doubleValue();
		double CU_DIREZ_PRIV_O258_MIN = mappaMinimiProvinciali.get("DIREZ_PRIV_O258_PR").doubleValue();
		double CU_COLLAUDO_TZ_MIN = mappaMinimiProvinciali.get("COLLAUDO_TZ_PR").doubleValue();
		double CU_MISURA_MIN = mappaMinimiProvinciali.get("MISURA_PR").doubleValue();
		double CU_PERIZIA_PART_MIN = mappaMinimiProvinciali.get("PERIZIA_PART_PR").doubleValue();
		double CU_ALTRA_PERIZIA_MIN = mappaMinimiProvinciali.get("ALTRA_PERIZIA_PR").doubleValue();
		double CU_RILIEVO_MIN = mappaMinimiProvinciali.get("RILIEVO_PR").doubleValue();
		double CU_GEST_SICUREZZA_MIN = mappaMinimiProvinciali.get("GEST_SICUREZZA_PR").doubleValue();
		double CU_CERT_ENERG_MIN = mappaMinimiProvinciali.get("CERT_ENERG_PR").doubleValue();
		double CU_CERT_ACUST_MIN = mappaMinimiProvinciali.get("CERT_ACUST_PR").doubleValue();
		double CU_STUDIO_INDAGINE_MIN = mappaMinimiProvinciali.get("STUDIO_INDAGINE_PR").doubleValue();
		double CU_DOCENZA_MIN = mappaMinimiProvinciali.get("DOCENZA_PR").doubleValue();
		double CU_CONSUL_TECNICA_MIN = mappaMinimiProvinciali.get("CONSUL_TECNICA_PR").doubleValue();
		double CU_CONTENZIOSO_MIN = mappaMinimiProvinciali.get("CONTENZIOSO_PR").doubleValue();
		double CU_CONSUL_SI_MIN = mappaMinimiProvinciali.get("CONSUL_SI_PR").doubleValue();
		double CU_CONSUL_PROC_PROD_MIN = mappaMinimiProvinciali.get("CONSUL_PROC_PROD_PR").doubleValue();
		double CU_CONSUL_QUAL_MIN = mappaMinimiProvinciali.get("CONSUL_QUAL_PR").doubleValue();
		double CU_CONSUL_DIVERSE_MIN = mappaMinimiProvinciali.get("CONSUL_DIVERSE_PR").doubleValue();
		double CU_PARTECIPAZ_MIN = mappaMinimiProvinciali.get("PARTECIPAZ_PR").doubleValue();

		// The probabilities come back in group order. Only indexes 0 to 6 are read, so a vector
		// with fewer than seven entries makes Vector.get throw ArrayIndexOutOfBoundsException.
		Vector probabilitaAD = getProbabilitaCluster();	
		double P1 = ((Double)probabilitaAD.get(0)).doubleValue();		
		double P2 = ((Double)probabilitaAD.get(1)).doubleValue();		
		double P3 = ((Double)probabilitaAD.get(2)).doubleValue();		
		double P4 = ((Double)probabilitaAD.get(3)).doubleValue();		
		double P5 = ((Double)probabilitaAD.get(4)).doubleValue();		
		double P6 = ((Double)probabilitaAD.get(5)).doubleValue();		
		double P7 = ((Double)probabilitaAD.get(6)).doubleValue();		
				
		// The weight multiplies every P*_CONS_ALTRO_EURO, P*_SPS_DIP_COCO_TERZI_EURO and
		// TEMPO-based variable except the P2_TEMPO_SC* bands.
		double PESO = getPesoTotaleIncarichi();
				
		// Every *_W block works the same way. When G00101 and the count are positive, the amount
		// per unit is G00101 times (percent + hundredths/100)/100 divided by the count. MAX raises
		// it to the provincial minimum, and the result is times the count over a fixed divisor per
		// activity. Example: G00101 100,000, 10 and 50 give 10.5%, which is 10,500. Over 3 units
		// that is 3,500; with a minimum of 4,000 the result is 3 × 4,000 / 1365 ≈ 8.79.
		double ALTRA_INGEGN_INF_W = 0;
		if (G00101 > 0 && D01701 > 0) {
			ALTRA_INGEGN_INF_W = D01701 * ( MAX(G00101*(D01702+(D01703/100))/100/D01701, CU_ALTRA_INGEGN_INF_MIN) /1365);
		}
		// With a zero count or zero G00101 the variable stays 0 but is still added, so the vector
		// length does not depend on the input.
		variabiliReg.add(new Double(ALTRA_INGEGN_INF_W));

		double ALTRA_PERIZIA_W = 0;
		if (G00101 > 0 && D02401 > 0) {
			ALTRA_PERIZIA_W = D02401 * ( MAX(G00101*(D02402+(D02403/100))/100/D02401, CU_ALTRA_PERIZIA_MIN) /297);
		}
		variabiliReg.add(new Double(ALTRA_PERIZIA_W));

		double CERT_ACUST_W = 0;
		if (G00101 > 0 && D02801 > 0) {
			CERT_ACUST_W = D02801 * ( MAX(G00101*(D02802+(D02803/100))/100/D02801, CU_CERT_ACUST_MIN) /234);
		}
		variabiliReg.add(new Double(CERT_ACUST_W));

		double CERT_ENERG_W = 0;
		if (G00101 > 0 && D02701 > 0) {
			CERT_ENERG_W = D02701 * ( MAX(G00101*(D02702+(D02703/100))/100/D02701, CU_CERT_ENERG_MIN) /136);
		}
		variabiliReg.add(new Double(CERT_ENERG_W));

		double COLLAUDO_TZ_W = 0;
		if (G00101 > 0 && D02101 > 0) {
			COLLAUDO_TZ_W = D02101 * ( MAX(G00101*(D02102+(D02103/100))/100/D02101, CU_COLLAUDO_TZ_MIN) /563);
		}
		variabiliReg.add(new Double(COLLAUDO_TZ_W));

		double COMP_TLC_W = 0;
		if (G00101 > 0 && D01601 > 0) {
			COMP_TLC_W = D01601 * ( MAX(G00101*(D01602+(D01603/100))/100/D01601, CU_COMP_TLC_MIN) /2129);
		}
		variabiliReg.add(new Double(COMP_TLC_W));

		double CONSUL_DIVERSE_W = 0;
		if (G00101 > 0 && D03601 > 0) {
			CONSUL_DIVERSE_W = D03601 * ( MAX(G00101*(D03602+(D03603/100))/100/D03601, CU_CONSUL_DIVERSE_MIN) /843);
		}
		variabiliReg.add(new Double(CONSUL_DIVERSE_W));

		double CONSUL_PROC_PROD_W = 0;
		if (G00101 > 0 && D03401 > 0) {
			CONSUL_PROC_PROD_W = D03401 * ( MAX(G00101*(D03402+(D03403/100))/100/D03401, CU_CONSUL_PROC_PROD_MIN) /2135);
		}
		variabiliReg.add(new Double(CONSUL_PROC_PROD_W));

		double CONSUL_QUAL_W = 0;
		if (G00101 > 0 && D03501 > 0) {
			CONSUL_QUAL_W = D03501 * ( MAX(G00101*(D03502+(D03503/100))/100/D03501, CU_CONSUL_QUAL_MIN) /1101);
		}
		variabiliReg.add(new Double(CONSUL_QUAL_W));

		double CONSUL_SI_W = 0;
		if (G00101 > 0 && D03301 > 0) {
			CONSUL_SI_W = D03301 * ( MAX(G00101*(D03302+(D03303/100))/100/D03301, CU_CONSUL_SI_MIN) /1629);
		}
		variabiliReg.add(new Double(CONSUL_SI_W));

		double CONSUL_TECNICA_W = 0;
		if (G00101 > 0 && D03101 > 0) {
			CONSUL_TECNICA_W = D03101 * ( MAX(G00101*(D03102+(D03103/100))/100/D03101, CU_CONSUL_TECNICA_MIN) /584);
		}
		variabiliReg.add(new Double(CONSUL_TECNICA_W));

		double CONTENZIOSO_W = 0;
		if (G00101 > 0 && D03201 > 0) {
			CONTENZIOSO_W = D03201 * ( MAX(G00101*(D03202+(D03203/100))/100/D03201, CU_CONTENZIOSO_MIN) /479);
		}
		variabiliReg.add(new Double(CONTENZIOSO_W));

		double DIREZ_PRIV_F258_W = 0;
		if (G00101 > 0 && D01901 > 0) {
			DIREZ_PRIV_F258_W = D01901 * ( MAX(G00101*(D01902+(D01903/100))/100/D01901, CU_DIREZ_PRIV_F258_MIN) /1361);
		}
		variabiliReg.add(new Double(DIREZ_PRIV_F258_W));

		// The _PZ variant fires only when the second count is positive and both per-unit amounts
		// fall below the minimum: the first group's and the one built from xx05/xx06 over xx04.
		// That repeats the first group's division, unlike the plain *_W blocks, which guard their
		// own count.
		double DIREZ_PRIV_F258_W_PZ = 0;
		if (G00101 > 0 && D01904 > 0 && 
			G00101*((D01902+(D01903/100))/100)/D01901 < CU_DIREZ_PRIV_F258_MIN &&
			G00101*((D01905+(D01906/100))/100)/D01904 < CU_DIREZ_PRIV_F258_MIN) {
			// The amount is the second count times the same per-unit value and divisor as
			// DIREZ_PRIV_F258_W. Given the guard, the first argument of MAX is already below the
			// minimum. The same pattern recurs in the other _PZ blocks.
			DIREZ_PRIV_F258_W_PZ = D01904 * ( MAX(G00101*((D01902+(D01903/100))/100)/D01901, CU_DIREZ_PRIV_F258_MIN) /1361);
		}
		variabiliReg.add(new Double (DIREZ_PRIV_F258_W_PZ));

		double DIREZ_PRIV_F51_W = 0;
		if (G00101 > 0 && D01801 > 0) {
			DIREZ_PRIV_F51_W = D01801 * ( MAX(G00101*(D01802+(D01803/100))/100/D01801, CU_DIREZ_PRIV_F51_MIN) /709);
		}
		variabiliReg.add(new Double(DIREZ_PRIV_F51_W));

		double DIREZ_PRIV_O258_W = 0;
		if (G00101 > 0 && D02001 > 0) {
			DIREZ_PRIV_O258_W = D02001 * ( MAX(G00101*(D02002+(D02003/100))/100/D02001, CU_DIREZ_PRIV_O258_MIN) /2192);
		}
		variabiliReg.add(new Double(DIREZ_PRIV_O258_W));

		double DIREZ_PRIV_O258_W_PZ = 0;
		if (G00101 > 0 && D02004 > 0 && 
			G00101*((D02002+(D02003/100))/100)/D02001 < CU_DIREZ_PRIV_O258_MIN &&
			G00101*((D02005+(D02006/100))/100)/D02004 < CU_DIREZ_PRIV_O258_MIN) {
			DIREZ_PRIV_O258_W_PZ = D02004 * ( MAX(G00101*((D02002+(D02003/100))/100)/D02001, CU_DIREZ_PRIV_O258_MIN) /2192);
		}
		variabiliReg.add(new Double(DIREZ_PRIV_O258_W_PZ));

		double DIREZ_PUBBL_OPERA_W = 0;
		if (G00101 > 0 && D00801 > 0) {
			DIREZ_PUBBL_OPERA_W = D00801 * ( MAX(G00101*(D00802+(D00803/100))/100/D00801, CU_DIREZ_PUBBL_OPERA_MIN) /1026);
		}
		variabiliReg.add(new Double(DIREZ_PUBBL_OPERA_W));

		double DOCENZA_W = 0;
		if (G00101 > 0 && D03001 > 0) {
			DOCENZA_W = D03001 * ( MAX(G00101*(D03002+(D03003/100))/100/D03001, CU_DOCENZA_MIN) /500);
		}
		variabiliReg.add(new Double(DOCENZA_W));

		double ESEC_PRIV_F258_W = 0;
		if (G00101 > 0 && D01301 > 0) {
			ESEC_PRIV_F258_W = D01301 * ( MAX(G00101*(D01302+(D01303/100))/100/D01301, CU_ESEC_PRIV_F258_MIN) /1568);
		}
		variabiliReg.add(new Double(ESEC_PRIV_F258_W));

		double ESEC_PRIV_F258_W_PZ = 0;
		if (G00101 > 0 && D01304 > 0 && 
			G00101*((D01302+(D01303/100))/100)/D01301 < CU_ESEC_PRIV_F258_MIN &&
			G00101*((D01305+(D01306/100))/100)/D01304 < CU_ESEC_PRIV_F258_MIN) {
			ESEC_PRIV_F258_W_PZ = D01304 * ( MAX(G00101*((D01302+(D01303/100))/100)/D01301, CU_ESEC_PRIV_F258_MIN) /1568);
		}
		variabiliReg.add(new Double(ESEC_PRIV_F258_W_PZ));

		double ESEC_PRIV_F51_W = 0;
		if (G00101 > 0 && D01201 > 0) {
			ESEC_PRIV_F51_W = D01201 * ( MAX(G00101*(D01202+(D01203/100))/100/D01201, CU_ESEC_PRIV_F51_MIN) /854);
		}
		variabiliReg.add(new Double(ESEC_PRIV_F51_W));

		double ESEC_PRIV_O258_W = 0;
		if (G00101 > 0 && D01401 > 0) {
			ESEC_PRIV_O258_W = D01401 * ( MAX(G00101*(D01402+(D01403/100))/100/D01401, CU_ESEC_PRIV_O258_MIN) /2740);
		}
		variabiliReg.add(new Double(ESEC_PRIV_O258_W));

		double ESEC_PRIV_O258_W_PZ = 0;
		if (G00101 > 0 && D01404 > 0 &&
			G00101*((D01402+(D01403/100))/100)/D01401 < CU_ESEC_PRIV_O258_MIN &&
			G00101*((D01405+(D01406/100))/100)/D01404 < CU_ESEC_PRIV_O258_MIN) {				
			ESEC_PRIV_O258_W_PZ = D01404 * ( MAX(G00101*((D01402+(D01403/100))/100)/D01401, CU_ESEC_PRIV_O258_MIN) /2740);
		}
		variabiliReg.add(new Double(ESEC_PRIV_O258_W_PZ));

		double GEST_SICUREZZA_W = 0;
		if (G00101 > 0 && D02601 > 0) {
			GEST_SICUREZZA_W = D02601 * ( MAX(G00101*(D02602+(D02603/100))/100/D02601, CU_GEST_SICUREZZA_MIN) /808);
		}
		variabiliReg.add(new Double(GEST_SICUREZZA_W));

		double GEST_SICUREZZA_W_PZ = 0;
		if (G00101 > 0 && D02604 > 0 &&
			G00101*((D02602+(D02603/100))/100)/D02601 < CU_GEST_SICUREZZA_MIN &&
			G00101*((D02605+(D02606/100))/100)/D02604 < CU_GEST_SICUREZZA_MIN) {			
			GEST_SICUREZZA_W_PZ = D02604 * ( MAX(G00101*((D02602+(D02603/100))/100)/D02601, CU_GEST_SICUREZZA_MIN) /808);
		}
		variabiliReg.add(new Double(GEST_SICUREZZA_W_PZ));

		double INFRAS_SI_W = 0;
		if (G00101 > 0 && D01501 > 0) {
			INFRAS_SI_W = D01501 * ( MAX(G00101*(D01502+(D01503/100))/100/D01501, CU_INFRAS_SI_MIN) /2805);
		}
		variabiliReg.add(new Double(INFRAS_SI_W));

		double MISURA_W = 0;
		if (G00101 > 0 && D02201 > 0) {
			MISURA_W = D02201 * ( MAX(G00101*(D02202+(D02203/100))/100/D02201, CU_MISURA_MIN) /689);
		}
		variabiliReg.add(new Double(MISURA_W));

		// The two cost groups are G00801+G00901 and G00501+G00601+G00701. Each is weighted by PESO
		// and by one group probability; the pair repeats for P1 to P7.
		double P1_CONS_ALTRO_EURO = (G00801+G00901) * PESO * P1;
		variabiliReg.add(new Double(P1_CONS_ALTRO_EURO));

		double P1_SPS_DIP_COCO_TERZI_EURO = (G00501+G00601+G00701) * PESO * P1;
		variabiliReg.add(new Double(P1_SPS_DIP_COCO_TERZI_EURO));

		// TEMPO is computed once here and reused by all later TEMPO-based variables, including the
		// P2 seniority bands.
		double P1_TEFINOA10 = 0;
		double TEMPO = 0;
		double ETA_PROF = calcolaEtaProf();
		double FAT_CORR = 0;
		// Individuals get FAT_CORR times 2400, with FattoreCorrettivoIndividuale given a count of
		// 1. Associations multiply further by A00601_PROF_NEW. Example: a factor of 0.8 gives
		// 1,920 for an individual, or 5,760 with 3 associates.
		if (isCodFisc()) {		
			FattoreCorrettivoIndividuale fci = new FattoreCorrettivoIndividuale();
			FAT_CORR = fci.calcola(this, this, 1);
			TEMPO = FAT_CORR * 2400;
		} else {
			FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
			FAT_CORR = fca.calcola(this, this, A00601_PROF_NEW);
			TEMPO = FAT_CORR * 2400 * A00601_PROF_NEW;
		}
		// The TEFINOA10 variables exist only for P1, P2, P4 and P5 and apply when ETA_PROF is 0 to
		// 10 inclusive. P6 uses a limit of 8 instead, and P3 and P7 have none.
		if (ETA_PROF >= 0 && ETA_PROF <= 10) {
			P1_TEFINOA10 = TEMPO * PESO * P1;
		}
		variabiliReg.add(new Double(P1_TEFINOA10));

		double P1_TEMPO = TEMPO * PESO * P1;
		variabiliReg.add(new Double(P1_TEMPO));

		// Every P*_TEMPO25 scales time by the share of compiled local units that fall in
		// territorial groups 2 and 5. Those are entries 1 and 4 of TERPOND, over the count n of
		// units with B00101 filled.
		double P1_TEMPO25 = 0;
		String[] campiNecessariUnitaCompilata = { "B00101" };
		double[] TERPOND = getClustersTerritoriali("sgprovtr.txt", "B00101", campiNecessariUnitaCompilata, true, true);
		// The territorial weights are handed to the superclass before the anagraphic cluster
		// lookup that follows.
		impostaTerrPonderata(TERPOND);
		double n = getUnitaLocaliCompilate( campiNecessariUnitaCompilata );
		double n2 = TERPOND[1];
		double n5 = TERPOND[4];
		double n25_ANA = 0;
		// Fallback for a position with no compiled unit: n25_ANA is 1 only when the provincial
		// anagraphic cluster is 2 or 5.
		int cluster = getClusterAnagrafico("sgprovtr.txt", "provinciale");
		if (cluster == 2 || cluster == 5) {
			n25_ANA = 1;
		}
		// Exactly one branch applies, since n is either positive or zero. Example: 4 units with
		// one in group 2 and one in group 5 give a factor of 0.5. With no units the factor is
		// n25_ANA, 0 or 1.
		if (n > 0) {
			P1_TEMPO25 = TEMPO * PESO * P1 * (n2+n5)/n;
		}
		if (n == 0) {
			P1_TEMPO25 = TEMPO * PESO * P1 * n25_ANA;
		}
		variabiliReg.add(new Double(P1_TEMPO25));

		double P2_CONS_ALTRO_EURO = (G00801+G00901) * PESO * P2;
		variabiliReg.add(new Double(P2_CONS_ALTRO_EURO));

		double P2_SPS_DIP_COCO_TERZI_EURO = (G00501+G00601+G00701) * PESO * P2;
		variabiliReg.add(new Double(P2_SPS_DIP_COCO_TERZI_EURO));

		double P2_TEFINOA10 = 0;
		if (ETA_PROF >= 0 && ETA_PROF <= 10) {
			P2_TEFINOA10 = TEMPO * PESO * P2;
		}
		variabiliReg.add(new Double(P2_TEFINOA10));

		double P2_TEMPO = TEMPO * PESO * P2;
		variabiliReg.add(new Double(P2_TEMPO));

		double P2_TEMPO25 = 0;
		if (n > 0) {
			P2_TEMPO25 = TEMPO * PESO * P2 * (n2+n5)/n;
		}
		if (n == 0) {
			P2_TEMPO25 = TEMPO * PESO * P2 * n25_ANA;
		}
		variabiliReg.add(new Double(P2_TEMPO25));

		// FC is 1 only for an individual with no G00501 to G00701 expenses, a D03802/D03803 share
		// of at least 50, D00301 equal to 1 and D00101, D00201 and D00301_NEW all zero. Otherwise
		// FC is 0 and all three bands below come out 0.
		double P2_TEMPO_SC2 = 0;
		double FC = 0;
		if (isCodFisc() && 
			G00501+G00601+G00701 == 0 && 
			D03802+(D03803/100) >= 50 && 
			D00301 == 1 && D00101 == 0 && D00201 == 0 && D00301_NEW == 0){
			FC = 1;
		}
		// The three bands split seniority into [0,2], (2,4] and (4,6], so at most one is non-zero.
		// They skip PESO and scale by the share/100 instead. Example: TEMPO 1,920, P2 0.5 and a
		// share of 60 give 576.
		if (ETA_PROF >= 0 && ETA_PROF <= 2) {
			P2_TEMPO_SC2 = TEMPO * P2 * FC * (D03802+(D03803/100)) / 100;
		}
		variabiliReg.add(new Double(P2_TEMPO_SC2));

		double P2_TEMPO_SC4 = 0;
		if (ETA_PROF > 2 && ETA_PROF <= 4) {
			P2_TEMPO_SC4 = TEMPO * P2 * FC * (D03802+(D03803/100)) / 100;
		}
		variabiliReg.add(new Double(P2_TEMPO_SC4));

		double P2_TEMPO_SC6 = 0;
		if (ETA_PROF > 4 && ETA_PROF <= 6) {
			P2_TEMPO_SC6 = TEMPO * P2 * FC * (D03802+(D03803/100)) / 100;
		}
		variabiliReg.add(new Double(P2_TEMPO_SC6));

		double P3_CONS_ALTRO_EURO = (G00801+G00901) * PESO * P3;
		variabiliReg.add(new Double(P3_CONS_ALTRO_EURO));

		double P3_SPS_DIP_COCO_TERZI_EURO = (G00501+G00601+G00701) * PESO * P3;
		variabiliReg.add(new Double(P3_SPS_DIP_COCO_TERZI_EURO));

		double P3_TEMPO = TEMPO * PESO * P3;
		variabiliReg.add(new Double(P3_TEMPO));

		double P3_TEMPO25 = 0;
		if (n > 0) {
			P3_TEMPO25 = TEMPO * PESO * P3 * (n2+n5)/n;
		}
		if (n == 0) {
			P3_TEMPO25 = TEMPO * PESO * P3 * n25_ANA;
		}
		variabiliReg.add(new Double(P3_TEMPO25));

		double P4_CONS_ALTRO_EURO = (G00801+G00901) * PESO * P4;
		variabiliReg.add(new Double(P4_CONS_ALTRO_EURO));

		double P4_SPS_DIP_COCO_TERZI_EURO = (G00501+G00601+G00701) * PESO * P4;
		variabiliReg.add(new Double(P4_SPS_DIP_COCO_TERZI_EURO));

		double P4_TEFINOA10 = 0;
		if (ETA_PROF >= 0 && ETA_PROF <= 10) {
			P4_TEFINOA10 = TEMPO * PESO * P4;
		}
		variabiliReg.add(new Double(P4_TEFINOA10));

		double P4_TEMPO = TEMPO * PESO * P4;
		variabiliReg.add(new Double(P4_TEMPO));

		double P4_TEMPO25 = 0;
		if (n > 0) {
			P4_TEMPO25 = TEMPO * PESO * P4 * (n2+n5)/n;
		}
		if (n == 0) {
			P4_TEMPO25 = TEMPO * PESO * P4 * n25_ANA;
		}
		variabiliReg.add(new Double(P4_TEMPO25));

		double P5_CONS_ALTRO_EURO = (G00801+G00901) * PESO * P5;
		variabiliReg.add(new Double(P5_CONS_ALTRO_EURO));

		double P5_SPS_DIP_COCO_TERZI_EURO = (G00501+G00601+G00701) * PESO * P5;
		variabiliReg.add(new Double(P5_SPS_DIP_COCO_TERZI_EURO));

		double P5_TEFINOA10 = 0;
		if (ETA_PROF >= 0 && ETA_PROF <= 10) {
			P5_TEFINOA10 = TEMPO * PESO * P5;
		}
		variabiliReg.add(new Double(P5_TEFINOA10));

		double P5_TEMPO = TEMPO * PESO * P5;
		variabiliReg.add(new Double(P5_TEMPO));

		double P5_TEMPO25 = 0;
		if (n > 0) {
			P5_TEMPO25 = TEMPO * PESO * P5 * (n2+n5)/n;
		}
		if (n == 0) {
			P5_TEMPO25 = TEMPO * PESO * P5 * n25_ANA;
		}
		variabiliReg.add(new Double(P5_TEMPO25));

		double P6_CONS_ALTRO_EURO = (G00801+G00901) * PESO * P6;
		variabiliReg.add(new Double(P6_CONS_ALTRO_EURO));

		double P6_SPS_DIP_COCO_TERZI_EURO = (G00501+G00601+G00701) * PESO * P6;
		variabiliReg.add(new Double(P6_SPS_DIP_COCO_TERZI_EURO));

		// Only group 6 uses a seniority limit of 8 rather than 10.
		double P6_TEFINOA8 = 0;
		if (ETA_PROF >= 0 && ETA_PROF <= 8) {
			P6_TEFINOA8 = TEMPO * PESO * P6;
		}
		variabiliReg.add(new Double(P6_TEFINOA8));

		double P6_TEMPO = TEMPO * PESO * P6;
		variabiliReg.add(new Double(P6_TEMPO));

		double P6_TEMPO25 = 0;
		if (n > 0) {
			P6_TEMPO25 = TEMPO * PESO * P6 * (n2+n5)/n;
		}
		if (n == 0) {
			P6_TEMPO25 = TEMPO * PESO * P6 * n25_ANA;
		}
		variabiliReg.add(new Double(P6_TEMPO25));

		double P7_CONS_ALTRO_EURO = (G00801+G00901) * PESO * P7;
		variabiliReg.add(new Double(P7_CONS_ALTRO_EURO));

		double P7_SPS_DIP_COCO_TERZI_EURO = (G00501+G00601+G00701) * PESO * P7;
		variabiliReg.add(new Double(P7_SPS_DIP_COCO_TERZI_EURO));

		// Group 7 has no seniority variable; it adds only the two cost terms, TEMPO and TEMPO25.
		double P7_TEMPO = TEMPO * PESO * P7;
		variabiliReg.add(new Double(P7_TEMPO));

		double P7_TEMPO25 = 0;
		if (n > 0) {
			P7_TEMPO25 = TEMPO * PESO * P7 * (n2+n5)/n;
		}
		if (n == 0) {
			P7_TEMPO25 = TEMPO * PESO * P7 * n25_ANA;
		}
		variabiliReg.add(new Double(P7_TEMPO25));

		double PARTECIPAZ_W = 0;
		if (G00101 > 0 && D03701 > 0) {
			PARTECIPAZ_W = D03701 * ( MAX(G00101*(D03702+(D03703/100))/100/D03701, CU_PARTECIPAZ_MIN) /1108);
		}
		variabiliReg.add(new Double(PARTECIPAZ_W));

		double PERIZIA_PART_W = 0;
		if (G00101 > 0 && D02301 > 0) {
			PERIZIA_PART_W = D02301 * ( MAX(G00101*(D02302+(D02303/100))/100/D02301, CU_PERIZIA_PART_MIN) /358);
		}
		variabiliReg.add(new Double(PERIZIA_PART_W));

		double PREL_PRIV_F258_W = 0;
		if (G00101 > 0 && D01001 > 0) {
			PREL_PRIV_F258_W = D01001 * ( MAX(G00101*(D01002+(D01003/100))/100/D01001, CU_PREL_PRIV_F258_MIN) /1109);
		}
		variabiliReg.add(new Double(PREL_PRIV_F258_W));

		double PREL_PRIV_F258_W_PZ = 0;
		if (G00101 > 0 && D01004 > 0 &&
			G00101*((D01002+(D01003/100))/100)/D01001 < CU_PREL_PRIV_F258_MIN &&
			G00101*((D01005+(D01006/100))/100)/D01004 < CU_PREL_PRIV_F258_MIN) {
			PREL_PRIV_F258_W_PZ = D01004 * ( MAX(G00101*((D01002+(D01003/100))/100)/D01001, CU_PREL_PRIV_F258_MIN) /1109);
		}
		variabiliReg.add(new Double(PREL_PRIV_F258_W_PZ));

		double PREL_PRIV_F51_W = 0;
		if (G00101 > 0 && D00901 > 0) {
			PREL_PRIV_F51_W = D00901 * ( MAX(G00101*(D00902+(D00903/100))/100/D00901, CU_PREL_PRIV_F51_MIN) /789);
		}
		variabiliReg.add(new Double(PREL_PRIV_F51_W));

		double PREL_PRIV_F51_W_PZ = 0;
		if (G00101 > 0 && D00904 > 0 && 
			G00101*((D00902+(D00903/100))/100)/D00901 < CU_PREL_PRIV_F51_MIN &&
			G00101*((D00905+(D00906/100))/100)/D00904 < CU_PREL_PRIV_F51_MIN) {
			PREL_PRIV_F51_W_PZ = D00904 * ( MAX(G00101*((D00902+(D00903/100))/100)/D00901, CU_PREL_PRIV_F51_MIN) /789);
		}
		variabiliReg.add(new Double (PREL_PRIV_F51_W_PZ));

		double PREL_PRIV_O258_W = 0;
		if (G00101 > 0 && D01101 > 0) {
			PREL_PRIV_O258_W = D01101 * ( MAX(G00101*(D01102+(D01103/100))/100/D01101, CU_PREL_PRIV_O258_MIN) /1664);
		}
		variabiliReg.add(new Double(PREL_PRIV_O258_W));

		double PREL_PRIV_O258_W_PZ = 0;
		if (G00101 > 0 && D01104 > 0 &&
			G00101*((D01102+(D01103/100))/100)/D01101 < CU_PREL_PRIV_O258_MIN &&
			G00101*((D01105+(D01106/100))/100)/D01104 < CU_PREL_PRIV_O258_MIN) {
			PREL_PRIV_O258_W_PZ = D01104 * ( MAX(G00101*((D01102+(D01103/100))/100)/D01101, CU_PREL_PRIV_O258_MIN) /1664);
		}
		variabiliReg.add(new Double (PREL_PRIV_O258_W_PZ));

		double PROG_PUBBL_OPERA_W = 0;
		if (G00101 > 0 && D00701 > 0) {
			PROG_PUBBL_OPERA_W = D00701 * ( MAX(G00101*(D00702+(D00703/100))/100/D00701, CU_PROG_PUBBL_OPERA_MIN) /1307);
		}
		variabiliReg.add(new Double(PROG_PUBBL_OPERA_W));

		double PROG_PUBBL_OPERA_W_PZ = 0;
		if (G00101 > 0 && D00704 > 0 &&
			G00101*((D00702+(D00703/100))/100)/D00701 < CU_PROG_PUBBL_OPERA_MIN &&
			G00101*((D00705+(D00706/100))/100)/D00704 < CU_PROG_PUBBL_OPERA_MIN) {
			PROG_PUBBL_OPERA_W_PZ = D00704 * ( MAX(G00101*((D00702+(D00703/100))/100)/D00701, CU_PROG_PUBBL_OPERA_MIN) /1307);
		}
		variabiliReg.add(new Double(PROG_PUBBL_OPERA_W_PZ));

		double RILIEVO_W = 0;
		if (G00101 > 0 && D02501 > 0) {
			RILIEVO_W = D02501 * ( MAX(G00101*(D02502+(D02503/100))/100/D02501, CU_RILIEVO_MIN) /473);
		}
		variabiliReg.add(new Double(RILIEVO_W));

		double STUDIO_INDAGINE_W = 0;
		if (G00101 > 0 && D02901 > 0) {
			STUDIO_INDAGINE_W = D02901 * ( MAX(G00101*(D02902+(D02903/100))/100/D02901, CU_STUDIO_INDAGINE_MIN) /1174);
		}
		variabiliReg.add(new Double(STUDIO_INDAGINE_W));

		double STUDI_FATTIBILITA_W = 0;
		if (G00101 > 0 && D00601 > 0) {
			STUDI_FATTIBILITA_W = D00601 * ( MAX(G00101*(D00602+(D00603/100))/100/D00601, CU_STUDI_FATTIBILITA_MIN) /997);
		}
		variabiliReg.add(new Double(STUDI_FATTIBILITA_W));

		return variabiliReg;
				        
	}	// fine metodo getRegressione

	/**
	 * Each call returns a new direct regression matrix loader bound to this calculation.
	 * getProbabilitaCluster passes it to the Motore it builds.
	 */
	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {			
    	return (new CaricatoreMatriciRegrDirettoUnica(this));
	}

	/**
	 * Seniority is the fixed period constant minus the later of ANNO_ALBO_N and INIZIO_ANNO_N,
	 * minus INTERR_ANNO_N. Example: if the later year is 5 below the constant and interruptions
	 * are 1, the result is 4.
	 */
	@Override
	public double calcolaEtaProf() throws Exception {
		double ETA_PROF = 0; 
		double PERIODO_IMPOSTA_COD = 2016; 
		double ANNO_ALBO_N = getDoubleValue(CodiceCampo.ANNO_ALBO_N.getCodice()); 
    	double INIZIO_ANNO_N = getDoubleValue(CodiceCampo.INIZIO_ANNO_N.getCodice()); 
    	double INTERR_ANNO_N = getDoubleValue(CodiceCampo.INTERR_ANNO_N.getCodice()); 
    
    	// When neither year field is positive the result stays 0. That puts the position in the
    	// lowest seniority bands used by getRegressione.
    	if (ANNO_ALBO_N > 0 || INIZIO_ANNO_N > 0) {
    		ETA_PROF = PERIODO_IMPOSTA_COD - MAX(ANNO_ALBO_N, INIZIO_ANNO_N) - INTERR_ANNO_N;
    		// A negative result, for example from interruptions longer than the elapsed years, is
    		// floored to 0, so the result is never negative.
    		if (ETA_PROF < 0) {
    			ETA_PROF = 0;
    		}
    	}
    	return ETA_PROF;
    }
	
	/**
	 * Adds two percentage pairs, each a whole part plus hundredths, and turns the sum into a
	 * fraction.
	 */
	@Override
	public double getPesoTotaleIncarichi() throws Exception {
	
		double D03802 = getDoubleValue("D03802");		
		double D03803 = getDoubleValue("D03803");
		double D03902 = getDoubleValue("D03902");		
		double D03903 = getDoubleValue("D03903");
	
		// Example: D03802 60, D03803 50, D03902 30 and D03903 0 give (60 + 0.5 + 30 + 0)/100 =
		// 0.905.
		double PESO = ( D03802 + D03803/100 + D03902 + D03903/100 ) / 100;
			
		return PESO;
	
	} // fine metodo

	/**
	 * These two methods return the codes of the hours-per-week and weeks-per-year fields that
	 * IStudioConOreSettimane asks for.
	 */
	@Override
	public String getCodiceOldCampoOreSettimanali() {
		return "D07601";
	}

	@Override
	public String getCodiceOldCampoSettimaneNellAnno() {
		return "D07701";
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return null;
	}

	/**
	 * The range settings use the same territorial file, key field and required-field list as the
	 * TERPOND lookup in getRegressione.
	 */
	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuni
		getImpostazioniRangeVentile015() {
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni(
											"sgprovtr.txt", "B00101",
									   new String [] { "B00101" },
									   true, true);
	}
	
	/**
	 * Builds a new Motore on every call from the study code, the region code, the discriminant
	 * module and a new regression loader, so no engine state carries over between calls.
	 */
	private Vector getProbabilitaCluster() throws Exception {
		Motore m = new Motore(getCodiceStudio(), getCodiceRegione(), 
								 getModuloCalcoloDiscriminante(), 
								 getModuloCaricatoreMatriciRegressione());
		
		// The number of clusters equals the number of homogeneous group descriptions.
		// getRegressione reads the first seven probabilities.
		m.setNumCluster(getDescrizioniGruppiOmogenei().length);

		Vector probabilita = new Vector();
		
		// Matrices must be loaded before the discriminant vector is set and the analysis is run.
		// The initial empty Vector above is replaced by the engine's result.
		m.caricaMatrici();
		
		// getAD is recomputed here rather than cached, so its inputs are read again each time
		// probabilities are requested.
		Vector variabiliAD = getAD();
		m.setVettoreDiscriminante(variabiliAD);
	
		probabilita = m.calcolaAnalisiDiscriminante();
		return probabilita;
	}
} // fine classe
