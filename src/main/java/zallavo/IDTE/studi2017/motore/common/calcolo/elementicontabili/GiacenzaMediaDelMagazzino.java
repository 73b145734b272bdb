/*
 * Returns half the sum of four fields loaded by init, which the constructor calls before any
 * getter can run.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili;

import java.util.Hashtable;

public class GiacenzaMediaDelMagazzino extends CalcoliQuadroF {

  private double F01201 = 0.0;

  private double F00602 = 0.0;

  private double F01301 = 0.0;

  private double F00702 = 0.0;

  public GiacenzaMediaDelMagazzino(Hashtable posizione) throws Exception {
		init(posizione);
	}

	public void init(Hashtable posizione) throws Exception {
		F01201 = D(Campo.F01201, posizione);
		F00602 = D(Campo.F00602, posizione);
		F01301 = D(Campo.F01301, posizione);
		F00702 = D(Campo.F00702, posizione);
	}

	public double getGiacenzaMediaDelMagazzino() throws Exception {
		// Example: 10, 20, 30 and 40 give 100 / 2 = 50.
		return ( F01201 + F00602 + F01301 + F00702 ) / 2;
	}
}
