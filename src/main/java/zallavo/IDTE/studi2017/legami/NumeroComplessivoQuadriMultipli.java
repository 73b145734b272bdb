/*
 * Legame registered for NumeroComplessivoQuadriMultipli whose bind ignores both arguments, links
 * nothing and always reports success.
 */
package zallavo.IDTE.studi2017.legami;

import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.libreria.gerico.legami.Legame;
import zallavo.IDTE.studi2017.libreria.gerico.legami.LegameInfo;

import java.util.Map;

public class NumeroComplessivoQuadriMultipli implements Legame {

	public boolean bind(LegameInfo legame, Map<String, GericoModel> modelMap) {
		return true;
	}

}
