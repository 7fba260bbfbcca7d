// Stand-in for Minecraft 1.16.5's BufferBuilder: keeps the vertices given to it for Tessellator.draw().
package net.minecraft.client.renderer;

import java.util.Arrays;
import net.minecraft.client.renderer.vertex.VertexFormat;
import org.lwjgl.opengl.GL11;

public class BufferBuilder {
    private double[] data = new double[9 * 64];
    private final double[] current = new double[9];
    private int count, mode;
    private VertexFormat format;
    private boolean drawing;

    public void begin(int glMode, VertexFormat format) {
        if (drawing) {
            throw new IllegalStateException("Already building!");
        }
        this.mode = glMode;
        this.format = format;
        this.count = 0;
        this.drawing = true;
    }

    public BufferBuilder pos(double x, double y, double z) {
        current[0] = x;
        current[1] = y;
        current[2] = z;
        return this;
    }

    public BufferBuilder color(int r, int g, int b, int a) {
        return color(r / 255f, g / 255f, b / 255f, a / 255f);
    }

    public BufferBuilder color(float r, float g, float b, float a) {
        current[3] = r;
        current[4] = g;
        current[5] = b;
        current[6] = a;
        return this;
    }

    public BufferBuilder tex(float u, float v) {
        current[7] = u;
        current[8] = v;
        return this;
    }

    /**
     * Attributes not set for this vertex keep the last vertex's values, unlike Minecraft, which
     * throws when a vertex leaves an element of its format unfilled.
     */
    public BufferBuilder endVertex() {
        if (data.length < (count + 1) * 9) {
            data = Arrays.copyOf(data, data.length * 2);
        }
        System.arraycopy(current, 0, data, count++ * 9, 9);
        return this;
    }

    void draw() {
        if (!drawing) {
            throw new IllegalStateException("Not building!");
        }
        drawing = false;
        GL11.glBegin(mode);
        for (int i = 0; i < count * 9; i += 9) {
            // Only colour and texture coordinates are used; any other element of the format is not
            // stored.
            if (format.hasColor) {
                GL11.glColor4f((float) data[i + 3], (float) data[i + 4], (float) data[i + 5], (float) data[i + 6]);
            }
            if (format.hasTex) {
                GL11.glTexCoord2f((float) data[i + 7], (float) data[i + 8]);
            }
            GL11.glVertex3d(data[i], data[i + 1], data[i + 2]);
        }
        GL11.glEnd();
        count = 0;
    }
}
