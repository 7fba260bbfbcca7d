package client.main.module.impl.movement;

import client.main.module.api.Category;
import client.main.module.api.Module;
import client.main.module.api.ModuleRegister;

@ModuleRegister(name = "SafeWalk", type = Category.Movement)
public class SafeWalk extends Module {
}
