/*
 * Builds the absolute locations of the program's installation folders and files from a starting
 * directory and publishes them as public static fields. Constructing a SystemPath, with an
 * explicit path or from the current working directory, normalises that directory to end in a
 * separator and then runs inizializza, which fills every mutable path field from it. Until some
 * instance is built those fields stay null, and each later construction overwrites all of them, so
 * the last one built sets the paths seen everywhere. The final constants never depend on the
 * starting directory: resource locations that begin with "/", and bare file names that callers
 * join to a folder.
 */
package zallavo.IDTE.studi2017.libreria.io;

import java.io.File;

/**
 * Container di path relativi. Il path iniziale è solitamente PWD.
 * I comportamenti descritti sono quelli di un'applicazione "standalone" dove è
 * previsto di inserire i file di configurazione e dati nello stesso path di
 * installazione e quindi di PWD.
 */
public class SystemPath {

    //path usato nelle classi principali del sistema GERICO
    public static String  PATH_INIZIALE = null;
    /**
     * Like the other non-final String fields here, this starts as null and is filled only by
     * inizializza; reading it before any SystemPath is constructed yields null, and a path built
     * from it would contain the text "null".
     */
    public static String  GERICO_ARCHIVI = null;
    public static String  GERICO_ARCHIVI_PER_UNICO = null;
    public static String  GERICO_STAMPE = null;
    public static String  GERICO_SISTEMA = null;
    public static String  GERICO_GUIDA = null;
    public static String  FILE_STUDI = null;
    public static String  FILE_STUDI_BAK = null;
    public static String  FILE_STUDITXT_BAK = null;
    public static String  FILE_RECOVERY = null;
    public static String  FILE_RECOVERY_BAK = null;
    public static String  FILE_MACCHINE = null;
    public static String  FILE_MACCHINE_BAK = null;
    public static String  FILE_TRACE = null;
    public static String  FILE_UTENTI = null;
    public static String  FILE_UTENTI_BAK = null;
    public static String  FILE_WINFORNITURA = null;
    public static String  FILE_WINFORNITURA_BAK = null;
    public static String  FILE_TRACE_CORRETTIVO = null;
    public static String  FILE_TRACE_CORRETTIVO5 = null;
    public static String GERICO_GUIDA_GEN_GUIDAOPERATIVA = null;
    public static String  FILE_TRACELOG_XML = null;

    /**
     * Read from the JVM's "file.separator" property, so it is "\" on Windows and "/" on Unix-like
     * systems; the constructors use File.separator, which normally holds the same value, so
     * folders built by inizializza end in the same separator that pathAssoluto got.
     */
    public static final String FILE_SEPARATOR = System.getProperty("file.separator");
    /**
     * Fixed forward slash for jar-style locations, independent of the host platform, matching the
     * "/" used inside the GERICO_RISORSE_PC and GERICO_RISORSE trees below.
     */
    public static final String FILE_SEPARATOR_JAR = "/";
    public static final String FILE_EXT = ".txt";
    public static final String FILE_EXT_XML = ".xml";

    /**
     * Set by inizializza to files directly in the starting directory, e.g. starting path
     * "/opt/app/" gives "/opt/app/gerico_err.txt".
     */
    public static  String GERICO_ERR = null;
    public static  String GERICO_OUT = null;
    
    
    /**
     * Bare file names with no folder part; whoever opens one must prefix the directory it lives
     * in.
     */
    public static final String FILE_ESITO = "esito" + FILE_EXT;
    public static final String FILE_GERICOUT = "gericout" + FILE_EXT;
    public static final String FILE_COEFFCON = "coeffcon" + FILE_EXT;
    public static final String FILE_IND_RIF = "indRif" + FILE_EXT;
    public static final String FILE_INFO = "info" + FILE_EXT;
    public static final String FILE_LOG = "log" + FILE_EXT;
    public static final String FILE_OLD = "old" + FILE_EXT;
    public static final String FILE_OLDNEW = "oldnew" + FILE_EXT;
    public static final String FILE_VENTILI = "ven" + FILE_EXT;
    
    

    /**
     * Another bare name, only the extension is attached, e.g. "vpr.txt".
     */
    public static final String FILE_VENTILI_PROF = "vpr" + FILE_EXT;

    /* Path delle risorse (con separatore per directory) riferite alla cartella iniziale GERICO_PC */
    public static final String GERICO_RISORSE_PC = "/finanze/IDPC/studi2017/risorse/"; // cartella iniziale del pc
    /**
     * These resource locations are fixed at class load: they start with "/", always use "/"
     * whatever the platform, and do not change when a SystemPath is constructed.
     */
    public static final String URL_DEFAULT_CSS = GERICO_RISORSE_PC + "default.css";
    public static final String GERICO_IMMAGINI = GERICO_RISORSE_PC + "immagini/";
    public static final String SPLASH_IMAGE_URL = GERICO_IMMAGINI + "splash.png";
    public static final String ICONA_OK_ROLL_URL = GERICO_IMMAGINI + "hp_ok.gif";
    public static final String URL_ICONA_TAB_DELETE = GERICO_IMMAGINI + "ico_tab_delete.png";
    public static final String URL_ICONA_TAB_NEW = GERICO_IMMAGINI + "ico_tab_new.png";
    public static final String IMMAGINE_ARROWDOWN = GERICO_IMMAGINI + "ScrollDownArrowActive.gif";
    public static final String IMMAGINE_SFONDO_BENVENUTO = GERICO_IMMAGINI + "cover.png";
    public static final String IMMAGINE_LOGO_UNICO = GERICO_IMMAGINI + "unilogo.png";
    public static final String ICONA_ATTENZ = GERICO_IMMAGINI + "attenz.gif";
    public static final String ICONA_RICALCOLA = GERICO_IMMAGINI + "ricalcola.png";
    public static final String ICONA_RIPRISTINA = GERICO_IMMAGINI + "ripristina.png";
    public static final String ICONA_OK = GERICO_IMMAGINI + "p_ok.gif";
    public static final String ICONA_ANNULLARE = GERICO_IMMAGINI + "p_annulla.gif";
    public static final String ICONA_ANNULLARE_ROLL = GERICO_IMMAGINI + "hp_annulla.gif";
    public static final String ICONA_RICERCA = GERICO_IMMAGINI + "p_ricerca.gif";
    public static final String ICONA_RICERCA_ROLL = GERICO_IMMAGINI + "hp_ricerca.gif";
    public static final String ICONA_FOLDER = GERICO_IMMAGINI + "ico_folder.png";
    public static final String ICONA_FOLDEROPEN = GERICO_IMMAGINI + "ico_folderopen.png";
    public static final String ICONA_POSIZIONE = GERICO_IMMAGINI + "ico_posizione.png";
    public static final String ICONA_SOGEI = GERICO_IMMAGINI + "ico_sogei.gif";
    public static final String ICONA_APRIMODIFICA = GERICO_IMMAGINI + "p_aprimodifica.gif";
    public static final String ICONA_APRIMODIFICA_ROLL = GERICO_IMMAGINI + "hp_aprimodifica.gif";
    public static final String ICONA_PULSANTE_ELIMINA = GERICO_IMMAGINI + "p_elimina.gif";
    public static final String ICONA_PULSANTE_ELIMINA_ROLL = GERICO_IMMAGINI + "hp_elimina.gif";
    public static final String ICONA_TRASFERISCI = GERICO_IMMAGINI + "p_trasferimento.gif";
    public static final String ICONA_TRASFERISCI_ROLL = GERICO_IMMAGINI + "hp_trasferimento.gif";
    public static final String ICONA_ERRORE = GERICO_IMMAGINI + "errore.gif";
    public static final String ICONA_ATTENZIONE = GERICO_IMMAGINI + "attenz.gif";
    public static final String ICONA_INFORMAZIONE = GERICO_IMMAGINI + "info.gif";
    public static final String ICONA_DOMANDA = GERICO_IMMAGINI + "domanda.gif";
    public static final String ICONA_LOGO_SOGEI = GERICO_IMMAGINI + "logo_sogei.gif";
    public static final String ICONA_LOGO_GERICO = GERICO_IMMAGINI + "logo_gerico.gif";
    public static final String ICONA_LOGO_GERICO_ROLL = GERICO_IMMAGINI + "h_logo_gerico.gif";
    public static final String ICONA_APPLICA_STUDIO = GERICO_IMMAGINI + "ico_appstudio.png";
    public static final String ICONA_APPLICA_STUDIO_ROLL = GERICO_IMMAGINI + "h_ico_appstudio.png";
    public static final String ICONA_APPLICA_STUDIO_DISABLE = GERICO_IMMAGINI + "d_ico_appstudio.png";
    public static final String ICONA_APPLICA_RIDUZIONI = GERICO_IMMAGINI + "ico_appridu.png";
    public static final String ICONA_APPLICA_RIDUZIONI_ROLL = GERICO_IMMAGINI + "h_ico_appridu.png";
    public static final String ICONA_APPLICA_RIDUZIONI_DISABLE = GERICO_IMMAGINI + "d_ico_appridu.png";
    public static final String ICONA_APRI = GERICO_IMMAGINI + "ico_apri.png";
    public static final String ICONA_APRI_ROLL = GERICO_IMMAGINI + "h_ico_apri.png";
    public static final String ICONA_APRI_DISABLE = GERICO_IMMAGINI + "d_ico_apri.png";
    public static final String ICONA_CHIUDI = GERICO_IMMAGINI + "ico_chiudi.png";
    public static final String ICONA_CHIUDI_ROLL = GERICO_IMMAGINI + "h_ico_chiudi.png";
    public static final String ICONA_CHIUDI_DISABLE = GERICO_IMMAGINI + "d_ico_chiudi.png";
    public static final String ICONA_ELIMINA = GERICO_IMMAGINI + "ico_elimina.png";
    public static final String ICONA_ELIMINA_ROLL = GERICO_IMMAGINI + "h_ico_elimina.png";
    public static final String ICONA_ELIMINA_DISABLE = GERICO_IMMAGINI + "d_ico_elimina.png";
    public static final String ICONA_AIUTO = GERICO_IMMAGINI + "ico_aiuto.png";
    public static final String ICONA_AIUTO_ROLL = GERICO_IMMAGINI + "h_ico_aiuto.png";
    public static final String ICONA_AIUTO_DISABLE = GERICO_IMMAGINI + "d_ico_aiuto.png";
    public static final String ICONA_NUOVA = GERICO_IMMAGINI + "ico_nuova.png";
    public static final String ICONA_NUOVA_ROLL = GERICO_IMMAGINI + "h_ico_nuova.png";
    public static final String ICONA_NUOVA_DISABLE = GERICO_IMMAGINI + "d_ico_nuova.png";
    public static final String ICONA_PREDISPOSIZIONE = GERICO_IMMAGINI + "ico_trasfer.png";
    public static final String ICONA_PREDISPOSIZIONE_ROLL = GERICO_IMMAGINI + "h_ico_trasfer.png";
    public static final String ICONA_PREDISPOSIZIONE_DISABLE = GERICO_IMMAGINI + "d_ico_trasfer.png";
    public static final String ICONA_SALVA = GERICO_IMMAGINI + "ico_salva.png";
    public static final String ICONA_SALVA_ROLL = GERICO_IMMAGINI + "h_ico_salva.png";
    public static final String ICONA_SALVA_DISABLE = GERICO_IMMAGINI + "d_ico_salva.png";
    public static final String ICONA_STAMPA = GERICO_IMMAGINI + "ico_stampa.png";
    public static final String ICONA_STAMPA_ROLL = GERICO_IMMAGINI + "h_ico_stampa.png";
    public static final String ICONA_STAMPA_DISABLE = GERICO_IMMAGINI + "d_ico_stampa.png";
    public static final String ICONA_VISUALIZZA_ELENCHI = GERICO_IMMAGINI + "ico_elenchi.png";
    public static final String ICONA_VISUALIZZA_ELENCHI_ROLL = GERICO_IMMAGINI + "h_ico_elenchi.png";
    public static final String ICONA_VISUALIZZA_ELENCHI_DISABLE = GERICO_IMMAGINI + "d_ico_elenchi.png";
    public static final String ICONA_EVIDENZIA_CONGRUITA =GERICO_IMMAGINI + "square_congruita.png";
    public static final String ICONA_EVIDENZIA_COERENZA = GERICO_IMMAGINI + "square_coerenza.png";
    /* Path dei files di dati (con separatore per directory) riferite alla cartella iniziale GERICO_PC */
    public static final String GERICO_DATI_PC = GERICO_RISORSE_PC + "dati/";
    /**
     * Resolves to "/finanze/IDPC/studi2017/risorse/dati/studimodificati.txt", under the IDPC tree
     * rather than the IDTE tree used by GERICO_DATI below.
     */
    public static final String FILE_STUDI_MODIFICATI = GERICO_DATI_PC + "studimodificati" + FILE_EXT;
    

    /* Path delle risorse (con separatore per directory) riferite alla cartella GERICO_RISORSE */
    public static final String GERICO_RISORSE = "/finanze/IDTE/studi2017/risorse/";
    /* Path dei files di dati (con separatore per directory) riferite alla cartella GERICO_RISORSE */
    public static final String GERICO_DATI = GERICO_RISORSE + "dati/";
    /**
     * Everything from here through FILE_TESTA lives under GERICO_DATI, i.e.
     * "/finanze/IDTE/studi2017/risorse/dati/"; the two resource roots differ only in that one path
     * segment, so a file must be looked up under the root its constant is built from.
     */
    public static final String FILE_SETTAGGI_SVILUPPO = GERICO_DATI + "setup.property";
    public static final String FILE_SCONTI_APPRENDISTI = GERICO_DATI + "appr" + FILE_EXT;
    public static final String FILE_BEANS_GERICO = GERICO_DATI + "beans" + FILE_EXT;
    public static final String FILE_CODICI_STUDIO = GERICO_DATI + "codicistudio" + FILE_EXT;
    public static final String FILE_GRC = GERICO_DATI + "grcfile" + FILE_EXT;
    public static final String FILE_GRCQUEST = GERICO_DATI + "grcquest" + FILE_EXT;
    public static final String FILE_GRCESCLUSI = GERICO_DATI + "grcesclusi" + FILE_EXT;
    public static final String GRCNOFILE_FILE = GERICO_DATI +"grcnofile" + FILE_EXT;
    public static final String GRCFILESALVAANNO_FILE = GERICO_DATI +"grcfilesalvaanno" + FILE_EXT;
    public static final String FILE_INSTALLATI = GERICO_DATI + "installati" + FILE_EXT;
    /**
     * Uses FILE_EXT_XML, so the result ends in ".xml", e.g. ".../dati/ne_ricalcolo.xml".
     */
    public static final String FILE_RICALCOLO_XML =  GERICO_DATI + "ne_ricalcolo" + FILE_EXT_XML;
    public static final String FILE_PROPRIETA_CONTROLLO_XML = GERICO_DATI + "proprietacontrolli" + FILE_EXT_XML;
    
    public static final String FILE_TESTA = GERICO_DATI + "testa" + FILE_EXT;
    
    
    
    /* --1--   Path della cartella contenenti i file delle territorialita' --1-- */
    public static final String PATH_TERRITORIALITA = GERICO_DATI + "territorialita/"; // con separatore di cartelle
    
    
    /* Path del file dei codici catastali delle provincie 2016 */
	public static final String FILE_CODICE_CATASTALE_PROVINCIA_REGIONE
								= PATH_TERRITORIALITA + "CODICE_CATASTALE_PROVINCIA_REGIONE_2016" + FILE_EXT;   
    
    
    /* Path del file delle provincie anno 2012 */
	public static final String FILE_PROVINCIA_CODICE_SIGLA
								= PATH_TERRITORIALITA + "PROVINCIA_CODICE_SIGLA_DES_2012" + FILE_EXT;
    
 	
	/* Path del file (nella cartella Territorialita) contenente i codici comune 	*/   
    public static final String FILE_CC = "cc" + FILE_EXT; 
    
    /**
     * Written as a literal rather than from GERICO_DATI_PC, but the text is the same, giving
     * "/finanze/IDPC/studi2017/risorse/dati/descter.txt"; changing the IDPC root would not move
     * this file unless the literal is changed too.
     */
    public static final String FILE_DESC_TERR =   "/finanze/IDPC/studi2017/risorse/dati/" + "descter" + FILE_EXT; 
    
	/**
	 * Bare names again, like FILE_CC above, joined to a folder such as PATH_TERRITORIALITA by the
	 * caller; on their own, e.g. FILE_COMTR, they are only "comtr.txt".
	 */
	public static final String FILE_GENTR = "gentr" + FILE_EXT; 
	public static final String FILE_COMREG = "commreg" + FILE_EXT; 
	public static final String FILE_COMTR = "comtr" + FILE_EXT; 
	public static final String FILE_SGPROVTR = "sgprovtr" + FILE_EXT; 
	public static final String FILE_SG50TREG = "sg50treg" + FILE_EXT; 
	public static final String FILE_SM21TER = "sm21ter" + FILE_EXT; 
	public static final String FILE_TRASPRO = "traspro" + FILE_EXT;
	
	/* file per territorialita' differenziate */
	
	public static final String FILE_DIFFERENZIALI_COMUNALE_CANONE_AFFITTO_LOCALI = "diffcomcanaffloc" + FILE_EXT;
	/**
	 * Grouped by territorial level: comunale, provinciale and regionale variants of the same kind
	 * of file, each just a name plus ".txt".
	 */
	public static final String FILE_DIFFERENZIALI_COMUNALE_REDDITO = "diffcomredd" + FILE_EXT;
	public static final String FILE_DIFFERENZIALI_PROVINCIALE_REDDITO = "diffprovredd" + FILE_EXT;
	public static final String FILE_DIFFERENZIALI_REGIONALE_REDDITO = "diffregredd" + FILE_EXT;
	public static final String FILE_DIFFERENZIALI_REGIONALE_RETRIBUZIONI = "diffregretr" + FILE_EXT;
	
	/**
	 * Bare name "distanzafoc.txt"; no folder is attached.
	 */
	public static final String FILE_DISTANZA_FOC_VICINO = "distanzafoc" + FILE_EXT;
	
	/* territorialita' differenziate */
	
	public static final String FILE_DIFFERENZIALI_SDCOMP1 = "diffsdcomp1" + FILE_EXT;
	/**
	 * Numbered series per prefix; the SG series in the block below jumps from 1 to 3, so no
	 * constant exists for a number two there and code looking one up by number must not expect it.
	 */
	public static final String FILE_DIFFERENZIALI_SDCOMP2 = "diffsdcomp2" + FILE_EXT;
	public static final String FILE_DIFFERENZIALI_SDCOMP3 = "diffsdcomp3" + FILE_EXT;
	
	public static final String FILE_DIFFERENZIALI_SMCOMP1 = "diffsmcomp1" + FILE_EXT;
	public static final String FILE_DIFFERENZIALI_SMCOMP2 = "diffsmcomp2" + FILE_EXT;
	public static final String FILE_DIFFERENZIALI_SMCOMP3 = "diffsmcomp3" + FILE_EXT;
	
	public static final String FILE_DIFFERENZIALI_SGCOMP1 = "diffsgcomp1" + FILE_EXT;
	public static final String FILE_DIFFERENZIALI_SGCOMP3 = "diffsgcomp3" + FILE_EXT;
	public static final String FILE_DIFFERENZIALI_SGCOMP4 = "diffsgcomp4" + FILE_EXT;
	public static final String FILE_DIFFERENZIALI_SGCOMP5 = "diffsgcomp5" + FILE_EXT;
	public static final String FILE_DIFFERENZIALI_SGCOMP6 = "diffsgcomp6" + FILE_EXT;
	public static final String FILE_DIFFERENZIALI_SGCOMP7 = "diffsgcomp7" + FILE_EXT;
	public static final String FILE_DIFFERENZIALI_SGCOMP8 = "diffsgcomp8" + FILE_EXT;
	
	/**
	 * Bare name "prezzocarniprovincie.txt", resolved by the caller like the other territorial
	 * files.
	 */
	public static final String FILE_PREZZO_CARNI_PROVINCIE = "prezzocarniprovincie" + FILE_EXT;
	
	/* territorialita' differenziate locazioni */
	
	public static final String FILE_DIFFLOCAZIONI_COMUNALI = "diffcomlocazioni" + FILE_EXT;
	/**
	 * Same comunali, provinciali and regionali split as the reddito files above, for locazioni.
	 */
	public static final String FILE_DIFFLOCAZIONI_PROVINCIALI = "diffprovlocazioni" + FILE_EXT;
	public static final String FILE_DIFFLOCAZIONI_REGIONALI = "diffreglocazioni" + FILE_EXT;
	
	
	/* Costanti da usare per richiamare la lettura di una particolare territorialita' */
	
	public static final String TERR_REDDITO_AREA = "TERR_REDDITO_AREA";
	/**
	 * Keys rather than paths: each constant's value is exactly its own name, so comparing by value
	 * or by name gives the same result.
	 */
	public static final String TERR_LOCAZIONE_IMMOBILI_AREA = "TERR_LOCAZIONE_IMMOBILI_AREA";
	
	/* Territorialita' per area, per singolo comune, per provincia o per regione */
	public static final String TERR_QUOTAZIONI_IMMOBILI_AREA = "TERR_QUOTAZIONI_IMMOBILI_AREA";
	/**
	 * One key per level, area, comune, provincia and regione, all following the same
	 * value-equals-name rule.
	 */
	public static final String TERR_QUOTAZIONI_IMMOBILI_COMUNE = "TERR_QUOTAZIONI_IMMOBILI_COMUNE";
	public static final String TERR_QUOTAZIONI_IMMOBILI_PROV = "TERR_QUOTAZIONI_IMMOBILI_PROV";
	public static final String TERR_QUOTAZIONI_IMMOBILI_REG = "TERR_QUOTAZIONI_IMMOBILI_REG";
	

	// Nome file contenente le provincie
	
	public static final String FILE_PROVINCIE = "provincie" + FILE_EXT;

    
    /**
     * Holds the normalised starting directory, always ending in a separator once a constructor has
     * run; being static, it is shared by all instances and replaced by each new construction.
     */
    private static String pathAssoluto;

    /**
     * Costruttore. Determina il path iniziale a cui applicare i path relativi.
     * @param pathIniziale Il path iniziale
     */
    public SystemPath(String pathIniziale) {
        // A null pathIniziale fails here with a NullPointerException before any field is set,
        // leaving earlier values untouched.
        if (pathIniziale.endsWith(File.separator)) {
            pathAssoluto = pathIniziale;
        } else {
            // Appends one separator when missing, so "C:\gerico" becomes "C:\gerico\" while
            // "/opt/app/" stays as it is; inizializza then concatenates names directly without
            // adding separators of its own.
            pathAssoluto = pathIniziale + File.separator;
        }
        // Must run after pathAssoluto is set, since every mutable path is derived from it.
        inizializza();
    }

    /**
     * Costruttore senza path iniziale. Analoga al costruttore via PWD per le
     * applicazioni "standalone"
     */
    public SystemPath() {
        // A blank file name resolves against the working directory, so the absolute path is that
        // directory plus a separator plus a space, e.g. "/home/u/ "; trim drops the space and
        // leaves "/home/u/", already ending in a separator as the other constructor guarantees.
        pathAssoluto = new File(" ").getAbsolutePath().trim();
        // Same initialisation as the other constructor, so both leave the static fields in the
        // same form.
        inizializza();
    }

    /**
     * Assigns in dependency order: PATH_INIZIALE first, then the folders, then files inside them;
     * moving a file line above its folder line would build it from the previous value, null on
     * first run.
     */
    private static void inizializza(){
        // Copies the private static starting path into the public field that everything else here
        // is built on.
        PATH_INIZIALE = pathAssoluto;
        GERICO_ERR = PATH_INIZIALE + "gerico_err" + FILE_EXT;
        GERICO_OUT = PATH_INIZIALE + "gerico_out" + FILE_EXT;
        // Folders end in FILE_SEPARATOR so file names can be appended directly, e.g.
        // "/opt/app/archivi/".
        GERICO_ARCHIVI = PATH_INIZIALE + "archivi" + FILE_SEPARATOR;
        GERICO_ARCHIVI_PER_UNICO = PATH_INIZIALE + "archiviperunico" + FILE_SEPARATOR;
        GERICO_STAMPE = PATH_INIZIALE + "stampe" + FILE_SEPARATOR;
        GERICO_SISTEMA = PATH_INIZIALE + "sistema" + FILE_SEPARATOR;
        // GERICO_GUIDA depends on GERICO_SISTEMA having been set on the line above.
        GERICO_GUIDA = GERICO_SISTEMA + "guida" + FILE_SEPARATOR;
        // Rebuilt from GERICO_SISTEMA instead of GERICO_GUIDA, but the result is the same text:
        // "/opt/app/" gives "/opt/app/sistema/guida/generale/studi/home.htm".
        GERICO_GUIDA_GEN_GUIDAOPERATIVA = GERICO_SISTEMA + 
                "guida"+ FILE_SEPARATOR + 
        		"generale" + FILE_SEPARATOR+
        		"studi"+ FILE_SEPARATOR +
        		"home.htm";
        // Depends on GERICO_ARCHIVI, assigned earlier in this method.
        FILE_STUDI = GERICO_ARCHIVI + "studi" + FILE_EXT;
        // The backup replaces the extension, "studi.txt" pairs with "studi.bak"; the same pattern
        // is used for recovery, macchine, utenti and winfornitura.
        FILE_STUDI_BAK = GERICO_ARCHIVI + "studi.bak";
        // A second backup kept beside the first, "studitxt.bak", so the two backups of studi do
        // not overwrite each other.
        FILE_STUDITXT_BAK = GERICO_ARCHIVI + "studitxt.bak";
        // From here on the files sit in the sistema folder, e.g. "/opt/app/sistema/recovery.txt".
        FILE_RECOVERY = GERICO_SISTEMA + "recovery" + FILE_EXT;
        FILE_RECOVERY_BAK = GERICO_SISTEMA + "recovery.bak";
        FILE_MACCHINE = GERICO_SISTEMA + "macchine" + FILE_EXT;
        FILE_MACCHINE_BAK = GERICO_SISTEMA + "macchine.bak";
        FILE_TRACE = GERICO_SISTEMA + "trace" + FILE_EXT;
        FILE_UTENTI = GERICO_SISTEMA + "utenti" + FILE_EXT;
        FILE_UTENTI_BAK = GERICO_SISTEMA + "utenti.bak";
        FILE_WINFORNITURA = GERICO_SISTEMA + "winfornitura"  + FILE_EXT;;
        // Builds the ".bak" extension separately, giving "winfornitura.bak" beside
        // "winfornitura.txt".
        FILE_WINFORNITURA_BAK = GERICO_SISTEMA + "winfornitura"  + ".bak";
        // Uses the XML extension, so the trace log is "tracelog.xml" next to the plain-text
        // "trace.txt".
        FILE_TRACELOG_XML = GERICO_SISTEMA + "tracelog" + FILE_EXT_XML;
        
        // The two correction traces differ only by the trailing "5" in the name,
        // "traceCorrettivo.txt" and "traceCorrettivo5.txt", both in the sistema folder.
        FILE_TRACE_CORRETTIVO = GERICO_SISTEMA + "traceCorrettivo" + FILE_EXT;
        FILE_TRACE_CORRETTIVO5 = GERICO_SISTEMA + "traceCorrettivo5" + FILE_EXT;
    }    

}
