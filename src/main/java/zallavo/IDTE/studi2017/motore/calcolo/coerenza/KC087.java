package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.lang.reflect.Method;
import java.util.Map;

/*
 * Kilometraggio medio per automezzo (in migliaia di Km)
 */

/**
 * 
 * @category (indici di coerenza)
 * 
 */
public class KC087 extends Indice {
	public static final String CODICE_INDICE = "KC087";
	public static final String DESCRIZIONE_DEFAULT = "Percorrenza chilometrica per automezzo (in migliaia di chilometri)";

	public KC087(Calcolo calcolo, String descrizione,
			VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati)
			throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	@Deprecated
	public KC087(Calcolo calcolo, String formulaCO, String descrizione,
			Ventilatore ventilatore, Map<String, String> mappaMetaDati)
			throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		// Class.toString() yields "class " plus the full name, so substring(6) drops that prefix
		// before the name is looked up again.
		Class c = Class.forName(this.getClass().toString().substring(6));
		Method m = c.getDeclaredMethod(formulaCO);
		m.invoke(this);
	}

	/**
	 * 
	 * @category (indici di coerenza)
	 * @throws Exception
	 * @formula Percorrenza chilometrica annua di autovetture, ciclomotori, moto
	 *          ecc. (D01501+D02001) / (n° telai autovetture (Z00801) + n° telai
	 *          autovetture anni precedenti (Z01001) + n° telai
	 *          autoveicoli (Z01101)) X ponderazione mesi X 1000
	 */
	private void formula2015() throws Exception {
		double totaleKmModelliUnico, numeroTotaleDiVeicoli, D01501, D02001, Z00801, Z01001, Z01101;
		D01501 = this.getDoubleValue("D01501");
		D02001 = this.getDoubleValue("D02001");
		Z00801 = this.getDoubleValue("Z00801");
		Z01001 = this.getDoubleValue("Z01001");
		Z01101 = this.getDoubleValue("Z01101");

		// Percorrenza chilometrica annua di autovetture, ciclomotori, moto ecc.
		totaleKmModelliUnico = D01501 + D02001;

		// n° telai autovetture (Z00801) + n° telai autovetture anni precedenti
		// (Z01001)
		// + n° telai autoveicoli (Z01101) X ponderazione mesi
		numeroTotaleDiVeicoli = (Z00801 + Z01001 + Z01101)
				* calcolo.getPonderazioneMesi();

		// Dividing by 1000 expresses the result in thousands of km. For example, (30000 + 10000) /
		// (2 vehicles * 1 * 1000) = 20.
		this.valoreCalcolato = totaleKmModelliUnico / (numeroTotaleDiVeicoli * 1000);
		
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
