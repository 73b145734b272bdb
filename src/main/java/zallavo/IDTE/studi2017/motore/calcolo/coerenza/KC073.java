package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPraticheAutomobilistiche;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

/**<p>Indice di coerenza KC073: Ricavo medio per pratica automobilistica (euro)</p>*/
public class KC073 extends Indice {
	public static final String CODICE_INDICE = "KC073";
	public static final String DESCRIZIONE_DEFAULT = "Ricavo medio per pratica automobilistica (euro)";
	
	public KC073(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}
	
	

	/**CALCOLO CA2016_01 formula algoritmica per il calcolo del valore dell'indice
	 * @throws Exception */
	public void formulaCA2016_01() throws Exception{
		
		// The cast throws ClassCastException unless this calcolo implements
		// IPraticheAutomobilistiche.
		IPraticheAutomobilistiche calcoloPratiche=(IPraticheAutomobilistiche)calcolo;
		
		double pratiche=calcoloPratiche.getPraticheAutomobilistiche();
		
		double Ricavi=calcolo.getRicavi().getRicavi();
		
		double Aggi=calcolo.getAggi().getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio();
		
		double NumeroPratiche=calcoloPratiche.getNumeroPraticheAutomobilistiche();
		
		// pratiche is a percentage of revenue plus aggi. Example: 20% of (90000+10000) over 50
		// pratiche gives 400 euro; zero pratiche give Infinity or NaN.
		this.valoreCalcolato=(pratiche/100 * (Ricavi+Aggi))/NumeroPratiche;
		
		
	}
	
	
	/**@return codice dell'indice
	 * */
	@Override
	public String getCodiceIndice() {
		return CODICE_INDICE;
	}
	
	/**@return descrizione di default dell'indice
	 */
	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}

}
