/*
 * Turns one declaration's data, held in the position table passed to the constructor, into two
 * ordered vectors of doubles: getAD builds the A/D variables and getRegressione the regression
 * variables. Both read single fields through getDoubleValue and per-unit fields by looping from 0
 * to getNumeroQuadriMultipli and calling getDoubleValueQuadroMultiplo, often counting a unit only
 * when its B00801 is above zero. A value's position in a vector is set only by the order of the
 * add calls, which the progres markers label, so inserting, removing or reordering an add shifts
 * every later variable. The class keeps no mutable state of its own, and getConsumoEnergetico and
 * the range settings reuse the B00401/B00801 and B00101/B00801 key pairs.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2017;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IConsumoEnergetico;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloYG67U extends CalcoloV2017 implements IConsumoEnergetico {
    public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica YG67U_2016 - Versione 1_3.xls";

    /** Inizializza la classe di calcolo */
    public CalcoloYG67U( final Hashtable posizione ) throws Exception {
        // The superclass keeps the table, and getRegressione later reads it directly as posizione
        // to look up KNNUCV.
        super( posizione );
    }

    /** Indica il vettore delle variabili A/D */
    @Override
    public Vector getAD( ) throws Exception {
        // Values are appended in a fixed order: five fields copied as read, then derived counts,
        // flags and shares.
        Vector< Double > variabiliAD = new Vector<>( );

        double D00601 = getDoubleValue( "D00601" );
        double D00701 = getDoubleValue( "D00701" );

        double D02601 = getDoubleValue( "D02601" );
        double D02701 = getDoubleValue( "D02701" );

        double Z02001 = getDoubleValue( "Z02001" );
        double Z02003 = getDoubleValue( "Z02003" );

        double Z01801 = getDoubleValue( "Z01801" );
        double Z01803 = getDoubleValue( "Z01803" );

        double D00301 = getDoubleValue( "D00301" );

        double D00401 = getDoubleValue( "D00401" );

        double D00501 = getDoubleValue( "D00501" );

        double D00101 = getDoubleValue( "D00101" );

        double Z01901 = getDoubleValue( "Z01901" );
        double Z01903 = getDoubleValue( "Z01903" );

//		progres 29
        double SEROFF_PULITURA_PELLE_P = getDoubleValue( "D00301" );
        variabiliAD.add( SEROFF_PULITURA_PELLE_P );

//		progres 30
        double SEROFF_LAV_TRAPUNTE_P = getDoubleValue( "D00401" );
        variabiliAD.add( SEROFF_LAV_TRAPUNTE_P );

//		progres 31
        double SEROFF_PULITURA_TAPPETO_P = getDoubleValue( "D00501" );
        variabiliAD.add( SEROFF_PULITURA_TAPPETO_P );

//		progres 36
        double SEROFF_LAV_BIANCH_P = getDoubleValue( "D00601" );
        variabiliAD.add( SEROFF_LAV_BIANCH_P );

//		progres 37
        double SEROFF_LAVANOLO_BIANC_P = getDoubleValue( "D00701" );
        variabiliAD.add( SEROFF_LAVANOLO_BIANC_P );

//		progres 38
        INumeroAddetti numAdd = this.getNumeroAddetti( );

        // ADD_N comes from the INumeroAddetti helper and is reused by both progres 38 and 39.
        double ADD_N = numAdd.getADD_N(this);
        double LAV_BIANCH_P = 0;
        // The field counts only when strictly above 50, so at 50 or below the result is
        // round(ADD_N * 0 / 100). For example, ADD_N 4 and D00601 75 give round(4 * 75 / 100),
        // which is round of 3.0.
        if( D00601 > 50 ) {
            LAV_BIANCH_P = D00601;
        }
        double ADD_LAVAGGIO_P = round( ADD_N * LAV_BIANCH_P / 100 );
        variabiliAD.add( ADD_LAVAGGIO_P );

//		progres 39

        double LAVANOLO_BIANC_P = 0;
        // The same strict 50 threshold as progres 38, applied here to D00701.
        if( D00701 > 50 ) {
            LAVANOLO_BIANC_P = D00701;
        }
        double ADD_LAVANOLO_P = round( ADD_N * LAVANOLO_BIANC_P / 100 );
        variabiliAD.add( ADD_LAVANOLO_P );

//		progres 40
        double CUM_ATTIVITA_MQ = this.getSommaUnitaLocali( "B00801" );
        // Reuses the thresholded LAV_BIANCH_P from progres 38, so a D00601 of 50 or less yields
        // round(0) whatever getSommaUnitaLocali returns for B00801.
        double ATTIVITA_LAVAGGIO_P = round( CUM_ATTIVITA_MQ * LAV_BIANCH_P / 100 );
        variabiliAD.add( ATTIVITA_LAVAGGIO_P );

//		progres 41
        double ATTIVITA_LAVANOLO_P = round( CUM_ATTIVITA_MQ * LAVANOLO_BIANC_P / 100 );
        variabiliAD.add( ATTIVITA_LAVANOLO_P );

//		progres 42
        double CENTRO_COM_SN = 0;
        double CENTRO_COMMERCIALE_P = 0;
        double CUM_UNITA_N = 0;
        double CENTRO_COMMERCIALE = 0;

        // nUnitaLocali is reused by the progres 48 loop.
        int nUnitaLocali = getNumeroQuadriMultipli( );

        for( int index = 0; index < nUnitaLocali; index++ ) {
            // CUM_UNITA_N counts units with B00801 above zero and is the denominator of the shares
            // in progres 42 to 48. B01501, by contrast, is counted over all units.
            if( getDoubleValueQuadroMultiplo( "B00801", index ) > 0 ) {
                CUM_UNITA_N++;
            }
            if( getDoubleValueQuadroMultiplo( "B01501", index ) == 2 ) {
                CENTRO_COMMERCIALE++;
            }
        }

        if( CUM_UNITA_N > 0 ) {
            CENTRO_COMMERCIALE_P = CENTRO_COMMERCIALE / CUM_UNITA_N;
        }

        // The flag needs a share of exactly 1. For example, 3 counted units with 3 B01501 values
        // of 2 give 1 and set it, while 2 of 3 give 0.667 and leave it at 0.
        if( CENTRO_COMMERCIALE_P == 1 ) {
            CENTRO_COM_SN = 1;
        }
        variabiliAD.add( CENTRO_COM_SN );

//		progres 43
        double FL_SECC_SN = 0;
        double LAVSECCO_P = 0;
        double LAVACQUA = getUnitaLocaliCompilate( new String[]{ "B01801" } );
        double LAVSECCO = getUnitaLocaliCompilate( new String[]{ "B01901" } );

        // The share is taken only when getUnitaLocaliCompilate returns 0 for B01801. Otherwise
        // LAVSECCO_P stays 0, and both progres 43 and 45 see 0.
        if( ( CUM_UNITA_N > 0 ) && ( LAVACQUA == 0 ) ) {
            LAVSECCO_P = LAVSECCO / CUM_UNITA_N;
        }

        // All four conditions must hold: a full B01901 share, a positive D02601 plus D02701, a
        // positive Z02001 plus Z02003, and Z01801 plus Z01803 summing to exactly 0.
        if( ( LAVSECCO_P == 1 ) && ( ( D02601 + D02701 ) > 0 ) &&
                ( ( Z02001 + Z02003 ) > 0 ) && ( ( Z01801 + Z01803 ) == 0 ) ) {
            FL_SECC_SN = 1;
        }
        variabiliAD.add( FL_SECC_SN );

//		progres 44
        double SELF_SERVICE_SN = 0;
        double SELF_SERVICE_P = 0;
        double SELF_SERVICE = getUnitaLocaliCompilate( new String[]{ "B02001" } );
        // When Z01901 plus Z01903 is 0 or below, the share stays 0, which also keeps SELF_P in
        // progres 47 at 0.
        if( ( CUM_UNITA_N > 0 ) && ( ( Z01901 + Z01903 ) > 0 ) ) {
            SELF_SERVICE_P = SELF_SERVICE / CUM_UNITA_N;
        }
        // D00101 must be strictly above 50 here, while SELF_P below needs only the full share.
        if( ( SELF_SERVICE_P == 1 ) && ( D00101 > 50 ) ) {
            SELF_SERVICE_SN = 1;
        }
        variabiliAD.add( SELF_SERVICE_SN );

//		progres 45

        variabiliAD.add( LAVSECCO_P );

//		progres 46

        double QUAD_PEL_TAP_P = ( ( D00301 + D00401 + D00501 ) *
                ( D00301 + D00401 + D00501 ) ) / 100;
        // The three fields are summed, squared and divided by 100; for example, 10, 5 and 5 give
        // 20 * 20 / 100 = 4.
        variabiliAD.add( QUAD_PEL_TAP_P );

//		progres 47

        double SELF_P = 0;
        // Copies D00101 whole, without the 50 threshold that progres 44 applies.
        if( SELF_SERVICE_P == 1 ) {
            SELF_P = D00101;
        }
        variabiliAD.add( SELF_P );

//		progres 48

        double STAGIONALE_SN = 0;
        double STAGIONALE_P = 0;
        double STAGIONALE = 0;

        for( int index = 0; index < nUnitaLocali; index++ ) {
            // A unit counts when its B01301 is above 0 and at most 186. This loop covers every
            // unit, not only those with B00801 above zero.
            if( ( getDoubleValueQuadroMultiplo( "B01301", index ) > 0 ) &&
                    ( getDoubleValueQuadroMultiplo( "B01301", index ) <= 186 ) ) {

                STAGIONALE++;
            }
        }

        if( CUM_UNITA_N > 0 ) {
            STAGIONALE_P = STAGIONALE / CUM_UNITA_N;
        }

        // As in progres 42, only a share of exactly 1 sets the flag.
        if( STAGIONALE_P == 1 ) {
            STAGIONALE_SN = 1;
        }

        variabiliAD.add( STAGIONALE_SN );

        return variabiliAD;
    }

    /** Indica il vettore delle variabili del modello di regressione */
    @Override
    public Vector getRegressione( ) throws Exception {
        // Regression values are appended in progres order, and
        // getElencoProgressiviVariabiliRegressioneDaScorporare refers to these positions by
        // number.
        Vector< Double > variabiliReg = new Vector<>( );

        ICosti formuleCosti = this.getCosti( );

//		variabile comune a piu' regressioni
        double POND = this.getPonderazioneMesi( );
        double VBS_EURO = getVbs( ).getVBS_EURO( );
        // i serves only as the counter of the progres 3 loop, starting at 0.
        int i = 0;


        double Z01901 = getDoubleValue( "Z01901" );
        double Z01903 = getDoubleValue( "Z01903" );

        double E01901 = getDoubleValue( "E01901" );
        double E02101 = getDoubleValue( "E02101" );
        double E02201 = getDoubleValue( "E02201" );
        double E02301 = getDoubleValue( "E02301" );
        double E02401 = getDoubleValue( "E02401" );
        double F02901 = getDoubleValue( "F02901" );
        double F02902 = getDoubleValue( "F02902" );

//		progres1

        double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO( );
        variabiliReg.add( AL_COSTI_SPS_EURO );

//		progres2

        double CE_SPS_DIP_EURO = formuleCosti.getCE_SPS_DIP_EURO( );

        variabiliReg.add( CE_SPS_DIP_EURO );

//		progres3

        double CUM_CONS_ELETTR_KWH = 0;
        // The MaggiorKWH field seeds the total before any unit is added.
        CUM_CONS_ELETTR_KWH = CUM_CONS_ELETTR_KWH + this.getDoubleValue( "MaggiorKWH" );

        for( ; i < this.getNumeroQuadriMultipli( ); i++ ) {
            // Only units with B00801 above zero add their B00401, and progres 4 applies the same
            // filter to B00601.
            if( ( this.getDoubleValueQuadroMultiplo( "B00801", i ) >
                    0 ) ) {

                CUM_CONS_ELETTR_KWH = CUM_CONS_ELETTR_KWH +
                        this.getDoubleValueQuadroMultiplo( "B00401",
                                i );
            }
        }

        variabiliReg.add( CUM_CONS_ELETTR_KWH );

//		progres4

        double CUM_CONS_GAS_MC = 0;

        for( int y = 0; y < this.getNumeroQuadriMultipli( ); y++ ) {
            if( ( this.getDoubleValueQuadroMultiplo( "B00801", y ) >
                    0 ) ) {

                CUM_CONS_GAS_MC = CUM_CONS_GAS_MC +
                        this.getDoubleValueQuadroMultiplo( "B00601",
                                y );

            }
        }

        variabiliReg.add( CUM_CONS_GAS_MC );

//		progres5

        double CVPROD_POS_EURO = this.getCvProd( ).getCVPROD_POS_EURO( );

        // A KNNUCV entry replaces the computed value unless it is absent or the string -1,
        // compared ignoring case. The entry must be a String, or the cast throws
        // ClassCastException. The chosen value feeds progres 5, 6, 8 and 11.
        if( posizione.get( "KNNUCV" ) != null &&
                !( ( String )
                        posizione.get( "KNNUCV" ) ).
                        equalsIgnoreCase( "-1" ) ) {

            CVPROD_POS_EURO = getDoubleValue( "KNNUCV" );
        }


        variabiliReg.add( CVPROD_POS_EURO );

//		progres6

        double peso_tariffe = 0;
        double Peso_unita = 0;
        double Peso_KWH = 0;
        double nB8 = getUnitaLocaliCompilate( new String[]{ "B00801" } );
        int n;
        int ctr_media;
        double B25_peso;
        double B26_peso;
        double B27_peso;
        double B28_peso;
        double B29_peso;
        double B30_peso;

        // This is the denominator of each unit's Peso_KWH, and it is the same call that
        // getConsumoEnergetico returns.
        double sommaUnitaLocali = this.getSommaCondizionataUnitaLocali( "B00401", "B00801" );
        // peso medio delle ore dichiarate per unita' locale, ponderato sulla quota di consumo elettrico
        for( int ind = 0; ind < this.getNumeroQuadriMultipli( ); ind++ ) {

            // Both counters are reset for each unit, so one unit's results never carry into the
            // next.
            ctr_media = 0;
            n = 0;

            // Each field is divided by its own divisor (7, 8, 14, 8, 8 and 20) and capped at 1;
            // for example, a B02701 of 7 gives 0.5 and 28 gives 1.
            B25_peso = Math.min( 1, this.getDoubleValueQuadroMultiplo( "B02501",
                    ind ) / 7 );
            B26_peso = Math.min( 1, this.getDoubleValueQuadroMultiplo( "B02601",
                    ind ) / 8 );
            B27_peso = Math.min( 1, this.getDoubleValueQuadroMultiplo(
                    "B02701", ind ) / 14 );
            B28_peso = Math.min( 1, this.getDoubleValueQuadroMultiplo(
                    "B02801", ind ) / 8 );
            B29_peso = Math.min( 1, this.getDoubleValueQuadroMultiplo(
                    "B02901", ind ) / 8 );
            B30_peso = Math.min( 1, this.getDoubleValueQuadroMultiplo(
                    "B03001", ind ) / 20 );

            // n marks a unit where any of the six fields is non-zero. A negative field still sets
            // it, but it yields a negative weight that the average below skips.
            if( ( this.
                    getDoubleValueQuadroMultiplo(
                            "B02501", ind )
                    != 0 ) ||
                    ( this.
                            getDoubleValueQuadroMultiplo(
                                    "B02601", ind )
                            != 0 ) ||
                    ( this.
                            getDoubleValueQuadroMultiplo(
                                    "B02701", ind )
                            != 0 ) ||
                    ( this.
                            getDoubleValueQuadroMultiplo(
                                    "B02801", ind )
                            != 0 ) ||
                    ( this.
                            getDoubleValueQuadroMultiplo(
                                    "B02901", ind )
                            != 0 ) ||
                    ( this.
                            getDoubleValueQuadroMultiplo(
                                    "B03001", ind )
                            != 0 ) ) {
                n = 1;
            }

            if( n > 0 ) {
                if( B25_peso > 0 ) {
                    ctr_media = ctr_media + 1;
                }

                if( B26_peso > 0 ) {
                    ctr_media = ctr_media + 1;
                }

                if( B27_peso > 0 ) {
                    ctr_media = ctr_media + 1;
                }

                if( B28_peso > 0 ) {
                    ctr_media = ctr_media + 1;
                }

                if( B29_peso > 0 ) {
                    ctr_media = ctr_media + 1;
                }

                if( B30_peso > 0 ) {
                    ctr_media = ctr_media + 1;
                }

                // Only positive weights are averaged, so weights 1 and 0.5 with four zeros give
                // 0.75, not 0.25.
                if( ctr_media > 0 ) {
                    Peso_unita = mediaMaggioriDi( 0, B25_peso, B26_peso,
                            B27_peso, B28_peso, B29_peso,
                            B30_peso );
                }
                else {
                    Peso_unita = 0;
                }
            }
            else {
                Peso_unita = 0;
            }


            // Peso_KWH is only computed when B00801 > 0. For a unit that fails that test, it
            // stays 0, so this unit's Peso_unita adds nothing.
            Peso_KWH = 0;
            if( this.getDoubleValueQuadroMultiplo( "B00801", ind ) > 0 ) {
                if( this.getDoubleValueQuadroMultiplo( "B00401", ind ) == 0 ) {
                    Peso_KWH = 0;
                }
                else {
                    Peso_KWH = this.getDoubleValueQuadroMultiplo( "B00401", ind ) / sommaUnitaLocali;
                }
            }
            // Each unit adds its weight times its share of the total. For example, with
            // sommaUnitaLocali 400, units with B00401 300 and 100 and weights 0.75 and 1 give 0.75
            // * 0.75 + 1 * 0.25 = 0.8125.
            peso_tariffe = peso_tariffe + Peso_unita * Peso_KWH;
        }

        // peso_tariffe scales the progres 5 value, so with 0.8125 a CVPROD_POS_EURO of 10,000
        // gives 8,125.
        double CVP_TAR_EURO = CVPROD_POS_EURO * peso_tariffe;

        variabiliReg.add( CVP_TAR_EURO );

//		progres7
        double LAVATRICI_SELF_N = ( Z01901 + Z01903 ) * POND;

        variabiliReg.add( LAVATRICI_SELF_N );

//		progres8

        double TOT_COSTI = formuleCosti.getTOT_COSTI( CVPROD_POS_EURO );

        // TOT_COSTI is computed from the possibly overridden CVPROD_POS_EURO. Flooring at 1 keeps
        // the logarithm defined and at 0 or above for zero or negative costs; for example, 50,000
        // gives about 4.699.
        double TOTCOSTI_LOG = Math.log10( this.MAX( TOT_COSTI, 1 ) );

        // The differential comes from getSommaDifferenzialiComunali with diffcomredd.txt, B00101
        // and the B00801 key. It is then rounded by CalcoliUtili.roundSas8 with 4 as its precision
        // argument before it scales the logarithm.
        double DF2RED = getSommaDifferenzialiComunali( "diffcomredd.txt",
                "B00101", new String[]
                        {
                "B00801" }, false );

        DF2RED = CalcoliUtili.roundSas8( DF2RED, 4 );

        double LOG_TOTCOSTI_REDD = TOTCOSTI_LOG * DF2RED;

        variabiliReg.add( LOG_TOTCOSTI_REDD );

//		progres9

        double SOCI_COL_N = this.getNumeroAddetti( ).getSOCI_COL_N(this);

        // The same lookup and rounding as progres 8, but on diffsgcomp5.txt, applied to SOCI_COL_N
        // from the INumeroAddetti helper.
        double DF2RET = getSommaDifferenzialiComunali( "diffsgcomp5.txt",
                "B00101", new String[]
                        {
                "B00801" }, false );
        DF2RET = CalcoliUtili.roundSas8( DF2RET, 4 );

        double SOCI_COL_RETR = SOCI_COL_N * DF2RET;
        variabiliReg.add( SOCI_COL_RETR );

//		progres10

        double TOTSER_CAN_OMAG_LIB_EURO =
                formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO( );

        variabiliReg.add( TOTSER_CAN_OMAG_LIB_EURO );

//		progres11

        variabiliReg.add( TOT_COSTI ); // raw

//		progres12

        double VBS05_EURO_Z3 = 0;
        // This term and Z3_VBS05_EURO_Z3 split VBS_EURO at E01901. With VBS_EURO 40,000, E01901
        // 25,000 and POND 1, this one is the square root of 15,000 (about 122.47) and the other
        // the square root of 25,000 (about 158.11). When VBS_EURO is at or below E01901, this term
        // is 0.
        VBS05_EURO_Z3 = Math.
                pow( this.MAX( VBS_EURO - E01901, 0 ),
                        0.5 ) * POND;

        variabiliReg.add( VBS05_EURO_Z3 );


        double VBS_F10YEAR_EURO = 0;
        double VBS_O10YEAR_EURO = 0;
        double VBS05_F10YEAR_P = 0;
        double VBS05_O10YEAR_P = 0;
        double VBS_05_EURO = Math.pow( VBS_EURO, 0.5 ) * POND;

        // The four E fields must total no more than F02901, and F02901 above zero guards the
        // divisions. Each part is reduced by the F02902/F02901 ratio and floored at 0; for
        // example, E02301 1,000, F02902 200 and F02901 1,000 give 800.
        if( ( F02901 > 0 ) &&
                ( ( E02101 + E02201 + E02301 + E02401 ) <= F02901 ) ) {
            VBS_F10YEAR_EURO = MAX( 0, ( E02301 - ( E02301 * F02902 ) /
                    F02901 ) );
            VBS_O10YEAR_EURO = MAX( 0, ( E02401 - ( E02401 * F02902 ) /
                    F02901 ) );

        }
        // VBS_EURO above zero guards the division. If the block above did not run, both parts are
        // 0, so these shares stay 0.
        if( ( VBS_EURO > 0 ) &&
                ( ( E02101 + E02201 + E02301 + E02401 ) <= F02901 ) ) {
            // Each part becomes its fraction of VBS_EURO applied to VBS_05_EURO; for example, 800
            // out of 40,000 with VBS_05_EURO 200 gives 4.
            VBS05_F10YEAR_P = VBS_F10YEAR_EURO / VBS_EURO * VBS_05_EURO;
            VBS05_O10YEAR_P = VBS_O10YEAR_EURO / VBS_EURO * VBS_05_EURO;
        }

        double VBS05_O5_P = VBS05_F10YEAR_P + VBS05_O10YEAR_P;

        variabiliReg.add( VBS05_O5_P );


        //VBS3

        double VBS_03_EURO = Math.pow( VBS_EURO, 0.3 ) * POND;

        // After VBS05_EURO_Z3 and VBS05_O5_P, the power terms follow as VBS_03_EURO, VBS_05_EURO
        // and Z3_VBS05_EURO_Z3, and this order fixes their positions.
        variabiliReg.add( VBS_03_EURO );

        variabiliReg.add( VBS_05_EURO );

        double Z3_VBS05_EURO_Z3 = 0;
        Z3_VBS05_EURO_Z3 = Math.
                pow( this.MIN( VBS_EURO, E01901 ), 0.5 ) * POND;

        variabiliReg.add( Z3_VBS05_EURO_Z3 );

        return variabiliReg;
    }

    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare( ) {
        // Lists progressive 9, which matches the progres9 marker on SOCI_COL_RETR in
        // getRegressione. Moving that add call would make the number point at another value.
        return new int[]{ 9 };
    }

    @Override
    public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile061( ) {
        // The settings are built from gentr.txt with B00101 and the B00801 key, the same pair
        // passed to the progres 8 and 9 lookups.
        return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma(
                "gentr.txt", "B00101",
                new String[]{ "B00801" }, null, false, false );
    }

    /** Media dei soli valori maggiori del riferimento; 0 se nessuno lo supera */
    private double mediaMaggioriDi( double valoreRiferimento, double... listaValori ) {
        // Values must be strictly above valoreRiferimento to count. With 0 as the reference, 0.5,
        // 0 and 1 give 0.75, and an empty or all-zero list returns 0 instead of dividing by zero.
        double media = 0;
        int conteggioMaggiori = 0;
        double somma = 0;
        for( double valore : listaValori ) {
            if( valore > valoreRiferimento ) {
                somma += valore;
                conteggioMaggiori++;
            }
        }
        if( conteggioMaggiori != 0 ) {
            media = somma / conteggioMaggiori;
        }

        return media;
    }

    @Override
    public double getConsumoEnergetico( ) throws Exception {
        // This is the same total that progres 6 uses as the divisor of each unit's B00401.
        return getSommaCondizionataUnitaLocali( "B00401", "B00801" );
    }
}
