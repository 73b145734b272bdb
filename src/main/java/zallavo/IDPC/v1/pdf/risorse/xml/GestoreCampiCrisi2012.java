/*
 * Loads the 2012 model XML for the study through ReaderXML and the allowed crisis codes for the
 * same study from MappaturaCampiCrisi2012. It then walks every grid of every form and drops the
 * rows that haCampiCrisiNonPrevisti flags. The pruned ModelloType is returned to the caller.
 */
package zallavo.IDPC.v1.pdf.risorse.xml;

import zallavo.IDTE.studi.libreria.xml.modello.v1.CellType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.FormType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.GridType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelCellType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelloType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.RowType;
import zallavo.IDTE.studi2017.libreria.gerico.utility.crisi.MappaturaCampiCrisi2012;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;

/**
 * Modello 2012 dello studio con i soli campi crisi (codici X) previsti per lo studio: le righe
 * con campi crisi di altri studi sono tolte.
 */
public class GestoreCampiCrisi2012 {

	private static final String ANNO = "2012";
	private String codiceStudio;

	public GestoreCampiCrisi2012(String codiceStudio) {
		this.codiceStudio = codiceStudio;
	}

	public ModelloType getModelloTypeModificato() throws JAXBException, IOException {
		ModelloType modello = new ReaderXML().getModelloType(codiceStudio, ANNO);
		// Only this lookup gets the study code upper-cased; ReaderXML receives it as passed in.
		List<String> campiCrisi = new MappaturaCampiCrisi2012().getListaCampiCrisi(codiceStudio.toUpperCase());
		for (FormType form : modello.getForms().getForm()) {
			for (Object o : form.getIncludeOrGrid()) {
				// Include entries and grids without children are skipped, so only grids written
				// inline in the form are pruned.
				if (!(o instanceof GridType) || ((GridType) o).getChildren() == null)
					continue;
				// Rows are removed through the iterator, so the row list can shrink while it is
				// being walked.
				for (Iterator<RowType> it = ((GridType) o).getChildren().getRow().iterator(); it.hasNext();) {
					if (haCampiCrisiNonPrevisti(it.next(), campiCrisi))
						it.remove();
				}
			}
		}
		return modello;
	}

	private boolean haCampiCrisiNonPrevisti(RowType riga, List<String> campiCrisi) {
		for (JAXBElement<? extends CellType> cella : riga.getCell()) {
			if (cella.getValue() instanceof ModelCellType) {
				String codice = ((ModelCellType) cella.getValue()).getCodice();
				// Null codes and cells that are not model cells are ignored. With allowed codes
				// ["X01"], a row holding "X01" and "X02" is dropped because of "X02", and a row
				// holding only "A01" is kept.
				if (codice != null && codice.startsWith("X") && !campiCrisi.contains(codice))
					return true;
			}
		}
		return false;
	}
}
