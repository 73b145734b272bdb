/*
 * Supplies a concrete Calcolo: getAD puts thirteen of the fields it reads plus a derived 0/1 flag
 * into the discriminant vector. getRegressione builds six cost, VBS and staffing values from
 * accounting helpers created on the spot from posizione. The module getters choose what the base
 * class runs: CalcoloDiscriminanteFunzioneFisher, CaricatoreMatriciRegrDirettoPerCluster,
 * CaricatoreVentiliDirettoConCrisi and the aggi 2013/2014 modules. Separation applies only to the
 * regression side, through MetodologiaScorporaValoriNoApprox on the entry numbered in
 * getElencoProgressiviVariabiliRegressioneDaScorporare.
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
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPROD2015;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiA19;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWD24U extends Calcolo {

    public final static String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WD24U 2014 - Versione 1_2.xlsx";

    public CalcoloWD24U(Hashtable posizione) throws Exception {
        super(posizione);
    }

    /**
     * La specifica tecnica AD
     */
    @Override
    public Vector<Double> getAD() throws Exception {
        Vector<Double> variabiliAD = new Vector<>();

        // COMMIT_1_SN stays 0 unless C00501 is exactly 1; a value such as 2 or 0.5 leaves it at 0.
        // C00501 itself is never added to the vector.
        double COMMIT_1_SN = 0;

        double C00101 = getDoubleValue("C00101");
        double C00301 = getDoubleValue("C00301");
        double C00401 = getDoubleValue("C00401");
        double C00601 = getDoubleValue("C00601");
        double D00501 = getDoubleValue("D00501");
        double D01501 = getDoubleValue("D01501");
        double D02001 = getDoubleValue("D02001");
        double D02101 = getDoubleValue("D02101");
        double D02201 = getDoubleValue("D02201");
        double D02301 = getDoubleValue("D02301");
        double D02401 = getDoubleValue("D02401");
        double D02501 = getDoubleValue("D02501");
        double Z00201 = getDoubleValue("Z00201");
        double C00501 = getDoubleValue("C00501");

		if (C00501 == 1) {
			COMMIT_1_SN = 1;
		}

		// Append order, not read order, fixes the positions: the flag goes second to last, just
		// before Z00201.
		variabiliAD.addElement(C00101);
		variabiliAD.addElement(C00301);
		variabiliAD.addElement(C00401);
		variabiliAD.addElement(C00601);
		variabiliAD.addElement(D00501);
		variabiliAD.addElement(D01501);
		variabiliAD.addElement(D02001);
		variabiliAD.addElement(D02101);
		variabiliAD.addElement(D02201);
		variabiliAD.addElement(D02301);
		variabiliAD.addElement(D02401);
		variabiliAD.addElement(D02501);
		variabiliAD.addElement(COMMIT_1_SN);
		variabiliAD.addElement(Z00201);

		return variabiliAD;
    }

    /**
     * La specifica tecnica REGRESSIONE
     */
    @Override
    public Vector getRegressione() throws Exception {
        Vector<Double> variabiliREG = new Vector<>();
        // pond scales both VBS terms and is also passed to getSOCI_COL_N.
        double pond = getPonderazioneMesi();

        double AL_COSTI_SPS_EURO = 0;
        double CVPROD_POS_EURO = 0;
        double SOCI_COL_N = 0;
        double SOCI_COL_RETR = 0;
        double TOT_COSTI = 0;
        double VBS_EURO = 0;
        double VBS_02_EURO = 0;
        double VBS_LOG = 0;

        // Each accounting value comes from a fresh helper built on the posizione map; AL_COSTI_SPS
        // is both constructed and queried with true.
        AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione, true);
        AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(true);

        CVPROD2015 cvprod = new CVPROD2015(posizione);
        CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();
		// With KNNUCV equal to "-1" ignoring case, KNMACV is added on top of the CVPROD2015 value.
		if (posizione.get("KNNUCV") != null && ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
            CVPROD_POS_EURO += getDoubleValue("KNMACV");
        } else {
            CVPROD_POS_EURO = getDoubleValue("KNNUCV");
        }

        NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
        SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);

        // The differential is read from diffsdcomp3.txt keyed by B00101 and passed through
        // roundSas8 with 4. Only the product SOCI_COL_RETR is added to the vector, never
        // SOCI_COL_N on its own.
        double sommaDifferenzialiComunali = getSommaDifferenzialiComunali("diffsdcomp3.txt", "B00101", new String[] { "B00101" }, false);
        double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);

        SOCI_COL_RETR = SOCI_COL_N * df2ret;

        TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;

        VBS vbs = new VBS(posizione);
        VBS_EURO = vbs.getVBS_EURO();

        // Example with pond 1: VBS_EURO of 100000 gives 100000^0.2 = 10 and log10(100001) ≈ 5.0.
        // The +1 keeps the logarithm at 0 rather than negative infinity when VBS_EURO is 0.
        VBS_02_EURO = Math.pow(VBS_EURO, 0.2) * pond;
        VBS_LOG = Math.log10(VBS_EURO + 1) * pond;

        // The six entries go in this fixed order, and TOT_COSTI repeats the sum of the first two,
        // so changing one addend shifts both positions.
        variabiliREG.addElement(AL_COSTI_SPS_EURO);
		variabiliREG.addElement(CVPROD_POS_EURO);
		variabiliREG.addElement(SOCI_COL_RETR);
		variabiliREG.addElement(TOT_COSTI);
		variabiliREG.addElement(VBS_02_EURO);
		variabiliREG.addElement(VBS_LOG);

		return variabiliREG;
    }

    /**
     * Each module getter returns a new instance on every call; those taking this receive the
     * calculation itself as argument.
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
        return new MetodologiaScorporaValoriNoApprox();
    }

    /**
     * SCORPORO_SOLO_REGRESSIONE limits separation to the regression vector, where the entry
     * numbered below is taken from.
     */
    @Override
    protected TipologiaScorporo getTipologiaScorporo() {
        return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
    }

    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        return new int[] { 3 };
    }

}
