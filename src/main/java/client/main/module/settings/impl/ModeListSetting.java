package client.main.module.settings.impl;

import client.main.module.settings.Setting;

import java.util.List;
import java.util.function.Supplier;

public class ModeListSetting extends Setting<List<BooleanSetting>> {
    public ModeListSetting(String name, BooleanSetting... items) {
        super(name, List.of(items));
    }

    public BooleanSetting getValueByName(String name) {
        return value.stream().filter(s -> s.getName().equals(name)).findFirst().orElse(null);
    }

    @Override
    public ModeListSetting setVisible(Supplier<Boolean> visible) {
        super.setVisible(visible);
        return this;
    }
}
