/*
 * Copies thirteen fixed field codes from the request map into the output map under the same keys.
 * These are the ten F codes copied by SalvaCampiAggiSpecificaTecnicaAggi2015, plus Z00101, Z00201
 * and Z00301, which are inserted after F01602. Every field is mandatory: getStringValue throws an
 * Exception at the first absent code, and the fields copied before it stay in the output map.
 */
package zallavo.IDTE.studi2017.motore.calcolo.aggi.salvataggio;

import java.util.Map;

public class SalvaCampiAggiTipoWM85U extends SalvaCampiAggi {

	@Override
	public void salva(Map<String, String> posizione, Map<String, String> valoriCampiSenzaAggi) throws Exception {
		//F01601
		valoriCampiSenzaAggi.put("F01601", 
				getStringValue(posizione, "F01601"));
		//F01602
		valoriCampiSenzaAggi.put("F01602", 
				getStringValue(posizione, "F01602"));
		//Z00101
		valoriCampiSenzaAggi.put("Z00101", 
				getStringValue(posizione, "Z00101"));
		//Z00201
		valoriCampiSenzaAggi.put("Z00201", 
				getStringValue(posizione, "Z00201"));
		//Z00301
		valoriCampiSenzaAggi.put("Z00301", 
				getStringValue(posizione, "Z00301"));
		//F01701
		valoriCampiSenzaAggi.put("F01701", 
				getStringValue(posizione, "F01701"));
		//F01803
		valoriCampiSenzaAggi.put("F01803", 
				getStringValue(posizione, "F01803"));
		//F01901
		valoriCampiSenzaAggi.put("F01901", 
				getStringValue(posizione, "F01901"));
		//F01905
		valoriCampiSenzaAggi.put("F01905", 
				getStringValue(posizione, "F01905"));
		//F02202
		valoriCampiSenzaAggi.put("F02202", 
				getStringValue(posizione, "F02202"));
		//F02203
		valoriCampiSenzaAggi.put("F02203", 
				getStringValue(posizione, "F02203"));
		//F02901
		valoriCampiSenzaAggi.put("F02901", 
				getStringValue(posizione, "F02901"));
		//F02902
		valoriCampiSenzaAggi.put("F02902", 
				getStringValue(posizione, "F02902"));
	}
}
