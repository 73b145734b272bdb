package zallavo.IDTE.studi2017.motore.calcolo.normalita;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.CalcoloVG57U;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPesoSSN;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConAmmontareRistornoErogatoAiSoci;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CV;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CalcoliQuadroF;

import java.util.HashMap;
import java.util.Hashtable;

/**
 * Classe che calcola l'indice di normalita KN005 "Incidenza dei costi
 * residuali di gestione sui ricavi"
 */
public class IncCosGestRicNE extends IndiceNormalitaNE {

    public static final String CODICE_INDICE = "KN005";
    public static final String CODICE_INDICE_RICALCOLO = "KR005";
    public static final String DESCRIZIONE_DEFAULT = "Incidenza dei costi residuali di gestione sui ricavi";

    @Deprecated
    double costiResid = 0; // Campi per calcolare l'indice

    @Deprecated
    double ind_max = 0;

    @Deprecated
    double COEFF = 0;

    @Deprecated
    double RIC_TEO = 0;

    @Deprecated
    double COEFF_COSTI = 0;

    public IncCosGestRicNE(Calcolo calcolo, String nomeClasseIndice, String descrizione,
            VentilatoreIndicatori ventilatoreIndicatori, double coeffMR, double sommaParzialeMaggiorRicavi,
            HashMap<String, String> mappaMetaDati)
            throws Exception {
        super(calcolo, nomeClasseIndice, descrizione, ventilatoreIndicatori, coeffMR, sommaParzialeMaggiorRicavi,
                mappaMetaDati);
        // sogliaRiferimento takes massimoSogliaVentile as the superclass constructor left it. The
        // deprecated path sets it again in valorizzaProprieta.
        this.sogliaRiferimento = massimoSogliaVentile;
    }

    @Deprecated
    public IncCosGestRicNE(String codiceIndice, String descrizione,
            Calcolo calcolo,
            Hashtable<String, String> hashcampi,
            double sommaParzialeMaggiorRicavi,
            MaggiorRicavo beanMaggiorRicavo,
            String formulaCA, String formulaCO, String formulaMR,
            double minimoSogliaVentile,
            double massimoSogliaVentile,
            double indRiferimento,
            double coeffMR,
            double pondMesi,
            int progressivoIndicatore,
            boolean mRSeCalcolabile,
            boolean normaleSeIndeterminato,
            boolean normaleSeNonCalcolabile,
            HashMap<String, String> mappaMetaDati)
            throws ClassNotFoundException, Exception {

        super(codiceIndice, descrizione,
                calcolo,
                hashcampi,
                sommaParzialeMaggiorRicavi,
                beanMaggiorRicavo,
                formulaCA, formulaCO, formulaMR,
                minimoSogliaVentile, massimoSogliaVentile,
                indRiferimento, coeffMR,
                pondMesi, progressivoIndicatore,
                mRSeCalcolabile, normaleSeIndeterminato,
                normaleSeNonCalcolabile,
                mappaMetaDati);
    }

    /**
     * Questo metodo viene utilizzato per valorizzare i campi e tutte le proprieta'
     * comuni a qualunque formula.
     */
    @Deprecated
    @Override
    public void valorizzaProprieta() throws Exception {
        // This must run before any formula. ind_max, COEFF_COSTI and RIC_TEO start at 0, so
        // skipping it makes every cap 0 and leaves RIC_TEO out of every revenue base.
        ind_max = massimoSogliaVentile;
        sogliaRiferimento = massimoSogliaVentile;
        COEFF = coeffMR;
        COEFF_COSTI = coeffMR;
        // KGRIST from hashcampi is the revenue base that the CA, CO and MR formulas of this family
        // divide by or scale.
        RIC_TEO = CalcoliUtili.getDoubleValue("KGRIST", hashcampi);
    }

    /**
     * Calcolo della Formula CA2015_01_740
     */
    protected void formulaCA2015_01_740() throws Exception {
        // Each component is clamped at 0 on its own, so a delta of -800 cannot reduce charges of
        // 3000.
        CalcoliQuadroF calcoliF = new CalcoliQuadroF();
        // Moltiplico costiResid x 100 in quanto la formula CA commentava percentuale
        costiResid = (Math.max(calcoliF.getOneriDiversiGestioneNetto2015(hashcampi), 0)
                + Math.max(calcoliF.getDeltaComponentiNegativi(hashcampi), 0)) * 100;
        // costiResid already carries the factor 100, so this quotient is a percentage. For
        // example, charges of 3000 plus a delta of 1000 give 400000, and 400000 / 100000 of
        // revenue gives 4.0. A zero denominator gives Infinity, or NaN when costs are also 0, and
        // the check below turns either into an ArithmeticException.
        valoreCalcolato = costiResid / (RIC_TEO + sommaParzialeMaggiorRicavi);
        // Controllo infinito e not a Number
        if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
            throw new ArithmeticException();
        // Arrotondo il risultato del calcolo
        valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);

    }

    /**
     * Calcolo della Formula CA2015_WG58
     */
    protected void formulaCA2015_WG58() throws Exception {
        CalcoliQuadroF calcoliF = new CalcoliQuadroF();

        costiResid = (Math.max(calcoliF.getOneriDiversiGestioneNetto2015(hashcampi), 0)
                + Math.max(calcoliF.getDeltaComponentiNegativi(hashcampi), 0)) * 100;
        CV cv = new CV(hashcampi);
        double cv_AGGI = cv.getCV_AGGI();

        // The denominator adds F00801 and subtracts cv_AGGI only when it is positive, so a
        // negative cv_AGGI leaves revenue unchanged. CO2014_03_740, CO2015_06_740 and
        // MR2013_04_740 build the same base.
        valoreCalcolato = costiResid / (RIC_TEO + sommaParzialeMaggiorRicavi
                + cv.getF00801(hashcampi) - Math.max(cv_AGGI, 0));
        // Controllo infinito e not a Number
        if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
            throw new ArithmeticException();
        // Arrotondo il risultato del calcolo
        valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
    }

    /**
     * Calcolo della Formula CA2015_01_Aggi
     */
    protected void formulaCA2015_01_Aggi() throws Exception {
        CalcoliQuadroF calcoliF = new CalcoliQuadroF();

        // Moltiplico costiResid x 100 in quanto la formula CA commentava percentuale
        costiResid = (Math.max(calcoliF.getOneriDiversiGestioneNetto2015(hashcampi), 0)
                + Math.max(calcoliF.getDeltaComponentiNegativi(hashcampi), 0)) * 100;

        double aggi = getRicaviAggi(calcolo.getPosizione());// Recupero il valore di AGGI

        valoreCalcolato = costiResid / (RIC_TEO + sommaParzialeMaggiorRicavi + aggi);
        // Controllo infinito e not a Number
        if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
            throw new ArithmeticException();
        // Arrotondo il risultato del calcolo
        valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
    }

    /**
     * Z00201 is subtracted from the charges before the clamp, so charges smaller than Z00201 add 0
     * rather than a negative amount.
     */
    protected void formulaCA2015_05_740() throws Exception {
        CalcoliQuadroF calcoliF = new CalcoliQuadroF();

        // Moltiplico costiResid x 100 in quanto la formula CA commentava percentuale
        costiResid = (Math.max(calcoliF.getOneriDiversiGestioneNetto2015(hashcampi)
                - calcolo.getDoubleValue("Z00201"), 0)
                + Math.max(calcoliF.getDeltaComponentiNegativi(hashcampi), 0)) * 100;

        valoreCalcolato = costiResid / (RIC_TEO + sommaParzialeMaggiorRicavi);
        // Controllo infinito e not a Number
        if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
            throw new ArithmeticException();
        // Arrotondo il risultato del calcolo
        valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
    }

    /**
     * Calcolo della Formula CA2015_04_740.
     */
    protected void formulaCA2015_04_740() throws Exception {
        CalcoliQuadroF calcoliF = new CalcoliQuadroF();
        // Moltiplico costiResid x 100 in quanto la formula CA commentava percentuale
        costiResid = (Math.max(calcoliF.getOneriDiversiGestioneNetto2015(hashcampi), 0)
                + Math.max(calcoliF.getDeltaComponentiNegativi(hashcampi), 0)) * 100;
        // The denominator is RIC_TEO alone, without sommaParzialeMaggiorRicavi. CO2015_04_740 uses
        // the same base.
        valoreCalcolato = costiResid / RIC_TEO;
        // Controllo infinito e not a Number
        if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
            throw new ArithmeticException();
        // Arrotondo il risultato del calcolo
        valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);

    }

    /**
     * Calcolo della Formula CA2015_02_740.
     * ricavi_teorici = KGRIST
     */
    protected void formulaCA2015_02_740() throws Exception {
        CalcoliQuadroF calcoliF = new CalcoliQuadroF();
        // Moltiplico costiResid x 100 in quanto la formula CA commentava percentuale
        costiResid = (Math.max(calcoliF.getOneriDiversiGestioneNetto2015(hashcampi), 0)
                + Math.max(calcoliF.getDeltaComponentiNegativi(hashcampi), 0)) * 100;
        // Recupero il valore di CV
        CV cv = new CV(hashcampi);
        double cv_AGGI = cv.getCV_AGGI();
        valoreCalcolato = costiResid / (RIC_TEO + sommaParzialeMaggiorRicavi
                + cv.getF00801(hashcampi) - Math.max(cv_AGGI, 0));
        // Controllo infinito e not a Number
        if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
            throw new ArithmeticException();
        // Arrotondo il risultato del calcolo
        valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
    }

    /**
     * Calcolo della Formula CA2015_03_740.
     */
    protected void formulaCA2015_03_740() throws Exception {
        // Z02601 reduces only the delta component, before that component is clamped.
        CalcoliQuadroF calcoliF = new CalcoliQuadroF();
        // Moltiplico costiResid x 100 in quanto la formula CA commentava percentuale
        costiResid = (Math.max(calcoliF.getOneriDiversiGestioneNetto2015(hashcampi), 0)
                + Math.max(calcoliF.getDeltaComponentiNegativi(hashcampi)
                        - CalcoliUtili.getDoubleValue("Z02601", hashcampi), 0)) * 100;
        valoreCalcolato = costiResid / (RIC_TEO + sommaParzialeMaggiorRicavi);
        // Controllo infinito e not a Number
        if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
            throw new ArithmeticException();
        // Arrotondo il risultato del calcolo
        valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);

    }

    /**
     * Calcolo della Formula CA2015_06_740.
     */
    protected void formulaCA2015_06_740() throws Exception {
        // The delta is clamped twice, once on its own and again after D06001 and D06101 are
        // subtracted. A delta of 500 with 300 and 400 gives max(500 - 700, 0) = 0.
        CalcoliQuadroF calcoliF = new CalcoliQuadroF();
        // Moltiplico costiResid x 100 in quanto la formula CA commentava percentuale
        costiResid = (Math.max(calcoliF.getOneriDiversiGestioneNetto2015(hashcampi), 0)
                + Math.max(Math.max(calcoliF.getDeltaComponentiNegativi(hashcampi), 0)
                        - calcoliF.getD06001(hashcampi) - calcoliF.getD06101(hashcampi), 0)) * 100;
        // The denominator is RIC_TEO alone, without sommaParzialeMaggiorRicavi.
        valoreCalcolato = costiResid / RIC_TEO;
        // Controllo infinito e not a Number
        if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
            throw new ArithmeticException();
        // Arrotondo il risultato del calcolo
        valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);

    }

    /**
     * Formula di analisi CO01_740.
     */
    protected void formulaCO01_740() throws Exception {

        // Bisogna convertire i valori da euro ad euro * 100

        double ricCongNorEc = RIC_TEO + sommaParzialeMaggiorRicavi;

        // ind_max is a percentage of revenue: revenue of 100000 with ind_max 5 gives a cap of
        // 5000. The cap is not rounded here, so the comparison below uses the exact value.
        double costi_MAX = (ricCongNorEc * ind_max) / 100d;

        // costiResid is not computed here. It holds the value left by the CA formula run earlier
        // on this instance, and dividing by 100 brings it back to euro. Without that earlier run
        // it is still 0, so the result is 0 whenever the cap is not negative.
        if ((costiResid / 100d) > costi_MAX)
            coerente = 1;
        else
            coerente = 0;

    }

    /**
     * Formula di analisi CO07_740.
     */
    protected void formulaCO07_740() throws Exception {

        // Bisogna convertire i valori da euro ad euro * 100

        double ricCongNorEc = RIC_TEO + sommaParzialeMaggiorRicavi;

        double costi_MAX = (ricCongNorEc * ind_max) / 100d;

        if ((costiResid / 100d) > costi_MAX)
            coerente = 1;
        else
            coerente = 0;
    }

    /**
     * Formula di analisi CO2014_01_740.
     */
    protected void formulaCO2014_01_740() throws Exception {

        // Bisogna convertire i valori da euro ad euro * 100

        double ricCongNorEc = RIC_TEO + sommaParzialeMaggiorRicavi;

        double costi_MAX = (ricCongNorEc * ind_max) / 100d;
        // The cap is rounded to whole euro before comparing. A cap of 5000.4 becomes 5000, so
        // costs of 5000.3 give 1 here, where the unrounded cap would give 0.
        costi_MAX = CalcoliUtili.roundSas8(costi_MAX, 0);

        if ((costiResid / 100d) > costi_MAX)
            coerente = 1;
        else
            coerente = 0;

    }

    /**
     * Formula di analisi CO2014_03_740.
     */
    protected void formulaCO2014_03_740() throws Exception {

        // Bisogna convertire i valori da euro ad euro * 100

        CV cv = new CV(hashcampi);
        double cv_AGGI = cv.getCV_AGGI();

        double ricCongNorEc = RIC_TEO + sommaParzialeMaggiorRicavi +
                cv.getF00801(hashcampi) - Math.max(cv_AGGI, 0);

        double costi_MAX = (ricCongNorEc * ind_max) / 100d;
        costi_MAX = CalcoliUtili.roundSas8(costi_MAX, 0);

        if ((costiResid / 100d) > costi_MAX)
            coerente = 1;
        else
            coerente = 0;
    }

    /**
     * Formula di analisi CO2015_04_740.
     */
    protected void formulaCO2015_04_740() throws Exception {

        // Bisogna convertire i valori da euro ad euro * 100
        double ricCongNorEc = RIC_TEO;

        double costi_MAX = (ricCongNorEc * ind_max) / 100d;

        if ((costiResid / 100d) > costi_MAX)
            coerente = 1;
        else
            coerente = 0;
    }

    /**
     * Formula di analisi CO2015_06_740.
     */
    protected void formulaCO2015_06_740() throws Exception {

        // Bisogna convertire i valori da euro ad euro * 100

        CV cv = new CV(hashcampi);
        double cv_AGGI = cv.getCV_AGGI();

        double ricCongNorEc = RIC_TEO + sommaParzialeMaggiorRicavi +
                cv.getF00801(hashcampi) - Math.max(cv_AGGI, 0);

        double costi_MAX = (ricCongNorEc * ind_max) / 100d;
        costi_MAX = CalcoliUtili.roundSas8(costi_MAX, 0);

        if ((costiResid / 100d) > costi_MAX)
            coerente = 1;
        else
            coerente = 0;
    }

    /**
     * Formula di analisi CO2015_01_Aggi.
     */
    protected void formulaCO2015_01_Aggi() throws Exception {
        // Bisogna convertire i valori da euro ad euro * 100
        double ricCongNorEc = RIC_TEO + sommaParzialeMaggiorRicavi;
        // Recupero il valore di AGGI
        double aggi = getRicaviAggi(calcolo.getPosizione());
        // Formula di calcolo
        double costi_MAX = (ricCongNorEc + aggi) * ind_max / 100d;
        costi_MAX = CalcoliUtili.roundSas8(costi_MAX, 0);
        if ((costiResid / 100d) > costi_MAX)
            coerente = 1;
        else
            coerente = 0;
    }

    /**
     * Formula di analisi MR01_740.
     */
    protected void formulaMR01_740() throws Exception {

        // Bisogna convertire i valori da euro ad euro * 100

        double ricCongNorEc = RIC_TEO + sommaParzialeMaggiorRicavi;

        double costi_MAX = (ricCongNorEc * ind_max) / 100d;
        costi_MAX = CalcoliUtili.roundSas8(costi_MAX, 0);

        // As in the CO formulas, costiResid comes from the CA formula run earlier and is divided
        // back to euro. The excess is not clamped, so costs below the cap give a negative value.
        // Costs of 6000, a cap of 5000 and COEFF_COSTI of 1.2 give 1200.
        maggiorRicavo = ((costiResid / 100d) - costi_MAX) * COEFF_COSTI;
        maggiorRicavo = CalcoliUtili.roundSas8(maggiorRicavo, 0); // Arrotondamento a zero cifre decimali

        // valoreNormale is the whole-euro cap. coeffMR is set to COEFF_COSTI, which
        // valorizzaProprieta copied from coeffMR.
        valoreNormale = costi_MAX;
        coeffMR = COEFF_COSTI;
    }

    /**
     * Formula di calcolo della normalita VG57U
     */
    protected void formulaMR2015_VG57U() throws Exception {
        // Bisogna convertire i valori da euro ad euro * 100
        double ricCongNorEc = RIC_TEO + sommaParzialeMaggiorRicavi;
        // Formula di calcolo: Costi
        double costi_MAX = (ricCongNorEc * ind_max) / 100d;
        costi_MAX = CalcoliUtili.roundSas8(costi_MAX, 0);
        // Le variabili CVPROD_POS_EURO, PESO_SSN, COEFFPRIV servono al calcolo di
        // MAGG_REC_COEFFPRIV
        double CVPROD_POS_EURO = new CVPRODService(calcolo).getCVPROD_POS_EURO(calcolo.getPosizione());
        CalcoloVG57U.CalcoloSSNVG57U calcoloSSNVG57U = new CalcoloVG57U.CalcoloSSNVG57U(
                calcolo, CVPROD_POS_EURO);
        double PESO_SSN = calcoloSSNVG57U.getPESO_SSN();
        // COEFFPRIV is the share left after PESO_SSN. A PESO_SSN of 0.3 gives 0.7, so only 70% of
        // the excess becomes maggiorRicavo. The superclass also receives it through setCoeffPRIV.
        double COEFFPRIV = 1d - PESO_SSN;
        super.setCoeffPRIV(COEFFPRIV);
        // Formula di calcolo: Maggior Ricavo
        double MAGG_RIC_COSTI_RESID_RIST = ((costiResid / 100d) - costi_MAX) * COEFF_COSTI;
        maggiorRicavo = MAGG_RIC_COSTI_RESID_RIST * COEFFPRIV;
        // Rounding comes after scaling by COEFFPRIV, so the whole-euro result reflects the scaled
        // amount.
        maggiorRicavo = CalcoliUtili.roundSas8(maggiorRicavo, 0); // Arrotondamento a zero cifre decimali
        valoreNormale = costi_MAX;
        coeffMR = COEFF_COSTI;
    }

    /**
     * Formula di calcolo della normalita MR14_740
     */
    protected void formulaMR14_740() throws Exception {
        // Bisogna convertire i valori da euro ad euro * 100
        // Recupero il valore di AGGI
        double aggi = CalcoliUtili.getRicaviAggi(hashcampi);
        // Recupero il valore di CV
        double cv_AGGI = CalcoliUtili.getCvAggi(hashcampi);
        // AGGI is added to revenue and the positive part of cv_AGGI is taken away before ind_max
        // is applied.
        double ricCongNorEc = RIC_TEO + sommaParzialeMaggiorRicavi + aggi - Math.max(cv_AGGI, 0);
        // Formula di calcolo
        double costi_MAX = (ricCongNorEc * ind_max) / 100d;
        costi_MAX = CalcoliUtili.roundSas8(costi_MAX, 0);
        maggiorRicavo = ((costiResid / 100d) - costi_MAX) * COEFF_COSTI;
        maggiorRicavo = CalcoliUtili.roundSas8(maggiorRicavo, 0); // Arrotondamento a zero cifre decimali
        valoreNormale = costi_MAX;
        coeffMR = COEFF_COSTI;
    }

    /**
     * Formula di calcolo della normalita MR2013_04_740.
     */
    protected void formulaMR2013_04_740() throws Exception {
        // Bisogna convertire i valori da euro ad euro * 100

        // Recupero il valore di CV
        CV cv = new CV(hashcampi);
        double cv_AGGI = cv.getCV_AGGI();

        double ricCongNorEc = RIC_TEO + sommaParzialeMaggiorRicavi +
                cv.getF00801(hashcampi) - Math.max(cv_AGGI, 0);

        double Costi_MAX = (ricCongNorEc * ind_max) / 100d;

        Costi_MAX = CalcoliUtili.roundSas8(Costi_MAX, 0);

        maggiorRicavo = ((costiResid / 100d) - Costi_MAX) * COEFF_COSTI;
        maggiorRicavo = CalcoliUtili.roundSas8(maggiorRicavo, 0); // Arrotondamento a zero cifre decimali

        valoreNormale = Costi_MAX;
        coeffMR = COEFF_COSTI;
    }

    /**
     * Formula di analisi CO2013_01_740.
     */
    protected void formulaCO2013_01_740() throws Exception {

        // Bisogna convertire i valori da euro ad euro * 100

        double ricCongNorEc = RIC_TEO + sommaParzialeMaggiorRicavi;

        double costi_MAX = (ricCongNorEc * ind_max) / 100d;

        if ((costiResid / 100d) > costi_MAX)
            coerente = 1;
        else
            coerente = 0;
    }

    /**
     * Formula di calcolo della normalita MR2015_05_740
     */
    protected void formulaMR2015_05_740() throws Exception {
        // Bisogna convertire i valori da euro ad euro * 100
        double ricCongNorEc = RIC_TEO + sommaParzialeMaggiorRicavi;
        double costi_MAX = (ricCongNorEc * ind_max) / 100d;
        costi_MAX = CalcoliUtili.roundSas8(costi_MAX, 0);
        double MAGG_RIC_COSTI_RESID_RIST = ((costiResid / 100d) - costi_MAX) * COEFF_COSTI;
        maggiorRicavo = MAGG_RIC_COSTI_RESID_RIST;
        maggiorRicavo = CalcoliUtili.roundSas8(maggiorRicavo, 0); // Arrotondamento a zero cifre decimali
        valoreNormale = costi_MAX;
        coeffMR = COEFF_COSTI;
    }

    /**
     * Restituisce la descrizione di default dell'indice.
     * 
     * @return una stringa contenente la descrizione di default
     */
    @Override
    String getDescrizioneDefault() {
        return DESCRIZIONE_DEFAULT;
    }

    /**
     * Formula di calcolo del maggior ricavo KN005 con AGGI
     */
    protected void formulaMR2015_01_Aggi() throws Exception {
        // Bisogna convertire i valori da euro ad euro * 100
        // Formula di calcolo: valore Costi non rettificati
        double ricCongNorEc = RIC_TEO + sommaParzialeMaggiorRicavi;
        double aggi = getRicaviAggi(calcolo.getPosizione());
        // AGGI is added to revenue before ind_max is applied, as in CO2015_01_Aggi and
        // CA2015_01_Aggi.
        double costi_MAX = ((ricCongNorEc + aggi) * ind_max) / 100d;
        costi_MAX = CalcoliUtili.roundSas8(costi_MAX, 0);
        // Formula di calcolo: Maggior Ricavo
        maggiorRicavo = ((costiResid / 100d) - costi_MAX) * COEFF_COSTI;
        maggiorRicavo = CalcoliUtili.roundSas8(maggiorRicavo, 0); // Arrotondamento a zero cifre decimali
        valoreNormale = costi_MAX;
        coeffMR = COEFF_COSTI;
    }

    public void formulaCA2016_01() throws Exception {
        double AltriComponentiNegativiAlNettoDegli = calcolo.getAltriComponentiNegativi().
                getAltriComponentiNegativiAlNettoDegliUtiliAgliAssociati();
        double aggi = 0;
        formulaBaseCA2016_01(AltriComponentiNegativiAlNettoDegli, aggi);
    }

    /**
     * This is the only CA 2016 variant that adds AGGI to the revenue. The others pass 0.
     */
    public void formulaCA2016_01_AGGI() throws Exception {
        double AltriComponentiNegativiAlNettoDegli = calcolo.getAltriComponentiNegativi().
                getAltriComponentiNegativiAlNettoDegliUtiliAgliAssociati();
        double aggi = calcolo.getAggi().getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio();
        formulaBaseCA2016_01(AltriComponentiNegativiAlNettoDegli, aggi);
    }
    
    /**
     * calcolo must implement IStudioConAmmontareRistornoErogatoAiSoci, otherwise the cast throws
     * ClassCastException. The rebate is passed on to the negative-components getter.
     */
    public void formulaCA2016_01_RIST() throws Exception {
        double ammontareRistornoSoci =
                ((IStudioConAmmontareRistornoErogatoAiSoci) calcolo).getAmmontareRistornoErogatoAiSoci();        
        double AltriComponentiNegativiAlNettoDegli = calcolo.getAltriComponentiNegativi().
                getAltriComponentiNegativiAlNettoDegliUtiliAgliAssociatiEAltro(ammontareRistornoSoci);
        double aggi = 0;
        formulaBaseCA2016_01(AltriComponentiNegativiAlNettoDegli, aggi);
    }
    
    /**
     * The 2016 formulas read their inputs from calcolo rather than from costiResid or the
     * deprecated fields, so they do not depend on valorizzaProprieta or on an earlier CA run.
     */
    private void formulaBaseCA2016_01( 
            double AltriComponentiNegativiAlNetto,
            double eventualiAggiPrevisti) throws Exception {
        
        double OneriDiversiDiGestioneAlNettoDi = calcolo.getOneriDiversiDiGestione().
                getOneriDiversiDiGestioneAlNettoDiAbbonamentiOmaggiPerdite();
        double Ricavi = calcolo.getCompensiRicaviPerNormalita(sommaParzialeMaggiorRicavi) + eventualiAggiPrevisti;

        // Neither component is clamped at 0 here. Multiplying by 100 gives a percentage from euro
        // amounts: 4000 * 100 / 100000 = 4.0.
        valoreCalcolato = (OneriDiversiDiGestioneAlNettoDi + AltriComponentiNegativiAlNetto) * 100.0 / Ricavi;
        valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
    }
    
    public void formulaMR2016_01() throws Exception {
        double AltriComponentiNegativiAlNettoDegli = calcolo.getAltriComponentiNegativi().
                getAltriComponentiNegativiAlNettoDegliUtiliAgliAssociati();
        double aggi = 0;
        double peso = 1;
        formulaBaseMR2016_01(AltriComponentiNegativiAlNettoDegli, aggi, peso);
    }

    public void formulaMR2016_01_AGGI() throws Exception {
        double AltriComponentiNegativiAlNettoDegli = calcolo.getAltriComponentiNegativi().
                getAltriComponentiNegativiAlNettoDegliUtiliAgliAssociati();
        double aggi = calcolo.getAggi().getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio();
        double peso = 1;
        formulaBaseMR2016_01(AltriComponentiNegativiAlNettoDegli, aggi, peso);
    }

   public void formulaMR2016_01_SSN() throws Exception {
        double AltriComponentiNegativiAlNettoDegli = calcolo.getAltriComponentiNegativi().
                getAltriComponentiNegativiAlNettoDegliUtiliAgliAssociati();
        double aggi = 0;
        // calcolo must implement IPesoSSN, otherwise the cast throws ClassCastException before
        // coeffPRIV is set.
        double pesoSSN = ((IPesoSSN) calcolo).getPesoSSN();
        double coeffPRIV = 1d - pesoSSN;
        setCoeffPRIV(coeffPRIV);
        formulaBaseMR2016_01(AltriComponentiNegativiAlNettoDegli, aggi, coeffPRIV);
    }
   
   public void formulaMR2016_01_RIST() throws Exception {
        double ammontareRistornoSoci =
                ((IStudioConAmmontareRistornoErogatoAiSoci) calcolo).getAmmontareRistornoErogatoAiSoci();        
        double AltriComponentiNegativiAlNettoDegli = calcolo.getAltriComponentiNegativi().
                getAltriComponentiNegativiAlNettoDegliUtiliAgliAssociatiEAltro(ammontareRistornoSoci);
        double aggi = 0;
        double peso = 1;
        formulaBaseMR2016_01(AltriComponentiNegativiAlNettoDegli, aggi, peso);
    }

    
    private void formulaBaseMR2016_01(
            double altriComponentiNegativiAlNetto,
            double eventualiAggiPrevisti, 
            double eventualePesoPrevisto) throws Exception {
        
        double OneriDiversiDiGestioneAlNettoDi = calcolo.getOneriDiversiDiGestione().
                getOneriDiversiDiGestioneAlNettoDiAbbonamentiOmaggiPerdite();
        double CostiResidualiDiGestione = OneriDiversiDiGestioneAlNettoDi + altriComponentiNegativiAlNetto;
        double Ricavi = calcolo.getCompensiRicaviPerNormalita(sommaParzialeMaggiorRicavi) + eventualiAggiPrevisti;
        // The cap uses massimoSogliaVentile directly rather than ind_max.
        double Costi_MAX = Ricavi * massimoSogliaVentile / 100.0;
        Costi_MAX = CalcoliUtili.roundSas8(Costi_MAX, 0);

        // A weight of 1 leaves the amount unchanged, while the SSN variant passes coeffPRIV. Costs
        // of 6000, a cap of 5000, coeffMR of 1.2 and a weight of 0.7 give 840. As with the other
        // MR formulas, a negative excess is kept.
        maggiorRicavo = (CostiResidualiDiGestione - Costi_MAX) * coeffMR * eventualePesoPrevisto;
        maggiorRicavo = CalcoliUtili.roundSas8(maggiorRicavo, 0); // Arrotondamento a zero cifre decimali

        valoreNormale = Costi_MAX;
    }
    
    @Override
    public String getIdIndice() {
        return CODICE_INDICE;
    }
    
}
