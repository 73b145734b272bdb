/*
 * Computes index KC057, revenues plus aggi per unit of total sales surface scaled by the month
 * weighting, and stores it in valoreCalcolato. Revenues are fetched with TAG, which here has the
 * same value as CODICE_INDICE.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.IAggi;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.IRicavi;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.ISuperficieVendita;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

public class KC057 extends Indice {
    public static final String TAG = "KC057";
    public static final String CODICE_INDICE = "KC057";
    public static final String DESCRIZIONE_DEFAULT = "Resa delle superfici commerciali";

    public KC057(Calcolo calcolo, String descrizione,
                 VentilatoreIndicatori ventilatore,
                 Map<String, String> mappaMetaDati) throws Exception {

        super(calcolo, descrizione, ventilatore, mappaMetaDati);

    }

    /**
     * calcolo must implement ISuperficieVendita, or the cast throws ClassCastException before any
     * amount is read.
     */
    public void formulaCA2016_01() throws Exception {

        ISuperficieVendita calcoloConSuperficieVendita = (ISuperficieVendita) calcolo;

        IRicavi formuleRicavi = calcolo.getRicavi(TAG);
        IAggi formuleAggi = calcolo.getAggi();

        double Ricavi = formuleRicavi.getRicavi();
        double Aggi = formuleAggi.getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio();
        double superficieTotale = calcoloConSuperficieVendita.getSuperficieTotale();
        double pond = calcolo.getPonderazioneMesi();

        // Example: (190000 + 10000) / (200 * 0.5) = 2000. A zero surface or weighting gives
        // Infinity or NaN rather than an exception.
        valoreCalcolato = (Ricavi + Aggi) / (superficieTotale * pond);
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
