// Stand-in for java-discord-rpc's DiscordRichPresence: the presence fields the client sets.
package club.minnced.discord.rpc;

public class DiscordRichPresence {
    public long startTimestamp;
    public String largeImageKey, largeImageText, state, details;
}
