/*
 * Fills the rows of the normality panel from an IndiceNE array, with one row per index. The
 * figures come from the index objects themselves rather than from a field table. A row is filled
 * only when its code is DuScorteNE (ignoring case) and the study code is in
 * CODICI_STUDIO_DUSCORTE_NORMALITA_CONDIZIONE_RF. That row shows the computed value and the
 * threshold, each passed through trasformaComeDaSpecifica and then divided by 100. All labels of
 * every other row are hidden.
 */
package zallavo.IDPC.studi2017.filtri.esitovisuale;

import zallavo.IDPC.studi2017.viewWin.FrmEsito;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2017.libreria.gerico.filtri.Filtro;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNE;

import java.text.NumberFormat;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class FiltroEsitoCtrlCorreggiPannelloNormalita  implements Filtro {

	@Override
	public void filtra(Object... objsDaFiltrare) throws Exception {
		//inizializzazioni dati
		FrmEsito frmEsito = (FrmEsito) objsDaFiltrare[0];
		// Arguments are positional: the form at 0, the study code at 1 and the IndiceNE array at
		// 2.
		String codiceStudio = (String) objsDaFiltrare[1];
		IndiceNE[] indiciNormalitaNE = (IndiceNE[]) objsDaFiltrare[2];


		//campi temporanei
		String stringApp = null, valore = null;
		// Keeps at least two decimals in the default locale, so "875" divided by 100 shows as
		// 8.75.
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(2);
				
		// Richiamo valorizzazione pannello NORMALITA
		String codiceIndice = null;
		// Row i of every Norm label vector matches entry i of the index array.
		for(int i=0;i<indiciNormalitaNE.length; i++){
			codiceIndice = indiciNormalitaNE[i].getCodiceIndice();
			//preso come riferimento il codice indicatore anzichè la descrizione
			if(codiceIndice.equalsIgnoreCase("DuScorteNE") && CodiciStudio.CodiciStudioService.ricercaCodStudio(codiceStudio, CodiciStudio.CODICI_STUDIO_DUSCORTE_NORMALITA_CONDIZIONE_RF)){
				// The raw value goes through trasformaComeDaSpecifica with arguments 11 and 2, and
				// the resulting string is parsed and divided by 100 before formatting.
				valore = MetodiUtili.trasformaComeDaSpecifica(11,indiciNormalitaNE[i].getValoreRF(),2);
				if(nf.format(indiciNormalitaNE[i].getValoreRF())!=null){
					// An index that reports its value as not computable shows "---" in place of
					// the number.
					if(indiciNormalitaNE[i].isRFCalcolabile()){
						stringApp = nf.format(Double.parseDouble(valore) / 100);
					}else{
						stringApp = "---";
					}
				}else{
					stringApp = "---";
				}
				((JLabel) frmEsito.getLabelValoreRFNormVect().elementAt(i)).setText(stringApp);
				
				
				// The threshold follows the same path: it is transformed with 11 and 2, then
				// parsed and divided by 100.
				valore = MetodiUtili.trasformaComeDaSpecifica(11,indiciNormalitaNE[i].getSogliaRF(),2);
				// A NaN or infinite threshold shows as "---".
				if(nf.format(indiciNormalitaNE[i].getSogliaRF())!=null && !Double.isNaN(indiciNormalitaNE[i].getSogliaRF()) && !Double.isInfinite(indiciNormalitaNE[i].getSogliaRF())){
					stringApp = nf.format(Double.parseDouble(valore) / 100);
				}else{
					stringApp = "---";
				}
				((JLabel) frmEsito.getLabelValoreSogliaRFNormVect().elementAt(i)).setText(stringApp);
				
				((JLabel) frmEsito.getLabelRFNormVect().get(i)).setText("  Rimanenze finali sui ricavi (valore calcolato)");
				((JLabel) frmEsito.getLabelSogliaRFNormVect().get(i)).setText("  Rimanenze finali sui ricavi (soglia massima)");
				((JLabel) frmEsito.getLabelMinimoRFNormVect().get(i)).setVisible(false);
				((JLabel) frmEsito.getLabelValoreMinimoRFNormVect().get(i)).setVisible(false);
			}else{
					((JComponent)frmEsito.getLabelRigaVuotaNormVect().get(i)).setVisible(false);
					((JLabel) frmEsito.getLabelRFNormVect().get(i)).setVisible(false);
					((JLabel) frmEsito.getLabelValoreRFNormVect().get(i)).setVisible(false);
					((JLabel) frmEsito.getLabelMinimoRFNormVect().get(i)).setVisible(false);
					((JLabel) frmEsito.getLabelValoreMinimoRFNormVect().get(i)).setVisible(false);
					((JLabel) frmEsito.getLabelSogliaRFNormVect().get(i)).setVisible(false);
					((JLabel) frmEsito.getLabelValoreSogliaRFNormVect().get(i)).setVisible(false);
			}
		}
	}
	
}
