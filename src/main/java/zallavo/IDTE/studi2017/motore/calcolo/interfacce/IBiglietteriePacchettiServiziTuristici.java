/*
 * Contract giving three double figures for ticketing and service intermediation: revenue,
 * intermediated volume and the share on ticketing that carries no commission. Each getter may
 * throw any Exception.
 */
package zallavo.IDTE.studi2017.motore.calcolo.interfacce;

public interface IBiglietteriePacchettiServiziTuristici {

	double getAmmontareRicaviIntermediazioneBiglietterieServizi() throws Exception;

	double getAmmontareVolumeIntermediatoBiglietterieServizi() throws Exception;

	double getQuoteNonCommissionabiliSuBiglietteria() throws Exception;

}
