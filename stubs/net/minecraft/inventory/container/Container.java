// Stand-in for Minecraft 1.16.5's Container: the slots of an open window.
package net.minecraft.inventory.container;

import java.util.List;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class Container {
    public final int windowId;
    public final NonNullList<Slot> inventorySlots = NonNullList.create();

    protected Container(int windowId) {
        this.windowId = windowId;
    }

    public Slot getSlot(int id) {
        return inventorySlots.get(id);
    }

    protected void addSlots(List<ItemStack> inventory, int from, int to) {
        for (int i = from; i < to; i++) {
            Slot slot = new Slot(inventory, i);
            slot.slotNumber = inventorySlots.size();
            inventorySlots.add(slot);
        }
    }

    protected void addPlayerSlots(PlayerInventory inventory) {
        addSlots(inventory.mainInventory, 9, 36);
        addSlots(inventory.mainInventory, 0, 9);
    }
}
