/*
 * Returns the declared value unchanged, for properties that are used as plain strings.
 */
package zallavo.IDPC.studi2017.services.css.decoding;

public class CssIdentityDecoder implements CssPropertyDecoder<String, String> {

    @Override
    public String decode(String input) {
        return input;
    }
}
