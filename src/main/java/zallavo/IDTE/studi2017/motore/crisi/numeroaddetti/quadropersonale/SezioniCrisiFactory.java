/*
 * Builds, for one Annualita fixed at construction, one SezionePersonale object per section of the
 * personnel schedule by overriding each creation method of AbstractSezioniFactory. Every creaX
 * method returns a fresh section that holds the same Annualita reference. All sections made by one
 * factory therefore use the same indice to choose among their three per-year keys when getValore
 * later reads the position table. To work on another year, build a new factory.
 */
package zallavo.IDTE.studi2017.motore.crisi.numeroaddetti.quadropersonale;

import zallavo.IDTE.studi2017.libreria.gerico.numeroaddetti.quadropersonale.sezioni.AbstractSezioniFactory;
import zallavo.IDTE.studi2017.libreria.gerico.numeroaddetti.quadropersonale.sezioni.SezionePersonale;
import zallavo.IDTE.studi2017.motore.crisi.common.Annualita;
import zallavo.IDTE.studi2017.motore.crisi.numeroaddetti.quadropersonale.sezioni.AmministratoriNonSoci;
import zallavo.IDTE.studi2017.motore.crisi.numeroaddetti.quadropersonale.sezioni.AssociatiPartecipazione;
import zallavo.IDTE.studi2017.motore.crisi.numeroaddetti.quadropersonale.sezioni.CoCoCoPrev;
import zallavo.IDTE.studi2017.motore.crisi.numeroaddetti.quadropersonale.sezioni.CollaboratoriImpresaFamiliare;
import zallavo.IDTE.studi2017.motore.crisi.numeroaddetti.quadropersonale.sezioni.Dipendenti;
import zallavo.IDTE.studi2017.motore.crisi.numeroaddetti.quadropersonale.sezioni.FamiliariDiversi;
import zallavo.IDTE.studi2017.motore.crisi.numeroaddetti.quadropersonale.sezioni.SociAmministratori;
import zallavo.IDTE.studi2017.motore.crisi.numeroaddetti.quadropersonale.sezioni.SociNonAmministratori;
import zallavo.IDTE.studi2017.motore.crisi.numeroaddetti.quadropersonale.sezioni.SociOAssociati;

public class SezioniCrisiFactory extends AbstractSezioniFactory {
    /**
     * Passed as-is to every section this factory creates. Each section uses its indice to index
     * three-element key arrays, so only 0, 1 or 2 work there.
     */
    private Annualita mAnnualita;

    /**
     * The reference is stored unchecked. A null Annualita shows up only when a section's getValore
     * matches a mattone and reads indice, which throws NullPointerException.
     */
    public SezioniCrisiFactory(Annualita annualita) {
        this.mAnnualita = annualita;

    }

    /**
     * Each override returns a new object rather than a cached one. The shown sections keep no
     * state besides the shared Annualita, so callers can create and discard them freely.
     */
    @Override
    public SezionePersonale creaDipendenti() {
        return new Dipendenti(mAnnualita);
    }

    @Override
    public SezionePersonale creaCoCoCoPrev() {
        return new CoCoCoPrev(mAnnualita);
    }

    @Override
    public SezionePersonale creaCollaboratoriImpresaFamiliare() {
        return new CollaboratoriImpresaFamiliare(mAnnualita);
    }

    @Override
    public SezionePersonale creaFamiliariDiversi() {
        return new FamiliariDiversi(mAnnualita);
    }

    @Override
    public SezionePersonale creaAssociatiPartecipazione() {
        return new AssociatiPartecipazione(mAnnualita);
    }

    @Override
    public SezionePersonale creaSociAmministratori() {
        return new SociAmministratori(mAnnualita);
    }

    @Override
    public SezionePersonale creaSociNonAmministratori() {
        return new SociNonAmministratori(mAnnualita);
    }

    @Override
    public SezionePersonale creaAmministratoriNonSoci() {
        return new AmministratoriNonSoci(mAnnualita);
    }

    @Override
    public SezionePersonale creaSociOAssociati() {
        return new SociOAssociati(mAnnualita);
    }

}
