package client.main.module.impl.misc;

import client.main.module.api.Category;
import client.main.module.api.Module;
import client.main.module.api.ModuleRegister;

@ModuleRegister(name = "ContainerESP", type = Category.Misc)
public class ContainerESP extends Module {
}
