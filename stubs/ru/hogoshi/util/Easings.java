// Replacement for the ru.hogoshi animation library's Easings: the easing functions the client uses.
package ru.hogoshi.util;

public final class Easings {
    public static final Easing LINEAR = x -> x;
    public static final Easing SINE_OUT = x -> Math.sin(x * Math.PI / 2);
    public static final Easing EXPO_OUT = x -> x == 1 ? 1 : 1 - Math.pow(2, -10 * x);

    private Easings() {
    }
}
