/*
 * Computes staff-count figures for one position. The constructor copies raw values from a
 * Hashtable into doubles, and the getters combine them with a month weighting POND and the
 * isCodFisc flag, whose branch is commented as the natural-person case. Employee days (A00101,
 * A00201, A00201_NEW) become a head count by dividing by 312 wherever they appear. getADD_N reads
 * its inputs from a Calcolo and picks a formula by income type. The other getters take POND
 * directly, and each applies its own floor rule or none.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConOreSettimane;

import java.util.Hashtable;
import java.util.Map;

public class NumeroAddettiVG94U extends CalcoliQuadroA{

    /**
     * Each constant's name() is the String key that D hands to the superclass overload, so
     * renaming a constant changes which entry is read.
     */
    public enum Campo {
        A00101,
        A00201,
        A00201_NEW,
        A00301,
        A00501,
        A00602,
        A00702,
        A00802,
        A00902,
        A01002,
        A01101,
        D07201,
        D07301,
        A00502,
    }

    /**
     * Private raw values filled once by init during construction; no shown method assigns them
     * afterwards.
     */
    private  double         A00101  = 0.0;
    private  double         A00201  = 0.0;
    private  double         A00201_NEW  = 0.0;
    private  double         A00301  = 0.0;
    private  double         A00501  = 0.0;
    private  double         A00602  = 0.0;
    private  double         A00702  = 0.0;
    private  double         A00802  = 0.0;
    private  double         A00902  = 0.0;
    private  double         A01002  = 0.0;
    private  double         A01101  = 0.0;
    private  double         D07201  = 0.0;
    private  double         D07301  = 0.0;
    private  double         A00502  = 0.0;

    
    /**
     * An exception from any single read propagates out of the constructor, so no partly loaded
     * object is returned.
     */
    private void init(Hashtable posizione) throws Exception {
        A00101      =   D(NumeroAddettiVG94U.Campo.A00101,     posizione);
        A00201      =   D(NumeroAddettiVG94U.Campo.A00201,     posizione);
        A00201_NEW  =   D(NumeroAddettiVG94U.Campo.A00201_NEW, posizione);
        A00301      =   D(NumeroAddettiVG94U.Campo.A00301,     posizione);
        A00501      =   D(NumeroAddettiVG94U.Campo.A00501,     posizione);
        A00602      =   D(NumeroAddettiVG94U.Campo.A00602,     posizione);
        A00702      =   D(NumeroAddettiVG94U.Campo.A00702,     posizione);
        A00802      =   D(NumeroAddettiVG94U.Campo.A00802,     posizione);   
        A00902      =   D(NumeroAddettiVG94U.Campo.A00902,     posizione);
        A01002      =   D(NumeroAddettiVG94U.Campo.A01002,     posizione);
        A01101      =   D(NumeroAddettiVG94U.Campo.A01101,     posizione);
        D07201      =   D(NumeroAddettiVG94U.Campo.D07201,     posizione);
        D07301      =   D(NumeroAddettiVG94U.Campo.D07301,     posizione);
        A00502      =   D(NumeroAddettiVG94U.Campo.A00502,     posizione);
    }

    public NumeroAddettiVG94U(Hashtable posizione) throws Exception
    {
        init(posizione);
    }



    /**
     *
     * @param codiceCampo
     * @param hashCampi
     * @return the campo
     */
    public  double D (NumeroAddettiVG94U.Campo codiceCampo, Map  hashCampi) throws Exception 
    {
        // Forwards the constant's name and the map unchanged to the superclass D that takes a
        // String key.
        return super.D(codiceCampo.name(), hashCampi);
    }

    /**
     *
     * @param calcolo
     * @return
     * @throws Exception
     */
    public double getADD_N(Calcolo calcolo) throws Exception 
    {
        // TIP_RDT 1 selects the first formula; any other income type takes the hours-and-weeks
        // formula.
        int     TIP_RDT     = calcolo.getTipoReddito();
        double  POND        = calcolo.getPonderazioneMesi();
        boolean isCodFisc   = calcolo.isCodFisc();

        // The cast throws ClassCastException if calcolo does not implement IStudioConOreSettimane.
        // These locals shadow the fields of the same name, so the hour inputs come from the codes
        // the study returns.
        IStudioConOreSettimane studio = (IStudioConOreSettimane)calcolo;
        double D07201 = D( studio.getCodiceOldCampoOreSettimanali(),    calcolo.getPosizione());
        double D07301 = D( studio.getCodiceOldCampoSettimaneNellAnno(), calcolo.getPosizione());
                
        double  ADD_N       = 0;

        // Employee head count, for example 312+624+0 days give 3.0.
        double  DIP_N               = (A00101+A00201+A00201_NEW)/312;
        
        if (TIP_RDT == 1) {

            if (isCodFisc)
                ADD_N   =   DIP_N+1*POND+A00301*POND +(A00602+A00702+A00802)/100;

            else  {

                ADD_N   =  DIP_N     +
                           A00301*POND  +
                          (A00702+A00802+A00902+A01002)/100 +
                          A01101*POND;

            }

            // Floors at POND, so with POND 1 and all inputs zero in the non-individual branch, 0
            // becomes 1.
            if (ADD_N<POND)
                ADD_N   =   POND;
        } else {

            double  P1          =   0;
            double  ADD_N_1     =   0;

            // quota addetti da ore settimanali (max 50) e settimane lavorate (max 48, ponderate)
            if (isCodFisc) {

                // Hours are capped at 50 and weeks at 48*POND, each scaled to a fraction; with
                // POND 1, 40 hours and 24 weeks give 0.8*0.5 = 0.4.
                P1  =   min(50, D07201)/50  * (min(48*POND, D07301)/48);
                ADD_N_1 =   DIP_N+P1+A00301*POND;

            } else {

                // Hours and weeks are averaged over A00501 before capping; a zero A00501 skips
                // this, since double division by zero would give infinity or NaN. With A00501 2,
                // 80 hours and 96 weeks, P1 is 0.8 and adds 1.6.
                if (A00501 != 0)
                    P1  =   min(50, D07201/A00501)/50  * (min(48*POND, D07301/A00501)/48);
                ADD_N_1 =   P1*A00501+DIP_N+A00301*POND;
            }

            ADD_N           =      ADD_N_1*1;
            
            // Only an exact zero becomes POND here; 0.4 with POND 1 is returned as is.
            if (ADD_N == 0)
                ADD_N = POND;
   
        }

        return (ADD_N);
    }
   

    
    
    /**
     *
     * @param POND
     * @return
     * @throws Exception
     */
    public double getSOCI_COL_N (double POND) throws Exception
    {
        // Partner percentages become fractions, plus the inherited MAX of 0 and the A00902/A01002
        // share minus POND; no floor follows.
        double SOCI_COL_N   =   (A00602+A00702)/100 +    
               ( MAX( 0, 
                (A00902+A01002)/100 - 1*POND )
                            + A00802/100);

        return (SOCI_COL_N);

    }

    public double getDipendenti() throws Exception    {
        // Same 312-day conversion as DIP_N in getADD_N.
        double  dipendenti = (A00101+A00201+A00201_NEW)/312;
        return dipendenti;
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
        double  numeroAddettiNonDipendenti  =   0;

        if ( isCodFisc ) { //calcolo per persona fisica
                                
            numeroAddettiNonDipendenti   =   1*POND+( A00602      +
                                                    A00702      +
                                                    A00802)/100 ;
        } else {

            numeroAddettiNonDipendenti   =
                                         (  A00702     +
                                            A00802     +
                                            A00902     +
                                            A01002)/100 +
                                            A01101* POND;
        }

        // Only a result below POND is revisited, passing it and POND minus getDipendenti() to the
        // inherited MAX.
        if (numeroAddettiNonDipendenti < POND) 
            numeroAddettiNonDipendenti = MAX(numeroAddettiNonDipendenti, 1*POND-getDipendenti());
        
        return (numeroAddettiNonDipendenti);
    }

    /**
     * Lets the formulas above call min on doubles directly.
     */
    private double min(double a, double b) {
        return Math.min(a, b);
    }

    @Override
    public double getPercentualeSociAssociati() throws Exception {
        // getAddetti adds this same value divided by 100, treating it as a percentage.
        return A00502;
    }

    @Override
    public double getOreDipendenti() throws Exception {
        // Returns the 312-day head count, not a raw day total.
        return getDipendenti();
    }

    @Override
    public double getAddetti(double POND, boolean isCodFisc) throws Exception 
    {
       double         ADD_N       = 0;
       // Non-individual example: 156 days and A00502 50 give 0.5+0.5 = 1.0.
       if ( isCodFisc )    { //calcolo per persona fisica
           ADD_N   =   1*POND+ ((A00101+A00201+A00201_NEW)/312);
        } else {
            ADD_N   =   ((A00101+A00201+A00201_NEW)/312)+ A00502/100;
       
        }
       // Non-individual positions with no data still return POND.
       if (ADD_N<POND)
        {
                ADD_N   =   POND;
        }
        return ADD_N;
    }

}
