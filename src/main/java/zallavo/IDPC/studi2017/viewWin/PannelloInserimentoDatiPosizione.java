/*
 * Builds a Swing form panel of labels, text fields, a checkbox and a combo box for entering
 * position data, laid out in a four-row grid. Each child is created lazily by its private getter
 * on first call and cached in its field, so initialize, run from the constructor, creates and
 * places them, and later calls return the same instances. Public getters hand the field components
 * to callers, who fill or read them, and the visibility setters show or hide a label together with
 * its input. Any Throwable raised while building a component goes to handleException, whose body
 * is empty, so such errors are swallowed silently.
 */
package zallavo.IDPC.studi2017.viewWin;

import zallavo.IDPC.studi2017.view.IConstGraphics;
import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class PannelloInserimentoDatiPosizione extends javax.swing.JPanel implements GericoConstants{
	/**
	 * Every ivj field starts null and is assigned by its matching getter the first time that
	 * getter runs; a null field means the component has not been built yet.
	 */
	private JLabel ivjLabelAnno = null;

	private JLabel ivjLabelCodiceAttivita = null;

	private JLabel ivjLabelCodiceFiscale = null;

	private JLabel ivjLabelProgressivo = null;

	private JTextField ivjTextFieldAnno = null;
	private JTextField ivjTextFieldCodiceAttivita = null;

	private JTextField ivjTextFieldCodiceFiscale = null;

	private JTextField ivjTextFieldProgressivo = null;

	private JCheckBox ivjCheckBoxOmoCodice = null;

	private JComboBox ivjComboBoxModelloDichiarazione = null;
	private JLabel ivjLabelModelloDichiarazione = null;
	

	/**
	 * Calling initialize here means every child component exists and sits in the layout once the
	 * constructor returns.
	 */
	public PannelloInserimentoDatiPosizione() {
		super();
		initialize();
	}
    
	/**
	 * The returned year field is read-only (see getTextFieldAnno), so its text can only be set in
	 * code, not typed by the user.
	 */
	public JTextField getAnno() {
		return getTextFieldAnno();
	}
    
	/**
	 * Packs the nine layout arguments into a fresh GridBagConstraints per call; the Insets passed
	 * in is assigned as given, which is why each call site builds its own new Insets.
	 */
	private GridBagConstraints createGridBagConstraints(
	    	int gridx, int gridy, 
	    	int gridwidth, int gridheight, 
	    	int fill, int anchor, 
	    	double weightx, double weighty,
	    	Insets insets) {
	    	
	    	GridBagConstraints gbc = new GridBagConstraints();
	    	gbc.gridx = gridx;
	    	gbc.gridy = gridy;
	    	gbc.gridwidth = gridwidth;
	    	gbc.gridheight = gridheight;
	    	gbc.fill = fill;
	    	gbc.anchor = anchor;
	    	gbc.weightx = weightx;
	    	gbc.weighty = weighty;
	    	gbc.insets = insets;
	        
	    	return gbc;
	}
    
    /**
     * Zero margin and setOpaque(false) let the checkbox sit tight in its cell and show the panel
     * background colour instead of painting its own.
     */
    private JCheckBox getCheckBoxOmoCodice() {
        if (ivjCheckBoxOmoCodice == null) {
            try {
                ivjCheckBoxOmoCodice = new JCheckBox();
                ivjCheckBoxOmoCodice.setName("CheckBoxOmoCodice");
                ivjCheckBoxOmoCodice.getAccessibleContext().setAccessibleName("Casella di controllo omocodice");
                ivjCheckBoxOmoCodice.getAccessibleContext().setAccessibleDescription("Casella di controllo omocodice");
				ivjCheckBoxOmoCodice.setText("Omocodice");
	            ivjCheckBoxOmoCodice.setOpaque(false);
                ivjCheckBoxOmoCodice.setMargin(new Insets(0,0,0,0));
                ivjCheckBoxOmoCodice.setHorizontalAlignment(SwingConstants.CENTER);
            } catch (java.lang.Throwable ivjExc) {
                // handleException does nothing, so a failure here leaves the field in whatever
                // state it reached before the exception.
                handleException(ivjExc);
            }
        }
        return ivjCheckBoxOmoCodice;
    }
    
	public JTextField getCodiceAttivita() {
		return getTextFieldCodiceAttivita();
	}
    
	public JTextField getCodiceFiscale() {
		return getTextFieldCodiceFiscale();
	}
    
    /**
     * The combo box is created with no items; its contents come from a model set later by the
     * caller, as PannelloNuovaPosizione.setModel does.
     */
    private JComboBox getComboBoxModelloDichiarazione() {
		if (ivjComboBoxModelloDichiarazione == null) {
			try {
				ivjComboBoxModelloDichiarazione = new javax.swing.JComboBox();
				ivjComboBoxModelloDichiarazione.setName("ComboBoxModelloDichiarazione");
				ivjComboBoxModelloDichiarazione.getAccessibleContext().setAccessibleName("Casella Combinata Modello Dichiarazione");
				ivjComboBoxModelloDichiarazione.getAccessibleContext().setAccessibleDescription("Casella Combinata Modello Dichiarazione");
				// Reading the default preferred height first keeps the look-and-feel height while
				// forcing only the width to 300 pixels.
				ivjComboBoxModelloDichiarazione.setPreferredSize(new Dimension(300, ivjComboBoxModelloDichiarazione.getPreferredSize().height));
			} catch (java.lang.Throwable ivjExc) {
				// Only this getter prints the stack trace before passing the error on.
				ivjExc.printStackTrace();
				handleException(ivjExc);
			}
		}
		return ivjComboBoxModelloDichiarazione;
	}
	
	private JLabel getLabelAnno() {
        if (ivjLabelAnno == null) {
            try {
                ivjLabelAnno = new javax.swing.JLabel();
                ivjLabelAnno.setName("LabelAnno");
                ivjLabelAnno.setText("Anno Di Riferimento");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLabelAnno;
    }
	
	/**
	 * Built the same way as the other labels; its visibility is driven by setCodiceAttivitaVisible
	 * together with the activity-code field.
	 */
	private JLabel getLabelCodiceAttivita() {
        if (ivjLabelCodiceAttivita == null) {
            try {
                ivjLabelCodiceAttivita = new javax.swing.JLabel();
                ivjLabelCodiceAttivita.setName("LabelCodiceAttivita");
                ivjLabelCodiceAttivita.setText("Codice Attivita'");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLabelCodiceAttivita;
    }

	private JLabel getLabelCodiceFiscale() {
        if (ivjLabelCodiceFiscale == null) {
            try {
                ivjLabelCodiceFiscale = new javax.swing.JLabel();
                ivjLabelCodiceFiscale.setName("LabelCodiceFiscale");
                ivjLabelCodiceFiscale.setText("Codice Fiscale");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLabelCodiceFiscale;
    }

    
    private JLabel getLabelModelloDichiarazione() {
        if (ivjLabelModelloDichiarazione == null) {
            try {
                ivjLabelModelloDichiarazione = new javax.swing.JLabel();
                ivjLabelModelloDichiarazione.setName("LabelModelloDichiarazione");
                ivjLabelModelloDichiarazione.setText("Modello Dichiarazione");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLabelModelloDichiarazione;
    }

    
	private JLabel getLabelProgressivo() {
        if (ivjLabelProgressivo == null) {
            try {
                ivjLabelProgressivo = new javax.swing.JLabel();
                ivjLabelProgressivo.setName("LabelProgressivo");
                ivjLabelProgressivo.setText("Progressivo");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLabelProgressivo;
    }

    public JComboBox getModelloDichiarazione() {
        return getComboBoxModelloDichiarazione();
    }
    
    public JCheckBox getOmoCodice() {
        return getCheckBoxOmoCodice();
    }

    public JTextField getProgressivo() {
        return getTextFieldProgressivo();
    }

	/**
	 * Read-only field 80 pixels wide; setting the minimum size equal to the preferred size stops
	 * GridBagLayout from falling back to a smaller minimum when the panel is too narrow.
	 */
	private JTextField getTextFieldAnno() {
        if (ivjTextFieldAnno == null) {
            try {
                ivjTextFieldAnno = new JTextField();
                ivjTextFieldAnno.getAccessibleContext().setAccessibleName("Campo Testo Anno");
                ivjTextFieldAnno.getAccessibleContext().setAccessibleDescription("Campo Testo Anno");
                ivjTextFieldAnno.setName("TextFieldAnno");
                ivjTextFieldAnno.setEditable(false);
                ivjTextFieldAnno.setPreferredSize(new Dimension(80, ivjTextFieldAnno.getPreferredSize().height));
                ivjTextFieldAnno.setMinimumSize(ivjTextFieldAnno.getPreferredSize());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjTextFieldAnno;
    }
	
    /**
     * No size is set here, so this field keeps the default preferred size of an empty JTextField.
     */
    private JTextField getTextFieldCodiceAttivita() {
        if (ivjTextFieldCodiceAttivita == null) {
            try {
                ivjTextFieldCodiceAttivita = new JTextField();
                ivjTextFieldCodiceAttivita.getAccessibleContext().setAccessibleName("Campo Testo Codice Attivita");
                ivjTextFieldCodiceAttivita.getAccessibleContext().setAccessibleDescription("Campo Testo Codice Attivita");
                ivjTextFieldCodiceAttivita.setName("TextFieldCodiceAttivita");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjTextFieldCodiceAttivita;
    }

    /**
     * Fixed at 200 pixels wide with the same minimum, so it does not shrink in a narrow panel.
     */
    private JTextField getTextFieldCodiceFiscale() {
        if (ivjTextFieldCodiceFiscale == null) {
            try {
                ivjTextFieldCodiceFiscale = new JTextField();
                ivjTextFieldCodiceFiscale.getAccessibleContext().setAccessibleName("Campo Testo Codice Fiscale");
                ivjTextFieldCodiceFiscale.getAccessibleContext().setAccessibleDescription("Campo Testo Codice Fiscale");
                ivjTextFieldCodiceFiscale.setName("TextFieldCodiceFiscale");
                ivjTextFieldCodiceFiscale.setPreferredSize(new Dimension(200, ivjTextFieldCodiceFiscale.getPreferredSize().height));
                ivjTextFieldCodiceFiscale.setMinimumSize(ivjTextFieldCodiceFiscale.getPreferredSize());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjTextFieldCodiceFiscale;
    }

	/**
	 * Set to 40 pixels wide, but unlike the year and fiscal-code fields its minimum size is left
	 * at the default.
	 */
	private JTextField getTextFieldProgressivo() {
        if (ivjTextFieldProgressivo == null) {
            try {
                ivjTextFieldProgressivo = new JTextField();
                ivjTextFieldProgressivo.getAccessibleContext().setAccessibleName("Campo Testo Progressivo");
                ivjTextFieldProgressivo.getAccessibleContext().setAccessibleDescription("Campo Testo Progressivo");
                ivjTextFieldProgressivo.setName("TextFieldProgressivo");
                ivjTextFieldProgressivo.setPreferredSize(new Dimension(40, ivjTextFieldProgressivo.getPreferredSize().height));
				// The progressive number starts at "1" until the caller overwrites it.
				ivjTextFieldProgressivo.setText("1");
           } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjTextFieldProgressivo;
    }
	
    /**
     * Handle the translated exception.
     * @param exception java.lang.Throwable
    */
    private void handleException(java.lang.Throwable exception) {
    }
    
    /**
	 * Initialize the class.
	 */
	private void initialize() {
		try {
            getAccessibleContext().setAccessibleName("Pannello Campi Dati");
            getAccessibleContext().setAccessibleDescription("Pannello Campi Dati");
			setName("CampiDatiJP");
			// The GridBagLayout must be installed before the add calls below so that each
			// constraints object is taken by this layout.
			setLayout(new GridBagLayout());
	        setOpaque(true);
	        // setOpaque(true) is needed for the background colour to actually be painted.
	        setBackground(IConstGraphics.PANEL_SCELTA_POSIZIONE_INSERIMENTO_DATI_BG_COLOR);
	        
	        //Anno
        	add(getLabelAnno(), 
        		createGridBagConstraints(
        			0, 0, 
        			1, 1, 
        			GridBagConstraints.NONE, GridBagConstraints.LINE_START, 
        			0.0, 0.0,
        			new Insets(5, 5, 5, 5)));

        	// Column 0 holds the labels and column 1 their inputs, one pair per row from row 0 to
        	// row 3.
        	add(getTextFieldAnno(),
        		createGridBagConstraints(
        			1,0,
        			1,1,
        			GridBagConstraints.NONE, GridBagConstraints.LINE_START,
        			0.0, 0.0,
        			new Insets(5, 5, 5, 5)));
	        
	        //Modello Dichiarazione
	        add(getLabelModelloDichiarazione(),
	        	createGridBagConstraints(
	        		0,1,
	        		1,1,
	        		GridBagConstraints.NONE, GridBagConstraints.LINE_START,
	        		0.0, 0.0,
	        		new Insets(5, 5, 5, 5)));
	        
	        // gridwidth 2 makes the combo span columns 1 and 2, reaching under the checkbox column
	        // of row 2, and fill BOTH stretches it across both cells.
	        add(getComboBoxModelloDichiarazione(),
        		createGridBagConstraints(
        			1,1,
        			2,1,
        			GridBagConstraints.BOTH, GridBagConstraints.LINE_START,
        			0.0, 0.0,
        			new Insets(5, 5, 5, 5)));
	        
	        //Codice Fiscale
	        add(getLabelCodiceFiscale(),
	        	createGridBagConstraints(
	        		0,2,
	        		1,1,
	        		GridBagConstraints.NONE, GridBagConstraints.LINE_START,
	        		0.0, 0.0,
	        		new Insets(5, 5, 5, 5)));
	        
	        // In row 2 the fiscal code sits in column 1 and the omocodice checkbox takes column 2
	        // beside it.
	        add(getTextFieldCodiceFiscale(),
        		createGridBagConstraints(
        			1,2,
        			1,1,
        			GridBagConstraints.NONE, GridBagConstraints.LINE_START,
        			0.0, 0.0,
        			new Insets(5, 5, 5, 5)));
	        
	        //Omo Codice
	        add(getCheckBoxOmoCodice(),
        		createGridBagConstraints(
        			2,2,
        			1,1,
        			GridBagConstraints.NONE, GridBagConstraints.LINE_START,
        			0.0, 0.0,
        			new Insets(5, 5, 5, 5)));
	        
	        //Progressivo
	        add(getLabelProgressivo(),
        		createGridBagConstraints(
        			0,3,
        			1,1,
        			GridBagConstraints.NONE, GridBagConstraints.LINE_START,
        			0.0, 0.0,
        			new Insets(5, 5, 5, 5)));
	        
	        // The public getProgressivo delegates to getTextFieldProgressivo, so this adds the
	        // same cached field.
	        add(getProgressivo(),
        		createGridBagConstraints(
        			1,3,
        			1,1,
        			GridBagConstraints.NONE, GridBagConstraints.LINE_START,
        			0.0, 0.0,
        			new Insets(5, 5, 5, 5)));
	        
	        // The filler occupies column 3 across all four rows and is the only component with
	        // weightx above zero, so it absorbs all extra width and keeps columns 0 to 2 packed to
	        // the left at their preferred widths; with every weighty at 0, extra height is not
	        // given to any row.
	        Box.Filler f = new Box.Filler(new Dimension(0,0),new Dimension(0,0),new Dimension(Short.MAX_VALUE,Short.MAX_VALUE));
	        add(f,
	        	createGridBagConstraints(
	        		3,0,
	        		1,4,
	        		GridBagConstraints.BOTH, GridBagConstraints.CENTER,
	        		1, 0,
	        		new Insets(0, 0, 0, 0)));
	        
		} catch (java.lang.Throwable ivjExc) {
			// Any failure while building the layout is dropped here, leaving the panel with
			// whatever components were added before it.
			handleException(ivjExc);
		}
	}
	
	public void setCodiceAttivitaVisible(boolean flag){
		getLabelCodiceAttivita().setVisible(flag);
		getCodiceAttivita().setVisible(flag);
	}
	
	/**
	 * GridBagLayout skips invisible components, so hiding both the label and the combo collapses
	 * row 1 instead of leaving a blank gap.
	 */
	public void setModelloDichiarazioneVisible(boolean flag){
		getLabelModelloDichiarazione().setVisible(flag);
		getModelloDichiarazione().setVisible(flag);
	}

	/**
	 * Only the checkbox is toggled, since the omocodice option has no separate label.
	 */
	public void setOmoCodiceVisible(boolean flag){
		getOmoCodice().setVisible(flag);
	}
	
}
