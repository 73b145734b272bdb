package zallavo.IDPC.studi2017.crisi.filtri.stampa;

import com.lowagie.text.pdf.PdfPTable;

import zallavo.IDPC.v1.pdf.stampasdsxml.common.CLASSI_STILE;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CreatoreCelle;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.MyColor;
import zallavo.IDTE.studi2017.beansModel.ToggleButtonModelGerico;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.filtri.Filtro;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;

import java.text.NumberFormat;
import java.util.Hashtable;

/**
 * filtro ifm che crea e riempie una  tabella con i risultati della crisi, i campi ricavo di riferimento e minimo
 * Questa tabella nasce per contenere l'analisi finalizzata al calcolo del ricavo di riferimento
 * In particolare cerco di prendere i valori sia indipendentemente dall'applicazione della crisi sia dipendentemente;
 * 
 * @param objsDaFiltrare
 *            objsDaFiltrare[0]  tabDettaglioEsitoCalcolo (per attaccare la tabella che stiamo costruendo a tabella pdf),
 * 			  objsDaFiltrare[1] calcolo (execution result),
 * 			  objsDaFiltrare[2] hashcampi(Hashtable con tutti i campi relativi all'applicazione): gestita per reperire il flag congiunturale
 * 			  objsDaFiltrare[3] isNonApplicoOrRicalcolo (Se si è dinanzi al non adeguamento )
 */
public class FiltroCrisiPerStampaRisultatiCrisi implements Filtro  {

	/**
	 * Builds a three-column table (78/10/12) of punctual and minimum values and always attaches it
	 * to the outer table, even when filling it fails.
	 */
	@Override
	public void filtra(Object... objsDaFiltrare) {
		PdfPTable tabDettaglioEsitoCalcoloRisultatiCrisi = (PdfPTable)objsDaFiltrare[0];
		Calcolo calcolo = (Calcolo)objsDaFiltrare[1];
		@SuppressWarnings("unchecked")
		Hashtable<String, Object>hashcampi=(Hashtable<String, Object>)objsDaFiltrare[2];
		
		// Unboxing this Boolean throws NullPointerException if the caller passes null.
		Boolean isNonApplicoOrRicalcolo = (Boolean)objsDaFiltrare[3];
		
		
		//Tabella interna di 3 colonne: 78%, 10% e 12%. 
    	float[] TABELLA_3C_INTERNA_ANALISI_NE = {78f,10f,12f};
		PdfPTable myTable = new PdfPTable(TABELLA_3C_INTERNA_ANALISI_NE);

		NumberFormat nf = NumberFormat.getInstance();
    	nf.setMinimumFractionDigits(2);
		CreatoreCelle cc = new CreatoreCelle();
		// The row labels read "Compenso" when quadroG is set, otherwise "Ricavo".
		String ricavoCompenso = (calcolo.quadroG )?"Compenso":"Ricavo";
	
		
		String app= "";
		
		//vado a recuperare la presenza dell'applicazione del coefficiente di congiunturalità per il prov.to del professionista
    	boolean congiunturale = false;
    	// The congiunturale flag is computed here but not used anywhere below.
    	ToggleButtonModelGerico beanCongiunturale = (ToggleButtonModelGerico)hashcampi.get("KFCORR");
    	
    	 if (beanCongiunturale!=null) {
    		 
    		 
    		 congiunturale=beanCongiunturale.getValue().equals("1");
    	 }
		
		
		app = "RISULTATI DELL'APPLICAZIONE DELL'ANALISI DELLA CONGRUITA', "+ 
				  	"DELLA NORMALITA' " +
				  	"E DEI CORRETTIVI PER LA CRISI";
		
    	cc.aggiungiCella(myTable,  CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD,app,"3");
    	cc.inserisciRighetta(myTable, MyColor.AZZURRO_SCURO, 0.5f);
    	
    	// Every row must fill exactly three columns: in this branch the label, the reference value
    	// and the recalculated value take one column each.
    	try {
    		
    		//apro parentesi IF ISNONAPPLICOORRICALCOLO
    		if (isNonApplicoOrRicalcolo) {
    			
    			app = "";
            	// An empty first cell keeps the Valore headers aligned over the value columns.
            	cc.aggiungiCella(myTable,  CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD,app,"1");
    	    	app = "Valore";
    	    	cc.aggiungiCella(myTable,  CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD,app,"1");
    	    	
    	    	
    			app = "Valore ricalcolato proposto dal contribuente";
            	cc.aggiungiCella(myTable,  CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD,app,"1");
	        	cc.inserisciRighetta(myTable, MyColor.AZZURRO_SCURO, 0.5f);

            	//RAPPRESENTARE LE GRANDEZZE RICAVO PUNTUALE MINIMO
            	double ricavoPuntualeCorr = 0d;
                double ricavoPuntualeCorrRicalc = 0d;
                double  ricavoMinimoCorr=0d;;
                double   ricavoMinimoCorrRicalc=0d;
            	
            	//RAPPRESENTAZIONE GRANDEZZA  RICAVO/COMPENSO puntuale (CORRETTO O MENO)
            	
            	app = ricavoCompenso + " puntuale";
            	
            	cc.aggiungiCella(myTable,  CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD,app,"1");
            	
                ricavoPuntualeCorr = calcolo.getDoubleValue("KARIST");
                ricavoPuntualeCorrRicalc = calcolo.getDoubleValue("KRRISA");
            	
            	app = nf.format(ricavoPuntualeCorr);
            	cc.aggiungiCella(myTable,  CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD,app,"1");
    	    	app = nf.format(ricavoPuntualeCorrRicalc);
            	cc.aggiungiCella(myTable,  CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD,app,"1");

            	cc.inserisciRighetta(myTable, MyColor.AZZURRO_SCURO, 0.5f);

            	
            	
            	//RAPPRESENTAZIONE GRANDEZZA  RICAVO/COMPENSO minimo (CORRETTO O MENO)
            	
            	
            	app = ricavoCompenso + " minimo";
            	
            	cc.aggiungiCella(myTable,  CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD,app,"1");
            	
                ricavoMinimoCorr = calcolo.getDoubleValue("KARIMI");
                ricavoMinimoCorrRicalc = calcolo.getDoubleValue("KRRIMA");
            	
            	app = nf.format(ricavoMinimoCorr);
            	cc.aggiungiCella(myTable,  CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD,app,"1");
    	    	app = nf.format(ricavoMinimoCorrRicalc);
            	cc.aggiungiCella(myTable,  CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD,app,"1");

            	cc.inserisciRighetta(myTable, MyColor.AZZURRO_SCURO, 0.5f);
            	

    		} else {

    			
    			
    			app = "";
            	// With no recalculated column, labels span two columns so each row still totals
            	// three.
            	cc.aggiungiCella(myTable,  CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD,app,"2");
    	    	app = "Valore";
    	    	cc.aggiungiCella(myTable,  CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD,app,"1");
	        	cc.inserisciRighetta(myTable, MyColor.AZZURRO_SCURO, 0.5f);

            	//RAPPRESENTARE LE GRANDEZZE RICAVO PUNTUALE MINIMO
            	double ricavoPuntualeCorr = 0d;
                double ricavoMinimoCorr=0d;;
            	
            	//RAPPRESENTAZIONE GRANDEZZA  RICAVO/COMPENSO puntuale (CORRETTO O MENO)
            	
            	app = ricavoCompenso + " puntuale";
            	cc.aggiungiCella(myTable,  CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD,app,"2");
            	
                ricavoPuntualeCorr = calcolo.getDoubleValue("KARIST");
            	
            	app = nf.format(ricavoPuntualeCorr);
            	cc.aggiungiCella(myTable,  CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,app,"1");

            	cc.inserisciRighetta(myTable, MyColor.AZZURRO_SCURO, 0.5f);

            	
            	
            	//RAPPRESENTAZIONE GRANDEZZA  RICAVO/COMPENSO minimo (CORRETTO O MENO)
            	
            	app = ricavoCompenso + " minimo";
            	cc.aggiungiCella(myTable,  CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD,app,"2");
            	
                ricavoMinimoCorr = calcolo.getDoubleValue("KARIMI");
            	
            	app = nf.format(ricavoMinimoCorr);
            	cc.aggiungiCella(myTable,  CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,app,"1");
	        	
	        	
	        	// Only this branch calls completeRow, after the last row; the other branch ends
	        	// with a separator line instead.
	        	myTable.completeRow();
    			
    		}
    		
    		//chiudo parentesi IF ISNONAPPLICOORRICALCOLO


	        
    	} catch (Exception e) {MetodiUtili.logEccezioni(e);}
		// Runs outside the try block, so a partly filled table is still added when an exception
		// was logged.
		tabDettaglioEsitoCalcoloRisultatiCrisi.addCell(myTable);
	}

}
