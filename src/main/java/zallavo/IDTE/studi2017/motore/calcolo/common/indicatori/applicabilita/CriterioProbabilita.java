package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.applicabilita;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.approssimazioni.IApprossimazioneProbabilita;

public class CriterioProbabilita implements ICriterioApplicabilita {

	/**
	 * Zero-based indices into the probability vector, so these name clusters 1, 4, 6 and 9 of the
	 * group's label.
	 */
	public static final int[] GRUPPO_PROBABILITA_1_4_6_9 = { 0, 3, 5, 8 };
	/**
	 * Zero-based indices for clusters 2, 3, 5, 7 and 8; together with the array above they cover
	 * indices 0 to 8.
	 */
	public static final int[] GRUPPO_PROBABILITA_2_3_5_7_8 = { 1, 2, 4, 6, 7 };

	private Calcolo mCalcolo;
	private int[] mMaggioreDi;
	private int[] mMinoreDi;
	private boolean mComprendiUguale;

	/**
	 * Determina se un indicatore e' applicabile in base alla probabilita'.
	 * 
	 * @param mCalcolo                 calcolo da cui leggere le probabilita' dei cluster
	 * @param maggioreDi               vettore degli indici dei cluster le cui probabilita' vanno sommate a sinistra
	 * @param minoreDi                 vettore degli indici dei cluster le cui probabilita' vanno sommate a destra
	 * @param comprendiUguale          caso di prob_maggiore_di = prob_minore_di : =true
	 *                                 considera la situazione con probabilita' uguali come 
	 *                                 maggiore di, =false considera come minore di   
	 */
	public CriterioProbabilita(Calcolo mCalcolo, int[] maggioreDi, int[] minoreDi, boolean comprendiUguale) {
		this.mCalcolo = mCalcolo;
		this.mMaggioreDi = maggioreDi;
		this.mMinoreDi = minoreDi;
		this.mComprendiUguale = comprendiUguale;
	}

	@Override
	public boolean verificaCriterioApplicabilita() throws Exception {

		double valore_if;

		IApprossimazioneProbabilita approssimazioneProbabilita = mCalcolo.getApprossimazioneApplicabilitaCriterioProbabilita();
		double[] P = mCalcolo.getValoriDoubleProbabilitaCluster(approssimazioneProbabilita);

		double sommaSx = 0;
		// An empty index array gives a sum of 0; an index past the length of P throws
		// ArrayIndexOutOfBoundsException.
		for (int index : this.mMaggioreDi) {
			sommaSx += P[index];
		}

		double sommaDx = 0;
		for (int index : this.mMinoreDi) {
			sommaDx+= P[index];
		}

		// Equality only passes when comprendiUguale is set; otherwise a tie fails, since the next
		// branch needs a strict excess. Example: 0.4 against 0.4 passes only with the flag.
		if (this.mComprendiUguale && sommaSx == sommaDx) {
			valore_if = 1;
		} else if (sommaSx > sommaDx) {
			valore_if = 1;
		} else {
			valore_if = 0;
		}

		// The result is true exactly when the left sum beats the right one, or ties with
		// comprendiUguale set.
		return valore_if == 1 ? true : false;
	}
}
