package zallavo.IDPC.studi2017.viewWin;

import zallavo.IDTE.studi2017.modelEntity.PosizioneSet;
import zallavo.IDTE.studi2017.modelEntity.RigaPosizioneSet;
import zallavo.IDTE.studi2017.modelSession.ChiaveStudio;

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
 * Lista delle posizioni del pannello Apri/Elimina/Trasferisci, con le colonne degli elenchi (quelle
 * che legge la stampa): 0 spunta, 1 codice fiscale, 2 studio, 3 codice attivita', 4 progressivo,
 * 5 anno, 6 denominazione, 7 importi, 8-10 ricavi dichiarato, minimo e puntuale; le ultime dalla
 * riga dell'archivio. In apertura si sceglie una riga (doppio clic apre); in eliminazione e
 * trasferimento si spuntano le righe.
 */
public class PannelloListaPosizioni extends JPanel {

	/**
	 * Model column order is fixed. The print and getIndiciSelezionati read rows by these
	 * positions.
	 */
	private static final String[] COLONNE = { "", "Codice fiscale", "Studio", "Codice attivit\u00e0", "Progressivo",
			"Anno", "Denominazione", "Importi in", "Ricavo dichiarato", "Ricavo minimo", "Ricavo puntuale" };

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
				// Boolean class makes the check column render as a checkbox.
				return colonna == FrmApriEliminaPosizione.COLONNA_CHECK ? Boolean.class : String.class;
			}

			@Override
			public boolean isCellEditable(int riga, int colonna) {
				// Only the check column is editable, and only in delete and transfer lists.
				return colonna == FrmApriEliminaPosizione.COLONNA_CHECK && isConSpunta();
			}
		};
		tabellaRisultati = new JTable(modello);
		tabellaRisultatiSorter = new TableRowSorter<TableModel>(modello);
		tabellaRisultati.setRowSorter(tabellaRisultatiSorter);
		tabellaRisultati.setSelectionMode(isConSpunta() ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION
				: ListSelectionModel.SINGLE_SELECTION);
		if (isConSpunta())
			tabellaRisultati.getColumnModel().getColumn(0).setMaxWidth(30);
		else
			tabellaRisultati.removeColumn(tabellaRisultati.getColumnModel().getColumn(0));
		tabellaRisultati.getAccessibleContext().setAccessibleName("Lista posizioni");
		tabellaRisultati.getSelectionModel().addListSelectionListener(owner);
		// Nelle liste con spunta (eliminazione, trasferimento) e' la spunta di una riga ad abilitare
		// il pulsante d'azione, come la selezione in apertura (valueChanged).
		if (isConSpunta())
			modello.addTableModelListener(e -> {
				// Row inserts and removals report all columns, so only edits of the check cell
				// enable the button. A later setDati doesn't.
				if (e.getColumn() == FrmApriEliminaPosizione.COLONNA_CHECK)
					owner.getActionButton().setEnabled(true);
			});
		tabellaRisultati.addMouseListener(owner.getOwner());
		add(new JScrollPane(tabellaRisultati), BorderLayout.CENTER);
	}

	private boolean isConSpunta() {
		return tipoPannello != PannelloApriEliminaPosizione.APRI;
	}

	/**
	 * @param dati righe {codice fiscale, codice attivita', progressivo, anno, denominazione, studio}
	 */
	public void setDati(String[][] dati) {
		// Model rows follow dati one to one, so a model index is an index into dati.
		modello.setRowCount(0);
		PosizioneSet posizioneSet = new PosizioneSet();
		for (String[] riga : dati) {
			// riga[3] is the year and must be numeric, or parseInt throws NumberFormatException.
			// The input order differs from the column order.
			RigaPosizioneSet doc = posizioneSet.getDocumento(new ChiaveStudio(riga[0], Integer.parseInt(riga[3]), riga[1],
					riga[2], riga[5]));
			// Without an archive record, the denomination comes from the row and the amount
			// columns stay empty. A flagEuro of "0" means thousands of lire; any other value means
			// euro.
			modello.addRow(new Object[] { Boolean.FALSE, riga[0], riga[5], riga[1], riga[2], riga[3],
					doc == null ? riga[4] : doc.getDenominazione(),
					doc == null ? "" : doc.getFlagEuro().equals("0") ? "Migliaia di Lire" : "Euro",
					doc == null ? "" : doc.getRicavoDichiarato(), doc == null ? "" : doc.getRicavoMinimo(),
					doc == null ? "" : doc.getRicavoStimato() });
		}
	}

	/**
	 * @return gli indici (nei dati passati a setDati) delle righe spuntate o, se nessuna lo e', di
	 *         quelle selezionate
	 */
	public Vector getIndiciSelezionati() {
		Vector<Integer> indici = new Vector<Integer>();
		// Checked rows are scanned over the model, so their indexes are already in dati order.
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
