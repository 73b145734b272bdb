/*
 * Contract RICAVI implements; RICAVIService casts its reflectively built objects to it.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili;

public interface IRicaviService {
	
	public double getRICAVI() throws Exception;
	
	public double getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio() throws Exception;
	
}
