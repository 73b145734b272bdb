package zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloDiGerico;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.ICanoni;

import java.util.Hashtable;

public class CanoniF extends CalcoloDiGerico implements ICanoni {

	/**
	 * The only field read from the map; its getter returns it as is.
	 */
	private double F01801;

	public CanoniF(final Hashtable posizione) throws Exception {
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
	}

	@Override
	public double getCanoniDiLocazione() {
		return F01801;
	}

}
