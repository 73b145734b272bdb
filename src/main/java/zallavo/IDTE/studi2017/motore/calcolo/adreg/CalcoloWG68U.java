/*
 * Builds, for one position held in a Hashtable, two ordered vectors of derived variables: getAD
 * for the discriminant step and getRegressione for the regression step. Both read raw fields by
 * code through getDoubleValue and the other helpers inherited from Calcolo. The getModulo
 * overrides choose the strategy objects: the Fisher discriminant, the per-cluster direct matrix
 * loader, the direct ventile loader and the aggi modules. getRegressione calls the scorporo
 * coefficient module itself, and getElencoProgressiviVariabiliRegressioneDaScorporare names one
 * position of its output, so the two must change together.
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
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CE_SERVIZI;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CalcoliQuadroF_WG68U;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.ICVPROD;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiA19;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWG68U extends Calcolo {
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WG68U 2014 - Versione 2_1.xls";
	/**
	 * The position table goes to the parent constructor; every later getDoubleValue and
	 * getStringValue call in this class reads from it.
	 */
	public CalcoloWG68U (Hashtable posizione) throws Exception {
		super(posizione);
	}
	@Override
	public Vector<Double> getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();
		
		// Definisce la variabili da utilizzare
		// Quadri D ed E
		double D01301 = getDoubleValue("D01301");
		double D03401 = getDoubleValue("D03401");
		double D05601 = getDoubleValue("D05601");
		double E00101 = getDoubleValue("E00101");
		double E00102 = getDoubleValue("E00102");
		double E00103 = getDoubleValue("E00103");
		double E00104 = getDoubleValue("E00104");
		double E00601 = getDoubleValue("E00601");
		double E00602 = getDoubleValue("E00602");
		double E00603 = getDoubleValue("E00603");
		double E00604 = getDoubleValue("E00604");
		double E00901 = getDoubleValue("E00901");
		double E00902 = getDoubleValue("E00902");
		double E00903 = getDoubleValue("E00903");
		double E00904 = getDoubleValue("E00904");
		double E01001 = getDoubleValue("E01001");
		double E01002 = getDoubleValue("E01002");
		double E01003 = getDoubleValue("E01003");
		double E01004 = getDoubleValue("E01004");
		double E01101 = getDoubleValue("E01101");
		double E01102 = getDoubleValue("E01102");
		double E01103 = getDoubleValue("E01103");
		double E01104 = getDoubleValue("E01104");
		double E01601 = getDoubleValue("E01601");
		double E01602 = getDoubleValue("E01602");
		double E01603 = getDoubleValue("E01603");
		double E01604 = getDoubleValue("E01604");
		double E01901 = getDoubleValue("E01901");
		double E01902 = getDoubleValue("E01902");
		double E01903 = getDoubleValue("E01903");
		double E01904 = getDoubleValue("E01904");
		double E02001 = getDoubleValue("E02001");
		double E02002 = getDoubleValue("E02002");
		double E02003 = getDoubleValue("E02003");
		double E02004 = getDoubleValue("E02004");
		double E02101 = getDoubleValue("E02101");
		double E00501 = getDoubleValue("E00501");
		double E00502 = getDoubleValue("E00502");
		double E00503 = getDoubleValue("E00503");
		double E00504 = getDoubleValue("E00504");
		double E01501 = getDoubleValue("E01501");
		double E01502 = getDoubleValue("E01502");
		double E01503 = getDoubleValue("E01503");
		double E01504 = getDoubleValue("E01504");
		double E00801 = getDoubleValue("E00801");
		double E00802 = getDoubleValue("E00802");
		double E00803 = getDoubleValue("E00803");
		double E00804 = getDoubleValue("E00804");
		double E01801 = getDoubleValue("E01801");
		double E01802 = getDoubleValue("E01802");
		double E01803 = getDoubleValue("E01803");
		double E01804 = getDoubleValue("E01804");
		
		// Quadro F
		double F01901 = getDoubleValue("F01901");
		double F01905 = getDoubleValue("F01905");
		double F01601 = getDoubleValue("F01601");
		double F01602 = getDoubleValue("F01602");
		double F01701 = getDoubleValue("F01701");
		
		// Quadro Z
		double Z00301 = getDoubleValue("Z00301");
		double Z00401 = getDoubleValue("Z00401");
		double Z00501 = getDoubleValue("Z00501");
		double Z00601 = getDoubleValue("Z00601");
		double Z00701 = getDoubleValue("Z00701");
		double Z00801 = getDoubleValue("Z00801");
		double Z00901 = getDoubleValue("Z00901");
		double Z01001 = getDoubleValue("Z01001");
		double Z00101 = getDoubleValue("Z00101");
		double Z00201 = getDoubleValue("Z00201");
		
		// Ponderazione per i mesi di attivita'
		double pond = getPonderazioneMesi();
		
		// Calcoli Ausiliari
		
		NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
		// ADD_N already carries the month weighting, because pond is passed in. So every ADD_..._N
		// value derived from it below is weighted too.
		double ADD_N = numAddettiA19.getADD_N(pond, isCodFisc());
		
		
		
		// Percentage fields are turned into worker counts by multiplying by ADD_N/100; for example
		// ADD_N=10 and D01301=30 gives 3.
		double ADD_RIFIUTI_N=ADD_N*D01301/100;
		// The computed CVPROD is only a starting point, because the KNNUCV branch below may change
		// it.
		ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(posizione);
		double CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();
		
		// When KNNUCV is "-1" (any case), KNMACV is added to the computed value. In every other
		// case, including a missing KNNUCV, the result is taken from getDoubleValue("KNNUCV")
		// alone.
		if(this.posizione.get("KNNUCV")!=null && ((String)this.posizione.get("KNNUCV")).equalsIgnoreCase("-1")){
			CVPROD_POS_EURO+=getDoubleValue("KNMACV");
		}
		else{
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}
		// D05601 is taken as a percentage of the denominator, with a zero guard; for example
		// D05601=20000 over a denominator of 100000 gives 20. Negative differences in the F fields
		// are clipped to 0 before they are summed.
		double SUBVEZIONE_P=(CVPROD_POS_EURO+F01701+MAX(F01901-F01905,0)+MAX(F01601-F01602,0) > 0) ? (D05601/(CVPROD_POS_EURO+F01701+MAX(F01901-F01905,0)+MAX(F01601-F01602,0)))*100 : 0 ;
		// With SUBVEZIONE_P=20 and ADD_N=5 this gives 1.
		double ADD_SUBVEZ_N=ADD_N*SUBVEZIONE_P/100;
		// The two Z percentages are summed before they are scaled, so ADD_TRASLOCO_N uses their
		// total.
		double TRASLOCO_P=Z00601+Z00701;
		double ADD_TRASLOCO_N=ADD_N*(TRASLOCO_P)/100;
		double ADD_TRASP_COMB_N=ADD_N*Z00401/100;
		double ADD_TRASP_ECC_N=ADD_N*Z00301/100;
		double ADD_TRAZION_N=ADD_N*Z00501/100;
		
		// Besides the E010xx columns, BETONIERE also counts the E020xx columns, which
		// TOTALE_VEICOLI does not include.
		double BETONIERE = E01001 + E01002 + E01003 + E01004 + E02001 + E02002 + E02003 + E02004;
		double TOTALE_VEICOLI = E00101 + E00102 + E00103 + E00104 + E01101 + E01102 + E01103 + E01104 + E02101;
		// The _PERC values are plain fractions and are not multiplied by 100; for example 3 of 12
		// vehicles gives 0.25. With no vehicles they are 0 instead of a division by zero.
		double BETONIERE_PERC = (TOTALE_VEICOLI>0)?(BETONIERE / TOTALE_VEICOLI):0 ;
		
		double BISARCHE = E00901 + E00902 + E00903 + E00904 + E01901 + E01902 + E01903 + E01904;
		double BISARCHE_PERC = (TOTALE_VEICOLI>0)?(BISARCHE / TOTALE_VEICOLI):0 ;
		
		double CISTERNE = E00601 + E00602 + E00603 + E00604 + E01601 + E01602 + E01603 + E01604;
		double CISTERNE_PERC = (TOTALE_VEICOLI>0)?(CISTERNE / TOTALE_VEICOLI):0 ;
		
		// B00501 is summed over all local units, not read from one.
		double CUM_RIMESSA_MQ = getSommaUnitaLocali("B00501");
		
		double FRIGO = E00501 + E00502 + E00503 + E00504 + E01501 + E01502 + E01503 + E01504;
		double FRIGO_PERC = (TOTALE_VEICOLI>0)?(FRIGO / TOTALE_VEICOLI):0 ;
		double LOG_NOLO_P = Z00801+Z00901+Z01001;
		// Squaring and dividing by 100 keeps a 0–100 input in 0–100; for example 50 gives 25.
		double QUADR_SPEDIZ_P = D03401*D03401/100;
		// This uses the same quadratic form on the derived subcontracting percentage; for example
		// 20 gives 4.
		double QUADR_SUBVEZIONE_P = SUBVEZIONE_P*SUBVEZIONE_P/100;
		double RIBALTABILI = E00801 + E00802 + E00803 + E00804 + E01801 + E01802 + E01803 + E01804;
		double RIBALTABILI_PERC = (TOTALE_VEICOLI>0)?(RIBALTABILI / TOTALE_VEICOLI):0 ;
		
		// The order of the appends below defines the AD vector layout.
		variabiliAD.addElement(new Double(D01301));
		variabiliAD.addElement(new Double(ADD_N));
		variabiliAD.addElement(new Double(ADD_RIFIUTI_N));
		variabiliAD.addElement(new Double(ADD_SUBVEZ_N));
		variabiliAD.addElement(new Double(ADD_TRASLOCO_N));
		variabiliAD.addElement(new Double(ADD_TRASP_COMB_N));
		variabiliAD.addElement(new Double(ADD_TRASP_ECC_N));
		variabiliAD.addElement(new Double(ADD_TRAZION_N));
		
		variabiliAD.addElement(new Double(BETONIERE));
		variabiliAD.addElement(new Double(BETONIERE_PERC));
		variabiliAD.addElement(new Double(BISARCHE));
		variabiliAD.addElement(new Double(BISARCHE_PERC));
		variabiliAD.addElement(new Double(CISTERNE));
		variabiliAD.addElement(new Double(CISTERNE_PERC));
		variabiliAD.addElement(new Double(CUM_RIMESSA_MQ));
		variabiliAD.addElement(new Double(FRIGO));
		variabiliAD.addElement(new Double(FRIGO_PERC));
		variabiliAD.addElement(new Double(LOG_NOLO_P));
		variabiliAD.addElement(new Double(QUADR_SPEDIZ_P));
		variabiliAD.addElement(new Double(QUADR_SUBVEZIONE_P));
		variabiliAD.addElement(new Double(RIBALTABILI));
		variabiliAD.addElement(new Double(RIBALTABILI_PERC));
		variabiliAD.addElement(new Double(TOTALE_VEICOLI));
		variabiliAD.addElement(new Double(TRASLOCO_P));
		
		// The raw Z00301, Z00401 and Z00501 percentages are appended as well as their worker-count
		// forms ADD_TRASP_ECC_N, ADD_TRASP_COMB_N and ADD_TRAZION_N.
		variabiliAD.addElement(new Double(Z00101));
		variabiliAD.addElement(new Double(Z00201));
		variabiliAD.addElement(new Double(Z00301));
		variabiliAD.addElement(new Double(Z00401));
		variabiliAD.addElement(new Double(Z00501));
		
		
		return variabiliAD;
	}
	
@Override
public Vector getRegressione() throws Exception
  {
 	// The order of the appends at the end matters here:
 	// getElencoProgressiviVariabiliRegressioneDaScorporare refers to an entry of this vector by
 	// its position.
 	Vector<Double> variabiliREG = new Vector<Double>();
    
    double D06201 = getDoubleValue("D06201");
    double F01701 = getDoubleValue("F01701");
    double D04801 = getDoubleValue("D04801");
    double F01803 = getDoubleValue("F01803");
    double F02202 = getDoubleValue("F02202");
    double F02203 = getDoubleValue("F02203");
    
    double D04201 = getDoubleValue("D04201");
    double D04601 = getDoubleValue("D04601");
    double D04701 = getDoubleValue("D04701");
    double F01601 = getDoubleValue("F01601");
    double F01602 = getDoubleValue("F01602");
    
    double D03801 = getDoubleValue("D03801");
    double D03901 = getDoubleValue("D03901");
    double D04001 = getDoubleValue("D04001");
    double D03501 = getDoubleValue("D03501");
    double D03601 = getDoubleValue("D03601");
    double D03701 = getDoubleValue("D03701");
    double D04101 = getDoubleValue("D04101");
    
    double D04401 = getDoubleValue("D04401");
    double D04501 = getDoubleValue("D04501");
    double D04301 = getDoubleValue("D04301");
    double D05001 = getDoubleValue("D05001");
    double D05601 = getDoubleValue("D05601");
    
    double A00601_NEW = getDoubleValue("A00601_NEW");
    double A00602_NEW = getDoubleValue("A00602_NEW");
    double A00701_NEW = getDoubleValue("A00701_NEW");
    double A00702_NEW = getDoubleValue("A00702_NEW");
    double A00902_NEW = getDoubleValue("A00902_NEW");
    double A01002_NEW = getDoubleValue("A01002_NEW");
    double A00802_NEW = getDoubleValue("A00802_NEW");
    double X00301 = getDoubleValue("X00301");
    double E00101 = getDoubleValue("E00101");
    double E00102 = getDoubleValue("E00102");
    double E00103 = getDoubleValue("E00103");
    double E00104 = getDoubleValue("E00104");
    double E01101 = getDoubleValue("E01101");
    double E01102 = getDoubleValue("E01102");
    double E02101 = getDoubleValue("E02101");
    double E02201 = getDoubleValue("E02201");
    double E02301 = getDoubleValue("E02301");
    
    CalcoliQuadroF_WG68U calcoliQuadroF_WG68U = new CalcoliQuadroF_WG68U(posizione);
    
    double ALTS_CAN_OMAG_LIB_MANUT_EURO = calcoliQuadroF_WG68U.getALTS_CAN_OMAG_LIB_MANUT_EURO();
    // Only the F01601/F01602 and F01701/D04801 differences are clipped at 0; F01803, F02202 and
    // F02203 are added as they stand.
    double TOTSER_CAN_OMAG_LIB_MANUT_EURO = MAX(F01601-F01602,0)+MAX(F01701-D04801,0)+F01803+F02202+F02203;
	// The true argument is passed the same way as in the CE_SPS_DIP calls below.
	double AL_COSTI_SPS_MANUT_EURO = calcoliQuadroF_WG68U.getAL_COSTI_SPS_MANUT_EURO(true);
	
	// Le percentuali dell'area geografica in cui ha sede l'impresa
	// si sommano a quelle della relativa area (Nord, Centro, Sud)
   
    double TERR_NORD = D03801 + D04101 ;
    double TERR_CENTRO = D03901 ;
    double TERR_SUD = D04001 ;
    
    String codiceRegione;
    String codiceCatastale = getStringValue("CodiceCatastale");
	// Only the group that contains the region picks up D03501+D03601+D03701; the other two areas
	// keep their default sums.
	codiceRegione= getRegione(codiceCatastale);
    
	// Regioni del Nord
	if (   (codiceRegione.equals("01")) || (codiceRegione.equals("02")) || (codiceRegione.equals("03")) || (codiceRegione.equals("04")) || 
			(codiceRegione.equals("05")) || (codiceRegione.equals("06")) || (codiceRegione.equals("07")) || (codiceRegione.equals("08")) ) {
		TERR_NORD = D03501 + D03601 + D03701 + D03801 + D04101;
	// Regioni del Centro
	} else if (   (codiceRegione.equals("09")) || (codiceRegione.equals("10")) || (codiceRegione.equals("11")) || (codiceRegione.equals("12")) ) {
		TERR_CENTRO = D03501 + D03601 + D03701 + D03901;
	// Regioni del SUD
	} else if ( (codiceRegione.equals("13")) || (codiceRegione.equals("14")) || (codiceRegione.equals("18")) ||  (codiceRegione.equals("16")) || 
			    (codiceRegione.equals("17")) || (codiceRegione.equals("15")) || (codiceRegione.equals("19")) ||  (codiceRegione.equals("20")) ) {
		TERR_SUD = D03501 + D03601 + D03701 + D04001;
	}
    
	// Each PART_ value is an area percentage times the sum of destination percentages, divided by
	// 100. The BENZINA_ value then takes that share of D06201. For example TERR_CENTRO=50 and
	// destination sum 40 give 20, and with D06201=10000 the result is 2000.
	double PART_CENTRO_ARR_NORD = TERR_CENTRO * (D04201+D04601+D04701)/100;
	double BENZINA_CENTRO_NORD = (PART_CENTRO_ARR_NORD/100)*D06201;
	double PART_CENTRO_ARR_SUD = TERR_CENTRO * (D04401+D04501)/100;
	double BENZINA_CENTRO_NORDSUD = ((PART_CENTRO_ARR_NORD+PART_CENTRO_ARR_SUD)/100)*D06201;
	
	// The capped copies of D06201 are spline segments. For D06201=70000, BENZINA_L_60000 is 60000
	// and BENZINA_L_85000 and the higher caps are 70000.
	double BENZINA_L_100000 = MIN(D06201,100000);
	double BENZINA_L_120000 = MIN(D06201,120000);
	double BENZINA_L_150000 = MIN(D06201,150000);
	double BENZINA_L_180000 = MIN(D06201,180000);
	double BENZINA_L_200000 = MIN(D06201,200000);
	double BENZINA_L_300000 = MIN(D06201,300000);
	double BENZINA_L_50000 = MIN(D06201,50000);
	double BENZINA_L_500000 = MIN(D06201,500000);
	double BENZINA_L_60000 = MIN(D06201,60000);
	double BENZINA_L_85000 = MIN(D06201,85000);
	
	// D04301 is the destination share used for North to Centre and for South to Centre.
	double PART_NORD_ARR_CENTRO =  TERR_NORD *(D04301)/100;
	double BENZINA_NORD_CENTRO = (PART_NORD_ARR_CENTRO/100)*D06201;
	
	double PART_SUD_ARR_NORD =  TERR_SUD *(D04201+D04601+D04701)/100;
	double PART_SUD_ARR_CENTRO =  TERR_SUD *(D04301)/100;
	// The two South shares are added before the fuel split, just as BENZINA_CENTRO_NORDSUD is
	// formed.
	double BENZINA_SUD_NORDCENTRO = ((PART_SUD_ARR_NORD+PART_SUD_ARR_CENTRO)/100)*D06201;
	
	CE_SERVIZI ceServizi = new CE_SERVIZI(posizione);
	double CE_SERVIZI_EURO = ceServizi.getCE_SERVIZI_EURO();
	// The maximum variant is the one used, with the same true flag as the constructor.
	CE_SPS_DIP ceSpsDip = new CE_SPS_DIP(posizione,true);
	double CE_SPS_DIP_EURO = ceSpsDip.getMAX_CE_SPS_DIP_EURO(true);
    // This repeats the CVPROD rule from getAD, including the KNNUCV override, so both methods see
    // the same value.
    ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(posizione);
    double CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();
    if(this.posizione.get("KNNUCV")!=null && ((String)this.posizione.get("KNNUCV")).equalsIgnoreCase("-1")){
    	CVPROD_POS_EURO+=getDoubleValue("KNMACV");
    }
    else{
    	CVPROD_POS_EURO = getDoubleValue("KNNUCV");
    }
    // The D05001 deduction is floored at 0. The log below uses MAX(1, …), so a zero value gives
    // log 0 and never negative infinity.
    double CVPROD_DECAR_EURO	= MAX(CVPROD_POS_EURO-D05001,0);
	double CVPROD_DECAR_EURO_LOG = Math.log10(MAX(1,CVPROD_DECAR_EURO));
	
	// D05601 is kept only when it does not exceed CVPROD_DECAR_EURO; an equal value is kept, and a
	// larger one becomes 0.
	double QCD_CST_SUBVEZ_CALC = (D05601 > CVPROD_DECAR_EURO) ? 0 : D05601 ;
	// These ratios are guarded against a zero denominator. They feed COL_REG_N, which subtracts
	// X00301 times the larger of the two.
	double PER_COL = (A00601_NEW>0) ? (A00602_NEW/A00601_NEW) : 0;
	double PER_FAM = (A00701_NEW>0 ) ? (A00702_NEW/A00701_NEW) : 0;
	double pond = getPonderazioneMesi();
	// The A fields are divided by 100 here. One month-weighted unit is taken off the A00902+A01002
	// part and floored at 0 before A00802 is added. For example 250, pond 1 and 100 give
	// 1.5+1=2.5.
	double SOCI_REG_N=MAX(0,(A00902_NEW+A01002_NEW)/100-1*pond)+A00802_NEW/100;
	double COL_REG_N=MAX(((A00602_NEW+A00702_NEW-X00301*MAX(PER_COL,PER_FAM))/100),0);
	double SOCI_COL_N=SOCI_REG_N+COL_REG_N;
    // Soci e collaboratori corretti con il differenziale comunale
    double sommaDifferenzialiComunali = getDifferenziale("diffsgcomp8.txt","CodiceCatastale");
	// The municipal differential is rounded to 4 decimals before it scales the
	// partners-and-collaborators count.
	double DF2RET=CalcoliUtili.roundSas8(sommaDifferenzialiComunali,4);
	double SOCI_COL_RETR=SOCI_COL_N*DF2RET;
	//*****************************
	// CALCOLI PER LA SPLINE
	// *************************
	double TOT_COSTI_DECAR_EURO = CVPROD_DECAR_EURO + AL_COSTI_SPS_MANUT_EURO;
	
    // TOT_COSTI_DECAR_EURO adds the SPS/maintenance costs to the floored CVPROD. The capped, power
    // and log forms below are spline terms of that one total.
    double TOT_COSTI_098	= Math.pow(TOT_COSTI_DECAR_EURO,0.98);
	double TOT_COSTI_130000 = MIN(TOT_COSTI_DECAR_EURO,130000);
	double TOT_COSTI_700000 = MIN(TOT_COSTI_DECAR_EURO,700000);
	double TOT_COSTI_900000 = MIN(TOT_COSTI_DECAR_EURO,900000);
	double TOT_COSTI_DECAR_LOG = Math.log10(MAX(1,TOT_COSTI_DECAR_EURO));
	
	NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
	double DIP_N = numAddettiA19.getDIP_N();
	// ADD_INDI is read before scorporo, and only this value is scaled, never DIP_N.
	double ADD_INDI = numAddettiA19.getADD_INDI(isCodFisc());
	// Scorporo degli aggi dagli addetti non dipendenti
	if (aggiCalcolabili())
	{
		double coeff_sc = getModuloCalcoloCoefficienteScorporo().calcola(posizione);	
		// A coefficient of 0.3 leaves 70% of ADD_INDI; for example 2 becomes 1.4.
		double fattoreScorporo = 1-coeff_sc;
		ADD_INDI *= fattoreScorporo;
	}
	
	double TOT_ADD = ADD_INDI+DIP_N;
	// The employee share of all workers is 0 when there are none. For example DIP_N=3 and
	// ADD_INDI=1.4 give about 0.68.
	double DIP_RAPP = TOT_ADD>0 ? (DIP_N/TOT_ADD) : 0 ;
	
	// VEICOLI
	double tot_ul = getUnitaLocaliCompilate(new String[]{"B00101"});
	
	// The vehicle count, less E02201 and E02301, is floored at 1 before month weighting, so it is
	// never below pond.
	double TOT_VEICOLI_REG = MAX(1,E00101+E00102+E00103+E00104+E01101+E01102+E02101-(E02201+E02301)) *pond;
	double TOT_VEICOLIDIP = TOT_VEICOLI_REG*DIP_RAPP;
	// The same array is passed on below and then read at elements 1 and 3, which stand for
	// clusters 2 and 4.
	double[] TERPOND = getClustersTerritoriali("traspro.txt", "B00101", new String[]{"B00101"} , true,true);
	
	// Utilizzato per ponderare il regressore
	impostaTerrPonderata(TERPOND);
	
	double fr_clpr2 = TERPOND[1];
	double fr_clpr4 = TERPOND[3];
	// Cluster provinciale da dati anagrafici
	int cluster = getClusterAnagrafico("traspro.txt","provinciale");
	// This is 1 or 0, and it is the fallback when no local unit has B00101 filled in.
	double fr_clpr24_ana = (cluster==2 || cluster==4) ? 1 : 0;
	// Quota dei cluster 2 e 4: ponderata sulle unita' locali se presenti, altrimenti da anagrafica
	double TOT_VEICOLIDIP_24 = (tot_ul>0) ? TOT_VEICOLIDIP*((fr_clpr2+fr_clpr4)/tot_ul) : TOT_VEICOLIDIP*fr_clpr24_ana ;
	// DIP_RAPP and NODIP_RAPP add up to 1, so the DIP and NODIP vehicle counts add up to
	// TOT_VEICOLI_REG.
	double NODIP_RAPP = 1-DIP_RAPP;
	double TOT_VEICOLINODIP = TOT_VEICOLI_REG*NODIP_RAPP;
	double TOT_VEICOLINODIP_24 = (tot_ul>0) ? TOT_VEICOLINODIP*((fr_clpr2+fr_clpr4)/tot_ul) : TOT_VEICOLINODIP*fr_clpr24_ana ;
	
	// The order of the appends below is the regression vector layout that the scorporo position
	// refers to.
	variabiliREG.addElement(new Double(ALTS_CAN_OMAG_LIB_MANUT_EURO));
	variabiliREG.addElement(new Double(AL_COSTI_SPS_MANUT_EURO));
	variabiliREG.addElement(new Double(BENZINA_CENTRO_NORD));
	variabiliREG.addElement(new Double(BENZINA_CENTRO_NORDSUD));
	
	variabiliREG.addElement(new Double(BENZINA_L_100000));
	variabiliREG.addElement(new Double(BENZINA_L_120000));
	variabiliREG.addElement(new Double(BENZINA_L_150000));
	variabiliREG.addElement(new Double(BENZINA_L_180000));
	variabiliREG.addElement(new Double(BENZINA_L_200000));
	variabiliREG.addElement(new Double(BENZINA_L_300000));
	variabiliREG.addElement(new Double(BENZINA_L_50000));
	variabiliREG.addElement(new Double(BENZINA_L_500000));
	variabiliREG.addElement(new Double(BENZINA_L_60000));
	variabiliREG.addElement(new Double(BENZINA_L_85000));
	
	variabiliREG.addElement(new Double(BENZINA_NORD_CENTRO));
	variabiliREG.addElement(new Double(BENZINA_SUD_NORDCENTRO));
	variabiliREG.addElement(new Double(CE_SERVIZI_EURO));
	variabiliREG.addElement(new Double(CE_SPS_DIP_EURO));
	variabiliREG.addElement(new Double(CVPROD_DECAR_EURO));
	variabiliREG.addElement(new Double(CVPROD_DECAR_EURO_LOG));
	variabiliREG.addElement(new Double(D06201));
	variabiliREG.addElement(new Double(QCD_CST_SUBVEZ_CALC));
	variabiliREG.addElement(new Double(SOCI_COL_RETR));
	variabiliREG.addElement(new Double(TOTSER_CAN_OMAG_LIB_MANUT_EURO));
	variabiliREG.addElement(new Double(TOT_COSTI_098));
	variabiliREG.addElement(new Double(TOT_COSTI_130000));
	variabiliREG.addElement(new Double(TOT_COSTI_700000));
	variabiliREG.addElement(new Double(TOT_COSTI_900000));
	variabiliREG.addElement(new Double(TOT_COSTI_DECAR_EURO));
	variabiliREG.addElement(new Double(TOT_COSTI_DECAR_LOG));
	variabiliREG.addElement(new Double(TOT_VEICOLIDIP));
	variabiliREG.addElement(new Double(TOT_VEICOLIDIP_24));
	variabiliREG.addElement(new Double(TOT_VEICOLINODIP));
	variabiliREG.addElement(new Double(TOT_VEICOLINODIP_24));
	return variabiliREG;
  } 
	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		// Each call returns a new Fisher-function calculator bound to this instance.
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}
	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		// A new regression matrix loader bound to this instance is created on each call.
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
		// This module is what the inherited aggiCalcolabili() check in getRegressione relies on.
		AggiCalcolabiliSpecificaTecnicaAggi2014 aggiCalcolabili = new AggiCalcolabiliSpecificaTecnicaAggi2014(this);
	    return aggiCalcolabili;
	}
	@Override
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
		// getRegressione calls this on every run to get the coefficient that scales ADD_INDI.
		return new CoefficienteScorporoSpecificaTecnicaAggi2014(this);
	}
	@Override
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
		return new MetodologiaScorporaValoriNoApprox();
	}
	@Override
	protected TipologiaScorporo getTipologiaScorporo() {
		// With this type, scorporo applies only to the regression variables listed by the method
		// below.
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() 
	{
		// The single entry 23 points into the vector built by getRegressione, in the order of its
		// addElement calls. Adding, removing or moving an append before that point changes which
		// variable is scorporated.
		return new int[]{23};
	}
}
