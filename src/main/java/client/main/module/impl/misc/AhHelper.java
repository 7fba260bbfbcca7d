package client.main.module.impl.misc;

import client.main.module.api.Category;
import client.main.module.api.Module;
import client.main.module.api.ModuleRegister;

@ModuleRegister(name = "AhHelper", type = Category.Misc)
public class AhHelper extends Module {
}
