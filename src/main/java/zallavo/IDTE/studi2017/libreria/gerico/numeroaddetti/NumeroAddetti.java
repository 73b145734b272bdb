/*
 * Computes a numeric total from personnel counts supplied by MattoneUtil. The formula is chosen by
 * calcolo.isCodFisc() and by the income type derived from the ModelloDichiarazione entry of the
 * position table. When tipoReddito is 2 and an IStudioConOreSettimane is given, the total includes
 * a factor from FattoreCorrettivoIndividuale or FattoreCorrettivoAssociazioni; otherwise that
 * factor is 1. The result can then be raised to a floor of 1.
 */
package zallavo.IDTE.studi2017.libreria.gerico.numeroaddetti;

import zallavo.IDTE.studi2017.libreria.gerico.UtilityGerico;
import zallavo.IDTE.studi2017.libreria.gerico.numeroaddetti.fattoricorrettivi.FattoreCorrettivoAssociazioni;
import zallavo.IDTE.studi2017.libreria.gerico.numeroaddetti.fattoricorrettivi.FattoreCorrettivoIndividuale;
import zallavo.IDTE.studi2017.libreria.gerico.numeroaddetti.quadropersonale.MattoneUtil;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConOreSettimane;

import java.util.Hashtable;

@Deprecated
public class NumeroAddetti {

	// Calcola il numero degli addetti a partire dal quadro del personale,
	// distinguendo persone fisiche e non, e la tipologia di reddito del modello di dichiarazione.
	public double calcola(Calcolo calcolo, MattoneUtil mattoneUtil,
						  IStudioConOreSettimane studioConOreSettimane, boolean minimoAdUno,
						  double ponderazione) throws Exception {
		double valore = 0D;
		Hashtable<String, String> posizione = calcolo.getPosizione();
		boolean pf = calcolo.isCodFisc();
		String szModelloDichiarazione = posizione.get("ModelloDichiarazione");
		// Throws NumberFormatException if the ModelloDichiarazione key is absent or not an
		// integer.
		int modelloDichiarazione = Integer.parseInt(szModelloDichiarazione);
		int tipoReddito = UtilityGerico.modelloDichiarazioneToTipologiaReddito(modelloDichiarazione);
		String codiceStudio = calcolo.getCodiceStudio();
		// pf selects the formula set; in either set, a tipoReddito other than 1 or 2 leaves valore
		// at 0.
		if (pf) {
			switch (tipoReddito) {
				case 1:
					// Both the fixed 1 and the CoCoCoPrev count are scaled by ponderazione.
					// Example: ponderazione 0.5, dipendenti 2, CoCoCoPrev 1 and the rest 0 give
					// 0.5 + 2 + 0.5 = 3.
					valore = 1D * ponderazione + mattoneUtil.getDipendenti(codiceStudio, posizione)
							+ ponderazione * mattoneUtil.getCoCoCoPrev(codiceStudio, posizione)
							+ mattoneUtil.getCollaboratoriImpresaFamiliare(codiceStudio, posizione)
							+ mattoneUtil.getFamiliariDiversi(codiceStudio, posizione)
							+ mattoneUtil.getAssociatiPartecipazione(codiceStudio, posizione);
					break;
				case 2: {
					// Without a studioConOreSettimane the factor stays 1, so one full unit is
					// counted; ponderazione is not applied in this case.
					double fattoreCorrettivoIndividuale = 1D;
					if (studioConOreSettimane != null) {
						FattoreCorrettivoIndividuale fci = new FattoreCorrettivoIndividuale();
						fattoreCorrettivoIndividuale = fci.calcola(calcolo, studioConOreSettimane);
					}
					valore = fattoreCorrettivoIndividuale + mattoneUtil.getDipendenti(codiceStudio, posizione)
							+ mattoneUtil.getCoCoCoPrev(codiceStudio, posizione);
					break;
				}
				default:
					break;
			}
		} else {
			switch (tipoReddito) {
				case 1:
					valore = mattoneUtil.getDipendenti(codiceStudio, posizione)
							+ ponderazione * mattoneUtil.getCoCoCoPrev(codiceStudio, posizione)
							+ mattoneUtil.getFamiliariDiversi(codiceStudio, posizione)
							+ mattoneUtil.getAssociatiPartecipazione(codiceStudio, posizione)
							+ mattoneUtil.getSociAmministratori(codiceStudio, posizione)
							+ mattoneUtil.getSociNonAmministratori(codiceStudio, posizione)
							+ ponderazione * mattoneUtil.getAmministratoriNonSoci(codiceStudio, posizione);
					break;
				case 2: {
					double sociOAssociati = mattoneUtil.getSociOAssociati(codiceStudio, posizione);
					// almeno un socio o associato
					if (sociOAssociati < 1D) {
						sociOAssociati = 1D;
					}
					// sociOAssociati, already at least 1 here, is the divisor inside
					// FattoreCorrettivoAssociazioni and also scales the factor below.
					double fattoreCorrettivoAssociazioni = 1D;
					if (studioConOreSettimane != null) {
						FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
						fattoreCorrettivoAssociazioni = fca.calcola(calcolo, studioConOreSettimane, sociOAssociati);
					}
					valore = mattoneUtil.getDipendenti(codiceStudio, posizione)
							+ mattoneUtil.getCoCoCoPrev(codiceStudio, posizione)
							+ sociOAssociati * fattoreCorrettivoAssociazioni;
					break;
				}
				default:
					break;
			}
		}
		// The floor applies only when minimoAdUno is set, and this includes unhandled tipoReddito
		// values that left valore at 0.
		if (valore < 1D && minimoAdUno) {
			valore = 1D;
		}
		return valore;
	}
}
