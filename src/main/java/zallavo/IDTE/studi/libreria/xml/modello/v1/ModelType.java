package zallavo.IDTE.studi.libreria.xml.modello.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per ModelType complex type: definizione di un campo. formato e' il nome di una
 * TipologiaFormatoModel; trasferimento e' il tipo record (S, T, X, U, W) oppure "false" se il
 * campo non va trasferito.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ModelType", propOrder = { "legame", "valori" })
public class ModelType {

	protected LegameType legame;
	protected ValoriType valori;
	@XmlAttribute
	protected String id;
	@XmlAttribute
	protected String codice;
	@XmlAttribute
	protected String descrizione;
	// formato must match a TipologiaFormatoModel name exactly; nothing here checks it.
	@XmlAttribute
	protected String formato;
	// lunghezza is a boxed Integer that is null when absent, so unboxing it without a check throws
	// NullPointerException.
	@XmlAttribute
	protected Integer lunghezza;
	// trasferimento is required and holds either a record type letter or the literal text "false".
	// Compare it as a string, not as a Boolean.
	@XmlAttribute(required = true)
	protected String trasferimento;

	public LegameType getLegame() {
		return legame;
	}

	public void setLegame(LegameType value) {
		this.legame = value;
	}

	public ValoriType getValori() {
		return valori;
	}

	public void setValori(ValoriType value) {
		this.valori = value;
	}

	public String getId() {
		return id;
	}

	public void setId(String value) {
		this.id = value;
	}

	public String getCodice() {
		return codice;
	}

	public void setCodice(String value) {
		this.codice = value;
	}

	public String getDescrizione() {
		return descrizione;
	}

	public void setDescrizione(String value) {
		this.descrizione = value;
	}

	public String getFormato() {
		return formato;
	}

	public void setFormato(String value) {
		this.formato = value;
	}

	public Integer getLunghezza() {
		return lunghezza;
	}

	public void setLunghezza(Integer value) {
		this.lunghezza = value;
	}

	public String getTrasferimento() {
		return trasferimento;
	}

	public void setTrasferimento(String value) {
		this.trasferimento = value;
	}

}
