/*
 * Checks that the region selected in a combo box matches the region of the municipality given by a
 * cadastral code. The constructor reads the codes from the gentr resource and resolves each one to
 * a province abbreviation and a region name through three loader classes. It keeps two tables,
 * code to province and province to region. It then parses the control specification to attach the
 * models, first the cadastral code and then the region combo box, along with the error code and
 * message fields. verifica reads both models in that order and both tables.
 */
package zallavo.IDTE.studi2017.controlli;

import zallavo.IDTE.studi2017.beansModel.CodiceCatastaleModel3;
import zallavo.IDTE.studi2017.beansModel.ComboBoxFile;
import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.beansModel.NonCoerenzaException;
import zallavo.IDTE.studi2017.motore.modelEntity.CalcoloSet;
import zallavo.IDTE.studi2017.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2017.resources.caricamento.territorialita.CaricatoreComuneProvinciaRegione;
import zallavo.IDTE.studi2017.resources.caricamento.territorialita.CaricatoreProvinciaCodiceSigla;
import zallavo.IDTE.studi2017.resources.caricamento.territorialita.CaricatoreRegioneCodiceNome;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 *
 * Calcola lo stato del ControlloComuneRegione rifacendosi ai dati presi da componentiModel
 *
 */
public class ControlloComuneRegione extends GericoControllo {


    /**
     * Cadastral code to province abbreviation, filled once in the constructor and read by
     * verifica.
     */
    private Hashtable<String, String> htComuneProvincia = new Hashtable<String, String>();

    /**
     * Province abbreviation to upper-case region name.
     */
    private Hashtable<String, String> htProvinciaRegione = new Hashtable<String, String>();

    /**
     * Combo label that passes only when no municipality is entered.
     */
    private static final String REGIONE_NON_INDICATA = "NON INDICATO";

    public ControlloComuneRegione(String[] spec_ctrl, Map<String, GericoModel> componentiModel)
            throws NonCoerenzaException {
        super(spec_ctrl[1], spec_ctrl[3]);

        // Popolo un vettore con i comuni della risorsa "GENTR"
        Vector<String> listaRigheCodiciCatastali =
                CalcoloSet.leggi("/zallavo/IDTE/studi2017/risorse/dati/gentr.txt");


        // Holds the fourth '*'-separated field of each gentr row, trimmed; a row with fewer than
        // four fields throws ArrayIndexOutOfBoundsException out of the constructor.
        List<String> listaCodiciCatastali = new Vector<String>();
        String[] tokens = null;
        for (String riga : listaRigheCodiciCatastali) {
            tokens = riga.split("\\*");
            listaCodiciCatastali.add(tokens[3].trim());
        }

        // OTTENGO LE MAPPE PER IL CODICE PROVINCIA E REGIONE
        CaricatoreComuneProvinciaRegione caricatoreComuneProvinciaRegione = null;
        CaricatoreProvinciaCodiceSigla caricatoreProvinciaCodiceSigla = null;
        try {
            caricatoreComuneProvinciaRegione = new CaricatoreComuneProvinciaRegione();
            caricatoreProvinciaCodiceSigla = new CaricatoreProvinciaCodiceSigla();
        } catch (CaricatoreRisorsaException e) {
            // A loading failure of either table leaves the constructor as its declared
            // NonCoerenzaException, so no half-built control is returned.
            throw new NonCoerenzaException(
                    "Eccezione IO nel caricamento delle hashtable provincia e regione per il ControlloComuneRegione");
        }


        // OTTENGO LA MAPPA DEI NOMI DELLE REGIONI
        CaricatoreRegioneCodiceNome caricatoreRegioneCodiceNome = new CaricatoreRegioneCodiceNome();

        String codiceProvincia = null;
        String codiceRegione = null;
        String siglaProvincia = null;
        String nomeRegione = null;

        // Per ogni codice catastale registro:
        // la sigla provincia corrispondente (es.: BA)
        // e, per la sigla provincia, il nome regione (es.: PUGLIA)
        for (String codiceCatastale : listaCodiciCatastali) {
            codiceProvincia = caricatoreComuneProvinciaRegione.getCodiceProvincia(codiceCatastale);
            codiceRegione = caricatoreComuneProvinciaRegione.getCodiceRegione(codiceCatastale);


            siglaProvincia = caricatoreProvinciaCodiceSigla.getSiglaProvincia(codiceProvincia);
            // Region names are stored upper case, though verifica compares them ignoring case
            // anyway.
            nomeRegione = caricatoreRegioneCodiceNome.getNomeRegioneDaCodice(codiceRegione).toUpperCase();


            htComuneProvincia.put(codiceCatastale, siglaProvincia);
            // Each municipality of a province writes this key again, so the value from the last
            // one processed remains.
            htProvinciaRegione.put(siglaProvincia, nomeRegione);
        }


        // analisi e costruzione
        StringTokenizer strTok = new StringTokenizer(spec_ctrl[0], "%");
        // Specification format: before '%' is a '*'-separated list whose first token is the
        // control type and whose other tokens are model codes; after '%' is an error code followed
        // by message field groups split by '&', each group split by '*'.
        StringTokenizer strTok2 = new StringTokenizer(strTok.nextToken(), "*");
        strTok2.nextToken(); // pu passare via il nome del tipo controllo
        while (strTok2.hasMoreTokens()) {
            addModel(componentiModel.get(strTok2.nextToken()));
        }


        // per la gestione degli errori
        try {
            // If the '%' part is missing, nextToken throws and the control keeps no error code or
            // message fields.
            strTok2 = new StringTokenizer(strTok.nextToken(), "&");
            codiceErrore = strTok2.nextToken();


            while (strTok2.hasMoreTokens()) {
                strTok = new StringTokenizer(strTok2.nextToken(), "*");
                // Each group becomes one String array holding all its fields, added to campiMsg in
                // order.
                String[] campiMsg = new String[strTok.countTokens()];
                int size = campiMsg.length;
                for (int j = 0; j < size; j++) {
                    campiMsg[j] = strTok.nextToken();
                }
                this.campiMsg.add(campiMsg);
            }


        } catch (Exception e) {
            // specifica dell'errore assente o incompleta
        }


    } // fine costruttore


    @Override
    public boolean verifica() {
        // Reset on every call so a previous pass cannot carry into this one.
        esito = false;

        CodiceCatastaleModel3 codiceComuneModel = (CodiceCatastaleModel3) listaModel.get(0);
        String comune = codiceComuneModel.getFormattedValue();
        String regioneDaComune = "";
        // When the formatted code is four blanks, the lookup is skipped and regioneDaComune stays
        // empty.
        if (!comune.equals("    ")) {
            String provinciaDaComune = htComuneProvincia.get(comune);
            // An unknown cadastral code gives no province and no region, so the check fails.
            regioneDaComune = provinciaDaComune == null ? null : htProvinciaRegione.get(provinciaDaComune);
        }

        ComboBoxFile regioneModel = (ComboBoxFile) listaModel.get(1);
        String regione = (String) regioneModel.getSelectedItem();
        // Keeps the text after the first '-': '16 - PUGLIA' becomes 'PUGLIA'; with no '-', indexOf
        // returns -1 and the whole label is kept.
        regione = regione.substring(regione.indexOf("-") + 1).trim();


        // && binds before ||: the check passes on a case-insensitive name match, or when no
        // municipality was entered and NON INDICATO is selected; a null region never matches.
        if (regione.equalsIgnoreCase(regioneDaComune)
                || "".equals(regioneDaComune) && regione.equalsIgnoreCase(REGIONE_NON_INDICATA)) {
            esito = true;
        }
        return esito;
    } // fine verifica
}
