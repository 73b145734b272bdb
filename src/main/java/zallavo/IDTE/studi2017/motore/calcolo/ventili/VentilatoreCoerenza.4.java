package zallavo.IDTE.studi2017.motore.calcolo.ventili;

import java.util.Hashtable;

@Deprecated
public class VentilatoreCoerenza extends Ventilatore {

  /**
   * Builds the territorial weights for indicators 107 and 108 from the cluster shares: clusters 1,
   * 2 and 4 go to 107, clusters 3, 5, 6 and 7 go to 108.
   */
  private SogliaMinimaMassima impostaRange107(String nomeIndicatore) throws Exception {
    Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();
    double ct1o2o4 = 0;
    double ct3o5o6o7 = 0;
    double TERPOND[];
    if (this.codiceStudio.equalsIgnoreCase("VM11U")) {
      TERPOND = calcolo.getClustersTerritoriali("comtr.txt", "B00101",
          new String[] {"B00401", "B00501", "B00601",
          "B00701", "B00801"}, false, false);
    } else {
      TERPOND = calcolo.getClustersTerritoriali("comtr.txt", "B00101",
          new String[] {"B00101"}, false, false);
    }
    // Throws NumberFormatException if QuadriMultipli is missing or not an integer; the WM03 and
    // WM04U branches below override this count.
    double nUnitaCompilate = Integer.parseInt( (String) calcolo.getPosizione().get(
        "QuadriMultipli"));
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
      nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[] {
          "B00601"});
      TERPOND = calcolo.getClustersTerritoriali("comtr.txt", "B00101",
          new String[] {"B00601"}, false, false);
    }
    // Each territorial sum takes a single cluster, since the lower and upper bounds are equal.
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
      double cum_ven_mq = calcolo.getSommaUnitaLocali("B00301");

      // No zero guard here: if the B00301 total is zero the ratios become NaN or infinite.
      ct1o2o4 = (totven1 + totven2 + totven4) / cum_ven_mq;
      ct3o5o6o7 = (totven3 + totven5 + totven6 + totven7) / cum_ven_mq;
    }
    else {

      // Forcing the divisor to at least 1 avoids division by zero; with 0 units the raw cluster
      // sums are used as they stand.
      if (nUnitaCompilate == 0) {
        nUnitaCompilate = 1;
      }
      // TERPOND must hold at least 7 entries, or the index 6 below throws.
      ct1o2o4 = (TERPOND[0] + TERPOND[1] + TERPOND[3] == 0) ? 0 :
          (TERPOND[0] + TERPOND[1] + TERPOND[3]) / nUnitaCompilate;
      ct3o5o6o7 = (TERPOND[2] + TERPOND[4] + TERPOND[5] + TERPOND[6] == 0) ? 0 :
          (TERPOND[2] + TERPOND[4] + TERPOND[5] + TERPOND[6]) / nUnitaCompilate;
      // When every cluster share is zero, all weight goes to 108 so the weighted range still has a
      // nonzero total, e.g. 0 and 0 become 0 and 1.
      if ( (ct1o2o4 + ct3o5o6o7) == 0) {
        ct3o5o6o7 = 1;
      }
    }

    htSoglieCoeff.put("107", Double.toString(ct1o2o4));
    htSoglieCoeff.put("108", Double.toString(ct3o5o6o7));
    return impostaRangeConPonderazioneTerritoriale(nomeIndicatore, htSoglieCoeff);
  }

  /**
   * Same scheme on sm21ter.txt for three indicators: clusters 1, 2 and 4 give 109, cluster 3 gives
   * 110, clusters 5 and 6 give 111; there is no all-zero fallback here.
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
    ct1o2o4 = (TERPOND[0] + TERPOND[1] + TERPOND[3] == 0) ? 0 :
        (TERPOND[0] + TERPOND[1] + TERPOND[3]) / nUnitaCompilate;

    // TERPOND must hold at least 6 entries.
    ct3 = TERPOND[2] / nUnitaCompilate;

    double contr1 = (TERPOND[4] + TERPOND[5]);
    double contr2 = nUnitaCompilate;

    ct5o6 = (contr1 == 0) ? 0 : contr1 / contr2;

    htSoglieCoeff.put("109", Double.toString(ct1o2o4));
    htSoglieCoeff.put("110", Double.toString(ct3));
    htSoglieCoeff.put("111", Double.toString(ct5o6));

    return impostaRangeConPonderazioneTerritoriale(nomeIndicatore, htSoglieCoeff);

  }

}
