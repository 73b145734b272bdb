package zallavo.IDPC.studi2017.controller;

import zallavo.IDPC.studi2017.beansView.GericoProgressDialog;
import zallavo.IDPC.studi2017.common.Messaggio;
import zallavo.IDPC.studi2017.gerico.utility.OsservatoreCampi;
import zallavo.IDPC.studi2017.gerico.utility.Sincronizzatore;
import zallavo.IDPC.studi2017.gerico.utility.VisualizzatoreEccezione;
import zallavo.IDPC.studi2017.gerico.utility.evidenziazione.ArgomentoDaEvidenziare;
import zallavo.IDPC.studi2017.gerico.utility.evidenziazione.EvidenziatoreCampi;
import zallavo.IDPC.studi2017.libreria.gerico.quadromultiplo.AfterAddingTab;
import zallavo.IDPC.studi2017.libreria.gerico.quadromultiplo.AfterRemovingTab;
import zallavo.IDPC.studi2017.libreria.gerico.quadromultiplo.PreAddingTab;
import zallavo.IDPC.studi2017.modelEntity.RecoverySet;
import zallavo.IDPC.studi2017.report.ReportErroriPacchettoCompilazione;
import zallavo.IDPC.studi2017.services.css.Css;
import zallavo.IDPC.studi2017.services.css.CssService;
import zallavo.IDPC.studi2017.services.view.GericoViewComponent;
import zallavo.IDPC.studi2017.services.view.ViewService;
import zallavo.IDPC.studi2017.services.view.swing.components.Panel;
import zallavo.IDPC.studi2017.services.view.swing.components.ScrollPane;
import zallavo.IDPC.studi2017.services.view.swing.components.SplitPane;
import zallavo.IDPC.studi2017.services.view.swing.components.TabbedPane;
import zallavo.IDPC.studi2017.services.view.swing.components.TextField;
import zallavo.IDPC.studi2017.view.GericoPannello;
import zallavo.IDPC.studi2017.view.IConstGraphics;
import zallavo.IDPC.studi2017.view.swing.ButtonedTabComponent;
import zallavo.IDPC.studi2017.view.swing.FormsTabbedPane;
import zallavo.IDPC.studi2017.view.swing.MultiplePanelTabbedPane;
import zallavo.IDPC.studi2017.view.swing.PosizionePanel;
import zallavo.IDPC.studi2017.viewWin.FrmApriEliminaPosizione;
import zallavo.IDPC.studi2017.viewWin.FrmSceltaPosizione;
import zallavo.IDPC.studi2017.viewWin.PannelloApriEliminaPosizione;
import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.datamodel.ElementoElencoPosizioni;
import zallavo.IDPC.v1.pdf.datamodel.ScatolaCinese;
import zallavo.IDPC.v1.pdf.stampasdsxml.StampaSdsSvc;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.Contesto;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.NomeClasseEstrattore;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.TipoApplicazioneChiamante;
import zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.IPdfDaStampare;
import zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.impl.PdfGerico20xx;
import zallavo.IDTE.studi2017.anomalie.report.ManagerReport;
import zallavo.IDTE.studi2017.beansModel.ControlloFormaleException;
import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.beansModel.ModelEvent;
import zallavo.IDTE.studi2017.beansModel.ModelListener;
import zallavo.IDTE.studi2017.beansModel.NumericModel;
import zallavo.IDTE.studi2017.beansModel.ValutaNumericModel;
import zallavo.IDTE.studi2017.filtri.ManagerFiltri;
import zallavo.IDTE.studi2017.libreria.common.ApplicationContext;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2017.libreria.gerico.ExceptionReceiver;
import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieControlli;
import zallavo.IDTE.studi2017.libreria.gerico.UtilityGerico;
import zallavo.IDTE.studi2017.libreria.gerico.filtri.TipologieFiltri;
import zallavo.IDTE.studi2017.libreria.gerico.studio.StudioDiSettore;
import zallavo.IDTE.studi2017.libreria.io.LettoreRisorse;
import zallavo.IDTE.studi2017.libreria.io.SystemPath;
import zallavo.IDTE.studi2017.modelEntity.MacchinaSet;
import zallavo.IDTE.studi2017.modelEntity.PosizioneSet;
import zallavo.IDTE.studi2017.modelEntity.RigaPosizioneSet;
import zallavo.IDTE.studi2017.modelSession.ChiaveStudio;
import zallavo.IDTE.studi2017.modelSession.Posizione;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.MappaturaNormalita;
import zallavo.IDTE.studi2017.services.studio.StudioService;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.accessibility.AccessibleContext;
import javax.swing.DefaultFocusManager;
import javax.swing.FocusManager;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableModel;
import javax.swing.text.JTextComponent;
import javax.xml.bind.JAXBException;

public class PosizioneCtrl extends Controller implements ModelListener, ChangeListener, ExceptionReceiver {
    private EvidenziatoreCampi mEvidenziatoreCampi = null;

    protected boolean menuVuoto = true;

    protected boolean showDialog = true;

    private boolean documentoSalvato = true;

    private Posizione posizione = null;

    private String[][] datiTabella;

    private RecoverySet recovery = null;

    private boolean esitoVisualizzato = true;

    // messaggi usati

    private final String CHIUDI_POSIZIONE = "Sei sicuro di voler chiudere la posizione?";

    private final String SALVA_POSIZIONE = "Vuoi salvare la posizione?";

    private final String SALVA_DATI_RICALCOLO = "Vuoi salvare i dati del ricalcolo? ATTENZIONE: in caso di valori modificati dall'ultimo ricalcolo, il risultato sarà aggiornato";

    private final String E_TERRITOR_ASSENTE = "Territorialità non presente";

    private final String E_CHIAVE_PRESENTE = "La posizione non può essere memorizzata per GE.RI.CO. " + String.valueOf(2017) + " perché una posizione con la stessa chiave è già presente sulla base informativa locale";

    private final String E_FORMATO_PRESENTE = "La posizione è già presente nel formato per GE.RI.CO. " + String.valueOf(2017);

    private Map<String, String> mappaInfoAccessibilita = null;

    private MainCtrl p_gf = null;

    private OsservatoreCampi osservatoreCampi = null;

    private Map<String, JComponent> mMappaComponentiView; // mappa di
    // JComponent, view
    // dei campi

    private ActionListener caratteriActionListener = null;

    private class QuadroMultiploChangeListener implements ChangeListener {

        private int mNumeroMassimoQuadriMultipli;

        public QuadroMultiploChangeListener(int p_numeroMassimoQM) {
            super();
            mNumeroMassimoQuadriMultipli = p_numeroMassimoQM;
        }

        @Override
        public void stateChanged(ChangeEvent changeEvent) {
            try {
                final MultiplePanelTabbedPane multiplePanelTabbedPane = (MultiplePanelTabbedPane) changeEvent.getSource();

                final int selectedIndex = multiplePanelTabbedPane.getSelectedIndex();
                final int tabCount = multiplePanelTabbedPane.getTabCount();

                // The tab at position mNumeroMassimoQuadriMultipli is a placeholder, not a real
                // instance. Selecting it only shows the "maximum reached" message and goes back to
                // the previous tab. With a limit of -1 no index can match, so this branch never
                // runs.
                if (selectedIndex == mNumeroMassimoQuadriMultipli) {
                    // Per impedire la selezione del tab 'fittizio'
                    selezionaQuadroMultiploPrecedente(multiplePanelTabbedPane);
                    visualizzaMessaggioNumeroMassimoQuadriMultipli();
                } else if (selectedIndex == tabCount - 1) {
                    // Cliccare sull'ultimo tab ha lo stesso comportamento di cliccare sul
                    // pulsante Aggiungi quadro.
                    final ButtonedTabComponent buttonedTab = (ButtonedTabComponent) multiplePanelTabbedPane.getTabComponentAt(selectedIndex);
                    buttonedTab.getButton().doClick();
                } else {
                    // Moving between instances is refused while any instance is still entirely
                    // empty. The indices returned start at 0.
                    final int[] indiciTabVuoti = posizione.getIndiciQuadriMultipliAssenti();
                    if (indiciTabVuoti.length > 0) {
                        // Vi sono quadri multipli vuoti
                        // Impedisco il cambio del tab e visualizzo il messaggio di allerta.
                        selezionaQuadroMultiploPrecedente(multiplePanelTabbedPane);

                        visualizzaMessaggioCompilazioneQuadroMultiplo(indiciTabVuoti);
                    } else {
                        // Sono assenti quadri multipli vuoti

                        if (!verificaControlliQM(multiplePanelTabbedPane)) {
                            selezionaQuadroMultiploPrecedente(multiplePanelTabbedPane);
                            return;
                        }

                        // Tutto ok, seleziono il tab richiesto.
                        multiplePanelTabbedPane.setPreviousSelectedIndex(selectedIndex);
                    }
                }
            } catch (final Exception e) {
                MetodiUtili.logEccezioni(e);
                VisualizzatoreEccezione.showErrorMessage(e, MainCtrl.getFinestra(),
                        "Si e' verificata un'eccezione, si prega di contattare l'assistenza", "Eccezione", false);
            }
        }

    }

    /**
     * Verifica i controlli relativi al quadro multiplo corrente e, se necessario, visualizza i
     * relativi messaggi.
     * @param multiplePanelTabbedPane
     *            MultiplePanelTabbedPane che contiene il JPanel con i controlli da verificare.
     * @return true se non sono stati riscontrati errori bloccanti, false altrimenti.
     */
    private boolean verificaControlliQM(final MultiplePanelTabbedPane multiplePanelTabbedPane) {
        // Controllo e warning solo sul quadro precedentemente selezionato (quello che sto lasciando).
        final int previousSelectedIndex = multiplePanelTabbedPane.getPreviousSelectedIndex();

        // An index with no check entry needs no checking and counts as passing. The first instance
        // has no entry added by AfterAddingTabQuadroMultiplo.
        if (posizione.getControlliQM().size() > previousSelectedIndex) {
            // Controllo necessario
            // Controllo e warning solo sul quadro precedentemente selezionato
            final Messaggio messaggio = new Messaggio();

            if (!posizione.eseguiControlloQM(previousSelectedIndex)) {
                arrossaCampi();
                final int tastoPremuto = messaggio.lanciaMessaggio(
                        MainCtrl.getFinestra(),
                        getListaMessErrori("W"));
                // Button 0 here means the user chose to stay and fix the errors, so the change is
                // blocked. Any other button lets the change go ahead despite the blocking errors.
                if (tastoPremuto == 0) {
                    // l'utente clicca su 'continua'
                    return false;
                }
            } else {
                // Warnings are looked at only when the blocking checks pass. They never block:
                // they just show an informational message.
                if (posizione.getWarningQM().size() > previousSelectedIndex) {
                    // controllo del warning
                    if (!posizione.eseguiWarningQuadroQM(previousSelectedIndex)) {
                        final Vector listaMsgWarning = getListaMesWarning("I");
                        messaggio.lanciaMessaggio(MainCtrl.getFinestra(), listaMsgWarning);
                    }
                }
            }
        }
        return true;
    }

    private class ControlloAggiuntaQuadroMultiplo implements PreAddingTab {

        private int mNumeroMassimoQuadriMultipli;

        public ControlloAggiuntaQuadroMultiplo(int p_numeroMassimoQM) {
            this.mNumeroMassimoQuadriMultipli = p_numeroMassimoQM;
        }

        @Override
        public boolean preAddingTab(int addedIndex) throws Exception {
            // The first instance is always allowed, with no limit or emptiness check, so a section
            // that has instances always has at least one.
            if (addedIndex == 0) {
                // E' il primo quadro multiplo, lo faccio aggiungere senza controlli
                return true;
            }

            // -1 indica un numero illimitato di quadri multipli
            if (mNumeroMassimoQuadriMultipli != -1
                    && addedIndex >= mNumeroMassimoQuadriMultipli) {
                visualizzaMessaggioNumeroMassimoQuadriMultipli();
                return false;
            }

            final MultiplePanelTabbedPane multiplePanelTabbedPane = ((PosizionePanel) pannelloAttivo).getFormsTabbedPane()
                    .getMultiplePanelTabbedPane();

            final int[] indiciTabVuoti = posizione.getIndiciQuadriMultipliAssenti();
            if (indiciTabVuoti.length > 0) {
                // Vi sono quadri multipli vuoti
                // Impedisco la creazione del nuovo tab e visualizzo il messaggio di allerta.
                selezionaQuadroMultiploPrecedente(multiplePanelTabbedPane);

                visualizzaMessaggioCompilazioneQuadroMultiplo(indiciTabVuoti);
                return false;
            }
            // Sono assenti quadri multipli vuoti

            // Controllo e warning solo sul quadro precedentemente selezionato (quello che sto
            // lasciando).

            if (!verificaControlliQM(multiplePanelTabbedPane)) {
                selezionaQuadroMultiploPrecedente(multiplePanelTabbedPane);

                return false;
            }

            // Tutto ok, seleziono il tab richiesto.
            return true;
        }

    }

    private class AfterAddingTabQuadroMultiplo implements AfterAddingTab {

        @Override
        public void afterAddingTab(int addedIndex) throws ControlloFormaleException, Exception {
            // The field that counts instances is kept in the model as a string and must always
            // hold an integer. parseInt throws on an empty or non-numeric value, and the add then
            // fails with an exception.
            final String codiceCampoNumeroQM = posizione.getCodiceNumeroQM();
            final GericoModel gmNumeroQM = posizione.getCampo(codiceCampoNumeroQM);

            final String szPrecedentemente = gmNumeroQM.getValue();
            final int precedentemente = Integer.parseInt(szPrecedentemente);

            // Incremento il contatore dei quadri multipli
            gmNumeroQM.setValue(String.valueOf(precedentemente + 1));

            // A check entry is built for every instance except the first, using the count from
            // before the add. For example, adding the third tab (index 2) with a count of 2 builds
            // the check for position 2.
            if (addedIndex != 0) {
                // Eccetto nel primo quadro multiplo
                posizione.costruisciControlloQM(precedentemente);
            }
        }

    }

    private class AfterRemovingTabQuadroMultiplo implements AfterRemovingTab {

        @Override
        public void afterRemovingTab(int removedIndex) throws ControlloFormaleException {
            // Every field of the removed instance is reset to its default before the counter goes
            // down, so the saved data keeps no values from the removed instance.
            final Vector modelsQM = posizione.getQuadroMultiplo(removedIndex, 0);
            for (int index = 0; index < modelsQM.size(); index++) {
                final GericoModel gm = (GericoModel) modelsQM.get(index);
                gm.setDefaultValue();
            }

            final String codiceCampoNumeroQM = posizione.getCodiceNumeroQM();
            final GericoModel gmNumeroQM = posizione.getCampo(codiceCampoNumeroQM);

            final String szPrecedentemente = gmNumeroQM.getValue();
            final int precedentemente = Integer.parseInt(szPrecedentemente);

            // Decremento il contatore dei quadri multipli
            gmNumeroQM.setValue(String.valueOf(precedentemente - 1));

            // After removing any instance but the first, the last check entry is dropped, whatever
            // the removed index was. The list is then one shorter, matching the counter.
            if (removedIndex != 0) {
                // Eccetto nel primo quadro multiplo
                final int sizeControlliQM = posizione.getControlliQM().size();
                if (sizeControlliQM > 0) {
                    posizione.getControlliQM().removeElementAt(sizeControlliQM - 1);
                }
                final int sizeWarningQM = posizione.getWarningQM().size();
                // The warning list is shortened only while it has more than one entry, so at least
                // one warning entry always stays. The check list, by contrast, can become empty.
                if (sizeWarningQM > 1) {
                    posizione.getWarningQM().removeElementAt(sizeWarningQM - 1);
                }
            }

        }

    }

    public PosizioneCtrl(MainCtrl p_gf) {
        super(p_gf);
        this.p_gf = p_gf;
    }

    private void initSynch() {
        new Sincronizzatore(posizione.getCampi());
    }

    private void initOsservatore() {
        osservatoreCampi = new OsservatoreCampi(posizione.getCampi());
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        super.actionPerformed(evt);
        final String actionCommand = evt.getActionCommand().toString();
        final LettoreRisorse lettoreRisorse = new LettoreRisorse();
        if (actionCommand.equals("Chiudi")) {
            try {
                chiudi();
            } catch (final Exception e) {
                MetodiUtili.logEccezioni(e);
                VisualizzatoreEccezione.showErrorMessage(e,
                        MainCtrl.getFinestra(),
                        "Si e' verificata un'eccezione, si prega di contattare l'assistenza", "Eccezione", true);
            }
        } else if (actionCommand.equals("Salva")) {
            try {
                salvaDocumento();
            } catch (final Exception e) {
                MetodiUtili.logEccezioni(e);
                VisualizzatoreEccezione.showErrorMessage(e,
                        MainCtrl.getFinestra(),
                        "Si e' verificata un'eccezione, si prega di contattare l'assistenza", "Eccezione", false);
            }
        } else if (actionCommand.equals("SalvaAnno2017")) {
            try {
                salvaGericoAnnoAttuale();
            } catch (final Exception e) {
                MetodiUtili.logEccezioni(e);
                VisualizzatoreEccezione.showErrorMessage(e,
                        MainCtrl.getFinestra(),
                        "Si e' verificata un'eccezione, si prega di contattare l'assistenza", "Eccezione", false);
            }
        } else if (actionCommand.equals("Stampa")) {
            try {
                stampa();
            } catch (final Exception e) {
                MetodiUtili.logEccezioni(e);
                VisualizzatoreEccezione.showErrorMessage(e,
                        MainCtrl.getFinestra(),
                        "Si e' verificata un'eccezione, si prega di contattare l'assistenza", "Eccezione", false);
            }
        } else if (actionCommand.equals("ApplicaStudio")) {
            try {
                applicaStudio();
            } catch (final Exception e) {
                // The cursor is reset here because applicaStudio sets it to wait and an exception
                // would otherwise leave it that way.
                MetodiUtili.cambiaCursore(Cursor.DEFAULT_CURSOR,
                        MainCtrl.getFinestra());
                MetodiUtili.logEccezioni(e);
                VisualizzatoreEccezione.showErrorMessage(e,
                        MainCtrl.getFinestra(),
                        "Si e' verificata un'eccezione, si prega di contattare l'assistenza", "Eccezione", false);
            }
        } else if (actionCommand.startsWith("AttestazioneNonAdeguamento")) {
            final JCheckBox cb = (JCheckBox) evt.getSource();
            try {
                impostaValoriPannelloAttestazioneNonAdeguamento(cb.isSelected());
            } catch (final Exception e) {
                MetodiUtili.logEccezioni(e);
                VisualizzatoreEccezione.showErrorMessage(e,
                        MainCtrl.getFinestra(),
                        "Si e' verificata un'eccezione, si prega di contattare l'assistenza", "Eccezione", false);
            }
        } else if (actionCommand.startsWith("RicalcolaIndicatore_")) {
            // The indicator code is whatever follows the last underscore. For "Ricalcola_ABC" the
            // code is "ABC".
            final String codiceIndicatore = actionCommand.substring(actionCommand.lastIndexOf("_") + 1);
            try {
                apriPannelloRicalcoloIndicatore(codiceIndicatore);
            } catch (final Exception e) {
                MetodiUtili.logEccezioni(e);
                VisualizzatoreEccezione.showErrorMessage(e,
                        MainCtrl.getFinestra(),
                        "Si e' verificata un'eccezione, si prega di contattare l'assistenza", "Eccezione", false);
            }
        } else if (actionCommand.startsWith("ChiudiRicalcolo_")) {
            final String codiceIndicatore = actionCommand.substring(actionCommand.lastIndexOf("_") + 1);
            try {
                chiudiPannelloRicalcoloIndicatore(codiceIndicatore);
            } catch (final Exception e) {
                MetodiUtili.logEccezioni(e);
                VisualizzatoreEccezione.showErrorMessage(e,
                        MainCtrl.getFinestra(),
                        "Si e' verificata un'eccezione, si prega di contattare l'assistenza", "Eccezione", false);
            }
        } else if (actionCommand.startsWith("Ricalcola_")) {
            final String codiceIndicatore = actionCommand.substring(actionCommand.lastIndexOf("_") + 1);
            try {
                // "2" and "1" are the codes the flag fields store for "Ricalcola" and "Non
                // applico".
                ricalcolaStudio(codiceIndicatore, "2");
            } catch (final Exception e) {
                MetodiUtili.logEccezioni(e);
                VisualizzatoreEccezione.showErrorMessage(e,
                        MainCtrl.getFinestra(),
                        "Si e' verificata un'eccezione, si prega di contattare l'assistenza", "Eccezione", false);
            }
        } else if (actionCommand.startsWith("NonApplico_")) {
            final String codiceIndicatore = actionCommand.substring(actionCommand.lastIndexOf("_") + 1);
            try {
                ricalcolaStudio(codiceIndicatore, "1");
            } catch (final Exception e) {
                MetodiUtili.logEccezioni(e);
                VisualizzatoreEccezione.showErrorMessage(e,
                        MainCtrl.getFinestra(),
                        "Si e' verificata un'eccezione, si prega di contattare l'assistenza", "Eccezione", false);
            }
        } else if (actionCommand.startsWith("RipristinaDatiDichiarati_")) {
            final String codiceIndicatore = actionCommand.substring(actionCommand.lastIndexOf("_") + 1);
            try {
                ripristinaDatiDichiarati(codiceIndicatore);
            } catch (final Exception e) {
                MetodiUtili.logEccezioni(e);
                VisualizzatoreEccezione.showErrorMessage(e,
                        MainCtrl.getFinestra(),
                        "Si e' verificata un'eccezione, si prega di contattare l'assistenza", "Eccezione", false);
            }
        } else if (actionCommand.equals("CalcoloRiduzioni")) {
            try {
                applicaRiduzioni();
            } catch (final Exception e) {
                MetodiUtili.logEccezioni(e);
                VisualizzatoreEccezione.showErrorMessage(e,
                        MainCtrl.getFinestra(),
                        "Si e' verificata un'eccezione, si prega di contattare l'assistenza", "Eccezione", false);
            }
        } else if (actionCommand.equals("Istruzioni")) {
            final String path = SystemPath.GERICO_GUIDA + "generale" + SystemPath.FILE_SEPARATOR + "istruzioni.htm";
            if (lettoreRisorse.fileEsistenteSuDisco(path)) {
                try {
                    MetodiUtili.exec(path);
                } catch (final IOException e) {
                    MetodiUtili.logEccezioni(e);
                    VisualizzatoreEccezione.showErrorMessage(e,
                            MainCtrl.getFinestra(),
                            "Si e' verificata un'eccezione, si prega di contattare l'assistenza", "Eccezione", false);
                }
            } else {
                assenzaFileGuida();
            }
        } else if (actionCommand.equals("Cluster")) {
            // The guide path uses the study code in lower case. For "Indici" and "Normalita" the
            // whole relative path, file name included, is in lower case.
            final String path = SystemPath.GERICO_GUIDA + posizione.getChiave().getCodiceStudio().toLowerCase()
                    + SystemPath.FILE_SEPARATOR + "cluster.htm";
            if (lettoreRisorse.fileEsistenteSuDisco(path)) {
                try {
                    MetodiUtili.exec(path);
                } catch (final IOException e) {
                    MetodiUtili.logEccezioni(e);
                    VisualizzatoreEccezione.showErrorMessage(e,
                            MainCtrl.getFinestra(),
                            "Si e' verificata un'eccezione, si prega di contattare l'assistenza", "Eccezione", false);
                }
            } else {
                assenzaFileGuida();
            }
        } else if (actionCommand.equals("Territorialita")) {
            final String path = SystemPath.GERICO_GUIDA + posizione.getChiave().getCodiceStudio().toLowerCase()
                    + SystemPath.FILE_SEPARATOR + "territor.htm";
            if (lettoreRisorse.fileEsistenteSuDisco(path)) {
                try {
                    MetodiUtili.exec(path);
                } catch (final IOException e) {
                    MetodiUtili.logEccezioni(e);
                    VisualizzatoreEccezione.showErrorMessage(e,
                            MainCtrl.getFinestra(),
                            "Si e' verificata un'eccezione, si prega di contattare l'assistenza", "Eccezione", false);
                }
            } else {
                // When the territorial guide is missing, an error is shown instead of the generic
                // missing-guide message.
                lanciaMessaggio("E", E_TERRITOR_ASSENTE);
            }
        } else if (actionCommand.equals("Indici")) {
            final String path = SystemPath.GERICO_GUIDA
                    + (posizione.getChiave().getCodiceStudio() + SystemPath.FILE_SEPARATOR + "indici.htm")
                            .toLowerCase();
            if (lettoreRisorse.fileEsistenteSuDisco(path)) {
                try {
                    MetodiUtili.exec(path);
                } catch (final IOException e) {
                    MetodiUtili.logEccezioni(e);
                    VisualizzatoreEccezione.showErrorMessage(e,
                            MainCtrl.getFinestra(),
                            "Si e' verificata un'eccezione, si prega di contattare l'assistenza", "Eccezione", false);
                }
            } else {
                assenzaFileGuida();
            }
        } else if (actionCommand.equals("Normalita")) {
            final String path = SystemPath.GERICO_GUIDA
                    + (posizione.getChiave().getCodiceStudio() + SystemPath.FILE_SEPARATOR + "indici_ne.htm")
                            .toLowerCase();
            if (lettoreRisorse.fileEsistenteSuDisco(path)) {
                try {
                    MetodiUtili.exec(path);
                } catch (final IOException e) {
                    MetodiUtili.logEccezioni(e);
                    VisualizzatoreEccezione.showErrorMessage(e,
                            MainCtrl.getFinestra(),
                            "Si e' verificata un'eccezione, si prega di contattare l'assistenza", "Eccezione", false);
                }
            } else {
                assenzaFileGuida();
            }
        } else if (actionCommand.equals("VOCE_NON_EVINDENZIARE_CAMPI_CALCOLO")) {
            // Evidenziazioni

            mEvidenziatoreCampi.togliEvidenziazione(mMappaComponentiView);
        } else if (actionCommand.equals("VOCE_EVINDENZIA_CAMPI_CONGRUITA")) {
            // Evidenzio i campi della congruità
            mEvidenziatoreCampi.evidenzia(mMappaComponentiView, ArgomentoDaEvidenziare.DISCRIMINANTE,
                    ArgomentoDaEvidenziare.REGRESSIONE);
        } else if (actionCommand.equals("VOCE_EVINDENZIA_CAMPI_COERENZA")) {
            // Evidenzio i campi della coerenza
            mEvidenziatoreCampi.evidenzia(mMappaComponentiView, ArgomentoDaEvidenziare.COERENZA,
                    ArgomentoDaEvidenziare.NORMALITA);
        }
    }

    // visualizza un messaggio quando il file guida non è presente.
    private void assenzaFileGuida() {
        final Messaggio m = new Messaggio();
        final Vector<String> v = new Vector<String>();
        v.addElement("I");
        v.addElement("Componente non presente. Installare la guida operativa.");
        m.lanciaMessaggio(MainCtrl.getFinestra(), v);
    }

    /**
     * Recupera il tipo di reddito e il modello della dichiarazione dalla base dati e ne verifica la
     * correttezza impostandoli sull'oggetto chiaveStudio.
     * @param chiaveStudio
     *            Chiave dello studio per il quale si vuole recuperare il tipo di reddito e il
     *            modello dichiarazione.
     * @return un'istanza della chiave con i dati arricchiti se i dati sono corretti, null
     *         altrimenti.
     */
    private ChiaveStudio aggiornaTipoRedditoEModelloDichiarazione(final ChiaveStudio chiaveStudio) {
        // The income type and the declaration model are read from the local database. The values
        // accepted are 0 to 2 for the income type and 1 to 10 for the model. Any other value shows
        // an error and returns null.
        final PosizioneSet posizioneSet = new PosizioneSet();

        // Aggiorno la tipologia reddito
        final Map<String, String> valori = posizioneSet.getValori(chiaveStudio, new String[] { "TipRedd",
                "ModelloDichiarazione" });
        if (valori == null) {
            lanciaErrore(posizioneSet.getMessaggioErrore());
            return null;
        }

        String szTipoReddito = valori.get("TipRedd");
        // A missing income type is treated as 0. A missing declaration model is an error and has
        // no default.
        if (szTipoReddito == null) {
            // default
            szTipoReddito = "0";
        }

        // parseInt throws on a non-numeric value, so a corrupt value ends in an exception rather
        // than in the error message.
        final int tipoReddito = Integer.parseInt(szTipoReddito);
        if (tipoReddito >= 0 && tipoReddito <= 2) {
            chiaveStudio.setTipoReddito(tipoReddito);
        } else {
            // Valore non valido.
            posizioneSet.getMessaggioErrore().add("E");
            posizioneSet.getMessaggioErrore().add("Valore non ammesso per il tipo reddito");

            lanciaErrore(posizioneSet.getMessaggioErrore());

            return null;
        }

        final String szModelloDichiarazione = valori.get("ModelloDichiarazione");
        if (szModelloDichiarazione == null) {
            posizioneSet.getMessaggioErrore().add("E");
            posizioneSet.getMessaggioErrore().add("Valore non presente per il modello dichiarazione");

            lanciaErrore(posizioneSet.getMessaggioErrore());

            return null;
        }

        // When saved, the model is kept as the original text, not as the parsed number.
        // createPosizioneEGrafica later subtracts 1 from it to index MODELLI_DICHIARAZIONE, so a
        // value of 0 would give index -1.
        final int modelloDichiarazione = Integer.parseInt(szModelloDichiarazione);
        if (modelloDichiarazione >= 1
                && modelloDichiarazione <= 10) {
            chiaveStudio.setModelloDic(valori.get("ModelloDichiarazione"));
        } else {
            // Valore non valido.
            posizioneSet.getMessaggioErrore().add("E");
            posizioneSet.getMessaggioErrore().add("Valore non ammesso per il modello dichiarazione");

            lanciaErrore(posizioneSet.getMessaggioErrore());

            return null;
        }

        return chiaveStudio;
    }

    /**
     * Mette a nero i campi che hanno modificato il colore.
     */
    private void annerisceCampi() {
        JComponent componente = null;
        final Iterator<String> keysIterator = mMappaComponentiView.keySet().iterator();
        while (keysIterator.hasNext()) {
            final String key = keysIterator.next();
            componente = mMappaComponentiView.get(key);
            if (componente instanceof GericoViewComponent) {
                ((GericoViewComponent) componente).hideErrors();
            }
        }
    }

    /**
     * Mette a nero tutti i campi presenti in panel.
     * 
     * @param panel
     *            Panel da trattare.
     */
    private void annerisceCampi(final JComponent panel) {
        for (final Component componente : panel.getComponents()) {
            if (componente instanceof GericoViewComponent) {
                ((GericoViewComponent) componente).hideErrors();
                continue;
            }
            if (componente instanceof Panel) {
                annerisceCampi((Panel) componente);
                continue;
            }
            if (componente instanceof ScrollPane) {
                annerisceCampi((Panel) ((ScrollPane) componente).getViewport().getView());
                continue;
            }
            if (componente instanceof TabbedPane) {
                final TabbedPane tabbedPane = (TabbedPane) componente;
                for (int tabIndex = 0; tabIndex < tabbedPane.getTabCount(); tabIndex++) {
                    final Component tabComponent = tabbedPane.getComponentAt(tabIndex);
                    if (tabComponent instanceof Panel) {
                        annerisceCampi((Panel) tabComponent);
                    }
                }
            }
        }
    }

    /**
     * mostra la videata con la tabella riduzioni.
     */
    private void applicaRiduzioni() {
        // The other controller reads this list by position: the command, the position, the table
        // and this controller, in that order.
        final Vector<Object> vec = new Vector<Object>();
        vec.addElement("CalcoloRiduzioni");
        vec.addElement(posizione);

        // The reduction table is created once, with 1000 rows and 4 columns, and reused each time.
        // Values entered in an earlier run stay in it for as long as this controller lives.
        if (datiTabella == null) {
            datiTabella = new String[1000][4];
        }

        vec.addElement(datiTabella);
        vec.addElement(this);

        owner.aggiungiController(vec);
    }

    /**
     * Applica lo studio.
     * 
     * @throws Exception
     */
    private void applicaStudio() throws Exception {
        // The study is applied only after checking for empty instances and passing the formal
        // checks. Warnings are shown but do not stop the calculation.
        if (!controllaQMAssentiConMessaggio()) {
            return;
        }

        if (posizione.eseguiControlliDocumento()) {
            // Il controllo e warning ci sono sempre

            if (!posizione.eseguiWarningDocumento()) {
                final Vector m = getListaMesWarning("I");
                final Messaggio messaggio = new Messaggio();
                messaggio.lanciaMessaggio(MainCtrl.getFinestra(), m);
            }

            // Error highlights from earlier checks are cleared before the result is shown, because
            // the checks have now passed.
            annerisceCampi();
            // l'esito viene sempre mostrato
            MetodiUtili.cambiaCursore(Cursor.WAIT_CURSOR, MainCtrl.getFinestra());
            final Calcolo calcolo = posizione.calcola();
            // The result controller reads its input by position: 0 is the command name, 1 the
            // calculation, 2 the fields.
            final Vector app = new Vector();

            app.addElement("Esito");

            app.addElement(calcolo);
            app.addElement(posizione.getCampi());
            esitoVisualizzato = true;
            owner.aggiungiController(app);
            MetodiUtili.cambiaCursore(Cursor.DEFAULT_CURSOR, MainCtrl.getFinestra());
        } else {
            // When the checks fail, no calculation is made. The calculation area is formatted and
            // the blocking errors are listed.
            posizione.formattaAreaCalcolo();
            final Messaggio messaggio = new Messaggio();
            final Vector messaggioFinale = getListaMessErrori("C");
            messaggio.lanciaMessaggio(MainCtrl.getFinestra(), messaggioFinale);
        }
    }

    /**
     * apre il frame frmApriEliminaPosizione.
     */
    private boolean apri() {
        MetodiUtili.cambiaCursore(Cursor.WAIT_CURSOR, MainCtrl.getFinestra());
        final FrmApriEliminaPosizione frm = new FrmApriEliminaPosizione(owner, this);
        pannelloAttivo = frm.visualizzaApri();

        MetodiUtili.cambiaCursore(Cursor.DEFAULT_CURSOR, MainCtrl.getFinestra());
        if (pannelloAttivo == null) {
            return false;
        }
        return true;
    }

    /**
     * Arrossa i campi.
     */
    private void arrossaCampi() {
        String codiceModel = null;
        GericoViewComponent gw = null;
        final List<String> listaCampi = posizione.getManagerAnomalie().getListaCampiControllati(
                TipologieControlli.CONTROLLO_BLOCCANTE);
        for (int i = 0; i < listaCampi.size(); i++) {
            codiceModel = listaCampi.get(i);
            // Ricavo il campo errato e ne mostro l'errore
            gw = (GericoViewComponent) mMappaComponentiView.get(codiceModel);
            if (gw != null) {
                gw.showErrors();
            }
        }
    }

    /**
     * Azzera i valori monetari.
     */
    private void azzeraCampiValuta() {
        final Iterator<GericoModel> modelIterator = posizione.getCampi().values().iterator();
        while (modelIterator.hasNext()) {
            final GericoModel gm = modelIterator.next();
            if (gm instanceof ValutaNumericModel) {
                gm.setDefaultValue();
            }
        }
    }

    private boolean cancellaQM() {
        return cancellaQM("Sei sicuro di voler cancellare il quadro selezionato?");
    }

    private boolean cancellaQM(String msg) {
        return false;
    }

    public void changedUpdate(ChangeEvent ce) {
        rimuoviAscoltoModel();
    }

    /**
     * Chiude la posizione.
     * 
     * @throws ControlloFormaleException
     * @throws Exception
     */
    private void chiudi() throws ControlloFormaleException, Exception {
        // menuVuoto is true while no position is open, on the first screen, so closing needs no
        // confirmation. The "fase2" filter sets it to false.
        if (menuVuoto) {
            // menu iniziale => esce immediatamente
            chiusuraDiBase();
        } else {
            final int rispostaMessaggio = lanciaMessaggio("Q", CHIUDI_POSIZIONE);
            // 0 is the confirmation button. Any other answer leaves the position open.
            if (rispostaMessaggio == 0) {
                // l'utente ha confermato la chiusura
                if (!documentoSalvato) {
                    // Answer 0 saves and closes, answer 1 closes without saving. Any other answer,
                    // such as closing the dialog, does nothing and leaves the position open.
                    switch (lanciaMessaggio("Q", SALVA_POSIZIONE)) {
                        case 0:
                            // Si
                            // salva
                            salvaAlChiudi();

                            break;

                        case 1:
                            // No
                            // Chiude senza salvare
                            visualizzaEsitoSalvato();

                            break;

                        default:
                            break;
                    }
                } else if (documentoSalvato && !esitoVisualizzato) {
                    visualizzaEsito();
                } else if (documentoSalvato && esitoVisualizzato) {
                    // nessuna modifica ed esito già visualizzato: chiude
                    chiusuraDiBase();
                }
            }
        }
    }

    /**
     * libera la base informativa locale da eventuali lock presenti e da eventuali situazioni di
     * recovery, rimuove il pannello attivo e ripristina la barra di stato.
     */
    private void chiusuraDiBase() {

        // Closing releases the local database lock and the recovery data before removing the
        // panel. Leaving them would keep the position locked or make it offer recovery on the next
        // start.
        final MacchinaSet macchinaSet = new MacchinaSet();
        macchinaSet.chiudiOperazione();
        rimuoviRecovery();
        owner.rimuoviPannello();
        MainCtrl.getFinestra()
                .settaStatusBar(" ", IConstGraphics.STATUSBAR_FG_COLOR);
        MetodiUtili.cambiaCursore(Cursor.DEFAULT_CURSOR, MainCtrl.getFinestra());
        settaMenuBarImporto("");
        MainCtrl.getFinestra().getPanelCaratteri().setVisible(false);
        MainCtrl.getFinestra().getRadioButtonCaratteriNormali().removeActionListener(caratteriActionListener);
        MainCtrl.getFinestra().getRadioButtonCaratteriMedi().removeActionListener(caratteriActionListener);
        MainCtrl.getFinestra().getRadioButtonCaratteriGrandi().removeActionListener(caratteriActionListener);
    }

    private Vector cleanVecView(Vector oldVecView) {
        final String codiceStudio = posizione.getChiave().getCodiceStudio();

        // In studies with two accounting sections, the section that does not match the income type
        // is removed. Income type 1 removes the professional one, 2 removes the other. Only the
        // first match is removed, and the same list is returned.
        if (CodiciStudio.CodiciStudioService.hasDoppioQuadroContabile(codiceStudio)) {
            final int tipoReddito = posizione.getChiave().getTipoReddito();

            for (int indice = 0; indice < oldVecView.size(); indice++) {
                final String[] specPannello = (String[]) oldVecView.elementAt(indice);

                final String pathPannello = specPannello[1];

                if (tipoReddito == 1
                        && pathPannello.endsWith("elementicontabiliprof")) {
                    // Rimuovo il quadro contabile professionale
                    oldVecView.remove(indice);
                    return oldVecView;
                }

                if (tipoReddito == 2
                        && pathPannello.endsWith("elementicontabili")) {
                    // Rimuovo il quadro contabile
                    oldVecView.remove(indice);
                    return oldVecView;
                }
            }
        }
        return oldVecView;
    }

    public static boolean controllaNoStudi(String codiceStudio) {
        // A study listed in grcnofile.txt gives false. Callers then allow only year 2017.
        final Vector v_grcnofile = MetodiUtili.leggiFile("/zallavo/IDTE/studi2017/risorse/dati/grcnofile.txt");
        if (v_grcnofile.contains(codiceStudio)) {
            return false;
        } else {
            return true;
        }
    }

    public boolean controlloFlagEliminato(final ChiaveStudio chiaveStudio) {
        final PosizioneSet posizioneSet = new PosizioneSet();
        final String flagEliminato = posizioneSet.getDocumento(chiaveStudio).getFlagEliminato();
        // The flag must not be null: equals is called on it, and only "1" means deleted.
        if (flagEliminato.equals("1")) {
            return true;
        } else {
            return false;
        }
    }

    // la posizione è stata trasferita ?
    public boolean controlloFlagTrasferito(final ChiaveStudio chiaveStudio) {
        final PosizioneSet posizioneSet = new PosizioneSet();
        final String flagTrasferito = posizioneSet.getDocumento(chiaveStudio).getFlagTrasferito();
        if (flagTrasferito.equals("1")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Effettua il controllo per vedere se l'utente può aprire il file macchine.
     * 
     * @return true se l'utente può accedere al file macchine.
     */
    private boolean controlloOperazione() {
        final MacchinaSet macchinaSet = new MacchinaSet();
        final Messaggio messaggio = new Messaggio();
        // 1 is the operation code also used in registraUtente. Its meaning is defined in
        // MacchinaSet.
        if (!macchinaSet.operazioneFileMacchine(1, null)) {
            messaggio.lanciaMessaggio(MainCtrl.getFinestra(),
                    macchinaSet.getMessaggiErrore());
            return false;
        }
        return true;
    }

    private void creaRecovery() {
        if (recovery == null) {
            // The recovery object is created on first use with no existing data. Each later call
            // writes over it with the current data.
            recovery = new RecoverySet(posizione.getChiave());
            recovery.setEsistenzaRecovery(false);
        }
        recovery.scriviRecovery(posizione.getStudioDaSalvare());
    }

    /**
     * Apre la posizione selezionata dagli elenchi.
     * @param filtro
     *            Filtro da utilizzare nella selezione della posizione.
     * @return true se l'operazione va a buon fine, false altrimenti.
     * @throws Exception
     */
    private boolean elenchi(Vector filtro) throws Exception {
        MetodiUtili.cambiaCursore(Cursor.WAIT_CURSOR, MainCtrl.getFinestra());

        // The second element of the filter must be exactly a ChiaveStudio (subclasses do not
        // count). Otherwise the method returns false.
        if (filtro.elementAt(1).getClass() != ChiaveStudio.class) {
            MetodiUtili.cambiaCursore(Cursor.DEFAULT_CURSOR, MainCtrl.getFinestra());
            return false;
        }

        ChiaveStudio chiaveStudio = (ChiaveStudio) filtro.elementAt(1);

        // A position marked as deleted is never opened.
        if (controlloFlagEliminato(chiaveStudio)) {
            MetodiUtili.cambiaCursore(Cursor.DEFAULT_CURSOR, MainCtrl.getFinestra());
            lanciaMessaggio("I", "La posizione è stata eliminata");
            return false;
        }

        // A study that appears in grcnofile.txt can be opened only with model year 2017.
        if (!controllaNoStudi(chiaveStudio.getCodiceStudio())
                && !(chiaveStudio.getAnno() == 2017)) {
            MetodiUtili.cambiaCursore(Cursor.DEFAULT_CURSOR, MainCtrl.getFinestra());
            lanciaMessaggio("I", "La posizione non può essere aperta con anno modello 2017");
            return false;
        }

        if (controlloFlagTrasferito(chiaveStudio)) {
            MetodiUtili.cambiaCursore(Cursor.DEFAULT_CURSOR, MainCtrl.getFinestra());
            // Answer 1 is "No", which cancels. Any other answer goes on with the position even
            // though it has been transferred.
            if (lanciaMessaggio("Q", "La posizione è stata trasferita. Si vuole procedere con l'operazione?") == 1) {
                return false;
            } else {
                MetodiUtili.cambiaCursore(Cursor.WAIT_CURSOR, MainCtrl.getFinestra());
            }
        }

        // The key has its income type and declaration model filled in from the database before the
        // view is built, because the view depends on the income type.
        chiaveStudio = aggiornaTipoRedditoEModelloDichiarazione(chiaveStudio);
        if (chiaveStudio == null) {
            // I messaggi di errore sono già stati visualizzati dal precedente
            // metodo
            MetodiUtili.cambiaCursore(Cursor.DEFAULT_CURSOR, MainCtrl.getFinestra());
            return false;
        }

        StudioService studioService = creaPosizioneEGrafica(chiaveStudio);

        // The graphics and the position are already created at this point. If opening fails the
        // method returns false and leaves them in place.
        if (!posizione.apriPosizione(chiaveStudio)) {
            MetodiUtili.cambiaCursore(Cursor.DEFAULT_CURSOR, MainCtrl.getFinestra());
            return false;
        }

        posizione.valorizzaBean(posizione.getChiave());

        // The multiple-section tabs are created before model and view are linked, so the
        // components of every instance are in the view map when associaModelView runs.
        final int numeroQM = posizione.getNumeroQuadriMultipli();
        if (numeroQM > 0) {
            // Valorizzo i tab dei quadri multipli in base al numero dei quadri da
            // visualizzare.
            final PosizionePanel posizionePanel = (PosizionePanel) pannelloAttivo;
            posizionePanel.apriQuadriMultipli(numeroQM);
        }

        associaModelView(posizione.getCampi(), mMappaComponentiView);

        // Iscrive l'ascolto del model per la modifica dei documenti.
        iscriviAscoltoModel();

        // Blocking errors are highlighted on opening so the user sees at once which fields need
        // fixing. Opening is not blocked by them.
        if (!posizione.eseguiControlliDocumento()) {
            arrossaCampi();
        }

        final ManagerFiltri managerFiltri = new ManagerFiltri();
        managerFiltri.filtra(TipologieFiltri.FILTRO_AZZERA_CAMPI_CRISI,
                new Object[] { posizione, studioService.getModello() });

        initSynch();

        initOsservatore();

        initEvidenziatoreCampi();

        MainCtrl.getFinestra().settaStatusBar(
                settaStringaStatusBar(6), IConstGraphics.STATUSBAR_FG_COLOR);
        settaMenuBarImporto(getValutaImporti());
        MetodiUtili.cambiaCursore(Cursor.DEFAULT_CURSOR, MainCtrl.getFinestra());
        return true;
    }

    /**
     * apre il frame frmApriEliminaPosizione.
     * @return true se il pannello è stato visualizzato, false altrimenti.
     */
    private boolean elimina() {
        MetodiUtili.cambiaCursore(Cursor.WAIT_CURSOR, MainCtrl.getFinestra());
        final FrmApriEliminaPosizione frm = new FrmApriEliminaPosizione(owner, this);
        pannelloAttivo = frm.visualizzaElimina();

        MetodiUtili.cambiaCursore(Cursor.DEFAULT_CURSOR, MainCtrl.getFinestra());
        if (pannelloAttivo == null) {
            return false;
        }
        return true;
    }

    public boolean eliminaPosizione(FrmSceltaPosizione frmScelta) {

        MainCtrl.getFinestra().settaStatusBar(
                settaStringaStatusBar(5),
                IConstGraphics.STATUSBAR_FG_COLOR);

        final PosizioneSet posizioneSet = new PosizioneSet();

        // The method always returns false, whether the deletion worked or not, so the caller does
        // not treat it as an opened position.
        if (!posizioneSet.eliminaStudio(frmScelta.getChiaveSelezionata())) {
            final Messaggio mess = new Messaggio();
            mess.lanciaMessaggio(MainCtrl.getFinestra(),
                    posizioneSet.getMessaggioErrore());
        }
        MainCtrl.getFinestra().settaStatusBar(" ",
                IConstGraphics.STATUSBAR_FG_COLOR);
        final MacchinaSet macchinaSet = new MacchinaSet();
        macchinaSet.chiudiOperazione();
        MetodiUtili.cambiaCursore(Cursor.DEFAULT_CURSOR, MainCtrl.getFinestra());
        return false;
    }

    /**
     * apre il frame trasferimento posizione.
     * @return true se il pannello è stato visualizzato, false altrimenti.
     */
    private boolean trasferimento() {
        MetodiUtili.cambiaCursore(Cursor.WAIT_CURSOR, MainCtrl.getFinestra());
        final FrmApriEliminaPosizione frm = new FrmApriEliminaPosizione(owner, this);
        pannelloAttivo = frm.visualizzaTrasferisci();
        MetodiUtili.cambiaCursore(Cursor.DEFAULT_CURSOR, MainCtrl.getFinestra());
        if (pannelloAttivo == null) {
            return false;
        }
        return true;
    }

    public boolean trasferimentoPosizione(FrmSceltaPosizione frmScelta) {
        MainCtrl.getFinestra().settaStatusBar(
                settaStringaStatusBar(5),
                IConstGraphics.STATUSBAR_FG_COLOR);
        final PosizioneSet posizioneSet = new PosizioneSet();
        // The transfer is done for one key only, wrapped in an array. The return value is always
        // false, as in eliminaPosizione.
        if (!posizioneSet.trasferimento(new ChiaveStudio[] { frmScelta.getChiaveSelezionata() })) {
            final Messaggio mess = new Messaggio();
            mess.lanciaMessaggio(MainCtrl.getFinestra(),
                    posizioneSet.getMessaggioErrore());
        }
        MainCtrl.getFinestra().settaStatusBar(" ",
                IConstGraphics.STATUSBAR_FG_COLOR);
        final MacchinaSet macchinaSet = new MacchinaSet();
        macchinaSet.chiudiOperazione();
        MetodiUtili.cambiaCursore(Cursor.DEFAULT_CURSOR, MainCtrl.getFinestra());
        return false;
    }

    /**
     * esegue operazioni per il salvataggio del documento di posizione.
     * @throws Exception
     */
    private String eseguiSalvaDocumento() throws Exception {
        // Saving stops with an empty result when an instance of a multiple section has not been
        // filled in. The caller checks for the empty string and then shows no progress dialog.
        if (!controllaQMAssentiConMessaggio()) {
            // Salvataggio non eseguito (quadro multiplo non compilato).
            return "";
        }

        String esito = "";
        // The position is saved whether the formal checks pass or not. When they fail, only the
        // calculation area is formatted and no calculation is made.
        if (posizione.eseguiControlliDocumento()) {
            // controlli formali superati: se il calcolo è attivo, calcolo
            final String calcoloAttivo = ApplicationContext.getProprieta("zallavo.IDTE.studi.gerico.nomeproprieta.calcoloattivo");
            if (calcoloAttivo != null && calcoloAttivo.equals("zallavo.IDTE.studi.gerico.nomeproprieta.attiva.true")) {
                posizione.calcola();
            }

            // After a save whose checks passed, the result counts as not yet shown. Closing then
            // takes the visualizzaEsito branch.
            esitoVisualizzato = false;
            esito = "Salvataggio in corso...";
        } else {
            posizione.formattaAreaCalcolo();
            esito = "Salvataggio in corso...";
        }
        posizione.salva();

        // il salvataggio viene fatto indipendentemente dal successo o insuccesso relativo ai controlli
        iscriviAscoltoModel(); // Aggiunge il listener ai vari componenti.
        // After a good save the recovery copy is no longer needed and is deleted.
        rimuoviRecovery();
        return esito;
    }

    /**
     * Esegue il salvataggio della posizione per il GE.RI.CO. attuale.
     * @param codiceAttivita
     *            nuovo codice attività
     * @param descrizione
     *            descrizione nuovo codice attività
     * @return il messaggio da lanciare all'utente.
     * @throws Exception
     *             nel caso in cui si verifichi un errore imprevisto.
     */
    private String eseguiSalvaGericoAnnoAttuale(String codiceAttivita, String descrizione) throws Exception {
        if (!controllaQMAssentiConMessaggio()) {
            // Salvataggio non eseguito (quadro multiplo non compilato).
            return "";
        }

        String esito = "";

        // Salvo il codice e la descrizione attuali, da ripristinare in caso di errore.
        final String oldCodiceAttivita = posizione.getChiave().getCodiceAttivita();
        final String oldDescrizione = posizione.getChiave().getDescrCodAtt();

        // imposto i nuovi codice attività e descrizione nella chiave di posizione
        posizione.getChiave().setCodiceAttivita(codiceAttivita);
        posizione.getChiave().setDescrCodAtt(descrizione);

        // controllo se esiste già la posizione sulla base dati locale

        posizione.getChiave().setAnno(2017);

        final PosizioneSet posizioneSet = new PosizioneSet();
        final RigaPosizioneSet riga = posizioneSet.getDocumento(posizione.getChiave());

        // The current year's key is set before checking for a duplicate. On a conflict, the year
        // is set back to 2016 and the old activity code and description are restored, so the open
        // position stays unchanged.
        if ((!posizione.controllaPresenzaChiave(posizione.getChiave()))
                && (posizione.controllaPresenzaChiave(posizione.getChiave()) || !riga.getFlagEliminato().equals("1"))) {
            posizione.getChiave().setAnno(2016);
            posizione.getChiave().setCodiceAttivita(oldCodiceAttivita);
            posizione.getChiave().setDescrCodAtt(oldDescrizione);
            lanciaMessaggio("E", E_CHIAVE_PRESENTE);
        } else {
            // The year field, the activity code field and the header label are updated only after
            // the key check passes. This keeps the view and the model in line with the key that
            // will be saved.
            final String szAnnoModello = String.valueOf(2017);
            posizione.getCampo("Anno").setValue(szAnnoModello); // imposto il campo anno
            // modello
            posizione.getCampo("CodiceAttivita").setValue(codiceAttivita); // imposto il campo
            // codice attività

            // aggiorno la label del pannello che contiene l'anno del modello
            ((PosizionePanel) pannelloAttivo).getTestataPanel().getLabelValoreAnnoModello().setText(szAnnoModello);

            if (posizione.eseguiControlliDocumento()) {
                posizione.calcola();
                esitoVisualizzato = false;
                esito = "Salvataggio 2017 in corso...";
            } else {
                posizione.formattaAreaCalcolo();
                esito = "Salvataggio 2017 in corso...";
            }

            posizione.salva();

            // il salvataggio viene fatto indipendentemente dal successo o
            // insuccesso relativo ai controlli
            iscriviAscoltoModel(); // Aggiunge il listener ai vari componenti.
            rimuoviRecovery();
        }
        return esito;
    }

    @Override
    protected boolean estraiDati(Vector filtro) {

        // Every operation first asks for access to the machine file. When access is refused,
        // nothing else runs.
        if (!controlloOperazione()) {
            return false;
        }

        // The last element of the filter carries the phase: "fase2" means a position is being
        // opened for work, and "refresh" turns off the dialog.
        if (filtro.size() > 1 && filtro.lastElement().equals("fase2")) {
            menuVuoto = false;
        }

        if (filtro.size() > 1 && filtro.lastElement().equals("refresh")) {
            showDialog = false;
        }

        if (filtro.elementAt(0).equals("Apri")) {
            return apri();

        } else if (filtro.elementAt(0).equals("Nuova")) {
            // "Nuova" works in two phases. The first shows the selection window. The second, with
            // "fase2", builds the position from the key chosen there.
            if (filtro.size() > 1 && filtro.lastElement().equals("fase2")) {
                boolean risultato = false;
                try {
                    risultato = nuovaPosizione((FrmSceltaPosizione) filtro.elementAt(1));
                } catch (Exception e) {
                    MetodiUtili.logEccezioni(e);
                    VisualizzatoreEccezione.showErrorMessage(e,
                            MainCtrl.getFinestra(),
                            "Si e' verificata un'eccezione, si prega di contattare l'assistenza", "Eccezione", false);
                    risultato = false;
                }
                return risultato;
            } else {
                return nuova();
            }
        } else if (filtro.elementAt(0).equals("Elimina")) {
            return elimina();
        } else if (filtro.elementAt(0).equals("Predisposizione")) {
            return trasferimento();
        }

        else if (filtro.elementAt(0).equals("ApriElenchi")) {
            boolean risultato = false;
            try {
                risultato = elenchi(filtro);
            } catch (Exception e) {
                MetodiUtili.logEccezioni(e);
                VisualizzatoreEccezione.showErrorMessage(e,
                        MainCtrl.getFinestra(),
                        "Si e' verificata un'eccezione, si prega di contattare l'assistenza", "Eccezione", false);
                risultato = false;
            }
            return risultato;
        } else if (filtro.elementAt(0).equals("Recovery")) {
            boolean risultato = false;
            try {
                risultato = recovery(filtro);
            } catch (Exception e) {
                MetodiUtili.logEccezioni(e);
                VisualizzatoreEccezione.showErrorMessage(e,
                        MainCtrl.getFinestra(),
                        "Si e' verificata un'eccezione, si prega di contattare l'assistenza", "Eccezione", false);
                risultato = false;
            }
            return risultato;
        }
        return false;
    }

    /**
     * Ricava un array di stringhe che contiene le informazioni della chiave per la stampa.
     * @return un array unidimensionale di lunghezza 6.
     */
    private String[] getArrayStampa(final ChiaveStudio chiave) {
        // The array has exactly six positions, in this order: study, tax code, activity,
        // progressive, model description, currency.
        String eu = null;
        final String cs = chiave.getCodiceStudio();
        final String cf = chiave.getCodiceFiscale();
        final String ca = chiave.getCodiceAttivita();
        String md = chiave.getModelloDic();
        final String pr = String.valueOf(chiave.getProgressivo());
        eu = "Euro";
        md = stringaModello(md);
        final String[] stringaPerStampa = { cs, cf, ca, pr, md, eu };

        return stringaPerStampa;
    }

    /**
     * Restituisce il codice relativo alla view corrispondente al modello avente codiceModel.
     * @param codiceModel
     *            Codice del modello di cui si desidera recuperare il codice della view.
     * @return Il codice della view.
     */
    private String getCodiceViewQM(String codiceModel) {

        // Il codice view coincide con il codice del model.

        return codiceModel;
    }

    private String getDescrCodAtt(String codiceAttivita) {
        final PosizioneSet posizioneSet = new PosizioneSet();
        final String descrCodAtt = posizioneSet.getDescrizioneCodAtt(codiceAttivita, posizione.getChiave().getAnno());
        return descrCodAtt;
    }

    /**
     * restiuisce la lista dei messaggi.
     * @param tipoErrore
     *            : tipo dell'errore.
     */
    private Vector getListaMessErrori(final String tipoErrore) {

        return getListaMessaggi(tipoErrore, TipologieControlli.CONTROLLO_BLOCCANTE);
    }

    Vector getListaMesWarning(final String tipoMess) {
        return getListaMessaggi(tipoMess, TipologieControlli.CONTROLLO_NON_BLOCCANTE);
    }

    private Vector getListaMessaggi(final String tipoErrore, final TipologieControlli tipoControllo) {
        final Vector messaggioFinale = new Vector();
        final ManagerReport managerReport = new ManagerReport();

        final List<String> elencoMessaggiDaLanciare = managerReport.getListaMessaggiErrori(posizione.getManagerAnomalie()
                .getListaAnomalieDiTipo(tipoControllo), new ReportErroriPacchettoCompilazione());

        messaggioFinale.addElement(tipoErrore);

        for (int i = 0; i < elencoMessaggiDaLanciare.size(); i++) {
            messaggioFinale.addElement(elencoMessaggiDaLanciare.get(i));
        }

        return messaggioFinale;
    }

    /**
     * Richiede l'ok dell'utente prima di proseguire con una stampa.
     * @param directory
     *            Directory nella quale verra' prodotta la stampa in formato PDF.
     * @return true se l'utente ha confermato di voler continuare, false altrimenti.
     */
    private boolean chiediConfermaStampa(String directory) {
        final String[] tasti = { "Ok", "Annulla" };
        final String messaggio = "La stampa sarà prodotta nella directory:\n\"" + directory + "\"\nSi desidera continuare?";
        final LettoreRisorse lettoreRisorse = new LettoreRisorse();
        final Icon icona = new ImageIcon(lettoreRisorse.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/domanda.gif"));
        // Only index 0 ("Ok") confirms. Closing the dialog gives -1, which counts as "Annulla".
        final int tastoPremuto = JOptionPane.showOptionDialog(
                MainCtrl.getFinestra(), messaggio, "Stampa in formato PDF",
                JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, icona, tasti, tasti[0]);
        if (tastoPremuto == 0) {
            // e' stato cliccato il pulsante "OK".
            return true;
        }
        // e' stato cliccato il pulsante "Annulla".
        return false;
    }

    private String getTitoloframe(final ChiaveStudio chiaveStudio) {
        final String cf = chiaveStudio.getCodiceFiscale();
        final String cs = chiaveStudio.getCodiceStudio();

        final String ca = chiaveStudio.getCodiceAttivita();
        final String pr = String.valueOf(chiaveStudio.getProgressivo());
        final String aa = String.valueOf(chiaveStudio.getAnno());

        final String titoloFramePrincipale = "C.F.: " + cf + ", Studio: " + cs + ", Cod. Att.: " + ca + ", Prog.: "
                + pr + ", Anno Modello: " + aa + ", " + stringaModello(posizione.getChiave().getModelloDic());

        return titoloFramePrincipale;
    }

    /**
     * recupera la valuta utilizzata.
     */
    private String getValutaImporti() {
        final String finale = " Importi in Euro";
        return finale;
    }

    /**
     * Imposta il testo di tutti campi di testo senza model.
     */
    private void impostaTestoBeanSenzaModel() {
        // impostazione della descrizione del codice di attività.
        final String descrCodAtt = getDescrCodAtt(posizione.getChiave().getCodiceAttivita());
        ((JTextComponent) mMappaComponentiView.get("DescrCodAtt")).setText(descrCodAtt);
        ((JTextComponent) mMappaComponentiView.get("DescrCodAtt")).setCaretPosition(0);

        // Accessibilità Descrizione Codice Attività
        ((JTextComponent) mMappaComponentiView.get("DescrCodAtt"))
                .getAccessibleContext()
                .setAccessibleName("Codice Attività");
        ((JTextComponent) mMappaComponentiView.get("DescrCodAtt"))
                .getAccessibleContext()
                .setAccessibleDescription("Descrizione Codice Attività");
    }

    public void insertUpdate(ChangeEvent ce) {
        rimuoviAscoltoModel();
    }

    /**
     * Listening for changes and documentoSalvato work together. The first change to any model
     * calls rimuoviAscoltoModel, which marks the document unsaved and removes the listener from
     * every model, so later changes cost nothing. Saving registers the listeners again.
     */
    private void iscriviAscoltoModel() {
        documentoSalvato = true;
        final Iterator<GericoModel> modelIterator = posizione.getCampi().values().iterator();
        while (modelIterator.hasNext()) {
            final GericoModel gericoModel = modelIterator.next();
            // The second argument is passed to the model library as false. Its meaning is defined
            // there.
            gericoModel.addModelListener(this, false);
        }
    }

    public void itemStateChanged(ItemEvent ie) {
        rimuoviAscoltoModel();
    }

    /**
     * Lancia l'errore ricevuto.
     * @param messaggio
     *            Messaggio da visualizzare.
     */
    private void lanciaErrore(Vector messaggio) {
        final Messaggio classeMessaggio = new Messaggio();
        classeMessaggio.lanciaMessaggio(MainCtrl.getFinestra(), messaggio);
    }

    /**
     * Lancia un messaggio.
     * @param tipoErrore
     *            tipo di errore selezionato.
     * @param messaggioErrore
     *            stringa del messaggio di errore.
     * @return valore per il controllo del pannello.
     */
    private int lanciaMessaggio(final String tipoErrore, final String messaggioErrore) {
        final Messaggio msg = new Messaggio();

        final Vector vettoreFinale = new Vector();

        vettoreFinale.addElement(tipoErrore);
        vettoreFinale.addElement(messaggioErrore);

        return msg.lanciaMessaggio(MainCtrl.getFinestra(), vettoreFinale);
    }

    @Override
    protected String[] menuItemsDaAttivare() {
        final String calcoloAttivo = ApplicationContext.getProprieta("zallavo.IDTE.studi.gerico.nomeproprieta.calcoloattivo");
        final String stampaAttiva = ApplicationContext.getProprieta("zallavo.IDTE.studi.gerico.nomeproprieta.stampaattiva");

        final Vector app = new Vector();
        // With no position open, the menu holds only the general items. Printing is offered only
        // on the open/delete panel, and only when printing is turned on.
        if (menuVuoto) {
            app.addElement(MenuItems.JMenuItemModalitaOperative.name());
            app.addElement(MenuItems.JMenuItemChiudi.name());
            if (pannelloAttivo instanceof PannelloApriEliminaPosizione && stampaAttiva != null
                    && stampaAttiva.equals("zallavo.IDTE.studi.gerico.nomeproprieta.attiva.true")) {
                app.addElement(MenuItems.JMenuItemStampa.name());
            }
            app.addElement(MenuItems.JMenuItemVersione.name());
        } else {
            app.addElement(MenuItems.JMenuItemSalva.name());

            if (stampaAttiva != null && stampaAttiva.equals("zallavo.IDTE.studi.gerico.nomeproprieta.attiva.true")) {
                app.addElement(MenuItems.JMenuItemStampa.name());
            }
            app.addElement(MenuItems.JMenuItemChiudi.name());

            // The calculation and highlighting items appear only when the calculation property is
            // exactly the "true" value.
            if (calcoloAttivo != null && calcoloAttivo.equals("zallavo.IDTE.studi.gerico.nomeproprieta.attiva.true")) {
                app.addElement(MenuItems.JMenuItemApplicaStudio.name());
                app.addElement(MenuItems.JMenuItemCalcoloRiduzioni.name());

                app.addElement(MenuItems.JMenuItemNonEvidenziare.name());
                app.addElement(MenuItems.JMenuItemEvidenziaCong.name());
                app.addElement(MenuItems.JMenuItemEvidenziaCoer.name());
            }
            app.addElement(MenuItems.JMenuItemModalitaOperative.name());
            app.addElement(MenuItems.JMenuItemIstruzioni.name());
            app.addElement(MenuItems.JMenuItemCluster.name());
            app.addElement(MenuItems.JMenuItemTerritorialita.name());
            app.addElement(MenuItems.JMenuItemIndici.name());
            app.addElement(MenuItems.JMenuItemNormalita.name());
            // Saving in the current year's format is offered only for positions with year 2016.
            if (posizione.getChiave().getAnno() == 2016) {
                app.addElement(MenuItems.JMenuItemSalvaAnnoAttuale.name());
            }
            app.addElement(MenuItems.JMenuItemVersione.name());
        }

        final String temp[] = new String[app.size()];
        app.copyInto(temp);

        return temp;
    }

    public void modelChanged(ModelEvent me) {
        rimuoviAscoltoModel();
    }

    /**
     * Realizza una nuova posizione.
     * @return true se l'operazione va a buon fine, false altrimenti.
     */
    private boolean nuova() {
        MetodiUtili.cambiaCursore(Cursor.WAIT_CURSOR, MainCtrl.getFinestra());
        final FrmSceltaPosizione frmScelta = new FrmSceltaPosizione(owner, this);
        pannelloAttivo = frmScelta.visualizzaNuova();

        MetodiUtili.cambiaCursore(Cursor.DEFAULT_CURSOR, MainCtrl.getFinestra());

        return true;
    }

    /**
     * Genera una nuova posizione.
     * @throws Exception
     */
    public boolean nuovaPosizione(final FrmSceltaPosizione frmScelta) throws Exception {
        MetodiUtili.cambiaCursore(Cursor.WAIT_CURSOR, MainCtrl.getFinestra());

        MainCtrl.getFinestra().settaStatusBar(
                settaStringaStatusBar(1),
                IConstGraphics.STATUSBAR_FG_COLOR);

        final ChiaveStudio chiaveStudio = frmScelta.getChiaveSelezionata();

        creaPosizioneEGrafica(chiaveStudio);

        posizione.valorizzaBean(posizione.getChiave());

        associaModelView(posizione.getCampi(), mMappaComponentiView);

        // Iscrive l'ascolto del model per la modifica dei documenti.
        iscriviAscoltoModel();

        initSynch();

        initOsservatore();

        initEvidenziatoreCampi();

        // A new position starts out unsaved, so closing it asks whether to save.
        documentoSalvato = false;

        MainCtrl.getFinestra().settaStatusBar(
                settaStringaStatusBar(6), IConstGraphics.STATUSBAR_FG_COLOR);
        settaMenuBarImporto(getValutaImporti());
        MetodiUtili.cambiaCursore(Cursor.DEFAULT_CURSOR, MainCtrl.getFinestra());

        return true;
    }

    /**
     * Ripristina la posizione a partire dai dati di recovery.
     * @param filtro
     *            filtro per il controller.
     * @throws Exception
     */
    private boolean recovery(final Vector filtro) throws Exception {

        // The recovery object kept here belongs to the controller and is deleted by
        // rimuoviRecovery once the data has been loaded.
        recovery = (RecoverySet) filtro.elementAt(1);
        final String cf = recovery.getCodFiscale();
        final String cs = recovery.getCodiceStudio();
        final String ca = recovery.getCodiceAttivita();
        final String pr = recovery.getProgressivo();
        final int aa = Integer.parseInt(recovery.getAnnomodello());
        final int tipRedd = recovery.getTipoReddito("TipRedd");
        // A negative income type means it could not be read, and the recovery data's own message
        // is shown.
        if (tipRedd < 0) {
            lanciaErrore(recovery.getMessaggio());
            return false;
        }
        MainCtrl.getFinestra().settaStatusBar(
                settaStringaStatusBar(7), IConstGraphics.STATUSBAR_FG_COLOR);

        MetodiUtili.cambiaCursore(Cursor.WAIT_CURSOR, MainCtrl.getFinestra());
        final ChiaveStudio chiave = new ChiaveStudio(cf, aa, ca, pr, cs);

        chiave.setTipoReddito(tipRedd);
        registraUtente(chiave);
        // This marks that recovery data exists before opening it, so apriRecovery reads the data
        // already on disk.
        recovery.setEsistenzaRecovery(true);
        final Hashtable datiRecovery = recovery.apriRecovery();
        chiave.setModelloDic((String) datiRecovery.get("ModelloDichiarazione"));
        creaPosizioneEGrafica(chiave);

        // If reading fails, the method returns false with the recovery data left in place.
        if (!posizione.leggi(datiRecovery)) {
            MetodiUtili.cambiaCursore(Cursor.DEFAULT_CURSOR, MainCtrl.getFinestra());
            return false;
        }

        posizione.valorizzaBean(posizione.getChiave());

        final int numeroQM = posizione.getNumeroQuadriMultipli();
        if (numeroQM > 0) {
            // Valorizzo i tab dei quadri multipli in base al numero dei quadri da
            // visualizzare.
            final PosizionePanel posizionePanel = (PosizionePanel) pannelloAttivo;
            posizionePanel.apriQuadriMultipli(numeroQM);
        }

        associaModelView(posizione.getCampi(), mMappaComponentiView);

        // Iscrive l'ascolto del model per la modifica dei documenti.
        iscriviAscoltoModel();

        initSynch();

        initOsservatore();

        initEvidenziatoreCampi();

        if (!posizione.eseguiControlliDocumento()) {
            arrossaCampi();
        }
        // The recovery copy is deleted once it has been loaded, but the position stays unsaved.
        // Closing will ask the user to save.
        rimuoviRecovery();
        documentoSalvato = false;

        MainCtrl.getFinestra().settaStatusBar(
                settaStringaStatusBar(6), IConstGraphics.STATUSBAR_FG_COLOR);
        settaMenuBarImporto(getValutaImporti());
        MetodiUtili.cambiaCursore(Cursor.DEFAULT_CURSOR, MainCtrl.getFinestra());
        return true;
    }

    /**
     * registra l'utente per l'operazione.
     * @param chiave
     *            ChiaveStudio da registrare per l'operazione.
     */
    private void registraUtente(final ChiaveStudio chiave) {
        final MacchinaSet macchinaSet = new MacchinaSet();
        macchinaSet.registraUtente(1, chiave);

    }

    public void removeUpdate(ChangeEvent ce) {
        rimuoviAscoltoModel();
    }

    /**
     * Rimuove l'ascolto ai campi.
     */
    private void rimuoviAscoltoModel() {
        // This runs on the first change to any field and marks the position as unsaved.
        documentoSalvato = false;
        final Iterator<GericoModel> modelIterator = posizione.getCampi().values().iterator();
        while (modelIterator.hasNext()) {
            final GericoModel gericoModel = modelIterator.next();
            gericoModel.removeModelListener(this);
        }
    }

    /**
     * rimuove la situazione di recovery relativa alla posizione.
     */
    private void rimuoviRecovery() {
        if (recovery != null) {
            recovery.cancellaRecovery();
            // Setting the field to null lets the next creaRecovery start new recovery data.
            recovery = null;
        }
    }

    /**
     * in seguito alla richiesta di salvataggio, salva la posizione e la chiude(resettando tutto).
     * @throws ControlloFormaleException
     * @throws Exception
     */
    private void salvaAlChiudi() throws ControlloFormaleException, Exception {
        // If an instance of a multiple section is empty, nothing is saved and nothing is closed,
        // and the position stays open.
        if (!controllaQMAssentiConMessaggio()) {
            // Salvataggio non eseguito (quadro multiplo non compilato).
            return;
        }

        if (posizione.eseguiControlliDocumento()) {
            // Il controllo e warning ci sono sempre

            if (!posizione.eseguiWarningDocumento()) {
                final Vector m = getListaMesWarning("I");
                final Messaggio messaggio = new Messaggio();
                messaggio.lanciaMessaggio(MainCtrl.getFinestra(), m);
            }

            // calcolo stays null when the calculation is turned off. The result panel is then not
            // opened.
            Calcolo calcolo = null;
            final String calcoloAttivo = ApplicationContext.getProprieta("zallavo.IDTE.studi.gerico.nomeproprieta.calcoloattivo");
            if (calcoloAttivo != null && calcoloAttivo.equals("zallavo.IDTE.studi.gerico.nomeproprieta.attiva.true")) {
                calcolo = posizione.calcola();
            }
            posizione.salva();

            // Chiude la posizione.
            chiusuraDiBase();
            if (calcoloAttivo != null && calcoloAttivo.equals("zallavo.IDTE.studi.gerico.nomeproprieta.attiva.true")) {
                // se il calcolo è attivo viene visualizzata la finestra relativa all'esito
                final Vector app = new Vector();
                app.addElement("Esito");
                app.addElement(calcolo);
                app.addElement(posizione.getCampi());
                app.addElement("Chiusura");
                owner.aggiungiController(app);
            }
        } else {
            // When the checks fail, the blocking errors are shown and the position is saved and
            // closed anyway.
            final Messaggio messaggio = new Messaggio();
            final Vector messaggioFinale = getListaMessErrori("C");
            messaggio.lanciaMessaggio(MainCtrl.getFinestra(), messaggioFinale);
            posizione.formattaAreaCalcolo();
            posizione.salva();
            // il salvataggio viene fatto indipendentemente dal successo o insuccesso relativo ai controlli
            // Chiude la posizione.
            chiusuraDiBase();
        }
    }

    /**
     * esegue operazioni per il salvataggio del documento di posizione.
     * @throws Exception
     */
    private void salvaDocumento() throws Exception {
        // If nothing changed since the last save or since opening, saving is skipped.
        if (documentoSalvato) {
            return;
        }
        final String esito = eseguiSalvaDocumento();
        if (!esito.equals("")) {
            new GericoProgressDialog("", esito, 6).start();
        }
    }

    /**
     * Esegue il salvataggio della posizione per il GE.RI.CO. attuale.
     * 
     * @throws Exception
     *             nel caso in cui si verifichi un errore imprevisto.
     */
    private void salvaGericoAnnoAttuale() throws Exception {
        // If the year field already holds 2017, the position is already in the current format and
        // nothing is saved.
        if (posizione.getCampo("Anno").getValue().equals(String.valueOf(2017))) {
            lanciaMessaggio("E", E_FORMATO_PRESENTE);
            return;
        }

        // Se il codice attività e/o la descrizione vengono modificati dall'applicativo, il salvataggio
        // viene eseguito con questi dati.
        final String codiceAttivita = posizione.getChiave().getCodiceAttivita();
        final String descrizione = posizione.getChiave().getDescrCodAtt();
        posizione.getChiave().getCodiceStudio();

        // Each array slot is null when no match was found, and the current code or description is
        // used in its place. Both slots are filled together only on a complete match in the second
        // file.
        final String[] codAttDescr = ricercaGrcFileSalvaAnno(codiceAttivita, posizione.getChiave().getCodiceStudio());
        final String esito = eseguiSalvaGericoAnnoAttuale(codAttDescr[0] == null ? codiceAttivita
                : codAttDescr[0], codAttDescr[1] == null ? descrizione : codAttDescr[1]);
        if (!esito.equals("")) {
            new GericoProgressDialog("", esito, 6).start();
        }
    }

    /**
     * Cerca nel file grcfilesalvaanno.txt e recupera i dati relativi al codice attività passato.
     * @param codAttAnnoPrecedente
     *            Codice attività valido per l'anno precedente.
     * @param codStudio
     *            Codice dello studio.
     * @return Un array di 2 elementi: il primo contiene il codice GE.RI.CO. per l'anno attuale, il
     *         secondo la relativa descrizione.
     */
    private String[] ricercaGrcFileSalvaAnno(String codAttAnnoPrecedente, final String codStudio) {
        // The lookup happens in two steps. First the old code is found in grcfilesalvaanno.txt
        // (fields split by "*": 0 is the code, 2 the study, 3 the new code). Then the new code
        // plus the study is looked up in grcfile.txt to get the description (field 1).
        final String[] arResult = new String[2];

        final Vector v_grcfileSalvaAnno = MetodiUtili.leggiFile("/zallavo/IDTE/studi2017/risorse/dati/grcfilesalvaanno.txt");
        Vector v_grcfile = null;
        String currentCodice;

        for (int i = 0; i < v_grcfileSalvaAnno.size(); i++) {
            currentCodice = MetodiUtili.getElementAt((String) v_grcfileSalvaAnno.elementAt(i), 0,
                    "*");
            if (currentCodice.equalsIgnoreCase(codAttAnnoPrecedente)) {
                final String studio = MetodiUtili.getElementAt((String) v_grcfileSalvaAnno.elementAt(i),
                        2, "*");
                final String codiceAssociato = MetodiUtili.getElementAt((String) v_grcfileSalvaAnno.elementAt(i),
                        3, "*");
                // il codStudio ed il valore 0 sono validi indifferentemente ...
                if (codStudio == null || studio.equalsIgnoreCase(codStudio) || studio.equals("0")) {
                    // recupero il codice d'attività associato tenendo conto anche del valore dello studio..
                    v_grcfile = MetodiUtili.leggiFile("/zallavo/IDTE/studi2017/risorse/dati/grcfile.txt");
                    for (int k = 0; k < v_grcfile.size(); k++) {
                        currentCodice = MetodiUtili.getElementAt((String) v_grcfile.elementAt(k), 0,
                                "*");
                        if (currentCodice.equalsIgnoreCase(codiceAssociato)
                                && MetodiUtili.getElementAt((String) v_grcfile.elementAt(k), 2,
                                        "*").equalsIgnoreCase(codStudio)) {
                            arResult[0] = codiceAssociato;
                            arResult[1] = MetodiUtili.getElementAt((String) v_grcfile.elementAt(k),
                                    1, "*");
                            return arResult;
                        }
                    }
                    // The search stops at the first line that matches on code and study, even when
                    // the second file has no corresponding line. In that case both slots are null.
                    return arResult;
                }
            }
        }

        return arResult;
    }

    /**
     * setta la voce all'interno della menubar relativa alla valuta usata.
     * @param testo
     *            Stringa contenente la valuta.
     */
    public void settaMenuBarImporto(String testo) {
        MainCtrl.getFinestra().getJMenuImporto().setText(testo);
    }

    /**
     * applica la corretta stringa alla tipologia di status bar necessaria.
     * @param identificativo
     *            per l'id del messaggio da mostrare.
     */
    private String settaStringaStatusBar(final int identificativo) {
        // Codes 1 to 7 pick a status text. 6 and any unknown code give a blank status.
        String stringaStatus = " ";
        switch (identificativo) {
            case 1:
                // creazione
                stringaStatus = "Creazione di una nuova posizione in corso... ";
                break;
            case 2:
                // apertura
                stringaStatus = "Apertura della posizione in corso... ";
                break;
            case 3:
                // Chiusura
                stringaStatus = "Chiusura posizione in corso ";
                break;
            case 4:
                // Salvataggio
                stringaStatus = "Salvataggio Posizione in Corso ";
                break;
            case 5:
                // Eliminazione
                stringaStatus = "Eliminazione della posizione in corso... ";
                break;
            case 6:
                stringaStatus = " ";
                break;
            case 7:
                stringaStatus = "Ripristino posizione in corso...";
                break;
            default:
                break;
        }
        return stringaStatus;
    }

    /**
     * Avvia la procedura di stampa relativa allo studio corrente oppure all'elenco delle posizioni
     * attualmente presenti in tabella.
     * @throws Exception
     */
    private void stampa() throws Exception {

        final Contesto contesto = new Contesto(TipoApplicazioneChiamante.GERICO.getTipoApplicazione(),
                NomeClasseEstrattore.ESTRATTORE_VALORE.getClassName());

        final StampaSdsSvc stampaSdsSvc = new StampaSdsSvc(contesto);

        if (!menuVuoto) {
            // La stampa deve essere effettuata sullo studio.

            final boolean confermaStampa = chiediConfermaStampa(SystemPath.GERICO_STAMPE);
            if (!confermaStampa) {
                return;
            }
            stampaStudioCompleto(stampaSdsSvc);
        } else {
            // La stampa deve essere effettuata sull'elenco delle posizioni.
            stampaElenco(stampaSdsSvc);
        }
    }

    /**
     * Avvia la procedura di stampa relativa allo Studio completo, cioe' corrispondente alla posizione
     * corrente.
     * @param stampaSdsSvc
     *            StampaSdsSvc da utilizzare per la stampa.
     * @throws Exception
     */
    private void stampaStudioCompleto(StampaSdsSvc stampaSdsSvc) throws Exception {

        // calcolaSePuoi returns null when the calculation is turned off or the checks fail. The
        // PDF is then produced without results.
        final Calcolo calcolo = calcolaSePuoi(posizione);

        final IPdfDaStampare pdfDaStampare = new PdfGerico20xx(posizione, calcolo);

        final ChiaveStudio cs = posizione.getChiave();

        // la data dichiarazione viene lasciata vuota
        final ChiavePosizione chiavePosizione = new ChiavePosizione(cs.getCodiceStudio(), cs.getCodiceFiscale(),
                cs.getCodiceAttivita(), cs.getProgressivo(), Integer.toString(2017),
                cs.getModelloDic(), "");

        chiavePosizione.setVersioneGerico(MetodiUtili.formattaVersione(GericoConstants.REC_A_VERSIONE));

        final String path = SystemPath.GERICO_STAMPE + pdfDaStampare.getFileName(chiavePosizione);

        final File file = new File(path);
        OutputStream os = null;

        // The file cannot be opened when the PDF is open in another program. In that case a
        // message is shown and the method returns without printing.
        try {
            os = new FileOutputStream(file);
        } catch (IOException e1) {
            new Messaggio().lanciaMessaggio(MainCtrl.getFinestra(),
                    new String[] { "I", "Impossibile produrre il file PDF",
                            "Controllare che la stampa non sia già aperta" });
            return;
        }

        final Map<String, GericoModel> map = posizione.getCampi();
        final Map<String, String> hashcampi_P = new HashMap<String, String>();
        String chiave = "";
        GericoModel gm = null;

        // Only the text value of each field goes into the print, taken from the model at this
        // moment.
        for (Map.Entry<String, GericoModel> entry : map.entrySet()) {
            chiave = entry.getKey();
            gm = entry.getValue();
            hashcampi_P.put(chiave, gm.getValue());
        }

        ScatolaCinese scatolaCinese = stampaSdsSvc.getPdf(os, chiavePosizione, hashcampi_P, pdfDaStampare);
        // The document is closed before the file is opened, so the viewer reads the whole file.
        stampaSdsSvc.close(scatolaCinese.getMyDocument());
        MetodiUtili.exec(path);
    }

    /**
     * Esegue i controlli e se ok, calcola
     * 
     * @param posizione
     * @return il Calcolo, null se il calcolo non è attivo o i controlli non sono superati.
     * @throws Exception
     */
    private Calcolo calcolaSePuoi(final Posizione posizione) throws Exception {
        Calcolo calcolo = null;
        boolean calcolabile = false;
        final String calcoloAttivo = ApplicationContext.getProprieta("zallavo.IDTE.studi.gerico.nomeproprieta.calcoloattivo");
        // The calculation is skipped only when the property explicitly says false. A missing
        // property counts as on, which is not how the save paths treat it.
        if (calcoloAttivo != null && calcoloAttivo.equals("zallavo.IDTE.studi.gerico.nomeproprieta.attiva.false")) {
            calcolabile = false;
            return null;
        }
        if (!posizione.eseguiControlliDocumento()) {
            calcolabile = false;
        } else {
            calcolabile = true;
        }

        if (calcolabile) {
            calcolo = posizione.calcola();
        }
        return calcolo;
    }

    private Calcolo calcolami(final Posizione posizione) throws Exception {

        final Calcolo calcolo = posizione.calcola();
        if (calcolo == null) {
            return null;
        }

        return null;

    }

    /**
     * Avvia la procedura di stampa relativa all'elenco delle posizioni attualmente presenti in tabella.
     * @param stampaSdsSvc
     *            StampaSdsSvc da utilizzare per la stampa.
     * @throws Exception
     */
    private void stampaElenco(StampaSdsSvc stampaSdsSvc) throws Exception {
        // The list can be printed only while the open/delete panel is the active panel. The class
        // cast relies on this.
        final TableModel tableModel = ((PannelloApriEliminaPosizione) pannelloAttivo).getPanListaRisultati()
                .getTabellaRisultatiSorter().getModel();

        final List<ElementoElencoPosizioni> listPosizioni = getModelPerStampaElenco(tableModel);

        // Every list print writes the same file, lista.pdf, replacing the one before.
        final String path = SystemPath.GERICO_STAMPE + "lista.pdf";

        final boolean confermaStampa = chiediConfermaStampa(SystemPath.GERICO_STAMPE);
        if (!confermaStampa) {
            return;
        }

        final File file = new File(path);
        OutputStream os = null;

        try {
            os = new FileOutputStream(file);
        } catch (IOException e1) {
            new Messaggio().lanciaMessaggio(MainCtrl.getFinestra(),
                    new String[] { "I", "Impossibile produrre il file PDF",
                            "Controllare che la stampa non sia già aperta" });
            return;
        }

        stampaSdsSvc.stampaElenco(os, listPosizioni);

        MetodiUtili.exec(path);
    }

    /**
     * Costruisce il Model con le informazioni relative alle posizioni da stampare nella tabella.
     * @param tableModel
     *            TableModel contenente i dati
     * @return la lista degli elementi da stampare.
     */
    private List<ElementoElencoPosizioni> getModelPerStampaElenco(TableModel tableModel) {
        final List<ElementoElencoPosizioni> myList = new Vector<ElementoElencoPosizioni>();
        ElementoElencoPosizioni elemento = null;
        // Table columns 1 to 10 are copied in order. Column 0 is not printed, and every cell must
        // be a String or the cast fails.
        for (int i = 0; i < tableModel.getRowCount(); i++) {
            elemento = new ElementoElencoPosizioni((String) tableModel.getValueAt(i, 1),
                    (String) tableModel.getValueAt(i, 2), (String) tableModel.getValueAt(i, 3),
                    (String) tableModel.getValueAt(i, 4), (String) tableModel.getValueAt(i, 5),
                    (String) tableModel.getValueAt(i, 6), (String) tableModel.getValueAt(i, 7),
                    (String) tableModel.getValueAt(i, 8), (String) tableModel.getValueAt(i, 9),
                    (String) tableModel.getValueAt(i, 10));

            myList.add(elemento);
        }

        return myList;

    }

    /**
     * Ricevo l'evento relativo al cambio di tab ed eseguo controlli e warning sul quadro lasciato.
     */
    @Override
    public void stateChanged(final ChangeEvent changeEvent) {
        try {
            final Vector msg = new Vector();

            final FormsTabbedPane formsTabbedPane = (FormsTabbedPane) changeEvent.getSource();
            final int tabPartenza = formsTabbedPane.getPreviousSelectedIndex();
            final int tabSelezionato = formsTabbedPane.getSelectedIndex();

            // Index 2 of the form tabs is the one that holds the multiple-section panel. Only when
            // leaving it are empty instances checked, and leaving is blocked while any exist.
            if (tabPartenza == 2) {
                // quadro multiplo
                final int[] indiciTabVuoti = posizione.getIndiciQuadriMultipliAssenti();
                if (indiciTabVuoti.length > 0) {
                    // Vi sono quadri multipli vuoti
                    // Impedisco il cambio del tab e visualizzo il messaggio di allerta.

                    final MultiplePanelTabbedPane tabbedQuadroMultiplo = ((PosizionePanel) pannelloAttivo)
                            .getFormsTabbedPane().getMultiplePanelTabbedPane();
                    // Both the inner multiple-section tab and the outer form tab are restored.
                    // Restoring only one would leave the user on a tab the checks never approved.
                    selezionaQuadroMultiploPrecedente(tabbedQuadroMultiplo);
                    selezionaQuadroPrecedente(formsTabbedPane);

                    visualizzaMessaggioCompilazioneQuadroMultiplo(indiciTabVuoti);

                    return;
                }
            }

            // Eseguo i controlli e/o i warning a seconda di quali siano presenti
            final SplitPane panelPartenza = (SplitPane) formsTabbedPane.getComponentAt(tabPartenza);
            final String nomeTabPannello = panelPartenza.getTitle();
            annerisceCampi(panelPartenza);

            // This controller is removed as a listener while it changes the selection itself, so
            // setSelectedIndex below does not call stateChanged again. It is added back at the end
            // of the try block. If an exception is thrown before that, the listener stays off.
            formsTabbedPane.removeChangeListener(this);

            final Messaggio messaggio = new Messaggio();

            if (!posizione.eseguiControlliQuadro(nomeTabPannello)) {
                // Ho riscontrato un errore bloccante
                formsTabbedPane.setSelectedIndex(tabPartenza);
                // Arrossa i campi
                arrossaCampi();
                Vector m = null;
                // se non soddisfa controlli bloccanti mostra una messaggio di errore
                // gestisce la scelta sul proseguimento e di tornare al tab corrente
                m = getListaMessErrori("W");

                if (msg != null) {
                    m.add(" ");
                    m.addAll(msg);
                }
                final int tastoPremuto = messaggio.lanciaMessaggio(
                        MainCtrl.getFinestra(), m);

                // 0 is the first button of the warning dialog, which keeps the user on the tab
                // being left. 1 accepts the move despite blocking errors, and that tab becomes the
                // new starting tab for the next check.
                if (tastoPremuto == 0) {
                    // l'utente resta sul tab di partenza
                    formsTabbedPane.setSelectedIndex(tabPartenza);
                } else if (tastoPremuto == 1) {
                    // passo al tab selezionato, che diventa il nuovo tab di partenza
                    creaRecovery();
                    formsTabbedPane.setSelectedIndex(tabSelezionato);
                    formsTabbedPane.setPreviousSelectedIndex(tabSelezionato);
                }

            } else {
                // Tutto ok, mostro il warning all'utente
                if (!posizione.eseguiWarningQuadro(nomeTabPannello)) {
                    // Non ho soddisfatto i warning
                    final Vector m = getListaMesWarning("I");
                    if (msg.size() != 0) {
                        // controllo di coerenza da visualizzare
                        m.add(" ");
                        m.addAll(msg);
                    }
                    messaggio.lanciaMessaggio(MainCtrl.getFinestra(), m);
                } else if (msg.size() != 0) {
                    // se non ci sono warning mostro solo messaggi di coerenza (in stile messaggio di warning)
                    msg.insertElementAt("I", 0);
                    messaggio.lanciaMessaggio(MainCtrl.getFinestra(), msg);
                }

                // Recording the newly selected tab as the previous one makes the next tab change
                // run its checks on this tab.
                creaRecovery();
                formsTabbedPane.setPreviousSelectedIndex(tabSelezionato);

            }
            formsTabbedPane.addChangeListener(this);

        } catch (final Exception ex) {
            MetodiUtili.logEccezioni(ex);
            VisualizzatoreEccezione.showErrorMessage(ex,
                    MainCtrl.getFinestra(),
                    "Si e' verificata un'eccezione, si prega di contattare l'assistenza", "Eccezione", false);
        }

    }

    /**
     * Restituisce la descrizione del modello corrente.
     * @param modello
     * @return la descrizione del modello, stringa vuota se non riconosciuto.
     */
    private String stringaModello(String modello) {

        // Models 1 to 10 have a description. Any other value gives an empty string. A non-numeric
        // value throws in parseInt.
        String descrizioneModello = "";
        final int modelloNum = Integer.parseInt(modello);
        switch (modelloNum) {
            case 1:
                descrizioneModello = "Redditi 2017 - Persone fisiche - Quadro RE";
                break;
            case 2:
                descrizioneModello = "Redditi 2017 - Persone fisiche - Quadro RF";
                break;
            case 3:
                descrizioneModello = "Redditi 2017 - Persone fisiche Quadro RG";
                break;
            case 4:
                descrizioneModello = "Redditi 2017 - Societa' di persone - Quadro RE";
                break;
            case 5:
                descrizioneModello = "Redditi 2017 - Societa' di persone - Quadro RF";
                break;
            case 6:
                descrizioneModello = "Redditi 2017 - Societa' di persone - Quadro RG";
                break;
            case 7:
                descrizioneModello = "Redditi 2017 - Societa' di capitali";
                break;
            case 8:
                descrizioneModello = "Redditi 2017 - Enti non commerciali - Quadro RE";
                break;
            case 9:
                descrizioneModello = "Redditi 2017 - Enti non commerciali - Quadro RF";
                break;
            case 10:
                descrizioneModello = "Redditi 2017 - Enti non commerciali - Quadro RG";
                break;
            default:
                break;
        }
        return descrizioneModello;
    }

    /**
     * Setta il fuoco sul campo corrente.
     * @param pannelloCorrente
     */
    private void trasferisciFuocoCampoErrato(GericoPannello pannelloCorrente) {

        // The focus goes to the first field with a blocking error. The list must not be empty, or
        // get(0) throws.
        final List<String> listaCampi = posizione.getManagerAnomalie().getListaCampiControllati(
                TipologieControlli.CONTROLLO_BLOCCANTE);
        // codice view
        final String campoErrato = getCodiceViewQM(listaCampi.get(0));
        final Component[] arrayComponenti = pannelloCorrente.getComponents();
        // ora vediamo in quale quadro si trova:
        for (int i = 0; i < pannelloCorrente.getComponentCount(); i++) {
            if (arrayComponenti[i] instanceof GericoPannello) {
                trasferisciFuocoCampoErrato((GericoPannello) arrayComponenti[i]);
                ((GericoPannello) arrayComponenti[i]).getAccessibleContext().setAccessibleName(
                        arrayComponenti[i].getName());
                ((GericoPannello) arrayComponenti[i]).getAccessibleContext().setAccessibleDescription(
                        arrayComponenti[i].getName());
            } else {
                // Components are matched by name, ignoring case. A component without a name would
                // throw here.
                if (arrayComponenti[i].getName().equalsIgnoreCase(campoErrato)) {

                    final JComponent jc = (JComponent) arrayComponenti[i];
                    jc.requestFocus();
                    pannelloCorrente.validate();
                    return;
                }
            }
        }
    }

    /**
     * Determina quale sia stato il primo componente con errore e gli trasferisce il fuoco tramite
     * la classe DefaultFocusManager
     * @param pannelloCorrente
     *            GericoPannello corrente.
     */

    private void trasferisciFuocoErrato(GericoPannello pannelloCorrente) {
        // The focus manager is replaced each time this runs.
        FocusManager.setCurrentManager(new DefaultFocusManager());

        final List<String> listaCampi = posizione.getManagerAnomalie().getListaCampiControllati(
                TipologieControlli.CONTROLLO_BLOCCANTE);
        // codice view
        final String campoErrato = getCodiceViewQM(listaCampi.get(0));
        final Component[] arrayComponenti = pannelloCorrente.getComponents();
        // ora vediamo in quale quadro si trova:
        for (int i = 0; i < pannelloCorrente.getComponentCount(); i++) {
            if (arrayComponenti[i] instanceof GericoPannello) {
                ((GericoPannello) arrayComponenti[i]).getAccessibleContext().setAccessibleName(
                        arrayComponenti[i].getName());
                ((GericoPannello) arrayComponenti[i]).getAccessibleContext().setAccessibleDescription(
                        arrayComponenti[i].getName());
                trasferisciFuocoErrato((GericoPannello) arrayComponenti[i]);
            } else {
                if (arrayComponenti[i].getName().equalsIgnoreCase(campoErrato)) {
                    final JComponent jc = (JComponent) arrayComponenti[i];
                    // The component is remembered in the panel, so the panel can give the focus
                    // back to it later.
                    pannelloCorrente.ultimoComponenteConFuoco = jc;
                    pannelloCorrente.ultimoComponenteConFuoco.requestFocus();
                    return;
                }
            }
        }
    }

    /**
     * Chiude la posizione.
     * @throws ControlloFormaleException
     * @throws Exception
     */
    private void visualizzaEsito() throws ControlloFormaleException, Exception {
        chiusuraDiBase();
    }

    /**
     * Chiude la posizione.
     * @throws ControlloFormaleException
     * @throws Exception
     */
    private void visualizzaEsitoSalvato() throws ControlloFormaleException, Exception {
        chiusuraDiBase();
    }

    /**
     * Imposta i valori del pannello dell'attestazione di non adeguamento.
     * 
     * @param isSelezionatoAttestazioneNonAdeg
     *            Vero se l'attestazione di non adeguamento è stata selezionata, falso altrimenti.
     * @throws Exception
     */
    private void impostaValoriPannelloAttestazioneNonAdeguamento(final boolean isSelezionatoAttestazioneNonAdeg)
            throws Exception {
        final String codiceStudio = posizione.getChiave().getCodiceStudio();

        final StudioDiSettore studioDiSettore = posizione.getStudioDiSettore();

        final MappaturaNormalita mappatura = new MappaturaNormalita(studioDiSettore);

        final Vector<String> vListaIndicatori = mappatura.getTabellaIndicatoriPerStudio();

        // Selecting the attestation clears the recalculated revenues and the extra revenue of the
        // normality indicators. Clearing it puts back the declared values and sets every indicator
        // flag to 0.
        if (isSelezionatoAttestazioneNonAdeg) {
            // Ricavi del ricalcolo
            posizione.azzeraOValorizzaRicaviRicalcoloConValoriDichiarati(false);

            // Maggior ricavo degli indicatori di normalità
            posizione.azzeraOValorizzaMaggiorRicavoIndicatoriNERicalcoloConValoriDichiarati(vListaIndicatori, false);

            // Ottengo l'oggetto esito controller al fine di impostare tutti i vari valori per ogni indicatore
            final EsitoCtrl esitoCtrl = (EsitoCtrl) owner.getVecController().get(0);
            final int modelloDichiarazione = Integer.parseInt(posizione.getCampo("ModelloDichiarazione")
                    .getValue());
            final int tipoReddito = UtilityGerico.modelloDichiarazioneToTipologiaReddito(modelloDichiarazione);

            // The normality results are updated only for studies that use normality indicators
            // with this income type.
            if (!CodiciStudio.CodiciStudioService.isNoNormalita(codiceStudio, tipoReddito)) {
                final ManagerFiltri managerFiltri = new ManagerFiltri();
                managerFiltri.filtra(TipologieFiltri.FILTRO_ESITO_VISUALE_AGGIUNGI_CRISI_PANNELLO_ATTESTAZIONE_NON_ADEGUAMENTO,
                        new Object[] { posizione, esitoCtrl });

                esitoCtrl.impostaValoriRicalcolatiRisultatiCongruitaNormalita(tipoReddito, codiceStudio);
            }
        } else {
            // Ricavi del ricalcolo
            posizione.azzeraOValorizzaRicaviRicalcoloConValoriDichiarati(true);

            // Altri campi degli indicatori di normalità
            posizione.azzeraOValorizzaAltriCampiIndicatoriNERicalcoloConValoriDichiarati(vListaIndicatori, true);

            // Maggior ricavo degli indicatori di normalità
            posizione.azzeraOValorizzaMaggiorRicavoIndicatoriNERicalcoloConValoriDichiarati(vListaIndicatori, true);

            // Flag relativo all'applicazione degli indicatori di normalità
            posizione.impostaFlagApplicazioneIndicatoriNE(vListaIndicatori, "0");
        }
    }

    /**
     * Ripristina i dati dichiarati relativi al ricalcolo di un indicatore di normalità.
     * 
     * @param codiceIndicatore
     *            Codice dell'indicatore di normalità di cui ripristinare i dati dichiarati.
     * @throws JAXBException
     *             in caso di errore di marshalling.
     * @throws ControlloFormaleException
     * @throws IOException
     * @throws Exception
     */
    private void ripristinaDatiDichiarati(final String codiceIndicatore) throws JAXBException,
            ControlloFormaleException, IOException, Exception {
        posizione.azzeraOValorizzaCodiciCampoRicalcoloConValoriDichiarati(codiceIndicatore, false);
        posizione.azzeraOValorizzaAltriCampiIndicatoreRicalcoloConValoriDichiarati(codiceIndicatore, false);
        posizione.azzeraOValorizzaMaggiorRicavoRicalcoloConValoriDichiarati(codiceIndicatore, false);

        // Ottengo l'oggetto esito controller al fine di impostare tutti i vari valori per ogni indicatore
        final EsitoCtrl esitoCtrl = (EsitoCtrl) owner.getVecController().get(0);

        // Aggiorno i valori dei campi relativi all'indicatore che ho appena ripristinato
        // ai dati dichiarati
        esitoCtrl.impostaRisultatiRicalcolo(codiceIndicatore);

    }

    /**
     * Ricalcola lo studio.
     * 
     * @param codiceIndicatore
     *            Codice dell'indicatore di normalità di cui recuperare le informazioni necessarie al
     *            ricalcolo.
     * @param azioneRichiesta
     *            Azione effettuata dall'utente: 'Ricalcola' = 2, 'Non applico' = 1
     * @throws Exception
     */
    private void ricalcolaStudio(final String codiceIndicatore, final String azioneRichiesta) throws Exception {

        // Ottengo l'oggetto esito controller al fine di impostare tutti i vari valori per ogni indicatore
        final EsitoCtrl esitoCtrl = (EsitoCtrl) owner.getVecController().get(0);

        final String codiceStudio = posizione.getChiave().getCodiceStudio();

        // When the field is missing, the income type 0 is used by default.
        int tipoRedd = 0; // default
        final GericoModel tipoReddModel = posizione.getCampo("TipRedd");
        if (tipoReddModel != null) {
            tipoRedd = Integer.parseInt(tipoReddModel.getValue());
        }

        if (!CodiciStudio.CodiciStudioService.isNoNormalita(codiceStudio, tipoRedd)) {

            // "1" comes from the "Non applico" button. The state of the checkbox decides whether
            // the indicator is excluded (flag 1) or applied again (flag 0) before the
            // recalculation.
            if (azioneRichiesta.equalsIgnoreCase("1")) {
                // Il tasto premuto è il 'Non Applico'
                if (esitoCtrl.isSelezionatoNonApplico(codiceIndicatore)) {
                    // Ho selezionato 'Non Applico'

                    // Imposta il flag relativo all'indicatore messo a 1 (Non si applica)
                    impostaFlagApplicazioneNE(codiceIndicatore, "1");

                    posizione.azzeraOValorizzaAltriCampiIndicatoreRicalcoloConValoriDichiarati(codiceIndicatore, true);

                    posizione.azzeraOValorizzaMaggiorRicavoRicalcoloConValoriDichiarati(codiceIndicatore, true);
                } else {
                    // Ho deselezionato 'Non Applico': ri-imposto i valori dei campi

                    // Imposta il flag relativo all'indicatore messo a 0 (Si applica)
                    impostaFlagApplicazioneNE(codiceIndicatore, "0");

                    // Ri-imposto i vari campi con i valori originali
                    posizione.azzeraOValorizzaCodiciCampoRicalcoloConValoriDichiarati(codiceIndicatore, false);

                    posizione.azzeraOValorizzaAltriCampiIndicatoreRicalcoloConValoriDichiarati(codiceIndicatore, false);

                    posizione.azzeraOValorizzaMaggiorRicavoRicalcoloConValoriDichiarati(codiceIndicatore, false);
                }

                // Ricalcolo
                posizione.ricalcola();

                final int modelloDichiarazione = Integer.parseInt(posizione.getCampo("ModelloDichiarazione")
                        .getValue());
                final int tipoReddito = UtilityGerico.modelloDichiarazioneToTipologiaReddito(modelloDichiarazione);

                esitoCtrl.impostaValoriRicalcolatiRisultatiCongruitaNormalita(tipoReddito, codiceStudio);
            } else if (azioneRichiesta.equalsIgnoreCase("2")) {
                // Il tasto premuto è il 'Ricalcola'

                // Imposta il flag relativo all'indicatore messo a 2
                impostaFlagApplicazioneNE(codiceIndicatore, azioneRichiesta);

                posizione.ricalcola();

                esitoCtrl.impostaRisultatiRicalcolo(codiceIndicatore);
            }
        } else {

            // Studies without normality indicators follow the UK path, where only the revenues are
            // recalculated.
            if (esitoCtrl.isSelezionatoNonApplico(codiceIndicatore)) {
                // Ho selezionato 'Non Applico'

                // Imposta il flag relativo all'indicatore messo a 1 (Non si applica)
                impostaFlagApplicazioneNE(codiceIndicatore, "1");

                posizione.azzeraOValorizzaRicaviRicalcoloConValoriDichiaratiUK(false);

                esitoCtrl.impostaValoriRicalcolatiRisultatiCongruitaNormalitaUK();

            } else {
                // Ho deselezionato 'Non Applico'

                // Imposta il flag relativo all'indicatore messo a 0 (Si applica)
                impostaFlagApplicazioneNE(codiceIndicatore, "0");

                // Ricalcolo
                posizione.ricalcolaUK();

                esitoCtrl.impostaValoriRicalcolatiRisultatiCongruitaNormalitaUK();
            }

        }

        final ManagerFiltri managerFiltri = new ManagerFiltri();
        managerFiltri.filtra(TipologieFiltri.FILTRO_ESITO_VISUALE_AGGIUNGI_CRISI_RICALCOLO, new Object[] {
                posizione.getCampi(), esitoCtrl.pannelloAttivo, codiceIndicatore });
    }

    /**
     * Apre il pannello relativo al ricalcolo di un dato indicatore di normalità.
     * 
     * @param codiceIndicatore
     *            Codice dell'indicatore di normalità di cui recuperare le informazioni necessarie al
     *            ricalcolo
     * @throws JAXBException
     *             In caso di errore di marshalling.
     * @throws ControlloFormaleException
     * @throws IOException
     * @throws Exception
     */
    private void apriPannelloRicalcoloIndicatore(final String codiceIndicatore) throws JAXBException,
            ControlloFormaleException, IOException, Exception {

        // Controllo il flag di applicazione dell'indicatore di normalità (valori gestiti: 0, 1, 2)
        final GericoModel gm = getGericoModelFlagApplicazioneNE(codiceIndicatore);

        // The flag is 0 when the indicator is applied, 1 when it is not applied, and 2 when it has
        // been recalculated. With 0 and 1 the current values are saved and the fields are cleared.
        // With 2 the values are only saved, so the earlier recalculation can be edited.
        if (gm.getValue().equals("0")) {
            posizione.salvaCampiRicalcolo(codiceIndicatore);

            // Azzero i vari campi...
            posizione.azzeraOValorizzaCodiciCampoRicalcoloConValoriDichiarati(codiceIndicatore, false);

            posizione.azzeraOValorizzaAltriCampiIndicatoreRicalcoloConValoriDichiarati(codiceIndicatore, false);
            posizione.azzeraOValorizzaMaggiorRicavoRicalcoloConValoriDichiarati(codiceIndicatore, false);

        } else if (gm.getValue().equals("2")) {
            // Salva i dati di partenza del ricalcolo
            posizione.salvaCampiRicalcolo(codiceIndicatore);
        } else if (gm.getValue().equals("1")) {
            // salvo i dati correnti del ricalcolo
            posizione.salvaCampiRicalcolo(codiceIndicatore);

            // Azzero i vari campi...
            posizione.azzeraOValorizzaCodiciCampoRicalcoloConValoriDichiarati(codiceIndicatore, false);
            posizione.azzeraOValorizzaAltriCampiIndicatoreRicalcoloConValoriDichiarati(codiceIndicatore, false);
            posizione.azzeraOValorizzaMaggiorRicavoRicalcoloConValoriDichiarati(codiceIndicatore, false);
        } else {
            // valore non gestito
            MetodiUtili.logEccezioni(new Exception(
                    "PosizioneCtrl::apriPannelloRicalcoloIndicatore(...), valore 'flag di applicazione' non gestito."));
        }

        // Ottengo l'oggetto esito controller al fine di impostare tutti i vari valori per ogni indicatore
        final EsitoCtrl esitoCtrl = (EsitoCtrl) owner.getVecController().get(0);

        // Apro il pannello relativo al ricalcolo
        esitoCtrl.impostaPannelloRicalcolo(codiceIndicatore);
    }

    /**
     * Gestisce la chiusura del pannello relativo al ricalcolo di un indicatore di normalità.
     * 
     * @param codiceIndicatore
     *            Codice dell'indicatore di normalità relativamente al quale occore salvare i dati
     * @throws Exception
     */
    private void chiudiPannelloRicalcoloIndicatore(final String codiceIndicatore) throws Exception {

        // Ottengo l'oggetto esito controller al fine di impostare tutti i vari valori per ogni indicatore
        final EsitoCtrl esitoCtrl = (EsitoCtrl) owner.getVecController().get(0);

        // CHIEDO CONFERMA AL SALVATAGGIO
        final int rispostaMessaggio = lanciaMessaggio("Q", SALVA_DATI_RICALCOLO);

        // On confirmation the flag is set to 2 and the study is recalculated. Otherwise the values
        // saved when the panel was opened are loaded back.
        if (rispostaMessaggio == 0) {
            // imposto il flag di applicazione a 2 e ricalcolo
            impostaFlagApplicazioneNE(codiceIndicatore, "2");
            posizione.ricalcola();
        } else {
            // ripristino i campi salvati all'apertura del pannello
            posizione.caricaCampiRicalcoloDaSalvataggio();
        }
        esitoCtrl.rimuoviPannelloRicalcolo();

        // Aggiorno i risultati di congruità e normalità

        final String codiceStudio = posizione.getChiave().getCodiceStudio();

        final int modelloDichiarazione = Integer.parseInt(posizione.getCampo("ModelloDichiarazione")
                .getValue());
        final int tipoReddito = UtilityGerico.modelloDichiarazioneToTipologiaReddito(modelloDichiarazione);

        esitoCtrl.impostaValoriRicalcolatiRisultatiCongruitaNormalita(tipoReddito, codiceStudio);
    }

    /**
     * Recupera il GericoModel relativo al campo che contiene il flag di applicazione
     * relativo all'indicatore di normalità indicato.
     * @param codiceIndicatore
     *            Codice dell'indicatore di normalità.
     * @return Gerico model relativo al campo che contiene il flag di applicazione
     * @throws Exception
     */
    private GericoModel getGericoModelFlagApplicazioneNE(String codiceIndicatore) throws Exception {
        // The code of the flag field is the indicator's field code with "M" added to the end.
        final StringBuffer sbCodiceFlagApplicazioneIndicatore = new StringBuffer(UtilityGerico
                .getCodiceIndicatoreNormalita(codiceIndicatore, true));
        sbCodiceFlagApplicazioneIndicatore.append("M");

        return posizione.getCampo(sbCodiceFlagApplicazioneIndicatore.toString());
    }

    /**
     * @param codiceIndicatore
     *            Codice dell'indicatore di normalità di cui impostare il flag di applicazione
     * @param azioneRichiesta
     *            Azione richiesta relativa al bottone premuto
     * @throws ControlloFormaleException
     * @throws Exception
     */
    private void impostaFlagApplicazioneNE(String codiceIndicatore, String azioneRichiesta)
            throws ControlloFormaleException, Exception {
        final GericoModel gm = getGericoModelFlagApplicazioneNE(codiceIndicatore);
        gm.setValue(azioneRichiesta);
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    /**
     * Inizializza l'evidenziatore dei campi.
     */
    private void initEvidenziatoreCampi() {
        mEvidenziatoreCampi = new EvidenziatoreCampi(posizione.getStudioDiSettore(), mMappaComponentiView,
                mappaInfoAccessibilita);
    }

    /**
     * Associa i model ai vari campi presenti sulla view.
     * @param hashcampi
     *            Map<String, GericoModel> contenente i GericoModel.
     * @param hashview
     *            Map<String, JComponent> contenente le view.
     */
    public void associaModelView(final Map<String, GericoModel> hashcampi, final Map<String, JComponent> hashview) {

        // The accessibility descriptions are loaded once per controller, for the study of the
        // first position that uses it.
        if (mappaInfoAccessibilita == null) {
            final PosizioneSet posSet = new PosizioneSet();
            mappaInfoAccessibilita = posSet.getInfoAccessibilita(posizione.getChiave().getCodiceStudio());
        }

        final Iterator<String> codiciIterator = hashcampi.keySet().iterator();
        while (codiciIterator.hasNext()) {
            final String codice = codiciIterator.next();
            final GericoModel gericoModel = hashcampi.get(codice);
            final GericoViewComponent gericoViewComponent = (GericoViewComponent) hashview.get(codice);
            // Fields that have a model but no component in the view are skipped. Numeric fields
            // are right-aligned and must be TextField components.
            if (gericoViewComponent != null) {
                gericoViewComponent.setModel(gericoModel);
                if (gericoModel instanceof NumericModel) {
                    ((TextField) gericoViewComponent).setHorizontalAlignment(SwingConstants.RIGHT);
                }
                // informazioni di accessibilità
                final String id_view = gericoModel.getId();
                // The accessibility name and description are set only for fields that appear in
                // the study's accessibility map.
                if (mappaInfoAccessibilita.get(id_view) != null) {
                    final AccessibleContext accessibleContext = ((JComponent) gericoViewComponent)
                            .getAccessibleContext();
                    accessibleContext.setAccessibleName(mappaInfoAccessibilita.get(id_view));
                    accessibleContext.setAccessibleDescription(mappaInfoAccessibilita.get(id_view));
                }
            }
        }
    }

    /**
     * Esegue le operazioni necessarie a preparare la situazione dati e grafica per una nuova posizione.
     * 
     * @param chiaveStudio
     *            Chiave dello studio da creare.
     * @throws Exception
     */
    private StudioService creaPosizioneEGrafica(final ChiaveStudio chiaveStudio) throws Exception {
        final String szJaxbContext = "zallavo.IDTE.studi.libreria.xml.modello.v1";
        final StudioService studioService = StudioService.creaStudioService(chiaveStudio, szJaxbContext);
        posizione = new Posizione(chiaveStudio, studioService);

        final int tipoReddito = chiaveStudio.getTipoReddito();

        final CssService cssService = new CssService("/zallavo/IDPC/studi2017/risorse/default.css");
        final Css css = cssService.getCss();

        final String[] analyzersPackages = new String[] { "zallavo.IDPC.studi2017.services.view.swing.analisi.creaview" };

        final ViewService viewService = new ViewService(szJaxbContext, studioService, tipoReddito, css,
                analyzersPackages);

        final PosizionePanel posizionePanel = viewService.getPosizionePanel();

        final String cf = chiaveStudio.getCodiceFiscale();
        final String codiceStudio = chiaveStudio.getCodiceStudio();
        final String modelloDichiarazione = chiaveStudio.getModelloDic();
        // The declaration model is numbered from 1, so model 3 is read from array position 2. A
        // value of 0 or one past the array length throws an index exception.
        final String modelloDichiarazioneDescrizione = GericoConstants.MODELLI_DICHIARAZIONE[Integer
                .parseInt(modelloDichiarazione) - 1];
        final String szAnno = String.valueOf(chiaveStudio.getAnno());
        final String codiceAttivita = chiaveStudio.getCodiceAttivita();
        final String progressivo = chiaveStudio.getProgressivo();

        posizionePanel.setupTestata(cf, codiceStudio, modelloDichiarazioneDescrizione, szAnno, codiceAttivita,
                progressivo);

        // The multiple-section tabs are set up only when the study has at least one multiple
        // section, that is, when the maximum is above 0. Otherwise there is no inner tab pane and
        // no listener for it.
        final int numeroMassimoQuadriMultipli = posizione.getNumeroMaxQuadri();
        if (numeroMassimoQuadriMultipli > 0) {
            // Setup del MultiplePanelTabbedPane in presenza di almeno 1 quadro multiplo.
            posizionePanel.setupMultiplePanelTabbedPane(css,
                    "Unità",
                    "Nuova",
                    "Elimina",
                    "/zallavo/IDPC/studi2017/risorse/immagini/ico_tab_new.png",
                    "/zallavo/IDPC/studi2017/risorse/immagini/ico_tab_delete.png",
                    new ControlloAggiuntaQuadroMultiplo(numeroMassimoQuadriMultipli),
                    new AfterAddingTabQuadroMultiplo(), new AfterRemovingTabQuadroMultiplo(), this);

            final ChangeListener quadroMultiploChangeListener = new QuadroMultiploChangeListener(
                    numeroMassimoQuadriMultipli);
            posizionePanel.getFormsTabbedPane().getMultiplePanelTabbedPane()
                    .addChangeListener(quadroMultiploChangeListener);
        }

        // This controller listens to the outer form tabs for the check on leaving a tab.
        posizionePanel.getFormsTabbedPane().addChangeListener(this);

        pannelloAttivo = posizionePanel;

        // The view map is replaced with the one from the new view. Everything that looks up
        // components by code depends on it being set before associaModelView runs.
        mMappaComponentiView = viewService.getHashview();

        // The listener on the shared font-size radio buttons of the main window is removed again
        // by chiusuraDiBase, so only the open position's one is left.
        caratteriActionListener = new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent actionEvent) {
                final String actionCommand = actionEvent.getActionCommand();
                if (actionCommand.equals("VOCE_CARATTERI_NORMALI")) {
                    css.simulazioneNormali();
                } else if (actionCommand.equals("VOCE_CARATTERI_MEDI")) {
                    css.simulazioneMedi();
                } else if (actionCommand.equals("VOCE_CARATTERI_GRANDI")) {
                    css.simulazioneGrandi();
                }
            }

        };

        MainCtrl.getFinestra().getRadioButtonCaratteriNormali()
                .addActionListener(caratteriActionListener);
        MainCtrl.getFinestra().getRadioButtonCaratteriMedi()
                .addActionListener(caratteriActionListener);
        MainCtrl.getFinestra().getRadioButtonCaratteriGrandi()
                .addActionListener(caratteriActionListener);

        // Applico la dimensione dei caratteri attualmente selezionata
        if (MainCtrl.getFinestra().getRadioButtonCaratteriNormali()
                .isSelected()) {
            MainCtrl.getFinestra().getRadioButtonCaratteriNormali()
                    .doClick();
        } else if (MainCtrl.getFinestra().getRadioButtonCaratteriMedi()
                .isSelected()) {
            MainCtrl.getFinestra().getRadioButtonCaratteriMedi()
                    .doClick();
        } else if (MainCtrl.getFinestra().getRadioButtonCaratteriGrandi()
                .isSelected()) {
            MainCtrl.getFinestra().getRadioButtonCaratteriGrandi()
                    .doClick();
        }

        MainCtrl.getFinestra().getPanelCaratteri().setVisible(true);

        return studioService;
    }

    @Override
    public void onExceptionReceived(Exception e) {
        MetodiUtili.logEccezioni(e);
        VisualizzatoreEccezione.showErrorMessage(e,
                MainCtrl.getFinestra(),
                "Si e' verificata un'eccezione, si prega di contattare l'assistenza", "Eccezione", false);
    }

    /**
     * Visualizza a schermo un messaggio di allerta relativo all'impossibilita' di aggiungere un ulteriore
     * quadro multiplo oltre al numero massimo consentito.
     */
    private void visualizzaMessaggioNumeroMassimoQuadriMultipli() {
        final String titoloTabPrefix = getPrefissoTitoloTabQuadroMultiplo();
        final Vector contenutoMessaggio = new Vector();
        contenutoMessaggio.addElement("I");
        contenutoMessaggio.addElement("Non è possibile inserire ulteriori " + titoloTabPrefix);
        final Messaggio messaggio = new Messaggio();
        messaggio.lanciaMessaggio(MainCtrl.getFinestra(), contenutoMessaggio);
        return;
    }

    /**
     * Visualizza a schermo un messaggio di allerta relativo alla richiesta di compilazione di uno o piu'
     * quadri multipli, gli indici dei quali sono passati come parametro.
     * @param indiciTabVuoti
     *            Gli indici dei quadri multipli da compilare
     */
    private void visualizzaMessaggioCompilazioneQuadroMultiplo(final int[] indiciTabVuoti) {
        final String titoloTabPrefix = getPrefissoTitoloTabQuadroMultiplo();

        final Vector vecMsg = new Vector();
        vecMsg.addElement("E");

        // The numbers shown start at 1: the empty indices {0, 2} become "<prefix> 1, <prefix> 3".
        // The array must not be empty, because element 0 is read without a check.
        final StringBuilder sbVecMsg = new StringBuilder().append(titoloTabPrefix).append(" ").append(indiciTabVuoti[0] + 1);
        for (int index = 1; index < indiciTabVuoti.length; index++) {
            final int indice = indiciTabVuoti[index] + 1;
            sbVecMsg.append(", ").append(titoloTabPrefix).append(" ").append(indice);
        }

        vecMsg.addElement(sbVecMsg.toString());
        vecMsg.addElement("Per poter procedere, occorre effettuare la compilazione di almeno un campo oppure eliminare il quadro.");

        final Messaggio messaggio = new Messaggio();
        messaggio.lanciaMessaggio(MainCtrl.getFinestra(), vecMsg);
        return;
    }

    /**
     * Ritorna il prefisso del titolo del tab del quadro multiplo.
     * @return Il prefisso del titolo del tab del quadro multiplo.
     */
    private String getPrefissoTitoloTabQuadroMultiplo() {
        final MultiplePanelTabbedPane tabbedQuadroMultiplo = ((PosizionePanel) pannelloAttivo).getFormsTabbedPane()
                .getMultiplePanelTabbedPane();

        // The prefix comes from the first tab's component, so at least one instance tab must
        // exist.
        final ButtonedTabComponent buttonedTabComponent = (ButtonedTabComponent) tabbedQuadroMultiplo
                .getTabComponentAt(0);
        final String titoloTabPrefix = buttonedTabComponent.getTitoloTabPrefix();
        return titoloTabPrefix;
    }

    /**
     * Torna al tab del quadro multiplo precedentemente selezionato.
     * @param multiplePanelTabbedPane
     *            Il MultiplePanelTabbedPane al quale tornare.
     */
    private void selezionaQuadroMultiploPrecedente(final MultiplePanelTabbedPane multiplePanelTabbedPane) {
        // Every change listener is detached before moving the selection back. Otherwise
        // setSelectedIndex would fire stateChanged again and run the checks and messages a second
        // time. The same listeners are put back afterwards, in their original order.
        final ChangeListener[] changeListenerList = multiplePanelTabbedPane.getChangeListeners();
        for (final ChangeListener changeListener : changeListenerList) {
            multiplePanelTabbedPane.removeChangeListener(changeListener);
        }

        final int previousSelectedIndex = multiplePanelTabbedPane.getPreviousSelectedIndex();

        multiplePanelTabbedPane.setSelectedIndex(previousSelectedIndex);
        multiplePanelTabbedPane.repaint();

        // The listeners go back only after the selection has changed, so the return to the
        // previous tab is silent.
        for (final ChangeListener changeListener : changeListenerList) {
            multiplePanelTabbedPane.addChangeListener(changeListener);
        }
    }

    private void selezionaQuadroPrecedente(final FormsTabbedPane formsTabbedPane) {
        // This works like selezionaQuadroMultiploPrecedente but on the outer form tabs. All
        // listeners, this controller included, are taken off so the forced return does not start
        // the tab-change checks again.
        final ChangeListener[] changeListenerList = formsTabbedPane.getChangeListeners();
        for (final ChangeListener changeListener : changeListenerList) {
            formsTabbedPane.removeChangeListener(changeListener);
        }

        final int previousSelectedIndex = formsTabbedPane.getPreviousSelectedIndex();

        formsTabbedPane.setSelectedIndex(previousSelectedIndex);
        formsTabbedPane.repaint();

        for (final ChangeListener changeListener : changeListenerList) {
            formsTabbedPane.addChangeListener(changeListener);
        }
    }

    /**
     * Controlla se e' assente un quadro multiplo e, in caso, visualizza a schermo un messaggio di allerta
     * che indica di effettuare la compilazione.
     * @return true se non sono assenti quadri multipli, false altrimenti.
     */
    private boolean controllaQMAssentiConMessaggio() {
        // -1 means every instance has been filled in. Otherwise only the first empty index is
        // reported.
        final int indiceAssenza = posizione.getIndiceAssenzaQM();
        if (indiceAssenza != -1) {
            visualizzaMessaggioCompilazioneQuadroMultiplo(new int[] { indiceAssenza });
            return false;
        }
        return true;
    }

}
