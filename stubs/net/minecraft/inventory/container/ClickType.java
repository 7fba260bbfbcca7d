// Stand-in for Minecraft 1.16.5's ClickType.
package net.minecraft.inventory.container;

public enum ClickType {
    PICKUP, QUICK_MOVE, SWAP
}
