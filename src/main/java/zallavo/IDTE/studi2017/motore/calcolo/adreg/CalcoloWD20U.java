/*
 * Builds, from the field table held in posizione, the two unlabelled number vectors the WD20U
 * model consumes. getAD returns raw C, D and E fields plus a few derived totals, while
 * getRegressione returns cost totals, staff counts and capped, weighted powers of VBS_EURO and
 * VETUSTA_O9. Both methods read fields through the inherited getDoubleValue and through helper
 * classes built on the same posizione table. A value's meaning rests only on its position in the
 * vector. The remaining overrides choose the modules the inherited Calcolo flow uses, including
 * separation restricted to positions 8 and 9 of the regression vector.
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
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.ALTS_CAN_OMAG_LIB_DIP;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.AL_COSTI_SPS;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CE_SERVIZI;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.ICVPROD;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiA19;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiWD20U;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Inherits the calculation flow from Calcolo and adds only the WD20U input vectors and module
 * choices; all the state it reads is the posizione table passed to the parent constructor.
 */
public class CalcoloWD20U extends Calcolo {
	
	/**
	 * Public constant naming the specification document, readable without creating an instance.
	 */
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WD20U 2014 - Versione 1_2.xls";
	
    /**
     * Hands the position table to Calcolo unchanged; every later getDoubleValue call and helper
     * construction in this class reads from that same table, so it must hold the fields before
     * getAD or getRegressione run.
     */
    public CalcoloWD20U(Hashtable posizione) throws Exception {
        super(posizione);
    }
    
    /**
     * Raccolta delle variabili di addestramento.
     *
     * @return Vector 
     * @throws Exception
     */
    @Override
    public Vector<Double> getAD() throws Exception {

        // Values are appended in a fixed order with no labels: 16 C fields, 60 D fields, 12 E
        // fields, six derived values and Z00101, 95 in all. Inserting, dropping or reordering any
        // addElement shifts every value after it.
        Vector<Double> variabiliAD = new Vector<Double>();
        double pond = getPonderazioneMesi();
        
        double ADD_N = 0;
        // ADD_N depends on both the month weight and the isCodFisc flag passed here, so the same
        // fields can give different counts for different weights.
        NumeroAddettiWD20U numAddettiA19 = new NumeroAddettiWD20U( posizione );
        ADD_N = numAddettiA19.getADD_N(pond, this.isCodFisc() );
        
        double CUM_MAG_MQ = 0;
        double CUM_PROD_MQ = 0;
        double CUM_UFF_MQ = 0;
        double MERC_ARREDAMENTO = 0;
        double NUM_COM1_SN = 0;
        
        // Each surface total sums one B field across the position's local units through the
        // inherited getSommaUnitaLocali.
        CUM_MAG_MQ  = getSommaUnitaLocali("B00501");
        CUM_PROD_MQ = getSommaUnitaLocali("B00401");
        CUM_UFF_MQ  = getSommaUnitaLocali("B00601");
        // MERC_ARREDAMENTO is the sum of C03701 and C03801, and neither of those fields is
        // appended on its own.
        MERC_ARREDAMENTO = sommaCampi( "C03701", "C03801" );
        
        // The flag becomes 1 only when C00701 equals exactly 1; any other value, such as 2 or 0.5,
        // leaves it at 0, so it works as a yes/no indicator rather than a count.
        if ( getDoubleValue("C00701") == 1 )
            NUM_COM1_SN = 1d;
        
        // Raw fields are plain lookups with no transformation; each goes into the vector exactly
        // as read, in the same order as these declarations.
        double C00401 = getDoubleValue( "C00401" );
        double C00501 = getDoubleValue( "C00501" );
        double C00801 = getDoubleValue( "C00801" );
        double C01001 = getDoubleValue( "C01001" );
        double C02801 = getDoubleValue( "C02801" );
        double C02901 = getDoubleValue( "C02901" );
        double C03501 = getDoubleValue( "C03501" );
        double C03601 = getDoubleValue( "C03601" );
        double C03901 = getDoubleValue( "C03901" );
        double C04101 = getDoubleValue( "C04101" );
        double C04401 = getDoubleValue( "C04401" );
        double C04501 = getDoubleValue( "C04501" );
        double C04601 = getDoubleValue( "C04601" );
        double C04701 = getDoubleValue( "C04701" );
        double C04801 = getDoubleValue( "C04801" );
        double C05301 = getDoubleValue( "C05301" );

        double D00201 = getDoubleValue( "D00201" );
        double D00301 = getDoubleValue( "D00301" );
        double D00401 = getDoubleValue( "D00401" );
        double D00501 = getDoubleValue( "D00501" );
        double D00601 = getDoubleValue( "D00601" );
        double D00901 = getDoubleValue( "D00901" );
        double D01201 = getDoubleValue( "D01201" );
        double D01301 = getDoubleValue( "D01301" );
        double D01401 = getDoubleValue( "D01401" );
        double D01801 = getDoubleValue( "D01801" );
        double D01901 = getDoubleValue( "D01901" );
        double D02001 = getDoubleValue( "D02001" );
        double D02301 = getDoubleValue( "D02301" );
        double D02401 = getDoubleValue( "D02401" );
        double D02801 = getDoubleValue( "D02801" );
        double D02901 = getDoubleValue( "D02901" );
        double D03002 = getDoubleValue( "D03002" );
        double D03101 = getDoubleValue( "D03101" );
        double D03301 = getDoubleValue( "D03301" );
        double D03302 = getDoubleValue( "D03302" );
        double D03401 = getDoubleValue( "D03401" );
        double D03402 = getDoubleValue( "D03402" );
        double D03501 = getDoubleValue( "D03501" );
        double D03502 = getDoubleValue( "D03502" );
        double D03602 = getDoubleValue( "D03602" );
        double D03701 = getDoubleValue( "D03701" );
        double D03702 = getDoubleValue( "D03702" );
        double D03801 = getDoubleValue( "D03801" );
        double D03802 = getDoubleValue( "D03802" );
        double D03901 = getDoubleValue( "D03901" );
        double D03902 = getDoubleValue( "D03902" );
        double D04201 = getDoubleValue( "D04201" );
        double D04202 = getDoubleValue( "D04202" );
        double D04601 = getDoubleValue( "D04601" );
        double D04802 = getDoubleValue( "D04802" );
        double D04901 = getDoubleValue( "D04901" );
        double D04902 = getDoubleValue( "D04902" );
        double D05001 = getDoubleValue( "D05001" );
        double D05002 = getDoubleValue( "D05002" );
        double D05101 = getDoubleValue( "D05101" );
        double D05501 = getDoubleValue( "D05501" );
        double D05601 = getDoubleValue( "D05601" );
        double D05801 = getDoubleValue( "D05801" );
        double D05901 = getDoubleValue( "D05901" );
        double D06001 = getDoubleValue( "D06001" );
        double D06101 = getDoubleValue( "D06101" );
        double D06301 = getDoubleValue( "D06301" );
        double D06401 = getDoubleValue( "D06401" );
        double D06501 = getDoubleValue( "D06501" );
        double D06701 = getDoubleValue( "D06701" );
        double D06901 = getDoubleValue( "D06901" );
        double D07001 = getDoubleValue( "D07001" );
        double D07101 = getDoubleValue( "D07101" );
        double D07201 = getDoubleValue( "D07201" );
        double D07301 = getDoubleValue( "D07301" );
        double D07601 = getDoubleValue( "D07601" );
        double D07701 = getDoubleValue( "D07701" );
        double D07801 = getDoubleValue( "D07801" );
        double D08001 = getDoubleValue( "D08001" );
        double D08101 = getDoubleValue( "D08101" );
        
        double E00101 = getDoubleValue( "E00101" );
        double E00801 = getDoubleValue( "E00801" );
        double E00901 = getDoubleValue( "E00901" );
        double E01101 = getDoubleValue( "E01101" );
        double E01201 = getDoubleValue( "E01201" );
        double E01301 = getDoubleValue( "E01301" );
        double E01401 = getDoubleValue( "E01401" );
        double E01701 = getDoubleValue( "E01701" );
        double E02201 = getDoubleValue( "E02201" );
        double E02301 = getDoubleValue( "E02301" );
        double E02401 = getDoubleValue( "E02401" );
        double E02501 = getDoubleValue( "E02501" );
        
        variabiliAD.addElement( C00401 );
        variabiliAD.addElement( C00501 );
        variabiliAD.addElement( C00801 );
        variabiliAD.addElement( C01001 );
        variabiliAD.addElement( C02801 );
        variabiliAD.addElement( C02901 );
        variabiliAD.addElement( C03501);
        variabiliAD.addElement( C03601 );
        variabiliAD.addElement( C03901 );
        variabiliAD.addElement( C04101 );
        variabiliAD.addElement( C04401 );
        variabiliAD.addElement( C04501 );
        variabiliAD.addElement( C04601 );
        variabiliAD.addElement( C04701 );
        variabiliAD.addElement( C04801 );
        variabiliAD.addElement( C05301 );
        
        variabiliAD.addElement( D00201 );
        variabiliAD.addElement( D00301 );
        variabiliAD.addElement( D00401 );
        variabiliAD.addElement( D00501 );
        variabiliAD.addElement( D00601 );
        variabiliAD.addElement( D00901 );
        variabiliAD.addElement( D01201 );
        variabiliAD.addElement( D01301 );
        variabiliAD.addElement( D01401 );
        variabiliAD.addElement( D01801 );	
        variabiliAD.addElement( D01901 );
        variabiliAD.addElement( D02001 );
        variabiliAD.addElement( D02301 );
        variabiliAD.addElement( D02401 );
        variabiliAD.addElement( D02801 );
        variabiliAD.addElement( D02901 );
        variabiliAD.addElement( D03002 ); 
        variabiliAD.addElement( D03101 );
        variabiliAD.addElement( D03301 ); 
        variabiliAD.addElement( D03302 ); 
        variabiliAD.addElement( D03401 ); 
        variabiliAD.addElement( D03402 ); 
        variabiliAD.addElement( D03501 ); 
        variabiliAD.addElement( D03502 ); 
        variabiliAD.addElement( D03602 );         
        variabiliAD.addElement( D03701 ); 
        variabiliAD.addElement( D03702 ); 
        variabiliAD.addElement( D03801 ); 
        variabiliAD.addElement( D03802 );  
        variabiliAD.addElement( D03901 ); 
        variabiliAD.addElement( D03902 ); 
        variabiliAD.addElement( D04201 ); 
        variabiliAD.addElement( D04202 ); 
        variabiliAD.addElement( D04601 ); 
        variabiliAD.addElement( D04802 );  
        variabiliAD.addElement( D04901 ); 
        variabiliAD.addElement( D04902 ); 
        variabiliAD.addElement( D05001 ); 
        variabiliAD.addElement( D05002 ); 
        variabiliAD.addElement( D05101 ); 
        variabiliAD.addElement( D05501 ); 
        variabiliAD.addElement( D05601 ); 
        variabiliAD.addElement( D05801 ); 
        variabiliAD.addElement( D05901 ); 
        variabiliAD.addElement( D06001 ); 
        variabiliAD.addElement( D06101 ); 
        variabiliAD.addElement( D06301 ); 
        variabiliAD.addElement( D06401 ); 
        variabiliAD.addElement( D06501 ); 
        variabiliAD.addElement( D06701 ); 
        variabiliAD.addElement( D06901 ); 
        variabiliAD.addElement( D07001 ); 
        variabiliAD.addElement( D07101 ); 
        variabiliAD.addElement( D07201 ); 
        variabiliAD.addElement( D07301 ); 
        variabiliAD.addElement( D07601 );        
        variabiliAD.addElement( D07701 ); 
        variabiliAD.addElement( D07801 ); 
        variabiliAD.addElement( D08001 ); 
        variabiliAD.addElement( D08101 );
        
        variabiliAD.addElement( E00101 );
        variabiliAD.addElement( E00801 );
        variabiliAD.addElement( E00901 );
        variabiliAD.addElement( E01101 );
        variabiliAD.addElement( E01201 );
        variabiliAD.addElement( E01301 );
        variabiliAD.addElement( E01401);
        variabiliAD.addElement( E01701 );
        variabiliAD.addElement( E02201 );
        variabiliAD.addElement( E02301 );
        variabiliAD.addElement( E02401 );
        variabiliAD.addElement( E02501 );
        
        // The derived values follow all raw fields, in the order ADD_N, the three surface totals,
        // MERC_ARREDAMENTO and NUM_COM1_SN.
        variabiliAD.addElement( ADD_N );
        variabiliAD.addElement( CUM_MAG_MQ );
        variabiliAD.addElement( CUM_PROD_MQ );
        variabiliAD.addElement( CUM_UFF_MQ );
        variabiliAD.addElement( MERC_ARREDAMENTO );
        variabiliAD.addElement( NUM_COM1_SN );
        
        // Z00101 is the last element; getRegressione reads the same field again as part of
        // LAVT_TOT.
        double Z00101 = getDoubleValue("Z00101");
        variabiliAD.addElement( Z00101 );
        
        return variabiliAD;
    }


    /**
     * Raccolta delle variabili di regressione.
     *
     * @return Vector
     * @throws Exception
     */
    @Override
    public Vector getRegressione() throws Exception {

        // Holds 49 values in fixed order; the separation positions returned by
        // getElencoProgressiviVariabiliRegressioneDaScorporare index into this vector, so
        // reordering here also changes which values are separated.
        Vector<Double> variabiliREG = new Vector<Double>();
        // pond weights only the VETUSTA_O9 and VBS_EURO powers and is passed to getSOCI_COL_N; the
        // cost totals and their powers are not weighted.
        double pond = getPonderazioneMesi();

        double Z00101 = getDoubleValue("Z00101");
        double Z00201 = getDoubleValue("Z00201");
        double Z00301 = getDoubleValue("Z00301");

        double AL_COSTI_SPS_EURO = 0;
        double CVPROD_POS_EURO = 0;
        double SOCI_COL_N = 0;
        double SOCI_COL_RETR = 0;

        double ALTS_CAN_OMAG_LIB_EURO = 0;
        double CE_SERVIZI_EURO = 0;
        double CE_SPS_DIP_EURO = 0;
        double CVPROD_POS_EURO_095 = 0;
        double CVPROD_POS_EURO_098 = 0;

        double LAVT_TOT = 0;
        double VETUSTA_O9 = 0;
        double STOCK_O9_06_1010000 = 0;
        double STOCK_O9_08_1100000 = 0;
        double STOCK_O9_08_430000 = 0;
        double STOCK_O9_08_510000 = 0;
        double STOCK_O9_09_912000 = 0;

        double STOCK_O9_POND_04 = 0;
        double STOCK_O9_POND_05 = 0;
        double STOCK_O9_POND_06 = 0;
        double STOCK_O9_POND_08 = 0;

        double TOT_COSTI = 0;
        double TOT_COSTI_093 = 0;
        double TOT_COSTI_094 = 0;
        double TOT_COSTI_096 = 0;

        double TOT_COSTI_NOSPSDIP = 0;
        double TOT_COSTI_NOSPSDIP_09 = 0;
        double TOT_COSTI_NOSPSDIP_091 = 0;
        double TOT_COSTI_NOSPSDIP_092 = 0;
        double TOT_COSTI_NOSPSDIP_093 = 0;
        double TOT_COSTI_NOSPSDIP_094 = 0;
        double TOT_COSTI_NOSPSDIP_095 = 0;
        double TOT_COSTI_NOSPSDIP_096 = 0;
        double TOT_COSTI_NOSPSDIP_098 = 0;

        double VBS_03_EURO = 0;
        double VBS_04_EURO = 0;
        double VBS_05_EURO = 0;
        double VBS_06_EURO = 0;
        double VBS_08_EURO = 0;

        // Both true arguments are passed through to AL_COSTI_SPS; its result is appended directly
        // and also feeds TOT_COSTI.
        AL_COSTI_SPS altScostiSps = new AL_COSTI_SPS(posizione , true);
        AL_COSTI_SPS_EURO = altScostiSps.getAL_COSTI_SPS_EURO( true );

        // The ICVPROD is built from this calculation and the position; CVPROD_POS_EURO is then
        // adjusted by the KNNUCV branch below before any total or power uses it.
        ICVPROD cvprod = new CVPRODService( this ).getCVPRODClass( posizione );
        CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();        
        // KNNUCV a "-1" somma KNMACV al valore calcolato, altrimenti KNNUCV lo sostituisce
        if( posizione.get("KNNUCV") != null  && ( (String)posizione.get("KNNUCV") ).equalsIgnoreCase("-1") )
        {
        	// Example: a computed 50000 with KNMACV 3000 gives 53000.
        	CVPROD_POS_EURO += getDoubleValue( "KNMACV" );
        }
        else
        {
        	// The null test comes before the cast, so a missing KNNUCV reaches this branch instead
        	// of throwing; the computed value is then replaced by whatever getDoubleValue returns
        	// for KNNUCV.
        	CVPROD_POS_EURO = getDoubleValue( "KNNUCV" ); 
        }

        NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19( posizione );
        SOCI_COL_N = numAddettiA19.getSOCI_COL_N( pond );
        
        // The summed value is rounded through roundSas8 with argument 4 before use, so
        // SOCI_COL_RETR is built from the rounded factor, not the raw sum.
        double sommaDifferenzialiComunali = getSommaDifferenzialiComunali("diffsdcomp1.txt", "B00101", new String[]{"B00101"}, true );
        double df2ret = CalcoliUtili.roundSas8( sommaDifferenzialiComunali , 4 );
       
        // Example: SOCI_COL_N 2 and a rounded factor 0.9876 give SOCI_COL_RETR 1.9752.
        SOCI_COL_RETR = SOCI_COL_N * df2ret ;

        ALTS_CAN_OMAG_LIB_DIP altsCanOmagLibDip = new ALTS_CAN_OMAG_LIB_DIP(posizione);
        // Appended as the first regression value.
        ALTS_CAN_OMAG_LIB_EURO = altsCanOmagLibDip.getALTS_CAN_OMAG_LIB_DIP_EURO();

        CE_SERVIZI ceServizi = new CE_SERVIZI( posizione );
        CE_SERVIZI_EURO = ceServizi.getCE_SERVIZI_EURO();

        CE_SPS_DIP ceSpsDip = new CE_SPS_DIP( posizione , true);
        // The max variant of the helper is used here, with the same true flag passed to both
        // constructor and getter.
        CE_SPS_DIP_EURO = ceSpsDip.getMAX_CE_SPS_DIP_EURO( true );

        // Math.pow with a fractional exponent returns NaN for a negative base, so a negative
        // CVPROD_POS_EURO after the KNNUCV branch makes both values NaN; zero gives zero.
        CVPROD_POS_EURO_095 = Math.pow(CVPROD_POS_EURO , 0.95 );
        CVPROD_POS_EURO_098 = Math.pow(CVPROD_POS_EURO , 0.98 );


        // Plain unweighted sum of three Z fields.
        LAVT_TOT = Z00101 + Z00201 + Z00301 ;

        double VBS_EURO=0;
        // VBS_EURO itself is never appended; it feeds VETUSTA_O9 and every VBS power below.
        VBS vbs = new VBS(posizione);
        VBS_EURO = vbs.getVBS_EURO();
        
        double Z01101 = getDoubleValue("Z01101");
        // VETUSTA_O9 takes the smaller of Z01101 and VBS_EURO, so every STOCK value is bounded by
        // VBS_EURO and the capped ones again by a fixed threshold. Example: Z01101 1,500,000 and
        // VBS_EURO 1,200,000 give 1,200,000, and STOCK_O9_08_430000 becomes 430000 to the 0.8
        // times pond.
        VETUSTA_O9    = MIN( Z01101 , VBS_EURO );

        STOCK_O9_06_1010000 = Math.pow( MIN( VETUSTA_O9 , 1010000 ) , 0.6) * pond;
        STOCK_O9_08_1100000 = Math.pow( MIN( VETUSTA_O9 , 1100000 ) , 0.8) * pond;
        STOCK_O9_08_430000 = Math.pow( MIN( VETUSTA_O9 , 430000 ) , 0.8) * pond;
        STOCK_O9_08_510000 = Math.pow( MIN( VETUSTA_O9 , 510000 ) , 0.8) * pond;
        STOCK_O9_09_912000 = Math.pow( MIN( VETUSTA_O9 , 912000 ) , 0.9) * pond;

        // Uncapped powers of VETUSTA_O9, weighted by pond like the capped ones.
        STOCK_O9_POND_04 = Math.pow( VETUSTA_O9 , 0.4 ) * pond;
        STOCK_O9_POND_05 = Math.pow( VETUSTA_O9 , 0.5 ) * pond;
        STOCK_O9_POND_06 = Math.pow( VETUSTA_O9 , 0.6 ) * pond;
        STOCK_O9_POND_08 = Math.pow( VETUSTA_O9 , 0.8 ) * pond;

        // Example: CVPROD_POS_EURO 100000 and AL_COSTI_SPS_EURO 20000 give TOT_COSTI 120000, which
        // is appended as is and also raised to 0.93, 0.94 and 0.96.
        TOT_COSTI = ( CVPROD_POS_EURO + AL_COSTI_SPS_EURO );


        TOT_COSTI_093 = Math.pow( TOT_COSTI , 0.93 );
        TOT_COSTI_094 = Math.pow( TOT_COSTI , 0.94);
        TOT_COSTI_096 = Math.pow( TOT_COSTI , 0.96);
        
        // Sum of four F fields, used only inside TOT_COSTI_NOSPSDIP.
        double FIVA017 = sommaCampi( "F01701", "F01803", "F02203", "F02202" );
        
        // Unlike TOT_COSTI, this total uses CE_SERVIZI_EURO plus the F sum instead of
        // AL_COSTI_SPS_EURO; only its eight powers are appended, not the total itself.
        TOT_COSTI_NOSPSDIP = ( CVPROD_POS_EURO + CE_SERVIZI_EURO + FIVA017 );

        TOT_COSTI_NOSPSDIP_09 = Math.pow( TOT_COSTI_NOSPSDIP , 0.9 );
        TOT_COSTI_NOSPSDIP_091 = Math.pow( TOT_COSTI_NOSPSDIP , 0.91);
        TOT_COSTI_NOSPSDIP_092 = Math.pow( TOT_COSTI_NOSPSDIP , 0.92);
        TOT_COSTI_NOSPSDIP_093 = Math.pow( TOT_COSTI_NOSPSDIP , 0.93);
        TOT_COSTI_NOSPSDIP_094 = Math.pow( TOT_COSTI_NOSPSDIP , 0.94);
        TOT_COSTI_NOSPSDIP_095 = Math.pow( TOT_COSTI_NOSPSDIP , 0.95);
        TOT_COSTI_NOSPSDIP_096 = Math.pow( TOT_COSTI_NOSPSDIP , 0.96);
        TOT_COSTI_NOSPSDIP_098 = Math.pow( TOT_COSTI_NOSPSDIP , 0.98);
        
        // Uncapped powers of VBS_EURO, each weighted by pond; a negative VBS_EURO would give NaN
        // here as with the cost powers.
        VBS_03_EURO = Math.pow( VBS_EURO , 0.3) * pond;
        VBS_04_EURO = Math.pow( VBS_EURO , 0.4) * pond;
        VBS_05_EURO = Math.pow( VBS_EURO, 0.5) * pond;
        VBS_06_EURO = Math.pow( VBS_EURO , 0.6) * pond;
        VBS_08_EURO = Math.pow( VBS_EURO , 0.8) * pond;
                   
        //--- variabili calcolate sul VBS limitato alle soglie ------
        double VBS_04_EURO_740000  = getVBS_XX_EURO_YYYYYYY( VBS_EURO,0.4, 740000, pond );
        // Each call caps VBS_EURO at the given threshold, raises it to the exponent and weights by
        // pond; exponent and threshold must match the variable name, since nothing else ties them
        // together.
        double VBS_05_EURO_350000  = getVBS_XX_EURO_YYYYYYY( VBS_EURO,0.5, 350000, pond);
  		
        double VBS_06_EURO_1010000 = getVBS_XX_EURO_YYYYYYY( VBS_EURO,0.6, 1010000, pond);
        double VBS_06_EURO_316000  = getVBS_XX_EURO_YYYYYYY( VBS_EURO,0.6, 316000, pond);
        double VBS_06_EURO_430000  = getVBS_XX_EURO_YYYYYYY( VBS_EURO,0.6, 430000, pond);		
        double VBS_08_EURO_1100000 = getVBS_XX_EURO_YYYYYYY( VBS_EURO,0.8, 1100000, pond);
        double VBS_08_EURO_1300000 = getVBS_XX_EURO_YYYYYYY( VBS_EURO,0.8, 1300000, pond);
        double VBS_08_EURO_430000  = getVBS_XX_EURO_YYYYYYY( VBS_EURO,0.8, 430000, pond);
        double VBS_08_EURO_510000  = getVBS_XX_EURO_YYYYYYY( VBS_EURO,0.8, 510000, pond);
        double VBS_09_EURO_340000  = getVBS_XX_EURO_YYYYYYY( VBS_EURO,0.9, 340000, pond);
        double VBS_09_EURO_350000  = getVBS_XX_EURO_YYYYYYY( VBS_EURO,0.9, 350000, pond); 
		double VBS_09_EURO_360000  = getVBS_XX_EURO_YYYYYYY( VBS_EURO,0.9, 360000, pond);
        double VBS_09_EURO_380000  = getVBS_XX_EURO_YYYYYYY( VBS_EURO,0.9, 380000, pond);
        double VBS_09_EURO_912000  = getVBS_XX_EURO_YYYYYYY( VBS_EURO,0.9, 912000, pond); 

        // The appends below define the regression positions; counting from one, this value is
        // position 1.
        variabiliREG.addElement( ALTS_CAN_OMAG_LIB_EURO );
        variabiliREG.addElement( AL_COSTI_SPS_EURO ); 
        variabiliREG.addElement( CE_SERVIZI_EURO ); 
        variabiliREG.addElement( CE_SPS_DIP_EURO);
        variabiliREG.addElement( CVPROD_POS_EURO_095 ); 
        variabiliREG.addElement( CVPROD_POS_EURO_098 ); 

        //-------------------------------------------------------

        variabiliREG.addElement( LAVT_TOT); 
        // Counting from one, SOCI_COL_N and SOCI_COL_RETR are positions 8 and 9, the positions
        // listed for separation at the end of the class.
        variabiliREG.addElement( SOCI_COL_N ); 
        variabiliREG.addElement( SOCI_COL_RETR );


        variabiliREG.addElement( STOCK_O9_06_1010000 );
        variabiliREG.addElement( STOCK_O9_08_1100000 );
        variabiliREG.addElement( STOCK_O9_08_430000 );
        variabiliREG.addElement( STOCK_O9_08_510000  );
        variabiliREG.addElement( STOCK_O9_09_912000  );

        variabiliREG.addElement( STOCK_O9_POND_04 ); 
        variabiliREG.addElement( STOCK_O9_POND_05);  
        variabiliREG.addElement( STOCK_O9_POND_06);  
        variabiliREG.addElement( STOCK_O9_POND_08);  

        // The unpowered TOT_COSTI is appended, while its NOSPSDIP counterpart appears only as
        // powers.
        variabiliREG.addElement( TOT_COSTI  ); 

        variabiliREG.addElement( TOT_COSTI_093);  
        variabiliREG.addElement( TOT_COSTI_094 ); 
        variabiliREG.addElement( TOT_COSTI_096);  
        variabiliREG.addElement( TOT_COSTI_NOSPSDIP_09 );

        variabiliREG.addElement( TOT_COSTI_NOSPSDIP_091 );
        variabiliREG.addElement( TOT_COSTI_NOSPSDIP_092 );
        variabiliREG.addElement( TOT_COSTI_NOSPSDIP_093 ); 
        variabiliREG.addElement( TOT_COSTI_NOSPSDIP_094 );
        variabiliREG.addElement( TOT_COSTI_NOSPSDIP_095 );
        variabiliREG.addElement( TOT_COSTI_NOSPSDIP_096);
        variabiliREG.addElement( TOT_COSTI_NOSPSDIP_098);

        variabiliREG.addElement( VBS_03_EURO );
        variabiliREG.addElement( VBS_04_EURO );


        // The capped VBS values are placed directly after the uncapped power with the same
        // exponent, so their positions interleave with VBS_04_EURO through VBS_08_EURO.
        variabiliREG.addElement( VBS_04_EURO_740000 );      
       	variabiliREG.addElement( VBS_05_EURO );
        variabiliREG.addElement( VBS_05_EURO_350000 );

        variabiliREG.addElement( VBS_06_EURO );          
        variabiliREG.addElement( VBS_06_EURO_1010000 );
        variabiliREG.addElement( VBS_06_EURO_316000 );
        variabiliREG.addElement( VBS_06_EURO_430000 );
        variabiliREG.addElement( VBS_08_EURO );
        variabiliREG.addElement( VBS_08_EURO_1100000 );
        variabiliREG.addElement( VBS_08_EURO_1300000 ); 
        variabiliREG.addElement( VBS_08_EURO_430000 );
        variabiliREG.addElement( VBS_08_EURO_510000 );
        variabiliREG.addElement( VBS_09_EURO_340000 );
        variabiliREG.addElement( VBS_09_EURO_350000 );
        variabiliREG.addElement( VBS_09_EURO_360000 );
        variabiliREG.addElement( VBS_09_EURO_380000 );
        variabiliREG.addElement( VBS_09_EURO_912000 );

        return variabiliREG;
    }
    
    // Potenza X del VBS limitato alla soglia Y, ponderata con p
    private double getVBS_XX_EURO_YYYYYYY(double vBS, double X, double Y, double p) throws Exception
    {
        // Example: vBS 1,000,000, X 0.5, Y 350000 and p 0.5 cap to 350000, whose square root is
        // about 591.6, giving about 295.8; below the threshold the value passes through, so vBS
        // 100000 gives about 316.2 times p.
        return  ( Math.pow( MIN(vBS , Y) , X) * p); 
    }

    
    @Override
    public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
        // Each module getter builds a new instance on every call; those given this receive the
        // calculation itself as their argument.
        return new CalcoloDiscriminanteFunzioneFisher( this );
    }
    
    @Override
    public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
        // Regression matrices are loaded by the per-cluster direct loader, which is given this
        // calculation.
        return new CaricatoreMatriciRegrDirettoPerCluster( this );
    }
    
    @Override
    public CaricatoreVentili getModuloCaricatoreVentili() {
        // Ventili are loaded by the direct loader with crisis handling, built on this calculation.
        return new CaricatoreVentiliDirettoConCrisi( this );
    }

    @Override
    protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
        // Built with no arguments, so it gets nothing from this calculation at construction.
        return new SalvaCampiAggiSpecificaTecnicaAggi2013();
    }

    @Override
    protected IAggiCalcolabili getModuloAggiCalcolabili() {
    	// The local variable adds nothing beyond returning the new instance built on this
    	// calculation.
    	AggiCalcolabiliSpecificaTecnicaAggi2014 aggiCalcolabili = new AggiCalcolabiliSpecificaTecnicaAggi2014( this );
    	return aggiCalcolabili;
    }

    @Override
    protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
        // The coefficient module for separation is built on this calculation, alongside the
        // methodology returned below.
        return new CoefficienteScorporoSpecificaTecnicaAggi2014(this);
    }

    @Override
    protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
        // Built with no arguments, like the save module above.
        return new MetodologiaScorporaValoriNoApprox();
    }
    
    /**
     * Lo scorporo viene applicato solo alla regressione.
     * @return tipo di scorporo
     */
	@Override
	protected TipologiaScorporo getTipologiaScorporo() {
		// Works together with the position list below, whose entries index into the vector
		// returned by getRegressione.
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

    /**
     * Progressivi delle variabili di regressione da scorporare.
     * @return elenco dei progressivi
     */
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Counted from one these are SOCI_COL_N and SOCI_COL_RETR; counted from zero they are
		// SOCI_COL_RETR and STOCK_O9_06_1010000. Either way, inserting a value early in
		// getRegressione changes which two are separated.
		return new int[] {8,9};
	}

}
