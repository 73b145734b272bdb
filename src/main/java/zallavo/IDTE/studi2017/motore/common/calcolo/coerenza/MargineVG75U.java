package zallavo.IDTE.studi2017.motore.common.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CalcoliQuadroF;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.RICAVIService;

import java.util.Hashtable;
import java.util.Map;

/**
 * Classe che si occupa di calcolare la stima Margine per lo studio VG75U
 */
public class MargineVG75U extends Margine{
	public MargineVG75U(Calcolo calcolo) {
		super(calcolo);
	}

	@Override
	public double calcolaMargine() throws Exception {
		Hashtable hashCampi = this.calcolo.getPosizione();
		
		double ricavi = getRicavi(hashCampi);
		double aggi = getAggi(hashCampi);
		// Plain cost of goods sold with opening and closing stocks included, no separate stock
		// variation term.
		double CVPROD_POS_EURO = getCVPROD_POS_EURO(hashCampi);
		double spese_per_acquisti_servizi = getSpese_per_acquisti_servizi(hashCampi);
		double altri_costi_per_servizi = getAltriCostiPerServizi(hashCampi);
		double oneri_diversi_di_gestione = getOneriDiversiDiGestione(hashCampi);
		double altre_componenti_negative_netto_utili_associati = getAltriComponentiNegativeAlNettoDegliUtiliDegliAssociati(hashCampi);
		double spese_lavoro_dipendente_altre_prestazioni = getSpeseLavoroDipendenteAltrePrestazioniDiverseLavoroDipendenteAfferentiImpresa(hashCampi);
		

		// Same formula as VG50U; the labour term is unclamped and can raise the margin when
		// negative.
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
		
		double saldoProduzione = quadroF.getF01201(hashCampi) + quadroF.getF00602(hashCampi) - (quadroF.getF01301(hashCampi) + quadroF.getF00702(hashCampi))  + (quadroF.getF01401(hashCampi) + quadroF.getF01501(hashCampi));
		// Clamping keeps the cost term from ever adding to the margin.
		double tmp = max(saldoProduzione, 0.0);
		
		return tmp;
	}

	/**
	 * Calcola gli aggi derivanti dalla vendita di generi soggetti ad aggio
	 * @param hashCampi
	 * @return double
	 */
	@Override
	protected double getAggi(Hashtable hashCampi)throws Exception {
		RICAVIService ricaviSvc = new RICAVIService(this.calcolo.getCodiceStudio());
		// Reads the posizione from the calcolo, so the map argument is not used.
		double aggi = ricaviSvc.getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio(calcolo.getPosizione());
		
		return aggi;
	}
	
	/**
	 * Calcola le spese per acquisti di servizi: F01601 - F01602, non negativo
	 * @param hashCampi
	 * @return
	 * @throws Exception
	 */
	@Override
	protected double getSpese_per_acquisti_servizi(Map hashCampi)throws Exception {
		// Clamped at zero; read through getDoubleValue rather than the map argument.
		return Math.max(getDoubleValue("F01601") - getDoubleValue("F01602"), 0.0);
	} 	
	
	/**
	 * Calcola le spese per lavoro dipendente: F01901 - F01905
	 * @param hashCampi
	 * @return double
	 */
	@Override
	protected double getSpeseLavoroDipendenteAltrePrestazioniDiverseLavoroDipendenteAfferentiImpresa(Hashtable hashCampi)throws Exception {
		// Left unclamped, unlike the VK19U override, so the result may be negative.
		double val = getDoubleValue("F01901") - getDoubleValue("F01905");
		return val;
	} 	
}
