package zallavo.IDTE.studi2017.services.model.analisi.creamodel;

/**
 * Analizza ed elabora i campi di tipo ModelCellType di tipo Textarea
 *
 */
public class TextareaTypeAnalyzer extends ModelCellTypeAnalyzer {
}
