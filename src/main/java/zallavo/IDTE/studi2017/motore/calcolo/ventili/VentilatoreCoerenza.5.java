package zallavo.IDTE.studi2017.motore.calcolo.ventili;

import java.util.Hashtable;

@Deprecated
public class VentilatoreCoerenza extends Ventilatore {

    /**
     * Builds the coefficients "82" (share of territorial clusters 1, 2, 4, 7) and "83" (share of
     * clusters 3, 5, 6) for the study code in codiceStudio, then delegates the range to
     * impostaRangeConPonderazioneTerritoriale. Studies matched by no branch below pass 0 for both
     * keys.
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

        // Each study fixes which fields identify a filled local unit (campiRichiesti) and which
        // field holds the municipality (comune); both stay null for a study no branch names.
        String campiRichiesti[] = null;
        String comune = null;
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
        // These studies count filled units from the fields in campiRichiesti; all others read the
        // count from the "QuadriMultipli" entry, which must then hold an integer string or
        // parseInt throws.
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

            // Forcing at least one unit keeps the division below finite when no unit was counted.
            if (nUnitaCompilate == 0) {
                nUnitaCompilate = 1;
            }

            // These overrides replace the fields from the first block just before the territorial
            // lookup. VM39U and VM25B are not in the list above, so their overrides here never
            // run.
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

            // TERPOND holds one weight per territorial cluster, index 0 for cluster 1 through
            // index 6 for cluster 7. With weights 1, 0, 2, 0, 0, 0, 1 and 2 units, 82 is
            // (1+0+0+1)/2 = 1.0 and 83 is (2+0+0)/2 = 1.0.
            double[] TERPOND = calcolo.getClustersTerritoriali("comtr.txt", comune, campiRichiesti, false, false);
            // A zero sum short-circuits to 0 so that no division happens for an empty group.
            ct1o2o4o7 = (TERPOND[0]) + (TERPOND[1]) + (TERPOND[3]) + (TERPOND[6]) == 0 ? 0 : ((TERPOND[0]) + (TERPOND[1]) + (TERPOND[3]) + (TERPOND[6])) / nUnitaCompilate;
            ct3o5o6 = (TERPOND[2]) + (TERPOND[4]) + (TERPOND[5]) == 0 ? 0 : ((TERPOND[2]) + (TERPOND[4]) + (TERPOND[5])) / nUnitaCompilate;
        } else if (codiceStudio.equalsIgnoreCase("UM40B")) {
            // UM40B uses true as the fourth argument to the lookup, unlike the branch above.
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
            double[] TERPOND = calcolo.getClustersTerritoriali("comtr.txt", comune, new String[]{"B00301", "B00401"}, false, false);
            ct1o2o4o7 = (TERPOND[0]) + (TERPOND[1]) + (TERPOND[3]) + (TERPOND[6]) == 0 ? 0 : ((TERPOND[0]) + (TERPOND[1]) + (TERPOND[3]) + (TERPOND[6])) / nUnitaCompilate;
            ct3o5o6 = (TERPOND[2]) + (TERPOND[4]) + (TERPOND[5]) == 0 ? 0 : ((TERPOND[2]) + (TERPOND[4]) + (TERPOND[5])) / nUnitaCompilate;
        } else if (codiceStudio.equalsIgnoreCase("VM40B")) {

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
            double clc1 = calcolo.getSommaUnitaLocaliTerritoriale("comtr.txt", "B00401", 1, 1);
            double clc2 = calcolo.getSommaUnitaLocaliTerritoriale("comtr.txt", "B00401", 2, 2);
            double clc3 = calcolo.getSommaUnitaLocaliTerritoriale("comtr.txt", "B00401", 3, 3);
            double clc4 = calcolo.getSommaUnitaLocaliTerritoriale("comtr.txt", "B00401", 4, 4);
            double clc5 = calcolo.getSommaUnitaLocaliTerritoriale("comtr.txt", "B00401", 5, 5);
            double clc6 = calcolo.getSommaUnitaLocaliTerritoriale("comtr.txt", "B00401", 6, 6);
            double clc7 = calcolo.getSommaUnitaLocaliTerritoriale("comtr.txt", "B00401", 7, 7);
            double tot_ven = calcolo.getSommaUnitaLocali("B00401");
            ct1o2o4o7 = (clc1 + clc2 + clc4 + clc7) / tot_ven;
            ct3o5o6 = (clc3 + clc5 + clc6) / tot_ven;
        } else if (codiceStudio.equalsIgnoreCase("WM15B")) {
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
            if (codiceStudio.equalsIgnoreCase("WM05U")) {
                campoComune = "B00101";
                campiRichiesti = new String[]{"B00301"};
                fileTerr = "comtr.txt";
                campoSommaB = "B01201";
                // The count is recomputed here because these studies are not in the earlier list
                // that uses getUnitaLocaliCompilate.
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
            // The loop treats the count as an index bound. Any cluster other than 1, 2, 4 or 7,
            // including an unknown one, is added to the 3, 5, 6 share.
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

            // Amount-weighted shares are used only for several units with a non-zero total. For
            // example, amounts 300 in cluster 1 and 100 in cluster 5 give 0.75 and 0.25.
            if (nUnitaCompilate != 1 && sommaB != 0) {
                ct1o2o4o7 = sommaB_1o2o4o7 / sommaB;
                ct3o5o6 = sommaB_3o5o6 / sommaB;
            } else {
                // Falls back to cluster weights for a single unit or a zero total. This division
                // has no zero guard, so a count of 0 gives NaN or infinity.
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
}
