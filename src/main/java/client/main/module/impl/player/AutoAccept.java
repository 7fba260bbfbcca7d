package client.main.module.impl.player;

import client.events.EventUpdate;
import client.main.module.api.Category;
import client.main.module.api.Module;
import client.main.module.api.ModuleRegister;

import com.google.common.eventbus.Subscribe;

import net.minecraft.inventory.container.ClickType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;

@ModuleRegister(name = "AutoAccept", type = Category.Player, desc = "Ест супы на мини играх")
public class AutoAccept extends Module {
    private int delayTicks = 0;
    public boolean isEating = false;
    private int soupSlot = -1;
    private int previousSlot = -1;

    @Subscribe
    public void onUpdate(EventUpdate event) {
        if (mc.player == null || mc.world == null) return;

        if (isEating) {
            delayTicks++;
            if (delayTicks >= 1) {
                ItemStack handItem = mc.player.getHeldItem(Hand.MAIN_HAND);
                if (handItem.getItem() == Items.BOWL) {
                    mc.player.dropItem(handItem, true);
                }
                if (previousSlot != -1) {
                    mc.player.inventory.currentItem = previousSlot;
                }
                delayTicks = 0;
                isEating = false;
                previousSlot = -1;
            }
            return;
        }

        if (mc.player.getHealth() <= 6.5F) {
            soupSlot = -1;
            for (int i = 0; i < 9; i++) {
                ItemStack stack = mc.player.inventory.mainInventory.get(i);
                if (!stack.isEmpty() && stack.getItem() == Items.MUSHROOM_STEW) {
                    soupSlot = i;
                    break;
                }
            }

            if (soupSlot == -1) {
                for (int i = 9; i < 36; i++) {
                    ItemStack stack = mc.player.inventory.mainInventory.get(i);
                    if (!stack.isEmpty() && stack.getItem() == Items.MUSHROOM_STEW) {
                        mc.playerController.windowClick(mc.player.openContainer.windowId, i, 1, ClickType.SWAP, mc.player);
                        soupSlot = 1;
                        break;
                    }
                }
            }

            if (soupSlot != -1) {
                previousSlot = mc.player.inventory.currentItem;
                mc.player.inventory.currentItem = soupSlot;
                mc.playerController.processRightClick(mc.player, mc.world, Hand.MAIN_HAND);
                isEating = true;
            }
        }
    }
}
