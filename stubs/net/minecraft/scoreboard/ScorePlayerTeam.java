// Stand-in for Minecraft 1.16.5's ScorePlayerTeam: a team and its name prefix.
package net.minecraft.scoreboard;

import net.minecraft.util.text.ITextComponent;

public record ScorePlayerTeam(String name, ITextComponent prefix) {
    public ITextComponent getPrefix() {
        return prefix;
    }
}
