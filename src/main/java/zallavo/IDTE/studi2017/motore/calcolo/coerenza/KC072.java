package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.IRicavi;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPRODService;

import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Map;

/**<p>Indice di coerenza KC072: Incidenza del costo del venduto e del costo per la produzione di servizi sui ricavi (%)</p>
*/
public class KC072 extends Indice{
	public static final String CODICE_INDICE = "KC072";
	public static final String DESCRIZIONE_DEFAULT = "Incidenza del costo del venduto e del costo per la produzione di servizi sui ricavi (%)";
	
	public KC072(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}
	
	/**CALCOLO determina il valore calcolato dell'indice
	 * 
	 * @param formulaCO: nome del metodo di calcolo da invocare
	 * @param descrizione: descrizione dell'indicatore
	 * @param ventilatore: ventilatore dell'indice  */
	@Deprecated
	public KC072(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		// The class name is taken without the "class " prefix; the invoked method must take no
		// arguments.
		Class c = Class.forName(this.getClass().toString().substring(6));
		Method m = c.getDeclaredMethod(formulaCO);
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
	 * <p>Incidenza del costo del venduto e del costo per la produzione di servizi sui ricavi (%) = (CVPROD_EURO / Ricavi)* 100</p>*/
	private void formulaStandard() throws Exception {
		Hashtable hashCampi=calcolo.getPosizione();
		
		// CVPROD is computed by the service from the same position table used for revenue, so both
		// terms of the ratio come from one data set.
		double CVPROD_EURO=new CVPRODService(calcolo).getCVPROD_EURO(hashCampi);
		
		double ricavi=getRicavi(hashCampi);
		
		// Multiplying before dividing gives a percentage, e.g. 40000 over 100000 gives 40.0; zero
		// revenue gives Infinity or NaN.
		double incidenzaCv=(CVPROD_EURO*100)/ricavi;
		
		valoreCalcolato=incidenzaCv;
		
		//raccomandazione CO
		StimaIndiceCoerenzaSvc raccomCO=new StimaIndiceCoerenzaSvc();
		// This check uses the flags (false, false), while KC071 and KC074 pass (false, true).
		ControlloCalcoloIndiceCoerenzaDefault controllo=new ControlloCalcoloIndiceCoerenzaDefault(false,false);
		raccomCO.analizza(this, controllo);
	}

	/**CALCOLO CA2016_01 formula algoritmica per il calcolo del valore dell'indice
	 * @throws Exception */
	public void formulaCA2016_01() throws Exception{
		// This path takes the values from the objects held by calcolo instead of the position
		// table, and it runs no coherence check.
		double CVPROD_EURO =calcolo.getCvProd().getCVPROD_EURO();
		
		IRicavi formuleRicavi=calcolo.getRicavi();
		
	    double Ricavi=formuleRicavi.getRicavi();
	    
	    // It is the same ratio as formulaStandard, so the two paths must keep the same percentage
	    // scale.
	    this.valoreCalcolato=(CVPROD_EURO *100)/Ricavi;
		
	}
	
	
}
