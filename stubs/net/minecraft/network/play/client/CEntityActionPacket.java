// Stand-in for Minecraft 1.16.5's CEntityActionPacket: sneak and elytra actions.
package net.minecraft.network.play.client;

import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;

public record CEntityActionPacket(Entity entity, Action action) implements IPacket<Object> {
    public enum Action {
        PRESS_SHIFT_KEY, RELEASE_SHIFT_KEY, START_FALL_FLYING
    }
}
