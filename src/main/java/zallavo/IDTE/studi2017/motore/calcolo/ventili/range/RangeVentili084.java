/*
 * Supplies the fixed inputs for a median-based range calculation over clusters 1 and 4: one
 * cluster index group {1, 4}, the distribution codes "84" and "85", and the settings object read
 * from the Calcolo. Both lists are built once when the class loads and are shared by every
 * instance.
 */
package zallavo.IDTE.studi2017.motore.calcolo.ventili.range;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Calcolo con parametri sulla base della mediana <br>
 * Mediane dei clusters 1 e 4
 * 
 * 
 */

public class RangeVentili084 extends AbstractRangeVentiliConTerritorialitaEComuni {
	/**
	 * The getter hands out this list itself, so any change a caller makes is seen by every
	 * instance.
	 */
	private static final List<int[]> LISTA_INDICI_CLUSTER_DISTRIBUZIONE = new ArrayList<int[]>();
	private static final List<String> LISTA_DISTRIBUZIONI;

	static {
		LISTA_INDICI_CLUSTER_DISTRIBUZIONE.add(new int[]{ 1,4 });
				
		LISTA_DISTRIBUZIONI = new ArrayList<String>();
		LISTA_DISTRIBUZIONI.add("84");
		LISTA_DISTRIBUZIONI.add("85");
	}

	public RangeVentili084(Calcolo calcolo) {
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
		// mCalcolo is inherited, and the settings are fetched again on each call rather than kept
		// here.
		return mCalcolo.getImpostazioniRangeVentile084();
	}
}
