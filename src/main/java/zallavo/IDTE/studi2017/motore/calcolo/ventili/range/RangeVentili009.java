/*
 * Returns threshold "9" when the employee cost amount taken from the calculation's costs is
 * positive, and "10" otherwise, which includes zero and negative amounts.
 */
package zallavo.IDTE.studi2017.motore.calcolo.ventili.range;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;

public class RangeVentili009 implements IRangeVentili {
  private Calcolo mCalcolo;

  public RangeVentili009(Calcolo calcolo) {
    mCalcolo = calcolo;
  }

  @Override
  public String impostaSoglie() throws Exception {
    ICosti speseLavoroDipendente = mCalcolo.getCosti();
    double valore = speseLavoroDipendente.getCE_SPS_DIP_EURO();

    if (valore > 0) {
      return "9";
    } else {
      return "10";
    }
  }
}
