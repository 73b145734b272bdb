/*
 * Runs what-if calculations. Both public methods copy the caller's field table, overwrite entries
 * in the copy with the supplied replacement values, and run a new MotoreCtrl on the copy, so no
 * replacement value is written into the caller's table. ricalcoloNormalita also resets increments
 * on the copy and returns the Calcolo from calcola(). ricalcolo runs calcolaCongruita for the
 * copy's CodiceStudio and returns the copied table.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo;

import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.libreria.gerico.UtilityGerico;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.controller.MotoreCtrl;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * @description: ricalcolaNormalita
 */
public class Ricalcolo implements GericoConstants {

	/**
	 * @param: valoriRicalcolo
	 * @param: hashcampi
	 * @description: ricalcolaNormalita
	 * @return: Calcolo
	 */
	public Calcolo ricalcoloNormalita(Map valoriRicalcolo, Hashtable hashcampi) throws Exception {

		if(valoriRicalcolo==null)
			valoriRicalcolo=new Hashtable();
		
		// Hashtable.clone copies the table but not its values, so the puts below land only in the
		// copy.
		Hashtable hashCampiDuplicata = (Hashtable) hashcampi.clone();

		String codeRicalcolo = null;
		String valRicalcolo  = null;
		Set setValoriRicalcolo = valoriRicalcolo.keySet();
		Iterator iterator = setValoriRicalcolo.iterator();
		while(iterator.hasNext()){
			codeRicalcolo = (String) iterator.next();
			// Each replacement is stored in its String form and replaces any entry with the same
			// key; for example, a Double 1500.0 becomes "1500.0".
			valRicalcolo  = String.valueOf(valoriRicalcolo.get(codeRicalcolo));
			hashCampiDuplicata.put(codeRicalcolo, valRicalcolo);
		}

		UtilityGerico.resetIncrementi(hashCampiDuplicata);
		
		//CREO UN OGGETTO MotoreCtrl FINTO CON I DATI AGGIORNATI E LO LANCIO
		MotoreCtrl motoreFinto = new MotoreCtrl(hashCampiDuplicata);
		Calcolo calcoloFinto = motoreFinto.calcola();
		
		return calcoloFinto;
	}
	
	public Hashtable ricalcolo(Map valoriRicalcolo, Hashtable hashcampi, boolean scontoAttivo) throws Exception {

		if(valoriRicalcolo==null)
			valoriRicalcolo=new Hashtable();
		
		if(!scontoAttivo) {
			// When the caller passed a map, the flag is written into that map, so it is still
			// there after the call; the loop below also copies it into the working table.
			valoriRicalcolo.put("FLAG_SCONTO_DISATTIVO", "FLAG_SCONTO_DISATTIVO");
		}
		
		
		
		Hashtable hashCampiDuplicata = (Hashtable) hashcampi.clone();

		String codeRicalcolo = null;
		String valRicalcolo  = null;
		Set setValoriRicalcolo = valoriRicalcolo.keySet();
		Iterator iterator = setValoriRicalcolo.iterator();
		while(iterator.hasNext()){
			codeRicalcolo = (String) iterator.next();
			valRicalcolo  = String.valueOf(valoriRicalcolo.get(codeRicalcolo));
			hashCampiDuplicata.put(codeRicalcolo, valRicalcolo);
		}

		// Read after the overrides, so a CodiceStudio supplied in valoriRicalcolo takes precedence
		// over the original one.
		String codiceStudio = (String) hashCampiDuplicata.get("CodiceStudio");
		MotoreCtrl motoreFinto = new MotoreCtrl(hashCampiDuplicata);
		motoreFinto.calcolaCongruita(codiceStudio);
		
		return hashCampiDuplicata;
	}
	
}
