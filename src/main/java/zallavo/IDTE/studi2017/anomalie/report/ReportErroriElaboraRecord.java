/*
 * Produces one message string per anomaly, in list order. The template stored for the anomaly's
 * prefixed code is filled by FormattatoreMessaggio, whose ##n## placeholders take group n-1 of the
 * erroneous fields, joined by commas.
 */
package zallavo.IDTE.studi2017.anomalie.report;

import zallavo.IDTE.studi2017.anomalie.Anomalia;
import zallavo.IDTE.studi2017.libreria.beans.ProprietaControlloBean;
import zallavo.IDTE.studi2017.libreria.common.ApplicationContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReportErroriElaboraRecord implements ReportErrori{
	
	public ReportErroriElaboraRecord(){

	}
	
	@Override
	public List<String> creaReport(List<Anomalia> listeAnomalie) {
		List<String> reportErrori = new ArrayList<String>();
		Map<String, ProprietaControlloBean> mapControlli = ApplicationContext.getMappaProprietaControlli();
		String messaggioErroreTokenizzato = null;
		String messaggioErroreElaborato = null;
		String codiceErrore = null;
		List<String[]> campiErrati = null;
		
		for (Anomalia anomalia:listeAnomalie){
			codiceErrore = anomalia.getCodiceErrore();
			// A code missing from the map leaves bean null, so the next line throws outside the
			// try and stops the whole report.
			ProprietaControlloBean bean = mapControlli.get(codiceErrore);
			messaggioErroreTokenizzato = bean.getMessaggio();
			campiErrati = anomalia.getCampiErrati();
			FormattatoreMessaggio formattatoreMessaggio = new FormattatoreMessaggio();
			try {
				messaggioErroreElaborato = formattatoreMessaggio.formatMessage(messaggioErroreTokenizzato, campiErrati);
			} catch (Exception e) {
				e.printStackTrace();
				messaggioErroreElaborato ="Si e' verificata un'eccezione durante la generazione del messaggio del controllo, contattare l'assistenza. "
						  +e.getMessage()+"Codice errore del controllo: "+codiceErrore;
			}
			reportErrori.add(messaggioErroreElaborato);
		}
		
		return reportErrori;
	}
	
}
