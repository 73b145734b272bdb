/*
 * Hook given the index of a tab just removed.
 */
package zallavo.IDPC.studi2017.libreria.gerico.quadromultiplo;

public interface AfterRemovingTab {
    void afterRemovingTab(int indiceTab) throws Exception;
}
