/*
 * Builds the numeric inputs for a sector study calculation from the field values held by
 * CalcoloV2016. getAD collects activity percentages from the D fields ending in 02, plus four sums
 * of them. getRegressione picks one of two regression vectors, for enterprises or for
 * self-employed workers, based on the income type. getGiornateAnnueLavorate and
 * getCompensiGiornateAnnueLavorate give total days worked and net compensation for
 * IGiornateAnnueLavorate. The vectors are positional, so the order of the add calls fixes the
 * index each value gets.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.libreria.gerico.TipoReddito;
import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IGiornateAnnueLavorate;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Keeps no fields of its own. Every getter reads its values again through the inherited accessors,
 * so results follow whatever data the superclass holds at the time of the call.
 */
public class CalcoloWK28U extends CalcoloV2016 implements IGiornateAnnueLavorate
{
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WK28U 2016 - Versione 1_3.xls";
	/**
	 * The position table goes straight to CalcoloV2016, which owns it and serves it through
	 * getDoubleValue and the other inherited getters.
	 */
	public CalcoloWK28U(Hashtable posizione) throws Exception
	{
		super(posizione);
	}

	@Override
	public Vector getAD() throws Exception
	{
		Vector<Double> variabiliAD = new Vector<Double>();
		// D00302 and the other fields read before the first add are never stored on their own.
		// They only feed the four aggregates at the end.
		double D00302 = getDoubleValue("D00302");
		
		// AIUTI REGIA
		double D01002 	= getDoubleValue("D01002");
		double D01602 	= getDoubleValue("D01602");
		double D02002 	= getDoubleValue("D02002");
		
		// RECITAZIONE RADIO TELE IN SUDDIVISIONE
		double D02102 	= getDoubleValue("D02102");
		double D02302 	= getDoubleValue("D02302");
		double D02502 	= getDoubleValue("D02502");
		
		// RECITAZIONE TEATRO IN SUDDIVISIONE
		double D00902 	= getDoubleValue("D00902");
		double D01502 	= getDoubleValue("D01502");
		
		// SCENEGGIATURA IN SUDDIVISIONE
		double D03002 	= getDoubleValue("D03002");
		double D03102 	= getDoubleValue("D03102");
		double D03202 	= getDoubleValue("D03202");
		
		
		//Recitazione teatro
		double D01002_NEW = getDoubleValue("D01002_NEW");
		double D01002_NEW1 = getDoubleValue("D01002_NEW1");
		
		double MODATT_TEAT_DIREZ_ARTIST_P = getDoubleValue("D00102");
		variabiliAD.add(MODATT_TEAT_DIREZ_ARTIST_P);
		double MODATT_TEAT_REGIA_P = getDoubleValue("D00202");
		variabiliAD.add(MODATT_TEAT_REGIA_P);		
		double MODATT_TEAT_REC_PROTAG_P = getDoubleValue("D00402");
		variabiliAD.add(MODATT_TEAT_REC_PROTAG_P);
		double MODATT_TEAT_REC_NOPROTAG_P = getDoubleValue("D00502");
		variabiliAD.add(MODATT_TEAT_REC_NOPROTAG_P);
		double MODATT_TEAT_REC_COMPAR_P = getDoubleValue("D00602");
		variabiliAD.add(MODATT_TEAT_REC_COMPAR_P);
		double MODATT_TEAT_CABARET_P = getDoubleValue("D00702");
		variabiliAD.add(MODATT_TEAT_CABARET_P);
		double MODATT_TEAT_SCENEGG_P = getDoubleValue("D00802");
		variabiliAD.add(MODATT_TEAT_SCENEGG_P);
				
		double MODATT_REGIA_TELE_P = getDoubleValue("D01902");
		variabiliAD.add(MODATT_REGIA_TELE_P); 		
		double MODATT_REC_FILM_PROTAG_P = getDoubleValue("D02202");
		variabiliAD.add(MODATT_REC_FILM_PROTAG_P); 		
		double MODATT_REC_FICT_PROTAG_P = getDoubleValue("D02402");
		variabiliAD.add(MODATT_REC_FICT_PROTAG_P); 		
		double MODATT_PRES_SPETT_TELE_P = getDoubleValue("D02602");
		variabiliAD.add(MODATT_PRES_SPETT_TELE_P); 		
		double MODATT_TELE_CABARET_P = getDoubleValue("D02802");
		variabiliAD.add(MODATT_TELE_CABARET_P);
		double MODATT_RADIO_CABARET_P = getDoubleValue("D02902");
		variabiliAD.add(MODATT_RADIO_CABARET_P); 		
		double MODATT_DOPPIAGGIO_P = getDoubleValue("D03302");
		variabiliAD.add(MODATT_DOPPIAGGIO_P); 		
		
		// Variabili aggregate
		double AIUTREGI = D00302 +
						  D01002 + D01002_NEW1 + D01602 + D02002;
		variabiliAD.add(AIUTREGI);
		double RECISECO = D02102 + D02302 + D02502;			
		variabiliAD.add(RECISECO);
		// Any change to which fields feed these sums must keep the four additions at the end of
		// the vector in this order. Otherwise the index of every later aggregate shifts.
		double RECORLUN = D00902 + D01002_NEW+D01502;	
		variabiliAD.add(RECORLUN);
		double SCESOGDI = D03002 + D03102 + D03202;	
		variabiliAD.add(SCESOGDI);
		
		
		return variabiliAD;
	}

	@Override
	public Vector<Double> getRegressione() throws Exception
	{
		// Only the exact IMPRESA code selects the enterprise vector. Every other income type,
		// including unexpected values, gets the self-employed vector.
		int tipoReddito = getTipoReddito();
		Vector<Double> variabiliReg = new Vector<Double>();
		variabiliReg = tipoReddito == TipoReddito.IMPRESA.getTipoReddito() ?
								getRegressioneImprese() : getRegressioneAutonomo();
		return variabiliReg;
	}

	/**
	 * @return
	 * @throws Exception
	 */
	public Vector<Double> getRegressioneImprese() throws Exception
	{
		Vector<Double> variabiliReg = new Vector<Double>();
		ICosti formuleCosti = getCosti();

		double D00101 	= getDoubleValue("D00101");
		double D00201 	= getDoubleValue("D00201");
		double D00301 	= getDoubleValue("D00301");
		double D00401 	= getDoubleValue("D00401");
		double D00501 	= getDoubleValue("D00501");
		double D00601 	= getDoubleValue("D00601");
		double D00701 	= getDoubleValue("D00701");
		double D00801 	= getDoubleValue("D00801");
		double D00901 	= getDoubleValue("D00901");

		double D01001 	= getDoubleValue("D01001");
		double D01501 	= getDoubleValue("D01501");
		double D01601 	= getDoubleValue("D01601");
		double D01701 	= getDoubleValue("D01701");
		double D01801 	= getDoubleValue("D01801");
		double D01901 	= getDoubleValue("D01901");
		
		double D02001 	= getDoubleValue("D02001");
		double D02101 	= getDoubleValue("D02101");
		double D02201 	= getDoubleValue("D02201");
		double D02301 	= getDoubleValue("D02301");
		double D02401 	= getDoubleValue("D02401");
		double D02501 	= getDoubleValue("D02501");
		double D02601 	= getDoubleValue("D02601");
		double D02701 	= getDoubleValue("D02701");
		double D02801 	= getDoubleValue("D02801");
		double D02901 	= getDoubleValue("D02901");
		double D03001 	= getDoubleValue("D03001");
		double D03101 	= getDoubleValue("D03101");
		double D03201 	= getDoubleValue("D03201");
		double D03301 	= getDoubleValue("D03301");
		double D03401 	= getDoubleValue("D03401");
		double D03501 	= getDoubleValue("D03501");
		double D03601 	= getDoubleValue("D03601");
		double D03701 	= getDoubleValue("D03701");
		double D03801 	= getDoubleValue("D03801");
		double D03901 	= getDoubleValue("D03901");
		double D04001 	= getDoubleValue("D04001");
		double D04101 	= getDoubleValue("D04101");
		
		
		//Recitazione teatro
		double D01001_NEW = getDoubleValue("D01001_NEW");
		double D01001_NEW1 = getDoubleValue("D01001_NEW1");

		double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();	// x1
		variabiliReg.add(AL_COSTI_SPS_EURO);
		double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();		// x2
		variabiliReg.add(CVPROD_POS_EURO);
		// Example: CVPROD_POS_EURO=1000 and AL_COSTI_SPS_EURO=250 give TOT_COSTI=1250. The two
		// parts are also present separately at indexes 0 and 1.
		double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;			// x3
		variabiliReg.add(TOT_COSTI);
	
		// Adds the same 39 day fields as getGiornateAnnueLavorate and getRegressioneAutonomo:
		// D00101 to D01001, the two _NEW fields, and D01501 to D04101. If a field is added or
		// removed, all three sums need the same edit.
		double TOT_GIORNATE_N =			// x4
							 D00101 + D00201 + D00301 + D00401 + D00501 + D00601 + D00701 + D00801 + D00901 + D01001 + D01001_NEW +  D01001_NEW1 + D01501 + D01601 + D01701 + D01801 + D01901 + D02001 + D02101 + D02201 + D02301 + D02401 + D02501 + D02601 + D02701 + D02801 + D02901 + D03001 + D03101 + D03201 + D03301 + D03401 + D03501 + D03601 + D03701 + D03801 + D03901 + D04001 + D04101;
		
		variabiliReg.add(TOT_GIORNATE_N);
	
		return variabiliReg;
	}
		
	/**
	 * @return
	 * @throws Exception
	 */
	private Vector<Double> getRegressioneAutonomo() throws Exception
	{
		Vector<Double> variabiliReg = new Vector<Double>();

		double G00801 	= getDoubleValue("G00801");
		double G00901 	= getDoubleValue("G00901");
		
		double G00501 	= getDoubleValue("G00501");
		double G00601 	= getDoubleValue("G00601");
		double G00701 	= getDoubleValue("G00701");

		double D00101 	= getDoubleValue("D00101");
		double D00201 	= getDoubleValue("D00201");
		double D00301 	= getDoubleValue("D00301");
		double D00401 	= getDoubleValue("D00401");
		double D00501 	= getDoubleValue("D00501");
		double D00601 	= getDoubleValue("D00601");
		double D00701 	= getDoubleValue("D00701");
		double D00801 	= getDoubleValue("D00801");
		double D00901 	= getDoubleValue("D00901");
		double D01001 	= getDoubleValue("D01001");
		double D01501 	= getDoubleValue("D01501");
		double D01601 	= getDoubleValue("D01601");
		double D01701 	= getDoubleValue("D01701");
		double D01801 	= getDoubleValue("D01801");
		double D01901 	= getDoubleValue("D01901");
		double D02001 	= getDoubleValue("D02001");
		double D02101 	= getDoubleValue("D02101");
		double D02201 	= getDoubleValue("D02201");
		double D02301 	= getDoubleValue("D02301");
		double D02401 	= getDoubleValue("D02401");
		double D02501 	= getDoubleValue("D02501");
		double D02601 	= getDoubleValue("D02601");
		double D02701 	= getDoubleValue("D02701");
		double D02801 	= getDoubleValue("D02801");
		double D02901 	= getDoubleValue("D02901");
		double D03001 	= getDoubleValue("D03001");
		double D03101 	= getDoubleValue("D03101");
		double D03201 	= getDoubleValue("D03201");
		double D03301 	= getDoubleValue("D03301");
		double D03401 	= getDoubleValue("D03401");
		double D03501 	= getDoubleValue("D03501");
		double D03601 	= getDoubleValue("D03601");
		double D03701 	= getDoubleValue("D03701");
		double D03801 	= getDoubleValue("D03801");
		double D03901 	= getDoubleValue("D03901");
		double D04001 	= getDoubleValue("D04001");
		double D04101 	= getDoubleValue("D04101");
		
		//Recitazione teatro
		double D01001_NEW = getDoubleValue("D01001_NEW");
		double D01001_NEW1 = getDoubleValue("D01001_NEW1");

		// x1 combines the two fields that x2 and x3 then give on their own. For example, G00801=30
		// and G00901=20 give x1=50, x2=20, x3=30.
		double CONS_ALSPE = G00801 + G00901;				// x1
		variabiliReg.add(CONS_ALSPE);
		double QG_ALTRO_SPS_EURO = G00901;					// x2
		variabiliReg.add(QG_ALTRO_SPS_EURO);
		double QG_CONS_EURO = G00801;						// x3
		variabiliReg.add(QG_CONS_EURO);						
		// Example: G00501=100, G00601=50 and G00701=0 give SPSLAVTERZ=150.
		double SPSLAVTERZ = G00501 + G00601 + G00701;   // x4
		variabiliReg.add(SPSLAVTERZ);
		
		double TOT_GIORNATE_N = D00101 + D00201 + D00301 + D00401
							  + D00501 + D00601 + D00701 + D00801 + D00901 + D01001 + D01001_NEW +  D01001_NEW1 + D01501 + D01601 + D01701 + D01801 + D01901 + D02001 
							  + D02101 + D02201 + D02301 + D02401 + D02501 + D02601 + D02701 + D02801
							  + D02901 + D03001 + D03101 + D03201 + D03301 + D03401 + D03501 + D03601
							  + D03701 + D03801 + D03901 + D04001 + D04101;
		
		variabiliReg.add(TOT_GIORNATE_N);
		// TOT_SPE equals SPSLAVTERZ plus CONS_ALSPE. With the numbers above it is 150+50=200,
		// stored at index 5 after the days total at index 4.
		double TOT_SPE = G00501 + G00601 + G00701 + G00801 + G00901;
		variabiliReg.add(TOT_SPE);
		return variabiliReg;
	}
	
	// Nessuna variabile di regressione da scorporare
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return null;
	}
	
	@Override
	public double getCompensiGiornateAnnueLavorate() throws Exception
	{
		// Net compensation is declared compensation minus the compensation paid to third parties.
		// For example, 50000 minus 8000 gives 42000. Nothing clamps the result, so it goes
		// negative when third-party payments exceed declared compensation.
		double compensiDichiarati = getCompensi().getCompensi();
		double compensiCorrispostiTerzi = getSpese().getCompensiCorrispostiATerzi();
		return compensiDichiarati - compensiCorrispostiTerzi;
	}

	@Override
	public double getGiornateAnnueLavorate() throws Exception
	{
		// Reads each day field again instead of sharing values with the regression methods, so
		// this method can be called on its own in any order.
		double D00101 	= getDoubleValue("D00101");

		double D00201 	= getDoubleValue("D00201");
		double D00301 	= getDoubleValue("D00301");
		double D00401 	= getDoubleValue("D00401");
		double D00501 	= getDoubleValue("D00501");
		double D00601 	= getDoubleValue("D00601");
		double D00701 	= getDoubleValue("D00701");
		double D00801 	= getDoubleValue("D00801");
		double D00901 	= getDoubleValue("D00901");

		double D01001 	= getDoubleValue("D01001");
		double D01001_NEW = getDoubleValue("D01001_NEW");
		double D01001_NEW1 = getDoubleValue("D01001_NEW1");

		double D01501 	= getDoubleValue("D01501");
		double D01601 	= getDoubleValue("D01601");
		double D01701 	= getDoubleValue("D01701");
		double D01801 	= getDoubleValue("D01801");
		double D01901 	= getDoubleValue("D01901");
		double D02001 	= getDoubleValue("D02001");
		double D02101 	= getDoubleValue("D02101");
		double D02201 	= getDoubleValue("D02201");
		double D02301 	= getDoubleValue("D02301");
		double D02401 	= getDoubleValue("D02401");
		double D02501 	= getDoubleValue("D02501");
		double D02601 	= getDoubleValue("D02601");
		double D02701 	= getDoubleValue("D02701");
		double D02801 	= getDoubleValue("D02801");
		double D02901 	= getDoubleValue("D02901");
		double D03001 	= getDoubleValue("D03001");
		double D03101 	= getDoubleValue("D03101");
		double D03201 	= getDoubleValue("D03201");
		double D03301 	= getDoubleValue("D03301");
		double D03401 	= getDoubleValue("D03401");
		double D03501 	= getDoubleValue("D03501");
		double D03601 	= getDoubleValue("D03601");
		double D03701 	= getDoubleValue("D03701");
		double D03801 	= getDoubleValue("D03801");
		double D03901 	= getDoubleValue("D03901");
		double D04001 	= getDoubleValue("D04001");
		double D04101 	= getDoubleValue("D04101");

		// The same 39-field total used as TOT_GIORNATE_N. With all fields empty, it is whatever
		// getDoubleValue returns for them, summed.
		double giornateAnnueLavorate = D00101  + D00201  + D00301  + D00401  + D00501  + D00601  + D00701  + D00801  + D00901  + D01001  + D01001_NEW + D01001_NEW1 + D01501  + D01601  + D01701  + D01801  + D01901 + D02001 + D02101 + D02201 + D02301 + D02401 + D02501 + D02601 + D02701 + D02801 + D02901 + D03001 + D03101 + D03201 
										+ D03301 + D03401 + D03501 + D03601 + D03701 + D03801 + D03901 + D04001 + D04101;
		return giornateAnnueLavorate;
	}
}
