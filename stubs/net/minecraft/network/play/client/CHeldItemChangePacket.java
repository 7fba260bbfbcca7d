// Stand-in for Minecraft 1.16.5's CHeldItemChangePacket: the selected hotbar slot.
package net.minecraft.network.play.client;

import net.minecraft.network.IPacket;

public record CHeldItemChangePacket(int slot) implements IPacket<Object> {
}
