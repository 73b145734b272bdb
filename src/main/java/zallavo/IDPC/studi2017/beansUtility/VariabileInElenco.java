package zallavo.IDPC.studi2017.beansUtility;

/** oggetto corrispondente alla cella di una lista con numero e descrizione della variabile **/
public class VariabileInElenco {
	
	private String numero="";
	private String descrizione="";

	/**
	 * Both values are stored as passed; the empty-string defaults are replaced even by null.
	 */
	public VariabileInElenco(String numero, String descrizione) {
		super();
		this.numero = numero;
		this.descrizione = descrizione;
	}

	public String getNumero() {
		return numero;
	}

	public String getDescrizione() {
		return descrizione;
	}
}
