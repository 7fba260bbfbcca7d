/*
 * Maps an animation progress value to an eased value.
 */
package client.util.display.animations.newanim.util;

@FunctionalInterface
public interface Easing {
    double ease(double value);
}
