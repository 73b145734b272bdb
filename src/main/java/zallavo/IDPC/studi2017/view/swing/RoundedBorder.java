package zallavo.IDPC.studi2017.view.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.border.Border;

/**
 * Bordo ad angoli arrotondati del colore dato: pieno (fa da sfondo al pannello, che i componenti
 * interni coprono) o solo contorno. Lo spazio interno e' meta' del raggio.
 */
public class RoundedBorder implements Border {

	private final Color colore;
	private final int raggio;
	private final boolean pieno;

	public RoundedBorder(Color colore, int raggio, boolean pieno) {
		this.colore = colore;
		this.raggio = raggio;
		this.pieno = pieno;
	}

	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		// Draw on a copy so antialiasing and colour do not carry into the component's later
		// painting.
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setColor(colore);
		// width - 1 and height - 1 keep the right and bottom edges inside the area. The arc
		// diameter is twice the radius.
		if (pieno)
			g2.fillRoundRect(x, y, width - 1, height - 1, raggio * 2, raggio * 2);
		else
			g2.drawRoundRect(x, y, width - 1, height - 1, raggio * 2, raggio * 2);
		g2.dispose();
	}

	@Override
	public Insets getBorderInsets(Component c) {
		// For example, radius 10 gives an inset of 6 on every side.
		int margine = raggio / 2 + 1;
		return new Insets(margine, margine, margine, margine);
	}

	@Override
	public boolean isBorderOpaque() {
		// The corners outside the arc are not painted, so the parent must show through them.
		return false;
	}
}
