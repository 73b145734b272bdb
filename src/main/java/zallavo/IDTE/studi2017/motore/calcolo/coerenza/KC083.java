package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * INDICATORE Ponti sollevatori per mq di officina
 * <p>
 * Calcolato come segue: Numeratore Ponti sollevatori a due o quattro colonne;
 * Denominatore Totale mq di tutti i locali destinati ad officina
 * <p>
 *
 */
public class KC083 extends Indice
{

    public static final String CODICE_INDICE = "KC083";
    public static final String DESCRIZIONE_DEFAULT = "Ponti sollevatori per mq di officina";


    public KC083(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
        super(calcolo, descrizione, ventilatore, mappaMetaDati);
    }

    /**
     * Esegue per riflessione il metodo di formula indicato da formulaCO
     */
    @Deprecated
    public KC083(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
        super(calcolo, descrizione, ventilatore, mappaMetaDati);
        // Removes the "class " prefix before Class.forName. formulaCO must name a declared
        // no-argument method.
        Class c = Class.forName(this.getClass().toString().substring(6));
        Method m = c.getDeclaredMethod(formulaCO);
        m.invoke(this);
    }


    /**
     * Metodo per il calcolo dell'indicatore KC083
     * 
     * @throws Exception
     */
    private void formulaStandard() throws Exception
    {
        // The input codes here have no _NEW suffix, unlike those in KC080, KC081 and KC082.
        double  pontiSollevatoriDueoQuattroColonne=calcolo.getDoubleValue("E03001");
        double  totale_mqLocaliDestinatiOfficina=calcolo.getSommaUnitaLocali("B00501");
        // This gives lifts per square metre of workshop, for example 2/100 = 0.02. A zero floor
        // area gives a non-finite value.
        valoreCalcolato=pontiSollevatoriDueoQuattroColonne/totale_mqLocaliDestinatiOfficina;
        
        // The analysis reads valoreCalcolato, so it must run after the division.
        new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefault(false, false));
    }

    public String getCodiceIndice()
    {
        return CODICE_INDICE;
    }

    String getDescrizioneDefault()
    {
        return DESCRIZIONE_DEFAULT;
    }
}
