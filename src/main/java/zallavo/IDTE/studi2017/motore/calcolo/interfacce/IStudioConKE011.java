/*
 * Contract giving two double percentages: revenue from production with sale of own products, and
 * from retail sales to private buyers.
 */
package zallavo.IDTE.studi2017.motore.calcolo.interfacce;

public interface IStudioConKE011 {

	public double getPercRicaviProduzioneConVenditaProdottiPropri() throws Exception;

	public double getPercRicaviPrivatiVenditaDettaglio() throws Exception;

}
