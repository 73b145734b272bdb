package zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.v2016;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloDiGerico;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;

import java.util.Hashtable;

/**
 * 
 * Classe per il calcolo del numero addetti dei soggetti che redigono il quadro A
 *  
 *
 */
public class NumeroAddettiA19 extends CalcoloDiGerico implements INumeroAddetti {

	
	protected double A00101_NEW;
	protected double A00201_NEW;
	protected double A00301_NEW;
	protected double A00401_NEW;
	protected double A00602_NEW;
	protected double A00702_NEW;
	protected double A00801_NEW;
	protected double A00802_NEW;
	protected double A00902_NEW;
	protected double A01002_NEW;
	protected double A01101_NEW;
	
	/**
	 * Supplied by the caller and never null-checked here. Every getter that uses the weighting
	 * throws if it is absent.
	 */
	private IPonderazione mPonderazione; // definita dall'esterno
	
	public NumeroAddettiA19 (Hashtable posizione, IPonderazione ponderazione) throws Exception
	{
		super(posizione);
		mPonderazione = ponderazione;
	
	}
	
	/**
	 * Called from the superclass constructor, before mPonderazione is assigned. Only field reads
	 * belong here, not weighting lookups.
	 */
	protected void init(Hashtable posizione) throws Exception
	{
		A00101_NEW = getDoubleValue(posizione, "A00101_NEW");
		A00201_NEW = getDoubleValue(posizione, "A00201_NEW");
		A00301_NEW = getDoubleValue(posizione, "A00301_NEW");
		A00401_NEW = getDoubleValue(posizione, "A00401_NEW");
		A00602_NEW = getDoubleValue(posizione, "A00602_NEW");
		A00702_NEW = getDoubleValue(posizione, "A00702_NEW");
		A00801_NEW = getDoubleValue(posizione, "A00801_NEW");
		A00802_NEW = getDoubleValue(posizione, "A00802_NEW");
		A00902_NEW = getDoubleValue(posizione, "A00902_NEW");
		A01002_NEW = getDoubleValue(posizione, "A01002_NEW");
		A01101_NEW = getDoubleValue(posizione, "A01101_NEW");
		
	}
	
	protected final double getPonderazione() throws Exception 
	{ 
		return mPonderazione.getPonderazione(); 
	}

	
	/**
	 * Metodo che restituisce il  numero di addetti (lavoratori dipendenti e non dipendenti)
	 */
	public double getADD_N(Calcolo calcolo) throws Exception
	{
		final double POND = getPonderazione();
		final boolean isCodFisc = calcolo.isCodFisc();
		
		
		// Share common to both branches: employee days, plus A00401_NEW counted at the weighting,
		// plus percentages as fractions.
		double ADD_N = (A00101_NEW + A00201_NEW + A00301_NEW)/312 + A00401_NEW * POND + (A00702_NEW + A00802_NEW)/100;
		

		// With a fiscal code the owner is counted once at the weighting. Otherwise partner
		// percentages and A01101_NEW weighted heads are added instead.
		if(isCodFisc)
		{
			ADD_N = POND + ADD_N + A00602_NEW/100;
		}
		else
		{
			ADD_N = ADD_N + (A00902_NEW + A01002_NEW)/100 +	A01101_NEW * POND;
		}
		
		/** il numero di addetti non può essere inferiore alla ponderazione */
		if(ADD_N < POND)
		{
			ADD_N = POND;
		}

		return ADD_N;
	}

	/**
	 * Metodo non implementato per questo quadro
	 */
	public double getAddetti(Calcolo calcolo) throws Exception 
	{
		throw new UnsupportedOperationException("Metodo non implementato");
	}
	
	@Override
	public double getNumeroAddetti(Calcolo calcolo) throws Exception
	{
		return getADD_N(calcolo);
	}

	@Override
	public double getNumeroAddettiNonDipendenti(Calcolo calcolo) throws Exception
	{
		final double POND = getPonderazione();
		final  boolean isCodFisc = calcolo.isCodFisc();
		
		double numeroAddNonDipendenti = 0.;
		
		if (isCodFisc)
		{
			numeroAddNonDipendenti = POND + (A00602_NEW + A00702_NEW + A00802_NEW) / 100.;
			
		}
		else
		{
			numeroAddNonDipendenti = (A00702_NEW + A00802_NEW +  A00902_NEW + A01002_NEW) / 100. +  A01101_NEW * POND;
		}
		
		// When below POND, the value is raised only as far as POND minus the employee share. With
		// POND 1 and 156 employee days, it becomes at least 0.5.
		if (numeroAddNonDipendenti < POND)  
		{
			numeroAddNonDipendenti = MAX(numeroAddNonDipendenti, POND - (A00101_NEW + A00201_NEW + A00301_NEW) / 312.);
		}
		
		return numeroAddNonDipendenti;
	}

	
	//metodo che restituisce il numero di soci e collaboratori
	@Override
	public double getSOCI_COL_N(Calcolo calcolo) throws Exception {
		
		final double POND = getPonderazione();
		
		// Partner percentages count only above POND. With 150% and POND 1, 0.5 is added; at or
		// below POND, nothing.
		double SOCI_COL_N = (A00602_NEW + A00702_NEW) / 100 
		+ (MAX(0., (A00902_NEW + A01002_NEW) / 100 - POND) 
		+ A00802_NEW / 100) ;
			
		return SOCI_COL_N;
	}


	/** metodo non implementato per questo quadro */
	@Override
	public double getProfessionistiTitolariDelloStudio(Calcolo calcolo)throws Exception
	{
		throw new UnsupportedOperationException("Metodo non implementato");
	}

	/** metodo che calcola il numero di associati in partecipazione */
	@Override
	public double getNumeroAssociatiInPartecipazione(Calcolo calcolo) throws Exception
	{
		// Raw field value, returned as read with no division.
		return A00801_NEW;
	}

	/** metodo che calcola la percentuale di associati in partecipazione */
	@Override
	public double getPercentualeAssociatiInPartecipazione(Calcolo calcolo) throws Exception
	{
		// Returned as a percentage, not divided by 100, unlike the other methods.
		return A00802_NEW;
	}

	/** metodo che calcola il numero degli addetti dipendenti */
	@Override
	public double getDIP_N(Calcolo calcolo) throws Exception
	{	
		double DIP_N= (A00101_NEW + A00201_NEW +A00301_NEW)/ 312.;
		return DIP_N;
	}

	/** metodo che calcola il numero degli addetti soci */
	@Override
	public double getSOCI_REG_N(Calcolo calcolo) throws Exception
	{
		final double POND = getPonderazione();
		
		// Same partner excess over POND as getSOCI_COL_N, but without the collaborator
		// percentages.
		double SOCI_REG_N= MAX(0., (A00902_NEW + A01002_NEW)/100 
		- POND) + A00802_NEW/100;
		return SOCI_REG_N;
	}

	/** metodo che calcola il numero degli addetti collaboratori */
	@Override
	public double getCOL_REG_N(Calcolo calcolo) throws Exception
	{
		double COL_REG_N= (A00602_NEW + A00702_NEW) / 100.;
		return COL_REG_N;
	}


	
}
