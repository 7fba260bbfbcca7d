/*
 * Small numeric helpers: an inclusive rectangle hit test, frame-rate based easing and random
 * numbers from ThreadLocalRandom.
 */
package client.util.math;

import client.util.client.IMinecraft;

import java.util.concurrent.ThreadLocalRandom;

public class MathUtil {
    public static boolean isHovered(float mx, float my, float x, float y, float w, float h) {
        // Edges count as inside.
        return mx >= x && mx <= x + w && my >= y && my <= y + h;
    }

    // Eases toward target at `speed` per second, measured by the current frame rate.
    public static float fast(float current, float target, float speed) {
        int fps = IMinecraft.mc.getDebugFPS();
        // Moves speed / fps of the remaining gap each frame: speed 10 at 60 fps closes a sixth; at
        // 0 fps or when speed reaches fps it jumps to target.
        float k = fps > 0 ? Math.min(1, speed / fps) : 1;
        return current + (target - current) * k;
    }

    public static float random(float min, float max) {
        // A float in min inclusive to max exclusive.
        return min + ThreadLocalRandom.current().nextFloat() * (max - min);
    }

    public static int randomInt(int min, int max) {
        // max is inclusive because nextInt excludes its upper bound.
        return ThreadLocalRandom.current().nextInt(min, max + 1);
    }
}
