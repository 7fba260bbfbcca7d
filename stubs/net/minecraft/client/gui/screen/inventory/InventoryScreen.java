// Stand-in for Minecraft 1.16.5's InventoryScreen: a ContainerScreen over the player's open container.
package net.minecraft.client.gui.screen.inventory;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.util.text.StringTextComponent;

public class InventoryScreen extends ContainerScreen<Container> {
    public InventoryScreen(PlayerEntity player) {
        super(player.openContainer, player.inventory, new StringTextComponent("Inventory"));
    }
}
