// Stand-in for Minecraft 1.16.5's PlayerInventory: slots 0-8 hotbar, 9-35 main, 36-39 armor feet to head, 40 offhand.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class PlayerInventory {
    public final NonNullList<ItemStack> mainInventory = NonNullList.withSize(36, ItemStack.EMPTY);
    public final NonNullList<ItemStack> armorInventory = NonNullList.withSize(4, ItemStack.EMPTY);
    public final NonNullList<ItemStack> offHandInventory = NonNullList.withSize(1, ItemStack.EMPTY);
    public int currentItem;

    public int getSizeInventory() {
        return 41;
    }

    public ItemStack getStackInSlot(int i) {
        // Any index of 40 or more gives the offhand here, where Minecraft gives an empty stack
        // past 40.
        return i < 36 ? mainInventory.get(i) : i < 40 ? armorInventory.get(i - 36) : offHandInventory.get(0);
    }

    public void setInventorySlotContents(int i, ItemStack stack) {
        if (i < 36) {
            mainInventory.set(i, stack);
        } else if (i < 40) {
            armorInventory.set(i - 36, stack);
        } else {
            offHandInventory.set(0, stack);
        }
    }

    public boolean hasItemStack(ItemStack stack) {
        for (int i = 0; i < getSizeInventory(); i++) {
            if (!stack.isEmpty() && getStackInSlot(i).getItem() == stack.getItem()) {
                return true;
            }
        }
        return false;
    }
}
