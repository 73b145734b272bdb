/*
 * Builds, caches and evaluates text formulas that count workers from a map of field values. A
 * single shared instance keeps a weight, both as comma-decimal text and as a Double. Any change of
 * weight rebuilds the table that maps Integer formula keys to expression strings. Each expression
 * is assembled from helper methods. Every helper maps a mattone constant to the field codes that
 * apply to that layout, and some append the weight text as a multiplier. The calcola methods
 * combine an hours and weeks correction with the value calcola returns for a formula key. Callers
 * must obtain the object through getInstance, which sets the weight before any formula is built or
 * evaluated.
 */
package zallavo.IDTE.studi2017.motore.common;

import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;

import java.util.Hashtable;

/**
 * Description:  Classe per calcolo numero di addetti
 */

public class NumeroAddetti extends Formule implements GericoConstants{

  /**
   * Shared singleton. It is created lazily by getInstance and reused for every later weight, so
   * all callers see the weight of the most recent call.
   */
  private static NumeroAddetti instance = null;
  /**
   * Weight as text with ',' as decimal separator, for example "0,5". It is embedded verbatim in
   * formula strings and compared in getInstance to decide whether the table must be rebuilt.
   */
  private String pondCampi = null;
  /**
   * Numeric form of the same weight. calcolaProfessionisti reads it to scale the weeks cap.
   */
  private Double pondCampiDouble = null;

  /**
   * Layout selectors numbered 1 to 26. They are final ints with constant initialisers, so they are
   * compile-time constants and can serve as switch labels in the helper methods below. Every
   * helper falls back to a default text for any number it does not list.
   */
  public final int MATTONE_A01=1;
  public final int MATTONE_A02=2;
  public final int MATTONE_A03=3;
  public final int MATTONE_A04=4;
  public final int MATTONE_A05=5;
  public final int MATTONE_A06=6;
  public final int MATTONE_A07=7;
  public final int MATTONE_A08=8;
  public final int MATTONE_A09=9;
  public final int MATTONE_SG93U=10;
  public final int MATTONE_TG82U=11;
  public final int MATTONE_PERSONALE_16=12;
  public final int MATTONE_SM80U=13;
  public final int MATTONE_TG73A=14;
  public final int MATTONE_TG93U=15;
  public final int MATTONE_A12=16;
  public final int MATTONE_A10=17;
  public final int MATTONE_UG53U=18;
  public final int MATTONE_A13=19;
  public final int MATTONE_UG82U=20;
  public final int MATTONE_A14=21;
  public final int MATTONE_A16=22;
  public final int MATTONE_A17=23;
  public final int MATTONE_A11=24;
  public final int MATTONE_UG93U=25;
  public final int MATTONE_UG94U=26;

  /**
   * Values passed as the pf flag when the table is built. true selects the first-branch set of
   * terms in formulaGenerale, formulaSenzaPercentuali and getNumeroFamAssocSoci. Because the
   * fields are not final, their values at the time caricaHtFormule runs are the ones baked into
   * the strings.
   */
  public boolean PF=true;
  public boolean PNF=false;

  /**
   * Keys of htFormule. The sequence skips 48 and 49, so no entry exists for those numbers and
   * getFormula returns null for them.
   */
  public final Integer FORMULA_1 = new Integer(1);
  public final Integer FORMULA_2 = new Integer(2);
  public final Integer FORMULA_3 = new Integer(3);
  public final Integer FORMULA_4 = new Integer(4);
  public final Integer FORMULA_5 = new Integer(5);
  public final Integer FORMULA_6 = new Integer(6);
  public final Integer FORMULA_7 = new Integer(7);
  public final Integer FORMULA_8 = new Integer(8);
  public final Integer FORMULA_9 = new Integer(9);
  public final Integer FORMULA_10 = new Integer(10);
  public final Integer FORMULA_11 = new Integer(11);
  public final Integer FORMULA_12 = new Integer(12);
  public final Integer FORMULA_13 = new Integer(13);
  public final Integer FORMULA_14 = new Integer(14);
  public final Integer FORMULA_15 = new Integer(15);
  public final Integer FORMULA_16 = new Integer(16);
  public final Integer FORMULA_17 = new Integer(17);
  public final Integer FORMULA_18 = new Integer(18);
  public final Integer FORMULA_19 = new Integer(19);
  public final Integer FORMULA_20 = new Integer(20);
  public final Integer FORMULA_21 = new Integer(21);
  public final Integer FORMULA_22 = new Integer(22);
  public final Integer FORMULA_23 = new Integer(23);
  public final Integer FORMULA_24 = new Integer(24);
  public final Integer FORMULA_25 = new Integer(25);
  public final Integer FORMULA_26 = new Integer(26);
  public final Integer FORMULA_27 = new Integer(27);
  public final Integer FORMULA_28 = new Integer(28);
  public final Integer FORMULA_29 = new Integer(29);
  public final Integer FORMULA_30 = new Integer(30);
  public final Integer FORMULA_31 = new Integer(31);
  public final Integer FORMULA_32 = new Integer(32);
  public final Integer FORMULA_33 = new Integer(33);
  public final Integer FORMULA_34 = new Integer(34);
  public final Integer FORMULA_35 = new Integer(35);
  public final Integer FORMULA_36 = new Integer(36);
  public final Integer FORMULA_37 = new Integer(37);
  public final Integer FORMULA_38 = new Integer(38);
  public final Integer FORMULA_39 = new Integer(39);
  public final Integer FORMULA_40 = new Integer(40);
  public final Integer FORMULA_41 = new Integer(41);
  public final Integer FORMULA_42 = new Integer(42);
  public final Integer FORMULA_43 = new Integer(43);
  public final Integer FORMULA_44 = new Integer(44);
  public final Integer FORMULA_45 = new Integer(45);
  public final Integer FORMULA_46 = new Integer(46);
  public final Integer FORMULA_47 = new Integer(47);
  public final Integer FORMULA_50 = new Integer(50);
  public final Integer FORMULA_51 = new Integer(51);
  public final Integer FORMULA_52 = new Integer(52);
  public final Integer FORMULA_53 = new Integer(53);
  public final Integer FORMULA_54 = new Integer(54);
  public final Integer FORMULA_55 = new Integer(55);
  public final Integer FORMULA_56 = new Integer(56);
  public final Integer FORMULA_57 = new Integer(57);
  public final Integer FORMULA_58 = new Integer(58);
  public final Integer FORMULA_59 = new Integer(59);
  public final Integer FORMULA_60 = new Integer(60);
  public final Integer FORMULA_61 = new Integer(61);
  public final Integer FORMULA_62 = new Integer(62);
  public final Integer FORMULA_63 = new Integer(63);
  public final Integer FORMULA_64 = new Integer(64);
  public final Integer FORMULA_65 = new Integer(65);
  public final Integer FORMULA_66 = new Integer(66);
  public final Integer FORMULA_67 = new Integer(67);
  public final Integer FORMULA_68 = new Integer(68);
  public final Integer FORMULA_69 = new Integer(69);
  public final Integer FORMULA_70 = new Integer(70);
  public final Integer FORMULA_71 = new Integer(71);
  public final Integer FORMULA_72 = new Integer(72);
  public final Integer FORMULA_73 = new Integer(73);
  public final Integer FORMULA_74 = new Integer(74);
  public final Integer FORMULA_75 = new Integer(75);
  public final Integer FORMULA_76 = new Integer(76);
  public final Integer FORMULA_77 = new Integer(77);
  public final Integer FORMULA_78 = new Integer(78);
  public final Integer FORMULA_79 = new Integer(79);
  public final Integer FORMULA_80 = new Integer(80);
  public final Integer FORMULA_81 = new Integer(81);
  public final Integer FORMULA_82 = new Integer(82);
  public final Integer FORMULA_83 = new Integer(83);
  public final Integer FORMULA_84 = new Integer(84);
  public final Integer FORMULA_85 = new Integer(85);
  public final Integer FORMULA_86 = new Integer(86);
  public final Integer FORMULA_87 = new Integer(87);
  public final Integer FORMULA_88 = new Integer(88);
  public final Integer FORMULA_89 = new Integer(89);
  public final Integer FORMULA_90 = new Integer(90);
  public final Integer FORMULA_91 = new Integer(91);
  public final Integer FORMULA_92 = new Integer(92);
  public final Integer FORMULA_93 = new Integer(93);
  public final Integer FORMULA_94 = new Integer(94);
  public final Integer FORMULA_95 = new Integer(95);
  public final Integer FORMULA_96 = new Integer(96);
  public final Integer FORMULA_97 = new Integer(97);
  public final Integer FORMULA_98 = new Integer(98);
  public final Integer FORMULA_99 = new Integer(99);
  public final Integer FORMULA_100 = new Integer(100);
  public final Integer FORMULA_101 = new Integer(101);
  public final Integer FORMULA_102 = new Integer(102);
  public final Integer FORMULA_103 = new Integer(103);
  public final Integer FORMULA_104 = new Integer(104);
  public final Integer FORMULA_105 = new Integer(105);
  public final Integer FORMULA_106 = new Integer(106);
  public final Integer FORMULA_107 = new Integer(107);
  public final Integer FORMULA_108 = new Integer(108);
  public final Integer FORMULA_109 = new Integer(109);
  public final Integer FORMULA_110 = new Integer(110);
  public final Integer FORMULA_111 = new Integer(111);
  public final Integer FORMULA_112 = new Integer(112);
  public final Integer FORMULA_113 = new Integer(113);
  public final Integer FORMULA_114 = new Integer(114);
  public final Integer FORMULA_115 = new Integer(115);
  public final Integer FORMULA_116 = new Integer(116);
  public final Integer FORMULA_117 = new Integer(117);
  public final Integer FORMULA_118 = new Integer(118);
  public final Integer FORMULA_119 = new Integer(119);
  public final Integer FORMULA_120 = new Integer(120);
  public final Integer FORMULA_121 = new Integer(121);
  public final Integer FORMULA_122 = new Integer(122);
  public final Integer FORMULA_123 = new Integer(123);
  public final Integer FORMULA_124 = new Integer(124);
  public final Integer FORMULA_125 = new Integer(125);
  public final Integer FORMULA_126 = new Integer(126);
  public final Integer FORMULA_127 = new Integer(127);
  public final Integer FORMULA_128 = new Integer(128);
  public final Integer FORMULA_129 = new Integer(129);
  public final Integer FORMULA_130 = new Integer(130);
  public final Integer FORMULA_131 = new Integer(131);
  public final Integer FORMULA_132 = new Integer(132);
  public final Integer FORMULA_133 = new Integer(133);
  public final Integer FORMULA_134 = new Integer(134);
  public final Integer FORMULA_135 = new Integer(135);
  public final Integer FORMULA_136 = new Integer(136);
  public final Integer FORMULA_137 = new Integer(137);
  public final Integer FORMULA_138 = new Integer(138);

  /**
   * Costruttore
   */
  private NumeroAddetti() {
    super();
  }


  /**
   * Returns the singleton, rebuilding every stored formula when the requested weight differs from
   * the cached one. It is synchronized, so two threads cannot create two instances or rebuild the
   * table at the same time. The methods that read the table are not synchronized.
   */
  public static synchronized NumeroAddetti getInstance(double pond_campi) {

    // The private constructor leaves pondCampi null. The null check below therefore always
    // triggers a first build for a new instance.
    if ( instance == null )
      instance = new NumeroAddetti();

    // String.valueOf writes a double with '.', which is swapped for ','. For example 0.75 becomes
    // "0,75" and 1 becomes "1,0". The formula strings carry this comma form.
    String pondS = String.valueOf(pond_campi).replace('.',',');
    // The table is rebuilt only when the text differs. Repeated calls with the same weight keep
    // the existing table and skip rebuilding all the entries.
    if ((instance.pondCampi == null) || (!instance.pondCampi.equalsIgnoreCase(pondS) ) ) {
      instance.pondCampi = pondS;
      instance.pondCampiDouble = new Double(pond_campi);
      // The rebuild is required because the weight text is copied into the strings when they are
      // built. Without it, a new weight would leave formulas still multiplying by the old one.
      instance.caricaHtFormule();
    }
    return instance;
  }

  /**
   * Fills htFormule with one expression string per key. Each string is made by concatenating
   * helper outputs with "+" or "-" and no extra parentheses, so signs apply to the text exactly as
   * written. The "Tipo" groups only organise the source; a key's number alone identifies its
   * entry.
   */
  protected void caricaHtFormule() {
	  // A fresh Hashtable replaces the old one rather than being cleared. A reader already holding
	  // the old table keeps a complete set of formulas.
	  htFormule = new Hashtable();
	  //Tipo 1
	  htFormule.put(FORMULA_1,formulaGenerale(MATTONE_A01,PF));
	  // With weight text "1,0" this entry is
	  // "1*1,0+(A00101+A00201+A00301+A00401+A00501+A00601+A00701+A00801+A00901)/312+A01001*1,0+A01202/100+A01302/100+(A01402+A01502)/100".
	  htFormule.put(FORMULA_2,formulaGenerale(MATTONE_A02,PF));
	  htFormule.put(FORMULA_3,formulaGenerale(MATTONE_A03,PF));
	  htFormule.put(FORMULA_4,formulaGenerale(MATTONE_A04,PF));
	  htFormule.put(FORMULA_5,formulaGenerale(MATTONE_A06,PF));
	  //Tipo 2
	  htFormule.put(FORMULA_6,formulaGenerale(MATTONE_A01,PNF));
	  // The non-pf form drops the leading unit and the family term and adds soci and admin terms.
	  // For A02 with "1,0" it ends in "+(A01602+A01702)/100+A01801*1,0".
	  htFormule.put(FORMULA_7,formulaGenerale(MATTONE_A02,PNF));
	  htFormule.put(FORMULA_8,formulaGenerale(MATTONE_A03,PNF));
	  htFormule.put(FORMULA_9,formulaGenerale(MATTONE_A04,PNF));
	  htFormule.put(FORMULA_10,formulaGenerale(MATTONE_A06,PNF));
	  //Tipo 3
	  htFormule.put(FORMULA_11,formulaSenzaPercentuali(MATTONE_A06,PF));
	  // formulaSenzaPercentuali for A06 without pf, with "1,0", gives
	  // "(A00101+A00201)/312+(A00301+A00801+A01001+A01201)*1,0". It uses plain counts in place of
	  // the /100 terms.
	  htFormule.put(FORMULA_12,formulaSenzaPercentuali(MATTONE_A06,PNF));
	  htFormule.put(FORMULA_13,formulaSenzaPercentuali(MATTONE_A03,PF));
	  htFormule.put(FORMULA_14,formulaSenzaPercentuali(MATTONE_A03,PNF));
	  //Tipo 4
	  htFormule.put(FORMULA_15,getDipendenti(MATTONE_A05));
	  //Tipo 5
	  htFormule.put(FORMULA_16,formulaSenzaPercentuali(MATTONE_SG93U,PF));
	  htFormule.put(FORMULA_17,formulaSenzaPercentuali(MATTONE_A02,PF));
	  htFormule.put(FORMULA_18,formulaSenzaPercentuali(MATTONE_A02,PNF));
	  htFormule.put(FORMULA_19,formulaSenzaPercentuali(MATTONE_PERSONALE_16,PF));
	  htFormule.put(FORMULA_20,formulaSenzaPercentuali(MATTONE_PERSONALE_16,PNF));
	  // Entries made only from getDipendenti carry no weight multiplier, because getDipendenti
	  // never appends pondCampi.
	  htFormule.put(FORMULA_21,getDipendenti(MATTONE_PERSONALE_16));
	  htFormule.put(FORMULA_22,getDipendenti(MATTONE_SG93U));
	  //Tipo 6
	  htFormule.put(FORMULA_23,getUnoIniziale()+"+"+getDipendenti(MATTONE_A06));
	  htFormule.put(FORMULA_24,getDipendenti(MATTONE_A06)+"+"+getSociOAssociati(MATTONE_A06));
	  // The suspension term is appended after a minus sign. The text therefore ends
	  // "...-A01901/312", and the minus applies only to that last quotient.
	  htFormule.put(FORMULA_25,formulaGenerale(MATTONE_A08,PF)+"-"+getGiornateSospensione(MATTONE_A08));
	  htFormule.put(FORMULA_26,formulaGenerale(MATTONE_A08,PNF)+"-"+getGiornateSospensione(MATTONE_A08));
	  htFormule.put(FORMULA_27,formulaSenzaPercentuali(MATTONE_SG93U,PNF));
	  htFormule.put(FORMULA_28,formulaSenzaPercentuali(MATTONE_SM80U,PF));
	  htFormule.put(FORMULA_29,formulaSenzaPercentuali(MATTONE_SM80U,PNF));

	  //Tipo 7
	  htFormule.put(FORMULA_30,formulaGenerale(MATTONE_TG73A,PF));
	  htFormule.put(FORMULA_31,formulaGenerale(MATTONE_TG73A,PNF));
	  // formulaGeneraleAD adds co.co.co. diversi, soci and admin terms to the general set. It
	  // includes family terms even when pf is false.
	  htFormule.put(FORMULA_32,formulaGeneraleAD(MATTONE_A07,PF));
	  htFormule.put(FORMULA_33,formulaGeneraleAD(MATTONE_A07,PNF));
	  htFormule.put(FORMULA_34,formulaGenerale(MATTONE_TG93U,PF));
	  htFormule.put(FORMULA_35,formulaGenerale(MATTONE_TG93U,PNF));
	  // For TG93U this becomes "(A00101+A00201+A00301+A00401+A00501)/312+A00601*" followed by the
	  // weight text.
	  htFormule.put(FORMULA_36,getDipendenti(MATTONE_TG93U)+"+"+getCoCoCoPrevImp(MATTONE_TG93U));
	  htFormule.put(FORMULA_37,formulaGeneraleAD(MATTONE_A07,PF)+"-"+getGiornateSospensione(MATTONE_A07));
	  htFormule.put(FORMULA_38,formulaGeneraleAD(MATTONE_A07,PNF)+"-"+getGiornateSospensione(MATTONE_A07));
	  // For A07 with "1,0": "1*1,0+A01102/100+A01202/100+(A01302+A01402)/100".
	  htFormule.put(FORMULA_39,getUnoIniziale()+"+"+getCoFamiliari(MATTONE_A07)+"+"+getFamiliariDiversi(MATTONE_A07)+"+"+getAssociati(MATTONE_A07));
	  htFormule.put(FORMULA_40,getFamiliariDiversi(MATTONE_A07)+"+"+getAssociati(MATTONE_A07)+"+"+getSoci(MATTONE_A07)+"+"+getAmmNonSoci(MATTONE_A07));
	  // For A07 the text is "1*<weight>-(A00101+...+A00801)/312+A01801/312". Only the dependent
	  // quotient follows the minus sign, and the suspension quotient is then added.
	  htFormule.put(FORMULA_41,getUnoIniziale()+"-"+getDipendenti(MATTONE_A07)+"+"+getGiornateSospensione(MATTONE_A07));
	  htFormule.put(FORMULA_42,formulaGenerale(MATTONE_A07,PF)+"-"+getGiornateSospensione(MATTONE_A07));
	  htFormule.put(FORMULA_43,formulaGenerale(MATTONE_A07,PNF)+"-"+getGiornateSospensione(MATTONE_A07));
	  htFormule.put(FORMULA_44,getUnoIniziale()+"-"+getDipendenti(MATTONE_A01));
	  htFormule.put(FORMULA_45,getUnoIniziale()+"+"+getCoFamiliari(MATTONE_A06)+"+"+getFamiliariDiversi(MATTONE_A06)+"+"+getAssociati(MATTONE_A06));
	  htFormule.put(FORMULA_46,getFamiliariDiversi(MATTONE_A06)+"+"+getAssociati(MATTONE_A06)+"+"+getSoci(MATTONE_A06)+"+"+getAmmNonSoci(MATTONE_A06));
	  htFormule.put(FORMULA_47,getUnoIniziale()+"-"+getDipendenti(MATTONE_A06));

	  //Tipo 8
	  htFormule.put(FORMULA_50,formulaGeneraleAD(MATTONE_A02,PNF));
	  htFormule.put(FORMULA_51,formulaGeneraleAD(MATTONE_A02,PF));
	  htFormule.put(FORMULA_52,formulaGenerale(MATTONE_A08,PF));
	  htFormule.put(FORMULA_53,formulaGenerale(MATTONE_A08,PNF));
	  htFormule.put(FORMULA_54,formulaGenerale(MATTONE_TG82U,PF));
	  htFormule.put(FORMULA_55,getDipendenti(MATTONE_TG82U));
	  htFormule.put(FORMULA_56,formulaGenerale(MATTONE_TG82U,PNF));
	  htFormule.put(FORMULA_57,formulaGeneraleAD(MATTONE_A09,PF)+"-"+getGiornateSospensione(MATTONE_A09));
	  htFormule.put(FORMULA_58,formulaGeneraleAD(MATTONE_A09,PNF)+"-"+getGiornateSospensione(MATTONE_A09));
	  htFormule.put(FORMULA_59,formulaGeneraleAD(MATTONE_A03,PF));
	  htFormule.put(FORMULA_60,formulaGeneraleAD(MATTONE_A03,PNF));
	  htFormule.put(FORMULA_61,formulaGenerale(MATTONE_A09,PF)+"-"+getGiornateSospensione(MATTONE_A09));
	  htFormule.put(FORMULA_62,formulaGenerale(MATTONE_A09,PNF)+"-"+getGiornateSospensione(MATTONE_A09));
	  htFormule.put(FORMULA_63,getDipendenti(MATTONE_A04)+"+"+getCoCoCoPrevImp(MATTONE_A04));
	  htFormule.put(FORMULA_64,getDipendenti(MATTONE_A04));
	  htFormule.put(FORMULA_65,formulaGenerale(MATTONE_PERSONALE_16,PF));
	  htFormule.put(FORMULA_66,formulaGenerale(MATTONE_PERSONALE_16,PNF));
	  htFormule.put(FORMULA_67,getDipendenti(MATTONE_PERSONALE_16)+"+"+getCoCoCoPrevImp(MATTONE_PERSONALE_16));
	  htFormule.put(FORMULA_68,getCoFamiliari(MATTONE_A03)+"+"+getFamiliariDiversi(MATTONE_A03)+"+"+getAssociati(MATTONE_A03));
	  htFormule.put(FORMULA_69,getAssociati(MATTONE_A03));
	  htFormule.put(FORMULA_70,getCoFamiliari(MATTONE_A03)+"+"+getFamiliariDiversi(MATTONE_A03));
	  htFormule.put(FORMULA_71,getCoFamiliari(MATTONE_A03)+"+"+getFamiliariDiversi(MATTONE_A03)+"+"+getAssociati(MATTONE_A03));

	  //Tipo 9
	  htFormule.put(FORMULA_72,getDipendenti(MATTONE_A06));
	  htFormule.put(FORMULA_73,getDipendenti(MATTONE_A06)+"+"+getCoCoCoPrevImp(MATTONE_A06));

	  //Tipo 10
	  htFormule.put(FORMULA_74,getDipendenti(MATTONE_PERSONALE_16)+"+"+getCoCoCoPrevImp(MATTONE_PERSONALE_16));
	  htFormule.put(FORMULA_75,getUnoIniziale()+"+"+getCoFamiliari(MATTONE_A08)+"+"+getFamiliariDiversi(MATTONE_A08)+"+"+getAssociati(MATTONE_A08));
	  htFormule.put(FORMULA_76,getFamiliariDiversi(MATTONE_A08)+"+"+getAssociati(MATTONE_A08)+"+"+getSoci(MATTONE_A08)+"+"+getAmmNonSoci(MATTONE_A08));
	  htFormule.put(FORMULA_77,getUnoIniziale()+"-"+getDipendenti(MATTONE_A08));
	  htFormule.put(FORMULA_78,getUnoIniziale()+"+"+getCoFamiliari(MATTONE_A04)+"+"+getFamiliariDiversi(MATTONE_A04)+"+"+getAssociati(MATTONE_A04));
	  htFormule.put(FORMULA_79,getFamiliariDiversi(MATTONE_A04)+"+"+getAssociati(MATTONE_A04)+"+"+getSoci(MATTONE_A04)+"+"+getAmmNonSoci(MATTONE_A04));
	  htFormule.put(FORMULA_80,getUnoIniziale()+"-"+getDipendenti(MATTONE_A04));
	  // Written out as a literal rather than through helpers. Inside one parenthesised numerator
	  // it subtracts A01901 from the nine summed codes before dividing by 312, and the result is
	  // then subtracted from the weighted unit.
	  htFormule.put(FORMULA_81,getUnoIniziale()+"-(A00101+A00201+A00301+A00401+A00501+A00601+A00701+A00801+A00901-A01901)/312");
	  htFormule.put(FORMULA_82,getUnoIniziale()+"+"+getCoFamiliari(MATTONE_PERSONALE_16)+"+"+getFamiliariDiversi(MATTONE_PERSONALE_16)+"+"+getAssociati(MATTONE_PERSONALE_16));
	  htFormule.put(FORMULA_83,getFamiliariDiversi(MATTONE_PERSONALE_16)+"+"+getAssociati(MATTONE_PERSONALE_16)+"+"+getSoci(MATTONE_PERSONALE_16)+"+"+getAmmNonSoci(MATTONE_PERSONALE_16));
	  htFormule.put(FORMULA_84,getUnoIniziale()+"-"+getDipendenti(MATTONE_PERSONALE_16));

	  //Tipo 11
	  htFormule.put(FORMULA_85,formulaGenerale(MATTONE_A05,PF));

	  //Tipo 12
	  htFormule.put(FORMULA_86,"A00801 + A00901 + A01001 + A01101 +  A01201");
	  // Literal entries use a bare "1+", not getUnoIniziale. A weight change rebuilds them, but
	  // they do not scale with it.
	  htFormule.put(FORMULA_87,"1+ A00701 + A00801 + A00901 + A01001");
	  //Tipo 13
	  htFormule.put(FORMULA_88,getDipendenti(MATTONE_A08)+"-"+getGiornateSospensione(MATTONE_A16));

	  //Tipo 14
	  htFormule.put(FORMULA_89,getFamiliariDiversi(MATTONE_A07)+"+"+getAssociati(MATTONE_A07));
	  // getSoci minus the weighted unit. For A07 with "1,0" this reads
	  // "(A01502+A01602)/100-1*1,0".
	  htFormule.put(FORMULA_90,getSoci(MATTONE_A07)+"-"+getUnoIniziale());
	  htFormule.put(FORMULA_91,getFamiliariDiversi(MATTONE_A06)+"+"+getAssociati(MATTONE_A06));
	  htFormule.put(FORMULA_92,getSoci(MATTONE_A06)+"-"+getUnoIniziale());

	  htFormule.put(FORMULA_93,formulaGenerale(MATTONE_A12,PF));
	  htFormule.put(FORMULA_94,formulaGenerale(MATTONE_A12,PNF));
	  htFormule.put(FORMULA_95,getCoFamiliari(MATTONE_TG93U));

	  htFormule.put(FORMULA_96,formulaGenerale(MATTONE_A10,PF));
	  htFormule.put(FORMULA_97,formulaGenerale(MATTONE_A10,PNF));
	  htFormule.put(FORMULA_98,getFamiliariDiversi(MATTONE_PERSONALE_16)+"+"+getAssociati(MATTONE_PERSONALE_16));
	  htFormule.put(FORMULA_99,getSoci(MATTONE_PERSONALE_16)+"-"+getUnoIniziale());
	  htFormule.put(FORMULA_100,getDipendenti(MATTONE_A08));

	  htFormule.put(FORMULA_101,getFamiliariDiversi(MATTONE_SG93U)+"+"+getAssociati(MATTONE_SG93U));
	  htFormule.put(FORMULA_102,getSoci(MATTONE_SG93U)+"-"+getUnoIniziale());

	  htFormule.put(FORMULA_103,formulaGenerale(MATTONE_UG53U,PF));
	  htFormule.put(FORMULA_104,formulaGenerale(MATTONE_UG53U,PNF));
	  htFormule.put(FORMULA_105,getDipendenti(MATTONE_UG53U)+"+"+getCoCoCoPrevImp(MATTONE_UG53U));

	  htFormule.put(FORMULA_106,formulaGenerale(MATTONE_A13,PF));
	  htFormule.put(FORMULA_107,formulaGenerale(MATTONE_A13,PNF));

	  htFormule.put(FORMULA_108,formulaGenerale(MATTONE_UG82U,PF));
	  htFormule.put(FORMULA_109,formulaGenerale(MATTONE_UG82U,PNF));

	  htFormule.put(FORMULA_110,getDipendenti(MATTONE_A07)+"+"+getCoCoCoPrevImp(MATTONE_A07));

	  htFormule.put(FORMULA_111,formulaGenerale(MATTONE_A14,PF));
	  htFormule.put(FORMULA_112,formulaGenerale(MATTONE_A14,PNF));

	  // Each pair of literals is marked for the pf and non-pf cases only by the trailing comments.
	  // Neither string contains the weight.
	  htFormule.put(FORMULA_113,"1+A00601+A00701+A00801");//PF
	  htFormule.put(FORMULA_114,"A00701+A00801+A00901+A01001");//PNF

	  htFormule.put(FORMULA_115,formulaGenerale(MATTONE_A16,PF)+"-"+getGiornateSospensione(MATTONE_A16));
	  htFormule.put(FORMULA_116,formulaGenerale(MATTONE_A16,PNF)+"-"+getGiornateSospensione(MATTONE_A16));

	  htFormule.put(FORMULA_117,formulaGenerale(MATTONE_A17,PF)+"-"+getGiornateSospensione(MATTONE_A17));
	  htFormule.put(FORMULA_118,formulaGenerale(MATTONE_A17,PNF)+"-"+getGiornateSospensione(MATTONE_A17));

	  htFormule.put(FORMULA_119,formulaGenerale(MATTONE_A11,PF));
	  htFormule.put(FORMULA_120,formulaGenerale(MATTONE_A11,PNF));

	  htFormule.put(FORMULA_121,formulaGenerale(MATTONE_A17,PF));
	  htFormule.put(FORMULA_122,formulaGenerale(MATTONE_A17,PNF));

	  htFormule.put(FORMULA_123,formulaGenerale(MATTONE_UG53U,PF));
	  htFormule.put(FORMULA_124,formulaGenerale(MATTONE_UG53U,PNF));

	  htFormule.put(FORMULA_125,getDipendenti(MATTONE_UG93U));

	  htFormule.put(FORMULA_126,"1+A00801+A00901+A01001");//PF
	  htFormule.put(FORMULA_127,"A00901+A01001+A01101+A01201");//PNF

	  htFormule.put(FORMULA_128,getDipendenti(MATTONE_A17));

	  htFormule.put(FORMULA_129,"1+A00901+A01001+A01101");//PF
	  htFormule.put(FORMULA_130,"A01001+A01101+A01201+A01301");//PNF

	  // A single sum of five codes scaled by /100 with no weight. It is the only entry built this
	  // way.
	  htFormule.put(FORMULA_131,"(A01002+A01102+A01202+A01302+A01402)/100");

	  // Takes the family term from the UG94U layout and the associati term from A14. The result is
	  // "A00602/100+(A00702+A00802)/100".
	  htFormule.put(FORMULA_132,getFamiliariDiversi(MATTONE_UG94U)+"+"+getAssociati(MATTONE_A14));

	  htFormule.put(FORMULA_133,getSoci(MATTONE_A14)+"-"+getUnoIniziale());

	  htFormule.put(FORMULA_134,formulaGenerale(MATTONE_UG93U,PF));

	  htFormule.put(FORMULA_135,formulaGenerale(MATTONE_UG93U,PNF));

	  htFormule.put(FORMULA_136,getDipendenti(MATTONE_UG93U)+"+"+getCoCoCoPrevImp(MATTONE_UG93U));

	  htFormule.put(FORMULA_137,"1+A00701+A00801+A00901");//PF
	  htFormule.put(FORMULA_138,"A00801+A00901+A01001+A01101");//PNF
  }

  /**
   * Looks up the stored expression text. The result is null for keys that were never put, such as
   * 48 or 49. A null key makes Hashtable.get throw NullPointerException.
   */
  public String getFormula (Integer formula) {
    return htFormule.get(formula);
  }

  /**
   * Numero professionisti associati di cui condizionati o meno
   * @param int formula identificativo formula di calcolo
   * @param boolean forma_individuale set di variabili che alimentano la formula
   * @param double fattore_ore
   * @param double fattore_setti
   * @param String par_ore
   * @param String par_setti
   * @param String par_person
   * @param Hashtable posizione HashTable con valori campi
   * @param boolean moltFattore se true il risultato viene moltiplicato per i fattori ore e settimane
   * @return double numero addetti
   */
  public double calcolaProfessionistiCondizionato(Integer formula, boolean forma_individuale, double fattore_ore, double fattore_setti, String par_ore,
                                       String par_setti, String par_person, Hashtable posizione, boolean moltFattore) throws Exception {

    double risultato = 0;
    double num_add = 0;

    if (forma_individuale) {
      // Hours ratio capped at 1. With fattore_ore 8 and a value of 4 it is 0.5; a value of 10
      // gives 8/8 = 1. fattore_ore must not be zero, or the double division yields NaN or infinity
      // rather than throwing.
      double peso_ore = Math.min(fattore_ore, CalcoliUtili.getDoubleValue(par_ore, posizione)) / fattore_ore;
      // A zero ratio, meaning a value of 0, is treated as a full weight of 1. A missing hours
      // figure therefore does not wipe out the correction.
      if (peso_ore == 0)
        peso_ore = 1;

      double peso_setti = Math.min(fattore_setti, CalcoliUtili.getDoubleValue(par_setti, posizione)) / fattore_setti;
      if (peso_setti == 0)
        peso_setti = 1;

      // Product of the two ratios. For example, 0.5 hours × 0.5 weeks gives 0.25, and that is
      // added to the formula's value for the individual case.
      double Fat_Corre_Ind = peso_ore * peso_setti;

      num_add = Fat_Corre_Ind + calcola(formula , posizione);
    } else {
      // Defaults to one person when par_person is null or blank, or when its value is 0. The
      // divisions and multiplication below therefore never use zero.
      double personValue = 1;
      if ( (par_person != null) && (par_person.trim().length()!=0))
      {
        personValue = CalcoliUtili.getDoubleValue(par_person, posizione);
        if (personValue == 0)
          personValue = 1;
      }
      // The hours are averaged per person before capping. With 2 persons, 12 hours and fattore_ore
      // 8, this gives min(8, 6) / 8 = 0.75.
      double peso_ore = Math.min(fattore_ore, CalcoliUtili.getDoubleValue(par_ore, posizione) / personValue) / fattore_ore;
      if (peso_ore == 0)
        peso_ore = 1;

      double peso_setti = Math.min(fattore_setti, CalcoliUtili.getDoubleValue(par_setti, posizione) / personValue) / fattore_setti;
      if (peso_setti == 0)
        peso_setti = 1;

      double Fat_Corre_Ass = peso_ore * peso_setti;

      // The per-person correction is multiplied back by the person count. 2 persons at 0.75 × 1
      // give 1.5, plus calcola's value for the formula key.
      num_add = Fat_Corre_Ass * personValue + calcola(formula, posizione);

    }
    // With moltFattore set, the total is scaled by both factors. For example, 1.5 with fattore_ore
    // 8 and fattore_setti 48 gives 1.5 × 384 = 576.
    if (moltFattore)
    	risultato = num_add  * fattore_ore*fattore_setti;
    else
    	risultato = num_add;

    return risultato;
  }

  /**
   * Same shape as calcolaProfessionistiCondizionato, with two differences. Zero ratios stay zero
   * instead of becoming 1, and the weeks cap is fattore_setti times the cached weight. This relies
   * on pondCampiDouble, which getInstance has always set before the instance is handed out.
   */
  public double calcolaProfessionisti(Integer formula, boolean forma_individuale, double fattore_ore, double fattore_setti, String par_ore,
          						String par_setti, String par_person, Hashtable posizione, boolean moltFattore) throws Exception {


	  double risultato = 0;
	  double num_add = 0;


	  if (forma_individuale) {
		  double peso_ore = Math.min(fattore_ore,CalcoliUtili.getDoubleValue(par_ore,posizione) ) / fattore_ore;

		  // With weight 0.5 and fattore_setti 48, the cap is 24, so peso_setti is at most 24/48 =
		  // 0.5. A weeks value of 0 makes the whole correction 0, and the result is then calcola's
		  // value alone.
		  double peso_setti = Math.min(fattore_setti*pondCampiDouble.doubleValue(),CalcoliUtili.getDoubleValue(par_setti, posizione)) / fattore_setti;

		  double Fat_Corre_Ind = peso_ore * peso_setti;

		  num_add = Fat_Corre_Ind + calcola(formula,posizione);
	  }
	  else {
		  // When the person count is 0, this block is skipped entirely. num_add stays 0, calcola
		  // is not called, and the method returns 0 whatever moltFattore says.
		  if (CalcoliUtili.getDoubleValue(par_person, posizione)!=0) {
			  // The person count is fetched again for each use. The three reads return the same
			  // value only if getDoubleValue yields the same result for the same inputs.
			  double peso_ore = Math.min(fattore_ore, CalcoliUtili.getDoubleValue(par_ore, posizione) /
					  CalcoliUtili.getDoubleValue(par_person, posizione)) /
					  fattore_ore;

			  double peso_setti = Math.min(fattore_setti*pondCampiDouble.doubleValue(),
					  CalcoliUtili.getDoubleValue(par_setti, posizione) /
					  CalcoliUtili.getDoubleValue(par_person, posizione)) /
					  fattore_setti;

			  double Fat_Corre_Ass = peso_ore * peso_setti;

			  // Correction times person count plus the formula value. With 3 persons and a
			  // correction of 0.5, the term is 1.5.
			  num_add = Fat_Corre_Ass * CalcoliUtili.getDoubleValue(par_person, posizione) +
					  calcola(formula, posizione);
		  }
	  }

	  // Scaling applies to the sum, including the formula value, not just to the correction.
	  if (moltFattore)
		  risultato = num_add * fattore_ore * fattore_setti;
	  else
		  risultato = num_add;

	  return risultato;

  }


	/**
	 * Convenience overload that always scales the result by fattore_ore × fattore_setti.
	 */
	public double calcolaProfessionisti(Integer formula, boolean forma_individuale, double fattore_ore, double fattore_setti, String par_ore, String par_setti, String par_person, Hashtable posizione) throws Exception {
	return calcolaProfessionisti(formula,forma_individuale,fattore_ore,fattore_setti,par_ore,par_setti,par_person,posizione,true);
	}

  /**
   * Picks the layout for a position. The study code is checked first, then the presence of keys
   * from the highest code down, so the first match wins. For example, a position holding both
   * A01901 and A01801 gets A08. It returns one of fourteen mattone constants; A10 to A17 and the
   * UG layouts never come out of this method.
   */
  public int individuaMattone(Hashtable posizione) {

    int mattone=0;

    // Hashtable.get returns null when "CodiceStudio" is absent. The equalsIgnoreCase call below
    // then throws NullPointerException, so the key is required.
    String codStudio= (String) posizione.get("CodiceStudio");


	// The code "TM80U" selects MATTONE_SM80U. The comparison ignores case.
	if (codStudio.equalsIgnoreCase("TM80U")) {
		mattone=MATTONE_SM80U;
	}
	else if (codStudio.equalsIgnoreCase("TG93U")) {
		mattone=MATTONE_TG93U;
	}
	else if (codStudio.equalsIgnoreCase("TG82U")) {
		mattone=MATTONE_TG82U;
	  }
	else if (posizione.containsKey("A01901")) {
		mattone=MATTONE_A08;
	    }
	else if (posizione.containsKey("A01801")) {
	     // Among positions with A01801, the presence of A01702 decides between A02 and A07.
	     if (posizione.containsKey("A01702")) {
		    mattone=MATTONE_A02;
	     }
	     else {
		    mattone=MATTONE_A07;
	     }
    }
    else if (posizione.containsKey("A01701")) {
      	mattone=MATTONE_A01;
    }
    else if (posizione.containsKey("A01601")) {
      	mattone=MATTONE_PERSONALE_16;
    }
    else if (posizione.containsKey("A01401")) {
		mattone=MATTONE_A09;
    }
    else if (posizione.containsKey("A01301")) {
      // A position with A01301 is A04 when A00602 is present and A03 otherwise.
      if (posizione.containsKey("A00602")) {
	    	mattone=MATTONE_A04;
	  }
	  else {
	    	mattone=MATTONE_A03;
	  }
    }
 	else if (posizione.containsKey("A01201")) {
	      if (posizione.containsKey("A00502")) {
	    	mattone=MATTONE_A06;
	      }
	      else {
	    	mattone=MATTONE_TG73A;
	      }
    }

    else {
		// The fallback when none of the checked keys exist, so 0 is never returned.
		mattone=MATTONE_A05;
    }

    return mattone;
  }


  /**
   * Weighted unit term, for example "1*0,5" for weight 0.5.
   */
  public String getUnoIniziale() {
    return "1*"+pondCampi;
  }

  /**
   * Text summing the leading codes of the layout over 312. The number of codes summed depends on
   * the mattone, from two (A05, A06, A14) to nine (A02, A08, A16, A11). It has no weight
   * multiplier.
   */
  public String getDipendenti(int mattone) {

    // The default "0" covers UG94U, 0 and any unlisted number. Expressions built from it still
    // concatenate cleanly.
    String formula= "0";

    switch (mattone) {
		case MATTONE_A01:
		case MATTONE_A07:
		case MATTONE_TG82U:
		case MATTONE_A10:
		case MATTONE_UG82U:
	         formula= "(A00101+A00201+A00301+A00401+A00501+A00601+A00701+A00801)/312";
	         break;
		case MATTONE_A02:
		case MATTONE_A08:
		case MATTONE_A16:
		case MATTONE_A11:
	         formula= "(A00101+A00201+A00301+A00401+A00501+A00601+A00701+A00801+A00901)/312";
	         break;
		case MATTONE_A03:
		case MATTONE_A09:
		case MATTONE_SM80U:
		case MATTONE_A12:
		case MATTONE_A17:
	         formula= "(A00101+A00201+A00301+A00401)/312";
	         break;
		case MATTONE_A04:
		case MATTONE_TG73A:
		case MATTONE_A13:
	         formula= "(A00101+A00201+A00301)/312";
	         break;
		case MATTONE_A05:
		case MATTONE_A06:
		case MATTONE_A14:
	         formula= "(A00101+A00201)/312";
	         break;
		case MATTONE_SG93U:
		case MATTONE_TG93U:
		case MATTONE_UG93U:
	         formula= "(A00101+A00201+A00301+A00401+A00501)/312";
	         break;
		case MATTONE_PERSONALE_16:
		case MATTONE_UG53U:
	         formula= "(A00101+A00201+A00301+A00401+A00501+A00601)/312";
	         break;
    }

    return formula;

  }

  /**
   * Same sums as getDipendenti, with the divisor given as text by codCampo, for example a field
   * code. UG82U, A11, A17, A14 and UG93U are not listed here and produce "0".
   */
  public String getDipendentiDays(int mattone, String codCampo) {

	    String formula= "0";

	    switch (mattone) {
			case MATTONE_A01:
			case MATTONE_A07:
			case MATTONE_TG82U:
			case MATTONE_A10:
		         formula= "(A00101+A00201+A00301+A00401+A00501+A00601+A00701+A00801)/"+codCampo;
		         break;
			case MATTONE_A02:
			case MATTONE_A08:
			case MATTONE_A16:
		         formula= "(A00101+A00201+A00301+A00401+A00501+A00601+A00701+A00801+A00901)/"+codCampo;
		         break;
			case MATTONE_A03:
			case MATTONE_A09:
			case MATTONE_SM80U:
			case MATTONE_A12:
		         formula= "(A00101+A00201+A00301+A00401)/"+codCampo;
		         break;
			case MATTONE_A04:
			case MATTONE_TG73A:
			case MATTONE_A13:
		         formula= "(A00101+A00201+A00301)/"+codCampo;
		         break;
			case MATTONE_A05:
			case MATTONE_A06:
		         formula= "(A00101+A00201)/"+codCampo;
		         break;
			case MATTONE_SG93U:
			case MATTONE_TG93U:
		         formula= "(A00101+A00201+A00301+A00401+A00501)/"+codCampo;
		         break;
			case MATTONE_PERSONALE_16:
			case MATTONE_UG53U:
		         formula= "(A00101+A00201+A00301+A00401+A00501+A00601)/"+codCampo;
		         break;
	    }

	    return formula;

  }
  
  /**
   * Picks one code for the layout and always appends "*" and the weight. Even the default becomes
   * "0*<weight>", for example "0*1,0".
   */
  public String getCoCoCoPrevImp(int mattone) {

    String formula= "0";

    switch (mattone) {
			case MATTONE_A01:
			case MATTONE_A07:
			case MATTONE_TG82U:
			case MATTONE_A10:
			case MATTONE_UG82U:
		         formula= "A00901";
		         break;
			case MATTONE_A02:
			case MATTONE_A08:
			case MATTONE_A16:
			case MATTONE_A11:
		         formula= "A01001";
		         break;
			case MATTONE_A03:
			case MATTONE_A09:
			case MATTONE_SM80U:
			case MATTONE_A12:
			case MATTONE_A17:
		         formula= "A00501";
		         break;
			case MATTONE_A04:
			case MATTONE_TG73A:
			case MATTONE_A13:
		         formula= "A00401";
		         break;
		    case MATTONE_A05:
			case MATTONE_A06:
			case MATTONE_A14:
			     formula= "A00301";
			     break;
			case MATTONE_SG93U:
			case MATTONE_TG93U:
			case MATTONE_UG93U:
			     formula= "A00601";
			     break;
		    case MATTONE_PERSONALE_16:
			case MATTONE_UG53U:
		         formula= "A00701";
		         break;
	    }

    return formula+"*"+pondCampi;

  }

  /**
   * A single code per layout with no weight and no divisor. Mattoni beyond the fourteen cases
   * listed, such as A10 or UG53U, produce "0".
   */
  public String getCoCoCoDiversi(int mattone) {

    String formula= "0";

    switch (mattone) {
		case MATTONE_A01:
		case MATTONE_A07:
		case MATTONE_TG82U:
		     formula= "A01001";
		     break;
		case MATTONE_A02:
		case MATTONE_A08:
		     formula= "A01101";
		     break;
		case MATTONE_A03:
		case MATTONE_A09:
		case MATTONE_SM80U:
		     formula= "A00601";
		     break;
		case MATTONE_A04:
		case MATTONE_TG73A:
		     formula= "A00501";
		     break;
	    case MATTONE_A05:
	    case MATTONE_A06:
		     formula= "A00401";
		     break;
		case MATTONE_SG93U:
	    	formula= "A00701";
	    	break;
	    case MATTONE_PERSONALE_16:
		     formula= "A00801";
		     break;
    }

    return formula;

  }

  /**
   * One code over 100 per layout. A05 is listed explicitly as "0", and unlisted layouts such as
   * UG82U's neighbours UG94U fall to the same default.
   */
  public String getCoFamiliari(int mattone) {

    String formula= "0";

    switch (mattone) {
	case MATTONE_A01:
	case MATTONE_A07:
	case MATTONE_A10:
        formula= "A01102/100";
        break;
    case MATTONE_TG82U:
	case MATTONE_A02:
	case MATTONE_A08:
	case MATTONE_UG82U:
	case MATTONE_A11:
	case MATTONE_A16:
        formula= "A01202/100";
        break;
	case MATTONE_SM80U:
	case MATTONE_A04:
	case MATTONE_A03:
	case MATTONE_A09:
	case MATTONE_A12:
	case MATTONE_A13:
	case MATTONE_A17:
        formula= "A00702/100";
        break;
	case MATTONE_A05:
        formula= "0";
        break;
	case MATTONE_A06:
	case MATTONE_TG73A:
	case MATTONE_A14:
        formula= "A00602/100";
        break;
	case MATTONE_SG93U:
	case MATTONE_TG93U:
	case MATTONE_UG93U:
		formula= "A00902/100";
		break;
	case MATTONE_PERSONALE_16:
	case MATTONE_UG53U:
        formula= "A01002/100";
        break;
    }

    return formula;

  }

  /**
   * Ten layouts, A05 among them, are explicitly "0". UG94U is the only layout mapped to A00602/100
   * here.
   */
  public String getFamiliariDiversi(int mattone) {

    String formula= "0";

    switch (mattone) {
	case MATTONE_A01:
	case MATTONE_A07:
        formula= "A01202/100";
        break;
    case MATTONE_TG82U:
    case MATTONE_A02:
	case MATTONE_A08:
        formula= "A01302/100";
        break;
	case MATTONE_SM80U:
	case MATTONE_A04:
	case MATTONE_A03:
	case MATTONE_A09:
	case MATTONE_A17:
        formula= "A00802/100";
        break;
    case MATTONE_UG53U:
    case MATTONE_A05:
    case MATTONE_A10:
    case MATTONE_A12:
    case MATTONE_UG82U:
	case MATTONE_A13:
	case MATTONE_A14:
	case MATTONE_A16:
	case MATTONE_A11:
	case MATTONE_UG93U:
		formula= "0";
		break;
	case MATTONE_A06:
	case MATTONE_TG73A:
        formula= "A00702/100";
        break;
	case MATTONE_SG93U:
	case MATTONE_TG93U:
        formula= "A01002/100";
        break;
	case MATTONE_PERSONALE_16:
        formula= "A01102/100";
        break;
	case MATTONE_UG94U:
		formula= "A00602/100";
        break;
    }

    return formula;

  }

  /**
   * Usually two codes summed over 100. A17 uses one code in parentheses, A04 repeats the A03 text
   * in its own case, and UG94U falls to "0".
   */
  public String getAssociati(int mattone) {

    String formula= "0";

    switch (mattone) {
	case MATTONE_A01:
	case MATTONE_A07:
	case MATTONE_UG82U:
	case MATTONE_A16:
	case MATTONE_A11:
	    formula= "(A01302+A01402)/100";
	    break;
	case MATTONE_A02:
	case MATTONE_A08:
	case MATTONE_TG82U:
	    formula= "(A01402+A01502)/100";
	    break;
	case MATTONE_A03:
	case MATTONE_A09:
	case MATTONE_SM80U:
        formula= "(A00902+A01002)/100";
        break;
	case MATTONE_A04:
        formula= "(A00902+A01002)/100";
        break;
	case MATTONE_A05:
        formula= "0";
        break;
	case MATTONE_A06:
	case MATTONE_TG73A:
	case MATTONE_A12:
	case MATTONE_A13:
        formula= "(A00802+A00902)/100";
        break;
	case MATTONE_SG93U:
	case MATTONE_TG93U:
	case MATTONE_UG53U:
		formula= "(A01102+A01202)/100";
		break;
	case MATTONE_PERSONALE_16:
	case MATTONE_A10:
        formula= "(A01202+A01302)/100";
        break;
	case MATTONE_A14:
        formula= "(A00702+A00802)/100";
		break;
	case MATTONE_A17:
        formula= "(A00902)/100";
        break;
	case MATTONE_UG93U:
		formula= "(A01002+A01102)/100";
		break;
	}

    return formula;

  }

  /**
   * Two adjacent codes over 100 per layout. Most mappings sit one code after those in
   * getAssociati; for A07 that is (A01502+A01602) against (A01302+A01402).
   */
  public String getSoci(int mattone) {
    String formula= "0";

    switch (mattone) {
	    case MATTONE_A01:
	    case MATTONE_A07:
	    case MATTONE_UG82U:
	    case MATTONE_A16:
	    case MATTONE_A11:
	        formula= "(A01502+A01602)/100";
	        break;
	    case MATTONE_A02:
		case MATTONE_A08:
	    case MATTONE_TG82U:
	        formula= "(A01602+A01702)/100";
	        break;
	    case MATTONE_A03:
	    case MATTONE_A04:
		case MATTONE_A09:
		case MATTONE_SM80U:
	        formula= "(A01102+A01202)/100";
	        break;
	    case MATTONE_A05:
	        formula= "0";
	        break;
	    case MATTONE_A06:
	    case MATTONE_TG73A:
	    case MATTONE_A12:
	    case MATTONE_A13:
	    case MATTONE_A17:
	        formula= "(A01002+A01102)/100";
	        break;
	    case MATTONE_SG93U:
	    case MATTONE_TG93U:
	    case MATTONE_UG53U:
	        formula= "(A01302+A01402)/100";
	        break;
	    case MATTONE_PERSONALE_16:
		case MATTONE_A10:
	        formula= "(A01402+A01502)/100";
	        break;
	    case MATTONE_A14:
	        formula= "(A00902+A01002)/100";
	        break;
	    case MATTONE_UG93U:
	        formula= "(A01202+A01302)/100";
	        break;
	}
    return formula;
  }

  /**
   * One code over 100 per layout, with no weight. It is not called by any method here.
   */
  public String getSociPrevImp(int mattone) {
    String formula= "0";

    switch (mattone) {
	case MATTONE_A01:
	case MATTONE_A07:
		 formula= "(A01502)/100";
		 break;
	case MATTONE_A02:
	case MATTONE_A08:
	case MATTONE_TG82U:
	    formula= "(A01602)/100";
	    break;
	case MATTONE_A04:
	case MATTONE_A03:
	case MATTONE_A09:
    case MATTONE_SM80U:
	     formula= "(A01102)/100";
	     break;
	case MATTONE_A05:
	    formula= "0";
	    break;
	case MATTONE_A06:
	case MATTONE_TG73A:
	    formula= "(A01002)/100";
	    break;
	case MATTONE_SG93U:
		 formula= "(A01302)/100";
		 break;
    case MATTONE_PERSONALE_16:
		 formula= "(A01402)/100";
		 break;
    }
    return formula;
  }

  /**
   * A single code with the weight appended. The default is "0*<weight>", so unlisted layouts still
   * give a valid product.
   */
  public String getAmmNonSoci(int mattone) {
    String formula= "0";

    switch (mattone) {
	case MATTONE_A01:
	case MATTONE_A07:
	case MATTONE_UG82U:
	case MATTONE_A16:
	case MATTONE_A11:
		formula= "A01701";
		break;
	case MATTONE_A02:
	case MATTONE_A08:
	case MATTONE_TG82U:
		formula= "A01801";
		break;
	case MATTONE_A03:
	case MATTONE_A04:
	case MATTONE_A09:
    case MATTONE_SM80U:
		formula= "A01301";
		break;
	case MATTONE_A05:
		formula= "0";
		break;
	case MATTONE_A06:
	case MATTONE_TG73A:
	case MATTONE_A12:
	case MATTONE_A13:
	case MATTONE_A17:
    	formula= "A01201";
    	break;
	case MATTONE_SG93U:
	case MATTONE_TG93U:
	case MATTONE_UG53U:
		formula= "A01501";
		break;
	case MATTONE_PERSONALE_16:
	case MATTONE_A10:
		formula= "A01601";
	    break;
	case MATTONE_A14:
		formula= "A01101";
		break;
	case MATTONE_UG93U:
		formula= "A01401";
		break;
	}
    return formula+"*"+pondCampi;
  }

  /**
   * A single code over 100 for five named cases, A05 and A06 sharing one. Only FORMULA_24 uses it,
   * with A06.
   */
  public String getSociOAssociati(int mattone) {
    String formula= "0";

    switch (mattone) {
	case MATTONE_A04:
	    formula= "A00602/100";
	    break;
	case MATTONE_A06:
	case MATTONE_A05:
	    formula= "A00502/100";
	    break;
	case MATTONE_SG93U:
	    formula= "A00802/100";
	    break;
    case MATTONE_TG82U:
    	formula= "A01102/100";
    	break;
	case MATTONE_PERSONALE_16:
		formula= "A00902/100";
		break;
    }
    return formula;
  }

  /**
   * The suspension code over 312 for six layouts. For A07 and A16 it is A01801/312, so FORMULA_88
   * subtracts A01801/312 from the A08 dependents.
   */
  public String getGiornateSospensione(int mattone) {
    String formula= "0";

    switch (mattone) {
	case MATTONE_A07:
	case MATTONE_A16:
		formula= "A01801/312";
		break;
	case MATTONE_A08:
		formula= "A01901/312";
		break;
	case MATTONE_A10:
		formula= "A01701/312";
		break;
	case MATTONE_A09:
		formula= "A01401/312";
		break;
	case MATTONE_A11:
		formula= "A01601/312";
		break;
	case MATTONE_A17:
		formula= "A01301/312";
		break;

    }
    return formula;
  }

  /**
   * Like getGiornateSospensione, but divided by the codCampo text and covering only A07, A08 and
   * A09.
   */
  public String getGiornateSospensioneDays(int mattone, String codCampo) {
	    String formula= "0";

	    switch (mattone) {
		case MATTONE_A07:
			formula= "A01801/"+codCampo;
			break;
		case MATTONE_A08:
			formula= "A01901/"+codCampo;
			break;
		case MATTONE_A09:
			formula= "A01401/"+codCampo;
			break;
	    }
	    return formula;
	  }
  

  /**
   * Sums raw counts rather than /100 terms. The pf set has three codes, or fewer for A05 and
   * SM80U, and the non-pf set adds one more. The whole sum is wrapped and weighted.
   */
  public String getNumeroFamAssocSoci(int mattone, boolean pf) {
    String formula= "0";

    if (pf)
    {
	    switch (mattone)
	    {
			case MATTONE_A07:
			case MATTONE_A01:
				formula= "A00901+A01101+A01301";
				break;
			case MATTONE_A02:
			case MATTONE_A08:
				formula= "A01001+A01201+A01401";
				break;
			case MATTONE_A09:
			case MATTONE_A03:
				formula= "A00501+A00701+A00901";
				break;
			case MATTONE_A04:
				formula= "A00401+A00701+A00901";
				break;
			case MATTONE_A05:
				formula= "A00301";
				break;
			case MATTONE_A06:
				formula= "A00301+A00601+A00801";
				break;
			case MATTONE_SG93U:
				formula= "A00601+A00901+A01101";
				break;
		    case MATTONE_TG82U:
				formula= "A00901+A01201+A01401";
				break;
			case MATTONE_PERSONALE_16:
				formula= "A00701+A01001+A01201";
				break;
			case MATTONE_SM80U:
				formula= "A00701+A00901";
				break;
			case MATTONE_TG73A:
				formula= "A00401+A00601+A00801";
				break;
	    }
    }
    else {
	    switch (mattone)
	    {
			case MATTONE_A07:
			case MATTONE_A01:
				formula= "A00901+A01301+A01501+A01701";
				break;
			case MATTONE_A02:
			case MATTONE_A08:
				formula= "A01001+A01401+A01601+A01801";
				break;
			case MATTONE_A09:
			case MATTONE_A03:
				formula= "A00501+A00901+A01101+A01301";
				break;
			case MATTONE_A04:
				formula= "A00401+A00901+A01101+A01301";
				break;
			case MATTONE_A05:
				formula= "A00301";
				break;
			case MATTONE_A06:
				formula= "A00301+A00801+A01001+A01201";
				break;
			case MATTONE_SG93U:
				formula= "A00601+A01101+A01301+A01501";
				break;
		    case MATTONE_TG82U:
				formula= "A00901+A01401+A01601+A01801";
				break;
			case MATTONE_PERSONALE_16:
				formula= "A00701+A01201+A01401+A01601";
				break;
			case MATTONE_SM80U:
				formula= "A00901+A01101+A01301";
				break;
			case MATTONE_TG73A:
				formula= "A00401+A00801+A01001+A01201";
				break;
	    }

    }

	// Parentheses make the weight apply to the whole sum. For A06 with pf true and "1,0":
	// "(A00301+A00601+A00801)*1,0". An unlisted layout gives "(0)*1,0".
	return "("+formula+")*"+pondCampi;
  }



  /*
   * Numero addetti calcolato sul mattone della posizione, mai inferiore a 1
   */
  public double calcolaPerNormalita(Hashtable posizione, boolean pf) throws Exception {

      double valore = 0;
      String formula="";
      // The layout comes from the position itself, so the rules and failures of individuaMattone
      // apply here, including the NullPointerException when "CodiceStudio" is missing.
      int mattone=individuaMattone(posizione);

      if (pf)//persona fisica
      {
        // It uses a literal "1+" instead of getUnoIniziale. The unit is therefore not scaled by
        // the weight, while the co.co.co. term still is.
        formula= "1+"+getDipendenti(mattone)+"+"+getCoCoCoPrevImp(mattone)+"+"+getCoFamiliari(mattone)+"+"+getFamiliariDiversi(mattone)+"+"+getAssociati(mattone);
      }
      else {
    	  // The non-pf set matches formulaGenerale with pf false.
    	  formula= getDipendenti(mattone)+"+"+getCoCoCoPrevImp(mattone)+"+"+getFamiliariDiversi(mattone)+"+"+getAssociati(mattone)+"+"+getSoci(mattone)+"+"+getAmmNonSoci(mattone);
      }  
      valore = calcola(formula,posizione);

      // Results below 1, including negatives, are raised to 1. A total of 0.4 thus returns 1.0,
      // and 2.3 returns 2.3.
      if (valore<1)
    	  valore=1;

    return valore;
  }


  //GESTIONE STRINGHE DA UTILIZZARE NELLA FORMULA

  /*
   * Formula generale (PF=true PNF=false)
   */
  public String formulaGenerale(int mattone, boolean pf) {

    String formula="";

    // For A05 with pf and "1,0": "1*1,0+(A00101+A00201)/312+A00301*1,0+0+0+0". The zero defaults
    // keep the expression well formed.
    if (pf)
      formula = getUnoIniziale()+"+"+getDipendenti(mattone)+"+"+getCoCoCoPrevImp(mattone)+"+"+getCoFamiliari(mattone)+"+"+getFamiliariDiversi(mattone)+"+"+getAssociati(mattone);
    else
      formula = getDipendenti(mattone)+"+"+getCoCoCoPrevImp(mattone)+"+"+getFamiliariDiversi(mattone)+"+"+getAssociati(mattone)+"+"+getSoci(mattone)+"+"+getAmmNonSoci(mattone);

    return formula;
  }

  /*
   * Formula generale comprensiva dei co.co.co. diversi, soci e amministratori
   */
  public String formulaGeneraleAD(int mattone, boolean pf) {

    // All eight term groups are joined first. For pf the weighted unit is then put in front, so
    // only the prefix depends on the flag.
    String formula= getDipendenti(mattone)+"+"+getCoCoCoPrevImp(mattone)+"+"+getCoCoCoDiversi(mattone)+"+"+getCoFamiliari(mattone)+"+"+getFamiliariDiversi(mattone)+"+"+getAssociati(mattone)+"+"+getSoci(mattone)+"+"+getAmmNonSoci(mattone);

    if (pf)
      formula= getUnoIniziale()+"+"+formula;

    return formula;
  }
  /*
   * Formule senza percentuali
   */
  public String formulaSenzaPercentuali(int mattone, boolean pf) {

    String formula="";

    // Combines the dependents with the weighted raw-count sum of getNumeroFamAssocSoci. For pf the
    // weighted unit is placed in front; without pf it is omitted.
    if (pf)
      formula = getUnoIniziale()+"+"+getDipendenti(mattone)+"+"+getNumeroFamAssocSoci(mattone, pf);//PF
    else
      formula = getDipendenti(mattone)+"+"+getNumeroFamAssocSoci(mattone, pf);//PNF

    return formula;
  }

}
