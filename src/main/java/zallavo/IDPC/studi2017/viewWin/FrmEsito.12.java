package zallavo.IDPC.studi2017.viewWin;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

/**
 * Swing panel holding the result labels and their parallel vectors. The getters return the panel's
 * own fields and vectors, so a caller that changes a returned vector changes what this panel
 * holds.
 */
public class FrmEsito extends JPanel {
	
	private JTabbedPane jTabbedPane = null;

	private JComponent jComponentRigaVuota = null;
	
	/**
	 * Sets how many rows setRisultatiCongruitaNormalitaVisible walks in the five risCongrNorm
	 * vectors. At 0 that loop does nothing.
	 */
	private int numIndNormalita = 0;

	/**
	 * These vectors, like the risCongrNorm ones below, start as null. Their getters return null
	 * until they are assigned, and the visibility loop fails if numIndNormalita is above 0 while
	 * they are still null.
	 */
	private Vector nomeIndicatoreCoVect = null;
	private Vector nomeIndicatoreNormVect = null;
 
	private Vector coerenteVect = null;
	 
	private Vector normaleVect = null;
	
	private JLabel jLabelRicaviVal = null;

    private JLabel jLabelSott1 = null;

    private JLabel jLabelAdeguamentoVal = null;

    private JLabel jLabelAggiVal = null;

    private JLabel jLabelSott2 = null;

    private JLabel jLabelTotRicaviVal = null;

    private JLabel jLabelCostoDelVendutoVal = null;

    private JLabel jLabelSpeseAcquisiVal = null;

    private JLabel jLabelAltriCostiVal = null;

    private JLabel jLabelCostiTerziVal = null;

    private JLabel jLabelOneriDiversiVal = null;

    private JLabel jLabelValAggVal = null;

    private JLabel jLabelSpeseLavDipVal = null;

    private JLabel jLabelMolVal = null;

    private JLabel jLabelAmmorEAccanVal = null;

    private JLabel jLabelRisGestVal = null;

    private JLabel jLabelUtiliVal = null;

    private JLabel jLabelRedditoImprVal = null;

    private JLabel jLabelValBeniStrumVal1 = null;
    
    private JLabel jLabelSott3 = null;
    
    private JLabel jLabelSott4 = null;

    private JLabel jLabelRicaviDichValue = null;

    private JLabel jLabelMaggioriRicavi = null;
        
    private JCheckBox jCheckBoxNonAdeguamento = null;
    
    /**
     * The five risCongrNorm vectors are read by index as parallel lists. Each must hold at least
     * numIndNormalita entries of the type cast to in the visibility loop: JButton for Ricalcolo,
     * JCheckBox for NonApplico, and JLabel for the rest.
     */
    private Vector risCongrNormIndVet = null;
  
    private Vector risCongrNormValVet = null;
    
    private Vector risCongrNormNonApplicoVet = null;
    
    private Vector risCongrNormRicalcoloVet = null;
    
    private Vector risCongrNormRicalcoloValVet = null;

    private JLabel jLabelRisultati1 = null;

    private JLabel jLabelRisultati2 = null;

    private JLabel jLabelRicavoPuntualeCongrNormVal = null;

    private JLabel jLabelRicavoPuntuale = null;

    private JLabel jLabelRicavoMinimoCongrNormVal = null;

    private JLabel jLabelRicavoMinimo = null;

    private JLabel jLabelValoriAdeguamento = null;
    
    private JLabel jLabelMAggRicPuntIVAVal;

    private JLabel jLabelMAggRicPuntIRAP;

    private JLabel jLabelMAggRicPuntIVA;

    private JLabel jLabelMAggRicPuntIRAPVal;

    private JLabel jLabelRicavoPuntualeReload;

    private JLabel jLabelRicavoMinimoReload;

    private JLabel jLabelMAggRicPuntIVAReload;
    
    private JLabel jLabelAnalisiCongruitaTitle = null;

    private JLabel jLabelRicaviPuntuale = null;

    private JLabel jLabelRicaviPuntualeValue = null;

    private JLabel jLabelRicaviMinimi = null;

    private JLabel jLabelRicaviMinimiValue = null;
    
    private JLabel jLabelAnalisiNormalitaTitle = null;
    
    /**
     * Unlike the vectors above, these start empty rather than null, so their getters never return
     * null from the start.
     */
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
    
    private Vector labelValoreRFNormVect = new Vector();

    private Vector labelValoreSogliaRFNormVect = new Vector();

    private Vector labelValoreMinimoRFNormVect = new Vector();

    private Vector labelRFNormVect = new Vector();

    private Vector labelMinimoRFNormVect = new Vector();

    private Vector labelSogliaRFNormVect = new Vector();
    
    private Vector componentRigaVuotaNormVect = new Vector();
    
    private Vector panelRisultatiIndicatoreCoerenzaVect = new Vector();
    
    private Vector labelValoreCalcolatoNormVect = new Vector();
    
    private Vector labelValoreMinimoNormVect = new Vector();

    private Vector labelValoreMassimoNormVect = new Vector();

    private JLabel jLabelCostoBeniNFinVal = null;

    private JLabel jLabelValBeniStrumVal2 = null;

    /**
     * Typed vectors that start as null. Their getters return null until they are assigned.
     */
    private Vector<JLabel> vLabelVaribileAD = null;
    private Vector<JLabel> vLabelVariabileReg = null;

	public Vector getPanelRisultatiIndicatoreCoerenzaVect() {
		return this.panelRisultatiIndicatoreCoerenzaVect;
	}

	public Vector getNomeIndicatoreCoVect() {
		return this.nomeIndicatoreCoVect;
	}

	public Vector getCoerenteVect() {
		return this.coerenteVect;
	}

	public Vector getLabelMassimoCoVect() {
		return this.labelMassimoCoVect;
	}

	public Vector getLabelMinimoCoVect() {
		return this.labelMinimoCoVect;
	}
	
	public Vector getLabelCalcolatoCoVect() {
		return this.labelCalcolatoCoVect;
	}
	
	public Vector getLabelValoreCalcolatoCoVect() {
		return this.labelValoreCalcolatoCoVect;
	}

	public Vector getLabelValoreCalcolatoNormVect() {
		return this.labelValoreCalcolatoNormVect;
	}
	
	public Vector getLabelValoreMassimoCoVect() {
		return this.labelValoreMassimoCoVect;
	}

	public Vector getLabelValoreRFCoVect() {
		return this.labelValoreRFCoVect;
	}
	
	public Vector getLabelValoreSogliaRFCoVect() {
		return this.labelValoreSogliaRFCoVect;
	}

	public Vector getLabelValoreMinimoRFCoVect() {
		return this.labelValoreMinimoRFCoVect;
	}
	
	public JComponent getJLabelRigaVuota() {
		return this.jComponentRigaVuota;
	}

	public Vector getLabelRFCoVect() {
		return this.labelRFCoVect;
	}
	
	public Vector getLabelMinimoRFCoVect () {
		return this.labelMinimoRFCoVect;
	}

	public Vector getLabelSogliaRFCoVect() {
		return this.labelSogliaRFCoVect;
	}

	public Vector getLabelRigaVuotaCoVect() {
		return this.componentRigaVuotaCoVect;
	}
	
	public Vector getLabelValoreRFNormVect() {
		return this.labelValoreRFNormVect;
	}
	
	public Vector getLabelValoreSogliaRFNormVect() {
		return this.labelValoreSogliaRFNormVect;
	}

	public Vector getLabelValoreMinimoRFNormVect() {
		return this.labelValoreMinimoRFNormVect;
	}

	public Vector getLabelRFNormVect() {
		return this.labelRFNormVect;
	}
	
	public Vector getLabelMinimoRFNormVect() {
		return 	this.labelMinimoRFNormVect;
	}
	
	public Vector getLabelSogliaRFNormVect() {
		return this.labelSogliaRFNormVect;
	}

	public Vector getLabelRigaVuotaNormVect() {
		return this.componentRigaVuotaNormVect;
	}
	
	public Vector getLabelValoreMassimoNormVect() {
		return this.labelValoreMassimoNormVect;
	}

	public Vector getLabelValoreMinimoCoVect() {
		return this.labelValoreMinimoCoVect;
	}

	public Vector getLabelValoreMinimoNormVect() {
		return this.labelValoreMinimoNormVect;
	}
	
	public int getNumIndNormalita() {
		return this.numIndNormalita;
	}
	
	public Vector getNormaleVect() {
		return this.normaleVect;
	}

	public Vector getNomeIndicatoreNormVect() {
		return this.nomeIndicatoreNormVect;
	}

	public JLabel getJLabelRicaviVal() {
		return this.jLabelRicaviVal;
	}

	public JLabel getJLabelAdeguamentoVal() {
		return this.jLabelAdeguamentoVal;
	}

	public JLabel getJLabelAggiVal() {
		return this.jLabelAggiVal;
	}

	public JLabel getJLabelAltriCostiVal() {
		return this.jLabelAltriCostiVal;
	}

	public JLabel getJLabelAmmorEAccanVal() {
		return this.jLabelAmmorEAccanVal;
	}

	public JLabel getJLabelCostiTerziVal() {
		return this.jLabelCostiTerziVal;
	}

	public JLabel getJLabelCostoDelVendutoVal() {
		return this.jLabelCostoDelVendutoVal;
	}

	public JLabel getJLabelTotRicaviVal() {
		return this.jLabelTotRicaviVal;
	}

	public JLabel getJLabelSpeseAcquisiVal() {
		return this.jLabelSpeseAcquisiVal;
	}

	public JLabel getJLabelOneriDiversiVal() {
		return this.jLabelOneriDiversiVal;
	}
	
	public JLabel getJLabelValAggVal() {
		return this.jLabelValAggVal;
	}
	
	public JLabel getJLabelSpeseLavDipVal() {
		return this.jLabelSpeseLavDipVal;
	}
	
	public JLabel getJLabelMolVal() {
		return this.jLabelMolVal;
	}
	
	public JLabel getJLabelRisGestVal() {
		return this.jLabelRisGestVal;
	}
	
	public JLabel getJLabelUtiliVal() {
		return this.jLabelUtiliVal;
	}

	public JLabel getJLabelRedditoImprVal() {
		return this.jLabelRedditoImprVal;
	}

	public JLabel getJLabelValBeniStrumVal1() {
		return this.jLabelValBeniStrumVal1;
	}

	public JLabel getJLabelCostoBeniNFinVal() {
		return this.jLabelCostoBeniNFinVal;
	}
	
	public JLabel getJLabelValBeniStrumVal2() {
		return this.jLabelValBeniStrumVal2;
	}
	
	public JLabel getJLabelRicaviDichValue() {
		return this.jLabelRicaviDichValue;
	}
	
	public JLabel getJLabelRicaviPuntualeValue() {
		return this.jLabelRicaviPuntualeValue;
	}
	
	public JLabel getJLabelRicaviMinimiValue() {
		return this.jLabelRicaviMinimiValue;
	}

	public Vector getRisCongrNormIndVet() {
		return this.risCongrNormIndVet;
	}
	
	public Vector getRisCongrNormValVet() {
		return this.risCongrNormValVet;
	}
	
	public Vector getRisCongrNormNonApplicoVet() {
		return this.risCongrNormNonApplicoVet;
	}
	
	public Vector getRisCongrNormRicalcoloVet() {
		return this.risCongrNormRicalcoloVet;
	}
	
	public Vector getRisCongrNormRicalcoloValVet() {
		return this.risCongrNormRicalcoloValVet;
	}
	
	public JLabel getJLabelRicavoPuntualeCongrNormVal() {
		return this.jLabelRicavoPuntualeCongrNormVal;
	}

	public JLabel getJLabelRicavoMinimoCongrNormVal() {
		return this.jLabelRicavoMinimoCongrNormVal;
	}
	
	public JLabel getJLabelRicavoPuntualeReload() {
		return this.jLabelRicavoPuntualeReload;
	}
	
	public JLabel getJLabelRicavoMinimoReload() {
		return this.jLabelRicavoMinimoReload;
	}
	
	public JLabel getJLabelMAggRicPuntIVAVal() {
		return this.jLabelMAggRicPuntIVAVal;
	}
	
	public JLabel getJLabelMAggRicPuntIVAReload() {
		return this.jLabelMAggRicPuntIVAReload;
	}
	
	public JLabel getJLabelAnalisiCongruitaTitle() {
		return this.jLabelAnalisiCongruitaTitle;
	}
	
	public JLabel getJLabelRicaviPuntuale() {
		return this.jLabelRicaviPuntuale;
	}
	
	public JLabel getJLabelRicaviMinimi() {
		return this.jLabelRicaviMinimi;
	}
	
	public JLabel getJLabelAnalisiNormalitaTitle() {
		return this.jLabelAnalisiNormalitaTitle;
	}
	
	public JLabel getJLabelMaggioriRicavi() {
		return this.jLabelMaggioriRicavi;
	}
	
	/**
	 * These give methods return whatever the matching get method returns, not a field read
	 * directly.
	 */
	public JCheckBox giveJCheckBoxNonAdeguamento() {
		return this.jCheckBoxNonAdeguamento;
	}
	
	public JTabbedPane giveJTabbedPane() {
		return this.jTabbedPane;
	}
	
	public JButton giveJButtonRicalcola() {
		return this.getJButtonRicalcola();
	}

	public JButton giveJButtonRipristina() {
		return this.getJButtonRipristina();
	}
	
	public JTabbedPane giveJTabbedPaneRicalcoloNormalita() {
		return this.getJTabbedPaneRicalcoloNormalita();
	}
	
	public JScrollPane givejScrollPaneRisultatiCongruitaNormalita() {
		return this.getJScrollPaneRisultatiCongruitaNormalita();
	}
	
	public Vector<JLabel> getVLabelVaribileAD() {
		return this.vLabelVaribileAD;
	}
	
	public Vector<JLabel> getVLabelVariabileReg() {
		return this.vLabelVariabileReg;
	}

	/**
	 * Shows the congruity and normality results only when isCongruo is false. The Reload labels
	 * and the per-row recalculation controls also need the NonAdeguamento checkbox to be selected.
	 * The crisis correction labels also need isCorrCrisi. For example, with isCongruo false, the
	 * box unticked and isCorrCrisi true, jLabelRicPuntCorrVal is shown and jLabelRicPuntCorrReload
	 * is hidden.
	 */
	public void setRisultatiCongruitaNormalitaVisible(boolean isCongruo, boolean isCorrCrisi) {
		this.jLabelAnalisiCongruitaTitle.setVisible(!isCongruo);
		this.jLabelRicaviMinimi.setVisible(!isCongruo);
		this.jLabelRicaviMinimiValue.setVisible(!isCongruo);
		this.jLabelAnalisiNormalitaTitle.setVisible(!isCongruo);
		this.jLabelMaggioriRicavi.setVisible(!isCongruo);
		this.jCheckBoxNonAdeguamento.setVisible(!isCongruo);
		this.jLabelSott1.setVisible(!isCongruo);
		this.jLabelSott2.setVisible(!isCongruo);
		this.jLabelSott3.setVisible(!isCongruo);
		this.jLabelSott4.setVisible(!isCongruo);
		this.jLabelV.setVisible(!isCongruo);
		this.jLabelRisultati1.setVisible(!isCongruo);
		this.jLabelRisultati2.setVisible(!isCongruo);
		this.jLabelRicavoPuntuale.setVisible(!isCongruo);
		this.jLabelRicavoPuntualeCongrNormVal.setVisible(!isCongruo);
		// A Reload label follows its base label only while the checkbox is ticked, so ticking it
		// later needs another call to update these.
		this.jLabelRicavoPuntualeReload.setVisible(!isCongruo && this.getJCheckBoxNonAdeguamento().isSelected());
		this.jLabelValoriAdeguamento.setVisible(!isCongruo);
		this.jLabelMAggRicPuntIRAP.setVisible(!isCongruo);
		this.jLabelMAggRicPuntIRAPVal.setVisible(!isCongruo);
		this.jLabelMAggRicPuntIRAPReload.setVisible(!isCongruo && this.getJCheckBoxNonAdeguamento().isSelected());
		this.jLabelMAggRicPuntIVA.setVisible(!isCongruo);
		this.jLabelMAggRicPuntIVAVal.setVisible(!isCongruo);
		this.jLabelMAggRicPuntIVAReload.setVisible(!isCongruo && this.getJCheckBoxNonAdeguamento().isSelected());
		// setAreaCorrettiviCrisiVisible also sets these labels, so whichever of the two methods
		// runs last decides them.
		this.jLabelRicPuntCorr.setVisible(!isCongruo && isCorrCrisi);
		this.jLabelRicPuntCorrVal.setVisible(!isCongruo && isCorrCrisi);
		this.jLabelRicPuntCorrReload.setVisible(!isCongruo && this.getJCheckBoxNonAdeguamento().isSelected() && isCorrCrisi);
		this.jLabelRicMinCorr.setVisible(!isCongruo && isCorrCrisi);
		this.jLabelRicMinCorrVal.setVisible(!isCongruo && isCorrCrisi);
		this.jLabelRicMinCorrReload.setVisible(!isCongruo && this.getJCheckBoxNonAdeguamento().isSelected() && isCorrCrisi);
		this.jLabelRicavoMinimo.setVisible(!isCongruo);
		this.jLabelRicavoMinimoCongrNormVal.setVisible(!isCongruo);
		this.jLabelRicavoMinimoReload.setVisible(!isCongruo && this.getJCheckBoxNonAdeguamento().isSelected());
		this.jLabelRicaviPuntuale.setVisible(!isCongruo);
		this.jLabelRicaviPuntualeValue.setVisible(!isCongruo);
		// This reads the current visibility of jLabelIVADovutaStimato, which is not set in this
		// method. That label must already be in its final state before this call.
		this.jLabelIVADovutaStimatoReload.setVisible(!isCongruo && this.jLabelIVADovutaStimato.isVisible() && this.getJCheckBoxNonAdeguamento().isSelected());
		// Rows at index numIndNormalita or above are left as they are. An index past a vector's
		// size makes elementAt throw ArrayIndexOutOfBoundsException.
		for(int i=0; i < this.numIndNormalita ; i++){
			((JButton)this.risCongrNormRicalcoloVet.elementAt(i)).setVisible(!isCongruo && this.getJCheckBoxNonAdeguamento().isSelected());
			((JLabel)this.risCongrNormRicalcoloValVet.elementAt(i)).setVisible(!isCongruo && this.getJCheckBoxNonAdeguamento().isSelected());
			((JCheckBox)this.risCongrNormNonApplicoVet.elementAt(i)).setVisible(!isCongruo && this.getJCheckBoxNonAdeguamento().isSelected());
			((JLabel)this.risCongrNormValVet.elementAt(i)).setVisible(!isCongruo);
			((JLabel)this.risCongrNormIndVet.elementAt(i)).setVisible(!isCongruo);
		}
			
		// The spacer uses the opposite rule: it is shown only when the result is congruous.
		jLabelSpaziatriceCalcoloCongruo.setVisible(isCongruo);
	}
	
	/**
	 * Only the puntuale/minimi values and the IVA adjustment lines follow isCongruo. Everything
	 * from the normality title down is hidden whatever the flag, and the Reload labels stay hidden
	 * even if the checkbox is ticked. The crisis correction labels and the per-row vectors are not
	 * touched here.
	 */
	public void setAreaNormalitaVisible(boolean isCongruo) {
		this.jLabelAnalisiCongruitaTitle.setVisible(!isCongruo);
		this.jLabelRicaviMinimi.setVisible(!isCongruo);
		this.jLabelRicaviMinimiValue.setVisible(!isCongruo);
		this.jLabelRicaviPuntuale.setVisible(!isCongruo);
		this.jLabelRicaviPuntualeValue.setVisible(!isCongruo);
		this.jLabelSott4.setVisible(!isCongruo);
		this.jLabelValoriAdeguamento.setVisible(!isCongruo);
		this.jLabelMAggRicPuntIVA.setVisible(!isCongruo);
		this.jLabelMAggRicPuntIVAVal.setVisible(!isCongruo);
		// From here on, every line hides its component regardless of isCongruo.
		this.jLabelAnalisiNormalitaTitle.setVisible(false);
		this.jLabelMaggioriRicavi.setVisible(false);
		this.jCheckBoxNonAdeguamento.setVisible(false);
		this.jLabelSott1.setVisible(false);
		this.jLabelSott2.setVisible(false);
		this.jLabelSott3.setVisible(false);
		this.jLabelV.setVisible(false);
		this.jLabelRisultati1.setVisible(false);
		this.jLabelRisultati2.setVisible(false);
		this.jLabelRicavoPuntuale.setVisible(false);
		this.jLabelRicavoPuntualeCongrNormVal.setVisible(false);
		this.jLabelRicavoPuntualeReload.setVisible(false);
		this.jLabelMAggRicPuntIRAP.setVisible(false);
		this.jLabelMAggRicPuntIRAPVal.setVisible(false);
		this.jLabelMAggRicPuntIRAPReload.setVisible(false);
		this.jLabelMAggRicPuntIVAReload.setVisible(false);
		this.jLabelRicavoMinimo.setVisible(false);
		this.jLabelRicavoMinimoCongrNormVal.setVisible(false);
		this.jLabelRicavoMinimoReload.setVisible(false);
		this.jLabelIVADovutaStimatoReload.setVisible(false);
		
		// As in setRisultatiCongruitaNormalitaVisible, the spacer is shown only when the result is
		// congruous.
		jLabelSpaziatriceCalcoloCongruo.setVisible(isCongruo);
		
	}
	
	/**
	 * One flag drives the whole crisis correction block, including the RicPuntCorr and RicMinCorr
	 * labels. Calling this after setRisultatiCongruitaNormalitaVisible overrides the rule there
	 * that joins those labels to isCongruo. Their Reload labels are not touched here.
	 */
	public void setAreaCorrettiviCrisiVisible(boolean visible) {
		this.jLabelCorrCrisi.setVisible(visible);
		this.jLabelSott8.setVisible(visible);
		this.jLabelCorr1Val.setVisible(visible);
		this.jLabelCorr1.setVisible(visible);
		this.jLabelCorr2Val.setVisible(visible);
		this.jLabelCorr2.setVisible(visible);
		this.jLabelCorrCrisi2.setVisible(visible);
		this.jLabelCorr3Val.setVisible(visible);
		this.jLabelCorr3.setVisible(visible);
		this.jLabelCorr4Val.setVisible(visible);
		this.jLabelCorr4.setVisible(visible);
		this.jLabelCorr5Val.setVisible(visible);
		this.jLabelCorr5.setVisible(visible);
		
		this.jLabelSott9.setVisible(visible);
		this.jLabelRicPuntCorrVal.setVisible(visible);
		this.jLabelRicPuntCorr.setVisible(visible);
		this.jLabelRicMinCorrVal.setVisible(visible);
		this.jLabelRicMinCorr.setVisible(visible);
	}
}
