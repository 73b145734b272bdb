package zallavo.IDTE.studi2017.motore.crisi.common;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Classe utile a verificare se uno studio è escluso dall'applicazione del correttivo per modello prestazioni
 */
public class EsclusioneStudiModelloPrestazioni {

	/**
	 * Classe utile a tenere traccia della coppia studio, tipoReddito
	 */
	private class Studio {

		private String codice;
		private int tipoReddito;

		private Studio(String codice, int tipoReddito) {
			super();
			this.codice = codice;
			this.tipoReddito = tipoReddito;
		}

	}

	private List<Studio> studiNoCorrettivo;

	/**
	 * The list is rebuilt for each instance and never changes afterwards.
	 */
	public EsclusioneStudiModelloPrestazioni() {
		caricaStudiNoCorrettivo();
	}

	/**
	 * Vengono caricati in memoria gli studi per cui non sarà applicato il correttivo per modello prestazioni
	 *
	 */
	private void caricaStudiNoCorrettivo() {
		studiNoCorrettivo = new Vector<Studio>();

		// Every entry uses tipoReddito 2, so these studies with any other income type still get
		// the correttivo.
		studiNoCorrettivo.add(new Studio("VK29U", 2));
		studiNoCorrettivo.add(new Studio("WK23U", 2));
		studiNoCorrettivo.add(new Studio("WK24U", 2));
		studiNoCorrettivo.add(new Studio("WK25U", 2));
		studiNoCorrettivo.add(new Studio("YK01U", 2));
		studiNoCorrettivo.add(new Studio("YK02U", 2));
		studiNoCorrettivo.add(new Studio("YK03U", 2));
		studiNoCorrettivo.add(new Studio("YK04U", 2));
		studiNoCorrettivo.add(new Studio("YK05U", 2));
		studiNoCorrettivo.add(new Studio("YK06U", 2));
		studiNoCorrettivo.add(new Studio("YK17U", 2));
		studiNoCorrettivo.add(new Studio("YK18U", 2));
	}

	/**
	 * Verifica se uno studio è compreso nella lista degli studi per cui non applicare il correttivo modello a prestazioni dipendenti
	 * @param codiceStudio codice dello studio
	 * @param tipoReddito tipo di reddito
	 * @return true se la coppia studio, tipoReddito è esclusa
	 */
	public boolean isStudioEscluso(String codiceStudio, int tipoReddito) {
		boolean esito = false;

		Iterator iterator = studiNoCorrettivo.iterator();
		// This is a linear scan that stops at the first match, so duplicate entries change
		// nothing.
		while (iterator.hasNext()) {
			Studio studio = (Studio) iterator.next();
			String codiceStudioStudio = studio.codice;
			int tipoRedditoStudio = studio.tipoReddito;
			// The match is exact and case-sensitive, and a null codiceStudio never matches.
			if ((codiceStudioStudio.equals(codiceStudio)) && (tipoRedditoStudio == tipoReddito)) {
				esito = true;
				break;
			}
		}

		return esito;
	}

}
