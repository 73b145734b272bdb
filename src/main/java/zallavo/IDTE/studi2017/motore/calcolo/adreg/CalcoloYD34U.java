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

// VERSIONE SPECIFICA TECNICA: Specifica Tecnica YD34U 2016 - Versione 1_2.xlsx
public class CalcoloYD34U extends CalcoloV2017 {
    public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica YD34U 2016 - Versione 1_2.xlsx";
    
    public CalcoloYD34U(Hashtable posizione) throws Exception {
        super(posizione);
    }
    
    @Override
    public Vector getAD() throws Exception {
        Vector variabiliAD = new Vector();
        
        // var(2,0,52,'Ricavi','QCD_INSTALL_MANUT_P','C00401','Ricavi da installazione, manutenzione e riparazioni','');                
        double QCD_INSTALL_MANUT_P = getDoubleValue("C00401");
        variabiliAD.add(new Double(QCD_INSTALL_MANUT_P));        
        
        // var(2,0,52,'Ricavi','QCD_RICAVI_COMMIT_PRINC_P','C00601','Ricavi da commitenza principale','');
        double QCD_RICAVI_COMMIT_PRINC_P = getDoubleValue("C00601");
        variabiliAD.add(new Double(QCD_RICAVI_COMMIT_PRINC_P));        
        
        // var(3,0,52,'Prodotti','MERCE_PROTESI_FISSA_P','D00101','Costi sostenuti per l’acquisto di protesi fissa','');
        double MERCE_PROTESI_FISSA_P = getDoubleValue("D00101");
        variabiliAD.add(new Double(MERCE_PROTESI_FISSA_P));        
        
        // var(3,0,52,'Prodotti','MERCE_PROTESI_MOBILE_P','D00201','Costi sostenuti per l’acquisto di protesi  mobile','');
        double MERCE_PROTESI_MOBILE_P = getDoubleValue("D00201");
        variabiliAD.add(new Double(MERCE_PROTESI_MOBILE_P));        
        
        // var(3,0,52,'Prodotti','MERCE_PROTESI_SCHELETRICA_P','D00401','Costi sostenuti per l’acquisto di protesi  scheletrica','');
        double MERCE_PROTESI_SCHELETRICA_P = getDoubleValue("D00401");
        variabiliAD.add(new Double(MERCE_PROTESI_SCHELETRICA_P));        
        
        // var(3,0,52,'Prodotti','MERCE_PROTESI_ORTODONTICA_P','D00501','Costi sostenuti per l’acquisto di protesi  ortodontica','');
        double MERCE_PROTESI_ORTODONTICA_P = getDoubleValue("D00501");
        variabiliAD.add(new Double(MERCE_PROTESI_ORTODONTICA_P));        
        
        // var(3,0,52,'Prodotti','MERCE_PROTESI_RIPARAZ_P','D00701','Costi sostenuti per l’acquisto di protesi di riparazione e Rebasing','');
        double MERCE_PROTESI_RIPARAZ_P = getDoubleValue("D00701");
        variabiliAD.add(new Double(MERCE_PROTESI_RIPARAZ_P));
        
        // var_f(1,0,52,'Addetti','ADD_N',...,'Addetti al netto CIG');
        INumeroAddetti numAdd = getNumeroAddetti();
        double ADD_N = numAdd.getADD_N(this);
        variabiliAD.add(new Double(ADD_N));
        
        // CUM_ATTIVITA_MQ: somma di B00301 sulle unità locali
        double CUM_ATTIVITA_MQ=getSommaUnitaLocali("B00301");
        variabiliAD.add(new Double(CUM_ATTIVITA_MQ));
        
        // CUM_LAB_MQ: somma di B00401 sulle unità locali
        double CUM_LAB_MQ=getSommaUnitaLocali("B00401");
        variabiliAD.add(new Double(CUM_LAB_MQ));
        
        // NUM_COM1_SN: 1 se la somma di C00501 sulle unità locali vale 1, altrimenti 0
        double C00501=getSommaUnitaLocali("C00501");
        double NUM_COM1_SN=0;
        if (C00501==1) {
        	NUM_COM1_SN=1;
        }
        
        variabiliAD.add(new Double(NUM_COM1_SN));
        
        
        // var(3,0,52,'Clienti','QZ_TIPCLI_ODONTOIATRA_P','Z00101','% clienti odontoiatri','');
        double QZ_TIPCLI_ODONTOIATRA_P = getDoubleValue("Z00101");
        variabiliAD.add(new Double(QZ_TIPCLI_ODONTOIATRA_P));
        
        // var(3,0,52,'Clienti','QZ_TIPCLI_LAB_ODONT_P','Z00401','% clienti laboratori odontotecnici','');
        double QZ_TIPCLI_LAB_ODONT_P = getDoubleValue("Z00401");
        variabiliAD.add(new Double(QZ_TIPCLI_LAB_ODONT_P));
        
                
        return variabiliAD;
    }

    @Override
    public Vector getRegressione() throws Exception {
        Vector variabiliReg = new Vector();

        ICosti formuleCosti = getCosti();
        double POND=getPonderazioneMesi();
        double VBS_EURO=getVbs().getVBS_EURO();

        double AL_COSTI_SPS_EURO=formuleCosti.getAL_COSTI_SPS_EURO();

        //var(3,0,52,'Costi','AL_COSTI_SPS_EURO','D_A','Costi al netto degli acquisti per variazioni scorte pond',0);
        variabiliReg.add(new Double(AL_COSTI_SPS_EURO));

     // var(3,0,52,'Costi','AL_COSTI_SPS_EURO_090','D_A**0.90','Costi al netto degli acquisti per variazioni scorte pond',0);
        double AL_COSTI_SPS_EURO_090=Math.pow(AL_COSTI_SPS_EURO, 0.9);
        variabiliReg.add(new Double(AL_COSTI_SPS_EURO_090));
        
        // var(3,0,52,'Costi','AL_COSTI_SPS_EURO_095','D_A**0.95','Costi al netto degli acquisti per variazioni scorte pond',0);
        double AL_COSTI_SPS_EURO_095=Math.pow(AL_COSTI_SPS_EURO, 0.95);
        variabiliReg.add(new Double(AL_COSTI_SPS_EURO_095));
        
     // var(3,0,52,'Costi','AL_COSTI_SPS_EURO_097','D_A**0.97','Costi al netto degli acquisti per variazioni scorte pond',0);
        double AL_COSTI_SPS_EURO_097=Math.pow(AL_COSTI_SPS_EURO, 0.97);
        variabiliReg.add(new Double(AL_COSTI_SPS_EURO_097));

     // var(3,0,52,'Costi','AL_COSTI_SPS_EURO_098','D_A**0.98','Costi al netto degli acquisti per variazioni scorte pond',0);
        double AL_COSTI_SPS_EURO_098=Math.pow(AL_COSTI_SPS_EURO, 0.98);
        variabiliReg.add(new Double(AL_COSTI_SPS_EURO_098));

     // var(3,0,52,'Costi','AL_COSTI_SPS_EURO_099','D_A**0.99','Costi al netto degli acquisti per variazioni scorte pond',0);
        double AL_COSTI_SPS_EURO_099=Math.pow(AL_COSTI_SPS_EURO, 0.99);
        variabiliReg.add(new Double(AL_COSTI_SPS_EURO_099));
        
        
        /*
        ** D_C = CVPROD_POS_EURO
        */
        // var_f(3,0,52,'Costi','CVPROD_POS_EURO','sum(B004*D00702-E017*KSD)','Costi al netto degli acquisti proventi/costi fuori gestione');
        double CVPROD_POS_EURO=getCvProd().getCVPROD_POS_EURO();
        // KNMACV is added before the powers and before TOT_COSTI, so every later use of the value
        // includes it.
        CVPROD_POS_EURO+=getDoubleValue("KNMACV");
        
        // var(3,0,52,'Costi','CVPROD_POS_EURO_090','D_C**0.90','Costi al netto degli acquisti proventi/costi fuori gestione ALpha 0.90',0);
        double CVPROD_POS_EURO_090=Math.pow(CVPROD_POS_EURO, 0.9);
        variabiliReg.add(new Double(CVPROD_POS_EURO_090));

        
     // var(3,0,52,'Costi','CVPROD_POS_EURO_093','D_C**0.93','Costi al netto degli acquisti proventi/costi fuori gestione ALpha 0.93',0);
        double CVPROD_POS_EURO_093=Math.pow(CVPROD_POS_EURO, 0.93);
        variabiliReg.add(new Double(CVPROD_POS_EURO_093));
        
     // var(3,0,52,'Costi','CVPROD_POS_EURO_094','D_C**0.94','Costi al netto degli acquisti proventi/costi fuori gestione ALpha 0.94',0);
        double CVPROD_POS_EURO_094=Math.pow(CVPROD_POS_EURO, 0.94);
        variabiliReg.add(new Double(CVPROD_POS_EURO_094));

     // var(3,0,52,'Costi','CVPROD_POS_EURO_095','D_C**0.95','Costi al netto degli acquisti proventi/costi fuori gestione ALpha 0.95',0);
        double CVPROD_POS_EURO_095=Math.pow(CVPROD_POS_EURO, 0.95);
        variabiliReg.add(new Double(CVPROD_POS_EURO_095));
        
     // var(3,0,52,'Costi','CVPROD_POS_EURO_096','D_C**0.96','Costi al netto degli acquisti proventi/costi fuori gestione ALpha 0.96',0);
        double CVPROD_POS_EURO_096=Math.pow(CVPROD_POS_EURO, 0.96);
        variabiliReg.add(new Double(CVPROD_POS_EURO_096));
        
        
        // var_f(1,0,52,'Retribuzioni','SOCI_COL_N','addetti amministratori
        // (B06101+B06201+B06301+B06401+B06501)
        // /collaboratori (B06601+B06701+B06801+B06901+B07001+B07101) *1/2',
        // 'Addetti soci o collaboratori');

        double SOCI_COL_N=getNumeroAddetti().getSOCI_COL_N(this); 
        
        // var_f(1,0,52,'Retribuzioni','SOCI_COL_RETR','SOCI_COL_N*DF2RET',
        // 'Addetti soci o collaboratori pond sul diff decom ret (DF2RET)');
        double DF2RET=getSommaDifferenzialiComunali("diffsdcomp1.txt", "B00101", (new String[]{"B00101"}), false);
        DF2RET=CalcoliUtili.roundSas8(DF2RET, 4);
        
        double SOCI_COL_RETR = SOCI_COL_N * DF2RET;
        variabiliReg.add(new Double(SOCI_COL_RETR));
        
        // var_f(5,0,52,'ImpianiAttr','E04301','E04301','Stock iniziale imp attr');
        double E04301=getDoubleValue("E04301");
        
        
        // var(5,0,52,'ImpAtt','STOCK_O9_POND_02','(min(E04301,VBS_EURO)^0.2)*POND','STOCK_O9_POND_02 ALpha 0.2',0);
        double STOCK_O9_POND_02=Math.pow(MIN(E04301,VBS_EURO), 0.2)*POND;
        variabiliReg.add(new Double(STOCK_O9_POND_02));
        
     // var(5,0,52,'ImpAtt','STOCK_O9_POND_03','(min(E04301,VBS_EURO)^0.3)*POND','STOCK_O9_POND_03 ALpha 0.3',0);
        double STOCK_O9_POND_03=Math.pow(MIN(E04301,VBS_EURO), 0.3)*POND;
        variabiliReg.add(new Double(STOCK_O9_POND_03));
        
     // var(5,0,52,'ImpAtt','STOCK_O9_POND_04','(min(E04301,VBS_EURO)^0.4)*POND','STOCK_O9_POND_04 ALpha 0.4',0);
        double STOCK_O9_POND_04=Math.pow(MIN(E04301,VBS_EURO), 0.4)*POND;
        variabiliReg.add(new Double(STOCK_O9_POND_04));
        
        
        // TOT_COSTI = D_A + D_C
        double TOT_COSTI=CVPROD_POS_EURO+AL_COSTI_SPS_EURO;
        
        // var(3,0,52,'Costi','TOT_COSTI_090','D_D**0.90','Costi al netto degli acquisti per variazioni scorte Alpha 0.90',0);
        double TOT_COSTI_09=Math.pow(TOT_COSTI, 0.9);
        variabiliReg.add(new Double(TOT_COSTI_09));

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
        
     // var(3,0,52,'ConstPonderazione','VBS_04_EURO','VBS_EURO**0.4',
                //'VBS ALPHA 0.4',0);
        double VBS_04_EURO=Math.pow(VBS_EURO, 0.4)*POND;
        variabiliReg.add(new Double(VBS_04_EURO));
        
        

        return variabiliReg;
    }

    @Override
    public INumeroAddetti getNumeroAddetti(IPonderazione ponderazione) throws Exception {
        return new NumeroAddettiA19AlNettoCIG(posizione, ponderazione);
    }
    
    /**
     * variabili di regressione che andranno scorporate per il calcolo del cout  della regressione
     */
    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        return new int[]{
               12};
    }
    
    
    @Override
    public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile061() {
        return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("gentr.txt",
                "B00101",
                new String[]{"B00301",  
                	"B00401"
                            },
                null,
                false, false );
    }
}
