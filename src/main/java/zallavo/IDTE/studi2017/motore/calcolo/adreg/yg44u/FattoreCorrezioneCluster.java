/*
 * Precomputes one correction factor for each of 15 clusters and serves them by 1-based cluster
 * number. All factors are computed in the constructor, so building it runs fifteen loops over the
 * quadri multipli of the given CalcoloYG44U, which must already hold its data. Clusters 3, 4, 7
 * and 13 use the Tipo2 rule; the other eleven use Tipo1.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg.yg44u;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.CalcoloYG44U;

public class FattoreCorrezioneCluster {
	private double[] mFattoreDiCorrezioneDelCluster;
	
	public FattoreCorrezioneCluster(CalcoloYG44U calcolo) throws Exception {
		FattoreCorrezioneClusterTipo1 fattoreCorrezioneClusterTipo1 = new FattoreCorrezioneClusterTipo1(calcolo);
		FattoreCorrezioneClusterTipo2 fattoreCorrezioneClusterTipo2 = new FattoreCorrezioneClusterTipo2(calcolo);
		// Each call passes four denominators in the order its rule expects; slot i holds cluster
		// i+1, so editing one row changes only that cluster's factor.
		mFattoreDiCorrezioneDelCluster = new double[15];
		mFattoreDiCorrezioneDelCluster[0] = fattoreCorrezioneClusterTipo1.calcolaFattoreCorrettivo(110.,140.,230.,349.);
		mFattoreDiCorrezioneDelCluster[1] = fattoreCorrezioneClusterTipo1.calcolaFattoreCorrettivo(150.,160.,190.,230.);
		mFattoreDiCorrezioneDelCluster[2] = fattoreCorrezioneClusterTipo2.calcolaFattoreCorrettivo(675.,900.,1180.,1450.);
		mFattoreDiCorrezioneDelCluster[3] = fattoreCorrezioneClusterTipo2.calcolaFattoreCorrettivo(629.,776.,990.,1230.);
		mFattoreDiCorrezioneDelCluster[4] = fattoreCorrezioneClusterTipo1.calcolaFattoreCorrettivo(105.,120.,150.,160.);
		mFattoreDiCorrezioneDelCluster[5] = fattoreCorrezioneClusterTipo1.calcolaFattoreCorrettivo(77.,98.,105.,110.);
		mFattoreDiCorrezioneDelCluster[6] = fattoreCorrezioneClusterTipo2.calcolaFattoreCorrettivo(1135.,1260.,1660.,1770.);
		mFattoreDiCorrezioneDelCluster[7] = fattoreCorrezioneClusterTipo1.calcolaFattoreCorrettivo(133.,138.,150.,180.);
		mFattoreDiCorrezioneDelCluster[8] = fattoreCorrezioneClusterTipo1.calcolaFattoreCorrettivo(98.,110.,120.,122.);
		mFattoreDiCorrezioneDelCluster[9] = fattoreCorrezioneClusterTipo1.calcolaFattoreCorrettivo(226.,236.,265.,294.);
		mFattoreDiCorrezioneDelCluster[10] = fattoreCorrezioneClusterTipo1.calcolaFattoreCorrettivo(85.,97.,124.,140.);
		mFattoreDiCorrezioneDelCluster[11] = fattoreCorrezioneClusterTipo1.calcolaFattoreCorrettivo(100.,110.,130.,155.);
		mFattoreDiCorrezioneDelCluster[12] = fattoreCorrezioneClusterTipo2.calcolaFattoreCorrettivo(700.,963.,1377.,1505.);
		mFattoreDiCorrezioneDelCluster[13] = fattoreCorrezioneClusterTipo1.calcolaFattoreCorrettivo(157.,185.,196.,200.);
		mFattoreDiCorrezioneDelCluster[14] = fattoreCorrezioneClusterTipo1.calcolaFattoreCorrettivo(156.,200.,220.,240.);
	}
	
	/**
	 * Maps cluster n to slot n-1: for example, cluster 3 returns the Tipo2 value computed with
	 * 675, 900, 1180 and 1450. Any value outside 1..15, such as 0 or 16, throws
	 * IllegalArgumentException.
	 */
	public double getFattoreCorrettivo(int indexCluster) {
		if (indexCluster >= 1 && indexCluster <= 15) {
			return mFattoreDiCorrezioneDelCluster[indexCluster-1];
		}
		else {
			throw new IllegalArgumentException("Fattore correzione cluster, valore cluster fuori range: " +
					indexCluster);
		}
	}
}
