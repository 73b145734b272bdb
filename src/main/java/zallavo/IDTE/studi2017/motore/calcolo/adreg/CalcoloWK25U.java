/*
 * Turns the declared values of one taxpayer position into two ordered vectors of model variables,
 * through `getDoubleValue` lookups on the `Hashtable` handed to the superclass constructor.
 * `getAD` builds eight activity and organisation variables. `getRegressione` builds twenty-seven
 * regression variables from three sources: per-incarico revenue shares floored by provincial
 * minimums, the eleven `ALTRO` values from `PresenzaAssenzaMinimi2016`, and cost and time figures
 * scaled by `getPesoTotaleIncarichi`. Both vector methods branch on `isCodFisc()`, choosing an
 * individual or association correction factor, and they pass the instance itself to the
 * correction-factor and minimum classes through the implemented interfaces. `calcolaEtaProf` and
 * the field-code getters are the interface hooks those classes can read.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.libreria.gerico.CodiceCampo;
import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.associazioni.FattoreCorrettivoAssociazioni;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.individuale.FattoreCorrettivoIndividuale;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPesoTotaleIncarichi;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConEtaProf;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2017.motore.calcolo.minimi.cluster.PresenzaAssenzaMinimi2016;
import zallavo.IDTE.studi2017.motore.calcolo.minimi.provinciali.MinimiProvinciali;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

public class CalcoloWK25U extends CalcoloV2016 implements IStudioConOreSettimane, IPesoTotaleIncarichi, IStudioConEtaProf {

    /**
     * Constant naming the specification sheet this calculation follows; nothing in this class
     * reads it.
     */
    public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WK25U 2015 - Versione 1_2.xls";
    
    /**
     * Costruttore
     *
     * @param posizione caratteristiche della posizione di esercizio
     */
    public CalcoloWK25U(Hashtable posizione) throws Exception {
        // Only forwards the position to `CalcoloV2016`, which stores it and serves every later
        // `getDoubleValue` call in this class.
        super(posizione);
    }

    /** 
     * Ritorna la parte del file contenente le variabili di AD.
     *
     * @return la parte del file contenente le variabili AD
     */
    @Override
    public Vector getAD() throws Exception {

        // The eight variables are appended in a fixed order, and a value is identified only by its
        // position, so adding or moving an entry shifts every later slot.
        final Vector<Double> variabiliAD = new Vector<Double>();
        
        // The Z values are declared shares, each tagged with its activity label, and are summed
        // below into four activity groups.
        double Z00101 = getDoubleValue("Z00101"); //A07_COLLINA_P   
        double Z00201 = getDoubleValue("Z00201"); //A07_LITORALE_P
        double Z00301 = getDoubleValue("Z00301"); //A07_PIANURA_P  
        double Z00401 = getDoubleValue("Z00401"); //B10_EDILIZIA_P
        double Z00501 = getDoubleValue("Z00501"); //B11_FLORA_AZIENDALE_P
        double Z00601 = getDoubleValue("Z00601"); //B11_PROG_CONT_BOSCHI__P   
        double Z00701 = getDoubleValue("Z00701"); //B11_PROG_CONT_PARCO_P     
        double Z00801 = getDoubleValue("Z00801"); //B11_PROG_FORESTALI_P
        double Z00901 = getDoubleValue("Z00901"); //B12_PERIZIE_AGRARIE_P
        double Z01001 = getDoubleValue("Z01001"); //B12_TERR_COLLINA_P   
        double Z01101 = getDoubleValue("Z01101"); //B12_VIOLAZ_F104_P   
        double Z01201 = getDoubleValue("Z01201"); //B21_EDILIZIA_P   
        double Z01301 = getDoubleValue("Z01301"); //B30_PERIZIE_ECON_P
        double Z01401 = getDoubleValue("Z01401"); //B31_PROG_LANDSCAPE_P  
        double Z01501 = getDoubleValue("Z01501"); //B6_EX603_P  
        double Z01601 = getDoubleValue("Z01601"); //D1_PROG_AGR_FOR   
        double Z01701 = getDoubleValue("Z01701"); //D1_TERR_COLLINA  
        double Z01801 = getDoubleValue("Z01801"); //D1_PROG_ECONOMICI   
         
        // The five G cost fields are summed as the total-cost denominator for variable 4.
        double G00501 = getDoubleValue("G00501"); //TOTALE COSTI PER DIPENDENTI E COLLABORATORI
        double G00601 = getDoubleValue("G00601"); //TOTALE COSTI PER TERZI CON RILEVANZA FISCALE
        double G00701 = getDoubleValue("G00701");
        double G00801 = getDoubleValue("G00801"); //COSTI PER ALTRI BENI E SERVIZI
        double G00901 = getDoubleValue("G00901");
       
        double D00401 = getDoubleValue("D00401"); //WTECNICO_PARTECIPAZIONE
        double D08101 = getDoubleValue("D08101"); //WQCD_ALTRI_RIC_COMMITTENTI_PRINCIPALE
        double D08401 = getDoubleValue("D08401"); //WIMPORTO_PROG_ARCH_AGR_ALIMENT
        double D08501 = getDoubleValue("D08501"); //WIMPORTO_PROG_ARCH_SOCIALE   
      
        double A00601_PROF_NEW = getDoubleValue("A00601_PROF_NEW"); //PROFESSIONISTI DELLA STESSA ATTIVITA' INTERESSATI
        double FAT_CORR = 0.0;
        
        // When `isCodFisc()` is true the factor stays 0, which makes `SOCI_NORM` below 0;
        // otherwise the association factor is computed from the number of professionals.
        if (this.isCodFisc()) {
            FAT_CORR = 0.0;
        } else {
            final FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
            FAT_CORR = fca.calcola(this, this, A00601_PROF_NEW);
        }
        
        // Elaborazioni dei valori
        //1)    Variabile attivita' prevalente (p) – 1 diverso dalle altre)
        double AGRARIA_P = Z00501 + Z00601 + Z00701 + Z00801 + Z01601; 
        // Each activity group is a plain sum of its Z shares, with no cap or normalisation, so
        // overlapping declarations add up.
        variabiliAD.add(Double.valueOf(AGRARIA_P));
        
        //2)    Variabile attivita' prevalente (p) – 2 diverso dalle altre)
        double EDILE_P = Z00401 + Z01201;
        variabiliAD.add(Double.valueOf(EDILE_P));
        
        //3)    Variabile attivita' prevalente (p) – 3 diverso dalle altre)
        double ESTIM_ECON_P = Z00901 + Z01101 + Z01801 + Z01301 + Z01401 + Z01501;
        variabiliAD.add(Double.valueOf(ESTIM_ECON_P));
        
        //4)    Incidenza percentuale di D08401 e D08501 sul totale dei costi
        double INC_D84_D85 = 0;
        // The division runs only when the total cost is positive, so zero or negative totals leave
        // the share at 0. Example: D08401=2000, D08501=1000, costs totalling 30000 give
        // (3000*100)/30000 = 10.
        if (G00501 + G00601 + G00701 + G00801 + G00901 > 0) {
        	INC_D84_D85 = (D08401 + D08501) * 100 / (G00501 + G00601 + G00701 + G00801 + G00901);
        }
        variabiliAD.add(Double.valueOf(INC_D84_D85));
        
        //5)    Variabile dicotomica partecipazione in forma organizzata  
        double MODORG_ASS_PROF_SN = 0.0;
        // Any positive D00401 sets the dummy to 1. The `isCodFisc()` check after it overrides
        // that, so an individual always gets 0 whatever D00401 holds.
        if (D00401 > 0.0) {
            MODORG_ASS_PROF_SN =1.0;
        }
        if (this.isCodFisc()) {
            MODORG_ASS_PROF_SN = 0.0;
        }
        variabiliAD.add(Double.valueOf(MODORG_ASS_PROF_SN));
        
        //6)    Variabile soci normalizzati
        double SOCI_NORM = 0.0;
        // The number of professionals is multiplied by the association correction factor; for
        // `isCodFisc()` positions the factor is 0, so the result is 0.
        SOCI_NORM = A00601_PROF_NEW * FAT_CORR;
        variabiliAD.add(Double.valueOf(SOCI_NORM));
        
        //7)    Variabile attivita' prevalente (p) – 4
        double TERRITORIALE_P = Z00101 + Z00201 + Z00301 + Z01001 + Z01701;
        variabiliAD.add(Double.valueOf(TERRITORIALE_P));
        
        //8)  Quota ricavi committente principale
        //    -  il valore di D08101 viene mantenuto solo se maggiore di 50, altrimenti vale 0
        double WQCD_RICAVI_COMMIT_PRINC_P = D08101;
        // Values of 50 or less, including exactly 50, become 0. For example 50.0 gives 0 while
        // 50.5 is kept as 50.5.
        if (D08101 <= 50.0) {
        	WQCD_RICAVI_COMMIT_PRINC_P = 0.0;
        }
        variabiliAD.add(Double.valueOf(WQCD_RICAVI_COMMIT_PRINC_P));
        
        return variabiliAD;

    }

    /**
     * Ritorna la parte del file contenente le variabili di Regressione.
     * 
     * @return la parte del file contenente le variabili di Regressione
     */
    @Override
    public Vector getRegressione() throws Exception {
    	
        // Holds the 27 regression variables, appended near the end in alphabetical order of name.
        final Vector<Double> variabiliReg = new Vector<Double>();
        
        // These eleven stay 0 only until they are overwritten from the `getAltro` result below.
        double ALTRO_1 = 0;
        double ALTRO_2 = 0;
        double ALTRO_3 = 0;
        double ALTRO_4 = 0;
        double ALTRO_5 = 0;
        double ALTRO_6 = 0;
        double ALTRO_7 = 0;        
        double ALTRO_8 = 0;
        double ALTRO_9 = 0;
        double ALTRO_10 = 0;       
        double ALTRO_11 = 0;
   
        double A00601_PROF_NEW = getDoubleValue("A00601_PROF_NEW"); //PROFESSIONISTI DELLA STESSA ATTIVITA' INTERESSATI	
        double G00101 = getDoubleValue("G00101"); //TOTALE RICAVI COMPETENZA
        double G00501 = getDoubleValue("G00501"); //TOTALE COSTI PER DIPENDENTI E COLLABORATORI
        double G00601 = getDoubleValue("G00601"); //TOTALE COSTI PER TERZI CON RILEVANZA FISCALE
        double G00701 = getDoubleValue("G00701");
        double G00801 = getDoubleValue("G00801"); //COSTI PER ALTRI BENI E SERVIZI
        double G00901 = getDoubleValue("G00901");
               
        // Each incarico uses a triplet: code 01 is the number of incarichi, code 02 the whole part
        // of the revenue percentage and code 03 its hundredths. So 12 and 50 read as 12.50 per
        // cent.
        double D00901 = getDoubleValue("D00901"); //WPROG_FORESTALE_IMPORTO
        double D00902 = getDoubleValue("D00902"); //WPROG_FORESTALE_INTERI
        double D00903 = getDoubleValue("D00903"); //WPROG_FORESTALE_CENTESIMI
        double D01301 = getDoubleValue("D01301"); //WAMBIENT_FLORA_AUTOCTONA_IMPORTO
        double D01302 = getDoubleValue("D01302"); //WAMBIENT_FLORA_AUTOCTONA_INTERI
        double D01303 = getDoubleValue("D01303"); //WAMBIENT_FLORA_AUTOCTONA_CENTESIMI
        double D01701 = getDoubleValue("D01701"); //WCONSUL_ECONOM_IMPORTO
        double D01702 = getDoubleValue("D01702"); //WCONSUL_ECONOM_INTERI
        double D01703 = getDoubleValue("D01703"); //WCONSUL_ECONOM_CENTESIMI
        
        double D01701_NEW = getDoubleValue("D01701_NEW"); //WCONSUL_AGR-IND_IMPORTO
        double D01702_NEW = getDoubleValue("D01702_NEW"); //WCONSUL_AGR-IND_INTERI
        double D01703_NEW = getDoubleValue("D01703_NEW"); //WCONSUL_AGR-IND_CENTESIMI
        double D02001 = getDoubleValue("D02001"); //WCONSUL_COASSISTENZA_TECNICA_IMPORTO
        double D02002 = getDoubleValue("D02002"); //WCONSUL_COASSISTENZA_TECNICA_INTERI
        double D02003 = getDoubleValue("D02003"); //WCONSUL_COASSISTENZA_TECNICA_CENTESIMI
        double D02101 = getDoubleValue("D02101"); //WCONSUL_MALCOESIST_IMPORTO
        double D02102 = getDoubleValue("D02102"); //WCONSUL_MALCOESIST_INTERI
        double D02103 = getDoubleValue("D02103"); //WCONSUL_MALCOESIST_CENTESIMI
       
        double D02401_NEW4 = getDoubleValue("D02401_NEW4"); //WALTRO_PERIZIE_IMPORTO4
        double D02402_NEW4 = getDoubleValue("D02402_NEW4"); //WALTRO_PERIZIE_INTERI4
        double D02403_NEW4 = getDoubleValue("D02403_NEW4"); //WALTRO_PERIZIE_CENTESIMI4
        double D03401_NEW = getDoubleValue("D03401_NEW"); //WASSIST_PROD_IMPORTO
        double D03402_NEW = getDoubleValue("D03402_NEW"); //WASSIST_PROD_INTERI
        double D03403_NEW = getDoubleValue("D03403_NEW"); //WASSIST_PROD_CENTESIMI
        double D03601 = getDoubleValue("D03601"); //WLAV_CATASTO_TERRENI_IMPORTO
        double D03602 = getDoubleValue("D03602"); //WLAV_CATASTO_TERRENI_INTERI
        double D03603 = getDoubleValue("D03603"); //WLAV_CATASTO_TERRENI_CENTESIMI
        double D03801 = getDoubleValue("D03801"); //WSTUDIO_FLORA(T)_IMPORTO
        double D03802 = getDoubleValue("D03802"); //WSTUDIO_FLORA(T)_INTERI
        double D03803 = getDoubleValue("D03803"); //WSTUDIO_FLORA(T)_CENTESIMI        
        double D04101 = getDoubleValue("D04101"); //WCERTIF_BIOL_IMPORTO
        double D04102 = getDoubleValue("D04102"); //WCERTIF_BIOL_INTERI
        double D04103 = getDoubleValue("D04103"); //WCERTIF_BIOL_CENTESIMI
        double D04301 = getDoubleValue("D04301"); //WDOCENZA_IMPORTO
        double D04302 = getDoubleValue("D04302"); //WDOCENZA_INTERI
        double D04303 = getDoubleValue("D04303"); //WDOCENZA_CENTESIMI 
       
        
		double CERTIF_BIOL_W = 0.0;
		double CONSUL_DIVERSA_W = 0.0;
		double CONSUL_TECNICA_W = 0.0;
		double CONSUL_ECONOMIC_W = 0.0;
		double DOCENZA_W = 0.0;
		double LAVORO_CATASTALE_W = 0.0;
		double PROG_PARCO_W = 0.0;
		double PROG_RUR_F103_W = 0.0;
		double STUDIO_VEGETAZ_W = 0.0;
        double WALTRA_PERIZIA_W = 0.0;
		double WASS_PROD_TECN_W = 0.0;
		double WCONSUL_W = 0.0;
   
        // The weight is computed once and reused to scale the four cost and time variables further
        // down.
        double PESO = getPesoTotaleIncarichi();
        
        double TEMPO = 0.0;
        // Individuals get their factor with a multiplier of 1.0, and TEMPO is that factor times
        // 2400. Associations also multiply by the number of professionals: a factor of 0.5 with 3
        // professionals gives 0.5*2400*3 = 3600.
        if (this.isCodFisc()) {
            final FattoreCorrettivoIndividuale fci = new FattoreCorrettivoIndividuale();
            final double FAT_CORR = fci.calcola(this, this, 1.0);
            TEMPO = FAT_CORR*2400.0;
        } else {
            final FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
            final double FAT_CORR = fca.calcola(this, this, A00601_PROF_NEW);
            TEMPO = FAT_CORR*2400.0*A00601_PROF_NEW;
        }
        
       
        
        final MinimiProvinciali minimiProvinciali = new MinimiProvinciali();
        // Loads the provincial minimum unit values keyed by variable name, looked up with field
        // B00101 as the province key.
        final Map<String, Double> mappaMinimiProvinciali = minimiProvinciali.getMinimiProvinciali(this, "WK25U_MINIMI_PROV_V1.txt", "B00101", new String[] { "B00101" }, true, true);

        // Each of these twelve keys must be in the returned map: a missing entry yields null, and
        // `doubleValue()` on it throws `NullPointerException`.
        final double CU_CERTIF_BIOL_MIN = mappaMinimiProvinciali.get("CERTIF_BIOL_PR").doubleValue();
        final double CU_CONSUL_DIVERSA_MIN = mappaMinimiProvinciali.get("CONSUL_DIVERSA_PR").doubleValue();
        final double CU_CONSUL_ECONOMIC_MIN = mappaMinimiProvinciali.get("CONSUL_ECONOMIC_PR").doubleValue();
        final double CU_CONSUL_TECNICA_MIN = mappaMinimiProvinciali.get("CONSUL_TECNICA_PR").doubleValue();
        final double CU_DOCENZA_MIN = mappaMinimiProvinciali.get("DOCENZA_PR").doubleValue();
        final double CU_LAVORO_CATASTALE_MIN = mappaMinimiProvinciali.get("LAVORO_CATASTALE_PR").doubleValue();
        final double CU_PROG_PARCO_MIN = mappaMinimiProvinciali.get("PROG_PARCO_PR").doubleValue();
        final double CU_PROG_RUR_F103_MIN = mappaMinimiProvinciali.get("PROG_RUR_F103_PR").doubleValue();
        final double CU_STUDIO_VEGETAZ_MIN = mappaMinimiProvinciali.get("STUDIO_VEGETAZ_PR").doubleValue();
        final double CU_ALTRA_PERIZIA_MIN = mappaMinimiProvinciali.get("ALTRA_PERIZIA_PR").doubleValue();
        final double CU_ASSIST_PRODUZ_MIN = mappaMinimiProvinciali.get("ASSIST_PRODUZ_PR").doubleValue();
        final double CU_CONSUL_AGRICIND_MIN = mappaMinimiProvinciali.get("CONSUL_AGRICIND_PR").doubleValue();
                      
        // Maps the incarico-count names used by the minimums file to the form field codes that
        // hold those counts.
        final Map<String, String> mappaCorrispondenzaTotaliIncarichi = caricaMappaCorrispondenzaTotaliIncarichi();
        final PresenzaAssenzaMinimi2016 presenzaAssenzaMinimi = new PresenzaAssenzaMinimi2016();
        
        // The result is read at indexes 0 to 10, so the array must hold at least eleven elements
        // or an `ArrayIndexOutOfBoundsException` follows.
        double[] ALTRO = presenzaAssenzaMinimi.getAltro(this, "WK25U_MINIMI_V1.txt",  mappaCorrispondenzaTotaliIncarichi, mappaMinimiProvinciali, G00101);
        ALTRO_1 = ALTRO[0];
        ALTRO_2 = ALTRO[1];
        ALTRO_3 = ALTRO[2];
        ALTRO_4 = ALTRO[3];
        ALTRO_5 = ALTRO[4];
        ALTRO_6 = ALTRO[5];
        ALTRO_7 = ALTRO[6];
        ALTRO_8 = ALTRO[7];
        ALTRO_9 = ALTRO[8];
        ALTRO_10 = ALTRO[9];
        ALTRO_11 = ALTRO[10];
       
		// Revenue times the declared percentage (whole part plus hundredths), divided by 100 and
		// by the count, gives revenue per incarico. That value goes to `MAX` with the provincial
		// minimum, the result is divided by the incarico's own constant and multiplied back by the
		// count. Example: G00101=100000, 12.50 per cent and 5 incarichi give 12500/5 = 2500 per
		// incarico.
		if (G00101 > 0 && D04101 > 0) {
   		   CERTIF_BIOL_W =  D04101*((MAX((G00101 * (D04102 + D04103 / 100) / 100 / D04101), CU_CERTIF_BIOL_MIN))/1248);
   	    } 	        
   	    // The same pattern repeats for every incarico. Only the triplet, the minimum and the
   	    // divisor change, and requiring both revenue and count to be positive keeps the division
   	    // by the count from ever seeing zero.
   	    if (G00101 > 0 &&  D02101 > 0) {
   		   CONSUL_DIVERSA_W =  D02101*((MAX((G00101 * (D02102 + D02103 / 100) / 100 / D02101), CU_CONSUL_DIVERSA_MIN))/879);
   	    } 
   	    if (G00101 > 0 && D01701 > 0) {
   		   CONSUL_ECONOMIC_W =  D01701*((MAX((G00101 * (D01702 + D01703 / 100) / 100 / D01701), CU_CONSUL_ECONOMIC_MIN))/993);
   	    }    
   	    if (G00101 > 0 &&  D02001 > 0) {
   		   CONSUL_TECNICA_W =  D02001*((MAX((G00101 * (D02002 + D02003 / 100) / 100 / D02001), CU_CONSUL_TECNICA_MIN))/637);
   	    }    
   	    if (G00101 > 0 &&  D04301 > 0) {
   		   DOCENZA_W =  D04301*((MAX((G00101 * (D04302 + D04303 / 100) / 100 / D04301), CU_DOCENZA_MIN))/519);
   	    }    
   	    if (G00101 > 0 && D03601 > 0) {
   		   LAVORO_CATASTALE_W =  D03601*((MAX((G00101 * (D03602 + D03603 / 100) / 100 / D03601), CU_LAVORO_CATASTALE_MIN))/440);
   	    }
   	    if (G00101 > 0 && D01301 > 0) {
   		   PROG_PARCO_W =  D01301*((MAX((G00101 * (D01302 + D01303 / 100) / 100 / D01301), CU_PROG_PARCO_MIN))/869);
   	    }
   	    if (G00101 > 0 && D00901 > 0) {
   		   PROG_RUR_F103_W =  D00901*((MAX((G00101 * (D00902 + D00903 / 100) / 100 / D00901), CU_PROG_RUR_F103_MIN))/1233);
   	    }
   	    if (G00101 > 0 && D03801 > 0) {
   		   STUDIO_VEGETAZ_W =  D03801*((MAX((G00101 * (D03802 + D03803 / 100) / 100 / D03801), CU_STUDIO_VEGETAZ_MIN))/713);
   	    }
   	    // This term and the two after it use the suffixed field codes (`_NEW4`, `_NEW`), which
   	    // must match the entries registered in `caricaMappaCorrispondenzaTotaliIncarichi`.
   	    if (G00101 > 0 && D02401_NEW4 > 0) {
   		   WALTRA_PERIZIA_W =  D02401_NEW4*((MAX((G00101 * (D02402_NEW4 + D02403_NEW4 / 100) / 100 / D02401_NEW4), CU_ALTRA_PERIZIA_MIN))/500);
   	    }
	   	if (G00101 > 0 && D03401_NEW > 0) {
		   WASS_PROD_TECN_W =  D03401_NEW*((MAX((G00101 * (D03402_NEW + D03403_NEW / 100) / 100 / D03401_NEW), CU_ASSIST_PRODUZ_MIN))/1920);
	    }
	   	if (G00101 > 0 && D01701_NEW > 0) {
		   WCONSUL_W =  D01701_NEW*((MAX((G00101 * (D01702_NEW + D01703_NEW / 100) / 100 / D01701_NEW), CU_CONSUL_AGRICIND_MIN))/1836);
	    }     
	    // Appended in alphabetical order of name, so ALTRO_10 and ALTRO_11 come right after
	    // ALTRO_1 and before ALTRO_2; a numeric order would move every slot after the first.
	    variabiliReg.addElement(ALTRO_1); 
	    variabiliReg.addElement(ALTRO_10);
	    variabiliReg.addElement(ALTRO_11);
		variabiliReg.addElement(ALTRO_2);
		variabiliReg.addElement(ALTRO_3);
		variabiliReg.addElement(ALTRO_4);
		variabiliReg.addElement(ALTRO_5);
	    variabiliReg.addElement(ALTRO_6);
	    variabiliReg.addElement(ALTRO_7);
	    variabiliReg.addElement(ALTRO_8);
	    variabiliReg.addElement(ALTRO_9);        
		variabiliReg.addElement(CERTIF_BIOL_W);
		variabiliReg.addElement(CONSUL_DIVERSA_W);
		variabiliReg.addElement(CONSUL_ECONOMIC_W);
		variabiliReg.addElement(CONSUL_TECNICA_W);
		variabiliReg.addElement(DOCENZA_W);
		variabiliReg.addElement(LAVORO_CATASTALE_W);
		variabiliReg.addElement(PROG_PARCO_W);
		variabiliReg.addElement(PROG_RUR_F103_W);
		// Other goods and services (G00801 plus G00901) are scaled by the incarichi weight, so a
		// PESO of 0 zeroes every P_ variable.
		final double P_CONS_ALTRO_EURO = (G00801 + G00901) * PESO;
		variabiliReg.addElement(P_CONS_ALTRO_EURO);
		// Staff, collaborator and third-party costs are the first three G fields; together with
		// P_CONS_ALTRO_EURO they add up to P_TOTCOSTI_EURO.
		final double P_SPS_DIP_COCO_TERZI_EURO = (G00501 + G00601 + G00701) * PESO;
		variabiliReg.addElement(P_SPS_DIP_COCO_TERZI_EURO);
		final double P_TEMPO = TEMPO * PESO;
		variabiliReg.addElement(P_TEMPO);
		final double P_TOTCOSTI_EURO = (G00501 + G00601 + G00701 + G00801 + G00901) * PESO;
		variabiliReg.addElement(P_TOTCOSTI_EURO);
		variabiliReg.addElement(STUDIO_VEGETAZ_W);
        variabiliReg.addElement(WALTRA_PERIZIA_W);
		variabiliReg.addElement(WASS_PROD_TECN_W);
		variabiliReg.addElement(WCONSUL_W);

        return variabiliReg;
    }

    /**
     * Builds a new map on each call, linking every incarico-count name to the field code that
     * holds the count. Several keys point to suffixed codes such as D02401_NEW1 to D02401_NEW4,
     * which are separate fields from D02401.
     */
    private Map<String, String> caricaMappaCorrispondenzaTotaliIncarichi() {

        final Map<String, String> mappa = new HashMap<String, String>();

        mappa.put("ASSIST_IMMOBIL_N", "D02201");
        mappa.put("CERTIF_BIOL_N", "D04101");
        mappa.put("COLLAUDO_N", "D01601");
        mappa.put("CONSUL_DIVERSA_N", "D02101");
        mappa.put("CONSUL_ECONOMIC_N", "D01701");
        mappa.put("CONSUL_TECNICA_N", "D02001");
        mappa.put("DIREZ_LAVORI_N", "D01501");
        mappa.put("DOCENZA_N", "D04301");
        mappa.put("FATTIBILITA_N", "D03401");
        mappa.put("GEST_SICUREZZA_N", "D04201");
        mappa.put("IMPATTO_AMBIENTALE_N", "D04001");
        mappa.put("INDAGINE_N", "D03901");
        mappa.put("LAVORO_CATASTALE_N", "D03601");
        mappa.put("PARTECIPAZ_N", "D04401");
        mappa.put("PROG_PARCO_N", "D01301");
        mappa.put("PROG_RUR_F103_N", "D00901");
        mappa.put("PROG_RUR_O103_N", "D01001");
        mappa.put("PROG_ALTRO_N", "D01301_NEW");
        mappa.put("QZ_PROG_FONDIARIO_N", "Z02101");
        mappa.put("QZ_PROG_FOREST_N", "Z02001");
        mappa.put("STIMA_IMMOBIL_F103_N", "D02301");
        mappa.put("STIMA_IMMOBIL_O103_N", "D02401");
        mappa.put("STUDIO_VEGETAZ_N", "D03801");
        mappa.put("ALTRA_PERIZIA_N", "D02401_NEW4");
        mappa.put("ANALISI_CHIMICA_N", "D03601_NEW");
        mappa.put("ASSISTENTE_N", "D02401_NEW3");
        mappa.put("ASSIST_PRODUZ_N", "D03401_NEW");
        mappa.put("CONSUL_AGRICIND_N", "D01701_NEW");
        
        mappa.put("ISPETT_COORD_N", "D02401_NEW1");
        mappa.put("RILEVATORE_N", "D02401_NEW2");

        return mappa;

    }

    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        // Returns null rather than an empty array, so callers of this hook must handle null.
        return null;
    }

	@Override
	public String getCodiceOldCampoOreSettimanali() {
		// Field code read as weekly hours for this study.
		return "D08201";
	}

	@Override
	public String getCodiceOldCampoSettimaneNellAnno() {
		// Field code read as weeks in the year for this study.
		return "D08301";
	}

	@Override
	public double getPesoTotaleIncarichi() throws Exception {
		double D04502 = getDoubleValue("D04502");
		double D04503 = getDoubleValue("D04503");
		double D04602 = getDoubleValue("D04602"); 
		double D04603 = getDoubleValue("D04603"); 
		
		// The two percentages, each a whole part plus hundredths, are added and turned into a
		// fraction. Example: 40 and 25 plus 10 and 0 give (40.25 + 10.00)/100 = 0.5025.
		double PESO = (D04502 + D04503 / 100 + D04602 + D04603 / 100) / 100;

		return PESO;
	}

	@Override
	public double calcolaEtaProf() throws Exception {
		
	    //Calcolo dell'eta' professionale
		double ETA_PROF = 0.0;
		
		// The tax year is fixed in code, so the age is counted against it and not against the
		// current date.
		final double PERIODO_IMPOSTA_COD = 2016.0; //periodo di imposta in corso
		
		final double INIZIO_ANNO_N = this.getDoubleValue(CodiceCampo.INIZIO_ANNO_N.getCodice());
		
		// Start years after the tax year would give a negative age, so they are clamped to 0.
		// Example: start 2005 gives 11, while start 2018 gives 0 instead of -2.
		ETA_PROF = PERIODO_IMPOSTA_COD - INIZIO_ANNO_N;
		if (ETA_PROF < 0) {
			ETA_PROF = 0.0;
		}
		
		return ETA_PROF; 
	}

	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile015() {
		// Same territorial file, key field and flags as the 125 setting below, so both ventile
		// ranges are built from identical provincial settings.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni("sgprovtr.txt", "B00101", new String[] { "B00101" }, true, true);
	}

	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile125() {
		// Builds a new, identical settings object on each call rather than sharing one instance
		// with the 015 getter.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni("sgprovtr.txt", "B00101", new String[] { "B00101" }, true, true);
	}
	
	
}
