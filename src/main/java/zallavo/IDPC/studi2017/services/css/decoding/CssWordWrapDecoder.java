/*
 * Turns word-wrap into a flag: only the exact value normal gives true, and every other value gives
 * false.
 */
package zallavo.IDPC.studi2017.services.css.decoding;

public class CssWordWrapDecoder implements CssPropertyDecoder<String, Boolean> {

    @Override
    public Boolean decode(String input) {
        if(input.equals("normal")) {
            return true;
        }
        else {
            return false;
        }
    }
}
