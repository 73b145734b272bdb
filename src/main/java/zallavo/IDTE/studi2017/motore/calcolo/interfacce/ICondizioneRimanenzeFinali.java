package zallavo.IDTE.studi2017.motore.calcolo.interfacce;

/**
 * La classe che implementa tale interfaccia deve gestire la soglia di lavori in
 * corso
 * 
 */
public interface ICondizioneRimanenzeFinali {

	public void setValoreRF(double valore);

	public void setSogliaRF(double soglia);

}
