// Stand-in for Minecraft 1.16.5's ItemEntity: a dropped stack.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemEntity extends Entity {
    private final ItemStack item;

    public ItemEntity(World world, double x, double y, double z, ItemStack item) {
        super(world, 0.25f, 0.25f);
        setPosition(x, y, z);
        this.item = item;
    }

    public ItemStack getItem() {
        return item;
    }
}
