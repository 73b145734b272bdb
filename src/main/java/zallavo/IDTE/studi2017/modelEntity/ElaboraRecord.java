package zallavo.IDTE.studi2017.modelEntity;

import zallavo.IDTE.studi2017.anomalie.report.ManagerReport;
import zallavo.IDTE.studi2017.anomalie.report.ReportErroriElaboraRecord;
import zallavo.IDTE.studi2017.beansModel.CodAttModel;
import zallavo.IDTE.studi2017.beansModel.CodFiscModel;
import zallavo.IDTE.studi2017.beansModel.ControlloFormaleException;
import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.beansModel.NonCoerenzaException;
import zallavo.IDTE.studi2017.beansModel.ProgressivoStudioModel;
import zallavo.IDTE.studi2017.beansModel.RangeNumericModel;
import zallavo.IDTE.studi2017.gerico.utility.CalcoloFormuleSincronizzatore;
import zallavo.IDTE.studi2017.gerico.utility.ControlloCodiciAttivitaRedditoEsclusi;
import zallavo.IDTE.studi2017.gerico.utility.CreaChiave;
import zallavo.IDTE.studi2017.libreria.common.ApplicationContext;
import zallavo.IDTE.studi2017.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieControlli;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieRecord;
import zallavo.IDTE.studi2017.libreria.gerico.UtilityGerico;
import zallavo.IDTE.studi2017.libreria.gerico.utility.studix.IsX;
import zallavo.IDTE.studi2017.libreria.io.SettaggiSviluppo;
import zallavo.IDTE.studi2017.modelSession.ChiaveStudio;
import zallavo.IDTE.studi2017.modelSession.Posizione;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.services.studio.StudioService;

import java.util.List;
import java.util.Vector;

/**
 * Elabora i record di un flusso di posizioni, producendo diagnostica, output e riepiloghi
 */
public class ElaboraRecord implements GericoConstants {

    // carattere che identifica il record di coda della posizione
    private static char charRecordCoda;

    // carattere che identifica il record di testa della posizione
    private static char charRecordTesta;

    // se true indica che è stata chiesta l'elaborazione
    private boolean elabora = false;

    // se true indica che è stata chiesta la memorizzazione
    private boolean memorizza = false;

    // vettore in cui vengono memorizzati i record prima di essere scritti nel file di uscita
    private Vector recordLetti = new Vector();

    // valorizza la posizione del record rispetto al file passato in input
    private int posizioneRecord = 1;

    // record che viene elaborato
    private StringBuffer recordST = null;

    // StringBuffer principale in cui vengono caricate le diagnostiche
    private StringBuffer diagnosticaSB = new StringBuffer();

    // nel caso in cui sia prevista l'elaborazione, StringBuffer principale in cui vengono 
    // memorizzati i record rigenerati
    private StringBuffer outputSB = new StringBuffer();

    /**
     * Riepilogo della situazione con ogni attributo degli studi di settore
     * elaborati
     */
    private Vector consuntivoStudi = new Vector();

    private Vector calcolaLunghezzaPosizione = new Vector();

    /** variabile ausiliare per il conteggio della lunghezza della diagnostica */
    private long lunghezza1 = 0;

    /** totale lunghezza diagnostica dei record di errore */
    private long lunghezzaDiagnosticaErrore = 0;

    /** conteggio dei record errati consecutivi */
    private int incrementaRecordErrati = 1;

    /** indica la posizione del record errato */
    private int indiciDaIncrementare = 0;

    // indici del vettore di consuntivo di ciascuna posizione

    /** indice del vettore associato al codice fiscale della posizione */
    private static final int INDICE_CODICE_FISCALE = 0;

    /** indice del vettore associato all'anno di modello della posizione */
    private static final int INDICE_ANNO = 1;

    /** indice del vettore associato al codice attività della posizione */
    private static final int INDICE_CODICE_ATTIVITA = 2;

    /** indice del vettore associato al progressivo studio della posizione */
    private static final int INDICE_PROGRESSIVO = 3;

    /** indice del vettore associato al codice studio della posizione */
    private static final int INDICE_CODICE_STUDIO = 4;

    /** indice del vettore associato all'esito dell'elaborazione della posizione */
    private static final int INDICE_FLAG_ELABORAZIONE = 5;

    /**
     * Indice del vettore associato all'esito della verifica di congruita'
     * marginalità della posizione
     */
    private static final int INDICE_FLAG_CONGRUITA_MARGINALITA = 6;

    /** indice del vettore associato all'esito della memorizzazione della posizione */
    private static final int INDICE_FLAG_MEMORIZZAZIONE = 7;

    /** indice del vettore associato all'indice che indica il numero di riga */
    private static final int INDICE_RIGA = 8;

    /**
     * Costante contenente il valore da assegnare all'elemento del vettore che
     * contiene informazioni sulle posizioni
     */
    private static final String VALORE_NESSUNA_INFORMAZIONE = "";

    /** valore assegnato al vettore che indica che la posizione e' stata elaborata */
    private static final String VALORE_ELABORAZIONE_RIUSCITA = "elaborato";

    /**
     * valore assegnato al vettore che indica che l'elaborazione non e' stata
     * richiesta
     */
    private static final String VALORE_ELABORAZIONE_NON_RICHIESTA = "";

    /** valore assegnato al vettore che indica che la posizione non e' stata elaborata */
    private static final String VALORE_ELABORAZIONE_NON_RIUSCITA = "non elaborato";

    /** valore assegnato al vettore che indica che la posizione e' congrua */
    private static final String VALORE_CONGRUITA_SI = "congruo";

    /** valore assegnato al vettore che indica che la posizione e' non congrua */
    private static final String VALORE_CONGRUITA_NO = "non congruo";

    /**
     * valore assegnato al vettore che indica che la verifica di congruita' non
     * e' stata richiesta
     */
    private static final String VALORE_CONGRUITA_NON_RICHIESTA = "";

    /** valore assegnato al vettore che indica che la posizione e' stata memorizzata */
    private static final String VALORE_MEMORIZZAZIONE_RIUSCITA = "memorizzato";

    /** valore assegnato al vettore che indica che la posizione non e' stata memorizzata */
    private static final String VALORE_MEMORIZZAZIONE_NON_RIUSCITA = "non memorizzato";

    /**
     * valore assegnato al vettore che indica che la memorizzazione non e' stata
     * richiesta
     */
    private static final String VALORE_MEMORIZZAZIONE_NON_RICHIESTA = "";

    /**
     * valore assegnato al vettore che indica che la posizione non e' conforme
     * alle specifiche
     */
    private static final String VALORE_STUDIO_NON_CONFORME = "non memorizzato";

    /**
     * valore assegnato al vettore che indica che una posizione con la stessa
     * chiave e' gia' presente
     */
    private static final String VALORE_CHIAVE_STUDIO_ESISTENTE = "non memorizzato";

    /**
     * messaggio indicante che la posizione e' stata elaborata con successo
     **/
    private static final String MSG_STUDIO_ELABORATO = "(*) Posizione elaborata con successo";

    /**
     * messaggio di errore indicante che la posizione non e' stata elaborata in
     * quanto presenta errori bloccanti per il calcolo
     */
    private static final String MSG_STUDIO_NON_CALCOLABILE = "(*) La posizione presenta errori bloccanti per il calcolo";

    /** messaggio di errore indicante che la chiave della posizione  è già presente in archivio documenti */
    private static final String MSG_CHIAVE_STUDIO_ESISTENTE = "(*) La posizione non puo' essere memorizzata perche' una posizione con la stessa chiave e' gia' presente su base informativa locale";

    /**
     * messaggio indicante che la posizione e' stata memorizzata con successo
     **/
    private static final String MSG_STUDIO_MEMORIZZATO = "(*) Posizione memorizzata con successo";

    /**
     * messaggio di errore indicante che la posizione non e' stata elaborata perche
     * non è conforme alle specifiche tecniche
     **/
    private static final String MSG_STUDIO_NON_CONFORME = "(*) Posizione non conforme alle specifiche";
    
    /**
     * messaggio di errore indicante che la posizione non può essere memorizzata perchè da memorizzare
     * con l'annotazione separata
     */
    private static final String MSG_CHIAVE_PER_ANNOTAZIONE = "(*) La posizione non puo' essere memorizzata ed elaborata perche' si deve applicare l'annotazione separata";

    /** Totale delle posizioni lette */
    private int contaStudi;

    /** Totale delle posizioni elaborate correttamente */
    private int contaStudiElaborati;

    /** Totale delle posizioni congrue */
    private int contaStudiCongrui;

    /** Totale delle posizioni non congrue */
    private int contaStudiNonCongrui;

    /** Totale delle posizioni memorizzate correttamente */
    private int contaStudiMemorizzati;

    /** StringBuffer di appoggio per la diagnostica dei record non conformi */
    private StringBuffer appoDiagnosticaSB = new StringBuffer();

    /** indica la tipologia di posizione con codice attivita da studio X */
    private boolean studi_x = false;
    
    /** Metodi di calcolo formule del reddito presunto */
    private CalcoloFormuleSincronizzatore m_kCalcoloFormule;
	
	/**
	 * @param charRecordTesta
	 *            carattere che identifica il record di testa
	 * @param charRecordCoda  carattere che identifica il record di coda
	 * @param elabora  true se e' richiesta l'elaborazione
	 * @param memorizza  true se e' richiesta la memorizzazione
	 */
	public ElaboraRecord(char charRecordTesta, char charRecordCoda, boolean elabora, boolean memorizza) {
        // These two fields are static, so every ElaboraRecord in the same class loader uses the
        // characters passed to the most recently built instance.
        this.charRecordTesta = charRecordTesta;
        this.charRecordCoda = charRecordCoda;
        this.elabora = elabora;
        this.memorizza = memorizza;
		m_kCalcoloFormule = new CalcoloFormuleSincronizzatore();
    }

    
    
    
    /**
     * Questo metodo ritorna un array di interi contenente i riepiloghi relativi
     * alle posizioni trattate. Ogni elemento dell'array contiene il valore di
     * un determinato dato statistico.
     * 
     * @return
     */
    public int[] arrayDatiRiepilogo()
    {
   	 /*
   	  * Creazione di un array di numeri interi per i riassunti degli studi elaborati
   	  */
   	 int[] arrayDatiRiepilogo = new int[9];

   	 // Caricamento dell'array con i dati riepilogativi
   	 
   	 // Totale delle posizioni lette
   	 arrayDatiRiepilogo[0] = contaStudi;
   	 // Totale delle posizioni elaborate correttamente
   	 arrayDatiRiepilogo[1] = contaStudiElaborati;
   	 // Totale delle posizioni non elaborate correttamente
   	 arrayDatiRiepilogo[2] = contaStudiNonElaborati();
   	 // Totale delle posizioni congrue
   	 arrayDatiRiepilogo[3] = contaStudiCongrui;
   	 // Totale delle posizioni non congrue
   	 arrayDatiRiepilogo[4] = contaStudiNonCongrui;
   	 // Totale delle posizioni memorizzate
   	 arrayDatiRiepilogo[5] = contaStudiMemorizzati;
   	 // Totale delle posizioni non memorizzate
   	 arrayDatiRiepilogo[6] = contaStudiNonMemorizzati();

   	 // Ritorno dell'array completo
   	 return arrayDatiRiepilogo;
    }

    /**
     * Metodo per ricavare il totale delle posizioni processate
     * 
     * @return int di contaStudi
     */
    public int contaStudi() {
        return contaStudi;
    }

    /**
     * Metodo per contare le elaborazioni con esito congrue
     * 
     * @return contaStudiCongrui
     */
    public int contaStudiCongrui() {
        return contaStudiCongrui;
    }

    /**
     * Metodo per contare le posizioni non elaborate
     * 
     * @return contaStudi - contaStudiElaborati
     */
    public int contaStudiNonElaborati() {
        int contaStudiNonElaborati;
        
        // This includes positions that were non-conforming, had blocking errors, or were not
        // calculated because elaboration was off.
        contaStudiNonElaborati = contaStudi - contaStudiElaborati;
        
        return contaStudiNonElaborati;
    }

    /**
     * Metodo per contare le posizioni non memorizzate
     * 
     * @return contaStudi - contaStudiMemorizzati
     */
    public int contaStudiNonMemorizzati() {
        int contaStudiNonMemorizzati;
        
        // This includes positions whose saving was not requested, as well as those refused or
        // non-conforming.
        contaStudiNonMemorizzati = contaStudi - contaStudiMemorizzati;
        
        return contaStudiNonMemorizzati;
    }

    /**
     * Metodo per elaborare il record di tipo T o S passato come input
     * 
     * @param recordDaElaborare
     */
    public void elabora(String recordDaElaborare) throws Exception {
        
        recordST = new StringBuffer(recordDaElaborare);
        String lineSeparator = LINE_SEPARATOR;

        boolean sequenzaOk = true;

        // The counter is incremented before any diagnostic, so every message in this call uses the
        // incremented value.
        posizioneRecord++;

        if (!isRecordTesta(recordDaElaborare) && !isRecordCoda(recordDaElaborare)) {

            lunghezza1 = diagnosticaSB.length();

            // A non-T/S record that follows a tail is only noted in appoDiagnosticaSB and returns
            // without writing anything. The note is flushed later, together with the position it
            // interrupts.
            if (!recordLetti.isEmpty()) {
                if (isRecordTesta((String)recordLetti.elementAt(recordLetti.size() - 1)) == false) {
                    appoDiagnosticaSB.append(LINE_SEPARATOR + LINE_SEPARATOR);
                    appoDiagnosticaSB.append("Record ").append(posizioneRecord).append(LINE_SEPARATOR);
                    appoDiagnosticaSB.append("(*)Record non conforme alle specifiche: non e' ne' di tipo T ne' S");
                    return;
                } else {// record non valido
                    // A non-T/S record right after a head leaves that head without its tails, so
                    // the head is discarded and reported as invalid under the previous record
                    // number.
                    recordLetti.removeElementAt(recordLetti.size() - 1);// rimuovo il record di testa
                    diagnosticaSB.append(LINE_SEPARATOR + LINE_SEPARATOR);
                    diagnosticaSB.append("Record ").append(posizioneRecord - 1).append(LINE_SEPARATOR).append("(*)Record non valido");
                    diagnosticaSB.append(LINE_SEPARATOR + LINE_SEPARATOR);
                    diagnosticaSB.append("Record ").append(posizioneRecord).append(LINE_SEPARATOR).append(
                            "(*)Record non conforme alle specifiche: non e' ne' di tipo T ne' S");
                }
            } else {
            	diagnosticaSB.append(LINE_SEPARATOR + LINE_SEPARATOR);
            	diagnosticaSB.append("Record ").append(posizioneRecord).append(LINE_SEPARATOR);
            	diagnosticaSB.append("(*)Record non conforme alle specifiche: non e' ne' di tipo T ne' S");

            }

            final int indicePosizione = posizioneRecord;
            // Counts consecutive bad records: it goes up when the previous bad record was the one
            // just before this one, and otherwise resets to 0.
            if (indiciDaIncrementare == indicePosizione - 1) {
                incrementaRecordErrati++;
            } else {
                incrementaRecordErrati = 0;
            }
            indiciDaIncrementare = indicePosizione;

            // Only the characters this error added are accumulated; they feed the cumulative
            // offsets built in scriviDocumento.
            lunghezzaDiagnosticaErrore += (diagnosticaSB.length() - lunghezza1);
            sequenzaOk = false;
            // A bad record closes whatever is buffered. With true, every buffered record goes into
            // the position, and nothing is kept aside.
            scriviDocumento(true);
            return;
        }

        CodAttModel codAttModel = new CodAttModel(null, "CodiceAttivita", "Codice attività", TipologieRecord.TIPO_RECORD_S);

        // controlli validi per i record di testa e di coda
        if (recordST.toString().charAt(0) == charRecordTesta || recordST.toString().charAt(0) == charRecordCoda) {

            // Only model year 2017 is accepted: the range is 2017 to 2017.
            long annoInizio = (new Integer(2017)).longValue();
            long annoFine = (new Integer(2017)).longValue();

            try {
                codAttModel.setValue(CreaChiave.getCodAtt(recordDaElaborare));
            } catch (ControlloFormaleException cfe) {

                // On a formal error the record is echoed unchanged to the output when elabora is
                // set, and the buffered position is flushed before returning.
                if (elabora)
                    outputSB.append(recordST + "\r\n");
                lunghezza1 = (long)diagnosticaSB.length();
                diagnosticaSB.append(LINE_SEPARATOR + LINE_SEPARATOR);
                diagnosticaSB.append("Record ").append(posizioneRecord).append(LINE_SEPARATOR);
                diagnosticaSB.append("(*)").append(cfe.getMessage());
                lunghezzaDiagnosticaErrore += (diagnosticaSB.length() - lunghezza1);
                sequenzaOk = false;
                scriviDocumento(true);
                return;
            }

            RangeNumericModel rangeNumericModel = null;
            try {
                rangeNumericModel = new RangeNumericModel(null, "Anno", "Anno modello", 4, annoInizio, annoFine,
                        TipologieRecord.TIPO_RECORD_S);
                rangeNumericModel.setValue(CreaChiave.getAnno(recordDaElaborare));
            } catch (ControlloFormaleException cfe) {
                if (elabora)
                    outputSB.append(recordST + "\r\n");
                lunghezza1 = (long)diagnosticaSB.length();
                diagnosticaSB.append(LINE_SEPARATOR + LINE_SEPARATOR);
                diagnosticaSB.append("Record ").append(posizioneRecord).append(LINE_SEPARATOR);
                diagnosticaSB.append("(*)").append(cfe.getMessage());
                lunghezzaDiagnosticaErrore += (diagnosticaSB.length() - lunghezza1);
                sequenzaOk = false;
                scriviDocumento(true);
                return;
            }

            ProgressivoStudioModel rangeNumericModel1;
            try {
                // The progressive must be two digits in the range 1 to 99.
                rangeNumericModel1 = new ProgressivoStudioModel(null, "Progressivo", "Numero progressivo unita' produttiva",
                        2, 1L, 99L, TipologieRecord.TIPO_RECORD_S);
                rangeNumericModel1.setValue(CreaChiave.getProg(recordDaElaborare));
            } catch (ControlloFormaleException cfe) {
                if (elabora)
                    outputSB.append(recordST + "\r\n");
                lunghezza1 = (long)diagnosticaSB.length();
                diagnosticaSB.append(LINE_SEPARATOR + LINE_SEPARATOR);
                diagnosticaSB.append("Record ").append(posizioneRecord).append(LINE_SEPARATOR);
                diagnosticaSB.append("(*)").append(cfe.getMessage());
                lunghezzaDiagnosticaErrore += (diagnosticaSB.length() - lunghezza1);
                sequenzaOk = false;
                scriviDocumento(true);
                return;
            }

        }// fine if dei controlli su record di testa o di coda riguardanti "Anno
        // dichiarazione", "Codice attivita'" e "Progressivo studio"

        // controlli validi solo per i record di testa
        if (recordST.toString().charAt(0) == charRecordTesta) {
            short lunghezzaBean;
            // 1. controllo modello dichiarazione
            final String szModDic = CreaChiave.getModelloDichiarazione(recordDaElaborare);

            try {
                RangeNumericModel rangeNumericModel = new RangeNumericModel(null, "ModelloDichiarazione", "Modello Dichiarazione", 2, 1L, 10L,
                        TipologieRecord.TIPO_RECORD_S);
                rangeNumericModel.setValue(szModDic);
            } catch (ControlloFormaleException cfe) {
                if (elabora)
                    outputSB.append(recordST + "\r\n");
                lunghezza1 = (long)diagnosticaSB.length();
                diagnosticaSB.append(LINE_SEPARATOR + LINE_SEPARATOR);
                diagnosticaSB.append("Record ").append(posizioneRecord).append(LINE_SEPARATOR);
                diagnosticaSB.append("(*)").append(cfe.getMessage());
                lunghezzaDiagnosticaErrore += (diagnosticaSB.length() - lunghezza1);
                sequenzaOk = false;
                scriviDocumento(true);
                return;
            }

            // 2. controllo codice fiscale
            try {
                lunghezzaBean = 17;

                final CodFiscModel codFiscModel = new CodFiscModel(null, "CodiceFiscale", "Codice fiscale", lunghezzaBean,
                        true, TipologieRecord.TIPO_RECORD_S);
                codFiscModel.setOmo(CreaChiave.getOmocodice(recordDaElaborare));
                codFiscModel.setValue(CreaChiave.getCodFisc(recordDaElaborare));
                // szModDic has already passed the 1 to 10 numeric check above, so parseInt
                // receives a number.
                codFiscModel.setModelloDichiarazione(Integer.parseInt(szModDic));
            } catch (ControlloFormaleException cfe) {
                if (elabora)
                    outputSB.append(recordST + "\r\n");
                lunghezza1 = (long)diagnosticaSB.length();
                diagnosticaSB.append(LINE_SEPARATOR + LINE_SEPARATOR);
                diagnosticaSB.append("Record ").append(posizioneRecord).append(LINE_SEPARATOR);
                diagnosticaSB.append("(*)").append(cfe.getMessage());
                lunghezzaDiagnosticaErrore += (diagnosticaSB.length() - lunghezza1);
                sequenzaOk = false;
                scriviDocumento(true);
                return;
            } catch (NonCoerenzaException cfe) {
                if (elabora)
                    outputSB.append(recordST + "\r\n");
                lunghezza1 = (long)diagnosticaSB.length();
                diagnosticaSB.append(LINE_SEPARATOR + LINE_SEPARATOR);
                diagnosticaSB.append("Record ").append(posizioneRecord).append(LINE_SEPARATOR);
                diagnosticaSB.append("(*)").append(cfe.getMessage());
                lunghezzaDiagnosticaErrore += (diagnosticaSB.length() - lunghezza1);
                sequenzaOk = false;
                scriviDocumento(true);
                return;
            }

            // 3. controllo tipo reddito
            try {
                // The income type (1 or 2) is checked only for study codes that have a double
                // accounting section. The study code comes from codAttModel, which was set in the
                // shared checks above.
                if (CodiciStudio.CodiciStudioService.hasDoppioQuadroContabile(codAttModel.getCodiceStudio())) {
                    RangeNumericModel rangeNumericModel = new RangeNumericModel(null, "TipRedd", "Tipologia di reddito", 1, 1L, 2L,
                            TipologieRecord.TIPO_RECORD_S);
                    rangeNumericModel.setValue(CreaChiave.getTipoReddito(recordDaElaborare));
                }
            } catch (ControlloFormaleException cfe) {
                if (elabora)
                    outputSB.append(recordST + "\r\n");
                lunghezza1 = (long)diagnosticaSB.length();
                diagnosticaSB.append(LINE_SEPARATOR + LINE_SEPARATOR);
                diagnosticaSB.append("Record ").append(posizioneRecord).append(LINE_SEPARATOR);
                diagnosticaSB.append("(*)").append(cfe.getMessage());
                lunghezzaDiagnosticaErrore += (diagnosticaSB.length() - lunghezza1);
                sequenzaOk = false;
                scriviDocumento(true);
                return;
            }

            // 4. controllo campo Euro
            if (CreaChiave.getEuro(recordDaElaborare).equals("0")) {
                if (elabora)
                    outputSB.append(recordST + "\r\n");
                lunghezza1 = (long)diagnosticaSB.length();
                diagnosticaSB.append(LINE_SEPARATOR + LINE_SEPARATOR);
                diagnosticaSB.append("Record ").append(posizioneRecord).append(LINE_SEPARATOR);
                diagnosticaSB.append("(*)").append("Il campo Euro e' errato");
                lunghezzaDiagnosticaErrore += (diagnosticaSB.length() - lunghezza1);
                sequenzaOk = false;
                scriviDocumento(true);
                return;
            }

            // 5. controllo codici attività con reddito escluso
            ControlloCodiciAttivitaRedditoEsclusi controlloAttivitaRedditoEsclusi = new ControlloCodiciAttivitaRedditoEsclusi();
            // Heads whose activity code has excluded income are rejected, with the message built
            // for that code.
            if (controlloAttivitaRedditoEsclusi.isCodiceAttivitaRedditoEsclusoConRecordS(recordDaElaborare) == true) {
                String codiceAttivita = CreaChiave.getCodAtt(recordDaElaborare);
                String testoMessaggio = controlloAttivitaRedditoEsclusi.creaMessaggioPerControlloCodiceAttivitaReddito(codiceAttivita);

                if (elabora)
                    outputSB.append(recordST + "\r\n");

                lunghezza1 = (long)diagnosticaSB.length();
                diagnosticaSB.append(LINE_SEPARATOR + LINE_SEPARATOR);
                diagnosticaSB.append("Record ").append(posizioneRecord).append(LINE_SEPARATOR);
                diagnosticaSB.append("(*)");
                diagnosticaSB.append(testoMessaggio);

                lunghezzaDiagnosticaErrore += (diagnosticaSB.length() - lunghezza1);
                sequenzaOk = false;
                scriviDocumento(true);
                return;
            }

        }// fine if dei controlli sui record di testa

        // Only records that passed every check are buffered. Every failure path has already
        // returned after flushing the position.
        if (sequenzaOk) {
            recordLetti.addElement(recordDaElaborare);
            processa();
        }
    }

    /**
     * Conta un record del flusso che non va elaborato (riga vuota, nota aggiuntiva X), cosi' che
     * la diagnostica numeri i record come nel file
     */
    public void saltaRecord() {
        posizioneRecord++;
    }

    /**
     * Restituisce le lunghezze cumulative della diagnostica per ciascuna posizione
     * 
     * @return calcolaLunghezzaPosizione
     */
    public Vector getCalcolaLunghezzaPosizione() {
        return calcolaLunghezzaPosizione;
    }

    /**
     * Restituisce il riepilogo delle posizioni processate
     * 
     * @return
     */
    public Vector getConsuntivoStudi() {
        return consuntivoStudi;
    }

    /**
     * Metodo per il passaggio della diagnostica
     * 
     * @return
     */
    public StringBuffer getDiagnosticaSB() {
        return diagnosticaSB;
    }

    /**
     * Metodo per il passaggio dei record rigenerati in uscita
     * 
     * @return
     */
    public StringBuffer getOutputSB() {
        return outputSB;
    }

    /**
     * Metodo per ricavare il record dalla posizione corrente
     * 
     * @return
     */
    private String getRecCorr() {
    	
        String ultimoElemento=null;
        
        // The buffer must not be empty; elementAt throws otherwise.
        ultimoElemento= (String)recordLetti.elementAt(recordLetti.size() - 1);

        return ultimoElemento;
    }

    /**
     * Metodo per ricavare il record dalla posizione precedente
     * 
     * @return
     */
    private String getRecPrec() {
    	
        String penultimoElemento=null;
        
        // The buffer needs at least two records.
        penultimoElemento = (String)recordLetti.elementAt(recordLetti.size() - 2);

        return penultimoElemento;
    }

    /**
     * Metodo che verifica se il record è di tipo coda
     * 
     * @param recordC
     * @return boolean
     */
    private boolean isRecordCoda(String recordC) {
        
        boolean recordCodaOk=false;
        
        if (recordC.charAt(0) == charRecordCoda) {

            recordCodaOk = true;

            return recordCodaOk;
        }
        
        return recordCodaOk;
    }

    /**
     * Metodo che verifica se il record è di tipo testa
     * 
     * @param record
     * @return
     */
    private boolean isRecordTesta(String record) {
        
        boolean recordTestaOk=false;
        
        if (record.charAt(0) == charRecordTesta) {

            recordTestaOk = true;

            return recordTestaOk;

        }
        
        return recordTestaOk;
    }

    /**
     * Metodo che decide se lo studio è di tipologia corrispondente alla classe
     * X
     * 
     * @param record
     * @return true se studio x, false se studio non x
     */
    private boolean isStudi_x(final String record) {

        final String codiceAttivita = CreaChiave.getCodAtt(record);

        // Only records starting with "S" change the flag, and it is set only when the declaration
        // model maps to income type 2. Any other record returns the value left by an earlier call.
        if (record.startsWith("S") && IsX.isPotenzialmenteCodiceAttivitaDaStudioX(codiceAttivita)) {
            final String modelloDichiarazione = CreaChiave.getModelloDichiarazione(record);
            final int result = UtilityGerico.modelloDichiarazioneToTipologiaReddito(new Integer(modelloDichiarazione));
            if (result == 2) {
                studi_x = true;
            } else {
                studi_x = false;
            }
        } else if (record.startsWith("S")) {
            studi_x = false;
        }

        return studi_x;
    }

    /**
     * Metodo per controllare la sequenza (record di testa) del documento e
     * salvare la posizione in archivio
     * 
     * @throws Exception
     */
    private void processa() throws Exception {

        boolean isCorrTesta;
        boolean isPrecTesta;

        final String DANGER_NOTE = "Record non  valido";

        // A single buffered record is only kept if it is a head. A stream that starts with a tail
        // has it reported and the buffer emptied.
        if (recordLetti.size() == 1) {
            if (isRecordTesta(getRecCorr()) == false) {
                // si verifica nel caso in cui lo stream di input
                // inizi con un record che non e' di testa

                lunghezza1 = (long)diagnosticaSB.length();
                diagnosticaSB.append(LINE_SEPARATOR + LINE_SEPARATOR);
                diagnosticaSB.append("Record ").append(posizioneRecord).append(LINE_SEPARATOR).append("(*)").append(DANGER_NOTE);
                lunghezzaDiagnosticaErrore += (diagnosticaSB.length() - lunghezza1);

                recordLetti.removeAllElements();

            }
            return;
        }
        
        isPrecTesta = isRecordTesta(getRecPrec());
        isCorrTesta = isRecordTesta(getRecCorr());
        
        // Crea una Chiave di Accesso per il PrecRecord
        final CreaChiave creaChiave = new CreaChiave();
        final ChiaveStudio chPrec = creaChiave.getChiaveDoc(getRecPrec());
        
        // Crea un'altra Chiave di Accesso per il CorrRecord
        final ChiaveStudio chCorr = creaChiave.getChiaveDoc(getRecCorr());

        if (isPrecTesta) { // record prec Testa

            if (isCorrTesta) {// record corr Testa
                // Two heads in a row: the earlier head never got a tail, so only the earlier one
                // is discarded and the new head starts the position.
                rimuoviRecPrec();

                lunghezza1 = (long)diagnosticaSB.length();
                diagnosticaSB.append(LINE_SEPARATOR + LINE_SEPARATOR);
                diagnosticaSB.append("Record ").append(posizioneRecord - 1).append(LINE_SEPARATOR);
                diagnosticaSB.append("(*)" + DANGER_NOTE);
                lunghezzaDiagnosticaErrore += (diagnosticaSB.length() - lunghezza1);

            } else {// record corrente di 'Coda'
                // A head followed by a tail with a different key: both are discarded and each is
                // reported as invalid.
                if (chPrec.equals(chCorr) == false) {
                    rimuoviRecPrec();
                    rimuoviRecCorr();

                    lunghezza1 = (long)diagnosticaSB.length();
                    diagnosticaSB.append(LINE_SEPARATOR + LINE_SEPARATOR);
                    diagnosticaSB.append("Record ").append(posizioneRecord - 1).append(LINE_SEPARATOR);
                    diagnosticaSB.append("(*)" + DANGER_NOTE).append(LINE_SEPARATOR + LINE_SEPARATOR);
                    diagnosticaSB.append("Record ").append(posizioneRecord).append(LINE_SEPARATOR);
                    diagnosticaSB.append("(*)").append(DANGER_NOTE);
                    lunghezzaDiagnosticaErrore += (diagnosticaSB.length() - lunghezza1);
                }
            }

        } else {// record prec 'di coda'

            if (isCorrTesta) {

                // A head after a tail closes the previous position. With false, the new head is
                // kept aside and stays in the buffer as the first record of the next position.
                scriviDocumento(false);

                // Errors deferred in appoDiagnosticaSB belong to the position just written, so
                // they are appended after its text and counted as error length.
                if (appoDiagnosticaSB.length() > 0) {
                    diagnosticaSB.append(appoDiagnosticaSB.toString());
                    lunghezzaDiagnosticaErrore += (long)appoDiagnosticaSB.length();
                    appoDiagnosticaSB.setLength(0);
                }

            } else {// record corrente di 'Coda'
                // A tail whose key differs from the one before it does not belong to the open
                // position. The records before it are written out as a position, and then the tail
                // is dropped.
                if (chPrec.equals(chCorr) == false) {

                    lunghezza1 = (long)diagnosticaSB.length();
                    diagnosticaSB.append(LINE_SEPARATOR + LINE_SEPARATOR);
                    diagnosticaSB.append("Record ").append(posizioneRecord).append(LINE_SEPARATOR).append("(*)").append(DANGER_NOTE);
                    diagnosticaSB.append(appoDiagnosticaSB.toString());
                    lunghezzaDiagnosticaErrore += (diagnosticaSB.length() - lunghezza1);

                    // With false, the mismatched tail is kept aside during writing and put back in
                    // the buffer, so the rimuoviRecCorr call that follows removes exactly that
                    // tail.
                    scriviDocumento(false);
                    rimuoviRecCorr();
                    appoDiagnosticaSB.setLength(0);
                }
            }
        }
    }

    /**
     * Metodo che elabora i record residui al termine del flusso:<br>
     * - se resta un solo record di testa, viene segnalato come non valido
     * nella diagnostica<br>
     * - altrimenti i record accumulati vengono scritti nel documento
     */
    public void processaRecordResidui() throws Exception {

        if (!recordLetti.isEmpty()) {

            // At the end of the stream, a head alone is reported as invalid. Anything else is
            // written with every buffered record included.
            if ((isRecordTesta((String)recordLetti.firstElement())) == true && recordLetti.size() == 1) {
                // un unico record di testa, segnalato in diagnostica come non valido

                diagnosticaSB.append(LINE_SEPARATOR + LINE_SEPARATOR);
                diagnosticaSB.append("Record ").append(posizioneRecord).append(LINE_SEPARATOR).append("(*)Record non valido");


            } else {
                scriviDocumento(true);

                if (appoDiagnosticaSB.length() > 0) {

                    diagnosticaSB.append(appoDiagnosticaSB.toString());

                    appoDiagnosticaSB.setLength(0);

                }
            }

        }
    }

    /**
     * Metodo per rimuovere il record corrente dal buffer quando già processato
     */
    private void rimuoviRecCorr() {
        recordLetti.removeElementAt(recordLetti.size() - 1);
    }

    /**
     * Metodo per rimuovere il record precedente dal buffer quando già processato
     */
    private void rimuoviRecPrec() {
        // Removes the second-to-last record, so the buffer needs at least two elements.
        recordLetti.removeElementAt(recordLetti.size() - 2);
    }

    /**
     * Metodo per scrivere e memorizzare un documento elettronico di studio
     * 
     * @param consideraUltimoRecord
     * @throws Exception
     */
    private void scriviDocumento(boolean consideraUltimoRecord) throws Exception {

        String residuoRecordS = null;

        // nessun record da scrivere
        if (recordLetti.isEmpty()) {
            return;
        }

        // un record isolato non forma una posizione valida
        if (recordLetti.size() == 1) {

            lunghezza1 = (long)diagnosticaSB.length();
            diagnosticaSB.append(LINE_SEPARATOR + LINE_SEPARATOR);
            diagnosticaSB.append("Record ").append(posizioneRecord - 1).append(LINE_SEPARATOR);
            diagnosticaSB.append("(*)Record non  valido");
            lunghezzaDiagnosticaErrore += (diagnosticaSB.length() - lunghezza1);

            rimuoviRecCorr();
            return;
        }

        // memorizza per ogni posizione le informazioni relative al riepilogo
        // dell'informazione processata
        final Vector consuntivoStudio = new Vector();

        final PosizioneSet posizioneSet = new PosizioneSet();

        // The access key and study service come from the first buffered record, which is the head.
        String primoRecord = (String)recordLetti.elementAt(0);
        
        // Crea una Chiave di Accesso per il primo record
        final CreaChiave creaChiave = new CreaChiave();
        final ChiaveStudio ch = creaChiave.getChiaveDoc(primoRecord);

        final StudioService studioService = StudioService.creaStudioService(ch,
                "zallavo.IDTE.studi.libreria.xml.modello.v1");
        // Essenziale per elaborare, memorizzare, consultare uno studio.
        final Posizione posizione = new Posizione(ch, true, studioService);

        // 1.1 codice fiscale Soggetto Obbligato
        consuntivoStudio.insertElementAt(CreaChiave.getCodFisc(getRecPrec()), INDICE_CODICE_FISCALE);

        // 1.2 Anno Periodo di Imposta
        consuntivoStudio.insertElementAt(CreaChiave.getAnno(getRecPrec()), INDICE_ANNO);

        // 1.3 codice attività
        consuntivoStudio.insertElementAt(CreaChiave.getCodAtt(getRecPrec()), INDICE_CODICE_ATTIVITA);

        // 1.4 progressivo studio
        final String prog = CreaChiave.getProg(getRecPrec());
        consuntivoStudio.insertElementAt(prog, INDICE_PROGRESSIVO);

        // 1.5 codice studio
        consuntivoStudio.insertElementAt(ch.getCodiceStudio(), INDICE_CODICE_STUDIO);

        // 1.6-1.9 inizializzazione campi relativi allo stato della posizione
        consuntivoStudio.insertElementAt(VALORE_ELABORAZIONE_NON_RICHIESTA, INDICE_FLAG_ELABORAZIONE);

        consuntivoStudio.insertElementAt(VALORE_CONGRUITA_NON_RICHIESTA, INDICE_FLAG_CONGRUITA_MARGINALITA);
       
        consuntivoStudio.insertElementAt(VALORE_MEMORIZZAZIONE_NON_RICHIESTA, INDICE_FLAG_MEMORIZZAZIONE);
        
        consuntivoStudio.insertElementAt(VALORE_NESSUNA_INFORMAZIONE, INDICE_RIGA);

        // estrae il record residuo dalla lista
        if (consideraUltimoRecord == false) {

        	residuoRecordS = (String)recordLetti.elementAt(recordLetti.size() - 1);
        
	        recordLetti.removeElementAt(recordLetti.size() - 1);

        }
        
        // nuova posizione processata
        contaStudi++;
        consuntivoStudio.setElementAt(Integer.toString(contaStudi), INDICE_RIGA);
      
        long inizioPos = 0;
        // The records are passed in the order given by ordinaT, with the record holding the
        // multiple-section count moved to second place.
        Vector recordLettiOrdinati = ordinaT(posizione.getCodiceNumeroQM());

        // Records that Posizione cannot read make the position non-conforming. It is neither
        // calculated nor saved, and anomalies from the external archives are listed.
        if (posizione.leggiRecords(recordLettiOrdinati) == false) {
           
        	inizioPos = diagnosticaSB.length();
            
            diagnosticaSB.append(LINE_SEPARATOR).append(LINE_SEPARATOR);
            if (memorizza) {
                consuntivoStudio.setElementAt(VALORE_STUDIO_NON_CONFORME, INDICE_FLAG_MEMORIZZAZIONE);
            }
            if (elabora) {
                consuntivoStudio.setElementAt(VALORE_ELABORAZIONE_NON_RIUSCITA, INDICE_FLAG_ELABORAZIONE);
            }

            diagnosticaSB.append("Posizione ").append(contaStudi).append(" (C.F. :").append(CreaChiave.getCodFisc(getRecPrec()))
                    .append(", Anno Modello:").append(CreaChiave.getAnno(getRecPrec())).append(", Cod. att : ").append(
                            CreaChiave.getCodAtt(getRecPrec())).append(", Prog: ").append(CreaChiave.getProg(getRecPrec())).append(
                            ")");
            diagnosticaSB.append(LINE_SEPARATOR).append(MSG_STUDIO_NON_CONFORME);
            
            ManagerReport managerReport = new ManagerReport();
            List<String> listaMessaggiErrori = managerReport.getListaMessaggiErrori(posizione.getManagerAnomalieArchiviEsterni()
                    .getListaAnomalieDiQualsiasiTipo (), new ReportErroriElaboraRecord());
            for (String messaggio : listaMessaggiErrori) {
                diagnosticaSB.append(LINE_SEPARATOR).append(messaggio);
            }

            // The output is rebuilt from the fields parsed by Posizione, not copied from the input
            // strings.
            if (elabora) {                
                recordLetti.removeAllElements();                
                recordLetti.addElement(posizione.getRecordPosizionale().toString());
                
                Vector<StringBuffer> recordsT = posizione.getRecordTabellari();
                for (int r = 0; r < recordsT.size(); r++) {
                    
                    recordLetti.addElement(recordsT.elementAt(r).toString());
                } 
                
                for (int i = 0; i < recordLetti.size(); i++) {
                    outputSB.append(recordLetti.elementAt(i)).append("\r\n");
                }
            }
            
        } else {
        	
        	UtilityGerico.correggiCodiceStudio(posizione.getCampi(), ch);
			
			// The declared income/loss check runs only when the "pip" development setting is on. A
			// gap larger than 5 makes the position non-conforming.
			if (SettaggiSviluppo.getEsito("pip") == true && verificaDisuguaglianzaCalcoloRedditoPerdita(posizione) == true) {
            	
				 inizioPos = diagnosticaSB.length();
                 diagnosticaSB.append(LINE_SEPARATOR).append(LINE_SEPARATOR);
                 if (memorizza) {
                     consuntivoStudio.setElementAt(VALORE_STUDIO_NON_CONFORME, INDICE_FLAG_MEMORIZZAZIONE);
                 }
                 if (elabora) {
                     consuntivoStudio.setElementAt(VALORE_ELABORAZIONE_NON_RIUSCITA, INDICE_FLAG_ELABORAZIONE);
                 }

                 diagnosticaSB.append("Posizione ").append(contaStudi).append(" (C.F. :").append(CreaChiave.getCodFisc(getRecPrec()))
                         .append(", Anno Modello:").append(CreaChiave.getAnno(getRecPrec())).append(", Cod. att : ").append(
                                 CreaChiave.getCodAtt(getRecPrec())).append(", Prog: ").append(CreaChiave.getProg(getRecPrec())).append(
                                 ")");
                 diagnosticaSB.append(LINE_SEPARATOR).append(MSG_STUDIO_NON_CONFORME);
                 // The presence of F02801 selects the business formula; otherwise the professional
                 // G01301 formula applies, matching the choice in
                 // verificaDisuguaglianzaCalcoloRedditoPerdita.
                 if (posizione.getCampo("F02801") != null) {
                	 diagnosticaSB.append(LINE_SEPARATOR).append("Il campo F02801 deve essere uguale a F00101 + F00201 - F00202 + F00701 - F00702 - F00601 + F00602 + F00301 + F00801 - F00901 - F01101 + F01001 + F00202 + F00401 + F00501 + F02401 + F02601 - F02501 - F02701 - F01201 - F00602 + F01301 + F00702 - F01401 - F01501 (ove previsto) - F01601 - F01701 - F01801 - F01806 - F02201 - F02301 + F02302 - F01901 - F02001 - F02003 - F02101 - F02302.");
                 } else {
                	 diagnosticaSB.append(LINE_SEPARATOR).append("Il campo G01301 deve essere uguale a G00101 + G00201 + G00301 + G00401 - G01001 -  G00501 - G00601 - G00701 - G00801 - G00901 - G01101 - G01103 - G01201 - G01202.");
                 }

                 if (elabora) {
                     recordLetti.removeAllElements();                
                     recordLetti.addElement(posizione.getRecordPosizionale().toString());
                     
                     Vector<StringBuffer> recordsT = posizione.getRecordTabellari();
                     for (int r = 0; r < recordsT.size(); r++) {
                         
                         recordLetti.addElement(recordsT.elementAt(r).toString());
                     } 
                     
                     for (int i = 0; i < recordLetti.size(); i++) {
                         outputSB.append(recordLetti.elementAt(i)).append("\r\n");
                     }
                 }
            	
			} else {
			
	            // verifica coerenza tra numero di quadri multipli dichiarati e compilati
	            if (verificaIncoerenzaCodiceQM(posizione) == true) {
	                inizioPos = diagnosticaSB.length();
	                diagnosticaSB.append(LINE_SEPARATOR).append(LINE_SEPARATOR);
	                if (memorizza) {
	                    consuntivoStudio.setElementAt(VALORE_STUDIO_NON_CONFORME, INDICE_FLAG_MEMORIZZAZIONE);
	                }
	                if (elabora) {
	                    consuntivoStudio.setElementAt(VALORE_ELABORAZIONE_NON_RIUSCITA, INDICE_FLAG_ELABORAZIONE);
	                }

	                diagnosticaSB.append("Posizione ").append(contaStudi).append(" (C.F. :").append(CreaChiave.getCodFisc(getRecPrec()))
	                        .append(", Anno Modello:").append(CreaChiave.getAnno(getRecPrec())).append(", Cod. att : ").append(
	                                CreaChiave.getCodAtt(getRecPrec())).append(", Prog: ").append(CreaChiave.getProg(getRecPrec())).append(
	                                ")");
	                diagnosticaSB.append(LINE_SEPARATOR).append(MSG_STUDIO_NON_CONFORME).append(LINE_SEPARATOR).append(
	                "Incongruenza tra numero di quadri multipli dichiarati e numero di quadri multipli inseriti");

	                if (elabora) {
	                    recordLetti.removeAllElements();
	                    recordLetti.addElement(posizione.getRecordPosizionale().toString());
	                    Vector<StringBuffer> recordsT = posizione.getRecordTabellari();
	                    for (int r = 0; r < recordsT.size(); r++) {
	                        recordLetti.addElement(recordsT.elementAt(r).toString());
	                       
	                    }

	                    for (int i = 0; i < recordLetti.size(); i++) {
	                        outputSB.append(recordLetti.elementAt(i)).append("\r\n");
	                    }
	                }
	                
	            } else {
	            	
	            	inizioPos = diagnosticaSB.length();
	            	
	            	diagnosticaSB.append(LINE_SEPARATOR).append(LINE_SEPARATOR);
	            	
	                boolean elaboraCondizionato = elabora;
	                /*
	                 * Inizio controlli e calcolo
	                 */
	                String calcoloAttivo = ApplicationContext.getProprieta("zallavo.IDTE.studi.gerico.nomeproprieta.calcoloattivo");
	                if (calcoloAttivo != null) {
	                    if (calcoloAttivo.equals("zallavo.IDTE.studi.gerico.nomeproprieta.attiva.false")) {
	                        elaboraCondizionato = false;
	                    }
	                }

	                if (elaboraCondizionato) {
	                    /***************************************************************
	                     * Esecuzione controlli sul documento, se non trova errori gravi
	                     * esegue l'elaborazione.
	                     ***************************************************************/


	                    if (posizione.eseguiControlliDocumento() == true) {
	                        final Calcolo calcolo = posizione.calcola();
	                        final String[] elencoNomiIndiciNE = calcolo.creaElencoNomiIndiciNE();
	                        final boolean isNonApplicoOrRicalcolo = posizione.verificaNonApplicoOrRicalcoloNE(elencoNomiIndiciNE);
	                        // Some NE indices require a second calculation pass.
	                        if (isNonApplicoOrRicalcolo) {
	                            posizione.ricalcola();
	                        }
	                        consuntivoStudio.setElementAt(VALORE_ELABORAZIONE_RIUSCITA, INDICE_FLAG_ELABORAZIONE);
	                        // KFCONG equal to "0" marks the position as congruous; any other value
	                        // counts as non-congruous.
	                        if (posizione.getCampo("KFCONG").getValue().equals("0")) {
	                            consuntivoStudio.setElementAt(VALORE_CONGRUITA_SI, INDICE_FLAG_CONGRUITA_MARGINALITA);
	                            contaStudiCongrui++;

	                        } else {
	                            consuntivoStudio.setElementAt(VALORE_CONGRUITA_NO, INDICE_FLAG_CONGRUITA_MARGINALITA);
	                            contaStudiNonCongrui++;

	                        }

	                        diagnosticaSB.append(" Posizione ").append(contaStudi).append(" (C.F. :").append(
	                                CreaChiave.getCodFisc(getRecPrec()));

	                        diagnosticaSB.append(", Anno Modello:").append(CreaChiave.getAnno(getRecPrec())).append(", Cod. att : ")
	                                .append(CreaChiave.getCodAtt(getRecPrec())).append(", Prog: ").append(CreaChiave.getProg(getRecPrec()))
	                                .append(")");

	                        diagnosticaSB.append(LINE_SEPARATOR).append(MSG_STUDIO_ELABORATO).append(LINE_SEPARATOR);

	                        // riscrivo i record con il contenuto dei fields, invece che in formato String
	                        recordLetti.removeAllElements();
	                        recordLetti.addElement(posizione.getRecordPosizionale().toString());
	                        Vector<StringBuffer> recordsT = posizione.getRecordTabellari();
	                        for (int r = 0; r < recordsT.size(); r++) {
	                            recordLetti.addElement(recordsT.elementAt(r).toString());
	                           
	                        }
	                        contaStudiElaborati++;

	                    } else {
	                        consuntivoStudio.setElementAt(VALORE_ELABORAZIONE_NON_RIUSCITA, INDICE_FLAG_ELABORAZIONE);
	                        consuntivoStudio.setElementAt(VALORE_CONGRUITA_NON_RICHIESTA, INDICE_FLAG_CONGRUITA_MARGINALITA);
	                        // diagnostica degli errori bloccanti per il calcolo
	                        final ManagerReport managerReport = new ManagerReport();


	                        final List<String> listaMessaggiErrori = managerReport.getListaMessaggiErrori(posizione.getManagerAnomalie().getListaAnomalieDiTipo(
	                                TipologieControlli.CONTROLLO_BLOCCANTE), new ReportErroriElaboraRecord());

	                        diagnosticaSB.append(" Posizione ").append(contaStudi).append(" (C.F. :").append(
	                                CreaChiave.getCodFisc(getRecPrec()));

	                        diagnosticaSB.append(", Anno Modello:").append(CreaChiave.getAnno(getRecPrec())).append(", Cod. att : ")
	                                .append(CreaChiave.getCodAtt(getRecPrec())).append(", Prog: ").append(CreaChiave.getProg(getRecPrec()))
	                                .append(")").append(LINE_SEPARATOR).append(MSG_STUDIO_NON_CALCOLABILE).append(LINE_SEPARATOR);


	                        for (int i = 0; i < listaMessaggiErrori.size(); i++) {
	                            diagnosticaSB.append(listaMessaggiErrori.get(i) + LINE_SEPARATOR);
	                        }

	                        // riscrivo i record con il contenuto dei fields, invece che in formato String
	                        recordLetti.removeAllElements();
	                        recordLetti.addElement(posizione.getRecordPosizionale().toString());
	                        Vector<StringBuffer> recordsT = posizione.getRecordTabellari();
	                        for (int r = 0; r < recordsT.size(); r++) {
	                            recordLetti.addElement(recordsT.elementAt(r).toString());
	                           
	                        }

	                    }

	                    // scrivo i record con il contenuto dei fields, invece che in formato String
	                    for (int i = 0; i < recordLetti.size(); i++) {
	                        outputSB.append(recordLetti.elementAt(i)).append("\r\n");
	                    }
	                    

	                } else {
	                    consuntivoStudio.setElementAt(VALORE_NESSUNA_INFORMAZIONE, INDICE_FLAG_ELABORAZIONE);
	                    consuntivoStudio.setElementAt(VALORE_NESSUNA_INFORMAZIONE, INDICE_FLAG_CONGRUITA_MARGINALITA);
	                }

	                // verifica che la chiave della posizione non sia gia'
	                // presente in archivio documenti prima di memorizzare

	                if (memorizza) {
	                    boolean finito = false;
	                    // The key is rebuilt from a record of the position, which shares the key
	                    // of the head.
	                    final ChiaveStudio chiaveReale = creaChiave.getChiaveDoc(getRecPrec());
	                    if (posizioneSet.posizioneInArchivio(chiaveReale)) {// controlla chiavi in entrata
	                        // An archived position with the deletion flag set to "1" does not
	                        // block saving; the new one is inserted over it.
	                        if (posizioneSet.getDocumento(chiaveReale).getFlagEliminato().equals("1")) {
	                            // il flag cancellazione e' settato: passa all'inserimento.
	                        } else {
	                            // Without elabora the position header has not been written yet, so
	                            // it is written here before the message.
	                            if (!elabora) {
	                                diagnosticaSB.append("Posizione ").append(contaStudi).append(" (C.F. :").append(
	                                        CreaChiave.getCodFisc(getRecPrec())).append(", Anno Modello:").append(
	                                        CreaChiave.getAnno(getRecPrec())).append(", Cod. att : ").append(
	                                        CreaChiave.getCodAtt(getRecPrec())).append(", Prog: ").append(
	                                        CreaChiave.getProg(getRecPrec())).append(")");
	                                diagnosticaSB.append(LINE_SEPARATOR);
	                            }
	                            final StringBuffer messaggio = new StringBuffer();
	                            messaggio.append(MSG_CHIAVE_STUDIO_ESISTENTE);
	                            diagnosticaSB.append(messaggio);
	                            consuntivoStudio.setElementAt(VALORE_CHIAVE_STUDIO_ESISTENTE, INDICE_FLAG_MEMORIZZAZIONE);
	                            finito = true;
	                        }
	                    }

	                    if (!finito) {
	                            // Saving happens only when no active position with the same key
	                            // exists in the archive.
	                            posizione.salva();
	                            contaStudiMemorizzati++;
	                            consuntivoStudio.setElementAt(VALORE_MEMORIZZAZIONE_RIUSCITA, INDICE_FLAG_MEMORIZZAZIONE);
	                           
	                            if (!elabora) {
	                                diagnosticaSB.append("Posizione ").append(contaStudi).append(" (C.F. :").append(
	                                        CreaChiave.getCodFisc(getRecPrec())).append(", Anno Modello:").append(
	                                        CreaChiave.getAnno(getRecPrec())).append(", Cod. att : ").append(
	                                        CreaChiave.getCodAtt(getRecPrec())).append(", Prog: ").append(
	                                        CreaChiave.getProg(getRecPrec())).append(")");
	                                diagnosticaSB.append(LINE_SEPARATOR);
	                            }
	                            diagnosticaSB.append(MSG_STUDIO_MEMORIZZATO);
	                        
	                    }

	                } else {// fine if(memorizza)
	                    consuntivoStudio.setElementAt(VALORE_NESSUNA_INFORMAZIONE, INDICE_FLAG_MEMORIZZAZIONE);
	                }
	            }
	        }
        }

        // ripristina il buffer dei record, conservando l'eventuale record residuo

        if (consideraUltimoRecord) {
            recordLetti.removeAllElements();
        } else {
            recordLetti.removeAllElements();
            recordLetti.addElement(residuoRecordS);

        }

        final long finePos = diagnosticaSB.length();
        final long lungPos = finePos - inizioPos;

        long lunghezza3 = 0;
        // The first entry is the error diagnostics written so far plus a fixed 70. Each later
        // entry adds the running error total to the previous entry, so the vector holds cumulative
        // offsets. For example, 30 characters of errors give 100 for the first position. If that
        // position wrote 200 characters and 10 more error characters follow, the second entry is
        // 100 + 210 = 310.
        if (contaStudi == 1) {
            lunghezza3 = lunghezzaDiagnosticaErrore + 70;
            // Integer parses the decimal text of a long, so a total beyond the int range throws
            // NumberFormatException.
            calcolaLunghezzaPosizione.addElement(new Integer(String.valueOf(lunghezza3)));
        } else {
            calcolaLunghezzaPosizione.addElement(new Integer(String.valueOf(lunghezzaDiagnosticaErrore
                    + ((Integer)calcolaLunghezzaPosizione.lastElement()).longValue())));
        }

        // The running error total restarts from this position's own diagnostic length, so the next
        // entry covers this position's text plus any errors that come before the next position.
        lunghezzaDiagnosticaErrore = lungPos;

        consuntivoStudi.addElement(consuntivoStudio);

    }

    /**
     * Porta in seconda posizione il record che contiene il codice del numero di quadri multipli
     * 
     * @param codiceNumeroQM
     */
    private Vector ordinaT(String codiceNumeroQM) {

        // The buffer is cloned so that the reordering does not change recordLetti, which still
        // holds the input order.
        Vector recordLettiTemp = (Vector)recordLetti.clone();

        if (recordLettiTemp.size() > 2) {
            String recordT = (String)recordLettiTemp.elementAt(1);

            // Only the text from index 101 onward is searched, so every record passed here must be
            // longer than 101 characters or substring throws.
            if (recordT.substring(101).indexOf(codiceNumeroQM) == -1) {

                for (int i = 2; i < recordLettiTemp.size(); i++) {
                    recordT = (String)recordLettiTemp.elementAt(i);

                    if (recordT.substring(101).indexOf(codiceNumeroQM) != -1) {
                        // A matching record is moved to index 1, just after the head.
                        recordLettiTemp.remove(i);
                        recordLettiTemp.insertElementAt(recordT, 1);
                    }
                }
                return recordLettiTemp;
            } else {
                // il codice e' gia' nel secondo record: nulla da fare
                return recordLettiTemp;
            }
        } else {
            return recordLettiTemp;
        }
    }

    /**
     * Returns true when a multiple section is declared as 0 but at least one multiple section is
     * filled in. An empty code means the study has no multiple section.
     */
    private boolean verificaIncoerenzaCodiceQM(Posizione posizione) {
        String codiceNumeroQM = posizione.getCodiceNumeroQM();
        if (codiceNumeroQM.length() != 0) {// esiste quadro multiplo
            final GericoModel gm = posizione.getCampo(codiceNumeroQM);
            // The count field is parsed as an int, so a non-numeric value throws
            // NumberFormatException.
            int numeroQMDich = Integer.parseInt(gm.getValue());

            if (numeroQMDich == 0) {
                if (UtilityGerico.isQuadroMultiploCompilato(posizione)) {
                    return true;
                }
            }
        }

        return false;
    }
    
    /**
     * Verifica che il reddito (o perdita) dichiarato non si discosti di oltre 5
     * dal valore calcolato; in caso contrario imposta KFCALC e FlagAnomalie a 1.
     */
    private boolean verificaDisuguaglianzaCalcoloRedditoPerdita(Posizione posizione) throws Exception {
    	
        long valoreCalcolato = 0;
        long valoreDichiarato = 0;
        
    	if (posizione.getCampo("F02801") != null) {
    		// per impresa
    		valoreCalcolato = m_kCalcoloFormule.calcolaValoreRedditoPerditaImpresa(posizione.getCampi());
            // The declared value is parsed with Long.parseLong, so a non-numeric value throws.
            valoreDichiarato = Long.parseLong(posizione.getCampo("F02801").getValue());
    	} else {
    		// per professionisti
    		valoreCalcolato = m_kCalcoloFormule.calcolaValoreRedditoPerditaProf(posizione.getCampi());
            valoreDichiarato = Long.parseLong(posizione.getCampo("G01301").getValue());
    	}
    	
    	if (Math.abs(valoreCalcolato - valoreDichiarato) > 5) {
    		posizione.getCampo("KFCALC").setValue("1");
    		posizione.getCampo("FlagAnomalie").setValue("1");
    		return true;
    	} else {
    		return false;
    	}
    }
}
