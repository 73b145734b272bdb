/*
 * Builds, from one position's field values, two ordered vectors of derived variables: getAD
 * returns ten variables computed from D, G and A fields, and getRegressione returns a longer set
 * of regression variables. getRegressione combines cluster membership probabilities, a
 * working-time amount, the incarichi weight, per-circondario minimum unit amounts and territorial
 * weights read from text files. Every field is read through getDoubleValue on the inherited
 * position data, and each returned Vector's order is fixed by the sequence of its add calls.
 * getRegressione calls getPesoTotaleIncarichi and calcolaEtaProf itself, and it calls
 * impostaTerrPonderata before it reads the territorial weight array. The remaining overrides
 * supply field codes, file settings and the matrix loader.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.libreria.gerico.CodiceCampo;
import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.associazioni.FattoreCorrettivoAssociazioni;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.individuale.FattoreCorrettivoIndividuale;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPesoTotaleIncarichi;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConEtaProf;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2017.motore.calcolo.minimi.circondariali.MinimiCircondariali;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2017.motore.common.calcolo.discriminante.ProbabilitaAppartenenzaCluster;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoUnica;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Besides the base calculation, it fulfils three interfaces through the methods at the end:
 * getPesoTotaleIncarichi, calcolaEtaProf and the two getters that return the weekly-hours and
 * weeks-in-year field codes.
 */
public class CalcoloYK04U extends CalcoloV2016 implements IStudioConOreSettimane, IPesoTotaleIncarichi, IStudioConEtaProf {

    /**
     * Label naming the specification document; nothing in this class reads it.
     */
    public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica YK04U 2015 - Versione 1_2.xls";

    /**
     * Passes the position's field table to the superclass, which getDoubleValue and isCodFisc read
     * from afterwards.
     */
    public CalcoloYK04U(Hashtable posizione) throws Exception {
        super(posizione);
    }

    /**
     * Returns the variables in this order: DIPCOCO, INC_D46_D47, MERITO_P, MODORG_ASS_SOC_SN,
     * MONO_D3, MONO_NOD3, PENALE_P, SOCI_NORM, STRAGIUDIZ_P, SUP_CIVILE_PENALE_P; reordering the
     * add calls changes which position holds which variable.
     */
    @Override
    public Vector getAD() throws Exception {
        Vector<Double> variabiliAD = new Vector<>();
        
        double POND = this.getPonderazioneMesi();
        double D00101 = this.getDoubleValue("D00101");
        double D00201 = this.getDoubleValue("D00201");
        double D00301 = this.getDoubleValue("D00301");
        double D00301_NEW = this.getDoubleValue("D00301_NEW");
        double D00602 = this.getDoubleValue("D00602");
        double D00603 = this.getDoubleValue("D00603");
        double D00702 = this.getDoubleValue("D00702");
        double D00703 = this.getDoubleValue("D00703");
        double D00802 = this.getDoubleValue("D00802");
        double D00803 = this.getDoubleValue("D00803");
        double D00902 = this.getDoubleValue("D00902");
        double D00903 = this.getDoubleValue("D00903");
        double D01002 = this.getDoubleValue("D01002");
        double D01003 = this.getDoubleValue("D01003");
        double D01102 = this.getDoubleValue("D01102");
        double D01103 = this.getDoubleValue("D01103");
        double D01202 = this.getDoubleValue("D01202");
        double D01203 = this.getDoubleValue("D01203");
        double D01302 = this.getDoubleValue("D01302");
        double D01303 = this.getDoubleValue("D01303");
        double D01402 = this.getDoubleValue("D01402");
        double D01403 = this.getDoubleValue("D01403");
        double D01502 = this.getDoubleValue("D01502");
        double D01503 = this.getDoubleValue("D01503");
        double D04301 = this.getDoubleValue("D04301");
        double D04601 = this.getDoubleValue("D04601");
        double D04701 = this.getDoubleValue("D04701");
        double G00501 = this.getDoubleValue("G00501");
        double G00601 = this.getDoubleValue("G00601");
        double G00701 = this.getDoubleValue("G00701");
        double G00801 = this.getDoubleValue("G00801");
        double G00901 = this.getDoubleValue("G00901");
        double A00101_PROF_NEW = this.getDoubleValue("A00101_PROF_NEW");
        double A00201_PROF_NEW = this.getDoubleValue("A00201_PROF_NEW");
        double A00301_PROF_NEW = this.getDoubleValue("A00301_PROF_NEW");
        double A00401_PROF_NEW = this.getDoubleValue("A00401_PROF_NEW");
        double A00601_PROF_NEW = this.getDoubleValue("A00601_PROF_NEW");
        
        // Stays 0 when isCodFisc() is true, so SOCI_NORM further down also ends up 0 in that case.
        double FAT_CORR = 0;
        if (!isCodFisc()) {
            FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
            FAT_CORR = fca.calcola(this, this, A00601_PROF_NEW);
        }
 
        // Flags the single combination D00101 = 0, D00201 = 0, D00301 = 1, D00301_NEW = 0; MONO_D3
        // and MONO_NOD3 use it to route D04301 into exactly one of the two variables.
        double D3_ESCL = 0;
        if (D00101 == 0 && D00201 == 0 && D00301 == 1 && D00301_NEW == 0) {
            D3_ESCL = 1;
        }

        // Example: A00101 + A00201 + A00301 = 624 gives 624 / 312 = 2; with A00401 = 1 and POND =
        // 0.5 the result is 2.5.
        double DIPCOCO = (A00101_PROF_NEW + A00201_PROF_NEW + A00301_PROF_NEW) / 312 + A00401_PROF_NEW * POND;        
        variabiliAD.add(DIPCOCO);
        
        double INC_D46_D47 = 0;
        // The guard avoids dividing by a zero cost total; in that case the share stays 0. Example:
        // D04601 + D04701 = 20000 against costs of 80000 gives 25.
        if ((G00501 + G00601 + G00701 + G00801 + G00901) > 0) {
            INC_D46_D47 = 100 * (D04601 + D04701) / (G00501 + G00601 + G00701 + G00801 + G00901);
        }        
        variabiliAD.add(INC_D46_D47);
        
        // Each pair is a whole part plus a hundredths part, so D00602 = 12 with D00603 = 50
        // contributes 12.5; the four pairs are summed.
        double MERITO_P = D00602 + D00603 / 100 + D00702 + D00703 / 100 + D00802 + D00803 / 100 + D00902 + D00903 / 100;        
        variabiliAD.add(MERITO_P);
        
        double MODORG_ASS_SOC_SN = 0;
        if (D00301_NEW > 0) {
            MODORG_ASS_SOC_SN = 1;
        }
        // This must come after the D00301_NEW test, because it overrides that result and forces 0
        // whenever isCodFisc() is true.
        if (isCodFisc()) {
            MODORG_ASS_SOC_SN = 0;
        }        
        variabiliAD.add(MODORG_ASS_SOC_SN);
        
        // Takes D04301 only when D3_ESCL is 1, then zeroes anything up to 50. Example: D04301 = 60
        // keeps 60, while 50 becomes 0.
        double MONO_D3 = 0;
        if (D3_ESCL == 1) {
            MONO_D3 = D04301;
        }
        if (MONO_D3 <= 50) {
            MONO_D3 = 0;
        }            
        variabiliAD.add(MONO_D3);
        
        // The mirror of MONO_D3 for D3_ESCL = 0, with the same cut at 50, so at most one of the
        // two variables is non-zero.
        double MONO_NOD3 = 0;
        if (D3_ESCL == 0) {
            MONO_NOD3 = D04301;
        }
        if (MONO_NOD3 <= 50) {
            MONO_NOD3 = 0;
        }            
        variabiliAD.add(MONO_NOD3);
        
        // Same whole-plus-hundredths form as MERITO_P, for the single D010 pair.
        double PENALE_P = D01002 + D01003 / 100;
        variabiliAD.add(PENALE_P);
        
        double SOCI_NORM = 0;
        // Multiplies A00601_PROF_NEW by the association correction factor computed at the top;
        // skipped, leaving 0, when isCodFisc() is true.
        if (!isCodFisc()) {
            SOCI_NORM = A00601_PROF_NEW * FAT_CORR;
        }        
        variabiliAD.add(SOCI_NORM);
        
        double STRAGIUDIZ_P = D01302 + D01303 / 100 + D01402 + D01403 / 100 + D01502 + D01503 / 100;        
        variabiliAD.add(STRAGIUDIZ_P);
        
        double SUP_CIVILE_PENALE_P = D01102 + D01103 / 100 + D01202 + D01203 / 100;        
        variabiliAD.add(SUP_CIVILE_PENALE_P);        
        return variabiliAD;
    }

    /**
     * Builds the regression variables in a fixed order. It reads the fields, derives TEMPO, PESO,
     * ETA_PROF, the nine cluster probabilities, FC, the circondario minimums and the territorial
     * weights, then appends each variable.
     */
    @Override
    public Vector getRegressione() throws Exception {
        Vector<Double> variabiliReg = new Vector<>();
        
        double D00101 = this.getDoubleValue("D00101");
        double D00201 = this.getDoubleValue("D00201");
        double D00301 = this.getDoubleValue("D00301");
        double D00301_NEW = this.getDoubleValue("D00301_NEW");
        double D00601 = this.getDoubleValue("D00601");
        double D00602 = this.getDoubleValue("D00602");
        double D00603 = this.getDoubleValue("D00603");
        double D00604 = this.getDoubleValue("D00604");
        double D00605 = this.getDoubleValue("D00605");
        double D00606 = this.getDoubleValue("D00606");
        double D00701 = this.getDoubleValue("D00701");
        double D00702 = this.getDoubleValue("D00702");
        double D00703 = this.getDoubleValue("D00703");
        double D00704 = this.getDoubleValue("D00704");
        double D00705 = this.getDoubleValue("D00705");
        double D00706 = this.getDoubleValue("D00706");
        double D00801 = this.getDoubleValue("D00801");
        double D00802 = this.getDoubleValue("D00802");
        double D00803 = this.getDoubleValue("D00803");
        double D00804 = this.getDoubleValue("D00804");
        double D00805 = this.getDoubleValue("D00805");
        double D00806 = this.getDoubleValue("D00806");
        double D00901 = this.getDoubleValue("D00901");
        double D00902 = this.getDoubleValue("D00902");
        double D00903 = this.getDoubleValue("D00903");
        double D00904 = this.getDoubleValue("D00904");
        double D00905 = this.getDoubleValue("D00905");
        double D00906 = this.getDoubleValue("D00906");
        double D01001 = this.getDoubleValue("D01001");
        double D01002 = this.getDoubleValue("D01002");
        double D01003 = this.getDoubleValue("D01003");
        double D01004 = this.getDoubleValue("D01004");
        double D01005 = this.getDoubleValue("D01005");
        double D01006 = this.getDoubleValue("D01006");
        double D01101 = this.getDoubleValue("D01101");
        double D01102 = this.getDoubleValue("D01102");
        double D01103 = this.getDoubleValue("D01103");
        double D01104 = this.getDoubleValue("D01104");
        double D01105 = this.getDoubleValue("D01105");
        double D01106 = this.getDoubleValue("D01106");
        double D01201 = this.getDoubleValue("D01201");
        double D01202 = this.getDoubleValue("D01202");
        double D01203 = this.getDoubleValue("D01203");
        double D01204 = this.getDoubleValue("D01204");
        double D01205 = this.getDoubleValue("D01205");
        double D01206 = this.getDoubleValue("D01206");
        double D01301 = this.getDoubleValue("D01301");
        double D01302 = this.getDoubleValue("D01302");
        double D01303 = this.getDoubleValue("D01303");
        double D01401 = this.getDoubleValue("D01401");
        double D01402 = this.getDoubleValue("D01402");
        double D01403 = this.getDoubleValue("D01403");
        double D01404 = this.getDoubleValue("D01404");
        double D01405 = this.getDoubleValue("D01405");
        double D01406 = this.getDoubleValue("D01406");
        double D01501 = this.getDoubleValue("D01501");
        double D01502 = this.getDoubleValue("D01502");
        double D01503 = this.getDoubleValue("D01503");
        double D01504 = this.getDoubleValue("D01504");
        double D01505 = this.getDoubleValue("D01505");
        double D01506 = this.getDoubleValue("D01506");
        double D01602 = this.getDoubleValue("D01602");
        double D01603 = this.getDoubleValue("D01603");
        double D01701 = this.getDoubleValue("D01701");
        double D01702 = this.getDoubleValue("D01702");
        double D01703 = this.getDoubleValue("D01703");
        double D01801 = this.getDoubleValue("D01801");
        double D01802 = this.getDoubleValue("D01802");
        double D01803 = this.getDoubleValue("D01803");
        double D01901 = this.getDoubleValue("D01901");
        double D01902 = this.getDoubleValue("D01902");
        double D01903 = this.getDoubleValue("D01903");
        double D02001 = this.getDoubleValue("D02001");
        double D02002 = this.getDoubleValue("D02002");
        double D02003 = this.getDoubleValue("D02003");
        double D02101 = this.getDoubleValue("D02101");
        double D02102 = this.getDoubleValue("D02102");
        double D02103 = this.getDoubleValue("D02103");
        double G00101 = this.getDoubleValue("G00101");
        double G00501 = this.getDoubleValue("G00501");
        double G00601 = this.getDoubleValue("G00601");
        double G00701 = this.getDoubleValue("G00701");
        double G00801 = this.getDoubleValue("G00801");
        double G00901 = this.getDoubleValue("G00901");
        double A00601_PROF_NEW = this.getDoubleValue("A00601_PROF_NEW");
               
        // Also used as a multiplier in every Pn term below except P9_TEMPO_SC2 and P9_TEMPO_SC26.
        double PESO = getPesoTotaleIncarichi();
        
        double ETA_PROF = calcolaEtaProf();
        
        // The two branches differ: with isCodFisc() the individual factor is computed with
        // argument 1 and scaled by 2400; otherwise the association factor is also multiplied by
        // A00601_PROF_NEW. Example: factor 0.5 and A00601_PROF_NEW = 3 give 0.5 * 2400 * 3 = 3600.
        double TEMPO = 0;
        if (isCodFisc()) {
            FattoreCorrettivoIndividuale fci = new FattoreCorrettivoIndividuale();
            double FAT_CORR = fci.calcola(this, this, 1);
            TEMPO = FAT_CORR * 2400;
        }
        else {
            FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
            double FAT_CORR = fca.calcola(this, this, A00601_PROF_NEW);
            TEMPO = FAT_CORR * 2400 * A00601_PROF_NEW;
        }

        ProbabilitaAppartenenzaCluster probabilitaAppartenenzaCluster = new ProbabilitaAppartenenzaCluster();

        // The list must hold at least nine values, because get(0) through get(8) are read below
        // and a shorter list throws IndexOutOfBoundsException.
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
        
        double FC = 0;
        // FC is 1 only when all of these hold: isCodFisc(), G00501 + G00601 + G00701 is 0, the
        // D01602/D01603 share reaches 50, and the same D001 to D003 pattern as D3_ESCL in getAD.
        // Otherwise P9_TEMPO_SC2 and P9_TEMPO_SC26 stay 0.
        if (isCodFisc() && ((G00501+G00601+G00701) == 0) && ((D01602 + (D01603/100)) >= 50) && (D00301 == 1) && (D00101 == 0) && (D00201 == 0) && (D00301_NEW == 0)) {
            FC = 1;
        }

        MinimiCircondariali minimiCircondariali = new MinimiCircondariali();

        // Each key read below is unboxed to double, so a key missing from the returned map throws
        // NullPointerException.
        Map<String, Double> mappaMinimiAttivitaValori = minimiCircondariali.getMinimiPerCircondario(this, "YK04U_CIRCONDARI_V2.txt", "YK04U_MINIMI_CIRC_V1.txt", "B00101", new String[]{"B00101"}, true);
        
        double CU_MER_CIV_F51_MIN = mappaMinimiAttivitaValori.get("MER_CIV_F51_TR");
        double CU_MER_CIV_F516_MIN = mappaMinimiAttivitaValori.get("MER_CIV_F516_TR");
        double CU_MER_CIV_O516_MIN = mappaMinimiAttivitaValori.get("MER_CIV_O516_TR");
        double CU_MER_AMMIN_MIN = mappaMinimiAttivitaValori.get("MER_AMMIN_TR");
        double CU_MER_PENALE_MIN = mappaMinimiAttivitaValori.get("MER_PENALE_TR");
        double CU_SUP_CIVILE_MIN = mappaMinimiAttivitaValori.get("SUP_CIVILE_TR");
        double CU_SUP_PENALE_MIN = mappaMinimiAttivitaValori.get("SUP_PENALE_TR");
        double CU_STRAGIUDIZ_F5_MIN = mappaMinimiAttivitaValori.get("STRAGIUDIZ_F5_TR");
        double CU_STRAGIUDIZ_F51_MIN = mappaMinimiAttivitaValori.get("STRAGIUDIZ_F51_TR");
        double CU_STRAGIUDIZ_O51_MIN = mappaMinimiAttivitaValori.get("STRAGIUDIZ_O51_TR");
        double CU_PARTECIPAZ_MIN = mappaMinimiAttivitaValori.get("PARTECIPAZ_TR");
        double CU_ARBITRO_UNICO_MIN = mappaMinimiAttivitaValori.get("ARBITRO_UNICO_TR");
        double CU_CONCILIAZIONE_MIN = mappaMinimiAttivitaValori.get("CONCILIAZIONE_TR");
        double CU_DOMICILIAZIONE_MIN = mappaMinimiAttivitaValori.get("DOMICILIAZIONE_TR");
        double CU_LETTERA_DIFFIDA_MIN = mappaMinimiAttivitaValori.get("LETTERA_DIFFIDA_TR");
        
        // Total of the five G cost fields, later spread by PESO and by the P4, P5, P8 and P9
        // probabilities.
        double TOTCOSTI_EURO = (G00501 + G00601 + G00701 + G00801 + G00901);
        
        String[] campiNecessariCompilazione = new String[]{"B00101"};
        // The same file, field code, required fields and flags are passed in
        // getImpostazioniRangeVentile125, so a change to one place should be matched in the other.
        double[] TERPOND = getClustersTerritoriali("sgprovtr.txt", "B00101", campiNecessariCompilazione, true, true);
        // Called before TERPOND is indexed below; the array must have at least five entries
        // because index 4 is read.
        impostaTerrPonderata(TERPOND);
        
        double numeroUnitaLocali = getUnitaLocaliCompilate(campiNecessariCompilazione);
        // Forces a divisor of at least 1 for the TEMPO25 terms, so a position with no compiled
        // units doesn't divide by zero.
        if (numeroUnitaLocali == 0) {
            numeroUnitaLocali = 1;
        }
        
        double terrPond1 = TERPOND[1];
        double terrPond4 = TERPOND[4];
        
        // Pattern shared by all _W variables: the stated share of G00101 is divided by the count
        // to give an amount per unit, MAX raises it to the circondario minimum, and the result is
        // divided by a fixed divisor and multiplied back by the count. Example: G00101 = 100000,
        // share 10 gives 10000; with count 4 that is 2500 per unit; if the minimum is 1000, MAX
        // keeps 2500, and 4 * 2500 / 947 is about 10.56.
        double ARBITRO_UNICO_W = 0;
        // Both the revenue and the count must be positive; the count test also keeps the per-unit
        // division from using zero.
        if (G00101 > 0 && D01801 > 0) {
            ARBITRO_UNICO_W = D01801 * (MAX(((G00101 * (D01802 + D01803 / 100) / 100) / D01801), CU_ARBITRO_UNICO_MIN) / 947);
        }
        variabiliReg.add(ARBITRO_UNICO_W);
                
        double CONCILIAZIONE_W = 0;
        if (G00101 > 0 && D01901 > 0) {
            CONCILIAZIONE_W = D01901 * (MAX(((G00101 * (D01902 + D01903 / 100) / 100) / D01901), CU_CONCILIAZIONE_MIN) / 190);
        }
        variabiliReg.add(CONCILIAZIONE_W);

        double DOMICILIAZIONE_W = 0;
        if (G00101 > 0 && D02001 > 0) {
            DOMICILIAZIONE_W = D02001 * (MAX(((G00101 * (D02002 + D02003 / 100) / 100) / D02001), CU_DOMICILIAZIONE_MIN) / 139);
        }
        variabiliReg.add(DOMICILIAZIONE_W);
        
        double LETTERA_DIFFIDA_W = 0;
        if (G00101 > 0 && D02101 > 0) {
            LETTERA_DIFFIDA_W = D02101 * (MAX(((G00101 * (D02102 + D02103 / 100) / 100) / D02101), CU_LETTERA_DIFFIDA_MIN) / 65);
        }
        variabiliReg.add(LETTERA_DIFFIDA_W);
        
        double MER_AMMIN_W = 0;
        if (G00101 > 0 && D00901 > 0) {
            MER_AMMIN_W = D00901 * (MAX(((G00101 * (D00902 + D00903 / 100) / 100) / D00901), CU_MER_AMMIN_MIN) / 1058);
        }
        variabiliReg.add(MER_AMMIN_W);

        // Pattern shared by all _W_PZ variables: the second count must be positive and both
        // per-unit amounts, from the 02/03 and 05/06 share pairs, must be under the minimum. The
        // first amount is then below the minimum, so MAX yields the minimum and the value is the
        // second count times minimum over the divisor. Example: minimum 1000, D00904 = 2 gives 2 *
        // 1000 / 1058, about 1.89.
        double MER_AMMIN_W_PZ = 0;
        if (G00101 > 0 && D00904 > 0 && (((G00101 * ((D00902 + D00903 / 100) / 100)) / D00901) < CU_MER_AMMIN_MIN) && (((G00101 * ((D00905 + D00906 / 100) / 100)) / D00904) < CU_MER_AMMIN_MIN)) {
            MER_AMMIN_W_PZ = D00904 * (MAX(((G00101 * ((D00902 + D00903 / 100) / 100)) / D00901), CU_MER_AMMIN_MIN) / 1058);
        }
        variabiliReg.add(MER_AMMIN_W_PZ);
        
        double MER_CIV_F516_W = 0;
        if (G00101 > 0 && D00701 > 0) {
            MER_CIV_F516_W = D00701 * (MAX(((G00101 * (D00702 + D00703 / 100) / 100) / D00701), CU_MER_CIV_F516_MIN) / 1645);
        }
        variabiliReg.add(MER_CIV_F516_W);
        
        double MER_CIV_F516_W_PZ = 0;
        if (G00101 > 0 && D00704 > 0 && (((G00101 * ((D00702 + D00703 / 100) / 100)) / D00701) < CU_MER_CIV_F516_MIN) && (((G00101 * ((D00705 + D00706 / 100) / 100)) / D00704) < CU_MER_CIV_F516_MIN)) {
            MER_CIV_F516_W_PZ = D00704 * (MAX(((G00101 * ((D00702 + D00703 / 100) / 100)) / D00701), CU_MER_CIV_F516_MIN) / 1645);
        }
        variabiliReg.add(MER_CIV_F516_W_PZ);

        double MER_CIV_F51_W = 0;
        if (G00101 > 0 && D00601 > 0) {
            MER_CIV_F51_W = D00601 * (MAX(((G00101 * (D00602 + D00603 / 100) / 100) / D00601), CU_MER_CIV_F51_MIN) / 784);
        }
        variabiliReg.add(MER_CIV_F51_W);

        double MER_CIV_F51_W_PZ = 0;
        if (G00101 > 0 && D00604 > 0 && (((G00101 * ((D00602 + D00603 / 100) / 100)) / D00601) < CU_MER_CIV_F51_MIN) && (((G00101 * ((D00605 + D00606 / 100) / 100)) / D00604) < CU_MER_CIV_F51_MIN)) {
            MER_CIV_F51_W_PZ = D00604 * (MAX(((G00101 * ((D00602 + D00603 / 100) / 100)) / D00601), CU_MER_CIV_F51_MIN) / 784);
        }
        variabiliReg.add(MER_CIV_F51_W_PZ);

        double MER_CIV_O516_W = 0;
        if (G00101 > 0 && D00801 > 0) {
            MER_CIV_O516_W = D00801 * (MAX(((G00101 * (D00802 + D00803 / 100) / 100) / D00801), CU_MER_CIV_O516_MIN) / 3144);
        }
        variabiliReg.add(MER_CIV_O516_W);

        double MER_CIV_O516_W_PZ = 0;
        if (G00101 > 0 && D00804 > 0 && (((G00101 * ((D00802 + D00803 / 100) / 100)) / D00801) < CU_MER_CIV_O516_MIN) && (((G00101 * ((D00805 + D00806 / 100) / 100)) / D00804) < CU_MER_CIV_O516_MIN)) {
            MER_CIV_O516_W_PZ = D00804 * (MAX(((G00101 * ((D00802 + D00803 / 100) / 100)) / D00801), CU_MER_CIV_O516_MIN) / 3144);
        }
        variabiliReg.add(MER_CIV_O516_W_PZ);

        double MER_PENALE_W = 0;
        if (G00101 > 0 && D01001 > 0) {
            MER_PENALE_W = D01001 * (MAX(((G00101 * (D01002 + D01003 / 100) / 100) / D01001), CU_MER_PENALE_MIN) / 868);
        }
        variabiliReg.add(MER_PENALE_W);

        double MER_PENALE_W_PZ = 0;
        if (G00101 > 0 && D01004 > 0 && (((G00101 * ((D01002 + D01003 / 100) / 100)) / D01001) < CU_MER_PENALE_MIN) && (((G00101 * ((D01005 + D01006 / 100) / 100)) / D01004) < CU_MER_PENALE_MIN)) {
            MER_PENALE_W_PZ = D01004 * (MAX(((G00101 * ((D01002 + D01003 / 100) / 100)) / D01001), CU_MER_PENALE_MIN) / 868);
        }
        variabiliReg.add(MER_PENALE_W_PZ);
        
        // The Pn terms spread an amount over cluster n: G00801 + G00901 here, G00501 to G00701 in
        // the next term, each scaled by PESO and by that cluster's probability.
        double P1_CONS_ALTRO_EURO = (G00801 + G00901) * PESO * P1;
        variabiliReg.add(P1_CONS_ALTRO_EURO);
        
        double P1_SPS_DIP_COCO_TERZI_EURO = (G00501 + G00601 + G00701) * PESO * P1;
        variabiliReg.add(P1_SPS_DIP_COCO_TERZI_EURO);
        
        // TEFINOA terms repeat the TEMPO product only for ETA_PROF in the stated range;
        // calcolaEtaProf never returns a negative value, so the lower bound holds for every result
        // it gives.
        double P1_TEFINOA10 = 0;
        if (ETA_PROF >= 0 &&  ETA_PROF <= 10) {
            P1_TEFINOA10 = TEMPO * PESO * P1;
        }
        variabiliReg.add(P1_TEFINOA10);       

        double P1_TEMPO = TEMPO * PESO * P1;
        variabiliReg.add(P1_TEMPO);       

        double P1_TEMPO25 = 0;
        // Scales the cluster's TEMPO share by the sum of territorial weights 1 and 4, divided by
        // the number of compiled local units. Example: weights 0.3 and 0.2 with two units give a
        // factor of 0.25.
        P1_TEMPO25 = TEMPO * PESO * P1 * (terrPond1 + terrPond4) / numeroUnitaLocali;
        variabiliReg.add(P1_TEMPO25);       

        double P2_CONS_ALTRO_EURO = (G00801 + G00901) * PESO * P2;
        variabiliReg.add(P2_CONS_ALTRO_EURO);
        
        double P2_SPS_DIP_COCO_TERZI_EURO = (G00501 + G00601 + G00701) * PESO * P2;
        variabiliReg.add(P2_SPS_DIP_COCO_TERZI_EURO);
        
        double P2_TEFINOA10 = 0;
        if (ETA_PROF >= 0 &&  ETA_PROF <= 10) {
            P2_TEFINOA10 = TEMPO * PESO * P2;
        }
        variabiliReg.add(P2_TEFINOA10);       

        double P2_TEMPO = TEMPO * PESO * P2;
        variabiliReg.add(P2_TEMPO);       

        double P2_TEMPO25 = 0;
        P2_TEMPO25 = TEMPO * PESO * P2 * (terrPond1 + terrPond4) / numeroUnitaLocali;
        variabiliReg.add(P2_TEMPO25);       

        double P3_CONS_ALTRO_EURO = (G00801 + G00901) * PESO * P3;
        variabiliReg.add(P3_CONS_ALTRO_EURO);
        
        double P3_SPS_DIP_COCO_TERZI_EURO = (G00501 + G00601 + G00701) * PESO * P3;
        variabiliReg.add(P3_SPS_DIP_COCO_TERZI_EURO);
        
        double P3_TEMPO = TEMPO * PESO * P3;
        variabiliReg.add(P3_TEMPO);

        double P4_TEFINOA10 = 0;
        if (ETA_PROF >= 0 &&  ETA_PROF <= 10) {
            P4_TEFINOA10 = TEMPO * PESO * P4;
        }
        variabiliReg.add(P4_TEFINOA10);       

        double P4_TEMPO = TEMPO * PESO * P4;
        variabiliReg.add(P4_TEMPO);       

        double P4_TOTCOSTI_EURO = TOTCOSTI_EURO * PESO * P4;
        variabiliReg.add(P4_TOTCOSTI_EURO);

        // The range stops at 6 here, unlike the 10 used for P1, P2, P4 and P6 and the 9 used for
        // P7.
        double P5_TEFINOA6 = 0;
        if (ETA_PROF >= 0 &&  ETA_PROF <= 6) {
            P5_TEFINOA6 = TEMPO * PESO * P5;
        }
        variabiliReg.add(P5_TEFINOA6);       

        double P5_TEMPO = TEMPO * PESO * P5;
        variabiliReg.add(P5_TEMPO);       

        double P5_TOTCOSTI_EURO = TOTCOSTI_EURO * PESO * P5;
        variabiliReg.add(P5_TOTCOSTI_EURO);

        double P6_CONS_ALTRO_EURO = (G00801 + G00901) * PESO * P6;
        variabiliReg.add(P6_CONS_ALTRO_EURO);
        
        double P6_SPS_DIP_COCO_TERZI_EURO = (G00501 + G00601 + G00701) * PESO * P6;
        variabiliReg.add(P6_SPS_DIP_COCO_TERZI_EURO);
        
        double P6_TEFINOA10 = 0;
        if (ETA_PROF >= 0 &&  ETA_PROF <= 10) {
            P6_TEFINOA10 = TEMPO * PESO * P6;
        }
        variabiliReg.add(P6_TEFINOA10);       

        double P6_TEMPO = TEMPO * PESO * P6;
        variabiliReg.add(P6_TEMPO);       

        double P7_CONS_ALTRO_EURO = (G00801 + G00901) * PESO * P7;
        variabiliReg.add(P7_CONS_ALTRO_EURO);
        
        double P7_SPS_DIP_COCO_TERZI_EURO = (G00501 + G00601 + G00701) * PESO * P7;
        variabiliReg.add(P7_SPS_DIP_COCO_TERZI_EURO);
        
        double P7_TEFINOA9 = 0;
        if (ETA_PROF >= 0 &&  ETA_PROF <= 9) {
            P7_TEFINOA9 = TEMPO * PESO * P7;
        }
        variabiliReg.add(P7_TEFINOA9);       

        double P7_TEMPO = TEMPO * PESO * P7;
        variabiliReg.add(P7_TEMPO);       

        double P7_TEMPO25 = 0;
        P7_TEMPO25 = TEMPO * PESO * P7 * (terrPond1 + terrPond4) / numeroUnitaLocali;
        variabiliReg.add(P7_TEMPO25);       

        double P8_TEMPO = TEMPO * PESO * P8;
        variabiliReg.add(P8_TEMPO);       

        double P8_TEMPO25 = 0;
        P8_TEMPO25 = TEMPO * PESO * P8 * (terrPond1 + terrPond4) / numeroUnitaLocali;
        variabiliReg.add(P8_TEMPO25);       

        double P8_TOTCOSTI_EURO = TOTCOSTI_EURO * PESO * P8;
        variabiliReg.add(P8_TOTCOSTI_EURO);

        double P9_TEMPO = TEMPO * PESO * P9;
        variabiliReg.add(P9_TEMPO);       

        double P9_TEMPO25 = 0;
        P9_TEMPO25 = TEMPO * PESO * P9 * (terrPond1 + terrPond4) / numeroUnitaLocali;
        variabiliReg.add(P9_TEMPO25);       

        // Unlike the other P9 terms it uses no PESO; it scales TEMPO * P9 by FC and by the
        // D01602/D01603 share as a fraction. Example: share 60 gives a factor of 0.6 when FC is 1.
        double P9_TEMPO_SC2 = 0;
        if (ETA_PROF >= 0 &&  ETA_PROF <= 2) {
            P9_TEMPO_SC2 = TEMPO * P9 * FC * (D01602 + D01603 / 100) / 100;
        }
        variabiliReg.add(P9_TEMPO_SC2);
        
        double P9_TEMPO_SC26 = 0;
        // This range starts above 2 while P9_TEMPO_SC2 ends at 2, so for a given ETA_PROF at most
        // one of the two is non-zero.
        if (ETA_PROF > 2 &&  ETA_PROF <= 6) {
            P9_TEMPO_SC26 = TEMPO * P9 * FC * (D01602 + D01603 / 100) / 100;
        }
        variabiliReg.add(P9_TEMPO_SC26);
        
        double P9_TOTCOSTI_EURO = TOTCOSTI_EURO * PESO * P9;
        variabiliReg.add(P9_TOTCOSTI_EURO);

        double PARTECIPAZ_W = 0;
        if (G00101 > 0 && D01701 > 0) {
            PARTECIPAZ_W = D01701 * (MAX(((G00101 * (D01702 + D01703 / 100) / 100) / D01701), CU_PARTECIPAZ_MIN) / 1577);
        }
        variabiliReg.add(PARTECIPAZ_W);
        
        double STRAGIUDIZ_F51_W = 0;
        if (G00101 > 0 && D01401 > 0) {
            STRAGIUDIZ_F51_W = D01401 * (MAX(((G00101 * (D01402 + D01403 / 100) / 100) / D01401), CU_STRAGIUDIZ_F51_MIN) / 778);
        }
        variabiliReg.add(STRAGIUDIZ_F51_W);

        double STRAGIUDIZ_F51_W_PZ = 0;
        if (G00101 > 0 && D01404 > 0 && (((G00101 * ((D01402 + D01403 / 100) / 100)) / D01401) < CU_STRAGIUDIZ_F51_MIN) && (((G00101 * ((D01405 + D01406 / 100) / 100)) / D01404) < CU_STRAGIUDIZ_F51_MIN)) {
            STRAGIUDIZ_F51_W_PZ = D01404 * (MAX(((G00101 * ((D01402 + D01403 / 100) / 100)) / D01401), CU_STRAGIUDIZ_F51_MIN) / 778);
        }
        variabiliReg.add(STRAGIUDIZ_F51_W_PZ);

        double STRAGIUDIZ_F5_W = 0;
        if (G00101 > 0 && D01301 > 0) {
            STRAGIUDIZ_F5_W = D01301 * (MAX(((G00101 * (D01302 + D01303 / 100) / 100) / D01301), CU_STRAGIUDIZ_F5_MIN) / 185);
        }
        variabiliReg.add(STRAGIUDIZ_F5_W);

        double STRAGIUDIZ_O51_W = 0;
        if (G00101 > 0 && D01501 > 0) {
            STRAGIUDIZ_O51_W = D01501 * (MAX(((G00101 * (D01502 + D01503 / 100) / 100) / D01501), CU_STRAGIUDIZ_O51_MIN) / 1500);
        }
        variabiliReg.add(STRAGIUDIZ_O51_W);
        
        double STRAGIUDIZ_O51_W_PZ = 0;
        if (G00101 > 0 && D01504 > 0 && (((G00101 * ((D01502 + D01503 / 100) / 100)) / D01501) < CU_STRAGIUDIZ_O51_MIN) && (((G00101 * ((D01505 + D01506 / 100) / 100)) / D01504) < CU_STRAGIUDIZ_O51_MIN)) {
            STRAGIUDIZ_O51_W_PZ = D01504 * (MAX(((G00101 * ((D01502 + D01503 / 100) / 100)) / D01501), CU_STRAGIUDIZ_O51_MIN) / 1500);
        }
        variabiliReg.add(STRAGIUDIZ_O51_W_PZ);

        double SUP_CIVILE_W = 0;
        if (G00101 > 0 && D01101 > 0) {
            SUP_CIVILE_W = D01101 * (MAX(((G00101 * (D01102 + D01103 / 100) / 100) / D01101), CU_SUP_CIVILE_MIN) / 1390);
        }
        variabiliReg.add(SUP_CIVILE_W);
        
        double SUP_CIVILE_W_PZ = 0;
        if (G00101 > 0 && D01104 > 0 && (((G00101 * ((D01102 + D01103 / 100) / 100)) / D01101) < CU_SUP_CIVILE_MIN) && (((G00101 * ((D01105 + D01106 / 100) / 100)) / D01104) < CU_SUP_CIVILE_MIN)) {
            SUP_CIVILE_W_PZ = D01104 * (MAX(((G00101 * ((D01102 + D01103 / 100) / 100)) / D01101), CU_SUP_CIVILE_MIN) / 1390);
        }
        variabiliReg.add(SUP_CIVILE_W_PZ);

        double SUP_PENALE_W = 0;
        if (G00101 > 0 && D01201 > 0) {
            SUP_PENALE_W = D01201 * (MAX(((G00101 * (D01202 + D01203 / 100) / 100) / D01201), CU_SUP_PENALE_MIN) / 1426);
        }
        variabiliReg.add(SUP_PENALE_W);
        
        double SUP_PENALE_W_PZ = 0;
        if (G00101 > 0 && D01204 > 0 && (((G00101 * ((D01202 + D01203 / 100) / 100)) / D01201) < CU_SUP_PENALE_MIN) && (((G00101 * ((D01205 + D01206 / 100) / 100)) / D01204) < CU_SUP_PENALE_MIN)) {
            SUP_PENALE_W_PZ = D01204 * (MAX(((G00101 * ((D01202 + D01203 / 100) / 100)) / D01201), CU_SUP_PENALE_MIN) / 1426);
        }
        variabiliReg.add(SUP_PENALE_W_PZ);

        return variabiliReg;
    }

    /**
     * Territorial settings for the ventile ranges. They repeat the file, field code, required
     * fields and flags passed to getClustersTerritoriali in getRegressione.
     */
    @Override
    public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile125() {
        return new ImpostazioneRangeVentiliConTerritorialitaEComuni(
                "sgprovtr.txt",
                "B00101",
                new String[]{"B00101"},
                true,
                true);
    }

    /**
     * Returns a new loader bound to this calculation on every call.
     */
    @Override
    public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
        return new CaricatoreMatriciRegrDirettoUnica(this);
    }

    /**
     * Returns null, so this class lists no regression variable progressive numbers of its own.
     */
    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        return null;
    }

    /**
     * Adds the two whole-plus-hundredths shares and turns the sum into a fraction. Example: D01602
     * = 40 and D02202 = 10, with zero hundredths, give 0.5. getRegressione calls this method for
     * PESO.
     */
    @Override
    public double getPesoTotaleIncarichi() throws Exception {
        double D01602 = getDoubleValue("D01602");
        double D01603 = getDoubleValue("D01603");
        double D02202 = getDoubleValue("D02202");
        double D02203 = getDoubleValue("D02203");
        
        double PESO = (D01602 + D01603 / 100 + D02202 + D02203/ 100) / 100;
        return PESO;
    }

    /**
     * Subtracts the later of the two year fields from the fixed reference value 2016. If neither
     * field is positive the result stays 0, and a negative difference is also raised to 0, so
     * callers always receive 0 or more.
     */
    @Override
    public double calcolaEtaProf() throws Exception {
        double ETA_PROF = 0;
        double PERIODO_IMPOSTA_COD = 2016;
        double ANNO_ALBO_N = getDoubleValue(CodiceCampo.ANNO_ALBO_N.getCodice());
        double INIZIO_ANNO_N = getDoubleValue(CodiceCampo.INIZIO_ANNO_N.getCodice());
        
        if (ANNO_ALBO_N > 0 || INIZIO_ANNO_N > 0) {
            ETA_PROF = PERIODO_IMPOSTA_COD - MAX(ANNO_ALBO_N, INIZIO_ANNO_N);
        }
        
        if (ETA_PROF < 0) {
            ETA_PROF = 0;
        }            
        return ETA_PROF;
    }

    /**
     * Field code returned for the weekly-hours field required by IStudioConOreSettimane.
     */
    @Override
    public String getCodiceOldCampoOreSettimanali() {
        return "D04401";
    }

    /**
     * Field code returned for the weeks-in-year field of the same interface.
     */
    @Override
    public String getCodiceOldCampoSettimaneNellAnno() {
        return "D04501";
    }
}
