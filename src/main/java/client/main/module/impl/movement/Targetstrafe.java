package client.main.module.impl.movement;

import client.events.EventMotion;
import client.main.Client;
import client.main.module.api.Category;
import client.main.module.api.Module;
import client.main.module.api.ModuleRegister;
import client.main.module.settings.impl.BooleanSetting;

import com.google.common.eventbus.Subscribe;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ArmorStandEntity;
import net.minecraft.util.math.AxisAlignedBB;

@ModuleRegister(name = "TargetStrafe", type = Category.Movement)
public class Targetstrafe extends Module {
    private final BooleanSetting boost = new BooleanSetting("Ускорять", false);
    private final BooleanSetting extraStrafe = new BooleanSetting("Доп крутить", false);
    // whether the left key is held down by this module, so it is let go once the target is not close
    private boolean strafing;

    public Targetstrafe() {
        addSettings(boost,extraStrafe);
    }

    @Subscribe
    public void onUpdate(EventMotion e) {
        AxisAlignedBB touchBox = mc.player.getBoundingBox().grow(0.1);
        int touchingEntities = (int) mc.world.getEntitiesWithinAABB(LivingEntity.class, touchBox).stream().filter(entity -> !(entity instanceof ArmorStandEntity)).count();
        AxisAlignedBB nearBox = mc.player.getBoundingBox().grow(0.6);
        int nearEntities = (int) mc.world.getEntitiesWithinAABB(LivingEntity.class, nearBox).stream().filter(entity -> !(entity instanceof ArmorStandEntity)).count();
        if(Client.getInstance().getModuleManager().getAura().target != null && touchingEntities > 1 && extraStrafe.get()){
            mc.gameSettings.keyBindLeft.setPressed(true);
            strafing = true;
        } else if (strafing) {
            mc.gameSettings.keyBindLeft.setPressed(false);
            strafing = false;
        }
        if(nearEntities > 1 && Client.getInstance().getModuleManager().getAura().target != null && boost.get()) {
            mc.player.jumpMovementFactor = 0.1f;
        }
    }
    @Override
    public void onDisable(){
        super.onDisable();
        mc.gameSettings.keyBindForward.setPressed(false);
        mc.gameSettings.keyBindLeft.setPressed(false);
    }
}
