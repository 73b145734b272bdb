package zallavo.IDTE.studi2017.controlli;

import zallavo.IDTE.studi2017.beansModel.GericoModel;

import java.util.Hashtable;
import java.util.Map;

/**
 * Persona fisica declarations (model value up to 3) pass only with Denominazione at default.
 * Others pass only with both Cognome and Nome at default.
 */
public class WarningMD extends GericoControllo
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
	public WarningMD(String[] spec_ctrl, Map<String, GericoModel> componentiModel)
	{
		super(spec_ctrl[1], spec_ctrl[3]);
		
		// The error code is chosen once, from the value at construction time. Later changes alter
		// verifica but not the code.
		if(isModelloDichiarazionePF(componentiModel))
			codiceErrore = "517";		
		else
			codiceErrore = "518";
		
		// All four keys must be present: a missing one makes addModel throw NullPointerException.
		addModel(componentiModel.get("ModelloDichiarazione"));
		addModel(componentiModel.get("Cognome"));
		addModel(componentiModel.get("Nome"));
		addModel(componentiModel.get("Denominazione"));
	}
	

	/**
	 * Permette di aggiungere un model nella lista models che rappresenta i
	 * model su cui viene effettuato il controllo.
	 * 
	 */
	protected void addModel(GericoModel gm)
	{
		super.addModel(gm);
		// verifica looks models up by code, so each model's code must equal its key in
		// componentiModel.
		listaModel_ht.put(gm.getCode(), gm);
	}
	
	/**
	 * Esegue il controllo
	 * 
	 */
	public boolean verifica()
	{
		esito = true;
		
		if(isModelloDichiarazionePF(listaModel_ht))
			esito = listaModel_ht.get("Denominazione").isDefaultValue();
		else
			esito = listaModel_ht.get("Cognome").isDefaultValue() &&
					listaModel_ht.get("Nome").isDefaultValue();
		
		return esito;
	}
	
	/**
	 * Vede se il modello di dichiarazione č Persona fisica o no
	 * (valore del modello non superiore a 3)
	 * @param componentiModel
	 * @return true se il modello č di Persona fisica
	 */
	private boolean isModelloDichiarazionePF(Map<String, GericoModel> componentiModel)
	{
		GericoModel gm = componentiModel.get("ModelloDichiarazione");
		// A non-numeric value throws NumberFormatException. Example: "3" counts as Persona fisica,
		// "4" does not.
		int modDichiarazione = Integer.parseInt(gm.getValue());
		
		if(modDichiarazione <= 3)
			return true;
		
		return false;
	}
}
