package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.applicabilita.v2016;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.applicabilita.ICriterioApplicabilita;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.ITipologiaAssSocSportivaDilettantisticaConi;

public class CriterioAssenzaQualificaAssSocSportiva implements ICriterioApplicabilita{
	
	private Calcolo mCalcolo;

	/**
	 * Determina se un indicatore e' applicabile in base alla qualifica di associazione o societa' sportiva:
	 * il criterio e' verificato se la tipologia vale 0.
	 */
	public CriterioAssenzaQualificaAssSocSportiva(Calcolo mCalcolo) {
		this.mCalcolo = mCalcolo;
	}
	
	@Override
	public boolean verificaCriterioApplicabilita() throws Exception {
		// The cast throws ClassCastException unless this Calcolo also implements the
		// sports-association interface.
		ITipologiaAssSocSportivaDilettantisticaConi calcoloTipologiaAssociaione = (ITipologiaAssSocSportivaDilettantisticaConi)mCalcolo;
		double tipologia = calcoloTipologiaAssociaione.getTipologiaAssSocSportivaDilettantisticaConi();
		// Only a type of exactly 0 passes; any other coded value, including negatives, fails the
		// criterion.
		return tipologia == 0 ? true : false;
	}
}
