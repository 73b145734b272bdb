/*
 * Computes index KC038 as declared compensations, revenues and aggi divided by the riunito count
 * scaled by the month weighting. The result goes into the inherited valoreCalcolato field rather
 * than being returned. The overrides expose the fixed code and the default description.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IRiunito;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

public class KC038 extends Indice {

    public static final String CODICE_INDICE = "KC038";
    public static final String DESCRIZIONE_DEFAULT = "Resa del riunito";

    public KC038(Calcolo calcolo, String descrizione,
                 VentilatoreIndicatori ventilatore,
                 Map<String, String> mappaMetaDati) throws Exception {

        super(calcolo, descrizione, ventilatore, mappaMetaDati);

    }

    /**
     * calcolo must implement IRiunito, or the cast throws ClassCastException. Example: 120000 / (4
     * * 0.5) = 60000. A zero count or weighting gives Infinity or NaN from double division, not an
     * exception.
     */
    public void formulaCA2016_01() throws Exception {

        double pond = calcolo.getPonderazioneMesi();
        double CompensiRicaviAggiDichiarati = calcolo.getCompensiRicaviAggiDichiarati();
        double Riunito = ((IRiunito) calcolo).getRiunito();
        valoreCalcolato = CompensiRicaviAggiDichiarati / (Riunito * pond);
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
