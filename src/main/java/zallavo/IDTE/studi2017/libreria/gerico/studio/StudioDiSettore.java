package zallavo.IDTE.studi2017.libreria.gerico.studio;

import zallavo.IDTE.studi2017.libreria.gerico.studio.indicatori.Indicatore;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Built by StudioDiSettoreBuilder through package-private setters. The getters return the internal
 * lists and vectors themselves, not copies.
 */
public class StudioDiSettore {

    // campi dello studio
    private int mAnnoDecorrenza;
    /**
     * Holds 0 until setTipoReddito is called, even though only 1 or 2 can be set.
     */
    private boolean mDoppioReddito;
    private int mTipoReddito;
    private String mCodiceStudio;
    /**
     * Stays null when the builder saw no cluster; it is never an empty array.
     */
    private String[] mDescrizioniGruppiOmogenei;
    private List<Indicatore> mListaIndicatoriCoerenza;
    private List<Indicatore> mListaIndicatoriNormalita;
    private Vector<String> mVecCodiciOld;
    /**
     * Parallel to mVecCodiciOld: the new code at index i replaces the old code at index i. Both
     * are filled only through addCodiceOldNew, which keeps the two sizes equal.
     */
    private Vector<String> mVecCodiciNew;
    private String mCodiceCampoNumeroQuadriMultipli;

    /**
     * Costruttore di default
     */
    public StudioDiSettore()
    {
        mListaIndicatoriCoerenza = new ArrayList<Indicatore>();
        mListaIndicatoriNormalita = new ArrayList<Indicatore>();
        mVecCodiciOld = new Vector<String>();
        mVecCodiciNew = new Vector<String>();
    }

    /**
     * Restituisce il codice gerico dello studio
     * @return Il codice
     */
    public String getCodiceStudio() {
        return mCodiceStudio;
    }

    /**
     * Imposta il codice gerico dello studio
     * @param codiceStudio Il codice
     */
    void setCodiceStudio(String codiceStudio) {
        mCodiceStudio = codiceStudio;
    }

    /**
     * Restituisce l'anno di decorrenza dello studio
     * @return  L'anno
     */
    public int getAnnoDecorrenza() {
        return mAnnoDecorrenza;
    }

    /**
     * Imposta l'anno di decorrenza dello studio
     * @param anno  L'anno
     */
    void setAnnoDecorrenza(int anno) {
        mAnnoDecorrenza = anno;
    }

    /**
     * Restituisce un valore che indica se lo studio e' applicabile ai soggetti con doppio reddito
     * @return true se lo studio tratta soggetti con doppio reddito, false altrimenti
     */
    public boolean getDoppioReddito() {
        return mDoppioReddito;
    }

    /**
     * Imposta un valore che indica se lo studio e' applicabile ai soggetti con doppio reddito
     * @param doppioReddito true se lo studio tratta soggetti con doppio reddito, false altrimenti
     */
    void setDoppioReddito(boolean doppioReddito) {
        mDoppioReddito = doppioReddito;
    }

    /**
     * Restituisce un valore intero che indica il tipo di reddito, impresa (1) oppure professione (2),
     * a cui si applica lo studio
     * @return 1 (impresa) o 2 (professione)
     */
    public int getTipoReddito() {
        return mTipoReddito;
    }

    /**
     * Imposta un valore intero che indica il tipo di reddito, impresa (1) oppure professione (2),
     * a cui si applica lo studio
     * @param tipoReddito 1 (impresa) o 2 (professione)
     */
    void setTipoReddito(int tipoReddito) {
        // Only 1 or 2 are accepted. Any other value throws and leaves the previous type unchanged.
        if (tipoReddito >= 1 && tipoReddito <= 2) {
            mTipoReddito = tipoReddito;
        } else {
            throw new IllegalArgumentException("StudioDiSettore, valore non valido per il tipo reddito: " + tipoReddito);
        }
    }

    /**
     * Restituisce un array di stringhe che contiene le descrizioni dei gruppi omogenei contenuti nello studio.
     * @return l'array
     */
    public String[] getDescrizioniGruppiOmogenei() {
        return mDescrizioniGruppiOmogenei;
    }

    /**
     * Imposta un array di stringhe che contiene le descrizioni dei gruppi omogenei contenuti nello studio.
     * @param descrizioniGruppiOmogenei l'array
     */
    void setDescrizioniGruppiOmogenei(String[] descrizioniGruppiOmogenei) {
        mDescrizioniGruppiOmogenei = descrizioniGruppiOmogenei;
    }

    /**
     * Restituisce la lista degli indicatori di Coerenza dello studio
     * @return La lista
     */
    public List<Indicatore> getListaIndicatoriCoerenza() {
        return mListaIndicatoriCoerenza;
    }

    /**
     * Aggiunge un indicatore di Coerenza alla lista degli indicatori dello studio
     * @param indicatore L'indicatore da aggiungere
     * @return true se l'indicatore e' stato aggiunto, false altrimenti
     */
    boolean addIndicatoreCoerenza(Indicatore indicatore) {
        return mListaIndicatoriCoerenza.add(indicatore);
    }

    /**
     * Restituisce la lista degli indicatori di Normalita' dello studio
     * @return La lista
     */
    public List<Indicatore> getListaIndicatoriNormalita() {
        return mListaIndicatoriNormalita;
    }

    /**
     * Aggiunge un indicatore di Normalita' alla lista degli indicatori dello studio
     * @param indicatore L'indicatore da aggiungere
     * @return true se l'indicatore e' stato aggiunto, false altrimenti
     */
    boolean addIndicatoreNormalita(Indicatore indicatore) {
        return mListaIndicatoriNormalita.add(indicatore);
    }

    /**
     * Aggiunge un codice da sostituire ed il nuovo codice
     * @param codiceOld codice da sostituire
     * @param codiceNew nuovo valore del codice
     */
    void addCodiceOldNew(String codiceOld, String codiceNew)
    {
        mVecCodiciOld.add(codiceOld);
        mVecCodiciNew.add(codiceNew);
    }

    /**
     * Restituisce il vettore della lista dei codici da sostituire
     * @return Il vettore
     */
    public Vector<String> getVettoreCodiciOld()
    {
        return mVecCodiciOld;
    }

    /**
     * Restituisce il vettore della lista dei nuovi codici
     * @return Il vettore
     */
    public Vector<String> getVettoreCodiciNew()
    {
        return mVecCodiciNew;
    }

    /**
     * Restituisce il codice campo dello studio in cui inserire il numero di quadri di tipo QuadroMultiplo spezzati sui vari codici mod. REDDITI
     * @return codice campo
     */
    public String getCodiceCampoNumeroQuadriMultipli() {
        return mCodiceCampoNumeroQuadriMultipli;
    }

    /**
     * Imposta il codice campo dello studio in cui inserire il numero di quadri di tipo QuadroMultiplo spezzati sui vari codici mod. REDDITI
     * @param codiceCampoNumeroQuadriMultipli codice campo
     */
    void setCodiceCampoNumeroQuadriMultipli(String codiceCampoNumeroQuadriMultipli) {
        mCodiceCampoNumeroQuadriMultipli = codiceCampoNumeroQuadriMultipli;
    }
}
