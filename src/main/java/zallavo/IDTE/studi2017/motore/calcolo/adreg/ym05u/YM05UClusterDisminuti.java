package zallavo.IDTE.studi2017.motore.calcolo.adreg.ym05u;

import zallavo.IDTE.studi2017.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.territorialita.TerritorialitaService;
import zallavo.IDTE.studi2017.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2017.resources.codecs.generici.chiavevalore.ChiaveMappaValoreMultiploCodec;
import zallavo.IDTE.studi2017.resources.codecs.generici.chiavevalore.ChiaveValoreDoubleCodec;

import java.util.List;
import java.util.Map;

/**
 * Questa classe contiene tutte le informazioni per associare codici catastali ai
 * loro disminuti e ai loro cluster di territorialita' 
 * 
 *
 */
public class YM05UClusterDisminuti {

	/**
	 * Contiene l'associazione tra valore di un cluster (es. il territoriale 1 del comune)
	 * e l'elenco di codici catastali associati a quel cluster
	 */
	private Map<String, List<String>> mMappaClusterListaCodCat;
	
	/**
	 * Contiene l'associazione tra codice catastale e disminuti
	 */
	private Map<String, Double> mMappaCodCatDisminuti;

	/**
	 * Contiene l'associazione tra codice catastale e cluster di territorialita'
	 */
	private Map<String, Double> mMappaCodCatClusterTerr;

	/**
	 * Contiene tutte le informazioni per associare codici catastali ai loro
	 * disminuti e ai loro cluster di territorialita'
	 * 
	 * @param calcolo
	 * @param nomeFileCluster
	 * @param colonnaChiaveCluster
	 * @param colonnaValoreCluster
	 * @param nomeFileDisminuti
	 * @param colonnaChiaveDisminuti
	 * @param colonnaValoreDisminuti
	 * @param nomeFileTerr
	 * @param colonnaChiaveTerr
	 * @param colonnaValoreTerr
	 * @throws Exception
	 */
	public YM05UClusterDisminuti(Calcolo calcolo, 
			String nomeFileCluster, int colonnaChiaveCluster, int colonnaValoreCluster,
			String nomeFileDisminuti, int colonnaChiaveDisminuti, int colonnaValoreDisminuti,
			String nomeFileTerr, int colonnaChiaveTerr, int colonnaValoreTerr) throws Exception {

		// The three maps are loaded once when the object is built and are then only read, so one
		// instance can serve every row of the quadro.
		TerritorialitaService territorialitaSvc = new TerritorialitaService();
		CorrispondenzaRisorseStudio corrispondenzaRisorseStudio = calcolo.getCorrispondenzaRisorseStudio();
		
		// The cluster list resolves its path with codice studio and codice regione, while the
		// other two files use the symbolic name alone.
		this.mMappaClusterListaCodCat = caricaMappaCodCatCluster(calcolo, territorialitaSvc, corrispondenzaRisorseStudio, 
				nomeFileCluster, colonnaChiaveCluster, colonnaValoreCluster);
		
		this.mMappaCodCatDisminuti = caricaMappa(calcolo, territorialitaSvc, corrispondenzaRisorseStudio, 
				nomeFileDisminuti, colonnaChiaveDisminuti, colonnaValoreDisminuti);

		this.mMappaCodCatClusterTerr = caricaMappa(calcolo, territorialitaSvc, corrispondenzaRisorseStudio,  
				nomeFileTerr, colonnaChiaveTerr, colonnaValoreTerr);

	}

	/**
	 * Ottieni disminuti
	 * @param codiceCatastale
	 * @return
	 */
	public double getDisminuti(String codiceCatastale) {
		
		// Unboxes the map value, so a codice catastale missing from the disminuti file throws
		// NullPointerException instead of yielding zero.
		return this.mMappaCodCatDisminuti.get(codiceCatastale);
	}
	
	/**
	 * Carica la mappa di corrispondenza tra codice catastale e lista di clu.
	 * Contiene l'associazione tra valore di un cluster
	 * (es. il territoriale 1 del comune) e l'elenco di codici catastali
	 * associati a quel cluster
	 * @param calcolo
	 * @param territorialitaSvc
	 * @param corrispondenzaRisorseStudio
	 * @param nomeSimbolico
	 * @param colonnaChiave
	 * @param colonnaValore
	 * @return
	 * @throws Exception
	 */
	private Map<String, List<String>> caricaMappaCodCatCluster(Calcolo calcolo, TerritorialitaService territorialitaSvc,
			CorrispondenzaRisorseStudio corrispondenzaRisorseStudio, String nomeSimbolico, int colonnaChiave, int colonnaValore)
			throws Exception {

		// Contiene l'associazione tra valore di un cluster (es. il territoriale
		// 1 del comune) e l'elenco di codici catastali associati a quel cluster
		
		String fileListaComuni = territorialitaSvc.getPath(corrispondenzaRisorseStudio, nomeSimbolico, true,
				calcolo.getCodiceStudio(), calcolo.getCodiceRegione());
		
		// Lines are split on ";" and grouped by key column, so several rows with the same cluster
		// value collect their codici catastali into one list.
		ChiaveMappaValoreMultiploCodec fileListaComuniCodec = new ChiaveMappaValoreMultiploCodec(";", colonnaChiave, colonnaValore);
		
		InputStreamResourcesService<Map<String, List<String>>> fileISSvc = new InputStreamResourcesService< Map<String, List<String>> >();

		Map<String, List<String> > mappaCodCatCluster = fileISSvc.getResource(fileListaComuni, fileListaComuniCodec);
	
		return mappaCodCatCluster;
	}

	/**
	 * Carica la mappa
	 * @param calcolo
	 * @param territorialitaSvc
	 * @param corrispondenzaRisorseStudio
	 * @param nomeSimbolico
	 * @param colonnaChiave
	 * @param colonnaValore
	 * @return
	 * @throws Exception
	 */
	private Map<String, Double> caricaMappa(Calcolo calcolo, TerritorialitaService territorialitaSvc,
			CorrispondenzaRisorseStudio corrispondenzaRisorseStudio, String nomeSimbolico, int colonnaChiave, int colonnaValore)
			throws Exception {
		
		String fileListaDisminuti = territorialitaSvc.getPath(corrispondenzaRisorseStudio, nomeSimbolico);
		
		// Lines are split on ";" into one double per key; how a key repeated in the file is
		// resolved depends on the codec.
		ChiaveValoreDoubleCodec fileListaDisminutiCodec = new ChiaveValoreDoubleCodec(";", colonnaChiave, colonnaValore);

		InputStreamResourcesService<Map<String, Double>> fileISSvc = new InputStreamResourcesService<>();
		
		Map<String, Double> mappaCodCatDisminuti = fileISSvc.getResource(fileListaDisminuti, fileListaDisminutiCodec);
	
		return mappaCodCatDisminuti;
	}


	/**
	 * Determina se il codice catastale passato fa parte di un cluster in particolare 
	 * (es. CUSTOM380401500)
	 * @param codiceCatastale
	 * @param clusterRiferimento
	 * @return
	 */
	public boolean isInLista_clu(String codiceCatastale, String clusterRiferimento) {

		// An unknown cluster name gives false, so its codici are not excluded and are counted
		// normally.
		List<String> listaCodCat = mMappaClusterListaCodCat.get(clusterRiferimento);
		if (listaCodCat != null) {
			return listaCodCat.contains(codiceCatastale);
		}
		return false;
	}

	/**
	 * Ottieni il valore del cluster
	 * @param codiceCatastale
	 * @return
	 */
	public double getClusterTerr(String codiceCatastale) {
		
		// Like getDisminuti, a codice catastale missing from the territorialita file throws
		// NullPointerException on unboxing.
		double clusterTerr = this.mMappaCodCatClusterTerr.get(codiceCatastale);
		
		return clusterTerr;
	}
}
