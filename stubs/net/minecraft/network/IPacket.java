// Stand-in for Minecraft 1.16.5's IPacket: a packet for the handler type T.
package net.minecraft.network;

public interface IPacket<T> {
}
