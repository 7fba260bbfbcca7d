package client.main.module.impl.movement;

import client.events.EventKey;
import client.events.EventMotion;
import client.main.Client;
import client.main.module.api.Category;
import client.main.module.api.Module;
import client.main.module.api.ModuleRegister;
import client.main.module.api.NotifyNigt;
import client.main.module.settings.impl.BindSetting;
import client.main.module.settings.impl.BooleanSetting;
import client.main.module.settings.impl.ModeListSetting;
import client.main.module.settings.impl.SliderSetting;
import client.main.other.litkautil.StopWatch;
import client.util.player.InventoryUtil;

import com.google.common.eventbus.Subscribe;

import net.minecraft.inventory.container.ClickType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.network.play.client.CHeldItemChangePacket;
import net.minecraft.network.play.client.CPlayerTryUseItemPacket;
import net.minecraft.util.Hand;

@ModuleRegister(name = "Elytra target", type = Category.Movement, desc = "Пена Elytra pvp")
public class Elytratarget extends Module {
    public final ModeListSetting modes = new ModeListSetting("Под-Функции",
            new BooleanSetting("Ускорять феерверк", true),
            new BooleanSetting("Перегонять", false),
            new BooleanSetting("Auto феерверк", true));

    public final SliderSetting Fireworkbust = new SliderSetting("Сила ускорение феера", 1.69f, 1.5f, 2.0f, 0.01f).setVisible(() -> modes.getValueByName("Ускорять феерверк").get());
    public final SliderSetting Peregonblock = new SliderSetting("На сколько перегонять", 2f, 1f, 5f, 1f).setVisible(() -> modes.getValueByName("Перегонять").get());
    public final SliderSetting Fireworktick = new SliderSetting("Скорость пускание", 300f, 50f, 500f, 50f).setVisible(() -> modes.getValueByName("Auto феерверк").get());
    public final SliderSetting Dopdop = new SliderSetting("Обнаружение таргета", 30f, 5f, 100f, 1f);


    final BindSetting overtakeKey = new BindSetting("Кнопка перегона", -1).setVisible(() -> modes.getValueByName("Перегонять").get());


    public Elytratarget() {
        addSettings(modes,Fireworkbust,Fireworktick,Peregonblock,overtakeKey,Dopdop);
    }
    public int SPFR;
    StopWatch stopWatch = new StopWatch();
    @Subscribe
    public void onEventKey(EventKey e) {
        if (e.isKeyDown(overtakeKey.get()) && modes.getValueByName("Перегонять").get()) {
            if (SPFR == 0) {
                NotifyNigt.NOTIFICATION_MANAGER.add("Перегон успешно включен", "", 2);
                SPFR = 1;
            } else {
                NotifyNigt.NOTIFICATION_MANAGER.add("Перегон успешно выключен", "", 2);
                SPFR = 0;
            }
        }
    }
    @Subscribe
    public void onUpdate(EventMotion e) {
        int fireworkSlot = -1;
        for (int i = 0; i < 36; i++) {
            ItemStack stack = mc.player.inventory.getStackInSlot(i);

            if (stack.getItem() == Items.FIREWORK_ROCKET) {
                fireworkSlot = i;
                break;
            } else {
                fireworkSlot = -1;
            }
        }
        if (mc.player.isElytraFlying() && modes.getValueByName("Auto феерверк").get()) {
            if (Client.getInstance().getModuleManager().getAura().isEnabled()) {
                if (Client.getInstance().getModuleManager().getAura().target != null) {
                    if (!mc.player.isSwingInProgress) {
                        if (fireworkSlot != -1) {

                            if (stopWatch.isReached(Fireworktick.get().intValue())) {
                                if (fireworkSlot >= 0 && fireworkSlot < 9) {

                                    mc.player.connection.sendPacket(new CHeldItemChangePacket(fireworkSlot));
                                    mc.player.connection.sendPacket(new CPlayerTryUseItemPacket(Hand.MAIN_HAND));
                                    mc.player.connection.sendPacket(new CHeldItemChangePacket(mc.player.inventory.currentItem));
                                } else {
                                    int emptyHotbarSlot = InventoryUtil.findEmptySlot(true);
                                    if (emptyHotbarSlot == -1) {
                                        emptyHotbarSlot = 8; // Если нет свободных слотов, то помещаем в последнюю ячейку быстрого доступа
                                    }

                                    mc.playerController.windowClick(0, fireworkSlot, 0, ClickType.PICKUP, mc.player);
                                    mc.playerController.windowClick(0, (emptyHotbarSlot + 36), 0, ClickType.PICKUP, mc.player);
                                    mc.player.connection.sendPacket(new CHeldItemChangePacket(emptyHotbarSlot));
                                    mc.player.connection.sendPacket(new CPlayerTryUseItemPacket(Hand.MAIN_HAND));
                                    mc.player.connection.sendPacket(new CHeldItemChangePacket(mc.player.inventory.currentItem));
                                    mc.playerController.windowClick(0, (emptyHotbarSlot + 36), 0, ClickType.PICKUP, mc.player);
                                    mc.playerController.windowClick(0, fireworkSlot, 0, ClickType.PICKUP, mc.player);
                                }
                                stopWatch.reset();
                            }
                        }
                    }
                }
            }
        }
    }
    @Override
    public void toggle() {
        super.toggle();
        SPFR = 0;
    }

}
