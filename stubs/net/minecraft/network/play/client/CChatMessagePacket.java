// Stand-in for Minecraft 1.16.5's CChatMessagePacket: a chat line or command the player sends.
package net.minecraft.network.play.client;

import net.minecraft.network.IPacket;

public record CChatMessagePacket(String message) implements IPacket<Object> {
    public String getMessage() {
        return message;
    }
}
