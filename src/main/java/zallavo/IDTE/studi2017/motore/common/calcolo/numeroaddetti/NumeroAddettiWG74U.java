/*
 * Computes staff-count figures from its own private copies of raw values, which init loads in the
 * constructor through literal String keys rather than the Campo constants. Employee days are
 * summed and divided by 312 to give a head count, which the getters combine with partner
 * percentages divided by 100 and a month weighting POND. The isCodFisc flag picks the individual
 * formula, which starts from POND. getAddetti floors its result at POND, while getADD_N_PROF
 * returns the same sum without that floor.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.FattoreCorrettivoAssociazioni;
import zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.FattoreCorrettivoIndividuale;

import java.util.Hashtable;
import java.util.Map;

public class NumeroAddettiWG74U  extends CalcoliQuadroA {


    /**
     * The Campo overload of D passes these constants' names to the superclass; init does not go
     * through it.
     */
    public enum Campo {
        A00101,
        A00201,
        A00301,
        A00401,
        A00501,
        A00601,
        A00602,
        A00702,
        A00802,
        A00902,
        A01002,
        A00701, A00801, A00901, A01001,
        A01101, A01102, A01201, A01202,
        A01301_NEW, A01302_NEW,
        A01401_NEW, A01402_NEW,
        A01501_NEW, A01502_NEW,
        A01701
    }


    /**
     * Private raw values, read by the getters only after init has run in the constructor.
     */
    private double A00101 = 0.0;
    private double A00201 = 0.0;
    private double A00301 = 0.0;
    private double A00401 = 0.0;
    private double A00501 = 0.0;
    private double A00601 = 0.0;
    private double A00602 = 0.0;
    private double A00702 = 0.0;
    private double A00802 = 0.0;
    private double A00902 = 0.0;
    private double A01002 = 0.0;
    private double A01101 = 0.0;
    private double A01102 = 0.0;
    private double A01201 = 0.0;
    private double A01202 = 0.0;

    /**
     *
     * @param codiceCampo
     * @param hashCampi
     * @return
     * @throws Exception
     */
    public double D(NumeroAddettiWG74U.Campo codiceCampo, Map hashCampi) throws Exception
    {
        // Forwards the constant's name and the map unchanged to the String-keyed D of the
        // superclass.
        return super.D(codiceCampo.name(), hashCampi);
    }




    /**
     *
     * @param posizione
     * @throws Exception
     */
    public NumeroAddettiWG74U(Hashtable posizione)  throws Exception
    {
        // The no-argument CalcoliQuadroA constructor runs implicitly before this call.
        init(posizione);
    }



    /**
     *
     * @param posizione
     * @throws Exception
     */
    private void init(Hashtable posizione) throws Exception
    {
        // Each call passes the field's own name as a literal key to the inherited String overload
        // of D, so the compiler cannot catch a mistyped key as it would with a Campo constant.
        A00101 = D("A00101", posizione);
        A00201 = D("A00201", posizione);
        A00301 = D("A00301", posizione);

        A00601 = D("A00601", posizione);
        A00602 = D("A00602", posizione);
        A00702 = D("A00702", posizione);
        A00802 = D("A00802", posizione);
        A00902 = D("A00902", posizione);
        A01002 = D("A01002", posizione);
        A01102 = D("A01102", posizione);
        A01201 = D("A01201", posizione);
    }



    /**
     *
     * @param POND
     * @param isCodFisc
     * @return the numeroAddettiNonDipendenti
     * @throws Exception
     */
    @Override
    public double getNumeroAddettiNonDipendenti(double POND, boolean isCodFisc) throws Exception {
        double  numeroAddNonDipendenti  =   0;
        // Individual case: POND plus A00702, A00802 and A00902 as fractions. Otherwise four
        // percentages are added, plus A01201 once per POND.
        if ( isCodFisc ) { //calcolo per persona fisica
            numeroAddNonDipendenti   =
                   POND +
                   (A00702     +
                   A00802     +
                   A00902)/100 ;
        } else {
            numeroAddNonDipendenti   =
                   (A00802     +
                   A00902     +
                   A01002     +
                   A01102)/100 +
                   A01201*POND;
        }

        // Below POND, the value is raised to POND minus the employee head count when that is
        // larger. For example, POND 1, 156 days and a share of 0.2 give max(0.2, 0.5) = 0.5.
        if (numeroAddNonDipendenti < POND) {
            numeroAddNonDipendenti = Math.max(numeroAddNonDipendenti, 
                                              POND-(A00101     +
                                                   A00201     +
                                                   A00301)/312);
        }
        return numeroAddNonDipendenti;
    }



    /**
     *
     * @param calcolo
     * @param POND
     * @param isCodFisc
     * @return
     * @throws Exception
     */
    public double getADD_N_PROF(Calcolo calcolo, double POND, boolean isCodFisc) throws Exception {
        double  ADD_N_PROF       = 0;
        FattoreCorrettivoIndividuale        fattoreCorrettivoIndividuale    = new FattoreCorrettivoIndividuale();
        FattoreCorrettivoAssociazioni       fattoreCorrettivoAssociazioni   = new FattoreCorrettivoAssociazioni();
        // Same formula as getAddetti but with no POND floor. For example, a non-individual
        // position with 156 days and A00602 20 returns 0.7, which getAddetti would raise to POND
        // 1.
        if ( isCodFisc )    //calcolo per persona fisica
            ADD_N_PROF   =   POND*1  +
                             (A00101         +
                              A00201         +
                              A00301)/312 ;
        else
            ADD_N_PROF   =   (A00101         +
                              A00201         +
                              A00301)/312 +
                              A00602/100;

        return ADD_N_PROF;
    }



    /**
     *
     * @param POND
     * @param isCodFisc
     * @return
     * @throws Exception
     */
    @Override
    public double getAddetti(double POND, boolean isCodFisc) throws Exception
    {
        double ADD_N = 0;
        if ( isCodFisc )    //calcolo per persona fisica
            ADD_N   =   1*POND  + (A00101 + A00201 + A00301)/312;
        else
            ADD_N   =   (A00101 + A00201 + A00301)/312+ A00602/100;

        // All-zero non-individual input yields 0 and is lifted to POND here.
        if (ADD_N<POND)
            ADD_N   =   POND;

        return ADD_N;
    }




    /**
     *
     * @return the percentualeSociAssociati
     * @throws Exception
     */
    @Override
    public double getPercentualeSociAssociati() throws Exception {
        // This is the same A00602 that getAddetti and getADD_N_PROF add divided by 100.
        double percentualeSociAssociati = A00602;
        return percentualeSociAssociati;
    }




    /**
     *
     * @return the oreDipendenti
     * @throws Exception
     */
    @Override
    public double getOreDipendenti() throws Exception {
        // Returns the 312-day head count from getDipendenti, not hours.
        return getDipendenti();
    }




    /**
     *
     * @return the dipendenti
     * @throws Exception
     */
    public double getDipendenti() throws Exception {
        // Unlike the other formulas in this class, this day sum also includes A00401.
        double  dipendenti  = (A00101+A00201+A00301+A00401)/312;
        return dipendenti;
    }
 
}
