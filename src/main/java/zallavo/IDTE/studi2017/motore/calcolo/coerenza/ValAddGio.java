/*
 * Computes daily value added per employee: value added divided by the weighted employee count
 * times 312, stored in valoreCalcolato. formulaAPP2016_01 sets applicability from labour-force
 * presence, and formulaCA2016_01 does the division. The two are independent calls, and
 * getFlagApplicabilita reports the flag the first one stored.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.applicabilita.ValutaApplicabilita;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.applicabilita.v2016.CriterioPresenzaForzaLavoro;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IIndiceConApplicabilita;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

/**
 * Works like ValAdd's 2016 path, but divides by employee-days instead of thousands.
 */
public class ValAddGio extends Indice implements IIndiceConApplicabilita {
	public static final String CODICE_INDICE = "KC054";
	public static final String DESCRIZIONE_DEFAULT = "Valore aggiunto lordo giornaliero per addetto - in presenza di spese per prestazioni di lavoro (in euro)";
	/**
	 * Stays 0 until formulaAPP2016_01 overwrites it with the evaluator's result.
	 */
	private int flagApplicabilita = 0;

	
	/**
	 * Runs no formula; the caller must invoke the formula methods afterwards.
	 */
	public ValAddGio(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione,ventilatore,  mappaMetaDati);
	}
	
	/* -------------------------------------- APPLICABILITA' -----------------------------------
	 * SIA_e_01 - Presenza della forza lavoro
	 * 
	 * ------------------------------------- CALCOLO ---------------------------------------
	 * KC_e_e - Valore aggiunto lordo giornaliero per addetto
	 * KC_e_01 - [Valore aggiunto]/[NUMERO ADDETTI x 312] calcolato per addetto/giorno medio
	*/
	// ----------------------------------------- APPLICABILITA'-----------------------------
	public void formulaAPP2016_01() throws Exception { // flagApplicabilita
		ValutaApplicabilita valutaApplicabilita = new ValutaApplicabilita();
		// Only the labour-force-presence criterion decides applicability here.
		this.flagApplicabilita = valutaApplicabilita.valutaSeApplicabile(new CriterioPresenzaForzaLavoro(this.calcolo));
	}

	public void formulaCA2016_01() throws Exception {
		double ValoreAggiunto = calcolo.getValoreAggiunto().getValoreAggiunto();
		// The weighting kind comes from metadata, and calcolo returns the matching employee
		// counter.
		String ponderazioneNumAddetti = getValoreDaMappaMetaDati("metadata.ponderazione.addetti");
		INumeroAddetti numAddetti = calcolo.getNumeroAddetti(ponderazioneNumAddetti);
		double NumeroAddettiPonderato = numAddetti.getNumeroAddetti(this.calcolo);
		// 312 turns the yearly figure into a per-day one. Example: value added 62400 with 2
		// weighted employees gives 62400/624 = 100. A zero count gives Infinity or NaN, not an
		// exception.
		valoreCalcolato = ValoreAggiunto / (NumeroAddettiPonderato * 312);
		
	}
	
	@Override
	public int getFlagApplicabilita() {
		// Reflects only the last formulaAPP2016_01 call; formulaCA2016_01 never changes it.
		return flagApplicabilita;
	}

	@Override
	public String getCodiceIndice() {
		
		// Always KC054 for this index.
		return CODICE_INDICE;
	}

	@Override
	String getDescrizioneDefault() {
		// The fixed description returned to Indice.
		return DESCRIZIONE_DEFAULT;
	}
	
}
