/*
 * Checks that the chosen declaration model number fits both the kind of identifier entered and the
 * category of the study code. The constructor only stores the three inputs, and isCorretto applies
 * the rules in a fixed order, stopping at the first one that fails. With a codice fiscale only
 * models 1 to 3 are accepted; with a partita IVA only models from 4 upward. Lavoro autonomo
 * studies then require model 1, or 4 or 8 with a partita IVA. Other studies may use those models
 * only when hasDoppioQuadroContabile is true.
 */
package zallavo.IDTE.studi2017.controlli;

import zallavo.IDTE.studi2017.libreria.gerico.CodiciStudio;

/**
 * Questa classe gestisce i vincoli sul modello dichiarazione da scegliere a seconda
 * del codice studio.
 */
public class ControlloModelloDichiarazione 
{
    /**
     * Selects the branch: true means the codice fiscale rules, false means the partita IVA rules.
     */
    private boolean isCodiceFIscale;
    private int modelloDichiarazione;
    private String codiceStudio = null;
    /**
     * Stays null until isCorretto fails, so it is only meaningful after a false result.
     */
    private String descrizioneErrore = null;
    
    public ControlloModelloDichiarazione(boolean isCodiceFIscale, int modelloDichiarazione, String codiceStudio) 
    {
        this.isCodiceFIscale = isCodiceFIscale;
        this.modelloDichiarazione = modelloDichiarazione;
        this.codiceStudio = codiceStudio;
    }    
    
    /**
     * Restituisce il testo dell'errore
     */
    public String getDescrizioneErrore() 
    {
        return descrizioneErrore;
    }
    
    /**
     * Effettua la verifica
     */
    public boolean isCorretto() 
    {
        if (isCodiceFIscale) 
        {
            // Range check first, so the study rules below only see models 1 to 3.
            if (modelloDichiarazione > 3) 
            {
                descrizioneErrore = "Il modello dichiarazione scelto non e' congruente con il codice fiscale digitato";
                return false;
            }  
            // Example: codice fiscale, lavoro autonomo study, model 2 passes the range check but
            // fails here.
            if (CodiciStudio.CodiciStudioService.isLavoroAutonomo(codiceStudio)) 
            {
                if (modelloDichiarazione != 1) 
                {
                    descrizioneErrore = "Il modello dichiarazione non e' congruente con lo studio";
                    return false;
                }
            }
            else 
            {
                // Example: a study without a double quadro and model 1 is rejected, while models 2
                // and 3 pass.
                if ((!(CodiciStudio.CodiciStudioService.hasDoppioQuadroContabile(codiceStudio))) && (modelloDichiarazione == 1))
                {
                    descrizioneErrore = "Il modello dichiarazione non e' congruente con lo studio";
                    return false;
                }
            }
        } 
        else 
        {
            // Partita IVA branch: every model below 4 is rejected before the study is consulted.
            if (modelloDichiarazione < 4) 
            {
                descrizioneErrore = "Il modello dichiarazione scelto non e' congruente con la partita iva digitata";
                return false;
            }  
            if (CodiciStudio.CodiciStudioService.isLavoroAutonomo(codiceStudio)) 
            {
                // Example: a lavoro autonomo study with model 5 fails, because only 4 and 8 are
                // allowed.
                if ((modelloDichiarazione != 4) && (modelloDichiarazione != 8)) 
                {
                    descrizioneErrore = "Il modello dichiarazione non e' congruente con lo studio";
                    return false;
                }
            }
            else 
            {
                // Models 4 and 8 are reserved for lavoro autonomo unless the study has a double
                // quadro.
                if ((!(CodiciStudio.CodiciStudioService.hasDoppioQuadroContabile(codiceStudio))) && ((modelloDichiarazione == 4) || (modelloDichiarazione == 8)))
                {
                    descrizioneErrore = "Il modello dichiarazione non e' congruente con lo studio";
                    return false;
                }
            }
        }
        // Reached only when no rule for the current branch rejected the model.
        return true;
    }
}
