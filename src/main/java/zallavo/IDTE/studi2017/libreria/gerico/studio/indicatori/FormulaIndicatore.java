/*
 * Holds three strings, nome, modello and coeff, that are set only by the constructor and read
 * through getters; there are no setters.
 */
package zallavo.IDTE.studi2017.libreria.gerico.studio.indicatori;

public class FormulaIndicatore {

	private String nome;
	private String modello;
	private String coeff;
	
	
	public FormulaIndicatore(String nome, String modello, String coeff) {
		this.nome = nome;
		this.modello = modello;
		this.coeff = coeff;
	}

	public java.lang.String getNome() {
		return nome;
	}

	public java.lang.String getModello() {
		return modello;
	}

	public java.lang.String getCoeff() {
		return coeff;
	}
}
