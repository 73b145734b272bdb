/*
 * Combo-box form of the name list, reusing ListModelGerico's selection logic with its entries
 * replaced by the static listaProvince, which holds a leading empty entry and then the loaded
 * names. The '*'-separated file is loaded into the shared list and name-to-token table once per
 * distinct file name. setValue accepts only table keys and selects the accepted name as a list
 * entry.
 */
package zallavo.IDTE.studi2017.beansModel;

import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieRecord;

import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class ProvinciaModel2 extends ListModelGerico {

	private final short CAMPO_CORRETTO = 0;
	private final short CAMPO_ERRATO = 1;
	private final short LUNGHEZZA_ERRATA = 2;

	private String defaultValue ="";
	private static Vector listaProvince = new Vector();
	private static Hashtable ht_CT=new Hashtable();
	private static String fileName;

	public ProvinciaModel2(
		String id,
		String code,
		String errorDescription,		
		String file,	
		int length,
		TipologieRecord tipoRecord)
		throws IOException {
			
		// No initial list is passed; objects is replaced below once the shared list is loaded.
		super(id, code, errorDescription, length, null, tipoRecord);

		if (file != null) {
			if (fileName == null || !fileName.equals(file))
			{				
				fileName = file;
				setInformazioni(fileName);
			}
		}
		
		// Must precede setDefaultValue, which selects the empty entry from objects.
		super.objects = listaProvince;
		setDefaultValue();
	}

	public static String getClusterTerritoriale(String provincia)
	{
		String ct="";
		try	{
			ct = (String) ht_CT.get(provincia.toUpperCase());
		}
		catch (NullPointerException npe){
			ct = "0";
		}
		
		return ct;
	}
	
	public String getFormattedValue() {
		String s = getValue();
		for(int j = s.length(); j < length; j++)
			s += " ";
		return s;
	}

	/**
	 * Empty only when the empty entry is selected; with no selection the inherited value is the
	 * text "null".
	 */
	public String getValue() {
		String s = super.getValue();
		if (s.equals("")) {
			return String.valueOf(defaultValue);
		}
		else {
			return s;
		}
	}
			
	public Vector getVettoreProvince() {
		return listaProvince;
	}

	public boolean isDefaultValue() {
		if (ht_CT.get(getValue()) == null)
			return true;
		else
			if (getValue().equals(defaultValue))
				return true;
			else
				return false;
	}

	/**
	 * If the list was never loaded, "" is neither an entry nor a number, so the inherited setValue
	 * throws and the JVM is ended.
	 */
	public void setDefaultValue() {
		try {
			super.setValue(String.valueOf(defaultValue));
		}
		catch (ControlloFormaleException cfe) {
			System.out.println(" ");
			System.out.println("---- Si e' verificata una eccezione.");
			System.out.println("---- " + new Date());
			System.out.println("---- " + cfe.getMessage());
			cfe.printStackTrace(System.out);
			System.out.println("---- Fine ");
			System.out.println(" ");
			System.exit(0);
		}
	}

	private void setInformazioni(String file) throws IOException {
		Vector v = MetodiUtili.getInformazioniModel(file);

		listaProvince.addElement("");
		
		int size = v.size();
		for(int j = 0; j < size; j++){			
			StringTokenizer strTok = new StringTokenizer((String) v.elementAt(j), "*");
		
			String provincia = strTok.nextToken();			
			String clusterTerritoriale = strTok.nextToken();
		
			ht_CT.put(provincia, clusterTerritoriale);
			listaProvince.addElement(provincia);
		}			
	}

	public void setValue(String s) throws ControlloFormaleException {
		// A local flag, starting as CAMPO_CORRETTO on each call.
		short isValid = CAMPO_CORRETTO;  
		if (s.trim().equals(defaultValue))
			setDefaultValue();
		else {
			boolean trovato = false;
			if ( (ht_CT.get(s.toUpperCase())) != null)
				trovato = true;
			
			if (trovato) {
				// The inherited setValue selects this text as a list entry, since each table key
				// was also added to the list.
				super.setValue(s.trim().toUpperCase());
			} else {
				isValid = CAMPO_ERRATO;  
			}
		}

		switch (isValid) {
			case CAMPO_ERRATO :
				codiceErrore = "012";
				throw new ControlloFormaleException(
					"Il campo " + MetodiUtili.controllaCodice(code, description)+ " non e' valido.");

			case LUNGHEZZA_ERRATA :
				codiceErrore = "022";
				throw new ControlloFormaleException(
					"Il campo "	+ MetodiUtili.controllaCodice(code, description)+ " ha lunghezza errata.");
		}
	}
}
