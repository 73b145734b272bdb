package zallavo.IDPC.studi2017.viewWin;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Panel showing the outcome figures. Each getter builds its sub-panel on the first call, caches it
 * in its field and returns the cached instance afterwards. Counts and maps read during building
 * must be ready before that first call.
 */
public class FrmEsito extends JPanel {

	private JPanel jPanelBodySxAD = null;
	private JPanel jPanelBodyDxAD = null;
	private JPanel jPanelBodySxTerr = null;
	private JPanel jPanelBodyDxTerr = null;
	private JPanel jPanelRisultatiIndicatoreCoerenza = null;
	private JLabel jLabelCalcolato = null;
	private JLabel jLabelValoreCalcolato = null;
	private JLabel jLabelMinimo = null;
	private JLabel jLabelValoreMinimo = null;
	private JLabel jLabelMassimo = null;
	private JLabel jLabelValoreMassimo = null;
	private JLabel jLabelValoreRF = null;
	private JLabel jLabelRF = null;
	private JLabel jLabelValoreSogliaRF = null;
	private JLabel jLabelSogliaRF = null;
	private JLabel jLabelMinimoRF = null;
	private JLabel jLabelValoreMinimoRF = null;
	private JComponent jComponentRigaVuota = null;
	private String livelloTerr = "";
	private Hashtable descrClusterTerrHash = null;
	private Vector descrClusterTerrVect = null;
	private Hashtable valClusterTerrHash = null;
	private Vector valClusterTerrVect = null;
	private int numClusterTerritoriali = 0;
	private Vector labelProbVect = null;
	/**
	 * Index i of panelIstoVect, labelIstoValoreVect, labelIstoSfondoVect and both constraint lists
	 * describes histogram row i. These lists are created once per instance and only appended to.
	 */
	private Vector panelIstoVect = new Vector();
	private Vector constraintsLabelIstoValoreVect = new Vector();
	private Vector constraintsLabelIstoSfondoVect = null;
	private Vector labelIstoValoreVect = new Vector();
	private Vector labelIstoSfondoVect = new Vector();
	private int numGruppiOmogenei = 0;

	private Vector labelValoreCalcolatoCoVect = new Vector();
	private Vector labelValoreMinimoCoVect = new Vector();
	private Vector labelValoreMassimoCoVect = new Vector();
	private Vector labelCalcolatoCoVect = new Vector();
	private Vector labelMinimoCoVect = new Vector();
	private Vector labelMassimoCoVect = new Vector();
	private Vector labelValoreRFCoVect = new Vector();
	private Vector labelValoreSogliaRFCoVect = new Vector();
	private Vector labelValoreMinimoRFCoVect = new Vector();
	private Vector labelRFCoVect = new Vector();
	private Vector labelMinimoRFCoVect = new Vector();
	private Vector labelSogliaRFCoVect = new Vector();
	private Vector componentRigaVuotaCoVect = new Vector();

	private JPanel getJPanelBodyDxAD()
	{
		if(jPanelBodyDxAD == null)
		{
			jPanelBodyDxAD = new JPanel();
			jPanelBodyDxAD.setLayout(new GridBagLayout());
			jPanelBodyDxAD.setBackground(Color.white);
			labelProbVect = new Vector();
			constraintsLabelIstoSfondoVect = new Vector();
			// Rows alternate colours, starting with green. Row 0 is green (160,255,160), row 1
			// grey (241,241,241), row 2 green again. The left territorial panel and the right one
			// use the same sequence, so their rows line up in colour.
			boolean isGreen = false;
			// numGruppiOmogenei must be set before the first call; a later change has no effect.
			// With 0, only the filler row is added.
			for(int i=0; i<numGruppiOmogenei; i++)
			{
				// aggiungo la prima etichetta del probabile
				GridBagConstraints constraintsLabelProb = new GridBagConstraints();
				constraintsLabelProb.gridx = 0;
				constraintsLabelProb.gridy = i;
				constraintsLabelProb.fill = GridBagConstraints.HORIZONTAL;
				// With the histogram column at 0.7, spare width is split 30/70 between the
				// probability column and the histogram column.
				constraintsLabelProb.weightx = 0.3d;
				constraintsLabelProb.weighty = 0d;
				// ipady 15 adds 15 px to the label's preferred height, so each data row is that
				// much taller than its text.
				constraintsLabelProb.ipady = 15;
				constraintsLabelProb.insets = new Insets(1,0,1,0);
				JLabel labelProb = new JLabel();
				labelProb.setHorizontalTextPosition(SwingConstants.TRAILING);
				labelProb.setHorizontalAlignment(SwingConstants.CENTER);
				if(!isGreen)
				{
					labelProb.setBackground(new Color(160,255,160));
					isGreen = true;
				}
				else
				{
					labelProb.setBackground(new Color(241,241,241));
					isGreen = false;
				}
				labelProb.setOpaque(true);
				jPanelBodyDxAD.add(labelProb, constraintsLabelProb);
				labelProbVect.add(labelProb);

				// aggiungo il panel contenente le label di istogrammi
				GridBagConstraints constraintsPanelIsto = new GridBagConstraints();
				constraintsPanelIsto.gridx = 1;
				constraintsPanelIsto.gridy = i;
				constraintsPanelIsto.fill = GridBagConstraints.HORIZONTAL;
				constraintsPanelIsto.weightx = 0.7d;
				constraintsPanelIsto.weighty = 0d;
				constraintsPanelIsto.ipady = 15;
				// The 5 px left inset keeps the histogram border off the probability label.
				constraintsPanelIsto.insets = new Insets(1,5,1,0);
				// The two histogram labels below are not added to panelIsto here. Each one is
				// stored with its constraints at index i, next to panelIsto at the same index in
				// panelIstoVect.
				JPanel panelIsto = new JPanel();
				panelIsto.setLayout(new GridBagLayout());
				panelIsto.setBorder(BorderFactory.createLineBorder(new Color(157,98,135),1));
				panelIsto.setBackground(Color.white);
				jPanelBodyDxAD.add(panelIsto, constraintsPanelIsto);

				// creo la label con lo sfondo dell'istogramma
				GridBagConstraints constraintsLabelIstoSfondo = new GridBagConstraints();
				constraintsLabelIstoSfondo.gridx = 1;
				constraintsLabelIstoSfondo.gridy = 0;
				constraintsLabelIstoSfondo.fill = GridBagConstraints.BOTH;
				constraintsLabelIstoSfondo.weighty = 1d;
				constraintsLabelIstoSfondo.anchor = GridBagConstraints.EAST;
				JLabel labelIstoSfondo = new JLabel();
				labelIstoSfondo.setBackground(Color.white);
				labelIstoSfondo.setOpaque(true);
				labelIstoSfondo.setText("");
				constraintsLabelIstoSfondoVect.add(constraintsLabelIstoSfondo);
				labelIstoSfondoVect.add(labelIstoSfondo);

				// creo la label con il colore dell'istogramma
				GridBagConstraints constraintsLabelIstoValore = new GridBagConstraints();
				// The value label sits in column 0 and the background label in column 1. Neither
				// has a weightx, so nothing here decides how the row width is split between them.
				constraintsLabelIstoValore.gridx = 0;
				constraintsLabelIstoValore.gridy = 0;
				constraintsLabelIstoValore.fill = GridBagConstraints.BOTH;
				constraintsLabelIstoValore.weighty = 1d;
				constraintsLabelIstoValore.anchor = GridBagConstraints.EAST;
				JLabel labelIstoValore = new JLabel();
				labelIstoValore.setBackground(new Color(225,140,193));
				labelIstoValore.setOpaque(true);
				labelIstoValore.setText("");
				constraintsLabelIstoValoreVect.add(constraintsLabelIstoValore);
				labelIstoValoreVect.add(labelIstoValore);
				panelIstoVect.add(panelIsto);
			}
			// The filler row sits one past the last data row and has weighty 1, so it takes all
			// spare height. Without it, GridBagLayout would centre the zero-weight rows vertically
			// instead of packing them at the top.
			GridBagConstraints constraints = new GridBagConstraints();
			constraints.gridx = 0;
			constraints.gridy = numGruppiOmogenei;
			constraints.fill = GridBagConstraints.BOTH;
			constraints.weightx = 0;
			constraints.insets = new Insets(0,0,0,1);
			constraints.weighty = 1;
			JLabel lab = new JLabel();
			lab.setOpaque(true);
			lab.setBackground(Color.white);

			// jPanelBodySxAD is used directly, not through a getter, so it has to exist before
			// this panel is first built.
			jPanelBodySxAD.add(lab,constraints);
			jPanelBodyDxAD.add(lab,constraints);			
		}
		return jPanelBodyDxAD;
	}

	private JPanel getJPanelBodySxTerr() 
	{
		if(jPanelBodySxTerr == null)
		{
			jPanelBodySxTerr = new JPanel();
			jPanelBodySxTerr.setLayout(new GridBagLayout());
			jPanelBodySxTerr.setBackground(Color.white);
			boolean isGreen = false;
			descrClusterTerrVect = new Vector();
			// There is one description label per territorial cluster, in the same order as the
			// value labels of getJPanelBodyDxTerr, so index i in both vectors refers to the same
			// cluster.
			for(int i=0; i<numClusterTerritoriali; i++)
			{
				GridBagConstraints constraints = new GridBagConstraints();
				constraints.gridx = 0;
				constraints.gridy = i;
				constraints.fill = GridBagConstraints.HORIZONTAL;
				constraints.weightx = 1d;
				constraints.weighty = 0d;
				constraints.ipady = 15;
				// The 10 px left inset indents the descriptions and is repeated on the filler so
				// the column edge stays straight.
				constraints.insets = new Insets(1,10,1,0);
				JLabel lab = new JLabel();
				if(!isGreen)
				{
					lab.setBackground(new Color(160,255,160));
					isGreen = true;
				}
				else
				{
					lab.setBackground(new Color(241,241,241));
					isGreen = false;
				}
				lab.setOpaque(true);

				jPanelBodySxTerr.add(lab,constraints);
				descrClusterTerrVect.add(lab);
			}
			GridBagConstraints constraints = new GridBagConstraints();
			constraints.gridx = 0;
			constraints.gridy = numClusterTerritoriali;
			constraints.fill = GridBagConstraints.BOTH;
			constraints.weightx = 1d;
			constraints.insets = new Insets(0,10,0,1);
			constraints.weighty = 1d;
			JLabel lab = new JLabel();
			lab.setOpaque(true);
			lab.setBackground(Color.white);

			jPanelBodySxTerr.add(lab,constraints);

			// Only the livelloTerr value current at the first call is registered, because the
			// panel is built once. descrClusterTerrHash and livelloTerr must be set before then,
			// and put replaces any vector already stored under that key.
			descrClusterTerrHash.put(livelloTerr, descrClusterTerrVect);
		}
		return jPanelBodySxTerr;
	}

	private JPanel getJPanelBodyDxTerr()
	{
		if(jPanelBodyDxTerr == null)
		{
			jPanelBodyDxTerr = new JPanel();
			jPanelBodyDxTerr.setLayout(new GridBagLayout());
			jPanelBodyDxTerr.setBackground(Color.white);
			boolean isGreen = false;
			valClusterTerrVect = new Vector();
			for(int i=0; i<numClusterTerritoriali; i++)
			{
				GridBagConstraints constraintsLabelProb = new GridBagConstraints();
				constraintsLabelProb.gridx = 0;
				constraintsLabelProb.gridy = i;
				constraintsLabelProb.fill = GridBagConstraints.HORIZONTAL;
				constraintsLabelProb.weightx = 0.3d;
				constraintsLabelProb.weighty = 0d;
				constraintsLabelProb.ipady = 15;
				constraintsLabelProb.insets = new Insets(1,0,1,0);
				JLabel labelProb = new JLabel();
				labelProb.setHorizontalTextPosition(SwingConstants.TRAILING);
				labelProb.setHorizontalAlignment(SwingConstants.CENTER);
				if(!isGreen)
				{
					labelProb.setBackground(new Color(160,255,160));
					isGreen = true;
				}
				else
				{
					labelProb.setBackground(new Color(241,241,241));
					isGreen = false;
				}
				labelProb.setOpaque(true);
				jPanelBodyDxTerr.add(labelProb, constraintsLabelProb);
				valClusterTerrVect.add(labelProb);
			}
			GridBagConstraints constraints = new GridBagConstraints();
			constraints.gridx = 0;
			constraints.gridy = numClusterTerritoriali;
			constraints.fill = GridBagConstraints.BOTH;
			// The column's only weighted cell is the cluster labels' 0.3, so that column receives
			// all spare width.
			constraints.weightx = 0;
			constraints.insets = new Insets(0,0,0,1);
			constraints.weighty = 1;
			JLabel lab = new JLabel();
			lab.setOpaque(true);
			lab.setBackground(Color.white);

			jPanelBodyDxTerr.add(lab,constraints);
			// Same rule as the left panel: valClusterTerrHash must exist, and the vector is stored
			// under the livelloTerr value of the first build, replacing any earlier entry.
			valClusterTerrHash.put(livelloTerr, valClusterTerrVect);
		}
		return jPanelBodyDxTerr;
	}

	/**
	 * Builds two indicator rows, at gridy 0 and gridy 2, separated by an empty panel at gridy 1.
	 * Both rows use six columns: caption, value, "Minimo" caption, value, upper-bound caption,
	 * value. A cell moved to another gridx breaks this alignment.
	 */
	private JPanel getJPanelRisultatiIndicatoreCoerenza()
	{
		if(jPanelRisultatiIndicatoreCoerenza == null)
		{
			GridBagConstraints constraintsValoreMassimo = new GridBagConstraints();
			constraintsValoreMassimo.gridx = 5;
			// Captions weigh 0.3 and values 0.1, for a total of 1.2 per row. Each caption
			// therefore gets 0.3/1.2 = 25% of the spare width and each value about 8%.
			constraintsValoreMassimo.weightx = 0.1d;
			constraintsValoreMassimo.fill = GridBagConstraints.BOTH;
			// The 10 px right inset mirrors the 10 px left inset on the first caption, framing the
			// row inside the border.
			constraintsValoreMassimo.insets = new Insets(0,0,0,10);
			constraintsValoreMassimo.gridy = 0;
			jLabelValoreMassimo = new JLabel();
			jLabelValoreMassimo.setText("jLabelValoreMassimo");
			jLabelValoreMassimo.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabelValoreMassimo.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
			jLabelValoreMassimo.setPreferredSize(new Dimension(30, 18));
			jLabelValoreMassimo.setHorizontalAlignment(SwingConstants.CENTER);
			GridBagConstraints constraintsMassimo = new GridBagConstraints();
			constraintsMassimo.gridx = 4;
			constraintsMassimo.weightx = 0.3d;
			constraintsMassimo.fill = GridBagConstraints.BOTH;
			constraintsMassimo.ipady = 10;
			constraintsMassimo.ipadx = 20;
			constraintsMassimo.gridy = 0;
			jLabelMassimo = new JLabel();
			jLabelMassimo.setText("  Massimo");
			// The preferred width is 61 px plus ipadx 20, so 81 px, before any weight share.
			// Longer caption text fits only if the weight gives the column more room.
			jLabelMassimo.setPreferredSize(new Dimension(61, 18));
			jLabelMassimo.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
			GridBagConstraints constraintsValoreMinimo = new GridBagConstraints();
			constraintsValoreMinimo.gridx = 3;
			constraintsValoreMinimo.weightx = 0.1d;
			constraintsValoreMinimo.fill = GridBagConstraints.BOTH;
			constraintsValoreMinimo.gridy = 0;
			jLabelValoreMinimo = new JLabel();
			jLabelValoreMinimo.setText("1,23");
			jLabelValoreMinimo.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabelValoreMinimo.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelValoreMinimo.setPreferredSize(new Dimension(30, 18));
			jLabelValoreMinimo.setBorder(BorderFactory
					.createLineBorder(Color.gray, 1));
			GridBagConstraints constraintsMinimo = new GridBagConstraints();
			constraintsMinimo.gridx = 2;
			constraintsMinimo.weightx = 0.3d;
			constraintsMinimo.fill = GridBagConstraints.BOTH;
			constraintsMinimo.ipadx = 20;
			constraintsMinimo.ipady = 10;
			constraintsMinimo.gridy = 0;
			jLabelMinimo = new JLabel();
			jLabelMinimo.setText("  Minimo    ");
			jLabelMinimo.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
			GridBagConstraints constraintsValoreCalcolato = new GridBagConstraints();
			constraintsValoreCalcolato.gridx = 1;
			constraintsValoreCalcolato.weightx = 0.1d;
			constraintsValoreCalcolato.fill = GridBagConstraints.BOTH;
			constraintsValoreCalcolato.ipady = 10;
			constraintsValoreCalcolato.gridy = 0;
			jLabelValoreCalcolato = new JLabel();
			jLabelValoreCalcolato.setText("3345");
			jLabelValoreCalcolato.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
			jLabelValoreCalcolato.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelValoreCalcolato.setHorizontalTextPosition(SwingConstants.CENTER);
			GridBagConstraints constraintsCalcolato = new GridBagConstraints();
			constraintsCalcolato.gridx = 0;
			constraintsCalcolato.fill = GridBagConstraints.BOTH;
			constraintsCalcolato.anchor = GridBagConstraints.CENTER;
			constraintsCalcolato.ipady = 10;
			constraintsCalcolato.ipadx = 20;
			constraintsCalcolato.weightx = 0.3d;
			constraintsCalcolato.insets = new Insets(0,10,0,0);
			constraintsCalcolato.gridy = 0;
			jLabelCalcolato = new JLabel();
			jLabelCalcolato.setText("  Calcolato");
			jLabelCalcolato.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
			GridBagConstraints gridBagConstraints18vuoto = new GridBagConstraints();
			gridBagConstraints18vuoto.gridx = 0;
			gridBagConstraints18vuoto.fill = GridBagConstraints.BOTH;
			gridBagConstraints18vuoto.anchor = GridBagConstraints.CENTER;
			gridBagConstraints18vuoto.weightx = 1.0d;
			gridBagConstraints18vuoto.insets = new Insets(0, 0, 0, 0);
			gridBagConstraints18vuoto.gridy = 1;
			// gridwidth 6 makes the spacer span every column, so it separates the rows without
			// adding a column.
			gridBagConstraints18vuoto.gridwidth = 6;
			jComponentRigaVuota = new JPanel();
			((JPanel) jComponentRigaVuota).setOpaque(true);
			((JPanel) jComponentRigaVuota).setBackground(Color.white);
			GridBagConstraints constraintsValoreSogliaRF = new GridBagConstraints();
			constraintsValoreSogliaRF.gridx = 5;
			constraintsValoreSogliaRF.weightx = 0.1d;
			constraintsValoreSogliaRF.fill = GridBagConstraints.BOTH;
			constraintsValoreSogliaRF.insets = new Insets(0, 0, 0, 10);
			constraintsValoreSogliaRF.gridy = 2;
			jLabelValoreSogliaRF = new JLabel();
			jLabelValoreSogliaRF.setText("0,16");
			jLabelValoreSogliaRF.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabelValoreSogliaRF.setBorder(BorderFactory.createLineBorder(
					Color.gray, 1));
			jLabelValoreSogliaRF.setPreferredSize(new Dimension(30, 18));
			jLabelValoreSogliaRF.setHorizontalAlignment(SwingConstants.CENTER);
			GridBagConstraints constraintsSogliaRF = new GridBagConstraints();
			constraintsSogliaRF.gridx = 4;
			constraintsSogliaRF.weightx = 0.3d;
			constraintsSogliaRF.fill = GridBagConstraints.BOTH;
			constraintsSogliaRF.ipady = 10;
			constraintsSogliaRF.ipadx = 20;
			constraintsSogliaRF.gridy = 2;
			jLabelSogliaRF = new JLabel();
			jLabelSogliaRF.setText("  Rimanenze finali sui ricavi (soglia massima)");
			jLabelSogliaRF.setPreferredSize(new Dimension(61, 18));
			jLabelSogliaRF.setBorder(BorderFactory
					.createLineBorder(Color.gray, 1));
			GridBagConstraints constraintsValoreMinimoRF = new GridBagConstraints();
			constraintsValoreMinimoRF.gridx = 3;
			constraintsValoreMinimoRF.weightx = 0.1d;
			constraintsValoreMinimoRF.fill = GridBagConstraints.BOTH;
			constraintsValoreMinimoRF.gridy = 2;
			jLabelValoreMinimoRF = new JLabel();
			jLabelValoreMinimoRF.setText("1,23");
			jLabelValoreMinimoRF.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabelValoreMinimoRF.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelValoreMinimoRF.setPreferredSize(new Dimension(30, 18));
			jLabelValoreMinimoRF.setBorder(BorderFactory.createLineBorder(
					Color.gray, 1));
			GridBagConstraints constraintsMinimoRF = new GridBagConstraints();
			constraintsMinimoRF.gridx = 2;
			constraintsMinimoRF.weightx = 0.3d;
			constraintsMinimoRF.fill = GridBagConstraints.BOTH;
			constraintsMinimoRF.ipadx = 20;
			constraintsMinimoRF.ipady = 10;
			constraintsMinimoRF.gridy = 2;
			jLabelMinimoRF = new JLabel();
			jLabelMinimoRF.setText("  Minimo    ");
			jLabelMinimoRF.setBorder(BorderFactory.createLineBorder(
					Color.gray, 1));
			GridBagConstraints constraintsValoreRF = new GridBagConstraints();
			constraintsValoreRF.gridx = 1;
			constraintsValoreRF.weightx = 0.1d;
			constraintsValoreRF.fill = GridBagConstraints.BOTH;
			constraintsValoreRF.ipady = 10;
			constraintsValoreRF.gridy = 2;
			jLabelValoreRF = new JLabel();
			jLabelValoreRF.setText("0,03");
			jLabelValoreRF.setBorder(BorderFactory
					.createLineBorder(Color.gray, 1));
			jLabelValoreRF.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelValoreRF.setHorizontalTextPosition(SwingConstants.CENTER);
			GridBagConstraints constraintsRF = new GridBagConstraints();
			constraintsRF.gridx = 0;
			constraintsRF.fill = GridBagConstraints.BOTH;
			constraintsRF.anchor = GridBagConstraints.CENTER;
			constraintsRF.ipady = 10;
			constraintsRF.ipadx = 20;
			constraintsRF.weightx = 0.3d;
			constraintsRF.insets = new Insets(0, 10, 0, 0);
			constraintsRF.gridy = 2;
			jLabelRF = new JLabel();
			jLabelRF.setText("  Rimanenze finali sui ricavi (valore calcolato)");
			jLabelRF.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
			jLabelRF.setPreferredSize(new Dimension(61, 18));

			jPanelRisultatiIndicatoreCoerenza = new JPanel();
			jPanelRisultatiIndicatoreCoerenza.setLayout(new GridBagLayout());
			jPanelRisultatiIndicatoreCoerenza.setBackground(Color.white);
			// The border reuses the green of the alternating rows.
			jPanelRisultatiIndicatoreCoerenza.setBorder(BorderFactory.createLineBorder(new Color(160,255,160),3));
			jPanelRisultatiIndicatoreCoerenza.setOpaque(true);
			jPanelRisultatiIndicatoreCoerenza.add(jLabelCalcolato,
					constraintsCalcolato);
			jPanelRisultatiIndicatoreCoerenza.add(jLabelValoreCalcolato,
					constraintsValoreCalcolato);
			jPanelRisultatiIndicatoreCoerenza.add(jLabelMinimo,
					constraintsMinimo);
			jPanelRisultatiIndicatoreCoerenza.add(jLabelValoreMinimo,
					constraintsValoreMinimo);
			jPanelRisultatiIndicatoreCoerenza.add(jLabelMassimo,
					constraintsMassimo);
			jPanelRisultatiIndicatoreCoerenza.add(jLabelValoreMassimo,
					constraintsValoreMassimo);
			jPanelRisultatiIndicatoreCoerenza.add(jComponentRigaVuota,
					gridBagConstraints18vuoto);
			jPanelRisultatiIndicatoreCoerenza.add(jLabelRF,
					constraintsRF);
			jPanelRisultatiIndicatoreCoerenza.add(jLabelValoreRF,
					constraintsValoreRF);
			jPanelRisultatiIndicatoreCoerenza.add(jLabelMinimoRF,
					constraintsMinimoRF);
			jPanelRisultatiIndicatoreCoerenza.add(jLabelValoreMinimoRF,
					constraintsValoreMinimoRF);
			jPanelRisultatiIndicatoreCoerenza.add(jLabelSogliaRF,
					constraintsSogliaRF);
			jPanelRisultatiIndicatoreCoerenza.add(jLabelValoreSogliaRF,
					constraintsValoreSogliaRF);

			// Each label is appended to its list once, because this block runs only on the first
			// build. Index 0 of every *CoVect list therefore refers to this panel's labels.
			labelValoreCalcolatoCoVect.add(jLabelValoreCalcolato);
			labelValoreMinimoCoVect.add(jLabelValoreMinimo);
			labelValoreMassimoCoVect.add(jLabelValoreMassimo);
			labelCalcolatoCoVect.add(jLabelCalcolato);
			labelMinimoCoVect.add(jLabelMinimo);
			labelMassimoCoVect.add(jLabelMassimo);

			labelValoreRFCoVect.add(jLabelValoreRF);
			labelValoreMinimoRFCoVect.add(jLabelValoreMinimoRF);
			labelValoreSogliaRFCoVect.add(jLabelValoreSogliaRF);
			labelRFCoVect.add(jLabelRF);
			labelMinimoRFCoVect.add(jLabelMinimoRF);
			labelSogliaRFCoVect.add(jLabelSogliaRF);
			componentRigaVuotaCoVect.add(jComponentRigaVuota);
		}
		return jPanelRisultatiIndicatoreCoerenza;
	}

}
