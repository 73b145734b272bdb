package zallavo.IDTE.studi2017.libreria.gerico.studio;

import zallavo.IDTE.studi.libreria.xml.modello.v1.FormulaIndiceType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.IndiceType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.MetaDataType;
import zallavo.IDTE.studi2017.libreria.gerico.TipoReddito;
import zallavo.IDTE.studi2017.libreria.gerico.TipologiaFormatoModel;
import zallavo.IDTE.studi2017.libreria.gerico.studio.indicatori.FormulaIndicatore;
import zallavo.IDTE.studi2017.libreria.gerico.studio.indicatori.Indicatore;
import zallavo.IDTE.studi2017.libreria.gerico.studio.indicatori.MetaData;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Definisce una classe specificamente utilizzata per l'operazione del Builder per la costruzione del modello di dati Gerico dallo studio.
 */
public class StudioDiSettoreBuilder {

    /**
     * nomeTag is compared with the tag name passed to impostaTipoIndiceCorrente. Any value other
     * than "normalita" is treated as coerenza.
     */
    enum TipoIndice {
        COERENZA("coerenza"),
        NORMALITA("normalita");

        private String nomeTag;

        TipoIndice(String nome) {
            nomeTag = nome;
        }
    }

    /**
     * addFormula compares the tag name with nomeTag. Names not listed here are dropped silently.
     */
    enum TipoFormula {
        APPLICABILITA("formulaApplicabilita"),
        CALCOLO("formulaCalcolo"),
        COERENZA("formulaCoerenza"),
        MR("formulaMR");

        private String nomeTag;

        TipoFormula(String nome) {
            nomeTag = nome;
        }
    }

    // oggetto costruito dal builder
    private StudioDiSettore mStudioDiSettore;

    // tipo reddito passato in chiave: impresa (1) oppure professione (2), oppure tutti se 0
    private int mTipoRedditoChiave;

    // tipo reddito corrente passato nell'ultimo elemento del modello XML
    private BigInteger mTipoRedditoIndicatoriCorrente;

    // tipo indicatore corrente
    private String mTipoIndiceCorrente;

    // indicatore corrente
    private Indicatore mIndicatoreCorrente;

    // lista dei descrittori dei gruppi omogenei (elementi cluster del modello)
    private List<String> mListaDescrizioniGruppiOmogenei;

    // indica se va effettuato il recording old/new per codici campi in cluster quadro multiplo
    private boolean mRecordingOldNewQuadroMultiploCheck;

    // indica se va effettuato il recording old/new per indicatori applicabilita' per la form attiva di tipo cluster
    private boolean mRecordingOldNewFormAttivaCheck;

    // indica il tipo reddito proveniente dal quale si esegue il recupero old/new per indicatori applicabilita' per la form attiva di tipo cluster
    private int mTipoRedditoRecordingOldNew;

    /**
     * Costruttore di default
     * @param tipoRedditoChiave Il tipo di reddito: 1 (impresa), 2 (professione) oppure 0 per tutti.
     */
    public StudioDiSettoreBuilder(int tipoRedditoChiave)
    {
        // Starts at zero, so with a non-zero key the indicators are filtered out until
        // setTipoRedditoIndicatori supplies a matching type.
        mTipoRedditoIndicatoriCorrente = BigInteger.ZERO;
        mTipoRedditoChiave = tipoRedditoChiave;
        mListaDescrizioniGruppiOmogenei = new ArrayList<String>();
        mTipoRedditoRecordingOldNew = 0;
        mStudioDiSettore = new StudioDiSettore();
    }

    /**
     * Calcola lo studio di settore dai dati registrati nel'oggetto builder.
     * @return Lo studio di settore
     */
    public StudioDiSettore getStudioDiSettore()
    {
        // crea array di stringhe per la descrizione dei gruppi omogenei (cluster)
        int numeroClusters = mListaDescrizioniGruppiOmogenei.size();

        // With no clusters the study keeps a null array. Each call copies the list again into a
        // new array.
        if (numeroClusters > 0) {
            String[] descrizioniGruppiOmogenei = new String[numeroClusters];

            for (int index = 0; index < numeroClusters; index++) {
                String descrizione = mListaDescrizioniGruppiOmogenei.get(index);
                descrizioniGruppiOmogenei[index] = descrizione;
            }

            mStudioDiSettore.setDescrizioniGruppiOmogenei(descrizioniGruppiOmogenei);
        }

        return mStudioDiSettore;
    }

    /**
     * Elabora il tipo reddito proveniente dall'oggetto IndiciType
     * @param biTipoReddito l'oggetto Java BigInteger proveniente dal parsing dell'XML
     */
    public void setTipoRedditoIndicatori(BigInteger biTipoReddito)
    {
        // A null type keeps the previous one. An element with no type therefore inherits the type
        // of the last element that had one.
        if (biTipoReddito != null) {
            mTipoRedditoIndicatoriCorrente = biTipoReddito;
        }
    }

    /**
     * Elabora il tipo indice proveniente dall'oggetto IndiceType
     * @param tipoIndice il tipo indice: coerenza o normalita'
     */
    public void impostaTipoIndiceCorrente(String tipoIndice)
    {
       mTipoIndiceCorrente = tipoIndice;
    }

    /**
     * Elabora l'oggetto IndiceType (modello gerico comune)
     * @param indiceType l'oggetto IndiceType proveniente dal parsing dell'XML
     */
    public void addIndice(IndiceType indiceType) {

        // With a key of 1 or 2, indicators of the other income type are skipped. addFormula and
        // addMetaData use the same filter, so they never attach to an indicator that was skipped
        // here.
        if (mTipoRedditoChiave != 0 && mTipoRedditoIndicatoriCorrente.intValue() != mTipoRedditoChiave) {
            return;
        }

        String id = null;
        String idTecnica = null;
        String nome = null;
        String descrizione = null;
        int precisione = -1;
        List<FormulaIndicatore> listaFormuleApplicabilita = new ArrayList<FormulaIndicatore>();
        List<FormulaIndicatore> listaFormuleCalcolo = new ArrayList<FormulaIndicatore>();
        List<FormulaIndicatore> listaFormuleCoerenza = new ArrayList<FormulaIndicatore>();
        List<FormulaIndicatore> listaFormuleMaggiorRicavo = new ArrayList<FormulaIndicatore>();
        List<MetaData> listaMetaData = new ArrayList<MetaData>();
        String mRSeCalcolabile = null;
        String mNormaleSeIndeterminato = null;
        String mNormaleSeNonCalcolabile = null;

        List<Indicatore> listaIndiciCorrente;

        listaIndiciCorrente= mStudioDiSettore.getListaIndicatoriCoerenza();

        // impostaTipoIndiceCorrente must run first: a null current type throws here.
        if (mTipoIndiceCorrente.equals(TipoIndice.NORMALITA.nomeTag)) {
            listaIndiciCorrente = mStudioDiSettore.getListaIndicatoriNormalita();

            // solo per indici di Normalita'
            mRSeCalcolabile = indiceType.getMRSeCalcolabile();
            mNormaleSeIndeterminato = indiceType.getNormaleSeIndeterminato();
            mNormaleSeNonCalcolabile = indiceType.getNormaleSeNonCalcolabile();
        }

        id = indiceType.getId();
        idTecnica = indiceType.getIdTecnica();
        nome= indiceType.getNome();
        descrizione = indiceType.getDescrizione();
        BigInteger biPrecisione = indiceType.getPrecisione();
        // -1 stands for "no precision" when the XML leaves it out.
        precisione = (biPrecisione != null) ? biPrecisione.intValue() : -1;

        // The formula and metadata lists start empty. addFormula and addMetaData later fill them
        // through mIndicatoreCorrente, so they must follow the addIndice call for the same
        // indicator.
        mIndicatoreCorrente = new Indicatore(id, idTecnica, nome, descrizione, precisione,
                                             listaFormuleApplicabilita, listaFormuleCalcolo, listaFormuleCoerenza,
                                             listaFormuleMaggiorRicavo, listaMetaData,
                                             mRSeCalcolabile, mNormaleSeIndeterminato, mNormaleSeNonCalcolabile);
        listaIndiciCorrente.add(mIndicatoreCorrente);
    }

    /**
     * Elabora l'oggetto FormulaIndiceType (modello gerico comune)
     * @param nomeTag il tipo formula
     * @param formulaIndiceType l'oggetto FormulaIndiceType proveniente dal parsing dell'XML
     */
    public void addFormula(String nomeTag, FormulaIndiceType formulaIndiceType)
    {
        if (mTipoRedditoChiave != 0 && mTipoRedditoIndicatoriCorrente.intValue() != mTipoRedditoChiave) {
            return;
        }

        String nome = formulaIndiceType.getNome();
        String modello = formulaIndiceType.getModello();
        String coeff = formulaIndiceType.getCoeff();

        FormulaIndicatore formulaIndicatore = new FormulaIndicatore(nome, modello, coeff);

        if (nomeTag.equals(TipoFormula.APPLICABILITA.nomeTag)) {
            // Throws if no indicator has been added yet for a passing income type.
            mIndicatoreCorrente.getListaFormuleApplicabilita().add(formulaIndicatore);
        } else if (nomeTag.equals(TipoFormula.CALCOLO.nomeTag)) {
            mIndicatoreCorrente.getListaFormuleCalcolo().add(formulaIndicatore);
        } else if (nomeTag.equals(TipoFormula.COERENZA.nomeTag)) {
            mIndicatoreCorrente.getListaFormuleCoerenza().add(formulaIndicatore);
        } else if (nomeTag.equals(TipoFormula.MR.nomeTag)) {
            mIndicatoreCorrente.getListaFormuleMaggiorRicavo().add(formulaIndicatore);
        }
    }

    /**
     * Elabora l'oggetto MetaDataType (modello gerico comune)
     * @param metaDataType l'oggetto MetaDataType proveniente dal parsing dell'XML
     */
    public void addMetaData(MetaDataType metaDataType)
    {
        if (mTipoRedditoChiave != 0 && mTipoRedditoIndicatoriCorrente.intValue() != mTipoRedditoChiave) {
            return;
        }

        String name = metaDataType.getName();
        String value = metaDataType.getValue();

        MetaData metaData = new MetaData(name, value);
        mIndicatoreCorrente.getListaMetaData().add(metaData);
    }

    /**
     * Set dell'oggetto StudioDiSettore con le informazioni relative alla tipologia reddito proveniente dall'oggetto GerModelloIntestazione
     * @param tipologiaReddito La tipologia reddito del quadro
     */
    public void initDaTipologiaReddito(int tipologiaReddito)
    {
        boolean doppioReddito;
        boolean isImpresa;

        // With a double-income model, the key decides impresa versus professione. A key of 0
        // counts as professione (2).
        doppioReddito = (tipologiaReddito == TipoReddito.DOPPIO_REDDITO.getTipoReddito());

        if (doppioReddito) { // in caso di doppio reddito si usa il tipo reddito passato in chiave
            isImpresa = (mTipoRedditoChiave == TipoReddito.IMPRESA.getTipoReddito());
        } else {
            isImpresa = (tipologiaReddito == TipoReddito.IMPRESA.getTipoReddito());
        }

        mStudioDiSettore.setDoppioReddito(doppioReddito);

        // Anything that is not impresa is stored as 2, so setTipoReddito never throws here.
        int tipoRedditoAttuale = 2;

        if (isImpresa) {
            tipoRedditoAttuale = 1;
        }

        // Il tipo reddito attuale e' impostato come il tipo reddito effettivamente implementato nello studio,
        // indipendentemente se sia stato chiesto un doppio quadro impresa e professione.
        mStudioDiSettore.setTipoReddito(tipoRedditoAttuale);
    }

    /**
     * Set dell'oggetto StudioDiSettore con un'anno di decorrenza
     * @param annoDecorrenza L'anno
     */
    public void setAnnoDecorrenza(int annoDecorrenza)
    {
        mStudioDiSettore.setAnnoDecorrenza(annoDecorrenza);
    }

    /**
     * Set dell'oggetto StudioDiSettore con il codice gerico dello studio
     * @param codiceStudio Il codice dello studio
     */
    public void setCodiceStudio(String codiceStudio)
    {
        mStudioDiSettore.setCodiceStudio(codiceStudio);
    }

    /**
     * Aggiunta di una descrizione di un gruppo omogeneo (tag <cluster>) al buffer di tali descrizioni per lo studio corrente.
     * @param descrizioneGruppoOmogeneo Descrizione, cosi' come prelevata all'interno del tag <cluster> del modello XML.
     */
    public void addCluster(String descrizioneGruppoOmogeneo)
    {
        mListaDescrizioniGruppiOmogenei.add(descrizioneGruppoOmogeneo);
    }

    /**
     * Aggiunge un codice da sostituire ed il nuovo codice
     * @param formatoCampo formato del campo in cui avviene la sostituzione
     * @param codiceOld codice da sostituire
     * @param codiceNew nuovo valore del codice
     */
    public void addCodiceOldNew(String formatoCampo, String codiceOld, String codiceNew)
    {
        // Records a pair only while both the multiple-frame cluster flag and the active-form flag
        // are set. Pairs arriving outside that window are dropped.
        if (mRecordingOldNewQuadroMultiploCheck && mRecordingOldNewFormAttivaCheck) {

            // 0 means the pair applies to every income type; otherwise it is kept only when the
            // type matches the key. The sign pair is added before the main pair.
            if (mTipoRedditoRecordingOldNew == 0) {

                addOldNewSegnoPerImportoSegno(formatoCampo, codiceOld, codiceNew);
                mStudioDiSettore.addCodiceOldNew(codiceOld, codiceNew);

            } else if (mTipoRedditoRecordingOldNew == mTipoRedditoChiave) {

                addOldNewSegnoPerImportoSegno(formatoCampo, codiceOld, codiceNew);
                mStudioDiSettore.addCodiceOldNew(codiceOld, codiceNew);
            }
        }
    }

    /**
     * Aggiunge, se applicabile, il codice da sostituire ed il nuovo codice per il segno del campo Importo+Segno.
     * Il codice del segno e' formato dai primi 4 caratteri del codice seguiti da "02".
     *
     * @param formatoCampo Il tipo di formato del campo in cui avviene la sostituzione
     * @param codiceOld Il codice campo da sostituire
     * @param codiceNew Il nuovo codice campo
     */
    private void addOldNewSegnoPerImportoSegno(String formatoCampo, String codiceOld, String codiceNew)
    {
        // se il campo valorizzato con i codici old e new e' di tipo Importo+Segno, valorizza anche l'old e new del segno del campo.
        if (TipologiaFormatoModel.ImportoSegno.name().equals(formatoCampo)) {

            StringBuilder sbCodiceOldSegno = new StringBuilder();
            sbCodiceOldSegno.append(codiceOld.substring(0, 4));
            sbCodiceOldSegno.append("02"); // digits per il contenuto del codice del segno

            StringBuilder sbCodiceNewSegno = new StringBuilder();
            sbCodiceNewSegno.append(codiceNew.substring(0, 4));
            sbCodiceNewSegno.append("02"); // digits per il contenuto del codice del segno

            String codiceOldSegno = sbCodiceOldSegno.toString();
            String codiceNewSegno = sbCodiceNewSegno.toString();

            mStudioDiSettore.addCodiceOldNew(codiceOldSegno, codiceNewSegno);
        }
    }

    /**
     * Inizio/fine della registrazione dei codici old/new per i codici campo in cluster quadro multiplo
     * @param recordingOldNew true per inizio elaborazione di un elemento, false per elaborarne la fine
     */
    public void recordingOldNewQuadroMultiploCheck(boolean recordingOldNew)
    {
        mRecordingOldNewQuadroMultiploCheck = recordingOldNew;
    }

    /**
     * Inizio/fine della registrazione dei codici old/new relativi agli indicatori di applicabilita' per la form attiva
     * @param recordingOldNew true per inizio elaborazione di un elemento, false per elaborarne la fine
     */
    public void recordingOldNewFormAttivaCheck(boolean recordingOldNew)
    {
        mRecordingOldNewFormAttivaCheck = recordingOldNew;
    }

    /**
     * Tipo reddito proveniente dal quale si esegue il recupero old/new per indicatori applicabilita' per la form attiva di tipo cluster
     * @param tipoReddito Il tipo reddito
     */
    public void tipoRedditoRecordingOldNew(BigInteger tipoReddito)
    {
        // With a key of 0, or no type given, the filter is reset to 0, so every pair is recorded.
        if (mTipoRedditoChiave == 0 || tipoReddito == null) {
            mTipoRedditoRecordingOldNew = 0;
        } else {
            mTipoRedditoRecordingOldNew = tipoReddito.intValue();
        }
    }

    /**
     * Set dell'oggetto StudioDiSettore con il codice campo in cui inserire il numero di quadri di tipo QuadroMultiplo spezzati sui vari codici mod. REDDITI
     * @param codiceCampoNumeroQuadriMultipli Il codice campo
     */
    public void setCodiceCampoNumeroQuadriMultipli(String codiceCampoNumeroQuadriMultipli)
    {
        mStudioDiSettore.setCodiceCampoNumeroQuadriMultipli(codiceCampoNumeroQuadriMultipli);
    }
}
