/*
 * Looks up the precision for a coherence indicator of a study from a static table, falling back to
 * 100. Only study "YM04U" has overrides: 1000 for "KC041" and "Ricarico".
 */
package zallavo.IDTE.studi2017.motore.calcolo.precisione;

import java.util.HashMap;
import java.util.Map;

public class PrecisioneCoerenza {
	
	public static final Double VALORE_PRECISIONE_DEFAULT = new Double(100);
	
	/**
	 * Shared, filled once in the static block and only read afterwards.
	 */
	private static Map<String, PrecisioneIndicatoriStudio> sMappaPrecisioneIndicatoriCoerenzaStudio = new HashMap<String, PrecisioneIndicatoriStudio>();
	
	static {
		sMappaPrecisioneIndicatoriCoerenzaStudio.put("YM04U", new PrecisioneIndicatoriStudio(
						new Precisione("KC041", 1000d), 
						new Precisione("Ricarico", 1000d)));
 	}
	
	/**
	 * Examples: ("YM04U", "KC041") gives 1000, ("YM04U", "X") gives 100, and any unlisted study
	 * gives 100. The Double is unboxed on return.
	 */
	public static double getPrecisione(String codiceStudio, String codiceIndicatore) {
		Double valorePrecisione = VALORE_PRECISIONE_DEFAULT;
		
		PrecisioneIndicatoriStudio precisioneIndicatoriStudio = sMappaPrecisioneIndicatoriCoerenzaStudio.get(codiceStudio);
		if(precisioneIndicatoriStudio != null) {
			valorePrecisione = precisioneIndicatoriStudio.getPrecisioneIndicatore(codiceIndicatore, VALORE_PRECISIONE_DEFAULT);
		}
		
		return valorePrecisione;
	}
	
}
