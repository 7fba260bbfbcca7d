package client.main.module.impl.player;

import client.main.module.api.Category;
import client.main.module.api.Module;
import client.main.module.api.ModuleRegister;

@ModuleRegister(name = "FreeCam", type = Category.Player)
public class FreeCam extends Module {
}
