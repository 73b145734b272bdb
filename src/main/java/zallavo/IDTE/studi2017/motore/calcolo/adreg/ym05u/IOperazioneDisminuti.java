package zallavo.IDTE.studi2017.motore.calcolo.adreg.ym05u;

/**
 * Strategy for comparing the disminuti of a codice catastale with the bounds in parametri; each
 * implementation reads only the positions it needs.
 */
public interface IOperazioneDisminuti {

	/**
	 * 
	 * @param disminutiCodCat i disminuti del codice catastale
	 * @param parametri estremi dell'intervallo per l'operazione di confronto dei disminuti
	 * @return true se i disminuti soddisfano il confronto
	 */
	public boolean verifica(double disminutiCodCat, double[] parametri);
}
