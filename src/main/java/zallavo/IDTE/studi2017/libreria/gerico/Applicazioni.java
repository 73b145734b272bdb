/*
 * Lists the applications, each with a lower-case name returned by getNome, and converts a NomeType
 * into the matching constant.
 */
package zallavo.IDTE.studi2017.libreria.gerico;

import zallavo.IDTE.studi2017.libreria.xml.controlli.NomeType;

public enum Applicazioni {
	GERICO("gerico"),
	GERICOINVISIBILE("gericoinvisibile"),
	GERICOW("gericow"),
	TELEMATICOGERICO("telematicogerico"),
	PARAMETRI("parametri");
	

	private String nome;

	private Applicazioni(String nomeApplicazione){
		nome=nomeApplicazione;
	}
	
	public String getNome(){
		return nome;		
	}
	
	/**
	 * Each NomeType case returns the constant of the same name, and any other NomeType reaches the
	 * IllegalArgumentException, so a new constant needs a case here.
	 */
	public static Applicazioni impostaNome(NomeType nt)throws IllegalArgumentException{
		switch (nt) {
			case GERICO:
				return Applicazioni.GERICO;
			case GERICOINVISIBILE:
				return Applicazioni.GERICOINVISIBILE;
			case GERICOW:
				return Applicazioni.GERICOW;
			case TELEMATICOGERICO:
				return Applicazioni.TELEMATICOGERICO;
			case PARAMETRI:
				return Applicazioni.PARAMETRI;
		default:
			throw new IllegalArgumentException();
		}
	}
}
