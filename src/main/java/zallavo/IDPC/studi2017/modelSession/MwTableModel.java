/*
 * Swing table model grown row by row: column names and rows are appended to vectors created on
 * first use, and each row must be an Object[] whose positions match the columns.
 */
package zallavo.IDPC.studi2017.modelSession;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class MwTableModel extends AbstractTableModel
{

	private Vector myTabella = null;
	private Vector myIntesta = null;

	public void addColName(Object nc)
	{
		if (myIntesta == null)
		{
			myIntesta = new Vector();
		}
		myIntesta.addElement(nc);
	}

	public void addElement(Object o)
	{
		if (myTabella == null)
		{
			myTabella = new Vector();
		}
		myTabella.addElement(o);
	}

	/**
	 * Takes the class from row 0, so at least one row with a non-null value in column c must exist
	 * when the table asks.
	 */
	public Class getColumnClass(int c)
	{
		return getValueAt(0, c).getClass();
	}

	public int getColumnCount()
	{
		if (myIntesta != null)
		{
			return myIntesta.size();
		}
		else
			return 0;
	}

	/**
	 * Names must be Strings or the cast fails; with no names added it returns null.
	 */
	public String getColumnName(int c)
	{

		if (myIntesta != null)
		{
			return (String) myIntesta.elementAt(c);
		}
		else
			return null;
	}

	public int getRowCount()
	{
		if (myTabella != null)
		{
			return myTabella.size();
		}
		else
			return 0;
	}

	public Object getValueAt(int r, int c)
	{
		Object[] o = (Object[]) myTabella.elementAt(r);
		return o[c];
	}

}
