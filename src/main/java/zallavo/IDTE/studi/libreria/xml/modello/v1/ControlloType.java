package zallavo.IDTE.studi.libreria.xml.modello.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per ControlloType complex type: un controllo del quadro, reso come riga della tabella
 * dei controlli. campi: un codice, "A-B" (due estremi) o una lista separata da virgole.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ControlloType", propOrder = { "tokensMessaggio" })
public class ControlloType {

	protected TokensMessaggioType tokensMessaggio;
	// All four attributes are required by the schema. The fields still stay null on an instance
	// built in code until their setters are called.
	@XmlAttribute(required = true)
	protected CodiceControlloType codice;
	// campi keeps its raw text; nothing here splits it into a range or a list.
	@XmlAttribute(required = true)
	protected String campi;
	@XmlAttribute(required = true)
	protected String codiceErrore;
	@XmlAttribute(required = true)
	protected TipoRecordType tipoRecord;

	// tokensMessaggio is an optional child element and is null when absent.
	public TokensMessaggioType getTokensMessaggio() {
		return tokensMessaggio;
	}

	public void setTokensMessaggio(TokensMessaggioType value) {
		this.tokensMessaggio = value;
	}

	public CodiceControlloType getCodice() {
		return codice;
	}

	public void setCodice(CodiceControlloType value) {
		this.codice = value;
	}

	public String getCampi() {
		return campi;
	}

	public void setCampi(String value) {
		this.campi = value;
	}

	public String getCodiceErrore() {
		return codiceErrore;
	}

	public void setCodiceErrore(String value) {
		this.codiceErrore = value;
	}

	public TipoRecordType getTipoRecord() {
		return tipoRecord;
	}

	public void setTipoRecord(TipoRecordType value) {
		this.tipoRecord = value;
	}

}
