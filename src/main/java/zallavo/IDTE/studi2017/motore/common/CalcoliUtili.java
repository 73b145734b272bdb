package zallavo.IDTE.studi2017.motore.common;

import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Hashtable;

public class CalcoliUtili implements GericoConstants{
  
   /**
    * Raw Hashtable mapping each symbolic name to a two-element String array. It is filled once at
    * class load and shared by all callers.
    */
   public static Hashtable mappaturaCampiContabili=new Hashtable();
   static{
     caricaMappaturaCampiContabile();
   }

  /**
   * Builds the key of one row of a repeated section: the code plus a two-digit 1-based row number.
   * With codice "X001" and multiplo 0 the key is "X00101"; with multiplo 9 it is "X00110". Returns
   * null when the key is absent.
   */
  public static String getStringValueQuadroMultiplo(String codice,int multiplo,Hashtable<String,String> posizione){
        String valore=null;
        StringBuffer sbCodice=new StringBuffer(codice);

        // The zero pad applies only when multiplo+1 is one digit; multiplo of 99 or more gives a
        // three-digit suffix.
        if (multiplo<9) sbCodice.append("0");
            sbCodice.append(multiplo +1);

        valore=posizione.get(sbCodice.toString());

        return valore;
  }
    
    
  /**
   * Same key rule as getStringValueQuadroMultiplo. A missing key hands null to the Double
   * constructor, which throws, and a non-numeric string throws NumberFormatException.
   */
  public static double getDoubleValueQuadroMultiplo(String codice,int multiplo,Hashtable<String,String> posizione){
        double valore=0;
        StringBuffer sbCodice=new StringBuffer(codice);

        if (multiplo<9) sbCodice.append("0");
            sbCodice.append(multiplo +1);

        valore=new Double(posizione.get(sbCodice.toString())).doubleValue();

        return valore;
  }

  /**
   * Resolves a symbolic name through mappaturaCampiContabili to the first code of its pair; names
   * not in the map are used as raw field codes. The value must be stored as a Double or a numeric
   * String; anything else, including a missing key, raises an Exception whose message carries the
   * taxpayer identifier, activity code and progressive number from the same table.
   */
  public static double getDoubleValue(String code,Hashtable posizione)throws Exception{
    String campoF="";
    if (mappaturaCampiContabili.containsKey(code)){
      String[] listaCodici=(String[])mappaturaCampiContabili.get(code);
      // Only the first code of each pair is read here; the alternative code in the second slot is
      // never used by this class.
      campoF= listaCodici[0];
    } else {
      campoF=code;
    }
    Object obj=posizione.get(campoF);
    if (obj instanceof Double) {
      return ((Double)obj).doubleValue();
    } else if (obj instanceof String) {
      return Double.parseDouble((String) obj);
    } else {
      StringBuilder sbMsg = new StringBuilder();
      sbMsg.append("Eccezione in CalcoliUtili.getDoubleValue. Dettagli: ");
      sbMsg.append("CF= "); sbMsg.append(posizione.get("CodiceFiscale"));
      sbMsg.append(", codice attivita'= "); sbMsg.append(posizione.get("CodiceAttivita"));
      sbMsg.append(", progressivo= "); sbMsg.append(posizione.get("Progressivo"));
      sbMsg.append(", codice in errore passato: "); sbMsg.append(campoF);
      throw new Exception(sbMsg.toString());
    }
  }
  
  /**
   * Throws NullPointerException when the name is not in the map, unlike getDoubleValue, which
   * falls back to the raw code.
   */
  public static String getCodiceCampoDaMappatura(String nomeMnemonico){
    String[] listaCodici=(String[])mappaturaCampiContabili.get(nomeMnemonico);
    return listaCodici[0];
  }

  /**Metodo per il calcolo del valore Cv aggi
  * F00901-F01001+F01101
  */
  public static double getCvAggi(Hashtable posizione) throws Exception{
    double max=0;
    max=getDoubleValue("ESISTENZE_AGGI",posizione)-getDoubleValue("RIMANENZE_AGGI",posizione)+
      getDoubleValue("ACQUISTI_AGGI",posizione);

    return Math.max(max,0);
  }

  /**
  * Metodo per il calcolo delle spese per lavoro dipendente
  */
  public static double getSpeseLavDip(Hashtable posizione) throws Exception{
    double speseLavDip=0;
    speseLavDip=getDoubleValue("SPESE_LAV_DIP",posizione);
    return speseLavDip;
  }

  /**
  * Metodo per il calcolo dei ricavi aggi (F00801)
  */
  public static double getRicaviAggi(Hashtable posizione) throws Exception{
    double ricaviAggi=0;
    ricaviAggi=getDoubleValue("RICAVI_AGGI",posizione);
    return ricaviAggi;
  }

  /**
  * Metodo per il calcolo dei ricavi (85/a)
  */
  public static double getRicaviArt85ab(Hashtable posizione) throws Exception{
    double ricavi=0;
    ricavi= getDoubleValue("RICAVI_85AB",posizione);
    return ricavi;
  }

  /**
  * Metodo per il calcolo delle spese per acquisti servizi
  */
  public static double getSpeseAcquistiServizi(Hashtable posizione) throws Exception{
    double serv=0;
    serv= getDoubleValue("SPESE_ACQ_SER",posizione);
    return serv;
  }

  /**
  * Metodo per il calcolo dell'adeguamento
  */
  public static double getAdeguamento(Hashtable posizione) throws Exception{
    double ad=0;
    ad= getDoubleValue("ADEGUAMENTO",posizione);
    return ad;
  }

  /**
  * Metodo per il calcolo degli altri costi dei servizi (F01701)
  */
  public static double getAltriCostiServizi(Hashtable posizione) throws Exception{
    double serv=0;
    serv= getDoubleValue("ALTRI_COSTI_SERV",posizione);
    return serv;
  }

  /**
  * Metodo per il calcolo degli accantonamenti
  */
  public static double getAccantonamenti(Hashtable posizione) throws Exception{
    double serv=0;
    serv= getDoubleValue("ACCANTONAMENTI",posizione);
    return serv;
  }

  /**
  * Metodo per il calcolo del costo di produzione dei servizi
  */
  public static double getCostoProduzioneServizi(Hashtable posizione) throws Exception{
    double serv=0;
    serv=getDoubleValue("COSTO_PROD_SER",posizione);
    return serv;
  }

  /**
   * metodo per il calcolo delle altre componenti negative (G01201)
   */
  public static double getAltreComponentiNegativeG(Hashtable posizione) throws Exception{
    double d=0;
    // The key carries a trailing space, matching the entry put in the map; both must change
    // together or the lookup falls through to the raw code "G_ALTRE_COMP_NEG ".
    d= getDoubleValue("G_ALTRE_COMP_NEG ", posizione);
    return d;
  }

  /**
   * metodo per il calcolo degli oneri diversi
   */
  public static double getOneriDiversi(Hashtable posizione) throws Exception{
    double d=0;
    d=getDoubleValue("ONERI_DIVERSI", posizione);
    return d;
  }

  /**
   * metodo per il calcolo del costo del godimento beni di terzi
   */
  public static double getCostoGodBeniTer(Hashtable posizione) throws Exception{
    double d=0;
    d= getDoubleValue("COSTO_GOD_BENI_TER", posizione);
    return d;
  }

  /**
  * Metodo per il calcolo del costo del godimento beni di terzi in locazione
  */
  public static double getCostoGodBeniTerLocazione(Hashtable posizione) throws Exception{
    double d=0;
    d= getDoubleValue("COSTO_GOD_BENI_TER_LOCAZIONE", posizione);
    return d;
  }

  /**
   * Metodo per il calcolo delle rimanenze finali ultrannuali
   * F00701
   */
  public static double getRimanenzeUltra(Hashtable posizione) throws Exception{
    double rimanenze=0;
    rimanenze=getDoubleValue("RIMANENZE_ULTRA", posizione);
    return rimanenze;
  }

  /**
   * Metodo per il calcolo delle rimanenze di lavori in corso di ordinazione valorizzati ai sensi dell'articolo 93
   * F00702
   */
  public static double getRimanenzeUltraArt93(Hashtable posizione) throws Exception{
    double rimanenze=0;
    rimanenze=getDoubleValue("RIMANENZE_ULTRA_ART93", posizione);
    return rimanenze;
  }

  /**
    * Metodo per il calcolo delle esistenze iniziali ultrannuali
    * F00601
    */
  public static double getEsistenzeUltra(Hashtable posizione) throws Exception{
    double rimanenze=0;
    rimanenze=getDoubleValue("ESISTENZE_ULTRA", posizione);
    return rimanenze;
  }

  /**
    * Metodo per il calcolo delle rimanenze finali non ultrannuali
    * F01301
    */
  public static double getRimanenzeNonUltra(Hashtable posizione) throws Exception{
    double rimanenze=0;
    rimanenze=getDoubleValue("RIMANENZE_NON_ULTRA", posizione);
    return rimanenze;
  }

  /**Metodo per il calcolo delle esistenze
  *F00601-F00602
  */
  public static double getEsistenze(Hashtable posizione) throws Exception{
    double esistenze=0;
    // Values under article 93 are subtracted, so only the remaining multi-year stock counts; they
    // are added back in getEsistenzeInizialiTotali.
    esistenze=getDoubleValue("ESISTENZE_ULTRA", posizione)-getDoubleValue("ESISTENZE_ULTRA_ART93", posizione);
    return esistenze;
  }

  /**Metodo per il calcolo del magazzino per il calcolo dello stock
  * F00602+F01201
    */
  public static double getEsistenzeInizialiTotali(Hashtable posizione) throws Exception{
    double esistenze=0;
    esistenze=getDoubleValue("ESISTENZE_ULTRA_ART93", posizione)+getDoubleValue("ESISTENZE_NON_ULTRA", posizione);
    return esistenze;
  }

  /**Metodo per il calcolo delle rimanenze
  *F00701-F00702
  */
  public static double getRimanenze(Hashtable posizione) throws Exception{
    double rimanenze=0;
    rimanenze=getDoubleValue("RIMANENZE_ULTRA", posizione)-getDoubleValue("RIMANENZE_ULTRA_ART93", posizione);
    return rimanenze;
  }

  /**Metodo per il calcolo del magazzino per il calcolo dello stock
  *F00702+F01301
  */
  public static double getRimanenzeFinaliTotali(Hashtable posizione) throws Exception{
    double rimanenze=0;
    rimanenze=getDoubleValue("RIMANENZE_ULTRA_ART93", posizione)+getDoubleValue("RIMANENZE_NON_ULTRA", posizione);
    return rimanenze;
  }

  /**Metodo per il calcolo del ricavo dichiarato
  * F00101+F00201-F00202
  */
  public static double getRicavoDichiarato(Hashtable posizione) throws Exception{
    double ricavoDichiarato=0;
    ricavoDichiarato=getRicaviArt85ab(posizione)+getDoubleValue("ALTRI_PROVENTI", posizione)-
      getDoubleValue("ALTRI_PROVENTI_85F",posizione);

    return ricavoDichiarato;
  }

  /**Metodo per il calcolo dei ricavi
  * max(0,RicaviEdilizia) serve per non avere valori negativi che altrimenti inficiano i conteggi
  */
  public static double getRicavi(Hashtable posizione) throws Exception{
    return Math.max(0,getRicaviEdilizia(posizione));
  }

  /**Metodo per il calcolo delle componenti negative al netto degli utili F02301-F02302
  * utlizzato per il calcolo dei costi residuali
  */
  public static double getComponentiNegativeNettoUtili(Hashtable posizione) throws Exception{
    double compNeg=0;
    // Clamped at zero, so profits larger than the other negative components never reduce
    // getCostiResiduali.
    compNeg=Math.max(0,(getDoubleValue("ALTRE_COMP_NEG", posizione)-getDoubleValue("ALTRE_COMP_NEG_UTILI",posizione)));
    return compNeg;
  }

  /**Metodo per il calcolo dei costi residuali
  *(F02201+F02301-F02302)
  */
  public static double getCostiResiduali(Hashtable posizione) throws Exception{
    double costiRes=0;
    costiRes=getOneriDiversi(posizione)+getComponentiNegativeNettoUtili(posizione);
    return costiRes;
  }

  /**Metodo per il calcolo dei ricavi edilizia
  * RicavoDichiarato+Rimanenze-Esistenze, per i modelli 01, 04 e 08 i compensi dichiarati del quadro G
  */
  public static double getRicaviEdilizia(Hashtable posizione) throws Exception{
    double ricavo=0;

    // ModelloDichiarazione must be present as a String, otherwise a NullPointerException or a
    // ClassCastException is thrown. Models 01, 04 and 08 take their revenue from section RG; all
    // others use declared revenue plus closing stock minus opening stock from section RE.
    String modDic = (String)posizione.get("ModelloDichiarazione");
    if (!modDic.equals("01") && !modDic.equals("04") && !modDic.equals("08")){
      double esistenze=getEsistenze(posizione);
      double rimanenze=getRimanenze(posizione);
      // For example, declared revenue 1000, rimanenze 200 and esistenze 300 give 900.
      ricavo=getRicavoDichiarato(posizione)+rimanenze-esistenze;
    }else{
      ricavo=getCompensiDichiaratiG(posizione);
    }
    return ricavo;
  }

  public static double getEsenzioneIva(Hashtable posizione)throws Exception{
    double esenzioneIva=0;
    esenzioneIva=getDoubleValue("ESENZIONE_IVA",posizione);
    return esenzioneIva;
  }

  public static double getEsenzioneIvaG(Hashtable posizione)throws Exception{
    double esenzioneIva=0;
    esenzioneIva=getDoubleValue("G_ESENZIONE_IVA",posizione);
    return esenzioneIva;
  }

  /**
   * The average of opening and closing stock. For example, 100+20 opening and 60+20 closing give
   * 200/2 = 100.
   */
  public static double getGmMagazzino(Hashtable posizione)throws Exception{
    double gmMag=0;
    gmMag=(getDoubleValue("ESISTENZE_NON_ULTRA",posizione)
        +getDoubleValue("ESISTENZE_ULTRA_ART93",posizione)
        +getDoubleValue("RIMANENZE_NON_ULTRA",posizione)
        +getDoubleValue("RIMANENZE_ULTRA_ART93",posizione))/2.0;
    return gmMag;
  }
  
  public static double getStock(Hashtable posizione)throws Exception{
    double stock=0;
    stock=getDoubleValue("VAL_BENI_STRUM",posizione);
    return stock;
  }

  /**Metodo per il calcolo del valore dei beni strumentali per operazione locazione
  *  codice F02902
  */
  public static double getValBeniStrumMobLocazione(Hashtable posizione)throws Exception{
    double stock=0;
    stock=getDoubleValue("VAL_BENI_STRUM_LOCAZIONE",posizione);
    return stock;
  }

  /**Metodo per il calcolo dei beni strumentali mobili
  *  codice F02901 - F02902
  */
  public static double getBeniStrumentaliMobili(Hashtable posizione)throws Exception{
    double beniStrumentaliMobili=0;
    beniStrumentaliMobili=(getDoubleValue("VAL_BENI_STRUM",posizione)-getDoubleValue("VAL_BENI_STRUM_LOCAZIONE",posizione));
    return beniStrumentaliMobili;
  }

  /**Metodo per il calcolo dei beni strumentali mobili di proprietà
  *  codice F02901 - F02902 - F02903
  */
  public static double getBeniStrumentaliMobiliProp(Hashtable posizione)throws Exception{
    double beniStrumentaliMobiliProp=0;
    beniStrumentaliMobiliProp=(getBeniStrumentaliMobili(posizione)-getBeniStrumentaliMobLocFin(posizione));
    return beniStrumentaliMobiliProp;
  }

  /**Metodo per il calcolo dei beni strumentali mobili in locazione finanziaria
  *  codice F02903
  */
  public static double getBeniStrumentaliMobLocFin(Hashtable posizione)throws Exception{
    double beniStrumentaliMobLocFin=0;
    beniStrumentaliMobLocFin=getDoubleValue("VAL_BENI_STRUM_LOCAZIONE_FIN",posizione);
    return beniStrumentaliMobLocFin;
  }

  /**Metodo per il calcolo del costo per il godimento di beni di terzi in locazione finanziaria
  *  codice F01804
  */
  public static double getCostoGodBeniLocFin(Hashtable posizione)throws Exception{
    double costoGodBeniLocFin=0;
    costoGodBeniLocFin=getDoubleValue("CONT_COSTO_GOD_BENI_TER_LOC_FIN",posizione);
    return costoGodBeniLocFin;
  }

  /**Metodo per il calcolo dei costi relativi a beni strumentali mobili
  *  codice F01804+F02002
  */
  public static double getCostiDispBeniStrMob(Hashtable posizione)throws Exception{
    double costiDispbeniStrumentaliMobili=0;
    costiDispbeniStrumentaliMobili=getDoubleValue("CONT_COSTO_GOD_BENI_TER_LOC_FIN",posizione)
              +getAmmortamentiMobStrum(posizione);
    return costiDispbeniStrumentaliMobili;
  }

  /**Metodo per il calcolo del Valore degli ammortamenti relativi ai beni mobili strumentali
  *  codice F02002
  */
  public static double getAmmortamentiMobStrum(Hashtable posizione)throws Exception{
    double ammMobStrum=0;
    ammMobStrum=getDoubleValue("AMMORTAMENTI_MOB_STRUM",posizione);
    return ammMobStrum;
  }

  /**Metodo per il calcolo degli ammortamenti effettuati nell'esercizio
  *  codice G01101
  */
  public static double getAmmortamentiG(Hashtable posizione)throws Exception{
    double d=0;
    d=getDoubleValue("G_AMMORTAMENTI", posizione);
    return d;
  }

  /**
   * calcola i compensi dichiarati del quadro RG (G00101)
   */
  public static double getCompensiDichiaratiG(Hashtable posizione)throws Exception{
    double d=0;
    d=getDoubleValue("G_COMPENSI_DICHIARATI", posizione);
    return d;
  }

  /**
  * Metodo per il calcolo delle spese per lavoro dipendente nel quadro RG
  */
  public static double getSpeseLavDipG(Hashtable posizione) throws Exception{
    double d=0;
    d=getDoubleValue("G_SPESE_PREST_LAV_DIP", posizione);
    return d;
  }

  /**
  * Metodo per il calcolo delle spese per CoCoCo nel quadro RG
  */
  public static double getSpeseCoCoCoG(Hashtable posizione) throws Exception{
    double d=0;
    d=getDoubleValue("G_SPESE_PREST_COCOCO", posizione);
    return d;
  }

  /**
  * Metodo per il calcolo delle spese per compensi terzi nel quadro RG
  */
  public static double getCompensiTerziG(Hashtable posizione) throws Exception{
    double d=0;
    d=getDoubleValue("G_COMPENSI_TERZI", posizione);
    return d;
  }

  /**
  * Metodo per il calcolo delle spese per consumi nel quadro RG
  */
  public static double getConsumiG(Hashtable posizione) throws Exception{
    double d=0;
    d=getDoubleValue("G_CONSUMI", posizione);
    return d;
  }

  /**
  * Metodo per il calcolo delle altre spese nel quadro RG
  */
  public static double getAltreSpeseG(Hashtable posizione) throws Exception{
    double d=0;
    d=getDoubleValue("G_ALTRE_SPESE", posizione);
    return d;
  }

  /**
  * Metodo per il calcolo degli strumenti mobili nel quadro RG(stock)
  */
  public static double getValBeniStrumMobG(Hashtable posizione) throws Exception{
    double d=0;
    d=getDoubleValue("G_VAL_BENI_STRUM_MOB", posizione);
    return d;
  }

  /**
  * Metodo per il calcolo degli strumenti mobili in locazione nel quadro RG(stock)
  */
  public static double getValBeniStrumMobLocazioneG(Hashtable posizione) throws Exception{
    double d=0;
    d=getDoubleValue("G_VAL_BENI_STRUM_MOB_LOCAZIONE", posizione);
    return d;
  }

  /**
  * Metodo per il calcolo del Valore Aggiunto nel quadro RG
  * G00101-G00601-G00701-G00801-G00901
  */
  public static double getValoreAggiuntoQuadroG(Hashtable posizione) throws Exception{
    double valAgg=0;
    // Unlike getValoreAggiunto2QuadroG, this variant also subtracts the CoCoCo expenses.
    valAgg=(getCompensiDichiaratiG(posizione)-getSpeseCoCoCoG(posizione)-getCompensiTerziG(posizione)-
      getConsumiG(posizione)-getAltreSpeseG(posizione));

    return valAgg;
  }

  /**
  * Metodo per il calcolo del Valore Aggiunto nel quadro RG senza le spese CoCoCo
  * G00101-G00701-G00801-G00901
  */
  public static double getValoreAggiunto2QuadroG(Hashtable posizione) throws Exception{
    double valAgg=0;
    valAgg=(getCompensiDichiaratiG(posizione)-getCompensiTerziG(posizione)-
      getConsumiG(posizione)-getAltreSpeseG(posizione));

    return valAgg;
  }

  /**
  * G00301
  */
  public static double getAltriProventiLordi(Hashtable posizione) throws Exception{
    double d=0;
    d=getDoubleValue("G_ALTRI_PROVENTI", posizione);
    return d;
  }

  /**
  * G00401
  */
  public static double getPlusvalenzePatrimoniali(Hashtable posizione) throws Exception{
    double d=0;
    d=getDoubleValue("G_PLUSVALENZE", posizione);
    return d;
  }

  /**
  * G01001
  */
  public static double getMinusvalenzePatrimoniali(Hashtable posizione) throws Exception{
    double d=0;
    d=getDoubleValue("G_MINUSVALENZE", posizione);
    return d;
  }

  /**
  * G00401-G01001
  */
  public static double getGestioneStraordinariaG(Hashtable posizione) throws Exception{
    double d=0;
    d=(getPlusvalenzePatrimoniali(posizione)-getMinusvalenzePatrimoniali(posizione));
    return d;
  }

  /**
  * G00201
  */
  public static double getAdeguamentoStudiSettore(Hashtable posizione) throws Exception{
    double d=0;
    d=getDoubleValue("G_ADEGUAMENTO", posizione);
    return d;
  }

  /**
  * F00202+RisultGestFin+F00401+F00501+F02601-F02501-F02701
  * RisultGestFin (F02401) cambia segno se F02402 vale 1
  */
  public static double getRisultGestFinanzStraord(Hashtable posizione) throws Exception{
    double d=0;
    double d1=0;
    d1 = getDoubleValue("RISULT_GEST_FIN", posizione);
    // The financial result changes sign when the flag F02402 equals exactly 1. F02402 has no entry
    // in the map, so it is read as a raw code.
    if (getDoubleValue("F02402", posizione) == 1)	{
    	d1 = d1 * -1;
    }
    
    // Each term goes through the map, so for example ALTRI_PROVENTI_85F reads F00202.
    d=(getDoubleValue("ALTRI_PROVENTI_85F", posizione)+d1+getDoubleValue("INCREM_IMMOB", posizione)
    +getDoubleValue("ALTRI_COMP_POS", posizione)+getDoubleValue("PROV_STRAORD", posizione)-
    getDoubleValue("INT_ONERI_FIN", posizione)-getDoubleValue("ONERI_STRAORD", posizione));
    return d;
  }

  public static double getUtili(Hashtable posizione) throws Exception{
    double d=0;
    d=( getDoubleValue("ALTRE_COMP_NEG_UTILI" , posizione));
    return d;
  }

  public static double getAmmortamenti(Hashtable posizione) throws Exception{
    double d=0;
    d=( getDoubleValue("AMMORTAMENTI" , posizione));
    return d;
  }

  public static double getOneriGiornaliOmaggio(Hashtable posizione) throws Exception{
    double d=0;
    d= getDoubleValue("CONT_ONERI_DIVERSI_GIORNALI",posizione)+
       getDoubleValue("CONT_ONERI_DIVERSI_OMAGGIO",posizione);
    return d;
  }

  /**
   * Runs once in the static initializer, before any static method can use the map. The first
   * element of each pair is the code read by the calculations, the second the alternative code.
   * Map keys must match the names used by the getters exactly, including spaces.
   */
  private static void caricaMappaturaCampiContabile() {

    //a sinistra il codice usato nei calcoli, a destra il codice alternativo
    //Quadro RE
    mappaturaCampiContabili.put("RICAVI_85AB", new String[]{"F00101","F01401"});
    mappaturaCampiContabili.put("ALTRI_PROVENTI", new String[]{"F00201","F01601"});
    mappaturaCampiContabili.put("ALTRI_PROVENTI_85F", new String[]{"F00202","F01602"});
    mappaturaCampiContabili.put("ADEGUAMENTO", new String[]{"F00301","F01701"});
    mappaturaCampiContabili.put("INCREM_IMMOB", new String[]{"F00401","F01801"});
    mappaturaCampiContabili.put("ALTRI_COMP_POS", new String[]{"F00501","F01901"});
    mappaturaCampiContabili.put("ESISTENZE_ULTRA", new String[]{"F00601","F00301"});
    mappaturaCampiContabili.put("ESISTENZE_ULTRA_ART93", new String[]{"F00602","F00401"});
    mappaturaCampiContabili.put("RIMANENZE_ULTRA", new String[]{"F00701","F00701"});
    mappaturaCampiContabili.put("RIMANENZE_ULTRA_ART93", new String[]{"F00702","F00801"});
    mappaturaCampiContabili.put("RICAVI_AGGI", new String[]{"F00801","F01501"});
    mappaturaCampiContabili.put("ESISTENZE_AGGI", new String[]{"F00901","F03201"});
    mappaturaCampiContabili.put("RIMANENZE_AGGI", new String[]{"F01001","F03301"});
    mappaturaCampiContabili.put("ACQUISTI_AGGI", new String[]{"F01101","F03101"});
    mappaturaCampiContabili.put("ESISTENZE_NON_ULTRA", new String[]{"F01201","F00101"});
    mappaturaCampiContabili.put("RIMANENZE_NON_ULTRA", new String[]{"F01301","F00501"});
    mappaturaCampiContabili.put("ACQUISTI", new String[]{"F01401","F00901"});
    mappaturaCampiContabili.put("COSTO_PROD_SER",new String[]{"F01501","F01001"});
    mappaturaCampiContabili.put("SPESE_ACQ_SER",new String[]{"F01601","F01301"});
    // Where the second code is empty, no alternative code exists.
    mappaturaCampiContabili.put("QF_SERVIZI_AMM_EURO",new String[]{"F01602",""});
    mappaturaCampiContabili.put("ALTRI_COSTI_SERV",new String[]{"F01701","F02101"});
    mappaturaCampiContabili.put("COSTO_GOD_BENI_TER", new String[]{"F01801","F02001"});
    mappaturaCampiContabili.put("COSTO_GOD_BENI_TER_CANONI", new String[]{"F01802","F02002"});
    mappaturaCampiContabili.put("COSTO_GOD_BENI_TER_LOCAZIONE", new String[]{"F01803","F02003"});
    mappaturaCampiContabili.put("CONT_COSTO_GOD_BENI_TER_LOC_FIN", new String[]{"F01804","ntf1"});
    mappaturaCampiContabili.put("SPESE_LAV_DIP", new String[]{"F01901","F01201"});
    mappaturaCampiContabili.put("SPESE_LAV_DIP_PROF", new String[]{"F01902","F01202"});
    mappaturaCampiContabili.put("SPESE_LAV_DIP_DISTAC", new String[]{"F01903","F01203"});
    mappaturaCampiContabili.put("SPESE_LAV_DIP_COCOCO", new String[]{"F01904","F01201"});
    mappaturaCampiContabili.put("QF_SPS_AMM_EURO", new String[]{"F01905",""});
    mappaturaCampiContabili.put("AMMORTAMENTI", new String[]{"F02001","F02201"});
    mappaturaCampiContabili.put("AMMORTAMENTI_MOB_STRUM", new String[]{"F02002","F02202"});
    mappaturaCampiContabili.put("ACCANTONAMENTI", new String[]{"F02101","F02301"});
    mappaturaCampiContabili.put("ONERI_DIVERSI", new String[]{"F02201","F02401"});
    mappaturaCampiContabili.put("CONT_ONERI_DIVERSI_GIORNALI", new String[]{"F02202","ntf2"});
    mappaturaCampiContabili.put("CONT_ONERI_DIVERSI_OMAGGIO", new String[]{"F02203","ntf3"});
    mappaturaCampiContabili.put("ALTRE_COMP_NEG", new String[]{"F02301","F02501"});
    mappaturaCampiContabili.put("ALTRE_COMP_NEG_UTILI", new String[]{"F02302","ntf5"});
    mappaturaCampiContabili.put("RISULT_GEST_FIN", new String[]{"F02401","F02601"});
    mappaturaCampiContabili.put("INT_ONERI_FIN", new String[]{"F02501","F02701"});
    mappaturaCampiContabili.put("PROV_STRAORD", new String[]{"F02601","F02801"});
    mappaturaCampiContabili.put("ONERI_STRAORD", new String[]{"F02701","F02901"});
    mappaturaCampiContabili.put("REDD_IMPR", new String[]{"F02801","F03001"});
    mappaturaCampiContabili.put("VAL_BENI_STRUM", new String[]{"F02901","F01101"});
    mappaturaCampiContabili.put("VAL_BENI_STRUM_LOCAZIONE", new String[]{"F02902","F01102"});
    mappaturaCampiContabili.put("VAL_BENI_STRUM_LOCAZIONE_FIN", new String[]{"F02903","F01102"});
    mappaturaCampiContabili.put("ESENZIONE_IVA", new String[]{"F03001","F03401"});
    mappaturaCampiContabili.put("VOLUME_AFFARI", new String[]{"F03101","F03501"});
    mappaturaCampiContabili.put("ALTRE_OPERAZIONI_IVA", new String[]{"F03201","F03601"});
    mappaturaCampiContabili.put("IVA_OPER_IMPONIBILI", new String[]{"F03301","F03701"});
    mappaturaCampiContabili.put("IVA_OPER_INTRATTENIMENTO", new String[]{"F03401","F03801"});
    mappaturaCampiContabili.put("ALTRA_IVA", new String[]{"F03501","F03901"});
    mappaturaCampiContabili.put("MAT_BENI_DISTR_SOTTR", new String[]{"F03601",""});
    mappaturaCampiContabili.put("BENI_AGGIO_RIC_FISSO", new String[]{"F03701",""});
    mappaturaCampiContabili.put("SIST_BENI_DISTR_SOTTR", new String[]{"F03801",""});
    mappaturaCampiContabili.put("SPESE_BENI_STRUM", new String[]{"F03901",""});
    mappaturaCampiContabili.put("NUM_SOCI_COCOCO", new String[]{"F04001",""});
    mappaturaCampiContabili.put("PERC_LAV_COCOCO", new String[]{"F04002",""});
    mappaturaCampiContabili.put("SPESE_COMP_COCOCO", new String[]{"F04003",""});
    mappaturaCampiContabili.put("NUM_SOCI_LAV_DIP", new String[]{"F04101",""});
    mappaturaCampiContabili.put("PERC_LAV_LAV_DIP", new String[]{"F04102",""});
    mappaturaCampiContabili.put("SPESE_COMP_LAV_DIP", new String[]{"F04103",""});
    mappaturaCampiContabili.put("NUM_SOCI_ALTRI_RAP", new String[]{"F04201",""});
    mappaturaCampiContabili.put("PERC_LAV_ALTRI_RAP", new String[]{"F04202",""});
    mappaturaCampiContabili.put("SPESE_COMP_ALTRI_RAP", new String[]{"F04203",""});
    mappaturaCampiContabili.put("SPESE_APPRENDISTI", new String[]{"X00101","X00101"});
    mappaturaCampiContabili.put("RIDUZIONI_APPRENDISTI", new String[]{"X00201","X00201"});
    //Quadro RG
    mappaturaCampiContabili.put("G_COMPENSI_DICHIARATI", new String[]{"G00101","G00701"});
    mappaturaCampiContabili.put("G_ADEGUAMENTO", new String[]{"G00201","G00702"});
    mappaturaCampiContabili.put("G_ALTRI_PROVENTI", new String[]{"G00301",""});
    mappaturaCampiContabili.put("G_PLUSVALENZE", new String[]{"G00401",""});
    mappaturaCampiContabili.put("G_SPESE_PREST_LAV_DIP", new String[]{"G00501","G00201"});
    mappaturaCampiContabili.put("G_SPESE_PREST_LAV_DIP_COCOCO", new String[]{"G00502","G00202"});
    mappaturaCampiContabili.put("G_SPESE_PREST_COCOCO", new String[]{"G00601","G00301"});
    mappaturaCampiContabili.put("G_COMPENSI_TERZI", new String[]{"G00701","G00401"});
    mappaturaCampiContabili.put("G_CONSUMI", new String[]{"G00801","G00501"});
    mappaturaCampiContabili.put("G_ALTRE_SPESE", new String[]{"G00901","G00601"});
    mappaturaCampiContabili.put("G_MINUSVALENZE", new String[]{"G01001",""});
    mappaturaCampiContabili.put("G_AMMORTAMENTI", new String[]{"G01101",""});
    mappaturaCampiContabili.put("G_AMMORTAMENTI_MOB_STRUM", new String[]{"G01102","G00801"});
    // The trailing space in this key is required by getAltreComponentiNegativeG.
    mappaturaCampiContabili.put("G_ALTRE_COMP_NEG ", new String[]{"G01201",""});
    mappaturaCampiContabili.put("G_REDD_PROF", new String[]{"G01301",""});
    mappaturaCampiContabili.put("G_VAL_BENI_STRUM_MOB", new String[]{"G01401","G00101"});
    mappaturaCampiContabili.put("G_VAL_BENI_STRUM_MOB_LOCAZIONE", new String[]{"G01402","G00102"});
    mappaturaCampiContabili.put("G_ESENZIONE_IVA", new String[]{"G01501","G00901"});
    mappaturaCampiContabili.put("G_VOLUME_AFFARI", new String[]{"G01601","G01001"});
    mappaturaCampiContabili.put("G_ALTRE_OPERAZIONI_IVA", new String[]{"G01701","G01101"});
    mappaturaCampiContabili.put("G_IVA_OPER_IMPONIBILI", new String[]{"G01801","G01201"});
    mappaturaCampiContabili.put("G_ALTRA_IVA", new String[]{"G01901","G01301"});
    mappaturaCampiContabili.put("G_CANONI_BENI_IMM", new String[]{"G02001",""});
    mappaturaCampiContabili.put("G_BENI_STRUM_MOB", new String[]{"G02101",""});
    mappaturaCampiContabili.put("G_SPESE_BENI_STRUM", new String[]{"G02201",""});
  }

  /**
   * Arrotondamento come in SAS:<br>
   *  si somma 0,5 e si tronca la parte decimale; per evitare gli errori della rappresentazione in virgola mobile
   *  (ad es. 1,2699999999999998) il valore viene prima arrotondato a 9 decimali
   *
   */
  public static double roundSas8(double value,int prec){
        // Zero, NaN and infinities are returned unchanged; new BigDecimal(double) would throw on
        // NaN or infinity, and zero needs no rounding.
        if(Double.isNaN(value) || Double.isInfinite(value)|| value==0){
           return value;
        }
   //i conti sono fatti con BigDecimal per aggirare le limitazioni dei floating point
  	    
        BigDecimal bd=new BigDecimal(value);
        // Rounding to 9 decimals first absorbs binary representation noise, so 1.2699999999999998
        // becomes 1.27 before the half is added, and rounding to 1 decimal gives 1.3 rather than
        // 1.2.
        bd=bd.setScale(9,RoundingMode.HALF_UP);
        bd=bd.multiply(new BigDecimal(Math.pow(10, prec)));
        // Half is added away from zero, using a value just over 0.5 so an exact half still crosses
        // the next integer after the scaled product is formed from a double.
        bd=bd.doubleValue()>=0?bd.add(new BigDecimal(0.500000000001)):bd.subtract(new BigDecimal(0.500000000001));
        // Truncation toward zero: floor for non-negative values, ceil for negative ones. With
        // value 2.345 and prec 2 the steps give 234.5, then 235.000000000001, then 235, then 2.35;
        // with -2.345 they give -2.35.
        bd=(bd.doubleValue()>=0)?new BigDecimal(Math.floor(bd.doubleValue())):new BigDecimal(Math.ceil(bd.doubleValue()));
        // The divisor is a power of ten, so the quotient terminates and divide without a
        // MathContext does not throw; a negative prec also works, since the divisor is built as an
        // exact decimal power of ten.
        bd=bd.divide(BigDecimal.ONE.scaleByPowerOfTen(prec));
        value= bd.doubleValue();

        return value;
  }
}
