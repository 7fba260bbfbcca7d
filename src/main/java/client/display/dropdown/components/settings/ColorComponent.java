/*
 * An inline colour picker for a ColorSetting. It keeps its own hue, saturation and brightness, and
 * while a drag is active, render turns the mouse position into new values and writes them back. A
 * click on the swatch opens or closes the picker, and a click inside the square or hue bar starts
 * a drag, which ends on any mouse release. The row's height grows while the picker is open, and
 * the screen's layout reads that height on the next frame.
 */
package client.display.dropdown.components.settings;

import client.display.dropdown.impl.Component;
import client.main.module.settings.impl.ColorSetting;
import client.util.display.render.ColorUtil;
import client.util.display.render.Cursors;
import client.util.display.render.RenderUtil;
import client.util.display.render.font.Fonts;
import client.util.math.MathUtil;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL11;

/**
 * Settings row for a ColorSetting: the name and a swatch; a click on the swatch opens a picker, a
 * saturation/brightness square and a hue bar. Dragging in either sets the colour, keeping its alpha.
 */
public class ColorComponent extends Component {
    final ColorSetting setting;
    boolean open;
    /**
     * The drag goes on even after the mouse leaves the area, because render clamps the position.
     */
    int drag; // 0 none, 1 square, 2 hue bar
    /**
     * Keeping HSB apart from the stored RGB keeps the hue when brightness or saturation reaches 0,
     * where the RGB value alone could no longer tell it.
     */
    float hue, saturation, brightness;

    public ColorComponent(ColorSetting setting) {
        this.setting = setting;
        int c = setting.get();
        // This unpacks the red, green and blue bytes from the ARGB int and ignores alpha.
        float[] hsb = Color.RGBtoHSB(c >> 16 & 255, c >> 8 & 255, c & 255, null);
        hue = hsb[0];
        saturation = hsb[1];
        brightness = hsb[2];
        setHeight(16);
    }

    @Override
    public void render(MatrixStack stack, float mouseX, float mouseY) {
        super.render(stack, mouseX, mouseY);
        // The square is 50 tall and spans the width less 22, and the hue bar is 8 wide, near the
        // right edge.
        float sqX = getX() + 5, sqY = getY() + 16, sqW = getWidth() - 22, sqH = 50, hueX = getX() + getWidth() - 13;
        if (drag == 1) {
            // Saturation grows to the right, and brightness is inverted so the top of the square
            // is the brightest.
            saturation = Math.max(0, Math.min(1, (mouseX - sqX) / sqW));
            brightness = 1 - Math.max(0, Math.min(1, (mouseY - sqY) / sqH));
        }
        // The cap of 0.999 keeps hue below 1, so the marker drawn at hue × 50 stays inside the
        // bar.
        if (drag == 2) hue = Math.max(0, Math.min(0.999f, (mouseY - sqY) / sqH));
        // This keeps the old alpha byte and takes the new red, green and blue. For example,
        // 0x80FF0000 with new RGB 0x00FF00 becomes 0x8000FF00. The mask drops the 0xFF alpha that
        // HSBtoRGB adds.
        if (drag != 0) setting.set(setting.get() & 0xFF000000 | Color.HSBtoRGB(hue, saturation, brightness) & 0xFFFFFF);

        Fonts.regular_medium.drawText(stack, setting.getName(), getX() + 5, getY() + 4, ColorUtil.getColor(0), 6.5f, 0.05f);
        // The swatch is drawn fully opaque whatever the setting's alpha.
        RenderUtil.Rounded.smooth(stack, getX() + getWidth() - 17, getY() + 3, 12, 10, setting.get() | 0xFF000000, 3);
        if (open) {
            int pure = Color.HSBtoRGB(hue, 1, 1);
            // The quads carry only vertex colours, so texturing is off while they draw and back on
            // before the rounded markers.
            RenderSystem.disableTexture();
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            // White is at the top left and the pure hue at the top right, with black along the
            // bottom. Saturation therefore runs across the square and brightness down it.
            quad(sqX, sqY, sqW, sqH, -1, pure, 0xFF000000, 0xFF000000);
            // Six stacked segments each blend one sixth of the hue circle into the next, which
            // gives a near-continuous bar of segments about 8.33 pixels tall.
            for (int i = 0; i < 6; i++) {
                int top = Color.HSBtoRGB(i / 6f, 1, 1), bottom = Color.HSBtoRGB((i + 1) / 6f, 1, 1);
                quad(hueX, sqY + i * sqH / 6, 8, sqH / 6, top, top, bottom, bottom);
            }
            RenderSystem.enableTexture();
            RenderUtil.Rounded.smooth(stack, sqX + saturation * sqW - 2, sqY + (1 - brightness) * sqH - 2, 4, 4, -1, 2);
            RenderUtil.Rounded.smooth(stack, hueX - 1, sqY + hue * sqH - 1, 10, 2, -1, 1);
        }
        // Open height is 16 + 50 + 5 = 71. The dropdown sums this height when it lays out the
        // module.
        setHeight(open ? 16 + sqH + 5 : 16);
        if (isHovered(mouseX, mouseY)) {
            // Inside the row, the hand cursor shows over the swatch or anywhere below the header
            // while the picker is open.
            GLFW.glfwSetCursor(mc.getMainWindow().getHandle(), onSwatch(mouseX, mouseY) || open && mouseY >= sqY ? Cursors.HAND : Cursors.ARROW);
        }
    }

    /** A plain quad with one colour per corner: top-left, top-right, bottom-right, bottom-left. */
    private static void quad(float x, float y, float w, float h, int tl, int tr, int br, int bl) {
        BufferBuilder buffer = Tessellator.getInstance().getBuffer();
        // The vertices go top-left, bottom-left, bottom-right, top-right, each with its corner's
        // colour.
        buffer.begin(GL11.GL_QUADS, DefaultVertexFormats.POSITION_COLOR);
        vertex(buffer, x, y, tl);
        vertex(buffer, x, y + h, bl);
        vertex(buffer, x + w, y + h, br);
        vertex(buffer, x + w, y, tr);
        Tessellator.getInstance().draw();
    }

    private static void vertex(BufferBuilder buffer, float x, float y, int c) {
        // The unsigned shift gives alpha as 0–255; a signed shift would give a negative number for
        // opaque colours.
        buffer.pos(x, y, 0).color(c >> 16 & 255, c >> 8 & 255, c & 255, c >>> 24).endVertex();
    }

    private boolean onSwatch(float mouseX, float mouseY) {
        return MathUtil.isHovered(mouseX, mouseY, getX() + getWidth() - 17, getY() + 3, 12, 10);
    }

    @Override
    public void mouseClick(float mouseX, float mouseY, int mouse) {
        if (mouse == 0) {
            float sqY = getY() + 16;
            // The swatch is checked first, so clicking it always toggles the picker. The square
            // and the bar start a drag only while the picker is open.
            if (onSwatch(mouseX, mouseY)) open = !open;
            else if (open && MathUtil.isHovered(mouseX, mouseY, getX() + 5, sqY, getWidth() - 22, 50)) drag = 1;
            else if (open && MathUtil.isHovered(mouseX, mouseY, getX() + getWidth() - 13, sqY, 8, 50)) drag = 2;
        }
        super.mouseClick(mouseX, mouseY, mouse);
    }

    @Override
    public void mouseRelease(float mouseX, float mouseY, int mouse) {
        // Any button's release ends the drag, even outside the row.
        drag = 0;
        super.mouseRelease(mouseX, mouseY, mouse);
    }

    @Override
    public boolean isVisible() {
        return setting.visible.get();
    }
}
