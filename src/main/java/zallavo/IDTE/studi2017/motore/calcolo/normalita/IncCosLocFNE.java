/*
 * Computes an index: finance-lease charges on movable assets as a percentage of those assets'
 * value, scaled by pondMesi. Deprecated path: valorizzaProprieta sets ind_max, then
 * formulaCA2013_01_740 loads canoniBeniMobFin and valBeniMobFin from quadro F fields in hashcampi.
 * The coherence and extra-revenue methods of that path read those fields, so they depend on that
 * load having run. The 2016 methods read both amounts from calcolo getters instead. Their three
 * extra-revenue variants differ only in the weight they pass to formulaBaseMR2016_01.
 */
package zallavo.IDTE.studi2017.motore.calcolo.normalita;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.CalcoloVG57U;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPesoSSN;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CalcoliQuadroF;

import java.util.HashMap;
import java.util.Hashtable;

public class IncCosLocFNE extends IndiceNormalitaNE implements IndiceNE{
	
	public final static String CODICE_INDICE = "KN014";
	public final static String CODICE_INDICE_RICALCOLO = "KR014";
	public final static String DESCRIZIONE_DEFAULT = "Incidenza dei costi per beni mobili acquisiti in dipendenza di contratti di locazione finanziaria rispetto al valore degli stessi";

	/**
	 * Assigned only in valorizzaProprieta; while it stays zero every cap computed from it is zero.
	 */
	@Deprecated
	double ind_max=0;
	/**
	 * Filled by formulaCA2013_01_740 and read by the pre-2016 coherence and extra-revenue methods.
	 */
	@Deprecated
	double canoniBeniMobFin = 0, valBeniMobFin = 0;

	public IncCosLocFNE(Calcolo calcolo, String nomeClasseIndice, String descrizione, VentilatoreIndicatori ventilatoreIndicatori, double coeffMR, double sommaParzialeMaggiorRicavi, HashMap<String, String> mappaMetaDati) throws Exception {
		super(calcolo, nomeClasseIndice, descrizione, ventilatoreIndicatori, coeffMR, sommaParzialeMaggiorRicavi, mappaMetaDati);
		// The upper ventile threshold is the reference, as lease charges are capped from above.
		sogliaRiferimento = massimoSogliaVentile; 
	}
	
	@Deprecated
	public IncCosLocFNE(String codiceIndice, String descrizione,
			Calcolo calcolo, Hashtable<String, String> hashcampi,
			double sommaParzialeMaggiorRicavi, MaggiorRicavo beanMaggiorRicavo,
			String formulaCA, String formulaCO, String formulaMR,
			double minimoSogliaVentile, double massimoSogliaVentile,
			double indRiferimento, double coeffMR, double pondMesi,
			int progressivoIndicatore, boolean mRSeCalcolabile,
			boolean normaleSeIndeterminato,
			boolean normaleSeNonCalcolabile, HashMap<String, String> mappaMetaDati)
			throws ClassNotFoundException, Exception {


		super(codiceIndice, descrizione,calcolo, hashcampi, sommaParzialeMaggiorRicavi, beanMaggiorRicavo,
				formulaCA, formulaCO, formulaMR,minimoSogliaVentile, massimoSogliaVentile,
				indRiferimento, coeffMR, pondMesi, progressivoIndicatore,
				mRSeCalcolabile, normaleSeIndeterminato,
				normaleSeNonCalcolabile, mappaMetaDati);

	}
	

	@Override
	@Deprecated
	public void valorizzaProprieta() throws Exception {
		// Both the deprecated cap rate and the reference threshold take the upper ventile
		// threshold.
		ind_max = massimoSogliaVentile;
		sogliaRiferimento = massimoSogliaVentile;
	}
	
	protected void formulaCA2013_01_740() throws Exception {	 
		CalcoliQuadroF calcoliF = new CalcoliQuadroF();
		canoniBeniMobFin = calcoliF.getF01804(this.hashcampi);
		valBeniMobFin = calcoliF.getF02903(this.hashcampi);
			
		// Charges 6,000 on assets worth 50,000 with pondMesi 1 give 12.00; a zero value or
		// pondMesi yields infinity or NaN.
		valoreCalcolato =canoniBeniMobFin  * 100  /  (valBeniMobFin * pondMesi);
		
		// A non-finite index is rejected with an exception instead of being rounded and stored.
		if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) 
			throw new  java.lang.ArithmeticException();
		valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato,2);

	}
	
	protected void formulaCO02_740_bis() throws Exception {
		// With no months to weight, the case is marked coherent without computing a cap.
		if (pondMesi==0)
			coerente=0;
		else {
			// This variant compares against the unrounded cap: 50,000 × 1 × 10 / 100 = 5,000, and
			// charges of 6,000 exceed it, so coerente becomes 1.
			double Amm_Fin_MAX = (valBeniMobFin * pondMesi * ind_max)/100;	
			if (canoniBeniMobFin > Amm_Fin_MAX )
				coerente=1;
			else
				coerente=0;
		}
	}
	
	protected void formulaCO2013_01_740() throws Exception {
		if (pondMesi==0)
			coerente=0;
		else {
			double Amm_Fin_MAX = (valBeniMobFin * pondMesi * ind_max)/100;
			// Unlike the bis variant, the cap is rounded to whole units before the comparison.
			Amm_Fin_MAX = CalcoliUtili.roundSas8(Amm_Fin_MAX,0);
			if (canoniBeniMobFin > Amm_Fin_MAX )
				coerente=1;
			else
				coerente=0;
		}
	}
	
	protected void formulaMR01_740() throws Exception {
		// 2. Calcolare il Limite Massimo di Costo (costo normale - Amm_Fin_MAX):
		double Amm_Fin_MAX = (valBeniMobFin * pondMesi * ind_max)/100;
		Amm_Fin_MAX = CalcoliUtili.roundSas8(Amm_Fin_MAX,0);
		// The extra revenue is the excess over the cap times coeffMR: (6,000 − 5,000) × 1 = 1,000.
		maggiorRicavo = CalcoliUtili.roundSas8((canoniBeniMobFin - Amm_Fin_MAX) * coeffMR,0);
		this.valoreNormale = Amm_Fin_MAX;
	}
	
	protected void formulaMR2015_VG57U() throws Exception {
		// 2. Calcolare il Limite Massimo di Costo (costo normale - Amm_Fin_MAX):
		double Amm_Fin_MAX = (valBeniMobFin * pondMesi * ind_max)/100;
		Amm_Fin_MAX = CalcoliUtili.roundSas8(Amm_Fin_MAX,0);
		// The position's production value feeds the SSN weight; the private share 1 − PESO_SSN is
		// recorded in the superclass and scales the extra revenue, e.g. a weight of 0.3 leaves
		// 0.7.
		double CVPROD_POS_EURO = new CVPRODService(this.calcolo).getCVPROD_POS_EURO(this.calcolo.getPosizione());
		CalcoloVG57U.CalcoloSSNVG57U calcoloSSNVG57U 	= new CalcoloVG57U.CalcoloSSNVG57U(this.calcolo,CVPROD_POS_EURO);
		double PESO_SSN 					= calcoloSSNVG57U.getPESO_SSN();
		double COEFFPRIV          			= 1 - PESO_SSN;
		super.setCoeffPRIV(COEFFPRIV);
		maggiorRicavo = CalcoliUtili.roundSas8((canoniBeniMobFin - Amm_Fin_MAX) * coeffMR * COEFFPRIV,0); 
		this.valoreNormale = Amm_Fin_MAX;
	}
	
	protected void formulaMR2015_1() throws Exception {
		// 2. Calcolare il Limite Massimo di Costo (costo normale - Amm_Fin_MAX):
		double Amm_Fin_MAX = (valBeniMobFin * pondMesi * ind_max)/100;	
		Amm_Fin_MAX = CalcoliUtili.roundSas8(Amm_Fin_MAX,0);
		// Same computation as formulaMR01_740.
		maggiorRicavo = CalcoliUtili.roundSas8((canoniBeniMobFin - Amm_Fin_MAX) * coeffMR,0);
		this.valoreNormale = Amm_Fin_MAX;
	}
	
	public void formulaCA2016_01() throws Exception {
			      
		double CostoGodimentoBeniDiTerziDiCuiPerLocazioneFinanziaria 			= calcolo.getCostoPerIlGodimentoDiBeniDiTerzi().getDiCuiPerLocazioneFinanziaria();
		double VbsDiCuiAcquisitiInContrattiDiLocazioneFinanziaria 				= calcolo.getVbs().getDiCuiAcquisitiInContrattiDiLocazioneFinanziaria(); 
		
		// No finiteness check here, so a zero asset value or pondMesi passes a non-finite value to
		// the rounding.
		valoreCalcolato  = CostoGodimentoBeniDiTerziDiCuiPerLocazioneFinanziaria * 100  /  (VbsDiCuiAcquisitiInContrattiDiLocazioneFinanziaria * pondMesi);
		valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato,2);
	}
	
	public void formulaMR2016_01() throws Exception {
		
		// A weight of 1 leaves the extra revenue unscaled.
		formulaBaseMR2016_01(1d);
		
	}
	
	public void formulaMR2016_01_SSN() throws Exception {
		// Requires calcolo to implement IPesoSSN; the private share is recorded before it weights
		// the result.
		double pesoSSN = ((IPesoSSN)calcolo).getPesoSSN();
		double coeffPRIV          			= 1 - pesoSSN;
		setCoeffPRIV(coeffPRIV);
		formulaBaseMR2016_01(coeffPRIV);
		
	}
	
	public void formulaMR2016_01_FC_NEW() throws Exception {
		double FC_NEW 				= calcolo.getDoubleValue("KNFCNO");
		// The value read under "KNFCNO" is used directly as the weight.
		formulaBaseMR2016_01(FC_NEW);
	}
	
	private void formulaBaseMR2016_01(double peso) throws Exception {
		double CostoGodimentoBeniDiTerziDiCuiPerLocazioneFinanziaria 			= calcolo.getCostoPerIlGodimentoDiBeniDiTerzi().getDiCuiPerLocazioneFinanziaria();
		double VbsDiCuiAcquisitiInContrattiDiLocazioneFinanziaria 				= calcolo.getVbs().getDiCuiAcquisitiInContrattiDiLocazioneFinanziaria();
		 
		// Uses massimoSogliaVentile directly rather than ind_max, so it does not depend on
		// valorizzaProprieta having run.
		double Amm_Fin_MAX = (VbsDiCuiAcquisitiInContrattiDiLocazioneFinanziaria * pondMesi * massimoSogliaVentile)/100;
		Amm_Fin_MAX = CalcoliUtili.roundSas8(Amm_Fin_MAX,0);
		
		
		
		// Excess 1,000 with coeffMR 1 and weight 0.7 gives 700; charges below the cap give a
		// negative amount.
		maggiorRicavo = (CostoGodimentoBeniDiTerziDiCuiPerLocazioneFinanziaria - Amm_Fin_MAX) * coeffMR * peso;
		maggiorRicavo = CalcoliUtili.roundSas8(maggiorRicavo,0);
		valoreNormale = Amm_Fin_MAX;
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
