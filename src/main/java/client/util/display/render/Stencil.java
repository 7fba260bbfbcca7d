package client.util.display.render;

import client.util.client.IMinecraft;
import client.util.display.IRender;

import net.minecraft.client.renderer.vertex.DefaultVertexFormats;

import org.lwjgl.opengl.GL11;

// A mask in bit 1 of the current framebuffer's stencil. outerRef/outerMask hold an enclosing mask in the
// other bits (CutUtil) that stays in force while this one is read and after it ends.
public class Stencil implements IMinecraft, IRender {
    public static int outerRef, outerMask;

    public static void initStencilToWrite() {
        GL11.glEnable(GL11.GL_STENCIL_TEST);
        // The stencil mask limits the clear to bit 1, so outer mask bits survive.
        GL11.glStencilMask(1);
        GL11.glClearStencil(0);
        GL11.glClear(GL11.GL_STENCIL_BUFFER_BIT);
        GL11.glStencilFunc(GL11.GL_ALWAYS, 1, 1);
        GL11.glStencilOp(GL11.GL_REPLACE, GL11.GL_REPLACE, GL11.GL_REPLACE);
        // Colour writes stay off until readStencilBuffer, which must follow.
        GL11.glColorMask(false, false, false, false);
    }

    public static void readStencilBuffer(int ref) {
        GL11.glColorMask(true, true, true, true);
        GL11.glStencilMask(0);
        // Passes where bit 1 equals ref and the outer bits equal outerRef.
        GL11.glStencilFunc(GL11.GL_EQUAL, ref & 1 | outerRef, 1 | outerMask);
        GL11.glStencilOp(GL11.GL_KEEP, GL11.GL_KEEP, GL11.GL_KEEP);
    }

    public static void uninitStencilBuffer() {
        // Writes to all bits are allowed again. The test stays on only while an outer mask exists.
        GL11.glStencilMask(0xFF);
        if (outerMask == 0) GL11.glDisable(GL11.GL_STENCIL_TEST);
        else GL11.glStencilFunc(GL11.GL_EQUAL, outerRef, outerMask);
    }

    // A full-screen quad in scaled pixels whose texture coordinates cover a framebuffer texture.
    public static void drawQuads() {
        float w = window.getScaledWidth(), h = window.getScaledHeight();
        BUFFER.begin(GL11.GL_QUADS, DefaultVertexFormats.POSITION_TEX);
        // Texture v is flipped because framebuffer textures start at the bottom left.
        BUFFER.pos(0, 0, 0).tex(0, 1).endVertex();
        BUFFER.pos(0, h, 0).tex(0, 0).endVertex();
        BUFFER.pos(w, h, 0).tex(1, 0).endVertex();
        BUFFER.pos(w, 0, 0).tex(1, 1).endVertex();
        TESSELLATOR.draw();
    }
}
