/*
 * Resets to default each position field whose code appears in a model cell of the QuadroT form,
 * but only for positions of tax year 2016. It walks the model's forms, then that form's grids,
 * rows and cells. Each model cell's code is matched against the position's field map, and
 * setDefaultValue is called on the matching GericoModel in place.
 */
package zallavo.IDPC.studi2017.filtri.campicrisi;

import zallavo.IDTE.studi.libreria.xml.modello.v1.CellType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.FormType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.GridType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelCellType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelloType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.RowType;
import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.libreria.gerico.filtri.Filtro;
import zallavo.IDTE.studi2017.modelSession.Posizione;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import javax.xml.bind.JAXBElement;

/**
 * Filtro per le posizioni dell'anno di imposta 2016: riporta al valore di default
 * i campi crisi del quadro T presenti in posizione.
 */
public class FiltroAzzeraCampiCrisi implements Filtro {

	private static final String ID_QUADRO_T = "QuadroT"; 
	
	/**
	 * Expects the Posizione at index 0 and the ModelloType at index 1; other types or fewer
	 * arguments fail with a cast or index exception.
	 */
	@Override
	public void filtra(Object... objsDaFiltrare)
			throws SecurityException, IllegalArgumentException,
			ClassNotFoundException, NoSuchMethodException,
			InstantiationException, IllegalAccessException,
			InvocationTargetException {
		
		Posizione posizione = (Posizione)objsDaFiltrare[0];
		ModelloType modelloTag = (ModelloType)objsDaFiltrare[1];
		
		int annoPosizione = posizione.getChiave().getAnno();
		
		if (	annoPosizione == 2016) {
			List<FormType> formList = modelloTag.getForms().getForm();
			for (FormType formTag : formList) {
				List<Object> includeOrGrid;
				String id = formTag.getId();
				if (	FiltroAzzeraCampiCrisi.ID_QUADRO_T.equals(id)) {
					includeOrGrid = formTag.getIncludeOrGrid();
					for (Object obj : includeOrGrid) {
						// Only grid entries are scanned; other entries in the list are skipped.
						if (obj instanceof GridType) {
							GridType gridTag = (GridType) obj;
							List<RowType> rowList = gridTag.getChildren().getRow();
							for (RowType rowTag : rowList) {
								List<JAXBElement<? extends CellType>> cellList = rowTag.getCell();
								for (JAXBElement<? extends CellType> element : cellList) {
									CellType cellTag = element.getValue();
									// Only model cells carry a field code; other cell types are
									// ignored, and so are codes the position does not contain.
									if (cellTag instanceof ModelCellType) {
										ModelCellType modelCell = (ModelCellType) cellTag;
										String chiaveCampoCrisi = modelCell.getCodice();
										if (	posizione.getCampi().containsKey(chiaveCampoCrisi)) {
											GericoModel gm = posizione.getCampi().get(chiaveCampoCrisi);
											gm.setDefaultValue();
										}									
									}
									
								}
							}
						}
					}
				}
			}
		}
	}

	
	
}
