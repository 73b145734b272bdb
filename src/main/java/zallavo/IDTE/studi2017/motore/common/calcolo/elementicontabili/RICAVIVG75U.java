/*
 * Adds no state to RICAVIVG50UVG75U. Its constructor and its single override both delegate
 * unchanged, so results match the parent's.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili;

import java.util.Hashtable;

public class RICAVIVG75U extends RICAVIVG50UVG75U
{
   public RICAVIVG75U(Hashtable posizione) throws Exception 
   {
      super (posizione);
   }
   
   @Override
   public double getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio() throws Exception 
   {
      return super.getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio();
   }
}
