package zallavo.IDTE.studi2017.motore.common.calcolo;

import java.util.Enumeration;
import java.util.Hashtable;

public class GestioneHashCampiIncrementiCalcolo {

	/**
	 * Every key of tabellaIncrementiNE overwrites the same key in hashCampi; keys not in the table
	 * are left untouched.
	 */
	public void caricaIncrementiSuHashcampi(Hashtable<String, String> tabellaIncrementiNE , Hashtable<String, String> hashCampi ){
		String  codeCampoIncremento = "";
		//ciclo per caricare in hashCampi la combinazione di incrementi scelta
		for(Enumeration<String> enumIncrementi = tabellaIncrementiNE.keys(); enumIncrementi.hasMoreElements();){
			codeCampoIncremento = enumIncrementi.nextElement();
			hashCampi.put(codeCampoIncremento, tabellaIncrementiNE.get(codeCampoIncremento));
		}
	}
	
	/**
	 * Values are replaced with "-1", not removed, so later reads of these codes still find a
	 * string.
	 */
	public void eliminaIncrementiSuHashcampi(Hashtable<String, String> tabellaIncrementiNE, Hashtable<String, String> hashCampi){
		String  codeCampoIncremento = "";
		//ciclo per marcare con -1 in hashCampi gli incrementi presenti nella tabella
		for(Enumeration<String> enumIncrementi = tabellaIncrementiNE.keys(); enumIncrementi.hasMoreElements();){
			codeCampoIncremento = enumIncrementi.nextElement();
			hashCampi.put(codeCampoIncremento, "-1");
		}

		
	}
	
	
}
