package client.autobuy;

import client.util.display.render.Stencil;

import org.lwjgl.opengl.GL11;

// Cuts a zone out of what is drawn until exit(): the shape drawn between init() and bindZone() goes
// into stencil bit 2, so the nested Stencil pass (bit 1) keeps working inside it.
public class CutUtil {
    public static void init() {
        GL11.glEnable(GL11.GL_STENCIL_TEST);
        // Only bit 2 is writable, so clearing and replacing leave bit 1 to the nested Stencil
        // pass.
        GL11.glStencilMask(2);
        GL11.glClear(GL11.GL_STENCIL_BUFFER_BIT);
        GL11.glStencilFunc(GL11.GL_ALWAYS, 2, 2);
        GL11.glStencilOp(GL11.GL_REPLACE, GL11.GL_REPLACE, GL11.GL_REPLACE);
        // Colour writes are off, so the zone shape marks the stencil without showing on screen.
        GL11.glColorMask(false, false, false, false);
    }

    public static void bindZone() {
        GL11.glColorMask(true, true, true, true);
        GL11.glStencilMask(0);
        GL11.glStencilOp(GL11.GL_KEEP, GL11.GL_KEEP, GL11.GL_KEEP);
        Stencil.outerRef = 0;
        Stencil.outerMask = 2;
        // Pixels pass only where bit 2 is 0, outside the zone. outerRef and outerMask let Stencil
        // fold this test into its own.
        GL11.glStencilFunc(GL11.GL_EQUAL, 0, 2);
    }

    public static void exit() {
        // Resetting outerMask makes later Stencil passes ignore bit 2.
        Stencil.outerMask = 0;
        GL11.glStencilMask(0xFF);
        GL11.glDisable(GL11.GL_STENCIL_TEST);
    }
}
