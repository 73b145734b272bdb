package zallavo.IDPC.studi2017.crisi.filtri.esitovisuale;

import zallavo.IDPC.studi2017.viewWin.FrmEsito;
import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.beansModel.RangeNumericModel;
import zallavo.IDTE.studi2017.beansModel.ValutaNumericModel;
import zallavo.IDTE.studi2017.libreria.gerico.UtilityGerico;
import zallavo.IDTE.studi2017.libreria.gerico.filtri.Filtro;

import java.text.NumberFormat;
import java.util.Hashtable;

/**
 * Metodo filtra. Riempie i pannelli che riguardano la rappresentazione del ricavo di riferimento e il ricavo percepito
 * in diretta in seguito alla presenza dell'effetto crisi.
 * Se è stato scelto di applicare il ricalcolo mostra i valori ricalcolati, altrimenti quelli di riferimento.
 * @param objsDaFiltrare :objsDaFiltrare[0]  hashCampi,
 * 						  objsDaFiltrare[1]  pannelloEsito (per delegare la visualizzazione dei valori),
 * 						  objsDaFiltrare[2]  codiceIndicatore (per gestire il nome del campo flag in posizione)
 */
public class FiltroEsitoCtrlAggiungiCrisiRicalcolo implements Filtro {

	/**
	 * Fills the punctual and minimum labels with the recalculated values (KRRISA, KRRIMA) when the
	 * application flag is not "0", otherwise with the reference values (KARIST, KARIMI).
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void filtra(Object... objsDaFiltrare) throws Exception {
		
		Hashtable<String, GericoModel>hashCampi=(Hashtable<String, GericoModel>)objsDaFiltrare[0];
		FrmEsito pannelloEsito = (FrmEsito)objsDaFiltrare[1];
		String codiceIndicatore= (String)objsDaFiltrare[2];
		
		NumberFormat numberFormat = NumberFormat.getInstance();
	    numberFormat.setMinimumFractionDigits(2);
	    
	    //inizializzo a 0.0 i valori iliquidi per le label di interesse dal punto di vista della crisi,
	    double ricavoPuntualeCorrReload=0.0;
    	double ricavoMinimoCorrReload=0.0;
    	//ausaliario in cui renderi conto del risultato ottenuto in formato europeo.
    	String app=null;
		
		//vado a verificare se è stato applicato il ricalcolo
		
		String flagApplicazione =((RangeNumericModel)hashCampi.get(UtilityGerico.getCodiceIndicatoreNormalita(codiceIndicatore, true)+"M")).getValue();

    	
    	
    	
    	 // Any value other than "0", including an empty string, counts as recalculation applied.
    	 if (!flagApplicazione.equalsIgnoreCase("0")) {
    	
	
			//alla luce della presenza della flag che indica l'applicazione del ricalcolo della RE si vanno a rappresentare le due grandezze
	   //id Ricavo Puntuale Corretto.
	    	 ricavoPuntualeCorrReload=Double.parseDouble(((ValutaNumericModel)hashCampi.get("KRRISA")).getValue());
		   	 
		   	 //formatto per la stampa
		   	 app=numberFormat.format(ricavoPuntualeCorrReload);
		   	 // Both branches write the same two labels, so the panel always shows exactly one pair
		   	 // of values.
		   	 pannelloEsito.getJLabelRicPuntCorrReload().setText("\u20ac " +app);

		   	 
		   	//il ricavo minimo corretto...
		   	 ricavoMinimoCorrReload=Double.parseDouble(((ValutaNumericModel)hashCampi.get("KRRIMA")).getValue());
		   	 
		   	 //formatto per la stampa
	  	 	 app=numberFormat.format(ricavoMinimoCorrReload);
	  	 	 pannelloEsito.getJLabelRicMinCorrReload().setText("\u20ac " +app);
    	 } else {
    		//non si è applicato il ricalcolo 
    		 
    		 
   	    	 ricavoPuntualeCorrReload=Double.parseDouble(((ValutaNumericModel)hashCampi.get("KARIST")).getValue());
   		   	 
   		   	 //formatto per la stampa
   		   	 app=numberFormat.format(ricavoPuntualeCorrReload);
   		   	 pannelloEsito.getJLabelRicPuntCorrReload().setText("\u20ac " +app);

   		   	 
   		   	//il ricavo minimo di riferimento...
   		   	 ricavoMinimoCorrReload=Double.parseDouble(((ValutaNumericModel)hashCampi.get("KARIMI")).getValue());
   		   	 
   		   	 //formatto per la stampa
   	  	 	 app=numberFormat.format(ricavoMinimoCorrReload);
   	  	 	 pannelloEsito.getJLabelRicMinCorrReload().setText("\u20ac " +app);
    	 }

	}

}
