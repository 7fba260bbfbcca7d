// Stand-in for Minecraft 1.16.5's ArmorStandEntity.
package net.minecraft.entity.item;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class ArmorStandEntity extends LivingEntity {
    public ArmorStandEntity(World world) {
        super(world, 0.5f, 1.975f);
    }
}
