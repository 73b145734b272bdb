/*
 * Fills the rows of the consistency panel on the result form, one row per entry of the index
 * array. A row is filled only when its index code is KC004 and the study code is in
 * CODICI_STUDIO_DUSCORTE_COERENZA_CONDIZIONE_RF. Such a row reads its figures from the field table
 * under the keys KC004V, KC004T and KC004U. It also sets the row captions and hides the minimum
 * labels. Every other row has all its labels hidden.
 */
package zallavo.IDPC.studi2017.filtri.esitovisuale;

import zallavo.IDPC.studi2017.viewWin.FrmEsito;
import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2017.libreria.gerico.filtri.Filtro;
import zallavo.IDTE.studi2017.motore.calcolo.coerenza.Indice;

import java.text.NumberFormat;
import java.util.Hashtable;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class FiltroEsitoCtrlCorreggiPannelloCoerenza  implements Filtro {

	@Override
	public void filtra(Object... objsDaFiltrare) throws Exception {
		//inizializzazioni dati
		FrmEsito frmEsito = (FrmEsito) objsDaFiltrare[0];
		// Arguments are positional: the form at 0, the study code at 1, the index array at 2 and
		// the field table at 3; any other order fails the casts with ClassCastException.
		String codiceStudio = (String) objsDaFiltrare[1];
		Indice[] indiciCoerenza = (Indice[]) objsDaFiltrare[2];
		Hashtable hashCampi = (Hashtable) objsDaFiltrare[3];

		//campi temporanei
		String stringApp = null;
		GericoModel gm = null;
		// Uses the default locale and keeps at least two decimals, so a field value of "1250"
		// divided by 100 shows as 12.50, or 12,50 in an Italian locale.
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(2);
		
		// Richiamo valorizzazione pannello COERENZA
		final String KC004 = "KC004";
		// Position i in the index array picks the same row in every label vector of the form, so
		// each vector must hold at least as many labels as there are indices.
		for(int i=0;i<indiciCoerenza.length; i++){
			if(indiciCoerenza[i].getCodiceIndice().equals(KC004) && CodiciStudio.CodiciStudioService.ricercaCodStudio(codiceStudio, CodiciStudio.CODICI_STUDIO_DUSCORTE_COERENZA_CONDIZIONE_RF)){
				// V gates the value: only "0" (compared ignoring case) shows T divided by 100, and
				// any other V shows "---".
				gm = (GericoModel)hashCampi.get(KC004+"V");
				if(gm != null){
					if(gm.getValue().equalsIgnoreCase("0")){
						gm = (GericoModel)hashCampi.get(KC004+"T");
						stringApp = nf.format(Double.parseDouble(gm.getValue()) / 100);
					}else{
						stringApp = "---";
					}
				}
				((JLabel) frmEsito.getLabelValoreRFCoVect().elementAt(i)).setText(stringApp);
				
				
				stringApp = "";
				// U holds the threshold in hundredths; when the key is absent the threshold label
				// shows "---".
				gm = (GericoModel)hashCampi.get(KC004+"U");
				if(gm != null){
					stringApp = nf.format(Double.parseDouble(gm.getValue()) / 100);
				}else{
					stringApp = "---";
				}
				((JLabel) frmEsito.getLabelValoreSogliaRFCoVect().elementAt(i)).setText(stringApp);
				
				((JLabel) frmEsito.getLabelRFCoVect().get(i)).setText("  Rimanenze finali sui ricavi (valore calcolato)");
				((JLabel)frmEsito.getLabelSogliaRFCoVect().get(i)).setText("  Rimanenze finali sui ricavi (soglia massima)");
				((JLabel)frmEsito.getLabelMinimoRFCoVect().get(i)).setVisible(false);
				((JLabel)frmEsito.getLabelValoreMinimoRFCoVect().get(i)).setVisible(false);		
			}else{
				((JComponent)frmEsito.getLabelRigaVuotaCoVect().get(i)).setVisible(false);
				((JLabel)frmEsito.getLabelRFCoVect().get(i)).setVisible(false);
				((JLabel) frmEsito.getLabelValoreRFCoVect().get(i)).setVisible(false);
				((JLabel)frmEsito.getLabelMinimoRFCoVect().get(i)).setVisible(false);
				((JLabel)frmEsito.getLabelValoreMinimoRFCoVect().get(i)).setVisible(false);		
				((JLabel)frmEsito.getLabelSogliaRFCoVect().get(i)).setVisible(false);
				((JLabel)frmEsito.getLabelValoreSogliaRFCoVect().get(i)).setVisible(false);
			}

		}
	}
	
}
