package zallavo.IDPC.studi2017.viewReport;
import com.lowagie.text.pdf.PdfPTable;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CLASSI_STILE;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CreatoreCelle;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.MyColor;
import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.filtri.ManagerFiltri;
import zallavo.IDTE.studi2017.libreria.beans.BeanRicavi;
import zallavo.IDTE.studi2017.libreria.gerico.filtri.TipologieFiltri;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CalcoliQuadroF;

import java.text.NumberFormat;
import java.util.Map;

public class StampaEsitoCompleto {

    private static final float[] TABELLA_1C_ESITO_CALCOLO = new float[]{100};

    private static final float[] TABELLA_3C = {80, 10, 10};

    private static final float[] TABELLA_2C_ESITO_CALCOLO = StampaEsitoCompleto.TABELLA_2C_INTERNA_GENERICA;

    private static final float[] TABELLA_2C_ESITO_CALCOLO_CRISI = StampaEsitoCompleto.TABELLA_2C_INTERNA_GENERICA;

	private Calcolo calcolo = null;
    private CreatoreCelle cc = null;
    private boolean isNonApplicoOrRicalcolo = false;


    /**
     * Builds the complete outcome table as a one-column stack: revenue section, Ac section, then
     * either the crisis-only sections or the normality plus crisis sections, each ending with the
     * adjustment and VAT table.
     */
    private PdfPTable creaTabEsitoCalcolo() throws Exception{

        PdfPTable tabellaDettaglio = new PdfPTable( TABELLA_1C_ESITO_CALCOLO );

        tabellaDettaglio.addCell( creaTabEsitoCalcoloRicavi() );

        tabellaDettaglio.addCell( creaTabEsitoCalcoloAc() );


        ManagerFiltri managerFiltri = new ManagerFiltri();

        final String codiceStudio = calcolo.getCodiceStudio();
        // These study codes, and UK23U only with income type 2, have no normality section, so only
        // the crisis tables and the crisis-specific adjustment table are printed.
        if ( codiceStudio.equalsIgnoreCase( "TK29U" ) || codiceStudio.equalsIgnoreCase( "UK24U" )
                || codiceStudio.equalsIgnoreCase( "UK25U" ) || codiceStudio.equalsIgnoreCase( "VK03U" )
                || codiceStudio.equalsIgnoreCase( "VK04U" ) || codiceStudio.equalsIgnoreCase( "VK05U" )
                || codiceStudio.equalsIgnoreCase( "VK18U" )
                || ( codiceStudio.equalsIgnoreCase( "UK23U" ) && calcolo.getTipoReddito() == 2)){

            //STUDI SENZA SEZIONE DI NORMALITA'

            PdfPTable tabDettaglioEsitoCalcoloCrisi = new PdfPTable( TABELLA_2C_ESITO_CALCOLO_CRISI );
            managerFiltri.filtra( TipologieFiltri.FILTRO_STAMPA_APPLICAZIONE_CRISI, new Object[]{tabDettaglioEsitoCalcoloCrisi,calcolo});

            tabellaDettaglio.addCell( tabDettaglioEsitoCalcoloCrisi );

            PdfPTable tabDettaglioEsitoCalcoloRisultatiCrisi = new PdfPTable( TABELLA_2C_ESITO_CALCOLO );
            // The crisis-results filter receives the mode flag as the third element here, while
            // the normal branch passes the position map before it; the array order must match what
            // each call expects.
            managerFiltri.filtra( TipologieFiltri.FILTRO_STAMPA_RISULTATI_CRISI, new Object[]{tabDettaglioEsitoCalcoloRisultatiCrisi, calcolo, isNonApplicoOrRicalcolo} );

            tabellaDettaglio.addCell( tabDettaglioEsitoCalcoloRisultatiCrisi );

			final String codiceRicavoMin = "KNRIMI";
			final String codiceRicavoStim = "KNRIST";
			final String codiceRicavoMinRical = "KRRIMI";
			final String codiceRicavoStimRical = "KRRIST";
			// The four revenue field codes are the normal and recalculated minimum and estimated
			// revenue; the filter that follows may replace them with crisis-specific codes before
			// the adjustment table reads them.
			BeanRicavi beanRicavi = new BeanRicavi(codiceRicavoMin,codiceRicavoStim,codiceRicavoMinRical,codiceRicavoStimRical);

            managerFiltri.filtra( TipologieFiltri.FILTRO_CRISI_PER_CODICI_CAMPO_RICAVI, new Object[]{beanRicavi} );

            final PdfPTable tabDettaglioEsitoCalcoloCongruitaAdeguamentoIva = creaTabEsitoCalcoloCongruitaAdeguamentoIVA( beanRicavi );
            tabellaDettaglio.addCell( tabDettaglioEsitoCalcoloCongruitaAdeguamentoIva );

        }
        else {

            //TABELLA PER LE STAMPE DI TUTTI I REGIMI NORMALI

            PdfPTable tabellaDettaglioEsitoCalcoloCongruitaNormalita = creaTabEsitoCalcoloCongruitaNormalitaAN();

            tabellaDettaglio.addCell( tabellaDettaglioEsitoCalcoloCongruitaNormalita );

            PdfPTable tabDettaglioEsitoCalcoloCrisi = new PdfPTable( TABELLA_2C_ESITO_CALCOLO_CRISI );
            // In the normal branch the crisis filter also receives the position map.
            managerFiltri.filtra( TipologieFiltri.FILTRO_STAMPA_APPLICAZIONE_CRISI, new Object[]{tabDettaglioEsitoCalcoloCrisi, calcolo, getHashcampiPosizione()} );

            tabellaDettaglio.addCell( tabDettaglioEsitoCalcoloCrisi );


            PdfPTable tabDettaglioEsitoCalcoloRisultatiCrisi = new PdfPTable( TABELLA_1C_ESITO_CALCOLO );
            managerFiltri.filtra( TipologieFiltri.FILTRO_STAMPA_RISULTATI_CRISI, new Object[]{tabDettaglioEsitoCalcoloRisultatiCrisi, calcolo, getHashcampiPosizione(), isNonApplicoOrRicalcolo} );

            tabellaDettaglio.addCell( tabDettaglioEsitoCalcoloRisultatiCrisi );


			final String codiceRicavoMin = "KNRIMI";
			final String codiceRicavoStim = "KNRIST";
			final String codiceRicavoMinRical = "KRRIMI";
			final String codiceRicavoStimRical = "KRRIST";
			BeanRicavi beanRicavi = new BeanRicavi(codiceRicavoMin,codiceRicavoStim,codiceRicavoMinRical,codiceRicavoStimRical);

            managerFiltri.filtra( TipologieFiltri.FILTRO_CRISI_PER_CODICI_CAMPO_RICAVI, new Object[]{beanRicavi} );

            final PdfPTable tabDettaglioEsitoCalcoloCongruitaNormalitaAdeguamentoIva = creaTabEsitoCalcoloCongruitaNormalitaAdeguamentoIVA( beanRicavi );
            tabellaDettaglio.addCell( tabDettaglioEsitoCalcoloCongruitaNormalitaAdeguamentoIva );
        }



        // Pads any unfilled cells of the last row so the outer table is fully written.
        tabellaDettaglio.completeRow();
        return tabellaDettaglio;

    }

    /**
     * Builds the adjustment values table and the optional VAT block from the position fields,
     * using the estimated revenue codes read from the bean; with the mode flag set it shows normal
     * and recalculated columns side by side.
     */
    private PdfPTable creaTabEsitoCalcoloCongruitaNormalitaAdeguamentoIVA( BeanRicavi beanRicavi ) throws Exception{

        final String valoriDiAdeguamento= "VALORI DI ADEGUAMENTO";



        PdfPTable tabellaSezione = null;
        // Locale-dependent formatter with at least two decimals for every printed amount.
        final NumberFormat nf = NumberFormat.getInstance();
        nf.setMinimumFractionDigits(2);
        String stringApp = "";

        final Map hashCampi = getHashcampiPosizione();
        final String ricavoCompenso = getRicavoCompenso();

        beanRicavi.getCodiceCampoRicavoMinimo();
        final String codiceCampoRicavoStim = beanRicavi.getCodiceCampoRicavoStimato();
        beanRicavi.getCodiceCampoRicavoMinimoRicalc();
        final String codiceCampoRicavoStimRical = beanRicavi.getCodiceCampoRicavoStimatoRicalc();


        double abbattimentoMaggRedd = 0.0D;
        double abbattimentoMaggReddRicalc = 0.0D;

        // Each adjustment field is optional in the position map; an absent key leaves the bean
        // null and its amount is not added to the reductions.
        final GericoModel beanMaggiorCV = hashCampi.containsKey("KNMACV") ? (GericoModel)hashCampi.get("KNMACV"):null;
        final GericoModel beanMaggiorCVRicalc = hashCampi.containsKey("KRMACV") ? (GericoModel)hashCampi.get("KRMACV"):null;
        final GericoModel beanNuovoCV = hashCampi.containsKey("KNNUCV") ? (GericoModel)hashCampi.get("KNNUCV"):null;
        final GericoModel beanNuovoCVRicalc = hashCampi.containsKey("KRNUCV") ? (GericoModel)hashCampi.get("KRNUCV"):null;
        final GericoModel beanMaggiorCarb =  hashCampi.containsKey("KNCARB") ? (GericoModel)hashCampi.get("KNCARB"):null;
        final GericoModel beanMaggiorCarbRicalc = hashCampi.containsKey("KRCARB") ? (GericoModel)hashCampi.get("KRCARB"):null;

        // The reductions sum the normal fields (KN*) and the recalculated fields (KR*) separately,
        // so each result column subtracts only its own reductions; field values must parse as
        // doubles or parseDouble throws.
        if ( beanMaggiorCV != null )
        	abbattimentoMaggRedd += Double.parseDouble(((GericoModel)hashCampi.get("KNMACV")).getValue() );
		if ( beanMaggiorCVRicalc != null)
			abbattimentoMaggReddRicalc += Double.parseDouble(((GericoModel)hashCampi.get("KRMACV")).getValue() );
		if ( beanNuovoCV != null )
			abbattimentoMaggRedd += Double.parseDouble(((GericoModel)hashCampi.get("KNNUCV")).getValue() );
		if ( beanNuovoCVRicalc != null )
			abbattimentoMaggReddRicalc += Double.parseDouble(((GericoModel)hashCampi.get("KRNUCV")).getValue() ); 
		final double costoCarb = getCostoCarb( calcolo );
		if ( beanMaggiorCarb != null ){
			// For study WG72A the fuel surcharge is net of the F01401_NEW field and floored at
			// zero; for example fuel cost 500, KNCARB 300 and F01401_NEW 1,000 give max(0, 800 -
			// 1,000) = 0, so nothing is added.
			if ( calcolo.getCodiceStudio().equalsIgnoreCase( "WG72A" ) )
				abbattimentoMaggRedd += Math.max( 0D ,
                                                  (costoCarb + Double.parseDouble(((GericoModel)hashCampi.get("KNCARB")).getValue())) -
                                                  calcolo.getDoubleValue(CalcoliQuadroF.Campo.F01401_NEW.name() ) );
			else
				abbattimentoMaggRedd += Double.parseDouble( ((GericoModel)hashCampi.get("KNCARB")).getValue() );
		}
		if ( beanMaggiorCarbRicalc != null ){
			// The same WG72A rule applied to the recalculated fuel field KRCARB, still using the
			// shared fuel cost and the F01401_NEW field.
			if ( calcolo.getCodiceStudio().equalsIgnoreCase( "WG72A" ) )
				abbattimentoMaggReddRicalc += Math.max( 0D ,
                                                        (costoCarb + Double.parseDouble( ((GericoModel)hashCampi.get("KRCARB")).getValue() )) -
                                                        calcolo.getDoubleValue(CalcoliQuadroF.Campo.F01401_NEW.name() ) );
			else
				abbattimentoMaggReddRicalc += Double.parseDouble( ((GericoModel)hashCampi.get("KRCARB")).getValue() );
		}

        // In this mode the table has three columns, the label, the normal value and the
        // recalculated value, so header rows span "3"; the other branch uses two columns and spans
        // "2".
        if ( isNonApplicoOrRicalcolo ){
            tabellaSezione = new PdfPTable( TABELLA_3C );
			stringApp = valoriDiAdeguamento + calcolo.getMessaggioRicavi();
            cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp, "3" );
            cc.inserisciRighetta(tabellaSezione, MyColor.AZZURRO_SCURO, 0.5F);


            final double ricavoPuntuale = calcolo.getDoubleValue( codiceCampoRicavoStim );
            final double ricavoPuntualeRicalc = calcolo.getDoubleValue( codiceCampoRicavoStimRical );
            final double ricavoDichiarato = calcolo.getRicavoDichiarato();
            // Amounts are floored at zero so that a declared revenue above the estimate prints 0
            // rather than a negative value.
            final double maggiorRicavoPuntualeIVA = Math.max( ricavoPuntuale - ricavoDichiarato, 0D );
            final double maggiorRicavoPuntualeIVARicalc = Math.max( ricavoPuntualeRicalc - ricavoDichiarato, 0D );
            // The higher direct-tax/IRAP amount is the higher VAT turnover minus the reductions,
            // floored at zero; for example 10,000 higher turnover and 3,000 of reductions give
            // 7,000, while 2,000 of turnover with 3,000 of reductions gives 0.
            final double maggiorRicavoPuntualeIRAP = Math.max( 0D, maggiorRicavoPuntualeIVA - abbattimentoMaggRedd );
            final double maggiorRicavoPuntualeIRAPRicalc = Math.max( 0D, maggiorRicavoPuntualeIVARicalc - abbattimentoMaggReddRicalc );

            // When neither the normal nor the recalculated reductions apply, the VAT and
            // direct-tax amounts are equal, so one combined row is printed; otherwise VAT and
            // direct-tax/IRAP get separate rows.
            if ( abbattimentoMaggRedd == 0.0D && abbattimentoMaggReddRicalc == 0.0D ) {
            	if ( beanMaggiorCV != null )
                	stringApp = "Maggior "+ricavoCompenso+" / volume di affari ai fini delle Imposte Dirette e "
                	+ "dell'IRAP / dell'IVA";
            	else
                	stringApp = "Maggior "+ricavoCompenso+" ai fini dell'adeguamento";
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp );
                stringApp = nf.format( maggiorRicavoPuntualeIVA );
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp );
                stringApp = nf.format( maggiorRicavoPuntualeIVARicalc );
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp );
                cc.inserisciRighetta(tabellaSezione, MyColor.AZZURRO_SCURO, 0.5F);
            }else {
                stringApp = "Maggior volume di affari ai fini dell'IVA";
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp );
                stringApp = nf.format( maggiorRicavoPuntualeIVA );
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp );
                stringApp = nf.format( maggiorRicavoPuntualeIVARicalc );
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp );
                cc.inserisciRighetta(tabellaSezione, MyColor.AZZURRO_SCURO, 0.5F);
                stringApp = "Maggior "+ricavoCompenso+ " ai fini delle Imposte Dirette e dell'IRAP";
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp );
                stringApp = nf.format( maggiorRicavoPuntualeIRAP );
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp );
                stringApp = nf.format( maggiorRicavoPuntualeIRAPRicalc );
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp );
                cc.inserisciRighetta(tabellaSezione, MyColor.AZZURRO_SCURO, 0.5F);
            }
        }
        else{
            tabellaSezione = new PdfPTable( TABELLA_2C_ESITO_CALCOLO );
            final double ricavoPuntuale = calcolo.getDoubleValue( codiceCampoRicavoStim );
			stringApp = valoriDiAdeguamento + calcolo.getMessaggioRicavi();
            cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp, "2" );
            cc.inserisciRighetta(tabellaSezione, MyColor.AZZURRO_SCURO, 0.5F);

            final double ricavoDichiarato = calcolo.getRicavoDichiarato();

            double maggiorRicavoPuntualeIVA = 0;
            double maggiorRicavoPuntualeIRAP = 0;

            // Only the normal reductions are checked here, because this layout has no recalculated
            // column.
            if ( abbattimentoMaggRedd != 0.0D ) {
                stringApp = "Maggior volume di affari ai fini dell'IVA";
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp );
                // Same zero floor as the three-column layout: estimated minus declared revenue,
                // never negative.
                maggiorRicavoPuntualeIVA = Math.max( ricavoPuntuale - ricavoDichiarato, 0D );
                stringApp = nf.format( maggiorRicavoPuntualeIVA );
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp );
                cc.inserisciRighetta(tabellaSezione, MyColor.AZZURRO_SCURO, 0.5F);
                stringApp = "Maggior "+ricavoCompenso+ " ai fini delle Imposte Dirette e dell'IRAP";
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp );
                maggiorRicavoPuntualeIRAP = Math.max(0D, maggiorRicavoPuntualeIVA - abbattimentoMaggRedd);
                stringApp = nf.format( maggiorRicavoPuntualeIRAP );
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp );
                cc.inserisciRighetta(tabellaSezione, MyColor.AZZURRO_SCURO, 0.5F);
            }
            else{

            	if ( beanMaggiorCV != null )
                	stringApp = "Maggior "+ricavoCompenso+" / volume di affari ai fini delle Imposte Dirette e "
                	+ "dell'IRAP / dell'IVA";
            	else
                	stringApp = "Maggior "+ricavoCompenso+" ai fini dell'adeguamento";
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp );
                maggiorRicavoPuntualeIVA = Math.max( ricavoPuntuale - ricavoDichiarato, 0D );
                stringApp = nf.format( maggiorRicavoPuntualeIVA );
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp );
                cc.inserisciRighetta(tabellaSezione, MyColor.AZZURRO_SCURO, 0.5F);
            }
        }

        double esenzioneIvaF = 0D;
        double esenzioneIvaG = 0D;
        boolean esenzioneIva = false;

        //Per le posizioni con esenzione Iva l'imposta Iva e l'aliquota media Iva non vengono stampate
        if ( calcolo.quadroG ){
            esenzioneIvaG = CalcoliUtili.getEsenzioneIvaG( calcolo.getPosizione() );

        }
        else{
            esenzioneIvaF = CalcoliUtili.getEsenzioneIva( calcolo.getPosizione() );
        }

        // Either exemption flag equal to exactly 1 suppresses the whole VAT block; the flag is
        // read from quadro G or from the other quadro, never from both.
        if ( esenzioneIvaG == 1D || esenzioneIvaF == 1D )
            esenzioneIva = true;

        if ( !esenzioneIva ){
            stringApp = "IVA";
            if ( isNonApplicoOrRicalcolo ){
                // The VAT header spans all three columns and the rate row's label spans two, so
                // every row keeps a total of three cells.
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp, "3" );
                cc.inserisciRighetta( tabellaSezione, MyColor.AZZURRO_SCURO, 0.5F );
                stringApp = "Aliquota media (%)";
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp, "2" );
                double aliquota = calcolo.getDoubleValue("KIALME") / 100D;
                stringApp = nf.format( aliquota );
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp );
                cc.inserisciRighetta(tabellaSezione, MyColor.AZZURRO_SCURO, 0.5F);
                stringApp = "IVA relativa al maggior volume d'affari stimato";
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp );
                double ivaDovutaStimato = calcolo.getDoubleValue("KIRIST");
                stringApp = nf.format( ivaDovutaStimato );
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp );
                // The recalculated VAT has no stored field, so it is derived here from the
                // recalculated estimated revenue minus the declared revenue, floored at zero.
                final double ricavoSogliaRicalc = calcolo.getDoubleValue( codiceCampoRicavoStimRical );
                final double maggiorRicavoPuntualeIVARicalc = Math.max( ricavoSogliaRicalc - calcolo.getRicavoDichiarato() , 0D);
                // The rate shown in the "Aliquota media" row is KIALME / 100, and this line
                // divides it by 100 again before applying it to the recalculated higher VAT
                // turnover, then rounds to a whole amount; for example a stored 2200 gives 22 and
                // 10,000 of higher turnover gives 10,000 * 22 / 100 = 2,200.
                final double ivaDovutaRicalc = Math.round( maggiorRicavoPuntualeIVARicalc * aliquota / 100D );
                stringApp = nf.format( ivaDovutaRicalc );
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp );
                cc.inserisciRighetta(tabellaSezione, MyColor.AZZURRO_SCURO, 0.5F);
            }
            else{
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp, "2" );
                cc.inserisciRighetta(tabellaSezione, MyColor.AZZURRO_SCURO, 0.5F);
                stringApp = "Aliquota media (%)";
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp );
                double aliquota = calcolo.getDoubleValue("KIALME") / 100;
                stringApp = nf.format( aliquota );
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp );
                cc.inserisciRighetta(tabellaSezione, MyColor.AZZURRO_SCURO, 0.5F);
                stringApp = "IVA relativa al maggior volume d'affari stimato";
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp );
                double ivaDovutaStimato = calcolo.getDoubleValue("KIRIST");
                stringApp = nf.format( ivaDovutaStimato );
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp );
                cc.inserisciRighetta(tabellaSezione, MyColor.AZZURRO_SCURO, 0.5F);
            }
        }


        // Wraps the section in a one-column table so the caller can add it as a single cell.
        PdfPTable tabellaDettaglio = new PdfPTable( TABELLA_1C_ESITO_CALCOLO );
        tabellaDettaglio.addCell( tabellaSezione );
        return tabellaDettaglio;
	}

}
