package zallavo.IDTE.studi2017.motore.calcolo.interfacce;

/**
 * Riferito all'attività delle strutture ricettive.
 */
public interface IPostiLettoFissiPonderati {

	double getIPostiLettoFissiPonderati() throws Exception;

}
