// Stand-in for Minecraft 1.16.5's ZombieEntity: a living entity that hits a player within reach about once a second.
package net.minecraft.entity.monster;

import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

public class ZombieEntity extends LivingEntity {
    private int attackCooldown;

    public ZombieEntity(World world) {
        super(world, 0.6f, 1.95f);
    }

    @Override
    public void tick() {
        super.tick();
        if (attackCooldown > 0) {
            attackCooldown--;
        } else if (isAlive() && world instanceof ClientWorld w) {
            for (PlayerEntity player : w.getEntitiesWithinAABB(PlayerEntity.class, getBoundingBox().grow(2),
                    p -> getDistance(p) <= 2 && p.getHealth() > 1)) {
                player.setHealth(Math.max(1, player.getHealth() - 2)); // the stand-in has no death
                player.hurtTime = 10;
                attackCooldown = 20;
                break;
            }
        }
    }
}
