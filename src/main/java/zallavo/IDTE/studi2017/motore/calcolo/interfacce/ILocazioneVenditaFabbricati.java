/*
 * Contract with two matching pairs of double getters, each pairing a revenue percentage with a
 * total square-metre area: one pair for leased buildings, one for sold buildings.
 */
package zallavo.IDTE.studi2017.motore.calcolo.interfacce;

public interface ILocazioneVenditaFabbricati {

	double getPercentualeRicaviLocazioneFabbricati() throws Exception;

	double getTotaleMqFabbricatiLocati() throws Exception;

	double getPercentualeRicaviVenditaFabbricati() throws Exception;

	double getTotaleMqFabbricatiVenduti() throws Exception;

}
