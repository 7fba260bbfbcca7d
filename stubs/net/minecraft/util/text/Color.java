// Stand-in for Minecraft 1.16.5's text Color: an RGB value.
package net.minecraft.util.text;

public class Color {
    private final int color;

    private Color(int color) {
        this.color = color;
    }

    public static Color fromInt(int color) {
        return new Color(color);
    }

    public int getColor() {
        return color;
    }
}
