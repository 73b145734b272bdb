/*
 * Hook given the index of a tab just inserted and selected.
 */
package zallavo.IDPC.studi2017.libreria.gerico.quadromultiplo;

public interface AfterAddingTab {
    void afterAddingTab(int indiceTab) throws Exception;
}
