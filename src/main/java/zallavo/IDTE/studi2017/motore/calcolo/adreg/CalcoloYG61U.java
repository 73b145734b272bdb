/*
 * Builds, from the field values held in the Hashtable given to the constructor, two ordered
 * vectors of doubles for a CalcoloV2016 calculation. getAD returns flags from the C00101–C01301
 * fields, headcount, office area and totals per merchandise group. getRegressione returns cost
 * figures, sale volumes capped at fixed amounts and weighted by area percentages, coordination
 * amounts, a corrected partner count and capped D01801 amounts. The vectors carry no names, so
 * each value's meaning is its position and the order of the add calls must be kept. The interface
 * methods supply the merchandise codes, the range code lists, and the sums of the same five Z
 * fields as sales and commission volumes.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IProvvigioniVendite;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConSettMerc;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentili035;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloYG61U extends CalcoloV2016 implements IStudioConSettMerc, IProvvigioniVendite {

    /**
     * Handed unchanged to ImpostazioneRangeVentili035. No code appears in both lists;
     * getRegressione reads C04401–C04901 as AREA_SUD_P and C05001, C05101 as AREA_ISOLE_P, all
     * from this first list, while its AREA_CENTRO_P fields C04001–C04301 are in the second list.
     */
    private static String[] CODICI_APPARTENENZA_CL2_E_5=
            {"C04401","C04501","C04601","C04701","C04801","C04901","C05001","C05101"};
    private static String[] CODICI_NON_APPARTENENZA_CL2_E_5=
            {"C03201","C03301","C03401","C03501","C03601","C03701","C03801",
                "C03901","C04001","C04101","C04201","C04301","C05201","C05301"};

    public static final String VERSIONE_SPECIFICA_TECNICA =
            "Specifica Tecnica YG61U_2016 - Versione 1_1.xls";

    /**
     * The Hashtable goes straight to the superclass; nothing is read here, and every field lookup
     * happens later inside the getters.
     */
    public CalcoloYG61U(Hashtable posizione) throws Exception {
        super(posizione);
    }

    /**
     * Returns 36 values in a fixed order: six MODORG flags, D02201, ADD_N, the two mandate flags,
     * office area, twenty-two merchandise values including three squared terms, then the
     * distributor flag, WPERCAGE and procc_puri_sn.
     */
    public Vector getAD() throws Exception {
        Vector<Double> variabiliAD = new Vector();
        // Computed once and passed to every sommaSetMerc call below, so the merchandise lookup is
        // built a single time per call of getAD.
        Hashtable<Double,Double> tipoMerceologHT = sommaVarCode();
        // These locals feed only the derived flags and WPERCAGE; C00401–C01001 are read again
        // below under the MODORG names and give the same values.
        double C01301=getDoubleValue("C01301");
        double C00101=getDoubleValue("C00101");
        double C00201=getDoubleValue("C00201");
        double C00301=getDoubleValue("C00301");
        double C00401=getDoubleValue("C00401");
        double C00501=getDoubleValue("C00501");
        double C00601=getDoubleValue("C00601");
        double C00701=getDoubleValue("C00701");
        double C00801=getDoubleValue("C00801");
        double C00901=getDoubleValue("C00901");
        double C01001=getDoubleValue("C01001");
        double C01101=getDoubleValue("C01101");
        double Z01601 = getDoubleValue("Z01601");
        double Z01801 = getDoubleValue("Z01801");
        double Z02001 = getDoubleValue("Z02001");
        double Z02401 = getDoubleValue("Z02401");
        double Z02601 = getDoubleValue("Z02601");

        // Only six of the C001–C011 fields enter the vector directly; C00101, C00201, C00301,
        // C00901 and C01101 act only through the derived flags further down.
        double MODORG_AGENTE_TENT_VEN_SN=getDoubleValue("C00401");
        variabiliAD.add(MODORG_AGENTE_TENT_VEN_SN);
        double MODORG_AGENTE_CONS_AGR_SN=getDoubleValue("C00501");
        variabiliAD.add(MODORG_AGENTE_CONS_AGR_SN);
        double MODORG_SUB_AGENTE_SN=getDoubleValue("C00601");
        variabiliAD.add(MODORG_SUB_AGENTE_SN);
        double MODORG_COMMISSIONARIO_SN=getDoubleValue("C00701");
        variabiliAD.add(MODORG_COMMISSIONARIO_SN);
        double MODORG_MEDIATORE_SN=getDoubleValue("C00801");
        variabiliAD.add(MODORG_MEDIATORE_SN);
        double MODORG_AGENZIA_AFFARI_SN=getDoubleValue("C01001");
        variabiliAD.add(MODORG_AGENZIA_AFFARI_SN);

        double ADD_SUBAGENTE_NODIP_N=getDoubleValue("D02201");
        variabiliAD.add(ADD_SUBAGENTE_NODIP_N);

        // The INumeroAddetti object gets this calculation as argument, so ADD_N is derived from
        // the same input as every other value here.
        INumeroAddetti numAdd = getNumeroAddetti();
        double ADD_N =numAdd.getADD_N(this);
        variabiliAD.add(ADD_N);

        double AGENTE_MONOMANDATARIO_SN = 0;
        double MONO_PLURI_SN = 0;
        // MONO_PLURI_SN is set when C01301 is positive and the eleven fields C00101–C01101 add up
        // to 0. Example: C01301 = 2 with all eleven at 0 gives MONO_PLURI_SN = 1, and the
        // plurimandatario flag below becomes 1.
        if(C01301>0 && (C00101+C00201+C00301+C00401+C00501+C00601+
                C00701+C00801+C00901+C01001+C01101)==0){
            MONO_PLURI_SN = 1;
        }
        // C01301 equal to 1 selects monomandatario and equal to 2 selects plurimandatario, so at
        // most one of the two flags is 1; any other C01301 value leaves both at 0.
        if((C00101==1 || MONO_PLURI_SN==1) && C01301==1){ //Agente monomandatario
            AGENTE_MONOMANDATARIO_SN=1;
        }
        variabiliAD.add(AGENTE_MONOMANDATARIO_SN);

        double AGENTE_PLURIMANDATARIO_SN = 0;
        if((C00101==1 || MONO_PLURI_SN==1) && C01301==2){ //Agente plurimandatario
            AGENTE_PLURIMANDATARIO_SN=1;
        }
        variabiliAD.add(AGENTE_PLURIMANDATARIO_SN);

        // Read through getSommaUnitaLocali on B00101, not getDoubleValue like the fields around
        // it.
        double CUM_UFF_MQ=getSommaUnitaLocali("B00101");
        variabiliAD.add(CUM_UFF_MQ);

        // Each group adds sommaSetMerc over pairs of bounds on tipoMerceologHT; a single code is
        // written as a pair with equal bounds, as 331,331 here.
        double MM_CHIMICI=sommaSetMerc(tipoMerceologHT,15,16)+sommaSetMerc(tipoMerceologHT,210,211)+
                sommaSetMerc(tipoMerceologHT,214,217)+
                sommaSetMerc(tipoMerceologHT,219,222)+
                sommaSetMerc(tipoMerceologHT,261,272)+
                sommaSetMerc(tipoMerceologHT,331,331);
        variabiliAD.add(MM_CHIMICI);

        double MM_SIDERURGICI = sommaSetMerc(tipoMerceologHT,223,226)+
                sommaSetMerc(tipoMerceologHT,228,230);
        variabiliAD.add(MM_SIDERURGICI);

        double MM_abbigliamento=sommaSetMerc(tipoMerceologHT,1,12)+
                sommaSetMerc(tipoMerceologHT,302,302);
        variabiliAD.add(MM_abbigliamento);

        double MM_agricoltura=sommaSetMerc(tipoMerceologHT,14,14)+
                sommaSetMerc(tipoMerceologHT,17,17)+
                sommaSetMerc(tipoMerceologHT,21,22)+
                sommaSetMerc(tipoMerceologHT,351,352)+
                sommaSetMerc(tipoMerceologHT,401,401);
        variabiliAD.add(MM_agricoltura);

        // Squared and divided by 100: MM_agricoltura = 40 gives 1600 / 100 = 16, and 100 gives
        // 100. The same step follows MM_alimentari and MM_arredamento.
        double MM_agricoltura_quad=MM_agricoltura*MM_agricoltura/100;
        variabiliAD.add(MM_agricoltura_quad);

        double MM_alimentari=sommaSetMerc(tipoMerceologHT,23,46)+
                sommaSetMerc(tipoMerceologHT,282,289);
        variabiliAD.add(MM_alimentari);

        double MM_alimentari_quad=MM_alimentari*MM_alimentari/100;
        variabiliAD.add(MM_alimentari_quad);

        double MM_arredamento= sommaSetMerc(tipoMerceologHT,47,56)+
                sommaSetMerc(tipoMerceologHT,135,135)+
                sommaSetMerc(tipoMerceologHT,321,321)+
                sommaSetMerc(tipoMerceologHT,328,328);
        variabiliAD.add(MM_arredamento);

        double MM_arredamento_quad=MM_arredamento*MM_arredamento/100;
        variabiliAD.add(MM_arredamento_quad);

        double MM_attrezzature = sommaSetMerc(tipoMerceologHT,19,19)+
                sommaSetMerc(tipoMerceologHT,66,72)+
                sommaSetMerc(tipoMerceologHT,104,104)+
                sommaSetMerc(tipoMerceologHT,128,128)+
                sommaSetMerc(tipoMerceologHT,134,134)+
                sommaSetMerc(tipoMerceologHT,143,143)+
                sommaSetMerc(tipoMerceologHT,179,209)+
                sommaSetMerc(tipoMerceologHT,238,238)+
                sommaSetMerc(tipoMerceologHT,325,325);
        variabiliAD.add(MM_attrezzature);

        double MM_bevande = sommaSetMerc(tipoMerceologHT,73,79);
        variabiliAD.add(MM_bevande);

        double MM_calzature = sommaSetMerc(tipoMerceologHT,96,97)+
                sommaSetMerc(tipoMerceologHT,99,103);
        variabiliAD.add(MM_calzature);

        double MM_carta = sommaSetMerc(tipoMerceologHT,80,80)+
                sommaSetMerc(tipoMerceologHT,82,95);
        variabiliAD.add(MM_carta);

        double MM_casalinghi=sommaSetMerc(tipoMerceologHT,61,63)+
                sommaSetMerc(tipoMerceologHT,65,65)+
                sommaSetMerc(tipoMerceologHT,151,151)+
                sommaSetMerc(tipoMerceologHT,253,253)+
                sommaSetMerc(tipoMerceologHT,255,255)+
                sommaSetMerc(tipoMerceologHT,257,260);
        variabiliAD.add(MM_casalinghi);

        double MM_edilizia=sommaSetMerc(tipoMerceologHT,18,18)+
                sommaSetMerc(tipoMerceologHT,81,81)+
                sommaSetMerc(tipoMerceologHT,105,117)+
                sommaSetMerc(tipoMerceologHT,119,122)+
                sommaSetMerc(tipoMerceologHT,124,127)+
                sommaSetMerc(tipoMerceologHT,171,174)+
                sommaSetMerc(tipoMerceologHT,178,178)+
                sommaSetMerc(tipoMerceologHT,212,213)+
                sommaSetMerc(tipoMerceologHT,218,218)+
                sommaSetMerc(tipoMerceologHT,227,227)+
                sommaSetMerc(tipoMerceologHT,323,323)+
                sommaSetMerc(tipoMerceologHT,336,336);
        variabiliAD.add(MM_edilizia);

        double MM_elettriche= sommaSetMerc(tipoMerceologHT,123,123)+
                sommaSetMerc(tipoMerceologHT,129,133)+
                sommaSetMerc(tipoMerceologHT,136,141)+
                sommaSetMerc(tipoMerceologHT,144,147)+
                sommaSetMerc(tipoMerceologHT,245,245)+
                sommaSetMerc(tipoMerceologHT,254,254)+
                sommaSetMerc(tipoMerceologHT,337,337)+
                sommaSetMerc(tipoMerceologHT,343,344)+
                sommaSetMerc(tipoMerceologHT,347,348);
        variabiliAD.add(MM_elettriche);

        double MM_farmaceutici=sommaSetMerc(tipoMerceologHT,256,256)+
                sommaSetMerc(tipoMerceologHT,273,275)+
                sommaSetMerc(tipoMerceologHT,277,281)+
                sommaSetMerc(tipoMerceologHT,326,326)+
                sommaSetMerc(tipoMerceologHT,338,338);
        variabiliAD.add(MM_farmaceutici);

        double MM_ferramenta = sommaSetMerc(tipoMerceologHT,20,20)+
                sommaSetMerc(tipoMerceologHT,148,150)+
                sommaSetMerc(tipoMerceologHT,152,155)+
                sommaSetMerc(tipoMerceologHT,177,177);
        variabiliAD.add(MM_ferramenta);

        double MM_oreficeria = sommaSetMerc(tipoMerceologHT,246,252);
        variabiliAD.add(MM_oreficeria);

        double MM_profumeria = sommaSetMerc(tipoMerceologHT,276,276)+
                sommaSetMerc(tipoMerceologHT,290,295);
        variabiliAD.add(MM_profumeria);

        double MM_servizi = sommaSetMerc(tipoMerceologHT,296,301)+
                sommaSetMerc(tipoMerceologHT,332,335)+
                sommaSetMerc(tipoMerceologHT,339,342)+
                sommaSetMerc(tipoMerceologHT,345,346)+
                sommaSetMerc(tipoMerceologHT,349,350);
        variabiliAD.add(MM_servizi);

        double MM_tessuti = sommaSetMerc(tipoMerceologHT,13,13)+
                sommaSetMerc(tipoMerceologHT,98,98)+
                sommaSetMerc(tipoMerceologHT,175,175)+
                sommaSetMerc(tipoMerceologHT,309,319);
        variabiliAD.add(MM_tessuti);

        //MODORG_AGENTE_DISTRIB_DEPOS_SN
        double MODORG_AGENTE_DISTRIB_DEPOS_SN=0;
        // Either C00201 or C00301 equal to 1 is enough; any other values leave the flag at 0.
        if(C00201==1|| C00301==1){//Agente distributore/agente depositario
            MODORG_AGENTE_DISTRIB_DEPOS_SN=1;
        }
        variabiliAD.add(MODORG_AGENTE_DISTRIB_DEPOS_SN);

        //WPERCAGE
        double WPERCAGE=0;
        // The guard avoids division by zero when the five volumes add up to 0 or less. Example:
        // C00601 = 1, Z02001 = 300 and a total of 1200 give 300 / 1200 = 0.25; C00601 = 0 gives 0
        // whatever the volumes.
        if((Z01601+Z01801+Z02001+Z02401+Z02601)>0){
            WPERCAGE = C00601*Z02001/(Z01601+Z01801+Z02001+Z02401+Z02601);
        }
        variabiliAD.add(WPERCAGE);

        double procc_puri_sn=0;
        // Requires C01101 to be exactly 1 and the other ten fields C00101–C01001 to add up to 0.
        if(C01101==1 && (C00101+C00201+C00301+C00401+C00501+
                C00601+C00701+C00801+C00901+C01001)==0){//Agente procacciatore d'affari
            procc_puri_sn=1;
        }
        variabiliAD.add(procc_puri_sn);

        return variabiliAD;
    }

    /**
     * Returns 67 values in a fixed order: three cost figures, twenty-six area-weighted capped
     * volumes, services and staff costs, four capped coordination amounts, CVPROD_POS_EURO, the
     * corrected partner count, two cost totals and a power, eighteen capped volumes and nine
     * capped D01801 amounts.
     */
    public Vector getRegressione() throws Exception {
        Vector<Double> variabiliReg = new Vector();
        // One ICosti instance serves every cost figure in this method.
        ICosti formuleCosti = getCosti();
        double ALTS_CAN_OMAG_LIB_EURO=formuleCosti.getALTS_CAN_OMAG_LIB_EURO();
        variabiliReg.add(ALTS_CAN_OMAG_LIB_EURO);
        // Kept in a local because it enters the vector twice, once inside
        // ALTS_CAN_OMAG_LIB_SPS_EURO and once alone after CE_SERVIZI_EURO.
        double CE_SPS_DIP_EURO = formuleCosti.getMAX_CE_SPS_DIP_EURO();
        double ALTS_CAN_OMAG_LIB_SPS_EURO =
                ALTS_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;
        variabiliReg.add(ALTS_CAN_OMAG_LIB_SPS_EURO);
        double AL_COSTI_SPS_EURO=formuleCosti.getAL_COSTI_SPS_EURO();
        variabiliReg.add(AL_COSTI_SPS_EURO);
        double Z01601=getDoubleValue("Z01601");
        double Z01801=getDoubleValue("Z01801");
        double Z02001=getDoubleValue("Z02001");
        double Z02401=getDoubleValue("Z02401");
        double Z02601=getDoubleValue("Z02601");
        double C04501=getDoubleValue("C04501");
        double C04601=getDoubleValue("C04601");
        double C04901=getDoubleValue("C04901");
        double C04701=getDoubleValue("C04701");
        double C04801=getDoubleValue("C04801");
        double C04401=getDoubleValue("C04401");
        double C04001=getDoubleValue("C04001");
        double C04101=getDoubleValue("C04101");
        double C04201=getDoubleValue("C04201");
        double C04301=getDoubleValue("C04301");
        double C05001=getDoubleValue("C05001");
        double C05101=getDoubleValue("C05101");
        // The same five Z fields that getVolumeVendite adds up and that form the WPERCAGE
        // denominator in getAD.
        double TOTALE_VOLUM = Z01601+Z01801+Z02001+Z02401+Z02601;
        // Every TVOLMIN value bounds TOTALE_VOLUM with a cap through MIN. Example: with MIN giving
        // the smaller argument, TOTALE_VOLUM = 2,500,000 yields 1,000,000 for TVOLMIN1000,
        // 2,000,000 for TVOLMIN2000 and 2,500,000 for TVOLMIN3000.
        double TVOLMIN10000 = MIN(TOTALE_VOLUM,10000000);
        // The area percentages are sums of C fields and each weighted value divides by 100.
        // Example: AREA_SUD_P = 40 and TVOLMIN1000 = 1,000,000 give AREA_VOL1000SUD = 400,000.
        double AREA_SUD_P = C04501+C04601+C04901+C04701+C04801+C04401;
        double AREA_VOL10000SUD = TVOLMIN10000*AREA_SUD_P/100;
        variabiliReg.add(AREA_VOL10000SUD);
        double TVOLMIN1000 = MIN(TOTALE_VOLUM,1000000);
        double AREA_CENTRO_P = C04001+C04101+C04201+C04301;
        double AREA_VOL1000C = TVOLMIN1000*AREA_CENTRO_P/100;
        variabiliReg.add(AREA_VOL1000C);
        double AREA_ISOLE_P = C05001+C05101;
        double AREA_VOL1000ISOLE = TVOLMIN1000*AREA_ISOLE_P/100;
        variabiliReg.add(AREA_VOL1000ISOLE);
        double  AREA_VOL1000SUD = TVOLMIN1000*AREA_SUD_P/100;
        variabiliReg.add(AREA_VOL1000SUD);
        // AREA_SUDISOLE_P and AREA_C_SUDIS_P combine the single area sums, so each weighted value
        // equals the sum of its parts at the same cap.
        double  AREA_SUDISOLE_P = AREA_SUD_P+AREA_ISOLE_P;
        double  AREA_VOL1000SUDISOLE = TVOLMIN1000*AREA_SUDISOLE_P/100;
        variabiliReg.add(AREA_VOL1000SUDISOLE);
        double TVOLMIN15000 = MIN(TOTALE_VOLUM,15000000);
        double AREA_C_SUDIS_P = AREA_CENTRO_P+AREA_SUD_P+AREA_ISOLE_P;
        double AREA_VOL15000C_SUDIS = TVOLMIN15000*AREA_C_SUDIS_P/100;
        variabiliReg.add(AREA_VOL15000C_SUDIS);
        double TVOLMIN2000 = MIN(TOTALE_VOLUM,2000000);
        double AREA_VOL2000C = TVOLMIN2000*AREA_CENTRO_P/100;
        variabiliReg.add(AREA_VOL2000C);
        double AREA_VOL2000C_SUDIS = TVOLMIN2000*AREA_C_SUDIS_P/100;
        variabiliReg.add(AREA_VOL2000C_SUDIS);
        double AREA_VOL2000ISOLE = TVOLMIN2000*AREA_ISOLE_P/100;
        variabiliReg.add(AREA_VOL2000ISOLE);
        double AREA_VOL2000SUD = TVOLMIN2000*AREA_SUD_P/100;
        variabiliReg.add(AREA_VOL2000SUD);
        double AREA_VOL2000SUDISOLE = TVOLMIN2000*AREA_SUDISOLE_P/100;
        variabiliReg.add(AREA_VOL2000SUDISOLE);
        double TVOLMIN3000 = MIN(TOTALE_VOLUM,3000000);
        double AREA_VOL3000C = TVOLMIN3000*AREA_CENTRO_P/100;
        variabiliReg.add(AREA_VOL3000C);
        double AREA_VOL3000C_SUDIS = TVOLMIN3000*AREA_C_SUDIS_P/100;
        variabiliReg.add(AREA_VOL3000C_SUDIS);
        double AREA_VOL3000ISOLE = TVOLMIN3000*AREA_ISOLE_P/100;
        variabiliReg.add(AREA_VOL3000ISOLE);
        double AREA_VOL3000SUD = TVOLMIN3000*AREA_SUD_P/100;
        variabiliReg.add(AREA_VOL3000SUD);
        double AREA_VOL3000SUDISOLE = TVOLMIN3000*AREA_SUDISOLE_P/100;
        variabiliReg.add(AREA_VOL3000SUDISOLE);
        double TVOLMIN4000 = MIN(TOTALE_VOLUM,4000000);
        double AREA_VOL4000C = TVOLMIN4000*AREA_CENTRO_P/100;
        variabiliReg.add(AREA_VOL4000C);
        double AREA_VOL4000ISOLE = TVOLMIN4000*AREA_ISOLE_P/100;
        variabiliReg.add(AREA_VOL4000ISOLE);
        double AREA_VOL4000SUD = TVOLMIN4000*AREA_SUD_P/100;
        variabiliReg.add(AREA_VOL4000SUD);
        double AREA_VOL4000SUDISOLE = TVOLMIN4000*AREA_SUDISOLE_P/100;
        variabiliReg.add(AREA_VOL4000SUDISOLE);
        double TVOLMIN5000 = MIN(TOTALE_VOLUM,5000000);
        double AREA_VOL5000SUD = TVOLMIN5000*AREA_SUD_P/100;
        variabiliReg.add(AREA_VOL5000SUD);
        double TVOLMIN8000 = MIN(TOTALE_VOLUM,8000000);
        double AREA_VOL8000C = TVOLMIN8000*AREA_CENTRO_P/100;
        variabiliReg.add(AREA_VOL8000C);
        double AREA_VOL8000ISOLE = TVOLMIN8000*AREA_ISOLE_P/100;
        variabiliReg.add(AREA_VOL8000ISOLE);
        double AREA_VOL8000SUD = TVOLMIN8000*AREA_SUD_P/100;
        variabiliReg.add(AREA_VOL8000SUD);
        double TVOLMIN800 = MIN(TOTALE_VOLUM,800000);
        double AREA_VOL800C_SUDIS = TVOLMIN800*AREA_C_SUDIS_P/100;
        variabiliReg.add(AREA_VOL800C_SUDIS);
        double AREA_VOL800SUDISOLE = TVOLMIN800*AREA_SUDISOLE_P/100;
        variabiliReg.add(AREA_VOL800SUDISOLE);
        // CE_SERVIZI_EURO and the reused CE_SPS_DIP_EURO sit between the area values and the
        // coordination amounts.
        double CE_SERVIZI_EURO = formuleCosti.getSpesePerAcquistoDiServizi();
        variabiliReg.add(CE_SERVIZI_EURO);
        variabiliReg.add(CE_SPS_DIP_EURO);
        double Z01701=getDoubleValue("Z01701");
        double Z01901=getDoubleValue("Z01901");
        double Z02101=getDoubleValue("Z02101");
        double Z02501=getDoubleValue("Z02501");
        double Z02701=getDoubleValue("Z02701");
        // Adds the Z fields ending in 01 that lie between the five volume fields (Z01701, Z01901,
        // Z02101, Z02501, Z02701), then caps the sum four times, at 1,000,000 to 4,000,000.
        double COORDINAMENTO_AREA = Z01701+Z01901+Z02101+Z02501+Z02701;
        double COORD_AREA1000 = MIN(COORDINAMENTO_AREA,1000000);
        variabiliReg.add(COORD_AREA1000);
        double COORD_AREA2000 = MIN(COORDINAMENTO_AREA,2000000);
        variabiliReg.add(COORD_AREA2000);
        double COORD_AREA3000 = MIN(COORDINAMENTO_AREA,3000000);
        variabiliReg.add(COORD_AREA3000);
        double COORD_AREA4000 = MIN(COORDINAMENTO_AREA,4000000);
        variabiliReg.add(COORD_AREA4000);
        // Kept in a local because TOT_COSTI below is computed from it.
        double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
        variabiliReg.add(CVPROD_POS_EURO);
        double A00601_NEW=getDoubleValue("A00601_NEW");
        double A00602_NEW=getDoubleValue("A00602_NEW");
        double A00701_NEW=getDoubleValue("A00701_NEW");
        double A00702_NEW=getDoubleValue("A00702_NEW");
        // Both ratios stay 0 when their divisor field is 0 or negative, which avoids division by
        // zero.
        double PER_COL=0;
        if(A00601_NEW>0){
            PER_COL = A00602_NEW/A00601_NEW;
        }
        double PER_FAM=0;
        if(A00701_NEW>0){
            PER_FAM = A00702_NEW/A00701_NEW;
        }
        double SOCI_REG_N = getNumeroAddetti().getSOCI_REG_N(this);
        double Z03401=getDoubleValue("Z03401");
        // COL_REG_N is reduced by Z03401 times the larger ratio over 100 and kept at or above 0.
        // Example: a base of 3, Z03401 = 2, PER_COL = 0.5 and PER_FAM = 0.2 give 3 − 2 × 0.5 / 100
        // = 2.99.
        double COL_REG_N=MAX(getNumeroAddetti().getCOL_REG_N(this)-Z03401*MAX(PER_COL,PER_FAM)/100,0);
        double SOCI_COL_CORR_N=SOCI_REG_N+COL_REG_N;
        variabiliReg.add(SOCI_COL_CORR_N);
        double TOTSER_CAN_OMAG_LIB_EURO = formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO();
        variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO);
        double TOT_COSTI = formuleCosti.getTOT_COSTI(CVPROD_POS_EURO);
        variabiliReg.add(TOT_COSTI);
        // Math.pow with exponent 0.99 returns NaN for a negative TOT_COSTI and 0 for 0.
        double TOT_COSTI_099 = Math.pow(TOT_COSTI,0.99);
        variabiliReg.add(TOT_COSTI_099);
        // This series repeats caps computed above (TVOLMIN1000, 10000, 15000 and others) next to
        // new ones, in the order the vector needs, not in order of size.
        double TVOLMIN100 = MIN(TOTALE_VOLUM,100000);
        variabiliReg.add(TVOLMIN100);
        variabiliReg.add(TVOLMIN1000);
        variabiliReg.add(TVOLMIN10000);
        variabiliReg.add(TVOLMIN15000);
        double TVOLMIN200 = MIN(TOTALE_VOLUM,200000);
        variabiliReg.add(TVOLMIN200);
        variabiliReg.add(TVOLMIN2000);
        double TVOLMIN300 = MIN(TOTALE_VOLUM,300000);
        variabiliReg.add(TVOLMIN300);
        variabiliReg.add(TVOLMIN3000);
        double TVOLMIN400 = MIN(TOTALE_VOLUM,400000);
        variabiliReg.add(TVOLMIN400);
        variabiliReg.add(TVOLMIN4000);
        double TVOLMIN500 = MIN(TOTALE_VOLUM,500000);
        variabiliReg.add(TVOLMIN500);
        variabiliReg.add(TVOLMIN5000);
        double TVOLMIN600 = MIN(TOTALE_VOLUM,600000);
        variabiliReg.add(TVOLMIN600);
        double TVOLMIN6000 = MIN(TOTALE_VOLUM,6000000);
        variabiliReg.add(TVOLMIN6000);
        double TVOLMIN7000 = MIN(TOTALE_VOLUM,7000000);
        variabiliReg.add(TVOLMIN7000);
        variabiliReg.add(TVOLMIN800);
        variabiliReg.add(TVOLMIN8000);
        double TVOLMIN900 = MIN(TOTALE_VOLUM,900000);
        variabiliReg.add(TVOLMIN900);
        // D01801 is capped at nine amounts, from 1,000,000 to 15,000,000, in the same way as the
        // volumes.
        double D01801=getDoubleValue("D01801");
        double VEN_SUB_AGENTE1000 = MIN(D01801,1000000);
        variabiliReg.add(VEN_SUB_AGENTE1000);
        double VEN_SUB_AGENTE10000 = MIN(D01801,10000000);
        variabiliReg.add(VEN_SUB_AGENTE10000);
        double VEN_SUB_AGENTE15000 = MIN(D01801,15000000);
        variabiliReg.add(VEN_SUB_AGENTE15000);
        double VEN_SUB_AGENTE2000 = MIN(D01801,2000000);
        variabiliReg.add(VEN_SUB_AGENTE2000);
        double VEN_SUB_AGENTE3000 = MIN(D01801,3000000);
        variabiliReg.add(VEN_SUB_AGENTE3000);
        double VEN_SUB_AGENTE4000 = MIN(D01801,4000000);
        variabiliReg.add(VEN_SUB_AGENTE4000);
        double VEN_SUB_AGENTE6000 = MIN(D01801,6000000);
        variabiliReg.add(VEN_SUB_AGENTE6000);
        double VEN_SUB_AGENTE7000 = MIN(D01801,7000000);
        variabiliReg.add(VEN_SUB_AGENTE7000);
        double VEN_SUB_AGENTE8000 = MIN(D01801,8000000);
        variabiliReg.add(VEN_SUB_AGENTE8000);
        return variabiliReg;
    }

    /**
     * Returns the literal 37; it does not follow changes to the order of adds in getRegressione,
     * so the two must be kept in step by hand.
     */
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        return new int[]{37};
    }

    @Override
    public ImpostazioneRangeVentili035 getImpostazioniRangeVentile035() {
        // A new ImpostazioneRangeVentili035 is built on each call from the two static code lists.
        return new ImpostazioneRangeVentili035(CODICI_APPARTENENZA_CL2_E_5,CODICI_NON_APPARTENENZA_CL2_E_5);
    }

    @Override
    public String[] getSETTMERC() {
        // Ten codes, D001 to D010, returned in a new array on each call.
        return new String[]{"D001","D002","D003","D004","D005","D006","D007","D008","D009","D010"};
    }

    @Override
    public double getVolumeProvvigioni() throws Exception {
        // Adds the Z fields ending in 02 that pair with the five sales fields, returning 0 when
        // all are 0.
        double Z01602 = getDoubleValue("Z01602");
        double Z01802 = getDoubleValue("Z01802");
        double Z02002 = getDoubleValue("Z02002");
        double Z02402 = getDoubleValue("Z02402");
        double Z02602 = getDoubleValue("Z02602");
        double volumeProvvigioni = Z01602+Z01802+Z02002+Z02402+Z02602;
        return volumeProvvigioni;
    }

    @Override
    public double getVolumeVendite() throws Exception {
        // Adds the same five fields as TOTALE_VOLUM in getRegressione and the WPERCAGE denominator
        // in getAD, so all three give one total for the same input.
        double Z01601 = getDoubleValue("Z01601");
        double Z01801 = getDoubleValue("Z01801");
        double Z02001 = getDoubleValue("Z02001");
        double Z02401 = getDoubleValue("Z02401");
        double Z02601 = getDoubleValue("Z02601");
        double volumeVendite = Z01601+Z01801+Z02001+Z02401+Z02601;
        return volumeVendite;
    }
}
