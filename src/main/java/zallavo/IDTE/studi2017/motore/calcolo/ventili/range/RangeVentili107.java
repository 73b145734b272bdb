/*
 * Supplies the fixed inputs for a median-based range calculation over clusters 1, 2 and 4: one
 * index group {1, 2, 4}, the distribution codes "107" and "108", and the settings object read from
 * the Calcolo. Both lists are built once when the class loads and are shared by all instances.
 */
package zallavo.IDTE.studi2017.motore.calcolo.ventili.range;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Calcolo con parametri sulla base della mediana <br>
 * Mediane dei clusters 1,2 e 4
 * 
 * 
 */

public class RangeVentili107 extends AbstractRangeVentiliConTerritorialitaEComuni {
	/**
	 * The getter returns this same list, so a caller that changed it would change it for every
	 * instance.
	 */
	private static final List<int[]> LISTA_INDICI_CLUSTER_DISTRIBUZIONE = new ArrayList<int[]>();
	private static final List<String> LISTA_DISTRIBUZIONI;

	static {
		LISTA_INDICI_CLUSTER_DISTRIBUZIONE.add(new int[]{ 1, 2, 4 });
		LISTA_DISTRIBUZIONI = new ArrayList<String>();
		LISTA_DISTRIBUZIONI.add("107");
		LISTA_DISTRIBUZIONI.add("108");	
	}

	public RangeVentili107(Calcolo calcolo) {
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
		// The settings come from the Calcolo given to the constructor and are read on every call.
		return mCalcolo.getImpostazioniRangeVentile107();
	}
}
