package client.main.module.impl.combat;

import client.events.EventUpdate;
import client.main.module.api.Category;
import client.main.module.api.Module;
import client.main.module.api.ModuleRegister;
import client.main.module.settings.impl.SliderSetting;

import com.google.common.eventbus.Subscribe;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.Hand;

@ModuleRegister(name = "KillAura", type = Category.Combat)
public class KillAura extends Module {
    public LivingEntity target;
    private final SliderSetting distance = new SliderSetting("Дистанция", 3.0f, 2f, 6f, 0.1f);

    public KillAura() {
        addSettings(distance);
    }

    @Subscribe
    public void onUpdate(EventUpdate e) {
        target = null;
        for (Entity entity : mc.world.getAllEntities()) {
            if (entity instanceof LivingEntity living && living != mc.player && living.isAlive()
                    && mc.player.getDistance(living) <= distance.get()
                    && (target == null || mc.player.getDistance(living) < mc.player.getDistance(target))) {
                target = living;
            }
        }
        if (target != null && mc.player.getCooledAttackStrength(0.5f) >= 1) {
            mc.playerController.attackEntity(mc.player, target);
            mc.player.swingArm(Hand.MAIN_HAND);
        }
    }

    @Override
    public void onDisable() {
        super.onDisable();
        target = null;
    }
}
