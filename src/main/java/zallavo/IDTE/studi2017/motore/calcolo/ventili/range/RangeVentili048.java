package zallavo.IDTE.studi2017.motore.calcolo.ventili.range;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrog.ISpese;

public class RangeVentili048 implements IRangeVentili {
  private Calcolo mCalcolo;

  public RangeVentili048(Calcolo calcolo) {
    mCalcolo = calcolo;
  }


  /**
   * Utilizza l'oggetto calcolo per impostare la soglia calcolata.
   * Ritorna la soglia del range dei ventili
   * @return soglia del range dei ventili
   * @throws Exception
   */
  @Override
  public String impostaSoglie() throws Exception {
    ISpese formuleSpese = mCalcolo.getSpese();
    double spesePerPrestazioniDiLavoroDipendente = formuleSpese.getSpesePerPrestazioniDiLavoroDipendente();
    double spesePerPrestazioniDiCoCoCo = formuleSpese.getSpesePerPrestazioniDiCoCoCo();
    double compensiCorrispostiATerzi = formuleSpese.getCompensiCorrispostiATerzi();
    // All three amounts are summed, so opposite signs can cancel out to zero.
    double valore = spesePerPrestazioniDiLavoroDipendente + spesePerPrestazioniDiCoCoCo + compensiCorrispostiATerzi;

    // Exact equality with zero: any nonzero total, including a negative one, returns "49".
    if (valore == 0.0) {
      return "48";
    } else {
      return "49";
    }
  }

}
