/*
 * A row that captures a key for a BindSetting: a click arms capture, and the next key press stores
 * its code and disarms it.
 */
package client.display.dropdown.components.settings;

import client.display.dropdown.impl.Component;
import client.main.module.settings.impl.BindSetting;
import client.util.client.KeyStorage;
import client.util.display.render.ColorUtil;
import client.util.display.render.Cursors;
import client.util.display.render.RenderUtil;
import client.util.display.render.font.Fonts;

import com.mojang.blaze3d.matrix.MatrixStack;

import org.lwjgl.glfw.GLFW;

/**
 * Settings row for a BindSetting: a click arms capture, the next key becomes the bind and Delete
 * clears it to -1 (unbound).
 */
public class BindComponent extends Component {
    final BindSetting setting;
    /**
     * True while the row waits for a key.
     */
    boolean binding;

    public BindComponent(BindSetting setting) {
        this.setting = setting;
        setHeight(16);
    }

    @Override
    public void render(MatrixStack stack, float mouseX, float mouseY) {
        super.render(stack, mouseX, mouseY);
        Fonts.regular_medium.drawText(stack, setting.getName(), getX() + 5, getY() + 4, ColorUtil.getColor(0), 6.5f, 0.05f);
        // While capturing, "..." replaces the key name.
        String key = binding ? "..." : KeyStorage.getReverseKey(setting.get());
        float w = Fonts.regular_medium.getWidth(key, 6.5f) + 6;
        // The pill is the text width plus 6 and sits 5 pixels from the right edge, so it grows to
        // the left for longer key names.
        RenderUtil.Rounded.smooth(stack, getX() + getWidth() - 5 - w, getY() + 3, w, 10, ColorUtil.setAlpha(ColorUtil.getColor(0), 20), 3);
        Fonts.regular_medium.drawText(stack, key, getX() + getWidth() - 2 - w, getY() + 4.5f, binding ? ColorUtil.getColor(0) : ColorUtil.rgb(222, 222, 222), 6.5f, 0.05f);
        if (isHovered(mouseX, mouseY)) GLFW.glfwSetCursor(mc.getMainWindow().getHandle(), Cursors.HAND);
    }

    @Override
    public void mouseClick(float mouseX, float mouseY, int mouse) {
        // A second left click on the row cancels capture without changing the bind.
        if (mouse == 0 && isHovered(mouseX, mouseY)) binding = !binding;
        super.mouseClick(mouseX, mouseY, mouse);
    }

    @Override
    public void keyPressed(int key, int scanCode, int modifiers) {
        if (binding) {
            // Delete stores -1. Any other key code is stored as-is, and capture then ends.
            setting.set(key == GLFW.GLFW_KEY_DELETE ? -1 : key);
            binding = false;
        }
        super.keyPressed(key, scanCode, modifiers);
    }

    @Override
    public boolean isVisible() {
        return setting.visible.get();
    }
}
