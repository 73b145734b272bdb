/*
 * Computes index KC046 as the share of revenues plus aggi attributed to patenti BB1, divided by
 * the number of those licences. The result is stored in valoreCalcolato.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPraticheAutomobilistiche;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

public class KC046 extends Indice {

    public static final String CODICE_INDICE = "KC046";
    public static final String DESCRIZIONE_DEFAULT = "Ricavo medio per patente B";

    public KC046(Calcolo calcolo, String descrizione,
                 VentilatoreIndicatori ventilatore,
                 Map<String, String> mappaMetaDati) throws Exception {

        super(calcolo, descrizione, ventilatore, mappaMetaDati);

    }

    /**
     * patenti is a percentage and is divided by 100 before use, and no month weighting applies.
     * Example: 40% of (90000 + 10000) is 40000, and over 20 licences that gives 2000. calcolo must
     * implement IPraticheAutomobilistiche. A zero count yields Infinity or NaN.
     */
    public void formulaCA2016_01() throws Exception {

        IPraticheAutomobilistiche calcoloPratiche = (IPraticheAutomobilistiche) calcolo;

        double patenti = calcoloPratiche.getPatentiBB1();
        double Ricavi = calcolo.getRicavi().getRicavi();
        double Aggi = calcolo.getAggi().getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio();
        double NumeroPatenti = calcoloPratiche.getNumeroPatentiBB1();


        valoreCalcolato = (patenti / 100) * (Ricavi + Aggi) / NumeroPatenti;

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
