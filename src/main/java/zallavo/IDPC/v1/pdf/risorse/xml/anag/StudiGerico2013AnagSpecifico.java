package zallavo.IDPC.v1.pdf.risorse.xml.anag;

/**
 * Campi anagrafici specifici degli studi del modello 2013.
 */
public class StudiGerico2013AnagSpecifico extends AnagSpecifico {

	@Override
	protected String getAnno() {
		// Selects the resource anag2013.txt.
		return "2013";
	}
}
