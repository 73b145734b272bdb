package zallavo.IDTE.studi2017.motore.calcolo.interfacce;

/**
 * Ritorna la percentuale FC per i settore delle costruzioni.
 */
public interface IStudioConFCCostruzioni {

	public double calcolaFC() throws Exception;
	
	/**
	 * Da utilizzare in caso di necessità di ritornare un dato cumulato per 
	 * periodo d'imposta (utilizzato per i super studi)
	 */
	public double calcolaFC_NEW(double elaborazioneCorrente,double valoreStudio1,double valoreStudio2) throws Exception;

}
