/*
 * Computes revenue per parking space: garage revenue divided by the available spaces times the
 * month weighting. A separate method uses a CriterioAutorimessa check to record whether the index
 * applies.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.applicabilita.ValutaApplicabilita;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.applicabilita.v2016.CriterioAutorimessa;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IAutorimessa;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IIndiceConApplicabilita;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

public class KC089 extends Indice implements IIndiceConApplicabilita{
	public static final String CODICE_INDICE = "KC089";
	public static final String DESCRIZIONE_DEFAULT = "Ricavo per posto auto";
	
	/**
	 * Stays 0 until formulaAPP2016_01 runs, so getFlagApplicabilita reports 0 before that.
	 */
	private int flagApplicabilita = 0;

	public KC089(Calcolo calcolo, String descrizione,
			VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati)
			throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}
	
	public void formulaAPP2016_01() throws Exception {
		ValutaApplicabilita valutaApplicabilita = new ValutaApplicabilita();
		flagApplicabilita = valutaApplicabilita.valutaSeApplicabile(new CriterioAutorimessa(calcolo));
	}
	
	public void formulaCA2016_01() throws Exception {
		double POND = calcolo.getPonderazioneMesi();
		// The runtime Calcolo must implement IAutorimessa; if it does not, a ClassCastException is
		// thrown.
		IAutorimessa calcoloAutorimessa = (IAutorimessa)calcolo;
		double rivaviDaAutorimessa = calcoloAutorimessa.getRicaviDaAutorimessa();
		double numeroPostiAuto = calcoloAutorimessa.getNumeroPostiAutoDisponibili();
		// Example: 60000 in revenue, 50 spaces and a weighting of 0.5 give 60000 / 25 = 2400; a
		// weighting of 1 would give 1200. A zero divisor gives Infinity or NaN.
		this.valoreCalcolato = rivaviDaAutorimessa / (numeroPostiAuto * POND);
	}

	@Override
	public int getFlagApplicabilita() {
		return flagApplicabilita;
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
