package zallavo.IDPC.studi2017.viewWin;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

@SuppressWarnings("serial")
public class FrmEsito extends javax.swing.JPanel {		
	
	private JScrollPane jScrollPaneNormalita = null;
	private JPanel jPanelNormalita = null;
	private JScrollPane jScrollPaneRisultatiCongruitaNormalita = null;
	private JScrollPane jScrollPaneTerritorialita = null;
	private JPanel jPanelAnalisiDiscriminante = null;
	private JLabel jLabelTitoloAD = null;
	private JLabel jLabelTitoloSpazio = null;
	private JLabel jLabelTitoloSottolineatura = null;
	private JLabel jLabelSpazioLibero = null;
	private JLabel jLabelGruppiOmogenei = null;
	private JLabel jLabelProbabilita = null;
	private JPanel jPanelBodySxAD = null;
	
	private JLabel jLabelTitoloNormalita = null;
	private JLabel jLabelNomeIndicatore = null;
	private JLabel jLabelRisultatoIndicatore = null;
	private JPanel jPanelRisultatiIndicatoreNormalita = null;
	
	private int numIndCoerenza=0;
	private int numIndNormalita=0;
	private Vector nomeIndicatoreNormVect = null;
	private Vector normaleVect = null;
	private Vector pannelloRisultatiIndicatoreNormalita = null;
	private Vector terrVect = null;
	
	private Vector gruppiOmogeneiVect = new Vector();
	private int numGruppiOmogenei=0;
	
	
		
	/**
	 * gridy comes last, after insets and fill, so watch the argument order. Fields not set here
	 * keep the GridBagConstraints defaults (no weight, CENTER anchor, gridwidth 1).
	 */
	private GridBagConstraints creaGridBagConstraints(
			int gridx,Insets insets,int fill,int gridy	
	){
		GridBagConstraints gridBagConstraintsTmp = new GridBagConstraints();
				   		   gridBagConstraintsTmp.gridx = gridx;
				   		   gridBagConstraintsTmp.insets = insets;	   	    
				   		   gridBagConstraintsTmp.fill = fill;
				   		   gridBagConstraintsTmp.gridy = gridy;
		   
		   return gridBagConstraintsTmp;
		 
	 }
//	--chiamata creaGridBagConstraints ( a 4 parametri )
	private GridBagConstraints creaGridBagConstraints(
			int gridx,Insets insets,int fill,int gridy,int ipady	
	){
		// Builds on the four-argument form and adds only the internal vertical padding.
		GridBagConstraints gridBagConstraintsTmp = creaGridBagConstraints(gridx,insets,fill,gridy);
				   		   gridBagConstraintsTmp.ipady = ipady;		   
		   return gridBagConstraintsTmp;		 
	 }
//	--chiamata creaGridBagConstraints ( a 5 parametri )
	private GridBagConstraints creaGridBagConstraints(
			int gridx,Insets insets,int fill,int gridy,int ipady,int ipadx	
	){
		// Builds on the five-argument form and adds only the internal horizontal padding.
		GridBagConstraints gridBagConstraintsTmp = creaGridBagConstraints(gridx,insets,fill,gridy,ipady);
				   		   gridBagConstraintsTmp.ipadx=ipadx;
		   return gridBagConstraintsTmp;
		 
	 }
	
	
	
	private JScrollPane getJScrollPaneNormalita() {
		if (jScrollPaneNormalita == null) {
			jScrollPaneNormalita = new javax.swing.JScrollPane();
			jScrollPaneNormalita.getAccessibleContext().setAccessibleName("Pannello Normalità Economica");
			jScrollPaneNormalita.getAccessibleContext().setAccessibleDescription("Pannello Normalità Economica");
			// The inner panel is built here on first use, so it reads the indicator count at this
			// point.
			jScrollPaneNormalita.setViewportView(getJPanelNormalita());
		}
		return jScrollPaneNormalita;
	}
	
	/**
	 * This method initializes jPanelNormalita	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	
	private JPanel getJPanelNormalita() {
		if (jPanelNormalita == null) {
			GridBagConstraints gridBagConstraints;
			
			
			jPanelNormalita = new JPanel();
			jPanelNormalita.setLayout(new java.awt.GridBagLayout()); 
			jPanelNormalita.setBackground(java.awt.Color.white);
			
			// These lists are rebuilt only on the first build. Entry i of each list belongs to
			// indicator i, so later code can fill the labels by index.
			nomeIndicatoreNormVect = new Vector(); 
			normaleVect = new Vector ();
			pannelloRisultatiIndicatoreNormalita = new Vector();
			
			//		TITOLO NORMALITA' ECONOMICA 	
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
				gridBagConstraints1.gridx = 0;
				// The title rows span both columns (gridwidth 2) and have weighty 0, so they never
				// grow in height.
				gridBagConstraints1.weightx =1.0D;
				gridBagConstraints1.fill = GridBagConstraints.BOTH;
				gridBagConstraints1.gridwidth=2;
			    gridBagConstraints1.weighty=0D;
			    gridBagConstraints1.gridy=0;  
			jLabelTitoloNormalita = new JLabel();
			jLabelTitoloNormalita.setText("NORMALITA' ECONOMICA");
			jLabelTitoloNormalita.setBackground(new java.awt.Color(0,153,51));
			jLabelTitoloNormalita.setFont(new java.awt.Font("Dialog", 1, 18));
			jLabelTitoloNormalita.setForeground(java.awt.Color.white);
			jLabelTitoloNormalita.setHorizontalTextPosition(SwingConstants.TRAILING);
			jLabelTitoloNormalita.setHorizontalAlignment(SwingConstants.CENTER);			
			jLabelTitoloNormalita.setOpaque(true);			
			//	SPAZIO
			GridBagConstraints gridBagConstraints3 = new java.awt.GridBagConstraints();
				gridBagConstraints3.gridx = 0;
				gridBagConstraints3.weightx =1.0D;
				gridBagConstraints3.weighty=0D;
				gridBagConstraints3.gridwidth=2;
				gridBagConstraints3.fill = GridBagConstraints.BOTH;
				gridBagConstraints3.ipady=2;
				gridBagConstraints3.gridy=1;	
			jLabelTitoloSpazio= new JLabel();
				jLabelTitoloSpazio.setText("");
				
				//	SOTTOLINEATURA
			GridBagConstraints gridBagConstraints4 = new java.awt.GridBagConstraints();
				gridBagConstraints4.gridx = 0;
				gridBagConstraints4.weightx =1.0D;
				gridBagConstraints4.gridwidth=2;
				gridBagConstraints4.weighty=0D;
				gridBagConstraints4.fill = GridBagConstraints.BOTH;
				gridBagConstraints4.ipady=3;
				gridBagConstraints4.gridy=2;
			jLabelTitoloSottolineatura= new JLabel();
				jLabelTitoloSottolineatura.setText("");
				jLabelTitoloSottolineatura.setBackground(new java.awt.Color(0,153,51));
				jLabelTitoloSottolineatura.setOpaque(true);
				
			//	SPAZIO GRANDE
			GridBagConstraints gridBagConstraints5 = new java.awt.GridBagConstraints();
				gridBagConstraints5.gridx = 0;
				gridBagConstraints5.weightx =1.0D;
				gridBagConstraints5.weighty=0D;
				gridBagConstraints5.gridwidth=2;
				gridBagConstraints5.fill = GridBagConstraints.BOTH;
				gridBagConstraints5.ipady=30;
				gridBagConstraints5.gridy=3;
				
			jLabelSpazioLibero= new JLabel();
				jLabelSpazioLibero.setText("");
				jLabelSpazioLibero.setBackground(java.awt.Color.white);
				jLabelSpazioLibero.setOpaque(true);
			
			jPanelNormalita.add(jLabelTitoloNormalita,gridBagConstraints1);	
			jPanelNormalita.add(jLabelTitoloSpazio,gridBagConstraints3);
			jPanelNormalita.add(jLabelTitoloSottolineatura,gridBagConstraints4);
			jPanelNormalita.add(jLabelSpazioLibero,gridBagConstraints5);
			
			//	FINE TITOLO
			
			for (int indInd=0;indInd<numIndNormalita;indInd++){
			//		NOME INDICATORE NORMALITA'	
				gridBagConstraints = new GridBagConstraints();
					gridBagConstraints.gridx = 0;
					gridBagConstraints.ipady=25;
					gridBagConstraints.ipadx=40;
					gridBagConstraints.fill = GridBagConstraints.BOTH;
					gridBagConstraints.insets = new java.awt.Insets(0,20,0,0);
					// Indicator i takes two rows after the four title rows: name and result on
					// 4+2i, its results panel on 5+2i. For example, i=0 uses rows 4 and 5 and i=1
					// uses rows 6 and 7.
					gridBagConstraints.gridy= 4+indInd*2;
				jLabelNomeIndicatore = new JLabel();
				jLabelNomeIndicatore.setText("Durata delle Scorte");
				jLabelNomeIndicatore.setBackground(new java.awt.Color(160,255,160));
				jLabelNomeIndicatore.setHorizontalTextPosition(SwingConstants.CENTER);
				jLabelNomeIndicatore.setHorizontalAlignment(SwingConstants.CENTER);			
				jLabelNomeIndicatore.setOpaque(true);
				jPanelNormalita.add(jLabelNomeIndicatore,gridBagConstraints);
				nomeIndicatoreNormVect.add(jLabelNomeIndicatore);
				
		//		RISULTATO INDICATORE NORMALE
				gridBagConstraints = new java.awt.GridBagConstraints();
					gridBagConstraints.gridx = 1;
					// VERTICAL fill with weightx 0 keeps the result cell at its padded width,
					// anchored left next to the name column.
					gridBagConstraints.fill = GridBagConstraints.VERTICAL;
					gridBagConstraints.ipady=5;
					gridBagConstraints.ipadx=20;
					gridBagConstraints.weightx=0D;
					gridBagConstraints.anchor=GridBagConstraints.WEST;
					gridBagConstraints.gridy= 4+indInd*2;
				jLabelRisultatoIndicatore = new JLabel();
				jLabelRisultatoIndicatore.setText("NORMALE/NON NORMALE");
				jLabelRisultatoIndicatore.setHorizontalAlignment(SwingConstants.CENTER);
				jPanelNormalita.add(jLabelRisultatoIndicatore,gridBagConstraints);
				
				normaleVect.add(jLabelRisultatoIndicatore);
				
		//		PANNELLO INDICATORI NORMALITA' 
			
				
				gridBagConstraints = new java.awt.GridBagConstraints();
				gridBagConstraints.gridx = 0;
				gridBagConstraints.fill = GridBagConstraints.BOTH;
				gridBagConstraints.weightx=1D;
			    gridBagConstraints.weighty=0D;
			    gridBagConstraints.gridwidth=2;
			    // The 60px bottom inset leaves a gap before the next indicator's name row. ipady
			    // 70 adds height to the results panel beyond its preferred size.
			    gridBagConstraints.insets = new java.awt.Insets(0,20,60,20);
			    gridBagConstraints.ipady=70;
			    
				gridBagConstraints.gridy= 5+indInd*2;
				
				jPanelNormalita.add(getJPanelRisultatiIndicatoreNormalita(),gridBagConstraints);
				// The field is cleared after each add so that the next getter call has no panel to
				// hand back; if the same instance came back, Swing would move that one panel to
				// the new row instead of adding a second one.
				jPanelRisultatiIndicatoreNormalita=null;
			}
			// etichetta bianca di riempimento in fondo al pannello
			gridBagConstraints = new java.awt.GridBagConstraints();
				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridy= 5+numIndCoerenza*2;
			    gridBagConstraints.fill = GridBagConstraints.BOTH;
			    gridBagConstraints.weightx=0D;
			    gridBagConstraints.insets = new java.awt.Insets(0,0,0,1);
			    gridBagConstraints.gridwidth=2;
			    // The only weighty of 1 in this panel, so this white filler takes all spare height
			    // and keeps the indicator rows at the top.
			    gridBagConstraints.weighty=1D;
			 javax.swing.JLabel lab = new JLabel();
			 	lab.setOpaque(true);
			 	lab.setBackground (Color.white);
				jPanelNormalita.add(lab,gridBagConstraints);
		}
		
		return jPanelNormalita;
		
		
	}

	private JScrollPane getJScrollPaneRisultatiCongruitaNormalita() {
		if (jScrollPaneRisultatiCongruitaNormalita == null) {
			jScrollPaneRisultatiCongruitaNormalita = new javax.swing.JScrollPane();
			jScrollPaneRisultatiCongruitaNormalita.getAccessibleContext().setAccessibleName("Pannello Risultati Congruità Normalità");
			jScrollPaneRisultatiCongruitaNormalita.getAccessibleContext().setAccessibleDescription("Pannello Risultati Congruità Normalità");
			jScrollPaneRisultatiCongruitaNormalita.setBackground(Color.white);
			// The inner panel is built here, when the scroll pane is first requested.
			jScrollPaneRisultatiCongruitaNormalita.setViewportView(getJPanelRisultatiCongruitaNormalita());
		}
		return jScrollPaneRisultatiCongruitaNormalita;
	}

	private JScrollPane getJScrollPaneTerritorialita() {
		if (jScrollPaneTerritorialita == null) {
			// The list is created before the viewport content is built, so it already exists while
			// that content is made. It is recreated only when the scroll pane is first built.
			terrVect =new Vector();
			jScrollPaneTerritorialita = new JScrollPane();
			jScrollPaneTerritorialita.getAccessibleContext().setAccessibleName("Pannello Territorialità");
			jScrollPaneTerritorialita.getAccessibleContext().setAccessibleDescription("Pannello Territorialità");
			jScrollPaneTerritorialita.setViewportView(getJTabbedPaneTerritorialita());
		}
		return jScrollPaneTerritorialita;

	}

	
	
	private JPanel getJPanelAnalisiDiscriminante() {
		if (jPanelAnalisiDiscriminante==null){
		// TITOLO ANALISI DISCRIMINANTE 
					GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
					gridBagConstraints1.gridx = 0;
					gridBagConstraints1.weightx =1.0D;
					gridBagConstraints1.fill = GridBagConstraints.BOTH;
					gridBagConstraints1.gridwidth=2;
					gridBagConstraints1.weighty=0D;
				    gridBagConstraints1.gridy=0;  
				    
				jLabelTitoloAD = new JLabel();
				jLabelTitoloAD.setText("ANALISI DISCRIMINANTE");
				jLabelTitoloAD.setBackground(new java.awt.Color(0,153,51));
				jLabelTitoloAD.setFont(new java.awt.Font("Dialog", 1, 18));
				jLabelTitoloAD.setForeground(java.awt.Color.white);
				jLabelTitoloAD.setHorizontalTextPosition(SwingConstants.TRAILING);
				jLabelTitoloAD.setHorizontalAlignment(SwingConstants.CENTER);			
				jLabelTitoloAD.setOpaque(true);			
				
				
				GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
				gridBagConstraints2.gridx = 0;
				gridBagConstraints2.weightx =.8D;
				gridBagConstraints2.weighty=1D;
				gridBagConstraints2.fill = GridBagConstraints.BOTH;
				gridBagConstraints2.gridwidth=1;
				gridBagConstraints2.insets=new java.awt.Insets(0,10,0,2);
				gridBagConstraints2.gridy=1;
			
				//	SPAZIO GRANDE PANNELLO BIANCO INIZIALE
			GridBagConstraints gridBagConstraints5 = new java.awt.GridBagConstraints();
				gridBagConstraints5.gridx = 0;
				gridBagConstraints5.weightx =1.0D;
				gridBagConstraints5.weighty=0D;
				gridBagConstraints5.gridwidth=2;
				gridBagConstraints5.fill = GridBagConstraints.BOTH;
				gridBagConstraints5.ipady=30;
				gridBagConstraints5.gridy=3;
			// These title labels are new instances because a Swing component can sit in only one
			// container. The fields now refer to this panel's labels, not to those of the
			// normality panel.
			jLabelSpazioLibero= new JLabel();
				jLabelSpazioLibero.setText("");
			//SPAZIO SOTTOLINEATURA
			GridBagConstraints gridBagConstraints4 = new java.awt.GridBagConstraints();
				gridBagConstraints4.gridx = 0;
				gridBagConstraints4.weightx =1.0D;
				gridBagConstraints4.gridwidth=2;
				gridBagConstraints4.weighty=0D;
				gridBagConstraints4.fill = GridBagConstraints.BOTH;
				gridBagConstraints4.ipady=3;
				gridBagConstraints4.gridy=2;
			jLabelTitoloSottolineatura= new JLabel();
				jLabelTitoloSottolineatura.setText("");
				jLabelTitoloSottolineatura.setBackground(new java.awt.Color(0,153,51));
				jLabelTitoloSottolineatura.setOpaque(true);
			
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();	
				gridBagConstraints3.gridx = 0;
				gridBagConstraints3.fill = GridBagConstraints.BOTH;
				gridBagConstraints3.gridwidth=2;
				gridBagConstraints3.weightx =1.0D;
				gridBagConstraints3.weighty=0D;
				gridBagConstraints3.ipady=2;
				gridBagConstraints3.gridy=1;
			jLabelTitoloSpazio= new JLabel();
				jLabelTitoloSpazio.setText("");		
				
			//Gruppi Omogenei
				GridBagConstraints gridBagConstraints6 = new java.awt.GridBagConstraints();
				gridBagConstraints6.gridx = 0;
				gridBagConstraints6.fill = GridBagConstraints.BOTH;
				gridBagConstraints6.weightx = .8D;
				gridBagConstraints6.weighty=0D;
				gridBagConstraints6.ipady=10;
				gridBagConstraints6.insets=new java.awt.Insets(0,10,3,1);
				gridBagConstraints6.gridy=4;
				jLabelGruppiOmogenei=new JLabel();
				jLabelGruppiOmogenei.setText("GRUPPI OMOGENEI");
				jLabelGruppiOmogenei.setForeground (new java.awt.Color(0,153,51));
				jLabelGruppiOmogenei.setBackground(Color.white);
				jLabelGruppiOmogenei.setFont(new java.awt.Font("Dialog", 1, 16));
				// Alignment 0 is SwingConstants.CENTER.
				jLabelGruppiOmogenei.setHorizontalAlignment(0);
				jLabelGruppiOmogenei.setBorder(BorderFactory.createLineBorder(new java.awt.Color(160,255,160), 1));
			
			//Probabilità
				GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
				gridBagConstraints7.gridx = 1;
				gridBagConstraints7.fill = GridBagConstraints.BOTH;
				gridBagConstraints7.weightx = .4D;
				gridBagConstraints7.weighty=0D;
				gridBagConstraints7.insets=new java.awt.Insets(0,1,3,10);
				gridBagConstraints7.ipady=10;
				gridBagConstraints7.gridy=4;
				jLabelProbabilita=new JLabel();
				jLabelProbabilita.setText("PROBABILITA'");
				jLabelProbabilita.setHorizontalAlignment(0);
				jLabelProbabilita.setFont(new java.awt.Font("Dialog", 1, 16));				
				jLabelProbabilita.setForeground (new java.awt.Color(0,153,51));
				jLabelProbabilita.setBackground(Color.white);
				jLabelProbabilita.setBorder(BorderFactory.createLineBorder(new java.awt.Color(160,255,160), 1));
				
			
			// Row 5 holds the two body panels. They are the only added cells with weighty above
			// zero, so they take the vertical growth of the panel.
			GridBagConstraints gridBagConstraints8 = new java.awt.GridBagConstraints();
				gridBagConstraints8.gridx = 0;
				gridBagConstraints8.weightx =.8D;
				gridBagConstraints8.weighty=.8D;
				gridBagConstraints8.fill = GridBagConstraints.BOTH;
				gridBagConstraints8.gridy=5;	
		
	
			
			GridBagConstraints gridBagConstraints9 = new java.awt.GridBagConstraints();
				gridBagConstraints9.gridx = 1;
				gridBagConstraints9.weightx =.4D;
				gridBagConstraints9.weighty=.8D;
				gridBagConstraints9.fill = GridBagConstraints.BOTH;
				gridBagConstraints9.insets = new java.awt.Insets(0,1,0,10);	
				gridBagConstraints9.gridy=5;	
	
	
			// Rows 0 to 3 repeat the title layout of the normality panel: title, 2px spacer, 3px
			// green underline, 30px blank.
			jPanelAnalisiDiscriminante=new JPanel();
			jPanelAnalisiDiscriminante.setLayout(new java.awt.GridBagLayout());
			jPanelAnalisiDiscriminante.setBackground(java.awt.Color.white);
			
			jPanelAnalisiDiscriminante.add(jLabelTitoloAD,gridBagConstraints1);
			jPanelAnalisiDiscriminante.add(jLabelTitoloSpazio,gridBagConstraints3);
			jPanelAnalisiDiscriminante.add(jLabelTitoloSottolineatura,gridBagConstraints4);
			jPanelAnalisiDiscriminante.add(jLabelSpazioLibero,gridBagConstraints5);
			
			
			
			jPanelAnalisiDiscriminante.add(jLabelGruppiOmogenei,gridBagConstraints6);
			
			jPanelAnalisiDiscriminante.add(jLabelProbabilita,gridBagConstraints7);
			
			jPanelAnalisiDiscriminante.add(getJPanelBodySxAD(),gridBagConstraints8);			
			
			jPanelAnalisiDiscriminante.add(getJPanelBodyDxAD(),gridBagConstraints9);
		}
		
		return jPanelAnalisiDiscriminante;
		
	}
	private JPanel getJPanelBodySxAD() {
		if (jPanelBodySxAD==null){
			boolean pari;
			GridBagConstraints gridBagConstraints;
			jPanelBodySxAD = new JPanel();
			jPanelBodySxAD.setLayout(new java.awt.GridBagLayout());
			jPanelBodySxAD.setBackground(java.awt.Color.white);
			pari=false;
			// Group i goes on row i. With zero groups the loop adds nothing and only the bottom
			// filler is shown.
			for(int i=0;i<numGruppiOmogenei;i++){
				
				
				gridBagConstraints = new GridBagConstraints();
				
				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridy=i;
				gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
				gridBagConstraints.weightx =1.0D;
				gridBagConstraints.weighty=0D;
				gridBagConstraints.ipady=15;
				gridBagConstraints.insets = new java.awt.Insets(1,10,1,0);
				
				
				
				javax.swing.JLabel lab = new JLabel();
				
				// righe a colori alternati
				if (!pari){	
					lab.setBackground(new java.awt.Color(160,255,160));
					pari=true;
				}
				else {	
					lab.setBackground(new java.awt.Color(241, 241, 241));
					pari=false;
				}		
					lab.setOpaque(true);
					lab.setText("ciaoooo");
					jPanelBodySxAD.add(lab,gridBagConstraints);
					// gruppiOmogeneiVect is created with the object and never cleared here. The
					// panel is built only once, so it ends up holding numGruppiOmogenei labels in
					// row order.
					gruppiOmogeneiVect.add(lab);
			}
				gridBagConstraints = new java.awt.GridBagConstraints();
					gridBagConstraints.gridx = 0;
					// The filler goes on the first free row and takes all spare height (weighty
					// 1), which keeps the group rows packed at the top.
					gridBagConstraints.gridy= numGruppiOmogenei;
				    gridBagConstraints.fill = GridBagConstraints.BOTH;
				    gridBagConstraints.weightx=1D;
				    gridBagConstraints.insets = new java.awt.Insets(0,10,0,1);
				    gridBagConstraints.weighty=1D;
				 javax.swing.JLabel lab = new JLabel();
				 	lab.setOpaque(true);
				 	lab.setBackground (Color.white);
				jPanelBodySxAD.add(lab,gridBagConstraints);
				
		}
		
		return jPanelBodySxAD;
	}
	
	
	
	
}
