package zallavo.IDTE.studi2017.motore.calcolo.ventili;

import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;

@Deprecated
public class VentilatoreCoerenza extends Ventilatore {



    /**
     * Builds weights "84" (territorial clusters 1 and 4) and "85" (clusters 2, 3, 5 and 6), each
     * divided by the number of compiled units, and lets the territorial weighting turn them into
     * the range. TERPOND must hold at least six entries, or indexes 4 and 5 throw.
     */
    private SogliaMinimaMassima impostaRange84(String nomeIndicatore) throws Exception {
        
        Hashtable<String,String> htSoglieCoeff = new Hashtable<String,String>();
        double ct1o4=0d;
        double ct2o3o5o6=0d;
        
        // "QuadriMultipli" must be present and hold an integer string, or the parse throws. It is
        // used as a divisor below; a value of 0 with a non-zero sum gives Infinity, not an
        // exception.
        double nUnitaCompilate = Integer.parseInt((String)calcolo.getPosizione().get("QuadriMultipli"));
                
        // Default column set, kept for any study code that none of the branches below matches.
        double[] TERPOND = calcolo.getClustersTerritoriali("sm21ter.txt", "B00101", new String[] {"B00101"}, false, true);
        
        // Both tests check the same prefix, so only codes that start with "VM22C" take this
        // branch. It is also the only call that passes false as the last argument.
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
        
        // The guard keeps a zero sum at 0 even when the unit count is 0, since 0/0 would give NaN.
        // For example, TERPOND[0]=2, TERPOND[3]=1 and 3 units give 1.0.
        ct1o4 = ((TERPOND[0]+TERPOND[3])==0 ? 0 : (TERPOND[0]+TERPOND[3])/nUnitaCompilate);
        ct2o3o5o6 =((TERPOND[1]+TERPOND[2]+TERPOND[4]+TERPOND[5])==0 ? 0 : (TERPOND[1]+TERPOND[2]+TERPOND[4]+TERPOND[5])/nUnitaCompilate);

        // The keys must match the coefficient codes that the territorial weighting looks up.
        htSoglieCoeff.put("84", Double.toString(ct1o4));
        htSoglieCoeff.put("85", Double.toString(ct2o3o5o6));

        
        // The labour-force flag computed here is never used in the result.
        double F01901 = CalcoliUtili.getDoubleValue("SPESE_LAV_DIP", calcolo.getPosizione());        
        double F01905 = CalcoliUtili.getDoubleValue("QF_SPS_AMM_EURO", calcolo.getPosizione());
        boolean presenzaForzaLavoro=(F01901-F01905)>0d;

        return impostaRangeConPonderazioneTerritoriale(nomeIndicatore,htSoglieCoeff);
    }
    
    
    /**
     * Chooses coefficient 86 to 89 from a turnover built as a sum of fields that depends on the
     * study code. Codes other than ug61c, ug61g and ug61f leave the turnover at 0, so the method
     * returns null.
     */
    private SogliaMinimaMassima impostaRange86(String nomeIndicatore) throws Exception{
        
        double volVen=0d;
        

        
        if(codiceStudio.equalsIgnoreCase("ug61c") ||  codiceStudio.equalsIgnoreCase("ug61g"))
            volVen=calcolo.getDoubleValue("C01301")+calcolo.getDoubleValue("C01401")+calcolo.getDoubleValue("C01501")+calcolo.getDoubleValue("C01601")+calcolo.getDoubleValue("C18NEWcolonna1")+calcolo.getDoubleValue("C19NEWcolonna1");
        
        else if(codiceStudio.equalsIgnoreCase("ug61f"))
            volVen=calcolo.getDoubleValue("C01301")+calcolo.getDoubleValue("C01401")+calcolo.getDoubleValue("C01501")+calcolo.getDoubleValue("C18NEWcolonna1")+calcolo.getDoubleValue("C19NEWcolonna1")+calcolo.getDoubleValue("C20NEWcolonna1");
                
        
        // The bands are open below and closed above: exactly 400000 falls in "86" and 400000.01 in
        // "87". A turnover of zero or less matches no band.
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
                
        // Reached when the turnover is 0 or less. Callers get null, the same as for an unhandled
        // distribution index.
        return null;
    }   
    
    
    /**
     * Same pattern as impostaRange86, for ug61h and ug61e with three bands (90 to 92). The ug61e
     * sum uses C01701 in place of C01601.
     */
    private SogliaMinimaMassima impostaRange90(String nomeIndicatore) throws Exception{

        double volVen=0d;
        
        if(codiceStudio.equalsIgnoreCase("ug61h"))
             volVen=calcolo.getDoubleValue("C01301")+calcolo.getDoubleValue("C01401")+calcolo.getDoubleValue("C01501")+calcolo.getDoubleValue("C01601")+calcolo.getDoubleValue("C18NEWcolonna1")+calcolo.getDoubleValue("C19NEWcolonna1");
        
        else if(codiceStudio.equalsIgnoreCase("ug61e"))
             volVen=calcolo.getDoubleValue("C01301")+calcolo.getDoubleValue("C01401")+calcolo.getDoubleValue("C01501")+calcolo.getDoubleValue("C01701")+calcolo.getDoubleValue("C18NEWcolonna1")+calcolo.getDoubleValue("C19NEWcolonna1");
                
        
        // Exactly 1500000 falls in "91". Values of 0 or less return null.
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
    
    /**
     * Five bands (93 to 97) for ug61b and ug61d. For example, a turnover of 600000 gives "94" and
     * 600001 gives "95".
     */
    private SogliaMinimaMassima impostaRange93(String nomeIndicatore) throws Exception{
        
        double volVen=0d;
        
        if(codiceStudio.equalsIgnoreCase("ug61b"))
             volVen=calcolo.getDoubleValue("C01301")+calcolo.getDoubleValue("C01401")+calcolo.getDoubleValue("C01501")+calcolo.getDoubleValue("C01601")+calcolo.getDoubleValue("C18NEWcolonna1")+calcolo.getDoubleValue("C19NEWcolonna1");
        
        else if(codiceStudio.equalsIgnoreCase("ug61d"))
             volVen=calcolo.getDoubleValue("C01301")+calcolo.getDoubleValue("C01401")+calcolo.getDoubleValue("C01501")+calcolo.getDoubleValue("C01701")+calcolo.getDoubleValue("C18NEWcolonna1")+calcolo.getDoubleValue("C19NEWcolonna1");
        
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
    
    private SogliaMinimaMassima impostaRange99(String nomeIndicatore){
        
        return impostaRange(nomeIndicatore, "99");

    }  
    
    private SogliaMinimaMassima impostaRange999(String nomeIndicatore){
        
        return impostaRange(nomeIndicatore, "999");

    }

    /**
     * Maps the minimum distribution index for the indicator to the method that builds that
     * coefficient's range. Any index not listed returns null, so a new index needs its own case
     * here.
     */
    @Override
    public SogliaMinimaMassima individuaSoglie(String nomeIndice) throws Exception {
        // The switch compares this code exactly against the case labels, so the label numbers must
        // match the codes that come back.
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
     * Puts the share of coherence clusters 2 and 5 under key "35" and the share of all other
     * clusters under "36". The field values are percentages, hence the division by 100. For
     * example, fields summing to 60 give 0.6.
     */
    private SogliaMinimaMassima impostaRange35(String nomeIndicatore) throws Exception{
        Hashtable<String,String> htSoglieCoeff = new Hashtable<String,String>();
        
        double ct2o5=0d;
        double ctno2no5=0d;

        
        if(codiceStudio.equalsIgnoreCase("WG61A")|| codiceStudio.equalsIgnoreCase("WG61B")||codiceStudio.equalsIgnoreCase("WG61C")|| codiceStudio.equalsIgnoreCase("WG61D")||codiceStudio.equalsIgnoreCase("WG61E")||codiceStudio.equalsIgnoreCase("WG61G")||codiceStudio.equalsIgnoreCase("WG61H")){
            
            // For the WG61 codes listed here, both shares are read from their own Z fields. They
            // are not forced to add up to 1.
            ct2o5 = (calcolo.getDoubleValue("Z02301")+calcolo.getDoubleValue("Z02401")+calcolo.getDoubleValue("Z02501")+calcolo.getDoubleValue("Z02601")+calcolo.getDoubleValue("Z02701")+calcolo.getDoubleValue("Z02801")+calcolo.getDoubleValue("Z02901")+calcolo.getDoubleValue("Z03001"))/100;
            ctno2no5 = (calcolo.getDoubleValue("Z01101")+calcolo.getDoubleValue("Z01201")+calcolo.getDoubleValue("Z01301")+calcolo.getDoubleValue("Z01401")+calcolo.getDoubleValue("Z01501")+calcolo.getDoubleValue("Z01601")+calcolo.getDoubleValue("Z01701")+calcolo.getDoubleValue("Z01801")+calcolo.getDoubleValue("Z01901")+calcolo.getDoubleValue("Z02001")+calcolo.getDoubleValue("Z02101")+calcolo.getDoubleValue("Z02201")+calcolo.getDoubleValue("Z03101")+calcolo.getDoubleValue("Z03201"))/100;
        }
         
        else if(codiceStudio.equalsIgnoreCase("WG61F")){
            // WG61F uses a different Z field layout than the other WG61 codes.
            ct2o5 = (calcolo.getDoubleValue("Z01301")+calcolo.getDoubleValue("Z01401")+calcolo.getDoubleValue("Z01501")+calcolo.getDoubleValue("Z01601")+calcolo.getDoubleValue("Z01701")+calcolo.getDoubleValue("Z01801")+calcolo.getDoubleValue("Z01901")+calcolo.getDoubleValue("Z02001"))/100;
            ctno2no5 = (calcolo.getDoubleValue("Z00101")+calcolo.getDoubleValue("Z00201")+calcolo.getDoubleValue("Z00301")+calcolo.getDoubleValue("Z00401")+calcolo.getDoubleValue("Z00501")+calcolo.getDoubleValue("Z00601")+calcolo.getDoubleValue("Z00701")+calcolo.getDoubleValue("Z00801")+calcolo.getDoubleValue("Z00901")+calcolo.getDoubleValue("Z01001")+calcolo.getDoubleValue("Z01101")+calcolo.getDoubleValue("Z01201")+calcolo.getDoubleValue("Z02101")+calcolo.getDoubleValue("Z02201"))/100;
        }
    
        else{
            ct2o5=(calcolo.getDoubleValue("C04001")+calcolo.getDoubleValue("C04101")+calcolo.getDoubleValue("C04201")+calcolo.getDoubleValue("C04301")+calcolo.getDoubleValue("C04401")+calcolo.getDoubleValue("C04501")+calcolo.getDoubleValue("C04601")+calcolo.getDoubleValue("C04701"))/100;
            // Here the complement is derived, so the two shares always add up to 1. For example,
            // 0.6 gives 0.4.
            ctno2no5=1-ct2o5;
        }
        
        htSoglieCoeff.put("35", Double.toString(ct2o5));
        htSoglieCoeff.put("36", Double.toString(ctno2no5));
        
        return impostaRangeConPonderazioneTerritoriale(nomeIndicatore,htSoglieCoeff);
    }
    
    
    /**
     * Four coefficients from two flags: clusters 2/5 without labour "44", with labour "45"; other
     * clusters without labour "46", with labour "47". The final else can never be reached.
     */
    private SogliaMinimaMassima impostaRange44(String nomeIndicatore) throws Exception{
        
        // This key differs from "G_SPESE_PREST_LAV_DIP", which impostaRange48 reads.
        double G00501 = CalcoliUtili.getDoubleValue("G_SPESE_PREST_LAV_DIP_COCOCO", calcolo.getPosizione());
        double G00601 = CalcoliUtili.getDoubleValue("G_SPESE_PREST_COCOCO", calcolo.getPosizione());
        double G00701 = CalcoliUtili.getDoubleValue("G_COMPENSI_TERZI", calcolo.getPosizione());
        
        // The labour force counts as present when the sum of the three expense fields is positive.
        // One negative field can cancel out another.
        boolean presenzaForzaLavoro=(G00501+G00601+G00701)>0;
        
        boolean cluster2o5 = calcolo.getTerrCoerenza()==2 || calcolo.getTerrCoerenza()==5;
        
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
     * Returns "9" when labour is present and "10" when it is not. For the "XXX" code, both need
     * coherence cluster 2 or 5; any other cluster, or an unlisted code, returns null.
     */
    private SogliaMinimaMassima impostaRange9(String nomeIndicatore) throws Exception {
        
        
        // This check is case-sensitive, unlike most of the code checks in this file.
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
            
               
            double F01901 = CalcoliUtili.getDoubleValue("SPESE_LAV_DIP", calcolo.getPosizione());        
            double F01905 = CalcoliUtili.getDoubleValue("QF_SPS_AMM_EURO", calcolo.getPosizione());
            // Labour counts as present only when employee expenses exceed QF_SPS_AMM_EURO. Equal
            // values count as no labour.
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
     * Always returns a range: "49" when labour is present, otherwise "48". How the labour flag is
     * worked out depends on the study code.
     */
    private SogliaMinimaMassima impostaRange48(String nomeIndicatore) throws Exception {
        
        boolean presenzaForzaLavoro=false;
        //Lavoro
        
        if(codiceStudio.equals("VG41U") ||codiceStudio.equals("WG74U")||codiceStudio.equals("VG91U")||codiceStudio.equals("VK27U")||codiceStudio.equals("VK28U")||codiceStudio.equals("WK02U")||codiceStudio.equals("VK26U")||codiceStudio.equals("WK06U")||codiceStudio.equals("WK17U")||codiceStudio.equals("VG93U")||codiceStudio.equals("VG94U")||codiceStudio.equals("WK56U")||codiceStudio.equals("WK20U")||codiceStudio.equals("WK08U") ||codiceStudio.equals("VK29U")||codiceStudio.equals("WK01U")||codiceStudio.equals("WK16U")){
        
            double G00501 = CalcoliUtili.getDoubleValue("G_SPESE_PREST_LAV_DIP", calcolo.getPosizione());
            double G00601 = CalcoliUtili.getDoubleValue("G_SPESE_PREST_COCOCO", calcolo.getPosizione());
            double G00701 = CalcoliUtili.getDoubleValue("G_COMPENSI_TERZI", calcolo.getPosizione());
            
            presenzaForzaLavoro=(G00501+G00601+G00701)>0;
        }
        else if(codiceStudio.equalsIgnoreCase("wk03u")||codiceStudio.equalsIgnoreCase("wk04u")||codiceStudio.equalsIgnoreCase("wk05u")||codiceStudio.equalsIgnoreCase("wk18u")||codiceStudio.equalsIgnoreCase("vk10u")||codiceStudio.equalsIgnoreCase("vk22u")||codiceStudio.equalsIgnoreCase("vk24u")||codiceStudio.equalsIgnoreCase("vk19u")||codiceStudio.equalsIgnoreCase("vk23u")||codiceStudio.equalsIgnoreCase("wk21u")||codiceStudio.equalsIgnoreCase("vk25u")){
            presenzaForzaLavoro = CalcoliUtili.getSpeseLavDipG(calcolo.getPosizione())>0 || CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())>0 || CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())>0 ;         
        }else if(codiceStudio.equals("WK01U")){
            double G00701 = CalcoliUtili.getDoubleValue("G_COMPENSI_TERZI", calcolo.getPosizione());
            double G00601 = CalcoliUtili.getDoubleValue("G_SPESE_PREST_COCOCO", calcolo.getPosizione());
            double G00501 = CalcoliUtili.getDoubleValue("G_SPESE_PREST_LAV_DIP", calcolo.getPosizione());
            
            presenzaForzaLavoro = (G00501+G00601+G00701)>0 ;
        }else{
            // For codes not listed, employee expenses are left out, and only CoCoCo expenses and
            // third-party fees count.
            presenzaForzaLavoro = CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())>0 || CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())>0;
        }
        
        
        if(presenzaForzaLavoro)
            return impostaRange(nomeIndicatore, "49");
        else{
            return impostaRange(nomeIndicatore, "48");
        }        
        
    }

}
