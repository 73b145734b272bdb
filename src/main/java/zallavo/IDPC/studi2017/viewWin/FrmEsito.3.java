package zallavo.IDPC.studi2017.viewWin;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

public class FrmEsito extends JPanel {

	private JPanel jPanelCoerenza = null;
	private JScrollPane jScrollPaneAnalisiNormalita = null;
	private JLabel jLabelTitoloSpazio = null;
	private JLabel jLabelTitoloSottolineatura = null;
	private JLabel jLabelSpazioLibero = null;
	private JLabel jLabelTitoloCoerenza = null;
	private JLabel jLabelNomeIndicatore = null;
	private JLabel jLabelRisultatoIndicatore = null;
	private JPanel jPanelRisultatiIndicatoreCoerenza = null;

	private Vector panelRisultatiIndicatoreCoerenzaVect = new Vector();
	private int numIndCoerenza = 0;
	private Vector nomeIndicatoreCoVect = null;
	private Vector coerenteVect = null;
	private Vector pannelloRisultatiIndicatoreCoerenza = null;

	private boolean isQuadroG = false;
	
    
    /**
	 * This method initializes jPanelCoerenza	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanelCoerenza() {
		// The panel is built only once, so numIndCoerenza must be set before the first call. Later
		// changes do not add or remove rows.
		if (jPanelCoerenza == null) {
			
			
			// These vectors are recreated only together with the panel, so they never hold labels
			// from an earlier build.
			nomeIndicatoreCoVect = new Vector();
			coerenteVect = new Vector();
			pannelloRisultatiIndicatoreCoerenza = new Vector();
			jPanelCoerenza = new JPanel();
			jPanelCoerenza.setLayout(new GridBagLayout());
			jPanelCoerenza.setBackground(Color.white);
			
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			
			gridBagConstraints1.gridx = 0;
			gridBagConstraints1.weightx = 1.0D;
			gridBagConstraints1.fill = GridBagConstraints.BOTH;
			gridBagConstraints1.gridwidth = 2;
			gridBagConstraints1.weighty = 0.0D;
			gridBagConstraints1.gridy = 0;
			jLabelTitoloCoerenza = new JLabel();
			jLabelTitoloCoerenza.setText("COERENZA");
			jLabelTitoloCoerenza.setBackground(new Color(0, 153, 51));
			jLabelTitoloCoerenza.setFont(new Font("Dialog", Font.BOLD, 18));
			jLabelTitoloCoerenza.setForeground(Color.white);
			jLabelTitoloCoerenza.setHorizontalTextPosition(SwingConstants.TRAILING);
			jLabelTitoloCoerenza.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelTitoloCoerenza.setOpaque(true);
			
			
			GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
			
			gridBagConstraints5.gridx = 0;
			gridBagConstraints5.weightx = 1.0D;
			gridBagConstraints5.weighty = 0.0D;
			gridBagConstraints5.gridwidth = 2;
			gridBagConstraints5.fill = GridBagConstraints.BOTH;
			// The empty label only adds 30 pixels of white space between the header and the first
			// indicator.
			gridBagConstraints5.ipady = 30;
			gridBagConstraints5.gridy = 3;
			jLabelSpazioLibero = new JLabel();
			jLabelSpazioLibero.setText("");
			jLabelSpazioLibero.setBackground(Color.white);
			jLabelSpazioLibero.setOpaque(true);
			
			
			GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
			
			gridBagConstraints4.gridx = 0;
			gridBagConstraints4.weightx = 1.0D;
			gridBagConstraints4.gridwidth = 2;
			gridBagConstraints4.weighty = 0.0D;
			gridBagConstraints4.fill = GridBagConstraints.BOTH;
			gridBagConstraints4.ipady = 3;
			gridBagConstraints4.gridy = 2;
			jLabelTitoloSottolineatura = new JLabel();
			jLabelTitoloSottolineatura.setText("");
			// This uses the same green as the title, so the 3-pixel strip reads as its underline.
			jLabelTitoloSottolineatura.setBackground(new Color(0, 153, 51));
			jLabelTitoloSottolineatura.setOpaque(true);
			
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			
			gridBagConstraints3.gridx = 0;
			gridBagConstraints3.fill = GridBagConstraints.BOTH;
			gridBagConstraints3.gridwidth = 2;
			gridBagConstraints3.weightx = 1.0D;
			gridBagConstraints3.weighty = 0.0D;
			gridBagConstraints3.ipady = 2;
			gridBagConstraints3.gridy = 1;
			jLabelTitoloSpazio = new JLabel();
			jLabelTitoloSpazio.setText("");
			jPanelCoerenza.add(jLabelTitoloCoerenza, gridBagConstraints1);
			jPanelCoerenza.add(jLabelTitoloSpazio, gridBagConstraints3);
			jPanelCoerenza.add(jLabelTitoloSottolineatura, gridBagConstraints4);
			jPanelCoerenza.add(jLabelSpazioLibero, gridBagConstraints5);
			
			// Each pass fills two grid rows, 4+2i for name and result and 5+2i for the results
			// panel. With numIndCoerenza = 2 that is rows 4 to 7. Index i of nomeIndicatoreCoVect,
			// coerenteVect and panelRisultatiIndicatoreCoerenzaVect refers to the same indicator.
			for(int i=0; i<numIndCoerenza; i++){
				
				GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
				
				gridBagConstraints10.gridx = 0;
				gridBagConstraints10.ipady = 25;
				gridBagConstraints10.ipadx = 40;
				gridBagConstraints10.fill = GridBagConstraints.BOTH;
				gridBagConstraints10.insets = new Insets(0, 20, 0, 0);
				gridBagConstraints10.gridy = 4+i*2;
				jLabelNomeIndicatore = new JLabel();
				jLabelNomeIndicatore.setText("Durata delle Scorte");
				jLabelNomeIndicatore.setBackground(new Color(160, 255, 160));
				jLabelNomeIndicatore.setHorizontalTextPosition(SwingConstants.CENTER);
				jLabelNomeIndicatore.setHorizontalAlignment(SwingConstants.CENTER);
				jLabelNomeIndicatore.setOpaque(true);
				jPanelCoerenza.add(jLabelNomeIndicatore, gridBagConstraints10);
				
				nomeIndicatoreCoVect.add(jLabelNomeIndicatore);
				
				GridBagConstraints gridBagConstraints11 = new GridBagConstraints();				
				gridBagConstraints11.gridx = 1;				
				// With weightx 0 and anchor WEST, the result label keeps its width and sits at the
				// left of column 1. Only the name cell grows horizontally.
				gridBagConstraints11.fill = GridBagConstraints.VERTICAL;
				gridBagConstraints11.ipady = 5;
				gridBagConstraints11.ipadx = 20;
				gridBagConstraints11.weightx = 0.0D;
				gridBagConstraints11.anchor = GridBagConstraints.WEST;
				gridBagConstraints11.gridy = 4+i*2;
				jLabelRisultatoIndicatore = new JLabel();
				jLabelRisultatoIndicatore.setText("COERENTE/NON COERENTE");
				jLabelRisultatoIndicatore.setHorizontalAlignment(SwingConstants.CENTER);
				jPanelCoerenza.add(jLabelRisultatoIndicatore, gridBagConstraints11);
				
				coerenteVect.add(jLabelRisultatoIndicatore);
				
				GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
				gridBagConstraints12.gridx = 0;
				gridBagConstraints12.fill = GridBagConstraints.BOTH;
				gridBagConstraints12.weightx = 1.0D;
				gridBagConstraints12.weighty = 0.0D;
				gridBagConstraints12.gridwidth = 2;
				// The bottom inset of 60 separates one indicator's block from the next.
				gridBagConstraints12.insets = new Insets(0, 20, 60, 20);
				gridBagConstraints12.ipady = 70;
				gridBagConstraints12.gridy = 5+i*2;
				jPanelCoerenza.add(getJPanelRisultatiIndicatoreCoerenza(), gridBagConstraints12);
				panelRisultatiIndicatoreCoerenzaVect.add(getJPanelRisultatiIndicatoreCoerenza());
				// reset so the next iteration builds a new results panel
				jPanelRisultatiIndicatoreCoerenza = null;
				
			}
			
			// filler label that takes up the remaining vertical space
			GridBagConstraints ct = new GridBagConstraints();
			ct.gridx = 0;
			// This sits below the last results panel, at 3+2*numIndCoerenza, whatever the count.
			// With zero indicators it is row 5, under the spacer at row 3. The gap row left empty
			// takes no space.
			ct.gridy = 5+2*numIndCoerenza;
			ct.fill = GridBagConstraints.BOTH;
			ct.weightx = 0D;
			ct.insets = new Insets(0,0,0,1);
			ct.gridwidth = 2;
			// This is the only component with vertical weight, so extra height goes here and the
			// content stays at the top.
			ct.weighty = 1D;
			
			JLabel lab = new JLabel();
			lab.setOpaque(true);
			lab.setBackground(Color.white);
			jPanelCoerenza.add(lab,ct);
			
		}
		return jPanelCoerenza;
	}
	
	/**
	 * This method initializes jScrollPaneAnalisiNormalita	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getJScrollPaneAnalisiNormalita() {
		if (jScrollPaneAnalisiNormalita == null) {
			
			jScrollPaneAnalisiNormalita = new JScrollPane();		
			jScrollPaneAnalisiNormalita.getAccessibleContext().setAccessibleName("Pannello Analisi Normalità Economica");
			jScrollPaneAnalisiNormalita.getAccessibleContext().setAccessibleDescription("Pannello Analisi Normalità Economica");
			
			// isQuadroG is read only when the scroll pane is first created. Changing it later does
			// not swap the view.
			if(isQuadroG)
				jScrollPaneAnalisiNormalita.setViewportView(getJPanelAnalisiNormalitaProf());
			else
				jScrollPaneAnalisiNormalita.setViewportView(getJPanelAnalisiNormalita());
			
		}
		return jScrollPaneAnalisiNormalita;
	}


}
