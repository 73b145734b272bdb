/*
 * Turns one filed questionnaire position into the two ordered lists of numbers used by a study's
 * discriminant step and regression step, reading every field through the inherited getDoubleValue.
 * getAD builds nine derived values. getRegressione builds a longer list that mixes three kinds of
 * terms: per-assignment fee terms floored against provincial minima, terms weighted by the cluster
 * probabilities P1–P9, and time terms weighted by seniority. getRegressione relies on
 * calcolaEtaProf and getPesoTotaleIncarichi from this same class, on correction factors that
 * branch on isCodFisc, and on territorial weights loaded with the same arguments that
 * getImpostazioniRangeVentile015 returns. The returned Vectors carry no names, only positions, so
 * the order of the add calls fixes which slot each value occupies.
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
 * Extends the shared calculation base and answers three interface queries: the weekly hours and
 * weeks field codes, the total assignment weight, and professional seniority. The last two also
 * feed getRegressione directly, so changing them changes many regression terms at once.
 */
public class CalcoloYK18U extends CalcoloV2016 implements
    IStudioConOreSettimane, IPesoTotaleIncarichi, IStudioConEtaProf {
    
    public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica YK18U 2015 - Versione 1_1";
    
    /**
     * The position table goes straight to the superclass; this class declares no fields of its
     * own, so every value below is read through inherited getters.
     */
    public CalcoloYK18U(Hashtable posizione) throws Exception
    {
        super(posizione);
    }

    /* (non-Javadoc)
     * @see zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016#getAD()
     */
    @Override
    public Vector getAD() throws Exception
    {
        // Adds the nine values in this order: TIPSPE_BENI_CULTURALI_P, ARCHITETTURA_EDILE,
        // ARCHITETTURA_INTERNI, ARCHITETTURA_TERRITORIALE, COMMIT_PRINC_ESCL_TZ, DIPCOCO,
        // INC_SOMME_TERZI, MODORG_ASS_PROF_SN, SOCI_NORM. Each value is added right after it is
        // computed, so moving a block also moves its slot.
        Vector<Double> variabiliAD = new Vector<Double>();
        // The month weighting is used only inside DIPCOCO, where it scales A00401_PROF_NEW.
        double POND = getPonderazioneMesi();
        
        // Variabili di raccolta dai campi del questionario
        // INIZIO RACCOLTA VARIABILI DA QUESTIONARIO ---------------------
        double D03201 = getDoubleValue("D03201");
        double D03301 = getDoubleValue("D03301");
        double D03401 = getDoubleValue("D03401");
        double D03501 = getDoubleValue("D03501");
        double D03601 = getDoubleValue("D03601");
        double D03701 = getDoubleValue("D03701");
        
        double D03801 = getDoubleValue("D03801");
        double D03901 = getDoubleValue("D03901");
        double D04001 = getDoubleValue("D04001");
        double D04101 = getDoubleValue("D04101");
        double D04201 = getDoubleValue("D04201");
        
        double D04301 = getDoubleValue("D04301");
        double D04401 = getDoubleValue("D04401");
        double D04501 = getDoubleValue("D04501");
        double D04601 = getDoubleValue("D04601");
        double D04701 = getDoubleValue("D04701");
        
        double D04801 = getDoubleValue("D04801");
        
        double Z00101 = getDoubleValue("Z00101");
        double Z00201 = getDoubleValue("Z00201");
                
        double D06101 = getDoubleValue("D06101");
                
        double D06401 = getDoubleValue("D06401");
        double D06501 = getDoubleValue("D06501");
                
        double D07001 = getDoubleValue("D07001");
        double D07101 = getDoubleValue("D07101");
        double D07201 = getDoubleValue("D07201");
        double D07301 = getDoubleValue("D07301");
        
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
        
        // FINE RACCOLTA VARIABILI DA QUESTIONARIO ---------------------
        
        // Fattore correttivo per le associazioni (solo per soggetti non persone fisiche)
        double FAT_CORR = 0.0;
        // Only filers for whom isCodFisc is false get an association factor. For individuals
        // FAT_CORR stays 0, which later forces SOCI_NORM to 0.
        if (!this.isCodFisc()) {
            FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
            FAT_CORR = fca.calcola(this, this, A00601_PROF_NEW);            
        }
        

        // TIPSPE_BENI_CULTURALI_P
        double TIPSPE_BENI_CULTURALI_P = D04101;
        // Taken unchanged from D04101. That field is left out of all three architecture sums
        // below, so it is counted only here.
        variabiliAD.add(TIPSPE_BENI_CULTURALI_P);

        // ARCHITETTURA_EDILE        
        double ARCHITETTURA_EDILE = D03201 + D03301 
            + D03401 + D03501  
            + D03601 + D03701 
            + D04801 + Z00201; 
        // The three architecture groups split the fields into separate sums: edile takes
        // D03201–D03701, D04801 and Z00201; interni takes D04301–D04701 and Z00101; territoriale
        // takes D03801, D03901, D04001 and D04201. No field appears in two groups.
        variabiliAD.add(ARCHITETTURA_EDILE);
        
        // ARCHITETTURA_INTERNI
        double ARCHITETTURA_INTERNI = D04301 + D04401 
            + D04501 + D04601 
            + D04701 + Z00101;
        variabiliAD.add(ARCHITETTURA_INTERNI);
        
        // ARCHITETTURA_TERRITORIALE
        double ARCHITETTURA_TERRITORIALE = D03801 + D03901 
            + D04001 + D04201;
        variabiliAD.add(ARCHITETTURA_TERRITORIALE);
        
        // COMMIT_PRINC_ESCL_TZ
        double W_QCD_RICAVI_COMMIT_PRINC_P = D06101;
        // A share of 50 or less is zeroed, so only a share above 50 survives. For example,
        // D06101=60 stays 60, while D06101=50 becomes 0.
        if (D06101 <= 50) {
            W_QCD_RICAVI_COMMIT_PRINC_P = 0;
        }
        double ATT_SVOLTA_PRESSO_TZ_ESCL = 0.0;

        // The flag is 1 only for the exact combination of D07201=1 with D07001, D07101 and D07301
        // all 0. Any other value, including 2 in D07201, leaves it at 0.
        if ((D07001 == 0)
            && (D07101 == 0)
            && (D07201 == 1)
            && (D07301 == 0)) {
            ATT_SVOLTA_PRESSO_TZ_ESCL = 1;
        }
        
        // The term is nonzero only when both the share test and the flag pass. For example, a
        // share of 60 with the flag set gives 60 × 1 = 60.
        double COMMIT_PRINC_ESCL_TZ = W_QCD_RICAVI_COMMIT_PRINC_P * ATT_SVOLTA_PRESSO_TZ_ESCL;
        variabiliAD.add(COMMIT_PRINC_ESCL_TZ);
        
        // DIPCOCO
        double DIPCOCO = ((A00101_PROF_NEW + A00201_PROF_NEW + A00301_PROF_NEW) /312) + (A00401_PROF_NEW * POND);
        // DIPCOCO divides the sum of A00101, A00201 and A00301_PROF_NEW by 312, then adds
        // A00401_PROF_NEW scaled by POND. For example, a sum of 624 with A00401_PROF_NEW=1 and
        // POND=0.5 gives 2 + 0.5 = 2.5.
        variabiliAD.add(DIPCOCO);
        
        // INC_SOMME_TERZI
        double INC_SOMME_TERZI = 0.0;
        // The guard requires a strictly positive G total, so a zero or negative total yields 0
        // instead of a division by zero. Otherwise the result is a percentage: D06401+D06501=2000
        // over a G total of 10000 gives 20.
        if (((G00501 + G00601 + G00701 + G00801 + G00901) > 0)) {
            INC_SOMME_TERZI = ((D06401+D06501) * 100) / (G00501+G00601+G00701+G00801+G00901);
        }
        variabiliAD.add(INC_SOMME_TERZI);
        
        // MODORG_ASS_PROF_SN
        double MODORG_ASS_PROF_SN = 0.0;
        // The flag is set to 1 when D07301 is 1 or 2, then cleared for individual filers. The
        // override below therefore wins whatever D07301 holds.
        if ((D07301 == 1) || (D07301 == 2)) {
            MODORG_ASS_PROF_SN = 1.0;
        }
        
        if (this.isCodFisc()) {
            MODORG_ASS_PROF_SN = 0.0;
        }
        variabiliAD.add(MODORG_ASS_PROF_SN);

        // SOCI_NORM
        double SOCI_NORM = 0.0;
        // For individuals FAT_CORR is still 0 at this point, so SOCI_NORM is 0. For other filers
        // it is A00601_PROF_NEW multiplied by the association factor.
        SOCI_NORM = A00601_PROF_NEW * FAT_CORR;
        variabiliAD.add(SOCI_NORM);

        return variabiliAD;
    }

    /* (non-Javadoc)
     * @see zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016#getRegressione()
     */
    @Override
    public Vector getRegressione() throws Exception
    {
        // Builds the regression inputs in three families: per-service fee terms (_W), their
        // companions (_W_PZ), and per-cluster cost and time terms weighted by P1–P9, PESO and
        // seniority bands. Every add fixes a slot, so terms must keep this order.
        Vector<Double> variabiliReg = new Vector<Double>();

        // Variabili di raccolta dai campi del questionario
        // INIZIO RACCOLTA VARIABILI DA QUESTIONARIO ---------------------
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
        double D00904 = getDoubleValue("D00904");
        double D00905 = getDoubleValue("D00905");
        double D00906 = getDoubleValue("D00906");

        double D01001 = getDoubleValue("D01001");
        double D01002 = getDoubleValue("D01002");
        double D01003 = getDoubleValue("D01003");
        
        double D01101 = getDoubleValue("D01101");
        double D01102 = getDoubleValue("D01102");
        double D01103 = getDoubleValue("D01103");
        double D01104 = getDoubleValue("D01104");
        double D01105 = getDoubleValue("D01105");
        double D01106 = getDoubleValue("D01106");
        
        double D01201 = getDoubleValue("D01201");
        double D01202 = getDoubleValue("D01202");
        double D01203 = getDoubleValue("D01203");
        double D01204 = getDoubleValue("D01204");
        double D01205 = getDoubleValue("D01205");
        double D01206 = getDoubleValue("D01206");

        double D01301 = getDoubleValue("D01301");
        double D01302 = getDoubleValue("D01302");
        double D01303 = getDoubleValue("D01303");
        double D01304 = getDoubleValue("D01304");
        double D01305 = getDoubleValue("D01305");
        double D01306 = getDoubleValue("D01306");

        double D01401 = getDoubleValue("D01401");
        double D01402 = getDoubleValue("D01402");
        double D01403 = getDoubleValue("D01403");
        
        double D01501 = getDoubleValue("D01501");
        double D01502 = getDoubleValue("D01502");
        double D01503 = getDoubleValue("D01503");

        double D01601 = getDoubleValue("D01601");
        double D01602 = getDoubleValue("D01602");
        double D01603 = getDoubleValue("D01603");
        double D01604 = getDoubleValue("D01604");
        double D01605 = getDoubleValue("D01605");
        double D01606 = getDoubleValue("D01606");
        
        double D01701 = getDoubleValue("D01701");
        double D01702 = getDoubleValue("D01702");
        double D01703 = getDoubleValue("D01703");

        double D01701_NEW = getDoubleValue("D01701_NEW");
        double D01702_NEW = getDoubleValue("D01702_NEW");
        double D01703_NEW = getDoubleValue("D01703_NEW");
        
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

        double D07001 = getDoubleValue("D07001");
        double D07101 = getDoubleValue("D07101");
        double D07201 = getDoubleValue("D07201");
        double D07301 = getDoubleValue("D07301");
        
        double G00101 = getDoubleValue("G00101");

        double G00501 = getDoubleValue("G00501");
        double G00601 = getDoubleValue("G00601");
        double G00701 = getDoubleValue("G00701");
        double G00801 = getDoubleValue("G00801");
        double G00901 = getDoubleValue("G00901");
        
        double A00601_PROF_NEW = getDoubleValue("A00601_PROF_NEW");

        // FINE RACCOLTA VARIABILI DA QUESTIONARIO
        
        // RACCOLTA VARIABILI COMPLESSE
        double PESO = this.getPesoTotaleIncarichi();
        // Both values come from this class's own overrides further down, not from the
        // questionnaire directly.
        double ETA_PROF = calcolaEtaProf();
        
        // FATTORE DI RAGGRUPPAMENTO PER LA REGRESSIONE
        double TEMPO=0.0;
        
        // Individuals use the individual factor called with 1; other filers use the association
        // factor, and their TEMPO is further multiplied by A00601_PROF_NEW. For example, a factor
        // of 0.5 with A00601_PROF_NEW=3 gives TEMPO = 0.5 × 2400 × 3 = 3600.
        if (this.isCodFisc()) {
            FattoreCorrettivoIndividuale fci = new FattoreCorrettivoIndividuale();
            double FAT_CORR = fci.calcola(this, this, 1);
            TEMPO = FAT_CORR * 2400;
        } else {
            FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
            double FAT_CORR =  fca.calcola(this, this, A00601_PROF_NEW);
            TEMPO = FAT_CORR * 2400 * A00601_PROF_NEW;
        }

        // RACCOLTA P1 <-> P9
        // Costruzione delle variabili caratteristiche dei cluster
        ProbabilitaAppartenenzaCluster probabilitaAppartenenzaCluster = new ProbabilitaAppartenenzaCluster();
        // The list must hold at least nine entries, because get(0) to get(8) map to P1 to P9. A
        // shorter list makes get throw IndexOutOfBoundsException.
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
        
        double FC=0;
        // FC is 1 only when all of these hold: the filer is an individual, G00501–G00701 sum to
        // zero, the D02502 share plus D02503 as hundredths is at least 50, and the same D07201=1
        // pattern used in getAD is present. FC gates the three P7_TEMPO_SC terms.
        if (this.isCodFisc()
            && ((G00501 + G00601 + G00701) == 0.0) 
            && ((D02502+D02503/100) >= 50)
            && (D07201 == 1.0)
            && (D07001 == 0.0)
            && (D07101 == 0.0)
            && (D07301 == 0.0)) {
            FC = 1.0;
        }

        // Gestione della ripartizione delle var complesse
      MinimiProvinciali minimiProvinciali = new MinimiProvinciali();
      // Minima are keyed by the B00101 field. Every key read below must be present in the map,
      // because a null from get makes the doubleValue call throw NullPointerException.
      Map<String, Double> mappaMinimiProvinciali = minimiProvinciali.getMinimiProvinciali(this, "YK18U_MINIMI_PROV_V1.txt", "B00101", new String[] {"B00101"}, true, true);
      
       double CU_STUDI_FATTIBILITA_MIN = mappaMinimiProvinciali.get("STUDI_FATTIBILITA_PR").doubleValue();
       double CU_PROG_PUBBL_OPERA_MIN = mappaMinimiProvinciali.get("PROG_PUBBL_OPERA_PR").doubleValue();
       double CU_DIREZ_PUBBL_OPERA_MIN = mappaMinimiProvinciali.get("DIREZ_PUBBL_OPERA_PR").doubleValue();
       double CU_PREL_ES_PRIV_F51_MIN = mappaMinimiProvinciali.get("PREL_ES_PRIV_F51_PR").doubleValue();
       double CU_PREL_PRIV_F258_MIN =  mappaMinimiProvinciali.get("PREL_PRIV_F258_PR").doubleValue();
       double CU_PREL_PRIV_O258_MIN =  mappaMinimiProvinciali.get("PREL_PRIV_O258_PR").doubleValue();
       double CU_PREL_ESEC_F258_MIN =  mappaMinimiProvinciali.get("PREL_ESEC_F258_PR").doubleValue();
       double CU_PREL_ESEC_O258_MIN =  mappaMinimiProvinciali.get("PREL_ESEC_O258_PR").doubleValue();
       double CU_URBANISTICA_MIN =  mappaMinimiProvinciali.get("URBANISTICA_PR").doubleValue();
       double CU_PROG_ALTRO_MIN =  mappaMinimiProvinciali.get("PROG_ALTRO_PR").doubleValue();
       double CU_DIREZ_PRIV_F51_MIN =  mappaMinimiProvinciali.get("DIREZ_PRIV_F51_PR").doubleValue();
       double CU_DIREZ_PRIV_F258_MIN =  mappaMinimiProvinciali.get("DIREZ_PRIV_F258_PR").doubleValue();
       double CU_DIREZ_PRIV_O258_MIN =  mappaMinimiProvinciali.get("DIREZ_PRIV_O258_PR").doubleValue();
        double CU_MISURA_MIN =  mappaMinimiProvinciali.get("MISURA_PR").doubleValue();
        double CU_COLLAUDO_MIN =  mappaMinimiProvinciali.get("COLLAUDO_PR").doubleValue();
        double CU_GEST_SICUREZZA_MIN =  mappaMinimiProvinciali.get("GEST_SICUREZZA_PR").doubleValue();
        double CU_IMPATTO_AMBIENTALE_MIN =  mappaMinimiProvinciali.get("IMPATTO_AMBIENTALE_PR").doubleValue();
        double CU_RILIEVO_DIG_MIN =  mappaMinimiProvinciali.get("RILIEVO_DIG_PR").doubleValue();
        double CU_CONSUL_TECNICA_MIN =  mappaMinimiProvinciali.get("CONSUL_TECNICA_PR").doubleValue();
        double CU_CONTENZIOSO_MIN =  mappaMinimiProvinciali.get("CONTENZIOSO_PR").doubleValue();
        double CU_ATT_CONSULENZA_MIN =  mappaMinimiProvinciali.get("ATT_CONSULENZA_PR").doubleValue();
        double CU_CERT_ENERG_MIN =  mappaMinimiProvinciali.get("CERT_ENERG_PR").doubleValue();        
            double CU_PERIZIA_MIN =  mappaMinimiProvinciali.get("PERIZIA_PR").doubleValue();        
        
        // Calcoli per territorialita ponderata        
        String[] campiNecessariCompilazione = new String[]{"B00101"};

        // Uses the same file, key field, required-field list and flags as
        // getImpostazioniRangeVentile015. The weights are handed to impostaTerrPonderata before
        // individual entries are read below.
        double[] TERPOND = getClustersTerritoriali("sgprovtr.txt", "B00101", campiNecessariCompilazione, true, true);
        impostaTerrPonderata(TERPOND);

        // Calcolo del numero delle unita' locali compilate
        double unitaLocali = getUnitaLocaliCompilate(campiNecessariCompilazione);
        
        // Evita la divisione per zero
        if (unitaLocali == 0.0) {
            // Only P1_TEMPO25 and P5_TEMPO25 divide by unitaLocali. TERPOND must hold at least
            // five entries, because index 4 is read just below.
            unitaLocali = 1;
        }
        
        // Peso cluster territoriale 2
        double pondTerr2 = TERPOND[1];
        
        // Peso cluster territoriale 5
        double pondTerr5 = TERPOND[4];

        // ATT_CONSULENZA_W 
        double ATT_CONSULENZA_W = 0.0;
        // Every _W term follows this pattern. The service share (D02302 plus D02303 as hundredths)
        // of G00101 is split over the count D02301, passed through MAX with the provincial
        // minimum, divided by a fixed per-line divisor, then multiplied back by the count. For
        // example, G00101=100000, D02302=30, D02303=50 and D02301=5 give 100000 × 0.305 / 5 = 6100
        // per unit before MAX. The positive-count guard also keeps D02301 from being a zero
        // divisor.
        if ((G00101 > 0)
            && (D02301 > 0)) {
        	ATT_CONSULENZA_W = D02301 * (MAX(G00101 * (D02302 + D02303 / 100) / 100 / D02301, CU_ATT_CONSULENZA_MIN) / 705);
        }
        variabiliReg.add(ATT_CONSULENZA_W);
        
        // CERT_ENERG_W 
        double CERT_ENERG_W  = 0.0;
        if ((G00101 > 0)
            && (D02401 > 0)) {
            // Same pattern for the D024 block, with divisor 161. The certification line has no _PZ
            // companion.
            CERT_ENERG_W = D02401 * (MAX(G00101 * (D02402 + D02403 / 100) / 100 / D02401, CU_CERT_ENERG_MIN) / 161);
        }
        variabiliReg.add(CERT_ENERG_W);

        // COLLAUDO_W 
        double COLLAUDO_W  = 0.0;
        if ((G00101 > 0)
            && (D01501 > 0)) {
            // Same pattern for the D015 block, with divisor 528. Like consultancy and
            // certification, the testing line has no _PZ companion.
            COLLAUDO_W = D01501 * (MAX(G00101 * (D01502 + D01503 / 100) / 100 / D01501, CU_COLLAUDO_MIN) / 528);        	
        }
        variabiliReg.add(COLLAUDO_W);
        
        // CONSUL_TECNICA_W 
        double CONSUL_TECNICA_W  = 0.0;
        if ((G00101 > 0)
            && (D02101 > 0)) {
            // The technical-consulting and litigation lines (D021 and D022 blocks) use divisors
            // 642 and 521 respectively, and neither has a _PZ term.
            CONSUL_TECNICA_W = D02101 * (MAX(G00101 * (D02102 + D02103 / 100) / 100 / D02101, CU_CONSUL_TECNICA_MIN) / 642); 
        }
        variabiliReg.add(CONSUL_TECNICA_W);

        // CONTENZIOSO_W 
        double CONTENZIOSO_W  = 0.0;
        if ((G00101 > 0)
            && (D02201 > 0)) {
            CONTENZIOSO_W = D02201 * (MAX(G00101 * (D02202 + D02203 / 100) / 100 / D02201, CU_CONTENZIOSO_MIN) / 521);
        }
        variabiliReg.add(CONTENZIOSO_W);
        
        // DIREZ_PRIV_F258_W 
        double DIREZ_PRIV_F258_W  = 0.0;
        if ((G00101 > 0)
            && (D01201 > 0)) {
            // The divisor 1456 is shared with DIREZ_PRIV_F258_W_PZ below, so the two stay on the
            // same scale.
            DIREZ_PRIV_F258_W = D01201 * (MAX(G00101 * (D01202 + D01203 / 100) / 100 / D01201, CU_DIREZ_PRIV_F258_MIN) / 1456);
        }
        variabiliReg.add(DIREZ_PRIV_F258_W);
        
        // DIREZ_PRIV_F258_W_PZ 
        double DIREZ_PRIV_F258_W_PZ  = 0.0;
        // A _PZ term multiplies by the second count D01204, but only when both per-unit amounts
        // fall below the same minimum. The first amount is D01202/D01203 over D01201, the second
        // is D01205/D01206 over D01204. The value itself still uses the first per-unit amount
        // inside MAX, not the second one.
        if ((G00101 > 0) 
            && (D01204 > 0) 
            && ((G00101 * ((D01202 + D01203 / 100) / 100) / D01201) < CU_DIREZ_PRIV_F258_MIN) 
            && ((G00101 * ((D01205 + D01206 / 100) / 100) / D01204) < CU_DIREZ_PRIV_F258_MIN)) {
            DIREZ_PRIV_F258_W_PZ = D01204 * (MAX(G00101 * ((D01202 + D01203 / 100) / 100) / D01201, CU_DIREZ_PRIV_F258_MIN) / 1456);
        }
        variabiliReg.add(DIREZ_PRIV_F258_W_PZ);
        
        // DIREZ_PRIV_F51_W 
        double DIREZ_PRIV_F51_W = 0.0;
        if ((G00101 > 0)
            && (D01101 > 0)) {
            DIREZ_PRIV_F51_W = D01101 * (MAX(G00101 * (D01102 + D01103 / 100) / 100 / D01101, CU_DIREZ_PRIV_F51_MIN) / 824);
        }
        variabiliReg.add(DIREZ_PRIV_F51_W);

        // DIREZ_PRIV_F51_W_PZ 
        double DIREZ_PRIV_F51_W_PZ = 0.0;
        // The same _PZ rule applies to the F51 direction line, which shares its divisor 824 with
        // DIREZ_PRIV_F51_W.
        if ((G00101 > 0.0) 
            && (D01104 > 0.0) 
            && ((G00101 * ((D01102 + D01103 / 100) / 100) / D01101) < CU_DIREZ_PRIV_F51_MIN) 
            && ((G00101 * ((D01105 + D01106 / 100) / 100) / D01104) < CU_DIREZ_PRIV_F51_MIN)) {
            DIREZ_PRIV_F51_W_PZ = D01104 * (MAX(G00101 * ((D01102 + D01103 / 100) / 100) / D01101, CU_DIREZ_PRIV_F51_MIN)/ 824);
        }
        variabiliReg.add(DIREZ_PRIV_F51_W_PZ);

        // DIREZ_PRIV_O258_W
        double DIREZ_PRIV_O258_W = 0.0;
        if ((G00101 > 0)
            && (D01301 > 0)) {
            // The O258 direction line has the largest divisor among the direction lines, 2621. Its
            // _PZ companion below follows the same two-threshold rule.
            DIREZ_PRIV_O258_W = D01301 * (MAX(G00101 * (D01302 + D01303 / 100) / 100 / D01301, CU_DIREZ_PRIV_O258_MIN) / 2621);
        }
        variabiliReg.add(DIREZ_PRIV_O258_W);
        
        // DIREZ_PRIV_O258_W_PZ
        double DIREZ_PRIV_O258_W_PZ  = 0.0;
        if ((G00101 > 0)
            && (D01304 > 0)
            && ((G00101 * ((D01302+D01303/100)/100) / D01301) < CU_DIREZ_PRIV_O258_MIN) 
            && ((G00101 * ((D01305+D01306/100)/100) / D01304) < CU_DIREZ_PRIV_O258_MIN)) {
            DIREZ_PRIV_O258_W_PZ = D01304 * (MAX(G00101 * ((D01302 + D01303 / 100) / 100) / D01301, CU_DIREZ_PRIV_O258_MIN) / 2621);
        }
        variabiliReg.add(DIREZ_PRIV_O258_W_PZ);
        
        // calcolo variabili Direzione Pubblico Progetto
        double DIREZ_PUBBL_OPERA_W = 0.0;
        if ((G00101 > 0) 
            && (D00301 > 0)) {
            DIREZ_PUBBL_OPERA_W = D00301 * (MAX(G00101 * (D00302 + D00303 / 100) / 100 / D00301, CU_DIREZ_PUBBL_OPERA_MIN) / 1028);
       }
        variabiliReg.add(DIREZ_PUBBL_OPERA_W);

        // DIREZ_PUBBL_OPERA_W_PZ
        double DIREZ_PUBBL_OPERA_W_PZ = 0.0;
        if ((G00101 > 0)
            && (D00304 > 0)
            && ((G00101 * ((D00302 + D00303 / 100) / 100) / D00301) < CU_DIREZ_PUBBL_OPERA_MIN) 
            && ((G00101 * ((D00305 + D00306 / 100) / 100) / D00304) < CU_DIREZ_PUBBL_OPERA_MIN)) {
            // The _PZ term for public-works direction reads the D00304–D00306 second block and
            // reuses divisor 1028 from DIREZ_PUBBL_OPERA_W.
            DIREZ_PUBBL_OPERA_W_PZ = D00304 * (MAX(G00101 * ((D00302 + D00303 / 100) / 100) / D00301, CU_DIREZ_PUBBL_OPERA_MIN) / 1028);
        }
        variabiliReg.add(DIREZ_PUBBL_OPERA_W_PZ);
        
        // GEST_SICUREZZA_W 
        double GEST_SICUREZZA_W  = 0.0;
        if ((G00101 > 0)
            && (D01601 > 0)) {
            GEST_SICUREZZA_W = D01601 * (MAX(G00101 * (D01602 + D01603 / 100) / 100 / D01601, CU_GEST_SICUREZZA_MIN) / 784);
        }
        variabiliReg.add(GEST_SICUREZZA_W);

        // GEST_SICUREZZA_W_PZ
        double GEST_SICUREZZA_W_PZ  = 0.0;
        if ((G00101 > 0)
            && (D01604 > 0)
            && ((G00101 * ((D01602+D01603/100)/100) / D01601) < CU_GEST_SICUREZZA_MIN) 
            && ((G00101 * ((D01605+D01606/100)/100) / D01604) < CU_GEST_SICUREZZA_MIN)) {
            // The safety-management _PZ term uses the D01604–D01606 second block, with divisor 784
            // shared with GEST_SICUREZZA_W.
            GEST_SICUREZZA_W_PZ = D01604 * (MAX(G00101 * ((D01602+D01603/100)/100) / D01601, CU_GEST_SICUREZZA_MIN) / 784);
        }
        variabiliReg.add(GEST_SICUREZZA_W_PZ);

        // IMPATTO_AMBIENTALE_W
        double IMPATTO_AMBIENTALE_W  = 0.0;
        if ((G00101 > 0)
            && (D01701 > 0)) {
            // Reads the D01701–D01703 fields, which are separate from the D01701_NEW block that
            // feeds WPERIZIA_W at the end.
            IMPATTO_AMBIENTALE_W = D01701 * (MAX(G00101 * (D01702 + D01703 / 100) / 100 / D01701, CU_IMPATTO_AMBIENTALE_MIN) / 1040);
        }
        variabiliReg.add(IMPATTO_AMBIENTALE_W);
        
        // MISURA_W 
        double MISURA_W = 0.0;
        if ((G00101 > 0)
            && (D01401 > 0)) {
            // Same pattern for the D014 block, with divisor 638. The measurement line has no _PZ
            // companion.
            MISURA_W = D01401 * (MAX(G00101 * (D01402 + D01403 / 100) / 100 / D01401, CU_MISURA_MIN) / 638);
        }
        variabiliReg.add(MISURA_W);
        
        // P1_CONS_ALTRO_EURO
        double P1_CONS_ALTRO_EURO = (G00801 + G00901) * PESO * P1;
        // Cost terms for each cluster scale G00801+G00901 (and, in the next term,
        // G00501+G00601+G00701) by PESO and the cluster probability. For example, costs of 10000
        // with PESO 1 and P1 0.2 give 2000.
        variabiliReg.add(P1_CONS_ALTRO_EURO);
        
        // P1_SPS_DIP_COCO_TERZI_EURO
        double P1_SPS_DIP_COCO_TERZI_EURO = (G00501 + G00601 + G00701) * PESO * P1;
        variabiliReg.add(P1_SPS_DIP_COCO_TERZI_EURO);
        
        // P1_TEFINOA9
        double P1_TEFINOA9 = 0.0;
        // The TEFINOA9 terms copy the cluster's TEMPO term only when ETA_PROF is between 0 and 9
        // inclusive. calcolaEtaProf never returns a value below 0, so the upper bound is the one
        // that decides.
        if ((ETA_PROF >=0) && (ETA_PROF <=9)){
            P1_TEFINOA9 = TEMPO * PESO * P1;
        }
        variabiliReg.add(P1_TEFINOA9);
        
        // P1_TEMPO
        double P1_TEMPO = TEMPO * PESO * P1;
        variabiliReg.add(P1_TEMPO);
        
        // P1_TEMPO25 
        double P1_TEMPO25 = 0.0;
        // Scales the time term by the combined weight of territorial clusters 2 and 5, spread over
        // the local units. For example, TEMPO 2400, PESO 1, P1 0.5, weights 0.3 and 0.2, and two
        // units give 2400 × 0.5 × 0.5 / 2 = 300.
        P1_TEMPO25 = TEMPO * PESO * P1 * (pondTerr2 + pondTerr5) / unitaLocali;

        variabiliReg.add(P1_TEMPO25);

        // P2_CONS_ALTRO_EURO 
        double P2_CONS_ALTRO_EURO = (G00801 + G00901) * PESO * P2;
        variabiliReg.add(P2_CONS_ALTRO_EURO);
        
        // P2_SPS_DIP_COCO_TERZI_EURO 
        double P2_SPS_DIP_COCO_TERZI_EURO = (G00501 + G00601 + G00701) * PESO * P2;
        variabiliReg.add(P2_SPS_DIP_COCO_TERZI_EURO);

        // P2_TEMPO 
        double P2_TEMPO = TEMPO * PESO * P2;
        // P2, P4 and P8 get only the two cost terms and the plain TEMPO term, with no seniority
        // band.
        variabiliReg.add(P2_TEMPO);
        
        // P3_CONS_ALTRO_EURO 
        double P3_CONS_ALTRO_EURO = (G00801 + G00901) * PESO * P3;
        variabiliReg.add(P3_CONS_ALTRO_EURO);
        
        // P3_SPS_DIP_COCO_TERZI_EURO 
        double P3_SPS_DIP_COCO_TERZI_EURO = (G00501 + G00601 + G00701) * PESO * P3;
        variabiliReg.add(P3_SPS_DIP_COCO_TERZI_EURO);
        
        // P3_TEFINOA9 
        double P3_TEFINOA9 = 0.0;
        
        if ((ETA_PROF >=0) && (ETA_PROF <=9)){
            P3_TEFINOA9 = TEMPO * PESO * P3;
        }
        
        variabiliReg.add(P3_TEFINOA9);
        
        // P3_TEMPO 
        double P3_TEMPO = TEMPO * PESO * P3;
        variabiliReg.add(P3_TEMPO);
        
        // P4_CONS_ALTRO_EURO 
        double P4_CONS_ALTRO_EURO = (G00801 + G00901) * PESO * P4;
        variabiliReg.add(P4_CONS_ALTRO_EURO);
        
        // P4_SPS_DIP_COCO_TERZI_EURO 
        double P4_SPS_DIP_COCO_TERZI_EURO = (G00501 + G00601 + G00701) * PESO * P4;
        variabiliReg.add(P4_SPS_DIP_COCO_TERZI_EURO);
        
        // P4_TEMPO 
        double P4_TEMPO = TEMPO * PESO * P4;
        variabiliReg.add(P4_TEMPO);

        // P5_CONS_ALTRO_EURO 
        double P5_CONS_ALTRO_EURO = (G00801 + G00901) * PESO * P5;
        variabiliReg.add(P5_CONS_ALTRO_EURO);

        // P5_SPS_DIP_COCO_TERZI_EURO 
        double P5_SPS_DIP_COCO_TERZI_EURO = (G00501 + G00601 + G00701) * PESO * P5;
        variabiliReg.add(P5_SPS_DIP_COCO_TERZI_EURO);

        // P5_TEFINOA9 
        double P5_TEFINOA9 = 0.0;
        
        if ((ETA_PROF >=0) && (ETA_PROF <=9)){
            P5_TEFINOA9 = TEMPO * PESO * P5;
        }
        variabiliReg.add(P5_TEFINOA9);
        
        // P5_TEMPO 
        double P5_TEMPO = TEMPO * PESO * P5;
        variabiliReg.add(P5_TEMPO);
        
        // P5_TEMPO25
        double P5_TEMPO25 = 0.0;
        P5_TEMPO25 = TEMPO * PESO * P5 * (pondTerr2 + pondTerr5) / unitaLocali;
    
        variabiliReg.add(P5_TEMPO25);

        // P6_CONS_ALTRO_EURO 
        double P6_CONS_ALTRO_EURO = (G00801 + G00901) * PESO * P6;
        variabiliReg.add(P6_CONS_ALTRO_EURO);

        // P6_SPS_DIP_COCO_TERZI_EURO 
        double P6_SPS_DIP_COCO_TERZI_EURO = (G00501 + G00601 + G00701) * PESO * P6;
        variabiliReg.add(P6_SPS_DIP_COCO_TERZI_EURO);

        // P6_TEFINOA8 
        double P6_TEFINOA8 = 0.0;
        
        // P6 uses a seniority band up to 8 and P7 one up to 10, unlike the band up to 9 used for
        // P1, P3, P5 and P9.
        if ((ETA_PROF >=0) && (ETA_PROF <=8)){
            P6_TEFINOA8 = TEMPO * PESO * P6;
        }
        variabiliReg.add(P6_TEFINOA8);
        
        // P6_TEMPO 
        double P6_TEMPO = TEMPO * PESO * P6;
        variabiliReg.add(P6_TEMPO);

        // P7_CONS_ALTRO_EURO 
        double P7_CONS_ALTRO_EURO = (G00801 + G00901) * PESO * P7;
        variabiliReg.add(P7_CONS_ALTRO_EURO);

        // P7_SPS_DIP_COCO_TERZI_EURO 
        double P7_SPS_DIP_COCO_TERZI_EURO = (G00501 + G00601 + G00701) * PESO * P7;
        variabiliReg.add(P7_SPS_DIP_COCO_TERZI_EURO);
        
        // P7_TEFINOA10 
        double P7_TEFINOA10 = 0.0;
        
        if ((ETA_PROF >=0) && (ETA_PROF <=10)){
            P7_TEFINOA10 = TEMPO * PESO * P7;
        }
        variabiliReg.add(P7_TEFINOA10);

        // P7_TEMPO
        double P7_TEMPO = TEMPO * PESO * P7;
        variabiliReg.add(P7_TEMPO);

        //P7_TEMPO_SC2
        double P7_TEMPO_SC2 = 0.0;
        
        // The three SC terms split seniority into 0–2, above 2 up to 4, and above 4 up to 6, so at
        // most one of them is nonzero. They leave out PESO and instead use FC and the
        // D02502/D02503 share as a fraction. For example, TEMPO 2400, P7 0.5, FC 1 and a share of
        // 60 give 720.
        if ((ETA_PROF >=0) && (ETA_PROF <=2)){
            P7_TEMPO_SC2 = TEMPO * P7 * FC * (D02502+D02503/100)/100;
        }
        
        variabiliReg.add(P7_TEMPO_SC2);

        // P7_TEMPO_SC4
        double P7_TEMPO_SC4 = 0.0;
        if ((ETA_PROF>2) && (ETA_PROF <=4)){
            P7_TEMPO_SC4 = TEMPO * P7 * FC * (D02502+D02503/100)/100;
        }
        variabiliReg.add(P7_TEMPO_SC4);
        
        // P7_TEMPO_SC6 
        double P7_TEMPO_SC6 = 0.0;
        if ((ETA_PROF > 4) && (ETA_PROF <=6)){
            P7_TEMPO_SC6 = TEMPO * P7 * FC * (D02502+D02503/100)/100;
        }
        variabiliReg.add(P7_TEMPO_SC6);
        
        // P8_CONS_ALTRO_EURO 
        double P8_CONS_ALTRO_EURO = (G00801 + G00901) * PESO * P8;
        variabiliReg.add(P8_CONS_ALTRO_EURO);

        // P8_SPS_DIP_COCO_TERZI_EURO 
        double P8_SPS_DIP_COCO_TERZI_EURO = (G00501 + G00601 + G00701) * PESO * P8;
        variabiliReg.add(P8_SPS_DIP_COCO_TERZI_EURO);

        // P8_TEMPO
        double P8_TEMPO = TEMPO * PESO * P8;
        variabiliReg.add(P8_TEMPO);
        
        // P9_CONS_ALTRO_EURO 
        double P9_CONS_ALTRO_EURO = (G00801 + G00901) * PESO * P9;
        variabiliReg.add(P9_CONS_ALTRO_EURO);

        // P9_SPS_DIP_COCO_TERZI_EURO 
        double P9_SPS_DIP_COCO_TERZI_EURO = (G00501 + G00601 + G00701) * PESO * P9;
        variabiliReg.add(P9_SPS_DIP_COCO_TERZI_EURO);

        // P9_TEFINOA9 
        double P9_TEFINOA9 = 0.0;
        
        if ((ETA_PROF >=0) && (ETA_PROF <=9)){
            P9_TEFINOA9 = TEMPO * PESO * P9;
        }
        variabiliReg.add(P9_TEFINOA9);

        // P9_TEMPO
        double P9_TEMPO = TEMPO * PESO * P9;
        variabiliReg.add(P9_TEMPO);

        // PREL_ESEC_F258_W
        double PREL_ESEC_F258_W  = 0;
        
        if ((G00101 > 0)
            && (D00701 > 0)) {
            // The executive pre-design F258 line uses divisor 1425, and its _PZ term below uses
            // the D00704–D00706 second block.
            PREL_ESEC_F258_W = D00701 * (MAX(G00101 * (D00702 + D00703 / 100) / 100 / D00701, CU_PREL_ESEC_F258_MIN) / 1425);
        }
        
        variabiliReg.add(PREL_ESEC_F258_W);
        
        // PREL_ESEC_F258_W_PZ
        double PREL_ESEC_F258_W_PZ = 0.0;
        
        if ((G00101 > 0)
            && (D00704 > 0)
            && ((G00101 * ((D00702 + D00703 / 100) / 100) / D00701) < CU_PREL_ESEC_F258_MIN) 
            && ((G00101 * ((D00705 + D00706 / 100) / 100) / D00704) < CU_PREL_ESEC_F258_MIN)) {
            PREL_ESEC_F258_W_PZ = D00704 * (MAX(G00101 * ((D00702 + D00703 / 100) / 100) / D00701, CU_PREL_ESEC_F258_MIN) / 1425);
        }
        variabiliReg.add(PREL_ESEC_F258_W_PZ);
        
        // PREL_ESEC_O258_W  
        double PREL_ESEC_O258_W = 0.0;

        if ((G00101 > 0)
            && (D00801 > 0)) {
            // The O258 executive line reads the D008 block with divisor 2988, the largest divisor
            // in this method.
            PREL_ESEC_O258_W = D00801 * (MAX(G00101 * (D00802 + D00803 / 100) / 100 / D00801, CU_PREL_ESEC_O258_MIN) / 2988);
        }
        variabiliReg.add(PREL_ESEC_O258_W);

        // PREL_ESEC_O258_W_PZ 
        double PREL_ESEC_O258_W_PZ  = 0.0;
        
        if ((G00101 > 0) 
            && (D00804 > 0)
            && ((G00101 * ((D00802 + D00803 / 100) / 100) / D00801) < CU_PREL_ESEC_O258_MIN)
            && ((G00101 * ((D00805 + D00806 / 100) / 100) / D00804) < CU_PREL_ESEC_O258_MIN)) {
            PREL_ESEC_O258_W_PZ = D00804 * (MAX(G00101 * ((D00802 + D00803 / 100) / 100) / D00801, CU_PREL_ESEC_O258_MIN) / 2988);
            
        }
        variabiliReg.add(PREL_ESEC_O258_W_PZ);
        
        // PREL_ES_PRIV_F51_W  
        double PREL_ES_PRIV_F51_W = 0.0;

        if ((G00101 > 0)
            && (D00401 > 0)) {
            // The F51 private pre-design line reads the D004 block with divisor 898. Its _PZ term
            // checks D00405/D00406 against the same minimum.
            PREL_ES_PRIV_F51_W = D00401 * (MAX(G00101 * (D00402 + D00403 / 100) / 100 / D00401, CU_PREL_ES_PRIV_F51_MIN) / 898);
        }
        variabiliReg.add(PREL_ES_PRIV_F51_W);

        // PREL_ES_PRIV_F51_W_PZ 
        double PREL_ES_PRIV_F51_W_PZ = 0.0;

        if ((G00101 > 0)
            && (D00404 > 0)
            && ((G00101 * ((D00402 + D00403 / 100) / 100) / D00401) < CU_PREL_ES_PRIV_F51_MIN)
            && ((G00101 * ((D00405 + D00406 / 100) / 100) / D00404) < CU_PREL_ES_PRIV_F51_MIN)) {
            PREL_ES_PRIV_F51_W_PZ = D00404 * (MAX(G00101 * ((D00402 + D00403 / 100) / 100) / D00401, CU_PREL_ES_PRIV_F51_MIN) / 898);
        }
        variabiliReg.add(PREL_ES_PRIV_F51_W_PZ);

        // PREL_PRIV_F258_W
        double PREL_PRIV_F258_W = 0.0;

        if ((G00101 > 0)
            && (D00501 > 0)) {
            // The F258 private line reads the D005 block with divisor 1007.
            PREL_PRIV_F258_W = D00501 * (MAX(G00101 * (D00502 + D00503 / 100) / 100 / D00501, CU_PREL_PRIV_F258_MIN) / 1007);

        }
        variabiliReg.add(PREL_PRIV_F258_W);

        // PREL_PRIV_F258_W_PZ
        double PREL_PRIV_F258_W_PZ = 0.0;

        if ((G00101 > 0)
            && (D00504 > 0)
            && ((G00101 * ((D00502 + D00503 / 100) / 100) / D00501) < CU_PREL_PRIV_F258_MIN) 
            && ((G00101 * ((D00505 + D00506 / 100) / 100) / D00504) < CU_PREL_PRIV_F258_MIN)) {
            PREL_PRIV_F258_W_PZ = D00504 * (MAX(G00101 * ((D00502 + D00503 / 100) / 100) / D00501, CU_PREL_PRIV_F258_MIN) / 1007);

        }
        variabiliReg.add(PREL_PRIV_F258_W_PZ);

        // PREL_PRIV_O258_W
        double PREL_PRIV_O258_W = 0.0;

        if ((G00101 > 0) 
            && (D00601 > 0)) {
            // The O258 private line reads the D006 block with divisor 1512. The _PZ term after it
            // is split over two source lines but follows the same rule.
            PREL_PRIV_O258_W = D00601 * (MAX(G00101 * (D00602 + D00603 / 100) / 100 / D00601, CU_PREL_PRIV_O258_MIN) / 1512);
        }
        variabiliReg.add(PREL_PRIV_O258_W);

        // PREL_PRIV_O258_W_PZ
        double PREL_PRIV_O258_W_PZ = 0.0;

        if ((G00101 > 0)
            && (D00604 > 0)
            && ((G00101 * ((D00602 + D00603 / 100) / 100) / D00601) < CU_PREL_PRIV_O258_MIN) 
            && ((G00101 * ((D00605 + D00606 / 100) / 100) / D00604) < CU_PREL_PRIV_O258_MIN)) {
            PREL_PRIV_O258_W_PZ = D00604
                * (MAX(G00101 * ((D00602 + D00603 / 100) / 100) / D00601, CU_PREL_PRIV_O258_MIN) / 1512);
        }
        variabiliReg.add(PREL_PRIV_O258_W_PZ);

        // PROG_ALTRO_W
        double PROG_ALTRO_W = 0.0;

        if ((G00101 > 0)
            && (D01001 > 0)) {
            // The other-design line reads the D010 block with divisor 940 and has no _PZ
            // companion.
            PROG_ALTRO_W = D01001 * (MAX(G00101 * (D01002 + D01003 / 100) / 100 / D01001, CU_PROG_ALTRO_MIN) / 940);
        }
        variabiliReg.add(PROG_ALTRO_W);
        
        // PROG_PUBBL_OPERA_W
        double PROG_PUBBL_OPERA_W = 0.0;
        if ((G00101 > 0)
            && (D00201 > 0)) {
            // Public-works design reads the D002 block with divisor 1301. Its _PZ term follows,
            // using D00204–D00206.
            PROG_PUBBL_OPERA_W = D00201 * (MAX(G00101 * (D00202 + D00203 / 100) / 100 / D00201, CU_PROG_PUBBL_OPERA_MIN) / 1301);
        }
        variabiliReg.add(PROG_PUBBL_OPERA_W );

        // PROG_PUBBL_OPERA_W_PZ
        double PROG_PUBBL_OPERA_W_PZ = 0.0;

        if ((G00101 > 0)
            && (D00204 > 0) 
            && ((G00101 * ((D00202 + D00203 / 100) / 100) / D00201) < CU_PROG_PUBBL_OPERA_MIN) 
            && ((G00101 * ((D00205 + D00206 / 100) / 100) / D00204) < CU_PROG_PUBBL_OPERA_MIN)) {
            PROG_PUBBL_OPERA_W_PZ = D00204 * (MAX(G00101 * ((D00202 + D00203 / 100) / 100) / D00201, CU_PROG_PUBBL_OPERA_MIN) / 1301);
        }
        variabiliReg.add(PROG_PUBBL_OPERA_W_PZ );

        // RILIEVO_DIG_W
        double RILIEVO_DIG_W = 0.0;

        if ((G00101 > 0)
            && (D02001 > 0)) {
            // Digital survey reads the D020 block with divisor 522 and has no _PZ companion.
            RILIEVO_DIG_W = D02001 * (MAX(G00101 * (D02002 + D02003 / 100) / 100 / D02001, CU_RILIEVO_DIG_MIN) / 522);
        }
        variabiliReg.add(RILIEVO_DIG_W );

        // STUDI_FATTIBILITA_W 
        double STUDI_FATTIBILITA_W = 0.0;

        if ((G00101 > 0)
            && (D00101 > 0)) {
            // Feasibility studies read the D001 block with divisor 916 and have no _PZ companion.
            STUDI_FATTIBILITA_W = D00101 * (MAX(G00101 * (D00102 + D00103 / 100) / 100 / D00101, CU_STUDI_FATTIBILITA_MIN) / 916);
        
        }
        variabiliReg.add(STUDI_FATTIBILITA_W);

        // URBANISTICA_W
        double URBANISTICA_W = 0.0;

        if ((G00101 > 0) 
            && (D00901 > 0)) {
            // Urban planning reads the D009 block with divisor 1961. Its _PZ term below checks
            // D00905/D00906 against the same minimum.
            URBANISTICA_W = D00901 * (MAX(G00101 * (D00902 + D00903 / 100) / 100 / D00901, CU_URBANISTICA_MIN) / 1961);
        }
        variabiliReg.add(URBANISTICA_W);

        // URBANISTICA_W_PZ 
        double URBANISTICA_W_PZ = 0.0;
        if ((G00101 > 0)
            && (D00904 > 0) 
            && ((G00101 * ((D00902 + D00903 / 100) / 100) / D00901) < CU_URBANISTICA_MIN)
            && ((G00101 * ((D00905 + D00906 / 100) / 100) / D00904) < CU_URBANISTICA_MIN)) {
            URBANISTICA_W_PZ = D00904 * (MAX(G00101 * ((D00902 + D00903 / 100) / 100) / D00901, CU_URBANISTICA_MIN) / 1961);
        }
        variabiliReg.add(URBANISTICA_W_PZ );

        // WPERIZIA_W
        double WPERIZIA_W = 0.0;

        // Reads the D01701_NEW block and the PERIZIA minimum, with divisor 278. It is the last
        // slot in the list and has no _PZ companion.
        if ((G00101 > 0)
            && (D01701_NEW > 0)) {
            WPERIZIA_W = D01701_NEW * (MAX(G00101 * (D01702_NEW + D01703_NEW / 100) / 100 / D01701_NEW, CU_PERIZIA_MIN) / 278);
        }
        variabiliReg.add(WPERIZIA_W );

        return variabiliReg;
    }
    
    /* (non-Javadoc)
     * @see zallavo.IDTE.studi2017.motore.calcolo.common.ICalcoloSpecificoStudio#getImpostazioniRangeVentile015()
     */
    @Override
    public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile015() {
        // Returns the same file name, key field, required-field list and flags that getRegressione
        // passes to getClustersTerritoriali. Both paths use the same territorial clusters only
        // while these arguments match.
        return new ImpostazioneRangeVentiliConTerritorialitaEComuni("sgprovtr.txt", "B00101", new String[] { "B00101" }, true, true);
    }
    
    /* (non-Javadoc)
     * @see zallavo.IDTE.studi2017.motore.calcolo.common.ICalcoloConStudioCorrelato#getModuloCaricatoreMatriciRegressione()
     */
    @Override
    public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
        // The regression matrix loader is built around this instance.
        return new CaricatoreMatriciRegrDirettoUnica(this);
    }

    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare()
    {
        return null;
    }
    
    /* (non-Javadoc)
     * @see zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConEtaProf#calcolaEtaProf()
     */
    @Override
    public double calcolaEtaProf() throws Exception {
        // The tax year is fixed at 2016 inside this method. A latest start year six below it gives
        // 6; when both years are 0 or less the result stays 0; a start year after it gives a
        // negative value, which is clamped to 0.
        double ETA_PROF = 0.0;
        
        // Se almeno uno tra ANNO_ALBO_N e INIZIO_ANNO_N è positivo la variabile è calcolata
        // come segue: ETA_PROF = PERIODO_IMPOSTA - MAX (ANNO_ALBO_N; INIZIO_ANNO_N),
        // altrimenti resta 0.
        
        double PERIODO_IMPOSTA_COD = 2016.0;

        final double ANNO_ALBO_N = this.getDoubleValue(CodiceCampo.ANNO_ALBO_N.getCodice());
        final double INIZIO_ANNO_N = this.getDoubleValue(CodiceCampo.INIZIO_ANNO_N.getCodice());
        
        if (ANNO_ALBO_N > 0 || INIZIO_ANNO_N > 0) {
            ETA_PROF = PERIODO_IMPOSTA_COD - MAX(ANNO_ALBO_N, INIZIO_ANNO_N);
        }
        
        // il valore della variabile ETA_PROF può risultare negativo: in tal caso si ipotizza il valore 0.
        if (ETA_PROF<0) {
            ETA_PROF = 0.0;
        }
        
        return ETA_PROF;
    }
    
    
    /* (non-Javadoc)
     * @see zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPesoTotaleIncarichi#getPesoTotaleIncarichi()
     */
    @Override
    public double getPesoTotaleIncarichi() throws Exception
    {
        double D02502 = this.getDoubleValue("D02502");
        double D02503 = this.getDoubleValue("D02503");
        double D02602 = this.getDoubleValue("D02602");
        double D02603 = this.getDoubleValue("D02603");
        // The D02502 and D02602 shares, each with its hundredths field added, are summed and
        // turned into a fraction. For example, 40 + 0.5 + 59 + 0.5 = 100 gives a PESO of 1.0.
        double PESO = (D02502 + D02503 / 100 + D02602 + D02603 / 100) / 100;
        return PESO;
    }

    @Override
    public String getCodiceOldCampoOreSettimanali()
    {
        // Returns the field codes answered for the IStudioConOreSettimane queries: D06601 for
        // weekly hours here, and D06701 for weeks in the year below.
        return "D06601";
    }

    @Override
    public String getCodiceOldCampoSettimaneNellAnno()
    {
        return "D06701";
    }

	
}
