package client.events;

import net.minecraft.network.IPacket;

public class EventPacket extends CancelEvent {
    private final IPacket<?> packet;
    private final boolean receive;

    public EventPacket(IPacket<?> packet, boolean receive) {
        this.packet = packet;
        this.receive = receive;
    }

    public IPacket<?> getPacket() {
        return packet;
    }

    public boolean isReceive() {
        return receive;
    }

    public boolean isSend() {
        return !receive;
    }
}
