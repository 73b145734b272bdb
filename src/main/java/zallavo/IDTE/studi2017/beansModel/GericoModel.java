package zallavo.IDTE.studi2017.beansModel;

import zallavo.IDTE.studi2017.libreria.gerico.Controllo;

/**
 * interfaccia GericoModel.
 */
public interface GericoModel extends Controllo
{
	/**
	 * A code made of a single blank; DocumentModel turns it into null, meaning the field has no
	 * code.
	 */
	public static final String NO_CODE = " ";

	/**
	 * aggiunge un ascoltatore al modello.
	 *
	 * @param l l' ascoltatore da aggiungere.
	 * @param sync se a vero richiede un sincronizzazione dell' ascoltatore.
	 */
	public void addModelListener(ModelListener l, boolean sync);

	/**
	 * verifica se il modello passato coincide col modello invocatore.
	 *
	 * @param gm il modello con cui confrontarsi.
	 * @return true se il modello passato e' uguale al modello invocatore.
	 */
	public boolean equals(GericoModel gm);

	/**
	 * ritorna il codice del campo.
	 *
	 * @return il codice del campo.
	 */
	public String getCode();

	/**
	 * Ritorna la descrizione del campo (necessario per il controllo degli errori).
	 *
	 * @return la descrizione del campo.
	 */
	public String getDescription();

	/**
	 * ritorna il valore contenuto nel modello formattato secondo i parametri impostati.
	 *
	 * @return il valore contenuto nel modello formattato secondo i parametri impostati.
	 */
	public String getFormattedValue();

	/**
	 * ritorna la stringa utilizzata per stampare a video il modello.
	 */
	public String getPrintValue();

	/**
	 * ritorna il valore contenuto nel modello.
	 */
	public String getValue();

	/**
	 * Restituisce l'identificativo del modello.
	 * @return Stringa
	 */
	public String getId();

	/**
	 * indica se il campo contiene il valore di default
	 */
	public boolean isDefaultValue();

	/**
	 * Ritorna true se il modello e' in modalta' di sola scrittura.
	 *
	 * @return true se il modello e' in modalta' di sola scrittura.
	 */
	public boolean isOnlyWrite();

	/**
	 * ritorna la lunghezza del campo.
	 */
	public int length();

	/**
	 * After this call, firing events or adding listeners may fail in implementations that null out
	 * their listener lists.
	 */
	public void removeAllListeners();

	/**
	 * toglie un ascoltatore al modello.
	 *
	 * @param l l' ascoltatore da togliere.
	 */
	public void removeModelListener(ModelListener l);

	/**
	 * imposta il valore di default nel modello.
	 */
	public void setDefaultValue();

	/**
	 * Imposta la modalta' di sola scrittura per il modello.
	 */
	public void setOnlyWrite(boolean mode);

	/**
	 * imposta il valore nel modello.
	 *
	 * @param s la stringa da impostare.
	 * @exception ControlloFormaleException
	 */
	public void setValue(String s) throws ControlloFormaleException;

}
