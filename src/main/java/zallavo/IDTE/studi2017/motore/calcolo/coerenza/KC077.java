package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.IAggi;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.IRicavi;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.margine.IMargine;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2017.motore.common.calcolo.coerenza.MargineService;

import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Map;

/**
 * Indice di coerenza KC077: Incidenza del Margine sui ricavi (%)
 */
public class KC077 extends Indice {
	public static final String CODICE_INDICE = "KC077";
	public static final String DESCRIZIONE_DEFAULT = "Incidenza del Margine sui ricavi (%)";

	/**
	 * @param descrizione:
	 *            descrizione dell'indicatore
	 * @param ventilatore:
	 *            ventilatore degli indicatori
	 * @param mappaMetaDati 
	 * @throws Exception
	 */
	public KC077(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati)
			throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	/**
	 * CALCOLO determina il valore calcolato dell'indice
	 * 
	 * @param formulaCO:
	 *            nome del metodo di calcolo da invocare
	 * @param descrizione:
	 *            descrizione dell'indicatore
	 * @param ventilatore:
	 *            ventilatore dell'indice
	 */
	@Deprecated
	public KC077(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati)
			throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		Class c = Class.forName(this.getClass().toString().substring(6));
		Method m = c.getDeclaredMethod(formulaCO);
		m.invoke(this);
	}

	/**
	 * @return codice dell'indice
	 */
	@Override
	public String getCodiceIndice() {
		return CODICE_INDICE;
	}

	/**
	 * @return descrizione di default dell'indice
	 */
	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}

	private void formulaStandard() throws Exception {
		// The initial value is always overwritten by calcolaMargine.
		double margine=0.0;
		Hashtable hc=calcolo.getPosizione();
		double ricavi=getRicavi(hc);
		double aggi=getRicaviAggi(hc);
	
		margine=new MargineService().calcolaMargine(calcolo);
		
		// Margin is taken as a percentage of revenue plus aggi. Example: 15000 over 90000+10000
		// gives 15.0; a zero sum gives Infinity or NaN.
		double incidenzaMargineSuiRicavi=(margine*100)/(ricavi+aggi);
		
		valoreCalcolato=incidenzaMargineSuiRicavi;
		
		// controllo di coerenza
		StimaIndiceCoerenzaSvc coerenza = new StimaIndiceCoerenzaSvc();
		// The check only runs after valoreCalcolato has been set, using the flags (false, false).
		ControlloCalcoloIndiceCoerenzaDefault controllo = new ControlloCalcoloIndiceCoerenzaDefault(false, false);
		coerenza.analizza(this, controllo);
	}

	/** CALCOLO CA2016_01 formula algoritmica per il calcolo del valore dell'indice
	 * @throws Exception */
	public void formulaCA2016_01() throws Exception{
		IMargine margine=calcolo.getMargine();
		IRicavi formuleRicavi=calcolo.getRicavi();
		IAggi formuleAggi=calcolo.getAggi();

		// The margin comes from the IMargine held by calcolo rather than from a new
		// MargineService.
		double Margine=margine.calcolaMargine(calcolo);
		
		double Ricavi=formuleRicavi.getRicavi();
		
		double AggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio=formuleAggi.getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio();
		
		// This is the same percentage as formulaStandard but without the coherence check.
		this.valoreCalcolato=(Margine * 100)/(Ricavi + AggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio);
		
	}
}
