/*
 * Computes the water-consumption yield coherence indicator: revenues plus commissions divided by
 * water consumed. `formula2015_2`, reached through the reflective constructor, builds the
 * numerator from `RICAVI` and `CV` over the position table and the denominator from local-unit
 * water figures, then passes the result to `StimaIndiceCoerenzaSvc`. The 2016 path splits the
 * work: `formulaAPP2016_P1_4_6_9_MU_P2_3_5_7_8` sets `flagApplicabilita` from a probability
 * criterion, and `formulaCA2016_01` takes the declared amounts and litres straight from `calcolo`.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.applicabilita.CriterioProbabilita;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.applicabilita.ICriterioApplicabilita;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.applicabilita.ValutaApplicabilita;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IIndiceConApplicabilita;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.ILitriAcqua;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CV;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.RICAVI;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * INDICATORE Resa dei consumi di acqua
 * <p>
 * Calcolato come segue: Numeratore Ricavi e aggi
 * <p>
 * Denominatore Totale consumi acqua per unita' locali
 * <p>
 *
 */
public class KC082 extends Indice implements IIndiceConApplicabilita {

   public static final String CODICE_INDICE = "KC082";
   public static final String DESCRIZIONE_DEFAULT = "Resa dei consumi di acqua";
   /**
    * Changed only by `formulaAPP2016_P1_4_6_9_MU_P2_3_5_7_8`, and otherwise stays 0.
    */
   private int flagApplicabilita = 0;


   public KC082(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
      super(calcolo, descrizione, ventilatore, mappaMetaDati);
   }


   /**
    * Esegue per riflessione il metodo di formula indicato da formulaCO
    */
   @Deprecated
   public KC082(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
      super(calcolo, descrizione, ventilatore, mappaMetaDati);
      // Drops the six-character `"class "` prefix of `Class.toString()` to get the qualified class
      // name.
      Class c = Class.forName(this.getClass().toString().substring(6));
      Method m = c.getDeclaredMethod(formulaCO);
      // Runs the named formula on this instance. Any exception thrown inside it reaches the caller
      // wrapped in `InvocationTargetException`.
      m.invoke(this);
   }


   /**
    * Metodo per il calcolo dell'indicatore KC082
    *
    * @throws Exception
    */
   private void formula2015_2() throws Exception
   {
      // `RICAVI` and `CV` are built over the same position table, so the commissions below combine
      // the two views of one position.
      RICAVI formuleRicavi = new RICAVI(calcolo.getPosizione());
      CV formuleCV = new CV(calcolo.getPosizione());

      //ricavi
      double ricavi = getRicavi(calcolo.getPosizione());
      //aggi
      double aggi = formuleRicavi.getRICAVI_AGGI() - Math.max(formuleCV.getCV_AGGI(), 0);

      // Sums the `B00501_NEW` field over every local unit of the position.
      double consumoTotaleAcqua = calcolo.getSommaUnitaLocali("B00501_NEW");

      // With revenues 100000, commissions 20000 and 4000 units of water, the result is 120000 /
      // 4000 = 30.
      valoreCalcolato = (ricavi + aggi) / consumoTotaleAcqua;

      new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefault(true, false));
   }

   /**
    * Applicabilita' v2016: valutata con il criterio di probabilita' sui gruppi P1, P4, P6, P9 e P2, P3, P5, P7, P8.
    *
    * @throws Exception
    */
   public void formulaAPP2016_P1_4_6_9_MU_P2_3_5_7_8() throws Exception
   {
      ValutaApplicabilita valutaApplicabilita = new ValutaApplicabilita();
      // Combines the two probability groups named in the constants, passing `true` as the last
      // argument.
      ICriterioApplicabilita criterioApplicabilita = new CriterioProbabilita(calcolo, CriterioProbabilita.GRUPPO_PROBABILITA_1_4_6_9, CriterioProbabilita.GRUPPO_PROBABILITA_2_3_5_7_8, true);

      flagApplicabilita = valutaApplicabilita.valutaSeApplicabile(criterioApplicabilita);

   }

   /**
    * Calcolo valore indicatore 2016
    *
    * @throws Exception
    */
   public void formulaCA2016_01() throws Exception
   {

      double ricaviEAggi = this.calcolo.getCompensiRicaviAggiDichiarati();

      // The cast requires the concrete `Calcolo` to implement `ILitriAcqua`; otherwise a
      // `ClassCastException` is thrown.
      double litriAcqua = ((ILitriAcqua) this.calcolo).getLitriAcqua();

      // With 90000 declared and 3000 litres, the result is 30.
      this.valoreCalcolato = ricaviEAggi / litriAcqua;

   }

   public int getFlagApplicabilita()
   {
      return this.flagApplicabilita;
   }


   public String getCodiceIndice()
   {
      return CODICE_INDICE;
   }

   String getDescrizioneDefault()
   {
      return DESCRIZIONE_DEFAULT;
   }
}
