/*
 * Computes one study's margin as revenue plus aggi minus a series of cost components, all read
 * from the position of the Calcolo given to the constructor. calcolaMargine fetches that map once
 * and passes it to each component getter. The getters below replace the inherited ones, and the
 * rest come from Margine. Cost of goods and service purchases are floored at zero, but the labour
 * term is not.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CalcoliQuadroF;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.RICAVIService;

import java.util.Hashtable;
import java.util.Map;

/**
 * Classe che si occupa di calcolare la stima Margine per lo studio VG50U
 */
public class MargineVG50U extends Margine{
	public MargineVG50U(Calcolo calcolo) {
		super(calcolo);
	}

	@Override
	public double calcolaMargine() throws Exception {
		Hashtable hashCampi = this.calcolo.getPosizione();
		
		double ricavi = getRicavi(hashCampi);
		double aggi = getAggi(hashCampi);
		double CVPROD_POS_EURO = getCVPROD_POS_EURO(hashCampi);
		double spese_per_acquisti_servizi = getSpese_per_acquisti_servizi(hashCampi);
		double altri_costi_per_servizi = getAltriCostiPerServizi(hashCampi);
		double oneri_diversi_di_gestione = getOneriDiversiDiGestione(hashCampi);
		double altre_componenti_negative_netto_utili_associati = getAltriComponentiNegativeAlNettoDegliUtiliDegliAssociati(hashCampi);
		double spese_lavoro_dipendente_altre_prestazioni = getSpeseLavoroDipendenteAltrePrestazioniDiverseLavoroDipendenteAfferentiImpresa(hashCampi);
		
		double margine = ricavi + aggi - CVPROD_POS_EURO - spese_per_acquisti_servizi - 
						altri_costi_per_servizi - oneri_diversi_di_gestione - 
						altre_componenti_negative_netto_utili_associati - spese_lavoro_dipendente_altre_prestazioni;
		
		return margine;
	}

	/**
	 * Calcola il costo del venduto e della produzione, non negativo
	 * @param hashCampi
	 * @return
	 * @throws Exception
	 */
	protected double getCVPROD_POS_EURO(Map hashCampi) throws Exception {
		CalcoliQuadroF quadroF = new CalcoliQuadroF();
		
		// Opening stock and purchases, minus closing stock, plus the other production items. With
		// F01201=100, F00602=20, F01301=30, F00702=10, F01401=5 and F01501=0 the balance is
		// 100+20-40+5 = 85.
		double saldoProduzione = quadroF.getF01201(hashCampi) + quadroF.getF00602(hashCampi) - (quadroF.getF01301(hashCampi) + quadroF.getF00702(hashCampi))  + (quadroF.getF01401(hashCampi) + quadroF.getF01501(hashCampi));
		double tmp = max(saldoProduzione, 0.0);

		return tmp;
	}
	
	@Override
	protected double getAggi(Hashtable hashCampi)throws Exception {
		RICAVIService ricaviSvc = new RICAVIService(this.calcolo.getCodiceStudio());
		// The position is fetched again from calcolo and the argument is not used.
		double aggi = ricaviSvc.getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio(calcolo.getPosizione());
		
		return aggi;
	}
	
	
	@Override
	protected double getSpese_per_acquisti_servizi(Map hashCampi)throws Exception {
		// The fields are read by code through getDoubleValue, and the map argument is ignored.
		// F01601=50 with F01602=70 gives 0 rather than -20.
		return Math.max(getDoubleValue("F01601") - getDoubleValue("F01602"), 0.0);
	} 	
	
	/**
	 * Calcola le spese per lavoro dipendente: F01901 - F01905
	 * @param hashCampi
	 * @return double
	 */
	@Override
	protected double getSpeseLavoroDipendenteAltrePrestazioniDiverseLavoroDipendenteAfferentiImpresa(Hashtable hashCampi)throws Exception {
		// Not floored at zero, so F01901=10 with F01905=15 gives -5, which raises the margin by 5
		// in calcolaMargine.
		double val = getDoubleValue("F01901") - getDoubleValue("F01905");
		return val;
	} 	
}
