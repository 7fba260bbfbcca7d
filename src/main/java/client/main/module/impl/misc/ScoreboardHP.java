package client.main.module.impl.misc;

import client.main.module.api.Category;
import client.main.module.api.Module;
import client.main.module.api.ModuleRegister;

@ModuleRegister(name = "ScoreboardHP", type = Category.Misc, desc = "Показывает здоровье игроков")
public class ScoreboardHP extends Module {

}
