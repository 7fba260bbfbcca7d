// Stand-in for Minecraft 1.16.5's Effect: a potion effect kind with its name.
package net.minecraft.potion;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class Effect {
    private final String name;

    Effect(String name) {
        this.name = name;
    }

    public ITextComponent getDisplayName() {
        return new StringTextComponent(name);
    }
}
