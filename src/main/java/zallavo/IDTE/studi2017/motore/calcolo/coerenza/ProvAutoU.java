package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.lang.reflect.Method;
import java.util.Map;

public class ProvAutoU extends Indice {

	public static final String CODICE_INDICE = "KC010";

	public static final String DESCRIZIONE_DEFAULT = "Provvigioni sulle vendite di veicoli usati";

	public ProvAutoU(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore,
			Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	/**
	 * @deprecated Al posto di questo costruttore va usato il costruttore standard:
	 *             // public ProvAutoU(Calcolo calcolo,String descrizione, VentilatoreIndicatori ventilatore,
	 *             mappaMetaDati) throws Exception
	 */
	@Deprecated
	public ProvAutoU(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore,
			Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		// toString() of a Class begins with "class ", so substring(6) leaves the fully qualified
		// name.
		final Class c = Class.forName(this.getClass().toString().substring(6));
		final Method m = c.getDeclaredMethod(formulaCO);
		// The formula runs inside the constructor, after super() has set up calcolo.
		m.invoke(this);
	}

	/* ------- FORMULE APPLICATE ------- */

	/**
	 * Rapporto percentuale tra provvigioni e vendite di veicoli usati.
	 */
	private void formula2015_1() throws Exception {

		// formula senza tenere conto dell'aderenza agli studi di settore
		valoreCalcolato = (getDoubleValue("D05902") / getDoubleValue("D05901")) * 100d;

		// The check runs after valoreCalcolato is set, since it analyses this computed value.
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
