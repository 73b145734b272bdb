/*
 * Computes margins for one family of studies. The margin is value added minus employee costs. The
 * net margin further subtracts average revenue times the weighting times the number of
 * non-employee workers. The gross margin is not supported and always throws.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.margine.v2016;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.margine.IMargine;

public class MargineF implements IMargine {

	@Override
	public double calcolaMargine(Calcolo studio) throws Exception {

		//Margine = Valore_aggiunto - CE_SPS_DIP_EURO
		double ValoreAggiunto = studio.getValoreAggiunto().getValoreAggiunto(); 
		double speseLavoroDipendente =  studio.getCosti().getCE_SPS_DIP_EURO();
		double Margine = ValoreAggiunto - speseLavoroDipendente;
		return Margine;
	}

	@Override
	public double calcolaMargineNetto(Calcolo studio, double universomediaricavi, double ponderazione, String ponderazioneNumAdd) throws Exception {
		//Margine_netto = Margine - Universo_media_ricavi * ponderazione *Num_add_NODIP
		double margine = calcolaMargine(studio);
		double NumeroAddettiNonDipendenti = studio.getNumeroAddetti(ponderazioneNumAdd).getNumeroAddettiNonDipendenti(studio);
		// A margin of 50000, average revenue of 20000, weighting 0.5 and 1.5 non-employee workers
		// give 50000 - 15000 = 35000.
		double MargineNetto = margine  - universomediaricavi * ponderazione * NumeroAddettiNonDipendenti;		
		return MargineNetto;
	}

	@Override
	public double calcolaMargineLordo(Calcolo studio) throws Exception {
		throw new UnsupportedOperationException("Metodo non implementato per lo studio "+studio.getCodiceStudio());
	}

}
