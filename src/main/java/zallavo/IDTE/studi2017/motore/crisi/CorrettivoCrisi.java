/*
 * Base class for the crisis correctives that subclasses turn into a non-negative revenue
 * abatement. The constructor reads the study code and income type from the field table, stores the
 * declared revenue from Calcolo, then starts the trace. A subclass first calls
 * isRicDichMinoreRicStim to decide whether the corrective applies. It then calls one of the two
 * weighting methods, which load a coefficient file and sum each cluster weight times its
 * coefficient. Every step is logged through trace into a shared vector that callers read with
 * getTraceCorrettivo.
 */
package zallavo.IDTE.studi2017.motore.crisi;

import zallavo.IDTE.studi2017.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.motore.common.calcolo.discriminante.ProbabilitaAppartenenzaCluster;
import zallavo.IDTE.studi2017.motore.crisi.io.LettoreCorrettivi;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public abstract class CorrettivoCrisi
{
	// chiavi di mappa
	public final static String KEY_TERRITORIALITA = "KEY_TERRITORIALITA";
	public final static String KEY_CAMPO_COMUNE = "KEY_CAMPO_COMUNE";

	/**
	 * CorrettivoCrisi3 treats this key as present only when its value is non-null and non-blank
	 * after trimming.
	 */
	public final static String KEY_PRESENZA_COMUNE_ANAGRAFICO = "KEY_PRESENZA_COMUNE_ANAGRAFICO";

	public final static String KEY_COEFF_INTERCETTA = "KEY_COEFF_INTERCETTA";
	public final static String KEY_COEFF_VBS = "KEY_COEFF_VBS";
	public final static String KEY_COEFF_ADDETTI = "KEY_COEFF_ADDETTI";
	public final static String KEY_SIGMA_V = "KEY_SIGMA_V";
	public final static String KEY_SIGMA_U = "KEY_SIGMA_U";
	public final static String KEY_PRESENZA_CASSA_INTEGRAZIONE = "KEY_PRESENZA_CASSA_INTEGRAZIONE";

	/**
	 * Prefix of every message added by trace(String), for example "CORR2" or "CORR3".
	 */
	protected String mId;
	protected Calcolo mCalcolo;
	protected Hashtable mHashCampi;

	/**
	 * Set in the constructor from calcolo.getRicavoDichiarato() and compared against KNRIST in
	 * isRicDichMinoreRicStim.
	 */
	protected double RIC_CONG_ANNO_CORRENTE = 0;

	// log correttivo anticrisi
	protected boolean mLogCorrettivoAnticrisi = false;

	protected Vector<String> mTraceCorrettivo;

	/**
	 * Either parsed from TipRedd or fixed at 2 or 1; passed to LettoreCorrettivi.getNomeFile to
	 * pick the coefficient file and, in CorrettivoCrisi3, to the study exclusion check.
	 */
	protected int mTipoReddito;

	protected CorrettivoCrisi(Calcolo calcolo, Hashtable hashCampi, String idCorr) throws Exception
	{
		mCalcolo = calcolo;
		mHashCampi = hashCampi;
		mId = idCorr;

		// toString() on a missing "CodiceStudio" entry throws NullPointerException, so the table
		// must hold it.
		String codiceStudio = hashCampi.get("CodiceStudio").toString();
		if (CodiciStudio.CodiciStudioService.hasDoppioQuadroContabile(codiceStudio))
		{
			// Only studies with a double accounting frame read TipRedd; a non-integer value makes
			// parseInt throw NumberFormatException.
			mTipoReddito = Integer.parseInt(hashCampi.get("TipRedd").toString());
		}
		else
		{
			if (CodiciStudio.CodiciStudioService.isLavoroAutonomo(codiceStudio))
				mTipoReddito = 2;
			else
				mTipoReddito = 1;
		}

		// Ricavo congiunturale
		RIC_CONG_ANNO_CORRENTE = calcolo.getRicavoDichiarato();

		// init trace
		initTrace();
	}

	private void initTrace()
	{
		mTraceCorrettivo = new Vector<String>();
	}

	protected void trace(String tr)
	{
		// For example mId "CORR2" and tr "RIC_TEO: 10.0" give "@CORR2, RIC_TEO: 10.0".
		String traceMsg = concatena("@", mId, ", ", tr);
		mTraceCorrettivo.addElement(traceMsg);
	}

	protected void trace(Vector<String> tr)
	{
		// Messages from this overload are appended as given, without the "@id, " prefix.
		mTraceCorrettivo.addAll(tr);
	}

	/*
	 * COMPARAZIONE TRA RICAVO/COMPENSO DICHIARATO E RICAVO STIMATO NORMALIZZATO
	 */
	protected boolean isRicDichMinoreRicStim() throws Exception
	{
		double ricavoStimatoNorm = CalcoliUtili.getDoubleValue("KNRIST", mHashCampi);
		// Strict comparison: a declared revenue equal to KNRIST yields false, so the corrective
		// does not apply.
		boolean esitoTest = RIC_CONG_ANNO_CORRENTE < ricavoStimatoNorm;
		return esitoTest;
	}

	public Vector<String> getTraceCorrettivo()
	{
		// Returns the live vector, so later trace calls also show up in a reference the caller
		// already holds.
		return mTraceCorrettivo;
	}

	/**
	 * Result is the sum of probability[i] times the coefficient keyed i+1. For example
	 * probabilities [0.2, 0.8] and coefficients {1: 0.05, 2: -0.1} give 0.01 - 0.08 = -0.07. A
	 * cluster with no coefficient adds nothing, and an empty probability list gives 0.
	 */
	protected double getCoeffPondProbabilitaCluster(String suffissoCorr) throws Exception
	{

		double coeff = 0;

		String codStudio = mCalcolo.getCodiceStudio();

		// carico il file con i cluster e i coeff
		String nomefile = LettoreCorrettivi.getNomeFile(codStudio, suffissoCorr, true, mTipoReddito);

		LettoreCorrettivi lettoreCorrettivi = new LettoreCorrettivi();
		Map<Integer, Double> mappaCoeff = lettoreCorrettivi.loadCoeffPerIndicizzazione(nomefile);

		ProbabilitaAppartenenzaCluster probabilitaAppartenenzaCluster = new ProbabilitaAppartenenzaCluster();
		// probabilita di appartenenza ai cluster
		List<Double> probabilita = probabilitaAppartenenzaCluster.calcolaProbabilitaAppartenenzaCluster(mCalcolo);

		for (int index = 0; index < probabilita.size(); index++)
		{
			Double coeffImo = mappaCoeff.get(index + 1); // NOTA: l'indice parte
															// da zero!
			if (coeffImo != null)
				coeff += probabilita.get(index) * coeffImo;
		}

		return coeff;
	}

	/**
	 * Same weighted sum as getCoeffPondProbabilitaCluster, but the weights come from the caller
	 * instead of the cluster probabilities.
	 */
	protected double getCoeffPondClusterTerritoriali(double[] clustersTerritoriali, String suffissoCorr) throws Exception
	{

		double coeff = 0;

		String codStudio = mCalcolo.getCodiceStudio();

		// carico il file con i cluster e i coeff
		String nomefile = LettoreCorrettivi.getNomeFile(codStudio, suffissoCorr, true, mTipoReddito);

		LettoreCorrettivi lettoreCorrettivi = new LettoreCorrettivi();
		Map<Integer, Double> mappaCoeff = lettoreCorrettivi.loadCoeffPerIndicizzazione(nomefile);

		for (int index = 0; index < clustersTerritoriali.length; index++)
		{
			Double coeffImo = mappaCoeff.get(index + 1); // NOTA: l'indice parte
															// da zero!
			if (coeffImo != null)
				coeff += clustersTerritoriali[index] * coeffImo;
		}

		return coeff;
	}

	protected String concatena(String... arrayTesti)
	{
		// With no arguments this returns an empty string; a null token is appended as the text
		// "null".
		if (arrayTesti.length == 0)
			return "";

		StringBuilder sb = new StringBuilder();

		for (String token : arrayTesti)
			sb.append(token);

		return sb.toString();
	}

}
