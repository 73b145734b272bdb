/*
 * Computes the min/max threshold of an indicator from the Ventile table that the constructor loads
 * for calcolo's study and region. individuaSoglie takes the lowest distribution code listed for
 * the indicator and matches it against the RangeVentile constants. It then asks calcolo's matching
 * range object for either a single distribution code or a table of codes and coefficients.
 * impostaRange or impostaRangeConPonderazioneCluster builds the range from that result, weighting
 * each row's bounds by cluster probabilities from calcolo and rounding with a precision derived
 * from PrecisioneCoerenza. individuaSoglieDaIdTecnica first maps a technical id to an indicator
 * name and then does the same.
 */
package zallavo.IDTE.studi2017.motore.calcolo.ventili;

import zallavo.IDTE.studi2017.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.approssimazioni.IApprossimazioneProbabilita;
import zallavo.IDTE.studi2017.motore.calcolo.precisione.PrecisioneCoerenza;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.IRangeVentili;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.IRangeVentiliPonderazioneCluster;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.RangeVentile;
import zallavo.IDTE.studi2017.resources.caricamento.CaricatoreRisorsaException;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class VentilatoreIndicatori {

	/**
	 * Supplies the study and region codes, the cluster probabilities with their approximation, and
	 * the range objects that individuaSoglie consults.
	 */
	private Calcolo mCalcolo;

	/**
	 * Loaded once in the constructor and only read afterwards; every lookup scans it linearly.
	 */
	private List<Ventile> mTabellaVentili;

	public VentilatoreIndicatori(Calcolo calcolo, boolean isImpresa) throws CaricatoreRisorsaException, Exception {
		super();
		mCalcolo = calcolo;

		String codiceStudio = mCalcolo.getCodiceStudio();
		String codiceRegione = mCalcolo.getCodiceRegione();

		mTabellaVentili = mCalcolo.getModuloCaricatoreVentili().caricaVentili(codiceStudio, codiceRegione, isImpresa);
	}

	/**
	 * Returns a range only when the lowest distribution code equals one of the listed RangeVentile
	 * thresholds, and otherwise throws an exception naming the indicator and study. Branches whose
	 * range object returns a single code use impostaRange, and branches returning a
	 * code-to-coefficient table use the cluster-weighted sum.
	 */
	public SogliaMinimaMassima individuaSoglie(String nomeIndicatore) throws Exception {

		SogliaMinimaMassima sogliaMinMax = null;
		// The lowest code among the indicator's rows, with names matched ignoring case, decides
		// which range object is used; 9999 comes back when the indicator has no rows.
		int codificaVentili = trovaIndiceDiDistribuzioneMinimo(nomeIndicatore);
		if (RangeVentile.RangeVentili009.getSoglia() == codificaVentili) {
			IRangeVentili range = mCalcolo.getRangeVentili009();
			// This must be a numeric string, because impostaRange parses it with Integer.parseInt.
			String distribuzione = range.impostaSoglie();
			sogliaMinMax = impostaRange(nomeIndicatore, distribuzione);
		} else if (RangeVentile.RangeVentili015.getSoglia() == codificaVentili) {
			IRangeVentiliPonderazioneCluster range = mCalcolo.getRangeVentili015();
			// Keys are distribution codes and values are coefficients, both kept as strings and
			// parsed later.
			Hashtable<String, String> htSoglieCoeff = range.impostaSoglie();
			sogliaMinMax = impostaRangeConPonderazioneCluster(nomeIndicatore, htSoglieCoeff);
		} else if (RangeVentile.RangeVentili025.getSoglia() == codificaVentili) {
			IRangeVentiliPonderazioneCluster range = mCalcolo.getRangeVentili025();
			Hashtable<String, String> htSoglieCoeff = range.impostaSoglie();
			sogliaMinMax = impostaRangeConPonderazioneCluster(nomeIndicatore, htSoglieCoeff);
		} else if (RangeVentile.RangeVentili035.getSoglia() == codificaVentili) {
			IRangeVentiliPonderazioneCluster range = mCalcolo.getRangeVentili035();
			Hashtable<String, String> htSoglieCoeff = range.impostaSoglie();
			sogliaMinMax = impostaRangeConPonderazioneCluster(nomeIndicatore, htSoglieCoeff);
		} else if (RangeVentile.RangeVentili055.getSoglia() == codificaVentili) {
			IRangeVentiliPonderazioneCluster range = mCalcolo.getRangeVentili055();
			Hashtable<String, String> htSoglieCoeff = range.impostaSoglie();
			sogliaMinMax = impostaRangeConPonderazioneCluster(nomeIndicatore, htSoglieCoeff);
		} else if (RangeVentile.RangeVentili048.getSoglia() == codificaVentili) {
			IRangeVentili range = mCalcolo.getRangeVentili048();
			String distribuzione = range.impostaSoglie();
			sogliaMinMax = impostaRange(nomeIndicatore, distribuzione);
		} else if (RangeVentile.RangeVentili061.getSoglia() == codificaVentili) {
			IRangeVentiliPonderazioneCluster range = mCalcolo.getRangeVentili061();
			Hashtable<String, String> htSoglieCoeff = range.impostaSoglie();
			sogliaMinMax = impostaRangeConPonderazioneCluster(nomeIndicatore, htSoglieCoeff);
		} else if (RangeVentile.RangeVentili080.getSoglia() == codificaVentili) {
			IRangeVentiliPonderazioneCluster range = mCalcolo.getRangeVentili080();
			Hashtable<String, String> htSoglieCoeff = range.impostaSoglie();
			sogliaMinMax = impostaRangeConPonderazioneCluster(nomeIndicatore, htSoglieCoeff);
		} else if (RangeVentile.RangeVentili082.getSoglia() == codificaVentili) {
			IRangeVentiliPonderazioneCluster range = mCalcolo.getRangeVentili082();
			Hashtable<String, String> htSoglieCoeff = range.impostaSoglie();
			sogliaMinMax = impostaRangeConPonderazioneCluster(nomeIndicatore, htSoglieCoeff);
		} else if (RangeVentile.RangeVentili084.getSoglia() == codificaVentili) {
			IRangeVentiliPonderazioneCluster range = mCalcolo.getRangeVentili084();
			Hashtable<String, String> htSoglieCoeff = range.impostaSoglie();
			sogliaMinMax = impostaRangeConPonderazioneCluster(nomeIndicatore, htSoglieCoeff);
		} else if (RangeVentile.RangeVentili107.getSoglia() == codificaVentili) {
			IRangeVentiliPonderazioneCluster range = mCalcolo.getRangeVentili107();
			Hashtable<String, String> htSoglieCoeff = range.impostaSoglie();
			sogliaMinMax = impostaRangeConPonderazioneCluster(nomeIndicatore, htSoglieCoeff);
		} else if (RangeVentile.RangeVentili123.getSoglia() == codificaVentili) {
			IRangeVentiliPonderazioneCluster range = mCalcolo.getRangeVentili123();
			Hashtable<String, String> htSoglieCoeff = range.impostaSoglie();
			sogliaMinMax = impostaRangeConPonderazioneCluster(nomeIndicatore, htSoglieCoeff);
		} else if (RangeVentile.RangeVentili125.getSoglia() == codificaVentili) {
			IRangeVentiliPonderazioneCluster range = mCalcolo.getRangeVentili125();
			Hashtable<String, String> htSoglieCoeff = range.impostaSoglie();
			sogliaMinMax = impostaRangeConPonderazioneCluster(nomeIndicatore, htSoglieCoeff);
		} else if (RangeVentile.RangeVentili134.getSoglia() == codificaVentili) {
			IRangeVentili range = mCalcolo.getRangeVentili134();
			String distribuzione = range.impostaSoglie();
			sogliaMinMax = impostaRange(nomeIndicatore, distribuzione);
		} else if (RangeVentile.RangeVentili154.getSoglia() == codificaVentili) {
			IRangeVentili range = mCalcolo.getRangeVentili154();
			String distribuzione = range.impostaSoglie();
			sogliaMinMax = impostaRange(nomeIndicatore, distribuzione);
		} else if (RangeVentile.RangeVentili999.getSoglia() == codificaVentili) {
			IRangeVentili range = mCalcolo.getRangeVentili999();
			String distribuzione = range.impostaSoglie();
			sogliaMinMax = impostaRange(nomeIndicatore, distribuzione);
		} else {
			throw new Exception("Impossibile individuare la soglia ventilica per " + nomeIndicatore + ", Studio "
					+ mCalcolo.getCodiceStudio()
					+ ". Verificare la presenza dell'implementazione del relativo range dei ventili.");
		}

		return sogliaMinMax;
	}

	public SogliaMinimaMassima individuaSoglieDaIdTecnica(String idTecnicaIndice) throws Exception {
		CorrispondenzaRisorseStudio corrispondenza = mCalcolo.getCorrispondenzaRisorseStudio();
		// Translates the technical id into the resource name, which is then looked up as the
		// indicator name in the Ventile table.
		String nomeIndicePerSogliaMinima = corrispondenza.getNomeRisorsa(idTecnicaIndice);

		SogliaMinimaMassima sogliaMinMax = individuaSoglie(nomeIndicePerSogliaMinima);

		return sogliaMinMax;
	}

	public int getPrecisione(String codiceStudioSettore, String codiceIndicatore) {
		double dPrecisione = PrecisioneCoerenza.getPrecisione(codiceStudioSettore, codiceIndicatore);
		// Converts the precision value to its base-10 exponent, truncated toward zero; for
		// example, 100 gives 2 and 50 gives 1 (log10 50 ≈ 1.70).
		return (int) Math.log10(dPrecisione);
	}

	/**
	 * Sums one distribution's bounds over clusters numbered from 1, weighted by probability. With
	 * probabilities 0.6 and 0.4 and minima 10 and 20, min is 0.6·10 + 0.4·20 = 14, and missing
	 * rows count as zero.
	 */
	private SogliaMinimaMassima impostaRange(String nomeIndicatore, String distribuzione) {
		double min = 0d;
		double max = 0d;
		Ventile ven = null;

		int precisione = getPrecisione(mCalcolo.getCodiceStudio(), nomeIndicatore);

		IApprossimazioneProbabilita approssimazioneVentiliCoerenza = mCalcolo.getApprossimazioneProbabilitaVentili();
		// The probabilities arrive as doubles obtained with calcolo's approximation for ventili,
		// so no string parsing is needed here.
		double[] probabilitaCluster = mCalcolo.getValoriDoubleProbabilitaCluster(approssimazioneVentiliCoerenza);


		int numeroCluster = probabilitaCluster.length;
		// The number of clusters is taken from the probability array, not from the table.
		for (int index = 0; index < numeroCluster; index++) {
			ven = individuaVentile(nomeIndicatore, index + 1, Integer.parseInt(distribuzione));
			min = min + (probabilitaCluster[index] * ven.getMinimo());
			max = max + (probabilitaCluster[index] * ven.getMassimo());

		}

		return new SogliaMinimaMassima(min, max, precisione);
	}

	/**
	 * Sums probability times coefficient times bound over every cluster and every distribution
	 * key. For example, one cluster with probability 1.0, keys "1" and "2" each with coefficient
	 * 0.5, and minima 10 and 30 give a min of 0.5·10 + 0.5·30 = 20.
	 */
	private SogliaMinimaMassima impostaRangeConPonderazioneCluster(String nomeIndicatore, Hashtable<String, String> htSoglieCoeff) {
		double min = 0d;
		double max = 0d;

		int precisione = getPrecisione(mCalcolo.getCodiceStudio(), nomeIndicatore);

		IApprossimazioneProbabilita approssimazioneProbabilita = mCalcolo.getApprossimazioneProbabilitaVentili();
		double[] probabilitaCluster = mCalcolo.getValoriDoubleProbabilitaCluster(approssimazioneProbabilita);
		int numeroCluster = probabilitaCluster.length;

		for (int index = 0; index < numeroCluster; index++) {
			// Each cluster needs a new iterator so that it visits every key. Hashtable order is
			// unspecified, but the sum depends on it only through floating-point rounding.
			Iterator<String> chiaviIterator = htSoglieCoeff.keySet().iterator();
			while (chiaviIterator.hasNext()) {
				String sogliaDistribuzione = chiaviIterator.next();
				Ventile venTMP = individuaVentile(nomeIndicatore, index + 1, Integer.parseInt(sogliaDistribuzione));
				// A non-numeric coefficient or key throws NumberFormatException, which ends the
				// whole calculation.
				double coeffSoglia = Double.parseDouble(htSoglieCoeff.get(sogliaDistribuzione));
				min = min + (probabilitaCluster[index] * coeffSoglia * venTMP.getMinimo());
				max = max + (probabilitaCluster[index] * coeffSoglia * venTMP.getMassimo());
			}
		}
		return new SogliaMinimaMassima(min, max, precisione);
	}

	/**
	 * Keeps the smallest distribution code among the indicator's rows, with names matched ignoring
	 * case; the starting value 9999 is replaced by the first match whose code is lower.
	 */
	private int trovaIndiceDiDistribuzioneMinimo(String nomeIndicatore) {
		int valoreMinimoIndiceDistribuzione = 9999;
		for (int index = 0; index < mTabellaVentili.size(); index++) {
			if (mTabellaVentili.get(index).getNomeInd().equalsIgnoreCase(nomeIndicatore)) {
				if (mTabellaVentili.get(index).getDistribuzione() < valoreMinimoIndiceDistribuzione) {
					valoreMinimoIndiceDistribuzione = mTabellaVentili.get(index).getDistribuzione();
				}
			}
		}
		return valoreMinimoIndiceDistribuzione;
	}

	/**
	 * Unlike the scan above, the name match here is case-sensitive. The first row that matches
	 * name, cluster and distribution is returned, and if none does the method returns a Ventile
	 * with 0.0 bounds instead of null.
	 */
	private Ventile individuaVentile(String nomeClasse, int cluster, int distribuzione) {
		Ventile ventile;
		for (int index = 0; index < mTabellaVentili.size(); index++) {
			ventile = mTabellaVentili.get(index);
			if (ventile.getNomeInd().equals(nomeClasse) && ventile.getCluster() == cluster) {
				if (ventile.getDistribuzione() == distribuzione) {
					return mTabellaVentili.get(index);
				}
			}
		}

		return new Ventile(nomeClasse, cluster, distribuzione, 0.0, 0.0);

	}
}
