/*
 * Maps indicator codes to precision values for one study, built from Precisione pairs and read
 * with a caller-supplied default.
 */
package zallavo.IDTE.studi2017.motore.calcolo.precisione;

import java.util.HashMap;
import java.util.Map;

public class PrecisioneIndicatoriStudio {

	private Map<String, Double> mappaPrecisioniIndicatoriStudio=new HashMap<String, Double>();
	
	/**
	 * When two pairs share a code, the later one overwrites the earlier.
	 */
	public PrecisioneIndicatoriStudio(Precisione... precisioni) {
		String codiceIndicatore;
		Double valorePrecisione;
		
		for(Precisione precisione:precisioni){
			codiceIndicatore = precisione.getEntity();
			valorePrecisione = precisione.getPrecision();
			mappaPrecisioniIndicatoriStudio.put(codiceIndicatore, valorePrecisione);
		}
	}
	
	public Double getPrecisioneIndicatore(String codiceIndice, Double valoreDefault) {
		Double precision = mappaPrecisioniIndicatoriStudio.get(codiceIndice);
		// Returns the default both when the code is absent and when it was stored with a null
		// precision.
		if(precision == null) {
			return valoreDefault;
		}
		return precision;
	}
	
}
