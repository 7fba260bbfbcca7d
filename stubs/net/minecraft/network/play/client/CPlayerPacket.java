// Stand-in for Minecraft 1.16.5's CPlayerPacket: the player's position, rotation and ground state.
package net.minecraft.network.play.client;

import net.minecraft.network.IPacket;

public record CPlayerPacket(double x, double y, double z, float yaw, float pitch, boolean onGround)
        implements IPacket<Object> {
}
