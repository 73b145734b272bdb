package zallavo.IDPC.studi2017.viewReport;
import com.lowagie.text.pdf.PdfPTable;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CLASSI_STILE;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CreatoreCelle;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.MyColor;
import zallavo.IDTE.studi2017.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICvProd;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.ConsumiGiorNE;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNE;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.KN083;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.PercGiorNE;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.ResaConsumiNE;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.VbsNE;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CalcoliQuadroF;

import java.text.NumberFormat;
import java.util.Hashtable;

public class StampaEsitoCompleto {

	/**
	 * Relative column widths: label, value, and a narrow coloured spacer. Every data row adds
	 * exactly three cells in this order, so any new row must do the same or later rows shift
	 * columns.
	 */
	private static final float[] TABELLA_3C_INTERNA_ANALISI_NORMALITA_ECONOMICA = {87.0F, 12.0F, 1.0F};

	private Calcolo calcolo = null; 

	private CreatoreCelle cc = null; 

	IndiceNE [] indiciNormalitaNE;

	String codiceStudio="";

	/*
	 * Costruisce la tabella dell'analisi di normalita' economica del quadro F,
	 * con i dati contabili e i valori degli indici di normalita' economica.
	 */
	private PdfPTable creaTabAnalisiNormalitaEconomicaQuadroF() {
		// Both formats use the default locale, so grouping and decimal separators follow the JVM
		// locale. nf always shows at least two decimals; nf0 shows none for whole numbers.
		final NumberFormat  nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(2);
		final NumberFormat  nf0 = NumberFormat.getInstance();
		nf0.setMinimumFractionDigits(0);
	    	final Hashtable campiCalcolo = getHashcampi();
		String stringApp = "";
		final PdfPTable tabellaDettaglio = new PdfPTable(TABELLA_3C_INTERNA_ANALISI_NORMALITA_ECONOMICA);
		try {
			final String descrF02202 = " costi per abbonamenti a riviste e giornali, acquisto di libri, spese per cancelleria, ";
			final String descrF02203 = "spese per omaggio a clienti ed articoli promozionali "; 
			final String descrF02203eUtili = " utili spettanti agli associati in partecipazione con apporti di solo lavoro)";
			final String perditeSuCrediti = ", PERDITE SU CREDITI,";
			// The header spans all three columns ("3") so it fills one whole row on its own.
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Prospetto riepilogativo dei dati contabili", "3");
			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, "Ricavi dichiarati ai fini della congruita'");
			double ricavi = CalcoliUtili.getRicaviEdilizia(campiCalcolo);
			// This local variable shadows the field of the same name; only the local one is used
			// below. A missing key yields null, and equalsIgnoreCase on null throws.
			final String codiceStudio=(String) campiCalcolo.get("CodiceStudio");
			if(codiceStudio.equalsIgnoreCase("VM81U")){
				// For these two study codes an extra field is added to ricavi before the totals.
				// The addition therefore also changes TOTALE RICAVI, VALORE AGGIUNTO and every
				// figure derived from them.
				ricavi=ricavi+getCalcolo().getDoubleValue("D06701");
			}
			else if(codiceStudio.equalsIgnoreCase("WG72B")){
				ricavi = ricavi + getCalcolo().getDoubleValue("D01401");
			}	
			stringApp = nf.format(ricavi);
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);

			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
			stringApp = "Adeguamento agli Studi di Settore";
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			final double adeguamento = CalcoliUtili.getAdeguamento(campiCalcolo);
			stringApp = nf.format(adeguamento);
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);

			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, "Aggi derivanti dalla vendita di generi soggetti ad aggio o ricavo fisso");
			// Aggi are shown net: ricavi da aggi minus their cost of sales.
			final double aggi = CalcoliUtili.getRicaviAggi(campiCalcolo) - CalcoliUtili.getCvAggi(campiCalcolo);
			stringApp = nf.format(aggi);
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);

			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
			stringApp = "TOTALE RICAVI DA GESTIONE CARATTERISTICA";
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp);
			// Sum of the three rows above. Example: 100,000 + 3,000 + 2,000 = 105,000.
			final double totRicavi = ricavi + adeguamento + aggi;
			stringApp=nf.format(totRicavi);
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);

			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
			stringApp = "COSTO DEL VENDUTO E COSTO PER LA PRODUZIONE DEI SERVIZI";
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp);
			double costoVenduto = 0;													
			// Study engines that do not support getCvProd signal this with
			// UnsupportedOperationException. The cost is then recomputed through CVPRODService for
			// the current position. Other exceptions are not handled here and reach the outer
			// catch.
			try {
				final ICvProd formuleCvProd = getCalcolo().getCvProd();
				costoVenduto = formuleCvProd.getCvProdSerEsito();
			}catch (final UnsupportedOperationException e) {
				final CVPRODService cvProdServiceStudiAnte2016 = new CVPRODService(getCalcolo());
				costoVenduto = cvProdServiceStudiAnte2016.getCvProdSerEsito(getCalcolo().getPosizione());
			}							
			stringApp=nf.format(costoVenduto);
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);

			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
			stringApp = "Spese per acquisti di servizi";
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			final double spese = CalcoliUtili.getSpeseAcquistiServizi(campiCalcolo);
			stringApp=nf.format(spese);
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);
			
			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
			stringApp = "Altri costi servizi (comprensivi di" + descrF02202 + descrF02203 + ")";
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			double altriCosti=CalcoliUtili.getAltriCostiServizi(campiCalcolo);
			// Oneri giornali/omaggio are shown inside "Altri costi servizi" here and removed from
			// ONERI DIVERSI below. Moving them between rows leaves VALORE AGGIUNTO unchanged. For
			// example, with altri 1,000 and omaggio 200, this row shows 1,200 and oneri drop by
			// 200. Both adjustments must change together.
			altriCosti=altriCosti+CalcoliUtili.getOneriGiornaliOmaggio(campiCalcolo);
			stringApp=nf.format(altriCosti);
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);

			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
			stringApp = "Costi per il godimento di beni di terzi";
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			final double costiTerzi=CalcoliUtili.getCostoGodBeniTer(campiCalcolo);
			stringApp=nf.format(costiTerzi);
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);

			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
			stringApp = "ONERI DIVERSI DI GESTIONE ED ALTRE COMPONENTI NEGATIVE (ESCLUSI"+descrF02202.toUpperCase()+descrF02203.toUpperCase()+perditeSuCrediti+descrF02203eUtili.toUpperCase();
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp);
			double oneri=0;
			oneri=CalcoliUtili.getOneriDiversi(campiCalcolo)+CalcoliUtili.getComponentiNegativeNettoUtili(campiCalcolo);
			oneri=oneri-CalcoliUtili.getOneriGiornaliOmaggio(campiCalcolo);
			// F02204 is taken out of the oneri row because it is shown on its own line as "Perdite
			// su crediti" just below. Both rows are summed into VALORE AGGIUNTO, so the amount is
			// counted once.
			oneri=oneri-getCalcolo().getDoubleValue("F02204");
			stringApp=nf.format(oneri);
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);

			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
			double perdite=0;
			stringApp = "Perdite su crediti";
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			// Reads the same F02204 field as above, using the enum name instead of the literal
			// string.
			perdite=calcolo.getDoubleValue(CalcoliQuadroF.Campo.F02204.name());
			stringApp=nf.format(perdite);
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);

			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
			stringApp="VALORE AGGIUNTO";
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp);
			// Example: totRicavi 100,000 minus costs 30,000 + 10,000 + 5,000 + 8,000 + 2,000 +
			// 1,000 (56,000) gives 44,000.
			final double valAgg=totRicavi-(costoVenduto+spese+altriCosti+costiTerzi+oneri+perdite);
			stringApp=nf.format(valAgg);
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);

			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
			stringApp="Spese per lavoro dipendente";
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			final double speseLavDip=CalcoliUtili.getSpeseLavDip(campiCalcolo);
			stringApp=nf.format(speseLavDip);
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);

			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
			stringApp="MARGINE OPERATIVO LORDO";
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp);
			// Example: VALORE AGGIUNTO 44,000 minus 20,000 of employee costs gives 24,000.
			final double mol=valAgg-speseLavDip;
			stringApp=nf.format(mol);
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);

			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
			stringApp="Ammortamenti e accantonamenti";
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			final double ammorEaccant=CalcoliUtili.getAmmortamenti(campiCalcolo)+CalcoliUtili.getAccantonamenti(campiCalcolo);
			stringApp=nf.format(ammorEaccant);
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);

			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
			stringApp="Risultato della gestione finanziaria e straordinaria";
			// For studies flagged as evolved in 2016 or 2017, only the label changes. The value
			// still comes from getRisultGestFinanzStraord.
			if(CodiciStudio.CodiciStudioService.isStudioEvolutoAnno(codiceStudio, 2016)||CodiciStudio.CodiciStudioService.isStudioEvolutoAnno(codiceStudio, 2017))
				stringApp="Risultato della gestione finanziaria, straordinaria ed extra-caratteristica";

			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			final double risGest=CalcoliUtili.getRisultGestFinanzStraord(campiCalcolo);
			stringApp=nf.format(risGest);
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);

			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
			stringApp="Utili spettanti agli associati in partecipazione con apporti di solo lavoro";
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			final double utili=CalcoliUtili.getUtili(campiCalcolo);
			stringApp=nf.format(utili);
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);

			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
			stringApp="REDDITO D'IMPRESA";
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp);
			final double F01806=getCalcolo().getDoubleValue("F01806");
			final double F02003=getCalcolo().getDoubleValue("F02003");
			// F01806 and F02003 are subtracted directly from the engine fields and have no row of
			// their own. Example: 24,000 - 4,000 + 500 - 0 - 300 - 200 = 20,000.
			final double redditoImpresa=mol-ammorEaccant+risGest-utili-F01806-F02003;
			stringApp=nf.format(redditoImpresa);
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);

			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
			stringApp="Altri elementi utili per la congruita'";
			// This label spans two columns and the spacer fills the third, so the row stays
			// aligned with the three-column layout.
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp, "2");
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);

			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
			stringApp="VALORE DEI BENI STRUMENTALI MOBILI IN PROPRIETA'";
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			final double valBenStrumProp=CalcoliUtili.getBeniStrumentaliMobiliProp(campiCalcolo);
			stringApp=nf.format(valBenStrumProp);
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);

			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
			stringApp="VALORE DEI BENI STRUMENTALI MOBILI RELATIVO A BENI ACQUISITI IN DIPENDENZA DI CONTRATTI DI LOCAZIONE FINANZIARIA";
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			final double valBenStrumFin=CalcoliUtili.getBeniStrumentaliMobLocFin(campiCalcolo);
			stringApp=nf.format(valBenStrumFin);
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);

			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
			stringApp="CANONI PER BENI MOBILI ACQUISITI IN DIPENDENZA DI CONTRATTI DI LOCAZIONE NON FINANZIARIA";
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			final double valCostiBenNFin=CalcoliUtili.getCostoGodBeniTerLocazione(campiCalcolo);
			stringApp=nf.format(valCostiBenNFin);
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);
			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
			// Righe aggiuntive per gli indici di normalita' economica presenti
			IndiceNE indiceInEsame=null;
			String codiceIndice=null;
			// Every index in the array is scanned and may add zero or more rows. The separate ifs
			// only add rows for the codes listed. An index with an unlisted code adds nothing, and
			// the order of the array decides the order of the rows.
			for (int k =0; k < indiciNormalitaNE.length; k++) {
				indiceInEsame= indiciNormalitaNE[k];
				codiceIndice=indiceInEsame.getCodiceIndice();
				if(codiceIndice.equalsIgnoreCase("ResaConsumiNE")){
					stringApp="Consumi di energia elettrica";
					cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
					// Math.round returns a long, so nf0 prints an integer with grouping, e.g.
					// 12345.6 becomes "12,346 kwh" in an English locale.
					double consumi=java.lang.Math.round(((ResaConsumiNE)(indiceInEsame)).getConsumi());
					stringApp=nf0.format(consumi);
					stringApp=stringApp+" kwh";
					// The leading space is part of the cell text for every index value row.
					cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, " "+stringApp);
					cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);
					cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
				}
				if(codiceIndice.equalsIgnoreCase("KN083")){
					// The cast relies on an index with code "KN083" being a KN083 instance. A
					// mismatch throws ClassCastException and ends the table at this point.
					final KN083 costoCarbNE=(KN083)(indiciNormalitaNE[k]);
					stringApp="SPESE PER CARBURANTE, AL NETTO DELLE SPESE PER BENZINA";
					cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
					double speseCarb=java.lang.Math.round(costoCarbNE.getSpesePerCarburante());
					// String.valueOf on the rounded double prints without grouping and with a
					// trailing ".0", e.g. "1235.0", unlike the rows formatted through nf.
					stringApp=String.valueOf(speseCarb);
					cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, " "+stringApp);
					cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);
					cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
					stringApp="QUANTITA' DI CARBURANTE, AL NETTO DELLA QUANTITA' DI BENZINA, CONSUMATO NEL CORSO DEL PERIODO DI IMPOSTA";
					cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
					double quantitaCarb=java.lang.Math.round(costoCarbNE.getQuantitaCarburante());
					stringApp=String.valueOf(quantitaCarb);
					cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, " "+stringApp);
					cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);
					cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
				}
				if(codiceIndice.equalsIgnoreCase("VbsNE")){
					final VbsNE vbsNE=(VbsNE)indiceInEsame;
					stringApp="VALORE BENI STRUMENTALI";
					cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
					double valoreVBS=java.lang.Math.round(vbsNE.getValoreBeniStrumentali());
					// The value is rounded first, so nf shows ".00" decimals, e.g. 1,235.00.
					stringApp=nf.format(valoreVBS);
					cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, " "+stringApp);
					cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);
					cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
				}
				if(codiceIndice.equalsIgnoreCase("ConsumiGiorNE")){
					final ConsumiGiorNE incCosCarNE=(ConsumiGiorNE)indiceInEsame;
					stringApp="COSTO DEL CARBURANTE";
					cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp.toUpperCase());
					// Unlike the neighbouring index rows, this value is not rounded before
					// formatting, so nf keeps its decimals.
					double value=incCosCarNE.getCostoCarb();
					stringApp=nf.format(value);
	                cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, " "+stringApp);
					cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);
					cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
				}
				if(codiceIndice.equalsIgnoreCase("PercGiorNE")){
					final PercGiorNE percGiorNE=(PercGiorNE)indiceInEsame;
					stringApp="PERCORRENZA CHILOMETRICA ANNUA";
					cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
					double percorrenza=percGiorNE.getPercAnnua();
					stringApp=nf0.format(percorrenza);
					cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, " "+stringApp.toUpperCase()+" Km");
					cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);
					cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
				}				
			}
		}catch (final Exception e) {
			e.printStackTrace();
		}
		// Pads a partially filled last row so it is still rendered. This matters mainly when the
		// try block stopped partway through a row.
		tabellaDettaglio.completeRow();
		return tabellaDettaglio;
	
	}
}
