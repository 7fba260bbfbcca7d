// Stand-in for Minecraft 1.16.5's Slot: one index of an inventory list.
package net.minecraft.inventory.container;

import java.util.List;
import net.minecraft.item.ItemStack;

public class Slot {
    private final List<ItemStack> inventory;
    private final int index;
    public int slotNumber;

    public Slot(List<ItemStack> inventory, int index) {
        this.inventory = inventory;
        this.index = index;
    }

    public ItemStack getStack() {
        return inventory.get(index);
    }

    /**
     * No change callback runs here, unlike Minecraft's onSlotChanged.
     */
    public void putStack(ItemStack stack) {
        inventory.set(index, stack);
    }

    public boolean getHasStack() {
        return !getStack().isEmpty();
    }
}
