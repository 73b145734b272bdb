/*
 * Marks index KE003 with coerente = 1 when the cost value for goods subject to a commission or
 * fixed margin is negative. formulaCO2016_01 reads that value from calcolo.getAggi(), while the
 * deprecated formula1 rebuilds it from position fields. The deprecated constructor selects the
 * formula by name through reflection, and valoreCalcolato is always 0.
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

public class KE003 extends IndiceNice implements IIndiceSenzaVentili {
	public static final String CODICE_INDICE = "KE003";
	public static final String DESCRIZIONE_DEFAULT = "Incoerenza C - Valore negativo del costo del venduto, relativo a prodotti soggetti ad aggio o ricavo fisso";

	public KE003(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	@Deprecated
	public KE003(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);

		// Strips the "class " prefix from Class.toString() and reloads the runtime class. The
		// named no-argument formula is then invoked on this instance during construction.
		Class classe = Class.forName(getClass().toString().substring(6));
		Method metodo = classe.getDeclaredMethod(formulaCO);
		metodo.invoke(this);
	}

	@Deprecated
	private void formula1() throws Exception {
		// valore dell'indice
		valoreCalcolato = 0;

		// Each field is read through CalcoliUtili.getDoubleValue from the raw position map.
		Hashtable posizione = calcolo.getPosizione();

		// Cv_AGGI = Esistenze_AGGI + Acquisti_AGGI - Rimanenze_AGGI
		double valoreCondizione = CalcoliUtili.getDoubleValue("ESISTENZE_AGGI", posizione) +
				CalcoliUtili.getDoubleValue("ACQUISTI_AGGI", posizione) -
				CalcoliUtili.getDoubleValue("RIMANENZE_AGGI", posizione) -
				// Sottraggo i beni ad aggio o ricavo fisso
				CalcoliUtili.getDoubleValue("BENI_AGGIO_RIC_FISSO", posizione);

		// Calcolo la coerenza in base al valore del campo
		if (valoreCondizione < 0) {
			// Example: stock at start 100 plus purchases 50, minus stock at end 30, minus
			// BENI_AGGIO_RIC_FISSO 130, gives -10, so coerente becomes 1. A result of exactly 0
			// gives 0.
			coerente = 1;
		}
		else {
			coerente = 0;
		}
	}

	public void formulaCA2016_01() throws Exception {
		valoreCalcolato = 0;
	}

	public void formulaCO2016_01() throws Exception {
		// The value comes already computed from the calculation's aggi component, so this branch
		// does no arithmetic of its own.
		double valoreCondizione = calcolo.getAggi().getCV_AGGI();

		// Calcolo la coerenza in base al valore del campo
		if (valoreCondizione < 0) {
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
