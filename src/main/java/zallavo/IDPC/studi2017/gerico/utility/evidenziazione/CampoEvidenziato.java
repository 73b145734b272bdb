/*
 * Holds one field code and its accessibility description. The code is mutable so
 * EvidenziatoreCampi can rename it through a position filter, and the description stays null until
 * it is set.
 */
package zallavo.IDPC.studi2017.gerico.utility.evidenziazione;

/**
 * Campo da evidenziare, con il suo codice e la descrizione per l'accessibilità.
 */
public class CampoEvidenziato
{
	private String codiceCampo;
	
	private String descrizioneCampo;

	public CampoEvidenziato(final String codiceCampo)
	{
		this.codiceCampo = codiceCampo;
	}

	public String getCodiceCampo()
	{
		return this.codiceCampo;
	}

	public void setCodiceCampo(final String codiceCampo)
	{
		this.codiceCampo = codiceCampo;
	}

	public String getDescrizioneCampo()
	{
		return this.descrizioneCampo;
	}

	public void setDescrizioneCampo(final String descrizioneCampo)
	{
		this.descrizioneCampo = descrizioneCampo;
	}
}
