/*
 * Computes revenue per unit of energy consumed, judges it against the upper ventile threshold and,
 * when it is too high, derives the extra consumption and extra revenue that would make it normal.
 * Two generations of formulas exist, 2014 and 2016, and each is a pair in which the CA method must
 * run before its MR method, because CA stores consumi and MR reads it. The 2014 path reads raw
 * fields from hashcampi through the deprecated helpers at the bottom. The 2016 path takes revenue
 * and consumption from the Calcolo object instead.
 */
package zallavo.IDTE.studi2017.motore.calcolo.normalita;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IConsumoEnergetico;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.HashMap;
import java.util.Hashtable;

public class ResaConsumiNE extends IndiceNormalitaNE {

	/**
	 * Set only by valorizzaProprieta and the 2014 formulas; the 2016 formulas use local variables
	 * instead.
	 */
	@Deprecated
	double ricavi = 0.0;
	
	@Deprecated
	double aggi = 0;
	
	public static final String CODICE_INDICE = "KN010";
	public static final String CODICE_INDICE_RICALCOLO = "KR010";
	
	public static final String DESCRIZIONE_DEFAULT = "Resa dei consumi di energia elettrica"; 

	public ResaConsumiNE(Calcolo calcolo, String nomeClasseIndice, String descrizione, VentilatoreIndicatori ventilatoreIndicatori, double coeffMR, double sommaParzialeMaggiorRicavi, HashMap<String, String> mappaMetaDati)
		throws Exception {
		
		super(calcolo, nomeClasseIndice, descrizione, ventilatoreIndicatori, coeffMR, sommaParzialeMaggiorRicavi, mappaMetaDati);
		sogliaRiferimento = massimoSogliaVentile;
	}
	
	/**
	 * Legacy constructor that passes every parameter through and does not set sogliaRiferimento;
	 * valorizzaProprieta sets it on this path.
	 */
	@Deprecated
	public ResaConsumiNE(String codiceIndice, String descrizione,
			Calcolo calcolo, Hashtable<String, String> hashcampi,
			double sommaParzialeMaggiorRicavi,
			MaggiorRicavo beanMaggiorRicavo, String formulaCA,
			String formulaCO, String formulaMR, double minimoSogliaVentile,
			double massimoSogliaVentile, double indRiferimento, double coeffMR,
			double pondMesi, int progressivoIndicatore, boolean mRSeCalcolabile,
			boolean normaleSeIndeterminato, boolean normaleSeNonCalcolabile, HashMap<String, String> mappaMetaDati)
			throws ClassNotFoundException, Exception {
		super(codiceIndice, descrizione, calcolo, hashcampi,
				sommaParzialeMaggiorRicavi, beanMaggiorRicavo, formulaCA,
				formulaCO, formulaMR, minimoSogliaVentile, massimoSogliaVentile,
				indRiferimento, coeffMR, pondMesi, progressivoIndicatore,
				mRSeCalcolabile, normaleSeIndeterminato, normaleSeNonCalcolabile, mappaMetaDati);
	}

	@Override
	@Deprecated
	public void valorizzaProprieta() throws Exception{
		this.ricavi = CalcoliUtili.getRicavi(hashcampi);
		this.aggi = CalcoliUtili.getRicaviAggi(hashcampi) - CalcoliUtili.getCvAggi(hashcampi);
		// Field B00401 is summed over all local units when it is stored per quadro rather than as
		// a single value.
		consumi = getSommaUnitaLocali("B00401"); 
		sogliaRiferimento = massimoSogliaVentile;
	}
	
	/**
	 * Adds the partial extra revenue to KGRIST and divides by consumption. For example, 12345.6 /
	 * 100 = 123.456, which becomes 12345.6 after scaling by 100, then 12346 after rounding to 0
	 * decimals, and 123.46 after dividing back. Zero consumption gives NaN or infinity, which
	 * raises ArithmeticException.
	 */
	protected void formulaCA2014_01_740() throws Exception {
		ricavi = CalcoliUtili.getDoubleValue("KGRIST", hashcampi) + sommaParzialeMaggiorRicavi; 
		consumi = getSommaUnitaLocali("B00401");
		
		valoreCalcolato = ricavi/consumi;
		// arrotondamento a due decimali
		if(!Double.isNaN(valoreCalcolato) && !Double.isInfinite(valoreCalcolato)) { 
			double arrot = CalcoliUtili.roundSas8(valoreCalcolato*100, 0);
			valoreCalcolato = arrot / 100;
		} 
		else throw new ArithmeticException(); 
		
			
	}
	

	protected void formulaCO03_740() throws Exception {
		
		// A value of 0 means consistent. It needs a computable index that is not above the upper
		// threshold, so a value exactly equal to the threshold still passes.
		if(isCalcolabile() && !(valoreCalcolato > massimoSogliaVentile))
			coerente = 0; 
		else
			coerente = 1; 
	}

	
	/**
	 * Needs consumi from formulaCA2014_01_740. For example, with ricavi 10000, threshold 50 and
	 * consumi 150, the extra energy is 10000/50 - 150 = 50 kWh, and negative results clamp to 0.
	 * The regression is rerun with that extra energy, and the difference from KGRIST becomes
	 * maggiorRicavo. valoreNormale becomes 150 + 50 = 200.
	 */
	protected void formulaMR2014_01_740() throws Exception {
		double RIC_TEO = CalcoliUtili.getDoubleValue("KGRIST", hashcampi);
		ricavi = CalcoliUtili.getDoubleValue("KGRIST", hashcampi) + sommaParzialeMaggiorRicavi;
		
		double MAGG_KWH = Math.max((ricavi/massimoSogliaVentile) - consumi, 0);
		MAGG_KWH = CalcoliUtili.roundSas8(MAGG_KWH, 0); 
		double RIC_TEO_new3 = ricalcolaConIncrementoRegressione("MaggiorKWH", MAGG_KWH);
        
		double MAGG_RIC_RESA_KWH = RIC_TEO_new3-RIC_TEO; 

		this.maggiorRicavo = CalcoliUtili.roundSas8(MAGG_RIC_RESA_KWH, 0);
		this.valoreNormale = consumi + MAGG_KWH;
	}
	
	
	/**
	 * Versione 2016_01
	 * @throws Exception
	 */
	public void formulaCA2016_01() throws Exception {
		
		double RicaviDaCongruitaEDaNormalitaEconomica = calcolo.getCompensiRicaviPerNormalita(this.sommaParzialeMaggiorRicavi);
				
		// Throws ClassCastException if calcolo does not implement IConsumoEnergetico. Unlike the
		// 2014 version, a zero consumption is not rejected here.
		super.consumi = ((IConsumoEnergetico)calcolo).getConsumoEnergetico(); 
		valoreCalcolato = RicaviDaCongruitaEDaNormalitaEconomica / consumi;
		valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
   	}	
	
	/**
	 * Versione 2016_01
	 * @throws Exception
	 */
	public void formulaMR2016_01() throws Exception {
		
		double RicaviDaCongruitaEDaNormalitaEconomica = calcolo.getCompensiRicaviPerNormalita(this.sommaParzialeMaggiorRicavi);
		// Uses consumi stored by formulaCA2016_01, so that method must run first. Unlike the 2014
		// version, the extra kWh is not rounded before the regression is rerun.
		double MAGG_KWH = (RicaviDaCongruitaEDaNormalitaEconomica / massimoSogliaVentile) - consumi;
		MAGG_KWH = Math.max(MAGG_KWH, 0); 
		
		double RIC_TEO_NEW3 = ricalcolaConIncrementoRegressione("MaggiorKWH", MAGG_KWH);
		double RIC_TEO = CalcoliUtili.getDoubleValue("KGRIST", hashcampi);
         
		double MAGG_RIC_RESA_KWH = RIC_TEO_NEW3-RIC_TEO; 
		maggiorRicavo = CalcoliUtili.roundSas8(MAGG_RIC_RESA_KWH, 0);
		valoreNormale = consumi + MAGG_KWH;
	}	
	
	@Deprecated
	private double getSommaUnitaLocali(String codice) throws Exception{
		double somma = 0;
		int nNumeroQuadri = getNumeroQuadriMultipli();
		if(appartieneAlQM(codice)) {
			for(int i=0; i<nNumeroQuadri;i++){
				somma+=getDoubleValueQuadroMultiplo(codice,i);
			}
		}
		else 
			somma = getDoubleValue(codice);					
			
		return somma;
	}
	
	@Deprecated
	private int getNumeroQuadriMultipli(){
		// Parsed as a double and truncated, so "3.0" gives 3 quadri. A missing key makes the
		// Double constructor throw NullPointerException.
		return (new Double(hashcampi.get("QuadriMultipli"))).intValue(); 
	}
	
	@Deprecated
	private boolean appartieneAlQM(String codice){
		if(hashcampi.containsKey(codice))
			return false;
		else
			return true;
	}
	
	@Deprecated
	protected double getSommaCondizionataUnitaLocali(String campo, String condizione){
		double somma = 0;
		int nNumeroQuadri = getNumeroQuadriMultipli();
		for(int i=0; i<nNumeroQuadri;i++){
			String sVal = getStringValueQuadroMultiplo(condizione, i);
			try{
				double dVal = Double.parseDouble(sVal);
				if(dVal != 0)
					somma+=getDoubleValueQuadroMultiplo(campo,i);
			}
			catch (NumberFormatException nfe){
				if(sVal.length() > 0)
					somma+=getDoubleValueQuadroMultiplo(campo,i);
			}
		}
		return somma;
	}
	
	@Deprecated
	protected String getStringValueQuadroMultiplo(String codice, int moltipicatore){
		String valore = null;
		StringBuffer sbCodice = new StringBuffer(codice);
		// Builds a two-digit, 1-based suffix. For example, B00401 with index 0 becomes B0040101,
		// and index 9 becomes B0040110.
		if(moltipicatore < 9) sbCodice.append("0");
		sbCodice.append(moltipicatore+1);
		valore = hashcampi.get(sbCodice.toString());
		return valore;
	}	
	
	/**
	 * Restituisce il valore del campo (type Double ) 
	 */
	
	@Deprecated
	private double getDoubleValueQuadroMultiplo(String codice, int moltipicatore){
		double valore = 0;
		StringBuffer sbCodice = new StringBuffer(codice);
		if(moltipicatore < 9) 
			sbCodice.append("0");
		sbCodice.append(moltipicatore+1);
		valore = new Double(hashcampi.get(sbCodice.toString()));
		return valore;
	}
	
	
	@Deprecated
	private double getDoubleValue(String code) throws Exception
	{
		Object obj = hashcampi.get(code);
		
		if(obj instanceof Double) 
			return ((Double)obj).doubleValue();
		
		if(obj instanceof String) 
			return Double.parseDouble((String)obj);
		
		System.err.println("Metodo: ResaEnergiaNE.getDoubleValue, CF: " + hashcampi.get("CodiceFiscale"));
		System.err.println("Codice in errore passato: " + code);
		throw new Exception();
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
