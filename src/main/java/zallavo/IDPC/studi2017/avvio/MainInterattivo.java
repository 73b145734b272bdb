/*
 * Extends the general interactive startup. After the general and interactive properties are set,
 * it shows a named, centred splash window and then creates SystemPath.
 */
package zallavo.IDPC.studi2017.avvio;

import zallavo.IDPC.studi2017.viewWin.FrmSplash;
import zallavo.IDTE.studi2017.libreria.io.SystemPath;

public class MainInterattivo extends MainInterattivoGenerale {

	@Override
	public void initApplicazione(String[] args) {
		//Imposta Proprieta Generali
		super.initApplicazione(args);

		//visualizza la finestra splash
		finestraSplash = new FrmSplash();
		// The splash is kept in the inherited field, which later startup steps use as the parent
		// of their messages.
		finestraSplash.getAccessibleContext().setAccessibleName("Form Splash");
		finestraSplash.getAccessibleContext().setAccessibleDescription("Form Finestra Splash");
		finestraSplash.centra();
		finestraSplash.show();

		//Inizializzazione System Path
		new SystemPath();       
	}
}
