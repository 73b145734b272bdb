package zallavo.IDPC.studi2017.viewWin;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Pannello con un albero: le sottoclassi creano l'albero (createTree) sulla radice e il pannello di
 * scorrimento e aggiungono i nodi con addObject.
 */
public abstract class AbstractTreePane extends JPanel {

	protected DefaultTreeModel treeModel = null;
	protected DefaultMutableTreeNode rootNode = null;
	protected JTree tree = null;
	protected JScrollPane scrollPane = null;

	/**
	 * Crea radice e albero subito, perche' il delegato UI del pannello che contiene questo
	 * componente prende l'albero gia' durante la costruzione.
	 */
	public AbstractTreePane() {
		rootNode = new DefaultMutableTreeNode();
		// createTree runs before subclass field initialisers, so it must not rely on them.
		// treeModel and scrollPane are still null here unless createTree sets them.
		tree = createTree();
	}

	protected abstract JTree createTree();

	/**
	 * Aggiunge un nodo figlio di parent (la radice se null).
	 * @param shouldBeVisible true per rendere visibile il nuovo nodo espandendo il percorso
	 */
	public DefaultMutableTreeNode addObject(DefaultMutableTreeNode parent, Object child, boolean shouldBeVisible) {
		DefaultMutableTreeNode childNode = new DefaultMutableTreeNode(child);
		if (parent == null)
			parent = rootNode;
		// treeModel must have been set by the subclass, or this throws NullPointerException. The
		// node is appended as the last child and the model fires its insertion event.
		treeModel.insertNodeInto(childNode, parent, parent.getChildCount());
		// tree is null if createTree returned null.
		if (shouldBeVisible && tree != null)
			tree.makeVisible(new TreePath(childNode.getPath()));
		return childNode;
	}

	public JTree getTree() {
		return tree;
	}

	public JScrollPane getScrollPaneAlbero() {
		return scrollPane;
	}
}
