package zallavo.IDTE.studi2017.services.model.analisi.creamodel;

/**
 * Analizza ed elabora i campi di tipo ModelCellType di tipo Combobox
 *
 */
public class ComboboxTypeAnalyzer extends ModelCellTypeAnalyzer {
}
