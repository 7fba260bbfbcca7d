package client.main.module.impl.movement;

import client.events.EventPacket;
import client.events.EventUpdate;
import client.events.InventoryCloseEvent;
import client.main.module.api.Category;
import client.main.module.api.Module;
import client.main.module.api.ModuleRegister;
import client.main.module.settings.impl.ModeSetting;
import client.util.player.MoveUtils;

import com.google.common.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screen.ChatScreen;
import net.minecraft.client.gui.screen.EditSignScreen;
import net.minecraft.client.gui.screen.inventory.InventoryScreen;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.util.InputMappings;
import net.minecraft.network.IPacket;
import net.minecraft.network.play.client.CClickWindowPacket;

@ModuleRegister(name = "GuiMove", type = Category.Movement)
public class GuiMove extends Module {

    public ModeSetting mode = new ModeSetting("Обход", "Spookytime", "Spookytime","Vanila","Funtime");

    public GuiMove() {
        addSettings(mode);
    }

    public int tick = 0;

    private final List<IPacket<?>> queuedClicks = new ArrayList<>();

    @Subscribe
    public void onUpdate(EventUpdate e) {
        KeyBinding[] pressedKeys = {
                mc.gameSettings.keyBindForward,
                mc.gameSettings.keyBindBack,
                mc.gameSettings.keyBindLeft,
                mc.gameSettings.keyBindRight,
                mc.gameSettings.keyBindJump,
                mc.gameSettings.keyBindSprint
        };


        if (tick != 0) {
            for (KeyBinding keyBinding : pressedKeys) {
                keyBinding.setPressed(false);
            }
            tick--;
            return;
        }

        if (mc.currentScreen instanceof ChatScreen || mc.currentScreen instanceof EditSignScreen) {
            return;
        }

        updateKeyBindingState(pressedKeys);
    }

    @Subscribe
    public void onPacket(EventPacket e) {
        if (e.getPacket() instanceof CClickWindowPacket && mode.is("Spookytime")) {
            tick = 1;
        }
        if (e.getPacket() instanceof CClickWindowPacket p && (MoveUtils.isMoving() && mc.currentScreen instanceof InventoryScreen && mode.is("Funtime"))) {
            queuedClicks.add(p);
            e.cancel();
        }
    }

    @Subscribe
    public void onClose(InventoryCloseEvent e) {
        if (mode.is("Funtime")) {
            if (mc.currentScreen instanceof InventoryScreen) {
                if (!queuedClicks.isEmpty()) {
                    // taken on the game thread: clicks queued meanwhile wait for the next close
                    List<IPacket<?>> queued = new ArrayList<>(queuedClicks);
                    queuedClicks.clear();
                    if (MoveUtils.isMoving()) {
                        tick = 5;
                        new Thread(() -> {
                            try {
                                Thread.sleep(90);
                            } catch (InterruptedException ex) {
                                throw new RuntimeException(ex);
                            }
                            for (IPacket p : queued) {
                                mc.player.connection.sendPacketWithoutEvent(p);
                            }
                        }).start();
                        e.cancel();
                    } else {
                        queued.forEach(mc.player.connection::sendPacketWithoutEvent);
                    }
                }
            }
        }
    }

    private void updateKeyBindingState(KeyBinding[] keyBindings) {
        for (KeyBinding keyBinding : keyBindings) {
            boolean isKeyPressed = InputMappings.isKeyDown(mc.getMainWindow().getHandle(), InputMappings.getInputByName(keyBinding.getTranslationKey()).getKeyCode());
            keyBinding.setPressed(isKeyPressed);
        }
    }
}
