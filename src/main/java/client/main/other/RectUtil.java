package client.main.other;

import client.util.display.IRender;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.renderer.vertex.DefaultVertexFormats;

import org.lwjgl.opengl.GL11;

// Quads from (x1, y1) to (x2, y2) in the current GL matrix; colours go top-left, bottom-left,
// bottom-right, top-right. bloom blends additively, textured samples the bound texture over the quad.
public class RectUtil implements IRender {
    public static void drawRect(MatrixStack ms, float x1, float y1, float x2, float y2, int color, boolean bloom, boolean textured) {
        drawRect(ms, x1, y1, x2, y2, color, color, color, color, bloom, textured);
    }

    public static void drawRect(MatrixStack ms, float x1, float y1, float x2, float y2, int c1, int c2, int c3, int c4, boolean bloom, boolean textured) {
        RenderSystem.enableBlend();
        if (bloom) GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
        if (textured) RenderSystem.enableTexture();
        else RenderSystem.disableTexture();
        GL11.glShadeModel(GL11.GL_SMOOTH);
        BUFFER.begin(GL11.GL_QUADS, textured ? DefaultVertexFormats.POSITION_TEX_COLOR : DefaultVertexFormats.POSITION_COLOR);
        vertex(x1, y1, 0, 0, c1);
        vertex(x1, y2, 0, 1, c2);
        vertex(x2, y2, 1, 1, c3);
        vertex(x2, y1, 1, 0, c4);
        TESSELLATOR.draw();
        RenderSystem.enableTexture();
        RenderSystem.clearCurrentColor();
    }

    private static void vertex(float x, float y, float u, float v, int c) {
        BUFFER.pos(x, y, 0).tex(u, v).color(c >> 16 & 255, c >> 8 & 255, c & 255, c >>> 24).endVertex();
    }
}
