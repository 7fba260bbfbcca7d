/*
 * The base row type: it holds the layout box that the parent sets before each draw, provides input
 * handlers that do nothing for subclasses to override, and offers inclusive rectangle hit tests.
 */
package client.display.dropdown.impl;

import client.util.client.IMinecraft;

import com.mojang.blaze3d.matrix.MatrixStack;

/**
 * Base of the dropdown's rows: position, size, no-op input handlers and hit tests.
 */
public abstract class Component implements IMinecraft {
    /**
     * All four default to 0, so hit tests fail until the parent sets a size.
     */
    private float x, y, width, height;

    public void render(MatrixStack stack, float mouseX, float mouseY) {
    }

    public void mouseClick(float mouseX, float mouseY, int button) {
    }

    public void mouseRelease(float mouseX, float mouseY, int button) {
    }

    public void keyPressed(int key, int scanCode, int modifiers) {
    }

    public void charTyped(char codePoint, int modifiers) {
    }

    /**
     * The dropdown counts only visible rows' heights. Subclasses tie this to their setting's
     * visibility.
     */
    public boolean isVisible() {
        return true;
    }

    /**
     * This uses the current height, so a row that grows, such as an open colour picker, is hit
     * over its full area.
     */
    public boolean isHovered(float mouseX, float mouseY) {
        return isHovered(mouseX, mouseY, height);
    }

    /** Hit test over the top {@code height} pixels only. */
    public boolean isHovered(float mouseX, float mouseY, float height) {
        // Edges count as inside.
        return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }
}
