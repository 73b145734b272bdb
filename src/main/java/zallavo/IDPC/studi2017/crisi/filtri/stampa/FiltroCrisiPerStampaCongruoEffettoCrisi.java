package zallavo.IDPC.studi2017.crisi.filtri.stampa;

import zallavo.IDTE.studi2017.libreria.gerico.filtri.Filtro;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides the outcome text and colour code passed in by the previous filter when KFCOCR equals
 * 1; otherwise it writes back the incoming values unchanged.
 */
public class FiltroCrisiPerStampaCongruoEffettoCrisi implements Filtro {

	@SuppressWarnings("unchecked")
	@Override
	public void filtra(Object... objsDaFiltrare) throws Exception {
        //objsDaFiltrare[0]  calcolo
		//objsDaFiltrare[1]  	 listStringEsitoPreviousFilterHandler al fine di restituire il risultato,
		//objsDaFiltrare[2]  	 listintEsitoPreviousFilterHandler al fine di restituire il codice colore

		Calcolo calcolo = (Calcolo)objsDaFiltrare[0];
		// Both lists act as in/out parameters; each must hold at least one element, or get(0)
		// throws.
		List<String>listStringaApp= (ArrayList<String>)objsDaFiltrare[1];
		List<Integer>listX= (ArrayList<Integer>)objsDaFiltrare[2];
		
		String stringaApp=listStringaApp.get(0);
		int x=listX.get(0);

		double flagCongruoEffettoCrisi=calcolo.getDoubleValue("KFCOCR");
		
		// The comparison is exact on a double, so only a value of exactly 1.0 triggers the
		// override.
		if (1==flagCongruoEffettoCrisi) {
			stringaApp = "CONGRUO PER EFFETTO DEI CORRETTIVI CRISI ";
	    	//per il verde
	    	x = 200;
		}
		

    	
    	//gestione output.
    	listStringaApp.clear();
    	// Clearing and re-adding leaves each list holding exactly one element for the next filter
    	// in the chain.
    	listX.clear();
    	listStringaApp.add(stringaApp);
    	listX.add(x);

	}

}
