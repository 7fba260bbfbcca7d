// Stand-in for Minecraft 1.16.5's PlayerContainer, window 0: crafting 0-4, armor 5-8, main 9-35, hotbar 36-44, offhand 45.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class PlayerContainer extends Container {
    public PlayerContainer(PlayerInventory inventory) {
        super(0);
        addSlots(NonNullList.withSize(5, ItemStack.EMPTY), 0, 5);
        for (int i = 3; i >= 0; i--) {
            addSlots(inventory.armorInventory, i, i + 1);
        }
        addPlayerSlots(inventory);
        addSlots(inventory.offHandInventory, 0, 1);
    }
}
