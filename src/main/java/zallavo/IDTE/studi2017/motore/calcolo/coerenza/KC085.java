/*
 * Computes table turnover. For each repeated frame, a fixed weight picked by the B01801_NEW code
 * is added to the covers, and (B01201 + B01301) × B01401 is added to the seats. The ratio of the
 * two goes into valoreCalcolato and is analysed by StimaIndiceCoerenzaSvc. The deprecated
 * constructor calls the method named by formulaCO through reflection.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.lang.reflect.Method;
import java.util.Map;

public class KC085 extends Indice{
	
	public static final String CODICE_INDICE = "KC085";
	public static final String DESCRIZIONE_DEFAULT = "Velocità di rotazione dei tavoli";

	public KC085(Calcolo calcolo, String descrizione,
			VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	
	@Deprecated
	public KC085(Calcolo calcolo, String formulaCO, String descrizione,
			Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		// substring(6) removes the "class " prefix from toString(), and the named no-argument
		// method, even a private one, is then invoked on this object.
		Class c = Class.forName(this.getClass().toString().substring(6));
		Method m = c.getDeclaredMethod(formulaCO);
		m.invoke(this);
	}

	// stimaIndiceCoerenzaKC085
	// Velocità di rotazione dei tavoli
	// B01801_NEW
	// B01201
	// B01301
	// B01401
	// Fattori Ponderativi di default per i coperti =
	// B01801_NEW= 1 -> FP=2.500
	// B01801_NEW= 2 -> FP=6.500
	// B01801_NEW= 3 -> FP=11.500
	// B01801_NEW= 4 -> FP=20.000
	// B01801_NEW= 5 -> FP=32.500
	// B01801_NEW= 6 -> FP=50.000
	// B01801_NEW= 7 -> FP=70.000
	// B01801_NEW= 8 -> FP=90.000
	// B01801_NEW= 9 -> FP=110.000
	private void formulaCalcolo_WG36U() throws Exception {
		double B01801_NEW, numeroComplessivoCoperti, numeroPosti;

		calcolo.getPosizione();

		numeroComplessivoCoperti = 0d;
		numeroPosti = 0;
		int nNumeroQuadri = calcolo.getNumeroQuadriMultipli();
		for (int i = 0; i < nNumeroQuadri; i++) {
			// If reading B01801_NEW fails, only that frame's weight is skipped. Codes outside 1–9,
			// and values that are not whole numbers, match no branch and add nothing.
			try {
				B01801_NEW = calcolo.getDoubleValueQuadroMultiplo("B01801_NEW", i);				
				if (B01801_NEW == 1) {
					numeroComplessivoCoperti += 2500;
				} else if (B01801_NEW == 2) {
					numeroComplessivoCoperti += 6500;
				} else if (B01801_NEW == 3) {
					numeroComplessivoCoperti += 11500;
				} else if (B01801_NEW == 4) {
					numeroComplessivoCoperti += 20000;
				} else if (B01801_NEW == 5) {
					numeroComplessivoCoperti += 32500;
				} else if (B01801_NEW == 6) {
					numeroComplessivoCoperti += 50000;
				} else if (B01801_NEW == 7) {
					numeroComplessivoCoperti += 70000;
				} else if (B01801_NEW == 8) {
					numeroComplessivoCoperti += 90000;
				} else if (B01801_NEW == 9) {
					numeroComplessivoCoperti += 110000;
				}
			} catch (Exception e) {
				// campo assente nel quadro: nessun coperto aggiunto
			}

			// This read is outside the try, so an exception here stops the whole calculation.
			// Example frame: B01201 = 10, B01301 = 5, B01401 = 2 adds 30 seats.
			numeroPosti += (calcolo.getDoubleValueQuadroMultiplo("B01201", i) + calcolo.getDoubleValueQuadroMultiplo("B01301", i))
					* calcolo.getDoubleValueQuadroMultiplo("B01401", i);
		}
		// Example: one frame with code 3 and 30 seats gives 11500 / 30 ≈ 383.3. With no frames
		// both sums stay 0, and the double division gives NaN.
		this.valoreCalcolato = numeroComplessivoCoperti / numeroPosti;

		new StimaIndiceCoerenzaSvc().analizza(this,
				new ControlloCalcoloIndiceCoerenzaDefault(true, true));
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
