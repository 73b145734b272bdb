/*
 * Subclass of NumeroAddettiA19 that reads one extra field, D02701, and subtracts it from the
 * summed employee days before the 312-day division in all three overridden formulas. The
 * constructor runs the superclass constructor first, then loads D02701 through the local Campo
 * overload of D. A00301_NEW days enter at full weight in every formula here.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti;

import java.util.Hashtable;
import java.util.Map;

public class NumeroAddettiWG50U extends NumeroAddettiA19{


    public enum Campo {
        D02701
    }


    // ore sottratte dal computo dei dipendenti
    protected double            D02701      = 0.0;



    /**
     *
     * @param posizione
     * @throws Exception
     */
    public NumeroAddettiWG50U(Hashtable posizione) throws Exception
    {
        super(posizione);
        // Loaded after super(posizione), so D02701 is still 0.0 while the superclass constructor
        // runs.
        D02701   = D(Campo.D02701, posizione);
    }



    /**
     *
     * @param codiceCampo
     * @param hashCampi
     * @return
     * @throws Exception
     */
    public double D(NumeroAddettiWG50U.Campo codiceCampo, Map hashCampi) throws Exception
    {
        // Passes the constant's name and the map on to the String-keyed D of the superclass.
        return super.D(codiceCampo.name(), hashCampi);
    }




    /**
     *
     * @param POND
     * @param isCodFisc
     * @return
     * @throws Exception
     */
    @Override
    public double getNumeroAddettiNonDipendenti(double POND, boolean isCodFisc) throws Exception
    {
        double  numeroAddNonDipendenti  =   0;
        // The individual case begins at POND; otherwise A01101_NEW counts once per POND on top of
        // the percentage shares.
        if (     isCodFisc) { //calcolo per persona fisica
            numeroAddNonDipendenti   =
                                                 POND   +
                   (  A00602_NEW     + 
                      A00702_NEW     + 
                      A00802_NEW)/100     ;
        } else {
            numeroAddNonDipendenti   =
                                                 (A00702_NEW     +
                                                  A00802_NEW     +
                                                  A00902_NEW     +
                                                  A01002_NEW)/100 +
                                                  A01101_NEW*POND;
        }

        // Below POND, the result is raised to POND minus the net employee count if that is larger.
        // For example, POND 1, 156 days, D02701 0 and a share of 0.2 give max(0.2, 0.5) = 0.5.
        if (numeroAddNonDipendenti < POND)
            numeroAddNonDipendenti = Math.max(numeroAddNonDipendenti, POND-(A00101_NEW
                                          + A00201_NEW
                                          + A00301_NEW
                                          -D02701)/312);
        return numeroAddNonDipendenti;
    }



    /**
     *
     * @param POND
     * @return
     * @throws Exception
     */
    @Override
    public double getNumeroAddettiDitteIndividuali(double POND) throws Exception
    {
        // If D02701 exceeds the day sum, the employee term turns negative and lowers the total,
        // though the POND floor still holds.
        double NumAddDitteIndividuali   =  POND +
                                              (A00101_NEW     +
                                               A00201_NEW     +
                                               A00301_NEW
                                               -D02701)/312  +
                    A00401_NEW*POND           +
                                              (A00602_NEW     +
                                               A00702_NEW     +
                                               A00802_NEW)/100;

        if (NumAddDitteIndividuali<POND)
            NumAddDitteIndividuali   =   POND;

        return NumAddDitteIndividuali;
    }



    /**
     *
     * @param POND
     * @return
     * @throws Exception
     */
    @Override
    public double getNumeroAddettiSocieta(double POND) throws Exception
    {
        // Uses the same net employee days as above, with A00401_NEW and A01101_NEW each counting
        // once per POND.
        double NumAddSocieta    =   (  A00101_NEW   +   
                                       A00201_NEW   +
                                       A00301_NEW
                                       -D02701)/312 +
                                       (A00702_NEW  +
                                        A00802_NEW  +
                                        A00902_NEW  +
                                        A01002_NEW  )/100+
                                       (A00401_NEW + A01101_NEW)*POND;

        if (NumAddSocieta < POND)
            NumAddSocieta = POND;

        return NumAddSocieta;
    }



    
}
