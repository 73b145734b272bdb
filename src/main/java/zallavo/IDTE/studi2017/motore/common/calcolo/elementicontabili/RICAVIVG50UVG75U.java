/*
 * Extends RICAVI with four F fields read from the same posizione table. It overrides one getter so
 * that it returns F00801 minus MAX(F00901-F01001+F01101, 0).
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili;

import java.util.Hashtable;

public class RICAVIVG50UVG75U extends RICAVI
{
   
   private double F00801 = 0.00;
   private double F00901 = 0.00;   
   private double F01001 = 0.00;
   private double F01101 = 0.00;    

   public RICAVIVG50UVG75U(Hashtable posizione) throws Exception 
   {
      super (posizione);
      // This must come after super, because the 0.00 initializers on these fields run only once
      // the RICAVI constructor has returned, and any earlier assignment would be reset.
      initSpecializzato(posizione);
   }
   
   public void initSpecializzato(Hashtable posizione) throws Exception 
   {
      F00801 = D(CalcoliQuadroF.Campo.F00801,posizione);
      F00901 = D(CalcoliQuadroF.Campo.F00901,posizione);
      F01001 = D(CalcoliQuadroF.Campo.F01001,posizione);
      F01101 = D(CalcoliQuadroF.Campo.F01101,posizione);      
   }
   
   @Override
   public double getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio() throws Exception 
   {
      // With F00901=500, F01001=200 and F01101=100 the inner sum is 400, so the result is F00801
      // minus MAX(400, 0).
      return F00801-MAX(F00901-F01001+F01101,0);
   }
}
