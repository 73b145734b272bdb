/*
 * Loads a semicolon-separated territorial table into a map from codice catastale to cluster to a
 * list of aggregations, then inverts it into a map from cluster to a list of codici catastali.
 * Both maps are built in the constructor and only read afterwards. isCodiceCatastale answers
 * membership checks and getListaComuni returns the codes for a whole cluster.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg.yg44u;

import zallavo.IDTE.studi2017.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.territorialita.TerritorialitaService;
import zallavo.IDTE.studi2017.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2017.resources.codecs.generici.chiavevalore.ChiaveValoreMultiploCodec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class YG44UClusterAggregazione {
	/**
	 * Primary key is the codice catastale, secondary key the cluster, and values the aggregations
	 * the codec read for that pair.
	 */
	private Map<String, Map<String, List<String>>> mMappaCodCatClusterAggreg;
	/**
	 * Derived index listing, for each cluster, every codice catastale whose entry contains it.
	 */
	private Map<String, List<String>> mMappaClusterListaComuni;
	
	public YG44UClusterAggregazione(Calcolo calcolo, String nomeFile, int colonnaChiavePrimaria, 
					int colonnaChiaveSecondaria, int colonnaValore) throws Exception {
		super();
		mMappaCodCatClusterAggreg = caricaMappa(calcolo, nomeFile, colonnaChiavePrimaria, colonnaChiaveSecondaria, 
				colonnaValore);
		mMappaClusterListaComuni = caricaMappaClusterListaComuni(mMappaCodCatClusterAggreg);
	}
	
	/**
	 * Two-level lookup in which an unknown code or cluster returns false. For example, with {K1:
	 * {2: [A, B]}}, (K1, 2, B) is true and (K1, 3, A) is false.
	 */
	public boolean isCodiceCatastale(String codiceCatastale, String cluster, String aggregazione) {
		Map<String, List<String>> mappaClusterAggreg = mMappaCodCatClusterAggreg.get(codiceCatastale);
		if (mappaClusterAggreg != null) {
			List<String> listaAggreg = mappaClusterAggreg.get(cluster);
			if (listaAggreg != null) {
				return listaAggreg.contains(aggregazione);
			}
		}
		return false;
	}
	
	/**
	 * Returns null for a cluster absent from the table; otherwise it returns the stored list
	 * itself, so changing it changes later results.
	 */
	public List<String> getListaComuni(String cluster) {
		return mMappaClusterListaComuni.get(cluster);
	}
	
	private Map<String, Map<String, List<String>>> caricaMappa(Calcolo calcolo, String nomeSimbolico, 
			int colonnaChiavePrimaria, int colonnaChiaveSecondaria, int colonnaValore) throws Exception {
		
		TerritorialitaService territorialitaSvc = new TerritorialitaService();
		CorrispondenzaRisorseStudio corrispondenzaRisorseStudio = calcolo.getCorrispondenzaRisorseStudio();
		// The resource path is resolved from the symbolic name together with the study and region
		// codes of the calcolo.
		String fileListaComuni = territorialitaSvc.getPath(corrispondenzaRisorseStudio, nomeSimbolico, true, 
				calcolo.getCodiceStudio(), calcolo.getCodiceRegione());
		
		// Fields are split on ';' and the key and value columns are chosen by the three indexes
		// given to the constructor.
		ChiaveValoreMultiploCodec fileListaComuniCodec = new ChiaveValoreMultiploCodec(";", 
				colonnaChiavePrimaria, colonnaChiaveSecondaria, colonnaValore);
		
		InputStreamResourcesService<Map<String, Map<String, List<String>>>> fileISSvc = new InputStreamResourcesService<>();
		
		Map<String, Map<String, List<String>>> mappaCodCatClusterAggregazioni = fileISSvc.getResource(fileListaComuni, 
				fileListaComuniCodec);
		
		return mappaCodCatClusterAggregazioni;
	}
	
	private Map<String, List<String>> caricaMappaClusterListaComuni(
			Map<String, Map<String, List<String>>> mappaCodCatClusterAggreg) {
		// Inversion example: {K1: {2: [A]}, K2: {2: [B], 5: [A]}} gives {2: [K1, K2], 5: [K2]},
		// with each list in the source map's key iteration order.
		Map<String, List<String>> mappaClusterListaComuni = new HashMap<>();
		Iterator<String> comuniIterator = mappaCodCatClusterAggreg.keySet().iterator();
		while (comuniIterator.hasNext()) {
			String codiceCatastale = comuniIterator.next();
			Map<String, List<String>> mappaClusterAggreg = mappaCodCatClusterAggreg.get(codiceCatastale);
			Iterator<String> clusterIterator = mappaClusterAggreg.keySet().iterator();
			while (clusterIterator.hasNext()) {
				String cluster = clusterIterator.next();
				List<String> listaComuni = mappaClusterListaComuni.get(cluster);
				if (listaComuni == null) {
					listaComuni = new ArrayList<>();
					mappaClusterListaComuni.put(cluster, listaComuni);
				}
				if (!listaComuni.contains(codiceCatastale)) {
					listaComuni.add(codiceCatastale);
				}
			}
		}
		return mappaClusterListaComuni;
	}
}
