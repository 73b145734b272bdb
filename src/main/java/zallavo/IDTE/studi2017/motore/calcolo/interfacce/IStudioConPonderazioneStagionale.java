package zallavo.IDTE.studi2017.motore.calcolo.interfacce;

import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.stagionale.ICalcoloPonderazioneStagionale;

/**
 * Two entry points: the IPonderazione getter depends on authorisation of the indicator trial
 * period, while getCalcoloPonderazioneStagionale does not. Indicators that always weight
 * seasonally must use the latter.
 */
public interface IStudioConPonderazioneStagionale {

	/**
	 * L'implementazione di tale metodo è obbligatoria al fine della corretta
	 * elaborazione della ponderazione stagionale.
	 */
	public IPonderazione getPonderazioneStagionale() throws Exception;

	/**
	 * Con il metodo {@link #getPonderazioneStagionale()} ritorna la classe
	 * {@link IPonderazione} solo se c'è l'autorizzazione al periodo di prova
	 * dell'indicatore. Pertanto, per Indici che implementano marche che,
	 * indipendentemente dall'autorizzazione al periodo di prova dell'indicatore,
	 * implementano sempre la ponderazione stagionale, è necessario utilizzare
	 * tale metodo.
	 * 
	 * @see #getPonderazioneStagionale()
	 */
	ICalcoloPonderazioneStagionale getCalcoloPonderazioneStagionale() throws Exception;

}
