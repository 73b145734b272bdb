/*
 * Maps a study code and income type to a "mattone" string, then asks a section object for a
 * numeric value computed from that mattone and the position data. The subclass builds the lookup
 * map once, through caricaMappaInfo during construction, usually by calling put or put2. Each
 * public getter follows the same path. It reads "CodiceStudio" and "TipRedd" from the position,
 * picks the matching MattoneInfo, creates the section through the factory and returns that
 * section's getValore result.
 */
package zallavo.IDTE.studi2017.libreria.gerico.numeroaddetti.quadropersonale;

import zallavo.IDTE.studi2017.libreria.gerico.numeroaddetti.quadropersonale.sezioni.AbstractSezioniFactory;
import zallavo.IDTE.studi2017.libreria.gerico.numeroaddetti.quadropersonale.sezioni.SezionePersonale;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public abstract class MattoneUtil {

    /**
     * Pairs an income-type key with its mattone; put stores the key "0", while put2 stores "1" and
     * "2".
     */
    public static class MattoneInfo {
        String tipoReddito;
        String mattone;

        public MattoneInfo(String tipoReddito, String mattone) {
            this.tipoReddito = tipoReddito;
            this.mattone = mattone;
        }
    }

    /**
     * Study code to its entries in insertion order; get relies on this order both for its
     * null-type fallback and for the first-match rule.
     */
    protected Map<String, List<MattoneInfo>> mMappaInfo;
    protected AbstractSezioniFactory mSezioniFactory;

    public MattoneUtil(AbstractSezioniFactory sezioniFactory) {
        mSezioniFactory = sezioniFactory;
        // Runs while the superclass constructor is still executing, so a subclass implementation
        // cannot rely on its own instance fields being initialised yet.
        mMappaInfo = caricaMappaInfo();
    }

    protected abstract Map<String, List<MattoneInfo>> caricaMappaInfo();

    protected Map<String, List<MattoneInfo>> getMappaInfo() {
        return mMappaInfo;
    }

    /**
     * When no entry matches the position, the mattone is null and is still passed to the section,
     * which decides how to handle it.
     */
    public final double getDipendenti(String codiceStudio, Hashtable<String, String> posizione) throws Exception {
        // La sezione Dipendenti+PrimiTre ha un mattone unico
        String mattone = individuaMattone(posizione);
        SezionePersonale sezione = mSezioniFactory.creaDipendenti();
        double valore = sezione.getValore(mattone, posizione);
        return valore;
    }

    /**
     * Same lookup as getDipendenti; only the section produced by the factory differs, and likewise
     * for the getters below.
     */
    public final double getCoCoCoPrev(String codiceStudio, Hashtable<String, String> posizione) throws Exception {
        // La sezione CoCoCoPrev ha un mattone unico
        String mattone = individuaMattone(posizione);
        SezionePersonale sezione = mSezioniFactory.creaCoCoCoPrev();
        double valore = sezione.getValore(mattone, posizione);
        return valore;
    }

    public final double getCollaboratoriImpresaFamiliare(String codiceStudio, Hashtable<String, String> posizione) throws Exception {
        // La sezione CollImpresaFam ha un mattone unico
        String mattone = individuaMattone(posizione);
        SezionePersonale sezione = mSezioniFactory.creaCollaboratoriImpresaFamiliare();
        double valore = sezione.getValore(mattone, posizione);
        return valore;
    }

    public final double getFamiliariDiversi(String codiceStudio, Hashtable<String, String> posizione) throws Exception {
        // La sezione FamDiversi ha un mattone unico
        String mattone = individuaMattone(posizione);
        SezionePersonale sezione = mSezioniFactory.creaFamiliariDiversi();
        double valore = sezione.getValore(mattone, posizione);
        return valore;
    }

    public final double getAssociatiPartecipazione(String codiceStudio, Hashtable<String, String> posizione) throws Exception {
        // La sezione AssocInPartecipaz ha un mattone unico
        String mattone = individuaMattone(posizione);
        SezionePersonale sezione = mSezioniFactory.creaAssociatiPartecipazione();
        double valore = sezione.getValore(mattone, posizione);
        return valore;
    }

    public final double getSociAmministratori(String codiceStudio, Hashtable<String, String> posizione) throws Exception {
        // La sezione SociAmminist ha un mattone unico
        String mattone = individuaMattone(posizione);
        SezionePersonale sezione = mSezioniFactory.creaSociAmministratori();
        double valore = sezione.getValore(mattone, posizione);
        return valore;
    }

    public final double getSociNonAmministratori(String codiceStudio, Hashtable<String, String> posizione) throws Exception {
        // La sezione SociNonAmminist ha un mattone unico
        String mattone = individuaMattone(posizione);
        SezionePersonale sezione = mSezioniFactory.creaSociNonAmministratori();
        double valore = sezione.getValore(mattone, posizione);
        return valore;
    }

    public final double getAmministratoriNonSoci(String codiceStudio, Hashtable<String, String> posizione) throws Exception {
        // La sezione AmministrNonSoci ha un mattone unico
        String mattone = individuaMattone(posizione);
        SezionePersonale sezione = mSezioniFactory.creaAmministratoriNonSoci();
        double valore = sezione.getValore(mattone, posizione);
        return valore;
    }

    public final double getSociOAssociati(String codiceStudio, Hashtable<String, String> posizione) throws Exception {
        // La sezione SociAssociati ha un mattone unico
        String mattone = individuaMattone(posizione);
        SezionePersonale sezione = mSezioniFactory.creaSociOAssociati();
        double valore = sezione.getValore(mattone, posizione);
        return valore;
    }

    /**
     * Returns null when the study code has no entries or no entry has the requested income type.
     */
    private String individuaMattone(Map<String, String> posizione) {
        String codiceStudio = posizione.get("CodiceStudio");
        String tipoReddito = posizione.get("TipRedd");
        String mattone = null;
        MattoneInfo mattoneInfo = get(codiceStudio, tipoReddito);
        if (mattoneInfo != null) {
            mattone = mattoneInfo.mattone;
        }
        return mattone;
    }

    /**
     * For example, after put2(map, "S", "A", "B") the list is [("1","A"), ("2","B")]. TipRedd "2"
     * gives "B", a missing TipRedd gives "A", and "0" gives null. After put(map, "T", "C"), a
     * missing TipRedd gives "C", but "1" gives null.
     */
    private MattoneInfo get(String codiceStudio, String tipoReddito) {
        List<MattoneInfo> lista = getMappaInfo().get(codiceStudio);
        if (lista != null) {
            // The lists filled by put are created only when an entry is added, so a list obtained
            // that way is never empty here.
            if (tipoReddito == null) {
                // Senza tipo reddito si utilizza il primo elemento
                return lista.get(0);
            }
            // A linear scan that returns the first match, so when a key was added twice the
            // earlier entry wins.
            for (MattoneInfo info : lista) {
                if (info.tipoReddito.equals(tipoReddito)) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Registers a single mattone under key "0"; a lookup finds it only when TipRedd is absent or
     * equals "0".
     */
    protected void put(Map<String, List<MattoneInfo>> mappaInfo, String codiceStudio, String mattone) {
        put(mappaInfo, codiceStudio, "0", mattone);
    }

    /**
     * Registers two mattoni for the same study, one for income type "1" and one for "2", in that
     * order, so mattone1 is also the fallback when TipRedd is absent.
     */
    protected void put2(Map<String, List<MattoneInfo>> mappaInfo, String codiceStudio, String mattone1, String mattone2) {
        put(mappaInfo, codiceStudio, "1", mattone1);
        put(mappaInfo, codiceStudio, "2", mattone2);
    }

    /**
     * Creates the study's list on first use and appends without checking for duplicates.
     */
    private void put(Map<String, List<MattoneInfo>> mappaInfo, String codiceStudio, String tipoReddito, String mattone) {
        List<MattoneInfo> lista = mappaInfo.get(codiceStudio);
        if (lista == null) {
            lista = new ArrayList<MattoneInfo>();
            mappaInfo.put(codiceStudio, lista);
        }
        MattoneInfo mattoneInfo = new MattoneInfo(tipoReddito, mattone);
        lista.add(mattoneInfo);
    }
}
