package zallavo.IDTE.studi.libreria.xml.modello.v1;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per IndicatoriType complex type: indici di coerenza e di normalita' per un tipo di
 * reddito. I nomi dei campi (coerenza, normalita) indicano il tipo degli indici contenuti.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IndicatoriType", propOrder = { "coerenza", "normalita" })
public class IndicatoriType {

	// Either index list is null when its element is absent. Unlike the list properties elsewhere,
	// these are not created on access.
	protected ListaIndiciType coerenza;
	protected ListaIndiciType normalita;
	// tipoReddito tells which reddito these indices apply to, and is null when absent.
	@XmlAttribute
	protected BigInteger tipoReddito;

	public ListaIndiciType getCoerenza() {
		return coerenza;
	}

	public void setCoerenza(ListaIndiciType value) {
		this.coerenza = value;
	}

	public ListaIndiciType getNormalita() {
		return normalita;
	}

	public void setNormalita(ListaIndiciType value) {
		this.normalita = value;
	}

	public BigInteger getTipoReddito() {
		return tipoReddito;
	}

	public void setTipoReddito(BigInteger value) {
		this.tipoReddito = value;
	}

}
