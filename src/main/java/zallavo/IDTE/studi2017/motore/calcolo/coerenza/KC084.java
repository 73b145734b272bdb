/*
 * Computes average revenue per inspection: the percentage Z00701 of revenue plus aggi, divided by
 * the inspection count D06701. The result goes into valoreCalcolato and is then analysed by
 * StimaIndiceCoerenzaSvc. The deprecated constructor starts it by calling the formula method named
 * by formulaCO through reflection.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Map;

public class KC084 extends Indice {
	public static final String CODICE_INDICE = "KC084";
	public static final String DESCRIZIONE_DEFAULT = "Ricavo medio per revisione";

	public KC084(Calcolo calcolo, String descrizione,
			VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati)
			throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	@Deprecated
	public KC084(Calcolo calcolo, String formulaCO, String descrizione,
			Ventilatore ventilatore, Map<String, String> mappaMetaDati)
			throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		// Class.toString() returns "class " followed by the name, so substring(6) leaves just the
		// name; getDeclaredMethod then finds a no-argument method with exactly that name, private
		// ones included.
		Class c = Class.forName(this.getClass().toString().substring(6));
		Method m = c.getDeclaredMethod(formulaCO);
		m.invoke(this);
	}

	// Ricavo per revisione
	// ricavi e aggi in percentuale (Z00701)
	// numero revisioni(D06701)
	private void formulaStandard() throws Exception {
		Hashtable hc = calcolo.getPosizione();

		double Z00701, D06701, ricaviDaRevisione, ricavi, aggi, revisioniAutorizzateAiSensiArt80;
		Z00701 = calcolo.getDoubleValue("Z00701");
		D06701 = calcolo.getDoubleValue("D06701");

		ricavi = this.getRicavi(hc);
		aggi = this.getRicaviAggi(hc);

		// Example: Z00701 = 40, ricavi 90000 and aggi 10000 give 40000; with D06701 = 20 the index
		// is 2000. If D06701 is 0, the double division gives Infinity or NaN instead of throwing.
		ricaviDaRevisione = Z00701 * (ricavi + aggi) / 100;
		revisioniAutorizzateAiSensiArt80 = D06701;

		this.valoreCalcolato = ricaviDaRevisione
				/ revisioniAutorizzateAiSensiArt80;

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
