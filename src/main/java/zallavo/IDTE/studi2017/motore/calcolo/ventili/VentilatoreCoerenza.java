package zallavo.IDTE.studi2017.motore.calcolo.ventili;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.resources.caricamento.CaricatoreRisorsaException;

import java.util.Hashtable;

@Deprecated
public class VentilatoreCoerenza extends Ventilatore {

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

    Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();

    double sommaB31_1o4 = 0.0;
    double sommaB31_no1no4 = 0.0;
    double ct1o4 = 0.0;
    ctno1no4 = 0.0;
    int territorialita = 0;

    // Starts from the QuadriMultipli count; for WM27A, WM27B and WM01U it is replaced by the
    // number of filled units of the field those studies use.
    double nUnitaCompilate = Integer.parseInt((String) this.calcolo
      .getPosizione().get("QuadriMultipli"));
    double sommaB31 = 0.0;
    double valoreB03101xx = 0.0d;

    String fileTerr = "";
    String campoComune = "";
    String[] campiRichiesti = {"B00101"};
    String campoSommaB31 = "";

    // WM09A and WM09B skip the per-unit loop and always use the territorial clusters on B00101.
    if (!this.codiceStudio.equalsIgnoreCase("WM09A")
      && !this.codiceStudio.equalsIgnoreCase("WM09B")) {

      // For a study not listed below, fileTerr and campoSommaB31 stay empty while the loop still
      // runs over them.
      if (this.codiceStudio.equalsIgnoreCase("WM27B")) {
        campoComune = "B00101";
        campiRichiesti = new String[] {"B00301"};

        fileTerr = "comtr.txt";

        campoSommaB31 = "B00301";

        // La nUnitaCompilate sara' il numero di B03 valorizzati
        nUnitaCompilate = this.calcolo
          .getUnitaLocaliCompilate(new String[] {"B00301"});
      }

      if (this.codiceStudio.equalsIgnoreCase("WM01U")) {
        campoComune = "B00101";
        campiRichiesti = new String[] {"B00401"};

        fileTerr = "comtr.txt";

        // Units here are counted on B004 while the value summed is B013.
        campoSommaB31 = "B01301";

        // La nUnitaCompilate sara' il numero di B04 valorizzati
        nUnitaCompilate = this.calcolo
          .getUnitaLocaliCompilate(new String[] {"B00401"});
      }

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

        valoreB03101xx = this.calcolo.getDoubleValueQM_ventili(campoSommaB31, i);

        // incremento la sommatoria dei B31
        sommaB31 += valoreB03101xx;

        // Any territorialita other than 1 or 4, including unexpected values, is counted in the
        // "no1no4" sum, so the two sums always add up to sommaB31.
        if ((territorialita != 1) && (territorialita != 4)) {
          sommaB31_no1no4 += valoreB03101xx;
        } else {
          sommaB31_1o4 += valoreB03101xx;
        }

      }

      // se uso le QM, calcolo la sommatoria ponderata per il numero di unita'
      // locali
      if ((nUnitaCompilate != 1) && (sommaB31 != 0)) {
        // Shares of the B31 total per territory group, so ct1o4 + ctno1no4 = 1 when every unit
        // falls in one group; e.g. 300 and 100 out of 400 give 0.75 and 0.25.
        ct1o4 = sommaB31_1o4 / sommaB31;
        ctno1no4 = sommaB31_no1no4 / sommaB31;

      } else {
        // soggetti non multipli
        territoriale = this.calcolo.getClustersTerritoriali(fileTerr,
          campoComune, campiRichiesti, false, false);

        // Index 0 and 3 are territories 1 and 4 and indexes 1, 2, 4, 5, 6 the others; this split
        // must match the one used in the loop above. If nUnitaCompilate is 0 in this branch the
        // result is NaN or infinite, since only the WM09A/WM09B branch replaces 0 with 1.
        ct1o4 = (territoriale[0] + territoriale[3]) / nUnitaCompilate;
        ctno1no4 = (territoriale[1] + territoriale[2]
          + territoriale[4] + territoriale[5] + territoriale[6])
          / nUnitaCompilate;

      }

    } else {
      campiRichiesti = new String[] {"B00101"};

      territoriale = this.calcolo.getClustersTerritoriali("comtr.txt",
        "B00101", campiRichiesti, false, false);

      // Avoids division by zero when no multiple sheets are present; the cluster values are then
      // used as they are.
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
    htSoglieCoeff.put("26", Double.toString(ctno1no4));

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
    double ct1o4; // comuni {1,4}
    double ct3; // comuni {3}
    double ct2o5; // comuni {2,5}
    double nUnitaCompilate;
    double[] territoriale;

    territoriale = this.calcolo.getClustersTerritoriali("gentr.txt",
      "B00101", new String[] {"B00101"}, true, false);

    nUnitaCompilate = 0.0;
    // The unit count is the sum of the cluster values, so the ratios below add up to 1 over the
    // five indexes used.
    for (int i = 0; i < territoriale.length; i++) {
      nUnitaCompilate += territoriale[i];
    }

    ct1o4 = 0.0;
    ct3 = 0.0;
    ct2o5 = 0.0;
    // With no units the range is chosen from the single registry cluster instead of being
    // weighted: 1 or 4 gives range 55, 2 or 5 gives 56, any other value gives 57.
    if (nUnitaCompilate == 0.0) {
      // zero unita' locali

      double probabilita = this.calcolo.getClusterAnagrafico("gentr.txt",
        "comunale");

      if ((probabilita == 1) || (probabilita == 4)) {
        return impostaRange(nomeIndicatore, "55");

      } else if ((probabilita == 2) || (probabilita == 5)) {
        return impostaRange(nomeIndicatore, "56");
      }
      return impostaRange(nomeIndicatore, "57");

    }
    // Index 2 is territory 3 and indexes 1 and 4 are territories 2 and 5; any value past index 4
    // counts in the total but in no share.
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

    double nUnitaCompilate = Integer.parseInt((String) this.calcolo
      .getPosizione().get("QuadriMultipli"));

    double sommaB10 = 0.0;
    double sommaB15 = 0.0;
    double sommaB04 = 0.0;

    double valoreB01001xx = 0.0d;
    double valoreB01501xx = 0.0d;
    double valoreB00401xx = 0.0d;

    if (codiceStudio.equalsIgnoreCase("UM02U")) {
      // Il denominatore sarà la sommatoria dei B10
      // calcola la sommatoria dei B10 e le sommatorie per tipo di
      // territorialita'
      for (int i = 0; i < nUnitaCompilate; i++) {
        // ottiene i territoriali per ogni singola unita' locale
        territorialita = calcolo.getClusterSingolaUnitaLocalePerVentili(
          "comtr.txt", "B00101",
          new String[] {"B00401"}, i, false, false);

        valoreB01001xx = this.calcolo.getDoubleValueQM_ventili(
          "B01001", i);

        // incremento la sommatoria dei B10
        sommaB10 += valoreB01001xx;

        // Territories 1/4, 2/7 and 3/5/6 map to ranges 58, 59 and 60. A value outside 1..7 adds to
        // sommaB10 but to no group, so the shares can add up to less than 1.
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
        ct1o4 = sommaB10_1o4 / sommaB10;
        ct2o7 = sommaB10_2o7 / sommaB10;
        ct3o5o6 = sommaB10_3o5o6 / sommaB10;

      } else {
        territoriale = this.calcolo.getClustersTerritoriali(
          "comtr.txt", "B00101",
          new String[] {"B00101"}, false, false);

        // If nUnitaCompilate is 0 here, the division gives NaN or infinite values.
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

      // There is no zero guard in this branch: a zero B04 total makes all three shares NaN.
      ct1o4 = sommaB04_1o4 / sommaB04;
      ct2o7 = sommaB04_2o7 / sommaB04;
      ct3o5o6 = sommaB04_3o5o6 / sommaB04;

    } else {
      // UM07U and UM06A read B004, UM20U reads B005, and every other study, VM09A included, reads
      // B001.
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

      if (nUnitaCompilate == 0.0) {
        nUnitaCompilate = 1.0;
      }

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

}
