/*
 * Accepts a field code only when it is exactly six characters long and starts with F or G; a null
 * code throws NullPointerException.
 */
package zallavo.IDPC.studi2017.gerico.utility.evidenziazione.selezione;

public class CriterioQuadroContabile
 implements CriterioSelezione
{
 public boolean considera(String codiceCampo)
 {
   if ((codiceCampo.length() == 6) && (((codiceCampo.charAt(0) == 'F') || (codiceCampo.charAt(0) == 'G'))))
     return true;
   return false;
}
}
