// Stand-in for Minecraft 1.16.5's MouseHelper: GLFW mouse callbacks handed to the screen in scaled coordinates.
package net.minecraft.client;

import org.lwjgl.glfw.GLFW;

public class MouseHelper {
    private final Minecraft mc;
    private double x, y;
    private int heldButton = -1;

    public MouseHelper(Minecraft mc) {
        this.mc = mc;
        long handle = mc.getMainWindow().getHandle();
        GLFW.glfwSetMouseButtonCallback(handle, (w, button, action, mods) -> onButton(button, action));
        GLFW.glfwSetCursorPosCallback(handle, (w, px, py) -> onMove(px, py));
        GLFW.glfwSetScrollCallback(handle, (w, dx, dy) -> onScroll(dy));
    }

    public double getScaledX() {
        return x * mc.getMainWindow().getScaledWidth() / mc.getMainWindow().getWidth();
    }

    public double getScaledY() {
        return y * mc.getMainWindow().getScaledHeight() / mc.getMainWindow().getHeight();
    }

    public void onButton(int button, int action) {
        boolean press = action == GLFW.GLFW_PRESS;
        heldButton = press ? button : -1;
        if (mc.currentScreen != null) {
            if (press) {
                mc.currentScreen.mouseClicked(getScaledX(), getScaledY(), button);
            } else {
                mc.currentScreen.mouseReleased(getScaledX(), getScaledY(), button);
            }
        } else if (press && button == GLFW.GLFW_MOUSE_BUTTON_RIGHT && mc.rightClickDelayTimer == 0) {
            mc.rightClickMouse();
        }
    }

    public void onMove(double px, double py) {
        double oldX = getScaledX(), oldY = getScaledY();
        x = px;
        y = py;
        if (mc.currentScreen != null && heldButton != -1) {
            mc.currentScreen.mouseDragged(getScaledX(), getScaledY(), heldButton, getScaledX() - oldX, getScaledY() - oldY);
        }
    }

    public void onScroll(double delta) {
        if (mc.currentScreen != null) {
            mc.currentScreen.mouseScrolled(getScaledX(), getScaledY(), delta);
        }
    }
}
