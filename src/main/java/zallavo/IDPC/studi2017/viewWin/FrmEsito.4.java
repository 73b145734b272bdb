package zallavo.IDPC.studi2017.viewWin;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.io.LettoreRisorse;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Panel for the economic normality outcome. The grid below puts a caption in column 1, the
 * declared amount in column 2, a warning label in column 3 and a "Dettagli" button in column 4.
 * Many rows start hidden, and some rows stack alternative sets of components in the same cells.
 */
public class FrmEsito extends JPanel {

	/**
	 * Caption of the "Altri costi" row. It is read only while the panel is first built, so
	 * assigning a new value afterwards does not change a label already created.
	 */
	private static String TESTO_ALTRI_COSTI = "Altri costi per servizi (comprensivi di costi per abbonamenti a riviste" +
	" e giornali, acquisto di libri, spese per cancelleria, spese per omaggio a clienti ed articoli promozionali)";
	
	/**
	 * Built on the first call of getJPanelAnalisiNormalita and returned unchanged afterwards; null
	 * means not built yet.
	 */
	private JPanel jPanelAnalisiNormalita = null;


	private JLabel jLabelTitoloSpazio = null;
	private JLabel jLabelTitoloSottolineatura = null;


	private JLabel jLabelSpazioLibero = null;
	private JLabel jLabelTitoloAN = null;
	
	
	private JLabel jLabelProspetto = null;
	private JLabel jLabelDatiDichiarati = null;
	private JLabel jLabelSegnalazioni = null;
	private JLabel jLabelRicaviDichiarati = null;
	private JLabel jLabelRicaviVal = null;
	private JLabel jLabelSott1 = null;
	private JLabel jLabelAdeguamento = null;
	private JLabel jLabelAdeguamentoVal = null;
	private JLabel jLabelAggi = null;
	private JLabel jLabelAggiVal = null;
	private JLabel jLabelSott2 = null;
	private JLabel jLabelTotRicavi = null;
	private JLabel jLabelTotRicaviVal = null;
	private JLabel jLabelCostoDelVenduto = null;
	private JLabel jLabelCostoDelVendutoVal = null;
	private JLabel jLabelSpeseAcquisti = null;
	private JLabel jLabelSpeseAcquisiVal = null;
	private JLabel jLabelAltriCosti = null;
	private JLabel jLabelAltriCostiVal = null;
	private JLabel jLabelCostiTerzi = null;
	private JLabel jLabelCostiTerziVal = null;
	private JLabel jLabelOneriDiversi = null;
	private JLabel jLabelOneriDiversiVal = null;
	private JLabel jLabelOneriDiversiError = null;
	private JLabel jLabelPerditeSuCrediti = null;
	private JLabel jLabelPerditeSuCreditiVal = null;
	private JLabel jLabelValAgg = null;
	private JLabel jLabelValAggVal = null;
	private JLabel jLabelSpeseLavDip = null;
	private JLabel jLabelSpeseLavDipVal = null;
	private JLabel jLabelMol = null;
	private JLabel jLabelMolVal = null;
	private JLabel jLabelAmmorEAccan = null;
	private JLabel jLabelAmmorEAccanVal = null;
	private JLabel jLabelRisGest = null;
	private JLabel jLabelRisGestVal = null;
	private JLabel jLabelUtili = null;
	private JLabel jLabelUtiliVal = null;
	private JLabel jLabelRedditoImpr = null;
	private JLabel jLabelRedditoImprVal = null;
	private JLabel jLabelAltriElementi = null;
	private JLabel jLabelValBeniStrum1 = null;
	private JLabel jLabelValBeniStrum2 = null;
	private JLabel jLabelValBeniStrumVal1 = null;
	private JLabel jLabelConsumiEnerg = null;
	private JLabel jLabelConsumiEnergVal = null;
	private JLabel jLabelCostoDelVendutoError = null;
	private JLabel jLabelValAggError = null;
	private JLabel jLabelMolError = null;
	private JLabel jLabelValBeniStrumError1 = null;
	private JLabel jLabelConsumiEnergError = null;

	private JLabel jLabelNumeroGiorni = null; 
	private JLabel jLabelNumeroGiorniVal = null;
	private JLabel jLabelNumeroGiorniError = null;

	/**
	 * Maps each warning key to its "Dettagli" button. The key, the button's action command and the
	 * name of the warning label on the same row are the same string, so the three must be changed
	 * together. The table is filled only while the panel is built and is null before that.
	 */
	private Hashtable errorButtonHash = null;
	/**
	 * Reused for every "Dettagli" button during the build. Afterwards it refers only to the last
	 * button created, the one with action command "VbsNE"; the others are reachable only through
	 * errorButtonHash.
	 */
	private JButton jButtonDettagli = null;
	private JLabel jLabelCostoBeniNFinVal = null;
	private JLabel jLabelValBeniStrumVal2 = null;
	private JLabel jLabelValBeniStrum3 = null;
	private JLabel jLabelValBeniStrumError2 = null;
	private JLabel jLabelValBeniStrumError3 = null;
	private JLabel jLabelCostiCarb = null;
	private JLabel jLabelCostiCarbVal = null;
	private JLabel jLabelCostiCarbError = null;
	private JLabel jLabelSpeseBenz = null;
	private JLabel jLabelSpeseBenzVal = null;
	private JLabel jLabelSpeseBenzError = null;
	private JLabel jLabelVbsNE = null;
	private JLabel jLabelVbsNEVal = null;
	private JLabel jLabelVbsNEError = null;
	private JLabel jLabelSpeseCarb = null;
	private JLabel jLabelSpeseCarbVal = null;
	private JLabel jLabelQuantitaCarb = null;
	private JLabel jLabelQuantitaCarbVal = null;
	private JLabel jLabelQuantitaCarbError = null;
	private JLabel jLabelContrOrd = null;
	private JLabel jLabelContrOrdVal = null;
	

	/**
	 * This method initializes jPanelAnalisiNormalita	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanelAnalisiNormalita()
	{
		// Runs only once per FrmEsito. Later calls skip the whole build and return the same panel,
		// so changes to this layout show only in a newly created instance.
		if(jPanelAnalisiNormalita == null)
		{
			// Current grid row. "++i" opens a new row, and a plain "i" puts another cell on the
			// row already open. The rows counted here run from 0 to 30 and must stay below 39,
			// where the fixed rows begin.
			int i = 0;
			// Background shared by every warning label and "Dettagli" button. The same RGB value
			// is also written out literally for the Mol warning label and for one button border.
			Color backGroundColor = new Color(254, 254, 171);
			LettoreRisorse lettore = new LettoreRisorse();
			
			// Created fresh inside the one-time build, so the buttons registered below are the
			// only entries it ever holds.
			errorButtonHash = new Hashtable();
			jPanelAnalisiNormalita = new JPanel();
			jPanelAnalisiNormalita.setLayout(new GridBagLayout());
			jPanelAnalisiNormalita.setBackground(Color.white);
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			// The title starts at column 1 and spans four columns, 1 to 4, which are the caption,
			// amount, warning and button columns used by the rows below.
			gridBagConstraints1.gridx = 1;
			gridBagConstraints1.weightx = 1;
			gridBagConstraints1.fill = GridBagConstraints.BOTH;
			gridBagConstraints1.gridwidth = 4;
			gridBagConstraints1.weighty = 0.0D;
			gridBagConstraints1.gridy = i;
			jLabelTitoloAN = new JLabel();
			jLabelTitoloAN.setText("ANALISI NORMALITA' ECONOMICA");
			jLabelTitoloAN.setBackground(new Color(0,153,51));
			
			jLabelTitoloAN.setFont(new Font("Dialog", Font.BOLD, 18));
			jLabelTitoloAN.setForeground(Color.white);
			
			jLabelTitoloAN.setHorizontalTextPosition(SwingConstants.TRAILING);
			jLabelTitoloAN.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelTitoloAN.setOpaque(true);
			
			
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.gridx = 1;
			gridBagConstraints3.fill = GridBagConstraints.BOTH;
			gridBagConstraints3.gridwidth = 4;
			gridBagConstraints3.weightx = 1.0D;
			gridBagConstraints3.weighty = 0.0D;
			// With empty text this label has no height of its own, so ipady alone sets the gap
			// under the title: 2 pixels.
			gridBagConstraints3.ipady = 2;
			gridBagConstraints3.gridy = ++i;
			jLabelTitoloSpazio = new JLabel();
			jLabelTitoloSpazio.setText("");
			
			
			GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
			gridBagConstraints4.gridx = 1;
			gridBagConstraints4.weightx = 1.0;
			gridBagConstraints4.gridwidth = 4;
			gridBagConstraints4.weighty = 0.0D;
			gridBagConstraints4.fill = GridBagConstraints.BOTH;
			// In the same way, this opaque empty label with ipady 3 draws a 3-pixel green rule
			// under the title.
			gridBagConstraints4.ipady = 3;
			gridBagConstraints4.gridy = ++i;
			jLabelTitoloSottolineatura = new JLabel();
			jLabelTitoloSottolineatura.setText("");
			jLabelTitoloSottolineatura.setBackground(new Color(0,153,51));
			jLabelTitoloSottolineatura.setOpaque(true);
			
			
			GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
			gridBagConstraints5.gridx = 1;
			gridBagConstraints5.weightx = 1.0;
			gridBagConstraints5.weighty = 0.0D;
			gridBagConstraints5.gridwidth = 2;
			gridBagConstraints5.gridy = ++i;
			gridBagConstraints5.fill = GridBagConstraints.BOTH;
			jLabelSpazioLibero = new JLabel();
			// A single space, unlike "", gives the label one line of font height, which turns this
			// row into a blank spacer.
			jLabelSpazioLibero.setText(" ");
			
			GridBagConstraints gridBagConstraints10 = creaGridBagConstraints(1, new Insets(0,10,10,10), GridBagConstraints.HORIZONTAL, ++i, 8);
			jLabelProspetto = new JLabel();
			jLabelProspetto.setText("   PROSPETTO RIEPILOGATIVO DEI DATI CONTABILI");
			jLabelProspetto.setFont(new Font("Dialog", Font.BOLD, 16));
			jLabelProspetto.setBackground(Color.white);
			jLabelProspetto.setForeground(new Color(0,153,51));
			jLabelProspetto.setOpaque(true);
			jLabelProspetto.setBorder(
					BorderFactory.createLineBorder(new Color(167,167,167), 2)
				)
				;
			
			GridBagConstraints gridBagConstraints11 = creaGridBagConstraints(2, new Insets(10,0,0,10), GridBagConstraints.HORIZONTAL, ++i);
			// GridBagLayout uses the largest weightx found in each column. With 0.4 here and 0.8
			// on the next cell, column 3 gets twice the spare width of column 2, unless another
			// cell covering those columns asks for more.
			gridBagConstraints11.weightx = 0.4;
			jLabelDatiDichiarati = new JLabel();
			jLabelDatiDichiarati.setText("DATI DICHIARATI");
			jLabelDatiDichiarati.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelDatiDichiarati.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelDatiDichiarati.setForeground(new Color(0,153,51));
			
			
			
			// Plain i, so this header lands on the same row as "DATI DICHIARATI".
			GridBagConstraints gridBagConstraints12 = creaGridBagConstraints(3, new Insets(10,10,0,10), GridBagConstraints.HORIZONTAL, i);
			gridBagConstraints12.weightx = 0.8;
			jLabelSegnalazioni = new JLabel();
			jLabelSegnalazioni.setText("SEGNALAZIONI SULLA NORMALITA' ECONOMICA");
			jLabelSegnalazioni.setHorizontalTextPosition(SwingConstants.LEFT);
			jLabelSegnalazioni.setHorizontalAlignment(SwingConstants.LEFT);
			jLabelSegnalazioni.setForeground(new Color(0,153,51));
			
			// This row holds two empty grey opaque labels that act as separator bars, one under
			// columns 1–2 and one under columns 3–4. The gridwidth is set after the helper call,
			// so it is 2 whatever the helper chose.
			GridBagConstraints gridBagConstraints21 = creaGridBagConstraints(1, new Insets(10,
					10,10,10), 
						 GridBagConstraints.BOTH, ++i, 5);
			gridBagConstraints21.gridwidth = 2;
			jLabelSott1 = new JLabel();
			jLabelSott1.setText("");
			jLabelSott1.setBackground(new Color(215,215,215));
			jLabelSott1.setOpaque(true);
			
			GridBagConstraints gridBagConstraints27 = creaGridBagConstraints(3, 
					new Insets(0,10,0,10), GridBagConstraints.HORIZONTAL, i, 5);
			gridBagConstraints27.gridwidth = 2;
			jLabelSott2 = new JLabel();
			jLabelSott2.setText("");
			jLabelSott2.setBackground(new Color(215,215,215));
			jLabelSott2.setOpaque(true);
			
			
			GridBagConstraints gridBagConstraints19 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, ++i);
			jLabelRicaviDichiarati = new JLabel();
			jLabelRicaviDichiarati.setText("Ricavi dichiarati ai fini della congruità");
			
			GridBagConstraints gridBagConstraints20 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.HORIZONTAL, i);
			jLabelRicaviVal = new JLabel();
			jLabelRicaviVal.setText("€ 146.880,00");
			jLabelRicaviVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelRicaviVal.setHorizontalAlignment(SwingConstants.RIGHT);
			
			
			GridBagConstraints gridBagConstraints23 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, ++i);
			jLabelAdeguamento = new JLabel();
			jLabelAdeguamento.setText("Adeguamento agli Studi di Settore");
			
			GridBagConstraints gridBagConstraints24 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.BOTH, i);
			jLabelAdeguamentoVal = new JLabel();
			jLabelAdeguamentoVal.setText("JLabel");
			jLabelAdeguamentoVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelAdeguamentoVal.setHorizontalAlignment(SwingConstants.RIGHT);
			
			
			GridBagConstraints gridBagConstraints25 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, ++i);
			jLabelAggi = new JLabel();
			jLabelAggi.setText("Aggi derivanti dalla vendita di generi soggetti ad aggio o ricavo fisso");
			
			GridBagConstraints gridBagConstraints26 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.HORIZONTAL, i);
			jLabelAggiVal = new JLabel();
			jLabelAggiVal.setText("JLabel");
			jLabelAggiVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelAggiVal.setHorizontalAlignment(SwingConstants.RIGHT);
			
			
			// Total rows are bold on a light green background. The caption and the amount are both
			// opaque and use fill BOTH, so the green band runs unbroken across the two cells at
			// full row height.
			GridBagConstraints gridBagConstraints28 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.BOTH, ++i, 11);
			jLabelTotRicavi = new JLabel();
			jLabelTotRicavi.setText("TOTALE RICAVI DA GESTIONE CARATTERISTICA");
			jLabelTotRicavi.setBackground(new Color(160,255,160));
			jLabelTotRicavi.setFont(new Font("Dialog", Font.BOLD, 14));
			jLabelTotRicavi.setOpaque(true);
			
			GridBagConstraints gridBagConstraints29 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.BOTH, i);
			jLabelTotRicaviVal = new JLabel();
			jLabelTotRicaviVal.setText("JLabel");
			jLabelTotRicaviVal.setBackground(new Color(160,255,160));
			jLabelTotRicaviVal.setFont(new Font("Dialog", Font.BOLD, 14));
			jLabelTotRicaviVal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelTotRicaviVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelTotRicaviVal.setOpaque(true);
			
			GridBagConstraints gridBagConstraints30 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.BOTH, ++i, 11);
			jLabelCostoDelVenduto = new JLabel();
			jLabelCostoDelVenduto.setText("COSTO DEL VENDUTO E COSTO PER LA PRODUZIONE DI SERVIZI");
			jLabelCostoDelVenduto.setFont(new Font("Dialog", Font.BOLD, 14));
			
			GridBagConstraints gridBagConstraints31 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.BOTH, i);
			jLabelCostoDelVendutoVal = new JLabel();
			jLabelCostoDelVendutoVal.setText("JLabel");
			jLabelCostoDelVendutoVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelCostoDelVendutoVal.setFont(new Font("Dialog", Font.BOLD, 14));
			jLabelCostoDelVendutoVal.setHorizontalAlignment(SwingConstants.RIGHT);
			
			
			// Warning label and "Dettagli" button pair, repeated for each checked row. Both start
			// hidden. The label's name here, "CostoDelVenduto", is the action command and
			// errorButtonHash key of the button created next.
			GridBagConstraints gridBagConstraints58 = creaGridBagConstraints(3, new Insets(0,10,0,0), 
					GridBagConstraints.BOTH, i);
			jLabelCostoDelVendutoError = new JLabel();
			jLabelCostoDelVendutoError.setText("JLabel");
			jLabelCostoDelVendutoError.setBackground(backGroundColor);
			jLabelCostoDelVendutoError.setOpaque(true);
			jLabelCostoDelVendutoError.setIcon(new ImageIcon(lettore.leggiUrlDaJar(
					"/zallavo/IDPC/studi2017/risorse/immagini/attenz.gif")));
			jLabelCostoDelVendutoError.setVisible(false);
			jLabelCostoDelVendutoError.setName("CostoDelVenduto");
			
			
			GridBagConstraints gridBagConstraints58b = creaGridBagConstraints(4, new Insets(0,0,0,10), 
					GridBagConstraints.BOTH, i);
			gridBagConstraints58b.ipadx = 5;
			jButtonDettagli = new JButton();
			jButtonDettagli.setText("Dettagli");
			jButtonDettagli.setBackground(backGroundColor);
			jButtonDettagli.setVisible(false);
			jButtonDettagli.setActionCommand("CostoDelVenduto");
			jButtonDettagli.setBorder(BorderFactory.createLineBorder(backGroundColor, 2));
			
			
			// Registering under a key already present would replace the earlier button in the
			// table while that button stays on the panel. Every key used in this method is
			// distinct, and Hashtable rejects a null key.
			errorButtonHash.put("CostoDelVenduto", jButtonDettagli);
			
			// Each button is added to the panel as soon as it is built, because jButtonDettagli is
			// overwritten by the next one. The labels, by contrast, are all added at the end of
			// the method.
			jPanelAnalisiNormalita.add(jButtonDettagli, gridBagConstraints58b);
			
			
			
			GridBagConstraints gridBagConstraints32 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, ++i);
			jLabelSpeseAcquisti = new JLabel();
			jLabelSpeseAcquisti.setText("Spese per acquisti di servizi");
			
			GridBagConstraints gridBagConstraints33 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.HORIZONTAL, i);
			jLabelSpeseAcquisiVal = new JLabel();
			jLabelSpeseAcquisiVal.setText("JLabel");
			jLabelSpeseAcquisiVal.setHorizontalAlignment(SwingConstants.RIGHT);
			
			GridBagConstraints gridBagConstraints34 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, ++i);
			jLabelAltriCosti = new JLabel();
		
			jLabelAltriCosti.setText(MetodiUtili.spezzaStringaPerJLabel(TESTO_ALTRI_COSTI, 200));
			
			GridBagConstraints gridBagConstraints35 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.HORIZONTAL, i);
			jLabelAltriCostiVal = new JLabel();
			jLabelAltriCostiVal.setText("JLabel");
			jLabelAltriCostiVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelAltriCostiVal.setHorizontalAlignment(SwingConstants.RIGHT);
			
			
			GridBagConstraints gridBagConstraints36 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, ++i);
			jLabelCostiTerzi = new JLabel();
			jLabelCostiTerzi.setText("Costi per il godimento di beni di terzi");
			
			GridBagConstraints gridBagConstraints37 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.HORIZONTAL, i);
			jLabelCostiTerziVal = new JLabel();
			jLabelCostiTerziVal.setText("JLabel");
			jLabelCostiTerziVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelCostiTerziVal.setHorizontalAlignment(SwingConstants.RIGHT);
			
			
			GridBagConstraints gridBagConstraints38 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, ++i, 5);
			jLabelOneriDiversi = new JLabel();
			jLabelOneriDiversi.setFont(new Font("Dialog", Font.BOLD, 14));
			
			GridBagConstraints gridBagConstraints39 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.BOTH, i);
			jLabelOneriDiversiVal = new JLabel();
			jLabelOneriDiversiVal.setText("JLabel");
			jLabelOneriDiversiVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelOneriDiversiVal.setHorizontalAlignment(SwingConstants.RIGHT);
			

			GridBagConstraints gridBagConstraints65 = creaGridBagConstraints(3, new Insets(0,10,0,0), 
					GridBagConstraints.BOTH, i);
			jLabelOneriDiversiError = new JLabel();
			jLabelOneriDiversiError.setText("JLabel");
			jLabelOneriDiversiError.setBackground(backGroundColor);
			jLabelOneriDiversiError.setOpaque(true);
			jLabelOneriDiversiError.setIcon(new ImageIcon(lettore.leggiUrlDaJar(
					"/zallavo/IDPC/studi2017/risorse/immagini/attenz.gif")));
			jLabelOneriDiversiError.setVisible(false);
			jLabelOneriDiversiError.setName("OneriDiversi");
			
			
			GridBagConstraints gridBagConstraints65b = creaGridBagConstraints(4, new Insets(0,0,0,10), 
					GridBagConstraints.BOTH, i);
			jButtonDettagli = new JButton();
			jButtonDettagli.setText("Dettagli");
			jButtonDettagli.setBackground(backGroundColor);
			jButtonDettagli.setVisible(false);
			jButtonDettagli.setActionCommand("OneriDiversi");
			jButtonDettagli.setBorder(BorderFactory.createLineBorder(backGroundColor, 2));
			
			
			errorButtonHash.put("OneriDiversi", jButtonDettagli);
			
			jPanelAnalisiNormalita.add(jButtonDettagli, gridBagConstraints65b);
			

			
			// Both cells of the "Perdite su crediti" row start hidden. GridBagLayout skips
			// invisible components, so this row takes no height until they are shown.
			GridBagConstraints gridBagConstraintsPerditeSuCreditiLabel = creaGridBagConstraints(1, 
					new Insets(0,10,0,0),GridBagConstraints.HORIZONTAL, ++i);
						
			jLabelPerditeSuCrediti = new JLabel();
			jLabelPerditeSuCrediti.setText("Perdite su crediti");
			jLabelPerditeSuCrediti.setVisible(false);
			
			
			GridBagConstraints gridBagConstraintsPerditeSuCreditiVal  = creaGridBagConstraints(2, 
					new Insets(0,0,0,10), GridBagConstraints.HORIZONTAL, i);
			jLabelPerditeSuCreditiVal = new JLabel();
			jLabelPerditeSuCreditiVal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelPerditeSuCreditiVal.setVisible(false);
			
			
			
			GridBagConstraints gridBagConstraints40 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, ++i, 11);
			jLabelValAgg = new JLabel();
			jLabelValAgg.setText("VALORE AGGIUNTO");
			jLabelValAgg.setBackground(new Color(160,255,160));
			jLabelValAgg.setFont(new Font("Dialog", Font.BOLD, 14));
			jLabelValAgg.setOpaque(true);
			
			GridBagConstraints gridBagConstraints41 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.BOTH, i);
			jLabelValAggVal = new JLabel();
			jLabelValAggVal.setText("JLabel");
			jLabelValAggVal.setBackground(new Color(160,255,160));
			jLabelValAggVal.setFont(new Font("Dialog", Font.BOLD, 14));
			jLabelValAggVal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelValAggVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelValAggVal.setOpaque(true);
			
			GridBagConstraints gridBagConstraints59 = creaGridBagConstraints(3, new Insets(0,10,0,0), 
					GridBagConstraints.BOTH, i);
			jLabelValAggError = new JLabel();
			jLabelValAggError.setText("JLabel");
			jLabelValAggError.setBackground(backGroundColor);
			jLabelValAggError.setOpaque(true);
			jLabelValAggError.setIcon(new ImageIcon(lettore.leggiUrlDaJar(
					"/zallavo/IDPC/studi2017/risorse/immagini/attenz.gif")));
			jLabelValAggError.setVisible(false);
			jLabelValAggError.setName("ValAgg");
			
			
			GridBagConstraints gridBagConstraints59b = creaGridBagConstraints(4, new Insets(0,0,0,10), 
					GridBagConstraints.BOTH, i);
			gridBagConstraints59b.ipadx = 5;
			jButtonDettagli = new JButton();
			jButtonDettagli.setText("Dettagli");
			jButtonDettagli.setBackground(backGroundColor);
			jButtonDettagli.setVisible(false);
			jButtonDettagli.setActionCommand("ValAgg");
			jButtonDettagli.setBorder(BorderFactory.createLineBorder(backGroundColor, 2));
			
			
			errorButtonHash.put("ValAgg", jButtonDettagli);
			
			jPanelAnalisiNormalita.add(jButtonDettagli, gridBagConstraints59b);
			
			
			
			GridBagConstraints gridBagConstraints42 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, ++i);
			jLabelSpeseLavDip = new JLabel();
			jLabelSpeseLavDip.setText("Spese per lavoro dipendente");
			
			GridBagConstraints gridBagConstraints43 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.HORIZONTAL, i);
			jLabelSpeseLavDipVal = new JLabel();
			jLabelSpeseLavDipVal.setText("JLabel");
			jLabelSpeseLavDipVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelSpeseLavDipVal.setHorizontalAlignment(SwingConstants.RIGHT);
			
			GridBagConstraints gridBagConstraints44 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, ++i);
			jLabelMol = new JLabel();
			jLabelMol.setText("MARGINE OPERATIVO LORDO");
			jLabelMol.setBackground(new Color(160,255,160));
			jLabelMol.setFont(new Font("Dialog", Font.BOLD, 14));
			jLabelMol.setOpaque(true);
			
			GridBagConstraints gridBagConstraints45 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.BOTH, i);
			jLabelMolVal = new JLabel();
			jLabelMolVal.setText("JLabel");
			jLabelMolVal.setBackground(new Color(160,255,160));
			jLabelMolVal.setFont(new Font("Dialog", Font.BOLD, 14));
			jLabelMolVal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelMolVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelMolVal.setOpaque(true);
			
			GridBagConstraints gridBagConstraints60 = creaGridBagConstraints(3, new Insets(0,10,0,0), 
					GridBagConstraints.BOTH, i);
			jLabelMolError = new JLabel();
			jLabelMolError.setText("JLabel");
			// Same colour as backGroundColor, written out literally.
			jLabelMolError.setBackground(new Color(254,254,171));
			jLabelMolError.setOpaque(true);
			jLabelMolError.setIcon(new ImageIcon(lettore.leggiUrlDaJar(
					"/zallavo/IDPC/studi2017/risorse/immagini/attenz.gif")));
			jLabelMolError.setVisible(false);
			jLabelMolError.setName("Mol");
			
			GridBagConstraints gridBagConstraints60b = creaGridBagConstraints(4, new Insets(0,0,0,10), 
					GridBagConstraints.BOTH, i);
			gridBagConstraints60b.ipadx = 5;
			jButtonDettagli = new JButton();
			jButtonDettagli.setText("Dettagli");
			jButtonDettagli.setBackground(backGroundColor);
			jButtonDettagli.setVisible(false);
			jButtonDettagli.setActionCommand("Mol");
			// Registered before its border is set. The order makes no difference, since the table
			// holds the same button object.
			errorButtonHash.put("Mol", jButtonDettagli);
			jButtonDettagli.setBorder(BorderFactory.createLineBorder(backGroundColor, 2));
			jPanelAnalisiNormalita.add(jButtonDettagli, gridBagConstraints60b);
			
			
			GridBagConstraints gridBagConstraints46 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, ++i);
			jLabelAmmorEAccan = new JLabel();
			jLabelAmmorEAccan.setText("Ammortamenti e accantonamenti");
			
			GridBagConstraints gridBagConstraints47 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.HORIZONTAL, i);
			jLabelAmmorEAccanVal = new JLabel();
			jLabelAmmorEAccanVal.setText("JLabel");
			jLabelAmmorEAccanVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelAmmorEAccanVal.setHorizontalAlignment(SwingConstants.RIGHT);
			
			GridBagConstraints gridBagConstraints48 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, ++i);
			jLabelRisGest = new JLabel();
			jLabelRisGest.setText("Risultato della gestione finanziaria e straordinaria");
			
			GridBagConstraints gridBagConstraints49 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.HORIZONTAL, i);
			jLabelRisGestVal = new JLabel();
			jLabelRisGestVal.setText("JLabel");
			jLabelRisGestVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelRisGestVal.setHorizontalAlignment(SwingConstants.RIGHT);
			
			
			GridBagConstraints gridBagConstraints50 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, ++i);
			jLabelUtili = new JLabel();
			jLabelUtili.setText("Utili spettanti agli associati in partecipazione con apporti di solo lavoro");
			
			GridBagConstraints gridBagConstraints51 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.HORIZONTAL, i);
			jLabelUtiliVal = new JLabel();
			jLabelUtiliVal.setText("JLabel");
			jLabelUtiliVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelUtiliVal.setHorizontalAlignment(SwingConstants.RIGHT);
			
			
			GridBagConstraints gridBagConstraints52 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, ++i);
			jLabelRedditoImpr = new JLabel();
			jLabelRedditoImpr.setText("REDDITO D'IMPRESA");
			jLabelRedditoImpr.setBackground(new Color(160,255,160));
			jLabelRedditoImpr.setFont(new Font("Dialog", Font.BOLD, 14));
			jLabelRedditoImpr.setOpaque(true);
			
			GridBagConstraints gridBagConstraints53 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.BOTH, i);
			jLabelRedditoImprVal = new JLabel();
			jLabelRedditoImprVal.setText("JLabel");
			jLabelRedditoImprVal.setBackground(new Color(160,255,160));
			jLabelRedditoImprVal.setFont(new Font("Dialog", Font.BOLD, 14));
			jLabelRedditoImprVal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelRedditoImprVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelRedditoImprVal.setOpaque(true);
			
			
			
			// Section header spanning columns 1 to 4. The top inset of 30 separates it from the
			// income statement rows above.
			GridBagConstraints gridBagConstraints54 = creaGridBagConstraints(1, new Insets(30,10,10,
					10), GridBagConstraints.HORIZONTAL, ++i, 8);
			gridBagConstraints54.gridwidth = 4;
			jLabelAltriElementi = new JLabel();
			jLabelAltriElementi.setText("  ALTRI ELEMENTI UTILI PER LA CONGRUITA'");
			jLabelAltriElementi.setFont(new Font("Dialog", Font.BOLD, 16));
			jLabelAltriElementi.setBackground(Color.white);
			jLabelAltriElementi.setForeground(new Color(0,153,51));
			jLabelAltriElementi.setOpaque(true);
			jLabelAltriElementi.setHorizontalAlignment(SwingConstants.LEFT);
			jLabelAltriElementi.setHorizontalTextPosition(SwingConstants.LEFT);
			jLabelAltriElementi.setBorder(
					BorderFactory.createLineBorder(new Color(167,167,167), 2)
				)
				;

			GridBagConstraints gridBagConstraints55 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, ++i, 8);
			jLabelValBeniStrum1 = new JLabel();
			jLabelValBeniStrum1.setText("VALORE DEI BENI STRUMENTALI MOBILI");
			
			GridBagConstraints gridBagConstraints57 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.HORIZONTAL, i);
			jLabelValBeniStrumVal1 = new JLabel();
			jLabelValBeniStrumVal1.setText("JLabel");
			jLabelValBeniStrumVal1.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelValBeniStrumVal1.setHorizontalAlignment(SwingConstants.RIGHT);
			
			
			GridBagConstraints gridBagConstraints61 = creaGridBagConstraints(3, new Insets(0,10,0,0), 
					GridBagConstraints.BOTH, i);
			jLabelValBeniStrumError1 = new JLabel();
			jLabelValBeniStrumError1.setText("JLabel");
			jLabelValBeniStrumError1.setBackground(backGroundColor);
			jLabelValBeniStrumError1.setOpaque(true);
			jLabelValBeniStrumError1.setIcon(new ImageIcon(lettore.leggiUrlDaJar(
					"/zallavo/IDPC/studi2017/risorse/immagini/attenz.gif")));
			jLabelValBeniStrumError1.setVisible(false);
			jLabelValBeniStrumError1.setName("ValBeniStrum");
			
			
			GridBagConstraints gridBagConstraints61b = creaGridBagConstraints(4, new Insets(0,0,0,10), 
					GridBagConstraints.BOTH, i);
			gridBagConstraints61b.ipadx = 5;
			jButtonDettagli = new JButton();
			jButtonDettagli.setText("Dettagli");
			jButtonDettagli.setBackground(backGroundColor);
			jButtonDettagli.setVisible(false);
			jButtonDettagli.setActionCommand("ValBeniStrum");
			jButtonDettagli.setBorder(BorderFactory.createLineBorder(backGroundColor, 2));
			
			errorButtonHash.put("ValBeniStrum", jButtonDettagli);
			
			jPanelAnalisiNormalita.add(jButtonDettagli, gridBagConstraints61b);
			
			

			GridBagConstraints gridBagConstraints56 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, ++i, 8);
			jLabelValBeniStrum2 = new JLabel();
			jLabelValBeniStrum2.setText("VALORE DEI BENI STRUMENTALI MOBILI RELATIVO A BENI ACQUISITI IN DIPENDENZA DI CONTRATTI DI LOCAZIONE FINANZIARIA");
			// Rows 26 to 30 all start fully hidden and collapse to no height until something shows
			// them.
			jLabelValBeniStrum2.setVisible(false);
			
			GridBagConstraints gridBagConstraints156 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.HORIZONTAL, i);
			jLabelValBeniStrumVal2 = new JLabel();
			jLabelValBeniStrumVal2.setText("JLabel");
			jLabelValBeniStrumVal2.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelValBeniStrumVal2.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelValBeniStrumVal2.setVisible(false);
			
			
			GridBagConstraints gridBagConstraints161 = creaGridBagConstraints(3, new Insets(0,10,0,0), 
					GridBagConstraints.BOTH, i);
			jLabelValBeniStrumError2 = new JLabel();
			jLabelValBeniStrumError2.setText("JLabel");
			jLabelValBeniStrumError2.setBackground(backGroundColor);
			jLabelValBeniStrumError2.setOpaque(true);
			jLabelValBeniStrumError2.setIcon(new ImageIcon(lettore.leggiUrlDaJar(
					"/zallavo/IDPC/studi2017/risorse/immagini/attenz.gif")));
			jLabelValBeniStrumError2.setVisible(false);
			jLabelValBeniStrumError2.setName("ValBeniStrumFin");
			
			
			GridBagConstraints gridBagConstraints161b = creaGridBagConstraints(4, new Insets(0,0,0,10), 
					GridBagConstraints.BOTH, i);
			gridBagConstraints161b.ipadx = 5;
			jButtonDettagli = new JButton();
			jButtonDettagli.setText("Dettagli");
			jButtonDettagli.setBackground(backGroundColor);
			jButtonDettagli.setVisible(false);
			jButtonDettagli.setActionCommand("ValBeniStrumFin");
			jButtonDettagli.setBorder(BorderFactory.createLineBorder(backGroundColor, 2));
			
			
			errorButtonHash.put("ValBeniStrumFin", jButtonDettagli);
			
			jPanelAnalisiNormalita.add(jButtonDettagli, gridBagConstraints161b);
			
			

			GridBagConstraints gridBagConstraints155 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, ++i, 8);
			jLabelValBeniStrum3 = new JLabel();
			jLabelValBeniStrum3.setText("CANONI PER BENI MOBILI ACQUISITI IN DIPENDENZA DI CONTRATTI DI LOCAZIONE NON FINANZIARIA");
			jLabelValBeniStrum3.setVisible(false);
			
		
			
			GridBagConstraints gridBagConstraints157 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.HORIZONTAL, i);
			jLabelCostoBeniNFinVal = new JLabel();
			jLabelCostoBeniNFinVal.setText("JLabel");
			jLabelCostoBeniNFinVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelCostoBeniNFinVal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelCostoBeniNFinVal.setVisible(false);
			
			
			GridBagConstraints gridBagConstraints261 = creaGridBagConstraints(3, new Insets(0,10,0,0), 
					GridBagConstraints.BOTH, i);
			jLabelValBeniStrumError3 = new JLabel();
			jLabelValBeniStrumError3.setText("JLabel");
			jLabelValBeniStrumError3.setBackground(backGroundColor);
			jLabelValBeniStrumError3.setOpaque(true);
			jLabelValBeniStrumError3.setIcon(new ImageIcon(lettore.leggiUrlDaJar(
					"/zallavo/IDPC/studi2017/risorse/immagini/attenz.gif")));
			jLabelValBeniStrumError3.setVisible(false);
			jLabelValBeniStrumError3.setName("ValBeniStrumNFin");
			
			
			GridBagConstraints gridBagConstraints261b = creaGridBagConstraints(4, new Insets(0,0,0,10), 
					GridBagConstraints.BOTH, i);
			gridBagConstraints261b.ipadx = 5;
			jButtonDettagli = new JButton();
			jButtonDettagli.setText("Dettagli");
			jButtonDettagli.setBackground(backGroundColor);
			jButtonDettagli.setVisible(false);
			jButtonDettagli.setActionCommand("ValBeniStrumNFin");
			jButtonDettagli.setBorder(BorderFactory.createLineBorder(backGroundColor, 2));
			
			
			errorButtonHash.put("ValBeniStrumNFin", jButtonDettagli);
			
			jPanelAnalisiNormalita.add(jButtonDettagli, gridBagConstraints261b);
			
			

			GridBagConstraints gridBagConstraints62 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, ++i);
			jLabelConsumiEnerg = new JLabel();
			jLabelConsumiEnerg.setText("CONSUMI DI ENERGIA ELETTRICA");
			jLabelConsumiEnerg.setVisible(false);
			
			GridBagConstraints gridBagConstraints63 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.HORIZONTAL, i);
			jLabelConsumiEnergVal = new JLabel();
			jLabelConsumiEnergVal.setText("JLabel");
			jLabelConsumiEnergVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelConsumiEnergVal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelConsumiEnergVal.setVisible(false);
			
			GridBagConstraints gridBagConstraints64 = creaGridBagConstraints(3, new Insets(0,10,0,0), 
					GridBagConstraints.BOTH, i);
			jLabelConsumiEnergError = new JLabel();
			jLabelConsumiEnergError.setText("JLabel");
			jLabelConsumiEnergError.setBackground(backGroundColor);
			jLabelConsumiEnergError.setOpaque(true);
			jLabelConsumiEnergError.setIcon(new ImageIcon(lettore.leggiUrlDaJar(
					"/zallavo/IDPC/studi2017/risorse/immagini/attenz.gif")));
			jLabelConsumiEnergError.setVisible(false);
			jLabelConsumiEnergError.setName("ConsumiEnerg");
			
			
			GridBagConstraints gridBagConstraints64b = creaGridBagConstraints(4, new Insets(0,0,0,10), 
					GridBagConstraints.BOTH, i);
			gridBagConstraints64b.ipadx = 5;
			jButtonDettagli = new JButton();
			jButtonDettagli.setText("Dettagli");
			jButtonDettagli.setBackground(backGroundColor);
			jButtonDettagli.setVisible(false);
			jButtonDettagli.setActionCommand("ConsumiEnerg");
			jButtonDettagli.setBorder(BorderFactory.createLineBorder(backGroundColor, 2));
			
			
			errorButtonHash.put("ConsumiEnerg", jButtonDettagli);
			
			jPanelAnalisiNormalita.add(jButtonDettagli, gridBagConstraints64b);
			
			
			// Alternative rows sharing the same grid position; only one set is made visible
			GridBagConstraints gridBagConstraints459 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, ++i, 8);
			jLabelSpeseBenz = new JLabel();
			jLabelSpeseBenz.setText("COSTI SOSTENUTI PER L'ACQUISTO DI GASOLIO O BENZINA");
			jLabelSpeseBenz.setVisible(false);
			
			GridBagConstraints gridBagConstraints255 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, i, 8);
			jLabelCostiCarb = new JLabel();
			jLabelCostiCarb.setText("COSTI PER CARBURANTI E LUBRIFICANTI");
			jLabelCostiCarb.setVisible(false);
			
			GridBagConstraints gridBagConstraints256 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, i, 8);
			jLabelSpeseCarb = new JLabel();
			jLabelSpeseCarb.setText("SPESE PER CARBURANTE, AL NETTO DELLE SPESE PER BENZINA");
			jLabelSpeseCarb.setVisible(false);
			
			// Row 29 stacks three sets in the same cells: SpeseBenz, CostiCarb and SpeseCarb. If
			// two sets were visible at once, their captions and amounts would be painted over each
			// other. SpeseCarb has no warning label or button of its own.
			GridBagConstraints gridBagConstraints460 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.HORIZONTAL, i, 8);
			jLabelSpeseBenzVal = new JLabel();
			jLabelSpeseBenzVal.setText("jLabelSpeseBenzVal");
			jLabelSpeseBenzVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelSpeseBenzVal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelSpeseBenzVal.setVisible(false);
			
			
			GridBagConstraints gridBagConstraints257 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.HORIZONTAL, i);
			jLabelCostiCarbVal = new JLabel();
			jLabelCostiCarbVal.setText("JLabel");
			jLabelCostiCarbVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelCostiCarbVal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelCostiCarbVal.setVisible(false);
			
			
			
			GridBagConstraints gridBagConstraints456 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.HORIZONTAL, i);
			jLabelSpeseCarbVal = new JLabel();
			jLabelSpeseCarbVal.setText("jLabelSpeseCarbVal");
			jLabelSpeseCarbVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelSpeseCarbVal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelSpeseCarbVal.setVisible(false);
			
			
			GridBagConstraints gridBagConstraints459c = creaGridBagConstraints(3, new Insets(0,10,0,0), 
					GridBagConstraints.BOTH, i, 8);
			jLabelSpeseBenzError = new JLabel();
			jLabelSpeseBenzError.setText("JLabel");
			jLabelSpeseBenzError.setBackground(backGroundColor);
			jLabelSpeseBenzError.setOpaque(true);
			jLabelSpeseBenzError.setIcon(new ImageIcon(lettore.leggiUrlDaJar(
					"/zallavo/IDPC/studi2017/risorse/immagini/attenz.gif")));
			jLabelSpeseBenzError.setVisible(false);
			jLabelSpeseBenzError.setName("CostoBenz");
			
			
			GridBagConstraints gridBagConstraints165 = creaGridBagConstraints(3, new Insets(0,10,0,0), 
					GridBagConstraints.BOTH, i);
			jLabelCostiCarbError = new JLabel();
			jLabelCostiCarbError.setText("JLabel");
			jLabelCostiCarbError.setBackground(backGroundColor);
			jLabelCostiCarbError.setOpaque(true);
			jLabelCostiCarbError.setIcon(new ImageIcon(lettore.leggiUrlDaJar(
					"/zallavo/IDPC/studi2017/risorse/immagini/attenz.gif")));
			jLabelCostiCarbError.setVisible(false);
			jLabelCostiCarbError.setName("CostiCarb");
		
			
			// Same column-4 cell as the "CostiCarb" button below. Only the button belonging to the
			// visible set of row 29 should be made visible.
			GridBagConstraints gridBagConstraints459b = creaGridBagConstraints(4, new Insets(0,0,0,10), 
					GridBagConstraints.BOTH, i, 8, 5);
			jButtonDettagli = new JButton();
			jButtonDettagli.setText("Dettagli");
			jButtonDettagli.setBackground(backGroundColor);
			jButtonDettagli.setVisible(false);
			jButtonDettagli.setActionCommand("CostoBenz");
			jButtonDettagli.setBorder(BorderFactory.createLineBorder(new Color(254,254,171), 2));
			
			
			errorButtonHash.put("CostoBenz", jButtonDettagli);
			
			jPanelAnalisiNormalita.add(jButtonDettagli, gridBagConstraints459b);
			
			
			
			GridBagConstraints gridBagConstraints165b = creaGridBagConstraints(4, new Insets(0,0,0,10), 
					GridBagConstraints.BOTH, i);
			gridBagConstraints165b.ipadx = 5;
			jButtonDettagli = new JButton();
			jButtonDettagli.setText("Dettagli");
			jButtonDettagli.setBackground(backGroundColor);
			jButtonDettagli.setVisible(false);
			jButtonDettagli.setActionCommand("CostiCarb");
			jButtonDettagli.setBorder(BorderFactory.createLineBorder(backGroundColor, 2));
			
			errorButtonHash.put("CostiCarb", jButtonDettagli);
			
			jPanelAnalisiNormalita.add(jButtonDettagli, gridBagConstraints165b);

			
			
			// Row 30 stacks ContrOrd, QuantitaCarb and NumeroGiorni in the same cells. ContrOrd
			// has no warning label or button.
			GridBagConstraints gridBagConstraints355 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, ++i, 8);
			jLabelContrOrd = new JLabel();
			jLabelContrOrd.setText("CONTRIBUTI ORDINARI IN CONTO ESERCIZIO");
			jLabelContrOrd.setVisible(false);
			
			GridBagConstraints gridBagConstraints258 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, i, 8);
			jLabelQuantitaCarb = new JLabel();
			jLabelQuantitaCarb.setText("QUANTITA' DI CARBURANTE, AL NETTO DELLA QUANTITA' DI BENZINA, CONSUMATO " +
					"NEL CORSO DEL PERIODO DI IMPOSTA");
			jLabelQuantitaCarb.setVisible(false);
			
			
			GridBagConstraints gridBagConstraints116 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, i);
			jLabelNumeroGiorni = new JLabel();
			jLabelNumeroGiorni.setText("Numero delle giornate lavorate dal professionista");
			jLabelNumeroGiorni.setVisible(false);
			
			
			GridBagConstraints gridBagConstraints357 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.HORIZONTAL, i);
			jLabelContrOrdVal = new JLabel();
			jLabelContrOrdVal.setText("JLabel");
			jLabelContrOrdVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelContrOrdVal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelContrOrdVal.setVisible(false);
			
			
			GridBagConstraints gridBagConstraints457 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.HORIZONTAL, i);
			jLabelQuantitaCarbVal = new JLabel();
			jLabelQuantitaCarbVal.setText("jLabelQuantitaCarbVal");
			jLabelQuantitaCarbVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelQuantitaCarbVal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelQuantitaCarbVal.setVisible(false);
			
			
			GridBagConstraints gridBagConstraints117 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.HORIZONTAL, i);
			jLabelNumeroGiorniVal = new JLabel();
			jLabelNumeroGiorniVal.setText("JLabel");
			jLabelNumeroGiorniVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelNumeroGiorniVal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelNumeroGiorniVal.setVisible(false);
			
			
			GridBagConstraints gridBagConstraints265 = creaGridBagConstraints(3, new Insets(0,10,0,0), 
					GridBagConstraints.BOTH, i);
			jLabelQuantitaCarbError = new JLabel();
			jLabelQuantitaCarbError.setText("JLabel");
			jLabelQuantitaCarbError.setBackground(backGroundColor);
			jLabelQuantitaCarbError.setOpaque(true);
			jLabelQuantitaCarbError.setIcon(new ImageIcon(lettore.leggiUrlDaJar(
					"/zallavo/IDPC/studi2017/risorse/immagini/attenz.gif")));
			jLabelQuantitaCarbError.setVisible(false);
			// The key "CostoCarb" on row 30 is a different string from "CostiCarb" on row 29; each
			// selects its own button.
			jLabelQuantitaCarbError.setName("CostoCarb");
			
			
			GridBagConstraints gridBagConstraints118 = creaGridBagConstraints(3, new Insets(5,10,0,0), 
					GridBagConstraints.BOTH, i);
			jLabelNumeroGiorniError = new JLabel();
			// Empty text, so only the icon shows. The other warning labels keep the text "JLabel"
			// next to the icon.
			jLabelNumeroGiorniError.setText("");
			jLabelNumeroGiorniError.setBackground(backGroundColor);
			jLabelNumeroGiorniError.setOpaque(true);
			jLabelNumeroGiorniError.setIcon(new ImageIcon(lettore.leggiUrlDaJar(
					"/zallavo/IDPC/studi2017/risorse/immagini/attenz.gif")));
			jLabelNumeroGiorniError.setVisible(false);
			jLabelNumeroGiorniError.setName("NumeroGiorni");
			
			
			GridBagConstraints gridBagConstraints265b = creaGridBagConstraints(4, new Insets(0,0,0,10), 
					GridBagConstraints.BOTH, i);
			gridBagConstraints265b.ipadx = 5;
			jButtonDettagli = new JButton();
			jButtonDettagli.setText("Dettagli");
			jButtonDettagli.setBackground(backGroundColor);
			jButtonDettagli.setVisible(false);
			jButtonDettagli.setActionCommand("CostoCarb");
			jButtonDettagli.setBorder(BorderFactory.createLineBorder(backGroundColor, 2));
			
			
			errorButtonHash.put("CostoCarb", jButtonDettagli);
			
			jPanelAnalisiNormalita.add(jButtonDettagli, gridBagConstraints265b);
			
			
			GridBagConstraints gridBagConstraints118b = creaGridBagConstraints(4, new Insets(2,0,2,10), 
					GridBagConstraints.BOTH, i);
			jButtonDettagli = new JButton();
			jButtonDettagli.setText("Dettagli");
			jButtonDettagli.setBackground(backGroundColor);
			jButtonDettagli.setVisible(false);
			jButtonDettagli.setActionCommand("NumeroGiorni");
			jButtonDettagli.setBorder(BorderFactory.createLineBorder(backGroundColor, 2));
			
			
			errorButtonHash.put("NumeroGiorni", jButtonDettagli);
			
			jPanelAnalisiNormalita.add(jButtonDettagli, gridBagConstraints118b);
			
			
			// Fixed row 39 rather than ++i. Rows 31 to 38 hold nothing, and GridBagLayout gives
			// empty rows no height, so this row appears directly after row 30. If i grew to 39 or
			// more, rows added with ++i would overlap this row or the detail panel at row 40.
			GridBagConstraints gridBagConstraints462 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, 39, 8);
			jLabelVbsNE = new JLabel();
			jLabelVbsNE.setText("VALORE BENI STRUMENTALI");
			jLabelVbsNE.setVisible(false);
			
			GridBagConstraints gridBagConstraints463 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.HORIZONTAL, 39, 8);
			jLabelVbsNEVal = new JLabel();
			jLabelVbsNEVal.setText("jLabelSpeseBenzVal");
			jLabelVbsNEVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelVbsNEVal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelVbsNEVal.setVisible(false);
			
			
			GridBagConstraints gridBagConstraints461 = creaGridBagConstraints(3, new Insets(0,10,0,0), 
					GridBagConstraints.BOTH, 39, 8);
			jLabelVbsNEError = new JLabel();
			jLabelVbsNEError.setText("JLabel");
			jLabelVbsNEError.setBackground(backGroundColor);
			jLabelVbsNEError.setOpaque(true);
			jLabelVbsNEError.setIcon(new ImageIcon(lettore.leggiUrlDaJar(
					"/zallavo/IDPC/studi2017/risorse/immagini/attenz.gif")));
			jLabelVbsNEError.setVisible(false);
			jLabelVbsNEError.setName("VbsNE");
			
			
			GridBagConstraints gridBagConstraints461b = creaGridBagConstraints(4, new Insets(0,0,0,10), 
					GridBagConstraints.BOTH, 39, 8, 5);
			jButtonDettagli = new JButton();
			jButtonDettagli.setText("Dettagli");
			jButtonDettagli.setBackground(backGroundColor);
			jButtonDettagli.setVisible(false);
			jButtonDettagli.setActionCommand("VbsNE");
			jButtonDettagli.setBorder(BorderFactory.createLineBorder(backGroundColor, 2));
			
			
			errorButtonHash.put("VbsNE", jButtonDettagli);
			
			jPanelAnalisiNormalita.add(jButtonDettagli, gridBagConstraints461b);
			
			
			// Row 40, column 0. The panel from getJPanelDettaglio is the only component in column
			// 0 and sits below every other row. Its explicit weights let it take the spare width
			// and height, so the rows above keep their natural height unless the helper gives them
			// weight too.
			GridBagConstraints gridBagConstraints22 = creaGridBagConstraints(0, new Insets(10,0,0,0), 
					GridBagConstraints.BOTH, 40);
			gridBagConstraints22.gridwidth = 4;
			gridBagConstraints22.weighty = 1.0;
			gridBagConstraints22.weightx = 1.0;
			
			

			// Add order does not decide where a component goes; the constraints do that. It does
			// set the z-order in stacked cells, where Swing paints the component added first on
			// top.
			jPanelAnalisiNormalita.add(jLabelTitoloAN, gridBagConstraints1);
			jPanelAnalisiNormalita.add(jLabelTitoloSpazio, gridBagConstraints3);
			jPanelAnalisiNormalita.add(jLabelTitoloSottolineatura, gridBagConstraints4);
			jPanelAnalisiNormalita.add(jLabelSpazioLibero, gridBagConstraints5);
			jPanelAnalisiNormalita.add(jLabelProspetto, gridBagConstraints10);
			jPanelAnalisiNormalita.add(jLabelDatiDichiarati, gridBagConstraints11);
			jPanelAnalisiNormalita.add(jLabelSegnalazioni, gridBagConstraints12);
			jPanelAnalisiNormalita.add(jLabelRicaviDichiarati, gridBagConstraints19);
			jPanelAnalisiNormalita.add(jLabelRicaviVal, gridBagConstraints20);
			jPanelAnalisiNormalita.add(jLabelSott1, gridBagConstraints21);
			// Added among the upper rows, yet gridBagConstraints22 still places it at row 40.
			jPanelAnalisiNormalita.add(this.getJPanelDettaglio(), gridBagConstraints22);
			jPanelAnalisiNormalita.add(jLabelAdeguamento, gridBagConstraints23);
			jPanelAnalisiNormalita.add(jLabelAdeguamentoVal, gridBagConstraints24);
			jPanelAnalisiNormalita.add(jLabelAggi, gridBagConstraints25);
			jPanelAnalisiNormalita.add(jLabelAggiVal, gridBagConstraints26);
			jPanelAnalisiNormalita.add(jLabelSott2, gridBagConstraints27);
			jPanelAnalisiNormalita.add(jLabelTotRicavi, gridBagConstraints28);
			jPanelAnalisiNormalita.add(jLabelTotRicaviVal, gridBagConstraints29);
			jPanelAnalisiNormalita.add(jLabelCostoDelVenduto, gridBagConstraints30);
			jPanelAnalisiNormalita.add(jLabelCostoDelVendutoVal, gridBagConstraints31);
			jPanelAnalisiNormalita.add(jLabelSpeseAcquisti, gridBagConstraints32);
			jPanelAnalisiNormalita.add(jLabelSpeseAcquisiVal, gridBagConstraints33);
			jPanelAnalisiNormalita.add(jLabelAltriCosti, gridBagConstraints34);
			jPanelAnalisiNormalita.add(jLabelAltriCostiVal, gridBagConstraints35);
			jPanelAnalisiNormalita.add(jLabelCostiTerzi, gridBagConstraints36);
			jPanelAnalisiNormalita.add(jLabelCostiTerziVal, gridBagConstraints37);
			jPanelAnalisiNormalita.add(jLabelOneriDiversi, gridBagConstraints38);
			jPanelAnalisiNormalita.add(jLabelOneriDiversiVal, gridBagConstraints39);
			jPanelAnalisiNormalita.add(jLabelPerditeSuCrediti, gridBagConstraintsPerditeSuCreditiLabel);
			jPanelAnalisiNormalita.add(jLabelPerditeSuCreditiVal, gridBagConstraintsPerditeSuCreditiVal);
			jPanelAnalisiNormalita.add(jLabelValAgg, gridBagConstraints40);
			jPanelAnalisiNormalita.add(jLabelValAggVal, gridBagConstraints41);
			jPanelAnalisiNormalita.add(jLabelSpeseLavDip, gridBagConstraints42);
			jPanelAnalisiNormalita.add(jLabelSpeseLavDipVal, gridBagConstraints43);
			jPanelAnalisiNormalita.add(jLabelMol, gridBagConstraints44);
			jPanelAnalisiNormalita.add(jLabelMolVal, gridBagConstraints45);
			jPanelAnalisiNormalita.add(jLabelAmmorEAccan, gridBagConstraints46);
			jPanelAnalisiNormalita.add(jLabelAmmorEAccanVal, gridBagConstraints47);
			jPanelAnalisiNormalita.add(jLabelRisGest, gridBagConstraints48);
			jPanelAnalisiNormalita.add(jLabelRisGestVal, gridBagConstraints49);
			jPanelAnalisiNormalita.add(jLabelUtili, gridBagConstraints50);
			jPanelAnalisiNormalita.add(jLabelUtiliVal, gridBagConstraints51);
			jPanelAnalisiNormalita.add(jLabelRedditoImpr, gridBagConstraints52);
			jPanelAnalisiNormalita.add(jLabelRedditoImprVal, gridBagConstraints53);
			jPanelAnalisiNormalita.add(jLabelAltriElementi, gridBagConstraints54);
			jPanelAnalisiNormalita.add(jLabelValBeniStrum1, gridBagConstraints55);
			jPanelAnalisiNormalita.add(jLabelValBeniStrum2, gridBagConstraints56);
			jPanelAnalisiNormalita.add(jLabelValBeniStrum3, gridBagConstraints155);
			jPanelAnalisiNormalita.add(jLabelContrOrd, gridBagConstraints355);
			jPanelAnalisiNormalita.add(jLabelValBeniStrumVal1, gridBagConstraints57);
			jPanelAnalisiNormalita.add(jLabelCostoBeniNFinVal, gridBagConstraints157);
			jPanelAnalisiNormalita.add(jLabelValBeniStrumVal2, gridBagConstraints156);
			jPanelAnalisiNormalita.add(jLabelContrOrdVal, gridBagConstraints357);
			jPanelAnalisiNormalita.add(jLabelCostoDelVendutoError, gridBagConstraints58);
			jPanelAnalisiNormalita.add(jLabelValAggError, gridBagConstraints59);
			jPanelAnalisiNormalita.add(jLabelMolError, gridBagConstraints60);
			jPanelAnalisiNormalita.add(jLabelValBeniStrumError1, gridBagConstraints61);
			jPanelAnalisiNormalita.add(jLabelValBeniStrumError2, gridBagConstraints161);
			jPanelAnalisiNormalita.add(jLabelValBeniStrumError3, gridBagConstraints261);
			jPanelAnalisiNormalita.add(jLabelConsumiEnerg, gridBagConstraints62);
			jPanelAnalisiNormalita.add(jLabelConsumiEnergVal, gridBagConstraints63);
			jPanelAnalisiNormalita.add(jLabelConsumiEnergError, gridBagConstraints64);
			jPanelAnalisiNormalita.add(jLabelCostiCarb, gridBagConstraints255);
			jPanelAnalisiNormalita.add(jLabelCostiCarbError, gridBagConstraints165);
			jPanelAnalisiNormalita.add(jLabelCostiCarbVal, gridBagConstraints257);
			jPanelAnalisiNormalita.add(jLabelOneriDiversiError, gridBagConstraints65);
			
			jPanelAnalisiNormalita.add(jLabelSpeseCarb, gridBagConstraints256);
			
			jPanelAnalisiNormalita.add(jLabelSpeseCarbVal, gridBagConstraints456);
			jPanelAnalisiNormalita.add(jLabelQuantitaCarb, gridBagConstraints258);
			jPanelAnalisiNormalita.add(jLabelQuantitaCarbVal, gridBagConstraints457);
			jPanelAnalisiNormalita.add(jLabelQuantitaCarbError, gridBagConstraints265);
			
			jPanelAnalisiNormalita.add(jLabelNumeroGiorni, gridBagConstraints116);
			jPanelAnalisiNormalita.add(jLabelNumeroGiorniVal, gridBagConstraints117);
			jPanelAnalisiNormalita.add(jLabelNumeroGiorniError, gridBagConstraints118);
			
			// Added last among the stacked sets of row 29. Since at most one set should be
			// visible, this order does not change what is shown.
			jPanelAnalisiNormalita.add(jLabelSpeseBenz, gridBagConstraints459);
			jPanelAnalisiNormalita.add(jLabelSpeseBenzVal, gridBagConstraints460);
			jPanelAnalisiNormalita.add(jLabelSpeseBenzError, gridBagConstraints459c);
			
			
			
			jPanelAnalisiNormalita.add(jLabelVbsNEError, gridBagConstraints461);
			jPanelAnalisiNormalita.add(jLabelVbsNE, gridBagConstraints462);
			jPanelAnalisiNormalita.add(jLabelVbsNEVal, gridBagConstraints463);
			
		}
		return jPanelAnalisiNormalita;
	}

}
