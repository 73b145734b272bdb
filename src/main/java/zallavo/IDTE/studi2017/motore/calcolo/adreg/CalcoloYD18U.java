package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2017;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.v2016.NumeroAddettiA19AlNettoCIG;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

// VERSIONE SPECIFICA TECNICA: Specifica Tecnica YD18U 2016 - Versione 1_2.xls
public class CalcoloYD18U extends CalcoloV2017 {
    /**
     * Records which technical specification sheet these formulas follow; update it together with
     * any formula change so the two stay traceable.
     */
    public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica YD18U 2016 - Versione 1_2.xls";

    public CalcoloYD18U(Hashtable posizione) throws Exception {
        super(posizione);
    }
    
    @Override
    public Vector getAD() throws Exception {
        Vector variabiliAD = new Vector();
        
        // These raw fields are read up front only to feed the three summed groups at the end of
        // the method; none of them is added on its own.
        double D03301=getDoubleValue("D03301");
        double D03901=getDoubleValue("D03901");
        double D03501=getDoubleValue("D03501");
        double D03601=getDoubleValue("D03601");
        double D03801=getDoubleValue("D03801");
        double D03701=getDoubleValue("D03701");
        double D04001=getDoubleValue("D04001");
        double D02201=getDoubleValue("D02201");
        double D02401=getDoubleValue("D02401");
        double D04702=getDoubleValue("D04702");
        double D04502=getDoubleValue("D04502");
        double D04102=getDoubleValue("D04102");
        double D04202=getDoubleValue("D04202");
        double D04402=getDoubleValue("D04402");
        double D04602=getDoubleValue("D04602");
        double D04302=getDoubleValue("D04302");
        
        // var(2,0,52,'Ricavi','QCD_PROD_CT_P','C00201','Ricavi da attività produttiva e da commercializzazione di prodotti finiti','');
        double QCD_PROD_CT_P=getDoubleValue("C00201");
        variabiliAD.add(new Double(QCD_PROD_CT_P));
        
        // var(2,0,52,'Costi','MATPROD_CAOLINO_P','D00301','Costi sostenuti per l’acquisto di caolino','');
        double MATPROD_CAOLINO_P=getDoubleValue("D00301");
        variabiliAD.add(new Double(MATPROD_CAOLINO_P));
        
        // var(2,0,52,'Costi','MATPROD_SEMILAV_PIASTRELLA_P','D01401','Costi sostenuti per l’acquisto di semilavorati consistenti in pasta pressata per piastrelle, in lastre di grandi dimensioni, o tranci trefilati','');
        double MATPROD_SEMILAV_PIASTRELLA_P=getDoubleValue("D01401");
        variabiliAD.add(new Double(MATPROD_SEMILAV_PIASTRELLA_P));
        
        // var(2,0,52,'Costi','MERCE_TERRACOTTA_IMPASTO_P','D01901','Costi sostenuti per l’acquisto di prodotti finiti in terracotta per l’edilizia','');
        double MERCE_TERRACOTTA_IMPASTO_P=getDoubleValue("D01901");
        variabiliAD.add(new Double(MERCE_TERRACOTTA_IMPASTO_P));
        
        // var(2,0,52,'Costi','MERCE_MAIOLICA_IMPASTO_P','D02001','Costi sostenuti per l’acquisto di prodotti finiti in maiolica','');
        double MERCE_MAIOLICA_IMPASTO_P=getDoubleValue("D02001");
        variabiliAD.add(new Double(MERCE_MAIOLICA_IMPASTO_P));
        
        // var(2,0,52,'Costi','MERCE_BICOTTURA_IMPASTO_P','D02601','Costi sostenuti per l’acquisto di prodotti finiti in bicottura per la maiolica','');
        double MERCE_BICOTTURA_IMPASTO_P=getDoubleValue("D02601");
        variabiliAD.add(new Double(MERCE_BICOTTURA_IMPASTO_P));
        
        // var(2,0,52,'Costi','MERCE_LATERIZI_IMPASTO_P','D02901','Costi sostenuti per l’acquisto di prodotti finiti in laterizi per l’edilizia','');
        double MERCE_LATERIZI_IMPASTO_P=getDoubleValue("D02901");
        variabiliAD.add(new Double(MERCE_LATERIZI_IMPASTO_P));
        
        // var(2,0,52,'Costi','MERCE_GRES_IMPASTO_P','D03001','Costi sostenuti per l’acquisto di prodotti finiti per pavimentazione o il rivestimento in gres','');
        double MERCE_GRES_IMPASTO_P=getDoubleValue("D03001");
        variabiliAD.add(new Double(MERCE_GRES_IMPASTO_P));
        
        // var(2,0,52,'Costi','MERCE_PIASTRELLA_IMPASTO_P','D03101','Costi sostenuti per l’acquisto di piastrelle in ceramica di qualsiasi tipo','');
        double MERCE_PIASTRELLA_IMPASTO_P=getDoubleValue("D03101");
        variabiliAD.add(new Double(MERCE_PIASTRELLA_IMPASTO_P));
        
        // var(1,0,52,'Elementi organizzativi','QE_TAGLIO_PIASTRELLA_N','E02301','Elemento di logistica: Taglio pasta ceramica/piastrelle','SN');
        double QE_TAGLIO_PIASTRELLA_N=getDoubleValue("E02301");
        variabiliAD.add(new Double(QE_TAGLIO_PIASTRELLA_N));
        
        // var(1,0,52,'Elementi organizzativi','FASE_INT_DECORAZ_MANO_SN','D06001_NEW','Elemento di produzione: Decorazione a mano','SN');
        double FASE_INT_DECORAZ_MANO_SN=getDoubleValue("D06001_NEW");
        variabiliAD.add(new Double(FASE_INT_DECORAZ_MANO_SN));
        
        // var(1,0,52,'Elementi organizzativi','FASE_INT_DECORAZ_SERIG_SN','D05901_NEW','Elemento di produzione: Decorazione serigrafica','SN');
        double FASE_INT_DECORAZ_SERIG_SN=getDoubleValue("D05901_NEW");
        variabiliAD.add(new Double(FASE_INT_DECORAZ_SERIG_SN));
        
        // var(1,0,52,'Elementi organizzativi','FASE_INT_DECOR_DECALC_SN','D06101_NEW','Elemento di produzione: Decorazione decalcomania','SN');
        double FASE_INT_DECOR_DECALC_SN=getDoubleValue("D06101_NEW");
        variabiliAD.add(new Double(FASE_INT_DECOR_DECALC_SN));
        
        // var(1,0,52,'Elementi organizzativi','FASE_INT_MODELLAZ_STAMPO_SN','D05101_NEW','Elemento di produzione: Modellazione allo stampo','SN');
        double FASE_INT_MODELLAZ_STAMPO_SN=getDoubleValue("D05101_NEW");
        variabiliAD.add(new Double(FASE_INT_MODELLAZ_STAMPO_SN));
        
        // var(1,0,52,'Elementi organizzativi','FASE_INT_PRIMA_COTTURA_SN','D05701_NEW','Elemento di produzione: Prima Cottura','SN');
        double FASE_INT_PRIMA_COTTURA_SN=getDoubleValue("D05701_NEW");
        variabiliAD.add(new Double(FASE_INT_PRIMA_COTTURA_SN));
        
        // var(1,0,52,'Elementi organizzativi','FASE_INT_PROD_IMPASTO_SN','D05001_NEW','Elemento di produzione: Produzione Impasto (da polveri o da liquidi)','SN');
        double FASE_INT_PROD_IMPASTO_SN=getDoubleValue("D05001_NEW");
        variabiliAD.add(new Double(FASE_INT_PROD_IMPASTO_SN));
        
        // var(1,0,52,'Elementi organizzativi','FASE_INT_SECONDA_COTTURA_SN','D06201_NEW','Elemento di produzione: Seconda  Cottura','SN');
        double FASE_INT_SECONDA_COTTURA_SN=getDoubleValue("D06201_NEW");
        variabiliAD.add(new Double(FASE_INT_SECONDA_COTTURA_SN));
        
        // var(1,0,52,'Elementi organizzativi','FASE_INT_SMALTATURA_SN','D05801_NEW','Elemento di produzione: Smaltatura','SN');
        double FASE_INT_SMALTATURA_SN=getDoubleValue("D05801_NEW");
        variabiliAD.add(new Double(FASE_INT_SMALTATURA_SN));
        
        // var(1,0,52,'Elementi organizzativi','FASE_INT_TAGLIO_SN','D06301_NEW','Elemento di produzione: Taglio','SN');
        double FASE_INT_TAGLIO_SN=getDoubleValue("D06301_NEW");
        variabiliAD.add(new Double(FASE_INT_TAGLIO_SN));
        
        // var(1,0,52,'Elementi organizzativi','FASE_INT_TERZOFUOCO_SN','D06401_NEW','Elemento di produzione: Terzo Fuoco','SN');
        double FASE_INT_TERZOFUOCO_SN=getDoubleValue("D06401_NEW");
        variabiliAD.add(new Double(FASE_INT_TERZOFUOCO_SN));
        
        // var(3,0,52,'Prodotti','MERCE_EDILIZIA_P','D03301+D03901+D03501+D03601+D03801+D03701+D04001','MERCE MATER EDILIZIA','');
        double MERCE_EDILIZIA_P=D03301+D03901+D03501+D03601+D03801+D03701+D04001;
        variabiliAD.add(new Double(MERCE_EDILIZIA_P));
        
        // var(3,0,52,'Prodotti','MERCE_PORCELLANE_P','D02201+D02401','MERCE_PORCELLANE','');
        double MERCE_PORCELLANE_P=D02201+D02401;
        variabiliAD.add(new Double(MERCE_PORCELLANE_P));
        
        // var(3,0,52,'Prodotti','SEMILAVORATI','D04702+D04502+D04102+D04202+D04402+D04602+D04302','SEMILAVORATI','');
        double SEMILAVORATI=D04702+D04502+D04102+D04202+D04402+D04602+D04302;
        variabiliAD.add(new Double(SEMILAVORATI));
        
        return variabiliAD;
    }

    @Override
    public Vector getRegressione() throws Exception {
        Vector variabiliReg = new Vector();

        ICosti formuleCosti = getCosti();
        // POND scales only the VBS powers at the end of the method; the cost powers are taken
        // unscaled.
        double POND=getPonderazioneMesi();
        double VBS_EURO=getVbs().getVBS_EURO();

        double AL_COSTI_SPS_EURO=formuleCosti.getAL_COSTI_SPS_EURO();

        //var(3,0,52,'Costi','AL_COSTI_SPS_EURO','D_A','Costi al netto degli acquisti per variazioni scorte pond',0);
        variabiliReg.add(new Double(AL_COSTI_SPS_EURO));

        // var(3,0,52,'Costi','AL_COSTI_SPS_EURO_094','D_A**0.94','Costi al netto degli acquisti per variazioni scorte ALpha 094',0);
        double AL_COSTI_SPS_EURO_094=Math.pow(AL_COSTI_SPS_EURO, 0.94);
        variabiliReg.add(new Double(AL_COSTI_SPS_EURO_094));

        // var(3,0,52,'Costi','AL_COSTI_SPS_EURO_095','D_A**0.95','Costi al netto degli acquisti per variazioni scorte ALpha 095',0);
        double AL_COSTI_SPS_EURO_095=Math.pow(AL_COSTI_SPS_EURO, 0.95);
        variabiliReg.add(new Double(AL_COSTI_SPS_EURO_095));

        /*
        ** D_A = AL_COSTI_SPS_EURO
        */
        // var(3,0,52,'Costi','AL_COSTI_SPS_EURO_096','D_A**0.96','Costi al netto degli acquisti per variazioni scorte ALpha 096',0);
        double AL_COSTI_SPS_EURO_096=Math.pow(AL_COSTI_SPS_EURO, 0.96);
        variabiliReg.add(new Double(AL_COSTI_SPS_EURO_096));

        /*
        ** D_C = CVPROD_POS_EURO
        */
        // var_f(3,0,52,'Costi','CVPROD_POS_EURO','sum(B004*D00702-E017*KSD)','Costi al netto degli acquisti proventi/costi fuori gestione');
        double CVPROD_POS_EURO=getCvProd().getCVPROD_POS_EURO();
        CVPROD_POS_EURO+=getDoubleValue("KNMACV");
        variabiliReg.add(new Double(CVPROD_POS_EURO));


        // var(3,0,52,'Costi','CVPROD_POS_EURO','D_C**0.94','Costi al netto degli acquisti proventi/costi fuori gestione Alpha 094',0);
        double CVPROD_POS_EURO_094=Math.pow(CVPROD_POS_EURO, 0.94);
        variabiliReg.add(new Double(CVPROD_POS_EURO_094));


        // var(3,0,52,'Costi','CVPROD_POS_EURO','D_C**0.95','Costi al netto degli acquisti proventi/costi fuori gestione ALpha 095',0);
        double CVPROD_POS_EURO_095=Math.pow(CVPROD_POS_EURO, 0.95);
        variabiliReg.add(new Double(CVPROD_POS_EURO_095));

        // var(3,0,52,'Costi','CVPROD_POS_EURO','D_C**0.96','Costi al netto degli acquisti proventi/costi fuori gestione ALpha 096',0);
        double CVPROD_POS_EURO_096=Math.pow(CVPROD_POS_EURO, 0.96);
        variabiliReg.add(new Double(CVPROD_POS_EURO_096));


        // var_f(1,0,52,'Retribuzioni','SOCI_COL_N','addetti amministratori
        // (B06101+B06201+B06301+B06401+B06501)
        // /collaboratori (B06601+B06701+B06801+B06901+B07001+B07101) *1/2',
        // 'Addetti soci o collaboratori');

        double SOCI_COL_N=getNumeroAddetti().getSOCI_COL_N(this);
        variabiliReg.add(new Double(SOCI_COL_N));

        // var_f(1,0,52,'Retribuzioni','SOCI_COL_RETR','SOCI_COL_N*DF2RET',
        // 'Addetti soci o collaboratori pond sul diff decom ret (DF2RET)');
        double DF2RET=getSommaDifferenzialiComunali("diffsdcomp1.txt", "B00101", (new String[]{"B00101"}), false);
        DF2RET=CalcoliUtili.roundSas8(DF2RET, 4);

        double SOCI_COL_RETR = SOCI_COL_N * DF2RET;
        variabiliReg.add(new Double(SOCI_COL_RETR));

        // var_f(1,0,52,'Altri','TOT_COSTI','D_A+D_C+SOCI_COL_RETR+TOT_COSTI_SPS_EURO','Costi TOT');
        double TOT_COSTI=formuleCosti.getTOT_COSTI(CVPROD_POS_EURO);
        variabiliReg.add(new Double(TOT_COSTI));

        // var(3,0,52,'Costi','TOT_COSTI_094','D_D**0.94','Costi al netto degli acquisti per variazioni scorte Alpha 094',0);
        double TOT_COSTI_094=Math.pow(TOT_COSTI, 0.94);
        variabiliReg.add(new Double(TOT_COSTI_094));

        // var(3,0,52,'Costi','TOT_COSTI_098','D_D**0.98','TOT_COSTI ALpha 098',0);
        double TOT_COSTI_098=Math.pow(TOT_COSTI, 0.98);
        variabiliReg.add(new Double(TOT_COSTI_098));

        /*
        ** ------- VBS
        */

        //var_f(3,0,52,'ConstPonderazione','VBS_EURO','sum((B1908x+B1909x)*B198x)',
        //'VBS EURO di parametrizzazione');

        // var(3,0,52,'ConstPonderazione','VBS_01_EURO','VBS_EURO**0.1',
        // 'VBS ALPHA 0.1',0);
        double VBS_01_EURO=Math.pow(VBS_EURO, 0.1)*POND;
        variabiliReg.add(new Double(VBS_01_EURO));

        //var(3,0,52,'ConstPonderazione','VBS_02_EURO','VBS_EURO**0.2',
        //'VBS ALPHA 0.2',0);
        double VBS_02_EURO=Math.pow(VBS_EURO, 0.2)*POND;
        variabiliReg.add(new Double(VBS_02_EURO));

        //var(3,0,52,'ConstPonderazione','VBS_03_EURO','VBS_EURO**0.3',
        //'VBS ALPHA 0.3',0);
        double VBS_03_EURO=Math.pow(VBS_EURO, 0.3)*POND;
        variabiliReg.add(new Double(VBS_03_EURO));

        return variabiliReg;
    }

    /**
     * variabili di regressione che andranno scorporate per il calcolo del cout  della regressione
     */
    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        return new int[]{
                9, 
               10};
    }

    @Override
    public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile061() {
        return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("gentr.txt",
                "B00101",
                new String[]{
                	"B00401",
                	"B00501",                	
                	"B00601",
                	"B00701",
                	"B00801"
                },
                null,
                false, false );
    }

    @Override
    public INumeroAddetti getNumeroAddetti(IPonderazione ponderazione) throws Exception {
        return new NumeroAddettiA19AlNettoCIG(posizione, ponderazione);
    }

}
