/*
 * Base class with two helpers that change String-to-Double maps in place, used to add up totals
 * per key and then turn them into averages.
 */
package zallavo.IDTE.studi2017.motore.calcolo.minimi;

import java.util.Iterator;
import java.util.Map;

public abstract class Minimi {
	
	/**
	 * Adds each value into somma under the same key and creates the key when it is absent: {a=2}
	 * plus {a=3,b=1} becomes {a=5,b=1}.
	 */
	protected void aggiornaSommaMappa(final Map<String, Double> somma, final Map<String, Double> valori) {
		Iterator<String> valoriKeyIterator = valori.keySet().iterator();
		while (valoriKeyIterator.hasNext()) {
			String key = valoriKeyIterator.next();
			double valore = valori.get(key);
			if (somma.containsKey(key)) {
				double valoreSomma = somma.get(key);
				somma.put(key, new Double(valoreSomma + valore));
			} else {
				somma.put(key, new Double(valore));
			}
		}
	}

	protected void dividiValoriMappa(final Map<String, Double> mappaDividendi, final double divisore) {
		Iterator<String> keyIterator = mappaDividendi.keySet().iterator();
		while (keyIterator.hasNext()) {
			String key = keyIterator.next();
			double valore = mappaDividendi.get(key);
			double valoreDiviso = valore / divisore;
			// Replacing the value of an existing key is not a structural change, so the keySet
			// iterator stays valid during the loop.
			mappaDividendi.put(key, new Double(valoreDiviso));
		}
	}

}
