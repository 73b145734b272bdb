/*
 * Builds the discriminant and regression vectors for one position on the CalcoloV2017 parent.
 * getAD returns seven values: five declared percentages, the staff count and the summed storage
 * area. getRegressione returns eight cost, staff and revenue values, with revenue capped before
 * the powers. Both obtain staff data through getNumeroAddetti(), and this class overrides the
 * variant that takes an IPonderazione so the count comes from NumeroAddettiA19AlNettoCIG. The last
 * override sets the range settings for file gentr.txt.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloV2017;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.v2016.NumeroAddettiA19AlNettoCIG;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.VBS;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWD39U extends CalcoloV2017 {

  public final static String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WD39U 2016 - Versione 1_3.xlsx";

  public CalcoloWD39U(Hashtable posizione) throws Exception {
    super(posizione);
  }

  @Override
  public Vector getAD() throws Exception {
    Vector<Double> variabiliAD = new Vector<Double>();
    double TIPCLI_DETT_P = getDoubleValue("C01101");
    variabiliAD.add(TIPCLI_DETT_P);
    double TIPCLI_INDUS_P = getDoubleValue("C01301");
    variabiliAD.add(TIPCLI_INDUS_P);
    double QCD_DESTINAZ_EDILIZIO_P = getDoubleValue("D02001");
    variabiliAD.add(QCD_DESTINAZ_EDILIZIO_P);
    double QCD_DESTINAZ_INDUS_ALTRE_P = getDoubleValue("D02801");
    variabiliAD.add(QCD_DESTINAZ_INDUS_ALTRE_P);
    double QCD_LAV_COMMESSA_P = getDoubleValue("D03101");
    variabiliAD.add(QCD_LAV_COMMESSA_P);
    INumeroAddetti numAdd = this.getNumeroAddetti();
    double ADD_N = numAdd.getADD_N(this);
    variabiliAD.add(ADD_N);
    // Raw sum of B00501 across local units, with no floor applied.
    double CUM_MAG_MQ = getSommaUnitaLocali("B00501");
    variabiliAD.add(CUM_MAG_MQ);
    return variabiliAD;
  }

  @Override
  public Vector getRegressione() throws Exception {
    Vector<Double> variabiliReg = new Vector<Double>();
    ICosti formuleCosti = getCosti();
    double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
    variabiliReg.add(AL_COSTI_SPS_EURO);

    // Read from the same ICosti as AL_COSTI_SPS_EURO. It is both stored and later subtracted from
    // TOT_COSTI.
    double CE_SPS_DIP_EURO = formuleCosti.getMAX_CE_SPS_DIP_EURO();
    variabiliReg.add(CE_SPS_DIP_EURO);

    double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
    // KNMACV is always added here, with no KNNUCV condition.
    CVPROD_POS_EURO += getDoubleValue("KNMACV");
    variabiliReg.add(CVPROD_POS_EURO);

    double DF2RET = this.getSommaDifferenzialiComunali("diffsdcomp1.txt", "B00101", new String[] { "B00101" }, false);
    DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);
    double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
    double SOCI_COL_RETR = SOCI_COL_N * DF2RET;
    // SOCI_COL_N itself is not stored, only its product with the factor processed by roundSas8
    // with 4.
    variabiliReg.add(SOCI_COL_RETR);

    double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
    variabiliReg.add(TOT_COSTI);

    // TOT_COSTI 50000 with CE_SPS_DIP_EURO 10000 gives 40000^0.95. A negative difference makes
    // Math.pow return NaN.
    double TOT_COSTI_NOSPSDIP = TOT_COSTI - CE_SPS_DIP_EURO;
    double TOT_COSTI_NOSPSDIP_095 = Math.pow(TOT_COSTI_NOSPSDIP, 0.95);
    variabiliReg.add(TOT_COSTI_NOSPSDIP_095);

    VBS vbs = new VBS(posizione);
    double VBS_EURO = vbs.getVBS_EURO();
    double POND = this.getPonderazioneMesi();

    // Revenue is capped before the power: VBS 400000 gives √300000 ≈ 547.7 × POND, while 250000
    // gives 500 × POND.
    double VBS_05_EURO_300000 = Math.pow(MIN(VBS_EURO, 300000), 0.5) * POND;
    variabiliReg.add(VBS_05_EURO_300000);

    // Same pattern with a 2,000,000 cap and exponent 0.9.
    double VBS_09_EURO_2000000 = Math.pow(MIN(VBS_EURO, 2000000), 0.9) * POND;
    variabiliReg.add(VBS_09_EURO_2000000);

    return variabiliReg;
  }

  @Override
  public INumeroAddetti getNumeroAddetti(IPonderazione ponderazione) throws Exception {
    return new NumeroAddettiA19AlNettoCIG(this.posizione, ponderazione);
  }

  @Override
  protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
    // Counted from 1 in add order, 4 is SOCI_COL_RETR, so reordering getRegressione changes what
    // is scorporated.
    return new int[] { 4 };
  }

  @Override
  public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile061() {
    return new ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma("gentr.txt", "B00101",
        new String[] { "B00401", "B00501", "B00601", "B00701", "B00801", "B00901", "B01001" }, null, false, false);
  }

}
