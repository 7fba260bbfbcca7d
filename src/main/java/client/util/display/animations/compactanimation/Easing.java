package client.util.display.animations.compactanimation;

/**
 * Each constant wraps a function of x in 0..1. EASE_OUT_QUART at 0.5 gives 1 - 0.5^4 = 0.9375.
 */
public enum Easing {
    LINEAR(x -> x),
    EASE_OUT_QUART(x -> 1 - Math.pow(1 - x, 4));

    private final client.util.display.animations.newanim.util.Easing function;

    Easing(client.util.display.animations.newanim.util.Easing function) {
        this.function = function;
    }

    public double ease(double x) {
        return function.ease(x);
    }
}
