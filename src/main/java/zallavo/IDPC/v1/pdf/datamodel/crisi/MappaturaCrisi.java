package zallavo.IDPC.v1.pdf.datamodel.crisi;

import java.util.Map;

/**
 * Mappatura degli studi con i correttivi di crisi di un'annualita': codice studio / descrizione
 * del correttivo. Le sottoclassi riempiono le mappe in initMap, chiamato alla costruzione.
 */
public abstract class MappaturaCrisi {

	public Map<String, String> studiCorr1;
	public Map<String, String> studiNoCorr2;
	public Map<String, String> studiNoCorr3;
	public Map<String, String> studiCorr4;

	/**
	 * initMap runs before any subclass field initializer. A map assigned there would be reset by
	 * an initializer on the same field.
	 */
	public MappaturaCrisi() {
		initMap();
	}

	abstract void initMap();

	public Map<String, String> getStudiCorr1() {
		return studiCorr1;
	}

	public Map<String, String> getStudiNoCorr2() {
		return studiNoCorr2;
	}

	public Map<String, String> getStudiNoCorr3() {
		return studiNoCorr3;
	}

	public Map<String, String> getStudiCorr4() {
		return studiCorr4;
	}
}
