/*
 * Builds the input vectors for one taxpayer position in a sector calculation, then names the
 * modules the inherited Calcolo logic should use. getAD copies thirty declared fields straight
 * from the position and adds one flag built from C00801. getRegressione derives ten regression
 * variables from costs, production value, employee counts and revenue (VBS), most of them weighted
 * by the months factor. The remaining overrides each return a new module bound to this instance,
 * or a fixed setting, and limit scorporo to the regression side and to one variable.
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
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.ICVPROD;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiA19;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWD27U extends Calcolo {

    /**
     * Names the technical specification whose variable formulas this class follows.
     */
    public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WD27U 2014 - Versione 1_2.xls";

    /**
     * The position map is handed to Calcolo; every later getDoubleValue call and every helper
     * built on posizione reads its declared codes from this map.
     */
    public CalcoloWD27U(Hashtable posizione) throws Exception {
        super(posizione);

    }

    /**
     * Returns thirty-one values: thirty fields in a fixed order, then AM_COMU_SN last, so adding
     * or reordering an element shifts every later position in the vector.
     */
    @Override
    public Vector<Double> getAD() throws Exception {
        Vector<Double> variabiliAD = new Vector<>();
        double AM_COMU_SN = 0;
        double C00801 = getDoubleValue("C00801");
        // Wrapping in new Double and unboxing back to double gives the same value that
        // getDoubleValue returned.
        double C00101 = new Double(getDoubleValue("C00101"));
        double C00201 = new Double(getDoubleValue("C00201"));
        double C00501 = new Double(getDoubleValue("C00501"));
        double C00601 = new Double(getDoubleValue("C00601"));
        double C01801 = new Double(getDoubleValue("C01801"));
        double D00101 = new Double(getDoubleValue("D00101"));
        double D00201 = new Double(getDoubleValue("D00201"));
        double D00301 = new Double(getDoubleValue("D00301"));
        double D00401 = new Double(getDoubleValue("D00401"));
        double D00601 = new Double(getDoubleValue("D00601"));
        double D00701 = new Double(getDoubleValue("D00701"));
        double D00801 = new Double(getDoubleValue("D00801"));
        double D00901 = new Double(getDoubleValue("D00901"));
        double D00902 = new Double(getDoubleValue("D00902"));
        double D01001 = new Double(getDoubleValue("D01001"));
        double D01002 = new Double(getDoubleValue("D01002"));
        double D01101 = new Double(getDoubleValue("D01101"));
        double D01102 = new Double(getDoubleValue("D01102"));
        double D01201 = new Double(getDoubleValue("D01201"));
        double D01301 = new Double(getDoubleValue("D01301"));
        double D01501 = new Double(getDoubleValue("D01501"));
        double D01701 = new Double(getDoubleValue("D01701"));
        double D01801 = new Double(getDoubleValue("D01801"));
        double D01901 = new Double(getDoubleValue("D01901"));
        double D02001 = new Double(getDoubleValue("D02001"));
        double D02101 = new Double(getDoubleValue("D02101"));
        double D02201 = new Double(getDoubleValue("D02201"));
        double D02401 = new Double(getDoubleValue("D02401"));
        double D02501 = new Double(getDoubleValue("D02501"));
        double E01201 = new Double(getDoubleValue("E01201"));

        // The flag is 1 only when C00801 is exactly 1.0; any other value, such as 0, 2 or 0.5,
        // leaves it at 0.
        if (C00801 == 1) {
            AM_COMU_SN = 1;
        }


        // aggiungo parametri AD
        variabiliAD.addElement(C00101);
        variabiliAD.addElement(C00201);
        variabiliAD.addElement(C00501);
        variabiliAD.addElement(C00601);
        variabiliAD.addElement(C01801);
        variabiliAD.addElement(D00101);
        variabiliAD.addElement(D00201);
        variabiliAD.addElement(D00301);
        variabiliAD.addElement(D00401);
        variabiliAD.addElement(D00601);
        variabiliAD.addElement(D00701);
        variabiliAD.addElement(D00801);
        variabiliAD.addElement(D00901);
        variabiliAD.addElement(D00902);
        variabiliAD.addElement(D01001);
        variabiliAD.addElement(D01002);
        variabiliAD.addElement(D01101);
        variabiliAD.addElement(D01102);
        variabiliAD.addElement(D01201);
        variabiliAD.addElement(D01301);
        variabiliAD.addElement(D01501);
        variabiliAD.addElement(D01701);
        variabiliAD.addElement(D01801);
        variabiliAD.addElement(D01901);
        variabiliAD.addElement(D02001);
        variabiliAD.addElement(D02101);
        variabiliAD.addElement(D02201);
        variabiliAD.addElement(D02401);
        variabiliAD.addElement(D02501);
        variabiliAD.addElement(E01201);

        //AM_COMU_SN
        variabiliAD.addElement(AM_COMU_SN);

        return variabiliAD;

    }

    /**
     * Builds ten regression variables in a fixed order; pond is the months-weighting factor used
     * for SOCI_COL_N and for every VBS term.
     */
    @Override
    public Vector getRegressione() throws Exception {
        Vector<Double> variabiliREG = new Vector<>();
        double pond = getPonderazioneMesi();
        double AL_COSTI_SPS_EURO = 0;
        double CVPROD_POS_EURO = 0;
        double CVMIN_50000 = 0;
        double SOCI_COL_N = 0;
        double SOCI_COL_RETR = 0;
        double TOT_COSTI = 0;
        double TOT_COSTI_098 = 0;
        double VBS_EURO = 0;
        double VBS_02_POND_EURO = 0;
        double VBS_03_POND_EURO = 0;
        double VBS_04_POND_EURO = 0;
        double VBS_07_POND_EURO_150000 = 0;
        double VBS_LOG1 = 0;

        // AL_COSTI_SPS_EURO
        AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione, true);
        // Total of the costs for services and other expense items in euro, taken with the flags
        // set to true exactly as the helper expects them.
        AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(true);


        // CVPROD_POS_EURO

        ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(posizione);
        // The service picks the CVPROD implementation for this position; its positive euro value
        // is used only when KNNUCV is "-1".
        CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();

        // KNNUCV == "-1": si aggiunge KNMACV, altrimenti vale KNNUCV
        if (posizione.get("KNNUCV") != null && ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1"))
            CVPROD_POS_EURO = CVPROD_POS_EURO + getDoubleValue("KNMACV");

        else CVPROD_POS_EURO = getDoubleValue("KNNUCV");


        // CVMIN_50000
        CVMIN_50000 = MIN(CVPROD_POS_EURO, 50000);

        // SOCI_COL_N - da A19

        NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
        // Member and collaborator count from the A19 section, weighted by the same months factor.
        SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);


        //SOCI_COL_RETR

        double sommaDifferenzialiComunali = getSommaDifferenzialiComunali("diffsdcomp3.txt", "B00101", new String[]{"B00101"}, false);
        double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);
        SOCI_COL_RETR = SOCI_COL_N * df2ret;


        // TOT_COSTI_098
        TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
        // Raising the total cost to 0.98 dampens it slightly, so 10000 becomes about 8318; a
        // negative total makes Math.pow return NaN.
        TOT_COSTI_098 = Math.pow(TOT_COSTI, 0.98);


        // VBS_02_POND_EURO
        VBS vbs = new VBS(posizione);
        // VBS_EURO feeds all five VBS variables below.
        VBS_EURO = vbs.getVBS_EURO();

        // With VBS 100000 and pond 1, the 0.2, 0.3 and 0.4 powers give 10, about 31.6 and 100; a
        // negative VBS yields NaN.
        VBS_02_POND_EURO = Math.pow(VBS_EURO, 0.2) * pond;


        //VBS_03_POND_EURO
        VBS_03_POND_EURO = Math.pow(VBS_EURO, 0.3) * pond;


        // VBS_04_POND_EURO
        VBS_04_POND_EURO = Math.pow(VBS_EURO, 0.4) * pond;


        // VBS_07_POND_EURO_150000
        VBS_07_POND_EURO_150000 = Math.pow(MIN(VBS_EURO, 150000), 0.7) * pond;

        // VBS_LOG1
        VBS_LOG1 = Math.log10(VBS_EURO + 1) * pond;


        // aggiungo parametri REG
        //  AL_COSTI_SPS_EURO
        variabiliREG.addElement(AL_COSTI_SPS_EURO);

        // CVMIN_50000
        variabiliREG.addElement(CVMIN_50000);

        // CVPROD_POS_EURO
        variabiliREG.addElement(CVPROD_POS_EURO);

        // SOCI_COL_RETR
        variabiliREG.addElement(SOCI_COL_RETR);

        // TOT_COSTI_098
        variabiliREG.addElement(TOT_COSTI_098);

        // VBS_02_POND_EURO
        variabiliREG.addElement(VBS_02_POND_EURO);

        //VBS_03_POND_EURO
        variabiliREG.addElement(VBS_03_POND_EURO);


        // VBS_04_POND_EURO
        variabiliREG.addElement(VBS_04_POND_EURO);


        //VBS_07_POND_EURO_150000
        variabiliREG.addElement(VBS_07_POND_EURO_150000);

        //VBS_LOG1
        variabiliREG.addElement(VBS_LOG1);


        return variabiliREG;
    }

    /**
     * Each of these factory methods returns a new module built around this instance, so the module
     * can read the same position and vectors.
     */
    @Override
    public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
        return new CalcoloDiscriminanteFunzioneFisher(this);
    }

    @Override
    public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
        return new CaricatoreMatriciRegrDirettoPerCluster(this);
    }

    @Override
    public CaricatoreVentili getModuloCaricatoreVentili() {
        return new CaricatoreVentiliDirettoConCrisi(this);
    }

    @Override
    protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
        // Saving of the aggi fields follows the 2013 specification, while the calcolabilita and
        // coefficient modules below follow 2014.
        return new SalvaCampiAggiSpecificaTecnicaAggi2013();
    }

    @Override
    protected IAggiCalcolabili getModuloAggiCalcolabili() {
        AggiCalcolabiliSpecificaTecnicaAggi2014 aggiCalcolabili = new AggiCalcolabiliSpecificaTecnicaAggi2014(this);
        return aggiCalcolabili;
    }

    @Override
    protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
        return new CoefficienteScorporoSpecificaTecnicaAggi2014(this);
    }

    @Override
    protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
        // The values are split off without approximation.
        return new MetodologiaScorporaValoriNoApprox();
    }


    @Override
    protected TipologiaScorporo getTipologiaScorporo() {
        // Scorporo touches only the regression side and leaves the discriminant variables as they
        // are.
        return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
    }

    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        // The single index 4 points into the vector from getRegressione, so any reordering there
        // changes which variable gets scorporo.
        return new int[]{4};
    }

}
