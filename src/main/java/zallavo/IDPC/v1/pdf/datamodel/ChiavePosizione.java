/*
 * Holds the key of one position: study code, tax code, activity, progressive and year, plus values
 * derived from them. The year gives annoModello equal to it and annoImposta one less. The
 * declaration model value gives a description and an income type through ModelloDichiarazioneSvc.
 * The full constructors must set the year before the model, because the description reads it back
 * through getAnnoInt.
 */
package zallavo.IDPC.v1.pdf.datamodel;

import zallavo.IDPC.v1.pdf.svc.ModelloDichiarazioneSvc;

public class ChiavePosizione {
	 String codiceStudio;
	 String codiceFiscale;
	 String codiceAttivita;
	 String codiceAttivitaDescrizione;
	 String progressivo;
	 String anno;
	 String modelloDichiarazione_valore;
	 String modelloDichiarazione_descr;
	 String tipoReddito;
	 String annoModello;
	 String annoImposta;
	 /**
	  * Stays empty unless the constructor that takes a protocol sets it.
	  */
	 String protocolloDichiarazione = "";
	 String versioneGerico = "";
	 
	 
	public ChiavePosizione(String codiceStudio, String codiceFiscale, String codiceAttivita,
			String progressivo, String anno, String modelloDichiarazione_valore,
			String modelloDichiarazione_descr) {
		
		setCodiceStudio(codiceStudio);
		setCodiceFiscale(codiceFiscale);
		setCodiceAttivita(codiceAttivita);
		setProgressivo(progressivo);
		setAnno(anno);
		setModelloDichiarazione( modelloDichiarazione_valore, anno);
	}
	
	public ChiavePosizione(String codiceStudio, String codiceFiscale, String codiceAttivita,
			String progressivo, String anno, String modelloDichiarazione_valore,
			String modelloDichiarazione_descr , String protocollo) {
		
		setCodiceStudio(codiceStudio);
		setCodiceFiscale(codiceFiscale);
		setCodiceAttivita(codiceAttivita);
		setProgressivo(progressivo);
		setAnno(anno);
		setModelloDichiarazione( modelloDichiarazione_valore, anno);
		setProtocolloDichiarazione(protocollo);
	}
	

	/**
	 * Leaves the key fields null, so getAnnoInt throws NumberFormatException until anno is set.
	 */
	public ChiavePosizione() { }	

	public String getCodiceStudio() {
		return codiceStudio;
	}

	public String getCodiceFiscale() {
		return codiceFiscale;
	}

	public String getCodiceAttivita() {
		return codiceAttivita;
	}

	public String getProgressivo() {
		return progressivo;
	}

	public String getAnno() {
		return anno;
	}
	
	/**
	 * Throws NumberFormatException when anno is null or is not a plain integer.
	 */
	public int getAnnoInt() {
		return Integer.parseInt(this.anno);
	}

	public String getModelloDichiarazione_valore() {
		return modelloDichiarazione_valore;
	}

	public String getModelloDichiarazione_descr() {
		return modelloDichiarazione_descr;
	}	
	
	public void setModelloDichiarazione_descr(String modelloDichiarazione_descr) {
		this.modelloDichiarazione_descr = modelloDichiarazione_descr;
	}

	public String getTipoReddito() {
		return tipoReddito;
	}

	public String getCodiceAttivitaDescrizione() {
		return codiceAttivitaDescrizione;
	}

	public String getAnnoModello() {
		return annoModello;
	}

	public String getAnnoImposta() {
		return annoImposta;
	}
	
	public void setCodiceAttivitaDescrizione(String codiceAttivitaDescrizione) {
		this.codiceAttivitaDescrizione = codiceAttivitaDescrizione;
	}
	
	/**
	 * Years after 2016 get REDDITI, and 2016 or earlier get UNICO; for example 2017 gives REDDITI
	 * and 2016 gives UNICO.
	 */
	private static final int ULTIMO_ANNO_UNICO= 2016;
	public String getNomeModelloUnico( int annoImposta) {
		String out = annoImposta > ULTIMO_ANNO_UNICO ? "REDDITI" : "UNICO";
		return out;
	}
	
	/**
	 * The description is the model name, a space, the year, then the service description. For
	 * example, anno "2018" gives "REDDITI 2018" followed by the description. The model value must
	 * parse as an int.
	 */
	private void setModelloDichiarazione( String modelloDichiarazione, String anno ) {
		this.modelloDichiarazione_valore = modelloDichiarazione;
		StringBuilder sb = new StringBuilder();
		sb.append(getNomeModelloUnico(getAnnoInt()));
		sb.append(" ");
		sb.append(anno);
		sb.append( new ModelloDichiarazioneSvc().getDescrizioneModelloDichiarazione(Integer.parseInt(modelloDichiarazione) ) );
		this.modelloDichiarazione_descr =  sb.toString();
		// The income type is looked up from the raw string value, not from the parsed number.
		this.tipoReddito =  new ModelloDichiarazioneSvc().getTipoRedditoFromModelloDichiarazione(this.modelloDichiarazione_valore);
	}
	
	private void setCodiceStudio(String codiceStudio) {
		this.codiceStudio = codiceStudio;
	}

	private void setCodiceFiscale(String codiceFiscale) {
		// Stored upper-cased; a null argument throws NullPointerException.
		this.codiceFiscale = codiceFiscale.toUpperCase();
	}

	private void setCodiceAttivita(String codiceAttivita) {
		this.codiceAttivita = codiceAttivita;
	}

	private void setProgressivo(String progressivo) {
		this.progressivo = progressivo;
	}

	/**
	 * Sets annoModello to the same text and annoImposta to the year minus one, so "2018" gives
	 * "2017". A non-numeric year throws NumberFormatException after anno and annoModello are set,
	 * leaving annoImposta unset.
	 */
	private void setAnno(String anno) {
		this.anno = anno;
		this.annoModello = anno;
		this.annoImposta = Integer.toString( Integer.parseInt(anno) - 1 );
	}

	private void setTipoReddito(String tipoReddito) {
		this.tipoReddito = tipoReddito;
	}

	public String getVersioneGerico() {
		return versioneGerico;
	}

	public void setVersioneGerico(String versioneGerico) {
		this.versioneGerico = versioneGerico;
	}
	private void setProtocolloDichiarazione(String protocolloD) {
		this.protocolloDichiarazione = protocolloD;
	}
	
	public String getProtocolloDichiarazione() {
		return protocolloDichiarazione;
	}

}
