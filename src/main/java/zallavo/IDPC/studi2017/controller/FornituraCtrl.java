package zallavo.IDPC.studi2017.controller;

import zallavo.IDPC.studi2017.common.Messaggio;
import zallavo.IDPC.studi2017.modelSession.SceltaFile;
import zallavo.IDPC.studi2017.view.IConstGraphics;
import zallavo.IDPC.studi2017.viewWin.FrmFornitura;
import zallavo.IDPC.studi2017.viewWin.FrmStatoElaborazione;
import zallavo.IDPC.studi2017.viewWin.FrmVisualizzaFileEsito;
import zallavo.IDTE.studi2017.libreria.common.ApplicationContext;
import zallavo.IDTE.studi2017.libreria.io.SystemPath;
import zallavo.IDTE.studi2017.modelEntity.MacchinaSet;
import zallavo.IDTE.studi2017.modelSession.Fornitura;
import zallavo.IDTE.studi2017.modelSession.StatoElaborazione;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * La classe contiene tutte le funzioni per eseguire le
 * operazioni dell’apertura dell’archivio posizioni di uno studio.
 *
 */
public class FornituraCtrl extends Controller implements ChangeListener {

    /**
     * Full path of the file chosen by the user; formattaPath derives the folder from it, so it
     * must be set before any call that uses formattaPath.
     */
    private String fileFornitura;

    /**
     * Reused buffer of alternating message type and text; it is emptied after each message so
     * later messages do not repeat earlier ones.
     */
    private Vector vetMessaggioErrore;

    private Messaggio messaggio;

    /**
     * modelSession per la scelta del file da importare
     */
    private SceltaFile sceltaFile;

    /**
     * modelEntity per la gestione del file macchine
     */
    private MacchinaSet fileMacchine;
    /**
     * Form principale della fornitura
     */
    private FrmFornitura f;

    /**
     * modelSession che esegue l'importazione della fornitura
     */
    private Fornitura importaArchEst;

    /**
     * Costruttore di default
     *
     * @represents la nuova istanza di FornituraCtrl settata con padre gf
     */
    public FornituraCtrl(MainCtrl gf) {
        super(gf);
    }

    /**
     * Metodo TO BE OVERRIDDEN(Chiamato da super)<br>
     * Si occupa di assegnare ad una variabile <em>String</em>
     * l'actionCommand dal parametro, fare un ciclo
     * if/else per capire quale azione deve eseguire
     * e chiama il metodo <em>action*****</em> dove
     * ***** è il nome dell'azione che dovrà eseguire.
     *
     * @param azione << Rappresenta un evento >>
     */
    public void actionPerformed(ActionEvent azione) {
        super.actionPerformed(azione);
        String actionCommand = azione.getActionCommand().toString();
        // A double click on the table arrives here too, through mouseClick.
        if (actionCommand.equals("Apri")) this.apriPosizione();
        else if (actionCommand.equals("Stampa")) this.stampa();
        else if (actionCommand.equals("Chiudi")) {
            // The window lock is keyed on the file's folder, the same key used in estraiDati, so
            // it is released before the panel is removed.
            fileMacchine.chiudiWinFornitura(formattaPath());
            owner.rimuoviPannello();
        }
    }

    /**
     * Questa funzione è associata all'evento Apri, contenuto nel pannello <em>FrmFornitura</em><br>
     * e, se la verifica del pannello ha esito positivo, passa al <em>MainCtrl</em><br>
     * la chiave della riga selezionata per l'apertura dello studio.
     */
    private void apriPosizione() {
        boolean esito = this.f.verificaApriStudio();
        if (esito) {
            Vector parametri = new Vector();
            parametri.addElement("Apri");
            // The Apri request carries the command, the key of the selected row and the phase
            // marker, in that order.
            parametri.addElement(this.f.getChiaveRigaSelezionata());
            parametri.addElement("fase2");
            owner.aggiungiController(parametri);
        }//if
    }

    /**
     * Questa funzione è associata al tab Esito<br>
     * e permette all'utente di visualizzare le eperazioni effettuate<br>
     * durante l'importazione dell'archivio posizioni seguite.
     */
    private void caricaPannelloEsito() {
        Vector v_Esito = this.importaArchEst.getFornituraset()
                .getEsito(formattaPath());
        this.f.addJPEsito(new FrmVisualizzaFileEsito(v_Esito));
    }

    /**
     * Questa funzione è associata al tab Informazioni,<br>
     * e permette all'utente di visualizzare le informazioni<br>
     * della posizione selezionata (utilizzando il <em>Controller</em> associato.
     *
     * @param rigaSelezionata << Indica la riga selezionata in tabella >>
     */
    private void caricaPannelloInformazioni(int rigaSelezionata) {
        // Column 8 of the table holds a 1-based position number, hence the minus 1 when indexing
        // the lengths list below.
        Integer posizioneSelezionata = new Integer(f.getTabellaEsterna().getTabellaEsterno().getModel().getValueAt(rigaSelezionata, 8).toString());
        //Lista posizione da filtrare per individuare quella relativa alla riga selezionata
        Integer i = new Integer(this.importaArchEst.getElaboraRecord().getCalcolaLunghezzaPosizione().elementAt(posizioneSelezionata.intValue() - 1).toString());
        Vector app = new Vector();
        app.addElement("Informazioni");
        // The row index is used directly on the summary list, so table rows and summary entries
        // must stay in the same order; sorting the table would break this.
        app.addElement(this.importaArchEst.getElaboraRecord().getConsuntivoStudi().elementAt(rigaSelezionata));
        app.addElement(this.importaArchEst.getFornituraset().getEsito(i.longValue(), formattaPath()));
        Controller newController = new InformazioniCtrl(this.owner);
        newController.estraiDati(app);
        this.f.addJPInformazioni(newController.pannelloAttivo);
    }

    /**
     * Questo metodo verifica la correttezza delle scelte utente<br>
     * relativamente all'archivio selezionato in fase di importazione.
     *
     * @param fileSelezionato << Rappresenta il file da importare selezionato dall'utente >>
     * @param memo            << Indica se il file selezionato necessita di essere memorizzato >>
     * @param elab            << Indica se il file selezionato necessita di essere elaborato >>
     * @return true se le scelte sono corrette, false altrimenti
     */
    public boolean controllaScelteUtente(String fileSelezionato, boolean memo, boolean elab) {
        //controllo parametri
        if (fileSelezionato == null || fileSelezionato.equals(" ")) {
            this.vetMessaggioErrore.addElement("I");
            this.vetMessaggioErrore.addElement("Selezionare file");
            messaggio.lanciaMessaggio(MainCtrl.getFinestra(), this.vetMessaggioErrore);
            this.vetMessaggioErrore.removeAllElements();
            return false;
        }

        // A name without a separator is rejected, so relative names never reach the existence
        // check.
        if (fileSelezionato.lastIndexOf(File.separator) == -1) {
            this.vetMessaggioErrore.addElement("I");
            this.vetMessaggioErrore.addElement("Inserire il percorso completo del file.");
            messaggio.lanciaMessaggio(MainCtrl.getFinestra(), this.vetMessaggioErrore);
            this.vetMessaggioErrore.removeAllElements();
            return false;
        }//if

        File fileTemp = new File(fileSelezionato);

        if (!fileTemp.exists()) {
            this.vetMessaggioErrore.addElement("I");
            this.vetMessaggioErrore.addElement("Il file selezionato è inesistente");
            messaggio.lanciaMessaggio(MainCtrl.getFinestra(), this.vetMessaggioErrore);
            this.vetMessaggioErrore.removeAllElements();
            return false;
        }//if

        // A directory gets the same message as a missing file.
        if (fileTemp.isDirectory()) {
            this.vetMessaggioErrore.addElement("I");
            this.vetMessaggioErrore.addElement("Il file selezionato è inesistente");
            messaggio.lanciaMessaggio(MainCtrl.getFinestra(), this.vetMessaggioErrore);
            this.vetMessaggioErrore.removeAllElements();
            return false;
        }//if

        // se nessuno dei due è selezionato....E' un ERRORE.
        if (!elab && !memo) {
            this.vetMessaggioErrore.addElement("I");
            this.vetMessaggioErrore.addElement("Almeno una delle due funzioni 'Elabora' o 'Memorizza' deve essere selezionata");
            messaggio.lanciaMessaggio(MainCtrl.getFinestra(), this.vetMessaggioErrore);
            this.vetMessaggioErrore.removeAllElements();
            return false;
        }//if
        return true;
    }

    /**
     * Metodo TO BE OVERRIDDEN (chiamato da super).
     * Estrae i dati dal Vector di parametri "archivio"
     * e ne crea il pannello attivo utilizzando un suo
     * costruttore. Se il pannello non viene creato,
     * il metodo mostra un messaggio di
     * errore. In seguito ritorna un valore, di norma
     * true se la costruzione del pannello è stata compiuta
     * con successo, false se è fallita.
     *
     * @param archivio << Contiene i dati da utilizzare per estrarre il file da importare >>
     */
    public boolean estraiDati(Vector archivio) {
        this.fileMacchine = new MacchinaSet();
        boolean apriWin = true;
        String path = new String();
        this.messaggio = new Messaggio();
        this.vetMessaggioErrore = new Vector();
        // Operation 3 on the machine file must succeed before anything else; on failure nothing is
        // opened, so there is nothing to close.
        if (this.fileMacchine.operazioneFileMacchine(3, null)) {
        } else {
            messaggio.lanciaMessaggio(MainCtrl.getFinestra(), this.fileMacchine.getMessaggiErrore());
            return false;
        }
        //Acquisisco i dati dall'utente circa il nome dell'archivio da selezionare
        scegliArchivio();
        // A cancelled or blank choice ends here, before any lock on the folder is taken.
        if (this.fileFornitura == null || this.fileFornitura.trim().equals("")) return false;
        path = formattaPath();
        apriWin = this.fileMacchine.apriWinFornitura(path);
        if (!apriWin) {
            // A refusal with no error messages means the folder is already shown in another
            // window.
            if (this.fileMacchine.getMessaggiErrore().isEmpty()) {
                this.vetMessaggioErrore.addElement("I");
                this.vetMessaggioErrore.addElement("Visualizzazione pannello archivi in corso");
                messaggio.lanciaMessaggio(MainCtrl.getFinestra(), this.vetMessaggioErrore);
                this.vetMessaggioErrore.removeAllElements();
            } else messaggio.lanciaMessaggio(MainCtrl.getFinestra(), this.fileMacchine.getMessaggiErrore());
            return false;
        }//if
        this.fileMacchine.registraUtente(3, null);
        /* Chiedo conferma per l'operazione */
        this.vetMessaggioErrore.addElement("Q");
        this.vetMessaggioErrore.addElement("Attenzione il completamento dell'operazione potrebbe impiegare diversi minuti. Si desidera continuare?");
        int sceltaDiContinuare = messaggio.lanciaMessaggio(MainCtrl.getFinestra(), this.vetMessaggioErrore);
        this.vetMessaggioErrore.removeAllElements();
        // Answer 1 is the refusal; the operation and the folder lock taken above are both
        // released.
        if (sceltaDiContinuare == 1) {
            this.fileMacchine.chiudiOperazione();
            this.fileMacchine.chiudiWinFornitura(path);
            return false;
        }
        StatoElaborazione statoElab = new StatoElaborazione(1);
        FrmStatoElaborazione dialogStatoElab = new FrmStatoElaborazione(MainCtrl.getFinestra(), true, statoElab);
        //Accessibilità: Completamento delle label
        dialogStatoElab.getAccessibleContext().setAccessibleName("Form Stato Elaborazione");
        dialogStatoElab.getAccessibleContext().setAccessibleDescription("Form Finestra Di Dialogo Stato Elaborazione");
        Thread visualizzaProgress = new Thread(dialogStatoElab);
        // Both the import and the progress dialog share statoElab, which is how the loop below
        // learns the outcome.
        this.importaArchEst = new Fornitura(statoElab, this.fileFornitura, this.sceltaFile.getElab(), this.sceltaFile.getMemo());
        // attende che l'elaborazione termini (stato 2) o venga annullata (stato 4)
        while (statoElab.getStato() != 2 && statoElab.getStato() != 4) {
            if (!this.importaArchEst.isAlive()) this.importaArchEst.start();
            if (!visualizzaProgress.isAlive()) visualizzaProgress.start();
            dialogStatoElab.show();
        }//while

        // In both outcomes, messages collected by the import are shown first. Only the failure
        // branch and the empty result release the folder lock; on success it stays held until
        // Chiudi.
        if (statoElab.getStato() == 4) {
            if (!this.importaArchEst.getMessaggiErrore().isEmpty())
                messaggio.lanciaMessaggio(MainCtrl.getFinestra(), this.importaArchEst.getMessaggiErrore());
            this.fileMacchine.chiudiOperazione();
            this.fileMacchine.chiudiWinFornitura(path);
            return false;
        } else if (statoElab.getStato() == 2) {
            if (!this.importaArchEst.getMessaggiErrore().isEmpty())
                messaggio.lanciaMessaggio(MainCtrl.getFinestra(), this.importaArchEst.getMessaggiErrore());
            // A completed import with no summary rows is treated as a failure, so an empty table
            // is never shown.
            if (this.importaArchEst.getElaboraRecord().getConsuntivoStudi().isEmpty()) {
                this.vetMessaggioErrore.addElement("E");
                this.vetMessaggioErrore.addElement("Attenzione non ci sono dati relativi a posizioni da caricare in tabella");
                messaggio.lanciaMessaggio(MainCtrl.getFinestra(), this.vetMessaggioErrore);
                this.vetMessaggioErrore.removeAllElements();
                this.fileMacchine.chiudiOperazione();
                this.fileMacchine.chiudiWinFornitura(path);
                return false;
            }//if
            this.pannelloAttivo = new FrmFornitura(this.importaArchEst
                    .getElaboraRecord().getConsuntivoStudi(),
                    this.importaArchEst.getElaboraRecord().arrayDatiRiepilogo());
            //Accessibilità: Completamento delle label
            this.f = (FrmFornitura) this.pannelloAttivo;
            this.f.getAccessibleContext().setAccessibleName("Form Fornitura");
            this.f.getAccessibleContext().setAccessibleDescription("Form Fornitura");
            // The anonymous listener needs a named reference to reach the private mouseClick.
            final FornituraCtrl fc = this;
            f.getTabellaEsterna().getTabellaEsterno().addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent me) {
                    fc.mouseClick(me);
                }//mouseClicked method-----------------------
            }); //addMouseListener(listener1)---------------
            // The controller listens for tab changes so the Informazioni and Esito tabs are filled
            // only when selected.
            f.getTabbed().addChangeListener(this);
            this.fileMacchine.chiudiOperazione();
        }//if else
        return true;
    }//estraiDati-----------------------------------------------

    /**
     * Questo metodo formatta il <em>path</em> del file<br>
     * da importare nel pacchetto preposto a recuperare<br>
     * le informazioni relative ai dati del contribuente.<br>
     * <b>NOTA</b>Se ho /etc/oss/Studio/File.txt allora elimino File.txt.<br>
     * Se ho C:/Progetto/File.txt allora elimino File.txt.
     *
     * @return path formattato
     */
    private String formattaPath() {
        String path = new String();
        String appoggio = new String();
        int lunghezza = 0;
        int numTok = 0;
        StringTokenizer strTok = new StringTokenizer(this.fileFornitura,
                SystemPath.FILE_SEPARATOR);
        numTok = strTok.countTokens();
        for (int i = 0; i <= numTok - 2; i++) {
            appoggio = strTok.nextToken();
            lunghezza = lunghezza + appoggio.length();
        }//for
        // StringTokenizer drops the empty token before a leading separator, so that separator is
        // counted here.
        if (this.fileFornitura.startsWith(SystemPath.FILE_SEPARATOR)) numTok++;
        lunghezza = lunghezza + numTok;
        path = this.fileFornitura.substring(0, (lunghezza - 1));
        return path;
    }//formattaPath---------------------------------------------

    /**
     * Restituisce il controller principale.
     */
    public MainCtrl getOwner() {
        return this.owner;
    }//getOwner-------------------------------------------------

    /**
     * Questo metodo ritorna un array di Stringhe
     * contenente i nomi dei MenuItem da attivare.
     * La politica di attivazione delle diverse voci
     * del menu è sito-specifica, e dipende da fattori
     * quali "le dimenzioni delle finestre di dialogo",
     * ".i colori usati per lo sfondo" e l"organizzazione del caso
     * d’uso".<br>
     * In questo caso: APRI, STAMPA (se attiva), CHIUDI, VERSIONE.
     *
     * @return << Vector di stringhe contenete <BR>
     * I caratteri alfanumerici delle voci del menu >>
     */
    @Override
    protected String[] menuItemsDaAttivare() {
        // Stampa is enabled only when this property equals the exact value below; a missing
        // property leaves it off.
        String stampaAttiva = ApplicationContext.getProprieta("zallavo.IDTE.studi.gerico.nomeproprieta.stampaattiva");
        Vector app = new Vector();

        app.add(MenuItems.JMenuItemApri.name());

        if (stampaAttiva != null && stampaAttiva.equals("zallavo.IDTE.studi.gerico.nomeproprieta.attiva.true")) {
            app.add(MenuItems.JMenuItemStampa.name());
        }

        app.add(MenuItems.JMenuItemChiudi.name());
        app.add(MenuItems.JMenuItemVersione.name());

        String[] temp = new String[app.size()];
        app.copyInto(temp);

        return temp;
    }

    /**
     * Gestore dei doppi click dell’utente sulla tabella.
     * Richiama l'azione Apri in caso di doppio click con il tasto sinistro.
     *
     * @param me << è un oggetto MouseEvent contenente l’indice
     *           della colonna, l’indice della riga e il numero del click;
     *           provenienti dagli argomenti del doppio click dell’utente >>
     */
    private void mouseClick(MouseEvent me) {
        if (SwingUtilities.isLeftMouseButton(me)) {
            if (me.getClickCount() > 1) {
                // Goes through actionPerformed, so the superclass handling runs as it does for the
                // menu command.
                actionPerformed(new ActionEvent(this, 0, "Apri"));
            }//if
        }//if
    }//mouseClick-----------------------------------------------

    private void scegliArchivio() {
        // SceltaFile gets this controller and supplies the file name and the Elabora and Memorizza
        // flags read later in estraiDati.
        this.sceltaFile = new SceltaFile(this);
        this.fileFornitura = this.sceltaFile.getFileSelezionato();
    }

    private void stampa() {
        //todo implementare
    }

    /**
     * <p>
     * Gestisce il cambiamento di tab avvenuto tra quelli presenti nel Pannello
     * Fornitura;
     * Capita quando si seleziona un altro tab.
     * <p>
     * In particolare:
     * 0 = fase 1
     * 1 = INFORMAZIONI
     * 2 = ESITO
     *
     * @param e << Rappresenta un evento di cambiamento >>
     */
    public void stateChanged(ChangeEvent e) {
        JTabbedPane tabbed = (JTabbedPane) e.getSource();
        //Accessibilità: Completamento delle label
        tabbed.getAccessibleContext().setAccessibleName("Pannello a tab");
        tabbed.getAccessibleContext().setAccessibleDescription("Pannello a tab");
        if (tabbed.getSelectedIndex() == 1) {
            JTable tabellaTrasf = f.getTabellaEsterna().getTabellaEsterno();
            //Accessibilità: Completamento delle label
            tabellaTrasf.getAccessibleContext().setAccessibleName("Tabella");
            tabellaTrasf.getAccessibleContext().setAccessibleDescription("Tabella");
            //Su quale riga ho cliccato o selezionato?
            int indiceRiga = -1;
            // With several rows selected, only the first is used.
            if (tabellaTrasf.getSelectedRowCount() > 0) {
                indiceRiga = tabellaTrasf.getSelectedRows()[0];
            }//if
            if (indiceRiga == -1) {
                this.vetMessaggioErrore.addElement("I");
                this.vetMessaggioErrore.addElement("Non è stata selezionata nessuna posizione.");
                messaggio.lanciaMessaggio(MainCtrl.getFinestra(), this.vetMessaggioErrore);
                this.vetMessaggioErrore.removeAllElements();
                // Moving back to tab 0 fires stateChanged again, which clears the Informazioni
                // panel.
                tabbed.setSelectedIndex(0);
            } else this.caricaPannelloInformazioni(indiceRiga);
        } else if (tabbed.getSelectedIndex() == 2) this.caricaPannelloEsito();
        else this.f.getJPInformazioni().removeAll();
        //gestisce il cambio di colore della del tab
        //corrispondente all'operazione corrente
        for (int i = 0; i < tabbed.getTabCount(); i++) {
            if (i != tabbed.getSelectedIndex())
                tabbed.setBackgroundAt(i, IConstGraphics.TABBED_DEFAULT_COLOR);
            else tabbed.setBackgroundAt(i, IConstGraphics.TABBED_SELECTED_COLOR);
        }//for
    }//stateChanged----------------------------------------------
}//(END)class
