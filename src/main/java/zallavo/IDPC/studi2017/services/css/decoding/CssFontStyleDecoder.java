/*
 * Maps font-style to an AWT Font style: italic and oblique give ITALIC, and anything else gives
 * PLAIN.
 */
package zallavo.IDPC.studi2017.services.css.decoding;

import java.awt.Font;

public class CssFontStyleDecoder implements CssPropertyDecoder<String, Integer> {

    @Override
    public Integer decode(String input) {
        if(input.equals("italic") || input.equals("oblique")) {
            return Font.ITALIC;
        }
        else {
            return Font.PLAIN;
        }
    }
}
