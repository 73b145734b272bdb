/*
 * Computes index KC048, revenues per presence: the percentage share of revenues plus aggi divided
 * by total presences. calcolo must implement both IPercentualeRicavi and IPresenze. Revenues are
 * fetched with a tag rather than through the untagged getRicavi() used by KC046 and KC047.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.IAggi;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.IRicavi;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPercentualeRicavi;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPresenze;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

public class KC048 extends Indice {

    /**
     * Passed to calcolo.getRicavi in formulaCA2016_01, so the revenue lookup is keyed by this tag,
     * not by CODICE_INDICE.
     */
    public static final String TAG = "KC058";  /* ATTENZIONE, KC048 in realtà è KC058 */
    public static final String CODICE_INDICE = "KC048";
    public static final String DESCRIZIONE_DEFAULT = "Ricavi per presenza";

    public KC048(Calcolo calcolo, String descrizione,
                 VentilatoreIndicatori ventilatore,
                 Map<String, String> mappaMetaDati) throws Exception {

        super(calcolo, descrizione, ventilatore, mappaMetaDati);

    }

    public void formulaCA2016_01() throws Exception {

        IPercentualeRicavi calcoloConPercentualeRicavi = (IPercentualeRicavi) calcolo;
        IPresenze calcoloConPresenze = (IPresenze) calcolo;

        IRicavi formuleRicavi = calcolo.getRicavi(TAG);
        IAggi formuleAggi = calcolo.getAggi();

        double Ricavi = formuleRicavi.getRicavi();
        double Aggi = formuleAggi.getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio();
        double percentualiRicavi = calcoloConPercentualeRicavi.getPercentualeRicavi();

        // Example: (100000 + 0) * 60 / 100 = 60000 derived revenues. With 1200 presences the index
        // is 50. No month weighting applies, and zero presences give Infinity or NaN.
        double ricaviDerivanti = (Ricavi + Aggi) * percentualiRicavi / 100;

        double numeroTotalePresenze = calcoloConPresenze.getTotalePresenze();

        valoreCalcolato = ricaviDerivanti / numeroTotalePresenze;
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
