/*
 * Measures wall-clock milliseconds since construction or the last reset.
 */
package client.util.math;

public class StopWatch {
    private long lastMS = System.currentTimeMillis();

    public void reset() {
        lastMS = System.currentTimeMillis();
    }

    /**
     * An earlier value makes isReached become true sooner.
     */
    public void setLastMS(long lastMS) {
        this.lastMS = lastMS;
    }

    public boolean isReached(long ms) {
        return getElapsed() >= ms;
    }

    public long getElapsed() {
        return System.currentTimeMillis() - lastMS;
    }
}
