package zallavo.IDPC.v1.pdf.risorse.xml.anag;

/**
 * Campi anagrafici specifici degli studi del modello 2014.
 */
public class StudiGerico2014AnagSpecifico extends AnagSpecifico {

	@Override
	protected String getAnno() {
		// Selects the resource anag2014.txt.
		return "2014";
	}
}
