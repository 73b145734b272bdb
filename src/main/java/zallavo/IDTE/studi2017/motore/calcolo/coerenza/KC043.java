/*
 * Computes index KC043, average revenue per machine without cash winnings, together with an
 * applicability flag reported through IIndiceConApplicabilita. formulaAPP2016_01 sets the flag
 * from four amounts read via IApparecchiVincita. formulaCA2016_01 divides the no-win revenues by
 * the no-win machine count times the month weighting. Each method writes its own field, which
 * getFlagApplicabilita or the inherited class then reads.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IApparecchiVincita;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IIndiceConApplicabilita;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

public class KC043 extends Indice implements IIndiceConApplicabilita {

    public static final String CODICE_INDICE = "KC043";
    public static final String DESCRIZIONE_DEFAULT = "Ricavo medio per apparecchio senza vincita in denaro";
    /**
     * Stays 0 until formulaAPP2016_01 runs, so getFlagApplicabilita reports 0 if it is called
     * first.
     */
    private int flagApplicabilita = 0;

    public KC043(Calcolo calcolo, String descrizione,
                 VentilatoreIndicatori ventilatore,
                 Map
                         <String, String> mappaMetaDati) throws Exception {

        super(calcolo, descrizione, ventilatore, mappaMetaDati);

    }

    /**
     * The flag is set to 1 and then cleared in two cases. It ends as 1 only when both no-win
     * amounts are not positive and at least one of the four amounts is nonzero. Example: no-win 0
     * and 0 with win revenues 5000 gives 1, while no-win revenues 3000 give 0.
     */
    public void formulaAPP2016_01() throws Exception {
        flagApplicabilita = 1;

        IApparecchiVincita calcoloApparecchiVincita = (IApparecchiVincita) calcolo;

        double RicaviApparecchiSenzaVincita = calcoloApparecchiVincita.getRicaviSenzaVincitaInDenaro();
        double NumeroApparecchiSenzaVincita = calcoloApparecchiVincita.getNumeroApparecchiSenzaVincitaInDenaro();

        if (RicaviApparecchiSenzaVincita > 0 || NumeroApparecchiSenzaVincita > 0) {
            flagApplicabilita = 0;
        } else {
            double RicaviApparecchiConVincita = calcoloApparecchiVincita.getRicaviConVincitaInDenaro();
            double NumeroApparecchiArt110comma6 = calcoloApparecchiVincita.getNumeroApparecchiArt110comma6();
            if (RicaviApparecchiSenzaVincita == 0 && NumeroApparecchiSenzaVincita == 0 && RicaviApparecchiConVincita == 0 && NumeroApparecchiArt110comma6 == 0) {
                flagApplicabilita = 0;
            }
        }

    }

    public void formulaCA2016_01() throws Exception {
        double pond = calcolo.getPonderazioneMesi();

        IApparecchiVincita calcoloApparecchiVincita = (IApparecchiVincita) calcolo;

        double RicaviApparecchiSenzaVincita = calcoloApparecchiVincita.getRicaviSenzaVincitaInDenaro();
        double NumeroApparecchiSenzaVincita = calcoloApparecchiVincita.getNumeroApparecchiSenzaVincitaInDenaro();

        // Example: 24000 / (4 * 1.0) = 6000. Zero machines give Infinity or NaN.
        valoreCalcolato = RicaviApparecchiSenzaVincita / (NumeroApparecchiSenzaVincita * pond);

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
