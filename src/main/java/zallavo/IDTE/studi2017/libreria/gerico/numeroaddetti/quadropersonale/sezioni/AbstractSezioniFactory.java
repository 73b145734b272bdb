/*
 * Declares one factory method per staff section; MattoneUtil's getters each call the matching
 * method and pass the resolved mattone to the returned section.
 */
package zallavo.IDTE.studi2017.libreria.gerico.numeroaddetti.quadropersonale.sezioni;

abstract public class AbstractSezioniFactory {
    abstract public SezionePersonale creaDipendenti();
    abstract public SezionePersonale creaCoCoCoPrev();
    abstract public SezionePersonale creaCollaboratoriImpresaFamiliare();
    abstract public SezionePersonale creaFamiliariDiversi();
    abstract public SezionePersonale creaAssociatiPartecipazione();
    abstract public SezionePersonale creaSociAmministratori();
    abstract public SezionePersonale creaSociNonAmministratori();
    abstract public SezionePersonale creaAmministratoriNonSoci();
    abstract public SezionePersonale creaSociOAssociati();
}
