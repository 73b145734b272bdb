package zallavo.IDTE.studi2017.motore.calcolo.ventili;
import zallavo.IDTE.studi2017.motore.calcolo.precisione.PrecisioneCoerenza;

import java.util.Hashtable;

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
@Deprecated
public class VentilatoreCoerenza extends Ventilatore {

private SogliaMinimaMassima impostaRange112(String nomeIndicatore) throws Exception {
        Hashtable<String,String> htSoglieCoeff = new Hashtable<>();
        double ct1o4o7 = 0.0, ct2o3o6 = 0.0,ct5 = 0.0;
        double[] TERPOND = null;
        // QuadriMultipli is parsed as an integer string, so a missing or non-numeric value throws
        // before any weighting is done.
        double nUnitaCompilate = Integer.parseInt((String)calcolo.getPosizione().get("QuadriMultipli"));
        if(codiceStudio.equalsIgnoreCase("UM08U")){
            // TERPOND is filled only for study UM08U; for any other study it stays null and the
            // indexing below throws.
            TERPOND = calcolo.getClustersTerritoriali("comtr.txt", "B00101", new String[]{"B00401"}, false, false);
        }

        // Casi possibili, per determinare la soglia
        if(nUnitaCompilate == 0.0) nUnitaCompilate = 1.0;

        // Each coefficient is the sum of the selected territorial cluster weights divided by the
        // number of compiled units; with weights 0.2, 0.1, 0.1 and two units this gives 0.2. A
        // zero sum is kept as 0.0 rather than divided.
        ct1o4o7 = (TERPOND[0]+TERPOND[3]+TERPOND[6] == 0.0 ? 0.0 : (TERPOND[0]+TERPOND[3]+TERPOND[6])/nUnitaCompilate);

        ct2o3o6 = (TERPOND[1]+ TERPOND[2] + TERPOND[5] == 0.0 ? 0.0 : (TERPOND[1]+ TERPOND[2] + TERPOND[5])/nUnitaCompilate);

        ct5 = (TERPOND[4] == 0.0 ? 0.0 : TERPOND[4]/nUnitaCompilate);

        // When every cluster share is zero, the whole weight goes to threshold 113, so the
        // weighting never ends up with all coefficients at zero.
        if(ct1o4o7 + ct2o3o6 + ct5 == 0.0){
            ct2o3o6 = 1.0;
        }
        htSoglieCoeff.put("112",Double.toString(ct1o4o7));
        htSoglieCoeff.put("113",Double.toString(ct2o3o6));
        htSoglieCoeff.put("114",Double.toString(ct5));

        return this.impostaRangeConPonderazioneTerritoriale(nomeIndicatore,htSoglieCoeff);
    }

    private SogliaMinimaMassima impostaRange115(String nomeIndicatore) throws Exception {
        int modello = Integer.parseInt((String)calcolo.getPosizione().get("ModelloDichiarazione"));
        // Models 3, 6 and 10 use threshold 115; every other model number falls back to threshold
        // 116.
        if(modello != 3 && modello != 6 && modello != 10){
            return this.impostaRange(nomeIndicatore, "116");
        }else{
            return this.impostaRange(nomeIndicatore, "115");
        }
    }

    private SogliaMinimaMassima impostaRange123(String nomeIndicatore) throws Exception {
        Hashtable<String,String> htSoglieCoeff = new Hashtable<>();
        double[] TERPOND = calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[]{"B00101"}, true, false);
        double nUnitaCompilate = Integer.parseInt((String)calcolo.getPosizione().get("QuadriMultipli"));
        // Casi possibili, per determinare la soglia
        if(nUnitaCompilate == 0.0) nUnitaCompilate = 1.0;

        // Only cluster 3 has its own share; its complement 1 - ct3 goes to threshold 124, so the
        // two coefficients always sum to 1. With a zero unit count the divisor is 1, so ct3 is the
        // raw weight.
        double ct3 = TERPOND[2]/nUnitaCompilate;
        double Noct3 = 1.0 - ct3;
        htSoglieCoeff.put("123",Double.toString(ct3));
        htSoglieCoeff.put("124",Double.toString(Noct3));

        return this.impostaRangeConPonderazioneTerritoriale(nomeIndicatore,htSoglieCoeff);
    }

    private SogliaMinimaMassima impostaRange125(String nomeIndicatore) throws Exception {
        // CASI DI STUDIO
        double gt1o3o4 = 0.0, gt2o5 = 0.0;
        Hashtable<String,String> htSoglieCoeff = new Hashtable<>();
        // Professional seniority is measured against the fixed year 2016; the default formula
        // applies to studies not listed below and can go negative.
        double anzProf = 2016.0 - calcolo.getDoubleValue("AnnoInizioAtt");
        if(calcolo.getCodiceStudio().equals("WK02U")){
            // For WK02U the later of start and enrolment year is used, and AnnoInter is
            // subtracted; a negative result is clamped to zero.
            anzProf = 2016.0 - Math.max(calcolo.getDoubleValue("AnnoInizioAtt"),calcolo.getDoubleValue("AnnoIscriz"))-calcolo.getDoubleValue("AnnoInter");
            if (anzProf < 0) anzProf = 0;
        }else if(calcolo.getCodiceStudio().equals("VK20U")
                || calcolo.getCodiceStudio().equals("WK03U")
                ||calcolo.getCodiceStudio().equals("WK04U")
                ||calcolo.getCodiceStudio().equals("WK05U")
                ||calcolo.getCodiceStudio().equals("WK18U")
                ||calcolo.getCodiceStudio().equals("WK20U")
                ||calcolo.getCodiceStudio().equals("VK29U") ){
            anzProf = 2016.0 - Math.max(calcolo.getDoubleValue("AnnoInizioAtt"),calcolo.getDoubleValue("AnnoIscriz"));
            if (anzProf < 0) anzProf = 0;
        }else if(calcolo.getCodiceStudio().equals("VK24U") || calcolo.getCodiceStudio().equals("VK25U")){
            anzProf = 2016.0 - calcolo.getDoubleValue("AnnoInizioAtt");
        }else if(calcolo.getCodiceStudio().equals("VK10U")){
            // For VK10U the formula is applied only if one of the two years is set; otherwise the
            // default value stays. Results below zero or above 100 are treated as 0.
            if (calcolo.getDoubleValue("AnnoIscriz")>0 || calcolo.getDoubleValue("AnnoInizioAtt")>0) {
                anzProf = 2016.0 - Math.max(calcolo.getDoubleValue("AnnoInizioAtt"), calcolo.getDoubleValue("AnnoIscriz")) - calcolo.getDoubleValue("AnnoInter");
            }
            if(anzProf < 0 || anzProf >100){
                anzProf=0;
            }
        }
        double[] TERPOND = calcolo.getClustersTerritoriali("sgprovtr.txt", "B00101", new String[]{"B00101"}, true, true);
        double nUnitaCompilate =Integer.parseInt((String)calcolo.getPosizione().get("QuadriMultipli"));
        if(calcolo.getCodiceStudio().equals("WK02U")){
            // WK02U counts compiled local units over field B00101 rather than taking
            // QuadriMultipli.
            nUnitaCompilate=calcolo.getUnitaLocaliCompilate(new String[]{"B00101"});
        }

        // With zero units the cluster sums are used undivided, which matches dividing by 1 in the
        // other methods.
        if(nUnitaCompilate==0.0){
            gt2o5 = (TERPOND[1] + TERPOND[4] == 0.0 ? 0.0 : (TERPOND[1] + TERPOND[4]));
            gt1o3o4 = (TERPOND[0]+TERPOND[2]+TERPOND[3] == 0.0 ? 0.0 : (TERPOND[0]+TERPOND[2]+TERPOND[3]));
        } else {
            gt2o5 = (TERPOND[1] + TERPOND[4] == 0.0 ? 0.0 : (TERPOND[1] + TERPOND[4]) / nUnitaCompilate);
            gt1o3o4 = (TERPOND[0]+TERPOND[2]+TERPOND[3] == 0.0 ? 0.0 : (TERPOND[0]+TERPOND[2]+TERPOND[3])/nUnitaCompilate);
        }
        // Seniority picks one of three bands: up to 3 years, 3 to 8, and over 8. Each band puts
        // the two cluster groups on its own pair of thresholds, 125/128, 126/129 or 127/130, and
        // sets the other four to zero. A NaN seniority matches no band and leaves the map empty.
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
        // TERPOND is filled only for study UD19U; for any other study it stays null and the
        // indexing below throws.
        if(codiceStudio.equalsIgnoreCase("UD19U")){
            TERPOND = calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[]{"B00101"}, false, false);
        }

        // Casi possibili, per determinare la soglia
        if(nUnitaCompilate == 0.0) nUnitaCompilate = 1.0;

        ct1 = (TERPOND[0] == 0.0 ? 0.0 : TERPOND[0]/nUnitaCompilate);

        ct2o5 = (TERPOND[1]+TERPOND[4] == 0.0 ? 0.0 : (TERPOND[1]+TERPOND[4])/nUnitaCompilate);

        ct304 = (TERPOND[2]+ TERPOND[3] == 0.0 ? 0.0 : (TERPOND[2]+ TERPOND[3])/nUnitaCompilate);


        // When every share is zero, threshold 119 gets the full weight of 1.0.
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
        // Regions 1 to 20 map to thresholds 134 to 153 in order, so region n uses threshold 133 +
        // n. Any other code throws.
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
        if(codiceStudio.equalsIgnoreCase("WG61A")
                || codiceStudio.equalsIgnoreCase("WG61B")
                || codiceStudio.equalsIgnoreCase("WG61C")
                ||codiceStudio.equalsIgnoreCase("WG61D")
                || codiceStudio.equalsIgnoreCase("WG61E")
                ||codiceStudio.equalsIgnoreCase("WG61F")
                ||codiceStudio.equalsIgnoreCase("WG61G")
                ||codiceStudio.equalsIgnoreCase("WG61H")) {
            // The business volume is the sum of fields C01801 through C02301, but only for the
            // WG61 subsectors A to H; other studies keep 0.0.
            volVen = calcolo.getDoubleValue("C01801") + calcolo.getDoubleValue("C01901") + calcolo.getDoubleValue("C02001") + calcolo.getDoubleValue("C02101") + calcolo.getDoubleValue("C02201") + calcolo.getDoubleValue("C02301");
        }

        // The bands are (0, 500000], (500000, 1000000] and above 1000000. A volume of zero or less
        // gives no range, and null is returned.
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
        double dPrecisione = PrecisioneCoerenza.getPrecisione(codiceStudioSettore, codiceIndicatore);

        // Truncates the base-10 logarithm toward zero, so a precision of 0.01 gives -2 and 1000
        // gives 3; a precision that is not an exact power of ten loses its fraction, for example
        // 0.05 gives -1.
        return (int)Math.log10(dPrecisione);
    }


}
