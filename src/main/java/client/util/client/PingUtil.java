package client.util.client;

import net.minecraft.client.network.play.NetworkPlayerInfo;

public class PingUtil implements IMinecraft {
    public static int calculatePing() {
        if (mc.player == null || mc.getConnection() == null) return 0;
        NetworkPlayerInfo info = mc.getConnection().getPlayerInfo(mc.player.getUniqueID());
        return info == null ? 0 : info.getResponseTime();
    }
}
