// Stand-in for Minecraft 1.16.5's NetworkPlayerInfo: a tab list entry.
package net.minecraft.client.network.play;

import com.mojang.authlib.GameProfile;
import net.minecraft.scoreboard.ScorePlayerTeam;

public record NetworkPlayerInfo(GameProfile gameProfile, int responseTime, ScorePlayerTeam team) {
    public GameProfile getGameProfile() {
        return gameProfile;
    }

    public int getResponseTime() {
        return responseTime;
    }

    /**
     * Fixed at creation, unlike Minecraft, which looks the team up on the world scoreboard.
     */
    public ScorePlayerTeam getPlayerTeam() {
        return team;
    }
}
