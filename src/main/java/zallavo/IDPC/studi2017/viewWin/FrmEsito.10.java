package zallavo.IDPC.studi2017.viewWin;

import zallavo.IDPC.studi2017.beansView.GericoTextField;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.xml.io.normalita.ricalcolo.InformazioneCampiRicalcolo;

import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * This panel has a single tab listing the variables used in a recalculation. Each variable gets
 * its declared value and a text field for its recalculated value. All components are created
 * lazily and only once.
 */
public class FrmEsito extends JPanel {

	private JTabbedPane jTabbedPaneRicalcoloNormalita = null;
	private JPanel jPanelRicalcoloNormalita = null;
	private JLabel jLabelTitoloRN = null;
	private JLabel jLabelVariabiliUtilizzate = null;
	private JLabel jLabelSott3 = null;
	private JLabel jLabelSott4 = null;
	private JLabel jLabelSott5 = null;
	private JLabel jLabelSott6 = null;
	private JLabel jLabelValoreDichiarato = null;
	private JLabel jLabelValoreRicalcolo = null;
	private JPanel jPanelBodySxRN = null;
	private JPanel jPanelBodyDxRN = null;
	private JLabel jLabelVariabileCalcolo = null;
	private JLabel jLabelVariabileCalcoloValDic = null;
	private Vector variabileCalcoloVect = null;
	private Vector variabileCalcoloValDicVect = null;
	/**
	 * This is the row count for both body panels. It is read only when those panels are first
	 * built, and they are built once, so a later change has no effect on the layout. With the
	 * default of 0, both panels stay empty.
	 */
	private int numVariabiliRicalcolo = 0;
	private JTextField gericoTextFieldValRicalcolo = null;
	private Vector gericoTextFieldValRicalcoloVect = null;
	private JLabel jLabelImporto = null;
	private Vector jLabelImportoVect = null;
	private JLabel jLabelCalcoloIndicatore = null;

	private Vector<InformazioneCampiRicalcolo> infoCampiRicalcoloVect = null;

	/**
	 * Building the tab builds the whole panel and all its rows, so numVariabiliRicalcolo and
	 * infoCampiRicalcoloVect must be set before the first call. Later calls return the same
	 * instance without rebuilding.
	 */
	private JTabbedPane getJTabbedPaneRicalcoloNormalita() {
		if (jTabbedPaneRicalcoloNormalita == null) {
			jTabbedPaneRicalcoloNormalita = new JTabbedPane();
			jTabbedPaneRicalcoloNormalita.getAccessibleContext().setAccessibleName("Pannello Ricalcolo Normalità");
			jTabbedPaneRicalcoloNormalita.getAccessibleContext().setAccessibleDescription("Pannello Ricalcolo Normalità");
			jTabbedPaneRicalcoloNormalita.addTab("Ricalcolo Normalità", null, getJPanelRicalcoloNormalita(), "Ricalcolo Normalità");
		}
		return jTabbedPaneRicalcoloNormalita;
	}

	private JPanel getJPanelRicalcoloNormalita() {
		if (jPanelRicalcoloNormalita == null) {
			// This panel's rows are: 0 title, 1 variables heading, 2 grey bars, 3 column headers,
			// 4 body panels, 5 indicator heading, 6 grey bars, 7 footer panels, 8 filler. Column 0
			// takes 0.6 of the spare width and column 1 takes 0.4, so for 100 spare pixels column
			// 0 gains 60 and column 1 gains 40.
			GridBagConstraints gridBagConstraints44 = new GridBagConstraints();
			gridBagConstraints44.gridx = 1;
			gridBagConstraints44.fill = GridBagConstraints.BOTH;
			gridBagConstraints44.weightx = 0.4D;
			gridBagConstraints44.insets = new Insets(55, 10, 0, 10);
			gridBagConstraints44.gridy = 7;
			GridBagConstraints gridBagConstraints45 = new GridBagConstraints();
			gridBagConstraints45.gridx = 0;
			gridBagConstraints45.fill = GridBagConstraints.BOTH;
			gridBagConstraints45.weightx = 0.6D;
			gridBagConstraints45.insets = new Insets(10, 10, 0, 10);
			gridBagConstraints45.gridy = 7;
			GridBagConstraints gridBagConstraints46 = new GridBagConstraints();
			gridBagConstraints46.gridx = 1;
			gridBagConstraints46.insets = new Insets(5, 10, 0, 10);
			gridBagConstraints46.ipady = 5;
			gridBagConstraints46.fill = GridBagConstraints.BOTH;
			gridBagConstraints46.weightx = 0.4D;
			gridBagConstraints46.gridy = 6;
			jLabelSott6 = new JLabel();
			jLabelSott6.setText("");
			jLabelSott6.setBackground(new Color(215,215,215));
			jLabelSott6.setOpaque(true);
			GridBagConstraints gridBagConstraints47 = new GridBagConstraints();
			gridBagConstraints47.gridx = 0;

			gridBagConstraints47.insets = new Insets(5, 10, 0, 10);
			gridBagConstraints47.ipady = 5;
			gridBagConstraints47.fill = GridBagConstraints.BOTH;
			gridBagConstraints47.weightx = 0.6D;
			gridBagConstraints47.gridy = 6;
			jLabelSott5 = new JLabel();
			jLabelSott5.setText("");
			jLabelSott5.setBackground(new Color(215,215,215));
			jLabelSott5.setOpaque(true);
			GridBagConstraints gridBagConstraints48 = new GridBagConstraints();
			gridBagConstraints48.gridx = 0;

			gridBagConstraints48.insets = new Insets(10, 10, 5, 10);
			gridBagConstraints48.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints48.gridwidth = 2;
			gridBagConstraints48.gridy = 5;
			jLabelCalcoloIndicatore = new JLabel();
			jLabelCalcoloIndicatore.setText("CALCOLO DELL'INDICATORE");
			jLabelCalcoloIndicatore.setForeground(new Color(0,153,51));
			GridBagConstraints gridBagConstraints49 = new GridBagConstraints();
			gridBagConstraints49.gridx = 1;

			gridBagConstraints49.weightx = 0.4D;
			gridBagConstraints49.fill = GridBagConstraints.BOTH;
			gridBagConstraints49.gridy = 4;
			gridBagConstraints49.insets = new Insets(10, 10, 0, 10);
			GridBagConstraints gridBagConstraints50 = new GridBagConstraints();
			gridBagConstraints50.gridx = 0;

			gridBagConstraints50.weightx = 0.6D;
			gridBagConstraints50.fill = GridBagConstraints.BOTH;
			gridBagConstraints50.insets = new Insets(10, 10, 0, 10);
			gridBagConstraints50.gridy = 4;
			GridBagConstraints gridBagConstraints51 = new GridBagConstraints();
			gridBagConstraints51.gridx = 1;
			gridBagConstraints51.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints51.insets = new Insets(10, 10, 0, 10);
			gridBagConstraints51.gridy = 3;
			jLabelValoreRicalcolo = new JLabel();
			jLabelValoreRicalcolo.setText("VALORE RICALCOLO");
			jLabelValoreRicalcolo.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelValoreRicalcolo.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelValoreRicalcolo.setForeground(new Color(0,153,51));
			GridBagConstraints gridBagConstraints52 = new GridBagConstraints();
			gridBagConstraints52.gridx = 0;
			gridBagConstraints52.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints52.insets = new Insets(10, 10, 0, 10);
			gridBagConstraints52.gridy = 3;
			jLabelValoreDichiarato = new JLabel();
			jLabelValoreDichiarato.setText("VALORE DICHIARATO");
			jLabelValoreDichiarato.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelValoreDichiarato.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelValoreDichiarato.setForeground(new Color(0,153,51));
			GridBagConstraints gridBagConstraints53 = new GridBagConstraints();
			gridBagConstraints53.gridx = 1;
			gridBagConstraints53.insets = new Insets(5, 10, 0, 10);
			gridBagConstraints53.ipady = 5;
			gridBagConstraints53.fill = GridBagConstraints.BOTH;
			gridBagConstraints53.weightx = 0.4D;
			gridBagConstraints53.gridy = 2;
			jLabelSott4 = new JLabel();
			jLabelSott4.setText("");
			jLabelSott4.setBackground(new Color(215,215,215));
			jLabelSott4.setOpaque(true);
			GridBagConstraints gridBagConstraints54 = new GridBagConstraints();
			gridBagConstraints54.gridx = 0;

			gridBagConstraints54.insets = new Insets(5, 10, 0, 10);
			gridBagConstraints54.ipady = 5;
			gridBagConstraints54.fill = GridBagConstraints.BOTH;
			gridBagConstraints54.weightx = 0.6D;
			gridBagConstraints54.gridy = 2;
			jLabelSott3 = new JLabel();
			jLabelSott3.setText("");
			jLabelSott3.setBackground(new Color(215,215,215));
			jLabelSott3.setOpaque(true);
			GridBagConstraints gridBagConstraints55 = new GridBagConstraints();
			gridBagConstraints55.gridx = 0;

			gridBagConstraints55.insets = new Insets(10, 10, 5, 10);
			gridBagConstraints55.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints55.gridwidth = 2;
			gridBagConstraints55.gridy = 1;
			jLabelVariabiliUtilizzate = new JLabel();
			jLabelVariabiliUtilizzate.setText("VARIABILI UTILIZZATE NEL CALCOLO");
			jLabelVariabiliUtilizzate.setForeground(new Color(0,153,51));
			GridBagConstraints gridBagConstraints56 = new GridBagConstraints();
			gridBagConstraints56.gridx = 0;
			gridBagConstraints56.weightx = 1.0D;
			gridBagConstraints56.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints56.insets = new Insets(30, 10, 10, 10);
			gridBagConstraints56.ipadx = 0;
			gridBagConstraints56.ipady = 8;
			gridBagConstraints56.gridwidth = 2;
			gridBagConstraints56.gridy = 0;
			jLabelTitoloRN = new JLabel();
			jLabelTitoloRN.setText("  NOME INDICATORE");
			jLabelTitoloRN.setForeground(new Color(0,153,51));
			jLabelTitoloRN.setFont(new Font("Dialog", Font.BOLD, 16));
			jLabelTitoloRN.setBorder(BorderFactory.createLineBorder(new Color(167,167,167), 2));
			jPanelRicalcoloNormalita = new JPanel();
			jPanelRicalcoloNormalita.setLayout(new GridBagLayout());
			jPanelRicalcoloNormalita.setToolTipText("Ricalcolo Normalità");
			jPanelRicalcoloNormalita.setBackground(Color.white);

			jPanelRicalcoloNormalita.add(jLabelTitoloRN, gridBagConstraints56);
			jPanelRicalcoloNormalita.add(jLabelVariabiliUtilizzate, gridBagConstraints55);
			jPanelRicalcoloNormalita.add(jLabelSott3, gridBagConstraints54);
			jPanelRicalcoloNormalita.add(jLabelSott4, gridBagConstraints53);
			jPanelRicalcoloNormalita.add(jLabelValoreDichiarato, gridBagConstraints52);
			jPanelRicalcoloNormalita.add(jLabelValoreRicalcolo, gridBagConstraints51);
			jPanelRicalcoloNormalita.add(jLabelCalcoloIndicatore, gridBagConstraints48);
			jPanelRicalcoloNormalita.add(jLabelSott5, gridBagConstraints47);
			jPanelRicalcoloNormalita.add(jLabelSott6, gridBagConstraints46);

			// These vectors must exist before the two body panels are built just below, because
			// each body loop adds one component per row to them. Creating them after those panels
			// are added would throw a NullPointerException as soon as there is at least one row.
			variabileCalcoloVect  = new Vector();
			variabileCalcoloValDicVect  = new Vector();
			gericoTextFieldValRicalcoloVect  = new Vector();
			jLabelImportoVect  = new Vector();
			jPanelRicalcoloNormalita.add(getJPanelBodySxRN(), gridBagConstraints50);
			jPanelRicalcoloNormalita.add(getJPanelBodyDxRN(), gridBagConstraints49);
			jPanelRicalcoloNormalita.add(getJPanelFooterSxRN(), gridBagConstraints45);
			jPanelRicalcoloNormalita.add(getJPanelFooterDxRN(), gridBagConstraints44);

			// filler label that takes the remaining vertical space, keeping the content at the top
			GridBagConstraints gridBagConstraintsPortaAvanti = new GridBagConstraints();
			gridBagConstraintsPortaAvanti.gridx = 0;
			gridBagConstraintsPortaAvanti.gridy = 8;
			gridBagConstraintsPortaAvanti.fill = GridBagConstraints.BOTH;
			gridBagConstraintsPortaAvanti.weightx = 0.0;
			gridBagConstraintsPortaAvanti.insets = new Insets(0, 0, 0, 0);
			gridBagConstraintsPortaAvanti.weighty = 1.0;
			JLabel lab2 = new JLabel();
			lab2.setOpaque(true);
			lab2.setBackground(Color.white);
			jPanelRicalcoloNormalita.add(lab2,gridBagConstraintsPortaAvanti);
			jPanelRicalcoloNormalita.setVisible(true);

		}
		return jPanelRicalcoloNormalita;
	}

	/**
	 * This is the left column, with one row per variable: the description on the left and the
	 * declared value label anchored to the east. Its components are also kept in
	 * variabileCalcoloVect and variabileCalcoloValDicVect at index k.
	 */
	private JPanel getJPanelBodySxRN() {
		if (jPanelBodySxRN == null) {
			jPanelBodySxRN = new JPanel();
			jPanelBodySxRN.setLayout(new GridBagLayout());
			jPanelBodySxRN.setBackground(Color.white);
			for(int k=0; k<numVariabiliRicalcolo; k++)
			{
					GridBagConstraints gridBagConstraints57 = new GridBagConstraints();
					gridBagConstraints57.weighty = 1.0;
					gridBagConstraints57.weightx = 0.8;
					gridBagConstraints57.fill = GridBagConstraints.HORIZONTAL;
					gridBagConstraints57.gridy = k;
					gridBagConstraints57.gridx = 0;
					gridBagConstraints57.ipady = 7;
					GridBagConstraints gridBagConstraints58 = new GridBagConstraints();
					gridBagConstraints58.gridx = 1;
					gridBagConstraints58.weighty = 1.0;
					gridBagConstraints58.weightx = 0.2;
					gridBagConstraints58.fill = GridBagConstraints.VERTICAL;
					gridBagConstraints58.gridy = k;
					gridBagConstraints58.ipady = 7;
					gridBagConstraints58.insets = new Insets(3, 0, 3, 0);
					gridBagConstraints58.anchor = GridBagConstraints.EAST;
					jLabelVariabileCalcoloValDic = new JLabel();

					jLabelVariabileCalcoloValDic.setText("\u20ac 15,00");
					jLabelVariabileCalcoloValDic.setHorizontalTextPosition(SwingConstants.RIGHT);
					jLabelVariabileCalcoloValDic.setHorizontalAlignment(SwingConstants.RIGHT);
					jLabelVariabileCalcolo = new JLabel();
					// This reads element k, so infoCampiRicalcoloVect must hold at least
					// numVariabiliRicalcolo entries. A shorter or null vector makes this throw as
					// soon as the count is above zero.
					String app = MetodiUtili.spezzaStringaPerJLabel(infoCampiRicalcoloVect.elementAt(k).getDescrizione(), 140);
					jLabelVariabileCalcolo.setText(app);
					jPanelBodySxRN.add(jLabelVariabileCalcolo, gridBagConstraints57);
					jPanelBodySxRN.add(jLabelVariabileCalcoloValDic, gridBagConstraints58);
					// All four component vectors share the index k. Entry k of each belongs to
					// entry k of infoCampiRicalcoloVect, so they must stay the same length and in
					// the same order.
					variabileCalcoloVect.add(jLabelVariabileCalcolo);
					variabileCalcoloValDicVect.add(jLabelVariabileCalcoloValDic);
			}
		}
		return jPanelBodySxRN;
	}

	private JPanel getJPanelBodyDxRN() {
		if (jPanelBodyDxRN == null) {
			jPanelBodyDxRN = new JPanel();
			jPanelBodyDxRN.setLayout(new GridBagLayout());
			jPanelBodyDxRN.setBackground(Color.white);
			// This panel has its own grid, separate from the left body panel. Row k here lines up
			// with row k on the left only through similar padding and weights, so changing insets
			// or ipady on one side can shift the rows apart.
			for(int k=0; k<numVariabiliRicalcolo; k++)
			{
				// These two constraints place children inside the per-row panel, which has its own
				// grid, so gridy 0 is correct for every k.
				GridBagConstraints gridBagConstraints611 = new GridBagConstraints();
				gridBagConstraints611.fill = GridBagConstraints.VERTICAL;
				gridBagConstraints611.gridx = 0;
				gridBagConstraints611.gridy = 0;
				gridBagConstraints611.anchor = GridBagConstraints.EAST;
				gridBagConstraints611.weighty = 1.0;
				gridBagConstraints611.weightx = 1.0;
				gridBagConstraints611.insets = new Insets(3, 0, 3, 0);
				GridBagConstraints gridBagConstraints612 = new GridBagConstraints();
				gridBagConstraints612.fill = GridBagConstraints.VERTICAL;
				gridBagConstraints612.gridx = 1;
				gridBagConstraints612.gridy = 0;
				GridBagConstraints gridBagConstraints61 = new GridBagConstraints();

				gridBagConstraints61.fill = GridBagConstraints.BOTH;
				gridBagConstraints61.gridx = 0;

				gridBagConstraints61.gridy = k;
				gridBagConstraints61.weighty = 1.0;
				gridBagConstraints61.weightx = 1.0;
				gridBagConstraints61.insets = new Insets(0, 0, 2, 0);

				gericoTextFieldValRicalcolo = new GericoTextField();
				gericoTextFieldValRicalcolo.setColumns(10);
				// With right-to-left orientation, the field's default leading alignment puts the
				// typed amount against its right edge. That sits next to the fixed ",00" label
				// placed after it.
				gericoTextFieldValRicalcolo.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
				gericoTextFieldValRicalcolo.setFont(new Font("Dialog", Font.PLAIN, 11));
				jLabelImporto = new JLabel();
				jLabelImporto.setText(",00");
				JPanel jPanelValRicInt = new JPanel();
				jPanelValRicInt.setLayout(new GridBagLayout());
				jPanelValRicInt.setBackground(new Color(160,255,160));
				jPanelValRicInt.setOpaque(true);
				jPanelValRicInt.add(gericoTextFieldValRicalcolo, gridBagConstraints611);
				jPanelValRicInt.add(jLabelImporto, gridBagConstraints612);
				jLabelImportoVect.add(jLabelImporto);
				gericoTextFieldValRicalcoloVect.add(gericoTextFieldValRicalcolo);
				// the components are kept only in the vectors
				gericoTextFieldValRicalcolo = null;
				jLabelImporto = null;
				jPanelBodyDxRN.add(jPanelValRicInt, gridBagConstraints61);

			}

		}
		return jPanelBodyDxRN;
	}

}
