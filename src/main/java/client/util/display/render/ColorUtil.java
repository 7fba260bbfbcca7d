package client.util.display.render;

import client.main.module.impl.misc.Theme;

import java.awt.Color;
import java.util.concurrent.ThreadLocalRandom;

public class ColorUtil {
    /**
     * Each channel is cut to 8 bits, so out-of-range inputs wrap (256 becomes 0) instead of
     * clamping.
     */
    public static int rgba(int r, int g, int b, int a) {
        return (a & 255) << 24 | (r & 255) << 16 | (g & 255) << 8 | b & 255;
    }

    public static int rgb(int r, int g, int b) {
        return rgba(r, g, b, 255);
    }

    public static int getColor(int r, int g, int b, int a) {
        return rgba(r, g, b, a);
    }

    // The theme's accent; neighbouring indices sit a quarter turn apart on its gradient.
    public static int getColor(int index) {
        return Theme.GradienColor(index, 90);
    }

    public static int setAlpha(int color, int alpha) {
        // Unlike rgba, alpha here is clamped to 0..255.
        return color & 0xFFFFFF | Math.max(0, Math.min(255, alpha)) << 24;
    }

    public static int reAlphaInt(int color, int alpha) {
        return setAlpha(color, alpha);
    }

    public static int multDark(int color, float k) {
        // Alpha is kept. A k above 1 can push a channel past 255, which rgba then wraps.
        return rgba((int) ((color >> 16 & 255) * k), (int) ((color >> 8 & 255) * k), (int) ((color & 255) * k), color >>> 24);
    }

    public static int interpolate(int c1, int c2, float t) {
        // All four bytes are blended, alpha included. Truncation makes 0x00 to 0xFF at 0.5 give
        // 0x7F.
        t = Math.max(0, Math.min(1, t));
        int r = 0;
        for (int s = 0; s < 32; s += 8) {
            int a = c1 >>> s & 255, b = c2 >>> s & 255;
            r |= (int) (a + (b - a) * t) << s;
        }
        return r;
    }

    // Moves back and forth between c1 and c2; index shifts the phase, speed is milliseconds per step.
    public static int gradient(int c1, int c2, int index, int speed) {
        // This is a triangle wave over 360 steps: step 0 gives c1, 180 gives c2 and 90 the
        // midpoint. A speed of 10 repeats every 3.6 s.
        int angle = (int) ((System.currentTimeMillis() / Math.max(1, speed) + index) % 360);
        return interpolate(c1, c2, (angle > 180 ? 360 - angle : angle) / 180f);
    }

    public static int fade(int speed, int index, int c1, int c2) {
        return gradient(c1, c2, index, speed);
    }

    public static Color random() {
        // Random hue at saturation 0.6 and full brightness.
        return Color.getHSBColor(ThreadLocalRandom.current().nextFloat(), 0.6f, 1f);
    }
}
