package client.util.display.render;

import client.util.client.IMinecraft;

import java.util.ArrayDeque;

import org.lwjgl.opengl.GL11;

// A stack over the GL scissor box; boxes are given in scaled pixels from the top left.
public class Scissor implements IMinecraft {
    private static final ArrayDeque<int[]> STACK = new ArrayDeque<>();

    /**
     * Saves the box and whether the test was on. Each push needs one pop, and pop on an empty
     * stack throws.
     */
    public static void push() {
        int[] box = new int[5];
        GL11.glGetIntegerv(GL11.GL_SCISSOR_BOX, box);
        box[4] = GL11.glIsEnabled(GL11.GL_SCISSOR_TEST) ? 1 : 0;
        STACK.push(box);
    }

    public static void pop() {
        int[] box = STACK.pop();
        GL11.glScissor(box[0], box[1], box[2], box[3]);
        if (box[4] == 1) GL11.glEnable(GL11.GL_SCISSOR_TEST);
        else GL11.glDisable(GL11.GL_SCISSOR_TEST);
    }

    /**
     * Leaves the stack untouched.
     */
    public static void unset() {
        GL11.glDisable(GL11.GL_SCISSOR_TEST);
    }

    public static void setFromComponentCoordinates(double x, double y, double w, double h) {
        double s = window.getGuiScaleFactor();
        // GL counts y from the bottom. Scale 2, framebuffer height 1080, y 10 and h 20 give fy
        // 1020. Floor and ceil keep partial pixels inside.
        int fx = (int) Math.floor(x * s), fy = (int) Math.floor(window.getFramebufferHeight() - (y + h) * s);
        // Negative sizes become 0.
        GL11.glScissor(fx, fy, (int) Math.ceil(Math.max(0, w) * s), (int) Math.ceil(Math.max(0, h) * s));
        GL11.glEnable(GL11.GL_SCISSOR_TEST);
    }
}
