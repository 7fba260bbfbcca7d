/*
 * Publishes a Discord Rich Presence while the module is enabled. Enabling initialises the Discord
 * library, sets a start timestamp and image fields, then starts a background thread that re-sends
 * the presence every two seconds. Disabling interrupts that thread and shuts the library down. All
 * of this state is static, so the presence object and the thread are shared by every instance.
 */
package client.main.module.impl.misc;

import client.main.module.api.Category;
import client.main.module.api.Module;
import client.main.module.api.ModuleRegister;

import club.minnced.discord.rpc.DiscordEventHandlers;
import club.minnced.discord.rpc.DiscordRichPresence;

@ModuleRegister(name = "DiscordRPC", type = Category.Misc, desc = "Позволяет интегрировать статус игры в Discord, чтобы показывать, что ты играешь")
public class DiscordRPC extends Module {
    @Override
    public void onEnable() {
        super.onEnable();
        startRPC();
    }

    @Override
    public void onDisable() {
        super.onDisable();
        stopRPC();
    }

    private static final String discordID = "YOUR_DISCORD_APPLICATION_ID";

    /**
     * Requires startRPC to have run first, because thread is assigned only there. The interrupt
     * ends the refresh loop during its current sleep, or at its next one.
     */
    public static void stopRPC() {
        thread.interrupt();
        discordRPC.Discord_Shutdown();
        discordRPC.Discord_ClearPresence();
    }

    private static Thread thread;
    public static String state = "";
    public static String alt = "";

    public static DiscordRichPresence discordRichPresence = new DiscordRichPresence();
    public static club.minnced.discord.rpc.DiscordRPC discordRPC = club.minnced.discord.rpc.DiscordRPC.INSTANCE;

    public static void startRPC() {
        DiscordEventHandlers eventHandlers = new DiscordEventHandlers();

        discordRPC.Discord_Initialize(discordID, eventHandlers, true, null);

        // Discord expects the timestamp in seconds, so the millisecond clock is divided by 1000.
        discordRichPresence.startTimestamp = System.currentTimeMillis() / 1000L;
        discordRichPresence.largeImageKey = "https://images.example/avatar.gif";
        discordRichPresence.largeImageText = "Role: User";

        // Refreshes the presence every two seconds
        thread = new Thread(() -> {
            // Each pass re-sends the same presence and waits two seconds, until stopRPC interrupts it.
            while (true) {
                try {
                    discordRichPresence.state = "Litka Client";
                    discordRichPresence.details = "User: CollapseLoader";

                    discordRPC.Discord_UpdatePresence(discordRichPresence);
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        thread.start();
    }
}
