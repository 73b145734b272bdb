/*
 * Base class for coherence controls on an Indice: subclasses classify the computed value and call
 * setControlloOk when it is finite, and stimaCoerenza then picks the threshold algorithm from the
 * index metadata. The two metadata flags are fields, so they persist on the instance between
 * calls.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.libreria.gerico.TipologiaValoreCalcolato;

public abstract class ControlloCalcoloIndiceCoerenza implements IControlloCalcoloIndiceCoerenza {
	
	boolean controlloOk = false;
	//stati che vengono valorizzati in presenza di metadati che forzano la non coerenza
	String METADATA_IND_MIN = "metadata.coerenza.nonCoerenteSeMinoreDiIndMin";
	String METADATA_IND_MAX = "metadata.coerenza.nonCoerenteSeMaggioreDiIndMax";	
	boolean isNonCoerenteSeMinoreDiIndMin = false;
	boolean isNonCoerenteSeMaggioreDiIndMax = false;	
	
	
	@Override
	public boolean isControlloValoreCalcolato() {
		return controlloOk;
	}


	public void setControlloOk() {
		controlloOk = true;	
	}
	
	/**
	 * Sign-only estimate: a negative value sets segno to 1, and the index is marked computable
	 * with calcolabile 0; coerente is not touched here.
	 */
	public void stimaSegno(Indice indice){
		if(indice.valoreCalcolato<0)indice.segno=1;
		indice.setTipologiaValoreCalcolato(TipologiaValoreCalcolato.CALCOLABILE); 
		indice.calcolabile=0;	
	}
	@Override
	public void stimaCoerenza(Indice indice) {
		Indice.TIPO_CONTROLLO_COERENZA_INDICE condizioneCoerenza = determinaAlgoritmoStimaCoerenza(indice);
		indice.stimaCoerenzaIndicatoreSegno(condizioneCoerenza);		
	}	
	
	//metodo che decide se usare l'algoritmo standard (IND_MIN e IND_MAX) o personalizzati basandosi sui metaDati
	private Indice.TIPO_CONTROLLO_COERENZA_INDICE determinaAlgoritmoStimaCoerenza(Indice indice){
		String metadataMax = indice.getValoreDaMappaMetaDati(METADATA_IND_MAX);
	    String metadataMin = indice.getValoreDaMappaMetaDati(METADATA_IND_MIN);
	    // Boolean.parseBoolean gives true only for "true" ignoring case; an absent key leaves the
	    // flag with its previous value.
	    if(metadataMax != null){
	    	isNonCoerenteSeMaggioreDiIndMax = Boolean.parseBoolean(metadataMax);
	    }
	    if(metadataMin != null){
	    	isNonCoerenteSeMinoreDiIndMin = Boolean.parseBoolean(metadataMin);
	    }
	    // When both flags are true, only the max threshold is checked.
	    if(isNonCoerenteSeMaggioreDiIndMax){//priorita' al max
	    	return Indice.TIPO_CONTROLLO_COERENZA_INDICE.SOLO_SOGLIA_MAX;
	    }
	    if(isNonCoerenteSeMinoreDiIndMin){
	    	return Indice.TIPO_CONTROLLO_COERENZA_INDICE.SOLO_SOGLIA_MIN;	    	
	    }
	    return Indice.TIPO_CONTROLLO_COERENZA_INDICE.STANDARD_MIN_MAX; //algoritmo standard
	}
	
}
