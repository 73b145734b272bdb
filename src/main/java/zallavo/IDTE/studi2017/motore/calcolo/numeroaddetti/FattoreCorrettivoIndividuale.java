/*
 * Computes an individual correction factor as the product of two weights read through the
 * IStudioConOreSettimane field codes, so a Calcolo that does not implement that interface throws
 * ClassCastException.
 */
package zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConOreSettimane;

@Deprecated
public class FattoreCorrettivoIndividuale {
	public double calcola(Calcolo calcolo) throws Exception {
		String codiceOldCampoOreSettimanali = ((IStudioConOreSettimane)calcolo).getCodiceOldCampoOreSettimanali();
		double oreSettimanali = calcolo.getDoubleValue(codiceOldCampoOreSettimanali);
		// Hours are capped at 50 and scaled, so 30 hours give 0.6 and 60 hours give 1.0.
		double pesoOreSettimanali = java.lang.Math.min(oreSettimanali, 50) / 50;
		
		String codiceOldCampoSettimaneAnno = ((IStudioConOreSettimane)calcolo).getCodiceOldCampoSettimaneNellAnno();
		double settimaneAnno = calcolo.getDoubleValue(codiceOldCampoSettimaneAnno);
		double valoreMassimoSettimaneAnno = 48 * calcolo.getPonderazioneMesi();
		// The cap scales with getPonderazioneMesi() but the divisor stays 48, so a weighting of
		// 0.5 limits this weight to 0.5.
		double pesoSettimaneAnno = java.lang.Math.min(settimaneAnno, valoreMassimoSettimaneAnno) / 48;
		
		double fattoreCorrettivoIndividuale = pesoOreSettimanali * pesoSettimaneAnno;
		
		return fattoreCorrettivoIndividuale;
	}
}
