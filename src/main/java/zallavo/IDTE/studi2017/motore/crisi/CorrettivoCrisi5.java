/*
 * Computes the individual cyclical correction, which is 0 for excluded studies. Otherwise a
 * positive amount arises only when declared revenue is below estimated revenue, the caller reports
 * normality on instrumental goods, and VAR_EFF is negative. The amount is the theoretical revenue
 * KGRIST times the negated coefficient for the decline level of VAR_EFF, read from a per-study
 * file, floored at zero.
 */
package zallavo.IDTE.studi2017.motore.crisi;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.motore.crisi.common.EsclusioneStudiModelloPrestazioni;
import zallavo.IDTE.studi2017.motore.crisi.io.LettoreCorrettivi;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Map;

public class CorrettivoCrisi5 extends zallavo.IDTE.studi2017.motore.crisi.CorrettivoCrisi {

    private static final Integer LIVELLO_FLESSIONE_1 = new Integer(1);
    private static final Integer LIVELLO_FLESSIONE_2 = new Integer(2);
    private static final Integer LIVELLO_FLESSIONE_3 = new Integer(3);
    private static final Integer LIVELLO_FLESSIONE_4 = new Integer(4);
    private static final Integer LIVELLO_FLESSIONE_5 = new Integer(5);

    public CorrettivoCrisi5(Calcolo calcolo, Hashtable hashCampi) throws Exception {
        super(calcolo, hashCampi, "CORR5");
    }

    public double getCorrettivoCrisi(boolean isNormaleRispettoValBenStrum, double VAR_EFF) throws Exception {

        double ABB_CORR5 = 0;

        String codStudio = mCalcolo.getCodiceStudio();

        EsclusioneStudiModelloPrestazioni esclusioneStudi = new EsclusioneStudiModelloPrestazioni();

        // The exclusion depends on both the study code and mTipoReddito.
        if (esclusioneStudi.isStudioEscluso(codStudio, mTipoReddito)) {

            //la classe ritorna come risultato del correttivo crisi 5 0

        } else if (isRicDichMinoreRicStim()
                && isNormaleRispettoValBenStrum
                && (VAR_EFF < 0)) {

            double RIC_TEO = CalcoliUtili.getDoubleValue("KGRIST", mHashCampi);
            double Coeff_ind = calcolaCoeffInd(codStudio, VAR_EFF);

            // Example: KGRIST 200000 and a coefficient of -0.03 give 6000; a positive coefficient
            // gives a negative value, which the max below turns into 0.
            ABB_CORR5 = -RIC_TEO * Coeff_ind;
        }

        double corr = Math.max(ABB_CORR5, 0);

        return corr;
    }

    /**
     * Fornisce il coefficiente di indicizzazione dello studio per il livello di flessione di VAR_EFF
     *
     * @param codStudio
     * @return
     * @throws IOException
     */
    private double calcolaCoeffInd(String codStudio, double VAR_EFF) throws java.io.IOException {

        Integer livelloDiFlessione = null;

        // Example: -0.12 falls in level 3, exactly -0.30 in level 4 and exactly -0.05 in level 1;
        // VAR_EFF of 0 or more sets no level, but getCorrettivoCrisi only calls this method with a
        // negative VAR_EFF.
        if (VAR_EFF < -0.30) {
            livelloDiFlessione = LIVELLO_FLESSIONE_5;
        } else if (VAR_EFF < -0.15) {
            livelloDiFlessione = LIVELLO_FLESSIONE_4;
        } else if (VAR_EFF < -0.10) {
            livelloDiFlessione = LIVELLO_FLESSIONE_3;
        } else if (VAR_EFF < -0.05) {
            livelloDiFlessione = LIVELLO_FLESSIONE_2;
        } else if (VAR_EFF < 0) {
            livelloDiFlessione = LIVELLO_FLESSIONE_1;
        }

        boolean isEscludiPrimi4Caratteri = true;
        // The file name is built from the study code, the _corr5 suffix and the income type, with
        // the flag passed as true.
        String nomefile = LettoreCorrettivi.getNomeFile(codStudio, "_corr5", isEscludiPrimi4Caratteri, mTipoReddito);
        LettoreCorrettivi lettoreCorrettivi = new LettoreCorrettivi();
        // The coefficient file is loaded again on every call.
        Map<Integer, Double> mappaCoeff = lettoreCorrettivi.loadCoeffPerIndicizzazione(nomefile);

        // Unboxing the Double throws if the file has no entry for the level.
        double coeff_ind = mappaCoeff.get(livelloDiFlessione);

        return coeff_ind;
    }

    public static String getDescrizione() {
        return "Correttivo congiunturale individuale";
    }

}
