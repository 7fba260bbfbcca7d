// Stand-in for Minecraft 1.16.5's TridentEntity.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class TridentEntity extends Entity {
    public TridentEntity(World world) {
        super(world, 0.25f, 0.25f);
    }
}
