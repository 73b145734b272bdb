/*
 * The two outcomes of a startup check: everything fine, or failure.
 */
package zallavo.IDTE.studi2017.avvio;

public enum EsitiControlliAvvio {

	TUTTO_OK, KO

}
