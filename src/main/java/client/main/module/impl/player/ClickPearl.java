package client.main.module.impl.player;

import client.main.module.api.Category;
import client.main.module.api.Module;
import client.main.module.api.ModuleRegister;

@ModuleRegister(name = "ClickPearl", type = Category.Player)
public class ClickPearl extends Module {
}
