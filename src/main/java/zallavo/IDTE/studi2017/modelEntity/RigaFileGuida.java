package zallavo.IDTE.studi2017.modelEntity;

import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;

/**
 * Classe che rappresenta la riga del file di guida.
 */
public abstract class RigaFileGuida implements GericoConstants {
	
	// Variabili specifiche di tutti i documenti
	
	// Nome del file del documento.
	public abstract String getNomeFile();
	// Codice Studio.
	public abstract String getCodStudio();
	// Codice fiscale.
	public abstract String getCodFiscale();
	// Codice dell'attivita.
	public abstract String getCodiceAttivita();
	// Progressivo del modello presentato per il customer dato in  corso di lavorazione nella fase di importazione.
	public abstract String getProgressivo();
	// Anno a cui si riferisce dichiarazione.
	public abstract String getAnnomodello();	
	
	/**
	 * @return Tutti i dati che dovranno andare effettivamente a comporre la riga
	 * nel file di guida con i separatori tra i vari campi.
	 */
	public abstract String getRigaFormattata();
	
}
