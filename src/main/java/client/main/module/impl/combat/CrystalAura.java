package client.main.module.impl.combat;

import client.main.module.api.Category;
import client.main.module.api.Module;
import client.main.module.api.ModuleRegister;

@ModuleRegister(name = "CrystalAura", type = Category.Combat)
public class CrystalAura extends Module {
}
