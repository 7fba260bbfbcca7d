package client.display.dropdown.components.settings;

import client.display.dropdown.impl.Component;
import client.main.module.impl.misc.Theme;
import client.main.module.settings.impl.BooleanSetting;
import client.main.module.settings.impl.ModeListSetting;
import client.util.display.render.ColorUtil;
import client.util.display.render.Cursors;
import client.util.display.render.RenderUtil;
import client.util.display.render.font.Fonts;
import client.util.math.MathUtil;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;

import org.lwjgl.glfw.GLFW;

public class MultiBoxComponent extends Component {
    final ModeListSetting setting;

    /**
     * Width of the widest wrapped line plus 0.5, refreshed every render.
     */
    float backgroundWidth = 0;
    /**
     * 8 for each wrapped line after the first.
     */
    float heightPadding = 0;

    public MultiBoxComponent(ModeListSetting setting) {
        this.setting = setting;
        setHeight(20 + 2);
    }

    @Override
    public void render(MatrixStack stack, float mouseX, float mouseY) {
        super.render(stack, mouseX, mouseY);
        Fonts.regular_medium.drawText(stack, setting.getName(), getX() + 5, getY() + 1.7f, Theme.ClientColor(), 6.5f, 0.05f);

        float offsetX = 0;
        float offsetY = 0;
        float maxLineWidth = 0;
        for (BooleanSetting option : setting.get()) {
            float optionWidth = Fonts.regular_medium.getWidth(option.getName(), 6.5f) + 4f;
            if ((offsetX + optionWidth) >= getWidth() - 10) {
                maxLineWidth = Math.max(maxLineWidth, offsetX);
                offsetX = 0;
                offsetY += 8;
            }

            // Enabled options use the theme colour, and disabled ones are light grey.
            if (option.get()) {
                Fonts.regular_medium.drawText(stack, option.getName(), getX() + 8 + offsetX, getY() + 10.7f + offsetY, Theme.ClientColor(), 6.5f, 0.05f);
            } else {
                Fonts.regular_medium.drawText(stack, option.getName(), getX() + 8 + offsetX, getY() + 10.7f + offsetY, ColorUtil.rgb(222, 222, 222), 6.5f, 0.05f);
            }

            offsetX += optionWidth;
        }

        // The last line is never closed in the loop, so its width is added here. Two lines of 70
        // and 50 give backgroundWidth 70.5 and heightPadding 8, so the height set below is 30.
        maxLineWidth = Math.max(maxLineWidth, offsetX);
        backgroundWidth = maxLineWidth + 0.5f;
        heightPadding = offsetY;

        // Drawn after the labels at alpha 20, so it tints them rather than sitting behind them.
        RenderUtil.Rounded.smooth(stack, getX() + 6, getY() + 9.7f, backgroundWidth, 10 + heightPadding, ColorUtil.setAlpha(Theme.ClientColor(), 20), 3);

        // The height is set before the cursor pass, so the isHovered check below already uses the
        // new size.
        setHeight(22 + heightPadding);

        boolean hovering = false;

        // This second walk only decides between the hand and arrow cursors.
        offsetX = 0;
        offsetY = 0;
        for (BooleanSetting option : setting.get()) {
            float optionWidth = Fonts.regular_medium.getWidth(option.getName(), 6.5f) + 4f;
            if ((offsetX + optionWidth) >= getWidth() - 10) {
                offsetX = 0;
                offsetY += 8;
            }
            if (MathUtil.isHovered(mouseX, mouseY, getX() + 8 + offsetX, getY() + 10.7f + offsetY, Fonts.regular_medium.getWidth(option.getName(), 6.5f), Fonts.regular_medium.getHeight(6.5f))) {
                hovering = true;
            }

            offsetX += optionWidth;
        }

        if (isHovered(mouseX, mouseY)) {
            GLFW.glfwSetCursor(Minecraft.getInstance().getMainWindow().getHandle(), hovering ? Cursors.HAND : Cursors.ARROW);
        }
    }

    @Override
    public void mouseClick(float mouseX, float mouseY, int mouse) {
        float offsetX = 0;
        float offsetY = 0;
        for (BooleanSetting option : setting.get()) {
            float optionWidth = Fonts.regular_medium.getWidth(option.getName(), 6.5f) + 4f;
            if ((offsetX + optionWidth) >= getWidth() - 10) {
                offsetX = 0;
                offsetY += 8;
            }

            // Each hit flips its option. The mouse argument is not checked, so any button toggles.
            if (MathUtil.isHovered(mouseX, mouseY, getX() + 8 + offsetX, getY() + 11.5f + offsetY, Fonts.regular_medium.getWidth(option.getName(), 6.5f, 0.05f), Fonts.regular_medium.getHeight(6.5f))) {
                option.set(!option.get());
            }

            offsetX += optionWidth;
        }

        super.mouseClick(mouseX, mouseY, mouse);
    }

    @Override
    public boolean isVisible() {
        // Visibility follows the setting's visible value on every query.
        return setting.visible.get();
    }
}
