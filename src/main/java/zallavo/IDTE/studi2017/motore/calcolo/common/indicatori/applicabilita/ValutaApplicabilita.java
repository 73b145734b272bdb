package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.applicabilita;

public class ValutaApplicabilita {

	/**
	 * 
	 * @return 0 se l'indicatore e' applicabile (tutti i criteri verificati), 1 altrimenti
	 */
	public int valutaSeApplicabile(ICriterioApplicabilita... mListaCriteri) throws Exception {
		// Note the inverted encoding: 0 means applicable, 1 means not. With no criteria the result
		// is 0.
		int mApplicabile = 0;
		for (ICriterioApplicabilita criterio : mListaCriteri) {
			if (criterio.verificaCriterioApplicabilita() == false) {
				mApplicabile = 1;
				// Stops at the first failing criterion, so later criteria are never evaluated.
				break;
			}
		}
		return mApplicabile;
	}
}
