/*
 * Callback contract whose single method hands an Exception to the implementer.
 */
package zallavo.IDTE.studi2017.libreria.gerico;

public interface ExceptionReceiver {
  
	 void onExceptionReceived(Exception e);
}
