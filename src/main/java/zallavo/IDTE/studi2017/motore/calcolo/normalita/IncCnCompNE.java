/*
 * Computes the KN017 normality index, which compares negative accounting components with a ceiling
 * derived from revenue or compensation plus the partial sum of extra revenue. The older CA, CO and
 * MR formulas share state through the deprecated fields: valorizzaProprieta fills them, the CA
 * formulas overwrite the components, and the CO and MR formulas then read them. The 2016 formulas
 * instead read fresh values from Calcolo on each call. Every MR variant multiplies the excess over
 * the ceiling by coeffMR and a weight, and stores the ceiling as valoreNormale.
 */
package zallavo.IDTE.studi2017.motore.calcolo.normalita;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.CalcoloWK20U;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.CalcoloWK56U;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPesoSSN;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPesoTotaleIncarichi;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabiliprof.CalcoliQuadroG;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabiliprof.TOT_SPE;

import java.util.HashMap;
import java.util.Hashtable;

public class IncCnCompNE extends IndiceNormalitaNE  {

	public IncCnCompNE(Calcolo calcolo, String nomeClasseIndice, String descrizione,
			VentilatoreIndicatori ventilatoreIndicatori, double coeffMR, double sommaParzialeMaggiorRicavi,
			HashMap<String, String> mappaMetaDati) throws Exception {
		super(calcolo, nomeClasseIndice, descrizione, ventilatoreIndicatori, coeffMR, sommaParzialeMaggiorRicavi,
				mappaMetaDati);
		// The ceiling uses the upper ventile bound, read after the base constructor has run.
		this.sogliaRiferimento=massimoSogliaVentile;
	}

	@Deprecated
	public IncCnCompNE(String codiceIndice, String descrizione, Calcolo calcolo, Hashtable<String,String> hashcampi, double sommaParzialeMaggiorRicavi,
			MaggiorRicavo beanMaggiorRicavo, String formulaCA, String formulaCO,  String formulaMR, double minimoSogliaVentile, double massimoSogliaVentile, 
			double indRiferimento, double coeffMR,double pondMesi, int progressivoIndicatore, boolean mRSeCalcolabile,
			boolean normaleSeIndeterminato,boolean normaleSeNonCalcolabile,HashMap<String, String> mappaMetaDati) throws ClassNotFoundException, Exception {
		super(codiceIndice,descrizione,calcolo,hashcampi,sommaParzialeMaggiorRicavi,beanMaggiorRicavo,formulaCA,formulaCO,formulaMR,
				minimoSogliaVentile,massimoSogliaVentile, indRiferimento,coeffMR,pondMesi, progressivoIndicatore,
				mRSeCalcolabile,normaleSeIndeterminato,normaleSeNonCalcolabile,mappaMetaDati);
	}
	
	
	/**
	 * Shared between valorizzaProprieta and the older formulas. The CA formulas replace it with a
	 * value clamped at zero, which the CO and MR formulas then compare with the ceiling.
	 */
	@Deprecated
	double altreComponenti = 0.0;
	@Deprecated
	double RIC_TEO=0.0;
	@Deprecated
	double Compo_MAX =0.0;
	
	/**
	 * Fills the shared fields that the older formulas need, so it must run before them; it also
	 * resets sogliaRiferimento.
	 */
	@Override
	@Deprecated
	public void valorizzaProprieta() throws Exception {
		altreComponenti = CalcoliUtili.getAltreComponentiNegativeG(hashcampi); 
		sogliaRiferimento=massimoSogliaVentile;
		RIC_TEO = CalcoliUtili.getDoubleValue("KGRIST",hashcampi);
		Compo_MAX = CalcoliUtili.roundSas8((RIC_TEO + sommaParzialeMaggiorRicavi) * sogliaRiferimento/100,0);
	}	
	
	
	protected void  formulaCA2014_01_740() throws Exception{
		    CalcoliQuadroG formuleG = new CalcoliQuadroG(hashcampi);
		    // Negative net values are clamped to zero, so the ratio cannot be negative.
		    altreComponenti = Math.max(formuleG.getAltreComponentiNegativeNette(hashcampi),0);
			valoreCalcolato = altreComponenti*100/RIC_TEO;
			// A zero RIC_TEO gives infinity, or NaN when the components are also zero; both raise
			// an ArithmeticException instead of yielding a result.
			if (!Double.isNaN(valoreCalcolato)&&!Double.isInfinite(valoreCalcolato)) valoreCalcolato=CalcoliUtili.roundSas8(valoreCalcolato,2);
			else throw new ArithmeticException();	
	}
	
	
	protected void  formulaCA2015_01() throws Exception{
		CalcoliQuadroG formuleG = new CalcoliQuadroG(hashcampi);
		altreComponenti = Math.max(formuleG.getAltreComponentiNegativeNette(hashcampi),0);
		// Same as the 2014 form, except that the divisor also includes the partial sum of extra
		// revenue.
		valoreCalcolato = altreComponenti*100/(RIC_TEO + sommaParzialeMaggiorRicavi);
		if (!Double.isNaN(valoreCalcolato)&&!Double.isInfinite(valoreCalcolato)) valoreCalcolato=CalcoliUtili.roundSas8(valoreCalcolato,2);
		else throw new ArithmeticException();
	}
	
	protected void  formulaCO01_740() throws Exception{
		// Recomputes the ceiling from the current fields. coerente becomes 1 only when the
		// components strictly exceed the ceiling, so a value equal to it gives 0.
		Compo_MAX = CalcoliUtili.roundSas8((RIC_TEO + sommaParzialeMaggiorRicavi) * sogliaRiferimento/100,0);
		if (altreComponenti > Compo_MAX) coerente = 1;
		else  coerente = 0; 
	}
	
	protected void  formulaMR01_740() throws Exception{
		// Uses altreComponenti and Compo_MAX as the earlier steps left them: 12000 against a
		// ceiling of 10500 with coeffMR 1 gives 1500. Nothing clamps a negative difference.
		double MAGG_RIC_ALTRE_COMP_NEG = (altreComponenti - Compo_MAX)* coeffMR ;
		maggiorRicavo=CalcoliUtili.roundSas8(MAGG_RIC_ALTRE_COMP_NEG,0); 
		valoreNormale=Compo_MAX;	
	}
	
	protected void  formulaMR2013_param(double PESO) throws Exception{
		// Same as formulaMR01_740 but scaled by PESO: a difference of 1500 with coeffMR 1 and PESO
		// 0.8 gives 1200.
		double MAGG_RIC_ALTRE_COMP_NEG = (altreComponenti - Compo_MAX)* coeffMR * PESO;
		maggiorRicavo=CalcoliUtili.roundSas8(MAGG_RIC_ALTRE_COMP_NEG,0); 
		valoreNormale=Compo_MAX;	
	}
	
	
	protected void  formulaMR2015_WK56U() throws Exception{
		TOT_SPE formuleTotSpe = new TOT_SPE(calcolo.getPosizione());
		double TOT_SPESE = formuleTotSpe.getTOT_SPE();
		CalcoloWK56U.CalcoloSSNWK56U calcoloSSN_WK56U = new CalcoloWK56U.CalcoloSSNWK56U(calcolo, TOT_SPESE);
		double PESO_SSN = calcoloSSN_WK56U.getPESO_SSN(); 
		// The private share is what remains after the SSN weight, so 0.3 gives 0.7. It is stored
		// on the base class before it is applied.
		double COEFFPRIV = 1 - PESO_SSN;
		super.setCoeffPRIV(COEFFPRIV);
		double MAGG_RIC_ALTRE_COMP_NEG = (altreComponenti - Compo_MAX)* coeffMR * COEFFPRIV ;
		maggiorRicavo=CalcoliUtili.roundSas8(MAGG_RIC_ALTRE_COMP_NEG,0); 
		valoreNormale=Compo_MAX;
	}
	
	protected void  formulaMR2015_WK20U() throws Exception{
		TOT_SPE formuleTotSpe = new TOT_SPE(calcolo.getPosizione());
		double TOT_SPESE = formuleTotSpe.getTOT_SPE();
		// Same steps as formulaMR2015_WK56U, but the SSN weight comes from the WK20U calculator.
		CalcoloWK20U.CalcoloSSNWK20U calcoloSSNWK20U = new CalcoloWK20U.CalcoloSSNWK20U(calcolo, TOT_SPESE);
		double PESO_SSN = calcoloSSNWK20U.getPESO_SSN();
		double COEFFPRIV = 1 - PESO_SSN;
		super.setCoeffPRIV(COEFFPRIV);
		double MAGG_RIC_ALTRE_COMP_NEG = (altreComponenti - Compo_MAX)* coeffMR * COEFFPRIV;
		maggiorRicavo=CalcoliUtili.roundSas8(MAGG_RIC_ALTRE_COMP_NEG,0); 
		valoreNormale=Compo_MAX;
	}
	
	// semplificato grazie a "formulaMR2013_param"
 	protected void formulaMR2015_02() throws Exception {
			double D02202 = calcolo.getDoubleValue("D02202");
			double D02302 = calcolo.getDoubleValue("D02302");
			// Both fields are percentages, so 60 and 20 give a weight of 0.8.
			double PESO = (D02202 + D02302) / 100;
			formulaMR2013_param(PESO);
	}
	
	protected void formulaMR2015_03() throws Exception {
		double D00402_NEW = calcolo.getDoubleValue("D00402_NEW");
		double D00403_NEW = calcolo.getDoubleValue("D00403_NEW");
		double D00802_NEW = calcolo.getDoubleValue("D00802_NEW");
		double D00803_NEW = calcolo.getDoubleValue("D00803_NEW");
		double D00902_NEW = calcolo.getDoubleValue("D00902_NEW");
		double D00903_NEW = calcolo.getDoubleValue("D00903_NEW");
		
		// The ..03 fields are divided by 100 before they are added to the ..02 fields, and the
		// total then becomes a fraction: 50 and 2000 give (50 + 20) / 100 = 0.7.
		double PESO = (D00402_NEW + (D00403_NEW / 100) + D00802_NEW + 
				(D00803_NEW / 100) + D00902_NEW + (D00903_NEW / 100)) / 100;
		formulaMR2013_param(PESO);
 	}
  
	public void formulaCA2016_01() throws Exception {
		final double AltreComponentiNegativeNette = calcolo.getSpese().getAltreComponentiNegativeNette();
		final double CompensiDaCongruitaEDaNormalitaEconomica = calcolo.getCompensiRicaviPerNormalita(sommaParzialeMaggiorRicavi);
		// Components over the compensation base that Calcolo returns for the partial sum,
		// expressed as a percentage rounded to two decimals.
		valoreCalcolato = AltreComponentiNegativeNette * 100 / CompensiDaCongruitaEDaNormalitaEconomica;
		valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
	}
	
	public void formulaMR2016_01() throws Exception {
		formulaBaseMR2016_01(1.0);
	}

	public void formulaMR2016_01_SSN() throws Exception {
		// Requires calcolo to implement IPesoSSN; otherwise the cast throws ClassCastException.
		final double pesoSSN = ((IPesoSSN) calcolo).getPesoSSN();
		final double coeffPRIV = 1 - pesoSSN;
		setCoeffPRIV(coeffPRIV);
		formulaBaseMR2016_01(coeffPRIV);
	}
	
	public void formulaMR2016_01_TOTINC() throws Exception {
		// Requires calcolo to implement IPesoTotaleIncarichi. The weight is applied as it is,
		// without being stored as coeffPRIV.
		final double peso = ((IPesoTotaleIncarichi) calcolo).getPesoTotaleIncarichi();
		formulaBaseMR2016_01(peso);
	}
	
	/**
	 * Formula comune a 2016_01 e 2016_01_* (in queste formule "pesoXXX" e "coeffPRIV" sono sinonimi)
	 */
	private void formulaBaseMR2016_01(final double peso) throws Exception {
		final double AltreComponentiNegativeNette = calcolo.getSpese().getAltreComponentiNegativeNette();
		final double CompensiDaCongruitaEDaNormalitaEconomica = calcolo.getCompensiRicaviPerNormalita(sommaParzialeMaggiorRicavi);
		// Uses massimoSogliaVentile directly rather than sogliaRiferimento, and keeps the ceiling
		// local, so the deprecated fields are neither read nor changed.
		double COMP_MAX = (CompensiDaCongruitaEDaNormalitaEconomica * massimoSogliaVentile / 100);
		COMP_MAX = CalcoliUtili.roundSas8(COMP_MAX, 0);
		// A weight of 1.0 gives the plain formula. Components below the ceiling give a negative
		// result, which is not clamped.
		maggiorRicavo = (AltreComponentiNegativeNette - COMP_MAX) * coeffMR * peso;
		maggiorRicavo = CalcoliUtili.roundSas8(maggiorRicavo, 0);
		valoreNormale = COMP_MAX;		
	}
	
	/**
	 * Returned by getIdIndice; the KR code is kept as a separate constant next to it.
	 */
	public static final String CODICE_INDICE = "KN017";
	public static final String CODICE_INDICE_RICALCOLO = "KR017";
	public static final String  DESCRIZIONE_DEFAULT="Incidenza delle altre componenti negative sui compensi";
	
	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}

	@Override
	public String getIdIndice() {
		return CODICE_INDICE;
	}
	
}
