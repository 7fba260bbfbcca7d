package client.main.module.settings.impl;

import client.main.module.settings.Setting;

import java.util.function.Supplier;

public class BooleanSetting extends Setting<Boolean> {
    public BooleanSetting(String name, boolean def) {
        super(name, def);
    }

    @Override
    public BooleanSetting setVisible(Supplier<Boolean> visible) {
        super.setVisible(visible);
        return this;
    }
}
