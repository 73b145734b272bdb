/*
 * Computes one coherence indicator of a study and judges its value against a minimum and a maximum
 * threshold. The constructors read the declaration model from calcolo's posizione to pick the _740
 * or _750 tag. Unless the subclass implements IIndiceSenzaVentili, they also fetch min and max
 * from a ventilator, keyed by the concrete class's simple name. A subclass works out
 * valoreCalcolato with getDoubleValue and the correction-factor and head-count helpers, then
 * records the outcome through stimaCoerenzaIndicatoreSegno or one of the imposta methods. Callers
 * read the result back through the getters, whose string forms are rounded by the study's
 * precision, while applicaFormula reaches the formulaCO methods by name.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.libreria.gerico.TipologiaValoreCalcolato;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi.ATTR_COER1;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi.ATTR_COER1_COND_MOD10;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi.ATTR_COER1_COND_MOD3;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi.ATTR_COER1_COND_MOD6;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi.ATTR_COER1_COND_MOD7;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi.ATTR_COER1_COND_MOD8;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi.ATTR_COER1_COND_MOD9;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi.ATTR_COER2;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi.ATTR_COER2_APP_POND;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi.ATTR_COER2_COND_POND;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi.ATTR_COER4;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi.ATTR_COER5_COND_POND;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi.ATTR_COER_COND_POND;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi.ATTR_COER_MAX_POND_PROF;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi.ATTR_COER_MAX_RESAG_PROF;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi.ATTR_COER_MIN_AMM;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi.ATTR_COER_MIN_MOL_POND;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi.ATTR_COER_MIN_POND_PROF;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi.ATTR_COER_NC;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi.ATTR_COER_RIUNITO_POND;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IIndicatore;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IIndiceSenzaVentili;
import zallavo.IDTE.studi2017.motore.calcolo.precisione.PrecisioneCoerenza;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.SogliaMinimaMassima;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.RICAVIService;

import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Map;

public abstract class Indice implements IIndicatore,GericoConstants {
  /**
   * Copy of calcolo's study code taken once in the constructor; both correction-factor methods
   * branch on it, so it must be non-null when they run.
   */
  private String codiceStudio;
  private static Hashtable distrVent;
  protected Calcolo calcolo;
  protected String modelloDichiarazione;
  /**
   * Result fields are public and are written by subclasses, by the imposta methods and by
   * stimaCoerenzaIndicatoreSegno; all start at Java defaults (0.0 and 0), so a fresh instance
   * reads as positive, calculable and coherent.
   */
  public double valoreCalcolato;
  public int segno; //0 positivo 1 negativo
  public int calcolabile; //0 calcolabile 1 non calcolabile 2 indeterminato
  public int coerente; //0 coerente
  /**
   * min and max stay 0.0 when no threshold lookup runs, that is for IIndiceSenzaVentili subclasses
   * or when the metadata turns the ventili off.
   */
  public double min;
  /**
   * Holds 1 (NON_COERENTE) when the loaded minimum is negative and 0 otherwise, reusing the
   * coherence constants as a flag.
   */
  public int segnoValoreMinimo;
  public double max;

  /**
   * The only two values the constructors ever assign to modelloDichiarazione.
   */
  protected String _740="_740";
  protected String _750="_750";

  //Elenco simbolico indicatori
  public static final String RotMag = "RotMag";
  public static final String ProdAdd = "ProdAdd";
  public static final String Ricarico = "Ricarico";
  public static final String ResaCap = "ResaCap";
  public static final String ResaOra = "ResaOra";
  public static final String InCosRic= "InCosRic";
  public static final String RicPres = "RicPres";
  public static final String ValAdd = "ValAdd";
  public static final String ValCap = "ValCap";
  public static final String ValOraAdd = "ValOraAdd";
  public static final String ResCam = "ResCam";
  public static final String Reddit = "Reddit";
  public static final String DuScorte = "DuScorte";
  public static final String GiorTeo = "GiorTeo";

  public static final String ResaKm = "ResaKm";
  public static final String CompImAmmin = "CompImAmmin";
  public static final String CompImGest = "CompImGest";
  public static final String MolVen = "MolVen";
  public static final String MolRic= "MolRic";
  public static final String RicServ = "RicServ";
  public static final String KgPescato = "KgPescato";
  public static final String ProvVen = "ProvVen";
  public static final String ProvCom = "ProvCom";
  public static final String RicMedOra = "RicMedOra";
  public static final String CostiKm = "CostiKm";
  public static final String NumPostAdd = "NumPostAdd";
  public static final String NumServAdd = "NumServAdd";
  public static final String IncCosComp = "IncCosComp";
  public static final String MolAdd = "MolAdd";
  public static final String ResaCapVal = "ResaCapVal";
  public static final String RedBeniMob = "RedBeniMob";
  public static final String IncSpeCom = "IncSpeCom";
  public static final String RedOraProf = "RedOraProf";
  public static final String ValGio = "ValGio";
  public static final String ResaGior = "ResaGior";
  public static final String TasMed = "TasMed";

  public static final String ResaConsumi = "ResaConsumi";
  public static final String ResaBeniMob = "ResaBeniMob";
  public static final String ResaSupVal = "ResaSupVal";
  public static final String ValAddGio = "ValAddGio";
  public static final String MolAddGio = "MolAddGio";
  public static final String ResaSup = "ResaSup";
  public static final String ResaSupCom = "ResaSupCom";
  public static final String ProvLoc = "ProvLoc";
  public static final String ProdCap = "ProdCap";
  public static final String IncCvProd = "IncCvProd";
  public static final String ProvAutoN = "ProvAutoN";
  public static final String ProvAutoU = "ProvAutoU";
  public static final String DuScorteRicambi = "DuScorteRicambi";
  public static final String RicaricoRicambi = "RicaricoRicambi";
  public static final String RicPresFo = "RicPresFo";
  public static final String RicPresNoFo = "RicPresNoFo";
  public static final String CostoBenz = "CostoBenz";
  public static final String AmmBeni = "AmmBeni";
  public static final String IncCosLoc = "IncCosLoc";

  /**
   * Codes stored in segno, calcolabile and coerente.
   */
  public static final int SEGNO_POSITIVO = 0;
  public static final int SEGNO_NEGATIVO = 1;
  public static final int CALCOLABILE = 0;
  public static final int NON_CALCOLABILE = 1;
  public static final int INDETERMINATO = 2;
  public static final int COERENTE = 0;
  public static final int NON_COERENTE = 1;
  protected final static int A01 = 1;
  protected final static int A02 = 2;
  protected final static int A03 = 3;
  protected final static int A04 = 4;
  protected final static int A06 = 6;
  protected final static int A07 = 7;
  protected final static int A08 = 8;
  protected final static int A09 = 9;
  protected final static int PF = 5;
  protected final static int PNF = 6;
	private String descrizione;
  
  @Deprecated
	protected Ventilatore ventilatoreCoerenza;
  /**
   * Kept by reference, not copied, so later changes the caller makes to the map are visible here.
   */
  protected Map<String,String> mappaMetaDati;
  /**
   * Starts as CALCOLABILE; the imposta methods and stimaCoerenzaIndicatoreSegno overwrite it.
   */
  protected TipologiaValoreCalcolato tipologiaValoreCalcolato = TipologiaValoreCalcolato.CALCOLABILE;
  /**
   * Threshold source set by the non-deprecated constructor; it stays null on instances built by
   * the deprecated one.
   */
  protected VentilatoreIndicatori ventilatoreIndicatori;

  /**
   * Older constructor with the same setup as the one below, except that thresholds come from a
   * Ventilatore with no metadata switch and ventilatoreIndicatori is left null, so
   * formulaCOATTR_COER_MIN_AMM needs the other constructor.
   */
  @Deprecated
	public Indice(Calcolo calcolo, String descrizione,Ventilatore ventilatore,Map<String,String> mappaMetaDati) throws Exception {
    this.calcolo= calcolo;
		this.ventilatoreCoerenza = ventilatore;
		this.codiceStudio = calcolo.getCodiceStudio();
		// getDescrizioneDefault runs during this superclass constructor, before the subclass's own
		// field initializers, so an override must not depend on subclass instance fields.
		this.descrizione = descrizione != null ? descrizione : getDescrizioneDefault();
    this.mappaMetaDati = mappaMetaDati;
    // Integer.parseInt throws on a missing or non-numeric ModelloDichiarazione, so the posizione
    // must carry it as a String of digits.
    final int modello = Integer.parseInt((String) calcolo.getPosizione().get("ModelloDichiarazione"));
    // Models 1 to 3 give _740 and 4 to 10 give _750; any other number leaves modelloDichiarazione
    // null.
    switch(modello){
      case 1: case 2:case 3: modelloDichiarazione=_740;break;
      case 4: case 5:case 6: case 7:case 8: case 9:case 10: modelloDichiarazione=_750;break;
      default:break;
    }
    if (!(this instanceof IIndiceSenzaVentili)){
      String className=this.getClass().toString();
      String nomeIndicatore=className.substring(className.lastIndexOf(".")+1);
      // There is no metadata switch here, so ventilatoreCoerenza must be non-null for every
      // subclass that is not IIndiceSenzaVentili.
      SogliaMinimaMassima smm = ventilatoreCoerenza.individuaSoglie(nomeIndicatore);
      this.min= smm.getMinimo();
      this.max=smm.getMassimo();
      if (min < 0) {
        segnoValoreMinimo = NON_COERENTE;
      } else {
        segnoValoreMinimo = COERENTE;
      }
    }
  }
  /**
   * Preferred constructor: same model parsing as the deprecated one, but thresholds come from
   * VentilatoreIndicatori and the lookup can be switched off from the metadata.
   */
  public Indice(Calcolo calcolo, String descrizione,VentilatoreIndicatori ventilatoreIndicatori,Map<String,String> mappaMetaDati) throws Exception {
    this.calcolo= calcolo;
    this.ventilatoreIndicatori = ventilatoreIndicatori;
    codiceStudio = calcolo.getCodiceStudio();
    this.descrizione = descrizione != null ? descrizione : getDescrizioneDefault();
    this.mappaMetaDati = mappaMetaDati;
    final int modello = Integer.parseInt((String) calcolo.getPosizione().get("ModelloDichiarazione"));
    switch(modello){
      case 1: case 2:case 3: modelloDichiarazione=_740;break;
      case 4: case 5:case 6: case 7:case 8: case 9:case 10: modelloDichiarazione=_750;break;
      default:break;
    }
    if (!(this instanceof IIndiceSenzaVentili)){
      // mappaMetaDati must be non-null here, because get is called on it directly.
      final String ventiliPrevisti = mappaMetaDati.get("metadata.ine.ventili.previsti");
      // Only the exact text "false" skips the lookup; a missing key or any other text, such as
      // "FALSE", still loads thresholds.
      if (ventiliPrevisti == null || !ventiliPrevisti.equals("false")){
        // Class.toString gives "class " plus the full name, so the text after the last dot is the
        // simple name, e.g. "class a.b.RotMag" becomes "RotMag"; that name keys the threshold
        // lookup.
        String className=this.getClass().toString();
String nomeIndicatore=className.substring(className.lastIndexOf(".")+1);
        SogliaMinimaMassima smm = this.ventilatoreIndicatori.individuaSoglie(nomeIndicatore);
        min= smm.getMinimo();
        max=smm.getMassimo();
        // Example: a minimum of -0.5 sets the flag to 1, while a minimum of 0 sets it to 0.
        if (min < 0) {
          segnoValoreMinimo = NON_COERENTE;
        } else {
          segnoValoreMinimo = COERENTE;
        }
      }
    }

  }

  /**
   * calcolabile
   *
   * @return int
   */
  public int calcolabile() {
    return this.calcolabile;
  }

  /**
   * coerente
   *
   * @return int
   */
  public int coerente() {
    return this.coerente;
  }
  /**
   * True only when coerente holds 0.
   */
  public boolean isCoerente(){
    if (coerente==COERENTE)return true;
    return false;
  }

  /**
   * Picks two declared values by study code, caps each one and multiplies the two ratios; the
   * branches are exclusive, so at most one term is added to 0, and a study code with no branch
   * returns 0.
   */
  protected double fattoreCorrettivoProf740() throws Exception {
	    double fattoreCorrettivo = 0;
	    double pond=0;
	    // pond is months of activity over 12, so 6 months gives 0.5; it is forced back to 1 when
	    // InizioCessazione is 0, which restores the full cap.
	    pond=this.getDoubleValue("MesiAttPerImp")/12.0;
	    if(this.getDoubleValue("InizioCessazione")==0) pond=1;
		// The compareTo branches match the code case-sensitively, whereas the later
		// equalsIgnoreCase branches accept any casing.
		if (codiceStudio.compareTo("TK27U") == 0) {
			// TK27U, UG74U and UK02U cap the second value without pond, so their factor ignores
			// the months of activity.
			fattoreCorrettivo += (min(40, this.getDoubleValue("OreLav")) / 40.0)
					* (min(45,this.getDoubleValue("SettLav")) / 45.0);
		}
		else if (codiceStudio.compareTo("UK01U") == 0) {

			// Example: D02701 = 60, D02801 = 24 and pond = 0.5 give min(50,60)/50 = 1 times
			// min(24,24)/48 = 0.5, so 0.5; with non-negative inputs the product never exceeds 1.
			fattoreCorrettivo+=(min(50,this.getDoubleValue("D02701"))/50.0)*(min(48.0*pond,this.getDoubleValue("D02801"))/48.0);
		}
		else if(codiceStudio.compareTo("UG74U")==0){

			fattoreCorrettivo+=(min(40,this.getDoubleValue("D08701"))/40.0)*(min(45.0,this.getDoubleValue("D08801"))/45.0);

		}
		else if(codiceStudio.compareTo("UK08U")==0){

		    fattoreCorrettivo+=(min(50,this.getDoubleValue("D03701"))/50.0)*(min(48.0*pond,this.getDoubleValue("D03801"))/48.0);
		}
	    else if(codiceStudio.compareTo("UK16U")==0){

		    fattoreCorrettivo+=(min(50,this.getDoubleValue("D07001"))/50.0)*(min(48.0*pond,this.getDoubleValue("D07101"))/48.0);

		}
		else if(codiceStudio.compareTo("UK20U")==0){

			fattoreCorrettivo+=(min(50,this.getDoubleValue("D04201"))/50.0)*(min(48.0*pond,this.getDoubleValue("D04301"))/48.0);

		}
		else if(codiceStudio.compareTo("TK29U")==0){

			fattoreCorrettivo+=(min(40,this.getDoubleValue("D04801"))/40.0)*(min(45.0*pond,this.getDoubleValue("D04901"))/45.0);


		}
		else if(codiceStudio.compareTo("UK02U")==0){

			fattoreCorrettivo+=(min(50,this.getDoubleValue("D05801"))/50.0)*(min(48.0,this.getDoubleValue("D05901"))/48.0);

		}
		else if(codiceStudio.compareTo("UK56U")==0){

			fattoreCorrettivo+=(min(40,this.getDoubleValue("D02701"))/40.0)*(min(45.0*pond,this.getDoubleValue("D02801"))/45.0);


		}
		else if(codiceStudio.compareTo("UK10U") == 0){

			fattoreCorrettivo+=(min(50, this.getDoubleValue("D06701"))/50.0)*(min(48.0*pond, this.getDoubleValue("D06801"))/48.0);


		}
		else if(codiceStudio.compareTo("UK19U") == 0){

			fattoreCorrettivo+=(min(50,this.getDoubleValue("D03901"))/50.0)*(min(48.0*pond,this.getDoubleValue("D04001"))/48.0);


		}
		else if(codiceStudio.compareTo("UK22U") == 0){

			fattoreCorrettivo+=(min(50, this.getDoubleValue("D04701"))/50.0)*(min(48.0*pond,this.getDoubleValue("D04801"))/48.0);

		}
        else if (codiceStudio.equalsIgnoreCase("VK05U")){
            // From here on, the second cap uses calcolo.getPonderazioneMesi() instead of the local
            // pond.
            fattoreCorrettivo+=(min(50,this.getDoubleValue("D04401"))/50)*(min(48.0*calcolo.getPonderazioneMesi(),this.getDoubleValue("D04501"))/48.0);
        }
        else if (codiceStudio.equalsIgnoreCase("tk30u")){
            fattoreCorrettivo+=(min(50,this.getDoubleValue("D08301"))/50)*(min(48.0*calcolo.getPonderazioneMesi(),this.getDoubleValue("D08401"))/48.0);
        }
        else if (codiceStudio.equalsIgnoreCase("vk03u")){
            fattoreCorrettivo+=(min(50,this.getDoubleValue("D04601"))/50)*(min(48.0*calcolo.getPonderazioneMesi(),this.getDoubleValue("D04701"))/48.0);
        }
        else if (codiceStudio.equalsIgnoreCase("vk04u")){
            fattoreCorrettivo+=(min(50,this.getDoubleValue("D04101"))/50)*(min(48.0*calcolo.getPonderazioneMesi(),this.getDoubleValue("D04201"))/48.0);
        }
        else if (codiceStudio.equalsIgnoreCase("vk18u")){
            fattoreCorrettivo+=(min(50,this.getDoubleValue("D04801"))/50)*(min(48.0*calcolo.getPonderazioneMesi(),this.getDoubleValue("D04901"))/48.0);
        }
        else if (codiceStudio.equalsIgnoreCase("uk24u")){
            fattoreCorrettivo+=(min(50,this.getDoubleValue("D06001"))/50)*(min(48.0*calcolo.getPonderazioneMesi(),this.getDoubleValue("D06101"))/48.0);
        }
        else if (codiceStudio.equalsIgnoreCase("uk25u")){
            fattoreCorrettivo+=(min(50,this.getDoubleValue("D06501"))/50)*(min(48.0*calcolo.getPonderazioneMesi(),this.getDoubleValue("D06601"))/48.0);
        }

		return fattoreCorrettivo;
	}

  /**
   * Same per-study pairs and caps as fattoreCorrettivoProf740, but each declared value is first
   * divided by A00501 (A00601 for UG74U, UK08U and tk30u) before capping.
   */
  protected double fattoreCorrettivoProf750760() throws Exception {
	    double fattoreCorrettivo = 0;
	    double pond=0;
	    pond=this.getDoubleValue("MesiAttPerImp")/12.0;

	    if(this.getDoubleValue("InizioCessazione") ==0) pond=1.0;

		if (codiceStudio.compareTo("TK27U") == 0) {
            // Example: OreLav 80 with A00501 = 2 gives 40, so the first ratio is 1. A zero divisor
            // gives Infinity, which the cap turns into the full ratio, or NaN when the numerator
            // is also 0, and NaN carries through to the result.
            fattoreCorrettivo+=(min(40,this.getDoubleValue("OreLav")/this.getDoubleValue("A00501"))/40.0)*(min(45,this.getDoubleValue("SettLav")/this.getDoubleValue("A00501"))/45.0);
		}

		else if(codiceStudio.compareTo("UG74U")==0){
            fattoreCorrettivo+=(min(40,this.getDoubleValue("D08701")/this.getDoubleValue("A00601"))/40.0)*(min(45,this.getDoubleValue("D08801")/this.getDoubleValue("A00601"))/45.0);

		}
		else if(codiceStudio.compareTo("UK08U")==0){
			fattoreCorrettivo+=(min(50,this.getDoubleValue("D03701")/this.getDoubleValue("A00601"))/50.0)*(min(48.0*pond,this.getDoubleValue("D03801")/this.getDoubleValue("A00601"))/48.0);
		}

		else if (codiceStudio.compareTo("UK01U") == 0) {

			fattoreCorrettivo+=(min(50,this.getDoubleValue("D02701")/this.getDoubleValue("A00501"))/50.0)*(min(48.0*pond,this.getDoubleValue("D02801")/this.getDoubleValue("A00501"))/48.0);
		}

		else if(codiceStudio.compareTo("UK16U")==0){

			fattoreCorrettivo+=(min(50,this.getDoubleValue("D07001")/this.getDoubleValue("A00501"))/50.0)*(min(48.0*pond,this.getDoubleValue("D07101")/this.getDoubleValue("A00501"))/48.0);

		}

		else if(codiceStudio.compareTo("UK20U")==0){
			fattoreCorrettivo+=(min(50,this.getDoubleValue("D04201")/this.getDoubleValue("A00501"))/50.0)*(min(48.0*pond,this.getDoubleValue("D04301")/this.getDoubleValue("A00501"))/48.0);

		}

		else if(codiceStudio.compareTo("TK29U")==0){

			fattoreCorrettivo+=(min(40,this.getDoubleValue("D04801")/this.getDoubleValue("A00501"))/40.0)*(min(45.0*pond,this.getDoubleValue("D04901")/this.getDoubleValue("A00501"))/45.0);

		}

		else if(codiceStudio.compareTo("UK02U")==0){
				fattoreCorrettivo+=(min(50,this.getDoubleValue("D05801")/this.getDoubleValue("A00501"))/50.0)*(min(48,this.getDoubleValue("D05901")/this.getDoubleValue("A00501"))/48.0);
		}

		else if(codiceStudio.compareTo("UK19U")==0){

			fattoreCorrettivo+=(min(50,this.getDoubleValue("D03901")/this.getDoubleValue("A00501"))/50.0)*(min(48.0*pond,this.getDoubleValue("D04001")/this.getDoubleValue("A00501"))/48.0);

		}

		else if(codiceStudio.compareTo("UK10U")==0){

			fattoreCorrettivo+=(min(50,this.getDoubleValue("D06701")/this.getDoubleValue("A00501"))/50.0)*(min(48.0*pond,this.getDoubleValue("D06801")/this.getDoubleValue("A00501"))/48.0);
		}

		else if(codiceStudio.compareTo("UK22U")==0){

			fattoreCorrettivo+=(min(50,this.getDoubleValue("D04701")/this.getDoubleValue("A00501"))/50.0)*(min(48.0*pond,this.getDoubleValue("D04801")/this.getDoubleValue("A00501"))/48.0);

		}
		else if(codiceStudio.compareTo("UK56U")==0){
			fattoreCorrettivo+=(min(40,this.getDoubleValue("D02701")/this.getDoubleValue("A00501"))/40.0)*(min(45.0*pond,this.getDoubleValue("D02801")/this.getDoubleValue("A00501"))/45.0);

		}

        else if (codiceStudio.equalsIgnoreCase("VK05U")){
            fattoreCorrettivo+=(min(50,this.getDoubleValue("D04401")/this.getDoubleValue("A00501"))
                /50.0)*(min(48.0*calcolo.getPonderazioneMesi(),this.getDoubleValue("D04501")/this.getDoubleValue("A00501"))/48.0);
        }
        else if (codiceStudio.equalsIgnoreCase("tk30u")){
            fattoreCorrettivo+=(min(50,this.getDoubleValue("D08301")/this.getDoubleValue("A00601"))
                /50.0)*(min(48.0*calcolo.getPonderazioneMesi(),this.getDoubleValue("D08401")/this.getDoubleValue("A00601"))/48.0);
        }
        else if (codiceStudio.equalsIgnoreCase("vk03u")){
            fattoreCorrettivo+=(min(50,this.getDoubleValue("D04601")/this.getDoubleValue("A00501"))
                /50.0)*(min(48.0*calcolo.getPonderazioneMesi(),this.getDoubleValue("D04701")/this.getDoubleValue("A00501"))/48.0);
        }
        else if (codiceStudio.equalsIgnoreCase("vk04u")){
            fattoreCorrettivo+=(min(50,this.getDoubleValue("D04101")/this.getDoubleValue("A00501"))
                    /50.0)*(min(48.0*calcolo.getPonderazioneMesi(),this.getDoubleValue("D04201")/this.getDoubleValue("A00501"))/48.0);
        }
        else if (codiceStudio.equalsIgnoreCase("vk18u")){
            fattoreCorrettivo+=(min(50,this.getDoubleValue("D04801")/this.getDoubleValue("A00501"))
                    /50.0)*(min(48.0*calcolo.getPonderazioneMesi(),this.getDoubleValue("D04901")/this.getDoubleValue("A00501"))/48.0);
        }
        else if (codiceStudio.equalsIgnoreCase("uk24u")){
            fattoreCorrettivo+=(min(50,this.getDoubleValue("D06001")/this.getDoubleValue("A00501"))
                    /50.0)*(min(48.0*calcolo.getPonderazioneMesi(),this.getDoubleValue("D06101")/this.getDoubleValue("A00501"))/48.0);
        }
        else if (codiceStudio.equalsIgnoreCase("uk25u")){
            fattoreCorrettivo+=(min(50,this.getDoubleValue("D06501")/this.getDoubleValue("A00501"))
                    /50.0)*(min(48.0*calcolo.getPonderazioneMesi(),this.getDoubleValue("D06601")/this.getDoubleValue("A00501"))/48.0);
        }

		return fattoreCorrettivo;
	}

  /**
   * Thin delegates to calcolo; subclasses read every field value through these two methods.
   */
  protected double getDoubleValue(String code) throws Exception{
    return calcolo.getDoubleValue(code);
  }

  protected double getDoubleValueAggi(String code) throws Exception{
    return calcolo.getDoubleValueAggi(code);
  }

  /*
   * getNumAdd740_tg44u() calcola il numero di addetti per il modello 740,
   * ponderato sulla massima ponderazione (B01601) dei quadri multipli
   * */

 protected double getNumAdd740_tg44u() throws Exception {
	   // Takes the largest B01601 over the multiple quadri, starting from 0, so negative values or
	   // no quadri at all give 0.
	   double val = 0.0;
	    double vFin=0.0;
	    for(int i=0;i<calcolo.getNumeroQuadriMultipli();i++){
	      val = calcolo.getDoubleValueQuadroMultiplo("B01601", i);
	      if(val>vFin) vFin=val;// cerco la max ponderazione
	    }

	    // Capped at 1, so 182.5 gives 0.5 and any value from 365 up gives 1.
	    double pesoPond = min(1, vFin/365.0); // considero anni
	    // Example: A00101 to A00401 summing to 624 give 2, plus (A00501 = 1, A00701 = A00901 = 0,
	    // plus the fixed 1) times 0.5 = 1, for a total of 3.
	    double numero_add = (getDoubleValue("A00101")+ getDoubleValue("A00201")+getDoubleValue("A00301")+getDoubleValue("A00401"))/312 +
	                                (getDoubleValue("A00501") + getDoubleValue("A00701")+ getDoubleValue("A00901")+ 1)*pesoPond;
	    // Floors the count at pesoPond; with no quadri both are 0, so the result is 0.
	    if (numero_add< pesoPond) numero_add=pesoPond;
	    return numero_add;
	  }

/*
   * getNumAdd750760_tg44u() calcola il numero di addetti per il modello 750,
   * ponderato sulla massima ponderazione (B01601) dei quadri multipli
   * */

protected double getNumAdd750760_tg44u() throws Exception {
  // Same maximum, cap and floor as getNumAdd740_tg44u; only the weighted group of fields differs.
  double val = 0.0;
   double vFin=0.0;

   for(int i=0;i<calcolo.getNumeroQuadriMultipli();i++){
     val = calcolo.getDoubleValueQuadroMultiplo("B01601", i);
     if(val>vFin) vFin=val;// cerco la max ponderazione
   }

   double pesoPond = min(1,vFin/365.0); // considero anni
   // The weighted group is A00501, A00901, A01101 and A01301 with no fixed 1 added, so all-zero
   // inputs fall to the pesoPond floor.
   double numero_add = (getDoubleValue("A00101")+ getDoubleValue("A00201")+getDoubleValue("A00301")+getDoubleValue("A00401"))/312 +
              (getDoubleValue("A00501") +getDoubleValue("A00901") + getDoubleValue("A01101") +getDoubleValue("A01301"))*pesoPond;
              if (numero_add < pesoPond) numero_add= pesoPond;
   return numero_add;
 }

 /**
  * Sums B00701 over every multiple quadro, negative values included; the result is 0 when there
  * are no quadri.
  */
 protected double getPresenze_tg44u() throws Exception {
	    double val = 0.0;
	    for(int i=0;i<calcolo.getNumeroQuadriMultipli();i++){
	      val+= calcolo.getDoubleValueQuadroMultiplo("B00701", i);
	    }
	    return val;
	  }

 /**
  * Only strictly positive B00401 values are added; each one is read twice, once for the test and
  * once for the sum.
  */
 protected double getPresenze_tg58u() throws Exception {
	    double val = 0.0;
	    for(int i=0;i<calcolo.getNumeroQuadriMultipli();i++){
	      if (calcolo.getDoubleValueQuadroMultiplo("B00401", i)>0)
	        val+= calcolo.getDoubleValueQuadroMultiplo("B00401", i);
	    }
	    return val;
	  }

  /**
   * getDoubleValueValoreCalcolato
   *
   * @return double
   */
  public double getDoubleValueValoreCalcolato() {
    return valoreCalcolato;
  }
  /**
   * Raw thresholds as loaded, not rounded by the precision.
   */
  public double getDoubleValueValoreMassimo() {
      return max;
    }
  public double getDoubleValueValoreMinimo() {
      return min;
    }

  /**
   * getValoreCalcolato
   *
   * @return String
   */
  public String getValoreCalcolato() {
    // For a power-of-ten precision, log10 truncated toward zero by the int cast gives the digit
    // count passed on: 100 gives 2, 0.01 gives -2, and 0.5 gives 0.
    final double precisione = Math.log10(getPrecisione());
    return MetodiUtili.trasformaComeDaSpecifica(11, valoreCalcolato,(int)precisione);
  }
  public String getValoreMassimo() {
      final double precisione = Math.log10(getPrecisione());
      return MetodiUtili.trasformaComeDaSpecifica(11, max,(int)precisione);
    }
    public String getValoreMinimo() {
        final double precisione = Math.log10(getPrecisione());
        return MetodiUtili.trasformaComeDaSpecifica(11, min,(int)precisione);
      }



  /**
   * max
   *
   * @param primo double
   * @param secondo double
   * @return double
   */
  protected double max(double primo,double secondo){return this.calcolo.max(primo,secondo);}

  /**
   * min
   *
   * @return double
   */
  protected double min(double primo,double secondo){return java.lang.Math.min(primo,secondo);}

  /**
   * segno
   *
   * @return int
   */
  public int segno() {
    return segno;
  }

  /**
   * Looked up afresh on every call from the study code and getCodiceIndice, so each of the three
   * formatted getters repeats the lookup.
   */
  public final double getPrecisione(){
    final String codiceStudio = calcolo.getCodiceStudio();
    final String codiceIndicatore = this.getCodiceIndice();
    final double precisione= PrecisioneCoerenza.getPrecisione(codiceStudio, codiceIndicatore);
    return precisione;
  }


  /**
   * Supplies the description when the constructor receives null.
   */
  abstract String getDescrizioneDefault();
  /**
   * restituisce la descrizione dell'indice calcolato
   * @return String
   */
  @Override
  public String getDescrizione(){

    return descrizione;

  }

  /**
   * Each of the four imposta methods zeroes valoreCalcolato and sets calcolabile,
   * tipologiaValoreCalcolato and coerente together, so the int code and the enum agree; segno is
   * left unchanged.
   */
  protected void impostaNonCalcolabileCoerente(){
    this.valoreCalcolato = 0;
    this.calcolabile = NON_CALCOLABILE;
    this.tipologiaValoreCalcolato = TipologiaValoreCalcolato.NON_CALCOLABILE;
    this.coerente = COERENTE;
  }
  protected void impostaNonCalcolabileNonCoerente(){
    this.valoreCalcolato = 0;
    this.calcolabile = NON_CALCOLABILE;
    this.tipologiaValoreCalcolato = TipologiaValoreCalcolato.NON_CALCOLABILE;
    this.coerente = NON_COERENTE;
  }
  protected void impostaIndeterminatoCoerente(){
    this.valoreCalcolato = 0;
    this.calcolabile = INDETERMINATO;
    this.tipologiaValoreCalcolato = TipologiaValoreCalcolato.INDETERMINATO;
    this.coerente = COERENTE;
  }
  protected void impostaIndeterminatoNonCoerente(){
    this.valoreCalcolato = 0;
    this.calcolabile = INDETERMINATO;
    this.tipologiaValoreCalcolato = TipologiaValoreCalcolato.INDETERMINATO;
    this.coerente = NON_COERENTE;
  }

	/**
	 * Selects which thresholds stimaCoerenzaIndicatoreSegno tests: only min, only max, or both.
	 */
	public enum TIPO_CONTROLLO_COERENZA_INDICE { SOLO_SOGLIA_MIN, SOLO_SOGLIA_MAX, STANDARD_MIN_MAX };
  
	/**
	 * Records the last mode passed to stimaCoerenzaIndicatoreSegno; it stays null until that
	 * method is first called.
	 */
	private TIPO_CONTROLLO_COERENZA_INDICE soglieUsateStimaCoerenza;
	private void setTipoControlloCoerenza(TIPO_CONTROLLO_COERENZA_INDICE condizioniCoerenza){
		this.soglieUsateStimaCoerenza=condizioniCoerenza;
	}
	private TIPO_CONTROLLO_COERENZA_INDICE getTipoControlloCoerenza(){
		return this.soglieUsateStimaCoerenza;
	}

  /**
   * Moves segno and coerente only toward negative and non-coherent, so the caller must have
   * valoreCalcolato and the thresholds in place first.
   */
  protected void stimaCoerenzaIndicatoreSegno(TIPO_CONTROLLO_COERENZA_INDICE condizioneCoerenza) {
    // Zero counts as positive; segno is never reset to positive here, so a reused instance keeps
    // an earlier negative mark.
    if (valoreCalcolato < 0) {
      segno = SEGNO_NEGATIVO;
    }
    setTipoControlloCoerenza(condizioneCoerenza);
    // A null mode throws NullPointerException at this switch, after the mode has already been
    // recorded.
    switch (condizioneCoerenza) {
      case SOLO_SOGLIA_MIN:
        // Thresholds are inclusive, so a value equal to min or max stays coherent. Example: with
        // min 2 and max 10, a value of 12 stays coherent under SOLO_SOGLIA_MIN but becomes
        // NON_COERENTE under SOLO_SOGLIA_MAX and STANDARD_MIN_MAX. A NaN value fails every
        // comparison and so stays coherent.
        if (valoreCalcolato < min) {
          coerente = NON_COERENTE;
        }
        break;
      case SOLO_SOGLIA_MAX:
        if (valoreCalcolato > max) {
          coerente = NON_COERENTE;
        }
        break;
      case STANDARD_MIN_MAX:
        if (valoreCalcolato < min || valoreCalcolato > max) {
          coerente = NON_COERENTE;
        }
        break;
    }
    // Only the enum is set to CALCOLABILE; the int field calcolabile keeps whatever value it had.
    tipologiaValoreCalcolato = TipologiaValoreCalcolato.CALCOLABILE;
  }
  public void setTipologiaValoreCalcolato(TipologiaValoreCalcolato tipologia){
    this.tipologiaValoreCalcolato=tipologia;
  }
  public TipologiaValoreCalcolato getTipologiaValoreCalcolato(){
    return this.tipologiaValoreCalcolato;
  }
  public int getSegnoValoreMinimo(){
    return this.segnoValoreMinimo;
  }
	/**
	 * Returns null both when the key is absent and when it maps to null; mappaMetaDati must be
	 * non-null.
	 */
	public String getValoreDaMappaMetaDati(String chiaveMetaData) {
		if (mappaMetaDati.containsKey(chiaveMetaData)) {
			return mappaMetaDati.get(chiaveMetaData);
		}
		return null;
	}

  /**
   * Builds a new RICAVIService per call from the "CodiceStudio" entry of the given table, which
   * must hold a String.
   */
  @Deprecated
	protected double getRicavi(Hashtable hashCampi) throws Exception{
		String codiceStudio = (String) hashCampi.get("CodiceStudio");
		RICAVIService ricaviSvc = new RICAVIService(codiceStudio);
		double ricavi = ricaviSvc.getRICAVI(hashCampi);
		return ricavi;
	}

  /**
   * Builds a RICAVIService for calcolo's study code and asks it for the aggi amount read from
   * calcolo's posizione.
   */
  @Deprecated
	protected double getRicaviAggi(Hashtable hashCampi) throws Exception{
		RICAVIService ricaviSvc = new RICAVIService(calcolo.getCodiceStudio());
		double ricaviAggi = ricaviSvc.getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio(calcolo.getPosizione());
		return ricaviAggi;
	}

  /**
   * applicaFormula: invoca per nome il metodo pubblico senza argomenti indicato
   */
  public void applicaFormula(String formula) throws Exception{
    // getMethod finds only public methods, inherited ones included, with an empty parameter list,
    // so formula must be an exact name such as "formulaCOATTR_COER1". An unknown name throws
    // NoSuchMethodException, and an exception raised by the target arrives wrapped in
    // InvocationTargetException.
    Class classe;
    classe=this.getClass();
    Method metodo = classe.getMethod(formula);
    metodo.invoke(this);
  }


	  /**
	   * Each formulaCO method builds a fresh attribute object and passes it calcolo and this
	   * indicator; these method names are what applicaFormula receives.
	   */
	  public void formulaCOATTR_COER_COND_POND() throws Exception{
		  new ATTR_COER_COND_POND().applica(this.calcolo, this);
		}



  
	  public void formulaCOATTR_COER_MAX_POND_PROF() throws Exception{
		  
		 new ATTR_COER_MAX_POND_PROF().applica(this.calcolo, this);
		  
	  }
  
	  public void formulaCOATTR_COER_MIN_AMM() throws Exception{
		  
		  // The metadata names the technical id whose minimum threshold is used; a missing key
		  // passes null to the lookup. ventilatoreIndicatori must be set, which only the
		  // non-deprecated constructor does.
		  final String idTecnicaIndicePerSogliaMinima = this.getValoreDaMappaMetaDati("metadata.coerenza.indicatore.sogliaminima");
		  final SogliaMinimaMassima sogliaMinMax=ventilatoreIndicatori.individuaSoglieDaIdTecnica(idTecnicaIndicePerSogliaMinima);
		  final double ind_min = sogliaMinMax.getMinimo();
		  

		  // The looked-up minimum is passed along with the fixed 1000.0 as the extra arguments.
		  new ATTR_COER_MIN_AMM().applica(this.calcolo, this, ind_min, 1000.0);

	  }
  
	  public void formulaCOATTR_COER_MIN_MOL_POND() throws Exception{

		  new ATTR_COER_MIN_MOL_POND().applica(this.calcolo, this);
		
	  }


	  public void formulaCOATTR_COER_MIN_POND_PROF() throws Exception{

		  new ATTR_COER_MIN_POND_PROF().applica(this.calcolo, this);
	  }


	  public void formulaCOATTR_COER_NC() throws Exception{

		  new ATTR_COER_NC().applica(this.calcolo, this);
	  }



	  public void formulaCOATTR_COER_RIUNITO_POND() throws Exception{

		  new ATTR_COER_RIUNITO_POND().applica(this.calcolo, this);
	  }




	public void formulaCOATTR_COER1_COND_MOD10() throws Exception{

		  new ATTR_COER1_COND_MOD10().applica(this.calcolo, this);
	}



	public void formulaCOATTR_COER1_COND_MOD3() throws Exception{

		  new ATTR_COER1_COND_MOD3().applica(this.calcolo, this);
	}



	public void formulaCOATTR_COER1_COND_MOD6() throws Exception{

		  new ATTR_COER1_COND_MOD6().applica(this.calcolo, this);

	}






	public void formulaCOATTR_COER1_COND_MOD7() throws Exception{

		  new ATTR_COER1_COND_MOD7().applica(this.calcolo, this);
	}

	



	public void formulaCOATTR_COER1_COND_MOD9() throws Exception{

		  new ATTR_COER1_COND_MOD9().applica(this.calcolo, this);

	}

	/**
	 * COER1, COER2 and COER4 receive only this indicator, without calcolo.
	 */
	public void formulaCOATTR_COER1() throws Exception{

		  new ATTR_COER1().applica(this);
	}


	public void formulaCOATTR_COER2_APP_POND() throws Exception{
		  new ATTR_COER2_APP_POND().applica(this.calcolo, this);
	}
	public void formulaCOATTR_COER2() throws Exception{
		  new ATTR_COER2().applica(this);
	}
	public void formulaCOATTR_COER4() throws Exception{
		  new ATTR_COER4().applica(this);
	}
	public void formulaCOATTR_COER5_COND_POND() throws Exception{
		  new ATTR_COER5_COND_POND().applica(this.calcolo, this);
	}




	public void formulaCOATTR_COER1_COND_MOD8() throws Exception{

		  new ATTR_COER1_COND_MOD8().applica(this.calcolo, this);
	}

	public void formulaCOATTR_COER2_COND_POND() throws Exception{
		  new ATTR_COER2_COND_POND().applica(this.calcolo, this);
	}

	public void formulaCOATTR_COER_MAX_RESAG_PROF() throws Exception{

		  new ATTR_COER_MAX_RESAG_PROF().applica(this.calcolo, this);

	}


}
