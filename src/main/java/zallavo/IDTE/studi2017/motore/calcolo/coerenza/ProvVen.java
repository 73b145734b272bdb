/*
 * Computes index KC025, commissions as a percentage of sales. formula2015_1 totals nine commission
 * fields and nine sales fields, divides them and runs StimaIndiceCoerenzaSvc. formulaCA2016_01
 * instead takes both volumes from calcolo through IProvvigioniVendite and only stores the ratio.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IProvvigioniVendite;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.lang.reflect.Method;
import java.util.Map;

public class ProvVen extends Indice {

	public static final String CODICE_INDICE = "KC025";

	public static final String DESCRIZIONE_DEFAULT = "Provvigioni sulle vendite";

	public ProvVen(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore,
			Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	/**
	 * @deprecated Al posto di questo costruttore va usato il costruttore standard:
	 *             // public ProvVen(Calcolo calcolo,String descrizione, VentilatoreIndicatori ventilatore,
	 *             mappaMetaDati) throws Exception
	 */
	@Deprecated
	public ProvVen(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore,
			Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		// Reflectively runs the private formula named by formulaCO, after stripping the "class "
		// prefix from the class name.
		final Class c = Class.forName(this.getClass().toString().substring(6));
		final Method m = c.getDeclaredMethod(formulaCO);
		m.invoke(this);
	}

	/* ------- FORMULE APPLICATE ------- */

	/**
	 * Questa formula prende in considerazione le provvigioni e le vendite del prodotto
	 * totalizzate.
	 */
	private void formula2015_1() throws Exception {

		// Commission amounts are the "02" column of rows D060 to D068, and the matching sales are
		// the "01" column of the same rows.
		final double volProv = getDoubleValue("D06002") + getDoubleValue("D06102") + getDoubleValue("D06202")
				+ getDoubleValue("D06302") + getDoubleValue("D06402") + getDoubleValue("D06502") + getDoubleValue("D06602")
				+ getDoubleValue("D06702") + getDoubleValue("D06802");

		final double volVend = getDoubleValue("D06001") + getDoubleValue("D06101") + getDoubleValue("D06201")
				+ getDoubleValue("D06301") + getDoubleValue("D06401") + getDoubleValue("D06501") + getDoubleValue("D06601")
				+ getDoubleValue("D06701") + getDoubleValue("D06801");

		// Example: commissions 5000 over sales 100000 give 5.0 percent.
		valoreCalcolato = (volProv / volVend) * 100d;

		new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefault(false, true));
	}



	/**
	 * Rapporto percentuale tra volume provvigioni e volume vendite, senza ponderazioni
	 * riferite al periodo di attività.
	 */
	public void formulaCA2016_01() throws Exception{
		// calcolo must implement IProvvigioniVendite; otherwise the cast throws
		// ClassCastException.
		final IProvvigioniVendite calcoloProvvigioniVendite = (IProvvigioniVendite) calcolo;

		final double volumeProvvigioni = calcoloProvvigioniVendite.getVolumeProvvigioni();
		final double volumeVendite = calcoloProvvigioniVendite.getVolumeVendite();

		// Same ratio as formula2015_1, but no month weighting is applied and this method makes no
		// StimaIndiceCoerenzaSvc call.
		valoreCalcolato = (volumeProvvigioni / volumeVendite) * 100d;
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
