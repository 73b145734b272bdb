/*
 * Alternative cluster correction rule that sums, over qualifying quadri multipli rows, a structure
 * weight times a presence weight. The structure weight passes four capped ratios to
 * mediaValoriPositivi instead of using pond-weighted averaging. The presence weight is the row's
 * getB016Netto over the conditioned total. Both conditions are built once in the constructor.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg.yg44u;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.CalcoloYG44U;
import zallavo.IDTE.studi2017.motore.calcolo.common.operazioni.OperazioneQMAstratta;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadrob.ICondizioneQM;

class FattoreCorrezioneClusterTipo2 extends FattoreCorrezioneClusterTipo {
	/**
	 * Rows qualify when at least one of the eight fields and B01601 pass their
	 * CondizioneQMEsistenza checks; the presence-total condition below lists the same groups.
	 */
	private static final String[][] CAMPI_CONDIZIONE_TIPO_2 = {{"B03901", "B04001", "B04101", "B04201",
																"B03902", "B04002", "B04102", "B04202"}, 
																{"B01601"}};
	private static final String[][] CAMPI_CONDIZIONE_TIPO_2_PESO_PRESENZE = {{"B03901", "B04001", "B04101", "B04201",
																			"B03902", "B04002", "B04102", "B04202"}, 
																			{"B01601"}};
	private CalcoloYG44U mCalcoloYG44U;
	private ICondizioneQM mCondizioni;
	private ICondizioneQM mCondizioniPesoPresenze;
	
	public FattoreCorrezioneClusterTipo2(CalcoloYG44U calcolo) {
		mCalcoloYG44U = calcolo;
		mCondizioni = creaCondizioni(calcolo, CAMPI_CONDIZIONE_TIPO_2);
		mCondizioniPesoPresenze = creaCondizioni(calcolo, CAMPI_CONDIZIONE_TIPO_2_PESO_PRESENZE);
	}
	
	/**
	 * Each denominator is the value at which the matching ratio reaches its cap of 1. The result
	 * is 0 when no row qualifies or the total is not positive.
	 */
	double calcolaFattoreCorrettivo(double denomTAR_DIC_MONO, double denomTAR_DIC_BILO, 
			double denomTAR_DIC_TRILO, double denomTAR_DIC_QUADRI) throws Exception {
		
		OperazioneQMAstratta<Double> mOperazioneSommaB01601Netto = new OperazioneSommaB01601Netto();
		
		// Computed before the loop so each row's share is taken against the full conditioned
		// total.
		double sommaB01601Condizionata = mCalcoloYG44U.getOperazioneCondizionataUnitaLocali(mOperazioneSommaB01601Netto, 
																							mCondizioniPesoPresenze).doubleValue();
		
		double fattoreCorrettivo = 0.;
		int numeroQM = mCalcoloYG44U.getNumeroQuadriMultipli();
		for (int indexQM = 0; indexQM < numeroQM; indexQM++) {
			if (mCalcoloYG44U.verificaCondizioniQM(indexQM, mCondizioni)) {
				double B01601Netta = mCalcoloYG44U.getB016Netto(indexQM);
				if (B01601Netta != 0.) {
					double B03901 = mCalcoloYG44U.getDoubleValueQuadroMultiplo("B03901", indexQM);
					double B03902 = mCalcoloYG44U.getDoubleValueQuadroMultiplo("B03902", indexQM);
					double B04001 = mCalcoloYG44U.getDoubleValueQuadroMultiplo("B04001", indexQM);
					double B04002 = mCalcoloYG44U.getDoubleValueQuadroMultiplo("B04002", indexQM);
					double B04101 = mCalcoloYG44U.getDoubleValueQuadroMultiplo("B04101", indexQM);
					double B04102 = mCalcoloYG44U.getDoubleValueQuadroMultiplo("B04102", indexQM);
					double B04201 = mCalcoloYG44U.getDoubleValueQuadroMultiplo("B04201", indexQM);
					double B04202 = mCalcoloYG44U.getDoubleValueQuadroMultiplo("B04202", indexQM);
					
//					peso struttura
					double TAR_DIC_MONO = Math.max(B03901, B03902);
					double TAR_DIC_BILO = Math.max(B04001, B04002);
					double TAR_DIC_TRILO = Math.max(B04101, B04102);
					double TAR_DIC_QUADRI = Math.max(B04201, B04202);
					// Example: B03901 = 500 and B03902 = 800 give TAR_DIC_MONO = 800; with
					// denominator 675 the ratio 1.19 is capped to 1, while a value of 450 would
					// give 450/675 ≈ 0.67.
					double peso_struttura_mono = Math.min(1., TAR_DIC_MONO / denomTAR_DIC_MONO);
					double peso_struttura_bilo = Math.min(1., TAR_DIC_BILO / denomTAR_DIC_BILO);
					double peso_struttura_trilo = Math.min(1., TAR_DIC_TRILO / denomTAR_DIC_TRILO);
					double peso_struttura_quadri = Math.min(1., TAR_DIC_QUADRI / denomTAR_DIC_QUADRI);
					// Unlike Tipo1, no pond weights are applied; the four capped ratios go
					// straight to mediaValoriPositivi.
					double peso_struttura = mCalcoloYG44U.mediaValoriPositivi(peso_struttura_mono, peso_struttura_bilo, 
																			peso_struttura_trilo, peso_struttura_quadri);
					
//					peso presenze
					double peso_presenze = 0.;
					// Guards the division; a total of 0 leaves this row's contribution at 0.
					if (sommaB01601Condizionata > 0.) {
						peso_presenze = B01601Netta/sommaB01601Condizionata;
					}
					
//					peso totale ponderato
					fattoreCorrettivo += peso_struttura * peso_presenze;
				}
			}
		}
		
		return fattoreCorrettivo;
	}
}
