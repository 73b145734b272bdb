/*
 * Overrides two NumeroAddettiA19 formulas using the inherited _NEW fields. In both, A00301_NEW
 * days count at 0.85 weight before the 312-day division, and the total is floored at POND.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti;

import java.util.Hashtable;

public class NumeroAddettiWG34U  extends NumeroAddettiA19{

    /**
     *
     * @param posizione
     * @throws Exception
     */
    public NumeroAddettiWG34U(Hashtable posizione) throws Exception
    {
        super(posizione);

    }

    /**
     *
     * @param POND
     * @return
     * @throws Exception
     */
    @Override
    public double getNumeroAddettiDitteIndividuali(double POND) throws Exception    {
        // The sum starts from POND. For example, 312 days in A00301_NEW add 0.85, and A00401_NEW
        // counts once per POND.
        double NumAddDitteIndividuali   =   POND+
	                (A00101_NEW+A00201_NEW+0.85* A00301_NEW)/312+
		A00401_NEW*POND +
		(A00602_NEW  +
		 A00702_NEW  +
		 A00802_NEW)/100;

    if (NumAddDitteIndividuali<POND) {
        NumAddDitteIndividuali   =   POND;
    }

        return NumAddDitteIndividuali;
    }




    @Override
    public double getNumeroAddettiSocieta(double POND) throws Exception {
        // Unlike the individual formula this one has no starting POND, so all-zero inputs reach
        // the floor below.
        double NumAddSocieta    =   ( A00101_NEW   +
                                    A00201_NEW   +
								0.85*A00301_NEW  )/312+(A00702_NEW  +
								 A00802_NEW  +
								 A00902_NEW  +
								 A01002_NEW  )/100+
								(A00401_NEW + A01101_NEW)*POND;

        if (NumAddSocieta < POND)
            NumAddSocieta = POND;

        return NumAddSocieta;
    }




}
