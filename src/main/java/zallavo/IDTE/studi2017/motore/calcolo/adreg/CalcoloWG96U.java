/*
 * Builds the input vectors for another estimate. getAD collects activity shares, equipment and
 * tow-vehicle counts, staff, combined garage shares and two summed local-unit fields.
 * getRegressione collects cost, electricity and month-weighted values, with no private-share
 * scaling. The four interface methods expose single derived values read from the same position
 * data.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IAutorimessa;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IConsumoEnergetico;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.ILitriAcqua;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWG96U extends CalcoloV2016 implements IConsumoEnergetico, ILitriAcqua, IAutorimessa
{
	public static final String VERSIONE_SPECIFICA_TECNICA="Specifica Tecnica WG96U 2015 - Versione 1_4.xls";
	
	@SuppressWarnings("unchecked")
	public CalcoloWG96U(Hashtable posizione) throws Exception
	{
		super(posizione);
	}
	
	
	
	@SuppressWarnings("unchecked")
	public Vector getAD() throws Exception
	{
		Vector<Double> variabiliAD=new Vector<Double>();
		double D00101=getDoubleValue("D00101");
		double D00201=getDoubleValue("D00201");
		double D00301=getDoubleValue("D00301");
		double D00501=getDoubleValue("D00501");
		double D00601=getDoubleValue("D00601");
		double D01001=getDoubleValue("D01001");
		double D01101=getDoubleValue("D01101");
		double E00201=getDoubleValue("E00201");
		double E00602=getDoubleValue("E00602");
		double E00702=getDoubleValue("E00702");
		double E00802=getDoubleValue("E00802");
		
		// Thirteen entries are added; their order fixes each variable's position in the vector.
		double QCD_AUTOLAV_SELF_P=D00101;
		variabiliAD.add(new Double(QCD_AUTOLAV_SELF_P ));  
		
		double QCD_AUTOLAV_MANO_P=D00201;
		variabiliAD.add(new Double(QCD_AUTOLAV_MANO_P ));  
		
		double QCD_AUTOLAV_AUTOMAT_P=D00301;
		variabiliAD.add(new Double(QCD_AUTOLAV_AUTOMAT_P ));  
		
		double QCD_SOCCORSO_F3T_P=D00501;
		variabiliAD.add(new Double(QCD_SOCCORSO_F3T_P ));  
		
		double QCD_SOCCORSO_O3T_P=D00601;
		variabiliAD.add(new Double(QCD_SOCCORSO_O3T_P));  
	
		
		double QE_LAVAG_AUTO_SELF_N=E00201;
		variabiliAD.add(new Double(QE_LAVAG_AUTO_SELF_N));  
		
	
		double METR_SOCC_F3T_N=E00602;
		variabiliAD.add(new Double(METR_SOCC_F3T_N));  
		
		double METR_SOCC_F12T_N=E00702;
		variabiliAD.add(new Double(METR_SOCC_F12T_N));  
		
		double METR_SOCC_O12T_N=E00802;
		variabiliAD.add(new Double(METR_SOCC_O12T_N));  
		
		
		double ADD_N=getNumeroAddetti().getADD_N(this);
		variabiliAD.add(new Double(ADD_N));  
		
		// The two garage shares are summed into one variable, the same pair getRicaviDaAutorimessa
		// uses.
		double AUTORIMESSE=D01001+D01101;
		variabiliAD.add(new Double(AUTORIMESSE));  
		
		
		
		
		double CUM_B07_NEW=getSommaUnitaLocali("B00601_new1");
		variabiliAD.add(new Double(CUM_B07_NEW)); 
						
		double CUM_B08_NEW=getSommaUnitaLocali("B00601_new2");
		variabiliAD.add(new Double(CUM_B08_NEW)); 
						
		return variabiliAD;
	}
	
	@SuppressWarnings("unchecked")
	public Vector getRegressione() throws Exception
	{
		Vector<Double> variabiliReg=new Vector<Double>();
		double POND=getPonderazioneMesi();
		
		double D02901=getDoubleValue("D02901");

		double E00101=getDoubleValue("E00101");
		
		ICosti formuleCosti=getCosti();
		
		
		double CVPROD_POS_EURO=getCvProd().getCVPROD_POS_EURO();
		if(posizione.get("KNMACV")!=null 
					&& getDoubleValue("KNMACV")>0.0d)
		{
			CVPROD_POS_EURO+=getDoubleValue("KNMACV");
		}
		
		// A KNNUCV value other than "-1" replaces CVPROD outright, discarding any KNMACV addition
		// above. The value is cast, so it must be held as a String.
		if(posizione.get("KNNUCV")!=null 
					&& ! ((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1"))
		{
			CVPROD_POS_EURO=getDoubleValue("KNNUCV");
		}
		
		double CUM_CONS_ELETTR_KWH=getSommaUnitaLocali("B00501");
		// MaggiorKWH is added only when present and positive, so getConsumoEnergetico still
		// returns the unadjusted sum.
		if(posizione.get("MaggiorKWH")!=null 
					&& getDoubleValue("MaggiorKWH")>0.0d)
		{
			CUM_CONS_ELETTR_KWH+=getDoubleValue("MaggiorKWH");
		}
		

		double DF2RET=getSommaDifferenzialiComunali("diffsgcomp3.txt","B00101",new String[]{"B00101"},false);		
		DF2RET=CalcoliUtili.roundSas8(DF2RET,4);

		double DF2RED=getSommaDifferenzialiComunali("diffcomredd.txt","B00101",new String[]{"B00101"},false);		
		DF2RED=CalcoliUtili.roundSas8(DF2RED,4);
		double AL_COSTI_SPS_EURO=formuleCosti.getAL_COSTI_SPS_EURO();
		variabiliReg.add(new Double(AL_COSTI_SPS_EURO));  
		
		double CE_SPS_DIP_EURO=formuleCosti.getMAX_CE_SPS_DIP_EURO();
		variabiliReg.add(new Double(CE_SPS_DIP_EURO));  
		
		variabiliReg.add(new Double(CUM_CONS_ELETTR_KWH));  
		
		variabiliReg.add(new Double(CVPROD_POS_EURO));  
		
		double QCD_MAX_POSTO_POND=D02901*POND;
		variabiliReg.add(new Double(QCD_MAX_POSTO_POND));  
				
		double QE_IMP_AUTOL_POND=E00101*POND;
		variabiliReg.add(new Double(QE_IMP_AUTOL_POND));  
		
		
		INumeroAddetti numeroAdd=getNumeroAddetti();
		double SOCI_COL_RETR= numeroAdd.getSOCI_COL_N(this)*DF2RET;		
		variabiliReg.add(new Double(SOCI_COL_RETR));
		
		double TOTSER_CAN_OMAG_LIB_EURO=formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO();
		variabiliReg.add(new Double(TOTSER_CAN_OMAG_LIB_EURO));
		
		// Total computed locally from the adjusted CVPROD, e.g. 1000 + 200 services + 300 staff =
		// 1500.
		double TOT_COSTI=CVPROD_POS_EURO+TOTSER_CAN_OMAG_LIB_EURO+CE_SPS_DIP_EURO;
		variabiliReg.add(new Double(TOT_COSTI));
		
		// Floored at 1 so the log is defined and non-negative; 1500 gives about 3.176, which is
		// then multiplied by DF2RED.
		double TOT_COSTI_LOG=LOG10(MAX(1, TOT_COSTI));
		double TOT_COSTI_LOG_REDD=TOT_COSTI_LOG*DF2RED;
		variabiliReg.add(new Double(TOT_COSTI_LOG_REDD));
		
		
		double VBS_EURO=getVbs().getVBS_EURO();		
		// VBS raised to 0.5 through potenza and weighted by months.
		double VBS_05_POND_EURO=potenza(VBS_EURO,0.5)*POND;
		
		variabiliReg.add(new Double(VBS_05_POND_EURO));
		return variabiliReg;
	}
	
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare()
	{
		return new int[]{7};
	}

	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile061()
	{
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma
		("gentr.txt", "B00101", new String[]{"B00101"}, null, false,false);
	}



	public double getConsumoEnergetico() throws Exception
	{
		// Plain sum of B00501 across local units, without the MaggiorKWH increase.
		double cumConsumoElettMagg = getSommaUnitaLocali("B00501");
		return cumConsumoElettMagg;
	}



	public double getLitriAcqua() throws Exception
	{
		double litriAcqua = getDoubleValue("D02601");
		return litriAcqua;
	}



	public double getRicaviDaAutorimessa() throws Exception
	{
		double ricaviEAggi = getCompensiRicaviAggiDichiarati();
		double d01001 = getDoubleValue("D01001");
		double d01101 = getDoubleValue("D01101");
		// The garage shares are percentages of declared revenue, e.g. 20 + 10 of 50000 gives
		// 15000.
		double rivaviDaAutorimessa=(d01001+d01101)*ricaviEAggi/100.0;
		return rivaviDaAutorimessa;
	}



	/**
	 * Same D02901 field that getRegressione weights by POND.
	 */
	public double getNumeroPostiAutoDisponibili() throws Exception
	{
		double d02901 = getDoubleValue("D02901");
		return d02901;
	}
}
