package client.main.module.settings.impl;

import client.main.module.settings.Setting;

import java.util.function.Supplier;

public class ColorSetting extends Setting<Integer> {
    public ColorSetting(String name, int argb) {
        super(name, argb);
    }

    @Override
    public ColorSetting setVisible(Supplier<Boolean> visible) {
        super.setVisible(visible);
        return this;
    }
}
