/*
 * Decodes a property value to its first character and ignores the rest.
 */
package zallavo.IDPC.studi2017.services.css.decoding;

public class CssCharacterDecoder implements CssPropertyDecoder<String, Character> {

    @Override
    public Character decode(String input) {
        return input.charAt(0);
    }
}
