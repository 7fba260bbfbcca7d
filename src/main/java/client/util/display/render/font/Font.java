/*
 * Draws text from one texture atlas whose layout (cell size, line height, columns, character order
 * and per-glyph advances) is read from JSON in the constructor. Measuring and drawing both map a
 * character to its atlas cell through index() and scale layout pixels by size / layout.size, so
 * widths match what is drawn. Plain strings draw in one colour; text components are first
 * flattened by collect() into a string plus a parallel per-character colour list, then go through
 * the same draw(). The thickness parameters are accepted but have no effect. Drawing uses the
 * shared BUFFER and TESSELLATOR with GL calls, so it runs on the render thread.
 */
package client.util.display.render.font;

import client.util.client.IMinecraft;
import client.util.display.IRender;
import client.util.display.render.ColorUtil;

import com.google.gson.Gson;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.Color;
import net.minecraft.util.text.ITextComponent;

import org.lwjgl.opengl.GL11;

// An atlas font: assets/minecraft/litka/fonts/<json> lists the characters in atlas order (cells of size x
// lineHeight, cols per row) and their advances at that size. `§x` colour codes are skipped.
public class Font implements IMinecraft, IRender {
    /**
     * Texture path relative to the game's assets, bound before every draw.
     */
    private final ResourceLocation atlas;
    private final Layout layout;
    /**
     * Atlas size in pixels, used to turn cell positions and advances into texture coordinates
     * between 0 and 1.
     */
    private final float atlasWidth, atlasHeight;

    /**
     * Filled by Gson from the JSON fields of the same names; advances is indexed by position in
     * chars.
     */
    private static class Layout {
        int size, lineHeight, cols;
        String chars;
        int[] advances;
    }

    public Font(String atlasPng, String json) {
        atlas = new ResourceLocation("litka/fonts/" + atlasPng);
        // Any failure, including a missing resource, surfaces as IllegalStateException naming the
        // JSON file, so a broken font stops construction.
        try (Reader reader = new InputStreamReader(Font.class.getResourceAsStream("/assets/minecraft/litka/fonts/" + json), StandardCharsets.UTF_8)) {
            layout = new Gson().fromJson(reader, Layout.class);
        } catch (Exception e) {
            throw new IllegalStateException("font " + json, e);
        }
        // Each column is size pixels wide, e.g. 16 columns at size 32 give 512.
        atlasWidth = layout.cols * layout.size;
        // Rows are rounded up in integer arithmetic before the float store: 95 characters in 16
        // columns give (95 + 15) / 16 = 6 rows, times lineHeight 40 = 240.
        atlasHeight = (layout.chars.length() + layout.cols - 1) / layout.cols * layout.lineHeight;
    }

    private int index(char c) {
        int i = layout.chars.indexOf(c);
        // Characters missing from the atlas use the cell of '?'; the result is -1 only when
        // neither appears in chars.
        return i < 0 ? layout.chars.indexOf('?') : i;
    }

    public float getWidth(String text, float size) {
        float w = 0;
        for (int i = 0; i < text.length(); i++) {
            // A § skips itself and the following code character; a § at the very end just ends the
            // loop.
            if (text.charAt(i) == '§') i++;
            else w += layout.advances[index(text.charAt(i))];
        }
        // Advances are in atlas pixels at layout.size, e.g. advances summing 100 at layout.size 32
        // measure 50 at size 16.
        return w * size / layout.size;
    }

    public float getWidth(String text, float size, float thickness) {
        return getWidth(text, size);
    }

    public float getHeight(float size) {
        // E.g. lineHeight 40 and layout.size 32 give 20 at size 16.
        return layout.lineHeight * size / layout.size;
    }

    public void drawText(MatrixStack ms, String text, float x, float y, int color, float size) {
        draw(text, null, x, y, color, size);
    }

    public void drawText(MatrixStack ms, String text, float x, float y, int color, float size, float thickness) {
        draw(text, null, x, y, color, size);
    }

    // Each character in its style's colour (inherited by siblings, white when unset).
    public void drawText(MatrixStack ms, ITextComponent text, float x, float y, float size, int alpha, float thickness) {
        // chars and colors grow in step, so colors[i] belongs to chars.charAt(i); draw() relies on
        // this because it indexes colors by string position, § pairs included.
        StringBuilder chars = new StringBuilder();
        List<Integer> colors = new ArrayList<>();
        collect(text, 0xFFFFFF, chars, colors);
        // White with the requested alpha; draw() takes only the alpha from it because
        // per-character colours are supplied.
        draw(chars.toString(), colors.stream().mapToInt(Integer::intValue).toArray(), x, y, ColorUtil.setAlpha(-1, alpha), size);
    }

    /**
     * Depth-first: a component's own text first, then each sibling in order, each sibling starting
     * from the parent's colour unless its style sets one.
     */
    private static void collect(ITextComponent text, int rgb, StringBuilder chars, List<Integer> colors) {
        Color color = text.getStyle().getColor();
        if (color != null) rgb = color.getColor();
        String own = text.getUnformattedComponentText();
        chars.append(own);
        // One colour entry per UTF-16 char of the component's own text.
        for (int i = 0; i < own.length(); i++) colors.add(rgb);
        for (ITextComponent sibling : text.getSiblings()) collect(sibling, rgb, chars, colors);
    }

    public void drawCenteredText(MatrixStack ms, String text, float x, float y, int color, float size) {
        // Shifts the start left by half the measured width so the text centres on x.
        draw(text, null, x - getWidth(text, size) / 2, y, color, size);
    }

    public void drawCenteredText(MatrixStack ms, String text, float x, float y, int color, float size, float thickness) {
        drawCenteredText(ms, text, x, y, color, size);
    }

    public void drawCenteredText(MatrixStack ms, ITextComponent text, float x, float y, float size, int alpha, float thickness) {
        // Width is measured on the component's plain string, which holds the characters collect()
        // gathers.
        drawText(ms, text, x - getWidth(text.getString(), size) / 2, y, size, alpha, thickness);
    }

    public void drawCenteredText(MatrixStack ms, ITextComponent text, float x, float y, float size, float thickness) {
        // Alpha 255 draws fully opaque.
        drawCenteredText(ms, text, x, y, size, 255, thickness);
    }

    // colors (one per character, may be null) take the alpha of color; otherwise every glyph has color.
    private void draw(String text, int[] colors, float x, float y, int color, float size) {
        // scale converts atlas pixels to output units; h is the quad height for every glyph.
        float scale = size / layout.size, h = layout.lineHeight * scale;
        mc.getTextureManager().bindTexture(atlas);
        RenderSystem.enableTexture();
        // Blending lets the atlas alpha cut out each glyph's shape.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        BUFFER.begin(GL11.GL_QUADS, DefaultVertexFormats.POSITION_TEX_COLOR);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '§') {
                i++;
                continue;
            }
            int g = index(c), adv = layout.advances[g];
            // RGB from the component colour, alpha from color: colors[i] 0x00FF00 with color
            // 0x80FFFFFF gives 0x8000FF00.
            int col = colors != null ? colors[i] & 0xFFFFFF | color & 0xFF000000 : color;
            // A space emits no quad but still moves the pen by its advance.
            if (c != ' ') {
                // Column and row of glyph g: g 20 with 16 columns is column 4, row 1; with a
                // 512x240 atlas, size 32 and lineHeight 40 that is u0 0.25, v0 40 / 240.
                float u0 = g % layout.cols * layout.size / atlasWidth, v0 = g / layout.cols * layout.lineHeight / atlasHeight;
                // The quad spans the glyph's advance rather than the full cell, so its drawn width
                // equals the pen step below.
                float u1 = u0 + adv / atlasWidth, v1 = v0 + layout.lineHeight / atlasHeight, w = adv * scale;
                vertex(x, y, u0, v0, col);
                vertex(x, y + h, u0, v1, col);
                vertex(x + w, y + h, u1, v1, col);
                vertex(x + w, y, u1, v0, col);
            }
            x += adv * scale;
        }
        TESSELLATOR.draw();
        // Resets the current colour state after the batch.
        RenderSystem.clearCurrentColor();
    }

    private static void vertex(float x, float y, float u, float v, int c) {
        // Unpacks ARGB; the unsigned shift keeps alpha in 0..255 even when the int is negative
        // (alpha 128 and up).
        BUFFER.pos(x, y, 0).tex(u, v).color(c >> 16 & 255, c >> 8 & 255, c & 255, c >>> 24).endVertex();
    }
}
