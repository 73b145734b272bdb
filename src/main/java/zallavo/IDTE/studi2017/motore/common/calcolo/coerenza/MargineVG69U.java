/*
 * Computes one study's margin using a cost of goods that has construction items taken out, then
 * subtracts the change in construction inventories (initial minus final) together with the
 * inherited cost components. Values come from quadro F through CalcoliQuadroF and from D fields
 * through getDoubleValue. The D03701/D03901 and D03801/D04001 pairs removed from the cost blocks
 * are added back in the inventory terms.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CalcoliQuadroF;

import java.util.Hashtable;
import java.util.Map;

public class MargineVG69U extends Margine {
	public MargineVG69U(Calcolo calcolo) {
		super(calcolo);
	}

	@Override
	public double calcolaMargine() throws Exception {
		Hashtable hashCampi = this.calcolo.getPosizione();
		
		double ricavi = getRicavi(hashCampi);
		double aggi = getAggi(hashCampi);
		double CVPROD_POS_COSTR_EURO = getCVPROD_POS_COSTR_EURO(hashCampi);
		double esistenze_iniziali_costr_euro = getEsistenze_iniziali_costr_euro(hashCampi);
		double rimanenze_finali_costr_euro = getRimanenze_finali_costr_euro(hashCampi);
		double spese_per_acquisti_servizi = getSpese_per_acquisti_servizi(hashCampi);
		double altri_costi_per_servizi = getAltriCostiPerServizi(hashCampi);
		double oneri_diversi_di_gestione = getOneriDiversiDiGestione(hashCampi);
		double altre_componenti_negative_netto_utili_associati = getAltriComponentiNegativeAlNettoDegliUtiliDegliAssociati(hashCampi);
		double spese_lavoro_dipendente_altre_prestazioni = getSpeseLavoroDipendenteAltrePrestazioniDiverseLavoroDipendenteAfferentiImpresa(hashCampi);
		
		// With initial 50 and final 80 the inventory term is -30, so the margin rises by 30.
		double margine = ricavi + aggi - CVPROD_POS_COSTR_EURO - (esistenze_iniziali_costr_euro - rimanenze_finali_costr_euro)  - spese_per_acquisti_servizi - 
						altri_costi_per_servizi - oneri_diversi_di_gestione - 
						altre_componenti_negative_netto_utili_associati - spese_lavoro_dipendente_altre_prestazioni;
		
		return margine;
	}

	/**
	 * Calcola il costo del venduto e della produzione al netto delle costruzioni, non negativo
	 * @param hashCampi
	 * @return
	 * @throws Exception
	 */
	protected double getCVPROD_POS_COSTR_EURO(Map hashCampi) throws Exception {
		CalcoliQuadroF quadroF = new CalcoliQuadroF();
		
		// Floored at zero before the D fields are subtracted, for example 100 + 10 - 20 = 90.
		double bloccoA = Math.max(quadroF.getF01201(hashCampi) +  quadroF.getF01401(hashCampi) - quadroF.getF03601(hashCampi), 0.0);
		// Continuing the example, D03701=40 and D03901=60 give max(90 - 100, 0) = 0.
		double bloccoA1 = Math.max(bloccoA - getDoubleValue("D03701") -  getDoubleValue("D03901"), 0.0);
		double bloccoB = Math.max(quadroF.getF01301(hashCampi) - getDoubleValue("D03801") - getDoubleValue("D04001"), 0.0);
		double bloccoC = quadroF.getF01501(hashCampi);
		
		// With bloccoA1 0, bloccoB 15 and bloccoC 5 the result is max(-10, 0) = 0.
		double CVPROD_COSTR_EURO = Math.max(bloccoA1 - bloccoB + bloccoC, 0.0);
		double tmp = max(CVPROD_COSTR_EURO, 0.0);
		
		return tmp;
	}
	
	/**
	 * Esistenze iniziali: D03701 + D03901 + max(F00602 - F03801, 0)
	 * @param hashCampi
	 * @return <double>
	 * @throws Exception
	 */
	protected double getEsistenze_iniziali_costr_euro(Map hashCampi)throws Exception {
		CalcoliQuadroF quadroF = new CalcoliQuadroF();
		
		// Only the F00602 - F03801 part is floored, and the D fields are added as read.
		double es = getDoubleValue("D03701") + getDoubleValue("D03901") + Math.max(quadroF.getF00602(hashCampi) - quadroF.getF03801(hashCampi), 0.0);
		
		return es;
	} 	
	
	/**
	 * Rimanenze finali: D03801 + D04001 + F00702
	 * @param hc
	 * @return double
	 */
	protected double getRimanenze_finali_costr_euro(Map hc)throws Exception {
		// Nothing here is floored, so negative inputs pass straight into the inventory change.
		double ret = getDoubleValue("D03801") + getDoubleValue("D04001") + new CalcoliQuadroF().getF00702(hc);
		return ret;
	} 	
}
