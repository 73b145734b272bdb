/*
 * Holds one index's figures and flags as text and turns them into the strings a report shows.
 * Numeric setters parse their input with Double.parseDouble, and most of them divide by 100 before
 * storing. The RF values are stored as given and divided only when read. setEsitoCalcoloIndice
 * reads codiceIndice and the calcolabile, coerente, indeterminato and applicabile flags to pick an
 * outcome label, and it can overwrite the stored value and thresholds with "-". A dichiarato
 * instance owns a second ricalcolatoW instance of the same class, so one object carries both the
 * declared and the recalculated copy of the index.
 */
package zallavo.IDPC.v1.pdf.datamodel;

import zallavo.IDPC.v1.pdf.stampasdsxml.common.Utility;

public class FakeIndiceGerico {

    private String nome;
    private String codiceIndice;
    private String descrizione;
    private boolean calcolabile;
    private boolean coerente;
    private boolean indeterminato;
    private boolean applicabile;
    private String flagApplicazione;
    /**
     * Set only by the constructor, and only for a dichiarato instance; otherwise it stays null.
     */
    private FakeIndiceGerico stessoIndiceRicalcolato;
    private  TIPO_DATO_ANALIZZATO provenienzaDatiContenuti;
    private String valoreCalcolato;
    private String segno;
    /**
     * These three fields have package access, so code in this package can write them directly
     * without the division by 100 in the setters.
     */
    String sogliaMassima;
    String sogliaMinima;
    String segnoSogliaMinima;
    private String valoreRiferimento;
    private String maggioriRicavi;
    private boolean maggiorRicavoPresente;
    /**
     * The three RF fields default to "-", which isIndiceConRf and the RF getters treat as "no
     * value".
     */
    private String valoreCalcolatoRF;
    private String valoreRiferimentoRF;
    private String calcolabilitaRF;
    private String consumi;
    private String esitoCalcoloIndice;
    private Utility utility;

    /**
     * Every field gets a non-null default, so the getters and the string comparisons work on a
     * fresh object. A null tipo throws NullPointerException at tipo.equals.
     */
    public FakeIndiceGerico(TIPO_DATO_ANALIZZATO tipo) {

        this.nome = "";
        this.codiceIndice = "";
        this.descrizione = "";
        this.calcolabile = true;
        this.coerente = true;
        this.indeterminato=false;
        this.applicabile=true;
        this.valoreRiferimento = "0";
        this.flagApplicazione = "0";
        this.stessoIndiceRicalcolato=null;
        this.provenienzaDatiContenuti=null;
        this.valoreCalcolato = "0";
        this.segno = "";
        this.sogliaMassima="0";
        this.sogliaMinima="0";
        this.segnoSogliaMinima="";
        this.maggioriRicavi="0";
        this.maggiorRicavoPresente=false;
        this.valoreCalcolatoRF = "-";
        this.valoreRiferimentoRF = "-";
        this.calcolabilitaRF = "-";
        this.consumi="0";
        this.esitoCalcoloIndice = "";
        this.utility=new Utility();

        this.setProvenienzaDatiContenuti(tipo);

        // The nested copy is built with ricalcolatoW, which does not match dichiarato, so it
        // creates no further copy and the nesting stops at one level.
        if (tipo.equals(TIPO_DATO_ANALIZZATO.dichiarato))
            this.stessoIndiceRicalcolato = new FakeIndiceGerico(TIPO_DATO_ANALIZZATO.ricalcolatoW);

    }

    public String getValoreRiferimento() {
        return valoreRiferimento;
    }

    /**
     * Scales by 100, so "1234" is stored as "12.34". Unlike the threshold setters, there is no "-"
     * case: any text that does not parse throws NumberFormatException.
     */
    public void setValoreRiferimento(String valoreRiferimento) {
        double d=(Double.parseDouble(valoreRiferimento))/100;
        this.valoreRiferimento=Double.toString(d);
    }


    public String getFlagApplicazione() {
        return flagApplicazione;
    }

    /**
     * Only normalises the number and does not divide, so "1" becomes "1.0".
     */
    public void setFlagApplicazione(String flagApplicazione) {
        double d= Double.parseDouble(flagApplicazione);


        this.flagApplicazione = Double.toString(d);
    }



    public String getMaggioriRicavi() {
        return maggioriRicavi;
    }

    /**
     * Normalises without scaling, so "500" is stored as "500.0". The no-argument
     * setMaggiorRicavoPresente reads this stored value.
     */
    public void setMaggioriRicavi(String maggioriRicavi) {

        maggioriRicavi= Double.toString(Double.parseDouble(maggioriRicavi));
        this.maggioriRicavi = maggioriRicavi;
    }

    public boolean isMaggiorRicavoPresente() {
        return maggiorRicavoPresente;
    }

    public void setMaggiorRicavoPresente(boolean maggiorRicavoPresente) {
        this.maggiorRicavoPresente = maggiorRicavoPresente;
    }

    /**
     * This compares the stored value numerically, so both the constructor default "0" and the
     * "0.0" stored by setMaggioriRicavi read as absent.
     */
    public void setMaggiorRicavoPresente() {
        this.maggiorRicavoPresente = Double.parseDouble(this.maggioriRicavi) != 0;
    }

    public String getSogliaMassima() {
        return sogliaMassima;
    }

    /**
     * A literal "-" is kept as a placeholder; any other value is divided by 100, so "250" becomes
     * "2.5".
     */
    public void setSogliaMassima(String sogliaMassima) {

        if(sogliaMassima.equalsIgnoreCase("-")){
            this.sogliaMassima=sogliaMassima;
        }else {
            double d=(Double.parseDouble(sogliaMassima))/100;
            this.sogliaMassima=Double.toString(d);
        }
    }

    /**
     * A stored value that already starts with "-" is returned as it is. That covers both the "-"
     * placeholder and a negative number, so the sign is not doubled. Otherwise segnoSogliaMinima
     * is put in front: sign "-" with stored "1.5" gives "-1.5".
     */
    public String getSogliaMinima() {

        if (this.sogliaMinima.startsWith("-"))
            return this.sogliaMinima;
        else {
            StringBuilder valoreSogliaConSegno = new StringBuilder();
            valoreSogliaConSegno.append(this.getSegnoSogliaMinima());
            valoreSogliaConSegno.append(this.sogliaMinima);
            return valoreSogliaConSegno.toString();
        }
    }

    public void setSogliaMinima(String sogliaMinima) {
        if(sogliaMinima.equalsIgnoreCase("-")){
            this.sogliaMinima=sogliaMinima;
        }else {
            double d=(Double.parseDouble(sogliaMinima))/100;
            this.sogliaMinima=Double.toString(d);
        }
    }

    public String getSegnoSogliaMinima() {
        return segnoSogliaMinima;
    }

    public void setSegnoSogliaMinima(String segno) {
        this.segnoSogliaMinima = segno;
    }



    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getCodiceIndice() {
        return codiceIndice;
    }

    public void setCodiceIndice(String codiceIndice) {
        this.codiceIndice = codiceIndice;
    }

    public boolean isCalcolabile() {
        return calcolabile;
    }

    public void setCalcolabile(boolean calcolabile) {
        this.calcolabile = calcolabile;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String descrizione) {
        this.descrizione = descrizione;
    }

    /**
     * Puts segno in front of the stored value with no check on what that value is, unlike
     * getSogliaMinima.
     */
    public String getValoreCalcolato() {

        StringBuilder valoreCalcolatoConSegno = new StringBuilder();
        valoreCalcolatoConSegno.append(this.getSegno());
        valoreCalcolatoConSegno.append(this.valoreCalcolato);
        return valoreCalcolatoConSegno.toString();
    }

    /**
     * Same rule as the threshold setters: "-" is kept, and other text is divided by 100.
     */
    public void setValoreCalcolato(String valoreCalcolato) {
        if(valoreCalcolato.equalsIgnoreCase("-")){
            this.valoreCalcolato=valoreCalcolato;
        }else {
            double d=(Double.parseDouble(valoreCalcolato))/100;
            this.valoreCalcolato=Double.toString(d);
        }
    }

    public String getSegno() {
        return segno;
    }

    public void setSegno(String segno) {
        this.segno = segno;
    }

    public boolean isCoerente() {
        return coerente;
    }

    public void setCoerente(boolean coerente) {
        this.coerente = coerente;
    }

    public String getEsitoCalcoloIndice() {
        return esitoCalcoloIndice;
    }

    public boolean isIndeterminato() {
        return indeterminato;
    }

    public void setIndeterminato(boolean indeterminato) {
        this.indeterminato = indeterminato;
    }

    public boolean isApplicabile() {
        return applicabile;
    }

    public void setApplicabile(boolean applicabile) {
        this.applicabile = applicabile;
    }

    /**
     * Call it after codiceIndice, the flags and the values are set, because it reads the flags and
     * can replace valoreCalcolato and the thresholds with "-". It assigns the fields directly, so
     * the setters' scaling is not applied to the "-" it writes.
     */
    public void setEsitoCalcoloIndice() {

        // Drops the first character, so the branch is chosen by the second one: "XC12" gives
        // "C12", the coherence branch. An empty codiceIndice, which is the constructor default,
        // makes substring(1) throw StringIndexOutOfBoundsException.
        String tipoDaCodiceIndice = this.getCodiceIndice().substring(1);
        final String PREFISSO_COERENZA = "C";
        final String PREFISSO_IND_ANOMALIA = "E";
        final String PREFISSO_NORMALITA = "N";

        final String INE_NORMALE="Normale";
        final String INE_NON_NORMALE="Non normale";
        final String INE_NORMALE_NON_CALCOLABILE="Normale / non calcolabile";
        final String INE_NON_NORMALE_NON_CALCOLABILE="Non normale / non calcolabile";
        final String INE_NORMALE_INDETERMINATO="Normale / indeterminato";
        final String INE_NON_NORMALE_INDETERMINATO="Non normale / indeterminato";

        final String CO_COERENTE="Coerente";
        final String CO_NON_COERENTE="Non coerente";
        final String CO_COERENTE_NON_CALCOLABILE="Coerente / non calcolabile";
        final String CO_NON_COERENTE_NON_CALCOLABILE="Non coerente / non calcolabile";
        final String CO_COERENTE_INDETERMINATO="Coerente / indeterminato";
        final String CO_NON_COERENTE_INDETERMINATO="Non coerente / indeterminato";



        // In the coherence branch a label without a suffix needs the index to be both calculable
        // and not indeterminate.
        if(tipoDaCodiceIndice.startsWith(PREFISSO_COERENZA)) {
            if(this.isCalcolabile()&&!this.isIndeterminato()){

                if (this.isCoerente()) {
                    this.esitoCalcoloIndice=CO_COERENTE;
                } else {
                    this.esitoCalcoloIndice=CO_NON_COERENTE;
                }

            }else{
                // When both flags apply, indeterminato takes priority over non-calculable in the
                // label.
                this.valoreCalcolato="-";
                if(this.isIndeterminato()){
                    if (this.isCoerente()) {
                        this.esitoCalcoloIndice=CO_COERENTE_INDETERMINATO;
                    } else {
                        this.esitoCalcoloIndice=CO_NON_COERENTE_INDETERMINATO;
                    }
                }else{
                    if (this.isCoerente()) {
                        this.esitoCalcoloIndice=CO_COERENTE_NON_CALCOLABILE;
                    } else {
                        this.esitoCalcoloIndice=CO_NON_COERENTE_NON_CALCOLABILE;
                    }
                }

            }
            // Not applicable overrides whatever label was chosen above and blanks the value and
            // both thresholds.
            if(!this.isApplicabile()){
                this.esitoCalcoloIndice="Non applicabile";
                this.valoreCalcolato="-";
                this.sogliaMinima="-";
                this.sogliaMassima="-";
            }
        } else if(tipoDaCodiceIndice.startsWith(PREFISSO_IND_ANOMALIA)){

            // The anomaly branch ignores calcolabile and indeterminato, and it uses the coherence
            // labels.
            if(!this.isApplicabile()){
                this.esitoCalcoloIndice="Non applicabile";
                this.valoreCalcolato="-";
                this.sogliaMinima="-";
                this.sogliaMassima="-";
            }else{
                if (this.isCoerente()) {
                    this.esitoCalcoloIndice=CO_COERENTE;
                } else {
                    this.esitoCalcoloIndice=CO_NON_COERENTE;
                }
            }




        } else {

            // The normality branch checks only calcolabile. When it is true, indeterminato has no
            // effect, and applicabile is not read in this branch at all.
            if(this.isCalcolabile()){

                if (this.isCoerente()) {
                    this.esitoCalcoloIndice=INE_NORMALE;
                } else {
                    this.esitoCalcoloIndice=INE_NON_NORMALE;
                }

            }else{
                this.valoreCalcolato="-";
                if(this.isIndeterminato()){
                    if (this.isCoerente()) {
                        this.esitoCalcoloIndice=INE_NORMALE_INDETERMINATO;
                    } else {
                        this.esitoCalcoloIndice=INE_NON_NORMALE_INDETERMINATO;
                    }
                }else{
                    if (this.isCoerente()) {
                        this.esitoCalcoloIndice=INE_NORMALE_NON_CALCOLABILE;
                    } else {
                        this.esitoCalcoloIndice=INE_NON_NORMALE_NON_CALCOLABILE;
                    }
                }

            }
        }
    }

    /**
     * The value is stored raw and scaled on each read: "250" returns "2.5". Text other than "-"
     * that does not parse throws NumberFormatException.
     */
    public String getValoreCalcolatoRF() {
        String out = "-";
        if (!"-".equals(valoreCalcolatoRF)) {
            out = Double.toString(Double.parseDouble(this.valoreCalcolatoRF)/100);
        }
        return out;
    }

    public void setValoreCalcolatoRF(String valoreCalcolatoRF) {
        this.valoreCalcolatoRF = valoreCalcolatoRF;
    }

    public String getValoreRiferimentoRF() {
        String out = "-";
        if (!"-".equals(valoreRiferimentoRF)) {
            out = Double.toString(Double.parseDouble(this.valoreRiferimentoRF)/100);
        }
        return out;
    }

    public void setValoreRiferimentoRF(String valoreRiferimentoRF) {
        this.valoreRiferimentoRF=valoreRiferimentoRF;
    }



    public String getConsumi() {
        return consumi;
    }

    /**
     * Stored exactly as given, with no parsing or scaling.
     */
    public void setConsumi(String consumi) {
        this.consumi = consumi;
    }

    public String getCalcolabilitaRF() {
        return calcolabilitaRF;
    }

    public void setCalcolabilitaRF(String calcolabilitaRF) {
        this.calcolabilitaRF = calcolabilitaRF;
    }

    public FakeIndiceGerico getStessoIndiceRicalcolato() {
        return stessoIndiceRicalcolato;
    }


    public TIPO_DATO_ANALIZZATO getProvenienzaDatiContenuti() {
        return provenienzaDatiContenuti;
    }

    public void setProvenienzaDatiContenuti(TIPO_DATO_ANALIZZATO provenienzaDatiContenuti) {
        this.provenienzaDatiContenuti = provenienzaDatiContenuti;
    }

    /**
     * True when any of the three RF values differs from "-". For example, setting only
     * calcolabilitaRF to "1" is enough. It goes through the RF getters, so a non-numeric value
     * other than "-" throws here.
     */
    public boolean isIndiceConRf(){
        String defaultValue = "-";
        boolean esito= false;

        if(!this.getValoreCalcolatoRF().equals(defaultValue)||
                !this.getCalcolabilitaRF().equals(defaultValue) ||
                !this.getValoreRiferimentoRF().equals(defaultValue))
            esito= true;

        return esito;
    }

    /**
     * Each formatted getter passes the field itself to Utility.aggiungiSeparatori, so the segno
     * prefixes added by getValoreCalcolato and getSogliaMinima and the division in the RF getters
     * are not included.
     */
    public String getValoreCalcolatoFormattato() {
        String s = utility.aggiungiSeparatori(valoreCalcolato);
        return s;
    }

    public String getSogliaMassimaFormattata() {
        String s = utility.aggiungiSeparatori(sogliaMassima);
        return s;
    }

    public String getSogliaMinimaFormattata() {
        String s = utility.aggiungiSeparatori(sogliaMinima);
        return s;
    }


    public String getValoreRiferimentoFormattato() {
        String s = utility.aggiungiSeparatori(valoreRiferimento);
        return s;
    }

    public String getMaggioriRicaviFormattato() {
        String s = utility.aggiungiSeparatori(maggioriRicavi);
        return s;
    }

    public String getValoreCalcolatoRFFormattato() {
        String s = utility.aggiungiSeparatori(valoreCalcolatoRF);
        return s;
    }


    public String getValoreRiferimentoRFFormattato() {
        String s = utility.aggiungiSeparatori(valoreRiferimentoRF);
        return s;
    }


    public String getCalcolabilitaRFFormattato() {
        String s = utility.aggiungiSeparatori(calcolabilitaRF);
        return s;
    }

    public String getConsumiFormattato() {
        String s = utility.aggiungiSeparatori(consumi);
        return s;
    }
}
