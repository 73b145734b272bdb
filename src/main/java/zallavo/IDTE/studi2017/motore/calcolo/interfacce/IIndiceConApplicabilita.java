package zallavo.IDTE.studi2017.motore.calcolo.interfacce;

public interface IIndiceConApplicabilita {

	/**
	 * Rappresenta l'indice di applicabilità dell'indicatore nel caso in cui sia
	 * stato calcolato e applicato. Detto anche "strato".
	 */
	int	INDICE_APPLICATO = 0;
	/**
	 * Rappresenta l'indice di applicabilità dell'indicatore nel caso in cui
	 * non sia stato calcolato né, di conseguenza, utilizzato in elaborazione
	 * per quell'indicatore. Detto anche "controstrato".
	 */
	int	INDICE_NON_APPLICATO = 1;

	/**
	 * Restituisce l'informazione se l'indicatore ha la flag di
	 * calcolo/applicabilità delle grandezze ad essi relative attiva oppure no.
	 * <br>
	 * <br>
	 * Tale flag influisce su:
	 * <ul>
	 * <li> calcolo delle grandezze relative in elaborazione (che non vengono
	 * quindi recuperate dal database);
	 * <li> emissione nel file uscente delle grandezze relative.
	 * </ul>
	 * 
	 * @see #INDICE_APPLICATO
	 * @see #INDICE_NON_APPLICATO
	 */
	int getFlagApplicabilita();

}
