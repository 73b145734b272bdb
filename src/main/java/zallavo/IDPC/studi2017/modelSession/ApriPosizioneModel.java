/*
 * Model for choosing a saved study position to open. Saved, non-deleted rows become String arrays
 * in the order fiscal code, year, activity code, study code, progressive, non-congruous flag,
 * non-calculable flag, which the inherited dati array holds. selezionaPosizioni filters that
 * array. isCorretto runs a short-circuit chain of checks, each adding a [type, message] entry to
 * descrizioniErrori when it fails.
 */
package zallavo.IDPC.studi2017.modelSession;

import zallavo.IDPC.studi2017.viewWin.FrmAlbero;
import zallavo.IDTE.studi2017.beansModel.CodAttModel;
import zallavo.IDTE.studi2017.beansModel.CodFiscModel;
import zallavo.IDTE.studi2017.beansModel.CodStudioModel;
import zallavo.IDTE.studi2017.beansModel.RangeNumericModel;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieRecord;
import zallavo.IDTE.studi2017.libreria.gerico.UtilityGerico;
import zallavo.IDTE.studi2017.libreria.util.MyVector;
import zallavo.IDTE.studi2017.modelEntity.PosizioneSet;
import zallavo.IDTE.studi2017.modelEntity.RigaPosizioneSet;
import zallavo.IDTE.studi2017.modelSession.ChiaveStudio;

import java.util.Vector;

import javax.swing.text.Document;

/**
 * Classe per la scelta di una posizione di studio salvatata in archivio.
 * Contiene tutti i listener necessari per filtrare la lista delle posizioni
 *
 */
public class ApriPosizioneModel extends SceltaPosizioneModel {

    private static final String MSG_ANNO = "Si possono aprire solo posizioni con anno 2016 o 2017";
    /**
     * Set at the start of isCorretto(FrmAlbero) and read by the later checks in the same chain.
     */
    private RigaPosizioneSet rigaPosizione = null;
    /**
     * Created lazily by getCodiceStudioModel, so every call returns the same document.
     */
    private Document codiceStudioModel = null;

    public ApriPosizioneModel() {
        // getPosizioniSalvate is static because it must run before the superclass constructor
        // completes.
        super(getPosizioniSalvate());
    }

    public ApriPosizioneModel(String[][] chiavePosizione){
        super(chiavePosizione);
    }

    /**
     * Il metodo utilizza i metodi getter dei model, ne recupera il valore
     * e crea un oggetto di tipo ChiaveStudio
     */
    @Override
    public ChiaveStudio getChiaveSelezionata(){
        String codiceFiscale = ((CodFiscModel)this.getCodiceFiscaleModel()).getValue();
        String codiceAttivita = ((CodAttModel)this.getCodiceAttivitaModel()).getValue();
        String codiceStudio = ((CodStudioModel)this.getCodiceStudioModel()).getValue();
        // The key is built from the three field models only; the other two constructor arguments
        // are fixed at 0 and null.
        ChiaveStudio chiave = new ChiaveStudio(codiceFiscale,0,codiceAttivita,null,codiceStudio);
        return chiave;
    }

    public Document getCodiceStudioModel() {
        if(this.codiceStudioModel == null)
            this.codiceStudioModel = this.createCodiceStudioModel();
        return this.codiceStudioModel;
    }

    protected Document createCodiceStudioModel() {
        return new CodStudioModel(null, "CodStudioModel", "codice studio", TipologieRecord.TIPO_RECORD_BOH){
            @Override
            public String getValue(){
                // Returns null instead of throwing if the document text cannot be read.
                try{
                return getText(0,getLength());
                }catch(Exception e){
                return null;
                }
            }

            public void setDefaultValue(){
                this.removeAllText();
            }
        };
    }


    /**
     * @see SceltaPosizioneModel#getCodiceAttivita(String[])
     */
    @Override
    protected String getCodiceAttivita(String[] valori) {
        // Index 2 matches the activity-code column in the rows built by getPosizioniSalvate.
        return valori[2];
    }

    /**
     * @see SceltaPosizioneModel#getCodiceStudio(String[])
     */
    @Override
    public String getCodiceStudio(String[] valori) {
        // Index 3 is the study-code column of the same row layout.
        return valori[3];
    }

    /**
     * @return Implementa il metodo restituendo delle stringhe
     * con le posizioni memorizzate su database
     */
    private static String[][] getPosizioniSalvate(){
        PosizioneSet posizioneSet = new PosizioneSet();
        Vector posizioniSalvate = posizioneSet.getDocumenti();
        // No documents gives an empty array, so the superclass receives no rows rather than null.
        if(posizioniSalvate == null || posizioniSalvate.size() == 0) return new String[0][0];
        else{
            MyVector risultato = new MyVector();
            for(int i=0; i<posizioniSalvate.size(); i++){
                RigaPosizioneSet riga = (RigaPosizioneSet)posizioniSalvate.elementAt(i);
                // Only rows whose deleted flag is exactly "0" are listed.
                if(riga.getFlagEliminato().equals("0")){
                    risultato.addElement(new String[]{riga.getCodFiscale(), riga.getAnnomodello(),
                            riga.getCodiceAttivita(), riga.getCodStudio(), riga.getProgressivo(),
                            riga.getFlagNonCongruo(), riga.getFlagNonCalcolabile()
                            });
                }
            }
            return (String[][])risultato.toArray(String[].class);
        }
    }


    /**
     * Metodo di validazione del model dell'anno. Viene impedito di aprire posizioni con anno diverso da
     * 2016, 2017
     */
    @Override
    protected boolean isAnnoCorretto(){
        RangeNumericModel model = (RangeNumericModel)this.getAnnoModel();
        long anno = model.getNumericValue();
        // The range is inclusive: 2015 fails, while 2016 and 2017 pass.
        if(anno >= 2016 && anno <= 2017) return true;
        this.descrizioniErrori.addElement(new String[]{"E", "Si possono aprire solo le posizioni con l'anno che va dal 2016 al 2017"});
        return false;
    }


    /**
     * @see SceltaPosizioneModel#isCorretto()
     * Verifiche correttezza : verifica che sia salvata, verifica che lo studio non sia stato modificato,
     * verifichiche che lo studio sia installato su file
     */
    @Override
    public boolean isCorretto(FrmAlbero alberoStudi){
        // The row is fetched before the checks run; isPosizioneSalvata comes before any use of it
        // in the chain, so a null row stops the chain before it is dereferenced.
        this.rigaPosizione = this.getRigaPosizione();
        if(alberoStudi !=null){
            alberoStudi.getAccessibleContext().setAccessibleName("Form Albero Studi");
            alberoStudi.getAccessibleContext().setAccessibleDescription("Form Albero Studi");
        }

        // Because && short-circuits, the first failing check ends evaluation, and only its message
        // is added after those from super.isCorretto(). The transferred check is last, so its "Q"
        // question appears only when every other check has passed.
        if(super.isCorretto() && this.isPosizioneSalvata(this.rigaPosizione) && ! this.isStudioModificato(alberoStudi) &&   // verifica che il file dello studio non sia stato modificato
                PosizioneSet.isStudioInstallato(this.descrizioniErrori, this.rigaPosizione.getCodiceAttivita()) &&   // verifica che ci sia il file dello studio su disco
                this.isPosizioneEuro(this.rigaPosizione) &&
                this.isPosizioneTrasferita(this.rigaPosizione)){
            return true;
        }
        return false;
    }

    /**
     * Verifica che le posizioni dell'anno 2017 siano in euro
     * @param rigaPosizione
     * @return
     */
    protected boolean isPosizioneEuro(RigaPosizioneSet rigaPosizione){
        RangeNumericModel model = (RangeNumericModel) getAnnoModel();
        long valore  = model.getNumericValue();
        // Only 2017 rows require the euro flag; a 2016 row passes whatever its flag holds.
        if(valore == 2017 && ! UtilityGerico.toBoolean(rigaPosizione.getFlagEuro())){
            this.descrizioniErrori.addElement(new String[]{"E", "Le posizioni dell'anno 2017 si possono aprire solo se sono in euro"});
            return false;
        }
        return true;
    }


    /**
     * Verifica che la posizione sia salvata
     * @param rigaPosizione
     * @return
     */
    protected boolean isPosizioneSalvata(RigaPosizioneSet rigaPosizione){
        if(rigaPosizione == null){
            descrizioniErrori.addElement(new String[]{"E","Posizione non presente in archivio"});
            return false;
        }
        return true;
    }

    /**
     * Verifica che la posizione non sia stata trasferita; in caso contrario chiede conferma
     * @param rigaPosizione
     * @return
     */
    protected boolean isPosizioneTrasferita(RigaPosizioneSet rigaPosizione){
        if(UtilityGerico.toBoolean(rigaPosizione.getFlagTrasferito())){
            // Fails with a "Q" entry rather than an "E" entry, marking this case as a question for
            // the user instead of an error.
            descrizioniErrori.addElement(new String[]{"Q","La posizione è stata trasferita. Si vuole procedere con l'operazione?"});
            return false;
        }
        return true;
    }

    /**
     * Restituisce sempre false
     */
    protected boolean isStudioModificato(){
        // Overload without a tree; isCorretto(FrmAlbero) calls the overload that takes the tree.
        return false;
    }

    /**
     * Per le posizioni del 2016 verifica che lo studio non sia stato modificato
     */
    protected boolean isStudioModificato(FrmAlbero alberoStudi){
        if(alberoStudi !=null){
            alberoStudi.getAccessibleContext().setAccessibleName("Form Albero Studi");
            alberoStudi.getAccessibleContext().setAccessibleDescription("Form Albero Studi");
        }
        String codiceAttivita = this.getCodiceAttivita();
        String anno = this.getAnno();
        // alberoStudi is only read when the year is "2016"; a null tree skips the check for such
        // positions.
        if ( anno.equals("2016") && alberoStudi != null && alberoStudi.isModificato(codiceAttivita, this.getCodiceStudio())   ) {
            // Returning true makes the negated test in isCorretto fail.
            descrizioniErrori.addElement(new String[]{"E","Attenzione studio non visualizzabile in formato Gerico 2017. Creare una nuova posizione."});

            return true;
        }
        return false;
    }

    /**
     * Column 5 is the non-congruous flag and column 6 the non-calculable flag. For example,
     * "Posizioni non congrue" needs column 6 "0" and column 5 "1". Any other label leaves the
     * result false.
     */
    protected boolean isCongrOk(int sel,String congruita){
    boolean esito=false;
    if(congruita.equals("Posizioni congrue") && dati[sel][6].equals("0") && dati[sel][5].equals("0"))
        esito=true;
    if(congruita.equals("Posizioni non congrue") && dati[sel][6].equals("0") && dati[sel][5].equals("1"))
        esito=true;
    if(congruita.equals("Posizioni non calcolate") && dati[sel][6].equals("1"))
        esito=true;
    return esito;
    }

    public String[][] selezionaPosizioni(String codiceFiscale, String codiceAttivita, String codiceStudio, String congruita){
        MyVector posizioniSelezionate = new MyVector();
        for(int i=0; i<dati.length; i++){
            // An empty filter works as a wildcard, and every non-empty filter must match. For
            // example, codiceFiscale "" with codiceAttivita "X" keeps every row whose activity is
            // "X".
            if((codiceFiscale.equals("") || (dati[i][0].equals(codiceFiscale))) &&
                    (codiceAttivita.equals("") || (dati[i][2].equals(codiceAttivita))) &&
                    (codiceStudio.equals("") || (dati[i][3].equals(codiceStudio))) &&
                    (congruita.equals("") || (isCongrOk(i,congruita)))){
                posizioniSelezionate.add(dati[i]);
            }
        }
        return (String[][])posizioniSelezionate.toArray(String[].class);
    }

    public void selezionaPosizioniTrasferibili()
    {
        PosizioneSet posizioneSet = new PosizioneSet();
        Vector posizioniSalvate = posizioneSet.getDocumenti();
        MyVector risultato = new MyVector();
        if(posizioniSalvate != null){
            for(int i=0; i<posizioniSalvate.size(); i++){
                RigaPosizioneSet riga = (RigaPosizioneSet)posizioniSalvate.elementAt(i);
                // Keeps rows that are neither transferred nor deleted and whose year is "2017".
                if(riga.getFlagTrasferito().equals("0") && riga.getFlagEliminato().equals("0") && riga.getAnnomodello().equals(String.valueOf(2017))){
                    risultato.addElement(new String[]{riga.getCodFiscale(), riga.getAnnomodello(),
                            riga.getCodiceAttivita(), riga.getCodStudio(), riga.getProgressivo(),
                            riga.getFlagNonCongruo(), riga.getFlagNonCalcolabile()
                            });
                }
            }
        }
        // Replaces the inherited rows, so later calls to selezionaPosizioni filter only these
        // transferable positions.
        this.dati =   (String[][])risultato.toArray(String[].class);
    }
}
