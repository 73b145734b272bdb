/*
 * Marks index KE004 with coerente = 1 when the cost value for commission or fixed-margin goods
 * exceeds the matching revenue. Through formula1 both figures are read from the position map, and
 * valoreCalcolato is fixed at 0. Here the deprecated constructor is the only shown path that runs
 * a formula, selected by name through reflection.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IIndiceSenzaVentili;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Map;

public class KE004 extends IndiceNice implements IIndiceSenzaVentili {
	public static final String CODICE_INDICE = "KE004";
	public static final String DESCRIZIONE_DEFAULT = "Incoerenza D - Valore del costo del venduto, relativo a prodotti soggetti ad aggio o ricavo fisso, superiore al valore dei corrispondenti ricavi";

	public KE004(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	@Deprecated
	public KE004(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);

		// Removes the six-character "class " prefix from Class.toString() so forName finds the
		// runtime class. The named formula then runs during construction.
		Class classe = Class.forName(getClass().toString().substring(6));
		Method metodo = classe.getDeclaredMethod(formulaCO);
		metodo.invoke(this);
	}

	@Deprecated
	private void formula1() throws Exception {
		// valore dell'indice
		valoreCalcolato = 0;

		Hashtable posizione = calcolo.getPosizione();

		// Unlike KE003.formula1, BENI_AGGIO_RIC_FISSO is not subtracted; the value is only stock
		// at start minus stock at end plus purchases.
		double valoreCvAggi = ((CalcoliUtili.getDoubleValue("ESISTENZE_AGGI", posizione) - CalcoliUtili.getDoubleValue("RIMANENZE_AGGI", posizione) + CalcoliUtili.getDoubleValue("ACQUISTI_AGGI", posizione)));
		double valoreRicaviAggi = CalcoliUtili.getRicaviAggi(posizione);

		// Calcolo la coerenza in base al valore del campo
		if (valoreCvAggi > valoreRicaviAggi) {
			// The comparison is strict. Example: 100 - 30 + 50 = 120 against revenue 100 gives 1,
			// while revenue of 120 gives 0.
			coerente = 1;
		}
		else {
			coerente = 0;
		}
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
