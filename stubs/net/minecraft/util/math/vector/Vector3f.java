// Stand-in for Minecraft 1.16.5's Vector3f.
package net.minecraft.util.math.vector;

/**
 * Immutable here, unlike Minecraft's mutable Vector3f.
 */
public record Vector3f(float x, float y, float z) {
    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }
}
