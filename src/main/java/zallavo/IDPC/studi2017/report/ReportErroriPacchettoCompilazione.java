/*
 * Turns a list of anomalies into the text lines of an error report grouped by section. Each
 * anomaly's error code selects a control bean from the application context, and that bean's
 * message template is filled with the anomaly's wrong fields. Messages are then bucketed by
 * section name. Sections come out in first-seen order, each as a header line, one "-- " line per
 * message and a blank separator line. For example, anomalies a(q1), b(q2), c(q1) give "q1", "--
 * a", "-- c", " ", "q2", "-- b", " ".
 */
package zallavo.IDPC.studi2017.report;

import zallavo.IDTE.studi2017.anomalie.Anomalia;
import zallavo.IDTE.studi2017.anomalie.report.FormattatoreMessaggio;
import zallavo.IDTE.studi2017.anomalie.report.ReportErrori;
import zallavo.IDTE.studi2017.libreria.beans.ProprietaControlloBean;
import zallavo.IDTE.studi2017.libreria.common.ApplicationContext;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ReportErroriPacchettoCompilazione implements ReportErrori {

	public List<String> creaReport(List<Anomalia> listeAnomalie) {

		List<String> reportErrori = new ArrayList<String>();

		// Records section names in order of first appearance, because the Hashtable below has no
		// defined iteration order.
		List<String> listaNomeQuadri = new ArrayList<String>();
		Map<String, List<String>> mappaQuadriErrori = new Hashtable<String, List<String>>();

		Map<String, ProprietaControlloBean> mapControlli = ApplicationContext.getMappaProprietaControlli();
		String codiceErrore = null;
		String nomeQuadro = null;
		String messaggioErroreTokenizzato = null;
		List<String[]> campiErrati = null;
		String messaggioErroreElaborato = null;

		for (Anomalia anomalia : listeAnomalie) {
			codiceErrore = anomalia.getCodiceErrore();
			nomeQuadro = anomalia.getNomeQuadro();

			// Every anomaly's code must have an entry in the control map, otherwise the bean is
			// null and the next call throws out of creaReport.
			ProprietaControlloBean bean = mapControlli.get(codiceErrore);
			messaggioErroreTokenizzato = bean.getMessaggio();

			campiErrati = anomalia.getCampiErrati();

			FormattatoreMessaggio formattatoreMessaggio = new FormattatoreMessaggio();
			// A formatting failure does not stop the report: the message becomes a fixed text
			// carrying the exception message and the error code.
			try {
				messaggioErroreElaborato = formattatoreMessaggio.formatMessage(messaggioErroreTokenizzato, campiErrati);

			} catch (Exception e) {
				e.printStackTrace();
				messaggioErroreElaborato = "Si e' verificata un'eccezione durante la generazione "
						+ "del messaggio del controllo, contattare l'assistenza. " + e.getMessage()
						+ "Codice errore del controllo: " + codiceErrore;
			}

			if (listaNomeQuadri.contains(nomeQuadro) == false) {
				listaNomeQuadri.add(nomeQuadro);
			}

			List<String> listaMessaggiQuadro = null;

			// Hashtable rejects null keys, so each anomaly needs a non-null section name.
			if (mappaQuadriErrori.containsKey(nomeQuadro)) {
				listaMessaggiQuadro = mappaQuadriErrori.get(nomeQuadro);
			} else {
				listaMessaggiQuadro = new ArrayList<String>();
				mappaQuadriErrori.put(nomeQuadro, listaMessaggiQuadro);
			}
			listaMessaggiQuadro.add(messaggioErroreElaborato);
		}

		Iterator<String> listaNomeQuadriIterator = listaNomeQuadri.iterator();

		while (listaNomeQuadriIterator.hasNext()) {
			String quadro = listaNomeQuadriIterator.next();

			List<String> listaMessaggiQuadro = mappaQuadriErrori.get(quadro);

			StringBuffer sbQuadro = new StringBuffer();
			// An empty section name is written as a single space so the header line is not empty.
			if (!quadro.equals(""))
				sbQuadro.append(quadro);
			else
				sbQuadro.append(" ");

			reportErrori.add(sbQuadro.toString());

			StringBuffer sbMessaggio = null;

			for (String messaggio : listaMessaggiQuadro) {
				sbMessaggio = new StringBuffer();
				sbMessaggio.append("-- ");
				sbMessaggio.append(messaggio);

				reportErrori.add(sbMessaggio.toString());
			}
			// The blank separator follows every section, including the last one.
			reportErrori.add(" ");
		}

		return reportErrori;
	}

}
