package zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrog.v2016;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloDiGerico;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.IVbs;

import java.util.Hashtable;

/*
 * Valori dei beni strumentali - QUADRO G - RIGO 14
 */
public class VbsG extends CalcoloDiGerico implements IVbs
{
	private double G01401;
	private double G01402;
	private double G02201;

    /**
     * Fields are set by init during super construction.
     */
    public VbsG(Hashtable posizione) throws Exception
    {
        super(posizione);
    }

    @Override
    protected void init(Hashtable posizione) throws Exception
    {
		G01401 = getDoubleValue(posizione, "G01401");

		G01402 = getDoubleValue(posizione, "G01402");

		G02201 = getDoubleValue(posizione, "G02201");
	}

	/**
	 * Beni Strumentali
	 * @return G01401
	 */
    @Override
	public double getValoriBeniStrumentali()
	{
		// Returns rigo 14 column 1 whole, with no deduction of column 2 or rigo 22.
		return G01401;
	}

	/**
	 * Metodo non implementato
	 */
	@Override
	public double getVBS_EURO()
	{
		// Callers of this method get an UnsupportedOperationException on every call.
		throw new UnsupportedOperationException("Metodo non implementato");
	}

	/**
	 * Valore dei beni strumentali mobili in proprietà al netto di quelli che, per loro natura, consentono una deduzione non superiore al 20% del costo
	 */
	@Override
	public double getValoreBeniStrumentaliMobiliInProprietaAlNettoBeniNonSuperiori()
	{
		 // Example: G01401=1000, G01402=300, G02201=200 gives 500; any negative result gives 0.
		 return
				MAX(
			 		G01401
					-
					G01402
					-
					G02201
				,
				0);
	}

	@Override
	public double getDiCuiAcquisitiInContrattiDiLocazioneFinanziaria()
	{
		throw new UnsupportedOperationException("Metodo non implementato");
	}

	@Override
	public double getValoriBeniStrumentaliInProprieta()
	{
		throw new UnsupportedOperationException("Metodo non implementato");
	}
}
