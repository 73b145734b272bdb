package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.libreria.gerico.UtilityGerico;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * INDICATORE Ricavi/Compensi per amministrazione ordinaria di un condominio fino a 30 unita' immobiliari
 * <p>
 * Calcolato come segue:
 * <p>
 * Numeratore Condomini amministrati nel corso del periodo di imposta fino a 30 unita' gestione
 * ordinaria
 * <p>
 * Denominatore Numero di condomini amministrati nel corso del periodo di imposta.
 * <p>
 *
 */
public class KC080 extends Indice
{

    public static final String CODICE_INDICE = "KC080";
    public static final String DESCRIZIONE_DEFAULT_1 = "Ricavi per amministrazione ordinaria di un condominio fino a 30 unità immobiliari";
    public static final String DESCRIZIONE_DEFAULT_2 = "Compensi per amministrazione ordinaria di un condominio fino a 30 unità immobiliari";


    public KC080(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
        super(calcolo, descrizione, ventilatore, mappaMetaDati);
    }

    /**
     * Esegue per riflessione il metodo di formula indicato da formulaCO
     */
    @Deprecated
    public KC080(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
        super(calcolo, descrizione, ventilatore, mappaMetaDati);
        // Drops the "class " prefix from toString(). formulaCO must name a declared no-argument
        // method.
        Class c = Class.forName(this.getClass().toString().substring(6));
        Method m = c.getDeclaredMethod(formulaCO);
        m.invoke(this);
    }


    /**
     * Metodo per il calcolo della formula KC080
     * @throws Exception
     */
    private void formulaStandard() throws Exception
    {
    	double condominiAmministratiInGestioneOrdinariaFinoA30=0;
    	double numeroCondominiAmministrati=0;

    	condominiAmministratiInGestioneOrdinariaFinoA30  =  getDoubleValue("D00802_NEW");

        numeroCondominiAmministrati  =  getDoubleValue("D00801_NEW");

        // This is the share of administered condominiums with up to 30 units, for example 6/8 =
        // 0.75. When D00801_NEW is 0 the result is NaN or Infinity.
        valoreCalcolato = condominiAmministratiInGestioneOrdinariaFinoA30 / numeroCondominiAmministrati ;

        // The analysis reads valoreCalcolato, so it must run after the value is assigned.
        new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefault(false, true));
    }


    public String getCodiceIndice()
    {
        return CODICE_INDICE;
    }

    String getDescrizioneDefault()
    {
        // ModelloDichiarazione must be present and be a numeric string, or this throws. A
        // tipoReddito of 1 selects the "Ricavi" wording and any other value selects "Compensi".
        int modello = Integer.parseInt((String)calcolo.getPosizione().get("ModelloDichiarazione"));
        int tipoReddito = UtilityGerico.modelloDichiarazioneToTipologiaReddito(modello);
        if (tipoReddito == 1)
            return DESCRIZIONE_DEFAULT_1;
        else
            return DESCRIZIONE_DEFAULT_2;
    }

}
