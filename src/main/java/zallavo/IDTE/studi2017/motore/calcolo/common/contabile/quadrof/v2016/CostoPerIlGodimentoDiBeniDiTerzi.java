/*
 * Loads three entries from the position map in init and returns each unchanged through its own
 * getter, with no arithmetic. F01801 uses the same key that CanoniF reads, so both classes report
 * the same number for one map.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloDiGerico;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICostoPerIlGodimentoDiBeniDiTerzi;

import java.util.Hashtable;

public class CostoPerIlGodimentoDiBeniDiTerzi extends CalcoloDiGerico
		implements ICostoPerIlGodimentoDiBeniDiTerzi {

	private double F01801;
	private double F01803;
	private double F01804;

	public CostoPerIlGodimentoDiBeniDiTerzi(final Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Inizializza tutti i campi della classe utilizzando i dati presenti nella mappa
	 * 
	 * @param posizione
	 * @throws Exception
	 */
	@Override
	protected void init(final Hashtable posizione) throws Exception {
		F01801 = getDoubleValue(posizione, "F01801");
		// F01803 is also read by Costi, which adds it into several of its totals, so this getter
		// and those totals share the value.
		F01803 = getDoubleValue(posizione, "F01803");
		F01804 = getDoubleValue(posizione, "F01804");
	}

	@Override
	public double getCostoPerIlGodimentoDiBeniDiTerzi() {		
		return F01801;
	}

	@Override
	public double getDiCuiPerLocazioneNonFinanziaria() {
		return F01803;
	}

	@Override
	public double getDiCuiPerLocazioneFinanziaria() {
		return F01804;
	}

}
