/*
 * Estimates a number of workers for a position by summing staff counts from MattonePersonaleUtil.
 * The terms depend on whether the taxpayer is flagged by isCodFisc and on the income type derived
 * from the declaration model. Income type 1 adds weighted owner and collaborator terms. Income
 * type 2 uses the correction factor from FattoreCorrettivoIndividuale or
 * FattoreCorrettivoAssociazioni in place of a fixed owner count. Any other income type leaves the
 * sum at 0.
 */
package zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti;

import zallavo.IDTE.studi2017.libreria.gerico.UtilityGerico;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.quadropersonale.MattonePersonaleUtil;

import java.util.Hashtable;

public class NumeroAddetti2
{
	public double calcolaPerNormalita(Calcolo calcoloStudio, boolean minimoAdUno, double ponderazione, boolean cassaIntegrazione) throws Exception
	{
		double valore = 0d;
		Hashtable<String, String> posizione = calcoloStudio.getPosizione();
		boolean pf = calcoloStudio.isCodFisc();
		String szModelloDichiarazione = posizione.get("ModelloDichiarazione");
		// Integer.parseInt throws NumberFormatException when ModelloDichiarazione is absent or not
		// numeric.
		int modelloDichiarazione = Integer.parseInt(szModelloDichiarazione);
		int tipoReddito = UtilityGerico.modelloDichiarazioneToTipologiaReddito(modelloDichiarazione);

		String codiceStudio = calcoloStudio.getCodiceStudio();
		MattonePersonaleUtil mattonePersonaleUtil = new MattonePersonaleUtil();
		if(pf)
		{
			switch (tipoReddito)
			{
				case 1:
					// The owner counts as one worker scaled by ponderazione, and collaborators are
					// scaled the same way, while the employee and family terms are added as
					// returned.
					valore = 1 * ponderazione;
					valore = valore + mattonePersonaleUtil.getDipendenti(codiceStudio, posizione, cassaIntegrazione);
					valore = valore + ponderazione * mattonePersonaleUtil.getCoCoCoPrevImp(codiceStudio, posizione);
					valore = valore + mattonePersonaleUtil.getCoFamiliari(codiceStudio, posizione);
					valore = valore + mattonePersonaleUtil.getFamiliariDiversi(codiceStudio, posizione);
					valore = valore + mattonePersonaleUtil.getAssociati(codiceStudio, posizione);
					break;
				case 2:
					FattoreCorrettivoIndividuale fci = new FattoreCorrettivoIndividuale();
					double fattoreCorrettivoIndividuale = fci.calcola(calcoloStudio);
					
					valore = valore + fattoreCorrettivoIndividuale;
					valore = valore + mattonePersonaleUtil.getDipendenti(codiceStudio, posizione, cassaIntegrazione);
					valore = valore + mattonePersonaleUtil.getCoCoCoPrevImp(codiceStudio, posizione);
					break;
				default:
					break;
			}
		}
		else
		{
			switch (tipoReddito)
			{
				case 1:
					valore = mattonePersonaleUtil.getDipendenti(codiceStudio, posizione, cassaIntegrazione);
					valore = valore + ponderazione * mattonePersonaleUtil.getCoCoCoPrevImp(codiceStudio, posizione);
					valore = valore + mattonePersonaleUtil.getFamiliariDiversi(codiceStudio, posizione);
					valore = valore + mattonePersonaleUtil.getAssociati(codiceStudio, posizione);
					valore = valore + mattonePersonaleUtil.getSoci(codiceStudio, posizione);
					valore = valore + ponderazione * mattonePersonaleUtil.getAmmNonSoci(codiceStudio, posizione);
					break;
				case 2:
					// The member count is used both to split hours inside the correction factor
					// and to multiply it, so 2 members with a factor of 0.5 add 1.0.
					double sociOAssociati = mattonePersonaleUtil.getSociOAssociati(codiceStudio, posizione);

					FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
					double fattoreCorrettivoAssociazioni = fca.calcola(calcoloStudio, sociOAssociati);
					valore = valore + mattonePersonaleUtil.getDipendenti(codiceStudio, posizione, cassaIntegrazione);
					valore = valore + mattonePersonaleUtil.getCoCoCoPrevImp(codiceStudio, posizione);
					valore = valore + sociOAssociati * fattoreCorrettivoAssociazioni;
					break;
				default:
					break;
			}
		}
		// With minimoAdUno set, a total of 0.4, or the 0 left by an unhandled income type, becomes
		// 1; otherwise values below 1 are returned unchanged.
		if(valore < 1 && minimoAdUno)
		{
			valore = 1;
		}
		return valore;
	}

}
