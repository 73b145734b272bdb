package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.libreria.gerico.UtilityGerico;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * INDICATORE Ricavi/Compensi per amministrazione ordinaria di un condominio con oltre 30 unita' immobiliari
 * <p>
 * Calcolato come segue:
 * <p>
 * Numeratore Condomini amministrati nel corso del periodo di imposta con oltre 30 unita'
 * gestione ordinaria
 * <p>
 * Denominatore Numero di condomini amministrati nel corso del periodo di imposta.
 * <p>
 *
 */
public class KC081 extends Indice
{

    public static final String CODICE_INDICE = "KC081";
    
    public static final String DESCRIZIONE_DEFAULT_1 = "Ricavi per amministrazione ordinaria di un condominio con oltre 30 unità immobiliari";
    
    public static final String DESCRIZIONE_DEFAULT_2 = "Compensi per amministrazione ordinaria di un condominio con oltre 30 unità immobiliari";


    public KC081(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
        super(calcolo, descrizione, ventilatore, mappaMetaDati);
    }

    /**
     * Esegue per riflessione il metodo di formula indicato da formulaCO
     */
    @Deprecated    
    public KC081(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
        super(calcolo, descrizione, ventilatore, mappaMetaDati);
        // Strips the "class " prefix before the name is loaded. formulaCO must be a declared
        // no-argument method.
        Class c = Class.forName(this.getClass().toString().substring(6));
        Method m = c.getDeclaredMethod(formulaCO);
        m.invoke(this);
    }


    /**
     * Metodo per il calcolo della formula dell'indicatore KC081
     * @throws Exception
     */
    private void formulaStandard() throws Exception
    {
    	double condominiAmministratiInGestioneOrdinariaOltre30=0;
    	double numeroCondominiAmministrati=0;
        condominiAmministratiInGestioneOrdinariaOltre30  =  getDoubleValue("D01402_NEW");
        
 
        numeroCondominiAmministrati  =  getDoubleValue("D01401_NEW");

        // This is the share of administered condominiums with more than 30 units, for example 3/12
        // = 0.25. A zero D01401_NEW gives a non-finite value.
        valoreCalcolato = condominiAmministratiInGestioneOrdinariaOltre30 / numeroCondominiAmministrati ;
        
        // The analysis reads valoreCalcolato, so it must follow the assignment.
        new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefault(false, true));
    }

    public String getCodiceIndice()
    {
        return CODICE_INDICE;
    }

    String getDescrizioneDefault()
    {
        // The cast and the parse fail if ModelloDichiarazione is missing or not numeric. A
        // tipoReddito of 1 selects the "Ricavi" wording and any other value selects "Compensi".
        int modello = Integer.parseInt((String)calcolo.getPosizione().get("ModelloDichiarazione"));
        int tipoReddito = UtilityGerico.modelloDichiarazioneToTipologiaReddito(modello);
        if (tipoReddito == 1)
            return DESCRIZIONE_DEFAULT_1;
        else
            return DESCRIZIONE_DEFAULT_2;
    }
}
