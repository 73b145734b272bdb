package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.RICAVI;

import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Map;

/**<p>Indice di coerenza KC074: Ricavo medio per patente nautica (euro)</p>*/
public class KC074 extends Indice {
	public static final String CODICE_INDICE = "KC074";
	public static final String DESCRIZIONE_DEFAULT = "Ricavo medio per patente nautica (euro)";
	
	public KC074(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}
	
	/**CALCOLO determina il valore calcolato dell'indice
	 * 
	 * @param formulaCO: nome del metodo di calcolo da invocare
	 * @param descrizione: descrizione dell'indicatore
	 * @param ventilatore: ventilatore dell'indice  */
	@Deprecated
	public KC074(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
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
	 * <p>Ricavo medio per patente nautica (euro) = ((D006+D007+D008+D009+D010)/100 * (RICAVI+Aggi)) / numero iscritti titolari di patenti nautiche (D077)</p>*/
	private void formulaStandard() throws Exception {
		Hashtable hashCampi=calcolo.getPosizione();
		
		// super.getRicavi is called explicitly, so the override below is bypassed for this term.
		double ricavi=super.getRicavi(hashCampi);
		
		// This call goes through the override below, which reads aggi from RICAVI.
		double ricaviAggi=getRicaviAggi(hashCampi);
		
		// The fields D006 to D010 are summed as percentages; the set differs from KC071's D001,
		// D002, D003, D007 and D008.
		double sommaD=calcolo.sommaCampi("D00601", "D00701", "D00801", "D00901", "D01001");
		
		// Example: sommaD 40 with ricavi 80000 and aggi 20000 gives 40000 euro.
		double numeratore=(sommaD/100)*(ricavi+ricaviAggi);
		
		double numeroIscrittiPatentiNautiche=getDoubleValue("D07701");
		
		// With 200 iscritti the result is 200 euro each; zero iscritti give Infinity or NaN.
		double ricavoMedioPerPatenteNautica=numeratore/numeroIscrittiPatentiNautiche;
		
		valoreCalcolato=ricavoMedioPerPatenteNautica;
		
		//raccomandazione CO
		StimaIndiceCoerenzaSvc raccomCO=new StimaIndiceCoerenzaSvc();
		ControlloCalcoloIndiceCoerenzaDefault controllo=new ControlloCalcoloIndiceCoerenzaDefault(false, true);
		raccomCO.analizza(this, controllo);
	}
	
	/**@return RICAVI */
	@Override
	protected double getRicavi(Hashtable hashCampi) throws Exception {
		return new RICAVI(hashCampi).getRICAVI();
	}

	/**@return aggi derivanti dalla vendita di generi soggetti ad aggio */
	@Override
	protected double getRicaviAggi(Hashtable hashCampi) throws Exception {
		return new RICAVI(hashCampi).getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio();
	}
	
	
}
