/*
 * Coherence control that combines the index thresholds with a reference value RF: coerente is set
 * to 1 only when the value lies outside the thresholds and RF exceeds its threshold. Infinity and
 * NaN handling is inherited unchanged, while stimaCoerenza replaces the parent logic and does not
 * consult the additional control's level.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.libreria.gerico.TipologiaValoreCalcolato;

public class ControlloCalcoloIndiceDuScorteConRF
	extends ControlloCalcoloIndiceCoerenzaConControlloAddizionale {

	/**
	 * RF value and threshold are copied from the control at construction, so later changes to that
	 * control are not seen.
	 */
	double valoreRF=0;
	double sogliaRF=0;
	boolean testNaNoInfPerRf=false;
	
	public ControlloCalcoloIndiceDuScorteConRF(
			boolean coerenteSeNonCalcolabile_Infinity,
			boolean coerenteSeIndeterminato_NaN,
			ControlloAddizionaleRF controlloRF,
			boolean testNaNoInfPerRf) {
		super(coerenteSeNonCalcolabile_Infinity, coerenteSeIndeterminato_NaN,controlloRF);
		this.valoreRF=controlloRF.getValoreRf();
		this.sogliaRF=controlloRF.getSogliaRF();
		this.testNaNoInfPerRf = testNaNoInfPerRf;
	}

	@Override
	public void analizzaValoreCalcolato(Indice indice) {
		super.analizzaValoreCalcolato(indice);	
	}
	
	@Override
	public void stimaCoerenza(Indice indice) {
		if(indice.valoreCalcolato<0)indice.segno=1;
		if(this.testNaNoInfPerRf){
			// Example: min 10, max 50, value 60, RF 5 and threshold 3 set coerente to 1. A NaN RF
			// never passes the > test, so it counts only with testNaNoInfPerRf; otherwise coerente
			// keeps its prior value.
			if(eseguiControlloSoglie(indice) && (this.valoreRF>this.sogliaRF || Double.isNaN(this.valoreRF) || Double.isInfinite(this.valoreRF)  )) indice.coerente=1;
		}
		else{
			if(eseguiControlloSoglie(indice) && this.valoreRF>this.sogliaRF) indice.coerente=1;			
		}
		indice.tipologiaValoreCalcolato = TipologiaValoreCalcolato.CALCOLABILE;
	}
	
	// valuta le soglie in base ai metadati di coerenza (standard, IND_MIN o IND_MAX), eseguendo il controllo:
	// valCalcolato<IND_MIN o 
	// valCalcolato >IND_MAX
	private boolean eseguiControlloSoglie(Indice indice){
		String metadataMax = indice.getValoreDaMappaMetaDati(METADATA_IND_MAX);
	    String metadataMin = indice.getValoreDaMappaMetaDati(METADATA_IND_MIN);
	    if(metadataMax != null){
	    	isNonCoerenteSeMaggioreDiIndMax = Boolean.parseBoolean(metadataMax);
	    }
	    if(metadataMin != null){
	    	isNonCoerenteSeMinoreDiIndMin = Boolean.parseBoolean(metadataMin);
	    }
	    // Same priority as in the parent: max beats min when both flags are set.
	    if(isNonCoerenteSeMaggioreDiIndMax){//priorita' al max
	    	return testSoglie(indice,Indice.TIPO_CONTROLLO_COERENZA_INDICE.SOLO_SOGLIA_MAX);
	    }
	    if(isNonCoerenteSeMinoreDiIndMin){
	    	return testSoglie(indice,Indice.TIPO_CONTROLLO_COERENZA_INDICE.SOLO_SOGLIA_MIN);
	    }
	    return testSoglie(indice,Indice.TIPO_CONTROLLO_COERENZA_INDICE.STANDARD_MIN_MAX); //algoritmo standard
	}
	
	// dati una serie di assert di controllo della coerenza, si vede se ne entra in almeno 1
	// in caso affermativo ritorna true altrimenti false
	private boolean testSoglie(Indice indice, Indice.TIPO_CONTROLLO_COERENZA_INDICE tipoControllo){
		boolean isNonCoerente=false;
        switch (tipoControllo) {
        case SOLO_SOGLIA_MIN:
        	isNonCoerente=  indice.valoreCalcolato<indice.min;
            break;
        case SOLO_SOGLIA_MAX:
        	isNonCoerente=  indice.valoreCalcolato>indice.max;	
            break;
        case STANDARD_MIN_MAX:
        	// A NaN computed value fails both comparisons and so is never out of range.
        	isNonCoerente= (indice.valoreCalcolato<indice.min || indice.valoreCalcolato>indice.max);
            break;
       default:
    	   isNonCoerente=(indice.valoreCalcolato<indice.min || indice.valoreCalcolato>indice.max);
           break;
       }
		return isNonCoerente;		
	}	
}
