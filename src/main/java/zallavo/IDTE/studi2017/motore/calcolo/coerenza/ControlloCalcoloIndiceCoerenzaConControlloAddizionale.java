package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.exception.IndicatoreIndeterminatoException;
import zallavo.IDTE.studi2017.motore.calcolo.exception.IndicatoreNonCalcolabileException;

public class ControlloCalcoloIndiceCoerenzaConControlloAddizionale 
	extends ControlloCalcoloIndiceCoerenza {

	/**
	 * Defaults used when the extra check is not bound to the NON_CALCOLABILE or INDETERMINATO
	 * stage.
	 */
	boolean coerenteSeNonCalcolabile=false;
	boolean coerenteSeIndeterminato=false;
	ControlloAddizionale controlloAddizionale;

	// differenziazione comportamento del ControlloCalcoloIndiceCoerenzaConControlloAddizionale (se ammesso, per altri indici) in base al tipo di algoritmo di stima coerenza
	// da specificare nella implementazione del singolo indice
	protected enum LIVELLO_ALGORITMO {
		STIMA_COERENZA,NON_CALCOLABILE,INDETERMINATO
	};
	
	public ControlloCalcoloIndiceCoerenzaConControlloAddizionale(
			boolean coerenteSeNonCalcolabileInfinito,
			boolean coerenteSeIndeterminatoNan,
			ControlloAddizionale controlloAddizionale) {
		super();
		this.coerenteSeNonCalcolabile = coerenteSeNonCalcolabileInfinito;
		this.coerenteSeIndeterminato = coerenteSeIndeterminatoNan;
		this.controlloAddizionale = controlloAddizionale;
	}

	@Override
	public void analizzaValoreCalcolato(Indice indice) {
		try {		
			// Infinity is tested before NaN; the two are exclusive, so each value reaches at most
			// one branch.
			if (Double.isInfinite(indice.valoreCalcolato)) {
				throw new IndicatoreNonCalcolabileException();
			}
			if (Double.isNaN(indice.valoreCalcolato)) {
				throw new IndicatoreIndeterminatoException();
			}
			this.setControlloOk();
		} catch (IndicatoreNonCalcolabileException infinity) {
			// controlloAddizionale must not be null here or below; an Infinity or NaN value would
			// throw NullPointerException.
			if(controlloAddizionale.getLivelloAlgoritmo().equals(LIVELLO_ALGORITMO.NON_CALCOLABILE)){ //caso con controllo addizionale a livello di indicatore
				boolean esitoControllo=controlloAddizionale.isControlloSoddisfatto();
				if(esitoControllo){
					indice.impostaNonCalcolabileCoerente();
				}
				else{
					indice.impostaNonCalcolabileNonCoerente();
				}
			}
			else{			
				if (coerenteSeNonCalcolabile) {
					indice.impostaNonCalcolabileCoerente();
				} else {
					indice.impostaNonCalcolabileNonCoerente();
				}
			}
		} catch (IndicatoreIndeterminatoException NaN) {
			if(controlloAddizionale.getLivelloAlgoritmo().equals(LIVELLO_ALGORITMO.INDETERMINATO)){ // caso con controllo addizionale a livello di indicatore
				boolean esitoControllo=controlloAddizionale.isControlloSoddisfatto();
				if(esitoControllo){
					indice.impostaIndeterminatoCoerente();
				}
				else{
					indice.impostaIndeterminatoNonCoerente();
				}
			}
			else{
				if (coerenteSeIndeterminato) {
					indice.impostaIndeterminatoCoerente();
				} else {
					indice.impostaIndeterminatoNonCoerente();
				}
			}			
		}
	}
	
	@Override
	public void stimaCoerenza(Indice indice){
		if(this.controlloAddizionale.getLivelloAlgoritmo().equals(LIVELLO_ALGORITMO.STIMA_COERENZA)){ //caso con controllo addizionale a livello di indicatore
			boolean esitoControlloAddizionale=this.controlloAddizionale.isControlloSoddisfatto();
			// When the extra check holds, thresholds are skipped and the index is always coherent
			// (coerente=0).
			if(esitoControlloAddizionale){ 
				// controllo addizionale soddisfatto: si stima solo il segno e coerente=0
				stimaSegno(indice);
				indice.coerente=0;
			}
			
			else{
				//comportamento di default di ControlloCalcoloIndiceCoerenza che calcola 
				// segno e coerenza in funzione delle soglie
				super.stimaCoerenza(indice);		
			}
		}
		else{
			//comportamento di default di ControlloCalcoloIndiceCoerenza che calcola 
			// segno e coerenza in funzione delle soglie
			super.stimaCoerenza(indice);		
		}
		
				
	}

}
