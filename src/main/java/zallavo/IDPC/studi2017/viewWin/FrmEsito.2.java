package zallavo.IDPC.studi2017.viewWin;
import zallavo.IDPC.studi2017.modelSession.Esito;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class FrmEsito extends JPanel {

	private JTabbedPane jTabbedPane = null;

	private JScrollPane jScrollPaneAnalisiDiscriminante = null;

	private JScrollPane jScrollPaneCoerenza = null;

	private int numIndCoerenza = 0;

	private int numIndNormalita = 0;

	private int numTerritorialita = 0;

	private JLabel jLabelSeparatoreDettaglio = null;

	private JLabel jLabelDettaglio = null;
	
	private JCheckBox jCheckBoxNonAdeguamento = null;
	
	/**
	 * These are parallel vectors: index j holds the indicator label, its "non applico" check box,
	 * its recalculation button and its recalculated value label. Any change must keep them in
	 * step.
	 */
	private Vector risCongrNormIndVet = null;
	private Vector risCongrNormNonApplicoVet = null;
	private Vector risCongrNormRicalcoloVet = null;
	private Vector risCongrNormRicalcoloValVet = null;
	
	private JLabel jLabelRicavoPuntuale = null;
	
	private JLabel jLabelRicavoMinimo = null;
	
	private JLabel jLabelMAggRicPuntIRAP;
	private JLabel jLabelMAggRicPuntIVA;

	private JLabel jLabelRicavoPuntualeReload;
	
	private JLabel jLabelRicavoMinimoReload;
	
	private JLabel jLabelMAggRicPuntIVAReload;
	private JLabel jLabelMAggRicPuntIRAPReload;
		
	private int numGruppiOmogenei = 0;

	private Esito.myTerrPondParam[] myTerrPondParamS = null;
	
	private boolean isTerrSempl = false;
	
	private boolean isTerrPond = false;
	
	private int numTerrDiff = 0;
	
	private boolean isQuadroG = false;

	private Hashtable dettaglioWarning = null;
	
	private boolean isAdeguato = false;
	
	private JLabel jLabelIVADovutaStimato = null;
	
	private String ricavoCompenso = "";
	private String ricaviCompensi = "";
	
	private Hashtable errorButtonHash = null;

	private JLabel jLabelIVADovutaStimatoReload = null;

	private JLabel jLabelRicPuntCorr = null;
	
	private JLabel jLabelRicMinCorr = null;

	private JLabel jLabelRicPuntCorrReload = null;
	
	private JLabel jLabelRicMinCorrReload = null;

	private JScrollPane jScrollPaneElencoAD = null;

	private JScrollPane jScrollPaneElencoRegressione = null;
	
	private int numeroVariabiliAD;
	private int numeroVariabiliReg;
	
	private JLabel jLabelMaggiorRicavoValoreDSNECrisi;
	
	/**
	 * These vectors start empty rather than null.
	 */
	private Vector componentRigaVuotaDSNECrisi = new Vector();
	private Vector labelRigaIntestazioneDSNECrisiVect = new Vector();
	private Vector labelValoreCalcolatoDicituraDSNECrisiVect = new Vector();
	private Vector labelValoreCalcolatoValoreDSNECrisiVect = new Vector();
	private Vector labelSogliaRiferimentoDicituraDSNECrisiVect = new Vector();
	private Vector labelSogliaRiferimentoValoreDSNECrisiVect = new Vector();
	private Vector labelMaggiorRicavoDicituraDSNECrisiVect = new Vector();
	private Vector labelMaggiorRicavoValoreDSNECrisiVect = new Vector();

	/**
	 * This constructor leaves isTerrPond false and numTerrDiff, numeroVariabiliAD and
	 * numeroVariabiliReg at 0.
	 */
	public FrmEsito(int numGruppiOmogenei, int numIndCoer, int numIndNorm, Esito.myTerrPondParam[] myTerrPondParamS, boolean terrSemp, boolean quadroG, boolean isAdeguato) {
		super();

		this.numGruppiOmogenei = numGruppiOmogenei;
		this.numIndCoerenza = numIndCoer;
		this.numIndNormalita = numIndNorm;
		// When the array is null, numTerritorialita is 0 and the array field stays null, so loops
		// bounded by the count never touch it.
		if (myTerrPondParamS != null) {
			this.numTerritorialita = myTerrPondParamS.length;
			this.myTerrPondParamS = myTerrPondParamS;
		} else {
			this.numTerritorialita = 0;
		}
		this.isTerrSempl = terrSemp;
		
		this.isQuadroG = quadroG;
		
		this.isAdeguato = isAdeguato;

		// initialize() must be called last, because it reads isQuadroG and isAdeguato.
		initialize();
	}
	
	public FrmEsito(int numGruppiOmogenei, int numIndCoer, int numIndNorm, Esito.myTerrPondParam[] myTerrPondParamS, boolean terrSempl, boolean terrPond, int numTerrDiff, boolean quadroG, boolean isAdeguato, int numeroVariabiliAD, int numeroVariabiliReg) {
		super();

		this.numGruppiOmogenei = numGruppiOmogenei;
		this.numIndCoerenza = numIndCoer;
		this.numIndNormalita = numIndNorm;
		if (myTerrPondParamS != null) {
			this.numTerritorialita = myTerrPondParamS.length;
			this.myTerrPondParamS = myTerrPondParamS;
		} else {
			this.numTerritorialita = 0;
		}
		this.isTerrSempl = terrSempl;

		this.isTerrPond = terrPond;
		this.numTerrDiff = numTerrDiff;
		
		this.isQuadroG = quadroG;
		
		this.isAdeguato = isAdeguato;

		this.numeroVariabiliAD = numeroVariabiliAD;
		this.numeroVariabiliReg = numeroVariabiliReg;

		initialize();
	}	
	
	private void initialize() {
		
		// The wording is set before getJTabbedPane() runs, so anything built there sees the final
		// text.
		if (isQuadroG) {
			ricavoCompenso = "Compenso";
			ricaviCompensi = "Compensi";
		} else {
			ricavoCompenso = "Ricavo";
			ricaviCompensi = "Ricavi";
		}

		GridBagConstraints gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 0;

		this.setLayout(new GridBagLayout());
		this.setSize(new Dimension(750, 550));
		this.setBackground(new Color(157, 157, 157));
		this.add(getJTabbedPane(), gridBagConstraints);
		this.validate();
		
		// This loop must run after getJTabbedPane(). errorButtonHash starts null and is
		// dereferenced here, so it has to be assigned by then. Every key must be a String and
		// every value a JButton, or the casts throw ClassCastException.
		Enumeration keys = errorButtonHash.keys();
		while (keys.hasMoreElements()) {
			String key = (String) keys.nextElement();
			((JButton)errorButtonHash.get(key)).addActionListener(new ErrorMouseListener());
		}
		
		// The listener is added before setSelected, so selecting true fires it again with the same
		// result. The direct call is still needed: setSelected(false) on an already unselected box
		// fires no ItemEvent, and the per-indicator controls would otherwise keep their default
		// visibility.
		CheckBoxListener cBoxListener = new CheckBoxListener();
		jCheckBoxNonAdeguamento.addItemListener(cBoxListener);
		cBoxListener.actionNonAdeguamento(isAdeguato);
		if (isAdeguato) {
			jCheckBoxNonAdeguamento.setSelected(true);
		} else {
			jCheckBoxNonAdeguamento.setSelected(false);
		}
	}

	/**
	 * The pane is built lazily once, and later calls return the same instance. Tab indexes follow
	 * the order of the addTab calls, 0 to 8.
	 */
	private JTabbedPane getJTabbedPane() {
		if (jTabbedPane == null) {
			jTabbedPane = new JTabbedPane();
			jTabbedPane.setBackground(new Color(157, 157, 157));
			jTabbedPane.setPreferredSize(new Dimension(750, 550));
			jTabbedPane.addTab("Analisi Discriminante", null,
					getJScrollPaneAnalisiDiscriminante(),
					"Analisi Discriminante");
			jTabbedPane.addTab("Coerenza", null, getJScrollPaneCoerenza(),
					"Coerenza");
			jTabbedPane.addTab("Analisi Normalit\u00e0 Economica", null, getJScrollPaneAnalisiNormalita(),
					"Analisi Normalit\u00e0 Economica");
			jTabbedPane.addTab("Normalit\u00e0 Economica", null, getJScrollPaneNormalita(),
					"Normalit\u00e0 Economica");
			jTabbedPane.addTab("Esito", null,
					getJScrollPaneRisultatiCongruitaNormalita(), "Esito");
			jTabbedPane.addTab("Correttivo non automatico", null,
					getJPanelRiduzioni(), "Correttivo non automatico");
			jTabbedPane.addTab("Territorialit\u00e0", null,
					getJScrollPaneTerritorialita(), "Territorialit\u00e0");
			jTabbedPane.addTab("Elenco variabili analisi discriminante", null,
					getJScrollPaneElencoAD(), "Elenco variabili analisi discriminante");
			jTabbedPane.addTab("Elenco variabili regressione", null,
					getJScrollPaneElencoRegressione(), "Elenco variabili regressione");
		}
		return jTabbedPane;
	}

	private JScrollPane getJScrollPaneAnalisiDiscriminante() {
		if (jScrollPaneAnalisiDiscriminante == null) {
			jScrollPaneAnalisiDiscriminante = new JScrollPane();
			jScrollPaneAnalisiDiscriminante.getAccessibleContext()
					.setAccessibleName(
							"Pannello Analisi Discriminante");
			jScrollPaneAnalisiDiscriminante.getAccessibleContext()
					.setAccessibleDescription(
							"Pannello Analisi Discriminante");
			jScrollPaneAnalisiDiscriminante
					.setViewportView(getJPanelAnalisiDiscriminante());
		}
		return jScrollPaneAnalisiDiscriminante;
	}

	private JScrollPane getJScrollPaneCoerenza() {
		if (jScrollPaneCoerenza == null) {
			jScrollPaneCoerenza = new JScrollPane();
			jScrollPaneCoerenza.getAccessibleContext()
					.setAccessibleName("Pannello Coerenza");
			jScrollPaneCoerenza.getAccessibleContext()
					.setAccessibleDescription("Pannello Coerenza");
			jScrollPaneCoerenza.setViewportView(getJPanelCoerenza());
		}
		return jScrollPaneCoerenza;
	}

	private JScrollPane getJScrollPaneElencoAD() {
		if (jScrollPaneElencoAD == null) {
			jScrollPaneElencoAD = new JScrollPane();
			jScrollPaneElencoAD.getAccessibleContext()
					.setAccessibleName("Pannello Elenco Variabili Analisi discriminante");
			jScrollPaneElencoAD.getAccessibleContext()
					.setAccessibleDescription("Pannello Elenco Variabili Analisi discriminante");
			jScrollPaneElencoAD.setViewportView(getJPanelElencoVarAD());
		}
		return jScrollPaneElencoAD;
	}
	
	private JScrollPane getJScrollPaneElencoRegressione() {
		if (jScrollPaneElencoRegressione == null) {
			jScrollPaneElencoRegressione = new JScrollPane();
			jScrollPaneElencoRegressione.getAccessibleContext()
					.setAccessibleName("Pannello Elenco Variabili Regressione");
			jScrollPaneElencoRegressione.getAccessibleContext()
					.setAccessibleDescription("Pannello Elenco Variabili Regressione");
			jScrollPaneElencoRegressione.setViewportView(getJPanelElencoVarRegressione());
		}
		return jScrollPaneElencoRegressione;
	}
	
	private class CheckBoxListener implements ItemListener {

		/**
		 * The check box is routed by its action command. The "NonApplico_" prefix test is
		 * case-sensitive, while the attestation test ignores case. Any other command is ignored.
		 */
		public void itemStateChanged(ItemEvent e) {
			boolean isCheck = false;
			if (e.getStateChange() == ItemEvent.SELECTED) {
				isCheck = true;
			}

			String actionCommand = ((JCheckBox) e.getSource())
					.getActionCommand();
			if (actionCommand.startsWith("NonApplico_")) {
				actionNonApplico(actionCommand, isCheck);
			} else if (actionCommand.equalsIgnoreCase("AttestazioneNonAdeguamento")) {
				actionNonAdeguamento(isCheck);
			}
		}

		/**
		 * The code after the prefix is matched case-insensitively against the part of each
		 * button's command after "RicalcolaIndicatore_". For example, "NonApplico_X1" matches
		 * "RicalcolaIndicatore_X1" and disables that button while checked. Only the first match
		 * changes, and no match changes nothing. A button command shorter than the prefix makes
		 * substring throw StringIndexOutOfBoundsException.
		 */
		public void actionNonApplico(String actionCommand, boolean isCheck) {

			String codIndicatore = actionCommand.substring(
					"NonApplico_".length(), actionCommand.length());

			for (int j = 0; j < risCongrNormRicalcoloVet.size(); j++) {
				String actComm = ((JButton) risCongrNormRicalcoloVet
						.elementAt(j)).getActionCommand();
				String codInd = actComm.substring(
						"RicalcolaIndicatore_".length(), actComm.length());
				if (codIndicatore.equalsIgnoreCase(codInd)) {
					((JButton) risCongrNormRicalcoloVet.elementAt(j))
							.setEnabled(!isCheck);
					break;
				}
			}
		}
		/**
		 * When checked, each recalculation control and each Reload label mirrors the visibility of
		 * its base label. When unchecked, all of them are hidden. The loop reads indexes 0 to
		 * numIndNormalita-1 of all four vectors, so each vector needs at least that many elements,
		 * or elementAt throws ArrayIndexOutOfBoundsException.
		 */
		public void actionNonAdeguamento(boolean isCheck) {
			if (isCheck) {
				for (int j = 0; j < numIndNormalita; j++) {
					((JCheckBox) risCongrNormNonApplicoVet.elementAt(j))
							.setVisible(((JLabel) risCongrNormIndVet
							.elementAt(j)).isVisible());
					((JButton) risCongrNormRicalcoloVet.elementAt(j))
							.setVisible(((JLabel) risCongrNormIndVet
							.elementAt(j)).isVisible());
					((JLabel) risCongrNormRicalcoloValVet.elementAt(j))
							.setVisible(((JLabel) risCongrNormIndVet
							.elementAt(j)).isVisible());
				}
				
				jLabelRicavoPuntualeReload.setVisible(jLabelRicavoPuntuale.isVisible());
				jLabelRicavoMinimoReload.setVisible(jLabelRicavoMinimo.isVisible());
				jLabelMAggRicPuntIVAReload.setVisible(jLabelMAggRicPuntIVA.isVisible());
				jLabelMAggRicPuntIRAPReload.setVisible(jLabelMAggRicPuntIRAP.isVisible());
				jLabelIVADovutaStimatoReload.setVisible(jLabelIVADovutaStimato.isVisible());
				jLabelRicPuntCorrReload.setVisible(jLabelRicPuntCorr.isVisible());
				jLabelRicMinCorrReload.setVisible(jLabelRicMinCorr.isVisible());
			} else {
				for (int j = 0; j < numIndNormalita; j++) {
					((JCheckBox) risCongrNormNonApplicoVet.elementAt(j))
						.setVisible(false);
					((JButton) risCongrNormRicalcoloVet.elementAt(j))
						.setVisible(false);
					((JLabel) risCongrNormRicalcoloValVet.elementAt(j))
						.setVisible(false);
				}
				
				jLabelRicavoPuntualeReload.setVisible(false);
				jLabelRicavoMinimoReload.setVisible(false);
				jLabelMAggRicPuntIVAReload.setVisible(false);
				jLabelMAggRicPuntIRAPReload.setVisible(false);
				jLabelMAggRicPuntIRAPReload.setVisible(false);
				jLabelIVADovutaStimatoReload.setVisible(false);
				jLabelRicPuntCorrReload.setVisible(false);
				jLabelRicMinCorrReload.setVisible(false);

			}
		}
	}
	
	private class ErrorMouseListener implements ActionListener {

		/**
		 * The button's action command is the key into dettaglioWarning. A command with no entry
		 * passes a null text to setText.
		 */
		public void actionPerformed(ActionEvent e) {
			String source = ((JButton)e.getSource()).getActionCommand();
			String testo = (String)dettaglioWarning.get(source);
			jLabelSeparatoreDettaglio.setVisible(true);
			jLabelDettaglio.setVisible(true);

			JEditorPane dettaglio = new JEditorPane();
			dettaglio = getJEditorPaneDettaglio();
			
			dettaglio.setVisible(true);
			
			((JEditorPane)dettaglio).setText(testo);
			
		}
	}
	
}
