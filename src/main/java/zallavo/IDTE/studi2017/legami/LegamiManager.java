/*
 * Holds a catalog from each IdLegame to the full name of a Legame class, filled once by the
 * constructor. bind walks the LegameInfo entries, looks up each entry's id in that catalog, builds
 * the class by reflection and hands it the entry and the whole model map.
 */
package zallavo.IDTE.studi2017.legami;

import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.libreria.gerico.legami.IdLegame;
import zallavo.IDTE.studi2017.libreria.gerico.legami.Legame;
import zallavo.IDTE.studi2017.libreria.gerico.legami.LegameException;
import zallavo.IDTE.studi2017.libreria.gerico.legami.LegameInfo;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Questa classe si occupa di legare tra loro i model che hanno un vincolo.
 *
 */
public class LegamiManager {
	// Catalogo dei legami registrati
	private Map<IdLegame, String> mCatalogoLegami = new HashMap<IdLegame, String>();

	public LegamiManager() {
		this.caricaLegami();

	}

	public void bind(Map<String, LegameInfo> legamiInfoMap, Map<String, GericoModel> hashcampi) throws LegameException {
		Iterator<String> legamiMapIterator = legamiInfoMap.keySet().iterator();
		while (legamiMapIterator.hasNext()) {
			String codiceModel = legamiMapIterator.next();
			LegameInfo legameInfo = legamiInfoMap.get(codiceModel);
			String szIdLegame = legameInfo.getIdLegame();
			// valueOf throws IllegalArgumentException for a string that names no IdLegame
			// constant, before the catalog is checked.
			IdLegame idLegame = IdLegame.valueOf(szIdLegame);
			String legameClassName =  mCatalogoLegami.get(idLegame);
			// Only the two ids put by caricaLegami resolve; any other constant ends the loop here,
			// leaving earlier entries already bound.
			if (legameClassName == null) {
				throw new LegameException("La classe indicata e' null per il legame " + szIdLegame);
			}
			// A fresh instance per entry, so each binding keeps its own state, such as the
			// province model held by ProvinciaDaCodiceCatastale.
			Legame legame = creaLegame(legameClassName);
			legame.bind(legameInfo, hashcampi);
		}
	}

	private void caricaLegami() {
		mCatalogoLegami.put(IdLegame.NumeroComplessivoQuadriMultipli,
				"zallavo.IDTE.studi2017.legami.NumeroComplessivoQuadriMultipli");

		mCatalogoLegami.put(IdLegame.ProvinciaDaCodiceCatastale,
				"zallavo.IDTE.studi2017.legami.ProvinciaDaCodiceCatastale");
	}

	/**
	 * Needs a public no-argument constructor; any reflective failure is wrapped in
	 * LegameException, while a class that is not a Legame gives IllegalArgumentException instead.
	 */
	private Legame creaLegame(String className) throws LegameException {
		Object newInstance = null;
		try {
			Class<?> classForName = Class.forName(className);
			Constructor<?> constructor = null;
			constructor = classForName.getConstructor();
			newInstance = constructor.newInstance();
		} catch (Exception e) {
			throw new LegameException(e);
		}
		if (!(newInstance instanceof Legame)) {
			throw new IllegalArgumentException("La classe indicata non e' di tipo Legame: " + className);
		}
		return (Legame) newInstance;
	}

}
