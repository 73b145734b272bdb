/*
 * Builds, for one fishing business, two ordered lists of numbers (the AD variables and the
 * regression variables), and also supplies the catch and fuel figures required by IPescato and
 * ICarburante. Each method reads raw input values by code key through getDoubleValue, or through
 * the cost, VBS, production-cost and worker-count helpers inherited from CalcoloV2017. Most
 * derived values apply a percentage field to a total as total*percent/100 and are appended to a
 * Vector. Consumers read both vectors by position, not by name, so the sequence of add calls is
 * the contract. getElencoProgressiviVariabiliRegressioneDaScorporare also refers to the regression
 * vector by position.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2017;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.ICarburante;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPescato;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWG90U extends CalcoloV2017 implements IPescato, ICarburante{
	
	public static final String VERSIONE_SPECIFICA_TECNICA="Specifica Tecnica WG90U 2016 - Versione 1_3.xls";
	
	/**
	 * This class declares no instance fields, so all input values and helpers come from
	 * CalcoloV2017 through this call.
	 */
	public CalcoloWG90U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Ritorna le AD e il relativo ordinamento.
	 */
	@Override
	public Vector getAD() throws Exception {
		// The result has 22 entries in the order of the add calls below. Moving, adding or
		// removing an add changes the position of every later entry.
		Vector<Double> variabiliAD=new Vector<Double>();
		// D01801 is read here but used only for ALTRO_NODOLCE_P, which is set further down.
		double D01801=this.getDoubleValue("D01801");
		 
		// ESTRAZIONI
		
		// Estrazioni da Quadro A di Managerdata 0		
		double D01201=this.getDoubleValue("D01201");
				
		//Estrazioni da Quadro A di Managerdata 17
		double D00101=this.getDoubleValue("D00101");
		double E01201=this.getDoubleValue("E01201");
		double D00201=this.getDoubleValue("D00201");
		double D00301=this.getDoubleValue("D00301");
		double D00401=this.getDoubleValue("D00401");
		double D00501=this.getDoubleValue("D00501");
		double D00601=this.getDoubleValue("D00601");
		double D00701=this.getDoubleValue("D00701");
		double D01101=this.getDoubleValue("D01101");
		double D01401=this.getDoubleValue("D01401");
		double D01601=this.getDoubleValue("D01601");
		double D01701=this.getDoubleValue("D01701");
		double E00701=this.getDoubleValue("E00701");
		double D00901=this.getDoubleValue("D00901");
		
		// LAVORO
			
		double COOPERATIVA=this.getDoubleValue("Cooperativa");
		// NEW1 is used twice: it decides ALTRO_NODOLCE_P and is appended itself as entry 13.
		double QCD_PESCE_ACQUADOLCE_P=this.getDoubleValue("NEW1");

		
		// FORMULE
		
		//Formule applicate alle Estrazioni da Quadro A di Managerdata 0
		double PESCA_CIRCUIZ_P=this.getDoubleValue("D01001");		
		// The first five entries are raw input values appended unchanged.
		variabiliAD.add(PESCA_CIRCUIZ_P);
		
		double PESCA_VOL_COPPIA_P=this.getDoubleValue("D01301");
		variabiliAD.add(PESCA_VOL_COPPIA_P);
			
		//Utilizzo di RETI DA TRAINO
		
		double QE_RETE_VOLANT_SN=this.getDoubleValue("E00801");
		variabiliAD.add(QE_RETE_VOLANT_SN);	
		
		double QE_RETE_CIRCUIZ_PICC_PELAG_SN=this.getDoubleValue("E00901");
		variabiliAD.add(QE_RETE_CIRCUIZ_PICC_PELAG_SN);
		
		double QE_RETE_CIRCUIZ_GRAN_PELAG_SN=this.getDoubleValue("E01001");
		variabiliAD.add(QE_RETE_CIRCUIZ_GRAN_PELAG_SN);
		
		//Formule applicate alle Estrazioni da Quadro A di Managerdata 17 
		
		// LAVORO
		double ADD_COOP_N = 0;
		
		INumeroAddetti numAdd=this.getNumeroAddetti();
		double ADD_N=numAdd.getADD_N(this);
		
		double COOP_CONF_LAV_SN=0;
		// The workers count ADD_N is carried into ADD_COOP_N only when the Cooperativa code is
		// exactly 2. For any other code, both ADD_COOP_N and COOP_CONF_LAV_SN stay 0.
		if (COOPERATIVA==2){  // Se il codice Cooperativa è 2, la ditta fa parte di una cooperativa
			COOP_CONF_LAV_SN=1;
		}
		if (COOP_CONF_LAV_SN==1){
		   ADD_COOP_N=ADD_N;
		}
		
		variabiliAD.add(ADD_COOP_N);
		double ALTRO_NODOLCE_P=0;
		
		// ALTRO_NODOLCE_P takes D01801 only when NEW1 is exactly 0. Any nonzero NEW1, negative
		// included, leaves it at 0.
		if (QCD_PESCE_ACQUADOLCE_P==0){
			ALTRO_NODOLCE_P=D01801;
		}
		
		variabiliAD.add(ALTRO_NODOLCE_P);
		variabiliAD.add(COOP_CONF_LAV_SN); 
		
		// DRAGA turbo per molluschi
	
		double DRAGA_F3_SN=0;
		// This is a percentage of a percentage. For example, D01201=40 and D00101=50 give 20. Any
		// positive product selects E01201 for DRAGA_F3_SN, and a zero or negative product leaves
		// it at 0.
		double TURBOSOF_F3MG_P=D01201*D00101/100.0;		
		if (TURBOSOF_F3MG_P>0) {
			DRAGA_F3_SN=E01201;
		}
		
		variabiliAD.add(DRAGA_F3_SN);			
		
		double DRAGA_O3_SN=0;  
		// O3MG_P sums the six fields D00201 to D00701. The D01201 share of that sum gates
		// DRAGA_O3_SN in the same way as DRAGA_F3_SN.
		double O3MG_P=D00201+D00301+D00401+D00501+D00601+D00701; 
		double TURBOSOF_O3MG_P=D01201*O3MG_P/100.0;
		if (TURBOSOF_O3MG_P>0) {
			DRAGA_O3_SN=E01201;
		}
		variabiliAD.add(DRAGA_O3_SN);	
		
	
		// PALANGARI
		
		double PAL_ATFI_MIN=D01101+D01401+D01601+D01701; 			
		
		double PAL_ATFI_MIN_F3MG_P=PAL_ATFI_MIN*D00101/100.0;			
		// The D00101 share is squared and scaled back by 100. For example, PAL_ATFI_MIN=60 and
		// D00101=50 give 30, and then 30*30/100=9.
		double PAL_ATFI_MIN_F3MG_QUAD=PAL_ATFI_MIN_F3MG_P*PAL_ATFI_MIN_F3MG_P/100.0;
		variabiliAD.add(PAL_ATFI_MIN_F3MG_QUAD);
		
		double PAL_ATFI_MIN_F6MG_P=PAL_ATFI_MIN*D00201/100.0;			
		variabiliAD.add(PAL_ATFI_MIN_F6MG_P);
		
		// O6MG_P leaves out D00201, because D00201 is already used on its own for
		// PAL_ATFI_MIN_F6MG_P just above.
		double O6MG_P=D00301+D00401+D00501+D00601+D00701; 
		double PAL_ATFI_MIN_O6MG_P=PAL_ATFI_MIN*O6MG_P/100.0;
		variabiliAD.add(PAL_ATFI_MIN_O6MG_P);	
		
		variabiliAD.add(QCD_PESCE_ACQUADOLCE_P);		
		
		//  RETI A STRASCICO
	
		double RETE_STRA_F20MG_SN=0;
		// The trawl share D00901 is split over three disjoint groups: D00401 alone,
		// D00101+D00201+D00301, and D00501+D00601+D00701. Each positive group share sets its flag
		// to E00701.
		double STRASCICO_F20MG_P=D00901*D00401/100.0;
		
		if (STRASCICO_F20MG_P>0){
			RETE_STRA_F20MG_SN=E00701;
		}
		variabiliAD.add(RETE_STRA_F20MG_SN);		
		
	
				
		double RETE_STRA_F3_6_12MG_SN=0;  
		double F3_6_12MG_P=D00101+D00201+D00301; 
		
		double STRASCICO_F3_6_12MG_P=D00901*F3_6_12MG_P/100.0;
		if (STRASCICO_F3_6_12MG_P>0){
			RETE_STRA_F3_6_12MG_SN=E00701;
		}
		
		variabiliAD.add(RETE_STRA_F3_6_12MG_SN);	
		
		double RETE_STRA_O20MG_SN=0;
		
		double O20MG_P=D00501+D00601+D00701; 
		double STRASCICO_O20MG_P=D00901*O20MG_P/100.0;
		
		if (STRASCICO_O20MG_P>0){
			RETE_STRA_O20MG_SN=E00701;
		}
		variabiliAD.add(RETE_STRA_O20MG_SN);
		// The three trawl shares and the two D01201 shares are appended only after their flags.
		// They come after all other entries, so adding them later does not shift any earlier
		// position.
		variabiliAD.add(STRASCICO_F20MG_P);
		variabiliAD.add(STRASCICO_F3_6_12MG_P);
		variabiliAD.add(STRASCICO_O20MG_P);

		
		variabiliAD.add(TURBOSOF_F3MG_P);
		variabiliAD.add(TURBOSOF_O3MG_P);
		return variabiliAD;
	}
	
	/**
	 * Ritorna le Variabili di regressione (interne alla regressione).
	 */
	@Override
	public Vector getRegressione() throws Exception {
		
		// The 43 entries are appended in the alphabetical order of their variable names, from
		// ADRIATICO_AM to ZONA_RESTANTE_9. A new entry inserted in that order shifts every later
		// position, including the one named in
		// getElencoProgressiviVariabiliRegressioneDaScorporare.
		Vector<Double> variabiliReg=new Vector<Double>();
		//---------------------------------------------------------------------------- 
		// ATTENZIONE, non modificare alcunchè prima di ritornare queste formule, soprattutto l'ordinamento
		//----------------------------------------------------------------------------
		
		ICosti formuleCosti=this.getCosti();
		double VBS_EURO=this.getVbs().getVBS_EURO();
		
		// Estrazioni da Quadro A di Managerdata 0
		
		double D08301=this.getDoubleValue("D08301");
			
		// Estrazioni da Quadro A di Managerdata 2
		
		double D03701=this.getDoubleValue("D03701");
		double D03801=this.getDoubleValue("D03801");
		
		// Estrazioni da Quadro A di Managerdata 7
		
		double Z00101=this.getDoubleValue("Z00101");
		double Z00201=this.getDoubleValue("Z00201");
		double Z00301=this.getDoubleValue("Z00301");
		double Z00401=this.getDoubleValue("Z00401");
		double Z00501=this.getDoubleValue("Z00501");
		double Z00601=this.getDoubleValue("Z00601");
		double Z00701=this.getDoubleValue("Z00701");
		double Z00801=this.getDoubleValue("Z00801");
		double Z00901=this.getDoubleValue("Z00901");
		double Z01001=this.getDoubleValue("Z01001");
		double  Z01101=this.getDoubleValue("Z01101");
		
		// Estrazioni da Quadro D di Managerdata 6
		
		double D09701=this.getDoubleValue("D09701");
	
		// Estrazioni da Quadro D di Managerdata 7
		
		double F01901=this.getDoubleValue("F01901");
		double F01902=this.getDoubleValue("F01902");
		double F01903=this.getDoubleValue("F01903");
		double F01904=this.getDoubleValue("F01904");
		double F01905=this.getDoubleValue("F01905");
		
		// Estrazioni da Quadro E di Sadform (Adriatico, Circuizione Acque Interne, Ionio, Tirreni...)
		
		double D02901=this.getDoubleValue("D02901");
		double D03001=this.getDoubleValue("D03001");
		double D02001=this.getDoubleValue("D02001");
		
		double D08601=this.getDoubleValue("D08601");
		double D02601=this.getDoubleValue("D02601");
		double D02301=this.getDoubleValue("D02301");
		double D02401=this.getDoubleValue("D02401");
		double D08201=this.getDoubleValue("D08201");
		double D09801=this.getDoubleValue("D09801");
		double D08401=this.getDoubleValue("D08401");
		// KNCARB is added to D08401 before any use, so every fuel figure in this method includes
		// it. getDifferenzaQuantitaCarburante reads D08401 without KNCARB.
		D08401=D08401+this.getDoubleValue("KNCARB");
		
		// FORMULE SU ESTRAZIONI DA SADFORM
		
		// Pescato per zona: quota percentuale della zona applicata al pescato totale D08301
		
		double PESCATO_ADR_ALTO=D08301*D03701/100.0;
		double PESCATO_ADR_MEDIO=D08301*D03801/100.0;
		double ADRIATICO_AM=PESCATO_ADR_ALTO+PESCATO_ADR_MEDIO;
		variabiliReg.add(ADRIATICO_AM);
		
		double ALTS_CAN_OMAG_LIB_EURO=formuleCosti.getALTS_CAN_OMAG_LIB_EURO();
		variabiliReg.add(ALTS_CAN_OMAG_LIB_EURO);
		
		// Consumo di carburante ripartito in base al numero di unità di pesca per classe di stazza
		
		double CAR_F15GT=0;
		// When the total is 0, all four CAR values stay 0 and GIORNI_PESCA_UNITA keeps the whole
		// of D08201, so no division by zero happens.
		double TOT_UNITA_PESCA_N=Z00101+Z00201+Z00301+Z00401+Z00501+Z00601+Z00701+Z00801+Z00901+Z01001+Z01101;
		 if (TOT_UNITA_PESCA_N>0){
			 // For example, D08401=1000 with Z00101=2, Z00201=1, Z00301=1 gives CAR_F15GT=500,
			 // CAR_F25GT=750, CAR_O15GT=500 and CAR_O25GT=250. F15 plus O15, and F25 plus O25,
			 // each add back to D08401.
			 CAR_F15GT=D08401*Z00101/TOT_UNITA_PESCA_N;
		 }
		 variabiliReg.add(CAR_F15GT);
		
		 double CAR_F25GT=0;
		 if (TOT_UNITA_PESCA_N>0){
	     	 CAR_F25GT=D08401*(Z00101+Z00201)/TOT_UNITA_PESCA_N;
	     }
		 variabiliReg.add(CAR_F25GT);
		 
		 double CAR_O15GT=0;
		 if (TOT_UNITA_PESCA_N>0){
	     	 CAR_O15GT=D08401*(Z00201+Z00301+Z00401+Z00501+Z00601+Z00701+Z00801+Z00901+Z01001+Z01101)/TOT_UNITA_PESCA_N;
	     }
		 variabiliReg.add(CAR_O15GT);
		 
		 double CAR_O25GT=0;
		 if (TOT_UNITA_PESCA_N>0){
	     	 CAR_O25GT=D08401*(Z00301+Z00401+Z00501+Z00601+Z00701+Z00801+Z00901+Z01001+Z01101)/TOT_UNITA_PESCA_N;
	     }
		 variabiliReg.add(CAR_O25GT);
		
		 // CE_SPS_DIP_EURO_PARTE: spese per il personale dipendente al netto di D09701
		
		double CE_SPS_DIP_EURO_PARTE=0;
		double CE_SPS_DIP_EURO=formuleCosti.getMAX_CE_SPS_DIP_EURO();
		// For example, F01901=50000, F01902=5000, F01903=0, F01904=10000 and F01905=8000 give a
		// limit of 35000. A D09701 of 20000 then yields CE_SPS_DIP_EURO-20000, while a D09701
		// above the limit leaves the value at 0.
		if (D09701<=(F01901-F01902-F01903-MAX(F01904,F01905))){
			CE_SPS_DIP_EURO_PARTE=CE_SPS_DIP_EURO-D09701;
		}
		
		variabiliReg.add(CE_SPS_DIP_EURO_PARTE);
	
 		double CROSTACEI_ARAG_SCAMPI=D08301*(D02901+D03001)/100.0;
		variabiliReg.add(CROSTACEI_ARAG_SCAMPI);
		
		//CVPMIN : CVPROSE_C con tetto 70000€. 
		
		// Costi variabili di produzione, sostituiti dal valore KNNUCV se presente e diverso da -1
		double CVPROD_POS_EURO=this.getCvProd().getCVPROD_POS_EURO();
		// The override applies when KNNUCV is present and its text is not "-1" in any letter case.
		if(posizione.get("KNNUCV")!=null && !((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")){
			CVPROD_POS_EURO=this.getDoubleValue("KNNUCV");
		}
		
		double CE_SERVIZI_EURO=formuleCosti.getSpesePerAcquistoDiServizi();  // Spese Per l'acquisto di Servizi
		
		// Service costs are added after any KNNUCV override, so they are included in both cases.
		CVPROD_POS_EURO=CVPROD_POS_EURO+CE_SERVIZI_EURO;
		
		double CVPROSE=CVPROD_POS_EURO;
		double CVPROSE_C=0;
		
			//CVPROSE_C: CVPROSE al netto di D08601, non negativo
			CVPROSE_C=MAX(CVPROSE-D08601,0);  //KNPROSE_C   KNNCPROSE_C
		
		double CVPMIN_70000=0;   //KNPMIN  KNNCPMIN
			// For the 78000 example above, the cap yields 70000. Any value up to 70000 passes
			// through unchanged.
			CVPMIN_70000=MIN(CVPROSE_C,70000);
		
		variabiliReg.add(CVPMIN_70000);
		variabiliReg.add(CVPROSE_C);
		
		double GRANDI_PELAG=D08301*D02001/100.0;
		variabiliReg.add(GRANDI_PELAG);
		
		double MOLLUSCHI_CALAMARI=D08301*D02601/100.0;
		variabiliReg.add(MOLLUSCHI_CALAMARI);
			
		double MOLL_GAST_BIV=D08301*(D02301+D02401)/100.0;
		variabiliReg.add(MOLL_GAST_BIV);

		// PESCATO nelle singole ZONE
			
		// ADR_ALTO(vedi sopra)
		
		variabiliReg.add(PESCATO_ADR_ALTO);
		
		double D03901=this.getDoubleValue("D03901");
		double PESCATO_ADR_BASSO=D08301*D03901/100.0;
		variabiliReg.add(PESCATO_ADR_BASSO);
	
		// ADR_MEDIO(vedi sopra)
		
		variabiliReg.add(PESCATO_ADR_MEDIO);
		
		double D04301=this.getDoubleValue("D04301");
		double PESCATO_IONICO=D08301*D04301/100.0;
		variabiliReg.add(PESCATO_IONICO);
		
		double D04801=this.getDoubleValue("D04801");
		double PESCATO_LIGURIA=D08301*D04801/100.0;
		variabiliReg.add(PESCATO_LIGURIA);
			
		double D04401=this.getDoubleValue("D04401");
		double PESCATO_SIC_OCCIDENTE=D08301*D04401/100.0;
		variabiliReg.add(PESCATO_SIC_OCCIDENTE);
		
		double D04501=this.getDoubleValue("D04501");
		double PESCATO_SIC_ORIENTE=D08301*D04501/100.0;
		variabiliReg.add(PESCATO_SIC_ORIENTE);
		
		double D04001=this.getDoubleValue("D04001");
		double PESCATO_TIR_ALTO=D08301*D04001/100.0;
		variabiliReg.add(PESCATO_TIR_ALTO);
			
		double D04101=this.getDoubleValue("D04101");
		double PESCATO_TIR_MEDIO=D08301*D04101/100.0;
		variabiliReg.add(PESCATO_TIR_MEDIO);
		
		double QCD_CONS_CARBURANTE_L=D08401;
		variabiliReg.add(QCD_CONS_CARBURANTE_L);
		
		double QCD_PESCATO_KG=this.getDoubleValue("D08301");
		variabiliReg.add(QCD_PESCATO_KG);
	
		// ---------------------------------------------------------------------------------------
		// Costruzione del peso PESO_G
		// ---------------------------------------------------------------------------------------
		
		// PESO_G vale 0 se D08201 (giorni di pesca) + D09801 raggiunge 365, altrimenti è il rapporto
		// tra i giorni di pesca per unità e (365-D09801), con tetto 1.
	
		double GIORNI_PESCA_UNITA=D08201;
		
		// GIORNI_PESCA_UNITA is days per unit when units exist, otherwise the whole of D08201.
		if(TOT_UNITA_PESCA_N>0){
			GIORNI_PESCA_UNITA=D08201/TOT_UNITA_PESCA_N;
		}
		
		double PESO_G=0;
		// For example, D08201=200, D09801=15 and 2 units give 100/350, about 0.286. A total of 365
		// or more leaves PESO_G at 0, which zeroes SOCI_COL_G and all the VBS*G entries.
		if((D08201 + D09801) < 365.0)
			PESO_G=MIN( (GIORNI_PESCA_UNITA/(365-D09801)), 1);
			
		// Member counts come from the "uno" variant of getNumeroAddetti, while the other counts
		// come from the no-argument variant. Both are scaled by the same PESO_G.
		INumeroAddetti numeroAddetti=this.getNumeroAddetti("uno");
		
		double SOCI_REG_G=numeroAddetti.getSOCI_REG_N(this)*PESO_G;
		
		double COL_REG_G=this.getNumeroAddetti().getCOL_REG_N(this)*PESO_G;  
		
		double SOCI_COL_G=SOCI_REG_G+COL_REG_G;
		variabiliReg.add(SOCI_COL_G);
		
		double TIRRENICO_AM=PESCATO_TIR_ALTO+PESCATO_TIR_MEDIO;
		variabiliReg.add(TIRRENICO_AM);
		
		// TOTALE COSTI ------------------
		// Variabile somma dei costi fissi+costi variabili
		
		double TOT_COSTI_P=CVPROSE+CE_SPS_DIP_EURO_PARTE+ALTS_CAN_OMAG_LIB_EURO;   //KNPTOT
		variabiliReg.add(TOT_COSTI_P);

		// Come TOT_COSTI_P, ma con i costi variabili al netto di D08601 (CVPROSE_C)
	
		double TOT_COSTI_PC=CVPROSE_C+CE_SPS_DIP_EURO_PARTE+ALTS_CAN_OMAG_LIB_EURO;       // KNPERC_C	
		variabiliReg.add(TOT_COSTI_PC);
	
		//Trasformazioni TOT_COSTI_PC e TOT_COSTI_P
		double TOT_COSTI_PC_LOG=Math.log10(MAX(TOT_COSTI_PC,1));
		variabiliReg.add(TOT_COSTI_PC_LOG);
		
		double TOT_COSTI_PC_NOSPSDIP=CVPROSE_C+ALTS_CAN_OMAG_LIB_EURO;		
		variabiliReg.add(TOT_COSTI_PC_NOSPSDIP);

		// TRASFORMATE 
		
		double TOT_COSTI_P_LOG=Math.log10(MAX(TOT_COSTI_P,1));		
		variabiliReg.add(TOT_COSTI_P_LOG);
		
		// VBS_EURO is raised to several fixed powers, and each result is multiplied by PESO_G.
		double VBS03G=Math.pow(VBS_EURO,0.3)*PESO_G;
		variabiliReg.add(VBS03G);
		
		double VBS04G=Math.pow(VBS_EURO,0.4)*PESO_G;
		variabiliReg.add(VBS04G);
		
		double VBS05G=Math.pow(VBS_EURO,0.5)*PESO_G;
		variabiliReg.add(VBS05G);
	
		double VBS07G=Math.pow(VBS_EURO,0.7)*PESO_G;
		variabiliReg.add(VBS07G);
		
		double VBSG=VBS_EURO*PESO_G;
		variabiliReg.add(VBSG);
		
		// Each ZONA_RESTANTE value is D08301 minus the listed zone shares. It becomes negative
		// when those percentages add up to more than 100.
		double ZONA_RESTANTE_10=D08301-(ADRIATICO_AM+PESCATO_ADR_BASSO+PESCATO_SIC_OCCIDENTE);
		variabiliReg.add(ZONA_RESTANTE_10);
		
		double ZONA_RESTANTE_1B=D08301-(ADRIATICO_AM+TIRRENICO_AM);
		variabiliReg.add(ZONA_RESTANTE_1B);
		
		double ZONA_RESTANTE_24=D08301-PESCATO_ADR_ALTO;
		variabiliReg.add(ZONA_RESTANTE_24);
		
		double ZONA_RESTANTE_333=D08301-(ADRIATICO_AM+PESCATO_IONICO+PESCATO_SIC_ORIENTE);
		variabiliReg.add(ZONA_RESTANTE_333);
		
		double ZONA_RESTANTE_6713=D08301-ADRIATICO_AM;
		variabiliReg.add(ZONA_RESTANTE_6713);
		
		double ZONA_RESTANTE_8=D08301-(ADRIATICO_AM+PESCATO_ADR_BASSO+PESCATO_SIC_OCCIDENTE+TIRRENICO_AM);
		variabiliReg.add(ZONA_RESTANTE_8);
		
		double ZONA_RESTANTE_9=D08301-(ADRIATICO_AM+PESCATO_LIGURIA+PESCATO_SIC_OCCIDENTE+PESCATO_TIR_MEDIO);
		variabiliReg.add(ZONA_RESTANTE_9);
		return variabiliReg;
	}
	
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare(){
		// The value 25 is a position in the vector returned by getRegressione, so it follows any
		// reordering of that method's add calls.
		int[] v={25};
		return v;
	}
	
	@Override
	public double getQuantitaPescato() throws Exception {
		double quantitaPescato = this.getDoubleValue("D08301");
		return quantitaPescato;
	}

	@Override
	public double getGiorniEffettiviPesca() throws Exception {
		double giorniEffettiviPesca = this.getDoubleValue("D08201");
		return giorniEffettiviPesca;
	}

	@Override
	public double getUnitaAdibitePesca() throws Exception {
		double unitaAdibitePesca_15 = this.getDoubleValue("Z00101");
		double unitaAdibitePesca_15_25 = this.getDoubleValue("Z00201");
		double unitaAdibitePesca_25_50 = this.getDoubleValue("Z00301");
		double unitaAdibitePesca_50_100 = this.getDoubleValue("Z00401");
		double unitaAdibitePesca_100_150 = this.getDoubleValue("Z00501");
		double unitaAdibitePesca_150_200 = this.getDoubleValue("Z00601");
		double unitaAdibitePesca_200_250 = this.getDoubleValue("Z00701");
		double unitaAdibitePesca_250_500 = this.getDoubleValue("Z00801");
		double unitaAdibitePesca_500_1500 = this.getDoubleValue("Z00901");
		double unitaAdibitePesca_1500_2500 = this.getDoubleValue("Z01001");
		double unitaAdibitePesca_2500 = this.getDoubleValue("Z01101");
		// Each unit count is multiplied by a fixed factor and the products are summed. For
		// example, Z00101=2 and Z00301=1, with all other counts 0, give 7.5*2+25=40.
		double unitaAdibite = 7.5*unitaAdibitePesca_15+15*unitaAdibitePesca_15_25+25*unitaAdibitePesca_25_50+50*unitaAdibitePesca_50_100
				+100*unitaAdibitePesca_100_150+150*unitaAdibitePesca_150_200+200*unitaAdibitePesca_200_250+250*unitaAdibitePesca_250_500
				+500*unitaAdibitePesca_500_1500+1500*unitaAdibitePesca_1500_2500+2500*unitaAdibitePesca_2500;
		return unitaAdibite;
	}

	@Override
	public double getDifferenzaSpeseCarburante() throws Exception {
		double D08601 = this.getDoubleValue("D08601");
		double D08701 = this.getDoubleValue("D08701");
		// For example, D08601=3000 and D08701=5000 give 0 rather than -2000.
		double differenzaSpeseCarburante = MAX(D08601-D08701, 0);
		return differenzaSpeseCarburante;
	}

	@Override
	public double getDifferenzaQuantitaCarburante() throws Exception {
		double D08401 = this.getDoubleValue("D08401");
		double D08501 = this.getDoubleValue("D08501");
		// D08401 is read raw here, without the KNCARB addition made in getRegressione.
		double differenzaQuantitaCarburante = MAX(D08401-D08501, 0);
		return differenzaQuantitaCarburante;
	}
	
}
