/*
 * Computes the figures of an analysis statement from a map of field codes to numeric strings,
 * using F-prefixed fields when the income type is "1" and G-prefixed fields otherwise. Either
 * constructor sets the shared state: the field map, the income type, the study code and the start
 * year. Every figure reads fields through get and returns its result through Double.toString, and
 * composite figures parse those strings back. Value added is built from revenues, cost of goods,
 * services, third-party costs, charges and losses, and getMOL/getMOL2 subtract F01901 from it. A
 * start year of 2015 or 2016 changes how cost of goods and charges are summed.
 */
package zallavo.IDPC.v1.pdf.stampasdsxml.common.calcoli;

import zallavo.IDPC.v1.pdf.stampasdsxml.common.TipoReddito;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.DatiStampa;

import java.util.Hashtable;
import java.util.Map;

public class CalcolatriceProspettoAnalisiNormalita {

	/**
	 * Years for which hasGestioneAnnualizzata returns true: 2015 and 2016.
	 */
	public static enum ANNI {
		anno2015(2015),
		anno2016(2016)
	;

		int anno = 0;

		ANNI(int value) {
			this.anno = value;
		}

		public int getAnno() {
			return this.anno;
		}
	};

	enum Codici {
		F00101, 
		F00201, 
		F00202, 
		F00301, 
		F00401,
		F00501,
		F00601,
		F00602,
		F00701,
		F00702,
		F00801,
		F00901,
		F01001,
		F01101,
		F01201,
		F01301,
		F01401,
		F01501,
		F01601,
		F01602,
		F01701,
		F01801,
		F01802,
		F01803,
		F01804,
		F01901,
		F01902,
		F01903,
		F01904,
		F01905,
		F02001,
		F02002,
		F02101,
		F02201,
		F02202,
		F02203,
		F02301,
		F02302,
		F02401,
		F02501,
		F02601,
		F02701,
		F02801,
		F02901,
		F02902,
		F02903,
		F03001,
		F03101,
		F03201,
		F03301,
		F03401,
		F03501,
		F03601,
		F03701,
		F03801,
		F03901,
		F04001,
		F04002,
		F04003,
		F04101,
		F04102,
		F04103,
		F04201,
		F04202,
		F04203,
		X00101, 
		X00201,
		G00101,
		G00201,
		G00301, 
		G00401,
		G00501, 
		G00502,
		G00601,
		G00701, 
		G00801, 
		G00901, 
		G01001, 
		G01101,
		G01102,
		G01201, 
		G01301, 
		G01401, 
		G01402, 
		G01501, 
		G01601, 
		G01701, 
		G01801, 
		G01901, 
		G02001,
		G02101, 
		G02201
		;
	}

	public static Hashtable mappaturaCampiContabili = new Hashtable();

	static {
		String F00101 = "F00101";
		String F00201 = "F00201";
		String F00202 = "F00202";
		String F00301 = "F00301";
		String F00401 = "F00401";
		String F00501 = "F00501";
		String F00601 = "F00601";
		String F00602 = "F00602";
		String F00701 = "F00701";
		String F00702 = "F00702";
		String F00801 = "F00801";
		String F00901 = "F00901";
		String F01001 = "F01001";
		String F01101 = "F01101";
		String F01201 = "F01201";
		String F01301 = "F01301";
		String F01401 = "F01401";
		String F01501 = "F01501";
		String F01601 = "F01601";
		String F01602 = "F01602";
		String F01701 = "F01701";
		String F01801 = "F01801";
		String F01802 = "F01802";
		String F01803 = "F01803";
		String F01804 = "F01804";
		String F01901 = "F01901";
		String F01902 = "F01902";
		String F01903 = "F01903";
		String F01904 = "F01904";
		String F01905 = "F01905";
		String F02001 = "F02001";
		String F02002 = "F02002";
		String F02101 = "F02101";
		String F02201 = "F02201";
		String F02202 = "F02202";
		String F02203 = "F02203";
		String F02301 = "F02301";
		String F02302 = "F02302";
		String F02401 = "F02401";
		String F02501 = "F02501";
		String F02601 = "F02601";
		String F02701 = "F02701";
		String F02801 = "F02801";
		String F02901 = "F02901";
		String F02902 = "F02902";
		String F02903 = "F02903";
		String F03001 = "F03001";
		String F03101 = "F03101";
		String F03201 = "F03201";
		String F03301 = "F03301";
		String F03401 = "F03401";
		String F03501 = "F03501";
		String F03601 = "F03601";
		String F03701 = "F03701";
		String F03801 = "F03801";
		String F03901 = "F03901";
		String F04001 = "F04001";
		String F04002 = "F04002";
		String F04003 = "F04003";
		String F04101 = "F04101";
		String F04102 = "F04102";
		String F04103 = "F04103";
		String F04201 = "F04201";
		String F04202 = "F04202";
		String F04203 = "F04203";

		String X00101 = "X00101";
		String X00201 = "X00201";


		String G00101 = "G00101";
		String G00201 = "G00201";
		String G00301 = "G00301";
		String G00401 = "G00401";
		String G00501 = "G00501";
		String G00502 = "G00502";
		String G00601 = "G00601";
		String G00701 = "G00701";
		String G00801 = "G00801";
		String G00901 = "G00901";
		String G01001 = "G01001";
		String G01101 = "G01101";
		String G01102 = "G01102";
		String G01201 = "G01201";
		String G01301 = "G01301";
		String G01401 = "G01401";
		String G01402 = "G01402";
		String G01501 = "G01501";
		String G01601 = "G01601";
		String G01701 = "G01701";
		String G01801 = "G01801";
		String G01901 = "G01901";
		String G02001 = "G02001";
		String G02101 = "G02101";
		String G02201 = "G02201";
	}
	
	
	

	
	String codiceStudio = null;
	
	DatiStampa datiStampa = null;
	
	/**
	 * Compared to "1" with equals in getAdeguamento and getRicavi, so a null value throws there.
	 */
	String tipoReddito = null;

	/**
	 * Stays 0 unless a constructor sets it, and 0 matches no ANNI year, so the non-annual branches
	 * apply.
	 */
	int annoDecorrenza = 0;

	/**
	 * Field code to numeric string; get reads only this map, so it must be non-null before any
	 * figure is asked for.
	 */
	Map<String, String> campi = null;

	/**
	 * Takes every value from datiStampa, so its key fields, field values and outcome info must all
	 * be non-null.
	 */
	public CalcolatriceProspettoAnalisiNormalita(
			DatiStampa datiStampa){
		this.datiStampa = datiStampa;
		this.tipoReddito = this.datiStampa.getCampiChiave().getTipoReddito();
		this.campi = this.datiStampa.getValoriCampi();
		codiceStudio = datiStampa.getCampiChiave().getCodiceStudio();
		annoDecorrenza = this.datiStampa.getInfoEsito().getAnnoDecorrenza();
	}
	
	
	/**
	 * Builds the calculator without a DatiStampa, so datiStampa stays null; only the values passed
	 * here are used.
	 */
	public CalcolatriceProspettoAnalisiNormalita(
			String tipoReddito, 
			Map<String, String> campi,
			int annoDecorrenza,
			String codiceStudio){
		this.tipoReddito = tipoReddito;
		this.campi = campi;
		this.codiceStudio = codiceStudio;
		this.annoDecorrenza = annoDecorrenza;
	}
	
	
	
	public String getAdeguamento() {
		double out = 0;
		
		// "1" selects F00301, any other value selects G00201.
		if (this.tipoReddito.equals("1")) {
			out = get("F00301");

		}
		else {
			out = get("G00201");
			
		}
		return Double.toString(out);
	}
	public String getRicaviAggi() {
		double out = 0;
		double F00801;
		double rimanenze;
		double d;
		
		F00801 = get("F00801");
		d = get("F00901");
		rimanenze = get("F01001");
		
		// Clamped at zero below, so a negative difference never raises the result: F00801=1000,
		// F00901=300, F01001=500, F01101=100 gives -100, clamped to 0, result 1000; with
		// F01001=100 it is 300, result 700.
		rimanenze = d - rimanenze + get("F01101");
		rimanenze = Math.max(rimanenze, 0);
		out = F00801 - rimanenze;
		return Double.toString(out);
	}
	
	public String getAmmortamentiAccantonamenti(){
		double ammortamenti;
		double accantomenti;
		double out;
		ammortamenti = get("F02001");
		accantomenti = get("F02101");
		out = ammortamenti + accantomenti;
		return Double.toString(out);
	}
	
	public String getRedditoPerdita() {
		double G01301;
		G01301 = get("G01301");
		return Double.toString(G01301);
	}
	
	public String getRedditoImpresa() {
			double F02801;
			F02801 = get("F02801");
		return Double.toString(F02801);
	}
	
	public String getCostiTotali(){
		double spese_lav_dip = get("G00501");
		double spese_lav_cococo = get("G00601");
		double spese_compensi_terzi = get("G00701");
		double consumi = get("G00801");
		double altre_spese = get("G00901");
		double ammortamenti = get("G01101");
		double altre_comp_neg = get("G01201");
		// Sums the seven G cost fields; G01001 is not part of this total and appears only in
		// getGestioneStraordinaria.
		double costi_tot = 	spese_lav_dip + spese_lav_cococo + spese_compensi_terzi +
							consumi + altre_spese + ammortamenti + altre_comp_neg;
		
		
		return Double.toString(costi_tot);
	}
	
	public String getGestioneStraordinaria() {
		double out;
		out = get("G00401") - 
			  get("G01001");
		return Double.toString(out);
	}
	
	public String getCompensiTotali() {
		double out = 0;
		double compensi = get("G00101");
		double adeguamento =get("G00201");
		double altri_prov = get("G00301");
		out = compensi + adeguamento + altri_prov;
		return Double.toString(out);
	}
	
	
	public String getRisultatoGestione() {
		double out = 0;
		
		double F02401 = get("F02401");
		double F00202 = get("F00202");
		double F00401 = get("F00401");
		double F00501 = get("F00501");
		double F02601 = get("F02601");
		double F02501 = get("F02501");
		double F02701 = get("F02701");

		double b = get("F02402");
		int bInt = (int) b;
		
		// F02401 + F00202 + F00401 + F00501 + F02601 - F02501 - F02701; the F02402 value read
		// above does not enter this sum.
		out = F02401 +
			 F00202 +
			 F00401 +
			 F00501 +
			 F02601 -
			 F02501 -
			 F02701;
		return Double.toString(out);
	}
	
	
	
	
	
	public String getRicavi(){
		String out = "0";
		// Same switch as getAdeguamento, so revenues and adjustment always come from the same
		// field family.
		if (this.tipoReddito.equals("1")) {
			out = getRicaviF();
		}
		else {
			out = getRicaviG();
		}	
		return out;
	}
	
	private String getRicaviF(){
		double F00101;
		F00101 = get("F00101");
		double F00201;
		double F00202;
		F00201 = get("F00201");
		F00202 = get("F00202");
		double F00701;
		double F00702;
		F00701 = get("F00701");
		F00702 = get("F00702");
		double F00601;
		double F00602;
		F00601 = get("F00601");
		F00602 = get("F00602");
		
		// Example: F00101=1000, F00201=200, F00202=50, F00701=30, F00702=10, F00601=40, F00602=15
		// gives 1000 + 150 + 20 - 25 = 1145.
		double ricavi = F00101 + 
				(F00201 - F00202)+
				(F00701 - F00702)-
				(F00601 - F00602);
		
		// some study codes add a study-specific field to the revenues
		if (this.codiceStudio.equals("VM81U")) {
			ricavi += get("D06701");
		}
		
		if (this.codiceStudio.equals("WG72B")) {
			ricavi += get("D01401");
		}

		String out = Double.toString(ricavi);
		return out;
	}
	
	private String getRicaviG() {
		double G00101 = get("G00101");
		return Double.toString(G00101);
	}
	
	public double get(String codiceCampo){
		String out = "0";
		// A missing code reads as 0; a key mapped to null or to a non-numeric string makes
		// Double.parseDouble throw.
		if (campi.containsKey(codiceCampo)){
			out = campi.get(codiceCampo);
		}	
		return Double.parseDouble(out);
	}

	
	public String getCvProd(){
		double F01201;
		double F00602;
		double F00702;
		double F01301;
		double F01401;
		double F01501;
		double cvProd;
		
		
		F01201 = get("F01201");
		F00602 = get("F00602");
		F00702 = get("F00702");
		F01301 = get("F01301");
		
		// Example: F01201=500, F00602=20, F00702=30, F01301=40 gives 450 before the year-dependent
		// part.
		cvProd = F01201 + F00602 - F00702 - F01301;
		
		// In 2015 or 2016 only F01401 is added; in any other year F01501 is added too, so 450 with
		// F01401=10 and F01501=5 gives 460 or 465.
		if (hasGestioneAnnualizzata(this.annoDecorrenza)) {
			cvProd += get("F01401");
			
		}
		else {
			F01401 = get("F01401");
			F01501 = get("F01501");
			cvProd = cvProd + F01401 + F01501;
		}
		return Double.toString(cvProd);
	}
	
	
	
	public String getOneri(){
		double out = 0;
		double oneri;
		double compNeg;
		double omaggio;
		oneri = get("F02201");
		compNeg = get("F02301") - get("F02302");
		omaggio = get("F02202") + get("F02203");
		
		// F02202 and F02203 are subtracted here and added again in getAltriCostiPerServizi, so in
		// getValoreAggiunto they cancel out of total costs.
		out = oneri + compNeg - omaggio;
		
		// In 2015 or 2016 F02204 is removed from the charges; getValoreAggiunto then adds it back
		// as losses unless escludiPerdite is set.
		if (hasGestioneAnnualizzata(annoDecorrenza)){
			out -= get("F02204");
		}
		return Double.toString(out);
	}
	public String getValoreAggiunto() {
		return getValoreAggiunto(false, false);
	}

	
	
	/**
	 * contaTotRicavi adds adjustment and the getRicaviAggi amount to revenues; escludiPerdite
	 * drops F02204 from the costs.
	 */
	public String getValoreAggiunto(
			boolean contaTotRicavi,
			boolean escludiPerdite
			) {
		double totRicavi = Double.parseDouble(getRicavi());
		
		if (contaTotRicavi) {
			// getRicaviAggi reads F fields whatever the income type, while getRicavi and
			// getAdeguamento follow it.
			totRicavi = Double.parseDouble(getRicavi()) + Double.parseDouble(getAdeguamento()) + Double.parseDouble((getRicaviAggi()));
		}
		
		double costoVenduto = Double.parseDouble(getCvProd());
		double spese = get("F01601");
		double altriCosti = Double.parseDouble(getAltriCostiPerServizi());
		double costiTerzi = get("F01801");
		double oneri = Double.parseDouble(getOneri()); 
		// In 2015 or 2016, with losses included, this F02204 cancels the one subtracted in
		// getOneri, so it has no net effect; with escludiPerdite set it raises value added by
		// F02204. In other years, including losses lowers value added by F02204.
		double perdite = escludiPerdite ? 0 : get("F02204");
		
		double valoreAggiunto = totRicavi 
				- (
					costoVenduto 
					+ spese 
					+ altriCosti 
					+ costiTerzi 
					+ oneri
					+ perdite
					);
		return Double.toString(valoreAggiunto);
	}
	
	/**
	 * Uses value added with plain revenues and losses included, then subtracts F01901.
	 */
	public String getMOL() {
		double MOL = 0;
		double valoreAgg;
		valoreAgg = Double.parseDouble(getValoreAggiunto());
		MOL = valoreAgg;
		MOL -= get("F01901");
		return Double.toString(MOL);
	}
	
	/**
	 * Same as getMOL but with total revenues, and losses kept or dropped by escludiPerdite.
	 */
	public String getMOL2(
			boolean escludiPerdite
			) {
		double MOL = 0;
		double valoreAgg;
		valoreAgg = Double.parseDouble(getValoreAggiunto(true, escludiPerdite));
		MOL = valoreAgg;
		MOL -= get("F01901");
		return Double.toString(MOL);
	}
	
	public String getAltriCostiPerServizi() {
		double F01701;
		double d;
		double outD;
		F01701 = get("F01701");
		// The two fields also subtracted in getOneri; see the note there.
		d =   get("F02202") + get("F02203");	
		
		outD = F01701 + d;
		return Double.toString(outD);
	}

	private double getBeniStrumentaliMobiliDoubleValue() {
		double beniStrumentaliMobili = 0;
		
		beniStrumentaliMobili = get("F02901") - get("F02902");
		
		return beniStrumentaliMobili;
	}
	
	public double getBeniStrumentali(TipoReddito TIPO_REDDITO) {
		double beniStrumentali = 0;
		
		// IMPRESA reads F02901, any other type reads G01401.
		if (TIPO_REDDITO.equals(TipoReddito.IMPRESA)) {
			beniStrumentali = get("F02901");
		}
		else {
			beniStrumentali = get("G01401");
		}
		
		return beniStrumentali;
	}
	
	public double getBeniStrumentaliNetti(TipoReddito TIPO_REDDITO) {
		double beniStrumentali = getBeniStrumentali(TIPO_REDDITO);
		// Subtracted for both income types, even though it is a G field.
		double beniStrumentaliLocNonFin = get("G01402"); 
		
		double beniStrumentaliNetti = beniStrumentali - beniStrumentaliLocNonFin;
		return beniStrumentaliNetti;
	}
	
	public String getBeniStrumentaliMobiliProp() {
		double beniStrumentaliMobili = getBeniStrumentaliMobiliDoubleValue();
		double beniStrumentaliMobLocFin = getBeniStrumentaliMobLocFinDoubleValue();

		// F02901 - F02902 - F02903; for example 1000 - 200 - 150 gives 650.
		double beniStrumentaliMobiliProp = beniStrumentaliMobili - beniStrumentaliMobLocFin;
		
		return Double.toString(beniStrumentaliMobiliProp);				
	}
	

	public String getBeniStrumentaliMobLocFin() {
		double outD;
		outD = getBeniStrumentaliMobLocFinDoubleValue();
		return Double.toString(outD);
	}
	
	private double getBeniStrumentaliMobLocFinDoubleValue() {
		double beniStrumentaliMobLocFin = get("F02903");
		return beniStrumentaliMobLocFin;
	}
	
	public String getCostoGodBeniTerLocazione(){
			double d = getCostoGodBeniTerLocazioneDoubleValue();
		return Double.toString(d);
	}
	
	public double getCostoGodBeniTerLocazioneDoubleValue() {
		double out;
		out = get("F01803");
		return out;
	}

	// true when the year is one of the ANNI values
	private boolean hasGestioneAnnualizzata(int anno){
		boolean esito = false;
		
		
		// Scans all ANNI values; with annoDecorrenza left at 0 no year matches and the result is
		// false.
		for (ANNI annoGestito : ANNI.values()){
			if(annoGestito.getAnno() == anno){
				esito = true;
			}
		}
		return esito;
	}
}
