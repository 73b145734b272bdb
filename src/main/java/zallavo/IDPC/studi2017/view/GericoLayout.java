package zallavo.IDPC.studi2017.view;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;

/**
 * Layout dei pannelli disegnati a coordinate fisse: ogni componente resta dove e' stato posto.
 * Un PannelloLayout con espansione orizzontale si allarga fino al bordo destro del contenitore.
 * La dimensione preferita e' quella di progetto, allargata quanto serve a contenere tutti i
 * componenti, cosi' che un GericoScrollPane possa scorrere il pannello.
 */
public class GericoLayout implements LayoutManager {

	private final Dimension dimensioneProgetto;

	public GericoLayout(Dimension dimensione) {
		// Copied so later changes to the caller's Dimension do not alter the layout.
		dimensioneProgetto = new Dimension(dimensione);
	}

	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
	}

	public Dimension preferredLayoutSize(Container parent) {
		Dimension d = new Dimension(dimensioneProgetto);
		Insets in = parent.getInsets();
		for (Component c : parent.getComponents()) {
			Rectangle r = c.getBounds();
			// Expanding panels count at their preferred width, not their current one, so an
			// earlier stretch does not keep the preferred size wide.
			if (espandibile(c))
				r.width = c.getPreferredSize().width;
			// Bounds already include the left and top offsets, so only the right and bottom insets
			// are added.
			d.width = Math.max(d.width, r.x + r.width + in.right);
			d.height = Math.max(d.height, r.y + r.height + in.bottom);
		}
		return d;
	}

	public Dimension minimumLayoutSize(Container parent) {
		// Minimum equals preferred, so the container is never asked to go below the design size.
		return preferredLayoutSize(parent);
	}

	public void layoutContainer(Container parent) {
		int larghezza = parent.getWidth() - parent.getInsets().right;
		for (Component c : parent.getComponents()) {
			if (espandibile(c)) {
				Rectangle r = c.getBounds();
				// Stretch to the right edge but never below the preferred width. Example: parent
				// 600 wide, right inset 10, panel at x 50 gives max(preferred, 540). Other
				// components keep the bounds they were given.
				r.width = Math.max(c.getPreferredSize().width, larghezza - r.x);
				c.setBounds(r);
			}
		}
	}

	private boolean espandibile(Component c) {
		return c instanceof PannelloLayout && ((PannelloLayout) c).isEspansioneOrizzontale();
	}
}
