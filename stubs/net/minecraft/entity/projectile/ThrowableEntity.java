// Stand-in for Minecraft 1.16.5's ThrowableEntity.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class ThrowableEntity extends Entity {
    public ThrowableEntity(World world) {
        super(world, 0.25f, 0.25f);
    }
}
