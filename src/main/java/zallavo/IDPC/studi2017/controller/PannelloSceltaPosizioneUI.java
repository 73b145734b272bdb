package zallavo.IDPC.studi2017.controller;

import zallavo.IDPC.studi2017.viewWin.AbstractTreePane;
import zallavo.IDPC.studi2017.viewWin.FrmPannelloCodiciAttivita;
import zallavo.IDPC.studi2017.viewWin.PannelloSceltaPosizione;
import zallavo.IDTE.studi2017.beansModel.ControlloFormaleException;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;

import java.awt.Point;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.EventObject;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public abstract class PannelloSceltaPosizioneUI extends ComponentUI {
	//Listener interni
	private class ComboStudiItemListener implements ItemListener{
		public void itemStateChanged(ItemEvent e){
			comboValueChanged(e);
		}
	}

	private class AnnullaMouseListener extends MouseAdapter{
		public void mouseEntered(MouseEvent e){
			annullaMouseEntered(e);
		}

		public void mouseExited(MouseEvent e){
			annullaMouseExited(e);
		}
	}

	protected class FineMouseListener extends MouseAdapter{
		public void mouseEntered(MouseEvent e){
			fineMouseEntered(e);
		}

		public void mouseExited(MouseEvent e){
			fineMouseExited(e);
		}
	}

	private class CodiceAttivitaKeyListener extends KeyAdapter{
		public void keyReleased(KeyEvent e){
			codiceAttivitaKeyReleased(e);
		}
	}

	/**
	 * treeValueChanged may throw a checked ControlloFormaleException; it is logged here because
	 * valueChanged cannot throw it.
	 */
	private class PosizioneTreeSelectionListener implements TreeSelectionListener{
		public void valueChanged(TreeSelectionEvent e){
			try{
				treeValueChanged(e);
			}catch(ControlloFormaleException e1){
				MetodiUtili.logEccezioni(e1);
			}
		}
	}

	/**
	 * Ogetto per l'albero di visualizzazione
	 */
	protected JTree tree = null;
	/**
	 * Listener dei per l'albero di visualizzazione
	 */
	protected TreeSelectionListener treeSelectionListener = null;
	/**
	 * Listener della combo box per i codici di stdio
	 */
	private ComboStudiItemListener comboStudiItemListener = null;
	/**
	 * ref alla view
	 */
	protected PannelloSceltaPosizione view = null;
	//ref ai listeners
	private KeyListener codiceAttivitaKeyListener = null;
	protected MouseListener fineMouseListener = null;
	protected MouseListener annullaMouseListener = null;
	/**
	 * Status bar text shown before the pointer entered a button, restored when it leaves.
	 */
	private String oldStatusBarText = null;
	/**
	 * Nodo attulamente selezionato
	 */
	protected DefaultMutableTreeNode currentNode = null;
	/**
	 * Valore di azzeramento del valore della combo box studio
	 */
	protected boolean treeChanged = false;
	/**
	 * valore selezionato nella combo box dei codici di studio
	 */
	private String comboStudiValue = "";
	protected String comboCodiciAttivitaValue = "";

	/**
	 * Costruttore di default.
	 */
	public PannelloSceltaPosizioneUI(){
		// Starts empty so a mouseExited without a prior mouseEntered clears the status bar instead
		// of passing null.
		oldStatusBarText = "";
	}

	private void annullaMouseEntered(MouseEvent e){
		// The current text is saved before overwriting so mouseExited can restore it; entering the
		// Annulla and Fine buttons shares this single slot.
		oldStatusBarText = view.getTextStatusBar();
		view.setTextStatusBar("Premere il pulsante per uscire da questa finestra");
	}

	private void annullaMouseExited(MouseEvent e){
		view.setTextStatusBar(oldStatusBarText);
	}

	/**
	 * Searches the whole tree from the root for the first node whose label starts with nodoLabel
	 * and selects it; returns false and leaves the selection unchanged when none matches.
	 */
	protected boolean apriAlberoNodo(String nodoLabel) throws Exception{
		//ricerca il nodo e lo seleziona.
		DefaultMutableTreeNode nodoRicerca = null;
		nodoRicerca = ricercaNodo((DefaultTreeModel)tree.getModel(), (DefaultMutableTreeNode)tree.getModel().getRoot(), nodoLabel);
		if(nodoRicerca == null){
			return false;
		}else{
			this.selezionaNodo(nodoRicerca);
			return true;
		}
	}

	protected abstract void codiceAttivitaKeyReleased(EventObject e);

	/**
	 * Serve per selezionare una vcoce della combo box
	 * @param ie
	 */
	private void comboValueChanged(ItemEvent ie){
		// Assumes the selection component is a FrmPannelloCodiciAttivita; any other type throws
		// ClassCastException here.
		JComboBox comboStudi = ((FrmPannelloCodiciAttivita)view.getComponentSelezione()).getComboBoxCodiceStudio();
		comboStudi.getAccessibleContext().setAccessibleName("Codici studio");
		comboStudi.getAccessibleContext().setAccessibleDescription("Codici studio");
		String codStudio = (String)ie.getItem();
		// The item listener fires for both deselect and select; the deselected item differs from
		// the stored value too, so this guard alone does not filter deselection events.
		// treeChanged lets tree-driven updates set the combo without re-searching the tree, and
		// the visibility check ignores changes while the combo is hidden.
		if(!this.treeChanged && !this.comboStudiValue.equals(codStudio) && comboStudi.isVisible()){
			// Stored before searching so a repeated event for the same study is skipped.
			this.comboStudiValue = codStudio;
			DefaultMutableTreeNode nodoRicerca = null;
			nodoRicerca = ricercaNodo((DefaultTreeModel)tree.getModel(), (DefaultMutableTreeNode)tree.getModel().getRoot(), codStudio);
			// The second search starts from the study node found above, so the activity code is
			// matched only inside that study's subtree; if the study is not found the start node
			// is null and nothing is selected.
			nodoRicerca = ricercaNodo((DefaultTreeModel)tree.getModel(), nodoRicerca, this.comboCodiciAttivitaValue);
			this.selezionaNodo(nodoRicerca);
		}
	}

	/**
	 * Crea il listener per il pulsante Annulla
	 * @return
	 */
	protected MouseListener createAnnullaMouseListener(){
		return new AnnullaMouseListener();
	}

	/**
	 * Crea il KEY LISTENER per il codice di attività
	 * @return
	 */
	protected KeyListener createCodiceAttivitaKeyListener(){
		return new CodiceAttivitaKeyListener();
	}

	/**
	 * Crea l'item Listener per la combo Degli studi
	 * @return
	 */
	protected ComboStudiItemListener createComboStudiItemListener(){
		return new ComboStudiItemListener();
	}

	/**
	 * Crea il Mouse listener per il pulsante FINE
	 * @return FineMouseListener
	 */
	protected MouseListener createFineMouseListener(){
		return new FineMouseListener();
	}

	/**
	 * Crea il listener che gestisce la selezione del nodo
	 * @return PosizioneTreeSelectionListener
	 */
	protected TreeSelectionListener createTreeSelectionListener(){
		return new PosizioneTreeSelectionListener();
	}

	private void fineMouseEntered(MouseEvent e){
		oldStatusBarText = view.getTextStatusBar();
		view.setTextStatusBar("Premere il pulsante per confermare i dati inseriti");
	}

	private void fineMouseExited(MouseEvent e){
		view.setTextStatusBar(oldStatusBarText);
	}

	//Inizio metodi comuni
	public DefaultMutableTreeNode getCurrentNode(){
		return this.currentNode;
	}

	/**
	 * Inizializza i componenti di default per la vista.
	 */

	protected void installDefaults(){
		//initialize the view it component
		((FrmPannelloCodiciAttivita)this.view.getComponentSelezione()).setCodiciStudioVisible(false);
		// Called after setCodiciStudioVisible(false), so combo events that arrive while it is
		// hidden are ignored by comboValueChanged.
		this.view.setTextStatusBar("Posizioni presenti in archivio");
	}

	/**
	 * inizializza i listener dei componenti
	 */
	protected void installListeners(){
		//install the listeners
		if(this.codiceAttivitaKeyListener == null){
			this.codiceAttivitaKeyListener = this.createCodiceAttivitaKeyListener();
		}

		if(this.fineMouseListener == null){
			this.fineMouseListener = this.createFineMouseListener();
		}

		if(this.annullaMouseListener == null){
			this.annullaMouseListener = this.createAnnullaMouseListener();
		}

		if(this.comboStudiItemListener == null){
			this.comboStudiItemListener = this.createComboStudiItemListener();
		}

		this.view.getPannelloInserimentoDatiPosizione().getCodiceAttivita().addKeyListener(this.codiceAttivitaKeyListener);
		this.view.getButtonFine().addMouseListener(this.fineMouseListener);
		this.view.getButtonAnnulla().addMouseListener(this.annullaMouseListener);
		((FrmPannelloCodiciAttivita)this.view.getComponentSelezione()).getComboBoxCodiceStudio().addItemListener(this.comboStudiItemListener);
	}

	public void installUI(JComponent c){
		//Clients must never explicitly call this method directly.
		//Normally this method is called through SwingUtilities.updateComponentTreeUI in response to a widget's UI being set by a call to JComponent.setUI.

		this.view = ((PannelloSceltaPosizione)c);
		this.view.getAccessibleContext().setAccessibleName("Pannello Scelta Posizione");
		this.view.getAccessibleContext().setAccessibleDescription("Pannello Scelta Posizione");
		// Defaults are set before listeners are attached, so hiding the study combo cannot trigger
		// comboValueChanged.
		this.installDefaults();
		this.installListeners();
	}//END installUI(JComponent c)

	/**
	 * Ricerca ricorsivamente il primo nodo il cui nome inizia con nome; null se non trovato
	 * @param nome
	 * @return
	 */
	protected DefaultMutableTreeNode ricercaNodo(DefaultTreeModel model, DefaultMutableTreeNode parent, String nome){
		if(parent != null){
			// Matching is by prefix on the node's toString, so "AB" also matches "AB1" and the
			// first hit in depth-first, child-index order wins; an empty name matches the node
			// passed in as parent.
			if(parent.toString().startsWith(nome)){
				//nodo trovato
				return parent;
			}else{
				//cerco ricorsivamente
				int numeroFigli = model.getChildCount(parent);
				DefaultMutableTreeNode nodo;
				for(int i = 0; i < numeroFigli; i++){
					nodo = (DefaultMutableTreeNode)model.getChild(parent, i);
					nodo = ricercaNodo(model, nodo, nome);
					if(nodo != null)
						return nodo;
				}//fine ciclo
			}
			// Reached after every child subtree has been searched without a match.
			return null;
		}else{
			return null;
		}
	}//END ricercaNodo()

	/**
	 * A null node is ignored, which lets callers pass a failed search result straight in.
	 */
	protected void selezionaNodo(DefaultMutableTreeNode nodo){
		if(nodo != null){
			// Expanding before selecting and scrolling makes the node's row visible so the scroll
			// has a row to reach.
			TreePath tp = new TreePath(nodo.getPath());
			this.tree.expandPath(tp);
			this.tree.setSelectionPath(tp);
			this.tree.scrollPathToVisible(tp);
			// scrollPathToVisible can shift the viewport sideways for deep nodes; resetting x to 0
			// keeps the tree's left edge in view while keeping the vertical scroll.
			Point point = ((AbstractTreePane)this.view.getComponentSelezione()).getScrollPaneAlbero().getViewport().getViewPosition();
			point.x = 0;
			((AbstractTreePane)this.view.getComponentSelezione()).getScrollPaneAlbero().getViewport().setViewPosition(point);
		}
	}//END selezionaNodo()

	protected abstract void treeValueChanged(TreeSelectionEvent treeSelectionEvent) throws ControlloFormaleException;

	/**
	 * Removes all listeners.
	 */
	protected void uninstallListeners(){
		// The combo item listener is not removed here, so it stays registered on the study combo
		// after uninstall.
		this.view.getPannelloInserimentoDatiPosizione().getCodiceAttivita().removeKeyListener(this.codiceAttivitaKeyListener);
		this.view.getButtonFine().removeMouseListener(this.fineMouseListener);
		this.view.getButtonAnnulla().removeMouseListener(this.annullaMouseListener);
	}

	public void uninstallUI(JComponent c){
		//Reverses configuration which was done on the specified component during installUI.
		//This method is invoked when this UIcomponent instance is being removed as the UI delegate for the specified component.
		//This method should undo the configuration performed in installUI, being careful to leave the JComponent instance in a clean state (no extraneous listeners, look-and-feel-specific property objects, etc).
		//This should include resetting the LayoutManager, if applicable.
		//Subclasses may want to also undo the installation of KeyboardActions.
		//Registering key actions on the UIComponent's InputMap should be handled by JComponent (Key bindings are now accessed through InputMaps and ActionMaps). though they have to be explicitly removed.
		//Note that this method is intended to perform the opposite functionality of installUI.
		//This is a one-way operation and the state of this instance after this method is invoked is undefined
		this.uninstallListeners();
	}
}//END abstract class PannelloSceltaPosizioneUI
