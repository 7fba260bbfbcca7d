// Stand-in for Minecraft 1.16.5's CClickWindowPacket: a click in a container window.
package net.minecraft.network.play.client;

import net.minecraft.inventory.container.ClickType;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;

public record CClickWindowPacket(int windowId, int slotId, int usedButton, ClickType mode, ItemStack clickedItem,
                                 short actionNumber) implements IPacket<Object> {
}
