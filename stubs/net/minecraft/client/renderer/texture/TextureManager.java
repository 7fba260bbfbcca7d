// Stand-in for Minecraft 1.16.5's TextureManager: loads assets/<namespace>/<path> from the classpath on first bind.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import javax.imageio.ImageIO;
import net.minecraft.util.ResourceLocation;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class TextureManager {
    private final Map<String, Integer> textures = new HashMap<>();

    public void bindTexture(ResourceLocation location) {
        String path = "assets/" + location.getNamespace() + "/" + location.getPath();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, textures.computeIfAbsent(path, TextureManager::load));
    }

    private static int load(String path) {
        BufferedImage image;
        try (InputStream in = TextureManager.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                // A missing resource throws here, where Minecraft logs it and binds its
                // missing-texture placeholder instead.
                throw new IllegalArgumentException("Missing texture resource: " + path);
            }
            image = ImageIO.read(in);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read texture " + path, e);
        }
        if (image == null) {
            throw new IllegalArgumentException("Not an image: " + path);
        }
        int w = image.getWidth(), h = image.getHeight();
        int[] argb = image.getRGB(0, 0, w, h, null, 0, w);
        ByteBuffer pixels = BufferUtils.createByteBuffer(w * h * 4);
        for (int p : argb) {
            pixels.put((byte) (p >> 16)).put((byte) (p >> 8)).put((byte) p).put((byte) (p >> 24));
        }
        pixels.flip();
        int id = GL11.glGenTextures();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
        // Linear filtering here, while Minecraft's plain textures default to nearest filtering.
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        GL11.glPixelStorei(GL11.GL_UNPACK_ALIGNMENT, 4);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA8, w, h, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
        return id;
    }
}
