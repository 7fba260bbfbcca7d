// Stand-in for Minecraft 1.16.5's Style: only the text colour.
package net.minecraft.util.text;

public class Style {
    public static final Style EMPTY = new Style(null);
    private final Color color;

    private Style(Color color) {
        this.color = color;
    }

    public Color getColor() {
        return color;
    }

    public Style setColor(Color color) {
        return new Style(color);
    }
}
