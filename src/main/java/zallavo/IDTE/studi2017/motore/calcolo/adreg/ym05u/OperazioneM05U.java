package zallavo.IDTE.studi2017.motore.calcolo.adreg.ym05u;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.operazioni.OperazioneQMAstratta;

/**
 * Questa classe contiene una specializzazione dell'operazione quadro multiplo
 * per l'elenco quadrif di tipo M05U
 * 
 */
public class OperazioneM05U extends OperazioneQMAstratta<Double> {

	/**
	 * Il nome del campo contenente il codice comune
	 */
	private String mCodiceComuneQM;

	/**
	 * Il campo su cui sommare, tipicamente la superficie
	 */
	private String mCampoSomma;

	/**
	 * Contiene tutte le informazioni per associare codici catastali ai loro
	 * disminuti e ai loro cluster di territorialita'
	 */
	private YM05UClusterDisminuti mClusterDisminuti;

	/**
	 * Livelli di territorialita' da conteggiare
	 */
	private int[] mT1_t2_t3;

	/**
	 * Determina il tipo di operazione di confronto tra disminuti
	 */
	private IOperazioneDisminuti mOperazioneDisminuti;

	/**
	 * Gli estremi di intervallo su cui si opera il confronto dei disminuti
	 */
	private double[] mX;

	/**
	 * Da cercare nei clu per non contare i territoriali in questo stesso cluster
	 */
	private String mValoreLista_clu;

	/**
	 * Prepara un'operazione che somma il campo indicato per i comuni i cui
	 * disminuti soddisfano il confronto richiesto e il cui cluster di
	 * territorialita' e' tra quelli da conteggiare.
	 * 
	 * @param codiceComuneQM
	 *            il codice del campo codice comune
	 * @param campoSomma
	 *            il campo su cui sommare, tipicamente la superficie
	 * @param clusterDisminuti
	 *            contiene le informazioni sui disminuti per comune, cluster di
	 *            territorialita', associazioni comune-/ codici catastali
	 * 
	 * @param operazioneDisminuti
	 *            ha il compito di controllare se i disminuti soddisfano o meno
	 *            un certo confronto matematico (es. <, >, <=, >=, ...)
	 * @param x
	 *            sono un vettore di parametri necessari per l'operazione di
	 *            confronto a seconda di quale operatore viene richiesto
	 * @param t1_t2_t3
	 *            sono i livelli di territorialita' da conteggiare
	 * @param valoreLista_clu
	 *            da cercare nei clu per non contare i territoriali in questo
	 *            stesso cluster
	 * 
	 */
	public OperazioneM05U(String codiceComuneQM, String campoSomma, YM05UClusterDisminuti clusterDisminuti,
			IOperazioneDisminuti operazioneDisminuti, double[] x, String valoreLista_clu, int... t1_t2_t3) {
		// Fields are kept as passed, so x and t1_t2_t3 must have the length the chosen comparison
		// reads.
		super();
		this.mCodiceComuneQM = codiceComuneQM;
		this.mCampoSomma = campoSomma;
		this.mClusterDisminuti = clusterDisminuti;
		this.mOperazioneDisminuti = operazioneDisminuti;
		this.mX = x;
		this.mT1_t2_t3 = t1_t2_t3;
		this.mValoreLista_clu = valoreLista_clu;
	}

	/**
	 * @throws Exception
	 * @see zallavo.IDTE.studi2017.motore.calcolo.common.operazioni.OperazioneQMAstratta#init()
	 */
	@Override
	public void init() throws Exception {
		// The running sum restarts from zero, so init must run before the first esegui of each
		// computation.
		mRisultatoFinale = new Double(0.0);
	}

	/**
	 * Adds the campoSomma value of row indexQM once for every level in mT1_t2_t3 equal to the
	 * row's cluster; a level listed twice counts the row twice.
	 */
	@Override
	public void esegui(Calcolo calcolo, int indexQM) throws Exception {

		// Scorre i livelli di territorialita' da conteggiare
		for (int t : mT1_t2_t3) {

			// 1. Recupera il codice catastale dal quadro quadrif
			String codiceCatastale = calcolo.getStringValueQuadroMultiplo(mCodiceComuneQM, indexQM);

			// Utilizzando il codice catastale ottengo i disminuti (leggo dalla
			// mappa che ho prima caricato)
			double disminutiCodCat = mClusterDisminuti.getDisminuti(codiceCatastale);

			// Se B00901 vale 4 i disminuti vengono forzati a 99999
			double B00901 = calcolo.getDoubleValueQuadroMultiplo("B00901", indexQM);
			// With B00901 equal to 4 the value 99999 goes through the same comparison, so it
			// passes a "greater than" check and fails an upper bound below 99999.
			if (B00901 == 4) {
				disminutiCodCat = 99999.0;
			}

			// 2. Verifica se i disminuti soddisfano l'operazione di confronto
			// (esempio: >x e <=y)
			if (this.mOperazioneDisminuti.verifica(disminutiCodCat, this.mX)) {

				// Se il territorio non fa parte di un cluster come quello
				// passato (es custom380201500)
				if (!mClusterDisminuti.isInLista_clu(codiceCatastale, this.mValoreLista_clu)) {

					// Recupera il cluster di appartenenza del territorio
					double clusterTerr = mClusterDisminuti.getClusterTerr(codiceCatastale);

					// 3. Se il cluster e' quello che ci serve somma il valore
					// nel campo calcolato
					if (clusterTerr == t) {
						// Double is unboxed and reboxed on each addition; mRisultatoFinale must
						// not be null here.
						mRisultatoFinale = mRisultatoFinale + calcolo.getDoubleValueQuadroMultiplo(mCampoSomma, indexQM);
					}
				}
			}
		}
	}
}
