package zallavo.IDTE.studi2017.avvio;

import zallavo.IDTE.studi2017.libreria.gerico.filtri.CaricamentoFiltriException;
import zallavo.IDTE.studi2017.libreria.risorse.CaricaRisorseException;

/**
 * Lifecycle of an application started through MainTemplate.main; the methods below are called in
 * the order they are declared, each with the full argument array, and the first exception stops
 * the start.
 */
public interface Avviabile {

	/**
	 * Metodo usato per effettuare il controllo dei parametri passati con l'
	 * avvio
	 * 
	 * @param args
	 *            argomenti passati al programma
	 * @throws IllegalArgomentiAvvioException
	 *             se non sono stati correttamente inseriti i parametri di
	 *             avvio
	 */
	public void controllaArgs(String[] args) throws IllegalArgomentiAvvioException;

	/**
	 * Metodo che inizializza il nome univoco di questa applicazione all' avvio
	 * 
	 * @param args
	 * 
	 * 
	 */
	public void initNomeApplicazione(String[] args);

	/**
	 * Metodo che si occupa di inizializzare questa istanza di applicazione
	 * 
	 * @param args
	 */
	public void initApplicazione(String[] args);

	/**
	 * Metodo che si occupa di verificare la presenza di tutte le risorse
	 * necessarie per l' inizializzazione dell' applicazione.
	 * 
	 * @param args
	 * @throws Exception
	 */
	public void verificaRisorseBase(String[] args) throws Exception;

	/**
	 * Metodo che si occupa del caricamento delle risorse base per la
	 * configurazione dell' applicazione
	 * 
	 * @param args
	 * @throws CaricaRisorseException
	 */
	public void loadRisorseBase(String[] args) throws CaricaRisorseException;

	/**
	 * Metodo che si occupa di caricare e registrare in factory tutti i "plugin"
	 * che concorrono alla costruzione di un filtro
	 * 
	 * @param args
	 * @throws CaricamentoFiltriException
	 */
	public void caricaFiltri(String[] args) throws CaricamentoFiltriException;

	/**
	 * Metodo da utilizzare per l'avvio vero e proprio con caricamento delle
	 * relative classi dell'applicazione
	 * 
	 * @param args
	 *            parametri recuperati all' avvio dell' applicazione
	 * @throws Exception
	 */
	public void avviaApplicazione(String[] args) throws Exception;

}
