/*
 * Abstract base that adds no members to Indice. Its two constructors pass their arguments straight
 * to the Indice constructor taking a VentilatoreIndicatori or a Ventilatore, so subclasses can use
 * either one.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

public abstract class IndiceNice extends Indice {
	
	public IndiceNice(Calcolo adreg, String descrizioneIndice, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(adreg, descrizioneIndice, ventilatore, mappaMetaDati);
	}

	public IndiceNice(Calcolo adreg, String descrizioneIndice, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(adreg, descrizioneIndice, ventilatore, mappaMetaDati);
	}
}
