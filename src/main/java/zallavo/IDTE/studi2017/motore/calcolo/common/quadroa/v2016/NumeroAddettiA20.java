/*
 * Computes headcount figures from the six PROF fields, with the weighting supplied by an
 * externally given IPonderazione. getADD_N and getNumeroAddetti add a correction factor only when
 * the Calcolo also implements IStudioConOreSettimane. That factor comes from
 * FattoreCorrettivoIndividuale when isCodFisc is true and from FattoreCorrettivoAssociazioni
 * otherwise. getAddetti and getProfessionistiTitolariDelloStudio use A00602_PROF_NEW/100 and a
 * POND floor instead. The remaining partner, collaborator and association figures throw
 * UnsupportedOperationException.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.v2016;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloDiGerico;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.associazioni.FattoreCorrettivoAssociazioni;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.individuale.FattoreCorrettivoIndividuale;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConOreSettimane;

import java.util.Hashtable;

/**
 * 
 * Classe per il calcolo del numero addetti dei soggetti che redigono il quadro A20
 * 
 *
 */
public class NumeroAddettiA20 extends CalcoloDiGerico implements INumeroAddetti
{
	protected double A00101_PROF_NEW;
	protected double A00201_PROF_NEW;
	protected double A00301_PROF_NEW;
	protected double A00401_PROF_NEW;
	protected double A00601_PROF_NEW;
	protected double A00602_PROF_NEW;
	
	/**
	 * getPonderazione dereferences this on every call, so passing null to the constructor surfaces
	 * as a NullPointerException at the first computation, not at construction.
	 */
	private IPonderazione mPonderazione; // definita dall'esterno
	
	public NumeroAddettiA20 (Hashtable posizione, IPonderazione ponderazione) throws Exception
	{
		super(posizione);
		mPonderazione = ponderazione;
	
	}
	
	protected void init(Hashtable posizione) throws Exception
	{
		A00101_PROF_NEW=getDoubleValue(posizione,"A00101_PROF_NEW");
		A00201_PROF_NEW=getDoubleValue(posizione,"A00201_PROF_NEW");
		A00301_PROF_NEW=getDoubleValue(posizione,"A00301_PROF_NEW");
		A00401_PROF_NEW=getDoubleValue(posizione,"A00401_PROF_NEW");
		A00601_PROF_NEW=getDoubleValue(posizione,"A00601_PROF_NEW");
		A00602_PROF_NEW=getDoubleValue(posizione,"A00602_PROF_NEW");
	}
	
	protected final double getPonderazione() throws Exception 
	{ 
		return mPonderazione.getPonderazione(); 
	}

	/**
	 * Metodo che restituisce il  numero di addetti
	 */
	public double getADD_N(Calcolo calcolo) throws Exception
	{
		final double POND = getPonderazione();
		final boolean isCodFisc = calcolo.isCodFisc();
		
		double fattoreCorrettivo = 0;
		
		// If calcolo does not implement IStudioConOreSettimane, the factor stays 0 and the result
		// reduces to DIP_N.
		if(calcolo instanceof IStudioConOreSettimane)
		{
			if(isCodFisc)
			{
				FattoreCorrettivoIndividuale fci = new FattoreCorrettivoIndividuale();
				// The individual branch passes a count of 1.0, while the association branch passes
				// A00601_PROF_NEW.
				fattoreCorrettivo = fci.calcola(calcolo, (IStudioConOreSettimane) calcolo, 1.0);
			}
			else
			{
				FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
				fattoreCorrettivo = fca.calcola(calcolo, (IStudioConOreSettimane) calcolo, A00601_PROF_NEW);
			}
		}
		
		double ADD_N = 0;
		// Unlike getDIP_N, this employee quota also adds A00401_PROF_NEW weighted by POND.
		double DIP_N = ((A00101_PROF_NEW + A00201_PROF_NEW + A00301_PROF_NEW) / 312 
		+ A00401_PROF_NEW * POND);
		
		if(isCodFisc)
		{
			ADD_N = fattoreCorrettivo + DIP_N;
		}
		else
		{
			// Example: factor 0.8, A00601_PROF_NEW=3, DIP_N=0.5 gives 0.8*3 + 0.5 = 2.9.
			ADD_N = fattoreCorrettivo * A00601_PROF_NEW + DIP_N;
		}
		
		// The fallback only replaces an exact zero. A positive value below POND, for example 0.2
		// with POND=1, is returned as is.
		if(ADD_N == 0.)
		{
			ADD_N = POND;
		}

		return ADD_N;
	}
	
	/**
	 * Mirrors getADD_N but omits the A00401_PROF_NEW term and the zero fallback, so it can return
	 * 0.
	 */
	@Override
	public double getNumeroAddetti(Calcolo calcolo) throws Exception
	{
		final boolean isCodFisc = calcolo.isCodFisc();
		
		double fattoreCorrettivo = 0;
		
		if(calcolo instanceof IStudioConOreSettimane)
		{
			if(isCodFisc)
			{
				FattoreCorrettivoIndividuale fci = new FattoreCorrettivoIndividuale();
				fattoreCorrettivo = fci.calcola(calcolo, (IStudioConOreSettimane) calcolo, 1);
			}
			else
			{
				FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
				fattoreCorrettivo = fca.calcola(calcolo, (IStudioConOreSettimane) calcolo, A00601_PROF_NEW);
			}
		}
		
		double ADD_N = 0;
		double DIP_N = ((A00101_PROF_NEW + A00201_PROF_NEW + A00301_PROF_NEW) / 312);
		
		if(isCodFisc)
		{
			ADD_N = fattoreCorrettivo + DIP_N;
		}
		else
		{
			ADD_N = fattoreCorrettivo * A00601_PROF_NEW + DIP_N;
		}

		return ADD_N;
	}

	/** metodo che calcola il numero di addetti */
	@Override
	public double getAddetti(Calcolo calcolo) throws Exception
	{
		final double POND = getPonderazione();
		final boolean isCodFisc = calcolo.isCodFisc();
		
		double ADD_N = 0;
		double DIP_N = ((A00101_PROF_NEW + A00201_PROF_NEW + A00301_PROF_NEW) / 312);
		
		// No correction factor is used here. A codFisc subject counts as POND plus employees, and
		// the other case counts A00602_PROF_NEW as a percentage.
		if(isCodFisc)
		{
			ADD_N = POND + DIP_N;
		}
		else
		{
			ADD_N = A00602_PROF_NEW / 100 + DIP_N;
		}

		// il numero di addetti non può essere inferiore alla ponderazione
		if(ADD_N < POND)
		{
			ADD_N = POND;
		}
		

		return ADD_N;
	}


	/**
	 * Calls raise UnsupportedOperationException, as do the partner, collaborator and association
	 * methods below, so callers holding an A20 instance must not request those figures.
	 */
	@Override
	public double getNumeroAddettiNonDipendenti(Calcolo calcolo) throws Exception
	{
		throw new UnsupportedOperationException("Metodo non implementato");
	}

	@Override
	public double getSOCI_COL_N(Calcolo calcolo) throws Exception
	{
		throw new UnsupportedOperationException("Metodo non implementato");
	}

	@Override
	public double getProfessionistiTitolariDelloStudio(Calcolo calcolo) throws Exception
	{
		double professionistiTitolariDelloStudio = 0;
		
		final double pond = getPonderazione();
		
		if(calcolo.isCodFisc())
		{
			professionistiTitolariDelloStudio = pond;
		}
		else 
		{
			professionistiTitolariDelloStudio = A00602_PROF_NEW/100;
		}
		
		// Example: A00602_PROF_NEW=50 gives 0.5. With POND=1 and no employee days the result is
		// MAX(0.5, 1-0) = 1; with 156 days it is MAX(0.5, 1-0.5) = 0.5.
		if(professionistiTitolariDelloStudio < pond)  
		{
			professionistiTitolariDelloStudio = 
					MAX(professionistiTitolariDelloStudio, 
					pond - (A00101_PROF_NEW + A00201_PROF_NEW + A00301_PROF_NEW) / 312);
			
		}

		return professionistiTitolariDelloStudio;
	}

	@Override
	public double getNumeroAssociatiInPartecipazione(Calcolo calcolo) throws Exception
	{
		throw new UnsupportedOperationException("Metodo non implementato");
	}

	@Override
	public double getPercentualeAssociatiInPartecipazione(Calcolo calcolo) throws Exception
	{
		throw new UnsupportedOperationException("Metodo non implementato");
	}

	@Override
	public double getDIP_N(Calcolo calcolo) throws Exception {
		
		// Excludes the weighted A00401_PROF_NEW term that getADD_N adds to its own DIP_N.
		double DIP_N = ((A00101_PROF_NEW + A00201_PROF_NEW + A00301_PROF_NEW) / 312.);
		return DIP_N;
	}

	@Override
	public double getSOCI_REG_N(Calcolo calcolo) throws Exception {
		
		throw new UnsupportedOperationException("Metodo non implementato");
	}

	@Override
	public double getCOL_REG_N(Calcolo calcolo) throws Exception {
		
		throw new UnsupportedOperationException("Metodo non implementato");
	}
	
	

}
