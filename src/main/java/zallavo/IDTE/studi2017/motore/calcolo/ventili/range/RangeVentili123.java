/*
 * Supplies the fixed inputs for a median-based range calculation over cluster 3 alone: a
 * one-element index group, the distribution codes "123" and "124", and the settings object read
 * from the Calcolo. Both lists are filled once at class load and shared across instances.
 */
package zallavo.IDTE.studi2017.motore.calcolo.ventili.range;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Calcolo con parametri sulla base della mediana <br>
 * Mediana del cluster 3
 * 
 * 
 */

public class RangeVentili123 extends AbstractRangeVentiliConTerritorialitaEComuni {
	private static final List<int[]> LISTA_INDICI_CLUSTER_DISTRIBUZIONE = new ArrayList<int[]>();
	private static final List<String> LISTA_DISTRIBUZIONI;

	static {
		// An index group may hold a single cluster, as it does here.
		LISTA_INDICI_CLUSTER_DISTRIBUZIONE.add(new int[]{ 3 });		
		
		LISTA_DISTRIBUZIONI = new ArrayList<String>();
		LISTA_DISTRIBUZIONI.add("123");
		LISTA_DISTRIBUZIONI.add("124");
	}

	public RangeVentili123(Calcolo calcolo) {
		super(calcolo);
	}

	@Override
	protected List<int[]> getListaIndiciClusterDistribuzione() {
		return LISTA_INDICI_CLUSTER_DISTRIBUZIONE;
	}

	@Override
	protected List<String> getListaDistribuzioni() {
		return LISTA_DISTRIBUZIONI;
	}

	@Override
	protected ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile() {
		// The settings are looked up on each call, so they reflect the Calcolo's current state.
		return mCalcolo.getImpostazioniRangeVentile123();
	}	
}
