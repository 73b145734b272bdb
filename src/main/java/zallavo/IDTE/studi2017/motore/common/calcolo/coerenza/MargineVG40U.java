/*
 * Specialises the business margin for study VG40U, where production costs are built from
 * construction-work fields in sections F and D. The constructor loads fourteen F and D values into
 * fields through D, so construction throws if any of them is absent or not numeric.
 * calcolaMargine, the method MargineService reaches, reads values directly through CalcoliQuadroF
 * and getDoubleValue. It subtracts from revenue plus commissions: the construction cost, the stock
 * variation, services, other service costs, sundry charges, other negative components and staff
 * costs. calcolaMargine_2 is a variant built on the cached fields.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CalcoliQuadroF;

import java.util.Hashtable;
import java.util.Map;

public class MargineVG40U extends Margine {

	private double F01201 = 0.0;
	private double F01401 = 0.0;
	private double F03601 = 0.0;
	private double F00602 = 0.0;
	private double F03801 = 0.0;
	private double F00702 = 0.0;
	private double F01301 = 0.0;
	private double F01501 = 0.0;
	private double F01601 = 0.0;
	private double F01602 = 0.0;

	private double D09501 = 0.0;
	private double D09701 = 0.0;
	private double D09801 = 0.0;
	private double D09601 = 0.0;

	public void init(Hashtable posizione)throws Exception {
	
		// Each D call throws if its field is absent or not numeric, and the first failure stops
		// the remaining loads.
		this.F01201 = D("F01201",posizione);
		this.F01401 = D("F01401",posizione);
		this.F03601 = D("F03601",posizione);
		this.F00602 = D("F00602",posizione);
		this.F03801 = D("F03801",posizione);
		this.F00702 = D("F00702",posizione);
		this.F01301 = D("F01301",posizione);
		this.F01501 = D("F01501",posizione);
		this.F01601 = D("F01601",posizione);
		this.F01602 = D("F01602",posizione);
		
		this.D09501 = D("D09501",posizione); 
		this.D09701 = D("D09701",posizione);
		this.D09801 = D("D09801",posizione);
		this.D09601 = D("D09601",posizione);

	}

	
	public MargineVG40U(Calcolo c) throws Exception {
		super(c);
		init(c.getPosizione());
		
	}
	
	/**
	 * Differs from calcolaMargine in its cost terms: it subtracts the F01803 value read through
	 * getDoubleValue instead of sundry charges and other negative components, and it computes the
	 * construction cost from the fields loaded by init.
	 */
	public double calcolaMargine_2() throws Exception {
		Hashtable hashCampi = this.calcolo.getPosizione();
		double ricavi = getRicavi(hashCampi);
		double aggi = getAggi(hashCampi);
		// -1 *CVPROD_POS_COSTR_EURO
		// ### CVPROD_POS_COSTR_EURO = MAX(CVPROD_COSTR_EURO;0)
		/*
		 * ### CVPROD_COSTR_EURO = MAX(MAX(F01201 + F01401 - F03601 ;0) 
		 *                            - D09501 
		 *                            - D09701
		 *                            ; 0) 
		 *                            - MAX(F01301 - D09801 - D09601;0)
		 *                            + F01501
		 */
		
		double CVPROD_COSTR_EURO =    MAX(MAX(F01201 + F01401 - F03601, 0)
 										-D09501
 										-D09701
 										,0) 
 										-MAX(F01301 - D09801 - D09601, 0) 
 										+F01501;

		//### CVPROD_POS_COSTR_EURO = MAX(CVPROD_COSTR_EURO;0)
		double CVPROD_POS_COSTR_EURO = MAX(CVPROD_COSTR_EURO, 0.0);

		double esistenze_iniziali_costr_euro = getEsistenze_iniziali_costr_euro(hashCampi);
		double rimanenze_finali_costr_euro = getRimanenze_finali_costr_euro(hashCampi);

		double spese_per_acquisti_servizi = getSpese_per_acquisti_servizi(hashCampi);
		double altri_costi_per_servizi = getAltriCostiPerServizi(hashCampi);
		double costo_per_godimento_beni_mobili = getDoubleValue("F01803");
		double spese_lavoro_dipendente_altre_prestazioni = getSpeseLavoroDipendenteAltrePrestazioniDiverseLavoroDipendenteAfferentiImpresa(hashCampi);
		
		// Esistenze minus rimanenze is the stock variation: if opening stock is 30000 and closing
		// stock is 35000, the term adds 5000 to the margin.
		double margine = ricavi + aggi - CVPROD_POS_COSTR_EURO
									   - ( esistenze_iniziali_costr_euro - rimanenze_finali_costr_euro)
									   - spese_per_acquisti_servizi
									   - altri_costi_per_servizi
									   - costo_per_godimento_beni_mobili
									   - spese_lavoro_dipendente_altre_prestazioni;
		
		return margine;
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
		
		// CVPROD_POS_COSTR_EURO, spese_per_acquisti_servizi and the other-components term are
		// clamped at zero by their getters; other service costs and sundry charges are subtracted
		// as returned.
		double margine = ricavi + aggi - CVPROD_POS_COSTR_EURO
									   - (esistenze_iniziali_costr_euro - rimanenze_finali_costr_euro)
									   - spese_per_acquisti_servizi
									   - altri_costi_per_servizi
									   - oneri_diversi_di_gestione
									   - altre_componenti_negative_netto_utili_associati
									   - spese_lavoro_dipendente_altre_prestazioni;
		return margine;
	}
	
	/**
	 * MAX(MAX((MAX(F01201+F01401-F03601;0)-D09501-D09701);0)-
												MAX((F01301-D09801-D09601);0)+F01501;0)
	 * @param hashCampi
	 * @return
	 * @throws Exception
	 */
	protected double getCVPROD_POS_COSTR_EURO(Map hashCampi) throws Exception{

		CalcoliQuadroF f = new CalcoliQuadroF();
		// Example: F01201 50000 plus F01401 10000 minus F03601 5000 gives 55000.
		double bloccoA =   MAX( f.getF01201(hashCampi) + f.getF01401(hashCampi) - f.getF03601(hashCampi), 0);
		// With D09501 20000 and D09701 5000, this leaves 30000; any deductions larger than bloccoA
		// floor it at 0.
		double bloccoA1 =  MAX(bloccoA - getDoubleValue("D09501")  - getDoubleValue("D09701"), 0);
		// Example: F01301 15000 minus D09801 8000 and D09601 2000 gives 5000.
		double bloccoB =   MAX(f.getF01301(hashCampi) - getDoubleValue("D09801") - getDoubleValue("D09601"), 0);
		double bloccoC =   f.getF01501(hashCampi);
		
		// Adding F01501 1000 gives 26000; if bloccoA1 were 0, the result 0 - 5000 + 1000 = -4000
		// would be clamped to 0.
		double CVPROD_COSTR_EURO = MAX(bloccoA1 - bloccoB + bloccoC, 0);
		
		double tmp = max(CVPROD_COSTR_EURO, 0.0);
		
		return tmp;
	}
	/**
	 * D09701+D09501+MAX((F00602-F03801),0) esistenze iniziali costruzioni EURO
	 * @param hashCampi
	 * @return
	 * @throws Exception
	 */
	public double getEsistenze_iniziali_costr_euro(Map hashCampi) throws Exception{
		CalcoliQuadroF quadroF = new CalcoliQuadroF();
		
		// Only the F00602 minus F03801 part is clamped; the two D terms enter unclamped.
		double es = getDoubleValue("D09701") + getDoubleValue("D09501") + max(quadroF.getF00602(hashCampi) - quadroF.getF03801(hashCampi), 0);
		
		return es;
	}
	
	/**
	 * D09801+D09601+F00702 rimanenze finali costruzioni EURO
	 * @param hashCampi
	 * @return
	 * @throws Exception
	 */
	public double getRimanenze_finali_costr_euro(Map hashCampi) throws Exception{
		
		// None of the three terms is clamped, unlike the F part of the opening-stock side.
		double ret = getDoubleValue("D09801") + getDoubleValue("D09601") + new CalcoliQuadroF().getF00702(hashCampi);
		
		return ret;
	}
	
}
