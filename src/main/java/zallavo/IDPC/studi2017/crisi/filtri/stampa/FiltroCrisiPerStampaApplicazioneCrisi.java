package zallavo.IDPC.studi2017.crisi.filtri.stampa;

import com.lowagie.text.pdf.PdfPTable;

import zallavo.IDPC.v1.pdf.stampasdsxml.common.CLASSI_STILE;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CreatoreCelle;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.MyColor;
import zallavo.IDTE.studi2017.beansModel.ToggleButtonModelGerico;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.TipoReddito;
import zallavo.IDTE.studi2017.libreria.gerico.filtri.Filtro;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.crisi.CorrettivoCrisi2;
import zallavo.IDTE.studi2017.motore.crisi.CorrettivoCrisi3;
import zallavo.IDTE.studi2017.motore.crisi.CorrettivoCrisi4;
import zallavo.IDTE.studi2017.motore.crisi.CorrettivoCrisi5;

import java.text.NumberFormat;
import java.util.Hashtable;

/**
 * il filtro ifm prepara le informazioni del calcolo per poi scrivere l'esito della crisi  a stampa .
 * I campi di posizioni controllati sono:
 * KACOR5 - per leggere l'effetto del CORRETTIVO 5
 * KACOR4 - per leggere l'effetto del CORRETTIVO 4
 * KACOR3 - per leggere l'effetto del CORRETTIVO 3 (applicazione del correttivo congiunturale individuale) 
 * KACOR2 - per leggere l'effetto del CORRETTIVO 2
 * KACOR1 - per leggere l'effetto del CORRETTIVO 1
 * 
 * Un correttivo è riportato in tabella solo se il relativo campo è presente in posizione
 * 
 * @param objsDaFiltrare :objsDaFiltrare[0]  tabDettaglioEsitoCalcoloCrisi,
 * 						  objsDaFiltrare[1]  calcolo,
 */


public class FiltroCrisiPerStampaApplicazioneCrisi implements Filtro{

	/**
	 * Writes one description/value row per crisis corrective present in the position, in the order
	 * 2, 3, 4, 5; KACOR1 is computed but never printed.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public void filtra(Object... objsDaFiltrare) {

		//inizializzazione e preparazione per i calcoli in tabella...
		NumberFormat nf = NumberFormat.getInstance();
    	nf.setMinimumFractionDigits(2);
    	PdfPTable tabDettaglioEsitoCalcoloCrisi = (PdfPTable)objsDaFiltrare[0];
    	Calcolo calcoloObj = (Calcolo)objsDaFiltrare[1];
    	Hashtable hashcampi=calcoloObj.getPosizione();
    	
    	String codiceStudio = calcoloObj.getCodiceStudio();

    	CreatoreCelle cc = new CreatoreCelle();String app = null;
    	
    	//Rappresento l'applicazione CORRETTIVI RIFERITI ALLA CRISI ECONOMICA 2016
    	app = "APPLICAZIONE DEI CORRETTIVI RIFERITI ALLA CRISI ECONOMICA 2016";
    	// The heading spans two columns, so the target table is expected to have two columns.
    	cc.aggiungiCella(tabDettaglioEsitoCalcoloCrisi,  CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD,app,"2");
    	cc.inserisciRighetta(tabDettaglioEsitoCalcoloCrisi, MyColor.AZZURRO_SCURO, 0.5f);
    	
    	// Any exception, for example a missing value in getDoubleValue, is only logged; rows
    	// already added stay in the table and completeRow is skipped.
    	try {
    		//Quindi vado a vedere quali campi non nulli nella hashmap  delle grandezze in posizione sono :
    		boolean isCorr1 = hashcampi.get("KACOR1")!=null;
    		boolean isCorr2 = hashcampi.get("KACOR2")!=null;
    		boolean isCorr3 = hashcampi.get("KACOR3")!=null;
    		boolean isCorr4 = hashcampi.get("KACOR4")!=null;
    		boolean isCorr5 = hashcampi.get("KACOR5")!=null;
    		
    		
    		//per lo studio WK23U i correttivi applicabili dipendono dal tipo di reddito
    		if (codiceStudio.equalsIgnoreCase("WK23U")) {
    			// For study WK23U the income type hides correctives even when their fields exist:
    			// business income drops 1 and 4, self-employed income drops 1, 3 and 5.
    			int tipoReddito=calcoloObj.getTipoReddito();
    			if (tipoReddito==TipoReddito.IMPRESA.getTipoReddito()) {
    				isCorr1 = false;
    				isCorr4=false;
    			} else if (tipoReddito==TipoReddito.AUTONOMO.getTipoReddito()) {

    				isCorr1 = false;
    				isCorr3 = false;
    				isCorr5 = false;
    			}
    		}
    		

    		//Rappresento il correttivo 2
        	if (isCorr2) {
        		app = CorrettivoCrisi2.getDescrizione(codiceStudio);
        		
            	cc.aggiungiCella(tabDettaglioEsitoCalcoloCrisi,  CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,app,"1");
            	//recupero il valore del correttivo dal calcolo
            	double corr2 =calcoloObj.getDoubleValue("KACOR2");
            	app = nf.format(corr2);
            	cc.aggiungiCella(tabDettaglioEsitoCalcoloCrisi,  CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,app);
	        	cc.inserisciRighetta(tabDettaglioEsitoCalcoloCrisi, MyColor.AZZURRO_SCURO, 0.5f);
        	}

        	
        	
        	boolean congiunturale = false;
        	//vado a recuperare la presenza dell'applicazione del coefficiente di congiunturalità per il prov.to del professionista
        	ToggleButtonModelGerico beanCongiunturale = (ToggleButtonModelGerico)hashcampi.get("KFCORR");
        	
        	 if (beanCongiunturale!=null) {
        		 
        		 
        		 // getValue must not return null when the KFCORR bean exists, or this throws
        		 // inside the try block.
        		 congiunturale=beanCongiunturale.getValue() .equals("1");
        	 }
        	 
        	 
    		//Rappresento il correttivo 3
        	
        	if (isCorr3) {
        		//se si è verificato recupero il valore.
        		if (congiunturale) {
            		app = "Correttivo congiunturale individuale (applicazione coefficiente congiunturale territoriale)";
        		} else {
        			app = "Correttivo congiunturale individuale";
        		}
        		
        		// This overwrites both texts chosen just above, so the congiunturale flag has no
        		// effect on the printed description.
        		app = CorrettivoCrisi3.getDescrizione(codiceStudio);
            	cc.aggiungiCella(tabDettaglioEsitoCalcoloCrisi,  CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,app,"1");
            	//recupero il valore del correttivo dal calcolo
            	double corr3 =calcoloObj.getDoubleValue("KACOR3");
            	app = nf.format(corr3);
            	cc.aggiungiCella(tabDettaglioEsitoCalcoloCrisi,  CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,app);
	        	cc.inserisciRighetta(tabDettaglioEsitoCalcoloCrisi, MyColor.AZZURRO_SCURO, 0.5f);
        	}


    		
        	
    		//Rappresento il correttivo 4
        	
        	if (isCorr4) {
        		String descrizioneCorrettivo = CorrettivoCrisi4.getDescrizione();
            	cc.aggiungiCella(tabDettaglioEsitoCalcoloCrisi,  CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,descrizioneCorrettivo,"1");
            	//recupero il valore del correttivo dal calcolo
            	double corr4 =calcoloObj.getDoubleValue("KACOR4");
            	app = nf.format(corr4);
            	// Correctives 4 and 5 pass an explicit span of "1" for the value cell, while 2 and
            	// 3 use the default overload.
            	cc.aggiungiCella(tabDettaglioEsitoCalcoloCrisi,  CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,app,"1");
	        	cc.inserisciRighetta(tabDettaglioEsitoCalcoloCrisi, MyColor.AZZURRO_SCURO, 0.5f);        		
        	}

    		
    		//Rappresento il correttivo 5
        	if (isCorr5) {
        		String descrizioneCorrettivo = CorrettivoCrisi5.getDescrizione();
            	cc.aggiungiCella(tabDettaglioEsitoCalcoloCrisi,  CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,descrizioneCorrettivo,"1");
            	//recupero il valore del correttivo dal calcolo
            	double corr5 =calcoloObj.getDoubleValue("KACOR5");
            	app = nf.format(corr5);
            	cc.aggiungiCella(tabDettaglioEsitoCalcoloCrisi,  CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,app,"1");
	        	cc.inserisciRighetta(tabDettaglioEsitoCalcoloCrisi, MyColor.AZZURRO_SCURO, 0.5f);
        	}
        	
        	
	        // Pads any partially filled last row so the table can be laid out.
	        tabDettaglioEsitoCalcoloCrisi.completeRow();
        
        
    	} catch (Exception e) {MetodiUtili.logEccezioni(e);}
	}      

	
}
