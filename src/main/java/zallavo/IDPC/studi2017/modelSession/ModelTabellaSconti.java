/*
 * Read-only Swing table model over a fixed String matrix and its column names, both supplied to
 * the constructor.
 */
package zallavo.IDPC.studi2017.modelSession;

import javax.swing.table.AbstractTableModel;

public class ModelTabellaSconti extends AbstractTableModel
	{

		private String[] nomiColonne = null;
		private String[][] datiRighe = null;

		/**
		 * Leaves both arrays null, so the count methods throw NullPointerException on an instance
		 * built this way.
		 */
		public ModelTabellaSconti()
			{

			}

		public ModelTabellaSconti(String[][] datiRig, String[] nomiCol)
			{
				this.nomiColonne = nomiCol;
				this.datiRighe = datiRig;
			}

		@Override
		public int getColumnCount()
			{
				return nomiColonne.length;
			}

		@Override
		public String getColumnName(int column)
			{

				return nomiColonne[column];
			}

		@Override
		public int getRowCount()
			{

				return datiRighe.length;
			}

		@Override
		public Object getValueAt(int row, int column)
			{

				// Each row must have at least as many entries as there are column names.
				return datiRighe[row][column];
			}

	}
