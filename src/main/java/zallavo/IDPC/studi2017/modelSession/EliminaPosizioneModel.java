/*
 * Reuses the opening model to delete a saved position. Both isCorretto variants run the inherited
 * no-argument checks, append a "Q" confirmation question and always return false. The euro
 * requirement is switched off.
 */
package zallavo.IDPC.studi2017.modelSession;

import zallavo.IDPC.studi2017.viewWin.FrmAlbero;
import zallavo.IDTE.studi2017.modelEntity.RigaPosizioneSet;

/**
 * Classe costruita per l'eliminazione di una posizione gia salvata in archivio.
 *
 */
public class EliminaPosizioneModel extends ApriPosizioneModel {


    /**
     * The implicit super() call loads the saved positions through ApriPosizioneModel().
     */
    public EliminaPosizioneModel(){
    }

    /**
     * Il metodo richiede un messaggio di conferma dell'eliminazione
     */
    @Override
    public boolean isCorretto(){
        // The result is discarded, but any messages from the checks stay in descrizioniErrori
        // ahead of the question.
        super.isCorretto();
        this.descrizioniErrori.addElement(new String[]{"Q","Si vuole procedere con l'eliminazione della Posizione?"});
        return false;
    }

    @Override
    public boolean isCorretto(FrmAlbero alberoStudi){
        if(alberoStudi !=null){
            alberoStudi.getAccessibleContext().setAccessibleName("Form Albero Studi");
            alberoStudi.getAccessibleContext().setAccessibleDescription("Form Albero Studi");
        }
        // Calls the no-argument check, not ApriPosizioneModel.isCorretto(FrmAlbero), so the saved,
        // modified, installed and transferred checks of that chain do not run here.
        super.isCorretto();
        this.descrizioniErrori.addElement(new String[]{"Q","Si vuole procedere con l'eliminazione della Posizione?"});
        return false;
    }

    /**
     * Restituisce sempre TRUE
     */
    @Override
    protected boolean isPosizioneEuro(RigaPosizioneSet rigaPosizioneSet){
        // Always passes, so a 2017 row without the euro flag is not blocked by this check.
        return true;
    }
}
