package client.main.module.impl.combat;

import client.main.module.api.Category;
import client.main.module.api.Module;
import client.main.module.api.ModuleRegister;

@ModuleRegister(name = "AutoSwap", type = Category.Combat)
public class AutoSwap extends Module {
}
