/*
 * Computes the ratio between depreciation of movable capital goods and the value of those goods,
 * flags it when depreciation goes over a maximum, and turns the excess into an extra revenue
 * (maggiorRicavo) and a normal value. The legacy formulas share state through the deprecated
 * fields. A CA formula fills ammortamenti and valBeniStrMob, and the CO and MR formulas later read
 * them together with ind_max, so a CA formula and valorizzaProprieta must run before those. The
 * 2016 formulas take their data straight from calcolo and read massimoSogliaVentile directly, so
 * they need neither that shared state nor valorizzaProprieta.
 */
package zallavo.IDTE.studi2017.motore.calcolo.normalita;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.CalcoloVG57U;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.CalcoloWK56U;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPesoSSN;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CalcoliQuadroF;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabiliprof.CalcoliQuadroG;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabiliprof.TOT_SPE;

import java.util.HashMap;
import java.util.Hashtable;

public class AmmBeniNE extends IndiceNormalitaNE
{

    public static final String CODICE_INDICE = "KN001";
    public static final String CODICE_INDICE_RICALCOLO = "KR001";
    public static final String DESCRIZIONE_DEFAULT = "Incidenza degli ammortamenti per beni strumentali mobili rispetto al valore degli stessi";

	public AmmBeniNE(Calcolo calcolo, String nomeClasseIndice,
			String descrizione, VentilatoreIndicatori ventilatoreIndicatori,
			double coeffMR, double sommaParzialeMaggiorRicavi,
			HashMap<String, String> mappaMetaDati) throws Exception {
		super(calcolo, nomeClasseIndice, descrizione, ventilatoreIndicatori,
				coeffMR, sommaParzialeMaggiorRicavi, mappaMetaDati);
		// The reference threshold is the top of the ventile band, because every check in this
		// class compares depreciation against a maximum.
		sogliaRiferimento = this.massimoSogliaVentile;
	}

	@Override
	@Deprecated
	public void valorizzaProprieta()
    {
        // The legacy CO and MR formulas read ind_max. If this method has not run, ind_max stays 0,
        // so the maximum allowed depreciation is 0 and any positive depreciation counts as excess.
        this.ind_max = this.massimoSogliaVentile;
        this.sogliaRiferimento = this.massimoSogliaVentile;
    }

	/**
	 * Shared between the legacy formulas: ind_max is set here, while ammortamenti and
	 * valBeniStrMob are written by the CA formulas and read by the CO and MR formulas.
	 */
	@Deprecated
    double ind_max = 0;
    @Deprecated
    double ammortamenti = 0;
    @Deprecated
    double valBeniStrMob = 0;

	@Deprecated
    public AmmBeniNE(String codiceIndice, String descrizione, Calcolo calcolo,
			Hashtable<String, String> hashcampi,
			double sommaParzialeMaggiorRicavi,
			MaggiorRicavo beanMaggiorRicavo, String formulaCA,
			String formulaCO, String formulaMR, double minimoSogliaVentile,
			double massimoSogliaVentile, double indRiferimento, double coeffMR,
			double pondMesi, int progressivoIndicatore, boolean mRSeCalcolabile,
			boolean normaleSeIndeterminato, boolean normaleSeNonCalcolabile,
			HashMap<String, String> mappaMetaDati)
			throws ClassNotFoundException, Exception {
		super(codiceIndice, descrizione, calcolo, hashcampi,
				sommaParzialeMaggiorRicavi, beanMaggiorRicavo, formulaCA, formulaCO, formulaMR,
				minimoSogliaVentile, massimoSogliaVentile, indRiferimento, coeffMR, pondMesi,
				progressivoIndicatore, mRSeCalcolabile, normaleSeIndeterminato, normaleSeNonCalcolabile, mappaMetaDati);
	}

	protected void formulaCA2013_01_740() throws Exception
	{
    	CalcoliQuadroF formuleF = new CalcoliQuadroF();
		// The difference F02002 − F03901 is clamped at 0, so a negative net depreciation counts as
		// none.
		ammortamenti = Math.max(formuleF.getF02002(hashcampi) - formuleF.getF03901(hashcampi), 0);
    	VBS formuleVBS = new VBS(hashcampi);        
    	valBeniStrMob = formuleVBS.getValoreBeniStrumentaliMobiliInProprietaAlNettoBeniNonSuperiori();
        // The result is a percentage scaled by pondMesi. For example, 2000 of depreciation on
        // goods worth 10000 with pondMesi 1 gives 20.00. Double division by zero does not throw,
        // so a zero value or zero pondMesi yields Infinity, or NaN when both sides are 0; the next
        // line turns either into an ArithmeticException.
        valoreCalcolato = (ammortamenti * 100) / (valBeniStrMob * this.pondMesi);
        if ((Double.isNaN(valoreCalcolato)) || (Double.isInfinite(valoreCalcolato))) throw new ArithmeticException();
		valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
    }

	protected void formulaCA2013_02_740() throws Exception
	{
    	CalcoliQuadroG formuleG = new CalcoliQuadroG(hashcampi);    	
        // Both quantities are clamped at 0, so the index is never negative. A zero goods value
        // still reaches the NaN/Infinity check below.
        ammortamenti = Math.max(formuleG.getAmmortamentiBeniMobiliNetto(hashcampi), 0);
        valBeniStrMob = Math.max(formuleG.getVbsMobiliNetto(hashcampi), 0);
        valoreCalcolato = (ammortamenti * 100) / (valBeniStrMob * this.pondMesi);
        if ((Double.isNaN(valoreCalcolato)) || (Double.isInfinite(valoreCalcolato))) throw new ArithmeticException();
		valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
    }

	protected void formulaCO2015_01_740() throws Exception
    {
        CalcoliQuadroF formuleF = new CalcoliQuadroF();        
        // Depreciation is computed again here, but valBeniStrMob is still the value left by an
        // earlier CA formula. Unlike the other CO variants, this maximum is not rounded.
        ammortamenti = Math.max(formuleF.getF02002(hashcampi) - formuleF.getF03901(hashcampi), 0);
        double Amm_Prop_Max = (valBeniStrMob * this.pondMesi * ind_max) / 100;
        // When pondMesi is 0 the maximum would also be 0, so the index is marked 0 without
        // comparing anything.
        if (this.pondMesi == 0) this.coerente = 0;
        else if (ammortamenti > Amm_Prop_Max)this.coerente = 1;
        else this.coerente = 0;
    }

	protected void formulaCO2015_02_740() throws Exception
	{
        if (this.pondMesi == 0) this.coerente = 0;
        else
        {
            double Amm_MAX = (valBeniStrMob * this.pondMesi * ind_max) / 100;
            // Example: goods worth 10000, pondMesi 1 and ind_max 15 give a maximum of 1500.
            // Depreciation of 2000 exceeds it, so coerente becomes 1.
            Amm_MAX = CalcoliUtili.roundSas8(Amm_MAX, 0);
            if (ammortamenti > Amm_MAX) this.coerente = 1;
            else this.coerente = 0;
        }
    }

	protected void formulaCO2013_01_740() throws Exception
	{
        if (this.pondMesi == 0) this.coerente = 0;
        else
        {
            double Amm_Prop_MAX = (valBeniStrMob * this.pondMesi * ind_max) / 100;
            Amm_Prop_MAX = CalcoliUtili.roundSas8(Amm_Prop_MAX, 0);
            if (ammortamenti > Amm_Prop_MAX) this.coerente = 1;
            else this.coerente = 0;
        }
    }

	protected void formulaMR01_740() throws Exception
	{        
        double Amm_Max = (this.valBeniStrMob * this.pondMesi * this.ind_max) / 100;
        Amm_Max = CalcoliUtili.roundSas8(Amm_Max, 0);

        // The excess depreciation times coeffMR gives the extra revenue, rounded to whole units.
        // For example, (2000 − 1500) × 0.5 = 250. The maximum becomes the normal value.
        this.maggiorRicavo = CalcoliUtili.roundSas8(((ammortamenti - Amm_Max) * this.coeffMR), 0);
        this.valoreNormale = Amm_Max;
    }

	protected void formulaMR02_740() throws Exception
	{        
        double Amm_Prop_MAX = (valBeniStrMob * this.pondMesi * this.ind_max) / 100;
        Amm_Prop_MAX = CalcoliUtili.roundSas8(Amm_Prop_MAX, 0);

        this.maggiorRicavo = CalcoliUtili.roundSas8(((ammortamenti - Amm_Prop_MAX) * this.coeffMR), 0);
        this.valoreNormale = Amm_Prop_MAX;
    }
    
	protected void formulaMR2015_VG57U() throws Exception
	{
        double Amm_Prop_MAX = (this.valBeniStrMob * this.pondMesi * this.ind_max) / 100;
        Amm_Prop_MAX = CalcoliUtili.roundSas8(Amm_Prop_MAX, 0);

        // The VG57U SSN weight is computed from CVPROD_POS_EURO for the current position, and its
        // complement is the private share.
        double CVPROD_POS_EURO = new CVPRODService(calcolo).getCVPROD_POS_EURO(calcolo.getPosizione());
        CalcoloVG57U.CalcoloSSNVG57U calcoloSSNVG57U = new CalcoloVG57U.CalcoloSSNVG57U(calcolo, CVPROD_POS_EURO);
        double PESO_SSN = calcoloSSNVG57U.getPESO_SSN();
        double COEFFPRIV = 1 - PESO_SSN;
        
        // The private share is stored in the parent and also multiplied into the extra revenue.
        // With PESO_SSN 0.3, COEFFPRIV is 0.7, so (2000 − 1500) × 0.5 × 0.7 = 175.
        super.setCoeffPRIV(COEFFPRIV);

        this.maggiorRicavo = CalcoliUtili.roundSas8(((ammortamenti - Amm_Prop_MAX) * this.coeffMR * COEFFPRIV), 0);
        this.valoreNormale = Amm_Prop_MAX;
    }

	protected void formulaMR2015_1() throws Exception
	{        
        double Amm_Prop_MAX = (valBeniStrMob * this.pondMesi * this.ind_max) / 100;
        Amm_Prop_MAX = CalcoliUtili.roundSas8(Amm_Prop_MAX, 0);

        this.maggiorRicavo = CalcoliUtili.roundSas8(((ammortamenti - Amm_Prop_MAX) * this.coeffMR), 0);
        this.valoreNormale = Amm_Prop_MAX;
    }

	protected void formulaMR2015_WK56U() throws Exception
    {
        double Amm_MAX = (this.valBeniStrMob * this.pondMesi * this.ind_max) / 100;
        Amm_MAX = CalcoliUtili.roundSas8(Amm_MAX, 0);
        
        TOT_SPE formuleTotSpe = new TOT_SPE(calcolo.getPosizione());
        double TOT_SPESE = formuleTotSpe.getTOT_SPE();
        // For WK56U the SSN weight is derived from total expenses (TOT_SPE) instead of CVPROD.
        CalcoloWK56U.CalcoloSSNWK56U calcoloPesoSSN_WK56U = new CalcoloWK56U.CalcoloSSNWK56U(calcolo, TOT_SPESE);
        
        double PESO_SSN = calcoloPesoSSN_WK56U.getPESO_SSN();
        double COEFFPRIV = 1 - PESO_SSN;
        
        super.setCoeffPRIV(COEFFPRIV);

        this.maggiorRicavo = CalcoliUtili.roundSas8(((ammortamenti - Amm_MAX) * COEFFPRIV * this.coeffMR), 0);
        this.valoreNormale = Amm_MAX;
    }

	@Override
	String getDescrizioneDefault()
    {
        return AmmBeniNE.DESCRIZIONE_DEFAULT;
    }

	public void formulaCA2016_01() throws Exception {
		double AmmortamentiAlNettoBeniNonSuperiore = calcolo.getAmmortamenti().getDiCuiBeniMobiliAlNettoBeniNonSuperiore();
		double ValoreBeniStrumentaliMobiliInProprietaAlNettoBeniNonSuperiore = calcolo.getVbs().getValoreBeniStrumentaliMobiliInProprietaAlNettoBeniNonSuperiori();
		// Same ratio as the legacy CA formulas, but the depreciation and goods value come from
		// calcolo's objects rather than from hashcampi.
		valoreCalcolato = (AmmortamentiAlNettoBeniNonSuperiore * 100) / (ValoreBeniStrumentaliMobiliInProprietaAlNettoBeniNonSuperiore * this.pondMesi);
		valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
	}

	public void formulaMR2016_01() throws Exception {
		// A weight of 1.0 leaves the extra revenue unscaled.
		formulaBaseMR2016_01(1.0);
	}

	public void formulaMR2016_01_SSN() throws Exception {
		// Requires calcolo to implement IPesoSSN; otherwise the cast throws ClassCastException.
		double pesoSSN = ((IPesoSSN) calcolo).getPesoSSN();
		double coeffPRIV = 1 - pesoSSN;
		this.setCoeffPRIV(coeffPRIV);
		formulaBaseMR2016_01(coeffPRIV);
	}

	public void formulaMR2016_01_FC_NEW() throws Exception {
		// The weight comes from the field KNFCNO.
		double FC_NEW = calcolo.getDoubleValue("KNFCNO");
		formulaBaseMR2016_01(FC_NEW);
	}

	private void formulaBaseMR2016_01(double peso) throws Exception {
		double AmmortamentiAlNettoBeniNonSuperiore = calcolo.getAmmortamenti().getDiCuiBeniMobiliAlNettoBeniNonSuperiore();
		double ValoreBeniStrumentaliMobiliInProprietaAlNettoBeniNonSuperiore = calcolo.getVbs().getValoreBeniStrumentaliMobiliInProprietaAlNettoBeniNonSuperiori();

		// Reads massimoSogliaVentile directly, so this path does not depend on ind_max being set.
		double Amm_Prop_MAX = (ValoreBeniStrumentaliMobiliInProprietaAlNettoBeniNonSuperiore * this.pondMesi * massimoSogliaVentile) / 100;
		Amm_Prop_MAX = CalcoliUtili.roundSas8(Amm_Prop_MAX, 0);

		// The excess over the maximum is scaled by coeffMR and by the given weight, then rounded
		// to whole units.
		maggiorRicavo = ((AmmortamentiAlNettoBeniNonSuperiore - Amm_Prop_MAX) * coeffMR * peso);
		maggiorRicavo = CalcoliUtili.roundSas8(maggiorRicavo, 0);
		valoreNormale = Amm_Prop_MAX;
	}

	@Override
	public String getIdIndice() {
		return AmmBeniNE.CODICE_INDICE;
	}

}
