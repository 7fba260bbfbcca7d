package client.main.module.settings.impl;

import client.main.module.settings.Setting;

import java.util.function.Supplier;

public class ModeSetting extends Setting<String> {
    public String[] strings;

    public ModeSetting(String name, String def, String... options) {
        super(name, def);
        this.strings = options;
    }

    public boolean is(String mode) {
        return value.equals(mode);
    }

    @Override
    public ModeSetting setVisible(Supplier<Boolean> visible) {
        super.setVisible(visible);
        return this;
    }
}
