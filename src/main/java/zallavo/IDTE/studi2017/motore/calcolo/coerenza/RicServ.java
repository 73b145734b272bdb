/*
 * Computes index KC049, average revenue per service, and passes it to the coherence analysis. The
 * deprecated constructor selects the formula method by name via reflection.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Map;

public class RicServ extends Indice {

	/** Codice indice */
	public static final String CODICE_INDICE = "KC049";

	/** Descrizione indice */
	public static final String DESCRIZIONE_DEFAULT = "Ricavo medio per servizio";


	public RicServ(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	/** @deprecated use RicServ(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) 
	 */
	@Deprecated
	public RicServ(Calcolo calcolo, String formulaCO, String descrizione,Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		Class c = Class.forName(this.getClass().toString().substring(6));
		// The class name comes from Class.toString() minus its "class " prefix. formulaCO must
		// match a no-argument method declared here, such as formula2015.
		Method m = c.getDeclaredMethod(formulaCO);
		m.invoke(this);
	}
	
	/*
	 * Ricavo medio per servizio (RP)
	 * ((Ricavi+Aggi)*( (D00101+D00201+D00301) ))/(100*( (D02601+D02701+D02801) ))
	 */
	private void formula2015() throws Exception {
		
		double num_serv = getDoubleValue("D02601") + getDoubleValue("D02701") + getDoubleValue("D02801");
		double serv_compl = getDoubleValue("D00101") + getDoubleValue("D00201") + getDoubleValue("D00301");
				
		Hashtable posizione = calcolo.getPosizione();
		double ricavi = getRicavi(posizione);
		double aggi = getRicaviAggi(posizione);
		
		// Revenue plus aggi 50000, serv_compl 80 and num_serv 200 give 50000 × 80 / 20000 = 200. A
		// num_serv of zero yields Infinity or NaN.
		valoreCalcolato = ((ricavi + aggi)*(serv_compl))/(num_serv*100);

		// analizza runs analizzaValoreCalcolato, then stimaCoerenza only when
		// isControlloValoreCalcolato is true. Both flags are true here.
		new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefault(true, true));
		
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
