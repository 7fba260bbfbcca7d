package client.util.player.projections;

import client.util.math.StopWatch;

import java.util.List;

// Types the texts out one character per delay, then moves on to the next, in a cycle.
public class BetterText {
    private final List<String> texts;
    private final int delay;
    private final StopWatch timer = new StopWatch();
    private int index, chars;
    private String output = "";

    public BetterText(List<String> texts, int delay) {
        this.texts = texts;
        this.delay = delay;
    }

    public void update() {
        if (!timer.isReached(delay)) return;
        timer.reset();
        if (chars < texts.get(index).length()) chars++;
        else {
            chars = 0;
            index = (index + 1) % texts.size();
        }
        output = texts.get(index).substring(0, chars);
    }

    public String getOutput() {
        return output;
    }
}
