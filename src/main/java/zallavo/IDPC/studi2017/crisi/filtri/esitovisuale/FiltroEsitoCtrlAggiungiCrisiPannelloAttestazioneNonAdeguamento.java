package zallavo.IDPC.studi2017.crisi.filtri.esitovisuale;

import zallavo.IDPC.studi2017.controller.EsitoCtrl;
import zallavo.IDTE.studi2017.beansModel.ValutaNumericModel;
import zallavo.IDTE.studi2017.libreria.gerico.filtri.Filtro;
import zallavo.IDTE.studi2017.modelSession.Posizione;

import java.text.NumberFormat;

/**
 * Metodo filtra. Riempie i campi per valutare e rappresentare il ricavo percipiente puntuale e minimo 
 * per effetto crisi solo se si è attestato il non adeguamento.
 * @param objsDaFiltrare :objsDaFiltrare[0]  posizione,
 * 						  objsDaFiltrare[1]  esitoCtrl
 */
public class FiltroEsitoCtrlAggiungiCrisiPannelloAttestazioneNonAdeguamento implements Filtro{

	/**
	 * Reads KRRISA and KRRIMA from the position and shows each label only when its field is
	 * present; a missing field leaves that label untouched, neither cleared nor hidden.
	 */
	@Override
	public void filtra(Object... objsDaFiltrare) {
		// Argument order is fixed: index 0 must be the Posizione and index 1 the EsitoCtrl, or the
		// casts throw ClassCastException.
		Posizione posizione=(Posizione)objsDaFiltrare[0];
		EsitoCtrl esitoCtrl =  (EsitoCtrl)objsDaFiltrare[1];
    	
		//si è attestato il non adeguamento: 
		//I dati da rappresentare nell'apposito pannello sono recuperati dalla posizione  aggiornato con il calcolo della RE 
		
		if (posizione.getCampo("KRRISA")!=null) {
			// The field value must parse as a plain decimal string; a null or malformed value
			// throws from parseDouble and stops the filter before the minimum label is set.
			double ricavoPuntualeCorrReload = Double.parseDouble(((ValutaNumericModel)posizione.getCampo("KRRISA")).getValue());
			//formatto il valore ottenuto
			NumberFormat numberFormat = NumberFormat.getInstance();
		    // Grouping and decimal separator follow the default locale, so with an Italian locale
		    // 1234.5 prints as 1.234,50.
		    numberFormat.setMinimumFractionDigits(2);
			String app= numberFormat.format(ricavoPuntualeCorrReload);
			// No space between the euro sign and the number here, unlike the recalculation filter,
			// which puts one in.
			esitoCtrl.setTextJLabelRicPuntCorrReload("\u20ac" +app);
			esitoCtrl.setVisibleJLabelRicPuntCorrReload(true);
		}


    	// Independent of the first block: the minimum can be shown even when the punctual value is
    	// absent.
    	if (posizione.getCampo("KRRIMA")!=null) {
			double ricavoMinimoCorrReload = Double.parseDouble(((ValutaNumericModel)posizione.getCampo("KRRIMA")).getValue());
			//formatto il valore ottenuto
			NumberFormat numberFormat = NumberFormat.getInstance();
		    numberFormat.setMinimumFractionDigits(2);
			String app= numberFormat.format(ricavoMinimoCorrReload);
			esitoCtrl.setTextJLabelRicMinCorrReload("\u20ac" +app);
			esitoCtrl.setVisibleJLabelRicMinCorrReload(true);
		}
    
	}
}
