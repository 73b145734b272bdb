/*
 * Removes every "px" before parsing an int, so "12px" gives 12.
 */
package zallavo.IDPC.studi2017.services.css.decoding;

public class CssMeasureDecoder implements CssPropertyDecoder<String, Integer> {

    @Override
    public Integer decode(String input) {
        return Integer.valueOf(input.replace("px", ""));
    }
}
