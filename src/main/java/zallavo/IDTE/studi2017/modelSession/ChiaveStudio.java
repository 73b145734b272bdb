/*
 * Holds the identity of a position: five key values set in the constructor, of which only the year
 * and the activity code can be changed later, plus accessory data filled in through setters.
 * Equality and the hash code are built from the five key values alone, so two keys that differ
 * only in accessory data are equal.
 */
package zallavo.IDTE.studi2017.modelSession;

import java.util.Objects;

/**
 * Chiave di una posizione: codice fiscale, anno, codice attivita', progressivo e codice studio,
 * con i dati accessori (tipo reddito, modello dichiarazione, euro, omocodice).
 */
public class ChiaveStudio {

	private String codiceFiscale;
	private int anno;
	private String codiceAttivita;
	private String progressivo;
	private String codiceStudio;

	/**
	 * The accessory data start as income type 0 and an empty declaration model. The activity
	 * description stays null until it is set.
	 */
	private int tipoReddito = 0;
	private String modelloDic = "";
	private String descrCodAtt;
	private boolean euro;
	private boolean omocodice;

	public ChiaveStudio(String cf, int anno, String codAtt, String progressivo, String codStudio) {
		this.codiceFiscale = cf;
		this.anno = anno;
		this.codiceAttivita = codAtt;
		this.progressivo = progressivo;
		this.codiceStudio = codStudio;
	}

	public String getCodiceFiscale() {
		return codiceFiscale;
	}

	public int getAnno() {
		return anno;
	}

	/**
	 * The year and the activity code take part in equals and hashCode. Changing either one on an
	 * instance already stored in a hash-based collection leaves it filed under its old hash.
	 */
	public void setAnno(int anno) {
		this.anno = anno;
	}

	public String getCodiceAttivita() {
		return codiceAttivita;
	}

	public void setCodiceAttivita(String codiceAttivita) {
		this.codiceAttivita = codiceAttivita;
	}

	public String getProgressivo() {
		return progressivo;
	}

	public String getCodiceStudio() {
		return codiceStudio;
	}

	public int getTipoReddito() {
		return tipoReddito;
	}

	public void setTipoReddito(int tipoReddito) {
		this.tipoReddito = tipoReddito;
	}

	public String getModelloDic() {
		return modelloDic;
	}

	public void setModelloDic(String modelloDic) {
		this.modelloDic = modelloDic;
	}

	public String getDescrCodAtt() {
		return descrCodAtt;
	}

	public void setDescrCodAtt(String descrCodAtt) {
		this.descrCodAtt = descrCodAtt;
	}

	public boolean getEuro() {
		return euro;
	}

	public void setEuro(boolean euro) {
		this.euro = euro;
	}

	public boolean getOmocodice() {
		return omocodice;
	}

	public void setOmocodice(boolean omocodice) {
		this.omocodice = omocodice;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof ChiaveStudio))
			return false;
		ChiaveStudio c = (ChiaveStudio) o;
		// Objects.equals lets any key string be null: two null values count as equal. The
		// accessory fields are not compared.
		return anno == c.anno && Objects.equals(codiceFiscale, c.codiceFiscale)
				&& Objects.equals(codiceAttivita, c.codiceAttivita) && Objects.equals(progressivo, c.progressivo)
				&& Objects.equals(codiceStudio, c.codiceStudio);
	}

	@Override
	public int hashCode() {
		// Hashes the same five fields that equals compares, so equal keys always get equal hashes.
		return Objects.hash(codiceFiscale, anno, codiceAttivita, progressivo, codiceStudio);
	}
}
