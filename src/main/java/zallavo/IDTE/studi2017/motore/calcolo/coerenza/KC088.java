/*
 * Computes average revenue per higher-category licence: the percentage from getPatentiCDE is
 * applied to revenue plus aggi, then divided by getNumeroPatentiCDE, and the result is stored in
 * valoreCalcolato.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPraticheAutomobilistiche;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

public class KC088 extends Indice {
	public static final String CODICE_INDICE = "KC088";
	public static final String DESCRIZIONE_DEFAULT = "Ricavo medio per patente di categoria superiore (C,D,E  e CQC) (euro)";

	public KC088(Calcolo calcolo, String descrizione,
			VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati)
			throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}
	
	public void formulaCA2016_01() throws Exception {
		// The runtime Calcolo must implement IPraticheAutomobilistiche; if it does not, a
		// ClassCastException is thrown before any value is set.
		IPraticheAutomobilistiche calcoloPratiche = (IPraticheAutomobilistiche)calcolo;
		double patenti = calcoloPratiche.getPatentiCDE(),
		Ricavi = calcolo.getRicavi().getRicavi(),
		Aggi = calcolo.getAggi().getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio(),
		NumeroPatenti = calcoloPratiche.getNumeroPatentiCDE();
		// Example: 25 percent of 200000 in revenue is 50000; over 50 licences that gives 1000.
		this.valoreCalcolato = (patenti / 100) * (Ricavi + Aggi) / NumeroPatenti;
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
