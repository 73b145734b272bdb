/*
 * Stand-in for the matrix library the engine was built on (package v8e1moto, not in any public
 * repository): only the members the engine calls.
 */
package v8e1moto;

/**
 * Dimensioni delle matrici non compatibili con l'operazione richiesta.
 */
public class DimensioneMatriceErrataException extends MatriceException {

	private static final long serialVersionUID = 1L;

	public DimensioneMatriceErrataException() {
		super();
	}

	public DimensioneMatriceErrataException(String s) {
		super(s);
	}
}
