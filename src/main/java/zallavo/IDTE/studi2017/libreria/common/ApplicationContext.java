package zallavo.IDTE.studi2017.libreria.common;

import zallavo.IDTE.studi2017.libreria.beans.ProprietaControlloBean;
import zallavo.IDTE.studi2017.libreria.gerico.Applicazioni;
import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.libreria.gerico.filtri.Filtro;
import zallavo.IDTE.studi2017.libreria.gerico.filtri.TipologieFiltri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gestisce i dati a run-time.<br>
 * Gestisce il valore della proprieta' nome applicazione.<br>
 * Gestisce la mappa delle tipologie di filtri utilizzati in un determinato momento durante l'esecuzione dell'applicazione.<br>
 * Gestisce una mappa chiave/valore di proprieta' testuali put/get.
 */
public class ApplicationContext implements GericoConstants {

    /**
     * Chiave per recuperare il titolo della finestra.
     */
    public static final String NOME_PROPRIETA_TITOLO_FINESTRA = "zallavo.IDPC.studi.gerico.nomeproprieta.titolofinestra";
    /**
     * Chiave per recuperare il valore di REA_CODICE_FORNITURA.
     */
    public static final String NOME_PROPRIETA_REC_A_CODICE_FORNITURA = "zallavo.IDTE.studi.gerico.nomeproprieta.reacodicefornitura";
    /**
     * Chiave per recuperare il valore di REA_VERSIONE.
     */
    public static final String NOME_PROPRIETA_REC_A_VERSIONE = "zallavo.IDTE.studi.gerico.nomeproprieta.recaversione";
    /**
     * Chiave per recuperare il valore di REC_A_DATA_VERSIONE.
     */
    public static final String NOME_PROPRIETA_REC_A_DATA_VERSIONE = "zallavo.IDTE.studi.gerico.nomeproprieta.recadataversione";
    /**
     * Chiave per recuperare il valore del Flag di Controllo
     */
    public static final String NOME_PROPRIETA_REC_A_FLAG_CONTROLLO = "zallavo.IDTE.studi.gerico.nomeproprieta.recaflagcontrollo";
    /**
     * Chiave per recuperare il valore del Flag Internet
     */
    public static final String NOME_PROPRIETA_REC_A_FLAG_INTERNET = "zallavo.IDTE.studi.gerico.nomeproprieta.regaflaginternet";
    /**
     * Chiave per recuperare il valore di REC_A_FLAG_COMPILAZIONE
     */
    public static final String NOME_PROPRIETA_REC_A_FLAG_COMPILAZIONE = "zallavo.IDTE.studi.gerico.nomeproprieta.recaflagcompilazione";
    /**
     * Chiave per stabilire se il bottone Trasferimento e' attivo o no.
     */
    public static final String NOME_PROPRIETA_TRASFERIMENTO_ATTIVO = "zallavo.IDTE.studi.gerico.nomeproprieta.trasferimentoattivo";
    /**
     * Chiave per stabilire se il bottone Calcolo e' attivo o no.
     */
    public static final String NOME_PROPRIETA_CALCOLO_ATTIVO = "zallavo.IDTE.studi.gerico.nomeproprieta.calcoloattivo";
    /**
     * Chiave per stabilire se il bottone Stampa e' attivo o no.
     */
    public static final String NOME_PROPRIETA_STAMPA_ATTIVA = "zallavo.IDTE.studi.gerico.nomeproprieta.stampaattiva";
    /**
     * Valore associato alla proprieta' attiva (nel caso del calcolo/stampa/trasferimento).
     */
    public static final String PROPRIETA_ATTIVA_TRUE = "zallavo.IDTE.studi.gerico.nomeproprieta.attiva.true";
    /**
     * Valore associato alla proprieta’ disattiva (nel caso del calcolo/stampa/trasferimento).
     */
    public static final String PROPRIETA_ATTIVA_FALSE = "zallavo.IDTE.studi.gerico.nomeproprieta.attiva.false";
    /**
     * Applicazione software che sta utilizzando GeRiCo.
     */
    private static Applicazioni nomeApplicazione;
    /**
     * Voce per voce (quadri e righi) è presente il codice controllo, il «livello di gravita»’ e la tipologia del controllo.
     */
    private static Map<String, ProprietaControlloBean> mappaProprietaControlli;
    /**
     * Rappresenta la mappa contenente le liste di filtri
     */
    private static Map<TipologieFiltri, List<Filtro>> mappaFiltri = new HashMap<TipologieFiltri, List<Filtro>>();
    /**
     * Mappa delle proprieta'.
     */
    private static Map<String, String> mappaProprieta = new HashMap<String, String>();

    /**
     * All state in this class is static, so it is shared by the whole JVM. This value is null
     * until setNomeApplicazione is called.
     */
    public static Applicazioni getNomeApplicazione() {
        return nomeApplicazione;
    }

    /**
     * Setta il nome della applicazione software che sta utilizzando GeRiCo.
     * @param nomeApplicazione  nome dell'applicazione software
     */
    public static void setNomeApplicazione(Applicazioni nomeApplicazione) {
        ApplicationContext.nomeApplicazione = nomeApplicazione;
    }

    public static Map<String, ProprietaControlloBean> getMappaProprietaControlli() {
        // Returns the stored map itself, not a copy. It is null until setMappaProprietaControlli
        // has been called.
        return mappaProprietaControlli;
    }

    @SuppressWarnings("javadoc")
    public static void setMappaProprietaControlli(Map<String, ProprietaControlloBean> mapProprietaControlli) {
        // Keeps the caller's reference, so later changes the caller makes to that map show up
        // here.
        mappaProprietaControlli = mapProprietaControlli;
    }

    /**
     * Restituisce una lista di filtri valida per la tipologia passata come argomento.
     * @param  tipologiaFiltro una tipologia di filtro esistente
     * @return <br>null: non e' mai stato aggiunto alcun filtro di quella tipologia
     *         <br>Lista di filtri
     */
    public static List<Filtro> getListaFiltri(TipologieFiltri tipologiaFiltro) {

        // Returns the live list, so adding to it changes the context. Returns null for a type that
        // never had a filter added.
        List<Filtro> listaFiltri = mappaFiltri.get(tipologiaFiltro);
        return listaFiltri;
    }

    /**
     * Crea una lista di filtri per una tipologia se non esiste e
     * aggiunge il filtro alla lista annessa alla tipologia.
     * @param tipologiaFiltro   esistente
     * @param filtro            Filtro da aggiungere nella lista
     */
    public static void addFiltro(TipologieFiltri tipologiaFiltro, Filtro filtro) {

        List<Filtro> listaFiltri = null;
        // An existing type reuses its list. A new type gets a fresh list that the put below
        // registers. Null filters are accepted and stored.
        if (mappaFiltri.containsKey(tipologiaFiltro)) {
            listaFiltri = getListaFiltri(tipologiaFiltro);
        } else {
            listaFiltri = new ArrayList<Filtro>();
        }
        listaFiltri.add(filtro);
        mappaFiltri.put(tipologiaFiltro, listaFiltri);
    }

    /**
     * Toglie tutti i filtri.
     */
    public static void clearFiltri() {
        // Removes every type. Lists handed out earlier keep their filters but are no longer
        // reachable from here.
        mappaFiltri.clear();
    }

    /**
     * Inserisce proprieta' in table hash.<br>
     * La chiave e', ad esempio, <code>NOME_PROPRIETA_TITOLO_FINESTRA</code>, oppure
     * <code>NOME_PROPRIETA_CALCOLO_ATTIVO</code>, oppure
     * <code>NOME_PROPRIETA_REC_A_VERSIONE</code>, e il valore e', ad esempio,
     * <code>PROPRIETA_ATTIVA_TRUE</code>.
     *
     * @param nomeProprieta chiave della proprieta'
     * @param proprieta valore che la chiave assume
     * @throws NullPointerException se la chiave o la proprieta' sono nulle
     * @throws IllegalArgumentException se la chiave e' una stringa vuota
     */
    public static void setProprieta(String nomeProprieta, String proprieta) {
        // The key is checked before the value, so a call with both null reports the key error. An
        // existing key is overwritten.
        verificaChiave(nomeProprieta);
        if (proprieta == null)
            throw new NullPointerException("La proprieta' non puo' assumere valore null");
        mappaProprieta.put(nomeProprieta, proprieta);
    }

    /**
     * Recupera una proprieta' data la chiave che la identifica.
     * @param nomeProprieta chiave, ad esempio NOME_PROPRIETA_REC_A_VERSIONE
     * @return proprieta
     */
    public static String getProprieta(String nomeProprieta) {
        // The same key rules apply when reading. An unknown key gives null, not an exception.
        verificaChiave(nomeProprieta);
        String value = mappaProprieta.get(nomeProprieta);
        return value;
    }

    /**
     * Verifica che la chiave passata sia lecita.
     * @param key stringa ammissibile
     * @throws NullPointerException se key e' nulla
     * @throws IllegalArgumentException se key e' una stringa vuota
     */
    private static void verificaChiave(String key) {
        if (key == null)
            throw new NullPointerException("La chiave non puo' assumere valore null");
        // Only the exact empty string is rejected. A key made only of spaces is accepted.
        if (key.equals(""))
            throw new IllegalArgumentException("La chiave non puo' essere una stringa vuota");
    }

    /**
     * Imposta le proprieta' generali alla versione corrente, 2017.
     */
    public static void impostaProprietaGenerali() {
        // Each call overwrites any earlier value for these keys, so running it again resets them.
        setProprieta(NOME_PROPRIETA_REC_A_CODICE_FORNITURA, "GER17");
        setProprieta(NOME_PROPRIETA_REC_A_VERSIONE, "010000");
        setProprieta(NOME_PROPRIETA_REC_A_DATA_VERSIONE, "04042017");
        setProprieta(NOME_PROPRIETA_REC_A_FLAG_CONTROLLO, "1");
        setProprieta(NOME_PROPRIETA_REC_A_FLAG_INTERNET, "1");
        setProprieta(NOME_PROPRIETA_REC_A_FLAG_COMPILAZIONE, "0");
    }

    /**
     * Imposta le proprieta' di quando Studi di Settore e' usato in modalita' interattiva
     */
    public static void impostaProprietaInterattivo() {
        // The year is concatenated as a number, giving the title "GE.RI.CO. Applicazione Studi di
        // Settore 2017".
        setProprieta(NOME_PROPRIETA_TITOLO_FINESTRA, "GE.RI.CO. Applicazione Studi di Settore " + 2017);
        setProprieta(NOME_PROPRIETA_CALCOLO_ATTIVO, PROPRIETA_ATTIVA_TRUE);
        setProprieta(NOME_PROPRIETA_TRASFERIMENTO_ATTIVO, PROPRIETA_ATTIVA_TRUE);
        setProprieta(NOME_PROPRIETA_STAMPA_ATTIVA, PROPRIETA_ATTIVA_TRUE);
    }
}
