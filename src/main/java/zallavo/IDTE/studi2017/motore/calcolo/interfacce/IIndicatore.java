/*
 * Contract giving an indicator's code and description as strings; neither getter declares a
 * checked exception, so callers need no try block.
 */
package zallavo.IDTE.studi2017.motore.calcolo.interfacce;

public interface IIndicatore {

	String getCodiceIndice();

	String getDescrizione();

}
