package zallavo.IDPC.studi2017.viewWin;

import zallavo.IDPC.studi2017.beansView.GericoTextField;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Scheda "Applica riduzioni Apprendisti": i campi di un contratto di apprendistato (S00-S05), i
 * bottoni Inserisci ed Elimina, la tabella dei contratti inseriti e i totali X01 e X02.
 * I campi hanno per nome il codice del campo, con cui RiduzioniCtrl li lega ai loro model.
 * I componenti sono posti a coordinate fisse.
 */
public class FrmScontiApprendisti extends JPanel {

	/**
	 * The getters create these components once, on first call. initialize adds them to the panel.
	 */
	private JButton ivjInserisci = null;
	private JButton ivjElimina = null;
	private JLabel ivjLabelApprendisti = null;
	private FrmScontiTable ivjTabelView = null;

	public FrmScontiApprendisti() {
		super();
		initialize();
	}

	public JButton getInserisci() {
		if (ivjInserisci == null) {
			ivjInserisci = creaBottone("Inserisci", 600);
		}
		return ivjInserisci;
	}

	public JButton getElimina() {
		if (ivjElimina == null) {
			ivjElimina = creaBottone("Elimina", 690);
		}
		return ivjElimina;
	}

	public JLabel getLabelApprendisti() {
		if (ivjLabelApprendisti == null) {
			ivjLabelApprendisti = new JLabel("0");
			ivjLabelApprendisti.setName("LabelApprendisti");
			ivjLabelApprendisti.getAccessibleContext().setAccessibleName("Numero apprendisti");
			ivjLabelApprendisti.setBounds(230, 215, 60, 20);
		}
		return ivjLabelApprendisti;
	}

	public FrmScontiTable getTabelView() {
		if (ivjTabelView == null) {
			ivjTabelView = new FrmScontiTable();
			ivjTabelView.setName("TabelView");
			ivjTabelView.setBounds(10, 240, 744, 209);
		}
		return ivjTabelView;
	}

	private JButton creaBottone(String testo, int x) {
		JButton b = new JButton(testo);
		// Name, action command and accessible texts all equal the button text, so listeners can
		// tell the buttons apart by it.
		b.setName(testo);
		b.setActionCommand(testo);
		b.getAccessibleContext().setAccessibleName(testo);
		b.getAccessibleContext().setAccessibleDescription(testo);
		// Both buttons share row y=180, with width 85 and height 25.
		b.setBounds(x, 180, 85, 25);
		return b;
	}

	/**
	 * Aggiunge una riga: etichetta a sinistra, campo a destra; il campo prende il codice come nome.
	 */
	private GericoTextField aggiungiCampo(String codice, String etichetta, int x, int y, int larghezza) {
		if (etichetta != null) {
			JLabel l = new JLabel(codice + "  " + etichetta);
			// The label runs from x=10 to 5 px before its field. For example, a field at x=460
			// gets a label 445 px wide.
			l.setBounds(10, y, x - 15, 20);
			add(l);
		}
		GericoTextField tf = new GericoTextField();
		tf.setName(codice);
		tf.getAccessibleContext().setAccessibleName(codice);
		// Without a label, the code itself serves as the description.
		tf.getAccessibleContext().setAccessibleDescription(etichetta == null ? codice : etichetta);
		tf.setHorizontalAlignment(SwingConstants.RIGHT);
		tf.setBounds(x, y, larghezza, 20);
		add(tf);
		return tf;
	}

	private void initialize() {
		setName("FrmScontiApprendisti");
		// With no layout manager, each component shows only through its setBounds. A component
		// without bounds has size 0 and stays invisible.
		setLayout(null);
		setBackground(new Color(200, 255, 200));
		setSize(new Dimension(770, 530));
		// A null layout computes no preferred size, so the fixed size is given as preferred to the
		// enclosing container.
		setPreferredSize(getSize());

		aggiungiCampo("S00", "Mese di chiusura del periodo d'imposta (se diverso da dicembre)", 460, 10, 40);
		aggiungiCampo("S01", "Durata del contratto (in mesi)", 460, 40, 50);
		aggiungiCampo("S02", "Data di inizio del contratto (gg / mm / aaaa)", 460, 70, 30);
		// S02, S03 and S04 hold day, month and year on the same row (y=70). Only S02 carries the
		// label.
		aggiungiCampo("S03", null, 495, 70, 30);
		aggiungiCampo("S04", null, 530, 70, 50);
		aggiungiCampo("S05", "Spese sostenute per l'apprendista", 460, 100, 120);

		JLabel labelNumero = new JLabel("Numero apprendisti inseriti:");
		labelNumero.setBounds(10, 215, 215, 20);
		add(labelNumero);
		add(getLabelApprendisti());
		add(getInserisci());
		add(getElimina());
		add(getTabelView());

		// I totali sono calcolati dalle righe della tabella.
		aggiungiCampo("X01", "Totale spese sostenute per gli apprendisti", 460, 460, 120).setEditable(false);
		// The fields returned by aggiungiCampo are made read-only, so the totals can't be typed.
		aggiungiCampo("X02", "Totale spese al netto delle riduzioni", 460, 490, 120).setEditable(false);
	}
}
