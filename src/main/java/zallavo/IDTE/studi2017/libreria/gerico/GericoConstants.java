/*
 * Collects, as implicitly public static final interface fields, the shared string codes, prefixes
 * and suffixes, separators, package and JAXB context names, file suffixes and error codes of this
 * library, which callers read directly or inherit unqualified by implementing the interface.
 * Fields set from literals or from concatenations of other constants are compile-time constants
 * that javac copies into each class that reads them, so changing one only takes effect in classes
 * recompiled against it. The array, the map, LINE_SEPARATOR and the REC_A_ fields are computed
 * only when the interface is initialized, which the first read of any of them triggers; their
 * initializers then run in textual order. If any of them throws, for instance Integer.parseInt on
 * a bad property value, initialization fails and the interface stays unusable for the rest of the
 * run.
 */
package zallavo.IDTE.studi2017.libreria.gerico;

import zallavo.IDTE.studi2017.libreria.common.ApplicationContext;

import java.util.Map;

/**
 * Costanti utilizzate per GERICO.
 */
public interface GericoConstants {

	/**
	 * An array is not a compile-time constant, so the first read of this field initializes the
	 * whole interface, including the property lookups further down. It holds ten labels, indices 0
	 * to 9: three groups of RE, RF and RG, with the single società di capitali label at index 6
	 * between the second and third groups.
	 */
	String[] MODELLI_DICHIARAZIONE = {	"Redditi - Persone fisiche - Quadro RE",
										"Redditi - Persone fisiche - Quadro RF",
										"Redditi - Persone fisiche - Quadro RG",
										"Redditi - Società di persone - Quadro RE",
										"Redditi - Società di persone - Quadro RF",
										"Redditi - Società di persone - Quadro RG",
										"Redditi - Società di capitali",
										"Redditi - Enti non commerciali - Quadro RE",
										"Redditi - Enti non commerciali - Quadro RF",
										"Redditi - Enti non commerciali - Quadro RG"};
	
	/**
	 * Both bounds are compile-time int constants that are inlined into every reading class, and
	 * ANNO_MIN is below ANNO_MAX.
	 */
	int ANNO_MIN = 2016;
	int ANNO_MAX = 2017;
	
	/**
	 * These are one-letter record-type codes. "S" also equals SUFFISSO_FLAG_SEGNO_VALORE_NORMALE,
	 * so a bare value does not show which family it belongs to and must be compared in its own
	 * context.
	 */
	String RECORD_POSIZIONALE_S 				= "S";
	String RECORD_NON_POSIZIONALE_T             = "T";
	
	/**
	 * "F" also equals SUFFISSO_VALORE_MASSIMO. NUMERO_QUADRI is the only two-character marker
	 * among these four.
	 */
	String AREA_FISSA                           = "F";
	String AREA_MULTIPLA                        = "M";
	String NUMERO_QUADRI                        = "NQ";
	String QUADRO_MULTIPLO                      = "B";
	
	/**
	 * These hold the same texts as the FLAG_INDICATORE_ constants below. Compare input against
	 * them with equals, because strings parsed from input are new objects, and == against these
	 * interned literals fails even when the text matches.
	 */
	String FLAG_ZERO                            = "0";
	String FLAG_UNO                             = "1";
	String FLAG_DUE_INDETER                     = "2";
	
	
	/**
	 * Every value from here through CODICE_INCREMENTO_VBS_RIC starts with "Maggior", so a
	 * startsWith test on this constant matches all ten. Each _RIC value is its base value plus
	 * "Ricalc"; for example, "MaggiorTempo" + "Ricalc" gives "MaggiorTempoRicalc".
	 */
	String CODICE_INCREMENTO_COD_CAMPO          = "Maggior";
	String CODICE_INCREMENTO_CUM_KWH            = "MaggiorKWH";
	String CODICE_INCREMENTO_TEMPO              = "MaggiorTempo";	
	String CODICE_INCREMENTO_TEMPO_RIC          = "MaggiorTempoRicalc";
	/**
	 * startsWith("MaggiorGiornate") also matches the next three values, including the
	 * GiornateLavorateAnno pair, so only an exact equals separates these four codes.
	 */
	String CODICE_INCREMENTO_TOT_GG             = "MaggiorGiornate";	
	String CODICE_INCREMENTO_TOT_GG_RIC         = "MaggiorGiornateRicalc";
	String CODICE_INCREMENTO_QCD_DAYS_N         = "MaggiorGiornateLavorateAnno";	
    String CODICE_INCREMENTO_QCD_DAYS_N_RIC     = "MaggiorGiornateLavorateAnnoRicalc";
    String CODICE_INCREMENTO_VBS                = "MaggiorVBS";	
    String CODICE_INCREMENTO_VBS_RIC            = "MaggiorVBSRicalc";	
    String CODICE_NEW_CARB                      = "NEW_CARB";
    String CODICE_MAGG_KM                       = "MAGG_KM";
    String CODICE_RIDUZIONE_1                   = "X99901";
    String CODICE_RIDUZIONE_2                   = "X99902";
	
	/**
	 * Calcolo codes in this file such as KFCALC, KGRIST or KNMACV begin with this "K", and so does
	 * every PREFISSO_ constant from KP to KTP.
	 */
	String PREFISSO_AREA_CALCOLO                = "K";
	
	/**
	 * The KF codes share their first two characters and differ only in the last four.
	 */
	String CODE_CALCOLABILE                     = "KFCALC";
	String CODE_NON_CONGRUITA                   = "KFCONG";
    String CODE_CONGIUNTURALE                   = "KFCORR";
    
    /**
     * Each pair here and in the KS, KN, KR and KI groups below ends in RIST or RIMI and differs
     * from its neighbours only in the second character; for example, KGRIST and KSRIST.
     */
    String CODE_RICAVO_STIMATO_CONG             = "KGRIST";
    String CODE_RICAVO_MINIMO_CONG				= "KGRIMI";

    String CODE_RICAVO_STIMATO_SIMULATO         = "KSRIST";
    String CODE_RICAVO_MINIMO_SIMULATO          = "KSRIMI";

    String CODE_RICAVO_STIMATO_NORMALITA        = "KNRIST";
    String CODE_RICAVO_MINIMO_NORMALITA         = "KNRIMI";

    String CODE_RICAVO_STIMATO_RICALC           = "KRRIST";
    String CODE_RICAVO_MINIMO_RICALC            = "KRRIMI";

    String CODE_ALIQUOTA_MEDIA                  = "KIALME";
    
    String CODE_IVA_DOVUTA_STIMATO              = "KIRIST";
    String CODE_IVA_DOVUTA_MINIMO               = "KIRIMI";
    
    
    /**
     * In each of the next four groups the two codes differ only in the second character. Replacing
     * the leading "KN" (PREFISSO_NORMALITA) with "KR" (PREFISSO_RICALCOLO) turns KNMACV into
     * KRMACV, and the same holds for NUCV, CARB and NADD.
     */
    String CODICE_INCREMENTO_MAGAZZINO          = "KNMACV";
    String CODE_MAGGIOR_CV_RICALCOLO            = "KRMACV";    
    
    
    String CODICE_NUOVO_INCREMENTO_MAGAZZINO    = "KNNUCV";
    String CODE_NUOVO_CV_RICALCOLO              = "KRNUCV";
    
    
    String CODICE_MAGGIOR_CARBURANTE            = "KNCARB";
    String CODE_MAGGIOR_CARBURANTE_RICALCOLO    = "KRCARB";
    
    
    String CODICE_NUMERO_ADDETTI_NE             = "KNNADD";
    String CODE_NUMERO_ADDETTI_NE_RICALCOLO     = "KRNADD";    
    
    /**
     * Both begin with PREFISSO_NORMALITA, so a startsWith("KN") test matches them together with
     * the KN codes above.
     */
    String CODE_FC_DICH                         = "KNFCDI";
    String CODE_FC_NEW                          = "KNFCNO";
        
    /**
     * This value is just its own constant name. Like "KN083" (five characters) and "CostoBenzNE"
     * below it, it does not have the LUNGHEZZA_CODICE_CAMPO length of six.
     */
    String CODICE_INDICE_RICALCOLA_INCREMENTO_REG   = "CODICE_INDICE_RICALCOLA_INCREMENTO_REG";
    String CODICE_INDICE_COSTO_CARB_NE              = "KN083";
    String CODICE_INDICE_COSTO_BENZ_NE              = "CostoBenzNE";
    
	
	/**
	 * All eight prefixes start with PREFISSO_AREA_CALCOLO, and the prefixes do not exclude each
	 * other: KTGENE and any code beginning with KTS or KTP also start with "KT".
	 */
	String PREFISSO_PROBABILITA                 = "KP";
	String PREFISSO_COERENZA                    = "KC";
	String PREFISSO_COERENZA_NICE               = "KE";
	String PREFISSO_NORMALITA                   = "KN";
	String PREFISSO_RICALCOLO                   = "KR";
	String PREFISSO_TERRITORIALITA              = "KT";
	String CODE_CLUSTER_GENERALE                = "KTGENE";
	
	/**
	 * These are longer forms of "KT". Wherever the first matching prefix wins, they have to be
	 * tested before PREFISSO_TERRITORIALITA, or a KTS or KTP code falls into the plain KT case.
	 */
	String PREFISSO_CLUSTER_SPECIFICO           = "KTS";
	String PREFISSO_TERRITORIALITA_PONDERATA    = "KTP";
	
	/**
	 * There are twenty-two one-letter suffixes and no two share a letter, so a letter identifies
	 * exactly one suffix. They are not declared in alphabetical order: J comes last.
	 */
	String SUFFISSO_FLAG_CALCOLABILE            = "A";
	String SUFFISSO_FLAG_COERENTE               = "B";
	String SUFFISSO_FLAG_SEGNO                  = "C";
	String SUFFISSO_VALORE_CALCOLATO            = "D";
	String SUFFISSO_VALORE_MINIMO               = "E";
    String SUFFISSO_VALORE_MASSIMO              = "F";
    String SUFFISSO_VALORE_RIFERIMENTO          = "G";
    String SUFFISSO_VALORE_NORMALE              = "H";
    String SUFFISSO_COEFFICIENTE                = "I";
    String SUFFISSO_MAGGIOR_RICAVO              = "L";
    String SUFFISSO_FLAG_APPLICAZIONE           = "M";
    String SUFFISSO_NUM_ORE                     = "N";
    String SUFFISSO_MAGGIOR_ORE			        = "O";
    String SUFFISSO_MAGGIOR_PREST               = "P";
    String SUFFISSO_NUM_GIORN                   = "Q";
    String SUFFISSO_CONSUMI                     = "R";
    String SUFFISSO_FLAG_SEGNO_VALORE_NORMALE   = "S";
    String SUFFISSO_VALORE_CALCOLATO_RF         = "T";
    String SUFFISSO_VALORE_RIFERIMENTO_RF       = "U";
    String SUFFISSO_FLAG_CALCOLABILITA_RF       = "V";
    String SUFFISSO_FLAG_APPLICABILITA			= "X";  
    String SUFFISSO_FLAG_SEGNO_VALORE_MINIMO    = "J";

	/**
	 * These labels pair with the SUFFISSO_ constants only through matching names; for example,
	 * SUFFISSO_VALORE_MINIMO "E" goes with "valore minimo".
	 * DESCRIZIONE_SUFFISSO_FLAG_CONGIUNTURALE has no SUFFISSO_ partner.
	 */
	String DESCRIZIONE_SUFFISSO_FLAG_CALCOLABILE                 = "flag calcolabilita'";
	String DESCRIZIONE_SUFFISSO_FLAG_COERENTE                    = "flag coerenza";
	String DESCRIZIONE_SUFFISSO_FLAG_SEGNO                       = "segno";
	String DESCRIZIONE_SUFFISSO_FLAG_CONGIUNTURALE               = "Flag congiunturale";
	String DESCRIZIONE_SUFFISSO_VALORE_CALCOLATO                 = "valore calcolato";
	String DESCRIZIONE_SUFFISSO_VALORE_MINIMO                    = "valore minimo";
	String DESCRIZIONE_SUFFISSO_VALORE_MASSIMO                   = "valore massimo";
	String DESCRIZIONE_SUFFISSO_VALORE_RIFERIMENTO		         = "valore di riferimento";
	String DESCRIZIONE_SUFFISSO_VALORE_NORMALE                   = "valore normale";
	String DESCRIZIONE_SUFFISSO_COEFFICIENTE                     = "coefficiente";
	String DESCRIZIONE_SUFFISSO_MAGGIOR_RICAVO                   = "maggior ricavo";
	String DESCRIZIONE_SUFFISSO_NUM_ORE                          = "numero ore";
	String DESCRIZIONE_SUFFISSO_FLAG_APPLICAZIONE                = "flag applicazione";
	String DESCRIZIONE_SUFFISSO_MAGGIOR_ORE			             = "maggiori ore";
	String DESCRIZIONE_SUFFISSO_MAGGIOR_PREST                    = "maggiori prestazioni";
	String DESCRIZIONE_SUFFISSO_NUM_GIORN                        = "numero giorni";
	String DESCRIZIONE_SUFFISSO_CONSUMI                          = "consumi";
    String DESCRIZIONE_SUFFISSO_FLAG_SEGNO_VALORE_NORMALE        = "segno valore normale";
	String DESCRIZIONE_SUFFISSO_VALORE_CALCOLATO_RF              = "valore calcolato rimanenze finali sui ricavi";
	String DESCRIZIONE_SUFFISSO_VALORE_RIFERIMENTO_RF	 	     = "valore di riferimento rimanenze finali sui ricavi";
	String DESCRIZIONE_SUFFISSO_FLAG_CALCOLABILITA_RF            = "flag calcolabilita' Rimanenze finali sui ricavi"; 
	String DESCRIZIONE_SUFFISSO_FLAG_APPLICABILITA			     = "flag applicabilita'";
	String DESCRIZIONE_SUFFISSO_FLAG_SEGNO_VALORE_MINIMO         = "segno valore minimo";
	
	/**
	 * Built once by UtilityGerico.inizializzaCodiciCampoApprendisti during interface
	 * initialization, before LINE_SEPARATOR and the REC_A_ properties because initializers run in
	 * textual order. If this call throws, the interface fails to initialize, and later accesses
	 * raise NoClassDefFoundError.
	 */
	Map<String, String>  mappaturaCampiApprendisti = UtilityGerico.inizializzaCodiciCampoApprendisti();
	
	/**
	 * The value is the same text as the constant's name.
	 */
	String FLAG_MARCATORE_1 = "FLAG_MARCATORE_1";
	
	/**
	 * These repeat the texts of FLAG_ZERO, FLAG_UNO and FLAG_DUE_INDETER, so a read value cannot
	 * show which of the two families it was meant for.
	 */
	String FLAG_INDICATORE_NON_MODIFICATO   = "0";
	String FLAG_INDICATORE_NON_APPLICATO    = "1";
    String FLAG_INDICATORE_MODIFICATO       = "2";
	
	/**
	 * Read from the JVM system property at initialization, so this is "\n" on Unix-like systems
	 * and "\r\n" on Windows. STRINGA_CR_LF_FINE_RECORD, by contrast, is the same on every
	 * platform.
	 */
	String LINE_SEPARATOR = System.getProperty("line.separator");
	
	/**
	 * Three distinct file states as ints. The error state is the only negative value, so a test
	 * for < 0 picks it out alone.
	 */
	int GRCFILE_VUOTO  = 0;
	int GRCFILE_PIENO  = 1;
	int GRCFILE_ERRATO = -1;
	
	/**
	 * Short option keys. "ec" is a prefix of "ecz", so only an exact equals tells ESEGUI_CONTROLLI
	 * from ESEGUI_CONTROLLI_Z.
	 */
	String AZZERA_CAMPI_CALCOLO			   = "acc";
	String PERDITA_IMPRESA_PROF            = "pip";
	String VERIFICAFORNITURA               = "vf";
	String NORMALITA                       = "n";
	String VERIFICA_CRISI                  = "vc";
	String LOGXML                          = "lx";
	String LOG_CORRETTIVO                  = "lc";
    String CONSIDERA_INE_VBS_NE            = "cvbsne";
    String ESEGUI_CONTROLLI                = "ec";
    String ESEGUI_CONTROLLI_Z              = "ecz";
    String NOME_QUADRO_Z                   = "Quadro Z";
    String DISABILITA_DEBUG_GRAFICO        = "ddg";
    	
	/**
	 * For example, "F00101", "KFCALC" and "H00101" each have length 6.
	 */
	int LUNGHEZZA_CODICE_CAMPO                      = 6; //Definisce lunghezza di un codice campo
	/**
	 * This is the String "-1", not the int -1 of GRCFILE_ERRATO, so comparing the two needs an
	 * explicit conversion.
	 */
	String FLAG_CVPROD_NON_REIMPOSTATO 	            = "-1";

	// Separatori dei token
	String TOKEN_FIELD_SEPARATOR                    = "*"; 
	/**
	 * String.split takes a regex in which a bare * is a quantifier, so splitting needs this
	 * escaped form. "H00101*H01*1790".split(TOKEN_FIELD_SEPARATOR_REG_EX) gives ["H00101", "H01",
	 * "1790"], while split("*") throws PatternSyntaxException.
	 */
	String TOKEN_FIELD_SEPARATOR_REG_EX             = "\\*"; 
	String TOKEN_BLOCK_SEPARATOR                    = "#";
	/**
	 * "$", "|" and "^" are also regex metacharacters, and unlike "*" they have no escaped twin
	 * here. Passing them unchanged to String.split does not split on the literal character; they
	 * need Pattern.quote or a backslash escape.
	 */
	String TOKEN_ID_PANNELLO                        = "$";
	String TOKEN_CONTROLLI_SEPARATOR    			= "@";
	String TOKEN_MODEL_PANNELLO						= "!";
	String TOKEN_CONTROLLI_MSG						= "%";
	String TOKEN_CONTROLLI_MSG_CAMPI				= "&";
	String TOKEN_CONTROLLI_RE_SEPARATOR				= "^";
	String TOKEN_CONTROLLI_CT_SEPARATOR				= "_";
	String TOKEN_CONTROLLI_LREC_SEPARATOR			= "|";
	/**
	 * TOKEN_CONTROLLI_XML_INTERVALLO and TOKEN_SEGNO are both "-", so the character alone does not
	 * show which role it plays in parsed text.
	 */
	String TOKEN_CONTROLLI_XML_INTERVALLO			= "-";
	String TOKEN_SEGNO								= "-";
	String TOKEN_APICE								= "'";
	
                                                                                                                                           
	/**
	 * This is written as a literal. It contains the "S" of RECORD_POSIZIONALE_S and the "*" of
	 * TOKEN_FIELD_SEPARATOR, but editing those constants does not change it.
	 */
	String INTESTAZIONE_SEZIONE_CODA                = "[S*Coda]";                                                                                                                                      
	// Costanti unicamente per trattare di record di tipo X, dell'area ausiliaria: 
	String CODICE_MODEL_QUADRO_NOTE                   = "AMML";   
                                                                                               
	String TIPO_RECORD_QUADRO_NOTE                    = "X";                    
	String CODICE_CAMPO_NOTE_AGGIUNTIVE               = "H00101";                    
	/**
	 * This literal repeats CODICE_CAMPO_NOTE_AGGIUNTIVE as its first field, so the two must be
	 * changed together. Split on TOKEN_FIELD_SEPARATOR_REG_EX it gives the three parts named in
	 * the trailing comment, and Integer.parseInt on the third part yields 1790.
	 */
	String DATI_MODEL_CAMPO_NOTE_AGGIUNTIVE           = "H00101*H01*1790";    // campo, model, dataLength
	String DESCRIZIONE_PANNELLO_NOTE                  = "Note aggiuntive";                    
	String NOME_CLASSE_PANNELLO_NOTE                  = "pnlnoteaggiuntive";
	// Valori del record di tipo A letti dalle proprieta' dell'applicazione:
	String REC_A_CODICE_FORNITURA 	  = ApplicationContext.getProprieta("zallavo.IDTE.studi.gerico.nomeproprieta.reacodicefornitura");
	/**
	 * Each REC_A_ value is looked up through ApplicationContext.getProprieta when the interface
	 * initializes, so the properties must be loadable at that moment. Since the fields are final,
	 * they keep the texts read then.
	 */
	String REC_A_VERSIONE	          = ApplicationContext.getProprieta("zallavo.IDTE.studi.gerico.nomeproprieta.recaversione");
	String REC_A_DATA_VERSIONE 	      = ApplicationContext.getProprieta("zallavo.IDTE.studi.gerico.nomeproprieta.recadataversione");
	String REC_A_FLAG_CONTROLLO	      = ApplicationContext.getProprieta("zallavo.IDTE.studi.gerico.nomeproprieta.recaflagcontrollo");
	/**
	 * Integer.parseInt throws NumberFormatException if the returned text is null, empty, padded
	 * with spaces or not a decimal integer. Thrown inside the initializer, it surfaces as
	 * ExceptionInInitializerError and leaves every field of the interface unusable.
	 */
	int	   REC_A_FLAG_INTERNET 	      = Integer.parseInt( 
			                                                 ApplicationContext.getProprieta("zallavo.IDTE.studi.gerico.nomeproprieta.regaflaginternet")
		                                                 );
	/**
	 * The same parsing rule applies here: "1" parses to 1, while " 1" fails.
	 */
	int	   REC_A_FLAG_COMPILAZIONE 	  = Integer.parseInt( 
			                                                 ApplicationContext.getProprieta("zallavo.IDTE.studi.gerico.nomeproprieta.recaflagcompilazione")
		                                                 );
	
	//Quadro generale: campi dell'area generale utilizzati in piu' punti.
	String CODE_STUDIO			               = "CodiceStudio";
	/**
	 * These general-area constants hold symbolic field names, not six-character codes; the F and G
	 * codes further down are the exceptions.
	 */
	String CODE_FISCALE 		               = "CodiceFiscale";
	String CODE_ATTIVITA 			           = "CodiceAttivita";
	String CODE_PROGRESSIVO		               = "Progressivo";
	String CODE_MODELLO_DICHIARAZIONE 		   = "ModelloDichiarazione";
	String CODE_ANNO 			               = "Anno";
	String CODE_EURO                           = "Euro";
	String CODE_OMOCODICE                      = "Omocodice";
	String CODE_OMOFISCCAF2                    = "OmocodiceCAF2";
	String CODE_COGNOME 			           = "Cognome";
	String CODE_NOME 			               = "Nome";	
	String CODE_DENOMINAZIONE                  = "Denominazione";
	String CODE_DESCRIZIONE                    = "DescrCodAtt";
	String CODE_TIPO_REDDITO                   = "TipRedd";
	String CODE_ANOMALIE                       = "FlagAnomalie";
	String CODE_NUMERO_QUADRI_MULTIPLI         = "QuadriMultipli";
	String CODE_INIZIO_CESSAZIONE              = "InizioCessazione";
	String CODE_MESI_ATTIVITA                  = "MesiAttPerImp";
	String CODE_COMUNE_ANAGRAFICO              = "CodiceCatastale";
	
	/**
	 * Each studio field has a partner with "Ricavi" appended; for example, "CodiceStudio" and
	 * "CodiceStudioRicavi", or "CodiceStudioSecondario3" and "CodiceStudioSecondario3Ricavi".
	 */
	String CODE_STUDIO_RICAVI                  = "CodiceStudioRicavi";
	String CODE_STUDIO_SECONDARIO_2            = "CodiceStudioSecondario2";
	String CODE_STUDIO_SECONDARIO_2_RICAVI     = "CodiceStudioSecondario2Ricavi";
	String CODE_STUDIO_SECONDARIO_3            = "CodiceStudioSecondario3";
	String CODE_STUDIO_SECONDARIO_3_RICAVI     = "CodiceStudioSecondario3Ricavi";
	String CODE_STUDIO_SECONDARIO_4            = "CodiceStudioSecondario4";
	String CODE_STUDIO_SECONDARIO_4_RICAVI     = "CodiceStudioSecondario4Ricavi";
	
	String CODE_RICAVI_ALTRE_ATT_STUDI         = "RicaviAltreAttStudi";
	String CODE_RICAVI_ALTRE_ATT_NON_STUDI     = "RicaviAltreAttNonStudi";
	String CODE_RICAVI_AGGI_FISSI              = "RicaviAggiFissi";
	
	/**
	 * These CODE_ constants hold six-character field codes. Each value field ends in 01, and its
	 * sign field shares the first four characters and ends in 02. The text "F02401" is also the
	 * name of the constant F02401 below, whose value is "RISULT_GEST_FIN", so the two are not
	 * interchangeable.
	 */
	String CODE_RISULTATO_GESTIONE_FINANZIARIA    = "F02401";
	String CODE_SEGNO_RISULTATO_GESTIONE_FINANZIARIA   = "F02402";
	
	/**
	 * The same pattern applies here: "F02801" names the constant F02801, whose value is
	 * "REDD_IMPR".
	 */
	String CODE_REDDITO_PERDITA_IMPRESA           = "F02801";
	String CODE_SEGNO_REDDITO_PERDITA_IMPRESA     = "F02802";
	
	/**
	 * "G01301" names the constant G01301, whose value is "G_REDD_PROF".
	 */
	String CODE_REDDITO_PERDITA_PROF              = "G01301";
	String CODE_SEGNO_REDDITO_PERDITA_PROF        = "G01302";	
	
	//campi del quadro multiplo trattati per particolare esigenza:
	String CODE_COMUNE1                        = "comune1QuadroMultiplo";
	/**
	 * Both are names rather than field codes, and both end in QuadroMultiplo.
	 */
	String CODE_PROVINCIA1                     = "provincia1QuadroMultiplo";
	
	// Quadri di Reddito
	String F00101                                 = "RICAVI_85AB";
	/**
	 * In this block each constant is named after a field code and holds a symbolic name, so code
	 * that holds only the code string has to map it separately.
	 */
	String F00201                                 = "ALTRI_PROVENTI";
	String F00202                                 = "ALTRI_PROVENTI_85F";
	String F00301                                 = "ADEGUAMENTO";
	String F00401                                 = "INCREM_IMMOB";
	String F00501                                 = "ALTRI_COMP_POS";
	
	String F00601                                 = "ESISTENZE_ULTRA";
	String F00602                                 = "ESISTENZE_ULTRA_ART93";
	String F00701                                 = "RIMANENZE_ULTRA";
	String F00702                                 = "RIMANENZE_ULTRA_ART93";
	
	String F00801                                 = "RICAVI_AGGI";
	String F00901                                 = "ESISTENZE_AGGI";
	String F01001                                 = "RIMANENZE_AGGI";
	
	String F01101                                 = "ACQUISTI_AGGI";
	String F01201                                 = "ESISTENZE_NON_ULTRA";
	String F01301                                 = "RIMANENZE_NON_ULTRA";
	
	String F01401                                 = "ACQUISTI";
	String F01501                                 = "COSTO_PROD_SER";
	String F01601                                 = "SPESE_ACQ_SER";
	String F01701                                 = "ALTRI_COSTI_SERV";
	
	String F01801                                 = "COSTO_GOD_BENI_TER";
	String F01802                                 = "COSTO_GOD_BENI_TER_CANONI";
	String F01803                                 = "COSTO_GOD_BENI_TER_LOCAZIONE";
	String F01804                                 = "CONT_COSTO_GOD_BENI_TER_LOC_FIN";
	String F01901                                 = "SPESE_LAV_DIP";
	String F01902                                 = "SPESE_LAV_DIP_PROF";
	String F01903                                 = "SPESE_LAV_DIP_DISTAC";
	String F01904                                 = "SPESE_LAV_DIP_COCOCO";
	String F01905                                 = "QF_SPS_AMM_EURO";
	String F01602                                 = "QF_SERVIZI_AMM_EURO";
	/**
	 * These CONT_ constants are named by meaning, not by field code, and each value ends in _P.
	 */
	String CONT_QA_SOCI_AMMIN_P                     = "QA_SOCI_AMMIN_P";
	String CONT_QA_SOCI_NOAMMIN_P                     = "QA_SOCI_NOAMMIN_P";
	String CONT_QA_ASS_TOT_P                     = "QA_ASS_TOT_P";
	String CONT_QA_COLFAM_P                     = "QA_COLFAM_P";
	String CONT_QA_FAMIL_P                     = "QA_FAMIL_P";
	
	String F03601                                 = "MAT_BENI_DISTR_SOTTR";
	String F03701                                 = "BENI_AGGIO_RIC_FISSO";
	String F03801                                 = "SIST_BENI_DISTR_SOTTR";
	String F03901                                 = "SPESE_BENI_STRUM";
	
	String F04001                                 = "NUM_SOCI_COCOCO";
	String F04002                                 = "PERC_LAV_COCOCO";
	String F04003                                 = "SPESE_COMP_COCOCO";
	
	String F04101                                 = "NUM_SOCI_LAV_DIP";
	String F04102                                 = "PERC_LAV_LAV_DIP";
	String F04103                                 = "SPESE_COMP_LAV_DIP";
	
	String F04201                                 = "NUM_SOCI_ALTRI_RAP";
	String F04202                                 = "PERC_LAV_ALTRI_RAP";
	String F04203                                 = "SPESE_COMP_ALTRI_RAP";
	
	String F02001                                 = "AMMORTAMENTI";
	String F02002                                 = "AMMORTAMENTI_MOB_STRUM";
	String F02101                                 = "ACCANTONAMENTI";
	
	String F02201                                 = "ONERI_DIVERSI";
	String F02202                                 = "CONT_ONERI_DIVERSI_GIORNALI";
	String F02203                                 = "CONT_ONERI_DIVERSI_OMAGGIO";
	
	String F02301                                 = "ALTRE_COMP_NEG";
	String F02302                                 = "ALTRE_COMP_NEG_UTILI";
	String F02401                                 = "RISULT_GEST_FIN";
	String F02501                                 = "INT_ONERI_FIN";
	String F02601                                 = "PROV_STRAORD";
	String F02701                                 = "ONERI_STRAORD";
	String F02801                                 = "REDD_IMPR";
	String F02901                                 = "VAL_BENI_STRUM";
	String F02902                                 = "VAL_BENI_STRUM_LOCAZIONE";
	String F02903                                 = "VAL_BENI_STRUM_LOCAZIONE_FIN";
	
	//Quadro IVA
	String F03001                                 = "ESENZIONE_IVA";
	/**
	 * The IVA block follows the same scheme: the constant name is the field code and the value is
	 * the symbolic name.
	 */
	String F03101                                 = "VOLUME_AFFARI";
	String F03201                                 = "ALTRE_OPERAZIONI_IVA";
	String F03301                                 = "IVA_OPER_IMPONIBILI";
	String F03401                                 = "IVA_OPER_INTRATTENIMENTO";
	String F03501                                 = "ALTRA_IVA";
	
	String X00101                                 = "SPESE_APPRENDISTI";
	String X00201                                 = "RIDUZIONI_APPRENDISTI";
	
	/**
	 * Every G value starts with "G_", and several repeat an F value under that prefix; for
	 * example, F03101 "VOLUME_AFFARI" and G01601 "G_VOLUME_AFFARI".
	 */
	String G00101                                 = "G_COMPENSI_DICHIARATI";
	String G00201                                 = "G_ADEGUAMENTO";
	String G00301                                 = "G_ALTRI_PROVENTI";
	String G00401                                 = "G_PLUSVALENZE";
	String G00501                                 = "G_SPESE_PREST_LAV_DIP";
	String G00502                                 = "G_SPESE_PREST_LAV_DIP_COCOCO";
	String G00601                                 = "G_SPESE_PREST_COCOCO";
	String G00701                                 = "G_COMPENSI_TERZI";
	String G00801                                 = "G_CONSUMI";
	String G00901                                 = "G_ALTRE_SPESE";
	String G01001                                 = "G_MINUSVALENZE";
	String G01101                                 = "G_AMMORTAMENTI";
	String G01102                                 = "G_AMMORTAMENTI_MOB_STRUM";
	String G01201                                 = "G_ALTRE_COMP_NEG ";
	String G01301                                 = "G_REDD_PROF";
	String G01401                                 = "G_VAL_BENI_STRUM_MOB";
	String G01402                                 = "G_VAL_BENI_STRUM_MOB_LOCAZIONE";	
	String G01501                                 = "G_ESENZIONE_IVA";
	String G01601                                 = "G_VOLUME_AFFARI";
	String G01701                                 = "G_ALTRE_OPERAZIONI_IVA";
	String G01801                                 = "G_IVA_OPER_IMPONIBILI";
	String G01901                                 = "G_ALTRA_IVA";
	String G02001                                 = "G_CANONI_BENI_IMM";
	String G02101                                 = "G_BENI_STRUM_MOB";
	String G02201                                 = "G_SPESE_BENI_STRUM";
	
	//Quadri di Reddito (fine)
	
	String CODE_IS_CAMPO_MODIFICATO				= "IS_CAMPO_MODIFICATO";

	// costanti di ausilio alle specifiche XML
	
	// costanti relative ai nomi base per il contesto dei package
	String PACKAGE_BASE_CLASSI                    = "zallavo.IDTE.studi2017";
	/**
	 * This builds "zallavo.IDTE.studi2017.motore.calcolo". The package constants below are derived
	 * from it by concatenation, so changing PACKAGE_BASE_CLASSI moves all of them.
	 */
	String PACKAGE_BASE_CLASSI_MOTORE_CALCOLO     = PACKAGE_BASE_CLASSI + ".motore.calcolo";

	/**
	 * A second base for the common.calcolo tree. Each package constant below extends one of the
	 * two bases with further segments.
	 */
	String PACKAGE_BASE_CLASSI_MOTORE_COMMON_CALCOLO    = PACKAGE_BASE_CLASSI + ".motore.common.calcolo";
	
	/**
	 * This gives "zallavo.IDTE.studi2017.motore.calcolo.adreg".
	 */
	String PACKAGE_CLASSI_AD_REG                  = PACKAGE_BASE_CLASSI_MOTORE_CALCOLO + ".adreg";

    String PACKAGE_CLASSI_INDICI_COERENZA         = PACKAGE_BASE_CLASSI_MOTORE_CALCOLO + ".coerenza";

    String PACKAGE_NORMALITA           = PACKAGE_BASE_CLASSI_MOTORE_CALCOLO + ".normalita";

    String PACKAGE_COMMON_COERENZA                = PACKAGE_BASE_CLASSI_MOTORE_COMMON_CALCOLO + ".coerenza";
    
    String PACKAGE_COMMON_NUMEROADDETTI              = PACKAGE_BASE_CLASSI_MOTORE_COMMON_CALCOLO + ".numeroaddetti";

    String PACKAGE_BASE_CLASSI_COMMON_NICE             = PACKAGE_BASE_CLASSI_MOTORE_COMMON_CALCOLO + ".nice";
    
    /**
     * This gives "zallavo.IDTE.studi2017.motore.common.calcolo.nice.Pond".
     */
    String PACKAGE_BASE_CLASSI_COMMON_POND           = PACKAGE_BASE_CLASSI_COMMON_NICE + ".Pond";
    
    /**
     * CVPROD and RICAVI both sit under elementicontabili. Like Pond and
     * FattoreMoltiplicativoKC064, their last segment starts with a capital letter and has no
     * trailing dot.
     */
    String PACKAGE_BASE_CLASSI_COMMON_CVPROD           = PACKAGE_BASE_CLASSI_MOTORE_COMMON_CALCOLO + ".elementicontabili.CVPROD"   ;

    String PACKAGE_BASE_CLASSI_COMMON_RICAVI           = PACKAGE_BASE_CLASSI_MOTORE_COMMON_CALCOLO + ".elementicontabili.RICAVI"   ;
    
    String PACKAGE_BASE_CLASSI_COMMON_FATT_MOLTIPLICATIVO             = PACKAGE_BASE_CLASSI_COMMON_NICE + ".FattoreMoltiplicativoKC064";
    
    /**
     * This is the only one that ends with a dot, so appending a simple name gives a qualified name
     * directly: value + "Foo" yields "...coerenza.forzalavoro.Foo". The others need a "." inserted
     * first.
     */
    String PACKAGE_BASE_CLASSI_COMMON_STIMA_ADDIZIONALE_X_FORZA_LAVORO = PACKAGE_BASE_CLASSI_MOTORE_COMMON_CALCOLO + ".coerenza.forzalavoro.";


	//costante relativa al contesto JAXB per il log xml
	String JAXB_CONTEXT_LOG_XML                   	   = PACKAGE_BASE_CLASSI + ".libreria.xml.log"; 

	//costanti relative ai nomi delle classi utilizzate per le specifiche XML  di CORRETTIVI/RICALCOLO
	String JAXB_CONTEXT_RICALCOLO_XML                  = PACKAGE_BASE_CLASSI + ".libreria.xml.normalita.ricalcolo";
	/**
	 * JAXBContext.newInstance(String) reads such a value as a colon-separated list of packages,
	 * and each of these constants names one package. This one points under motore rather than
	 * libreria.xml.
	 */
	String JAXB_CONTEXT_CORRETTIVI_XML                 = PACKAGE_BASE_CLASSI + ".motore.crisi.io.xmlbinding";

    /**
     * The two coefficient contexts differ only in their last segment: coeffnopond versus coeff.
     */
    String JAXB_CONTEXT_COEFFICIENTI_MR_NO_POND        = PACKAGE_BASE_CLASSI + ".libreria.xml.normalita.coeffnopond";
    String JAXB_CONTEXT_COEFFICIENTI_MR_POND           = PACKAGE_BASE_CLASSI + ".libreria.xml.normalita.coeff";
    String JAXB_CONTEXT_MAPPA_FORMULE_NORMALITA        = PACKAGE_BASE_CLASSI + ".libreria.xml.normalita.formule";
    /**
     * JAXB_CONTEXT_MODELLO_XML_V1 below is a literal outside the PACKAGE_BASE_CLASSI tree, so
     * moving that base leaves it unchanged.
     */
    String JAXB_CONTEXT_PROPRIETA_CONTROLLI            = PACKAGE_BASE_CLASSI + ".libreria.xml.controlli";

	
	//costante relativa al contesto JAXB per la specifica XML del modello
	String JAXB_CONTEXT_MODELLO_XML_V1               = "zallavo.IDTE.studi.libreria.xml.modello.v1"; 

	//costanti relative al suffisso per individuare i file di mappatura
	String SUFFISSO_FILE_MAPPATURA_FORMULE             = "_ne_mappaturaformule.xml";
	/**
	 * None of these file suffixes is a tail of another; for example, "_risorseprof.txt" does not
	 * end with "_risorse.txt". An endsWith check can therefore tell them apart.
	 */
	String SUFFISSO_FILE_MAPPATURA_FORMULE_COERENZA    = "_co_mappaturaformule.xml";
	String SUFFISSO_FILE_RISORSE                       = "_risorse.txt";
	String SUFFISSO_FILE_RISORSE_PROF                  = "_risorseprof.txt";
	 
	//costanti relative alla cartella predefinita dell'applicazione per l'utente:
	String NOME_APPLICAZIONE_GERICO                    = "Gerico2017";
	/**
	 * The leading dot makes a folder with this name hidden by default on Unix-like systems.
	 */
	String NOME_GRUPPO_HOME_SDS               = ".studidisettore";
	String NOME_FILE_CONFIG_JWS                        = "configjws";
	
	// codici di errore
	String PRE_TIPO_ERRORE                             = "8";
	/**
	 * Error codes are three-character strings, so leading zeros as in "011" are kept;
	 * Integer.parseInt("011") would give 11. The 8xx codes begin with the PRE_TIPO_ERRORE
	 * character "8".
	 */
	String CODICE_ERRORE_INCONGRUENZA_NUMERO_QM        = "800";
	
	String CODICE_ERRORE_MODDICH_CODFISC               = "802";
	String CODICE_ERRORE_MODDICH_TIPORED                = "806";
	
	String CODICE_ERRORE_MODDICH_CODSTUD               = "807";
    
	/**
	 * This one breaks the CODICE_ERRORE_ naming but belongs to the same 8xx series.
	 */
	String ERR_CAMPODUPLICATO                     = "808";
	
	String CODICE_ERRORE_CODICE_CAMPO_ERRATO           = "809";
	String CODICE_ERRORE_OMOCODICE_CODFISC             = "810";
	String CODICE_ERRORE_CODICE_FISCALE_ERRATO         = "813";
	
	String CODICE_ERRORE_NUMERICITA_CAMPO              = "011";
	
	String CODICE_ERRORE_VALORE_NON_AMMESSO            = "012";
	String CODICE_ERRORE_CAMPO_ASSENTE                 = "016";
	String CODICE_ERRORE_CAMPO_ERRATO                  = "020";
	String CODICE_ERRORE_LUNGHEZZA_CAMPO_ERRATO        = "022";
	
	String CODICE_ERRORE_MODDICH_OMOCODICE             = "024";
	
	/**
	 * "990" is the only code here that starts with 9.
	 */
	String CODICE_ERRORE_CON_TENTATIVO_RECUPERO_SU_QUADRI_MULTIPLI = "990";
	
	String STRINGA_LETTERA_FINE_RECORD                 = "A";
	/**
	 * This is exactly two characters, 13 and 10, whatever LINE_SEPARATOR holds on the running
	 * platform.
	 */
	String STRINGA_CR_LF_FINE_RECORD                   = "\r\n"; 

	String MSG_MODELLO_DICHIARAZIONE_ERRATO            = "Modello dichiarazione errato";
	
	/**
	 * Both messages end with a space, so text appended directly after them stays separated by one
	 * blank.
	 */
	String MSG_ECCEZIONE_GENERAZIONE_MESSAGGIO_CONTROLLO = "Si e' verificata un'eccezione durante la generazione del messaggio del controllo, contattare l'assistenza. ";
	String MSG_ECCEZIONE_CARICAMENTO_RISORSE_GENERAZIONE_MESSAGGIO_CONTROLLO = "Si e' verificata un'eccezione durante il caricamento delle risorse per la generazione del messaggio del controllo, contattare l'assistenza. ";
 
	
}
