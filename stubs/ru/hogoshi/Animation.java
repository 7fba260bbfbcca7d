// Replacement for the ru.hogoshi animation library's Animation: a value eased toward a target over time.
package ru.hogoshi;

import ru.hogoshi.util.Easing;
import ru.hogoshi.util.Easings;

public class Animation {
    private double value, from, to, duration;
    private long start;
    private Easing easing = Easings.LINEAR;
    private boolean done = true;

    public Animation animate(double to, double seconds) {
        return animate(to, seconds, Easings.LINEAR);
    }

    public Animation animate(double to, double seconds, Easing easing) {
        this.from = value;
        this.to = to;
        this.duration = seconds * 1000;
        this.easing = easing;
        this.start = System.currentTimeMillis();
        this.done = false;
        return this;
    }

    public boolean update() {
        if (done) {
            return false;
        }
        double progress = duration <= 0 ? 1 : (System.currentTimeMillis() - start) / duration;
        if (progress >= 1) {
            value = to;
            done = true;
        } else {
            value = from + (to - from) * easing.ease(progress);
        }
        return true;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public boolean isDone() {
        return done;
    }
}
