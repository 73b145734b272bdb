package zallavo.IDTE.studi2017.libreria.xml.controlli;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per ParticolaritaSoftwareType complex type: gravita' e tipologia del controllo per
 * un'applicazione. Gli attributi assenti valgono i default dello schema.
 * 
 * <pre>
 * &lt;complexType name="ParticolaritaSoftwareType"&gt;
 *   &lt;attribute name="nome" type="NomeType" default="GERICO" /&gt;
 *   &lt;attribute name="gravita" type="GravitaType" default="SCARTO" /&gt;
 *   &lt;attribute name="tipologia" type="TipologiaType" default="CONTROLLO_BLOCCANTE" /&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ParticolaritaSoftwareType")
public class ParticolaritaSoftwareType {

	@XmlAttribute
	protected NomeType nome;
	@XmlAttribute
	protected GravitaType gravita;
	@XmlAttribute
	protected TipologiaType tipologia;

	public NomeType getNome() {
		// A null field means the attribute was absent. The getter returns the schema default, but
		// the field stays null.
		if (nome == null) {
			return NomeType.GERICO;
		}
		return nome;
	}

	public void setNome(NomeType value) {
		this.nome = value;
	}

	/**
	 * An absent gravita reads as SCARTO.
	 */
	public GravitaType getGravita() {
		if (gravita == null) {
			return GravitaType.SCARTO;
		}
		return gravita;
	}

	public void setGravita(GravitaType value) {
		this.gravita = value;
	}

	/**
	 * An absent tipologia reads as CONTROLLO_BLOCCANTE.
	 */
	public TipologiaType getTipologia() {
		if (tipologia == null) {
			return TipologiaType.CONTROLLO_BLOCCANTE;
		}
		return tipologia;
	}

	public void setTipologia(TipologiaType value) {
		this.tipologia = value;
	}

}
