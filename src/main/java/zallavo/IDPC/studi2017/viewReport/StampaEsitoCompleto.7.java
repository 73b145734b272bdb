package zallavo.IDPC.studi2017.viewReport;
import com.lowagie.text.pdf.PdfPTable;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CLASSI_STILE;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CreatoreCelle;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.MyColor;
import zallavo.IDTE.studi2017.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNE;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.VbsNE;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.text.NumberFormat;
import java.util.Hashtable;

public class StampaEsitoCompleto {

	/**
	 * The three widths are relative proportions, not absolute sizes, and their count fixes the
	 * table at three columns.
	 */
	private final static float[] TABELLA_3C_INTERNA_ANALISI_NORMALITA_ECONOMICA={87,12,1};

    private CreatoreCelle cc = null;
    IndiceNE[] indiciNormalitaNE = null;
    String codiceStudio = "";

    private PdfPTable creaTabAnalisiNormalitaEconomicaQuadroG(){
		// The default-locale formatter uses at least two decimals, so amounts appear as, for
		// example, 1.234,50 in an Italian locale.
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(2);

		// nf0 is configured but no row in this method formats with it.
		NumberFormat nf0 = NumberFormat.getInstance();
		nf0.setMinimumFractionDigits(0);

		Hashtable campiCalcolo = getHashcampi();
		
		String stringApp = "";
		
		// When the study code and income type have no normality analysis, the else branch is used.
		// It prints service counts instead of the economic statement.
		boolean isUK = CodiciStudio.CodiciStudioService.isNoNormalita(codiceStudio,  getCalcolo().tipoReddito);

		// Relative widths 87/12/1 give the label, value and filler columns. Every data row must
		// add exactly three cells, or later cells shift into the wrong columns.
		PdfPTable tabellaDettaglio = new PdfPTable(TABELLA_3C_INTERNA_ANALISI_NORMALITA_ECONOMICA);
		
		try{
			if (!isUK){ 
						stringApp = "Prospetto economico";
							// A span of "3" makes the section title fill the whole row by itself.
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp, "3");
				    	cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5F);
				    		stringApp = "Compensi dichiarati";
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
								double compensi = CalcoliUtili.getCompensiDichiaratiG(campiCalcolo);
								stringApp = nf.format(compensi);
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
				    	// The narrow third column is filled with an empty coloured cell so that
				    	// each row completes before the separator rule.
				    	cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
				    	cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5F);
				    		stringApp = "Adeguamento agli Studi di Settore";
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
								double adeguamento = CalcoliUtili.getAdeguamentoStudiSettore(campiCalcolo);
								stringApp = nf.format(adeguamento);
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
				    	cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
				    	cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5F);
				    		stringApp = "Altri proventi lordi";
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
								double altri_prov = CalcoliUtili.getAltriProventiLordi(campiCalcolo);
								stringApp = nf.format(altri_prov);
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
				    	cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
				    	cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5F);
				    		stringApp = "COMPENSI TOTALI";
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
								// Total fees are the sum of the three rows above. For example,
								// 50000 + 2000 + 1000 = 53000.
								double compensi_tot = compensi + adeguamento + altri_prov;
								stringApp = nf.format(compensi_tot);
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
				    	cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
				    	cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5F);
				    		stringApp = "Spese per prestazioni di lavoro dipendente";
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
								double spese_lav_dip = CalcoliUtili.getSpeseLavDipG(campiCalcolo);
								stringApp = nf.format(spese_lav_dip);
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
				    	cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
				    	cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5F);
				    		stringApp = "Spese per prestazioni di collaborazione coordinata e continuativa";
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
								double spese_lav_cococo = CalcoliUtili.getSpeseCoCoCoG(campiCalcolo);
								stringApp = nf.format(spese_lav_cococo);
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
			    	  	cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
			    		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5F);
				    		stringApp = "Compensi corrisposti a terzi per prestazioni direttamente afferenti l'attivita' professionale e artistica";
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
							double spese_compensi_terzi = CalcoliUtili.getCompensiTerziG(campiCalcolo);							
								stringApp = nf.format(spese_compensi_terzi);
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
				    	cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
				    	cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5F);
				    		stringApp = "Consumi";
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
								double consumi = CalcoliUtili.getConsumiG(campiCalcolo);
								stringApp = nf.format(consumi);						
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
				      	cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
				      	cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5F);
				      		stringApp = "Altre spese";
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
								double altre_spese = CalcoliUtili.getAltreSpeseG(campiCalcolo);
								stringApp = nf.format(altre_spese);
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
				      	cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
				      	cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5F);
				      		stringApp = "Ammortamenti";
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
								double ammortamenti = CalcoliUtili.getAmmortamentiG(campiCalcolo);
								stringApp = nf.format(ammortamenti);
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
			    		cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
			    		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5F);
			    			stringApp = "Altre componenti negative";
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
								double altre_comp_neg = CalcoliUtili.getAltreComponentiNegativeG(campiCalcolo);
								stringApp = nf.format(altre_comp_neg);
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
				    	cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
				    	cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5F);
				    		stringApp = "COSTI TOTALI";
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
							// Total costs are the sum of the seven cost rows above. Any cost row
							// added above must also be added here to keep the total consistent.
							double costi_tot = spese_lav_dip + spese_lav_cococo + spese_compensi_terzi +
											   consumi + altre_spese + ammortamenti + altre_comp_neg;
								stringApp = nf.format(costi_tot);
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
				    	cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
				    	cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5F);
				    		stringApp = "Gestione straordinaria (Plusvalenze - Minusvalenze patrimoniali)";
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
								double gest_straord = CalcoliUtili.getGestioneStraordinariaG(campiCalcolo);								
								stringApp = nf.format(gest_straord);
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
				    	cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
				    	cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5F);
				    		stringApp = "Reddito (o perdita) delle attivita' professionali e artistiche";
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
							double G01103 = getCalcolo().getDoubleValue("G01103");
							double G01202 = getCalcolo().getDoubleValue("G01202");				    		
								// Income equals total fees minus total costs plus the
								// extraordinary item, minus fields G01103 and G01202. For example,
								// 100000 - 60000 + 2000 - 1000 - 500 = 40500.
								double redd_perd = compensi_tot - costi_tot + gest_straord - G01103 - G01202;
								stringApp = nf.format(redd_perd);
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
				    	cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
				    	cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5F);
				    		stringApp = "Altri elementi utili per la congruita'";
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp, "3");
				    		stringApp = "VALORE DEI BENI STRUMENTALI";
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);			    		
							// The value of capital goods is shown net of the value of goods held
							// under non-financial leases.
							double val_ben_strum = CalcoliUtili.getValBeniStrumMobG(campiCalcolo) -					 					       						
												   CalcoliUtili.getValBeniStrumMobLocazioneG(campiCalcolo);
								stringApp = nf.format(val_ben_strum);
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
				    	cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
				    	cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5F);
				    			stringApp = "(al netto del valore relativo a beni acquisiti in dipendenza di contratti di locazione non finanziaria)";
							// The note spans the label and value columns, and the following empty
							// cell supplies the third column.
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp, "2");
			    	cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
		    		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5F);
					//ANALISI NORMALITA ECONOMICA
					IndiceNE indiceInEsame = null;
					String codiceIndice="";
					// This branch reads indiciNormalitaNE.length with no null check, unlike the
					// else branch.
					for (int k=0; k<indiciNormalitaNE.length; k++){
						indiceInEsame = indiciNormalitaNE[k];
						codiceIndice = indiceInEsame.getCodiceIndice();
				   		// Only the entry whose code matches "VbsNE" (any case) produces a row. The
				   		// cast assumes that code always belongs to a VbsNE instance, otherwise a
				   		// ClassCastException occurs.
				   		if (codiceIndice.equalsIgnoreCase("VbsNE")){
				   			VbsNE vbsNE = (VbsNE) indiceInEsame;
				   			 				   			
				   			stringApp = "VALORE BENI STRUMENTALI";
		    	    		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
		    	    		// The amount is rounded to a whole number before formatting, so with
		    	    		// nf it always shows ",00"-style zero decimals.
		    	    		double valoreVBS = Math.round(vbsNE.getValoreBeniStrumentali());
			    	    		stringApp = nf.format(valoreVBS);
		    	    		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
		    	    		cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
		    	    		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5F);
				   	    }	   		   	    		
					}					
			}else if (indiciNormalitaNE != null){
				
					// The loop stops at length - 1, so the last entry of indiciNormalitaNE never
					// gets a row in this branch.
					for (int i=0; i<indiciNormalitaNE.length -1; i++){
						
						// Entry 0 is shown as the professional's hours worked, under fixed
						// headings. Every later entry is shown as one service-count row with its
						// own description.
						if (i==0){
							
							stringApp = "Riepilogo delle prestazioni";
							// This header spans two columns, and the empty cell inserted after the
							// next header completes the three-column row.
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp, "2");
				    		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5F);
				    		
				    		stringApp = "ELEMENTI UTILI PER LA CONGRUITA'";
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp, "2");
					    	cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
					    	cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5F);
				    		
				    		stringApp = "Numero delle ore lavorate dal professionista";
				    		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
				    		// The value goes out unformatted through its string form, not through
				    		// nf, so it has no grouping separators here.
				    		stringApp = Double.toString(indiciNormalitaNE[i].getValoreDich());
				    		// Double.toString of a whole value ends in ".0", so dropping the last
				    		// two characters prints it as an integer, e.g. 1840.0 becomes "1840".
				    		// The value is assumed to be whole: 12.5 would print as "12".
				    		stringApp = stringApp.substring(0, stringApp.length()-2);
									cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
							cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
							cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5F);
						
							stringApp = "NUMERO DELLE PRESTAZIONI";
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp, "2");
							
							cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
							cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5F);
							
						}else {
							stringApp = indiciNormalitaNE[i].getDescrizione();
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
							stringApp = Double.toString(indiciNormalitaNE[i].getValoreDich());
				    		stringApp = stringApp.substring(0, stringApp.length()-2);
									cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
		    	    		cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
		    	    		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5F);
						}
					 
				    }					
				}
		}catch(Exception e){e.printStackTrace();}
		// Any exception raised while building the table is only printed. The table is still
		// returned with the rows added up to that point.
		return tabellaDettaglio;
	}
}
