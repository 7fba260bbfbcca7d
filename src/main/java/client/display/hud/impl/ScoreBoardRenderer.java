package client.display.hud.impl;

import client.display.hud.IScoreBoardRenerer;
import client.events.RenderScoreBoardEvent;
import client.util.drag.Dragging;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.scoreboard.Score;
import net.minecraft.scoreboard.ScoreObjective;

/**
 * Draggable sidebar scoreboard: the objective's title, then its scores from highest to lowest.
 */
public class ScoreBoardRenderer implements IScoreBoardRenerer {
    private final Dragging dragging;

    public ScoreBoardRenderer(Dragging dragging) {
        this.dragging = dragging;
    }

    @Override
    public void renderScoreBoard(RenderScoreBoardEvent eventDisplay) {
        ScoreObjective objective = mc.world.getScoreboard().getObjectiveInDisplaySlot(1);
        if (objective == null) return;
        List<String[]> rows = new ArrayList<>();
        for (Score score : mc.world.getScoreboard().getSortedScores(objective)) {
            rows.add(0, new String[]{score.getPlayerName(), String.valueOf(score.getScorePoints())});
        }
        HudList.draw(eventDisplay.getMatrixStack(), dragging, objective.getDisplayName().getString(), rows);
    }
}
