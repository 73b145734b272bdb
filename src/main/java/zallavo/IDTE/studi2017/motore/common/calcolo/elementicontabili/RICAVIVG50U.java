/*
 * Variant RICAVIService loads for code VG50U; its override only delegates, so results match
 * RICAVIVG50UVG75U.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili;

import java.util.Hashtable;

public class RICAVIVG50U extends RICAVIVG50UVG75U {
  
  public RICAVIVG50U(Hashtable posizione) throws Exception {
    super(posizione);
  }

  public double getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio() throws Exception {
    return super.getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio();
  }
}
