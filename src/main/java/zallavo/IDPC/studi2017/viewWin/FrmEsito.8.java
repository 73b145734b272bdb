package zallavo.IDPC.studi2017.viewWin;
import zallavo.IDPC.studi2017.modelSession.Esito;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

/**
 * Panel that builds the territoriality tabs and a detail area. Each getter builds its component on
 * the first call, caches it in a field and returns the cached one after that.
 */
public class FrmEsito extends JPanel {

    private JLabel jLabelTitoloSpazio = null;
    private JLabel jLabelTitoloSottolineatura = null;
    private JLabel jLabelSpazioLibero = null;
    private JPanel jPanelBodySxTerr = null;
    private JPanel jPanelBodyDxTerr = null;
    private JScrollPane jScrollPaneSpaziatrice = null;
    private JTabbedPane jTabbedPaneTerritorialita = null;
    private JPanel jPanelTerritorialita = null;
    private JLabel jLabelPercentuale = null;
    private JLabel jLabelTitoloTerr = null;
    private JLabel jLabelAreeTerr = null;
    private String tipoTerrit = "";
    private String livelloTerr = "";
    private Hashtable descrClusterTerrHash = null;
    private Vector descrClusterTerrVect = null;
    private Hashtable valClusterTerrHash = null;
    private Vector valClusterTerrVect = null;
    private int numTerritorialita = 0;
    private int numClusterTerritoriali = 0;
    private Vector terrVect = null;
    private JPanel jPanelDettaglio = null;
    
    private JLabel jLabelSeparatoreDettaglio = null;
    private JLabel jLabelDettaglio = null;
    
    private JEditorPane jEditorPaneDettaglio = null;
    
    /**
     * One entry per weighted territoriality. getJTabbedPaneTerritorialita reads indexes 0 to
     * numTerritorialita - 1, so the array must be at least that long.
     */
    private Esito.myTerrPondParam[] myTerrPondParamS = null;
    /**
     * Index into myTerrPondParamS of the tab being built. getJPanelTerritorialita reads it to
     * title its column, so it must be set before that call.
     */
    private int numTerritorialitaCorrente = 0;
    private boolean isTerrSempl = false;
    private boolean isTerrPond = false;
    private int numTerrDiff = 0;
	
    /**
     * Empty scroll pane that starts hidden.
     */
    private JScrollPane getJScrollPaneSpaziatrice() {
		if (jScrollPaneSpaziatrice == null) {
			jScrollPaneSpaziatrice = new JScrollPane();
			jScrollPaneSpaziatrice.setVisible(false);
		}
		return jScrollPaneSpaziatrice;
	}
        
        /*
         * This method initializes jTabbedPaneTerritorialita	
         * 	
         * @return javax.swing.JTabbedPane	
         */    
        public JTabbedPane getJTabbedPaneTerritorialita() {
                // The tabs are built only once. Flags and parameters changed after the first call
                // have no effect on the returned pane.
                if (jTabbedPaneTerritorialita == null) {
                    jTabbedPaneTerritorialita = new JTabbedPane();
                    descrClusterTerrHash = new Hashtable();
                    descrClusterTerrVect = new Vector();
                    valClusterTerrHash = new Hashtable();
                    valClusterTerrVect = new Vector();
                    jTabbedPaneTerritorialita.setBackground(new Color(157,157,157));
                    // Simple territoriality wins when both flags are set. When neither is set,
                    // only the specific tab can appear.
                    if (isTerrSempl){                        
                        jTabbedPaneTerritorialita.addTab("Territorialit\u00e0 semplice", null, getJPanelTerritorialitaSemplice(), null);
                    }
                    else if (isTerrPond){
                        for (int i=0; i<numTerritorialita; i++){                            
                            numTerritorialitaCorrente = i;
                            // Integer.parseInt throws NumberFormatException if numCluster is null
                            // or not a plain integer. That aborts the build partway through,
                            // leaving jTabbedPaneTerritorialita non-null but incomplete.
                            numClusterTerritoriali = Integer.parseInt(myTerrPondParamS[i].numCluster);
                            tipoTerrit = myTerrPondParamS[i].tipoTerr;
                            livelloTerr = myTerrPondParamS[i].livelloTerr;
                            // Per-tab state is set above, before this call, because
                            // getJPanelTerritorialita reads it while building.
                            jTabbedPaneTerritorialita.addTab("Territorialit\u00e0 "+myTerrPondParamS[i].livelloTerr, null, getJPanelTerritorialita(), null);
                            // Without this reset, getJPanelTerritorialita would return the cached
                            // panel. Every tab after the first would then share one component, and
                            // Swing lets a component have only one parent.
                            jPanelTerritorialita = null;
                            descrClusterTerrVect = null;
                            valClusterTerrVect = null;
                        }                        
                    }
                    // Added after the other tabs, so it is always the last tab.
                    if (numTerrDiff > 0){
                        jTabbedPaneTerritorialita.addTab("Territorialita' specifica prevista per lo studio", null, getJPanelTerritorialitaDifferenziali(), null);
                    }
                }
                return jTabbedPaneTerritorialita;
        }

        /*
         * This method initializes jPanelTerritorialita	
         * 	
         * @return javax.swing.JPanel	
         */    
        private JPanel getJPanelTerritorialita() {
            // Builds one tab's content as six grid rows. Row 0 is the title and row 1 a 2px
            // spacer. Row 2 is a 3px green bar and row 3 a 30px gap. Row 4 holds the two column
            // headers and row 5 the two body panels. terrVect must already be non-null, or the add
            // at the end throws NullPointerException.
            if (jPanelTerritorialita == null) {
                jPanelTerritorialita = new JPanel();
                jPanelTerritorialita.setLayout(new GridBagLayout());
                GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
                gridBagConstraints9.gridx = 1;
                // Only row 5 has non-zero weighty, so all extra height goes to the body panels and
                // the header rows keep their size.
                gridBagConstraints9.weighty = 0.8D;
                // Column weights 0.8 and 0.4 split extra width 2:1. For example, 300 spare pixels
                // give 200 to the left column and 100 to the right.
                gridBagConstraints9.weightx = 0.4D;
                gridBagConstraints9.fill = GridBagConstraints.BOTH;
                gridBagConstraints9.insets = new Insets(0, 1, 0, 10);
                gridBagConstraints9.gridy = 5;
                GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
                gridBagConstraints8.gridx = 0;
                gridBagConstraints8.weighty = 0.8D;
                gridBagConstraints8.weightx = 0.8D;
                gridBagConstraints8.fill = GridBagConstraints.BOTH;
                gridBagConstraints8.gridy = 5;
                GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
                gridBagConstraints7.gridx = 1;
                gridBagConstraints7.fill = GridBagConstraints.BOTH;
                gridBagConstraints7.weightx = 0.4D;
                gridBagConstraints7.weighty = 0.0D;
                gridBagConstraints7.ipady = 10;
                gridBagConstraints7.insets = new Insets(0, 1, 3, 10);
                gridBagConstraints7.gridy = 4;
                jLabelPercentuale = new JLabel();
                jLabelPercentuale.setText("PERCENTUALE DI APPARTENENZA");
                jLabelPercentuale.setHorizontalAlignment(SwingConstants.CENTER);
                jLabelPercentuale.setFont(new Font("Dialog", Font.BOLD, 16));
                jLabelPercentuale.setForeground(new Color(0, 153, 51));
                jLabelPercentuale.setBackground(Color.white);
                jLabelPercentuale.setBorder(BorderFactory.createLineBorder(new Color(160,255,160), 1));
                GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
                gridBagConstraints6.gridx = 0;
                gridBagConstraints6.fill = GridBagConstraints.BOTH;
                gridBagConstraints6.weightx = 0.8D;
                gridBagConstraints6.weighty = 0.0D;
                gridBagConstraints6.ipady = 10;
                gridBagConstraints6.insets = new Insets(0, 10, 3, 1);
                gridBagConstraints6.gridy = 4;
                jLabelAreeTerr = new JLabel();
                // Throws NullPointerException if tipoTerr is null for the current index.
                jLabelAreeTerr.setText(myTerrPondParamS[numTerritorialitaCorrente].tipoTerr.toUpperCase());
                jLabelAreeTerr.setForeground(new Color(0, 153, 51));
                jLabelAreeTerr.setBackground(Color.white);
                jLabelAreeTerr.setFont(new Font("Dialog", Font.BOLD, 16));
                jLabelAreeTerr.setHorizontalAlignment(SwingConstants.CENTER);
                jLabelAreeTerr.setBorder(BorderFactory.createLineBorder(new Color(160,255,160), 1));
                GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
                gridBagConstraints5.gridx = 0;
                gridBagConstraints5.weightx = 1.0D;
                gridBagConstraints5.weighty = 0.0D;
                gridBagConstraints5.gridwidth = 2;
                gridBagConstraints5.fill = GridBagConstraints.BOTH;
                // An empty label with ipady works as a fixed vertical gap. Here it is 30px between
                // the title block and the headers.
                gridBagConstraints5.ipady = 30;
                gridBagConstraints5.gridy = 3;
                jLabelSpazioLibero = new JLabel();
                jLabelSpazioLibero.setText("");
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
                jLabelTitoloSottolineatura.setBackground(new Color(0, 153, 51));
                // JLabel is not opaque by default, so without this its background is never painted
                // and the green bar disappears.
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
                GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
                gridBagConstraints1.gridx = 0;
                gridBagConstraints1.weightx = 1.0D;
                gridBagConstraints1.fill = GridBagConstraints.BOTH;
                gridBagConstraints1.gridwidth = 2;
                gridBagConstraints1.weighty = 0.0D;
                gridBagConstraints1.gridy = 0;
                jLabelTitoloTerr = new JLabel();
                jLabelTitoloTerr.setText("TERRITORIALITA'");
                jLabelTitoloTerr.setBackground(new Color(0, 153, 51));
                jLabelTitoloTerr.setFont(new Font("Dialog", Font.BOLD, 18));
                jLabelTitoloTerr.setForeground(Color.white);
                jLabelTitoloTerr.setHorizontalTextPosition(SwingConstants.TRAILING);
                jLabelTitoloTerr.setHorizontalAlignment(SwingConstants.CENTER);
                jLabelTitoloTerr.setOpaque(true);
                GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
                gridBagConstraints2.gridx = 0;
                gridBagConstraints2.weightx = 0.8D;
                gridBagConstraints2.weighty = 1.0D;
                gridBagConstraints2.fill = GridBagConstraints.BOTH;
                gridBagConstraints2.gridwidth = 1;
                gridBagConstraints2.insets = new Insets(0, 10, 0, 2);
                gridBagConstraints2.gridy = 1;
                jPanelTerritorialita = new JPanel();
                jPanelTerritorialita.setLayout(new GridBagLayout());
                jPanelTerritorialita.setBackground(Color.white);
                jPanelTerritorialita.add(jLabelTitoloTerr, gridBagConstraints1);
                jPanelTerritorialita.add(jLabelTitoloSpazio, gridBagConstraints3);
                jPanelTerritorialita.add(jLabelTitoloSottolineatura, gridBagConstraints4);
                jPanelTerritorialita.add(jLabelSpazioLibero, gridBagConstraints5);
                jPanelTerritorialita.add(jLabelAreeTerr, gridBagConstraints6);
                jPanelTerritorialita.add(jLabelPercentuale, gridBagConstraints7);
                jPanelTerritorialita.add(getJPanelBodySxTerr(), gridBagConstraints8);
                jPanelTerritorialita.add(getJPanelBodyDxTerr(), gridBagConstraints9);
                // Cleared once added, so these fields do not keep pointing at the body panels of
                // an earlier tab when the next tab is built.
                jPanelBodySxTerr = null;
                jPanelBodyDxTerr = null;
                // Every panel built here is also recorded in terrVect, in tab order.
                terrVect.add(jPanelTerritorialita);
            }
            return jPanelTerritorialita;
        }

        /*
         * This method initializes jPanelDettaglio	
         * 	
         * @return javax.swing.JPanel	
         */    
        private JPanel getJPanelDettaglio() {
            // Three rows: separator, title, then the HTML pane. The pane takes all remaining space
            // because it is the only row with weighty. The separator, title and pane all start
            // hidden while the panel itself is visible, so the area shows as empty white until
            // they are made visible.
            if (jPanelDettaglio == null) {
                GridBagConstraints gridBagConstraints64 = new GridBagConstraints();
                gridBagConstraints64.fill = GridBagConstraints.BOTH;
                gridBagConstraints64.weighty = 1.0D;
                gridBagConstraints64.gridx = 0;
                gridBagConstraints64.gridy = 2;
                gridBagConstraints64.insets = new Insets(0, 10, 10, 10);
                gridBagConstraints64.weightx = 1.0D;
                GridBagConstraints gridBagConstraints63 = new GridBagConstraints();
                gridBagConstraints63.gridx = 0;
                gridBagConstraints63.gridy = 1;
                gridBagConstraints63.gridwidth = 1;
                gridBagConstraints63.ipady = 8;
                gridBagConstraints63.fill = GridBagConstraints.HORIZONTAL;
                gridBagConstraints63.insets = new Insets(10, 10, 10, 0);
                jLabelDettaglio = new JLabel();
                jLabelDettaglio.setText("DETTAGLIO");
                jLabelDettaglio.setFont(new Font("Dialog", Font.BOLD, 16));
                jLabelDettaglio.setBackground(Color.white);
                jLabelDettaglio.setForeground(new Color(0, 153, 51));
                jLabelDettaglio.setHorizontalAlignment(SwingConstants.LEFT);
                jLabelDettaglio.setHorizontalTextPosition(SwingConstants.LEFT);
                jLabelDettaglio.setOpaque(true);
                jLabelDettaglio.setVisible(false);
                GridBagConstraints gridBagConstraints62 = new GridBagConstraints();
                gridBagConstraints62.gridx = 0;
                gridBagConstraints62.gridy = 0;
                gridBagConstraints62.fill = GridBagConstraints.HORIZONTAL;
                gridBagConstraints62.weightx = 1.0D;
                gridBagConstraints62.ipady = 5;
                gridBagConstraints62.insets = new Insets(10, 10, 10, 10);
                gridBagConstraints62.weighty = 0.0D;
                jLabelSeparatoreDettaglio = new JLabel();
                jLabelSeparatoreDettaglio.setText("");
                jLabelSeparatoreDettaglio.setBackground(new Color(0, 153, 51));
                jLabelSeparatoreDettaglio.setOpaque(true);
                jLabelSeparatoreDettaglio.setVisible(false);
                jPanelDettaglio = new JPanel();
                jPanelDettaglio.setLayout(new GridBagLayout());
                jPanelDettaglio.setBackground(Color.white);
                jPanelDettaglio.setVisible(true);
                jPanelDettaglio.add(jLabelSeparatoreDettaglio, gridBagConstraints62);
                jPanelDettaglio.add(jLabelDettaglio, gridBagConstraints63);
                jPanelDettaglio.add(getJEditorPaneDettaglio(), gridBagConstraints64);
            }
            return jPanelDettaglio;
        }

        /*
         * This method initializes jEditorPaneDettaglio	
         * 	
         * @return javax.swing.JEditorPane	
         */    
        private JEditorPane getJEditorPaneDettaglio() {
            if (jEditorPaneDettaglio == null) {
                jEditorPaneDettaglio = new JEditorPane();
                jEditorPaneDettaglio.setVisible(false);
                // The content type must be set before setText. setText uses the current editor
                // kit, so otherwise the markup below would be shown as plain text.
                jEditorPaneDettaglio.setContentType("text/html");
                jEditorPaneDettaglio.setEditable(false);
                jEditorPaneDettaglio.setBackground(Color.white);
                // Placeholder content. The pane is hidden and read-only until something else
                // replaces the text and shows it.
                jEditorPaneDettaglio.setText("<html>\n"
                    + "  <head>\n"
                    + "\n"
                    + "  </head>\n"
                    + "  <body>Ciaooooooooooooo <p style=\"margin-top: 0\">\n"
                    + "      \n"
                    + "    </p>\n"
                    + "  </body>\n"
                    + "</html>\n");
            }
            return jEditorPaneDettaglio;
        }
}
