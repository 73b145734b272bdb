package zallavo.IDTE.studi2017.motore.calcolo.normalita;

import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.libreria.gerico.studio.StudioDiSettore;
import zallavo.IDTE.studi2017.libreria.gerico.studio.indicatori.FormulaIndicatore;
import zallavo.IDTE.studi2017.libreria.gerico.studio.indicatori.Indicatore;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.MappaturaFormule;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Classe per la mappatura delle formule dei controlli di normalita'.
 */
public class MappaturaNormalita extends MappaturaFormule implements GericoConstants {

    /** Chiave dei metadati per i ventili previsti. */
    public static final String METADATA_INE_VENTILI_PREVISTI = "metadata.ine.ventili.previsti";
    
    /**
     * Costruttore della classe.
     *
     * @param studioDiSettore Studio di settore caricato.
     */
    public MappaturaNormalita(final StudioDiSettore studioDiSettore) {
        super(studioDiSettore);
        // mListaIndici is taken from the study and used by getTabellaIndicatoriPerStudio.
        this.mListaIndici = studioDiSettore.getListaIndicatoriNormalita();
    }

    /**
     * Restituisce il coefficiente per il maggior ricavo.
     *
     * @param nomeIndicatore Nome indicatore di normalita'.
     * @param isPersonaFisica Flag ad indicare se il contribuente e' persona fisica.
     * @return il coefficiente di maggior ricavo dell'indicatore passato
     */
    public String getCoefficienteMR(final String nomeIndicatore, final boolean isPersonaFisica) {

        Indicatore indice = this.individuaIndicatore(nomeIndicatore);

        List<FormulaIndicatore> listaFormule = indice.getListaFormuleMaggiorRicavo();

        // The formula is chosen according to whether the taxpayer is a natural person. No match
        // leads to the exception below, not to a default.
        FormulaIndicatore formula = this.individuaFormula(listaFormule, isPersonaFisica);

        if(formula == null) {
            throw new IllegalArgumentException("Impossibile trovare il coefficiene mr per l'indicatore: " +
                    nomeIndicatore+
                    " e persona fisica: "+
                    isPersonaFisica);
        }

        // The coefficient is returned as the raw string from the formula, and callers parse it.
        String coefficiente = formula.getCoeff();

        return coefficiente;
    }

    /** Prefisso per le formule del calcolo del maggiore ricavo. */
    public static final String PREFISSO_FORMULA_MAGGIOR_RICAVO = "formulaMR";
    
    /**
     * Restituisce la formula per il maggior ricavo.
     *
     * @param nomeIndicatore Nome indicatore.
     * @param isPersonaFisica Flag ad indicare se il contribuente e' persona fisica.
     * @return formula da eseguire
     */
    public String getFormulaMaggiorRicavo(final String nomeIndicatore, final boolean isPersonaFisica) {
        
        Indicatore indice = this.individuaIndicatore(nomeIndicatore);
        
        List<FormulaIndicatore> listaFormule = indice.getListaFormuleMaggiorRicavo();
        
        // The overload with a prefix builds the method name to invoke from
        // PREFISSO_FORMULA_MAGGIOR_RICAVO.
        return this.individuaFormula(listaFormule, isPersonaFisica, PREFISSO_FORMULA_MAGGIOR_RICAVO, nomeIndicatore);
    }

    /**
     * Ritorna il flag mRSeCalcolabile dell'indicatore.
     *
     * @param nomeIndicatore Nome dell'indicatore di normalita'.
     * @return valore del flag, false se assente
     */
    @Deprecated
    public boolean getMRSeCalcolabile(final String nomeIndicatore) {
        Indicatore indice = individuaIndicatore(nomeIndicatore);
        
        String mRSeCalcolabile = indice.getMRSeCalcolabile();
        
        // An absent flag counts as false. Only the exact lowercase strings "true" and "false" are
        // accepted.
        return valutaBoolean(mRSeCalcolabile, "Valore non ammesso per MRSeCalcolabile: ");
    }

    /**
     * Ritorna il flag normaleSeIndeterminato dell'indicatore.
     *
     * @param nomeIndicatore Nome dell'indicatore di normalita'.
     * @return valore del flag, false se assente
     */
    @Deprecated
    public boolean getNormaleSeIndeterminato(final String nomeIndicatore) {

        Indicatore indice = individuaIndicatore(nomeIndicatore);
        
        String normaleSeIndeterminato = indice.getNormaleSeIndeterminato();
        
        return valutaBoolean(normaleSeIndeterminato, "Valore non ammesso per NormaleSeIndeterminato: ");
    }

    /**
     * Ritorna il flag normaleSeNonCalcolabile dell'indicatore.
     *
     * @param nomeIndicatore Nome dell'indicatore di normalita'.
     * @return valore del flag, false se assente
     */
    @Deprecated
    public boolean getNormaleSeNonCalcolabile(final String nomeIndicatore) {
        
        Indicatore indice = individuaIndicatore(nomeIndicatore);
        
        String normaleSeNonCalcolabile = indice.getNormaleSeNonCalcolabile();
        
        return valutaBoolean(normaleSeNonCalcolabile, "Valore non ammesso per NormaleSeNonCalcolabile: ");
    }

    /**
     * Restituisce la lista dei nomi degli indicatori di normalita' dello studio.
     *
     * @return lista indicatori
     */
    public Vector<String> getTabellaIndicatoriPerStudio(){
        // The order follows the study's list of indicators.
        Vector<String> listaIndicatoriPerStudio = new Vector<String>();
        // La seguente List memorizza tutti gli indicatori di normalita' per lo studio
        Iterator<Indicatore> iterator =  mListaIndici.iterator();
        while (iterator.hasNext()) {
            Indicatore indice = iterator.next();
            String nome = indice.getNome();
            listaIndicatoriPerStudio.add(nome);
        }
        return listaIndicatoriPerStudio;
    }

    /**
     * Valuta se il flag e' uno dei valori true o false e ritorna in caso corretto true o false. In tutti gli altri casi
     * lancia un eccezione.
     * 
     * @param flag Flag rappresenta true o false.
     * @param messaggioEccezione Messaggio dell'eccezione in caso di valore non ammesso.
     * @return false se null, true se true, false se false
     * @exception IllegalArgumentException
     */
    private boolean valutaBoolean(final String flag, final String messaggioEccezione) {
        // Comparison is case-sensitive, so "TRUE" throws.
        if (flag != null) {
            if (!(flag.equals("true") || flag.equals("false"))) {
                throw new IllegalArgumentException(messaggioEccezione + flag);
            }
            return flag.equals("true");
        }
        return false;
    }
}
