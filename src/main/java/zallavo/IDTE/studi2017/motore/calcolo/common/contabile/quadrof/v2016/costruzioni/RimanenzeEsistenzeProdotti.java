/*
 * Totals opening and closing stock for construction studies from two sources. Four amounts are
 * read in the constructor under keys that the study object names, and the fixed entries F00602,
 * F00702 and F03801 are read in init. CostiCostruzioni builds its own instance, while
 * ValoreAggiuntoCostruzioni obtains one from Calcolo. Both use the opening-minus-closing
 * difference.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.costruzioni;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloDiGerico;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.costruzioni.IRimanenzeEsistenzeProdotti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConEsistenzeRimanenzeProdotti;

import java.util.Hashtable;

public class RimanenzeEsistenzeProdotti extends CalcoloDiGerico implements IRimanenzeEsistenzeProdotti {

	/**
	 * These four hold the values found under study-supplied keys; they are assigned after super
	 * returns.
	 */
	private double esistenzeInizialiProdottiServiziNonUltrannuale;
	private double rimanenzeFinaliProdottiServiziNonUltrannuale;
	private double esistenzeInizialiRelativeProdottiFiniti;
	private double rimanenzeFinaliRelativeProdottiFiniti;
	private double F00602;
	private double F00702;
	private double F03801;

	/**
	 * Uses the same four study getters as CvProdCostruzioni, so both classes read the same
	 * posizione entries.
	 */
	public RimanenzeEsistenzeProdotti(Hashtable posizione, IStudioConEsistenzeRimanenzeProdotti studioEsistenzeRimanenzeProdotti) throws Exception {
		super(posizione);
		String campoEsistenzeInizialiProdottiServiziNonUltrannuale = studioEsistenzeRimanenzeProdotti.getCampoEsistenzeInizialiProdottiInCorsoDiLavorazioneServiziNonDiDurataUltrannuale();
		String campoRimanenzeFinaliProdottiServiziNonUltrannuale = studioEsistenzeRimanenzeProdotti.getCampoRimanenzeFinaliProdottiInCorsoDiLavorazioneServiziNonDiDurataUltrannuale();
		String campoEsistenzeInizialiRelativeProdottiFiniti = studioEsistenzeRimanenzeProdotti.getCampoEsistenzeInizialiRelativeProdottiFiniti();
		String campoRimanenzeFinaliRelativeProdottiFiniti = studioEsistenzeRimanenzeProdotti.getCampoRimanenzeFinaliRelativeProdottiFiniti();
		esistenzeInizialiProdottiServiziNonUltrannuale = getDoubleValue(posizione, campoEsistenzeInizialiProdottiServiziNonUltrannuale);
		rimanenzeFinaliProdottiServiziNonUltrannuale = getDoubleValue(posizione, campoRimanenzeFinaliProdottiServiziNonUltrannuale);
		esistenzeInizialiRelativeProdottiFiniti = getDoubleValue(posizione, campoEsistenzeInizialiRelativeProdottiFiniti);
		rimanenzeFinaliRelativeProdottiFiniti = getDoubleValue(posizione, campoRimanenzeFinaliRelativeProdottiFiniti);
	}

	@Override
	protected void init(Hashtable posizione) throws Exception {
		F00602 = getDoubleValue(posizione, "F00602");
		F00702 = getDoubleValue(posizione, "F00702");
		F03801 = getDoubleValue(posizione, "F03801");
	}

	@Override
	public double getEsistenze_iniziali_costr_euro() {
		// For example, extras 10 + 20 plus F00602 40 minus F03801 10 give 60. When F03801 exceeds
		// F00602, that term contributes 0 through MAX rather than a negative amount.
		double Esistenze_iniziali_costr_euro = esistenzeInizialiProdottiServiziNonUltrannuale + esistenzeInizialiRelativeProdottiFiniti + MAX(F00602 - F03801, 0);
		return Esistenze_iniziali_costr_euro;
	}

	@Override
	public double getRimanenze_finali_costr_euro() {
		// Unlike the opening side, F00702 enters with no deduction and no MAX, for example 5 + 15
		// + 25 = 45.
		double Rimanenze_finali_costr_euro = rimanenzeFinaliProdottiServiziNonUltrannuale + rimanenzeFinaliRelativeProdottiFiniti + F00702 ;
		return Rimanenze_finali_costr_euro;
	}
}
