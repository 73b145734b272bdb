/*
 * Declares five parameterless double getters over instrumental-asset values, among them a net
 * figure and a part acquired through financial leasing.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.contabile;

public interface IVbs {

	public double getValoreBeniStrumentaliMobiliInProprietaAlNettoBeniNonSuperiori();

	public double getDiCuiAcquisitiInContrattiDiLocazioneFinanziaria();

	public double getVBS_EURO();

	public double getValoriBeniStrumentali();

	public double getValoriBeniStrumentaliInProprieta();
}
