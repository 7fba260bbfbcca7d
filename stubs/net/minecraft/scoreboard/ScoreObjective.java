// Stand-in for Minecraft 1.16.5's ScoreObjective.
package net.minecraft.scoreboard;

import net.minecraft.util.text.ITextComponent;

/**
 * Equal by name and display name, unlike Minecraft's identity equality.
 */
public record ScoreObjective(String name, ITextComponent displayName) {
    public String getName() {
        return name;
    }

    public ITextComponent getDisplayName() {
        return displayName;
    }
}
