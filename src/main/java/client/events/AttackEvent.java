package client.events;

import net.minecraft.entity.Entity;

public class AttackEvent {
    public final Entity entity;

    public AttackEvent(Entity entity) {
        this.entity = entity;
    }
}
