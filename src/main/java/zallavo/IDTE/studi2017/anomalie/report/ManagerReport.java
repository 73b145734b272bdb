package zallavo.IDTE.studi2017.anomalie.report;

import zallavo.IDTE.studi2017.anomalie.Anomalia;

import java.util.List;
import java.util.Vector;

// CLASSE CHE CALCOLA, A SECONDA DEL TIPO DI PREPARAZIONE
// NECESSARIO ALL'EFFETTUAZIONE DEL REPORT, LA LISTA DEI MESSAGGI
// DI ERRORI SOTTO FORMA DI STRINGA DA POTER AGEVOLMENTE STAMPARE O VISUALIZZARE
public class ManagerReport {

	
	public ManagerReport(){
	
	}
	
	public List<String> getListaMessaggiErrori(List<Anomalia> listaAnomalieScattate, 
			ReportErrori tipoReportRichiesto){
		List<String> listaMessaggiErrori = new Vector<String>();
		
		// The list created above is discarded; the chosen strategy's own list is returned.
		listaMessaggiErrori = tipoReportRichiesto.creaReport(listaAnomalieScattate);
		
		return listaMessaggiErrori;
	}
}
