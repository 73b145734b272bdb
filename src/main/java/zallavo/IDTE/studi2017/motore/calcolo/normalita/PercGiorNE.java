package zallavo.IDTE.studi2017.motore.calcolo.normalita;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.HashMap;
import java.util.Hashtable;

/**
 *<H3>Percorrenza media giornaliera dichiarata (N)</H3>
 *
 * <DIV> Codice KN021 </DIV>
 * 
 * <DIV> <B> COERENZA </B> </DIV>
 * <DIV> L'indicatore e' coerente se la percorrenza e' inferiore al limite minimo ed e' presente la licenza </DIV>
 * 
 * <DIV> <B> NORMALITA' </B> </DIV>
 * <DIV> la percorrenza media giornaliera dichiarata sara' confrontata con un limite minimo di riferimento in base al
 * ventile predeterminato per il controllo </DIV>
 * 
 * <DIV> <B> Maggior ricavo </B> </DIV>
 * <DIV> Differenza, se positiva, fra il ricavo teorico ricalcolato con i chilometri mancanti e il ricavo teorico
 * base </DIV>
 * 
 */
@SuppressWarnings("serial")
public class PercGiorNE extends IndiceNormalitaNE implements IndiceNE {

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
    public PercGiorNE(final Calcolo calcolo,
            final String nomeClasseIndice,
            final String descrizione,
            final VentilatoreIndicatori ventilatoreIndicatori,
            final double coeffMR,
            final double sommaParzialeMaggiorRicavi,
            final HashMap<String, String> mappaMetaDati)
            throws Exception {

        // Indicator for daily mileage. It is checked against the lower ventile bound: too few
        // kilometres means normality is not met.
        super(calcolo, nomeClasseIndice, descrizione, ventilatoreIndicatori, coeffMR, sommaParzialeMaggiorRicavi, mappaMetaDati);

        // The minimum ventile is used here. formulaCO02_740 reads ind_min, which only
        // valorizzaProprieta sets.
        this.sogliaRiferimento = super.minimoSogliaVentile;
    }

    /**
     * Costruttore deprecato.
     * 
     * @param codiceIndice
     * @param descrizione
     * @param calcolo
     * @param hashcampi
     * @param sommaParzialeMaggiorRicavi
     * @param beanMaggiorRicavo
     * @param formulaCA
     * @param formulaCO
     * @param formulaMR
     * @param minimoSogliaVentile
     * @param massimoSogliaVentile
     * @param indRiferimento
     * @param coeffMR
     * @param pondMesi
     * @param progressivoIndicatore
     * @param mRSeCalcolabile
     * @param normaleSeIndeterminato
     * @param normaleSeNonCalcolabile
     * @param mappaMetaDati
     */
    @Deprecated
    public PercGiorNE(
            final String codiceIndice,
            final String descrizione,
            final Calcolo calcolo,
            final Hashtable<String, String> hashcampi,
            final double sommaParzialeMaggiorRicavi,
            final MaggiorRicavo beanMaggiorRicavo,
            final String formulaCA,
            final String formulaCO,
            final String formulaMR,
            final double minimoSogliaVentile,
            final double massimoSogliaVentile,
            final double indRiferimento,
            final double coeffMR,
            final double pondMesi,
            final int progressivoIndicatore,
            final boolean mRSeCalcolabile,
            final boolean normaleSeIndeterminato,
            final boolean normaleSeNonCalcolabile,
            final HashMap<String, String> mappaMetaDati) throws ClassNotFoundException, Exception {

        super(codiceIndice,
                descrizione,
                calcolo,
                hashcampi,
                sommaParzialeMaggiorRicavi,
                beanMaggiorRicavo,
                formulaCA,
                formulaCO,
                formulaMR,
                minimoSogliaVentile,
                massimoSogliaVentile,
                indRiferimento,
                coeffMR,
                pondMesi,
                progressivoIndicatore,
                mRSeCalcolabile,
                normaleSeIndeterminato,
                normaleSeNonCalcolabile,
                mappaMetaDati);

    }

    @Override
    @Deprecated
    public void valorizzaProprieta() throws Exception {
        // ind_min and sogliaRiferimento must be set before the coherence and revenue formulas run,
        // otherwise ind_min stays 0.
        ind_min = this.minimoSogliaVentile;
        this.sogliaRiferimento = this.minimoSogliaVentile;
    }

    @Deprecated
    double ind_min = 0;

    // calcola valore indice
    /**
     * Calcola il valore dell'indice di normalita' economica N021.
     * 
     * @throws Exception Java generica.
     */
    protected void formulaCA2015_1() throws Exception {
        // Annual mileage divided by the number of work shifts gives the daily value.
        percAnnua = CalcoliUtili.getDoubleValue("D02401", hashcampi);

        // variabile del coefficiente numero di turni di lavoro
        numeroTurni = CalcoliUtili.getDoubleValue("D02501", hashcampi);

        this.valoreCalcolato = percAnnua / numeroTurni;

        // A zero shift count gives Infinity or NaN, and this is turned into an ArithmeticException
        // instead of a stored value.
        if (Double.isNaN(this.valoreCalcolato) || Double.isInfinite(this.valoreCalcolato)) {
            throw new ArithmeticException();
        }

        this.valoreCalcolato = CalcoliUtili.roundSas8(this.valoreCalcolato, 2);

    }

    /**
     * Verifica la coerenza dell'indice N021: coerente se la percorrenza e' inferiore al minimo e la licenza e'
     * presente.
     * 
     * @throws Exception Java generica.
     */
    protected void formulaCO02_740() throws Exception {
        // The licence counts as present when D00101 is any non-zero value.
        boolean licenza = false;
        licenza = CalcoliUtili.getDoubleValue("D00101", hashcampi) != 0;

        // Coherent means mileage below the minimum together with a licence, so this flag does not
        // mean a pass.
        if (this.valoreCalcolato < ind_min && licenza) {
            this.coerente = 1;
        }
        else {
            this.coerente = 0;
        }

    }

    @Deprecated
    double percAnnua;

    @Deprecated
    double numeroTurni;

    @Deprecated
    double RIC_TEO_NEW1;

    /**
     * Calcola il maggior ricavo per l'indicatore N021.
     * 
     * @throws Exception Java generica.
     */
    protected void formulaMR01_740() throws Exception {
        // When the value is above ind_min, MAGG_KM is negative. The max(0, …) below only clamps
        // the revenue.
        double MAGG_KM;

        // chilometri mancanti rispetto al minimo, moltiplicati per il numero di turni
        MAGG_KM =
                CalcoliUtili.roundSas8((ind_min - this.valoreCalcolato) * this.numeroTurni, 0);

        // CALCOLA RIC TEORICO BASE

        double RIC_TEO = CalcoliUtili.getDoubleValue("KGRIST", hashcampi);

        // ricavo teorico ricalcolato con l'incremento di chilometri

        RIC_TEO_NEW1 = ricalcolaConIncrementoRegressione( "MAGG_KM", MAGG_KM);

        // reimposta MAGG_KM nella hash
        hashcampi.put("MAGG_KM", "-1");
        // MAGG_KM is set back to -1 after the recomputation, so the variable does not remain in
        // the hash for later calculations. Example: a minimum of 120, an actual value of 100 and
        // 250 shifts give MAGG_KM 5000.
        this.maggiorRicavo = CalcoliUtili.roundSas8(
                Math.max(0, RIC_TEO_NEW1 - RIC_TEO), 0);
    }

    public double getNumeroTurni() {
        return this.numeroTurni;
    }

    public double getPercAnnua() {
        return this.percAnnua;
    }

    public double getRicavoNormalizzato() {
        return RIC_TEO_NEW1;
    }

    /**
     * Codice dell'indice.
     */
    public static final String CODICE_INDICE = "KN021";

    /**
     * Codice dell'indice per il ricalcolo.
     */
    public static final String CODICE_INDICE_RICALCOLO = "KR021";

    /**
     * Descrizione di default dell'indice.
     */
    public static final String DESCRIZIONE_DEFAULT = "Percorrenza giornaliera per l'attivita' di taxi";

    /**
     * @return Descrizione di default dell'indice.
     */
    @Override
    String getDescrizioneDefault() {
        return DESCRIZIONE_DEFAULT;
    }

    /**
     * @return codice indice
     */
    @Override
    public String getIdIndice() {
        return CODICE_INDICE;
    }

}
