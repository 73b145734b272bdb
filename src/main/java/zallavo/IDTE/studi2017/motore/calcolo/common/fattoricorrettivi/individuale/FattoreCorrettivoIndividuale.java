package zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.individuale;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConOreSettimane;

/**
 * <B>PACKAGE</B>:<BR>
 * zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.individuale
 * 
 * <B>TIPO</B>:<BR>
 * FattoreCorrettivoIndividuale
 * 
 * <B>RESPONSABILITA'</B>:<BR>
 * Calcola il fattore correttivo individuale.
 */
public class FattoreCorrettivoIndividuale
{ 
	/**
	 * <B>AZIONE</B>:<BR>
	 * Calcola il fattore correttivo individuale.
	 *
	 * @param pCalcolo
	 * @param pStudioConOreSettimane
	 * @param pDividendo
	 * @return fattore correttivo individuale.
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
		
		double oreSettimanali  = pCalcolo.getDoubleValue(codiceOldCampoOreSettimanali);
		// There is no guard on pDividendo, so zero gives Infinity or NaN, and the cap of 50
		// applies only when the result is finite and not NaN.
		double pesoOreSettimanali = Math.min(oreSettimanali / pDividendo, 50) / 50;
		
		double settimaneAnno = pCalcolo.getDoubleValue(codiceOldCampoSettimaneAnno);
		// The weeks cap is 48 * POND, so the weight can reach at most POND, for example 0.5 when
		// POND = 0.5.
		double pesoSettimaneAnno = Math.min(settimaneAnno / pDividendo, 48 * POND ) / 48;
				
		//Calcolo i fattori correttivi.
		
		double fattoreCorrettivoIndividuale = pesoOreSettimanali * pesoSettimaneAnno;
		
		return fattoreCorrettivoIndividuale;
		
	}
}
