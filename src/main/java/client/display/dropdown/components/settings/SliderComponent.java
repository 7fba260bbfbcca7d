/*
 * A row that edits a SliderSetting by dragging along a bar: a press on the bar starts a drag, each
 * render maps the mouse x to a value, and any release stops it.
 */
package client.display.dropdown.components.settings;

import client.display.dropdown.impl.Component;
import client.main.module.settings.impl.SliderSetting;
import client.util.display.render.ColorUtil;
import client.util.display.render.Cursors;
import client.util.display.render.RenderUtil;
import client.util.display.render.font.Fonts;
import client.util.math.MathUtil;

import com.mojang.blaze3d.matrix.MatrixStack;

import org.lwjgl.glfw.GLFW;

/**
 * Settings row for a SliderSetting: name and value on the first line, a bar below; pressing on the bar
 * and dragging sets the value between min and max in steps of the increment.
 */
public class SliderComponent extends Component {
    final SliderSetting setting;
    /**
     * True from a press on the bar until the next mouse release.
     */
    boolean drag;

    public SliderComponent(SliderSetting setting) {
        this.setting = setting;
        // The height is one text line plus the bar.
        setHeight(20 + 2);
    }

    @Override
    public void render(MatrixStack stack, float mouseX, float mouseY) {
        super.render(stack, mouseX, mouseY);
        float min = setting.getMin(), max = setting.getMax(), barW = getWidth() - 10;
        if (drag) {
            // The share of the bar is clamped to 0–1. For example, with a bar 100 wide and the
            // mouse 55 pixels past its start, share is 0.55, and a range of 0–10 gives 5.5.
            float share = Math.max(0, Math.min(1, (mouseX - getX() - 5) / barW));
            setting.set(min + share * (max - min));
        }
        // The value is shown to two decimals: 3.14159 × 100 rounds to 314, which shows as 3.14.
        String value = String.valueOf(Math.round(setting.get() * 100) / 100f);
        Fonts.regular_medium.drawText(stack, setting.getName(), getX() + 5, getY() + 1.3f, ColorUtil.getColor(0), 6.5f, 0.05f);
        Fonts.regular_medium.drawText(stack, value, getX() + getWidth() - 5 - Fonts.regular_medium.getWidth(value, 6.5f), getY() + 1.3f, ColorUtil.rgb(222, 222, 222), 6.5f, 0.05f);
        // The fill is the value's place in the range times the bar width. For example, 5.5 in 0–10
        // on a 100-pixel bar fills 55.
        float fill = (setting.get() - min) / (max - min) * barW;
        RenderUtil.Rounded.smooth(stack, getX() + 5, getY() + 13, barW, 3, ColorUtil.setAlpha(ColorUtil.getColor(0), 30), 1.5f);
        RenderUtil.Rounded.smooth(stack, getX() + 5, getY() + 13, fill, 3, ColorUtil.getColor(0), 1.5f);
        // The 4-pixel knob starts at +3, so its centre lines up with the end of the fill at +5.
        RenderUtil.Rounded.smooth(stack, getX() + 3 + fill, getY() + 12.5f, 4, 4, ColorUtil.rgb(222, 222, 222), 2);
        if (isHovered(mouseX, mouseY)) {
            GLFW.glfwSetCursor(mc.getMainWindow().getHandle(), drag || onBar(mouseX, mouseY) ? Cursors.HAND : Cursors.ARROW);
        }
    }

    private boolean onBar(float mouseX, float mouseY) {
        // The hit zone reaches 2 pixels past each end of the bar and is 10 tall around the 3-pixel
        // bar, which makes it easier to grab.
        return MathUtil.isHovered(mouseX, mouseY, getX() + 3, getY() + 9, getWidth() - 6, 10);
    }

    @Override
    public void mouseClick(float mouseX, float mouseY, int mouse) {
        if (mouse == 0 && onBar(mouseX, mouseY)) drag = true;
        super.mouseClick(mouseX, mouseY, mouse);
    }

    @Override
    public void mouseRelease(float mouseX, float mouseY, int mouse) {
        drag = false;
        super.mouseRelease(mouseX, mouseY, mouse);
    }

    @Override
    public boolean isVisible() {
        return setting.visible.get();
    }
}
