/*
 * Chooses, by professional seniority read from the Calcolo, which two of six distribution codes
 * receive values from the cluster 2 and 5 distributions; the other four stay "0.0". The public
 * impostaSoglie seeds all six keys, picks the pair and delegates to the private overload, which
 * reads the 125 settings, computes the distributions and writes the two entries into the same
 * table.
 */
package zallavo.IDTE.studi2017.motore.calcolo.ventili.range;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConEtaProf;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.util.DistribuzioniND;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.util.RangeVentiliUtil;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * In base all'anzianita' professionale (fino a 3, oltre 3 e fino a 8, oltre 8) si sceglie la coppia
 * di distribuzioni da valorizzare con le distribuzioni dei cluster 2 e 5; le altre restano a zero.
 *
 */

public class RangeVentili125 implements IRangeVentiliPonderazioneCluster {
	/**
	 * A single index group {2, 5}, passed unchanged to the distribution computation.
	 */
	private static final List<int[]> LISTA_INDICI_CLUSTER_DISTRIBUZIONE = new ArrayList<int[]>();
	private static final String ZERO = "0.0";
	private Calcolo mCalcolo;

	static {
		LISTA_INDICI_CLUSTER_DISTRIBUZIONE.add(new int[]{ 2,5 });					
	}

	public RangeVentili125(Calcolo calcolo) {
		mCalcolo = calcolo;
	}

	@Override
	public Hashtable<String, String> impostaSoglie() throws Exception {
		// Throws ClassCastException unless the Calcolo also implements IStudioConEtaProf.
		double anzianitaProfessionale = ((IStudioConEtaProf) mCalcolo).calcolaEtaProf();
		Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();

		// Seeding all six keys first means the returned table holds every code even when no branch
		// below matches.
		htSoglieCoeff.put("125", ZERO);
		htSoglieCoeff.put("126", ZERO);
		htSoglieCoeff.put("127", ZERO);
		htSoglieCoeff.put("128", ZERO);
		htSoglieCoeff.put("129", ZERO);
		htSoglieCoeff.put("130", ZERO);

		// A seniority of exactly 3 takes the first pair and exactly 8 the second; for example 5
		// fills "126" and "129". A NaN fails every test and leaves all six at "0.0".
		if (anzianitaProfessionale <= 3) {
			htSoglieCoeff = impostaSoglie(htSoglieCoeff, "125", "128");
		} else if (anzianitaProfessionale > 3 && anzianitaProfessionale <= 8) {
			htSoglieCoeff = impostaSoglie(htSoglieCoeff, "126", "129");
		} else if (anzianitaProfessionale > 8) {
			htSoglieCoeff = impostaSoglie(htSoglieCoeff, "127", "130");
		}

		return htSoglieCoeff;
	}

	/**
	 * Writes into the table it receives and returns that same table.
	 */
	private Hashtable<String, String> impostaSoglie(Hashtable<String, String> htSoglieCoeff, String primaDistribuzione,
			String secondaDistribuzione) throws Exception {
		ImpostazioneRangeVentiliConTerritorialitaEComuni impostazioni = mCalcolo.getImpostazioniRangeVentile125();
		String fileTerritorialita = impostazioni.getFileTerritorialita();
		String codiceCampoComune = impostazioni.getCodiceCampoComune();
		String[] campiRichiesti = impostazioni.getCampiRichiesti();
		boolean anagrafica = impostazioni.isAnagrafica();
		boolean provincia = impostazioni.isProvincia();

		RangeVentiliUtil rangeVentiliUtil = new RangeVentiliUtil();
		DistribuzioniND distribuzioni = rangeVentiliUtil.calcolaDistribuzioniCluster(mCalcolo, fileTerritorialita,
				codiceCampoComune, campiRichiesti, anagrafica, provincia, LISTA_INDICI_CLUSTER_DISTRIBUZIONE);

		// Index 0 goes to the first code and index 1 to the second; a value of 0.25 is stored as
		// "0.25".
		double ctPrimaDistribuzione = distribuzioni.getDistribuzione(0);
		double ctSecondaDistribuzione = distribuzioni.getDistribuzione(1);

		htSoglieCoeff.put(primaDistribuzione, Double.toString(ctPrimaDistribuzione));
		htSoglieCoeff.put(secondaDistribuzione, Double.toString(ctSecondaDistribuzione));

		return htSoglieCoeff;
	}
}
