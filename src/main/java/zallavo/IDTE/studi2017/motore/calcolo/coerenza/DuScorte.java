/*
 * Computes index KC004, stock duration in days: average inventory times 365 divided by the cost of
 * goods (CVPROD). Several formula variants differ in where CVPROD comes from and in whether an
 * extra RF check is attached. The RF variants first load valoreRF and its threshold from metadata,
 * then run StimaIndiceCoerenzaSvc, then normalise valoreRF. Through ICondizioneRimanenzeFinali the
 * RF value and threshold can also be set from outside. The getters expose them as formatted
 * strings, together with a 0/1 computability flag.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.ICondizioneRimanenzeFinali;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPROD;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CalcoliQuadroF_WM04U;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.GiacenzaMediaDelMagazzino;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.RF;

import java.lang.reflect.Method;
import java.util.Map;

public class DuScorte extends Indice implements ICondizioneRimanenzeFinali {
    public static final String CODICE_INDICE="KC004";
    public static final String DESCRIZIONE_DEFAULT="Durata delle scorte";
	public final static String METADATA_DUSCORTE_CONDIZIONE_RF_PRESENZA="metadata.ico.condizionerf.presenza";
	public final static String METADATA_DUSCORTE_CONDIZIONE_RF_COEFFICIENTE="metadata.ico.condizionerf.coefficiente";	
	/**
	 * RF state shared by the formula methods, the setters and the getters. After
	 * impostaFlagCalcolabilitaValoreRF runs, valoreRF is always finite and valoreRFcalcolabile
	 * records whether it had to be zeroed.
	 */
	private double valoreRF;
	private double sogliaRF;
	private int valoreRFcalcolabile;

	public DuScorte (Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String,String>mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}
	
	@Deprecated // usare il costruttore a 4 parametri
public DuScorte (Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String,String>mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		// invoca per riflessione il metodo formula indicato
		Class c = Class.forName(this.getClass().toString().substring(6));
		Method m = c.getDeclaredMethod(formulaCO);
		m.invoke(this);
	}

	@Override
	String getDescrizioneDefault() { return DESCRIZIONE_DEFAULT;}
	
	/**
	 * The RF value and threshold are loaded before the index is computed. If the metadata do not
	 * enable RF, the method throws and valoreCalcolato stays unset. The RF check compares valoreRF
	 * with sogliaRF using the MAGGIORE operator. The flag is set only after the analysis, so the
	 * analysis sees valoreRF before any NaN or Infinity is zeroed.
	 */
	private void formula2013_1() throws Exception {
		//KC004 = GMT/CVPROD*365 
		CVPROD cvProd = new CVPROD(calcolo.getPosizione());
		double cvProdEuro = cvProd.getCVPROD_EURO();
		GiacenzaMediaDelMagazzino giacenzaMediaDelMagazzino = new GiacenzaMediaDelMagazzino(calcolo.getPosizione());
		double gm = giacenzaMediaDelMagazzino.getGiacenzaMediaDelMagazzino();
		
        //KC004 [Durata delle scorte] = (GMT/CVPROD)*365
		impostaValoreESogliaRF2013();

        valoreCalcolato = gm*365 / cvProdEuro;
	
		ControlloAddizionaleRF controlloRF = new ControlloAddizionaleRF(valoreRF, sogliaRF,  ControlloAddizionale.OPERATORE_MATEMATICO.MAGGIORE, ControlloCalcoloIndiceCoerenzaConControlloAddizionale.LIVELLO_ALGORITMO.STIMA_COERENZA);
		ControlloCalcoloIndiceDuScorteConRF controlloIndice = new ControlloCalcoloIndiceDuScorteConRF(true, true, controlloRF, true);
		
    	IControlloCalcoloIndiceCoerenza controlloCalcolo = controlloIndice;
       
        new StimaIndiceCoerenzaSvc().analizza(this, controlloCalcolo);

    	impostaFlagCalcolabilitaValoreRF();
	}
	/**
	 * Same calculation as formula2013_1 but with only the default check, so it needs no RF
	 * metadata and leaves the RF fields untouched.
	 */
	private void formula2013_2() throws Exception {
		//KC004 = GMT/CVPROD*365 
		//2^ versione
	
		CVPROD cvProd = new CVPROD(calcolo.getPosizione());
		double cvProdEuro = cvProd.getCVPROD_EURO();
		GiacenzaMediaDelMagazzino giacenzaMediaDelMagazzino = new GiacenzaMediaDelMagazzino(calcolo.getPosizione());
		double gm = giacenzaMediaDelMagazzino.getGiacenzaMediaDelMagazzino();
		
        // KC004common[Durata delle scorte] = (GMT/CVPROD)*365
        valoreCalcolato = gm*365 / cvProdEuro;
	
		IControlloCalcoloIndiceCoerenza controlloCalcolo = new ControlloCalcoloIndiceCoerenzaDefault(true, true);
       
        new StimaIndiceCoerenzaSvc().analizza(this, controlloCalcolo);
	}
	/**
	 * Here CVPROD comes from CVPRODService instead of CVPROD. The RF values are loaded on both
	 * paths, so a study without RF metadata throws even when the index is within max. Example: gm
	 * 50000 and CVPROD 200000 give 50000*365/200000 = 91.25 days, and the RF check is attached
	 * only if that exceeds max.
	 */
	private void formulaCO2015_2() throws Exception {
		//KC004 = GMT/CVPROD*365 

		CVPRODService cvProdService = new CVPRODService(calcolo);
		double cvProdEuro = cvProdService.getCVPROD_EURO(calcolo.getPosizione());
		GiacenzaMediaDelMagazzino giacenzaMediaDelMagazzino = new GiacenzaMediaDelMagazzino(calcolo.getPosizione());
		double gm = giacenzaMediaDelMagazzino.getGiacenzaMediaDelMagazzino();

		//KC004common[Durata delle scorte] = (GMT/CVPROD)*365

		impostaValoreESogliaRF2013();
		valoreCalcolato = gm*365 / cvProdEuro;
		// il controllo RF si applica solo oltre la soglia massima dell'indice
		if (valoreCalcolato > max) {
			ControlloAddizionaleRF controlloRF = new ControlloAddizionaleRF(valoreRF, sogliaRF,  ControlloAddizionale.OPERATORE_MATEMATICO.MAGGIORE, ControlloCalcoloIndiceCoerenzaConControlloAddizionale.LIVELLO_ALGORITMO.STIMA_COERENZA);	
			ControlloCalcoloIndiceDuScorteConRF controlloIndice = new ControlloCalcoloIndiceDuScorteConRF(true, true, controlloRF, true);		
			new StimaIndiceCoerenzaSvc().analizza(this, controlloIndice);
			impostaFlagCalcolabilitaValoreRF();

		} else {
			IControlloCalcoloIndiceCoerenza controlloCalcolo = new ControlloCalcoloIndiceCoerenzaDefault(true, true);
			new StimaIndiceCoerenzaSvc().analizza(this, controlloCalcolo);
			impostaFlagCalcolabilitaValoreRF();
		}
	}	
	/**
	 * Same CVPRODService source as formulaCO2015_2, but with only the default check and no RF
	 * state.
	 */
	private void formulaCO2015_3() throws Exception {
		//KC004common[Durata delle scorte] = GMT/CVPROD*365 
		double cvProd;

        cvProd = new CVPRODService(calcolo).getCVPROD_EURO(calcolo.getPosizione());
		GiacenzaMediaDelMagazzino giacenzaMediaDelMagazzino = new GiacenzaMediaDelMagazzino(calcolo.getPosizione());
		double gm = giacenzaMediaDelMagazzino.getGiacenzaMediaDelMagazzino();
		valoreCalcolato = gm*365 / cvProd;
	
		IControlloCalcoloIndiceCoerenza controlloCalcolo = new ControlloCalcoloIndiceCoerenzaDefault(true, true);
       
        new StimaIndiceCoerenzaSvc().analizza(this, controlloCalcolo);
	}
   	/**
   	 * CVPROD is taken from the quadro F calculations of CalcoliQuadroF_WM04U, while the average
   	 * inventory comes from the usual source.
   	 */
   	private void formulaWM04U() throws Exception {
		// CVPROD calcolato dal quadro F per il WM04U
		
		CalcoliQuadroF_WM04U calcoliQuadroF_WM04U = new CalcoliQuadroF_WM04U(calcolo.getPosizione());

		double cvProdEuro = calcoliQuadroF_WM04U.getCVPROD_F_EURO();

		GiacenzaMediaDelMagazzino giacenzaMediaDelMagazzino = new GiacenzaMediaDelMagazzino(calcolo.getPosizione());
		double gm = giacenzaMediaDelMagazzino.getGiacenzaMediaDelMagazzino();

        valoreCalcolato = gm*365 / cvProdEuro;
	
		IControlloCalcoloIndiceCoerenza controlloCalcolo = new ControlloCalcoloIndiceCoerenzaDefault(true, true); 
       
        new StimaIndiceCoerenzaSvc().analizza(this, controlloCalcolo);
	}
    
    /**
     * Reads both inputs already computed on calcolo.getCvProd(). Unlike the other variants it only
     * sets valoreCalcolato and starts no coherence analysis. It is also public.
     */
    public void formulaCA2016_01() throws Exception {
    	double GiacenzaMediaDelMagazzino = calcolo.getCvProd().getGiacenzaMediaDelMagazzino(); //GMT
    	double CVPROD_EURO = calcolo.getCvProd().getCVPROD_EURO(); //CVPROD
		valoreCalcolato = GiacenzaMediaDelMagazzino*365 / CVPROD_EURO;
       	
    }

    /**
     * Both values are formatted with the same MetodiUtili arguments. Any NaN or Infinity has
     * already been replaced by 0 when the flag was set.
     */
    public String getValoreRF() {return MetodiUtili.trasformaComeDaSpecifica(11,valoreRF,2);}
    public String getSogliaRF() {return MetodiUtili.trasformaComeDaSpecifica(11,sogliaRF,2);} 
    public int isRFCalcolabile() {return valoreRFcalcolabile;}    
    
	@Deprecated
    private void impostaValoreESogliaRF() throws Exception {
    	// RF here is the sum of the two inventory amounts from CalcoliUtili divided by the revenue
    	// amount. The threshold is read exactly as in impostaValoreESogliaRF2013.
    	valoreRF = (CalcoliUtili.getRimanenzeNonUltra(calcolo.getPosizione()) + CalcoliUtili.getRimanenzeUltraArt93(calcolo.getPosizione())) / CalcoliUtili.getRicaviArt85ab(calcolo.getPosizione());

    	String codiceStudio = calcolo.getCodiceStudio();
       	String presenzaRF = mappaMetaDati.get(METADATA_DUSCORTE_CONDIZIONE_RF_PRESENZA);
       	if (presenzaRF != null && presenzaRF.equals("true")) {
           	String szSogliaRF = mappaMetaDati.get(METADATA_DUSCORTE_CONDIZIONE_RF_COEFFICIENTE); 
           	sogliaRF = Double.parseDouble(szSogliaRF); 
    	}
       	else {
    		throw new Exception("Il codice studio" + codiceStudio + " non prevede il valore e la soglia RF (cfr. mappattura formule di coerenza)");
    	}
	}
		
	@Deprecated
    private void impostaValoreESogliaRF2013() throws Exception {
		// The threshold applies only when the presence metadata is exactly "true". In that case a
		// missing coefficient makes Double.parseDouble throw NullPointerException, and a
		// non-numeric one throws NumberFormatException. Any other presence value, including a
		// missing one, throws with the study code in the message.
		RF rf = new RF(calcolo.getPosizione());
		valoreRF = rf.getRF();
					
        String codiceStudio = calcolo.getCodiceStudio();
       	String presenzaRF = mappaMetaDati.get(METADATA_DUSCORTE_CONDIZIONE_RF_PRESENZA);
       	if (presenzaRF != null && presenzaRF.equals("true")) {
           	String szSogliaRF = mappaMetaDati.get(METADATA_DUSCORTE_CONDIZIONE_RF_COEFFICIENTE); 
           	sogliaRF = Double.parseDouble(szSogliaRF); 
    	}
       	else {
    		throw new Exception("Il codice studio " + codiceStudio + " non prevede il valore e la soglia RF (cfr. mappattura formule di coerenza)");
    	}
	}    

	@Override
    public void setValoreRF(double valoreRF) {
    	// Setting the value from outside goes through the same normalisation, so isRFCalcolabile
    	// stays consistent with valoreRF.
    	this.valoreRF = valoreRF; 
    	impostaFlagCalcolabilitaValoreRF();
    } 
    
    // 0 = RF calcolabile, 1 = non calcolabile (valore azzerato)
    private void impostaFlagCalcolabilitaValoreRF() {
    	// Example: an RF computed as 0/0 is NaN, so it becomes 0.0 with flag 1. A value of 0.35
    	// keeps the flag at 0.
    	if(Double.isNaN(valoreRF) || Double.isInfinite(valoreRF)) {
            valoreRF = 0.0d;
            valoreRFcalcolabile = 1;
    	}
    	else {
            valoreRFcalcolabile = 0;
    	}
    }
    
	@Override
	public void setSogliaRF(double sogliaRF) {
		// The threshold is stored as given, with no check and no flag.
		this.sogliaRF = sogliaRF; 
	}

    @Override
    public String getCodiceIndice(){return CODICE_INDICE;} 
}
