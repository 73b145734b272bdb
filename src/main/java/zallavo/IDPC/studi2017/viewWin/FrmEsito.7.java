package zallavo.IDPC.studi2017.viewWin;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Result panel for the normality indicator. The table is built on first use in
 * getJPanelRisultatiIndicatoreNormalita, and each label is kept both in a field and in a per-role
 * vector.
 */
public class FrmEsito extends JPanel
{
	// Pannello di risultato del calcolo dell'indicatore di normalità

	private JPanel jPanelRisultatiIndicatoreNormalita = null;
	/**
	 * Row 0 holds caption/value pairs in columns 0 to 5. jLabelMinimo carries the reference-value
	 * caption and jLabelMassimo the "Maggior" caption, whatever their names suggest.
	 */
	private JLabel jLabelCalcolato = null;
	private JLabel jLabelValoreCalcolato = null;
	private JLabel jLabelMinimo = null;
	private JLabel jLabelValoreMinimo = null;
	private JLabel jLabelMassimo = null;
	private JLabel jLabelValoreMassimo = null;
	/**
	 * Row 2 pairs the final-inventory ratio, its minimum and its maximum threshold, using the same
	 * column layout as row 0.
	 */
	private JLabel jLabelValoreRF = null;
	private JLabel jLabelRF = null; // riga degli indicatori relativi alle rimanenze finali (indicatore e soglia)
	private JLabel jLabelValoreSogliaRF = null;
	private JLabel jLabelSogliaRF = null;
	private JLabel jLabelMinimoRF = null; // somiglia alla riga di jLabelMinimo
	private JLabel jLabelValoreMinimoRF = null;
	private JComponent jComponentRigaVuota = null;
	/**
	 * One vector per role in the normal series. Each is empty until
	 * getJPanelRisultatiIndicatoreNormalita runs and then holds exactly one component.
	 */
	private Vector labelValoreRFNormVect = new Vector(); // versione normale
	private Vector labelValoreSogliaRFNormVect = new Vector(); // versione normale
	private Vector labelValoreMinimoRFNormVect = new Vector(); // versione normale
	private Vector labelRFNormVect = new Vector();// versione normale
	private Vector labelMinimoRFNormVect = new Vector(); // versione normale
	private Vector labelSogliaRFNormVect = new Vector(); // versione normale
	private Vector componentRigaVuotaNormVect = new Vector(); // versione normale
	private Vector labelValoreCalcolatoNormVect = new Vector(); // versione normale
	private Vector labelValoreMinimoNormVect = new Vector(); // versione normale
	private Vector labelValoreMassimoNormVect = new Vector(); // versione normale

	// etichetta "ricavo" o "compenso" usata nelle diciture dell'indicatore
	private String ricavoCompenso = "";

	// -----------------------

	// Campi della serie relativa a DSNE di crisi
	private JComponent jComponentRigaVuotaDSNECrisi;
	/**
	 * Row 4 holds the header. Row 5 holds three caption/value pairs laid out like row 0.
	 */
	private JLabel jLabelRigaIntestazioneDSNECrisi;
	private JLabel jLabelValoreCalcolatoDicituraDSNECrisi;
	private JLabel jLabelValoreCalcolatoValoreDSNECrisi;
	private JLabel jLabelSogliaRiferimentoDicituraDSNECrisi;
	private JLabel jLabelSogliaRiferimentoValoreDSNECrisi;
	private JLabel jLabelMaggiorRicavoDicituraDSNECrisi;
	private JLabel jLabelMaggiorRicavoValoreDSNECrisi;

	/**
	 * One vector per role in the crisis series. Like the normal-series vectors, each holds one
	 * component only after the panel has been built.
	 */
	private Vector componentRigaVuotaDSNECrisi = new Vector();
	private Vector labelRigaIntestazioneDSNECrisiVect = new Vector();
	private Vector labelValoreCalcolatoDicituraDSNECrisiVect = new Vector();
	private Vector labelValoreCalcolatoValoreDSNECrisiVect = new Vector();
	private Vector labelSogliaRiferimentoDicituraDSNECrisiVect = new Vector();
	private Vector labelSogliaRiferimentoValoreDSNECrisiVect = new Vector();
	private Vector labelMaggiorRicavoDicituraDSNECrisiVect = new Vector();
	private Vector labelMaggiorRicavoValoreDSNECrisiVect = new Vector();

	// -----------------------

	/**
	 * This method initializes jPanelRisultatiIndicatoreNormalita
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelRisultatiIndicatoreNormalita()
	{
		// Builds the panel only on the first call and returns the same instance afterwards. This
		// guard is also what keeps every tracking vector at exactly one element, so any path that
		// rebuilds the panel must clear those vectors first.
		if (jPanelRisultatiIndicatoreNormalita == null)
		{
			GridBagConstraints gridBagConstraints18_2 = new GridBagConstraints();

			gridBagConstraints18_2.gridx = 5;
			// Caption columns 0, 2 and 4 weigh 0.3 and value columns 1, 3 and 5 weigh 0.1, so the
			// weights total 1.2. Surplus width therefore goes 0.3/1.2 = 25% to each caption column
			// and about 8% to each value column.
			gridBagConstraints18_2.weightx = 0.1d;
			gridBagConstraints18_2.fill = GridBagConstraints.BOTH;
			// The right inset of 10 on column 5 matches the left inset of 10 on column 0 in every
			// row, keeping the cells off the 3-pixel outer border.
			gridBagConstraints18_2.insets = new Insets(0, 0, 0, 10);
			gridBagConstraints18_2.gridy = 2;
			jLabelValoreSogliaRF = new JLabel();
			jLabelValoreSogliaRF.setText("0,16"); // finta soglia rimanenze finali
			jLabelValoreSogliaRF.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabelValoreSogliaRF
			        .setBorder(BorderFactory.createLineBorder(java.awt.Color.gray, 1));
			// Every value label in columns 3 and 5 has this 30x18 preferred size, so those columns
			// do not resize with the numbers shown. The column 1 labels carry none, so that column
			// follows its text.
			jLabelValoreSogliaRF.setPreferredSize(new java.awt.Dimension(30, 18));
			jLabelValoreSogliaRF.setHorizontalAlignment(SwingConstants.CENTER);

			GridBagConstraints gridBagConstraints17_2 = new GridBagConstraints();

			gridBagConstraints17_2.gridx = 4;
			gridBagConstraints17_2.weightx = 0.3d;
			gridBagConstraints17_2.fill = GridBagConstraints.BOTH;
			// With ipady 10, an 18-pixel preferred height becomes a 28-pixel cell. The ipadx of 20
			// turns the 61-pixel preferred width into 81.
			gridBagConstraints17_2.ipady = 10;
			gridBagConstraints17_2.ipadx = 20;
			gridBagConstraints17_2.gridy = 2;
			jLabelSogliaRF = new JLabel();
			jLabelSogliaRF.setText("  Rimanenze finali sui ricavi (soglia massima)");
			// The 61-pixel preferred width keeps this long caption from setting column 4's width.
			// The column grows only through weightx, and when it is narrower than the text, JLabel
			// cuts it with an ellipsis.
			jLabelSogliaRF.setPreferredSize(new Dimension(61, 18));
			jLabelSogliaRF
			        .setBorder(BorderFactory.createLineBorder(java.awt.Color.gray, 1));

			GridBagConstraints gridBagConstraints16_2 = new GridBagConstraints();

			gridBagConstraints16_2.gridx = 3;
			gridBagConstraints16_2.weightx = 0.1d;
			gridBagConstraints16_2.fill = GridBagConstraints.BOTH;
			gridBagConstraints16_2.gridy = 2;
			jLabelValoreMinimoRF = new JLabel();
			jLabelValoreMinimoRF.setText("1,23"); // finto minimo rimanenze finali
			jLabelValoreMinimoRF
			        .setHorizontalTextPosition(SwingConstants.CENTER);
			jLabelValoreMinimoRF.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelValoreMinimoRF.setPreferredSize(new java.awt.Dimension(30, 18));
			jLabelValoreMinimoRF
			        .setBorder(BorderFactory.createLineBorder(java.awt.Color.gray, 1));

			GridBagConstraints gridBagConstraints15_2 = new GridBagConstraints();

			gridBagConstraints15_2.gridx = 2;
			gridBagConstraints15_2.weightx = 0.3d;
			gridBagConstraints15_2.fill = GridBagConstraints.BOTH;
			gridBagConstraints15_2.ipadx = 20;
			gridBagConstraints15_2.ipady = 10;
			gridBagConstraints15_2.gridy = 2;
			jLabelMinimoRF = new JLabel();
			jLabelMinimoRF.setText("  Minimo");
			jLabelMinimoRF
			        .setBorder(BorderFactory.createLineBorder(java.awt.Color.gray, 1));

			GridBagConstraints gridBagConstraints14_2 = new GridBagConstraints();

			gridBagConstraints14_2.gridx = 1;
			gridBagConstraints14_2.weightx = 0.1d;
			gridBagConstraints14_2.fill = GridBagConstraints.BOTH;
			gridBagConstraints14_2.ipady = 10;
			gridBagConstraints14_2.gridy = 2;
			jLabelValoreRF = new JLabel();
			jLabelValoreRF.setText("0,03");
			jLabelValoreRF
			        .setBorder(BorderFactory.createLineBorder(java.awt.Color.gray, 1));
			jLabelValoreRF.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelValoreRF.setHorizontalTextPosition(SwingConstants.CENTER);

			GridBagConstraints gridBagConstraints13_2 = new GridBagConstraints();

			gridBagConstraints13_2.gridx = 0;
			gridBagConstraints13_2.fill = GridBagConstraints.BOTH;
			gridBagConstraints13_2.anchor = GridBagConstraints.CENTER;
			gridBagConstraints13_2.ipady = 10;
			gridBagConstraints13_2.ipadx = 20;
			gridBagConstraints13_2.weightx = 0.3d;
			gridBagConstraints13_2.insets = new Insets(0, 10, 0, 0);
			gridBagConstraints13_2.gridy = 2;
			jLabelRF = new JLabel();
			jLabelRF.setText("    Rimanenze finali sui ricavi (valore calcolato)");
			jLabelRF.setBorder(BorderFactory.createLineBorder(java.awt.Color.gray, 1));
			jLabelRF.setPreferredSize(new Dimension(61, 18));

			// riga vuota tra serie normale e serie crisi DSNE
			GridBagConstraints gridBagConstraintsRigaVuotaDSNECrisi
			        = new GridBagConstraints();
			gridBagConstraintsRigaVuotaDSNECrisi.gridx = 0;
			gridBagConstraintsRigaVuotaDSNECrisi.fill = GridBagConstraints.BOTH;
			gridBagConstraintsRigaVuotaDSNECrisi.anchor = GridBagConstraints.CENTER;
			gridBagConstraintsRigaVuotaDSNECrisi.weightx = 1d;
			gridBagConstraintsRigaVuotaDSNECrisi.insets = new Insets(0, 0, 0, 0);
			gridBagConstraintsRigaVuotaDSNECrisi.gridy = 3;
			// Spans all six columns, so the white strip runs the full width between the
			// final-inventory row and the crisis rows.
			gridBagConstraintsRigaVuotaDSNECrisi.gridwidth = 6;
			// An empty JPanel uses FlowLayout with 5-pixel gaps, so its preferred height is 10
			// pixels, which becomes the height of this blank row.
			jComponentRigaVuotaDSNECrisi = new JPanel();
			((JPanel) jComponentRigaVuotaDSNECrisi).setOpaque(true);
			((JPanel) jComponentRigaVuotaDSNECrisi).setBackground(Color.white);

			// riga di intestazione relativa a DSNE crisi
			GridBagConstraints gridBagConstraintsRigaIntestazioneDSNECrisi
			        = new GridBagConstraints();
			gridBagConstraintsRigaIntestazioneDSNECrisi.gridx = 0;
			gridBagConstraintsRigaIntestazioneDSNECrisi.fill = GridBagConstraints.BOTH;
			gridBagConstraintsRigaIntestazioneDSNECrisi.anchor = GridBagConstraints.CENTER;
			gridBagConstraintsRigaIntestazioneDSNECrisi.ipady = 10;
			gridBagConstraintsRigaIntestazioneDSNECrisi.ipadx = 20;
			gridBagConstraintsRigaIntestazioneDSNECrisi.weightx = 0.3d;
			gridBagConstraintsRigaIntestazioneDSNECrisi.insets = new Insets(0, 10, 0, 0);
			gridBagConstraintsRigaIntestazioneDSNECrisi.gridy = 4;
			jLabelRigaIntestazioneDSNECrisi = new JLabel();
			// Same green as the panel's outer border, so the header reads as part of the frame.
			jLabelRigaIntestazioneDSNECrisi.setBackground(new Color(0xa0, 0xff, 0xa0));
			// JLabel paints no background unless it is opaque, so without this the green header
			// colour would not show.
			jLabelRigaIntestazioneDSNECrisi.setOpaque(true);
			jLabelRigaIntestazioneDSNECrisi.setText("Indicatore corretto per effetto crisi (dicitura modificata a runtime con indicazione anno)");

			// riga di indicazione valore calcolato
			GridBagConstraints gridBagConstraintsValoreCalcolatoDicituraDSNECrisi
			        = new GridBagConstraints();
			gridBagConstraintsValoreCalcolatoDicituraDSNECrisi.gridx = 0;
			gridBagConstraintsValoreCalcolatoDicituraDSNECrisi.fill = GridBagConstraints.BOTH;
			gridBagConstraintsValoreCalcolatoDicituraDSNECrisi.anchor
			        = GridBagConstraints.CENTER;
			gridBagConstraintsValoreCalcolatoDicituraDSNECrisi.ipady = 10;
			gridBagConstraintsValoreCalcolatoDicituraDSNECrisi.ipadx = 20;
			gridBagConstraintsValoreCalcolatoDicituraDSNECrisi.weightx = 0.3d;
			gridBagConstraintsValoreCalcolatoDicituraDSNECrisi.insets = new Insets(0, 10, 0, 0);
			gridBagConstraintsValoreCalcolatoDicituraDSNECrisi.gridy = 5;
			jLabelValoreCalcolatoDicituraDSNECrisi = new JLabel();
			jLabelValoreCalcolatoDicituraDSNECrisi.setText("  Valore Calcolato");
			jLabelValoreCalcolatoDicituraDSNECrisi.setBorder(BorderFactory.createLineBorder(Color.gray, 1));

			GridBagConstraints gridBagConstraintsValoreCalcolatoValoreDSNECrisi
			        = new GridBagConstraints();
			gridBagConstraintsValoreCalcolatoValoreDSNECrisi.gridx = 1;
			gridBagConstraintsValoreCalcolatoValoreDSNECrisi.weightx = 0.1d;
			gridBagConstraintsValoreCalcolatoValoreDSNECrisi.fill = GridBagConstraints.BOTH;
			gridBagConstraintsValoreCalcolatoValoreDSNECrisi.ipady = 10;
			gridBagConstraintsValoreCalcolatoValoreDSNECrisi.gridy = 5;
			// Starts with no text and no preferred size. Until text is set, column 1's width comes
			// from the values in rows 0 and 2.
			jLabelValoreCalcolatoValoreDSNECrisi = new JLabel();
			jLabelValoreCalcolatoValoreDSNECrisi.setBorder(BorderFactory.createLineBorder(java.awt.Color.gray, 1));
			jLabelValoreCalcolatoValoreDSNECrisi.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelValoreCalcolatoValoreDSNECrisi.setHorizontalTextPosition(SwingConstants.CENTER);

			// riga di indicazione valore di soglia di riferimento
			GridBagConstraints gridBagConstraintsSogliaRiferimentoDicituraDSNECrisi
			        = new GridBagConstraints();
			gridBagConstraintsSogliaRiferimentoDicituraDSNECrisi.gridx = 2;
			gridBagConstraintsSogliaRiferimentoDicituraDSNECrisi.weightx = 0.3d;
			gridBagConstraintsSogliaRiferimentoDicituraDSNECrisi.fill = GridBagConstraints.BOTH;
			gridBagConstraintsSogliaRiferimentoDicituraDSNECrisi.ipadx = 20;
			gridBagConstraintsSogliaRiferimentoDicituraDSNECrisi.ipady = 10;
			gridBagConstraintsSogliaRiferimentoDicituraDSNECrisi.gridy = 5;
			jLabelSogliaRiferimentoDicituraDSNECrisi = new JLabel();
			jLabelSogliaRiferimentoDicituraDSNECrisi.setText("  Valore di riferimento    ");
			jLabelSogliaRiferimentoDicituraDSNECrisi.setBorder(BorderFactory.createLineBorder(Color.gray, 1));

			GridBagConstraints gridBagConstraintsSogliaRiferimentoValoreDSNECrisi
			        = new GridBagConstraints();
			gridBagConstraintsSogliaRiferimentoValoreDSNECrisi.gridx = 3;
			gridBagConstraintsSogliaRiferimentoValoreDSNECrisi.weightx = 0.1d;
			gridBagConstraintsSogliaRiferimentoValoreDSNECrisi.fill = GridBagConstraints.BOTH;
			gridBagConstraintsSogliaRiferimentoValoreDSNECrisi.gridy = 5;
			jLabelSogliaRiferimentoValoreDSNECrisi = new JLabel();
			jLabelSogliaRiferimentoValoreDSNECrisi.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabelSogliaRiferimentoValoreDSNECrisi.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelSogliaRiferimentoValoreDSNECrisi.setPreferredSize(new Dimension(30, 18));
			jLabelSogliaRiferimentoValoreDSNECrisi.setBorder(BorderFactory.createLineBorder(Color.gray, 1));

			// riga di indicazione maggior ricavo
			GridBagConstraints gridBagConstraintsMaggiorRicavoDicituraDSNECrisi
			        = new GridBagConstraints();
			gridBagConstraintsMaggiorRicavoDicituraDSNECrisi.gridx = 4;
			gridBagConstraintsMaggiorRicavoDicituraDSNECrisi.weightx = 0.3d;
			gridBagConstraintsMaggiorRicavoDicituraDSNECrisi.fill = GridBagConstraints.BOTH;
			gridBagConstraintsMaggiorRicavoDicituraDSNECrisi.ipady = 10;
			gridBagConstraintsMaggiorRicavoDicituraDSNECrisi.ipadx = 20;
			gridBagConstraintsMaggiorRicavoDicituraDSNECrisi.gridy = 5;
			jLabelMaggiorRicavoDicituraDSNECrisi = new JLabel();
			// The caption reads ricavoCompenso as it is at first build. With the initial empty
			// value it shows "  Maggior ", and a later change to the field does not reach this
			// label.
			jLabelMaggiorRicavoDicituraDSNECrisi.setText("  Maggior " + ricavoCompenso);
			jLabelMaggiorRicavoDicituraDSNECrisi.setPreferredSize(new Dimension(61, 18));
			jLabelMaggiorRicavoDicituraDSNECrisi.setBorder(BorderFactory.createLineBorder(Color.gray, 1));

			GridBagConstraints gridBagConstraintsMaggiorRicavoValoreDSNECrisi
			        = new GridBagConstraints();
			gridBagConstraintsMaggiorRicavoValoreDSNECrisi.gridx = 5;
			gridBagConstraintsMaggiorRicavoValoreDSNECrisi.weightx = 0.1d;
			gridBagConstraintsMaggiorRicavoValoreDSNECrisi.fill = GridBagConstraints.BOTH;
			gridBagConstraintsMaggiorRicavoValoreDSNECrisi.insets = new Insets(0, 0, 0, 10);
			gridBagConstraintsMaggiorRicavoValoreDSNECrisi.gridy = 5;
			jLabelMaggiorRicavoValoreDSNECrisi = new JLabel();
			jLabelMaggiorRicavoValoreDSNECrisi.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabelMaggiorRicavoValoreDSNECrisi.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
			jLabelMaggiorRicavoValoreDSNECrisi.setPreferredSize(new Dimension(30, 18));
			jLabelMaggiorRicavoValoreDSNECrisi.setHorizontalAlignment(SwingConstants.CENTER);

			// Componenti normali-----------

			GridBagConstraints gridBagConstraints18 = new GridBagConstraints();

			gridBagConstraints18.gridx = 5;
			gridBagConstraints18.weightx = 0.1d;
			gridBagConstraints18.fill = GridBagConstraints.BOTH;
			gridBagConstraints18.insets = new Insets(0, 0, 0, 10);
			gridBagConstraints18.gridy = 0;
			jLabelValoreMassimo = new JLabel();
			jLabelValoreMassimo.setText("JLabel");
			jLabelValoreMassimo.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabelValoreMassimo
			        .setBorder(BorderFactory.createLineBorder(Color.gray, 1));
			jLabelValoreMassimo.setPreferredSize(new Dimension(30, 18));
			jLabelValoreMassimo.setHorizontalAlignment(SwingConstants.CENTER);

			GridBagConstraints gridBagConstraints17 = new GridBagConstraints();

			gridBagConstraints17.gridx = 4;
			gridBagConstraints17.weightx = 0.3d;
			gridBagConstraints17.fill = GridBagConstraints.BOTH;
			gridBagConstraints17.ipady = 10;
			gridBagConstraints17.ipadx = 20;
			gridBagConstraints17.gridy = 0;
			jLabelMassimo = new JLabel();
			// Same rule as the crisis-series caption: ricavoCompenso is read once here, so it must
			// be set before the first call for the caption to be complete.
			jLabelMassimo.setText("  Maggior " + ricavoCompenso);
			jLabelMassimo.setPreferredSize(new Dimension(61, 18));
			jLabelMassimo
			        .setBorder(BorderFactory.createLineBorder(Color.gray, 1));

			GridBagConstraints gridBagConstraints16 = new GridBagConstraints();

			gridBagConstraints16.gridx = 3;
			gridBagConstraints16.weightx = 0.1d;
			gridBagConstraints16.fill = GridBagConstraints.BOTH;
			gridBagConstraints16.gridy = 0;
			jLabelValoreMinimo = new JLabel();
			jLabelValoreMinimo.setText("1,23");
			jLabelValoreMinimo
			        .setHorizontalTextPosition(SwingConstants.CENTER);
			jLabelValoreMinimo.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelValoreMinimo.setPreferredSize(new java.awt.Dimension(30, 18));
			jLabelValoreMinimo
			        .setBorder(BorderFactory.createLineBorder(java.awt.Color.gray, 1));

			GridBagConstraints gridBagConstraints15 = new GridBagConstraints();

			gridBagConstraints15.gridx = 2;
			gridBagConstraints15.weightx = 0.3d;
			gridBagConstraints15.fill = GridBagConstraints.BOTH;
			gridBagConstraints15.ipadx = 20;
			gridBagConstraints15.ipady = 10;
			gridBagConstraints15.gridy = 0;
			jLabelMinimo = new JLabel();
			jLabelMinimo.setText("  Valore di riferimento    ");
			jLabelMinimo
			        .setBorder(BorderFactory.createLineBorder(java.awt.Color.gray, 1));

			GridBagConstraints gridBagConstraints14 = new GridBagConstraints();

			gridBagConstraints14.gridx = 1;
			gridBagConstraints14.weightx = 0.1d;
			gridBagConstraints14.fill = GridBagConstraints.BOTH;
			gridBagConstraints14.ipady = 10;
			gridBagConstraints14.gridy = 0;
			jLabelValoreCalcolato = new JLabel();
			jLabelValoreCalcolato.setText("3345");
			jLabelValoreCalcolato
			        .setBorder(BorderFactory.createLineBorder(java.awt.Color.gray, 1));
			jLabelValoreCalcolato.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelValoreCalcolato.setHorizontalTextPosition(SwingConstants.CENTER);

			GridBagConstraints gridBagConstraints13 = new GridBagConstraints();

			gridBagConstraints13.gridx = 0;
			gridBagConstraints13.fill = GridBagConstraints.BOTH;
			gridBagConstraints13.anchor = GridBagConstraints.CENTER;
			gridBagConstraints13.ipady = 10;
			gridBagConstraints13.ipadx = 20;
			gridBagConstraints13.weightx = 0.3d;
			gridBagConstraints13.insets = new Insets(0, 10, 0, 0);
			gridBagConstraints13.gridy = 0;
			jLabelCalcolato = new JLabel();
			jLabelCalcolato.setText("  Valore Calcolato");
			jLabelCalcolato
			        .setBorder(BorderFactory.createLineBorder(java.awt.Color.gray, 1));

			// riga vuota prima della riga RF
			GridBagConstraints gridBagConstraints18vuoto = new GridBagConstraints();
			gridBagConstraints18vuoto.gridx = 0;
			gridBagConstraints18vuoto.fill = GridBagConstraints.BOTH;
			gridBagConstraints18vuoto.anchor = GridBagConstraints.CENTER;
			gridBagConstraints18vuoto.weightx = 1d;
			gridBagConstraints18vuoto.insets = new Insets(0, 0, 0, 0);
			gridBagConstraints18vuoto.gridy = 1;
			gridBagConstraints18vuoto.gridwidth = 6;
			// As with the crisis separator, the empty panel's FlowLayout gaps give this row a
			// preferred height of 10 pixels.
			jComponentRigaVuota = new JPanel();
			((JPanel) jComponentRigaVuota).setOpaque(true);
			((JPanel) jComponentRigaVuota).setBackground(Color.white);

			// Outer container with a six-column GridBagLayout (columns 0 to 5). Rows are 0 normal
			// values, 1 blank, 2 final-inventory ratio, 3 blank, 4 crisis header and 5 crisis
			// values.
			jPanelRisultatiIndicatoreNormalita = new JPanel();
			jPanelRisultatiIndicatoreNormalita.setLayout(new GridBagLayout());
			jPanelRisultatiIndicatoreNormalita.setBackground(Color.white);
			jPanelRisultatiIndicatoreNormalita.setBorder(BorderFactory
			        .createLineBorder(new Color(0xa0, 0xff, 0xa0), 3));
			jPanelRisultatiIndicatoreNormalita.setOpaque(true);

			// -------------------------

			// Normali
			jPanelRisultatiIndicatoreNormalita.add(jLabelCalcolato,
			        gridBagConstraints13);
			jPanelRisultatiIndicatoreNormalita.add(jLabelValoreCalcolato,
			        gridBagConstraints14);
			jPanelRisultatiIndicatoreNormalita.add(jLabelMinimo,
			        gridBagConstraints15);
			jPanelRisultatiIndicatoreNormalita.add(jLabelValoreMinimo,
			        gridBagConstraints16);
			jPanelRisultatiIndicatoreNormalita.add(jLabelMassimo,
			        gridBagConstraints17);
			jPanelRisultatiIndicatoreNormalita.add(jLabelValoreMassimo,
			        gridBagConstraints18);

			jPanelRisultatiIndicatoreNormalita.add(jComponentRigaVuota,
			        gridBagConstraints18vuoto);
			// rigaRF
			jPanelRisultatiIndicatoreNormalita.add(jLabelRF, gridBagConstraints13_2);
			jPanelRisultatiIndicatoreNormalita.add(jLabelValoreRF,
			        gridBagConstraints14_2);
			jPanelRisultatiIndicatoreNormalita.add(jLabelMinimoRF,
			        gridBagConstraints15_2);
			jPanelRisultatiIndicatoreNormalita.add(jLabelValoreMinimoRF,
			        gridBagConstraints16_2);
			jPanelRisultatiIndicatoreNormalita.add(jLabelSogliaRF,
			        gridBagConstraints17_2);
			jPanelRisultatiIndicatoreNormalita.add(jLabelValoreSogliaRF,
			        gridBagConstraints18_2);

			// Aggiunge le componenti relative a DSNE di crisi
			jPanelRisultatiIndicatoreNormalita.add(jComponentRigaVuotaDSNECrisi,
			        gridBagConstraintsRigaVuotaDSNECrisi);

			jPanelRisultatiIndicatoreNormalita.add(jLabelRigaIntestazioneDSNECrisi,
			        gridBagConstraintsRigaIntestazioneDSNECrisi);

			jPanelRisultatiIndicatoreNormalita.add(jLabelValoreCalcolatoDicituraDSNECrisi,
			        gridBagConstraintsValoreCalcolatoDicituraDSNECrisi);
			jPanelRisultatiIndicatoreNormalita.add(jLabelValoreCalcolatoValoreDSNECrisi,
			        gridBagConstraintsValoreCalcolatoValoreDSNECrisi);

			jPanelRisultatiIndicatoreNormalita.add(jLabelSogliaRiferimentoDicituraDSNECrisi,
			        gridBagConstraintsSogliaRiferimentoDicituraDSNECrisi);
			jPanelRisultatiIndicatoreNormalita.add(jLabelSogliaRiferimentoValoreDSNECrisi,
			        gridBagConstraintsSogliaRiferimentoValoreDSNECrisi);

			jPanelRisultatiIndicatoreNormalita.add(jLabelMaggiorRicavoDicituraDSNECrisi,
			        gridBagConstraintsMaggiorRicavoDicituraDSNECrisi);
			jPanelRisultatiIndicatoreNormalita.add(jLabelMaggiorRicavoValoreDSNECrisi,
			        gridBagConstraintsMaggiorRicavoValoreDSNECrisi);

			// accumulo vettori (serie normale)
			labelValoreCalcolatoNormVect.add(jLabelValoreCalcolato);
			// These vectors get one entry each, and only inside the first-build branch. Code
			// reading element 0 before the panel is built finds them empty.
			labelValoreMinimoNormVect.add(jLabelValoreMinimo);
			labelValoreMassimoNormVect.add(jLabelValoreMassimo);
			componentRigaVuotaNormVect.add(jComponentRigaVuota);

			// vettori su serie relativa riga RF nella serie normale
			labelRFNormVect.add(jLabelRF);
			labelValoreRFNormVect.add(jLabelValoreRF);
			labelMinimoRFNormVect.add(jLabelMinimoRF);
			labelValoreMinimoRFNormVect.add(jLabelValoreMinimoRF);
			labelSogliaRFNormVect.add(jLabelSogliaRF);
			labelValoreSogliaRFNormVect.add(jLabelValoreSogliaRF);

			// vettori su serie relativa DSNE di crisi
			componentRigaVuotaDSNECrisi.add(jComponentRigaVuotaDSNECrisi);

			labelRigaIntestazioneDSNECrisiVect.add(jLabelRigaIntestazioneDSNECrisi);

			labelValoreCalcolatoDicituraDSNECrisiVect.add(jLabelValoreCalcolatoDicituraDSNECrisi);
			labelValoreCalcolatoValoreDSNECrisiVect.add(jLabelValoreCalcolatoValoreDSNECrisi);

			labelSogliaRiferimentoDicituraDSNECrisiVect.add(jLabelSogliaRiferimentoDicituraDSNECrisi);
			labelSogliaRiferimentoValoreDSNECrisiVect.add(jLabelSogliaRiferimentoValoreDSNECrisi);

			labelMaggiorRicavoDicituraDSNECrisiVect.add(jLabelMaggiorRicavoDicituraDSNECrisi);
			labelMaggiorRicavoValoreDSNECrisiVect.add(jLabelMaggiorRicavoValoreDSNECrisi);

		}

		return jPanelRisultatiIndicatoreNormalita;
	}

}
