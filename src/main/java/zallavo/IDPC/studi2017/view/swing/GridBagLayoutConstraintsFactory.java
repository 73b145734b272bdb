/*
 * Builds a GridBagConstraints for a styled component from values read from the Css. Fill, anchor
 * and weights default to NONE, CENTER and zero. Paddings are averaged into internal padding and
 * margins become the insets. Grid position and span come from the caller's GridBagConstraintsInfo.
 */
package zallavo.IDPC.studi2017.view.swing;

import zallavo.IDPC.studi2017.services.css.Css;
import zallavo.IDPC.studi2017.services.css.ICss;
import zallavo.IDPC.studi2017.services.view.LayoutConstraintsFactory;
import zallavo.IDPC.studi2017.services.view.Styled;

import java.awt.GridBagConstraints;
import java.awt.Insets;

public class GridBagLayoutConstraintsFactory implements
		LayoutConstraintsFactory<Styled, GridBagConstraints, GridBagLayoutConstraintsFactory.GridBagConstraintsInfo> {

	/**
	 * Holds the grid cell and span chosen by the caller; it has no getters, so only
	 * getConstraints, from the outer class, reads its fields.
	 */
	public static final class GridBagConstraintsInfo {
		private int gridx;
		private int gridy;
		private int gridwidth;
		private int gridheight;
		
		public GridBagConstraintsInfo(int gridx, int gridy, int gridwidth, int gridheight) {
			super();
			this.gridx = gridx;
			this.gridy = gridy;
			this.gridwidth = gridwidth;
			this.gridheight = gridheight;
		}
	}
	
	@Override
	public GridBagConstraints getConstraints(Styled component, ICss css, GridBagConstraintsInfo gridBagConstraintsInfo) {
		
		// The cast throws ClassCastException if the given ICss is not a Css, since every reader
		// below is called on Css.
		Css swingCss = (Css)css;
		
		int gbcFill = swingCss.getGbcFill(component, GridBagConstraints.NONE);
		int gbcAnchor = swingCss.getGbcAnchor(component, GridBagConstraints.CENTER);
		double gbcWeightX = swingCss.getGbcWeightX(component, 0);
		double gbcWeightY = swingCss.getGbcWeightY(component, 0);
		int pt = swingCss.getPaddingTop(component, 0);
		int pl = swingCss.getPaddingLeft(component, 0);
		int pb = swingCss.getPaddingBottom(component, 0);
		int pr = swingCss.getPaddingRight(component, 0);
		// GridBagConstraints has one internal padding per axis, so left and right are averaged
		// with integer division: paddings of 3 and 6 give (3 + 6) / 2 = 4.
		int px = ((pl + pr) / 2);
		int py = ((pt + pb) / 2);
		int mt = swingCss.getMarginTop(component, 0);
		int ml = swingCss.getMarginLeft(component, 0);
		int mb = swingCss.getMarginBottom(component, 0);
		int mr = swingCss.getMarginRight(component, 0);
		// Margins map one to one onto the insets, in the same top, left, bottom, right order as
		// Insets.
		Insets insets = new Insets(mt, ml, mb, mr);
		GridBagConstraints gridBagConstraints = new GridBagConstraints(gridBagConstraintsInfo.gridx,
				gridBagConstraintsInfo.gridy, gridBagConstraintsInfo.gridwidth, gridBagConstraintsInfo.gridheight,
				gbcWeightX, gbcWeightY, gbcAnchor, gbcFill, insets, px, py);
		return gridBagConstraints;
	}

}
