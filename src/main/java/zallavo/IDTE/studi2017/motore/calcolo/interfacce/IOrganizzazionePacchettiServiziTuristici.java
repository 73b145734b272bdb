/*
 * Contract pairing revenue earned from organising tourist packages and services with the costs
 * incurred for them, both doubles that may throw.
 */
package zallavo.IDTE.studi2017.motore.calcolo.interfacce;

public interface IOrganizzazionePacchettiServiziTuristici {

	double getAmmontareRicaviConseguitiOrganizzazionePacchettiServiziTuristici()
			throws Exception;

	double getAmmontareCostiSostenutiOrganizzazionePacchettiServiziTuristici()
			throws Exception;

}
