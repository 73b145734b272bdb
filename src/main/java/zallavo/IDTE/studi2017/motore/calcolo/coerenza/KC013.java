/*
 * Computes intermediation revenue on ticketing and other services as a percentage of the volume
 * handled, net of the non-commissionable quotas. All three amounts are read from calcolo cast to
 * IBiglietteriePacchettiServiziTuristici.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IBiglietteriePacchettiServiziTuristici;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

/**
 * Margine di intermediazione commerciale sulla vendita di biglietteria ed altri servizi (%)
 *
 */
public class KC013 extends Indice {
    public static final String CODICE_INDICE = "KC013";
    public static final String DESCRIZIONE_DEFAULT = "Margine d'intermediazione commerciale relativo " +
            "alla vendita di biglietterie ed altri servizi (al netto delle quote non commissionabili) (%)";

    public KC013(Calcolo adreg, String descrizioneIndice, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
        super(adreg, descrizioneIndice, ventilatore, mappaMetaDati);
    }

    public void formulaCA2016_01() throws Exception {
        // Throws ClassCastException if calcolo does not implement this interface.
        IBiglietteriePacchettiServiziTuristici calcoloBiglietterie = (IBiglietteriePacchettiServiziTuristici) calcolo;
        double ammontareRicaviIntermediazione = calcoloBiglietterie.getAmmontareRicaviIntermediazioneBiglietterieServizi();
        double ammontareVolumeIntermediato = calcoloBiglietterie.getAmmontareVolumeIntermediatoBiglietterieServizi();
        double quoteNonCommissionabili = calcoloBiglietterie.getQuoteNonCommissionabiliSuBiglietteria();
        // Multiplication and division bind left to right, so the revenue is scaled by 100 before
        // the division and only the subtraction is grouped. Example: 8,000 × 100 / (110,000 −
        // 10,000) = 8. When volume equals the quotas, the result is Infinity or NaN.
        valoreCalcolato = ammontareRicaviIntermediazione*100 / (ammontareVolumeIntermediato-quoteNonCommissionabili);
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
