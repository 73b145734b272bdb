/*
 * Extends the position-selection model for creating a new position, starting from the installed
 * studies and fixing the year to 2017. The ChiaveStudio returned by getChiaveSelezionata is filled
 * in with the activity description, the declaration-model index and an income type derived from
 * that index. isCorretto combines the inherited checks with two more: a declaration model must be
 * selected and consistent with the fiscal code and study code, and no live row may exist for the
 * entered key. The variant taking FrmAlbero adds a check of the activity code against
 * excluded-income rules. Failures are appended to the inherited descrizioniErrori as type/message
 * pairs.
 */
package zallavo.IDPC.studi2017.modelSession;

import zallavo.IDPC.studi2017.controller.MainCtrl;
import zallavo.IDPC.studi2017.gerico.utility.VisualizzatoreEccezione;
import zallavo.IDPC.studi2017.viewWin.FrmAlbero;
import zallavo.IDTE.studi2017.beansModel.CodFiscModel;
import zallavo.IDTE.studi2017.beansModel.DefaultComboBoxModelGerico;
import zallavo.IDTE.studi2017.beansModel.ModelloDichiarazioneModel;
import zallavo.IDTE.studi2017.beansModel.RangeNumericModel;
import zallavo.IDTE.studi2017.controlli.ControlloModelloDichiarazione;
import zallavo.IDTE.studi2017.gerico.utility.ControlloCodiciAttivitaRedditoEsclusi;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieRecord;
import zallavo.IDTE.studi2017.libreria.gerico.UtilityGerico;
import zallavo.IDTE.studi2017.modelEntity.PosizioneSet;
import zallavo.IDTE.studi2017.modelEntity.RigaPosizioneSet;
import zallavo.IDTE.studi2017.modelSession.ChiaveStudio;

import java.io.IOException;
import java.util.Vector;

import javax.swing.text.Document;

public class NuovaPosizioneModel extends SceltaPosizioneModel {
    /**
     * Created on the first call to getModelloDichiarazioneModel and reused afterwards, so every
     * read of the selected index sees the same combo model.
     */
    private DefaultComboBoxModelGerico modelloDichiarazioneModel = null;

    /*
     * Crea l'oggetto SceltaPosizioneModel con i dati sugli studi installati
     */
    public NuovaPosizioneModel() {
        super(getStudiInstallati());
    }

    @Override
    protected Document createAnnoModel() {
        // Reuses the parent's document cast to RangeNumericModel. If setValue throws, the trace is
        // only printed and the model is returned with whatever value it then holds.
        RangeNumericModel model = (RangeNumericModel) super.createAnnoModel();
        try {
            model.setValue(String.valueOf(2017));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    @Override
    protected Document createCodiceFiscaleModel() {
        return new CodFiscModel(null, "CodFiscModel", "codice fiscale", (short) 5, true,
                TipologieRecord.TIPO_RECORD_BOH);
    }

    protected DefaultComboBoxModelGerico createModelloDichiarazioneModel() {
        return new ModelloDichiarazioneModel();
    }

    @Override
    public ChiaveStudio getChiaveSelezionata() {
        ChiaveStudio chiave = super.getChiaveSelezionata();
        chiave.setDescrCodAtt(getDescrizione(getCodiceAttivita(), getCodiceStudio()));
        // Stores the selected index as text, so index 4 becomes "4". The income type is derived
        // from that same index.
        chiave.setModelloDic(String.valueOf(getModelloDichiarazione()));
        chiave.setTipoReddito(getTipologiaReddito(getModelloDichiarazione()));
        return chiave;
    }

    @Override
    protected String getCodiceAttivita(String[] valori) {
        // Rows from getCodiciAttivita are String arrays: getDescrizione reads the description at
        // index 1 and matches the study code at index 2.
        return valori[0];
    }

    @Override
    public String getCodiceStudio(String[] valori) {
        return valori[2];
    }

    public String getDescrizione(String codiceAttivita, String codiceStudio) {
        // Looks up the rows for the activity code. A missing key yields a placeholder text, while
        // a present key with no row whose study code matches (ignoring case) yields null.
        Vector temp = (Vector) getCodiciAttivita().get(codiceAttivita);
        if (temp == null)
            return "Descrizione non disponibile";
        for (int i = 0; i < temp.size(); i++) {
            String[] valori = (String[]) temp.elementAt(i);
            if (codiceStudio.equalsIgnoreCase(valori[2])) {
                return valori[1];
            }
        }
        return null;
    }

    //****GESTIONE MODELLO DICHIARAZIONE****

    private int getModelloDichiarazione() {
        return getModelloDichiarazioneModel().getSelectedIndex();
    }

    public DefaultComboBoxModelGerico getModelloDichiarazioneModel() {
        if (modelloDichiarazioneModel == null)
            modelloDichiarazioneModel = createModelloDichiarazioneModel();
        return modelloDichiarazioneModel;
    }

    private static String[][] getStudiInstallati() {
        return PosizioneSet.getStudiInstallatiToArray();
    }

    // Ricava la tipologia di reddito dall'indice del modello dichiarazione
    private static int getTipologiaReddito(int modelloDichiarazione) {
        // For example, index 8 gives 2 and index 3 gives 1. Any unlisted value, including a
        // negative one, falls to 1.
        switch (modelloDichiarazione) {
            case 1:
            case 4:
            case 8:
                return 2;
            default:
                return 1;
        }
    }

    /**
     * @see zallavo.IDPC.studi2017.modelSession.SceltaPosizioneModel#isCorretto()
     */
    @Override
    public boolean isCorretto() {
        RigaPosizioneSet rigaStudio = getRigaPosizione();
        // The && operator short-circuits, so once an earlier check fails the later ones run no
        // further and add no messages of their own.
        if (super.isCorretto() && isModelloDichiarazioneCorretto() && isPosizioneEliminata(rigaStudio)) {
            return true;
        } else
            return false;
    }

    @Override
    public boolean isCorretto(FrmAlbero alberoStudi) {
        if (alberoStudi != null) {
            // The accessible name and description are set on the form on every call, before any
            // validation runs.
            alberoStudi.getAccessibleContext().setAccessibleName("Form Albero Studi");
            alberoStudi.getAccessibleContext().setAccessibleDescription("Form Albero Studi");
        }
        RigaPosizioneSet rigaStudio = getRigaPosizione();
        boolean corretto = super.isCorretto() && isModelloDichiarazioneCorretto() && isPosizioneEliminata(rigaStudio);
        // The excluded-income check runs only when all earlier checks pass, which also avoids
        // reading the exclusion data for an invalid entry.
        if (corretto)
            corretto = isCodiceAttivitaCongruenteModelloDichiarazione();
        return corretto;
    }

    private boolean isModelloDichiarazioneCorretto() {
        DefaultComboBoxModelGerico model = getModelloDichiarazioneModel();
        Object selectedItem = model.getSelectedItem();
        if (selectedItem == null) {
            // Entries are String pairs of a type and a message; "E" marks an error.
            descrizioniErrori.addElement(new String[]{"E", "Si deve valorizzare correttamente il modello dichiarazione"});
            return false;
        }
        //Controllo congruenza modello dichiarazione - codice studio
        boolean isCodiceFiscale = ((CodFiscModel) getCodiceFiscaleModel()).isCodFisc();
        int modelloDichiarazione = getModelloDichiarazione();
        // Receives the flag read from the fiscal-code document together with the selected index
        // and the current study code.
        ControlloModelloDichiarazione controllo = new ControlloModelloDichiarazione(isCodiceFiscale, modelloDichiarazione, getCodiceStudio());
        if (!controllo.isCorretto()) {
            descrizioniErrori.addElement(new String[]{"E", controllo.getDescrizioneErrore()});
            return false;
        }
        return true;
    }

    private boolean isPosizioneEliminata(RigaPosizioneSet rigaStudio) {
        // Passes when no row exists for the key or the existing row is flagged as deleted. A live
        // row means the progressive is already in use.
        if (rigaStudio == null || UtilityGerico.toBoolean(rigaStudio.getFlagEliminato())) {
            return true;
        } else {
            descrizioniErrori.addElement(new String[]{"E",
                    "Per il codice fiscale ed il codice attivita' inseriti il progressivo digitato esiste gia'. Inserirne uno diverso"});
            return false;
        }
    }

    private boolean isPosizioneGiaSalvata(RigaPosizioneSet rigaStudio) {
        // Inverse of isPosizioneEliminata on the deleted flag: it fails only for a deleted row,
        // adding a "Q" entry that asks whether to reuse the progressive.
        if (rigaStudio == null || !UtilityGerico.toBoolean(rigaStudio.getFlagEliminato())) {
            return true;
        } else {
            descrizioniErrori.addElement(new String[]{"Q", "La posizione è stata eliminata. Si desidera riutilizzarne il progressivo?"});
            return false;
        }
    }

    private boolean isCodiceAttivitaCongruenteModelloDichiarazione() {
        String codiceAttivita = getCodiceAttivita();
        int modelloDichiarazione = getModelloDichiarazioneModel().getSelectedIndex();
        ControlloCodiciAttivitaRedditoEsclusi controlloAttivitaRedditoEsclusi = null;
        try {
            // Building the checker can throw IOException. In that case the exception is logged,
            // shown in a dialog over the main window, and validation fails.
            controlloAttivitaRedditoEsclusi = new ControlloCodiciAttivitaRedditoEsclusi();
        } catch (IOException e) {
            MetodiUtili.logEccezioni(e);
            VisualizzatoreEccezione.showErrorMessage(e, MainCtrl.getFinestra(), "Si e' verificata un'eccezione, si prega di contattare l'assistenza", "Eccezione", true);
            return false;
        }
        // Uses the raw selected index, the same value stored in the key, so the exclusion rules
        // and the saved declaration model refer to the same index.
        if (controlloAttivitaRedditoEsclusi.isCodiceAttivitaRedditoEsclusoConModDic(codiceAttivita, modelloDichiarazione)) {
            String msg = controlloAttivitaRedditoEsclusi.creaMessaggioPerControlloCodiceAttivitaReddito(codiceAttivita);
            descrizioniErrori.addElement(new String[]{"E", msg});
            return false;
        } else {
            return true;
        }
    }

}
