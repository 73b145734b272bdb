package zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione;

/**
 * Ponderazione utilizzata nel calcolo degli studi di settore
 *
 */
public interface IPonderazione {

	// chiave dei metadati per la ponderazione con il numero di addetti
	String METADATA_PONDERAZIONE_ADDETTI = "metadata.ponderazione.addetti";
	
	/**
	 * E' possibile ottenere il valore della ponderazione.
	 * @return valore della ponderazione
	 * @throws Exception in caso di errore
	 */
	double getPonderazione() throws Exception;
}
