package zallavo.IDPC.studi2017.view;

/**
 * Proprieta' di impaginazione di un componente di view: allineamento orizzontale ed espansione.
 */
public interface GericoViewLayout {

	int getAllineamentoOrizzontaleComponente();

	void setAllineamentoOrizzontaleComponente(int allineamentoOrizzontaleComponente);

	/**
	 * Named get rather than is, so implementers need this exact name.
	 */
	boolean getEspansioneOrizzontale();

	void setEspansioneOrizzontale(boolean espansioneOrizzontale);
}
