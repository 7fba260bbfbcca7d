// Stand-in for Minecraft 1.16.5's AbstractGui: the plain rectangle fill.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import org.lwjgl.opengl.GL11;

public abstract class AbstractGui {
    /**
     * The matrix stack is ignored here, unlike Minecraft, which transforms the corners by its top
     * matrix.
     */
    public static void fill(MatrixStack matrixStack, int x1, int y1, int x2, int y2, int color) {
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f((color >> 16 & 255) / 255f, (color >> 8 & 255) / 255f, (color & 255) / 255f, (color >>> 24) / 255f);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex2i(Math.min(x1, x2), Math.max(y1, y2));
        GL11.glVertex2i(Math.max(x1, x2), Math.max(y1, y2));
        GL11.glVertex2i(Math.max(x1, x2), Math.min(y1, y2));
        GL11.glVertex2i(Math.min(x1, x2), Math.min(y1, y2));
        GL11.glEnd();
        GL11.glColor4f(1, 1, 1, 1);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
    }
}
