/*
 * Holds, for one study being processed, the values worked out once at construction from the field
 * table and the Calcolo. These are the doppioReddito flag from CodiciStudioService, the income
 * type from field TipRedd, and a two-digit region code when the Calcolo has a non-empty one. Only
 * posizione can be replaced afterwards.
 */
package zallavo.IDPC.studi2017.beansUtility;

import zallavo.IDTE.studi2017.beansModel.ComboBoxFile;
import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.libreria.gerico.CodiciRegionali;
import zallavo.IDTE.studi2017.libreria.gerico.CodiciRegioneGenerator;
import zallavo.IDTE.studi2017.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;

import java.io.IOException;
import java.util.Hashtable;

public class BeanStudioInElaborazione {
	
	private String codiceStudio; 
	private boolean doppioReddito = false;
	private String tipoReddito = "0"; 
	private boolean calcoloRegionale = false;
	private String codiceRegione = "";
	private Hashtable<String, GericoModel> hashcampi = null;
	private Hashtable<String, String> posizione = null;
	
	
	/**
	 * hashcampi, posizione and codiceStudio are read by the two helpers, so they must be assigned
	 * before the helpers are called.
	 */
	public BeanStudioInElaborazione(String codiceStudio, Hashtable<String, GericoModel> hashcampi, Calcolo calcolo) throws Exception {
		this.hashcampi = hashcampi;
		this.posizione = calcolo.getPosizione();
		this.codiceStudio = codiceStudio;
		this.doppioReddito =CodiciStudio.CodiciStudioService.hasDoppioQuadroContabile(codiceStudio);
		// Without doppioReddito the income type stays "0". Likewise, when the Calcolo's region
		// code is empty, codiceRegione stays empty and its helper is skipped.
		this.tipoReddito = doppioReddito?impostaTipoReddito():"0";
		this.calcoloRegionale = !calcolo.getCodiceRegione().equals("");
		this.codiceRegione = calcoloRegionale?impostaCodiceRegione():"";
	}
	
	private String impostaTipoReddito() {
		String tipoRedd = "0";
		GericoModel campo = hashcampi.get("TipRedd");
		if (campo != null) 
			tipoRedd = campo.getValue();
		
		return tipoRedd;
	}
	
	
	private String impostaCodiceRegione() throws IOException { // con codice regione normalizzato a due cifre
		String valoreCampoReg = "";
		// Study vm05u gets its value from CodiciRegioneGenerator using posizione. Other studies
		// take the first two characters of their region combo field and trim them.
		if (this.codiceStudio.equalsIgnoreCase("vm05u"))
			valoreCampoReg = CodiciRegioneGenerator.generaCodiciRegione(this.codiceStudio, this.posizione);
		else {
			String codiceCampoReg = CodiciRegionali.getCodiceCampoRegioneDaModello(this.codiceStudio);
			ComboBoxFile campoReg = (ComboBoxFile)hashcampi.get(codiceCampoReg);
			valoreCampoReg = campoReg!=null?campoReg.getValue().substring(0, 2).trim():"";
			
		}
		
		// The code is padded to two digits. For a field value starting "7 ", the substring is "7
		// ", trimmed to "7", parsed as 7 and returned as "07", while "12" stays "12".
		int i = Integer.parseInt(valoreCampoReg);
		String codice = (i < 10)?"0".concat(Integer.toString(i)):Integer.toString(i);
		
		return codice;
	}


	/**
	 * @return the codiceStudio
	 */
	public String getCodiceStudio() {
		return codiceStudio;
	}


	/**
	 * @return the doppioReddito
	 */
	public boolean isDoppioReddito() {
		return doppioReddito;
	}


	/**
	 * @return the tipoReddito
	 */
	public String getTipoReddito() {
		return tipoReddito;
	}


	/**
	 * @return the calcoloRegionale
	 */
	public boolean isCalcoloRegionale() {
		return calcoloRegionale;
	}


	/**
	 * @return the codiceRegione
	 */
	public String getCodiceRegione() {
		return codiceRegione;
	}


	/**
	 * @return the posizione
	 */
	public Hashtable<String, String> getPosizione() {
		return posizione;
	}


	/**
	 * @param posizione the posizione to set
	 */
	public void setPosizione(Hashtable<String, String> posizione) {
		this.posizione = posizione;
	}
	
}
