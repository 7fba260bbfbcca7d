package client.main.module.impl.visuals;

import client.main.module.api.Category;
import client.main.module.api.Module;
import client.main.module.api.ModuleRegister;

@ModuleRegister(name = "Trails", type = Category.Visual)
public class Trails extends Module {
}
