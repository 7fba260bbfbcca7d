package client.main.module.impl.movement;

import client.main.module.api.Category;
import client.main.module.api.Module;
import client.main.module.api.ModuleRegister;

@ModuleRegister(name = "Timer", type = Category.Movement)
public class Timer extends Module {
}
