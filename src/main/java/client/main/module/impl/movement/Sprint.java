package client.main.module.impl.movement;

import client.main.module.api.Category;
import client.main.module.api.Module;
import client.main.module.api.ModuleRegister;

@ModuleRegister(name = "Sprint", type = Category.Movement, desc = "Авто спринт")
public class Sprint extends Module {


}
