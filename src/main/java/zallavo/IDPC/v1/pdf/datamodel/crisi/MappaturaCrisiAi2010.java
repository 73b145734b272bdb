package zallavo.IDPC.v1.pdf.datamodel.crisi;

import java.util.HashMap;

/**
 * Correttivi di crisi dell'anno d'imposta 2010. Gli elenchi degli studi di quest'annualita' non
 * fanno parte del programma: le mappe restano vuote (correttivi 2 e 3 applicati a ogni studio,
 * come CrisiSvc prevede per gli studi non elencati).
 */
public class MappaturaCrisiAi2010 extends MappaturaCrisi {

	@Override
	void initMap() {
		// Empty rather than null maps, so lookups give null without an exception. 2011-2013
		// inherit this.
		studiCorr1 = new HashMap<>();
		studiNoCorr2 = new HashMap<>();
		studiNoCorr3 = new HashMap<>();
		studiCorr4 = new HashMap<>();
	}
}
