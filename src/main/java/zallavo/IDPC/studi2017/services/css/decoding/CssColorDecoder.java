/*
 * Converts a CSS colour value to java.awt.Color. Three forms are tried in order: a #-prefixed hex
 * literal, an rgb(...) function with three integer components, and a fixed table of colour names.
 * Any name missing from the table raises IllegalArgumentException.
 */
package zallavo.IDPC.studi2017.services.css.decoding;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

public class CssColorDecoder implements CssPropertyDecoder<String, Color> {

    /**
     * Name-to-RGB table, filled once when the class loads; lookup is exact, so "Red" does not
     * match.
     */
    private static Map<String, Integer> sColorMap = new HashMap<>();

    static {
        sColorMap.put("black", 0x000000);
        sColorMap.put("navy", 0x000080);
        sColorMap.put("green", 0x008000);
        sColorMap.put("teal", 0x008080);
        sColorMap.put("silver", 0xc0c0c0);
        sColorMap.put("blue", 0x0000ff);
        sColorMap.put("lime", 0x00ff00);
        sColorMap.put("aqua", 0x00ffff);
        sColorMap.put("maroon", 0x800000);
        sColorMap.put("purple", 0x800080);
        sColorMap.put("olive", 0x808000);
        sColorMap.put("gray", 0x808080);
        sColorMap.put("red", 0xff0000);
        sColorMap.put("fuchsia", 0xff00ff);
        sColorMap.put("yellow", 0xffff00);
        sColorMap.put("orange", 0xffa500);
        sColorMap.put("white", 0xffffff);
    }

    @Override
    public Color decode(String input) {
        if(input.startsWith("#")) {
            // Integer.decode reads the # prefix as hexadecimal, so "#ff8000" gives 0xff8000, and
            // the resulting colour is fully opaque.
            return new Color(Integer.decode(input));
        }
        else if(input.startsWith("rgb")) {
            int[] iRgb = new int[3];
            // Components are read between the first "(" and the first ")", so "rgb( 255, 128 ,0 )"
            // yields 255, 128 and 0.
            int beginIndex = input.indexOf("(")+1;
            int endIndex = input.indexOf(")");
            String argomento = input.substring(beginIndex, endIndex).trim();
            String[] valori = argomento.split(",");
            for(int index = 0;index < valori.length;index++) {
                String valore = valori[index].trim();
                iRgb[index] = Integer.parseInt(valore);
            }
            return new Color(iRgb[0], iRgb[1], iRgb[2]);
        }
        Integer iValue = sColorMap.get(input);
        if(iValue == null) {
            throw new IllegalArgumentException("ERRORE! Il nome del colore indicato (" + input + ") non rientra nell'elenco standard");
        }
        return new Color(iValue);
    }
}
