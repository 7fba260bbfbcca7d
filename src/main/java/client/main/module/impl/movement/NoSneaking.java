package client.main.module.impl.movement;

import client.events.EventUpdate;
import client.main.module.api.Category;
import client.main.module.api.Module;
import client.main.module.api.ModuleRegister;
import client.main.module.api.annotations.Rage;
import client.util.math.StopWatch;

import com.google.common.eventbus.Subscribe;

import net.minecraft.network.play.client.CEntityActionPacket;

@Rage
@ModuleRegister(name = "NoSneaking", type = Category.Movement, desc = "Больше не ползёшь — теперь ходишь нормально!")
public class NoSneaking extends Module {
    private final StopWatch time = new StopWatch();

    public NoSneaking() {
        addSettings();
    }

    @Override
    public void onDisable() {
        super.onDisable();
        mc.player.connection.sendPacket(new CEntityActionPacket(mc.player, CEntityActionPacket.Action.RELEASE_SHIFT_KEY));
        mc.player.movementInput.sneaking = false;
    }

    @Subscribe
    public void onUpdate(EventUpdate e) {
        if (mc.gameSettings.keyBindSneak.isKeyDown()) {
            if (mc.gameSettings.keyBindJump.isKeyDown() && mc.player.isOnGround()) {
                mc.player.connection.sendPacket(new CEntityActionPacket(mc.player, CEntityActionPacket.Action.RELEASE_SHIFT_KEY));
            } else {
                mc.player.connection.sendPacket(new CEntityActionPacket(mc.player, CEntityActionPacket.Action.PRESS_SHIFT_KEY));
            }
            mc.player.movementInput.sneaking = false;
        }
    }

    public StopWatch time() {
        return time;
    }
}
