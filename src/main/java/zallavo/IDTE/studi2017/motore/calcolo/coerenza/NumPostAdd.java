/*
 * Computes index KC020, total seats weighted by the months of activity and divided by the number
 * of workers. The result goes into valoreCalcolato and is then handed to StimaIndiceCoerenzaSvc
 * with a month-weighted check. The formula method is private, and here it is reached by name
 * through the deprecated constructor's reflective call.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiA19;

import java.lang.reflect.Method;
import java.util.Map;

public class NumPostAdd extends Indice {
	public static final String CODICE_INDICE = "KC020";

	public static final String DESCRIZIONE_DEFAULT = "Numero posti per addetto";

	public NumPostAdd(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	/**
	 * @deprecated Al posto di questo costruttore va usato quello standard:
	 *             // public NumPostAdd(calcolo, descrizione, ventilatore,
	 *             mappaMetaDati) throws Exception
	 */
	@Deprecated
	public NumPostAdd(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore,
			Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);

		// Class.toString() yields "class " followed by the qualified name, so substring(6) leaves
		// just the name that forName expects.
		final Class c = Class.forName(this.getClass().toString().substring(6));
		// getDeclaredMethod also finds private methods such as formula2015_1, so formulaCO must
		// name a no-argument method declared in this class. invoke then computes and checks the
		// index while the object is being constructed.
		final Method m = c.getDeclaredMethod(formulaCO);
		m.invoke(this);
	}

	/* ------- FORMULE APPLICATE ------- */

	/**
	 * Posti totali, ponderati sui mesi di attività, per addetto
	 */
	private void formula2015_1() throws Exception {
		final double pond = calcolo.getPonderazioneMesi();
		// ELEMENTI NECESSARI

		final NumeroAddettiA19 numAddettiA19= new NumeroAddettiA19(calcolo.getPosizione());
		final boolean isCodFisc = calcolo.isCodFisc();
		double numAddetti = 0d;

		// Individual firms and companies are counted by different methods of NumeroAddettiA19, and
		// both counts receive the same month weighting.
		if (isCodFisc) {
			numAddetti = numAddettiA19.getNumeroAddettiDitteIndividuali(pond);
		} else {
			numAddetti = numAddettiA19.getNumeroAddettiSocieta(pond);
		}

		// The 0.25 share of B01301 is added to B01201, unless B01301 alone is larger. With
		// B01201=40 and B01301=20 this is max(45, 20)=45. With B01201=10 and B01301=20 it is
		// max(15, 20)=20.
		final double postiTot = max(calcolo.getSommaUnitaLocali("B01201") + 0.25 * calcolo.getSommaUnitaLocali("B01301"),
				calcolo.getSommaUnitaLocali("B01301"));

		// With 45 seats, pond 0.5 and 3 workers this gives 45*0.5/3 = 7.5.
		valoreCalcolato = postiTot * pond / numAddetti;

		new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(false, false, calcolo.getPonderazioneMesi()));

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
