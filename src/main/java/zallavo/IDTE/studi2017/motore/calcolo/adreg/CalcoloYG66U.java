/*
 * Builds the two numeric input vectors of a sector-study calculation from the fields of one
 * position. getAD turns percentage shares and staff counts into 18 activity and staff-mix
 * variables. getRegressione turns costs, revenues, stock and staff into 23 regression variables.
 * Both read fields through the inherited getDoubleValue, getPonderazioneMesi and isCodFisc, and
 * the order of the add calls fixes each variable's position number. The remaining overrides give
 * the regression positions to scorporare, the provincial territorial setting for the ventile
 * ranges, and the field codes for weekly hours and weeks per year.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.fattoricorrettivi.individuale.FattoreCorrettivoIndividuale;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * studio 2016 interface IStudioConOreSettimane
 *
 */
public class CalcoloYG66U extends CalcoloV2016 implements IStudioConOreSettimane {

  /**
   * versione specifica tecnica a cui e' allineato il modulo
   */
  public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica YG66U 2015 - Versione 1_6.xls";

  /**
   * Passes the field table to CalcoloV2016; getRegressione later reads KNNUCV straight from the
   * inherited posizione table.
   */
  public CalcoloYG66U(Hashtable posizione) throws Exception {
    super(posizione);
  }

  @Override
  public Vector getAD() throws Exception {

    // Entries are consumed by position, so an insert or reorder here shifts every later variable
    // number.
    Vector<Double> variabiliAD = new Vector<Double>();
    INumeroAddetti numAddettiA19 = this.getNumeroAddetti();
    double ADD_N = numAddettiA19.getADD_N(this);
    double POND = getPonderazioneMesi();
    boolean isCodFisc = isCodFisc();
    double Z01101 = getDoubleValue("Z01101"); // ADD_CED_P
    double Z00501 = getDoubleValue("Z00501");
    double Z00601 = getDoubleValue("Z00601");
    double Z00701 = getDoubleValue("Z00701");
    double D09505 = getDoubleValue("D09505"); // ATTIV_CT_P
    double D08801 = getDoubleValue("D08801"); // CONCES_LICENZA_P
    double Z00301 = getDoubleValue("Z00301");
    double Z00401 = getDoubleValue("Z00401");
    double D03401 = getDoubleValue("D03401"); // CONTAB_MONOCOMM_D
    double D03501 = getDoubleValue("D03501"); // CONTAB_MONOCOMM_P
    double Z01301 = getDoubleValue("Z01301");
    double Z00201 = getDoubleValue("Z00201");
    double Z01201 = getDoubleValue("Z01201");

    double Z01501 = getDoubleValue("Z01501");
    double Z01601 = getDoubleValue("Z01601");
    double Z01901 = getDoubleValue("Z01901");

    double D09001 = getDoubleValue("D09001");

    double F01601 = getDoubleValue("F01601");
    double F01901 = getDoubleValue("F01901");
    double D08301 = getDoubleValue("D08301");

    double Z00101 = getDoubleValue("Z00101");
    double Z00901 = getDoubleValue("Z00901");
    double Z01001 = getDoubleValue("Z01001");
    double Z01401 = getDoubleValue("Z01401");

    // MANUTENZIONE is the sum of three percentage shares, and ADD_ALTRO_N keeps the staff share
    // left after maintenance and Z01101. Example: ADD_N 4, MANUTENZIONE 25 and Z01101 25 give
    // 4*50/100 = 2, then ADD_CED_N 1 and ADD_MANUT_N 1, so the three always sum back to ADD_N.
    // Shares above 100 in total make ADD_ALTRO_N negative.
    double MANUTENZIONE = (Z00501 + Z00601 + Z00701);// P
    double ADD_ALTRO_N = (ADD_N * (100 - MANUTENZIONE - Z01101) / 100);

    variabiliAD.add(ADD_ALTRO_N);// numero 1

    double ADD_CED_N = ADD_N * Z01101 / 100;
    variabiliAD.add(ADD_CED_N); // numero 2

    double ADD_MANUT_N = (ADD_N * MANUTENZIONE / 100);
    variabiliAD.add(ADD_MANUT_N);// 3

    // Each quadratic term squares a 0-100 percentage and divides by 100, so it stays in 0-100; 50
    // becomes 25.
    double ATTIV_CT_Q = (D09505 * D09505) / 100;// QUADRATICA
    variabiliAD.add(ATTIV_CT_Q); // numero 4

    double CONCES_LICENZA_Q = (D08801 * D08801) / 100;// QUADRATICA
    variabiliAD.add(CONCES_LICENZA_Q); // numero 5

    double CONSULENZA_PROG_Q = (Z00301 + Z00401) * (Z00301 + Z00401) / 100;
    variabiliAD.add(CONSULENZA_PROG_Q);// numero 6

    double CONTAB_MONOCOMM = 0;
    // Copies the Z01101 percentage only when D03401 is exactly 1 and D03501 exceeds 30; otherwise
    // the variable stays 0.
    if (D03401 == 1 && D03501 > 30)
      CONTAB_MONOCOMM = Z01101;
    variabiliAD.add(CONTAB_MONOCOMM);// numero 7

    double DATO_CONT_Q = ((Z01101 * Z01101) / 100);// QUADRATICA
    variabiliAD.add(DATO_CONT_Q); // numero 8

    double A00101_NEW = getDoubleValue("A00101_NEW");
    double A00201_NEW = getDoubleValue("A00201_NEW");
    double A00301_NEW = getDoubleValue("A00301_NEW");
    double A00401_NEW = getDoubleValue("A00401_NEW");
    double A00501_NEW = getDoubleValue("A00501_NEW");
    double A00601_NEW = getDoubleValue("A00601_NEW");
    double A00701_NEW = getDoubleValue("A00701_NEW");
    double A00801_NEW = getDoubleValue("A00801_NEW");
    double A00901_NEW = getDoubleValue("A00901_NEW");
    double A01001_NEW = getDoubleValue("A01001_NEW");
    double A01101_NEW = getDoubleValue("A01101_NEW");

    double ADD_MONO_N = 0;
    double FL_30_ADD = 0;

    // With isCodFisc the holder counts as 1*POND and A00601-A00801 are month-weighted. Without it
    // there is no holder term, and A00701-A01101 are weighted instead, while A00101-A00301 are
    // never weighted.
    if (isCodFisc) {

      ADD_MONO_N = (1 * POND) + (A00101_NEW + A00201_NEW + A00301_NEW) + ((A00401_NEW + A00501_NEW) * POND)
          + ((A00601_NEW + A00701_NEW + A00801_NEW) * POND);

    } else {
      ADD_MONO_N = A00101_NEW + A00201_NEW + A00301_NEW + ((A00401_NEW + A00501_NEW) * POND)
          + ((A00701_NEW + A00801_NEW + A00901_NEW + A01001_NEW + A01101_NEW) * POND);
    }
    // Raises the flag when D03501 exceeds 30 and the weighted count equals exactly one POND. For
    // isCodFisc that means no other staff. Otherwise the unweighted A00101-A00501 part must also
    // be zero, so A00701-A01101 alone must sum to one POND. The comparison is exact double
    // equality.
    if (D03501 > 30 && ((isCodFisc && ADD_MONO_N == (1 * POND)) || (!isCodFisc
        && ADD_MONO_N == (1 * POND) && (A00101_NEW + A00201_NEW + A00301_NEW + ((A00401_NEW + A00501_NEW) * POND) == 0)))) {
      FL_30_ADD = 1;
    }

    variabiliAD.add(FL_30_ADD);// numero 9

    // Tenth entry is the raw maintenance percentage, not squared.
    variabiliAD.add(MANUTENZIONE);

    double MODATT_GESTIONE_DB_Q = ((Z01301 * Z01301) / 100);
    variabiliAD.add(MODATT_GESTIONE_DB_Q);// numero 11

    double OUTSORC_Q = (Z00201 * Z00201) / 100;
    variabiliAD.add(OUTSORC_Q);// 12

    double QZ_MODATT_ELAB_DATO_ALTRO_Q = (Z01201 * Z01201) / 100;
    variabiliAD.add(QZ_MODATT_ELAB_DATO_ALTRO_Q);// 13

    double REALWEB_ELABGRAF_MULTIMED = Z01501 + Z01601 + Z01901;
    variabiliAD.add(REALWEB_ELABGRAF_MULTIMED);// 14

    double RICAVI_INSTALL_TERZI_Q = 0;
    // The squared D09001 share enters only for positions with some maintenance activity; otherwise
    // it is 0.
    if (MANUTENZIONE > 0)
      RICAVI_INSTALL_TERZI_Q = (D09001 * D09001) / 100;
    variabiliAD.add(RICAVI_INSTALL_TERZI_Q);// 15

    double CVPROD_EURO = this.getCvProd().getCVPROD_EURO();

    double SPESE_TERZI_COSTI_P = 0;
    // The guard skips a zero or negative denominator and leaves the share at 0. Example: D08301
    // 20000 over a denominator of 80000 gives 25, capped at 100 and rounded, and the squared term
    // is 6.25.
    if (CVPROD_EURO + F01601 + F01901 > 0) {
      SPESE_TERZI_COSTI_P = round(MIN((D08301 / (CVPROD_EURO + F01601 + F01901)) * 100, 100));
    }
    double SPESE_TERZI_COSTI_Q = SPESE_TERZI_COSTI_P * SPESE_TERZI_COSTI_P / 100;
    variabiliAD.add(SPESE_TERZI_COSTI_Q);// 16

    double SW_HOUSE_P = (Z00101 + Z00901 + Z01001);
    double SW_HOUSE_Q = SW_HOUSE_P * SW_HOUSE_P / 100;
    variabiliAD.add(SW_HOUSE_Q);// 17

    // The eighteenth and last entry is the raw Z01401 percentage.
    double QZ_MODATT_PROVIDER_P = Z01401;
    variabiliAD.add(QZ_MODATT_PROVIDER_P);// 18

    return variabiliAD;

  }

  @Override
  public Vector getRegressione() throws Exception {

    Vector<Double> variabiliReg = new Vector<Double>();

    ICosti formuleCosti = this.getCosti();
    double POND = this.getPonderazioneMesi();
    double VBS_EURO = getVbs().getVBS_EURO();
    // VBS_POND_EURO is revenue scaled by the month weighting and is reused by the VBS_*_P shares
    // below.
    double VBS_POND_EURO = VBS_EURO * POND;
    boolean isCodFisc = isCodFisc();

    double D08301 = getDoubleValue("D08301");
    double D08001 = getDoubleValue("D08001");
    double D07901 = getDoubleValue("D07901");

    double E00501 = getDoubleValue("E00501");
    double E00601 = getDoubleValue("E00601");
    double E00701 = getDoubleValue("E00701");
    double E00801 = getDoubleValue("E00801");
    double E00901 = getDoubleValue("E00901");
    double E01001 = getDoubleValue("E01001");
    double F02901 = getDoubleValue("F02901");
    double F02902 = getDoubleValue("F02902");
    double A00602_NEW = getDoubleValue("A00602_NEW");
    double A00702_NEW = getDoubleValue("A00702_NEW");
    double A00802_NEW = getDoubleValue("A00802_NEW");
    double A00902_NEW = getDoubleValue("A00902_NEW");
    double A01002_NEW = getDoubleValue("A01002_NEW");

    double FAT_CORR = 0;
    // The individual correcting factor is computed only for isCodFisc; otherwise FAT_CORR stays 0
    // and ADD_INDI counts only the A..02 percentages.
    if (isCodFisc) {
      FattoreCorrettivoIndividuale fci = new FattoreCorrettivoIndividuale();
      FAT_CORR = fci.calcola(this, this, 1);
    }

    // Example: A00602-A01002 summing to 150 with FAT_CORR 1 gives 1.5 + 1 = 2.5.
    double ADD_INDI = (A00602_NEW + A00702_NEW + A00802_NEW + A00902_NEW + A01002_NEW) / 100 + (1 * FAT_CORR);

    // The provincial differential comes from diffprovredd.txt, keyed by B00101, and is rounded to
    // 4 decimals before it multiplies ADD_INDI.
    double DF2RED = getSommaDifferenzialiProvinciali("diffprovredd.txt", "B00101", new String[] { "B00101" }, false, true);
    DF2RED=CalcoliUtili.roundSas8(DF2RED,4);
    double ADD_INDI_REDD_2 = ADD_INDI * DF2RED;

    variabiliReg.add(ADD_INDI_REDD_2);// numero 1

    double ALTS_CAN_OMAG_LIB_EURO = formuleCosti.getALTS_CAN_OMAG_LIB_EURO();
    variabiliReg.add(ALTS_CAN_OMAG_LIB_EURO); // numero 2

    double CE_SPS_DIP_EURO = formuleCosti.getCE_SPS_DIP_EURO();
    double CE_SERVIZI_EURO = formuleCosti.getSpesePerAcquistoDiServizi();

    double AL_COSTI_SPS_EURO = ALTS_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO + CE_SERVIZI_EURO;
    variabiliReg.add(AL_COSTI_SPS_EURO); // numero 3

    variabiliReg.add(CE_SERVIZI_EURO); // numero 4

    variabiliReg.add(CE_SPS_DIP_EURO); // numero 5

    double CVPROD_POS_EURO = this.getCvProd().getCVPROD_POS_EURO();

    // The computed value survives only when KNNUCV is present and equals "-1", ignoring case. When
    // it is absent or holds anything else, the value read from KNNUCV replaces it, and TOT_COSTI
    // below uses that replacement as well.
    if (posizione.get("KNNUCV") == null || !((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
      CVPROD_POS_EURO = this.getDoubleValue("KNNUCV");
    }

    variabiliReg.add(CVPROD_POS_EURO);// numero 6

    double SPESE_FASI_TERZI = 0;

    // D08301 counts only when it does not exceed CVPROD_POS_EURO; a larger amount gives 0, not a
    // capped value.
    if (D08301 <= CVPROD_POS_EURO) {
      SPESE_FASI_TERZI = D08301;
    }

    variabiliReg.add(SPESE_FASI_TERZI);// numero 7

    // Staff cost is capped at 100000, 200000 and 300000 as three separate variables.
    double SPSDIP_MIN100 = MIN(CE_SPS_DIP_EURO, 100000);

    variabiliReg.add(SPSDIP_MIN100);// numero 8

    double SPSDIP_MIN200 = MIN(CE_SPS_DIP_EURO, 200000);

    variabiliReg.add(SPSDIP_MIN200); // numero 9

    double SPSDIP_MIN300 = MIN(CE_SPS_DIP_EURO, 300000);

    variabiliReg.add(SPSDIP_MIN300);// numero 10

    double TIPSPE_BUSTA_PAGA_ELAB_N = D08001;

    variabiliReg.add(TIPSPE_BUSTA_PAGA_ELAB_N); // 11

    double TIPSPE_CONTABILITA_ELAB_N = D07901;

    variabiliReg.add(TIPSPE_CONTABILITA_ELAB_N); // 12

    double TOT_COSTI = formuleCosti.getTOT_COSTI(CVPROD_POS_EURO);

    variabiliReg.add(TOT_COSTI); // 13

    // potenza raises total costs to the power 0.96.
    double TOT_COSTI96 = potenza(TOT_COSTI, 0.96);

    variabiliReg.add(TOT_COSTI96); // 14

    double TOT_COSTI_NOSPSDIP = TOT_COSTI - CE_SPS_DIP_EURO;
    variabiliReg.add(TOT_COSTI_NOSPSDIP); // 15

    double VBS_35_P = 0;
    double STOCK_QE = 0;

    // STOCK_QE is the E00501-E01001 sum less its F02902/F02901 fraction, computed only when F02901
    // is positive and the sum does not exceed it. Example: sum 400, F02901 1000, F02902 250 give
    // 400 - 100 = 300.
    if (F02901 > 0) {
      if ((E00501 + E00601 + E00701 + E00801 + E00901 + E01001) <= F02901) {
        STOCK_QE = (E00501 + E00601 + E00701 + E00801 + E00901 + E01001)
            - (((E00501 + E00601 + E00701 + E00801 + E00901 + E01001) * F02902) / F02901);
      }
    }
    // STOCK_QE can be positive only inside the branch above, so F02901 is nonzero here. Continuing
    // the example with E00801 = E00901 = 100: each nets 75, and 150/300 gives half of
    // VBS_POND_EURO.
    if (STOCK_QE > 0) {
      VBS_35_P = (MAX(0, E00801 - ((E00801 * F02902) / F02901)) + MAX(0, E00901 - ((E00901 * F02902) / F02901)))
          / STOCK_QE * VBS_POND_EURO;
    }

    variabiliReg.add(VBS_35_P); // 16

    // The cap applies to unweighted revenue, and the month weighting comes afterwards.
    double VBS_MIN1000 = MIN(VBS_EURO, 1000000) * POND;

    variabiliReg.add(VBS_MIN1000); // 17

    double VBS_MIN150 = MIN(VBS_EURO, 150000) * POND;

    variabiliReg.add(VBS_MIN150); // 18

    double VBS_MIN200 = MIN(VBS_EURO, 200000) * POND;

    variabiliReg.add(VBS_MIN200); // 19

    double VBS_MIN300 = MIN(VBS_EURO, 300000) * POND;

    variabiliReg.add(VBS_MIN300); // 20

    double VBS_O3_P = 0;
    if (STOCK_QE > 0) {

      // Same share as VBS_35_P with E01001 added to the numerator.
      VBS_O3_P = (MAX(0, E00801 - ((E00801 * F02902) / F02901)) + MAX(0, E00901 - ((E00901 * F02902) / F02901))
          + MAX(0, E01001 - ((E01001 * F02902) / F02901))) / STOCK_QE * VBS_POND_EURO;

    }

    variabiliReg.add(VBS_O3_P); // 21

    double VBS_O5_P = 0;
    if (STOCK_QE > 0) {
      // Share of E01001 alone after the same F02902/F02901 reduction.
      VBS_O5_P = MAX(0, E01001 - ((E01001 * F02902) / F02901)) / STOCK_QE * VBS_POND_EURO;

    }

    variabiliReg.add(VBS_O5_P); // 22

    variabiliReg.add(VBS_POND_EURO); // 23

    return variabiliReg;
  }

  @Override
  protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {// ADD_INDI_REDD_2
    // Position 1 matches the "numero 1" label on ADD_INDI_REDD_2, so reordering getRegressione
    // requires updating this list.
    return new int[] { 1 };
  }

  @Override
  public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile015() {
    return new ImpostazioneRangeVentiliConTerritorialitaEComuni("sgprovtr.txt", "B00101",
        new String[] { "B00101" }, true, true);
  }

  @Override
  public String getCodiceOldCampoOreSettimanali() {
    // Field code that IStudioConOreSettimane uses for the old weekly-hours value.
    return "D09601";
  }

  @Override
  public String getCodiceOldCampoSettimaneNellAnno() {
    // Field code for the old weeks-in-the-year value, paired with D09601.
    return "D09701";
  }

}
