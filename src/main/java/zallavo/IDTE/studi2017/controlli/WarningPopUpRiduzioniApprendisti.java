package zallavo.IDTE.studi2017.controlli;

import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.libreria.gerico.UtilityGerico;

import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * Verifica che, se il campo contabile degli apprendisti č valorizzato,
 * sia valorizzato anche il campo riduzione
 *
 */
public class WarningPopUpRiduzioniApprendisti extends GericoControllo
{
	/**
	 * Replaced in the constructor by the caller's map.
	 */
	private Map<String, GericoModel> listaModel_ht = new Hashtable<String, GericoModel>();

	/**
	 * Costruttore
	 */
	public WarningPopUpRiduzioniApprendisti(String[] spec_ctrl, Map<String, GericoModel> componentiModel)
	{
		super(spec_ctrl[1], spec_ctrl[3]);

		codiceErrore = "666";
		// The same map the caller passed is used, so addModel also writes into it.
		listaModel_ht = componentiModel;
		campiMsg = new Vector<String[]>();
		/*
		 * Verificare se sono nel quadro G oppure F. Entro in F se non trovo il codice G00101
		 */
		GericoModel campoContabileTest = listaModel_ht.get("G00101");
		// Quadro F is assumed whenever G00101 is absent. Only the message text depends on this.
		boolean isQuadroF = campoContabileTest == null;
		/*
		 * Devo aggiungere il riferimento in modo da poterlo visualizzare nel messaggio
		 */
		if (isQuadroF)
		{
			// The message list holds one fixed description of the quadro rather than field codes.
			campiMsg.add(new String[] { "'F19 - Spese per lavoro dipendente e per altre prestazioni diverse da lavoro dipendente afferenti l'attivita' dell'impresa'" });
		}
		else
		{
			campiMsg.add(new String[] { "'G05 - Spese per prestazioni di lavoro dipendente'"});
		}
	}

	/**
	 * Permette di aggiungere un model nella lista models che rappresenta i models su cui viene effettuato il controllo.
	 */
	protected void addModel(GericoModel gm)
	{
		super.addModel(gm);
		listaModel_ht.put(gm.getCode(), gm);
	}

	/**
	 * Esegue il controllo
	 * 
	 */
	public boolean verifica()
	{
		esito = false;
		/*
		 * Codice studio
		 */
		String codiceStudio = listaModel_ht.get("CodiceStudio").getValue();
		// A null result means the study code has no apprentice field, and the control always
		// passes.
		String codCampoApprendista = UtilityGerico.getCampoApprendista(codiceStudio);
		if (codCampoApprendista == null)
		{
			/*
			 * Il codice studio non é previsto, lascio passare tutto
			 */
			return true;
		}
		// CodiceStudio, the apprentice field and X00101 must all be in the map, or a
		// NullPointerException follows.
		GericoModel gmApprendista = listaModel_ht.get(codCampoApprendista);
		GericoModel gmRid = listaModel_ht.get("X00101");

		// Non-numeric values throw NumberFormatException. Example: apprentice 1500 with riduzione
		// 0 fails, while apprentice 0 passes whatever the riduzione.
		double valApp = Double.parseDouble(gmApprendista.getValue());
		double valRid = Double.parseDouble(gmRid.getValue());
		/*
		 * Se il campo contabile č zero il controllo passa;
		 * altrimenti passa solo se il campo riduzione č valorizzato
		 */
		if(valApp == 0)
		{
			esito = true;
		}
		else if(valRid == 0)
		{
			esito = false;
		}
		else
		{
			esito = true;
		}
		return esito;
	}
}
