/*
 * Builds the table row for one control as a single string. It writes the control code, then "*"
 * before each field code of the resolved range, then "%" and the error code, then "&" before each
 * field description. For example, a code printing as X, fields A and B with descriptions dA and
 * dB, and error E give "X*A*B%E&dA&dB". The section name comes from the service's current tab
 * title, the multiple-tag value from the service, and the record type from the element.
 */
package zallavo.IDTE.studi2017.services.controlli.analisi.crearighetabella.helpers;

import zallavo.IDTE.studi.libreria.xml.modello.v1.CodiceControlloType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ControlloType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.TipoRecordType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.TokensMessaggioType;
import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.services.controlli.ControlliService;
import zallavo.IDTE.studi2017.services.controlli.analisi.crearighetabella.helpers.HelperIntervalliCampi.ElementoIntervallo;
import zallavo.IDTE.studi2017.services.controlli.analisi.crearighetabella.helpers.HelperIntervalliCampi.Intervallo;

import java.util.List;
import java.util.Map;

class CreaControlloCE extends CreaControlloBase {

	@Override
	protected String creaRigaTabella(ControlliService controlliService, ControlloType controlloType) {
		StringBuilder sbRigaTabella = new StringBuilder();
		CodiceControlloType codiceControllo = controlloType.getCodice();
		// $ radice
		aggiungi(sbRigaTabella, codiceControllo.toString());
		String campi = controlloType.getCampi();
		Map<String, GericoModel> hashcampi = controlliService.getModelService().getHashcampi();
		// The range resolved from the control's field text against the model's field map supplies
		// both the field codes and the message descriptions.
		Intervallo intervallo = mHelperIntervalliCampi.creaIntervallo(hashcampi, campi);
		aggiungiCampi(sbRigaTabella, intervallo);
		String codiceErrore = controlloType.getCodiceErrore();
		aggiungiCodiceErrore(sbRigaTabella, codiceErrore);
		Intervallo intervalloMessaggio = null;
		TokensMessaggioType tokensMessaggioTag = controlloType.getTokensMessaggio();
		// With no message tokens, the message repeats the descriptions of the same fields listed
		// in the row.
		if (tokensMessaggioTag != null) {
			tokensMessaggioTag.getTokenMessaggio();
			// TODO: gestione campi inseriti come messaggio
		}
		else {
			intervalloMessaggio = intervallo;
		}
		aggiungiMessaggio(sbRigaTabella, intervalloMessaggio);
		return sbRigaTabella.toString();
	}

	private void aggiungi(StringBuilder sbRigaTabella, String testo) {
		sbRigaTabella.append(testo);
	}

	/**
	 * Every element code is written as-is, whatever the interval type.
	 */
	private void aggiungiCampi(StringBuilder sbRigaTabella, Intervallo intervallo) {
		List<ElementoIntervallo> listaElementi = intervallo.getListaElementi();
		for (ElementoIntervallo elementoIntervallo: listaElementi) {
			sbRigaTabella.append("*");
			sbRigaTabella.append(elementoIntervallo.getCodice());
		}
	}

	private void aggiungiCodiceErrore(StringBuilder sbRigaTabella, String codiceErrore) {
		sbRigaTabella.append("%");
		sbRigaTabella.append(codiceErrore);
	}
	
	private void aggiungiMessaggio(StringBuilder sbRigaTabella, Intervallo intervallo) {
		List<ElementoIntervallo> listaElementi = intervallo.getListaElementi();
		for (ElementoIntervallo elementoIntervallo: listaElementi) {
			sbRigaTabella.append("&");
			String descrizione = elementoIntervallo.getDescrizione();
			sbRigaTabella.append(descrizione);
		}
	}

	@Override
	protected String creaNomeQuadro(ControlliService controlliService) {
		// This is null if no title element was analyzed before this control.
		return controlliService.getCurrentFormTitoloTab();
	}
	
	@Override
	protected String creaSeMultiplo(ControlliService controlliService) {
		return controlliService.getCurrentFormSpecificaSeMultiplo();
	}

	@Override
	protected String creaTipoRecord(ControlloType controlloType) {
		// The control must carry a record type; the cell is that value's string form.
		TipoRecordType tipoRecord = controlloType.getTipoRecord();
		return tipoRecord.toString();
	}

}
