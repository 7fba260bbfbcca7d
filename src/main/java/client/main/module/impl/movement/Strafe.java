package client.main.module.impl.movement;

import client.main.module.api.Category;
import client.main.module.api.Module;
import client.main.module.api.ModuleRegister;
import client.main.module.impl.combat.KillAura;

@ModuleRegister(name = "Strafe", type = Category.Movement)
public class Strafe extends Module {
    private final KillAura aura;

    public Strafe(KillAura aura) {
        this.aura = aura;
    }
}
