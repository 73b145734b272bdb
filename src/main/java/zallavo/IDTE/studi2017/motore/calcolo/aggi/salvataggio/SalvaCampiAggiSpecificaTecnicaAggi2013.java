/*
 * Copies selected fields from the request map into the output map. Field codes come from
 * CalcoliUtili.getCodiceCampoDaMappatura, looked up by logical name, and each value is written
 * under the same code it was read from. Every value is read through getStringValue, which throws
 * an Exception when the code is absent. Puts that ran before a failing field stay in the output
 * map, so a caller that catches the Exception can find it partly filled. The two apprentice fields
 * are the only optional ones.
 */
package zallavo.IDTE.studi2017.motore.calcolo.aggi.salvataggio;

import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Map;

public class SalvaCampiAggiSpecificaTecnicaAggi2013 extends SalvaCampiAggi {

	@Override
	public void salva(Map<String, String> posizione, Map<String, String> valoriCampiSenzaAggi) throws Exception {
		// Key and lookup use the same resolved code, so the output keeps the request's own field
		// code; an entry already in the output under that code is overwritten.
		valoriCampiSenzaAggi.put(CalcoliUtili.getCodiceCampoDaMappatura("SPESE_ACQ_SER"), 
				getStringValue(posizione, CalcoliUtili.getCodiceCampoDaMappatura("SPESE_ACQ_SER")));
		valoriCampiSenzaAggi.put(CalcoliUtili.getCodiceCampoDaMappatura("QF_SERVIZI_AMM_EURO"), 
				getStringValue(posizione, CalcoliUtili.getCodiceCampoDaMappatura("QF_SERVIZI_AMM_EURO")));
		valoriCampiSenzaAggi.put(CalcoliUtili.getCodiceCampoDaMappatura("ALTRI_COSTI_SERV"), 
				getStringValue(posizione, CalcoliUtili.getCodiceCampoDaMappatura("ALTRI_COSTI_SERV")));
		valoriCampiSenzaAggi.put(CalcoliUtili.getCodiceCampoDaMappatura("COSTO_GOD_BENI_TER_LOCAZIONE"), 
				getStringValue(posizione, CalcoliUtili.getCodiceCampoDaMappatura("COSTO_GOD_BENI_TER_LOCAZIONE")));
		valoriCampiSenzaAggi.put(CalcoliUtili.getCodiceCampoDaMappatura("SPESE_LAV_DIP"), 
				getStringValue(posizione, CalcoliUtili.getCodiceCampoDaMappatura("SPESE_LAV_DIP")));
		String codiceX00101 = CalcoliUtili.getCodiceCampoDaMappatura("SPESE_APPRENDISTI");
		String codiceX00201 = CalcoliUtili.getCodiceCampoDaMappatura("RIDUZIONI_APPRENDISTI");
		// The apprentice pair is copied only when both codes are in the request: if either is
		// absent, neither is written and no Exception is raised, unlike every other field here.
		if (posizione.containsKey(codiceX00101) && posizione.containsKey(codiceX00201)) {
			//X00101
			valoriCampiSenzaAggi.put(codiceX00101, 
					getStringValue(posizione, codiceX00101));
			//X00201
			valoriCampiSenzaAggi.put(codiceX00201, 
					getStringValue(posizione, codiceX00201));
		}
		// Fields from here on are mandatory again, so a missing one throws after the earlier puts
		// have already landed in the output map.
		valoriCampiSenzaAggi.put(CalcoliUtili.getCodiceCampoDaMappatura("QF_SPS_AMM_EURO"), 
				getStringValue(posizione, CalcoliUtili.getCodiceCampoDaMappatura("QF_SPS_AMM_EURO")));
		valoriCampiSenzaAggi.put(CalcoliUtili.getCodiceCampoDaMappatura("CONT_ONERI_DIVERSI_GIORNALI"), 
				getStringValue(posizione, CalcoliUtili.getCodiceCampoDaMappatura("CONT_ONERI_DIVERSI_GIORNALI")));
		valoriCampiSenzaAggi.put(CalcoliUtili.getCodiceCampoDaMappatura("CONT_ONERI_DIVERSI_OMAGGIO"), 
				getStringValue(posizione, CalcoliUtili.getCodiceCampoDaMappatura("CONT_ONERI_DIVERSI_OMAGGIO")));
		valoriCampiSenzaAggi.put(CalcoliUtili.getCodiceCampoDaMappatura("VAL_BENI_STRUM"), 
				getStringValue(posizione, CalcoliUtili.getCodiceCampoDaMappatura("VAL_BENI_STRUM")));
		valoriCampiSenzaAggi.put(CalcoliUtili.getCodiceCampoDaMappatura("VAL_BENI_STRUM_LOCAZIONE"), 
				getStringValue(posizione, CalcoliUtili.getCodiceCampoDaMappatura("VAL_BENI_STRUM_LOCAZIONE")));
	}
}
