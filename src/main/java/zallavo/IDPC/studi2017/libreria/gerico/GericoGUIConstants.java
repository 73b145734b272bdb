/*
 * Shared constants for the GUI: a window title looked up in the application properties, font sizes
 * in pairs for the on-screen GUI and for printing, sizes for the multiple-panel tab configuration,
 * fully qualified class names of frames and controllers, JAXB context package names and file-name
 * suffixes. Any class that uses or implements the interface reads these as public static final
 * fields.
 */
package zallavo.IDPC.studi2017.libreria.gerico;

import zallavo.IDTE.studi2017.libreria.common.ApplicationContext;

public interface GericoGUIConstants {
    /**
     * Unlike the other fields, this is not a compile-time constant: the property is looked up once
     * when the interface is initialized, and that value is kept from then on.
     */
    final String TITOLO_FINESTRA = ApplicationContext.getProprieta("zallavo.IDPC.studi.gerico.nomeproprieta.titolofinestra");
    
    
    /*
     * Costanti Main Frame
     * */
    
 /*Stampa/GUI*/
    final int FONT_COMBOBOX_GUI = 14;
    /**
     * The GUI and STAMPA fields come in pairs for the same widget type; only the text area uses a
     * smaller size when printed (10 on screen, 8 in print).
     */
    final int FONT_COMBOBOX_STAMPA = 12;
    final int FONT_CHECKBOX_GUI = 12;
    final int FONT_CHECKBOX_STAMPA = 12;
    final int FONT_TEXTAREA_GUI = 10;
    final int FONT_TEXTAREA_STAMPA = 8;
    final int FONT_TEXTFIELD_GUI = 12;
    final int FONT_TEXTFIELD_STAMPA = 12;
    final int FONT_GENERICO_STAMPA = 12;
    final int FONT_TESTI_TESTATA_STAMPA = 10;
    
 //Config
    final int INDICE_TAB_QUADRO_MULTIPLO = 2;
    /**
     * Together these describe a table of 1000 rows by 4 columns.
     */
    final int RIGHE_TAB_APPLICA_RIDUZIONI_APPRENDISTI = 1000;
    final int COLONNE_TAB_APPLICA_RIDUZIONI_APPRENDISTI = 4;
        
  
    /*
     * Costanti Controller e AppContext
     * */
    final String PACKAGE_BASE_CLASSI_PC = "zallavo.IDPC.studi2017";
    /**
     * Each class name is the base package plus a relative path, so changing PACKAGE_BASE_CLASSI_PC
     * moves all of them. Because they are compile-time constants, classes that use them must be
     * recompiled to see the change.
     */
    final String FRM_MAIN_CLASSNAME = PACKAGE_BASE_CLASSI_PC+".viewWin.FrmMain";
    final String PANNELLO_APRI_ELIMINA_POSIZIONE_UI_CLASSNAME = PACKAGE_BASE_CLASSI_PC+".controller.PannelloApriEliminaPosizioneUI";
    final String PANNELLO_APRI_POSIZIONE_UI_CLASSNAME = PACKAGE_BASE_CLASSI_PC+".controller.PannelloApriPosizioneUI";
    final String PANNELLO_NUOVA_POSIZIONE_UI_CLASSNAME = PACKAGE_BASE_CLASSI_PC+".controller.PannelloNuovaPosizioneUI";
    final String BENVENUTO_CTRL_CLASSNAME = PACKAGE_BASE_CLASSI_PC+".controller.BenvenutoCtrl";
    final String ELENCHI_CTRL_CLASSNAME = PACKAGE_BASE_CLASSI_PC+".controller.ElenchiCtrl";
    final String FORNITURA_CTRL_CLASSNAME = PACKAGE_BASE_CLASSI_PC+".controller.FornituraCtrl";
    final String POSIZIONE_CTRL_CLASSNAME = PACKAGE_BASE_CLASSI_PC+".controller.PosizioneCtrl";
   
    /*
     * Costanti XML e JAXB
     * */
    final String JAXB_CONTEXT_ESITO_ELENCO_VAR = "zallavo.IDPC.studi2017.libreria.xml.esito.elencovar";
    /**
     * These are package names given as JAXB context paths, not class names.
     */
    final String JAXB_CONTEXT_MAPPA_TERRITORIALITA = "zallavo.IDPC.studi2017.libreria.xml.territorialita";
    final String JAXB_CONTEXT_EVIDENZIAZIONE = "zallavo.IDPC.studi2017.libreria.xml.evidenziazione";
     
    //NOMI FILE
    final String SUFFISSO_FILE_ELENCO_VARIABILI_XML = "_elencovariabili.xml"; 
    /**
     * Suffixes only, with no base name.
     */
    final String SUFFISSO_FILE_MAPPATURA_TERRITORIALITA = "_mappaturaterritorialita.xml"; 
    final String SUFFISSO_FILE_EVIDENZIAZIONI_XML = "_evid.xml";
    
}
