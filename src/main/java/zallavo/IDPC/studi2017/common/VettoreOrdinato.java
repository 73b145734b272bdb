package zallavo.IDPC.studi2017.common;

import java.util.Vector;

/**
 * Vettore che tiene gli elementi ordinati secondo inOrdine e senza ripetizioni:
 * addElement inserisce ogni nuovo valore al suo posto.
 */
public abstract class VettoreOrdinato extends Vector {

	public VettoreOrdinato() {
		super();
	}

	public VettoreOrdinato(int initialCapacity) {
		super(initialCapacity);
	}

	public VettoreOrdinato(int initialCapacity, int capacityIncrement) {
		super(initialCapacity, capacityIncrement);
	}

	/**
	 * @return true se elemSinistra puo' stare prima di elemDestra
	 */
	public abstract boolean inOrdine(Object elemSinistra, Object elemDestra);

	public synchronized void addElement(Object obj) {
		// Duplicates are found with equals and ignored without notice.
		if (contains(obj))
			return;
		int i = 0;
		// Linear scan: the element goes before the first one that inOrdine does not place ahead of
		// it. Inherited insertElementAt does not check order.
		while (i < size() && inOrdine(elementAt(i), obj))
			i++;
		insertElementAt(obj, i);
	}
}
