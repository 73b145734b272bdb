/*
 * Builds a light green panel whose centre holds a scroll pane wrapping a single JTable. The scroll
 * pane and the table are created lazily by two private getters that call each other. Each getter
 * assigns its field before calling the other, so whichever runs first ends up with both objects
 * built and linked, and later calls return the cached objects. Callers reach the table only
 * through getTabella. Only the no-argument constructor runs initialize, which adds the scroll pane
 * and sets single-row selection and fixed column order.
 */
package zallavo.IDPC.studi2017.viewWin;

import zallavo.IDPC.studi2017.view.PannelloLayout;

import java.awt.LayoutManager;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;

/**
 * Pannello con area di scorrimento contenente una tabella
 */
public class FrmScontiTable extends PannelloLayout {
	private JScrollPane ivjJScrollPane1 = null;
	private JTable ivjScrollPaneTable = null;

	public FrmScontiTable() {
		super();
		initialize();
	}

	public FrmScontiTable(LayoutManager layout) {
		super(layout);
	}

	public FrmScontiTable(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}

	public FrmScontiTable(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}

	// return JScrollPane1 object
	private JScrollPane getJScrollPane1() {
		if (ivjJScrollPane1 == null) {
			try {
				ivjJScrollPane1 = new JScrollPane();
				ivjJScrollPane1.getAccessibleContext().setAccessibleName(
						"Pannello Scorrimento");
				ivjJScrollPane1.getAccessibleContext().setAccessibleDescription(
						"Pannello scorrimento");
				ivjJScrollPane1.setName("JScrollPane1");
				ivjJScrollPane1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
				ivjJScrollPane1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				// Maximum, preferred and minimum are all 744x200, so any layout that honours these
				// limits keeps the scroll pane at that size inside the 744x209 panel.
				ivjJScrollPane1.setMaximumSize(new java.awt.Dimension(744, 200));
				ivjJScrollPane1.setPreferredSize(new java.awt.Dimension(744, 200));
				ivjJScrollPane1.setMinimumSize(new java.awt.Dimension(744, 200));
				// The field is already set, so this nested call returns it at once instead of
				// recursing; it also builds the table if getTabella has not done so yet.
				getJScrollPane1().setViewportView(getScrollPaneTable());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJScrollPane1;
	}

	// return JTable object
	private JTable getScrollPaneTable() {
		if (ivjScrollPaneTable == null) {
			try {
				ivjScrollPaneTable = new JTable();
				ivjScrollPaneTable.getAccessibleContext().setAccessibleName(
						"Tabella Pannello Scorrimento");
				ivjScrollPaneTable.getAccessibleContext().setAccessibleDescription(
						"Tabella Pannello Scorrimento");
				ivjScrollPaneTable.getAccessibleContext().setAccessibleName(
						"Tabella Pannello Scorrimento");
				ivjScrollPaneTable.getAccessibleContext().setAccessibleDescription(
						"Tabella Pannello Scorrimento");
				ivjScrollPaneTable.setName("ScrollPaneTable");
				// Putting the header in the column-header view keeps it fixed while rows scroll.
				// This also works when getTabella runs first, because the table field was assigned
				// above, so getJScrollPane1 finds the table already built when it sets the
				// viewport view.
				getJScrollPane1().setColumnHeaderView(ivjScrollPaneTable.getTableHeader());
				getJScrollPane1().getViewport().setBackingStoreEnabled(true);
				ivjScrollPaneTable.setBounds(0, 0, 200, 200);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjScrollPaneTable;
	}

	// return ScrollPaneTable
	public JTable getTabella() {
		// With the constructors that skip initialize, this still builds the table and scroll pane,
		// but neither is added to the panel and the selection settings are not applied.
		return getScrollPaneTable();
	}

	// Called whenever the part throws an exception.
	private void handleException(java.lang.Throwable exception) {
	}

	// initializes the panel
	private void initialize() {
		try {
			setName("ScontiTablePL");
			setLayout(new java.awt.BorderLayout());
			setEspansioneOrizzontale(true);
			setBackground(new java.awt.Color(200, 255, 200));
			setSize(744, 209);
			setAllineamentoOrizzontaleComponente(1);

			add(getJScrollPane1(), "Center");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}

		// These use the field directly and rely on getJScrollPane1 above having built the table;
		// they sit outside the try block.
		ivjScrollPaneTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		ivjScrollPaneTable.getTableHeader().setReorderingAllowed(false);
	}
}
