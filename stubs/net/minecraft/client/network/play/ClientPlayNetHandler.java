// Stand-in for Minecraft 1.16.5's ClientPlayNetHandler: keeps and prints sent packets, chat and window clicks go to the
// game server, whose answers come back as server packets.
package net.minecraft.client.network.play;

import client.events.EventPacket;
import client.main.Client;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.network.IPacket;
import net.minecraft.network.play.client.CChatMessagePacket;
import net.minecraft.network.play.client.CClickWindowPacket;
import net.minecraft.network.play.server.SChatPacket;
import standin.GameServer;

public class ClientPlayNetHandler {
    private final List<IPacket<?>> sentPackets = new ArrayList<>();
    private final Map<UUID, NetworkPlayerInfo> playerInfo = new LinkedHashMap<>();

    public void sendPacket(IPacket<?> packet) {
        EventPacket event = new EventPacket(packet, false);
        Client.getInstance().getEventBus().post(event);
        if (!event.isCancel()) {
            sendPacketWithoutEvent(packet);
        }
    }

    /**
     * Nothing goes over a network here: the packet is kept in a list and printed, and chat and
     * window clicks are handed straight to GameServer.
     */
    public void sendPacketWithoutEvent(IPacket<?> packet) {
        sentPackets.add(packet);
        System.out.println("[packet] " + packet);
        if (packet instanceof CChatMessagePacket chat) {
            GameServer.getInstance().handleChat(chat.getMessage());
        } else if (packet instanceof CClickWindowPacket click) {
            GameServer.getInstance().handleClick(click);
        }
    }

    public void handleServerPacket(IPacket<?> packet) {
        EventPacket event = new EventPacket(packet, true);
        Client.getInstance().getEventBus().post(event);
        // Only chat packets take effect here; any other server packet is posted and then dropped,
        // unlike Minecraft, which applies each one.
        if (!event.isCancel() && packet instanceof SChatPacket chat) {
            Minecraft.getInstance().ingameGUI.getChatGUI().printChatMessage(chat.getChatComponent());
        }
    }

    public List<IPacket<?>> getSentPackets() {
        return sentPackets;
    }

    public Collection<NetworkPlayerInfo> getPlayerInfoMap() {
        return playerInfo.values();
    }

    public NetworkPlayerInfo getPlayerInfo(UUID id) {
        return playerInfo.get(id);
    }

    public void addPlayerInfo(NetworkPlayerInfo info) {
        playerInfo.put(info.getGameProfile().getId(), info);
    }
}
