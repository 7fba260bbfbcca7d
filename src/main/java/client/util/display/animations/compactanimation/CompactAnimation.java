package client.util.display.animations.compactanimation;

/**
 * The value only changes inside run, so run must be called every frame with the wanted target.
 */
public class CompactAnimation {
    private final Easing easing;
    private final long duration;
    private double value, from, target;
    private long start;

    public CompactAnimation(Easing easing, long duration) {
        this.easing = easing;
        this.duration = duration;
    }

    // Eases from the current value toward target; a new target restarts the run.
    public void run(double target) {
        long now = System.currentTimeMillis();
        if (target != this.target) {
            this.target = target;
            // Restarting from the current value keeps a retarget mid-run from jumping.
            from = value;
            start = now;
        }
        double x = duration <= 0 ? 1 : Math.min(1, (now - start) / (double) duration);
        value = from + (target - from) * easing.ease(x);
    }

    public double getValue() {
        return value;
    }

    /**
     * Setting from and target too leaves no run pending, so run with the same value changes
     * nothing.
     */
    public void setValue(double value) {
        this.value = value;
        this.from = value;
        this.target = value;
    }
}
