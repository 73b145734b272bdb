package zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.associazioni;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConOreSettimane;

/**
 * <B>PACKAGE</B>:<BR>
 * zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.associazioni
 * 
 * <B>TIPO</B>:<BR>
 * FattoreCorrettivoAssociazioni
 * 
 * <B>RESPONSABILITA'</B>:<BR>
 * Calcola il fattore correttivo associazioni.
 */
public class FattoreCorrettivoAssociazioni
{ 
	/**
	 * <B>AZIONE</B>:<BR>
	 * Calcola il fattore correttivo associazioni.
	 *
	 * @param pCalcolo
	 * @param pStudioConOreSettimane
	 * @param pDividendo
	 * @return fattore correttivo associazioni.
	 * @throws Exception
	 */
	public double calcola(Calcolo pCalcolo, IStudioConOreSettimane pStudioConOreSettimane, double pDividendo) throws Exception
	{
		//Ricevo il getter del calcolo, lo studio e il parametro che identifica il denominatore.
	
		double POND = pCalcolo.getPonderazioneMesi();
		
		String codiceOldCampoOreSettimanali  = pStudioConOreSettimane.getCodiceOldCampoOreSettimanali();
		String codiceOldCampoSettimaneAnno = pStudioConOreSettimane.getCodiceOldCampoSettimaneNellAnno();
						
		//Setto le variabili mediante l'uso del getter del calcolo e il parametro, contenuto nello studio di settore, 
		//che identifica la struttura del campo.
		
		double oreSettimanali = pCalcolo.getDoubleValue(codiceOldCampoOreSettimanali);
		
		double settimaneAnno = pCalcolo.getDoubleValue(codiceOldCampoSettimaneAnno);
				
		//Calcolo i fattori correttivi.
		double pesoOreSettimanali = 0;
		double pesoSettimaneAnno = 0;
		
		// A zero or negative divisor leaves both weights at 0, so the factor is 0 instead of a
		// division by zero or a negative value.
		if (pDividendo > 0)
		{
			// Each weight is capped at 1: for example 60 hours with a divisor of 1 becomes min(60,
			// 50) / 50 = 1, while 25 hours gives 0.5.
			pesoOreSettimanali = Math.min(oreSettimanali / pDividendo, 50) / 50;
			// The cap scales with POND, so with POND = 0.5 and 48 weeks the weight is min(48, 24)
			// / 48 = 0.5, which keeps a part-year weight below 1.
			pesoSettimaneAnno = Math.min(settimaneAnno / pDividendo, 48 * POND) / 48;
		}
		
		// The factor is the product of two weights, so either weight at 0 sends it to 0.
		double fattoreCorrettivoAssociazioni = pesoOreSettimanali * pesoSettimaneAnno;
		
		return fattoreCorrettivoAssociazioni;
		
	}
}
