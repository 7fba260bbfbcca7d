package client.main.module.impl.visuals;

import client.main.module.api.Category;
import client.main.module.api.Module;
import client.main.module.api.ModuleRegister;

@ModuleRegister(name = "NoRender", type = Category.Visual)
public class NoRender extends Module {
}
