package zallavo.IDPC.studi2017.controller;

import zallavo.IDPC.studi2017.viewWin.FrmInformazioni;

import java.awt.event.ActionEvent;
import java.util.Vector;

/**
 * La seguente classe contiene le funzioni per eseguire le operazioni
 * dell’archivio posizioni.
 *
 */
public class InformazioniCtrl extends Controller {
    /**
     * Costruttore di default
     *
     * @represents la nuova istanza di InformazioniCtrl settata con padre gf
     */
    public InformazioniCtrl(MainCtrl gf) {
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
        String actionCommand = azione.getActionCommand();
        if (actionCommand.equals("Chiudi")) owner.rimuoviPannello();
    }

    /**
     * Estrae i dati e li visualizza nel pannello attivo
     */
    protected boolean estraiDati(Vector informazioniStudio) {
        //Vector contenente i dati sulle informazioni sullo studio
        Vector vetInformazioni = new Vector();
        // Element 0 is the "Informazioni" tag and is not read. Element 1 is the summary entry;
        // a copy is taken so the esito added below does not pile up in the caller's vector.
        vetInformazioni = new Vector((Vector) informazioniStudio.elementAt(1));
        // The esito always becomes the last element of the data passed to FrmInformazioni.
        vetInformazioni.addElement(informazioniStudio.elementAt(2));
        FrmInformazioni informazioniJp = new FrmInformazioni(vetInformazioni);
        informazioniJp.getAccessibleContext().setAccessibleName("Form Informazioni");
        informazioniJp.getAccessibleContext().setAccessibleDescription("Form Informazioni");
        this.pannelloAttivo = informazioniJp;
        return true;
    }

    /**
     * Metodo TO BE OVERRIDDEN <br>
     * Questo  metodo ritorna un array di Stringhe
     * contenente i nomi dei MenuItem da attivare.
     * La politica di attivazione delle diverse voci
     * del menu è sito-specifica, e dipende da fattori
     * quali "le dimenzioni delle finestre di dialogo",
     * ".i colori usati per lo sfondo" e l"organizzazione del caso
     * d’uso".<br>
     * In questo caso: 'CHIUDI' e VERSIONE.
     *
     * @return << Ritorna un array di stringhe contenente i nomi del menu >>
     */
    @Override
    protected String[] menuItemsDaAttivare() {
        // This panel offers only Chiudi and Versione; Apri and Stampa stay disabled.
        String[] temp = {MenuItems.JMenuItemChiudi.name(), MenuItems.JMenuItemVersione.name()};
        return temp;
    }
}//(END)class
