/*
 * Holds the definition of one indicator: two ids, a name, a description, an integer precision,
 * four lists of FormulaIndicatore, a list of MetaData and further strings. Every field is set in a
 * constructor and read through a getter, and there are no setters. No value is validated or
 * copied, so null arguments are accepted and returned as they are.
 */
package zallavo.IDTE.studi2017.libreria.gerico.studio.indicatori;

import java.util.List;

public class Indicatore {
	
	private java.lang.String id;
	private java.lang.String idTecnica;
	private java.lang.String nome;
	private java.lang.String descrizione;
	private int precisione;
	/**
	 * The four formula lists and the metadata list are stored as the same references the caller
	 * passed in. The getters return those same objects, so a change made through a getter or by
	 * the caller shows up here.
	 */
	private java.util.List<FormulaIndicatore> listaFormuleApplicabilita;
	private java.util.List<FormulaIndicatore> listaFormuleCalcolo;
	private java.util.List<FormulaIndicatore> listaFormuleCoerenza;
	private java.util.List<FormulaIndicatore> listaFormuleMaggiorRicavo;
	private java.util.List<MetaData> listaMetaData;
	/**
	 * These three fields use m-prefixed names, but two of their getters drop the prefix:
	 * getNormaleSeIndeterminato and getNormaleSeNonCalcolabile.
	 */
	private java.lang.String mRSeCalcolabile;
	private java.lang.String mNormaleSeIndeterminato;
	private java.lang.String mNormaleSeNonCalcolabile;
	/**
	 * Only the fifteen-argument constructor assigns these two fields; objects built with the
	 * shorter constructor leave both null.
	 */
	private java.lang.String attributo;
	private java.lang.String testo;
	

	public Indicatore(java.lang.String id, java.lang.String idTecnica,
			java.lang.String nome, java.lang.String descrizione, int precisione,
			java.util.List<FormulaIndicatore> listaFormuleApplicabilita,
			java.util.List<FormulaIndicatore> listaFormuleCalcolo,
			java.util.List<FormulaIndicatore> listaFormuleCoerenza,
			java.util.List<FormulaIndicatore> listaFormuleMaggiorRicavo,
			java.util.List<MetaData> listaMetaData,
			java.lang.String mRSeCalcolabile,
			java.lang.String mNormaleSeIndeterminato,
			java.lang.String mNormaleSeNonCalcolabile ) {
		super();
		this.id = id;
		this.idTecnica = idTecnica;
		this.nome = nome;
		this.descrizione = descrizione;
		this.precisione = precisione;
		this.listaFormuleApplicabilita = listaFormuleApplicabilita;
		this.listaFormuleCalcolo = listaFormuleCalcolo;
		this.listaFormuleCoerenza = listaFormuleCoerenza;
		this.listaFormuleMaggiorRicavo = listaFormuleMaggiorRicavo;
		this.listaMetaData = listaMetaData;
		this.mRSeCalcolabile = mRSeCalcolabile;
		this.mNormaleSeIndeterminato = mNormaleSeIndeterminato;
		this.mNormaleSeNonCalcolabile = mNormaleSeNonCalcolabile;
	}
	
	public Indicatore(java.lang.String id, java.lang.String idTecnica,
			java.lang.String nome, java.lang.String descrizione, int precisione,
			java.util.List<FormulaIndicatore> listaFormuleApplicabilita,
			java.util.List<FormulaIndicatore> listaFormuleCalcolo,
			java.util.List<FormulaIndicatore> listaFormuleCoerenza,
			java.util.List<FormulaIndicatore> listaFormuleMaggiorRicavo,
			java.util.List<MetaData> listaMetaData,
			java.lang.String mRSeCalcolabile,
			java.lang.String mNormaleSeIndeterminato,
			java.lang.String mNormaleSeNonCalcolabile,
			java.lang.String attributo,
			java.lang.String testo) {
		// Delegates all shared fields to the thirteen-argument constructor and then adds testo and
		// attributo; Java requires the this(...) call to come first, so the two extra assignments
		// must follow it.
		this(id, idTecnica, nome, descrizione, precisione,
				listaFormuleApplicabilita, listaFormuleCalcolo,
				listaFormuleCoerenza,listaFormuleMaggiorRicavo, listaMetaData,
				mRSeCalcolabile, mNormaleSeIndeterminato, mNormaleSeNonCalcolabile);
			this.testo = testo;
			this.attributo = attributo;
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



	/**
	 * Returned as given; the constructor checks no range, so zero or negative values pass through.
	 */
	public int getPrecisione() {
		return precisione;
	}



	public List<FormulaIndicatore> getListaFormuleApplicabilita() {
		return listaFormuleApplicabilita;
	}



	public List<FormulaIndicatore> getListaFormuleCalcolo() {
		return listaFormuleCalcolo;
	}



	public List<FormulaIndicatore> getListaFormuleCoerenza() {
		return listaFormuleCoerenza;
	}



	public List<FormulaIndicatore> getListaFormuleMaggiorRicavo() {
		return listaFormuleMaggiorRicavo;
	}



	public List<MetaData> getListaMetaData() {
		return listaMetaData;
	}



	public String getMRSeCalcolabile() {
		return mRSeCalcolabile;
	}



	public String getNormaleSeIndeterminato() {
		return mNormaleSeIndeterminato;
	}



	public String getNormaleSeNonCalcolabile() {
		return mNormaleSeNonCalcolabile;
	}



	public String getAttributo() {
		return attributo;
	}



	public String getTesto() {
		return testo;
	}

}
