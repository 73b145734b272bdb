package zallavo.IDTE.studi2017.motore.calcolo.ventili;
import zallavo.IDTE.studi2017.motore.common.NumeroAddetti;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiA10;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiA11;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiA12;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiA15;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiA16;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiA17;

import java.util.Hashtable;

@Deprecated
public class VentilatoreCoerenza extends Ventilatore {

  /**
   * CT02 - CT05 %
   * CT01 - CT03 - CT04 %
   * 
   * ponderazioneTerritoriale: range 15 pesato sulla quota delle unita nei cluster 2 e 5,
   * range 16 sulla quota delle unita nei cluster 1, 3 e 4
   */
  private SogliaMinimaMassima impostaRange15(String nomeIndicatore) throws Exception {
    // Maps range code to its weighting share, stored as a string.
    Hashtable<String, String> htSoglieCoeff = new Hashtable<>();
    double cto2o5 = 0;
    double ct1o3o4 = 0;
    // Holds one count per territorial cluster, with index 0 for cluster 1 through index 4 for
    // cluster 5. Only the first five entries are read.
    double[] TERPOND = null;

    // -- ottengo il numero di unita compilate presenti nella dichirazione
    double nUnitaCompilate = Integer.parseInt((String) calcolo.getPosizione().get("QuadriMultipli"));

    // Study codes are compared ignoring case, except in the few branches that use equals, which
    // match upper-case codes only.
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
      // The cluster is looked up from D01001 first and falls back to CodiceCatastale when that
      // gives -1. This study then selects a single range instead of a weighted mix.
      double cluster = this.calcolo.getClusterTerritoriale("sgprovtr.txt",
          calcolo.getStringValue("D01001"), 1);

      if (cluster == -1) {
        cluster = this.calcolo.getClusterTerritoriale("sgprovtr.txt",
            calcolo.getStringValue("CodiceCatastale"), 1);
      }

      // Clusters 2 and 5 map to range 15; every other value, including a -1 left by both lookups,
      // maps to 16.
      if (cluster != 2 && cluster != 5) {
        return impostaRange(nomeIndicatore, "16");
      } else {
        return impostaRange(nomeIndicatore, "15");
      }

    } else if (codiceStudio.equalsIgnoreCase("UK01U") || codiceStudio.equalsIgnoreCase("vk03u") || codiceStudio.equalsIgnoreCase("vk18u")) {

      // B00101 - Ateco delle unità locali
      TERPOND = this.calcolo.getClustersTerritoriali("sgprovtr.txt", "B00101",
          new String[] { "B00101" }, true, true);

      // Avoids comparing against a zero count; with no units declared, a single unit in cluster 2
      // or 5 selects range 15.
      if (nUnitaCompilate == 0) {
        nUnitaCompilate = 1;
      }

      // Only when every filled-in unit falls in territorial cluster 2 or 5 (indices 1 and 4) does
      // this pick range 15; any unit in another cluster gives range 16. The check is an exact
      // double equality, so the counts must be whole numbers for it to match.
      if (TERPOND[1] + TERPOND[4] == (nUnitaCompilate)) {
        return impostaRange(nomeIndicatore, "15");
      } else {
        return impostaRange(nomeIndicatore, "16");
      }

    } else if (codiceStudio.equals("VG88U") || codiceStudio.equals("VG85U")) {
      // Falls through to the common share computation below.
      TERPOND = this.calcolo.getClustersTerritoriali("sgprovtr.txt", "B00101",
          new String[] { "B00101" }, true, true);

    } else if (codiceStudio.equalsIgnoreCase("vg68u")) {
      // Uses the B00101_NEW field instead of B00101 for this study only.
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

    // Guards the divisions below against a zero count. When no unit is declared, the shares become
    // plain cluster counts rather than fractions.
    if (nUnitaCompilate == 0) {
      nUnitaCompilate = 1;
    }

    // -- cto2o5
    cto2o5 = (TERPOND[1] + TERPOND[4]) == 0 ? 0 : ((TERPOND[1] + TERPOND[4]) / nUnitaCompilate);

    // -- ct1o3o4
    ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) == 0 ? 0 : ((TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate);

    // For these studies the shares are recomputed and ct1o3o4 is taken as the complement of cto2o5
    // rather than summed from clusters 1, 3 and 4. Units outside all five clusters therefore count
    // toward range 16 here.
    if (codiceStudio.equalsIgnoreCase("WG55U")) {
      // B00101 - Ateco delle unità locali
      TERPOND = this.calcolo.getClustersTerritoriali("sgprovtr.txt", "B00101",
          new String[] { "B00101" }, false, true);

      // -- cto2o5
      cto2o5 = (TERPOND[1] + TERPOND[4]) == 0 ? 0 : ((TERPOND[1] + TERPOND[4]) / nUnitaCompilate);

      // Complement of the cluster 2/5 share. For example, 1 of 4 units in cluster 2 gives cto2o5 =
      // 0.25 and ct1o3o4 = 0.75.
      ct1o3o4 = 1 - cto2o5;
    } else if (codiceStudio.equalsIgnoreCase("WG68U") || codiceStudio.equalsIgnoreCase("WK08U")) {

      // B00101 - Ateco delle unità locali
      TERPOND = this.calcolo.getClustersTerritoriali("sgprovtr.txt", "B00101",
          new String[] { "B00101" }, true, true);

      // -- cto2o5
      cto2o5 = (TERPOND[1] + TERPOND[4]) == 0 ? 0 : ((TERPOND[1] + TERPOND[4]) / nUnitaCompilate);

      // Same complement rule as above, applied after re-reading the cluster counts with the same
      // arguments as the earlier lookup.
      ct1o3o4 = 1 - cto2o5;
    }
    
    // Keys "15" and "16" are the range codes that impostaRangeConPonderazioneTerritoriale weights
    // by these shares.
    htSoglieCoeff.put("15", Double.toString(cto2o5));
    htSoglieCoeff.put("16", Double.toString(ct1o3o4));
    

    // Reached by every study not returning early above. If no branch assigned TERPOND, it is still
    // null and the share computation throws a NullPointerException first.
    return impostaRangeConPonderazioneTerritoriale(nomeIndicatore, htSoglieCoeff);
  }

  /**
   * range 7 se le giornate retribuite sono nulle, altrimenti range 8
   */
  private SogliaMinimaMassima impostaRange7(String nomeIndicatore) throws Exception {
    // Stays 0 only if the chosen formula evaluates to 0, which is what selects range 7.
    double giornateRetribuite = 0;
    SogliaMinimaMassima range;

    // The NumeroAddetti instance drives both the block lookup and the formula evaluation below.
    NumeroAddetti numAdd = NumeroAddetti.getInstance(1.0);

    // The block is computed for every study but used only by the fallback branch.
    int mattone = numAdd.individuaMattone(calcolo.getPosizione());
    String formulaDipendenti = "";

    // Each group of studies reads its paid days from a fixed employee block, or from a dedicated
    // NumeroAddettiAxx class, instead of the detected one.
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

      // Builds a subtraction expression: employee days of block 22 minus its suspension days,
      // evaluated against the declaration data.
      giornateRetribuite = numAdd.calcola(numAdd.getDipendenti(22) + "-" 
              + numAdd.getGiornateSospensione(22), calcolo.getPosizione());

    } else if (codiceStudio.equalsIgnoreCase("ug52u") || codiceStudio.equalsIgnoreCase("vd16u") ) {
      
      // Block 24 has no suspension days subtracted.
      formulaDipendenti = numAdd.getDipendenti(24);

      giornateRetribuite = numAdd.calcola(formulaDipendenti, calcolo.getPosizione());
      
    } else if (codiceStudio.equalsIgnoreCase("vd03u") || codiceStudio.equalsIgnoreCase("vd04a")
        || codiceStudio.equalsIgnoreCase("vd04b") || codiceStudio.equalsIgnoreCase("vd09a") 
        || codiceStudio.equalsIgnoreCase("vd09b")) {

      formulaDipendenti = numAdd.getDipendenti(1);

      // Mixes blocks: employee days come from block 1, while suspension days come from block 17.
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
      
      // The default applies the detected block to both the employee and the suspension terms.
      formulaDipendenti = numAdd.getDipendenti(mattone);
      formulaDipendenti += "-"
          + numAdd.getGiornateSospensione(mattone);

      giornateRetribuite = numAdd.calcola(formulaDipendenti, calcolo.getPosizione());
    }

    // The test is an exact zero: any positive or negative total selects range 8.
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
    // Same days-net-of-suspension formula as the default branch of impostaRange7, using the
    // detected block.
    NumeroAddetti numAdd = NumeroAddetti.getInstance(1.0);
    int mattone = numAdd.individuaMattone(calcolo.getPosizione());
    String formulaDipendenti = numAdd.getDipendenti(mattone);
    formulaDipendenti += "-" + numAdd.getGiornateSospensione(mattone);
    double totaleGiornate = numAdd.calcola(formulaDipendenti, calcolo.getPosizione());
   // ModelloDichiarazione must be present as an integer string, otherwise parsing throws.
   int modello = Integer.parseInt((String) calcolo.getPosizione().get("ModelloDichiarazione"));

    // Models 3, 6 and 10 share ranges 103/104. The zero test picks the lower code of each pair.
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
    	
    
    
    // Other model numbers get no range; callers must handle null.
    return null;
  }
}
