package client.main.module.impl.misc;

import client.main.module.api.Category;
import client.main.module.api.Module;
import client.main.module.api.ModuleRegister;
import client.main.module.settings.impl.BooleanSetting;

@ModuleRegister(name = "BetterMinecraft", type = Category.Misc)
public class BetterMinecraft extends Module {
    public BooleanSetting blurInventory = new BooleanSetting("Размытие инвентаря", true);

    public BetterMinecraft() {
        addSettings(blurInventory);
    }
}
