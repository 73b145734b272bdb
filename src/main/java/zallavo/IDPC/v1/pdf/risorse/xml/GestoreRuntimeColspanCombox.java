package zallavo.IDPC.v1.pdf.risorse.xml;

import zallavo.IDTE.studi.libreria.xml.modello.v1.CellType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ComboboxType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.FormType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.GridType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelloType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.RowType;

import java.math.BigInteger;
import java.util.List;

import javax.xml.bind.JAXBElement;

/**
 * Adatta a run time i colspan delle griglie del modello per la stampa: ogni riga di una griglia
 * copre tutte le colonne (una riga incompleta non verrebbe stampata). Le colonne mancanti vanno
 * alla prima combo della riga, che in stampa mostra la descrizione del valore, altrimenti
 * all'ultima cella.
 */
public class GestoreRuntimeColspanCombox {

	private ModelloType modello;

	public GestoreRuntimeColspanCombox(ModelloType modello) {
		this.modello = modello;
	}

	public ModelloType getModelloXmlModificato() {
		if (modello.getForms() != null) {
			for (FormType form : modello.getForms().getForm()) {
				for (Object o : form.getIncludeOrGrid()) {
					if (o instanceof GridType)
						adattaGriglia((GridType) o);
				}
			}
		}
		return modello;
	}

	public static int getColspan(CellType cella) {
		// A missing colspan counts as one column.
		return cella.getColSpan() == null ? 1 : cella.getColSpan().intValue();
	}

	/**
	 * Colonne coperte da una sequenza di celle (di una riga o di un hbox): la somma dei colspan.
	 */
	public static int contaColonne(List<JAXBElement<? extends CellType>> celle) {
		int colonne = 0;
		for (JAXBElement<? extends CellType> cella : celle)
			colonne += getColspan(cella.getValue());
		return colonne;
	}

	/**
	 * Colonne della riga piu' larga (0 senza righe).
	 */
	public static int contaColonneMax(List<RowType> righe) {
		int colonne = 0;
		for (RowType riga : righe)
			colonne = Math.max(colonne, contaColonne(riga.getCell()));
		return colonne;
	}

	private void adattaGriglia(GridType griglia) {
		if (griglia.getChildren() == null)
			return;
		List<RowType> righe = griglia.getChildren().getRow();
		// Every row is padded up to the widest row of the same grid.
		int colonne = contaColonneMax(righe);
		for (RowType riga : righe) {
			// Example: the widest row spans 6 columns and this one spans 4, so 2 are missing. A
			// combo with colspan 1 then gets colspan 3.
			int mancanti = colonne - contaColonne(riga.getCell());
			// An empty row has no cell to widen and stays short.
			if (mancanti == 0 || riga.getCell().isEmpty())
				continue;
			// The last cell is the fallback, replaced by the first combo if there is one. Only
			// top-level cells are widened, never cells inside an hbox.
			CellType daAllargare = riga.getCell().get(riga.getCell().size() - 1).getValue();
			for (JAXBElement<? extends CellType> cella : riga.getCell()) {
				if (cella.getValue() instanceof ComboboxType) {
					daAllargare = cella.getValue();
					break;
				}
			}
			// The model is changed in place. A second run changes nothing, because every row then
			// has 0 missing columns.
			daAllargare.setColSpan(BigInteger.valueOf(getColspan(daAllargare) + mancanti));
		}
	}
}
