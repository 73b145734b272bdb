/*
 * JAXB binding for one index within ListaIndiciType. It holds four lists of FormulaIndiceType, one
 * per element name, a list of name/value meta-data pairs, and attributes that only have getters.
 * Each list getter creates its list on first call and then returns that same live instance, so
 * adding to the result changes the index, and an absent element comes back as an empty list rather
 * than null.
 */
package zallavo.IDTE.studi.libreria.xml.modello.v1;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per IndiceType complex type: un indice con le sue formule, distinte per nome
 * dell'elemento (formulaApplicabilita, formulaCalcolo, formulaCoerenza, formulaMR), e i meta-data.
 * mRSeCalcolabile, normaleSeIndeterminato e normaleSeNonCalcolabile valgono per la normalita'.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IndiceType", propOrder = { "formulaApplicabilita", "formulaCalcolo", "formulaCoerenza", "formulaMR",
		"metaData" })
public class IndiceType {

	// When unmarshalling, each formula element goes into the list named after it, in the propOrder
	// sequence shown above.
	protected List<FormulaIndiceType> formulaApplicabilita;
	protected List<FormulaIndiceType> formulaCalcolo;
	protected List<FormulaIndiceType> formulaCoerenza;
	protected List<FormulaIndiceType> formulaMR;
	// The XML element is named meta-data, with a hyphen, so the name is given explicitly here.
	@XmlElement(name = "meta-data")
	protected List<MetaDataType> metaData;
	// id is the only required attribute. Every other attribute stays null when it is missing.
	@XmlAttribute(required = true)
	protected String id;
	@XmlAttribute
	protected String idTecnica;
	@XmlAttribute
	protected String nome;
	@XmlAttribute
	protected String descrizione;
	// precisione is a schema nonNegativeInteger, so zero is a valid value.
	@XmlAttribute
	@XmlSchemaType(name = "nonNegativeInteger")
	protected BigInteger precisione;
	// These three flags are kept as raw strings, not Boolean, and their getters return the
	// attribute text unparsed.
	@XmlAttribute
	protected String mRSeCalcolabile;
	@XmlAttribute
	protected String normaleSeIndeterminato;
	@XmlAttribute
	protected String normaleSeNonCalcolabile;

	// A null field means the element did not appear. The getter replaces it with an empty list, so
	// callers never receive null.
	public List<FormulaIndiceType> getFormulaApplicabilita() {
		if (formulaApplicabilita == null) {
			formulaApplicabilita = new ArrayList<FormulaIndiceType>();
		}
		return this.formulaApplicabilita;
	}

	public List<FormulaIndiceType> getFormulaCalcolo() {
		if (formulaCalcolo == null) {
			formulaCalcolo = new ArrayList<FormulaIndiceType>();
		}
		return this.formulaCalcolo;
	}

	public List<FormulaIndiceType> getFormulaCoerenza() {
		if (formulaCoerenza == null) {
			formulaCoerenza = new ArrayList<FormulaIndiceType>();
		}
		return this.formulaCoerenza;
	}

	public List<FormulaIndiceType> getFormulaMR() {
		if (formulaMR == null) {
			formulaMR = new ArrayList<FormulaIndiceType>();
		}
		return this.formulaMR;
	}

	public List<MetaDataType> getMetaData() {
		if (metaData == null) {
			metaData = new ArrayList<MetaDataType>();
		}
		return this.metaData;
	}

	public String getId() {
		return id;
	}

	public String getIdTecnica() {
		return idTecnica;
	}

	public String getNome() {
		return nome;
	}

	public String getDescrizione() {
		return descrizione;
	}

	public BigInteger getPrecisione() {
		return precisione;
	}

	public String getMRSeCalcolabile() {
		return mRSeCalcolabile;
	}

	public String getNormaleSeIndeterminato() {
		return normaleSeIndeterminato;
	}

	public String getNormaleSeNonCalcolabile() {
		return normaleSeNonCalcolabile;
	}

}
