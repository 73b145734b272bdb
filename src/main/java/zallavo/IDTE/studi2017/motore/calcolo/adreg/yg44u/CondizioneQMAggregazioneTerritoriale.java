/*
 * A per-row condition that passes when the comune code read from one quadro multiplo row is listed
 * in the shared YG44UClusterAggregazione table under the cluster and territorial aggregation fixed
 * at construction.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg.yg44u;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadrob.ICondizioneQM;

public class CondizioneQMAggregazioneTerritoriale implements ICondizioneQM {
	private Calcolo mCalcolo;
	private String mCampoComune;
	private String mCluster;
	private String mAggregazioneTerritoriale;
	private YG44UClusterAggregazione mClusterAggregazione;
	
	public CondizioneQMAggregazioneTerritoriale(Calcolo calcolo, YG44UClusterAggregazione clusterAggregazione,			
												String campoComune, String cluster, String aggregazioneTerritoriale) {
		mCalcolo = calcolo;
		mCampoComune = campoComune;
		mCluster = cluster;
		mAggregazioneTerritoriale = aggregazioneTerritoriale;
		mClusterAggregazione = clusterAggregazione;
	}

	@Override
	public boolean verifica(int indexQM) throws Exception {
		// The field named by mCampoComune is read as a string; an unknown code, cluster or
		// aggregation makes isCodiceCatastale return false rather than throw.
		String codiceCatastale = mCalcolo.getStringValueQuadroMultiplo(mCampoComune, indexQM);
		return mClusterAggregazione.isCodiceCatastale(codiceCatastale, mCluster, mAggregazioneTerritoriale);
	}
}
