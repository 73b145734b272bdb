package zallavo.IDTE.studi2017.services.controlli.analisi.crearighetabella.helpers;

import zallavo.IDTE.studi2017.beansModel.GericoModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HelperIntervalliCampi {

	/**
	 * Tipologie di intervalli per i controlli
	 */
	enum TipologiaIntervallo { SINGOLO, LISTA, DUE_ESTREMI };

	/**
	 * Elementi di un intervallo: contengono codice e descrizione
	 */
	class ElementoIntervallo {
		private String codice;
		private String descrizione;
		public ElementoIntervallo(String codice, String descrizione) {
			this.codice = codice;
			this.descrizione = descrizione;
		}
		public String getCodice() {
			return codice;
		}
		public String getDescrizione() {
			return descrizione;
		}		
	}

	/**
	 * Definizione dell'intervallo
	 */
	class Intervallo {
		private TipologiaIntervallo tipologia;
		private List<ElementoIntervallo> listaElementi;
		public Intervallo(TipologiaIntervallo tipologia) {
			this.tipologia = tipologia;
			this.listaElementi = new ArrayList<ElementoIntervallo>();
		}
		public boolean addElementoIntervallo(String codice, String descrizione) {
			ElementoIntervallo elementoIntervallo = new ElementoIntervallo(codice, descrizione);
			return listaElementi.add(elementoIntervallo);
		}
		public TipologiaIntervallo getTipologiaIntervallo() {
			return tipologia;
		}
		public List<ElementoIntervallo> getListaElementi() {
			return listaElementi;
		}
	}

	/**
	 * Crea l'intervallo dalla stringa che contiene i codici dei campi interessati
	 * @param hashcampi
	 * @param campi
	 * @return
	 */
	public Intervallo creaIntervallo(Map<String, GericoModel> hashcampi, String campi) {
		Intervallo intervallo = null;
		// A comma takes precedence over a dash, so a string with both becomes LISTA.
		if (campi.indexOf(",") != -1) {			
			intervallo = new Intervallo(TipologiaIntervallo.LISTA);
			for (String campo: campi.split(",")) {
				aggiungiElementoIntervallo(hashcampi, campo, intervallo);
			}
		} else if (campi.indexOf("-") != -1) {
			intervallo = new Intervallo(TipologiaIntervallo.DUE_ESTREMI);
			// Exactly one dash is required: "A-B" gives two tokens, "A-B-C" throws. A trailing
			// dash such as "A-" splits to one token and also throws.
			String[] tokens = campi.split("-");
			if (tokens.length != 2) {
				throw new IllegalArgumentException("Numero di campi dell'intervallo errato: attesi 2, ricevuti " + tokens.length);
			}
			for (String campo: tokens) {
				aggiungiElementoIntervallo(hashcampi, campo, intervallo);
			}
			return intervallo;
		} else {
			intervallo = new Intervallo(TipologiaIntervallo.SINGOLO);
			aggiungiElementoIntervallo(hashcampi, campi, intervallo);
		}
		return intervallo;		
	}	

	/**
	 * Aggiunge un elemento all'intervallo in fase di costruzione
	 * @param hashcampi
	 * @param campo
	 * @param intervallo
	 */
	private void aggiungiElementoIntervallo(Map<String, GericoModel> hashcampi, String campo, Intervallo intervallo) {
		// Every code must be a key in hashcampi, otherwise get returns null and getDescription
		// throws NullPointerException.
		GericoModel gm = hashcampi.get(campo);
		String descrizione = gm.getDescription();
		intervallo.addElementoIntervallo(campo, descrizione);		
	}
}
