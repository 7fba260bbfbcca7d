// Stand-in for Minecraft 1.16.5's StringTextComponent.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public class StringTextComponent implements ITextComponent {
    private final String text;
    private final List<ITextComponent> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    public StringTextComponent(String text) {
        this.text = text;
    }

    public StringTextComponent append(ITextComponent sibling) {
        siblings.add(sibling);
        return this;
    }

    public StringTextComponent setStyle(Style style) {
        this.style = style;
        return this;
    }

    @Override
    public String getUnformattedComponentText() {
        return text;
    }

    @Override
    public List<ITextComponent> getSiblings() {
        return siblings;
    }

    @Override
    public Style getStyle() {
        return style;
    }

    /**
     * Gives the plain text, whereas Minecraft's toString prints a debug form with text, siblings
     * and style.
     */
    @Override
    public String toString() {
        return getString();
    }
}
