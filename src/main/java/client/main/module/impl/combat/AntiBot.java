package client.main.module.impl.combat;

import client.main.module.api.Category;
import client.main.module.api.Module;
import client.main.module.api.ModuleRegister;

@ModuleRegister(name = "AntiBot", type = Category.Combat)
public class AntiBot extends Module {
}
