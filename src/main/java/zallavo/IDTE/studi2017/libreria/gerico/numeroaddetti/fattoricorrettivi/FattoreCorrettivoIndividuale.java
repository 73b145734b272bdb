/*
 * Computes the same two-weight product as the associations factor, but with no division by a
 * count: weekly hours and yearly weeks are read from calcolo, capped, normalized and multiplied.
 */
package zallavo.IDTE.studi2017.libreria.gerico.numeroaddetti.fattoricorrettivi;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConOreSettimane;

@Deprecated
public class FattoreCorrettivoIndividuale {
	public double calcola(Calcolo calcolo, IStudioConOreSettimane studioConOreSettimane) throws Exception {
		// fattore correttivo studio individuale =
		//   MIN (ore_settimanali, 50) / 50 * MIN (settimane_anno, (48 * ponderazione_mesi)) / 48
		//
		// un fattore eguale a 1 corrisponde a (50 ore settimanali per 48 settimane)

		String codiceOldCampoOreSettimanali = studioConOreSettimane.getCodiceOldCampoOreSettimanali();
		double oreSettimanali = calcolo.getDoubleValue(codiceOldCampoOreSettimanali);
		double pesoOreSettimanali = Math.min(oreSettimanali, 50D) / 50D;

		String codiceOldCampoSettimaneAnno = studioConOreSettimane.getCodiceOldCampoSettimaneNellAnno();
		double settimaneAnno = calcolo.getDoubleValue(codiceOldCampoSettimaneAnno);

		double valoreMassimoSettimaneAnno = 48 * calcolo.getPonderazioneMesi();
		// This weight is bounded by getPonderazioneMesi(). Example: 40 hours and 52 weeks with
		// weighting 0.5 give 0.8 * min(52, 24)/48 = 0.8 * 0.5 = 0.4.
		double pesoSettimaneAnno = Math.min(settimaneAnno, valoreMassimoSettimaneAnno) / 48D;

		double fattoreCorrettivoIndividuale = pesoOreSettimanali * pesoSettimaneAnno;

		return fattoreCorrettivoIndividuale;
	}
}
