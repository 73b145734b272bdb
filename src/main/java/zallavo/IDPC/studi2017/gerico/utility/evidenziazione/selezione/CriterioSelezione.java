/*
 * Single test that decides whether a field code should be considered.
 */
package zallavo.IDPC.studi2017.gerico.utility.evidenziazione.selezione;

public interface CriterioSelezione {
  public boolean considera(String codiceCampo);
}
