package client.util.display.render;

/**
 * One radius for all four corners; Rounded reads nothing else from it.
 */
public class Round {
    public final float radius;

    private Round(float radius) {
        this.radius = radius;
    }

    public static Round of(float radius) {
        return new Round(radius);
    }
}
