/*
 * Computes index KC041, revenue divided by the CVPROD euro amount, in three formula variants.
 * formulaCO2015_3 and formulaCO2015_4 take both values from the position and differ only in the
 * flags given to the coherence analysis. formulaCA2016_01 uses accessors on calcolo and runs no
 * analysis. The deprecated constructor runs one variant chosen by name.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.IRicavi;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPRODService;

import java.lang.reflect.Method;
import java.util.Map;

public class Ricarico extends Indice {

	public static final String TAG = "Ricarico";

	/** Codice indice */
	public static final String CODICE_INDICE = "KC041";

	/** Descrizione indice */
	public static final String DESCRIZIONE_DEFAULT = "Ricarico";

	public Ricarico(Calcolo calcolo, String descrizione,VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	/** @deprecated use Ricarico(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) 
	 */
	@Deprecated
	public Ricarico(Calcolo calcolo, String formulaCO, String descrizione,Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		Class c = Class.forName(this.getClass().toString().substring(6));
		// formulaCO must exactly match one of the three declared formula methods, or
		// NoSuchMethodException leaves the constructor.
		Method m = c.getDeclaredMethod(formulaCO);
		m.invoke(this);
	}
	
	/**
	 * Ricarico C.O. 3
	 *
	 */
	private void formulaCO2015_3() throws Exception {
		double cvProd = new CVPRODService(calcolo).getCVPROD_EURO(calcolo.getPosizione());
		double ricavi = getRicavi(calcolo.getPosizione());
		// Revenue 150000 over CVPROD 100000 gives 1.5. A CVPROD of zero yields Infinity or NaN.
		valoreCalcolato = ricavi / cvProd;

		new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefault(true, false));
	}
	
	/**
	 * Ricarico C.O. 4
	 *
	 */
	private void formulaCO2015_4() throws Exception {
		double cvProd = new CVPRODService(calcolo).getCVPROD_EURO(calcolo.getPosizione());
		double ricavi = getRicavi(calcolo.getPosizione());
		valoreCalcolato = ricavi / cvProd;

		// Same ratio as variant 3; only the first flag changes to false.
		new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefault(false, false));
	}
	
	public void formulaCA2016_01() throws Exception {
		
		double CVPROD_EURO = calcolo.getCvProd().getCVPROD_EURO();
		
		// Revenue comes from the IRicavi returned for this index's default description, not from
		// the position.
		IRicavi formuleRicavi = calcolo.getRicavi(DESCRIZIONE_DEFAULT);
		
		double Ricavi = formuleRicavi.getRicavi();
		
		// No StimaIndiceCoerenzaSvc call follows, so the ratio is stored without coherence
		// analysis.
		valoreCalcolato = Ricavi / CVPROD_EURO;
		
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
