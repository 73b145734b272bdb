package zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConOreSettimane;

@Deprecated
public class FattoreCorrettivoAssociazioni
{
	public double calcola(Calcolo calcolo, double sociOAssociati) throws Exception
	{
		String codiceOldCampoOreSettimanali = ((IStudioConOreSettimane)calcolo).getCodiceOldCampoOreSettimanali();
		double oreSettimanali = calcolo.getDoubleValue(codiceOldCampoOreSettimanali);
		// Hours are split evenly across the members, capped at 50 and scaled to 0..1. For example,
		// 120 hours over 2 members gives 60, capped to 50, so the weight is 1.0. A zero member
		// count divides by zero, which yields Infinity (capped to 1.0); zero hours give a weight of 0.
		double pesoOreSettimanali = oreSettimanali == 0 ? 0 : java.lang.Math.min(oreSettimanali / sociOAssociati, 50) / 50;
		
		String codiceOldCampoSettimaneAnno = ((IStudioConOreSettimane)calcolo).getCodiceOldCampoSettimaneNellAnno();
		double settimaneAnno = calcolo.getDoubleValue(codiceOldCampoSettimaneAnno);
		double valoreMassimoSettimaneAnno = 48 * calcolo.getPonderazioneMesi();
		// The cap scales with getPonderazioneMesi(), but the divisor stays 48. With a weighting of
		// 0.5, the cap is 24 and the weight is at most 0.5. Zero weeks give a weight of 0.
		double pesoSettimaneAnno = settimaneAnno == 0 ? 0 : java.lang.Math.min(settimaneAnno / sociOAssociati, valoreMassimoSettimaneAnno) / 48;
		
		double fattoreCorrettivoAssociazioni = pesoOreSettimanali * pesoSettimaneAnno;
		
		return fattoreCorrettivoAssociazioni;
	}
}
