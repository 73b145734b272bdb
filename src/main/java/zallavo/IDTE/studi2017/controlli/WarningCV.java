package zallavo.IDTE.studi2017.controlli;

import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.beansModel.NumericModel;

import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Classe attua il controllo di somma tra variabili .
 * L'unitą di riferimento č il model, quindi sarą necessario istanziare e
 * passare al controllo i models/componenti necessari al controllo di somma tra
 * numeri.
 *
 * <ul>
 * <li> spec_ctrl[0] =  tutti i componenti in somma, preceduti da segno,
 * seguiti da '%' e dal codice errore </li>
 * <li> spec_ctrl[1] = quadro </li>
 * <li> spec_ctrl[3] = tipoRecord </li>
 * </ul>
 */
public class WarningCV extends GericoControllo
{
	/**
	 * Vector che indicherą il segno delle componenti del controllo: (+,-)
	 */
	private Vector op = new Vector();

	/**
	 * Contruttore
	 * @param spec_ctrl definizione del controllo
	 * @param componentiModel models che intervengono nel controllo
	 */
	public WarningCV(String[] spec_ctrl, Map<String, GericoModel> componentiModel)
	{
		// spec_ctrl needs at least four elements; index 2 is not read.
		super(spec_ctrl[1], spec_ctrl[3]);

		// Example: "S*+A*-B%123&A*B" yields signs +,- on models A,B, error code 123 and one
		// message array {A,B}.
		StringTokenizer strTok = new StringTokenizer(spec_ctrl[0], "%");
		/* settaggio componenti in somma */
		StringTokenizer strTok2 = new StringTokenizer(strTok.nextToken(), "*");
		// The token before the first '*' is not a component.
		strTok2.nextToken();
		while (strTok2.hasMoreTokens())
		{
			// Any key missing from componentiModel adds a null model.
			String modelWithSign = strTok2.nextToken();
			/*prendo il primo carattere e memorizzo il segno in op*/
			op.addElement(modelWithSign.substring(0, 1));
			/*prendo la stringa escludendo il segno e ne recupero il model*/
			addModel(componentiModel.get(modelWithSign.substring(1)));
		}

		// If the part after '%' is missing, the exception is swallowed: codiceErrore stays null
		// and campiMsg stays empty.
		try
		{
			strTok2 = new StringTokenizer(strTok.nextToken(), "&");
			codiceErrore = strTok2.nextToken();

			while (strTok2.hasMoreTokens())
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

	}

	/**
	 *
	 * Verifica che la somma con segno dei componenti non sia negativa
	 */
	public boolean verifica()
	{
		esito = false;
		double somma = 0;
		NumericModel nm;

		for (int j = 0, size = listaModel.size(); j < size; j++)
		{
			// op and listaModel are parallel lists. Every model must be a NumericModel, and any
			// sign other than "+" subtracts.
			nm = (NumericModel) listaModel.get(j);
			if (((String)op.elementAt(j)).equals("+"))
				somma += nm.getNumericValue();
			else
				somma -= nm.getNumericValue();
		}
		// A zero sum passes. Example: +10 -10 = 0 passes, while +5 -7 = -2 fails.
		if(somma >= 0)
			esito = true;

		return esito;
	}
}
