/*
 * Computes index KC061, the ratio of depreciation to the value of movable capital goods scaled by
 * the months weighting, and hands the result to a coherence check. The deprecated constructor
 * finds the formula method by name through reflection and runs it right after the parent
 * constructor returns.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.lang.reflect.Method;
import java.util.Map;

public class AmmBeni extends Indice
{	
	public static final String CODICE_INDICE = "KC061";	
	public static final String DESCRIZIONE_DEFAULT = "Incidenza degli ammortamenti per beni strumentali mobili rispetto al valore degli stessi";
	
	public AmmBeni(Calcolo calcolo,String descrizione,VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception
	{
		super(calcolo,descrizione,ventilatore,mappaMetaDati);	
	}
	
	@Deprecated
	public AmmBeni(Calcolo calcolo, String formulaCO,String descrizione,Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception
	{
		super(calcolo,descrizione,ventilatore,mappaMetaDati);
		// Class.toString returns "class " plus the qualified name, so dropping the first six
		// characters leaves the name that Class.forName accepts.
		Class classe = Class.forName(this.getClass().toString().substring(6)); // togliamo la scritta "class " in testa
		Method metodo = classe.getDeclaredMethod(formulaCO);
		metodo.invoke(this);
	}
	
	// ammortamenti rapportati al valore dei beni strumentali mobili, ponderato sui mesi
	private void formula2015_1() throws Exception
	{
		double F02901 = 0;
		double F02902 = 0;
		double F02903 = 0;
		double F03901 = 0;
		double F02002 = 0; // ammortamenti contabilità semplificata
	
		F02901 = calcolo.getDoubleValue("F02901");
		F02902 = calcolo.getDoubleValue("F02902");
		F02903 = calcolo.getDoubleValue("F02903");
		F03901 = calcolo.getDoubleValue("F03901");
		F02002 = calcolo.getDoubleValue("F02002");
		
		double ammortamenti=0;
		double valBeniStrMob=0;
		
				// Negative differences are clamped to zero; e.g. F02002=1200 and F03901=200 give
				// 1000.
				ammortamenti = Math.max(F02002-F03901, 0);
				
				// si prende la ponderazione mesi del calcolo
				double pondMesi = calcolo.getPonderazioneMesi();
				
				// Example: 10000-2000-1000-200 gives 6800, so with pondMesi 1 and depreciation
				// 1000 the ratio is 1000*100/6800, about 14.71; a zero denominator yields
				// Infinity, or NaN when depreciation is also zero.
				valBeniStrMob = Math.max(F02901-F02902-F02903-F03901, 0);
				valoreCalcolato=(ammortamenti*100)/(valBeniStrMob*pondMesi);			
				
				// Flags false and true: an infinite ratio becomes non-computable and not coherent,
				// NaN becomes indeterminate and coherent, and a zero weighting forces coerente to
				// 0.
				StimaIndiceCoerenzaSvc stimaCoerenza = new StimaIndiceCoerenzaSvc();
				// caso di controllo con divisione per mesi, inclusa gestione infinito
				stimaCoerenza.analizza(this, new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(false,true, calcolo.getPonderazioneMesi()));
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
