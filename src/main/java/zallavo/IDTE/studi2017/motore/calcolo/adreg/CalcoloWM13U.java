/*
 * Turns one input position (the posizione table of field values, read through getDoubleValue and
 * the unit-area helpers) into the two ordered Double vectors for the WM13U computation: getAD
 * returns fourteen variables and getRegressione six. The vectors carry no names, so the order of
 * the add calls is the contract, and getElencoProgressiviVariabiliRegressioneDaScorporare points
 * into the regression vector by position. The remaining steps are inherited from CalcoloV2016.
 * This class supplies only the variables, the AggiCalcolabiliTipoWM13U module and the range
 * settings for ventile 082.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.aggi.calcolabilita.AggiCalcolabiliTipoWM13U;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.calcolabilita.IAggiCalcolabili;
import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWM13U extends CalcoloV2016 {

	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WM13U 2015 - Versione 1_2.xls";
	
	/**
	 * 
	 * @param posizione
	 * @throws Exception
	 */
	public CalcoloWM13U(Hashtable posizione) throws Exception {
		super(posizione);
	}
	
	@Override
	public Vector getAD() throws Exception	{
		
		// Each add fixes a position. Ten raw percentages come first, then the four derived values,
		// so inserting or reordering an entry shifts every later variable.
		Vector<Double> variabiliAD = new Vector<Double>();
		
		// These two are read up front because they feed only AGGIO_CHIOSCO_P and are never added
		// to the vector themselves.
		double D00201 = this.getDoubleValue("D00201");
		double D00101 = this.getDoubleValue("D00101");
		
		// MERCE_CARTA_GEOGRAF_P
		double MERCE_CARTA_GEOGRAF_P = this.getDoubleValue("D00301");
		variabiliAD.add(MERCE_CARTA_GEOGRAF_P);
		
		// MERCE_MAPPA_GUIDA_P
		double MERCE_MAPPA_GUIDA_P = this.getDoubleValue("D00401");
		variabiliAD.add(MERCE_MAPPA_GUIDA_P);
		
		// MERCE_CARTOLINA_ILL_P
		double MERCE_CARTOLINA_ILL_P = this.getDoubleValue("D00601");
		variabiliAD.add(MERCE_CARTOLINA_ILL_P);
		
		// MERCE_CARTOLERIA_P
		double MERCE_CARTOLERIA_P = this.getDoubleValue("D00901");
		variabiliAD.add(MERCE_CARTOLERIA_P);
		
		// MERCE_SOUVENIR_P
		double MERCE_SOUVENIR_P = this.getDoubleValue("D01101");
		variabiliAD.add(MERCE_SOUVENIR_P);
		
		// MERCE_PROFUMERIA_P
		double MERCE_PROFUMERIA_P = this.getDoubleValue("D01201");
		variabiliAD.add(MERCE_PROFUMERIA_P);
		
		// MERCE_ARTIC_PELLET_P
		double MERCE_ARTIC_PELLET_P = this.getDoubleValue("D01301");
		variabiliAD.add(MERCE_ARTIC_PELLET_P);
		
		// MERCE_BIGIOTTERIA_P
		double MERCE_BIGIOTTERIA_P = this.getDoubleValue("D01401");
		variabiliAD.add(MERCE_BIGIOTTERIA_P);
		
		// QCD_RICAVI_FUMETTI_NUOVI_P
		double QCD_RICAVI_FUMETTI_NUOVI_P = this.getDoubleValue("D03801");
		variabiliAD.add(QCD_RICAVI_FUMETTI_NUOVI_P);
		
		// QCD_FUMETTERIA_SN
		double QCD_FUMETTERIA_SN = this.getDoubleValue("D04001");
		variabiliAD.add(QCD_FUMETTERIA_SN);
		
		// AGGIO_CHIOSCO_P
		double CUM_CHIOSCO_MQ = this.getSommaUnitaLocali("B00401");
		double CUM_VEN_MQ = this.getSommaUnitaLocali("B00501");

		double AGGIO_CHIOSCO_P;
		// Set only for a position that has kiosk area but no sales area, both summed over its
		// local units. For example, a B00401 total of 12 and a B00501 total of 0 give D00101 +
		// D00201, while any sales area at all gives 0.
		if (CUM_CHIOSCO_MQ > 0 && CUM_VEN_MQ == 0) {
			AGGIO_CHIOSCO_P = D00101 + D00201;
		} else {
			AGGIO_CHIOSCO_P = 0;
		}
		variabiliAD.add(AGGIO_CHIOSCO_P);
		
		// CENTRO_COMM_SN
		double qMConSommaMaxPrimo_1 = this.getQMConSommaMaxPrimo( new String[]{"B00401", "B00501"}, "B01001");
		
		double CENTRO_COMM_SN;
		// The code returned by getQMConSommaMaxPrimo for B01001 over the B00401 and B00501 areas
		// becomes a flag that is 1 only for code 7.
		if (qMConSommaMaxPrimo_1 == 7) {
			CENTRO_COMM_SN = 1;
		} else {
			CENTRO_COMM_SN = 0;
		}
		variabiliAD.add(CENTRO_COMM_SN);
		
		// CUM_STAGIO_SN
		double qMConSommaMaxPrimo_2 = this.getQMConSommaMaxPrimo(new String[] { "B00401", "B00501" }, "B00901");
		double CUM_STAGIO_SN;
		// B00901 codes 1, 2 and 3 give 1, and any other value, including 0, gives 0.
		if (qMConSommaMaxPrimo_2 == 1 || qMConSommaMaxPrimo_2 == 2 || qMConSommaMaxPrimo_2 == 3) {
			CUM_STAGIO_SN = 1;
		} else {
			CUM_STAGIO_SN = 0;
		}
		variabiliAD.add(CUM_STAGIO_SN);
		
		// TRAFFICO_SN
		double qMConSommaMaxPrimo_3 = this.getQMConSommaMaxPrimo( new String[]{"B00401", "B00501"}, "B01001");
		double TRAFFICO_SN;
		// This uses the same B01001 lookup as CENTRO_COMM_SN. Every code from 1 to 9 except 7
		// gives 1, so the two flags are never both 1.
		if (qMConSommaMaxPrimo_3 == 1 || qMConSommaMaxPrimo_3 == 2 || qMConSommaMaxPrimo_3 == 3
				|| qMConSommaMaxPrimo_3 == 4 || qMConSommaMaxPrimo_3 == 5 || qMConSommaMaxPrimo_3 == 6
				|| qMConSommaMaxPrimo_3 == 8 || qMConSommaMaxPrimo_3 == 9) {
			TRAFFICO_SN = 1;
		} else {
			TRAFFICO_SN = 0;
		}
		variabiliAD.add(TRAFFICO_SN);

		return variabiliAD;
	}
	
	@Override
	public Vector getRegressione() throws Exception {
		
		Vector<Double> variabiliReg = new Vector<Double>();
		
		ICosti formuleCosti = this.getCosti();

		double CVPROD_POS_EURO = this.getCvProd().getCVPROD_POS_EURO();
		// se c'è "KNNUCV" e vale "-1" allora sommo "KNMACV" al costo del venduto,
		// altrimenti prendo "KNNUCV"
		if (posizione.get("KNNUCV") != null && ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
			CVPROD_POS_EURO += this.getDoubleValue("KNMACV");
		} else {
			CVPROD_POS_EURO = this.getDoubleValue("KNNUCV");
		}		

		double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
		
		// The total cost feeds the four capped copies below and is also added itself as the sixth
		// and last entry.
		double R_TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;

		// R_COSTIMIN_10000
		double R_COSTIMIN_10000 = MIN(R_TOT_COSTI, 10000);
		variabiliReg.add(R_COSTIMIN_10000);
		
		// R_COSTIMIN_20000
		double R_COSTIMIN_20000 = MIN(R_TOT_COSTI, 20000);
		variabiliReg.add(R_COSTIMIN_20000);
		
		// R_COSTIMIN_30000
		double R_COSTIMIN_30000 = MIN(R_TOT_COSTI, 30000);
		variabiliReg.add(R_COSTIMIN_30000);
		
		// R_COSTIMIN_40000
		double R_COSTIMIN_40000 = MIN(R_TOT_COSTI, 40000);
		variabiliReg.add(R_COSTIMIN_40000);
		
		// R_SOCI_COL_RETR
		double SOCI_COL_N = this.getNumeroAddetti().getSOCI_COL_N(this);
		// Municipal differential from diffsmcomp2.txt keyed on B00101. It is rounded with
		// precision 4 before it scales the SOCI_COL_N count.
		double DF2RET = this.getSommaDifferenzialiComunali("diffsmcomp2.txt",
				"B00101", new String[]{"B00101"}, false);
		DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);
		
		double R_SOCI_COL_RETR = SOCI_COL_N * DF2RET;
		variabiliReg.add(R_SOCI_COL_RETR);
		
		variabiliReg.add(R_TOT_COSTI);
		
		return variabiliReg;
	}
	
	
	
	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili() throws Exception {
		return new AggiCalcolabiliTipoWM13U();
	}
	
	
	
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// This is a position into the vector built by getRegressione, so it must follow any change
		// in the order of the adds there.
		return new int[]{5};
	}

	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile082() {
		
		// Range settings for ventile 082 read comtr.txt keyed by B00101 over the B00401 and B00501
		// areas, with a null fourth argument and both flags false.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("comtr.txt", "B00101", new String[]{ 
				"B00401" , "B00501"
		}, null, false, false);
	}
}
