package zallavo.IDPC.studi2017.view;

import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * Pannello che porta con se' l'indicazione di espansione orizzontale, che GericoLayout legge
 * quando lo dispone.
 */
public class PannelloLayout extends JPanel {

	/**
	 * False by default: the panel keeps its placed width until this is set.
	 */
	private boolean espansioneOrizzontale = false;

	public PannelloLayout() {
		super();
	}

	public PannelloLayout(LayoutManager layout) {
		super(layout);
	}

	public PannelloLayout(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}

	public PannelloLayout(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}

	public void setEspansioneOrizzontale(boolean espansione) {
		espansioneOrizzontale = espansione;
	}

	/**
	 * Resta per chi lo imposta (FrmScontiTable): GericoLayout non allinea i componenti, quindi il
	 * valore non si conserva.
	 */
	public void setAllineamentoOrizzontaleComponente(int allineamento) {
	}

	/**
	 * Package-private, so only classes in this package, such as GericoLayout, can read it.
	 */
	boolean isEspansioneOrizzontale() {
		return espansioneOrizzontale;
	}
}
