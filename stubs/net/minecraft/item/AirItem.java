// Stand-in for Minecraft 1.16.5's AirItem.
package net.minecraft.item;

public class AirItem extends Item {
    public AirItem() {
        super("air", 64, 0);
    }
}
