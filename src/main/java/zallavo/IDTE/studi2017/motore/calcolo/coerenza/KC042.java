/*
 * Computes index KC042 as the ratio of revenues to costs for organising tourist service packages.
 * Both amounts are read from calcolo through IOrganizzazionePacchettiServiziTuristici, and the
 * result is stored in the inherited valoreCalcolato.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IOrganizzazionePacchettiServiziTuristici;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

public class KC042 extends Indice {

    public static final String CODICE_INDICE = "KC042";
    public static final String DESCRIZIONE_DEFAULT = "Ricarico per l'attività d'organizzazione";
    public KC042(Calcolo calcolo, String descrizione,
                 VentilatoreIndicatori ventilatore,
                 Map<String, String> mappaMetaDati) throws Exception {

        super(calcolo, descrizione, ventilatore, mappaMetaDati);

    }

    /**
     * No month weighting is applied, so the value is a plain ratio: revenues 150000 and costs
     * 120000 give 1.25. calcolo must implement the interface or the cast fails. Zero costs give
     * Infinity or NaN rather than an exception.
     */
    public void formulaCA2016_01() throws Exception {

        IOrganizzazionePacchettiServiziTuristici calcoloOrganizzazionePacchetti = (IOrganizzazionePacchettiServiziTuristici) calcolo;

        double ammontareRicaviConseguiti = calcoloOrganizzazionePacchetti.getAmmontareRicaviConseguitiOrganizzazionePacchettiServiziTuristici();
        double ammontareCostiSostenuti = calcoloOrganizzazionePacchetti.getAmmontareCostiSostenutiOrganizzazionePacchettiServiziTuristici();

        valoreCalcolato = ammontareRicaviConseguiti / ammontareCostiSostenuti;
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
