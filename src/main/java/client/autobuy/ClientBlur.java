/*
 * Blurs screen regions with a two-pass Gaussian shader, limited to a stencil shape. applyBlur
 * draws the caller's shape into the stencil and blurs along x into a spare framebuffer. It then
 * blurs that result along y back into the main framebuffer. Callers can instead queue rectangles
 * with queueBlurArea and later flush them all with applyQueued.
 */
package client.autobuy;

import client.util.client.IMinecraft;
import client.util.display.render.RenderUtil;
import client.util.display.render.Stencil;
import client.util.display.shader.ShaderUtil;

import com.mojang.blaze3d.systems.RenderSystem;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.shader.Framebuffer;

import org.lwjgl.BufferUtils;

public class ClientBlur implements IMinecraft {
    /**
     * One shared shader program; each pass attaches it, sets its uniforms through setupUniforms,
     * and unloads it.
     */
    public static ShaderUtil blurShader = ShaderUtil.Blur;
    /**
     * Sized from the window when the class loads, but applyBlur reassigns it through
     * RenderUtil.FrameBuffer.createFrameBuffer on every call, so this instance is only the first
     * one passed in.
     */
    private static Framebuffer blurFramebuffer = new Framebuffer(
            window.getFramebufferWidth(),
            window.getFramebufferHeight(),
            false,
            Minecraft.IS_RUNNING_ON_MAC
    );
    /**
     * Static list shared by all callers; it fills through queueBlurArea and is emptied only by
     * applyQueued.
     */
    private static final List<BlurArea> queuedAreas = new ArrayList<>();

    /**
     * direction picks the axis of the pass: (compression, 0) for horizontal and (0, compression)
     * for vertical. texelSize uses window.getWidth/getHeight, not the framebuffer size.
     */
    private static void setupUniforms(float directionX, float directionY, float radius) {
        blurShader.setUniform("textureIn", new int[]{0});
        blurShader.setUniformf("texelSize", new float[]{1f / window.getWidth(), 1f / window.getHeight()});
        blurShader.setUniformf("direction", new float[]{directionX, directionY});
        blurShader.setUniformf("radius", new float[]{radius});

        // Holds 256 floats, so radius must stay below 256; a put past capacity throws
        // BufferOverflowException.
        FloatBuffer weightBuffer = BufferUtils.createFloatBuffer(256);
        // Weights go for i = 0..radius inclusive with sigma = radius / 2. For example, radius 10
        // gives 11 weights with sigma 5, and weight 0 is 1/sqrt(2π·25) ≈ 0.0798.
        for (int i = 0; i <= radius; i++) weightBuffer.put(calculateGaussianValue(i, radius / 2));
        // The upload reads from the buffer's position, which put left after the last weight.
        // Rewinding sends the weights from index 0.
        weightBuffer.rewind();

        RenderSystem.glUniform1(blurShader.getUniform("weights"), weightBuffer);
    }

    /**
     * Two-pass blur limited to the stencil shape drawn by runnable. Pass one samples the main
     * framebuffer along x into blurFramebuffer. Pass two samples that texture along y back into
     * the main framebuffer. compression scales the sampling direction in both passes.
     */
    public static void applyBlur(Runnable runnable, float radius, float compression) {
        // The stencil is filled by whatever the runnable draws, and reading with value 1 then
        // limits both quads to those pixels.
        Stencil.initStencilToWrite();
        runnable.run();
        Stencil.readStencilBuffer(1);
        // Cleared and bound before the first pass, so the horizontal result starts from an empty
        // target.
        blurFramebuffer = RenderUtil.FrameBuffer.createFrameBuffer(blurFramebuffer);
        blurFramebuffer.framebufferClear(Minecraft.IS_RUNNING_ON_MAC);
        blurFramebuffer.bindFramebuffer(false);

        blurShader.attach();
        setupUniforms(compression, 0, radius);
        // The first pass samples the main framebuffer's current image.
        RenderSystem.bindTexture(mc.getFramebuffer().framebufferTexture);

        Stencil.drawQuads();

        blurFramebuffer.unbindFramebuffer();
        blurShader.unload();

        // The second pass writes back to the main framebuffer, using the horizontally blurred
        // texture as input.
        mc.getFramebuffer().bindFramebuffer(false);
        blurShader.attach();
        setupUniforms(0, compression, radius);
        RenderSystem.bindTexture(blurFramebuffer.framebufferTexture);

        Stencil.drawQuads();

        blurShader.unload();
        // Unbinds the texture and disables the stencil, so later drawing is neither masked nor
        // sampling the blur texture.
        RenderSystem.bindTexture(0);
        Stencil.uninitStencilBuffer();
    }

    /**
     * Normal density at x. With sigma 5, x = 0 gives ≈ 0.0798, and x = 5 gives that times e^-0.5 ≈
     * 0.0484.
     */
    private static float calculateGaussianValue(float x, float sigma) {
        double output = 1.0 / Math.sqrt(2.0 * Math.PI * (sigma * sigma));
        return (float) (output * Math.exp(-(x * x) / (2.0f * (sigma * sigma))));
    }

    // Класс для хранения параметров размытой области
    private static class BlurArea {
        /**
         * Rectangle in the same coordinates RenderUtil.drawRoundedRect takes.
         */
        float x, y, width, height;

        public BlurArea(float x, float y, float width, float height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }
    }

    // Метод для постановки области в очередь
    public static void queueBlurArea(float x, float y, float width, float height) {
        // Nothing is drawn here; the area waits until applyQueued.
        queuedAreas.add(new BlurArea(x, y, width, height));
    }

    // Метод для расчета размытия сразу для всех очередей
    public static void applyQueued() {
        // Each area gets its own full two-pass blur with radius 10 and compression 2. The mask is
        // a rounded rectangle with corner 5, shortened by 8.5: a queued height of 30 blurs only
        // 21.5.
        for (BlurArea area : queuedAreas) {
            applyBlur(() -> RenderUtil.drawRoundedRect(area.x, area.y, area.width, area.height - 8.5F, 5, 0xFFFFFFFF), 10, 2);
        }
        // Clearing after the loop means each queued area is blurred once per flush.
        queuedAreas.clear();

    }

}
