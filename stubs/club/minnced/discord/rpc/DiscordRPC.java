// Stand-in for java-discord-rpc's DiscordRPC: INSTANCE keeps the presence it is given and connects nowhere.
package club.minnced.discord.rpc;

public interface DiscordRPC {
    DiscordRPC INSTANCE = new Local();

    void Discord_Initialize(String appId, DiscordEventHandlers handlers, boolean autoRegister, String steamId);

    void Discord_Shutdown();

    void Discord_ClearPresence();

    void Discord_UpdatePresence(DiscordRichPresence presence);

    class Local implements DiscordRPC {
        public DiscordRichPresence presence;

        public void Discord_Initialize(String appId, DiscordEventHandlers handlers, boolean autoRegister, String steamId) {
        }

        public void Discord_Shutdown() {
            presence = null;
        }

        public void Discord_ClearPresence() {
            presence = null;
        }

        public void Discord_UpdatePresence(DiscordRichPresence presence) {
            this.presence = presence;
        }
    }
}
