package zallavo.IDPC.studi2017.gerico.utility;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Shows an error dialog and can terminate the JVM.
 */
public class VisualizzatoreEccezione {
	/** 
	 * Messaggio di eccezione.*/
	public static final String EXCEPTION_OCCURED_MESSAGE = "Si e' verificata un'eccezione, si prega di contattare l'assistenza";
	/** 
	 * Titolo di eccezione.*/
	public static final String EXCEPTION_OCCURED_TITLE = "Eccezione";

	/** 
	 * Per gestire l'eccezione riguardante il problema di calcolare un numero
	 * che causa la visualizzazione del messaggio NaN (Not a Number).*/
	public static final String PROBLEMA_IS_NAN = "Problema nel calcolo: isNaN = true";

	

	/**
	 * Mostra un messaggio di errore.
	 * @param exception e' l'eccezione avvenuta (non mostrata nel messaggio).
	 * @param parentComponent indica quale componente
	 * genera il messaggio d'errore.
	 * @param message messaggio da visualizzare.
	 * @param title titolo del messaggio da visualizzare.
	 * @param exitApplication se e' vero, l'applicazione viene
	 * terminata dopo aver mostrato il messaggio.
	 */
	public static void showErrorMessage(
		Exception exception,
		Component parentComponent,
		String message,
		String title,
		boolean exitApplication) {

		// The dialog is modal, so the exit below runs only after the user closes it; a null icon
		// uses the default error icon.
		JOptionPane.showMessageDialog(
			parentComponent,
			message,
			title,
			JOptionPane.ERROR_MESSAGE,
			null);

		if (exitApplication) {
			// Ends the whole JVM with status -1 without returning to the caller.
			System.exit(-1);
		}

	}
}
