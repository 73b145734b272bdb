/*
 * Computes average hourly revenue from cleaning work: revenue plus aggi, scaled by the summed
 * cleaning percentages, divided by the summed hours worked. The result goes into valoreCalcolato
 * and is analysed by StimaIndiceCoerenzaSvc. The deprecated constructor calls the method named by
 * formulaCO through reflection.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Map;

/**
 * Indice di coerenza - Ricavo medio orario per attività di pulizia
 */
public class KC086 extends Indice {
	public static final String CODICE_INDICE = "KC086";
	public static final String DESCRIZIONE_DEFAULT = "Ricavo medio orario delle attività di pulizia";

	public KC086(Calcolo calcolo, String descrizione,
			VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati)
			throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	@Deprecated
	public KC086(Calcolo calcolo, String formulaCO, String descrizione,
			Ventilatore ventilatore, Map<String, String> mappaMetaDati)
			throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		// substring(6) removes the "class " prefix that Class.toString() adds, so the lookup finds
		// this runtime class and its declared no-argument method, even a private one.
		Class c = Class.forName(this.getClass().toString().substring(6));
		Method m = c.getDeclaredMethod(formulaCO);
		m.invoke(this);
	}

	/**
	 * 
	 * @category (Ricavo medio per ora di pulizie)
	 * @formula (ricavi + aggi) x percentuale delle attività di pulizia
	 *          (Z00102+Z00402+Z00502+Z00602+Z00702+Z00802+Z00902+Z01002) / 100
	 * 
	 *          /N° ore lavorate (Z00101+Z00401+Z00501+Z00601+Z00701+Z00801
	 *          +Z00901+Z01001)
	 * 
	 * @throws Exception
	 */
	private void formulaStandard() throws Exception {
		Hashtable hc = calcolo.getPosizione();
		double ricavi, aggi, percentSuiRicav, numOre, percentuale, risultato;
		ricavi = this.getRicavi(hc);
		aggi = this.getRicaviAggi(hc);

		// Each of the eight percentage fields ending in 02 matches the hour field ending in 01
		// that is summed below with the same prefix, for example Z00102 with Z00101.
		percentuale = calcolo.sommaCampi("Z00102", "Z00402", "Z00502",
				"Z00602", "Z00702", "Z00802", "Z00902", "Z01002");
		percentSuiRicav = (ricavi + aggi) * (percentuale / 100);
		numOre = calcolo.sommaCampi("Z00101", "Z00401", "Z00501",
				"Z00601", "Z00701", "Z00801", "Z00901", "Z01001");
		// Example: ricavi 100000, aggi 0 and percentages summing to 40 give 40000; over 800 hours
		// the index is 50. Zero hours gives Infinity or NaN, not an exception.
		risultato = percentSuiRicav / numOre;

		this.valoreCalcolato = risultato;
		new StimaIndiceCoerenzaSvc().analizza(this,
				new ControlloCalcoloIndiceCoerenzaDefault(false, true));
	}
	
	@Override
	public String getCodiceIndice() {
		return this.CODICE_INDICE;
	}
	
	@Override
	String getDescrizioneDefault() {
		return this.DESCRIZIONE_DEFAULT;
	}

}
