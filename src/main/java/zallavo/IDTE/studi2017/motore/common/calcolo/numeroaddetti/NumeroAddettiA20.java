package zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti;

import java.util.Hashtable;
import java.util.Map;

/**
 * @descrizione Implementazione del conteggio del numero addetti dello studio
 * con codice A20.
 * Questa è una utility che riceve i dati dal quadro A e ne fa il 
 * calcolo del numero di addetti dello studio.
 *
 */
public class NumeroAddettiA20 extends CalcoliQuadroA {
    
    /**
     * Enumeratore dei codici campi di questo studio
     */
    public enum Campo {
        A00101_PROF_NEW,
        A00201_PROF_NEW,
        A00301_PROF_NEW,
        A00602_PROF_NEW
    }
    
    /**
     * Numero dipendenti <18 anni     
     */
    private double A00101_PROF_NEW = 0;
    /**
     * Numero dipendenti 18-32 anni     
     */
    private double A00201_PROF_NEW = 0;
    /**
     * Numero dipendenti >32 anni     
     */
    private double A00301_PROF_NEW = 0;
    /**
     * Percentuale soci associati in partecipazione     
     */
    private double A00602_PROF_NEW = 0;

    /**
     * All fields are read once here; later getters use these values and never read the map again.
     */
    public NumeroAddettiA20(Hashtable posizione) throws Exception {
        super();
        init(posizione);
    }

    private void init(Hashtable posizione) throws Exception {
        A00101_PROF_NEW = D(Campo.A00101_PROF_NEW, posizione);
        A00201_PROF_NEW = D(Campo.A00201_PROF_NEW, posizione);
        A00301_PROF_NEW = D(Campo.A00301_PROF_NEW, posizione);
        A00602_PROF_NEW = D(Campo.A00602_PROF_NEW, posizione);
    }

    /**
     * Dato il codice del campo e una posizione restituisce il valore del campo
     * nell'apposita hashtable dei campi del calcolo
     * @param codiceCampo
     * @param hashCampi
     */
    public double D(Campo codiceCampo, Map hashCampi) throws Exception{
        return super.D(codiceCampo.name(), hashCampi);
    }
    
    /**
     * Restituisce il numero di addetti dello studio
     * @param pond La ponderazione
     * @param isCodFisc Indica se il soggetto ha codice fiscale di persona fisica
     * @return Il numero di addetti
     * @throws Exception 
     */
    @Override
    public double getAddetti(double pond, boolean isCodFisc) throws Exception {
        double addetti = 0;
        if (isCodFisc) {
            // Employee counts are summed and divided by 312, so 312 counted units make one full
            // worker; for example 156 + 156 + 0 gives 1.0. The individual filer adds one pond for
            // the holder.
            addetti = 1 * pond + (A00101_PROF_NEW + A00201_PROF_NEW + A00301_PROF_NEW) / 312;
        } else {
            // Without a personal tax code there is no holder share; the associates' percentage is
            // divided by 100, so 50 adds 0.5.
            addetti = (A00101_PROF_NEW + A00201_PROF_NEW + A00301_PROF_NEW) / 312 + A00602_PROF_NEW / 100;
        }
        return addetti;
    }

    /**
     * Restituisce la parte di numero di addetti dovuta ai dipendenti.
     * @return Il parziale dei dipendenti
     */
    public double getDIP_N_PROF() throws Exception {
        // Uses the same employee share as getAddetti, so the two methods must change together.
        double DIP_N_PROF = (A00101_PROF_NEW + A00201_PROF_NEW + A00301_PROF_NEW) / 312;
        return DIP_N_PROF;
    }

    /**
     * @return A00602_PROF_NEW
     */
	@Override
	public double getPercentualeSociAssociati() throws Exception {
		return A00602_PROF_NEW;
	}

	/**
	 * Restituisce la parte di numero di addetti dovuta ai dipendenti.
	 */
	@Override
	public double getOreDipendenti() throws Exception {
		return (A00101_PROF_NEW + A00201_PROF_NEW + A00301_PROF_NEW) / 312;
	}
    
}
