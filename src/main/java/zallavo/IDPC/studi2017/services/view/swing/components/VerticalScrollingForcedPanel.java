/*
 * Panel for use inside a scroll pane that scrolls only vertically. Its width is stretched to the
 * viewport, and it keeps its own height, so a vertical scrollbar appears when it is taller than
 * the viewport.
 */
package zallavo.IDPC.studi2017.services.view.swing.components;

import zallavo.IDPC.studi2017.services.css.Css;
import zallavo.IDPC.studi2017.services.view.Identifiable;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.Scrollable;

public class VerticalScrollingForcedPanel extends Panel
		implements Scrollable, Identifiable {
	
	
	private int mScrollingIncrement;
	
	public VerticalScrollingForcedPanel(String id, int scrollingIncrement,
			String style, String styleClass, Css css) {
		super(id, style, styleClass, css);
		mScrollingIncrement = scrollingIncrement;
	}

	/**
	 * The preferred viewport size is simply the panel's current width and height.
	 */
	@Override
	public Dimension getPreferredScrollableViewportSize() {
		Dimension dimension = new Dimension();
		dimension.width = getWidth();
		dimension.height = getHeight();
		return dimension;
	}

	@Override
	public int getScrollableUnitIncrement(Rectangle visibleRect,
			int orientation, int direction) {
		// The same fixed step is used whatever the orientation or direction.
		return mScrollingIncrement;
	}

	@Override
	public int getScrollableBlockIncrement(Rectangle visibleRect,
			int orientation, int direction) {
		// A block scroll moves by the same amount as a unit scroll.
		return mScrollingIncrement;
	}

	@Override
	public boolean getScrollableTracksViewportWidth() {
		// Returning true matches the panel width to the viewport, so it never scrolls
		// horizontally.
		return true;
	}

	@Override
	public boolean getScrollableTracksViewportHeight() {
		return false;
	}
	
	
}
