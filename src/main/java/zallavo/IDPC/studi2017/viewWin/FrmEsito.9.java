package zallavo.IDPC.studi2017.viewWin;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This panel shows the outcome: the three status badges, the declared amount, congruity and
 * normality values, crisis corrections, adjustment values and IVA. The whole layout lives in a
 * single GridBagLayout built by getJPanelRisultatiCongruitaNormalita.
 */
public class FrmEsito extends JPanel {

	private JLabel jLabelTitoloSpazio = null;
	private JLabel jLabelTitoloSottolineatura = null;
	private JLabel jLabelSpazioLibero = null;

	/**
	 * This is the number of indicator rows the panel is built with. It also shifts the row index
	 * of every component below the indicators.
	 */
	private int numIndNormalita = 0;

	private JLabel jLabelSott1 = null;
	private JLabel jLabelSott2 = null;

	private JPanel jPanelRisultatiCongruitaNormalita = null;
	private JLabel jLabelSott3 = null;
	private JLabel jLabelSott4 = null;
	private JLabel jLabelRicaviDichTitle = null;
	private JLabel jLabelRicaviDich = null;
	private JLabel jLabelRicaviDichValue = null;
	private JLabel jLabelRicaviDichDidasc = null;
	private JLabel jLabelMaggioriRicavi = null;
	private JLabel labelInd = null;
	private JLabel labelVal = null;
	private JCheckBox jCheckBoxNonApplico = null;
	private JLabel jLabelRicalcoloValue = null;
	private JButton jButtonRicalcolo = null;
	/**
	 * These vectors are created in the panel builder and filled one element per indicator row.
	 * They stay empty when numIndNormalita is 0.
	 */
	private Vector risCongrNormIndVet = null;
	private Vector risCongrNormValVet = null;
	private Vector risCongrNormNonApplicoVet = null;
	private Vector risCongrNormRicalcoloVet = null;
	private Vector risCongrNormRicalcoloValVet = null;
	private JLabel jLabelRisultati1 = null;
	private JLabel jLabelRisultati2 = null;
	private JLabel jLabelRicavoPuntualeCongrNormVal = null;
	private JLabel jLabelRicavoPuntuale = null;
	private JLabel jLabelRicavoMinimoCongrNormVal = null;
	private JLabel jLabelRicavoMinimo = null;
	private JLabel jLabelValoriAdeguamento = null;
	private JLabel jLabelMAggRicPuntIVAVal;
	private JLabel jLabelMAggRicPuntIRAP;
	private JLabel jLabelMAggRicPuntIVA;
	private JLabel jLabelMAggRicPuntIRAPVal;
	private JLabel jLabelSpazio;
	private JLabel jLabelRicavoPuntualeReload;
	private JLabel jLabelRicavoMinimoReload;
	private JLabel jLabelMAggRicPuntIVAReload;
	private JLabel jLabelMAggRicPuntIRAPReload;
	private JLabel jLabelSpazioLibero2 = null;
	private JLabel jLabelTitoloRisultatiCongruitaNormalita = null;
	private JLabel jLabelAnalisiCongruitaTitle = null;
	private JLabel jLabelRicaviPuntuale = null;
	private JLabel jLabelRicaviPuntualeValue = null;
	private JLabel jLabelRicaviMinimi = null;
	private JLabel jLabelRicaviMinimiValue = null;
	private JLabel jLabelAnalisiNormalitaTitle = null;
	public JLabel jLabelSpazioLibero3 = null;
	private JLabel jLabelSpaziatriceCalcoloCongruo = null;
	private JLabel jLabelIVA = null;
	private JLabel jLabelSott7 = null;
	private JLabel jLabelAliquotaMedia = null;
	private JLabel jLabelAliquotaMediaVal = null;
	private JLabel jLabelIVADovutaStimato = null;
	private JLabel jLabelIVADovutaStimatoVal = null;
	private JLabel jLabelMessaggioCongruita = null;
	private JLabel jLabelMessaggioCongruitaIndiceCO = null;
	private JLabel jLabelMessaggioCongruitaIndiceNE = null;
	/**
	 * These two strings are concatenated into several captions only when the panel is first built.
	 * A later change does not reach the captions.
	 */
	private String ricavoCompenso = "";
	private String ricaviCompensi = "";
	private JLabel jLabelV = null;
	private JLabel jLabelIVADovutaStimatoReload = null;
	private JLabel jLabelCorrCrisi = null;
	private JLabel jLabelSott8 = null;
	private JLabel jLabelCorr1Val = null;
	private JLabel jLabelCorr1 = null;
	private JLabel jLabelCorr2Val = null;
	private JLabel jLabelCorr2 = null;
	private JLabel jLabelCorr3Val = null;
	private JLabel jLabelCorr3 = null;
	private JLabel jLabelCorr4Val = null;
	private JLabel jLabelCorr4 = null;
	private JLabel jLabelCorr5Val = null;
	private JLabel jLabelCorr5 = null;
	private JLabel jLabelCorrCrisi2 = null;
	private JLabel jLabelSott9 = null;
	private JLabel jLabelRicPuntCorrVal = null;
	private JLabel jLabelRicPuntCorr = null;
	private JLabel jLabelRicMinCorrVal = null;
	private JLabel jLabelRicMinCorr = null;
	private JLabel jLabelRicPuntCorrReload = null;
	private JLabel jLabelRicMinCorrReload = null;

	/**
	 * This colour is used only by the corrected puntuale and minimo rows. The other light-green
	 * backgrounds repeat the same RGB values as literals, so changing this field does not recolour
	 * them.
	 */
	private Color verdePerLabel = new Color(160, 255, 160);

	// Pannello con l'esito: congruita', normalita' economica, correttivi,
	// valori di adeguamento e IVA.
	private JPanel getJPanelRisultatiCongruitaNormalita() {
		// The panel is built once, on the first call, and returned as-is on later calls. Every
		// label text and every row count is fixed at that moment.
		if (jPanelRisultatiCongruitaNormalita == null) {
			// contatore delle righe (gridy) della griglia
			int incrementoY = 0;
			// The vectors are recreated only inside the lazy build. Before the first call they are
			// null.
			risCongrNormIndVet = new Vector<JLabel>();
			risCongrNormValVet = new Vector<JLabel>();
			risCongrNormNonApplicoVet = new Vector<JCheckBox>();
			risCongrNormRicalcoloVet = new Vector<JButton>();
			risCongrNormRicalcoloValVet = new Vector<JLabel>();
			jPanelRisultatiCongruitaNormalita = new JPanel();
			jPanelRisultatiCongruitaNormalita.setLayout(new GridBagLayout());
			jPanelRisultatiCongruitaNormalita.setBackground(Color.white);

			GridBagConstraints gbcTitle = new GridBagConstraints();
			gbcTitle.gridx = 0;
			gbcTitle.gridy = incrementoY;
			gbcTitle.weightx = 1.0D;
			// The numeric constants follow GridBagConstraints: fill 1 is BOTH and fill 2 is
			// HORIZONTAL. In Font, style 1 is BOLD and 0 is PLAIN.
			gbcTitle.fill = 1;
			// The title spans all six grid columns, 0 to 5. A new column would need this width and
			// every full-width row updated.
			gbcTitle.gridwidth = 6;
			gbcTitle.weighty = 0.0D;

			jLabelTitoloRisultatiCongruitaNormalita = new JLabel();
			jLabelTitoloRisultatiCongruitaNormalita.setText("ESITO");
			jLabelTitoloRisultatiCongruitaNormalita.setBackground(new Color(0,
					153, 51));
			jLabelTitoloRisultatiCongruitaNormalita
					.setFont(new Font("Dialog", 1, 18));
			jLabelTitoloRisultatiCongruitaNormalita.setForeground(Color.white);
			// 11 is SwingConstants.TRAILING, and setHorizontalAlignment(0) centres the title text.
			jLabelTitoloRisultatiCongruitaNormalita
					.setHorizontalTextPosition(11);
			jLabelTitoloRisultatiCongruitaNormalita.setHorizontalAlignment(0);
			jLabelTitoloRisultatiCongruitaNormalita.setOpaque(true);

			GridBagConstraints gbcTitleSpace = new GridBagConstraints();
			gbcTitleSpace.gridx = 0;
			gbcTitleSpace.gridy = ++incrementoY;
			gbcTitleSpace.fill = 1;
			gbcTitleSpace.gridwidth = 6;
			gbcTitleSpace.weightx = 1.0D;
			gbcTitleSpace.weighty = 0.0D;
			// The ipady of 2 gives this empty label a small height. An empty JLabel with no
			// padding would add almost nothing between the title and the green underline.
			gbcTitleSpace.ipady = 2;
			jLabelTitoloSpazio = new JLabel();
			jLabelTitoloSpazio.setText("");

			GridBagConstraints gbcTitleUnderline = new GridBagConstraints();
			gbcTitleUnderline.gridx = 0;
			gbcTitleUnderline.gridy = ++incrementoY;
			gbcTitleUnderline.weightx = 1.0D;
			gbcTitleUnderline.gridwidth = 6;
			gbcTitleUnderline.weighty = 0.0D;
			gbcTitleUnderline.fill = 1;
			// The 3 px of padding plus the opaque green background turn this empty label into the
			// underline bar.
			gbcTitleUnderline.ipady = 3;

			jLabelTitoloSottolineatura = new JLabel();
			jLabelTitoloSottolineatura.setText("");
			jLabelTitoloSottolineatura.setBackground(new Color(0, 153, 51));
			jLabelTitoloSottolineatura.setOpaque(true);

			GridBagConstraints gbcFreeSpace = new GridBagConstraints();
			gbcFreeSpace.gridx = 0;
			gbcFreeSpace.gridy = ++incrementoY;
			gbcFreeSpace.weightx = 1.0D;
			gbcFreeSpace.weighty = 0.0D;
			// ipady 30 adds 30 px to the empty label's height, which produces the vertical gap
			// before the ESITO row.
			gbcFreeSpace.gridwidth = 2;
			gbcFreeSpace.fill = 1;
			gbcFreeSpace.ipady = 30;
			jLabelSpazioLibero = new JLabel();
			jLabelSpazioLibero.setText("");

			GridBagConstraints gbcRicaviDichTitle = creaGridBagConstraints(0,
					new Insets(0, 10, 10, 10), 2, ++incrementoY, 8);
			jLabelRicaviDichTitle = new JLabel();
			jLabelRicaviDichTitle.setText("ESITO");
			jLabelRicaviDichTitle.setHorizontalAlignment(0);
			jLabelRicaviDichTitle.setHorizontalTextPosition(0);
			jLabelRicaviDichTitle.setFont(new Font("Dialog", 1, 16));
			jLabelRicaviDichTitle.setBackground(Color.white);
			jLabelRicaviDichTitle.setForeground(new Color(0, 153, 51));
			jLabelRicaviDichTitle.setOpaque(true);
			jLabelRicaviDichTitle.setBorder(BorderFactory
					.createLineBorder(new Color(167, 167, 167), 2));

			// The three badges share row 4 with the ESITO caption because incrementoY is not
			// advanced for them. They take columns 3, 4 and 5.
			GridBagConstraints gbcMessaggioCongruita = creaGridBagConstraints(
					3, new Insets(0, 10, 10, 10), 2, incrementoY, 8);
			// This narrows the badge to a single column after creaGridBagConstraints returns, so
			// it does not spill into the next badge's column.
			gbcMessaggioCongruita.gridwidth = 1;
			jLabelMessaggioCongruita = new JLabel();
			jLabelMessaggioCongruita.setText("CONGRUO");
			jLabelMessaggioCongruita.setFont(new Font("Dialog", 1, 16));
			jLabelMessaggioCongruita.setBackground(new Color(0, 153, 51));
			jLabelMessaggioCongruita.setForeground(Color.white);
			jLabelMessaggioCongruita.setHorizontalAlignment(0);
			jLabelMessaggioCongruita.setHorizontalTextPosition(0);
			jLabelMessaggioCongruita.setOpaque(true);

			GridBagConstraints gbcMessaggioIndiceNE = creaGridBagConstraints(4,
					new Insets(0, 10, 10, 10), 2, incrementoY, 8);
			jLabelMessaggioCongruitaIndiceNE = new JLabel();
			jLabelMessaggioCongruitaIndiceNE.setText("NORMALE");
			jLabelMessaggioCongruitaIndiceNE.setFont(new Font("Dialog", 1, 16));
			jLabelMessaggioCongruitaIndiceNE.setBackground(new Color(0, 153, 51));
			jLabelMessaggioCongruitaIndiceNE.setForeground(Color.white);
			jLabelMessaggioCongruitaIndiceNE.setHorizontalAlignment(0);
			jLabelMessaggioCongruitaIndiceNE.setHorizontalTextPosition(0);
			jLabelMessaggioCongruitaIndiceNE.setOpaque(true);

			GridBagConstraints gbcMessaggioIndiceCO = creaGridBagConstraints(5,
					new Insets(0, 10, 10, 10), 2, incrementoY, 8);
			jLabelMessaggioCongruitaIndiceCO = new JLabel();
			jLabelMessaggioCongruitaIndiceCO.setText("COERENTE");
			jLabelMessaggioCongruitaIndiceCO.setFont(new Font("Dialog", 1, 16));
			jLabelMessaggioCongruitaIndiceCO.setBackground(new Color(0, 153, 51));
			jLabelMessaggioCongruitaIndiceCO.setForeground(Color.white);
			jLabelMessaggioCongruitaIndiceCO.setHorizontalAlignment(0);
			jLabelMessaggioCongruitaIndiceCO.setHorizontalTextPosition(0);
			jLabelMessaggioCongruitaIndiceCO.setOpaque(true);

			GridBagConstraints gbcRicaviDich = new GridBagConstraints();
			gbcRicaviDich.gridx = 0;
			gbcRicaviDich.gridy = ++incrementoY;
			gbcRicaviDich.fill = 1;
			gbcRicaviDich.insets = new Insets(10, 10, 0, 0);
			gbcRicaviDich.ipady = 2;
			jLabelRicaviDich = new JLabel();
			jLabelRicaviDich.setText(ricaviCompensi + " dichiarati ai fini della congruita'");
			jLabelRicaviDich.setBackground(new Color(160, 255, 160));
			jLabelRicaviDich.setOpaque(true);

			GridBagConstraints gbcRicaviDichValue = new GridBagConstraints();
			gbcRicaviDichValue.gridx = 1;
			// Value and hidden recalculation cells read incrementoY without incrementing it, after
			// the caption on the same row has already advanced it. Swapping the caption and value
			// blocks would drop every value one row below its caption.
			gbcRicaviDichValue.gridy = incrementoY;
			gbcRicaviDichValue.insets = new Insets(10, 0, 0, 10);
			gbcRicaviDichValue.fill = 1;
			gbcRicaviDichValue.ipady = 2;
			jLabelRicaviDichValue = new JLabel();
			jLabelRicaviDichValue.setText("€ 130.918,00");
			// In SwingConstants, alignment 4 is RIGHT, so amounts line up on their right edge.
			// Text position 0 is CENTER.
			jLabelRicaviDichValue.setHorizontalAlignment(4);
			jLabelRicaviDichValue.setBackground(new Color(160, 255, 160));
			jLabelRicaviDichValue.setHorizontalTextPosition(0);
			jLabelRicaviDichValue.setOpaque(true);
			
			
	        // This empty label carries weightx 1 across columns 2 to 4 on row 5. Together with the
	        // title's weight, it takes a share of any extra width.
	        GridBagConstraints gbcSpaziatriceCalcolo = new GridBagConstraints();
	        gbcSpaziatriceCalcolo.gridx = 2;
	        gbcSpaziatriceCalcolo.gridy = incrementoY;
	        gbcSpaziatriceCalcolo.gridwidth = 3;
	        gbcSpaziatriceCalcolo.fill = 1;
	        gbcSpaziatriceCalcolo.weightx = 1;
	        jLabelSpaziatriceCalcoloCongruo = new JLabel();
	        jLabelSpaziatriceCalcoloCongruo.setText("");
			
	        // SP1
	        GridBagConstraints constraintsSpaz1 = new GridBagConstraints();
	        constraintsSpaz1.gridx = 3;
	        constraintsSpaz1.gridy = incrementoY;
	        constraintsSpaz1.fill = GridBagConstraints.HORIZONTAL;
	        constraintsSpaz1.insets = new Insets(10, 10, 0, 0);
	        // The ipadx of 100 widens columns 3, 4 and 5 by at least 100 px. The status badges and
	        // the hidden recalculation values then have room even before any value is shown.
	        constraintsSpaz1.ipadx = 100;
	        JLabel jLabelSpaz1 = new JLabel();
	        jLabelSpaz1.setVisible(true);
	        jLabelSpaz1.setText("");
	        jLabelSpaz1.setOpaque(true);
	        jPanelRisultatiCongruitaNormalita.add(jLabelSpaz1, constraintsSpaz1);
	        
	        // SP2
	        constraintsSpaz1.gridx = 4;
	        jLabelSpaz1 = new JLabel();
	        jLabelSpaz1.setVisible(true);
	        jLabelSpaz1.setText("");
	        jLabelSpaz1.setOpaque(true);
	        jPanelRisultatiCongruitaNormalita.add(jLabelSpaz1, constraintsSpaz1);
	        
	        // SP3
	        constraintsSpaz1.gridx = 5;
	        jLabelSpaz1 = new JLabel();
	        jLabelSpaz1.setVisible(true);
	        jLabelSpaz1.setText("");
	        jLabelSpaz1.setOpaque(true);
	        jPanelRisultatiCongruitaNormalita.add(jLabelSpaz1, constraintsSpaz1);

			GridBagConstraints gbcRicaviDichDidasc = new GridBagConstraints();
			gbcRicaviDichDidasc.gridx = 0;
			gbcRicaviDichDidasc.gridy = ++incrementoY;
			gbcRicaviDichDidasc.fill = 1;
			gbcRicaviDichDidasc.gridwidth = 5;
			gbcRicaviDichDidasc.insets = new Insets(5, 10, 0, 0);
			jLabelRicaviDichDidasc = new JLabel();
			jLabelRicaviDichDidasc.setFont(new Font("Dialog", 0, 12));

			// This is another 30 px gap, made the same way as the one after the title.
			GridBagConstraints gbcSpazioLibero2 = new GridBagConstraints();
			gbcSpazioLibero2.gridx = 1;
			gbcSpazioLibero2.gridy = ++incrementoY;
			gbcSpazioLibero2.weightx = 1.0D;
			gbcSpazioLibero2.weighty = 0.0D;
			gbcSpazioLibero2.gridwidth = 2;
			gbcSpazioLibero2.fill = 1;
			gbcSpazioLibero2.ipady = 30;
			jLabelSpazioLibero2 = new JLabel();
			jLabelSpazioLibero2.setText("");

			GridBagConstraints gbcAnalisiCongruitaTitle = new GridBagConstraints();
			gbcAnalisiCongruitaTitle.gridx = 0;
			gbcAnalisiCongruitaTitle.gridy = ++incrementoY;
			gbcAnalisiCongruitaTitle.gridwidth = 6;
			gbcAnalisiCongruitaTitle.fill = 2;
			gbcAnalisiCongruitaTitle.ipady = 8;
			gbcAnalisiCongruitaTitle.insets = new Insets(0, 10, 10, 10);
			jLabelAnalisiCongruitaTitle = new JLabel();
			jLabelAnalisiCongruitaTitle.setText("   ANALISI CONGRUITA'");
			jLabelAnalisiCongruitaTitle.setFont(new Font("Dialog", 1, 16));
			jLabelAnalisiCongruitaTitle.setBackground(Color.white);
			jLabelAnalisiCongruitaTitle.setForeground(new Color(0, 153, 51));
			jLabelAnalisiCongruitaTitle.setOpaque(true);
			jLabelAnalisiCongruitaTitle.setBorder(BorderFactory
					.createLineBorder(new Color(167, 167, 167), 2));

			GridBagConstraints gbcRicaviPuntuale = new GridBagConstraints();
			gbcRicaviPuntuale.gridx = 0;
			gbcRicaviPuntuale.gridy = ++incrementoY;
			gbcRicaviPuntuale.fill = 1;
			gbcRicaviPuntuale.insets = new Insets(10, 10, 0, 0);
			gbcRicaviPuntuale.ipady = 2;
			jLabelRicaviPuntuale = new JLabel();
			jLabelRicaviPuntuale.setText("Valore puntuale");
			jLabelRicaviPuntuale.setBackground(Color.white);
			jLabelRicaviPuntuale.setOpaque(true);

			GridBagConstraints gbcRicaviPuntualeValue = new GridBagConstraints();
			gbcRicaviPuntualeValue.gridx = 1;
			gbcRicaviPuntualeValue.gridy = incrementoY;
			gbcRicaviPuntualeValue.insets = new Insets(10, 0, 0, 10);
			gbcRicaviPuntualeValue.fill = 1;
			gbcRicaviPuntualeValue.ipady = 2;
			gbcRicaviPuntualeValue.weightx = 0.0D;
			jLabelRicaviPuntualeValue = new JLabel();
			jLabelRicaviPuntualeValue.setText("€ 125.918,00");
			jLabelRicaviPuntualeValue.setHorizontalAlignment(4);
			jLabelRicaviPuntualeValue.setBackground(Color.white);
			jLabelRicaviPuntualeValue.setHorizontalTextPosition(0);
			jLabelRicaviPuntualeValue.setOpaque(true);

			GridBagConstraints gbcRicaviMinimi = new GridBagConstraints();
			gbcRicaviMinimi.gridx = 0;
			gbcRicaviMinimi.gridy = ++incrementoY;
			gbcRicaviMinimi.fill = 1;
			gbcRicaviMinimi.insets = new Insets(10, 10, 0, 0);
			gbcRicaviMinimi.ipady = 2;
			jLabelRicaviMinimi = new JLabel();
			jLabelRicaviMinimi.setText("Valore minimo");
			jLabelRicaviMinimi.setBackground(Color.white);
			jLabelRicaviMinimi.setOpaque(true);

			GridBagConstraints gbcRicaviMinimiValue = new GridBagConstraints();
			gbcRicaviMinimiValue.gridx = 1;
			gbcRicaviMinimiValue.gridy = incrementoY;
			gbcRicaviMinimiValue.insets = new Insets(10, 0, 0, 10);
			gbcRicaviMinimiValue.fill = 1;
			gbcRicaviMinimiValue.ipady = 2;
			jLabelRicaviMinimiValue = new JLabel();
			jLabelRicaviMinimiValue.setText("€ 122.911,00");
			jLabelRicaviMinimiValue.setHorizontalAlignment(4);
			jLabelRicaviMinimiValue.setBackground(Color.white);
			jLabelRicaviMinimiValue.setHorizontalTextPosition(0);
			jLabelRicaviMinimiValue.setOpaque(true);

			GridBagConstraints gbcSpazioLibero3 = new GridBagConstraints();
			gbcSpazioLibero3.gridx = 1;
			gbcSpazioLibero3.gridy = ++incrementoY;
			gbcSpazioLibero3.gridwidth = 2;
			gbcSpazioLibero3.fill = 1;
			gbcSpazioLibero3.ipady = 30;
			gbcSpazioLibero3.insets = new Insets(0, 10, 0, 10);
			jLabelSpazioLibero3 = new JLabel();
			jLabelSpazioLibero3.setText("");

			GridBagConstraints gbcAnalisiNormalitaTitle = new GridBagConstraints();
			gbcAnalisiNormalitaTitle.gridx = 0;
			gbcAnalisiNormalitaTitle.gridy = ++incrementoY;
			gbcAnalisiNormalitaTitle.weightx = 1.0D;
			gbcAnalisiNormalitaTitle.weighty = 0.0D;
			gbcAnalisiNormalitaTitle.gridwidth = 6;
			gbcAnalisiNormalitaTitle.fill = 2;
			gbcAnalisiNormalitaTitle.ipady = 8;
			gbcAnalisiNormalitaTitle.insets = new Insets(0, 10, 10, 10);
			jLabelAnalisiNormalitaTitle = new JLabel();
			jLabelAnalisiNormalitaTitle
					.setText("   ANALISI NORMALITA' ECONOMICA (INTEGRATA CON LE MODIFICHE RIFERITE ALLA CRISI)");
			jLabelAnalisiNormalitaTitle.setFont(new Font("Dialog", 1, 16));
			jLabelAnalisiNormalitaTitle.setBackground(Color.white);
			jLabelAnalisiNormalitaTitle.setForeground(new Color(0, 153, 51));
			jLabelAnalisiNormalitaTitle.setOpaque(true);
			jLabelAnalisiNormalitaTitle.setBorder(BorderFactory
					.createLineBorder(new Color(167, 167, 167), 2));

			GridBagConstraints gbcMaggioriRicavi = new GridBagConstraints();
			gbcMaggioriRicavi.gridx = 0;
			gbcMaggioriRicavi.gridy = ++incrementoY;
			gbcMaggioriRicavi.insets = new Insets(10, 12, 0, 0);
			gbcMaggioriRicavi.fill = 1;
			gbcMaggioriRicavi.weightx = 0.0D;
			gbcMaggioriRicavi.ipadx = 12;
			gbcMaggioriRicavi.gridwidth = 2;
			jLabelMaggioriRicavi = new JLabel();
			jLabelMaggioriRicavi.setText("MAGGIORI " + ricaviCompensi.toUpperCase() + " DA INDICATORI DI NORMALITÀ ECONOMICA");
			jLabelMaggioriRicavi.setForeground(new Color(0, 153, 51));
			jLabelMaggioriRicavi.setBackground(Color.white);

			GridBagConstraints gbcNonAdeguamento = new GridBagConstraints();
			gbcNonAdeguamento.gridx = 2;
			gbcNonAdeguamento.gridy = incrementoY;
			// Anchor 10 is CENTER. With fill BOTH it only matters when the cell is larger than the
			// component's maximum size.
			gbcNonAdeguamento.anchor = 10;
			gbcNonAdeguamento.insets = new Insets(10, 15, 0, 10);
			gbcNonAdeguamento.fill = 1;
			gbcNonAdeguamento.gridwidth = 4;
			gbcNonAdeguamento.ipadx = 0;

			GridBagConstraints gbcSott2 = new GridBagConstraints();
			gbcSott2.gridx = 0;
			gbcSott2.gridy = ++incrementoY;
			gbcSott2.fill = 1;
			// Empty grey labels with ipady 5 act as divider lines under the section captions. They
			// are opaque so the background shows.
			gbcSott2.ipady = 5;
			gbcSott2.gridwidth = 2;
			gbcSott2.insets = new Insets(10, 10, 10, 10);
			jLabelSott2 = new JLabel();
			jLabelSott2.setText("");
			jLabelSott2.setBackground(new Color(215, 215, 215));
			jLabelSott2.setOpaque(true);

			GridBagConstraints gbcSott1 = new GridBagConstraints();
			gbcSott1.gridx = 3;
			gbcSott1.gridy = incrementoY;
			gbcSott1.fill = 2;
			// This divider uses fill HORIZONTAL over columns 3 to 5 on the same row as the left
			// divider, so the line continues past column 2.
			gbcSott1.ipady = 5;
			gbcSott1.insets = new Insets(0, 10, 0, 10);
			gbcSott1.gridwidth = 3;
			jLabelSott1 = new JLabel();
			jLabelSott1.setText("");
			jLabelSott1.setBackground(new Color(215, 215, 215));
			jLabelSott1.setOpaque(true);

			GridBagConstraints gridBagConstraintsV = new GridBagConstraints();
			gridBagConstraintsV.gridx = 2;
			gridBagConstraintsV.gridy = ++incrementoY;
			gridBagConstraintsV.anchor = 10;
			gridBagConstraintsV.insets = new Insets(0, 10, 0, 10);
			gridBagConstraintsV.fill = 1;
			gridBagConstraintsV.gridwidth = 1;
			// The bar spans a fixed 23 rows, from row 15 through row 37, in column 2, whatever
			// numIndNormalita is. With no indicators it ends on the IRAP row (37). Each indicator
			// row pushes the later rows down by one, so with 3 indicators the bar stops two rows
			// above the IRAP row, which is then at row 40.
			gridBagConstraintsV.gridheight = 23;
			gridBagConstraintsV.ipadx = 5;
			jLabelV = new JLabel();
			jLabelV.setText("");
			jLabelV.setBackground(new Color(215, 215, 215));
			jLabelV.setOpaque(true);

			// This builds one row per indicator. numIndNormalita is read only here, on the first
			// build, so changing it later does not add or remove rows. With 0 the loop adds
			// nothing and the result rows start right after the separator.
			for (int i = 0; i < numIndNormalita; i++) {
				GridBagConstraints gbcInd = new GridBagConstraints();
				gbcInd.gridx = 0;
				// Indicator rows start at row 15, the same row where jLabelV begins. Row i takes
				// gridy 15 + i, and each row uses columns 0, 1, 3, 4 and 5, leaving column 2 to
				// the vertical bar.
				gbcInd.gridy = (incrementoY + i);
				gbcInd.fill = 2;
				gbcInd.insets = new Insets(10, 10, 0, 0);
				gbcInd.ipady = 12;
				gbcInd.weightx = 0.0D;
				labelInd = new JLabel();
				labelInd.setText("Indicatore di normalita' " + i);

				GridBagConstraints gbcVal = new GridBagConstraints();
				gbcVal.gridx = 1;
				gbcVal.gridy = (incrementoY + i);
				gbcVal.fill = 2;
				gbcVal.insets = new Insets(10, 0, 0, 10);
				gbcVal.weightx = 0.0D;
				labelVal = new JLabel();
				labelVal.setText("€ " + "Value" + i);
				labelVal.setHorizontalAlignment(4);
				labelVal.setHorizontalTextPosition(0);

				GridBagConstraints gbcCheckBox = new GridBagConstraints();
				gbcCheckBox.gridx = 3;
				gbcCheckBox.gridy = (incrementoY + i);
				gbcCheckBox.insets = new Insets(10, 15, 0, 0);
				gbcCheckBox.fill = 2;
				gbcCheckBox.ipadx = 5;
				gbcCheckBox.ipady = 6;

				GridBagConstraints gbcButton = new GridBagConstraints();
				gbcButton.gridx = 4;
				gbcButton.gridy = (incrementoY + i);
				gbcButton.fill = 2;
				gbcButton.insets = new Insets(10, 10, 0, 0);
				gbcButton.ipadx = 7;
				gbcButton.ipady = 8;
				gbcButton.weightx = 0.0D;
				jButtonRicalcolo = new JButton();
				jButtonRicalcolo.setEnabled(true);
				// The recalculation button and its value label start hidden. They occupy their
				// cells but stay invisible until shown.
				jButtonRicalcolo.setVisible(false);
				jButtonRicalcolo.setText("RICALCOLO");
				jButtonRicalcolo.setHorizontalAlignment(0);
				jButtonRicalcolo.setHorizontalTextPosition(10);
				jButtonRicalcolo.setBorder(BorderFactory.createLineBorder(
						new Color(160, 255, 160), 2));

				GridBagConstraints gbcRicalcoloValue = new GridBagConstraints();
				gbcRicalcoloValue.gridx = 5;
				gbcRicalcoloValue.gridy = (incrementoY + i);
				gbcRicalcoloValue.insets = new Insets(10, 10, 0, 10);
				gbcRicalcoloValue.fill = 2;
				gbcRicalcoloValue.ipady = 10;
				jLabelRicalcoloValue = new JLabel();
				jLabelRicalcoloValue.setText("€ " + "ValueReload" + i);
				jLabelRicalcoloValue.setBackground(new Color(160, 255, 160));
				jLabelRicalcoloValue.setHorizontalAlignment(4);
				jLabelRicalcoloValue.setHorizontalTextPosition(4);
				// The preferred size is 28 by 16 px. ipady 10 raises the preferred height to 26
				// px, and fill HORIZONTAL stretches the width to the column, whose minimum is set
				// by the 100 px spacer.
				jLabelRicalcoloValue.setPreferredSize(new Dimension(28, 16));
				jLabelRicalcoloValue.setOpaque(true);
				jLabelRicalcoloValue.setVisible(false);

				// The five vectors are parallel: index i in each one holds the component for
				// indicator row i. Keep the five addElement calls together so the indices stay
				// aligned.
				risCongrNormRicalcoloValVet.addElement(jLabelRicalcoloValue);
				risCongrNormRicalcoloVet.addElement(jButtonRicalcolo);
				// The three getJCheckBoxNonApplico() calls in one pass (vector, listener and
				// panel) must yield the same box so the three places agree. The field is nulled
				// only after the last of them, at the end of the pass.
				risCongrNormNonApplicoVet.addElement(getJCheckBoxNonApplico());
				risCongrNormValVet.addElement(labelVal);
				risCongrNormIndVet.addElement(labelInd);

				// Each row's checkbox gets its own listener instance.
				getJCheckBoxNonApplico().addItemListener(
						new FrmEsito.CheckBoxListener());

				jPanelRisultatiCongruitaNormalita.add(labelInd, gbcInd);
				jPanelRisultatiCongruitaNormalita.add(labelVal, gbcVal);
				jPanelRisultatiCongruitaNormalita.add(getJCheckBoxNonApplico(),
						gbcCheckBox);
				jPanelRisultatiCongruitaNormalita.add(jLabelRicalcoloValue,
						gbcRicalcoloValue);
				jPanelRisultatiCongruitaNormalita.add(jButtonRicalcolo,
						gbcButton);
				// azzerato perche' la riga successiva crei un nuovo checkbox
				jCheckBoxNonApplico = null;
			}

			// The loop never advances incrementoY, so it is still 15 here. This increment and the
			// pre-increment below leave row indices 15+n and 16+n unused. GridBagLayout gives rows
			// with no components zero height, so the gap costs no space. With n = 3 the indicators
			// sit on rows 15, 16 and 17, and the next title goes on row 20.
			incrementoY++;
			GridBagConstraints gbcRisultati1 = new GridBagConstraints();
			gbcRisultati1.gridx = 0;
			// This evaluates as (++incrementoY) + numIndNormalita. From here on every row is
			// offset by the number of indicator rows. Any new row below the indicators must add
			// numIndNormalita too, or it will land on top of them.
			gbcRisultati1.gridy = (++incrementoY + numIndNormalita);
			gbcRisultati1.insets = new Insets(15, 12, 0, 0);
			gbcRisultati1.fill = 1;
			gbcRisultati1.weightx = 0.0D;
			gbcRisultati1.ipadx = 12;
			gbcRisultati1.gridwidth = 2;
			jLabelRisultati1 = new JLabel();
			jLabelRisultati1
					.setText("RISULTATI DELL'APPLICAZIONE DELL'ANALISI DELLA CONGRUITÀ");
			jLabelRisultati1.setForeground(new Color(0, 153, 51));
			jLabelRisultati1.setBackground(Color.white);

			GridBagConstraints gbcRisultati2 = new GridBagConstraints();
			gbcRisultati2.gridx = 0;
			gbcRisultati2.gridy = (++incrementoY + numIndNormalita);
			gbcRisultati2.insets = new Insets(0, 12, 0, 0);
			gbcRisultati2.fill = 1;
			gbcRisultati2.weightx = 0.0D;
			gbcRisultati2.ipadx = 12;
			gbcRisultati2.gridwidth = 2;
			jLabelRisultati2 = new JLabel();
			jLabelRisultati2.setText("E DELLA NORMALITÀ ECONOMICA");
			jLabelRisultati2.setForeground(new Color(0, 153, 51));
			jLabelRisultati2.setBackground(Color.white);

			GridBagConstraints gbcSott3 = new GridBagConstraints();
			gbcSott3.gridx = 0;
			gbcSott3.gridy = (++incrementoY + numIndNormalita);
			gbcSott3.fill = 2;
			gbcSott3.ipady = 5;
			gbcSott3.insets = new Insets(10, 10, 0, 10);
			gbcSott3.gridwidth = 2;
			jLabelSott3 = new JLabel();
			jLabelSott3.setText("");
			jLabelSott3.setBackground(new Color(215, 215, 215));
			jLabelSott3.setOpaque(true);

			GridBagConstraints gbcRicavoPuntuale = new GridBagConstraints();
			gbcRicavoPuntuale.gridx = 0;
			gbcRicavoPuntuale.gridy = (++incrementoY + numIndNormalita);
			gbcRicavoPuntuale.fill = 1;
			gbcRicavoPuntuale.insets = new Insets(15, 10, 0, 0);
			jLabelRicavoPuntuale = new JLabel();
			jLabelRicavoPuntuale.setText(ricavoCompenso + " puntuale da congruita' e normalita'");

			GridBagConstraints gbcRicavoPuntualeVal = new GridBagConstraints();
			gbcRicavoPuntualeVal.gridx = 1;
			// The caption above used ++incrementoY, so this value lands on that same row, offset
			// by numIndNormalita like the caption.
			gbcRicavoPuntualeVal.gridy = (incrementoY + numIndNormalita);
			gbcRicavoPuntualeVal.fill = 1;
			gbcRicavoPuntualeVal.insets = new Insets(15, 10, 0, 10);
			jLabelRicavoPuntualeCongrNormVal = new JLabel();
			jLabelRicavoPuntualeCongrNormVal.setText("€ " + "0,00");
			jLabelRicavoPuntualeCongrNormVal.setHorizontalAlignment(4);
			jLabelRicavoPuntualeCongrNormVal.setHorizontalTextPosition(0);

			GridBagConstraints gbcRicavoPuntualeReload = new GridBagConstraints();
			gbcRicavoPuntualeReload.gridx = 5;
			gbcRicavoPuntualeReload.gridy = (incrementoY + numIndNormalita);
			gbcRicavoPuntualeReload.insets = new Insets(10, 10, 0, 10);
			gbcRicavoPuntualeReload.fill = 1;
			gbcRicavoPuntualeReload.ipady = 2;
			jLabelRicavoPuntualeReload = new JLabel();
			jLabelRicavoPuntualeReload.setText("€ " + "0,00");
			jLabelRicavoPuntualeReload.setHorizontalAlignment(4);
			jLabelRicavoPuntualeReload.setBackground(new Color(160, 255, 160));
			jLabelRicavoPuntualeReload.setHorizontalTextPosition(0);
			jLabelRicavoPuntualeReload.setOpaque(true);
			jLabelRicavoPuntualeReload.setVisible(false);

			GridBagConstraints gbcRicavoMinimo = new GridBagConstraints();
			gbcRicavoMinimo.gridx = 0;
			gbcRicavoMinimo.gridy = (++incrementoY + numIndNormalita);
			gbcRicavoMinimo.fill = 1;
			gbcRicavoMinimo.insets = new Insets(10, 10, 0, 0);
			gbcRicavoMinimo.ipady = 2;
			jLabelRicavoMinimo = new JLabel();
			jLabelRicavoMinimo.setText(ricavoCompenso + " minimo da congruita' e normalita'");

			GridBagConstraints gbcRicavoMinimoVal = new GridBagConstraints();
			gbcRicavoMinimoVal.gridx = 1;
			gbcRicavoMinimoVal.gridy = (incrementoY + numIndNormalita);
			gbcRicavoMinimoVal.fill = 1;
			gbcRicavoMinimoVal.insets = new Insets(10, 10, 0, 10);
			jLabelRicavoMinimoCongrNormVal = new JLabel();
			jLabelRicavoMinimoCongrNormVal.setText("€ " + "0,00");
			jLabelRicavoMinimoCongrNormVal.setHorizontalAlignment(4);
			jLabelRicavoMinimoCongrNormVal.setHorizontalTextPosition(0);

			GridBagConstraints gbcRicavoMinimoReload = new GridBagConstraints();
			gbcRicavoMinimoReload.gridx = 5;
			gbcRicavoMinimoReload.gridy = (incrementoY + numIndNormalita);
			gbcRicavoMinimoReload.insets = new Insets(10, 10, 0, 10);
			gbcRicavoMinimoReload.fill = 1;
			gbcRicavoMinimoReload.ipady = 2;
			jLabelRicavoMinimoReload = new JLabel();
			jLabelRicavoMinimoReload.setText("€ " + "0,00");
			jLabelRicavoMinimoReload.setHorizontalAlignment(4);
			jLabelRicavoMinimoReload.setBackground(new Color(160, 255, 160));
			jLabelRicavoMinimoReload.setHorizontalTextPosition(0);
			jLabelRicavoMinimoReload.setOpaque(true);
			jLabelRicavoMinimoReload.setVisible(false);

			GridBagConstraints gridBagConstrTitle = new GridBagConstraints();
			gridBagConstrTitle.gridx = 0;
			gridBagConstrTitle.gridy = (++incrementoY + numIndNormalita);
			gridBagConstrTitle.insets = new Insets(15, 12, 0, 0);
			gridBagConstrTitle.fill = 1;
			gridBagConstrTitle.weightx = 0.0D;
			gridBagConstrTitle.ipadx = 12;
			gridBagConstrTitle.gridwidth = 2;
			jLabelCorrCrisi = new JLabel();
			jLabelCorrCrisi
					.setText("APPLICAZIONE DEI CORRETTIVI RIFERITI ALLA CRISI ECONOMICA 2016");
			jLabelCorrCrisi.setForeground(new Color(0, 153, 51));
			jLabelCorrCrisi.setBackground(Color.white);
			// The whole crisis-correction block, rows 22+n to 32+n, starts hidden. Hidden
			// components take no space in GridBagLayout, so these rows collapse until they are
			// shown.
			jLabelCorrCrisi.setVisible(false);

			GridBagConstraints gridBagConstrSott = new GridBagConstraints();
			gridBagConstrSott.gridx = 0;
			gridBagConstrSott.gridy = (++incrementoY + numIndNormalita);
			gridBagConstrSott.fill = 2;
			gridBagConstrSott.ipady = 5;
			gridBagConstrSott.insets = new Insets(10, 10, 0, 10);
			gridBagConstrSott.gridwidth = 2;
			jLabelSott8 = new JLabel();
			jLabelSott8.setText("");
			jLabelSott8.setBackground(new Color(215, 215, 215));
			jLabelSott8.setOpaque(true);
			jLabelSott8.setVisible(false);

			GridBagConstraints gbcCorr1Label = new GridBagConstraints();
			gbcCorr1Label.gridx = 0;
			gbcCorr1Label.gridy = (++incrementoY + numIndNormalita);
			gbcCorr1Label.fill = 1;
			gbcCorr1Label.insets = new Insets(15, 10, 0, 0);
			jLabelCorr1 = new JLabel();
			jLabelCorr1.setText("Correttivo materie prime");
			jLabelCorr1.setVisible(false);

			GridBagConstraints gbcCorr1Val = new GridBagConstraints();
			gbcCorr1Val.gridx = 1;
			gbcCorr1Val.gridy = (incrementoY + numIndNormalita);
			gbcCorr1Val.fill = 1;
			gbcCorr1Val.insets = new Insets(15, 0, 0, 10);
			jLabelCorr1Val = new JLabel();
			jLabelCorr1Val.setText("€ " + "0,00");
			jLabelCorr1Val.setHorizontalAlignment(4);
			jLabelCorr1Val.setHorizontalTextPosition(0);
			jLabelCorr1Val.setVisible(false);

			GridBagConstraints gbcCorr2Label = new GridBagConstraints();
			gbcCorr2Label.gridx = 0;
			gbcCorr2Label.gridy = (++incrementoY + numIndNormalita);
			gbcCorr2Label.fill = 1;
			gbcCorr2Label.insets = new Insets(15, 10, 0, 0);
			jLabelCorr2 = new JLabel();
			jLabelCorr2.setText("Correttivo congiunturale di settore");
			jLabelCorr2.setVisible(false);

			GridBagConstraints gbcCorr2Val = new GridBagConstraints();
			gbcCorr2Val.gridx = 1;
			gbcCorr2Val.gridy = (incrementoY + numIndNormalita);
			gbcCorr2Val.fill = 1;
			gbcCorr2Val.insets = new Insets(15, 0, 0, 10);
			jLabelCorr2Val = new JLabel();
			jLabelCorr2Val.setText("€ " + "0,00");
			jLabelCorr2Val.setHorizontalAlignment(4);
			jLabelCorr2Val.setHorizontalTextPosition(0);
			jLabelCorr2Val.setVisible(false);

			GridBagConstraints gbcCorr3Label = new GridBagConstraints();
			gbcCorr3Label.gridx = 0;
			gbcCorr3Label.gridy = (++incrementoY + numIndNormalita);
			gbcCorr3Label.fill = 1;
			gbcCorr3Label.insets = new Insets(15, 10, 0, 0);
			jLabelCorr3 = new JLabel();
			jLabelCorr3.setText("Correttivo congiunturale individuale");
			jLabelCorr3.setVisible(false);

			GridBagConstraints gbcCorr3Val = new GridBagConstraints();
			gbcCorr3Val.gridx = 1;
			gbcCorr3Val.gridy = (incrementoY + numIndNormalita);
			gbcCorr3Val.fill = 1;
			gbcCorr3Val.insets = new Insets(15, 0, 0, 10);
			jLabelCorr3Val = new JLabel();
			jLabelCorr3Val.setText("€ " + "0,00");
			jLabelCorr3Val.setHorizontalAlignment(4);
			jLabelCorr3Val.setHorizontalTextPosition(0);
			jLabelCorr3Val.setVisible(false);

			GridBagConstraints gbcCorr4Label = new GridBagConstraints();
			gbcCorr4Label.gridx = 0;
			gbcCorr4Label.gridy = (++incrementoY + numIndNormalita);
			gbcCorr4Label.fill = 1;
			gbcCorr4Label.insets = new Insets(15, 10, 0, 0);
			jLabelCorr4 = new JLabel();
			jLabelCorr4.setText("Correttivo prestazioni in acconto dei professionisti");
			jLabelCorr4.setVisible(false);

			GridBagConstraints gbcCorr4Val = new GridBagConstraints();
			gbcCorr4Val.gridx = 1;
			gbcCorr4Val.gridy = (incrementoY + numIndNormalita);
			gbcCorr4Val.fill = 1;
			gbcCorr4Val.insets = new Insets(15, 0, 0, 10);
			jLabelCorr4Val = new JLabel();
			jLabelCorr4Val.setText("€ " + "0,00");
			jLabelCorr4Val.setHorizontalAlignment(4);
			jLabelCorr4Val.setHorizontalTextPosition(0);
			jLabelCorr4Val.setVisible(false);

			GridBagConstraints gbcCorr5Label = new GridBagConstraints();
			gbcCorr5Label.gridx = 0;
			gbcCorr5Label.gridy = (++incrementoY + numIndNormalita);
			gbcCorr5Label.fill = 1;
			gbcCorr5Label.insets = new Insets(15, 10, 0, 0);
			jLabelCorr5 = new JLabel();
			jLabelCorr5.setText("Correttivo congiunturale individuale");
			jLabelCorr5.setVisible(false);

			GridBagConstraints gbcCorr5Val = new GridBagConstraints();
			gbcCorr5Val.gridx = 1;
			gbcCorr5Val.gridy = (incrementoY + numIndNormalita);
			gbcCorr5Val.fill = 1;
			gbcCorr5Val.insets = new Insets(15, 0, 0, 10);
			jLabelCorr5Val = new JLabel();
			jLabelCorr5Val.setText("€ " + "0,00");
			jLabelCorr5Val.setHorizontalAlignment(4);
			jLabelCorr5Val.setHorizontalTextPosition(0);
			jLabelCorr5Val.setVisible(false);

			GridBagConstraints gridBagConstrTitle2 = new GridBagConstraints();
			gridBagConstrTitle2.gridx = 0;
			gridBagConstrTitle2.gridy = (++incrementoY + numIndNormalita);
			gridBagConstrTitle2.insets = new Insets(15, 12, 0, 0);
			gridBagConstrTitle2.fill = GridBagConstraints.BOTH;
			gridBagConstrTitle2.weightx = 0.0D;
			gridBagConstrTitle2.ipadx = 12;
			gridBagConstrTitle2.gridwidth = 2;
			jLabelCorrCrisi2 = new JLabel();
			// The html wrapper lets the label break onto two lines at the br tag. With fill BOTH
			// over two columns, the row grows to fit both lines.
			jLabelCorrCrisi2.setText("<html>RISULTATI DELL'APPLICAZIONE DELL'ANALISI DELLA CONGRUITA',<br>DELLA NORMALITA' ECONOMICA<html>");
			jLabelCorrCrisi2.setForeground(new Color(0, 153, 51));
			jLabelCorrCrisi2.setBackground(Color.white);
			jLabelCorrCrisi2.setVisible(false);

			GridBagConstraints gridBagConstrSott2 = new GridBagConstraints();
			gridBagConstrSott2.gridx = 0;
			gridBagConstrSott2.gridy = (++incrementoY + numIndNormalita);
			gridBagConstrSott2.fill = 2;
			gridBagConstrSott2.ipady = 5;
			gridBagConstrSott2.insets = new Insets(10, 10, 0, 10);
			gridBagConstrSott2.gridwidth = 2;
			jLabelSott9 = new JLabel();
			jLabelSott9.setText("");
			jLabelSott9.setBackground(new Color(215, 215, 215));
			jLabelSott9.setOpaque(true);
			jLabelSott9.setVisible(false);

			GridBagConstraints gridBagConstrRicPuntCorr = new GridBagConstraints();
			gridBagConstrRicPuntCorr.gridx = 0;
			gridBagConstrRicPuntCorr.gridy = (++incrementoY + numIndNormalita);
			gridBagConstrRicPuntCorr.fill = 1;
			gridBagConstrRicPuntCorr.insets = new Insets(10, 10, 0, 0);
			gridBagConstrRicPuntCorr.ipady = 2;
			jLabelRicPuntCorr = new JLabel();
			jLabelRicPuntCorr.setText(ricavoCompenso + " puntuale");
			// Only the corrected puntuale and minimo rows use verdePerLabel, for both caption and
			// value, so they stand out as the final figures.
			jLabelRicPuntCorr.setBackground(verdePerLabel);
			jLabelRicPuntCorr.setOpaque(true);
			jLabelRicPuntCorr.setVisible(false);

			GridBagConstraints gridBagConstrRicPuntCorrVal = new GridBagConstraints();
			gridBagConstrRicPuntCorrVal.gridx = 1;
			gridBagConstrRicPuntCorrVal.gridy = (incrementoY + numIndNormalita);
			gridBagConstrRicPuntCorrVal.fill = 1;
			gridBagConstrRicPuntCorrVal.insets = new Insets(10, 10, 0, 10);
			jLabelRicPuntCorrVal = new JLabel();
			jLabelRicPuntCorrVal.setText("€ " + "0,00");
			jLabelRicPuntCorrVal.setHorizontalAlignment(4);
			jLabelRicPuntCorrVal.setHorizontalTextPosition(0);
			jLabelRicPuntCorrVal.setBackground(verdePerLabel);
			jLabelRicPuntCorrVal.setOpaque(true);
			jLabelRicPuntCorrVal.setVisible(false);

			GridBagConstraints gridBagConstrRicPuntCorrReload = new GridBagConstraints();
			gridBagConstrRicPuntCorrReload.gridx = 5;
			gridBagConstrRicPuntCorrReload.gridy = (incrementoY + numIndNormalita);
			gridBagConstrRicPuntCorrReload.fill = 1;
			gridBagConstrRicPuntCorrReload.insets = new Insets(10, 10, 0, 10);
			jLabelRicPuntCorrReload = new JLabel();
			jLabelRicPuntCorrReload.setText("€ " + "0,00");
			jLabelRicPuntCorrReload.setHorizontalAlignment(4);
			jLabelRicPuntCorrReload.setHorizontalTextPosition(0);
			jLabelRicPuntCorrReload.setBackground(new Color(160, 255, 160));
			jLabelRicPuntCorrReload.setOpaque(true);
			jLabelRicPuntCorrReload.setVisible(false);

			GridBagConstraints gridBagConstrRicMinCorr = new GridBagConstraints();
			gridBagConstrRicMinCorr.gridx = 0;
			gridBagConstrRicMinCorr.gridy = (++incrementoY + numIndNormalita);
			// gridwidth 1 matches the default. The caption stays in column 0 and the value in
			// column 1.
			gridBagConstrRicMinCorr.gridwidth = 1;
			gridBagConstrRicMinCorr.fill = 1;
			gridBagConstrRicMinCorr.insets = new Insets(10, 10, 0, 0);
			gridBagConstrRicMinCorr.ipady = 2;
			jLabelRicMinCorr = new JLabel();
			jLabelRicMinCorr.setText(ricavoCompenso + " minimo");
			jLabelRicMinCorr.setBackground(verdePerLabel);
			jLabelRicMinCorr.setOpaque(true);
			jLabelRicMinCorr.setVisible(false);

			GridBagConstraints gridBagConstrRicMinCorrVal = new GridBagConstraints();
			gridBagConstrRicMinCorrVal.gridx = 1;
			gridBagConstrRicMinCorrVal.gridy = (incrementoY + numIndNormalita);
			gridBagConstrRicMinCorrVal.fill = 1;
			gridBagConstrRicMinCorrVal.insets = new Insets(10, 10, 0, 10);
			jLabelRicMinCorrVal = new JLabel();
			jLabelRicMinCorrVal.setText("€ " + "0,00");
			jLabelRicMinCorrVal.setBackground(verdePerLabel);
			jLabelRicMinCorrVal.setOpaque(true);
			jLabelRicMinCorrVal.setHorizontalAlignment(4);
			jLabelRicMinCorrVal.setHorizontalTextPosition(0);
			jLabelRicMinCorrVal.setVisible(false);

			GridBagConstraints gridBagConstrRicMinCorrReload = new GridBagConstraints();
			gridBagConstrRicMinCorrReload.gridx = 5;
			gridBagConstrRicMinCorrReload.gridy = (incrementoY + numIndNormalita);
			gridBagConstrRicMinCorrReload.fill = 1;
			gridBagConstrRicMinCorrReload.insets = new Insets(10, 10, 0, 10);
			jLabelRicMinCorrReload = new JLabel();
			jLabelRicMinCorrReload.setText("€ " + "0,00");
			jLabelRicMinCorrReload.setHorizontalAlignment(4);
			jLabelRicMinCorrReload.setHorizontalTextPosition(0);
			jLabelRicMinCorrReload.setBackground(new Color(160, 255, 160));
			jLabelRicMinCorrReload.setOpaque(true);
			jLabelRicMinCorrReload.setVisible(false);

			GridBagConstraints gbcValoriAdeguamento = new GridBagConstraints();
			gbcValoriAdeguamento.gridx = 0;
			gbcValoriAdeguamento.gridy = (++incrementoY + numIndNormalita);
			gbcValoriAdeguamento.insets = new Insets(15, 12, 0, 0);
			gbcValoriAdeguamento.fill = 1;
			gbcValoriAdeguamento.weightx = 0.0D;
			gbcValoriAdeguamento.ipadx = 12;
			gbcValoriAdeguamento.gridwidth = 2;
			jLabelValoriAdeguamento = new JLabel();
			jLabelValoriAdeguamento.setText("VALORI DI ADEGUAMENTO");
			jLabelValoriAdeguamento.setForeground(new Color(0, 153, 51));
			jLabelValoriAdeguamento.setBackground(Color.white);

			GridBagConstraints gbcSott4 = new GridBagConstraints();
			gbcSott4.gridx = 0;
			gbcSott4.gridy = (++incrementoY + numIndNormalita);
			gbcSott4.fill = 2;
			gbcSott4.ipady = 5;
			gbcSott4.insets = new Insets(10, 10, 0, 10);
			gbcSott4.gridwidth = 2;
			jLabelSott4 = new JLabel();
			jLabelSott4.setText("");
			jLabelSott4.setBackground(new Color(215, 215, 215));
			jLabelSott4.setOpaque(true);

			GridBagConstraints gbcMAggRicPuntIVA = new GridBagConstraints();
			gbcMAggRicPuntIVA.gridx = 0;
			gbcMAggRicPuntIVA.gridy = (++incrementoY + numIndNormalita);
			gbcMAggRicPuntIVA.fill = 1;
			// The 15 px top inset separates this line from the divider above. The skipped row
			// below adds no height of its own.
			gbcMAggRicPuntIVA.insets = new Insets(15, 10, 0, 0);
			jLabelMAggRicPuntIVA = new JLabel();
			jLabelMAggRicPuntIVA
					.setText("Maggior volume d'affari ai fini dell'IVA");

			GridBagConstraints gbcMAggRicPuntIVAVal = new GridBagConstraints();
			gbcMAggRicPuntIVAVal.gridx = 1;
			gbcMAggRicPuntIVAVal.gridy = (incrementoY + numIndNormalita);
			gbcMAggRicPuntIVAVal.fill = 1;
			gbcMAggRicPuntIVAVal.insets = new Insets(15, 0, 0, 10);
			jLabelMAggRicPuntIVAVal = new JLabel();
			jLabelMAggRicPuntIVAVal.setText("€ " + "0,00");
			jLabelMAggRicPuntIVAVal.setHorizontalAlignment(4);
			jLabelMAggRicPuntIVAVal.setHorizontalTextPosition(0);

			GridBagConstraints gbcMAggRicPuntIVAReload = new GridBagConstraints();
			gbcMAggRicPuntIVAReload.gridx = 5;
			gbcMAggRicPuntIVAReload.gridy = (incrementoY + numIndNormalita);
			gbcMAggRicPuntIVAReload.fill = 1;
			gbcMAggRicPuntIVAReload.insets = new Insets(10, 10, 0, 10);
			jLabelMAggRicPuntIVAReload = new JLabel();
			jLabelMAggRicPuntIVAReload.setText("€ " + "0,00");
			jLabelMAggRicPuntIVAReload.setHorizontalAlignment(4);
			jLabelMAggRicPuntIVAReload.setHorizontalTextPosition(0);
			jLabelMAggRicPuntIVAReload.setBackground(new Color(160, 255, 160));
			jLabelMAggRicPuntIVAReload.setOpaque(true);
			jLabelMAggRicPuntIVAReload.setVisible(false);

			// This skips one row index between the IVA and IRAP lines. The empty row collapses to
			// zero height, so the visible gap comes from the 15 px top inset alone.
			incrementoY++;

			GridBagConstraints gbcMAggRicPuntIRAP = new GridBagConstraints();
			gbcMAggRicPuntIRAP.gridx = 0;
			gbcMAggRicPuntIRAP.gridy = (++incrementoY + numIndNormalita);
			gbcMAggRicPuntIRAP.fill = 1;
			gbcMAggRicPuntIRAP.insets = new Insets(15, 10, 0, 0);
			jLabelMAggRicPuntIRAP = new JLabel();
			jLabelMAggRicPuntIRAP
					.setText("Maggior " + ricavoCompenso + " ai fini delle Imposte Dirette e dell'IRAP");

			GridBagConstraints gbcMAggRicPuntIRAPVal = new GridBagConstraints();
			gbcMAggRicPuntIRAPVal.gridx = 1;
			gbcMAggRicPuntIRAPVal.gridy = (incrementoY + numIndNormalita);
			gbcMAggRicPuntIRAPVal.fill = 1;
			gbcMAggRicPuntIRAPVal.insets = new Insets(15, 10, 0, 10);
			jLabelMAggRicPuntIRAPVal = new JLabel();
			jLabelMAggRicPuntIRAPVal.setText("€ " + "0,00");
			jLabelMAggRicPuntIRAPVal.setHorizontalAlignment(4);
			jLabelMAggRicPuntIRAPVal.setHorizontalTextPosition(0);

			GridBagConstraints gbcMAggRicPuntIRAPReload = new GridBagConstraints();
			gbcMAggRicPuntIRAPReload.gridx = 5;
			gbcMAggRicPuntIRAPReload.gridy = (incrementoY + numIndNormalita);
			gbcMAggRicPuntIRAPReload.fill = 1;
			gbcMAggRicPuntIRAPReload.insets = new Insets(10, 10, 0, 10);
			jLabelMAggRicPuntIRAPReload = new JLabel();
			jLabelMAggRicPuntIRAPReload.setText("€ " + "0,00");
			jLabelMAggRicPuntIRAPReload.setHorizontalAlignment(4);
			jLabelMAggRicPuntIRAPReload.setHorizontalTextPosition(0);
			jLabelMAggRicPuntIRAPReload.setBackground(new Color(160, 255, 160));
			jLabelMAggRicPuntIRAPReload.setOpaque(true);
			jLabelMAggRicPuntIRAPReload.setVisible(false);

			// Like the skip above, this leaves an empty zero-height row index before the IVA
			// block.
			incrementoY++;

			GridBagConstraints gbcIva = new GridBagConstraints();
			gbcIva.gridx = 0;
			gbcIva.gridy = (++incrementoY + numIndNormalita);
			gbcIva.insets = new Insets(15, 12, 0, 0);
			gbcIva.fill = 1;
			gbcIva.weightx = 0.0D;
			gbcIva.ipadx = 12;
			gbcIva.gridwidth = 2;
			jLabelIVA = new JLabel();
			jLabelIVA.setText("IVA");
			jLabelIVA.setForeground(new Color(0, 153, 51));
			jLabelIVA.setBackground(Color.white);

			GridBagConstraints gbcSott7 = new GridBagConstraints();
			gbcSott7.gridx = 0;
			gbcSott7.gridy = (++incrementoY + numIndNormalita);
			gbcSott7.fill = 2;
			gbcSott7.ipady = 5;
			gbcSott7.insets = new Insets(10, 10, 0, 10);
			gbcSott7.gridwidth = 2;
			jLabelSott7 = new JLabel();
			jLabelSott7.setText("");
			jLabelSott7.setBackground(new Color(215, 215, 215));
			jLabelSott7.setOpaque(true);

			GridBagConstraints gbcAliquotaMedia = new GridBagConstraints();
			gbcAliquotaMedia.gridx = 0;
			gbcAliquotaMedia.gridy = (++incrementoY + numIndNormalita);
			gbcAliquotaMedia.fill = 1;
			gbcAliquotaMedia.insets = new Insets(15, 10, 0, 0);
			jLabelAliquotaMedia = new JLabel();
			jLabelAliquotaMedia.setText("Aliquota media (%) ");

			GridBagConstraints gbcAliquotaMediaVal = new GridBagConstraints();
			gbcAliquotaMediaVal.gridx = 1;
			gbcAliquotaMediaVal.gridy = (incrementoY + numIndNormalita);
			gbcAliquotaMediaVal.fill = 1;
			gbcAliquotaMediaVal.insets = new Insets(15, 10, 0, 10);
			jLabelAliquotaMediaVal = new JLabel();
			// This starts with the same placeholder format as the amount labels, whatever value is
			// set on it later.
			jLabelAliquotaMediaVal.setText("€ " + "0,00");
			jLabelAliquotaMediaVal.setHorizontalAlignment(4);
			jLabelAliquotaMediaVal.setHorizontalTextPosition(0);

			GridBagConstraints gbcIvaDovuta = new GridBagConstraints();
			gbcIvaDovuta.gridx = 0;
			gbcIvaDovuta.gridy = (++incrementoY + numIndNormalita);
			gbcIvaDovuta.fill = 1;
			gbcIvaDovuta.insets = new Insets(15, 10, 0, 0);
			jLabelIVADovutaStimato = new JLabel();
			jLabelIVADovutaStimato.setText("IVA relativa al maggior volume d'affari stimato ");

			GridBagConstraints gbcIvaDovutaVal = new GridBagConstraints();
			gbcIvaDovutaVal.gridx = 1;
			gbcIvaDovutaVal.gridy = (incrementoY + numIndNormalita);
			gbcIvaDovutaVal.fill = 1;
			gbcIvaDovutaVal.insets = new Insets(15, 10, 0, 10);
			jLabelIVADovutaStimatoVal = new JLabel();
			jLabelIVADovutaStimatoVal.setText("€ " + "0,00");
			jLabelIVADovutaStimatoVal.setHorizontalAlignment(4);
			jLabelIVADovutaStimatoVal.setHorizontalTextPosition(0);

			GridBagConstraints gbcIvaDovutaReload = new GridBagConstraints();
			gbcIvaDovutaReload.gridx = 5;
			gbcIvaDovutaReload.gridy = (incrementoY + numIndNormalita);
			gbcIvaDovutaReload.fill = 1;
			gbcIvaDovutaReload.insets = new Insets(10, 10, 0, 10);
			jLabelIVADovutaStimatoReload = new JLabel();
			jLabelIVADovutaStimatoReload.setText("€ " + "0,00");
			jLabelIVADovutaStimatoReload.setHorizontalAlignment(4);
			jLabelIVADovutaStimatoReload.setHorizontalTextPosition(0);
			jLabelIVADovutaStimatoReload.setBackground(new Color(160, 255, 160));
			jLabelIVADovutaStimatoReload.setOpaque(true);
			jLabelIVADovutaStimatoReload.setVisible(false);

			// spazio per "tirare" giu' le componenti
			incrementoY++;
			GridBagConstraints gbcSpazio = new GridBagConstraints();
			gbcSpazio.gridx = 1;
			gbcSpazio.gridy = (++incrementoY + numIndNormalita);
			// This is the only constraint in the panel with weighty above zero, so all extra
			// height goes to this row and the content stays packed at the top. If every weighty
			// were zero, GridBagLayout would centre the whole grid vertically instead.
			gbcSpazio.weighty = 1.0D;
			gbcSpazio.ipady = 10;
			gbcSpazio.fill = 1;
			gbcSpazio.insets = new Insets(15, 0, 0, 10);
			jLabelSpazio = new JLabel();
			jLabelSpazio.setText("");
			jLabelSpazio.setBackground(Color.white);
			jLabelSpazio.setOpaque(true);

			// Each component's position comes only from its stored constraints. The order of these
			// add calls changes only the component order inside the container, not where anything
			// appears. The spacers and indicator rows were already added earlier, so they come
			// first in that order.
			jPanelRisultatiCongruitaNormalita.add(
					jLabelTitoloRisultatiCongruitaNormalita, gbcTitle);
			jPanelRisultatiCongruitaNormalita.add(jLabelTitoloSpazio,
					gbcTitleSpace);
			jPanelRisultatiCongruitaNormalita.add(jLabelTitoloSottolineatura,
					gbcTitleUnderline);
			jPanelRisultatiCongruitaNormalita.add(jLabelSpazioLibero,
					gbcFreeSpace);

			jPanelRisultatiCongruitaNormalita.add(jLabelRicaviDichTitle,
					gbcRicaviDichTitle);
			jPanelRisultatiCongruitaNormalita.add(jLabelMessaggioCongruita,
					gbcMessaggioCongruita);
			jPanelRisultatiCongruitaNormalita.add(jLabelMessaggioCongruitaIndiceNE,
					gbcMessaggioIndiceNE);
			jPanelRisultatiCongruitaNormalita.add(jLabelMessaggioCongruitaIndiceCO,
					gbcMessaggioIndiceCO);
			jPanelRisultatiCongruitaNormalita.add(jLabelRicaviDich,
					gbcRicaviDich);
			jPanelRisultatiCongruitaNormalita.add(jLabelRicaviDichValue,
					gbcRicaviDichValue);
			jPanelRisultatiCongruitaNormalita.add(jLabelRicaviDichDidasc,
					gbcRicaviDichDidasc);
			jPanelRisultatiCongruitaNormalita.add(jLabelSpazioLibero2,
					gbcSpazioLibero2);

			jPanelRisultatiCongruitaNormalita.add(jLabelAnalisiCongruitaTitle,
					gbcAnalisiCongruitaTitle);
			jPanelRisultatiCongruitaNormalita.add(jLabelRicaviPuntuale,
					gbcRicaviPuntuale);
			jPanelRisultatiCongruitaNormalita.add(jLabelRicaviPuntualeValue,
					gbcRicaviPuntualeValue);
			jPanelRisultatiCongruitaNormalita.add(jLabelRicaviMinimi,
					gbcRicaviMinimi);
			jPanelRisultatiCongruitaNormalita.add(jLabelRicaviMinimiValue,
					gbcRicaviMinimiValue);
			jPanelRisultatiCongruitaNormalita.add(jLabelAnalisiNormalitaTitle,
					gbcAnalisiNormalitaTitle);

			jPanelRisultatiCongruitaNormalita.add(jLabelSpazioLibero3,
					gbcSpazioLibero3);

			jPanelRisultatiCongruitaNormalita.add(jLabelMaggioriRicavi,
					gbcMaggioriRicavi);
			// The non-adjustment checkbox fills columns 2 to 5 on row 13, next to the
			// larger-revenues caption.
			jPanelRisultatiCongruitaNormalita.add(getJCheckBoxNonAdeguamento(),
					gbcNonAdeguamento);
			jPanelRisultatiCongruitaNormalita.add(jLabelSott1, gbcSott1);

			jPanelRisultatiCongruitaNormalita.add(jLabelSott2, gbcSott2);

			jPanelRisultatiCongruitaNormalita.add(jLabelRisultati1,
					gbcRisultati1);
			jPanelRisultatiCongruitaNormalita.add(jLabelRisultati2,
					gbcRisultati2);
			jPanelRisultatiCongruitaNormalita.add(jLabelSott3, gbcSott3);
			jPanelRisultatiCongruitaNormalita.add(
					jLabelRicavoPuntualeCongrNormVal, gbcRicavoPuntualeVal);
			jPanelRisultatiCongruitaNormalita.add(jLabelRicavoPuntuale,
					gbcRicavoPuntuale);
			jPanelRisultatiCongruitaNormalita.add(
					jLabelRicavoMinimoCongrNormVal, gbcRicavoMinimoVal);
			jPanelRisultatiCongruitaNormalita.add(jLabelRicavoMinimo,
					gbcRicavoMinimo);

			jPanelRisultatiCongruitaNormalita.add(jLabelValoriAdeguamento,
					gbcValoriAdeguamento);
			jPanelRisultatiCongruitaNormalita.add(jLabelSott4, gbcSott4);
			// jLabelV is added after most of its neighbours, but its position comes only from its
			// stored constraints, so it still starts at row 15.
			jPanelRisultatiCongruitaNormalita.add(jLabelV, gridBagConstraintsV);
			jPanelRisultatiCongruitaNormalita.add(jLabelMAggRicPuntIVAVal,
					gbcMAggRicPuntIVAVal);
			jPanelRisultatiCongruitaNormalita.add(jLabelMAggRicPuntIVA,
					gbcMAggRicPuntIVA);
			jPanelRisultatiCongruitaNormalita.add(jLabelMAggRicPuntIRAPVal,
					gbcMAggRicPuntIRAPVal);
			jPanelRisultatiCongruitaNormalita.add(jLabelMAggRicPuntIRAP,
					gbcMAggRicPuntIRAP);
			// This is the filler row that absorbs leftover height. It sits last at row 44+n, so
			// removing it leaves the grid vertically centred.
			jPanelRisultatiCongruitaNormalita.add(jLabelSpazio, gbcSpazio);
			jPanelRisultatiCongruitaNormalita.add(jLabelRicavoPuntualeReload,
					gbcRicavoPuntualeReload);
			jPanelRisultatiCongruitaNormalita.add(jLabelRicavoMinimoReload,
					gbcRicavoMinimoReload);
			jPanelRisultatiCongruitaNormalita.add(jLabelMAggRicPuntIVAReload,
					gbcMAggRicPuntIVAReload);
			jPanelRisultatiCongruitaNormalita.add(jLabelMAggRicPuntIRAPReload,
					gbcMAggRicPuntIRAPReload);

			jPanelRisultatiCongruitaNormalita.add(
					jLabelSpaziatriceCalcoloCongruo, gbcSpaziatriceCalcolo);

			jPanelRisultatiCongruitaNormalita.add(jLabelIVA, gbcIva);
			jPanelRisultatiCongruitaNormalita.add(jLabelSott7, gbcSott7);
			jPanelRisultatiCongruitaNormalita.add(jLabelAliquotaMedia,
					gbcAliquotaMedia);
			jPanelRisultatiCongruitaNormalita.add(jLabelAliquotaMediaVal,
					gbcAliquotaMediaVal);
			jPanelRisultatiCongruitaNormalita.add(jLabelIVADovutaStimato,
					gbcIvaDovuta);
			jPanelRisultatiCongruitaNormalita.add(jLabelIVADovutaStimatoVal,
					gbcIvaDovutaVal);
			jPanelRisultatiCongruitaNormalita.add(
					jLabelIVADovutaStimatoReload, gbcIvaDovutaReload);

			jPanelRisultatiCongruitaNormalita.add(jLabelCorrCrisi,
					gridBagConstrTitle);
			jPanelRisultatiCongruitaNormalita.add(jLabelSott8,
					gridBagConstrSott);
			jPanelRisultatiCongruitaNormalita.add(jLabelCorr1Val,
					gbcCorr1Val);
			jPanelRisultatiCongruitaNormalita
					.add(jLabelCorr1, gbcCorr1Label);
			jPanelRisultatiCongruitaNormalita.add(jLabelCorr2Val,
					gbcCorr2Val);
			jPanelRisultatiCongruitaNormalita.add(jLabelCorr2, gbcCorr2Label);
			jPanelRisultatiCongruitaNormalita.add(jLabelCorr3Val,
					gbcCorr3Val);
			jPanelRisultatiCongruitaNormalita.add(jLabelCorr3, gbcCorr3Label);
			jPanelRisultatiCongruitaNormalita.add(jLabelCorr4Val,
					gbcCorr4Val);
			jPanelRisultatiCongruitaNormalita.add(jLabelCorr4, gbcCorr4Label);
			jPanelRisultatiCongruitaNormalita.add(jLabelCorr5Val,
					gbcCorr5Val);
			jPanelRisultatiCongruitaNormalita.add(jLabelCorr5, gbcCorr5Label);
			jPanelRisultatiCongruitaNormalita.add(jLabelCorrCrisi2,
					gridBagConstrTitle2);
			jPanelRisultatiCongruitaNormalita.add(jLabelSott9,
					gridBagConstrSott2);
			jPanelRisultatiCongruitaNormalita.add(jLabelRicPuntCorrVal,
					gridBagConstrRicPuntCorrVal);
			jPanelRisultatiCongruitaNormalita.add(jLabelRicPuntCorr,
					gridBagConstrRicPuntCorr);
			jPanelRisultatiCongruitaNormalita.add(jLabelRicPuntCorrReload,
					gridBagConstrRicPuntCorrReload);
			jPanelRisultatiCongruitaNormalita.add(jLabelRicMinCorrVal,
					gridBagConstrRicMinCorrVal);
			jPanelRisultatiCongruitaNormalita.add(jLabelRicMinCorr,
					gridBagConstrRicMinCorr);
			jPanelRisultatiCongruitaNormalita.add(jLabelRicMinCorrReload,
					gridBagConstrRicMinCorrReload);
		}
		// On every call after the first, this returns the same instance with all its components
		// and their current visibility.
		return jPanelRisultatiCongruitaNormalita;
	}

}
