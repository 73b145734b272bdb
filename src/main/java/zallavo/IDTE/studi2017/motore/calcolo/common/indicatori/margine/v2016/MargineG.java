/*
 * Computes margins for another family of studies. The margin is value added minus net other
 * negative components and minus employee service costs. The net margin subtracts average revenue
 * times the weighting times the number of professionals who hold the practice. The gross margin
 * always throws UnsupportedOperationException naming the study code.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.margine.v2016;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrog.ISpese;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.margine.IMargine;

public class MargineG implements IMargine {

	@Override
	public double calcolaMargine(Calcolo studio) throws Exception {
		// Calcola Margine 
		ISpese formuleSpese = studio.getSpese();
		//Margine = Valore_aggiunto - CE_ACL_NET_EURO - 
		//SP_B_RETRIBUZIONI_EURO
		double ValoreAggiunto = studio.getValoreAggiunto().getValoreAggiunto();
		double AltreComponentiNegativeNette = formuleSpese.getAltreComponentiNegativeNette(); //rif. CE_ACL_NET_EURO
		double SpesePerPrestazioniDiLavoroDipendente = formuleSpese.getSpesePerPrestazioniDiLavoroDipendente(); 
		// Value added of 80000, net other components of 5000 and staff costs of 25000 give a
		// margin of 50000.
		double Margine = ValoreAggiunto - AltreComponentiNegativeNette - SpesePerPrestazioniDiLavoroDipendente;

		return Margine;
	}

	@Override
	public double calcolaMargineNetto(Calcolo studio, double universomediaricavi, double ponderazione, String ponderazioneNumAdd) throws Exception {
		//Margine_netto = Margine - Universo_media_ricavi * ponderazione * Num_add_prof		
		double Margine = calcolaMargine(studio);
		// The headcount object is obtained with the counting mode passed in; with two holders,
		// average revenue 30000 and weighting 0.5, the deduction is 30000.
		double ProfessionistiTitolariDelloStudio = studio.getNumeroAddetti(ponderazioneNumAdd).getProfessionistiTitolariDelloStudio(studio);
		double MargineNetto = Margine  - universomediaricavi * ponderazione * ProfessionistiTitolariDelloStudio;
		return MargineNetto;
	}

	@Override
	public double calcolaMargineLordo(Calcolo studio) throws Exception {
		throw new UnsupportedOperationException("Metodo non implementato per lo studio "+studio.getCodiceStudio());
	}

}
