/*
 * Computes the daily yield: compensi for worked days divided by the number of days worked in the
 * year. Both values come from calcolo cast to IGiornateAnnueLavorate, and the result is stored in
 * valoreCalcolato without scaling.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IGiornateAnnueLavorate;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

public class KC034 extends Indice {
	public static final String CODICE_INDICE = "KC034";
    public static final String DESCRIZIONE_DEFAULT = "Resa giornaliera";

	public KC034(Calcolo adreg, String descrizioneIndice, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(adreg, descrizioneIndice, ventilatore, mappaMetaDati);
	}

	public void formulaCA2016_01() throws Exception {
        // The cast throws ClassCastException if calcolo does not implement IGiornateAnnueLavorate.
        IGiornateAnnueLavorate calcoloConGiornateAnnueLavorate = (IGiornateAnnueLavorate) calcolo;

        double compensiGiornateAnnueLavorate = calcoloConGiornateAnnueLavorate.getCompensiGiornateAnnueLavorate();
        double giornateAnnueLavorate = calcoloConGiornateAnnueLavorate.getGiornateAnnueLavorate();
        // Example: 45,000 over 180 days gives 250; zero days give Infinity or NaN.
        valoreCalcolato=compensiGiornateAnnueLavorate / giornateAnnueLavorate;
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
