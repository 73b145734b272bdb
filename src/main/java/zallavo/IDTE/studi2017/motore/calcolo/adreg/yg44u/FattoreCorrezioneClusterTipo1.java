/*
 * Computes one cluster's correction factor as a sum, over qualifying quadri multipli rows, of a
 * structure weight times a presence weight. The presence weight is the row's getB016Netto divided
 * by the total of that value over rows that pass the presence condition set, which omits the
 * B01601 group. The structure weight averages four capped ratios, each weighted by its pond term.
 * Both condition sets are built once in the constructor and reused on every call.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg.yg44u;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.CalcoloYG44U;
import zallavo.IDTE.studi2017.motore.calcolo.common.operazioni.OperazioneQMAstratta;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadrob.ICondizioneQM;

class FattoreCorrezioneClusterTipo1 extends FattoreCorrezioneClusterTipo {
	/**
	 * Row filter for the main loop: at least one field of the first group, one of the second, and
	 * B01601 must pass their CondizioneQMEsistenza checks.
	 */
	private static final String[][] CAMPI_CONDIZIONE_TIPO_1 = {{"B01701", "B01801", "B01901", "B02001"}, 
																{"B01702", "B01802", "B01902", "B02002",
																 "B03501", "B03601", "B03701", "B03801"}, 
																{"B01601"}};
	/**
	 * Same first two groups without the B01601 group; used only to select the rows that make up
	 * the presence total.
	 */
	private static final String[][] CAMPI_CONDIZIONE_TIPO_1_PESO_PRESENZE = {{"B01701", "B01801", "B01901", "B02001"}, 
																				{"B01702", "B01802", "B01902", "B02002",
																					"B03501", "B03601", "B03701", "B03801"}};
	private CalcoloYG44U mCalcoloYG44U;
	private ICondizioneQM mCondizioni;
	private ICondizioneQM mCondizioniPesoPresenze;
	
	public FattoreCorrezioneClusterTipo1(CalcoloYG44U calcolo) {
		mCalcoloYG44U = calcolo;
		mCondizioni = creaCondizioni(calcolo, CAMPI_CONDIZIONE_TIPO_1);
		mCondizioniPesoPresenze = creaCondizioni(calcolo, CAMPI_CONDIZIONE_TIPO_1_PESO_PRESENZE);
	}
	
	/**
	 * The four denominators scale the per, col, mp and pc ratios. Each ratio is capped at 1, so a
	 * denominator is the value at which that component reaches full weight. The result is 0 when
	 * no row qualifies.
	 */
	double calcolaFattoreCorrettivo(double denomTAR_DIC_PER, double denomTAR_DIC_COL, 
								double denomTAR_DIC_MP, double denomTAR_DIC_PC) throws Exception {
		OperazioneQMAstratta<Double> mOperazioneSommaB01601Netto = new OperazioneSommaB01601Netto();
						
		// The presence total is computed once, before the loop, so each row's share is taken
		// against all conditioned rows and not only the ones seen so far.
		double sommaB01601Condizionata = mCalcoloYG44U.getOperazioneCondizionataUnitaLocali(mOperazioneSommaB01601Netto, 
																							mCondizioniPesoPresenze).doubleValue();
		
		double fattoreCorrettivo = 0.;
		int numeroQM = mCalcoloYG44U.getNumeroQuadriMultipli();
		for (int indexQM = 0; indexQM < numeroQM; indexQM++) {
			if (mCalcoloYG44U.verificaCondizioniQM(indexQM, mCondizioni)) {
				double B01601Netta = mCalcoloYG44U.getB016Netto(indexQM);
				// A zero net value makes every pond term and the presence weight zero, so such
				// rows would add nothing and are skipped.
				if (B01601Netta != 0.) {
					double B01701 = mCalcoloYG44U.getDoubleValueQuadroMultiplo("B01701", indexQM);
					double B01702 = mCalcoloYG44U.getDoubleValueQuadroMultiplo("B01702", indexQM);
					double B01801 = mCalcoloYG44U.getDoubleValueQuadroMultiplo("B01801", indexQM);
					double B01802 = mCalcoloYG44U.getDoubleValueQuadroMultiplo("B01802", indexQM);
					double B01901 = mCalcoloYG44U.getDoubleValueQuadroMultiplo("B01901", indexQM);
					double B01902 = mCalcoloYG44U.getDoubleValueQuadroMultiplo("B01902", indexQM);
					double B02001 = mCalcoloYG44U.getDoubleValueQuadroMultiplo("B02001", indexQM);
					double B02002 = mCalcoloYG44U.getDoubleValueQuadroMultiplo("B02002", indexQM);
					double B03501 = mCalcoloYG44U.getDoubleValueQuadroMultiplo("B03501", indexQM);
					double B03601 = mCalcoloYG44U.getDoubleValueQuadroMultiplo("B03601", indexQM);
					double B03701 = mCalcoloYG44U.getDoubleValueQuadroMultiplo("B03701", indexQM);
					double B03801 = mCalcoloYG44U.getDoubleValueQuadroMultiplo("B03801", indexQM);
					
					// peso struttura
					double pond_per = calcolaPond(mCalcoloYG44U, B01702, B03501, B01701, B01601Netta);
					double pond_col = calcolaPond(mCalcoloYG44U, B01802, B03601, B01801, B01601Netta);
					double pond_mp = calcolaPond(mCalcoloYG44U, B01902, B03701, B01901, B01601Netta);
					double pond_pc = calcolaPond(mCalcoloYG44U, B02002, B03801, B02001, B01601Netta);
					double tot_pond = pond_per + pond_col + pond_mp + pond_pc;
					// Example: B03501 = 100 and B01702 = 30 give TAR_DIC_PER = max(50, 30) = 50.
					// With denominator 110, peso_per = 50/110 ≈ 0.45, while a TAR of 200 would be
					// capped at 1.
					double TAR_DIC_PER = Math.max(B03501 / 2.0, B01702);
					double TAR_DIC_COL = Math.max(B03601 / 2.0, B01802);
					double TAR_DIC_MP = Math.max(B03701, B01902);
					double TAR_DIC_PC = Math.max(B03801, B02002);
					double peso_per = Math.min(1., TAR_DIC_PER / denomTAR_DIC_PER);
					double peso_col = Math.min(1., TAR_DIC_COL / denomTAR_DIC_COL);
					double peso_mp = Math.min(1., TAR_DIC_MP / denomTAR_DIC_MP);
					double peso_pc = Math.min(1., TAR_DIC_PC / denomTAR_DIC_PC);
					double peso_struttura_per = peso_per * pond_per;
					double peso_struttura_col = peso_col * pond_col;
					double peso_struttura_mp = peso_mp * pond_mp;
					double peso_struttura_pc = peso_pc * pond_pc;
					double peso_struttura = 0.;
					// When every pond term is zero the weighted average is undefined, so the
					// structure weight stays 0.
					if (tot_pond > 0) {
						peso_struttura = (peso_struttura_per + peso_struttura_col + 
											peso_struttura_mp + peso_struttura_pc) / tot_pond;
					}
					double peso_presenze = 0.;
					// A non-positive total leaves the presence weight at 0 instead of dividing by
					// it.
					if (sommaB01601Condizionata > 0) {
						peso_presenze = B01601Netta / sommaB01601Condizionata;
					}
					
					// Example: a structure weight of 0.5 and a row holding 200 of a total of 800
					// add 0.5 × 0.25 = 0.125.
					fattoreCorrettivo += peso_struttura * peso_presenze;
				}
			}
		}

		return fattoreCorrettivo;
	}
	
	/**
	 * Weight for one component: valore3 times the row's net value, but 0 unless valore1 + valore2
	 * is positive. For example, B01702 = 0, B03501 = 4, B01701 = 2 and a net value of 10 give 20.
	 */
	private double calcolaPond (Calcolo calcolo, double valore1, double valore2, double valore3, 
			double B01601Netta) {
		double valore = 0.;
		if (valore1 + valore2 > 0.) {
			valore = valore3 * B01601Netta;
		}
		return valore;
	}
}
