package zallavo.IDPC.studi2017.viewWin;
import java.util.Vector;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Accessors for the result labels and vectors of FrmEsito, and a helper that
 * hides the per-index labels of the DSNE crisis rows.
 */
public class FrmEsito extends JPanel{
	
	private JLabel jLabelOneriDiversi;
	private JLabel jLabelPerditeSuCrediti;
	private JLabel jLabelPerditeSuCreditiVal;
	private JLabel jLabelRisGest;
	
	private JLabel jLabelMessaggioCongruitaIndiceCO;
	private JLabel jLabelMessaggioCongruitaIndiceNE;
	
	private JLabel jLabelVbsNE;
	private JLabel jLabelVbsNEVal;
	private JLabel jLabelVbsNEError;
		
	/**
	 * These seven vectors are created empty with the panel and are never reassigned here, so their
	 * getters never return null.
	 */
	private Vector 		labelRigaIntestazioneDSNECrisiVect = new Vector();
	private Vector 		labelValoreCalcolatoDicituraDSNECrisiVect = new Vector();
	private Vector 		labelValoreCalcolatoValoreDSNECrisiVect = new Vector();
	private Vector 		labelSogliaRiferimentoDicituraDSNECrisiVect = new Vector();
	private Vector 		labelSogliaRiferimentoValoreDSNECrisiVect = new Vector();
	private Vector 		labelMaggiorRicavoDicituraDSNECrisiVect = new Vector();	
	private Vector 		labelMaggiorRicavoValoreDSNECrisiVect = new Vector();

	
	
	/**
	 * Writes jLabelVbsNE even though the parameter name differs in case.
	 */
	public void setjLabelVbsNe(JLabel jLabelVbsNe) {
		this.jLabelVbsNE = jLabelVbsNe;
	}



	public JLabel getjLabelVbsNEVal() {
		return jLabelVbsNEVal;
	}



	public void setjLabelVbsNEVal(JLabel jLabelVbsNEVal) {
		this.jLabelVbsNEVal = jLabelVbsNEVal;
	}



	public JLabel getjLabelVbsNEError() {
		return jLabelVbsNEError;
	}



	public void setjLabelVbsNEError(JLabel jLabelVbsNEError) {
		this.jLabelVbsNEError = jLabelVbsNEError;
	}



	

	public JLabel getjLabelMessaggioCongruitaIndiceCO() {
			return jLabelMessaggioCongruitaIndiceCO;
		}

		public void setjLabelMessaggioCongruitaIndiceCO(
				JLabel jLabelMessaggioCongruitaIndiceCO) {
			this.jLabelMessaggioCongruitaIndiceCO = jLabelMessaggioCongruitaIndiceCO;
		}

		public JLabel getjLabelMessaggioCongruitaIndiceNE() {
			return jLabelMessaggioCongruitaIndiceNE;
		}

		public void setjLabelMessaggioCongruitaIndiceNE(
				JLabel jLabelMessaggioCongruitaIndiceNE) {
			this.jLabelMessaggioCongruitaIndiceNE = jLabelMessaggioCongruitaIndiceNE;
		}


	public JLabel getLabelOneriDiversi() {
			return jLabelOneriDiversi;
		}
		
		
		public JLabel getLabelPerditeSuCrediti() {
			return jLabelPerditeSuCrediti;
		}



		/**
		 * @return the labelPerditeSuCreditiVal
		 */
		public JLabel getLabelPerditeSuCreditiVal() {
			return jLabelPerditeSuCreditiVal;
		}



		/**
		 * @return the labelRigaIntestazioneDSNECrisiVect
		 */
		public Vector getLabelRigaIntestazioneDSNECrisiVect() {
			// Each of these getters returns the field itself, so callers that add or remove
			// elements change what nascondiValoriINECorrettoPerCrisi reads.
			return labelRigaIntestazioneDSNECrisiVect;
		}



		/**
		 * @return the labelValoreCalcolatoDicituraDSNECrisiVect
		 */
		public Vector getLabelValoreCalcolatoDicituraDSNECrisiVect() {
			return labelValoreCalcolatoDicituraDSNECrisiVect;
		}



		/**
		 * @return the labelValoreCalcolatoValoreDSNECrisiVect
		 */
		public Vector getLabelValoreCalcolatoValoreDSNECrisiVect() {
			return labelValoreCalcolatoValoreDSNECrisiVect;
		}



		/**
		 * @return the labelSogliaRiferimentoDicituraDSNECrisiVect
		 */
		public Vector getLabelSogliaRiferimentoDicituraDSNECrisiVect() {
			return labelSogliaRiferimentoDicituraDSNECrisiVect;
		}



		/**
		 * @return the labelSogliaRiferimentoValoreDSNECrisiVect
		 */
		public Vector getLabelSogliaRiferimentoValoreDSNECrisiVect() {
			return labelSogliaRiferimentoValoreDSNECrisiVect;
		}




		/**
		 * @return the labelMaggiorRicavoDicituraDSNECrisiVect
		 */
		public Vector getLabelMaggiorRicavoDicituraDSNECrisiVect() {
			return labelMaggiorRicavoDicituraDSNECrisiVect;
		}



		/**
		 * @return the labelMaggiorRicavoValoreDSNECrisiVect
		 */
		public Vector getLabelMaggiorRicavoValoreDSNECrisiVect() {
			return labelMaggiorRicavoValoreDSNECrisiVect;
		}


		/**
		 * Hides the seven labels at one position of the DSNE crisis vectors, so all seven must be
		 * kept parallel and hold an entry at that index. A negative or too-large index throws
		 * ArrayIndexOutOfBoundsException, and an element that is not a JComponent throws
		 * ClassCastException. Labels hidden before such a failure stay hidden.
		 */
		public void nascondiValoriINECorrettoPerCrisi(int index){
			((JComponent)getLabelRigaIntestazioneDSNECrisiVect().get(index)).setVisible(false);
			((JComponent)getLabelValoreCalcolatoDicituraDSNECrisiVect().get(index)).setVisible(false);
			((JComponent)getLabelValoreCalcolatoValoreDSNECrisiVect().get(index)).setVisible(false);
			((JComponent)getLabelSogliaRiferimentoDicituraDSNECrisiVect().get(index)).setVisible(false);
			((JComponent)getLabelSogliaRiferimentoValoreDSNECrisiVect().get(index)).setVisible(false);
			((JComponent)getLabelMaggiorRicavoDicituraDSNECrisiVect().get(index)).setVisible(false);
			((JComponent)getLabelMaggiorRicavoValoreDSNECrisiVect().get(index)).setVisible(false);
		}

		/**
		 * Returns jLabelRisGest under a longer name.
		 */
		public JLabel getJLabelRisulGestFinanzStraordEtEtc() {
			return this.jLabelRisGest;
		}
		



		/**
		 * The tab title contains a non-ASCII character, so the source encoding used to compile
		 * this file must match the encoding it was saved in.
		 */
		public String getTitoloTabbedTerritorialita(){
			return "Territorialità";
		}
		
		
		
}
