/*
 * Adds no behaviour to NumeroAddettiA19Cig: the constructor hands the position table straight to
 * the superclass constructor.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti;

import java.util.Hashtable;

public class NumeroAddettiWD24U extends NumeroAddettiA19Cig {

    /**
     *
     * @param posizione
     * @throws Exception
     */
    public NumeroAddettiWD24U(Hashtable posizione)  throws Exception 
    {
        super(posizione);
    }

}
