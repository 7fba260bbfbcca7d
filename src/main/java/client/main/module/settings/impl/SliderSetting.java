package client.main.module.settings.impl;

import client.main.module.settings.Setting;

import java.util.function.Supplier;

public class SliderSetting extends Setting<Float> {
    private final float min, max, increment;

    public SliderSetting(String name, float value, float min, float max, float increment) {
        super(name, value);
        this.min = min;
        this.max = max;
        this.increment = increment;
    }

    @Override
    public void set(Float value) {
        float v = Math.max(min, Math.min(max, value));
        if (increment > 0) v = Math.max(min, Math.min(max, Math.round((min + Math.round((v - min) / increment) * increment) * 1000) / 1000f));
        super.set(v);
    }

    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }

    public float getIncrement() {
        return increment;
    }

    @Override
    public SliderSetting setVisible(Supplier<Boolean> visible) {
        super.setVisible(visible);
        return this;
    }
}
