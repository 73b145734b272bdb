/*
 * Pairs five field identifiers with the code string each stands for, returned by getCodice.
 */
package zallavo.IDTE.studi2017.libreria.gerico;

public enum CodiceCampo {
	
	ANNO_ALBO_N("AnnoIscriz"), 
	
	INIZ_ATTIVITA("InizioCessazione"), 
	
	MESI_ATTIVITA("MesiAttPerImp"),
	
	INIZIO_ANNO_N("AnnoInizioAtt"), 
	
	INTERR_ANNO_N("AnnoInter");
	
	private String codiceGerico;
	
	private CodiceCampo(String id) {
		this.codiceGerico=id;
	}

	public String getCodice() {
		return this.codiceGerico;
	}
}
