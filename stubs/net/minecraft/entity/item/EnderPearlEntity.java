// Stand-in for Minecraft 1.16.5's EnderPearlEntity.
package net.minecraft.entity.item;

import net.minecraft.entity.projectile.ThrowableEntity;
import net.minecraft.world.World;

public class EnderPearlEntity extends ThrowableEntity {
    public EnderPearlEntity(World world) {
        super(world);
    }
}
