package zallavo.IDTE.studi2017.motore.calcolo.ventili.range;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IProvvigioniVendite;

/**
 * La distribuzione si sceglie in base al volume delle vendite: fino a 500.000, fino a 1.000.000
 * oppure oltre. Un volume non positivo non e' gestito.
 *
 */

public class RangeVentili154 implements IRangeVentili {
	private Calcolo mCalcolo;

	public RangeVentili154(Calcolo calcolo) {
		mCalcolo = calcolo;
	}

	@Override
	public String impostaSoglie() throws Exception {
		// The cast requires the Calcolo to implement IProvvigioniVendite.
		double volumeVendite = ((IProvvigioniVendite) mCalcolo).getVolumeVendite();
		// Upper bounds are inclusive: exactly 500000 gives 154 and exactly 1000000 gives 155.
		if (volumeVendite > 0 && volumeVendite <= 500000) {
			return "154";
		} else if (volumeVendite > 500000 && volumeVendite <= 1000000) {
			return "155";
		} else if (volumeVendite > 1000000) {
			return "156";
		}

		// Reached for zero, negative or NaN volume.
		throw new Exception("Valore del volume delle vendite non gestito: " + volumeVendite);
	}
}
