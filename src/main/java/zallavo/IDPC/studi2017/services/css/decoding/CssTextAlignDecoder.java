/*
 * Maps text-align to a SwingConstants alignment: left, right and center match exactly, and
 * anything else, such as justify, gives LEADING, which follows component orientation.
 */
package zallavo.IDPC.studi2017.services.css.decoding;

import javax.swing.SwingConstants;

public class CssTextAlignDecoder implements CssPropertyDecoder<String, Integer> {

    @Override
    public Integer decode(String input) {
        if(input.equals("left")) {
            return SwingConstants.LEFT;
        }
        if(input.equals("right")) {
            return SwingConstants.RIGHT;
        }
        if(input.equals("center")) {
            return SwingConstants.CENTER;
        }
        return SwingConstants.LEADING;
    }
}
