/*
 * Turns an array of IndiceNE into text values keyed by the names of CODICI_IMPRESA or
 * CODICI_AUTONOMO constants. getCampiEsito normalises tipoReddito and picks one of two builders.
 * Each builder walks the array once, matches every index id against indiciGestiti, casts the match
 * to its concrete class and stores one or two values as strings. Each call builds a new HashMap,
 * and nothing is kept between calls.
 */
package zallavo.IDTE.studi2017.libreria.gerico.utility;

import zallavo.IDTE.studi2017.motore.calcolo.normalita.ConsumiGiorNE;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IncCosCarNE;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNE;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.KN083;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.PercGiorNE;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.ResaConsumiNE;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.VbsNE;

import java.util.HashMap;
import java.util.Map;

public class CalcolatricePerEsito {
  // questo enum serve per recuperare le chiavi di mappa nelle info di esito
  enum CODICI_AUTONOMO {
    ES2001,
    ES2002, 
    ES2003 
  }

  /**
   * Keys come from name(), so renaming a constant changes the key that callers read.
   */
  enum CODICI_IMPRESA {
    ES1001,
    ES1002, 
    ES1003, 
    ES1004,
    ES1005, 
    ES1006,
    ES1007,
    ES1008
  }

  /**
   * These ids are compared with IndiceNE.getIdIndice; if two constants shared an id, the later
   * else-if branch could never match.
   */
  enum indiciGestiti {
    
    ConsumiGiorNE("KN020"),
    CostoCarbNE("KN083"),
    IncCosCarNE("KN018"),
    PercGiorNE("KN021"),
    ResaConsumiNE("KN010"),
    RendOraNE("KN009"),
    RendGiorNE("KN008"),
    VbsNE("KN086");
	    
    
    String id = "";
    String idEsito = "";

    indiciGestiti(String idIndice) {
      this.id = idIndice;
    }


	public String getId() {
		return id;
	}
  
    
  }
  /**
   * La mappa contiene il valore dello scostamento per ogni codice di scostamento
   * gli ID sono recuperabili dall'enum indiciGestiti
   * @param tipoReddito
   * @param indici
   * @param hasQuadroG 
   * @return
   */
  public Map<String,String> getCampiEsito(int tipoReddito, IndiceNE[] indici, boolean hasQuadroG){
	  // Only 0 is remapped: it becomes 2 when hasQuadroG is true and 1 when it is false.
	  tipoReddito =rewrappaTipoReddito( tipoReddito,  hasQuadroG);
	  // Only 1 selects the impresa map; 2 and every other value, negatives included, give the
	  // autonomo map.
	  Map<String,String> map = (tipoReddito ==1)?getMapImpresa(indici): getMapAutonomo(indici);
	  return map;
  
  }
  private int rewrappaTipoReddito(int tipoReddito, boolean hasQuadroG) {
	  int newTipoReddito;
	  if(tipoReddito == 0){ 
		  newTipoReddito = hasQuadroG ? 2 : 1;
	  }else{
		  newTipoReddito = tipoReddito;
	  }
	  return newTipoReddito;
  }
	private void printMap(Map<String,String> map) {
		for (String key : map.keySet()) {
			  System.out.println("key = " +key +" valore = "+map.get(key));
		}		
	}
	// impresa
	private Map<String,String> getMapImpresa( IndiceNE[] indici ){
		// Ids that match no branch add nothing, and a repeated id overwrites the earlier entry. A
		// null array or a null element throws NullPointerException.
		Map<String,String> map = new HashMap<String,String>();
		long numero_ore;
		for (IndiceNE indice : indici ){			  
			if( indice.getIdIndice().equals(indiciGestiti.ResaConsumiNE.getId() )){
				// The index with id KN010 must be a ResaConsumiNE, or the cast throws. Math.round
				// returns a long, but stored back into a double it prints with a decimal point, so
				// 1234.4 becomes "1234.0".
				double consumi = ((ResaConsumiNE) indice).getConsumi();
				consumi = Math.round(consumi);
				map.put(CODICI_IMPRESA.ES1001.name(),String.valueOf(consumi));
			}
			else if( indice.getIdIndice().equals(indiciGestiti.RendOraNE.getId() )){
				// ore
				numero_ore = Math.round( indice.getNumOreNonAzzerate() );
				map.put(CODICI_IMPRESA.ES1002.name(),String.valueOf(numero_ore));
			}
			else if( indice.getIdIndice().equals(indiciGestiti.IncCosCarNE.getId() )){
				double costoCarb = ((IncCosCarNE) indice).getCostoCarb();
				costoCarb = Math.round(costoCarb);
				map.put(CODICI_IMPRESA.ES1003.name(),String.valueOf(costoCarb));
			} 
			else if( indice.getIdIndice().equals(indiciGestiti.CostoCarbNE.getId() )){
				// One KN083 index fills two codes, ES1004 and ES1005.
				double speseCarb = ((KN083) indice).getSpesePerCarburante();
				speseCarb = Math.round(speseCarb);
				map.put(CODICI_IMPRESA.ES1004.name(),String.valueOf(speseCarb));
				double quantitaCarb = ((KN083) indice).getQuantitaCarburante();
				quantitaCarb = Math.round(quantitaCarb);
				map.put(CODICI_IMPRESA.ES1005.name(),String.valueOf(quantitaCarb));

			} 
			else if( indice.getIdIndice().equals(indiciGestiti.VbsNE.getId() )){
				double valoreVBS = ((VbsNE ) indice).getValoreBeniStrumentali();
				valoreVBS = Math.round(valoreVBS);
				map.put(CODICI_IMPRESA.ES1006.name(),String.valueOf(valoreVBS));
			} 
			else if( indice.getIdIndice().equals(indiciGestiti.ConsumiGiorNE.getId() )){
				// ES1007 and ES1008 are stored unrounded, so 12.345 stays "12.345".
				double value = ((ConsumiGiorNE ) indice).getCostoCarb();
				map.put(CODICI_IMPRESA.ES1007.name(),String.valueOf(value));
			} 
			else if( indice.getIdIndice().equals(indiciGestiti.PercGiorNE.getId() )){
				double percorrenza = ((PercGiorNE) indice).getPercAnnua();
				map.put(CODICI_IMPRESA.ES1008.name(),String.valueOf(percorrenza));
			} 
		}
		 return map;
	}
	
// autonomo	
	private Map<String,String> getMapAutonomo(IndiceNE[] indici) {
		// Only KN009, KN008 and KN086 are handled here; hours and days print as whole numbers,
		// while ES2003 keeps the trailing ".0".
		Map<String,String> map = new HashMap<String,String>();
		long numero_ore, numero_giorni;
		for (IndiceNE indice : indici ){			  
			 if( indice.getIdIndice().equals(indiciGestiti.RendOraNE.getId() )){
				numero_ore = Math.round( indice.getNumOreNonAzzerate() );
				map.put(CODICI_AUTONOMO.ES2001.name(),String.valueOf(numero_ore));
			}
			 else if( indice.getIdIndice().equals(indiciGestiti.RendGiorNE.getId() )){
				 numero_giorni = Math.round( indice.getNumGiorni() );
				map.put(CODICI_AUTONOMO.ES2002.name(),String.valueOf(numero_giorni));
			}		 
			 else if( indice.getIdIndice().equals(indiciGestiti.VbsNE.getId() )){
				double valoreVBS = ((VbsNE) indice).getValoreBeniStrumentali();
				valoreVBS = Math.round(valoreVBS);
				map.put(CODICI_AUTONOMO.ES2003.name(),String.valueOf(valoreVBS));
			} 
		}
		return map;		
		
	}
}
