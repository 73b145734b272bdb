/*
 * Computes the KC075 index, revenue per square metre of buildings sold, as the share of revenues
 * plus aggi tied to building sales divided by total square metres sold, storing the result in the
 * inherited valoreCalcolato.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.ILocazioneVenditaFabbricati;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

public class KC075 extends Indice{
	public static final String CODICE_INDICE = "KC075";
	public static final String DESCRIZIONE_DEFAULT = "Ricavi al metro quadro venduto";
	
	public KC075(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}



	public void formulaCA2016_01() throws Exception {
		
		// The cast needs calcolo to implement ILocazioneVenditaFabbricati, otherwise it throws
		// ClassCastException.
		ILocazioneVenditaFabbricati calcoloLocazioneVenditaFabbricati=(ILocazioneVenditaFabbricati)calcolo;
		
		double Ricavi=calcolo.getRicavi().getRicavi();
		
		double Aggi=calcolo.getAggi().getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio();
		
		double percentualeRicavi=calcoloLocazioneVenditaFabbricati.getPercentualeRicaviVenditaFabbricati();
		
		double totaleMq=calcoloLocazioneVenditaFabbricati.getTotaleMqFabbricatiVenduti();
		
	    // Example: (80000 + 20000) * 30 / 100 = 30000, divided by 300 square metres gives 100. A
	    // zero totaleMq yields Infinity or NaN rather than an exception.
	    this.valoreCalcolato=((Ricavi+Aggi)*percentualeRicavi/100)/totaleMq;
		
	}
	
	@Override
	public String getCodiceIndice() {
		return CODICE_INDICE;
	}

	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}
	
	
}
