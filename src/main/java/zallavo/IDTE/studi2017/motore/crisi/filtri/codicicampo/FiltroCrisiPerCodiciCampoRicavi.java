/*
 * Sets the anti-crisis minimum and estimated revenue field codes, in declared and recomputed form,
 * on the BeanRicavi passed as the first argument. These are the same pairs the previous filter
 * registers.
 */
package zallavo.IDTE.studi2017.motore.crisi.filtri.codicicampo;

import zallavo.IDTE.studi2017.libreria.beans.BeanRicavi;
import zallavo.IDTE.studi2017.libreria.gerico.filtri.Filtro;

public class FiltroCrisiPerCodiciCampoRicavi implements Filtro {
	public void filtra(Object... objsDaFiltrare) {

		BeanRicavi beanRicavi = (BeanRicavi) objsDaFiltrare[0];

		beanRicavi.setCodiceCampoRicavoMinimo("KARIMI");
		beanRicavi.setCodiceCampoRicavoMinimoRicalc("KRRIMA");

		beanRicavi.setCodiceCampoRicavoStimato("KARIST");
		beanRicavi.setCodiceCampoRicavoStimatoRicalc("KRRISA");
	}

}
