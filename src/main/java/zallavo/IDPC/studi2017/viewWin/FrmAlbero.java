/*
 * Shows saved positions as a read-only, single-selection tree under a "Posizioni" root, nested as
 * tax code, "Anno" year, activity-study pair and "Progressivo" leaf, and also tells whether a
 * study appears in a bundled list of modified studies. setDati rebuilds the whole tree from rows,
 * and figlio reuses an existing child with the same label, so rows sharing a prefix merge into one
 * branch.
 */
package zallavo.IDPC.studi2017.viewWin;

import zallavo.IDTE.studi2017.libreria.io.LettoreRisorse;

import java.awt.BorderLayout;
import java.io.BufferedReader;
import java.io.IOException;

import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeSelectionModel;

/**
 * Albero delle posizioni salvate: codice fiscale, "Anno aaaa", "codice attivita' - studio",
 * "Progressivo nn" (le etichette che leggono le UI di apertura ed eliminazione).
 */
public class FrmAlbero extends AbstractTreePane {

	private static final String STUDI_MODIFICATI = "/zallavo/IDPC/studi2017/risorse/dati/studimodificati.txt";

	public FrmAlbero() {
		setLayout(new BorderLayout());
		rootNode.setUserObject("Posizioni");
		scrollPane = new JScrollPane(tree);
		add(scrollPane, BorderLayout.CENTER);
	}

	@Override
	protected JTree createTree() {
		treeModel = new DefaultTreeModel(rootNode);
		JTree albero = new JTree(treeModel);
		albero.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		albero.setShowsRootHandles(true);
		albero.setEditable(false);
		return albero;
	}

	/**
	 * @param dati righe {codice fiscale, anno, codice attivita', codice studio, progressivo, ...}
	 */
	public void setDati(String[][] dati) {
		// removeAllChildren fires no model event, so reload tells the view the old nodes are gone
		// before the rebuild.
		rootNode.removeAllChildren();
		treeModel.reload();
		// Each row needs at least five values. Rows CF1 / 2017 / 123 / WK01 with progressives 1
		// and 2 share one branch and get two leaves, while an identical repeated row adds a second
		// identical leaf.
		for (String[] riga : dati) {
			DefaultMutableTreeNode cf = figlio(rootNode, riga[0]);
			DefaultMutableTreeNode anno = figlio(cf, "Anno " + riga[1]);
			DefaultMutableTreeNode attivita = figlio(anno, riga[2] + " - " + riga[3]);
			addObject(attivita, "Progressivo " + riga[4], false);
		}
		tree.expandRow(0);
	}

	/**
	 * Linear search by equal label, creating the child only when none matches.
	 */
	private DefaultMutableTreeNode figlio(DefaultMutableTreeNode padre, String etichetta) {
		for (int i = 0; i < padre.getChildCount(); i++) {
			DefaultMutableTreeNode nodo = (DefaultMutableTreeNode) padre.getChildAt(i);
			if (etichetta.equals(nodo.getUserObject()))
				return nodo;
		}
		return addObject(padre, etichetta, false);
	}

	/**
	 * @return true se lo studio e' tra gli studi modificati rispetto all'anno precedente
	 */
	public boolean isModificato(String codiceAttivita, String codiceStudio) {
		LettoreRisorse lettore = new LettoreRisorse();
		// Returns false for a null study code or a resource that is not found. Otherwise any line
		// containing the code, ignoring case, gives true, and a read error gives false.
		if (codiceStudio == null || lettore.leggiUrlDaJar(STUDI_MODIFICATI) == null)
			return false;
		try {
			BufferedReader br = lettore.leggiFileDaJar(STUDI_MODIFICATI);
			try {
				for (String riga = br.readLine(); riga != null; riga = br.readLine())
					if (riga.toLowerCase().indexOf(codiceStudio.toLowerCase()) != -1)
						return true;
			} finally {
				// Also runs on the early return true.
				br.close();
			}
		} catch (IOException e) {
			return false;
		}
		return false;
	}
}
