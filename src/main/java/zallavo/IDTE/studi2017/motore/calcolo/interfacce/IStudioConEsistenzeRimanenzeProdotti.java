/*
 * Contract returning four field keys as strings: initial and final stocks of products in progress
 * or of services not lasting over a year, and of finished products. No getter declares an
 * exception.
 */
package zallavo.IDTE.studi2017.motore.calcolo.interfacce;

public interface IStudioConEsistenzeRimanenzeProdotti {

	public String getCampoEsistenzeInizialiProdottiInCorsoDiLavorazioneServiziNonDiDurataUltrannuale();

	public String getCampoRimanenzeFinaliProdottiInCorsoDiLavorazioneServiziNonDiDurataUltrannuale();

	public String getCampoEsistenzeInizialiRelativeProdottiFiniti();

	public String getCampoRimanenzeFinaliRelativeProdottiFiniti();

}
