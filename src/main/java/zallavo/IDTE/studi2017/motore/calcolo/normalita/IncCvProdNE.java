/*
 * Computes an index as the CVPROD amount expressed as a percentage of revenues, rounded to two
 * decimals, then sets a coherence flag and an extra revenue amount from it. Each CA formula writes
 * valoreCalcolato, each CO formula reads it to set coerente, and each MR formula takes coeffMR
 * percent of revenues as MAGG_CV, reruns the regression with "KNNUCV" raised by that amount, and
 * compares the result with KGRIST. The revenue base always adds sommaParzialeMaggiorRicavi. The
 * 2015 and older formulas read shared fields, so valorizzaProprieta or formulaCA2015_3 must run
 * before formulaMR01_740 or formulaMR2013_01_740.
 */
package zallavo.IDTE.studi2017.motore.calcolo.normalita;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IAmmontareCorrispettiviPercepiti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IIndiceSenzaVentili;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPRODService;

import java.util.HashMap;
import java.util.Hashtable;

public class IncCvProdNE extends IndiceNormalitaNE implements IndiceNE, IIndiceSenzaVentili {
	public IncCvProdNE(Calcolo calcolo, String nomeClasseIndice,
			String descrizione, VentilatoreIndicatori ventilatoreIndicatori,
			double coeffMR, double sommaParzialeMaggiorRicavi,
			HashMap<String, String> mappaMetaDati) throws Exception {
		super(calcolo, nomeClasseIndice, descrizione, ventilatoreIndicatori, coeffMR, sommaParzialeMaggiorRicavi,
				mappaMetaDati);
	}	



	/**
	 * getIdIndice returns CODICE_INDICE.
	 */
	public static final String CODICE_INDICE 			= "KN016";
	public static final String CODICE_INDICE_RICALCOLO 	= "KR016";
	public static final String DESCRIZIONE_DEFAULT 		= "Incidenza del costo del venduto e del costo per la produzione di servizi sui ricavi";
	
	/**
	 * ricavi is written by valorizzaProprieta and formulaCA2015_3 and read by formulaMR01_740 and
	 * formulaMR2013_01_740; if neither writer ran first, it stays 0 and MAGG_CV becomes 0.
	 */
	@Deprecated
	double	ind_max			= 0d,
			cvProd			= 0d,
			ricavi			= 0d;
	/**
	 * Written only by the two MR01 formulas, so getRicavoNormalizzato returns 0 until one of them
	 * has run.
	 */
	@Deprecated
	double RIC_TEO_NEW3;
	/**
	 * Set only in valorizzaProprieta, as KGRIST plus the partial extra revenues.
	 */
	private double stimatoCongruitaConMaggiorRicaviParziali;
	
	@Deprecated
	public IncCvProdNE(String codiceIndice, String descrizione, Calcolo parent, Hashtable<String, String> hashcampi, 
			double sommaParzialeMaggiorRicavi, MaggiorRicavo beanMaggiorRicavo, String formulaCA, String formulaCO,
			String formulaMR, double minimoSogliaVentile, double massimoSogliaVentile, double indRiferimento,
			double coeffMR, double pondMesi, int progressivoIndicatore,  
			boolean mRSeCalcolabile, boolean normaleSeIndeterminato, boolean normaleSeNonCalcolabile, HashMap<String, String> mappaMetaDati) throws ClassNotFoundException, Exception {
		super(codiceIndice, descrizione, parent, hashcampi, sommaParzialeMaggiorRicavi, beanMaggiorRicavo, formulaCA, formulaCO, 
				formulaMR, minimoSogliaVentile, massimoSogliaVentile, indRiferimento, coeffMR, pondMesi, progressivoIndicatore, 
				mRSeCalcolabile, normaleSeIndeterminato, normaleSeNonCalcolabile, mappaMetaDati);
	}

	@Deprecated
	@Override
	public void valorizzaProprieta() throws Exception {
		// formulaCA2015_3 later overwrites ricavi with KGRIST plus the partial sum, so which base
		// the MR01 formulas see depends on whether that formula ran.
		ricavi = CalcoliUtili.getRicavi(hashcampi);
		ind_max = massimoSogliaVentile;
		
		sogliaRiferimento = massimoSogliaVentile;
		stimatoCongruitaConMaggiorRicaviParziali = CalcoliUtili.getDoubleValue("KGRIST", hashcampi) + sommaParzialeMaggiorRicavi;
	}

	protected void formulaCA2015_3() throws Exception {
		// Example: cvProd 30000 and revenue 120000 give 25.00. A zero revenue yields NaN (0/0) or
		// Infinity, which raises ArithmeticException instead of being stored.
		cvProd = new CVPRODService(calcolo).getCVPROD_EURO(hashcampi);
		ricavi = CalcoliUtili.getDoubleValue("KGRIST", hashcampi) + sommaParzialeMaggiorRicavi;
		valoreCalcolato = (cvProd * 100d / ricavi);
		if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			throw new ArithmeticException();
		else
			valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
	}
	
	protected void formulaCO06_740_bis() throws Exception {
		// Only a strictly negative value is flagged; zero counts as coherent here.
		if (valoreCalcolato < 0)
			coerente = 1;
		else
			coerente = 0;
	}
	
	protected void formulaCO05_740() throws Exception {
		// A non-calculable index is forced to 0 before the value is looked at; otherwise zero or
		// below gives 1.
		if (!isCalcolabile())
			coerente = 0;
		else
			if (valoreCalcolato <= 0)
				coerente = 1;
			else
				coerente = 0;
	}
	
	@Deprecated
	protected void formulaCO05_740_bis() throws Exception {
		// Same test as formulaCO05_740 but without the calculability check.
		if (valoreCalcolato <= 0)
			coerente = 1;
		else
			coerente = 0;
	}
	
	protected void formulaCO2015_3() throws Exception {
		// A zero value is flagged only when D00701 is below 100 and the six fields D00101 to
		// D00601 sum above zero. Example: value 0, D00701 60, D00101 40 gives 1; with D00701 at
		// 100 it gives 0.
		if (valoreCalcolato < 0) {
			coerente = 1;
		} else if (valoreCalcolato == 0 && CalcoliUtili.getDoubleValue("D00701", hashcampi) < 100 && (CalcoliUtili.getDoubleValue("D00101", hashcampi) + CalcoliUtili.getDoubleValue("D00201", hashcampi) + 
				CalcoliUtili.getDoubleValue("D00301", hashcampi) + CalcoliUtili.getDoubleValue("D00401", hashcampi) + CalcoliUtili.getDoubleValue("D00501", hashcampi) + CalcoliUtili.getDoubleValue("D00601", hashcampi)) > 0) {
			coerente = 1;
		} else {
			coerente = 0;
		}
	}
	
	protected void formulaCO2015_4() throws Exception {
		// Same idea as formulaCO2015_3, but here D00201 plus D00401 must be below 100 and D00101,
		// D00301, D00501, D00601 and D00701 must sum above zero.
		if (valoreCalcolato < 0) {
			coerente = 1;
		} else if (valoreCalcolato == 0 && (CalcoliUtili.getDoubleValue("D00201", hashcampi) + CalcoliUtili.getDoubleValue("D00401", hashcampi)) < 100 && (CalcoliUtili.getDoubleValue("D00101", hashcampi) + 
				CalcoliUtili.getDoubleValue("D00301", hashcampi) + CalcoliUtili.getDoubleValue("D00501", hashcampi) + CalcoliUtili.getDoubleValue("D00601", hashcampi) + CalcoliUtili.getDoubleValue("D00701", hashcampi)) > 0) {
			coerente = 1;
		} else {
			coerente = 0;
		}
	}
	
	protected void formulaCO02_740() throws Exception {
		if (valoreCalcolato <= 0)
			coerente = 1;
		else
			coerente = 0;
	}

	protected void formulaMR01_740() throws Exception {
		// Example: coeffMR 5 and ricavi 200000 give MAGG_CV 10000, rounded to units. maggiorRicavo
		// is the rise of the recomputed regression over KGRIST, clamped at zero. valoreNormale
		// keeps MAGG_CV as an amount, not a percentage.
		double 	RIC_TEO				= CalcoliUtili.getDoubleValue("KGRIST", hashcampi), 
				MAGG_CV 			= 0;
		MAGG_CV = CalcoliUtili.roundSas8(((coeffMR * ricavi) / 100), 0);
		this.RIC_TEO_NEW3 = ricalcolaConIncrementoRegressione("KNNUCV", MAGG_CV);
		maggiorRicavo = CalcoliUtili.roundSas8(Math.max(RIC_TEO_NEW3 - RIC_TEO, 0d), 0);
		
		valoreNormale = CalcoliUtili.roundSas8(MAGG_CV, 2);
	}
	
	protected void formulaMR2013_01_740() throws Exception {
		double 	RIC_TEO				= CalcoliUtili.getDoubleValue("KGRIST", hashcampi), 
				MAGG_CV 			= 0;
		// Same steps and result as formulaMR01_740.
		MAGG_CV = CalcoliUtili.roundSas8(((coeffMR * ricavi) / 100), 0);
		this.RIC_TEO_NEW3 = ricalcolaConIncrementoRegressione("KNNUCV", MAGG_CV);
		maggiorRicavo = CalcoliUtili.roundSas8(Math.max(RIC_TEO_NEW3 - RIC_TEO, 0d), 0);
		valoreNormale = CalcoliUtili.roundSas8(MAGG_CV, 2);
	}

	
	

	

	public double getRicavoNormalizzato() {
		return RIC_TEO_NEW3;
	}



	public double getStimatoCongruitaConMaggiorRicaviParziali() {
		return stimatoCongruitaConMaggiorRicaviParziali;
	}



	
	public void formulaCA2016_01() throws Exception {
		// Takes CVPROD from calcolo's getCvProd and revenue from getCompensiRicaviPerNormalita,
		// not from hashcampi. The quotient is rounded without the NaN or Infinity check of
		// formulaCA2015_3.
		double	CVPROD_EURO			= calcolo.getCvProd().getCVPROD_EURO(),
				Ricavi					= calcolo.getCompensiRicaviPerNormalita(sommaParzialeMaggiorRicavi);
		valoreCalcolato = (CVPROD_EURO * 100d /  Ricavi);
		valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2); 
	}

	
	public void formulaCA2017_01_FARMACIE() throws Exception {		
		// The cast needs calcolo to implement IAmmontareCorrispettiviPercepiti, otherwise a
		// ClassCastException is thrown.
		double	CVPROD_EURO							= calcolo.getCvProd().getCVPROD_EURO(),		
				ammontareCorrispettiviPercepiti	= ((IAmmontareCorrispettiviPercepiti) calcolo).getAmmontareCorrispettiviPercepiti();
		double Ricavi = getRicaviFarmacie2017(ammontareCorrispettiviPercepiti);
		valoreCalcolato = (CVPROD_EURO * 100d / Ricavi);
		valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2); 
		
	}
	
	
	public void formulaMR2016_01() throws Exception {
		// Unlike the MR01 formulas, the difference is not clamped at zero, so maggiorRicavo can be
		// negative.
		double 	RIC_TEO				= CalcoliUtili.getDoubleValue("KGRIST", hashcampi), 
				MAGG_CV, RIC_TEO_NEW2;
			
		
		double Ricavi = calcolo.getCompensiRicaviPerNormalita(sommaParzialeMaggiorRicavi);
		MAGG_CV = CalcoliUtili.roundSas8(((coeffMR * Ricavi) / 100), 0);
		RIC_TEO_NEW2 = ricalcolaConIncrementoRegressione("KNNUCV", MAGG_CV);
		
		maggiorRicavo = RIC_TEO_NEW2 - RIC_TEO;
		maggiorRicavo = CalcoliUtili.roundSas8(maggiorRicavo,0);
		valoreNormale = CalcoliUtili.roundSas8(MAGG_CV,2);
	}
	
	
	public void formulaMR2017_01_FARMACIE() throws Exception {
		// Same steps as formulaMR2016_01, but on the pharmacy revenue base from
		// getRicaviFarmacie2017.
		double	ammontareCorrispettiviPercepiti		= ((IAmmontareCorrispettiviPercepiti) calcolo).getAmmontareCorrispettiviPercepiti();
		double Ricavi = getRicaviFarmacie2017(ammontareCorrispettiviPercepiti);
		double 	RIC_TEO				= CalcoliUtili.getDoubleValue("KGRIST", hashcampi);
		double MAGG_CV = CalcoliUtili.roundSas8(((coeffMR * Ricavi) / 100), 0);
		double RIC_TEO_NEW2 = ricalcolaConIncrementoRegressione("KNNUCV", MAGG_CV);
		
		maggiorRicavo = RIC_TEO_NEW2 - RIC_TEO;
		maggiorRicavo = CalcoliUtili.roundSas8(maggiorRicavo, 0);
		valoreNormale = CalcoliUtili.roundSas8(MAGG_CV, 2);
	}
	
	
	private double getRicaviFarmacie2017(double ammontareCorrispettiviPercepiti) throws Exception {
		// Example: compensi 500000 and corrispettivi 80000 give 420000. If the corrispettivi
		// exceed the compensi, the result floors at 0.
		double Ricavi = Math.max(0,
				calcolo.getCompensiRicaviPerNormalita(sommaParzialeMaggiorRicavi) - ammontareCorrispettiviPercepiti);
		return Ricavi;
	}
	
	
	
	
	
	
	
	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}


	@Override
	public String getIdIndice() {
		return CODICE_INDICE;
	}
	
	
}
