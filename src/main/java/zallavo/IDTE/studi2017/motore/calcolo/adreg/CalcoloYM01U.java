/*
 * Turns one taxpayer position, held as a Hashtable of field codes to values, into the two ordered
 * Vectors of doubles that the inherited engine in CalcoloV2017 consumes: getAD for the first set
 * of model variables and getRegressione for the regression variables. Both read fields through
 * inherited accessors and add one value per model variable, so each vector's meaning depends
 * entirely on the order of its add calls. The private calcola helpers scan the repeated local-unit
 * forms and return 0/1 flags. The remaining overrides supply scorporo positions, ventile range
 * settings and the total sales surface through ISuperficieVendita.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2017;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.ISuperficieVendita;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloYM01U extends CalcoloV2017 implements ISuperficieVendita
{

    /**
     * Label for the specification sheet these formulas follow; it is not read anywhere in this
     * class.
     */
    public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica YM01U 2016 - Versione 1_3.xls";
    /**
     * The position table goes straight to the superclass, whose accessors later read it, including
     * the posizione field that getRegressione inspects directly.
     */
    public CalcoloYM01U(Hashtable posizione) throws Exception
    {
        super(posizione);
    }

    @Override
    public Vector getAD() throws Exception
    {
        Vector<Double> variabiliAD = new Vector<Double>();

        // Number of repeated local-unit forms; the calcola helpers loop over indices 0 to numQM-1
        // with it.
        int numQM = getNumeroQuadriMultipli();
        double var;

        var = getDoubleValue("D00301");//MODACQ_PRODUT_P
        variabiliAD.add(var);
        var = getDoubleValue("D01101");//MODORG_GRUPACQ_SN
        variabiliAD.add(var);
        var = getDoubleValue("D01201");//MODORG_FRANC_SN
        variabiliAD.add(var);
        var = getDoubleValue("D01301");//MODORG_INDIP_SN
        variabiliAD.add(var);
        var = getDoubleValue("D03201");//QCD_PREPARAZ_GASTR_COTTA_SN
        variabiliAD.add(var);
        var = getDoubleValue("D03301");//QCD_PREPARAZ_GASTR_DACUOC_SN
        variabiliAD.add(var);
        var = getDoubleValue("D03601");//QCD_PANE_PROP_SN
        variabiliAD.add(var);
        var = getDoubleValue("D03901");//SEROFF_IMBOTTIGLIAMENTO_SN
        variabiliAD.add(var);
        var = getDoubleValue("D04601");//VEN_VINI_P
        variabiliAD.add(var);
        var = getDoubleValue("D04701");//RICAVI_PROD_BIOL_P
        variabiliAD.add(var);
        var = getDoubleValue("D05101");//QCD_SPS_PUBBL_EURO
        variabiliAD.add(var);

        // QUADRO E
        var = getDoubleValue("E00701");//QE_BILANCIA_N
        variabiliAD.add(var);
        var = getDoubleValue("E00801");//QE_FORNO_CONV_N
        variabiliAD.add(var);
        var = getDoubleValue("E01001");//QE_FORNO_MICR_N
        variabiliAD.add(var);

        // ADD_N is worked out by the INumeroAddetti object, which receives this calculation so it
        // can read the same position.
        INumeroAddetti numAdd = this.getNumeroAddetti();
        var = numAdd.getADD_N(this);//ADD_N
        variabiliAD.add(var);

        //QUADRO B
        var = 0.0;//MLV_MAG_MQ
        // CTR_VEN counts local units with B00401 filled in, and it picks which set of surface
        // variables gets values: more than one unit fills the MLV_ ones, exactly one fills the
        // ULV_ ones, and zero leaves both sets at 0.0. For example, two units give MLV_MAG_MQ =
        // sum of B00501 + B22601, while ULV_MAG_MQ stays 0.0.
        double CTR_VEN = this.getUnitaLocaliCompilate(new String[]{"B00401"});
        // B22601 and B22701 are single-value fields added on top of the per-unit sums for storage
        // and office space.
        double B22601 = this.getDoubleValue("B22601");
        if(CTR_VEN > 1)
            var = this.getSommaUnitaLocali("B00501")+B22601;
        variabiliAD.add(var);
        var = 0.0;//MLV_UFF_MQ
        double B22701 = this.getDoubleValue("B22701");
        if(CTR_VEN > 1)
            var = this.getSommaUnitaLocali("B00601")+B22701;
        variabiliAD.add(var);
        var = 0.0;//MLV_VEN_DETT_MQ
        if(CTR_VEN > 1)
            var = this.getSommaUnitaLocali("B00401");
        variabiliAD.add(var);
        // The four TIP_ESER flags all read B01301 and differ only in the code matched (4, 2, 1,
        // 3). They can be 1 only when CTR_VEN is exactly 1, so with several units all four are 0.
        var = calcolaTIP_ESER( CTR_VEN,  numQM, "B00401", "B01301",  4);//TIP_ESER_DISCO_SN
        variabiliAD.add(var);
        var = calcolaTIP_ESER( CTR_VEN,  numQM, "B00401", "B01301",  2);//TIP_ESER_MINIM_SN
        variabiliAD.add(var);
        var = calcolaTIP_ESER( CTR_VEN,  numQM, "B00401", "B01301",  1);//TIP_ESER_NEZOG_SN
        variabiliAD.add(var);
        var = calcolaTIP_ESER( CTR_VEN,  numQM, "B00401", "B01301",  3);//TIP_ESER_SUPER_SN
        variabiliAD.add(var);

        var = 0.0;//ULV_MAG_MQ
        if(CTR_VEN==1)
            var = this.getSommaUnitaLocali("B00501")+B22601;
        variabiliAD.add(var);
        var = 0.0;//ULV_UFF_MQ
        if(CTR_VEN==1)
            var = this.getSommaUnitaLocali("B00601")+B22701;
        variabiliAD.add(var);
        var = 0.0;//ULV_VEN_DETT_MQ
        if(CTR_VEN==1)
            var = this.getSommaUnitaLocali("B00401");
        variabiliAD.add(var);
        // ULV_STA180 is 1 when the single unit's B01001 lies in (0, 186]: 186 gives 1, while 0 or
        // 187 give 0.
        var = calcolaULV_STA180(CTR_VEN, numQM, "B00401", "B01001", 0, 186);//ULV_STA180
        variabiliAD.add(var);
        // ULV_STA6 is 1 when the single unit's B01101 equals 1 or 2.
        var = calcolaULV_STA6(CTR_VEN, numQM, "B00401", "B01101", 1,2);//ULV_STA6
        variabiliAD.add(var);


        //QUADRO Z

        var = this.getDoubleValue("Z00301");//QZ_MERCE_PANE_P
        variabiliAD.add(var);
        var = this.getDoubleValue("Z00401");//QZ_MERCE_PASTICCERIA_P
        variabiliAD.add(var);
        var = this.getDoubleValue("Z00501");//QZ_MERCE_OLIO_BEVANDE_P
        variabiliAD.add(var);
        var = this.getDoubleValue("Z00601");//QZ_MERCE_ALCOLICO_P
        variabiliAD.add(var);
        var = this.getDoubleValue("Z00701");//QZ_MERCE_LATTE_P
        variabiliAD.add(var);
        var = this.getDoubleValue("Z00801");//QZ_MERCE_SALUME_P
        variabiliAD.add(var);
        var = this.getDoubleValue("Z01001");//QZ_MERCE_CONF_ALIM_SCAT_P
        variabiliAD.add(var);
        var = this.getDoubleValue("Z01201");//QZ_MERCE_CAFFE_P
        variabiliAD.add(var);
        var = this.getDoubleValue("Z01301");//QZ_MERCE_GASTRONOMIA_P
        variabiliAD.add(var);

        // The vector holds 36 values in the order added above, and the consumer depends on that
        // order.
        return variabiliAD;
    }

    @Override
    public Vector getRegressione() throws Exception
    {
        Vector<Double> variabiliReg = new Vector<Double>();

        ICosti formuleCosti = getCosti();
        double POND = getPonderazioneMesi();
        double R_VBS_EURO = getVbs().getVBS_EURO();
        double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
        
        // KNMACV is added to the computed value, but a KNNUCV entry that is present and not "-1"
        // replaces the result entirely, so the KNMACV addition only counts when KNNUCV is absent
        // or "-1".
        CVPROD_POS_EURO += this.getDoubleValue("KNMACV");
        if(posizione.get("KNNUCV")!=null && !((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1"))
            CVPROD_POS_EURO = getDoubleValue("KNNUCV");
        
        double sommaB04 = getSommaUnitaLocali("B00401");
        // DF2AFVE is the municipal-differential product from diffcomcanaffloc.txt, keyed by B00101
        // and weighted by B00401, divided by the total B00401 and rounded to 4 decimals with
        // SAS-style rounding.
        double DF2AFVE = getProdottoDifferenzialiComunali("diffcomcanaffloc.txt", "B00101", new String[]{"B00401"},"B00401")/sommaB04;
        DF2AFVE = CalcoliUtili.roundSas8(DF2AFVE,4);
        double CVPROD_AFVE_EURO = CVPROD_POS_EURO*DF2AFVE;
        variabiliReg.add(CVPROD_AFVE_EURO);

        // The capped copies of CVPROD_POS_EURO step from 20000 to 70000. For example, 45000 gives
        // 20000, 30000, 40000, 45000, 45000, 45000.
        double CVPROD_MIN_20 = MIN(CVPROD_POS_EURO, 20000D);
        variabiliReg.add(CVPROD_MIN_20);
        double CVPROD_MIN_30 = MIN(CVPROD_POS_EURO, 30000D);
        variabiliReg.add(CVPROD_MIN_30);
        double CVPROD_MIN_40 = MIN(CVPROD_POS_EURO, 40000D);
        variabiliReg.add(CVPROD_MIN_40);
        double CVPROD_MIN_50 = MIN(CVPROD_POS_EURO, 50000D);
        variabiliReg.add(CVPROD_MIN_50);
        double CVPROD_MIN_60 = MIN(CVPROD_POS_EURO, 60000D);
        variabiliReg.add(CVPROD_MIN_60);
        double CVPROD_MIN_70 = MIN(CVPROD_POS_EURO, 70000D);
        variabiliReg.add(CVPROD_MIN_70);
        double CVPROD_POS_EURO_temp = CVPROD_POS_EURO;
        variabiliReg.add(CVPROD_POS_EURO_temp);
        String campiBUniComp[] = {"B00101"};
        // TERPOND holds the territorial-cluster shares read from comtr.txt for the B00101
        // municipalities. It is handed to the superclass before indices 0 and 3 are used here.
        double TERPOND[] = getClustersTerritoriali("comtr.txt", "B00101",campiBUniComp,false,false);

        this.impostaTerrPonderata( TERPOND );

        double unCompllate = getUnitaLocaliCompilate(campiBUniComp);


        double x0 = TERPOND[0];
        double x3 = TERPOND[3];

        //Ricalcolo di CVP_CC
        double CVP_CC = CVPROD_POS_EURO*(x0+x3)/unCompllate;
        variabiliReg.add(CVP_CC);
 
        double R_ALTS_CAN_OMAG_LIB_EURO = formuleCosti.getALTS_CAN_OMAG_LIB_EURO();
        variabiliReg.add(R_ALTS_CAN_OMAG_LIB_EURO);

        double R_CE_SERVIZI_EURO = formuleCosti.getSpesePerAcquistoDiServizi();
        variabiliReg.add(R_CE_SERVIZI_EURO);
        double R_CE_SPS_DIP_EURO = formuleCosti.getMAX_CE_SPS_DIP_EURO();
        variabiliReg.add(R_CE_SPS_DIP_EURO);

        // DF2RET sums the municipal differentials from diffsmcomp1.txt for B00101 and is rounded
        // to 4 decimals before it scales the partner and collaborator count.
        double DF2RET = getSommaDifferenzialiComunali("diffsmcomp1.txt", "B00101",new String[]{"B00101"},false);
        DF2RET = CalcoliUtili.roundSas8(DF2RET,4);
        double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
        double R_SOCI_COL_RETR = SOCI_COL_N*DF2RET;
        variabiliReg.add(R_SOCI_COL_RETR);


        double R_TOTSER_CAN_OMAG_LIB_EURO = formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO();
        variabiliReg.add(R_TOTSER_CAN_OMAG_LIB_EURO);


        // Each VBS power is multiplied by the month weighting POND. For example, VBS 10000 with
        // exponent 0.5 gives 100 * POND.
        double R_VBS03 = Math.pow(R_VBS_EURO, 0.3)*POND;
        variabiliReg.add(R_VBS03);     
        double R_VBS04 = Math.pow(R_VBS_EURO, 0.4)*POND;
        variabiliReg.add(R_VBS04);     
        double R_VBS05 = Math.pow(R_VBS_EURO, 0.5)*POND;
        variabiliReg.add(R_VBS05);
        double R_VBS06 = Math.pow(R_VBS_EURO, 0.6)*POND;
        variabiliReg.add(R_VBS06);
        double R_VBS07 = Math.pow(R_VBS_EURO, 0.7)*POND;
        variabiliReg.add(R_VBS07);

        // Fifteen values are added in this order, and the position returned by
        // getElencoProgressiviVariabiliRegressioneDaScorporare refers to it, so inserting or
        // moving an add shifts which variable is singled out.
        return variabiliReg;
    }
    
    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare()
    {
        // Names a single position in the vector built by getRegressione for the superclass to
        // handle separately.
        return new int[]{13};
    }

    @Override
    public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile025()
    {
        // Ventile range settings use the same comtr.txt territorial file and B00101 municipality
        // field as getRegressione, with B00401 as the field list.
        return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("comtr.txt", "B00101", new String[]{"B00401"},null,false,false);
    }
    
    @Override
    public double getSuperficieTotale() throws Exception
    {
        // The same field, B00401, is passed both as the value to sum and as the condition field
        // for each local unit.
        double superficieTotale = this.getSommaCondizionataUnitaLocali("B00401", "B00401");
        return superficieTotale;
    }
    
    
    /**
     * Returns 1.0 at the first existing unit (campoEsistenza > 0) whose campoValore equals
     * valoreConfronto. It answers 0.0 whenever CTR_VEN is not exactly 1. Exact double equality
     * suits these integer codes.
     */
    private double calcolaTIP_ESER(double CTR_VEN, int numQM, String campoEsistenza, String campoValore, double valoreConfronto)
    {
        // The guard means a single unit counts even if other forms exist with campoEsistenza at 0
        // or below, since those indices are skipped.
        if(CTR_VEN==1)
        {
            double uniLocEsistenti;
            double valUniLoc;
            for(int index=0;index<numQM;index++)
            {
                uniLocEsistenti = getDoubleValueQuadroMultiplo(campoEsistenza, index);
                if(uniLocEsistenti>0)
                {
                    valUniLoc = getDoubleValueQuadroMultiplo(campoValore, index);
                    if(valUniLoc==valoreConfronto)
                        return 1.0d;
                }
            }
            return 0.d;
        }
        else
            return 0.d;
    }

    // 1 se un'unita locale esistente ha valore nell'intervallo (estremoSx, estremoDx]
    private double calcolaULV_STA180(double CTR_VEN, int numQM, String campoEsistenza, String campoRange, double estremoSx, double estremoDx)
    {
        if(CTR_VEN==1)
        {
            double uniLocEsistenti;
            double valUniLoc;
            for(int index=0;index<numQM;index++)
            {
                uniLocEsistenti = getDoubleValueQuadroMultiplo(campoEsistenza, index);
                if(uniLocEsistenti>0)
                {
                    valUniLoc = getDoubleValueQuadroMultiplo(campoRange, index);
                    if(valUniLoc>estremoSx && valUniLoc<=estremoDx)
                        return 1.0d;
                }
            }
            return 0.d;
        }
        else
            return 0.d;
    }

    
    /**
     * Like calcolaTIP_ESER, but it matches any of the varargs codes; an empty valoriInOr can never
     * return 1.0.
     */
    private double calcolaULV_STA6(double CTR_VEN, int numQM, String campoEsistenza, String campoValore, double... valoriInOr)
    {
        if(CTR_VEN==1)
        {
            double uniLocEsistenti;
            double valUniLoc;
            for(int index=0;index<numQM;index++)
            {
                uniLocEsistenti = getDoubleValueQuadroMultiplo(campoEsistenza, index);
                if(uniLocEsistenti>0)
                {
                    valUniLoc = getDoubleValueQuadroMultiplo(campoValore, index);
                    // The first equal value ends the whole search with 1.0, so the order of
                    // valoriInOr does not change the result.
                    for(double valoreConfronto : valoriInOr)
                        if(valUniLoc==valoreConfronto)
                            return 1.0d;
                }
            }
            return 0.d;
        }
        else
            return 0.d;
    }

}
