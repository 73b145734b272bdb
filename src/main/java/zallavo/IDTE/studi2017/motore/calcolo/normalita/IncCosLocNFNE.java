/*
 * Defines the index of non-finance lease costs on movable assets against their historical value
 * through its codes and default description. It declares no formula methods of its own, and unlike
 * the sibling indices its constructor leaves the reference threshold untouched. It is marked as an
 * index without ventiles. Two getters expose deprecated theoretical-revenue fields.
 */
package zallavo.IDTE.studi2017.motore.calcolo.normalita;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IIndiceSenzaVentili;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.HashMap;

/**
 * Indice 15 - Incidenza dei costi per beni mobili acquisiti in
 * dipendenza di contratti di locazione non finanziaria rispetto al valore storico degli stessi
 */
public class IncCosLocNFNE extends IndiceNormalitaNE implements IndiceNE, IIndiceSenzaVentili {

	public final static String CODICE_INDICE = "KN015";
	public final static String CODICE_INDICE_RICALCOLO = "KR015";
	public final static String DESCRIZIONE_DEFAULT = "Incidenza dei costi per beni mobili acquisiti in dipendenza di contratti di locazione non finanziaria rispetto al valore storico degli stessi";

	/**
	 * Never assigned in this class, so the getters return zero unless other code in the package
	 * sets them.
	 */
	@Deprecated
	double ricavoTeoricoCanoni,ricavoTeoricoVal;

	public IncCosLocNFNE(Calcolo calcolo, String nomeClasseIndice, String descrizione, VentilatoreIndicatori ventilatoreIndicatori, double coeffMR, double sommaParzialeMaggiorRicavi, HashMap<String, String> mappaMetaDati) throws Exception {
		super(calcolo, nomeClasseIndice, descrizione, ventilatoreIndicatori, coeffMR, sommaParzialeMaggiorRicavi, mappaMetaDati);
	}

	public double getRicavoTeoricoCanoni() {
		return ricavoTeoricoCanoni;
	}

	public double getRicavoTeoricoVal() {
		return ricavoTeoricoVal;
	}

	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}

	@Override
	public String getIdIndice() {
		return CODICE_INDICE;
	}

}
