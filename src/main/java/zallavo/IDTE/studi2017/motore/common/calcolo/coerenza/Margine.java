/*
 * Computes a margin from the declaration fields held in a Calcolo's position table. calcolaMargine
 * maps ModelloDichiarazione to an income type and chooses one of two paths: the business path for
 * type 1 (revenue plus commissions, minus production costs and staff costs) or the self-employed
 * path (fees minus G-section costs and staff costs). The protected getters each build a new helper
 * over the position and return a single value, so subclasses can override the whole formula or
 * single terms. MargineService looks up a subclass named Margine plus the study code and builds it
 * through the single-Calcolo constructor, falling back to this class.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.coerenza;

import zallavo.IDTE.studi2017.libreria.gerico.UtilityGerico;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CalcoliQuadroF;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.RICAVIService;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabiliprof.CalcoliQuadroG;

import java.util.Hashtable;
import java.util.Map;

public class Margine extends MargineAbstract {

	/**
	 * Package-visible so that subclasses in this package can read its position; it must be
	 * non-null before calcolaMargine runs, because that method dereferences it at once.
	 */
	Calcolo calcolo = null;
	
	public Margine(Calcolo c) {
		this.calcolo = c;
	}
	
	@Override
	public double calcolaMargine() throws Exception {
		double margine = 0;
		
		// Integer.parseInt throws NumberFormatException when the entry is missing or not an
		// integer, so a numeric ModelloDichiarazione is a precondition for any margin.
		int modello = Integer.parseInt((String)calcolo.getPosizione().get("ModelloDichiarazione"));
		int tipoReddito = UtilityGerico.modelloDichiarazioneToTipologiaReddito(modello);
		
		if(tipoReddito == 1 ){
			//IMPRESA
			margine = calcolaMargineImpresa();
		}else{
			//AUTONOMO
			margine = calcolaMargineAutonomo();
		}
		
		return margine;
	}

	private double calcolaMargineAutonomo() throws Exception {
		double margine = 0;
		
		double compensi = getCompensi();
		double speseCollaboratoriCoordinati = getSpeseCollaboratoriCoordinati();
		double compensiCorrisposti = getCompensiCorrisposti();
		double consumi = getConsumi();
		double altreSpese = getAltreSpese();
		
		// Example: fees of 100000 minus 5000, 10000, 3000 and 2000 give 80000.
		double valoreAggiunto = compensi - speseCollaboratoriCoordinati - compensiCorrisposti - consumi - altreSpese; 
		
		// Clamped at zero both here and in the getter, so net negative components of, say, -500
		// count as 0 and can never raise the margin.
		double altreComponentiNette = max(0,getAltreComponentiNette());
		double spesePrestLavDip = getSpesePrestLavDip();
		
		margine = valoreAggiunto - altreComponentiNette - spesePrestLavDip;
		
		return margine;
	}

	private double calcolaMargineImpresa() throws Exception {
		double margine = 0;
		
		CalcoliQuadroF f = new CalcoliQuadroF();
		
		Hashtable hc = calcolo.getPosizione();
		
		double ricavi = getRicavi(hc);
		double aggi = getAggi(hc);
		
		calcolo.getCodiceStudio();
		
		double CVPROD_POS_COSTR_EURO = new CVPRODService(calcolo).getCVPROD_POS_EURO(hc);
		// Example: CVPROD 50000; F01601 8000 is below F01602 10000, so that term counts 0; F01701
		// 4000; F02201 1000; F02301 3000 minus F02302 1000 gives 2000. Total costs: 57000.
		double costi = CVPROD_POS_COSTR_EURO + max(f.getF01601(hc) - f.getF01602(hc), 0.0 ) + f.getF01701(hc) + f.getF02201(hc) + max(f.getF02301(hc) - f.getF02302(hc),0.0);
		
		double spese_lavoro_dipendente_altre_prestazioni = getSpeseLavoroDipendenteAltrePrestazioniDiverseLavoroDipendenteAfferentiImpresa(hc);
		
		// With revenue of 200000, no commissions and staff costs of 30000, the example yields
		// 113000.
		margine = ricavi + aggi - (costi + spese_lavoro_dipendente_altre_prestazioni);
		
		return margine;
	}

	protected double getRicavi(Hashtable hashCampi) throws Exception {
		String codiceStudio = (String)hashCampi.get("CodiceStudio");
		double ricavi = new RICAVIService(codiceStudio).getRICAVI(hashCampi);
		return ricavi;
	}

	protected double getAggi(Hashtable hashCampi) throws Exception {
		// Takes the study code and the position from calcolo, not from the hashCampi argument.
		RICAVIService ricaviSvc = new RICAVIService(this.calcolo.getCodiceStudio());
		double d = ricaviSvc.getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio(this.calcolo.getPosizione());
		return d;
	}
	
	protected double getSpeseLavoroDipendenteAltrePrestazioniDiverseLavoroDipendenteAfferentiImpresa(Hashtable hashCampi)throws Exception {
		double val = new CE_SPS_DIP(hashCampi,false).getMAX_CE_SPS_DIP_EURO(false);
		return val;
	}
	
	protected double getSpese_per_acquisti_servizi(Map hashCampi) throws Exception{
		// A negative total counts as zero.
		return max(new CalcoliQuadroF().getSpesePerAcquistiServizi(hashCampi),0);
	}
	
	protected double getAltriCostiPerServizi(Map hashCampi)throws Exception{
		return new CalcoliQuadroF().getF01701(hashCampi);
	}
	
	protected double getOneriDiversiDiGestione(Map hashCampi) throws Exception{
		return new CalcoliQuadroF().getF02201(hashCampi);	
	}
	
	/**
	 * max(f02301 - f02302, 0)
	 * @param hashCampi
	 * @return
	 * @throws Exception
	 */
	public double getAltriComponentiNegativeAlNettoDegliUtiliDegliAssociati(Map hashCampi) throws Exception{
		CalcoliQuadroF f = new CalcoliQuadroF();
		double val = max(f.getF02301(hashCampi) - f.getF02302(hashCampi),0);
		return val;
	}
	
	
	protected double getCompensi()throws Exception{
		Map campi = calcolo.getPosizione();
		return new CalcoliQuadroG(campi).getG00101(campi);
	}
	
	protected double getSpeseCollaboratoriCoordinati()throws Exception{
		Map campi = calcolo.getPosizione();
		return new CalcoliQuadroG(campi).getG00601(campi);
	}
	
	protected double getCompensiCorrisposti() throws Exception{
		Map campi = calcolo.getPosizione();
		return new CalcoliQuadroG(campi).getG00701(campi);
	}
	
	//g00801
	protected double getConsumi() throws Exception{
		Map campi = calcolo.getPosizione();
		return new CalcoliQuadroG(campi).getG00801(campi);
	}
	protected double getAltreSpese() throws Exception{
		Map campi = calcolo.getPosizione();
		return new CalcoliQuadroG(campi).getG00901(campi);
	}
	
	protected double getAltreComponentiNette() throws Exception{
		Map campi = calcolo.getPosizione();
		return max(new CalcoliQuadroG(campi).getAltreComponentiNegativeNette(campi),0);
	}
	
	protected double getSpesePrestLavDip() throws Exception{
		Map campi = calcolo.getPosizione();
		return new CalcoliQuadroG(campi).getG00501(campi);
	}
	
	protected double getDoubleValue(String code) throws Exception{
		return calcolo.getDoubleValue(code);
	}
	
	
	/**
	 * max and MAX behave the same; MargineVG40U calls both spellings.
	 */
	protected double max(double a, double b){
		return Math.max(a, b);
	}
	
	protected double MAX(double a, double b){
		return Math.max(a, b);
	}
	
	protected double MIN(double a, double b){
		return Math.min(a, b);
	}
	
	
	public double D(String codiceCampo, Map hashCampi) throws Exception {

		// Same lookup as Calcoli.D: a Double is returned as is, a String is parsed
		// (NumberFormatException if it is not numeric), and anything else, including an absent
		// key, throws an Exception naming the field.
		Object obj = hashCampi.get(codiceCampo);
		if (obj instanceof Double){
			return (Double)obj;
		}
		else if (obj instanceof String){
			return Double.parseDouble((String)obj);
		}
		else{
			StringBuilder sbMsg = new StringBuilder();
			sbMsg.append("Eccezione in Calcoli::D(CodiceCampo codiceCampo, Map<String, Object> posizione). Codice in errore passato: ");
			sbMsg.append(codiceCampo);
			throw new Exception(sbMsg.toString());
		}
	}

}
