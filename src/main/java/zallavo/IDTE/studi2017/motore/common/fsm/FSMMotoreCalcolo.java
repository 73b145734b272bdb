package zallavo.IDTE.studi2017.motore.common.fsm;

/**
 * Classe rappresentate la fsm di un motore di calcolo
 *
 */
public class FSMMotoreCalcolo {

	/**
	 * stato dell'attivita del motore calcolo
	 */
	private StatoMotoreCalcolo m_eStatoCalcolo;

	/**
	 * istanza della classe singleton
	 */
	private static FSMMotoreCalcolo m_kFSMMotoreCalcolo;

	/**
	 * Costruttore privato per l'implementazione del singleton
	 * @param stato
	 */
	private FSMMotoreCalcolo(StatoMotoreCalcolo stato) {
		m_eStatoCalcolo = stato;
	}

	/**
	 * Implentazione del singleton pattern
	 * @return Istanza del FSM
	 */
	public static FSMMotoreCalcolo getIstance() {
		// Lazy initialisation is not synchronised, so concurrent first calls may create two
		// instances.
		if (m_kFSMMotoreCalcolo == null) {
			m_kFSMMotoreCalcolo = new FSMMotoreCalcolo(StatoMotoreCalcolo.INIZIALIZZAZIONE_MOTORE);
		}
		return m_kFSMMotoreCalcolo;
	}

	/**
	 * 
	 * @return Stato del motore di calcolo
	 */
	public StatoMotoreCalcolo getStatoCalcolo() {
		return m_eStatoCalcolo;
	}

	/**
	 * 
	 * @param statoCalcolo
	 */
	public void cambiaStatoCalcolo(StatoMotoreCalcolo statoCalcolo) {
		// Any state can be set at any time; no transition is checked.
		m_eStatoCalcolo = statoCalcolo;
	}
}
