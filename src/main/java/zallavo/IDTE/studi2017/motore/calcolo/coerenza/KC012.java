/*
 * Computes intermediation revenue from tourist packages and services as a percentage of their
 * sales volume. Both amounts are read from calcolo cast to
 * IIntermediazionePacchettiServiziTuristici, and the result is only stored in valoreCalcolato.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IIntermediazionePacchettiServiziTuristici;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

/**
 * Margine di intermediazione relativo alle vendite di pacchetti e servizi turistici (%)
 *
 */
public class KC012 extends Indice {
    public static final String CODICE_INDICE = "KC012";
    public static final String DESCRIZIONE_DEFAULT = "Margine d'intermediazione commerciale relativo alla vendita di pacchetti e servizi turistici (%)";

    public KC012(Calcolo adreg, String descrizioneIndice, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
        super(adreg, descrizioneIndice, ventilatore, mappaMetaDati);
    }

    public void formulaCA2016_01() throws Exception {
        // The cast fails with ClassCastException when calcolo does not implement the interface, so
        // this index works only with calcolo types that do.
        IIntermediazionePacchettiServiziTuristici calcoloIntermediazionePacchetti = (IIntermediazionePacchettiServiziTuristici) calcolo;
        double ammontareRicaviIntermediazione = calcoloIntermediazionePacchetti.getAmmontareRicaviIntermediazioneVenditaPacchettiServiziTuristici();
        double ammontareVolumeVendita = calcoloIntermediazionePacchetti.getAmmontareVolumeVenditaPacchettiServiziTuristici();
        // Example: revenue 15,000 and volume 120,000 give 1,500,000 / 120,000 = 12.5; a zero
        // volume gives Infinity or NaN.
        valoreCalcolato = (ammontareRicaviIntermediazione*100) / ammontareVolumeVendita;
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
