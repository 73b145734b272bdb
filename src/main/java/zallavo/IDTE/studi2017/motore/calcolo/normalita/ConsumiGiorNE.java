/*
 * Computes a taxi's daily fuel consumption as fuel cost per shift and flags it when it falls below
 * the minimum threshold. For the extra revenue, the missing fuel is added back and the theoretical
 * revenue is recalculated. The CA formula stores costoCarb and numeroTurni in fields, and
 * formulaMR02_740 and the getters read them back. The CO formula relies on ind_min, so
 * valorizzaProprieta must run first on the legacy path.
 */
package zallavo.IDTE.studi2017.motore.calcolo.normalita;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.HashMap;
import java.util.Hashtable;

public class ConsumiGiorNE extends IndiceNormalitaNE implements IndiceNE
{
	
    public static final String CODICE_INDICE = "KN020";
    public static final String CODICE_INDICE_RICALCOLO = "KR020";
    public static final String DESCRIZIONE_DEFAULT = "Consumo giornaliero di carburanti per l'attivita' di taxi";

	public ConsumiGiorNE(Calcolo calcolo,
			String nomeClasseIndice, String descrizione,
			VentilatoreIndicatori ventilatoreIndicatori, double coeffMR,
			double sommaParzialeMaggiorRicavi,
			HashMap<String, String> mappaMetaDati) throws Exception {
		super(calcolo, nomeClasseIndice, descrizione, ventilatoreIndicatori, coeffMR,
				sommaParzialeMaggiorRicavi, mappaMetaDati);
		// The reference is the bottom of the ventile band because low consumption is what gets
		// flagged.
		sogliaRiferimento = this.minimoSogliaVentile;
	}

	@Deprecated
    double ind_min = 0;
    @Deprecated
    double costoCarb;
    @Deprecated
    double numeroTurni;
    @Deprecated
    double RIC_TEO_NEW1;

    @Deprecated
    public ConsumiGiorNE(String codiceIndice, String descrizione,
			Calcolo calcolo, Hashtable<String, String> hashcampi,
			double sommaParzialeMaggiorRicavi,
			MaggiorRicavo beanMaggiorRicavo,
			String formulaCA, String formulaCO, String formulaMR,
			double minimoSogliaVentile, double massimoSogliaVentile, double indRiferimento,
			double coeffMR, double pondMesi,
			int progressivoIndicatore, boolean mRSeCalcolabile,
			boolean normaleSeIndeterminato, boolean normaleSeNonCalcolabile,
			HashMap<String, String> mappaMetaDati)
			throws ClassNotFoundException, Exception {
		super(codiceIndice, descrizione, calcolo, hashcampi,
				sommaParzialeMaggiorRicavi, beanMaggiorRicavo, formulaCA, formulaCO, formulaMR,
				minimoSogliaVentile, massimoSogliaVentile, indRiferimento, coeffMR, pondMesi, progressivoIndicatore,
				mRSeCalcolabile, normaleSeIndeterminato,normaleSeNonCalcolabile, mappaMetaDati);
	}

	@Override
	@Deprecated
	public void valorizzaProprieta() throws Exception {
		this.ind_min = this.minimoSogliaVentile;
		this.sogliaRiferimento = this.minimoSogliaVentile;
	}

	protected void formulaCA2015_1() throws Exception
	{
        // Fuel cost is the sum of four D fields, and the number of shifts comes from D02501.
        costoCarb = CalcoliUtili.getDoubleValue("D00701", hashcampi) + CalcoliUtili.getDoubleValue("D00801", hashcampi) + CalcoliUtili.getDoubleValue("D00901", hashcampi) + CalcoliUtili.getDoubleValue("D01001", hashcampi);
        numeroTurni = CalcoliUtili.getDoubleValue("D02501", hashcampi);
        // Zero shifts give Infinity, or NaN when the cost is also 0, and the next line throws for
        // either. For example, 3000 / 200 = 15.00.
        valoreCalcolato = (costoCarb / numeroTurni);
        if ((Double.isNaN(valoreCalcolato)) || (Double.isInfinite(valoreCalcolato))) throw new ArithmeticException();
		valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
    }

	protected void formulaCO2015_WG72A() throws Exception
	{
        double D00101 = calcolo.getDoubleValue("D00101");
        double Z01101 = calcolo.getDoubleValue("Z01101");
        double E00101 = calcolo.getDoubleValue("E00101");
        double E00201 = calcolo.getDoubleValue("E00201");
        double E00301 = calcolo.getDoubleValue("E00301");
        double sommaCampiE = (E00101 + E00201 + E00301);

        // A non-zero D00101 counts as holding a licence. Without one, coerente is left as it was.
        boolean licenza = D00101 != 0;

        if (licenza)
        {
            // When Z01101 is positive and equals the sum of the three E fields, the index is
            // coherent. Only otherwise is the value compared with ind_min.
            if ((Z01101 > 0) && (Z01101 == sommaCampiE)) this.coerente = 0;
            else if (this.valoreCalcolato < this.ind_min) this.coerente = 1;
        }
    }

	protected void formulaMR02_740() throws Exception
	{
		// The missing fuel cost is the shortfall per shift times the number of shifts. For
		// example, (20 − 15) × 200 = 1000.
		double MAGG_CARB = CalcoliUtili.roundSas8((this.ind_min - this.valoreCalcolato) * this.numeroTurni, 0);
        double RIC_TEO = CalcoliUtili.getDoubleValue("KGRIST", hashcampi);
        this.RIC_TEO_NEW1 = ricalcolaConIncrementoRegressione("NEW_CARB", MAGG_CARB);

		// Writes the extra fuel into the shared hashcampi map under KNCARB, where later readers of
		// the map can see it.
		hashcampi.put("KNCARB", String.valueOf(MAGG_CARB));
        // The extra revenue is clamped at 0, so a recalculated revenue lower than KGRIST never
        // gives a negative result.
        this.maggiorRicavo = CalcoliUtili.roundSas8(Math.max(0, RIC_TEO_NEW1 - RIC_TEO), 0);
        hashcampi.put("NEW_CARB", "-1");
    }

	public double getCostoCarb()
    {
        return costoCarb;
    }

	public double getNumeroTurni()
    {
        return numeroTurni;
    }

	/**
	 * Returns the revenue recalculated by formulaMR02_740, or 0 if that method has not run.
	 */
	public double getRicavoNormalizzato()
    {
        return this.RIC_TEO_NEW1;
    }

	@Override
	String getDescrizioneDefault()
	{
		return ConsumiGiorNE.DESCRIZIONE_DEFAULT;
	}

	@Override
	public String getIdIndice() {
		return ConsumiGiorNE.CODICE_INDICE;
	}
}
