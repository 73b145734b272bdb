/*
 * Holds the caller environment and the name of the value handler class, both set once in the
 * constructor.
 */
package zallavo.IDPC.v1.pdf.stampasdsxml.model;

/**
 * Contesto della stampa: ambiente chiamante e gestore dei valori da usare.
 */
public class Contesto {

	private String ambiente;
	private String nomeClasseEstrattore;

	public Contesto(String ambiente, String nomeClasseEstrattore) {
		this.ambiente = ambiente;
		this.nomeClasseEstrattore = nomeClasseEstrattore;
	}

	public String getAmbiente() {
		return ambiente;
	}

	public String getNomeClasseEstrattore() {
		return nomeClasseEstrattore;
	}

	/**
	 * This is a case-sensitive match against the name of the WEB constant; a null environment
	 * gives false.
	 */
	public boolean isAmbienteWeb() {
		return TipoApplicazioneChiamante.WEB.getTipoApplicazione().equals(ambiente);
	}
}
