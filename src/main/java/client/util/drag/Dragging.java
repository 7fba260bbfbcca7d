/*
 * Holds one screen element's position and size and moves it while the left mouse button drags it,
 * keeping the grab point under the cursor.
 */
package client.util.drag;

import client.main.module.api.Module;

public class Dragging {
    private final Module module;
    private final String name;
    /**
     * width and height start at 0, so until they are set a click hits only the exact top-left
     * point.
     */
    private float x, y, width, height;
    private boolean dragging;
    /**
     * Cursor offset from the top-left at grab time, so the element does not jump to the cursor.
     */
    private double offsetX, offsetY;

    public Dragging(Module module, String name, float x, float y) {
        this.module = module;
        this.name = name;
        this.x = x;
        this.y = y;
    }

    public boolean onClick(double mx, double my, int button) {
        // Left button only, bounds inclusive on all sides.
        if (button == 0 && mx >= x && mx <= x + width && my >= y && my <= y + height) {
            dragging = true;
            offsetX = mx - x;
            offsetY = my - y;
        }
        // Returns the state rather than the hit, so an element still dragging also reports true.
        return dragging;
    }

    public void onDrag(double mx, double my) {
        if (dragging) {
            // Grabbed 5, 3 inside and moved to 105, 53, the element lands at 100, 50.
            x = (float) (mx - offsetX);
            y = (float) (my - offsetY);
        }
    }

    public void onRelease(int button) {
        if (button == 0) dragging = false;
    }

    public String getName() {
        return name;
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
