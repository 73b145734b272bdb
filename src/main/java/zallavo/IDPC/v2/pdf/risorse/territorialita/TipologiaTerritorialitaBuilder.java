package zallavo.IDPC.v2.pdf.risorse.territorialita;

import zallavo.IDPC.studi2017.modelEntity.EsitoSet;

import java.util.Vector;

/**
 * Costruisce una TipologiaTerritorialita dalla descrizione del file di territorialita' in
 * descter.txt, letta con EsitoSet: la prima riga del blocco e' la descrizione, le altre le
 * descrizioni dei cluster; i parametri sono tipo, livello e numero di cluster.
 */
public class TipologiaTerritorialitaBuilder {

	/**
	 * descter.txt e' quello del programma (2017), qualunque sia l'anno.
	 */
	public TipologiaTerritorialitaBuilder(String anno) {
	}

	@SuppressWarnings("unchecked")
	public TipologiaTerritorialita getTipologiaTerritorialitaObj(String nomeFile) {
		Vector<String> descrizioni = EsitoSet.getDescrizioniTerritorialita(nomeFile);
		Vector<String> parametri = EsitoSet.getParametriTerritorialita(nomeFile);
		// A missing level becomes an empty string.
		String livello = parametri.size() > 1 ? parametri.elementAt(1) : "";
		// Without an explicit count, clusters are the descriptions after the first. Example: 4
		// descriptions give "3", and none gives "0", never a negative value.
		String numeroCluster = parametri.size() > 2 ? parametri.elementAt(2) : Integer.toString(Math.max(descrizioni.size() - 1, 0));
		TipologiaTerritorialita tt = new TipologiaTerritorialita(nomeFile,
				descrizioni.isEmpty() ? nomeFile : descrizioni.elementAt(0), livello, numeroCluster);
		for (int i = 1; i < descrizioni.size(); i++)
			tt.getDescrizioniClusterTerritorialePonderato().add(descrizioni.elementAt(i));
		return tt;
	}
}
