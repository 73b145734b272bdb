/*
 * Builds the numeric inputs for one taxpayer position of a sector study and picks the modules that
 * the inherited Calcolo machinery uses for the rest of the calculation. getAD and getRegressione
 * read field values through getDoubleValue and return them as Vectors of Double whose positions
 * are fixed by the order of addElement calls. getRegressione branches on the inherited tipoReddito
 * and on isCodFisc, and scales week caps and VBS amounts by getPonderazioneMesi. The remaining
 * overrides only return new loader, discriminant, scorporo and aggi modules, most of them bound to
 * this instance, plus the field codes for weekly hours and weeks per year.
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
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDirettoConCrisi;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.ALTS_CAN_OMAG_LIB_DIP;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CE_SERVIZI;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Implements IStudioConOreSettimane by naming the D03701 and D03801 field codes, which
 * getRegressione also reads directly for the hours and weeks weights.
 */
public class CalcoloWK08U extends Calcolo implements IStudioConOreSettimane
	{
	
    /**
     * Public constant holding the name of the technical specification document; code can read it
     * without an instance.
     */
    public final static String VERSIONE_SPECIFICA_TECNICA="Specifica Tecnica WK08U 2014 - Versione 1_3.xls";


	/**
	 * Stores the position Hashtable through Calcolo; getRegressione later passes the inherited
	 * posizione to each accounting-element class, and any exception from the superclass propagates
	 * to the caller.
	 */
	public CalcoloWK08U(Hashtable posizione) throws Exception
		{
	    super(posizione);
		}
	
	
    
    /***********************************************************************************************************************
     *  OVERRIDE
     **********************************************************************************************************************/
    @Override
    public Vector<Double> getAD() throws Exception
        {
        // Always holds exactly eight values: QCD_RICAVI_COMMIT_PRINC_P first, then the seven PLURI
        // values in append order.
        Vector <Double> variabiliAD = new Vector<Double>();  
        
        

        
        /**********************************************************************************************************************
         * DICHIARAZIONI DEL MODULO
         **********************************************************************************************************************/
        double QCD_RICAVI_COMMIT_PRINC_P = 0.0;
        // The seven PLURI values start at 0.0 and keep that value unless D03501 is exactly zero.
        double MODATT_ESECUZ_BOZZETTO_PLURI = 0.0;
        double MODATT_ESECUZ_DISEGNO_PLURI = 0.0;
        double TIPSPE_ARRED_COMPLARR_PLURI = 0.0;
        double TIPSPE_EDILIZIA_RESID_PLURI = 0.0;
        double TIPSPE_IMPIANTISTICA_PLURI = 0.0;
        double TIPSPE_MECCANICA_PLURI = 0.0;
        double TIPSPE_PUBBL_MULTI_EDIT_PLURI = 0.0;

        
        
        /**********************************************************************************************************************
         * INIZIALIZZAZIONE DOUBLE
         **********************************************************************************************************************/
        //Dichiarazione del DOUBLE: servono per ogni cliente
        double D03501 = getDoubleValue("D03501");
        // All fields are read up front whatever D03501 holds, so getDoubleValue runs for each code
        // on every call.
        double D00402 = getDoubleValue("D00402");
        double D00502 = getDoubleValue("D00502");
        double D01701 = getDoubleValue("D01701");
        double D01801 = getDoubleValue("D01801");
        double D01501 = getDoubleValue("D01501");
        double D01401 = getDoubleValue("D01401");
        double D01201 = getDoubleValue("D01201");
        double D01001 = getDoubleValue("D01001");
        double D01101 = getDoubleValue("D01101");
        double D01301 = getDoubleValue("D01301");
               
        
        /**********************************************************************************************************************
         * CALCOLI DEL MODULO
         **********************************************************************************************************************/
        QCD_RICAVI_COMMIT_PRINC_P = D03501;
               
        // Each of the seven tests is the same exact double comparison; with D03501 = 30 all seven
        // PLURI values stay 0.0 and the vector is [30, 0, 0, 0, 0, 0, 0, 0], while with D03501 = 0
        // they take the D fields below.
        if(D03501==0)
            {MODATT_ESECUZ_BOZZETTO_PLURI = D00402;}
        if(D03501==0)
            {MODATT_ESECUZ_DISEGNO_PLURI= D00502;}
        // Sum of two fields, e.g. D01701 = 20 and D01801 = 15 give 35 when D03501 is zero.
        if(D03501==0)
            {TIPSPE_ARRED_COMPLARR_PLURI = D01701+D01801;}
        if(D03501==0)
            {TIPSPE_EDILIZIA_RESID_PLURI = D01501;}
        if(D03501==0)
            {TIPSPE_IMPIANTISTICA_PLURI = D01401;}
        if(D03501==0)
            {TIPSPE_MECCANICA_PLURI = D01201;}
        // Sum of three fields, e.g. 5 + 10 + 0 = 15 when D03501 is zero.
        if(D03501==0)
            {TIPSPE_PUBBL_MULTI_EDIT_PLURI = D01001+D01101+D01301;}

        
        
        /**********************************************************************************************************************
         * INSERIMIENTO DEL MODULO NEL VETTORE DA RESTITUIRE AL CHIAMANTE
         **********************************************************************************************************************/
        variabiliAD.addElement(QCD_RICAVI_COMMIT_PRINC_P);
        // Inserting or reordering an element here shifts the index of every later value in the
        // returned vector.
        variabiliAD.addElement(MODATT_ESECUZ_BOZZETTO_PLURI);
        variabiliAD.addElement(MODATT_ESECUZ_DISEGNO_PLURI);
        variabiliAD.addElement(TIPSPE_ARRED_COMPLARR_PLURI);
        variabiliAD.addElement(TIPSPE_EDILIZIA_RESID_PLURI);
        variabiliAD.addElement(TIPSPE_IMPIANTISTICA_PLURI);
        variabiliAD.addElement(TIPSPE_MECCANICA_PLURI);
        variabiliAD.addElement(TIPSPE_PUBBL_MULTI_EDIT_PLURI);
        
        
        // A new Vector is built on each call; no state is kept between calls.
        return variabiliAD;
        }
    /***********************************************************************************************************************
     *  FINE OVERRIDE
     **********************************************************************************************************************/
   

    
    
    @Override
    public Vector getRegressione() throws Exception
		{
		// Holds 13 values when tipoReddito is 1 and 11 values for any other tipoReddito, so its
		// length and meaning depend on the branch taken.
		Vector <Double> variabiliREG = new Vector<Double>();  
 
 

				
		/**********************************************************************************************************************
		 * INIZIALIZZAZIONE DOUBLE COMUNI A TUTTI I TIPI REDDITO
		 **********************************************************************************************************************/
		//Dichiarazione del DOUBLE: servono per ogni cliente
		double D03701 = getDoubleValue("D03701");
		double D03801 = getDoubleValue("D03801");
		// pond scales the weeks cap (48 * pond) and the VBS amounts; with pond = 0.5 the weeks cap
		// becomes 24, so the weeks weight can reach at most 0.5.
		double pond = getPonderazioneMesi();
		
		
		/**********************************************************************************************************************
		 * DICHIARAZIONI COMUNI A TUTTI I TIPI REDDITO
		 **********************************************************************************************************************/
		double CVPROD_POS_EURO = 0.0;
		double VBS_EURO = 0.0;
		double CE_SPS_DIP_EURO = 0.0;
		double TOT_COSTI = 0.0;

		
		/**********************************************************************************************************************
		 * DICHIARAZIONI  PER REDDITO D'IMPRESA (TIPO REDDITO 1)
		 **********************************************************************************************************************/
		double ALTS_CAN_OMAG_LIB_EURO = 0.0;
		double CE_SERVIZI_EURO = 0.0;
		double TOTSER_CAN_OMAG_LIB_EURO = 0.0;
		// These four fields are read for every tipoReddito but appended only in the tipoReddito 1
		// branch; the other branch reads the same codes again as D00501, D00301, D00101 and
		// D00201.
		double MODATT_ESECUZ_DISEGNO_N = getDoubleValue("D00501");
		double MODATT_ESECUZ_GRAFICA_N = getDoubleValue("D00301");
		double MODATT_PROGETTAZ_GRAFICA_N = getDoubleValue("D00101");
		double MODATT_PROGETTAZ_INDUS_N = getDoubleValue("D00201");
		
		// Both weights start at 0 and keep that value whenever no branch below assigns them,
		// including a negative A-field head count on non-isCodFisc positions.
		double PESO_ORE_I=0.0;
		double PESO_SETT_I=0.0;
				
		/**********************************************************************************************************************
		 *  DICHIARAZIONI PER REDDITO DI LAVORO AUTONOMO (TIPO REDDITO 2)
		 **********************************************************************************************************************/
		 double CONS_ALSPE = 0.0;
		 
		 double PESO_ORE_A=0.0;
		 double PESO_SETT_A=0.0;

		
		/**********************************************************************************************************************
		 *  DICHIARAZIONE DEI CALCOLI PER REDDITO D'IMPRESA (TIPO REDDITO 1)
		 **********************************************************************************************************************/
		double IFAT_CORR = 0.0;
		double TEMPO_I = 0.0;

		
		/**********************************************************************************************************************
		 *  DICHIARAZIONE DEI CALCOLI PER REDDITO DI LAVORO AUTONOMO (TIPO REDDITO 2)
		 **********************************************************************************************************************/
		double FAT_CORR=0.0;
		double TEMPO_A=0.0;
		double ETA_PROF=0.0;
		double TEFINOA10=0.0;
		double TEFINOA5=0.0;
		double VBS_PROF = 0.0;
		
			
		
			
				 
		/**********************************************************************************************************************
		 * CALCOLI 
		 **********************************************************************************************************************/

		//REDDITO D'IMPRESA (TIPO REDDITO 1)
		if(tipoReddito==1)
			{
			/**********************************************************************************************************************
			 * INIZIALIZZAZIONE DEI VARI DOUBLE
			 **********************************************************************************************************************/	
			double A00601_NEW = getDoubleValue("A00601_NEW");
			double A00701_NEW = getDoubleValue("A00701_NEW");
			double A00801_NEW = getDoubleValue("A00801_NEW");
			double A00901_NEW = getDoubleValue("A00901_NEW");
			double A01001_NEW = getDoubleValue("A01001_NEW");
			
			
			
			/**********************************************************************************************************************
		   * DIVISIONE BY ZERO QUANDO A00701 A00801 A00901 A01001 SONO TUTTI A ZERO
			 **********************************************************************************************************************/			
			if(!isCodFisc() && A00701_NEW+A00801_NEW+A00901_NEW+A01001_NEW==0)
				{PESO_SETT_I=0; PESO_ORE_I=0;}

		
			
			
				
			//CASO 740
			if(isCodFisc())
				{
				// On isCodFisc positions the divisor is 1 plus A00601_NEW, A00701_NEW and
				// A00801_NEW; hours per head are capped at 50 and divided by 50, e.g. D03701 =
				// 2000 with a head count of 2 gives 1000, capped to 50, weight 1.0, while 50 hours
				// per head gives exactly 1.0 and 25 gives 0.5.
				PESO_ORE_I=MIN(50,(D03701/(1+A00601_NEW+A00701_NEW+A00801_NEW)))/50;
				// Weeks per head are capped at 48 * pond but always divided by plain 48, e.g. pond
				// = 1 and 46 weeks per head give about 0.958.
				PESO_SETT_I=MIN(48*pond,(D03801/(1+(A00601_NEW+A00701_NEW+A00801_NEW))))/48;}
			//CASO != 740
			else if(!isCodFisc() && A00701_NEW+A00801_NEW+A00901_NEW+A01001_NEW>0)
				{PESO_ORE_I=MIN(50,(D03701/(A00701_NEW+A00801_NEW+A00901_NEW+A01001_NEW)))/50;
				// Without isCodFisc the divisor drops the 1 and uses A00701_NEW through
				// A01001_NEW; the greater-than-zero test prevents division by zero, and a zero sum
				// leaves both weights at 0 as set just above.
				PESO_SETT_I=MIN(48*pond,(D03801/(A00701_NEW+A00801_NEW+A00901_NEW+A01001_NEW)))/48;}

			// The product of the two weights is the correction factor; TEMPO_I multiplies it by
			// 2400 and by the same head count used as divisor, e.g. 1.0 * 0.5 = 0.5 and 0.5 * 2400
			// * 2 = 2400.
			IFAT_CORR=PESO_ORE_I*PESO_SETT_I;

			//CASO 740
			if(isCodFisc())
				{TEMPO_I=IFAT_CORR*2400*(1+A00601_NEW+A00701_NEW+A00801_NEW);}
			//CASI != 740
			else
				{TEMPO_I=IFAT_CORR*2400*(A00701_NEW+A00801_NEW+A00901_NEW+A01001_NEW);}
						
			// Each accounting-element class is built from the same posizione and asked for one
			// euro amount; CE_SPS_DIP is both constructed and queried with true.
			ALTS_CAN_OMAG_LIB_DIP altsCanOmagLibDip = new ALTS_CAN_OMAG_LIB_DIP(posizione);
			ALTS_CAN_OMAG_LIB_EURO = altsCanOmagLibDip.getALTS_CAN_OMAG_LIB_DIP_EURO();
			
			CE_SERVIZI ceServizi = new CE_SERVIZI(posizione);
			CE_SERVIZI_EURO = ceServizi.getCE_SERVIZI_EURO();
			
			CE_SPS_DIP ceSpsDip = new CE_SPS_DIP(posizione, true);
			CE_SPS_DIP_EURO = ceSpsDip.getMAX_CE_SPS_DIP_EURO(true);
			
			// CVPRODService is bound to this calculation, and posizione is passed to the getter,
			// not to the constructor.
			CVPRODService cvProdService = new CVPRODService(this);
			CVPROD_POS_EURO = cvProdService.getCVPROD_POS_EURO(posizione);
			
			// Production costs plus services, e.g. 8000 + 2000 = 10000.
			double CVPROSE = CVPROD_POS_EURO + CE_SERVIZI_EURO;
			
			VBS vbs = new VBS(posizione);
			VBS_EURO = vbs.getVBS_EURO();
			
			// VBS is scaled by the month weighting, e.g. 10000 * 0.5 = 5000 for pond = 0.5.
			double VBS_POND_EURO = VBS_EURO *pond;
			// Services plus ALTS_CAN_OMAG_LIB; TOT_COSTI below adds CVPROD and CE_SPS_DIP as well,
			// so it equals CVPROSE + ALTS_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO.
			TOTSER_CAN_OMAG_LIB_EURO = CE_SERVIZI_EURO + ALTS_CAN_OMAG_LIB_EURO;

			TOT_COSTI = CVPROD_POS_EURO + CE_SERVIZI_EURO + ALTS_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;
			
			// Thirteen values in fixed positions for tipoReddito 1; TEMPO_I sits at index 9 and
			// VBS_POND_EURO last.
			variabiliREG.addElement(ALTS_CAN_OMAG_LIB_EURO);
			variabiliREG.addElement(CE_SERVIZI_EURO);
			variabiliREG.addElement(CE_SPS_DIP_EURO);
			variabiliREG.addElement(CVPROD_POS_EURO);
			variabiliREG.addElement(CVPROSE);
			variabiliREG.addElement(MODATT_ESECUZ_DISEGNO_N);
			variabiliREG.addElement(MODATT_ESECUZ_GRAFICA_N);
			variabiliREG.addElement(MODATT_PROGETTAZ_GRAFICA_N);
			variabiliREG.addElement(MODATT_PROGETTAZ_INDUS_N);
			variabiliREG.addElement(TEMPO_I);
			variabiliREG.addElement(TOTSER_CAN_OMAG_LIB_EURO);
			variabiliREG.addElement(TOT_COSTI);
			variabiliREG.addElement(VBS_POND_EURO);
			}
		else  //CASI DEI 740 DI LAVORO AUTONOMO
			{
			/**********************************************************************************************************************
			 * INIZIALIZZAZIONE DOUBLE DA QUADRO G
			 **********************************************************************************************************************/		
			double G00801 = 	getDoubleValue("G00801");
			// Fields for the other tipoReddito case; only D00401 is new among the D codes, since
			// the rest repeat codes read before the branch.
			double G00901 = 	getDoubleValue("G00901");
			double G01401 = 	getDoubleValue("G01401");
			double D00101 = 	getDoubleValue("D00101");
			double G00501 = 	getDoubleValue("G00501");
			double G00601 = 	getDoubleValue("G00601");
			double G00701 = 	getDoubleValue("G00701");
			double D00201 = 	getDoubleValue("D00201");
			double D00301 = 	getDoubleValue("D00301");
			double D00401 = 	getDoubleValue("D00401");
			double D00501 = 	getDoubleValue("D00501");
			double A00601_PROF_NEW = getDoubleValue("A00601_PROF_NEW");		

			
			
			// Recomputes the same weighting already held in pond before the branch.
			pond = getPonderazioneMesi();

		
			/**********************************************************************************************************************
			*   CALCOLO VARIABILE: CONS_ALSPE
			**********************************************************************************************************************/
			CONS_ALSPE=G00801+G00901;
		
		
			/**********************************************************************************************************************
			* CALCOLO VARIABILE: SPSLAVTERZ
			**********************************************************************************************************************/
			double SPSLAVTERZ=G00501+G00601+G00701;
		
		
			/**********************************************************************************************************************
			* CALCOLO DI PESO_ORE_A (TEMPORANEO) SERVE SE TIPOREDDITO == 2 ALTRIMENTI VALE 0
			**********************************************************************************************************************/
					//740 SENZA DEDUZIONI
					if(isCodFisc())
						{
						// With isCodFisc there is no per-head division, e.g. D03701 = 40 gives 0.8
						// and D03801 = 46 with pond = 1 gives about 0.958.
						PESO_ORE_A=MIN(50,D03701)/50;
						PESO_SETT_A=MIN(48*pond,D03801)/48;
						}
					//ALTRI MODELLI
					else if(A00601_PROF_NEW!=0)
						{
						// For the other forms the per-head divisor is A00601_PROF_NEW. When it is
						// zero both weights stay at 0.
						PESO_ORE_A=MIN(50,(D03701/A00601_PROF_NEW))/50;
						// Example: A00601_PROF_NEW = 2 and D03701 = 120 give 60 hours per head,
						// capped to 50, weight 1.0.
						PESO_SETT_A=MIN(48*pond,(D03801/A00601_PROF_NEW))/48;
						}
								
			/**********************************************************************************************************************
			* CALCOLO FAT_CORR (TEMPORANEO) SERVE SE TIPOREDDITO == 2 ALTRIMENTI VALE 0
			**********************************************************************************************************************/
			FAT_CORR=PESO_ORE_A*PESO_SETT_A;
				
				
			/**********************************************************************************************************************
			* CALCOLO DI ETA_PROF (TEMPORANEO) SERVE SE TIPOREDDITO == 2 ALTRIMENTI VALE 0 
			**********************************************************************************************************************/
			ETA_PROF= 2016 - getDoubleValue("AnnoInizioAtt");
			// ETA_PROF is a constant year minus AnnoInizioAtt, clamped at 0 for later start years,
			// so the ETA_PROF >= 0 tests below always pass; TEMPO_A is FAT_CORR * 2400 (times
			// A00601_PROF_NEW without isCodFisc), and e.g. ETA_PROF = 7 makes TEFINOA10 equal
			// TEMPO_A and TEFINOA5 zero, while 11 or more zeroes both.
			if(ETA_PROF<0)ETA_PROF=0;


		
			//CALCOLO TEMPO_A (TEMPORANEO) SERVE SE TIPOREDDITO == 2 ALTRIMENTI VALE 0
			if(isCodFisc())
				TEMPO_A=FAT_CORR*2400;
			else
				TEMPO_A=FAT_CORR*2400*A00601_PROF_NEW;
		
		
			/**********************************************************************************************************************
			* CALCOLO VARIABILE: TEFINOA10
			**********************************************************************************************************************/
			if(ETA_PROF>=0 && ETA_PROF <=10)
				{TEFINOA10=TEMPO_A;}
			else
				{TEFINOA10=0;}

		
			/**********************************************************************************************************************
			* CALCOLO VARIABILE: TEFINOA5
			**********************************************************************************************************************/
			 if(ETA_PROF>=0 && ETA_PROF <=5)
				{TEFINOA5=TEMPO_A;}
			else
				{TEFINOA5=0;}


					 
			/**********************************************************************************************************************
			*  CALCOLO DI VBS_PROF
			**********************************************************************************************************************/
			VBS_PROF = G01401*pond;
		    
		     	 	

			//INSERIMENTO DELLE VARIABILI
		    variabiliREG.addElement(CONS_ALSPE);
		    // Eleven values follow CONS_ALSPE (G00801 + G00901): the five D fields, SPSLAVTERZ
		    // (G00501 + G00601 + G00701), TEFINOA10, TEFINOA5, TEMPO_A and VBS_PROF, which is
		    // G01401 * pond.
		    variabiliREG.addElement(D00401);
		    variabiliREG.addElement(D00501);
		    variabiliREG.addElement(D00301);
		    variabiliREG.addElement(D00101);
		    variabiliREG.addElement(D00201);
		    variabiliREG.addElement(SPSLAVTERZ);
		    variabiliREG.addElement(TEFINOA10);
		    variabiliREG.addElement(TEFINOA5);
		    variabiliREG.addElement(TEMPO_A);
		    variabiliREG.addElement(VBS_PROF);
			}
			
		// The caller gets a vector whose layout depends on tipoReddito, so it must read it with
		// the same branch in mind.
		return variabiliREG;
		}

	
	

    
    @Override
    public String getCodiceOldCampoOreSettimanali() {
        // Field code for weekly hours; getRegressione reads this same code as D03701.
        return "D03701";
    }

    
    @Override
    public String getCodiceOldCampoSettimaneNellAnno() {
        // Field code for weeks in the year; getRegressione reads this same code as D03801.
        return "D03801";
    }
    
    
    @Override
    public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
        // A new regression-matrix loader bound to this calculation is created on each call.
        return new CaricatoreMatriciRegrDirettoPerCluster(this);
    }

    
    @Override
    public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
        // A new Fisher-function discriminant module bound to this calculation is created on each
        // call.
        return new CalcoloDiscriminanteFunzioneFisher(this);
    }

    
    @Override
    protected TipologiaScorporo getTipologiaScorporo() {
        // The scorporo type covers only the regression step.
        return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
    }

    
    @Override
    /**
     * Modulo che implementa la specifica tecnica Aggi 2014.
     */
    protected IAggiCalcolabili getModuloAggiCalcolabili() {
        // The aggi calculability module is created per call and bound to this instance.
        AggiCalcolabiliSpecificaTecnicaAggi2014 aggiCalcolabili = new AggiCalcolabiliSpecificaTecnicaAggi2014(this);
        return aggiCalcolabili;
    }

    
    @Override
    protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
        // Built without a reference to this calculation.
        return new SalvaCampiAggiSpecificaTecnicaAggi2013();
    }
    
    
    @Override
    /**
     * Calcolo del coefficiente di scorporo.
     */
    protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
        // The scorporo coefficient module receives this instance on each call.
        return new CoefficienteScorporoSpecificaTecnicaAggi2014(this);
    }

    
    @Override
    protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
        // Built without arguments on each call.
        return new MetodologiaScorporaValoriNoApprox();
    }
    
    
    @Override
    public CaricatoreVentili getModuloCaricatoreVentili() {
        // A new ventili loader with the crisis variant is created per call and bound to this
        // calculation.
        return new CaricatoreVentiliDirettoConCrisi(this);
    }
    
    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        // Returns a new empty array on each call, so no regression variable position is listed for
        // scorporo.
        return (new int[] {});
    }
}
