package client.main.module.impl.player;

import client.main.module.api.Category;
import client.main.module.api.Module;
import client.main.module.api.ModuleRegister;

@ModuleRegister(name = "ClickFriend", type = Category.Player)
public class ClickFriend extends Module {
}
