package zallavo.IDTE.studi2017.services.studio.analisi.creastudiodisettore;

/**
 * Combobox cells reuse the ModelCellTypeAnalyzer handling unchanged.
 */
public class ComboboxTypeAnalyzer extends ModelCellTypeAnalyzer {

}
