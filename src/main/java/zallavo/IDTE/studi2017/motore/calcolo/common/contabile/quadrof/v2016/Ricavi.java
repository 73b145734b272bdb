/*
 * Loads seven revenue entries from the position map in init and combines them in getRicavi. F00101
 * is taken as is, two differences passed through MAX with 0 are added, and a third such difference
 * is subtracted.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloDiGerico;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.IRicavi;

import java.util.Hashtable;

public class Ricavi extends CalcoloDiGerico implements IRicavi {

	protected double F00101;
	protected double F00201;
	protected double F00202;
	protected double F00601;
	protected double F00602;
	protected double F00701;
	protected double F00702;

	public Ricavi(final Hashtable posizione) throws Exception {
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
		F00101 = getDoubleValue(posizione, "F00101");
		F00201 = getDoubleValue(posizione, "F00201");
		F00202 = getDoubleValue(posizione, "F00202");
		F00601 = getDoubleValue(posizione, "F00601");
		F00602 = getDoubleValue(posizione, "F00602");
		F00701 = getDoubleValue(posizione, "F00701");
		F00702 = getDoubleValue(posizione, "F00702");
	}

	@Override
	public double getRicavi() {
		// The F00601 - F00602 term is subtracted, not added. Example: F00101=1000, F00201=200,
		// F00202=50, F00701=30, F00702=10, F00601=40, F00602=15 give 1000 + MAX(150,0) + MAX(20,0)
		// - MAX(25,0).
		return F00101 + MAX(F00201 - F00202, 0) + 
				MAX(F00701 - F00702, 0) - MAX(F00601 - F00602, 0);
	}


}
