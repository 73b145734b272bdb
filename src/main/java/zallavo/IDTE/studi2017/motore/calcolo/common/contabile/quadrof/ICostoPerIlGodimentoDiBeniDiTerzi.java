/*
 * Declares three getters for third-party asset costs, a total and its leasing parts, implemented
 * by CostoPerIlGodimentoDiBeniDiTerzi.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof;

public interface ICostoPerIlGodimentoDiBeniDiTerzi {
	public double getCostoPerIlGodimentoDiBeniDiTerzi();
	
	public double getDiCuiPerLocazioneNonFinanziaria();
	
	public double getDiCuiPerLocazioneFinanziaria();
}
