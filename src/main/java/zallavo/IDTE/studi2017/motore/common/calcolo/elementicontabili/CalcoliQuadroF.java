/*
 * Holds the field codes of the F return section and the basic sums built from them. The nested
 * Campo enum names every code this class and its subclasses read. The enum overload of D passes
 * the constant's name to the superclass D with the caller's map, so each value comes from a string
 * key. The getters and difference methods read the map again on every call and cache nothing, so
 * they reflect the map as it is at call time. Subclasses use the same enum in their own init
 * methods to load fields once.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili;

import zallavo.IDTE.studi2017.motore.common.calcolo.Calcoli;

import java.util.Map;

/**
 * CalcoliQuadroF.java
 * 
 * Definisce i calcoli comuni a tutti i quadri F
 * 
 */
public class CalcoliQuadroF extends Calcoli
{
	/*
	 * Enumerazione delle variabili di input
	 */
	public enum Campo {
		/**
		 * Each constant's name() is used verbatim as the lookup key, so renaming or retyping a
		 * constant changes which map entry is read.
		 */
		F00001, F00101, F00201, F00202, F00301, F00401, F00501, F00601, F00602, F00701, F00702, F00801,
		F00901, F01001, F01101, F01201, F01301, F01401, F01401_NEW, F01501, F01601, F01602, F01701,
		F01801, F01802, F01803, F01804, F01901, F01902, F01903, F01904, F01905, F02001, F02002,
		F02101, F02201, F02202, F02203, F02204, F02301, F02302, F02401, F02402, F02501, F02601,
		F02701, F02801, F02802, F02901, F02902, F02903, F03001, F03101, F03201, F03301, F03401,
		F03501, F03601, F03701, F03801, F03901, X00101, X00201, D05001, D02901, D06001, D06101
	};
	
	/**
	 * The enum is converted to its name() and handed to the superclass lookup; how absent keys or
	 * bad values are handled is left to that call.
	 */
	public double D(Campo codiceCampo, Map hashCampi) throws Exception {
		return super.D(codiceCampo.name(), hashCampi);
	};
	
	public CalcoliQuadroF()
	{
		super();
	}

	/*
	 * Definizione delle variabili (campi) utilizzate nei calcoli. 
	 * Utilizzo nomi uguali al codice generico.
	 */
	public double getF00602(Map campi) throws Exception { return D(Campo.F00602, campi);}
	/**
	 * Each getter performs one fresh lookup through D, so two calls can return different values if
	 * the map changes in between.
	 */
	public double getF00702(Map campi) throws Exception { return D(Campo.F00702, campi);}
	public double getF00801(Map campi) throws Exception { return D(Campo.F00801, campi);}
	public double getF00901(Map campi) throws Exception { return D(Campo.F00901, campi);}
	public double getF01001(Map campi) throws Exception { return D(Campo.F01001, campi);}
	public double getF01101(Map campi) throws Exception { return D(Campo.F01101, campi);}
	public double getF01201(Map campi) throws Exception { return D(Campo.F01201, campi);}
	public double getF01301(Map campi) throws Exception { return D(Campo.F01301, campi);}
	public double getF01401(Map campi) throws Exception { return D(Campo.F01401, campi);}
	public double getF01501(Map campi) throws Exception { return D(Campo.F01501, campi);}
	public double getF01601(Map campi) throws Exception { return D(Campo.F01601, campi);}
	public double getF01602(Map campi) throws Exception { return D(Campo.F01602, campi);}						   
	public double getF01701(Map campi) throws Exception { return D(Campo.F01701, campi);}
	public double getF01801(Map campi) throws Exception { return D(Campo.F01801, campi);}
	public double getF01803(Map campi) throws Exception { return D(Campo.F01803, campi);}
	public double getF01804(Map campi) throws Exception { return D(Campo.F01804, campi);}
	public double getF01901(Map campi) throws Exception { return D(Campo.F01901, campi);}
	public double getF01905(Map campi) throws Exception { return D(Campo.F01905, campi);}
	public double getF02001(Map campi) throws Exception { return D(Campo.F02001, campi);}
	public double getF02002(Map campi) throws Exception { return D(Campo.F02002, campi);}
	public double getF02201(Map campi) throws Exception { return D(Campo.F02201, campi);}
	public double getF02301(Map campi) throws Exception { return D(Campo.F02301, campi);}
	public double getF02302(Map campi) throws Exception { return D(Campo.F02302, campi);}
	public double getF02901(Map campi) throws Exception { return D(Campo.F02901, campi);}
	public double getF02902(Map campi) throws Exception { return D(Campo.F02902, campi);}
	public double getF02903(Map campi) throws Exception { return D(Campo.F02903, campi);}
	public double getF03601(Map campi) throws Exception { return D(Campo.F03601, campi);}
	public double getF03801(Map campi) throws Exception { return D(Campo.F03801, campi);}
	public double getF03901(Map campi) throws Exception { return D(Campo.F03901, campi);}
	public double getD02901(Map campi) throws Exception { return D(Campo.D02901, campi);}
	public double getD05001(Map campi) throws Exception { return D(Campo.D05001, campi);}
	public double getD06001(Map campi) throws Exception { return D(Campo.D06001, campi);}
	public double getD06101(Map campi) throws Exception { return D(Campo.D06101, campi);}

	/**
	 * Calcola la differenza tra la rimanenza finale di materie prime esistenti non lavorate e la rimanenza iniziale.
	 */
	public double getDeltaRimanenzeEsistenza(Map campi) throws Exception {
		// The final pair is F01301 plus F00702 and the initial pair is F01201 plus F00602; for
		// example 100 + 20 - (60 + 10) = 50. Nothing is clamped, so a drop in stock yields a
		// negative delta.
		double delta = D(Campo.F01301, campi) + D(Campo.F00702, campi) - (D(Campo.F01201, campi) + D(Campo.F00602, campi));
		return delta;
	} 	

	/**
	 * Calcola gli oneri diversi di gestione al netto degli "altri componenti negativi".
	 */
	public double getOneriDiversiGestioneNetto(Map campi) throws Exception {
		// Nothing is clamped here, so the result is negative when F02202 plus F02203 exceeds
		// F02201; for example 1000 - 300 - 200 = 500.
		double valore = D(Campo.F02201, campi) - D(Campo.F02202, campi) - D(Campo.F02203, campi); 
		return valore;
	}
	
	/**
	 * Same sum as getOneriDiversiGestioneNetto with F02204 also subtracted; with F02204 = 100, the
	 * example above drops from 500 to 400.
	 */
	public double getOneriDiversiGestioneNetto2015(Map campi) throws Exception {
		double valore = D(Campo.F02201, campi) - D(Campo.F02202, campi) - D(Campo.F02203, campi) - D(Campo.F02204, campi); 
		return valore;
	}

	/**
	 * Calcola la differenza tra la valorizzazione delle rimanenze iniziali per costruzioni ultimate 
	 * e il valore delle rimanenze iniziali di esistenze in corso di lavorazione
	 */
	public double getDeltaComponentiNegativi(Map campi) throws Exception {
		// Plain difference with no floor at zero, so it is negative when F02302 exceeds F02301.
		double valore = D(Campo.F02301, campi) - D(Campo.F02302, campi); 
		return valore;
	}	
	
	/**
	 * Calcola le spese per acquisti di servizi non deducibili nel periodo ai fini IRAP
	 */
	public double getSpesePerAcquistiServizi(Map campi) throws Exception {
		// For example 800 - 150 = 650. Unlike the MAX(F01601 - F01602, 0) used in the subclasses,
		// this result is not floored at zero.
		double valore = D(Campo.F01601, campi) - D(Campo.F01602, campi); 
		return valore;
	}		
}
