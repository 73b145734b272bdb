package zallavo.IDTE.studi2017.motore.calcolo.normalita;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.HashMap;

/**
 * Daily yield indicator, with no formulas of its own shown here. Its reference threshold is the
 * maximum ventile.
 */
@SuppressWarnings("serial")
public class RendGiorImprNE extends IndiceNormalitaNE {

    /**
     * Costruttore della classe.
     * 
     * @param calcolo Oggetto di tipo Calcolo.
     * @param nomeClasseIndice Classe dell'indice.
     * @param descrizione Descrizione indice.
     * @param ventilatoreIndicatori Ventilatore degli indicatori di normalita'.
     * @param coeffMR Coefficiente di maggior ricavo.
     * @param sommaParzialeMaggiorRicavi Somma parziale dei maggiori ricavi calcolati.
     * @param mappaMetaDati Mappa dei metadati.
     * @throws Exception Java generica.
     */
    public RendGiorImprNE(final Calcolo calcolo,
            final String nomeClasseIndice,
            final String descrizione,
            final VentilatoreIndicatori ventilatoreIndicatori,
            final double coeffMR,
            final double sommaParzialeMaggiorRicavi,
            final HashMap<String, String> mappaMetaDati)
            throws Exception
    {
        super(calcolo, nomeClasseIndice, descrizione, ventilatoreIndicatori, coeffMR, sommaParzialeMaggiorRicavi, mappaMetaDati);

        // The upper ventile bound is used as the reference threshold.
        this.sogliaRiferimento = super.massimoSogliaVentile;
    }

    /**
     * Codice dell'indice.
     */
    public static final String CODICE_INDICE = "KN084";

    /**
     * Codice dell'indice per il ricalcolo.
     */
    public static final String CODICE_INDICE_RICALCOLO = "KR084";

    /**
     * Descrizione di default dell'indice.
     */
    public static final String DESCRIZIONE_DEFAULT = "Rendimento giornaliero";
    /**
     * @return Descrizione di default dell'indice.
     */
    @Override
    String getDescrizioneDefault() {
        return DESCRIZIONE_DEFAULT;
    }

    /**
     * @return codice indice
     */
    @Override
    public String getIdIndice() {
        return CODICE_INDICE;
    }
}
