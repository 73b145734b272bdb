/*
 * Stand-in for the matrix library the engine was built on (package v8e1moto, not in any public
 * repository): only the members the engine calls, with the arithmetic handed to Jama.
 */
package v8e1moto;

import java.io.Serializable;

import Jama.Matrix;

/**
 * Matrice di double, inizialmente a zero; righe e colonne possono valere 0.
 */
public class Matrice implements Serializable {

	private static final long serialVersionUID = 1L;

	public final int righe;
	public final int colonne;

	private final Matrix m;

	public Matrice(int righe, int colonne) throws MatriceException {
		this(new Matrix(righe, colonne));
	}

	private Matrice(Matrix m) {
		this.m = m;
		this.righe = m.getRowDimension();
		this.colonne = m.getColumnDimension();
	}

	public double elementAt(int r, int c) throws MatriceException {
		try {
			return m.get(r, c);
		} catch (ArrayIndexOutOfBoundsException e) {
			throw new DimensioneMatriceErrataException("Elemento " + r + "," + c + " fuori da " + righe + "x" + colonne);
		}
	}

	public void setElementAt(int r, int c, double v) throws MatriceException {
		try {
			m.set(r, c, v);
		} catch (ArrayIndexOutOfBoundsException e) {
			throw new DimensioneMatriceErrataException("Elemento " + r + "," + c + " fuori da " + righe + "x" + colonne);
		}
	}

	public Matrice trasposta() {
		return new Matrice(m.transpose());
	}

	public Matrice moltiplica(Matrice b) throws MatriceException {
		try {
			return new Matrice(m.times(b.m));
		} catch (IllegalArgumentException e) {
			throw new DimensioneMatriceErrataException(righe + "x" + colonne + " per " + b.righe + "x" + b.colonne);
		}
	}

	public Matrice sottrai(Matrice b) throws MatriceException {
		try {
			return new Matrice(m.minus(b.m));
		} catch (IllegalArgumentException e) {
			throw new DimensioneMatriceErrataException(righe + "x" + colonne + " meno " + b.righe + "x" + b.colonne);
		}
	}
}
