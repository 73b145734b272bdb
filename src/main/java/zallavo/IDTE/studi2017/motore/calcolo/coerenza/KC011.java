/*
 * Computes the quantity of catch per unit of effort: pescato divided by the product of the units
 * used and the effective fishing days, all read from calcolo cast to IPescato. The result is
 * stored only in valoreCalcolato, without scaling.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPescato;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

/**
 * Chili di pescato su Sforzo di Pesca (numero)
 *
 */
public class KC011 extends Indice {

    public static final String CODICE_INDICE = "KC011";
    public static final String DESCRIZIONE_DEFAULT = "Chili di pescato su sforzo di pesca";

    public KC011(Calcolo adreg, String descrizioneIndice, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
        super(adreg, descrizioneIndice, ventilatore, mappaMetaDati);
    }

    public void formulaCA2016_01() throws Exception {
        // The cast throws ClassCastException unless the calcolo given to the constructor
        // implements IPescato.
        IPescato calcoloConPescato = (IPescato) calcolo;
        double quantitaPescato = calcoloConPescato.getQuantitaPescato();
        double unitaAdibitePesca = calcoloConPescato.getUnitaAdibitePesca();
        double giorniEffettiviPesca = calcoloConPescato.getGiorniEffettiviPesca();
        // Example: 12,000 over 2 units × 150 days = 300 gives 40; zero units or zero days give
        // Infinity or NaN.
        valoreCalcolato = quantitaPescato / (unitaAdibitePesca*giorniEffettiviPesca);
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
