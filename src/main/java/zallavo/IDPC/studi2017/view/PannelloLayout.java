package zallavo.IDPC.studi2017.view;

import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * Pannello che porta con se' le indicazioni di disposizione (espansione e allineamento
 * orizzontale); GericoLayout ne legge l'espansione quando lo dispone.
 */
public class PannelloLayout extends JPanel {

	private boolean espansioneOrizzontale = false;

	private int allineamentoOrizzontaleComponente = 0;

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

	public void setAllineamentoOrizzontaleComponente(int allineamento) {
		allineamentoOrizzontaleComponente = allineamento;
	}

	boolean isEspansioneOrizzontale() {
		return espansioneOrizzontale;
	}
}
