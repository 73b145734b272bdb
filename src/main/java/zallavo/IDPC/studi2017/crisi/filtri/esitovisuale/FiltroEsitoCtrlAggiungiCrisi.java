/*
 * Adds crisis-corrective information to an already built outcome panel, as a Filtro whose filtra
 * receives a parameter Vector, the FrmEsito panel, the Esito and a shared list of territoriality
 * entries. filtra reads the Calcolo and the field map (GericoModel beans keyed by codes such as
 * KFCONG or KARIST) and works out whether the result is congruous and whether reductions apply. It
 * then fills the corrective list and corrected revenues, the recalculated revenue labels and the
 * DuScorteNE normality rows, and appends crisis wording to several section titles. When corrective
 * 3 applies and a territoriality key is found, it also adds a territoriality tab. The IRAP helpers
 * must run before the corrective area is filled, because their results are passed into it.
 */
package zallavo.IDPC.studi2017.crisi.filtri.esitovisuale;

import zallavo.IDPC.studi2017.modelSession.Esito;
import zallavo.IDPC.studi2017.viewWin.FrmEsito;
import zallavo.IDTE.studi2017.beansModel.CodStudioModel;
import zallavo.IDTE.studi2017.beansModel.DefaultNumericModel;
import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.beansModel.RangeNumericModel;
import zallavo.IDTE.studi2017.beansModel.ToggleButtonModelGerico;
import zallavo.IDTE.studi2017.beansModel.ValutaNumericModel;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.libreria.gerico.UtilityGerico;
import zallavo.IDTE.studi2017.libreria.gerico.filtri.Filtro;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.ConsumiGiorNE;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNE;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CalcoliQuadroF;
import zallavo.IDTE.studi2017.motore.crisi.CorrettivoCrisi2;
import zallavo.IDTE.studi2017.motore.crisi.CorrettivoCrisi3;
import zallavo.IDTE.studi2017.motore.crisi.CorrettivoCrisi4;
import zallavo.IDTE.studi2017.motore.crisi.CorrettivoCrisi5;
import zallavo.IDTE.studi2017.motore.crisi.common.EsclusioneStudiModelloPrestazioni;
import zallavo.IDTE.studi2017.motore.crisi.io.LettoreCorrettivi;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

/**
 * Filtro dell'esito visuale che aggiunge le informazioni relative ai correttivi per la crisi.
 * <p>
 * <ul>
 * <li>Mostra l'elenco dei correttivi crisi e i ricavi corretti</li>
 * <li>Aggiorna le diciture delle sezioni di congruita', normalita' e riduzioni</li>
 * <li>Aggiunge la tab di territorialita' del correttivo crisi 3, se presente</li>
 * </ul>
 */

public class FiltroEsitoCtrlAggiungiCrisi implements Filtro, GericoConstants {

	/**
	 * Suffix appended to the DuScorteNE description in the panel's index list when the KACODS flag
	 * is "1".
	 */
	public static final String INDICATORE_CORRETTO_CRISI_ANNO_IMPOSTA = " (indicatore corretto per effetto crisi 2016)";

	/**
	 * Header text written into the DuScorteNE crisis row of the normality tab at the indicator's
	 * position.
	 */
	public static final String INDICATORE_CORRETTO_CRISI_ANNO_IMPOSTA_TAB_NORMALITA = " Indicatore corretto per effetto crisi 2016";

	// DICITURE RELATIVE AL TITOLO DEL PANNELLO NELL'ESITO VISUALE PER ANALISI CONGRUITA'/NORMALITA'

	private final String PRECISAZIONE_PER_ANALISI_CONG_SENZA_APPLICAZIONE_CRISI = " (SENZA APPLICAZIONE DEI CORRETTIVI RIFERITI ALLA CRISI)";
	/**
	 * Suffix for study UG44U, which also excludes the non-automatic correctives.
	 */
	private final String PRECISAZIONE_PER_ANALISI_CONG_SENZA_APPLICAZIONE_CRISI_E_NON_AUTOMATICI = " (SENZA APPLICAZIONE DEI CORRETTIVI RIFERITI ALLA CRISI E DI QUELLI NON AUTOMATICI)";
	/**
	 * Suffix for study ug68u; because it is long, the combined title is wrapped for the label
	 * before it is set.
	 */
	private final String PRECISAZIONE_PER_ANALISI_CONG_SENZA_APPLICAZIONE_CRISI_CON_ECCEZIONE_E_NON_AUTOMATICI = " SENZA APPLICAZIONE DEI CORRETTIVI CRISI (ad eccezione dei correttivi relativi al credito d'imposta per caro petrolio e al familiare che svolge esclusivamente attivita' di segreteria) E DI QUELLI NON AUTOMATICI";

	/**
	 * Appended to the normality analysis title for every study, with no condition.
	 */
	private final String PRECISAZIONE_PER_ANALISI_NORM_INTEGRATA_MODIFICHE_CRISI = " (INTEGRATA CON LE MODIFICHE RIFERITE ALLA CRISI)";

	
	
	/**
	 * Replaces the congruity message only when the result is congruous and KFCOCR marks it as due
	 * to the crisis correctives.
	 */
	private final String CONGRUO_EFFETTO_CRISI = "CONGRUO PER EFFETTO DEI CORRETTIVI CRISI";

	/**
	 * Title of the tab added inside the panel's territoriality tabbed pane for corrective 3.
	 */
	private final String TERRITORIALITA_CORRETTIVI_CRISI = "Territorialita' correttivi crisi";

	/**
	 * Arguments are positional: 0 Vector, 1 FrmEsito, 2 Esito, 3 List of territoriality entries. A
	 * shorter array or a different type fails with an ArrayIndexOutOfBoundsException or
	 * ClassCastException before anything is drawn.
	 */
	public void filtra(Object... objsDaFiltrare) throws Exception {

		Vector paramDaMainCtrl = (Vector) objsDaFiltrare[0];
		FrmEsito pannelloEsito = (FrmEsito) objsDaFiltrare[1];
		Esito es = (Esito) objsDaFiltrare[2];
		// The list is modified: an entry is appended to it when the corrective 3 territoriality is
		// found, so the caller sees the addition.
		List<String> listaFileTerr = (List) objsDaFiltrare[3];

		// Element 1 of the Vector is the Calcolo and element 2 is the field map; element 0 is not
		// read here.
		Calcolo calcolo = (Calcolo) paramDaMainCtrl.elementAt(1);
		Hashtable hashCampi = (Hashtable) paramDaMainCtrl.elementAt(2);
		
		// The study code drives every branch below and is always compared without regard to case.
		String codStudio = ((CodStudioModel) hashCampi.get("CodiceStudio")).getValue();
		
		// Uses the default-locale number format with at least two decimals, so 1500 is shown with
		// two decimal digits and locale grouping.
		NumberFormat numberFormat = NumberFormat.getInstance();
		numberFormat.setMinimumFractionDigits(2);

		boolean isCongruo = false;

		boolean isCongruoEffettoCrisi = false;

		// A KFCONG value of "0" counts as congruous; the key must be present or the cast chain
		// throws. KFCOCR is optional and is only checked inside the congruous case.
		if(((ToggleButtonModelGerico) hashCampi.get("KFCONG")).getValue().equalsIgnoreCase("0")){
			isCongruo = true;
			if(hashCampi.containsKey("KFCOCR")){
				if(((ToggleButtonModelGerico) hashCampi.get("KFCOCR")).getValue().equalsIgnoreCase("1")){
					isCongruoEffettoCrisi = true;
				}
			}
		}

		boolean isRiduzioni = false;

		// Reductions are considered only when the result is not congruous and the Calcolo has an
		// applicable reduction calculation; a null calculation counts as not applicable.
		if(!isCongruo) {
			if(calcolo.getCalcoloConRiduzione()!=null && calcolo.getCalcoloConRiduzione().isApplicabile()) {
				isRiduzioni = true;
			}
		}
		
		// The same normality index array feeds the IRAP abatement (for WG72A) and the DuScorteNE
		// row handling further down.
		IndiceNE[] indiciNormalitaNE = es.getIstanzaCalcolo().getIndiciNormalitaNE();
		
		// Both values are worked out before impostaAreaCorrettiviCrisi, which uses them for the
		// IRAP higher-revenue label.
		boolean mostraIRAP = this.calcolaMostraIRAP(codStudio, hashCampi, es, pannelloEsito, indiciNormalitaNE);
		double abbattimentoIRAP = this.calcolaAbbattimentoIRAP(codStudio, hashCampi, es, pannelloEsito, indiciNormalitaNE);

		// Income type taken from the Calcolo; the corrective helpers instead derive a 1/2 type
		// from ModelloDichiarazione.
		int tipoReddito = calcolo.tipoReddito;

		// The corrective area is always made visible here, even when no KACORn field is present
		// and every row inside stays hidden.
		pannelloEsito.setAreaCorrettiviCrisiVisible(true);

		// imposta valori per l'elenco dei correttivi della crisi
		this.impostaAreaCorrettiviCrisi(codStudio, hashCampi, pannelloEsito, es, mostraIRAP, abbattimentoIRAP);

		// Studies with normality show the reload values from KRRISA/KRRIMA. Studies without
		// normality choose their source according to the RendOraPrestNE applicability flag.
		if(!(CodiciStudio.CodiciStudioService.isNoNormalita(codStudio,tipoReddito))) {

			// imposta i ricavi (puntuali e minimi) calcolati in presenza dei correttivi riferiti alla crisi nella sezione elenco dei principali risultati dalla congruita' e normalita'
			this.impostaValoriRicalcolatiRisultatiCongruitaNormalitaCrisi(hashCampi, pannelloEsito, es);

		} else {

			// == studi senza normalita'
			this.impostaValoriRicalcolatiRisultatiCongruitaNormalitaCrisiUK(hashCampi, pannelloEsito, es);

		}
		
		//*** GESTIONE INDICATORI DI NORMALITA - INIZIO

		this.gestioneCorrettivoDuScorteNE(hashCampi, indiciNormalitaNE, pannelloEsito);

		//*** GESTIONE INDICATORI DI NORMALITA - FINE
		
		//*** Congruo Effetto Crisi
		//visualizza nell'esito visuale nella tab CONGRUITA' che la congruita' e' dovuta ai correttivi crisi
		if (isCongruo && isCongruoEffettoCrisi)
			pannelloEsito.getJLabelMessaggioCongruita().setText(CONGRUO_EFFETTO_CRISI);

		// DICITURA CORRETTIVI PER LA CRISI NELLA TAB CONGRUITA
		String testoRisultatiCongruita = pannelloEsito.getJLabelCorrCrisi2().getText();
		// Builds on the label's current text, so running the filter twice on the same panel would
		// append the suffix twice; the same holds for the other titles below.
		StringBuilder sbRisultatiCongruita = new StringBuilder();
		sbRisultatiCongruita.append(testoRisultatiCongruita);
		sbRisultatiCongruita.append(" E DEI CORRETTIVI PER LA CRISI");
		pannelloEsito.getJLabelCorrCrisi2().setText(sbRisultatiCongruita.toString());



		// DICITURA PERSONALIZZATA PER ANALISI CONGRUITA SENZA I CORRETTIVI CRISI E I CORRETTIVI NON AUTOMATICI NEI SINGOLI STUDI

		String testoAnalisiCongruita = pannelloEsito.getJLabelAnalisiCongruitaTitle().getText();
		StringBuilder sbTestoAnalisiCongruita = new StringBuilder();
		sbTestoAnalisiCongruita.append(testoAnalisiCongruita);
		// The literal is lower case but equalsIgnoreCase matches any case, just as for UG44U
		// below.
		if(codStudio.equalsIgnoreCase("ug68u")){
			sbTestoAnalisiCongruita.append(this.PRECISAZIONE_PER_ANALISI_CONG_SENZA_APPLICAZIONE_CRISI_CON_ECCEZIONE_E_NON_AUTOMATICI);
			// spezza il testo su piu' righe per l'etichetta
			String descrizionePocoImpegnativa = MetodiUtili.spezzaStringaPerJLabel( sbTestoAnalisiCongruita.toString() , 100);
			// The builder is replaced with the wrapped text, so the title set below carries the
			// line breaks added by spezzaStringaPerJLabel at width 100.
			sbTestoAnalisiCongruita = new StringBuilder();
			sbTestoAnalisiCongruita.append(descrizionePocoImpegnativa);
		} else if(codStudio.equalsIgnoreCase("UG44U")){
			sbTestoAnalisiCongruita.append(this.PRECISAZIONE_PER_ANALISI_CONG_SENZA_APPLICAZIONE_CRISI_E_NON_AUTOMATICI);
		} else {
			sbTestoAnalisiCongruita.append(this.PRECISAZIONE_PER_ANALISI_CONG_SENZA_APPLICAZIONE_CRISI);
		}
		pannelloEsito.getJLabelAnalisiCongruitaTitle().setText(sbTestoAnalisiCongruita.toString());

		// DICITURA PERSONALIZZATA PER ANALISI NORMALITA INTEGRATA CON I CORRETTIVI RELATIVI ALLA CRISI NEI SINGOLI STUDI

		String testoAnalisiNormalita = pannelloEsito.getJLabelAnalisiNormalitaTitle().getText();
		StringBuilder sbTestoAnalisiNormalita = new StringBuilder();
		sbTestoAnalisiNormalita.append(testoAnalisiNormalita);
		sbTestoAnalisiNormalita.append(this.PRECISAZIONE_PER_ANALISI_NORM_INTEGRATA_MODIFICHE_CRISI);
		pannelloEsito.getJLabelAnalisiNormalitaTitle().setText(sbTestoAnalisiNormalita.toString());


		// This whole block runs only when reductions were found applicable above, so congruous
		// results never alter the reductions panel.
		if (isRiduzioni){
			// DICITURA PERSONALIZZATA RELATIVA AL PANNELLO RIDUZIONI E VALORI DELLE RIDUZIONI PUNTUALE E MINIMA

			String testo = pannelloEsito.getJLabelRiduzioniTitle().getText();
			StringBuilder sbTestoRiduzioni = new StringBuilder();
			sbTestoRiduzioni.append(testo);
			sbTestoRiduzioni.append(" (ANTE CORRETTIVI CRISI)");
			pannelloEsito.getJLabelRiduzioniTitle().setText(sbTestoRiduzioni.toString());

			// The corrected revenues default to 0 when KARIST or KARIMI is absent. The normality
			// and simulated fields read after them have no null check and must be present.
			double ricavoStimatoCorr =  0.0d;
			double ricavoMinimoCorr = 0.0d;

			GericoModel gm =(GericoModel) hashCampi.get("KARIST");
			if( gm != null){
				ricavoStimatoCorr = Double.parseDouble(gm.getValue());
			}
			gm =(GericoModel) hashCampi.get("KARIMI");
			if( gm != null){
				ricavoMinimoCorr = Double.parseDouble(gm.getValue());
			}
			gm =(GericoModel) hashCampi.get("KNRIST");
			double dRicavoStimatoNormalita = Double.parseDouble(gm.getValue());
			gm =(GericoModel) hashCampi.get("KSRIST");
			double dRicavoStimatoSimulato = Double.parseDouble(gm.getValue());
			gm =(GericoModel) hashCampi.get("KNRIMI");
			double ricavoMinimo = Double.parseDouble(gm.getValue());
			gm =(GericoModel) hashCampi.get("KSRIMI");
			double dRicavoMinimoSimulato = Double.parseDouble(gm.getValue());

			// Shown reduction = max(simulated − normality estimate, −corrected estimate). For
			// example, simulated 90,000, normality 100,000 and corrected 8,000 give max(−10,000,
			// −8,000) = −8,000, so the shown reduction is never larger in size than the corrected
			// revenue.
			String app = numberFormat.format(Math.max ((dRicavoStimatoSimulato - dRicavoStimatoNormalita),(-ricavoStimatoCorr)));
			pannelloEsito.getJLabelRiduzione1Val().setText("\u20AC " + app);

			// Same bound for the minimum: simulated minimum 50,000, normality minimum 52,000 and
			// corrected minimum 5,000 give max(−2,000, −5,000) = −2,000.
			app = numberFormat.format(Math.max(dRicavoMinimoSimulato - ricavoMinimo ,(-ricavoMinimoCorr)));
			pannelloEsito.getJLabelRiduzione2Val().setText("\u20AC " + app);
		}
		
		// The applicability check for corrective 3 is built from the Calcolo and its position, and
		// governs the whole territoriality part.
		CorrettivoCrisi3 corr3 = new CorrettivoCrisi3(calcolo, calcolo.getPosizione());
		if (corr3.isCrisiApplicabile()) {
			// The declaration model is mapped to income type 1 or 2, which selects the
			// territoriality file for the study.
			int tipoReddito1o2 = UtilityGerico.modelloDichiarazioneToTipologiaReddito((int)es.getIstanzaCalcolo().getDoubleValue("ModelloDichiarazione")); //usa tipologia reddito 1/2
			String nomefile = LettoreCorrettivi.getNomeFile(codStudio, "_corr3_terr_comune", false,tipoReddito1o2); 
			
			LettoreCorrettivi lettoreCorrettivi = new LettoreCorrettivi();
			// The loaded map is read only for KEY_TERRITORIALITA; a null or empty value skips all
			// tab and label changes.
			Map<String, String> mappaTerrComune = lettoreCorrettivi.loadTerritorialitaComune(nomefile);
			String terrCorrettivo3 = mappaTerrComune.get("KEY_TERRITORIALITA");
			
			if (terrCorrettivo3 !=null && !terrCorrettivo3.equals("")){
				listaFileTerr.add(terrCorrettivo3);
				// Building the panel also registers its territoriality label on the FrmEsito, so
				// getTerritorialitaCorr3 at the end works only after this call.
				pannelloEsito.getJTabbedPaneTerritorialita().addTab(TERRITORIALITA_CORRETTIVI_CRISI,null,this.getJPanelTerritorialitaCorr3(pannelloEsito),null);
				String titoloTabTerr = pannelloEsito.getTitoloTabbedTerritorialita();
				// The outer territoriality tab is inserted only if no tab already has the panel's
				// territoriality title, which avoids a duplicate when another part has added it.
				if (!this.isPresenteTabTerritorialita(pannelloEsito.giveJTabbedPane(), titoloTabTerr)){// si crea la tab di territorialita (se non c'è già)
					// Insertion position: 3 for studies without normality and 5 for the others,
					// each one further when reductions apply (4 or 6).
					int tabTerrIndex = 0;
					if (CodiciStudio.CodiciStudioService.isNoNormalita(codStudio,tipoReddito)) 
						tabTerrIndex = isRiduzioni?4:3;
					else tabTerrIndex = isRiduzioni?6:5;
					
					// add(Component, int) does not take a title, so setTitleAt is needed right
					// after it to give the inserted tab its caption.
					pannelloEsito.giveJTabbedPane().add(pannelloEsito.getJTabbedPaneTerritorialita(),tabTerrIndex);
					pannelloEsito.giveJTabbedPane().setTitleAt(tabTerrIndex,titoloTabTerr);
				}
				Esito.myDescrzioniDue[] arrayTerrSempl = null;
				List<String> listaSoloDescr = new ArrayList<String>();
				// Only the territoriality just found is passed on, not the entries collected
				// earlier in the list.
				listaSoloDescr.add(listaFileTerr.get(listaFileTerr.size()-1));
				// The description for that single entry is expected in element 0 of the returned
				// array.
				arrayTerrSempl = es.setTerrSoloDescr(listaSoloDescr);

				pannelloEsito.getTerritorialitaCorr3().setText(arrayTerrSempl[0].miaDescrizione);
				pannelloEsito.getTerritorialitaCorr3().setVisible(true);
			}			
		}

		
	}

	/**
	 * Linear scan that matches tab titles exactly and case-sensitively; an empty tabbed pane
	 * yields false.
	 */
	private boolean isPresenteTabTerritorialita(JTabbedPane tabbedPane, String titoloRiferimento){
		boolean presente = false;
		int numeroTab = tabbedPane.getTabCount();
		for(int index = 0; index < numeroTab; index++){
			String tabTitle = tabbedPane.getTitleAt(index);
			if(titoloRiferimento.equals(tabTitle)){
				presente = true;
				break;
			}
		}
		return presente;
	}

	/**
	 * The presence of each KACOR1 to KACOR5 field decides whether its corrective row is visible,
	 * and its value gives the amount. It also shows the corrected point and minimum revenues and
	 * the higher revenues for VAT and, when mostraIRAP is set, for IRAP.
	 */
	private void impostaAreaCorrettiviCrisi(String codStudio, Map<String, GericoModel> hashCampi, FrmEsito myMP, Esito es, boolean mostraIRAP, double abbattimentoIRAP) throws Exception {

		String app = "";
		NumberFormat numberFormat = NumberFormat.getInstance();
		numberFormat.setMinimumFractionDigits(2);

		boolean isCorr1 = hashCampi.get("KACOR1")!=null;
		boolean isCorr2 = hashCampi.get("KACOR2")!=null;
		boolean isCorr3 = hashCampi.get("KACOR3")!=null;
		boolean isCorr4 = hashCampi.get("KACOR4")!=null;
		boolean isCorr5 = hashCampi.get("KACOR5")!=null;

		// Absent correctives count as 0.0; their value is still formatted and set, but the label
		// stays hidden.
		double corr1 = (isCorr1)? Double.parseDouble(((ValutaNumericModel)hashCampi.get("KACOR1")).getValue()):0.0d;
		double corr2 = (isCorr2)?Double.parseDouble(((ValutaNumericModel)hashCampi.get("KACOR2")).getValue()):0.0d;
		double corr3 = (isCorr3)?Double.parseDouble(((ValutaNumericModel)hashCampi.get("KACOR3")).getValue()):0.0d;
		double corr4 = (isCorr4)?Double.parseDouble(((ValutaNumericModel)hashCampi.get("KACOR4")).getValue()):0.0d;
		double corr5 = (isCorr5)?Double.parseDouble(((ValutaNumericModel)hashCampi.get("KACOR5")).getValue()):0.0d;

		int tipoReddito = UtilityGerico.modelloDichiarazioneToTipologiaReddito((int)es.getIstanzaCalcolo().getDoubleValue("ModelloDichiarazione")); //usa tipologia reddito 1/2
		// For WK23U with income type 1, corrective 4 is hidden even when its field exists.
		if (codStudio.equalsIgnoreCase("WK23U") && tipoReddito==1){
			isCorr4 = false ;	
		}
		
		// per gli studi esclusi nascondo gli elementi relativi al corr3 e corr5
		EsclusioneStudiModelloPrestazioni esclusioneStudi = new EsclusioneStudiModelloPrestazioni();
		// Studies excluded by EsclusioneStudiModelloPrestazioni hide correctives 3 and 5; the
		// flags are cleared before visibility is applied, so the descriptions below are skipped
		// too.
		if (esclusioneStudi.isStudioEscluso(codStudio,tipoReddito)) {
			isCorr3 = false;
			isCorr5 = false;
		}

		// visibilita' delle descrizioni dei correttivi presenti
		myMP.getJLabelCorr1().setVisible(isCorr1);
		myMP.getJLabelCorr2().setVisible(isCorr2);
		myMP.getJLabelCorr3().setVisible(isCorr3);
		myMP.getJLabelCorr4().setVisible(isCorr4);
		myMP.getJLabelCorr5().setVisible(isCorr5);

		myMP.getJLabelCorr1Val().setVisible(isCorr1);
		app = numberFormat.format(corr1);
		myMP.getJLabelCorr1Val().setText("\u20AC " + app);

		myMP.getJLabelCorr2Val().setVisible(isCorr2);
		app = numberFormat.format(corr2);
		myMP.getJLabelCorr2Val().setText("\u20AC " + app);

		myMP.getJLabelCorr3Val().setVisible(isCorr3);
		app = numberFormat.format(corr3);
		myMP.getJLabelCorr3Val().setText("\u20AC " + app);

		myMP.getJLabelCorr4Val().setVisible(isCorr4);
		app = numberFormat.format(corr4);
		myMP.getJLabelCorr4Val().setText("\u20AC " + app);

		myMP.getJLabelCorr5Val().setVisible(isCorr5);
		app = numberFormat.format(corr5);
		myMP.getJLabelCorr5Val().setText("\u20AC " + app);

		// The declared revenue is the base for both higher-revenue figures below.
		double ricavoDichiarato = es.getIstanzaCalcolo().getRicavoDichiarato();

		double ricavoPuntualeCorr = 0.0d;
		double ricavoMinimoCorr = 0.0d;
		double maggiorRicavoPuntualeIVA = 0.0d;
		double maggiorRicavoPuntualeIRAP = 0.0d;

		// Unlike the reductions block in filtra, KARIST and KARIMI are not checked for null here,
		// so both fields must exist.
		ricavoPuntualeCorr = Double.parseDouble(((ValutaNumericModel)hashCampi.get("KARIST")).getValue());
		app = numberFormat.format(ricavoPuntualeCorr);
		myMP.getJLabelRicPuntCorrVal().setText("\u20AC " + app);

		ricavoMinimoCorr = Double.parseDouble(((ValutaNumericModel)hashCampi.get("KARIMI")).getValue());
		app = numberFormat.format(ricavoMinimoCorr);
		myMP.getJLabelRicMinCorrVal().setText("\u20AC " + app);

		// Higher revenue for VAT = max(corrected point revenue − declared, 0). For example,
		// 120,000 against 100,000 declared gives 20,000, while 130,000 declared gives 0.
		maggiorRicavoPuntualeIVA = Math.max( (ricavoPuntualeCorr - ricavoDichiarato) , 0.0d );
		app = numberFormat.format(maggiorRicavoPuntualeIVA);
		myMP.getJLabelMAggRicPuntIVAVal().setText("\u20AC " + app);
		if(mostraIRAP){
			// Higher revenue for IRAP = max(0, VAT figure − abatement). For example, 20,000 −
			// 5,000 = 15,000, and a 25,000 abatement gives 0.
			maggiorRicavoPuntualeIRAP = Math.max( 0.0d ,(maggiorRicavoPuntualeIVA - abbattimentoIRAP) );
			app = numberFormat.format(maggiorRicavoPuntualeIRAP);
			myMP.getJLabelMAggRicPuntIRAPVal().setText("\u20AC " + app);
		}else{
			// When the IRAP figure is not shown, its caption, value and reload labels are all
			// hidden together.
			myMP.getJLabelMAggRicPuntIRAP().setVisible(false);
			myMP.getJLabelMAggRicPuntIRAPVal().setVisible(false);
			myMP.getJLabelMAggRicPuntIRAPReload().setVisible(false);
		}


		// Only visible correctives get a dynamic description: 2 and 3 depend on the study code,
		// while 4 and 5 do not. Corrective 1 keeps the text the panel already has.
		if(isCorr2){
			myMP.getJLabelCorr2().setText(CorrettivoCrisi2.getDescrizione(codStudio));
		}

		if(isCorr3){
			myMP.getJLabelCorr3().setText(CorrettivoCrisi3.getDescrizione(codStudio));
		}

		if(isCorr4){
			myMP.getJLabelCorr4().setText(CorrettivoCrisi4.getDescrizione());
		}

		if(isCorr5){
			myMP.getJLabelCorr5().setText( CorrettivoCrisi5.getDescrizione());
		}
	}

	/**
	 * Used for studies with normality. KRRISA and KRRIMA are both optional, and a missing one
	 * leaves its reload label as it was.
	 */
	private void impostaValoriRicalcolatiRisultatiCongruitaNormalitaCrisi(Map<String, GericoModel> hashCampi, FrmEsito myMP, Esito es) {

		NumberFormat numberFormat = NumberFormat.getInstance();
		numberFormat.setMinimumFractionDigits(2);

		double ricavoPuntualeCorrReload = 0;
		if(hashCampi.get("KRRISA") != null){
			ricavoPuntualeCorrReload = Double.parseDouble(((ValutaNumericModel)hashCampi.get("KRRISA")).getValue());
			String app = numberFormat.format(ricavoPuntualeCorrReload);
			myMP.getJLabelRicPuntCorrReload().setText("\u20AC " + app);
		}

		if(hashCampi.get("KRRIMA") != null){
			double ricavoMinimoCorrReload = Double.parseDouble(((ValutaNumericModel)hashCampi.get("KRRIMA")).getValue());
			String app = numberFormat.format(ricavoMinimoCorrReload);
			myMP.getJLabelRicMinCorrReload().setText("\u20AC " + app);
		}

		double ricavoDichiarato = es.getIstanzaCalcolo().getRicavoDichiarato();

		if(hashCampi.get("KRRISA") != null){
			// Same rule as the VAT figure in the corrective area, applied to the reload revenue:
			// 110,000 against 100,000 declared shows 10,000.
			double maggiorRicavoPuntualeIVAReload = Math.max( (ricavoPuntualeCorrReload - ricavoDichiarato), 0.0d );
			String app = numberFormat.format(maggiorRicavoPuntualeIVAReload);
			myMP.getJLabelMAggRicPuntIVAReload().setText("\u20AC " + app);
		}

	}

	/**
	 * Used for studies without normality. If the RendOraPrestNE applicability flag is "0", the
	 * corrected KARIST/KARIMI values are shown as reload values; otherwise KRRISA/KRRIMA are shown
	 * when present. No VAT reload figure is set in this variant.
	 */
	private void impostaValoriRicalcolatiRisultatiCongruitaNormalitaCrisiUK(Map<String, GericoModel> hashCampi, FrmEsito myMP, Esito es) throws Exception {

		NumberFormat numberFormat = NumberFormat.getInstance();
		numberFormat.setMinimumFractionDigits(2);
		double ricavoPuntualeCorrReload = 0.0d;
		double ricavoMinimoCorrReload = 0.0d;

		String flagApplicazione="";
		String codiceIndicatoreNormalita = UtilityGerico.getCodiceIndicatoreNormalita("RendOraPrestNE", true);

		// The flag key is the indicator code plus "M"; a missing key leaves the empty string,
		// which goes to the else branch.
		if (hashCampi.containsKey(codiceIndicatoreNormalita + "M")){
			flagApplicazione = ((RangeNumericModel) hashCampi.get( codiceIndicatoreNormalita + "M" ) ).getValue();
		}
		if(flagApplicazione.equalsIgnoreCase("0")){

			ricavoPuntualeCorrReload = Double.parseDouble(((ValutaNumericModel)hashCampi.get("KARIST")).getValue());
			String app = numberFormat.format(ricavoPuntualeCorrReload);
			myMP.getJLabelRicPuntCorrReload().setText("\u20AC " + app);

			ricavoMinimoCorrReload = Double.parseDouble(((ValutaNumericModel)hashCampi.get("KARIMI")).getValue());
			app = numberFormat.format(ricavoMinimoCorrReload);
			myMP.getJLabelRicMinCorrReload().setText("\u20AC " + app);

		}else{

			if(hashCampi.get("KRRISA") != null){
				ricavoPuntualeCorrReload = Double.parseDouble(((ValutaNumericModel)hashCampi.get("KRRISA")).getValue());
				String app = numberFormat.format(ricavoPuntualeCorrReload);
				myMP.getJLabelRicPuntCorrReload().setText("\u20AC " + app);
			}

			if(hashCampi.get("KRRIMA") != null){
				ricavoMinimoCorrReload = Double.parseDouble(((ValutaNumericModel)hashCampi.get("KRRIMA")).getValue());
				String app = numberFormat.format(ricavoMinimoCorrReload);
				myMP.getJLabelRicMinCorrReload().setText("\u20AC " + app);
			}

		}

	}

	/**
	 * Reads the IRAP abatement and the "M" applicability beans of DuScorteNE, IncCvProdNE and
	 * IncCosCarNE to decide whether the IRAP higher-revenue label is shown.
	 */
	private boolean calcolaMostraIRAP(String codStudio, Map hashCampi, Esito es, FrmEsito myMP, IndiceNE[] indiciNormalitaNE) throws Exception{

		//Calcolo abbattimento IRAP
		double abbattimentoMaggiorReddito =this.calcolaAbbattimentoIRAP(codStudio, hashCampi, es, myMP, indiciNormalitaNE);

		GericoModel beanDuScorteAppl = null;
		GericoModel beanNuovoCVAppl = null;
		GericoModel beanMaggiorCarbAppl = null;

		beanDuScorteAppl = ((GericoModel) hashCampi.get(UtilityGerico.getCodiceIndicatoreNormalita("DuScorteNE",true) + "M" ));
		beanNuovoCVAppl = ((GericoModel) hashCampi.get(UtilityGerico.getCodiceIndicatoreNormalita("IncCvProdNE",true) + "M" ));
		beanMaggiorCarbAppl = ((GericoModel) hashCampi.get(UtilityGerico.getCodiceIndicatoreNormalita("IncCosCarNE",true) + "M" ));

		// in assenza di IncCosCarNE si usa l'indicatore ConsumiGiorNE
		if(beanMaggiorCarbAppl==null){
			beanMaggiorCarbAppl =((GericoModel) hashCampi.get(UtilityGerico.getCodiceIndicatoreNormalita("ConsumiGiorNE",true) + "M" ));
		}

		boolean mostraIRAP = true;

		if(abbattimentoMaggiorReddito != 0 || 
				(beanDuScorteAppl!=null && beanDuScorteAppl.getValue().equals("1")) ||
				(beanNuovoCVAppl!=null && beanNuovoCVAppl.getValue().equals("1")) ||
				(beanMaggiorCarbAppl!=null && beanMaggiorCarbAppl.getValue().equals("1")) ){
			mostraIRAP = true;
		}
		return mostraIRAP;
	}

	/**
	 * Sums KNMACV, KNNUCV and KNCARB where present, with missing fields counted as 0. For example,
	 * 3,000 + 2,000 + 1,500 = 6,500.
	 */
	private double calcolaAbbattimentoIRAP(String codStudio, Map hashCampi, Esito es, FrmEsito myMP, IndiceNE[] indiciNormalitaNE) throws Exception{

		//Abbattimento IRAP
		double abbattimentoMaggiorReddito = 0.0D;

		ValutaNumericModel beanMaggiorCV = (ValutaNumericModel) hashCampi.get("KNMACV");
		ValutaNumericModel beanNuovoCV = (ValutaNumericModel) hashCampi.get("KNNUCV");
		ValutaNumericModel beanMaggiorCarb = (ValutaNumericModel) hashCampi.get("KNCARB");

		if(beanMaggiorCV != null) {
			abbattimentoMaggiorReddito += Double.parseDouble(beanMaggiorCV.getValue());
		}

		if(beanNuovoCV != null) {     
			abbattimentoMaggiorReddito += Double.parseDouble(beanNuovoCV.getValue());
		}

		if(beanMaggiorCarb != null) {
			/*
			 * studio WG72A : per l'abbattimento IRAP si considera il costo carburante dell'indicatore ConsumiGiorNE
			 * sommato al maggior costo carburante, al netto del valore del campo F01401_NEW
			 */
			if (codStudio.equalsIgnoreCase("WG72A")){

				double costoCarb = 0.0D;

				// The loop bound comes from the panel's normality index count and must not exceed
				// the array length. Without a ConsumiGiorNE index the fuel cost stays 0.
				for(int i=0;i<myMP.getNumIndNormalita();i++){
					String codiceIndicatore = indiciNormalitaNE[i].getCodiceIndice();
					if (codiceIndicatore.equalsIgnoreCase("ConsumiGiorNE")){
						ConsumiGiorNE consumiGiorNE = (ConsumiGiorNE) indiciNormalitaNE[i];
						costoCarb = consumiGiorNE.getCostoCarb();
						break;
					}
				}


				abbattimentoMaggiorReddito +=  Math.max( 0.0d ,(costoCarb + Double.parseDouble(beanMaggiorCarb.getValue()) - es.getIstanzaCalcolo().getDoubleValue(CalcoliQuadroF.Campo.F01401_NEW.name()))); 


				return abbattimentoMaggiorReddito;
			}else{
				abbattimentoMaggiorReddito += Double.parseDouble(beanMaggiorCarb.getValue());
			}
		}

		return abbattimentoMaggiorReddito;
	}

	/**
	 * Builds a new territoriality panel on each call. Rows in the GridBag layout are: 0 green
	 * title, 1 spacer, 2 green underline, 3 spacer, 8 territoriality label and 10 white filler.
	 */
	private javax.swing.JPanel getJPanelTerritorialitaCorr3(final FrmEsito pannelloEsito) {

		JPanel jPanelTerritorialitaCorr3 = null;

		if (jPanelTerritorialitaCorr3 == null) {

			jPanelTerritorialitaCorr3 = new JPanel();
			jPanelTerritorialitaCorr3.setLayout(new GridBagLayout());
			jPanelTerritorialitaCorr3.setBackground(Color.white);

			// Aggiunta del titolo alla cartella
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.gridx = 0;
			gridBagConstraints1.weightx = 1.0;
			gridBagConstraints1.fill = GridBagConstraints.BOTH;
			gridBagConstraints1.gridwidth = 2;
			gridBagConstraints1.weighty = 0.0;
			gridBagConstraints1.gridy = 0;
			// Parte visuale del titolo
			JLabel jLabelTitoloTerr = new JLabel();
			jLabelTitoloTerr.setText("TERRITORIALITA'");
			jLabelTitoloTerr.setBackground(new Color(0, 153, 51));
			jLabelTitoloTerr.setFont(new Font("Dialog", Font.BOLD, 18));
			jLabelTitoloTerr.setForeground(Color.white);
			jLabelTitoloTerr.setHorizontalTextPosition(SwingConstants.TRAILING);
			jLabelTitoloTerr.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelTitoloTerr.setOpaque(true);

			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.gridx = 0;
			gridBagConstraints3.fill = GridBagConstraints.BOTH;
			gridBagConstraints3.gridwidth = 2;
			gridBagConstraints3.weightx = 1.0;
			gridBagConstraints3.weighty = 0.0;
			gridBagConstraints3.ipady = 2;
			gridBagConstraints3.gridy = 1;
			JLabel jLabelTitoloSpazio = new JLabel();
			jLabelTitoloSpazio.setText("");

			GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
			gridBagConstraints4.gridx = 0;
			gridBagConstraints4.weightx = 1.0;
			gridBagConstraints4.gridwidth = 2;
			gridBagConstraints4.weighty = 0.0;
			gridBagConstraints4.fill = GridBagConstraints.BOTH;
			gridBagConstraints4.ipady = 3;
			gridBagConstraints4.gridy = 2;
			JLabel jLabelTitoloSottolineatura = new JLabel();
			jLabelTitoloSottolineatura.setText("");
			jLabelTitoloSottolineatura.setBackground(new Color(0, 153, 51));
			jLabelTitoloSottolineatura.setOpaque(true);

			GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
			gridBagConstraints5.gridx = 0;
			gridBagConstraints5.weightx = 1.0;
			gridBagConstraints5.weighty = 0.0;
			gridBagConstraints5.gridwidth = 2;
			gridBagConstraints5.fill = GridBagConstraints.BOTH;
			gridBagConstraints5.ipady = 30;
			gridBagConstraints5.gridy = 3;
			JLabel jLabelSpazioLibero = new JLabel();
			jLabelSpazioLibero.setText("");

			GridBagConstraints constraints = new GridBagConstraints();
			constraints.gridx = 0;
			constraints.gridy = 10;
			constraints.fill = GridBagConstraints.BOTH;
			constraints.weightx = 1.0D;
			constraints.insets = new Insets(0, 10, 0, 1);
			// The filler at row 10 is the only component with vertical weight, so it takes the
			// extra height and keeps the other rows at the top.
			constraints.weighty = 1.0D;
			JLabel lab = new JLabel();
			lab.setOpaque(true);
			lab.setBackground(Color.white);
			//****** nuova etichetta
			GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
			gridBagConstraints10.gridx = 0;
			gridBagConstraints10.fill = GridBagConstraints.BOTH;
			gridBagConstraints10.weightx = 1.0;
			gridBagConstraints10.weighty = 0.0;
			gridBagConstraints10.ipady = 15;
			gridBagConstraints10.insets = new Insets(1,10,1,0);
			gridBagConstraints10.gridy = 8;
			JLabel territorialitaCorr3 = new JLabel();
			territorialitaCorr3.setBackground(new Color(160, 255, 160));
			territorialitaCorr3.setOpaque(true);
			territorialitaCorr3.setVisible(false);
			// Placeholder text, hidden at first; filtra later replaces it with the real
			// description and makes it visible.
			territorialitaCorr3.setText("Collocazione cluster territoriale - Regionale");
			// Registering the label on the FrmEsito is what lets filtra reach it through
			// getTerritorialitaCorr3.
			pannelloEsito.setTerritorialitaCorr3(territorialitaCorr3);
			// ***** fine nuova etichetta
			
			jPanelTerritorialitaCorr3.add(territorialitaCorr3,gridBagConstraints10 );
			jPanelTerritorialitaCorr3.add(jLabelTitoloTerr, gridBagConstraints1);
			jPanelTerritorialitaCorr3.add(jLabelTitoloSpazio, gridBagConstraints3);
			jPanelTerritorialitaCorr3.add(jLabelTitoloSottolineatura, gridBagConstraints4);
			jPanelTerritorialitaCorr3.add(jLabelSpazioLibero, gridBagConstraints5);

			jPanelTerritorialitaCorr3.add(lab, constraints);
		}

		return jPanelTerritorialitaCorr3;
	}
	
	/**
	 * Position i of the index array maps to position i of the panel's label vectors. DuScorteNE
	 * gets its crisis values and a suffixed description when KACODS is "1", and every other
	 * position has its crisis rows hidden.
	 */
	private void gestioneCorrettivoDuScorteNE(Hashtable hashCampi, IndiceNE[] indiciNormalitaNE, FrmEsito pannelloEsito){

		//*** GESTIONE INDICATORI DI NORMALITA - INIZIO

		for(int index=0;index < indiciNormalitaNE.length;index++){

			String codiceIndice = indiciNormalitaNE[index].getCodiceIndice();
			if(codiceIndice.equalsIgnoreCase("DuScorteNE")){

				// KACODS is read only when a DuScorteNE index exists, and in that case it must be
				// present or getValue throws.
				ToggleButtonModelGerico gmFlagDuScorteNECorrettoCrisi = (ToggleButtonModelGerico) hashCampi.get("KACODS");
				String flagDuScorteNECorrettoCrisi = gmFlagDuScorteNECorrettoCrisi.getValue();
				if(flagDuScorteNECorrettoCrisi != null && flagDuScorteNECorrettoCrisi.equals("1")){
					visualizzaValoriINECorrettoPerCrisi(hashCampi, indiciNormalitaNE[index], index, pannelloEsito);
					String descrizioneIndice = indiciNormalitaNE[index].getDescrizione();

					descrizioneIndice = descrizioneIndice + INDICATORE_CORRETTO_CRISI_ANNO_IMPOSTA;

					((JLabel)pannelloEsito.getRisCongrNormIndVet().elementAt(index)).setText(descrizioneIndice);
				}else{
					pannelloEsito.nascondiValoriINECorrettoPerCrisi(index);
				}
			}else{
				pannelloEsito.nascondiValoriINECorrettoPerCrisi(index);
			}
		}

		//*** GESTIONE INDICATORI DI NORMALITA - FINE
	}
	
	/**
	 * Setta i valori del nuovo DuScorteNE con Correttivo crisi di quell'indice
	 * @param hashCampi HashTable dei valori del Calcolo
	 * @param indiceDuScorteNE indicatore DuScorteNE corretto per la crisi
	 * @param index posizione dell'indicatore
	 * @param pannelloEsito pannelloEsito
	 */
	private void visualizzaValoriINECorrettoPerCrisi(Hashtable hashCampi, IndiceNE indiceDuScorteNE, int index, FrmEsito pannelloEsito){

		// formatto il valore calcolato
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(2);
		String valoreCalcolatoCrisiFormattato = null;
		// An indicator that cannot be calculated shows "---" in both calculated-value labels
		// instead of a number.
		if(indiceDuScorteNE.isCalcolabile()){
			double valoreCalcolatoCrisi = indiceDuScorteNE.getValoreCalcolato();
			valoreCalcolatoCrisiFormattato = nf.format(valoreCalcolatoCrisi);
		}else{
			valoreCalcolatoCrisiFormattato = "---";
		}

		// formatto la soglia di riferimento crisi e ante crisi
		double sogliaRiferimentoCrisi = indiceDuScorteNE.getSogliaRiferimento();
		String sogliaRiferimentoCrisiFormattata = nf.format(sogliaRiferimentoCrisi);
		// The ante-crisis threshold is parsed from KA002G's formatted value and divided by 100, so
		// a stored 35 is shown as 0.35 with two decimals.
		DefaultNumericModel dnmSogliaRiferimentoAnteCrisi = (DefaultNumericModel)hashCampi.get("KA002G");
		String szSogliaRiferimentoAnteCrisi = dnmSogliaRiferimentoAnteCrisi.getFormattedValue();
		String sogliaRiferimentoAnteCrisiFormattata = nf.format(Double.parseDouble(szSogliaRiferimentoAnteCrisi) / 100);

		// formatto il maggior ricavo crisi e ante crisi
		double maggiorRicavoCrisi = indiceDuScorteNE.getMaggiorRicavo();
		String maggiorRicavoCrisiFormattata = nf.format(maggiorRicavoCrisi);
		ValutaNumericModel vnmMaggiorRicavoAnteCrisi = (ValutaNumericModel)hashCampi.get("KA002L");
		String szMaggiorRicavoAnteCrisi = vnmMaggiorRicavoAnteCrisi.getFormattedValue();
		// The standard normality row at this index gets the crisis calculated value together with
		// the ante-crisis threshold and higher revenue. The dedicated crisis row set next gets the
		// crisis calculated value, threshold and higher revenue, and all of its caption and value
		// labels are then made visible.
		String maggiorRicavoAnteCrisiFormattato = nf.format(Double.parseDouble(szMaggiorRicavoAnteCrisi));

		((JLabel)pannelloEsito.getLabelRigaIntestazioneDSNECrisiVect().get(index)).setText(INDICATORE_CORRETTO_CRISI_ANNO_IMPOSTA_TAB_NORMALITA);

		((JLabel)pannelloEsito.getLabelValoreCalcolatoNormVect().get(index)).setText(valoreCalcolatoCrisiFormattato);
		((JLabel)pannelloEsito.getLabelValoreMinimoNormVect().get(index)).setText(sogliaRiferimentoAnteCrisiFormattata);
		((JLabel)pannelloEsito.getLabelValoreMassimoNormVect().get(index)).setText(maggiorRicavoAnteCrisiFormattato);

		((JLabel)pannelloEsito.getLabelValoreCalcolatoValoreDSNECrisiVect().get(index)).setText(valoreCalcolatoCrisiFormattato);
		((JLabel)pannelloEsito.getLabelSogliaRiferimentoValoreDSNECrisiVect().get(index)).setText(sogliaRiferimentoCrisiFormattata);
		((JLabel)pannelloEsito.getLabelMaggiorRicavoValoreDSNECrisiVect().get(index)).setText(maggiorRicavoCrisiFormattata);

		((JComponent)pannelloEsito.getLabelRigaIntestazioneDSNECrisiVect().get(index)).setVisible(true);

		((JComponent)pannelloEsito.getLabelValoreCalcolatoDicituraDSNECrisiVect().get(index)).setVisible(true);
		((JComponent)pannelloEsito.getLabelValoreCalcolatoValoreDSNECrisiVect().get(index)).setVisible(true);
		((JComponent)pannelloEsito.getLabelSogliaRiferimentoDicituraDSNECrisiVect().get(index)).setVisible(true);
		((JComponent)pannelloEsito.getLabelSogliaRiferimentoValoreDSNECrisiVect().get(index)).setVisible(true);
		((JComponent)pannelloEsito.getLabelMaggiorRicavoDicituraDSNECrisiVect().get(index)).setVisible(true);
		((JComponent)pannelloEsito.getLabelMaggiorRicavoValoreDSNECrisiVect().get(index)).setVisible(true);
	}
}
