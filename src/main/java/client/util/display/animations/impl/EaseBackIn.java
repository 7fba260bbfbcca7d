package client.util.display.animations.impl;

import client.util.display.animations.Animation;

public class EaseBackIn extends Animation {
    private final float easeAmount;

    public EaseBackIn(int ms, double endPoint, float easeAmount) {
        super(ms, endPoint);
        this.easeAmount = easeAmount;
    }

    @Override
    protected double getEquation(double x) {
        // f(0) = 0 and f(1) = 1. With easeAmount 1.7, x = 0.8 gives about 1.046, so the output
        // passes endPoint before settling.
        double t = x - 1;
        return 1 + (easeAmount + 1) * t * t * t + easeAmount * t * t;
    }
}
