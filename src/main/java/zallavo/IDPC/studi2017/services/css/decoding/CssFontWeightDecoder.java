/*
 * Maps font-weight to an AWT Font style: only the exact word bold gives BOLD, and any other value
 * gives PLAIN.
 */
package zallavo.IDPC.studi2017.services.css.decoding;

import java.awt.Font;

public class CssFontWeightDecoder implements CssPropertyDecoder<String, Integer> {

    @Override
    public Integer decode(String input) {
        if(input.equals("bold")) {
            return Font.BOLD;
        }
        else {
            return Font.PLAIN;
        }
    }
}
