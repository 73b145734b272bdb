/*
 * Computes one record's input variables for the WG55U model and picks the modules the base Calcolo
 * uses for the later steps. getAD returns seven values and getRegressione seventeen, in fixed
 * positions, so the order in which they are added is part of the contract. Both methods read
 * record fields through getDoubleValue and helper classes built on the same posizione table, and
 * both use the month weighting from getPonderazioneMesi. Value separation (scorporo) is set to act
 * only on regression variables, and only on position 12.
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

public class CalcoloWG55U extends Calcolo
{
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WG55U 2014 - Versione 1_4.xls";
	
	/**
	 * The record's field table goes to Calcolo, and every method below reads it through the
	 * inherited posizione field and getDoubleValue.
	 */
	public CalcoloWG55U(Hashtable posizione) throws Exception
	{
		super(posizione);
	}

	/*
	* METODO GET AD -  CALCOLA AD
	*/

	@Override
	public Vector<Double> getAD() throws Exception
	{
		// Consumers read the values by position, so new variables must be appended and never
		// inserted between existing ones.
		Vector<Double> variabiliAD = new Vector<Double>();
		
		// The month weight scales ADD_N here and several regression variables, so part-year
		// records are scaled consistently.
		double pond = getPonderazioneMesi();
		
		double ADD_N = 0.0;
		double LAV_VEND_MARMI_P = 0.0;
		double SPS_ACQ_SERV_IMPRFUN_P = 0.0;
		double SRV_COMMISS_CIMIT_QUADR = 0.0;
		double TOT_SERVIZI = 0.0;
		double SRV_COMMISS_CIMIT_P = 0.0;
			

		
		// Importo le variabili del record elaborato
		double F01401_NEW = getDoubleValue("F01401_NEW");
		double F01201 = getDoubleValue("F01201");
		double F03601 = getDoubleValue("F03601");
		double F00602 = getDoubleValue("F00602");
		double F03801 = getDoubleValue("F03801");
		double F00702 = getDoubleValue("F00702");
		double F01301 = getDoubleValue("F01301");
		double D04201 = getDoubleValue("D04201");
		double D03601 = getDoubleValue("D03601");
		double D01801 = getDoubleValue("D01801");
		double D02201 = getDoubleValue("D02201");
		double D02301 = getDoubleValue("D02301");
		double D02401 = getDoubleValue("D02401");
		double D02601 = getDoubleValue("D02601");
		double D02701 = getDoubleValue("D02701");
		double D02801 = getDoubleValue("D02801");
		double D00101 = getDoubleValue("D00101");
		double D00201 = getDoubleValue("D00201");
		double D00301 = getDoubleValue("D00301");
		double D01501 = getDoubleValue("D01501");
		double D05501 = getDoubleValue("D05501");
		

		NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
		// The staff count comes from NumeroAddettiA19 using the month weight and the isCodFisc
		// flag; this class does not compute it.
		ADD_N = numAddettiA19.getADD_N(pond, isCodFisc());
		
		
		//LAV_VEND_MARMI_P
		LAV_VEND_MARMI_P=D01501-D05501;
		// Negative differences are clamped, so D01501=30 and D05501=40 give 0 rather than -10.
		if (LAV_VEND_MARMI_P<0)
		    LAV_VEND_MARMI_P=0;
		
		//SPS_ACQ_SERV_IMPRFUN_P
		if ((MAX((F01201 + F01401_NEW - F03601),0) + MAX((F00602 - F03801),0)) - F00702 - F01301>0)
		SPS_ACQ_SERV_IMPRFUN_P =MIN( D04201
				/
				( (MAX((F01201 + F01401_NEW - F03601),0) + MAX((F00602 - F03801),0)) - F00702 - F01301)*100,100);
		
		
		//SRV_COMMISS_CIMIT_P
		SRV_COMMISS_CIMIT_P = D01801 + D02201 + D02301 + D02401;
		
		
				// SRV_COMMISS_CIMIT_QUADR
				SRV_COMMISS_CIMIT_QUADR=SRV_COMMISS_CIMIT_P * SRV_COMMISS_CIMIT_P/100;
		//TOT_SERVIZI
		
		if((D00101 + D00201 + D00301)>0){TOT_SERVIZI = D02601 + D02701 + D02801;}
		
		
		variabiliAD.addElement(new Double(D03601)); // 0
		variabiliAD.addElement(new Double(ADD_N)); // 1
		variabiliAD.addElement(new Double(LAV_VEND_MARMI_P)); // 2
		// The denominator is max(F01201+F01401_NEW-F03601,0) plus max(F00602-F03801,0), minus
		// F00702 and F01301. The ratio is computed only when that denominator is positive, which
		// avoids division by zero or by a negative amount; otherwise the value stays 0. For
		// example, D04201=500 over 2000 gives 25, and 3000 over 2000 gives 150, which is capped to
		// 100.
		variabiliAD.addElement(new Double(SPS_ACQ_SERV_IMPRFUN_P)); // 3
		variabiliAD.addElement(new Double(SRV_COMMISS_CIMIT_P)); // 4
		// The square is divided by 100 to keep it on the percent scale, so P=20 gives 4.
		variabiliAD.addElement(new Double(SRV_COMMISS_CIMIT_QUADR)); // 5
	    // The value is D02601+D02701+D02801, but only when D00101+D00201+D00301 is positive;
	    // otherwise it stays 0 even if the three service counts are filled in.
	    variabiliAD.addElement(new Double(TOT_SERVIZI)); // 6

		return variabiliAD;
	}

	/*
	 * METODO GET REGRESSIONE -  CALCOLA AL
	 */

	@Override
	public Vector getRegressione() throws Exception
	{
		Vector<Double> variabiliREG = new Vector<Double>();
		
		double pond = getPonderazioneMesi();
		
		
		double AL_COSTI_SPS_EURO = 0.0;
		double CVPROD_POS_EURO = 0.0;
		double SOCI_COL_N = 0.0;
		double SOCI_COL_RETR = 0.0;
		double VBS_EURO = 0.0;
		double CE_SPS_DIP_EURO = 0.0;
		double TOT_COSTI = 0.0;
		double ALTS_CAN_OMAG_LIB_EURO = 0.0;
		double CE_SERVIZI_EURO = 0.0;
		double TOTSER_CAN_OMAG_LIB_EURO=0.0;
		double LOG_TOT_COSTI = 0.0;
		double QE_CARRO_FUNEBRE_MOTOR_N_POND = 0.0;
		// Importo le variabile del record elaborato
		
		// AL_COSTI_SPS_EURO                                                                  
		AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione, true);
		AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(true);
		
		// CVPROD_POS_EURO
		ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(posizione);
		CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();
		
		// When KNNUCV is the string "-1" (case ignored), KNMACV is added to the computed value.
		// Any other case, including a missing KNNUCV, discards the computed value and uses
		// getDoubleValue("KNNUCV") instead.
		if (posizione.get("KNNUCV")!=null&&((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1"))
		{
			CVPROD_POS_EURO=CVPROD_POS_EURO+getDoubleValue("KNMACV");
		}
		else
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");

		
	
		
		// SOCI_COL_N
		NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
		SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);
		
		
		// The municipal differential sum from diffsgcomp5.txt, keyed on B00101, goes through
		// CalcoliUtili.roundSas8 with precision 4. It then multiplies SOCI_COL_N.
		double df2ret=0.0;
		//Recupero il parametro per il calcolo di soci e coll
		df2ret=CalcoliUtili.roundSas8(getSommaDifferenzialiComunali("diffsgcomp5.txt", "B00101", new String[] {"B00101"}, true),4);

		double df2red=0.0;//Recupero il parametro per il calcolo di LOG_TOT_COSTI_REDD
		// The same lookup is made on diffcomredd.txt, and the result multiplies the log of total
		// costs.
		df2red=CalcoliUtili.roundSas8(getSommaDifferenzialiComunali("diffcomredd.txt", "B00101", new String[] {"B00101"}, true),4);
		
		
		
		
		// SOCI_COL_RETR 
		SOCI_COL_RETR = SOCI_COL_N * df2ret;
	
		// VBS_EURO
		VBS vbs = new VBS(posizione);
		VBS_EURO = vbs.getVBS_EURO();
		
		// CE_SPS_DIP_EURO
		
		CE_SPS_DIP ceSpsDip = new CE_SPS_DIP(posizione, true);
		CE_SPS_DIP_EURO = ceSpsDip.getMAX_CE_SPS_DIP_EURO(true);
		
		
		// TOT_COSTI
		TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
		
		// CE_SERVIZI_EURO;
		CE_SERVIZI ceServizi = new CE_SERVIZI(posizione);
		CE_SERVIZI_EURO = ceServizi.getCE_SERVIZI_EURO();
		
		
		//TOTSER_CAN_OMAG_LIB_EURO TOTSER_CAN_OMAG_LIB
		TOTSER_CAN_OMAG_LIB totserCanOmagLib = new TOTSER_CAN_OMAG_LIB(posizione);
		TOTSER_CAN_OMAG_LIB_EURO=totserCanOmagLib.getTOTSER_CAN_OMAG_LIB_2();
		
		// LOG_TOT_COSTI
		LOG_TOT_COSTI = Math.log10(MAX(TOT_COSTI,1.0));
		
		
		// ALTS_CAN_OMAG_LIB_EURO
		

		ALTS_CAN_OMAG_LIB_DIP altsCanOmagLibDip = new ALTS_CAN_OMAG_LIB_DIP(posizione);
		ALTS_CAN_OMAG_LIB_EURO = altsCanOmagLibDip.getALTS_CAN_OMAG_LIB_DIP_EURO();

		
		double ALTS_CAN_OMAG_LIB_DIP_EURO=altsCanOmagLibDip.getALTS_CAN_OMAG_LIB_DIP_EURO();
		
		ALTS_CAN_OMAG_LIB_EURO=altsCanOmagLibDip.getALTS_CAN_OMAG_LIB_DIP_EURO();
		
		// Position 0 is therefore CE_SPS_DIP_EURO plus the ALTS_CAN_OMAG_LIB_DIP getter value, not
		// the getter value read just above it.
		ALTS_CAN_OMAG_LIB_DIP_EURO=CE_SPS_DIP_EURO +ALTS_CAN_OMAG_LIB_EURO;

		// Production costs plus services cost, emitted as position 5.
		double CVPROSE=CVPROD_POS_EURO +CE_SERVIZI_EURO;		
		double D02701 = getDoubleValue("D02701");
		double D02801 = getDoubleValue("D02801");
		double D04201 = getDoubleValue("D04201");
		double E00101 = getDoubleValue("E00101");
		double D02601 = getDoubleValue("D02601");
		double F02901 = getDoubleValue("F02901");
		double F02902 = getDoubleValue("F02902");
		double E00801 = getDoubleValue("E00801");
		
		double INUMAZ_CREMAZ=0.0;
		double LOG_TOT_COSTI_REDD=0.0;
		
	
		
		//INUMAZ_CREMAZ 
		INUMAZ_CREMAZ=D02701+D02801;
		
		
		
		//LOG_TOT_COSTI_REDD
		LOG_TOT_COSTI_REDD=LOG_TOT_COSTI*df2red;
		
		// QCD_SPS_SERV_FUNEB_EURO_CALC
		double QCD_SPS_SERV_FUNEB_EURO_CALC = 0;						
		
				// D04201 is kept only when it does not exceed CVPROD_POS_EURO; for example, 5000
				// against 4000 gives 0 instead of a partial amount.
				if (D04201<=CVPROD_POS_EURO)
					QCD_SPS_SERV_FUNEB_EURO_CALC = D04201;
		
		//QE_CARRO_FUNEBRE_MOTOR_N_POND
		QE_CARRO_FUNEBRE_MOTOR_N_POND=E00101*pond;
		
		//TOTALE_SERVIZI 
		double TOTALE_SERVIZI=0.0;
		TOTALE_SERVIZI=D02601+D02701+D02801;
		
		// The territorial cluster shares for B00101 are stored on the instance through
		// impostaTerrPonderata before two of them are read. The indexes 1 and 4 below assume the
		// array has at least five entries.
		double[] TERPOND=getClustersTerritoriali("sgprovtr.txt",new String[] {"B00101"}, 
			      false,
			      true);
			  this.impostaTerrPonderata(TERPOND);

		double FR_CLP2 = new Double(TERPOND[1]);
		
		double FR_CLP5 = new Double(TERPOND[4]);
		
		// The number of filled local units is the divisor for TOT_SERV25.
		double TOT_UL=getUnitaLocaliCompilate(new String[] {"B00101"});	
		
		
		double TOT_SERV25=0.0;
		
		//TOT_SERV25
		
		if(TOT_UL>0){
		// The service total is split by the units' share in clusters 2 and 5. For example,
		// TOTALE_SERVIZI=100, FR_CLP2=0.5, FR_CLP5=0.5 and TOT_UL=2 give 50. With no units the
		// value stays 0, which avoids a division by zero.
		TOT_SERV25=TOTALE_SERVIZI*((FR_CLP2+FR_CLP5)/TOT_UL);
		}
		
		// VBS05
		double VBS05 = Math.pow(VBS_EURO,0.5) * pond;
		

		
		//VBS_E08_EURO
		double VBS_E08_EURO=MAX(0.0,F02901-F02902-E00801);
		

		
		// VBS05_E8
		double VBS05_E8 = Math.pow(VBS_E08_EURO, 0.5) * pond;
		
		
		variabiliREG.addElement(new Double(ALTS_CAN_OMAG_LIB_DIP_EURO)); // 0
	    variabiliREG.addElement(new Double(ALTS_CAN_OMAG_LIB_EURO)); // 1
	    variabiliREG.addElement(new Double(CE_SERVIZI_EURO)); // 2
	    variabiliREG.addElement(new Double(CE_SPS_DIP_EURO)); // 3
	    variabiliREG.addElement(new Double(CVPROD_POS_EURO)); // 4
	    variabiliREG.addElement(new Double(CVPROSE)); // 5
	    variabiliREG.addElement(new Double(INUMAZ_CREMAZ)); // 6
	    // TOT_COSTI is CVPROD_POS_EURO plus AL_COSTI_SPS_EURO. Its base-10 log is floored at 1
	    // before taking the log, so costs of 1 or less give 0 and 10000 gives 4; the result is
	    // then multiplied by the diffcomredd differential.
	    variabiliREG.addElement(new Double(LOG_TOT_COSTI_REDD)); // 7
	    variabiliREG.addElement(new Double(QCD_SPS_SERV_FUNEB_EURO_CALC)); // 8
	    variabiliREG.addElement(new Double(D02601)); // 9
	    // E00101 is multiplied by the month weight, like the other counts.
	    variabiliREG.addElement(new Double(QE_CARRO_FUNEBRE_MOTOR_N_POND)); // 10
	    // SOCI_COL_N, already month-weighted, is multiplied by the rounded diffsgcomp5
	    // differential.
	    variabiliREG.addElement(new Double(SOCI_COL_RETR)); // 11
	    variabiliREG.addElement(new Double(TOTALE_SERVIZI)); // 12
	    variabiliREG.addElement(new Double(TOTSER_CAN_OMAG_LIB_EURO)); // 13
	    variabiliREG.addElement(new Double(TOT_SERV25)); // 14
	    // This is the square root of VBS_EURO times the month weight. Math.pow with exponent 0.5
	    // yields NaN if VBS_EURO is negative, because it is not clamped.
	    variabiliREG.addElement(new Double(VBS05)); // 15
	    // VBS_E08_EURO is max(0, F02901-F02902-E00801), so the root is always defined. For
	    // example, 10000-1000-0 gives 9000, whose root is about 94.87 before weighting.
	    variabiliREG.addElement(new Double(VBS05_E8)); // 16
		
		return variabiliREG;
	}

	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante()
	{
		// The discriminant step uses the Fisher-function implementation, bound to this record.
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione()
	{
		// Regression matrices are loaded per cluster through the direct loader.
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}
	
	@Override
	public CaricatoreVentili getModuloCaricatoreVentili()
	{
		return new CaricatoreVentiliDiretto(this);
	}
	
	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi()
	{
		// Saving of the aggi fields uses the 2013 specification class, while calcolability and the
		// coefficient below use the 2014 ones.
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}
	
	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili()
	{
		AggiCalcolabiliSpecificaTecnicaAggi2014 aggiCalcolabili =  new AggiCalcolabiliSpecificaTecnicaAggi2014(this);
		return aggiCalcolabili;
	}
	
	@Override
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo()
	{
		return new CoefficienteScorporoSpecificaTecnicaAggi2014(this);
	}
	
	@Override
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori()
	{
		// Scorporo values are split without approximation.
		return new MetodologiaScorporaValoriNoApprox();
	}
	
	@Override
	protected TipologiaScorporo getTipologiaScorporo()
	{
		// Separation applies only to the regression vector and never to the getAD values.
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}
	
	/**
	 * The index must match the position at which getRegressione adds TOTALE_SERVIZI; if that order
	 * changes, this array must change with it, or a different variable gets separated.
	 */
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare()
	{
		// Progressivo di TOTALE_SERVIZI
		return new int[] {12};
	}
	

	
}
