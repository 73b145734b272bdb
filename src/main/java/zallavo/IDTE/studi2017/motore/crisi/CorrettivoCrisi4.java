/*
 * Computes the correction for advance-payment services of professionals, for a fixed set of study
 * codes. The constructor picks a negative coefficient and a formula string for the study code. An
 * unlisted code leaves the requirements object null, so isCrisiApplicabile is false and
 * getCorrettivoCrisi4 returns 0. When the correction applies, the shared math parser evaluates the
 * formula against the field map to get a share. That share is multiplied by the theoretical
 * revenue KGRIST and by the negated coefficient, then floored at zero, and each operand is written
 * to the trace.
 */
package zallavo.IDTE.studi2017.motore.crisi;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import it.zallavo.entrate.sds.math.parser.simple.IParserMatematico;

import java.math.BigDecimal;
import java.util.Hashtable;
import java.util.Map;

public class CorrettivoCrisi4 extends zallavo.IDTE.studi2017.motore.crisi.CorrettivoCrisi {

    public static final String COMP_INC_ANNO_P = "COMP_INC_ANNO_P";
    public static final String COMP_INC_ALTRO_P = "COMP_INC_ALTRO_P";

    /**
     * Each of these eight formulas turns the COMP_INC_ALTRO_P percentage into a fraction, so 40
     * becomes 0.4.
     */
    private final static String FORMULA_QUOTE_ACCONTI_K29U = COMP_INC_ALTRO_P + "/100";
    private final static String FORMULA_QUOTE_ACCONTI_K23U = COMP_INC_ALTRO_P + "/100";
    private final static String FORMULA_QUOTE_ACCONTI_K24U = COMP_INC_ALTRO_P + "/100";
    private final static String FORMULA_QUOTE_ACCONTI_K25U = COMP_INC_ALTRO_P + "/100";
    private final static String FORMULA_QUOTE_ACCONTI_K01U = COMP_INC_ALTRO_P + "/100";
    private final static String FORMULA_QUOTE_ACCONTI_K05U = COMP_INC_ALTRO_P + "/100";
    private final static String FORMULA_QUOTE_ACCONTI_K06U = COMP_INC_ALTRO_P + "/100";
    private final static String FORMULA_QUOTE_ACCONTI_K17U = COMP_INC_ALTRO_P + "/100";
    /**
     * Each term adds the field ending in 05 to one hundredth of its companion ending in 06, and
     * the total is divided by 100; with only D00605=10 and D00606=50 nonzero the result is
     * (10+0.5)/100 = 0.105.
     */
    private final static String FORMULA_QUOTE_ACCONTI_K02U = "((D00605+D00606/100)+(D00805+D00806/100)+(D01205+D01206/100)+(D01505+D01506/100)+(D01605+D01606/100)"
            + "+(D01705+D01706/100)+(D01805+D01806/100)+(D02105+D02106/100)+(D02205+D02206/100)+(D02305+D02306/100)"
            + "+(D02405+D02406/100)+(D02505+D02506/100)+(D02705+D02706/100)+(D02805+D02806/100)+(D02905+D02906/100)"
            + "+(D03005+D03006/100)+(D03105+D03106/100)+(D03205+D03206/100)+(D03305+D03306/100)+(D03405+D03406/100)"
            + "+(D03505+D03506/100)+(D03605+D03606/100)+(D03705+D03706/100)+(D03805+D03806/100)+(D03905+D03906/100))/100";
    private final static String FORMULA_QUOTE_ACCONTI_K03U = "((D00105+D00106/100)+(D00905+D00906/100)+(D01505+D01506/100)+(D01805+D01806/100)+(D01905+D01906/100)"
            + "+(D02005+D02006/100)+(D02105+D02106/100)+(D02205+D02206/100)+(D02305+D02306/100)+(D02405+D02406/100)"
            + "+(D02505+D02506/100)+(D02605+D02606/100))/100";
    private final static String FORMULA_QUOTE_ACCONTI_K04U = "((D01305+D01306/100)+(D01605+D01606/100)+(D01705+D01706/100)+(D01805+D01806/100)+(D01905+D01906/100)"
            + "+(D02005+D02006/100)+(D02105+D02106/100)+(D02205+D02206/100))/100";
    /**
     * Unlike the other sums, this one also includes the pair D01705_NEW and D01706_NEW, so the
     * parser reads those symbols from the map too.
     */
    private final static String FORMULA_QUOTE_ACCONTI_K18U = "((D00105+D00106/100)+(D01005+D01006/100)+(D01405+D01406/100)+(D01505+D01506/100)+(D01705+D01706/100)"
            + "+(D01705_NEW+D01706_NEW/100)+(D02005+D02006/100)+(D02105+D02106/100)+(D02205+D02206/100)"
            + "+(D02305+D02306/100)+(D02405+D02406/100)+(D02505+D02506/100)+(D02605+D02606/100))/100";
    /**
     * Requisiti richiesti per un certo studio sui quali viene implementato il correttivo crisi 4
     */
    CorrettivoCrisi4RequisitiStudio mCorrettivoCrisi4RequisitiStudio;

    /**
     * Raggruppa i requisiti richiesti per un certo studio sui quali viene implementato il correttivo crisi 4
     */
    private class CorrettivoCrisi4RequisitiStudio {

        /**
         * Parser taken from the Calcolo in the constructor and used only by getQuotaAcconti.
         */
        IParserMatematico parserMath;
        /**
         * Negative for every listed study, so the negation in calcolaCorrettivo yields a positive
         * correction when revenue and share are positive.
         */
        double Coeff;
        String formulaQuoteAcconti;

        CorrettivoCrisi4RequisitiStudio(IParserMatematico parParserMath, double parCoeff, String parFormulaQuoteAcconti) {

            this.parserMath = parParserMath;
            this.Coeff = parCoeff;
            this.formulaQuoteAcconti = parFormulaQuoteAcconti;
        }

        double getCoeff() {
            return this.Coeff;
        }

        /**
         * Evaluates the stored formula against the symbol map and narrows the BigDecimal result to
         * double; parser failures propagate as Exception.
         */
        double getQuotaAcconti(Map<String, Object> mappaSimboliValori) throws Exception {
            BigDecimal quotaAcconti = parserMath.calcola(mappaSimboliValori, formulaQuoteAcconti);
            return quotaAcconti.doubleValue();
        }
    }

    /**
     * Costruttore
     *
     * @param calcolo
     * @param hashCampi
     * @throws Exception
     */
    public CorrettivoCrisi4(Calcolo calcolo, Hashtable hashCampi) throws Exception {
        super(calcolo, hashCampi, "CORR4");

        IParserMatematico parserMatematico = calcolo.getParserMatematico();

        // Upper-casing makes the comparisons below case-insensitive; a code matching none of the
        // branches leaves mCorrettivoCrisi4RequisitiStudio null, which isCrisiApplicabile treats
        // as not applicable.
        String codiceStudio = calcolo.getCodiceStudio().toUpperCase();

        // Each branch pairs one study with its coefficient and formula; supporting another study
        // means adding a branch here and, if its share differs, a formula constant above.
        if (codiceStudio.equals("VK29U")) {

            this.mCorrettivoCrisi4RequisitiStudio = new CorrettivoCrisi4RequisitiStudio(parserMatematico, -0.0717, FORMULA_QUOTE_ACCONTI_K29U);
        } else if (codiceStudio.equals("YK01U")) {
            this.mCorrettivoCrisi4RequisitiStudio = new CorrettivoCrisi4RequisitiStudio(parserMatematico, -0.0974, FORMULA_QUOTE_ACCONTI_K01U);
        } else if (codiceStudio.equals("YK02U")) {
            this.mCorrettivoCrisi4RequisitiStudio = new CorrettivoCrisi4RequisitiStudio(parserMatematico, -0.2366, FORMULA_QUOTE_ACCONTI_K02U);
        } else if (codiceStudio.equals("YK06U")) {
            this.mCorrettivoCrisi4RequisitiStudio = new CorrettivoCrisi4RequisitiStudio(parserMatematico, -0.0428, FORMULA_QUOTE_ACCONTI_K06U);
        } else if (codiceStudio.equals("YK17U")) {
            this.mCorrettivoCrisi4RequisitiStudio = new CorrettivoCrisi4RequisitiStudio(parserMatematico, -0.0753, FORMULA_QUOTE_ACCONTI_K17U);
        } else if (codiceStudio.equals("WK23U")) {
            this.mCorrettivoCrisi4RequisitiStudio = new CorrettivoCrisi4RequisitiStudio(parserMatematico, -0.0889, FORMULA_QUOTE_ACCONTI_K23U);
        } else if (codiceStudio.equals("WK24U")) {
            this.mCorrettivoCrisi4RequisitiStudio = new CorrettivoCrisi4RequisitiStudio(parserMatematico, -0.0732, FORMULA_QUOTE_ACCONTI_K24U);
        } else if (codiceStudio.equals("WK25U")) {
            this.mCorrettivoCrisi4RequisitiStudio = new CorrettivoCrisi4RequisitiStudio(parserMatematico, -0.0722, FORMULA_QUOTE_ACCONTI_K25U);
        } else if (codiceStudio.equals("YK03U")) {
            this.mCorrettivoCrisi4RequisitiStudio = new CorrettivoCrisi4RequisitiStudio(parserMatematico, -0.1878, FORMULA_QUOTE_ACCONTI_K03U);
        } else if (codiceStudio.equals("YK04U")) {
            this.mCorrettivoCrisi4RequisitiStudio = new CorrettivoCrisi4RequisitiStudio(parserMatematico, -0.0972, FORMULA_QUOTE_ACCONTI_K04U);
        } else if (codiceStudio.equals("YK05U")) {
            this.mCorrettivoCrisi4RequisitiStudio = new CorrettivoCrisi4RequisitiStudio(parserMatematico, -0.0389, FORMULA_QUOTE_ACCONTI_K05U);
        } else if (codiceStudio.equals("YK18U")) {
            this.mCorrettivoCrisi4RequisitiStudio = new CorrettivoCrisi4RequisitiStudio(parserMatematico, -0.2309, FORMULA_QUOTE_ACCONTI_K18U);
        }
    }

    /**
     * Fornisce il correttivo crisi 4
     *
     * @return
     * @throws Exception
     */
    public double getCorrettivoCrisi4() throws Exception {

        double corr = 0;

        // The CodiceStudio key must be present in mHashCampi, because toString runs before the
        // applicability check; the computation itself uses the coefficient and formula chosen in
        // the constructor.
        String codiceStudio = mHashCampi.get("CodiceStudio").toString();

        if (isCrisiApplicabile()) {
            corr = calcolaCorrettivo(codiceStudio);
        }

        return corr;
    }

    /**
     * Calcola il correttivo 4
     *
     * @return
     * @throws Exception
     */
    private double calcolaCorrettivo(String codiceStudio) throws Exception {

        double corr;

        double RIC_TEO = CalcoliUtili.getDoubleValue("KGRIST", mHashCampi);
        double Coeff = mCorrettivoCrisi4RequisitiStudio.getCoeff();

        double Quota_acconti = mCorrettivoCrisi4RequisitiStudio.getQuotaAcconti(mHashCampi);        

        // Example: KGRIST 100000, Coeff -0.0717 and a share of 0.4 give -100000 × -0.0717 × 0.4 =
        // 2868; a negative revenue or share yields a negative value, which the max below turns
        // into 0.
        double ABB_CORR_P = -RIC_TEO * Coeff * Quota_acconti;

        trace(concatena("RIC_TEO: ", String.valueOf(RIC_TEO)));
        trace(concatena("Coeff: ", String.valueOf(Coeff)));
        trace(concatena("Quota_acconti: ", String.valueOf(Quota_acconti)));

        trace(concatena("ABB_CORR_P (se negativo allora 0) :", String.valueOf(ABB_CORR_P)));

        //Il correttivo vale ABB_CORR_P se questo è positivo, altrimenti 0
        corr = Math.max(ABB_CORR_P, 0);

        return corr;
    }

    /**
     * Restiruisce true se: il correttivo crisi 4 è applicabile
     *
     * @return
     * @throws Exception
     */
    public boolean isCrisiApplicabile() throws Exception {

        // Guard for study codes not configured in the constructor; because getCorrettivoCrisi4
        // calls calcolaCorrettivo only after this returns true, it also keeps that method from
        // using a null requirements object.
        if (mCorrettivoCrisi4RequisitiStudio == null) {
            return false;
        }

        // Only income type 2 qualifies.
        boolean isTipoRedditoAutonomo = mTipoReddito == 2;

        if (!isTipoRedditoAutonomo) {
            return false;
        }

        boolean isCheckCompensi = isRicDichMinoreRicStim();

        // At this point the income type is already known to be 2, so the outcome equals the
        // inherited check that declared revenue is below estimated revenue.
        if ((isTipoRedditoAutonomo) && (isCheckCompensi)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Static, so callers can label the correction without building an instance.
     */
    public static String getDescrizione() {
        return "Correttivo prestazioni in acconto dei professionisti";
    }

}
