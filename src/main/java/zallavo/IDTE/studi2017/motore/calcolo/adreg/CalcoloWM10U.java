/*
 * Builds the two input vectors and selects the calculation modules that the inherited Calcolo
 * engine needs for WM10U. getAD returns ten values read from the position map, three of them sums
 * of related fields. getRegressione returns twenty-five values: accounting elements, CVPROD with
 * an override and several caps, VBS transforms scaled by month weighting, and an
 * intermediated-sales volume. Both methods identify values only by position, so the order of
 * addElement calls is part of their contract. The remaining overrides return the matrix loader,
 * the Fisher discriminant, the scorporo type and modules, the ventili loader, and the regression
 * progressives to split.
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
import zallavo.IDTE.studi2017.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDiretto;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.ALTS_CAN_OMAG_LIB_DIP;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.AL_COSTI_SPS;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CE_SERVIZI;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.ICVPROD;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.TOTSER_CAN_OMAG_LIB;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiA19;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Calcolo per WM10U
 */
public class CalcoloWM10U extends Calcolo {

	/*
     * Versione della specifica tecnica "Specifica Tecnica WM10U 2014 - Versione 1_2.xls"
     */
    public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WM10U 2014 - Versione 1_2.xls";

    /**
     * Hands the position map to Calcolo, which keeps it as posizione; every getter below reads its
     * inputs from that map.
     */
    public CalcoloWM10U(Hashtable posizione) throws Exception {
        super(posizione);
    }

    @Override
    public Vector<Double> getAD() throws Exception {
        // The vector has a fixed layout: six single fields D00301 to D00801, then three grouped
        // totals, then Z00102.
        Vector<Double> variabiliAD = new Vector<Double>();
        double D00101 = getDoubleValue("D00101");
        double D00201 = getDoubleValue("D00201");
        double D01001 = getDoubleValue("D01001");
        double D01201 = getDoubleValue("D01201");
        double D01101 = getDoubleValue("D01101");
        double D01301 = getDoubleValue("D01301");
        double D01401 = getDoubleValue("D01401");
        double D00301 = getDoubleValue("D00301");
        double D00401 = getDoubleValue("D00401");
        double D00501 = getDoubleValue("D00501");
        double D00601 = getDoubleValue("D00601");
        double D00701 = getDoubleValue("D00701");
        double D00801 = getDoubleValue("D00801");
        double Z00102 = getDoubleValue("Z00102");
        // Each group total is a plain sum, for example D00101 = 30 and D00201 = 20 give
        // BANCO_E_LIBERO_SERVIZIO_P = 50.
        double BANCO_E_LIBERO_SERVIZIO_P = D00101 + D00201;
        double MERCE_RIC_ACCESS_AUTO_P = D01001 + D01201;
        double MERCE_RIC_ACCESS_MOTO_P = D01101 + D01301 + D01401;
        variabiliAD.addElement(D00301);
        variabiliAD.addElement(D00401);
        variabiliAD.addElement(D00501);
        variabiliAD.addElement(D00601);
        variabiliAD.addElement(D00701);
        variabiliAD.addElement(D00801);
        variabiliAD.addElement(BANCO_E_LIBERO_SERVIZIO_P);
        variabiliAD.addElement(MERCE_RIC_ACCESS_AUTO_P);
        variabiliAD.addElement(MERCE_RIC_ACCESS_MOTO_P);
        variabiliAD.addElement(Z00102);
        return variabiliAD;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Vector getRegressione() throws Exception {
        Vector<Double> variabiliREG = new Vector<Double>();
            // pond weights SOCI_COL_N and every VBS term below.
            double pond = getPonderazioneMesi(); 
            // The municipal differential is summed from diffsmcomp2.txt over the B00101 units,
            // then rounded to four decimals, and later scales SOCI_COL_N into SOCI_COL_RETR.
            double sommaDifferenzialiComunali = getSommaDifferenzialiComunali("diffsmcomp2.txt", "B00101", new String[]{"B00101"}, false);	    
            double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);
        // Every derived variable starts at zero and is overwritten below before it is added to the
        // vector.
        double ALTS_CAN_OMAG_LIB_EURO = 0;
        double AL_COSTI_SPS_EURO = 0;
        double CE_SERVIZI_EURO = 0;
        double CE_SPS_DIP_EURO = 0;
        double CVMIN_130000 = 0;
        double CVMIN_50000 = 0;
        double CVMIN_500000 = 0;
        double CVMIN_60000 = 0;
        double CVMIN_80000 = 0;
        double CVMIN_90000 = 0;
        double CVPROD_POS_EURO = 0;
        double CVP_CC124 = 0;
        double SOCI_COL_N = 0;
        double SOCI_COL_RETR = 0;
        double TOTSER_CAN_OMAG_LIB_EURO = 0;
        double VBS_04_EURO = 0;
        double VBS_05_EURO = 0;
        double VBS_06_EURO = 0;
        double VBS_07_EURO = 0;
        double VBS_08_EURO = 0;
        double VBS_LOG = 0;
        double VBS_POND_EURO = 0;
        double VOLUME_INTERM_LOG = 0;
        double VOLUME_INTERM_MIN300 = 0;
        double VOLUME_VEN_INTERM_M_EURO = 0;
        double VOLUME_VEN_INTERM_PROD_EURO = 0;
        double VOL_INTERMEDIATO_VENDITE_EURO = 0;

        double D05501 = getDoubleValue("D05501");
        double D05601 = getDoubleValue("D05601");
        double D05701 = getDoubleValue("D05701");
        double D05801 = getDoubleValue("D05801");
        double D05901 = getDoubleValue("D05901");
        double D06001 = getDoubleValue("D06001");
        double D06101 = getDoubleValue("D06101");
        double D06201 = getDoubleValue("D06201");
        double D06301 = getDoubleValue("D06301");
        double D06401 = getDoubleValue("D06401");
        double D06501 = getDoubleValue("D06501");
        double D06601 = getDoubleValue("D06601");
        double D06701 = getDoubleValue("D06701");
        double D06801 = getDoubleValue("D06801");
        // Each accounting element is built from the same posizione map; the boolean flags are
        // passed to both the constructor and the getter of AL_COSTI_SPS and CE_SPS_DIP.
        ALTS_CAN_OMAG_LIB_DIP altsCanOmagLibDip = new ALTS_CAN_OMAG_LIB_DIP(posizione);
        ALTS_CAN_OMAG_LIB_EURO = altsCanOmagLibDip.getALTS_CAN_OMAG_LIB_DIP_EURO();
        AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione, true);
        AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(true);
        CE_SERVIZI ceServizi = new CE_SERVIZI(posizione);
        CE_SERVIZI_EURO = ceServizi.getCE_SERVIZI_EURO();
        CE_SPS_DIP ceSpsDip = new CE_SPS_DIP(posizione, true);
        CE_SPS_DIP_EURO = ceSpsDip.getMAX_CE_SPS_DIP_EURO(true);
        ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(posizione);
        CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();
        // If KNNUCV is present and equals "-1", KNMACV is added to the computed CVPROD: 40000 plus
        // 5000 gives 45000. For any other case the computed value is discarded and replaced by the
        // KNNUCV value.
        if ((posizione.get("KNNUCV") != null) && (((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1"))) {
            CVPROD_POS_EURO = CVPROD_POS_EURO + getDoubleValue("KNMACV");
        } else {
            CVPROD_POS_EURO = getDoubleValue("KNNUCV");
        }
       	
        // The caps use the CVPROD after the KNNUCV choice, for example 70000 gives 50000, 60000,
        // 70000, 70000, 70000 and 70000 for the 50000, 60000, 80000, 90000, 130000 and 500000
        // caps.
        CVMIN_130000 = Math.min(CVPROD_POS_EURO, 130000);
        CVMIN_50000 = Math.min(CVPROD_POS_EURO, 50000);
        CVMIN_500000 = Math.min(CVPROD_POS_EURO, 500000);
        CVMIN_60000 = Math.min(CVPROD_POS_EURO, 60000);
        CVMIN_80000 = Math.min(CVPROD_POS_EURO, 80000);
        CVMIN_90000 = Math.min(CVPROD_POS_EURO, 90000);
            // The territorial weights come from sm21ter.txt over the B00101 units; only indexes 0,
            // 1 and 3 are used, and the whole array is also stored through impostaTerrPonderata.
            double[] TERPOND = getClustersTerritoriali("sm21ter.txt", "B00101", new String[]{"B00101"}, false, true);
            double n1 = TERPOND[0];	
            double n2 = TERPOND[1];
            double n4 = TERPOND[3]; 	    
            double n = getUnitaLocaliCompilate(new String[]{"B00101"});
    	    
            // imposta la territorialita' ponderata
            impostaTerrPonderata(TERPOND);
    	    
            // CVPROD is spread over the share of territorial clusters 1, 2 and 4 per compiled
            // unit: 100000 × (0.5 + 0.3 + 0.2) / 1 gives 100000. Because this is double division,
            // n = 0 yields Infinity or NaN instead of an exception.
            CVP_CC124 = new Double((CVPROD_POS_EURO * (n1 + n2 + n4)) / n).doubleValue();
        NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
        // SOCI_COL_RETR is the month-weighted count multiplied by the rounded differential, so a
        // zero differential makes it zero.
        SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);
        SOCI_COL_RETR = SOCI_COL_N * df2ret;
        TOTSER_CAN_OMAG_LIB totserCanOmagLib = new TOTSER_CAN_OMAG_LIB(posizione);
        TOTSER_CAN_OMAG_LIB_EURO = totserCanOmagLib.getTOTSER_CAN_OMAG_LIB_2();
        VBS vbs = new VBS(posizione);
        // Each root-like power is taken on the unweighted VBS and the weight is applied
        // afterwards; VBS 10000 with pond 1 gives 100 for the 0.5 power. Math.pow returns NaN for
        // a negative VBS with these fractional exponents.
        VBS_04_EURO = Math.pow(vbs.getVBS_EURO(), 0.4) * pond;
        VBS_05_EURO = Math.pow(vbs.getVBS_EURO(), 0.5) * pond;
        VBS_06_EURO = Math.pow(vbs.getVBS_EURO(), 0.6) * pond;
        VBS_07_EURO = Math.pow(vbs.getVBS_EURO(), 0.7) * pond;
        VBS_08_EURO = Math.pow(vbs.getVBS_EURO(), 0.8) * pond;
        // The floor of 1 keeps the logarithm at zero or above, for example VBS 1000 gives 3 × pond
        // and VBS 0 gives 0.
        VBS_LOG = Math.log10(MAX(1, vbs.getVBS_EURO())) * pond;
        VBS_POND_EURO = vbs.getVBS_EURO() * pond;

        // Goods sold through intermediation and products sold through intermediation are summed
        // separately from D055–D059 and D060–D068.
        VOLUME_VEN_INTERM_M_EURO = D05501 + D05601 + D05701 + D05801 + D05901;
        VOLUME_VEN_INTERM_PROD_EURO = D06001 + D06101 + D06201 + D06301 + D06401
                + D06501 + D06601 + D06701 + D06801;

        // The larger of the two sums is used: 120000 against 90000 gives 120000, whose log10 is
        // about 5.08 and whose 300000 cap leaves it unchanged.
        VOL_INTERMEDIATO_VENDITE_EURO = MAX(VOLUME_VEN_INTERM_M_EURO, VOLUME_VEN_INTERM_PROD_EURO);
        VOLUME_INTERM_LOG = Math.log10(MAX(1, VOL_INTERMEDIATO_VENDITE_EURO));
        VOLUME_INTERM_MIN300 = MIN(VOL_INTERMEDIATO_VENDITE_EURO, 300000);
        // Twenty-five values are added in this fixed order, which is the order their positions
        // refer to.
        variabiliREG.addElement(ALTS_CAN_OMAG_LIB_EURO);
        variabiliREG.addElement(AL_COSTI_SPS_EURO);
        variabiliREG.addElement(CE_SERVIZI_EURO);
        variabiliREG.addElement(CE_SPS_DIP_EURO);
        variabiliREG.addElement(CVMIN_130000);
        variabiliREG.addElement(CVMIN_50000);
        variabiliREG.addElement(CVMIN_500000);
        variabiliREG.addElement(CVMIN_60000);
        variabiliREG.addElement(CVMIN_80000);
        variabiliREG.addElement(CVMIN_90000);
        variabiliREG.addElement(CVPROD_POS_EURO);
        variabiliREG.addElement(CVP_CC124);
        variabiliREG.addElement(SOCI_COL_N);
        variabiliREG.addElement(SOCI_COL_RETR);
        variabiliREG.addElement(TOTSER_CAN_OMAG_LIB_EURO);
        variabiliREG.addElement(VBS_04_EURO);
        variabiliREG.addElement(VBS_05_EURO);
        variabiliREG.addElement(VBS_06_EURO);
        variabiliREG.addElement(VBS_07_EURO);
        variabiliREG.addElement(VBS_08_EURO);
        variabiliREG.addElement(VBS_LOG);
        variabiliREG.addElement(VBS_POND_EURO);
        variabiliREG.addElement(VOLUME_INTERM_LOG);
        variabiliREG.addElement(VOLUME_INTERM_MIN300);
        variabiliREG.addElement(VOL_INTERMEDIATO_VENDITE_EURO);
        return variabiliREG;
    }
    
    /**
     * The matrix loader, discriminant and ventili loader each receive this calculation instance
     * and are created again on every call.
     */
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
		// Scorporo is applied only to regression values, not to the discriminant inputs.
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	/**
	 * The aggi modules mix spec classes: calculability and coefficient follow the 2014 spec, while
	 * field saving follows the 2013 one.
	 */
	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili() {
		AggiCalcolabiliSpecificaTecnicaAggi2014 aggiCalcolabili = new AggiCalcolabiliSpecificaTecnicaAggi2014(this);
		return aggiCalcolabili;
	}

	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		// Unlike the other modules, the saver and the splitting method are built without a
		// reference to this calculation.
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}

	@Override
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
		return new CoefficienteScorporoSpecificaTecnicaAggi2014(this);
	}

	@Override
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
		return new MetodologiaScorporaValoriNoApprox();
	}
	
	@Override
	public CaricatoreVentili getModuloCaricatoreVentili() {
		return new CaricatoreVentiliDiretto(this);
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Progressives 13 and 14 select regression variables by position, so reordering the
		// additions in getRegressione changes which values are split.
		return new int[] { 13, 14 };
	}
}
