/*
 * Builds the input vectors for one sector study from a position table: getAD returns eleven values
 * for the discriminant analysis, and getRegressione returns nineteen values for the regression.
 * The regression values are scaled by COEFFPRIV, which is one minus an SSN weight from the nested
 * CalcoloSSNWK20U, unless the position holds a value under CODICE_INCREMENTO_COEFFPRIV.
 * applicaSconto passes 1.0 under that key to a Ricalcolo. It then clamps the Esito's expected and
 * minimum revenues between the SSN amount and the recalculated estimates. The remaining overrides
 * choose the matrix, discriminant and ventile loaders and declare that no scorporo applies.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.aggi.TipologiaScorporo;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.calcolabilita.IAggiCalcolabili;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.metodoscorporo.IMetodologiaScorporaValori;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.salvataggio.ISalvaCampiAggi;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.scorporo.ICoefficienteScorporo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConSconto;
import zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.FattoreCorrettivoAssociazioni;
import zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.FattoreCorrettivoIndividuale;
import zallavo.IDTE.studi2017.motore.calcolo.peso.pesossn.CalcoloPesoSSNV1;
import zallavo.IDTE.studi2017.motore.calcolo.peso.pesossn.calcoli.incid.INCID_V1;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDiretto;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.motore.common.calcolo.Ricalcolo;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabiliprof.TOT_SPE;
import zallavo.IDTE.studi2017.resources.codecs.LinearResourceCodec;
import zallavo.IDTE.studi2017.resources.codecs.generici.chiavevalore.ListaDoubleCodec;
import zallavo.IDTE.studi2017.v8e1moto.Esito;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

public class CalcoloWK20U extends Calcolo implements IStudioConOreSettimane, IStudioConSconto {
    public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WK20U 2014 - Versione 2_2.xls";

    /**
     * Position key whose presence makes getRegressione use its value as COEFFPRIV instead of 1 -
     * PESO_SSN; applicaSconto supplies 1.0 under it to the recalculation.
     */
    public static final String CODICE_INCREMENTO_COEFFPRIV = "ricalcoloCOEFFPRIV";

    /**
     * Computes PESO_SSN once, in the constructor, from D03601_new_2, the total expenses passed in
     * and an INCID value; getPESO_SSN only returns that stored result.
     */
    public static class CalcoloSSNWK20U {
        double PESO_SSN;

        public CalcoloSSNWK20U(Calcolo calcolo, double TOT_SPESE) throws Exception {

            double D03601_new_2 = calcolo.getDoubleValue("D03601_new_2");

            // This codec is handed to INCID_V1 as the source for its coefficients.
            ListaDoubleCodec coeffIncidCodec = new ListaDoubleCodec(";", 1);

            INCID_V1 formuleINCID = new INCID_V1((LinearResourceCodec) coeffIncidCodec);
            double INCID = formuleINCID.getValore(calcolo);

            CalcoloPesoSSNV1 calcoloPesoSSN = new CalcoloPesoSSNV1();
            // INCID must be computed first because it is one of the inputs to the SSN weight.
            PESO_SSN = calcoloPesoSSN.getPesoSSN(calcolo, D03601_new_2, TOT_SPESE, INCID);
        }

        public double getPESO_SSN() {
            return PESO_SSN;
        }
    }

    public CalcoloWK20U(Hashtable posizione) throws Exception {
        super(posizione);
    }

    /**
     * Reads the position's fields and returns them in a fixed order, with some values derived or
     * zeroed depending on whether the position is a codice fiscale and on D03401.
     */
    @Override
    public Vector<Double> getAD() throws Exception {

        Vector<Double> variabiliAD;
        variabiliAD = new Vector<Double>();

        double FL_ESE_COLLET = 0.0;
        double SOCI_NORM = 0.0;
        double MODATT_CONSULENZA_CLINIC_P_PLURI = 0.0;
        double MODATT_FORMAZ_P_PLURI = 0.0;
        double MODATT_ORGANIZ_P_PLURI = 0.0;
        double MODATT_PREVEN_SALUTE_P_PLURI = 0.0;
        double MODATT_PSICOLOG_COMUNITA_P_PLURI = 0.0;
        double MODATT_PSICOLOG_GIURID_P_PLURI = 0.0;
        double PSICO_IND_FAM_COP_PLURI = 0.0;
        double QZ_MODATT_PSICOTER_GRP_P_PLURI = 0.0;

        double D03401 = getDoubleValue("D03401");
        double D04701 = getDoubleValue("D04701");
        double A00601_PROF_NEW = getDoubleValue("A00601_PROF_NEW");
        double D00802 = getDoubleValue("D00802");
        double D01302 = getDoubleValue("D01302");
        double D01202 = getDoubleValue("D01202");
        double D01002 = getDoubleValue("D01002");
        double D01102 = getDoubleValue("D01102");
        double D01502 = getDoubleValue("D01502");
        double Z00102 = getDoubleValue("Z00102");
        double Z00202 = getDoubleValue("Z00202");
        double Z00302 = getDoubleValue("Z00302");
        double Z00402 = getDoubleValue("Z00402");

        double FAT_CORR = 0.0;

        // After the codice fiscale branch below resets it, FL_ESE_COLLET ends up 1.0 only when
        // D04701 is positive and the position is not a codice fiscale.
        if (D04701 > 0.0)
            FL_ESE_COLLET = 1.0;

        // For a codice fiscale, SOCI_NORM stays 0. Otherwise it is A00601_PROF_NEW times the
        // association correction factor; for example, 3 with a factor of 0.8 gives 2.4.
        if (this.isCodFisc()) {
            FL_ESE_COLLET = 0.0;
            FattoreCorrettivoIndividuale fci = new FattoreCorrettivoIndividuale();
            FAT_CORR = fci.calcola(this);
            SOCI_NORM = 0.0;
        } else {
            FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
            FAT_CORR = fca.calcola(this, A00601_PROF_NEW);
            SOCI_NORM = A00601_PROF_NEW * FAT_CORR;
        }

        // The eight _P_PLURI values copy their fields only when D03401 is exactly 0; any other
        // value leaves all eight at 0.0. PSICO_IND_FAM_COP_PLURI sums three fields, so 10, 5 and 2
        // give 17.
        if (D03401 == 0.0) {
            MODATT_CONSULENZA_CLINIC_P_PLURI = D00802;
            MODATT_FORMAZ_P_PLURI = D01302;
            MODATT_ORGANIZ_P_PLURI = D01202;
            MODATT_PREVEN_SALUTE_P_PLURI = D01002;
            MODATT_PSICOLOG_COMUNITA_P_PLURI = D01102;
            MODATT_PSICOLOG_GIURID_P_PLURI = D01502;
            PSICO_IND_FAM_COP_PLURI = Z00102 + Z00202 + Z00302;
            QZ_MODATT_PSICOTER_GRP_P_PLURI = Z00402;
        }

        // The order of the addElement calls fixes each variable's index in the returned vector, so
        // reordering them changes which value sits at each position.
        variabiliAD.addElement(D03401);
        variabiliAD.addElement(FL_ESE_COLLET);
        variabiliAD.addElement(MODATT_CONSULENZA_CLINIC_P_PLURI);
        variabiliAD.addElement(MODATT_FORMAZ_P_PLURI);
        variabiliAD.addElement(MODATT_ORGANIZ_P_PLURI);
        variabiliAD.addElement(MODATT_PREVEN_SALUTE_P_PLURI);
        variabiliAD.addElement(MODATT_PSICOLOG_COMUNITA_P_PLURI);
        variabiliAD.addElement(MODATT_PSICOLOG_GIURID_P_PLURI);
        variabiliAD.addElement(PSICO_IND_FAM_COP_PLURI);
        variabiliAD.addElement(QZ_MODATT_PSICOTER_GRP_P_PLURI);
        variabiliAD.addElement(SOCI_NORM);

        return variabiliAD;
    }

    @Override
    public Vector getRegressione() throws Exception {
        Vector<Double> variabiliREG = new Vector<Double>();

        double Z00503 = getDoubleValue("Z00503");
        double D04601 = getDoubleValue("D04601");
        double D04401 = getDoubleValue("D04401");
        double D04501 = getDoubleValue("D04501");
        double D04701 = getDoubleValue("D04701");
        double AnnoInizioAtt = getDoubleValue("AnnoInizioAtt");
        double AnnoIscriz = getDoubleValue("AnnoIscriz");
        double A00601_PROF_NEW = getDoubleValue("A00601_PROF_NEW");

        double G00501 = getDoubleValue("G00501");
        double G00601 = getDoubleValue("G00601");
        double G00701 = getDoubleValue("G00701");
        double G00801 = getDoubleValue("G00801");
        double G00901 = getDoubleValue("G00901");
        double D00801 = getDoubleValue("D00801");
        double D01301 = getDoubleValue("D01301");
        double D01001 = getDoubleValue("D01001");
        double D01101 = getDoubleValue("D01101");
        double D01501 = getDoubleValue("D01501");
        double Z00301 = getDoubleValue("Z00301");
        double Z00201 = getDoubleValue("Z00201");
        double Z00401 = getDoubleValue("Z00401");
        double Z00101 = getDoubleValue("Z00101");

        double S_CONS_ALSPE = 0.0;
        double S_MODATT_CONSULENZA_CLINIC_N = 0.0;
        double S_MODATT_FORMAZ_N = 0.0;
        double S_MODATT_PREVEN_SALUTE_N = 0.0;
        double S_MODATT_PSICOLOG_COMUNITA_N = 0.0;
        double S_MODATT_PSICOLOG_GIURID_N = 0.0;
        double S_QZ_MODATT_PSICOTER_COP_N = 0.0;
        double S_QZ_MODATT_PSICOTER_FAM_N = 0.0;
        double S_QZ_MODATT_PSICOTER_GRP_N = 0.0;
        double S_QZ_MODATT_PSICOTER_IND_N = 0.0;
        double S_SPSLAVTERZ = 0.0;
        double S_TEFINOA4 = 0.0;
        double S_TEFINOA5 = 0.0;
        double S_TEFINOA6 = 0.0;
        double S_TEFINOA8 = 0.0;
        double S_TEMPO_A = 0.0;
        double S_TEMPO_A_DIFF = 0.0;
        double S_TEMPO_SC_0_2 = 0.0;
        double S_TOT_SPE = 0.0;

        double TOT_SPESE = 0.0;
        double PESO_SSN = 0.0;
        double COEFFPRIV = 0.0;
        double ETA_PROF = 0.0;
        double FAT_CORR2 = 0.0;
        double DIFF_PROV3 = 0.0;

        // TOT_SPESE is computed before the SSN weight because CalcoloSSNWK20U takes it as input.
        TOT_SPE formuleTotSpe = new TOT_SPE(posizione);
        TOT_SPESE = formuleTotSpe.getTOT_SPE();

        CalcoloSSNWK20U calcoloSSNWK20U = new CalcoloSSNWK20U(this, TOT_SPESE);

        PESO_SSN = calcoloSSNWK20U.getPESO_SSN();

        // For example, a PESO_SSN of 0.3 gives a COEFFPRIV of 0.7, and every S_ value below except
        // ETA-independent zeros is multiplied by it.
        COEFFPRIV = 1.0 - PESO_SSN;

        // The override replaces the derived COEFFPRIV entirely; it does not adjust it.
        if (posizione.containsKey(CalcoloWK20U.CODICE_INCREMENTO_COEFFPRIV))
            COEFFPRIV = getDoubleValue(CalcoloWK20U.CODICE_INCREMENTO_COEFFPRIV);

        double ANNO_CALCOLO = 2016.0;
        // The later of the two start years is subtracted from ANNO_CALCOLO and clamped at zero. A
        // later year three before ANNO_CALCOLO gives 3, and a year after ANNO_CALCOLO gives 0.
        ETA_PROF = max(0.0, ANNO_CALCOLO - (max(AnnoInizioAtt, AnnoIscriz)));

        // The correction factor is chosen the same way as in getAD. For associations, the
        // association version also receives A00601_PROF_NEW.
        if (isCodFisc()) {
            FattoreCorrettivoIndividuale fci = new FattoreCorrettivoIndividuale();
            FAT_CORR2 = fci.calcola(this);
        } else {
            FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
            FAT_CORR2 = fca.calcola(this, A00601_PROF_NEW);
        }

        // The provincial differential is looked up from the named resource keyed by B00101, then
        // rounded to four decimals with roundSas8.
        DIFF_PROV3 = getDifferenzialeProvinciale("WK20U_DIFFPROV_V1_F1.txt", true, true, "B00101", new String[]{"B00101"}, true);
        DIFF_PROV3 = CalcoliUtili.roundSas8(DIFF_PROV3, 4);

        // Each scaled value is its field sum times COEFFPRIV; for example, G00801 = 1000 and
        // G00901 = 500 with COEFFPRIV 0.7 give 1050.
        S_CONS_ALSPE = (G00801 + G00901) * COEFFPRIV;
        S_MODATT_CONSULENZA_CLINIC_N = D00801 * COEFFPRIV;
        S_MODATT_FORMAZ_N = D01301 * COEFFPRIV;
        S_MODATT_PREVEN_SALUTE_N = D01001 * COEFFPRIV;
        S_MODATT_PSICOLOG_COMUNITA_N = D01101 * COEFFPRIV;
        S_MODATT_PSICOLOG_GIURID_N = D01501 * COEFFPRIV;
        S_QZ_MODATT_PSICOTER_COP_N = Z00301 * COEFFPRIV;
        S_QZ_MODATT_PSICOTER_FAM_N = Z00201 * COEFFPRIV;
        S_QZ_MODATT_PSICOTER_GRP_N = Z00401 * COEFFPRIV;
        S_QZ_MODATT_PSICOTER_IND_N = Z00101 * COEFFPRIV;
        S_SPSLAVTERZ = (G00501 + G00601 + G00701) * COEFFPRIV;

        // FC stays 0.0 unless the individual test below passes, so S_TEMPO_SC_0_2 is always zero
        // for associations.
        double TEMPO_A = 0.0;
        double FC = 0.0;

        if (isCodFisc()) {

            // Individuals get FAT_CORR2 * 2400. Associations also multiply by A00601_PROF_NEW, so
            // a factor of 1.0 with 2 gives 4800.
            TEMPO_A = FAT_CORR2 * 2400;
            // All six conditions must hold together: the three G fields sum to zero, Z00503 is at
            // least 50, D04601 equals 1 and D04401, D04501 and D04701 are all zero.
            if ((G00501 + G00601 + G00701) == 0.0 && Z00503 >= 50.0 && D04601 == 1.0 && D04401 == 0.0 && D04501 == 0.0 && D04701 == 0.0)
                FC = 1.0;
        } else {
            TEMPO_A = FAT_CORR2 * 2400 * A00601_PROF_NEW;
        }
        S_TEMPO_A = TEMPO_A * COEFFPRIV;

        // The thresholds nest. ETA_PROF 3 fills S_TEFINOA4, 5, 6 and 8, while ETA_PROF 7 fills
        // only S_TEFINOA8. The lower bound always holds because ETA_PROF was clamped at zero.
        if (ETA_PROF >= 0.0 && ETA_PROF <= 4.0)
            S_TEFINOA4 = TEMPO_A * COEFFPRIV;
        if (ETA_PROF >= 0.0 && ETA_PROF <= 5.0)
            S_TEFINOA5 = TEMPO_A * COEFFPRIV;
        if (ETA_PROF >= 0.0 && ETA_PROF <= 6.0)
            S_TEFINOA6 = TEMPO_A * COEFFPRIV;
        if (ETA_PROF >= 0.0 && ETA_PROF <= 8.0)
            S_TEFINOA8 = TEMPO_A * COEFFPRIV;

        // For example, TEMPO_A 2400, DIFF_PROV3 1.05 and COEFFPRIV 1.0 give 2520.
        S_TEMPO_A_DIFF = TEMPO_A * DIFF_PROV3 * COEFFPRIV;

        // Z00503 is used as a percentage. TEMPO_A 2400, FC 1, Z00503 60 and COEFFPRIV 1.0 give
        // 1440, and only when ETA_PROF is at most 2.
        if (ETA_PROF >= 0.0 && ETA_PROF <= 2.0)
            S_TEMPO_SC_0_2 = TEMPO_A * FC * (Z00503 / 100.0) * COEFFPRIV;

        // Both terms are already scaled by COEFFPRIV, so the sum is not scaled again.
        S_TOT_SPE = S_CONS_ALSPE + S_SPSLAVTERZ;

        // As in getAD, the insertion order defines the index of each regression variable.
        variabiliREG.addElement(S_CONS_ALSPE);
        variabiliREG.addElement(S_MODATT_CONSULENZA_CLINIC_N);
        variabiliREG.addElement(S_MODATT_FORMAZ_N);
        variabiliREG.addElement(S_MODATT_PREVEN_SALUTE_N);
        variabiliREG.addElement(S_MODATT_PSICOLOG_COMUNITA_N);
        variabiliREG.addElement(S_MODATT_PSICOLOG_GIURID_N);
        variabiliREG.addElement(S_QZ_MODATT_PSICOTER_COP_N);
        variabiliREG.addElement(S_QZ_MODATT_PSICOTER_FAM_N);
        variabiliREG.addElement(S_QZ_MODATT_PSICOTER_GRP_N);
        variabiliREG.addElement(S_QZ_MODATT_PSICOTER_IND_N);
        variabiliREG.addElement(S_SPSLAVTERZ);
        variabiliREG.addElement(S_TEFINOA4);
        variabiliREG.addElement(S_TEFINOA5);
        variabiliREG.addElement(S_TEFINOA6);
        variabiliREG.addElement(S_TEFINOA8);
        variabiliREG.addElement(S_TEMPO_A);
        variabiliREG.addElement(S_TEMPO_A_DIFF);
        variabiliREG.addElement(S_TEMPO_SC_0_2);
        variabiliREG.addElement(S_TOT_SPE);

        return variabiliREG;

    }

    @Override
    public String getCodiceOldCampoOreSettimanali() {
        // Returns the position field code this study uses for the old weekly-hours field; D04301
        // below plays the same role for weeks in the year.
        return "D04201";
    }

    @Override
    public String getCodiceOldCampoSettimaneNellAnno() {
        return "D04301";
    }

    // Interfaccia IStudioConSconto
    @Override
    public boolean isApplicabile(Hashtable posizione) throws Exception {
        // Only the presence of FLAG_SCONTO_DISATTIVO matters; its value is never read.
        if (posizione.containsKey("FLAG_SCONTO_DISATTIVO"))
            return false;
        return true;
    }

    @Override
    public void applicaSconto(Hashtable posizione, Esito esito) throws Exception {

        // Forces COEFFPRIV to 1.0 for the recalculation, so the estimates ignore the SSN weight.
        Map mapValoriInc = new Hashtable();
        mapValoriInc.put(CalcoloWK20U.CODICE_INCREMENTO_COEFFPRIV, 1.0); // Nessuno
                                                                         // sconto

        Ricalcolo ricalcolo = new Ricalcolo();

        // The returned table holds the recalculated outputs, from which KGRIST and KGRIMI are read
        // below.
        Hashtable hashValori = ricalcolo.ricalcolo(mapValoriInc, posizione, false);

        double D03601_new_2 = getDoubleValue("D03601_new_2");
        double G00101 = getDoubleValue("G00101");

        // AMM_SSN is the smaller of D03601_new_2 and G00101, so it never exceeds G00101.
        double AMM_SSN = D03601_new_2;
        if (AMM_SSN > G00101)
            AMM_SSN = G00101;

        double STIMA_TEORICO_TOTALE = CalcoliUtili.getDoubleValue("KGRIST", hashValori);
        // For example, an estimate of 50000, an expected revenue of 40000 and AMM_SSN 5000 give
        // max(min(50000, 45000), 5000) = 45000. An estimate of 3000 would give 5000, since AMM_SSN
        // is the floor.
        double COMPENSO_TEORICO = Math.max(Math.min(STIMA_TEORICO_TOTALE, esito.getRicavoAtteso() + AMM_SSN), AMM_SSN);
        double STIMA_MINIMO_TOTALE = CalcoliUtili.getDoubleValue("KGRIMI", hashValori);
        double COMPENSO_MINIMO = Math.max(Math.min(STIMA_MINIMO_TOTALE, esito.getRicavoMinimo() + AMM_SSN), AMM_SSN);

        // Math.round turns each compensation into the nearest whole value, with halves rounded up,
        // before it is stored in the Esito.
        esito.setRicavoAtteso(Math.round(COMPENSO_TEORICO));
        esito.setRicavoMinimo(Math.round(COMPENSO_MINIMO));
    }

    @Override
    public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
        return new CaricatoreMatriciRegrDirettoPerCluster(this);
    }

    @Override
    public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
        return new CalcoloDiscriminanteFunzioneFisher(this);
    }

    @Override
    protected TipologiaScorporo getTipologiaScorporo() {
        // With SCORPORO_ASSENTE declared, the scorporo-related module getters below all return
        // null.
        return TipologiaScorporo.SCORPORO_ASSENTE;
    }

    @Override
    protected IAggiCalcolabili getModuloAggiCalcolabili() {
        return null;
    }

    @Override
    protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
        return null;
    }

    @Override
    protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
        return null;
    }

    @Override
    protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
        return null;
    }

    @Override
    public CaricatoreVentili getModuloCaricatoreVentili() {
        return new CaricatoreVentiliDiretto(this);
    }

    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        return null;
    }

}
