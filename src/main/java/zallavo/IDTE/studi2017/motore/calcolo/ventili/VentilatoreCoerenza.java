/*
 * Chooses, for one coherence indicator of a study, either a single threshold range or a weighted
 * mix of ranges. individuaSoglie gets a distribution code from the inherited
 * trovaIndiceDiDistribuzioneMinimo and sends it to the private impostaRange method with the same
 * number. A weighted method fills a Hashtable that maps a range code to coefficient text and
 * passes it to the inherited impostaRangeConPonderazioneTerritoriale; a single-range method calls
 * the inherited impostaRange with one code. Most coefficients are the share of local units, or of
 * a declared amount, that lies in a group of territorial clusters, all read through the inherited
 * calcolo object and branched on the inherited codiceStudio. Single ranges are picked by turnover
 * bands, workforce costs, paid days, the declaration model or one commune's cluster.
 */
package zallavo.IDTE.studi2017.motore.calcolo.ventili;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.resources.caricamento.CaricatoreRisorsaException;

import java.util.Hashtable;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.motore.common.NumeroAddetti;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiA10;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiA11;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiA12;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiA15;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiA16;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiA17;
import zallavo.IDTE.studi2017.motore.calcolo.precisione.PrecisioneCoerenza;

/**
 * Throughout the class, the array returned by getClustersTerritoriali is read with index equal to
 * cluster number minus one, as the one-hot array built for UG72A shows, and its entries are added
 * up as unit counts. A coefficient is then either a group's count over a unit count or a group's
 * amount over a total amount. Inside each method the study-code chains stop at the first matching
 * branch, so where a code appears in more than one list only the earlier list applies.
 */
@Deprecated
public class VentilatoreCoerenza extends Ventilatore {

  /**
   * Each constant equals one distribution code handled by individuaSoglie; that switch matches
   * literal numbers, not these names.
   */
  private static final int SOGLIA_7 = 7;
  private static final int SOGLIA_9 = 9;
  private static final int SOGLIA_15 = 15;
  private static final int SOGLIA_35 = 35;
  private static final int SOGLIA_25 = 25;
  private static final int SOGLIA_44 = 44;
  private static final int SOGLIA_48 = 48;
  private static final int SOGLIA_55 = 55;
  private static final int SOGLIA_58 = 58;
  private static final int SOGLIA_61 = 61;
  private static final int SOGLIA_63 = 63;
  private static final int SOGLIA_66 = 66;
  private static final int SOGLIA_70 = 70;
  private static final int SOGLIA_73 = 73;
  private static final int SOGLIA_80 = 80;
  private static final int SOGLIA_82 = 82;
  private static final int SOGLIA_84 = 84;
  private static final int SOGLIA_86 = 86;
  private static final int SOGLIA_90 = 90;
  private static final int SOGLIA_93 = 93;
  private static final int SOGLIA_99 = 99;
  private static final int SOGLIA_103 = 103;
  private static final int SOGLIA_107 = 107;
  private static final int SOGLIA_109 = 109;
  private static final int SOGLIA_112 = 112;
  private static final int SOGLIA_115 = 115;
  private static final int SOGLIA_117 = 117;
  private static final int SOGLIA_123 = 123;
  private static final int SOGLIA_125 = 125;
  private static final int SOGLIA_134 = 134;
  private static final int SOGLIA_154 = 154;
  private static final int SOGLIA_999 = 999;

  /**
   * Passes the calculation context, the study code and the isImpresa flag to the parent
   * constructor; the methods below read calcolo and codiceStudio from the parent, and any
   * exception the parent throws propagates unchanged.
   */
  public VentilatoreCoerenza(Calcolo calcolo, String codiceStudio, boolean isImpresa)
    throws CaricatoreRisorsaException, Exception {
    super(calcolo, codiceStudio, isImpresa);
  }

  /**
   * <p>
   * <br/>
   * Ventili 25
   * <br/>
   * </p>
   */
  private SogliaMinimaMassima impostaRange25(final String nomeIndicatore)
    throws Exception {
    double ctno1no4;
    double[] territoriale;

    // Maps a range code to coefficient text: key 25 receives the share of clusters 1 or 4, and key
    // 26 the share of every other cluster.
    Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();

    double sommaB31_1o4 = 0.0;
    double sommaB31_no1no4 = 0.0;
    double ct1o4 = 0.0;
    ctno1no4 = 0.0;
    int territorialita = 0;

    // The default unit count is QuadriMultipli from the position map, cast to String and parsed
    // with Integer.parseInt, so a missing or non-numeric entry throws; WM27A, WM27B and WM01U
    // replace it with a count of filled fields.
    double nUnitaCompilate = Integer.parseInt((String) this.calcolo
      .getPosizione().get("QuadriMultipli"));
    double sommaB31 = 0.0;
    double valoreB03101xx = 0.0d;

    String fileTerr = "";
    String campoComune = "";
    String[] campiRichiesti = {"B00101"};
    String campoSommaB31 = "";

    // WM09A and WM09B skip the per-unit weighting entirely and go to the plain cluster-count
    // computation in the else branch.
    if (!this.codiceStudio.equalsIgnoreCase("WM09A")
      && !this.codiceStudio.equalsIgnoreCase("WM09B")) {

      // For WM27B, and for WM27A below, each unit's cluster is looked up with commune field B00101
      // and field list B00301, and the weight added up for each unit is its own B00301 value.
      if (this.codiceStudio.equalsIgnoreCase("WM27B")) {
        campoComune = "B00101";
        campiRichiesti = new String[] {"B00301"};

        fileTerr = "comtr.txt";

        campoSommaB31 = "B00301";

        // La nUnitaCompilate sara' il numero di B03 valorizzati
        nUnitaCompilate = this.calcolo
          .getUnitaLocaliCompilate(new String[] {"B00301"});
      }

      // WM01U looks units up and counts them by B00401, but weights each unit by its B01301 value.
      if (this.codiceStudio.equalsIgnoreCase("WM01U")) {
        campoComune = "B00101";
        campiRichiesti = new String[] {"B00401"};

        fileTerr = "comtr.txt";

        campoSommaB31 = "B01301";

        // La nUnitaCompilate sara' il numero di B04 valorizzati
        nUnitaCompilate = this.calcolo
          .getUnitaLocaliCompilate(new String[] {"B00401"});
      }

      // Same setup as WM27B: look up, count and weight by B00301.
      if (this.codiceStudio.equalsIgnoreCase("WM27A")) {
        campoComune = "B00101";
        campiRichiesti = new String[] {"B00301"};

        fileTerr = "comtr.txt";

        campoSommaB31 = "B00301";

        // La nUnitaCompilate sara' il numero di B03 valorizzati
        nUnitaCompilate = this.calcolo
          .getUnitaLocaliCompilate(new String[] {"B00301"});
      }

      // Il denominatore sara' la sommatoria dei B31
      // calcola la sommatoria dei B31 e le sommatorie per tipo di territorialita'
      for (int i = 0; i < nUnitaCompilate; i++) {
        // ottiene i territoriali per ogni singola unita' locale
        territorialita = calcolo.getClusterSingolaUnitaLocalePerVentili(
          fileTerr, campoComune, campiRichiesti, i, false, false);

        // For unit i the cluster comes from the per-unit lookup and the weight from
        // getDoubleValueQM_ventili; the loop bound is a double, so a count of 3.0 visits units 0,
        // 1 and 2.
        valoreB03101xx = this.calcolo.getDoubleValueQM_ventili(campoSommaB31, i);

        // incremento la sommatoria dei B31
        sommaB31 += valoreB03101xx;

        // Every cluster value other than 1 or 4 goes to the second sum, so sommaB31_1o4 plus
        // sommaB31_no1no4 always equals sommaB31.
        if ((territorialita != 1) && (territorialita != 4)) {
          sommaB31_no1no4 += valoreB03101xx;
        } else {
          sommaB31_1o4 += valoreB03101xx;
        }

      }

      // se uso le QM, calcolo la sommatoria ponderata per il numero di unita'
      // locali
      if ((nUnitaCompilate != 1) && (sommaB31 != 0)) {
        // Weighted shares: units with B31 values 100, 50 and 50 in clusters 1, 2 and 4 give
        // sommaB31 = 200 and sommaB31_1o4 = 150, so ct1o4 = 0.75 and ctno1no4 = 0.25.
        ct1o4 = sommaB31_1o4 / sommaB31;
        ctno1no4 = sommaB31_no1no4 / sommaB31;

      } else {
        // soggetti non multipli
        territoriale = this.calcolo.getClustersTerritoriali(fileTerr,
          campoComune, campiRichiesti, false, false);

        // With exactly one unit, or a weighted total of zero, the shares are cluster counts over
        // the unit count: indices 0 and 3 hold clusters 1 and 4, and indices 1, 2, 4, 5 and 6 hold
        // clusters 2, 3, 5, 6 and 7. Two units in clusters 4 and 6 give 0.5 each.
        ct1o4 = (territoriale[0] + territoriale[3]) / nUnitaCompilate;
        ctno1no4 = (territoriale[1] + territoriale[2]
          + territoriale[4] + territoriale[5] + territoriale[6])
          / nUnitaCompilate;

      }

    } else {
      // The WM09 codes read their counts from comtr.txt keyed by B00101 only, with no per-unit
      // weighting.
      campiRichiesti = new String[] {"B00101"};

      territoriale = this.calcolo.getClustersTerritoriali("comtr.txt",
        "B00101", campiRichiesti, false, false);

      // A zero unit count becomes one, so the coefficients below equal the raw group counts and no
      // division by zero happens.
      if (nUnitaCompilate == 0.0d) {
        nUnitaCompilate = 1.0d;
      }

      ct1o4 = (territoriale[0] + territoriale[3]) / nUnitaCompilate;
      ctno1no4 = (territoriale[1] + territoriale[2]
        + territoriale[4] + territoriale[5] + territoriale[6])
        / nUnitaCompilate;

    }

    // Parte comune a tutti i casi per il calcolo del coeff dei territoriali

    htSoglieCoeff.put("25", Double.toString(ct1o4));
    // Both coefficients are passed as Double.toString text, so 0.75 travels as "0.75" and is read
    // back by the weighting method.
    htSoglieCoeff.put("26", Double.toString(ctno1no4));

    // The inherited weighting method builds the final range from the two coefficient entries.
    return impostaRangeConPonderazioneTerritoriale(nomeIndicatore,
      htSoglieCoeff);

  }

  /**
   * <p>
   * <br/>
   * Ventili 55
   * <br/>
   * </p>
   */
  private SogliaMinimaMassima impostaRange55(final String nomeIndicatore)
    throws Exception {
    // Three coefficients: ct1o4 feeds key 55, ct3 feeds key 56 and ct2o5 feeds key 57.
    double ct1o4; // comuni {1,4}
    double ct3; // comuni {3}
    double ct2o5; // comuni {2,5}
    double nUnitaCompilate;
    double[] territoriale;

    // Counts come from gentr.txt keyed by B00101, with the fourth argument true; their sum, not
    // QuadriMultipli, is the unit count.
    territoriale = this.calcolo.getClustersTerritoriali("gentr.txt",
      "B00101", new String[] {"B00101"}, true, false);

    nUnitaCompilate = 0.0;
    // Adds every array entry to get the number of units the counts cover.
    for (int i = 0; i < territoriale.length; i++) {
      nUnitaCompilate += territoriale[i];
    }

    ct1o4 = 0.0;
    ct3 = 0.0;
    ct2o5 = 0.0;
    // With no units the range is chosen from the single registry cluster instead of being
    // weighted: 1 or 4 gives range 55, 3 gives 56, any other value gives 57.
    if (nUnitaCompilate == 0.0) {
      // zero unita' locali

      double probabilita = this.calcolo.getClusterAnagrafico("gentr.txt",
        "comunale");

      if ((probabilita == 1) || (probabilita == 4)) {
        return impostaRange(nomeIndicatore, "55");

      } else if (probabilita == 3) {
        return impostaRange(nomeIndicatore, "56");
      }
      return impostaRange(nomeIndicatore, "57");

    }
    // Shares by count: counts {1,0,2,1,0} give a total of 4, so ct1o4 = (1+1)/4 = 0.5, ct3 = 2/4 =
    // 0.5 and ct2o5 = 0.
    ct1o4 = (territoriale[0] + territoriale[3]) / nUnitaCompilate;
    ct3 = (territoriale[2]) / nUnitaCompilate;
    ct2o5 = (territoriale[1] + territoriale[4]) / nUnitaCompilate;

    Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();

    htSoglieCoeff.put("55", Double.toString(ct1o4));
    htSoglieCoeff.put("56", Double.toString(ct3));
    htSoglieCoeff.put("57", Double.toString(ct2o5));

    return impostaRangeConPonderazioneTerritoriale(nomeIndicatore,
      htSoglieCoeff);

  }

  /**
   * <p>
   * <br/>
   * Ventili 58
   * <br/>
   * </p>
   */
  private SogliaMinimaMassima impostaRange58(final String nomeIndicatore)
    throws Exception {
    double[] territoriale;

    // Keys 58, 59 and 60 take the shares of cluster groups {1,4}, {2,7} and {3,5,6}; the sums
    // declared below hold per-group amounts for the branches that weight by amount.
    Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();

    double sommaB10_1o4 = 0.0;
    double sommaB10_2o7 = 0.0;
    double sommaB10_3o5o6 = 0.0;

    double sommaB15_1o4 = 0.0;
    double sommaB15_2o7 = 0.0;
    double sommaB15_3o5o6 = 0.0;

    double sommaB04_1o4 = 0.0;
    double sommaB04_2o7 = 0.0;
    double sommaB04_3o5o6 = 0.0;

    double ct1o4 = 0.0;
    double ct2o7 = 0.0;
    double ct3o5o6 = 0.0;

    int territorialita = 0;

    // The default unit count is QuadriMultipli; it is the loop bound for the per-unit branches and
    // the divisor for the count branches.
    double nUnitaCompilate = Integer.parseInt((String) this.calcolo
      .getPosizione().get("QuadriMultipli"));

    double sommaB10 = 0.0;
    double sommaB15 = 0.0;
    double sommaB04 = 0.0;

    double valoreB01001xx = 0.0d;
    double valoreB01501xx = 0.0d;
    double valoreB00401xx = 0.0d;

    // UM02U looks up each unit's cluster through its B00401 entry and weights it by B01001.
    if (codiceStudio.equalsIgnoreCase("UM02U")) {
      // Il denominatore sarà la sommatoria dei B10
      // calcola la sommatoria dei B10 e le sommatorie per tipo di
      // territorialita'
      for (int i = 0; i < nUnitaCompilate; i++) {
        // ottiene i territoriali per ogni singola unita' locale
        territorialita = calcolo.getClusterSingolaUnitaLocalePerVentili(
          "comtr.txt", "B00101",
          new String[] {"B00401"}, i, false, false);

        // Reads B01001 for unit i; the amount then joins the total and the group of that unit's
        // cluster.
        valoreB01001xx = this.calcolo.getDoubleValueQM_ventili(
          "B01001", i);

        // incremento la sommatoria dei B10
        sommaB10 += valoreB01001xx;

        // A cluster outside 1 to 7 is added to sommaB10 but to none of the three group sums.
        if ((territorialita == 1) || (territorialita == 4)) {
          sommaB10_1o4 += valoreB01001xx;

        } else if ((territorialita == 2) || (territorialita == 7)) {
          sommaB10_2o7 += valoreB01001xx;

        } else if ((territorialita == 3) || (territorialita == 5)
          || (territorialita == 6)) {
          sommaB10_3o5o6 += valoreB01001xx;
        }

      }

      // se uso le QM, calcolo la sommatoria ponderata per il numero di unita'
      // locali
      if ((nUnitaCompilate != 1) && (sommaB10 != 0)) {
        // Example: B10 values 200, 100 and 100 in clusters 4, 7 and 5 give 0.5, 0.25 and 0.25.
        ct1o4 = sommaB10_1o4 / sommaB10;
        ct2o7 = sommaB10_2o7 / sommaB10;
        ct3o5o6 = sommaB10_3o5o6 / sommaB10;

      } else {
        // One unit or a zero B10 total falls back to counts from B00101 over the unit count,
        // grouping indices 0 and 3, then 1 and 6, then 2, 4 and 5.
        territoriale = this.calcolo.getClustersTerritoriali(
          "comtr.txt", "B00101",
          new String[] {"B00101"}, false, false);

        ct1o4 = (territoriale[0] + territoriale[3]) / nUnitaCompilate;
        ct2o7 = (territoriale[1] + territoriale[6]) / nUnitaCompilate;
        ct3o5o6 = (territoriale[2] + territoriale[4] + territoriale[5])
          / nUnitaCompilate;

      }

    } else if ((codiceStudio.equalsIgnoreCase("VM27A"))
      || (codiceStudio.equalsIgnoreCase("UM27B"))
      || (codiceStudio.equalsIgnoreCase("UM28U"))) {
      // Calcola la sommatoria B04 e le sommatorie per tipo di territorialita'
      for (int i = 0; i < nUnitaCompilate; i++) {

        // ottiene i territoriali per ogni singola unita' locale
        territorialita = calcolo.getClusterSingolaUnitaLocalePerVentili(
          "comtr.txt", "B00101",
          new String[] {"B00401"}, i, false, false);

        // VM27A, UM27B and UM28U look up and weight each unit by B00401, so each unit adds its own
        // B00401 amount to its group.
        valoreB00401xx = this.calcolo.getDoubleValueQM_ventili(
          "B00401", i);

        // incremento la sommatoria dei B04
        sommaB04 += valoreB00401xx;

        if ((territorialita == 1) || (territorialita == 4)) {
          sommaB04_1o4 += valoreB00401xx;

        } else if ((territorialita == 2) || (territorialita == 7)) {
          sommaB04_2o7 += valoreB00401xx;

        } else if ((territorialita == 3) || (territorialita == 5)
          || (territorialita == 6)) {
          sommaB04_3o5o6 += valoreB00401xx;
        }

      }

      // Shares are group amounts over the B00401 total: 300 in group {1,4} out of 400 gives ct1o4
      // = 0.75. This branch has no count fallback.
      ct1o4 = sommaB04_1o4 / sommaB04;
      ct2o7 = sommaB04_2o7 / sommaB04;
      ct3o5o6 = sommaB04_3o5o6 / sommaB04;

    } else {
      // The remaining codes use counts; the field list for the units' communes is B00401 for UM07U
      // and UM06A, B00501 for UM20U, and B00101 for VM09A and every other code.
      String[] campiRichiesti = {"B00101"};

      if ((codiceStudio.equalsIgnoreCase("UM07U"))
        || (codiceStudio.equalsIgnoreCase("UM06A"))) {
        campiRichiesti = new String[] {"B00401"};

      } else if (codiceStudio.equalsIgnoreCase("UM20U")) {
        campiRichiesti = new String[] {"B00501"};

      } else if (codiceStudio.equalsIgnoreCase("VM09A")) {
        campiRichiesti = new String[] {"B00101"};

      }

      territoriale = this.calcolo.getClustersTerritoriali("comtr.txt",
        "B00101", campiRichiesti, false, false);

      // A zero count becomes one, so the shares equal the raw group counts.
      if (nUnitaCompilate == 0.0) {
        nUnitaCompilate = 1.0;
      }

      // Same index groups as the UM02U fallback: 0 and 3, then 1 and 6, then 2, 4 and 5.
      ct1o4 = (territoriale[0] + territoriale[3]) / nUnitaCompilate;
      ct2o7 = (territoriale[1] + territoriale[6]) / nUnitaCompilate;
      ct3o5o6 = (territoriale[2] + territoriale[4] + territoriale[5])
        / nUnitaCompilate;

    }

    htSoglieCoeff.put("58", Double.toString(ct1o4));
    htSoglieCoeff.put("59", Double.toString(ct2o7));
    htSoglieCoeff.put("60", Double.toString(ct3o5o6));

    return impostaRangeConPonderazioneTerritoriale(nomeIndicatore,
      htSoglieCoeff);

  }

	/**
	 * A ventilator that sets the territorial weights for coherence indicators from the municipality
	 * clusters of the local units. The class is marked deprecated.
	 */
	// Works out the territorial coefficients 61 and 62 for the current study code
	// and returns the range weighted with them.
	private SogliaMinimaMassima impostaRange61(String nomeIndicatore) throws Exception{
		
		Hashtable<String,String> htSoglieCoeff = new Hashtable<String,String>();
			
		// The default unit count is QuadriMultipli; many branches replace it with
		// getUnitaLocaliCompilate over their own field list.
		double nUnitaCompilate = (double)Integer.parseInt((String) calcolo.getPosizione().get("QuadriMultipli"));	
		// Default counts from gentr.txt keyed by B00101; branches that do not reload TERPOND use
		// these, the others overwrite them.
		double[] TERPOND = calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00101"} , false, false);		
			
		// ct2o5 becomes key 61 and ct1o3o4 key 62, while ctno2no5 is only an intermediate. A study
		// code that matches none of the branches leaves both at 0.
		double ct2o5=0 , ct1o3o4=0 , ctno2no5=0;		
		
		// This guard covers only the QuadriMultipli count; a count set later by
		// getUnitaLocaliCompilate is guarded only in the branches that repeat the check.
		if(nUnitaCompilate == 0) nUnitaCompilate = 1;	
			
		// WG72A has two modes, chosen by whether D00101 equals 1.
		if (this.codiceStudio.equalsIgnoreCase("WG72A")){			
			String codCatastale="" ;
			
			if (calcolo.getDoubleValue("D00101") == 1)
			{
				// The commune code is D01801 when it is not blank after trimming, otherwise the
				// declarant's CodiceCatastale.
				codCatastale = !calcolo.getStringValue("D01801").trim().equals("") ? calcolo.getStringValue("D01801") : calcolo.getStringValue("CodiceCatastale");

				
				// Cluster 2 or 5 sets ct2o5 to 1; any other value leaves it at 0, and the
				// complement then gives a 1/0 split between keys 61 and 62.
				if (calcolo.getClusterTerritoriale("gentr.txt", codCatastale, 0 ) == 2 || calcolo.getClusterTerritoriale("gentr.txt", codCatastale, 0)  ==  5)
					ct2o5 = 1;
				
				ct1o3o4 = 1-ct2o5;
			}
			else{


				// In the other mode, units are counted by filled B00101 entries, zero becomes one,
				// and the counts are reloaded with the fourth argument true.
				nUnitaCompilate = calcolo.getUnitaLocaliCompilate( new String[] {"B00101"} ) ;

				
				if(nUnitaCompilate == 0) nUnitaCompilate = 1;
			
				TERPOND= calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00101"} , true, false);
				
				// Three units with one in cluster 5 give ct2o5 = 1/3 and ct1o3o4 = 2/3.
				ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
				ct1o3o4	= 1 - ct2o5;
			}			
		}
		else if (this.codiceStudio.equalsIgnoreCase("UD24U") || this.codiceStudio.equalsIgnoreCase("UD26U") || this.codiceStudio.equalsIgnoreCase("UD27U") || this.codiceStudio.equalsIgnoreCase("UD28U")
				|| this.codiceStudio.equalsIgnoreCase("UD33U") || this.codiceStudio.equalsIgnoreCase("UD47U") || this.codiceStudio.equalsIgnoreCase("VD05U") || this.codiceStudio.equalsIgnoreCase("VD15U")
				|| this.codiceStudio.equalsIgnoreCase("VG77U") || this.codiceStudio.equalsIgnoreCase("VG81U")
				|| this.codiceStudio.equalsIgnoreCase("UD15U") || this.codiceStudio.equalsIgnoreCase("UD17U") || this.codiceStudio.equalsIgnoreCase("UD22U") || this.codiceStudio.equalsIgnoreCase("UD23U") || this.codiceStudio.equalsIgnoreCase("UD25U") || this.codiceStudio.equalsIgnoreCase("UD29U") || this.codiceStudio.equalsIgnoreCase("UD30U") || this.codiceStudio.equalsIgnoreCase("UD31U")
				|| this.codiceStudio.equalsIgnoreCase("UG52U") || this.codiceStudio.equalsIgnoreCase("UG81U")|| this.codiceStudio.equalsIgnoreCase("VG44U") || this.codiceStudio.equalsIgnoreCase("VD33U")|| this.codiceStudio.equalsIgnoreCase("VD35U")|| this.codiceStudio.equalsIgnoreCase("VD38U") || this.codiceStudio.equalsIgnoreCase("VD47U") 
				 || this.codiceStudio.equalsIgnoreCase("VD04A") || this.codiceStudio.equalsIgnoreCase("VD04B") || this.codiceStudio.equalsIgnoreCase("VD03U")|| this.codiceStudio.equalsIgnoreCase("WD04A")|| this.codiceStudio.equalsIgnoreCase("WD16U") 
				)
		{
			// Both shares come straight from the default counts: indices 1 and 4 for clusters 2
			// and 5, and indices 0, 2 and 3 for clusters 1, 3 and 4. A unit in any other cluster
			// counts toward neither key.
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;
		}
		else if (this.codiceStudio.equalsIgnoreCase("UG44U") || this.codiceStudio.equalsIgnoreCase("UG67U")||this.codiceStudio.equalsIgnoreCase("UG74U")
				|| this.codiceStudio.equalsIgnoreCase("VD09B") || this.codiceStudio.equalsIgnoreCase("VD19U") || this.codiceStudio.equalsIgnoreCase("VD21U")
				|| this.codiceStudio.equalsIgnoreCase("VD24U") || this.codiceStudio.equalsIgnoreCase("WD26U") || this.codiceStudio.equalsIgnoreCase("VD27U") 
				|| this.codiceStudio.equalsIgnoreCase("UG83U") || this.codiceStudio.equalsIgnoreCase("UD37U") || this.codiceStudio.equalsIgnoreCase("VG83U") 
				|| this.codiceStudio.equalsIgnoreCase("WG31U") 
				|| this.codiceStudio.equalsIgnoreCase("WG33U") || this.codiceStudio.equalsIgnoreCase("WG34U"))				
		{
            // Here key 62 takes the complement, so every unit outside clusters 2 and 5 counts
            // toward it.
            ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;
			ctno2no5 = 1 - ct2o5;
			ct1o3o4=ctno2no5;
		}
		else if (this.codiceStudio.equalsIgnoreCase("VG31U") )
		{
			// VG31U writes the complement as units minus the 2-or-5 count, over units: 4 units
			// with 1 in cluster 2 or 5 give 0.25 and 0.75.
			ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;
			ct1o3o4 = (nUnitaCompilate-(TERPOND[1] + TERPOND[4]) ) / nUnitaCompilate ;
		}
		else if (this.codiceStudio.equalsIgnoreCase("UD41U") || this.codiceStudio.equalsIgnoreCase("VG70U")
				|| this.codiceStudio.equalsIgnoreCase("VG75U")|| this.codiceStudio.equalsIgnoreCase("WK16U")
				|| this.codiceStudio.equalsIgnoreCase("VG40U") || this.codiceStudio.equalsIgnoreCase("WG70U")

				|| this.codiceStudio.equalsIgnoreCase("WG75U") || this.codiceStudio.equalsIgnoreCase("WG72B") )
		{
			// These codes reload the counts with the fourth argument true and give key 62 the
			// complement.
			TERPOND= calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00101"} , true, false);
			ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;
			ct1o3o4 = 1 - ct2o5;
		}
		else if (this.codiceStudio.equalsIgnoreCase("VD16U"))
		{
			// VD16U takes counts over the B00301 to B00601 fields with the fourth argument false,
			// and keeps two separate sums instead of a complement.
			TERPOND= calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00301","B00401","B00501","B00601"} , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;
		}
		else if (this.codiceStudio.equalsIgnoreCase("VD20U"))
		{
			// VD20U reloads from B00401, B00501 and B00601 with the fourth argument true and keeps
			// two separate sums.
			TERPOND= calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00401","B00501","B00601"} , true, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;
		}
		else if (this.codiceStudio.equalsIgnoreCase("WD20U"))  {
			// Same fields and flag as VD20U, but key 62 takes the complement.
			TERPOND= calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00401","B00501","B00601"} , true, false);

			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;
			ct1o3o4 = 1 - ct2o5;
		}
		else if (this.codiceStudio.equalsIgnoreCase("VD09A") || this.codiceStudio.equalsIgnoreCase("WD09A")
				 || this.codiceStudio.equalsIgnoreCase("WD09B") || this.codiceStudio.equalsIgnoreCase("WD32U"))
		{
			// These codes read counts over B00401 to B00801 with the fourth argument true and use
			// the complement.
			TERPOND= calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00401","B00501","B00601","B00701","B00801"} , true, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;
			ct1o3o4 = 1 - ct2o5;
		}
		else if ( this.codiceStudio.equalsIgnoreCase("WD04B") 
				|| this.codiceStudio.equalsIgnoreCase("WD27U")
				|| this.codiceStudio.equalsIgnoreCase("WD21U")
				|| this.codiceStudio.equalsIgnoreCase("WD24U")
				|| this.codiceStudio.equalsIgnoreCase("WD19U")
				|| this.codiceStudio.equalsIgnoreCase("WD26U")
				|| this.codiceStudio.equalsIgnoreCase("WD28U"))
		{
			// Same fields as the previous branch, with the fourth argument false.
			TERPOND= calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00401","B00501","B00601","B00701","B00801"} , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;

			ct1o3o4 = 1 - ct2o5;
		}
		else if ( this.codiceStudio.equalsIgnoreCase("WD33U") 
				|| this.codiceStudio.equalsIgnoreCase("WD35U")	|| this.codiceStudio.equalsIgnoreCase("WD38U")
				)
		{
			TERPOND= calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00401","B00501","B00601","B00701","B00801"} , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;
			ct1o3o4 = 1 - ct2o5;
		}
		else if ( this.codiceStudio.equalsIgnoreCase("UD20U") )
		{
			// UD20U reads B00401, B00501 and B00801 only, with the fourth argument true.
			TERPOND= calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00401","B00501","B00801"} , true, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;
			ct1o3o4 = 1 - ct2o5;
		}
		else if (this.codiceStudio.equalsIgnoreCase("UG34U"))
		{
			// UG34U weights units by B00301 amounts instead of counting them: each unit's cluster
			// comes from gentr.txt with an empty field list, its amount joins the total, and it
			// also joins the 2-or-5 sum when the cluster is 2 or 5.
			double kWhdalla2alla5 = 0 ;
			double kWhTotali = 0 ;


			for (int i=0;i < nUnitaCompilate ;i++)
			{
				int territorialita = calcolo.getClusterSingolaUnitaLocalePerVentili("gentr.txt", "B00101",  new String[] {} , i, false, false);	
				
				double valoreB00301i = calcolo.getDoubleValueQM_ventili("B00301", i);				
				
				kWhTotali+=valoreB00301i;
				
				if (territorialita==2 || territorialita==5)
					kWhdalla2alla5 += valoreB00301i;
			}
			
			// Amounts of 1000 in cluster 5 and 3000 in cluster 1 give ct2o5 = 1000/4000 = 0.25 and
			// 0.75 for key 62.
			ct2o5 = kWhdalla2alla5 / kWhTotali ;

			ctno2no5 = 1 - ct2o5;

			ct1o3o4 = ctno2no5;

		}
		else if (this.codiceStudio.equalsIgnoreCase("UG36U"))
		{
			// UG36U uses the same weighting with B03701 amounts, looking each unit up through
			// B00101.
			double sommaB37 = 0 ;
			double sommaB37_2o5 = 0 ;
			for (int i=0;i < nUnitaCompilate ;i++)
			{
				int terr = calcolo.getClusterSingolaUnitaLocalePerVentili("gentr.txt", "B00101", new String[] {"B00101"} , i, false, false);	
				
				double B37i = calcolo.getDoubleValueQM_ventili("B03701", i);
				
				sommaB37 += B37i;
				
				if (terr == 2 || terr == 5)
					sommaB37_2o5 += B37i ;
			}
			
			ct2o5 = sommaB37_2o5 / sommaB37 ;
			ctno2no5 = 1 - ct2o5 ;
			ct1o3o4= ctno2no5 ;
		}
		else if (this.codiceStudio.equalsIgnoreCase("UG60U"))
		{
			TERPOND= calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B01801","B01901"} , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ctno2no5 = 1 - ct2o5 ;
			ct1o3o4= ctno2no5 ;
		}
		else if (this.codiceStudio.equalsIgnoreCase("UG98U")
				|| this.codiceStudio.equalsIgnoreCase("WG70U")
				)
		{
			TERPOND= calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00101"} , true, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ctno2no5 = 1 - ct2o5 ;
			ct1o3o4= ctno2no5 ;
		}
		else if (this.codiceStudio.equalsIgnoreCase("UG75U") 
				|| this.codiceStudio.equalsIgnoreCase("UG72B")
				|| this.codiceStudio.equalsIgnoreCase("TG98U")
				|| this.codiceStudio.equalsIgnoreCase("VG89U")				
				)	
		{
			TERPOND= calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00101"} , true, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = 1-ct2o5 ;
		}
		else if( this.codiceStudio.equalsIgnoreCase("UG37U"))
		{
			// UG37U weights by B03901 amounts in the same way.
			double sommaB39 			= 0 ;
			double sommaB39_2o5 	= 0 ;
			for (int i=0;i < nUnitaCompilate ;i++)
			{
				int terr = calcolo.getClusterSingolaUnitaLocalePerVentili("gentr.txt", "B00101", new String[] {"B00101"} , i, false, false);
				
				double B39i = calcolo.getDoubleValueQM_ventili("B03901", i);				
				
				sommaB39 += B39i;
				if (terr == 2 || terr == 5)
					sommaB39_2o5 += B39i ;
			}	
			// A zero B39 total yields ct2o5 = 0, so key 62 takes the whole weight of 1.
			ct2o5 = (sommaB39 == 0 ? 0 : sommaB39_2o5 / sommaB39) ;
			ctno2no5 = 1 - ct2o5 ;
			ct1o3o4= ctno2no5 ;
		}
		
		else if (this.codiceStudio.equalsIgnoreCase("UG72A") )
		{
			// A nonzero D02001 selects the licence mode.
			boolean licenza = calcolo.getDoubleValue("D02001") == 0 ? false : true;
			int TERGEN=-1;

			// The commune is D02201; a lookup result of -1 triggers a retry with the declarant's
			// CodiceCatastale.
			String CodCatastale = calcolo.getStringValue("D02201");
			TERGEN=calcolo.getClusterTerritoriale("gentr.txt", CodCatastale, 0);
			if (TERGEN == -1)
			{
				CodCatastale = calcolo.getStringValue("CodiceCatastale");
				TERGEN=calcolo.getClusterTerritoriale("gentr.txt", CodCatastale, 0);
			}
						 
			if (licenza)
			{
				// In licence mode the counts become a five-slot one-hot array: TERGEN 5 sets index
				// 4 to 1, so with 2 units ct2o5 = 1/2. A TERGEN of 0 or -1 leaves every slot at 0
				// and ct2o5 at 0.
				TERPOND = new double[5];
				if (TERGEN > 0) TERPOND[TERGEN-1] = 1;
			}	
			else TERPOND=calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00101"} , true, false);		

			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = 1-ct2o5 ;   	
		}
		else if  (this.codiceStudio.equalsIgnoreCase("UD03U"))
		{

			// UD03U reloads with the fourth argument true over B00401 to B00701 plus B00901.
			TERPOND= calcolo.getClustersTerritoriali("gentr.txt", "B00101",  new String[] {"B00401","B00501","B00601","B00701","B00901"} , true, false);		
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = 1-ct2o5 ;  			
		}
		else if  (this.codiceStudio.equalsIgnoreCase("WD19U"))
		{	
			// Same fields as UD03U, with the fourth argument false.
			TERPOND= calcolo.getClustersTerritoriali("gentr.txt", "B00101",  new String[] {"B00401","B00501","B00601","B00701","B00901"} , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = 1-ct2o5 ;  			
		}
		else if (this.codiceStudio.equalsIgnoreCase("UD36U"))
		{	
			TERPOND= calcolo.getClustersTerritoriali("gentr.txt", "B00101",  new String[] {"B00401","B00501","B00601","B00701"} , true, false);  
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = 1-ct2o5 ;
		}
		else if (this.codiceStudio.equalsIgnoreCase("UG42U") 
				|| this.codiceStudio.equalsIgnoreCase("UG48U")
				|| this.codiceStudio.equalsIgnoreCase("UG77U")
				)
		{
			// Counts here use both B00101 and B00201 as field names, with the fourth argument
			// true.
			TERPOND= calcolo.getClustersTerritoriali("gentr.txt", "B00101",  new String[] {"B00101","B00201"} , true, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = 1-ct2o5 ;  
		}		
		else if (this.codiceStudio.equalsIgnoreCase("VG33U")){

			// VG33U weights by B00501: getSommaUnitaLocaliTerritoriale with bounds 2,2 and then
			// 5,5 adds up the field for one cluster each, and getSommaUnitaLocali adds it up over
			// every unit.
			double tot2 = calcolo.getSommaUnitaLocaliTerritoriale("gentr.txt", "B00501", 2, 2);
		    double tot5 = calcolo.getSommaUnitaLocaliTerritoriale("gentr.txt", "B00501", 5, 5);
		    double cum_estetica_mq = calcolo.getSommaUnitaLocali("B00501");						
            
			ct2o5 = (tot2+tot5)/ cum_estetica_mq;				
			// 120 in cluster 2, 30 in cluster 5 and 600 overall give 150/600 = 0.25 and 450/600 =
			// 0.75.
			ct1o3o4 = (cum_estetica_mq - (tot2+tot5)) / cum_estetica_mq;								
		
		}
		else if (this.codiceStudio.equalsIgnoreCase("VG34U"))
		{
            // With exactly one unit, the cluster of its first B00101 entry decides: CLC2 and CLC5
            // are exact opposites, so one key gets 1 and the other 0.
            if (nUnitaCompilate == 1)
            {
            	boolean CLC2 = ((calcolo.getClusterTerritoriale("gentr.txt", CalcoliUtili.getStringValueQuadroMultiplo("B00101", 0, calcolo.getPosizione()), 0) == 2)
                	|| (calcolo.getClusterTerritoriale("gentr.txt", CalcoliUtili.getStringValueQuadroMultiplo("B00101", 0, calcolo.getPosizione()), 0) == 5)) ? true : false;
                
            	boolean CLC5 = ((calcolo.getClusterTerritoriale("gentr.txt", CalcoliUtili.getStringValueQuadroMultiplo("B00101", 0, calcolo.getPosizione()), 0) != 2)
                	&& (calcolo.getClusterTerritoriale("gentr.txt", CalcoliUtili.getStringValueQuadroMultiplo("B00101", 0, calcolo.getPosizione()), 0) != 5));
                                
                ct2o5	= CLC2 ? 1 : 0;
                ct1o3o4 = CLC5 ? 1 : 0;
            }
            else
            {
            	// With more than one unit the split weights units by B00301 amounts, setting the
            	// cluster-2 and cluster-5 sums against the overall sum.
            	double kwh2 = calcolo.getSommaUnitaLocaliTerritoriale("gentr.txt", "B00301", 2, 2);
                        double kwh5 = calcolo.getSommaUnitaLocaliTerritoriale("gentr.txt", "B00301", 5, 5);
                        double totKwh = calcolo.getSommaUnitaLocali("B00301");
                                        
                ct2o5 = (kwh2+kwh5)/ totKwh;
                                
                ct1o3o4 = (totKwh - (kwh2+kwh5)) / totKwh;
            }
		}
		else if (this.codiceStudio.equalsIgnoreCase("WG36U") || this.codiceStudio.equalsIgnoreCase("VG37U") )
		{
			// WG36U and VG37U add up B03701 for clusters 2 and 5; values 30 and 10 give 0.4 for
			// key 61 and 0.6 for key 62.
			double p_clc2 = calcolo.getSommaUnitaLocaliTerritoriale("gentr.txt", "B03701", 2, 2);
			double p_clc5 = calcolo.getSommaUnitaLocaliTerritoriale("gentr.txt", "B03701", 5, 5);
			
			// the sums are percentages, hence the division by 100
			ct2o5 = (p_clc2+p_clc5)/ 100;
			ct1o3o4 = (100 - (p_clc2+p_clc5)) / 100;
		}
		else if (this.codiceStudio.equalsIgnoreCase("WG58U"))
		{
			// WG58U weights by B00401 amounts, with the same formula as VG33U.
			double tot2     	= calcolo.getSommaUnitaLocaliTerritoriale("gentr.txt", "B00401", 2, 2);
		    double tot5     	= calcolo.getSommaUnitaLocaliTerritoriale("gentr.txt", "B00401", 5, 5);
		    double tot_pres 	= calcolo.getSommaUnitaLocali("B00401");			    	  
			
		    ct2o5 = (tot2+tot5)/tot_pres;				
		    ct1o3o4 = (tot_pres - (tot2+tot5)) / tot_pres;				
		}
		else if (this.codiceStudio.equalsIgnoreCase("WG60U"))
		{

			// WG60U adds B02101 and B02201 both per cluster and overall: 10+5 in cluster 2, 0+5 in
			// cluster 5 and 80 overall give 20/80 = 0.25 and 0.75.
			double tot2 = calcolo.getSommaUnitaLocaliTerritoriale("gentr.txt", "B02101", 2, 2) +    calcolo.getSommaUnitaLocaliTerritoriale("gentr.txt", "B02201", 2, 2);
			double tot5 = calcolo.getSommaUnitaLocaliTerritoriale("gentr.txt", "B02101", 5, 5) +    calcolo.getSommaUnitaLocaliTerritoriale("gentr.txt", "B02201", 5, 5);
			double TOT_LETT_SDR = calcolo.getSommaUnitaLocali("B02101")+calcolo.getSommaUnitaLocali("B02201");
			ct2o5 = (tot2+tot5)/ TOT_LETT_SDR ;
			ct1o3o4 = (TOT_LETT_SDR - (tot2+tot5)) / TOT_LETT_SDR;
		}
		else if (this.codiceStudio.equalsIgnoreCase("VG72A"))
		{
			// For VG72A a nonzero D00101 selects the licence mode.
			boolean licenza = calcolo.getDoubleValue("D00101") == 0 ? false : true;
			if (licenza){
                        String comune = calcolo.getStringValue("D01501");
                                
                        // A non-null, non-empty D01501 commune decides a 1/0 split; otherwise the
                        // anagraphic commune cluster decides the same kind of split.
                        if(comune != null && !comune.equals(""))
                        {
                        	ct2o5 = (calcolo.getClusterTerritoriale("gentr.txt", comune, 0) == 2 || calcolo.getClusterTerritoriale("gentr.txt", comune, 0) == 5) ? 1 : 0;
							ct1o3o4 = (calcolo.getClusterTerritoriale("gentr.txt", comune, 0) != 2 && calcolo.getClusterTerritoriale("gentr.txt", comune, 0) != 5) ? 1 : 0;
                        }
                    else
                    {
                    	ct2o5 = (calcolo.getClusterAnagrafico("gentr.txt","comunale") == 2 || calcolo.getClusterAnagrafico("gentr.txt","comunale") == 5) ? 1 : 0;
		                ct1o3o4 = (calcolo.getClusterAnagrafico("gentr.txt","comunale") != 2 && calcolo.getClusterAnagrafico("gentr.txt","comunale") != 5) ? 1 : 0;
                    }
			}
			else {
				// Without a licence, counts are reloaded with the fourth argument true and key 62
				// takes the complement.
				TERPOND= calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00101"} , true, false);		
				
				ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
				ct1o3o4 = 1-ct2o5 ;
			}
		}
		else if (this.codiceStudio.equalsIgnoreCase("VG38U"))
		{	 
            
				// VG38U keeps the default counts but divides by the number of filled B00101
				// entries.
				nUnitaCompilate = calcolo.getUnitaLocaliCompilate( new String[] {"B00101"} );
				ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			    ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate ;
		}
		else if (this.codiceStudio.equalsIgnoreCase("VG48U"))
		{	 
			// VG48U reloads the counts with the fourth argument true and guards its recount
			// against zero.
			TERPOND= calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00101" } , true, false);
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate( new String[] {"B00101"}  );
			
			if(nUnitaCompilate == 0) nUnitaCompilate=1;
			
			ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate ;			
		}
		else if (this.codiceStudio.equalsIgnoreCase("VD11U") || this.codiceStudio.equalsIgnoreCase("VD22U") 
				|| this.codiceStudio.equalsIgnoreCase("WD03U"))
		{		 
			TERPOND= calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00401","B00501","B00601","B00701","B00801"} , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;
		}
		else if (this.codiceStudio.equalsIgnoreCase("VD17U")
				|| this.codiceStudio.equalsIgnoreCase("VD23U")
				|| this.codiceStudio.equalsIgnoreCase("VD30U") || this.codiceStudio.equalsIgnoreCase("VD31U") )
		{		 
			// These codes read counts over B00401 to B00901 and keep two separate,
			// non-complemented shares.
			TERPOND= calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00401","B00501","B00601","B00701","B00801","B00901"} , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;
		}
		else if (this.codiceStudio.equalsIgnoreCase("VD29U"))
		{			
			TERPOND= calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00401","B00501","B00601","B00701","B00901"} , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;
		}
		else if (this.codiceStudio.equalsIgnoreCase("VD36U"))
		{			
			TERPOND= calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00401","B00501","B00601","B00701"} , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;
		}
		else if (this.codiceStudio.equalsIgnoreCase("VD25U"))
		{			
			TERPOND= calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00401","B00501","B00601","B00701"} , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;
		}
		else if (this.codiceStudio.equalsIgnoreCase("VD37U"))
		{			
			TERPOND= calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00401","B00501","B00601","B00701","B00801","B00901","B01001"} , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;
		}
		else if (this.codiceStudio.equalsIgnoreCase("VG52U"))
		{			
			TERPOND= calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00401","B00601","B00701","B00801"} , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = 1-ct2o5 ;
		}
		else if (this.codiceStudio.equalsIgnoreCase("VD39U"))
		{
			// The unit count and the counts share one field list, so each share is the group's
			// fraction of the units those fields describe.
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate( new String[] {"B00401","B00501","B00601","B00701","B00801","B00901" ,"B01001" } );
			
			TERPOND= calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00401","B00501","B00601","B00701","B00801","B00901", "B01001" } , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate ;
		}
		else if (this.codiceStudio.equalsIgnoreCase("VD40U"))
		{	 
			
			// VD40U, VD41U and VD43U guard their recount against zero and reload the counts with
			// the fourth argument true.
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate( new String[] {"B00401","B00501","B00601","B00701","B00801"} );
			
			if(nUnitaCompilate == 0) nUnitaCompilate = 1.0;
			
			TERPOND= calcolo.getClustersTerritoriali("gentr.txt", "B00101",  new String[] {"B00401","B00501","B00601","B00701","B00801"} , true, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate ;				
		}
		else if (this.codiceStudio.equalsIgnoreCase("VD41U"))
		{	 
			
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate( new String[] {"B00401","B00501","B00601","B00701","B00801","B00901"} );
			
			if(nUnitaCompilate == 0) nUnitaCompilate = 1.0;
			
			TERPOND= calcolo.getClustersTerritoriali("gentr.txt", "B00101",  new String[] {"B00401","B00501","B00601","B00701","B00801","B00901"} , true, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate ;				
		}
		else if (this.codiceStudio.equalsIgnoreCase("VD42U") || this.codiceStudio.equalsIgnoreCase("VD46U"))
		{
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate( new String[] {"B00401","B00501","B00601","B00701","B00801","B00901"} );
			
			TERPOND= calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00401","B00501","B00601","B00701","B00801","B00901"} , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;
		}
		else if (this.codiceStudio.equalsIgnoreCase("VD43U"))
		{
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate( new String[] {"B00401","B00501","B00601","B00701"} );
			
			if(nUnitaCompilate == 0) nUnitaCompilate = 1.0;
			
			TERPOND= calcolo.getClustersTerritoriali("gentr.txt", "B00101",  new String[] {"B00401","B00501","B00601","B00701"} , true, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate ;				
		}
		else if (this.codiceStudio.equalsIgnoreCase("VD44U") || this.codiceStudio.equalsIgnoreCase("VD49U"))
		{
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate( new String[] {"B00401","B00501","B00601","B00701","B00801"} );
			
			TERPOND= calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00401","B00501","B00601","B00701","B00801"} , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;
		}
		else if (this.codiceStudio.equalsIgnoreCase("VD45U"))
		{
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate( new String[] {"B00401","B00501","B00601","B00701","B00801","B00901","B01201","B01301","B01401","B01501" } );
			
			TERPOND= calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00401","B00501","B00601","B00701","B00801","B00901","B01201","B01301","B01401","B01501" } , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate ;
		}
		else if (this.codiceStudio.equalsIgnoreCase("WD04A"))
		{
			// WD04A counts across nine fields and gives key 62 the complement.
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate( new String[] {"B00401","B00501","B00601","B00801","B00901","B01001","B01101","B01201","B01301"} );
			
			TERPOND= calcolo.getClustersTerritoriali("gentr.txt", "B00101",  new String[] {"B00401","B00501","B00601","B00801","B00901","B01001","B01101","B01201","B01301"} , false, false);						
			
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = 1-ct2o5 ;
		}
		else if (this.codiceStudio.equalsIgnoreCase("WD01U") || this.codiceStudio.equalsIgnoreCase("WD02U")
				|| this.codiceStudio.equalsIgnoreCase("WD07A") || this.codiceStudio.equalsIgnoreCase("WD07B") 
				|| this.codiceStudio.equalsIgnoreCase("WD10U") || this.codiceStudio.equalsIgnoreCase("WD47U")
				)
		{
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate( new String[] {"B00401","B00501","B00601","B00701"} );
			
			TERPOND= calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00401","B00501","B00601","B00701"} , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;
		}
		else if (this.codiceStudio.equalsIgnoreCase("WD06U"))
		{
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate( new String[] {"B00401","B00501","B00601","B00701","B00801"} );
			
			TERPOND= calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00401","B00501","B00601","B00701","B00801"} , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;
		}
		else if (this.codiceStudio.equalsIgnoreCase("WD08U") || this.codiceStudio.equalsIgnoreCase("WD18U"))
		{
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate( new String[] {"B00401","B00501","B00601","B00701","B00801"} );
			
			TERPOND= calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00401","B00501","B00601","B00701","B00801"} , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;
		}
		else if (this.codiceStudio.equalsIgnoreCase("WD12U"))
		{
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate( new String[] {"B00301","B00401","B00501","B00601"} );
			
			TERPOND= calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00301","B00401","B00501","B00601"} , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;
		}
		else  if (this.codiceStudio.equalsIgnoreCase("WD16U"))
		{
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate( new String[] {"B00301","B00401","B00501","B00601"} );		
				
			TERPOND= calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00301","B00401","B00501","B00601"} , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = 1-ct2o5 ;			
		}
		else  if (this.codiceStudio.equalsIgnoreCase("WD34U"))
		{
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate( new String[] {"B00301","B00401"} );		
			
			TERPOND= calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00301","B00401"} , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;			
		}
		else  if (this.codiceStudio.equalsIgnoreCase("VM80U"))
		{
			// VM80U counts units and looks them up by B00301 alone.
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate( new String[] {"B00301"} );		
			
			TERPOND= calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00301"} , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;	
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;			
		}
		else if (this.codiceStudio.equalsIgnoreCase("WG74U") || this.codiceStudio.equalsIgnoreCase("WG39U"))
		{				 
			// WG74U and WG39U guard the recount, reload with the fourth argument true and write
			// the complement as units minus the 2-or-5 count, over units.
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate( new String[] {"B00101"} );
			
			if(nUnitaCompilate == 0) nUnitaCompilate=1;
			
			TERPOND= calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00101" } , true, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;
			ct1o3o4 = (nUnitaCompilate-(TERPOND[1] + TERPOND[4])) / nUnitaCompilate;			
		}
		else if (this.codiceStudio.equalsIgnoreCase("WG44U") )
		{	
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate( new String[] {"B00101"} );			
			

			TERPOND= calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00101" } , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate ;
			ct1o3o4 = (nUnitaCompilate-(TERPOND[1] + TERPOND[4])) / nUnitaCompilate;			
		}
		else if (this.codiceStudio.equalsIgnoreCase("VG96U")  )
		{	
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate( new String[] {"B00101"} );		
			
			TERPOND= calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[] {"B00101" } , false, false);
			ct2o5	= (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
			ct1o3o4 = 1 - ct2o5;			
		}
		else if (this.codiceStudio.equalsIgnoreCase("WG67U") || this.codiceStudio.equalsIgnoreCase("WG37U"))
		{
			// WG67U and WG37U use a per-unit weighting like the one used for key 25, with a count
			// fallback.
			String campoComune = "";
			String fileTerr = "";
			String campoSommaB = "";
			
			int territorialita = 0;
			double sommaB = 0 ;
			double sommaB_2o5 = 0 ;
			double sommaB_no2no5 = 0 ;
			String[] campiRichiesti = null;
			double valoreB = 0.0;
			
			// WG67U counts units and looks them up with the B00801 field list and weights by
			// B00801; WG37U uses B00101 for both and weights by B03101.
			if (this.codiceStudio.equalsIgnoreCase("WG67U"))
			{
				campoComune = "B00101";
				campiRichiesti = new String[] {"B00801"};
				fileTerr = "gentr.txt";
				campoSommaB="B00801";
				nUnitaCompilate = calcolo.getUnitaLocaliCompilate(campiRichiesti);
			}
			else if (this.codiceStudio.equalsIgnoreCase("WG37U"))
			{
				campoComune = "B00101";
				campiRichiesti = new String[] {"B00101"};
				fileTerr = "gentr.txt";
				campoSommaB="B03101";				
				nUnitaCompilate = calcolo.getUnitaLocaliCompilate(campiRichiesti);
			}
									
			
			for (int i=0; i < nUnitaCompilate; i++)
			{
				// Only WG37U passes true as the fifth argument of the per-unit lookup.
				if (this.codiceStudio.equalsIgnoreCase("WG37U"))
				{
					territorialita = calcolo.getClusterSingolaUnitaLocalePerVentili(fileTerr, campoComune, campiRichiesti, i, true, false);
				}
				else
				{
					territorialita = calcolo.getClusterSingolaUnitaLocalePerVentili(fileTerr, campoComune, campiRichiesti,  i, false, false);
				}
				
				valoreB = calcolo.getDoubleValueQM_ventili(campoSommaB, i);
				
				sommaB += valoreB;
				
				// Every cluster other than 2 and 5 feeds the second sum, so the two weighted
				// shares add up to one whenever sommaB is nonzero.
				if (territorialita != 2 && territorialita != 5)  
					sommaB_no2no5 += valoreB;
				else 
					sommaB_2o5 += valoreB;
			}
			
			// Weighted shares need more than one unit and a nonzero total; otherwise the shares
			// fall back to counts over the unit count.
			if (nUnitaCompilate!=1 && sommaB !=0)
			{
				ct2o5 = sommaB_2o5 / sommaB;	
				ct1o3o4 = sommaB_no2no5 / sommaB;
			}
			else 
			{
				TERPOND=calcolo.getClustersTerritoriali(fileTerr, campoComune, campiRichiesti , false, false );
				
				// The fallback counts use the same file, commune field and field list as the loop.
				ct2o5 = (TERPOND[1] + TERPOND[4])/ nUnitaCompilate;
				ct1o3o4 = (nUnitaCompilate - (TERPOND[1] + TERPOND[4])) / nUnitaCompilate;
			}
		}

		htSoglieCoeff.put("61", Double.toString(ct2o5));
		htSoglieCoeff.put("62", Double.toString(ct1o3o4));

		return impostaRangeConPonderazioneTerritoriale(nomeIndicatore, htSoglieCoeff);
	}
	
	
	/**
	 * Calcolo percentili e ponderazione contributi per Ventile 63
	 */
	private SogliaMinimaMassima impostaRange63(String nomeIndicatore) throws Exception 
	{
		// Counts come from sm21ter.txt with the fifth argument true; their sum, not
		// QuadriMultipli, is the unit count.
		double[] probTerritoriale = calcolo.getClustersTerritoriali("sm21ter.txt","B00101",new String[]{"B00101"},false,true);
		double nUnitaCompilate = 0;
	    Hashtable<String,String> htSoglieCoeff = new Hashtable<String,String>();
	    double ct1o2o4 = 0.0,ct3o6 = 0.0,ct5 = 0.0;
	    
	     for (int i = 0; i < probTerritoriale.length; i++) 
			nUnitaCompilate = nUnitaCompilate + probTerritoriale[i];

		if (nUnitaCompilate == 0)
		{
			//Siamo nell'impossibilità di calcolare il clusterTerritoriale, controlliamo se esiste il cluster anagrafico
			double territorialita = calcolo.getClusterAnagrafico("sm21ter.txt", "provinciale");
			//Se il clusterAnagrafico è 1,2 o 4
			if (territorialita == 1 || territorialita == 2 || territorialita == 4)
				return impostaRange(nomeIndicatore, "63");
			//Se il clusterAnagrafico è 3 o 6
			if (territorialita == 3 || territorialita == 6)
				return impostaRange(nomeIndicatore, "64");
			// Any provincial cluster outside 1, 2, 3, 4 and 6, including 5, selects range 65.
			return impostaRange(nomeIndicatore, "65");
		}  
		 // Groups {1,2,4}, {3,6} and {5} feed keys 63, 64 and 65: counts {1,1,0,0,2,0} give 0.5, 0
		 // and 0.5.
		 ct1o2o4 = ((probTerritoriale[0] + probTerritoriale[1] + probTerritoriale[3]) /nUnitaCompilate);
		 ct3o6 = ((probTerritoriale[2] + probTerritoriale[5]) / nUnitaCompilate);
		 ct5 = (probTerritoriale[4]/nUnitaCompilate);
		
	    htSoglieCoeff.put("63", Double.toString(ct1o2o4));
	    htSoglieCoeff.put("64", Double.toString(ct3o6));
	    htSoglieCoeff.put("65", Double.toString(ct5));

		
		return impostaRangeConPonderazioneTerritoriale(nomeIndicatore,htSoglieCoeff);
	}
	
	
	/**
	 * Calcolo percentili e ponderazione contributi per Ventile 66
	 */
	private SogliaMinimaMassima impostaRange66(String nomeIndicatore) throws Exception 
	{	
		// Counts from comtr.txt keyed by B00101; their sum is the unit count.
		double[] probTerritoriale = calcolo.getClustersTerritoriali("comtr.txt","B00101",new String[]{"B00101"},false,false);
		double nUnitaCompilate = 0;
	    Hashtable<String,String> htSoglieCoeff = new Hashtable<String,String>();
	    double ct1o4 = 0.0,ct2o7 = 0.0,ct3o6 = 0.0,ct5=0.0;

		
	     for (int i = 0; i < probTerritoriale.length; i++) 
			nUnitaCompilate = nUnitaCompilate + probTerritoriale[i];
	     // With no counted units the divisor becomes one and every share is 0, so all four keys
	     // carry zero.
	     if (nUnitaCompilate == 0.0)
	    	 nUnitaCompilate = 1.0;
		 // Groups {1,4}, {2,7}, {3,6} and {5} feed keys 66 to 69; index 6 holds cluster 7.
		 ct1o4 = ((probTerritoriale[0] + probTerritoriale[3])/nUnitaCompilate);
		 ct2o7 = ((probTerritoriale[1] + probTerritoriale[6])/nUnitaCompilate);
		 ct3o6 = ((probTerritoriale[2] + probTerritoriale[5])/ nUnitaCompilate);
		 ct5 = (probTerritoriale[4]/nUnitaCompilate);
		
	    htSoglieCoeff.put("66", Double.toString(ct1o4));
	    htSoglieCoeff.put("67", Double.toString(ct2o7));
	    htSoglieCoeff.put("68", Double.toString(ct3o6));
	    htSoglieCoeff.put("69", Double.toString(ct5));

		
		return impostaRangeConPonderazioneTerritoriale(nomeIndicatore,htSoglieCoeff);
	}
	
	
	/**
	 * Calcolo percentili e ponderazione contributi per Ventile 70
	 */
	private SogliaMinimaMassima impostaRange70(String nomeIndicatore) throws Exception 
	{	
		// Range 70 counts units by their B00201 commune field instead of B00101.
		double[] probTerritoriale = calcolo.getClustersTerritoriali("comtr.txt","B00201",new String[]{"B00201"},false,false);
		double nUnitaCompilate = 0;
	    Hashtable<String,String> htSoglieCoeff = new Hashtable<String,String>();
	    double ct1o7 = 0.0,ct4 = 0.0,ct2o3o5o6=0.0;

		
	     for (int i = 0; i < probTerritoriale.length; i++) 
			nUnitaCompilate = nUnitaCompilate + probTerritoriale[i];
	     if (nUnitaCompilate == 0.0)
	    	 nUnitaCompilate = 1.0;
		 // Groups {1,7}, {4} and {2,3,5,6} feed keys 70, 71 and 72; counts {1,0,0,2,0,0,1} give
		 // 0.5, 0.5 and 0.
		 ct1o7 = ((probTerritoriale[0] + probTerritoriale[6])/nUnitaCompilate);
		 ct4 = ((probTerritoriale[3]) / nUnitaCompilate);
		 ct2o3o5o6 = (probTerritoriale[1] + probTerritoriale[2] + probTerritoriale[4] + probTerritoriale[5])/nUnitaCompilate;
		
	    htSoglieCoeff.put("70", Double.toString(ct1o7));
	    htSoglieCoeff.put("71", Double.toString(ct4));
	    htSoglieCoeff.put("72", Double.toString(ct2o3o5o6));

		
		return impostaRangeConPonderazioneTerritoriale(nomeIndicatore,htSoglieCoeff);
	}
	
	
	/**
	 * Calcolo percentili e ponderazione contributi per Ventile 73
	 */
	private SogliaMinimaMassima impostaRange73(String nomeIndicatore) throws Exception 
	{	
		// Uses the same B00201 counts as range 70, but gives one coefficient per cluster.
		double[] probTerritoriale = calcolo.getClustersTerritoriali("comtr.txt","B00201",new String[]{"B00201"},false,false);
		double nUnitaCompilate = 0;
	    Hashtable<String,String> htSoglieCoeff = new Hashtable<String,String>();
	    double ct1 = 0.0,ct2 = 0.0,ct3 = 0.0,ct4 = 0.0,ct5 = 0.0,ct6=0.0,ct7=0.0;

		
	     for (int i = 0; i < probTerritoriale.length; i++) 
			nUnitaCompilate = nUnitaCompilate + probTerritoriale[i];
	     if (nUnitaCompilate == 0.0)
	    	 nUnitaCompilate = 1.0;
		 // Index k holds cluster k+1 and goes to key 73+k, so cluster 7 maps to key 79; with four
		 // units, two of them in cluster 3, key 75 gets 0.5.
		 ct1 = probTerritoriale[0] / nUnitaCompilate;
		 ct2 = probTerritoriale[1] / nUnitaCompilate;
		 ct3 = probTerritoriale[2] / nUnitaCompilate;
		 ct4 = probTerritoriale[3] / nUnitaCompilate;
		 ct5 = probTerritoriale[4] / nUnitaCompilate;
		 ct6 = probTerritoriale[5] / nUnitaCompilate;
		 ct7 = probTerritoriale[6] / nUnitaCompilate;

		
	    htSoglieCoeff.put("73", Double.toString(ct1));
	    htSoglieCoeff.put("74", Double.toString(ct2));
	    htSoglieCoeff.put("75", Double.toString(ct3));
	    htSoglieCoeff.put("76", Double.toString(ct4));
	    htSoglieCoeff.put("77", Double.toString(ct5));
	    htSoglieCoeff.put("78", Double.toString(ct6));
	    htSoglieCoeff.put("79", Double.toString(ct7));

		
		return impostaRangeConPonderazioneTerritoriale(nomeIndicatore,htSoglieCoeff);
	}
	
	
	/**
	 * Calcolo percentili e ponderazione contributi per Ventile 80
	 */
	private SogliaMinimaMassima impostaRange80(String nomeIndicatore) throws Exception 
	{	
		   // Keys 80 and 81 take the shares of cluster groups {1,2,4} and {3,5,6}.
		   Hashtable<String,String> htSoglieCoeff = new Hashtable<String,String>();
		   double ct1o2o4 = 0.0,ct3o5o6=0.0;
		   double[] TERPOND = null;
		   double nUnitaCompilate = 0;
		  

		
		   
		   // The unit count depends on the code: the listed codes count filled entries of their
		   // field lists, every other code uses QuadriMultipli, and some branches below recount.
		   if(codiceStudio.equalsIgnoreCase("VM19U"))
				   nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00301","B00401","B00501","B00601"});
		   else
			   if(codiceStudio.equalsIgnoreCase("UM88U"))
				   nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00401","B00501","B00601"});
				else
					if(codiceStudio.equalsIgnoreCase("VM34U") || codiceStudio.equalsIgnoreCase("WM25B") || codiceStudio.equalsIgnoreCase("WM25A"))
						nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00301","B00401","B00501"});
					else
					if(codiceStudio.equalsIgnoreCase("VM23U"))
						nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00301","B00401","B00501","B00601","B00701"});
					else
					if(codiceStudio.equalsIgnoreCase("VM37U"))
						nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00301","B00401","B00501","B00601","B01101"});
					else
					if(codiceStudio.equalsIgnoreCase("WM21A") || codiceStudio.equalsIgnoreCase("WM21B") || codiceStudio.equalsIgnoreCase("WM21C") || codiceStudio.equalsIgnoreCase("WM21E"))
						nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00301","B00401","B00601","B00701"});
					else
					if(codiceStudio.equalsIgnoreCase("WM21D"))
						nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00301","B00401","B00601","B00701","B00801","B00901"});
					else
						nUnitaCompilate = Integer.parseInt((String)calcolo.getPosizione().get("QuadriMultipli"));
											  
		   
		   // The counts are chosen by a long chain on the study code, all read from sm21ter.txt
		   // with the fifth argument true; these codes use B00101 alone.
		   if(codiceStudio.equalsIgnoreCase("VM21A") || codiceStudio.equalsIgnoreCase("VM21B") || codiceStudio.equalsIgnoreCase("VM21C")
				   || codiceStudio.equalsIgnoreCase("VM21E") || codiceStudio.equalsIgnoreCase("VM22A") || codiceStudio.equalsIgnoreCase("VM22B")
				   || codiceStudio.equalsIgnoreCase("WM18B") || codiceStudio.equalsIgnoreCase("WM10U") 
				   || codiceStudio.equalsIgnoreCase("UM36U") || codiceStudio.equalsIgnoreCase("UM37U")) {
			   
			   TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt","B00101",new String[]{"B00101"},false,true);
		   }
		   else
			   if(codiceStudio.equalsIgnoreCase("VM19U"))
				   TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt","B00101",new String[]{"B00301","B00401","B00501","B00601"},true,true);
			   else
				  
				if(codiceStudio.equalsIgnoreCase("UM81U"))
					TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt","B00201",new String[]{"B00401","B00601","B00701"},false,true);
				else
					if(codiceStudio.equalsIgnoreCase("VM25A") || codiceStudio.equalsIgnoreCase("VM25B") || codiceStudio.equalsIgnoreCase("UM46U") || codiceStudio.equalsIgnoreCase("VM24U") || 
					   codiceStudio.equalsIgnoreCase("VM34U") || codiceStudio.equalsIgnoreCase("VM46U") || codiceStudio.equalsIgnoreCase("WM25A"))
					    TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt","B00101",new String[]{"B00301","B00401","B00501"},false,true);
					else
						if(codiceStudio.equalsIgnoreCase("UM17U") || codiceStudio.equalsIgnoreCase("VM17U"))
							TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt","B00101",new String[]{"B00301","B00401","B00501","B00601","B00701","B00801"},false,true);
						else
						if(codiceStudio.equalsIgnoreCase("UM23U"))
							TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt","B00101",new String[]{"B00401","B00501","B00601","B00701","B00801"},false,true);
						else
							if(codiceStudio.equalsIgnoreCase("VM36U") || codiceStudio.equalsIgnoreCase("WM25B"))
							{
								// VM36U and WM25B compute both coefficients here; the shared
								// formula after the chain computes them again from the same
								// counts, using the guarded unit count.
								TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt","B00101",new String[]{"B00301","B00401","B00501"},false,true);
								nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00301","B00401","B00501"});
								ct1o2o4 = ((TERPOND[0] + TERPOND[1] + TERPOND[3])==0 ? 0 :  (TERPOND[0] + TERPOND[1] + TERPOND[3])/nUnitaCompilate);							
								ct3o5o6 = ((TERPOND[2] + TERPOND[4] + TERPOND[5])==0 ? 0 : (TERPOND[2] + TERPOND[4] + TERPOND[5]) / nUnitaCompilate);
				
							}
							else
								if(codiceStudio.equalsIgnoreCase("VM23U"))
									TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt","B00101",new String[]{"B00301","B00401","B00501","B00601","B00701"},false,true);
						
								else
									if(codiceStudio.equalsIgnoreCase("UM24U") || codiceStudio.equalsIgnoreCase("TM88U") || codiceStudio.equalsIgnoreCase("UM34U") || codiceStudio.equalsIgnoreCase("UM88U"))
										TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt","B00101",new String[]{"B00401","B00501","B00601"},false,true);
									else 
										if(codiceStudio.equalsIgnoreCase("UM33U"))
											TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt","B00101",new String[]{"B00401","B00501","B00601","B00701","B01101"},false,true);
										else 
											if(codiceStudio.equalsIgnoreCase("UM37U") || codiceStudio.equalsIgnoreCase("VM37U"))
												TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt","B00101",new String[]{"B00301","B00401","B00501","B00601","B01101"},false,true);				
											else
												if(codiceStudio.equalsIgnoreCase("VM33U"))
													TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt","B00101",new String[]{"B00301","B00401","B00501","B00601","B01001"},false,true);
												else 
													if(codiceStudio.equalsIgnoreCase("VM41U"))
													{
														nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00301","B00401","B00501","B00601","B00701","B00801","B01101","B01401"});
														TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt","B00101",new String[]{"B00301","B00401","B00501","B00601","B00701","B00801","B01101","B01401"},false,true);
													}
													else 
														if(codiceStudio.equalsIgnoreCase("VM82U"))
														{
															nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00401","B00501","B00601","B00701"});
															TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt","B00101",new String[]{"B00401","B00501","B00601","B00701"},false,true);
														}
														else
															if(codiceStudio.equalsIgnoreCase("VM83U"))
															{
																nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00401","B00501","B00601","B00801"});
																TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt","B00101",new String[]{"B00401","B00501","B00601","B00801"},false,true);
															}
													
														else
														if(codiceStudio.equalsIgnoreCase("VM84U"))
														{
															nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00401","B00501","B00601","B00701","B00801","B00901","B01001"});
															TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt","B00101",new String[]{"B00401","B00501","B00601","B00701","B00801","B00901","B01001"},false,true);
														}
														else
														if(codiceStudio.equalsIgnoreCase("VM86U"))
														{
															nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00101"});
															TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt","B00101",new String[]{"B00101"},false,true);
														}
														else
														if(codiceStudio.equalsIgnoreCase("WM18A"))
														{
															nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00401","B00501","B00601","B00701"});
															TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt","B00101",new String[]{"B00401","B00501","B00601","B00701"},false,true);
														}
														else
														if(!codiceStudio.equalsIgnoreCase("WM21A") && !codiceStudio.equalsIgnoreCase("WM21B") && !codiceStudio.equalsIgnoreCase("WM21C") &&
																   !codiceStudio.equalsIgnoreCase("WM21E")  )
														{
															// Inside this branch only VM81U, WM21D, WM19U, WM22A
															// and WM22B load counts, each with a matching
															// recount; VM81U passes true as the fourth argument.
															if(codiceStudio.equalsIgnoreCase("VM81U")) {														
																nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00401","B00601","B00701"});
																TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt","B00101",new String[]{"B00401","B00601","B00701"},true,true);
															}
															else
															if(codiceStudio.equalsIgnoreCase("WM21D")) {
																nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00301","B00401","B00601","B00701","B00801","B00901"});
																TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt","B00101",new String[]{"B00301","B00401","B00601","B00701","B00801","B00901"},false,true);
															}
															else if(codiceStudio.equalsIgnoreCase("WM19U")) {
																nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00301","B00401","B00601"});
																TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt","B00101",new String[]{"B00301","B00401","B00601"},false,true);
															}
															else if(codiceStudio.equalsIgnoreCase("WM22B") || codiceStudio.equalsIgnoreCase("WM22A") ) {
																nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00301","B00401","B00501"});
																TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt","B00101",new String[]{"B00301","B00401","B00501"},false,true);
															}
														
														}
														else
														{
															// WM21A, WM21B, WM21C and WM21E reach this branch
															// and use B00301, B00401, B00601 and B00701.
															nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00301","B00401","B00601","B00701"});
															TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt","B00101",new String[]{"B00301","B00401","B00601","B00701"},false,true);
														}
														
						
	    // A zero count becomes one, so the shares equal raw group counts.
	    if (nUnitaCompilate == 0.0)
	    	nUnitaCompilate = 1.0;
	    
		// A zero group sum short-circuits to 0; otherwise the group count is divided by units.
		// Three units with counts {1,0,0,1,1,0} give 2/3 and 1/3. Index 6, which is cluster 7,
		// feeds neither key.
		ct1o2o4 = ((TERPOND[0] + TERPOND[1] + TERPOND[3])==0 ? 0 : (TERPOND[0] + TERPOND[1] + TERPOND[3])/nUnitaCompilate);							
		ct3o5o6 = ((TERPOND[2] + TERPOND[4] + TERPOND[5])==0 ? 0 : (TERPOND[2] + TERPOND[4] + TERPOND[5]) / nUnitaCompilate);

		
		// se entrambi i coefficienti sono nulli, tutto il peso va al ventile 81
		if(ct1o2o4 + ct3o5o6 == 0 )
			ct3o5o6 = 1;
		
	    htSoglieCoeff.put("80", Double.toString(ct1o2o4));
	    htSoglieCoeff.put("81", Double.toString(ct3o5o6));

		
		return impostaRangeConPonderazioneTerritoriale(nomeIndicatore,htSoglieCoeff);
	}

  /**
   * Weights key 107 by clusters {1,2,4} and key 108 by {3,5,6,7}, using sales amounts for WM30U
   * and unit counts for other codes.
   */
  private SogliaMinimaMassima impostaRange107(String nomeIndicatore) throws Exception {
    Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();
    double ct1o2o4 = 0;
    double ct3o5o6o7 = 0;
    double TERPOND[];
    // VM11U looks units up through B00401 to B00801; every other code starts from B00101.
    if (this.codiceStudio.equalsIgnoreCase("VM11U")) {
      TERPOND = calcolo.getClustersTerritoriali("comtr.txt", "B00101",
          new String[] {"B00401", "B00501", "B00601",
          "B00701", "B00801"}, false, false);
    } else {
      TERPOND = calcolo.getClustersTerritoriali("comtr.txt", "B00101",
          new String[] {"B00101"}, false, false);
    }
    double nUnitaCompilate = Integer.parseInt( (String) calcolo.getPosizione().get(
        "QuadriMultipli"));
    // WM03A to WM03D recount and reload across B00101, B00301 and B00401 with the fourth argument
    // true.
    if (this.codiceStudio.equalsIgnoreCase("WM03A") ||
        this.codiceStudio.equalsIgnoreCase("WM03B") ||
        this.codiceStudio.equalsIgnoreCase("WM03C") ||
        this.codiceStudio.equalsIgnoreCase("WM03D")) {

      nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[] {"B00101",
          "B00301",
          "B00401"});
      TERPOND = calcolo.getClustersTerritoriali("comtr.txt", "B00101",
          new String[] {"B00101", "B00301", "B00401"}, true, false);
    }
    else if (this.codiceStudio.equalsIgnoreCase("WM04U")) {
      // WM04U counts units and looks them up by B00601.
      nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[] {
          "B00601"});
      TERPOND = calcolo.getClustersTerritoriali("comtr.txt", "B00101",
          new String[] {"B00601"}, false, false);
    }
    if (this.codiceStudio.equalsIgnoreCase("WM30U")) {
      //Modello WM30: l'indicatore 107 è rapportato all'ammontare delle vendite totali, non al numero di
      //unità compilate.
      double totven1 = calcolo.getSommaUnitaLocaliTerritoriale("comtr.txt",
          "B00301",
          1, 1);
      double totven2 = calcolo.getSommaUnitaLocaliTerritoriale("comtr.txt",
          "B00301",
          2, 2);
      double totven3 = calcolo.getSommaUnitaLocaliTerritoriale("comtr.txt",
          "B00301",
          3, 3);
      double totven4 = calcolo.getSommaUnitaLocaliTerritoriale("comtr.txt",
          "B00301",
          4, 4);

      double totven5 = calcolo.getSommaUnitaLocaliTerritoriale("comtr.txt",
          "B00301",
          5, 5);
      double totven6 = calcolo.getSommaUnitaLocaliTerritoriale("comtr.txt",
          "B00301",
          6, 6);
      double totven7 = calcolo.getSommaUnitaLocaliTerritoriale("comtr.txt",
          "B00301",
          7, 7);
      // cum_ven_mq adds up B00301 over all units; cluster sums of 200, 100 and 0 for clusters 1, 2
      // and 4, with 300 for cluster 3 out of 600, give 0.5 and 0.5.
      double cum_ven_mq = calcolo.getSommaUnitaLocali("B00301");

      ct1o2o4 = (totven1 + totven2 + totven4) / cum_ven_mq;
      ct3o5o6o7 = (totven3 + totven5 + totven6 + totven7) / cum_ven_mq;
    }
    else {

      if (nUnitaCompilate == 0) {
        nUnitaCompilate = 1;
      }
      // Counts {1,0,1,1,0,0,1} over 4 units give (1+0+1)/4 = 0.5 for key 107 and (1+0+0+1)/4 = 0.5
      // for key 108.
      ct1o2o4 = (TERPOND[0] + TERPOND[1] + TERPOND[3] == 0) ? 0 :
          (TERPOND[0] + TERPOND[1] + TERPOND[3]) / nUnitaCompilate;
      ct3o5o6o7 = (TERPOND[2] + TERPOND[4] + TERPOND[5] + TERPOND[6] == 0) ? 0 :
          (TERPOND[2] + TERPOND[4] + TERPOND[5] + TERPOND[6]) / nUnitaCompilate;
      // If both shares are zero, key 108 takes the full weight of 1.
      if ( (ct1o2o4 + ct3o5o6o7) == 0) {
        ct3o5o6o7 = 1;
      }
    }

    htSoglieCoeff.put("107", Double.toString(ct1o2o4));
    htSoglieCoeff.put("108", Double.toString(ct3o5o6o7));
    return impostaRangeConPonderazioneTerritoriale(nomeIndicatore, htSoglieCoeff);
  }

  /**
   * Three keys: 109 for clusters {1,2,4}, 110 for cluster 3 and 111 for {5,6}, from sm21ter.txt
   * counts with the fifth argument true.
   */
  private SogliaMinimaMassima impostaRange109(String nomeIndicatore) throws Exception {

    Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();
    double ct1o2o4 = 0;
    double ct3 = 0;
    double ct5o6 = 0;
    double TERPOND[] = calcolo.getClustersTerritoriali("sm21ter.txt", "B00101",
        new String[] {"B00101"}, false, true);
    //come unità compilate prendo il  QuadriMultipli
    double nUnitaCompilate = Integer.parseInt( (String) calcolo.getPosizione().get(
        "QuadriMultipli"));

    if (nUnitaCompilate == 0) {
      nUnitaCompilate = 1;
    }
    // Counts {2,0,1,0,1,0} over 4 units give 0.5, 0.25 and 0.25.
    ct1o2o4 = (TERPOND[0] + TERPOND[1] + TERPOND[3] == 0) ? 0 :
        (TERPOND[0] + TERPOND[1] + TERPOND[3]) / nUnitaCompilate;

    ct3 = TERPOND[2] / nUnitaCompilate;

    // The 5-or-6 share is a count over units, written in two steps with a short cut for a zero
    // count.
    double contr1 = (TERPOND[4] + TERPOND[5]);
    double contr2 = nUnitaCompilate;

    ct5o6 = (contr1 == 0) ? 0 : contr1 / contr2;

    htSoglieCoeff.put("109", Double.toString(ct1o2o4));
    htSoglieCoeff.put("110", Double.toString(ct3));
    htSoglieCoeff.put("111", Double.toString(ct5o6));

    return impostaRangeConPonderazioneTerritoriale(nomeIndicatore, htSoglieCoeff);

  }

    /**
     * Keys 82 and 83 split weight between cluster groups {1,2,4,7} and {3,5,6}, using counts for
     * most codes and declared amounts for VM15B, WM15B, WM05U and WM02U.
     */
    private SogliaMinimaMassima impostaRange82(String nomeIndicatore) throws Exception {
        Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();

        double sommaB04_1o2o4o7 = 0;
        double sommaB04_3o5o6 = 0;


        int territorialita = 0;
        double valoreTotalePosteggi = 0;
        double valoreB00401xx = 0;

        double ct1o2o4o7 = 0;
        double ct3o5o6 = 0;

        // The field list and the commune field start null; this chain sets them per code, and a
        // later branch may replace them.
        String campiRichiesti[] = null;
        String comune = null;
        // TM47U uses B00201 both as the commune field and as the field list.
        if (codiceStudio.equalsIgnoreCase("TM47U")) {
            campiRichiesti = new String[]{"B00201"};
            comune = "B00201";
        } else if (codiceStudio.equalsIgnoreCase("UM15A")) {
            campiRichiesti = new String[]{"B00301", "B00601"};
            comune = "B00101";
        } else if (codiceStudio.equalsIgnoreCase("VM12U") || codiceStudio.equalsIgnoreCase("WM29U")) {
            campiRichiesti = new String[]{"B00301"};
            comune = "B00101";
        } else if (codiceStudio.equalsIgnoreCase("UM40A") || codiceStudio.equalsIgnoreCase("UM15B") || codiceStudio.equalsIgnoreCase("VM06A") ||
                codiceStudio.equalsIgnoreCase("WM06B") || codiceStudio.equalsIgnoreCase("VM35U") || codiceStudio.equalsIgnoreCase("WM32U") ||
                codiceStudio.equalsIgnoreCase("VM16U") || codiceStudio.equalsIgnoreCase("UM39U") || codiceStudio.equalsIgnoreCase("UM12U") ||
                codiceStudio.equalsIgnoreCase("UM13U") || codiceStudio.equalsIgnoreCase("UM40B") || codiceStudio.equalsIgnoreCase("UM42U") ||
                codiceStudio.equalsIgnoreCase("UM43U") || codiceStudio.equalsIgnoreCase("UM44U") || codiceStudio.equalsIgnoreCase("UM48U") ||
                codiceStudio.equalsIgnoreCase("TM87U") || codiceStudio.equalsIgnoreCase("WM29U") || codiceStudio.equalsIgnoreCase("VM42U")) {
            campiRichiesti = new String[]{"B00101"};
            comune = "B00101";
        } else if (codiceStudio.equalsIgnoreCase("UM45U") || codiceStudio.equalsIgnoreCase("VM45U") || codiceStudio.equalsIgnoreCase("WM29U")) {
            comune = "B00101";
            campiRichiesti = new String[]{"B00301"};
        } else if (codiceStudio.equalsIgnoreCase("UM87U") || codiceStudio.equalsIgnoreCase("VM85U") || codiceStudio.equalsIgnoreCase("WM40A") ||
                codiceStudio.equalsIgnoreCase("WM28U") || codiceStudio.equalsIgnoreCase("WM15B") ||
                codiceStudio.equalsIgnoreCase("WM06A") || codiceStudio.equalsIgnoreCase("WM08U") ||
                codiceStudio.equalsIgnoreCase("WM32U") || codiceStudio.equalsIgnoreCase("WM35U") ||
                codiceStudio.equalsIgnoreCase("WM16U")) {
            comune = "B00101";
            campiRichiesti = new String[]{"B00301"};
        } else if (codiceStudio.equalsIgnoreCase("VM44U")) {
            campiRichiesti = new String[]{"B00401"};
            comune = "B00101";
        } else if (codiceStudio.equalsIgnoreCase("VM40B")) {
            campiRichiesti = new String[]{"B00101", "B00301", "B00401", "B00501"};
            comune = "B00101";
        } else if (codiceStudio.equalsIgnoreCase("WM15A")) {
            campiRichiesti = new String[]{"B00301", "B00601"};
            comune = "B00101";
        } else if (codiceStudio.equalsIgnoreCase("WM07U")) {
            campiRichiesti = new String[]{"B00401"};
            comune = "B00101";
        }

        double nUnitaCompilate = 0;
        // These codes count units from filled entries of their field list; the rest use
        // QuadriMultipli.
        if (codiceStudio.equalsIgnoreCase("WM29U") || codiceStudio.equalsIgnoreCase("VM19U") || codiceStudio.equalsIgnoreCase("VM44U") ||
                codiceStudio.equalsIgnoreCase("VM40B") || codiceStudio.equalsIgnoreCase("VM85U") || codiceStudio.equalsIgnoreCase("WM15A") ||
                codiceStudio.equalsIgnoreCase("WM06A") || codiceStudio.equalsIgnoreCase("WM40A") || codiceStudio.equalsIgnoreCase("WM07U") ||
                codiceStudio.equalsIgnoreCase("WM08U") || codiceStudio.equalsIgnoreCase("WM28U") || codiceStudio.equalsIgnoreCase("WM16U") ||
                codiceStudio.equalsIgnoreCase("WM32U") || codiceStudio.equalsIgnoreCase("WM35U")) {
            nUnitaCompilate = calcolo.getUnitaLocaliCompilate(campiRichiesti);
        } else {
            nUnitaCompilate = Integer.parseInt((String) calcolo.getPosizione().get("QuadriMultipli"));
        }


        // coefficients: share of territorial clusters 1,2,4,7 (82) and 3,5,6 (83)
        if (codiceStudio.equalsIgnoreCase("UM15B") || codiceStudio.equalsIgnoreCase("UM40A") || codiceStudio.equalsIgnoreCase("WM06A") ||
                codiceStudio.equalsIgnoreCase("WM06B") || codiceStudio.equalsIgnoreCase("TM47U") || codiceStudio.equalsIgnoreCase("UM16U") ||
                codiceStudio.equalsIgnoreCase("VM35U") || codiceStudio.equalsIgnoreCase("VM16U") || codiceStudio.equalsIgnoreCase("UM39U") ||
                codiceStudio.equalsIgnoreCase("TM87U") || codiceStudio.equalsIgnoreCase("UM12U") || codiceStudio.equalsIgnoreCase("UM13U") ||
                codiceStudio.equalsIgnoreCase("UM42U") || codiceStudio.equalsIgnoreCase("UM43U") || codiceStudio.equalsIgnoreCase("UM44U") ||
                codiceStudio.equalsIgnoreCase("UM45U") || codiceStudio.equalsIgnoreCase("UM48U") || codiceStudio.equalsIgnoreCase("WM29U") ||
                codiceStudio.equalsIgnoreCase("WM20U") || codiceStudio.equalsIgnoreCase("WM08U") || codiceStudio.equalsIgnoreCase("VM12U") ||
                codiceStudio.equalsIgnoreCase("UM87U") || codiceStudio.equalsIgnoreCase("VM13U") || codiceStudio.equalsIgnoreCase("VM45U") ||
                codiceStudio.equalsIgnoreCase("VM48U") || codiceStudio.equalsIgnoreCase("VM43U") || codiceStudio.equalsIgnoreCase("VM44U") ||
                codiceStudio.equalsIgnoreCase("VM42U") || codiceStudio.equalsIgnoreCase("VM85U") || codiceStudio.equalsIgnoreCase("WM40A") ||
                codiceStudio.equalsIgnoreCase("WM15A") || codiceStudio.equalsIgnoreCase("WM07U") ||
                codiceStudio.equalsIgnoreCase("WM28U") || codiceStudio.equalsIgnoreCase("WM16U")) {

            if (nUnitaCompilate == 0) {
                nUnitaCompilate = 1;
            }

            // Some codes in the list replace the commune field and the field list before the
            // counts are read.
            if (codiceStudio.equalsIgnoreCase("VM13U")) {
                campiRichiesti = new String[]{"B00401", "B00501"};
                comune = "B00101";
            }

            if (codiceStudio.equalsIgnoreCase("VM48U") || codiceStudio.equalsIgnoreCase("WM15B") ||
                    codiceStudio.equalsIgnoreCase("WM16U") || codiceStudio.equalsIgnoreCase("WM20U")) {
                campiRichiesti = new String[]{"B00301"};
                comune = "B00101";
            }

            if (codiceStudio.equalsIgnoreCase("VM43U")) {
                campiRichiesti = new String[]{"B00401", "B00501", "B00701", "B00801"};
                comune = "B00101";
            }

            if (codiceStudio.equalsIgnoreCase("VM39U")) {
                campiRichiesti = new String[]{"B00301", "B00401"};
                comune = "B00101";
            }

            if (codiceStudio.equalsIgnoreCase("VM25B")) {
                campiRichiesti = new String[]{"B00301", "B00401", "B00501"};
                comune = "B00101";
            }

            // Counts come from comtr.txt with the fourth and fifth arguments false.
            double[] TERPOND = calcolo.getClustersTerritoriali("comtr.txt", comune, campiRichiesti, false, false);
            // A zero group sum short-circuits to 0. Four units with counts {1,1,1,0,0,0,1} give
            // (1+1+0+1)/4 = 0.75 for key 82 and 1/4 for key 83.
            ct1o2o4o7 = (TERPOND[0]) + (TERPOND[1]) + (TERPOND[3]) + (TERPOND[6]) == 0 ? 0 : ((TERPOND[0]) + (TERPOND[1]) + (TERPOND[3]) + (TERPOND[6])) / nUnitaCompilate;
            ct3o5o6 = (TERPOND[2]) + (TERPOND[4]) + (TERPOND[5]) == 0 ? 0 : ((TERPOND[2]) + (TERPOND[4]) + (TERPOND[5])) / nUnitaCompilate;
        } else if (codiceStudio.equalsIgnoreCase("UM40B")) {
            // UM40B reads its counts with the fourth argument true.
            double[] TERPOND = calcolo.getClustersTerritoriali("comtr.txt", comune, campiRichiesti, true, false);
            if (nUnitaCompilate == 0) nUnitaCompilate = 1;
            ct1o2o4o7 = (TERPOND[0]) + (TERPOND[1]) + (TERPOND[3]) + (TERPOND[6]) == 0 ? 0 : ((TERPOND[0]) + (TERPOND[1]) + (TERPOND[3]) + (TERPOND[6])) / nUnitaCompilate;
            ct3o5o6 = (TERPOND[2]) + (TERPOND[4]) + (TERPOND[5]) == 0 ? 0 : ((TERPOND[2]) + (TERPOND[4]) + (TERPOND[5])) / nUnitaCompilate;
        } else if (codiceStudio.equalsIgnoreCase("WM32U") || codiceStudio.equalsIgnoreCase("WM35U")) {
            double[] TERPOND = calcolo.getClustersTerritoriali("comtr.txt", comune, campiRichiesti, false, false);
            if (nUnitaCompilate == 0) nUnitaCompilate = 1;
            ct1o2o4o7 = (TERPOND[0]) + (TERPOND[1]) + (TERPOND[3]) + (TERPOND[6]) == 0 ? 0 : ((TERPOND[0]) + (TERPOND[1]) + (TERPOND[3]) + (TERPOND[6])) / nUnitaCompilate;
            ct3o5o6 = (TERPOND[2]) + (TERPOND[4]) + (TERPOND[5]) == 0 ? 0 : ((TERPOND[2]) + (TERPOND[4]) + (TERPOND[5])) / nUnitaCompilate;
        } else if (codiceStudio.equalsIgnoreCase("VM39U")) {
            campiRichiesti = new String[]{"B00301", "B00401"};
            comune = "B00101";
            // VM39U sets its own commune field and field list, B00301 and B00401.
            double[] TERPOND = calcolo.getClustersTerritoriali("comtr.txt", comune, new String[]{"B00301", "B00401"}, false, false);
            ct1o2o4o7 = (TERPOND[0]) + (TERPOND[1]) + (TERPOND[3]) + (TERPOND[6]) == 0 ? 0 : ((TERPOND[0]) + (TERPOND[1]) + (TERPOND[3]) + (TERPOND[6])) / nUnitaCompilate;
            ct3o5o6 = (TERPOND[2]) + (TERPOND[4]) + (TERPOND[5]) == 0 ? 0 : ((TERPOND[2]) + (TERPOND[4]) + (TERPOND[5])) / nUnitaCompilate;
        } else if (codiceStudio.equalsIgnoreCase("VM40B")) {

            // VM40B reads counts over four fields with the fourth argument true.
            double[] TERPOND = calcolo.getClustersTerritoriali("comtr.txt", comune, campiRichiesti, true, false);
            if (nUnitaCompilate == 0) nUnitaCompilate = 1;

            ct1o2o4o7 = (TERPOND[0]) + (TERPOND[1]) + (TERPOND[3])+ (TERPOND[6]) == 0 ? 0 : ((TERPOND[0]) + (TERPOND[1]) + (TERPOND[3])+ (TERPOND[6])) / nUnitaCompilate;
            ct3o5o6 = (TERPOND[2]) + (TERPOND[4]) + (TERPOND[5]) == 0 ? 0 : ((TERPOND[2]) + (TERPOND[4]) + (TERPOND[5])) / nUnitaCompilate;

        } else if (codiceStudio.equalsIgnoreCase("UM40B")) {
            double[] TERPOND = calcolo.getClustersTerritoriali("comtr.txt", comune, campiRichiesti, true, false);
            if (nUnitaCompilate == 0) nUnitaCompilate = 1;
            ct1o2o4o7 = (TERPOND[0]) + (TERPOND[1]) + (TERPOND[3]) == 0 ? 0 : ((TERPOND[0]) + (TERPOND[1]) + (TERPOND[3])) / nUnitaCompilate;
            ct3o5o6 = (TERPOND[2]) + (TERPOND[4]) + (TERPOND[5]) + (TERPOND[6]) == 0 ? 0 : ((TERPOND[2]) + (TERPOND[4]) + (TERPOND[5]) + (TERPOND[6])) / nUnitaCompilate;
        } else if (codiceStudio.equalsIgnoreCase("VM15B")) {
            // VM15B weights by B00401 amounts: each call with equal bounds adds up the field for
            // one cluster, and tot_ven adds it up over all units.
            double clc1 = calcolo.getSommaUnitaLocaliTerritoriale("comtr.txt", "B00401", 1, 1);
            double clc2 = calcolo.getSommaUnitaLocaliTerritoriale("comtr.txt", "B00401", 2, 2);
            double clc3 = calcolo.getSommaUnitaLocaliTerritoriale("comtr.txt", "B00401", 3, 3);
            double clc4 = calcolo.getSommaUnitaLocaliTerritoriale("comtr.txt", "B00401", 4, 4);
            double clc5 = calcolo.getSommaUnitaLocaliTerritoriale("comtr.txt", "B00401", 5, 5);
            double clc6 = calcolo.getSommaUnitaLocaliTerritoriale("comtr.txt", "B00401", 6, 6);
            double clc7 = calcolo.getSommaUnitaLocaliTerritoriale("comtr.txt", "B00401", 7, 7);
            double tot_ven = calcolo.getSommaUnitaLocali("B00401");
            // Cluster sums 100, 50, 0, 50, 0, 0 and 0 out of 200 give 1.0 for key 82 and 0 for key
            // 83.
            ct1o2o4o7 = (clc1 + clc2 + clc4 + clc7) / tot_ven;
            ct3o5o6 = (clc3 + clc5 + clc6) / tot_ven;
        } else if (codiceStudio.equalsIgnoreCase("WM15B")) {
            // WM15B applies the same weighting to B00301.
            double clc1 = calcolo.getSommaUnitaLocaliTerritoriale("comtr.txt", "B00301", 1, 1);
            double clc2 = calcolo.getSommaUnitaLocaliTerritoriale("comtr.txt", "B00301", 2, 2);
            double clc3 = calcolo.getSommaUnitaLocaliTerritoriale("comtr.txt", "B00301", 3, 3);
            double clc4 = calcolo.getSommaUnitaLocaliTerritoriale("comtr.txt", "B00301", 4, 4);
            double clc5 = calcolo.getSommaUnitaLocaliTerritoriale("comtr.txt", "B00301", 5, 5);
            double clc6 = calcolo.getSommaUnitaLocaliTerritoriale("comtr.txt", "B00301", 6, 6);
            double clc7 = calcolo.getSommaUnitaLocaliTerritoriale("comtr.txt", "B00301", 7, 7);
            double tot_ven = calcolo.getSommaUnitaLocali("B00301");
            ct1o2o4o7 = (clc1 + clc2 + clc4 + clc7) / tot_ven;
            ct3o5o6 = (clc3 + clc5 + clc6) / tot_ven;
        } else if (codiceStudio.equalsIgnoreCase("WM05U") || codiceStudio.equalsIgnoreCase("WM02U")) {

            String campoComune = "";
            String fileTerr = "";
            String campoSommaB = "";
            // WM05U weights by B01201 and WM02U by B00901; both count units and look them up by
            // B00301.
            if (codiceStudio.equalsIgnoreCase("WM05U")) {
                campoComune = "B00101";
                campiRichiesti = new String[]{"B00301"};
                fileTerr = "comtr.txt";
                campoSommaB = "B01201";
                nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00301"});
            } else if (codiceStudio.equalsIgnoreCase("WM02U")) {
                campoComune = "B00101";
                campiRichiesti = new String[]{"B00301"};
                fileTerr = "comtr.txt";
                campoSommaB = "B00901";
                nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00301"});
            }
            //manual calculation
            double sommaB = 0;
            double sommaB_1o2o4o7 = 0;
            double sommaB_3o5o6 = 0;
            double valoreB = 0;
            // The loop bound is the recounted number of units; each unit's amount goes to the
            // {1,2,4,7} sum or, for any other cluster value, to the other sum.
            for (int i = 0; i < nUnitaCompilate; i++) {
                territorialita = calcolo.getClusterSingolaUnitaLocalePerVentili(fileTerr, campoComune, campiRichiesti, i, false, false);
                valoreB = calcolo.getDoubleValueQM_ventili(campoSommaB, i);
                sommaB = sommaB + valoreB;
                if (territorialita == 1 || territorialita == 2 || territorialita == 4 || territorialita == 7) {
                    sommaB_1o2o4o7 = sommaB_1o2o4o7 + valoreB;
                } else {
                    sommaB_3o5o6 = sommaB_3o5o6 + valoreB;
                }

            }

            // Weighted shares need more than one unit and a nonzero total; otherwise the shares
            // are counts over the unit count.
            if (nUnitaCompilate != 1 && sommaB != 0) {
                ct1o2o4o7 = sommaB_1o2o4o7 / sommaB;
                ct3o5o6 = sommaB_3o5o6 / sommaB;
            } else {
                double[] TERPOND = calcolo.getClustersTerritoriali(fileTerr, campoComune, campiRichiesti, false, false);
                ct1o2o4o7 = ((TERPOND[0]) + (TERPOND[1]) + (TERPOND[3]) + (TERPOND[6])) / nUnitaCompilate;
                ct3o5o6 = ((TERPOND[2]) + (TERPOND[4]) + (TERPOND[5])) / nUnitaCompilate;
            }
        }
        // THE OUTPUT
        htSoglieCoeff.put("82", Double.toString(ct1o2o4o7));
        htSoglieCoeff.put("83", Double.toString(ct3o5o6));
        return impostaRangeConPonderazioneTerritoriale(nomeIndicatore, htSoglieCoeff);
    }



    /**
     * Keys 84 and 85 take the shares of cluster groups {1,4} and {2,3,5,6}, from sm21ter.txt
     * counts.
     */
    private SogliaMinimaMassima impostaRange84(String nomeIndicatore) throws Exception {
        
        Hashtable<String,String> htSoglieCoeff = new Hashtable<String,String>();
        double ct1o4=0d;
        double ct2o3o5o6=0d;
        
        double nUnitaCompilate = Integer.parseInt((String)calcolo.getPosizione().get("QuadriMultipli"));
                
        // Default counts by B00101 with the fifth argument true; the branches below replace them
        // for a few codes.
        double[] TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt", "B00101", new String[] {"B00101"}, false, true);
        
        // VM22C is matched by prefix and reads three fields with the fifth argument false.
        if(codiceStudio.startsWith("VM22C") || codiceStudio.startsWith("VM22C")) {
            
            TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt", "B00101", new String[] {"B00301","B00401","B00501"}, false, false);
        }
        else if(codiceStudio.equalsIgnoreCase("UM31U") || (codiceStudio.equalsIgnoreCase("VM31U"))) {      
            
            TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt", "B00101", new String[] {"B00501","B00601","B00701","B00801"}, false, true);
                    
        }
        else if(codiceStudio.equalsIgnoreCase("VM21D")) {
            
            TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt", "B00101", new String[] {"B00301","B00401","B00601","B00701","B00801","B00901"}, false, true);                
             
        }
        else if(codiceStudio.equalsIgnoreCase("VM47U")) {
            
            TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt", "B00101", new String[] {"B00301","B00401"}, false, true);                
             
        }        
        
        // A zero group count short-circuits to 0; counts {1,1,0,1,0,0} over 3 units give 2/3 and
        // 1/3.
        ct1o4 = ((TERPOND[0]+TERPOND[3])==0 ? 0 : (TERPOND[0]+TERPOND[3])/nUnitaCompilate);
        ct2o3o5o6 =((TERPOND[1]+TERPOND[2]+TERPOND[4]+TERPOND[5])==0 ? 0 : (TERPOND[1]+TERPOND[2]+TERPOND[4]+TERPOND[5])/nUnitaCompilate);

        htSoglieCoeff.put("84", Double.toString(ct1o4));
        htSoglieCoeff.put("85", Double.toString(ct2o3o5o6));

        
        double F01901 = CalcoliUtili.getDoubleValue("SPESE_LAV_DIP", calcolo.getPosizione());        
        double F01905 = CalcoliUtili.getDoubleValue("QF_SPS_AMM_EURO", calcolo.getPosizione());
        boolean presenzaForzaLavoro=(F01901-F01905)>0d;

        return impostaRangeConPonderazioneTerritoriale(nomeIndicatore,htSoglieCoeff);
    }
    
    
    /**
     * Picks one of ranges 86 to 89 by a turnover band instead of weighting.
     */
    private SogliaMinimaMassima impostaRange86(String nomeIndicatore) throws Exception{
        
        double volVen=0d;
        

        
        // ug61c and ug61g add C01301 to C01601 plus the two NEW column fields; ug61f drops C01601
        // and adds C20NEWcolonna1. equalsIgnoreCase lets upper-case codes match these lower-case
        // literals.
        if(codiceStudio.equalsIgnoreCase("ug61c") ||  codiceStudio.equalsIgnoreCase("ug61g"))
            volVen=calcolo.getDoubleValue("C01301")+calcolo.getDoubleValue("C01401")+calcolo.getDoubleValue("C01501")+calcolo.getDoubleValue("C01601")+calcolo.getDoubleValue("C18NEWcolonna1")+calcolo.getDoubleValue("C19NEWcolonna1");
        
        else if(codiceStudio.equalsIgnoreCase("ug61f"))
            volVen=calcolo.getDoubleValue("C01301")+calcolo.getDoubleValue("C01401")+calcolo.getDoubleValue("C01501")+calcolo.getDoubleValue("C18NEWcolonna1")+calcolo.getDoubleValue("C19NEWcolonna1")+calcolo.getDoubleValue("C20NEWcolonna1");
                
        
        // Each band includes its upper bound: exactly 400000 selects 86, and 400000.01 selects 87.
        if(volVen >0 && volVen <= 400000)
            //Ricavi inferiori a 400.000 euro
            return impostaRange(nomeIndicatore, "86");
        else if(volVen > 400000 && volVen <= 1000000)
            //Ricavi compresi tra 400.000 e 1.000.000 euro
            return impostaRange(nomeIndicatore, "87");
        else if(volVen > 1000000 && volVen <= 1500000)
            //Ricavi compresi tra 1.000.000 e 1.500.000 euro
            return impostaRange(nomeIndicatore, "88");
        else if(volVen > 1500000)
            //Ricavi superiori a 1.500.000 euro
            return impostaRange(nomeIndicatore, "89");
                
        // A turnover of zero or below, which is also what every unlisted study code has, gets no
        // range.
        return null;
    }   
    
    
    private SogliaMinimaMassima impostaRange90(String nomeIndicatore) throws Exception{

        double volVen=0d;
        
        // ug61h and ug61e differ only in C01601 versus C01701.
        if(codiceStudio.equalsIgnoreCase("ug61h"))
             volVen=calcolo.getDoubleValue("C01301")+calcolo.getDoubleValue("C01401")+calcolo.getDoubleValue("C01501")+calcolo.getDoubleValue("C01601")+calcolo.getDoubleValue("C18NEWcolonna1")+calcolo.getDoubleValue("C19NEWcolonna1");
        
        else if(codiceStudio.equalsIgnoreCase("ug61e"))
             volVen=calcolo.getDoubleValue("C01301")+calcolo.getDoubleValue("C01401")+calcolo.getDoubleValue("C01501")+calcolo.getDoubleValue("C01701")+calcolo.getDoubleValue("C18NEWcolonna1")+calcolo.getDoubleValue("C19NEWcolonna1");
                
        
        // Two thresholds split the bands: up to 400000 gives range 90, up to 1500000 gives 91, and
        // above that 92; 900000 selects 91.
        if(volVen >0 && volVen <= 400000)
            //Ricavi inferiori a 400.000 euro
            return impostaRange(nomeIndicatore, "90");
        else if(volVen > 400000 && volVen <= 1500000)
            //Ricavi compresi tra 400.000 e 1.500.000 euro
            return impostaRange(nomeIndicatore, "91");
        else if(volVen > 1500000)
            //Ricavi superiori a 1.500.000 euro
            return impostaRange(nomeIndicatore, "92");
        
        return null;
    }
    
    private SogliaMinimaMassima impostaRange93(String nomeIndicatore) throws Exception{
        
        double volVen=0d;
        
        // ug61b and ug61d differ only in C01601 versus C01701.
        if(codiceStudio.equalsIgnoreCase("ug61b"))
             volVen=calcolo.getDoubleValue("C01301")+calcolo.getDoubleValue("C01401")+calcolo.getDoubleValue("C01501")+calcolo.getDoubleValue("C01601")+calcolo.getDoubleValue("C18NEWcolonna1")+calcolo.getDoubleValue("C19NEWcolonna1");
        
        else if(codiceStudio.equalsIgnoreCase("ug61d"))
             volVen=calcolo.getDoubleValue("C01301")+calcolo.getDoubleValue("C01401")+calcolo.getDoubleValue("C01501")+calcolo.getDoubleValue("C01701")+calcolo.getDoubleValue("C18NEWcolonna1")+calcolo.getDoubleValue("C19NEWcolonna1");
        
        // Four thresholds, 200000, 600000, 1000000 and 1500000, give five bands; a turnover of
        // 650000 selects range 95.
        if(volVen >0 && volVen <= 200000)
            //Ricavi inferiori a 200.000 euro
            return impostaRange(nomeIndicatore, "93");
        else if(volVen > 200000 && volVen <= 600000)
            //Ricavi compresi tra 200.000 e 600.000 euro
            return impostaRange(nomeIndicatore, "94");
        else if(volVen > 600000  && volVen <= 1000000)
            //Ricavi compresi tra 600.000 e 1.000.000 euro
            return impostaRange(nomeIndicatore, "95");
        else if(volVen > 1000000 && volVen <= 1500000)
            //Ricavi compresi tra 1.000.000 e 1.500.000 euro
            return impostaRange(nomeIndicatore, "96");
        else if(volVen > 1500000)
            //Ricavi superiori a 1.500.000 euro
            return impostaRange(nomeIndicatore, "97");

        return null;
    }
    
    /**
     * Distribution code 99 always maps to range 99, with no weighting.
     */
    private SogliaMinimaMassima impostaRange99(String nomeIndicatore){
        
        return impostaRange(nomeIndicatore, "99");

    }  
    
    /**
     * Distribution code 999 always maps to range 999, with no weighting.
     */
    private SogliaMinimaMassima impostaRange999(String nomeIndicatore){
        
        return impostaRange(nomeIndicatore, "999");

    }

    @Override
    public SogliaMinimaMassima individuaSoglie(String nomeIndice) throws Exception {
        // trovaIndiceDiDistribuzioneMinimo yields the distribution code for the indicator; each
        // case calls the method with the same number, and a code with no case returns null.
        int codificaVentili=trovaIndiceDiDistribuzioneMinimo(nomeIndice);
        switch (codificaVentili) {
        
        case 7:
            return impostaRange7(nomeIndice);
        case 9:
            return impostaRange9(nomeIndice);   

        case 15:
            return impostaRange15(nomeIndice);  
            
        case 25:
            return impostaRange25(nomeIndice);
        
        case 35:
            return impostaRange35(nomeIndice);   
            
        case 44:
            return impostaRange44(nomeIndice); 
            
        case 48:
            return impostaRange48(nomeIndice); 
        case 55:
            return impostaRange55(nomeIndice);
        
        case 58:
            return impostaRange58(nomeIndice);
        
        case 61:
            return impostaRange61(nomeIndice);
        
        case 63:
            return impostaRange63(nomeIndice);  

        case 66:
            return impostaRange66(nomeIndice);
            
        case 70:
            return impostaRange70(nomeIndice);

        case 73:
            return impostaRange73(nomeIndice);
        
        case 80:
            return impostaRange80(nomeIndice);
      
        case 82:
            return impostaRange82(nomeIndice);
                    
        case 84:
            return impostaRange84(nomeIndice);
                        
        case 86:
            return impostaRange86(nomeIndice);
            
        case 90:
            return impostaRange90(nomeIndice); 
            
        case 93:
            return impostaRange93(nomeIndice);
            
        case 99:
            return impostaRange99(nomeIndice);
        case 103:
            return impostaRange103(nomeIndice);
            
        case 107:
            return impostaRange107(nomeIndice);
        case 109:
            return impostaRange109(nomeIndice);
        case 112:
            return impostaRange112(nomeIndice);
        case 115:
            return impostaRange115(nomeIndice);
        case 117:
            return impostaRange117(nomeIndice); 
            
        case 123:
            return impostaRange123(nomeIndice);   
            
        case 125:
            return impostaRange125(nomeIndice);
            
        case 134:
            return impostaRange134(nomeIndice);
        case 154:
            return impostaRange154(nomeIndice); 
        case 999:
            return impostaRange999(nomeIndice); 
        
        default:
            return null;
        }


    }


    /**
     * Keys 35 and 36 split weight between clusters 2 or 5 and the rest, using declared percentages
     * instead of cluster counts.
     */
    private SogliaMinimaMassima impostaRange35(String nomeIndicatore) throws Exception{
        Hashtable<String,String> htSoglieCoeff = new Hashtable<String,String>();
        
        double ct2o5=0d;
        double ctno2no5=0d;

        
        // WG61 codes other than F read eight Z fields for the 2-or-5 share and fourteen others for
        // the rest, each total being a percentage divided by 100.
        if(codiceStudio.equalsIgnoreCase("WG61A")|| codiceStudio.equalsIgnoreCase("WG61B")||codiceStudio.equalsIgnoreCase("WG61C")|| codiceStudio.equalsIgnoreCase("WG61D")||codiceStudio.equalsIgnoreCase("WG61E")||codiceStudio.equalsIgnoreCase("WG61G")||codiceStudio.equalsIgnoreCase("WG61H")){
            
            ct2o5 = (calcolo.getDoubleValue("Z02301")+calcolo.getDoubleValue("Z02401")+calcolo.getDoubleValue("Z02501")+calcolo.getDoubleValue("Z02601")+calcolo.getDoubleValue("Z02701")+calcolo.getDoubleValue("Z02801")+calcolo.getDoubleValue("Z02901")+calcolo.getDoubleValue("Z03001"))/100;
            ctno2no5 = (calcolo.getDoubleValue("Z01101")+calcolo.getDoubleValue("Z01201")+calcolo.getDoubleValue("Z01301")+calcolo.getDoubleValue("Z01401")+calcolo.getDoubleValue("Z01501")+calcolo.getDoubleValue("Z01601")+calcolo.getDoubleValue("Z01701")+calcolo.getDoubleValue("Z01801")+calcolo.getDoubleValue("Z01901")+calcolo.getDoubleValue("Z02001")+calcolo.getDoubleValue("Z02101")+calcolo.getDoubleValue("Z02201")+calcolo.getDoubleValue("Z03101")+calcolo.getDoubleValue("Z03201"))/100;
        }
         
        else if(codiceStudio.equalsIgnoreCase("WG61F")){
            // WG61F uses a different set of Z fields but the same percentage scaling.
            ct2o5 = (calcolo.getDoubleValue("Z01301")+calcolo.getDoubleValue("Z01401")+calcolo.getDoubleValue("Z01501")+calcolo.getDoubleValue("Z01601")+calcolo.getDoubleValue("Z01701")+calcolo.getDoubleValue("Z01801")+calcolo.getDoubleValue("Z01901")+calcolo.getDoubleValue("Z02001"))/100;
            ctno2no5 = (calcolo.getDoubleValue("Z00101")+calcolo.getDoubleValue("Z00201")+calcolo.getDoubleValue("Z00301")+calcolo.getDoubleValue("Z00401")+calcolo.getDoubleValue("Z00501")+calcolo.getDoubleValue("Z00601")+calcolo.getDoubleValue("Z00701")+calcolo.getDoubleValue("Z00801")+calcolo.getDoubleValue("Z00901")+calcolo.getDoubleValue("Z01001")+calcolo.getDoubleValue("Z01101")+calcolo.getDoubleValue("Z01201")+calcolo.getDoubleValue("Z02101")+calcolo.getDoubleValue("Z02201"))/100;
        }
    
        else{
            // Other codes add up C04001 to C04701 as a percentage; fields totalling 35 give 0.35
            // and a complement of 0.65.
            ct2o5=(calcolo.getDoubleValue("C04001")+calcolo.getDoubleValue("C04101")+calcolo.getDoubleValue("C04201")+calcolo.getDoubleValue("C04301")+calcolo.getDoubleValue("C04401")+calcolo.getDoubleValue("C04501")+calcolo.getDoubleValue("C04601")+calcolo.getDoubleValue("C04701"))/100;
            ctno2no5=1-ct2o5;
        }
        
        htSoglieCoeff.put("35", Double.toString(ct2o5));
        htSoglieCoeff.put("36", Double.toString(ctno2no5));
        
        return impostaRangeConPonderazioneTerritoriale(nomeIndicatore,htSoglieCoeff);
    }
    
    
    /**
     * Picks one of ranges 44 to 47 from two yes-or-no facts: whether workforce costs exist and
     * whether the coherence territory is 2 or 5.
     */
    private SogliaMinimaMassima impostaRange44(String nomeIndicatore) throws Exception{
        
        // Workforce counts as present when the three G amounts add up to more than zero.
        double G00501 = CalcoliUtili.getDoubleValue("G_SPESE_PREST_LAV_DIP_COCOCO", calcolo.getPosizione());
        double G00601 = CalcoliUtili.getDoubleValue("G_SPESE_PREST_COCOCO", calcolo.getPosizione());
        double G00701 = CalcoliUtili.getDoubleValue("G_COMPENSI_TERZI", calcolo.getPosizione());
        
        boolean presenzaForzaLavoro=(G00501+G00601+G00701)>0;
        
        // getTerrCoerenza is called twice; a value of 2 or 5 counts as true.
        boolean cluster2o5 = calcolo.getTerrCoerenza()==2 || calcolo.getTerrCoerenza()==5;
        
        // No workforce in 2 or 5 gives 44, workforce in 2 or 5 gives 45, no workforce elsewhere
        // gives 46, and workforce elsewhere gives 47.
        if(!presenzaForzaLavoro && cluster2o5)
            return impostaRange(nomeIndicatore, "44");        
        else if(presenzaForzaLavoro && cluster2o5)
            return impostaRange(nomeIndicatore, "45");
        else if(!presenzaForzaLavoro && !cluster2o5)
            return impostaRange(nomeIndicatore, "46");
        else if(presenzaForzaLavoro && !cluster2o5)
            return impostaRange(nomeIndicatore, "47");
        else
            return null;
    }


    /**
     * Picks range 9 or 10 from workforce costs, and returns null for codes outside the listed
     * ones.
     */
    private SogliaMinimaMassima impostaRange9(String nomeIndicatore) throws Exception {
        
        
        // The first branch matches only the exact code "XXX" and also needs cluster 2 or 5;
        // otherwise it falls through to null.
        if(codiceStudio.equals("XXX")){
            double F01901 = CalcoliUtili.getDoubleValue("SPESE_LAV_DIP", calcolo.getPosizione());        
            double F01905 = CalcoliUtili.getDoubleValue("QF_SPS_AMM_EURO", calcolo.getPosizione());
            boolean presenzaForzaLavoro=(F01901-F01905)>0d;
            
            //Controllo territoriale
            
    
            boolean cluster2o5 = calcolo.getTerrCoerenza()==2 ||  calcolo.getTerrCoerenza()==5;
            //Lavoro
            
            if(presenzaForzaLavoro && cluster2o5 )
                return impostaRange(nomeIndicatore, "9");
            else if(!presenzaForzaLavoro && cluster2o5)
                return impostaRange(nomeIndicatore, "10");
        }
        else if(codiceStudio.equalsIgnoreCase("WD38U")||
                codiceStudio.equalsIgnoreCase("WD47U")||
                codiceStudio.equalsIgnoreCase("WD04A")||
                codiceStudio.equalsIgnoreCase("WD04B")||
                codiceStudio.equalsIgnoreCase("WD33U")||
                codiceStudio.equalsIgnoreCase("WD35U")||
                codiceStudio.equalsIgnoreCase("WD09A")||
                codiceStudio.equals("WD09B")||
                codiceStudio.equals("WD03U")||
                codiceStudio.equalsIgnoreCase("WD33U")||
                codiceStudio.equalsIgnoreCase("WD35U")||
                codiceStudio.equals("WD20U")||
                codiceStudio.equals("WD19U")||
                codiceStudio.equals("WD16U")||
                codiceStudio.equals("WD21U")||
                codiceStudio.equals("WD24U")||
                codiceStudio.equalsIgnoreCase("WD26U")||
                codiceStudio.equals("WD27U")||
                codiceStudio.equalsIgnoreCase("WD28U")||
                codiceStudio.equalsIgnoreCase("WD32U")){
            
               
            // Workforce here means employee costs minus QF_SPS_AMM_EURO being above zero: 10000
            // minus 10000 counts as none and selects range 10.
            double F01901 = CalcoliUtili.getDoubleValue("SPESE_LAV_DIP", calcolo.getPosizione());        
            double F01905 = CalcoliUtili.getDoubleValue("QF_SPS_AMM_EURO", calcolo.getPosizione());
            boolean presenzaForzaLavoro=(F01901-F01905)>0d;
            
            //Lavoro
            
            if(presenzaForzaLavoro)
                return impostaRange(nomeIndicatore, "9");
            else if(!presenzaForzaLavoro)
                return impostaRange(nomeIndicatore, "10");
        }
        
        return null;
    }


    /**
     * Picks range 49 when workforce costs are present, else 48; the study code only changes which
     * amounts count.
     */
    private SogliaMinimaMassima impostaRange48(String nomeIndicatore) throws Exception {
        
        boolean presenzaForzaLavoro=false;
        //Lavoro
        
        if(codiceStudio.equals("VG41U") ||codiceStudio.equals("WG74U")||codiceStudio.equals("VG91U")||codiceStudio.equals("VK27U")||codiceStudio.equals("VK28U")||codiceStudio.equals("WK02U")||codiceStudio.equals("VK26U")||codiceStudio.equals("WK06U")||codiceStudio.equals("WK17U")||codiceStudio.equals("VG93U")||codiceStudio.equals("VG94U")||codiceStudio.equals("WK56U")||codiceStudio.equals("WK20U")||codiceStudio.equals("WK08U") ||codiceStudio.equals("VK29U")||codiceStudio.equals("WK01U")||codiceStudio.equals("WK16U")){
        
            // For these codes workforce is present when the three G amounts add up to more than
            // zero.
            double G00501 = CalcoliUtili.getDoubleValue("G_SPESE_PREST_LAV_DIP", calcolo.getPosizione());
            double G00601 = CalcoliUtili.getDoubleValue("G_SPESE_PREST_COCOCO", calcolo.getPosizione());
            double G00701 = CalcoliUtili.getDoubleValue("G_COMPENSI_TERZI", calcolo.getPosizione());
            
            presenzaForzaLavoro=(G00501+G00601+G00701)>0;
        }
        else if(codiceStudio.equalsIgnoreCase("wk03u")||codiceStudio.equalsIgnoreCase("wk04u")||codiceStudio.equalsIgnoreCase("wk05u")||codiceStudio.equalsIgnoreCase("wk18u")||codiceStudio.equalsIgnoreCase("vk10u")||codiceStudio.equalsIgnoreCase("vk22u")||codiceStudio.equalsIgnoreCase("vk24u")||codiceStudio.equalsIgnoreCase("vk19u")||codiceStudio.equalsIgnoreCase("vk23u")||codiceStudio.equalsIgnoreCase("wk21u")||codiceStudio.equalsIgnoreCase("vk25u")){
            // These lower-case codes, matched ignoring case, count workforce as present when any
            // of the three CalcoliUtili G amounts is positive.
            presenzaForzaLavoro = CalcoliUtili.getSpeseLavDipG(calcolo.getPosizione())>0 || CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())>0 || CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())>0 ;         
        }else if(codiceStudio.equals("WK01U")){
            double G00701 = CalcoliUtili.getDoubleValue("G_COMPENSI_TERZI", calcolo.getPosizione());
            double G00601 = CalcoliUtili.getDoubleValue("G_SPESE_PREST_COCOCO", calcolo.getPosizione());
            double G00501 = CalcoliUtili.getDoubleValue("G_SPESE_PREST_LAV_DIP", calcolo.getPosizione());
            
            presenzaForzaLavoro = (G00501+G00601+G00701)>0 ;
        }else{
            // Every other code ignores employee costs and checks only CoCoCo spending and
            // third-party fees.
            presenzaForzaLavoro = CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())>0 || CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())>0;
        }
        
        
        if(presenzaForzaLavoro)
            return impostaRange(nomeIndicatore, "49");
        else{
            return impostaRange(nomeIndicatore, "48");
        }        
        
    }

  /**
   * CT02 - CT05 %
   * CT01 - CT03 - CT04 %
   * 
   * ponderazioneTerritoriale: range 15 pesato sulla quota delle unita nei cluster 2 e 5,
   * range 16 sulla quota delle unita nei cluster 1, 3 e 4
   */
  private SogliaMinimaMassima impostaRange15(String nomeIndicatore) throws Exception {
    // Keys 15 and 16 take the shares of clusters {2,5} and {1,3,4}, from sgprovtr.txt counts with
    // the fifth argument true.
    Hashtable<String, String> htSoglieCoeff = new Hashtable<>();
    double cto2o5 = 0;
    double ct1o3o4 = 0;
    double[] TERPOND = null;

    // -- ottengo il numero di unita compilate presenti nella dichirazione
    double nUnitaCompilate = Integer.parseInt((String) calcolo.getPosizione().get("QuadriMultipli"));

    // TG92U and TG94U look their units up by the B00201 field.
    if (codiceStudio.equalsIgnoreCase("TG92U") || codiceStudio.equalsIgnoreCase("TG94U")) {
      // B00201 - Ateco delle unità locali extraregione
      TERPOND = this.calcolo.getClustersTerritoriali("sgprovtr.txt",
          "B00201", new String[] { "B00201" }, true, true);
    } else if (codiceStudio.equalsIgnoreCase("UK27U") || codiceStudio.equalsIgnoreCase("WK56U") || codiceStudio.equalsIgnoreCase("WG68U")
        || codiceStudio.equalsIgnoreCase("UK29U") || codiceStudio.equalsIgnoreCase("TK28U") || codiceStudio.equalsIgnoreCase("UG66U")
        || codiceStudio.equalsIgnoreCase("UK56U") || codiceStudio.equalsIgnoreCase("UK16U") || codiceStudio.equalsIgnoreCase("UK20U")
        || codiceStudio.equalsIgnoreCase("UG50U") || codiceStudio.equalsIgnoreCase("UG51U") || codiceStudio.equalsIgnoreCase("UK30U")
        || codiceStudio.equalsIgnoreCase("VG46U") || codiceStudio.equalsIgnoreCase("UG54U") || codiceStudio.equalsIgnoreCase("UG76U")
        || codiceStudio.equalsIgnoreCase("UG73A") || codiceStudio.equalsIgnoreCase("UK10U") || codiceStudio.equalsIgnoreCase("WK21U")
        || codiceStudio.equalsIgnoreCase("UG88U") || codiceStudio.equalsIgnoreCase("TG99U") || codiceStudio.equalsIgnoreCase("UG85U")
        || codiceStudio.equalsIgnoreCase("UG87U") || codiceStudio.equalsIgnoreCase("VK19U") || codiceStudio.equalsIgnoreCase("VK23U")
        || codiceStudio.equalsIgnoreCase("vk04u") || codiceStudio.equalsIgnoreCase("vk05u") || codiceStudio.equalsIgnoreCase("uk22u")
        || codiceStudio.equalsIgnoreCase("uk24u") || codiceStudio.equalsIgnoreCase("VG39U") || codiceStudio.equalsIgnoreCase("UK27U")
        || codiceStudio.equalsIgnoreCase("VG51U") || codiceStudio.equalsIgnoreCase("VG55U") || codiceStudio.equalsIgnoreCase("WK01U")
        || codiceStudio.equalsIgnoreCase("VK56U") || codiceStudio.equalsIgnoreCase("VG73A") || codiceStudio.equalsIgnoreCase("VG76A")
        || codiceStudio.equalsIgnoreCase("WK08U") || codiceStudio.equalsIgnoreCase("VG73B")
        || codiceStudio.equalsIgnoreCase("VG82U") || codiceStudio.equalsIgnoreCase("VG76U") || codiceStudio.equalsIgnoreCase("vk22u")
        || codiceStudio.equalsIgnoreCase("VG87U") || codiceStudio.equalsIgnoreCase("UG99U") || codiceStudio.equalsIgnoreCase("VG54U")) {
      // B00101 - Ateco delle unità locali
      TERPOND = this.calcolo.getClustersTerritoriali("sgprovtr.txt", "B00101",
          new String[] { "B00101" }, true, true);
    }

    else if (codiceStudio.equals("UG55U") || codiceStudio.equalsIgnoreCase("UG53U") 
        || codiceStudio.equalsIgnoreCase("UG78U") || codiceStudio.equalsIgnoreCase("UG79U")
        || codiceStudio.equalsIgnoreCase("VG79U") || codiceStudio.equalsIgnoreCase("VG53U") ) {
      // B00101 - Ateco delle unità locali
      TERPOND = this.calcolo.getClustersTerritoriali("sgprovtr.txt", "B00101",
          new String[] { "B00101" }, false, true);
    } else if (codiceStudio.equalsIgnoreCase("WG50U")) {
      // WG50U takes one cluster from D01001, passing 1 as the third argument, and retries with
      // CodiceCatastale when the result is -1.
      double cluster = this.calcolo.getClusterTerritoriale("sgprovtr.txt",
          calcolo.getStringValue("D01001"), 1);

      if (cluster == -1) {
        cluster = this.calcolo.getClusterTerritoriale("sgprovtr.txt",
            calcolo.getStringValue("CodiceCatastale"), 1);
      }

      // Cluster 2 or 5 selects range 15 and anything else 16, with no weighting.
      if (cluster != 2 && cluster != 5) {
        return impostaRange(nomeIndicatore, "16");
      } else {
        return impostaRange(nomeIndicatore, "15");
      }

    } else if (codiceStudio.equalsIgnoreCase("UK01U") || codiceStudio.equalsIgnoreCase("vk03u") || codiceStudio.equalsIgnoreCase("vk18u")) {

      // B00101 - Ateco delle unità locali
      TERPOND = this.calcolo.getClustersTerritoriali("sgprovtr.txt", "B00101",
          new String[] { "B00101" }, true, true);

      if (nUnitaCompilate == 0) {
        nUnitaCompilate = 1;
      }

      // UK01U, vk03u and vk18u pick range 15 only when every unit is in cluster 2 or 5: 3 units
      // all there give 3 == 3, while one unit elsewhere gives range 16.
      if (TERPOND[1] + TERPOND[4] == (nUnitaCompilate)) {
        return impostaRange(nomeIndicatore, "15");
      } else {
        return impostaRange(nomeIndicatore, "16");
      }

    } else if (codiceStudio.equals("VG88U") || codiceStudio.equals("VG85U")) {
      TERPOND = this.calcolo.getClustersTerritoriali("sgprovtr.txt", "B00101",
          new String[] { "B00101" }, true, true);

    } else if (codiceStudio.equalsIgnoreCase("vg68u")) {
      // vg68u uses the B00101_NEW field both as the commune field and as the field list.
      TERPOND = this.calcolo.getClustersTerritoriali("sgprovtr.txt", "B00101_NEW",
          new String[] { "B00101_NEW" }, true, true);

    } else if (codiceStudio.equals("VG78U")) {
      // B00101 - Ateco delle unità locali
      TERPOND = this.calcolo.getClustersTerritoriali("sgprovtr.txt", "B00101",
          new String[] { "B00101" }, true, true);
    } else if (codiceStudio.equalsIgnoreCase("WG66U") || codiceStudio.equalsIgnoreCase("VK27U") || codiceStudio.equalsIgnoreCase("WK06U")
        || codiceStudio.equalsIgnoreCase("WK17U")
        || codiceStudio.equalsIgnoreCase("VG41U") || codiceStudio.equalsIgnoreCase("VG91U")
        || codiceStudio.equalsIgnoreCase("VG92U") || codiceStudio.equalsIgnoreCase("VG94U")
        || codiceStudio.equalsIgnoreCase("VG95U")) {

      // -- ottengo il numero di unita compilate presenti nella dichiarazione
      nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[] { "B00101" });

      // B00101 - Ateco delle unità locali
      TERPOND = this.calcolo.getClustersTerritoriali("sgprovtr.txt", "B00101",
          new String[] { "B00101" }, true, true);

    } else if (codiceStudio.equalsIgnoreCase("WG51U")) {

      // -- ottengo il numero di unita compilate presenti nella dichiarazione
      nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[] { "B00101" });

      // B00101 - Ateco delle unità locali
      TERPOND = this.calcolo.getClustersTerritoriali("sgprovtr.txt", "B00101",
          new String[] { "B00101" }, true, true);

    } else if (codiceStudio.equalsIgnoreCase("WG55U")) {

      // -- ottengo il numero di unita compilate presenti nella dichiarazione
      nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[] { "B00101" });

      // B00101 - Ateco delle unità locali
      TERPOND = this.calcolo.getClustersTerritoriali("sgprovtr.txt", "B00101",
          new String[] { "B00101" }, false, true);
    }

    // A zero count becomes one, so the shares equal raw counts.
    if (nUnitaCompilate == 0) {
      nUnitaCompilate = 1;
    }

    // -- cto2o5
    cto2o5 = (TERPOND[1] + TERPOND[4]) == 0 ? 0 : ((TERPOND[1] + TERPOND[4]) / nUnitaCompilate);

    // -- ct1o3o4
    ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) == 0 ? 0 : ((TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate);

    // WG55U computes its 2-or-5 share again from counts with the fourth argument false and turns
    // key 16 into the complement.
    if (codiceStudio.equalsIgnoreCase("WG55U")) {
      // B00101 - Ateco delle unità locali
      TERPOND = this.calcolo.getClustersTerritoriali("sgprovtr.txt", "B00101",
          new String[] { "B00101" }, false, true);

      // -- cto2o5
      cto2o5 = (TERPOND[1] + TERPOND[4]) == 0 ? 0 : ((TERPOND[1] + TERPOND[4]) / nUnitaCompilate);

      ct1o3o4 = 1 - cto2o5;
    } else if (codiceStudio.equalsIgnoreCase("WG68U") || codiceStudio.equalsIgnoreCase("WK08U")) {

      // B00101 - Ateco delle unità locali
      TERPOND = this.calcolo.getClustersTerritoriali("sgprovtr.txt", "B00101",
          new String[] { "B00101" }, true, true);

      // -- cto2o5
      cto2o5 = (TERPOND[1] + TERPOND[4]) == 0 ? 0 : ((TERPOND[1] + TERPOND[4]) / nUnitaCompilate);

      // WG68U and WK08U likewise replace key 16 with the complement of the freshly computed 2-or-5
      // share.
      ct1o3o4 = 1 - cto2o5;
    }
    
    htSoglieCoeff.put("15", Double.toString(cto2o5));
    htSoglieCoeff.put("16", Double.toString(ct1o3o4));
    

    return impostaRangeConPonderazioneTerritoriale(nomeIndicatore, htSoglieCoeff);
  }

  /**
   * range 7 se le giornate retribuite sono nulle, altrimenti range 8
   */
  private SogliaMinimaMassima impostaRange7(String nomeIndicatore) throws Exception {
    double giornateRetribuite = 0;
    SogliaMinimaMassima range;

    // NumeroAddetti.getInstance(1.0) supplies the formula strings and their evaluation; the index
    // from individuaMattone is used only by the final else branch.
    NumeroAddetti numAdd = NumeroAddetti.getInstance(1.0);

    int mattone = numAdd.individuaMattone(calcolo.getPosizione());
    String formulaDipendenti = "";

    // Each branch produces a paid-days figure: some codes evaluate a getDipendenti formula with a
    // fixed index, some join it with getGiornateSospensione, and others use a NumeroAddetti
    // class's getTotaleGiornateRetribuiteNette.
    if (codiceStudio.equalsIgnoreCase("TG53U") || codiceStudio.equalsIgnoreCase("TG91U")) {
      giornateRetribuite = numAdd.calcola(numAdd.getDipendenti(12), calcolo.getPosizione());

    } else if (codiceStudio.equalsIgnoreCase("ug89u") || codiceStudio.equalsIgnoreCase("ug81u")) {
      
      giornateRetribuite = numAdd.calcola(numAdd.getDipendenti(1), calcolo.getPosizione());

    } else if (codiceStudio.equalsIgnoreCase("tg98u")) {
      giornateRetribuite = numAdd.calcola(numAdd.getDipendenti(16), calcolo.getPosizione());

    } else if (codiceStudio.equalsIgnoreCase("ud17u") || codiceStudio.equalsIgnoreCase("ud25u") 
        || codiceStudio.equalsIgnoreCase("ud39u") || codiceStudio.equalsIgnoreCase("ud40u")
        || codiceStudio.equalsIgnoreCase("ud41u") || codiceStudio.equalsIgnoreCase("ud42u")
        || codiceStudio.equalsIgnoreCase("ud43u") || codiceStudio.equalsIgnoreCase("ud44u")
        || codiceStudio.equalsIgnoreCase("ud45u") || codiceStudio.equalsIgnoreCase("ud45u")
        || codiceStudio.equalsIgnoreCase("ud49u") || codiceStudio.equalsIgnoreCase("vd28u")
        || codiceStudio.equalsIgnoreCase("vd32u") || codiceStudio.equalsIgnoreCase("vd33u")
        || codiceStudio.equalsIgnoreCase("vd35u") || codiceStudio.equalsIgnoreCase("vd38u") 
        || codiceStudio.equalsIgnoreCase("vd19u") || codiceStudio.equalsIgnoreCase("vd20u") 
        || codiceStudio.equalsIgnoreCase("vd21u") || codiceStudio.equalsIgnoreCase("vd24u") 
        || codiceStudio.equalsIgnoreCase("vd26u") || codiceStudio.equalsIgnoreCase("vd27u")
        || codiceStudio.equalsIgnoreCase("vd47u")) {

      // The two formula strings are joined with "-" into one expression that calcola evaluates
      // against the position.
      giornateRetribuite = numAdd.calcola(numAdd.getDipendenti(22) + "-" 
              + numAdd.getGiornateSospensione(22), calcolo.getPosizione());

    } else if (codiceStudio.equalsIgnoreCase("ug52u") || codiceStudio.equalsIgnoreCase("vd16u") ) {
      
      formulaDipendenti = numAdd.getDipendenti(24);

      giornateRetribuite = numAdd.calcola(formulaDipendenti, calcolo.getPosizione());
      
    } else if (codiceStudio.equalsIgnoreCase("vd03u") || codiceStudio.equalsIgnoreCase("vd04a")
        || codiceStudio.equalsIgnoreCase("vd04b") || codiceStudio.equalsIgnoreCase("vd09a") 
        || codiceStudio.equalsIgnoreCase("vd09b")) {

      formulaDipendenti = numAdd.getDipendenti(1);

      formulaDipendenti += "-"
          + numAdd.getGiornateSospensione(17);

      giornateRetribuite = numAdd.calcola(formulaDipendenti, calcolo.getPosizione());

    } else if (codiceStudio.equalsIgnoreCase("vg89u")) {

      NumeroAddettiA10 numeroAddettiA10 = new NumeroAddettiA10(calcolo.getPosizione());
      giornateRetribuite = numeroAddettiA10.getTotaleGiornateRetribuiteNette();

    } else if (codiceStudio.equalsIgnoreCase("vg52u")) {

      NumeroAddettiA11 numeroAddettiA11 = new NumeroAddettiA11(calcolo.getPosizione());
      giornateRetribuite = numeroAddettiA11.getTotaleGiornateRetribuiteNette();

    } else if (codiceStudio.equalsIgnoreCase("vg38u") || codiceStudio.equalsIgnoreCase("ug98u")) {
    	NumeroAddettiA12 numeroAddettiA12 = new NumeroAddettiA12(calcolo.getPosizione());
    	giornateRetribuite = numeroAddettiA12.getTotaleGiornateRetribuiteNette();

    } else if (codiceStudio.equalsIgnoreCase("vd05u") || codiceStudio.equalsIgnoreCase("vd11u") 
        || codiceStudio.equalsIgnoreCase("vd15u") || codiceStudio.equalsIgnoreCase("vd17u") 
        || codiceStudio.equalsIgnoreCase("vd22u") || codiceStudio.equalsIgnoreCase("vd23u") 
        || codiceStudio.equalsIgnoreCase("vd29u") || codiceStudio.equalsIgnoreCase("vd31u") 
        || codiceStudio.equalsIgnoreCase("vd36u") || codiceStudio.equalsIgnoreCase("vd25u")
        || codiceStudio.equalsIgnoreCase("vd37u") || codiceStudio.equalsIgnoreCase("wd13u") 
        || codiceStudio.equalsIgnoreCase("wd14u") || codiceStudio.equalsIgnoreCase("wd18u") 
        || codiceStudio.equalsIgnoreCase("wd34u") || codiceStudio.equalsIgnoreCase("vd39u") 
        || codiceStudio.equalsIgnoreCase("vd40u") || codiceStudio.equalsIgnoreCase("vd41u")
        || codiceStudio.equalsIgnoreCase("vd42u") || codiceStudio.equalsIgnoreCase("vd43u") 
        || codiceStudio.equalsIgnoreCase("vd44u") || codiceStudio.equalsIgnoreCase("vd45u") 
        || codiceStudio.equalsIgnoreCase("vd46u") || codiceStudio.equalsIgnoreCase("vd49u")) {
      NumeroAddettiA16 numeroAddettiA16 = new NumeroAddettiA16(calcolo.getPosizione());
      giornateRetribuite = numeroAddettiA16.getTotaleGiornateRetribuiteNette();

    } else if (codiceStudio.equalsIgnoreCase("vd30u") || codiceStudio.equalsIgnoreCase("wd01u") 
        || codiceStudio.equalsIgnoreCase("wd12u")) {

      NumeroAddettiA17 numeroAddettiA17 = new NumeroAddettiA17(calcolo.getPosizione());
      giornateRetribuite = numeroAddettiA17.getTotaleGiornateRetribuiteNette();
      
    } else if (codiceStudio.equalsIgnoreCase("vg81u")) {

      NumeroAddettiA10 numeroAddettiA10 = new NumeroAddettiA10(calcolo.getPosizione());
      giornateRetribuite = numeroAddettiA10.getTotaleGiornateRetribuiteNette();
      
    } else if (codiceStudio.equalsIgnoreCase("wd06u") || codiceStudio.equalsIgnoreCase("wd07a") 
        || codiceStudio.equalsIgnoreCase("wd07b") || codiceStudio.equalsIgnoreCase("wd08u") 
        || codiceStudio.equalsIgnoreCase("wd10u")) {
      
      NumeroAddettiA15 numeroAddettiA15 = new NumeroAddettiA15(calcolo.getPosizione());
      giornateRetribuite = numeroAddettiA15.getTotaleGiornateRetribuiteNette();
      
    } else { // -- verificare se pertinente
      
      // The fallback builds the same dipendenti-minus-suspension expression, using the index from
      // individuaMattone.
      formulaDipendenti = numAdd.getDipendenti(mattone);
      formulaDipendenti += "-"
          + numAdd.getGiornateSospensione(mattone);

      giornateRetribuite = numAdd.calcola(formulaDipendenti, calcolo.getPosizione());
    }

    // Only an exact zero selects range 7; any nonzero value, including a negative result, selects
    // 8.
    if (giornateRetribuite == 0) {
      range = impostaRange(nomeIndicatore, "7");
    } else {
      range = impostaRange(nomeIndicatore, "8");
    }

    return range;
  }

  /**
   * range 103 (giornate nulle) o 104 per i modelli 3, 6 e 10;
   * range 105 (giornate nulle) o 106 per i modelli 2, 5, 7 e 9;
   * null per gli altri modelli
   * @throws Exception 
   */
  private SogliaMinimaMassima impostaRange103(String nomeIndicatore) throws Exception {
    NumeroAddetti numAdd = NumeroAddetti.getInstance(1.0);
    int mattone = numAdd.individuaMattone(calcolo.getPosizione());
    String formulaDipendenti = numAdd.getDipendenti(mattone);
    formulaDipendenti += "-" + numAdd.getGiornateSospensione(mattone);
    // Paid days come from the default formula pair for the position's index, joined with "-" and
    // evaluated against the position.
    double totaleGiornate = numAdd.calcola(formulaDipendenti, calcolo.getPosizione());
   // ModelloDichiarazione is parsed as an integer, so a missing or non-numeric value throws before
   // any range is chosen.
   int modello = Integer.parseInt((String) calcolo.getPosizione().get("ModelloDichiarazione"));

    if (modello == 3 || modello == 6 || modello == 10) {
    	if (totaleGiornate == 0) {
	       return impostaRange(nomeIndicatore, "103");
	    } else {
	       return impostaRange(nomeIndicatore, "104");
	    }
     } else if (modello == 2 || modello == 5 || modello == 7 || modello == 9 ) {
			if (totaleGiornate == 0) {
			  return impostaRange(nomeIndicatore, "105");
			} else {
			  return impostaRange(nomeIndicatore, "106");
		  }
	}	
    	
    
    
    return null;
  }

/**
 * Classe per VENTILARE le soglie di coerenza necessarie ad alcune SINTESI
 *
 * - in taluni casi essa è anche PONDERATA (territorialmente), distribuendo i coefficienti
 *   sulle soglie in base ai cluster territoriali
 *
 * ----------------------------------------------------
 * La classe VENTILACOERENZA È, DI FATTO, DISMESSA.
 * Il codice è lasciato per eventuali future modifiche al sistema delle soglie
 * ----------------------------------------------------
 *
 */
private SogliaMinimaMassima impostaRange112(String nomeIndicatore) throws Exception {
        // Keys 112, 113 and 114 take clusters {1,4,7}, {2,3,6} and {5}; the counts come from
        // comtr.txt by B00401 for UM08U.
        Hashtable<String,String> htSoglieCoeff = new Hashtable<>();
        double ct1o4o7 = 0.0, ct2o3o6 = 0.0,ct5 = 0.0;
        double[] TERPOND = null;
        double nUnitaCompilate = Integer.parseInt((String)calcolo.getPosizione().get("QuadriMultipli"));
        if(codiceStudio.equalsIgnoreCase("UM08U")){
            TERPOND = calcolo.getClustersTerritoriali("comtr.txt", "B00101", new String[]{"B00401"}, false, false);
        }

        // Casi possibili, per determinare la soglia
        if(nUnitaCompilate == 0.0) nUnitaCompilate = 1.0;

        // Counts {1,0,1,1,1,0,0} over 4 units give 0.5, 0.25 and 0.25.
        ct1o4o7 = (TERPOND[0]+TERPOND[3]+TERPOND[6] == 0.0 ? 0.0 : (TERPOND[0]+TERPOND[3]+TERPOND[6])/nUnitaCompilate);

        ct2o3o6 = (TERPOND[1]+ TERPOND[2] + TERPOND[5] == 0.0 ? 0.0 : (TERPOND[1]+ TERPOND[2] + TERPOND[5])/nUnitaCompilate);

        ct5 = (TERPOND[4] == 0.0 ? 0.0 : TERPOND[4]/nUnitaCompilate);

        // If all three shares are zero, key 113 takes the full weight of 1.
        if(ct1o4o7 + ct2o3o6 + ct5 == 0.0){
            ct2o3o6 = 1.0;
        }
        htSoglieCoeff.put("112",Double.toString(ct1o4o7));
        htSoglieCoeff.put("113",Double.toString(ct2o3o6));
        htSoglieCoeff.put("114",Double.toString(ct5));

        return this.impostaRangeConPonderazioneTerritoriale(nomeIndicatore,htSoglieCoeff);
    }

    private SogliaMinimaMassima impostaRange115(String nomeIndicatore) throws Exception {
        // Models 3, 6 and 10 select range 115; every other model selects 116.
        int modello = Integer.parseInt((String)calcolo.getPosizione().get("ModelloDichiarazione"));
        if(modello != 3 && modello != 6 && modello != 10){
            return this.impostaRange(nomeIndicatore, "116");
        }else{
            return this.impostaRange(nomeIndicatore, "115");
        }
    }

    private SogliaMinimaMassima impostaRange123(String nomeIndicatore) throws Exception {
        Hashtable<String,String> htSoglieCoeff = new Hashtable<>();
        // Keys 123 and 124 split weight between cluster 3 and the rest, from gentr.txt counts with
        // the fourth argument true.
        double[] TERPOND = calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[]{"B00101"}, true, false);
        double nUnitaCompilate = Integer.parseInt((String)calcolo.getPosizione().get("QuadriMultipli"));
        // Casi possibili, per determinare la soglia
        if(nUnitaCompilate == 0.0) nUnitaCompilate = 1.0;

        // Four units with one in cluster 3 give 0.25 and a complement of 0.75.
        double ct3 = TERPOND[2]/nUnitaCompilate;
        double Noct3 = 1.0 - ct3;
        htSoglieCoeff.put("123",Double.toString(ct3));
        htSoglieCoeff.put("124",Double.toString(Noct3));

        return this.impostaRangeConPonderazioneTerritoriale(nomeIndicatore,htSoglieCoeff);
    }

    /**
     * Crosses two cluster groups with three seniority bands, filling keys 125 to 130 so that at
     * most two entries are nonzero.
     */
    private SogliaMinimaMassima impostaRange125(String nomeIndicatore) throws Exception {
        // CASI DI STUDIO
        double gt1o3o4 = 0.0, gt2o5 = 0.0;
        Hashtable<String,String> htSoglieCoeff = new Hashtable<>();
        // Seniority anzProf is the code's fixed reference year minus AnnoInizioAtt; some study
        // codes change the formula below.
        double anzProf = 2016.0 - calcolo.getDoubleValue("AnnoInizioAtt");
        // WK02U takes the later of the start and registration years, subtracts AnnoInter and
        // clamps the result at zero.
        if(calcolo.getCodiceStudio().equals("WK02U")){
            anzProf = 2016.0 - Math.max(calcolo.getDoubleValue("AnnoInizioAtt"),calcolo.getDoubleValue("AnnoIscriz"))-calcolo.getDoubleValue("AnnoInter");
            if (anzProf < 0) anzProf = 0;
        }else if(calcolo.getCodiceStudio().equals("VK20U")
                || calcolo.getCodiceStudio().equals("WK03U")
                ||calcolo.getCodiceStudio().equals("WK04U")
                ||calcolo.getCodiceStudio().equals("WK05U")
                ||calcolo.getCodiceStudio().equals("WK18U")
                ||calcolo.getCodiceStudio().equals("WK20U")
                ||calcolo.getCodiceStudio().equals("VK29U") ){
            // These codes use the later of the two years, without AnnoInter, clamped at zero.
            anzProf = 2016.0 - Math.max(calcolo.getDoubleValue("AnnoInizioAtt"),calcolo.getDoubleValue("AnnoIscriz"));
            if (anzProf < 0) anzProf = 0;
        }else if(calcolo.getCodiceStudio().equals("VK24U") || calcolo.getCodiceStudio().equals("VK25U")){
            anzProf = 2016.0 - calcolo.getDoubleValue("AnnoInizioAtt");
        }else if(calcolo.getCodiceStudio().equals("VK10U")){
            // VK10U uses the WK02U formula only when either year is positive, and resets seniority
            // outside 0 to 100 to 0; with both years zero the default exceeds 100 and becomes 0.
            if (calcolo.getDoubleValue("AnnoIscriz")>0 || calcolo.getDoubleValue("AnnoInizioAtt")>0) {
                anzProf = 2016.0 - Math.max(calcolo.getDoubleValue("AnnoInizioAtt"), calcolo.getDoubleValue("AnnoIscriz")) - calcolo.getDoubleValue("AnnoInter");
            }
            if(anzProf < 0 || anzProf >100){
                anzProf=0;
            }
        }
        // Counts come from sgprovtr.txt with both flags true; the unit count is QuadriMultipli, or
        // filled B00101 entries for WK02U.
        double[] TERPOND = calcolo.getClustersTerritoriali("sgprovtr.txt", "B00101", new String[]{"B00101"}, true, true);
        double nUnitaCompilate =Integer.parseInt((String)calcolo.getPosizione().get("QuadriMultipli"));
        if(calcolo.getCodiceStudio().equals("WK02U")){
            nUnitaCompilate=calcolo.getUnitaLocaliCompilate(new String[]{"B00101"});
        }

        // With no units the raw group counts are used as coefficients, without dividing.
        if(nUnitaCompilate==0.0){
            gt2o5 = (TERPOND[1] + TERPOND[4] == 0.0 ? 0.0 : (TERPOND[1] + TERPOND[4]));
            gt1o3o4 = (TERPOND[0]+TERPOND[2]+TERPOND[3] == 0.0 ? 0.0 : (TERPOND[0]+TERPOND[2]+TERPOND[3]));
        } else {
            gt2o5 = (TERPOND[1] + TERPOND[4] == 0.0 ? 0.0 : (TERPOND[1] + TERPOND[4]) / nUnitaCompilate);
            gt1o3o4 = (TERPOND[0]+TERPOND[2]+TERPOND[3] == 0.0 ? 0.0 : (TERPOND[0]+TERPOND[2]+TERPOND[3])/nUnitaCompilate);
        }
        // Up to 3 years feeds keys 125 and 128; over 3 up to 8 feeds 126 and 129; over 8 feeds 127
        // and 130. Seniority 6 with shares 0.4 and 0.6 sets 126 = 0.4 and 129 = 0.6, and the rest
        // 0.
        if(anzProf <= 3.0){
            htSoglieCoeff.put("125",Double.toString(gt2o5));
            htSoglieCoeff.put("126",Double.toString(0.0));
            htSoglieCoeff.put("127",Double.toString(0.0));
            htSoglieCoeff.put("128",Double.toString(gt1o3o4));
            htSoglieCoeff.put("129",Double.toString(0.0));
            htSoglieCoeff.put("130",Double.toString(0.0));
        }else if(anzProf > 3.0 && anzProf <= 8.0){
            htSoglieCoeff.put("125",Double.toString(0.0));
            htSoglieCoeff.put("126",Double.toString(gt2o5));
            htSoglieCoeff.put("127",Double.toString(0.0));
            htSoglieCoeff.put("128",Double.toString(0.0));
            htSoglieCoeff.put("129",Double.toString(gt1o3o4));
            htSoglieCoeff.put("130",Double.toString(0.0));
        }else if(anzProf > 8.0){
            htSoglieCoeff.put("125",Double.toString(0.0));
            htSoglieCoeff.put("126",Double.toString(0.0));
            htSoglieCoeff.put("127",Double.toString(gt2o5));
            htSoglieCoeff.put("128",Double.toString(0.0));
            htSoglieCoeff.put("129",Double.toString(0.0));
            htSoglieCoeff.put("130",Double.toString(gt1o3o4));
        }

        return this.impostaRangeConPonderazioneTerritoriale(nomeIndicatore,htSoglieCoeff);
    }

    private SogliaMinimaMassima impostaRange117(String nomeIndicatore)throws Exception{
        Hashtable<String,String> htSoglieCoeff = new Hashtable<>();
        double ct1 = 0.0, ct2o5 = 0.0, ct304 = 0.0;
        double[] TERPOND = null;
        double nUnitaCompilate = Integer.parseInt((String)calcolo.getPosizione().get("QuadriMultipli"));
        // Keys 117, 118 and 119 take clusters {1}, {2,5} and {3,4}; the counts come from gentr.txt
        // by B00101 for UD19U.
        if(codiceStudio.equalsIgnoreCase("UD19U")){
            TERPOND = calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[]{"B00101"}, false, false);
        }

        // Casi possibili, per determinare la soglia
        if(nUnitaCompilate == 0.0) nUnitaCompilate = 1.0;

        // Counts {1,2,1,0,0} over 4 units give 0.25, 0.5 and 0.25.
        ct1 = (TERPOND[0] == 0.0 ? 0.0 : TERPOND[0]/nUnitaCompilate);

        ct2o5 = (TERPOND[1]+TERPOND[4] == 0.0 ? 0.0 : (TERPOND[1]+TERPOND[4])/nUnitaCompilate);

        ct304 = (TERPOND[2]+ TERPOND[3] == 0.0 ? 0.0 : (TERPOND[2]+ TERPOND[3])/nUnitaCompilate);


        // If all three shares are zero, key 119 takes the full weight of 1.
        if(ct1 + ct2o5 + ct304 == 0.0){
            ct304 = 1.0;
        }
        htSoglieCoeff.put("117",Double.toString(ct1));
        htSoglieCoeff.put("118",Double.toString(ct2o5));
        htSoglieCoeff.put("119",Double.toString(ct304));

        return this.impostaRangeConPonderazioneTerritoriale(nomeIndicatore,htSoglieCoeff);
    }

    private SogliaMinimaMassima impostaRange134(String nomeIndicatore)throws Exception{
        // il codice regione è fisso a 0: si finisce sempre nel caso di default
        int codiceRegione = 0;
        // A region n from 1 to 20 maps to range 133+n, so 1 gives 134 and 20 gives 153; any other
        // value throws an exception with the region in its message.
        switch(codiceRegione){
            case (1): return this.impostaRange(nomeIndicatore, "134");
            case (2): return this.impostaRange(nomeIndicatore, "135");
            case (3): return this.impostaRange(nomeIndicatore, "136");
            case (4): return this.impostaRange(nomeIndicatore, "137");
            case (5): return this.impostaRange(nomeIndicatore, "138");
            case (6): return this.impostaRange(nomeIndicatore, "139");
            case (7): return this.impostaRange(nomeIndicatore, "140");
            case (8): return this.impostaRange(nomeIndicatore, "141");
            case (9): return this.impostaRange(nomeIndicatore, "142");
            case (10): return this.impostaRange(nomeIndicatore, "143");
            case (11): return this.impostaRange(nomeIndicatore, "144");
            case (12): return this.impostaRange(nomeIndicatore, "145");
            case (13): return this.impostaRange(nomeIndicatore, "146");
            case (14): return this.impostaRange(nomeIndicatore, "147");
            case (15): return this.impostaRange(nomeIndicatore, "148");
            case (16): return this.impostaRange(nomeIndicatore, "149");
            case (17): return this.impostaRange(nomeIndicatore, "150");
            case (18): return this.impostaRange(nomeIndicatore, "151");
            case (19): return this.impostaRange(nomeIndicatore, "152");
            case (20): return this.impostaRange(nomeIndicatore, "153");
            default: throw new Exception("Valore non valido per il codice regione: " + codiceRegione);
        }
    }

    private SogliaMinimaMassima impostaRange154(String nomeIndicatore) throws Exception{
        //Verifico il valore del campo volume di affari
        double volVen = 0.0;
        // Turnover is the sum of C01801 to C02301, only for the WG61 codes; any other code keeps 0
        // and gets null.
        if(codiceStudio.equalsIgnoreCase("WG61A")
                || codiceStudio.equalsIgnoreCase("WG61B")
                || codiceStudio.equalsIgnoreCase("WG61C")
                ||codiceStudio.equalsIgnoreCase("WG61D")
                || codiceStudio.equalsIgnoreCase("WG61E")
                ||codiceStudio.equalsIgnoreCase("WG61F")
                ||codiceStudio.equalsIgnoreCase("WG61G")
                ||codiceStudio.equalsIgnoreCase("WG61H")) {
            volVen = calcolo.getDoubleValue("C01801") + calcolo.getDoubleValue("C01901") + calcolo.getDoubleValue("C02001") + calcolo.getDoubleValue("C02101") + calcolo.getDoubleValue("C02201") + calcolo.getDoubleValue("C02301");
        }

        // Each band includes its upper bound: exactly 500000 gives 154, exactly 1000000 gives 155,
        // and anything above gives 156.
        if (volVen >0.0 && volVen <=500000.0) {
            return this.impostaRange(nomeIndicatore, "154");
        }else if(volVen>500000.0 && volVen <=1000000.0){
            return this.impostaRange(nomeIndicatore,"155");
        }else if(volVen >1000000.0){
            return this.impostaRange(nomeIndicatore, "156");
        }else{
            return null;
        }
    }

    /**
     * Restituisce la precisione come esponente in base 10 della precisione definita in PrecisioneCoerenza
     * @param codiceStudioSettore
     * @param codiceIndicatore
     * @return
     */
    @Override
    public int getPrecisione(String codiceStudioSettore, String codiceIndicatore){
        // PrecisioneCoerenza supplies the precision as a double for the study and indicator.
        double dPrecisione = PrecisioneCoerenza.getPrecisione(codiceStudioSettore, codiceIndicatore);

        // The int cast truncates log10 toward zero: 0.01 gives -2, 100 gives 2, and 0.05 gives -1
        // because its log10 is about -1.30.
        return (int)Math.log10(dPrecisione);
    }


}
