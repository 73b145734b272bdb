/*
 * Computes margin per non-employee worker: the margin from calcolo divided by the weighted count
 * of non-employee workers times 312. A separate method uses a CriterioAssenzaForzaLavoro check to
 * set the applicability flag.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.applicabilita.ValutaApplicabilita;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.applicabilita.v2016.CriterioAssenzaForzaLavoro;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IIndiceConApplicabilita;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

public class KC090 extends Indice implements IIndiceConApplicabilita{
	public static final String CODICE_INDICE = "KC090";
	public static final String DESCRIZIONE_DEFAULT = "Margine giornaliero per addetto non dipendente - in assenza di spese per prestazioni di lavoro (in euro)";
	
	/**
	 * Stays 0 until formulaAPP2016_01 stores the result of valutaSeApplicabile;
	 * getFlagApplicabilita returns it unchanged.
	 */
	private int flagApplicabilita = 0;

	public KC090(Calcolo calcolo, String descrizione,
			VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati)
			throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}
	
	public void formulaAPP2016_01() throws Exception{
		ValutaApplicabilita valutaApplicabilita = new ValutaApplicabilita();
		flagApplicabilita = valutaApplicabilita.valutaSeApplicabile(new CriterioAssenzaForzaLavoro(calcolo));
	}

	public void formulaCA2016_01() throws Exception {
		double Margine = calcolo.getMargine().calcolaMargine(calcolo);
		// The weighting mode read from this index's metadata is passed to getNumeroAddetti, which
		// supplies the object that counts the workers.
		String ponderazioneNumAdd = this.mappaMetaDati.get("metadata.ponderazione.addetti");
		INumeroAddetti numAdd = calcolo.getNumeroAddetti(ponderazioneNumAdd);
		double NumeroAddettiNonDipendentiPonderato = numAdd.getNumeroAddettiNonDipendenti(calcolo);
		// Example: a margin of 62400 with 2 weighted non-employee workers gives 62400 / 624 = 100.
		// Zero workers gives Infinity or NaN from the double division.
		this.valoreCalcolato = Margine / (NumeroAddettiNonDipendentiPonderato * 312);
	}

	@Override
	public int getFlagApplicabilita() {
		return this.flagApplicabilita;
	}
	
	@Override
	public String getCodiceIndice() {
		return this.CODICE_INDICE;
	}
	
	@Override
	String getDescrizioneDefault() {
		return this.DESCRIZIONE_DEFAULT;
	}
}
