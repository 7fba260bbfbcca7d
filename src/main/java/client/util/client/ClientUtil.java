package client.util.client;

import net.minecraft.client.multiplayer.ServerData;

public class ClientUtil implements IMinecraft {
    public static boolean isConnectedToServer(String server) {
        ServerData data = mc.getCurrentServerData();
        return data != null && data.serverIP.toLowerCase().contains(server.toLowerCase());
    }
}
