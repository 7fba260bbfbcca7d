// Stand-in for Minecraft 1.16.5's SChatPacket: a chat line from the server.
package net.minecraft.network.play.server;

import net.minecraft.network.IPacket;
import net.minecraft.util.text.ITextComponent;

public record SChatPacket(ITextComponent chatComponent) implements IPacket<Object> {
    public ITextComponent getChatComponent() {
        return chatComponent;
    }
}
