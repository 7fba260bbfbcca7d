// Stand-in for Minecraft 1.16.5's Quaternion: a rotation as x, y, z, w.
package net.minecraft.util.math.vector;

public class Quaternion {
    private float x, y, z, w;

    public Quaternion(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    public Quaternion(Vector3f axis, float angle, boolean degrees) {
        double half = (degrees ? Math.toRadians(angle) : angle) / 2;
        float sin = (float) Math.sin(half);
        x = axis.getX() * sin;
        y = axis.getY() * sin;
        z = axis.getZ() * sin;
        w = (float) Math.cos(half);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }

    public float getW() {
        return w;
    }
}
