/*
 * Collects the presence flags and description texts of five numbered correctives and of an INE
 * corrective, and derives from them whether a crisis applies. The caller sets the flags and then
 * calls setStudioConCrisi, which reads them once and stores the result. INE application is kept
 * separately for declared data and for W data, and isCorrINEApplicato(TIPO_DATO_ANALIZZATO) picks
 * between the two.
 */
package zallavo.IDPC.v1.pdf.datamodel;

public class InfoCrisiBean {



    private boolean isCorr1Presente;
    private boolean isCorr2Presente;
    private boolean isCorr3Presente;
    private boolean isCorr4Presente;
    private boolean isCorr5Presente;
    private boolean isCorrINEPresente;
    private boolean isCorrINEApplicato;
    /**
     * This INE flag goes with the W data, and isCorrINEApplicato is the flag for declared data.
     */
    private boolean isCorrINEApplicatoW;

    /**
     * These descriptions have package access, default to empty strings, and are not read by
     * setStudioConCrisi.
     */
    String corr1Descr, corr2Descr,corr3Descr,corr4Descr,corr5Descr,corrINEDescr;
    private boolean isStudioConCrisi;



    public InfoCrisiBean() {
        this.isCorr1Presente = false;
        this.isCorr2Presente = false;
        this.isCorr3Presente = false;
        this.isCorr4Presente = false;
        this.isCorr5Presente = false;
        this.isCorrINEPresente = false;
        this.isCorrINEApplicato = false;
        this.isCorrINEApplicatoW=false;
        this.corr1Descr="";
        this.corr2Descr="";
        this.corr3Descr="";
        this.corr4Descr="";
        this.corr5Descr="";
        this.corrINEDescr="";
        this.isStudioConCrisi=false;
    }

    public boolean isStudioConCrisi() {
        return isStudioConCrisi;
    }

    /**
     * Setting flags later does not update the result, so call this after every flag is set. It can
     * only switch the result to true and never clears it, so calling it again after a flag is
     * cleared leaves it true.
     */
    public void setStudioConCrisi() {

        // isCorrINEPresente is not part of this test; only the two INE "applicato" flags are.
        if(this.isCorr1Presente||this.isCorr2Presente||this.isCorr3Presente||
                this.isCorr4Presente || this.isCorr5Presente || this.isCorrINEApplicato||this.isCorrINEApplicatoW)
            this.isStudioConCrisi=true;
    }

    public boolean isCorr1Presente() {
        return isCorr1Presente;
    }
    public void setCorr1Presente(boolean isCorr1Presente) {
        this.isCorr1Presente = isCorr1Presente;
    }
    public boolean isCorr2Presente() {
        return isCorr2Presente;
    }
    public void setCorr2Presente(boolean isCorr2Presente) {
        this.isCorr2Presente = isCorr2Presente;
    }
    public boolean isCorr3Presente() {
        return isCorr3Presente;
    }
    public void setCorr3Presente(boolean isCorr3Presente) {
        this.isCorr3Presente = isCorr3Presente;
    }
    public boolean isCorr4Presente() {
        return isCorr4Presente;
    }
    public boolean isCorr5Presente() {
        return isCorr5Presente;
    }
    public void setCorr4Presente(boolean isCorr4Presente) {
        this.isCorr4Presente = isCorr4Presente;
    }
    public void setCorr5Presente(boolean isCorr4Presente) {
        this.isCorr5Presente = isCorr4Presente;
    }
    public boolean isCorrINEPresente() {
        return isCorrINEPresente;
    }
    public void setCorrINEPresente(boolean isCorrINEPresente) {
        this.isCorrINEPresente = isCorrINEPresente;
    }
    public boolean isCorrINEApplicato() {
        return isCorrINEApplicato;
    }
    /**
     * A dichiarato argument returns the declared flag, and any other value returns the W flag. A
     * null argument throws NullPointerException.
     */
    public boolean isCorrINEApplicato(TIPO_DATO_ANALIZZATO tipoDato){
        if(tipoDato.equals(TIPO_DATO_ANALIZZATO.dichiarato))
            return isCorrINEApplicato;
        else
            return isCorrINEApplicatoW;
    }
    public void setCorrINEApplicato(boolean isCorrINEApplicato) {
        this.isCorrINEApplicato = isCorrINEApplicato;
    }

    public boolean isCorrINEApplicatoW() {
        return isCorrINEApplicatoW;
    }
    public void setCorrINEApplicatoW(boolean isCorrINEApplicato) {
        this.isCorrINEApplicatoW = isCorrINEApplicato;
    }



    public String getCorr1Descr() {
        return corr1Descr;
    }
    public void setCorr1Descr(String corr1Descr) {
        this.corr1Descr = corr1Descr;
    }
    public String getCorr2Descr() {
        return corr2Descr;
    }
    public void setCorr2Descr(String corr2Descr) {
        this.corr2Descr = corr2Descr;
    }
    public String getCorr3Descr() {
        return corr3Descr;
    }
    public void setCorr3Descr(String corr3Descr) {
        this.corr3Descr = corr3Descr;
    }
    public String getCorr4Descr() {
        return corr4Descr;
    }
    public void setCorr4Descr(String corr4Descr) {
        this.corr4Descr = corr4Descr;
    }
    public String getCorr5Descr() {
        return corr5Descr;
    }
    public void setCorr5Descr(String corr5Descr) {
        this.corr5Descr = corr5Descr;
    }
    public String getCorrINEDescr() {
        return corrINEDescr;
    }
    public void setCorrINEDescr(String corrINEDescr) {
        this.corrINEDescr = corrINEDescr;
    }


}
