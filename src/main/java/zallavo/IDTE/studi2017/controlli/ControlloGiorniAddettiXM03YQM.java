/*
 * Checks that the days in one B04-type field from each of 25 blocks, plus B10101 and B10201, stay
 * within 365 times an employee count. Every numeric model is copied into a Hashtable of doubles. A
 * day-weighting factor is derived from the total days against a maximum that depends on the
 * start/cessation code and the months of activity. The formula NumeroAddettiWM03A then turns that
 * factor and a tax-code flag into the employee count.
 */
package zallavo.IDTE.studi2017.controlli;

import zallavo.IDTE.studi2017.beansModel.ComboBoxModelGerico;
import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.beansModel.NumericModel;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiWM03A;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * Verifica che le giornate dei campi B04 dei quadri multipli più B10101 e B10201
 * non superino 365 giorni per il numero di addetti.
 */

public class ControlloGiorniAddettiXM03YQM extends GericoControllo{

    private Map<String, GericoModel> mComponentiModel;

    public ControlloGiorniAddettiXM03YQM(String[] spec_ctrl, Map<String, GericoModel> componentiModel) {
        super(spec_ctrl[1], spec_ctrl[3]);
        mComponentiModel = componentiModel;

        // The part after '%' is read by fixed positions: a three-character error code, one
        // separator character, then '&'-separated message groups. Example: "E01&a*b" gives "E01"
        // and groups ["a*b"].
        String[] tokens = spec_ctrl[0].split("%");
        codiceErrore = tokens[1].substring(0, 3);

        String[] tokensCampiMsg = tokens[1].substring(4).split("&");

        for(String tokenCampiMsg:tokensCampiMsg){
            String[] campiMsg =  tokenCampiMsg.split("\\" + "*");
            this.campiMsg.add(campiMsg);
        }
    }

    public boolean verifica() {
        Hashtable posizione = creaHashtablePosizione(mComponentiModel);
        boolean isCodFisc = isCodFisc(mComponentiModel);

        // The codes step by 4 in the position digits, one per block; missing entries count as
        // zero.
        double sommaB04 = somma(posizione, "B00401", "B00801", "B01201", "B01601", "B02001", "B02401", "B02801", "B03201", "B03601", "B04001", "B04401", "B04801", "B05201", "B05601", "B06001", "B06401", "B06801", "B07201", "B07601", "B08001", "B08401", "B08801", "B09201", "B09601", "B10001");
        // Unlike the summed fields, these two must be present, because unboxing a missing entry
        // throws.
        double B10101 = (Double)posizione.get("B10101");
        double B10201 = (Double)posizione.get("B10201");

        double INIZIO_CESSAZIONE = ((ComboBoxModelGerico)mComponentiModel.get("InizioCessazione")).doubleValue();
        double MESI_ATTIVITA = (Double)posizione.get("MesiAttPerImp");

        double pond_gior 		= 1d;
        double max_giornate 	= 0d;

        // Example: start/cessation code 3 with 8 months of activity gives a maximum of 208 days;
        // any other case uses 312.
        if ((INIZIO_CESSAZIONE >= 1) && (INIZIO_CESSAZIONE <= 5) && (MESI_ATTIVITA > 0)) {
            max_giornate = MESI_ATTIVITA * 26d;
        }
        else {
            max_giornate = 312d;
        }

        // The factor is capped at 1: 156 days against 312 gives 0.5, while 400 against 312 gives
        // 1.
        pond_gior = Math.min((sommaB04 + B10101 +B10201) / max_giornate, 1);

        double numAdd = 0;

        // If the formula fails, numAdd stays 0 and only a zero day total passes.
        try{
            NumeroAddettiWM03A formulaNumAdd = new NumeroAddettiWM03A(posizione);
            numAdd = formulaNumAdd.getADD_N(pond_gior, isCodFisc);
        }
        catch(Exception exc){}

        esito = sommaB04 + B10101 +B10201 <= 365 * numAdd;

        return esito;
    }



    /**
     * Sums the listed keys, treating absent keys as zero.
     */
    private double somma(Hashtable posizione, String... campiDaSommare) {
        double somma = 0d;

        for(String campo:campiDaSommare){
            Double val = (Double)posizione.get(campo);
            if(val != null){
                somma+=val.doubleValue();
            }
        }

        return somma;
    }

    /**
     * Only NumericModel entries are copied, as doubles; other model types are absent from the
     * table.
     */
    private Hashtable creaHashtablePosizione(Map<String, GericoModel> componentiModel) {
        Hashtable posizione = new Hashtable();

        Iterator<String> keysIterator = componentiModel.keySet().iterator();

        while(keysIterator.hasNext()){
            String campo = keysIterator.next();
            GericoModel gm = componentiModel.get(campo);

            if(gm instanceof NumericModel){
                posizione.put(campo, ((NumericModel)componentiModel.get(campo)).doubleValue());
            }
        }

        return posizione;
    }

    /**
     * Returns false when the CodiceFiscale value parses as a number, and true otherwise, including
     * when the field is missing or its value can't be read.
     */
    public boolean isCodFisc(Map<String, GericoModel> componentiModel){

        try{
            GericoModel gmCF = componentiModel.get("CodiceFiscale");
            String strCF = gmCF.getValue();
            Double.parseDouble(strCF);

            return false;
        }catch(Exception exc){
            return true;
        }
    }


}
