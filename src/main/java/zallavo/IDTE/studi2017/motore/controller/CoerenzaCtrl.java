package zallavo.IDTE.studi2017.motore.controller;

import zallavo.IDTE.studi2017.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.coerenza.Indice;
import zallavo.IDTE.studi2017.motore.calcolo.coerenza.MappaturaCoerenza;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IIndiceConApplicabilita;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.lang.reflect.Constructor;
import java.util.Hashtable;
import java.util.Map;

/**
 * Classe di controllo per eseguire i calcoli di Coerenza
 * 
 *
 */
public class CoerenzaCtrl {
	
	/**
	 * metodo usato per eseguire il calcolo della coerenza sia all'intemo del quadro RE che
	 * del quadro RG
	 * @param calcolo
	 * @param tipoReddito
	 * @return
	 * @throws Exception
	 */
	public Indice[] calcolaCoerenza(Calcolo calcolo, int tipoReddito) throws Exception{
		String codiceStudio = calcolo.getCodiceStudio(); 
		boolean isPersonaFisica = calcolo.isCodFisc();
		boolean isImpresa = false;
		String nomeClasseIndice = "zallavo.IDTE.studi2017.motore.calcolo.coerenza";
		
		// per gli studi del lavoro autonomo il soggetto non e' mai considerato impresa
		if(!CodiciStudio.CodiciStudioService.isLavoroAutonomo(codiceStudio)) {
			// Only tipoReddito 1 marks the subject as an impresa, and only for studies that are
			// not lavoro autonomo.
			if(tipoReddito==1)
				isImpresa = true;
			else
				isImpresa = false;
		}
		else
			isImpresa = false;
					
		MappaturaCoerenza mappaturaCoerenza = new MappaturaCoerenza(calcolo.getStudioDiSettore());
		
		String[] elencoIndiciCoerenza = mappaturaCoerenza.getElencoIndicatoriCoerenza();
		Hashtable<String,String[]> tabellaIndicatoriEconomici= new Hashtable<String,String[]>(); 
		
		// The table holds just one entry, keyed by this study, and is read back at once.
		tabellaIndicatoriEconomici.put(codiceStudio, elencoIndiciCoerenza);
		VentilatoreIndicatori ventilatoreIndicatori = new VentilatoreIndicatori(calcolo , isImpresa);		
		
			// Throws NullPointerException if the mapping returns no list of indicators.
			String[] indicatori= tabellaIndicatoriEconomici.get(codiceStudio);
			Indice[] indici = new Indice[indicatori.length];
			int size = indicatori.length;
			for(int index = 0; index<size; index++){
				// Recupero dei metadata
				Map<String,String> mappaMetaData = mappaturaCoerenza.getMetaData(indicatori[index]);
				// Recuperoelle formule: applicabilita, calcolo e coerenza.
				String formulaApplicabilita = mappaturaCoerenza.getFormulaApplicabilita(indicatori[index], isPersonaFisica);
				String formulaCalcolo = mappaturaCoerenza.getFormulaCalcolo(indicatori[index], isPersonaFisica);
				String formulaCO = mappaturaCoerenza.getFormulaCoerenza(indicatori[index], isPersonaFisica);
				String descrizione = mappaturaCoerenza.getDescrizione(indicatori[index]);
				
				//costruzione riflessiva della classe fisica dell'indice
				StringBuffer sbIndiceClassName = new StringBuffer(nomeClasseIndice);
				sbIndiceClassName.append(".");
				// Each indicator name must be a simple class name in the coerenza package, or
				// Class.forName throws.
				sbIndiceClassName.append(indicatori[index]);
				//Costruzione riflessiva dell'indicatore attraverso un costruttore che riceve come parametri
				// calcolo, descrizione dell'indicatore, ventilatore e la mappa contenente i metadati dell'indice
				Class classeIndice= Class.forName(sbIndiceClassName.toString());
				// Every indicator class must declare a public constructor with exactly this
				// signature, or getConstructor throws.
				Constructor co = classeIndice.getConstructor(Calcolo.class, String.class, VentilatoreIndicatori.class, Map.class);				
				Indice indice = (Indice) co.newInstance(calcolo,descrizione, ventilatoreIndicatori, mappaMetaData );
				// A value of 0 means applicable; indicators without an applicability check or
				// formula always count as applicable.
				int flagApplicabile = 0;
				
				//Test di applicabilita e valutazione della formula sull'indice stesso
				if(indice instanceof IIndiceConApplicabilita && formulaApplicabilita != null){
					indice.applicaFormula(formulaApplicabilita);
					flagApplicabile = ((IIndiceConApplicabilita) indice).getFlagApplicabilita();					
				}

				
				if(flagApplicabile==0){
					// The calculation formula must run before the coherence formula.
					indice.applicaFormula(formulaCalcolo);
					
					indice.applicaFormula(formulaCO);
					
					// A NaN result (for example 0/0) is reset to 0 and marked calcolabile=2.
					if(Double.isNaN(indice.valoreCalcolato )){
						indice.valoreCalcolato=0d;
						indice.segno=0;
						indice.calcolabile=2;
					}
					else if(Double.isInfinite(indice.valoreCalcolato)){
						indice.valoreCalcolato=0d;
						indice.segno=0;
						indice.calcolabile=1;
					}
					else if(indice.valoreCalcolato<0d)
						indice.segno=1;
					
					
				}
				else{
					// Non-applicable indicators are reset to zeros in every field, so no stale
					// values remain.
					indice.segnoValoreMinimo = 0;
					indice.min = 0d;
					indice.max = 0d;
					indice.segno=0;
					indice.valoreCalcolato = 0d;
					indice.coerente = 0;
					indice.calcolabile  = 0;
				}
				indici[index] = indice;
			}

				
		return indici;
	}

}
