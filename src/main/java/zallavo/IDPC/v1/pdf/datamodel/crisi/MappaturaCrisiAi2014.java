package zallavo.IDPC.v1.pdf.datamodel.crisi;

import java.util.HashMap;

/**
 * Correttivi di crisi dell'anno d'imposta 2014. Gli elenchi degli studi di quest'annualita' non
 * fanno parte del programma: le mappe restano vuote.
 */
public class MappaturaCrisiAi2014 extends SpecificaCrisiAI2014 {

	@Override
	void initMap() {
		// Only the four SpecificaCrisiAI2014 maps are created. studiCorr1 and the other
		// MappaturaCrisi maps stay null here.
		studiCorr2 = new HashMap<>();
		studiCorr3 = new HashMap<>();
		studiCor4 = new HashMap<>();
		studiCorr5 = new HashMap<>();
	}
}
