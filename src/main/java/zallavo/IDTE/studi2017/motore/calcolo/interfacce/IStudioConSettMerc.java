package zallavo.IDTE.studi2017.motore.calcolo.interfacce;

/**
 * da usare per lo studio sdd0110z2011
 * 
 */
public interface IStudioConSettMerc {

	/**
	 * Returns a string array; the contract gives no ordering or length.
	 */
	public String[] getSETTMERC();

}
