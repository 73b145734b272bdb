package zallavo.IDPC.studi2017.viewReport;

import java.awt.Font;
import java.awt.font.FontRenderContext;

/**
 * Misure del testo dei report.
 */
public class RptTesto {

	/**
	 * Altezza di una riga di testo nel font dato (ascendente, discendente e interlinea).
	 */
	public static float getAltezza(Font font) {
		// Identity transform, no antialiasing and no fractional metrics. "Ag" covers both ascent
		// and descent.
		return font.getLineMetrics("Ag", new FontRenderContext(null, false, false)).getHeight();
	}
}
