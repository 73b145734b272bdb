/*
 * Checks that a stylesheet resolves properties by precedence: element rule, then class, then id,
 * then inline style. It also checks that fonts of components built with the sheet rescale when the
 * size mode changes.
 */
package zallavo.IDPC.studi2017.services.css;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Font;

import org.junit.Test;

import zallavo.IDPC.studi2017.services.view.swing.components.Label;

public class CssTest {

	private static final String FOGLIO = "label { color: red; font-size: 10px }"
			+ " .evidenza, .altra { color: lime; margin-top: 3px } #uno { color: blue }";

	@Test
	public void precedenzaBaseClasseIdInLinea() throws Exception {
		Css css = new Css(FOGLIO);
		Color nessuno = Color.GRAY;
		assertEquals(Color.RED, css.getColor(new Label("due", "", null, null, null), nessuno));
		// Lime in the sheet maps to Color.GREEN, whose RGB is 0,255,0.
		assertEquals(Color.GREEN, css.getColor(new Label("due", "", null, "evidenza", null), nessuno));
		assertEquals(Color.BLUE, css.getColor(new Label("uno", "", null, "evidenza", null), nessuno));
		assertEquals(Color.YELLOW, css.getColor(new Label("uno", "", "color: yellow", "evidenza", null), nessuno));
		// A selector list applies its rule to each class, so "altra" alone gets margin-top 3.
		assertEquals(3, css.getMarginTop(new Label(null, "", null, "altra", null), 0));
	}

	@Test
	public void caratteriRiscalatiEComponentiAggiornati() throws Exception {
		Css css = new Css(FOGLIO);
		Label label = new Label("due", "testo", null, null, css);
		assertEquals(10, label.getFont().getSize());
		css.simulazioneGrandi();
		assertEquals(14, label.getFont().getSize());
		css.simulazioneNormali();
		assertEquals(10, label.getFont().getSize());
		// The sheet's 10px wins over the 30-point fallback font.
		assertEquals(10, css.getFont(label, new Font("Dialog", Font.PLAIN, 30)).getSize());
	}
}
