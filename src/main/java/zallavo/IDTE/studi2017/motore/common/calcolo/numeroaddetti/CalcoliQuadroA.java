package zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti;

import zallavo.IDTE.studi2017.motore.common.calcolo.Calcoli;

/**
 * Base for the per-model headcount classes; each default below throws, so calling a getter a
 * subclass does not override always fails.
 */
public class CalcoliQuadroA extends Calcoli{

    /**
     * Throws unless overridden; subclasses return the non-employee headcount, floored against
     * pond.
     */
    public double getNumeroAddettiNonDipendenti(double pond,boolean isCodFisc) throws Exception{
        throw new Exception();
    }

    public double getPercentualeSociAssociati() throws Exception {
        throw new Exception();
    }

    public double getOreDipendenti() throws Exception{
        throw new Exception();
    }

    /**
     * Metodo getAddetti
     *
     * Restituisce il numero di addetti; va ridefinito dalle sottoclassi,
     * qui solleva sempre un'eccezione.
     *
     * @param pond double
     * @param isCodFisc boolean
     * @return double
     */
    public double getAddetti(double pond, boolean isCodFisc) throws Exception {
        throw new Exception();

    }


}
