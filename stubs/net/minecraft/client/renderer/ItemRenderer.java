// Stand-in for Minecraft 1.16.5's ItemRenderer: item icons are not drawn.
package net.minecraft.client.renderer;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.item.ItemStack;

public class ItemRenderer {
    public void renderItemAndEffectIntoGUI(ItemStack stack, int x, int y) {
    }

    public void renderItemOverlayIntoGUI(FontRenderer font, ItemStack stack, int x, int y, String text) {
    }
}
