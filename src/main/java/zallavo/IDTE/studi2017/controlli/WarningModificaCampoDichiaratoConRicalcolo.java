package zallavo.IDTE.studi2017.controlli;

import zallavo.IDTE.studi2017.beansModel.GericoModel;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class WarningModificaCampoDichiaratoConRicalcolo extends GericoControllo
{	
	/**
	 * HashTable dei Model associati
	 */
	private Map<String, GericoModel> listaModel_ht = new Hashtable<String, GericoModel>();
	
	/**
	 * Costruttore 
	 * @param spec_ctrl
	 * @param componentiModel
	 */
	public WarningModificaCampoDichiaratoConRicalcolo(String[] spec_ctrl, Map<String, GericoModel> componentiModel)
	{
		super(spec_ctrl[1], spec_ctrl[3]);
		
		codiceErrore = "667";
		// No message fields are defined for this control, so the list stays empty.
		campiMsg = new ArrayList<String[]>();
		// The caller's map is used directly and listaModel stays empty, so getCampiControllati
		// returns an empty list.
		listaModel_ht = componentiModel;
	}
	
	/**
	 * Esegue il controllo
	 * 
	 */
	public boolean verifica()
	{
		esito = true;
		boolean presenzaRicalcolo = contieneModelDatiRicalcolati(listaModel_ht);
		boolean campoCambiato = false;
		
		GericoModel isCampoCambiatoGM = listaModel_ht.get("IS_CAMPO_MODIFICATO");
		// A missing flag model counts as "0", meaning not modified.
		String valoreIsCampoCambiato = "0";
		if(isCampoCambiatoGM != null)
			valoreIsCampoCambiato = isCampoCambiatoGM.getValue();
		
		if(valoreIsCampoCambiato.equals("1"))
			campoCambiato = true;
		
		// Fails only when both hold. Example: a recalculated KR field set to "1" plus flag "1"
		// fails, while flag "0" passes.
		if(presenzaRicalcolo && campoCambiato)
			esito = false;
		
		return esito;
	}
	
	/**
	 * Verifica se la HashTable di Model passata contiene dei Model di Ricalcolo (KR) associati 
	 * @param htDaControllare
	 * @return boolean
	 */
	private boolean contieneModelDatiRicalcolati(Map<String, GericoModel> htDaControllare)
	{
		Iterator<String> chiaviIterator = htDaControllare.keySet().iterator();
		String chiave = null;
		GericoModel valore = null;
		
		while(chiaviIterator.hasNext())
		{
			chiave = chiaviIterator.next();
			/* GericoModel KR code campo 6 caratteri, inizia per KR e termina con M,
			 * con valore 1 o 2
			 */
			if(chiave.length() == 6 && chiave.startsWith("KR") && chiave.endsWith("M"))
			{
				valore = htDaControllare.get(chiave);
				// Returns at the first match, and only the values "1" or "2" count.
				if(valore.getValue().equalsIgnoreCase("1") || valore.getValue().equalsIgnoreCase("2"))
					return true;
			}
		}

		return false;
	}
}
