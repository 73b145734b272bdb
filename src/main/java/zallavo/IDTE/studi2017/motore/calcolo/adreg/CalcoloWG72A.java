/*
 * Builds the WG72A discriminant and regression input vectors for one position. getAD derives five
 * values from flags, day counts and vehicle counts. getRegressione derives thirteen from fuel,
 * mileage, cost and revenue figures, using municipal tariff differentials and territorial cluster
 * weights. getRegressione reads and also writes the position table: it adds MAGG_KM and NEW_CARB
 * when they are not "-1", and it stores an updated F01401_NEW before the accounting helpers are
 * built over that table. The other overrides pick the same Fisher, per-cluster matrix, ventili and
 * aggi modules as the sibling calculator.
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
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CE_SERVIZI;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiA19;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWG72A extends Calcolo {

	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WG72A 2014 - Versione 1_3.xls";

	public CalcoloWG72A(Hashtable posizione)throws Exception{
		super(posizione);
	}
	
	@Override
    public Vector<Double> getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();
        double D00101 = getDoubleValue("D00101");
        double D00201 = getDoubleValue("D00201");
        double D00301 = getDoubleValue("D00301");
        double E00101 = getDoubleValue("E00101");
        double Z01201 = getDoubleValue("Z01201");
        double Z00201 = getDoubleValue("Z00201");        
        double pond = getPonderazioneMesi();
        NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
        double ADD_N = numAddettiA19.getADD_N(pond, isCodFisc());

        double RADIO_TAXI_P;
        // With Z00201 zero and D00301 equal to 1, the share is forced to 1. Otherwise it is
        // Z00201/365 capped at 1, so 182.5 gives 0.5 and RADIO_TAXI_RQ = 0.5^0.4 ≈ 0.758.
        if(Z00201 == 0 && D00301 == 1) RADIO_TAXI_P = 1;
        else RADIO_TAXI_P = min(Z00201 / 365.0, 1.0);
        double RADIO_TAXI_RQ = Math.pow(RADIO_TAXI_P, 0.4);
        
        // The hybrid share is Z01201/E00101 capped at 1, and 0 when E00101 is not positive, which
        // keeps the division away from zero: 1 of 4 gives 0.25.
        double AUTO_IBRIDA_P = (E00101 > 0) ? MIN(Z01201 / E00101, 1): 0;
        // Both terms need D00101 equal to 1, and the first also needs D00301 equal to 1. With the
        // numbers above, RADIO_TAXI_NO_IBRIDO is 0.75 and the slot value is 0.75 * 0.758 ≈ 0.569.
        double RADIO_TAXI_NO_IBRIDO = (D00101 == 1 && D00301 == 1) ? 1 - AUTO_IBRIDA_P : 0;
        double RADIO_TAXI_NO_IBRIDO_P_TER = RADIO_TAXI_NO_IBRIDO * RADIO_TAXI_RQ;
        double TAXI_IBRIDO = (D00101 == 1) ? AUTO_IBRIDA_P : 0;
        double TAXI_NO_RADIO_TER = (D00101 == 1) ? 1 - RADIO_TAXI_RQ : 0;
               
        // Five AD slots in fixed order, D00201 first.
        variabiliAD.addElement(D00201);
        variabiliAD.addElement(ADD_N);
        variabiliAD.addElement(RADIO_TAXI_NO_IBRIDO_P_TER);
        variabiliAD.addElement(TAXI_IBRIDO);
        variabiliAD.addElement(TAXI_NO_RADIO_TER);
		return variabiliAD;
    }
	
	@Override
	@SuppressWarnings("unchecked")
	public Vector getRegressione() throws Exception {
		// datiPosizione is the table shared with the helpers below, and it is modified in place
		// further down.
		Hashtable datiPosizione = getPosizione(); 
   		Vector<Double> variabiliREG = new Vector<Double>();
		  
        double D00701 = getDoubleValue("D00701");
		  double D00801 = getDoubleValue("D00801");
		  double D00901 = getDoubleValue("D00901");
		  double D01001 = getDoubleValue("D01001");
		  double D01601 = getDoubleValue("D01601");
		  double D02401 = getDoubleValue("D02401");
        double D02701 = getDoubleValue("D02701");
        
		  double pond = getPonderazioneMesi();
        // MAGG_KM is added to the annual kilometres unless it holds the string "-1"; the adjusted
        // D02401 feeds both mileage variables.
        if(!datiPosizione.get("MAGG_KM").equals("-1"))
        	D02401 = D02401 + getDoubleValue("MAGG_KM");
        		        
		 ALTS_CAN_OMAG_LIB_DIP altsCanOmagLibDip = new ALTS_CAN_OMAG_LIB_DIP(datiPosizione);
		 double ALTS_CAN_OMAG_LIB_SPS_EURO = altsCanOmagLibDip.getR_ALTS_CAN_OMAG_LIB_DIP_EURO(true);
		 double CARBURANTE = D00701 + D00801 + D00901 + D01001; 
		 double METANO_GPL =  D00901 + D01001;
		
		 // NEW_CARB, unless "-1", is added to CARBURANTE, and METANO_GPL grows by its proportion
		 // of the fuel total: 300 of 1000 with NEW_CARB=200 gives 360 and 1200. When the fuel
		 // total is zero, the share is 0/0, giving NaN, and METANO_GPL is set to 1.
		 if(!datiPosizione.get("NEW_CARB").equals("-1")){
			 double f14_new = getDoubleValue("F01401_NEW");
			 METANO_GPL += METANO_GPL/CARBURANTE*getDoubleValue("NEW_CARB");
			 if(Double.isNaN(METANO_GPL)){
					METANO_GPL = 1d;
				}
			 CARBURANTE += getDoubleValue("NEW_CARB");
	 		 // F01401_NEW is raised to at least the new fuel total and stored back before
	 		 // CE_SERVIZI and CVPRODService are built over the table, so they see the raised value
	 		 // if they read it.
	 		 f14_new =max(f14_new,CARBURANTE);
	 		 datiPosizione.put("F01401_NEW",f14_new);
		 }
		 
		 double CE_SERVIZI_EURO = new CE_SERVIZI(datiPosizione).getCE_SERVIZI_EURO();
	
		 double CV_PROD_POS_EURO = new CVPRODService(this).getCVPROD_POS_EURO(datiPosizione);
		 // Cost net of fuel, floored at 0.
		 double CVPROD_DECAR_EURO = Math.max(CV_PROD_POS_EURO - CARBURANTE, 0) ;
		 double corr_tar = this.getDifferenzialeComunale("LIVELLO_DELLE_TARIFFE_PER_L_EROGAZIONE_DEL_SERVIZIO_TAXI_A_LIVELLO_COMUNALE.txt", true, "D01801", true);
		 // Kilometres scaled by the municipal tariff correction: 50000 km with corr_tar=0.1 gives
		 // 55000.
		 double PERCORRENZA_ANNUA_TARIFFE2 = D02401 * (1 + corr_tar);
		 double QCD_PERCORRENZA_ANNUA_KM = D02401;
		 double DF2RET = getSommaDifferenzialiComunali("diffsgcomp8.txt", "B00101", new String[] {"B00101"}, true);
		 // The differential sum is rounded with precision 4 before it scales the member count.
		 DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);
		 double SOCI_COL = new NumeroAddettiA19(datiPosizione).getSOCI_COL_N(pond);

		 double SOCI_COL_RETR = SOCI_COL * DF2RET; 
		 
	
		 double VBS_EURO = new VBS(datiPosizione).getVBS_EURO();
		 double VBS_05_EURO = pond * Math.pow(VBS_EURO,0.5);
	    // TERPOND comes from gentr.txt over B00101 and is also handed to impostaTerrPonderata;
	    // indexes 1 and 4 give n2 and n5.
	    double[] TERPOND = this.getClustersTerritoriali("gentr.txt", new String[] {"B00101"}, true, false);
		
	    impostaTerrPonderata(TERPOND);
	    double n2 = TERPOND[1];
	    double n5 = TERPOND[4];
		double n = getUnitaLocaliCompilate(new String[] {"B00101"});
		double VBS_05_POND_TERR25;
		// The revenue power is weighted by the n2+n5 share of the n compiled units, so n=4 with
		// n2+n5=1 keeps a quarter. With no compiled units but a positive n2+n5, the value is kept
		// whole; otherwise it is 0.
		if (n > 0) {
			VBS_05_POND_TERR25 = VBS_05_EURO * (n2 + n5)/n;
		} else if ((n == 0) && ((n2 + n5) > 0)) {
			VBS_05_POND_TERR25 = VBS_05_EURO;
		} else {
			VBS_05_POND_TERR25 = 0;
		}
		  // Revenue is reduced by half of D02701 above 18000 and floored at 0. VBS 60000 with
		  // D02701 30000 gives 60000 - 6000 = 54000, which is then raised to 0.3 and 0.5 and
		  // weighted by pond.
		  double VBS_DEC_REG = MAX(VBS_EURO-MAX(D02701-18000.0,0)*0.5,0);
		  double VBS_DEC_REG_03 = pond * Math.pow(VBS_DEC_REG,0.3); 
		  double VBS_DEC_REG_05 = pond * Math.pow(VBS_DEC_REG,0.5);
		  double VBS_DEC_REG_05_LOCA_12,VBS_DEC_REG_05_LOCA_121;
		  // VBS_DEC_REG_05_LOCA_121 copies VBS_DEC_REG_05 only when D01601 is 1 or 2; otherwise it
		  // is 0.
		  if(D01601 == 1.0 || D01601 == 2)
			  VBS_DEC_REG_05_LOCA_121 = VBS_DEC_REG_05_LOCA_12 = VBS_DEC_REG_05;
		  else
			  VBS_DEC_REG_05_LOCA_121 = 0;
		  
		  // Thirteen regression slots in fixed order; the scorporo progressive below is numbered
		  // against this sequence.
		  variabiliREG.add(ALTS_CAN_OMAG_LIB_SPS_EURO);
		  variabiliREG.add(CARBURANTE);
		  variabiliREG.add(CE_SERVIZI_EURO);
		  variabiliREG.add(CVPROD_DECAR_EURO);
		  variabiliREG.add(METANO_GPL);
		  variabiliREG.add(PERCORRENZA_ANNUA_TARIFFE2);
		  variabiliREG.add(QCD_PERCORRENZA_ANNUA_KM);
		  variabiliREG.add(SOCI_COL_RETR);
		  variabiliREG.add(VBS_05_EURO);
		  variabiliREG.add(VBS_05_POND_TERR25);
		  variabiliREG.add(VBS_DEC_REG_03);
		  variabiliREG.add(VBS_DEC_REG_05);
		  variabiliREG.add(VBS_DEC_REG_05_LOCA_121);
		return variabiliREG;
   }
	
	
	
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

	@Override
	protected TipologiaScorporo getTipologiaScorporo() {
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Scorporo covers the single regression progressive 8; keep it aligned with the slot order
		// above if that order changes.
		return  new int[] { 8 };
	}

}
