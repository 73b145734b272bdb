package zallavo.IDPC.studi2017.viewWin;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.io.LettoreRisorse;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;

/**
 * Outcome panel. Sub-panels, buttons and check boxes are built lazily by their getters on first
 * call, and every later call returns the same instance, so settings made after the first build are
 * kept.
 */
public class FrmEsito extends javax.swing.JPanel {

	private int numIndCoerenza = 0;
	private javax.swing.JPanel jPanelFooterSxRN = null;
	private javax.swing.JPanel jPanelFooterDxRN = null;
	private javax.swing.JLabel jLabelValoreCalcolatoRN = null;
	private javax.swing.JLabel jLabelValoreRiferimentoRN = null;
	private javax.swing.JLabel jLabelMaggiorRicavoRN = null;
	private javax.swing.JLabel jLabelRisultatoRN = null;
	private javax.swing.JLabel jLabelValoreCalcolatoValRN = null;
	private javax.swing.JLabel jLabelValoreRiferimentoValRN = null;
	private javax.swing.JLabel jLabelMaggiorRicavoValRN = null;
	private javax.swing.JLabel jLabelRisultatoValRN = null;
	private javax.swing.JLabel jLabelValoreRicalcolatoRN = null;
	private javax.swing.JLabel jLabelRiferimentoRicalcolatoValRN = null;
	private javax.swing.JLabel jLabelMaggiorRicavoRicalcolatoRN = null;
	private javax.swing.JLabel jLabelRisultatoRicalcolatoRN = null;
	private javax.swing.JLabel jLabelValoreRFRicalcolatoRN = null;
	private javax.swing.JLabel jLabelSogliaRFRicalcolatoRN = null;
	private javax.swing.JLabel jLabelValoreRFRN = null;
	private javax.swing.JLabel jLabelSogliaRFRN = null;
	private javax.swing.JLabel jLabelValoreRFValRN = null;
	private javax.swing.JLabel jLabelSogliaRFValRN = null;
	private javax.swing.JButton jButtonRicalcola = null;
	private javax.swing.JButton jButtonRipristina = null;
	private javax.swing.JCheckBox jCheckBoxNonAdeguamento = null;
	private javax.swing.JCheckBox jCheckBoxNonApplico = null;
	/**
	 * Vectors created here start empty and are handed out by their getters as the same live
	 * objects, so what callers add or remove changes this panel's state directly.
	 */
	private Vector gruppiOmogeneiVect = new Vector();
	/**
	 * Starts null, unlike most of the other vectors, and nothing here assigns it, so
	 * getLabelProbVect returns null until it is set.
	 */
	private Vector labelProbVect = null;
	private Vector panelIstoVect = new Vector();
	private Vector constraintsLabelIstoValoreVect = new Vector();
	/**
	 * Starts null like labelProbVect; getConstraintsLabelIstoSfondoVect returns null until it is
	 * set.
	 */
	private Vector constraintsLabelIstoSfondoVect = null;
	private Vector labelIstoValoreVect = new Vector();
	private Vector labelIstoSfondoVect = new Vector();
	private int numGruppiOmogenei = 0;
	private String ricavoCompenso = "";

	/**
	 * Left footer: captions in column 0 and their values in column 1, six rows in a fixed order
	 * that the right footer repeats.
	 */
	private javax.swing.JPanel getJPanelFooterSxRN() {
		if (jPanelFooterSxRN == null) {
			jPanelFooterSxRN = new javax.swing.JPanel();
			jPanelFooterSxRN.setLayout(new GridBagLayout());
			jPanelFooterSxRN.setBackground(Color.white);
			GridBagConstraints constraintsBlank = new GridBagConstraints();
			// Left column weightx 0.8 against 0.2 for the value column, so extra width goes 80/20
			// to captions and values. For 100 extra pixels, captions get 80 and values 20.
			constraintsBlank.weightx = 0.8;
			constraintsBlank.fill = GridBagConstraints.HORIZONTAL;
			constraintsBlank.gridy = 5;
			constraintsBlank.gridx = 0;
			constraintsBlank.ipady = 5;
			GridBagConstraints constraintsRisultatoVal = new GridBagConstraints();
			constraintsRisultatoVal.gridx = 1;
			constraintsRisultatoVal.weightx = 0.2;
			// Values fill vertically and anchor EAST, so amounts stay right-aligned against the
			// right edge of the panel.
			constraintsRisultatoVal.fill = GridBagConstraints.VERTICAL;
			constraintsRisultatoVal.gridy = 5;
			constraintsRisultatoVal.ipady = 5;
			constraintsRisultatoVal.insets = new Insets(3, 0, 3, 0);
			constraintsRisultatoVal.anchor = GridBagConstraints.EAST;
			GridBagConstraints constraintsSogliaRFVal = new GridBagConstraints();
			constraintsSogliaRFVal.weightx = 0.8;
			constraintsSogliaRFVal.fill = GridBagConstraints.HORIZONTAL;
			constraintsSogliaRFVal.gridy = 4;
			constraintsSogliaRFVal.gridx = 0;
			constraintsSogliaRFVal.ipady = 5;
			GridBagConstraints constraintsValoreRFVal = new GridBagConstraints();
			constraintsValoreRFVal.gridx = 1;
			constraintsValoreRFVal.weightx = 0.2;
			constraintsValoreRFVal.fill = GridBagConstraints.VERTICAL;
			constraintsValoreRFVal.gridy = 4;
			constraintsValoreRFVal.ipady = 5;
			constraintsValoreRFVal.insets = new Insets(3, 0, 3, 0);
			constraintsValoreRFVal.anchor = GridBagConstraints.EAST;
			GridBagConstraints constraintsSogliaRF = new GridBagConstraints();
			constraintsSogliaRF.weightx = 0.8;
			constraintsSogliaRF.fill = GridBagConstraints.HORIZONTAL;
			constraintsSogliaRF.gridy = 3;
			constraintsSogliaRF.gridx = 0;
			constraintsSogliaRF.ipady = 5;
			GridBagConstraints constraintsValoreRFVal1 = new GridBagConstraints();
			constraintsValoreRFVal1.gridx = 1;
			constraintsValoreRFVal1.weightx = 0.2;
			constraintsValoreRFVal1.fill = GridBagConstraints.VERTICAL;
			constraintsValoreRFVal1.gridy = 3;
			constraintsValoreRFVal1.ipady = 5;
			constraintsValoreRFVal1.insets = new Insets(3, 0, 3, 0);
			constraintsValoreRFVal1.anchor = GridBagConstraints.EAST;
			GridBagConstraints constraintsValoreRF = new GridBagConstraints();
			constraintsValoreRF.weightx = 0.8;
			constraintsValoreRF.fill = GridBagConstraints.HORIZONTAL;
			constraintsValoreRF.gridy = 2;
			constraintsValoreRF.gridx = 0;
			constraintsValoreRF.ipady = 5;
			GridBagConstraints constraintsMaggiorRicavoCompVal = new GridBagConstraints();
			constraintsMaggiorRicavoCompVal.gridx = 1;
			constraintsMaggiorRicavoCompVal.weightx = 0.2;
			constraintsMaggiorRicavoCompVal.fill = GridBagConstraints.VERTICAL;
			constraintsMaggiorRicavoCompVal.gridy = 2;
			constraintsMaggiorRicavoCompVal.ipady = 5;
			constraintsMaggiorRicavoCompVal.insets = new Insets(3, 0, 3, 0);
			constraintsMaggiorRicavoCompVal.anchor = GridBagConstraints.EAST;
			GridBagConstraints constraintsMaggiorRicavoComp = new GridBagConstraints();
			constraintsMaggiorRicavoComp.weightx = 0.8;
			constraintsMaggiorRicavoComp.fill = GridBagConstraints.HORIZONTAL;
			constraintsMaggiorRicavoComp.gridy = 1;
			constraintsMaggiorRicavoComp.gridx = 0;
			constraintsMaggiorRicavoComp.ipady = 5;
			GridBagConstraints constraintsValoreRifeVal = new GridBagConstraints();
			constraintsValoreRifeVal.gridx = 1;
			constraintsValoreRifeVal.weightx = 0.2;
			constraintsValoreRifeVal.fill = GridBagConstraints.VERTICAL;
			constraintsValoreRifeVal.gridy = 1;
			constraintsValoreRifeVal.ipady = 5;
			constraintsValoreRifeVal.insets = new Insets(3, 0, 3, 0);
			constraintsValoreRifeVal.anchor = GridBagConstraints.EAST;
			GridBagConstraints constraintsValoreRife = new GridBagConstraints();
			constraintsValoreRife.weightx = 0.8;
			constraintsValoreRife.fill = GridBagConstraints.HORIZONTAL;
			constraintsValoreRife.gridy = 0;
			constraintsValoreRife.gridx = 0;
			constraintsValoreRife.ipady = 5;
			GridBagConstraints constraintsValoreCalVal = new GridBagConstraints();
			constraintsValoreCalVal.gridx = 1;
			constraintsValoreCalVal.weightx = 0.2;
			constraintsValoreCalVal.fill = GridBagConstraints.VERTICAL;
			constraintsValoreCalVal.gridy = 0;
			constraintsValoreCalVal.ipady = 5;
			constraintsValoreCalVal.insets = new Insets(3, 0, 3, 0);
			constraintsValoreCalVal.anchor = GridBagConstraints.EAST;
			jLabelValoreCalcolatoRN = new javax.swing.JLabel();
			jLabelValoreCalcolatoRN.setText("Valore calcolato");
			jLabelValoreRiferimentoRN = new javax.swing.JLabel();
			jLabelValoreRiferimentoRN.setText("Valore di riferimento");
			jLabelMaggiorRicavoRN = new javax.swing.JLabel();
			// The caption is built once, from ricavoCompenso as it stands when this panel is first
			// created; a later change to that field does not relabel it.
			jLabelMaggiorRicavoRN.setText("Maggior " + ricavoCompenso);
			jLabelValoreRFRN = new javax.swing.JLabel();
			jLabelValoreRFRN.setText("Rimanenze finali sui ricavi (valore calcolato)");
			jLabelSogliaRFRN = new javax.swing.JLabel();
			jLabelSogliaRFRN.setText("Rimanenze finali sui ricavi (soglia massima)");
			jLabelRisultatoRN = new javax.swing.JLabel();
			jLabelRisultatoRN.setText("Risultato");
			jLabelValoreCalcolatoValRN = new javax.swing.JLabel();
			jLabelValoreCalcolatoValRN.setText("€ 15,00");
			jLabelValoreCalcolatoValRN.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			jLabelValoreCalcolatoValRN.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			jLabelValoreRiferimentoValRN = new javax.swing.JLabel();
			jLabelValoreRiferimentoValRN.setText("€ 15,00");
			jLabelValoreRiferimentoValRN.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			jLabelValoreRiferimentoValRN.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			jLabelMaggiorRicavoValRN = new javax.swing.JLabel();
			jLabelMaggiorRicavoValRN.setText("€ 15,00");
			jLabelMaggiorRicavoValRN.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			jLabelMaggiorRicavoValRN.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			jLabelValoreRFValRN = new javax.swing.JLabel();
			jLabelValoreRFValRN.setText("0,20");
			jLabelValoreRFValRN.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			jLabelValoreRFValRN.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			jLabelSogliaRFValRN = new javax.swing.JLabel();
			jLabelSogliaRFValRN.setText("0,16");
			jLabelSogliaRFValRN.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			jLabelSogliaRFValRN.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			jLabelRisultatoValRN = new javax.swing.JLabel();
			jLabelRisultatoValRN.setText("€ 15,00");
			jLabelRisultatoValRN.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			jLabelRisultatoValRN.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			// Each label lands in the row set by its constraint's gridy, not the one its
			// constraint's name suggests: calculated value row 0, reference value row 1, "Maggior"
			// row 2, RF calculated row 3, RF threshold row 4, result row 5. Swap constraints only
			// by checking gridy.
			jPanelFooterSxRN.add(jLabelValoreCalcolatoRN, constraintsValoreRife);
			jPanelFooterSxRN.add(jLabelValoreCalcolatoValRN, constraintsValoreCalVal);
			jPanelFooterSxRN.add(jLabelValoreRiferimentoRN, constraintsMaggiorRicavoComp);
			jPanelFooterSxRN.add(jLabelValoreRiferimentoValRN, constraintsValoreRifeVal);
			jPanelFooterSxRN.add(jLabelMaggiorRicavoRN, constraintsValoreRF);
			jPanelFooterSxRN.add(jLabelMaggiorRicavoValRN, constraintsMaggiorRicavoCompVal);
			jPanelFooterSxRN.add(jLabelValoreRFRN, constraintsSogliaRF);
			jPanelFooterSxRN.add(jLabelValoreRFValRN, constraintsValoreRFVal1);
			jPanelFooterSxRN.add(jLabelSogliaRFRN, constraintsSogliaRFVal);
			jPanelFooterSxRN.add(jLabelSogliaRFValRN, constraintsValoreRFVal);
			jPanelFooterSxRN.add(jLabelRisultatoRN, constraintsBlank);
			jPanelFooterSxRN.add(jLabelRisultatoValRN, constraintsRisultatoVal);

		}

		return jPanelFooterSxRN;

	}

	/**
	 * Right footer: recalculated values in rows 0 to 5, then the recalculate and restore buttons
	 * in row 6.
	 */
	private javax.swing.JPanel getJPanelFooterDxRN() {
		if (jPanelFooterDxRN == null) {
			jPanelFooterDxRN = new javax.swing.JPanel();
			jPanelFooterDxRN.setLayout(new GridBagLayout());
			jPanelFooterDxRN.setBackground(Color.white);
			// The two buttons share row 6 with equal weight, each taking half the width; the 20
			// pixel top inset sets them apart from the value rows above.
			GridBagConstraints constraintsSpazioR = new GridBagConstraints();
			constraintsSpazioR.weightx = 0.5;
			constraintsSpazioR.gridy = 6;
			constraintsSpazioR.gridx = 1;
			constraintsSpazioR.insets = new Insets(20, 0, 0, 0);
			GridBagConstraints constraintsSpazioS = new GridBagConstraints();
			constraintsSpazioS.weightx = 0.5;
			constraintsSpazioS.gridy = 6;
			constraintsSpazioS.gridx = 0;
			constraintsSpazioS.insets = new Insets(20, 0, 0, 0);
			GridBagConstraints constraintsJLabelRisColNC = new GridBagConstraints();
			constraintsJLabelRisColNC.weightx = 1.0;
			constraintsJLabelRisColNC.gridwidth = 2;
			constraintsJLabelRisColNC.fill = GridBagConstraints.HORIZONTAL;
			constraintsJLabelRisColNC.gridy = 5;
			constraintsJLabelRisColNC.gridx = 0;
			constraintsJLabelRisColNC.ipady = 7;
			GridBagConstraints constraintsJLabelSogRFColNC = new GridBagConstraints();
			constraintsJLabelSogRFColNC.gridx = 0;
			constraintsJLabelSogRFColNC.weightx = 1.0;
			constraintsJLabelSogRFColNC.fill = GridBagConstraints.HORIZONTAL;
			constraintsJLabelSogRFColNC.gridy = 4;
			constraintsJLabelSogRFColNC.gridwidth = 2;
			constraintsJLabelSogRFColNC.ipady = 7;
			constraintsJLabelSogRFColNC.anchor = GridBagConstraints.EAST;
			constraintsJLabelSogRFColNC.insets = new Insets(3, 0, 3, 0);
			GridBagConstraints constraintsJLabelValRFColNC = new GridBagConstraints();
			constraintsJLabelValRFColNC.weightx = 1.0;
			constraintsJLabelValRFColNC.gridwidth = 2;
			constraintsJLabelValRFColNC.fill = GridBagConstraints.HORIZONTAL;
			constraintsJLabelValRFColNC.gridy = 3;
			constraintsJLabelValRFColNC.gridx = 0;
			constraintsJLabelValRFColNC.ipady = 7;
			GridBagConstraints constraintsJLabelMaggiorRCColNC = new GridBagConstraints();
			constraintsJLabelMaggiorRCColNC.gridx = 0;
			constraintsJLabelMaggiorRCColNC.weightx = 1.0;
			constraintsJLabelMaggiorRCColNC.fill = GridBagConstraints.HORIZONTAL;
			constraintsJLabelMaggiorRCColNC.gridy = 2;
			constraintsJLabelMaggiorRCColNC.gridwidth = 2;
			constraintsJLabelMaggiorRCColNC.ipady = 7;
			constraintsJLabelMaggiorRCColNC.anchor = GridBagConstraints.EAST;
			constraintsJLabelMaggiorRCColNC.insets = new Insets(3, 0, 3, 0);
			GridBagConstraints constraintsJLabelValRifColNC = new GridBagConstraints();
			constraintsJLabelValRifColNC.weightx = 1.0;
			constraintsJLabelValRifColNC.gridwidth = 2;
			constraintsJLabelValRifColNC.fill = GridBagConstraints.HORIZONTAL;
			constraintsJLabelValRifColNC.gridy = 1;
			constraintsJLabelValRifColNC.gridx = 0;
			constraintsJLabelValRifColNC.ipady = 7;
			GridBagConstraints constraintsJLabelValRicColNC = new GridBagConstraints();
			constraintsJLabelValRicColNC.gridx = 0;
			constraintsJLabelValRicColNC.weightx = 1.0;
			constraintsJLabelValRicColNC.gridwidth = 2;
			constraintsJLabelValRicColNC.fill = GridBagConstraints.HORIZONTAL;
			constraintsJLabelValRicColNC.gridy = 0;
			constraintsJLabelValRicColNC.ipady = 7;
			constraintsJLabelValRicColNC.insets = new Insets(3, 0, 3, 0);
			constraintsJLabelValRicColNC.anchor = GridBagConstraints.EAST;
			jLabelValoreRicalcolatoRN = new javax.swing.JLabel();
			jLabelValoreRicalcolatoRN.setText("JLabel");
			jLabelValoreRicalcolatoRN
					.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			jLabelValoreRicalcolatoRN.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			// Green marks the recalculated rows; the reference value and the RF threshold rows use
			// light grey instead.
			jLabelValoreRicalcolatoRN.setBackground(new Color(160, 255, 160));
			// JLabel paints no background unless opaque, so without this the green fill set above
			// would not show.
			jLabelValoreRicalcolatoRN.setOpaque(true);
			jLabelRiferimentoRicalcolatoValRN = new javax.swing.JLabel();
			jLabelRiferimentoRicalcolatoValRN.setText("JLabel");
			jLabelRiferimentoRicalcolatoValRN
					.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			jLabelRiferimentoRicalcolatoValRN
					.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			jLabelRiferimentoRicalcolatoValRN.setBackground(new Color(241, 241, 241));
			jLabelRiferimentoRicalcolatoValRN.setOpaque(true);
			jLabelMaggiorRicavoRicalcolatoRN = new javax.swing.JLabel();
			jLabelMaggiorRicavoRicalcolatoRN.setText("JLabel");
			jLabelMaggiorRicavoRicalcolatoRN
					.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			jLabelMaggiorRicavoRicalcolatoRN
					.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			jLabelMaggiorRicavoRicalcolatoRN.setBackground(new Color(160, 255, 160));
			jLabelMaggiorRicavoRicalcolatoRN.setOpaque(true);
			jLabelSogliaRFRicalcolatoRN = new javax.swing.JLabel();
			jLabelSogliaRFRicalcolatoRN.setText("JLabel");
			jLabelSogliaRFRicalcolatoRN
					.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			jLabelSogliaRFRicalcolatoRN.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			jLabelSogliaRFRicalcolatoRN.setBackground(new Color(241, 241, 241));
			jLabelSogliaRFRicalcolatoRN.setOpaque(true);
			jLabelValoreRFRicalcolatoRN = new javax.swing.JLabel();
			jLabelValoreRFRicalcolatoRN.setText("JLabel");
			jLabelValoreRFRicalcolatoRN
					.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			jLabelValoreRFRicalcolatoRN.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			jLabelValoreRFRicalcolatoRN.setBackground(new Color(160, 255, 160));
			jLabelValoreRFRicalcolatoRN.setOpaque(true);
			jLabelRisultatoRicalcolatoRN = new javax.swing.JLabel();
			jLabelRisultatoRicalcolatoRN.setText("JLabel");
			jLabelRisultatoRicalcolatoRN
					.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			jLabelRisultatoRicalcolatoRN.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			jLabelRisultatoRicalcolatoRN.setBackground(new Color(160, 255, 160));
			jLabelRisultatoRicalcolatoRN.setOpaque(true);
			// The right panel uses rows 0 to 5 in the same order as the left panel, so each
			// recalculated value lines up with its caption when the two panels sit side by side.
			// Each value spans both columns (gridwidth 2) so it stays as wide as the two buttons
			// below it.
			jPanelFooterDxRN.add(jLabelValoreRicalcolatoRN, constraintsJLabelValRicColNC);
			jPanelFooterDxRN.add(jLabelRiferimentoRicalcolatoValRN, constraintsJLabelValRifColNC);
			jPanelFooterDxRN.add(jLabelMaggiorRicavoRicalcolatoRN, constraintsJLabelMaggiorRCColNC);
			jPanelFooterDxRN.add(jLabelValoreRFRicalcolatoRN, constraintsJLabelValRFColNC);
			jPanelFooterDxRN.add(jLabelSogliaRFRicalcolatoRN, constraintsJLabelSogRFColNC);
			jPanelFooterDxRN.add(jLabelRisultatoRicalcolatoRN, constraintsJLabelRisColNC);
			jPanelFooterDxRN.add(getJButtonRicalcola(), constraintsSpazioS);
			jPanelFooterDxRN.add(getJButtonRipristina(), constraintsSpazioR);
		}

		return jPanelFooterDxRN;

	}

	/**
	 * Icon-only button: the text is empty, so the accessible name is the only text a screen reader
	 * gets, and the tooltip is the only text a pointer user sees.
	 */
	private javax.swing.JButton getJButtonRicalcola() {
		if (jButtonRicalcola == null) {
			jButtonRicalcola = new javax.swing.JButton();
			jButtonRicalcola.getAccessibleContext().setAccessibleName("Pulsante ricalcola");
			jButtonRicalcola.getAccessibleContext().setAccessibleDescription("Pulsante ricalcola");
			jButtonRicalcola.setToolTipText("RICALCOLA INDICATORE");
			jButtonRicalcola.setPreferredSize(new Dimension(96, 27));
			jButtonRicalcola.setIcon(new javax.swing.ImageIcon(
					new LettoreRisorse().leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/ricalcola.png")));
			jButtonRicalcola.setText("");
		}

		return jButtonRicalcola;

	}

	/**
	 * Icon-only like the recalculate button, but with no tooltip; it is wider, 121 pixels against
	 * 96.
	 */
	private javax.swing.JButton getJButtonRipristina() {
		if (jButtonRipristina == null) {
			jButtonRipristina = new javax.swing.JButton();
			jButtonRipristina.getAccessibleContext().setAccessibleName("Pulsante ripristina");
			jButtonRipristina.getAccessibleContext()
					.setAccessibleDescription("Pulsante ripristina");
			jButtonRipristina.setText("");
			jButtonRipristina.setPreferredSize(new Dimension(121, 27));
			jButtonRipristina.setIcon(new javax.swing.ImageIcon(
					new LettoreRisorse().leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/ripristina.png")));
		}

		return jButtonRipristina;

	}

	/**
	 * The long declaration is passed through spezzaStringaPerJLabel before it is set as the check
	 * box text.
	 */
	private javax.swing.JCheckBox getJCheckBoxNonAdeguamento() {
		if (jCheckBoxNonAdeguamento == null) {
			jCheckBoxNonAdeguamento = new javax.swing.JCheckBox();
			jCheckBoxNonAdeguamento.getAccessibleContext()
					.setAccessibleName("Casella di Non Adeguamento");
			jCheckBoxNonAdeguamento.getAccessibleContext()
					.setAccessibleDescription("Casella di Non Adeguamento");
			jCheckBoxNonAdeguamento.setText(MetodiUtili.spezzaStringaPerJLabel(
					"PRESENZA DI CAUSE GIUSTIFICATIVE DEL NON ADEGUAMENTO AGLI INDICATORI DI NORMALITA' SEGNALATE DAL CONTRIBUENTE",
					50));
			jCheckBoxNonAdeguamento.setForeground(new Color(0, 153, 51));
			jCheckBoxNonAdeguamento.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			jCheckBoxNonAdeguamento
					.setHorizontalTextPosition(javax.swing.SwingConstants.TRAILING);
			jCheckBoxNonAdeguamento.setBackground(Color.white);
			// Listeners can tell this check box apart by this action command string, so a change
			// here must match every place that compares against it.
			jCheckBoxNonAdeguamento.setActionCommand("AttestazioneNonAdeguamento");
		}

		return jCheckBoxNonAdeguamento;

	}

	/**
	 * Created hidden; it stays out of view until some caller makes it visible.
	 */
	private JCheckBox getJCheckBoxNonApplico() {
		if (jCheckBoxNonApplico == null) {
			jCheckBoxNonApplico = new JCheckBox();
			jCheckBoxNonApplico.getAccessibleContext().setAccessibleName("Casella di Non Applico");
			jCheckBoxNonApplico.getAccessibleContext()
					.setAccessibleDescription("Casella di Non Applico");
			jCheckBoxNonApplico.setText("NON APPLICO");
			jCheckBoxNonApplico.setBackground(Color.white);
			jCheckBoxNonApplico.setOpaque(true);
			jCheckBoxNonApplico
					.setBorder(BorderFactory.createLineBorder(new Color(160, 255, 160), 2));
			// JCheckBox does not paint its border by default, so the green line border above is
			// visible only because of this call.
			jCheckBoxNonApplico.setBorderPainted(true);
			jCheckBoxNonApplico.setVisible(false);
		}

		return jCheckBoxNonApplico;

	}

	public Vector getConstraintsLabelIstoSfondoVect() {
		return constraintsLabelIstoSfondoVect;
	}

	public Vector getGruppiOmogeneiVect() {
		return gruppiOmogeneiVect;
	}

	public Vector getLabelProbVect() {
		return labelProbVect;
	}

	public int getNumGruppiOmogenei() {
		return numGruppiOmogenei;
	}

	/**
	 * Stored as given; nothing here ties it to the size of gruppiOmogeneiVect.
	 */
	public void setNumGruppiOmogenei(int numGruppiOmogenei) {
		this.numGruppiOmogenei = numGruppiOmogenei;
	}

	public Vector getConstraintsLabelIstoValoreVect() {
		return constraintsLabelIstoValoreVect;
	}

	public Vector getPanelIstoVect() {
		return panelIstoVect;
	}

	public Vector getLabelIstoValoreVect() {
		return labelIstoValoreVect;
	}

	public Vector getLabelIstoSfondoVect() {
		return labelIstoSfondoVect;
	}

	public int getNumIndCoerenza() {
		return numIndCoerenza;
	}

	/**
	 * Stored as given, with no range check; the default is 0.
	 */
	public void setNumIndCoerenza(int numIndCoerenza) {
		this.numIndCoerenza = numIndCoerenza;
	}
}
