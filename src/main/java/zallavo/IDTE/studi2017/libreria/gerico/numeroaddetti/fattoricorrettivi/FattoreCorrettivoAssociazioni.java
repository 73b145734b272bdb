/*
 * Reads weekly hours and yearly weeks from calcolo, using the field codes supplied by
 * studioConOreSettimane. It divides each value by sociOAssociati, caps and normalizes both, and
 * returns their product.
 */
package zallavo.IDTE.studi2017.libreria.gerico.numeroaddetti.fattoricorrettivi;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConOreSettimane;

@Deprecated
public class FattoreCorrettivoAssociazioni {

	public double calcola(Calcolo calcolo, IStudioConOreSettimane studioConOreSettimane, double sociOAssociati) throws Exception {
		// fattore correttivo studio associazioni =
		//   MIN ((ore_settimanali / soci_o_associati), 50) / 50 *
		//   MIN (settimane_anno / soci_o_associati, ((48 * ponderazione_mesi))) / 48
		//
		// un fattore eguale a 1 corrisponde a (50 ore settimanali per 48 settimane)

		String codiceOldCampoOreSettimanali = studioConOreSettimane.getCodiceOldCampoOreSettimanali();
		double oreSettimanali = calcolo.getDoubleValue(codiceOldCampoOreSettimanali);
		double pesoOreSettimanali = Math.min(oreSettimanali / sociOAssociati, 50D) / 50D;

		String codiceOldCampoSettimaneAnno = studioConOreSettimane.getCodiceOldCampoSettimaneNellAnno();
		double settimaneAnno = calcolo.getDoubleValue(codiceOldCampoSettimaneAnno);
		double valoreMassimoSettimaneAnno = 48 * calcolo.getPonderazioneMesi();
		// The cap is 48 times the month weighting, but the divisor is a fixed 48, so this weight
		// never exceeds getPonderazioneMesi(). Example: 96 weeks, 2 sociOAssociati and weighting
		// 0.5 give min(48, 24)/48 = 0.5.
		double pesoSettimaneAnno = Math.min(settimaneAnno / sociOAssociati, valoreMassimoSettimaneAnno) / 48D;

		double fattoreCorrettivoAssociazioni = pesoOreSettimanali * pesoSettimaneAnno;

		return fattoreCorrettivoAssociazioni;
	}
}
