/*
 * Computes one value of a linear discriminant function: the intercept plus the sum of each
 * coefficient multiplied by the matching discriminant variable. The constructor requires both
 * lists to have the same size, and getValore then walks them index by index. For example,
 * intercept 1, coefficients [2, 3] and values [0.5, 1] give 1 + 1 + 3 = 5.
 */
package zallavo.IDTE.studi2017.v8e1moto.analdisc.fisher;

import java.util.List;

/**
 * Funzione Discriminante di Fisher
 * 
 *
 */
public class FunzioneFisher {

    private Intercetta mIntercetta;
    private List<CoefficienteFisher> mVettoreCoefficienti;
    private List<Double> mVettoreDiscriminante;

    /**
     * 
     * @param intercetta
     * @param vettoreCoefficienti
     * @param vettoreDiscriminante
     * @throws IllegalArgumentException
     */
    public FunzioneFisher(Intercetta intercetta, List<CoefficienteFisher> vettoreCoefficienti, List<Double> vettoreDiscriminante) throws IllegalArgumentException {
        // Equal sizes keep every get(index) in getValore in range. A null list fails here with a
        // NullPointerException.
        if (vettoreCoefficienti.size() != vettoreDiscriminante.size()) {
            throw new IllegalArgumentException("Dimensioni incongruenti tra i vettori dei coefficienti fisher e dei valori della discriminante");
        }

        mIntercetta = intercetta;
        // The lists are stored by reference, so changing their sizes afterwards can break the size
        // check.
        mVettoreCoefficienti = vettoreCoefficienti;
        mVettoreDiscriminante = vettoreDiscriminante;
    }

    /**
     * ritorna il valore della funzione di Fisher avente i valori specificati
     * 
     * @return double
     */
    public double getValore() {
        double valore = mIntercetta.getValore();

        for (int index = 0; index < mVettoreCoefficienti.size(); index++) {
            double coefficienteFisher = mVettoreCoefficienti.get(index).getValore();
            double variabileDiscriminante = mVettoreDiscriminante.get(index);

            valore += coefficienteFisher * variabileDiscriminante;
        }

        return valore;
    }
}
