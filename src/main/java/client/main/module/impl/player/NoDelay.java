package client.main.module.impl.player;

import client.events.EventUpdate;
import client.main.module.api.Category;
import client.main.module.api.Module;
import client.main.module.api.ModuleRegister;
import client.main.module.settings.impl.BooleanSetting;

import com.google.common.eventbus.Subscribe;

import net.minecraft.item.Items;

@ModuleRegister(name = "NoDelay", type = Category.Player, desc = "Удаляет задержки между действиями, такими как атаки и использование предметов")
public class NoDelay extends Module {



    final BooleanSetting jump = new BooleanSetting("Прыжок", true);
    final BooleanSetting fastExp = new BooleanSetting("Пузырьки", true);
    final BooleanSetting fastPlace = new BooleanSetting("Блоки", true);
    @Subscribe
    public void onEvent(EventUpdate e) {
        if (mc.player.getHeldItemMainhand().getItem() == Items.EXPERIENCE_BOTTLE && fastExp.get()) {
            mc.rightClickDelayTimer = 1;
        }
        if (jump.get()) {
            mc.player.jumpTicks = 0;
        }
        if (fastPlace.get()) {
            mc.rightClickDelayTimer = 0;
        }
    }


    public NoDelay() {
        addSettings(jump, fastExp, fastPlace);
    }
}
