package zallavo.IDPC.v1.pdf.risorse.xml.anag;

/**
 * Campi anagrafici specifici degli studi del modello 2012.
 */
public class StudiGerico2012AnagSpecifico extends AnagSpecifico {

	@Override
	protected String getAnno() {
		// Selects the resource anag2012.txt.
		return "2012";
	}
}
