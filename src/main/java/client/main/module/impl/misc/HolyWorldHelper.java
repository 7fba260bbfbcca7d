package client.main.module.impl.misc;

import client.events.EventKey;
import client.events.EventMotion;
import client.events.EventPacket;
import client.events.EventUpdate;
import client.main.module.api.Category;
import client.main.module.api.Module;
import client.main.module.api.ModuleRegister;
import client.main.module.api.annotations.HolyWorld;
import client.main.module.settings.impl.BindSetting;
import client.main.module.settings.impl.BooleanSetting;
import client.util.client.ClientUtil;
import client.util.math.StopWatch;
import client.util.player.InventoryUtil;

import com.google.common.eventbus.Subscribe;

import java.util.Arrays;

import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.util.InputMappings;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.network.play.server.SChatPacket;
import net.minecraft.util.text.TextFormatting;

@HolyWorld
@ModuleRegister(name = "HolyWorldHelper", type = Category.Misc, desc = "Упрощает игру на сервере HolyWorld Lite")
public class HolyWorldHelper extends Module {
    private final BindSetting throwKey = new BindSetting("Взрывная трапка", -1);
    private final BindSetting secondaryKey = new BindSetting("Стан", -1);
    private final BindSetting snowballKey = new BindSetting("Ком Снега", -1);
    private final BindSetting trapkaKey = new BindSetting("Трапка", -1);
    private final BindSetting fireballKey = new BindSetting("Взрывная штучка", -1);
    private final BindSetting fireworkStarKey = new BindSetting("Прощальный гул", -1);
    private final BooleanSetting stopOnTp = new BooleanSetting("стопать при тп", true);
    private long restoreSlotAt;
    private boolean actionPending;
    private long lastItemThrowTime = 0;
    private int originalSlot = -1, itemSlot = -1;
    private Item currentItem;
    private long movementStopTime = 0;
    private final String[] tpMessages = {"teleport to", "телепортация начнется", "не двигайтесь", "tp to", "перемещение"};
    public static StopWatch stopWatch = new StopWatch();


    public HolyWorldHelper() {
        addSettings(stopOnTp, throwKey, secondaryKey,  snowballKey,  fireworkStarKey, trapkaKey, fireballKey);
    }

    @Override
    public void onEnable() {
        super.onEnable();
        stopWatch.reset();
    }

    @Override
    public void onDisable() {
        super.onDisable();
        movementStopTime = 0;
        stopWatch.reset();
        stopWatch.setLastMS(0);
        mc.timer.timerSpeed = 1;
    }
    @Subscribe
    public void onPacket(EventPacket e) {
        if (ClientUtil.isConnectedToServer("holyworld") || ClientUtil.isConnectedToServer("Faketime")) {
            if (e.isReceive() && e.getPacket() instanceof SChatPacket) {
                String rawMessage = TextFormatting.getTextWithoutFormattingCodes(((SChatPacket) e.getPacket()).getChatComponent().getString()).toLowerCase();
                if (stopOnTp.get() && Arrays.stream(tpMessages).anyMatch(rawMessage::contains)) {
                    movementStopTime = System.currentTimeMillis() + 4000;
                    KeyBinding[] pressedKeys = {mc.gameSettings.keyBindForward, mc.gameSettings.keyBindBack, mc.gameSettings.keyBindLeft, mc.gameSettings.keyBindRight, mc.gameSettings.keyBindJump, mc.gameSettings.keyBindSprint};
                    for (KeyBinding keyBinding : pressedKeys) {
                        keyBinding.setPressed(false);
                    }
                    print(TextFormatting.GRAY + "Успешно остановился при телепортации.");
                }
            }
        }
    }

    @Subscribe
    public void onKey(EventKey e) {
        int key = e.getKey();

        if (key == throwKey.get()) {
            currentItem = Items.PRISMARINE_SHARD;
        } else if (key == secondaryKey.get()) {
            currentItem = Items.NETHER_STAR;
        } else if (key == fireballKey.get()) {
            currentItem = Items.FIRE_CHARGE;
        } else if (key == trapkaKey.get()) {
            currentItem = Items.POPPED_CHORUS_FRUIT;
        }
        else if (key == snowballKey.get()) {
            currentItem = Items.SNOWBALL;
        }
        else if (key == fireworkStarKey.get()) {
            currentItem = Items.FIREWORK_STAR;
        }
        else {
            return;
        }


        actionPending = true;
    }


    @Subscribe
    private void onMotion(EventMotion e) {
        if (actionPending && System.currentTimeMillis() - lastItemThrowTime >= 200) {
            if (currentItem != null && !mc.player.getCooldownTracker().hasCooldown(currentItem)) {
                itemSlot = InventoryUtil.getInstance().getSlotInInventoryOrHotbar(currentItem, true);

                if (itemSlot != -1) {
                    throwItem(itemSlot);
                }
            }

            lastItemThrowTime = System.currentTimeMillis();
            actionPending = false;
        }
    }

    private void throwItem(int itemSlot) {
        originalSlot = mc.player.inventory.currentItem;
        mc.player.inventory.currentItem = itemSlot;
        mc.playerController.updateController();
        mc.rightClickMouse();
        restoreSlotAt = System.currentTimeMillis() + 200;
    }

    @Subscribe
    private void onUpdate(EventUpdate e) {
        if (restoreSlotAt > 0 && System.currentTimeMillis() >= restoreSlotAt) {
            if (originalSlot != -1) {
                mc.player.inventory.currentItem = originalSlot;
                mc.playerController.updateController();
            }
            restoreSlotAt = -1;
        }
        if (System.currentTimeMillis() < movementStopTime) {
            KeyBinding[] pressedKeys = {mc.gameSettings.keyBindForward, mc.gameSettings.keyBindBack, mc.gameSettings.keyBindLeft, mc.gameSettings.keyBindRight, mc.gameSettings.keyBindJump, mc.gameSettings.keyBindSprint};
            for (KeyBinding keyBinding : pressedKeys) {
                keyBinding.setPressed(false);
            }
        } else {
            if (mc.currentScreen == null) {
                KeyBinding[] pressedKeys = {mc.gameSettings.keyBindForward, mc.gameSettings.keyBindBack, mc.gameSettings.keyBindLeft, mc.gameSettings.keyBindRight, mc.gameSettings.keyBindJump, mc.gameSettings.keyBindSprint};
                updateKeyBindingState(pressedKeys);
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
