package zallavo.IDPC.studi2017.common;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Pila enumerabile: gli elementi si leggono dall'ultimo inserito al primo.
 * La lettura non toglie gli elementi; restore() riporta la lettura in cima.
 */
public class StackLIFO implements Enumeration {

	private Vector elementi = new Vector();
	private int letti = 0;

	public void push(Object elemento) {
		elementi.addElement(elemento);
	}

	public boolean hasMoreElements() {
		return letti < elementi.size();
	}

	public Object nextElement() {
		if (!hasMoreElements())
			throw new NoSuchElementException();
		// letti counts the elements read. With 3 elements, reads return indexes 2, 1, 0.
		return elementi.elementAt(elementi.size() - 1 - letti++);
	}

	public void restore() {
		letti = 0;
	}
}
