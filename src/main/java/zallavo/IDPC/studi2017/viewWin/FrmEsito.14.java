package zallavo.IDPC.studi2017.viewWin;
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
 * Panel for the outcome view. The shown method builds the normality-analysis sheet in a
 * GridBagLayout: column 1 holds item names, column 2 declared values, column 3 yellow warnings and
 * column 4 the "Dettagli" buttons. Column 0 is used only by the detail area at the bottom.
 */
public class FrmEsito extends JPanel {
	
	private JLabel jLabelTitoloSpazio = null;
	
	private JLabel jLabelTitoloSottolineatura = null;
	
	private JLabel jLabelSpazioLibero = null;
	
	private JLabel jLabelTitoloAN = null;
	
	private JLabel jLabelProspetto = null;
	
	private JLabel jLabelDatiDichiarati = null;
	
	private JLabel jLabelSegnalazioni = null;
	
	private JLabel jLabelSott1 = null;	
	
	private JLabel jLabelAdeguamento = null;
	
	private JLabel jLabelAdeguamentoVal = null;
	
	private JLabel jLabelSott2 = null;
	
	private JLabel jLabelAltriElementi = null;
	
	private JLabel jLabelValBeniStrum1 = null;
	
	private JLabel jLabelValBeniStrum2 = null;
	
	private JLabel jLabelValBeniStrumVal1 = null;
	
	private JLabel jLabelValBeniStrumError1 = null;
	
	private JPanel jPanelAnalisiNormalitaProf = null;
	
	private JLabel jLabelCompensiVal = null;
	
	private JLabel jLabelCompensiDichiarati = null;
	
	private JLabel jLabelTotCompensi = null;
	
	private JLabel jLabelTotCompensiVal = null;
	
	private JLabel jLabelCompensiTerziVal = null;
	
	private JLabel jLabelCompensiTerzi = null;
	
	private JLabel jLabelConsumiVal = null;
	
	private JLabel jLabelConsumi = null;
	
	private JLabel jLabelAltreSpese = null;
	
	private JLabel jLabelAltreSpeseVal = null;
	
	private JLabel jLabelSpesePrest = null;
	
	private JLabel jLabelSpesePrestVal = null;
	
	private JLabel jLabelSpesePrestCoCoCo = null;
	
	private JLabel jLabelSpesePrestCoCoCoVal = null;
	
	private JLabel jLabelAmmort = null;
	
	private JLabel jLabelAmmortVal = null;
	
	private JLabel jLabelCostiTot = null;
	
	private JLabel jLabelCostiTotVal = null;
	
	private JLabel jLabelCompensiError = null;
		
	private JLabel jLabelGestStraord= null;
	
	private JLabel jLabelGestStraordVal= null;
	
	private JLabel jLabelReddPerd= null;
	
	private JLabel jLabelReddPerdVal= null;
	
	private JLabel jLabelNumeroOre = null;
	
	private JLabel jLabelNumeroOreVal = null;
	
	private JLabel jLabelNumeroOreError = null;
	
	private JLabel jLabelNumeroGiorni = null;
	
	private JLabel jLabelNumeroGiorniVal = null;
	
	private JLabel jLabelNumeroGiorniError = null;
	
	private JLabel jLabelAtriProventi= null;
	
	private JLabel jLabelAltriProventiVal= null;
	
	private JLabel jLabelAltreCompNeg= null;
	
	private JLabel jLabelAltreCompNegVal= null;
	
	/**
	 * Maps each action command ("Compensi", "NumeroOre", "NumeroGiorni", "CompNegative",
	 * "ValBeniStrum", "VbsNE") to its "Dettagli" button. It stays null until the sheet is first
	 * built.
	 */
	private Hashtable errorButtonHash= null;
	
	/**
	 * Reassigned once for every detail button while the sheet is built, so afterwards it refers
	 * only to the last one, the "VbsNE" button. The other buttons can only be reached through
	 * errorButtonHash.
	 */
	private JButton jButtonDettagli= null;
	
	private JLabel jLabelVbsNE= null;
	
	private JLabel jLabelVbsNEVal= null;
	
	private JLabel jLabelVbsNEError= null;
	
	private JLabel jLabelCompNegativeError = null;
	
	/**
	 * This method initializes jPanelAnalisiNormalitaProf, che rappresenta tutta la scheda dell'analisi di normalita
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelAnalisiNormalitaProf() {
		// Lazy build: the whole sheet is created on the first call only, and every later call
		// returns that same panel with the same labels.
		if (jPanelAnalisiNormalitaProf == null) {
			
			// One reader serves every warning icon loaded below.
			LettoreRisorse lettore= new LettoreRisorse();
			
			// Created only inside this branch, so it is filled exactly once, together with the
			// panel.
			errorButtonHash= new Hashtable();
			
			jPanelAnalisiNormalitaProf = new JPanel();
			// Placement comes only from each component's gridx/gridy, not from the order of the
			// add calls. Rows run from 0 (title) down to 28 (detail area). Row 26 has no
			// component, so it takes no height.
			jPanelAnalisiNormalitaProf.setLayout(new GridBagLayout());
			// Labels that are not made opaque show this white background through them.
			jPanelAnalisiNormalitaProf.setBackground(Color.white);
			
			// label con errore a fianco della Comp Negative
			GridBagConstraints gridBagConstraintsCompNegativeError= new GridBagConstraints();
	        // Column 3 is the warning column, beside the value in column 2 of row 17.
	        gridBagConstraintsCompNegativeError.gridx = 3;
	        gridBagConstraintsCompNegativeError.fill = GridBagConstraints.BOTH;
	        // Top inset 5 pushes the warning down level with the value, which has a bottom inset
	        // of 5 in the same row.
	        gridBagConstraintsCompNegativeError.insets = new Insets(5, 10, 0, 0);
	        gridBagConstraintsCompNegativeError.gridy = 17;
	        jLabelCompNegativeError= new JLabel();
	        jLabelCompNegativeError.setText( "" );
	        jLabelCompNegativeError.setBackground(new Color(254, 254, 171));
	        // A JLabel paints its background only when opaque, so without this line the yellow
	        // would not show.
	        jLabelCompNegativeError.setOpaque(true);
	        jLabelCompNegativeError.setIcon(new ImageIcon(lettore.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/attenz.gif")));
	        // Starts hidden. GridBagLayout skips invisible components, so the warning takes no
	        // space until it is made visible.
	        jLabelCompNegativeError.setVisible(false);
	        // The name equals the key of the matching button in errorButtonHash ("CompNegative"),
	        // which lets the label and its button be paired by that string.
	        jLabelCompNegativeError.setName("CompNegative");
	        
	        // bottone a fianco della Comp Negative
			GridBagConstraints gridBagConstraintsCompNegativeButton= new GridBagConstraints();
	        // Column 4 holds the button, on the same row (17) as its warning.
	        gridBagConstraintsCompNegativeButton.gridx = 4;
			gridBagConstraintsCompNegativeButton.gridy = 17;
		    gridBagConstraintsCompNegativeButton.fill = GridBagConstraints.BOTH;
		    // 2 px above and below keep the button from touching the neighbouring rows; fill BOTH
		    // stretches it over the rest of the cell.
		    gridBagConstraintsCompNegativeButton.insets = new java.awt.Insets(2,0,2,10);
			// The button is at least 5 px wider than its minimum width.
			gridBagConstraintsCompNegativeButton.ipadx = 5;
			// A new button replaces the previous one in the field. It must be stored in the map
			// and added to the panel before the next reassignment, or it is lost.
			jButtonDettagli= new JButton();
			jButtonDettagli.setText( "Dettagli" );
			jButtonDettagli.setBackground(new Color(254, 254, 171));
			jButtonDettagli.setVisible(false);
			// The action command equals the map key, so a listener can tell the buttons apart by
			// the command string alone.
			jButtonDettagli.setActionCommand("CompNegative");
			// The 2 px border has the same colour as the background, so the button blends into the
			// yellow warning band.
			jButtonDettagli.setBorder(BorderFactory.createLineBorder(new Color(254, 254, 171),2));
			// Keys must stay unique. Hashtable.put with an existing key replaces the earlier
			// button in the map, while that button stays on the panel.
			errorButtonHash.put ("CompNegative",jButtonDettagli);
			// Added here, not among the add calls at the end, because the field is overwritten by
			// the next button.
			jPanelAnalisiNormalitaProf.add(jButtonDettagli  ,  gridBagConstraintsCompNegativeButton);
			
			// label con errore a fianco del Numero Giorni
			GridBagConstraints gridBagConstraintsNumeroGiorniError= new GridBagConstraints();
	        gridBagConstraintsNumeroGiorniError.gridx = 3;
	        gridBagConstraintsNumeroGiorniError.fill = GridBagConstraints.BOTH;
	        gridBagConstraintsNumeroGiorniError.insets = new Insets(5, 10, 0, 0);
	        // Row 25, the working-days row, below the hours row (24).
	        gridBagConstraintsNumeroGiorniError.gridy = 25;
	        jLabelNumeroGiorniError= new JLabel();
	        jLabelNumeroGiorniError.setText( "" );
	        jLabelNumeroGiorniError.setBackground(new Color(254, 254, 171));
	        jLabelNumeroGiorniError.setOpaque(true);
	        jLabelNumeroGiorniError.setIcon(new ImageIcon(lettore.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/attenz.gif")));
	        jLabelNumeroGiorniError.setVisible(false);
	        jLabelNumeroGiorniError.setName("NumeroGiorni");
	        
	        // bottone a fianco del Numero Giorni
			GridBagConstraints gridBagConstraintsNumeroGiorniButton= new GridBagConstraints();
	        gridBagConstraintsNumeroGiorniButton.gridx = 4;
			gridBagConstraintsNumeroGiorniButton.gridy = 25;
		    gridBagConstraintsNumeroGiorniButton.fill = GridBagConstraints.BOTH;
		    gridBagConstraintsNumeroGiorniButton.insets = new java.awt.Insets(2,0,2,10);
			gridBagConstraintsNumeroGiorniButton.ipadx = 5;
			// Same pattern as the CompNegative button: the new instance must be mapped and added
			// before the field is reused.
			jButtonDettagli= new JButton();
			jButtonDettagli.setText( "Dettagli" );
			jButtonDettagli.setBackground(new Color(254, 254, 171));
			jButtonDettagli.setVisible(false);
			jButtonDettagli.setActionCommand("NumeroGiorni");
			jButtonDettagli.setBorder(BorderFactory.createLineBorder(new Color(254, 254, 171),2));
			// "NumeroGiorni" matches the name given to the warning label above.
			errorButtonHash.put ("NumeroGiorni",jButtonDettagli);
			jPanelAnalisiNormalitaProf.add(jButtonDettagli  ,  gridBagConstraintsNumeroGiorniButton);
			
			// valore del Numero Giorni
			GridBagConstraints gridBagConstraintsNumeroGiorniVal= new GridBagConstraints();
	        gridBagConstraintsNumeroGiorniVal.gridx = 2;
	        gridBagConstraintsNumeroGiorniVal.gridy = 25;
	        gridBagConstraintsNumeroGiorniVal.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsNumeroGiorniVal.insets = new Insets(0, 0, 0, 10);
	        jLabelNumeroGiorniVal= new JLabel();
	        jLabelNumeroGiorniVal.setText( "JLabel" );
	        jLabelNumeroGiorniVal.setHorizontalTextPosition(SwingConstants.RIGHT);
	        jLabelNumeroGiorniVal.setHorizontalAlignment(SwingConstants.RIGHT);
	        // Hidden like the name and warning of this row, so the whole of row 25 collapses until
	        // these labels are shown.
	        jLabelNumeroGiorniVal.setVisible(false);
	        
	        // nome del Numero Giorni
			GridBagConstraints gridBagConstraintsNumeroGiorni= new GridBagConstraints();
	        gridBagConstraintsNumeroGiorni.gridx = 1;
	        gridBagConstraintsNumeroGiorni.insets = new Insets(0, 10, 0, 0);
	        gridBagConstraintsNumeroGiorni.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsNumeroGiorni.gridy = 25;
	        jLabelNumeroGiorni= new JLabel();
	        jLabelNumeroGiorni.setText( "Numero delle giornate lavorate dal professionista" );
	        // Hidden with its value and warning; the row is shown only when these labels are made
	        // visible.
	        jLabelNumeroGiorni.setVisible(false);
	        
	        // label con errore a fianco del Numero Ore
			GridBagConstraints gridBagConstraintsNumeroOreError= new GridBagConstraints();
	        gridBagConstraintsNumeroOreError.gridx = 3;
	        gridBagConstraintsNumeroOreError.fill = GridBagConstraints.BOTH;
	        gridBagConstraintsNumeroOreError.insets = new Insets(5, 10, 0, 0);
	        // Row 24, the working-hours row, directly above the working-days row.
	        gridBagConstraintsNumeroOreError.gridy = 24;
	        jLabelNumeroOreError= new JLabel();
	        jLabelNumeroOreError.setText( "I compensi hanno qualcosa che non va... ( vedi dettaglio )" );
	        jLabelNumeroOreError.setBackground(new Color(254, 254, 171));
	        jLabelNumeroOreError.setOpaque(true);
	        jLabelNumeroOreError.setIcon(new ImageIcon(lettore.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/attenz.gif")));
	        jLabelNumeroOreError.setVisible(false);
	        // "NumeroOre" matches the key of the button created below.
	        jLabelNumeroOreError.setName("NumeroOre");
	        
	        // bottone a fianco del Numero Ore
			GridBagConstraints gridBagConstraintsNumeroOreButton= new GridBagConstraints();
	        gridBagConstraintsNumeroOreButton.gridx = 4;
			gridBagConstraintsNumeroOreButton.gridy = 24;
		    gridBagConstraintsNumeroOreButton.fill = GridBagConstraints.BOTH;
		    gridBagConstraintsNumeroOreButton.insets = new java.awt.Insets(2,0,2,10);
			gridBagConstraintsNumeroOreButton.ipadx = 5;
			// New instance again; mapped and added right away before the field moves on.
			jButtonDettagli= new JButton();
			jButtonDettagli.setText( "Dettagli" );
			jButtonDettagli.setBackground(new Color(254, 254, 171));
			jButtonDettagli.setVisible(false);
			jButtonDettagli.setActionCommand("NumeroOre");
			jButtonDettagli.setBorder(BorderFactory.createLineBorder(new Color(254, 254, 171),2));
			errorButtonHash.put ("NumeroOre",jButtonDettagli);
			jPanelAnalisiNormalitaProf.add(jButtonDettagli  ,  gridBagConstraintsNumeroOreButton);
					        
	        // valore del Numero Ore
			GridBagConstraints gridBagConstraintsNumeroOreVal= new GridBagConstraints();
	        gridBagConstraintsNumeroOreVal.gridx = 2;
	        gridBagConstraintsNumeroOreVal.gridy = 24;
	        gridBagConstraintsNumeroOreVal.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsNumeroOreVal.insets = new Insets(0, 0, 0, 10);
	        jLabelNumeroOreVal= new JLabel();
	        jLabelNumeroOreVal.setText( "JLabel" );
	        jLabelNumeroOreVal.setHorizontalTextPosition(SwingConstants.RIGHT);
	        jLabelNumeroOreVal.setHorizontalAlignment(SwingConstants.RIGHT);
	        // Hidden together with the row name and warning, so row 24 takes no space until shown.
	        jLabelNumeroOreVal.setVisible(false);
	        
	        // nome del Numero Ore
			GridBagConstraints gridBagConstraintsNumeroOre= new GridBagConstraints();
	        gridBagConstraintsNumeroOre.gridx = 1;
	        gridBagConstraintsNumeroOre.insets = new Insets(0, 10, 0, 0);
	        gridBagConstraintsNumeroOre.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsNumeroOre.gridy = 24;
	        jLabelNumeroOre= new JLabel();
	        jLabelNumeroOre.setText( "Numero delle ore lavorate dal professionista" );
	        // Hidden along with the rest of row 24.
	        jLabelNumeroOre.setVisible(false);
	        
	        // label con valore del reddito/perdita
	        GridBagConstraints gridBagConstraintsReddPerdVal= new GridBagConstraints();
	        gridBagConstraintsReddPerdVal.gridx = 2;
	        // Row 20 is the last row of the accounting summary, just above the "altri elementi"
	        // heading in row 21.
	        gridBagConstraintsReddPerdVal.gridy = 20;
	        gridBagConstraintsReddPerdVal.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsReddPerdVal.insets = new Insets(0, 0, 0, 10);
	        jLabelReddPerdVal= new JLabel();
	        jLabelReddPerdVal.setText( "JLabel" );
	        jLabelReddPerdVal.setHorizontalTextPosition(SwingConstants.RIGHT);
	        jLabelReddPerdVal.setHorizontalAlignment(SwingConstants.RIGHT);
	        
	        // label con il nome del reddito/perdita
	        GridBagConstraints gridBagConstraintsReddPerd= new GridBagConstraints();
	        gridBagConstraintsReddPerd.gridx = 1;
	        gridBagConstraintsReddPerd.insets = new Insets(0, 10, 0, 0);
	        gridBagConstraintsReddPerd.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsReddPerd.gridy = 20;
	        jLabelReddPerd= new JLabel();
	        jLabelReddPerd.setText( "Reddito (o perdita) delle attività professionali e artistiche" );
					        
	        // label con valore del gestione straordinaria
	        GridBagConstraints gridBagConstraintsGestStraordVal= new GridBagConstraints();
	        gridBagConstraintsGestStraordVal.gridx = 2;
	        // Row 19, between total costs (18) and income or loss (20).
	        gridBagConstraintsGestStraordVal.gridy = 19;
	        gridBagConstraintsGestStraordVal.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsGestStraordVal.insets = new Insets(0, 0, 0, 10);
	        jLabelGestStraordVal= new JLabel();
	        jLabelGestStraordVal.setText( "JLabel" );
	        jLabelGestStraordVal.setHorizontalTextPosition(SwingConstants.RIGHT);
	        jLabelGestStraordVal.setHorizontalAlignment(SwingConstants.RIGHT);
	        
	        // label con il nome della gestione straordinaria
	        GridBagConstraints gridBagConstraintsGestStraord= new GridBagConstraints();
	        gridBagConstraintsGestStraord.gridx = 1;
	        gridBagConstraintsGestStraord.insets = new Insets(0, 10, 0, 0);
	        gridBagConstraintsGestStraord.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsGestStraord.gridy = 19;
	        jLabelGestStraord= new JLabel();
	        jLabelGestStraord.setText( "Gestione straordinaria (Plusvalenze - Minusvalenze patrimoniali)" );						        
					        
	        // label con valore delle altre Comp. Negative
	        GridBagConstraints gridBagConstraintsAltreCompNegVal= new GridBagConstraints();
	        gridBagConstraintsAltreCompNegVal.gridx = 2;
	        // Row 17 also holds the CompNegative warning (column 3) and its button (column 4).
	        gridBagConstraintsAltreCompNegVal.gridy = 17;
	        // Bottom inset 5 matches the name label in this row and the top inset 5 of the warning
	        // beside it.
	        gridBagConstraintsAltreCompNegVal.insets = new Insets(0, 0, 5, 10);
	        gridBagConstraintsAltreCompNegVal.fill = GridBagConstraints.HORIZONTAL;
	        jLabelAltreCompNegVal= new JLabel();
	        jLabelAltreCompNegVal.setText( "JLabel" );
	        jLabelAltreCompNegVal.setHorizontalTextPosition(SwingConstants.RIGHT);
	        jLabelAltreCompNegVal.setHorizontalAlignment(SwingConstants.RIGHT);
	        
	        // label con il nome delle altre Comp. Negative
	        GridBagConstraints gridBagConstraintsAltreCompNeg= new GridBagConstraints();
	        gridBagConstraintsAltreCompNeg.gridx = 1;
	        gridBagConstraintsAltreCompNeg.gridy = 17;
	        gridBagConstraintsAltreCompNeg.insets = new Insets(0, 10, 5, 0);
	        gridBagConstraintsAltreCompNeg.fill = GridBagConstraints.HORIZONTAL;
	        jLabelAltreCompNeg= new JLabel();
	        jLabelAltreCompNeg.setText( "Altre componenti negative" );
			
	        // label con valore degli altri proventi lordi
	        GridBagConstraints gridBagConstraintsAltriProventiVal= new GridBagConstraints();
	        gridBagConstraintsAltriProventiVal.gridx = 2;
	        // Row 9 lies between the adjustment (8) and total fees (10), so the visual order
	        // differs from the order of this code.
	        gridBagConstraintsAltriProventiVal.gridy = 9;
	        gridBagConstraintsAltriProventiVal.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsAltriProventiVal.insets = new Insets(0, 0, 0, 10);
	        jLabelAltriProventiVal= new JLabel();
	        jLabelAltriProventiVal.setText( "JLabel" );
	        jLabelAltriProventiVal.setHorizontalAlignment(SwingConstants.RIGHT);
	        
	        // label con i nomi degli altri proventi lordi
	        GridBagConstraints gridBagConstraintsAltriProventi= new GridBagConstraints();
	        gridBagConstraintsAltriProventi.gridx = 1;
	        gridBagConstraintsAltriProventi.gridy = 9;
	        gridBagConstraintsAltriProventi.insets = new Insets(0, 10, 0, 0);
	        gridBagConstraintsAltriProventi.fill = GridBagConstraints.HORIZONTAL;
	        jLabelAtriProventi= new JLabel();
	        jLabelAtriProventi.setText( "Altri proventi lordi" );	
	        
	        // label con errore a fianco del valore beni strumentali
	        GridBagConstraints gridBagConstraintsValBeniStrumError1= new GridBagConstraints();
	        gridBagConstraintsValBeniStrumError1.gridx = 3;
	        // Row 22 with gridheight 2 makes the warning cover rows 22 and 23, the two lines of
	        // the capital-goods heading.
	        gridBagConstraintsValBeniStrumError1.gridy = 22;
	        gridBagConstraintsValBeniStrumError1.fill = GridBagConstraints.BOTH;
	        gridBagConstraintsValBeniStrumError1.insets = new Insets(0, 10, 0, 0);
	        // Must match the gridheight of the button below, or the warning and the button would
	        // span different rows.
	        gridBagConstraintsValBeniStrumError1.gridheight=2;
	        jLabelValBeniStrumError1= new JLabel();
	        jLabelValBeniStrumError1.setText( "JLabel" );
	        jLabelValBeniStrumError1.setBackground(new Color(254, 254, 171));
	        jLabelValBeniStrumError1.setOpaque(true);
	        jLabelValBeniStrumError1.setIcon(new ImageIcon(lettore.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/attenz.gif")));
	        jLabelValBeniStrumError1.setVisible(false);
	        
	        // bottone a fianco del valore beni strumentali
			GridBagConstraints gridBagConstraintsValBeniStrumButton= new GridBagConstraints();
	        gridBagConstraintsValBeniStrumButton.gridx = 4;
			gridBagConstraintsValBeniStrumButton.gridy = 22;
			// Same two-row span as the warning label, so both sit beside the two heading lines.
			gridBagConstraintsValBeniStrumButton.gridheight=2;
		    gridBagConstraintsValBeniStrumButton.fill = GridBagConstraints.BOTH;
		    gridBagConstraintsValBeniStrumButton.insets = new java.awt.Insets(2,0,2,10);
			gridBagConstraintsValBeniStrumButton.ipadx = 5;
			jButtonDettagli= new JButton();
			jButtonDettagli.setText( "Dettagli" );
			jButtonDettagli.setBackground(new Color(254, 254, 171));
			jButtonDettagli.setVisible(false);
			// Key "ValBeniStrum" is used both as the action command and as the map key.
			jButtonDettagli.setActionCommand("ValBeniStrum");
			jButtonDettagli.setBorder(BorderFactory.createLineBorder(new Color(254, 254, 171),2));
			errorButtonHash.put ("ValBeniStrum",jButtonDettagli);
			jPanelAnalisiNormalitaProf.add(jButtonDettagli  ,  gridBagConstraintsValBeniStrumButton);
			
			// label con errore a fianco dei compensi
			GridBagConstraints gridBagConstraintsCompensiError= new GridBagConstraints();
	        gridBagConstraintsCompensiError.gridx = 3;
	        gridBagConstraintsCompensiError.fill = GridBagConstraints.BOTH;
	        gridBagConstraintsCompensiError.insets = new Insets(0, 10, 0, 0);
	        // Row 7 is the declared-fees row. The top inset is 0 here, unlike the 5 used for the
	        // warnings on rows 17, 24 and 25.
	        gridBagConstraintsCompensiError.gridy = 7;
	        jLabelCompensiError= new JLabel();
	        jLabelCompensiError.setText( "I compensi hanno qualcosa che non va... ( vedi dettaglio )" );
	        jLabelCompensiError.setBackground(new Color(254, 254, 171));
	        jLabelCompensiError.setOpaque(true);
	        jLabelCompensiError.setIcon(new ImageIcon(lettore.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/attenz.gif")));
	        jLabelCompensiError.setVisible(false);
	        // "Compensi" matches the key of the button created next.
	        jLabelCompensiError.setName("Compensi");
	        
	        // bottone a fianco dei Compensi
			GridBagConstraints gridBagConstraintsCompensiButton= new GridBagConstraints();
	        gridBagConstraintsCompensiButton.gridx = 4;
			gridBagConstraintsCompensiButton.gridy = 7;
		    gridBagConstraintsCompensiButton.fill = GridBagConstraints.BOTH;
		    gridBagConstraintsCompensiButton.insets = new java.awt.Insets(2,0,2,10);
			gridBagConstraintsCompensiButton.ipadx = 5;
			jButtonDettagli= new JButton();
			jButtonDettagli.setText( "Dettagli" );
			jButtonDettagli.setBackground(new Color(254, 254, 171));
			jButtonDettagli.setVisible(false);
			jButtonDettagli.setActionCommand("Compensi");
			jButtonDettagli.setBorder(BorderFactory.createLineBorder(new Color(254, 254, 171),2));
			errorButtonHash.put ("Compensi",jButtonDettagli);
			jPanelAnalisiNormalitaProf.add(jButtonDettagli  ,  gridBagConstraintsCompensiButton);
	        
			// label con valore del valore beni strumentali 1
	        GridBagConstraints gridBagConstraintsValBeniStrumVal1= new GridBagConstraints();
	        gridBagConstraintsValBeniStrumVal1.gridx = 2;
	        // The value sits on row 23, the second line of the heading, next to the text in
	        // parentheses.
	        gridBagConstraintsValBeniStrumVal1.gridy = 23;
	        gridBagConstraintsValBeniStrumVal1.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsValBeniStrumVal1.insets = new Insets(0, 0, 0, 10);
	        jLabelValBeniStrumVal1= new JLabel();
	        jLabelValBeniStrumVal1.setText( "JLabel" );
	        jLabelValBeniStrumVal1.setHorizontalTextPosition(SwingConstants.RIGHT);
	        jLabelValBeniStrumVal1.setHorizontalAlignment(SwingConstants.RIGHT);
	        
	        // label con il nome del valore beni strumentali 2
	        GridBagConstraints gridBagConstraintsValBeniStrum2= new GridBagConstraints();
	        gridBagConstraintsValBeniStrum2.gridx = 1;
	        gridBagConstraintsValBeniStrum2.insets = new Insets(0, 10, 0, 0);
	        gridBagConstraintsValBeniStrum2.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsValBeniStrum2.gridy = 23;
	        jLabelValBeniStrum2= new JLabel();
	        jLabelValBeniStrum2.setText( " (al netto del valore relativo a beni acquisiti in dipendenza di contratti di locazione non finanziaria)" );
	        
	        // label con il nome del valore beni strumentali 1
	        GridBagConstraints gridBagConstraintsValBeniStrum1= new GridBagConstraints();
	        gridBagConstraintsValBeniStrum1.gridx = 1;
	        gridBagConstraintsValBeniStrum1.insets = new Insets(0, 10, 0, 0);
	        gridBagConstraintsValBeniStrum1.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsValBeniStrum1.gridy = 22;
	        jLabelValBeniStrum1= new JLabel();
	        jLabelValBeniStrum1.setText( "VALORI DEI BENI STRUMENTALI" );
	        
	        // label con il titolo di altri elementi utili per la congruità
	        GridBagConstraints gridBagConstraintsAltriElementi= new GridBagConstraints();
	        gridBagConstraintsAltriElementi.gridx = 1;
	        // Row 21 opens the second block. Starting at column 1 with gridwidth 4 it covers
	        // columns 1 to 4.
	        gridBagConstraintsAltriElementi.gridy = 21;
	        gridBagConstraintsAltriElementi.gridwidth = 4;
	        gridBagConstraintsAltriElementi.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsAltriElementi.ipady = 8;
	        // The 30 px top inset separates this heading from the accounting rows above it.
	        gridBagConstraintsAltriElementi.insets = new Insets(30, 10, 10, 10);
	        jLabelAltriElementi= new JLabel();
	        jLabelAltriElementi.setText( "  ALTRI ELEMENTI UTILI PER LA CONGRUITA'" );    
	        jLabelAltriElementi.setFont(new Font("Dialog", Font.BOLD, 16));
	        jLabelAltriElementi.setBackground(Color.white);
	        jLabelAltriElementi.setForeground(new Color(0, 153, 51));
	        jLabelAltriElementi.setOpaque(true);
	        jLabelAltriElementi.setHorizontalAlignment(SwingConstants.LEFT);
	        jLabelAltriElementi.setHorizontalTextPosition(SwingConstants.LEFT);
	        jLabelAltriElementi.setBorder(BorderFactory.createLineBorder(new Color(167, 167, 167), 2));
	        
	        // label con valore del totale dei costi
	        GridBagConstraints gridBagConstraintsCostiTotVal= new GridBagConstraints();
	        gridBagConstraintsCostiTotVal.gridx = 2;
	        gridBagConstraintsCostiTotVal.gridy = 18;
	        // Fill BOTH together with the opaque green background fills the whole cell. The row is
	        // made taller by the ipady on the name label, so the green band stays continuous
	        // across name and value.
	        gridBagConstraintsCostiTotVal.fill = GridBagConstraints.BOTH;
	        gridBagConstraintsCostiTotVal.insets = new Insets(0, 0, 0, 10);
	        jLabelCostiTotVal= new JLabel();
	        jLabelCostiTotVal.setText( "JLabel" );
	        jLabelCostiTotVal.setBackground(new Color(160, 255, 160));
	        jLabelCostiTotVal.setFont(new Font("Dialog", Font.BOLD, 14));
	        jLabelCostiTotVal.setHorizontalAlignment(SwingConstants.RIGHT);
	        jLabelCostiTotVal.setHorizontalTextPosition(SwingConstants.RIGHT);
	        jLabelCostiTotVal.setOpaque(true);
	        
	        // label con il nome del costo totale
	        GridBagConstraints gridBagConstraintsCostiTot= new GridBagConstraints();
	        gridBagConstraintsCostiTot.gridx = 1;
	        gridBagConstraintsCostiTot.gridy = 18;
	        gridBagConstraintsCostiTot.fill = GridBagConstraints.HORIZONTAL;
	        // Row 18's height is the label's minimum height plus 11 px. For example, a 17 px label
	        // gives a 28 px green band.
	        gridBagConstraintsCostiTot.ipady = 11;
	        gridBagConstraintsCostiTot.insets = new Insets(0, 10, 0, 0);
		    jLabelCostiTot= new JLabel();
		    jLabelCostiTot.setText( "COSTI TOTALI" );
		    jLabelCostiTot.setBackground(new Color(160, 255, 160));
	        jLabelCostiTot.setFont(new Font("Dialog", Font.BOLD, 14));
	        jLabelCostiTot.setOpaque(true);
	        
	        // label con valore dell'ammortamento
	        GridBagConstraints gridBagConstraintsAmmortVal= new GridBagConstraints();
	        gridBagConstraintsAmmortVal.gridx = 2;
	        gridBagConstraintsAmmortVal.insets = new Insets(0, 0, 0, 10);
	        gridBagConstraintsAmmortVal.fill = GridBagConstraints.HORIZONTAL;
	        // Row 16: the cost rows run 11 to 16 in the order employee work, co.co.co.,
	        // third-party fees, consumption, other expenses, depreciation.
	        gridBagConstraintsAmmortVal.gridy = 16;
	        jLabelAmmortVal= new JLabel();
	        jLabelAmmortVal.setText( "JLabel" );
	        jLabelAmmortVal.setHorizontalTextPosition(SwingConstants.RIGHT);
	        jLabelAmmortVal.setHorizontalAlignment(SwingConstants.RIGHT);
	        
	        // label con il nome dell'ammortamento
	        GridBagConstraints gridBagConstraintsAmmort= new GridBagConstraints();
	        gridBagConstraintsAmmort.gridx = 1;
	        gridBagConstraintsAmmort.insets = new Insets(0, 10, 0, 0);
	        gridBagConstraintsAmmort.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsAmmort.gridy = 16;
	        jLabelAmmort= new JLabel();
	        jLabelAmmort.setText( "Ammortamenti" );
	        
	        // label con valore delle spese per prestazioni di collaborazione coordinata e continuativa
	        GridBagConstraints gridBagConstraintsSpesePrestCoCoCoVal= new GridBagConstraints();
	        gridBagConstraintsSpesePrestCoCoCoVal.gridx = 2;
	        gridBagConstraintsSpesePrestCoCoCoVal.insets = new Insets(0, 0, 0, 10);
	        gridBagConstraintsSpesePrestCoCoCoVal.fill = GridBagConstraints.HORIZONTAL;
	        // Row 12, directly below employee work expenses (11).
	        gridBagConstraintsSpesePrestCoCoCoVal.gridy = 12;
	        jLabelSpesePrestCoCoCoVal= new JLabel();
	        jLabelSpesePrestCoCoCoVal.setText( "JLabel" );
	        jLabelSpesePrestCoCoCoVal.setHorizontalTextPosition(SwingConstants.RIGHT);
	        jLabelSpesePrestCoCoCoVal.setHorizontalAlignment(SwingConstants.RIGHT);
	        
	        // label con il nome delle spese per prestazioni di collaborazione coordinata e continuativa
	        GridBagConstraints gridBagConstraintsSpesePrestCoCoCo= new GridBagConstraints();
	        gridBagConstraintsSpesePrestCoCoCo.gridx = 1;
	        gridBagConstraintsSpesePrestCoCoCo.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsSpesePrestCoCoCo.insets = new Insets(0, 10, 0, 0);
	        gridBagConstraintsSpesePrestCoCoCo.gridy = 12;
	        jLabelSpesePrestCoCoCo= new JLabel();
	        jLabelSpesePrestCoCoCo.setText( "Spese per prestazioni di collaborazione coordinata e continuativa" );
			        
	        // label con valore delle spese per prestazioni di lavoro dipendente
	        GridBagConstraints gridBagConstraintsSpesePrestVal= new GridBagConstraints();
	        gridBagConstraintsSpesePrestVal.gridx = 2;
	        gridBagConstraintsSpesePrestVal.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsSpesePrestVal.insets = new Insets(0, 0, 0, 10);
	        // Row 11, the first cost row after total fees (10).
	        gridBagConstraintsSpesePrestVal.gridy = 11;
	        jLabelSpesePrestVal= new JLabel();
	        jLabelSpesePrestVal.setText( "JLabel" );
	        jLabelSpesePrestVal.setHorizontalTextPosition(SwingConstants.RIGHT);
	        jLabelSpesePrestVal.setHorizontalAlignment(SwingConstants.RIGHT);

	        // label con il nome delle spese per prestazioni di lavoro dipendente
	        GridBagConstraints gridBagConstraintsSpesePrest= new GridBagConstraints();
	        gridBagConstraintsSpesePrest.gridx = 1;
	        gridBagConstraintsSpesePrest.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsSpesePrest.insets = new Insets(0, 10, 0, 0);
	        gridBagConstraintsSpesePrest.gridy = 11;
	        jLabelSpesePrest= new JLabel();
	        jLabelSpesePrest.setText( "Spese per prestazioni di lavoro dipendente" );
			        
	        // label con valore delle altre spese
	        GridBagConstraints gridBagConstraintsAltreSpeseVal= new GridBagConstraints();
	        gridBagConstraintsAltreSpeseVal.gridx = 2;
	        gridBagConstraintsAltreSpeseVal.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsAltreSpeseVal.insets = new Insets(0, 0, 0, 10);
	        // Row 15, after consumption (14) and before depreciation (16).
	        gridBagConstraintsAltreSpeseVal.gridy = 15;
	        jLabelAltreSpeseVal= new JLabel();
	        jLabelAltreSpeseVal.setText( "JLabel" );
	        jLabelAltreSpeseVal.setHorizontalTextPosition(SwingConstants.RIGHT);
	        jLabelAltreSpeseVal.setHorizontalAlignment(SwingConstants.RIGHT);
			
	        // label con il nome delle altre spese
	        GridBagConstraints gridBagConstraintsAltreSpese= new GridBagConstraints();
	        gridBagConstraintsAltreSpese.gridx = 1;
	        gridBagConstraintsAltreSpese.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsAltreSpese.insets = new Insets(0, 10, 0, 0);
	        gridBagConstraintsAltreSpese.gridy = 15;
	        jLabelAltreSpese= new JLabel();
	        jLabelAltreSpese.setText( "Altre Spese" );
			 
	        // label con valore dei consumi
	        GridBagConstraints gridBagConstraintsConsumiVal= new GridBagConstraints();
	        gridBagConstraintsConsumiVal.gridx = 2;
	        gridBagConstraintsConsumiVal.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsConsumiVal.insets = new Insets(0, 0, 0, 10);
	        // Row 14, between third-party fees (13) and other expenses (15).
	        gridBagConstraintsConsumiVal.gridy = 14;
	        jLabelConsumiVal= new JLabel();
	        jLabelConsumiVal.setText( "JLabel" );
	        jLabelConsumiVal.setHorizontalTextPosition(SwingConstants.RIGHT);
	        jLabelConsumiVal.setHorizontalAlignment(SwingConstants.RIGHT);
			
	        // label con il nome dei consumi
	        GridBagConstraints gridBagConstraintsConsumi= new GridBagConstraints();
	        gridBagConstraintsConsumi.gridx = 1;
	        gridBagConstraintsConsumi.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsConsumi.insets = new Insets(0, 10, 0, 0);
	        gridBagConstraintsConsumi.gridy = 14;
	        jLabelConsumi= new JLabel();
	        jLabelConsumi.setText( "Consumi" );
	        
	        // label con valore dei compensi terzi
	        GridBagConstraints gridBagConstraintsCompensiTerziVal= new GridBagConstraints();
	        gridBagConstraintsCompensiTerziVal.gridx = 2;
	        gridBagConstraintsCompensiTerziVal.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsCompensiTerziVal.insets = new Insets(0, 0, 0, 10);
	        // Row 13. This value label does not set a text position; alignment alone puts the text
	        // on the right.
	        gridBagConstraintsCompensiTerziVal.gridy = 13;
	        jLabelCompensiTerziVal= new JLabel();
	        jLabelCompensiTerziVal.setText( "JLabel" );
	        jLabelCompensiTerziVal.setHorizontalAlignment(SwingConstants.RIGHT);
			
	        // label con il nome dei compensi dei terzi
	        GridBagConstraints gridBagConstraintsCompensiTerzi= new GridBagConstraints();
	        gridBagConstraintsCompensiTerzi.gridx = 1;
	        gridBagConstraintsCompensiTerzi.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsCompensiTerzi.insets = new Insets(0, 10, 0, 0);
	        gridBagConstraintsCompensiTerzi.gridy = 13;
	        jLabelCompensiTerzi= new JLabel();
	        jLabelCompensiTerzi.setText( "Compensi corrisposti a terzi per prestazioni direttamente afferenti l'attività professionale e artistica" );
			
	        // label con valore dei compensi totali
	        GridBagConstraints gridBagConstraintsTotCompensiVal= new GridBagConstraints();
	        gridBagConstraintsTotCompensiVal.gridx = 2;
	        // Fill BOTH for the same reason as the total-costs value: the green must reach the
	        // full height added by ipady on the name label.
	        gridBagConstraintsTotCompensiVal.fill = GridBagConstraints.BOTH;
	        gridBagConstraintsTotCompensiVal.insets = new Insets(0, 0, 0, 10);
	        gridBagConstraintsTotCompensiVal.gridy = 10;
	        jLabelTotCompensiVal= new JLabel();
	        jLabelTotCompensiVal.setText( "JLabel" );
	        jLabelTotCompensiVal.setBackground(new Color(160, 255, 160));
	        jLabelTotCompensiVal.setFont(new Font("Dialog", Font.BOLD, 14));
	        jLabelTotCompensiVal.setHorizontalAlignment(SwingConstants.RIGHT);
	        jLabelTotCompensiVal.setHorizontalTextPosition(SwingConstants.RIGHT);
	        jLabelTotCompensiVal.setOpaque(true);
			
	        // label con il nome del totale compensi
	        GridBagConstraints gridBagConstraintsTotCompensi= new GridBagConstraints();
	        gridBagConstraintsTotCompensi.gridx = 1;
	        gridBagConstraintsTotCompensi.fill = GridBagConstraints.BOTH;
	        gridBagConstraintsTotCompensi.insets = new Insets(0, 10, 0, 0);
	        // Adds 11 px to this row's height, matching the total-costs row.
	        gridBagConstraintsTotCompensi.ipady = 11;
	        gridBagConstraintsTotCompensi.gridy = 10;
	        jLabelTotCompensi= new JLabel();
	        jLabelTotCompensi.setText( "COMPENSI TOTALI" );
	        jLabelTotCompensi.setBackground(new Color(160, 255, 160));
	        jLabelTotCompensi.setFont(new Font("Dialog", Font.BOLD, 14));
	        jLabelTotCompensi.setOpaque(true);
			        
	        // label in grigio
	        GridBagConstraints gridBagConstraintsSott2= new GridBagConstraints();
	        // Grey bar under "SEGNALAZIONI": it starts at column 3 with gridwidth 2, covering the
	        // warning and button columns.
	        gridBagConstraintsSott2.gridx = 3;
	        gridBagConstraintsSott2.fill = GridBagConstraints.HORIZONTAL;
	        // The label has no text, so the bar's thickness comes mostly from this ipady of 5 px.
	        gridBagConstraintsSott2.ipady = 5;
	        gridBagConstraintsSott2.insets = new Insets(0, 10, 0, 10);
	        // Row 6, the same row as the grey bar under the names and values, so the two bars line
	        // up.
	        gridBagConstraintsSott2.gridy = 6;
	        gridBagConstraintsSott2.gridwidth = 2;
	        jLabelSott2= new JLabel();
	        jLabelSott2.setText( "" );
	        jLabelSott2.setBackground(new Color(215, 215, 215));
	        jLabelSott2.setOpaque(true);
			        
	        // label con il valore di adeguamento
	        GridBagConstraints gridBagConstraintsAdeguamentoVal= new GridBagConstraints();
	        gridBagConstraintsAdeguamentoVal.gridx = 2;
	        gridBagConstraintsAdeguamentoVal.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsAdeguamentoVal.insets = new Insets(0, 0, 0, 10);
	        // Row 8, below the declared fees (7).
	        gridBagConstraintsAdeguamentoVal.gridy = 8;
	        jLabelAdeguamentoVal= new JLabel();
			jLabelAdeguamentoVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelAdeguamentoVal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelAdeguamentoVal.setText( "JLabel" );
			
			// label con il nome dell'adeguamento
	        GridBagConstraints gridBagConstraintsAdeguamento= new GridBagConstraints();
	        gridBagConstraintsAdeguamento.gridx = 1;
	        gridBagConstraintsAdeguamento.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsAdeguamento.insets = new Insets(0, 10, 0, 0);
	        gridBagConstraintsAdeguamento.gridy = 8;
	        jLabelAdeguamento= new JLabel();
	        jLabelAdeguamento.setText( "Adeguamento agli Studi di Settore" );
			
			// aggiungo il DETTAGLIO
			GridBagConstraints gridBagConstraintsDettaglio = new GridBagConstraints();
	        gridBagConstraintsDettaglio.gridx = 0;
	        // Starting at column 0 with gridwidth 4 it covers columns 0 to 3, leaving column 4
	        // outside the detail area.
	        gridBagConstraintsDettaglio.gridwidth = 4;
	        // This is the only component actually added with a non-zero weighty. All spare
	        // vertical space goes to row 28, so the rows above stay packed at the top.
	        gridBagConstraintsDettaglio.weighty = 1.0;
	        gridBagConstraintsDettaglio.fill = GridBagConstraints.BOTH;
	        gridBagConstraintsDettaglio.weightx = 1.0;
	        gridBagConstraintsDettaglio.insets = new java.awt.Insets(10,0,0,0);
		    // Row 28 is the last row in use, after the VbsNE row (27).
		    gridBagConstraintsDettaglio.gridy = 28;
		    
			// label in grigio
	        GridBagConstraints gridBagConstraintsSott1= new GridBagConstraints();
	        // Grey bar under the names and values: column 1 with gridwidth 2 covers columns 1 and
	        // 2.
	        gridBagConstraintsSott1.gridx = 1;
	        gridBagConstraintsSott1.fill = GridBagConstraints.BOTH;
	        gridBagConstraintsSott1.ipady = 5;
	        gridBagConstraintsSott1.gridwidth = 2;
	        // A 10 px inset on every side leaves a gap around the bar, above the first data row.
	        gridBagConstraintsSott1.insets = new Insets(10, 10, 10, 10);
	        gridBagConstraintsSott1.gridy = 6;
	        jLabelSott1= new JLabel();
	        jLabelSott1.setText( "" );
	        jLabelSott1.setBackground(new Color(215, 215, 215));
	        jLabelSott1.setOpaque(true);
			        
			// label con il valore dei compensi dichiarati
	        GridBagConstraints gridBagConstraintsCompensiVal= new GridBagConstraints();
	        gridBagConstraintsCompensiVal.gridx = 2;
	        gridBagConstraintsCompensiVal.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsCompensiVal.insets = new Insets(0, 0, 0, 10);
	        gridBagConstraintsCompensiVal.gridy = 7;
	        jLabelCompensiVal= new JLabel();
			jLabelCompensiVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelCompensiVal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelCompensiVal.setText( "JLabel" );
			
			// label con il nome dei compensi dichiarati
	        GridBagConstraints gridBagConstraintsCompensiDichiarati= new GridBagConstraints();
	        gridBagConstraintsCompensiDichiarati.gridx = 1;
	        gridBagConstraintsCompensiDichiarati.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsCompensiDichiarati.insets = new Insets(0, 10, 0, 0);
	        gridBagConstraintsCompensiDichiarati.gridy = 7;
	        jLabelCompensiDichiarati= new JLabel();
	        jLabelCompensiDichiarati.setText( "Compensi dichiarati" );
			
		    // segnalazioni
	        GridBagConstraints gridBagConstraintsSegnalazioni= new GridBagConstraints();//istanzia gestore layout
	        gridBagConstraintsSegnalazioni.gridx = 3;
	        // Among the single-column headers, this weight (0.8) is twice that of "DATI
	        // DICHIARATI" (0.4), so the warnings column takes the larger share of spare width.
	        gridBagConstraintsSegnalazioni.weightx = 0.8;//spazio in piu' occupato
	        gridBagConstraintsSegnalazioni.fill = GridBagConstraints.HORIZONTAL;//allarga il componente in questione assecondando il campo disponibile
	        gridBagConstraintsSegnalazioni.insets = new Insets(10, 10, 0, 10);//definisce l'inset del bordo del frame verso il componente al fine di distaccarlo dal bordo
		    // Row 5 is the header row, shared with "DATI DICHIARATI" in column 2.
		    gridBagConstraintsSegnalazioni.gridy = 5;
		    
		    jLabelSegnalazioni= new JLabel();//nuovo componente
		    jLabelSegnalazioni.setText( "SEGNALAZIONI SULLA NORMALITA' ECONOMICA" );//setto il testo
		    jLabelSegnalazioni.setHorizontalTextPosition(SwingConstants.LEFT);
			jLabelSegnalazioni.setHorizontalAlignment(SwingConstants.LEFT);
			jLabelSegnalazioni.setForeground(new Color(0, 153, 51));

			// dichiarati
			GridBagConstraints gridBagConstraintsDatiDichiarati= new GridBagConstraints();//istanzia gestore layout
			gridBagConstraintsDatiDichiarati.gridx = 2;
			gridBagConstraintsDatiDichiarati.insets = new Insets(10, 0, 0, 10);//definisce l'inset del bordo del frame verso il componente al fine di distaccarlo dal bordo
			gridBagConstraintsDatiDichiarati.fill = GridBagConstraints.HORIZONTAL;//allarga il componente in questione assecondando il campo disponibile
			// Half the weight of the "SEGNALAZIONI" header.
			gridBagConstraintsDatiDichiarati.weightx = 0.4;//spazio in piu' occupato
			gridBagConstraintsDatiDichiarati.gridy = 5;
			
			jLabelDatiDichiarati= new JLabel();//nuovo componente
			jLabelDatiDichiarati.setText( "DATI DICHIARATI" );//setto il testo
			jLabelDatiDichiarati.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelDatiDichiarati.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelDatiDichiarati.setForeground(new Color(0, 153, 51));
			
			// prospetto contabile
			GridBagConstraints gridBagConstraintsProspetto= new GridBagConstraints();//istanziato gestore layout
			gridBagConstraintsProspetto.gridx = 1;
			// Covers columns 1 to 4, the full width above the header row.
			gridBagConstraintsProspetto.gridwidth = 4;
			gridBagConstraintsProspetto.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraintsProspetto.ipady = 8;
			gridBagConstraintsProspetto.insets = new Insets(0, 10, 10, 10);//distanza dal bordo del frame
			// Row 4, just above the column headers (5).
			gridBagConstraintsProspetto.gridy = 4;
			
			jLabelProspetto = new JLabel();//istanziata variabile
			jLabelProspetto.setText( "   PROSPETTO RIEPILOGATIVO DEI DATI CONTABILI" );//titolo
			jLabelProspetto.setFont(new Font("Dialog", Font.BOLD, 16));
			jLabelProspetto.setBackground(Color.white);
			jLabelProspetto.setForeground(new Color(0, 153, 51));
			jLabelProspetto.setOpaque(true);
			jLabelProspetto.setBorder(BorderFactory.createLineBorder(new Color(167, 167, 167),2));
			
			// spazio tra la sottolineatura e il prospetto
			GridBagConstraints gridBagConstraintsSpLibero= new GridBagConstraints();//istanzia gestore layout
			gridBagConstraintsSpLibero.gridx = 1;
			gridBagConstraintsSpLibero.weightx = 1.0;
			gridBagConstraintsSpLibero.weighty = 0.0;//spazio in piu' occupato
			gridBagConstraintsSpLibero.gridwidth = 2;
			gridBagConstraintsSpLibero.fill = GridBagConstraints.BOTH;//allarga il componente in questione assecondando il campo disponibile
			// The label has no text, so this 30 px of padding makes up almost all of the gap
			// between the underline (row 2) and the summary heading (row 4).
			gridBagConstraintsSpLibero.ipady = 30;
			gridBagConstraintsSpLibero.gridy = 3;
			
			jLabelSpazioLibero = new JLabel();//label inizializzata
			jLabelSpazioLibero.setText("");//testo vuoto
			
			// sottolineatura verde
	        GridBagConstraints gridBagConstraintsTitoloSottolineatura= new GridBagConstraints();//istanzio gestore layout
	        gridBagConstraintsTitoloSottolineatura.gridx = 1;
	        gridBagConstraintsTitoloSottolineatura.weightx = 1.0;
	        gridBagConstraintsTitoloSottolineatura.gridwidth = 4;
	        gridBagConstraintsTitoloSottolineatura.weighty = 0.0;
	        gridBagConstraintsTitoloSottolineatura.fill = GridBagConstraints.BOTH;
	        // The green underline is about 3 px thick, coming from ipady because the label has no
	        // text.
	        gridBagConstraintsTitoloSottolineatura.ipady = 3;
	        gridBagConstraintsTitoloSottolineatura.gridy = 2;
			
			jLabelTitoloSottolineatura = new JLabel();//inizializzo il componente
			jLabelTitoloSottolineatura.setText("");//titolo vuoto
			// Same green as the title band at row 0, so the underline matches it.
			jLabelTitoloSottolineatura.setBackground(new Color(0, 153, 51));//definisco il colore di sfondo
			jLabelTitoloSottolineatura.setOpaque(true);//non trasparente
			
			//spazio tra il titolo e la sua sottolineatura	
				
	        GridBagConstraints gridBagConstraintsTitoloSpazio= new GridBagConstraints();
	        gridBagConstraintsTitoloSpazio.gridx = 1;
	        gridBagConstraintsTitoloSpazio.fill = GridBagConstraints.BOTH;
	        gridBagConstraintsTitoloSpazio.gridwidth = 3;
	        gridBagConstraintsTitoloSpazio.weightx = 1.0;
	        gridBagConstraintsTitoloSpazio.weighty = 0.0;
	        // The gap between the title and its underline comes from this 2 px padding on an empty
	        // label.
	        gridBagConstraintsTitoloSpazio.ipady = 2;
	        gridBagConstraintsTitoloSpazio.gridy = 1;
			
			jLabelTitoloSpazio= new JLabel();//definisco il componente
			jLabelTitoloSpazio.setText("");// imposto il testo come vuoto
		    
			// titolo dell'analisi di normalità economica
	        GridBagConstraints gridBagConstraintsTitoloAN= new GridBagConstraints();
	        gridBagConstraintsTitoloAN.gridx = 1;
	        gridBagConstraintsTitoloAN.weightx = 1.0;
	        gridBagConstraintsTitoloAN.fill = GridBagConstraints.BOTH;//completa il campo disponibile assecondando lo spazio libero
	        gridBagConstraintsTitoloAN.gridwidth = 4;
	        gridBagConstraintsTitoloAN.weighty = 0.0;
	        // Row 0, the top of the sheet.
	        gridBagConstraintsTitoloAN.gridy = 0;
		   
	        jLabelTitoloAN= new JLabel();//definisco la label
	        jLabelTitoloAN.setText( "ANALISI NORMALITA' ECONOMICA" );//setto il testo
	        jLabelTitoloAN.setBackground(new Color(0, 153, 51));
	        jLabelTitoloAN.setFont(new Font("Dialog", Font.BOLD, 18));
	        jLabelTitoloAN.setForeground(Color.white);
	        jLabelTitoloAN.setHorizontalTextPosition(SwingConstants.TRAILING);
	        jLabelTitoloAN.setHorizontalAlignment(SwingConstants.CENTER);
	        // Opaque so the green title background is painted.
	        jLabelTitoloAN.setOpaque(true);
		    
	        GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
	        gridBagConstraints5.gridx = 0;
	        gridBagConstraints5.weightx = 0.8;
	        gridBagConstraints5.weighty = 1.0;
	        gridBagConstraints5.fill = GridBagConstraints.BOTH;
	        gridBagConstraints5.gridwidth = 1;
	        gridBagConstraints5.insets = new Insets(0, 10, 0, 2);
	        gridBagConstraints5.gridy = 1;
			
			// valore beni strumentali
			GridBagConstraints gridBagConstraints25 = creaGridBagConstraints( 1, new Insets(0, 10, 0, 0), GridBagConstraints.HORIZONTAL,27,8  );
			jLabelVbsNE = new JLabel();
	        jLabelVbsNE.setText( "VALORE BENI STRUMENTALI" );
	        // Hidden along with its value, warning and button, so the VbsNE row takes no space
	        // until shown.
	        jLabelVbsNE.setVisible(false);
	        
	        GridBagConstraints gridBagConstraints26 = creaGridBagConstraints( 2, new Insets(0, 0, 0, 10), GridBagConstraints.HORIZONTAL,27, 8  );
	        jLabelVbsNEVal = new JLabel();
	        jLabelVbsNEVal.setText( "valore beni strum" );
	        jLabelVbsNEVal.setHorizontalTextPosition(SwingConstants.RIGHT);
	        jLabelVbsNEVal.setHorizontalAlignment(SwingConstants.RIGHT);
	        // Hidden until the row is shown; the initial text stays until something else sets it.
	        jLabelVbsNEVal.setVisible(false);
	        
	        // label con errore a fianco del valore beni strumentali VbsNE
			GridBagConstraints gridBagConstraints31 = creaGridBagConstraints( 3, new Insets(0, 10, 0, 0), GridBagConstraints.BOTH, 27, 8 );
	        jLabelVbsNEError= new JLabel();
	        jLabelVbsNEError.setText( "JLabel" );
	        jLabelVbsNEError.setBackground(new Color(254, 254, 171));
	        jLabelVbsNEError.setOpaque(true);
	        jLabelVbsNEError.setIcon(new ImageIcon(lettore.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/attenz.gif")));
	        jLabelVbsNEError.setVisible(false);
	        // "VbsNE" matches the key of the button created below.
	        jLabelVbsNEError.setName("VbsNE");
	        
	        // bottone a fianco di VbsNE
			GridBagConstraints gridBagConstraintsVbsNEButton= creaGridBagConstraints( 4, new Insets(0, 0, 0, 10), GridBagConstraints.HORIZONTAL,27, 8, 5 );
			// The last reassignment: from here on the field refers to the VbsNE button.
			jButtonDettagli= new JButton();
			jButtonDettagli.setText( "Dettagli" );
			jButtonDettagli.setBackground(new Color(254, 254, 171));
			jButtonDettagli.setVisible(false);
			jButtonDettagli.setActionCommand("VbsNE");
			jButtonDettagli.setBorder(BorderFactory.createLineBorder(new Color(254, 254, 171),2));
			errorButtonHash.put ("VbsNE",jButtonDettagli);
			// The add calls that follow place labels by their gridx/gridy, so their order does not
			// change the layout. The detail buttons are not repeated there because each was
			// already added right after it was created.
			jPanelAnalisiNormalitaProf.add(jButtonDettagli  ,  gridBagConstraintsVbsNEButton);
	        
	        // aggiungo il titolo della normalità economica
	        jPanelAnalisiNormalitaProf.add( jLabelTitoloAN, gridBagConstraintsTitoloAN );
	        // aggiungo lo spazio sotto il titolo della normalità economica
	        jPanelAnalisiNormalitaProf.add( jLabelTitoloSpazio, gridBagConstraintsTitoloSpazio );
	        // aggiungo la sottolineatura
	        jPanelAnalisiNormalitaProf.add( jLabelTitoloSottolineatura, gridBagConstraintsTitoloSottolineatura );
	        // aggiungo lo spazio sotto la suddetta
	        jPanelAnalisiNormalitaProf.add( jLabelSpazioLibero, gridBagConstraintsSpLibero );
	        // aggiungo il prospetto riassuntivo
	        jPanelAnalisiNormalitaProf.add(jLabelProspetto, gridBagConstraintsProspetto);
	        // aggiungo la parola dati dichiarati
	        jPanelAnalisiNormalitaProf.add(jLabelDatiDichiarati,gridBagConstraintsDatiDichiarati);
	        // aggiungo la parola segnalazioni
	        jPanelAnalisiNormalitaProf.add(jLabelSegnalazioni,gridBagConstraintsSegnalazioni);
	        // aggiungo la riga grigia sotto i dati dichiarati
	        jPanelAnalisiNormalitaProf.add(jLabelSott1,gridBagConstraintsSott1);
	        // aggiungo lo spazio per l'errore e il dettaglio
	        jPanelAnalisiNormalitaProf.add(getJPanelDettaglio(),gridBagConstraintsDettaglio);
	        // aggiungo la stringa dell'adeguamento
	        jPanelAnalisiNormalitaProf.add(jLabelAdeguamento,gridBagConstraintsAdeguamento);
	        // aggiungo il valore dell'adeguamento
	        jPanelAnalisiNormalitaProf.add(jLabelAdeguamentoVal,gridBagConstraintsAdeguamentoVal);
	        // etichetta con il nome dei compensi dichiarati
	        jPanelAnalisiNormalitaProf.add(jLabelCompensiDichiarati,gridBagConstraintsCompensiDichiarati);
	        // valore di compensi
	        jPanelAnalisiNormalitaProf.add(jLabelCompensiVal,gridBagConstraintsCompensiVal);
	        // aggiungo la riga grigia sotto le segnalazioni
	        jPanelAnalisiNormalitaProf.add(jLabelSott2,gridBagConstraintsSott2);
	        // aggiungo il nome del totale compensi
	        jPanelAnalisiNormalitaProf.add(jLabelTotCompensi,gridBagConstraintsTotCompensi);
	        // aggiungo il valore del totale compensi
	        jPanelAnalisiNormalitaProf.add(jLabelTotCompensiVal,gridBagConstraintsTotCompensiVal);
	        // aggiungo il nome dei compensi dei terzi
	        jPanelAnalisiNormalitaProf.add(jLabelCompensiTerzi,gridBagConstraintsCompensiTerzi);
	        // aggiungo il valore dei compensi dei terzi
	        jPanelAnalisiNormalitaProf.add(jLabelCompensiTerziVal,gridBagConstraintsCompensiTerziVal);
	        // aggiungo il nome dei consumi
	        jPanelAnalisiNormalitaProf.add(jLabelConsumi,gridBagConstraintsConsumi);
	        // aggiungo il valore dei consumi
	        jPanelAnalisiNormalitaProf.add(jLabelConsumiVal,gridBagConstraintsConsumiVal);
	        // aggiungo il nome delle altre spese
	        jPanelAnalisiNormalitaProf.add(jLabelAltreSpese,gridBagConstraintsAltreSpese);
	        // aggiungo il valore delle altre spese
	        jPanelAnalisiNormalitaProf.add(jLabelAltreSpeseVal,gridBagConstraintsAltreSpeseVal);
	        // aggiungo il nome delle spese x prestazione di lavoro dipendente
	        jPanelAnalisiNormalitaProf.add(jLabelSpesePrest,gridBagConstraintsSpesePrest);
	        // aggiungo il valore delle spese x prestazione di lavoro dipendente
	        jPanelAnalisiNormalitaProf.add(jLabelSpesePrestVal,gridBagConstraintsSpesePrestVal);
	        // aggiungo il nome delle spese per prestazioni di coco
	        jPanelAnalisiNormalitaProf.add(jLabelSpesePrestCoCoCo,gridBagConstraintsSpesePrestCoCoCo);
	        // aggiungo il valore delle spese per prestazioni di coco
	        jPanelAnalisiNormalitaProf.add(jLabelSpesePrestCoCoCoVal,gridBagConstraintsSpesePrestCoCoCoVal);
	        // aggiungo il nome dell'ammortamento
	        jPanelAnalisiNormalitaProf.add(jLabelAmmort,gridBagConstraintsAmmort);
	        // aggiungo il valore dell'ammortamento
	        jPanelAnalisiNormalitaProf.add(jLabelAmmortVal,gridBagConstraintsAmmortVal);
	        // aggiungo il nome della costo totale
	        jPanelAnalisiNormalitaProf.add(jLabelCostiTot,gridBagConstraintsCostiTot);
	        // aggiungo il valore della costo totale
	        jPanelAnalisiNormalitaProf.add(jLabelCostiTotVal,gridBagConstraintsCostiTotVal);
	        // aggiungo la etichetta AltriElementi
	        jPanelAnalisiNormalitaProf.add(jLabelAltriElementi,gridBagConstraintsAltriElementi);
	        // aggiungo l'etichetta dei valori dei beni strumentali 1
	        jPanelAnalisiNormalitaProf.add(jLabelValBeniStrum1,gridBagConstraintsValBeniStrum1);
	        // aggiungo l'etichetta dei valori dei beni strumentali 2
	        jPanelAnalisiNormalitaProf.add(jLabelValBeniStrum2,gridBagConstraintsValBeniStrum2);
	        // aggiungo il valore dei beni strumentali
	        jPanelAnalisiNormalitaProf.add(jLabelValBeniStrumVal1,gridBagConstraintsValBeniStrumVal1);
	        // aggiungo un'etichetta accanto a compensi al fine di segnalare l'errore
	        jPanelAnalisiNormalitaProf.add(jLabelCompensiError,gridBagConstraintsCompensiError);
	        // aggiungo un'etichetta accanto a beniStrumentali al fine di segnalare l'errore
	        jPanelAnalisiNormalitaProf.add(jLabelValBeniStrumError1,gridBagConstraintsValBeniStrumError1);
	        // aggiungo il nome degli altri proventi
	        jPanelAnalisiNormalitaProf.add(jLabelAtriProventi,gridBagConstraintsAltriProventi);
	        // aggiungo il valore degli altri proventi
	        jPanelAnalisiNormalitaProf.add(jLabelAltriProventiVal,gridBagConstraintsAltriProventiVal);
	        // aggiungo il nome delle altre componenti negative
	        jPanelAnalisiNormalitaProf.add(jLabelAltreCompNeg,gridBagConstraintsAltreCompNeg);
	        // aggiungo il valore delle altre componenti negative
	        jPanelAnalisiNormalitaProf.add(jLabelAltreCompNegVal,gridBagConstraintsAltreCompNegVal);
	        // aggiungo il nome delle gestione straordinaria
	        jPanelAnalisiNormalitaProf.add(jLabelGestStraord,gridBagConstraintsGestStraord);
	        // aggiungo il valore della gestione straodinaria
	        jPanelAnalisiNormalitaProf.add(jLabelGestStraordVal,gridBagConstraintsGestStraordVal);
	        // aggiungo il nome del reddito/perdita
	        jPanelAnalisiNormalitaProf.add(jLabelReddPerd,gridBagConstraintsReddPerd);
	        // aggiungo il valore del reddito/perdita
	        jPanelAnalisiNormalitaProf.add(jLabelReddPerdVal,gridBagConstraintsReddPerdVal);
	        // aggiungo il nome del numero delle ore lavorate
	        jPanelAnalisiNormalitaProf.add(jLabelNumeroOre,gridBagConstraintsNumeroOre);
	        // aggiungo il valore del numero delle ore lavorate
	        jPanelAnalisiNormalitaProf.add(jLabelNumeroOreVal,gridBagConstraintsNumeroOreVal);
	        // aggiungo l'etichetta con l'errore del numero delle ore lavorate
	        jPanelAnalisiNormalitaProf.add(jLabelNumeroOreError,gridBagConstraintsNumeroOreError);
	        // aggiungo il nome del numero dei giorni lavorati
	        jPanelAnalisiNormalitaProf.add(jLabelNumeroGiorni,gridBagConstraintsNumeroGiorni);
	        // aggiungo il valore del numero dei giorni lavorati
	        jPanelAnalisiNormalitaProf.add(jLabelNumeroGiorniVal,gridBagConstraintsNumeroGiorniVal);
	        // aggiungo l'etichetta con l'errore del numero dei giorni lavorati
	        jPanelAnalisiNormalitaProf.add(jLabelNumeroGiorniError,gridBagConstraintsNumeroGiorniError);
	        // aggiungo l'etichetta con l'errore della componente negativa
	        jPanelAnalisiNormalitaProf.add(jLabelCompNegativeError,gridBagConstraintsCompNegativeError);
	        // aggiungo l'etichetta con l'errore del valore dei beni strumentali VbsNE
	        jPanelAnalisiNormalitaProf.add(jLabelVbsNEError,gridBagConstraints31);
	        // aggiungo il nome del valore dei beni strumentali VbsNE
	        jPanelAnalisiNormalitaProf.add(jLabelVbsNE,gridBagConstraints25);
	        // aggiungo il valore dei beni strumentali VbsNE
	        jPanelAnalisiNormalitaProf.add(jLabelVbsNEVal,gridBagConstraints26);
			}
		// Returns the panel built on the first call; its components are not recreated or reset on
		// later calls.
		return jPanelAnalisiNormalitaProf;
	}
	
}
