/*
 * Builds the two ordered variable vectors for WD21U from one declaration's field map (posizione)
 * and picks the modules the inherited Calcolo pipeline runs with them. getAD collects nine values:
 * seven fields read directly, a weighted employee count and a sum of seventeen D-fields.
 * getRegressione derives ten cost, CVPROD and power-scaled VBS values. In both vectors the append
 * order fixes each value's slot. The module overrides each hand back a new collaborator, and
 * scorporo is limited to regression variables 4 and 5.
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
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.AL_COSTI_SPS;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.ICVPROD;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiA19;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiWD21U;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWD21U extends Calcolo {

    public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WD21U 2014 - Versione 1_3.xls";

    public CalcoloWD21U(Hashtable posizione) throws Exception {
        super(posizione);
    }

    @Override
    public Vector<Double> getAD() throws Exception {
        Vector<Double> variabiliAD = new Vector<Double>();
        // In getAD the month weighting only feeds ADD_N; the other eight values are unweighted.
        double pond = getPonderazioneMesi();
        double ADD_N = 0;
        double MERCE_COMPONENTISTICA_P = 0;

            // ADD_N comes from the WD21U employee counter, weighted by pond and also dependent on
            // isCodFisc().
            NumeroAddettiWD21U numAddettiA19 = new NumeroAddettiWD21U(posizione);
            ADD_N=numAddettiA19.getADD_N(pond, isCodFisc());
            
            double D04001 = getDoubleValue( "D04001" );
    		double D04101 = getDoubleValue( "D04101" );
    		double D04201 = getDoubleValue( "D04201" );
    		double D04401 = getDoubleValue( "D04401" );
    		double D04301 = getDoubleValue( "D04301" );
    		double D04501 = getDoubleValue( "D04501" );
    		double D04601 = getDoubleValue( "D04601" );
    		double D04701 = getDoubleValue( "D04701" );
    		double D04801 = getDoubleValue( "D04801" );
    		double D04901 = getDoubleValue( "D04901" );
    		double D05001 = getDoubleValue( "D05001" );
    		double D05101 = getDoubleValue( "D05101" );
    		double D05201 = getDoubleValue( "D05201" );
    		double D05301 = getDoubleValue( "D05301" );
    		double D05401 = getDoubleValue( "D05401" );
    		double D05501 = getDoubleValue( "D05501" );
    		double D05601 = getDoubleValue( "D05601" );
    		// Sum of the seventeen fields D04001 to D05601, stepping by 100 in the field code;
    		// e.g. D04001=10, D04101=20 and D05601=5 with the rest zero give 35. Only the total is
    		// kept, so the reading order does not matter.
    		MERCE_COMPONENTISTICA_P = (
                D04001 + D04101 + D04201 + D04301
                + D04401 + D04501 + D04601 + D04701
                + D04801 + D04901 + D05001 + D05101
                + D05201 + D05301 + D05401 + D05501
                + D05601 
                );
    		
    		double C00201 = getDoubleValue( "C00201" );
            double C00701 = getDoubleValue( "C00701" );
            double D01101 = getDoubleValue( "D01101" );
            double D03401 = getDoubleValue( "D03401" );
            double D03601 = getDoubleValue( "D03601" );
            double D03801 = getDoubleValue( "D03801" );
            double D03901 = getDoubleValue( "D03901" );
            
            // Append order fixes the nine slots: the seven raw fields, then ADD_N, then the
            // merchandise sum.
            variabiliAD.addElement( C00201 );
            variabiliAD.addElement( C00701 );
            variabiliAD.addElement( D01101 );
            variabiliAD.addElement( D03401 );
            variabiliAD.addElement( D03601 );
            variabiliAD.addElement( D03801 );
            variabiliAD.addElement( D03901 );
            variabiliAD.addElement( ADD_N );
            variabiliAD.addElement( MERCE_COMPONENTISTICA_P );
        return variabiliAD;
    }

    @Override
    public Vector getRegressione() throws Exception {
        Vector<Double> variabiliREG = new Vector<Double>();
        // pond weights SOCI_COL_N and the four power-scaled terms below.
        double pond = getPonderazioneMesi();
        double AL_COSTI_SPS_EURO = 0, CVPROD_POS_EURO = 0, SOCI_COL_N = 0, SOCI_COL_RETR = 0, CE_SPS_DIP_EURO = 0, STOCK_O9_04_800000 = 0, VBS_EURO = 0, VETUSTA_O9 = 0, TOT_COSTI_NOSPSDIP = 0, VBS_02_POND_EURO_200000 = 0, VBS_03_POND_EURO_300000 = 0,
                VBS_04_POND_EURO_800000 = 0;

        AL_COSTI_SPS al_costi = new AL_COSTI_SPS(posizione, true);
        AL_COSTI_SPS_EURO = al_costi.getAL_COSTI_SPS_EURO(true);

        // Base CVPROD value from the CVPROD service; the KNNUCV check below may add to it or
        // replace it.
        ICVPROD cvprod =  new CVPRODService(this).getCVPRODClass(posizione);
        CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();
        
		// When KNNUCV equals "-1" (any case), KNMACV is added on top of the computed CVPROD.
		if (posizione.get( "KNNUCV" ) != null && ((String) posizione.get( "KNNUCV" )).equalsIgnoreCase( "-1" )) {
			CVPROD_POS_EURO += getDoubleValue( "KNMACV" );
		}
		else {
			// In every other case, including a missing KNNUCV, the computed value is dropped and
			// CVPROD_POS_EURO becomes the numeric value of KNNUCV. TOT_COSTI_NOSPSDIP reads the
			// result of this choice, so it must stay before that sum.
			CVPROD_POS_EURO = getDoubleValue( "KNNUCV" );
		}

        //SOCI_COL_N
        NumeroAddettiA19 m_SOCI_COL_N = new NumeroAddettiA19(posizione);
        // Weighted by pond; the same count is both a regression slot and the multiplier for
        // SOCI_COL_RETR.
        SOCI_COL_N = m_SOCI_COL_N.getSOCI_COL_N(pond);

        //SOCI_COL_RETR
        double sommaDifferenzialiComunali = getSommaDifferenzialiComunali(
                "diffsdcomp1.txt", "B00101",
                new String[]{"B00101"}, false);
        // The differential sum is passed through roundSas8 with 4 before use, so SOCI_COL_RETR is
        // computed from the rounded factor.
        double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);
        // E.g. SOCI_COL_N 2 and a factor of 1.2345 give 2.469.
        SOCI_COL_RETR = SOCI_COL_N * df2ret;
        
        //CE_SPS_DIP_EURO
        CE_SPS_DIP ce_sps_dip = new CE_SPS_DIP(posizione, true);
        CE_SPS_DIP_EURO = ce_sps_dip.getMAX_CE_SPS_DIP_EURO(true);
        
        //STOCK_O9_04_800000
        VBS vbs = new VBS(posizione);
        VBS_EURO = vbs.getVBS_EURO();
        double Z00301 = this.getDoubleValue( "Z00301" );
        // VETUSTA_O9 is Z00301 capped by VBS_EURO; e.g. Z00301 50000 with VBS_EURO 30000 gives
        // 30000.
        VETUSTA_O9 = MIN(Z00301,VBS_EURO );
        
        // Capped again at 800000, raised to 0.4, then weighted; e.g. 1,000,000 becomes 800000^0.4
        // ≈ 229.7 times pond. A negative base makes Math.pow return NaN.
        STOCK_O9_04_800000 = Math.pow( MIN( VETUSTA_O9,800000 ),0.4 ) * pond;
        
        //TOT_COSTI_NOSPSDIP
        double F01601 = this.getDoubleValue( "F01601" );
		double F01602 = this.getDoubleValue( "F01602" );
		double F01701 = this.getDoubleValue( "F01701" );
		double F01803 = this.getDoubleValue( "F01803" );
		double F02203 = this.getDoubleValue( "F02203" );
		double F02202 = this.getDoubleValue( "F02202" );
        
		// F01601−F01602 is floored at zero before adding; e.g. CVPROD 10000, F01601 1000, F01602
		// 1500 and the other four fields at 200 each give 10000+0+800 = 10800.
		TOT_COSTI_NOSPSDIP = 
                        CVPROD_POS_EURO+
                        MAX(
                                F01601-F01602,0.) + 
                                F01701 + F01803 + F02203 + F02202;
        
        //VBS_02_POND_EURO_200000
        VBS_02_POND_EURO_200000 = Math.pow( MIN( VBS_EURO,200000 ),0.2 ) * pond;
        //VBS_03_POND_EURO_300000
        VBS_03_POND_EURO_300000 = Math.pow( MIN( VBS_EURO,300000 ),0.3 ) * pond;
        //VBS_04_POND_EURO_800000
        VBS_04_POND_EURO_800000 = Math.pow( MIN( VBS_EURO,800000 ),0.4 ) * pond;

        // Ten slots in this fixed order. The three VBS terms above cap VBS_EURO at 200000, 300000
        // and 800000 and raise it to 0.2, 0.3 and 0.4; e.g. VBS_EURO 250000 gives 200000^0.2 ≈
        // 11.5 times pond.
        variabiliREG.addElement( AL_COSTI_SPS_EURO );
        variabiliREG.addElement( CE_SPS_DIP_EURO );
        variabiliREG.addElement( CVPROD_POS_EURO );
        variabiliREG.addElement( SOCI_COL_N );
        variabiliREG.addElement( SOCI_COL_RETR );
        variabiliREG.addElement( STOCK_O9_04_800000 );
        variabiliREG.addElement( TOT_COSTI_NOSPSDIP );
        variabiliREG.addElement( VBS_02_POND_EURO_200000 );
        variabiliREG.addElement( VBS_03_POND_EURO_300000 );
        variabiliREG.addElement( VBS_04_POND_EURO_800000 );

        return variabiliREG;
    }

    @Override
    public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
        // Like the loaders below, the discriminant module is built around this instance, so it
        // works from this calculation's data.
        return new CalcoloDiscriminanteFunzioneFisher( this );
    }

    @Override
    public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
        return new CaricatoreMatriciRegrDirettoPerCluster( this );
    }

    @Override
    public CaricatoreVentili getModuloCaricatoreVentili() {
        return new CaricatoreVentiliDiretto( this );
    }
    
    @Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		// The save module takes no reference to this calculation.
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}
    
    @Override
    protected IAggiCalcolabili getModuloAggiCalcolabili() {
    	AggiCalcolabiliSpecificaTecnicaAggi2014 aggiCalcolabili = new AggiCalcolabiliSpecificaTecnicaAggi2014( this );
    	return aggiCalcolabili;
    }
    
    @Override
    protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
    	return new CoefficienteScorporoSpecificaTecnicaAggi2014( this );
    }
    
    @Override
    protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
    	// Unlike the other modules, this one is built without a reference to this calculation.
    	return new MetodologiaScorporaValoriNoApprox();
    }
    
    @Override
    protected TipologiaScorporo getTipologiaScorporo() {
    	// Scorporo is limited to regression variables; the AD vector is left untouched.
    	return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
    }
    
    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
    	// Progressive numbers of the regression variables to scorporare; they depend on the append
    	// order in getRegressione.
    	return new int[] { 4, 5 };
    }
}
