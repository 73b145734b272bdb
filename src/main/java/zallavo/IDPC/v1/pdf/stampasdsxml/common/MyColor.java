package zallavo.IDPC.v1.pdf.stampasdsxml.common;

import java.awt.Color;

/**
 * Colori delle righe e degli sfondi delle stampe.
 */
public interface MyColor {
	Color NERO = Color.BLACK;
	/**
	 * This constructor ignores the top byte, so the colour is opaque.
	 */
	Color AZZURRO_SCURO = new Color(0x00336699);
	Color AZZURRO_CHIARO = GestioneStyleClass.AZZURRO_CHIARO;
}
