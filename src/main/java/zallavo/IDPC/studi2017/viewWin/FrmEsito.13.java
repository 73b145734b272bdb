package zallavo.IDPC.studi2017.viewWin;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Panel for the territorial cluster outcome. Each of the three lazy getters builds its own
 * GridBagLayout panel with the same header: title at row 0, a 2px gap at row 1, a 3px green
 * underline at row 2, a 30px spacer at row 3, content from row 4, and a stretching filler at row
 * 10.
 */
public class FrmEsito extends JPanel {

    private JPanel jPanelTerritorialitaSemplice = null;

    private JLabel jLabelTitleTerrCom = null;

    private JLabel jLabelTitleTerrProv = null;

    private JLabel jLabelTitleTerrReg = null;

    private JLabel jLabelDescrTerrCom = null;

    private JLabel jLabelDescrTerrReg = null;

    private JLabel jLabelDescrTerrProv = null;

    private JLabel jLabelTitoloSpazio = null;

    private JLabel jLabelTitoloSottolineatura = null;

    private JLabel jLabelSpazioLibero = null;

    /**
     * The four header fields are shared by all three getters. Each getter assigns new labels to
     * them, so after several panels are built these fields refer to the labels of the last one
     * built.
     */
    private JLabel jLabelTitoloTerr = null;

    private JPanel jPanelTerritorialitaDifferenziali = null;

    /**
     * Read only when the differential panel is first built. A later change adds no rows, because
     * the panel is cached.
     */
    private int numTerrDiff = 0;

    /**
     * Holds the differential row labels in row order: index i is the label at gridy 6 + i. It is
     * refilled only on the first build of that panel.
     */
    private Vector territorialitaDiffVec = null;

    private JPanel jPanelTerritorialitaCorr3 = null;

    private JLabel territorialitaCorr3 = null;

    /**
     * Builds the simple layout once and returns the cached panel afterwards. It has
     * title/description pairs for Comunale (rows 4/5), Provinciale (6/7) and Regionale (8/9). All
     * six labels start hidden.
     */
    private JPanel getJPanelTerritorialitaSemplice() {
        if (jPanelTerritorialitaSemplice == null) {
            // The filler at row 10 is the only cell with weighty 1.0, so it takes all extra height
            // and keeps the rows packed at the top. If no cell had vertical weight, GridBagLayout
            // would centre the whole grid vertically instead.
            GridBagConstraints gridBagConstraints22 = new GridBagConstraints();
            gridBagConstraints22.gridx = 0;
            gridBagConstraints22.gridy = 10;
            gridBagConstraints22.fill = java.awt.GridBagConstraints.BOTH;
            gridBagConstraints22.weightx = 1.0D;
            gridBagConstraints22.insets = new java.awt.Insets(0, 10, 0, 1);
            gridBagConstraints22.weighty = 1.0D;
            javax.swing.JLabel jLabel23 = new JLabel();
            jLabel23.setOpaque(true);
            jLabel23.setBackground(Color.white);
            GridBagConstraints gridBagConstraints24 = new GridBagConstraints();
            gridBagConstraints24.gridx = 0;
            gridBagConstraints24.gridy = 9;
            gridBagConstraints24.fill = java.awt.GridBagConstraints.HORIZONTAL;
            gridBagConstraints24.weightx = 1.0D;
            gridBagConstraints24.weighty = 0.0D;
            gridBagConstraints24.ipady = 10;
            gridBagConstraints24.insets = new java.awt.Insets(4, 10, 7, 5);
            jLabelDescrTerrReg = new JLabel();
            jLabelDescrTerrReg.setText(" Cluster Reg");
            jLabelDescrTerrReg.setBackground(new java.awt.Color(160, 255,
                    160));
            jLabelDescrTerrReg
                    .setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            jLabelDescrTerrReg
                    .setHorizontalTextPosition(javax.swing.SwingConstants.TRAILING);
            jLabelDescrTerrReg.setOpaque(true);
            // Starts hidden. A hidden component takes no space in GridBagLayout, so its row
            // collapses until the label is shown.
            jLabelDescrTerrReg.setVisible(false);
            GridBagConstraints gridBagConstraints25 = new GridBagConstraints();
            gridBagConstraints25.gridx = 0;
            gridBagConstraints25.fill = java.awt.GridBagConstraints.BOTH;
            gridBagConstraints25.weightx = 0.8D;
            gridBagConstraints25.weighty = 0.0D;
            gridBagConstraints25.ipady = 7;
            // The 30px top inset separates the Regionale group from the group above. Provinciale
            // uses the same inset.
            gridBagConstraints25.insets = new java.awt.Insets(30, 10, 3, 5);
            gridBagConstraints25.gridy = 8;
            jLabelTitleTerrReg = new JLabel();
            jLabelTitleTerrReg
                    .setText("Collocazione cluster territoriale - Regionale");
            jLabelTitleTerrReg.setForeground(new java.awt.Color(0, 153, 51));
            jLabelTitleTerrReg.setBackground(Color.white);
            jLabelTitleTerrReg.setFont(new java.awt.Font("Dialog",
                    java.awt.Font.BOLD, 16));
            jLabelTitleTerrReg
                    .setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            jLabelTitleTerrReg.setBorder(javax.swing.BorderFactory
                    .createLineBorder(new java.awt.Color(160, 255, 160), 1));
            jLabelTitleTerrReg.setVisible(false);
            GridBagConstraints gridBagConstraints27 = new GridBagConstraints();
            gridBagConstraints27.gridx = 0;
            gridBagConstraints27.gridy = 7;
            gridBagConstraints27.fill = java.awt.GridBagConstraints.HORIZONTAL;
            gridBagConstraints27.weightx = 1.0D;
            gridBagConstraints27.weighty = 0.0D;
            gridBagConstraints27.ipady = 10;
            gridBagConstraints27.insets = new java.awt.Insets(4, 10, 7, 5);
            jLabelDescrTerrProv = new JLabel();
            jLabelDescrTerrProv.setText(" Cluster Prov");
            jLabelDescrTerrProv.setBackground(new java.awt.Color(160, 255,
                    160));
            jLabelDescrTerrProv
                    .setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            jLabelDescrTerrProv.setOpaque(true);
            jLabelDescrTerrProv.setVisible(false);
            GridBagConstraints gridBagConstraints28 = new GridBagConstraints();
            gridBagConstraints28.gridx = 0;
            gridBagConstraints28.fill = java.awt.GridBagConstraints.BOTH;
            gridBagConstraints28.weightx = 0.8D;
            gridBagConstraints28.weighty = 0.0D;
            gridBagConstraints28.ipady = 7;
            gridBagConstraints28.insets = new java.awt.Insets(30, 10, 3, 5);
            gridBagConstraints28.gridy = 6;
            jLabelTitleTerrProv = new JLabel();
            jLabelTitleTerrProv
                    .setText("Collocazione cluster territoriale - Provinciale");
            jLabelTitleTerrProv.setForeground(new java.awt.Color(0, 153, 51));
            jLabelTitleTerrProv.setBackground(Color.white);
            jLabelTitleTerrProv.setFont(new java.awt.Font("Dialog",
                    java.awt.Font.BOLD, 16));
            jLabelTitleTerrProv
                    .setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            jLabelTitleTerrProv.setBorder(javax.swing.BorderFactory
                    .createLineBorder(new java.awt.Color(160, 255, 160), 1));
            jLabelTitleTerrProv.setVisible(false);
            GridBagConstraints gridBagConstraints30 = new GridBagConstraints();
            gridBagConstraints30.gridx = 0;
            gridBagConstraints30.gridy = 5;
            gridBagConstraints30.fill = java.awt.GridBagConstraints.HORIZONTAL;
            gridBagConstraints30.weightx = 1.0D;
            gridBagConstraints30.weighty = 0.0D;
            gridBagConstraints30.ipady = 10;
            gridBagConstraints30.insets = new java.awt.Insets(4, 10, 7, 5);
            jLabelDescrTerrCom = new JLabel();
            jLabelDescrTerrCom.setText(" Cluster Com");
            jLabelDescrTerrCom.setBackground(new java.awt.Color(160, 255,
                    160));
            jLabelDescrTerrCom
                    .setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            jLabelDescrTerrCom.setOpaque(true);
            jLabelDescrTerrCom.setVisible(false);
            GridBagConstraints gridBagConstraints31 = new GridBagConstraints();
            gridBagConstraints31.gridx = 0;
            gridBagConstraints31.fill = java.awt.GridBagConstraints.BOTH;
            gridBagConstraints31.weightx = 0.8D;
            gridBagConstraints31.weighty = 0.0D;
            gridBagConstraints31.ipady = 7;
            // The top inset is 0 here, unlike Provinciale and Regionale, because the 30px spacer
            // at row 3 already sits directly above this title.
            gridBagConstraints31.insets = new java.awt.Insets(0, 10, 3, 5);
            gridBagConstraints31.gridy = 4;
            jLabelTitleTerrCom = new JLabel();
            jLabelTitleTerrCom
                    .setText("Collocazione cluster territoriale - Comunale");
            jLabelTitleTerrCom.setForeground(new java.awt.Color(0, 153, 51));
            jLabelTitleTerrCom.setBackground(Color.white);
            jLabelTitleTerrCom.setFont(new java.awt.Font("Dialog",
                    java.awt.Font.BOLD, 16));
            jLabelTitleTerrCom
                    .setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            jLabelTitleTerrCom.setBorder(javax.swing.BorderFactory
                    .createLineBorder(new java.awt.Color(160, 255, 160), 1));
            jLabelTitleTerrCom.setVisible(false);
            GridBagConstraints gridBagConstraints32 = new GridBagConstraints();
            gridBagConstraints32.gridx = 0;
            gridBagConstraints32.weightx = 1.0D;
            gridBagConstraints32.weighty = 0.0D;
            gridBagConstraints32.gridwidth = 2;
            gridBagConstraints32.fill = java.awt.GridBagConstraints.BOTH;
            // The empty label has no text height, so ipady alone sets the 30px gap. It is not
            // opaque, so the panel's white background shows through.
            gridBagConstraints32.ipady = 30;
            gridBagConstraints32.gridy = 3;
            jLabelSpazioLibero = new JLabel();
            jLabelSpazioLibero.setText("");
            GridBagConstraints gridBagConstraints40 = new GridBagConstraints();
            gridBagConstraints40.gridx = 0;
            gridBagConstraints40.weightx = 1.0D;
            gridBagConstraints40.gridwidth = 2;
            gridBagConstraints40.weighty = 0.0D;
            gridBagConstraints40.fill = java.awt.GridBagConstraints.BOTH;
            // A 3px strip under the title. setOpaque(true) below is what makes its green
            // background paint; a non-opaque JLabel ignores its background.
            gridBagConstraints40.ipady = 3;
            gridBagConstraints40.gridy = 2;
            jLabelTitoloSottolineatura = new JLabel();
            jLabelTitoloSottolineatura.setText("");
            jLabelTitoloSottolineatura
                    .setBackground(new java.awt.Color(0, 153, 51));
            jLabelTitoloSottolineatura.setOpaque(true);
            GridBagConstraints gridBagConstraints401 = new GridBagConstraints();
            gridBagConstraints401.gridx = 0;
            gridBagConstraints401.fill = java.awt.GridBagConstraints.BOTH;
            gridBagConstraints401.gridwidth = 2;
            gridBagConstraints401.weightx = 1.0D;
            gridBagConstraints401.weighty = 0.0D;
            // A 2px gap between the title and the underline, painted in the panel's white
            // background.
            gridBagConstraints401.ipady = 2;
            gridBagConstraints401.gridy = 1;
            jLabelTitoloSpazio = new JLabel();
            jLabelTitoloSpazio.setText("");
            GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
            gridBagConstraints21.gridx = 0;
            gridBagConstraints21.weightx = 1.0D;
            gridBagConstraints21.fill = java.awt.GridBagConstraints.BOTH;
            gridBagConstraints21.gridwidth = 2;
            gridBagConstraints21.weighty = 0.0D;
            gridBagConstraints21.gridy = 0;
            jLabelTitoloTerr = new JLabel();
            jLabelTitoloTerr.setText("TERRITORIALITA'");
            jLabelTitoloTerr.setBackground(new java.awt.Color(0, 153, 51));
            jLabelTitoloTerr.setFont(new java.awt.Font("Dialog",
                    java.awt.Font.BOLD, 18));
            jLabelTitoloTerr.setForeground(Color.white);
            jLabelTitoloTerr
                    .setHorizontalTextPosition(javax.swing.SwingConstants.TRAILING);
            jLabelTitoloTerr
                    .setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            // Without opaque, the green background would not paint and the white text would sit on
            // a white panel.
            jLabelTitoloTerr.setOpaque(true);
            jPanelTerritorialitaSemplice = new JPanel();
            jPanelTerritorialitaSemplice
                    .setLayout(new GridBagLayout());
            jPanelTerritorialitaSemplice.setBackground(Color.white);
            jPanelTerritorialitaSemplice.add(jLabelTitoloTerr,
                    gridBagConstraints21);
            jPanelTerritorialitaSemplice
                    .add(jLabelTitoloSpazio, gridBagConstraints401);
            jPanelTerritorialitaSemplice.add(jLabelTitoloSottolineatura,
                    gridBagConstraints40);
            jPanelTerritorialitaSemplice.add(jLabelSpazioLibero,
                    gridBagConstraints32);
            jPanelTerritorialitaSemplice.add(jLabelTitleTerrCom,
                    gridBagConstraints31);
            jPanelTerritorialitaSemplice.add(jLabelDescrTerrCom,
                    gridBagConstraints30);
            jPanelTerritorialitaSemplice.add(jLabelTitleTerrProv,
                    gridBagConstraints28);
            jPanelTerritorialitaSemplice.add(jLabelDescrTerrProv,
                    gridBagConstraints27);
            jPanelTerritorialitaSemplice.add(jLabelTitleTerrReg,
                    gridBagConstraints25);
            jPanelTerritorialitaSemplice.add(jLabelDescrTerrReg,
                    gridBagConstraints24);
            // The position of each label comes from its gridy, not from the order in which it is
            // added.
            jPanelTerritorialitaSemplice.add(jLabel23, gridBagConstraints22);
        }
        return jPanelTerritorialitaSemplice;
    }

    /**
     * Builds the differential layout once. It has one row per entry up to numTerrDiff, taken at
     * first call. Rows start at gridy 6; rows 4 and 5 hold nothing and so have zero height,
     * putting the first row right under the spacer.
     */
    private JPanel getJPanelTerritorialitaDifferenziali() {
        if (jPanelTerritorialitaDifferenziali == null) {
            // Created inside the null check so the vector and the panel's rows always match. With
            // numTerrDiff 0 the vector stays empty and the panel shows only the header.
            territorialitaDiffVec = new Vector();
            GridBagConstraints gridBagConstraints22 = new GridBagConstraints();
            gridBagConstraints22.gridx = 0;
            gridBagConstraints22.gridy = 10;
            gridBagConstraints22.fill = java.awt.GridBagConstraints.BOTH;
            gridBagConstraints22.weightx = 1.0D;
            gridBagConstraints22.insets = new java.awt.Insets(0, 10, 0, 1);
            gridBagConstraints22.weighty = 1.0D;
            javax.swing.JLabel jLabel23 = new JLabel();
            jLabel23.setOpaque(true);
            jLabel23.setBackground(Color.white);
            GridBagConstraints gridBagConstraints401 = new GridBagConstraints();
            gridBagConstraints401.gridx = 0;
            gridBagConstraints401.fill = java.awt.GridBagConstraints.BOTH;
            gridBagConstraints401.gridwidth = 2;
            gridBagConstraints401.weightx = 1.0D;
            gridBagConstraints401.weighty = 0.0D;
            gridBagConstraints401.ipady = 2;
            gridBagConstraints401.gridy = 1;
            jLabelTitoloSpazio = new JLabel();
            jLabelTitoloSpazio.setText("");
            GridBagConstraints gridBagConstraints40 = new GridBagConstraints();
            gridBagConstraints40.gridx = 0;
            gridBagConstraints40.weightx = 1.0D;
            gridBagConstraints40.gridwidth = 2;
            gridBagConstraints40.weighty = 0.0D;
            gridBagConstraints40.fill = java.awt.GridBagConstraints.BOTH;
            gridBagConstraints40.ipady = 3;
            gridBagConstraints40.gridy = 2;
            jLabelTitoloSottolineatura = new JLabel();
            jLabelTitoloSottolineatura.setText("");
            jLabelTitoloSottolineatura
                    .setBackground(new java.awt.Color(0, 153, 51));
            jLabelTitoloSottolineatura.setOpaque(true);
            GridBagConstraints gridBagConstraints32 = new GridBagConstraints();
            gridBagConstraints32.gridx = 0;
            gridBagConstraints32.weightx = 1.0D;
            gridBagConstraints32.weighty = 0.0D;
            gridBagConstraints32.gridwidth = 2;
            gridBagConstraints32.fill = java.awt.GridBagConstraints.BOTH;
            gridBagConstraints32.ipady = 30;
            gridBagConstraints32.gridy = 3;
            jLabelSpazioLibero = new JLabel();
            jLabelSpazioLibero.setText("");
            GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
            gridBagConstraints21.gridx = 0;
            gridBagConstraints21.weightx = 1.0D;
            gridBagConstraints21.fill = java.awt.GridBagConstraints.BOTH;
            gridBagConstraints21.gridwidth = 2;
            gridBagConstraints21.weighty = 0.0D;
            gridBagConstraints21.gridy = 0;
            jLabelTitoloTerr = new JLabel();
            jLabelTitoloTerr.setText("TERRITORIALITA'");
            jLabelTitoloTerr.setBackground(new java.awt.Color(0, 153, 51));
            jLabelTitoloTerr.setFont(new java.awt.Font("Dialog",
                    java.awt.Font.BOLD, 18));
            jLabelTitoloTerr.setForeground(Color.white);
            jLabelTitoloTerr
                    .setHorizontalTextPosition(javax.swing.SwingConstants.TRAILING);
            jLabelTitoloTerr
                    .setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            jLabelTitoloTerr.setOpaque(true);
            jPanelTerritorialitaDifferenziali = new JPanel();
            jPanelTerritorialitaDifferenziali.setLayout(new GridBagLayout());
            jPanelTerritorialitaDifferenziali.setBackground(Color.white);
            // rows alternate between green and light grey backgrounds
            boolean greenTerrDiff = false;
            // Runs numTerrDiff times. A value of zero or less adds no rows.
            for (int i = 0; i < numTerrDiff; i++) {
                GridBagConstraints gridBagConstraintsTerDiff = new GridBagConstraints();
                gridBagConstraintsTerDiff.gridx = 0;
                gridBagConstraintsTerDiff.fill = java.awt.GridBagConstraints.HORIZONTAL;
                gridBagConstraintsTerDiff.weightx = 1.0D;
                gridBagConstraintsTerDiff.weighty = 0.0D;
                gridBagConstraintsTerDiff.ipady = 15;
                // The 10px left inset aligns rows with the header content. The 1px top and bottom
                // insets leave a 2px white line between adjacent row backgrounds.
                gridBagConstraintsTerDiff.insets = new java.awt.Insets(1, 10, 1, 0);
                // Example: numTerrDiff 3 gives rows at gridy 6, 7 and 8, above the filler at 10.
                // From i = 4 on, a row reaches gridy 10 and shares that row with the filler.
                gridBagConstraintsTerDiff.gridy = 6 + i;
                gridBagConstraintsTerDiff.anchor = java.awt.GridBagConstraints.FIRST_LINE_START;
                JLabel jLabelTerrDiff = new JLabel();
                // Even i is green and odd i is light grey. For three rows the order is green,
                // grey, green.
                if (!greenTerrDiff) {
                    jLabelTerrDiff.setBackground(new java.awt.Color(160, 255, 160));
                    greenTerrDiff = true;
                } else {
                    jLabelTerrDiff.setBackground(new java.awt.Color(241, 241, 241));
                    greenTerrDiff = false;
                }
                jLabelTerrDiff.setOpaque(true);
                // Rows start hidden, with placeholder text. A hidden row takes no height, so only
                // shown rows occupy space.
                jLabelTerrDiff.setVisible(false);
                jLabelTerrDiff.setText("Collocazione cluster territoriale - Regionale");
                territorialitaDiffVec.add(jLabelTerrDiff);
                jPanelTerritorialitaDifferenziali.add(jLabelTerrDiff, gridBagConstraintsTerDiff);
            }
            // The header is added after the rows. Their positions still come from gridy, so the
            // header stays at rows 0–3.
            jPanelTerritorialitaDifferenziali.add(jLabelTitoloTerr,
                    gridBagConstraints21);
            jPanelTerritorialitaDifferenziali
                    .add(jLabelTitoloSpazio, gridBagConstraints401);
            jPanelTerritorialitaDifferenziali.add(jLabelTitoloSottolineatura,
                    gridBagConstraints40);
            jPanelTerritorialitaDifferenziali.add(jLabelSpazioLibero,
                    gridBagConstraints32);
            jPanelTerritorialitaDifferenziali.add(jLabel23, gridBagConstraints22);
        }
        return jPanelTerritorialitaDifferenziali;
    }

    /**
     * Builds the single-label layout once. Its one label sits at gridy 8; rows 4–7 are empty and
     * collapse, so the label appears directly under the 30px spacer.
     */
    private JPanel getJPanelTerritorialitaCorr3() {
        if (jPanelTerritorialitaCorr3 == null) {
            GridBagConstraints gridBagConstraints22 = new GridBagConstraints();
            gridBagConstraints22.gridx = 0;
            gridBagConstraints22.gridy = 10;
            gridBagConstraints22.fill = java.awt.GridBagConstraints.BOTH;
            gridBagConstraints22.weightx = 1.0D;
            gridBagConstraints22.insets = new java.awt.Insets(0, 10, 0, 1);
            gridBagConstraints22.weighty = 1.0D;
            javax.swing.JLabel jLabel23 = new JLabel();
            jLabel23.setOpaque(true);
            jLabel23.setBackground(Color.white);
            GridBagConstraints gridBagConstraints401 = new GridBagConstraints();
            gridBagConstraints401.gridx = 0;
            gridBagConstraints401.fill = java.awt.GridBagConstraints.BOTH;
            gridBagConstraints401.gridwidth = 2;
            gridBagConstraints401.weightx = 1.0D;
            gridBagConstraints401.weighty = 0.0D;
            gridBagConstraints401.ipady = 2;
            gridBagConstraints401.gridy = 1;
            jLabelTitoloSpazio = new JLabel();
            jLabelTitoloSpazio.setText("");
            GridBagConstraints gridBagConstraints40 = new GridBagConstraints();
            gridBagConstraints40.gridx = 0;
            gridBagConstraints40.weightx = 1.0D;
            gridBagConstraints40.gridwidth = 2;
            gridBagConstraints40.weighty = 0.0D;
            gridBagConstraints40.fill = java.awt.GridBagConstraints.BOTH;
            gridBagConstraints40.ipady = 3;
            gridBagConstraints40.gridy = 2;
            jLabelTitoloSottolineatura = new JLabel();
            jLabelTitoloSottolineatura.setText("");
            jLabelTitoloSottolineatura
                    .setBackground(new java.awt.Color(0, 153, 51));
            jLabelTitoloSottolineatura.setOpaque(true);
            GridBagConstraints gridBagConstraints32 = new GridBagConstraints();
            gridBagConstraints32.gridx = 0;
            gridBagConstraints32.weightx = 1.0D;
            gridBagConstraints32.weighty = 0.0D;
            gridBagConstraints32.gridwidth = 2;
            gridBagConstraints32.fill = java.awt.GridBagConstraints.BOTH;
            gridBagConstraints32.ipady = 30;
            gridBagConstraints32.gridy = 3;
            jLabelSpazioLibero = new JLabel();
            jLabelSpazioLibero.setText("");
            GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
            gridBagConstraints21.gridx = 0;
            gridBagConstraints21.weightx = 1.0D;
            gridBagConstraints21.fill = java.awt.GridBagConstraints.BOTH;
            gridBagConstraints21.gridwidth = 2;
            gridBagConstraints21.weighty = 0.0D;
            gridBagConstraints21.gridy = 0;
            jLabelTitoloTerr = new JLabel();
            jLabelTitoloTerr.setText("TERRITORIALITA'");
            jLabelTitoloTerr.setBackground(new java.awt.Color(0, 153, 51));
            jLabelTitoloTerr.setFont(new java.awt.Font("Dialog",
                    java.awt.Font.BOLD, 18));
            jLabelTitoloTerr.setForeground(Color.white);
            jLabelTitoloTerr
                    .setHorizontalTextPosition(javax.swing.SwingConstants.TRAILING);
            jLabelTitoloTerr
                    .setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            jLabelTitoloTerr.setOpaque(true);
            jPanelTerritorialitaCorr3 = new JPanel();
            jPanelTerritorialitaCorr3.setLayout(new GridBagLayout());
            jPanelTerritorialitaCorr3.setBackground(Color.white);
            GridBagConstraints gridBagConstraintsTerCorr3 = new GridBagConstraints();
            gridBagConstraintsTerCorr3.gridx = 0;
            gridBagConstraintsTerCorr3.fill = java.awt.GridBagConstraints.BOTH;
            gridBagConstraintsTerCorr3.weightx = 1.0D;
            gridBagConstraintsTerCorr3.weighty = 0.0D;
            gridBagConstraintsTerCorr3.ipady = 15;
            gridBagConstraintsTerCorr3.insets = new java.awt.Insets(1, 10, 1, 0);
            gridBagConstraintsTerCorr3.gridy = 8;
            territorialitaCorr3 = new JLabel();
            territorialitaCorr3.setBackground(new java.awt.Color(160, 255, 160));
            territorialitaCorr3.setOpaque(true);
            // Hidden until shown. While hidden, only the header and the filler take space.
            territorialitaCorr3.setVisible(false);
            territorialitaCorr3.setText("Collocazione cluster territoriale - Regionale");
            jPanelTerritorialitaCorr3.add(territorialitaCorr3, gridBagConstraintsTerCorr3);
            jPanelTerritorialitaCorr3.add(jLabelTitoloTerr,
                    gridBagConstraints21);
            jPanelTerritorialitaCorr3
                    .add(jLabelTitoloSpazio, gridBagConstraints401);
            jPanelTerritorialitaCorr3.add(jLabelTitoloSottolineatura,
                    gridBagConstraints40);
            jPanelTerritorialitaCorr3.add(jLabelSpazioLibero,
                    gridBagConstraints32);
            jPanelTerritorialitaCorr3.add(jLabel23, gridBagConstraints22);
        }
        return jPanelTerritorialitaCorr3;
    }
}
