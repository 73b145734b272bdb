package zallavo.IDTE.studi2017.motore.calcolo.common.operazioni;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;

/**
 * <p>Operazione di somma per tutte le unità locali filtrate per appartenenza ad un cluster territoriale.</p>
 * <p>Rispetto all'operazione di somma {@link Calcolo#getSommaUnitaLocali} filtra inoltre
 * per cluster territoriale.</p>
 *
 */
public class SommaUnitaLocaliTerritoriale extends OperazioneQMAstratta<Double> {

	private String mFileTerritorialita;
	private String mCodiceComuneQM;
	private int mTipoTerritorialita;
	private int[] mClusterRichiesti;
	private String[] mCampiDaSommare;
	
	/**
	 * @param fileTerritorialita tabella di territorialità per ottenere il cluster territoriale a partire dal comune
	 * @param codiceComuneQM nome del codice comune delle unità locali
	 * @param tipoTerritorialita tipo del cluster territoriale
	 * @param clusterRichiesti cluster territoriali ammessi (algoritmo di filtraggio per parametro)
	 * @param campiDaSommare campi da sommare se ammessi per il cluster richiesto
	 */
	public SommaUnitaLocaliTerritoriale(String fileTerritorialita, String codiceComuneQM, int tipoTerritorialita, int[] clusterRichiesti, String[] campiDaSommare) {
		mFileTerritorialita = fileTerritorialita;
		mCodiceComuneQM = codiceComuneQM;
		mTipoTerritorialita = tipoTerritorialita;
		mClusterRichiesti = clusterRichiesti;
		mCampiDaSommare = campiDaSommare;
	}
	
	@Override
	public void init() throws Exception {
		// The sum starts at zero, so if no local unit matches, the result is 0 and not null.
		mRisultatoFinale = new Double(0);
	}
	
	@Override
	public void esegui(Calcolo calcolo, int indexQM) throws Exception {
		
		// The commune code is read from the same multiple-frame instance whose fields are then
		// added.
		String codiceCatastale = calcolo.getStringValueQuadroMultiplo(mCodiceComuneQM, indexQM);
		int cluster = calcolo.getClusterTerritoriale(mFileTerritorialita, codiceCatastale, mTipoTerritorialita);
		for(int clusterRichiesto: mClusterRichiesti) {
			if(cluster == clusterRichiesto) {
				for(String campoDaSommare: mCampiDaSommare) {	
					// The field values of the local unit at indexQM are added only when its
					// territorial cluster is one of the requested ones.
					mRisultatoFinale += calcolo.getDoubleValueQuadroMultiplo(campoDaSommare, indexQM);
				}
				// The loop stops at the first match, so a cluster listed twice in
				// mClusterRichiesti does not count the same unit twice.
				break;
			}
		}
	}
}
