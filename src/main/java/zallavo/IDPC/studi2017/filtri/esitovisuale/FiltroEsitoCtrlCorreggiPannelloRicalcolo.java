/*
 * Fills the recalculation summary labels of the form for one normality indicator. It acts only
 * when the given code is DuScorteNE (ignoring case) and the study code is in the normality list.
 * It first finds the index whose description contains "scorte" and shows that index's computed
 * value and threshold without scaling. It then shows the recalculated value and threshold, read
 * from the field table and divided by 100. When the condition fails, all six summary labels are
 * hidden.
 */
package zallavo.IDPC.studi2017.filtri.esitovisuale;

import zallavo.IDPC.studi2017.viewWin.FrmEsito;
import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2017.libreria.gerico.UtilityGerico;
import zallavo.IDTE.studi2017.libreria.gerico.filtri.Filtro;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNE;

import java.text.NumberFormat;
import java.util.Hashtable;

public class FiltroEsitoCtrlCorreggiPannelloRicalcolo  implements Filtro {

	@SuppressWarnings("unused")
	@Override
	public void filtra(Object... objsDaFiltrare) throws Exception {
		//inizializzazioni dati
		FrmEsito frmEsito = (FrmEsito) objsDaFiltrare[0];
		// Arguments are positional: the form at 0, the study code at 1, the indicator code at 2,
		// the IndiceNE array at 3 and the field table at 4.
		String codiceStudio = (String) objsDaFiltrare[1];
		String codiceIndiceNE = (String) objsDaFiltrare[2];
		IndiceNE[] indici = (IndiceNE[]) objsDaFiltrare[3];
		Hashtable hashcampi = (Hashtable) objsDaFiltrare[4];
		
		if(codiceIndiceNE.equalsIgnoreCase("DuScorteNE") && CodiciStudio.CodiciStudioService.ricercaCodStudio(codiceStudio, CodiciStudio.CODICI_STUDIO_DUSCORTE_NORMALITA_CONDIZIONE_RF)){
			
			// Indice x calcolo
			int indiceDuScorteNE = 0;
			// Counts positions up to the first index whose description contains "scorte"
			// (case-sensitive); that position selects the indicator used below.
			for(IndiceNE indiceCorrente : indici){
				if(indiceCorrente.getDescrizione().contains("scorte")){
					break;
				}else{
					indiceDuScorteNE++;
				}
			}

			// campi temporanei
			String codiceGerico = "";
			GericoModel gm = null;
			NumberFormat nf = NumberFormat.getInstance();
			// The minimum and maximum are both 2, so values are rounded to two decimals; for
			// example, 3.456 shows as 3.46.
			nf.setMinimumFractionDigits(2);
			nf.setMaximumFractionDigits(2);
		
			// Richiamo valorizzazione pannello RIEPILOGO RICALCOLO
			IndiceNE indicatore = indici[indiceDuScorteNE];
			String app = "";
			double valoreRF = -1.0;
			// The value from the indicator is formatted as it is, with no division by 100, whereas
			// the field table values further down are divided.
			if(indicatore.isRFCalcolabile()){
				valoreRF = indicatore.getValoreRF();
				app = nf.format(valoreRF);
			}else{
				app = "---";
			}
			frmEsito.getjLabelValoreRFRN().setText("Rimanenze finali sui ricavi (valore calcolato)");
			frmEsito.getjLabelValoreRFRN().setVisible(true);
			frmEsito.getjLabelValoreRFValRN().setText(app);
			frmEsito.getjLabelValoreRFValRN().setVisible(true);
			
			app = "";
			double sogliaRF = -1.0;
			// A NaN or infinite threshold shows as "---".
			if(!Double.isNaN(indicatore.getSogliaRF()) && !Double.isInfinite(indicatore.getSogliaRF()) ){
				sogliaRF = indicatore.getSogliaRF();
				app = nf.format(sogliaRF);
			}else{
				app = "---";
			}
			frmEsito.getjLabelSogliaRFRN().setText("Rimanenze finali sui ricavi (soglia massima)");
			frmEsito.getjLabelSogliaRFRN().setVisible(true);
			frmEsito.getjLabelSogliaRFValRN().setText(app);
			frmEsito.getjLabelSogliaRFValRN().setVisible(true);
			
			// Field keys are the code returned by getCodiceIndicatoreNormalita followed by one
			// letter: V gates the display, T is the recalculated value and U is the threshold, and
			// T and U are stored in hundredths.
			codiceGerico = UtilityGerico.getCodiceIndicatoreNormalita(codiceIndiceNE,true)+"V";
			gm = (GericoModel)hashcampi.get(codiceGerico);
			app = "";
			if(gm != null){
				// Only a V exactly equal to "0" shows T; when the V key is absent, app stays empty
				// and the label is blanked.
				if(gm.getValue().equals("0")){
					codiceGerico = UtilityGerico.getCodiceIndicatoreNormalita(codiceIndiceNE,true)+"T";
					gm = (GericoModel)hashcampi.get(codiceGerico);
					// T is read through getFormattedValue before parsing, and U below is read
					// through getValue.
					app = nf.format(Double.parseDouble(gm.getFormattedValue()) / 100);
				}else{
					app = "---";
				}
			}
			
			frmEsito.getjLabelValoreRFRicalcolatoRN().setText(app);
			frmEsito.getjLabelValoreRFRicalcolatoRN().setVisible(true);
			
			app = "";
			codiceGerico = UtilityGerico.getCodiceIndicatoreNormalita(codiceIndiceNE,true)+"U";
			// A U value that parses to NaN or Infinity shows as "---".
			gm = (GericoModel)hashcampi.get(codiceGerico);
			//gestione dei casi di soglia RF NaN o infinite
			if(Double.valueOf(Double.parseDouble(gm.getValue()) / 100).isNaN() ||
			   Double.valueOf(Double.parseDouble(gm.getValue()) / 100).isInfinite()){
				app = "---";
			}else{
				app = nf.format(Double.parseDouble(gm.getValue()) / 100);
			}
			frmEsito.getjLabelSogliaRFRicalcolatoRN().setText(app);

			frmEsito.getjLabelSogliaRFRicalcolatoRN().setVisible(true);	
		}else{
			
			// Hides all six summary labels when the indicator or study does not qualify.
			frmEsito.getjLabelValoreRFRN().setVisible(false);
			frmEsito.getjLabelValoreRFValRN().setVisible(false);
			frmEsito.getjLabelSogliaRFRN().setVisible(false);
			frmEsito.getjLabelSogliaRFValRN().setVisible(false);
			frmEsito.getjLabelValoreRFRicalcolatoRN().setVisible(false);
			frmEsito.getjLabelSogliaRFRicalcolatoRN().setVisible(false);	
		}
	}
	
}
