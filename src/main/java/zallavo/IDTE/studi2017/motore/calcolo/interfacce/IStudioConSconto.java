package zallavo.IDTE.studi2017.motore.calcolo.interfacce;

import zallavo.IDTE.studi2017.v8e1moto.Esito;

import java.util.Hashtable;

/**
 * Da usare nel caso si voglia delegare al calcolatore la gestione dello sconto.
 * <br>
 * Sia {@link #isApplicabile(Hashtable)} sia
 * {@link #applicaSconto(Hashtable, Esito)} ricevono i parametri in cui può
 * essere mappato {@link #FLAG_SCONTO_DISATTIVO} per indicare al calcolatore
 * che non dovrà gestirlo.
 *
 * @see #FLAG_SCONTO_DISATTIVO
 */
public interface IStudioConSconto {

	/**
	 * Chiave di disattivazione delle specifiche dei comportamenti dello studio
	 * relativi allo sconto del contributo annuale.
	 */
	String FLAG_SCONTO_DISATTIVO = "FLAG_SCONTO_DISATTIVO";

	/**
	 * Ritorna se lo studio è applicabile o meno allo sconto.
	 */
	boolean isApplicabile(Hashtable params) throws Exception;

	/**
	 * Applica lo sconto solo a esito corrispondente a {@code true}. <br>
	 * L'esito riportato in {@link Esito} rappresenterà il valore dell'indice che
	 * si andrà a scrivere nel database.<br>
	 */
	void applicaSconto(Hashtable params, Esito esito) throws Exception;

}
