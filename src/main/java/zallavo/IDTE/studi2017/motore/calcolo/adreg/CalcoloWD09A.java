/*
 * Turns one position record, the posizione Hashtable handed to the constructor, into two ordered
 * numeric vectors, and names the helper modules that the inherited Calcolo workflow should use.
 * getAD reads raw fields, derives flags, squares over 100 and a de-specialisation index, and
 * returns 60 values. getRegressione combines cost, revenue and unit-count amounts with capped
 * power transforms scaled by the month weighting, and returns 43 values. Both vectors are
 * positional, so the index of each addElement call is the only identity a value carries. The
 * getModulo overrides pick the strategy objects, and the last override points at one slot of the
 * regression vector.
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
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.TOTSER_CAN_OMAG_LIB;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiA19;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiWD09A;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Adds no instance fields of its own. Both vector builders read only the inherited posizione and
 * the base-class helpers.
 */
public class CalcoloWD09A extends Calcolo {

    public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WD09A 2014- Versione 1_3.xls";

    /**
     * Nothing is computed here. Each call to getAD or getRegressione builds a new Vector from
     * posizione.
     */
    public CalcoloWD09A(Hashtable posizione) throws Exception {
        super(posizione);
    }

    @Override
    public Vector<Double> getAD() throws Exception {
        Vector<Double> variabiliAD = new Vector<Double>();
        
        // In this method the month weighting is used only by NumeroAddettiWD09A, together with
        // isCodFisc(), to produce ADD_N.
        double pond = getPonderazioneMesi();
        
        double ADD_N=0;
        double CLI_SERRAMENTI_QUADRATO=0;
        double COFANI_QUADRATO=0;
        double GRADO_DESPEC_MOB_FIN=0;
        double MONT_MOBILI_QUADRATO=0;
        double MO_SPECTEC_SN=0;
        double PROD_SERRAMENTI=0;
        double QCD_LAV_AT_EURO=0;
        double SR_MOBILARREDO_SN=0;
        double SR_SERRAMENTI_SN=0;

        // x ADD_N
        
        NumeroAddettiWD09A numAddettiA19=new NumeroAddettiWD09A(posizione);
		
		ADD_N=numAddettiA19.getADD_N(pond,isCodFisc());
	
        // CLI_SERRAMENTI_QUADRATO
        double Z00301=getDoubleValue("Z00301");
		// A square over 100: an input of 40 gives 16 and 100 gives 100, so an input on a 0–100
		// scale stays on that scale while large shares weigh more.
		CLI_SERRAMENTI_QUADRATO=Z00301*Z00301/100;
	
        // COFANI_QUADRATO
        double Z02801=getDoubleValue("Z02801");
		// Same square-over-100 transform as CLI_SERRAMENTI_QUADRATO.
		COFANI_QUADRATO=Z02801*Z02801/100;
	
        // (no calcolo) CUM_MAG_MQ
		double CUM_MAG_MQ=getSommaUnitaLocali("B00501");
	
        // (no calcolo) CUM_PROD_MQ
		double CUM_PROD_MQ=getSommaUnitaLocali("B00401");
      
		// (no calcolo) CUM_UFF_MQ
		double CUM_UFF_MQ=getSommaUnitaLocali("B00701");
      
		// GRADO_DESPEC_MOB_FIN
		double FL_MOBILI_FINITI=0;
		double FL_MOBILI_FINITI_SPEC=0;
		double MASSIMA_SPECIALIZZAZIONE=0;
		
		double D00801=getDoubleValue("D00801");
		double D00901=getDoubleValue("D00901");
        double D01001=getDoubleValue("D01001");
        double D01101=getDoubleValue("D01101");
        double D01201=getDoubleValue("D01201");
        double D01301=getDoubleValue("D01301");
        double D01401=getDoubleValue("D01401");
        
        
        // All seven fields D00801 to D01401 are summed. The flag below needs a total of at least
        // 80, so 50+30 sets it and 50+20 does not.
        double TOT_MOBILI_FINITI=D00801+D00901+D01001+D01101+D01201+D01301+D01401;
        
        
        
        if(TOT_MOBILI_FINITI>=80)FL_MOBILI_FINITI=1;
        
        // Only the first six fields are tested against 60. D01401 counts toward the total, but it
        // never blocks this flag and never takes part in the maximum.
        if	(D00801<60 && 	      
        	D00901<60 &&         	
        	D01001<60 && 	
        	D01101<60 && 	
        	D01201<60 && 	
        	D01301<60)
        	FL_MOBILI_FINITI_SPEC=1;
        
        // Both flags must be 1. For example, D00801=50, D00901=35 and the rest 0 give a total of
        // 85 with no field at 60, so the maximum is 50 and the index is 1 - 50/100 = 0.5. Setting
        // D00801=60 fails the specialisation test and drops the index to 0.
        if(FL_MOBILI_FINITI==1 && 
           FL_MOBILI_FINITI_SPEC==1    )
        {
        	// Inside this branch every candidate is below 60, so the maximum is below 60 and
        	// GRADO_DESPEC_MOB_FIN is always greater than 0.4.
        	MASSIMA_SPECIALIZZAZIONE=max(new double[]{D00801,D00901,D01001,D01101,D01201,D01301});
			GRADO_DESPEC_MOB_FIN=1-MASSIMA_SPECIALIZZAZIONE/100;	
           
        }
        else
        {
        	// MASSIMA_SPECIALIZZAZIONE is set here but never appended. Only GRADO_DESPEC_MOB_FIN,
        	// which is 0 on this path, leaves the method.
        	MASSIMA_SPECIALIZZAZIONE=100;
			GRADO_DESPEC_MOB_FIN=0;
        }
		
        //MONT_MOBILI_QUADRATO
        double D02301=getDoubleValue("D02301");
        // Same square-over-100 transform, applied to D02301.
        MONT_MOBILI_QUADRATO=D02301*D02301/100;
        
        //MO_SPECTEC_SN
        double C00901=getDoubleValue("C00901");
        // The flag is 1 only when C00901 is exactly 2. Any other code leaves 0.
        if(C00901==2)MO_SPECTEC_SN=1;
        
        //QCD_LAV_AT_EURO
        double C01001=getDoubleValue("C01001");
        double C01101=getDoubleValue("C01101");
        
        // The same sum is computed again in getRegressione. The two copies have to change
        // together.
        QCD_LAV_AT_EURO=C01001+C01101;
        
        //PROD_SERRAMENTI
        double Z02201=getDoubleValue("Z02201");
        double Z02301=getDoubleValue("Z02301");
        double Z02401=getDoubleValue("Z02401");
        
        PROD_SERRAMENTI=Z02201+Z02301+Z02401;
        
        //SR_MOBILARREDO_SN
        double C00801=getDoubleValue("C00801");
        // C00801 drives two flags that exclude each other. A value of 1 sets SR_MOBILARREDO_SN, 3
        // sets SR_SERRAMENTI_SN, and any other value, such as 2, leaves both at 0.
        if(C00801==1)SR_MOBILARREDO_SN=1;
        
        //SR_SERRAMENTI_SN
        if(C00801==3)SR_SERRAMENTI_SN=1;
        
        // The fields read from here on are passed through unchanged and exist only to be appended
        // in the order below.
        double C00101=getDoubleValue("C00101");
        double C00201=getDoubleValue("C00201");
        double C00401=getDoubleValue("C00401");
        double C00701=getDoubleValue("C00701");
        double D00401=getDoubleValue("D00401");
        double D01501=getDoubleValue("D01501");
        double D01601=getDoubleValue("D01601");
        double D01701=getDoubleValue("D01701");
        double D01801=getDoubleValue("D01801");
        double D01901=getDoubleValue("D01901");
        double D02401=getDoubleValue("D02401");
        double D02701=getDoubleValue("D02701");
        double D02801=getDoubleValue("D02801");
        double D02901=getDoubleValue("D02901");
        double D03001=getDoubleValue("D03001");
        double D03101=getDoubleValue("D03101");
        double D03601=getDoubleValue("D03601");
        double D05601=getDoubleValue("D05601");
        double D06201=getDoubleValue("D06201");
        double D06601=getDoubleValue("D06601");
        double D06701=getDoubleValue("D06701");
        double D06801=getDoubleValue("D06801");
        double D06901=getDoubleValue("D06901");
        double D07001=getDoubleValue("D07001");
        double D07101=getDoubleValue("D07101");
        double D07201=getDoubleValue("D07201");
        double D07301=getDoubleValue("D07301");
        double D07401=getDoubleValue("D07401");
        double D12001=getDoubleValue("D12001");
        double D12101=getDoubleValue("D12101");
        double D12201=getDoubleValue("D12201");
        double D12401=getDoubleValue("D12401");
        double E01901=getDoubleValue("E01901");
        double E02001=getDoubleValue("E02001");
        double E02101=getDoubleValue("E02101");
        double E02201=getDoubleValue("E02201");
        double Z00101=getDoubleValue("Z00101");
       
        double Z00601=getDoubleValue("Z00601");
        double Z02501=getDoubleValue("Z02501");
        double Z02601=getDoubleValue("Z02601");
        double Z02701=getDoubleValue("Z02701");
           
       
        // The Vector carries no names, so a value is known only by its position, and inserting,
        // removing or moving any call shifts every later slot. The 42 raw fields come first, then
        // the 18 derived, surface and Z values.
        variabiliAD.addElement(C00101   );
        
        variabiliAD.addElement(C00201   );
        
        variabiliAD.addElement(C00401   );
        
        variabiliAD.addElement(C00701   );
        
        variabiliAD.addElement(D00401   );
        
        variabiliAD.addElement(D00801   );
        
        variabiliAD.addElement(D00901   );
        
        variabiliAD.addElement(D01101   );
        
        variabiliAD.addElement(D01201   );
        
        variabiliAD.addElement(D01301   );
        
        variabiliAD.addElement(D01401   );
        
        variabiliAD.addElement(D01501   );
        
        variabiliAD.addElement(D01601   );
        
        variabiliAD.addElement(D01701   );
        
        variabiliAD.addElement(D01801   );
        
        variabiliAD.addElement(D01901   );
        
        variabiliAD.addElement(D02401   );
        
        variabiliAD.addElement(D02701   );
        
        variabiliAD.addElement(D02801   );
        
        variabiliAD.addElement(D02901   );
        
        variabiliAD.addElement(D03001   );
        
        variabiliAD.addElement(D03101   );
        
        variabiliAD.addElement(D03601   );
        
        variabiliAD.addElement(D05601   );
        
        variabiliAD.addElement(D06201   );
        
        variabiliAD.addElement(D06601   );
        
        variabiliAD.addElement(D06701   );
        
        variabiliAD.addElement(D06801   );
        
        variabiliAD.addElement(D06901   );
        
        variabiliAD.addElement(D07001   );
        
        variabiliAD.addElement(D07101   );
        
        variabiliAD.addElement(D07201   );
        
        variabiliAD.addElement(D07301   );
        
        variabiliAD.addElement(D07401   );
        
        variabiliAD.addElement(D12001   );
        
        variabiliAD.addElement(D12101   );
         
        variabiliAD.addElement(D12201   );
        
        variabiliAD.addElement(D12401   );
         
        variabiliAD.addElement(E01901   );
         
        variabiliAD.addElement(E02001   );
         
        variabiliAD.addElement(E02101   );
         
        variabiliAD.addElement(E02201   );
         
        variabiliAD.addElement(ADD_N   );     
        
        variabiliAD.addElement(CLI_SERRAMENTI_QUADRATO     );   
        
        variabiliAD.addElement(COFANI_QUADRATO     );   
       
        variabiliAD.addElement(CUM_MAG_MQ     );   

        variabiliAD.addElement(CUM_PROD_MQ     );         
      
        variabiliAD.addElement(CUM_UFF_MQ     );         

        variabiliAD.addElement(GRADO_DESPEC_MOB_FIN     );         
        
        variabiliAD.addElement(MONT_MOBILI_QUADRATO     );         
      
        variabiliAD.addElement(MO_SPECTEC_SN     );         

        variabiliAD.addElement(PROD_SERRAMENTI     );         
      
        variabiliAD.addElement(QCD_LAV_AT_EURO     );         
      
        variabiliAD.addElement(SR_MOBILARREDO_SN     );         

        variabiliAD.addElement(SR_SERRAMENTI_SN     );         
      
        variabiliAD.addElement(Z00101     );         

        variabiliAD.addElement(Z00601       );         
      
        variabiliAD.addElement(Z02501     );         

        variabiliAD.addElement(Z02601     );         
      
        variabiliAD.addElement(Z02701     );         

     return variabiliAD;
    }

	@Override
	public Vector getRegressione() throws Exception {


			Vector<Double> variabiliREG = new Vector<Double>();
			
	        // Unlike in getAD, the weighting here scales SOCI_COL_N, every STOCK_O9 and VBS power
	        // term, and VBS_LOG1.
	        double pond = getPonderazioneMesi();
	
	        double   AL_COSTI_SPS_EURO=0;
	        double   CVPROD_POS_EURO=0;

	        double   SOCI_COL_N=0;
	        double   SOCI_COL_RETR=0;

	        double  CE_SPS_DIP_EURO=0;
	        double  QCD_LAV_AT_EURO=0;  
			
	        double VBS_EURO = 0;
	        double TOTSER_CAN_OMAG_LIB_EURO_098=0;
	        
	        double TOT_COSTI_NOSPSDIP=0;
	        double TOT_COSTI=0;
	        
	        double VBS_LOG1=0;
	        // x AL_COSTI_SPS_EURO  
	        AL_COSTI_SPS AL_COSTI_SPS=new AL_COSTI_SPS(posizione,true);
	        // AL_COSTI_SPS_EURO is never appended by itself. It enters the vector only through
	        // TOT_COSTI and the totals derived from it.
	        AL_COSTI_SPS_EURO=AL_COSTI_SPS.getAL_COSTI_SPS_EURO(true);

	        // The value from the ICVPROD chosen by CVPRODService is only a starting point, because
	        // the KNNUCV check below can replace it.
	        ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(posizione);
	        CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();
			
			// When KNNUCV holds the string -1 in any case, KNMACV is added to the service value,
			// for example 20000 + 5000 = 25000. In every other case, including a missing KNNUCV,
			// the service value is discarded in favour of getDoubleValue("KNNUCV"). The null test
			// comes first, so the cast is never applied to a missing entry.
			if(posizione.get("KNNUCV")!=null && ((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")){
				CVPROD_POS_EURO+=getDoubleValue("KNMACV");
			}else{
				CVPROD_POS_EURO=getDoubleValue("KNNUCV");
			}
	        
	        
	        // x SOCI_COL_N
	        NumeroAddettiA19 numAddettiA19=new NumeroAddettiA19(posizione);
	        SOCI_COL_N=numAddettiA19.getSOCI_COL_N(pond);

	        // x SOCI_COL_RETR
	        String nomeColonnaSomma="B00101";
	        // The sum looked up from diffsdcomp1.txt on column B00101 is passed through roundSas8
	        // with 4 and then multiplies SOCI_COL_N. For example, 2 and 0.95 give SOCI_COL_RETR =
	        // 1.9.
	        double sommaDifferenzialiComunali=getSommaDifferenzialiComunali("diffsdcomp1.txt",nomeColonnaSomma,new String[] {"B00101"},true);
	        double df2ret=CalcoliUtili.roundSas8(sommaDifferenzialiComunali,4);
	        SOCI_COL_RETR=SOCI_COL_N*df2ret;
 
	        // x CE_SPS_DIP_EURO
	        CE_SPS_DIP CE_SPS_DIP=new CE_SPS_DIP(posizione,true);
	        // This amount is appended on its own and is also subtracted from TOT_COSTI below.
	        CE_SPS_DIP_EURO=CE_SPS_DIP.getMAX_CE_SPS_DIP_EURO(true); 
	   
	        // x CVP_CC25 
	        
	        
	        double[] TERPOND=getClustersTerritoriali("gentr.txt",new String[] {"B00101"},true,false);
	      	
	        double n2=TERPOND[1];
	        double n5=TERPOND[4];
	        // n counts the local units that have B00101 filled in. It is the divisor for both
	        // _CC25 values.
	        double n=getUnitaLocaliCompilate(new String[] {"B00101"});
      	
			impostaTerrPonderata(TERPOND);
	        
	        // evita la divisione per zero
	        if(n==0)n=1;
	        
	        // Scales the amount by the share of n covered by elements 1 and 4. For example,
	        // CVPROD_POS_EURO=100000, n2=1, n5=1 and n=4 give 50000. With n forced to 1 and both
	        // elements 0, the result is 0.
	        double CVP_CC25=CVPROD_POS_EURO*(n2+n5)/n;
      
	        // x QCD_LAV_AT_EURO
	        double C01001=getDoubleValue("C01001");
	        double C01101=getDoubleValue("C01101");
	        
	        QCD_LAV_AT_EURO=C01001+C01101;
	        
	        //x VBS_EURO
	        
	        VBS VBS=new VBS(posizione);
	        VBS_EURO=VBS.getVBS_EURO();

      //x STOCK_O9
	        double E02502=getDoubleValue("E02502");
			// VETUSTA_O9 is MIN of E02502 and VBS_EURO, so every STOCK_O9 term is bounded by the
			// revenue amount as well as by its own cap.
			double VETUSTA_O9=MIN(E02502,VBS_EURO);
        
			// Each term is MIN(VETUSTA_O9, cap) raised to the exponent and multiplied by pond. The
			// names give exponent then cap, so 03_1000000 means exponent 0.3 and cap 1000000, and
			// 35 means 0.35. The call passes cap before exponent, which is the reverse of
			// getVBS_XX_EURO_YYYYYYY.
			double STOCK_O9_02_450000=	getSTOCK_AA_CC_BBBBBB(VETUSTA_O9,450000,0.2,pond);   
			double STOCK_O9_02_800000=	getSTOCK_AA_CC_BBBBBB(VETUSTA_O9,800000,0.2,pond);   
			double STOCK_O9_03_1000000=	getSTOCK_AA_CC_BBBBBB(VETUSTA_O9,1000000,0.3,pond);   
			double STOCK_O9_03_1800000=	getSTOCK_AA_CC_BBBBBB(VETUSTA_O9,1800000,0.3,pond);
			double STOCK_O9_03_900000=	getSTOCK_AA_CC_BBBBBB(VETUSTA_O9,900000,0.3,pond);
			double STOCK_O9_04_1400000=	getSTOCK_AA_CC_BBBBBB(VETUSTA_O9,1400000,0.4,pond);
			double STOCK_O9_35_1000000=	getSTOCK_AA_CC_BBBBBB(VETUSTA_O9,1000000,0.35,pond);
			double STOCK_O9_35_2400000=	getSTOCK_AA_CC_BBBBBB(VETUSTA_O9,2400000,0.35,pond);
			double STOCK_O9_35_250000=	getSTOCK_AA_CC_BBBBBB(VETUSTA_O9,250000,0.35,pond);
			

        
			TOTSER_CAN_OMAG_LIB totserCanOmagLib=new TOTSER_CAN_OMAG_LIB(posizione);
    		// The _2 total is appended raw and also raised to 0.98. Math.pow returns NaN for a
    		// negative base with a non-integer exponent, so a negative total makes the second
    		// value NaN.
    		double TOTSER_CAN_OMAG_LIB_EURO=totserCanOmagLib.getTOTSER_CAN_OMAG_LIB_2();
    		
			TOTSER_CAN_OMAG_LIB_EURO_098=Math.pow(TOTSER_CAN_OMAG_LIB_EURO,0.98);
			 
    		// TOT_COSTI uses CVPROD_POS_EURO after the KNNUCV step, so that override changes every
    		// cost total. TOT_COSTI_NOSPSDIP then takes off CE_SPS_DIP_EURO, for example 120000 +
    		// 30000 - 40000 = 110000.
    		TOT_COSTI=CVPROD_POS_EURO+AL_COSTI_SPS_EURO;
    		TOT_COSTI_NOSPSDIP=TOT_COSTI-CE_SPS_DIP_EURO;
        
    		  //TOT_COSTINODIP_CC25
    		  double TOT_COSTINODIP_CC25=TOT_COSTI_NOSPSDIP*(n2+n5)/n;
    		
    		
    		
    		 
			// Each term is MIN(VBS_EURO, cap) raised to the exponent and multiplied by pond. The
			// name lists exponent digits then cap, so 25 and 35 mean 0.25 and 0.35. For example,
			// VBS_EURO=500000 with 0.5 and 200000 gives about 447.2 before weighting.
			double VBS_01_POND_EURO_550000= 	getVBS_XX_EURO_YYYYYYY(VBS_EURO,0.1,550000,pond  ) ;
			double VBS_01_POND_EURO_800000= 	getVBS_XX_EURO_YYYYYYY(VBS_EURO,0.1,800000,pond  ) ;
			double VBS_02_POND_EURO_1300000= 	getVBS_XX_EURO_YYYYYYY(VBS_EURO,0.2,1300000,pond  ) ;
			double VBS_02_POND_EURO_140000= 	getVBS_XX_EURO_YYYYYYY(VBS_EURO,0.2,140000,pond  ) ;
			double VBS_02_POND_EURO_1400000= 	getVBS_XX_EURO_YYYYYYY(VBS_EURO,0.2,1400000,pond  ) ;
			double VBS_02_POND_EURO_200000= 	getVBS_XX_EURO_YYYYYYY(VBS_EURO,0.2,200000,pond  ) ;
			double VBS_02_POND_EURO_300000= 	getVBS_XX_EURO_YYYYYYY(VBS_EURO,0.2,300000,pond  ) ;
			double VBS_02_POND_EURO_450000= 	getVBS_XX_EURO_YYYYYYY(VBS_EURO,0.2,450000,pond  ) ;
			double VBS_02_POND_EURO_800000= 	getVBS_XX_EURO_YYYYYYY(VBS_EURO,0.2,800000,pond  ) ;
			double VBS_03_POND_EURO_1000000= 	getVBS_XX_EURO_YYYYYYY(VBS_EURO,0.3,1000000,pond  ) ;
			double VBS_03_POND_EURO_1800000= 	getVBS_XX_EURO_YYYYYYY(VBS_EURO,0.3,1800000,pond  ) ;
			double VBS_03_POND_EURO_230000= 	getVBS_XX_EURO_YYYYYYY(VBS_EURO,0.3,230000,pond  ) ;
			double VBS_03_POND_EURO_600000= 	getVBS_XX_EURO_YYYYYYY(VBS_EURO,0.3,600000,pond  ) ;
			double VBS_03_POND_EURO_900000= 	getVBS_XX_EURO_YYYYYYY(VBS_EURO,0.3,900000,pond  ) ;
			double VBS_04_POND_EURO_1000000= 	getVBS_XX_EURO_YYYYYYY(VBS_EURO,0.4,1000000,pond  ) ;
			double VBS_04_POND_EURO_1400000= 	getVBS_XX_EURO_YYYYYYY(VBS_EURO,0.4,1400000,pond  ) ;
			double VBS_04_POND_EURO_250000= 	getVBS_XX_EURO_YYYYYYY(VBS_EURO,0.4,250000,pond  ) ;
			double VBS_05_POND_EURO_200000= 	getVBS_XX_EURO_YYYYYYY(VBS_EURO,0.5,200000,pond  ) ;
			double VBS_06_POND_EURO_450000= 	getVBS_XX_EURO_YYYYYYY(VBS_EURO,0.6,450000,pond  ) ;
			double VBS_25_POND_EURO_600000= 	getVBS_XX_EURO_YYYYYYY(VBS_EURO,0.25,600000,pond  ) ;
			double VBS_35_POND_EURO_1000000= 	getVBS_XX_EURO_YYYYYYY(VBS_EURO,0.35,1000000,pond  ) ;
			double VBS_35_POND_EURO_2400000= 	getVBS_XX_EURO_YYYYYYY(VBS_EURO,0.35,2400000,pond  ) ;
			double VBS_35_POND_EURO_250000= 	getVBS_XX_EURO_YYYYYYY(VBS_EURO,0.35,250000,pond  ) ;
			
	


			
			// VBS_EURO=0 gives 0 and 999 gives 3 before weighting. Exactly -1 gives negative
			// infinity, and anything below -1 gives NaN.
			VBS_LOG1=Math.log10(VBS_EURO+1)*pond;
			
			
			// Same positional rule as getAD, here over 43 values. The index returned by
			// getElencoProgressiviVariabiliRegressioneDaScorporare refers to this order.
			variabiliREG.addElement(CE_SPS_DIP_EURO);

			variabiliREG.addElement(CVPROD_POS_EURO);

			variabiliREG.addElement(CVP_CC25);

			variabiliREG.addElement(QCD_LAV_AT_EURO);

			variabiliREG.addElement(SOCI_COL_RETR);

    		variabiliREG.addElement(STOCK_O9_02_450000 );
			variabiliREG.addElement(STOCK_O9_02_800000 );
			variabiliREG.addElement(STOCK_O9_03_1000000 );
			variabiliREG.addElement(STOCK_O9_03_1800000 );
			variabiliREG.addElement(STOCK_O9_03_900000 );
			variabiliREG.addElement(STOCK_O9_04_1400000 );
			variabiliREG.addElement(STOCK_O9_35_1000000 );
			variabiliREG.addElement(STOCK_O9_35_2400000 );
			variabiliREG.addElement(STOCK_O9_35_250000 );
			
			
    		variabiliREG.addElement(TOTSER_CAN_OMAG_LIB_EURO);

    		variabiliREG.addElement(TOTSER_CAN_OMAG_LIB_EURO_098);

    		variabiliREG.addElement(TOT_COSTI);
    		
    		variabiliREG.addElement(TOT_COSTINODIP_CC25);

    		variabiliREG.addElement(TOT_COSTI_NOSPSDIP);

			variabiliREG.addElement(VBS_01_POND_EURO_550000 );
			variabiliREG.addElement(VBS_01_POND_EURO_800000 );
			variabiliREG.addElement(VBS_02_POND_EURO_1300000 );
			variabiliREG.addElement(VBS_02_POND_EURO_140000 );
			variabiliREG.addElement(VBS_02_POND_EURO_1400000 );
			variabiliREG.addElement(VBS_02_POND_EURO_200000 );
			variabiliREG.addElement(VBS_02_POND_EURO_300000 );
			variabiliREG.addElement(VBS_02_POND_EURO_450000 );
			variabiliREG.addElement(VBS_02_POND_EURO_800000 );
			variabiliREG.addElement(VBS_03_POND_EURO_1000000 );
			variabiliREG.addElement(VBS_03_POND_EURO_1800000 );
			variabiliREG.addElement(VBS_03_POND_EURO_230000 );
			variabiliREG.addElement(VBS_03_POND_EURO_600000 );
			variabiliREG.addElement(VBS_03_POND_EURO_900000 );
			variabiliREG.addElement(VBS_04_POND_EURO_1000000 );
			variabiliREG.addElement(VBS_04_POND_EURO_1400000 );
			variabiliREG.addElement(VBS_04_POND_EURO_250000 );
			variabiliREG.addElement(VBS_05_POND_EURO_200000 );
			variabiliREG.addElement(VBS_06_POND_EURO_450000 );
			variabiliREG.addElement(VBS_25_POND_EURO_600000 );
			variabiliREG.addElement(VBS_35_POND_EURO_1000000 );
			variabiliREG.addElement(VBS_35_POND_EURO_2400000 );
			variabiliREG.addElement(VBS_35_POND_EURO_250000 );
		
			variabiliREG.addElement(VBS_LOG1 );
			
		return variabiliREG;
	}

    
    /**
     * Parameters arrive as value, cap, exponent and weight, even though the name lists the
     * exponent before the cap. Swapping cap and exponent at a call site silently changes the
     * result.
     */
    private double    getSTOCK_AA_CC_BBBBBB(double AA, double BBBBBB, double CC, double PONDE) throws Exception {
    	    	return Math.pow(MIN(AA,BBBBBB),CC)*PONDE;
    }


    /**
     * Same transform as getSTOCK_AA_CC_BBBBBB, but the parameter list puts the exponent before the
     * cap.
     */
    private double     getVBS_XX_EURO_YYYYYYY(double VBS_EURO, double XX, double YYYYYYY, double PONDE) throws Exception {
    	return Math.pow(MIN(VBS_EURO,YYYYYYY),XX)*PONDE;
  }


	/**
	 * Each getModulo override builds a new object on every call, and most of them receive this
	 * calculation as their argument.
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
		return new CaricatoreVentiliDiretto(this);
	}


	/**
	 * Unlike most modules, this one is built without a reference to this.
	 */
	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	};
	
	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili() {
		AggiCalcolabiliSpecificaTecnicaAggi2014 aggiCalcolabili = new AggiCalcolabiliSpecificaTecnicaAggi2014(this);
		return aggiCalcolabili;
	};
  
  
  @Override
  protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
  	return new CoefficienteScorporoSpecificaTecnicaAggi2014(this);
  }
  
	@Override
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
    // This module is also built without a reference to this.
    return new MetodologiaScorporaValoriNoApprox();
	}
	
	@Override
	protected TipologiaScorporo getTipologiaScorporo(){
    // Works together with the index list below, which names positions in the getRegressione
    // vector.
    return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}
	
	// indice della variabile di regressione da scorporare
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// The single entry 5 is a position in the vector from getRegressione. Adding or removing
		// an element ahead of that slot changes which value is split.
		return new int[] {5};
	}

}
