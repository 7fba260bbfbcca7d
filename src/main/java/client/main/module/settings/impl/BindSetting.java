package client.main.module.settings.impl;

import client.main.module.settings.Setting;

import java.util.function.Supplier;

public class BindSetting extends Setting<Integer> {
    public BindSetting(String name, int key) {
        super(name, key);
    }

    @Override
    public BindSetting setVisible(Supplier<Boolean> visible) {
        super.setVisible(visible);
        return this;
    }
}
