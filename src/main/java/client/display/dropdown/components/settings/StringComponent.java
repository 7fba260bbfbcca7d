/*
 * A one-line text field for a StringSetting: focus comes from a left click on the field,
 * characters are added at the end, and Backspace and Enter work only while it has focus.
 */
package client.display.dropdown.components.settings;

import client.display.dropdown.impl.Component;
import client.main.module.settings.impl.StringSetting;
import client.util.display.render.ColorUtil;
import client.util.display.render.Cursors;
import client.util.display.render.RenderUtil;
import client.util.display.render.font.Fonts;
import client.util.math.MathUtil;

import com.mojang.blaze3d.matrix.MatrixStack;

import org.lwjgl.glfw.GLFW;

/**
 * Settings row for a StringSetting: a text field; a click on it focuses it, typed chars append,
 * Backspace removes the last one, Enter or a click elsewhere ends the editing.
 */
public class StringComponent extends Component {
    final StringSetting setting;
    /**
     * True while the field takes keyboard input.
     */
    boolean typing;

    public StringComponent(StringSetting setting) {
        this.setting = setting;
        setHeight(20 + 2);
    }

    @Override
    public void render(MatrixStack stack, float mouseX, float mouseY) {
        super.render(stack, mouseX, mouseY);
        Fonts.regular_medium.drawText(stack, setting.getName(), getX() + 5, getY() + 1.3f, ColorUtil.getColor(0), 6.5f, 0.05f);
        RenderUtil.Rounded.smooth(stack, getX() + 5, getY() + 9.7f, getWidth() - 10, 10, ColorUtil.setAlpha(ColorUtil.getColor(0), typing ? 40 : 20), 3);
        String text = setting.get();
        // Only the tail that fits the field is shown.
        while (!text.isEmpty() && Fonts.regular_medium.getWidth(text, 6.5f) > getWidth() - 18) text = text.substring(1);
        // The cursor blinks every 500 ms: even half-seconds show the underscore.
        if (typing && System.currentTimeMillis() / 500 % 2 == 0) text += "_";
        Fonts.regular_medium.drawText(stack, text, getX() + 7, getY() + 10.7f, ColorUtil.rgb(222, 222, 222), 6.5f, 0.05f);
        if (isHovered(mouseX, mouseY)) GLFW.glfwSetCursor(mc.getMainWindow().getHandle(), onField(mouseX, mouseY) ? Cursors.IBEAM : Cursors.ARROW);
    }

    private boolean onField(float mouseX, float mouseY) {
        return MathUtil.isHovered(mouseX, mouseY, getX() + 5, getY() + 9.7f, getWidth() - 10, 10);
    }

    @Override
    public void mouseClick(float mouseX, float mouseY, int mouse) {
        // Every click reaches every row, so a click on another field, anywhere else or with
        // another button drops the focus here.
        typing = mouse == 0 && onField(mouseX, mouseY);
        super.mouseClick(mouseX, mouseY, mouse);
    }

    @Override
    public void charTyped(char codePoint, int modifiers) {
        // There is no caret position, so each character is added at the end.
        if (typing) setting.set(setting.get() + codePoint);
        super.charTyped(codePoint, modifiers);
    }

    @Override
    public void keyPressed(int key, int scanCode, int modifiers) {
        if (typing) {
            String text = setting.get();
            // Backspace on empty text does nothing.
            if (key == GLFW.GLFW_KEY_BACKSPACE && !text.isEmpty()) setting.set(text.substring(0, text.length() - 1));
            // Enter ends editing but keeps the text.
            if (key == GLFW.GLFW_KEY_ENTER) typing = false;
        }
        super.keyPressed(key, scanCode, modifiers);
    }

    @Override
    public boolean isVisible() {
        return setting.visible.get();
    }
}
