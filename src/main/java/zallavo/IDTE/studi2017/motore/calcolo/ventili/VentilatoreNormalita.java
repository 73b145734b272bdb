/*
 * Picks the minimum and maximum thresholds that apply to one structural-normality indicator for
 * the current taxpayer. individuaSoglie maps the index name, gets the lowest distribution code for
 * it from trovaIndiceDiDistribuzioneMinimo, and switches to one impostaRange method per code. Each
 * of those methods either chooses a distribution key from values read through calcolo (paid days,
 * start year, location, workforce spending) and calls impostaRange, or builds a table of
 * territorial weights keyed by distribution code and passes it to
 * impostaRangeConPonderazioneTerritoriale. codiceStudio decides which fields, files and formulas
 * several of these methods use.
 */
package zallavo.IDTE.studi2017.motore.calcolo.ventili;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.resources.caricamento.CaricatoreRisorsaException;

import java.util.Hashtable;

/**
 * Classe ventilatore dei valori degli indicatori di normalità strutturale.
 * 
 *
 */
@Deprecated
public class VentilatoreNormalita extends Ventilatore {

	/**
	 * These are the codes individuaSoglie switches on; each is the lowest code of its group, and
	 * the matching method may choose a neighbouring code instead (7 or 8, 44 to 47, 100 to 102,
	 * 120 to 122).
	 */
	private static final int SOGLIA_7 = 7;
	private static final int SOGLIA_15 = 15;
	private static final int SOGLIA_58 = 58;
	private static final int SOGLIA_61 = 61;
	private static final int SOGLIA_66 = 66;
	private static final int SOGLIA_80 = 80;
	private static final int SOGLIA_82 = 82;
	private static final int SOGLIA_99 = 99;
	private static final int SOGLIA_999 = 999;
	private static final int SOGLIA_44 = 44;
	private static final int SOGLIA_100 = 100;
	private static final int SOGLIA_120 = 120;

	/**
	 * Costruttore del ventilatore.
	 * 
	 * @param calcolo
	 *            calcolo con dati per spedire studio
	 * @param codiceStudio
	 *            codice studio di settore
	 * @param isImpresa
	 *            indica se il contribuente è un'impresa
	 * @throws CaricatoreRisorsaException
	 *             tipologia d'eccezione
	 *             zallavo.IDTE.studi2017.resources.caricamento.CaricatoreRisorsaException
	 */
	public VentilatoreNormalita(Calcolo calcolo, String codiceStudio, boolean isImpresa)
			throws CaricatoreRisorsaException, Exception {
		super(calcolo, codiceStudio, isImpresa);
	}

	/**
	 * Metodo che restituisce l'oggetto contenente la soglia minima e massima
	 * per l'indicatore con distribuzione 99.
	 * 
	 * @param nomeIndicatore
	 *            nome dell'indicatore per il quale si cercano i valori
	 * @return oggetto con soglie minima e massima
	 */
	private SogliaMinimaMassima impostaRange99(String nomeIndicatore) {
		return impostaRange(nomeIndicatore, "99");
	}

	/**
	 * Like impostaRange99, this asks for distribution 999 directly, with no choice that depends on
	 * the data.
	 */
	private SogliaMinimaMassima impostaRange999(String nomeIndicatore) {

		return impostaRange(nomeIndicatore, "999");
	}

	/**
	 * Distribution 7 is used only when the four paid-day fields sum to exactly zero; a single day
	 * in any of them, for example A00301 = 1, selects 8.
	 */
	private SogliaMinimaMassima impostaRange7(String nomeIndicatore) throws Exception {
		// calcola totale giornate retribuite
		double totaleGiornateRetribuite = getTotaleGiornateRetribuite(calcolo);

		if (totaleGiornateRetribuite == 0.0d)
			return impostaRange(nomeIndicatore, "7");
		else
			return impostaRange(nomeIndicatore, "8");
	}

	private SogliaMinimaMassima impostaRange58(String nomeIndicatore) {
		// The indices are grouped as 0 and 3, 1 and 6, and 2, 4 and 5, so the array must have at
		// least seven entries.
		double probTerritoriale[] = calcolo.getClustersTerritorialiPerVentili();

		// The denominator is the sum of the whole array, so with seven entries the three weights
		// add up to 1; for example {2,1,0,1,0,0,0} gives a sum of 4 and weights 0.75, 0.25 and 0.
		double nUnitaCompilate = 0.0d;

		for (int i = 0; i < probTerritoriale.length; i++)
			nUnitaCompilate += probTerritoriale[i];

		double ct1o4 = 0, ct2o7 = 0, ct3o5o6 = 0;

		// An all-zero array would divide by zero; with the denominator set to 1, all three weights
		// become 0.
		if (nUnitaCompilate == 0.0d)
			nUnitaCompilate = 1;
		ct1o4 = ((probTerritoriale[0] + probTerritoriale[3]) / nUnitaCompilate);

		ct2o7 = ((probTerritoriale[1] + probTerritoriale[6]) / nUnitaCompilate);

		ct3o5o6 = ((probTerritoriale[2] + probTerritoriale[4] + probTerritoriale[5]) / nUnitaCompilate);

		// Keys are the distribution codes 58, 59 and 60, and each value is the weight written as a
		// string.
		Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();
		htSoglieCoeff.put("58", Double.toString(ct1o4));
		htSoglieCoeff.put("59", Double.toString(ct2o7));
		htSoglieCoeff.put("60", Double.toString(ct3o5o6));

		return impostaRangeConPonderazioneTerritoriale(nomeIndicatore, htSoglieCoeff);
	}

	private SogliaMinimaMassima impostaRange66(String nomeIndicatore) throws Exception {

		// The unit count is the "QuadriMultipli" entry of the position parsed as an integer, so a
		// missing or non-numeric entry throws NumberFormatException.
		double nUnitaCompilate = Integer.parseInt((String) calcolo.getPosizione().get("QuadriMultipli"));

		// Unlike impostaRange58, the denominator is the QuadriMultipli count rather than the array
		// sum, so these four weights need not add up to 1.
		double probTerritoriale[] = calcolo.getClustersTerritoriali("comtr.txt", "B00101",
				new String[] { "B00101" }, false, false);

		double ct1o4 = 0, ct2o7 = 0, ct3o6 = 0, ct5 = 0;

		if (nUnitaCompilate == 0.0d)
			nUnitaCompilate = 1;
		ct1o4 = ((probTerritoriale[0] + probTerritoriale[3]) / nUnitaCompilate);

		ct2o7 = ((probTerritoriale[1] + probTerritoriale[6]) / nUnitaCompilate);

		ct3o6 = ((probTerritoriale[2] + probTerritoriale[5]) / nUnitaCompilate);

		// Index 4 alone forms distribution 69.
		ct5 = (probTerritoriale[4] / nUnitaCompilate);

		Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();
		htSoglieCoeff.put("66", Double.toString(ct1o4));
		htSoglieCoeff.put("67", Double.toString(ct2o7));
		htSoglieCoeff.put("68", Double.toString(ct3o6));
		htSoglieCoeff.put("69", Double.toString(ct5));

		return impostaRangeConPonderazioneTerritoriale(nomeIndicatore, htSoglieCoeff);
	}

	private SogliaMinimaMassima impostaRange80(String nomeIndicatore) throws Exception {

		Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();

		double ct1o2o4 = 0, ct3o5o6 = 0;

		double TERPOND[] = null;

		double nUnitaCompilate = Integer.parseInt((String) calcolo.getPosizione().get("QuadriMultipli"));

		// Reads sm21ter.txt with both flags true, unlike the comtr.txt lookup in impostaRange66;
		// the groups use indices 0 to 5.
		TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt", "B00201", new String[] { "B00201" }, true, true);

		if (nUnitaCompilate == 0.0d)
			nUnitaCompilate = 1;
		// For example, TERPOND {1,0,2,1,0,0} with 2 units gives (1+0+1)/2 = 1.0 here and (2+0+0)/2
		// = 1.0 below; an empty group gives 0.
		ct1o2o4 = (TERPOND[0] + TERPOND[1] + TERPOND[3]) == 0 ? 0 : ((TERPOND[0] + TERPOND[1] + TERPOND[3]) / nUnitaCompilate);
		ct3o5o6 = ((TERPOND[2] + TERPOND[4] + TERPOND[5]) == 0) ? 0 : ((TERPOND[2] + TERPOND[4] + TERPOND[5]) / nUnitaCompilate);

		htSoglieCoeff.put("80", Double.toString(ct1o2o4));
		htSoglieCoeff.put("81", Double.toString(ct3o5o6));

		return impostaRangeConPonderazioneTerritoriale(nomeIndicatore, htSoglieCoeff);
	}

	private SogliaMinimaMassima impostaRange82(String nomeIndicatore) throws Exception {

		Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();

		double sommaB04_1o2o4o7 = 0, sommaB04_3o5o6 = 0;

		int territorialita = 0;

		double valoreTotalePosteggi = 0;// unico per tutti
		double valoreB00401xx = 0; // valore per singola unità locale

		double ct1o2o4o7 = 0;
		double ct3o5o6 = 0;

		String[] campiRichiesti = null;

		String comune = null;

		// The studio code chooses the requested fields and the commune field. A code starting with
		// UM03 leaves comune null and uses the per-unit loop below. Any other code computes no
		// weights, so both stay 0.
		if (codiceStudio.equalsIgnoreCase("TM86U")) {
			campiRichiesti = new String[] { "B00201" };
			comune = "B00201";
		} else if (codiceStudio.equalsIgnoreCase("UM15A")) {
			campiRichiesti = new String[] { "B00301", "B00601" };
			comune = "B00101";
		} else if (codiceStudio.equalsIgnoreCase("UM40A")) {
			campiRichiesti = new String[] { "B00101" };
			comune = "B00101";
		} else if (codiceStudio.startsWith("UM03"))
			campiRichiesti = new String[] { "B00401" };

		double nUnitaCompilate = Integer.parseInt((String) calcolo.getPosizione().get("QuadriMultipli"));

		// These three studios divide the grouped territorial counts by the QuadriMultipli count,
		// forced to at least 1.
		if (codiceStudio.equalsIgnoreCase("TM86U") || codiceStudio.equalsIgnoreCase("UM15A")
				|| codiceStudio.equalsIgnoreCase("UM40A")) {

			if (nUnitaCompilate == 0.0d)
				nUnitaCompilate = 1;

			// Territorialità misurata ponderando le classi comunali per il
			// supporto informativo rappresentato
			// dalle unità locali presenti in ciascun insieme.
			double TERPOND[] = calcolo.getClustersTerritoriali("comtr.txt", comune, campiRichiesti, false, false);
			// Clusters are grouped as indices 0, 1, 3 and 6 against 2, 4 and 5.
			ct1o2o4o7 = (TERPOND[0] + TERPOND[1] + TERPOND[3] + TERPOND[6]) == 0 ? 0 : ((TERPOND[0] + TERPOND[1]
					+ TERPOND[3] + TERPOND[6]) / nUnitaCompilate);
			ct3o5o6 = ((TERPOND[2] + TERPOND[4] + TERPOND[5]) == 0) ? 0 : ((TERPOND[2] + TERPOND[4] + TERPOND[5]) / nUnitaCompilate);

		} else if (codiceStudio.startsWith("UM03")) {
			// Each unit index from 0 is looked up for its cluster and its B00401 value, and the
			// value is added both to the total and to the sum of its group. For example, units
			// (cluster 1, 10) and (cluster 3, 30) give a total of 40 and weights 0.25 and 0.75.
			if (nUnitaCompilate != 0) {
				for (int i = 0; i < nUnitaCompilate; i++) {

					territorialita = calcolo.getClusterSingolaUnitaLocalePerVentili("comtr.txt", "B00101",
							campiRichiesti, i, false, false);

					valoreB00401xx = calcolo.getDoubleValueQM_ventili("B00401", i);

					valoreTotalePosteggi += valoreB00401xx;

					if (territorialita == 1 || territorialita == 2 || territorialita == 4 || territorialita == 7)
						sommaB04_1o2o4o7 += valoreB00401xx;
					else
						sommaB04_3o5o6 += valoreB00401xx;
				}
			} else {
				// With no units, the cluster is looked up once for index 0, with no requested
				// fields and the first flag true; that group alone gets weight 1 over a total of
				// 1.
				campiRichiesti = new String[] {};
				territorialita = calcolo.getClusterSingolaUnitaLocalePerVentili("comtr.txt", "B00101", campiRichiesti,
						0, true, false);

				sommaB04_1o2o4o7 = 0;
				sommaB04_3o5o6 = 0;

				if (territorialita == 1 || territorialita == 2 || territorialita == 4 || territorialita == 7)
					sommaB04_1o2o4o7 = 1;
				else
					sommaB04_3o5o6 = 1;

				valoreTotalePosteggi = 1;
			}

			// If there are units but their B00401 values sum to zero, 0/0 yields NaN, which
			// Double.toString writes as "NaN".
			ct1o2o4o7 = sommaB04_1o2o4o7 / valoreTotalePosteggi;

			ct3o5o6 = sommaB04_3o5o6 / valoreTotalePosteggi;

		}

		// Studio codes not handled above reach this point with both weights 0.
		htSoglieCoeff.put("82", Double.toString(ct1o2o4o7));
		htSoglieCoeff.put("83", Double.toString(ct3o5o6));

		return impostaRangeConPonderazioneTerritoriale(nomeIndicatore, htSoglieCoeff);
	}

	private SogliaMinimaMassima impostaRange61(String nomeIndicatore) throws Exception {

		int territorialita = 0;
		// nQuadri is at least 1 afterwards, so the VG74U, WG34U and default branches never divide
		// by zero.
		int nQuadri = Integer.parseInt((String) calcolo.getPosizione().get("QuadriMultipli"));
        if (nQuadri == 0) {
            nQuadri = 1;
        }

        double cum_tot = 0.0d;
		double ct2o5 = 0.0d;
		double ctAltri = 0.0d;

		// VG74U and WG34U differ only in the first flag. ctAltri equals 1 - ct2o5; for example, 4
		// units with TERR[1] + TERR[4] = 1 give 0.25 and 0.75.
		if (codiceStudio.equalsIgnoreCase("VG74U")) {
			double[] TERR = calcolo.getClustersTerritoriali("gentr.txt", "B00101",
					new String[] { "B00101" }, true, false);
			ct2o5 = (TERR[1] + TERR[4]) / nQuadri;
			ctAltri = (nQuadri - (TERR[1] + TERR[4])) / nQuadri;

		} else if (codiceStudio.equalsIgnoreCase("WG34U")) {
			double[] TERR = calcolo.getClustersTerritoriali("gentr.txt", "B00101",
					new String[] { "B00101" }, false, false);
			ct2o5 = (TERR[1] + TERR[4]) / nQuadri;
			ctAltri = (nQuadri - (TERR[1] + TERR[4])) / nQuadri;
		} else if (codiceStudio.equalsIgnoreCase("WG67U")) {
			String campoComune = "";
			String fileTerr = "";
			String campoSommaB = "";
			campoComune = "B00101";
			String[] campiRichiesti = { "B00801" };
			fileTerr = "gentr.txt";
			campoSommaB = "B00801";

			// For WG67U the count is the number of units that have B00801 filled in, not
			// QuadriMultipli.
			double nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[] { "B00801" });
			double sommaB = 0.0d;
			double sommaB_2o5 = 0.0d;
			double sommaB_no2no5 = 0.0d;
			double valoreB = 0.0d;
			for (int i = 0; i < nUnitaCompilate; i++) {
				territorialita = calcolo.getClusterSingolaUnitaLocalePerVentili(fileTerr, campoComune, campiRichiesti,
						i, false, false);
				valoreB = calcolo.getDoubleValueQM_ventili(campoSommaB, i);
				sommaB += valoreB;
				if (territorialita == 2 || territorialita == 5) {
					sommaB_2o5 += valoreB;
				} else {
					sommaB_no2no5 += valoreB;
				}
			}

			// Weights follow the B00801 values per cluster only when the unit count is not 1 and
			// the values do not sum to zero; otherwise they come from the territorial array
			// divided by the unit count.
			if (nUnitaCompilate != 1.0d && sommaB != 0.0d) {
				ct2o5 = (sommaB_2o5) / sommaB;
				ctAltri = (sommaB_no2no5) / sommaB;
			} else {
				double[] TERPOND = calcolo.getClustersTerritoriali(fileTerr, campoComune, campiRichiesti, false, false);
				ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
				ctAltri = (nUnitaCompilate - (TERPOND[1] + TERPOND[4])) / nUnitaCompilate;
			}

		} else {
			// By default every unit up to nQuadri contributes its B00801 value, and clusters 2 and
			// 5 form the first group. For example, 20 in cluster 2 and 60 in cluster 1 give 0.25
			// and 0.75. A zero total becomes 1, which gives weights 0 and 1.
			double b08_2o5 = 0;
			double valoreB0801_QM = 0;
			

			for (int i = 0; i < nQuadri; i++) {
				territorialita = calcolo.getClusterSingolaUnitaLocalePerVentili("gentr.txt", "B00101",
						new String[] { "B00801" }, i, false, false);
				valoreB0801_QM = calcolo.getDoubleValueQM_ventili("B00801", i);

				cum_tot += valoreB0801_QM;
				if (territorialita == 2 || territorialita == 5)
					b08_2o5 += valoreB0801_QM;
			}

			if (cum_tot == 0.0d)
				cum_tot = 1;
			ct2o5 = b08_2o5 / cum_tot;

			ctAltri = (cum_tot - b08_2o5) / cum_tot;
		}

		Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();

		// Key 61 holds the weight of clusters 2 and 5, and key 62 holds the weight of all other
		// clusters.
		htSoglieCoeff.put("61", Double.toString(ct2o5));
		htSoglieCoeff.put("62", Double.toString(ctAltri));

		return impostaRangeConPonderazioneTerritoriale(nomeIndicatore, htSoglieCoeff);
	}

	private SogliaMinimaMassima impostaRange15(String nomeIndicatore) throws Exception {

		Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();

		double cto2o5 = 0, ct1o3o4 = 0;

		double TERPOND[] = null;

		double nUnitaCompilate = Integer.parseInt((String) calcolo.getPosizione().get("QuadriMultipli"));

		// Reads the provincial file sgprovtr.txt; indices 1 and 4 go to code 15 and indices 0, 2
		// and 3 go to code 16, so at least five entries are needed.
		TERPOND = calcolo.getClustersTerritoriali("sgprovtr.txt", "B00101", new String[] { "B00101" }, true, true);

		if (nUnitaCompilate == 0.0d)
			nUnitaCompilate = 1;

		cto2o5 = (TERPOND[1] + TERPOND[4]) == 0 ? 0 : ((TERPOND[1] + TERPOND[4]) / nUnitaCompilate);
		ct1o3o4 = ((TERPOND[0] + TERPOND[2] + TERPOND[3]) == 0) ? 0 : ((TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate);

		htSoglieCoeff.put("15", Double.toString(cto2o5));
		htSoglieCoeff.put("16", Double.toString(ct1o3o4));

		return impostaRangeConPonderazioneTerritoriale(nomeIndicatore, htSoglieCoeff);
	}

	private SogliaMinimaMassima impostaRange120(String nomeIndicatore) throws Exception {

		double localizzazione = 0;

		// WG72A reads D01601 and VG72A reads D01201_NEW, both mapping 1 or 2 to 120, 3 to 121 and
		// anything else to 122. Other studios read D01901, mapping 1 to 120, 2 to 121 and anything
		// else, including 0, to 122.
		if (codiceStudio.equalsIgnoreCase("WG72A")) {

			localizzazione = calcolo.getDoubleValue("D01601");
			if (localizzazione == 1 || localizzazione == 2)
				return impostaRange(nomeIndicatore, "120");
			else if (localizzazione == 3)
				return impostaRange(nomeIndicatore, "121");
			else
				return impostaRange(nomeIndicatore, "122");

		} else {

			if (codiceStudio.equalsIgnoreCase("VG72A")) {

				localizzazione = calcolo.getDoubleValue("D01201_NEW");

				if (localizzazione == 1 || localizzazione == 2)
					return impostaRange(nomeIndicatore, "120");
				else if (localizzazione == 3)
					return impostaRange(nomeIndicatore, "121");
				else
					return impostaRange(nomeIndicatore, "122");
			} else {

				localizzazione = calcolo.getDoubleValue("D01901");

				if (localizzazione == 1)
					return impostaRange(nomeIndicatore, "120");
				else if (localizzazione == 2)
					return impostaRange(nomeIndicatore, "121");
				else
					return impostaRange(nomeIndicatore, "122");
			}
		}
	}

	/**
	 * Individua il range corretto all'interno della classe ventilatore
	 * 
	 * @param nomeIndice
	 *            nome dell'indice per il quale si cercano le soglie.
	 * @return oggetto con soglie minima e massima, null se la partizione
	 *         ventilica non è individuabile.
	 */
	@Override
	public SogliaMinimaMassima individuaSoglie(String nomeIndice) throws Exception {

		// DuScorteNE and ResaConsumiNE are reduced to their base names before the distribution
		// lookup.
		String nomeIndicatore = trasformaNomeIndiceDaCablatura(nomeIndice);

		// These two indicators get the fixed thresholds (0, 0, 2) without any lookup.
		if (nomeIndicatore.equalsIgnoreCase("IncCosLocNFNE") || nomeIndicatore.equalsIgnoreCase("IncCvProdNE"))
			return new SogliaMinimaMassima(0, 0, 2);

		int codificaVentili = trovaIndiceDiDistribuzioneMinimo(nomeIndicatore);

		switch (codificaVentili) {
		case SOGLIA_7:
			return impostaRange7(nomeIndicatore);

		case SOGLIA_15:
			return impostaRange15(nomeIndicatore);

		case SOGLIA_44:
			return impostaRange44(nomeIndicatore);
		case SOGLIA_58:
			return impostaRange58(nomeIndicatore);

		case SOGLIA_61:
			return impostaRange61(nomeIndicatore);

		case SOGLIA_66:
			return impostaRange66(nomeIndicatore);

		case SOGLIA_80:
			return impostaRange80(nomeIndicatore);

		case SOGLIA_82:
			return impostaRange82(nomeIndicatore);

		case SOGLIA_99:
			return impostaRange99(nomeIndicatore);

		case SOGLIA_100:
			return impostaRange100(nomeIndicatore);

		case SOGLIA_120:
			return impostaRange120(nomeIndicatore);

		case SOGLIA_999:
			return impostaRange999(nomeIndicatore);

		// An unmatched code only prints a message and returns null, so callers must handle a null
		// result.
		default:
			System.out.println("IN individuaSoglie() di VentilatoreNormalita Default NON E' STATO POSSIBILE INDIVIDUARE LA PARTIZIONE VENTILICA");
			return null;
		}
	}

	private SogliaMinimaMassima impostaRange100(String nomeIndicatore) throws Exception {

		double ETA_P = 0;

		double tmp = 0;
		// The age is 2016 minus the sum of the later of AnnoIscriz and AnnoInizioAtt plus
		// AnnoInter; for example, a later year of 2010 with AnnoInter 0 gives 6, which selects
		// 101. Studios other than these four leave tmp at 0, which selects 100.
		if (codiceStudio.equalsIgnoreCase("TK29U") || codiceStudio.equalsIgnoreCase("uk02u") || codiceStudio.equalsIgnoreCase("uk17u"))
			tmp = 2016 - (Math.max((calcolo.getDoubleValue("AnnoIscriz")), (calcolo.getDoubleValue("AnnoInizioAtt"))) + calcolo
					.getDoubleValue("AnnoInter"));
		else if (codiceStudio.equalsIgnoreCase("uk06u"))
			tmp = 2016 - (((calcolo.getDoubleValue("AnnoInizioAtt"))) + calcolo.getDoubleValue("AnnoInter"));

		// A negative age, such as a start year after 2016, is clamped to 0 and selects 100.
		if (tmp < 0) {
			ETA_P = 0;
		} else
			ETA_P = tmp;

		// Ages up to 3 select 100, ages above 3 up to 8 select 101, and ages above 8 select 102;
		// only a NaN age fails every test and returns null.
		if (ETA_P <= 3)
			return impostaRange(nomeIndicatore, "100");
		else if (ETA_P > 3 && ETA_P <= 8)
			return impostaRange(nomeIndicatore, "101");
		else if (ETA_P > 8)
			return impostaRange(nomeIndicatore, "102");
		else
			return null;

	}

	private SogliaMinimaMassima impostaRange44(String nomeIndicatore) throws Exception {

		double G00501 = CalcoliUtili.getDoubleValue("G_SPESE_PREST_LAV_DIP_COCOCO", calcolo.getPosizione());
		double G00601 = CalcoliUtili.getDoubleValue("G_SPESE_PREST_COCOCO", calcolo.getPosizione());
		double G00701 = CalcoliUtili.getDoubleValue("G_COMPENSI_TERZI", calcolo.getPosizione());

		// Workforce counts as present when the three spending fields sum to more than zero.
		boolean presenzaForzaLavoro = (G00501 + G00601 + G00701) > 0;

		// Territorial clusters 2 and 5 form one group, and every other value forms the other.
		boolean cluster2o5 = calcolo.getTerrCoerenza() == 2 || calcolo.getTerrCoerenza() == 5;

		// Without workforce, clusters 2 and 5 select 44; with workforce they select 45. The other
		// clusters select 46 without workforce and 47 with it.
		if (!presenzaForzaLavoro && cluster2o5)
			return impostaRange(nomeIndicatore, "44");
		else if (presenzaForzaLavoro && cluster2o5)
			return impostaRange(nomeIndicatore, "45");
		else if (!presenzaForzaLavoro && !cluster2o5)
			return impostaRange(nomeIndicatore, "46");
		else if (presenzaForzaLavoro && !cluster2o5)
			return impostaRange(nomeIndicatore, "47");
		else
			return null;

	}

	/**
	 * Interpreta il nome dell'indice in base alla cablatura per la
	 * determinazione delle soglie.
	 * 
	 * @param nomeIndice
	 *            nome dell'indice da interpretare.
	 * @return nome dell'indice tradotto.
	 */
	@Deprecated
	private String trasformaNomeIndiceDaCablatura(String nomeIndice) {
		// The match ignores case, and any other name is returned unchanged.
		if (nomeIndice.equalsIgnoreCase("DuScorteNE"))
			return "DuScorte";
		else if (nomeIndice.equalsIgnoreCase("ResaConsumiNE"))
			return "ResaConsumi";
		else
			return nomeIndice;
	}

	/**
	 * Utility che calcola la somma di tutte le giornate retribuite.
	 * 
	 * @param calcolo
	 *            calcolo da cui leggere le giornate
	 * @return totale delle giornate retribuite
	 * @throws Exception
	 *             se la lettura dei valori fallisce
	 */
	private double getTotaleGiornateRetribuite(Calcolo calcolo) throws Exception {
		double giorRetr = 0;

		// Sums the four paid-day fields A00101 to A00401; impostaRange7 checks this total against
		// zero.
		giorRetr = calcolo.getDoubleValue("A00101") + calcolo.getDoubleValue("A00201") + calcolo.getDoubleValue("A00301")
				+ calcolo.getDoubleValue("A00401");

		return giorRetr;
	}

	@Override
	public int getPrecisione(String codiceStudioSettore, String codiceIndicatore) {
		// Returns 2 whatever the studio and indicator codes are.
		return 2;
	}

}
