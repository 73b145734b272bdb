/*
 * Computes an index as the percentage of oneri diversi, net of omaggio costs, over KGRIST plus the
 * partial extra revenues. The index is then compared with the maximum ventile threshold, and the
 * amount above that threshold is charged as extra revenue times a coefficient. valorizzaProprieta
 * loads RIC_TEO, ind_max and COEFF_COSTI, and formulaCA01_740 sets oneriDiv. formulaCO01_740 and
 * formulaMR01_740 read all of these, so the order is valorizzaProprieta, then CA, then CO or MR.
 */
package zallavo.IDTE.studi2017.motore.calcolo.normalita;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.HashMap;
import java.util.Hashtable;

public class IncOnDivRicNE extends IndiceNormalitaNE {	
	public IncOnDivRicNE(Calcolo calcolo, String nomeClasseIndice,
		String descrizione, VentilatoreIndicatori ventilatoreIndicatori,
		double coeffMR, double sommaParzialeMaggiorRicavi,
		HashMap<String, String> mappaMetaDati) throws Exception {
		super(calcolo, nomeClasseIndice, descrizione, ventilatoreIndicatori, coeffMR, sommaParzialeMaggiorRicavi,
			mappaMetaDati);
		
		// sogliaRiferimento is set here and again in valorizzaProprieta, both from
		// massimoSogliaVentile.
		sogliaRiferimento = massimoSogliaVentile;
	}



	public static final String CODICE_INDICE 			= "KN019";
	public static final String CODICE_INDICE_RICALCOLO 	= "KR019";
	public static final String DESCRIZIONE_DEFAULT 		= "Incidenza degli oneri diversi di gestione sui ricavi";
	
	/**
	 * All four stay 0 until valorizzaProprieta and formulaCA01_740 fill them.
	 */
	@Deprecated
	double 	oneriDiv			= 0d,
			ind_max				= 0d,
			RIC_TEO				= 0d,
			COEFF_COSTI			= 0d;
				
	
	@Deprecated
	public IncOnDivRicNE(String codiceIndice, String descrizione, Calcolo parent, Hashtable<String, String> hashcampi, 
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
		COEFF_COSTI 	= coeffMR;
		ind_max			= massimoSogliaVentile;	
		sogliaRiferimento = massimoSogliaVentile;
		RIC_TEO			= CalcoliUtili.getDoubleValue("KGRIST", hashcampi);
	}
	
	protected void formulaCA01_740() throws Exception {
		// Net oneri floor at zero. Example: oneri 12000, omaggio 2000 and revenue 200000 give
		// 5.00. A zero base throws ArithmeticException.
		oneriDiv = Math.max(CalcoliUtili.getOneriDiversi(hashcampi) - (CalcoliUtili.getOneriGiornaliOmaggio(hashcampi)), 0d);
				
		double ricCongNorEc =  RIC_TEO + sommaParzialeMaggiorRicavi;		
		valoreCalcolato = (oneriDiv * 100d / ricCongNorEc);
		if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			throw new ArithmeticException();
		else 
			valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);		
	}

	protected void formulaCO01_740() throws Exception {
		double ricCongNorEc =  RIC_TEO + sommaParzialeMaggiorRicavi;
		// Example: ind_max 4 and revenue 200000 give costi_MAX 8000, so oneriDiv 10000 sets
		// coerente to 1.
		double costi_MAX = (ricCongNorEc * ind_max / 100d);
		if (oneriDiv >  costi_MAX)
			 coerente = 1;
		else
			coerente = 0;
	}

	protected void formulaMR01_740() throws Exception {
		double ricCongNorEc =  RIC_TEO + sommaParzialeMaggiorRicavi;
		double costi_MAX = (ricCongNorEc * ind_max / 100d);
		// With the numbers above, costi_MAX 8000 and oneriDiv 10000 give maggiorRicavo 2000 times
		// COEFF_COSTI. There is no clamp, so oneri below the threshold give a negative amount.
		// valoreNormale is the threshold in currency, and coeffMR is reset to the COEFF_COSTI
		// copy.
		costi_MAX = CalcoliUtili.roundSas8(costi_MAX, 0);
		
		maggiorRicavo = CalcoliUtili.roundSas8((oneriDiv - costi_MAX) * COEFF_COSTI, 0);
		valoreNormale = costi_MAX; 
		coeffMR = COEFF_COSTI; 
		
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
