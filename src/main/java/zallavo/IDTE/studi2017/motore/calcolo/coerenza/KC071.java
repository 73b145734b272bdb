package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.RICAVI;

import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Map;

/**<p>Indice di coerenza KC071: Resa chilometrica (euro)</p>*/
public class KC071 extends Indice {
	public static final String CODICE_INDICE = "KC071";
	public static final String DESCRIZIONE_DEFAULT = "Resa chilometrica (euro)";
	
	public KC071(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}
	
	/**CALCOLO determina il valore calcolato dell'indice
	 * 
	 * @param formulaCO: nome del metodo di calcolo da invocare
	 * @param descrizione: descrizione dell'indicatore
	 * @param ventilatore: ventilatore degli indicatori  */
	@Deprecated
	public KC071(Calcolo calcolo, String formulaCO, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		// Class.toString() yields "class " plus the qualified name, so substring(6) strips that
		// prefix before the lookup by name.
		Class c = Class.forName(this.getClass().toString().substring(6));
		// getDeclaredMethod finds only methods declared in this class, private ones included, with
		// no parameters; an unknown name throws NoSuchMethodException.
		Method m = c.getDeclaredMethod(formulaCO);
		// The formula runs inside the constructor, so valoreCalcolato is set before the object is
		// handed back to the caller.
		m.invoke(this);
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
	
	/**<p>Di seguito è riportata la formula matematica realizzata</p>
	 * <p>Resa chilometrica (euro) = ((D001+D002+D003+D007+D008)/100 * Ricavi)/ kilometri percorsi (D035)</p>*/
	private void formulaStandard() throws Exception {
		Hashtable hashCampi=calcolo.getPosizione();
		
		// A zero kilometre count makes the double division yield Infinity, or NaN when the revenue
		// is also zero; no exception is thrown.
		double kmPercorsi=getDoubleValue("D03501");
		
		// The D fields are percentages, so their sum is divided by 100 to get the revenue share,
		// e.g. 30+20 gives 0.5 of revenue.
		double sommaD=calcolo.sommaCampi("D00101", "D00201", "D00301", "D00701", "D00801");
		
		// Worked example: sommaD 50 and ricavi 100000 give 50000 euro, and 25000 km then give 2.0
		// euro per km.
		double ricaviDaNoleggio=(sommaD/100)*getRicavi(hashCampi);
		
		double resaKm=ricaviDaNoleggio/kmPercorsi;
		
		valoreCalcolato=resaKm;
		
		//raccomandazione CO
		StimaIndiceCoerenzaSvc raccomCO=new StimaIndiceCoerenzaSvc();
		// valoreCalcolato must be set before analizza runs, because the check receives this
		// instance.
		ControlloCalcoloIndiceCoerenzaDefault controllo=new ControlloCalcoloIndiceCoerenzaDefault(false, true);
		raccomCO.analizza(this, controllo);
	}

	@Override
	protected double getRicavi(Hashtable hashCampi) throws Exception {
		return new RICAVI(hashCampi).getRICAVI();
	}
	
	
}
