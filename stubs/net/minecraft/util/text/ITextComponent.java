// Stand-in for Minecraft 1.16.5's ITextComponent: text with a style and appended siblings.
package net.minecraft.util.text;

import java.util.List;

public interface ITextComponent {
    String getUnformattedComponentText();

    List<ITextComponent> getSiblings();

    Style getStyle();

    default String getString() {
        StringBuilder b = new StringBuilder(getUnformattedComponentText());
        for (ITextComponent s : getSiblings()) {
            b.append(s.getString());
        }
        return b.toString();
    }
}
