// Stand-in for Minecraft 1.16.5's ChestContainer: rows*9 chest slots, then the player's 27 main and 9 hotbar slots.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class ChestContainer extends Container {
    private final int rows;

    public ChestContainer(int windowId, PlayerInventory playerInventory, int rows) {
        super(windowId);
        this.rows = rows;
        addSlots(NonNullList.withSize(rows * 9, ItemStack.EMPTY), 0, rows * 9);
        addPlayerSlots(playerInventory);
    }

    public int getNumRows() {
        return rows;
    }
}
