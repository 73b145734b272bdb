/*
 * Computes the sector corrective CORR2. When isCrisiApplicabile passes, the cluster probabilities
 * are weighted with the "_corr2" coefficients, and the abatement is -(KGRIST × coefficient)
 * clamped at 0. Each value is traced whether or not the corrective applies.
 */
package zallavo.IDTE.studi2017.motore.crisi;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class CorrettivoCrisi2 extends CorrettivoCrisi
{
	/**
	 * Study codes checked by isCrisiApplicabile before the revenue test; caricaStudiNoCorrettivo
	 * builds it as an empty Vector.
	 */
	private List<String> studiNoCorrettivo;

	public CorrettivoCrisi2(Calcolo calcolo, Hashtable hashCampi) throws Exception
	{
		super(calcolo, hashCampi, "CORR2");
		caricaStudiNoCorrettivo();
	}

	private void caricaStudiNoCorrettivo()
	{
		studiNoCorrettivo = new Vector<String>();
	}

	public double getCorrettivoCrisi2() throws Exception
	{
		final double RIC_TEO = CalcoliUtili.getDoubleValue("KGRIST", mHashCampi);

		double coeff_pond = 0;
		double ABB_CORR2 = 0;

		if (isCrisiApplicabile())
		{
			coeff_pond = getCoeffPondProbabilitaCluster("_corr2");
			// For example RIC_TEO 100000 and coeff_pond -0.07 give 7000; a positive coefficient
			// gives a negative value that max turns into 0.
			ABB_CORR2 = -(RIC_TEO * coeff_pond);
		}

		// These traces are written even when the corrective does not apply, in which case
		// coeff_pond and ABB_CORR2 stay 0.
		trace(concatena("RIC_TEO: ", String.valueOf(RIC_TEO)));
		trace(concatena("Coeff_pond: ", String.valueOf(coeff_pond)));
		trace(concatena("ABB_CORR2 (se negativo allora 0): ", String.valueOf(ABB_CORR2)));

		double corr = Math.max(ABB_CORR2, 0);

		return corr;
	}

	public boolean isCrisiApplicabile() throws Exception
	{
		// A non-String value under "CodiceStudio" makes this cast throw ClassCastException.
		String codStudio = (String) mHashCampi.get("CodiceStudio");
		if (studiNoCorrettivo.contains(codStudio))
		{
			trace("Correttivo 2 non applicabile (non previsto per il codice studio)");
			return false;
		}

		boolean applicabile = isRicDichMinoreRicStim();
		trace(applicabile ? "Correttivo 2 applicabile (compensiDichiarati < knrist)" : "Correttivo 2 non applicabile (compensiDichiarati > knrist)");
		return applicabile;
	}

	/**
	 * The study argument is ignored; every study gets the same text.
	 */
	public static String getDescrizione(String studio)
	{
		return "Correttivo congiunturale di settore";
	}

}
