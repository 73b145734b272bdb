/*
 * Reads four entries from posizione and exposes instrumental-asset values as F02901 alone, or
 * minus F02902, F02903 and F03901 in turn. The reduced forms take MAX with 0, except
 * getValoriBeniStrumentaliInProprieta.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloDiGerico;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.IVbs;

import java.util.Hashtable;

public class VbsF extends CalcoloDiGerico implements IVbs {
	private double F02901;
	private double F02902;
	private double F02903;
	private double F03901;
	
	public VbsF( Hashtable posizione ) throws Exception {
		super(posizione);
	}

	@Override
	protected void init(Hashtable posizione) throws Exception {
		F02901 = getDoubleValue(posizione, "F02901");
		F02902 = getDoubleValue(posizione, "F02902");
		F02903 = getDoubleValue(posizione, "F02903");
		F03901 = getDoubleValue(posizione, "F03901");
	}

	@Override
	public double getValoriBeniStrumentali() {
		return F02901;
	}

	@Override
	public double getVBS_EURO() {
		double VBS_EURO = MAX(F02901 - F02902, 0);
		return VBS_EURO;
	}
	
	@Override
	public double getValoreBeniStrumentaliMobiliInProprietaAlNettoBeniNonSuperiori() {
		return MAX(F02901 - F02902 - F02903 - F03901, 0);
	}

	@Override
	public double getDiCuiAcquisitiInContrattiDiLocazioneFinanziaria() {
		return F02903;
	}

	@Override
	public double getValoriBeniStrumentaliInProprieta() {
		// There is no MAX here, so F02901 100, F02902 30 and F02903 80 return -10.
		return F02901-F02902-F02903;
	}

}
