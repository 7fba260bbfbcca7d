// Stand-in for Minecraft 1.16.5's Item: an id, stack size, durability and, for food, the health it gives.
package net.minecraft.item;

import net.minecraft.client.resources.I18n;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class Item {
    private final String id;
    final int maxStackSize, maxDamage;
    int food;

    public Item(String id, int maxStackSize, int maxDamage) {
        this.id = id;
        this.maxStackSize = maxStackSize;
        this.maxDamage = maxDamage;
    }

    public String getTranslationKey() {
        return "item.minecraft." + id;
    }

    public ITextComponent getName() {
        return new StringTextComponent(I18n.format(getTranslationKey()));
    }

    public int getFood() {
        return food;
    }

    @Override
    public String toString() {
        return id;
    }
}
