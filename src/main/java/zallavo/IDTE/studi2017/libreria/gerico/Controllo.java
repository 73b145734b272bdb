package zallavo.IDTE.studi2017.libreria.gerico;

import java.util.List;

/**
 * Oggetti di tipo controllo.
 * 
 */
public interface Controllo {

	/**
	 * Il codice dell'errore
	 */
	String getCodiceErrore();

	/**
	 * I campi controllati dall'errore
	 */
	List<String> getCampiControllati();

	/**
	 * I campi dichiarati errati nell'errore
	 */
	List<String[]> getCampiErrati();

	/**
	 * Il quadro dove è avvenuto l'errore
	 */
	String getNomeQuadro();

	/**
	 * Il tipo di controllo referenziato (a robustezza, di normalita', di
	 * coerenza).
	 */
	TipologieControlli getTipologiaControllo();

	/**
	 * La gravita' dell'errore
	 */
	TipologieGravita getGravitaErrore();

	/**
	 * Dice se l'errore si riferisce al main record o al record di un quadro
	 */
	TipologieRecord getTipoRecord();

}
