/*
 * Maps a fill keyword to a GridBagConstraints fill constant: horizontal, vertical and both match
 * exactly, while any other value, including none or a typo, gives NONE.
 */
package zallavo.IDPC.studi2017.services.css.decoding;

import java.awt.GridBagConstraints;

public class CssMxfGbcFillDecoder implements CssPropertyDecoder<String, Integer> {

    @Override
    public Integer decode(String input) {
        if(input.equals("horizontal")) {
            return GridBagConstraints.HORIZONTAL;
        }
        if(input.equals("vertical")) {
            return GridBagConstraints.VERTICAL;
        }
        if(input.equals("both")) {
            return GridBagConstraints.BOTH;
        }
        return GridBagConstraints.NONE;
    }
}
