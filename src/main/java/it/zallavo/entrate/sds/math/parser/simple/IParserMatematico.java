package it.zallavo.entrate.sds.math.parser.simple;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Interfaccia per il parser matematico.
 */
public interface IParserMatematico {

	/**
	 * Calcola il valore dell'espressione passata come parametro in input.
	 * Vengono utilizzati i valori presenti nella mappa di tutti i possibili simboli 
	 * utilizzati all'interno dell'espressione matematica. 
	 * Per i simboli non inseriti nella mappa viene lanciata una eccezione. 
	 * 
	 * @param mappaSimboliValori 
	 * 		mappa di tutte le coppie <simbolo ; valore>
	 * @param espressione
	 * 		espressione matematica da calcolare
	 * @return
	 * 		risultato dell'espressione matematica
	 * @throws Exception in caso di errori
	 */
	public BigDecimal calcola(Map<String, Object> mappaSimboliValori, String espressione) throws Exception;
	
	/**
	 * Calcola il valore dell'espressione passata come parametro in input.
	 * Eventuali simboli alfanumerici non sono ammessi. Qualora si utlizzino 
	 * vengono lanciate una eccezione. 
	 * 
	 * @param espressione
	 * 		espressione matematica da calcolare
	 * @return
	 * 		risultato dell'espressione matematica
	 * @throws Exception in caso di errori
	 */
	public BigDecimal calcola(String espressione) throws Exception;
	
	/**
	 * Verifica la disequazione la cui coppia <simbolo ; valore> sono contenuti nella mappa.
	 * @param mapSimboli
	 * 		mappa della coppie <simbolo ; valore>
	 * @param disequazione
	 * 		disequazione matematica
	 * @return
	 * 		esito della verifica della disequazione
	 * @throws Exception in caso di errori
	 */
	public boolean verificaDisequazione(Map<String, Object> mapSimboli, String disequazione) throws Exception;
	
}
