// Stand-in for Minecraft 1.16.5's EffectInstance: an effect, its ticks left and its amplifier.
package net.minecraft.potion;

public class EffectInstance {
    private final Effect potion;
    private final int amplifier;
    private int duration;

    public EffectInstance(Effect potion, int duration, int amplifier) {
        this.potion = potion;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public Effect getPotion() {
        return potion;
    }

    public int getDuration() {
        return duration;
    }

    public int getAmplifier() {
        return amplifier;
    }

    public boolean tick() {
        return --duration > 0;
    }
}
