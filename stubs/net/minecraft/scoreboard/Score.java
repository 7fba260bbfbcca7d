// Stand-in for Minecraft 1.16.5's Score: one player's points in an objective.
package net.minecraft.scoreboard;

public class Score {
    private final String playerName;
    private int points;

    Score(String playerName) {
        this.playerName = playerName;
    }

    public String getPlayerName() {
        return playerName;
    }

    public int getScorePoints() {
        return points;
    }

    public void setScorePoints(int points) {
        this.points = points;
    }
}
