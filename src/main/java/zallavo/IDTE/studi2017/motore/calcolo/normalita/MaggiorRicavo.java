package zallavo.IDTE.studi2017.motore.calcolo.normalita;

/**
 * Classe utilizzata per mantenere in memoria i maggiori ricavi. Dato un indicatore ssi mantiene in memoria il suo
 * maggior ricavo. Il maggior ricavo non viene ridondato su piu' indicatori ma deve essere controllato.
 * 
 */
public class MaggiorRicavo {

    /**
     * Costruttore della classe.
     * 
     * @param numeroIndicatoriNormalita Numero di indicatori di normalita'.
     */
    public MaggiorRicavo(final int numeroIndicatoriNormalita) {
        // The slots start as null. Summing before every slot has been set throws
        // NullPointerException on unboxing.
        maggiorRicavo =  new Double[numeroIndicatoriNormalita];
    }

    /**
     * Recupera il maggior ricavo per l'indicatore.
     * 
     * @param posizioneIndicatore Posizione dell'indicatore.
     * @return Valore del maggior ricavo per l'indicatore.
     */
    public Double getMaggiorRicavo(final int posizioneIndicatore) {
        // Throws ArrayIndexOutOfBoundsException for a position outside 0 to size - 1. It may
        // return null if the slot has not been set.
        return maggiorRicavo[posizioneIndicatore];
    }

    /**
     * Setta il maggior ricavo per un indicatore.
     * 
     * @param valore Valore da attribuire al maggior ricavo per un indicatore.
     * @param posizioneIndicatore Posizione dell'indicatore.
     */
    public void setMaggiorRicavo(final double valore,
            final int posizioneIndicatore) {
        maggiorRicavo[posizioneIndicatore] = valore;
    }

    /**
     * Calcola la sommatoria dei maggiori ricavi.
     * 
     * @param numeroIndicatori Numero di indicatori.
     * @return Somma dei maggiori ricavi.
     */
    public Double calcolaSommaMaggiorRicavi(final int numeroIndicatori) {
        double sommaParziale = 0;
        for (int i = 0; i < numeroIndicatori; i++) {
            // Only the first numeroIndicatori slots are summed. That count must not exceed the
            // array length, and each of those slots must be set.
            sommaParziale += maggiorRicavo[i];
        }

        return sommaParziale;
    }

    /** Array dei maggiori ricavi. */
    private Double[] maggiorRicavo = null;

}
