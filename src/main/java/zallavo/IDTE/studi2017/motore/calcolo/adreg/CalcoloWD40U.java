/*
 * Builds the input vectors for one position's WD40U calculation from values read out of the
 * position map. getAD collects A and D variables, mostly raw codes. getRegressione combines costs,
 * VBS, production cost, a municipal differential and stock values into regression variables, many
 * of them capped and raised to fractional powers. The order in which values are added fixes each
 * variable's place in the vector, and that place is what pairs it with its constant. The overrides
 * supply the worker-count adapter, the regression variable to split out, and the range settings
 * for ventile 061.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2017;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.v2016.NumeroAddettiA19AlNettoCIG;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Classe concreta per il calcolo della specifica tecnica Adreg WD40U 
 */
public class CalcoloWD40U extends CalcoloV2017
{
  /**
   * Stringa che identifica il nome del documento della specifica tecnica a cui corrisponde questo calcolo
   */
  public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WD40U 2016 - Versione 1_2.xls";

  /**
   * Costruttore di default
   * @param vPosizione La posizione dell'X_TAB di cui bisogna eseguire il calcolo
   * @throws Exception In caso di errore
   */
  public CalcoloWD40U(Hashtable vPosizione) throws Exception
  {
    // Hands the position map to the base class, which getDoubleValue and the cost, VBS and
    // production-cost accessors then read from.
    super(vPosizione);
  }

  /**
   * Recupera il vettore delle variabili A e D che vanno ad essere moltiplicate 
   * alle costanti per ottenere l'output del calcolo previsionale.
   * @return Il vettore delle variabili A e D
   * @throws Exception In caso di errore
   */
  public Vector getAD() throws Exception
  {
    // Each add appends at the next index, so inserting or removing a variable shifts every later
    // one against its constant.
    Vector<Double> variabiliAD = new Vector<Double>();

    double QCD_LAV_CP_P = getDoubleValue("C00101");
    variabiliAD.add(QCD_LAV_CP_P);

    double QCD_LAV_CT_P = getDoubleValue("C00201");
    variabiliAD.add(QCD_LAV_CT_P);

    double QCD_INSTALL_MANUT_P = getDoubleValue("C00401");
    variabiliAD.add(QCD_INSTALL_MANUT_P);

    double QCD_RICAVI_COMMIT_PRINC_P = getDoubleValue("C00601");
    variabiliAD.add(QCD_RICAVI_COMMIT_PRINC_P);

    double QCD_LAV_P = getDoubleValue("D00201");
    variabiliAD.add(QCD_LAV_P);

    double QCD_ASSEMB_P = getDoubleValue("D00301");
    variabiliAD.add(QCD_ASSEMB_P);

    double QCD_INSTALLAZ_P = getDoubleValue("D00401");
    variabiliAD.add(QCD_INSTALLAZ_P);

    double QCD_MANUT_P = getDoubleValue("D00501");
    variabiliAD.add(QCD_MANUT_P);

    double QCD_COMPONENTI_P = getDoubleValue("D00901");
    variabiliAD.add(QCD_COMPONENTI_P);

    double MATPROD_ACCIAIO_SILICIO_P = getDoubleValue("D01001");
    variabiliAD.add(MATPROD_ACCIAIO_SILICIO_P);

    double MATPROD_COND_RAME_P = getDoubleValue("D01201");
    variabiliAD.add(MATPROD_COND_RAME_P);

    double MATERIALE_TZ_P = getDoubleValue("D03101");
    variabiliAD.add(MATERIALE_TZ_P);

    double FASE_INT_PROGETTAZ_SN = getDoubleValue("D03201");
    variabiliAD.add(FASE_INT_PROGETTAZ_SN);

    double FASE_INT_LAV_CALDO_SN = getDoubleValue("D03401");
    variabiliAD.add(FASE_INT_LAV_CALDO_SN);

    double FASE_INT_LAV_FREDDO_SN = getDoubleValue("D03501");
    variabiliAD.add(FASE_INT_LAV_FREDDO_SN);

    double FASE_INT_LAV_TRUCIOLO_SN = getDoubleValue("D03601");
    variabiliAD.add(FASE_INT_LAV_TRUCIOLO_SN);

    double FASE_INT_RIFINITURA_SN = getDoubleValue("D03701");
    variabiliAD.add(FASE_INT_RIFINITURA_SN);

    double FASE_INT_TRAT_TERMICO_SN = getDoubleValue("D03801");
    variabiliAD.add(FASE_INT_TRAT_TERMICO_SN);

    double FASE_INT_CABLAGGIO_SN = getDoubleValue("D04301");
    variabiliAD.add(FASE_INT_CABLAGGIO_SN);

    double FASE_INT_INSTALLAZ_SN = getDoubleValue("D04601");
    variabiliAD.add(FASE_INT_INSTALLAZ_SN);

    double FASE_INT_ASSIST_SN = getDoubleValue("D04701");
    variabiliAD.add(FASE_INT_ASSIST_SN);

    double FASE_INT_COLLAUDO_SN = getDoubleValue("D04801");
    variabiliAD.add(FASE_INT_COLLAUDO_SN);

    double FASE_INT_COSTR_ATTREZZ_SN = getDoubleValue("D04901");
    variabiliAD.add(FASE_INT_COSTR_ATTREZZ_SN);

    double FASE_INT_LAV_SPECIALE_SN = getDoubleValue("D05001");
    variabiliAD.add(FASE_INT_LAV_SPECIALE_SN);

    double FASE_INT_SOFTWARE_SN = getDoubleValue("D05101");
    variabiliAD.add(FASE_INT_SOFTWARE_SN);

    double FASE_INT_INSTALLAZ_SW_SN = getDoubleValue("D05201");
    variabiliAD.add(FASE_INT_INSTALLAZ_SW_SN);

    double QE_FORNO_N = getDoubleValue("E00501");
    variabiliAD.add(QE_FORNO_N);

    double QE_IMPREGNAZIONE_N = getDoubleValue("E00801");
    variabiliAD.add(QE_IMPREGNAZIONE_N);

    double C00501 = getDoubleValue("C00501");
    // Only a value of exactly 1 yields 1; any other value, including 0 or 2, yields 0.
    double NUM_COM1_SN = (C00501 == 1 ? 1 : 0);
    variabiliAD.add(NUM_COM1_SN);

    double QZ_MERCE_MOTORE_P = getDoubleValue("Z00101");
    variabiliAD.add(QZ_MERCE_MOTORE_P);

    double QZ_MERCE_TRASFORMATORE_P = getDoubleValue("Z00201");
    variabiliAD.add(QZ_MERCE_TRASFORMATORE_P);

    double QZ_MERCE_APPAR_ELETTROMECC_P = getDoubleValue("Z00801");
    variabiliAD.add(QZ_MERCE_APPAR_ELETTROMECC_P);

    double QZ_MERCE_CAVI_P = getDoubleValue("Z01001");
    variabiliAD.add(QZ_MERCE_CAVI_P);

    return variabiliAD;
  }

  /**
   * Recupera il vettore delle variabili di regressione che vanno ad essere moltiplicate 
   * alle costanti per ottenere l'output della regressione.
   * @return Il vettore delle variabili di regressione
   * @throws Exception In caso di errore
   */
  public Vector getRegressione() throws Exception
  {
    // As in getAD, the add order defines the positions, and the progressive number returned by
    // getElencoProgressiviVariabiliRegressioneDaScorporare refers to this order.
    Vector<Double> variabiliReg = new Vector<Double>();

    ICosti formuleCosti = getCosti();
    // The month weighting is read once and multiplies every power term of VBS and stock below, but
    // not the cost terms.
    double POND = getPonderazioneMesi();
    double VBS_EURO = getVbs().getVBS_EURO();

    double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
    variabiliReg.add(AL_COSTI_SPS_EURO);

    double CE_SPS_DIP_EURO = formuleCosti.getMAX_CE_SPS_DIP_EURO();
    variabiliReg.add(CE_SPS_DIP_EURO);

    double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
    // KNMACV is added to the positive production cost before any use, so TOT_COSTI and the
    // production-cost variable both include it.
    CVPROD_POS_EURO += getDoubleValue("KNMACV");

    double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
    // Example: production cost 300000, AL_COSTI 150000 and CE_SPS_DIP 20000 give TOT_COSTI 450000,
    // a net total of 430000, and a capped value of 400000.
    double TOT_COSTI_NOSPSDIP = TOT_COSTI - CE_SPS_DIP_EURO;
    double COSTIMIN_NOSPSDIP_400000 = MIN(TOT_COSTI_NOSPSDIP, 400000);
    variabiliReg.add(COSTIMIN_NOSPSDIP_400000);


    variabiliReg.add(CVPROD_POS_EURO);

    // The municipal differential comes from diffsdcomp1.txt, keyed on B00101. It is rounded to
    // four decimals before it scales the count of collaborating partners.
    double DF2RET = getSommaDifferenzialiComunali("diffsdcomp1.txt", "B00101", new String[] {"B00101"}, true);
    DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);
    double SOCI_COL_N  = getNumeroAddetti().getSOCI_COL_N(this);
    double SOCI_COL_RETR = SOCI_COL_N*DF2RET;

    variabiliReg.add(SOCI_COL_RETR);

    double E02701 = getDoubleValue("E02701");

    // The stock value is first capped at VBS. Example: E02701 500000 and VBS 200000 give
    // 200000^0.3 times POND. The _180000 variant caps once more, at 180000.
    double STOCK_O9_03 = Math.pow(MIN(E02701, VBS_EURO), 0.3)*POND;
    variabiliReg.add(STOCK_O9_03);

    double STOCK_O9_03_180000 = Math.pow(MIN(MIN(E02701, VBS_EURO), 180000d), 0.3)*POND;
    variabiliReg.add(STOCK_O9_03_180000);

    double STOCK_O9_04 = Math.pow(MIN(E02701, VBS_EURO), 0.4)*POND;
    variabiliReg.add(STOCK_O9_04);

    double STOCK_O9_04_1500000 = Math.pow(MIN(MIN(E02701, VBS_EURO), 1500000d), 0.4)*POND;
    variabiliReg.add(STOCK_O9_04_1500000);

    variabiliReg.add(TOT_COSTI);

    // Math.pow with a non-integer exponent returns NaN for a negative base, so a negative total
    // makes this and the two net-total powers NaN.
    double TOT_COSTI_098 = Math.pow(TOT_COSTI, 0.98);
    variabiliReg.add(TOT_COSTI_098);

    variabiliReg.add(TOT_COSTI_NOSPSDIP);

    double TOT_COSTI_NOSPSDIP_098 = Math.pow(TOT_COSTI_NOSPSDIP, 0.98);
    variabiliReg.add(TOT_COSTI_NOSPSDIP_098);

    double TOT_COSTI_NOSPSDIP_099 = Math.pow(TOT_COSTI_NOSPSDIP, 0.99);
    variabiliReg.add(TOT_COSTI_NOSPSDIP_099);

    // In each of the capped VBS variants that follow, a VBS above the cap gives the same value as
    // the cap. Example: VBS 1000000 with the 400000 cap uses 400000^0.3 times POND.
    double VBS_03_EURO = Math.pow(VBS_EURO, 0.3)*POND;
    variabiliReg.add(VBS_03_EURO);

    double VBS_03_EURO_180000 = Math.pow(MIN(VBS_EURO, 180000), 0.3)*POND;
    variabiliReg.add(VBS_03_EURO_180000);

    double VBS_03_EURO_400000 = Math.pow(MIN(VBS_EURO, 400000), 0.3)*POND;
    variabiliReg.add(VBS_03_EURO_400000);

    double VBS_04_EURO = Math.pow(VBS_EURO, 0.4)*POND;
    variabiliReg.add(VBS_04_EURO);

    double VBS_04_EURO_150000 = Math.pow(MIN(VBS_EURO, 150000), 0.4)*POND;
    variabiliReg.add(VBS_04_EURO_150000);

    double VBS_04_EURO_1500000 = Math.pow(MIN(VBS_EURO, 1500000), 0.4)*POND;
    variabiliReg.add(VBS_04_EURO_1500000);

    double VBS_04_EURO_200000 = Math.pow(MIN(VBS_EURO, 200000), 0.4)*POND;
    variabiliReg.add(VBS_04_EURO_200000);

    double VBS_04_EURO_210000 = Math.pow(MIN(VBS_EURO, 210000), 0.4)*POND;
    variabiliReg.add(VBS_04_EURO_210000);

    double VBS_07_EURO_200000 = Math.pow(MIN(VBS_EURO, 200000), 0.7)*POND;
    variabiliReg.add(VBS_07_EURO_200000);
  
    return variabiliReg;
  }

  /**
   * Recupera l'oggetto di adapter per recuperare il numero di addetti
   * @throws Exception In caso di errore
   */
  @Override
  public INumeroAddetti getNumeroAddetti(IPonderazione ponderazione) throws Exception 
  {
    // Builds a new adapter on each call from the current position and the given weighting.
    return new NumeroAddettiA19AlNettoCIG(posizione, ponderazione);
  }

  /**
   * Names one regression variable by its progressive number, 5. Reordering the adds in
   * getRegressione changes which variable this selects.
   */
  @Override
  protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() 
  {
    return new int[]{5};
  }

  /**
   * Creates new settings on each call, using gentr.txt keyed on B00101 together with the five B
   * codes listed.
   */
  @Override
  public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile061()
  {
    return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("gentr.txt", "B00101", new String[]{"B00401","B00501","B00601","B00701","B00801"},null,true,false);
  }
}
