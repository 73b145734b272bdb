/*
 * Builds the same row layout as the CE variant: code, "*" field codes, "%" error code, then "&"
 * descriptions. The field part branches on the interval type. LISTA and SINGOLO write every
 * element code. DUE_ESTREMI writes the first two element codes. Any other type throws an unchecked
 * IllegalArgumentException that escapes creaSpecificaControllo. The description part always covers
 * every element, whatever the type. The section name, multiple-tag value and record type are taken
 * from the service and the element as in the CE variant.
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
import zallavo.IDTE.studi2017.services.controlli.analisi.crearighetabella.helpers.HelperIntervalliCampi.TipologiaIntervallo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class CreaControlloCP extends CreaControlloBase {
	@Override
	protected String creaRigaTabella(ControlliService controlliService, ControlloType controlloType) {
		StringBuilder sbRigaTabella = new StringBuilder();
		CodiceControlloType codiceControllo = controlloType.getCodice();
		// $ radice
		aggiungi(sbRigaTabella, codiceControllo.toString());
		String campi = controlloType.getCampi();
		Map<String, GericoModel> hashcampi = controlliService.getModelService().getHashcampi();
		Intervallo intervallo = mHelperIntervalliCampi.creaIntervallo(hashcampi, campi);
		aggiungiCampi(sbRigaTabella, intervallo);
		String codiceErrore = controlloType.getCodiceErrore();
		aggiungiCodiceErrore(sbRigaTabella, codiceErrore);
		Intervallo intervalloMessaggio = null;
		TokensMessaggioType tokensMessaggioTag = controlloType.getTokensMessaggio();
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

	private void aggiungiCampi(StringBuilder sbRigaTabella, Intervallo intervallo) {
		TipologiaIntervallo tipologiaIntervallo = intervallo.getTipologiaIntervallo();
		List<ElementoIntervallo> listaElementi = intervallo.getListaElementi();
		// Codes are collected first so that a single loop adds the "*" separators, whichever
		// branch ran.
		List<String> listaFinale = new ArrayList<String>();
		switch (tipologiaIntervallo) {
		// This falls through, so LISTA and SINGOLO are handled identically.
		case LISTA:
		case SINGOLO:
			for (ElementoIntervallo elementoIntervallo: listaElementi) {
				listaFinale.add(elementoIntervallo.getCodice());  
			}
			break;
		case DUE_ESTREMI:
			// For elements with codes A and B, this appends "*A*B" to the row.
			listaFinale.addAll(aggiungiCodiciIntermedi(intervallo));
			break;
		default:
			throw new IllegalArgumentException("Tipologia di intervallo non prevista: " + tipologiaIntervallo.toString());
		}
		for (String campo: listaFinale) {
			sbRigaTabella.append("*");
			sbRigaTabella.append(campo);
		}
	}
	
	/**
	 * Reads only indices 0 and 1, so the interval needs at least two elements or get(1) throws
	 * IndexOutOfBoundsException. Any further elements are left out of the field part.
	 */
	private List<String> aggiungiCodiciIntermedi(Intervallo intervallo) {
		List<String> lista = new ArrayList<String>();
		String inf = intervallo.getListaElementi().get(0).getCodice();
		String sup = intervallo.getListaElementi().get(1).getCodice();
		lista.add(inf);
		lista.add(sup);
		return lista;
	}

	private void aggiungiCodiceErrore(StringBuilder sbRigaTabella, String codiceErrore) {
		sbRigaTabella.append("%");
		sbRigaTabella.append(codiceErrore);
	}
	
	/**
	 * This covers every element of the interval, so for DUE_ESTREMI the message can list more
	 * descriptions than the field part lists codes.
	 */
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
		// This is null when no title element was analyzed before this control.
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
