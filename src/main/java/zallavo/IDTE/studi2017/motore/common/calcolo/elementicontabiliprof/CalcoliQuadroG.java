/*
 * Adds a G layer over Calcoli: Campo constants name the field keys, and the enum overload of D
 * passes a constant's name on to Calcoli. The constructor caches ten fields, and most getters
 * return those values and ignore their Map argument. getAmmortamentiBeniMobiliNetto,
 * getVbsMobiliNetto and getAltreComponentiNegativeNette instead read the Map given at each call,
 * so they can see a different table from the one used at construction.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabiliprof;

import zallavo.IDTE.studi2017.motore.common.calcolo.Calcoli;

import java.util.Map;

public class CalcoliQuadroG extends Calcoli
{

	/**
	 * Each constant's name is the lookup key, so a constant must be spelled exactly as its key in
	 * the field map.
	 */
	public enum Campo
		{

			G00101,
			G00201,
			G00301,
			G00401,
			G00501,
			G00502,
			G00601,
			G00701,
			G00801,
			G00901,
			G01001,
			G01101,
			G01102,
			G01201,
			G01301,
			G01302,
			G01401,
			G01402,
			G01501,
			G01601,
			G01701,
			G01801,
			G01901,
			G02001,
			G02101,
			G02201,
			X00101,
			X00201;
		}

	private double G00101;
	private double G00501;
	private double G00601;
	private double G00701;
	private double G00801;
	private double G00901;
	private double G01101;  
	private double G01401;
	private double G02001;
	private double G02101;

	public CalcoliQuadroG(Map campi) throws Exception 
	{
		// init is private, so the subclasses' public init(Hashtable) methods do not override it;
		// it runs first, during their super call.
		init(campi);
	}

	private void init(Map campi) throws Exception
	{
		G00101 = D(CalcoliQuadroG.Campo.G00101,campi);
		G00501 = D(CalcoliQuadroG.Campo.G00501,campi);
		G00601 = D(CalcoliQuadroG.Campo.G00601,campi);
		G00701 = D(CalcoliQuadroG.Campo.G00701,campi);
		G01401 = D(CalcoliQuadroG.Campo.G01401,campi);
		G00801 = D(CalcoliQuadroG.Campo.G00801,campi);
		G00901 = D(CalcoliQuadroG.Campo.G00901,campi);
		G01101 = D(CalcoliQuadroG.Campo.G01101,campi);
		G02001 = D(CalcoliQuadroG.Campo.G02001,campi);
		G02101 = D(CalcoliQuadroG.Campo.G02101,campi);
	}

	/**
	 * Reads a field value using the field code from the enum.
	 * 
	 * @param codiceCampo
	 * @param hashCampi
	 * @return
	 * @throws Exception
	 */
	public double D(Campo codiceCampo, Map hashCampi) throws Exception
	{
		// Passes codiceCampo.name(), for example "G00101" for Campo.G00101, to Calcoli's String
		// overload.
		return super.D(codiceCampo.name(), hashCampi);
	}

	/**
	 * Uses G00501 and G00601 as cached at construction; hashCampi is not read.
	 */
	public double getForzaLavoro(Map hashCampi)
	{
		
		double valore = G00501 + G00601;
		return valore;
	}
	
	/**
	 * This getter and the ones that follow return the value cached by init and ignore the Map
	 * argument, so passing another table changes nothing.
	 */
	public double getG00101(Map campi) throws Exception
	{
		return G00101;
	}
	
	public double getG00601(Map campi) throws Exception
	{
		return G00601;
	}
	
	public double getG00501(Map campi) throws Exception
	{
		return G00501;
	}
	
	
	public double getG00701(Map campi) throws Exception
	{
		return G00701;
	}
	
	public double getG00801(Map campi) throws Exception
	{
		return G00801;
	}
	
	public double getG00901(Map campi) throws Exception
	{
		return G00901;
	}
	
	public double getG01401(Map campi) throws Exception
	{
		return G01401;
	}

	public double getG01101() throws Exception 
	{
		return G01101;
	}

	public double getG02001() throws Exception
	{
		return G02001;
	}
	
	public double getG02101() throws Exception
	{
		return G02101;
	}
	
	/**
	 * Reads G01102 and G02201 fresh from campi on each call; init caches neither.
	 */
	public double getAmmortamentiBeniMobiliNetto(Map campi) throws Exception
	{
		double valore = D(Campo.G01102, campi) - D(Campo.G02201,campi) ;
		return valore;
	}
	
	
	/**
	 * init also caches G01401, but here it is read again from campi, along with G01402 and G02201.
	 */
	public double getVbsMobiliNetto(Map campi) throws Exception
	{
		double valore = D(Campo.G01401, campi) - D(Campo.G01402,campi) - D(Campo.G02201,campi) ;
		return valore;
    }
	
	
	public double getAltreComponentiNegativeNette(Map campi) throws Exception
	{
		// This is the same difference that COMPENSI.getAltreComponentiNegativeNetteProf floors at
		// zero; here it is returned unfloored.
		double valore = D(Campo.G01201, campi) - D(Campo.G02001, campi) - D(Campo.G02101,campi);
		return valore;
	}
	
	public double getSPS_DIP_COCO_TERZ_EURO() throws Exception
	{
		// G00501+G00601 is getForzaLavoro; adding G00701 gives this total. Adding
		// getCONS_ALTRO_SPS_EURO gives the five-field sum that TOT_SPE returns.
		double SPS_DIP_COCO_TERZ_EURO = G00501+G00601+G00701;
        return SPS_DIP_COCO_TERZ_EURO;
	}
	
	public double getCONS_ALTRO_SPS_EURO() throws Exception
	{
		double CONS_ALTRO_SPS_EURO = G00801+G00901;
		return CONS_ALTRO_SPS_EURO;
	}
}
