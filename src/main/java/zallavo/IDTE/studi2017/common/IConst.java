/*
 * Holds string constants shared across the application. These are identifiers for menu entries,
 * quality-model panel actions, recalculation-menu entries and font-size choices, plus one error
 * message and three message tokens. Being interface fields, they are implicitly public, static and
 * final, so any class can read them by name or by implementing the interface.
 */
package zallavo.IDTE.studi2017.common;

/**
 * Contiene le costanti visibili in tutta l'applicazione
 */
public interface IConst {
    /* VOCI DEL MENU */
    String VOCE_APPLICA_STUDIO = "ApplicaStudio";
    String VOCE_APRI = "Apri";
    String VOCE_APRIELENCHI = "ApriElenchi";
    String VOCE_ACQUISIZIONE = "Aquisizione";
    String VOCE_BENVENUTO = "Benvenuto";
    String VOCE_CHIUDI = "Chiudi";
    /**
     * Ends with an underscore, as do SELEZIONA_QM and the four recalculation entries.
     */
    String VOCE_CHIUDI_RICALCOLO = "ChiudiRicalcolo_";
    String VOCE_ELENCHI = "Elenchi";
    String VOCE_ELIMINA = "Elimina";
    String VOCE_ESCI = "Esci";
    String VOCE_ESITO = "Esito";
    String VOCE_IMPORTA = "Importa";
    String VOCE_INFOCLUSTER = "Cluster";
    String VOCE_INFOINDICI = "Indici";
    String VOCE_NUOVI_CODICI_ATTIVITA = "NuoviCodiciAttivita";
    String VOCE_INFOTERR = "Territorialita";
    String VOCE_INFPOSIZIONE = "InformazioniGenerali";
    String VOCE_ISTRUZIONI = "Istruzioni";
    String VOCE_MODALITA = "ModalitaOperative";
    String VOCE_NORMALITA = "Normalita";
    String VOCE_NORMALITA_IMPRESE = "NormalitaImprese";
    String VOCE_NORMALITA_AUTONOMO = "NormalitaAutonomo";
    String VOCE_NUOVA = "Nuova";
    String VOCE_PREDISPOSIZIONE = "Predisposizione";
    String VOCE_REQUISITI = "Requisiti";
    String VOCE_RIDUZIONI = "CalcoloRiduzioni";
    String VOCE_RIPRISTINO = "RipristinoArchivi";
    /**
     * In this entry, the next two and the three font-size entries, the value is the constant's own
     * name.
     */
    String VOCE_NON_EVINDENZIARE_CAMPI_CALCOLO = "VOCE_NON_EVINDENZIARE_CAMPI_CALCOLO";
    String VOCE_EVINDENZIA_CAMPI_CONGRUITA = "VOCE_EVINDENZIA_CAMPI_CONGRUITA";
    String VOCE_EVINDENZIA_CAMPI_COERENZA = "VOCE_EVINDENZIA_CAMPI_COERENZA";
    String VOCE_RECOVERY = "Recovery";
    String VOCE_SALVA = "Salva";
    String VOCE_SALVA_ANNO = "SalvaAnno";
    String VOCE_SALVATAGGIO = "SalvataggioArchivi";
    String VOCE_STAMPA = "Stampa";
    String VOCE_TRASFERIMENTO = "Trasferimento";
    String VOCE_VERSIONE = "Versione";


    /* VOCI DEL QUADRO QUALITA' DEL MODELLO */
    String REGISTRA_QM = "RegistraQM";
    String NUOVO_QM = "NuovoQM";
    String CANCELLA_QM = "CancellaQM";
    String SELEZIONA_QM = "SelezioneQM_";


    String VOCE_ATTESTAZIONE_NON_ADEGUAMENTO = "AttestazioneNonAdeguamento";


    /* VOCI DEL MENU RICALCOLO */
    String VOCE_RIPRISTINA_DATI_DICHIARATI = "RipristinaDatiDichiarati_";
    String VOCE_RICALCOLA_INDICATORE = "RicalcolaIndicatore_";
    String VOCE_NON_APPLICO = "NonApplico_";
    String VOCE_RICALCOLA = "Ricalcola_";


    String VOCE_CALCOLO = "Strumenti";
    String VOCE_INFO_STUDIO_SETTORE = "StudioDiSettore";

    /* VOCI DEL MENU UTILITA' */
    String VOCE_UTILITA = "Utilita";
    String VOCE_SOGEI = "Sogei";


    String VOCE_CARATTERI_NORMALI = "VOCE_CARATTERI_NORMALI";
    String VOCE_CARATTERI_MEDI = "VOCE_CARATTERI_MEDI";
    String VOCE_CARATTERI_GRANDI = "VOCE_CARATTERI_GRANDI";

    /**
     * The only constant holding readable message text rather than an identifier or a token.
     */
    String MSG_ERR_STUDIO_NON_INSTALLATO = "Lo studio non risulta installato.";

    /**
     * Three different two-character tokens; none contains another, so each can be searched for in
     * a message independently.
     */
    String TOKEN_MESSAGGI = "##";

    String TOKEN1_MESSAGGI = "@@";

    String TOKEN2_MESSAGGI = "&&";


}
