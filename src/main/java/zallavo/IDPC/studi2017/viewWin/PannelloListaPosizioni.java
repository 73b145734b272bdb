package zallavo.IDPC.studi2017.viewWin;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/**
 * Lista delle posizioni del pannello Apri/Elimina/Trasferisci: colonna 0 di spunta, poi codice
 * fiscale, codice attivita', progressivo, anno, denominazione, codice studio. In apertura si sceglie
 * una riga (doppio clic apre); in eliminazione e trasferimento si spuntano le righe.
 */
public class PannelloListaPosizioni extends JPanel {

	private static final String[] COLONNE = { "", "Codice fiscale", "Codice attivit\u00e0", "Progressivo", "Anno",
			"Denominazione", "Studio" };

	private final int tipoPannello;
	private final JTable tabellaRisultati;
	private final DefaultTableModel modello;
	private final TableRowSorter<TableModel> tabellaRisultatiSorter;

	public PannelloListaPosizioni(PannelloApriEliminaPosizione owner, int tipoPannello) {
		super(new BorderLayout());
		this.tipoPannello = tipoPannello;
		modello = new DefaultTableModel(COLONNE, 0) {
			@Override
			public Class<?> getColumnClass(int colonna) {
				return colonna == FrmApriEliminaPosizione.COLONNA_CHECK ? Boolean.class : String.class;
			}

			@Override
			public boolean isCellEditable(int riga, int colonna) {
				return colonna == FrmApriEliminaPosizione.COLONNA_CHECK && isConSpunta();
			}
		};
		tabellaRisultati = new JTable(modello);
		tabellaRisultatiSorter = new TableRowSorter<TableModel>(modello);
		tabellaRisultati.setRowSorter(tabellaRisultatiSorter);
		tabellaRisultati.setSelectionMode(isConSpunta() ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION
				: ListSelectionModel.SINGLE_SELECTION);
		tabellaRisultati.getColumnModel().getColumn(0).setMaxWidth(isConSpunta() ? 30 : 0);
		tabellaRisultati.getAccessibleContext().setAccessibleName("Lista posizioni");
		tabellaRisultati.getSelectionModel().addListSelectionListener(owner);
		tabellaRisultati.addMouseListener(owner.getOwner());
		add(new JScrollPane(tabellaRisultati), BorderLayout.CENTER);
	}

	private boolean isConSpunta() {
		return tipoPannello != PannelloApriEliminaPosizione.APRI;
	}

	/**
	 * @param dati righe di 6 colonne, nell'ordine delle colonne della lista dopo la spunta
	 */
	public void setDati(String[][] dati) {
		modello.setRowCount(0);
		for (String[] riga : dati) {
			Object[] r = new Object[COLONNE.length];
			r[0] = Boolean.FALSE;
			System.arraycopy(riga, 0, r, 1, Math.min(riga.length, COLONNE.length - 1));
			modello.addRow(r);
		}
	}

	/**
	 * @return gli indici (nei dati passati a setDati) delle righe spuntate o, se nessuna lo e', di
	 *         quelle selezionate
	 */
	public Vector getIndiciSelezionati() {
		Vector<Integer> indici = new Vector<Integer>();
		if (isConSpunta())
			for (int i = 0; i < modello.getRowCount(); i++)
				if (Boolean.TRUE.equals(modello.getValueAt(i, FrmApriEliminaPosizione.COLONNA_CHECK)))
					indici.add(Integer.valueOf(i));
		if (indici.isEmpty())
			for (int riga : tabellaRisultati.getSelectedRows())
				indici.add(Integer.valueOf(tabellaRisultati.convertRowIndexToModel(riga)));
		return indici;
	}

	public TableRowSorter<TableModel> getTabellaRisultatiSorter() {
		return tabellaRisultatiSorter;
	}

	public JTable getTabellaRisultati() {
		return tabellaRisultati;
	}
}
