/*
 * Template that turns one control element into a four-cell specification row: the table row text,
 * the section name, the multiple-tag value and the record type. Subclasses supply each cell. The
 * combining method is final, so the cell layout stays fixed across subclasses. Each instance owns
 * its own HelperIntervalliCampi, which subclasses use to resolve field ranges.
 */
package zallavo.IDTE.studi2017.services.controlli.analisi.crearighetabella.helpers;

import zallavo.IDTE.studi.libreria.xml.modello.v1.ControlloType;
import zallavo.IDTE.studi2017.services.controlli.ControlliService;

abstract class CreaControlloBase {
	
	protected HelperIntervalliCampi mHelperIntervalliCampi; 
	
	public CreaControlloBase() {
		mHelperIntervalliCampi = new HelperIntervalliCampi();
	}

	public final String[] creaSpecificaControllo(ControlliService controlliService, ControlloType controlloType) {
		// Cells are filled in index order 0 to 3. Cells 1 and 2 read helper state as it stands
		// when this control is reached in the walk.
		String[] specificaControllo = new String[4];
		specificaControllo[0] = creaRigaTabella(controlliService, controlloType);
		specificaControllo[1] = creaNomeQuadro(controlliService);
		specificaControllo[2] = creaSeMultiplo(controlliService);
		specificaControllo[3] = creaTipoRecord(controlloType);
		return specificaControllo;
	}
	
	protected abstract String creaRigaTabella(ControlliService controlliService, ControlloType controlloType);
	protected abstract String creaNomeQuadro(ControlliService controlliService);
	protected abstract String creaSeMultiplo(ControlliService controlliService);
	protected abstract String creaTipoRecord(ControlloType controlloType);
}
