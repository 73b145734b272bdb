package zallavo.IDTE.studi2017.motore.common.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CalcoliQuadroF;

import java.util.Hashtable;
import java.util.Map;

/**
 * Classe che si occupa di calcolare la stima Margine per lo studio VG68U
 */
public class MargineVG68U extends Margine {

	public MargineVG68U(Calcolo calcolo) {
		super(calcolo);
	}
	
	@Override
	public double calcolaMargine() throws Exception {
		Hashtable hc = this.calcolo.getPosizione();
		
		double ricavi = getRicavi(hc);
		double aggi = getAggi((Map) hc);
		// Despite its name this holds the plain cost of goods sold, without the construction split
		// used by other studies.
		double CVPROD_POS_COSTR_EURO = getCVPROD_POS_EURO(hc);
		double spese_per_acquisti_servizi = getSpese_per_acquisti_servizi(hc);
		double altri_costi_per_servizi = getAltriCostiPerServizi(hc);
		double oneri_diversi_di_gestione = getOneriDiversiDiGestione(hc);
		double altre_componenti_negative_netto_utili_associati = getAltriComponentiNegativeAlNettoDegliUtiliDegliAssociati(hc);
		// Uses the private clamped variant instead of the inherited labour cost term.
		double spese_lavoro_dipendente = getSpeseLavoroDipendente(hc);
		
		double margine = ricavi + aggi - 
						 CVPROD_POS_COSTR_EURO - 
						 spese_per_acquisti_servizi - 
						 altri_costi_per_servizi - 
						 oneri_diversi_di_gestione - 
						 altre_componenti_negative_netto_utili_associati - 
						 spese_lavoro_dipendente;
		
		return margine;
	}
	

	/**
	 * Calcola le spese per lavoro dipendente: F01901 - F01905, non negativo
	 * @param hc
	 * @return double
	 */
	private double getSpeseLavoroDipendente(Map hc) throws Exception {
		CalcoliQuadroF quadroF = new CalcoliQuadroF();
		
		// Clamped at zero, so a larger F01905 cannot turn labour into a gain.
		double val = Math.max(quadroF.getF01901(hc) - quadroF.getF01905(hc), 0.0);
		return val;
	}

	/**
	 * Calcola il costo del venduto e della produzione, non negativo
	 * @param hc
	 * @return
	 * @throws Exception
	 */
	protected double getCVPROD_POS_EURO(Map hc) throws Exception {
		CalcoliQuadroF quadroF = new CalcoliQuadroF();
		
		// Here F01401 and F01501 are added without grouping, which gives the same sum as the
		// grouped form in other studies.
		double tmp = quadroF.getF01201(hc) + quadroF.getF00602(hc) - (quadroF.getF01301(hc) + quadroF.getF00702(hc))  + quadroF.getF01401(hc) + quadroF.getF01501(hc);
		double CVPROD_POS_EURO_PI2009 = Math.max(tmp, 0.0);
		return CVPROD_POS_EURO_PI2009;
	}	
	
	/**
	 * Calcola gli aggi: F00801 - max(F00901 - F01001 + F01101, 0)
	 * @param hashCampi
	 * @return double
	 */
	protected double getAggi(Map hashCampi) throws Exception {
		CalcoliQuadroF quadroF = new CalcoliQuadroF();
		
		// Only this combined amount is clamped; F00801 minus it can still be negative, reducing
		// the margin.
		double sommaAggi = quadroF.getF00901(hashCampi) - quadroF.getF01001(hashCampi) + quadroF.getF01101(hashCampi);
		// Example: F00801 = 50, F00901 = 30, F01001 = 40, F01101 = 0 gives a sum of -10, clamped
		// to 0, so aggi = 50.
		double aggi = quadroF.getF00801(hashCampi) - Math.max(sommaAggi, 0.0);
		
		return aggi;
	}
	
	/**
	 * F01601 - F01602, non negativo
	 * @param hashCampi
	 * @return double
	 */
	@Override
	protected double getSpese_per_acquisti_servizi(Map hashCampi)throws Exception {
		CalcoliQuadroF quadroF = new CalcoliQuadroF();
		
		double tmp = quadroF.getF01601(hashCampi) - quadroF.getF01602(hashCampi);
		return Math.max(tmp, 0.0);
	} 
}
