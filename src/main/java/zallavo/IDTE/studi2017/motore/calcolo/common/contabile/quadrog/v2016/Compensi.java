package zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrog.v2016;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloDiGerico;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrog.ICompensi;

import java.util.Hashtable;

/**
 * Compensi
 * Formule relative al quadro G
 */
public class Compensi extends CalcoloDiGerico implements ICompensi
{
    // - QUADRO G - RIGO 1 - CAMPO 1
    private double G00101;

	/**
	 * The single field G00101 is set by init through the superclass constructor.
	 */
	public Compensi(Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	protected void init(Hashtable posizione) throws Exception {
		
		G00101 = getDoubleValue(posizione,"G00101");

	}

	/**
	 * Compensi del quadro G, rigo 1, colonna 1
	 * @return Compensi del quadro G
	 */
	@Override
	public double getCompensi()
	{
		// Returned unchanged, with no floor at zero.
		double RiquadroG = G00101;

		return RiquadroG;
	}
	
}
