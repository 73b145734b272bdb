/*
 * Applies a study-specific reduction for study code UG44U to a table of field values kept as
 * strings. The constructor resets X99901 and decides applicability from X00301. applicaRiduzioni
 * then copies X00301 into X99901. Every field read through getGericoModelValue has its original
 * string saved, so ripristina can write those values back.
 */
package zallavo.IDTE.studi2017.motore.calcolo.correttivi;

import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.libreria.io.SettaggiSviluppo;

import java.util.Hashtable;
import java.util.Iterator;

public class CalcoloConRiduzione implements GericoConstants
{
	private String messaggioCodiciCampoRiduzioni = null;
	private boolean isApplicabile = false;
	private String codiceStudio = null;
	private Hashtable hashCampi = null;
	private Hashtable campiSalvati = null;

	public CalcoloConRiduzione(Hashtable hashCampi)
	{
		// Must exist before valutaApplicabilita runs, because reading a field records it here.
		campiSalvati = new Hashtable();
		this.hashCampi = hashCampi;
		codiceStudio = (String) hashCampi.get("CodiceStudio");
		valutaApplicabilita();
	}

	public void applicaRiduzioni()
	{
		if (codiceStudio.equalsIgnoreCase("UG44U"))
		{
			applicaRiduzioniUG44U();
		}
	}

	private void applicaRiduzioniUG44U()
	{
		double correttivo = getGericoModelValue("X00301");

		// A zero X00301 disables the reduction even if it had been marked applicable.
		if (correttivo == 0)
			isApplicabile = false;

		setGericoModelValue("X99901", correttivo);
	}

	public void ripristina(Hashtable hashCampi)
	{
		String key = null;
		Iterator iterator = campiSalvati.keySet().iterator();

		while (iterator.hasNext())
		{
			key = (String) iterator.next();
			// Only keys already present in the given table are restored; others are skipped.
			if (hashCampi.containsKey(key))
			{
				hashCampi.put(key,campiSalvati.get(key));
			}
		}
	}

	private void valutaApplicabilita()
	{
		if (codiceStudio.equalsIgnoreCase("UG44U"))
		{
			valutaApplicabilitaUG44U();
		}
	}

	private void valutaApplicabilitaUG44U()
	{
		hashCampi.put("X99901","0");
		messaggioCodiciCampoRiduzioni =  " (X03)";

		// With the "vc" setting on, isApplicabile keeps its current value, false at construction.
		if (SettaggiSviluppo.getEsito("vc"))
		{

		}
		else
		{
			if (getGericoModelValue("X00301") > 0)
			{
				isApplicabile = true;
			}
			else 
			{
				isApplicabile = false;
			}


		}
	}

	public double getGericoModelValue(String codice)
	{
		String valore = (String) hashCampi.get(codice);
		campiSalvati.put(codice, valore);
		return Double.parseDouble(valore);
	}

	private void setGericoModelValue(String codice, double newValueValBenStrum)
	{
		// The cast to long drops the fraction, so 1500.75 is stored as "1500".
		hashCampi.put(codice, String.valueOf((long) newValueValBenStrum));
	}

	@SuppressWarnings("unused")
	private void setGericoModelDoubleValue(String codice, double newValueValBenStrum)
	{
		hashCampi.put(codice, String.valueOf(newValueValBenStrum));
	}

	public boolean isApplicabile()
	{
		return isApplicabile;
	}

	public void setIsApplicabile(boolean flag)
	{
		isApplicabile = flag;
	}

	public String getCodiciCampoRiduzioni()
	{
		return messaggioCodiciCampoRiduzioni;
	}
}
