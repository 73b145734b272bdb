/*
 * Runs the inherited setup, checks the start-up paths, redirects standard output and error to
 * files named in SystemPath, then shows a centred splash window.
 */
package zallavo.IDPC.studi2017.jws.avvio;

import zallavo.IDPC.studi2017.avvio.MainInterattivoGenerale;
import zallavo.IDPC.studi2017.controller.StartUpCtrl;
import zallavo.IDPC.studi2017.viewWin.FrmSplash;
import zallavo.IDTE.studi2017.libreria.io.SystemPath;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintStream;

public class MainJWS extends MainInterattivoGenerale
{
  public void initApplicazione(String[] args)
  {
    super.initApplicazione(args);
    StartUpCtrl startUpCtrl = new StartUpCtrl();

    startUpCtrl.controlliDiStartUpIndividuazionePath();
    try
    {
      System.setOut(new PrintStream(new File(SystemPath.GERICO_OUT)));
      System.setErr(new PrintStream(new File(SystemPath.GERICO_ERR)));
    }
    catch (FileNotFoundException e1)
    {
      // If the output file cannot be opened, the error redirect is skipped too; the trace goes to
      // the error stream still in place and start-up continues.
      e1.printStackTrace();
    }

    finestraSplash = new FrmSplash();
    finestraSplash.getAccessibleContext().setAccessibleName("Form Splash");
    finestraSplash.getAccessibleContext().setAccessibleDescription("Form Finestra Splash");
    finestraSplash.centra();
    finestraSplash.show();
  }
}
