package zallavo.IDPC.studi2017.viewWin;
import zallavo.IDTE.studi2017.libreria.xml.io.normalita.ricalcolo.InformazioneCampiRicalcolo;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

/**
 * Results panel whose labels are exposed through getters so callers can fill in values and
 * messages. Most labels are null until the code that builds them has run.
 */
public class FrmEsito extends JPanel {
	
	private JScrollPane jScrollPaneRisultatiCongruitaNormalita = null;
	private Hashtable descrClusterTerrHash = null;
	private Vector descrClusterTerrVect = null;
	private Hashtable valClusterTerrHash = null;
	private JLabel jLabelSott1 = null;
	private JLabel jLabelOneriDiversiError = null;
	private JLabel jLabelConsumiEnerg = null;
	private JLabel jLabelConsumiEnergVal = null;
	private JLabel jLabelCostoDelVendutoError = null;
	private JLabel jLabelValAggError = null;
	private JLabel jLabelMolError = null;
	private JLabel jLabelValBeniStrumError1 = null;
	private JLabel jLabelConsumiEnergError = null;
	/**
	 * This panel and the scroll pane must both be set before the normality recalculation is opened
	 * or closed, since both fields start null and are used without a check.
	 */
	private JPanel jPanelRisultatiCongruitaNormalita = null;
	private JTabbedPane jTabbedPaneRicalcoloNormalita = null;
	private JPanel jPanelRicalcoloNormalita = null;
	private JLabel jLabelTitoloRN = null;
	private JPanel jPanelBodySxRN = null;
	private JPanel jPanelBodyDxRN = null;
	private Vector variabileCalcoloValDicVect = null;
	private int numVariabiliRicalcolo = 0;
	private Vector gericoTextFieldValRicalcoloVect = null;
	private Vector jLabelImportoVect = null;
	private JPanel jPanelFooterSxRN = null;
	private JPanel jPanelFooterDxRN = null;
	private JLabel jLabelValoreCalcolatoValRN = null;
	private JLabel jLabelValoreRiferimentoValRN = null;
	private JLabel jLabelMaggiorRicavoValRN = null;
	private JLabel jLabelRisultatoValRN = null;
	private JLabel jLabelValoreRicalcolatoRN = null;
	private JLabel jLabelRiferimentoRicalcolatoValRN = null;
	private JLabel jLabelMaggiorRicavoRicalcolatoRN = null;
	private JLabel jLabelRisultatoRicalcolatoRN = null;
	private JLabel jLabelRicaviDichTitle = null;
	private JLabel jLabelMAggRicPuntIRAP;
	private JLabel jLabelMAggRicPuntIVA;
	private JLabel jLabelMAggRicPuntIRAPVal;
	private JLabel jLabelMAggRicPuntIRAPReload;
	private Hashtable dettaglioWarning = null;
	private JLabel jLabelCompensiVal = null;
	private JLabel jLabelTotCompensiVal = null;
	private JLabel jLabelCompensiTerziVal = null;
	private JLabel jLabelConsumiVal = null;
	private JLabel jLabelAltreSpeseVal = null;
	private JLabel jLabelSpesePrestVal = null;
	private JLabel jLabelSpesePrestCoCoCoVal = null;
	private JLabel jLabelAmmortVal = null;
	private JLabel jLabelCostiTotVal = null;
	private JLabel jLabelCompensiError = null;
	private JLabel jLabelGestStraordVal = null;
	private JLabel jLabelReddPerdVal = null;
	private JLabel jLabelNumeroOre = null;
	private JLabel jLabelNumeroOreVal = null;
	private JLabel jLabelNumeroOreError = null;
	private JLabel jLabelNumeroGiorni = null;
	private JLabel jLabelNumeroGiorniVal = null;
	private JLabel jLabelNumeroGiorniError = null;
	private JLabel jLabelAltriProventiVal = null;
	private JLabel jLabelAltreCompNegVal = null;
	private Vector<InformazioneCampiRicalcolo> infoCampiRicalcoloVect = null;
	private JLabel jLabelTitoloRiduzioni = null;
	private JLabel jLabelRiduzione1 = null;
	private JLabel jLabelRiduzione1Val = null;
	private JLabel jLabelRiduzione2 = null;
	private JLabel jLabelRiduzione2Val = null;
	private JLabel jLabelRiduzioniTitle = null;
	private JLabel jLabelIVA = null;
	private JLabel jLabelSott7 = null;
	private JLabel jLabelAliquotaMediaVal = null;
	private JLabel jLabelIVADovutaStimato = null;
	private JLabel jLabelIVADovutaStimatoVal = null;
	private JLabel jLabelValBeniStrumError2 = null;
	private JLabel jLabelValBeniStrumError3 = null;
	private JPanel jPanelBodySxElencoReg = null;
	private int numeroVariabiliAD;
	private int numeroVariabiliReg;
	
	public JLabel getJLabelSott1() {
		return jLabelSott1;
	}
	
	public JLabel getJLabelMAggRicPuntIRAP() {
		return jLabelMAggRicPuntIRAP;
	}
	
	public JLabel getJLabelMAggRicPuntIRAPReload() {
		return jLabelMAggRicPuntIRAPReload;
	}
	
	public JLabel getJLabelMAggRicPuntIRAPVal() {
		return jLabelMAggRicPuntIRAPVal;
	}
	
	public JLabel getJLabelMAggRicPuntIVA() {
		return jLabelMAggRicPuntIVA;
	}
	
	public Hashtable getDescrClusterTerrHash() {
		return descrClusterTerrHash;
	}
	
	public JPanel getJPanelBodySxElencoReg() {
		return jPanelBodySxElencoReg;
	}
	
	public int getNumeroVariabiliAD() {
		return numeroVariabiliAD;
	}
	
	public int getNumeroVariabiliReg() {
		return numeroVariabiliReg;
	}
	
	public Vector getDescrClusterTerrVect() {
		return descrClusterTerrVect;
	}
	
	public Hashtable getValClusterTerrHash() {
		return valClusterTerrHash;
	}
	
	public JLabel getJLabelTitleTerrCom() {
		return jLabelTitleTerrCom;
	}
	
	public JLabel getJLabelTitleTerrProv() {
		return jLabelTitleTerrProv;
	}
	
	public JLabel getJLabelTitleTerrReg() {
		return jLabelTitleTerrReg;
	}
	
	public JLabel getJLabelDescrTerrCom() {
		return jLabelDescrTerrCom;
	}
	
	public JLabel getJLabelDescrTerrProv() {
		return jLabelDescrTerrProv;
	}
	
	public JLabel getJLabelDescrTerrReg() {
		return jLabelDescrTerrReg;
	}
	
	public JLabel getJLabelConsumiEnergError() {
		return jLabelConsumiEnergError;
	}
	
	public JLabel getJLabelCostoDelVendutoError() {
		return jLabelCostoDelVendutoError;
	}
	
	public JLabel getJLabelMolError() {
		return jLabelMolError;
	}
	
	public JLabel getJLabelValAggError() {
		return jLabelValAggError;
	}
	
	public JLabel getJLabelConsumiEnergVal() {
		return jLabelConsumiEnergVal;
	}
	
	public JLabel getJLabelConsumiEnerg() {
		return jLabelConsumiEnerg;
	}
	
	/**
	 * Stores the given table itself, not a copy, so later changes made by the caller are visible
	 * here.
	 */
	public void setDettaglioWarning(Hashtable dettaglioWarning) {
		this.dettaglioWarning = dettaglioWarning;
	}
	
	public JLabel getJLabelOneriDiversiError() {
		return jLabelOneriDiversiError;
	}
	
	public JLabel getJLabelValBeniStrumError1() {
		return jLabelValBeniStrumError1;
	}
	
	public JLabel getJLabelValBeniStrumError2() {
		return jLabelValBeniStrumError2;
	}
	
	public JLabel getJLabelValBeniStrumError3() {
		return jLabelValBeniStrumError3;
	}
	
	public JLabel getJLabelCompensiVal() {
		return jLabelCompensiVal;
	}
	
	public JLabel getJLabelTotCompensiVal() {
		return jLabelTotCompensiVal;
	}
	
	public JLabel getJLabelCompensiTerziVal() {
		return jLabelCompensiTerziVal;
	}
	
	public JLabel getJLabelAltriProventiVal() {
		return jLabelAltriProventiVal;
	}
	
	public JLabel getJLabelConsumiVal() {
		return jLabelConsumiVal;
	}
	
	public JLabel getJLabelCostiTotVal() {
		return jLabelCostiTotVal;
	}
	
	public JLabel getJLabelGestStraordVal() {
		return jLabelGestStraordVal;
	}
	
	public JLabel getJLabelSpesePrestCoCoCoVal() {
		return jLabelSpesePrestCoCoCoVal;
	}
	
	public JLabel getJLabelSpesePrestVal() {
		return jLabelSpesePrestVal;
	}
	
	public JLabel getJLabelAltreSpeseVal() {
		return jLabelAltreSpeseVal;
	}
	
	public JLabel getJLabelAmmortVal() {
		return jLabelAmmortVal;
	}
	
	public JLabel getJLabelAltreCompNegVal() {
		return jLabelAltreCompNegVal;
	}
	
	public JLabel getJLabelReddPerdVal() {
		return jLabelReddPerdVal;
	}
	
	public JLabel getJLabelNumeroOre() {
		return jLabelNumeroOre;
	}
	
	public JLabel getJLabelNumeroGiorni() {
		return jLabelNumeroGiorni;
	}
	
	public JLabel getJLabelNumeroGiorniError() {
		return jLabelNumeroGiorniError;
	}
	
	public JLabel getJLabelNumeroGiorniVal() {
		return jLabelNumeroGiorniVal;
	}
	
	public JLabel getJLabelNumeroOreError() {
		return jLabelNumeroOreError;
	}
	
	public JLabel getJLabelNumeroOreVal() {
		return jLabelNumeroOreVal;
	}
	
	public JLabel getJLabelCompensiError() {
		return jLabelCompensiError;
	}
	
	/**
	 * Stores the caller's vector itself, not a copy.
	 */
	public void setInfoCampiRicalcoloVect(Vector<InformazioneCampiRicalcolo> infoCampiRicalcoloVect) {
		this.infoCampiRicalcoloVect = infoCampiRicalcoloVect;
	}
	
	public void setNumVariabiliRicalcolo(int numVariabiliRicalcolo) {
		this.numVariabiliRicalcolo = numVariabiliRicalcolo;
	}
	
	/**
	 * Adds the JTabbedPane containing the normality recalculation to the results panel
	 * and shows it in the scroll pane.
	 */
	public void impostaJTabbedPaneRicalcoloNormalita(){
		GridBagConstraints gridBagConstraints65 = new GridBagConstraints();
		gridBagConstraints65.fill = GridBagConstraints.BOTH;
		gridBagConstraints65.weighty = 1.0;
		gridBagConstraints65.weightx = 1.0;
		
		// Grows in both directions with weight 1 so the tabbed pane takes all the free space of
		// the results panel.
		jPanelRisultatiCongruitaNormalita.add(getJTabbedPaneRicalcoloNormalita(), gridBagConstraints65);
		
		// The scroll pane now shows the tabbed pane instead of the results panel. A Swing
		// component has only one parent, so setting it as the view also takes it out of the
		// results panel it was just added to.
		jScrollPaneRisultatiCongruitaNormalita.setViewportView(getJTabbedPaneRicalcoloNormalita());
	}
	
	/**
	 * Undoes impostaJTabbedPaneRicalcoloNormalita and drops the recalculation panels so the closed
	 * components are no longer referenced from here.
	 */
	public void chiudiJTabbedPaneRicalcoloNormalita(){
		
		// Must run before the field is cleared, because the pane to remove is found through its
		// getter.
		jPanelRisultatiCongruitaNormalita.remove(getJTabbedPaneRicalcoloNormalita());
		jTabbedPaneRicalcoloNormalita = null;
		
		
		jPanelRicalcoloNormalita = null;
		jPanelBodySxRN = null;
		jPanelBodyDxRN = null;
		
		jPanelFooterDxRN = null;
		
		jPanelFooterSxRN = null;
		
		// Puts the results panel back as the scroll pane's view, replacing the tabbed pane.
		jScrollPaneRisultatiCongruitaNormalita.setViewportView(getJPanelRisultatiCongruitaNormalita());
	}
	
	public Vector getVariabileCalcoloValDicVect() {
		return variabileCalcoloValDicVect;
	}
	
	public JLabel getJLabelMaggiorRicavoValRN() {
		return jLabelMaggiorRicavoValRN;
	}
	
	public JLabel getJLabelRisultatoValRN() {
		return jLabelRisultatoValRN;
	}
	
	public JLabel getJLabelValoreCalcolatoValRN() {
		return jLabelValoreCalcolatoValRN;
	}
	
	public JLabel getJLabelValoreRiferimentoValRN() {
		return jLabelValoreRiferimentoValRN;
	}
	
	public JLabel getJLabelTitoloRN() {
		return jLabelTitoloRN;
	}
	
	public Vector getGericoTextFieldValRicalcoloVect() {
		return gericoTextFieldValRicalcoloVect;
	}
	
	public Vector getJLabelImportoVect() {
		return jLabelImportoVect;
	}
	
	public JLabel getJLabelValoreRicalcolatoRN() {
		return jLabelValoreRicalcolatoRN;
	}
	
	public JLabel getJLabelRiferimentoRicalcolatoValRN() {
		return jLabelRiferimentoRicalcolatoValRN;
	}
	
	public JLabel getJLabelMaggiorRicavoRicalcolatoRN() {
		return jLabelMaggiorRicavoRicalcolatoRN;
	}
	
	public JLabel getJLabelRisultatoRicalcolatoRN() {
		return jLabelRisultatoRicalcolatoRN;
	}
	
	
	private JPanel jPanelRiduzioni = null;
	
	private JLabel jLabelSpazioLibero = null;
	private JLabel jLabelTitoloSottolineatura = null;
	private JLabel jLabelTitoloSpazio = null;
	
	private JLabel jLabelRisultati2 = null;
	
	private JLabel jLabelTitleTerrCom = null;
	private JLabel jLabelTitleTerrProv = null;
	private JLabel jLabelTitleTerrReg = null;
	
	
	private JLabel jLabelDescrTerrCom = null;
	private JLabel jLabelDescrTerrProv = null;
	private JLabel jLabelDescrTerrReg = null;
	
	/**
	 * Built once on the first call and reused afterwards. Until then, jLabelRiduzione1,
	 * jLabelRiduzione2, their value labels and jLabelRiduzioniTitle are null, so their getters
	 * return null.
	 */
	private JPanel getJPanelRiduzioni() {
		
		if (jPanelRiduzioni == null) {
			
			
			
			jLabelTitoloRiduzioni = new JLabel();
			jLabelTitoloRiduzioni.setText("RIDUZIONI");
			jLabelTitoloRiduzioni.setBackground(new Color(0, 153, 51));
			jLabelTitoloRiduzioni.setFont(new Font("Dialog", Font.BOLD, 18));
			jLabelTitoloRiduzioni.setForeground(Color.white);
			jLabelTitoloRiduzioni.setHorizontalTextPosition(SwingConstants.TRAILING);
			jLabelTitoloRiduzioni.setHorizontalAlignment(SwingConstants.CENTER);
			
			jLabelTitoloRiduzioni.setOpaque(true);
			
			// Rows 0 to 3 span all three columns (gridwidth 3) so the header, gap, underline and
			// spacer run under the filler column too.
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.gridx = 0;
			gridBagConstraints1.weightx = 1.0D;
			gridBagConstraints1.fill = GridBagConstraints.BOTH;
			gridBagConstraints1.gridwidth = 3;
			gridBagConstraints1.weighty = 0.0D;
			gridBagConstraints1.gridy = 0;
			
			
			// An empty label has almost no height of its own, so its row height comes from ipady:
			// a 2 pixel gap under the title.
			jLabelTitoloSpazio= new JLabel();
			jLabelTitoloSpazio.setText("");
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.gridx = 0;
			gridBagConstraints3.fill = GridBagConstraints.BOTH;
			gridBagConstraints3.gridwidth = 3;
			gridBagConstraints3.weightx = 1.0D;
			gridBagConstraints3.weighty = 0.0D;
			gridBagConstraints3.ipady = 2;
			gridBagConstraints3.gridy = 1;
			
			
			// Opaque green bar about 3 pixels high (ipady 3). It uses the same colour as the title
			// background so it reads as an underline.
			jLabelTitoloSottolineatura = new JLabel();
			jLabelTitoloSottolineatura.setText("");
			jLabelTitoloSottolineatura.setBackground(new Color(0, 153, 51));
			jLabelTitoloSottolineatura.setOpaque(true);
			
			GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
			gridBagConstraints4.gridx = 0;
			gridBagConstraints4.weightx = 1.0D;
			gridBagConstraints4.gridwidth = 3;
			gridBagConstraints4.weighty = 0.0D;
			gridBagConstraints4.fill = GridBagConstraints.BOTH;
			gridBagConstraints4.ipady = 3;
			gridBagConstraints4.gridy = 2;
			
			
			// Empty spacer whose 30 pixel ipady separates the header from the explanation row.
			jLabelSpazioLibero = new JLabel();
			jLabelSpazioLibero.setText("");
			GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
			gridBagConstraints5.gridx = 0;
			gridBagConstraints5.weightx = 1.0D;
			gridBagConstraints5.weighty = 0.0D;
			gridBagConstraints5.gridwidth = 3;
			gridBagConstraints5.fill = GridBagConstraints.BOTH;
			gridBagConstraints5.ipady = 30;
			gridBagConstraints5.gridy = 3;
			
			
			jLabelRiduzione1 = new JLabel();
			jLabelRiduzione1.setText("Riduzione ricavo puntuale");
			jLabelRiduzione1.setBackground(new Color(160, 255, 160));
			jLabelRiduzione1.setOpaque(true);
			
			GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
			gridBagConstraints6.gridx = 0;
			gridBagConstraints6.weightx = 1.0D;
			gridBagConstraints6.weighty = 0.0D;
			gridBagConstraints6.gridwidth = 1;
			gridBagConstraints6.fill = GridBagConstraints.BOTH;
			gridBagConstraints6.ipady = 2;
			// The first reduction row gets a 10 pixel top inset and the second only 5, so the pair
			// sits as one block below the explanation row.
			gridBagConstraints6.insets = new Insets(10, 10, 0, 0);
			gridBagConstraints6.gridy = 5;
			
			jLabelRiduzione1Val = new JLabel();
			jLabelRiduzione1Val.setText("Valore");
			jLabelRiduzione1Val.setBackground(new Color(160, 255, 160));
			jLabelRiduzione1Val.setOpaque(true);
			jLabelRiduzione1Val.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelRiduzione1Val.setHorizontalTextPosition(SwingConstants.RIGHT);
			
			// The value column has the same weightx as the caption column, so each takes about
			// half the free width. Values are right aligned so amounts line up.
			GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
			gridBagConstraints7.gridx = 1;
			gridBagConstraints7.weightx = 1.0D;
			gridBagConstraints7.weighty = 0.0D;
			gridBagConstraints7.gridwidth = 1;
			gridBagConstraints7.fill = GridBagConstraints.BOTH;
			gridBagConstraints7.ipady = 2;
			gridBagConstraints7.insets = new Insets(10, 0, 0, 10);
			gridBagConstraints7.gridy = 5;
			
			
			jLabelRiduzione2 = new JLabel();
			jLabelRiduzione2.setText("Riduzione ricavo minimo");
			jLabelRiduzione2.setBackground(new Color(160, 255, 160));
			jLabelRiduzione2.setOpaque(true);
			
			GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
			gridBagConstraints8.gridx = 0;
			gridBagConstraints8.weightx = 1.0D;
			gridBagConstraints8.weighty = 0.0D;
			gridBagConstraints8.gridwidth = 1;
			gridBagConstraints8.fill = GridBagConstraints.BOTH;
			gridBagConstraints8.ipady = 2;
			gridBagConstraints8.insets = new Insets(5, 10, 0, 0);
			gridBagConstraints8.gridy = 6;
			
			
			jLabelRiduzione2Val = new JLabel();
			jLabelRiduzione2Val.setText("Valore");
			jLabelRiduzione2Val.setBackground(new Color(160, 255, 160));
			jLabelRiduzione2Val.setOpaque(true);
			jLabelRiduzione2Val.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelRiduzione2Val.setHorizontalTextPosition(SwingConstants.RIGHT);
			
			GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
			gridBagConstraints9.gridx = 1;
			gridBagConstraints9.weightx = 1.0D;
			gridBagConstraints9.weighty = 0.0D;
			gridBagConstraints9.gridwidth = 1;
			gridBagConstraints9.fill = GridBagConstraints.BOTH;
			gridBagConstraints9.ipady = 2;
			gridBagConstraints9.insets = new Insets(5, 0, 0, 10);
			gridBagConstraints9.gridy = 6;
			
			
			
			
			// riga che fornisce una spiegazine sulle riduzioni applicate
			jLabelRiduzioniTitle = new JLabel();
			jLabelRiduzioniTitle.setText("   RIDUZIONI APPLICABILI ALLA STIMA DEI RICAVI");
			jLabelRiduzioniTitle.setFont(new Font("Dialog", Font.BOLD, 16));
			jLabelRiduzioniTitle.setBackground(Color.white);
			jLabelRiduzioniTitle.setForeground(new Color(0, 153, 51));
			jLabelRiduzioniTitle.setOpaque(true);
			jLabelRiduzioniTitle.setBorder(
					BorderFactory.createLineBorder(new Color(167, 167, 167), 2));
			
			
			// Row 4 places the explanation between the spacer (row 3) and the reduction rows (5
			// and 6). It fills horizontally without weightx, so it stretches only to the width the
			// other rows set.
			GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
			gridBagConstraints10.gridx = 0;
			gridBagConstraints10.gridwidth = 3;
			gridBagConstraints10.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints10.ipady = 8;
			gridBagConstraints10.insets = new Insets(0, 10, 10, 10);
			gridBagConstraints10.gridy = 4;
			
			
			
			

			
			jPanelRiduzioni = new JPanel();
			jPanelRiduzioni.setLayout(new GridBagLayout());
			jPanelRiduzioni.setBackground(Color.white);
			
			// GridBagLayout places components by their gridx and gridy, not by the order they are
			// added. That is why the explanation label, added last, still appears above the
			// reductions.
			jPanelRiduzioni.add(jLabelTitoloRiduzioni, gridBagConstraints1);
			jPanelRiduzioni.add(jLabelTitoloSpazio, gridBagConstraints3);
			jPanelRiduzioni.add(jLabelTitoloSottolineatura, gridBagConstraints4);
			jPanelRiduzioni.add(jLabelSpazioLibero, gridBagConstraints5);
			jPanelRiduzioni.add(jLabelRiduzione1, gridBagConstraints6);
			jPanelRiduzioni.add(jLabelRiduzione1Val, gridBagConstraints7);
			jPanelRiduzioni.add(jLabelRiduzione2, gridBagConstraints8);
			jPanelRiduzioni.add(jLabelRiduzione2Val, gridBagConstraints9);
			jPanelRiduzioni.add(jLabelRiduzioniTitle, gridBagConstraints10);
			
			
			// inserimento del panel che consiste in una label opaca
			JLabel lab = new JLabel();
			lab.setOpaque(true);
			lab.setBackground(Color.white);
			
			
			// Column 2 is used only by this filler and by the full-width header rows. Placing it
			// in row 7, below the last reduction row, lets it take the extra height without
			// spreading the reduction rows apart.
			GridBagConstraints constraints = new GridBagConstraints();
			constraints.gridx = 2;
			constraints.gridy = 7;
			constraints.fill = GridBagConstraints.BOTH;
			constraints.weightx = 1.0;
			constraints.insets = new Insets(0, 10,0, 1);
			constraints.weighty = 1.0;
			
			jPanelRiduzioni.add(lab, constraints);
			

			
			

		} // if (jPanelRiduzioni == null) {
		
		return jPanelRiduzioni;
	}
	

	public JLabel getJLabelRiduzione1() {
		return jLabelRiduzione1;
	}


	public JLabel getJLabelRiduzione1Val() {
		return jLabelRiduzione1Val;
	}
	

	public JLabel getJLabelRiduzione2() {
		return jLabelRiduzione2;
	}


	public JLabel getJLabelRiduzione2Val() {
		return jLabelRiduzione2Val;
	}
	
	/**
	 * Public access to the lazily built reductions panel. Every call returns the same instance, so
	 * adding it to a second container moves it there.
	 */
	public JPanel giveJPanelRiduzioni(){ // getJPanelRiduzioni
	
		return getJPanelRiduzioni();
	}
	
	public JLabel getJLabelRiduzioniTitle() {
		return jLabelRiduzioniTitle;
	}


	public JLabel getJLabelRisultati2() {
		return jLabelRisultati2;
	}

	public JLabel getJLabelRicaviDichTitle() {
		return jLabelRicaviDichTitle;
	}
	
	public JLabel getJLabelAliquotaMediaVal() {
		return jLabelAliquotaMediaVal;
	}
	
	public JLabel getJLabelIVADovutaStimatoVal() {
		return jLabelIVADovutaStimatoVal;
	}
	
	public JLabel getJLabelIVADovutaStimato() {
		return jLabelIVADovutaStimato;
	}
	
	public JLabel getJLabelIVA() {
		return jLabelIVA;
	}
	
	public JLabel getJLabelSott7() {
		return jLabelSott7;
	}


	
	
	
}
