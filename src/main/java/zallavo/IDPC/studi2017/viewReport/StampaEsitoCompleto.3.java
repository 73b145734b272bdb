package zallavo.IDPC.studi2017.viewReport;

import com.lowagie.text.pdf.PdfPTable;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CLASSI_STILE;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CreatoreCelle;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.MyColor;
import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.beansModel.ToggleButtonModelGerico;
import zallavo.IDTE.studi2017.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2017.libreria.gerico.UtilityGerico;
import zallavo.IDTE.studi2017.libreria.io.SettaggiSviluppo;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CalcoliQuadroF;

import java.text.NumberFormat;
import java.util.Map;

public class StampaEsitoCompleto 
{
	//************************  TABELLE  
	private final static float[] TABELLA_4C_ESITO_CALCOLO_AN = {48f, 20f, 20f, 12f};
	private Calcolo calcolo=null;
	private CreatoreCelle cc=null; 
	private boolean isNonApplicoOrRicalcolo=false;
	String codiceStudio="";
	int tipoReddito=1;

	/**
	 * crea la tabella dei risultati dell'analisi in Normalita' Economica
	 */
	private PdfPTable creaTabEsitoCalcoloCongruitaNormalitaAN() throws Exception
	{
		String codiceIndice=null;
		String puntuale= " puntuale";
		String minimo= " minimo";
		String daCongruitaNormalita= " da congruita' e normalita'";
		String daCongruitaNormalitaDettaglioCongiunturale= " da congruita' e normalita' (a seguito dell'applicazione del coefficiente congiunturale strutturale)";
		String applicato= "Applicato";
		String nonApplicato= "Non Applicato";
		String ricalcolato= "Ricalcolato";
		String nomeIndicatore=null;
		String risultatiDellApplicazioneDellAnalisiDelleCongruitaEDellaNormalitaEconomica=
				"RISULTATI DELL'APPLICAZIONE DELL'ANALISI DELLA CONGRUITA' E DELLA NORMALITA' ECONOMICA";

		// Default-locale format with at least two decimals, so the thousands and decimal
		// separators follow the machine's locale.
		NumberFormat nf=NumberFormat.getInstance();
		nf.setMinimumFractionDigits(2);
		String stringApp="";
		Map<String, GericoModel> hashCampi=getHashcampiPosizione();
		String ricavoCompenso=getRicavoCompenso();
		String ricaviCompensi= getRicaviCompensi();

		// Four relative column widths 48/20/20/12; every row must fill four cells, which is why
		// the title cells span "4" and the label cells span "2" or "3".
		PdfPTable tabellaDettaglio = new PdfPTable(TABELLA_4C_ESITO_CALCOLO_AN);

		// isUK picks the single-row layout for indicators and the KG result fields; it depends on
		// codiceStudio and tipoReddito, which must be set before the call.
		boolean isUK = CodiciStudio.CodiciStudioService.isNoNormalita(codiceStudio, this.tipoReddito);

		// il campo KFCORR puo' non essere presente tra i campi della videata di calcolo
		boolean congiunturale = false;
		// The cast assumes that a KFCORR entry, when present, is a ToggleButtonModelGerico; the
		// table uses the congiuntural label only when its value is exactly "1".
		ToggleButtonModelGerico beanCongiunturale = (ToggleButtonModelGerico)hashCampi.get("KFCORR");
		if (beanCongiunturale != null)
			congiunturale = beanCongiunturale.getValue().equals("1");

		double abbattimentoMaggReddRicalc=0d;
		double abbattimentoMaggRedd=0d;
		double maggiorRicavo=0d;
		int numIndNorm=0;

		// ***************************************************************************************************
		//  NORMALITA' ECONOMICA             
		// ***************************************************************************************************

		// INTESTAZIONE  
		if (SettaggiSviluppo.getEsito("vc"))
		{
			stringApp="ANALISI NORMALITA' ECONOMICA (INTEGRATA CON LE MODIFICHE RIFERITE ALLA CRISI)";
		}
		else
		{
			stringApp="ANALISI NORMALITA' ECONOMICA";
		}
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp, "4");
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.500f);

		// ***************************************************************************************************
		// MAGGIORI RICAVI DA INDICATORI DI NORMALITA' ECONOMICA E
		// CALCOLO DEGLI ABBATTIMENTI PER "CARBURANTE" E "CATEGORIA VEICOLO" 
		stringApp="MAGGIORI "+ricaviCompensi.toUpperCase()+" DA INDICATORI DI NORMALITA' ECONOMICA";
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp, "4");
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.500f);
		abbattimentoMaggRedd=0.0d;
		abbattimentoMaggReddRicalc=0.0d;

		// Each entry is read only when the key is in the map, so missing fields add nothing to the
		// abatements instead of failing on the parse.
		GericoModel beanMaggiorCV   =(GericoModel)(hashCampi.containsKey("KNMACV")?hashCampi.get("KNMACV"):null);
		GericoModel beanMaggiorCVRicalc =(GericoModel)(hashCampi.containsKey("KRMACV")?hashCampi.get("KRMACV"):null);
		GericoModel beanNuovoCV =  (GericoModel)(hashCampi.containsKey("KNNUCV")?hashCampi.get("KNNUCV"):null);
		GericoModel beanNuovoCVRicalc=  (GericoModel)(hashCampi.containsKey("KRNUCV")?hashCampi.get("KRNUCV"):null);
		GericoModel beanMaggiorCarb =(GericoModel)(hashCampi.containsKey("KNCARB")?hashCampi.get("KNCARB"):null);
		GericoModel beanMaggiorCarbRicalc =(GericoModel)(hashCampi.containsKey("KRCARB")?hashCampi.get("KRCARB"):null);

		// The parse throws NumberFormatException when a field that is present holds no number, and
		// the method declares Exception.
		if(beanMaggiorCV!=null)
			abbattimentoMaggRedd+=Double.parseDouble(hashCampi.get("KNMACV").getValue());

		if(beanMaggiorCVRicalc!=null)
			abbattimentoMaggReddRicalc+=Double.parseDouble(hashCampi.get("KRMACV").getValue());

		if(beanNuovoCV!=null)
			abbattimentoMaggRedd+=Double.parseDouble(hashCampi.get("KNNUCV").getValue());

		if(beanNuovoCVRicalc!=null)
			abbattimentoMaggReddRicalc+=Double.parseDouble(hashCampi.get("KRNUCV").getValue());

		double costoCarb=getCostoCarb(calcolo);	

		if (beanMaggiorCarb!=null)
		{
			// Only for study code WG72A (case-insensitive), the KNCARB value is added only for the
			// part of costoCarb plus KNCARB that exceeds field F01401_NEW, clamped at zero: e.g.
			// costoCarb 1200, KNCARB 300, F01401_NEW 1000 adds 500; with F01401_NEW 2000 it adds
			// 0.
			if (calcolo.getCodiceStudio().equalsIgnoreCase("WG72A"))
				abbattimentoMaggRedd+=Math.max(0.0,costoCarb+Double.parseDouble(hashCampi.get("KNCARB").getValue())-calcolo.getDoubleValue(CalcoliQuadroF.Campo.F01401_NEW.name()));
			else
				abbattimentoMaggRedd+=Double.parseDouble(hashCampi.get("KNCARB").getValue());
		}

		if(beanMaggiorCarbRicalc!=null)
		{
			// The recalculated fuel value KRCARB is added to abbattimentoMaggRedd, the same
			// accumulator as KNCARB, not to abbattimentoMaggReddRicalc, so both fuel values can
			// add up in one total.
			if (calcolo.getCodiceStudio().equalsIgnoreCase("WG72A"))
				abbattimentoMaggRedd+=Math.max(0.0,costoCarb+Double.parseDouble(hashCampi.get("KRCARB").getValue())-calcolo.getDoubleValue(CalcoliQuadroF.Campo.F01401_NEW.name()));
			else
				abbattimentoMaggRedd+=Double.parseDouble(hashCampi.get("KRCARB").getValue());			
		}

		// *****************************************************************************************************************************************************************************
		// CALCOLO DEI MAGGIORI RICAVI DA INDICATORI DI NORMALITA' ECONOMICA
		numIndNorm=calcolo.getIndiciNormalitaNE().length;

		// With isNonApplicoOrRicalcolo the table shows value, application and recalculated value
		// for each indicator; otherwise only the value, in a row that spans three columns.
		if(isNonApplicoOrRicalcolo)
		{	
			// INTESTAZIONE  
			cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
			stringApp="Valore";
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			stringApp="Applicazione";
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			stringApp="Valore ricalcolato proposto dal contribuente";
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.500f);
			maggiorRicavo=0;

			for (int i=0;i < numIndNorm;i++)
			{
				if (isUK)
				{
					// In the isUK case the description and the higher revenue come from the last
					// indicator, while flagApplicazione at line 156 is read with index i, which is
					// always 0 here; the two can refer to different indicators when there is more
					// than one.
					nomeIndicatore="- "+calcolo.getIndiciNormalitaNE()[numIndNorm-1].getDescrizione();		
					cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, nomeIndicatore);
					double maggRic=calcolo.getIndiciNormalitaNE()[numIndNorm-1].getMaggiorRicavo();
					stringApp=nf.format(maggRic);
					cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
					double flagApplicazione=calcolo.getDoubleValue(UtilityGerico.getCodiceIndicatoreNormalita(calcolo.getIndiciNormalitaNE()[i].getCodiceIndice(), true)+"M");

					// In the isUK case only flag 0 counts as applied; any other value, including a
					// recalculation code, prints "Non Applicato" and shows and adds 0.
					if (flagApplicazione==0)
					{
						stringApp=applicato;		
						cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
						stringApp=nf.format(maggRic);
						cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
						maggiorRicavo+=maggRic;
					}
					else
					{
						stringApp=nonApplicato;		
						cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
						double maggRicRicalc=0d;
						stringApp=nf.format(maggRicRicalc);
						cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
						maggiorRicavo+=maggRicRicalc;
					}
					cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.500f);

					// uscita
					i+= (numIndNorm-1);
				}
				else
				{
					nomeIndicatore=calcolo.getIndiciNormalitaNE()[i].getDescrizione();
					codiceIndice=calcolo.getIndiciNormalitaNE()[i].getCodiceIndice();
					nomeIndicatore=aggiornaDescrizioneIndicePerCrisi(nomeIndicatore, codiceIndice);

					cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, nomeIndicatore);
					double maggRic=calcolo.getIndiciNormalitaNE()[i].getMaggiorRicavo();
					stringApp=nf.format(maggRic);
					cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);

					double flagApplicazione=calcolo.getDoubleValue(UtilityGerico.getCodiceIndicatoreNormalita(calcolo.getIndiciNormalitaNE()[i].getCodiceIndice(), true)+"M");

					// Flag read from the field named by the indicator code plus "M": 0 is applied,
					// 1 is not applied, any other value is shown as recalculated.
					if (flagApplicazione==0)
						stringApp=applicato;
					else if (flagApplicazione==1)
						stringApp=nonApplicato;
					else
						stringApp=ricalcolato;		

					cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);

					// The recalculated value is read from the field named by the indicator code
					// plus "L" and is the one added to maggiorRicavo, whatever the flag.
					double maggRicRicalc=calcolo.getDoubleValue(UtilityGerico.getCodiceIndicatoreNormalita(calcolo.getIndiciNormalitaNE()[i].getCodiceIndice(), true)+"L");
					stringApp=nf.format(maggRicRicalc);
					cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
					cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.500f);

					maggiorRicavo+=maggRicRicalc;
				}
			}

			// RISULTATO DELL'ANALISI
			stringApp=risultatiDellApplicazioneDellAnalisiDelleCongruitaEDellaNormalitaEconomica;
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp, "4");
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.500f);

			// INTESTAZIONE  
			double ricavoPuntualeCongruitaNormalita=0d;
			double ricavoPuntualeCongruitaNormalitaRicalc=0d;
			double ricavoMinimoCongruitaNormalita=0d;
			double ricavoMinimoCongruitaNormalitaRicalc=0d;
			cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
			cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
			stringApp="Valore";
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			stringApp="Valore Ricalcolato proposto dal contribuente";
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);

			// STAMPA ESITO COMPLETO **************+

			if (!congiunturale)			
				stringApp=ricavoCompenso+puntuale+daCongruitaNormalita;
			else			
				stringApp=ricavoCompenso+puntuale+daCongruitaNormalitaDettaglioCongiunturale;


			// The label spans two columns so that, with the value and the recalculated value, the
			// row has four cells.
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp,"2");
			// RICAVO PUNTUALE DA CONGRUITA' E NORMALITA'
			// DELL'IMPRESA

			ricavoPuntualeCongruitaNormalita=calcolo.getDoubleValue("KNRIST");

			// RICALCOLO DEL RICAVO PUNTUALE DA INDICATORI DI
			//  NORMALITA' ECONOMICA
			if (isUK)
				ricavoPuntualeCongruitaNormalitaRicalc=calcolo.getDoubleValue("KGRIST");

			else 
				ricavoPuntualeCongruitaNormalitaRicalc=calcolo.getDoubleValue("KRRIST");

			stringApp=nf.format(ricavoPuntualeCongruitaNormalita);
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			stringApp=nf.format(ricavoPuntualeCongruitaNormalitaRicalc);
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.500f);

			if (!congiunturale)			
				stringApp=ricavoCompenso+minimo+daCongruitaNormalita;
			else			
				stringApp=ricavoCompenso+minimo+daCongruitaNormalitaDettaglioCongiunturale;


			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp,"2");
			// STAMPA ESITO COMPLETO **************+
			ricavoMinimoCongruitaNormalita=calcolo.getDoubleValue("KNRIMI");

			if (isUK)
				ricavoMinimoCongruitaNormalitaRicalc=calcolo.getDoubleValue("KGRIMI");
			else
				ricavoMinimoCongruitaNormalitaRicalc=calcolo.getDoubleValue("KRRIMI");

			stringApp=nf.format(ricavoMinimoCongruitaNormalita);
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			stringApp=nf.format(ricavoMinimoCongruitaNormalitaRicalc);
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
		}
		else
		{
			// TABELLA SENZA RICALCOLO

			// INTESTAZIONE  
			cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
			cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
			cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
			stringApp="Valore";
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);

			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.500f);
			maggiorRicavo=0;

			for (int i=0;i < numIndNorm;i++)
			{
				// For isUK the index jumps to the last indicator before the row is built, so only
				// the last indicator is printed and counted; with numIndNorm 3 the loop prints
				// index 2 and ends.
				if (isUK)
					// uscita
					i+= (numIndNorm-1);

				nomeIndicatore=calcolo.getIndiciNormalitaNE()[i].getDescrizione();
				codiceIndice=calcolo.getIndiciNormalitaNE()[i].getCodiceIndice();
				nomeIndicatore=aggiornaDescrizioneIndicePerCrisi(nomeIndicatore, codiceIndice);
				stringApp=nomeIndicatore;
				cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp,"3");
				double maggRic=calcolo.getIndiciNormalitaNE()[i].getMaggiorRicavo();
				stringApp=nf.format(maggRic);
				cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
				cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.500f);
				maggiorRicavo+=maggRic;
			}

			// RISULTATO DELL'ANALISI
			stringApp=risultatiDellApplicazioneDellAnalisiDelleCongruitaEDellaNormalitaEconomica;
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp, "4");
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.500f);

			// INTESTAZIONE  
			double ricavoPuntualeCongruitaNormalita=0d;
			double ricavoMinimoCongruitaNormalita=0d;
			cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
			cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
			cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
			stringApp="Valore";
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.500f);

			// STAMPA ESITO COMPLETO **************+

			if (!congiunturale)			
				stringApp=ricavoCompenso+puntuale+daCongruitaNormalita;
			else			
				stringApp=ricavoCompenso+puntuale+daCongruitaNormalitaDettaglioCongiunturale;


			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp,"3");

			// STAMPA ESITO COMPLETO **************+
			ricavoPuntualeCongruitaNormalita=calcolo.getDoubleValue("KNRIST");

			stringApp=nf.format(ricavoPuntualeCongruitaNormalita);
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.500f);


			if (!congiunturale)			
				stringApp=ricavoCompenso+minimo+daCongruitaNormalita;
			else			
				stringApp=ricavoCompenso+minimo+daCongruitaNormalitaDettaglioCongiunturale;


			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp,"3");

			// STAMPA ESITO COMPLETO **************+
			ricavoMinimoCongruitaNormalita=calcolo.getDoubleValue("KNRIMI");

			stringApp=nf.format(ricavoMinimoCongruitaNormalita);
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.500f);
		}


		// Fills any incomplete last row so that PdfPTable does not drop it.
		tabellaDettaglio.completeRow();

		return tabellaDettaglio;
	}
}
