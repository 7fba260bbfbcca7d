package client.main.other.litkautil;

import client.util.math.MathUtil;

public class AnimationMath {
    public static float fast(float current, float target, float speed) {
        return MathUtil.fast(current, target, speed);
    }
}
