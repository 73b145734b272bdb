/*
 * Parses the value as an int, so a suffix such as px makes Integer.valueOf throw.
 */
package zallavo.IDPC.studi2017.services.css.decoding;

public class CssIntegerDecoder implements CssPropertyDecoder<String, Integer> {

    @Override
    public Integer decode(String input) {
        return Integer.valueOf(input);
    }
}
