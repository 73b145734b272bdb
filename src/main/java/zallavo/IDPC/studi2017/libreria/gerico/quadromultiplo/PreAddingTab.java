/*
 * Hook that cancels adding the tab at this index by returning false.
 */
package zallavo.IDPC.studi2017.libreria.gerico.quadromultiplo;

public interface PreAddingTab {
    boolean preAddingTab(int indiceTab) throws Exception;
}
