/*
 * Draws a translucent rounded highlight over a rectangle while the mouse is over it.
 * updateAnimation must be called with the mouse position before render, since it sets the hover
 * flag that render reads.
 */
package client.autobuy;

import client.util.display.render.ColorUtil;
import client.util.display.render.RenderUtil;

import com.mojang.blaze3d.matrix.MatrixStack;

public class AnimatedRect {
    public float x, y, width, height;
    private boolean hovered = false;

    public AnimatedRect(float x, float y, float width, float height) {
        this.x = x;
        // The constructor stores y shifted up 2 and height grown by 5. Hit testing and drawing
        // then apply the same padding again, so the live area is 4 higher and 10 taller than
        // given. setPosition and setSize store raw values without this padding.
        this.y = y - 2;
        this.width = width;
        this.height = height + 5;
    }

    public void updateAnimation(double mouseX, double mouseY) {

        hovered = RenderUtil.isInRegion(mouseX, mouseY, x, y - 2, width, height + 5);
    }

    public void render(MatrixStack matrixStack) {
        if (hovered) {
            RenderUtil.drawRoundedRect(x, y - 2, width, height + 5, 3, ColorUtil.rgba(45, 45, 88, 100));
        }
    }


    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }


}
