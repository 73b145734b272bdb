/*
 * Maps a prior-year slot to the legacy field codes for weekly hours and for weeks in the year. The
 * constructor stores the Annualita, and both getters use its indice on parallel three-element
 * arrays, so one index always selects a matching hours code and weeks code.
 */
package zallavo.IDTE.studi2017.motore.crisi.efficienzaproduttiva;

import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2017.motore.crisi.common.Annualita;

public class StudioConOreSettimaneAP implements IStudioConOreSettimane {

	private static final String ORE_SET_1AP_PROF_N = "ORE_SET_1AP_PROF_N";

	private static final String ORE_SET_2AP_PROF_N = "ORE_SET_2AP_PROF_N";

	private static final String ORE_SET_3AP_PROF_N = "ORE_SET_3AP_PROF_N";

	/**
	 * Slot 0 holds the first prior-year code; indice must be 0, 1 or 2, or the lookup throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static final String[] ORE_SET_AP_PROF_N = new String[] { ORE_SET_1AP_PROF_N, ORE_SET_2AP_PROF_N, ORE_SET_3AP_PROF_N };

	private static final String WEEK_1AP_PROF_N = "WEEK_1AP_PROF_N";

	private static final String WEEK_2AP_PROF_N = "WEEK_2AP_PROF_N";

	private static final String WEEK_3AP_PROF_N = "WEEK_3AP_PROF_N";

	private static final String[] WEEK_AP_PROF_N = new String[] { WEEK_1AP_PROF_N, WEEK_2AP_PROF_N, WEEK_3AP_PROF_N };

	private Annualita mAnnualita;

	public StudioConOreSettimaneAP(Annualita annualita) {

		mAnnualita = annualita;
	}

	public String getCodiceOldCampoOreSettimanali() {

		return ORE_SET_AP_PROF_N[mAnnualita.indice];
	}

	public String getCodiceOldCampoSettimaneNellAnno() {

		return WEEK_AP_PROF_N[mAnnualita.indice];
	}

}
