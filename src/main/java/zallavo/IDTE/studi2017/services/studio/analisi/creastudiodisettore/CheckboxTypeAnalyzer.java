/*
 * Handles checkbox elements exactly as the inherited model-cell analyzer does.
 */
package zallavo.IDTE.studi2017.services.studio.analisi.creastudiodisettore;

public class CheckboxTypeAnalyzer extends ModelCellTypeAnalyzer {

}
