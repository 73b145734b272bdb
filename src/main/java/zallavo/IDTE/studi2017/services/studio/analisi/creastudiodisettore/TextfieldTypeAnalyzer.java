/*
 * Handles textfield elements exactly as the inherited model-cell analyzer does.
 */
package zallavo.IDTE.studi2017.services.studio.analisi.creastudiodisettore;

public class TextfieldTypeAnalyzer extends ModelCellTypeAnalyzer {

}
