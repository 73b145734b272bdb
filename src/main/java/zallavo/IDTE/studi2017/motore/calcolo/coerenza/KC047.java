/*
 * Computes index KC047, revenues per square metre of leased buildings. It takes the leasing
 * percentage of revenues plus aggi, divides it by the total leased square metres, and stores the
 * result in valoreCalcolato. The percentage and the area come through ILocazioneVenditaFabbricati.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.ILocazioneVenditaFabbricati;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

public class KC047 extends Indice {

    public static final String CODICE_INDICE = "KC047";
    public static final String DESCRIZIONE_DEFAULT = "Ricavi per metro quadro locato";

    public KC047(Calcolo calcolo, String descrizione,
                 VentilatoreIndicatori ventilatore,
                 Map<String, String> mappaMetaDati) throws Exception {

        super(calcolo, descrizione, ventilatore, mappaMetaDati);

    }

    public void formulaCA2016_01() throws Exception {

        ILocazioneVenditaFabbricati calcoloLocazioneVenditaFabbricati = (ILocazioneVenditaFabbricati) calcolo;

        double Ricavi = calcolo.getRicavi().getRicavi();
        double Aggi = calcolo.getAggi().getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio();
        double percentualeRicavi = calcoloLocazioneVenditaFabbricati.getPercentualeRicaviLocazioneFabbricati();
        double totaleMq = calcoloLocazioneVenditaFabbricati.getTotaleMqFabbricatiLocati();

        // Evaluated left to right: (80000 + 20000) * 30 = 3000000, then / 100 = 30000, then / 500
        // m² = 60. No month weighting is applied. A zero area gives Infinity or NaN rather than an
        // exception.
        valoreCalcolato = (Ricavi + Aggi) * percentualeRicavi / 100 / totaleMq;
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
