/*
 * Computes, as a percentage, the amount F01804 over the amount F02903 multiplied by the value from
 * getPonderazioneMesi, with both amounts read from calcolo by field code. The result goes to
 * StimaIndiceCoerenzaSvc with a control object that receives the same scaling value. The
 * deprecated constructor selects the formula by name and invokes it through reflection, setting
 * valoreCalcolato during construction.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Incidenza dei costi per beni mobili acquisiti in dipendenza di contratti di locazione finanziaria rispetto al valore degli stessi (%)
 *
 */
public class IncCosLoc extends Indice {
	public static final String CODICE_INDICE = "KC062";
    public static final String DESCRIZIONE_DEFAULT = "Incidenza dei costi per beni mobili acquisiti in dipendenza di contratti di locazione finanziaria rispetto al valore degli stessi";
	
	
	
	public IncCosLoc(Calcolo adreg, String descrizioneIndice, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(adreg, descrizioneIndice, ventilatore, mappaMetaDati);

	}
	
	
	
	@Deprecated
	public IncCosLoc(Calcolo adreg, String formulaCO, String descrizioneIndice, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(adreg, descrizioneIndice, ventilatore, mappaMetaDati);

		// invoca per riflessione il metodo di formula indicato (substring(6) toglie il prefisso "class ")
		Class<?> c = Class.forName(this.getClass().toString().substring(6));
		Method m = c.getDeclaredMethod(formulaCO);
		m.invoke(this);
	}



	private void formula2015_1() throws Exception {
		double F01804 = calcolo.getDoubleValue("F01804");
		double F02903 = calcolo.getDoubleValue("F02903");
		double canoni = 0;
		double valBeniStr = 0;
		double pondMesi = calcolo.getPonderazioneMesi();
		canoni = F01804;
		valBeniStr = F02903;
		// Example: canoni 6,000, valBeniStr 50,000 and pondMesi 0.5 give 600,000 / 25,000 = 24. If
		// either factor of the denominator is zero, the result is Infinity, or NaN when canoni is
		// also zero.
		valoreCalcolato = (canoni * 100.) /(valBeniStr * pondMesi)  ;

		// The analysis is built after valoreCalcolato is set, so it sees the value just computed.
		new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(false, true, calcolo.getPonderazioneMesi()));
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
