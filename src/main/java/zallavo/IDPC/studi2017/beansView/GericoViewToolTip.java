package zallavo.IDPC.studi2017.beansView;

/**
 * Componente di view con un suggerimento su piu' righe.
 */
public interface GericoViewToolTip {

	/**
	 * Each element is one line of the tooltip.
	 */
	String[] getMultiToolTipText();

	void setMultiToolTipText(String[] s);

	void setMultiToolTipText(String s, int lunghezza);
}
