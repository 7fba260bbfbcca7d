// Stand-in for Minecraft 1.16.5's RemoteClientPlayerEntity: another player seen by the client.
package net.minecraft.client.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.world.ClientWorld;

public class RemoteClientPlayerEntity extends AbstractClientPlayerEntity {
    public RemoteClientPlayerEntity(ClientWorld world, GameProfile profile) {
        super(world, profile);
    }
}
