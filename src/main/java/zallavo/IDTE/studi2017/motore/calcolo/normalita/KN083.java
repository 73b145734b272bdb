package zallavo.IDTE.studi2017.motore.calcolo.normalita;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.ICarburante;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.HashMap;

/**
 * Indicator for fuel cost per litre, spending divided by quantity. Its reference threshold is the
 * upper ventile bound, so the extra quantity is measured against the highest admissible price.
 */
@SuppressWarnings("serial")
public class KN083 extends IndiceNormalitaNE {

    /**
     * Costruttore della classe.
     * 
     * @param calcolo Oggetto di tipo Calcolo.
     * @param nomeClasseIndice Classe dell'indice.
     * @param descrizione Descrizione indice.
     * @param ventilatoreIndicatori Ventilatore degli indicatori di normalita'.
     * @param coeffMR Coefficiente di maggior ricavo.
     * @param sommaParzialeMaggiorRicavi Somma parziale dei maggiori ricavi calcolati.
     * @param mappaMetaDati Mappa dei metadati.
     * @throws Exception Java generica.
     */
    public KN083(final Calcolo calcolo,
            final String nomeClasseIndice,
            final String descrizione,
            final VentilatoreIndicatori ventilatoreIndicatori,
            final double coeffMR,
            final double sommaParzialeMaggiorRicavi,
            final HashMap<String, String> mappaMetaDati)
            throws Exception
    {
        super(calcolo, nomeClasseIndice, descrizione, ventilatoreIndicatori, coeffMR, sommaParzialeMaggiorRicavi, mappaMetaDati);

        // The maximum ventile threshold is used here. formulaMR2016_01 divides spending by it, so
        // a zero threshold gives an infinite MAGG_CARB.
        this.sogliaRiferimento = super.massimoSogliaVentile;

    }

    /**
     * Attribuisce il valore dell'indice.
     * 
     * @throws Exception Java generica.
     */
    public void formulaCA2016_01() throws Exception {
        // The cast throws ClassCastException unless this Calcolo implements ICarburante.
        ICarburante calcoloConCarburante = (ICarburante) calcolo;

        mSpeseCarb = calcoloConCarburante.getDifferenzaSpeseCarburante();
        mQuantitaCarb = calcoloConCarburante.getDifferenzaQuantitaCarburante();

        // This line does not guard against zero. A zero quantity gives Infinity or NaN, and that
        // value is passed to the rounding. Example: 1500 / 1000 = 1.5 per litre.
        this.valoreCalcolato = mSpeseCarb / mQuantitaCarb;

        // Must run before formulaMR2016_01, which reads mSpeseCarb and mQuantitaCarb set here.
        this.valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
    }

    /**
     * Calcola il maggior ricavo.
     * 
     * @throws Exception Java generica.
     */
    public void formulaMR2016_01() throws Exception {
        double RIC_TEO = CalcoliUtili.getDoubleValue("KGRIST", hashcampi);

        // The litres that spending would buy at the threshold price, minus the declared litres,
        // floored at zero. Example: 1500 / 1.2 - 1000 = 250.
        double MAGG_CARB = Math.max((mSpeseCarb / this.sogliaRiferimento) - mQuantitaCarb, 0);

        // Recomputes the theoretical revenue with the extra litres added to the KNCARB variable.
        double RIC_TEO_NEW2 = ricalcolaConIncrementoRegressione("KNCARB", MAGG_CARB);

        // This difference is not clamped at zero. It is rounded to units.
        this.maggiorRicavo =
                CalcoliUtili.roundSas8(RIC_TEO_NEW2 - RIC_TEO, 0);

        // Kept so that getRicavoNormalizzato can expose the recomputed revenue.
        mRicavoNormalizzato = RIC_TEO_NEW2;

        // The normal value stored here is the missing quantity, not a price.
        this.valoreNormale = CalcoliUtili.roundSas8(MAGG_CARB, 2);

    }

    /**
     * Ottiene il campo spese per carburante.
     * 
     * @return Campo spese per carburante.
     */
    public double getSpesePerCarburante() {
        return mSpeseCarb;
    }

    /**
     * Recupera la quantita' carburante.
     * 
     * @return Quantita' carburante.
     */
    public double getQuantitaCarburante() {
        return mQuantitaCarb;
    }

    /**
     * Ottiene il ricavo normalizzato.
     * 
     * @return Ricavo normalizzato.
     */
    public double getRicavoNormalizzato() {
        return mRicavoNormalizzato;
    }

    /**
     * Codice dell'indice.
     */
    public static final String CODICE_INDICE = "KN083";

    /**
     * Codice dell'indice per il ricalcolo.
     */
    public static final String CODICE_INDICE_RICALCOLO = "KR083";

    /**
     * Descrizione di default dell'indice.
     */
    public static final String DESCRIZIONE_DEFAULT = "Costo del carburante al litro";

    /**
     * Spese per il carburante.
     */
    private double mSpeseCarb;

    /**
     * Quantita' del carburante.
     */
    private double mQuantitaCarb;

    /**
     * Ricavo Normalizzato.
     */
    private double mRicavoNormalizzato;

    /**
     * @return codice indice
     */
    @Override
    public String getIdIndice() {
        return CODICE_INDICE;
    }

    /**
     * @return Descrizione di default dell'indice.
     */
    @Override
    String getDescrizioneDefault() {
        return DESCRIZIONE_DEFAULT;
    }
}
