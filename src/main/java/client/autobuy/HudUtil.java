package client.autobuy;

import client.util.client.IMinecraft;

import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

public class HudUtil implements IMinecraft {
    // Draws the stack's icon at x, y scaled by scale; overlay adds the count/durability overlay.
    public static void drawItemStack(ItemStack stack, float x, float y, boolean unused, boolean overlay, float scale) {
        GL11.glPushMatrix();
        GL11.glTranslatef(x, y, 0);
        GL11.glScalef(scale, scale, 1);
        mc.getItemRenderer().renderItemAndEffectIntoGUI(stack, 0, 0);
        // A null text leaves the count text to the renderer's default.
        if (overlay) mc.getItemRenderer().renderItemOverlayIntoGUI(mc.fontRenderer, stack, 0, 0, null);
        GL11.glPopMatrix();
    }
}
