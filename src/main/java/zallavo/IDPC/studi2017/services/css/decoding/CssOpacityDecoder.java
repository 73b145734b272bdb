/*
 * Turns an opacity number into a flag that is true only above 0.5, so 0.5 itself gives false.
 */
package zallavo.IDPC.studi2017.services.css.decoding;

public class CssOpacityDecoder implements CssPropertyDecoder<String, Boolean> {

    @Override
    public Boolean decode(String input) {
        double opacity = Double.parseDouble(input);
        if(opacity > 0.5) {
            return true;
        }
        else {
            return false;
        }
    }
}
