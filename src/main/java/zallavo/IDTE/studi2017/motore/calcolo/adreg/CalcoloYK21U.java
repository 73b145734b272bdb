/*
 * Computes the model-specific inputs of a scoring formula for one taxpayer position, as AD-area
 * components and regression variables, for two cases chosen by tipoReddito: 1 (the "impresa"
 * branch) and 2 (the "professionisti" branch). getAD builds eleven components, and getRegressione
 * sends control to calcolaRegressioneImpresa (eight variables) or calcolaRegressioneProfessionisti
 * (twenty-one). Almost every regression variable is scaled by a private coefficient derived from
 * getPesoSSN, unless the position carries the CODICE_INCREMENTO_COEFFPRIV key. applicaSconto
 * passes that key with value 1 to a Ricalcolo and then clamps the recomputed expected and minimum
 * amounts into the Esito. The remaining overrides return field codes, file names and derived
 * values that the inherited engine asks for.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.libreria.gerico.CodiceCampo;
import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.associazioni.FattoreCorrettivoAssociazioni;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.individuale.FattoreCorrettivoIndividuale;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPesoSSN;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IRiunito;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConEtaProf;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConSconto;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.ISuperficieDestinataAttivita;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.motore.common.calcolo.Ricalcolo;
import zallavo.IDTE.studi2017.v8e1moto.Esito;

import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * La classe comprende i calcoli per il modello ISA YK21U
 * (specifica tecnica 2015, versione 1.2)
 *
 */
public class CalcoloYK21U extends CalcoloV2016
        implements IStudioConOreSettimane, ISuperficieDestinataAttivita, IRiunito, IPesoSSN, IStudioConSconto, IStudioConEtaProf {

    //dati specifici per ogni studio
    public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica YK21U 2015 - Versione 1_2.xls";
    /**
     * Key name shared by applicaSconto, which puts it into the recalculation map with value 1, and
     * by both regression branches, which replace the SSN-based coefficient with its value whenever
     * the position contains it.
     */
    public static final String CODICE_INCREMENTO_COEFFPRIV = "ricalcoloCOEFFPRIV";

    /**
     * costruttore
     *
     * @throws Exception
     */
    public CalcoloYK21U(Hashtable posizione) throws Exception {
        // The position table goes to the superclass; the inherited posizione field read later by
        // the regression branches and getPesoSSN is that same table.
        super(posizione);
    }

    /**
     * calcola le componenti della formula ISA relative alla macro area AD
     *
     * @return insieme delle componenti della formula della macro area AD
     */
    @Override
    public Vector getAD() throws Exception {
        // The order of the add calls fixes where each of the eleven components sits in the
        // returned vector, so inserting or reordering a step shifts every later component.
        Vector<Double> variabiliAD = new Vector<Double>();

        double POND = getPonderazioneMesi();
        double D04801 = getDoubleValue("D04801");
        double D05101 = getDoubleValue("D05101");
        double D05201 = getDoubleValue("D05201");
        double Z00401 = getDoubleValue("Z00401");
        double Z00501 = getDoubleValue("Z00501");
        double Z00601 = getDoubleValue("Z00601");
        double Z01001 = getDoubleValue("Z01001");
        double Z01101 = getDoubleValue("Z01101");
        double Z01201 = getDoubleValue("Z01201");
        double Z01601 = getDoubleValue("Z01601");
        double Z01701 = getDoubleValue("Z01701");

        double DIP_COCO = 0;

        // Only tipoReddito 1 or 2 fills DIP_COCO; any other value leaves it and the cost-share
        // component at 0 without an exception, unlike getRegressione and getPesoSSN.
        if (tipoReddito == 1) {
            double A00101_NEW = getDoubleValue("A00101_NEW");
            double A00201_NEW = getDoubleValue("A00201_NEW");
            double A00401_NEW = getDoubleValue("A00401_NEW");
            // Example: A00101_NEW 624, A00201_NEW 0, A00401_NEW 2 and POND 0.5 give 624/312 +
            // 2*0.5 = 2 + 1 = 3.
            DIP_COCO = (A00101_NEW + A00201_NEW) / 312 + A00401_NEW * POND;
        } else if (tipoReddito == 2) {
            double A00101_PROF_NEW = getDoubleValue("A00101_PROF_NEW");
            double A00201_PROF_NEW = getDoubleValue("A00201_PROF_NEW");
            double A00401_PROF_NEW = getDoubleValue("A00401_PROF_NEW");
            DIP_COCO = (A00101_PROF_NEW + A00201_PROF_NEW) / 312 + A00401_PROF_NEW * POND;
        }
        variabiliAD.add(Double.valueOf(DIP_COCO));

        double INCID_COLL_EST = 0;

        if (tipoReddito == 1) {
            double F01902 = getDoubleValue("F01902");
            double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
            // The cost total takes the positive production-cost value just read, so the
            // denominator depends on both getCvProd and getCosti.
            double TOT_COSTI = getCosti().getTOT_COSTI(CVPROD_POS_EURO);

            // A non-positive total leaves the share at 0, which also avoids dividing by zero; the
            // same guard applies to TOT_SPESE in the other branch.
            if (TOT_COSTI > 0) {
                INCID_COLL_EST = (F01902 + D05201) / TOT_COSTI * 100;
            }
        } else if (tipoReddito == 2) {
            double G00501 = getDoubleValue("G00501");
            double G00601 = getDoubleValue("G00601");
            double G00701 = getDoubleValue("G00701");
            double G00801 = getDoubleValue("G00801");
            double G00901 = getDoubleValue("G00901");
            double TOT_SPESE = G00501 + G00601 + G00701 + G00801 + G00901;

            if (TOT_SPESE > 0) {
                // The professional branch uses D05101 with D05201, while the impresa branch uses
                // F01902 with D05201.
                INCID_COLL_EST = (D05101 + D05201) / TOT_SPESE * 100;
            }
        }

        // Capping at 100 keeps the scaled square below at most 100; for example a share of 60
        // becomes 60*60/100 = 36.
        if (INCID_COLL_EST > 100) {
            INCID_COLL_EST = 100;
        }
        double INCID_COLL_EST_Q = INCID_COLL_EST * INCID_COLL_EST / 100;
        variabiliAD.add(Double.valueOf(INCID_COLL_EST_Q));

        double MONOCOMMITTENZA = 0;

        // The value is kept only when strictly above 50, so exactly 50 yields 0; every PLURI
        // component below uses the complementary test D04801 <= 50, so for any D04801 value
        // exactly one of the two groups can be nonzero.
        if (D04801 > 50) {
            MONOCOMMITTENZA = D04801;
        }
        variabiliAD.add(Double.valueOf(MONOCOMMITTENZA));

        double MULTIPUNTO_PLURI = 0;
 		double CTR_ATT = getUnitaLocaliCompilate(new String[]{"B00501"});

 		// The value returned for B00501 must exceed 1 and D04801 must not exceed 50 for this flag
 		// to be 1; otherwise it stays 0.
 		if ((CTR_ATT > 1) && (D04801 <= 50)) {
            MULTIPUNTO_PLURI = 1;
        }
        variabiliAD.add(Double.valueOf(MULTIPUNTO_PLURI));

        // The three Z values are summed before the gate, so only their total is squared: a sum of
        // 30 with D04801 at most 50 gives 30*30/100 = 9.
        double PARAD_CHIR_ORALE_IMPLAN = Z01001 + Z01101 + Z01201;

        double PARAD_CHIR_ORALE_IMPLAN_PLURI_P = 0;

        if (D04801 <= 50) {
            PARAD_CHIR_ORALE_IMPLAN_PLURI_P = PARAD_CHIR_ORALE_IMPLAN;
        }
        double PARAD_CHIR_ORALE_IMPLAN_PLURI_Q = PARAD_CHIR_ORALE_IMPLAN_PLURI_P * PARAD_CHIR_ORALE_IMPLAN_PLURI_P / 100;
        variabiliAD.add(Double.valueOf(PARAD_CHIR_ORALE_IMPLAN_PLURI_Q));

        // Unlike the PLURI components, this square is not gated by D04801 and not divided by 100.
        double QUAD_DIP_COCO = DIP_COCO * DIP_COCO;
        variabiliAD.add(Double.valueOf(QUAD_DIP_COCO));

        // This and the following four blocks share one pattern: the Z value is kept only when
        // D04801 <= 50, then squared and divided by 100, so 20 becomes 4 and any value becomes 0
        // when D04801 exceeds 50.
        double QZ_MODATT_ALTRA_NOODONT_PLURI_P = 0;

        if (D04801 <= 50) {
            QZ_MODATT_ALTRA_NOODONT_PLURI_P = Z00401;
        }

        double QZ_MODATT_ALTRA_NOODONT_PLURI_Q = QZ_MODATT_ALTRA_NOODONT_PLURI_P * QZ_MODATT_ALTRA_NOODONT_PLURI_P / 100;
        variabiliAD.add(Double.valueOf(QZ_MODATT_ALTRA_NOODONT_PLURI_Q));

        double QZ_MODATT_IGENISTA_PLURI_P = 0;

        if (D04801 <= 50) {
            QZ_MODATT_IGENISTA_PLURI_P = Z00501;
        }

        double QZ_MODATT_IGENISTA_PLURI_Q = QZ_MODATT_IGENISTA_PLURI_P * QZ_MODATT_IGENISTA_PLURI_P / 100;
        variabiliAD.add(Double.valueOf(QZ_MODATT_IGENISTA_PLURI_Q));

        double QZ_MODATT_LAB_ODONT_PLURI_P = 0;

        if (D04801 <= 50) {
            QZ_MODATT_LAB_ODONT_PLURI_P = Z00601;
        }

        double QZ_MODATT_LAB_ODONT_PLURI_Q = QZ_MODATT_LAB_ODONT_PLURI_P * QZ_MODATT_LAB_ODONT_PLURI_P / 100;
        variabiliAD.add(Double.valueOf(QZ_MODATT_LAB_ODONT_PLURI_Q));

        double QZ_TIPSPE_ORTODONZ_PLURI_P = 0;

        if (D04801 <= 50) {
            QZ_TIPSPE_ORTODONZ_PLURI_P = Z01701;
        }

        double QZ_TIPSPE_ORTODONZ_PLURI_Q = QZ_TIPSPE_ORTODONZ_PLURI_P * QZ_TIPSPE_ORTODONZ_PLURI_P / 100;
        variabiliAD.add(Double.valueOf(QZ_TIPSPE_ORTODONZ_PLURI_Q));

        double QZ_TIPSPE_PROTESI_PLURI_P = 0;

        if (D04801 <= 50) {
            QZ_TIPSPE_PROTESI_PLURI_P = Z01601;
        }

        double QZ_TIPSPE_PROTESI_PLURI_Q = QZ_TIPSPE_PROTESI_PLURI_P * QZ_TIPSPE_PROTESI_PLURI_P / 100;
        variabiliAD.add(Double.valueOf(QZ_TIPSPE_PROTESI_PLURI_Q));

        return variabiliAD;
    }

    /**
     * calcola le componenti della formula ISA relative alla regressione
     *
     * @return insieme delle componenti della formula della macro area Reg
     */
    @Override
    public Vector getRegressione() throws Exception {
        Vector<Double> variabiliReg = new Vector<Double>();

        double POND = getPonderazioneMesi();
        // The municipal differential is computed once, rounded to four decimals, and handed to
        // whichever branch runs, where it scales the time variable.
        double DF2RED = getSommaDifferenzialiComunali("diffcomredd.txt", "B00101", new String[]{"B00101"}, true);
        DF2RED = CalcoliUtili.roundSas8(DF2RED, 4);

        if (tipoReddito == 1) {
            calcolaRegressioneImpresa(variabiliReg, POND, DF2RED);
        } else if (tipoReddito == 2) {
            calcolaRegressioneProfessionisti(variabiliReg, POND, DF2RED);
        } else {
            // Any tipoReddito other than 1 or 2 aborts the regression with a message naming the
            // value and the study code.
            throw new Exception("Valore tipo reddito non valido: " + tipoReddito + ", Studio : " + getCodiceStudio());
        }

        return variabiliReg;
    }

    /**
     * variabili di regressione per le imprese
     *
     * @param variabiliReg
     * @throws Exception
     */
    private void calcolaRegressioneImpresa(Vector<Double> variabiliReg, double POND, double DF2RED) throws Exception {
        double D03002 = getDoubleValue("D03002");
        double D03102 = getDoubleValue("D03102");
        double D03302 = getDoubleValue("D03302");
        double D06101 = getDoubleValue("D06101");
        ICosti formuleCosti = getCosti();
        // getPesoSSN itself branches on tipoReddito; here it is always the impresa case because
        // getRegressione only calls this method for 1.
        double PESO_SSN_I = getPesoSSN();
        double COEFFPRIV_I = 1 - PESO_SSN_I;
        // When the recalculation key is present its value replaces 1 - PESO_SSN_I outright; D06101
        // is left unchanged here, unlike in the professional branch.
        if (posizione.containsKey(CODICE_INCREMENTO_COEFFPRIV)) {
            COEFFPRIV_I = getDoubleValue(CODICE_INCREMENTO_COEFFPRIV);
        }

        double ASSIST_SEGRETSSN = 0;
        ASSIST_SEGRETSSN = (D03002 + D03102 + D03302) * COEFFPRIV_I;
        variabiliReg.add(Double.valueOf(ASSIST_SEGRETSSN));

        double MAX_CE_SPS_DIP_EURO = formuleCosti.getMAX_CE_SPS_DIP_EURO();
        double SSN_CE_SPS_DIP = MAX_CE_SPS_DIP_EURO * COEFFPRIV_I;
        variabiliReg.add(Double.valueOf(SSN_CE_SPS_DIP));

        double CV_PROD_EURO = getCvProd().getCVPROD_EURO();
        // The production cost net of D06101 is floored at 0, so a D06101 larger than the cost
        // gives 0 rather than a negative value.
        double CVPROD_POS_D61 = MAX(CV_PROD_EURO - D06101, 0);
        double SSN_CVPROD_POS_D61 = CVPROD_POS_D61 * COEFFPRIV_I;
        variabiliReg.add(Double.valueOf(SSN_CVPROD_POS_D61));

        double TEMPO_I = 0;

        if (isCodFisc()) {
            double A00601_NEW = getDoubleValue("A00601_NEW");
            double A00701_NEW = getDoubleValue("A00701_NEW");
            double A00801_NEW = getDoubleValue("A00801_NEW");
            // The divisor always includes 1.0 plus the three counts, so it is at least 1 when the
            // counts are non-negative; the same value is passed to the correction factor and
            // multiplies the result.
            double dividendo = 1.0d + A00601_NEW + A00701_NEW + A00801_NEW;

            FattoreCorrettivoIndividuale fci = new FattoreCorrettivoIndividuale();
            double IFAT_CORR = fci.calcola(this, this, dividendo);

            // Example: IFAT_CORR 1 with counts 0, 1 and 0 gives dividendo 2 and TEMPO_I = 1*2400*2
            // = 4800.
            TEMPO_I = IFAT_CORR * 2400 * dividendo;
        } else {
            double A00701_NEW = getDoubleValue("A00701_NEW");
            double A00801_NEW = getDoubleValue("A00801_NEW");
            double A00901_NEW = getDoubleValue("A00901_NEW");
            double A01001_NEW = getDoubleValue("A01001_NEW");
            // No 1.0 is added in this branch, so when all four counts are 0 the time variable is 0
            // whatever the correction factor returns.
            double familiariSociOAssociati = A00701_NEW + A00801_NEW + A00901_NEW + A01001_NEW;

            FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
            double IFAT_CORR = fca.calcola(this, this, familiariSociOAssociati);

            TEMPO_I = IFAT_CORR * 2400 * familiariSociOAssociati;
        }

        double SSN_TEMPO_I = TEMPO_I * COEFFPRIV_I;
        // Only the time value multiplied by the rounded differential is added; the unscaled
        // SSN_TEMPO_I is not added to the vector.
        double SSN_TEMPO_REDD_I = SSN_TEMPO_I * DF2RED;
        variabiliReg.add(Double.valueOf(SSN_TEMPO_REDD_I));

        double ALTS_CAN_OMAG_LIB_EURO = formuleCosti.getALTS_CAN_OMAG_LIB_EURO();
        double SSN_ALTS_CAN_OMAG_LIB = ALTS_CAN_OMAG_LIB_EURO * COEFFPRIV_I;

        double spesePerAcquistoDiServizi = formuleCosti.getSpesePerAcquistoDiServizi();
        double SSN_CE_SERVIZI = spesePerAcquistoDiServizi * COEFFPRIV_I;
        double SSN_TOTSER_CAN_OMAG_LIB = SSN_CE_SERVIZI + SSN_ALTS_CAN_OMAG_LIB;
        variabiliReg.add(Double.valueOf(SSN_TOTSER_CAN_OMAG_LIB));

        // The total reuses three values already scaled by COEFFPRIV_I, so it must be computed
        // after them and is not scaled again.
        double SSN_TOT_COSTI = SSN_CVPROD_POS_D61 + SSN_TOTSER_CAN_OMAG_LIB + SSN_CE_SPS_DIP;
        variabiliReg.add(Double.valueOf(SSN_TOT_COSTI));

        double VBS_EURO = getVbs().getVBS_EURO();
        // Example: VBS_EURO 10000, POND 1 and COEFFPRIV_I 0.8 give 100*1*0.8 = 80; the 0.6 power
        // below follows the same path.
        double SSN_VBS05_POND_EURO = potenza(VBS_EURO, 0.5) * POND * COEFFPRIV_I;
        variabiliReg.add(Double.valueOf(SSN_VBS05_POND_EURO));

        double SSN_VBS06_POND_EURO = potenza(VBS_EURO, 0.6) * POND * COEFFPRIV_I;
        variabiliReg.add(Double.valueOf(SSN_VBS06_POND_EURO));
    }

    /**
     * variabili di regressione per i professionisti
     *
     * @param variabiliReg
     * @throws Exception
     */
    private void calcolaRegressioneProfessionisti(Vector<Double> variabiliReg, double POND, double DF2RED) throws Exception {
        // All twenty-one variables are added in a fixed order, and several later ones reuse
        // earlier scaled values, so the order of computation matters.
        double D03002 = getDoubleValue("D03002");
        double D03102 = getDoubleValue("D03102");
        double D03302 = getDoubleValue("D03302");
        double D06101 = getDoubleValue("D06101");
        double Z02901 = getDoubleValue("Z02901");
        double Z03001 = getDoubleValue("Z03001");
        double G00501 = getDoubleValue("G00501");
        double G00601 = getDoubleValue("G00601");
        double G00701 = getDoubleValue("G00701");
        double G00801 = getDoubleValue("G00801");
        double G00901 = getDoubleValue("G00901");
        double G01401 = getDoubleValue("G01401");
        double A00601_PROF_NEW = getDoubleValue("A00601_PROF_NEW");

        double PESO_SSN_A = getPesoSSN();
        double COEFFPRIV_A = 1 - PESO_SSN_A;

        // Under the recalculation key D06101 is also zeroed, so ALTRO_SPS_D61 below becomes the
        // whole of G00901 (floored at 0).
        if (posizione.containsKey(CODICE_INCREMENTO_COEFFPRIV)) {
            COEFFPRIV_A = getDoubleValue(CODICE_INCREMENTO_COEFFPRIV);
            D06101 = 0;
        }

        double ETA_PROF = calcolaEtaProf();

        double SEGRETSSN = D03302 * COEFFPRIV_A;
        // The provincial differential is read from its own table and rounded to four decimals; it
        // is used only by the last variable, TEMPO_SSN_DIFF.
        double DIFF_PROV = getDifferenzialeProvinciale("YK21U_DIFFPROV_V1_F1.txt", true, true, "B00101", new String[]{"B00101"}, true);
        DIFF_PROV = CalcoliUtili.roundSas8(DIFF_PROV, 4);

        double ASSIST_INFERSSN = (D03002 + D03102) * COEFFPRIV_A;
        variabiliReg.add(Double.valueOf(ASSIST_INFERSSN));

        // Adds the already scaled assistant amount to SEGRETSSN, so it equals (D03002 + D03102 +
        // D03302) * COEFFPRIV_A.
        double ASSIST_SEGRETSSN = ASSIST_INFERSSN + SEGRETSSN;
        variabiliReg.add(Double.valueOf(ASSIST_SEGRETSSN));

        variabiliReg.add(Double.valueOf(SEGRETSSN));

        double ALTRO_SPS_D61 = MAX(G00901 - D06101, 0);
        double SSN_ALTRO_SPS_D61 = ALTRO_SPS_D61 * COEFFPRIV_A;
        variabiliReg.add(Double.valueOf(SSN_ALTRO_SPS_D61));

        double SSN_COMP_TERZ = G00701 * COEFFPRIV_A;
        variabiliReg.add(Double.valueOf(SSN_COMP_TERZ));

        double SSN_CONS = G00801 * COEFFPRIV_A;
        variabiliReg.add(Double.valueOf(SSN_CONS));

        // Sums two values that are each already multiplied by COEFFPRIV_A, so no further scaling
        // is applied.
        double SSN_CONS_ALSPE_D61 = SSN_CONS + SSN_ALTRO_SPS_D61;
        variabiliReg.add(Double.valueOf(SSN_CONS_ALSPE_D61));

        double SSN_SPSLAV = (G00501 + G00601) * COEFFPRIV_A;
        variabiliReg.add(Double.valueOf(SSN_SPSLAV));

        double SSN_SPSLAVTERZ = SSN_COMP_TERZ + SSN_SPSLAV;
        variabiliReg.add(Double.valueOf(SSN_SPSLAVTERZ));

        double TEMPO_A = 0;

        if (isCodFisc()) {
            FattoreCorrettivoIndividuale fci = new FattoreCorrettivoIndividuale();
            // The individual case fixes the count at 1.0, so TEMPO_A is simply FAT_CORR * 2400.
            double FAT_CORR = fci.calcola(this, this, 1.0);

            TEMPO_A = FAT_CORR * 2400;
        } else {
            FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
            double FAT_CORR = fca.calcola(this, this, A00601_PROF_NEW);

            // In the association case A00601_PROF_NEW both feeds the correction factor and
            // multiplies the result, so a count of 0 yields 0.
            TEMPO_A = FAT_CORR * 2400 * A00601_PROF_NEW;
        }

        double SSN_TEMPO_A = TEMPO_A * COEFFPRIV_A;
        double SSN_TEFINOA2 = 0;
        // The age bands overlap: an age of 2 fills TEFINOA2, TEFINOA6 and TEFINOA7 with
        // SSN_TEMPO_A, an age of 5 fills TEFINOA36, TEFINOA6 and TEFINOA7, and an age of 7 fills
        // only TEFINOA7.
        if (ETA_PROF >= 0 && ETA_PROF <= 2) {
            SSN_TEFINOA2 = SSN_TEMPO_A;
        }
        variabiliReg.add(Double.valueOf(SSN_TEFINOA2));

        double SSN_TEFINOA36 = 0;
        if (ETA_PROF >= 3 && ETA_PROF <= 6) {
            SSN_TEFINOA36 = SSN_TEMPO_A;
        }
        variabiliReg.add(Double.valueOf(SSN_TEFINOA36));

        double SSN_TEFINOA6 = 0;
        if (ETA_PROF >= 0 && ETA_PROF <= 6) {
            SSN_TEFINOA6 = SSN_TEMPO_A;
        }
        variabiliReg.add(Double.valueOf(SSN_TEFINOA6));

        double SSN_TEFINOA7 = 0;
        if (ETA_PROF >= 0 && ETA_PROF <= 7) {
            SSN_TEFINOA7 = SSN_TEMPO_A;
        }
        variabiliReg.add(Double.valueOf(SSN_TEFINOA7));

        double SSN_TEMPO_REDD_A = SSN_TEMPO_A * DF2RED;
        variabiliReg.add(Double.valueOf(SSN_TEMPO_REDD_A));

        // SSN_COMP_TERZ and SSN_SPSLAV are added separately here, while SSN_CONS_ALSPE_D61 already
        // holds consumables plus the net other expenses.
        double SSN_TOT_SPE_D61 = SSN_CONS_ALSPE_D61 + SSN_COMP_TERZ + SSN_SPSLAV;
        variabiliReg.add(Double.valueOf(SSN_TOT_SPE_D61));

        double VBS05_O5YEAR_PROF = 0;
        // The over-five-years term is used only when G01401 is positive and Z02901 + Z03001 do not
        // exceed it; for example G01401 100, Z02901 20 and Z03001 64 give sqrt(64)*POND = 8*POND,
        // while Z03001 90 gives 0.
        if (G01401 > 0 && (Z02901 + Z03001) <= G01401) {
            VBS05_O5YEAR_PROF = potenza(Z03001, .5) * POND;
        }
        double SSN_VBS05_O5YEAR_PROF = VBS05_O5YEAR_PROF * COEFFPRIV_A;
        variabiliReg.add(Double.valueOf(SSN_VBS05_O5YEAR_PROF));

        // Unlike the gated term above, this power of G01401 has no condition; a zero G01401 simply
        // gives 0.
        double SSN_VBS05_PROF = potenza(G01401, 0.5) * POND * COEFFPRIV_A;
        variabiliReg.add(Double.valueOf(SSN_VBS05_PROF));

        double VBS07_O5YEAR_PROF = 0;
        if (G01401 > 0 && (Z02901 + Z03001) <= G01401) {
            VBS07_O5YEAR_PROF = potenza(Z03001, .7) * POND;
        }
        double SSN_VBS07_O5YEAR_PROF = VBS07_O5YEAR_PROF * COEFFPRIV_A;
        variabiliReg.add(Double.valueOf(SSN_VBS07_O5YEAR_PROF));

        double SSN_VBS07_PROF = potenza(G01401, 0.7) * POND * COEFFPRIV_A;
        variabiliReg.add(Double.valueOf(SSN_VBS07_PROF));

        double SSN_VBS08_PROF = potenza(G01401, 0.8) * POND * COEFFPRIV_A;
        variabiliReg.add(Double.valueOf(SSN_VBS08_PROF));

        double TEMPO_SSN_DIFF = SSN_TEMPO_A * DIFF_PROV;
        variabiliReg.add(Double.valueOf(TEMPO_SSN_DIFF));
    }

    /**
     * metodo che incapsula l'indice delle variabili regressione da scorporare
     *
     * @return
     */
    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        // No indices are supplied, so the method returns null rather than an array.
        return null;
    }

    @Override
    public double getSuperficieComplessiva() throws Exception {
        // The total surface is the sum over local units of field B00501, the same field whose
        // compiled units getAD tests for the multi-site flag.
        return getSommaUnitaLocali("B00501");
    }

    @Override
    public double getRiunito() throws Exception {
        return getDoubleValue("E00501");
    }

    /**
     * metodo che incapsula il peso dell' SSN del modello
     *
     * @return peso ssn
     * @throws Exception
     */
    @Override
    public double getPesoSSN() throws Exception {

        // The weight depends on D05301 in both cases, and the impresa case also on the positive
        // production cost; any other tipoReddito throws, as in getRegressione.
        double pesoSSN = 0.0D;

        double D05301 = getDoubleValue("D05301");


        if (tipoReddito == 1) {
            double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();

            pesoSSN = getPESO_SSN_I(D05301, CVPROD_POS_EURO);
        } else if (tipoReddito == 2) {
            pesoSSN = getPESO_SSN_A(D05301);
        } else {
            throw new Exception("Valore tipo reddito non valido: " + tipoReddito + ", Studio : " + getCodiceStudio());
        }

        return pesoSSN;
    }

    @Override
    public double calcolaEtaProf() throws Exception {
        double ETA_PROF = 0D;
        // The tax period is fixed in code rather than read from the position.
        double PERIODO_IMPOSTA_COD = 2016D;
        double ANNO_ALBO_N = getDoubleValue(CodiceCampo.ANNO_ALBO_N.getCodice());
        double INIZIO_ANNO_N = getDoubleValue(CodiceCampo.INIZIO_ANNO_N.getCodice());
        double INTERR_ANNO_N = getDoubleValue(CodiceCampo.INTERR_ANNO_N.getCodice());

        // Age is counted from the later of the two start years, less interruption years; with a
        // start three years before the period and one year of interruption it is 2, and with both
        // start fields at 0 it stays 0.
        if (ANNO_ALBO_N > 0 || INIZIO_ANNO_N > 0) {
            ETA_PROF = PERIODO_IMPOSTA_COD - MAX(ANNO_ALBO_N, INIZIO_ANNO_N) - INTERR_ANNO_N;
        }

        // Results outside 0 to 100, such as a start year after the period or large interruption
        // values, are reset to 0, which places them in the lowest age bands of the professional
        // regression.
        if (ETA_PROF < 0 || ETA_PROF > 100) {
            ETA_PROF = 0;
        }

        return ETA_PROF;
    }

    @Override
    public boolean isApplicabile(Hashtable posizione) throws Exception {
        // Only the presence of the key matters; its value is never read.
        if (posizione.containsKey("FLAG_SCONTO_DISATTIVO")) {
            return false;
        }
        return true;
    }

    @Override
    public void applicaSconto(Hashtable posizione, Esito esito) throws Exception {
        // Ricalcolo con coefficiente privato pari a 1 (senza la quota SSN)
        Map mapValoriInc = new Hashtable<String, Object>();
        // The value 1 makes the recalculation skip the SSN share in the regression, since both
        // branches use it directly as the private coefficient.
        mapValoriInc.put(CODICE_INCREMENTO_COEFFPRIV, 1d);
        Ricalcolo ricalcolo = new Ricalcolo();
        // The recalculated table supplies KGRIST and KGRIMI, while D05301 and D06201 are read from
        // the original position.
        Hashtable hashValori = ricalcolo.ricalcolo(mapValoriInc, posizione, false);

        double D05301 = CalcoliUtili.getDoubleValue("D05301", posizione);
        double D06201 = CalcoliUtili.getDoubleValue("D06201", posizione);
        double STIMA_TEORICO_TOTALE = CalcoliUtili.getDoubleValue("KGRIST", hashValori);
        // Each amount is capped at the current result plus D05301 and D06201 and floored at
        // D05301; for example a total of 50000, an expected result of 40000, a D05301 of 5000 and
        // a D06201 of 2000 give min(50000, 47000) = 47000.
        double COMPENSO_TEORICO = Math.max(Math.min(STIMA_TEORICO_TOTALE, esito.getRicavoAtteso() + D05301 + D06201), D05301);
        double STIMA_MINIMO_TOTALE = CalcoliUtili.getDoubleValue("KGRIMI", hashValori);
        double COMPENSO_MINIMO = Math.max(Math.min(STIMA_MINIMO_TOTALE, esito.getRicavoMinimo() + D05301 + D06201),
                D05301);

        // Both results are rounded to the nearest whole value before they replace the expected and
        // minimum amounts in the Esito.
        esito.setRicavoAtteso(Math.round(COMPENSO_TEORICO));
        esito.setRicavoMinimo(Math.round(COMPENSO_MINIMO));
    }

    @Override
    public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile015() {
        // The range settings use provincial and territorial data keyed on field B00101, the same
        // field that keys the regression differentials.
        return new ImpostazioneRangeVentiliConTerritorialitaEComuni("sgprovtr.txt", "B00101", new String[]{"B00101"}, true, true);
    }

    @Override
    public String getCodiceOldCampoOreSettimanali() {
        // Names the field holding weekly hours in the older layout.
        return "D04501";
    }

    @Override
    public String getCodiceOldCampoSettimaneNellAnno() {
        // Names the field holding weeks worked in the year in the older layout.
        return "D04601";
    }




}
