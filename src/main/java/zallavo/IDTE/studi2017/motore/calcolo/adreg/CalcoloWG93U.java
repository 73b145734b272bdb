/*
 * Produces the ordered variable lists for this study: getAD emits ADD_N, a derived MONO_STUDI_P
 * and five fields read as-is. getRegressione picks one of two formula sets from tipoReddito, 1 or
 * 2. Each set turns a correction factor times 2400 times a head count into a time variable,
 * choosing the individual or the associations factor by isCodFisc. Through IStudioConOreSettimane
 * the class also supplies two field codes, for weekly hours and weeks in the year.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2017;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.associazioni.FattoreCorrettivoAssociazioni;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.individuale.FattoreCorrettivoIndividuale;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConOreSettimane;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Versione specifica tecnica: WG93U 2016 - Versione 1_1
 */
public class CalcoloWG93U extends CalcoloV2017 implements IStudioConOreSettimane {

    public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WG93U 2016 - Versione 1_1.xls";

    /**
     * Hands the position table to CalcoloV2017 unchanged and adds no state of its own.
     */
    public CalcoloWG93U(Hashtable posizione) throws Exception {
        super(posizione);
    }

    /**
     * Returns 7 values: ADD_N, MONO_STUDI_P, then the five Z fields in the order they are read.
     */
    @Override
    public Vector getAD() throws Exception {

        Vector<Double> variabiliAD = new Vector<>();

        //Calcola ADD_N
        double ADD_N = getNumeroAddetti().getADD_N(this);
        variabiliAD.add(ADD_N);

        //Relativo alle altre variabili di worksheet studio
        double MONO_STUDI_P = 0.0;
        double D03901 = getDoubleValue("D03901");
        double Z03201 = getDoubleValue("Z03201");

        // Applies only strictly above 50: D03901 60 and Z03201 80 give 60*80/100 = 48, while a
        // D03901 of exactly 50 leaves 0.
        if (D03901 > 50) {
            MONO_STUDI_P = D03901 * Z03201 / 100;
        }
        variabiliAD.add(MONO_STUDI_P);

        //PROD_TIPO_DESIGN_IND_P
        double QZ_TIPSPE_DESIGN_IND_P = getDoubleValue("Z00101");
        variabiliAD.add(QZ_TIPSPE_DESIGN_IND_P);

        //PROD_TIPO_DESIGN_INT_P
        double QZ_TIPSPE_DESIGN_INT_P = getDoubleValue("Z00701");
        variabiliAD.add(QZ_TIPSPE_DESIGN_INT_P);

        //PROD_TIPO_DESIGN_MODA_P
        double QZ_TIPSPE_DESIGN_MODA_P = getDoubleValue("Z01001");
        variabiliAD.add(QZ_TIPSPE_DESIGN_MODA_P);

        //PROD_TIPO_DESIGN_COM_P
        double QZ_TIPSPE_DESIGN_COM_P = getDoubleValue("Z01301");
        variabiliAD.add(QZ_TIPSPE_DESIGN_COM_P);

        //Calcola variabili da MODATT_DESIGN_ARTIG_P
        double QZ_MODATT_DESIGN_ARTIG_P = getDoubleValue("Z02701");
        variabiliAD.add(QZ_MODATT_DESIGN_ARTIG_P);
        return variabiliAD;
    }

    /**
     *
     * @return variabili di regressione previste dallo studio
     * @throws Exception
     */
    @Override
    public Vector getRegressione() throws Exception {

        Vector<Double> variabiliReg = new Vector<Double>();

        // tipoReddito is inherited state. Any value other than 1 or 2 aborts with an exception
        // naming that value and the study code, so no partial list is returned.
        if (this.tipoReddito == 1) {
            // Both helpers append into variabiliReg and return that same Vector, so their return
            // value is not needed here.
            calcolaRegressioneImpresa(variabiliReg);
        } else if (this.tipoReddito == 2) {
            calcolaRegressioneProfessionisti(variabiliReg);
        } else {
            throw new Exception("Valore tipo reddito non valido: " + this.tipoReddito + ", Studio : " + getCodiceStudio());
        }

        return variabiliReg;
    }

    /**
     * Appends 10 values: three cost terms, TEMPO_I, TOTSER_CAN_OMAG_LIB_EURO, two powers of
     * TOT_COSTI and three VBS terms weighted by POND.
     */
    private Vector<Double> calcolaRegressioneImpresa(Vector<Double> variabiliReg) throws Exception {

        //Assegna Formule
        ICosti formuleCosti = getCosti();

        //Assegna Variabile da originale a FORMULA
        double POND = getPonderazioneMesi();
        double VBS_EURO = getVbs().getVBS_EURO();
        //Richiama metodi per CALCOLO FORMULA
        double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
        variabiliReg.add(AL_COSTI_SPS_EURO);

        //Richiama metodi per CALCOLO FORMULA
        double CE_SPS_DIP_EURO = formuleCosti.getMAX_CE_SPS_DIP_EURO();
        variabiliReg.add(CE_SPS_DIP_EURO);

        //Richiama metodi per CALCOLO FORMULA
        double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
        variabiliReg.add(CVPROD_POS_EURO);

        //Richiama metodi per CALCOLO VAR da original
        double TEMPO_I = 0;
        double A00601_NEW = getDoubleValue("A00601_NEW");
        double A00701_NEW = getDoubleValue("A00701_NEW");
        double A00801_NEW = getDoubleValue("A00801_NEW");
        double A00901_NEW = getDoubleValue("A00901_NEW");
        double A01001_NEW = getDoubleValue("A01001_NEW");

        // In the individual case the head count is 1 plus A00601_NEW, A00701_NEW and A00801_NEW,
        // so it is at least 1 for non-negative inputs. For example, A00601_NEW 1 with a factor of
        // 1 gives 2400*2 = 4800.
        if (isCodFisc()) {
            double dividendo = 1 + A00601_NEW + A00701_NEW + A00801_NEW;
            FattoreCorrettivoIndividuale fci = new FattoreCorrettivoIndividuale();
            double IFAT_CORR = fci.calcola(this, this, dividendo);
            TEMPO_I = IFAT_CORR * 2400 * dividendo;
        } else {
            // Otherwise the count has no added 1 and uses A00901_NEW and A01001_NEW in place of
            // A00601_NEW, so a count of 0 gives a TEMPO_I of 0 whatever the factor.
            double familiariSociOAssociati = A00701_NEW + A00801_NEW + A00901_NEW + A01001_NEW;
            FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
            double IFAT_CORR = fca.calcola(this, this, familiariSociOAssociati);
            TEMPO_I = IFAT_CORR * 2400 * familiariSociOAssociati;
        }

        variabiliReg.add(TEMPO_I);

        double TOTSER_CAN_OMAG_LIB_EURO = formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO();
        variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO);

        // TOT_COSTI itself is not appended, only its 0.96 and 0.99 powers; a TOT_COSTI of 0 gives
        // 0 for both.
        double TOT_COSTI = formuleCosti.getTOT_COSTI(CVPROD_POS_EURO);

        //Calcola TOT_COSTI_096
        double TOT_COSTI_096 = Math.pow(TOT_COSTI, 0.96);
        variabiliReg.add(TOT_COSTI_096);

        //Calcola TOT_COSTI_099
        double TOT_COSTI_099 = Math.pow(TOT_COSTI, 0.99);
        variabiliReg.add(TOT_COSTI_099);

        //Calcolo delle Variabile vbs

        //Vbs03_euro
        double VBS_03_EURO = Math.pow(VBS_EURO, 0.3) * POND;
        variabiliReg.add(VBS_03_EURO);

        //Vbs05
        double VBS_05_EURO = Math.pow(VBS_EURO, 0.5) * POND;
        variabiliReg.add(VBS_05_EURO);

        //VBS_POND_EURO
        double VBS_POND_EURO = VBS_EURO * POND;
        variabiliReg.add(VBS_POND_EURO);

        return variabiliReg;
    }

    /**
     * Appends 6 values built from G fields and the time estimate, using G01401 in place of
     * getVbs() for the revenue term.
     */
    private Vector<Double> calcolaRegressioneProfessionisti(Vector<Double> variabiliReg) throws Exception {

        //Assegna Variabile da originale a FORMULA
        double POND = getPonderazioneMesi();
        double G00801 = getDoubleValue("G00801");
        double G00901 = getDoubleValue("G00901");
        double G00501 = getDoubleValue("G00501");
        double G00601 = getDoubleValue("G00601");
        double G00701 = getDoubleValue("G00701");
        double G01401 = getDoubleValue("G01401");
        double D06701 = getDoubleValue("D06701");
        double A00601_PROF_NEW = getDoubleValue("A00601_PROF_NEW");

        //Calcola CONS_ALSPE
        double CONS_ALSPE = G00801 + G00901;
        variabiliReg.add(CONS_ALSPE);

        //Calcola SPSLAVTERZ
        double SPSLAVTERZ = G00501 + G00601 + G00701;
        variabiliReg.add(SPSLAVTERZ);

        //Calcola TEMPO_A
        double TEMPO_A = 0.0;

        // The individual case uses a count of 1, so TEMPO_A is the factor times 2400; the
        // associations case scales it by A00601_PROF_NEW.
        if (isCodFisc()) {
            FattoreCorrettivoIndividuale fci = new FattoreCorrettivoIndividuale();
            double FAT_CORR = fci.calcola(this, this, 1.0);
            TEMPO_A = FAT_CORR * 2400;
        } else {
            FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
            double FAT_CORR = fca.calcola(this, this, A00601_PROF_NEW);
            TEMPO_A = FAT_CORR * 2400 * A00601_PROF_NEW;
        }

        //Calcola TEMPO_REG
        double TEMPO_REG = TEMPO_A * (100 - D06701) / 100;
        if (TEMPO_REG < 0.0) {
            TEMPO_REG = TEMPO_A;
        }

        variabiliReg.add(TEMPO_REG);

        //Calcola TOT_SPE
        double TOT_SPE = G00501 + G00601 + G00701 + G00801 + G00901;
        variabiliReg.add(TOT_SPE);

        //Calcola TOT_SPE_096
        double TOT_SPE_096 = Math.pow(TOT_SPE, 0.96);
        variabiliReg.add(TOT_SPE_096);

        //Calcola VBS_PROF
        double VBS_PROF = G01401 * POND;
        variabiliReg.add(VBS_PROF);

        return variabiliReg;
    }

    /**
     * Fixed field code supplied through IStudioConOreSettimane for the weekly-hours value.
     */
    @Override
    public String getCodiceOldCampoOreSettimanali() {
        return "D05801";
    }

    /**
     * Fixed field code supplied through IStudioConOreSettimane for the weeks-in-the-year value.
     */
    @Override
    public String getCodiceOldCampoSettimaneNellAnno() {
        return "D05901";
    }

    /**
     * Returns null rather than an empty array, so the base class receives no progressive list for
     * this study.
     */
    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        return null;
    }
}
