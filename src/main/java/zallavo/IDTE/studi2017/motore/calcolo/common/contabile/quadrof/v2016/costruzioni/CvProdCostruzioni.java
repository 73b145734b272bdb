/*
 * Recomputes CVPROD_EURO for construction by subtracting four extra amounts from the CvProd
 * opening and closing stocks. The study object supplies the field names of those four amounts. The
 * constructor reads those names and looks each one up in posizione, so the keys vary by study.
 * F01201, F01401_NEW, F03601 and F01301 come from the parent class.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.costruzioni;

import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.CvProd;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConEsistenzeRimanenzeProdotti;

import java.util.Hashtable;

public class CvProdCostruzioni extends CvProd {

	private double esistenzeInizialiProdottiServiziNonUltrannuale;
	private double rimanenzeFinaliProdottiServiziNonUltrannuale;
	private double esistenzeInizialiRelativeProdottiFiniti;
	private double rimanenzeFinaliRelativeProdottiFiniti;

	public CvProdCostruzioni(Hashtable posizione, IStudioConEsistenzeRimanenzeProdotti studioEsistenzeRimanenzeProdotti) throws Exception {
		super(posizione);
		// These are key names, not values: the study decides which posizione entries hold the
		// product and work-in-progress stocks.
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
	public double getCVPROD_EURO() {
	  // The opening side is MAX(F01201 + F01401_NEW - F03601, 0) less the two opening extras, then
	  // MAX with 0. The closing side is F01301 less the two closing extras, then MAX with 0. For
	  // example, (100 + 50 - 20 - 10 - 20) - (80 - 5 - 15) = 100 - 60 = 40.
	  return MAX(MAX(F01201 + F01401_NEW - F03601, 0) - esistenzeInizialiProdottiServiziNonUltrannuale - esistenzeInizialiRelativeProdottiFiniti , 0 ) - MAX(F01301 - rimanenzeFinaliProdottiServiziNonUltrannuale - rimanenzeFinaliRelativeProdottiFiniti, 0);
	}
	
}
