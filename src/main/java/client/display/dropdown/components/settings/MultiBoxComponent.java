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

import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.glfw.GLFW;

/**
 * Settings row for a ModeListSetting. Each BooleanSetting name is shown as a toggle and wrapped
 * like ModeComponent, with a 4-unit gap instead of 2.
 */
public class MultiBoxComponent extends Component {
    final ModeListSetting setting;

    float width = 0;
    float heightPadding = 0;

    public MultiBoxComponent(ModeListSetting setting) {
        this.setting = setting;
        setHeight(20 + 2);
    }

    @Override
    public void render(MatrixStack stack, float mouseX, float mouseY) {
        super.render(stack, mouseX, mouseY);
        Fonts.regular_medium.drawText(stack, setting.getName(), getX() + 5, getY() + 1.7f, Theme.ClientColor(), 6.5f, 0.05f);

        float offson = 0;
        float offsonH = 0;
        float maxH = 0;
        // The raw List cast makes the loop treat setting.get() as BooleanSetting elements. An
        // element of any other type throws ClassCastException when the loop reaches it.
        for (BooleanSetting text : (List<BooleanSetting>) (List) setting.get()) {
            float off = Fonts.regular_medium.getWidth(text.getName(), 6.5f) + 4f;
            if ((offson + off) >= getWidth() - 10) {
                maxH = Math.max(maxH, offson);
                offson = 0;
                offsonH += 8;
            }

            // Enabled entries use the theme colour and disabled ones use grey.
            if (text.get()) {
                Fonts.regular_medium.drawText(stack, text.getName(), getX() + 8 + offson, (float) (getY() + 10.7f + offsonH), Theme.ClientColor(), 6.5f, 0.05f);
            } else {
                Fonts.regular_medium.drawText(stack, text.getName(), getX() + 8 + offson, (float) (getY() + 10.7f + offsonH), ColorUtil.rgb(222, 222, 222), 6.5f, 0.05f);
            }

            offson += off;
        }

        // Width and line count are only known after the drawing loop, so the translucent
        // background (alpha 20) is drawn after the labels.
        maxH = Math.max(maxH, offson);
        width = maxH + 0.5f;
        heightPadding = offsonH;

        RenderUtil.Rounded.smooth(stack, getX() + 6, getY() + 9.7f, width, 10 + heightPadding, ColorUtil.setAlpha(Theme.ClientColor(), 20), 3);

        // The height becomes 22 plus 8 per wrapped line and is used for layout from the next
        // frame.
        setHeight(22 + heightPadding);

        boolean hovering = false;

        offson = 0;
        offsonH = 0;
        // This second pass only decides the cursor shape, using the same wrapping as the first
        // pass.
        for (BooleanSetting text : (List<BooleanSetting>) (List) setting.get()) {
            float off = Fonts.regular_medium.getWidth(text.getName(), 6.5f) + 4f;
            if ((offson + off) >= getWidth() - 10) {
                offson = 0;
                offsonH += 8;
            }
            if (MathUtil.isHovered(mouseX, mouseY, getX() + 8 + offson, getY() + 10.7f + offsonH, Fonts.regular_medium.getWidth(text.getName(), 6.5f), Fonts.regular_medium.getHeight(6.5f))) {
                hovering = true;
            }

            offson += off;
        }

        if (isHovered(mouseX, mouseY)) {
            GLFW.glfwSetCursor(Minecraft.getInstance().getMainWindow().getHandle(), hovering ? Cursors.HAND : Cursors.ARROW);
        }
    }

    @Override
    public void mouseClick(float mouseX, float mouseY, int mouse) {
        float offson = 0;
        float heightoff = 0;
        for (BooleanSetting text : (List<BooleanSetting>) (List) setting.get()) {
            float off = Fonts.regular_medium.getWidth(text.getName(), 6.5f) + 4f;
            if ((offson + off) >= getWidth() - 10) {
                offson = 0;
                heightoff += 8;
            }

            if (MathUtil.isHovered(mouseX, mouseY, getX() + 8 + offson, getY() + 11.5f + heightoff, Fonts.regular_medium.getWidth(text.getName(), 6.5f, 0.05f), Fonts.regular_medium.getHeight(6.5f))) {
                // A click flips every entry whose box contains the point. Each BooleanSetting is
                // changed in place.
                text.set(!text.get());
            }

            offson += off;
        }

        super.mouseClick(mouseX, mouseY, mouse);
    }

    @Override
    public boolean isVisible() {
        return setting.visible.get();
    }
}
