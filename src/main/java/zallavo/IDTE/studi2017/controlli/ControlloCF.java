package zallavo.IDTE.studi2017.controlli;

import zallavo.IDTE.studi2017.beansModel.CodFiscModel;
import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.beansModel.NonCoerenzaException;

import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Calcola lo stato del ControlloCF rifacendosi ai dati presi da componentiModel
 */
public class ControlloCF extends GericoControllo {

    /**
     * Indexes into listaModel: the tax code comes first, the homocode flag second, in the order
     * given by the specification.
     */
    private final int CODICE_FISCALE_CAF = 0;

    private final int OMOCODICE_CAF = 1;

    /**
     * Costruttore di classe
     */
    public ControlloCF(String[] spec_ctrl, Map<String, GericoModel> componentiModel) {
        super(spec_ctrl[1], spec_ctrl[3]);

        // The specification is "type*field*field%error&fields"; the part before "%" lists the
        // models.
        StringTokenizer strTok = new StringTokenizer(spec_ctrl[0], "%");
        StringTokenizer strTok2 = new StringTokenizer(strTok.nextToken(), "*");
        strTok2.nextToken(); // pu passare via il nome del tipo controllo
        while (strTok2.hasMoreTokens()) {
            addModel(componentiModel.get(strTok2.nextToken()));
        }


        // per la gestione degli errori
        try {
            strTok2 = new StringTokenizer(strTok.nextToken(), "&");
            codiceErrore = strTok2.nextToken();
            // viene letto solo il primo campo del messaggio di errore
            StringTokenizer strTok3 = new StringTokenizer(strTok2.nextToken(), "*");
            String[] campiMsg = new String[strTok3.countTokens()];
            campiMsg[0] = strTok3.nextToken();
            this.campiMsg.add(campiMsg);


        } catch (Exception e) {
            // specifica dell'errore assente o incompleta
        }


        // Computes the outcome immediately, so both models must already be present here.
        verifica();
    }

    /**
     * Restituisce il codice del campo codice fiscale controllato, oppure null se non ci sono campi.
     */
    @Override
    public List<String> getCampiControllati() {
        if (listaModel.size() == 0) {
            return null;
        }

        List<String> v = new Vector<String>();
        v.add(listaModel.get(CODICE_FISCALE_CAF).getCode());
        return v;
    }

    /**
     * Verifica che il codice fiscale sia valido; un valore vuoto e' considerato valido
     */
    @Override
    public boolean verifica() {

        final String OMOCODICE = "0";

        CodFiscModel cfcaf = (CodFiscModel) listaModel.get(CODICE_FISCALE_CAF);
        // Any value other than "0" marks the code as a homocode.
        String valueOmo = listaModel.get(OMOCODICE_CAF).getValue();

        try {
            cfcaf.setOmoCodice(!valueOmo.equals(OMOCODICE));
        } catch (NonCoerenzaException e) {
            // ignorata: l'esito dipende solo dalla validita' del codice
        }

        // A blank value counts as valid; otherwise the model's own check decides.
        esito = cfcaf.getValue().trim().length() == 0 ? true : cfcaf.codiceValido(cfcaf.getValue());

        return esito;
    }
}
