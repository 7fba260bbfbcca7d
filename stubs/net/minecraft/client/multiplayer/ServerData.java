// Stand-in for Minecraft 1.16.5's ServerData: a server's address.
package net.minecraft.client.multiplayer;

public class ServerData {
    public String serverIP;

    public ServerData(String serverName, String serverIP, boolean lan) {
        // serverName and lan are dropped here; Minecraft keeps both.
        this.serverIP = serverIP;
    }
}
