package zallavo.IDTE.studi2017.motore.calcolo.ventili.range;

/**
 * Interfaccia per esecuzione del calcolo per l'impostazione delle soglie nell'utilizzo del calcolo dei range dei ventili
 */
public interface IRangeVentili {

  /**
   * Utilizza l'oggetto calcolo per impostare la soglia calcolata.
   * Ritorna la soglia del range dei ventili
   * @return soglia del range dei ventili
   * @throws Exception
   */
  public String impostaSoglie() throws Exception;
}
