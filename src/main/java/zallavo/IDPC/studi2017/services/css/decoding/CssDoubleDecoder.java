/*
 * Parses the value as a double through Double.valueOf, without removing any unit.
 */
package zallavo.IDPC.studi2017.services.css.decoding;

public class CssDoubleDecoder implements CssPropertyDecoder<String, Double> {

    @Override
    public Double decode(String input) {
        return Double.valueOf(input);
    }
}
