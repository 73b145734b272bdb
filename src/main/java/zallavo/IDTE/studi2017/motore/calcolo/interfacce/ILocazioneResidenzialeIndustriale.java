/*
 * Contract pairing residential and industrial letting revenue with the number of concluded letting
 * deals, both as double getters.
 */
package zallavo.IDTE.studi2017.motore.calcolo.interfacce;

public interface ILocazioneResidenzialeIndustriale {

	double getRicaviLocazioneResidenzialeIndustriale() throws Exception;

	double getTrattativeConcluseLocazioneResidenzialeIndustriale()
			throws Exception;

}
