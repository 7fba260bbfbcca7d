/*
 * Looks up player inventory slot indexes, in the hotbar (0 to 8) or the main inventory (9 to 35),
 * returning -1 when nothing matches.
 */
package client.util.player;

import client.util.client.IMinecraft;

import net.minecraft.item.Item;

public class InventoryUtil implements IMinecraft {
    private static final InventoryUtil INSTANCE = new InventoryUtil();

    public static InventoryUtil getInstance() {
        return INSTANCE;
    }

    public static int findEmptySlot(boolean hotbar) {
        // First empty slot in the chosen range.
        for (int i = hotbar ? 0 : 9; i < (hotbar ? 9 : 36); i++) {
            if (mc.player.inventory.getStackInSlot(i).isEmpty()) return i;
        }
        return -1;
    }

    public int getSlotInInventoryOrHotbar(Item item, boolean inHotbar) {
        for (int i = inHotbar ? 0 : 9; i < (inHotbar ? 9 : 36); i++) {
            // First slot whose stack's item is the same instance as item.
            if (mc.player.inventory.getStackInSlot(i).getItem() == item) return i;
        }
        return -1;
    }
}
