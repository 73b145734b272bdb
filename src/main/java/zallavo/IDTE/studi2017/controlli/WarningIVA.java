package zallavo.IDTE.studi2017.controlli;

import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.motore.calcolo.iva.Iva;
import zallavo.IDTE.studi2017.motore.calcolo.iva.IvaAutonomo;
import zallavo.IDTE.studi2017.motore.calcolo.iva.IvaImpresa;

import java.util.Hashtable;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Implementa il controllo sull'IVA forzata
 *
 * Viene effettuato il controllo mediante la classe Iva del motore
 */
public class WarningIVA extends GericoControllo
{
	/**
	 * Fixed once in the constructor, from the code of the first model.
	 */
	private boolean isImpresa;
	/**
	 * HashTable dei campi interessati:
	 * <ul>
	 * <li>la Key č sempre una stringa: il code del campo
	 * <li>l'Object č il valore contenuto in GericoModel.getValue()
	 * </ul>
	 */
	private Hashtable<String, Object> campiInteressati;

	/**
	 * <p>Costruttore</p>
	 *
	 * @param spec_ctrl definizione del controllo
	 * @param componentiModel la HashTable dei componenti del model
	 */
	public WarningIVA(String[] spec_ctrl, Map<String, GericoModel> componentiModel)
	{
		super(spec_ctrl[1], spec_ctrl[3]);

		StringTokenizer strTok = new StringTokenizer(spec_ctrl[0], "%");
		StringTokenizer strTok2 = new StringTokenizer(strTok.nextToken(), "*");
		/*
		 * salto il primo token
		 */
		strTok2.nextToken();
		while(strTok2.hasMoreTokens())
		{
			// Only the first model's position matters: it selects the Impresa or Autonomo
			// calculation.
			addModel(componentiModel.get(strTok2.nextToken()));
		}

		try
		{
			strTok2 = new StringTokenizer(strTok.nextToken(), "&");
			// Whatever code is parsed here is overwritten with "509" on the first verifica.
			codiceErrore = strTok2.nextToken();
			while(strTok2.hasMoreTokens())
			{
				StringTokenizer strTok3 = new StringTokenizer(
                        strTok2.nextToken(), "*");
				String[] campiMsg = new String[strTok3.countTokens()];
				for (int j = 0, size = campiMsg.length; j < size; j++)
				{
					campiMsg[j] = strTok3.nextToken();
				}
				this.campiMsg.add(campiMsg);
			}
		}
		catch (Exception e)
		{
			/* gestire il massaggio d'errore */
		}

		/*
		 * Dal primo codice campo della lista del controllo capisco se
		 * si tratta di Impresa (lettera F) o meno
		 */
		String codicePrimoCampo = listaModel.get(0).getCode();
		// At least one component must follow the skipped token, otherwise get(0) throws. Codes
		// starting with 'F' select IvaImpresa.
		if(codicePrimoCampo.charAt(0) == 'F')
		{
			isImpresa = true;
		}
		else
		{
			isImpresa = false;
		}
	}

	/**
	 * <p>verifica del controllo</p>
	 *
	 * <p>
	 * Calcola l'IVA tramite la libreria; se l'IVA risulta forzata il
	 * controllo fallisce (errore 510 se l'IVA č zero, altrimenti 509)
	 */
	public boolean verifica()
	{
		esito = true;
		// Reset on every run so that a "510" from an earlier run does not remain.
		codiceErrore = "509";
		/*
		 * setto la Hashtable dei campiInteressati
		 */
		Hashtable<String, Object> campiInteressati
			= new Hashtable<String, Object>();
		// Rebuilt on every run so the library sees current values. For duplicate codes, the last
		// model wins.
		for (GericoModel gm : listaModel)
		{
			campiInteressati.put(gm.getCode(), gm.getValue());
		}

		// Any exception from the IVA library leaves esito true, so the control passes.
		try
		{
			Iva iva = null;
			if(isImpresa)
			{
				iva = new IvaImpresa(campiInteressati);
			}
			else
			{
				iva = new IvaAutonomo(campiInteressati);
			}

			if(iva.isIvaForzata())
			{
				esito = false;
				// Exact comparison: only an IVA of exactly 0.0 gives 510.
				if(iva.getIva() == 0.0)
				{
					codiceErrore = "510";
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return esito;
	}
}
