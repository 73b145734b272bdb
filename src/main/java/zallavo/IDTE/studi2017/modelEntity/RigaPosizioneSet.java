/*
 * Holds one row of the guide file as sixteen string fields, which the getters return and
 * getRigaFormattata joins into one star-separated line.
 */
package zallavo.IDTE.studi2017.modelEntity;

public class RigaPosizioneSet extends RigaFileGuida {
	/**
	 * Every field starts as null, and this class never assigns any of them, so values must come
	 * from subclasses or same-package code through protected access.
	 */
	protected String nomefilesalvato = null;
	protected String codstudio = null;
	protected String codfiscale = null;
	protected String codattivita = null;
	protected String progressivo = null;
	protected String annomodello = null;
	protected String flag_trasferito = null;
	protected String flag_non_calcolabile = null;
	protected String flag_eliminato = null;
	protected String flag_non_congruo = null;
	protected String flag_non_coerente = null;
	protected String ricavo_dichiarato = null;
	protected String ricavo_minimo = null;
	protected String ricavo_stimato = null;
	protected String euro = null;
	protected String denominazione = null;
	
	@Override
	public String getAnnomodello() {
		return annomodello;
	}
	
	@Override
	public String getCodFiscale() {
		return codfiscale;
	}
	
	@Override
	public String getCodiceAttivita() {
		return codattivita;
	}
	
	@Override
	public String getCodStudio() {
		return codstudio;
	}
	
	public String getDenominazione() {
		return denominazione;
	}
	
	public String getFlagEliminato() {
		return flag_eliminato;
	}
	
	public String getFlagEuro() {
		return euro;
	}
	
	public String getFlagNonCalcolabile() {
		return flag_non_calcolabile;
	}
	
	public String getFlagNonCoerente() {
		return flag_non_coerente;
	}
	
	public String getFlagNonCongruo() {
		return flag_non_congruo;
	}
	
	public String getFlagTrasferito() {
		return flag_trasferito;
	}

	@Override
	public String getNomeFile() {
		return nomefilesalvato;
	}
	
	@Override
	public String getProgressivo() {
		return progressivo;
	}
	
	public String getRicavoDichiarato() {
		return ricavo_dichiarato;
	}
	
	public String getRicavoMinimo() {
		return ricavo_minimo;
	}
	
	public String getRicavoStimato() {
		return ricavo_stimato;
	}

	@Override
	public String getRigaFormattata() {
		// The line has eighteen values and seventeen separators: the fifteen fields from
		// nomefilesalvato through euro in declaration order, then two literal zeros as the
		// sixteenth and seventeenth values, then denominazione last with no trailing star.
		StringBuffer sb = new StringBuffer();
		// StringBuffer appends a null field as the text "null", so a row with no fields set yields
		// "null*null*…*null*0*0*null" rather than empty columns.
		sb.append(nomefilesalvato).append("*")
		  .append(codstudio).append("*")
		  .append(codfiscale).append("*")
		  .append(codattivita).append("*")
		  .append(progressivo).append("*")
		  .append(annomodello).append("*")
		  .append(flag_trasferito).append("*")
		  .append(flag_non_calcolabile).append("*")
		  .append(flag_eliminato).append("*")
		  .append(flag_non_congruo).append("*")
		  .append(flag_non_coerente).append("*")
		  .append(ricavo_dichiarato).append("*")
		  .append(ricavo_minimo).append("*")
		  .append(ricavo_stimato).append("*")
		  .append(euro).append("*")
		  .append(0).append("*")
		  .append(0).append("*")
		  .append(denominazione);
		
		return sb.toString();
	}
}
