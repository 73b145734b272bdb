/*
 * For each list of cluster indices, computes a share: the TERPOND values at those indices are
 * summed and divided by the count from getUnitaLocaliCompilate. The shares are returned wrapped in
 * a DistribuzioniND.
 */
package zallavo.IDTE.studi2017.motore.calcolo.ventili.range.util;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;

import java.util.List;

public class RangeVentiliUtil {
	
	public DistribuzioniND calcolaDistribuzioniCluster(Calcolo calcolo, String fileTerritorialita, String codiceCampoComune, String[] campiRichiesti, boolean anagrafica, boolean provincia, List<int[]> listaIndiciClusterDistribuzione) throws Exception {
		
		
		
		double nUnitaCompilate = calcolo.getUnitaLocaliCompilate(campiRichiesti);
		double[] TERPOND = calcolo.getClustersTerritoriali(fileTerritorialita, codiceCampoComune, campiRichiesti, anagrafica, provincia);
		int numeroDistribuzioni = listaIndiciClusterDistribuzione.size();
		double[] ctDistribuzioni = null;
		
		// A single distribution gets a second slot for its complement, so a share of 0.75 yields
		// [0.75, 0.25].
		if (numeroDistribuzioni == 1)
			ctDistribuzioni = new double[2];
		else
			ctDistribuzioni = new double[numeroDistribuzioni];
		
		
		// With anagrafica set, a zero count becomes 1 so the sums are used unscaled; without it
		// every share stays 0.
		if((nUnitaCompilate == 0) && anagrafica){
			nUnitaCompilate=1;
		}
		
		
		if(nUnitaCompilate!=0)
		{
			for(int indexDistribuzione=0; indexDistribuzione < numeroDistribuzioni; indexDistribuzione++) {
				// For example, sums of 3 over a count of 4 give 0.75.
				ctDistribuzioni[indexDistribuzione] = sommaSempliceCluster(listaIndiciClusterDistribuzione.get(indexDistribuzione), TERPOND) / nUnitaCompilate;
			}
		}
		
		if (numeroDistribuzioni == 1)
			ctDistribuzioni[1] = 1.0 - ctDistribuzioni[0];
		
		
		DistribuzioniND distribuzioni = new DistribuzioniND(ctDistribuzioni); 
		return distribuzioni;
		
	}
	
	
	private double sommaSempliceCluster(int[] indiciClusterPerDistribuzione, double[] TERPOND) {
		
		double somma = 0;
		
		for(int indice: indiciClusterPerDistribuzione) {
        	// Cluster indices are 1-based, so index 1 reads TERPOND[0].
        	somma += TERPOND[indice - 1];
		}
		
		return somma;
	}

}
