/*
 * Turns one position's table of fields into two ordered lists of numbers: getAD builds indicator,
 * percentage and weighted variables from the D, C, E and B fields, and getRegressione builds cost,
 * revenue and capped-power variables from inherited calculators for costs, VBS, production value,
 * employees and territorial clusters. Both methods return an untyped Vector that carries no names,
 * so a value is identified only by its position and the order of the add calls is the contract
 * with the caller. The remaining overrides supply study-specific settings to the superclass: which
 * regression progressives to separate out, the range configuration for ventile 061 and the
 * employee counter.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2017;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.v2016.NumeroAddettiA19AlNettoCIG;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Classe per il calcolo delle variabili AD e di regressione dello studio YD08U partendo dai dati della posizione.
 */
public class CalcoloYD08U extends CalcoloV2017 {
	
	/**
	 * Public constant holding the name of the specification sheet for this study; no method in
	 * this class reads it.
	 */
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica YD08U 2016 - Versione 1_1.xls";

    /**
     * Hands the position table to CalcoloV2017; the inherited posizione field that
     * getNumeroAddetti passes on later is filled from here, so every calculation works on the
     * table given at construction.
     */
    public CalcoloYD08U(Hashtable posizione) throws Exception {
		super(posizione);
	}

    /**
     * Reads the position fields, derives each AD variable and appends it at once, so the returned
     * vector's order is exactly the order of the add calls below; inserting, removing or moving
     * one add shifts every later position for whoever consumes the vector.
     */
    @SuppressWarnings({ "unchecked" })
    @Override
	public Vector getAD() throws Exception {

    	// The vector is typed as Double here, but the method signature returns a raw Vector; that
    	// mismatch is why the unchecked warning is suppressed.
    	Vector<Double> variabiliAD = new Vector<Double>();

    	// Declared at the top but only set and appended further down, after CUM_UFF_MQ, which
    	// fixes its place in the output.
    	double FASE_INT_LAV_CUCITE = 0;
    	
    	// Loads, once, every field that the derived variables below combine; these locals feed the
    	// sums and conditions, while the directly copied variables further down read their field
    	// again by name.
    	double D05101 = this.getDoubleValue("D05101");
    	double D05201 = this.getDoubleValue("D05201");
    	double D05301 = this.getDoubleValue("D05301");
    	double D05401 = this.getDoubleValue("D05401");
    	double D05501 = this.getDoubleValue("D05501");
    	double D05902 = this.getDoubleValue("D05902");
    	double D06002 = this.getDoubleValue("D06002");
    	double D06102 = this.getDoubleValue("D06102");
    	double D05903 = this.getDoubleValue("D05903");
    	double D06003 = this.getDoubleValue("D06003");
    	double D06103 = this.getDoubleValue("D06103");
    	double D00101 = this.getDoubleValue("D00101");
    	double D00201 = this.getDoubleValue("D00201");
    	double D00301 = this.getDoubleValue("D00301");
    	double D00401 = this.getDoubleValue("D00401");
    	double D00501 = this.getDoubleValue("D00501");
    	double D00601 = this.getDoubleValue("D00601");
    	double D09301 = this.getDoubleValue("D09301");
    	double C00901 = this.getDoubleValue("C00901");
    	double C01001 = this.getDoubleValue("C01001");
    	double C01101 = this.getDoubleValue("C01101");
    	double C01201 = this.getDoubleValue("C01201");
    	double D03203 = this.getDoubleValue("D03203");
    	double D03303 = this.getDoubleValue("D03303");
    	double D03403 = this.getDoubleValue("D03403");
    	double D03503 = this.getDoubleValue("D03503");
    	double D03603 = this.getDoubleValue("D03603");
    	double D03703 = this.getDoubleValue("D03703");
    	double D03803 = this.getDoubleValue("D03803");
    	double D03903 = this.getDoubleValue("D03903");
    	double D03202 = this.getDoubleValue("D03202");
    	double D03302 = this.getDoubleValue("D03302");
    	double D03402 = this.getDoubleValue("D03402");
    	double D03502 = this.getDoubleValue("D03502");
    	double D03602 = this.getDoubleValue("D03602");
    	double D03702 = this.getDoubleValue("D03702");
    	double D03802 = this.getDoubleValue("D03802");
    	double D03902 = this.getDoubleValue("D03902");
    	double D02201 = this.getDoubleValue("D02201");
    	double D02301 = this.getDoubleValue("D02301");
    	double D02401 = this.getDoubleValue("D02401");
    	double D02501 = this.getDoubleValue("D02501");
    	double D02601 = this.getDoubleValue("D02601");
    	double D02701 = this.getDoubleValue("D02701");
    	double D02801 = this.getDoubleValue("D02801");
    	double D02901 = this.getDoubleValue("D02901");
    	double D03001 = this.getDoubleValue("D03001");
    	double D03101 = this.getDoubleValue("D03101");
    	double D03201 = this.getDoubleValue("D03201");
    	double D03301 = this.getDoubleValue("D03301");
    	double D03401 = this.getDoubleValue("D03401");
    	double D03501 = this.getDoubleValue("D03501");
    	double D03601 = this.getDoubleValue("D03601");
    	double D03701 = this.getDoubleValue("D03701");
    	double D03801 = this.getDoubleValue("D03801");
    	double D03901 = this.getDoubleValue("D03901");
    	double D04001 = this.getDoubleValue("D04001");
    	double D04101 = this.getDoubleValue("D04101");
    	double D04201 = this.getDoubleValue("D04201");
    	double D04301 = this.getDoubleValue("D04301");
    	double D04401 = this.getDoubleValue("D04401");
    	double D04501 = this.getDoubleValue("D04501");
    	double D04601 = this.getDoubleValue("D04601");
    	double D04701 = this.getDoubleValue("D04701");
    	double D04801 = this.getDoubleValue("D04801");
    	double D04901 = this.getDoubleValue("D04901");
    	double D05001 = this.getDoubleValue("D05001");
    	double D05601 = this.getDoubleValue("D05601");
    	double D05701 = this.getDoubleValue("D05701");
    	double D05801 = this.getDoubleValue("D05801");
    	double D05901 = this.getDoubleValue("D05901");
    	double D06001 = this.getDoubleValue("D06001");
    	double D06101 = this.getDoubleValue("D06101");
    	double D02202 = this.getDoubleValue("D02202");
    	double D02302 = this.getDoubleValue("D02302");
    	double D02402 = this.getDoubleValue("D02402");
    	double D02502 = this.getDoubleValue("D02502");
    	double D02602 = this.getDoubleValue("D02602");
    	double D02702 = this.getDoubleValue("D02702");
    	double D02802 = this.getDoubleValue("D02802");
    	double D02902 = this.getDoubleValue("D02902");
    	double D03002 = this.getDoubleValue("D03002");
    	double D03102 = this.getDoubleValue("D03102");
    	double D04002 = this.getDoubleValue("D04002");
    	double D04102 = this.getDoubleValue("D04102");
    	double D04202 = this.getDoubleValue("D04202");
    	double D04302 = this.getDoubleValue("D04302");
    	double D04402 = this.getDoubleValue("D04402");
    	double D04502 = this.getDoubleValue("D04502");
    	double D04602 = this.getDoubleValue("D04602");
    	double D04702 = this.getDoubleValue("D04702");
    	double D04802 = this.getDoubleValue("D04802");
    	double D04902 = this.getDoubleValue("D04902");
    	double D05002 = this.getDoubleValue("D05002");
    	double D05102 = this.getDoubleValue("D05102");
    	double D05202 = this.getDoubleValue("D05202");
    	double D05302 = this.getDoubleValue("D05302");
    	double D05402 = this.getDoubleValue("D05402");
    	double D05502 = this.getDoubleValue("D05502");
    	double D05602 = this.getDoubleValue("D05602");
    	double D05702 = this.getDoubleValue("D05702");
    	double D05802 = this.getDoubleValue("D05802");
    	double D02203 = this.getDoubleValue("D02203");
    	double D02303 = this.getDoubleValue("D02303");
    	double D02403 = this.getDoubleValue("D02403");
    	double D02503 = this.getDoubleValue("D02503");
    	double D02603 = this.getDoubleValue("D02603");
    	double D02703 = this.getDoubleValue("D02703");
    	double D02803 = this.getDoubleValue("D02803");
    	double D02903 = this.getDoubleValue("D02903");
    	double D03003 = this.getDoubleValue("D03003");
    	double D03103 = this.getDoubleValue("D03103");
    	double D04003 = this.getDoubleValue("D04003");
    	double D04103 = this.getDoubleValue("D04103");
    	double D04203 = this.getDoubleValue("D04203");
    	double D04303 = this.getDoubleValue("D04303");
    	double D04403 = this.getDoubleValue("D04403");
    	double D04503 = this.getDoubleValue("D04503");
    	double D04603 = this.getDoubleValue("D04603");
    	double D04703 = this.getDoubleValue("D04703");
    	double D04803 = this.getDoubleValue("D04803");
    	double D04903 = this.getDoubleValue("D04903");
    	double D05003 = this.getDoubleValue("D05003");
    	double D05103 = this.getDoubleValue("D05103");
    	double D05203 = this.getDoubleValue("D05203");
    	double D05303 = this.getDoubleValue("D05303");
    	double D05403 = this.getDoubleValue("D05403");
    	double D05503 = this.getDoubleValue("D05503");
    	double D05603 = this.getDoubleValue("D05603");
    	double D05703 = this.getDoubleValue("D05703");
    	double D05803 = this.getDoubleValue("D05803");
    	double D06701 = this.getDoubleValue("D06701");
    	double D06801 = this.getDoubleValue("D06801");
    	double D06901 = this.getDoubleValue("D06901");
    	double D07001 = this.getDoubleValue("D07001");
    	double D07101 = this.getDoubleValue("D07101");
    	double C00101 = this.getDoubleValue("C00101");
    	double C00201 = this.getDoubleValue("C00201");
    	double C00601 = this.getDoubleValue("C00601");
    	double D08601 = this.getDoubleValue("D08601");
    	double D08301 = this.getDoubleValue("D08301");
    	double D08401 = this.getDoubleValue("D08401");
    	double E00101 = this.getDoubleValue("E00101");
    	double E00201 = this.getDoubleValue("E00201");
    	double E00301 = this.getDoubleValue("E00301");
    	double E00401 = this.getDoubleValue("E00401");
    	double E00501 = this.getDoubleValue("E00501");
    	double E00601 = this.getDoubleValue("E00601");
    	double E00701 = this.getDoubleValue("E00701");
    	double E00801 = this.getDoubleValue("E00801");
    	double E00901 = this.getDoubleValue("E00901");
    	double E01001 = this.getDoubleValue("E01001");
    	double E01101 = this.getDoubleValue("E01101");
    	double E01201 = this.getDoubleValue("E01201");
    	double E01301 = this.getDoubleValue("E01301");
    	double E01401 = this.getDoubleValue("E01401");
    	double E01501 = this.getDoubleValue("E01501");
    	double E01601 = this.getDoubleValue("E01601");
    	double E01701 = this.getDoubleValue("E01701");
    	double E01801 = this.getDoubleValue("E01801");
    	double E01901 = this.getDoubleValue("E01901");
    	double E02001 = this.getDoubleValue("E02001");
    	double E02101 = this.getDoubleValue("E02101");
    	double E02201 = this.getDoubleValue("E02201");
    	double E02301 = this.getDoubleValue("E02301");
    	double E02401 = this.getDoubleValue("E02401");
    	double E02501 = this.getDoubleValue("E02501");
    	double E02601 = this.getDoubleValue("E02601");
    	double E02701 = this.getDoubleValue("E02701");
    	double E02801 = this.getDoubleValue("E02801");
    	double E02901 = this.getDoubleValue("E02901");
    	double E03001 = this.getDoubleValue("E03001");
    	double E03101 = this.getDoubleValue("E03101");
    	double E03201 = this.getDoubleValue("E03201");
    	double E03301 = this.getDoubleValue("E03301");
    	double E03401 = this.getDoubleValue("E03401");
    	double E03501 = this.getDoubleValue("E03501");
    	double E03601 = this.getDoubleValue("E03601");
    	double E03701 = this.getDoubleValue("E03701");
    	double E03801 = this.getDoubleValue("E03801");
    	double E03901 = this.getDoubleValue("E03901");
    	double E04001 = this.getDoubleValue("E04001");
    	double E04101 = this.getDoubleValue("E04101");
    	double E04201 = this.getDoubleValue("E04201");
    	double E04301 = this.getDoubleValue("E04301");
    	double E04401 = this.getDoubleValue("E04401");
    	double E04501 = this.getDoubleValue("E04501");
    	double E04601 = this.getDoubleValue("E04601");
    	double E04701 = this.getDoubleValue("E04701");
    	double C02601 = this.getDoubleValue("C02601");
    	double C02701 = this.getDoubleValue("C02701");
    	double C02801 = this.getDoubleValue("C02801");
    	double C02901 = this.getDoubleValue("C02901");
    	double C02401 = this.getDoubleValue("C02401");
    	double C02501 = this.getDoubleValue("C02501");
    	
    	// From here each directly copied field is appended as soon as it is read; QCD_LAV_CT_P
    	// reads C00201 a second time, so it always equals the local C00201 used later in the
    	// MERCE_PARTI_COMPONENTI conditions.
    	double QCD_LAV_CT_P = this.getDoubleValue("C00201");
    	variabiliAD.add(QCD_LAV_CT_P);
    	double QCD_PROD_COMMIT_PRINC_P = this.getDoubleValue("C00801");
    	variabiliAD.add(QCD_PROD_COMMIT_PRINC_P);
    	double MODATT_CALZ_MONTATO_P = this.getDoubleValue("D00101");
    	variabiliAD.add(MODATT_CALZ_MONTATO_P);
    	double MODATT_CALZ_MOCAS_P = this.getDoubleValue("D00201");
    	variabiliAD.add(MODATT_CALZ_MOCAS_P);
    	double MATPROD_MATPRIME_PROP_P = this.getDoubleValue("D00701");
    	variabiliAD.add(MATPROD_MATPRIME_PROP_P);
    	double MATPROD_MATPRIME_TZ_P = this.getDoubleValue("D00901");
    	variabiliAD.add(MATPROD_MATPRIME_TZ_P);
    	double MATPROD_SEMILAV_TZ_P = this.getDoubleValue("D01001");
    	variabiliAD.add(MATPROD_SEMILAV_TZ_P);
    	double MATPROD_TOM_PELLE_P = this.getDoubleValue("D01101");
    	variabiliAD.add(MATPROD_TOM_PELLE_P);
    	double MATPROD_FON_CUOIO_P = this.getDoubleValue("D01701");
    	variabiliAD.add(MATPROD_FON_CUOIO_P);
    	double MATPROD_FON_GOMMA_TERMOP_P = this.getDoubleValue("D01801");
    	variabiliAD.add(MATPROD_FON_GOMMA_TERMOP_P);
    	double FASE_INT_INIEZIONE_SN = this.getDoubleValue("D02701");
    	variabiliAD.add(FASE_INT_INIEZIONE_SN);
    	double FASE_INT_TRANCIATURA_SN = this.getDoubleValue("D02801");
    	variabiliAD.add(FASE_INT_TRANCIATURA_SN);
    	double FASE_INT_FASCIA_TACCO_SN = this.getDoubleValue("D02901");
    	variabiliAD.add(FASE_INT_FASCIA_TACCO_SN);
    	double FASE_INT_VERNICIATURA_SN = this.getDoubleValue("D03001");
    	variabiliAD.add(FASE_INT_VERNICIATURA_SN);
    	double FASE_INT_SOLETTO_SN = this.getDoubleValue("D03101");
    	variabiliAD.add(FASE_INT_SOLETTO_SN);
    	double FASE_INT_TAGLIO_SN = this.getDoubleValue("D03201");
    	variabiliAD.add(FASE_INT_TAGLIO_SN);
    	double FASE_INT_GUARDOLO_SN = this.getDoubleValue("D03301");
    	variabiliAD.add(FASE_INT_GUARDOLO_SN);
    	double FASE_INT_FRESATURA_SN = this.getDoubleValue("D03401");
    	variabiliAD.add(FASE_INT_FRESATURA_SN);
    	double FASE_INT_STAMPAGGIO_SN = this.getDoubleValue("D03701");
    	variabiliAD.add(FASE_INT_STAMPAGGIO_SN);
    	double FASE_INT_VERNICIATURA_FON_SN = this.getDoubleValue("D03801");
    	variabiliAD.add(FASE_INT_VERNICIATURA_FON_SN);
    	double FASE_INT_MONT_SUOLA_SN = this.getDoubleValue("D03901");
    	variabiliAD.add(FASE_INT_MONT_SUOLA_SN);
    	double FASE_INT_TAGLIO_MANO_SN = this.getDoubleValue("D04001");
    	variabiliAD.add(FASE_INT_TAGLIO_MANO_SN);
    	double FASE_INT_TAGLIO_CAD_SN = this.getDoubleValue("D04101");
    	variabiliAD.add(FASE_INT_TAGLIO_CAD_SN);
    	double FASE_INT_TRANC_TOMAIA_SN = this.getDoubleValue("D04201");
    	variabiliAD.add(FASE_INT_TRANC_TOMAIA_SN);
    	double FASE_INT_TINTURA_SN = this.getDoubleValue("D04301");
    	variabiliAD.add(FASE_INT_TINTURA_SN);
    	double FASE_INT_GIUNTERIA_SN = this.getDoubleValue("D04401");
    	variabiliAD.add(FASE_INT_GIUNTERIA_SN);
    	double FASE_INT_STIRATURA_SN = this.getDoubleValue("D04501");
    	variabiliAD.add(FASE_INT_STIRATURA_SN);
    	double FASE_INT_ACCOPPIATURA_SN = this.getDoubleValue("D04601");
    	variabiliAD.add(FASE_INT_ACCOPPIATURA_SN);
    	double FASE_INT_APPLICAZ_ACCES_SN = this.getDoubleValue("D04801");
    	variabiliAD.add(FASE_INT_APPLICAZ_ACCES_SN);
    	double FASE_INT_LAV_INCOLL_SN = this.getDoubleValue("D04901");
    	variabiliAD.add(FASE_INT_LAV_INCOLL_SN);
    	double FASE_INT_LAV_BLAKE_SN = this.getDoubleValue("D05001");
    	variabiliAD.add(FASE_INT_LAV_BLAKE_SN);
    	double FASE_INT_MOCAS_TUBOL_SN = this.getDoubleValue("D05601");
    	variabiliAD.add(FASE_INT_MOCAS_TUBOL_SN);
    	double FASE_INT_FINISSAGGIO_SN = this.getDoubleValue("D06001");
    	variabiliAD.add(FASE_INT_FINISSAGGIO_SN);
    	double FASE_INT_INSCATOLAMENTO_SN = this.getDoubleValue("D06101");
    	variabiliAD.add(FASE_INT_INSCATOLAMENTO_SN);
    	double MERCE_TOMAIA_P = this.getDoubleValue("D06201");
    	variabiliAD.add(MERCE_TOMAIA_P);
    	double MERCE_SUOLA_P = this.getDoubleValue("D06301");
    	variabiliAD.add(MERCE_SUOLA_P);
    	double MERCE_TACCO_P = this.getDoubleValue("D06401");
    	variabiliAD.add(MERCE_TACCO_P);
    	double MERCE_FONDO_MONOBLOCCO_P = this.getDoubleValue("D06501");
    	variabiliAD.add(MERCE_FONDO_MONOBLOCCO_P);
    	double MERCE_SOLETTO_P = this.getDoubleValue("D06601");
    	variabiliAD.add(MERCE_SOLETTO_P);
    	double MERCE_CALZATURA_SPORT_P = this.getDoubleValue("D07201");
    	variabiliAD.add(MERCE_CALZATURA_SPORT_P);
    	double MERCE_CALZATURA_CLASS_P = this.getDoubleValue("D08101");
    	variabiliAD.add(MERCE_CALZATURA_CLASS_P);
    	double MERCE_CALZATURA_FIN_PROF_P = this.getDoubleValue("D08201");
    	variabiliAD.add(MERCE_CALZATURA_FIN_PROF_P);
    	double QCD_PROD_ACCESSORIO_P = this.getDoubleValue("D09101");
    	variabiliAD.add(QCD_PROD_ACCESSORIO_P);
    	// The only B-field AD variable: the inherited getSommaUnitaLocali aggregates B00701 over
    	// the position's local units rather than reading one value.
    	double CUM_UFF_MQ = this.getSommaUnitaLocali("B00701");
    	variabiliAD.add(CUM_UFF_MQ);
    	// The flag is 1 when any of the five fields D051 to D055 in column 01 adds up to more than
    	// zero; for example D05301 = 1 with the others 0 gives 1, while all zeros keeps the 0 set
    	// at the top.
    	if (D05101 + D05201 + D05301 + D05401 + D05501 > 0.0)
			FASE_INT_LAV_CUCITE = 1.0;
    	variabiliAD.add(FASE_INT_LAV_CUCITE);
    	// FINALI_AT_I looks at column 02 and FINALI_AT_E at column 03 of rows D059 to D061, and
    	// FINALI_AT is 1 if either flag is set; only FINALI_AT is appended, the two partial flags
    	// are intermediates. Example: D06003 = 1 and everything else 0 gives E = 1, I = 0,
    	// FINALI_AT = 1.
    	double FINALI_AT_I = 0.0;
    	double FINALI_AT_E = 0.0;
    	double FINALI_AT = 0.0;
    	if (D05902 + D06002 + D06102 > 0.0)
			FINALI_AT_I = 1.0;
    	if (D05903 + D06003 + D06103 > 0.0)
			FINALI_AT_E = 1.0;
    	if (FINALI_AT_I + FINALI_AT_E > 0.0)
			FINALI_AT = 1.0;
    	variabiliAD.add(FINALI_AT);
    	double FINITE_RAP_COMPO_AT = 0.0;
    	// Applies only when the sum of D001 to D005 exceeds D00601 and D09301 is positive; the
    	// value is the share of C009 to C012 over D09301 plus those same four fields. Example: C
    	// fields summing to 20 and D09301 = 80 give 100 * 20 / 100 = 20.
    	if (D00101 + D00201 + D00301 + D00401 + D00501 > D00601 && D09301 > 0.0)
			FINITE_RAP_COMPO_AT = 100.0 * (C00901 + C01001 + C01101 + C01201) / (D09301 + C00901 + C01001 + C01101 + C01201);
    	variabiliAD.add(FINITE_RAP_COMPO_AT);
    	double FONDO_AT = 0.0;
    	double FONDO_AT_E = 0.0;
    	// FONDO_AT_E checks column 03 and FONDO_AT_I column 02 of rows D032 to D039; FONDO_AT
    	// becomes 1 when either is set, and only FONDO_AT is appended.
    	if (D03203 + D03303 + D03403 + D03503 + D03603 + D03703 + D03803 + D03903 > 0.0)
    		FONDO_AT_E = 1.0;
    	double FONDO_AT_I = 0.0;
    	if (D03202 + D03302 + D03402 + D03502 + D03602 + D03702 + D03802 + D03902 > 0.0)
			FONDO_AT_I = 1.0;
    	if (FONDO_AT_I + FONDO_AT_E > 0)
			FONDO_AT = 1.0;
    	variabiliAD.add(FONDO_AT);
    	double GRADO_INTEGRAZIONE_CICLO = 0.0;
    	// NUMERO_FASI_INTERNE sums column 01 of the forty rows D022 to D061, while
    	// NUMERO_FASI_AFFIDATE sums columns 02 and 03 of the same forty rows, so each row is
    	// counted once per column that holds a value.
    	double NUMERO_FASI_INTERNE = D02201 + D02301 + D02401 + D02501 + D02601 + D02701 + D02801 + D02901 + D03001 + D03101 + D03201 + D03301 + D03401 + D03501 + D03601 + D03701 + D03801 + D03901 + D04001 + D04101 + D04201 + D04301 + D04401 + D04501 + D04601 + D04701 + D04801 + D04901 + D05001 + D05101 + D05201 + D05301 + D05401 + D05501 + D05601 + D05701 + D05801 + D05901 + D06001 + D06101;
    	double NUMERO_FASI_AFFIDATE = D02202 + D02302 + D02402 + D02502 + D02602 + D02702 + D02802 + D02902 + D03002 + D03102 + D03202 + D03302 + D03402 + D03502 + D03602 + D03702 + D03802 + D03902 + D04002 + D04102 + D04202 + D04302 + D04402 + D04502 + D04602 + D04702 + D04802 + D04902 + D05002 + D05102 + D05202 + D05302 + D05402 + D05502 + D05602 + D05702 + D05802 + D05902 + D06002 + D06102 + D02203 + D02303 + D02403 + D02503 + D02603 + D02703 + D02803 + D02903 + D03003 + D03103 + D03203 + D03303 + D03403 + D03503 + D03603 + D03703 + D03803 + D03903 + D04003 + D04103 + D04203 + D04303 + D04403 + D04503 + D04603 + D04703 + D04803 + D04903 + D05003 + D05103 + D05203 + D05303 + D05403 + D05503 + D05603 + D05703 + D05803 + D05903 + D06003 + D06103;
    	// The guard keeps the result at 0 when both counts are zero instead of dividing by zero.
    	// Example: 6 internal and 2 entrusted give 100 * 6 / 8 = 75.
    	if (NUMERO_FASI_INTERNE + NUMERO_FASI_AFFIDATE > 0.0)
			GRADO_INTEGRAZIONE_CICLO = 100.0 * (NUMERO_FASI_INTERNE / (NUMERO_FASI_INTERNE + NUMERO_FASI_AFFIDATE));
    	variabiliAD.add(GRADO_INTEGRAZIONE_CICLO);
    	double MERCE_PARTI_COMPONENTI_CP = 0.0;
    	// The sum of D067 to D071 is assigned to at most one of the two variables, depending on
    	// which of C00101 and C00201 is larger; the comparisons are strict, so when the two are
    	// equal both stay 0. Example: sum 30, C00101 = 60, C00201 = 40 gives CP = 30 and CT = 0.
    	double MERCE_PARTI_COMPONENTI = D06701 + D06801 + D06901 + D07001 + D07101;
    	if (MERCE_PARTI_COMPONENTI > 0.0 && C00101 > C00201)
			MERCE_PARTI_COMPONENTI_CP = MERCE_PARTI_COMPONENTI;
    	variabiliAD.add(MERCE_PARTI_COMPONENTI_CP);
    	double MERCE_PARTI_COMPONENTI_CT = 0.0;
    	if (MERCE_PARTI_COMPONENTI > 0.0 && C00201 > C00101)
			MERCE_PARTI_COMPONENTI_CT = MERCE_PARTI_COMPONENTI;
    	variabiliAD.add(MERCE_PARTI_COMPONENTI_CT);
    	double MONTAGGIO_AT = 0.0;
    	double MONTAGGIO_AT_E = 0.0;
    	double MONTAGGIO_AT_I = 0.0;
    	if (D04903 + D05003 + D05103 + D05203 + D05303 + D05403 + D05503 + D05603 + D05703 + D05803 > 0.0)
			MONTAGGIO_AT_E = 1.0;
    	if (D04902 + D05002 + D05102 + D05202 + D05302 + D05402 + D05502 + D05602 + D05702 + D05802 > 0.0)
			MONTAGGIO_AT_I = 1.0;
    	if (MONTAGGIO_AT_E + MONTAGGIO_AT_I > 0.0)
       		MONTAGGIO_AT = 1.0;	
    	variabiliAD.add(MONTAGGIO_AT);
    	double NUM_COM1_SN = 0.0;
    	// Exact double equality, so only C00601 equal to 1 sets the flag; 2, 0 or 0.5 all leave it
    	// at 0.
    	if (C00601 == 1)
			NUM_COM1_SN = 1.0;
    	variabiliAD.add(NUM_COM1_SN);
    	double PARTI_RAP_COMPO_AT = 0.0;
    	// Uses the complement of the condition at FINITE_RAP_COMPO_AT (<= instead of >) with the
    	// same formula, so for a given position at most one of the two ratios is non-zero.
    	// Example: D001 to D005 summing to 10 with D00601 = 10 and D09301 > 0 sends the ratio
    	// here.
    	if (D00101 + D00201 + D00301 + D00401 + D00501 <= D00601 && D09301 > 0)
			PARTI_RAP_COMPO_AT = 100.0 * (C00901 + C01001 + C01101 + C01201) / (D09301 + C00901 + C01001 + C01101 + C01201);
    	variabiliAD.add(PARTI_RAP_COMPO_AT);
    	double PARTI_TOMAIA_AT = 0.0;
    	double TOMAIA_AT = 0.0;
    	double TOMAIA_AT_E = 0.0;
    	double TOMAIA_AT_I = 0.0;
    	// TOMAIA_AT is derived from rows D040 to D048 (column 02 for I, column 03 for E) and is
    	// needed here for PARTI_TOMAIA_AT, but it is appended only at the very end of the vector.
    	if (D04002 + D04102 + D04202 + D04302 + D04402 + D04502 + D04602 + D04702 + D04802 > 0.0)
			TOMAIA_AT_I = 1.0;
    	if (D04003 + D04103 + D04203 + D04303 + D04403 + D04503 + D04603 + D04703 + D04803 > 0.0)
			TOMAIA_AT_E = 1.0;
    	if (TOMAIA_AT_E + TOMAIA_AT_I > 0.0)
			TOMAIA_AT = 1.0;
    	// Needs both the same "parts" condition as PARTI_RAP_COMPO_AT and a set TOMAIA_AT; a
    	// position with more finished output than D00601 gets 0 even if upper phases are
    	// entrusted.
    	if (D00101 + D00201 + D00301 + D00401 + D00501 <= D00601 && TOMAIA_AT > 0.0)
			PARTI_TOMAIA_AT = 1.0;
    	variabiliAD.add(PARTI_TOMAIA_AT);
    	// Each weight treats its D field as a percentage of CALZA_FINITE, the sum of D001 to D005.
    	// Example: D08601 = 40 and CALZA_FINITE = 250 give 40 * 250 / 100 = 100.
    	double CALZA_FINITE = D00101 + D00201 + D00301 + D00401 + D00501;
    	double PESO_PAIA_CALZATURA_BAMBINO = D08601 * CALZA_FINITE / 100.0;
    	variabiliAD.add(PESO_PAIA_CALZATURA_BAMBINO);
    	double PESO_PAIA_CALZATURA_DONNA = D08301 * CALZA_FINITE / 100.0;
    	variabiliAD.add(PESO_PAIA_CALZATURA_DONNA);
    	double PESO_PAIA_CALZATURA_UOMO = D08401 * CALZA_FINITE / 100.0;
    	variabiliAD.add(PESO_PAIA_CALZATURA_UOMO);
    	double PROGETTAZIONE_AT = 0.0;
    	double PROGETTAZIONE_AT_I = 0.0;
    	double PROGETTAZIONE_AT_E = 0.0;
    	if (D02202 + D02302 + D02402 + D02502 + D02602 > 0.0)
			PROGETTAZIONE_AT_I = 1.0;
    	if (D02203 + D02303 + D02403 + D02503 + D02603 > 0.0)
			PROGETTAZIONE_AT_E = 1.0;
    	if (PROGETTAZIONE_AT_E + PROGETTAZIONE_AT_I > 0.0)
			PROGETTAZIONE_AT = 1.0;
    	variabiliAD.add(PROGETTAZIONE_AT);
    	double PROGETTAZIONE_INT = 0.0;
    	// Same five rows, but column 01 alone decides this separate flag.
    	if (D02201 + D02301 + D02401 + D02501 + D02601 > 0.0)
			PROGETTAZIONE_INT = 1.0;
    	variabiliAD.add(PROGETTAZIONE_INT);
    	
    	double P_QE_BANCO_TAGLIO_AUTOM = 0.0;
    	// TOTALE_BENI adds the forty-seven fields E001 to E047, and each P_QE variable below is
    	// the percentage of that total held by one field or a fixed group of fields; with a zero
    	// or negative total every share stays 0.
    	double TOTALE_BENI = E00101 + E00201 + E00301 + E00401 + E00501 + E00601 + E00701 + E00801 + E00901 + E01001 + E01101 + E01201 + E01301 + E01401 + E01501 + E01601 + E01701 + E01801 + E01901 + E02001 + E02101 + E02201 + E02301 + E02401 + E02501 + E02601 + E02701 + E02801 + E02901 + E03001 + E03101 + E03201 + E03301 + E03401 + E03501 + E03601 + E03701 + E03801 + E03901 + E04001 + E04101 + E04201 + E04301 + E04401 + E04501 + E04601 + E04701;
    	if (TOTALE_BENI > 0.0)
			P_QE_BANCO_TAGLIO_AUTOM = E00401/TOTALE_BENI*100;
    	variabiliAD.add(P_QE_BANCO_TAGLIO_AUTOM);
    	double P_QE_BATTITRICE = 0.0;
    	if (TOTALE_BENI > 0.0)
			P_QE_BATTITRICE = E01301/TOTALE_BENI*100;
    	variabiliAD.add(P_QE_BATTITRICE);
    	double P_QE_CUCIRE_BRACCIO = 0.0;
    	if (TOTALE_BENI > 0.0)
			P_QE_CUCIRE_BRACCIO = E00901/TOTALE_BENI*100;
    	variabiliAD.add(P_QE_CUCIRE_BRACCIO);
    	double P_QE_GIUNTERIA_AGO = 0.0;
    	// Grouped shares add their fields before dividing. Example: E00801 + E01001 + E01101 = 5
    	// with TOTALE_BENI = 20 give 5 / 20 * 100 = 25.
    	if (TOTALE_BENI > 0.0)
			P_QE_GIUNTERIA_AGO = (E00801 + E01001 + E01101)/TOTALE_BENI*100;
    	variabiliAD.add(P_QE_GIUNTERIA_AGO);
    	double P_QE_MONTAFIANCHI = 0.0;
    	if (TOTALE_BENI > 0.0)
			P_QE_MONTAFIANCHI = E02601/TOTALE_BENI*100;
    	variabiliAD.add(P_QE_MONTAFIANCHI);
    	double P_QE_MONTAGGIO_ALTRO = 0.0;
    	if (TOTALE_BENI > 0.0)
			P_QE_MONTAGGIO_ALTRO = (E02301 + E02401 + E02801 + E03001 + E03401)/TOTALE_BENI*100;
    	variabiliAD.add(P_QE_MONTAGGIO_ALTRO);
    	double P_QE_MONTAGGIO_LAVTACCO = 0.0;
    	if (TOTALE_BENI > 0.0)
			P_QE_MONTAGGIO_LAVTACCO = (E03601 + E03701 + E03801 + E03901)/TOTALE_BENI*100;
    	variabiliAD.add(P_QE_MONTAGGIO_LAVTACCO);
    	double P_QE_MONTAGGIO_TACCO = 0.0;
    	if (TOTALE_BENI > 0.0)
			P_QE_MONTAGGIO_TACCO = (E02101 + E02201 + E03101 + E03201 + E03501 + E04001)/TOTALE_BENI*100;
    	variabiliAD.add(P_QE_MONTAGGIO_TACCO);
    	double P_QE_PREMONTA = 0.0;
    	if (TOTALE_BENI > 0.0)
			P_QE_PREMONTA = E02501/TOTALE_BENI*100;
    	variabiliAD.add(P_QE_PREMONTA);
   		double P_QE_SCARNATRICE = 0.0;
    	if (TOTALE_BENI > 0.0)
			P_QE_SCARNATRICE = E01201/TOTALE_BENI*100;
    	variabiliAD.add(P_QE_SCARNATRICE);
    	double P_QE_SPIANATRICE = 0.0;
    	if (TOTALE_BENI > 0.0)
			P_QE_SPIANATRICE = E01401/TOTALE_BENI*100;
    	variabiliAD.add(P_QE_SPIANATRICE);
    	double P_QE_TAVOLO_TAGLIO = 0.0;
    	if (TOTALE_BENI > 0.0)
			P_QE_TAVOLO_TAGLIO = E00301/TOTALE_BENI*100;
    	variabiliAD.add(P_QE_TAVOLO_TAGLIO);
    	double P_QE_TRANCIA_BANDIERA = 0.0;
    	if (TOTALE_BENI > 0.0)
			P_QE_TRANCIA_BANDIERA = E00601/TOTALE_BENI*100;
    	variabiliAD.add(P_QE_TRANCIA_BANDIERA);
    	
    	// Plain sums with no guard: C026 to C029 form the first total and C024 to C025 the second,
    	// each appended as is.
    	double SOMMA_TIPCLI_COMMERCIO = C02601 + C02701 + C02801 + C02901;
    	variabiliAD.add(SOMMA_TIPCLI_COMMERCIO);
    	double SOMMA_TIPCLI_INDUSTRIA = C02401 + C02501;
    	variabiliAD.add(SOMMA_TIPCLI_INDUSTRIA);
    	
    	double TACCO_AT = 0.0;
    	double TACCO_AT_E = 0.0;
    	double TACCO_AT_I = 0.0;
    	if (D02703 + D02803 + D02903 + D03003 > 0.0)
			TACCO_AT_E = 1.0;
    	if (D02702 + D02802 + D02902 + D03002 > 0.0)
			TACCO_AT_I = 1.0;
    	if (TACCO_AT_I + TACCO_AT_E > 0.0)
			TACCO_AT = 1.0;
    	variabiliAD.add(TACCO_AT);
    	
    	// Appended last, after TACCO_AT, though computed earlier with the upper-phase flags; its
    	// position in the vector is set by this line, not by where it was derived.
    	variabiliAD.add(TOMAIA_AT);

    	
    	// Nothing in this method sorts or pads the vector, so its size is the number of add calls
    	// above.
    	return variabiliAD;

    }
    
    /**
     * Builds the regression variables in a fixed order from inherited calculators; several values
     * are reused later, so the order of computation matters as well as the order of the add calls.
     */
    @SuppressWarnings("unchecked")
	@Override
    public Vector getRegressione() throws Exception {
    	Vector<Double> variabiliReg = new Vector<Double>();
    	
    	// POND is a month-weighting factor that multiplies every capped-power variable below, and
    	// VBS_EURO is the base for the VBS_ series.
    	ICosti formuleCosti =  getCosti();
    	double POND = getPonderazioneMesi();
    	double VBS_EURO = getVbs().getVBS_EURO();
    	double E04801 = this.getDoubleValue("E04801");
    	// VETUSTA_O9 takes the smaller of E04801 and VBS_EURO, so the STOCK_ variables can never
    	// exceed the equivalent VBS_ ones for the same cap and exponent.
    	double VETUSTA_O9 = MIN(E04801, VBS_EURO);
    	double D09001 = getDoubleValue("D09001");
   		
		double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
		// Math.pow with a fractional exponent returns NaN for a negative base, so any negative
		// cost value from the calculators turns the powered variables into NaN.
		double AL_COSTI_SPS_095 = Math.pow(AL_COSTI_SPS_EURO,0.95);
		variabiliReg.add(AL_COSTI_SPS_095);
		variabiliReg.add(AL_COSTI_SPS_EURO);
		double CE_SPS_DIP_EURO = formuleCosti.getCE_SPS_DIP_EURO();
		variabiliReg.add(CE_SPS_DIP_EURO);
		
		//CVP_POS = CVPROD_POS
		//final: CVP_POS = CVPROD_POS + KNMACV
		double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
		double KNMACV = getDoubleValue("KNMACV");
		// KNMACV is added in place, so both the value appended here and the TOT_COSTI computation
		// further down use the adjusted production value, not the raw one from getCvProd.
		CVPROD_POS_EURO = CVPROD_POS_EURO + KNMACV;
		variabiliReg.add(CVPROD_POS_EURO);
		// D09001 is treated as a percentage of the adjusted production value. Example: 200000 with
		// D09001 = 25 gives 50000.
		double CVP_O100 = CVPROD_POS_EURO * (D09001 / 100.0) ;
		variabiliReg.add(CVP_O100);
		// The no-argument getNumeroAddetti is inherited; SOCI_COL_N is asked for with this
		// instance and is reused immediately as the factor of SOCI_COL_RETR.
		double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
		variabiliReg.add(SOCI_COL_N);
		String[] campiConteggiaUaUnitaCompilata = {"B00101"};
		// The municipal differentials are read from diffsdcomp3.txt, matched on B00101 and counted
		// over units where B00101 is filled; the result is rounded by CalcoliUtili.roundSas8 at
		// precision 4 before the multiplication, so SOCI_COL_RETR uses the rounded factor.
		double DF2RET = getSommaDifferenzialiComunali("diffsdcomp3.txt","B00101",campiConteggiaUaUnitaCompilata,false);
		DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);
		double SOCI_COL_RETR = SOCI_COL_N * DF2RET;
		variabiliReg.add(SOCI_COL_RETR);
		
		// Each STOCK_ variable caps VETUSTA_O9, raises it to the exponent and weights it by POND.
		// Example: VETUSTA_O9 = 200000 with the 100000 cap gives 100000^0.3, about 31.62, times
		// POND.
		double STOCK_O9_03_100000 = Math.pow(MIN(VETUSTA_O9,100000.000),0.3) * POND;
		variabiliReg.add(STOCK_O9_03_100000);
		double STOCK_O9_03_350000 = Math.pow(MIN(VETUSTA_O9,350000.000),0.3) * POND;
		variabiliReg.add(STOCK_O9_03_350000);
		double STOCK_O9_03_550000 = Math.pow(MIN(VETUSTA_O9,550000.000),0.3) * POND;
		variabiliReg.add(STOCK_O9_03_550000);
		double STOCK_O9_04_500000 = Math.pow(MIN(VETUSTA_O9,500000.000),0.4) * POND;
		variabiliReg.add(STOCK_O9_04_500000);
		double STOCK_O9_05_1200000 = Math.pow(MIN(VETUSTA_O9,1200000.000),0.5) * POND;
		variabiliReg.add(STOCK_O9_05_1200000);
		
		double TOTSER_CAN_OMAG_LIB_EURO = formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO();
		// Two powered forms and the plain value of the same cost total are appended in that order:
		// exponent 0.95, then 0.98, then the value itself.
		double TOTSER_CAN_OMAG_LIB_095 = Math.pow(TOTSER_CAN_OMAG_LIB_EURO, 0.95);
		variabiliReg.add(TOTSER_CAN_OMAG_LIB_095);
		double TOTSER_CAN_OMAG_LIB_098 = Math.pow(TOTSER_CAN_OMAG_LIB_EURO, 0.98);
		variabiliReg.add(TOTSER_CAN_OMAG_LIB_098);
		variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO);
		
		// TOT_COSTI receives the production value already increased by KNMACV, so reordering those
		// steps would change this result.
		double TOT_COSTI = formuleCosti.getTOT_COSTI(CVPROD_POS_EURO);
		variabiliReg.add(TOT_COSTI);
		double TOT_COSTI_095 = Math.pow(TOT_COSTI,0.95);
		variabiliReg.add(TOT_COSTI_095);
		double TOT_COSTI_099 = Math.pow(TOT_COSTI,0.99);
		variabiliReg.add(TOT_COSTI_099);
		// Subtracts the CE_SPS_DIP_EURO value appended earlier, so both variables come from the
		// same cost calculator call.
		double TOT_COSTI_NOSPSDIP = TOT_COSTI - CE_SPS_DIP_EURO;
		variabiliReg.add(TOT_COSTI_NOSPSDIP);
		double TOT_COSTI_NOSPSDIP_095 = Math.pow(TOT_COSTI_NOSPSDIP, 0.95);
		variabiliReg.add(TOT_COSTI_NOSPSDIP_095);
		
		// VBS_02_EURO_700000 is kept in a local because the territorial variant below is derived
		// from it. Example: VBS_EURO = 1000000 is capped to 700000, whose 0.2 power is about
		// 14.76, times POND.
		double VBS_02_EURO_700000 = Math.pow(MIN(VBS_EURO, 700000.000), 0.2) * POND;
		variabiliReg.add(VBS_02_EURO_700000);
		// cluster territoriali ponderati sulle unita locali compilate
		String[] campiNecessariUnitaCompilata = { "B00101" };
		// Territorial cluster weights come from sgprovtr.txt, matched on B00101 over units where
		// it is filled; impostaTerrPonderata passes the same array to the superclass before the
		// two elements below are read.
		double[] TERPOND = getClustersTerritoriali("sgprovtr.txt", "B00101", campiNecessariUnitaCompilata, false, true);
		impostaTerrPonderata(TERPOND);
		double numeroUnitaLocaliCompilate = getUnitaLocaliCompilate(campiNecessariUnitaCompilata);
		// The 2-1 and 5-1 indices pick the second and fifth clusters counted from one, which are
		// array positions 1 and 4.
		double terPondSecondo = TERPOND[2-1];
		double terPondQuinto = TERPOND[5-1];
			
		// Scales the VBS power by the share of those two clusters over the number of filled local
		// units. Example: VBS_02_EURO_700000 = 10, weights 0.5 and 0.5, two units give 10 * 1.0 /
		// 2 = 5.
		double VBS_02_GP_25_700000 = VBS_02_EURO_700000 * (terPondSecondo + terPondQuinto) / numeroUnitaLocaliCompilate;
		variabiliReg.add(VBS_02_GP_25_700000);
		
		// The VBS_ variables follow one pattern: cap VBS_EURO, raise it to the exponent in the
		// name and multiply by POND. Example: VBS_EURO = 2000000 with the 1200000 cap and exponent
		// 0.5 gives about 1095.4 times POND.
		double VBS_03_EURO_100000 = Math.pow(MIN(VBS_EURO, 100000.000),0.3) * POND;
		variabiliReg.add(VBS_03_EURO_100000);
		double VBS_03_EURO_1200000 = Math.pow(MIN(VBS_EURO, 1200000.000),0.3) * POND;
		variabiliReg.add(VBS_03_EURO_1200000);
		double VBS_03_EURO_1300000 = Math.pow(MIN(VBS_EURO, 1300000.000),0.3) * POND;
		variabiliReg.add(VBS_03_EURO_1300000);
		double VBS_03_EURO_350000 = Math.pow(MIN(VBS_EURO, 350000.000),0.3) * POND;
		variabiliReg.add(VBS_03_EURO_350000);
		double VBS_03_EURO_550000 = Math.pow(MIN(VBS_EURO, 550000.000),0.3) * POND;
		variabiliReg.add(VBS_03_EURO_550000);
		
		double VBS_04_EURO_1200000 = Math.pow(MIN(VBS_EURO, 1200000.000),0.4) * POND;
		variabiliReg.add(VBS_04_EURO_1200000);
		double VBS_04_EURO_140000 = Math.pow(MIN(VBS_EURO, 140000.000),0.4) * POND;
		variabiliReg.add(VBS_04_EURO_140000);
		double VBS_04_EURO_400000 = Math.pow(MIN(VBS_EURO, 400000.000),0.4) * POND;
		variabiliReg.add(VBS_04_EURO_400000);
		double VBS_04_EURO_500000 = Math.pow(MIN(VBS_EURO, 500000.000),0.4) * POND;
		variabiliReg.add(VBS_04_EURO_500000);
		double VBS_04_EURO_550000 = Math.pow(MIN(VBS_EURO, 550000.000),0.4) * POND;
		variabiliReg.add(VBS_04_EURO_550000);
		double VBS_04_EURO_600000 = Math.pow(MIN(VBS_EURO, 600000.000),0.4) * POND;
		variabiliReg.add(VBS_04_EURO_600000);
		
		// Same territorial share as VBS_02_GP_25_700000, applied to the 0.4-power variables with
		// the 140000 and 400000 caps computed just above.
		double VBS_04_GP_25_140000 = VBS_04_EURO_140000 * (terPondSecondo + terPondQuinto) / numeroUnitaLocaliCompilate;
		variabiliReg.add(VBS_04_GP_25_140000);
		double VBS_04_GP_25_400000 = VBS_04_EURO_400000 * (terPondSecondo + terPondQuinto) / numeroUnitaLocaliCompilate;
		variabiliReg.add(VBS_04_GP_25_400000);
		double VBS_05_EURO_1200000 = Math.pow(MIN(VBS_EURO, 1200000.000),0.5) * POND;
		variabiliReg.add(VBS_05_EURO_1200000);
		double VBS_05_EURO_300000 = Math.pow(MIN(VBS_EURO, 300000.000),0.5) * POND;
		variabiliReg.add(VBS_05_EURO_300000);
		double VBS_05_EURO_600000 = Math.pow(MIN(VBS_EURO, 600000.000),0.5) * POND;
		variabiliReg.add(VBS_05_EURO_600000);
		double VBS_05_EURO_850000 = Math.pow(MIN(VBS_EURO, 850000.000),0.5) * POND;
		variabiliReg.add(VBS_05_EURO_850000);
		double VBS_07_EURO_700000 = Math.pow(MIN(VBS_EURO, 700000.000),0.7) * POND;
		variabiliReg.add(VBS_07_EURO_700000);
    	
    	return variabiliReg;
    }
 
    /**
     * Returns the progressives 6 and 7 that the superclass uses to pick regression variables to
     * separate out; they refer to positions in the list built by getRegressione, so adding,
     * removing or reordering entries there changes which values they select.
     */
    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
    	return new int[]{6, 7};
    }
    
    /**
     * Range settings for ventile 061 are built from gentr.txt matched on B00101, with the five
     * fields B004 to B008 passed together as the group to add up; the null and the two false flags
     * are forwarded unchanged to the settings constructor.
     */
    @Override
    public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile061() {
    	// -- KALTOT = B00401 + B00501 + B00601 + B00701 + B00801;
    	return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("gentr.txt", "B00101", new String[]{"B00401","B00501","B00601","B00701","B00801"}, null, false, false);
    }
    
    /**
     * Supplies the employee counter for this study: a NumeroAddettiA19AlNettoCIG built from the
     * inherited position table and the weighting it receives, with a new instance created on each
     * call.
     */
    @Override
	public INumeroAddetti getNumeroAddetti(IPonderazione ponderazione) throws Exception {
    	return new NumeroAddettiA19AlNettoCIG(posizione, ponderazione);
	}

}
