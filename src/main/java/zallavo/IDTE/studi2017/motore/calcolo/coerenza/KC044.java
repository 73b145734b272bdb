/*
 * Computes index KC044, average revenue per machine with cash winnings, mirroring KC043 with the
 * roles of the two groups swapped. formulaAPP2016_01 sets the applicability flag from the four
 * IApparecchiVincita amounts. formulaCA2016_01 divides win revenues by the Art110comma6 machine
 * count times the month weighting. The results live in flagApplicabilita and the inherited
 * valoreCalcolato.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IApparecchiVincita;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IIndiceConApplicabilita;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

public class KC044 extends Indice implements IIndiceConApplicabilita {

    public static final String CODICE_INDICE = "KC044";
    public static final String DESCRIZIONE_DEFAULT = "Ricavo medio per apparecchio con vincita in denaro";
    /**
     * Remains 0 until formulaAPP2016_01 has run, so getFlagApplicabilita depends on that call
     * order.
     */
    private int flagApplicabilita = 0;

    public KC044(Calcolo calcolo, String descrizione,
                 VentilatoreIndicatori ventilatore,
                 Map<String, String> mappaMetaDati) throws Exception {

        super(calcolo, descrizione, ventilatore, mappaMetaDati);

    }

    /**
     * Starts at 1 and resets to 0 if either win amount is positive, or if all four amounts are
     * zero. Example: win revenues 0 and machines 0 with no-win revenues 2000 leaves 1. Win
     * revenues 8000 give 0.
     */
    public void formulaAPP2016_01() throws Exception {
        flagApplicabilita = 1;

        IApparecchiVincita calcoloApparecchiVincita = (IApparecchiVincita) calcolo;

        double RicaviApparecchiConVincita = calcoloApparecchiVincita.getRicaviConVincitaInDenaro();
        double NumeroApparecchiArt110comma6 = calcoloApparecchiVincita.getNumeroApparecchiArt110comma6();

        if (RicaviApparecchiConVincita > 0 || NumeroApparecchiArt110comma6 > 0) {
            flagApplicabilita = 0;
        } else {
            double RicaviApparecchiSenzaVincita = calcoloApparecchiVincita.getRicaviSenzaVincitaInDenaro();
            double NumeroApparecchiSenzaVincita = calcoloApparecchiVincita.getNumeroApparecchiSenzaVincitaInDenaro();
            if (RicaviApparecchiSenzaVincita == 0 && NumeroApparecchiSenzaVincita == 0 && RicaviApparecchiConVincita == 0 && NumeroApparecchiArt110comma6 == 0) {
                flagApplicabilita = 0;
            }
        }

    }

    public void formulaCA2016_01() throws Exception {
        double pond = calcolo.getPonderazioneMesi();

        IApparecchiVincita calcoloApparecchiVincita = (IApparecchiVincita) calcolo;

        double RicaviApparecchiConVincita = calcoloApparecchiVincita.getRicaviConVincitaInDenaro();
        double NumeroApparecchiArt110comma6 = calcoloApparecchiVincita.getNumeroApparecchiArt110comma6();

        // Example: 60000 / (5 * 0.5) = 24000. A zero count gives Infinity or NaN, not an
        // exception.
        valoreCalcolato = RicaviApparecchiConVincita / (NumeroApparecchiArt110comma6 * pond);

    }

    @Override
    public int getFlagApplicabilita() {
        return flagApplicabilita;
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
