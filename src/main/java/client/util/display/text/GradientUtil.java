/*
 * Builds a text component in which each character carries its own colour, blended linearly from
 * one colour to another across the string.
 */
package client.util.display.text;

import client.util.display.render.ColorUtil;

import net.minecraft.util.text.Color;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.StringTextComponent;

public class GradientUtil {
    // One coloured sibling per character, from fromColor at the first to toColor at the last.
    public static ITextComponent gradient(String text, int fromColor, int toColor) {
        StringTextComponent result = new StringTextComponent("");
        for (int i = 0; i < text.length(); i++) {
            // Blend factor runs from 0 to 1: "abc" gives 0, 0.5 and 1; a single character gets 0,
            // i.e. fromColor.
            int color = ColorUtil.interpolate(fromColor, toColor, text.length() > 1 ? i / (text.length() - 1f) : 0);
            // Only the RGB bits go into the style colour.
            result.append(new StringTextComponent(String.valueOf(text.charAt(i))).setStyle(Style.EMPTY.setColor(Color.fromInt(color & 0xFFFFFF))));
        }
        return result;
    }
}
