/*
 * Maps an anchor keyword to a GridBagConstraints anchor constant by exact, case-sensitive
 * comparison. The keywords cover absolute compass positions, orientation-relative page and line
 * positions, and baseline-relative positions, each spelled in camelCase after its constant's name
 * (PAGE_START becomes pageStart). Any value that matches none of them falls back to CENTER, so a
 * misspelt keyword centres the component instead of failing.
 */
package zallavo.IDPC.studi2017.services.css.decoding;

import java.awt.GridBagConstraints;

public class CssMxfGbcAnchorDecoder implements CssPropertyDecoder<String, Integer> {

    @Override
    public Integer decode(String input) {
        if(input.equals("center")) {
            return GridBagConstraints.CENTER;
        }
        if(input.equals("north")) {
            return GridBagConstraints.NORTH;
        }
        if(input.equals("northeast")) {
            return GridBagConstraints.NORTHEAST;
        }
        if(input.equals("east")) {
            return GridBagConstraints.EAST;
        }
        if(input.equals("southeast")) {
            return GridBagConstraints.SOUTHEAST;
        }
        if(input.equals("south")) {
            return GridBagConstraints.SOUTH;
        }
        if(input.equals("southwest")) {
            return GridBagConstraints.SOUTHWEST;
        }
        if(input.equals("west")) {
            return GridBagConstraints.WEST;
        }
        if(input.equals("northwest")) {
            return GridBagConstraints.NORTHWEST;
        }
        // These relative anchors are resolved against the container's ComponentOrientation when it
        // is laid out; for example, lineStart lands on the left for left-to-right text.
        if(input.equals("pageStart")) {
            return GridBagConstraints.PAGE_START;
        }
        if(input.equals("pageEnd")) {
            return GridBagConstraints.PAGE_END;
        }
        if(input.equals("lineStart")) {
            return GridBagConstraints.LINE_START;
        }
        if(input.equals("lineEnd")) {
            return GridBagConstraints.LINE_END;
        }
        if(input.equals("firstLineStart")) {
            return GridBagConstraints.FIRST_LINE_START;
        }
        if(input.equals("firstLineEnd")) {
            return GridBagConstraints.FIRST_LINE_END;
        }
        if(input.equals("lastLineStart")) {
            return GridBagConstraints.LAST_LINE_START;
        }
        if(input.equals("lastLineEnd")) {
            return GridBagConstraints.LAST_LINE_END;
        }
        // Baseline keywords select the constants that GridBagLayout aligns against each row's
        // baseline rather than against the cell edges.
        if(input.equals("baseline")) {
            return GridBagConstraints.BASELINE;
        }
        if(input.equals("baselineLeading")) {
            return GridBagConstraints.BASELINE_LEADING;
        }
        if(input.equals("baselineTrailing")) {
            return GridBagConstraints.BASELINE_TRAILING;
        }
        if(input.equals("aboveBaseline")) {
            return GridBagConstraints.ABOVE_BASELINE;
        }
        if(input.equals("aboveBaselineLeading")) {
            return GridBagConstraints.ABOVE_BASELINE_LEADING;
        }
        if(input.equals("aboveBaselineTrailing")) {
            return GridBagConstraints.ABOVE_BASELINE_TRAILING;
        }
        if(input.equals("belowBaseline")) {
            return GridBagConstraints.BELOW_BASELINE;
        }
        if(input.equals("belowBaselineLeading")) {
            return GridBagConstraints.BELOW_BASELINE_LEADING;
        }
        if(input.equals("belowBaselineTrailing")) {
            return GridBagConstraints.BELOW_BASELINE_TRAILING;
        }
        // This is the fallback for any unknown text, so both "North" and "top" return CENTER here.
        return GridBagConstraints.CENTER;
    }
}
