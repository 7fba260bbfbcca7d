// Stand-in for java-discord-rpc's DiscordEventHandlers: no callbacks are ever invoked.
package club.minnced.discord.rpc;

public class DiscordEventHandlers {
}
