package zallavo.IDTE.studi2017.libreria.util;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Vector;

/**
 * Vector che restituisce i suoi elementi in un array del tipo richiesto.
 */
public class MyVector extends Vector {

	private static final long serialVersionUID = 1L;

	public MyVector() {
		super();
	}

	public MyVector(Object[] elementi) {
		super(Arrays.asList(elementi));
	}

	public MyVector(Collection elementi) {
		super(elementi);
	}

	/**
	 * @param tipoElementi tipo degli elementi, ad esempio String[].class per un String[][]
	 * @return un array di tipoElementi con gli elementi del vettore
	 */
	public synchronized Object toArray(Class tipoElementi) {
		// The array is sized to size() and typed with tipoElementi, so toArray fills it in place.
		// An element of another type throws ArrayStoreException. The caller casts the result, e.g.
		// (String[][]) v.toArray(String[].class).
		return toArray((Object[]) Array.newInstance(tipoElementi, size()));
	}
}
