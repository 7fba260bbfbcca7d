/*
 * A row that flips a BooleanSetting on each left click over it, drawing a small switch on its
 * right.
 */
package client.display.dropdown.components.settings;

import client.display.dropdown.impl.Component;
import client.main.module.settings.impl.BooleanSetting;
import client.util.display.render.ColorUtil;
import client.util.display.render.Cursors;
import client.util.display.render.RenderUtil;
import client.util.display.render.font.Fonts;

import com.mojang.blaze3d.matrix.MatrixStack;

import org.lwjgl.glfw.GLFW;

/**
 * Settings row for a BooleanSetting: the name and a switch on the right; a click anywhere on the row toggles it.
 */
public class BooleanComponent extends Component {
    final BooleanSetting setting;

    public BooleanComponent(BooleanSetting setting) {
        this.setting = setting;
        setHeight(16);
    }

    @Override
    public void render(MatrixStack stack, float mouseX, float mouseY) {
        super.render(stack, mouseX, mouseY);
        Fonts.regular_medium.drawText(stack, setting.getName(), getX() + 5, getY() + 4, ColorUtil.getColor(0), 6.5f, 0.05f);
        // The track is 16 × 8 and starts 21 pixels from the right edge, which leaves a 5-pixel
        // margin.
        float sx = getX() + getWidth() - 21, sy = getY() + 4;
        RenderUtil.Rounded.smooth(stack, sx, sy, 16, 8, setting.get() ? ColorUtil.setAlpha(ColorUtil.getColor(0), 120) : ColorUtil.rgb(45, 45, 52), 4);
        // The 6-pixel knob sits at +9 when on and +1 when off. That leaves a 1-pixel gap at either
        // end of the 16-pixel track, since 9 + 6 = 15.
        RenderUtil.Rounded.smooth(stack, setting.get() ? sx + 9 : sx + 1, sy + 1, 6, 6, setting.get() ? ColorUtil.getColor(0) : ColorUtil.rgb(161, 164, 177), 3);
        if (isHovered(mouseX, mouseY)) GLFW.glfwSetCursor(mc.getMainWindow().getHandle(), Cursors.HAND);
    }

    @Override
    public void mouseClick(float mouseX, float mouseY, int mouse) {
        // The click must be the left button and inside the row's full height.
        if (mouse == 0 && isHovered(mouseX, mouseY)) setting.set(!setting.get());
        super.mouseClick(mouseX, mouseY, mouse);
    }

    @Override
    public boolean isVisible() {
        return setting.visible.get();
    }
}
