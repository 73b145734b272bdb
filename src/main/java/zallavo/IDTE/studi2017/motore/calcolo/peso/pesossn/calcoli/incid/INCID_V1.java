/*
 * Computes INCID as the probability-weighted mix of per-cluster coefficients. It resolves the
 * INCID resource for the study and region, then decodes it with the codec held at that moment. It
 * then gets the cluster membership probabilities for the same calculation and sums the products of
 * matching entries. Because the codec decides how the resource is read, callers can plug in
 * different coefficient layouts.
 */
package zallavo.IDTE.studi2017.motore.calcolo.peso.pesossn.calcoli.incid;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.common.calcolo.discriminante.ProbabilitaAppartenenzaCluster;
import zallavo.IDTE.studi2017.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2017.resources.codecs.LinearResourceCodec;
import zallavo.IDTE.studi2017.resources.codecs.ResourceCodecException;

import java.util.List;

public class INCID_V1 {

	/**
	 * Can be replaced through set, and the next getValore uses whichever codec is held at that
	 * point.
	 */
	protected LinearResourceCodec<List<Double>> mCoeffIncidCodec;
	
	public INCID_V1(LinearResourceCodec<List<Double>> coeffIncidCodec) {
		mCoeffIncidCodec = coeffIncidCodec;
	}
	
	public double getValore(Calcolo calcolo) throws Exception {

		final String codiceStudio = calcolo.getCodiceStudio();
		final String codiceRegione = calcolo.getCodiceRegione();
		String name = calcolo.getCorrispondenzaRisorseStudio().getNomeCompletoRisorsaSpecifica(codiceStudio, codiceRegione, "INCID");

        InputStreamResourcesService<List<Double>> coeffImmcSvc = new InputStreamResourcesService<List<Double>>();
        List<Double> listaCoeffIncid = coeffImmcSvc.getResource(name, mCoeffIncidCodec);
        		
		ProbabilitaAppartenenzaCluster probabilitaAppartenenzaCluster = new ProbabilitaAppartenenzaCluster();
		List<Double> listaProbabilitaCluster = probabilitaAppartenenzaCluster.calcolaProbabilitaAppartenenzaCluster(calcolo);
		
		
		
		int numeroCluster = listaProbabilitaCluster.size();
		// Probabilities and coefficients are paired by index, so lists of different lengths are
		// rejected rather than misaligned.
		if(numeroCluster != listaCoeffIncid.size())
			throw new ResourceCodecException("Numero elementi non congruenti tra cluster e coefficienti INCID.");
		
		
		// somma i prodotti fra probabilità di appartenenza ad ogni cluster e relativo coefficiente per calcolare il peso INCID complessivo;
		double INCID = 0d;
		for (int index = 0; index < numeroCluster; index++) 
		{
			double probabilita = listaProbabilitaCluster.get(index);
			double coefficiente = listaCoeffIncid.get(index);
			
			// Probabilities of 0.7 and 0.3 with coefficients of 100 and 50 give 70 + 15 = 85.
			INCID = INCID + probabilita * coefficiente;
		}
		
		
		return INCID;
	}
	
	public void set(LinearResourceCodec<List<Double>> coeffIncidCodec) {
		mCoeffIncidCodec = coeffIncidCodec;
	}
}
