package zallavo.IDPC.studi2017.viewWin;

import zallavo.IDPC.studi2017.common.Messaggio;
import zallavo.IDPC.studi2017.controller.MainCtrl;
import zallavo.IDTE.studi2017.modelEntity.PosizioneSet;
import zallavo.IDTE.studi2017.modelSession.ChiaveStudio;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

/**
 * Pannello dell'acquisizione di una fornitura, a tre schede: 0 l'elenco delle posizioni lette con
 * il riepilogo, 1 le informazioni sulla posizione selezionata, 2 l'esito dell'acquisizione.
 * Le righe della tabella seguono l'ordine del consuntivo (la tabella non si riordina): le colonne
 * sono quelle del consuntivo di ElaboraRecord, l'ultima e' il numero della posizione (da 1).
 */
public class FrmFornitura extends JPanel {

	/**
	 * Nine columns. Each consuntivo row needs at least nine elements, or subList throws. Any extra
	 * elements are dropped.
	 */
	private static final String[] COLONNE = { "Codice fiscale", "Anno", "Codice attivita'", "Progressivo",
			"Codice studio", "Elaborazione", "Congruita'", "Memorizzazione", "N." };

	/**
	 * riepilogo must hold at least seven totals in this order. A shorter array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static final String[] VOCI_RIEPILOGO = { "Posizioni lette", "Posizioni elaborate",
			"Posizioni non elaborate", "Posizioni congrue", "Posizioni non congrue", "Posizioni memorizzate",
			"Posizioni non memorizzate" };

	private final JTabbedPane tabbed = new JTabbedPane();
	private final TabellaEsterna tabellaEsterna;
	private final JPanel jPInformazioni = new JPanel(new BorderLayout());
	private final JPanel jPEsito = new JPanel(new BorderLayout());

	/**
	 * @param consuntivo un Vector per posizione, con i 9 valori del consuntivo
	 * @param riepilogo i totali di ElaboraRecord.arrayDatiRiepilogo()
	 */
	public FrmFornitura(Vector consuntivo, int[] riepilogo) {
		super(new BorderLayout());
		setName("FrmFornitura");
		tabellaEsterna = new TabellaEsterna(consuntivo);

		JPanel riepilogoPanel = new JPanel(new GridLayout(0, 2, 10, 2));
		riepilogoPanel.setBorder(BorderFactory.createTitledBorder("Riepilogo"));
		for (int i = 0; i < VOCI_RIEPILOGO.length; i++) {
			riepilogoPanel.add(new JLabel(VOCI_RIEPILOGO[i]));
			riepilogoPanel.add(new JLabel(String.valueOf(riepilogo[i])));
		}
		JPanel elenco = new JPanel(new BorderLayout());
		elenco.add(tabellaEsterna, BorderLayout.CENTER);
		elenco.add(riepilogoPanel, BorderLayout.SOUTH);

		tabbed.addTab("Elenco posizioni", elenco);
		tabbed.addTab("Informazioni", jPInformazioni);
		tabbed.addTab("Esito", jPEsito);
		add(tabbed, BorderLayout.CENTER);
	}

	public JTabbedPane getTabbed() {
		return tabbed;
	}

	public TabellaEsterna getTabellaEsterna() {
		return tabellaEsterna;
	}

	public JPanel getJPInformazioni() {
		return jPInformazioni;
	}

	public void addJPInformazioni(JComponent c) {
		sostituisci(jPInformazioni, c);
	}

	public void addJPEsito(JComponent c) {
		sostituisci(jPEsito, c);
	}

	/**
	 * Revalidate and repaint are needed after removeAll/add on a shown panel, or the old content
	 * stays on screen.
	 */
	private void sostituisci(JPanel contenitore, JComponent c) {
		contenitore.removeAll();
		contenitore.add(c, BorderLayout.CENTER);
		contenitore.revalidate();
		contenitore.repaint();
	}

	/**
	 * Una posizione si apre se e' selezionata ed e' presente in archivio (memorizzata ora o
	 * prima); altrimenti un messaggio spiega perche' no.
	 */
	public boolean verificaApriStudio() {
		String motivo = null;
		// getSelectedRow gives -1 when nothing is selected.
		if (tabellaEsterna.getTabellaEsterno().getSelectedRow() < 0)
			motivo = "Selezionare una posizione.";
		else if (!new PosizioneSet().posizioneInArchivio(getChiaveRigaSelezionata()))
			motivo = "La posizione non e' presente in archivio: per aprirla acquisire la fornitura con l'opzione 'Memorizza'.";
		if (motivo == null)
			return true;
		new Messaggio().lanciaMessaggio(MainCtrl.getFinestra(), new String[] { "I", motivo });
		return false;
	}

	/**
	 * La chiave (codice fiscale, anno, codice attivita', progressivo, studio) della riga
	 * selezionata.
	 */
	public ChiaveStudio getChiaveRigaSelezionata() {
		JTable t = tabellaEsterna.getTabellaEsterno();
		int r = t.getSelectedRow();
		// A row must be selected, because -1 throws here. The year is trimmed before parsing, and
		// a non-numeric year throws NumberFormatException. The view row is used as the model row
		// because no sorter is set.
		return new ChiaveStudio((String) t.getValueAt(r, 0), Integer.parseInt(((String) t.getValueAt(r, 1)).trim()),
				(String) t.getValueAt(r, 2), (String) t.getValueAt(r, 3), (String) t.getValueAt(r, 4));
	}

	/**
	 * L'area di scorrimento con la tabella delle posizioni.
	 */
	public static class TabellaEsterna extends JScrollPane {

		private final JTable tabellaEsterno;

		TabellaEsterna(Vector consuntivo) {
			// All cells are read-only.
			DefaultTableModel modello = new DefaultTableModel(COLONNE, 0) {
				public boolean isCellEditable(int riga, int colonna) {
					return false;
				}
			};
			for (int i = 0; i < consuntivo.size(); i++) {
				Vector riga = (Vector) consuntivo.elementAt(i);
				// copia: il consuntivo resta quello di ElaboraRecord
				modello.addRow(new Vector(riga.subList(0, COLONNE.length)));
			}
			tabellaEsterno = new JTable(modello);
			tabellaEsterno.setName("TabellaEsterno");
			tabellaEsterno.getAccessibleContext().setAccessibleName("Tabella posizioni");
			// Single selection means getSelectedRow names the one position to open.
			tabellaEsterno.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			// Column reordering is disabled because getValueAt(r, 0..4) uses view column indexes.
			// A moved column would build a wrong key.
			tabellaEsterno.getTableHeader().setReorderingAllowed(false);
			setViewportView(tabellaEsterno);
		}

		public JTable getTabellaEsterno() {
			return tabellaEsterno;
		}
	}
}
