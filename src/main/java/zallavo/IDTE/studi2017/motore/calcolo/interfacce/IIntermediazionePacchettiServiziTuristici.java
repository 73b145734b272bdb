/*
 * Contract pairing intermediation revenue on sold tourist packages and services with their sales
 * volume, both as double getters.
 */
package zallavo.IDTE.studi2017.motore.calcolo.interfacce;

public interface IIntermediazionePacchettiServiziTuristici {

	double getAmmontareRicaviIntermediazioneVenditaPacchettiServiziTuristici() throws Exception;

	double getAmmontareVolumeVenditaPacchettiServiziTuristici() throws Exception;

}
