package client.util.display.animations;

import client.util.math.StopWatch;

/**
 * Output moves between 0 and endPoint over duration ms. FORWARDS rises toward endPoint and
 * BACKWARDS falls toward 0.
 */
public abstract class Animation {
    private final StopWatch timer = new StopWatch();
    private int duration;
    private double endPoint;
    private Direction direction = Direction.FORWARDS;

    protected Animation(int ms, double endPoint) {
        this.duration = ms;
        this.endPoint = endPoint;
    }

    protected abstract double getEquation(double x);

    public void setDirection(Direction direction) {
        // Only a real change of direction rewinds the timer. For example, 100 of 400 ms elapsed
        // becomes 300, and a run already past its end starts the reverse from 0.
        if (this.direction != direction) {
            this.direction = direction;
            // continue from the mirrored point so the output does not jump
            timer.setLastMS(System.currentTimeMillis() - (duration - Math.min(duration, timer.getElapsed())));
        }
    }

    public boolean finished(Direction direction) {
        // True only for the direction currently set, once duration has passed.
        return this.direction == direction && timer.isReached(duration);
    }

    public void setEndPoint(double endPoint) {
        this.endPoint = endPoint;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public double getOutput() {
        double x = duration <= 0 ? 1 : Math.min(1, timer.getElapsed() / (double) duration);
        // At x = 1 the result is exactly 1, so overshooting equations still settle on endPoint. A
        // duration of 0 or less gives the end at once.
        double e = x >= 1 ? 1 : getEquation(x);
        return (direction == Direction.FORWARDS ? e : 1 - e) * endPoint;
    }
}
