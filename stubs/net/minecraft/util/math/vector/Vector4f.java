// Stand-in for Minecraft 1.16.5's Vector4f.
package net.minecraft.util.math.vector;

/**
 * Immutable public fields, unlike Minecraft's Vector4f.
 */
public class Vector4f {
    public final float x, y, z, w;

    public Vector4f(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }
}
