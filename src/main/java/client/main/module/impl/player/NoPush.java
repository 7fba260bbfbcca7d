package client.main.module.impl.player;

import client.main.module.api.Category;
import client.main.module.api.Module;
import client.main.module.api.ModuleRegister;
import client.main.module.settings.impl.BooleanSetting;
import client.main.module.settings.impl.ModeListSetting;

@ModuleRegister(name = "NoPush", type = Category.Player, desc = "Убирает отталкивания")
public class NoPush extends Module {
    public static ModeListSetting modes = new ModeListSetting("Type",

            new BooleanSetting("Players", true),
            new BooleanSetting("Blocks", true)

    );

    public NoPush() {
        addSettings(modes);
    }
}
