package zallavo.IDTE.studi2017.motore.common.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CalcoliQuadroF;

import java.util.Hashtable;
import java.util.Map;

/**
 * Classe che si occupa di calcolare la stima Margine per lo studio VK23U
 */
public class MargineVK23U extends Margine {
	public MargineVK23U(Calcolo calcolo) {
		super(calcolo);
	}
	
	@Override
	public double calcolaMargine() throws Exception {
		Hashtable hc = this.calcolo.getPosizione();
		
		double ricavi = getRicavi(hc);
		double aggi = getAggi(hc);
		double CVPROD_POS_COSTR_EURO = getCVPROD_POS_COSTR_EURO(hc);
		double esistenze_iniziali_costr_euro = getEsistenze_iniziali_costr_euro(hc);
		double rimanenze_finali_costr_euro = getRimanenze_finali_costr_euro(hc);
		double spese_per_acquisti_servizi = getSpese_per_acquisti_servizi(hc);
		double altri_costi_per_servizi = getAltriCostiPerServizi(hc);
		double oneri_diversi_di_gestione = getOneriDiversiDiGestione(hc);
		double altre_componenti_negative_netto_utili_associati = getAltriComponentiNegativeAlNettoDegliUtiliDegliAssociati(hc);
		double spese_lavoro_dipendente_altre_prestazioni = getSpeseLavoroDipendenteAltrePrestazioniDiverseLavoroDipendenteAfferentiImpresa(hc);
		
		// Same structure as VG69U but with the D05801 to D06901 fields for the construction
		// amounts.
		double margine = ricavi + aggi - 
						 CVPROD_POS_COSTR_EURO - 
						 (esistenze_iniziali_costr_euro - rimanenze_finali_costr_euro)  - 
						 spese_per_acquisti_servizi - 
						 altri_costi_per_servizi - 
						 oneri_diversi_di_gestione - 
						 altre_componenti_negative_netto_utili_associati - 
						 spese_lavoro_dipendente_altre_prestazioni;
		
		return margine;
	}

	/**
	 * Calcola il costo del venduto e della produzione al netto delle costruzioni, non negativo
	 * @param hashCampi
	 * @return
	 * @throws Exception
	 */
	private double getCVPROD_POS_COSTR_EURO(Map hashCampi) throws Exception {
		CalcoliQuadroF quadroF = new CalcoliQuadroF();
		
		double bloccoA = Math.max(quadroF.getF01201(hashCampi) +  quadroF.getF01401(hashCampi) - quadroF.getF03601(hashCampi), 0.0);
		// D05801 and D06801 reappear in opening stocks, so they are removed from purchases here.
		double bloccoA1 = Math.max(bloccoA - getDoubleValue("D05801") -  getDoubleValue("D06801"), 0.0);
		// D05901 and D06901 reappear in closing stocks, so they are removed here.
		double bloccoB = Math.max(quadroF.getF01301(hashCampi) - getDoubleValue("D05901") -  getDoubleValue("D06901"), 0.0);
		double bloccoC = quadroF.getF01501(hashCampi);
		
		double CVPROD_COSTR_EURO = Math.max(bloccoA1 - bloccoB + bloccoC, 0.0);
		// Repeats the clamp of the line above, so the result is unchanged.
		double tmp = max(CVPROD_COSTR_EURO, 0.0);	
		
		return tmp;
	}
	
	/**
	 * Esistenze iniziali: D05801 + D06801 + max(F00602 - F03801, 0)
	 * @param hashCampi
	 * @return <double>
	 * @throws Exception
	 */
	private double getEsistenze_iniziali_costr_euro(Map hashCampi)throws Exception {
		CalcoliQuadroF quadroF = new CalcoliQuadroF();
		
		// Only the F00602 part is clamped at zero.
		double es = getDoubleValue("D05801") + getDoubleValue("D06801") + Math.max(quadroF.getF00602(hashCampi) - quadroF.getF03801(hashCampi), 0.0);
		return es;
	} 	
	
	/**
	 * Rimanenze finali: D05901 + D06901 + F00702
	 * @param hc
	 * @return <double>
	 * @throws Exception
	 */
	private double getRimanenze_finali_costr_euro(Map hc)throws Exception {
		// Unclamped sum; the stock variation in calcolaMargine may be negative.
		double ret = getDoubleValue("D05901") + getDoubleValue("D06901") + new CalcoliQuadroF().getF00702(hc);
		return ret;
	} 
	
	/**
	 * Altre componenti negative: F02301 - F02302, non negativo
	 * @param hashCampi
	 * @return double
	 */
	@Override
	public double getAltriComponentiNegativeAlNettoDegliUtiliDegliAssociati(Map hashCampi) throws Exception {
		CalcoliQuadroF quadroF = new CalcoliQuadroF();
		
		// Clamped, so F02302 exceeding F02301 gives zero rather than a gain.
		double val =  Math.max(quadroF.getF02301(hashCampi) - quadroF.getF02302(hashCampi), 0.0);
		return val;
	}
}
