/*
 * Computes index KC059, average revenue per non-flat-rate presence, and hands it to the coherence
 * analysis. The deprecated constructor picks the formula method by name through reflection and
 * runs it at once. formula2015 reads D fields and revenue from calcolo and sums presences over
 * every multiple-quadro row.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Map;

public class RicPresNoFo extends Indice {

	/** Codice indice */
	public static final String CODICE_INDICE = "KC059";

	/** Descrizione indice */
	public static final String DESCRIZIONE_DEFAULT = "Ricavo medio per presenza relativo ad utenza non a forfait mensile/stagionale/annuale";

	public RicPresNoFo(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	/** @deprecated use RicPresNoFo(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) 
	 */
	@Deprecated
	public RicPresNoFo(Calcolo calcolo, String formulaCO, String descrizione,Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		Class c = Class.forName(this.getClass().toString().substring(6));
		// Class.toString() starts with "class ", which substring(6) removes. formulaCO must name a
		// no-argument method declared here, such as formula2015, or NoSuchMethodException is
		// thrown.
		Method m = c.getDeclaredMethod(formulaCO);
		m.invoke(this);
	}
	
	/*
	 * Ricavo medio per presenza relativo ad utenza non a forfait mensile/stagionale/annuale (RP)
	 * (((D00101+D00201+D00301+D00401+D00501)/100)*(Ricavi+Aggi)*(100-D01301%)/100)/Presenze(servizi) non a forfait
	 */
	private void formula2015() throws Exception {

		Hashtable map = calcolo.getPosizione();
		
		double D00101 = calcolo.getDoubleValue("D00101");
		double D00201 = calcolo.getDoubleValue("D00201");
		double D00301 = calcolo.getDoubleValue("D00301");
		double D00401 = calcolo.getDoubleValue("D00401");
		double D00501 = calcolo.getDoubleValue("D00501");
		double D01301 = calcolo.getDoubleValue("D01301");
		
		double ricavi = getRicavi(map);
		double aggi = getRicaviAggi(map);
		
		// The D fields act as percentages. A sum of 80, Ricavi+Aggi 100000 and D01301 25 give 0.8
		// × 100000 × 0.75 = 60000.
		double totRic = ((D00101+D00201+D00301+D00401+D00501)/100.0) * (ricavi+aggi) * (100.0-D01301)/100.0;
		
		double totPres = 0;
		
		for(int i = 0; i< calcolo.getNumeroQuadriMultipli(); i++){
			
			// Each row is floored at zero. Rows (500,100) and (200,300) add 400 + 0.
			totPres += Math.max(calcolo.getDoubleValueQuadroMultiplo("B00401", i) - calcolo.getDoubleValueQuadroMultiplo("B00501", i), 0);
					
		}
				
		// 60000/400 = 150; zero presences give Infinity or NaN, not an exception.
		valoreCalcolato= totRic/totPres;
		
		new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefault(false, true));
		
	}

	
	@Override
	public String getCodiceIndice() {
		return CODICE_INDICE;
	}
	
	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}

}
