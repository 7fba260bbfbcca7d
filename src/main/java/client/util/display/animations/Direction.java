/*
 * Animation direction; opposite() switches between FORWARDS and BACKWARDS.
 */
package client.util.display.animations;

public enum Direction {
    FORWARDS,
    BACKWARDS;

    public Direction opposite() {
        return this == FORWARDS ? BACKWARDS : FORWARDS;
    }
}
