/*
 * Refreshes only the recalculated value and threshold labels of the recalculation summary. The
 * gate is the same as for the full summary: the code must be DuScorteNE and the study code must be
 * in the normality list. The figures come from the field table keys formed by
 * getCodiceIndicatoreNormalita with the suffixes V, T and U. The computed value and threshold
 * labels keep their text. When the gate fails, all six summary labels are hidden, including those
 * that this path never sets.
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

public class FiltroEsitoCtrlCorreggiRefreshRicalcolo implements Filtro {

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
			// Stops at the first index whose description contains "scorte"; the count gives its
			// position in the array.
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
			// Only the minimum is set, so the NumberFormat default maximum of three decimals
			// applies; a field "1234.5" divided by 100 shows as 12.345.
			NumberFormat nf = NumberFormat.getInstance();
			nf.setMinimumFractionDigits(2);
		
			// Richiamo valorizzazione pannello RIEPILOGO RICALCOLO
			IndiceNE indicatore = indici[indiceDuScorteNE];
			String app = "";
			
			app = "";
			codiceGerico = UtilityGerico.getCodiceIndicatoreNormalita(codiceIndiceNE,true)+"V";
			gm = (GericoModel)hashcampi.get(codiceGerico);
			
			// When V is absent, the label is set to an empty string; a V equal to "0" shows T
			// divided by 100, and any other V shows "---".
			if(gm != null){
				if(gm.getValue().equals("0")){
					codiceGerico = UtilityGerico.getCodiceIndicatoreNormalita(codiceIndiceNE,true)+"T";
					gm = (GericoModel)hashcampi.get(codiceGerico);
					app = nf.format(Double.parseDouble(gm.getFormattedValue()) / 100);
				}else{
					app = "---";
				}
			}
			
			frmEsito.getjLabelValoreRFRicalcolatoRN().setText(app);
			frmEsito.getjLabelValoreRFRicalcolatoRN().setVisible(true);
			
			app = "";
			// U is the threshold in hundredths; a value that parses to NaN or Infinity shows as
			// "---".
			codiceGerico = UtilityGerico.getCodiceIndicatoreNormalita(codiceIndiceNE,true)+"U";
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
			
			// The two computed labels and their captions are hidden along with the recalculated
			// ones.
			frmEsito.getjLabelValoreRFRN().setVisible(false);
			frmEsito.getjLabelValoreRFValRN().setVisible(false);
			frmEsito.getjLabelSogliaRFRN().setVisible(false);
			frmEsito.getjLabelSogliaRFValRN().setVisible(false);
			frmEsito.getjLabelValoreRFRicalcolatoRN().setVisible(false);
			frmEsito.getjLabelSogliaRFRicalcolatoRN().setVisible(false);	
		}
	}
	
}
