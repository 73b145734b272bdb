package zallavo.IDTE.studi2017.motore.calcolo.interfacce;

/**
 * Riferito all'attività dei Centri assicurativi per l'autotrasporto.
 */
public interface IPesoTotaleIncarichi {

	/**
	 * Single total-weight getter, as a double.
	 */
	double getPesoTotaleIncarichi() throws Exception;

}
