package client.util.display.render;

import client.autobuy.ClientBlur;
import client.util.client.IMinecraft;
import client.util.display.IRender;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.shader.Framebuffer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class RenderUtil implements IMinecraft, IRender {
    /**
     * Edges count as inside.
     */
    public static boolean isInRegion(double mx, double my, float x, float y, float w, float h) {
        return mx >= x && mx <= x + w && my >= y && my <= y + h;
    }

    public static void drawRoundedRect(float x, float y, float w, float h, float radius, int color) {
        Rounded.smooth(null, x, y, w, h, color, radius);
    }

    // A soft glow: rounded rects growing outward with falling alpha.
    public static void drawShadow(float x, float y, float w, float h, float radius, int color) {
        // Alpha falls from a/7 on the first ring to a/42 on the sixth, summing to a/2 over 1.5 px
        // steps out to 9 px.
        int a = color >>> 24;
        for (int i = 1; i <= 6; i++) {
            float g = i * 1.5f;
            Rounded.smooth(null, x - g, y - g, w + 2 * g, h + 2 * g, ColorUtil.setAlpha(color, a * (7 - i) / 42), radius + g);
        }
    }

    public static void bindTexture(ResourceLocation texture) {
        mc.getTextureManager().bindTexture(texture);
    }

    public static void drawImage(ResourceLocation texture, float x, float y, float w, float h, int tint) {
        bindTexture(texture);
        texturedQuad(x, y, w, h, 0, 0, 1, 1, tint);
    }

    // The face (8..16 of a 64x64 skin), clipped to a rounded rect and tinted red by hurt (0..1).
    public static void drawHead(ResourceLocation skin, float x, float y, float w, float h, float radius, float alpha, float hurt) {
        // Bit 1 is written where the rounded rect lands. Its colour is never drawn, because colour
        // writes are off.
        Stencil.initStencilToWrite();
        drawRoundedRect(x, y, w, h, radius, -1);
        // This must come before uninitStencilBuffer, which leaves the colour mask as it finds it.
        Stencil.readStencilBuffer(1);
        bindTexture(skin);
        // hurt 0 keeps the skin's colours, and hurt 1 leaves only the red channel.
        int gb = (int) (255 * (1 - hurt));
        texturedQuad(x, y, w, h, 0.125f, 0.125f, 0.25f, 0.25f, ColorUtil.rgba(255, gb, gb, (int) (255 * alpha)));
        Stencil.uninitStencilBuffer();
    }

    private static void texturedQuad(float x, float y, float w, float h, float u0, float v0, float u1, float v1, int c) {
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.enableTexture();
        // Alpha uses >>> so it is read unsigned; the other channels are masked.
        int r = c >> 16 & 255, g = c >> 8 & 255, b = c & 255, a = c >>> 24;
        BUFFER.begin(GL11.GL_QUADS, DefaultVertexFormats.POSITION_TEX_COLOR);
        // The order is top-left, bottom-left, bottom-right, top-right, the same on-screen winding
        // as Rounded.
        BUFFER.pos(x, y, 0).tex(u0, v0).color(r, g, b, a).endVertex();
        BUFFER.pos(x, y + h, 0).tex(u0, v1).color(r, g, b, a).endVertex();
        BUFFER.pos(x + w, y + h, 0).tex(u1, v1).color(r, g, b, a).endVertex();
        BUFFER.pos(x + w, y, 0).tex(u1, v0).color(r, g, b, a).endVertex();
        TESSELLATOR.draw();
        RenderSystem.clearCurrentColor();
    }

    // Rounded rects as one polygon of four corner arcs, wound counter-clockwise on screen so that face culling
    // keeps them; corner colours c1..c4 are top-left, top-right, bottom-right, bottom-left and blend across the rect.
    public static class Rounded {
        public static void smooth(MatrixStack ms, float x, float y, float w, float h, int color, float radius) {
            draw(x, y, w, h, radius, 0, color, color, color, color);
        }

        public static void smooth(MatrixStack ms, float x, float y, float w, float h, int color, Round round) {
            draw(x, y, w, h, round.radius, 0, color, color, color, color);
        }

        public static void smooth(MatrixStack ms, float x, float y, float w, float h, int c1, int c2, int c3, int c4, float radius) {
            draw(x, y, w, h, radius, 0, c1, c2, c3, c4);
        }

        public static void roundedOutline(MatrixStack ms, float x, float y, float w, float h, float lineWidth, int color, Round round) {
            draw(x, y, w, h, round.radius, lineWidth, color, color, color, color);
        }

        public static void roundedOutline(MatrixStack ms, float x, float y, float w, float h, float lineWidth, int c1, int c2, int c3, int c4, Round round) {
            draw(x, y, w, h, round.radius, lineWidth, c1, c2, c3, c4);
        }

        // lineWidth 0 fills the shape, otherwise its outline is drawn with that width.
        private static void draw(float x, float y, float w, float h, float radius, float lineWidth, int c1, int c2, int c3, int c4) {
            // This also guards the divisions by w and h in vertex.
            if (w <= 0 || h <= 0) return;
            // Radius is capped at half the shorter side so arcs cannot overlap. For example, w 20,
            // h 10 and radius 8 give 5.
            float r = Math.max(0, Math.min(radius, Math.min(w, h) / 2));
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            RenderSystem.disableTexture();
            GL11.glShadeModel(GL11.GL_SMOOTH);
            if (lineWidth > 0) {
                GL11.glLineWidth(lineWidth);
                BUFFER.begin(GL11.GL_LINE_LOOP, DefaultVertexFormats.POSITION_COLOR);
            } else {
                BUFFER.begin(GL11.GL_TRIANGLE_FAN, DefaultVertexFormats.POSITION_COLOR);
                vertex(x + w / 2, y + h / 2, x, y, w, h, c1, c2, c3, c4);
            }
            float[][] centres = {{x + r, y + r}, {x + r, y + h - r}, {x + w - r, y + h - r}, {x + w - r, y + r}};
            // Segments per corner are twice the radius, from 1 to 12. A radius of 3 gives 6.
            int steps = Math.max(1, (int) Math.min(12, r * 2));
            for (int corner = 0; corner < 4; corner++) {
                for (int i = 0; i <= steps; i++) {
                    // Points run from the top of the top-left arc through the left, bottom and
                    // right edges, corners following the order of centres.
                    double angle = Math.toRadians(270 - corner * 90 - 90.0 * i / steps);
                    vertex(centres[corner][0] + (float) Math.cos(angle) * r, centres[corner][1] + (float) Math.sin(angle) * r, x, y, w, h, c1, c2, c3, c4);
                }
            }
            // The first arc point is repeated to close the fan. The line loop closes by itself.
            if (lineWidth <= 0) vertex(x + r, y, x, y, w, h, c1, c2, c3, c4);
            TESSELLATOR.draw();
            // Line width is restored even for fills.
            GL11.glLineWidth(1);
            RenderSystem.enableTexture();
            RenderSystem.clearCurrentColor();
        }

        private static void vertex(float px, float py, float x, float y, float w, float h, int c1, int c2, int c3, int c4) {
            // Corners are blended bilinearly, u across from the left and v down from the top, so
            // the centre mixes all four equally.
            float u = (px - x) / w, v = (py - y) / h;
            int c = ColorUtil.interpolate(ColorUtil.interpolate(c1, c2, u), ColorUtil.interpolate(c4, c3, u), v);
            BUFFER.pos(px, py, 0).color(c >> 16 & 255, c >> 8 & 255, c & 255, c >>> 24).endVertex();
        }
    }

    public static class Blur {
        public static void blur(int radius) {
            // Loading ClientBlur creates its Framebuffer, which leaves the default framebuffer bound.
            if (ClientBlur.blurShader != null) mc.getFramebuffer().bindFramebuffer(false);
            // The mask is a radius-0 rect covering the whole scaled screen.
            ClientBlur.applyBlur(() -> drawRoundedRect(0, 0, window.getScaledWidth(), window.getScaledHeight(), 0, -1), radius, 1);
        }
    }

    public static class FrameBuffer {
        // The same buffer while it matches the window's framebuffer size, else a new one.
        public static Framebuffer createFrameBuffer(Framebuffer fb) {
            // Sizes are compared in framebuffer pixels, not scaled ones.
            if (fb != null && fb.framebufferWidth == window.getFramebufferWidth() && fb.framebufferHeight == window.getFramebufferHeight()) return fb;
            // The old buffer is deleted, so callers must keep only the returned one.
            if (fb != null) fb.deleteFramebuffer();
            return new Framebuffer(window.getFramebufferWidth(), window.getFramebufferHeight(), false, false);
        }
    }
}
