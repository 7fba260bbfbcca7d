/*
 * Draws a single-choice setting as its name above a wrapped row of option labels on a tinted
 * rounded background, and selects the option the user clicks. Both render and mouseClick walk
 * setting.strings with the same wrap rule: each label is its text width plus 2, and a new line
 * starts 8 px down when the next label would reach getWidth() - 10. That rule appears in three
 * loops, and all three must stay identical for clicks to land on the drawn labels. render also
 * resets the component height from the wrapped line count, so the parent sees the size measured in
 * the latest frame.
 */
package client.display.dropdown.components.settings;

import client.display.dropdown.impl.Component;
import client.main.module.impl.misc.Theme;
import client.main.module.settings.impl.ModeSetting;
import client.util.display.render.ColorUtil;
import client.util.display.render.Cursors;
import client.util.display.render.RenderUtil;
import client.util.display.render.font.Fonts;
import client.util.math.MathUtil;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;

import org.lwjgl.glfw.GLFW;

public class ModeComponent extends Component {
    final ModeSetting setting;

    /**
     * Recomputed on every render as the widest wrapped line plus 2, and used as the background
     * width.
     */
    float backgroundWidth = 0;
    /**
     * Extra height from wrapping: 8 for each line after the first, added to the base height of 22.
     */
    float heightPadding = 0;

    public ModeComponent(ModeSetting setting) {
        this.setting = setting;
        setHeight(20 + 2);
    }

    @Override
    public void render(MatrixStack stack, float mouseX, float mouseY) {
        super.render(stack, mouseX, mouseY);
        Fonts.regular_medium.drawText(stack, setting.getName(), getX() + 5, getY() + 1.3f, ColorUtil.getColor(0), 6.5f, 0.05f);

        // This first walk only measures; nothing is drawn until the background is placed.
        float offsetX = 0;
        float offsetY = 0;
        float maxLineWidth = 0;
        for (String text : setting.strings) {
            float optionWidth = Fonts.regular_medium.getWidth(text, 6.5f) + 2f;
            // With getWidth() 100 the limit is 90. Labels 40, 40 and 30 wide end at 40 and 80,
            // then 80 + 30 = 110 wraps, so maxLineWidth is 80, backgroundWidth 82, heightPadding 8
            // and the height becomes 30.
            if ((offsetX + optionWidth) >= getWidth() - 10) {
                maxLineWidth = Math.max(maxLineWidth, offsetX);
                offsetX = 0;
                offsetY += 8;
            }

            offsetX += optionWidth;
        }

        // The last line is never closed inside the loop, so its width is folded in here.
        maxLineWidth = Math.max(maxLineWidth, offsetX);
        backgroundWidth = maxLineWidth + 2;
        heightPadding = offsetY;
        boolean hovering = false;
        // Drawn before the labels so the text sits on top, and alpha 20 keeps the theme colour
        // faint.
        RenderUtil.Rounded.smooth(stack, getX() + 5, getY() + 9.7f, backgroundWidth, 10 + heightPadding, ColorUtil.setAlpha(Theme.ClientColor(), 20), 3);
        offsetX = 0;
        offsetY = 0;
        for (String text : setting.strings) {
            float optionWidth = Fonts.regular_medium.getWidth(text, 6.5f) + 2f;
            if ((offsetX + optionWidth) >= getWidth() - 10) {
                offsetX = 0;
                offsetY += 8;
            }

            // These boxes are used only to pick the cursor and have no effect on the selection.
            if (MathUtil.isHovered(mouseX, mouseY, getX() + 8 + offsetX, getY() + 10.7f + offsetY, Fonts.regular_medium.getWidth(text, 6.5f), Fonts.regular_medium.getHeight(6.5f) + 1)) {
                hovering = true;
            }

            // The current value is drawn in ColorUtil.getColor(0), and the other options are light
            // grey.
            int textColor = text.equals(setting.get()) ? ColorUtil.getColor(0) : ColorUtil.rgb(222, 222, 222);

            Fonts.regular_medium.drawText(stack, text, getX() + 6 + offsetX, getY() + 10.7f + offsetY, textColor, 6.5f, 0.05f);

            offsetX += optionWidth;
        }

        // The cursor is changed only while the pointer is inside this component's bounds.
        if (isHovered(mouseX, mouseY)) {
            GLFW.glfwSetCursor(Minecraft.getInstance().getMainWindow().getHandle(), hovering ? Cursors.HAND : Cursors.ARROW);
        }

        setHeight(22+heightPadding);
    }

    @Override
    public void mouseClick(float mouseX, float mouseY, int mouse) {
        float offsetX = 0;
        float offsetY = 0;
        for (String text : setting.strings) {
            float optionWidth = Fonts.regular_medium.getWidth(text, 6.5f) + 2f;
            if ((offsetX + optionWidth) >= getWidth() - 10) {
                offsetX = 0;
                offsetY += 8;
            }

            // The mouse argument is not checked, so any button selects the label under the
            // pointer.
            if (MathUtil.isHovered(mouseX, mouseY, getX() + 8 + offsetX, getY() + 11.5f + offsetY, Fonts.regular_medium.getWidth(text, 6.5f), Fonts.regular_medium.getHeight(6.5f) + 1)) {
                setting.set(text);
            }

            offsetX += optionWidth;
        }

        super.mouseClick(mouseX, mouseY, mouse);
    }

    @Override
    public boolean isVisible() {
        // Visibility is read from the setting each time it is asked for.
        return setting.visible.get();
    }
}
