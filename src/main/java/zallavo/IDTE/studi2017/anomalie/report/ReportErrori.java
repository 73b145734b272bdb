package zallavo.IDTE.studi2017.anomalie.report;

import zallavo.IDTE.studi2017.anomalie.Anomalia;

import java.util.List;

/**
 * ReportErrori :
 * Interfaccia che permette di creare differenti ReportErrori componendo lo strategy pattern
 * attraverso le implementazioni di questa classe 
 **/
public interface ReportErrori {
	
	// torna la lista di errori, assumendo che a invocare il metodo
	// sia una collezione di oggetti Anomalia
	public List<String> creaReport(List<Anomalia> listaAnomalie);
	
}
