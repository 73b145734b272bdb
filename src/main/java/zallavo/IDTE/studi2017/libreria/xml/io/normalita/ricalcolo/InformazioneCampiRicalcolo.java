package zallavo.IDTE.studi2017.libreria.xml.io.normalita.ricalcolo;

/**
 * Describes one recalculation field, holding its declared code, its recalculation code and its
 * description.
 */
public class InformazioneCampiRicalcolo {
	private String descrizione;
	private String codiceDichiarato;
	private String codiceRicalcolo;

	/**
	 * Costruttore.
	 * 
	 * @param codiceDichiarato
	 * @param codiceRicalcolo
	 * @param descrizione
	 */
	public InformazioneCampiRicalcolo(String codiceDichiarato, String codiceRicalcolo, String descrizione) {
		this.descrizione		= descrizione;
		this.codiceDichiarato	= codiceDichiarato;
		this.codiceRicalcolo 	= codiceRicalcolo;
	}

	
	/**
	 * Confronta l'istanza corrente con l'oggetto passato.
	 * 
	 * @param otherObj Oggetto da confrontare.
	 * @return True se sono uguali, false altrimenti.
	 */
	public boolean equals(InformazioneCampiRicalcolo otherObj) {
		// This overloads equals and does not override equals(Object). Vector.indexOf and the
		// Hashtable lookups therefore compare instances by identity, not with this method. A null
		// field throws NullPointerException.
		if (this.codiceDichiarato.equals(otherObj.getCodiceDichiarato()) &&
			this.codiceRicalcolo.equals(otherObj.getCodiceRicalcolo()) &&
			this.descrizione.equals(otherObj.getDescrizione()))
			return true;
		else
			return false;
	}
	
	
	/**
	 * Restituisce la descrizione del campo di ricalcolo.
	 * 
	 * @return La descrizione del campo di ricalcolo.
	 */
	public String getDescrizione() {
		return descrizione;
	}
	

	/**
	 * Restituisce codice dichiarato del campo di ricalcolo.
	 * 
	 * @return Il codice dichiarato del campo di ricalcolo.
	 */
	public String getCodiceDichiarato() {
		return codiceDichiarato;
	}


	/**
	 * Restituisce il codice di ricalcolo del campo di ricalcolo. 
	 * 
	 * @return Il codice di ricalcolo del campo di ricalcolo.
	 */
	public String getCodiceRicalcolo() {
		return codiceRicalcolo;
	}
}
