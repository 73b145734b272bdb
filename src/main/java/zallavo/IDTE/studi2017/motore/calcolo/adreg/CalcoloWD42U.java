/*
 * Supplies CalcoloV2017 with a short AD list and a short regression list. getAD reads eleven D
 * fields up front and folds them into a yes/no flag and a sum, next to four fields passed on as
 * read. getRegressione combines a rounded territorial differential times staff count, a total cost
 * built from two parts, and capped, weighted VBS_EURO powers. The order of entries in both vectors
 * carries their meaning.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2017;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.v2016.NumeroAddettiA19AlNettoCIG;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWD42U extends CalcoloV2017 {

    public final static String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WD42U 2016 - Versione 1_2.xls";

    public CalcoloWD42U(Hashtable posizione) throws Exception {
        super(posizione);
    }

    @Override
    public Vector getAD() throws Exception {

        Vector<Double> variabiliAD = new Vector<Double>();

// COMPUTO AD
        double D00401 = getDoubleValue("D00401");
        double D00501 = getDoubleValue("D00501");
        double D00701 = getDoubleValue("D00701");
        double D01101 = getDoubleValue("D01101");
        double D01201 = getDoubleValue("D01201");
        double D01301 = getDoubleValue("D01301");
        double D01401 = getDoubleValue("D01401");
        double D01501 = getDoubleValue("D01501");
        double D01601 = getDoubleValue("D01601");
        double D01701 = getDoubleValue("D01701");
        double D01801 = getDoubleValue("D01801");

//WD42U
        double QCD_INSTALL_MANUT_P =  getDoubleValue("C00401");
        variabiliAD.add(Double.valueOf(QCD_INSTALL_MANUT_P));
        double QCD_COMPONENTI_P = getDoubleValue("D01001");
        variabiliAD.add(Double.valueOf(QCD_COMPONENTI_P));
        double FASE_INT_INSTALLAZ_SN =  getDoubleValue("D02001");
        variabiliAD.add(Double.valueOf(FASE_INT_INSTALLAZ_SN));
        double FASE_INT_PULIZIA_ELEM_OTT_SN =  getDoubleValue("D02301");
        variabiliAD.add(Double.valueOf(FASE_INT_PULIZIA_ELEM_OTT_SN));

// FASI_INT_FABBLAV = (D01101 + D01201 + D01301 + D01401 + D01501 + D01601 + D01701 + D01801) > 0 ? 1 : 0
        double somma_FASI_INT_FABBLAV = D01101 + D01201 + D01301 + D01401 + D01501 + D01601 + D01701 + D01801;
        // Any positive total sets the flag: with all eight fields at zero it is 0, and with one of
        // them at 3 it is 1.
        double FASI_INT_FABBLAV = (somma_FASI_INT_FABBLAV>0) ? 1 : 0;
        variabiliAD.add(Double.valueOf(FASI_INT_FABBLAV));

// MANUT_RIP_INST = (D00401 + D00501 + D00701)
        double MANUT_RIP_INST = D00401 + D00501 + D00701;
        variabiliAD.add(Double.valueOf(MANUT_RIP_INST));

        return variabiliAD;
    }


    @Override
    public Vector getRegressione() throws Exception {

        Vector<Double> variabiliReg=new Vector<Double>();
        ICosti formuleCosti=getCosti();
        double POND=getPonderazioneMesi();
        double VBS_EURO = getVbs().getVBS_EURO();

// differenziale comunale, arrotondato a 4 decimali
        double DF2RET = getSommaDifferenzialiComunali("diffsdcomp1.txt","B00101",new String[]{"B00101"},true);
        DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);
        double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
        // Same order as in the rounding step above, round first and then multiply: 1.2346 with
        // three staff gives 3.7038, the first entry.
        double SOCI_COL_RETR = SOCI_COL_N * DF2RET;
        variabiliReg.add(Double.valueOf(SOCI_COL_RETR));

        double CVPROD_POS_EURO= getCvProd().getCVPROD_POS_EURO();
        CVPROD_POS_EURO += getDoubleValue("KNMACV");
        double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
// TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO
        double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
        variabiliReg.add(Double.valueOf(TOT_COSTI));
// (TOT_COSTI)^0.93
        double TOT_COSTI_093 = Math.pow(TOT_COSTI, 0.93);
        variabiliReg.add(Double.valueOf(TOT_COSTI_093));

// MIN(VBS_EURO,900000)^0.2*POND
        double VBS_02_POND_EURO_900000 = Math.pow( MIN(VBS_EURO, 900000 ), 0.2) * POND;
        variabiliReg.add(Double.valueOf(VBS_02_POND_EURO_900000));
// MIN(VBS_EURO,120000)^0.4*POND
        double VBS_04_POND_EURO_120000 = Math.pow( MIN(VBS_EURO, 120000 ), 0.4 ) * POND;
        variabiliReg.add(Double.valueOf(VBS_04_POND_EURO_120000));

        return variabiliReg;
    }
    
    /**
     * A new staff-count object over the position table and the given weighting is created on every
     * call.
     */
    @Override
    public INumeroAddetti getNumeroAddetti(IPonderazione ponderazione) throws Exception {
    	return new NumeroAddettiA19AlNettoCIG(posizione, ponderazione);
    }

    /**
     * If this value counts from one along the list built by getRegressione, 1 is SOCI_COL_RETR;
     * adding entries before it would shift what is set apart.
     */
    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        return new int[]{1};
    }
}
