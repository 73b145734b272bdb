/*
 * Builds a check whose condition is an inequality in text form, handed to a math parser with its
 * variables bound to current field values. The constructor splits the spec into the field list
 * between the first and last '|', the inequality after it, and an optional error code and message
 * fields after '%'. verifica maps each field code to a BigDecimal of its formatted value and asks
 * the parser to test the inequality.
 */
package zallavo.IDTE.studi2017.controlli;

import zallavo.IDTE.studi2017.beansModel.GericoModel;

import it.zallavo.entrate.sds.math.parser.simple.IParserMatematico;
import it.zallavo.entrate.sds.math.parser.simple.SempliceParserMatematico;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ControlloTemplate3 extends GericoControllo
{
	private IParserMatematico mParserMatematico = new SempliceParserMatematico();
	private String mDisequazione;
	
	public ControlloTemplate3(String[] spec_ctrl, Map<String, GericoModel> componentiModel) throws Exception {
		super(spec_ctrl[1], spec_ctrl[3]);
		
		// estraggo i campi controllati, racchiusi tra il primo e l'ultimo '|'.
		int indexInizioCampiControllati = spec_ctrl[0].indexOf("|");
		int indexFineCampiControllati =  spec_ctrl[0].lastIndexOf("|");
		
		String campiControllati = spec_ctrl[0].substring(indexInizioCampiControllati + 1, indexFineCampiControllati);
		
		String[] campiControllatiSplit = campiControllati.split("\\*");
		
		for (String campoControllato : campiControllatiSplit) {
			addModel(componentiModel.get(campoControllato));
		}
		
		// estraggo messaggi.
		int indexInizioCodiceErrore = spec_ctrl[0].indexOf("%");
		if(indexInizioCodiceErrore != -1) {
			int indexInizioCampiMsg = spec_ctrl[0].indexOf("&");
			if(indexInizioCampiMsg != -1) {
			
				codiceErrore = spec_ctrl[0].substring(indexInizioCodiceErrore + 1, indexInizioCampiMsg);
				
				String stringaEstrattaCampiMessaggio = spec_ctrl[0].substring(indexInizioCampiMsg + 1);
				
				String[] arrayStringheEstratteCampiMessaggio = stringaEstrattaCampiMessaggio.split("&");
					
				
				for (String stringaEstrattaCampoMessaggio : arrayStringheEstratteCampiMessaggio) {
					String[] elementi = stringaEstrattaCampoMessaggio.split("\\" + "*");
					
					campiMsg.add(elementi);
				}
				
				// la disequazione si trova tra l'ultimo '|' e l'inizio del codice errore.
				mDisequazione = spec_ctrl[0].substring(indexFineCampiControllati + 1, indexInizioCodiceErrore);
			}
			else {
				throw new Exception("Individuato inizio codice errore senza indicazione di inizio campi messaggio.");
			}
		}
		else {
			mDisequazione = spec_ctrl[0].substring(indexFineCampiControllati + 1);
		}
	}
	
	public boolean verifica()
	{
		Map<String, Object> mappaSimboliValori = new HashMap<String, Object>();
		
		for (GericoModel gm : listaModel) {
			String codice = gm.getCode();
			String szValore = gm.getFormattedValue();
			
			// A formatted value that BigDecimal cannot parse throws here, outside the try, so the
			// exception leaves verifica.
			BigDecimal bdValore = new BigDecimal(szValore);
			
			mappaSimboliValori.put(codice, bdValore);
		}
		
		try {
			esito = mParserMatematico.verificaDisequazione(mappaSimboliValori, mDisequazione);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return esito;
	}
}
