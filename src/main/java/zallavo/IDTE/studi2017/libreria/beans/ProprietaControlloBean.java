/*
 * Carries the fixed properties of one check: error code, message, owning application, check type
 * and severity. All five are set in the constructor and only read afterwards, and
 * ApplicationContext keeps instances in a map keyed by String.
 */
package zallavo.IDTE.studi2017.libreria.beans;

import zallavo.IDTE.studi2017.libreria.gerico.Applicazioni;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieControlli;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieGravita;

public class ProprietaControlloBean {

    private String codiceErrore;
    private String messaggio;
    private Applicazioni nomeSoftware;
    private TipologieControlli tipologia;
    private TipologieGravita gravita;

    /**
     * No argument is validated, so a null code or enum passes through and only shows up when a
     * getter's result is used.
     */
    public ProprietaControlloBean(String codiceErrore, String messaggio,
                    Applicazioni nomeSoftware,
                    TipologieControlli tipologia, TipologieGravita gravita) {
        this.codiceErrore = codiceErrore;
        this.messaggio = messaggio;
        this.nomeSoftware = nomeSoftware;
        this.tipologia = tipologia;
        this.gravita = gravita;
    }

    public String getCodiceErrore() {
        return codiceErrore;
    }

    public String getMessaggio() {
        return messaggio;
    }

    public Applicazioni getNomeSoftware() {
        return nomeSoftware;
    }

    public TipologieControlli getTipologia() {
        return tipologia;
    }

    public TipologieGravita getGravita() {
        return gravita;
    }
}
