/*
 * Immutable group of four ints.
 */
package client.util.math;

public class Vector4i {
    public final int x, y, z, w;

    public Vector4i(int x, int y, int z, int w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }
}
