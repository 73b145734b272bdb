/*
 * Loads five F-prefixed entries from the position map in init and derives aggio figures from them.
 * getCV_AGGI is the signed combination F00901 - F01001 + F01101 - F03701. getMAX_CV_AGGI passes
 * that value through MAX with 0, and getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio subtracts
 * the same MAX from F00801.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloDiGerico;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.IAggi;

import java.util.Hashtable;

public class Aggi extends CalcoloDiGerico implements IAggi {

	private double F00801;
	private double F00901;
	private double F01001;
	private double F01101;
	private double F03701;

	public Aggi(final Hashtable posizione) throws Exception {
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
		F00801 	= getDoubleValue(posizione, "F00801");
		F00901 	= getDoubleValue(posizione, "F00901");
		F01001 	= getDoubleValue(posizione, "F01001");
		F01101 	= getDoubleValue(posizione, "F01101");
		F03701 	= getDoubleValue(posizione, "F03701");
	}

	@Override
	public double getRICAVI_AGGI() {
		return F00801;
	}

	@Override
	public double getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio() {
		// Repeats the getCV_AGGI expression inline instead of calling it, so a change to one needs
		// the same change in the other. Example: F00901=300, F01001=100, F01101=50, F03701=20 give
		// an inner value of 230, which is taken from F00801.
		return F00801 - MAX(F00901 - F01001 + F01101 - F03701, 0);
	}

	@Override
	public double getCV_AGGI() {
		return F00901 - F01001 + F01101 - F03701;
	}

	@Override
	public double getMAX_CV_AGGI() {
		double CV_AGGI = getCV_AGGI();
		return MAX(CV_AGGI,0);
	}
}
