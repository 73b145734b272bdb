/*
 * Builds the two ordered value lists that a WD32U calculation uses and picks the helper modules
 * that work on them. getAD reads coded fields from the posizione table by key and appends a few
 * derived values: summed local-unit areas, a staff count and a yes/no flag. getRegressione first
 * derives totals through helper classes (AL_COSTI_SPS, CVPRODService, NumeroAddettiA19,
 * CE_SPS_DIP, VBS, TOTSER_CAN_OMAG_LIB, CE_SERVIZI). It then appends power transforms of those
 * totals, many passed through MIN with a fixed threshold and scaled by the factor from
 * getPonderazioneMesi. The remaining methods return new module instances for the base class
 * Calcolo, most of them bound to this object.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.aggi.TipologiaScorporo;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.calcolabilita.AggiCalcolabiliSpecificaTecnicaAggi2014;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.calcolabilita.IAggiCalcolabili;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.metodoscorporo.IMetodologiaScorporaValori;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.metodoscorporo.MetodologiaScorporaValoriNoApprox;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.salvataggio.ISalvaCampiAggi;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.salvataggio.SalvaCampiAggiSpecificaTecnicaAggi2013;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.scorporo.CoefficienteScorporoSpecificaTecnicaAggi2014;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.scorporo.ICoefficienteScorporo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDirettoConCrisi;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.AL_COSTI_SPS;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CE_SERVIZI;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.TOTSER_CAN_OMAG_LIB;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiA19;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiA19Cig;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Every getter builds a fresh Vector or module on each call, so the only shared state is what
 * Calcolo keeps, chiefly the posizione table.
 */
public class CalcoloWD32U extends Calcolo {

  /**
   * Public constant holding the specification name and version text as one string.
   */
  public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WD32U 2014 - Versione 1_2.xls";

  /**
   * The posizione table given here is later read directly by key in getRegressione and passed
   * whole to each helper class, so it must already hold every field those helpers look up.
   */
  public CalcoloWD32U(Hashtable posizione) throws Exception { 
    super(posizione);
  }

  /**
   * The returned Vector is positional: an element has meaning only through its index. Inserting,
   * removing or reordering any addElement call shifts every later value.
   */
  public Vector<Double> getAD() throws Exception {
    Vector<Double> variabiliAD = new Vector<Double>();
    
    double C00701 = getDoubleValue("C00701");

    // These four locals start at zero and are overwritten further down. NUM_COM1_SN is the
    // exception: it stays zero unless C00701 equals exactly 1.
    double CUM_MAG_MQ = 0; //SELECT SUM(B00501)
    double CUM_PROD_MQ = 0; //SELECT SUM(B00401)
    double CUM_UFF_MQ = 0; //SELECT SUM(B00801) 
    double DIP_N = 0;
    double NUM_COM1_SN = 0;
    
    double C00401 = getDoubleValue("C00401");
    double C00501 = getDoubleValue("C00501");
    double C00801 = getDoubleValue("C00801");
    
    double C01201 = getDoubleValue("C01201");
    double C01301 = getDoubleValue("C01301");
   
    double C01801 = getDoubleValue("C01801");
    double C01901 = getDoubleValue("C01901");
 
    double C02801 = getDoubleValue("C02801");
 
    double C03101 = getDoubleValue("C03101");
    double C03201 = getDoubleValue("C03201");
    
    // Each area is a sum across local units of one B field, fetched through the inherited
    // getSommaUnitaLocali rather than read from a single key.
    CUM_MAG_MQ = getSommaUnitaLocali("B00501"); //SELECT SUM(B00501)
    CUM_PROD_MQ = getSommaUnitaLocali("B00401"); //SELECT SUM(B00401)
    CUM_UFF_MQ = getSommaUnitaLocali("B00801"); //SELECT SUM(B00801)
    
    // The Cig variant of the staff helper is used here for DIP_N, while getRegressione uses plain
    // NumeroAddettiA19 for SOCI_COL_N. The two counts come from different classes.
    NumeroAddettiA19Cig numAddettiA19 = new NumeroAddettiA19Cig(posizione);
    DIP_N = numAddettiA19.getDIP_N();

    // The flag uses an exact double comparison: C00701 = 1.0 gives 1.0, and any other value, such
    // as 2 or 0.5, leaves it at 0.
    if ( C00701 == 1) {
      NUM_COM1_SN = 1.0;
    }

    // The first ten values come from locals read above, and from here on values are boxed
    // explicitly with new Double. Both forms store a Double with the same value, so the change of
    // style does not affect the list.
    variabiliAD.addElement(C00401);
    variabiliAD.addElement(C00501);
    variabiliAD.addElement(C00801);
    variabiliAD.addElement(C01201);
    variabiliAD.addElement(C01301);
    variabiliAD.addElement(C01801);
    variabiliAD.addElement(C01901);
    variabiliAD.addElement(C02801);
    variabiliAD.addElement(C03101);
    variabiliAD.addElement(C03201);
    variabiliAD.addElement(new Double(getDoubleValue("C03301")));
    variabiliAD.addElement(new Double(getDoubleValue("C03401")));
    variabiliAD.addElement(new Double(getDoubleValue("C03501")));
    variabiliAD.addElement(new Double(getDoubleValue("C03701")));
    variabiliAD.addElement(new Double(getDoubleValue("C04001")));
    variabiliAD.addElement(new Double(getDoubleValue("C04101")));
    variabiliAD.addElement(new Double(getDoubleValue("C04201")));
    variabiliAD.addElement(new Double(getDoubleValue("C04301")));
    variabiliAD.addElement(new Double(getDoubleValue("C04401")));
    variabiliAD.addElement(new Double(getDoubleValue("C04501")));
    variabiliAD.addElement(new Double(getDoubleValue("C04701")));
    variabiliAD.addElement(new Double(getDoubleValue("C04801")));
    variabiliAD.addElement(new Double(getDoubleValue("C05101")));
    variabiliAD.addElement(new Double(getDoubleValue("C05201")));
    variabiliAD.addElement(new Double(getDoubleValue("C05301")));
    variabiliAD.addElement(new Double(getDoubleValue("D00201")));
    variabiliAD.addElement(new Double(getDoubleValue("D00301")));
    variabiliAD.addElement(new Double(getDoubleValue("D00501")));
    variabiliAD.addElement(new Double(getDoubleValue("D00601")));
    variabiliAD.addElement(new Double(getDoubleValue("D00801")));
    variabiliAD.addElement(new Double(getDoubleValue("D01001")));
    variabiliAD.addElement(new Double(getDoubleValue("D01401")));
    variabiliAD.addElement(new Double(getDoubleValue("D01601")));
    variabiliAD.addElement(new Double(getDoubleValue("D01701")));
    variabiliAD.addElement(new Double(getDoubleValue("D01801")));
    variabiliAD.addElement(new Double(getDoubleValue("D01901")));
    variabiliAD.addElement(new Double(getDoubleValue("D02001")));
    variabiliAD.addElement(new Double(getDoubleValue("D02101")));
    variabiliAD.addElement(new Double(getDoubleValue("D02401")));
    variabiliAD.addElement(new Double(getDoubleValue("D02501")));
    variabiliAD.addElement(new Double(getDoubleValue("D02701")));
    variabiliAD.addElement(new Double(getDoubleValue("D02901")));
    variabiliAD.addElement(new Double(getDoubleValue("D03201")));
    variabiliAD.addElement(new Double(getDoubleValue("D03302")));

    // The D fields with suffix 02 are interleaved with their 01 counterparts in ascending code
    // order, and that order is the one the list keeps.
    variabiliAD.addElement(new Double(getDoubleValue("D03401")));
    variabiliAD.addElement(new Double(getDoubleValue("D03402")));
    variabiliAD.addElement(new Double(getDoubleValue("D03501")));

    variabiliAD.addElement(new Double(getDoubleValue("D03502")));
    variabiliAD.addElement(new Double(getDoubleValue("D03601")));
    variabiliAD.addElement(new Double(getDoubleValue("D03602")));

    variabiliAD.addElement(new Double(getDoubleValue("D03702")));
    variabiliAD.addElement(new Double(getDoubleValue("D03801")));
    variabiliAD.addElement(new Double(getDoubleValue("D03802")));

    variabiliAD.addElement(new Double(getDoubleValue("D03901")));
    variabiliAD.addElement(new Double(getDoubleValue("D03902")));
    variabiliAD.addElement(new Double(getDoubleValue("D04001")));

    variabiliAD.addElement(new Double(getDoubleValue("D04002")));
    variabiliAD.addElement(new Double(getDoubleValue("D04101")));
    variabiliAD.addElement(new Double(getDoubleValue("D04102")));

    variabiliAD.addElement(new Double(getDoubleValue("D04201")));
    variabiliAD.addElement(new Double(getDoubleValue("D04202")));
    variabiliAD.addElement(new Double(getDoubleValue("D04301")));

    variabiliAD.addElement(new Double(getDoubleValue("D04302")));
    variabiliAD.addElement(new Double(getDoubleValue("D04402")));
    variabiliAD.addElement(new Double(getDoubleValue("D04601")));

    variabiliAD.addElement(new Double(getDoubleValue("D05101")));
    variabiliAD.addElement(new Double(getDoubleValue("D05201")));
    variabiliAD.addElement(new Double(getDoubleValue("D05202")));

    variabiliAD.addElement(new Double(getDoubleValue("D05301")));
    variabiliAD.addElement(new Double(getDoubleValue("D05302")));
    variabiliAD.addElement(new Double(getDoubleValue("D05401")));

    variabiliAD.addElement(new Double(getDoubleValue("D05501")));
    variabiliAD.addElement(new Double(getDoubleValue("D05601")));
    variabiliAD.addElement(new Double(getDoubleValue("D05701")));

    variabiliAD.addElement(new Double(getDoubleValue("D05801")));
    variabiliAD.addElement(new Double(getDoubleValue("D05901")));
    variabiliAD.addElement(new Double(getDoubleValue("D06001")));

    variabiliAD.addElement(new Double(getDoubleValue("D06101")));
    variabiliAD.addElement(new Double(getDoubleValue("D06201")));
    variabiliAD.addElement(new Double(getDoubleValue("D06501")));

    variabiliAD.addElement(new Double(getDoubleValue("D06601")));
    variabiliAD.addElement(new Double(getDoubleValue("D07301")));
    variabiliAD.addElement(new Double(getDoubleValue("D07401")));

    variabiliAD.addElement(new Double(getDoubleValue("D07501")));
    variabiliAD.addElement(new Double(getDoubleValue("D07601")));
    variabiliAD.addElement(new Double(getDoubleValue("D07701")));

    variabiliAD.addElement(new Double(getDoubleValue("D07801")));
    variabiliAD.addElement(new Double(getDoubleValue("D07901")));
    variabiliAD.addElement(new Double(getDoubleValue("D08001")));

    variabiliAD.addElement(new Double(getDoubleValue("D08101")));
    variabiliAD.addElement(new Double(getDoubleValue("D08201")));
    variabiliAD.addElement(new Double(getDoubleValue("D08301")));

    variabiliAD.addElement(new Double(getDoubleValue("D08601")));
    variabiliAD.addElement(new Double(getDoubleValue("D08701")));
    variabiliAD.addElement(new Double(getDoubleValue("D08901")));

    variabiliAD.addElement(new Double(getDoubleValue("D09101")));
    variabiliAD.addElement(new Double(getDoubleValue("E00601")));
    variabiliAD.addElement(new Double(getDoubleValue("E01001")));

    variabiliAD.addElement(new Double(getDoubleValue("E01201")));
    variabiliAD.addElement(new Double(getDoubleValue("E01301")));
    variabiliAD.addElement(new Double(getDoubleValue("E02001")));
    variabiliAD.addElement(new Double(getDoubleValue("E02101")));
    variabiliAD.addElement(new Double(getDoubleValue("E02201")));
    variabiliAD.addElement(new Double(getDoubleValue("E02801")));
    variabiliAD.addElement(new Double(getDoubleValue("E02901")));
    variabiliAD.addElement(new Double(getDoubleValue("E03001")));
    variabiliAD.addElement(new Double(getDoubleValue("E03101")));
    // The five derived values follow every raw C, D and E field, in this order: warehouse,
    // production and office areas, then DIP_N, then the flag.
    variabiliAD.addElement(CUM_MAG_MQ);
    variabiliAD.addElement(CUM_PROD_MQ);
    variabiliAD.addElement(CUM_UFF_MQ);
    variabiliAD.addElement(DIP_N);
    variabiliAD.addElement(NUM_COM1_SN);
  
    
    // Z00101 closes the list. It is also one of the three addends of QZ_LAV_AT_EURO in
    // getRegressione.
    variabiliAD.addElement(new Double(getDoubleValue("Z00101")) );

    return (variabiliAD);
  }

  /**
   * The order of the addElement calls at the end fixes the meaning of each position, just as in
   * getAD. The named intermediate variables do not travel with the values.
   */
  public Vector getRegressione() throws Exception {
    Vector<Double> variabiliREG = new Vector<Double>();
    // A single factor multiplies every STOCK and VBS transform below, so it is read once and
    // reused.
    double pond = getPonderazioneMesi();

    double Z00101 = getDoubleValue("Z00101");
    double Z00201 = getDoubleValue("Z00201");
    double Z00301 = getDoubleValue("Z00301");
    double Z01301 = getDoubleValue("Z01301");

    double F01701 = getDoubleValue("F01701");
    double F01803 = getDoubleValue("F01803");
    double F02203 = getDoubleValue("F02203");
    double F02202 = getDoubleValue("F02202");

    // The zero initialisers are placeholders; each variable is assigned below before it is
    // appended.
    double AL_COSTI_SPS_EURO = 0;
    double CVPROD_POS_EURO = 0;
    double SOCI_COL_N = 0;
    double SOCI_COL_RETR = 0;
    double AL_COSTI_09 = 0;

    double CE_SPS_DIP_EURO = 0;
    double QZ_LAV_AT_EURO = 0;
    double VETUSTA_O9 = 0;
    double STOCK_O9_03_2500000 = 0;
    double STOCK_O9_05_1000000 = 0;
    
    double STOCK_O9_05_3300000 = 0;
    double STOCK_O9_05_700000 = 0;
    double STOCK_O9_06_1000000 = 0;
    
    double STOCK_O9_06_470000 = 0;
    double STOCK_O9_06_600000 = 0;
    double STOCK_O9_08_2000000 = 0;
    double STOCK_O9_POND_07 = 0;

    double TOTSER_CAN_OMAG_LIB_EURO = 0;
    double TOTSER_090 = 0;

    double TOT_COSTI = 0;
    double TOT_COSTI_NOSPSDIP = 0;

    // PASSO 1 - AL_COSTI_SPS_EURO
    AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione, true);
    // The same flag is passed both to the constructor and to the getter; the value comes from the
    // helper class alone.
    AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(true);
    
    // PASSO 1 - CVPROD_POS_EURO
    CVPRODService cvprodService = new CVPRODService(this);
    CVPROD_POS_EURO = cvprodService.getCVPROD_POS_EURO(posizione);
    // If posizione holds KNNUCV as a String equal to -1 (any case), KNMACV is added on top of the
    // service's figure. Otherwise the service's result is discarded and replaced by the value of
    // KNNUCV. The cast requires KNNUCV, when present, to be stored as a String; any other type
    // throws ClassCastException.
    if (posizione.get("KNNUCV")!=null && ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1")) CVPROD_POS_EURO += getDoubleValue("KNMACV");
    else CVPROD_POS_EURO = getDoubleValue("KNNUCV");
    // PASSO 1 - SOCI_COL_N
    NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
    // The pond factor is passed into the count here, so SOCI_COL_N already reflects it.
    SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);

    // PASSO 1 - SOCI_COL_RETR e AL_COSTI_09
    double df2ret = getSommaDifferenzialiComunali("diffsdcomp1.txt", "B00101", new String[] {"B00101"}, true);
    df2ret = CalcoliUtili.roundSas8(df2ret, 4);

    // Example: SOCI_COL_N = 2 and a rounded df2ret of 1.05 give SOCI_COL_RETR = 2.1.
    SOCI_COL_RETR = SOCI_COL_N * df2ret;
    // Example: AL_COSTI_SPS_EURO = 1000 gives 1000^0.9 ≈ 501.2. A negative base with this
    // fractional exponent makes Math.pow return NaN.
    AL_COSTI_09 = Math.pow(AL_COSTI_SPS_EURO, 0.9);
    // PASSO 2 - CE_SPS_DIP_EURO
    CE_SPS_DIP ceSpsDip = new CE_SPS_DIP(posizione, true);
    // CE_SPS_DIP_EURO is computed here but does not enter TOT_COSTI or TOT_COSTI_NOSPSDIP; it is
    // appended as its own variable.
    CE_SPS_DIP_EURO = ceSpsDip.getMAX_CE_SPS_DIP_EURO(true);

    //PASSO 2 - QZ_LAV_AT
    QZ_LAV_AT_EURO = Z00101 + Z00201 + Z00301;

    //PASSO 2 - STOCK_O9
    VBS vbs = new VBS(posizione);
    // VBS_EURO feeds both VETUSTA_O9 and every VBS transform further down.
    double VBS_EURO = vbs.getVBS_EURO();

    // VETUSTA_O9 is whatever MIN yields for Z01301 and VBS_EURO. Every STOCK_O9 value is built
    // from it.
    VETUSTA_O9 = MIN(Z01301, VBS_EURO);
    // Each STOCK call takes the threshold second and the exponent third. getVBS_XX_EURO_YYYYYYY
    // takes them in the opposite order.
    STOCK_O9_03_2500000 = getSTOCK_AA_CC_BBBBBB(VETUSTA_O9, 2500000, 0.3, pond);
    
    STOCK_O9_03_2500000 = getSTOCK_AA_CC_BBBBBB(VETUSTA_O9, 2500000, 0.3, pond);
    STOCK_O9_05_1000000 = getSTOCK_AA_CC_BBBBBB(VETUSTA_O9, 1000000, 0.5, pond);
    STOCK_O9_05_3300000 = getSTOCK_AA_CC_BBBBBB(VETUSTA_O9, 3300000, 0.5, pond);

    STOCK_O9_05_700000 = getSTOCK_AA_CC_BBBBBB(VETUSTA_O9, 700000, 0.5, pond);
    STOCK_O9_06_1000000 = getSTOCK_AA_CC_BBBBBB(VETUSTA_O9, 1000000, 0.6, pond);
    STOCK_O9_06_470000 = getSTOCK_AA_CC_BBBBBB(VETUSTA_O9, 470000, 0.6, pond);

    STOCK_O9_06_600000 = getSTOCK_AA_CC_BBBBBB(VETUSTA_O9, 600000, 0.6, pond);
    STOCK_O9_08_2000000 = getSTOCK_AA_CC_BBBBBB(VETUSTA_O9, 2000000, 0.8, pond);
    // Unlike the capped variants, this one has no threshold. For example, VETUSTA_O9 = 10000 with
    // pond 1 gives 10000^0.7 ≈ 631.
    STOCK_O9_POND_07 = Math.pow(VETUSTA_O9, 0.7)*pond;

    TOTSER_CAN_OMAG_LIB totserCanOmagLib = new TOTSER_CAN_OMAG_LIB(posizione);    
    TOTSER_CAN_OMAG_LIB_EURO = totserCanOmagLib.getTOTSER_CAN_OMAG_LIB_2();

    // The 0.9 power has the same NaN behaviour on a negative total as AL_COSTI_09.
    TOTSER_090 = Math.pow(TOTSER_CAN_OMAG_LIB_EURO, 0.9);
    // TOT_COSTI adds the adjusted CVPROD_POS_EURO from the KNNUCV branch, so that branch changes
    // every TOT_COSTI power too. Example: 60000 + 40000 = 100000.
    TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;

    // Continuing the example, 100000^0.95 ≈ 56234 and 100000^0.99 ≈ 89125. The exponents 0.96 and
    // 1.0 are not produced, and TOT_COSTI itself is appended unpowered.
    double TOT_COSTI_093 = Math.pow(TOT_COSTI, 0.93);
    double TOT_COSTI_094 = Math.pow(TOT_COSTI, 0.94);
    double TOT_COSTI_095 = Math.pow(TOT_COSTI, 0.95);

    double TOT_COSTI_097 = Math.pow(TOT_COSTI, 0.97);
    double TOT_COSTI_098 = Math.pow(TOT_COSTI, 0.98);
    double TOT_COSTI_099 = Math.pow(TOT_COSTI, 0.99);

    CE_SERVIZI ceServizi = new CE_SERVIZI(posizione);
    double CE_SERVIZI_EURO = ceServizi.getCE_SERVIZI_EURO();

    // This total leaves out AL_COSTI_SPS_EURO and CE_SPS_DIP_EURO. In their place it adds
    // CE_SERVIZI_EURO and the four F fields to the same adjusted CVPROD_POS_EURO.
    TOT_COSTI_NOSPSDIP = CVPROD_POS_EURO + CE_SERVIZI_EURO + F01701 + F01803
                        + F02203 + F02202;

    double TOT_NODIP_095 = Math.pow(TOT_COSTI_NOSPSDIP, 0.95);
    double TOT_NODIP_099 = Math.pow(TOT_COSTI_NOSPSDIP, 0.99);

    // valori funzione di VBS
    double VBS_05_EURO = Math.pow(VBS_EURO, 0.5) * pond;
    // These uncapped VBS powers apply pond exactly like the capped ones. For example, VBS_EURO =
    // 250000 with pond 1 gives 500 for the 0.5 power.
    double VBS_06_EURO = Math.pow(VBS_EURO, 0.6) * pond;
    double VBS_07_EURO = Math.pow(VBS_EURO, 0.7) * pond;
    // In each call the exponent comes before the threshold. For example, exponent 0.5 with
    // threshold 1000000 yields 1000 × pond when MIN returns 1000000.
    double VBS_03_EURO_2500000 = getVBS_XX_EURO_YYYYYYY(VBS_EURO,0.3,2500000,pond);
    double VBS_04_EURO_900000 = getVBS_XX_EURO_YYYYYYY(VBS_EURO,0.4,900000,pond);
    double VBS_05_EURO_1000000 = getVBS_XX_EURO_YYYYYYY(VBS_EURO,0.5,1000000,pond);
    double VBS_05_EURO_2000000 = getVBS_XX_EURO_YYYYYYY(VBS_EURO,0.5,2000000,pond);
    double VBS_05_EURO_250000 = getVBS_XX_EURO_YYYYYYY(VBS_EURO,0.5,250000,pond);
    double VBS_05_EURO_320000 = getVBS_XX_EURO_YYYYYYY(VBS_EURO,0.5,320000,pond);
    double VBS_05_EURO_3300000 = getVBS_XX_EURO_YYYYYYY(VBS_EURO,0.5,3300000,pond);
    double VBS_05_EURO_338000 = getVBS_XX_EURO_YYYYYYY(VBS_EURO,0.5,338000,pond);
    double VBS_05_EURO_700000 = getVBS_XX_EURO_YYYYYYY(VBS_EURO,0.5,700000,pond);
    double VBS_05_EURO_780000 = getVBS_XX_EURO_YYYYYYY(VBS_EURO,0.5,780000,pond);
    double VBS_05_EURO_800000 = getVBS_XX_EURO_YYYYYYY(VBS_EURO,0.5,800000,pond);
    double VBS_06_EURO_1000000 = getVBS_XX_EURO_YYYYYYY(VBS_EURO,0.6,1000000,pond);
    double VBS_06_EURO_200000 = getVBS_XX_EURO_YYYYYYY(VBS_EURO,0.6,200000,pond);
    double VBS_06_EURO_270000 = getVBS_XX_EURO_YYYYYYY(VBS_EURO,0.6,270000,pond);
    double VBS_06_EURO_470000 = getVBS_XX_EURO_YYYYYYY(VBS_EURO,0.6,470000,pond);
    double VBS_06_EURO_500000 = getVBS_XX_EURO_YYYYYYY(VBS_EURO,0.6,500000,pond);
    double VBS_06_EURO_600000 = getVBS_XX_EURO_YYYYYYY(VBS_EURO,0.6,600000,pond);
    double VBS_06_EURO_700000 = getVBS_XX_EURO_YYYYYYY(VBS_EURO,0.6,700000,pond);
    double VBS_07_EURO_500000 = getVBS_XX_EURO_YYYYYYY(VBS_EURO,0.7,500000,pond);
    double VBS_08_EURO_2000000 = getVBS_XX_EURO_YYYYYYY(VBS_EURO,0.8,2000000,pond);
    // With exponent 1 the power leaves the MIN result unchanged, so this value is that result
    // times pond.
    double VBS_POND_EURO_1000000 = getVBS_XX_EURO_YYYYYYY(VBS_EURO,1,1000000,pond);

    // The appending order differs from the order of computation: costs and staff first, then
    // STOCK, TOTSER and the TOT_COSTI family, then the VBS values sorted by exponent and
    // threshold.
    variabiliREG.addElement(AL_COSTI_09);
    variabiliREG.addElement(CE_SPS_DIP_EURO);
    variabiliREG.addElement(CVPROD_POS_EURO);
    variabiliREG.addElement(QZ_LAV_AT_EURO);
    variabiliREG.addElement(SOCI_COL_N);
    variabiliREG.addElement(SOCI_COL_RETR);
    variabiliREG.addElement(STOCK_O9_03_2500000);
    variabiliREG.addElement(STOCK_O9_05_1000000);
    variabiliREG.addElement(STOCK_O9_05_3300000);
    variabiliREG.addElement(STOCK_O9_05_700000);
    variabiliREG.addElement(STOCK_O9_06_1000000);
    variabiliREG.addElement(STOCK_O9_06_470000);
    variabiliREG.addElement(STOCK_O9_06_600000);
    variabiliREG.addElement(STOCK_O9_08_2000000);
    variabiliREG.addElement(STOCK_O9_POND_07);
    variabiliREG.addElement(TOTSER_090);

    variabiliREG.addElement(TOT_COSTI);

    variabiliREG.addElement(TOT_COSTI_093);
    variabiliREG.addElement(TOT_COSTI_094);
    variabiliREG.addElement(TOT_COSTI_095);

    variabiliREG.addElement(TOT_COSTI_097);
    variabiliREG.addElement(TOT_COSTI_098);
    variabiliREG.addElement(TOT_COSTI_099);

    variabiliREG.addElement(TOT_NODIP_095);
    variabiliREG.addElement(TOT_NODIP_099);
  
    variabiliREG.addElement(VBS_03_EURO_2500000);
    variabiliREG.addElement(VBS_04_EURO_900000);
    variabiliREG.addElement(VBS_05_EURO);
    variabiliREG.addElement(VBS_05_EURO_1000000);
    variabiliREG.addElement(VBS_05_EURO_2000000);
    variabiliREG.addElement(VBS_05_EURO_250000);
    variabiliREG.addElement(VBS_05_EURO_320000);
    variabiliREG.addElement(VBS_05_EURO_3300000);
    variabiliREG.addElement(VBS_05_EURO_338000);
    variabiliREG.addElement(VBS_05_EURO_700000);
    variabiliREG.addElement(VBS_05_EURO_780000);
    variabiliREG.addElement(VBS_05_EURO_800000);
    variabiliREG.addElement(VBS_06_EURO);
    variabiliREG.addElement(VBS_06_EURO_1000000);
    variabiliREG.addElement(VBS_06_EURO_200000);
    variabiliREG.addElement(VBS_06_EURO_270000);
    variabiliREG.addElement(VBS_06_EURO_470000);
    variabiliREG.addElement(VBS_06_EURO_500000);
    variabiliREG.addElement(VBS_06_EURO_600000);
    variabiliREG.addElement(VBS_06_EURO_700000);
    variabiliREG.addElement(VBS_07_EURO);
    variabiliREG.addElement(VBS_07_EURO_500000);
    variabiliREG.addElement(VBS_08_EURO_2000000);
    variabiliREG.addElement(VBS_POND_EURO_1000000);

    return variabiliREG;
  }

    /**
     * Returns MIN(AA, BBBBBB) raised to CC, times PONDE. For example, if MIN yields 700000 with CC
     * = 0.5 and PONDE = 1, the result is about 836.7. Despite its name order, the threshold BBBBBB
     * is the second parameter and the exponent CC the third.
     */
    private double getSTOCK_AA_CC_BBBBBB(double AA, double BBBBBB, double CC, double PONDE) throws Exception {
    double STOCK_AA_CC_BBBBBB = 0;

    STOCK_AA_CC_BBBBBB = Math.pow(MIN(AA,BBBBBB),CC) * PONDE;
      
    return STOCK_AA_CC_BBBBBB;    
  }
  
    /**
     * Same formula as the STOCK helper, MIN(VBS_EURO, YYYYYYY) raised to XX, times PONDE, but with
     * the exponent as the second parameter and the threshold as the third. Swapping the arguments
     * at a call site would silently change the result.
     */
    private double getVBS_XX_EURO_YYYYYYY(double VBS_EURO, double XX, double YYYYYYY, double PONDE) throws Exception {
    double VBS_XX_EURO_YYYYYYY = 0;

    VBS_XX_EURO_YYYYYYY = Math.pow(MIN(VBS_EURO,YYYYYYY),XX) * PONDE;
      
    return VBS_XX_EURO_YYYYYYY;    
  } 
  
  /**
   * A new Fisher-function module bound to this calculation is returned on each call.
   */
  public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
    return new CalcoloDiscriminanteFunzioneFisher(this);
  }

  /**
   * The matrix loader receives this object, so it works with this instance's data rather than a
   * shared one.
   */
  public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
    return new CaricatoreMatriciRegrDirettoPerCluster(this);
  }

  /**
   * The ventile loader is also built around this instance on every call.
   */
  public CaricatoreVentili getModuloCaricatoreVentili() {
    return new CaricatoreVentiliDirettoConCrisi(this);
  }

  /**
   * This saver is built without a reference to this object, unlike most of the modules returned
   * here.
   */
  protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
    return new SalvaCampiAggiSpecificaTecnicaAggi2013();
  }

  /**
   * The computability module is created with this object and returned as the interface type.
   */
  protected IAggiCalcolabili getModuloAggiCalcolabili() {
    AggiCalcolabiliSpecificaTecnicaAggi2014 aggiCalcolabili = new AggiCalcolabiliSpecificaTecnicaAggi2014(this);
      return aggiCalcolabili;
  }

  /**
   * The coefficient module receives this instance, as the computability module does.
   */
  protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
    return new CoefficienteScorporoSpecificaTecnicaAggi2014(this);
  }

  /**
   * The method object takes no constructor argument, so it carries no link to this calculation.
   */
  protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
    return new MetodologiaScorporaValoriNoApprox();
  }

  /**
   * Reports SCORPORO_SOLO_REGRESSIONE to the base class as the scorporo kind for this calculation.
   */
  protected TipologiaScorporo getTipologiaScorporo() {
    return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
  }

  /**
   * Returns the fixed positions 5 and 6 in a new array on every call, so a caller that modifies
   * the array cannot affect later calls.
   */
  protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
    return new int[] { 5, 6 };
  }
}
