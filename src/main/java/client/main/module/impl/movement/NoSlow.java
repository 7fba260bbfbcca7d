package client.main.module.impl.movement;

import client.events.EventMotion;
import client.events.NoSlowEvent;
import client.main.module.api.Category;
import client.main.module.api.Module;
import client.main.module.api.ModuleRegister;
import client.main.module.settings.impl.ModeSetting;

import com.google.common.eventbus.Subscribe;

import net.minecraft.inventory.container.ClickType;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.client.CClickWindowPacket;
import net.minecraft.network.play.client.CPlayerTryUseItemPacket;
import net.minecraft.util.Hand;

@ModuleRegister(name = "NoSlow", type = Category.Movement)
public class NoSlow extends Module {
    public final ModeSetting type = new ModeSetting("Обходить", "Vanilla", "Vanilla", "Grim" , "Rw" , "St" , "St2");
    int useTicks;

    public NoSlow() {
        addSettings(type);
    }

    @Subscribe
    public void onEating(NoSlowEvent e) {
        if (mc.player.isHandActive()) {
            useTicks++;
            if (type.is("Vanilla")) {
                e.cancel();
            }
            if (type.is("St")) {
                if ((useTicks & 1) == 0) {
                    e.cancel();
                }
            }
            if (type.is("St2")) {
                if (useTicks < 2) {
                    mc.player.connection.sendPacket(new CClickWindowPacket(
                            0,
                            15,
                            0,
                            ClickType.PICKUP,
                            ItemStack.EMPTY,
                            (short) 0
                    ));
                }
                if (useTicks > 3) {
                    e.cancel();
                }

            }
            if (type.is("Rw")) {
                if (useTicks >= 3) {
                    e.cancel();
                }
            }
            if (type.is("Grim")) {
                if (mc.player.getActiveHand() == Hand.MAIN_HAND) {
                    mc.player.connection.sendPacket(new CPlayerTryUseItemPacket(Hand.OFF_HAND));
                } else {
                    mc.player.connection.sendPacket(new CPlayerTryUseItemPacket(Hand.MAIN_HAND));
                }
                e.cancel();
            }
        }
    }
    @Subscribe
    public void onEating(EventMotion e) {
        if (!mc.player.isHandActive()) {
            useTicks = 0;
        }
    }

}
