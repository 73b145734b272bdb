/*
 * Holds the input models for choosing a study position (fiscal code, year, activity code, study
 * code combo and progressive) and checks them before a key is built from them. Each model is
 * created lazily by a protected create method on first access through its getter, so a subclass
 * can override the create methods. isCorretto runs the field checks in a fixed order, stops at the
 * first failure and leaves one {"E", message} pair in descrizioniErrori. getChiaveSelezionata and
 * getRigaPosizione read the same models to build a ChiaveStudio or to find the matching saved
 * position. createCodiciAttivita groups the rows of dati by the activity code that the subclass
 * extracts from each row.
 */
package zallavo.IDPC.studi2017.modelSession;

import zallavo.IDPC.studi2017.viewWin.FrmAlbero;
import zallavo.IDTE.studi2017.beansModel.CodAttModel;
import zallavo.IDTE.studi2017.beansModel.CodFiscModel;
import zallavo.IDTE.studi2017.beansModel.ControlloFormaleException;
import zallavo.IDTE.studi2017.beansModel.RangeNumericModel;
import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieRecord;
import zallavo.IDTE.studi2017.libreria.util.MyVector;
import zallavo.IDTE.studi2017.modelEntity.PosizioneSet;
import zallavo.IDTE.studi2017.modelEntity.RigaPosizioneSet;
import zallavo.IDTE.studi2017.modelSession.ChiaveStudio;

import java.util.Hashtable;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.text.Document;

/**
 * La classe mantiene i dati relativi alla posizione selezionata
 * (codice fiscale, anno, codice attività, codice studio e progressivo).
 */
public abstract class SceltaPosizioneModel implements GericoConstants {

    /**
     * Raw rows for the tree; each row is handed to the abstract getCodiceAttivita(String[]) and
     * getCodiceStudio(String[]) so the subclass decides which column holds which code.
     */
    protected String[][] dati = null;		// dati relativi alla struttura dell'albero
    /**
     * This model and the four below stay null until their getter first calls the matching create
     * method, and the same instance is returned afterwards.
     */
    private Document codiceFiscaleModel = null;
    private Document annoModel = null;
    private Document codiceAttivitaModel = null;
    private DefaultComboBoxModel codiciStudioModel = null;
    private Document progressivoModel = null;
    /**
     * Each entry is a String[]{"E", message}; both isCorretto methods empty it at the start, so it
     * only holds the outcome of the last check run.
     */
    protected Vector descrizioniErrori = null;
    /**
     * Cache built once from dati by getCodiciAttivita; later changes to the dati array are not
     * reflected in it.
     */
    private Hashtable codiciAttivita = null;


    public SceltaPosizioneModel(String[][] dati) {

        super();
        this.dati = dati;
        this.descrizioniErrori = new Vector();
    }


    /**
     * Builds a 4-digit numeric model with range 0..2099 preset to "2017". If the constructor
     * throws, null is returned; if only setValue throws, the model is returned without the preset
     * value.
     */
    protected Document createAnnoModel() {

        RangeNumericModel rnm = null;
        try {


            rnm = new RangeNumericModel(null, "Anno", "Anno", 4, 0, 2099, TipologieRecord.TIPO_RECORD_BOH);


            rnm.setValue("2017");

        } catch (ControlloFormaleException cfex) {

            cfex.printStackTrace();
        }
        return rnm;
    }


    /**
     * Anonymous CodAttModel whose getValue returns the raw document text (null if reading it
     * throws) and whose default value is an empty document.
     */
    protected Document createCodiceAttivitaModel() {
        return new CodAttModel(null, "CodAttModel", "codice attività",
                TipologieRecord.TIPO_RECORD_BOH) {

            public String getValue() {

                try {
                    return this.getText(0, this.getLength());
                } catch (Exception ex) {

                    return null;
                }
            }

            public void setDefaultValue() {

                this.removeAllText();
            }
        };
    }


    /**
     * Anonymous CodFiscModel whose default value is the empty string; a formal-check exception
     * raised while clearing is ignored.
     */
    protected Document createCodiceFiscaleModel() {
        return new CodFiscModel(null, "CodFiscModel", "codice fiscale", (short) 5, false,
                TipologieRecord.TIPO_RECORD_BOH) {

            public void setDefaultValue() {

                try {

                    super.setValue("");
                } catch (ControlloFormaleException cfex) {
                }
            }
        };
    }


    /**
     * Costruisce la hashtable utilizzata dall'albero. Ogni voce della struttura contiene,
     * per ogni codice attività, la lista delle righe di dati relative.
     */
    protected Hashtable createCodiciAttivita() {

        // Groups the rows by activity code, keeping dati order inside each group; for example rows
        // r1 and r2 with code "A" and r3 with code "B" give {"A": [r1, r2], "B": [r3]}. A null
        // code makes Hashtable throw NullPointerException.
        Hashtable codiciAttivita = new Hashtable();

        for (int i = 0; i < this.dati.length; i++) {


            String[] valori = this.dati[i];


            String codiceAttivita = this.getCodiceAttivita(valori);


            if (codiciAttivita.containsKey(codiceAttivita)) {

                ((Vector) codiciAttivita.get(codiceAttivita)).addElement(valori);
            } else {

                // The first row seen for a code starts its list; later rows with the same code are
                // appended to that list by the branch above.
                codiciAttivita.put(codiceAttivita, new MyVector(new Object[]{valori}));
            }
        }

        return codiciAttivita;
    }


    protected DefaultComboBoxModel createCodiciStudioModel() {
        return new DefaultComboBoxModel();
    }


    /**
     * Two-digit progressive in range 1..99 with no preset value, unlike the year model.
     */
    protected Document createProgressivoModel() {
        return new RangeNumericModel(null, "Progressivo", "Progressivo", 2, 1, 99,
                TipologieRecord.TIPO_RECORD_BOH);
    }


    protected String getAnno() {

        RangeNumericModel model = (RangeNumericModel) this.getAnnoModel();
        return model.getValue();
    }


    public Document getAnnoModel() {

        if (this.annoModel == null)
            this.annoModel = this.createAnnoModel();
        return this.annoModel;
    }


    /**
     * Reads the current value of each model. Integer.parseInt throws NumberFormatException on an
     * empty or non-numeric year, so isCorretto should pass before this is called. The euro flag is
     * always set to true, and the omocode flag is taken from the fiscal code model.
     */
    public ChiaveStudio getChiaveSelezionata() {

        String codiceFiscale = ((CodFiscModel) this.getCodiceFiscaleModel()).getValue();
        int anno = Integer.parseInt(((RangeNumericModel) this.getAnnoModel()).getValue());
        String codiceAttivita = ((CodAttModel) this.getCodiceAttivitaModel()).getValue();
        String progressivo = ((RangeNumericModel) this.getProgressivoModel()).getValue();
        String codiceStudio = (String) this.getCodiciStudioModel().getSelectedItem();

        ChiaveStudio chiave = new ChiaveStudio(codiceFiscale, anno, codiceAttivita, progressivo, codiceStudio);
        chiave.setEuro(true);
        chiave.setOmocodice(((CodFiscModel) this.getCodiceFiscaleModel()).isOmoCodice());
        return chiave;
    }


    /**
     * Returns the whole document text, not the model's getValue; null after printing the trace if
     * reading fails.
     */
    protected String getCodiceAttivita() {

        try {

            CodAttModel model = (CodAttModel) this.getCodiceAttivitaModel();
            return model.getText(0, model.getLength());
        } catch (Exception ex) {

            ex.printStackTrace();
            return null;
        }
    }


    /**
     * Subclass hook that extracts the activity code from one row of dati; its result is used as
     * the grouping key.
     */
    protected abstract String getCodiceAttivita(String[] valori);


    public Document getCodiceAttivitaModel() {

        if (this.codiceAttivitaModel == null)
            this.codiceAttivitaModel = this.createCodiceAttivitaModel();
        return this.codiceAttivitaModel;
    }


    /**
     * Any exception from the fiscal code model is printed and turned into null, which the
     * validation below treats as a missing code.
     */
    protected String getCodiceFiscale() {

        try {

            CodFiscModel model = (CodFiscModel) this.getCodiceFiscaleModel();
            return model.getValue();
        } catch (Exception ex) {

            ex.printStackTrace();
            return null;
        }
    }


    public Document getCodiceFiscaleModel() {

        if (this.codiceFiscaleModel == null)
            this.codiceFiscaleModel = this.createCodiceFiscaleModel();
        return this.codiceFiscaleModel;
    }


    /**
     * Returns null when nothing is selected in the combo, for example while the combo model is
     * still empty as created.
     */
    protected String getCodiceStudio() {

        DefaultComboBoxModel model = this.getCodiciStudioModel();

        return (String) model.getSelectedItem();
    }


    /**
     * Subclass hook that extracts the study code from one row of dati.
     */
    public abstract String getCodiceStudio(String[] valori);


    public Hashtable getCodiciAttivita() {

        if (this.codiciAttivita == null)
            this.codiciAttivita = this.createCodiciAttivita();
        return this.codiciAttivita;
    }


    public DefaultComboBoxModel getCodiciStudioModel() {

        if (this.codiciStudioModel == null)
            this.codiciStudioModel = this.createCodiciStudioModel();
        return this.codiciStudioModel;
    }


    public String[][] getDati() {
        return this.dati;
    }


    public Vector getDescrizioniErrori() {
        return this.descrizioniErrori;
    }


    /**
     * Raw text of the progressive document, so an empty field gives "" rather than null.
     */
    protected String getProgressivo() {

        try {

            RangeNumericModel model = (RangeNumericModel) this.getProgressivoModel();
            return model.getText(0, model.getLength());
        } catch (Exception ex) {

            ex.printStackTrace();
            return null;
        }
    }


    public Document getProgressivoModel() {

        if (this.progressivoModel == null)
            this.progressivoModel = this.createProgressivoModel();
        return this.progressivoModel;
    }


    /**
     * Loads the saved positions through a new PosizioneSet and scans them in order. The first row
     * that matches all five current values, compared case-insensitively, is returned. null is
     * returned when there is no match or the saved list is null. The five getters are called again
     * for every row.
     */
    protected RigaPosizioneSet getRigaPosizione() {

        PosizioneSet posizioneSet = new PosizioneSet();
        Vector studiSalvati = posizioneSet.getDocumenti();
        if (studiSalvati != null)
            for (int i = 0; i < studiSalvati.size(); i++) {


                RigaPosizioneSet rigaStudio = (RigaPosizioneSet) studiSalvati.elementAt(i);


                if (rigaStudio.getCodFiscale().equalsIgnoreCase(this.getCodiceFiscale()) &&
                        rigaStudio.getCodiceAttivita().equalsIgnoreCase(this.getCodiceAttivita()) &&
                        rigaStudio.getCodStudio().equalsIgnoreCase(this.getCodiceStudio()) &&
                        rigaStudio.getProgressivo().equalsIgnoreCase(this.getProgressivo()) &&
                        rigaStudio.getAnnomodello().equalsIgnoreCase(this.getAnno())) {

                    return rigaStudio;
                }
            }
        return null;
    }


    /**
     * Only the exact value 2017 passes; for example a year of 2016 adds an error and returns
     * false.
     */
    protected boolean isAnnoCorretto() {

        // Controllo anno
        RangeNumericModel model = (RangeNumericModel) this.getAnnoModel();
        long valore = model.getNumericValue();
        if (valore != 2017) {

            this.descrizioniErrori.addElement(new String[]{"E", "Si deve valorizzare correttamente l'anno di riferimento"});
            return false;
        }
        return true;
    }


    /**
     * An empty or invalid activity code adds an error, except when the year text is exactly
     * "2016", where the method returns true without adding one.
     */
    private boolean isCodiceAttivitaCorretto() {

        // Controllo codice attività
        String codiceAttivita = this.getCodiceAttivita();
        CodAttModel model = (CodAttModel) this.getCodiceAttivitaModel();
        if (codiceAttivita == null || codiceAttivita.length() == 0 ||
                !model.codiceValido(codiceAttivita)) {

            //se l'anno è 2016, il controllo del codice attività è omesso
            if (!this.getAnno().equalsIgnoreCase("2016")) {

                this.descrizioniErrori.addElement(new String[]{"E", "Si deve valorizzare correttamente il codice attivita'"});
                return false;
            }
        }
        return true;
    }


    /**
     * A missing value, an empty value and a value rejected by the model's codiceValido all give
     * the same message.
     */
    private boolean isCodiceFiscaleCorretto() {

        // Controllo codice fiscale
        String codiceFiscale = this.getCodiceFiscale();
        CodFiscModel model = (CodFiscModel) this.getCodiceFiscaleModel();
        if (codiceFiscale == null || codiceFiscale.length() == 0 || !model.codiceValido(codiceFiscale)) {

            this.descrizioniErrori.addElement(new String[]{"E", "Si deve valorizzare correttamente il codice fiscale"});
            return false;
        }
        return true;
    }


    /**
     * A code made only of spaces counts as empty, because the value is trimmed before the length
     * test.
     */
    private boolean isCodiceStudioCorretto() {

        // Controllo codice studio
        String codiceStudio = this.getCodiceStudio();
        if (codiceStudio == null || codiceStudio.trim().length() == 0) {

            this.descrizioniErrori.addElement(new String[]{"E", "Si deve valorizzare correttamente il codice studio"});
            return false;
        }
        return true;
    }


    /**
     * Controlla la correttezza dei campi; si ferma al primo controllo fallito.
     */
    public boolean isCorretto() {

        // The checks below are chained with &&, so after the first false the remaining checks are
        // not called and at most one error message is left in the vector.
        this.descrizioniErrori.removeAllElements();

        // Esito dei controlli
        boolean viewMessage = true;

        // Controllo codice fiscale
        viewMessage = viewMessage && this.isCodiceFiscaleCorretto();

        // Controllo anno
        viewMessage = viewMessage && this.isAnnoCorretto();

        // Controllo codice attività
        viewMessage = viewMessage && this.isCodiceAttivitaCorretto();

        // Controllo codice studio
        viewMessage = viewMessage && this.isCodiceStudioCorretto();

        // Controllo progressivo
        viewMessage = viewMessage && this.isProgressivoCorretto();

        return viewMessage;
    }


    /**
     * Controlla la correttezza dei campi quando viene usato l'albero Studi;
     * si ferma al primo controllo fallito.
     */
    public boolean isCorretto(FrmAlbero alberoStudi) {

        // When a tree form is passed, its accessible name and description are set first; the
        // checks then follow the same order and short-circuit as isCorretto().
        if (alberoStudi != null) {

            alberoStudi.getAccessibleContext().setAccessibleName("Form Albero Studi");
            alberoStudi.getAccessibleContext().setAccessibleDescription("Form Albero Studi");
        }

        this.descrizioniErrori.removeAllElements();

        // Esito dei controlli
        boolean viewMessage = true;

        // Controllo codice fiscale
        viewMessage = viewMessage && this.isCodiceFiscaleCorretto();

        // Controllo anno
        viewMessage = viewMessage && this.isAnnoCorretto();

        // Controllo codice attività
        viewMessage = viewMessage && this.isCodiceAttivitaCorretto();

        // Controllo codice studio
        viewMessage = viewMessage && this.isCodiceStudioCorretto();

        // Controllo progressivo
        viewMessage = viewMessage && this.isProgressivoCorretto();

        return viewMessage;
    }


    /**
     * Only emptiness is tested here; the 1..99 range lives in the model built by
     * createProgressivoModel.
     */
    private boolean isProgressivoCorretto() {

        //Controllo progressivo
        String progressivo = this.getProgressivo();
        if (progressivo == null || progressivo.length() == 0) {

            this.descrizioniErrori.addElement(new String[]{"E", "Si deve valorizzare correttamente il progressivo"});
            return false;
        }
        return true;
    }
}
