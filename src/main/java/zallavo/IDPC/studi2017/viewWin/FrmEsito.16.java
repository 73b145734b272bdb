package zallavo.IDPC.studi2017.viewWin;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class FrmEsito extends JPanel {

  /**
   * Number of entries touched in the two normality vectors by disabilitaComponentiGrafici. It
   * starts at 0.
   */
  private int                numIndNormalita          = 0;
  private JLabel             jLabelValBeniStrum1      = null;
  private JLabel             jLabelValBeniStrum2      = null;
  private JLabel             jLabelValoreRFRicalcolatoRN   = null;
  private JLabel             jLabelSogliaRFRicalcolatoRN = null;
  private JLabel             jLabelValoreRFRN = null;
  private JLabel             jLabelSogliaRFRN = null; 
  private JLabel             jLabelValoreRFValRN = null;
  private JLabel             jLabelSogliaRFValRN = null;
  private JLabel             jLabelRicaviDichDidasc    = null;
  private JLabel             jLabelRicavoPuntuale     = null;
  private JLabel             jLabelRicavoMinimo     = null;
  private JLabel             jLabelValoriAdeguamento  = null;
  private JLabel             jLabelAliquotaMedia      = null;
  private JLabel             jLabelMessaggioCongruita = null;
  private Hashtable          errorButtonHash          = null;
  private JLabel             jLabelIVADovutaStimatoReload = null;
  private JLabel             jLabelValBeniStrum3      = null;
  private JLabel             jLabelCostiCarb          = null;
  private JLabel             jLabelCostiCarbVal       = null;
  private JLabel             jLabelCostiCarbError     = null;
  private JLabel             jLabelSpeseBenz          = null;
  private JLabel             jLabelSpeseBenzVal        = null;
  private JLabel             jLabelSpeseBenzError      = null;
  private JLabel             jLabelVbsNE              = null;
  private JLabel             jLabelSpeseCarb          = null;
  private JLabel             jLabelSpeseCarbVal          = null;
  private JLabel             jLabelQuantitaCarb        = null;
  private JLabel             jLabelQuantitaCarbVal           = null;
  private JLabel             jLabelQuantitaCarbError = null;
  private JLabel             jLabelCompNegativeError  = null;
  private JLabel             jLabelContrOrd           = null;
  private JLabel             jLabelContrOrdVal        = null;
  private JLabel             jLabelCorr1Val          = null;
  private JLabel             jLabelCorr1             = null;
  private JLabel             jLabelCorr2Val          = null;
  private JLabel             jLabelCorr2             = null;
  private JLabel             jLabelCorr3Val          = null;
  private JLabel             jLabelCorr3             = null;
  private JLabel             jLabelCorr4Val          = null;
  private JLabel             jLabelCorr4             = null;
  private JLabel             jLabelCorr5Val          = null;
  private JLabel             jLabelCorr5             = null;
  private JLabel             jLabelCorrCrisi2        = null;
  private JLabel             jLabelRicPuntCorrVal    = null;
  private JLabel             jLabelRicMinCorrVal    = null;
  private JLabel             jLabelRicPuntCorrReload = null;
  private JLabel             jLabelRicMinCorrReload = null;
  private JPanel             jPanelElencoAD     = null;
  private JPanel             jPanelElencoRegressione     = null;
  private JPanel             jPanelBodySxElencoAD = null;
  private JPanel             jPanelBodySxElencoReg = null;
  private Vector             territorialitaDiffVec = null;
  private JLabel             territorialitaCorr3 = null;

  /**
   * Filled only when the body panels are first built, so they stay null until then.
   */
  private Vector<JLabel> vLabelVaribileAD = null;
  private Vector<JLabel> vLabelVariabileReg = null;
  /**
   * Row counts for the two list bodies. They are read only when each body panel is first created.
   */
  private int numeroVariabiliAD;
  private int numeroVariabiliReg;

  public JLabel getJLabelAliquotaMedia() {
    return jLabelAliquotaMedia;
  }

  public JLabel getJLabelMessaggioCongruita() {
    return jLabelMessaggioCongruita;
  }

  public JLabel getJLabelRicavoPuntuale() {
    return jLabelRicavoPuntuale;
  }

  public JLabel getJLabelRicavoMinimo() {
	    return jLabelRicavoMinimo;
	  }

  public Hashtable getErrorButtonHash() {
    return errorButtonHash;
  }

  /**
   * Disables every error component and the per-index normality controls. errorButtonHash starts as
   * null and must be assigned before this runs, otherwise keys() throws a NullPointerException.
   * Every value in it must be a JComponent or the cast fails.
   */
  public void disabilitaComponentiGrafici() {

    Enumeration errorKeys = errorButtonHash.keys();
    while (errorKeys.hasMoreElements()) {
      ((JComponent) errorButtonHash.get(errorKeys.nextElement())).setEnabled(false);
    }

    // The enabled check comes first, so the checkbox is forced to selected only while it is still
    // enabled. Once disabled, a repeated call leaves its selection alone.
    if (this.getJCheckBoxNonAdeguamento().isEnabled()) {
      this.getJCheckBoxNonAdeguamento().setSelected(true);
      this.getJCheckBoxNonAdeguamento().setEnabled(false);
    }

    // Both vectors must have at least numIndNormalita elements, otherwise elementAt throws
    // ArrayIndexOutOfBoundsException. With numIndNormalita at 0, the loop does nothing.
    for (int i = 0; i < this.numIndNormalita; i++) {
      ((JComponent) this.getRisCongrNormNonApplicoVet().elementAt(i)).setEnabled(false);
      ((JComponent) this.getRisCongrNormRicalcoloVet().elementAt(i)).setEnabled(false);
    }

  }

  public JLabel getJLabelRicaviDichDidasc() {
    return jLabelRicaviDichDidasc;
  }

  public JLabel getJLabelValoriAdeguamento() {
    return jLabelValoriAdeguamento;
  }

  public JLabel getJLabelIVADovutaStimatoReload() {
    return jLabelIVADovutaStimatoReload;
  }

  public JLabel getJLabelCostiCarb() {
    return jLabelCostiCarb;
  }

  public JLabel getJLabelCostiCarbVal() {
    return jLabelCostiCarbVal;
  }

  public JLabel getJLabelCostiCarbError() {
	    return jLabelCostiCarbError;
	  }

  public JLabel getJLabelCompNegativeError() {
	  return jLabelCompNegativeError;
  }

  public JLabel getJLabelValBeniStrum1() {
    return jLabelValBeniStrum1;
  }

  public JLabel getJLabelValBeniStrum2() {
    return jLabelValBeniStrum2;
  }

  public JLabel getJLabelValBeniStrum3() {
    return jLabelValBeniStrum3;
  }

  public JLabel getJLabelContrOrd() {
    return jLabelContrOrd;
  }

  public JLabel getJLabelContrOrdVal() {
    return jLabelContrOrdVal;
  }

  public JLabel getJLabelCorrCrisi2() {
    return jLabelCorrCrisi2;
  }

  public JLabel getJLabelCorr1Val() {
    return jLabelCorr1Val;
  }

  public JLabel getJLabelCorr2Val() {
    return jLabelCorr2Val;
  }

  public JLabel getJLabelCorr3Val() {
    return jLabelCorr3Val;
  }

  public JLabel getJLabelCorr4Val() {
    return jLabelCorr4Val;
  }

  public JLabel getJLabelCorr5Val() {
    return jLabelCorr5Val;
  }

  public JLabel getJLabelRicMinCorrReload() {
    return jLabelRicMinCorrReload;
  }

  public JLabel getJLabelRicMinCorrVal() {
    return jLabelRicMinCorrVal;
  }

  public JLabel getJLabelRicPuntCorrReload() {
    return jLabelRicPuntCorrReload;
  }

  public JLabel getJLabelRicPuntCorrVal() {
    return jLabelRicPuntCorrVal;
  }

  public JLabel getJLabelCorr1() {
    return jLabelCorr1;
  }

  public JLabel getJLabelCorr2() {
    return jLabelCorr2;
  }

  public JLabel getJLabelCorr3() {
    return jLabelCorr3;
  }

  public JLabel getJLabelCorr4() {
    return jLabelCorr4;
  }

  public JLabel getJLabelCorr5() {
    return jLabelCorr5;
  }

  /**
   * Pairs a label with the GridBagConstraints it must be added with, so each crea* helper can
   * return both.
   */
  private class DoppioReturnComponentiGrafici {
    private GridBagConstraints myGridBagConstraints = null;
    private JLabel             myJLabel            = null;

    DoppioReturnComponentiGrafici(GridBagConstraints gb, JLabel label) {
      myGridBagConstraints = gb;
      myJLabel = label;
    }

    public GridBagConstraints getMyGridBagConstraints() {
      return myGridBagConstraints;
    }

    public JLabel getMyJLabel() {
      return myJLabel;
    }

  }

  /**
   * Title row at gridy 0, spanning both columns (gridwidth 2). The other header helpers use rows 1
   * to 5 below it, so the header stays in order only while these gridy values stay distinct.
   */
  private DoppioReturnComponentiGrafici creaTitoloTabbed(String titolo) {
    GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
    gridBagConstraints1.gridx = 0;
    gridBagConstraints1.weightx = 1.0D;
    gridBagConstraints1.fill = GridBagConstraints.BOTH;
    gridBagConstraints1.gridwidth = 2;
    gridBagConstraints1.weighty = 0.0;
    gridBagConstraints1.gridy = 0;
    JLabel myJLabel = new JLabel();
    myJLabel.setText(titolo);
    // Same green as the underline row, so the title and the underline read as one band.
    myJLabel.setBackground(new Color(0, 153, 51));
    myJLabel.setFont(new Font("Dialog", Font.BOLD, 18));
    myJLabel.setForeground(Color.white);
    myJLabel.setHorizontalTextPosition(SwingConstants.TRAILING);
    myJLabel.setHorizontalAlignment(SwingConstants.CENTER);
    myJLabel.setOpaque(true);

    return new DoppioReturnComponentiGrafici(gridBagConstraints1, myJLabel);
  }

  /**
   * Row 1, an empty label whose only height comes from ipady 2. It separates the title from the
   * underline.
   */
  private DoppioReturnComponentiGrafici creaTitoloSpazio() {
    // inserisce una riga vuota nel titolo

    GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
    gridBagConstraints3.gridx = 0;
    gridBagConstraints3.fill = GridBagConstraints.BOTH;
    gridBagConstraints3.gridwidth = 2;
    gridBagConstraints3.weightx = 1.0D;
    gridBagConstraints3.weighty = 0.0;
    gridBagConstraints3.ipady = 2;
    gridBagConstraints3.gridy = 1;
    JLabel myJLabel = new JLabel("");

    return new DoppioReturnComponentiGrafici(gridBagConstraints3, myJLabel);
  }

  /**
   * Row 2, an opaque green strip 3 pixels taller than an empty label. setOpaque(true) is needed
   * for the background colour to be painted.
   */
  private DoppioReturnComponentiGrafici creaTitoloSottolineatura() {
    // inserisce una sottolineatura nel titolo
    GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
    gridBagConstraints4.gridx = 0;
    gridBagConstraints4.weightx = 1.0D;
    gridBagConstraints4.gridwidth = 2;
    gridBagConstraints4.weighty = 0.0;
    gridBagConstraints4.fill = GridBagConstraints.BOTH;
    gridBagConstraints4.ipady = 3;
    gridBagConstraints4.gridy = 2;
    JLabel myJLabel = new JLabel("");
    myJLabel.setBackground(new Color(0, 153, 51));
    myJLabel.setOpaque(true);

    return new DoppioReturnComponentiGrafici(gridBagConstraints4, myJLabel);
  }

  /**
   * Row 3, empty, with ipady 30. It puts vertical space between the underline and the column
   * header.
   */
  private DoppioReturnComponentiGrafici creaSpazioLibero() {
    // inserisce un spazio vuoto per separare tabelle di testo
    // (ad esempio intestazione da lista elementi)

    GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
    gridBagConstraints5.gridx = 0;
    gridBagConstraints5.weightx = 1.0D;
    gridBagConstraints5.weighty = 0.0;
    gridBagConstraints5.gridwidth = 2;
    gridBagConstraints5.fill = GridBagConstraints.BOTH;
    gridBagConstraints5.ipady = 30;
    gridBagConstraints5.gridy = 3;
    JLabel myJLabel = new JLabel("");

    return new DoppioReturnComponentiGrafici(gridBagConstraints5, myJLabel);
  }

  /***************** ELENCO VARIABILI **********************/

  private DoppioReturnComponentiGrafici creaDescrColonnaElencoVariabile(String tipoVar) {
    // Column header in column 0 of row 4. weightx 0.2 against 1.0 for the column-1 header means
    // column 0 receives a fifth of the share of extra width that column 1 gets.
    GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
    gridBagConstraints6.gridx = 0;
    gridBagConstraints6.fill = GridBagConstraints.BOTH;
    gridBagConstraints6.weightx = 0.2D;
    gridBagConstraints6.weighty = 0.0;
    gridBagConstraints6.ipady = 10;
    gridBagConstraints6.insets = new java.awt.Insets(0, 10, 3, 1);
    gridBagConstraints6.gridy = 4;
    JLabel myJLabel = new JLabel();
    myJLabel.setText("VARIABILI DI "+ tipoVar.toUpperCase());
    myJLabel.setForeground(new Color(0, 153, 51));
    myJLabel.setBackground(Color.white);
    myJLabel.setFont(new Font("Dialog", Font.BOLD, 16));
    myJLabel.setHorizontalAlignment(SwingConstants.CENTER);
    myJLabel.setBorder(BorderFactory.createLineBorder(new Color(160, 255, 160), 1));

    return new DoppioReturnComponentiGrafici(gridBagConstraints6, myJLabel);

  }

  /**
   * Header for column 1 of row 4, with insets that mirror the column-0 header: left 1 and right 10
   * instead of left 10 and right 1.
   */
  private DoppioReturnComponentiGrafici creaDescrNomeColonnaVariabile(String tipoVar) {
    GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
    gridBagConstraints7.gridx = 1;
    gridBagConstraints7.fill = GridBagConstraints.BOTH;
    gridBagConstraints7.weightx = 1.0D;
    gridBagConstraints7.weighty = 0.0;
    gridBagConstraints7.ipady = 10;
    gridBagConstraints7.insets = new java.awt.Insets(0, 1, 3, 10);
    gridBagConstraints7.gridy = 4;
    JLabel myJLabel = new JLabel();
    myJLabel.setText("NOME VARIABILE DI "+tipoVar.toUpperCase());
    myJLabel.setHorizontalAlignment(SwingConstants.CENTER);
    myJLabel.setFont(new Font("Dialog", Font.BOLD, 16));
    myJLabel.setForeground(new Color(0, 153, 51));
    myJLabel.setBackground(Color.white);
    myJLabel.setBorder(BorderFactory.createLineBorder(new Color(160, 255, 160), 1));

    return new DoppioReturnComponentiGrafici(gridBagConstraints7, myJLabel);

  }

  /**
   * Constraints for the list body in column 0, row 5. weighty 0.8 lets the body take the vertical
   * space that the header rows (weighty 0) leave free.
   */
  private GridBagConstraints creaParteSxElencoVariabili() {
    GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
    gridBagConstraints8.gridx = 0;
    gridBagConstraints8.weighty = 0.8;
    gridBagConstraints8.weightx = 0.8;
    gridBagConstraints8.fill = GridBagConstraints.BOTH;
    gridBagConstraints8.gridy = 5;
    
    return gridBagConstraints8;
  }

  /**
   * Counterpart for column 1 of row 5, with a smaller horizontal weight (0.4) than the left part
   * (0.8).
   */
  private GridBagConstraints creaParteDxElencoVariabili(){
	    GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
	    gridBagConstraints9.gridx = 1;
	    gridBagConstraints9.weighty = 0.8;
	    gridBagConstraints9.weightx = 0.4;
	    gridBagConstraints9.fill = GridBagConstraints.BOTH;
	    gridBagConstraints9.insets = new java.awt.Insets(0, 1, 0, 10);
	    gridBagConstraints9.gridy = 5;
	  
	    return gridBagConstraints9;
  }

  /**
   * Built lazily: the first call creates the panel and its content, and later calls return the
   * same instance. Adding the body here also triggers construction of the list body, which reads
   * numeroVariabiliAD at that moment.
   */
  private JPanel getJPanelElencoVarAD() {
	  String analisiDiscriminante = "ANALISI DISCRIMINANTE".toUpperCase();
    if (jPanelElencoAD == null) {
      jPanelElencoAD = new JPanel();
      jPanelElencoAD.setLayout(new GridBagLayout());
      jPanelElencoAD.setBackground(Color.white);
      DoppioReturnComponentiGrafici titolo = creaTitoloTabbed("ELENCO VARIABILI " + analisiDiscriminante);
      DoppioReturnComponentiGrafici titoloSpazio = creaTitoloSpazio();
      DoppioReturnComponentiGrafici titoloSottolineatura = creaTitoloSottolineatura();
      DoppioReturnComponentiGrafici spazioLibero = creaSpazioLibero();
      DoppioReturnComponentiGrafici descrColonna = creaDescrColonnaElencoVariabile(analisiDiscriminante);
      jPanelElencoAD.add(titolo.getMyJLabel(), titolo.getMyGridBagConstraints());
      jPanelElencoAD.add(titoloSpazio.getMyJLabel(), titoloSpazio.getMyGridBagConstraints());
      jPanelElencoAD.add(titoloSottolineatura.getMyJLabel(), titoloSottolineatura.getMyGridBagConstraints());
      jPanelElencoAD.add(spazioLibero.getMyJLabel(), spazioLibero.getMyGridBagConstraints());
      jPanelElencoAD.add(descrColonna.getMyJLabel(), descrColonna.getMyGridBagConstraints());
      // The body goes in row 5, directly below the column header in row 4.
      jPanelElencoAD.add(getJPanelBodySxElencoAD(), creaParteSxElencoVariabili());
      
    }

    return jPanelElencoAD;
  }
  
  /**
   * Same structure as the discriminant-analysis panel, using the regression title and body. It is
   * built once, on the first call.
   */
  private JPanel getJPanelElencoVarRegressione() {
	  String regressione = "REGRESSIONE".toUpperCase();
	  if (jPanelElencoRegressione == null) {
		  jPanelElencoRegressione = new JPanel();
		  jPanelElencoRegressione.setLayout(new GridBagLayout());
		  jPanelElencoRegressione.setBackground(Color.white);
		  DoppioReturnComponentiGrafici titolo = creaTitoloTabbed("ELENCO VARIABILI "+regressione);
		  DoppioReturnComponentiGrafici titoloSpazio = creaTitoloSpazio();
		  DoppioReturnComponentiGrafici titoloSottolineatura = creaTitoloSottolineatura();
		  DoppioReturnComponentiGrafici spazioLibero = creaSpazioLibero();
		  DoppioReturnComponentiGrafici descrColonnaElencoVariabile = creaDescrColonnaElencoVariabile(regressione);
		  jPanelElencoRegressione.add(titolo.getMyJLabel(), titolo.getMyGridBagConstraints());
		  jPanelElencoRegressione.add(titoloSpazio.getMyJLabel(), titoloSpazio.getMyGridBagConstraints());
		  jPanelElencoRegressione.add(titoloSottolineatura.getMyJLabel(), titoloSottolineatura.getMyGridBagConstraints());
		  jPanelElencoRegressione.add(spazioLibero.getMyJLabel(), spazioLibero.getMyGridBagConstraints());
		  jPanelElencoRegressione.add(descrColonnaElencoVariabile.getMyJLabel(), descrColonnaElencoVariabile.getMyGridBagConstraints());
		  jPanelElencoRegressione.add(getJPanelBodySxElencoRegressione(), creaParteSxElencoVariabili());
	  }
    return jPanelElencoRegressione;
  }
  /**
   * Builds the left-hand list body only once, so numeroVariabiliAD must hold its final value
   * before the first call; later changes to it never add or remove rows. The grid holds one row
   * per variable (gridy 0 to numeroVariabiliAD - 1), followed by a filler row.
   */
  private JPanel getJPanelBodySxElencoAD() {
	  
	  if (jPanelBodySxElencoAD == null) {
	      jPanelBodySxElencoAD = new JPanel();
	      jPanelBodySxElencoAD.setLayout(new GridBagLayout());
	      jPanelBodySxElencoAD.setBackground(Color.white);
	      boolean isGreen = false;
	      vLabelVaribileAD = new Vector<JLabel>();
	     // With numeroVariabiliAD at 0 or below, no rows are created and only the filler is added,
	     // at gridy 0 or below.
	     for (int i = 0; i < numeroVariabiliAD; i++) {
		      GridBagConstraints constraints = new GridBagConstraints();
		      constraints.gridx = 0;
		      constraints.gridy = i;
		      constraints.fill = GridBagConstraints.HORIZONTAL;
		      constraints.weightx = 1.0;
		      constraints.weighty = 0.0;
		      constraints.ipady = 15;
		      constraints.insets = new java.awt.Insets(1, 10, 1, 0);
		      
		      JLabel lab = new JLabel();
		      
		      // Row colours alternate and start with green. For example, with 3 variables, rows 0,
		      // 1 and 2 are green, grey and green, and the filler goes at gridy 3.
		      if(!isGreen) {
		    	  lab.setBackground(new Color(160, 255, 160));
		    	  isGreen = true;
		      }
		      else {
		    	  lab.setBackground(new Color(241, 241, 241));
		    	  isGreen = false;
		      }
		      
		      lab.setOpaque(true);
		      
		      jPanelBodySxElencoAD.add(lab, constraints);
		      // vLabelVaribileAD keeps exactly one label per variable, in row order, so index i
		      // matches gridy i. The filler below is not added to it.
		      vLabelVaribileAD.addElement(lab);
		  }
	      
	      /**
	       * aggiungi una label per far riempire il pannello
	       * */
	      GridBagConstraints constraints = new GridBagConstraints();
	      constraints.gridx = 0;
	      // The filler sits just below the last variable row, and weighty 1 gives it all the spare
	      // height. Without it, GridBagLayout would centre the rows vertically instead of keeping
	      // them at the top.
	      constraints.gridy = numeroVariabiliAD;
	      constraints.fill = GridBagConstraints.BOTH;
	      constraints.weightx = 1.0;
	      constraints.insets = new java.awt.Insets(0, 10, 0, 1);
	      constraints.weighty = 1;
	      JLabel lab = new JLabel();
	      lab.setOpaque(true);
	      lab.setBackground(Color.white);
	      jPanelBodySxElencoAD.add(lab,constraints);
	   }
  
	  return jPanelBodySxElencoAD;
  }
  
  /**
   * Same layout as the discriminant-analysis body, driven by numeroVariabiliReg. It is also built
   * once, so the count must be set before the first call.
   */
  private JPanel getJPanelBodySxElencoRegressione() {
	  if(jPanelBodySxElencoReg == null) {
		  jPanelBodySxElencoReg = new JPanel();
		  jPanelBodySxElencoReg.setLayout(new GridBagLayout());
		  jPanelBodySxElencoReg.setBackground(Color.white);
		  boolean isGreen = false;
		  vLabelVariabileReg= new Vector<JLabel>();
		  for(int i = 0; i<numeroVariabiliReg; i++) {
			  GridBagConstraints constraints = new GridBagConstraints();
			  constraints.gridx = 0;
			  constraints.gridy = i;
			  constraints.fill= GridBagConstraints.HORIZONTAL;
			  constraints.weightx = 1.0;
			  constraints.weighty = 0.0;
			  constraints.ipady =15;
			  constraints.insets = new java.awt.Insets(1, 10, 1, 0);
			  JLabel lab = new JLabel();
			  if(!isGreen) {
				  lab.setBackground(new Color(160,255,160));
				  isGreen = true;
			  }
			  else {
				  lab.setBackground(new Color(241, 241, 241));
				  isGreen = false;
			  }
			  lab.setOpaque(true);
			  jPanelBodySxElencoReg.add(lab, constraints);
			  vLabelVariabileReg.add(lab);
		  }
		  GridBagConstraints constraints = new GridBagConstraints();
	      constraints.gridx = 0;
	      // The filler goes one row below the last variable row and takes all spare vertical space
	      // through weighty 1.
	      constraints.gridy = numeroVariabiliReg;
	      constraints.fill = GridBagConstraints.BOTH;
	      constraints.weightx = 1.0;
	      constraints.insets = new java.awt.Insets(0, 10, 0, 1);
	      constraints.weighty = 1;
	      JLabel lab = new JLabel();
	      lab.setOpaque(true);
	      lab.setBackground(Color.white);
	      jPanelBodySxElencoReg.add(lab,constraints);
	      vLabelVariabileReg.add(lab);
	  }
	  return jPanelBodySxElencoReg;
  }

  public Vector getTerritorialitaDiffVec() {
    return territorialitaDiffVec;
  }

  public void setTerritorialitaDiffVec(Vector territorialitaDiffVec) {
    this.territorialitaDiffVec = territorialitaDiffVec;
  }

  public JLabel getTerritorialitaCorr3() {
    return territorialitaCorr3;
  }

  public void setTerritorialitaCorr3(JLabel territorialitaCorr3) {
    this.territorialitaCorr3 = territorialitaCorr3;
  }

public JLabel getJLabelSpeseCarb() {
	return jLabelSpeseCarb;
}

public JLabel getJLabelSpeseCarbVal() {
	return jLabelSpeseCarbVal;
}

public JLabel getJLabelSpeseBenz() {
	return jLabelSpeseBenz;
}

public JLabel getJLabelSpeseBenzVal() {
	return jLabelSpeseBenzVal;
}

public JLabel getJLabelQuantitaCarb() {
	return jLabelQuantitaCarb;
}

public JLabel getJLabelQuantitaCarbVal() {
	return jLabelQuantitaCarbVal;
}

public JLabel getJLabelQuantitaCarbError() {
	return jLabelQuantitaCarbError;
}

public JLabel getJLabelSpeseBenzError() {
	return jLabelSpeseBenzError;
}

public JLabel getjLabelValoreRFRicalcolatoRN() {
	return jLabelValoreRFRicalcolatoRN;
}

public JLabel getjLabelSogliaRFRicalcolatoRN() {
	return jLabelSogliaRFRicalcolatoRN;
}

public JLabel getjLabelSogliaRFValRN() {
	return jLabelSogliaRFValRN;
}

public JLabel getjLabelValoreRFValRN() {
	return jLabelValoreRFValRN;
}

public JLabel getjLabelSogliaRFRN() {
	return jLabelSogliaRFRN;
}

public JLabel getjLabelValoreRFRN() {
	return jLabelValoreRFRN;
}

public JLabel getjLabelVbsNe() {
	return jLabelVbsNE;
}

}
