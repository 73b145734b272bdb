package zallavo.IDTE.studi2017.motore.calcolo.interfacce;

/**
 * Ritorna il valore della percentuale della formula EtaProf
 */
public interface IStudioConEtaProf {

	/**
	 * Returns the EtaProf percentage; it may throw any Exception.
	 */
	public double calcolaEtaProf() throws Exception;

}
