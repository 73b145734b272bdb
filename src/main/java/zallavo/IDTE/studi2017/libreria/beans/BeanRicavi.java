/*
 * Holds the codes of four model fields, a minimum and an estimated revenue plus the Ricalc
 * counterpart of each, without the revenue values themselves. The constructor fills all four codes
 * at once, and each getter and setter pair reads or replaces one of them.
 */
package zallavo.IDTE.studi2017.libreria.beans;

/**
 * Rappresenta quattro campi del modello che contengono i ricavi minimi e stimati.
 * <br>Non contiene i valori.
 */
public class BeanRicavi {

    /**
     * Only field codes are stored, and nothing checks them, so null or empty codes are kept
     * exactly as given.
     */
    private String codiceCampoRicavoMinimo;
    private String codiceCampoRicavoStimato;
    private String codiceCampoRicavoMinimoRicalc;
    private String codiceCampoRicavoStimatoRicalc;

    /**
     * All four parameters are Strings, so passing them out of order still compiles; the order is
     * minimum, estimated, minimum Ricalc, estimated Ricalc.
     */
    public BeanRicavi(String codiceCampoRicavoMinimo, String codiceCampoRicavoStimato, String codiceCampoRicavoMinimoRicalc, String codiceCampoRicavoStimatoRicalc) {
        super();
        this.codiceCampoRicavoMinimo = codiceCampoRicavoMinimo;
        this.codiceCampoRicavoStimato = codiceCampoRicavoStimato;
        this.codiceCampoRicavoMinimoRicalc = codiceCampoRicavoMinimoRicalc;
        this.codiceCampoRicavoStimatoRicalc = codiceCampoRicavoStimatoRicalc;
    }

    public String getCodiceCampoRicavoMinimo() {
        return codiceCampoRicavoMinimo;
    }

    /**
     * Setters make instances mutable, so any holder of a shared instance sees a replaced code.
     */
    public void setCodiceCampoRicavoMinimo(String codiceCampoRicavoMinimo) {
        this.codiceCampoRicavoMinimo = codiceCampoRicavoMinimo;
    }

    public String getCodiceCampoRicavoStimato() {
        return codiceCampoRicavoStimato;
    }

    public void setCodiceCampoRicavoStimato(String codiceCampoRicavoStimato) {
        this.codiceCampoRicavoStimato = codiceCampoRicavoStimato;
    }

    public String getCodiceCampoRicavoMinimoRicalc() {
        return codiceCampoRicavoMinimoRicalc;
    }

    public void setCodiceCampoRicavoMinimoRicalc(String codiceCampoRicavoMinimoRicalc) {
        this.codiceCampoRicavoMinimoRicalc = codiceCampoRicavoMinimoRicalc;
    }

    public String getCodiceCampoRicavoStimatoRicalc() {
        return codiceCampoRicavoStimatoRicalc;
    }

    public void setCodiceCampoRicavoStimatoRicalc(String codiceCampoRicavoStimatoRicalc) {
        this.codiceCampoRicavoStimatoRicalc = codiceCampoRicavoStimatoRicalc;
    }
}
