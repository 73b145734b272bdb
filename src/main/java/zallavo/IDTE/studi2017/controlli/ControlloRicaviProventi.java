/*
 * Builds a check from a spec string and evaluates it as soon as the check is built. The first
 * '%'-section lists signed field ids, and the second gives an error code and message fields.
 * verifica adds and subtracts the numeric fields and deducts a net amount from three mapped stock
 * and purchase fields, but only when that amount is positive. The check passes when the total
 * stays at or under 7500000.
 */
package zallavo.IDTE.studi2017.controlli;

import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.beansModel.NumericModel;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

public class ControlloRicaviProventi extends GericoControllo {
	
	// operazioni
	private Vector op = new Vector();
	
	/**
	 * 
	 * @param spec_ctrl
	 * @param componentiModel
	 */
	public ControlloRicaviProventi(String[] spec_ctrl, Map<String, GericoModel> componentiModel)  {
		super(spec_ctrl[1], spec_ctrl[3]);
		
		String modelWithSign = null;
		StringTokenizer strTok = new StringTokenizer(spec_ctrl[0],"%");
		StringTokenizer strTok2 = new StringTokenizer(strTok.nextToken(),"*");
		
		// The first '*'-token is skipped. Each later token is a sign character followed by a
		// component id, e.g. "+X" gives sign "+" and id "X".
		strTok2.nextToken();
		while (strTok2.hasMoreTokens()) {
			modelWithSign = strTok2.nextToken();
			
			op.addElement(modelWithSign.substring(0,1));
			addModel(componentiModel.get(modelWithSign.substring(1)));
		}
		
		
		// Parte dedicata al messaggio.
		try { // Gestione della parte dedicata al messaggio nel caso sia eccezione.
			strTok2 = new StringTokenizer(strTok.nextToken(),"&");
			codiceErrore = strTok2.nextToken();
			
			// Spacchetto i campi da utilizzare per il messaggio.
			StringTokenizer strTok3;
			String[] campiMsg;
			while (strTok2.hasMoreTokens()) {
				strTok3 = new StringTokenizer(strTok2.nextToken(),"*");	
				campiMsg = new String[strTok3.countTokens()];
				int size = campiMsg.length;
				for (int j=0;j<size;j++) {
					campiMsg[j] = strTok3.nextToken();	
				}
				this.campiMsg.add(campiMsg);		
			}
		}
		catch(Exception e) {}
		
		// Evaluating here sets esito as soon as the check is built.
		verifica();
	}
	
	public boolean verifica() {
		double somma = 0;
		double esistenzeRimanenzeCostiAggi = 0;
		// Each listed model is cast to NumericModel, so every listed id must map to a numeric
		// component.
		for (int j=0, size=listaModel.size(); j<size; j++) {
			if(((String)op.elementAt(j)).equals("+")) {
				// A "+" field mapped to RIMANENZE_AGGI lowers the deduction, while "-" fields
				// mapped to ESISTENZE_AGGI or ACQUISTI_AGGI raise it; all other fields go straight
				// into somma.
				if(listaModel.get(j).getCode().equalsIgnoreCase(CalcoliUtili.getCodiceCampoDaMappatura("RIMANENZE_AGGI"))) {
					esistenzeRimanenzeCostiAggi -= ((NumericModel)listaModel.get(j)).getNumericValue();
				}
				else {
					somma += ((NumericModel)listaModel.get(j)).getNumericValue();
				}
			} 
			else {
				
				if(listaModel.get(j).getCode().equalsIgnoreCase(CalcoliUtili.getCodiceCampoDaMappatura("ESISTENZE_AGGI")) || listaModel.get(j).getCode().equalsIgnoreCase(CalcoliUtili.getCodiceCampoDaMappatura("ACQUISTI_AGGI"))) {
					esistenzeRimanenzeCostiAggi += ((NumericModel)listaModel.get(j)).getNumericValue();
				}
				else {
					somma -= ((NumericModel)listaModel.get(j)).getNumericValue();
				}
				
			}
		}
		
		// Example: a "+" field of 8000000, "-" existences of 300000, "-" purchases of 400000 and
		// "+" remaining of 200000 give somma 8000000 and a deduction of 500000. The total is then
		// 7500000, which passes. A deduction of zero or less is ignored.
		if(esistenzeRimanenzeCostiAggi > 0) {
			somma -= esistenzeRimanenzeCostiAggi;
		}
		
		
		if (somma <= 7500000) {
			esito=true;
		}
		else {
			esito=false;
		}
		
		return esito;
	}
	
	
}
