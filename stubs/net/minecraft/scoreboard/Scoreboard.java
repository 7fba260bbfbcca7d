// Stand-in for Minecraft 1.16.5's Scoreboard: objectives, display slots (1 = sidebar) and scores.
package net.minecraft.scoreboard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.util.text.ITextComponent;

public class Scoreboard {
    private final ScoreObjective[] displaySlots = new ScoreObjective[3];
    private final Map<ScoreObjective, Map<String, Score>> scores = new HashMap<>();

    /**
     * The objective is not registered, and a repeated name is not refused, unlike Minecraft, which
     * throws.
     */
    public ScoreObjective addObjective(String name, ITextComponent displayName) {
        return new ScoreObjective(name, displayName);
    }

    public void setObjectiveInDisplaySlot(int slot, ScoreObjective objective) {
        displaySlots[slot] = objective;
    }

    public ScoreObjective getObjectiveInDisplaySlot(int slot) {
        return displaySlots[slot];
    }

    public Score getOrCreateScore(String player, ScoreObjective objective) {
        return scores.computeIfAbsent(objective, o -> new HashMap<>()).computeIfAbsent(player, Score::new);
    }

    public Collection<Score> getSortedScores(ScoreObjective objective) {
        List<Score> list = new ArrayList<>(scores.getOrDefault(objective, Map.of()).values());
        list.sort(Comparator.comparingInt(Score::getScorePoints).thenComparing(Score::getPlayerName));
        return list;
    }
}
